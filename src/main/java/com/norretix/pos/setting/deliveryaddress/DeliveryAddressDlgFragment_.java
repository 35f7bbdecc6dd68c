/*
 * Builds and wires a delivery-address dialog fragment on top of DeliveryAddressDlgFragment, which
 * holds the view fields and handlers. In onCreate, init_ registers this instance as a view-changed
 * listener and assigns the defaultApp and commonUtil singletons. onCreateView supplies the content
 * view. onViewCreated then fires the notifier, and onViewChanged looks up every widget by id and
 * attaches click, focus and text listeners that forward to the superclass handlers. It finishes by
 * calling init(). onDestroyView drops all view references, and the nested builder creates
 * configured instances with an argument Bundle.
 */
package com.norretix.pos.setting.deliveryaddress;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements the AndroidAnnotations view and bean contracts. HasViews lets the notifier look views
 * up through internalFindViewById. OnViewChangedListener receives the callback that binds fields.
 * BeanHolder keeps a per-fragment map of instances keyed by class.
 */
public final class DeliveryAddressDlgFragment_ extends DeliveryAddressDlgFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned from onCreateView. It is null before the view is created and again after
     * onDestroyView, and internalFindViewById relies on that.
     */
    private View contentView_;
    /**
     * Per-instance notifier. It collects the listener registered in init_ and is fired once per
     * view creation from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage keyed by class. A lookup for an absent class yields null, and putting a second
     * bean under the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    /**
     * Public no-argument constructor, which the Android fragment framework needs to re-create the
     * fragment after process death or a configuration change.
     */
    public DeliveryAddressDlgFragment_() {
    }

    /**
     * The order matters. Installing this instance's notifier before init_ makes the static
     * registerOnViewChangedListener call in init_ land in onViewChangedNotifier_ rather than some
     * other notifier. Running init_ before super.onCreate means defaultApp and commonUtil are
     * already assigned when the superclass's onCreate runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so registrations made by other components
        // after this point are not added to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null while contentView_ is null, before onCreateView and after onDestroyView. That
     * is why every lookup result in onViewChanged is null-checked before a listener is attached.
     */
    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null? null: this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to build the view, and its result is kept when it
        // is non-null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        if (contentView_ == null) {
            // Falls back to inflating the setting_operation_delivery_address layout only when the
            // superclass returned null. attachToRoot is false because the fragment framework adds
            // the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.setting_operation_delivery_address, container, false);
        }

        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Calls super first, then clears the root and every bound widget, so a fragment kept alive
        // without a view (for example on the back stack) no longer references the destroyed
        // hierarchy. The fields are rebound on the next onViewCreated through onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        addressLayout = null;
        addressMyUp = null;
        addressMyDown = null;
        addressDetailMyUp = null;
        addressDetailMyDown = null;
        btnDel = null;
        btnSave = null;
        deliveryinform = null;
        addressName1 = null;
        addressName2 = null;
        addressTxt = null;
        addressDetailNum = null;
        addressNum = null;
        textName = null;
        addbnt1 = null;
        addbnt2 = null;
        addbnt3 = null;
        addbnt4 = null;
        addbnt5 = null;
        addbnt6 = null;
        addbnt7 = null;
        addbnt8 = null;
        addbnt9 = null;
        addbnt0 = null;
        addbntde1 = null;
        addbntde2 = null;
        addbntde3 = null;
        addbntde4 = null;
        addbntde5 = null;
        addbntde6 = null;
        addbntde7 = null;
        addbntde8 = null;
        addbntde9 = null;
        addbntde10 = null;
        addbntde11 = null;
        addbntde12 = null;
        addbntde13 = null;
        addbntde14 = null;
        addbntde0 = null;
        hotbnt1 = null;
        hotbnt2 = null;
        hotbnt3 = null;
        hotbnt4 = null;
        hotbnt5 = null;
        hotbnt6 = null;
        hotbnt7 = null;
        hotbnt8 = null;
        hotbnt9 = null;
        hotbnt10 = null;
        hotbnt11 = null;
        hotbnt0 = null;
        addressMyUpBtn = null;
        addressMyDownBtn = null;
        addressDetailMyDownBtn = null;
        addressDetailMyupBtn = null;
        delivery_setting_title = null;
    }

    /**
     * Runs inside onCreate while this instance's notifier is current, which is the only reason the
     * registration below reaches onViewChangedNotifier_. getActivity is available here because the
     * fragment is attached before onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment: callers set arguments on the returned builder and
     * call build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addressLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.addressLayout));
        addressMyUp = ((LinearLayout) hasViews.internalFindViewById(R.id.addressMyUp));
        addressMyDown = ((LinearLayout) hasViews.internalFindViewById(R.id.addressMyDown));
        addressDetailMyUp = ((LinearLayout) hasViews.internalFindViewById(R.id.addressDetailMyUp));
        addressDetailMyDown = ((LinearLayout) hasViews.internalFindViewById(R.id.addressDetailMyDown));
        btnDel = ((Button) hasViews.internalFindViewById(R.id.btnDel));
        btnSave = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        deliveryinform = ((TextView) hasViews.internalFindViewById(R.id.deliveryinform));
        addressName1 = ((TextView) hasViews.internalFindViewById(R.id.addressName1));
        addressName2 = ((TextView) hasViews.internalFindViewById(R.id.addressName2));
        addressTxt = ((EditText) hasViews.internalFindViewById(R.id.addressTxt));
        addressDetailNum = ((TextView) hasViews.internalFindViewById(R.id.addressDetailNum));
        addressNum = ((TextView) hasViews.internalFindViewById(R.id.addressNum));
        textName = ((TextView) hasViews.internalFindViewById(R.id.textName));
        addbnt1 = ((Button) hasViews.internalFindViewById(R.id.addbnt1));
        addbnt2 = ((Button) hasViews.internalFindViewById(R.id.addbnt2));
        addbnt3 = ((Button) hasViews.internalFindViewById(R.id.addbnt3));
        addbnt4 = ((Button) hasViews.internalFindViewById(R.id.addbnt4));
        addbnt5 = ((Button) hasViews.internalFindViewById(R.id.addbnt5));
        addbnt6 = ((Button) hasViews.internalFindViewById(R.id.addbnt6));
        addbnt7 = ((Button) hasViews.internalFindViewById(R.id.addbnt7));
        addbnt8 = ((Button) hasViews.internalFindViewById(R.id.addbnt8));
        addbnt9 = ((Button) hasViews.internalFindViewById(R.id.addbnt9));
        addbnt0 = ((Button) hasViews.internalFindViewById(R.id.addbnt0));
        addbntde1 = ((Button) hasViews.internalFindViewById(R.id.addbntde1));
        addbntde2 = ((Button) hasViews.internalFindViewById(R.id.addbntde2));
        addbntde3 = ((Button) hasViews.internalFindViewById(R.id.addbntde3));
        addbntde4 = ((Button) hasViews.internalFindViewById(R.id.addbntde4));
        addbntde5 = ((Button) hasViews.internalFindViewById(R.id.addbntde5));
        addbntde6 = ((Button) hasViews.internalFindViewById(R.id.addbntde6));
        addbntde7 = ((Button) hasViews.internalFindViewById(R.id.addbntde7));
        addbntde8 = ((Button) hasViews.internalFindViewById(R.id.addbntde8));
        addbntde9 = ((Button) hasViews.internalFindViewById(R.id.addbntde9));
        addbntde10 = ((Button) hasViews.internalFindViewById(R.id.addbntde10));
        addbntde11 = ((Button) hasViews.internalFindViewById(R.id.addbntde11));
        addbntde12 = ((Button) hasViews.internalFindViewById(R.id.addbntde12));
        addbntde13 = ((Button) hasViews.internalFindViewById(R.id.addbntde13));
        addbntde14 = ((Button) hasViews.internalFindViewById(R.id.addbntde14));
        addbntde0 = ((Button) hasViews.internalFindViewById(R.id.addbntde0));
        hotbnt1 = ((Button) hasViews.internalFindViewById(R.id.hotbnt1));
        hotbnt2 = ((Button) hasViews.internalFindViewById(R.id.hotbnt2));
        hotbnt3 = ((Button) hasViews.internalFindViewById(R.id.hotbnt3));
        hotbnt4 = ((Button) hasViews.internalFindViewById(R.id.hotbnt4));
        hotbnt5 = ((Button) hasViews.internalFindViewById(R.id.hotbnt5));
        hotbnt6 = ((Button) hasViews.internalFindViewById(R.id.hotbnt6));
        hotbnt7 = ((Button) hasViews.internalFindViewById(R.id.hotbnt7));
        hotbnt8 = ((Button) hasViews.internalFindViewById(R.id.hotbnt8));
        hotbnt9 = ((Button) hasViews.internalFindViewById(R.id.hotbnt9));
        hotbnt10 = ((Button) hasViews.internalFindViewById(R.id.hotbnt10));
        hotbnt11 = ((Button) hasViews.internalFindViewById(R.id.hotbnt11));
        hotbnt0 = ((Button) hasViews.internalFindViewById(R.id.hotbnt0));
        addressMyUpBtn = ((Button) hasViews.internalFindViewById(R.id.addressMyUpBtn));
        addressMyDownBtn = ((Button) hasViews.internalFindViewById(R.id.addressMyDownBtn));
        addressDetailMyDownBtn = ((Button) hasViews.internalFindViewById(R.id.addressDetailMyDownBtn));
        addressDetailMyupBtn = ((Button) hasViews.internalFindViewById(R.id.addressDetailMyupBtn));
        // No cast here. The generic return type of internalFindViewById is inferred from the type
        // of the delivery_setting_title field.
        delivery_setting_title = hasViews.internalFindViewById(R.id.delivery_setting_title);
        // The exit button is only looked up to receive a click listener and is not stored in a
        // field, so onDestroyView has nothing to clear for it.
        View view_deliveryAddressExitBtn = hasViews.internalFindViewById(R.id.deliveryAddressExitBtn);
        if (view_deliveryAddressExitBtn != null) {
            view_deliveryAddressExitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickExitBtn();
                }
            });
        }
        // The ten digit buttons addbnt0 to addbnt9 share one handler, onClickAddressDelivery. Each
        // passes the clicked view, so the handler must tell them apart from the view itself, for
        // example by its id or text.
        if (addbnt0 != null) {
            addbnt0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt1 != null) {
            addbnt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt2 != null) {
            addbnt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt3 != null) {
            addbnt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt4 != null) {
            addbnt4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt5 != null) {
            addbnt5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt6 != null) {
            addbnt6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt7 != null) {
            addbnt7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt8 != null) {
            addbnt8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        if (addbnt9 != null) {
            addbnt9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.onClickAddressDelivery(view);
                }
            });
        }
        // The fifteen buttons addbntde0 to addbntde14 all forward the clicked view to
        // ClickAddressDetail, following the same one-handler pattern as the digit row above.
        if (addbntde0 != null) {
            addbntde0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde1 != null) {
            addbntde1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde2 != null) {
            addbntde2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde3 != null) {
            addbntde3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde4 != null) {
            addbntde4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde5 != null) {
            addbntde5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde6 != null) {
            addbntde6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde7 != null) {
            addbntde7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde8 != null) {
            addbntde8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde9 != null) {
            addbntde9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde10 != null) {
            addbntde10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde11 != null) {
            addbntde11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde12 != null) {
            addbntde12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde13 != null) {
            addbntde13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        if (addbntde14 != null) {
            addbntde14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickAddressDetail(view);
                }
            });
        }
        // The twelve buttons hotbnt0 to hotbnt11 all forward the clicked view to ClickHotkey.
        if (hotbnt0 != null) {
            hotbnt0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt1 != null) {
            hotbnt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt2 != null) {
            hotbnt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt3 != null) {
            hotbnt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt4 != null) {
            hotbnt4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt5 != null) {
            hotbnt5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt6 != null) {
            hotbnt6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt7 != null) {
            hotbnt7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt8 != null) {
            hotbnt8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt9 != null) {
            hotbnt9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt10 != null) {
            hotbnt10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        if (hotbnt11 != null) {
            hotbnt11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickHotkey(view);
                }
            });
        }
        // Save and delete each get their own handler, and both receive the clicked view.
        if (btnSave != null) {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickSave(view);
                }
            });
        }
        if (btnDel != null) {
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.ClickDel(view);
                }
            });
        }
        // The up button for addressMyUp is routed to the handler named addressMtUpBtn. The other
        // three scroll buttons call handlers whose names match their fields.
        if (addressMyUpBtn != null) {
            addressMyUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.addressMtUpBtn(view);
                }
            });
        }
        if (addressMyDownBtn != null) {
            addressMyDownBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.addressMyDownBtn(view);
                }
            });
        }
        // The field here is addressDetailMyupBtn with a lowercase u, unlike addressMyUpBtn. The
        // id, field and handler names must stay in step if any is renamed.
        if (addressDetailMyupBtn != null) {
            addressDetailMyupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.addressDetailMyupBtn(view);
                }
            });
        }
        if (addressDetailMyDownBtn != null) {
            addressDetailMyDownBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryAddressDlgFragment_.this.addressDetailMyDownBtn(view);
                }
            });
        }
        // The focus listener fires both when addressTxt gains focus and when it loses focus. The
        // hasFocus flag is not passed on, so focusChage has to read the focus state from the view
        // if it needs it.
        if (addressTxt != null) {
            addressTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    DeliveryAddressDlgFragment_.this.focusChage(view);
                }
            });
        }
        // Looks up the same addressTxt view again as a TextView to attach the text watcher. It is
        // the same widget held in the addressTxt field.
        TextView view_addressTxt = (TextView) hasViews.internalFindViewById(R.id.addressTxt);
        if (view_addressTxt!= null) {
            view_addressTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both handlers run, in this order, from onTextChanged on every edit, so
                    // afterTextChangesonAddressTxt runs before the Editable's own afterTextChanged
                    // stage. A handler that changes addressTxt's text will re-enter this callback.
                    DeliveryAddressDlgFragment_.this.onTextChangesonAddressTxt();
                    DeliveryAddressDlgFragment_.this.afterTextChangesonAddressTxt();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Called last, after every field is bound and every listener attached, so init() can use
        // any widget. It runs on each view creation, not once per fragment instance.
        init();
    }

    /**
     * Builder typed to return the base DeliveryAddressDlgFragment. The instance it creates is
     * always this subclass, so the view binding and listener wiring above take effect.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DeliveryAddressDlgFragment> {

        @Override
        public DeliveryAddressDlgFragment build() {
            // Instantiates the subclass rather than the base class. A plain
            // DeliveryAddressDlgFragment would never get its widget fields bound by onViewChanged.
            DeliveryAddressDlgFragment_ fragment_ = new DeliveryAddressDlgFragment_();
            // Attaches the Bundle accumulated by the FragmentBuilder calls. It is set before the
            // fragment is added, which the framework requires for setArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
