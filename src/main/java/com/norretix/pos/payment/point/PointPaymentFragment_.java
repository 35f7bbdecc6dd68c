/*
 * Subclass that builds, injects and wires PointPaymentFragment through AndroidAnnotations.
 * onCreate assigns fragment arguments and singleton services, onCreateView inflates
 * point_payment_fragment when the parent returns no view, and onViewCreated fires onViewChanged,
 * which binds every view, attaches click handlers and finally calls init. setCardInfo is reposted
 * to the UI thread through UiThreadExecutor, and onDestroyView drops every view reference. The
 * nested builder packs balance, received and card number into arguments that are read back in
 * onCreate.
 */
package com.norretix.pos.payment.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PointPaymentFragment_
        extends PointPaymentFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public static final String CUSTOMER_CARD_NUM_ARG = "customerCardNum";
    public static final String RECEIVED_ARG = "received";
    public static final String BALANCE_ARG = "balance";
    /**
     * Collects this fragment as a view-change listener during onCreate and notifies it from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the current layout; null before onCreateView and after onDestroyView, when
     * internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while init_ runs, so the registration there
        // attaches to this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and services are in place before the base
        // lifecycle continues.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Per-fragment store for BeanHolder, keyed by class, so a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when no bean of that class was put.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first, then the singleton services are looked up with the hosting
        // activity.
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        netManager = NetManager_.getInstance_(getActivity());
        commonUtil = CommonUtil_.getInstance_(getActivity());
        securityChecker = SecurityChecker_.getInstance_(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base method returns null, so the layout is inflated here; a non-null view from the
        // parent would be used as is.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.point_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is cleared so the fragment keeps no reference to the destroyed
        // hierarchy; onViewChanged binds them again when a view is next created.
        contentView_ = null;
        tender_point_received = null;
        tender_point_cardno = null;
        tender_point_membername = null;
        tender_point_contactphone = null;
        tender_point_remainingpoint = null;
        tender_point_balance = null;
        tender_point_title = null;
        tender_point_balance_label = null;
        tender_point_received_label = null;
        tender_point_cardno_label = null;
        tender_point_membername_label = null;
        tender_point_contactphone_label = null;
        tender_point_remainingpoint_label = null;
        tender_point = null;
        tender_point_btn_search = null;
        numPadLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the views and calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an id absent from the layout, and each click handler is
        // attached only when its view was found.
        tender_point_received = (TextView) hasViews.internalFindViewById(R.id.tender_point_received);
        tender_point_cardno = (TextView) hasViews.internalFindViewById(R.id.tender_point_cardno);
        tender_point_membername = (TextView) hasViews.internalFindViewById(R.id.tender_point_membername);
        tender_point_contactphone = (TextView) hasViews.internalFindViewById(R.id.tender_point_contactphone);
        tender_point_remainingpoint = (TextView) hasViews.internalFindViewById(R.id.tender_point_remainingpoint);
        tender_point_balance = (TextView) hasViews.internalFindViewById(R.id.tender_point_balance);
        tender_point_title = (TextView) hasViews.internalFindViewById(R.id.tender_point_title);
        tender_point_balance_label = (TextView) hasViews.internalFindViewById(R.id.tender_point_balance_label);
        tender_point_received_label = (TextView) hasViews.internalFindViewById(R.id.tender_point_received_label);
        tender_point_cardno_label = (TextView) hasViews.internalFindViewById(R.id.tender_point_cardno_label);
        tender_point_membername_label = (TextView) hasViews.internalFindViewById(R.id.tender_point_membername_label);
        tender_point_contactphone_label = (TextView) hasViews.internalFindViewById(R.id.tender_point_contactphone_label);
        tender_point_remainingpoint_label = (TextView) hasViews.internalFindViewById(R.id.tender_point_remainingpoint_label);
        tender_point = (TextView) hasViews.internalFindViewById(R.id.tender_point);
        tender_point_btn_search = (Button) hasViews.internalFindViewById(R.id.tender_point_btn_search);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout);
        // Kept in a local because the base class has no field for the exit button.
        View view_tender_point_exitBtn = hasViews.internalFindViewById(R.id.tender_point_exitBtn);
        if (tender_point_received != null) {
            tender_point_received.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PointPaymentFragment_.this.onClickReceived(view);
                }
            });
        }
        if (view_tender_point_exitBtn != null) {
            view_tender_point_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PointPaymentFragment_.this.onClickExitBtn(view);
                }
            });
        }
        if (tender_point_btn_search != null) {
            tender_point_btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PointPaymentFragment_.this.onClickBtnSearch();
                }
            });
        }
        // init runs last, after every field it reads has been bound.
        init();
    }

    /**
     * Only keys present in the bundle are copied, so a field set earlier through setOrderInfo is
     * replaced only when the builder supplied the matching argument.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(BALANCE_ARG)) {
                balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
            if (args_.containsKey(RECEIVED_ARG)) {
                received = ((Double) args_.getSerializable(RECEIVED_ARG));
            }
            if (args_.containsKey(CUSTOMER_CARD_NUM_ARG)) {
                customerCardNum = args_.getString(CUSTOMER_CARD_NUM_ARG);
            }
        }
    }

    @Override
    public void setCardInfo(final PointCardSearchResponse res) {
        // The base setCardInfo updates views, so it is posted to the UI thread with an empty task
        // id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PointPaymentFragment_.super.setCardInfo(res);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
            extends  FragmentBuilder<FragmentBuilder_, PointPaymentFragment> {

        @Override
        public PointPaymentFragment build() {
            // Creates the subclass, so the returned fragment gets the injection and wiring above,
            // and attaches the collected arguments.
            PointPaymentFragment_ fragment_ = new PointPaymentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ balance(Double balance) {
            // Stored as Serializable and cast back to Double when read in
            // injectFragmentArguments_.
            args.putSerializable(BALANCE_ARG, balance);
            return this;
        }

        public FragmentBuilder_ received(Double received) {
            args.putSerializable(RECEIVED_ARG, received);
            return this;
        }

        public FragmentBuilder_ customerCardNum(String customerCardNum) {
            args.putString(CUSTOMER_CARD_NUM_ARG, customerCardNum);
            return this;
        }

    }
}
