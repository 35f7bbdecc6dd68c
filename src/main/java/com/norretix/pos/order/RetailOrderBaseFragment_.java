/*
 * Extends RetailOrderBaseFragment and wires it up: it supplies preferences and shared helpers,
 * copies fragment arguments into fields, binds view references and click handlers, and moves a set
 * of refresh and callback methods onto the main thread. Control runs builder() → build()
 * (arguments stored on the new fragment) → onCreate → init_ → onCreateView → onViewCreated →
 * onViewChanged → init(). The notifier, contentView_ and the superclass view fields are the shared
 * state. onDestroyView clears those fields, and the next onViewChanged fills them again, so
 * superclass code must not touch them between those two calls.
 */
package com.norretix.pos.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.payment.PaymentControllerFactory_;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;
import com.norretix.pos.weight.WeightInfo;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The class plays three roles: it is the view source (HasViews) the notifier passes to
 * onViewChanged, the listener registered on that notifier, and a per-fragment BeanHolder map.
 * Every UI-affecting override below hands its work to the superclass.
 */
@SuppressWarnings("ALL")
@Deprecated
public final class RetailOrderBaseFragment_
    extends RetailOrderBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These argument keys are shared by FragmentBuilder_, which writes them, and
     * injectFragmentArguments_, which reads them. Changing one side alone makes the value silently
     * stop arriving.
     */
    public final static String ORDER_H_ID_ARG = "orderHId";
    public final static String TAB_CODE_ARG = "tabCode";
    public final static String BUSI_SECTION_ARG = "busiSection";
    /**
     * Holds the root of this fragment's layout from onCreateView until onDestroyView. While it is
     * null, internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * One notifier per fragment instance. onCreate makes it the current static notifier, so the
     * registration in init_ attaches this fragment to its own notifier and to no other.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Lookups are keyed by exact Class. putBean replaces any earlier bean stored under the same
     * class, and getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Order matters here. replaceNotifier installs this fragment's notifier and returns the one
     * that was active before. init_ then registers against it and fills the fields before
     * super.onCreate runs, so the superclass already sees preferences, arguments and helpers.
     * Finally the old notifier is put back, so the static state is unchanged for any code that
     * runs afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Resolves ids against the layout root only. The cast to T is unchecked, so if a field's type
     * disagrees with the layout, the error only shows up at the assignment in onViewChanged.
     */
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null :(T)contentView_.findViewById(id);
    }

    /**
     * The superclass gets the first chance to supply a view. Only when it returns null is the
     * fixed layout inflated, with attachToRoot false because the fragment framework attaches the
     * returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.retail_order_base_fragment, container, false);
        }
        return contentView_;
    }

    /**
     * The superclass teardown runs first, while the references are still set. After that every
     * view field and the root are dropped, so the destroyed hierarchy is not kept alive. They stay
     * null until onViewChanged runs for a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        rightContentLayout = null;
        totalDiscount2Frm = null;
        totalTax2Frm = null;
        subTotalFrm = null;
        weightFrm = null;
        tareFrm = null;
        netWeightFrm = null;
        weightInfoDueFrm = null;
        functionLayout = null;
        messageLayout = null;
        orderSummaryFrm = null;
        customerLayout = null;
        seatLayout = null;
        orderListFrm = null;
        customerCntFrm = null;
        tableName = null;
        balance = null;
        customerCnt = null;
        osOrderAmountTxt = null;
        osDiscountTxt = null;
        osSubTotalTxt = null;
        osTaxTxt = null;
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
        toggleOrderSummeryBtn = null;
        msgTxt = null;
        tvSaleCount = null;
        tvSaleCountLabel = null;
        osDiscount2 = null;
        osSubTotal2 = null;
        osTax2 = null;
        osTotalDue2 = null;
        toggleDiscount = null;
        toggleSubTotal = null;
        toggleTax = null;
        toggleosTotalDue = null;
        tvWeightTitle = null;
        tvWeightValue = null;
        tvTareTitle = null;
        tvTareValue = null;
        tvNetWeightTitle = null;
        tvNetWeightValue = null;
        tvWeightInfo = null;
        tvNtepVerInfo = null;
        voidAll = null;
        voidLineItem = null;
        qtyChange = null;
        cashBtn = null;
        creditBtn = null;
        orderBtn = null;
        orderItemManual = null;
        quickserveModeBtn = null;
        serverTglBtn = null;
        osOrderDiscountBtn = null;
        osNoTaxBtn = null;
        osTipBtn = null;
        kitchenBtn = null;
        btnlockScreen = null;
        receiptBtn = null;
        funcBtnsLayout = null;
        orderListView = null;
        orderPriceTitle = null;
        topFrm = null;
        orderFrameLine = null;
        orderQtyTitle = null;
        orderItemnameTitle = null;
        orderUnitPriceTitle = null;
        customerName = null;
        lastVisit = null;
        average = null;
        customerPoint = null;
        customerPointLbl = null;
        customerCntBtn = null;
        seatNumberTxt = null;
        seatNumber = null;
        plusSeatBtn = null;
        minusSeatBtn = null;
        seatBtn = null;
        totalDueFrm = null;
        orderBarcodeFrm = null;
        tvBarcodeLabel = null;
        searchBtnLayout = null;
        customerPointFrm = null;
        customerInfoForm = null;
        btConnectBtn = null;
        tenderBtn = null;
        searchEt = null;
    }

    /**
     * Needs an attached activity, because getActivity() is passed to the preferences and helper
     * factories; onCreate satisfies this. The helpers are obtained through getInstance calls
     * instead of being constructed here.
     */
    private void init_(Bundle savedInstanceState) {
        myPrefs = new MyPrefs_(getActivity());
        // Registers against whichever notifier is current. This works only because onCreate
        // installed this fragment's notifier before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied during onCreate, before super.onCreate and before any view exists,
        // so tabCode, orderHId and busiSection are ready for the superclass's onCreate and
        // onCreateView.
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
        securityChkr = SecurityChecker_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    /**
     * The superclass handles the new view first. Only then are listeners told, so onViewChanged,
     * and the init() it ends with, run after the superclass's own onViewCreated work.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments, for example
     * builder().tabCode(code).orderHId(id).build().
     */
    public static RetailOrderBaseFragment_.FragmentBuilder_ builder() {
        return new RetailOrderBaseFragment_.FragmentBuilder_();
    }

    /**
     * The returned object is cast without a check to the requested type; a missing class yields
     * null.
     */
    public <T> T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Called through the notifier once the view exists. Each field gets the view with the matching
     * id from the current root, or null if the layout lacks that id. Every listener below is
     * attached behind a null check, so a missing id leaves that action without a handler and does
     * not crash. init() comes last so it sees every field and handler in place.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        rightContentLayout = hasViews.internalFindViewById(R.id.rightContentLayout);
        totalDiscount2Frm = hasViews.internalFindViewById(R.id.totalDiscount2Frm);
        totalTax2Frm = hasViews.internalFindViewById(R.id.totalTax2Frm);
        subTotalFrm = hasViews.internalFindViewById(R.id.subTotalFrm);
        weightFrm = hasViews.internalFindViewById(R.id.weightFrm);
        tareFrm = hasViews.internalFindViewById(R.id.tareFrm);
        netWeightFrm = hasViews.internalFindViewById(R.id.netWeightFrm);
        weightInfoDueFrm = hasViews.internalFindViewById(R.id.weightInfoDueFrm);
        functionLayout = hasViews.internalFindViewById(R.id.functionLayout);
        messageLayout = hasViews.internalFindViewById(R.id.messageLayout);
        orderSummaryFrm = hasViews.internalFindViewById(R.id.orderSummaryFrm);
        customerLayout = hasViews.internalFindViewById(R.id.customerLayout);
        seatLayout = hasViews.internalFindViewById(R.id.seatLayout);
        orderListFrm = hasViews.internalFindViewById(R.id.orderListFrm);
        customerCntFrm = hasViews.internalFindViewById(R.id.customerCntFrm);
        tableName = hasViews.internalFindViewById(R.id.tableName);
        balance = hasViews.internalFindViewById(R.id.balance);
        customerCnt = hasViews.internalFindViewById(R.id.customerCnt);
        osOrderAmountTxt = hasViews.internalFindViewById(R.id.osOrderAmountTxt);
        osDiscountTxt = hasViews.internalFindViewById(R.id.osDiscountTxt);
        osSubTotalTxt = hasViews.internalFindViewById(R.id.osSubTotalTxt);
        osTaxTxt = hasViews.internalFindViewById(R.id.osTaxTxt);
        osTotalAmountTxt = hasViews.internalFindViewById(R.id.osTotalAmountTxt);
        osTipTxt = hasViews.internalFindViewById(R.id.osTipTxt);
        osTotalDueTxt = hasViews.internalFindViewById(R.id.osTotalDueTxt);
        osTotalReceivedTxt = hasViews.internalFindViewById(R.id.osTotalReceivedTxt);
        osBalanceTxt = hasViews.internalFindViewById(R.id.osBalanceTxt);
        osOrderAmount = hasViews.internalFindViewById(R.id.osOrderAmount);
        osDiscount = hasViews.internalFindViewById(R.id.osDiscount);
        osSubTotal = hasViews.internalFindViewById(R.id.osSubTotal);
        osTax = hasViews.internalFindViewById(R.id.osTax);
        osTotalAmount = hasViews.internalFindViewById(R.id.osTotalAmount);
        osTip = hasViews.internalFindViewById(R.id.osTip);
        osTotalDue = hasViews.internalFindViewById(R.id.osTotalDue);
        osTotalReceived = hasViews.internalFindViewById(R.id.osTotalReceived);
        osBalance = hasViews.internalFindViewById(R.id.osBalance);
        toggleOrderSummeryBtn = hasViews.internalFindViewById(R.id.toggleOrderSummeryBtn);
        msgTxt = hasViews.internalFindViewById(R.id.msgTxt);
        tvSaleCount = hasViews.internalFindViewById(R.id.tvSaleCount);
        tvSaleCountLabel = hasViews.internalFindViewById(R.id.tvSaleCountLabel);
        osDiscount2 = hasViews.internalFindViewById(R.id.osDiscount2);
        osSubTotal2 = hasViews.internalFindViewById(R.id.osSubTotal2);
        osTax2 = hasViews.internalFindViewById(R.id.osTax2);
        osTotalDue2 = hasViews.internalFindViewById(R.id.osTotalDue2);
        toggleDiscount = hasViews.internalFindViewById(R.id.toggleDiscount);
        toggleSubTotal = hasViews.internalFindViewById(R.id.toggleSubTotal);
        toggleTax = hasViews.internalFindViewById(R.id.toggleTax);
        toggleosTotalDue = hasViews.internalFindViewById(R.id.toggleosTotalDue);
        tvWeightTitle = hasViews.internalFindViewById(R.id.tvWeightTitle);
        tvWeightValue = hasViews.internalFindViewById(R.id.tvWeightValue);
        tvTareTitle = hasViews.internalFindViewById(R.id.tvTareTitle);
        tvTareValue = hasViews.internalFindViewById(R.id.tvTareValue);
        tvNetWeightTitle = hasViews.internalFindViewById(R.id.tvNetWeightTitle);
        tvNetWeightValue = hasViews.internalFindViewById(R.id.tvNetWeightValue);
        tvWeightInfo = hasViews.internalFindViewById(R.id.tvWeightInfo);
        tvNtepVerInfo = hasViews.internalFindViewById(R.id.tvNtepVerInfo);
        voidAll = hasViews.internalFindViewById(R.id.voidAll);
        voidLineItem = hasViews.internalFindViewById(R.id.voidLineItem);
        qtyChange = hasViews.internalFindViewById(R.id.qtyChange);
        cashBtn = hasViews.internalFindViewById(R.id.cashBtn);
        creditBtn = hasViews.internalFindViewById(R.id.creditBtn);
        orderBtn = hasViews.internalFindViewById(R.id.orderBtn);
        orderItemManual = hasViews.internalFindViewById(R.id.orderItemManual);
        quickserveModeBtn = hasViews.internalFindViewById(R.id.quickserveModeBtn);
        serverTglBtn = hasViews.internalFindViewById(R.id.serverTglBtn);
        osOrderDiscountBtn = hasViews.internalFindViewById(R.id.osOrderDiscountBtn);
        osNoTaxBtn = hasViews.internalFindViewById(R.id.osNoTaxBtn);
        osTipBtn = hasViews.internalFindViewById(R.id.osTipBtn);
        kitchenBtn = hasViews.internalFindViewById(R.id.kitchenBtn);
        btnlockScreen = hasViews.internalFindViewById(R.id.btnlockScreen);
        receiptBtn = hasViews.internalFindViewById(R.id.receiptBtn);
        funcBtnsLayout = hasViews.internalFindViewById(R.id.funcBtnsLayout);
        orderListView = hasViews.internalFindViewById(R.id.orderListView);
        orderPriceTitle = hasViews.internalFindViewById(R.id.orderPriceTitle);
        topFrm = hasViews.internalFindViewById(R.id.topFrm);
        orderFrameLine = hasViews.internalFindViewById(R.id.orderFrameLine);
        orderQtyTitle = hasViews.internalFindViewById(R.id.orderQtyTitle);
        orderItemnameTitle = hasViews.internalFindViewById(R.id.orderItemnameTitle);
        orderUnitPriceTitle = hasViews.internalFindViewById(R.id.orderUnitPriceTitle);
        customerName = hasViews.internalFindViewById(R.id.customerName);
        lastVisit = hasViews.internalFindViewById(R.id.lastVisit);
        average = hasViews.internalFindViewById(R.id.average);
        customerPoint = hasViews.internalFindViewById(R.id.customerPoint);
        customerPointLbl = hasViews.internalFindViewById(R.id.customerPointLbl);
        customerCntBtn = hasViews.internalFindViewById(R.id.customerCntBtn);
        seatNumberTxt = hasViews.internalFindViewById(R.id.seatNumberTxt);
        seatNumber = hasViews.internalFindViewById(R.id.seatNumber);
        plusSeatBtn = hasViews.internalFindViewById(R.id.plusSeatBtn);
        minusSeatBtn = hasViews.internalFindViewById(R.id.minusSeatBtn);
        seatBtn = hasViews.internalFindViewById(R.id.seatBtn);
        totalDueFrm = hasViews.internalFindViewById(R.id.totalDueFrm);
        orderBarcodeFrm = hasViews.internalFindViewById(R.id.orderBarcodeFrm);
        tvBarcodeLabel = hasViews.internalFindViewById(R.id.tvBarcodeLabel);
        searchBtnLayout = hasViews.internalFindViewById(R.id.searchBtnLayout);
        customerPointFrm = hasViews.internalFindViewById(R.id.customerPointFrm);
        customerInfoForm = hasViews.internalFindViewById(R.id.customerInfoForm);
        btConnectBtn = hasViews.internalFindViewById(R.id.btConnectBtn);
        tenderBtn = hasViews.internalFindViewById(R.id.tenderBtn);
        searchEt = hasViews.internalFindViewById(R.id.searchEt);
        // These views only need a click handler and no later access, so they are kept in locals
        // rather than fields.
        View view_btPrintBtn = hasViews.internalFindViewById(R.id.btPrintBtn);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_addQty = hasViews.internalFindViewById(R.id.addQty);
        View view_subtractQty = hasViews.internalFindViewById(R.id.subtractQty);
        View view_seatNumberFrm = hasViews.internalFindViewById(R.id.seatNumberFrm);
        View view_prevOrderItem = hasViews.internalFindViewById(R.id.prevOrderItem);
        View view_nextOrderItem = hasViews.internalFindViewById(R.id.nextOrderItem);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Each handler forwards to a superclass method through the outer instance and passes no
        // view, so the target method cannot tell which view was tapped.
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.searchBtnOnClick();
                }
            }
            );
        }
        // Tapping the top frame goes to onClickHomeBtn, so the whole frame acts as the home
        // control.
        if (topFrm!= null) {
            topFrm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickHomeBtn();
                }
            }
            );
        }
        if (quickserveModeBtn!= null) {
            quickserveModeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickQuickserveModeBtn();
                }
            }
            );
        }
        // The total-due frame is clickable as a whole and routes to its own handler.
        if (totalDueFrm!= null) {
            totalDueFrm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickTotalDueFrm();
                }
            }
            );
        }
        if (voidAll!= null) {
            voidAll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickVoidAll();
                }
            }
            );
        }
        if (voidLineItem!= null) {
            voidLineItem.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickVoidLine();
                }
            }
            );
        }
        // Three quantity controls are wired here: qtyChange is a field, while addQty and
        // subtractQty come from locals.
        if (qtyChange!= null) {
            qtyChange.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickQtyChange();
                }
            }
            );
        }
        if (view_addQty!= null) {
            view_addQty.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickAddQty();
                }
            }
            );
        }
        if (view_subtractQty!= null) {
            view_subtractQty.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickSubtractQty();
                }
            }
            );
        }
        // Previous and next move through order items, each through its own superclass method.
        if (view_prevOrderItem!= null) {
            view_prevOrderItem.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickPrevOrderItem();
                }
            }
            );
        }
        if (view_nextOrderItem!= null) {
            view_nextOrderItem.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickNextOrderItem();
                }
            }
            );
        }
        if (kitchenBtn!= null) {
            kitchenBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickKitchenBtn();
                }
            }
            );
        }
        if (btnlockScreen!= null) {
            btnlockScreen.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickLockScreenBtn();
                }
            }
            );
        }
        if (receiptBtn!= null) {
            receiptBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickReceiptBtn();
                }
            }
            );
        }
        if (seatBtn!= null) {
            seatBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickSeatBtn();
                }
            }
            );
        }
        // The customer layout, the customer name and the customer point all route to
        // onClickCustomerLayout. Changing the behaviour for one of the three means editing that
        // method, which affects all of them.
        if (customerLayout!= null) {
            customerLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickCustomerLayout();
                }
            }
            );
        }
        if (customerName!= null) {
            customerName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickCustomerLayout();
                }
            }
            );
        }
        if (customerPoint!= null) {
            customerPoint.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickCustomerLayout();
                }
            }
            );
        }
        // The plus seat, minus seat and seat-number frame handlers are separate; any range checks
        // on the seat count live in those superclass methods, not here.
        if (plusSeatBtn!= null) {
            plusSeatBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickPlusSeatBtn();
                }
            }
            );
        }
        if (minusSeatBtn!= null) {
            minusSeatBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickMinusSeatBtn();
                }
            }
            );
        }
        if (view_seatNumberFrm!= null) {
            view_seatNumberFrm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickSeatNumberFrm();
                }
            }
            );
        }
        if (customerCntBtn!= null) {
            customerCntBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickCustomerCntBtn();
                }
            }
            );
        }
        if (orderItemManual!= null) {
            orderItemManual.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickOrderItemManual();
                }
            }
            );
        }
        // The cash, credit, order and tender buttons each call a distinct superclass handler.
        if (cashBtn!= null) {
            cashBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickCashBtn();
                }
            }
            );
        }
        if (creditBtn!= null) {
            creditBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickCreditBtn();
                }
            }
            );
        }
        if (orderBtn!= null) {
            orderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickOrderBtn();
                }
            }
            );
        }
        if (tenderBtn!= null) {
            tenderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickTenderBtn();
                }
            }
            );
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickExitBtn();
                }
            }
            );
        }
        // The order-summary discount, no-tax and tip buttons route to their own handlers.
        if (osOrderDiscountBtn!= null) {
            osOrderDiscountBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickOsOrderDiscountBtn();
                }
            }
            );
        }
        if (osNoTaxBtn!= null) {
            osNoTaxBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickOsNoTaxBtn();
                }
            }
            );
        }
        if (osTipBtn!= null) {
            osTipBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickOsTipBtn();
                }
            }
            );
        }
        // The Bluetooth connect button is a field, while the print button is looked up only as a
        // local view.
        if (btConnectBtn!= null) {
            btConnectBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickBtConnectBtn();
                }
            }
            );
        }
        if (view_btPrintBtn!= null) {
            view_btPrintBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RetailOrderBaseFragment_.this.onClickBtPrintBtn();
                }
            }
            );
        }
        // The superclass init() runs exactly once per view creation, after all bindings. Any code
        // it runs that depends on views can rely on the fields set above.
        init();
    }

    /**
     * A missing bundle or missing key leaves the field at whatever value it already had. A key
     * that is present always overwrites, even with null. Example: builder().tabCode("T").build()
     * sets tabCode to "T" and leaves orderHId and busiSection untouched.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TAB_CODE_ARG)) {
                tabCode = args.getString(TAB_CODE_ARG);
            }
            if (args.containsKey(ORDER_H_ID_ARG)) {
                orderHId = args.getString(ORDER_H_ID_ARG);
            }
            if (args.containsKey(BUSI_SECTION_ARG)) {
                busiSection = args.getString(BUSI_SECTION_ARG);
            }
        }
    }

    /**
     * Queues the superclass method on the main thread through UiThreadExecutor, with an empty id
     * and no delay, and returns at once without waiting. Callers on any thread therefore get the
     * UI update later, not before this method returns.
     */
    @Override
    public void refreshTotalSales() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.refreshTotalSales();
            }
        }
        , 0L);
    }

    /**
     * Same hand-off to the main thread as refreshTotalSales. The superclass version runs later,
     * never inside the caller's stack.
     */
    @Override
    public void refreshRefundWithoutReceipt() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.refreshRefundWithoutReceipt();
            }
        }
        , 0L);
    }

    /**
     * The Bundle reference is captured, not copied here. Changes the caller makes to it after this
     * call but before the queued task runs are visible to the superclass method.
     */
    @Override
    public void refresh(final Bundle args) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.refresh(args);
            }
        }
        , 0L);
    }

    /**
     * The WeightInfo is passed as the same reference to the superclass on the main thread. A
     * caller that reuses or changes that object after calling could make the displayed weight
     * differ from the value it meant to pass.
     */
    @Override
    public void setWeightValue(final WeightInfo weight) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.setWeightValue(weight);
            }
        }
        , 0L);
    }

    /**
     * The coupon result is applied on the main thread. This lets the callback be invoked from a
     * network or background thread without touching views there.
     */
    @Override
    public void addCouponToOrderCallback(final CouponSimple couponSimple) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.addCouponToOrderCallback(couponSimple);
            }
        }
        , 0L);
    }

    /**
     * Same main-thread hand-off as addCouponToOrderCallback. If both are called in a row, they are
     * queued and then run in the order they were called.
     */
    @Override
    public void cancelCouponCallback(final CouponSimple couponSimple) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.cancelCouponCallback(couponSimple);
            }
        }
        , 0L);
    }

    /**
     * The sale-count update is deferred to the main thread like the other overrides, so the count
     * view changes only after the queued task runs.
     */
    @Override
    public void setCurrentSaleHCount() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderBaseFragment_.super.setCurrentSaleHCount();
            }
        }
        , 0L);
    }

    /**
     * Collects arguments in the inherited args bundle through chained setters, then creates the
     * fragment in build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<RetailOrderBaseFragment_.FragmentBuilder_, RetailOrderBaseFragment>
    {


        @Override
        public RetailOrderBaseFragment build() {
            RetailOrderBaseFragment_ fragment_ = new RetailOrderBaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining. Calling one twice keeps only the last
         * value, because putString replaces the earlier entry under the same key.
         */
        public RetailOrderBaseFragment_.FragmentBuilder_ tabCode(String tabCode) {
            args.putString(TAB_CODE_ARG, tabCode);
            return this;
        }

        /**
         * Stored under ORDER_H_ID_ARG and read back into orderHId by injectFragmentArguments_
         * during onCreate.
         */
        public RetailOrderBaseFragment_.FragmentBuilder_ orderHId(String orderHId) {
            args.putString(ORDER_H_ID_ARG, orderHId);
            return this;
        }

        /**
         * Stored under BUSI_SECTION_ARG. A null passed here still creates the key, so
         * injectFragmentArguments_ will set busiSection to null.
         */
        public RetailOrderBaseFragment_.FragmentBuilder_ busiSection(String busiSection) {
            args.putString(BUSI_SECTION_ARG, busiSection);
            return this;
        }
    }
}
