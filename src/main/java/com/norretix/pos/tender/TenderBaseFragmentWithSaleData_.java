/*
 * Subclass of the tender fragment that fills in its collaborators, binds its view fields and click
 * handlers, and moves its refresh calls onto the UI thread. onCreate runs init_ while this
 * fragment's own notifier is installed, so init_ registers the fragment as a listener on that
 * notifier. onCreateView keeps the root view in contentView_. onViewCreated then fires the
 * notifier, so onViewChanged reads every view field from contentView_, attaches the two click
 * listeners and finally calls init(). onDestroyView clears contentView_ and every view field, and
 * the bean map holds per-fragment objects keyed by class.
 */
package com.norretix.pos.tender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.payment.PaymentControllerFactory_;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderBaseFragmentWithSaleData_
    extends TenderBaseFragmentWithSaleData
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById depends on
     * it being set.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; only listeners registered while it is swapped in during
     * onCreate receive its onViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed before. While this one is
        // installed, the registration inside init_ lands on onViewChangedNotifier_, and restoring
        // the old notifier afterwards leaves the outer one untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so myPrefs, _defaultApp, _commonUtil and
        // paymentCtrlFactory are already set when the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView and after onDestroyView there is no root, so every lookup yields
        // null rather than throwing.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may build its own view; the refund layout is inflated only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment's view is added to the container by the
            // fragment machinery, not by the inflater.
            contentView_ = inflater.inflate(R.layout.tender_base_fragment_refund, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and every bound view after super.onDestroyView stops the fragment from
        // holding a destroyed view hierarchy; a later onCreateView and onViewChanged rebind them.
        contentView_ = null;
        tender_dynamicArea = null;
        tender_togglemenubtnArea = null;
        tenderPaymentListView = null;
        tableName = null;
        tender_total_received = null;
        tender_total_received_label = null;
        tender_balance = null;
        tender_balance_label = null;
        tender_topFrm = null;
        tender_paymentlist_title_frm = null;
        tender_paymentlist_type = null;
        tender_paymentlist_payment = null;
        tender_menubtn_label = null;
        tvItemMsg = null;
        etBarcode = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each collaborator is built from or looked up with the hosting activity, so init_ needs
        // getActivity() to be non-null, as it is during onCreate.
        myPrefs = new MyPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) on the listeners registered with this notifier, which includes
        // this fragment. Lookups go through internalFindViewById, so they resolve against
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TenderBaseFragmentWithSaleData_ .FragmentBuilder_ builder() {
        return new TenderBaseFragmentWithSaleData_ .FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; the cast is unchecked, so a mismatched
        // value fails only where it is used.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the inflated layout; no field is
        // checked here except the two buttons below.
        tender_dynamicArea = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_dynamicArea));
        tender_togglemenubtnArea = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_togglemenubtnArea));
        tenderPaymentListView = ((ListView) hasViews.internalFindViewById(R.id.tenderPaymentListView));
        tableName = ((TextView) hasViews.internalFindViewById(R.id.tableName));
        tender_total_received = ((TextView) hasViews.internalFindViewById(R.id.tender_total_received));
        tender_total_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_total_received_label));
        tender_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_balance));
        tender_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_balance_label));
        tender_topFrm = hasViews.internalFindViewById(R.id.tender_topFrm);
        tender_paymentlist_title_frm = hasViews.internalFindViewById(R.id.tender_paymentlist_title_frm);
        tender_paymentlist_type = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_type));
        tender_paymentlist_payment = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_payment));
        tender_menubtn_label = ((TextView) hasViews.internalFindViewById(R.id.tender_menubtn_label));
        tvItemMsg = ((TextView) hasViews.internalFindViewById(R.id.tvItemMsg));
        etBarcode = ((EditText) hasViews.internalFindViewById(R.id.etBarcode));
        View view_tender_exit_btn = hasViews.internalFindViewById(R.id.tender_exit_btn);
        View view_btnSearchBarcode = hasViews.internalFindViewById(R.id.btnSearchBarcode);
        // Click handlers are attached only when the button exists in the layout, so a layout
        // without it still binds.
        if (view_tender_exit_btn!= null) {
            view_tender_exit_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTenderExitBtn();
                }

            }
            );
        }
        if (view_btnSearchBarcode!= null) {
            view_btnSearchBarcode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchBarcodeBtn();
                }

            }
            );
        }
        // init() runs last, after every view field above has been assigned.
        init();
    }

    @Override
    public void refresh(final SaleH oldSaleH) {
        // The base refresh is posted to the main thread's handler with zero delay, so a caller on
        // any thread returns at once and the UI update runs on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the base implementation; an unqualified refresh
                // here would re-enter this override and post again endlessly.
                TenderBaseFragmentWithSaleData_.super.refresh(oldSaleH);
            }

        }
        , 0);
    }

    @Override
    public void refreshWithNoSaleData(final List<OrderItem> orderItemList, final boolean refundWithoutReceipt) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Parameters are final so the anonymous Runnable can capture them for the deferred
                // call.
                TenderBaseFragmentWithSaleData_.super.refreshWithNoSaleData(orderItemList, refundWithoutReceipt);
            }

        }
        , 0);
    }

    @Override
    public void refreshPaymentList(final boolean isItemDel) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Runs the base payment-list refresh on the UI thread in the same way as refresh.
                TenderBaseFragmentWithSaleData_.super.refreshPaymentList(isItemDel);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TenderBaseFragmentWithSaleData_.FragmentBuilder_, TenderBaseFragmentWithSaleData>
    {


        @Override
        public TenderBaseFragmentWithSaleData build() {
            TenderBaseFragmentWithSaleData_ fragment_ = new TenderBaseFragmentWithSaleData_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
