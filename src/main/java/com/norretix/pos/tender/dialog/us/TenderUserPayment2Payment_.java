/*
 * Binds the payment dialog fragment to its layout, arguments and helper singletons through the
 * AndroidAnnotations runtime. onCreate registers this fragment with its own notifier, copies the
 * balance argument into _balance and fetches the app and utility singletons before the superclass
 * runs. onCreateView inflates tender_userpayment2_payment only when the superclass returns no
 * view. onViewCreated then fires onViewChanged, which looks up every widget, attaches the exit
 * button listener and calls init last. onDestroyView clears the widget fields so they are looked
 * up again for the next view.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class TenderUserPayment2Payment_
    extends TenderUserPayment2Payment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key read by injectFragmentArguments_; the builder's _balance setter writes the same
     * literal, so the two must stay equal.
     */
    public final static String BALANCE_ARG = "_balance";
    /**
     * Root of the current view; null before onCreateView and after onDestroyView, and while it is
     * null internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Per-instance notifier: the registration made in init_ lands here because onCreate installs
     * it first, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; keyed by class, so a second putBean for the same class replaces
     * the first and an unknown class yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so registerOnViewChangedListener in init_ adds this fragment
        // to it, then restores the previous one so later registrations elsewhere are not captured
        // here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so _balance and the helpers are already set when the
        // superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is kept; the layout is inflated only as a fallback,
        // with attachToRoot false because the fragment attaches its own view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_userpayment2_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed hierarchy is not held; onViewChanged assigns
        // them again when a new view is created.
        contentView_ = null;
        titleFrm = null;
        tender_user_payment2_balance = null;
        tender_user_payment2_received = null;
        tender_user_payment2_received_underline = null;
        tender_user_payment2_title = null;
        tender_user_payment2_balance_label = null;
        tender_user_payment2_received_label = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only now, after contentView_ is set, so the widget lookups can find
        // their views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The Fragment's builder.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is absent from the layout; only the exit button is
        // null-checked before use.
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        tender_user_payment2_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment2_balance));
        tender_user_payment2_received = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment2_received));
        tender_user_payment2_received_underline = hasViews.internalFindViewById(R.id.tender_user_payment2_received_underline);
        tender_user_payment2_title = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment2_title));
        tender_user_payment2_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment2_balance_label));
        tender_user_payment2_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment2_received_label));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        View view_tender_user_payment2_exitBtn = hasViews.internalFindViewById(R.id.tender_user_payment2_exitBtn);
        if (view_tender_user_payment2_exitBtn!= null) {
            view_tender_user_payment2_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderUserPayment2Payment_.this.onClickExitBtn(view);
                }

            }
            );
        }
        // init comes after all widget fields are assigned because it configures those widgets.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(BALANCE_ARG)) {
                // A missing key leaves _balance unchanged; a present value is read with
                // getSerializable and cast to Double.
                _balance = ((Double) args.getSerializable(BALANCE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TenderUserPayment2Payment>
    {


        @Override
        public TenderUserPayment2Payment build() {
            TenderUserPayment2Payment_ fragment_ = new TenderUserPayment2Payment_();
            // Arguments are attached before the fragment is returned so injectFragmentArguments_
            // finds them during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ _balance(Double _balance) {
            args.putSerializable("_balance", _balance);
            return this;
        }

    }

}
