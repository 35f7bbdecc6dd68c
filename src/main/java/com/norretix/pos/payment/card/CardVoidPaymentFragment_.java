/*
 * Adds lifecycle wiring to the card void fragment. A builder packs the balance, tax and tax-free
 * amount as Doubles and the authorization number and date as Strings into the argument bundle.
 * onCreate injects them into the inherited fields and looks up the singletons. onViewCreated binds
 * the views and click handlers and then calls the inherited init(). The same keys are written by
 * the superclass's getInstance when it replaces the arguments of an existing instance.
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

public final class CardVoidPaymentFragment_ extends CardVoidPaymentFragment
        implements BeanHolder, HasViews,
        OnViewChangedListener {

    /**
     * Keys shared by the builder, injectFragmentArguments_ and the literal keys used in the
     * superclass's getInstance.
     */
    public static final String BALANCE_ARG = "balance";
    public static final String TAX_ARG = "tax";
    public static final String NO_TAX_ARG = "noTax";
    public static final String AUTH_NO_ARG = "authNo";
    public static final String AUTH_DATE_ARG = "authDate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ land on it; the
        // previous one is restored afterwards. init_ runs first, so the superclass's onCreate
        // already sees the injected values.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so binding in those windows
        // yields null fields.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // card_void_payment_fragment is inflated only when the superclass returns no view; it
        // stays unattached because the framework adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.norretix.pos.R.layout.card_void_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after superclass teardown, so that teardown can still use them.
        super.onDestroyView();
        contentView_ = null;
        this.titleFrm = null;
        this.installment_toggle_btn = null;
        this.tender_card_balance = null;
        this.title_text = null;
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
        // Triggers onViewChanged on this fragment, the listener registered during onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for any class not stored with putBean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleFrm = (LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.titleFrm);
        // A null lookup leaves the field null when the id is missing from the layout.
        installment_toggle_btn = (ToggleButton) hasViews.internalFindViewById(com.norretix.pos.R.id.installment_toggle_btn);
        tender_card_balance = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_balance);
        title_text = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.title_text);
        tender_card_received_label = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_received_label);
        installment_title_text = (TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.installment_title_text);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.numPadLayout);
        {
            View view = hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_exitBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CardVoidPaymentFragment_.this.onClickExitBtn(view);
                    }
                });
            }
        }
        {
            // The received toggle is not kept in a field; it is looked up only to attach the click
            // handler, and onClickReceived gets it as its argument.
            View view = hasViews.internalFindViewById(com.norretix.pos.R.id.tender_card_received);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CardVoidPaymentFragment_.this.onClickReceived(view);
                    }
                });
            }
        }
        // The installment toggle shares the handler; onClickReceived compares the clicked view
        // with this field to apply two-digit input.
        if (installment_toggle_btn != null) {
            installment_toggle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardVoidPaymentFragment_.this.onClickReceived(view);
                }
            });
        }
        // Runs after every view and listener is bound, so init() can configure the number pad.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(BALANCE_ARG)) {
                // A key mapped to null sets the field to null; a missing key leaves the current
                // value.
                balance = (Double) args.getSerializable(BALANCE_ARG);
            }
            if (args.containsKey(TAX_ARG)) {
                tax = (Double) args.getSerializable(TAX_ARG);
            }
            if (args.containsKey(NO_TAX_ARG)) {
                noTax = (Double) args.getSerializable(NO_TAX_ARG);
            }
            if (args.containsKey(AUTH_NO_ARG)) {
                // The authorization fields are plain Strings, so no cast is needed.
                authNo = args.getString(AUTH_NO_ARG);
            }
            if (args.containsKey(AUTH_DATE_ARG)) {
                authDate = args.getString(AUTH_DATE_ARG);
            }
        }
    }

    /**
     * Setters write into the inherited args bundle and return the builder for chaining; build()
     * makes a new fragment each call.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CardVoidPaymentFragment> {
        @Override
        public CardVoidPaymentFragment build() {
            CardVoidPaymentFragment_ fragment_ = new CardVoidPaymentFragment_();
            // Arguments must be attached before onCreate, the only place they are read.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ balance(Double balance) {
            args.putSerializable(BALANCE_ARG, balance);
            return this;
        }

        public FragmentBuilder_ tax(Double tax) {
            args.putSerializable(TAX_ARG, tax);
            return this;
        }

        public FragmentBuilder_ noTax(Double noTax) {
            args.putSerializable(NO_TAX_ARG, noTax);
            return this;
        }

        public FragmentBuilder_ authNo(String authNo) {
            // Strings go in with putString, matching the getString reads in
            // injectFragmentArguments_.
            args.putString(AUTH_NO_ARG, authNo);
            return this;
        }

        public FragmentBuilder_ authDate(String authDate) {
            args.putString(AUTH_DATE_ARG, authDate);
            return this;
        }
    }
}
