/*
 * Wires the delivery-order address screen onto DeliveryOrderAddressFragment: it injects three
 * helper instances, supplies the content view, looks up every view into the superclass's fields
 * and attaches click listeners that forward to superclass handlers. Control runs from onCreate,
 * which registers this instance for view-change callbacks and injects the helpers. It then passes
 * through onCreateView, which keeps the root in contentView_, and onViewCreated, which fires
 * onViewChanged to bind views, set listeners and finally call init. onDestroyView drops the root
 * and every bound view, so the next view pass rebinds fresh ones. Instances come from builder(),
 * which attaches an arguments bundle to a new instance of this subclass.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout, binds views, and wires the click handlers for
 * DeliveryOrderAddressFragment.
 */
public final class DeliveryOrderAddressFragment_
    extends DeliveryOrderAddressFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Root view returned by onCreateView; internalFindViewById searches only under it. It is null
     * before onCreateView and again after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier: onCreate installs it while init_ registers this fragment, and
     * onViewCreated fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; putBean replaces any earlier bean of the same class, and getBean
     * returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    /**
     * A public no-argument constructor is required because the platform re-creates fragments
     * reflectively after a configuration change or process restart.
     */
    public DeliveryOrderAddressFragment_() {
        super();
    }

    /**
     * Returns null instead of searching when no root is held. The unchecked cast lets the caller's
     * target type decide the view type, so a mismatch surfaces as ClassCastException at the
     * caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared static notifier and returns the previous one, so
        // registerOnViewChangedListener inside init_ lands on this fragment's own notifier. The
        // restore two lines below puts the static slot back, so components registering later are
        // not tied to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that securityChkr, commonUtil and defaultApp are already
        // set when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view, and only when it returns null is
        // delivery_order_address inflated. It is inflated without attaching, because the fragment
        // manager adds the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.delivery_order_address, container, false);
        }
        // Whatever is returned here becomes the root that internalFindViewById searches once
        // onViewCreated triggers binding.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared only after super.onDestroyView, so the superclass can still use its
        // views while it tears down.
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack, so the root
        // is dropped here and internalFindViewById returns null until the next onCreateView.
        contentView_ = null;
        // Every field bound in onViewChanged is cleared in turn. A field added to onViewChanged
        // needs a matching line here, or its old view stays referenced after the view is
        // destroyed.
        address_order_titlebar = null;
        delivery_title = null;
        idName = null;
        latelyOrderName = null;
        orderTotal = null;
        orderCnt = null;
        deliveryInform = null;
        deliveryaddressName = null;
        customerName = null;
        latelyOrder = null;
        totalAmount = null;
        totalCount = null;
        orderNumberText = null;
        lately_delivery_addrDown = null;
        lately_delivery_addrUp = null;
        addressName = null;
        detailName = null;
        numberName = null;
        orderAddressExitBtn = null;
        orderdeliveryListView = null;
        addressNum = null;
        addressDetailNum = null;
        addressMyUpBtn = null;
        addressMyDownBtn = null;
        addressMyUp = null;
        addressMyDown = null;
        addressDetailMyupBtn = null;
        addressDetailMyUp = null;
        addressDetailMyDown = null;
        addressDetailMyDownBtn = null;
        addressUpBtn = null;
        addressDownBtn = null;
        latelyAddressBtn = null;
        addressInfoFrm = null;
        latelyAddressInfoFrm = null;
        addbnt0 = null;
        addbnt1 = null;
        addbnt2 = null;
        addbnt3 = null;
        addbnt4 = null;
        addbnt5 = null;
        addbnt6 = null;
        addbnt7 = null;
        addbnt8 = null;
        addbnt9 = null;
        addbntde0 = null;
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
        hotbnt0 = null;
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
        numbnt0 = null;
        numbnt1 = null;
        numbnt2 = null;
        numbnt3 = null;
        numbnt4 = null;
        numbnt5 = null;
        numbnt6 = null;
        numbnt7 = null;
        numbnt8 = null;
        numbnt9 = null;
        numbntCLR = null;
        numbntBS = null;
        numpad_ok = null;
        deliveryAddressTxt = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is non-null here because onCreate runs after the fragment is attached. The
        // two helpers come from their getInstance_ factories with that context, while defaultApp
        // is fetched without one.
        securityChkr = SecurityChecker_.getInstance_(getActivity());
        commonUtil = CommonUtil_.getInstance_(getActivity());
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs first, so the superclass sees the view before any field is
        // bound or listener set.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every listener registered with this notifier, which here is this
        // fragment. It passes this as the HasViews, whose internalFindViewById searches
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Start here to create the fragment: the builder collects arguments, and build returns a
     * DeliveryOrderAddressFragment_ typed as the base class.
     */
    public static DeliveryOrderAddressFragment_.FragmentBuilder_ builder() {
        return new DeliveryOrderAddressFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T_ extends Object> T_ getBean(Class<T_> beanClass) {
        // The cast matches as long as beans enter only through putBean, whose signature ties each
        // value to its class key.
        return ((T_) beans_.get(beanClass));
    }

    public <T_ extends Object> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the inflated layout. Each cast throws
        // ClassCastException if the view found there has another type. Lookups without a cast take
        // their type from the field's own declaration.
        address_order_titlebar = hasViews.internalFindViewById(R.id.address_order_titlebar);
        delivery_title = ((TextView) hasViews.internalFindViewById(R.id.txt_delivery_title));
        idName = ((TextView) hasViews.internalFindViewById(R.id.idname));
        latelyOrderName = ((TextView) hasViews.internalFindViewById(R.id.latelyorder));
        orderTotal = ((TextView) hasViews.internalFindViewById(R.id.ordertotal));
        orderCnt = ((TextView) hasViews.internalFindViewById(R.id.ordercnt));
        deliveryInform = ((TextView) hasViews.internalFindViewById(R.id.delivery_informname));
        deliveryaddressName = ((TextView) hasViews.internalFindViewById(R.id.deliveryaddressname));
        customerName = ((TextView) hasViews.internalFindViewById(R.id.customerName));
        latelyOrder = ((TextView) hasViews.internalFindViewById(R.id.latelydelivery));
        totalAmount = ((TextView) hasViews.internalFindViewById(R.id.txt_ordertotal));
        totalCount = ((TextView) hasViews.internalFindViewById(R.id.txt_ordercnt));
        orderNumberText = ((TextView) hasViews.internalFindViewById(R.id.ordernumber));
        lately_delivery_addrDown = hasViews.internalFindViewById(R.id.lately_delivery_address_down);
        lately_delivery_addrUp = hasViews.internalFindViewById(R.id.lately_delivery_address_up);
        addressName = ((TextView) hasViews.internalFindViewById(R.id.deliveryaddressName));
        detailName = ((TextView) hasViews.internalFindViewById(R.id.addressdetailName));
        numberName = ((TextView) hasViews.internalFindViewById(R.id.numpadName));
        // orderAddressExitBtn is read from R.id.addresUpBtn and orderdeliveryListView from
        // R.id.addr. Field names and ids differ here, so trace these views in the layout by id.
        orderAddressExitBtn = ((Button) hasViews.internalFindViewById(R.id.addresUpBtn));
        orderdeliveryListView = ((ListView) hasViews.internalFindViewById(R.id.addr));
        addressNum = ((TextView) hasViews.internalFindViewById(R.id.addressDeliveryNum));
        addressDetailNum = ((TextView) hasViews.internalFindViewById(R.id.addressDetailNum));
        addressMyUpBtn = ((Button) hasViews.internalFindViewById(R.id.addressMyUpBtn));
        addressMyDownBtn = ((Button) hasViews.internalFindViewById(R.id.addressMyDownBtn));
        addressMyUp = hasViews.internalFindViewById(R.id.addressMyUp);
        addressMyDown = hasViews.internalFindViewById(R.id.addressMyDown);
        addressDetailMyupBtn = ((Button) hasViews.internalFindViewById(R.id.addressDetailMyupBtn));
        // addressDetailMyUp reads the same id, R.id.addressDetailMyupBtn, as addressDetailMyupBtn
        // on the line above, so both fields hold the same view. The click listener set later
        // through addressDetailMyUp is therefore on that button.
        addressDetailMyUp = hasViews.internalFindViewById(R.id.addressDetailMyupBtn);
        addressDetailMyDown = hasViews.internalFindViewById(R.id.addressDetailMyDown);
        addressDetailMyDownBtn = ((Button) hasViews.internalFindViewById(R.id.addressDetailMyDownbtn));
        addressUpBtn = ((Button) hasViews.internalFindViewById(R.id.addressUpBtn));
        addressDownBtn = ((Button) hasViews.internalFindViewById(R.id.addressDownBtn));
        latelyAddressBtn = ((Button) hasViews.internalFindViewById(R.id.latelyAddressBtn));
        // addressInfoFrm is bound from R.id.latelydeliveryframe and latelyAddressInfoFrm from
        // R.id.latelyAddressframe, so the field names do not follow their ids.
        addressInfoFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.latelydeliveryframe));
        latelyAddressInfoFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.latelyAddressframe));
        addbnt0 = ((Button) hasViews.internalFindViewById(R.id.addbnt0));
        addbnt1 = ((Button) hasViews.internalFindViewById(R.id.addbnt1));
        addbnt2 = ((Button) hasViews.internalFindViewById(R.id.addbnt2));
        addbnt3 = ((Button) hasViews.internalFindViewById(R.id.addbnt3));
        addbnt4 = ((Button) hasViews.internalFindViewById(R.id.addbnt4));
        addbnt5 = ((Button) hasViews.internalFindViewById(R.id.addbnt5));
        addbnt6 = ((Button) hasViews.internalFindViewById(R.id.addbnt6));
        addbnt7 = ((Button) hasViews.internalFindViewById(R.id.addbnt7));
        addbnt8 = ((Button) hasViews.internalFindViewById(R.id.addbnt8));
        addbnt9 = ((Button) hasViews.internalFindViewById(R.id.addbnt9));
        addbntde0 = ((Button) hasViews.internalFindViewById(R.id.addbntde0));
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
        hotbnt0 = ((Button) hasViews.internalFindViewById(R.id.hotbnt0));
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
        // The numpad fields come from ids prefixed modfiy_numpad_num, spelled as they stand in the
        // layout.
        numbnt0 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num0));
        numbnt1 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num1));
        numbnt2 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num2));
        numbnt3 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num3));
        numbnt4 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num4));
        numbnt5 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num5));
        numbnt6 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num6));
        numbnt7 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num7));
        numbnt8 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num8));
        numbnt9 = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num9));
        numbntCLR = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num_CLR));
        numbntBS = ((Button) hasViews.internalFindViewById(R.id.modfiy_numpad_num_BS));
        // numpad_ok uses R.id.numpad_ok, a different id from R.id.numpadOk read just below.
        numpad_ok = ((Button) hasViews.internalFindViewById(R.id.numpad_ok));
        deliveryAddressTxt = ((EditText) hasViews.internalFindViewById(R.id.deliveryaddress));
        // The view for R.id.numpadOk is kept only in a local, so onDestroyView never clears it.
        // Its click goes to onClickExitBtn, whereas a click on numpad_ok goes to onClickNumPad.
        View view_numpadOk = hasViews.internalFindViewById(R.id.numpadOk);
        // Each listener is attached only if its view was found, so an id missing from the layout
        // is skipped silently instead of throwing.
        if (view_numpadOk!= null) {
            view_numpadOk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // onClickExitBtn takes no argument, so the clicked view is dropped here.
                    DeliveryOrderAddressFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // addbnt0 to addbnt9 all route to onClickAddressDelivery. Passing the clicked view is what
        // lets that single handler tell the ten buttons apart.
        if (addbnt0!= null) {
            addbnt0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The qualified this names the fragment instance rather than the anonymous
                    // listener object.
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt1!= null) {
            addbnt1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt2!= null) {
            addbnt2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt3!= null) {
            addbnt3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt4!= null) {
            addbnt4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt5!= null) {
            addbnt5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt6!= null) {
            addbnt6.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt7!= null) {
            addbnt7.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt8!= null) {
            addbnt8.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        if (addbnt9!= null) {
            addbnt9.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickAddressDelivery(view);
                }

            }
            );
        }
        // addbntde0 to addbntde14, fifteen buttons, share ClickAddressDetail and are told apart
        // the same way, by the view passed in.
        if (addbntde0!= null) {
            addbntde0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde1!= null) {
            addbntde1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde2!= null) {
            addbntde2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde3!= null) {
            addbntde3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde4!= null) {
            addbntde4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde5!= null) {
            addbntde5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde6!= null) {
            addbntde6.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde7!= null) {
            addbntde7.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde8!= null) {
            addbntde8.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde9!= null) {
            addbntde9.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde10!= null) {
            addbntde10.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde11!= null) {
            addbntde11.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde12!= null) {
            addbntde12.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde13!= null) {
            addbntde13.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        if (addbntde14!= null) {
            addbntde14.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickAddressDetail(view);
                }

            }
            );
        }
        // hotbnt0 to hotbnt11, twelve buttons, share ClickHotkey, which also receives the clicked
        // view.
        if (hotbnt0!= null) {
            hotbnt0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt1!= null) {
            hotbnt1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt2!= null) {
            hotbnt2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt3!= null) {
            hotbnt3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt4!= null) {
            hotbnt4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt5!= null) {
            hotbnt5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt6!= null) {
            hotbnt6.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt7!= null) {
            hotbnt7.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt8!= null) {
            hotbnt8.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt9!= null) {
            hotbnt9.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt10!= null) {
            hotbnt10.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        if (hotbnt11!= null) {
            hotbnt11.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.ClickHotkey(view);
                }

            }
            );
        }
        // latelyAddressBtn has a handler of its own, latelyAddressClick, which also receives the
        // view.
        if (latelyAddressBtn!= null) {
            latelyAddressBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.latelyAddressClick(view);
                }

            }
            );
        }
        // numbnt0 to numbnt9, numpad_ok, numbntCLR and numbntBS all go to onClickNumPad. That
        // handler must therefore tell digits, clear, backspace and OK apart from the view it
        // receives.
        if (numbnt0!= null) {
            numbnt0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The same listener body serves every numpad key; only the view argument
                    // differs.
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        // numpad_ok is wired between numbnt0 and numbnt1. The order has no effect, since each
        // listener is set on its own view independently.
        if (numpad_ok!= null) {
            numpad_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt1!= null) {
            numbnt1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt2!= null) {
            numbnt2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt3!= null) {
            numbnt3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt4!= null) {
            numbnt4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt5!= null) {
            numbnt5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt6!= null) {
            numbnt6.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt7!= null) {
            numbnt7.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt8!= null) {
            numbnt8.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbnt9!= null) {
            numbnt9.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        // Clear and backspace reach onClickNumPad by the same path as the digits.
        if (numbntCLR!= null) {
            numbntCLR.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (numbntBS!= null) {
            numbntBS.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        // The up/down buttons each have a dedicated handler. The one for addressMyUpBtn is named
        // addressMtUpBtn, as it stands in the superclass.
        if (addressMyUpBtn!= null) {
            addressMyUpBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.addressMtUpBtn(view);
                }

            }
            );
        }
        if (addressMyDownBtn!= null) {
            addressMyDownBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.addressMyDownBtn(view);
                }

            }
            );
        }
        // The listener is set through addressDetailMyUp, which holds the view with id
        // addressDetailMyupBtn, so this click reaches addressDetailMyupBtn(view).
        if (addressDetailMyUp!= null) {
            addressDetailMyUp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.addressDetailMyupBtn(view);
                }

            }
            );
        }
        // addressDetailMyDownBtn was found under R.id.addressDetailMyDownbtn, with a lowercase b,
        // and its click goes to the handler method of the same name.
        if (addressDetailMyDownBtn!= null) {
            addressDetailMyDownBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.addressDetailMyDownBtn(view);
                }

            }
            );
        }
        // addressUpBtn and addressDownBtn call handlers that take no view, since each button has a
        // handler of its own.
        if (addressUpBtn!= null) {
            addressUpBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.addressUpBtnClick();
                }

            }
            );
        }
        if (addressDownBtn!= null) {
            addressDownBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryOrderAddressFragment_.this.addressDownBtnClick();
                }

            }
            );
        }
        // Called last, after every view is bound and every listener set, so the superclass's init
        // can rely on these fields. Because onViewChanged runs on every onViewCreated, init runs
        // again each time the view is re-created.
        init();
    }

    /**
     * Arguments set through the FragmentBuilder base accumulate in args and are applied by build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<DeliveryOrderAddressFragment_.FragmentBuilder_, DeliveryOrderAddressFragment>
    {


        @Override
        public DeliveryOrderAddressFragment build() {
            // Instantiating the subclass rather than DeliveryOrderAddressFragment is what makes
            // the injection, binding and listener wiring above happen.
            DeliveryOrderAddressFragment_ fragment_ = new DeliveryOrderAddressFragment_();
            // Arguments are set before the fragment is returned, so they are in place before it is
            // added to a fragment manager.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
