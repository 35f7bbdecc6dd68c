/*
 * Connects AddressNumberDlgFragment to the AndroidAnnotations runtime: it fills the injected
 * beans, inflates the dialog layout, binds every @ViewById field, attaches the click handlers and
 * then calls init. The steps follow the fragment lifecycle. onCreate registers this fragment as a
 * view-change listener and fills the beans, onCreateView inflates and keeps the content view,
 * onViewCreated fires the notifier, and onViewChanged does the binding. onDestroyView drops every
 * view reference, and instances come from builder(), which also carries the argument bundle.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressNumberDlgFragment_ extends AddressNumberDlgFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root returned by onCreateView. It is non-null only between onCreateView and onDestroyView
     * and is the only view internalFindViewById searches.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance, so that creating its view runs only this fragment's
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class. It keeps one bean per class, and a second put
     * with the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registerOnViewChangedListener call in init_ goes to whichever notifier is
        // current. This fragment's own notifier is therefore swapped in before that call, and the
        // previous one is restored once super.onCreate returns, so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans are filled before super.onCreate, so they are ready for any code that runs there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked, so a
        // wrong view type only fails where the caller uses the result.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent only requests the no-title window feature and returns null, so the layout is
        // inflated here. A non-null view from the parent would be kept as it is.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching; the returned view is handed back to the dialog fragment,
            // which places it.
            contentView_ = inflater.inflate(R.layout.address_number_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override public void onDestroyView() {
        // Clears every bound field after the parent's teardown, so any code that runs later sees
        // null instead of views from a destroyed hierarchy.
        super.onDestroyView();
        contentView_ = null;
        deliveryAddressExitBtn = null;
        numPadLayout = null;
        addressNum = null;
        numberName = null;
        numpad_1_btn = null;
        numpad_2_btn = null;
        numpad_3_btn = null;
        numpad_4_btn = null;
        numpad_5_btn = null;
        numpad_6_btn = null;
        numpad_7_btn = null;
        numpad_8_btn = null;
        numpad_9_btn = null;
        numpad_0_btn = null;
        numpad_010_btn = null;
        numpad_clear_btn = null;
        numpad_ok_btn = null;
        numpad_bs_btn = null;
        address_Number_titlebar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both fields are filled by the same getInstance call.
        _defaultApp = DefaultApp_.getInstance();
        defaultApp = DefaultApp_.getInstance();
        // These two beans are built from the hosting activity, so init_ must run once the fragment
        // is attached, as it does from onCreate.
        securityChkr = SecurityChecker_.getInstance_(getActivity());
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listener registered in onCreate, which binds the views and
        // calls init. contentView_ has already been set by onCreateView at this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById on contentView_, and a view missing from
        // the layout leaves its field null.
        deliveryAddressExitBtn = ((Button) hasViews.internalFindViewById(R.id.deliveryAddressExitBtn));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        addressNum = ((TextView) hasViews.internalFindViewById(R.id.addressNum));
        numberName = ((TextView) hasViews.internalFindViewById(R.id.numberName));
        numpad_1_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_1_btn));
        numpad_2_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_2_btn));
        numpad_3_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_3_btn));
        numpad_4_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_4_btn));
        numpad_5_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_5_btn));
        numpad_6_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_6_btn));
        numpad_7_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_7_btn));
        numpad_8_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_8_btn));
        numpad_9_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_9_btn));
        numpad_0_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_0_btn));
        numpad_010_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_010_btn));
        numpad_clear_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_clear_btn));
        numpad_ok_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_ok_btn));
        numpad_bs_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_bs_btn));
        address_Number_titlebar = hasViews.internalFindViewById(R.id.address_Number_titlebar);
        // A handler is attached only to a view that was found, so a missing button simply gets
        // none. All fourteen pad buttons share onClickNumPad, which tells them apart by their
        // tags.
        if (numpad_1_btn != null) {
            numpad_1_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_2_btn != null) {
            numpad_2_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_3_btn != null) {
            numpad_3_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_4_btn != null) {
            numpad_4_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_5_btn != null) {
            numpad_5_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_6_btn != null) {
            numpad_6_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_7_btn != null) {
            numpad_7_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_8_btn != null) {
            numpad_8_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_9_btn != null) {
            numpad_9_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_0_btn != null) {
            numpad_0_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_010_btn != null) {
            numpad_010_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_clear_btn != null) {
            numpad_clear_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_ok_btn != null) {
            numpad_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        if (numpad_bs_btn != null) {
            numpad_bs_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickNumPad(view);
                }
            });
        }
        // The exit button is the only one routed to onClickExitBtn.
        if (deliveryAddressExitBtn != null) {
            deliveryAddressExitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressNumberDlgFragment_.this.onClickExitBtn();
                }
            });
        }
        // init runs last, after every field is bound, because it writes to numberName.
        init();
    }

    /**
     * build hands the collected args bundle to setArguments before returning, so the fragment can
     * read it through getArguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AddressNumberDlgFragment> {

        @Override
        public AddressNumberDlgFragment build() {
            // Always creates this subclass and never the plain AddressNumberDlgFragment, because
            // only the subclass does the binding above.
            AddressNumberDlgFragment_ fragment_ = new AddressNumberDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
