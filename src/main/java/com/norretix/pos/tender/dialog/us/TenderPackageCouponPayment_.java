/*
 * Fragment that supplies the package coupon payment dialog with its arguments, views, helpers and
 * thread dispatch. FragmentBuilder_ stores mBalance, mReceived and orderCheckId as arguments, and
 * onCreate copies them into fields while also setting the app, network and common-util helpers.
 * onCreateView inflates the layout if the parent returns no view. onViewCreated then triggers
 * onViewChanged, which looks up each view, attaches the search and exit handlers, and calls init.
 * onDestroyView clears the view references. doPayment and setCardInfo always run the parent's code
 * on the main thread.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.models.api.PackageSearchResponse;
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

public final class TenderPackageCouponPayment_
    extends TenderPackageCouponPayment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys; they match the literal strings used by the builder and by
     * injectFragmentArguments_.
     */
    public static final String M_BALANCE_ARG = "mBalance";
    public static final String M_RECEIVED_ARG = "mReceived";
    public static final String ORDER_CHECK_ID_ARG = "orderCheckId";
    /**
     * Root view returned by onCreateView; internalFindViewById searches within it.
     */
    private View contentView_;
    /**
     * This fragment's own notifier; the listener registered during init_ attaches to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for getBean and putBean, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed while init_ registers the listener, and the
        // previous notifier is restored afterwards. Registration therefore attaches to this
        // fragment only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups then yield
        // null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may build its own view; the layout is inflated only when it returns null.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_package_coupon_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are dropped so no destroyed views are held. onViewChanged assigns them again
        // when a new view is created.
        contentView_ = null;
        tvTenderPackageCouponTitle = null;
        tvTenderBalanceTxt = null;
        tvTenderReceivedTxt = null;
        tvPackageCouponNumberTxt = null;
        tvTenderPackageCouponItemNameTxt = null;
        tvTenderPackageCouponRemainingCountTxt = null;
        tvTenderBalance = null;
        tvTenderReceived = null;
        tvPackageCouponNumber = null;
        tvTenderPackageCouponItemName = null;
        tvTenderPackageCouponRemainingCount = null;
        tenderPackageCouponReceivedUnderline = null;
        tenderPackageCouponNumberUnderline = null;
        btnTenderPackageCouponSearch = null;
        numPadLayout = null;
    }

    /**
     * Runs in onCreate before the parent's onCreate, so the arguments and helpers are set before
     * the parent code uses them. getActivity is already attached at this point.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
        mNetMgr = NetManager_.getInstance_(getActivity());
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier here calls onViewChanged, which runs only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TenderPackageCouponPayment_.FragmentBuilder_ builder() {
        return new TenderPackageCouponPayment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class that was never stored.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks that id.
        tvTenderPackageCouponTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTenderPackageCouponTitle));
        tvTenderBalanceTxt = ((TextView) hasViews.internalFindViewById(R.id.tvTenderBalanceTxt));
        tvTenderReceivedTxt = ((TextView) hasViews.internalFindViewById(R.id.tvTenderReceivedTxt));
        tvPackageCouponNumberTxt = ((TextView) hasViews.internalFindViewById(R.id.tvPackageCouponNumberTxt));
        tvTenderPackageCouponItemNameTxt = ((TextView) hasViews.internalFindViewById(R.id.tvTenderPackageCouponItemNameTxt));
        tvTenderPackageCouponRemainingCountTxt = ((TextView) hasViews.internalFindViewById(R.id.tvTenderPackageCouponRemainingCountTxt));
        tvTenderBalance = ((TextView) hasViews.internalFindViewById(R.id.tvTenderBalance));
        tvTenderReceived = ((TextView) hasViews.internalFindViewById(R.id.tvTenderReceived));
        tvPackageCouponNumber = ((TextView) hasViews.internalFindViewById(R.id.tvPackageCouponNumber));
        tvTenderPackageCouponItemName = ((TextView) hasViews.internalFindViewById(R.id.tvTenderPackageCouponItemName));
        tvTenderPackageCouponRemainingCount = ((TextView) hasViews.internalFindViewById(R.id.tvTenderPackageCouponRemainingCount));
        tenderPackageCouponReceivedUnderline = hasViews.internalFindViewById(R.id.tenderPackageCouponReceivedUnderline);
        tenderPackageCouponNumberUnderline = hasViews.internalFindViewById(R.id.tenderPackageCouponNumberUnderline);
        btnTenderPackageCouponSearch = ((Button) hasViews.internalFindViewById(R.id.btnTenderPackageCouponSearch));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        View view_tender_package_coupon_exit = hasViews.internalFindViewById(R.id.btnTenderPackageCouponExit);
        // Handlers are attached only to buttons that were found, which avoids a
        // NullPointerException on layouts without them.
        if (btnTenderPackageCouponSearch!= null) {
            btnTenderPackageCouponSearch.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderPackageCouponPayment_.this.onClickBtnPackageCouponSearch(view);
                }

            });
        }
        if (view_tender_package_coupon_exit!= null) {
            view_tender_package_coupon_exit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderPackageCouponPayment_.this.onClickExitBtn(view);
                }

            });
        }
        // init runs last, after every view field is assigned, so it can use them.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field at its current value; the builder sets only the keys
            // it was given.
            if (args_.containsKey("mBalance")) {
                // Values stored with putSerializable are read back and cast to Double.
                mBalance = ((Double) args_.getSerializable("mBalance"));
            }
            if (args_.containsKey("mReceived")) {
                mReceived = ((Double) args_.getSerializable("mReceived"));
            }
            if (args_.containsKey("orderCheckId")) {
                orderCheckId = args_.getString("orderCheckId");
            }
        }
    }

    @Override
    public void doPayment(final Double payAmt) {
        // The parent's doPayment is posted to the main thread with no delay, so callers on other
        // threads can use it. It runs after this method returns.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TenderPackageCouponPayment_.super.doPayment(payAmt);
            }
        }, 0L);
    }

    @Override
    public void setCardInfo(final PackageSearchResponse res) {
        // The search response is applied on the main thread, because setCardInfo fills in views.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TenderPackageCouponPayment_.super.setCardInfo(res);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TenderPackageCouponPayment>
    {


        @Override
        public TenderPackageCouponPayment build() {
            // The arguments collected by the setter methods are attached before the fragment is
            // returned, and onCreate reads them.
            TenderPackageCouponPayment_ fragment_ = new TenderPackageCouponPayment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TenderPackageCouponPayment_.FragmentBuilder_ mBalance(Double mBalance) {
            // Stored under the same key that injectFragmentArguments_ reads.
            args.putSerializable("mBalance", mBalance);
            return this;
        }

        public TenderPackageCouponPayment_.FragmentBuilder_ mReceived(Double mReceived) {
            args.putSerializable("mReceived", mReceived);
            return this;
        }

        public TenderPackageCouponPayment_.FragmentBuilder_ orderCheckId(String orderCheckId) {
            args.putString("orderCheckId", orderCheckId);
            return this;
        }

    }

}
