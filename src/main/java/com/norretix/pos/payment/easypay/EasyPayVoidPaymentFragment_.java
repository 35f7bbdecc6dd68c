/*
 * Binds the payment-void fragment to its layout and arguments through the AndroidAnnotations
 * runtime. onCreate registers this fragment with its own notifier and copies the arguments into
 * fields before the base onCreate runs. onCreateView inflates the layout only if the superclass
 * returns no view. onViewCreated then fires the notifier, whose onViewChanged looks up each view,
 * attaches the click handlers and finally calls init(). onDestroyView drops the view references.
 * FragmentBuilder_ collects values into the bundle that build() attaches to a new instance.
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

public final class EasyPayVoidPaymentFragment_
        extends EasyPayVoidPaymentFragment
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * EasyPayVoidPaymentFragment.getInstance writes a Bundle with these same literal names when it
     * reuses an instance, so renaming one here would stop that value from being read.
     */
    public final static String AUTH_DATE_ARG = "authDate";

    public final static String AUTH_NO_ARG = "authNo";

    public final static String BALANCE_ARG = "balance";

    public final static String EASY_PAY_TYPE_ARG = "easyPayType";

    public final static String EASY_PAY_TYPE_SUB_ARG = "easyPayTypeSub";

    public final static String NO_TAX_ARG = "noTax";

    public final static String PAY_DISCOUNT_ARG = "payDiscount";

    public final static String TAX_ARG = "tax";

    public final static String TRANS_UNIQUE_NUMBER_ARG = "transUniqueNumber";
    private View contentView_;
    /**
     * Holds the listeners registered during init_ and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier keeps a static current notifier. Swapping in this fragment's own
        // notifier makes the registration inside init_ land here, and restoring the previous one
        // afterwards leaves any outer notifier as it was. init_ runs before super.onCreate so that
        // the fields already hold the argument values when the base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no view is held.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view takes precedence; the fragment's own layout is inflated only when
        // that is null. attachToRoot is false so that the fragment manager adds the view to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.easy_pay_void_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared so that the fragment, which may be held in the static
        // instance field, does not keep the destroyed view hierarchy alive. onViewChanged fills
        // them again when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        titleFrm = null;
        installment_toggle_btn = null;
        tender_balance = null;
        title_text = null;
        tender_received_label = null;
        installment_title_text = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(this.getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means contentView_ is set, so internalFindViewById
        // can resolve ids against it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EasyPayVoidPaymentFragment_.FragmentBuilder_ builder() {
        return new EasyPayVoidPaymentFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored through putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null if the id is absent from the inflated view; that field then stays
        // null and no handler is attached for it.
        titleFrm = (LinearLayout) hasViews.internalFindViewById(R.id.titleFrm);
        installment_toggle_btn = (ToggleButton) hasViews.internalFindViewById(R.id.installment_toggle_btn);
        tender_balance = (TextView) hasViews.internalFindViewById(R.id.tender_balance);
        title_text = (TextView) hasViews.internalFindViewById(R.id.title_text);
        tender_received_label = (TextView) hasViews.internalFindViewById(R.id.tender_received_label);
        installment_title_text = (TextView) hasViews.internalFindViewById(R.id.installment_title_text);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout);
        View view_tender_exitBtn = hasViews.internalFindViewById(R.id.tender_exitBtn);
        View view_tender_received = hasViews.internalFindViewById(R.id.tender_received);
        if (view_tender_exitBtn!= null) {
            view_tender_exitBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EasyPayVoidPaymentFragment_.this.onClickExitBtn(view);
                }
            });
        }
        // The received button and the installment toggle share onClickReceived, which casts the
        // clicked view to ToggleButton, so tender_received has to be a ToggleButton in the layout.
        if (view_tender_received!= null) {
            view_tender_received.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EasyPayVoidPaymentFragment_.this.onClickReceived(view);
                }
            });
        }
        if (installment_toggle_btn!= null) {
            installment_toggle_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EasyPayVoidPaymentFragment_.this.onClickReceived(view);
                }
            });
        }
        // init() runs last because it uses numPadLayout and tender_balance, found above.
        init();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the bundle overwrite fields. A missing key keeps the field's
        // earlier value, which matters when the shared instance goes through onCreate again.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(BALANCE_ARG)) {
                // Double values are read with getSerializable and cast, so a key stored with a
                // null value gives a null field.
                balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
            if (args_.containsKey(AUTH_NO_ARG)) {
                authNo = args_.getString(AUTH_NO_ARG);
            }
            if (args_.containsKey(AUTH_DATE_ARG)) {
                authDate = args_.getString(AUTH_DATE_ARG);
            }
            if (args_.containsKey(EASY_PAY_TYPE_ARG)) {
                easyPayType = args_.getString(EASY_PAY_TYPE_ARG);
            }
            if (args_.containsKey(EASY_PAY_TYPE_SUB_ARG)) {
                easyPayTypeSub = args_.getString(EASY_PAY_TYPE_SUB_ARG);
            }
            if (args_.containsKey(TRANS_UNIQUE_NUMBER_ARG)) {
                transUniqueNumber = args_.getString(TRANS_UNIQUE_NUMBER_ARG);
            }
            if (args_.containsKey(PAY_DISCOUNT_ARG)) {
                payDiscount = args_.getString(PAY_DISCOUNT_ARG);
            }
            if (args_.containsKey(TAX_ARG)) {
                tax = ((Double) args_.getSerializable(TAX_ARG));
            }
            if (args_.containsKey(NO_TAX_ARG)) {
                noTax = ((Double) args_.getSerializable(NO_TAX_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<EasyPayVoidPaymentFragment_.FragmentBuilder_, EasyPayVoidPaymentFragment> {

        @Override
        public EasyPayVoidPaymentFragment build() {
            // Each build() makes a new fragment and sets this builder's args Bundle as its
            // arguments.
            EasyPayVoidPaymentFragment_ fragment_ = new EasyPayVoidPaymentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ balance(Double balance) {
            // Amounts are stored as Serializable so that a null Double can be kept, and the read
            // side uses getSerializable to match.
            args.putSerializable(BALANCE_ARG, balance);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ authNo(String authNo) {
            args.putString(AUTH_NO_ARG, authNo);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ authDate(String authDate) {
            args.putString(AUTH_DATE_ARG, authDate);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ easyPayType(String easyPayType) {
            args.putString(EASY_PAY_TYPE_ARG, easyPayType);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ easyPayTypeSub(String easyPayTypeSub) {
            args.putString(EASY_PAY_TYPE_SUB_ARG, easyPayTypeSub);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ transUniqueNumber(String transUniqueNumber) {
            args.putString(TRANS_UNIQUE_NUMBER_ARG, transUniqueNumber);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ payDiscount(String payDiscount) {
            args.putString(PAY_DISCOUNT_ARG, payDiscount);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ tax(Double tax) {
            args.putSerializable(TAX_ARG, tax);
            return this;
        }

        public EasyPayVoidPaymentFragment_.FragmentBuilder_ noTax(Double noTax) {
            args.putSerializable(NO_TAX_ARG, noTax);
            return this;
        }
    }
}
