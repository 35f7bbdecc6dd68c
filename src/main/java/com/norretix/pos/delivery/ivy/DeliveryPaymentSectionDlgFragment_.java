/*
 * Adds view plumbing to DeliveryPaymentSectionDlgFragment in a fixed order. onCreate registers
 * this object with its own notifier and injects the beans. onCreateView keeps the parent's view or
 * inflates delivery_paymentsection_dlg_fragment. onViewCreated then fires onViewChanged, which
 * binds the widgets, connects the exit, cash and card buttons to the parent's handlers and finally
 * calls init(). onDestroyView clears all view references, and the builder creates this subclass
 * with the collected arguments.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout, binds views, and wires the click handlers for
 * DeliveryPaymentSectionDlgFragment.
 */
public final class DeliveryPaymentSectionDlgFragment_
    extends DeliveryPaymentSectionDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    /**
     * Belongs to this instance only, so the listener registered in init_ is notified by
     * onViewCreated of this fragment and of no other.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    public DeliveryPaymentSectionDlgFragment_() {
        super();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView rather than throwing; the
        // unchecked cast means a wrong widget type fails only where the result is assigned.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ goes to onViewChangedNotifier_. The previous notifier is restored afterwards, so
        // whatever was active before is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans are injected before super.onCreate runs, so the parent's onCreate can already use
        // _commonUtil and defaultApp.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the parent takes precedence; the layout is inflated only when the
        // parent returns null.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.delivery_paymentsection_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping contentView_ and every bound widget releases the old view tree while the
        // fragment object lives on; the next onViewChanged binds them again.
        contentView_ = null;
        titleName = null;
        paymentSectionCashBtn = null;
        paymentSectionCardBtn = null;
        deliveryPaymentSectionExitBtn = null;
        delivery_payment_title = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _commonUtil = CommonUtil_.getInstance_(getActivity());
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the lookups in onViewChanged search contentView_ rather
        // than getting null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DeliveryPaymentSectionDlgFragment_.FragmentBuilder_ builder() {
        return new DeliveryPaymentSectionDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T_ extends Object> T_ getBean(Class<T_> beanClass) {
        // Gives null for a class never put; putBean with the same class replaces the earlier bean.
        return ((T_) beans_.get(beanClass));
    }

    public <T_ extends Object> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleName = ((TextView) hasViews.internalFindViewById(R.id.titleName));
        paymentSectionCashBtn = ((Button) hasViews.internalFindViewById(R.id.paymentSectionCashBtn));
        paymentSectionCardBtn = ((Button) hasViews.internalFindViewById(R.id.paymentSectionCardBtn));
        deliveryPaymentSectionExitBtn = ((Button) hasViews.internalFindViewById(R.id.deliveryPaymentSectionExitBtn));
        // No cast here: the target type comes from the declared type of delivery_payment_title
        // through the generic T.
        delivery_payment_title = hasViews.internalFindViewById(R.id.delivery_payment_title);
        // Each listener is attached only if its button was found, so a layout without that button
        // binds the rest without failing.
        if (deliveryPaymentSectionExitBtn!= null) {
            deliveryPaymentSectionExitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryPaymentSectionDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        if (paymentSectionCashBtn!= null) {
            paymentSectionCashBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryPaymentSectionDlgFragment_.this.onClickDeliveryPaymentSectionCash();
                }

            }
            );
        }
        if (paymentSectionCardBtn!= null) {
            paymentSectionCardBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeliveryPaymentSectionDlgFragment_.this.onClickDeliveryPaymentSectionCard();
                }

            }
            );
        }
        // init() comes last, once every widget is bound and every click handler is set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DeliveryPaymentSectionDlgFragment_.FragmentBuilder_, DeliveryPaymentSectionDlgFragment>
    {


        @Override
        public DeliveryPaymentSectionDlgFragment build() {
            // Building the subclass is what makes the binding above apply; args collected by the
            // builder become the fragment's arguments.
            DeliveryPaymentSectionDlgFragment_ fragment_ = new DeliveryPaymentSectionDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
