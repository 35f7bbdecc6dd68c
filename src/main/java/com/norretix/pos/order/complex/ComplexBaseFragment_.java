/*
 * Extends ComplexBaseFragment with the AndroidAnnotations API to inject helpers, bind view fields,
 * attach click handlers and move refreshPaymentList onto the UI thread. In onCreate, init_ runs
 * while this fragment's notifier is installed, so its listener registration goes to that notifier.
 * After the view exists, onViewCreated fires the notifier, and onViewChanged looks up each view
 * through internalFindViewById and then calls init(). onDestroyView clears every bound view so
 * none outlive the layout.
 */
package com.norretix.pos.order.complex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.payment.PaymentControllerFactory_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComplexBaseFragment_
    extends ComplexBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view for internalFindViewById; it is null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-class bean store for BeanHolder; getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ and super.onCreate, and the previous one is
        // restored afterward so registrations elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // With no root view every lookup yields null, and the null checks in onViewChanged then
        // skip attaching click listeners.
        if (view == null) {
            return null;
        } else {
            return((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one; otherwise complex_base_fragment is inflated
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.complex_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Runs after the parent's teardown, then drops the root and all bound views so they are
        // not held past the view's life.
        super.onDestroyView();
        contentView_ = null;
        tender_dynamicArea = null;
        tender_togglemenubtnArea = null;
        tenderPaymentListView = null;
        tableName = null;
        tender_total_received = null;
        tender_balance = null;
        tender_orderpayment_info_customer_name = null;
        tender_orderpayment_info_customer_point = null;
        tender_topFrm = null;
        tender_paymentlist_title_frm = null;
        tender_balance_label = null;
        tender_total_received_label = null;
        tender_paymentlist_type = null;
        tender_paymentlist_payment = null;
        tender_paymentlist_del = null;
        cashBtn = null;
        creditBtn = null;
        appCardBtn = null;
        creditOfflineBtn = null;
        pointBtn = null;
        easyPayBtn = null;
        easyPayTitleText = null;
        cashBtnText = null;
        creditBtnText = null;
        appCardBtnText = null;
        creditOfflineBtnText = null;
        pointBtnText = null;
        nowTimeText = null;
        tender_exit_btn = null;
        customer_info_layout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences and helper singletons are set before super.onCreate, so the parent's
        // onCreate can use them.
        myPrefs = new MyPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        securityChkr = SecurityChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment's registered listeners, with this fragment as the
        // view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ComplexBaseFragment_.FragmentBuilder_ builder() {
        return new ComplexBaseFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; it is correct only when each bean was stored under its own class through
        // putBean.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById, so it depends on contentView_ being set
        // by onCreateView first.
        tender_dynamicArea = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_dynamicArea));
        tender_togglemenubtnArea = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_togglemenubtnArea));
        tenderPaymentListView = ((ListView) hasViews.internalFindViewById(R.id.tenderPaymentListView));
        tableName = ((TextView) hasViews.internalFindViewById(R.id.tableName));
        tender_total_received = ((TextView) hasViews.internalFindViewById(R.id.tender_total_received));
        tender_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_balance));
        tender_orderpayment_info_customer_name = ((TextView) hasViews.internalFindViewById(R.id.tender_orderpayment_info_customer_name));
        tender_orderpayment_info_customer_point = ((TextView) hasViews.internalFindViewById(R.id.tender_orderpayment_info_customer_point));
        tender_topFrm = hasViews.internalFindViewById(R.id.tender_topFrm);
        tender_paymentlist_title_frm = hasViews.internalFindViewById(R.id.tender_paymentlist_title_frm);
        tender_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_balance_label));
        tender_total_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_total_received_label));
        tender_paymentlist_type = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_type));
        tender_paymentlist_payment = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_payment));
        tender_paymentlist_del = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_del));
        cashBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.cashBtn));
        creditBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.creditBtn));
        appCardBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.appCardBtn));
        creditOfflineBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.creditOfflineBtn));
        pointBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.pointBtn));
        easyPayBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.easy_pay_btn));
        easyPayTitleText = ((TextView) hasViews.internalFindViewById(R.id.easy_pay_title_text));
        cashBtnText = ((TextView) hasViews.internalFindViewById(R.id.cashBtnText));
        creditBtnText = ((TextView) hasViews.internalFindViewById(R.id.creditBtnText));
        appCardBtnText = ((TextView) hasViews.internalFindViewById(R.id.appCardBtnText));
        creditOfflineBtnText = ((TextView) hasViews.internalFindViewById(R.id.creditOfflineBtnText));
        pointBtnText = ((TextView) hasViews.internalFindViewById(R.id.pointBtnText));
        nowTimeText = ((TextView) hasViews.internalFindViewById(R.id.nowTimeText));
        tender_exit_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_exit_btn));
        customer_info_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.customer_info_layout));
        // Click handlers are attached only when the view exists in the inflated layout.
        if (customer_info_layout!= null) {
            customer_info_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ComplexBaseFragment_.this.onClickCustomerInfoLayout();
                }

            }
            );
        }
        if (tender_exit_btn!= null) {
            tender_exit_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ComplexBaseFragment_.this.onClickTenderExitBtn();
                }

            }
            );
        }
        // Called last, so init() sees every view field already bound.
        init();
    }

    @Override
    public void refreshPaymentList(final boolean isItemDel) {
        // Queues the parent's refresh on the UI thread with zero delay, so it may be called from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ComplexBaseFragment_.super.refreshPaymentList(isItemDel);
                }

            }
            , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ComplexBaseFragment_.FragmentBuilder_, ComplexBaseFragment>
    {


        @Override
        public ComplexBaseFragment build() {
            ComplexBaseFragment_ fragment_ = new ComplexBaseFragment_();
            // Passes the arguments collected by the builder to the new fragment before returning
            // it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
