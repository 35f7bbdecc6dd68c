/*
 * Drives the point-of-sale order-entry screen. It loads or creates an OrderCheck, shows its lines
 * in a list, keeps the totals panel and second display in step, and submits and prints the order.
 * refresh(Bundle) is the entry point for each visit: it resets the views, picks the check by
 * orderHId or makes a new one, and applies the business section's button layout. init hands this
 * fragment to the manual, menu, quantity, customer and payment controllers. Edits made here
 * through addItemToOrderCheck, the dialogs and the toggles end by recalculating the check in
 * updateOrderTotalInfo. Barcode scans, EventBus receipt events and external payment results feed
 * the same check.
 */
package com.norretix.pos.order;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.second.SecondDisplay;
import com.norretix.pos.eventbus.OrderReceiptEvent;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.models.sale.SetmenuSaleItem;
import com.norretix.pos.order.controller.CustomerInfoController;
import com.norretix.pos.order.controller.FunctionController;
import com.norretix.pos.order.controller.ManualController;
import com.norretix.pos.order.controller.MenuController;
import com.norretix.pos.order.controller.PaymentController;
import com.norretix.pos.order.controller.QuantityChangeController;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment_;
import com.norretix.pos.order.dialog.PretipDlgFragment;
import com.norretix.pos.order.dialog.PretipDlgFragment_;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment_;
import com.norretix.pos.order.dialog.menusearch.MenuSearchDlgFragment;
import com.norretix.pos.order.dialog.menusearch.MenuSearchDlgFragment_;
import com.norretix.pos.order.manual.ManualLayout;
import com.norretix.pos.order.menu.MenuLayout;
import com.norretix.pos.order.view.CustomerInfoLayout;
import com.norretix.pos.order.view.FunctionView;
import com.norretix.pos.order.view.OrderBaseManualAlarmView;
import com.norretix.pos.order.view.OrderListHeaderLayout;
import com.norretix.pos.order.view.PaymentBtnGroupLayout;
import com.norretix.pos.order.view.QuantityChangeBtnLayout;
import com.norretix.pos.order.view.TotalBalanceLayout;
import com.norretix.pos.payment.IRefresh;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.receipt.ReceiptController;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.util.SoundPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_order)
public class OrderBaseFragment extends Fragment implements IRefresh {

    private final String TAG = OrderBaseFragment.class.getSimpleName();

    /**
     * Business-section codes stored on the order and compared throughout. DINE_IN, QUICK_SERVE and
     * DELIVERY each get their own layout in settingByBusiSection. TAKEOUT and EAT_IN are set only
     * by the quick-serve toggle and match no case there.
     */
    public static final String BUSI_SECTION_DINE_IN = "BS101";
    public static final String BUSI_SECTION_QUICK_SERVE = "BS102";
    public static final String BUSI_SECTION_TAKEOUT = "BS103"; // Take Out
    public static final String BUSI_SECTION_EAT_IN = "BS104"; // Eat In

    public static final String BUSI_SECTION_DELIVERY = "BS105"; // Delivery


    /**
     * basBL, orderBL, tableBL, itemBL and employeeBL are filled from their singletons in init, so
     * they stay null until the views are bound.
     */
    public BasBL basBL;
    public DefaultApp defaultApp;
    private EmployeeBL employeeBL;
    public ItemBL itemBL;
    public OrderBL orderBL;
    public TableBL tableBL;
    public MyPrefs_ myPrefs;

    public CommonUtil commonUtil;

    public SecurityChecker securityChkr;

    public OrderCheck orderCheck;
    private SelectEmployeeDlgFragment serverChangeDlg;
    private PretipDlgFragment pretipDlg;
    private DiscountOrderDlgFragment discountOrderDlg;
    public MenuSearchDlgFragment menuSearchDlg;

    public OrderListAdapter orderListAdapter;
    public DeviceController deviceController;
    public PrintDataBind printDataBind;

    /**
     * Static, so a single selected row index is shared by every instance of this fragment. -1
     * means no row is selected, and refresh restores that value before it reloads the list.
     */
    public static int selectedOrderItemPosition = -1;

    /**
     * init sets this to null. onActivityResult forwards a result to it only while it is non-null.
     */
    public Payment payment;
    public ReceiptController receiptController;
    PaymentControllerFactory paymentCtrlFactory;


    /**
     * The row most recently created by addItemToOrderCheck. autoAddSetMenu and autoAddToppingMenu
     * attach members and modifiers to it, then store the row the check returns back here, so
     * successive additions chain onto the same line.
     */
    public OrderItem lastestOrderItem;


    /**
     * Fragment arguments filled by the generated builder. refresh overwrites tabCode, orderHId,
     * busiSection and deliveryModify from its own Bundle, and replaces orderNum and orderaddre
     * only for delivery.
     */
    @FragmentArg
    public String tabCode;

    @FragmentArg
    public String orderHId;

    @FragmentArg
    public String busiSection;

    /**
     * Seat number stamped on new items while seatMode is on. refresh resets it to 1 on every
     * visit.
     */
    @FragmentArg
    public Integer seatNum = 1;

    @FragmentArg
    public int deliveryModify = 0;


    @FragmentArg
    public boolean deliveryCheck = false;



    @FragmentArg
    public String orderNum ="";

    @FragmentArg
    public String orderaddre ="";


    /**
     * Snapshot that submitOrder stores when the check has new lines. printReceipt prints from it
     * when an OrderReceiptEvent arrives. If a later submit has no new lines, these fields keep the
     * values of the last submit that did.
     */
    private OrderCheck orderCheckForReceipt = null;
    private List<OrderItem> newOrderItemListForReceipt = null;
    private boolean isKitchenPrintForReceipt = true;
    private boolean isOrderCheckForReceipt = true;

    public boolean manualMode = false;
    /**
     * orderSummaryMode records whether onClickTotalDueFrm has swapped the item list for the totals
     * panel. seatMode decides whether addItemToOrderCheck stamps seatNum on new items.
     */
    public boolean orderSummaryMode = false;
    public boolean seatMode = false;

    @ViewById(R.id.rootLayout)
    LinearLayout rootLayout;

    @ViewById(R.id.second_display_layout)
    LinearLayout second_display_layout;



    @ViewById(R.id.manualLayout)
    public
    ManualLayout manualLayout;

    @ViewById(R.id.menuLayout)
    public
    MenuLayout menuLayout;

    @ViewById(R.id.viewManualAlarm)
    public OrderBaseManualAlarmView _viewManualAlarm;

    public
    @ViewById(R.id.orderListWall)
    RelativeLayout _orderListWall;



    public
    @ViewById(R.id.functionLayout)
    LinearLayout functionLayout;

    public
    @ViewById
    LinearLayout rightContentLayout;



    @ViewById(R.id.orderListFrm)
    LinearLayout orderListFrm;

    @ViewById(R.id.orderListHeaderLayout)
    OrderListHeaderLayout orderListHeaderLayout;

    @ViewById(R.id.orderListView)
    public
    ListView orderListView;

    public
    @ViewById(R.id.customerInfoLayout)
    CustomerInfoLayout customerInfoLayout;


    @ViewById(R.id.totalBalanceLayout)
    TotalBalanceLayout totalBalanceLayout;


    @ViewById(R.id.osDiscountTxt)
    TextView osDiscountTxt;

    @ViewById(R.id.osTaxTxt)
    TextView osTaxTxt;
    @ViewById(R.id.osTotalAmountTxt)
    TextView osTotalAmountTxt;

    @ViewById(R.id.osTotalDueTxt)
    TextView osTotalDueTxt;

    @ViewById(R.id.osTotalReceivedTxt)
    TextView osTotalReceivedTxt;


    @ViewById(R.id.osBalanceTxt)
    TextView osBalanceTxt;


    @ViewById(R.id.paymentBtnGroupLayout)
    public
    PaymentBtnGroupLayout paymentBtnGroupLayout;


    @ViewById(R.id.txtQuickserveMode)
    TextView txtQuickserveMode;

    @ViewById(R.id.imgQuickserveMode)
    ImageView imgQuickserveMode;

    @ViewById(R.id.txtServerTgl)
    TextView txtServerTgl;

    @ViewById
    LinearLayout serverTglBtn;


    @ViewById(R.id.tableName)
    TextView tableName;

    @ViewById(R.id.quickserveModeBtn)
    RelativeLayout quickserveModeBtn;

    @ViewById(R.id.addressNumberText)
    TextView addressNumberTextView;
    @ViewById(R.id.addressNameText)
    TextView addressTextView;


    @ViewById(R.id.osNoTaxBtn)
    ToggleButton osNoTaxBtn;

    @ViewById(R.id.osOrderDiscountBtn)
    ToggleButton osOrderDiscountBtn;

    @ViewById(R.id.osTipBtn)
    ToggleButton osTipBtn;


    @ViewById(R.id.exitBtn)
    LinearLayout exitBtn;

    @ViewById(R.id.receiptBtn)
    ToggleButton receiptBtn;

    @ViewById(R.id.kitchenBtn)
    ToggleButton kitchenBtn;

    @ViewById(R.id.orderFrameLine)
    View orderFrameLine;
    @ViewById
    View orderOptionFrm;
    @ViewById(R.id.quantityChangeBtnLayout)
    public QuantityChangeBtnLayout quantityChangeBtnLayout;

    @ViewById(R.id.osDiscount)
    TextView osDiscount;
    @ViewById(R.id.osSubTotal)
    TextView osSubTotal;
    @ViewById(R.id.osOrderAmount)
    TextView osOrderAmount;
    @ViewById(R.id.osOrderAmountTxt)
    TextView osOrderAmountTxt;

    @ViewById(R.id.osSubTotalTxt)
    TextView osSubTotalTxt;
    @ViewById(R.id.osTotalAmount)
    TextView osTotalAmount;
    @ViewById(R.id.osTip)
    TextView osTip;
    @ViewById(R.id.osTotalDue)
    TextView osTotalDue;
    @ViewById(R.id.osTotalReceived)
    TextView osTotalReceived;
    @ViewById(R.id.osBalance)
    TextView osBalance;
    @ViewById(R.id.osTipTxt)
    TextView osTipTxt;
    @ViewById(R.id.orderSummaryFrm)
    RelativeLayout orderSummaryFrm;
    @ViewById(R.id.osTax)
    TextView osTax;

    @ViewById(R.id.barcodeInputEdit)
    EditText barcodeInputEdit;

    @ViewById(R.id.funcBtnsLayout)
    public FrameLayout funcBtnsLayout;

    public int[][] funcBtnsBlock = new int[FunctionView.FUNCTION_ROWS][FunctionView.FUNCTION_COLS];

    /**
     * The controllers are created with the fragment and wired to it later. init calls the init
     * methods of the manual, menu, quantity, customer and payment controllers. refresh rebuilds
     * the function buttons through functionController on every visit.
     */
    public ManualController manualController = new ManualController();
    private QuantityChangeController quantityChangeController = new QuantityChangeController();
    private CustomerInfoController customerInfoController = new CustomerInfoController();
    private MenuController menuController = new MenuController();
    private PaymentController paymentController = new PaymentController();
    private FunctionController functionController = new FunctionController();


    NetManager netMgr;


    /**
     * Builds the instance through the generated subclass. A plain instance of this class would
     * have no injected views and no bound arguments.
     */
    public static OrderBaseFragment newInstance() {
        return OrderBaseFragment_.builder().build();
    }

    @AfterViews
    public void init() {
        // Any exception here stops the rest of the setup and is only logged. A failure early on
        // therefore leaves the later controllers and the barcode listener unwired.
        try {

            if("PK101".equals(Configs.getPosMode())){
                paymentBtnGroupLayout.setCashBtn(8);
                paymentBtnGroupLayout.setCreditBtn(8);
            }

            payment = null;



            // Singletons are fetched here, after the views are bound and before any refresh reads
            // them.
            deviceController = DeviceController.getInstance();
            basBL = BasBL.getInstance();
            employeeBL = EmployeeBL.getInstance();
            orderBL = OrderBL.getInstance();
            tableBL = TableBL.getInstance();
            itemBL = ItemBL.getInstance();

            // These dialogs are built once and reused on every show. The pretip dialog, by
            // contrast, is built fresh on each tip click.
            menuSearchDlg = MenuSearchDlgFragment_.builder().build();


            serverChangeDlg = SelectEmployeeDlgFragment_.builder().build();

            //다이얼로그를 만드는 부분
            discountOrderDlg = DiscountOrderDlgFragment_.builder().build();


            // The list and its adapter must exist before the controllers are set up and before
            // refresh clears and refills the list.
            initOrderListView();


            manualController.initManualLayout(this);
            menuController.initMenuLayout(this);
            quantityChangeController.initQuantityChangeBtnClickListener(this);
            customerInfoController.initCustomerInfoBtnClickListener(this);

            paymentController.initPaymentBtnClickListener(this);

            _viewManualAlarm.setVisibility(View.GONE);

            // The receipt controller receives the activity and the app, security and preference
            // objects held by this fragment at the time init runs.
            receiptController = new ReceiptController(getActivity(), defaultApp, securityChkr, myPrefs);

            barcodeInputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d(TAG, "barcodeInputEdit.getText() : " + barcodeInputEdit.getText());
                    String barcode = barcodeInputEdit.getText().toString();

                    // Input is treated as a scan only once a newline appears. Then every newline
                    // is removed, the code is added and the field is cleared. For example,
                    // "12345678" followed by a newline becomes "12345678". Clearing the field
                    // fires onTextChanged again with empty text, which has no newline, so the
                    // watcher does not loop.
                    if (barcode.contains("\n")) {
                        barcode = barcode.replace("\n", "");
                        Log.d(TAG, "onTextChanged: barcode = " + barcode);
                        addOrderItemByBarcode(barcode);
                        initBarcodeInputEdit();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * Bound to the main looper, so releaseFocus touches views on the UI thread. Only message 1 is
     * handled; initBarcodeInputEdit posts it 500 ms after each scan.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                releaseFocus();
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so printReceipt receives an
        // OrderReceiptEvent only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initOrderListView() {
        // refresh clears and refills this same list object rather than replacing it. onItemClick
        // indexes into it by the clicked position.
        orderItemList = new ArrayList<>();
        orderListAdapter = new OrderListAdapter(getActivity(), orderItemList);
        orderListView.setAdapter(orderListAdapter);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adaptor, View view, int position, long id) {
                Log.d(TAG, "onItemClick=============>" + selectedOrderItemPosition + "/" + position);
                // The clicked position becomes the shared static selection, and that row is handed
                // to manualLayout. notifyDataSetInvalidated then makes the list redraw its rows.
                selectedOrderItemPosition = position;
                manualLayout.setOrderItem(orderItemList.get(selectedOrderItemPosition));
                orderListAdapter.notifyDataSetInvalidated();
            }

        });

    }

    /**
     * Pairs each label with a numeric text id from LanguageUtil, including the entries passed -1.
     * refresh calls this on every visit, so the labels follow the current language.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(quantityChangeBtnLayout.findViewById(R.id.voidAll), 1539),
                new LangItem(quantityChangeBtnLayout.findViewById(R.id.voidLineItem), 5816),
                new LangItem(quantityChangeBtnLayout.findViewById(R.id.qtyChange), 1344),
                new LangItem(orderListHeaderLayout.getViewOrderQtyTitle(), 1344),
                new LangItem(orderListHeaderLayout.getViewOrderItemnameTitle(), 1700),
                new LangItem(orderListHeaderLayout.getViewOrderUnitPriceTitle(), 1104),
                new LangItem(orderListHeaderLayout.getViewOrderPriceTitle(), 1218),
                new LangItem(customerInfoLayout.getViewCustomerCntBtn(), 5745),
                new LangItem(customerInfoLayout.getViewSeatTxt(), 2451),
                new LangItem(osOrderAmountTxt, 1867),
                new LangItem(osDiscountTxt, 5750),
                new LangItem(osSubTotalTxt, 1595),
                new LangItem(osTaxTxt, 1360),
                new LangItem(osTotalAmountTxt, 1868),
                new LangItem(osTipTxt, 1836),
                new LangItem(osTotalDueTxt, 5251),
                new LangItem(osTotalReceivedTxt, 5252),
                new LangItem(osBalanceTxt, 1609),
                new LangItem(osOrderDiscountBtn, 5750),
                new LangItem(osNoTaxBtn, 5513),
                new LangItem(osTipBtn, 1835),
                new LangItem(totalBalanceLayout.getViewTotalTitle(), 5251),
                new LangItem(paymentBtnGroupLayout.getViewCashBtn(), 1584),
                new LangItem(paymentBtnGroupLayout.getViewCreditBtn(), 1460),
                new LangItem(paymentBtnGroupLayout.getViewOrderBtn(), 1740),
                new LangItem(paymentBtnGroupLayout.getViewAppCardBtn(), 7323),
                new LangItem(paymentBtnGroupLayout.getViewSimplePayBtn(), 7324),
                new LangItem(paymentBtnGroupLayout.getViewStampBtn(), 7904),
                new LangItem(customerInfoLayout.getViewSeatNumberTxt(), 6454),

                new LangItem(txtServerTgl, -1),
                new LangItem(kitchenBtn, 7905),
                new LangItem(receiptBtn, 1444),
                new LangItem(customerInfoLayout.getViewCustomerName(), -1)  //고객 이름 뷰
        );
        // The "(-)" suffix is appended to whatever text the discount label holds after the
        // language pass above.
        osDiscountTxt.setText(osDiscountTxt.getText() + "(-)");
    }

    /**
     * Runs on each visit with the navigation Bundle, in a fixed order. It resets the views and
     * lists, applies the section layout, loads or creates the check, and only then syncs the
     * controls and totals to that check. A missing busiSection key defaults to quick serve. Any
     * exception stops the remaining steps and is logged.
     */
    @Override
    public void refresh(Bundle args) {
        try {
            tabCode = args.getString("tabCode");
            orderHId = args.getString("orderHId");
            busiSection = args.getString("busiSection", BUSI_SECTION_QUICK_SERVE);
            boolean isVoidReorder = args.getBoolean("isVoidReorder");
            String saleHId = args.getString("saleHId");
            Log.d(TAG, "-----------------------------------------------------");
            Log.d(TAG, "tabCode ::: " + tabCode);
            Log.d(TAG, "orderHId ::: " + orderHId);
            Log.d(TAG, "busiSection ::: " + busiSection);
            Log.d(TAG, "saleHId ::: " + saleHId);
            Log.d(TAG, "isVoidReorder ::: " + isVoidReorder);
            Log.d(TAG, "-----------------------------------------------------");

            // For delivery, the number and address are read before settingByBusiSection, which
            // writes them into the address views.
            if (busiSection.equals(BUSI_SECTION_DELIVERY)) {
                orderNum = args.getString("orderNum");
                orderaddre = args.getString("orderAddr");
            }
            paymentCtrlFactory.init(this);

            // 언어 변경 --------------------------------------------------------------------------------------
            initLang();

            manualLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            _viewManualAlarm.setVisibility(View.GONE);

            functionLayout.setVisibility(View.VISIBLE);
            orderSummaryFrm.setVisibility(View.GONE);
            orderListFrm.setVisibility(View.VISIBLE);
            menuLayout.setBusiSection(busiSection);
            manualLayout.setBusiSection(busiSection);

            // The manual layout's selected item and the seat number are cleared so that nothing
            // carries over from the previous visit.
            manualLayout.setOrderItem(null);
            seatNum = 1;
            customerInfoLayout.setSeatNumber(seatNum.toString());
            customerInfoLayout.setSeatLayoutVisible(View.GONE);
            customerInfoLayout.setCustomerLayoutVisible(View.VISIBLE);

            orderItemList.clear();
            // The list is emptied and the selection reset before the new check's lines are added,
            // so rows from the previous order never mix in.
            selectedOrderItemPosition = -1;

            settingByBusiSection();

            orderCheck = null;
            // A lookup that throws is logged and treated as not found. A bad or unknown orderHId
            // therefore falls through to a fresh check built from tabCode and busiSection.
            if (!StringUtils.isEmpty(orderHId)) {
                try {
                    orderCheck = orderBL.getOrderByOrderHId(orderHId);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
            if (orderCheck == null) {
                orderCheck = orderBL.createNewOrderCheck(tabCode, busiSection);
            }

            // A check that already has current lines shows those. Otherwise it shows its new
            // lines, as for a freshly created check.
            if (orderCheck.getCurrentOrderItemList().size() > 0) {
                orderItemList.addAll(orderCheck.getCurrentOrderItemList());
            } else {
                orderItemList.addAll(orderCheck.getNewOrderItemList());
            }



            orderListAdapter.notifyDataSetChanged();

            selectedLastOrderListPosition();

            // ManualLayout holds the check through a static setter, and it is pointed at this
            // check again on every visit.
            ManualLayout.setOrderCheck(orderCheck);

            setServerInfo();

            try {
                Boolean noTaxFlag = orderCheck.getOrderH().getNotaxFlag();
                // A null flag is treated as false before the no-tax controls are synced.
                // toggleNoTax then writes the flag back as true or null.
                noTaxFlag = noTaxFlag == null ? false : noTaxFlag;
                toggleNoTax(noTaxFlag);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
            Double pretip = orderCheck.getPretip();
            // The tip toggle is checked only for a positive pretip. For example, 2.5 checks it and
            // 0.0 unchecks it.
            if (pretip > 0) {
                osTipBtn.setChecked(true);
            } else {
                osTipBtn.setChecked(false);
            }

            // Both print toggles start from the saved preferences. The check is given the same
            // values so that submitOrder prints as the buttons show.
            kitchenBtn.setChecked(myPrefs.isKitchenPrint().get());
            receiptBtn.setChecked(myPrefs.isCheckPrint().get());
            orderCheck.setKitchenPrint(myPrefs.isKitchenPrint().get());
            orderCheck.setOrderCheck(myPrefs.isCheckPrint().get());

            menuLayout.init();
            manualLayout.refresh(busiSection);

            // Void-and-reorder needs both the flag and a non-empty saleHId. The sale is loaded,
            // and reorderFunc copies its header fields, lines and first discount into the current
            // check.
            if (isVoidReorder && !StringUtils.isEmpty(saleHId)) {
                SaleBL saleBL = SaleBL.getInstance();
                SaleH saleH = saleBL.getSaleHById(saleHId);
                saleBL.getSaleCheckBySaleH(saleH);
                reorderFunc(saleH);
            }

            // Bundle.getInt returns 0 when the key is absent, so deliveryModify is 0 unless the
            // caller set it.
            deliveryModify = args.getInt("deliveryModify");


            // When a delivery order is reopened for modification, the first OrderAC record for the
            // order's date and number is deleted inside a DAO transaction. Any further records in
            // that list are left in place.
            if (busiSection.equals(BUSI_SECTION_DELIVERY) && deliveryModify == 1) {
                List<OrderAC> acList = OrderBL.getInstance().getOrderACList(orderCheck.getOrderH().getHdate(), orderCheck.getOrderH().getHno());


                if (acList != null && acList.size() > 0) {
                    OrderAC orderac = acList.get(0);
                    //트랜잭션 붙여서 삭제선언
                    defaultApp.getDaoSession().callInTx(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            defaultApp.getDaoSession().getOrderACDao().delete(orderac);
                            return null;
                        }
                    });
                }

            }

            // Totals, function buttons and the discount toggle are refreshed last, after every
            // change made to the check above.
            updateOrderTotalInfo();
            functionController.initFuncBtnsLayout(this);

            updateSaleDiscount();

            /* 세컨디스플레이 */
            SecondDisplay.getInstance().startSecondDisplay(getContext());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    public List<OrderItem> orderItemList;

    /**
     * A check with no serving employee takes the current employee code from Configs, stored on the
     * order header. The name is shown only when that code resolves to an employee, so an unknown
     * code leaves the label as it was.
     */
    private void setServerInfo() throws Exception {
        String servingEmp = orderCheck.getOrderH().getServingEmp();
        if (servingEmp == null) {
            servingEmp = Configs.getEmpCode();
            orderCheck.getOrderH().setServingEmp(servingEmp);
        }
        Emp emp = employeeBL.getEmpByEmpCode(servingEmp);
        if (emp != null) {
            txtServerTgl.setText(emp.getName0());
        }
    }

    private void settingByBusiSection() throws Exception {
        // Switching on a null busiSection throws. TAKEOUT or EAT_IN match no case and leave the
        // views unchanged. In dine-in and quick serve, the delivery-order button row is shown only
        // when the activity requests portrait orientation.
        switch (busiSection) {
            case BUSI_SECTION_DINE_IN:
                Tab tab = tableBL.getTabByTabCode(tabCode);
                if (tab != null) {
                    tableName.setText(tab.getName());
                }

                quickserveModeBtn.setVisibility(View.INVISIBLE);

                customerInfoLayout.setSeatBtnVisible(View.VISIBLE);
                paymentBtnGroupLayout.setOrderBtn(View.VISIBLE);
                paymentBtnGroupLayout.setAppCardBtn(View.VISIBLE);
                paymentBtnGroupLayout.setSimplePayBtn(View.VISIBLE);
                paymentBtnGroupLayout.setStampBtn(View.VISIBLE);
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    paymentBtnGroupLayout.setDeliveryOrderLinearLayout(View.VISIBLE);
                } else {
                    paymentBtnGroupLayout.setDeliveryOrderLinearLayout(View.GONE);
                }
                paymentBtnGroupLayout.setDeliveryAddressTextLinearLay(View.GONE);
                break;
            case BUSI_SECTION_QUICK_SERVE:
                CultureManager cultureMng = CultureManager.getInstance();
                cultureMng.getCountry();
                // Quick serve shows a translated table title and starts labelled TAKE OUT with the
                // mode image unselected. The seat button and the order button are hidden.
                tableName.setText(LanguageUtil.getInstance().get(1135));
                quickserveModeBtn.setVisibility(View.VISIBLE);
                imgQuickserveMode.setSelected(false);
                txtQuickserveMode.setText("TAKE OUT");
                customerInfoLayout.setSeatBtnVisible(View.GONE);
                paymentBtnGroupLayout.setAppCardBtn(View.VISIBLE);
                paymentBtnGroupLayout.setSimplePayBtn(View.VISIBLE);
                paymentBtnGroupLayout.setStampBtn(View.VISIBLE);
                paymentBtnGroupLayout.setOrderBtn(View.GONE);
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    paymentBtnGroupLayout.setDeliveryOrderLinearLayout(View.VISIBLE);
                } else {
                    paymentBtnGroupLayout.setDeliveryOrderLinearLayout(View.GONE);
                }
                paymentBtnGroupLayout.setDeliveryAddressTextLinearLay(View.GONE);
                break;

            case BUSI_SECTION_DELIVERY:

                // Delivery hides the order, app-card, simple-pay and stamp buttons and shows the
                // address row instead.
                tableName.setText(LanguageUtil.getInstance().get(1137));

                quickserveModeBtn.setVisibility(View.INVISIBLE);

                customerInfoLayout.setSeatBtnVisible(View.GONE);

                paymentBtnGroupLayout.setOrderBtn(View.GONE);
                paymentBtnGroupLayout.setAppCardBtn(View.GONE);
                paymentBtnGroupLayout.setSimplePayBtn(View.GONE);
                paymentBtnGroupLayout.setStampBtn(View.GONE);
                paymentBtnGroupLayout.setDeliveryOrderLinearLayout(View.GONE);
                paymentBtnGroupLayout.setDeliveryAddressTextLinearLay(View.VISIBLE);

                // The phone number view is built from orderNum by CommonUtil.makePhoneNumber. Both
                // orderNum and orderaddre were read from the Bundle earlier in refresh.
                addressNumberTextView.setText(CommonUtil.makePhoneNumber(orderNum).toString());
                addressTextView.setText(orderaddre);

                break;
        }
    }

    /**
     * Selects and scrolls to the last row; for five rows that is index 4. A null or empty list
     * leaves the current selection unchanged.
     */
    public void selectedLastOrderListPosition() {
        if (orderItemList != null && orderItemList.size() > 0) {
            selectedOrderItemPosition = orderItemList.size() - 1;
            orderListView.setSelection(selectedOrderItemPosition);
        }
    }

    /**
     * Copies a sale into the check. A sale line is reused only when it is not itself a
     * cancellation and its setitemSno is 0. Its quantity is summed with every cancel line whose
     * cancelSno equals its sno. Example: a line sold 3 with a cancel line of -3 nets 0 and is
     * skipped, while sold 3 with a cancel line of -1 re-adds 2.
     */
    private void reorderFunc(SaleH saleH) throws Exception {
        if (saleH == null) {
            return;
        }
        OrderH orderH = orderCheck.getOrderH();
        orderH.setBusiSection(saleH.getBusiSection());
        orderH.setNotaxFlag(saleH.getNotaxFlag());
        orderH.setNotaxReason(saleH.getNotaxReason());
        orderH.setPosCode(saleH.getPosCode());
        orderH.setTabCode(saleH.getTabCode());
        orderH.setCustomercnt(saleH.getCustomercnt());
        orderH.setServingEmp(saleH.getServingEmp());
        orderH.setPretip(saleH.getPretip());

        List<SaleItem> saleItemList = saleH.getSaleItems();
        if (saleItemList != null && saleItemList.size() > 0) {
            for (SaleItem saleItem : saleItemList) {
                if (saleItem.getCancelSno() == null && saleItem.getSetitemSno() == 0) {
                    Item item = saleItem.getItem();
                    item.setQty(saleItem.getQty());
                    for (SaleItem tmp : saleItemList) {
                        Integer cancelSno = tmp.getCancelSno();
                        if (cancelSno != null) {
                            if (saleItem.getSno() == tmp.getCancelSno().intValue()) {
                                item.setQty(item.getQty() + tmp.getQty());
                            }
                        }
                    }
                    if (item.getQty() == 0) {
                        continue;
                    }
                    addItemToOrderCheck(item, saleItem);
                }
            }
        }
        // Only the first sale discount is carried over, and only its amount, coupon, rate and
        // section. A failure while setting it is logged without stopping the reorder.
        if (saleH.getSaleDiscounts().size() > 0) {
            SaleDiscount saleDiscount = saleH.getSaleDiscounts().get(0);

            OrderDiscount orderDiscount = new OrderDiscount();
            orderDiscount.setAmt(saleDiscount.getAmt());
            orderDiscount.setCouponNo(saleDiscount.getCouponNo());
            orderDiscount.setDiscountRate(saleDiscount.getDiscountRate());
            orderDiscount.setDiscountSection(saleDiscount.getDiscountSection());
            try {
                orderCheck.setOrderDiscount(orderDiscount);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }


    /**
     * The button state comes from the first order discount. No discount, or an amount of exactly
     * 0.0, turns the toggle off.
     */
    private void updateSaleDiscount() {
        OrderDiscount orderDiscount = orderCheck.getOrderDiscounts().size() == 0 ? null : orderCheck.getOrderDiscounts().get(0);
        if (orderDiscount == null || orderDiscount.getAmt().equals(0D)) {
            toggleDiscount(false);
        } else {
            toggleDiscount(true);
        }
    }

    //Item 오더 체크를 더할때 체크
    public void addItemToOrderCheck(Item item, SaleItem saleItem) {
        // With seatMode on, the item gets seatNum; otherwise its seat is cleared. When saleItem is
        // given, as on the reorder path, its set members and modifiers are copied field by field
        // onto the new row.
        try {

            if (seatMode) {
                item.setSeatNo(seatNum);
            } else {
                item.setSeatNo(null);
            }

            OrderItem newOrderItem = orderCheck.addOrderItem(item);

            if (saleItem != null) {

                //Set 메뉴를 처리
                List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
                if (setmenuSaleItemList != null && setmenuSaleItemList.size() > 0) {
                    List<SetmenuOrderItem> setmenuOrderItemList = new ArrayList<>();
                    for (SetmenuSaleItem setmenuSaleItem : saleItem.getSetmenuSaleItemList()) {
                        SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
                        setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                        setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                        setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                        setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode());
                        setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                        setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                        setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                        setmenuOrderItemList.add(setmenuOrderItem);
                    }
                    newOrderItem.setSetmenuOrderItemList(setmenuOrderItemList);
                }

                //TOPPING 메뉴를 처리
                List<SaleModifier> modifiermenuSaleItemListlist = saleItem.getModifiermenuSaleItemList();
                if (modifiermenuSaleItemListlist != null && modifiermenuSaleItemListlist.size() > 0) {
                    List<OrderModifier> modifiermenuOrderItemList = new ArrayList<>();
                    for (SaleModifier saleModifier : modifiermenuSaleItemListlist) {
                        OrderModifier orderModifier = new OrderModifier();
                        orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                        orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                        orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                        orderModifier.setName(saleModifier.getName());
                        orderModifier.setAddSection(saleModifier.getAddSection());
                        orderModifier.setAddPrice(saleModifier.getAddPrice());
                        orderModifier.setSno(saleModifier.getSno());
                        orderModifier.setTno(saleModifier.getTno());
                        modifiermenuOrderItemList.add(orderModifier);
                    }
                    newOrderItem.setModifiermenuOrderItemList(modifiermenuOrderItemList);
                }
            }

            // A null result means the check made no new row for this item. The first list row with
            // the same item code is then selected and scrolled to. Otherwise the new row is added,
            // becomes lastestOrderItem and is selected as the last row.
            if (newOrderItem == null) {
                int i = 0;
                for (OrderItem orderListItem : orderListAdapter.getItems()) {
                    if (orderListItem.getItemCode().equals(item.getItemCode())) {
                        selectedOrderItemPosition = i;
                        orderListView.setSelection(i);
                        orderListView.smoothScrollToPosition(selectedOrderItemPosition);
                        orderListAdapter.notifyDataSetChanged();
                        break;
                    }
                    i++;
                }
            } else {
                lastestOrderItem = newOrderItem;
                orderListAdapter.addItem(newOrderItem);
                orderListAdapter.notifyDataSetChanged();
                selectedOrderItemPosition = orderListAdapter.getCount() - 1;
                orderListView.setSelection(selectedOrderItemPosition);
            }

            updateOrderTotalInfo();

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * True when the list has at least one row; an empty order gives false.
     */
    public boolean checkSubmitOrder() {
        return orderListAdapter.getCount() > 0;
    }

    public void showOrderNotAvailable() {
        String msg = LanguageUtil.getInstance().get(5485);
        CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Runs on a background thread through AndroidAnnotations. The check is saved and the saved
     * header's id is kept in orderHId. Delivery stops after saving. When the check has new lines,
     * dine-in prints at once, and every section then stores the lines and print flags for
     * printReceipt.
     */
    @Background
    public void submitOrder() {

        try {
            //최종적으로 주문서를 생성 해주는 부분
            OrderCheck _orderCheck = orderBL.saveOrder(orderCheck, false);
            orderHId = _orderCheck.getOrderH().get_id();

            if (busiSection.equals(BUSI_SECTION_DELIVERY)) {
                return;
            }

            if (!orderCheck.getNewOrderItemList().isEmpty()) {
                _orderCheck.setPrintHoldItem(false);
                if (busiSection.equals(BUSI_SECTION_DINE_IN)) {
                    print(_orderCheck, orderCheck.getNewOrderItemList(), orderCheck.isKitchenPrint(), orderCheck.isOrderCheck());
                }

                orderCheckForReceipt = _orderCheck;
                newOrderItemListForReceipt = orderCheck.getNewOrderItemList();
                isKitchenPrintForReceipt = orderCheck.isKitchenPrint();
                isOrderCheckForReceipt = orderCheck.isOrderCheck();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

    }

    /**
     * Called on the main thread for each OrderReceiptEvent. Dine-in returns here because
     * submitOrder already printed it. A null busiSection does not return and prints the stored
     * snapshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printReceipt(OrderReceiptEvent orderReceiptEvent) {
        Log.d(TAG, "printReceipt: 이벤트 버스");
        try {
            if (busiSection != null &&
                    busiSection.equals(BUSI_SECTION_DINE_IN)) {
                return;
            }

            print(orderCheckForReceipt, newOrderItemListForReceipt, isKitchenPrintForReceipt, isOrderCheckForReceipt);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Builds one bind map for the check and queues jobs with the print manager. Kitchen copies are
     * queued only when kitchen print is on and OrderUtil reports a kitchen printer for the new
     * lines, repeated getKitchenPrintQty times. Order-check copies are repeated
     * getCustomerOrderPrintQty times. A count of 0 queues nothing. Jobs queued before an error
     * stay queued.
     */
    private void print(OrderCheck _orderCheck, List<OrderItem> newOrderItemList, boolean isKitchenPrint, boolean isOrderCheck) {
        try {
            Map<String, Object> bindDataMap = printDataBind.createBindData(_orderCheck);
            if (isKitchenPrint) {
                List<ItemPrinter> itemPrinterList = defaultApp.getDaoSession().getItemPrinterDao().loadAll();
                bindDataMap.put("itemPrinterList", itemPrinterList);

                //어디 프린터에서 미리 확인해서 해당 프린터에 출력을 시키는 곳
                if (OrderUtil.isKitchenPrinter(newOrderItemList, (Boolean) bindDataMap.get("printHoldTimeItem"))) {

                    int count = BasBL.getInstance().getKitchenPrintQty();
                    for (int i = 0; i < count; i++) {
                        deviceController.getPrintManager().addPrintData(getActivity(), "Kitchen", bindDataMap);
                    }
                }
            }
            if (isOrderCheck) {
                // printHoldTimeItem is cleared for the order check on a copy of the map, so the
                // kitchen jobs queued just above still leave held items out.
                bindDataMap = new HashMap<>(bindDataMap);
                bindDataMap.put("printHoldTimeItem", null);
                int count = BasBL.getInstance().getCustomerOrderPrintQty();
                for (int i = 0; i < count; i++) {
                    deviceController.getPrintManager().addPrintData(getActivity(), "OrderCheck", bindDataMap);
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * Hands commonUtil a callback that re-enables every control, together with the given delay.
     * The error paths in this class pass 1000.
     */
    public void setBtnAllEnable(long delay) {

        commonUtil.setCallBackListener(delay, new Runnable() {
            @Override
            public void run() {
                setBtnAllEnable();
            }
        });
    }

    public void setBtnAllEnable() {
        setBtnAllEnable(true);
    }

    public void setBtnAllDisable() {
        setBtnAllEnable(false);
    }

    /**
     * Enables or disables every control group on the screen. The order-list wall is hidden when
     * enabling; disabling leaves the wall as it is.
     */
    private void setBtnAllEnable(boolean isEnable) {

        setFuncBtnsLayoutEnable(isEnable);
        exitBtn.setEnabled(isEnable);
        osNoTaxBtn.setEnabled(isEnable);
        osTipBtn.setEnabled(isEnable);
        osOrderDiscountBtn.setEnabled(isEnable);
        totalBalanceLayout.setEnabled(isEnable);

        if (isEnable) {
            paymentBtnGroupLayout.setBtnAllEnable();
            quantityChangeBtnLayout.setBtnAllEnable();
            customerInfoLayout.setBtnAllEnable();
            menuLayout.setBtnAllEnable();
            _orderListWall.setVisibility(View.GONE);
        } else {
            paymentBtnGroupLayout.setBtnAllDisable();
            quantityChangeBtnLayout.setBtnAllDisable();
            customerInfoLayout.setBtnAllDisable();
            menuLayout.setBtnAllDisable();
        }
    }

    /**
     * Posts the change to the main looper after 100 ms to disable or 1000 ms to enable. Because
     * the delays differ, the jobs run in delay order rather than call order. An enable at t=0 runs
     * at 1000 ms, so a disable requested at t=50 runs at 150 ms and the enable then takes effect
     * after it. Every child is cast to FunctionView.
     */
    private void setFuncBtnsLayoutEnable(final boolean enable) {
        Log.d(TAG, "setFuncBtnsLayoutEnable: enable = " + enable);
        int delay;
        if (!enable) {
            delay = 100;
        } else {
            delay = 1000;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (funcBtnsLayout == null || funcBtnsLayout.getChildCount() <= 0) {
                    return;
                }
                int cnt = funcBtnsLayout.getChildCount();
                FunctionView funcBtnView = null;
                for (int i = 0; i < cnt; i++) {
                    funcBtnView = (FunctionView) funcBtnsLayout.getChildAt(i);
                    if (funcBtnView != null) {
                        funcBtnView.setBtnEnable(enable);
                    }
                }
            }
        }, delay);
    }

    /**
     * Marks each item code present in the list as true, so a duplicate code keeps a single entry.
     * The map is rebuilt on each call, so codes that have left the list drop out of the menu
     * highlight.
     */
    private void updateMenuSelect() {
        Map<String, Boolean> itemSelectMap = new HashMap<>();
        for (OrderItem _orderItem : orderItemList) {
            if (itemSelectMap.get(_orderItem.getItemCode()) == null) {
                itemSelectMap.put(_orderItem.getItemCode(), true);
            }
        }
        menuLayout.setItemSelectMap(itemSelectMap);
    }

    /**
     * Recalculates the check, then writes each figure in the culture's currency format to the
     * balance and summary views. It also sends the list and totals to the second display. With no
     * customer code, the placeholder name, 0 points and a hidden point frame are shown. Any
     * exception, such as a null customer count, stops the remaining updates and is logged.
     */
    public void updateOrderTotalInfo() {
        try {
            orderCheck.calcOrder();
            totalBalanceLayout.setBalance(CultureManager.getInstance().currencyFormat(orderCheck.getBalance()));

            customerInfoLayout.setCustomerCnt(orderCheck.getOrderH().getCustomercnt().toString());
            if (StringUtils.isEmpty(orderCheck.getOrderH().getCustomerCode())) {
                customerInfoLayout.setCustomerName(LanguageUtil.getInstance().get(1720));
                customerInfoLayout.setCustomerPoint("0");
                customerInfoLayout.setCustomerPointFrm(View.GONE);
            } else {
                customerInfoController.refreshCustomerInfo(orderCheck.getOrderH().getSelectedOrderCustomer());
            }
            osOrderAmount.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalAmountBeforeDiscount()));
            osDiscount.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalDiscount()));
            osSubTotal.setText(CultureManager.getInstance().currencyFormat(orderCheck.getSubTotal()));
            osTax.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalTax()));
            osTotalAmount.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalAmount()));
            osTip.setText(CultureManager.getInstance().currencyFormat(orderCheck.getPretip()));
            osTotalDue.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalDue()));
            osTotalReceived.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalReceived()));
            osBalance.setText(CultureManager.getInstance().currencyFormat(orderCheck.getBalance()));

            updateMenuSelect();

            /* 세컨디스플레이 */
            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItemList, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Flips between take-out and eat-in and stores the new section on the check. The busiSection
     * field itself changes as well, so later function-button lookups build their ids with the new
     * code, for example ending in 104 rather than 102 for eat-in.
     */
    @Click
    public void onClickQuickServeModeBtn() {
        quickserveModeBtn.setSelected(!quickserveModeBtn.isSelected());



        if (quickserveModeBtn.isSelected()) {
            busiSection = BUSI_SECTION_EAT_IN;
            txtQuickserveMode.setText("EAT IN");
        } else {
            busiSection = BUSI_SECTION_TAKEOUT;
            txtQuickserveMode.setText("TAKE OUT");
        }
        orderCheck.setBusiSection(busiSection);
    }


    /**
     * Opens the employee picker with the current server preselected. A null choice leaves the
     * server and label unchanged. The callback is attached in the same click handler, before the
     * user can pick.
     */
    @Click
    public void onClickServerTglBtn() {

        try {
            serverChangeDlg.setSelectedEmpCode(orderCheck.getOrderH().getServingEmp());
            serverChangeDlg.show(getFragmentManager(), "SELECT_EMPLOYEE_TAG");

            serverChangeDlg.setCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp _emp) throws Exception {
                    if (_emp != null) {
                        orderCheck.getOrderH().setServingEmp(_emp.getEmpCode());
                        txtServerTgl.setText(_emp.getName0());
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    //TOTAL View
    public void onClickTotalDueFrm() {
        // Each call swaps between the item list and the summary panel. While the summary shows,
        // the five quantity buttons are disabled. Controls are re-enabled at once on success or
        // after 1000 ms on error.
        setBtnAllDisable();
        try {
            totalBalanceLayout.setEnabled(false);

            orderSummaryMode = !orderSummaryMode;
            if (orderSummaryMode) {
                orderListFrm.setVisibility(View.GONE);
                orderSummaryFrm.setVisibility(View.VISIBLE);
                quantityChangeBtnLayout.getViewVoidAll().setEnabled(false);
                quantityChangeBtnLayout.getViewVoidLineItem().setEnabled(false);
                quantityChangeBtnLayout.getViewQtyChange().setEnabled(false);
                quantityChangeBtnLayout.getViewAddQty().setEnabled(false);
                quantityChangeBtnLayout.getViewSubtractQty().setEnabled(false);
            } else {
                orderListFrm.setVisibility(View.VISIBLE);
                orderSummaryFrm.setVisibility(View.GONE);
                quantityChangeBtnLayout.getViewVoidAll().setEnabled(true);
                quantityChangeBtnLayout.getViewVoidLineItem().setEnabled(true);
                quantityChangeBtnLayout.getViewQtyChange().setEnabled(true);
                quantityChangeBtnLayout.getViewAddQty().setEnabled(true);
                quantityChangeBtnLayout.getViewSubtractQty().setEnabled(true);
            }

            setBtnAllEnable();
        } catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
        }
    }

    /**
     * When this runs, ToggleButton has already flipped its checked state. The new state goes to
     * both the check and the preferences, so the next refresh starts from it.
     */
    @Click
    public void onClickKitchenBtn() {
        if (kitchenBtn != null) {
            orderCheck.setKitchenPrint(kitchenBtn.isChecked());
            myPrefs.isKitchenPrint().put(kitchenBtn.isChecked());
        }
    }

    /**
     * Same as the kitchen toggle, for order-check printing: the already-flipped state is copied to
     * the check and saved to the preferences.
     */
    @Click
    public void onClickReceiptBtn() {
        orderCheck.setOrderCheck(receiptBtn.isChecked());
        myPrefs.isCheckPrint().put(receiptBtn.isChecked());
    }

    @Click
    public void onClickExitBtn() {

        // Three paths by section. A non-delivery order stops the second display and leaves at once
        // for the screen named by defaultApp's before-fragment tag. A new delivery, with
        // deliveryModify 0, shows a confirm dialog with a fixed Korean message and leaves only
        // when OK is pressed.
        setBtnAllDisable();

        // A modified delivery order cannot be left from here. The message is shown, the buttons are
        // re-enabled and the method returns.
        if (busiSection.equals(BUSI_SECTION_DELIVERY)&&deliveryModify == 1) {

            //삭제시 확인 대화 상자

            MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
            String msg =  LanguageUtil.getInstance().get(7679);
            confirmDlg.setMsgTxt(msg);
            confirmDlg.show(getFragmentManager(), "conFirmDlg");

            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    confirmDlg.dismiss();
                }
            });

        setBtnAllEnable();
        return;
        }

        if (busiSection.equals(BUSI_SECTION_DELIVERY)&&deliveryModify == 0) {

            //삭제시 확인 대화 상자

            MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
            String title =  LanguageUtil.getInstance().get(1125);
            confirmDlg.setTitleName(title);
            confirmDlg.setMsgTxt("접수를 취소 하시겠습니까");
            confirmDlg.show(getFragmentManager(),"conFirmDlg");
            confirmDlg.setCancelBtnVisibility(View.VISIBLE);

            confirmDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    confirmDlg.dismiss();
                }
            });

            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    // Known tags are cleared after navigating. In this dialog, the
                    // orderBaseFragment tag also goes to the delivery list. An unknown tag goes to
                    // the table screen and keeps its value.
                    switch (defaultApp.getBeforeFragmentTag()) {
                        case "dashboardFragment": {
                            FragmentHelper.getInstance().showDashboardFragment(true);
                            defaultApp.setBeforeFragmentTag("");
                        }
                        break;
                        case "DeliveryBaseFragment": {
                            Bundle args = new Bundle();
                            FragmentHelper.getInstance().showDeliveryBaseFragment(true, args);
                            defaultApp.setBeforeFragmentTag("");
                        }
                        break;
                        case "orderBaseFragment": {
                            Bundle args = new Bundle();
                            FragmentHelper.getInstance().showDeliveryBaseFragment(true, args);
                            defaultApp.setBeforeFragmentTag("");
                        }
                        break;
                        case "tenderCheckListFragment": {
                            FragmentHelper.getInstance().showTenderCheckListFragment();
                            defaultApp.setBeforeFragmentTag("");
                        }
                        break;
                        default:
                            FragmentHelper.getInstance().showTableBaseFragment(true);
                            break;
                    }
                    SecondDisplay.getInstance().stopSecondDisplay();
                    confirmDlg.dismiss();
                }
            });
        }


           /*HomeView 화면이면 홈화면으로, 아니면 테이블 화면으로*/
        if(!busiSection.equals(BUSI_SECTION_DELIVERY)){
            SecondDisplay.getInstance().stopSecondDisplay();
            // Same mapping as the delivery dialog but without an orderBaseFragment case, so that
            // tag falls through to the table screen here.
            switch (defaultApp.getBeforeFragmentTag()) {
            case "dashboardFragment": {
                FragmentHelper.getInstance().showDashboardFragment(true);
                defaultApp.setBeforeFragmentTag("");
            }
            break;
            case "DeliveryBaseFragment": {
                Bundle args = new Bundle();
                FragmentHelper.getInstance().showDeliveryBaseFragment(true, args);
                defaultApp.setBeforeFragmentTag("");
            }
            break;
            case "tenderCheckListFragment": {
                FragmentHelper.getInstance().showTenderCheckListFragment();
                defaultApp.setBeforeFragmentTag("");
            }
            break;
            default:
                FragmentHelper.getInstance().showTableBaseFragment(true);
                break;
        }
        }
        // Reached after both the new-delivery and non-delivery paths. For a new delivery the
        // confirm dialog may still be open at this point.
        setBtnAllEnable();
    }

    @Click
    public void onClickOsOrderDiscountBtn() {
        // showOrderDiscount returns as soon as the dialog is shown. The controls are therefore
        // re-enabled while the dialog is still open.
        setBtnAllDisable();
        showOrderDiscount();
        setBtnAllEnable();
    }

    //NoTax 플래그 해주는곳
    @Click
    public void onClickOsNoTaxBtn() {
        // The button has already flipped, so its new state is written to the order header and the
        // totals are recalculated with or without tax.
        setBtnAllDisable();
        toggleNoTax(osNoTaxBtn.isChecked());
        updateOrderTotalInfo();
        setBtnAllEnable();
    }

    /**
     * Tip changes require the security check for FL161. The approving employee becomes the current
     * employee in Configs before the pretip dialog opens. Controls are re-enabled as soon as the
     * security check call returns, not when the dialogs close.
     */
    @Click
    public void onClickOsTipBtn() {
        setBtnAllDisable();
        try {
            securityChkr.checkSecurityCode("FL161", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());

                    pretipDlg = PretipDlgFragment_.builder().build();
                    pretipDlg.setOrderCheck(orderCheck);
                    pretipDlg.show(getFragmentManager(), "PRETIP_TAG");
                    pretipDlg.setCallback(new ICallback<Double>() {
                        @Override
                        public void call(Double pretip) throws Exception {
                            // A returned value sets the tip and recalculates; 0.0 unchecks the
                            // button. Cancelling with null restores the button from the stored
                            // tip, because the click had already flipped it.
                            if (pretip != null) {
                                orderCheck.setPretip(pretip);
                                orderCheck.calcOrder();
                                if (pretip.equals(0D)) {
                                    osTipBtn.setChecked(false);
                                } else {
                                    osTipBtn.setChecked(true);
                                }
                            } else {
                                if (orderCheck.getPretip() > 0) {
                                    osTipBtn.setChecked(true);
                                } else {
                                    osTipBtn.setChecked(false);
                                }
                            }
                            updateOrderTotalInfo();
                        }
                    });
                }
            });

            setBtnAllEnable();
        } catch (Exception e) {
            setBtnAllEnable(1000);
            LogHelper.exception(e);
        }
    }

    /**
     * Queues delivery prints for the check's new lines: a kitchen job, an order check and then one
     * customer receipt per configured count. Print flags come from the preferences, not from the
     * buttons. Nothing is printed when there are no new lines. The progress spinner is always
     * turned off in the finally block.
     */
    public void cardPrint(OrderCheck orderCheck, OrderDelivery orderDelivery) {
        try {
            defaultApp.progressSpinner(getActivity(), true);

            boolean isNoPrint = false;

            orderCheck.setKitchenPrint(myPrefs.isKitchenPrint().get());
            orderCheck.setOrderCheck(myPrefs.isCheckPrint().get());
            if (orderCheck.getNewOrderItemList().size() > 0) {
                orderCheck.setPrintHoldItem(false);
                Map<String, Object> bindDataMap = printDataBind.createBindDataDelivery(orderCheck, orderDelivery);
                if (orderCheck.isKitchenPrint()) {
                    List<ItemPrinter> itemPrinterList = defaultApp.getDaoSession().getItemPrinterDao().loadAll();
                    bindDataMap.put("itemPrinterList", itemPrinterList);
                    List<OrderItem> newOrderItemList = orderCheck.getNewOrderItemList();
                    if (OrderUtil.isKitchenPrinter(newOrderItemList, (Boolean) bindDataMap.get("printHoldTimeItem"))) {
                        deviceController.getPrintManager().addPrintData(getActivity(), "Kitchen", bindDataMap);
                    }
                }

                if (orderCheck.isOrderCheck()) {
                    // As in print: the order check clears printHoldTimeItem on its own copy, so
                    // the kitchen job queued above still leaves held items out.
                    bindDataMap = new HashMap<>(bindDataMap);
                    bindDataMap.put("printHoldTimeItem", null);
                    deviceController.getPrintManager().addPrintData(getActivity(), "OrderCheck", bindDataMap);
                }

                if (!isNoPrint) {
                    bindDataMap.put("finalize", true);
                    // The receipt count arrives as a string and is parsed here. A non-numeric
                    // value throws and is logged, and jobs queued before that stay queued. The
                    // finalize flag goes into whatever map bindDataMap refers to now, which is the
                    // copy when the order check was queued.
                    int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                    for (int i = 0; i < customerReceiptCount; i++) {
                        deviceController.getPrintManager().addPrintData(getActivity(), "eachtender_customer", bindDataMap);
                    }
                }
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(getActivity(), false);
        }

    }

    /**
     * The stored address and its view are updated only when orderaddre is non-null. A null
     * argument is stored and shown as is.
     */
    public void setAddress(String address) {
        if (orderaddre != null) {
            orderaddre = address;
            addressTextView.setText(address);
        }
    }

    public void showFunctionLayout(boolean isShow) {
        if (isShow) {
            functionLayout.setVisibility(View.VISIBLE);
        } else {
            functionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only the left-side groups: the quantity buttons, the total balance panel and
     * customer info. The menu, function and payment buttons are left untouched.
     */
    public void setEnableLeftFunctionBtn(boolean isEnable) {
        if (isEnable) {
            quantityChangeBtnLayout.setBtnAllEnable();
            totalBalanceLayout.setEnabled(true);
            customerInfoLayout.setBtnAllEnable();
        } else {
            quantityChangeBtnLayout.setBtnAllDisable();
            totalBalanceLayout.setEnabled(false);
            customerInfoLayout.setBtnAllDisable();
        }
    }

    /**
     * Keeps the FL137 function button, the summary toggle and the order header flag in step. The
     * flag is stored as true or null, never false: toggleNoTax(false) writes null.
     */
    public void toggleNoTax(boolean isChecked) {
        FunctionView funcBtn = getFunctionViewByFuncCode("FL137");
        if (funcBtn != null) {
            funcBtn.setChecked(isChecked);
        }
        osNoTaxBtn.setChecked(isChecked);
        if(isChecked) {
            orderCheck.getOrderH().setNotaxFlag(osNoTaxBtn.isChecked());
        } else {
            orderCheck.getOrderH().setNotaxFlag(null);
        }
    }

    /**
     * Updates only the FL130 function button and the summary toggle. The check's discount itself
     * is not changed here.
     */
    public void toggleDiscount(boolean isChecked) {
        FunctionView funcBtn = getFunctionViewByFuncCode("FL130");
        if (funcBtn != null) {
            funcBtn.setChecked(isChecked);
        }
        osOrderDiscountBtn.setChecked(isChecked);
    }
    //메인화면에 할인을 적용하는 화면 출력되는 곳
    public void showOrderDiscount() {
        // Refuses with a message when the check disallows an order discount or the discountable
        // amount is 0. Otherwise it opens the discount dialog, seeded with that amount and the
        // first existing discount, if any.
        try {
            Double orderItemAmt = orderCheck.calcOrderItemAmountForOrderDiscount();
            Log.d(TAG, "showOrderDiscount: orderItemAmt = " + orderItemAmt);
            if(!orderCheck.isPossibleOrderDiscount() || orderItemAmt == 0) {
                toggleDiscount(false);
                CommonDialog.showMessageOkDialog(getActivity(), LanguageUtil.getInstance().get(1532));
                return;
            }
            //디스카운트 다이얼로그 띄우는 부분
            OrderDiscount orderDiscount = orderCheck.getOrderDiscounts().isEmpty() ? null : orderCheck.getOrderDiscounts().get(0);

            discountOrderDlg.setDCInfo(orderItemAmt, orderDiscount);
            discountOrderDlg.show(getFragmentManager(), "DISCOUNT_TAG");
            discountOrderDlg.setCallback(new ICallback<OrderDiscount>() {
                @Override
                public void call(OrderDiscount result) throws Exception {
                    // A result replaces the order discount, and an amount of 0.0 turns the toggle
                    // off. A null result, from cancelling, restores the toggle from the existing
                    // discount, because the click had already flipped it.
                    if (result != null) {
                        orderCheck.setOrderDiscount(result);
                        updateOrderTotalInfo();
                        if (result.getAmt().equals(0D)) {
                            toggleDiscount(false);
                        } else {
                            toggleDiscount(true);
                        }
                    } else {
                        OrderDiscount orderDiscount = orderCheck.getOrderDiscounts().size() == 0 ? null : orderCheck.getOrderDiscounts().get(0);
                        if (orderDiscount == null || orderDiscount.getAmt() == null || (orderDiscount != null && orderDiscount.getAmt().equals(0D))) {
                            toggleDiscount(false);
                        } else {
                            toggleDiscount(true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            setBtnAllEnable(1000);
            LogHelper.exception(e);
        }
    }

    private FunctionView getFunctionViewByFuncCode(String funcCode) {
        try{
            // View id: function code digits + POS code + business section digits
            String _id = funcCode.replace("FL", "").concat(Configs.getPosCode()).concat(busiSection).replace("BS","");
            FunctionView funcBtn = (FunctionView)funcBtnsLayout.findViewById(Integer.parseInt(_id));
            return funcBtn;
        }catch (Exception e){
            LogHelper.exception(e);
        }
        return null;
    }

    /**
     * Adds every member of every set defined for the item, passing the row returned by the check
     * into the next call. It relies on lastestOrderItem being the row just added for this item.
     * addItemToOrderCheck updates that field only when a new row was created.
     */
    public void autoAddSetMenu(Item item) throws Exception {
        List<Setitem> setItemList = itemBL.getSetitemListByItemCode(item.getItemCode());
        for (int i = 0; i < setItemList.size(); i++) {
            Setitem setitem = setItemList.get(i);
            for (int j = 0; j < setitem.getSetitemMembers().size(); j++) {
                SetitemMember setitemMember = setitem.getSetitemMembers().get(j);
                lastestOrderItem = orderCheck.addSetitemToOrderItem(lastestOrderItem, setitemMember);
            }
        }
        orderListAdapter.notifyDataSetChanged();
        updateOrderTotalInfo();
    }

    /**
     * Attaches one modifier to lastestOrderItem and keeps the row the check returns, then redraws
     * the list and totals.
     */
    public void autoAddToppingMenu(ModifierAddpriceBase modifierAddpriceBase) throws Exception {
        lastestOrderItem = orderCheck.addModifierItemToOrderItem(lastestOrderItem, modifierAddpriceBase);
        orderListAdapter.notifyDataSetChanged();
        updateOrderTotalInfo();
    }


    // Passes the result of an external payment activity to the pending payment
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode);
        // The request and result codes are not checked. Any result that carries data goes to the
        // pending payment, and errors are only logged.
        if (payment != null && data != null) {
            try {
                payment.doPayment(data);
            } catch (Exception e){
                Log.e(TAG, e.toString());
            }
        }
    }

    public void requestFocusBarcodeInputEdit() {
        Log.d(TAG, "requestFocusBarcodeInputEdit()");
        // Shows the scan field and focuses it only when it lacks focus, so scanner keystrokes land
        // in the barcode watcher.
        if (!barcodeInputEdit.hasFocus()) {
            barcodeInputEdit.setVisibility(View.VISIBLE);
            barcodeInputEdit.requestFocus();
        }
    }

    public void initBarcodeInputEdit() {
        Log.d(TAG, "initBarcodeInputEdit()");
        // Empties and hides the scan field and hides the keyboard. Then, 500 ms later, mHandler
        // releases focus from whatever view holds it.
        barcodeInputEdit.setText("");
        barcodeInputEdit.setVisibility(View.INVISIBLE);
        CommonUtil2.hideKeyboard(getActivity(), barcodeInputEdit);

        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    private void releaseFocus() {
        Log.d(TAG, "releaseFocus() 포커스 해제");
        try {
            // A detached fragment has a null activity, which throws here; the exception is logged.
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                v.clearFocus();
                CommonUtil2.hideKeyboard(getActivity(), v);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void addOrderItemByBarcode(String barcode) {
        Log.d(TAG, "addOrderItemByBarcode: barcode = " + barcode);
        // A code shorter than 8 characters is rejected with a fixed Korean toast and the fail
        // sound. For example, "1234567" has 7 characters and is refused, while "12345678" goes on
        // to the lookup.
        if (barcode == null || barcode.length() < 8) {
            Toast.makeText(getContext(), "바코드 번호를 확인해주세요.", Toast.LENGTH_SHORT).show();
            playFailSound();
            return;
        }
        Item item = findItemByBarcode(barcode);
        if (item == null) {
            Toast.makeText(getContext(), "상품정보가 없습니다.", Toast.LENGTH_SHORT).show();
            playFailSound();
            return;
        }
        // Scans are refused while the set or modifier picker is visible, so a new item cannot
        // interrupt an unfinished set or topping choice.
        if (menuLayout.getSetMenuLayout().getVisibility() == View.VISIBLE ||
                menuLayout.getModifierMenuLayout().getVisibility() == View.VISIBLE) {
            Toast.makeText(getContext(), "세트 또는 토핑 메뉴를 선택해주세요.", Toast.LENGTH_SHORT).show();
            playFailSound();
            return;
        }
        // A scanned item always adds one unit. A set item either adds all its members
        // automatically or opens the set picker, and a modifier item opens the modifier picker. A
        // null subprocess type throws after the item was added and is logged.
        item.setQty(1.00D);
        addItemToOrderCheck(item, null);

        try {
            playSuccessSound();
            // check if 'set' sort
            if (item.getSubprocessType().equals("S")) {
                if (menuLayout.isAutoAddSetMenu(item)) {
                    autoAddSetMenu(item);
                } else {
                    menuLayout.showSetItemLayout(item.getItemCode());
                }
            } else if (item.getSubprocessType().equals("M")) {
                menuLayout.showModifierItemLayout(item.getItemCode());
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Each call starts a new thread for the beep, so the scan path does not wait on playback.
     * Playback errors are logged.
     */
    private void playSuccessSound() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SoundPlayer.play(R.raw.store_scanner_beep);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }).start();
    }
    /**
     * Same as the success sound, with the buzzer, for each rejected scan.
     */
    private void playFailSound() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SoundPlayer.play(R.raw.buzzer);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }).start();
    }

    /**
     * A lookup that throws is logged and returns null, so addOrderItemByBarcode reports it the
     * same way as an unknown barcode.
     */
    private Item findItemByBarcode(String barcode) {
        try {
            return itemBL.getItemByBarCode(barcode);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return null;
    }
}
