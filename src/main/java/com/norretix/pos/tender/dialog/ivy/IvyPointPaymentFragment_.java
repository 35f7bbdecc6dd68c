/*
 * Extends the point payment fragment to supply its dependencies, arguments and widget references
 * before the parent's own logic uses them. onCreate briefly installs this fragment's notifier so
 * that init_ registers on it. init_ then reads the balance, received amount and card number
 * arguments and fetches the app, network and utility instances. After onViewCreated, the notifier
 * calls onViewChanged, which looks up each widget, attaches click handlers and finally calls init.
 * onDestroyView clears those references so the next view rebinds them, setCardInfo is routed onto
 * the UI thread, and a nested builder packs the three arguments into a new instance.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IvyPointPaymentFragment_ extends IvyPointPaymentFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys; the builder and injectFragmentArguments_ repeat these literal strings, so
     * renaming one side alone stops the value from arriving.
     */
    public final static java.lang.String BALANCE_ARG = "_balance";
    public final static java.lang.String RECEIVED_ARG = "_received";
    public final static java.lang.String CUSTOMER_CARD_NUM_ARG = "_customerCardNum";
    /**
     * Holds the listeners registered while it is installed in onCreate and fires them when a view
     * is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so the parent already sees the arguments and helpers,
        // and the previous notifier is restored afterwards so any enclosing registration is
        // undisturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returning null when no view exists makes every lookup in onViewChanged yield null, so
        // the null checks there skip the listener wiring.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes precedence and the layout is inflated only when it returns null;
        // attachToRoot is false because the fragment's host attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.ivy_point_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping references to the destroyed widgets keeps them from outliving their view;
        // onViewChanged assigns them again for the next one.
        super.onDestroyView();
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

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which is this fragment's own only because
        // onCreate installed it first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        // Both lookups pass getActivity(), so init_ relies on the fragment already being attached
        // when onCreate runs.
        mNetMgr = NetManager_.getInstance_(getActivity());
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's onViewCreated runs before the widget fields below are assigned, so it must
        // not depend on them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IvyPointPaymentFragment_.FragmentBuilder_ builder() {
        return new IvyPointPaymentFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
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
        // A missing id leaves its field null, and a widget of another type throws
        // ClassCastException at the cast.
        tender_point_received = ((TextView) hasViews.internalFindViewById(R.id.tender_point_received));
        tender_point_cardno = ((TextView) hasViews.internalFindViewById(R.id.tender_point_cardno));
        tender_point_membername = ((TextView) hasViews.internalFindViewById(R.id.tender_point_membername));
        tender_point_contactphone = ((TextView) hasViews.internalFindViewById(R.id.tender_point_contactphone));
        tender_point_remainingpoint = ((TextView) hasViews.internalFindViewById(R.id.tender_point_remainingpoint));
        tender_point_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_point_balance));
        tender_point_title = ((TextView) hasViews.internalFindViewById(R.id.tender_point_title));
        tender_point_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_point_balance_label));
        tender_point_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_point_received_label));
        tender_point_cardno_label = ((TextView) hasViews.internalFindViewById(R.id.tender_point_cardno_label));
        tender_point_membername_label = ((TextView) hasViews.internalFindViewById(R.id.tender_point_membername_label));
        tender_point_contactphone_label = ((TextView) hasViews.internalFindViewById(R.id.tender_point_contactphone_label));
        tender_point_remainingpoint_label = ((TextView) hasViews.internalFindViewById(R.id.tender_point_remainingpoint_label));
        tender_point = ((TextView) hasViews.internalFindViewById(R.id.tender_point));
        tender_point_btn_search = ((Button) hasViews.internalFindViewById(R.id.tender_point_btn_search));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        // The exit control is kept only as a local because nothing but its click handler needs it.
        View view_exitBtn = hasViews.internalFindViewById(R.id.tender_point_exitBtn);
        if (tender_point_received!= null) {
            tender_point_received.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyPointPaymentFragment_.this.onClickReceived(view);
                }

            });
        }
        if (tender_point_cardno!= null) {
            tender_point_cardno.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The card number field uses the same handler as the received field.
                    IvyPointPaymentFragment_.this.onClickReceived(view);
                }

            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyPointPaymentFragment_.this.onClickExitBtn(view);
                }

            });
        }
        if (tender_point_btn_search!= null) {
            tender_point_btn_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyPointPaymentFragment_.this.onClickBtnSearch();
                }

            });
        }
        // init runs last, after every widget and listener is in place, so it can use them all.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or without a given key, the field keeps its prior value.
        // builder()._balance(12.5) stores 12.5 under "_balance", and it is read back here as a
        // Double.
        if (args_!= null) {
            if (args_.containsKey("_balance")) {
                _balance = ((Double) args_.getSerializable("_balance"));
            }
            if (args_.containsKey("_received")) {
                _received = ((Double) args_.getSerializable("_received"));
            }
            if (args_.containsKey("_customerCardNum")) {
                _customerCardNum = args_.getString("_customerCardNum");
            }
        }
    }

    @Override
    public void setCardInfo(final PointCardSearchResponse res) {
        // The parent method is posted to the main thread with no delay, so any thread may call
        // this and the views are touched only on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                IvyPointPaymentFragment_.super.setCardInfo(res);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IvyPointPaymentFragment_.FragmentBuilder_, IvyPointPaymentFragment>
    {


        @Override
        public IvyPointPaymentFragment build() {
            // The arguments collected by the setters are attached before the instance is returned
            // under the parent type.
            IvyPointPaymentFragment_ fragment_ = new IvyPointPaymentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as Serializable, so null is accepted. For example, _balance(null) still creates
         * the key, containsKey is true, and the field is set to null.
         */
        public IvyPointPaymentFragment_.FragmentBuilder_ _balance(Double _balance) {
            args.putSerializable("_balance", _balance);
            return this;
        }

        public IvyPointPaymentFragment_.FragmentBuilder_ _received(Double _received) {
            args.putSerializable("_received", _received);
            return this;
        }

        /**
         * A null card number likewise creates the key and is injected as null.
         */
        public IvyPointPaymentFragment_.FragmentBuilder_ _customerCardNum(String _customerCardNum) {
            args.putString("_customerCardNum", _customerCardNum);
            return this;
        }

    }

}
