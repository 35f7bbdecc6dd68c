/*
 * Adds to OrderBaseFragment the wiring its fields need. onCreate installs this instance's
 * notifier, then init_ fills preferences, helper instances and three string arguments before the
 * parent onCreate runs. onCreateView keeps the parent's view or inflates order_base_fragment, and
 * onViewCreated fires the notifier. onViewChanged then looks up the view fields by id, attaches
 * click listeners to nine controls and calls init(). onDestroyView clears those references again.
 * refresh is posted to the UI thread and cardPrint to a background executor. FragmentBuilder_
 * packs the arguments that injectFragmentArguments_ reads back.
 */
package com.norretix.pos.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.order.view.CustomerInfoLayout;
import com.norretix.pos.order.view.OrderBaseManualAlarmView;
import com.norretix.pos.order.view.OrderListHeaderLayout;
import com.norretix.pos.order.view.PaymentBtnGroupLayout;
import com.norretix.pos.order.view.QuantityChangeBtnLayout;
import com.norretix.pos.order.view.TotalBalanceLayout;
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

public final class OrderBaseFragment_
    extends OrderBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_, so that onViewCreated can notify this
     * fragment once the content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it is null before that call and after onDestroyView, and
     * internalFindViewById then returns null.
     */
    private View contentView_;
    /**
     * Bean store for BeanHolder, keyed by class; it holds at most one bean per class, and a later
     * putBean replaces an earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Bundle keys shared by FragmentBuilder_ when it writes arguments and by
     * injectFragmentArguments_ when it reads them, so both sides must use the same string.
     */
    public final static String ORDER_H_ID_ARG = "orderHId";
    public final static String BUSI_SECTION_ARG = "busiSection";
    public final static String TAB_CODE_ARG = "tabCode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registerOnViewChangedListener inside init_
        // registers with this fragment's own notifier; the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields and arguments are injected before super.onCreate, so the parent's onCreate can
        // already use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T
        extends View > T internalFindViewById(int id) {
        // Searches only inside this fragment's content view; before onCreateView or after
        // onDestroyView every lookup yields null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view, and the layout is inflated only when it returns
        // null; attachToRoot is false, so the view is returned rather than added to container
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped after super so that the old hierarchy is not held;
        // onViewChanged fills them again when a new view is created.
        contentView_ = null;
        rightContentLayout = null;
        functionLayout = null;
        orderListFrm = null;
        second_display_layout = null;
        tableName = null;
        osOrderAmountTxt = null;
        osDiscountTxt = null;
        osSubTotalTxt = null;
        osTaxTxt = null;
        addressTextView = null;
        addressNumberTextView = null;
        osTotalAmountTxt = null;
        osTipTxt = null;
        osTotalDueTxt = null;
        osTotalReceivedTxt = null;
        osBalanceTxt = null;
        osOrderAmount = null;
        osDiscount = null;
        osSubTotal = null;
        osTax = null;
        osTotalAmount = null;
        osTip = null;
        osTotalDue = null;
        osTotalReceived = null;
        osBalance = null;
        txtServerTgl = null;
        txtQuickserveMode = null;
        paymentBtnGroupLayout = null;
        imgQuickserveMode = null;
        exitBtn = null;
        osOrderDiscountBtn = null;
        osNoTaxBtn = null;
        osTipBtn = null;
        kitchenBtn = null;
        receiptBtn = null;
        funcBtnsLayout = null;
        orderListView = null;
        _viewManualAlarm = null;
        orderFrameLine = null;
        orderOptionFrm = null;
        quantityChangeBtnLayout = null;
        totalBalanceLayout = null;
        customerInfoLayout = null;
        orderListHeaderLayout = null;
        _orderListWall = null;
        quickserveModeBtn = null;
        orderSummaryFrm = null;
        serverTglBtn = null;
        rootLayout = null;
        barcodeInputEdit = null;
    }

    private void init_(Bundle savedInstanceState) {
        // MyPrefs_ and each getInstance_ call take the hosting activity, so init_ must run while
        // the fragment is attached, as it is from onCreate.
        myPrefs = new MyPrefs_(getActivity());
        // Registers with whichever notifier onCreate installed, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        securityChkr = SecurityChecker_.getInstance_(getActivity());
        commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent runs first; notifyViewChanged then calls onViewChanged with this fragment,
        // whose internalFindViewById reads contentView_.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates the fragment with arguments, for example
     * builder().orderHId(id).tabCode(code).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for a class never put; the cast is unchecked, so a bean stored under a
        // mismatched class fails only where the caller uses it.
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id, and a cast throws ClassCastException
        // if the id belongs to a different widget type.
        rightContentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.rightContentLayout));
        functionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.functionLayout));
        orderListFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.orderListFrm));
        second_display_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.second_display_layout));
        tableName = ((TextView) hasViews.internalFindViewById(R.id.tableName));
        osOrderAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.osOrderAmountTxt));
        osDiscountTxt = ((TextView) hasViews.internalFindViewById(R.id.osDiscountTxt));
        osSubTotalTxt = ((TextView) hasViews.internalFindViewById(R.id.osSubTotalTxt));
        osTaxTxt = ((TextView) hasViews.internalFindViewById(R.id.osTaxTxt));
        addressTextView = ((TextView) hasViews.internalFindViewById(R.id.addressTextView));
        addressNumberTextView = ((TextView) hasViews.internalFindViewById(R.id.addressNumberTextView));
        osTotalAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.osTotalAmountTxt));
        osTipTxt = ((TextView) hasViews.internalFindViewById(R.id.osTipTxt));
        osTotalDueTxt = ((TextView) hasViews.internalFindViewById(R.id.osTotalDueTxt));
        osTotalReceivedTxt = ((TextView) hasViews.internalFindViewById(R.id.osTotalReceivedTxt));
        osBalanceTxt = ((TextView) hasViews.internalFindViewById(R.id.osBalanceTxt));
        osOrderAmount = ((TextView) hasViews.internalFindViewById(R.id.osOrderAmount));
        osDiscount = ((TextView) hasViews.internalFindViewById(R.id.osDiscount));
        osSubTotal = ((TextView) hasViews.internalFindViewById(R.id.osSubTotal));
        osTax = ((TextView) hasViews.internalFindViewById(R.id.osTax));
        osTotalAmount = ((TextView) hasViews.internalFindViewById(R.id.osTotalAmount));
        osTip = ((TextView) hasViews.internalFindViewById(R.id.osTip));
        osTotalDue = ((TextView) hasViews.internalFindViewById(R.id.osTotalDue));
        osTotalReceived = ((TextView) hasViews.internalFindViewById(R.id.osTotalReceived));
        osBalance = ((TextView) hasViews.internalFindViewById(R.id.osBalance));
        txtServerTgl = ((TextView) hasViews.internalFindViewById(R.id.txtServerTgl));
        txtQuickserveMode = ((TextView) hasViews.internalFindViewById(R.id.txtQuickserveMode));
        // Several fields are bound to ids with different names, such as this one and the custom
        // layouts below, so renaming an id means changing the matching line here.
        paymentBtnGroupLayout = ((PaymentBtnGroupLayout) hasViews.internalFindViewById(R.id.viewOrderBtnView));
        imgQuickserveMode = ((ImageView) hasViews.internalFindViewById(R.id.imgQuickserveMode));
        exitBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.exitBtn));
        osOrderDiscountBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.osOrderDiscountBtn));
        osNoTaxBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.osNoTaxBtn));
        osTipBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.osTipBtn));
        kitchenBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.kitchenBtn));
        receiptBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.receiptBtn));
        funcBtnsLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.funcBtnsLayout));
        orderListView = ((ListView) hasViews.internalFindViewById(R.id.orderListView));
        _viewManualAlarm = ((OrderBaseManualAlarmView) hasViews.internalFindViewById(R.id.view_manual_alarm));
        orderFrameLine = (hasViews.internalFindViewById(R.id.orderFrameLine));
        orderOptionFrm = (hasViews.internalFindViewById(R.id.orderOptionFrm));
        quantityChangeBtnLayout = ((QuantityChangeBtnLayout) hasViews.internalFindViewById(R.id.view_oper_btn));
        totalBalanceLayout = ((TotalBalanceLayout) hasViews.internalFindViewById(R.id.viewTotalDueFrm));
        customerInfoLayout = ((CustomerInfoLayout) hasViews.internalFindViewById(R.id.viewPersonalInfo));
        orderListHeaderLayout = ((OrderListHeaderLayout) hasViews.internalFindViewById(R.id.view_listTitle));
        _orderListWall = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlayout_order));
        quickserveModeBtn = ((RelativeLayout) hasViews.internalFindViewById(R.id.quickserveModeBtn));
        orderSummaryFrm = ((RelativeLayout) hasViews.internalFindViewById(R.id.orderSummaryFrm));
        serverTglBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.serverTglBtn));
        rootLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.root_layout));
        barcodeInputEdit = ((EditText) hasViews.internalFindViewById(R.id.barcode_input_edit));
        // Listeners are set only on views that were found, and each one forwards to the parent's
        // handler, so the click logic stays in OrderBaseFragment.
        if (quickserveModeBtn!= null) {
            quickserveModeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickQuickServeModeBtn();
                }

            }
            );
        }
        if (serverTglBtn!= null) {
            serverTglBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickServerTglBtn();
                }

            }
            );
        }
        if (totalBalanceLayout!= null) {
            totalBalanceLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickTotalDueFrm();
                }

            }
            );
        }
        if (kitchenBtn!= null) {
            kitchenBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickKitchenBtn();
                }

            }
            );
        }
        if (receiptBtn!= null) {
            receiptBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickReceiptBtn();
                }

            }
            );
        }
        if (exitBtn!= null) {
            exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        if (osOrderDiscountBtn!= null) {
            osOrderDiscountBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickOsOrderDiscountBtn();
                }

            }
            );
        }
        if (osNoTaxBtn!= null) {
            osNoTaxBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickOsNoTaxBtn();
                }

            }
            );
        }
        if (osTipBtn!= null) {
            osTipBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderBaseFragment_.this.onClickOsTipBtn();
                }

            }
            );
        }
        // Runs after every view field is bound and every listener attached, so init() can use
        // them; it runs again each time onViewChanged is notified.
        init();
    }

    private void injectFragmentArguments_() {
        // A key absent from the bundle leaves the field's current value in place instead of
        // overwriting it with null; a null bundle leaves all three untouched.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TAB_CODE_ARG)) {
                tabCode = args_.getString(TAB_CODE_ARG);
            }
            if (args_.containsKey(ORDER_H_ID_ARG)) {
                orderHId = args_.getString(ORDER_H_ID_ARG);
            }
            if (args_.containsKey(BUSI_SECTION_ARG)) {
                busiSection = args_.getString(BUSI_SECTION_ARG);
            }
        }
    }

    @Override
    public void refresh(final Bundle args) {
        // Posts the parent's refresh to the UI thread with no delay, so it can be requested from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OrderBaseFragment_.super.refresh(args);
            }

        }, 0);
    }

    @Override
    public void cardPrint(final OrderCheck orderCheck, final OrderDelivery orderDelivery) {
        // Runs the parent's cardPrint on a background thread, so this call returns at once and
        // printing does not block the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    OrderBaseFragment_.super.cardPrint(orderCheck, orderDelivery);
                } catch (Throwable e) {
                    // Any failure is passed to the default uncaught exception handler, since the
                    // caller has already returned and cannot catch it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OrderBaseFragment>
    {


        @Override
        public OrderBaseFragment build() {
            // Builds the subclass rather than OrderBaseFragment itself, so the injection and view
            // binding above take effect.
            OrderBaseFragment_ fragment_ = new OrderBaseFragment_();
            // The bundle filled by tabCode, orderHId and busiSection is read back by
            // injectFragmentArguments_ in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining; calling one twice keeps the last value,
         * because putString overwrites the key.
         */
        public FragmentBuilder_ tabCode(String tabCode) {
            args.putString(TAB_CODE_ARG, tabCode);
            return this;
        }

        public FragmentBuilder_ orderHId(String orderHId) {
            args.putString(ORDER_H_ID_ARG, orderHId);
            return this;
        }

        public FragmentBuilder_ busiSection(String busiSection) {
            args.putString(BUSI_SECTION_ARG, busiSection);
            return this;
        }

    }

}
