/*
 * Extends the card payment fragment with its lifecycle wiring: a chained builder packs four
 * amounts into the argument bundle, and onCreate copies them back into the inherited fields and
 * looks up the app and utility singletons. onCreateView supplies the root view, and onViewCreated
 * binds the inherited view fields and click handlers before it calls the inherited init(). The
 * notifier swap in onCreate links this instance to its own onViewChanged, so onCreate must run
 * before onViewCreated for any binding to happen. View references are dropped in onDestroyView,
 * while the injected amounts stay.
 */
package com.norretix.pos.payment.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardPaymentFragment_ extends CardPaymentFragment implements BeanHolder, HasViews,
        OnViewChangedListener {
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_, so a value stored by
     * totalAmount(...) is read back under the same key.
     */
    public static final String TOTAL_AMOUNT_ARG = "totalAmount";
    public static final String TOTAL_TAX_ARG = "totalTax";
    public static final String TOTAL_NO_TAX_ARG = "totalNoTax";
    public static final String BALANCE_ARG = "balance";
    /**
     * Collects the listeners registered while this instance's onCreate runs; in the shown code
     * that is only this fragment itself.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root view from onCreateView; null before that and after onDestroyView, so
     * internalFindViewById returns null at those times.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide current notifier is swapped for this instance's own, so the
        // registration inside init_ lands here; the old one is restored afterwards. init_ runs
        // before super.onCreate, so the superclass already sees the injected arguments and
        // singletons.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; card_payment_fragment is inflated only when it
        // returns null, and it is not attached because the fragment framework adds the returned
        // view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.norretix.pos.R.layout.card_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs while the references are still set; clearing them afterwards
        // releases the destroyed view tree until onViewChanged binds them again.
        super.onDestroyView();
        contentView_ = null;
        this.titleFrm = null;
        this.tender_card_received = null;
        this.installment_toggle_btn = null;
        this.tender_card_balance = null;
        this.tender_card_title = null;
        this.tender_card_balance_label = null;
        this.tender_card_received_label = null;
        this.installment_title_text = null;
        this.numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered during onCreate once the root view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder().totalAmount(10000.0).balance(10000.0).build() gives a fragment whose
     * onCreate sets those two fields to 10000.0 and leaves totalTax and totalNoTax untouched.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for any class never passed to putBean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is missing from the layout, so the inherited fields
        // can be null after binding.
        titleFrm = (LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.titleFrm);
        tender_card_received = (ToggleButton) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_received);
        installment_toggle_btn = (ToggleButton) hasViews.internalFindViewById(com.norretix.pos.R.id.installment_toggle_btn);
        tender_card_balance = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_balance);
        tender_card_title = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_title);
        tender_card_balance_label = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_balance_label);
        tender_card_received_label = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_received_label);
        installment_title_text = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.installment_title_text);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.numPadLayout);
        {
            // The exit button is not kept in a field; its listener is attached only if the view
            // exists.
            View view = hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_exitBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CardPaymentFragment_.this.onClickExitBtn(view);
                    }
                });
            }
        }
        if (tender_card_received != null) {
            tender_card_received.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardPaymentFragment_.this.onClickReceived(view);
                }
            });
        }
        // Both toggles share onClickReceived, which tells them apart by the view it is given.
        if (installment_toggle_btn != null) {
            installment_toggle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardPaymentFragment_.this.onClickReceived(view);
                }
            });
        }
        // Runs last, after every field and listener is bound, so the inherited init() can use
        // them.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(TOTAL_AMOUNT_ARG)) {
                // A key mapped to null sets the field to null; a missing key leaves the field as
                // it was.
                totalAmount = (Double) args.getSerializable(TOTAL_AMOUNT_ARG);
            }
            if (args.containsKey(TOTAL_TAX_ARG)) {
                totalTax = (Double) args.getSerializable(TOTAL_TAX_ARG);
            }
            if (args.containsKey(TOTAL_NO_TAX_ARG)) {
                totalNoTax = (Double) args.getSerializable(TOTAL_NO_TAX_ARG);
            }
            if (args.containsKey(BALANCE_ARG)) {
                balance = (Double) args.getSerializable(BALANCE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CardPaymentFragment> {
        @Override
        public CardPaymentFragment build() {
            CardPaymentFragment_ fragment_ = new CardPaymentFragment_();
            // Arguments must be attached here because they are read only in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ totalAmount(Double totalAmount) {
            args.putSerializable(TOTAL_AMOUNT_ARG, totalAmount);
            return this;
        }

        public FragmentBuilder_ totalTax(Double totalTax) {
            args.putSerializable(TOTAL_TAX_ARG, totalTax);
            return this;
        }

        public FragmentBuilder_ totalNoTax(Double totalNoTax) {
            args.putSerializable(TOTAL_NO_TAX_ARG, totalNoTax);
            return this;
        }

        public FragmentBuilder_ balance(Double balance) {
            args.putSerializable(BALANCE_ARG, balance);
            return this;
        }
    }
}
