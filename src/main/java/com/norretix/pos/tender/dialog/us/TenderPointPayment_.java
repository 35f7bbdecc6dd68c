/*
 * Wires the point-tender dialog for AndroidAnnotations. onCreate injects the fragment arguments
 * and shared services, and onCreateView inflates tender_point_payment. onViewCreated then triggers
 * onViewChanged, which binds every view field, attaches click handlers and calls init.
 * FragmentBuilder_ packs balance, received amount, order id and card number into the arguments
 * that injectFragmentArguments_ reads back. doPayment and setCardInfo are moved onto the UI
 * thread, and onDestroyView clears all view references.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderPointPayment_ extends TenderPointPayment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Argument keys shared by the builder and injectFragmentArguments_; both must use the same
     * strings.
     */
    public static final String BALANCE_ARG = "_balance";
    public static final String RECEIVED_ARG = "_received";
    public static final String ORDER_CHECK_ID_ARG = "orderCheckId";
    public static final String CUSTOMER_CARD_NUM_ARG = "customerCardNum";
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById searches
     * only inside it.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; it collects listeners registered during onCreate and is
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store for getBean and putBean, keyed by class, so each class maps to at most one bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed only around init_ and super.onCreate, so the listener
        // registration in init_ lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after onDestroyView, which is why onViewChanged
        // null-checks the views it wires.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. The layout is inflated only when the superclass
        // returns null, and it is not attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_point_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulling the fields after super.onDestroyView lets the old view hierarchy be released
        // while this fragment instance lives on.
        super.onDestroyView();
        contentView_ = null;
        titleFrm = null;
        tender_point_received = null;
        tender_point_cardno = null;
        tender_point_membername = null;
        tender_point_contactphone = null;
        tender_point_remainingpoint = null;
        tender_point_cardno_underline = null;
        tender_point_received_underline = null;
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before super.onCreate runs, so the fields already hold their
        // values when the base class starts.
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        // The network manager and the utility are looked up through the hosting activity; the app
        // object is a shared instance.
        mNetMgr = NetManager_.getInstance_(getActivity());
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that contentView_ is set, so the lookups find the inflated
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T>T getBean(Class<T> tClass) {
        return (T) beans_.get(tClass);
    }

    @Override
    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout come back null; a cast fails only when an id belongs to a
        // different widget type.
        titleFrm = (LinearLayout) hasViews.internalFindViewById(R.id.titleFrm);
        tender_point_received = (TextView) hasViews.internalFindViewById(R.id.tender_point_received);
        tender_point_cardno = (TextView) hasViews.internalFindViewById(R.id.tender_point_cardno);
        tender_point_membername = (TextView) hasViews.internalFindViewById(R.id.tender_point_membername);
        tender_point_contactphone = (TextView) hasViews.internalFindViewById(R.id.tender_point_contactphone);
        tender_point_remainingpoint = (TextView) hasViews.internalFindViewById(R.id.tender_point_remainingpoint);
        tender_point_cardno_underline = hasViews.internalFindViewById(R.id.tender_point_cardno_underline);
        tender_point_received_underline = hasViews.internalFindViewById(R.id.tender_point_received_underline);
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
        View view_tender_point_exitBtn = hasViews.internalFindViewById(R.id.tender_point_exitBtn);
        if (tender_point_btn_search!= null) {
            tender_point_btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderPointPayment_.this.onClickBtnSearch();
                }
            });
        }
        if (tender_point_received!= null) {
            tender_point_received.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The received field and the card number field both route to onClickReceived,
                    // which tells them apart by the view passed in.
                    TenderPointPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_point_cardno!= null) {
            tender_point_cardno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderPointPayment_.this.onClickReceived(view);
                }
            });
        }
        if (view_tender_point_exitBtn!= null) {
            view_tender_point_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderPointPayment_.this.onClickExitBtn(view);
                }
            });
        }
        // init runs last, after every view field and click handler is set.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // An absent key leaves its field at its previous value instead of resetting it.
        if (args_!= null) {
            if (args_.containsKey(BALANCE_ARG)) {
                _balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
            if (args_.containsKey(RECEIVED_ARG)) {
                _received = ((Double) args_.getSerializable(RECEIVED_ARG));
            }
            if (args_.containsKey(ORDER_CHECK_ID_ARG)) {
                orderCheckId = args_.getString(ORDER_CHECK_ID_ARG);
            }
            if (args_.containsKey(CUSTOMER_CARD_NUM_ARG)) {
                customerCardNum = args_.getString(CUSTOMER_CARD_NUM_ARG);
            }
        }
    }

    @Override
    public void doPayment(final PointCardIssueResponse response) {
        // Posted through UiThreadExecutor with an empty id and no delay, so the superclass logic
        // runs on the main thread even when this is called from another thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TenderPointPayment_.super.doPayment(response);
            }
        }, 0L);
    }

    @Override
    public void setCardInfo(final PointCardSearchResponse res) {
        // The card search result takes the same route to the main thread before the superclass
        // fills the views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TenderPointPayment_.super.setCardInfo(res);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, TenderPointPayment> {

        @Override
        public TenderPointPayment build() {
            // Each build creates a new fragment carrying the arguments collected by the setters
            // below.
            TenderPointPayment_ fragment_ = new TenderPointPayment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ _balance(Double _balance) {
            // Balance and received are stored as serializable Doubles, so a null value is kept;
            // injectFragmentArguments_ casts them back.
            args.putSerializable(BALANCE_ARG, _balance);
            return this;
        }

        public FragmentBuilder_ _received(Double _received) {
            args.putSerializable(RECEIVED_ARG, _received);
            return this;
        }

        public FragmentBuilder_ orderCheckId(String orderCheckId) {
            args.putString(ORDER_CHECK_ID_ARG, orderCheckId);
            return this;
        }

        public FragmentBuilder_ customerCardNum(String customerCardNum) {
            args.putString(CUSTOMER_CARD_NUM_ARG, customerCardNum);
            return this;
        }
    }
}
