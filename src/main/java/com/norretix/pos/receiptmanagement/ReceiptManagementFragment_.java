/*
 * Extends the receipt-management fragment with its wiring. onCreate creates the preference and
 * helper objects and registers for view binding. onCreateView supplies the layout when the parent
 * returns none. After the view is created, the view fields are looked up, click handlers are
 * attached and the parent's init runs. onDestroyView drops every view reference. Two refresh
 * methods are queued onto the main thread, and the last-receipt, reprint and point-redeem work
 * runs on a background executor. The nested builder creates this subclass so that all of this
 * wiring applies.
 */
package com.norretix.pos.receiptmanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.payment.PaymentControllerFactory_;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceiptManagementFragment_
    extends ReceiptManagementFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root of the current view hierarchy; it is null before onCreateView and after onDestroyView,
     * and every view lookup goes through it.
     */
    private View contentView_;
    /**
     * Per-fragment notifier; onViewCreated fires it, and it calls back onViewChanged because init_
     * registered this fragment with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class through putBean and read back through getBean; each key holds at most
     * one value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current so that the registration in init_ lands on this fragment's
        // own notifier; the old one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the preferences and helpers already exist when the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups made before the view exists or after it is destroyed return null instead of
        // throwing.
        if (this.contentView_ == null) {
            return null;
        }
        // The cast is unchecked; if an id refers to a different view type, the ClassCastException
        // appears where the caller assigns the result.
        return ((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the parent takes precedence; the layout below is inflated only when the
        // parent returns null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.contentView_ = inflater.inflate(R.layout.receipt_management_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view field is cleared so the destroyed hierarchy is not held between view
        // lifecycles; onViewChanged binds them again when a new view is created.
        this.contentView_ = null;
        this.recall_titlebar = null;
        this.recall_receiptlist_header = null;
        this.recall_saleitmelist_header = null;
        this.recall_saleaclist_header = null;
        this.recall_salehlistview = null;
        this.recall_saleaclistview = null;
        this.recall_saleitemlistview = null;
        this.recall_search_date = null;
        this.recall_search_number = null;
        this.recall_number_search = null;
        this.recall_search_btn = null;
        this.recall_refund_btn = null;
        this.calendar_btn = null;
        this.voidBtn = null;
        this.lastReceiptBtn = null;
        this.reprintBtn = null;
        this.recall_void_btn = null;
        this.recall_partial_void_btn = null;
        this.recall_reorder_btn = null;
        this.lastReceiptBtnText = null;
        this.reprintBtnText = null;
        this.recall_void_btn_text = null;
        this.recall_partial_void_btn_text = null;
        this.recall_reorder_btn_text = null;
        this.cash_receipt_publish_text = null;
        this.recall_title = null;
        this.recall_listheader_no = null;
        this.recall_listheader_receiptnumber = null;
        this.recall_listheader_emploayeename = null;
        this.recall_listheader_datetime = null;
        this.recall_listheader_tablename = null;
        this.recall_listheader_partysize = null;
        this.recall_listheader_discount = null;
        this.recall_listheader_acmount = null;
        this.recall_listheader_status = null;
        this.recall_listheader_productname = null;
        this.recall_listheader_qty = null;
        this.recall_listheader_salesprice = null;
        this.recall_listheader_paymentmethod = null;
        this.recall_listheader_paymentamount = null;
        this.recall_listheader_itemdiscount = null;
        this.recall_listheader_sideview = null;
        this.recall_spinner_orderby = null;
        this.select_spinner_recall = null;
        this.summary_receipt_check = null;
        this.void_kitchen_print_check = null;

    }

    private void init_(Bundle savedInstanceState) {
        // Each helper is created here for this fragment's activity, so getActivity() must be
        // non-null, which holds once onCreate runs.
        myPrefs = new MyPrefs_(getActivity());
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        securityChkr = SecurityChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before the view fields are bound, so on first creation
        // they are still null inside it.
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views and then calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates a builder that collects arguments and returns this subclass from build.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> key) {
        // Returns null for a class that has never been stored.
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        // Storing a second value for the same class replaces the first.
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned whatever the lookup returns, so an id missing from the layout
        // leaves its field null.
        recall_titlebar = hasViews.internalFindViewById(R.id.recall_titlebar);
        recall_receiptlist_header = hasViews.internalFindViewById(R.id.recall_receiptlist_header);
        recall_saleitmelist_header = hasViews.internalFindViewById(R.id.recall_saleitmelist_header);
        recall_saleaclist_header = hasViews.internalFindViewById(R.id.recall_saleaclist_header);
        recall_salehlistview = ((ListView) hasViews.internalFindViewById(R.id.recall_salehlistview));
        recall_saleaclistview = ((ListView) hasViews.internalFindViewById(R.id.recall_saleaclistview));
        recall_saleitemlistview = ((ListView) hasViews.internalFindViewById(R.id.recall_saleitemlistview));
        recall_search_date = ((TextView) hasViews.internalFindViewById(R.id.recall_search_date));
        recall_search_number = ((TextView) hasViews.internalFindViewById(R.id.recall_search_number));
        recall_number_search = ((TextView) hasViews.internalFindViewById(R.id.recall_number_search));
        recall_search_btn = ((Button) hasViews.internalFindViewById(R.id.recall_search_btn));
        recall_refund_btn = ((Button) hasViews.internalFindViewById(R.id.recall_refund_btn));
        calendar_btn = ((ImageView) hasViews.internalFindViewById(R.id.calendar_btn));
        voidBtn = ((Button) hasViews.internalFindViewById(R.id.voidBtn));
        lastReceiptBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.lastReceiptBtn));
        reprintBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.reprintBtn));
        recall_void_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.recall_void_btn));
        recall_partial_void_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.recall_partial_void_btn));
        recall_reorder_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.recall_reorder_btn));
        lastReceiptBtnText = ((TextView) hasViews.internalFindViewById(R.id.lastReceiptBtnText));
        reprintBtnText = ((TextView) hasViews.internalFindViewById(R.id.reprintBtnText));
        recall_void_btn_text = ((TextView) hasViews.internalFindViewById(R.id.recall_void_btn_text));
        recall_partial_void_btn_text = ((TextView) hasViews.internalFindViewById(R.id.recall_partial_void_btn_text));
        recall_reorder_btn_text = ((TextView) hasViews.internalFindViewById(R.id.recall_reorder_btn_text));
        cash_receipt_publish_text = ((TextView) hasViews.internalFindViewById(R.id.cash_receipt_publish_text));
        recall_title = ((TextView) hasViews.internalFindViewById(R.id.recall_title));
        recall_listheader_no = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_no));
        recall_listheader_receiptnumber = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_receiptnumber));
        recall_listheader_emploayeename = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_emploayeename));
        recall_listheader_datetime = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_datetime));
        recall_listheader_tablename = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_tablename));
        recall_listheader_partysize = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_partysize));
        recall_listheader_discount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_discount));
        recall_listheader_acmount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_acmount));
        recall_listheader_status = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_status));
        recall_listheader_productname = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_productname));
        recall_listheader_qty = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_qty));
        recall_listheader_salesprice = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_salesprice));
        recall_listheader_paymentmethod = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_paymentmethod));
        recall_listheader_paymentamount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_paymentamount));
        recall_listheader_itemdiscount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_itemdiscount));
        recall_listheader_sideview = ((ImageView) hasViews.internalFindViewById(R.id.recall_listheader_sideview));
        recall_spinner_orderby = ((Spinner) hasViews.internalFindViewById(R.id.recall_spinner_orderby));
        select_spinner_recall = ((Spinner) hasViews.internalFindViewById(R.id.select_spinner_recall));
        summary_receipt_check = ((CheckBox) hasViews.internalFindViewById(R.id.summary_receipt_check));
        void_kitchen_print_check = ((CheckBox) hasViews.internalFindViewById(R.id.void_kitchen_print_check));
        // The exit and cash-receipt-publish buttons need only click handlers, so they are held in
        // locals rather than fields.
        View view_recall_exitBtn = hasViews.internalFindViewById(R.id.recall_exitBtn);
        View view_cash_receipt_publish_btn = hasViews.internalFindViewById(R.id.cash_receipt_publish_btn);
        // A handler is attached only when its view was found; each handler just calls the matching
        // onClick method of the parent.
        if (calendar_btn!= null) {
            calendar_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickCalendarBtn();
                }

            }
            );
        }
        if (lastReceiptBtn!= null) {
            lastReceiptBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickLastReceiptBtn();
                }

            }
            );
        }
        if (reprintBtn!= null) {
            reprintBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickReprintBtn();
                }

            }
            );
        }
        if (recall_search_btn!= null) {
            recall_search_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickSearchBtn();
                }

            }
            );
        }
        if (recall_void_btn!= null) {
            recall_void_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickVoidBtn();
                }

            }
            );
        }
        if (recall_partial_void_btn!= null) {
            recall_partial_void_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickPartialVoidBtn();
                }

            }
            );
        }
        if (recall_reorder_btn!= null) {
            recall_reorder_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickReOrderBtn();
                }

            }
            );
        }
        if (recall_refund_btn!= null) {
            recall_refund_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The refund button calls onClickRefuntBtn with the method's own spelling.
                    ReceiptManagementFragment_.this.onClickRefuntBtn();
                }

            }
            );
        }
        if (view_recall_exitBtn!= null) {
            view_recall_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        if (view_cash_receipt_publish_btn!= null) {
            view_cash_receipt_publish_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiptManagementFragment_.this.onClickCashReceiptPublishBtn();
                }

            }
            );
        }
        // init runs last, after every view field and click handler is in place, so it can use them
        // all.
        init();
    }

    @Override
    public void refresh(final boolean isRefresh) {
        // The refresh is queued onto the main thread with no delay, so this call returns before
        // the parent's refresh runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The parent's implementation is called through super; calling refresh itself
                // would queue this override again.
                ReceiptManagementFragment_.super.refresh(isRefresh);
            }

        }, 0L);
    }

    @Override
    public void refreshSaleHList() {
        // The same main-thread queuing is used for the sale-header list refresh, so it can be
        // called from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ReceiptManagementFragment_.super.refreshSaleHList();
            }

        }, 0L);
    }

    @Override
    public void doClickLastReceipt() {
        // The last-receipt work runs on a background thread, so the click handler that starts it
        // returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReceiptManagementFragment_.super.doClickLastReceipt();
                } catch (Throwable e) {
                    // Any Throwable is handed to the default uncaught-exception handler, so a
                    // failure reaches the app-wide handler rather than staying inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void doReprint() {
        // Reprinting follows the same pattern: the parent's work runs on a background thread, and
        // failures go to the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReceiptManagementFragment_.super.doReprint();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void doPointRedeem(final SaleH saleH) {
        // saleH is final so the task can capture it; it is passed unchanged to the parent on the
        // background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReceiptManagementFragment_.super.doPointRedeem(saleH);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds fragments from collected arguments; build always returns the wiring subclass, so
     * injection and view binding take place.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ReceiptManagementFragment>
    {


        @Override
        public ReceiptManagementFragment build() {
            ReceiptManagementFragment_ fragment_ = new ReceiptManagementFragment_();
            // The arguments collected by the builder become the fragment's arguments, which the
            // parent can read through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
