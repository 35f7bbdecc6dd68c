/*
 * Adds view binding, argument injection and a builder to the easy-pay payment fragment. onCreate
 * swaps in this fragment's view-change notifier while init_ registers the fragment, injects
 * arguments and gets the app and utility beans. onCreateView inflates the layout, and
 * onViewCreated fires the notifier so that onViewChanged binds the views, sets click handlers and
 * finally calls init. The builder stores the totals and balance as serializable arguments, which
 * injectFragmentArguments_ reads back into the fields; onDestroyView drops the view references so
 * the next view creation binds them afresh.
 */
package com.norretix.pos.payment.easypay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyPayPaymentFragment_
    extends EasyPayPaymentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder, injectFragmentArguments_ and the argument refresh in
     * the parent's getInstance.
     */
    public final static String TOTAL_AMOUNT_ARG = "totalAmount";
    public final static String TOTAL_TAX_ARG = "totalTax";
    public final static String TOTAL_NO_TAX_ARG = "totalNoTax";
    public final static String BALANCE_ARG = "balance";
    /**
     * The inflated root; internalFindViewById searches under it, and it is null outside the view's
     * lifetime.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean map behind the BeanHolder interface, keyed by class; only putBean adds to it.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ register with this fragment's own
        // notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals",
        "SameParameterValue"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before onCreateView or after onDestroyView.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns the base class's view; only when that is null is the easy-pay layout
        // inflated, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.easy_pay_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old views be released while the fragment itself stays
        // held by the static instance.
        contentView_ = null;
        titleFrm = null;
        tender_received = null;
        installment_toggle_btn = null;
        tender_balance = null;
        tender_title = null;
        tender_balance_label = null;
        tender_received_label = null;
        installment_title_text = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the totals and balance are set before any view code reads
        // them.
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views and then calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EasyPayPaymentFragment_.FragmentBuilder_ builder() {
        return new EasyPayPaymentFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Each click listener is set only if its view exists in the layout; both toggle buttons route
     * to onClickReceived.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        tender_received = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_received));
        installment_toggle_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.installment_toggle_btn));
        tender_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_balance));
        tender_title = ((TextView) hasViews.internalFindViewById(R.id.tender_title));
        tender_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_balance_label));
        tender_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_received_label));
        installment_title_text = ((TextView) hasViews.internalFindViewById(R.id.installment_title_text));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        {
            View view = hasViews.internalFindViewById(R.id.tender_exitBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EasyPayPaymentFragment_.this.onClickExitBtn(view);
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tender_received);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EasyPayPaymentFragment_.this.onClickReceived(view);
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.installment_toggle_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EasyPayPaymentFragment_.this.onClickReceived(view);
                    }
                });
            }
        }
        // init runs last because it uses the bound views.
        init();
    }

    /**
     * Only keys present in the arguments overwrite a field; missing keys leave the old value, and
     * without arguments nothing changes.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TOTAL_AMOUNT_ARG)) {
                totalAmount = ((Double) args_.getSerializable(TOTAL_AMOUNT_ARG));
            }
            if (args_.containsKey(TOTAL_TAX_ARG)) {
                totalTax = ((Double) args_.getSerializable(TOTAL_TAX_ARG));
            }
            if (args_.containsKey(TOTAL_NO_TAX_ARG)) {
                totalNoTax = ((Double) args_.getSerializable(TOTAL_NO_TAX_ARG));
            }
            if (args_.containsKey(BALANCE_ARG)) {
                balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EasyPayPaymentFragment_.FragmentBuilder_, EasyPayPaymentFragment>
    {


        @Override
        public EasyPayPaymentFragment build() {
            // The builder's bundle becomes the fragment's arguments, which are read back in
            // onCreate.
            EasyPayPaymentFragment_ fragment_ = new EasyPayPaymentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores its value under the matching key and returns the builder for
         * chaining.
         */
        public EasyPayPaymentFragment_.FragmentBuilder_ totalAmount(Double totalAmount) {
            args.putSerializable(TOTAL_AMOUNT_ARG, totalAmount);
            return this;
        }

        public EasyPayPaymentFragment_.FragmentBuilder_ totalTax(Double totalTax) {
            args.putSerializable(TOTAL_TAX_ARG, totalTax);
            return this;
        }

        public EasyPayPaymentFragment_.FragmentBuilder_ totalNoTax(Double totalNoTax) {
            args.putSerializable(TOTAL_NO_TAX_ARG, totalNoTax);
            return this;
        }

        public EasyPayPaymentFragment_.FragmentBuilder_ balance(Double balance) {
            args.putSerializable(BALANCE_ARG, balance);
            return this;
        }

    }

}
