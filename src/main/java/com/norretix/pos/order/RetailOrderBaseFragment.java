/*
 * Runs a retail order-entry screen around one OrderCheck held in orderCheck. Its lines are
 * mirrored into orderItems, a list that the inner RetailOrderListAdapter shares by reference and
 * highlights through the static selectedOrderItemPosition. Barcode input, the menu and manual
 * layouts, the coupon layout and the generated function buttons all edit orderCheck, then notify
 * the adapter and call updateOrderTotalInfo to recalculate and repaint the totals. init must run
 * before refresh(Bundle), which loads or creates the order and resets every mode. Coupon use and
 * cancellation are settled with the server through netMgr, while payments, voids and reprints go
 * through payment controllers, the security checker and the print manager.
 */
package com.norretix.pos.order;

import com.norretix.pos.Configs;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.us.OrderACBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.cashier.OpenCashDrawerPopupFragment;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemCup;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.device.second.SecondDisplay;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.models.api.CouponListResponse;
import com.norretix.pos.models.api.CouponResponse;
import com.norretix.pos.models.api.CouponSaleInfo;
import com.norretix.pos.models.api.CouponSaleListRequest;
import com.norretix.pos.models.api.CouponSaleRequest;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.E_CouponTargetItem;
import com.norretix.pos.models.api.E_CouponType;
import com.norretix.pos.models.api.E_CustomerSearchType;
import com.norretix.pos.models.api.E_DiscountType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.KeyValue;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_;
import com.norretix.pos.order.customer.CustomerSearchDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment_;
import com.norretix.pos.order.dialog.InputCustomerDlgFrag;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment_;
import com.norretix.pos.order.dialog.OrderHistoryDlgFragment;
import com.norretix.pos.order.dialog.PretipDlgFragment;
import com.norretix.pos.order.dialog.PretipDlgFragment_;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment_;
import com.norretix.pos.order.dialog.RetailItemSearchDlgFragment;
import com.norretix.pos.order.dialog.RetailItemSearchDlgFragment_;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment_;
import com.norretix.pos.order.manual.ManualLayout;
import com.norretix.pos.order.menu.MenuLayout;
import com.norretix.pos.order.menu.MenuLayout_;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.weight.BaseWeightScale;
import com.norretix.pos.weight.BrecknellWeightScale;
import com.norretix.pos.weight.IWeightScale;
import com.norretix.pos.weight.SerialConnectInfo;
import com.norretix.pos.weight.WeightInfo;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;

// Retail order screen: shared view references, state flags and small accessors,
// plus handlers for refreshing the coupon layout and clearing the message text.
/**
 * Order Entry Layout
 */
@EFragment
@Deprecated
public class RetailOrderBaseFragment extends Fragment {
    /**
     * Log tag, also passed to ActivityUtil.printActivityName at the start of init.
     */
    private final String TAG = RetailOrderBaseFragment.class.getSimpleName();

    /**
     * Supplies the decimal scale for net weight, theme switching, the cashier-in check before
     * payment and date formatting for the customer panel.
     */
    CommonUtil commonUtil;

    /**
     * Turns an OrderCheck, SaleCheck or payment record into the key/value maps that the print
     * manager merges into named templates.
     */
    PrintDataBind printDataBind;

    /**
     * Creates the cash, card and void payment controllers; refresh re-initialises it with this
     * fragment every time the order is reset.
     */
    PaymentControllerFactory paymentCtrlFactory;

    /**
     * Kept as a field, unlike the cash controller, because onActivityResult forwards activity
     * results to it once a card payment view has been opened.
     */
    private PaymentBaseController cardPaymentCtrl;

    /**
     * Gates protected functions: each caller runs resetEmp, registers a granted callback, then
     * calls checkSecurityCode or showLockScreenAndCheckSecurity with a function code, and each
     * granted callback first stores the approving employee's code in Configs.
     */
    SecurityChecker securityChkr;

    /**
     * Persists the receipt-print and kitchen-print toggles; refresh reads the receipt value back
     * into receiptBtn.
     */
    MyPrefs_ myPrefs;

    /**
     * Application object used for its business-logic instances (itemBL, basBL, orderBL, cashierBL)
     * and for the before-fragment tag that exitOrder uses to pick the next screen.
     */
    DefaultApp defaultApp;

    /**
     * Sends the coupon use, coupon cancel, coupon list void and customer search requests; their
     * results come back through ICallback instances.
     */
    NetManager netMgr;

    /**
     * Holds one FunctionViewForRetail per configured button; its measured size, divided by
     * FUNCTION_COLS and FUNCTION_ROWS, sets the shared cell size, and getFunctionViewByFuncCode
     * searches it by numeric view id.
     */
    FrameLayout funcBtnsLayout;
    /**
     * Item grid built in init; its item, set-member and modifier callbacks feed addItem and
     * lastestOrderItem, and it is shown when onClickOrderItemManual turns manualMode off.
     */
    MenuLayout menuLayout;
    LinearLayout functionLayout;
    LinearLayout searchBtnLayout;
    /**
     * Barcode and quantity entry field; its key listener and searchBtnOnClick send input longer
     * than three characters to item lookup and shorter input to a quantity change of the selected
     * line.
     */
    EditText searchEt;
    /**
     * Its label switches between Item and F.Menu as onClickOrderItemManual toggles which layout is
     * visible.
     */
    Button orderItemManual;
    /**
     * Hidden by refresh in both section branches; when clicked, its checked state picks BS104 or
     * BS103 for busiSection.
     */
    ToggleButton quickserveModeBtn;

    /**
     * Side panel built in init that edits the selected line (discount, price) and carries the
     * coupon, function and item-discount sub-layouts; updateOrderItemPackageToCouponLayout
     * refreshes its coupon part from orderCheck.
     */
    RetailManualLayout manualLayoutRetail;

    /**
     * Parent of manualLayoutRetail and menuLayout; onClickOrderItemManual shows one and hides the
     * other.
     */
    LinearLayout rightContentLayout;
    View customerCntBtn;
    ImageButton btnlockScreen;
    Button orderBtn;
    Button voidLineItem;
    Button voidAll;
    Button tenderBtn;
    Button cashBtn;
    Button creditBtn;
    Button qtyChange;
    /**
     * Checked means the order check is printed on save: its state is copied to
     * orderCheck.setOrderCheck, inverted into the static no-receipt flag and saved in preferences.
     */
    CheckBox receiptBtn;
    /**
     * Shows the serving employee's name0 in all three text states; refresh takes it from the order
     * header or from the current Configs employee.
     */
    ToggleButton serverTglBtn;
    ToggleButton kitchenBtn;
    /**
     * Kept in step with the FL130 function view by toggleDiscount, which updateSaleDiscount calls
     * whenever the first order discount may have changed.
     */
    ToggleButton osOrderDiscountBtn;
    Button btConnectBtn;

    /**
     * Checked whenever orderCheck's pretip is above zero; refresh and the pretip dialog callback
     * set it.
     */
    ToggleButton osTipBtn;
    TextView balance;
    /**
     * Mirrors the order header's no-tax flag, together with the FL137 function view, through
     * toggleNoTax.
     */
    ToggleButton osNoTaxBtn;

    /**
     * Summary block; the os* text views below are filled with currency-formatted values from
     * orderCheck by updateOrderTotalInfo.
     */
    LinearLayout orderSummaryFrm;

    TextView osOrderAmount;

    TextView osDiscount;
    TextView osDiscountTxt;
    TextView osTax;

    TextView osTip;
    TextView osTipTxt;
    TextView osTotalDue;
    TextView osTotalReceived;
    TextView osBalance;

    View totalDueFrm;
    View seatNumberTxt;
    RelativeLayout customerCntFrm;
    View orderFrameLine;

    LinearLayout customerLayout;
    View minusSeatBtn;
    View seatBtn;
    /**
     * Holds the customer count as text; onClickCustomerCntBtn parses it back with
     * Double.parseDouble as the dialog's starting value, so it has to stay numeric.
     */
    TextView customerCnt;
    View plusSeatBtn;

    TextView osSubTotal;
    /**
     * osTotalDue2, osTax2, osDiscount2 and osSubTotal2 duplicate osTotalDue, osTax, osDiscount and
     * osSubTotal, and updateOrderTotalInfo writes both views of each pair with the same value.
     */
    TextView osTotalDue2;
    LinearLayout totalTax2Frm;
    TextView osTax2;
    LinearLayout totalDiscount2Frm;
    TextView osDiscount2;

    LinearLayout customerInfoForm;
    /**
     * customerName, customerPoint, lastVisit and average are declared as View and cast to TextView
     * wherever they are written, so their layout views must be TextViews.
     */
    View customerName;
    View customerPoint;
    /**
     * Visible only while refreshCustomerLayout has a customer to show; hidden when no customer is
     * attached.
     */
    LinearLayout customerPointFrm;
    View customerPointLbl;
    View lastVisit;
    TextView osSubTotalTxt;
    TextView osOrderAmountTxt;

    View orderQtyTitle;

    View orderUnitPriceTitle;

    /**
     * Relabelled by initLang with a different language entry when isProjectRetail is set.
     */
    TextView orderPriceTitle;
    LinearLayout orderListFrm;
    ListView orderListView;

    /*
     * the follow is service and bl
     */

    private OrderBL orderBL;

    /**
     * These business singletons are obtained in init, so handlers that use them need init to have
     * run first.
     */
    private BasBL basBL;

    private EmployeeBL employeeBL;

    private TableBL tableBL;

    /**
     * Current order, replaced on each refresh by the stored order for orderHId or by a new check
     * for tabCode; it is briefly null inside refresh and read by most handlers, which therefore
     * expect refresh to have completed.
     */
    private OrderCheck orderCheck;

    /**
     * Wraps the very list held in orderItems, so adding through the adapter or through the list
     * changes both.
     */
    RetailOrderListAdapter orderListAdapter;

    /**
     * Lines shown in the list: after refresh, the stored lines of a saved order or the new lines
     * of a fresh check; edits append cancel lines here and remove zero-quantity lines from here
     * directly.
     */
    List<OrderItem> orderItems;
    /**
     * Snapshot of each loaded line's id and coupon number, taken by refresh when a stored order
     * with lines is loaded; voidReq skips coupons on lines found here so only coupons added during
     * this visit are returned.
     */
    List<OrderItem> bakupOrderItems;
    /**
     * Matching snapshot of the stored order's discounts, keeping only coupon number and id, which
     * voidReq uses to skip order-discount coupons that were already on the saved order.
     */
    List<OrderDiscount> bakupOrderDiscountLists;

    LinearLayout messageLayout;

    /**
     * Status line for barcode actions; setMsgBarcodeMsgBox writes it and schedules run to blank it
     * seven seconds later.
     */
    TextView msgTxt;

    /**
     * weightFrm, tareFrm, netWeightFrm and weightInfoDueFrm are shown or hidden together by
     * onHiddenChanged according to the configured weight connection type.
     */
    LinearLayout weightFrm;

    View orderBarcodeFrm;

    /**
     * Shows the cup tare that addItem applied; cleared whenever the scale reports a non-stable
     * status.
     */
    TextView tvTareValue;

    /**
     * Shows the weight minus tare that addItem used as the line quantity.
     */
    TextView tvNetWeightValue;

    /**
     * Shows the latest stable weight or the scale status name; addItem parses this text back as
     * the weight, so only a numeric reading lets a weight item through.
     */
    TextView tvWeightValue;

    LinearLayout weightInfoDueFrm;

    /**
     * Shows the number of sales since the current cashier bank opened, written by
     * setCurrentSaleHCount.
     */
    TextView tvSaleCount;

    LinearLayout netWeightFrm;

    TextView tvSaleCountLabel;

    View tvBarcodeLabel;

    View orderItemnameTitle;

    LinearLayout subTotalFrm;

    TextView osSubTotal2;

    View topFrm;

    View average;

    TextView toggleOrderSummeryBtn;
    TextView toggleSubTotal;

    TextView osTaxTxt;
    TextView osTotalAmount;
    TextView osTotalAmountTxt;
    TextView toggleTax;
    TextView toggleDiscount;
    TextView toggleosTotalDue;
    TextView osTotalDueTxt;
    TextView osTotalReceivedTxt;
    TextView osBalanceTxt;

    /**
     * Shows the table name when busiSection is BS101, otherwise a fixed retail caption chosen by
     * Configs.isCocard.
     */
    TextView tableName;

    /**
     * Displays seatNum; declared as View and cast to TextView where written.
     */
    View seatNumber;

    LinearLayout seatLayout;

    /**
     * Device singleton used to queue print jobs and to open the cash box.
     */
    private DeviceController _deviceCtrl;

    TextView tvWeightTitle;

    TextView tvTareTitle;

    TextView tvNetWeightTitle;

    /**
     * Shows the scale model description set by setWeightScaleInfo.
     */
    TextView tvWeightInfo;

    /**
     * Shows the app version through one of two string resource formats.
     */
    TextView tvNtepVerInfo;

    LinearLayout tareFrm;

    /**
     * Seat number given to new lines in seat mode; the plus, minus and dialog handlers keep it
     * within 1 to 99, and refresh resets it to 1.
     */
    Integer seatNum = 1;

    /**
     * When true, the void finalize path calls exitOrder instead of loading an empty order;
     * checkPaymentInfo sets it before asking to void, onClickVoidAll clears it, and the finalize
     * path clears it after use.
     */
    boolean isExit;

    /**
     * The three mode flags are flipped by their click handlers, so refresh sets each to true and
     * then calls the handler: manualMode ends false with the menu shown, and seatMode ends false
     * with the customer layout shown.
     */
    private boolean manualMode = false;
    private boolean orderSummaryMode = false;
    private boolean seatMode = false;

    /**
     * Open scale connection, created when the fragment is shown with a configured connection and
     * closed and nulled when it is hidden or when setup throws.
     */
    private BaseWeightScale weightScale = null;

    //local message handler
    private static final int MSG_REFRESH_COUPON_LAYOUT = 1;

    /**
     * Static so other classes can read it through isNoReceiptCheck without an instance; holds the
     * inverse of receiptBtn's checked state after the non-BS101 refresh path and after
     * onClickReceiptBtn.
     */
    private static boolean isNoReceiptPrint;

    public static boolean isNoReceiptCheck() {
        return isNoReceiptPrint;
    }

    public static void setNoReceiptCheck(boolean isNoReceiptPrint) {
        RetailOrderBaseFragment.isNoReceiptPrint = isNoReceiptPrint;
    }

    public static RetailOrderBaseFragment newInstance() {
        return RetailOrderBaseFragment_.builder().build();
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment; voidLineReq posts MSG_REFRESH_COUPON_LAYOUT to it from the
     * server response so the coupon panel is redrawn on that thread.
     */
    private Handler refreshCouponLayoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_REFRESH_COUPON_LAYOUT does anything; every other message code is ignored.
            switch (msg.what) {
                case MSG_REFRESH_COUPON_LAYOUT:
                    updateOrderItemPackageToCouponLayout();
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * Dialogs are kept in fields so their result callbacks can dismiss the same instance they were
     * shown from.
     */
    private RetailChangeQtyDlgFragment changeQtyDlg;
    private ChangeQtyDlgFragment changeSeatNumDlg;
    private ChangeQtyDlgFragment changeCustomerCntDlg;
    private SelectEmployeeDlgFragment serverChangeDlg;
    private DiscountOrderDlgFragment discountOrderDlg;
    private PretipDlgFragment pretipDlg;
    private RetailItemSearchDlgFragment retailItemSearchDlg;
    /**
     * Line that set members, modifiers and package data attach to: set by addItem, the
     * price-change callback and the set and modifier callbacks, and nulled when the menu's
     * order-cancel callback removes it.
     */
    private OrderItem lastestOrderItem;
    /**
     * Check number sent with every coupon request after its underscores are removed; refresh takes
     * it from the stored order's id, or asks orderBL for a new id when no order id is given.
     */
    private String reqCouponOrderHId;

    // clears the message text
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (msgTxt != null) {
                msgTxt.setText("");
            }
        }
    };

    /**
     * Id of the stored order; empty for an unsaved check, filled by submitOrder after saving, and
     * passed back to refresh so the saved order is reloaded.
     */
    String orderHId;
    /**
     * Table or tab code carried through every refresh; it is looked up as a table only when
     * busiSection is BS101.
     */
    String tabCode;
    /**
     * Bind map reused by the void finalize loop; each pass overwrites it before queueing its
     * print.
     */
    Map<String, Object> bindDataMap = null;

    /**
     * Returns the field itself, not a copy, so callers see and change exactly the list the adapter
     * displays.
     */
    public List<OrderItem> getOrderItemList() {
        return orderItems;
    }

    /**
     * Order discount picked by voidReq for removal once the server accepts its coupon cancel;
     * isVoidOrderDiscount records that such a removal is pending.
     */
    OrderDiscount voidOrderDiscount = null;
    boolean isVoidOrderDiscount = false;

    /**
     * Static business section read through getBusiSection, set by refresh (BS102 when the bundle
     * lacks it) and by the quick-serve toggle, and passed to layouts and to function-button id
     * lookups.
     */
    static String busiSection;

    public static String getBusiSection() {
        return busiSection;
    }

    /**
     * Static index into orderItems of the highlighted line, or -1 for none; the adapter reads it
     * to colour rows, and handlers that remove lines reset it.
     */
    public static int selectedOrderItemPosition = -1;
    /**
     * When true, initLang replaces the price column title with another language entry.
     */
    public static boolean isProjectRetail = false;


    /**
     * Creates the business singletons, the line list and adapter, the manual and menu layouts with
     * all their callbacks, adds both layouts to the right panel, then wires the search field. If a
     * setup step throws, the trace is printed and the method returns before focus and key handling
     * are set. refresh depends on the list, adapter and layouts built here, so init has to run
     * first.
     */
    public void init() {
        ActivityUtil.getInstance().printActivityName(TAG);
        try {
            // Device controller used later for the print queue and the cash box.
            _deviceCtrl = DeviceController.getInstance();

            basBL = BasBL.getInstance();
            employeeBL = EmployeeBL.getInstance();
            orderBL = OrderBL.getInstance();
            tableBL = TableBL.getInstance();

            // The employee and order-discount dialogs are built once and reused; showOrderDiscount
            // re-shows the same discount dialog instance each time.
            serverChangeDlg = SelectEmployeeDlgFragment_.builder().build();
            discountOrderDlg = DiscountOrderDlgFragment_.builder().build();

            /**
             * Retail Order List
             */
            orderItems = new ArrayList<>();
            // The backups start empty; refresh refills them only when a stored order with lines is
            // loaded.
            bakupOrderItems = new ArrayList<>();
            bakupOrderDiscountLists = new ArrayList<>();
            // The adapter is handed orderItems itself, so later changes to that list only need
            // notifyDataSetChanged to appear.
            orderListAdapter = new RetailOrderListAdapter(getActivity(), orderItems);
            orderListView.setAdapter(orderListAdapter);
            orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicking the selected row again clears the selection
                    if (selectedOrderItemPosition == position) {
                        // Deselecting passes null to the manual layout so it no longer edits a
                        // line; its discount and price callbacks then skip their line updates
                        // because the position is -1.
                        selectedOrderItemPosition = -1;
                        manualLayoutRetail.setOrderItem(null);
                    } else {
                        selectedOrderItemPosition = position;
                        // Selecting a row hands that line to the manual layout, whose discount and
                        // price callbacks later write back to the line at this same index.
                        manualLayoutRetail.setOrderItem(orderItems.get(selectedOrderItemPosition));
                    }

                    // Redraw so getView moves the highlight to the new selectedOrderItemPosition.
                    orderListAdapter.notifyDataSetChanged();
                    // Totals are recalculated on each selection change, which also refreshes the
                    // menu's ordered-item marks.
                    updateOrderTotalInfo();
                }
            });


            /**
             * Retail Manual Layout
             **/

            manualLayoutRetail = RetailManualLayout_.build(getActivity(), busiSection);

            /* 할인 */
            manualLayoutRetail.setOrderItemDiscountCallback(new ICallback<OrderItemDiscount>() {
                @Override
                public void call(OrderItemDiscount orderItemDiscount) throws Exception {
                    // A null discount or no selection leaves the lines untouched, but totals are
                    // still recalculated below.
                    if (orderItemDiscount != null) {
                        if (selectedOrderItemPosition != -1) {
                            OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                            orderItem.setDcName(orderItemDiscount.getName());
                            orderItem.setDiscountSection(orderItemDiscount.getDiscountSection());
                            orderItem.setDiscountType(orderItemDiscount.getDiscountType());

                            // updateOrderItem recomputes the line inside orderCheck with the new
                            // discount fields before the list and totals are redrawn.
                            orderCheck.updateOrderItem(orderItem);
                            orderListAdapter.notifyDataSetChanged();
                        }
                    }
                    updateOrderTotalInfo();
                }
            });

            /* 가격 변경 */
            manualLayoutRetail.setOrderItemPriceChangeCallback(new ICallback<OrderItem>() {
                @Override
                public void call(OrderItem item) throws Exception {
                    // Unlike the discount callback, nothing is redrawn here when the item is null
                    // or no line is selected.
                    if (item != null) {
                        if (selectedOrderItemPosition != -1) {
                            OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                            orderItem.setPrice(item.getPrice());
                            // The panel's set-menu child list replaces the line's together with
                            // the new price.
                            orderItem.setSetmenuOrderItemList(item.getSetmenuOrderItemList());

                            // The recomputed line becomes lastestOrderItem, so later set or
                            // modifier picks attach to it.
                            lastestOrderItem = orderCheck.updateOrderItem(orderItem);
                            orderListAdapter.notifyDataSetChanged();

                            // The customer-facing display gets the updated list and totals before
                            // the main summary is redrawn.
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                            updateOrderTotalInfo();
                        }
                    }
                }
            });

            /* manual layout close */
            manualLayoutRetail.setCloseLayoutCallback(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    // Forcing manualMode to true makes the toggle below flip it to false, so
                    // closing the panel lands on the menu layout.
                    manualMode = true;
                    onClickOrderItemManual();
                }
            });

            /**
             * Menu Layout
             **/

            menuLayout = MenuLayout_.build(getActivity(), null, busiSection);
            menuLayout.setItemCallback(new ICallback<Item>() {
                @Override
                public void call(Item item) throws Exception {
                    // Menu picks go through the same addItem path as barcodes, including the
                    // weight, seat and selection handling.
                    addItem(item);
                }
            });
            // 세트 메뉴 아이템
            menuLayout.setSetitemCallback(new ICallback<SetitemMember>() {
                @Override
                public void call(SetitemMember setitemMember) throws Exception {
                    // The set and modifier callbacks attach to lastestOrderItem, the most recently
                    // added or edited line, not to the selected row; the value read here is not
                    // used, and it is null if nothing is selected.
                    OrderItem orderItem = selectedOrderItemPosition != -1 ? orderItems.get(selectedOrderItemPosition) : null;
                    // addSetitemToOrderItem returns the updated line, which replaces
                    // lastestOrderItem so further members attach to it too.
                    OrderItem newOrderItem = orderCheck.addSetitemToOrderItem(lastestOrderItem, setitemMember);
                    lastestOrderItem = newOrderItem;

                    // The list is redrawn because the member changes the latest line's content and
                    // price.
                    orderListAdapter.notifyDataSetChanged();
                    updateOrderTotalInfo();
                }
            });
            // Modifier Item
            menuLayout.setModifieritemCallback(new ICallback<ModifierAddpriceBase>() {
                @Override
                public void call(ModifierAddpriceBase modifierItem) throws Exception {

                    OrderItem orderItem = selectedOrderItemPosition != -1 ? orderItems.get(selectedOrderItemPosition) : null;
                    // The modifier is added to the latest line, and the returned line becomes the
                    // new attachment target.
                    OrderItem newOrderItem = orderCheck.addModifierItemToOrderItem(lastestOrderItem, modifierItem);
                    lastestOrderItem = newOrderItem;

                    orderListAdapter.notifyDataSetChanged();
                    updateOrderTotalInfo();
                }
            });
            // Order Done
            menuLayout.setOrderDoneCallback(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    // Finishing a menu sequence only refreshes totals; its lines were already
                    // added step by step.
                    updateOrderTotalInfo();
                }
            });
            // Order Cancel
            menuLayout.setOrderCancelCallback(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    // Sets the latest line to quantity 0; a null result is taken to mean
                    // orderCheck dropped it, so it is removed from the displayed list and no
                    // longer counts as latest.
                    OrderItem orderItem = orderCheck.changeQtyOrderItem(lastestOrderItem, 0.0d);
                    if (orderItem == null) {
                        orderItems.remove(lastestOrderItem);
                        orderListAdapter.notifyDataSetChanged();
                        lastestOrderItem = null;
                        updateOrderTotalInfo();
                    }
                }
            });

            /**
             * LayoutAdd
             **/
            rightContentLayout.addView(manualLayoutRetail);
            // Both layouts stay in the panel; visibility decides which one is seen.
            rightContentLayout.addView(menuLayout);


            /* Coupon Callback */
            manualLayoutRetail.couponLayout.setSelectItemClickCallback(new ICallback<BaseCouponSimple>() {
                @Override
                public void call(BaseCouponSimple item) throws Exception {
                    // A package coupon adds its item as a new line, expands set members for
                    // subprocess type E, then attaches the package record to that line through
                    // lastestOrderItem.
                    if (item instanceof PackageSimple) {
                        PackageSimple packageCoupon = (PackageSimple) item;
                        // The package's item code is looked up through the application's item
                        // logic.
                        Item menuItem = defaultApp.itemBL.getItemByCode(packageCoupon.getItemCode());

                        // 아이템 추가를 위해 addItem() 메소드 호출
                        addItem(menuItem);

                        // pakageSetItem 추가를 위해 추가
                        if (menuItem.getSubprocessType().equals("E")) {
                            // addItem has just set lastestOrderItem, so the set members land on
                            // the package line.
                            addPackageSetMenuItem(menuItem.getItemCode());
                        }

                        // OrderItemPackage 생성을 위해 추가
                        addOrderItemPackage(packageCoupon);
                    } else {
                        // Any other coupon is treated as a plain coupon and sent to the server
                        // before it touches the order.
                        CouponSimple couponSimple = (CouponSimple) item;

                        // addCouponToOrder may stop early with a toast when the coupon does not
                        // fit the current lines or discount.
                        addCouponToOrder(couponSimple);
                    }
                }
            });

            /* Cancel Callback */
            manualLayoutRetail.couponLayout.setCancelCallback(new ICallback<BaseCouponSimple>() {
                @Override
                public void call(BaseCouponSimple item) throws Exception {
                    // Cancelling a package selects the first line whose sno matches the package's
                    // and voids it the way the Void Line button does.
                    if (item instanceof PackageSimple) {
                        PackageSimple packageCoupon = (PackageSimple) item;
                        int idx = 0;
                        for(OrderItem orderItem : orderItems) {
                            if (orderItem.getSno() == packageCoupon.getSno()) {
                                selectedOrderItemPosition = idx;
                                break;
                            }
                            idx++;
                        }
                        // onClickVoidLine applies its usual payment and cancelable-quantity rules
                        // to the selected package line.
                        onClickVoidLine();
                    } else {
                        final CouponSimple couponSimple = (CouponSimple) item;
                        // couponUseCount becomes the negative use count sent with the cancel: -1
                        // for an order coupon, and for a Specify coupon minus one for each
                        // matching line that still carries a coupon number.
                        int couponUseCount = 0;
                        try {
                            E_CouponType type = E_CouponType.getFromInteger(couponSimple.getType());
                            switch (type) {
                                case Order:
                                    // An order-level coupon was used once, so its cancel returns
                                    // one use.
                                    couponUseCount = -1;
                                    break;
                                case Specify:
                                    E_CouponTargetItem targetItem = E_CouponTargetItem.getFromInteger(couponSimple.getTargetItem());
                                    switch (targetItem) {
                                        case MenuCategory:
                                            // For each line, each target group and each menu item
                                            // in that group, a matching item code on a couponed
                                            // line subtracts one; two couponed lines in one target
                                            // group give -2.
                                            for (OrderItem orderItem : orderItems) {
                                                for (KeyValue code : couponSimple.getTargetItemCodeList()) {
                                                    List<MenuItem> menuItemList = defaultApp.itemBL.getMenuItemListByItemGrpCode(code.getKey());
                                                    for (MenuItem menuItem : menuItemList) {
                                                        if (orderItem.getItemCode().equals(menuItem.getItemCode())) {
                                                            if (!StringUtils.isEmpty(orderItem.getCouponNo())) {
                                                                couponUseCount--;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        case Item:
                                            // Same count, but matching line item codes directly
                                            // against the target codes.
                                            for (OrderItem orderItem : orderItems) {
                                                for (KeyValue code : couponSimple.getTargetItemCodeList()) {
                                                    if (orderItem.getItemCode().equals(code.getKey())) {
                                                        if (!StringUtils.isEmpty(orderItem.getCouponNo())) {
                                                            couponUseCount--;
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            // A failed count keeps whatever was counted so far, and the cancel
                            // request is still sent.
                            e.printStackTrace();
                        }

                        /**
                         * Cancel 실행
                         */
                        final CouponSaleInfo info = new CouponSaleInfo();
                        // The cancel is sent as a coupon add with a negative use count against the
                        // check number the coupon was applied with.
                        info.setCouponNo(couponSimple.getCouponNo());
                        // Underscores are stripped from the check id, the same form used when the
                        // coupon was applied.
                        info.setCheckNo(reqCouponOrderHId.replace("_", ""));
                        info.setUseCount(couponUseCount);
                        // The employee recorded is whoever is current in Configs at cancel time.
                        info.setEmployeeCode(Configs.getEmpCode());

                        final CouponSaleRequest req = new CouponSaleRequest();
                        req.setStoreCode(Configs.getStoreCode());
                        req.setPosID(Configs.getPosCode());
                        req.setCoupon(info);

                        // The order changes only after the server confirms: a null response or a
                        // failure code shows a dialog and leaves the coupon on the order.
                        netMgr.reqCouponAdd(getActivity(), req, new ICallback<CouponResponse>() {
                            @Override
                            public void call(CouponResponse response) throws Exception {
                                if (response == null) {
                                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                                    msgDialog.setCallbackOk(new ICallback<Void>() {
                                        @Override
                                        public void call(Void aVoid) throws Exception {
                                            msgDialog.dismiss();
                                        }
                                    });
                                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                                } else {
                                    if (E_ResponseCode.getFromInteger(response.getResponseCode()) == E_ResponseCode.Success) {
                                        // cancelCouponCallback strips the coupon from the order
                                        // discount or from the matching lines.
                                        cancelCouponCallback(couponSimple);
                                    } else {
                                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                                        msgDialog.setMsgTxt(response.getMessage());
                                        msgDialog.setCallbackOk(new ICallback<Void>() {
                                            @Override
                                            public void call(Void aVoid) throws Exception {
                                                msgDialog.dismiss();
                                            }
                                        });
                                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures are only logged; the return skips the search-field wiring below.
            e.printStackTrace();
            return;
        }

        // Focus goes to the search field so scanner input is typed straight into it.
        requestFocusOnSearchEt();

        // Only key-up events are handled: arrow keys move the selection, forward delete asks to
        // void the selected line and Enter submits the field.
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "barcode : event = " + event.getAction() + " / keyCode = " + keyCode);

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        /** DPAD KEY Up **/
                        if (selectedOrderItemPosition > 0) {
                            // Up stops at the first row.
                            selectedOrderItemPosition--;
                        }
                        // setSelection scrolls the list to the new index, and the redraw moves the
                        // highlight.
                        orderListView.setSelection(selectedOrderItemPosition);
                        orderListAdapter.notifyDataSetChanged();

                        // Returning true consumes the arrow key so the field does not handle it as
                        // well.
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        /** DPAD KEY Down **/
                        if (orderListAdapter.getCount() != selectedOrderItemPosition + 1) {
                            // Down stops at the last row: with three lines and position 2, the
                            // count 3 equals 2 + 1 so the position stays; with nothing selected it
                            // moves to row 0 when the list is not empty.
                            selectedOrderItemPosition++;
                        }
                        orderListView.setSelection(selectedOrderItemPosition);
                        orderListAdapter.notifyDataSetChanged();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        /** DPAD KEY LEFT **/
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        /** DPAD KEY RIGHT **/
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                        //메시지 보여주기.
                        final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                        // Forward delete asks for confirmation before the selected line is voided.
                        msgDlg.setMsgTxt(LanguageUtil.getInstance().get(1741));
                        msgDlg.setTitleName(LanguageUtil.getInstance().get(6463));
                        msgDlg.setCancelBtnVisibility(View.VISIBLE);
                        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110)); //OK BUTTON
                        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
                        msgDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void aVoid) throws Exception {
                                //해당 라인 void 처리
                                OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                                // The line was captured just before this call so its name is still
                                // available for the message after voiding removes it from the
                                // list.
                                onClickVoidLine();
                                String message = String.format("[%s] has been canceled.", orderItem.getItemName());
                                setMsgBarcodeMsgBox(message);
                                msgDlg.dismiss();
                                // Focus returns to the search field so scanning can continue.
                                requestFocusOnSearchEt();
                            }
                        });
                        msgDlg.setCallbackCancel(new ICallback<Void>() {
                            @Override
                            public void call(Void aVoid) throws Exception {
                                msgDlg.dismiss();
                                requestFocusOnSearchEt();
                            }
                        });
                        msgDlg.show(getFragmentManager(), "KEYCODE_FORWARD_DEL_DIALOG");

                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                        /** backspace **/
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER ||
                            keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        /** Key Push 값 가지고 오기 **/
                        String barcode = searchEt.getText().toString().trim();
                        // Trimmed input longer than three characters is treated as a barcode and
                        // three or fewer as a new quantity: 123 sets quantity 123, while 1234567
                        // is looked up as an item.
                        if (barcode.length() > 3) {
                            addMenuItemByBarcode(barcode);
                        } else {
                            changeQtyByBarcode(barcode);
                        }

                        // The field is cleared and the keyboard hidden whatever the lookup did.
                        searchEt.setText("");
                        CommonUtil2.hideKeyboard(getActivity(), searchEt);
                        return true;
                    }
                }
                // Other keys and key-down events are left to the field, so typed characters still
                // appear and backspace still edits.
                return false;
            }
        });
    }

    /**
     * Requests focus both normally and from touch so the barcode field holds focus in either input
     * mode; a null field is skipped.
     */
    private void requestFocusOnSearchEt() {
        Log.d(TAG, "searchEt : requestFocusOnSearchEt = ");
        if (searchEt != null) {
            searchEt.requestFocus();
            searchEt.requestFocusFromTouch();
        }
    }

    /**
     * Button form of the Enter key: the same length rule, but the text is not trimmed and an empty
     * field only hides the keyboard.
     */
    @Click
    public void searchBtnOnClick() {
        // The text is taken untrimmed, so spaces count toward the three-character threshold.
        String barcode = searchEt.getText().toString();
        int length = barcode.length();
        if (length > 0) {
            if (length > 3) {
                addMenuItemByBarcode(barcode);
            } else {
                changeQtyByBarcode(barcode);
            }
            searchEt.setText("");
        }
        CommonUtil2.hideKeyboard(getActivity(), searchEt);

    }

	/**
	 * Reloads the sales counter for the current cashier bank.
	 */
	public void refreshTotalSales() {
		setCurrentSaleHCount();
	}

    /**
     * Resets the screen to an empty order. If the check has stored lines, the stored order is
     * voided first; in both cases refresh gets an empty orderHId, so a new check is created, and
     * the customer display shows the logo.
     */
    public void refreshRefundWithoutReceipt(){
    	if(orderCheck.getCurrentOrderItemList().size() > 0){
    		try {
				// voidOrderAll gets the stored order's id; if it throws, the refresh below is
				// skipped and the old order stays on screen.
				defaultApp.orderBL.voidOrderAll(orderCheck.getOrderH().get_id());
				Bundle bundle = new Bundle();
				bundle.putString("tabCode", tabCode);
				bundle.putString("orderHId", "");
				bundle.putString("busiSection", busiSection);
				refresh(bundle);
				SecondDisplay.getInstance().showLogo(getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}else {
			Bundle bundle = new Bundle();
			bundle.putString("tabCode", tabCode);
			bundle.putString("orderHId", "");
			bundle.putString("busiSection", busiSection);
			refresh(bundle);
			SecondDisplay.getInstance().showLogo(getActivity());
		}
    }
	/**
	 * Central reset: reads tabCode, orderHId and busiSection from the bundle, resets modes and the
	 * seat, reloads or creates the order, rebuilds the line list and backups, restores employee,
	 * tax, tip and receipt state, then rebuilds function buttons, coupon and weight info. An
	 * exception anywhere stops the rest of the sequence and is only logged.
	 */
	public void refresh(Bundle bundle) {
		try {
			tabCode = bundle.getString("tabCode");
			orderHId = bundle.getString("orderHId");
			// A missing busiSection falls back to BS102; tabCode and orderHId may be null.
			busiSection = bundle.getString("busiSection", "BS102");
			Log.d(TAG, "-----------------------------------------------------");
			Log.d(TAG, "tabCode ::: " + tabCode);
			Log.d(TAG, "orderHId ::: " + orderHId);
			Log.d(TAG, "busiSection ::: " + busiSection);
			Log.d(TAG, "-----------------------------------------------------");
			// The sale counter and search focus are refreshed first, as they do not depend on the
			// order.
			setCurrentSaleHCount();
			requestFocusOnSearchEt();
			// The payment factory is re-bound to this fragment on every reset.
			paymentCtrlFactory.init(RetailOrderBaseFragment.this);
			initLang();
			// Set true so onClickOrderItemManual flips it to false and shows the menu layout.
			manualMode = true;
			onClickOrderItemManual();
			// Both layouts learn the new section before they are reinitialised further down.
			menuLayout.setBusiSection(busiSection);
			manualLayoutRetail.setBusiSection(busiSection);
			// The panel drops any line selected in the previous order.
			manualLayoutRetail.setOrderItem(null);
			orderSummaryMode = true;
			onClickTotalDueFrm();
			// seatMode is set true and then flipped by onClickSeatBtn, leaving seat mode off and
			// the customer layout visible with seat 1.
			seatMode = true;
			seatNum = 1;
			((TextView) seatNumber).setText(seatNum.toString());
			onClickSeatBtn();
			// The list is cleared in place, keeping the instance the adapter holds.
			orderItems.clear();
			// The static selection is reset with the list so no stale row stays highlighted.
			selectedOrderItemPosition = -1;

			// BS101 looks up the tab's name and shows the seat button; any other section gets a
			// fixed caption and hides the seat button.
			if(busiSection.equals("BS101")){
				Tab tab = tableBL.getTabByTabCode(tabCode);
				if(tab!=null) {
					tableName.setText(tab.getName());
				}

				quickserveModeBtn.setVisibility(View.GONE);

				seatBtn.setVisibility(View.VISIBLE);
			}
			else {
				if (Configs.isCocard()){
					tableName.setText("Revonu Retail");
				} else {
					tableName.setText("UP Tab Retail");
				}

				quickserveModeBtn.setVisibility(View.GONE);
				quickserveModeBtn.setChecked(false);
				seatBtn.setVisibility(View.GONE);
			}
			// update customer info
			orderCheck = null;
			((TextView) customerName).setText(LanguageUtil.getInstance().get(5745));
			((TextView) lastVisit).setText("");
			((TextView) customerPoint).setText("");
			((TextView) average).setText("");
            // A non-empty orderHId loads the stored order and uses its id for coupon requests;
            // otherwise a fresh id is generated for coupon requests.
            if (!StringUtils.isEmpty(orderHId)) {
                 orderCheck = orderBL.getOrderByOrderHId(orderHId);
                 reqCouponOrderHId = orderCheck.getOrderH().get_id();
            } else {
                reqCouponOrderHId = defaultApp.orderBL.getNewHdateMasterIdForCoupon();
            }
            // When no stored order was requested or none was found, a new check is opened for the
            // tab and section.
            if (orderCheck == null) {
                // open tab
                orderCheck = orderBL.createNewOrderCheck(tabCode, busiSection);
            }


            // save order to adapter
            if (orderCheck.getCurrentOrderItemList().size() > 0) {
                // For a stored order, its existing lines are displayed and the backups record each
                // line's id and coupon number, so voidReq can tell coupons applied before this
                // visit from new ones.
                orderItems.addAll(orderCheck.getCurrentOrderItemList());

                bakupOrderItems.clear();
                for (int i = 0; i < orderItems.size(); i++) {
                    // Only couponNo and _id are copied; the backup objects are not displayed.
                    OrderItem orderItem = new OrderItem();
                    orderItem.setCouponNo(orderItems.get(i).getCouponNo());
                    orderItem.set_id(orderItems.get(i).get_id());
                    bakupOrderItems.add(orderItem);
                }

                // Discounts are snapshotted from the header's discount list the same way.
                bakupOrderDiscountLists.clear();
                for (int i = 0; i < orderCheck.getOrderH().getOrderDiscounts().size(); i++) {
                    OrderDiscount orderDiscount = orderCheck.getOrderH().getOrderDiscounts().get(i);
                    OrderDiscount orderDisCount = new OrderDiscount();
                    orderDisCount.setCouponNo(orderDiscount.getCouponNo());
                    orderDisCount.set_id(orderDiscount.get_id());
                    bakupOrderDiscountLists.add(orderDisCount);
                }

            } else {
                // A check with no stored lines shows its new lines instead.
                orderItems.addAll(orderCheck.getNewOrderItemList());
            }
            orderListAdapter.notifyDataSetChanged();

            // ManualLayout receives the check through a static setter, so it works on the order
            // loaded here.
            ManualLayout.setOrderCheck(orderCheck);

            // update emp
            String empCode = orderCheck.getOrderH().getServingEmp();
            // With no serving employee on the order, the logged-in employee from Configs is
            // recorded as server.
            if (empCode == null) {
                empCode = Configs.getEmpCode();
                // The chosen code is written back to the header, so a later save records a server.
                orderCheck.getOrderH().setServingEmp(empCode);
            }
            // An unknown employee code leaves the button text as it was.
            Emp empDAO = employeeBL.getEmpByEmpCode(empCode);
            if (empDAO != null) {
                serverTglBtn.setText(empDAO.getName0());
                serverTglBtn.setTextOff(empDAO.getName0());
                serverTglBtn.setTextOn(empDAO.getName0());
            }


            // update No Tax
            Boolean notaxFlag = orderCheck.getOrderH().getNotaxFlag();

            // A null no-tax flag counts as off; toggleNoTax writes null back when off.
            if (notaxFlag == null) {
                notaxFlag = false;
            }

            // toggleNoTax also recalculates totals, so the summary reflects the restored flag.
            toggleNoTax(notaxFlag);

            // The tip button reflects any pretip already on the order.
            if (orderCheck.getPretip() > 0) {
                osTipBtn.setChecked(true);
            } else {
                osTipBtn.setChecked(false);
            }

			// Both sections restore the receipt checkbox from preferences; only the non-BS101
			// branch also updates the static no-receipt flag.
			if (busiSection.equals("BS101")) {
				receiptBtn.setChecked(myPrefs.isCheckPrint().get());
			} else {
				receiptBtn.setChecked(myPrefs.isCheckPrint().get());
				setNoReceiptCheck(!receiptBtn.isChecked());
			}
            // The order's print flag follows the checkbox; submitOrder queues the order check
            // print only when it is set.
            orderCheck.setOrderCheck(receiptBtn.isChecked());

            setTheme();

            // Menu and manual layouts are reinitialised for the new section before totals are
            // drawn.
            menuLayout.init();
            manualLayoutRetail.refresh(busiSection);
            updateOrderTotalInfo();

            // function button sizes are measured once, after the first layout pass
            if (FunctionViewForRetail.FUNCTION_WIDTH_UNIT == -1 && FunctionViewForRetail.FUNCTION_HEIGHT_UNIT == -1) {
                // The listener removes itself on the first layout pass, so the cell sizes are
                // computed once from the measured panel: a 600 px wide panel with FUNCTION_COLS of
                // 4 gives a width unit of 150, and integer division drops any remainder. The sizes
                // are static, so later refreshes skip straight to building buttons.
                funcBtnsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        try {
                            funcBtnsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            FunctionViewForRetail.FUNCTION_WIDTH_UNIT = funcBtnsLayout.getMeasuredWidth()
                                    / FunctionViewForRetail.FUNCTION_COLS;
                            FunctionViewForRetail.FUNCTION_HEIGHT_UNIT = funcBtnsLayout.getMeasuredHeight()
                                    / FunctionViewForRetail.FUNCTION_ROWS;

                            // Buttons are built inside the listener so they are created after the
                            // size units are set.
                            getFunctionButtonsData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
            	// Sizes already known from an earlier layout pass, so the buttons are rebuilt
            	// straight away.
            	getFunctionButtonsData();
            }

			// The discount toggles and the coupon panel are synced with the loaded order, then the
			// scale model text is set.
			updateSaleDiscount();
			updateOrderItemPackageToCouponLayout();
			setWeightScaleInfo();
        }catch (Exception e){
        	e.printStackTrace();
		}
	}

	/**
	 * Looks up the scanned code as an item barcode, and tries unknown codes as a weight barcode. A
	 * known item starts at quantity 1, asks for a price first if it has an open price, and then
	 * opens the set or modifier picker for subprocess types S and M.
	 */
	private void addMenuItemByBarcode(String itemCode){
        try{
        	Log.d(TAG, "Item ::: itemCode = "+itemCode);
            // A lookup miss falls through to the weight-barcode parser with the same text.
            Item menuItem = ItemBL.getInstance().getItemByBarCode(itemCode);
            if(menuItem == null){
                addWeightBarcode(itemCode);
                return;
            }
            Log.d(TAG, "menuItem ::: item.getName0 = "+menuItem.getName0());
            Log.d(TAG, "menuItem ::: item.getName1 = "+menuItem.getName1());


			final Item item = menuItem;
			// Quantity is reset to 1 on the looked-up item before it is added.
			menuItem.setQty(1d);
			// For open-price items the line is added only after the dialog returns a price.
			if (menuItem.getOpenPriceFlag()) {
				final OpenPriceDlgFragment openPriceDlg = OpenPriceDlgFragment_.builder().build();

				openPriceDlg.setCallback(new ICallback<Item>() {

					@Override
					public void call(Item retVal) throws Exception {
						if(retVal == null){
							// Cancelled price entry: the menu items are redrawn and no line is
							// added.
							menuLayout.getMenuItemUI();
						}else{
							// The entered price overrides the item's before it is added, and the
							// same S or M follow-up as the plain path runs.
							item.setPrice(retVal.getPrice());
							addItem(item);
							if(item.getSubprocessType().equals("S")){
								menuLayout.showSetItemLayout(item.getItemCode());
							}else if(item.getSubprocessType().equals("M")){
								menuLayout.showModifierItemLayout(item.getItemCode());
							}
						}
					}
				});
				openPriceDlg.show(((DefaultActivity) getActivity()).getFragmentManager(), "OPEN_PRICE_DLG");
			} else {
				addItem(menuItem);
				if(menuItem.getSubprocessType().equals("S")){
					menuLayout.showSetItemLayout(menuItem.getItemCode());
				}else if(menuItem.getSubprocessType().equals("M")){
					menuLayout.showModifierItemLayout(menuItem.getItemCode());
				}
			}
        }catch (Exception e){
        	e.printStackTrace();
   	}
		
	}
	/**
	 * Decodes a weighed-price barcode whose layout comes from three option records: a prefix, then
	 * item code, check digit and price fields with configured lengths; the quantity is the price
	 * divided by the unit price. Nothing happens when weight barcodes are off, the prefix is blank
	 * or 0, or the layout does not define exactly one field of each kind.
	 */
	public void addWeightBarcode(String itemCode) {
        try {
			// The three records are the weight-barcode switch, the scale option holding the prefix
			// in data7, and the field layout setting.
			BasD useWeightBarcode = defaultApp.basBL.getUseWeightBarcodeOption();
			BasD weightScaleCode = defaultApp.basBL.getWeightScaleOption();
			BasD weightBarcodeSetting = defaultApp.basBL.getWeightBarcodeSettingOption();
			int count1 = 0;
            int count2 = 0;
            int count3 = 0;
            int itemCodeLength = 0;
            int checkDigitLength = 0;
            int priceLength = 0;
			// Any missing option record disables weight barcodes.
			if(useWeightBarcode == null || weightScaleCode == null || weightBarcodeSetting == null){
			    return;
			}
			// data19 of the switch record and data7 of the scale record must be non-empty and not
			// 0.
			if(StringUtils.isEmpty(useWeightBarcode.getData19()) || "0".equalsIgnoreCase(useWeightBarcode.getData19())) {
				return;
			}
			if(StringUtils.isEmpty(weightScaleCode.getData7()) || "0".equalsIgnoreCase(weightScaleCode.getData7())) {
				return;
			}

			// The layout stores ten slots in pairs: the odd data fields hold the field kind and
			// the following even field holds its length.
			String[] divisions = new String[10];
			divisions[0] = weightBarcodeSetting.getData1();
			divisions[1] = weightBarcodeSetting.getData3();
			divisions[2] = weightBarcodeSetting.getData5();
			divisions[3] = weightBarcodeSetting.getData7();
			divisions[4] = weightBarcodeSetting.getData9();
			divisions[5] = weightBarcodeSetting.getData11();
			divisions[6] = weightBarcodeSetting.getData13();
			divisions[7] = weightBarcodeSetting.getData15();
			divisions[8] = weightBarcodeSetting.getData17();
			divisions[9] = weightBarcodeSetting.getData19();

			// Lengths are parsed only for the kinds used below, so a slot with a kind but a
			// non-numeric length throws and the barcode is ignored.
			String[] lengthValues = new String[10];
			lengthValues[0] = weightBarcodeSetting.getData2();
			lengthValues[1] = weightBarcodeSetting.getData4();
			lengthValues[2] = weightBarcodeSetting.getData6();
			lengthValues[3] = weightBarcodeSetting.getData8();
			lengthValues[4] = weightBarcodeSetting.getData10();
			lengthValues[5] = weightBarcodeSetting.getData12();
			lengthValues[6] = weightBarcodeSetting.getData14();
			lengthValues[7] = weightBarcodeSetting.getData16();
			lengthValues[8] = weightBarcodeSetting.getData18();
			lengthValues[9] = weightBarcodeSetting.getData20();

            // Only the prefix's length is used, to place the fields after it.
            String barcodeStart = weightScaleCode.getData7();

            // Blank kinds are skipped; kind 1 sets the item code length, 2 the price length and 3
            // the check digit length, and a later slot of the same kind overwrites the length.
            for (int i = 0; i < divisions.length; i++) {
                String div = divisions[i];
                String len = lengthValues[i];
                if(StringUtils.isEmpty(div)){
                    continue;
				}

                if("1".equalsIgnoreCase(div)){
                    count1++;
                    itemCodeLength = Integer.parseInt(len);
				}
                if("2".equalsIgnoreCase(div)){
                    count2++;
                    priceLength = Integer.parseInt(len);
				}
                if("3".equalsIgnoreCase(div)){
                    count3++;
                    checkDigitLength = Integer.parseInt(len);
				}
            }
            // Fields are cut in the order prefix, item code, check digit, price, whatever the slot
            // order: prefix 2 with lengths item 5, check 1 and price 4 turns 21234590199 into item
            // 12345, check digit 9 and price 0199. A barcode shorter than the layout throws and is
            // only logged.
            if (count1 == 1 && count2 == 1 && count3 == 1) {
                String barcodeStart1 = itemCode.substring(0, barcodeStart.length());
                String barcodeItem = itemCode.substring(barcodeStart.length(), barcodeStart.length() + itemCodeLength);
                String checkDigit = itemCode.substring(barcodeStart.length() + itemCodeLength, barcodeStart.length() + itemCodeLength + checkDigitLength);
                String price = itemCode.substring(barcodeStart.length() + itemCodeLength + checkDigitLength, barcodeStart.length() + itemCodeLength + checkDigitLength + priceLength);
                Log.d(TAG,"Barcode Start : "+barcodeStart1+", barcode : "+barcodeItem+", checkDigit : "+ checkDigit +", price : "+ price);
                Item menuItem = ItemBL.getInstance().getItemByBarCode(barcodeItem);
				if(menuItem == null){
					Activity activity = getActivity();
					// An unknown item code inside the barcode shows a toast and adds nothing.
					CToast.show(activity, LanguageUtil.getInstance().get(5322), Toast.LENGTH_SHORT);
				} else {
					// The price field is read in hundredths: 0199 becomes 1.99, and with a unit
					// price of 0.99 the quantity is 1.99 / 0.99 = 2.0101, rounded half up to 2.01.
					Double priceVal = Double.valueOf(price) / 100;
					menuItem.setQty(new MonetaryCalculator(priceVal).divide(menuItem.getPrice())
							.getValueWithScale(2, RoundingMode.HALF_UP));
					// The decoded quantity is set on the item before addItem, which replaces it
					// only when the item is also weight-flagged and the scale has a usable
					// reading.
					addItem(menuItem);
				}
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Sets the selected line's quantity from short numeric input. Only lines not yet ordered and
	 * with positive quantity change; a non-number shows a status message, and entering 1 on a
	 * quantity-1 line is ignored.
	 */
	private void changeQtyByBarcode(String orderQty) {
		try {
			// A negative position means nothing is selected, so a toast asks for a selection.
			if (selectedOrderItemPosition < 0) {
				showToastSelectItem();
				return;
			}
			OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
			// Ordered lines and lines with zero or negative quantity stay as they are, without any
			// message.
			if (orderItem.getQty() > 0) {
				if (!orderItem.isOrderedItem()) {
					double curQty = orderItem.getQty();
					Double newQty = 0d;
					try {
						 // Decimal input such as 2.5 is accepted as a quantity.
						 newQty = Double.valueOf(orderQty);

					}catch (NumberFormatException e){
						e.printStackTrace();
						setMsgBarcodeMsgBox("Please input number to change item quantity.");
						return;
					}
					// do not update (if qty is 1 and User has entered '1')
					if(newQty == curQty &&  curQty == 1){
						return;
					}

					// A null return with quantity 0 is taken to mean the line left the check, so
					// it is removed here and the selection cleared.
					OrderItem newOrderItem = orderCheck.changeQtyOrderItem(orderItem, newQty);
					if (newOrderItem == null) {
						if (newQty == 0) {
							orderItems.remove(orderItem);
							// clearChoices drops the ListView's own checked state along with the
							// static selection.
							orderListView.clearChoices();
							selectedOrderItemPosition = -1;
						}
					}
					orderListAdapter.notifyDataSetChanged();
					// The message echoes the raw input: typing 02 reports the quantity as changed
					// to [02].
					setMsgBarcodeMsgBox("[" + orderItem.getItemName() +"] quantity has been changed to ["+ orderQty+"].");
					updateOrderTotalInfo();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Shows a status message for seven seconds: any pending clear is cancelled first so a new
	 * message gets its full time, and the text scrolls as a marquee, which needs the view
	 * selected.
	 */
	private void setMsgBarcodeMsgBox(String msg){
		msgTxt.setText(msg);
		msgTxt.removeCallbacks(run);
		msgTxt.postDelayed(run, 7000);
		msgTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		msgTxt.setSelected(true);
	}

	private void initLang() {
		// Each LangItem pairs a view with a language entry id, and LanguageUtil applies all of
		// them in one call.
		LanguageUtil.getInstance().initViewLang(new LangItem(orderQtyTitle, 1344), new LangItem(orderItemnameTitle, 1700),
				new LangItem(orderUnitPriceTitle, 1104), new LangItem(orderPriceTitle, 1218),
				new LangItem(qtyChange, 1344),new LangItem(customerCntBtn, 5745),
				new LangItem(seatBtn, 2451), new LangItem(osOrderAmountTxt, 1867),
				new LangItem(osDiscountTxt, 1612), new LangItem(osSubTotalTxt, 1595),
				new LangItem(osTaxTxt, 5041), new LangItem(osTotalAmountTxt, 1868),
				new LangItem(osTipTxt, 1836), new LangItem(osTotalDueTxt, 5251),
				new LangItem(osTotalReceivedTxt, 5252), new LangItem(osBalanceTxt, 1609),
				new LangItem(osOrderDiscountBtn, 1612), new LangItem(osNoTaxBtn, 5513),
				new LangItem(osTipBtn, 1835), new LangItem(customerPointLbl, 5308),
				new LangItem(toggleOrderSummeryBtn, 1609), new LangItem(cashBtn, 1584), new LangItem(creditBtn, 1460),
				new LangItem(orderBtn,1740),
				new LangItem(seatNumberTxt, 6454), new LangItem(orderItemManual, 5209),
				new LangItem(toggleDiscount, 1612), new LangItem(toggleSubTotal, 2171),
				new LangItem(toggleTax, 1360), new LangItem(toggleosTotalDue, 5251),
                new LangItem(tvBarcodeLabel, 1109),new LangItem(voidAll, 6459), new LangItem(voidLineItem, 5816),
				new LangItem(receiptBtn, 5465),
				new LangItem(tenderBtn, 1598),
				new LangItem(tvSaleCountLabel, 5907));
		// The price title is overridden after the bulk labelling so the project-retail entry wins.
		if(isProjectRetail){
			orderPriceTitle.setText(LanguageUtil.getInstance().get(1523));
		}
		// Configs.isCocard picks which of two version string resources formats
		// DefaultApp.appVersion.
		if (Configs.isCocard()){
			tvNtepVerInfo.setText(String.format(getResources().getString(R.string.ntep_version_detail_newline_revonu), DefaultApp.appVersion));
		} else {
			tvNtepVerInfo.setText(String.format(getResources().getString(R.string.ntep_version_detail_newline), DefaultApp.appVersion));
		}

	}

  /**
   * Quick serve mode switch button.
   */
  public void onClickQuickserveModeBtn() {
    // Checked picks BS104 and unchecked BS103; the new section goes to the static field and to the
    // check only, so the layouts keep the old section until the next refresh.
    if (quickserveModeBtn.isChecked()) {
      busiSection = "BS104";
    } else {
      busiSection = "BS103";
    }
    orderCheck.setBusiSection(busiSection);

  }

  /**
   * Replaces known scale model codes with their capacity and division text for display; any other
   * value is shown unchanged.
   */
  public void setWeightScaleInfo() {
    try {
      String model = OperationBL.getInstance().getWeightModel();

      if ("BK6710U-g".equalsIgnoreCase(model)) {
        model = "Cap 7500 x 2 g III";
      } else if ("BK6710U-kg".equalsIgnoreCase(model)) {
        model = "Cap 7.5 x 0.002 kg III";
      } else if ("BK6710U-lb".equalsIgnoreCase(model)) {
        model = "Cap 15 x 0.005 lb III";
      } else if ("BK6710U-oz".equalsIgnoreCase(model)) {
        model = "Cap 240 x 0.1 oz III";
      }
      tvWeightInfo.setText(model);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void updateSaleDiscount() {
    OrderDiscount orderDiscount = null;
    // No order discounts counts the same as a zero discount.
    if (orderCheck.getOrderDiscounts().size() == 0) {
      orderDiscount = null;
    } else {
      orderDiscount = orderCheck.getOrderDiscounts().get(0);
    }
    if (orderDiscount == null || orderDiscount.getAmt().equals(0.00)) {
      toggleDiscount(false);
    } else {
      toggleDiscount(true);
    }
  }

  /**
   * Adds an item as a new line. Weight items take their quantity from the scale reading minus the
   * tare of the item's cup and are refused while the reading is a status name or 0.0. The seat
   * number is set only in seat mode. The new line is appended, selected and scrolled to, totals
   * are redrawn and a status message is shown.
   */
  private void addItem(Item item) {
    try {
      if (item.getWeightFlag()) {
        // The reading is taken from the view text that setWeightValue writes, so it is either a
        // status name or a number.
        String weightText = tvWeightValue.getText().toString();
        // No usable reading from the scale
        if (weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.Unstable.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.UnderCapacity.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.OverCapacity.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.Zeroed.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.Unknown.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.TimeOut.toString())
            || weightText.equalsIgnoreCase("0.0")) {
          return;
        }
        // Tare weight of the cup bound to this item
        String tare = "";
        // When several cups list this item, the last one whose option record exists supplies the
        // tare.
        List<ItemCup> itemCupList = ItemBL.getInstance().getItemCupList();
        // A null or empty cup list leaves the tare empty, so the raw reading is used.
        if (itemCupList != null && itemCupList.size() > 0) {
          for (ItemCup cup : itemCupList) {
            if (item.getItemCode().equals(cup.getItemCode())) {
              // The cup's section id names the option record whose data1 is the tare.
              BasD basD = defaultApp.basBL.getBasDByBasId(cup.getCupSection());
              if (basD != null) {
                tare = basD.getData1();
              }
            }
          }
        }
        // With two decimal places, a reading of 1.250 and a tare of 0.050 give a net weight of
        // 1.20; without a tare the reading is only rounded.
        MonetaryCalculator calculator = new MonetaryCalculator(Double.valueOf(Double.parseDouble(weightText)));
        // The decimal places come from the app setting and apply to both branches.
        int decimalPoint = commonUtil.getDecimalPoint();
        Double netWeight;
        if (!StringUtils.isEmpty(tare)) {
          tvTareValue.setText(tare);
          netWeight = calculator.subtract(Double.parseDouble(tare))
              .getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
        } else {
          netWeight = calculator.getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
        }
        // A net weight of exactly zero leaves the item's existing quantity in place.
        if (netWeight.doubleValue() != 0.0) {
          item.setQty(netWeight);
          tvNetWeightValue.setText(netWeight.toString());
        }
      }
      // Outside seat mode the seat number is explicitly cleared.
      if (seatMode) {
        item.setSeatNo(seatNum);
      } else {
        item.setSeatNo(null);
      }
      // addOrderItem's result is appended only when non-null, but the selection still moves to the
      // last row.
      OrderItem orderItem = orderCheck.addOrderItem(item);
      SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
      if (orderItem != null) {
        lastestOrderItem = orderItem;
        orderListAdapter.addItem(orderItem);
      }
      orderListAdapter.notifyDataSetChanged();
      // The new line is appended last, so the last index becomes the selection.
      selectedOrderItemPosition = orderListAdapter.getCount() - 1;
      orderListView.setSelection(selectedOrderItemPosition);
      updateOrderTotalInfo();
      // The item's memo0, when set, replaces the default added message.
      setMsgBarcodeMsgBox(item.getMemo0() != null && item.getMemo0().length() > 0 ? item.getMemo0()
          : String.format("[%s] has been added.", item.getName0()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Saves the check when it has at least one line and returns true, storing the saved id in
   * orderHId. If the check has new lines and order-check printing is on, an OrderCheck print job
   * is queued. With no lines a toast is shown and false returned; exceptions also return false, so
   * callers stop.
   */
  private boolean submitOrder() {
    try {
      // getCount reads the shared list, so any displayed line counts, cancel lines included.
      if (orderListAdapter.getCount() > 0) {
        // saveOrder is called with false here; the FL148 path calls it with true.
        OrderCheck check = orderBL.saveOrder(orderCheck, false);
        orderHId = check.getOrderH().get_id();
        // The new-line test reads orderCheck after saving, while the bind data is built from the
        // returned check.
        if (orderCheck.getNewOrderItemList().size() > 0) {
          // printHoldItem is turned off on the returned check before its bind data is built.
          check.setPrintHoldItem(false);
          Map<String, Object> bindData = printDataBind.createBindData(check);
          Log.d(TAG, "orderCheck.isKitchenPrint():" + orderCheck.isKitchenPrint());
          Log.d(TAG, "orderCheck.isOrderCheck():" + orderCheck.isOrderCheck());
          if (orderCheck.isOrderCheck()) {
            // printHoldTimeItem is set to null in the bind data before the job is queued.
            bindData.put("printHoldTimeItem", null);
            _deviceCtrl.getPrintManager().addPrintData("OrderCheck", bindData);
          }
        }
        return true;
      }
      // With an empty list a language message is shown as a toast and the caller goes no further.
      String message = LanguageUtil.getInstance().get(5485);
      CToast.show(getActivity(), message, 0);
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Rebuilds the function panel from the FO button locations of the current section; each view
   * reports its func code, and for toggle views its checked state, to setActionFunctionBtn.
   */
  private void getFunctionButtonsData() throws Exception {
    funcBtnsLayout.removeAllViews();
    for (final BtnLoc btnLoc : basBL.getBtnLocByFormType("FO", busiSection)) {
      FunctionViewForRetail funcView = FunctionViewForRetail_.build(getActivity());
      funcView.init(btnLoc);
      funcView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Views that are not ToggleButtons pass false as the checked state.
          boolean isChecked = view instanceof ToggleButton && ((ToggleButton) view).isChecked();
          setActionFunctionBtn(btnLoc.getFuncCode(), isChecked);
        }
      });
      funcBtnsLayout.addView(funcView);
    }
  }

  /**
   * void current transaction,need police checking
   */
  public void onClickVoidAll() {
    // Does nothing on an empty list. With payments taken, the user confirms and the
    // payment-reversing void runs; with stored lines and no payments, confirmation leads to
    // voidAllReq, which returns coupons and then voids the stored order; otherwise coupons applied
    // this visit are released and the screen is reset to an empty check.
    try {
      if (orderItems.size() > 0) {
        if (orderCheck.hasPayments()) {
          final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
          errorDlg.setTitleName(LanguageUtil.getInstance().get(1309));
          errorDlg.setCancelBtnVisibility(View.VISIBLE);
          errorDlg.setMsgTxt("the Transaction will be voided. Continue ?");
          errorDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void aVoid) throws Exception {
              errorDlg.dismiss();
              // isExit false makes the void finalize reload an empty order instead of leaving the
              // screen.
              isExit = false;
              onClickVoidBtn();
            }
          });
          errorDlg.setCallbackCancel(new ICallback<Void>() {
            @Override
            public void call(Void aVoid) throws Exception {
              errorDlg.dismiss();
            }
          });
          errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");
        } else {
          // Lines from a stored order sit in getCurrentOrderItemList, as refresh shows, so this
          // branch covers a saved order without payments.
          if (orderCheck.getCurrentOrderItemList().size() > 0) {
            String message = LanguageUtil.getInstance().get(1312);
            final MessageDlgFragment dialog = new MessageDlgFragment_();
            dialog.setTitleName(LanguageUtil.getInstance().get(6463));
            dialog.setMsgTxt(message);
            dialog.setCancelBtnVisibility(View.VISIBLE);
            dialog.setCallbackCancel(new ICallback<Void>() {
              @Override
              public void call(Void aVoid) throws Exception {
                dialog.dismiss();
              }
            });
            dialog.setCallbackOk(new ICallback<Void>() {
              @Override
              public void call(Void aVoid) throws Exception {
                // voidAllReq runs before the dialog is dismissed; it reloads the screen itself
                // once the void succeeds.
                voidAllReq();
                dialog.dismiss();
              }
            });
            dialog.show(this.getFragmentManager(), "voidAll");
          } else {
            // Unsaved check: voidReq returns coupons applied during this visit, then refresh with
            // an empty orderHId discards the lines.
            voidReq();
            Bundle bundle = new Bundle();
            bundle.putString("tabCode", tabCode);
            bundle.putString("orderHId", "");
            bundle.putString("busiSection", busiSection);
            refresh(bundle);

            DeviceController ctrl = DeviceController.getInstance();
            // The second display goes back to its logo once the order is gone.
            SecondDisplay.getInstance().showLogo(getActivity());
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Voids a check with payments after FL126 approval: a void payment controller reverses the
   * payments, and its finalize callback cancels each payment record, prints a void slip per
   * tender, opens the drawer, and after the last record voids the order, prints a kitchen void
   * when enabled and then leaves or resets the screen.
   */
  public void onClickVoidBtn() {
    securityChkr.resetEmp();
    try {
      // Set Callback after security Granted
      securityChkr.setGrantedCallback(new ICallback<Emp>() {
        @Override
        public void call(Emp arg) throws Exception {
          // The approving employee becomes the current employee for everything that follows.
          Configs.setEmpCode(arg.getEmpCode());
          try {
            // A null check ends the callback without voiding.
            if (orderCheck == null) {
              return;
            }
            OrderH orderH = orderCheck.getOrderH();
            // Payment records are read by the header's hdate and hno before the void starts.
            final List<OrderAC> acList =
                OrderBL.getInstance().getOrderACList(orderH.getHdate(), orderH.getHno());
            final PaymentBaseController paymentCtrl = paymentCtrlFactory
                .createPaymentController(null, null, PaymentControllerFactory.ACTION_VOID);

            paymentCtrl.setFinalizeCallback(new ICallback<Void>() {
              @Override
              public void call(Void aVoid) throws Exception {
                // i counts passes so isLastOne is true on the final record: with three records it
                // is true on the pass where i was 2.
                int i = 0;
                int itemCount = acList.size();
                boolean isLastOne = false;
                for (OrderAC orderAC : acList) {
                  isLastOne = ((i++) == itemCount - 1);
                  // Each payment record is cancelled through OrderACBL before its void slip is
                  // built.
                  OrderACBL.getInstance().doPaymentCancel(orderAC);
                  bindDataMap = printDataBind.createBindDataForVoid(orderCheck, orderAC);
                  // finalize true is added to each void slip's bind data.
                  bindDataMap.put("finalize", true);
                  _deviceCtrl.getPrintManager().addPrintData("eachtender_void", bindDataMap);
                  // A 600 ms pause separates the void slip from the drawer command, and another
                  // precedes the merchant copy.
                  SystemClock.sleep(600);
                  _deviceCtrl.openCashBox();
                  // A merchant copy is printed only for PY101 or PY111 payments with app type 1.
                  if (("PY101".equals(orderAC.getPaymentSection()) && "1".equals(orderAC.getAppType()))
                      || ("PY111".equals(orderAC.getPaymentSection()) && "1".equals(orderAC.getAppType()))) {
                    SystemClock.sleep(600);
                    _deviceCtrl.getPrintManager().addPrintData("eachtender_void_merchant", bindDataMap);
                  }
                  if (isLastOne) {
                    // Only after the last payment record is handled is the whole order voided.
                    orderBL.voidOrderAll(orderCheck.getOrderH().get_id());

                    if (orderCheck.isKitchenPrint()) {
                      orderCheck.setPrintHoldItem(false);
                      orderCheck.setVoided(true);
                      bindDataMap = printDataBind.createBindData(orderCheck);
                      _deviceCtrl.getPrintManager().addPrintData("VoidKitchen", bindDataMap);
                    }
                    // Exit path: checkPaymentInfo set isExit, so the screen closes instead of
                    // reloading.
                    if (isExit) {
                      isExit = false;
                      exitOrder();
                    } else {
                      Bundle bundle = new Bundle();
                      bundle.putString("tabCode", tabCode);
                      bundle.putString("orderHId", "");
                      bundle.putString("busiSection", busiSection);
                      refresh(bundle);
                    }

                    DeviceController ctrl = DeviceController.getInstance();
                    SecondDisplay.getInstance().showLogo(getActivity());
                  }
                }
              }
            });
            // doVoid starts the controller with the header; the finalize callback above does the
            // follow-up once it finishes.
            paymentCtrl.doVoid(orderH);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      // Nothing above runs until an employee passes the FL126 check.
      securityChkr.checkSecurityCode("FL126");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Switches the theme through commonUtil and reapplies it to this screen and to the panel's
   * function and item-discount layouts.
   */
  public void onClickHomeBtn() {
    commonUtil.changeTheme();
    setTheme();
    manualLayoutRetail.functionsLayout.setTheme();
    manualLayoutRetail.itemDiscountLayout.setTheme();

  }

  /**
   * Recalculates the check with calcOrder, then writes the customer count, the customer panel and
   * every summary amount in the current currency format, and marks menu items present in the
   * order. Every value is read from orderCheck after calcOrder, so it must run after any line or
   * discount change.
   */
  private void updateOrderTotalInfo() {
    try {
      orderCheck.calcOrder();

      customerCnt.setText(orderCheck.getOrderH().getCustomercnt().toString());
      // With no customer attached the panel shows a placeholder name and zero points and hides the
      // point block; otherwise refreshCustomerLayout fills it and re-binds the coupon panel to
      // that customer.
      if (orderCheck.getOrderH().getSelectedOrderCustomer() == null) {
        // If no customer , set to blank.
        ((TextView) customerName).setText(LanguageUtil.getInstance().get(1183));
        ((TextView) customerPoint).setText("0.0");
        ((TextView) lastVisit).setText("");
        ((TextView) average).setText("");
        customerPointFrm.setVisibility(View.GONE);
      } else {
        refreshCustomerLayout(orderCheck.getOrderH().getSelectedOrderCustomer());
      }

      osOrderAmount
          .setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getOrderAmount()));

      // Both discount views show the item discount total.
      osDiscount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalItemDiscount()));
      osDiscount2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalItemDiscount()));
      osSubTotal.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getSubTotal()));
      osSubTotal2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getSubTotal()));

      osTax.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalTax()));
      osTax2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalTax()));
      osTotalAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalAmount()));

      osTip.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getPretip()));
      osTotalDue.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalDue()));
      osTotalDue2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalDue()));
      osTotalReceived.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalReceived()));
      osBalance.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getBalance()));
      // Menu selection marks are refreshed as the last step.
      updateMenuSelect();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Update menu page select status
   */
  private void updateMenuSelect() {
    // Collects the item codes present in the order, each mapped to true, so the menu can mark
    // items already ordered; a repeated code is entered once.
    Map<String, Boolean> selectMap = new HashMap<String, Boolean>();
    for (OrderItem orderItem : orderItems) {
      if (selectMap.get(orderItem.getItemCode()) == null) {
        selectMap.put(orderItem.getItemCode(), true);
      }
    }
    menuLayout.setItemSelectMap(selectMap);
  }

  /**
   * Returns how much of a line can still be cancelled. A new line returns its own quantity. An
   * ordered line returns its quantity plus the quantities of lines from the same check (hdate and
   * hno) whose cancelSno equals its sno; when those cancel lines carry negative quantities, an
   * ordered 3 with a -1 cancel line gives 2. Each sum is rounded to two decimals.
   */
  public Double getCancelableQty(OrderItem item) throws Exception {
    Double qty = -1.0;
    // ORDER ITEM
    if (item.isOrderedItem()) {
      qty = item.getQty();
      // Add the quantities of the items that cancel this one.
      for (OrderItem i : this.orderItems) {
        // Lines from other checks are skipped by comparing hdate and hno.
        if (!i.getHdate().equals(item.getHdate()) || !i.getHno().equals(item.getHno())) {
          continue;
        }
        // Lines that cancel nothing, or cancel a different sno, are skipped.
        if (i.getCancelSno() == null) {
          continue;
        }
        if (!i.getCancelSno().equals(item.getSno())) {
          continue;
        }
        qty = new MonetaryCalculator(qty).add(i.getQty()).getValueWithScale(2);
      }
    }
    // NEW ITEM
    else {
      qty = item.getQty();
    }
    return qty;
  }

    /* EVENT AREA */
    public void onClickVoidLine() {
        // Voids the selected line. A line with a positive cancelable quantity is blocked once the
        // check has payments. An ordered line with no earlier cancels gets a negative cancel line
        // for its full quantity, after any coupon is returned and cleared; other lines with a
        // positive cancelable quantity, and new lines with none, are set to zero and removed.
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
            Double cancelableQty = getCancelableQty(orderItem);
            if (cancelableQty > 0) {

                /* 결제한 상태에서 수정 or 삭제 금지 */
                if (orderCheck.hasPayments()) {
                    // Any payment on the check blocks the void with a message.
                    String title = LanguageUtil.getInstance().get(1309);
                    String content = LanguageUtil.getInstance().get(1544);
                    final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                    errorDlg.setTitleName(title);
                    errorDlg.setMsgTxt(content);
                    errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void arg1) throws Exception {
                            errorDlg.dismiss();
                        }
                    });
                    errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");

                    return;
                }

                // An ordered line with no earlier cancels has cancelableQty equal to its quantity,
                // so a cancel line is requested for minus that amount, e.g. -2 for a quantity of
                // 2.
                if (orderItem.isOrderedItem() && cancelableQty.equals(orderItem.getQty())) { /* 기 발행된 주문에 대한 VoidLine */

                    // Coupon holder?
                    if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                        // The coupon is returned to the server before the line's coupon and
                        // discount fields are cleared and the line recomputed.
                        voidLineReq(orderItem);
                        orderItem.setCouponNo(null);
                        orderItem.setDcName(null);
                        orderItem.setDiscountType(null);
                        orderItem.setDiscountSection(null);
                        orderCheck.updateOrderItem(orderItem);
                    }

                    Double printQty = new MonetaryCalculator(cancelableQty).multiply(-1.0).getValueWithScale(2);
                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, printQty);
                    // A returned cancel line is appended and the selection cleared; the original
                    // line stays in the list.
                    if (cdpOrderItem != null) {
                        orderItems.add(cdpOrderItem);
                        orderListView.clearChoices();
                        selectedOrderItemPosition = -1;
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                    }
                    else {
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                    }

                } else {
                    // Other lines with cancelable quantity, new ones included, are set to zero; a
                    // null result means the line was dropped, so its price and quantity are zeroed
                    // for the second display before it is removed.
                    Double qty = 0D;
                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                    if (cdpOrderItem == null) {
                        if (qty == 0D) {
                            orderItem.setSprice(0D);
                            orderItem.setQty(0D);
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                            orderItems.remove(orderItem);
                            orderListView.clearChoices();
                            // Its coupon is returned after removal, since voidLineReq only needs
                            // the line object.
                            if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                                voidLineReq(orderItem);
                            }
                            // The selection moves to the new last row, or to -1 when the list is
                            // now empty.
                            selectedOrderItemPosition = orderItems.size() - 1;
                        } else {
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        }
                    }
                    else {
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                    }
                }
            } else if (!orderItem.isOrderedItem()) {
                /* NEW OrderItem VOID 처리 */
                Double qty = 0D;
                // A new line with no cancelable quantity is zeroed and removed the same way.
                OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                if (cdpOrderItem == null) {
                    if (qty == 0D) {
                        orderItem.setSprice(0D);
                        orderItem.setQty(0D);
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        orderItems.remove(orderItem);
                        orderListView.clearChoices();
                        selectedOrderItemPosition = orderItems.size() - 1;
                    } else {
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                    }
                }
                else {
                    SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                }
            }

            orderListAdapter.notifyDataSetChanged();
            updateOrderTotalInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the quantity dialog for the selected line. Weight items are refused, and only new
     * lines with a positive quantity can change; the dialog's value replaces the quantity and 0
     * removes the line. Entering 1 on a quantity-1 line just closes the dialog.
     */
    public void onClickQtyChange() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            final OrderItem orderItem = orderItems.get(selectedOrderItemPosition);

            String itemCode = orderItem.getItemCode();
            // The item is looked up again by code to read its weight flag.
            if (ItemBL.getInstance().getItemByCode(itemCode).getWeightFlag()) {
                showToastWeightItem();

                return;
            }

            // Lines that do not qualify get neither a dialog nor a message.
            if (orderItem.getQty() > 0 && !orderItem.isOrderedItem()) { //수정은 신규 주문된 것만 할수 있다.

                changeQtyDlg = RetailChangeQtyDlgFragment_.builder().build();
                changeQtyDlg.setOrgQty(orderItem.getQty());
                changeQtyDlg.show(getFragmentManager(), "CHANGE_QTY_TAG");
                changeQtyDlg.setCallback(new ICallback<Double>() {
                    @Override
                    public void call(Double newQty) throws Exception {
                        if (orderItem.getQty().equals(1D) && newQty.equals(1D)) {
                            changeQtyDlg.dismiss();
                            return;
                        }

                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, newQty);

                        if (cdpOrderItem == null) {
                            // newQty == 0D compares a boxed Double with a primitive, so it is
                            // unboxed and compared by value.
                            if (newQty == 0D) {
                                orderItem.setSprice(0D);
                                orderItem.setQty(0D);
                                SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                orderItems.remove(orderItem);
                                orderListView.clearChoices();
                                selectedOrderItemPosition = -1;
                            } else {
                                SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                            }
                        } else {
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        }

                        orderListAdapter.notifyDataSetChanged();
                        updateOrderTotalInfo();

                        changeQtyDlg.dismiss();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The substring "order " is removed from the language text before it is shown.
     */
    private void showToastSelectItem() {
        String message = LanguageUtil.getInstance().get(6468);
        String careLang = "order ";
        message = (message.contains(careLang)) ? message.replace(careLang, "") : message;

        CToast.show(this.getActivity(), message, Toast.LENGTH_SHORT);
    }

    private void showToastWeightItem() {
        CToast.show(this.getActivity(), "Weight Item Qty cannot be changed.", Toast.LENGTH_SHORT);
    }

    /**
     * Adds one to the selected line. Weight items are refused, and lines with zero or negative
     * quantity are left alone. A new line is raised by 1 in place; an ordered line instead gets a
     * +1 change, and if the check says a quantity-1 copy is not discountable a message is shown
     * and the change applies when it is acknowledged with OK.
     */
    public void onClickAddQty() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            final OrderItem orderItem = orderItems.get(selectedOrderItemPosition);

            String itemCode = orderItem.getItemCode();
            if (ItemBL.getInstance().getItemByCode(itemCode).getWeightFlag()) {
                showToastWeightItem();

                return;
            }

            if (orderItem.getQty() > 0) {

                if (orderItem.isOrderedItem()) {
                    final Double qty = 1.0D;

                    OrderItem copyItem = orderItem.copy();
                    copyItem.setQty(qty);
                    // isItemDiscountable is asked about a copy so the real line is not altered by
                    // the test.
                    boolean isAcceptable = orderCheck.isItemDiscountable(copyItem);
                    if (!isAcceptable) {
                        String dialog_msg = LanguageUtil.getInstance().get(6449);
                        String dialog_title = LanguageUtil.getInstance().get(6463);
                        final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                        errorDlg.setTitleName(dialog_title);
                        errorDlg.setMsgTxt(dialog_msg);
                        errorDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg) throws Exception {
                                // The +1 change applies only on OK; a returned line is appended to
                                // the list.
                                OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                                if (cdpOrderItem != null) {
                                    orderItems.add(cdpOrderItem);
                                    SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                } else {
                                    SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                }
                                orderListAdapter.notifyDataSetChanged();
                                updateOrderTotalInfo();
                                errorDlg.dismiss();
                            }
                        });
                        errorDlg.show(getFragmentManager(), "EXCEED_LIMIT_ALERT_DLG");
                    } else {
                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                        if (cdpOrderItem != null) {
                            orderItems.add(cdpOrderItem);
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        } else {
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        }
                    }

                } else {
                    // A new line's quantity is raised by one and rounded to two decimals, so 2.5
                    // becomes 3.5.
                    Double qty = new MonetaryCalculator(orderItem.getQty()).add(1.0).getValueWithScale(2);

                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                    if (cdpOrderItem == null) {
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                    } else {
                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                    }
                }

                orderListAdapter.notifyDataSetChanged();
                updateOrderTotalInfo();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes quantity from the selected line, refusing weight items. Ordered lines with a
     * POS-issued coupon (discount type 1), or on a check with payments, are refused; more than one
     * cancelable unit opens a dialog capped at that amount, and exactly one cancels one after
     * returning any coupon. A new line drops by one, and if the reduced copy is not discountable
     * the user must agree to clear its discount first.
     */
    public void onClickSubtractQty() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            final OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
            // Computed before the weight check; for new lines it is simply the quantity.
            final Double cancelableQty = getCancelableQty(orderItem);

            String itemCode = orderItem.getItemCode();
            if (ItemBL.getInstance().getItemByCode(itemCode).getWeightFlag()) {
                showToastWeightItem();

                return;
            }

            if (cancelableQty > 0) {

                if (orderItem.isOrderedItem()) {

                    /* POS-issued coupon items cannot be reduced */
                    if (orderItem.getDiscountType() != null && orderItem.getDiscountType().equals("1")) {
                        String dialog_msg = LanguageUtil.getInstance().get(6451);
                        String dialog_title = LanguageUtil.getInstance().get(6463);
                        final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                        errorDlg.setTitleName(dialog_title);
                        errorDlg.setMsgTxt(dialog_msg);
                        errorDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg1) throws Exception {
                                errorDlg.dismiss();
                            }
                        });
                        errorDlg.show(getFragmentManager(), "EXCEED_LIMIT_ALERT_DLG");

                        // The list and totals are redrawn even though nothing was changed.
                        orderListAdapter.notifyDataSetChanged();
                        updateOrderTotalInfo();
                        return;
                    }

                    /* 결제한 상태에서 수정 or 삭제 금지 */
                    if (orderCheck.hasPayments()) {
                        String title = LanguageUtil.getInstance().get(1309);
                        String content = LanguageUtil.getInstance().get(1544);

                        final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                        errorDlg.setTitleName(title);
                        errorDlg.setMsgTxt(content);
                        errorDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg1) throws Exception {
                                errorDlg.dismiss();
                            }
                        });
                        errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");

                        return;
                    }

                    // With 5 cancelable, entering 7 is capped to 5 and requested as -5, while
                    // entering 0 changes nothing and just closes the dialog.
                    if (cancelableQty > 1) {
                        changeQtyDlg = RetailChangeQtyDlgFragment_.builder().build();
                        changeQtyDlg.show(getFragmentManager(), "CHANGE_QTY_TAG");
                        // The dialog starts at the cancelable amount.
                        changeQtyDlg.setOrgQty(cancelableQty);
                        changeQtyDlg.setCallback(new ICallback<Double>() {

                            @Override
                            public void call(Double minusQty) throws Exception {
                                //이미 있는 것은 최대 cancel 가능값 만큼 변경하는 것으로 끝난다.
                                if (minusQty > cancelableQty) {
                                    minusQty = cancelableQty;
                                }

                                if (minusQty > 0) {
                                    // The chosen amount is negated for the cancel line, so 2
                                    // becomes -2.0.
                                    minusQty = new MonetaryCalculator(minusQty).multiply(-1.0).getValueWithScale(2);
                                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, minusQty);
                                    if (cdpOrderItem != null) {
                                        orderItems.add(cdpOrderItem);
                                        orderListView.clearChoices();
                                        selectedOrderItemPosition = -1;
                                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                    }
                                    else {
                                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                    }

                                    orderListAdapter.notifyDataSetChanged();
                                    updateOrderTotalInfo();
                                }

                                changeQtyDlg.dismiss();
                            }
                        });
                    } else if (cancelableQty.equals(1D)) {
                        // Coupon holder?
                        if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                            voidLineReq(orderItem);
                            orderItem.setCouponNo(null);
                            orderItem.setDcName(null);
                            orderItem.setDiscountType(null);
                            orderItem.setDiscountSection(null);
                            orderCheck.updateOrderItem(orderItem);
                            updateOrderItemPackageToCouponLayout();
                        }

                        // Exactly one unit left: a -1 cancel line is requested and appended when
                        // returned.
                        Double printQty = new MonetaryCalculator(cancelableQty).multiply(-1.0).getValueWithScale(2);
                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, printQty);
                        if (cdpOrderItem != null) {
                            orderItems.add(cdpOrderItem);
                            orderListView.clearChoices();
                            selectedOrderItemPosition = -1;
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        } else {
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        }

                        orderListAdapter.notifyDataSetChanged();
                        updateOrderTotalInfo();
                    }

                    // Ordered lines return here, skipping the shared redraw below, since each
                    // branch above redraws itself.
                    return;

                } else {
                    // New lines lose one unit without rounding: 3 gives 2, and 1 gives 0, which
                    // removes the line.
                    Double qty = new MonetaryCalculator(cancelableQty).subtract(1.0).getValue();
                    OrderItem copyItem = orderItem.copy();
                    copyItem.setQty(qty);

                    boolean isAcceptable = orderCheck.isItemDiscountable(copyItem);
                    if (!isAcceptable) {
                        String dialog_msg = LanguageUtil.getInstance().get(6450);
                        final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                        msgDlg.setTitleName("Select");
                        msgDlg.setMsgTxt(dialog_msg);

                        msgDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg) throws Exception {
                                // Agreeing clears the line's discount fields before the reduced
                                // quantity is applied.
                                orderItem.setDiscountAmt(0D);
                                orderItem.setDcName("");
                                orderItem.setDiscountType(null);
                                orderItem.setDiscountSection(null);

                                OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                                if (cdpOrderItem == null) {
                                    if (qty == 0D) {
                                        orderItem.setSprice(0D);
                                        orderItem.setQty(0D);
                                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                        orderItems.remove(orderItem);
                                        orderListView.clearChoices();
                                        selectedOrderItemPosition = -1;
                                    } else {
                                        SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                    }
                                }
                                else {
                                    SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                }
                                // Coupon holder?
                                if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                                    voidLineReq(orderItem);
                                }

                                orderListAdapter.notifyDataSetChanged();
                                updateOrderTotalInfo();
                                msgDlg.dismiss();
                            }
                        });

                        // 0 equals View.VISIBLE, so the cancel button is shown.
                        msgDlg.setCancelBtnVisibility(0);
                        msgDlg.setCallbackCancel(new ICallback<Void>() {

                            @Override
                            public void call(Void arg0) throws Exception {
                                msgDlg.dismiss();
                            }
                        });
                        msgDlg.show(getFragmentManager(), "EXCEED_LIMIT_ALERT_DLG");
                    } else {
                        // A discountable reduction applies directly; a null result at 0 removes
                        // the line and returns its coupon.
                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                        if (cdpOrderItem == null) {
                            if (qty == 0D) {
                                orderItem.setSprice(0D);
                                orderItem.setQty(0D);
                                SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                                orderItems.remove(orderItem);
                                orderListView.clearChoices();
                                selectedOrderItemPosition = -1;

                                // Coupon holder?
                                if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                                    voidLineReq(orderItem);
                                }

                            } else {
                                SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                            }
                        }
                        else {
                            SecondDisplay.getInstance().showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
                        }

                    }

                    // The coupon panel is redrawn because a couponed line may have been changed or
                    // removed.
                    updateOrderItemPackageToCouponLayout();
                }

                orderListAdapter.notifyDataSetChanged();
                updateOrderTotalInfo();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a customer search with an empty value, combining the mobile and name search flags with
     * bitwise OR, and only logs the response code and body.
     */
    public void testRestAPI() {

        CustomerSearchRequest request = new CustomerSearchRequest();
        request.setCustomerType(DefaultActivity.customerType);
        request.setSearchType(E_CustomerSearchType.Mobile.getCode() | E_CustomerSearchType.CustomerName.getCode());
        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());
        request.setSearchValue("");

        ICallback callback = new ICallback<CustomerSearchResponse>() {
            @Override
            public void call(CustomerSearchResponse csr) {

                E_ResponseCode responseCode = E_ResponseCode.getFromInteger(csr.getResponseCode());

                Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                Log.d(TAG, csr.toString());
            }
        };
        netMgr.reqCustomerList(this.getActivity(), request, callback);

        return;
    }


    /**
     * Scrolls up one row from the first visible row, stopping at row 0; the selection is not
     * changed.
     */
    public void onClickPrevOrderItem() {

        int firstVisiblePosition = orderListView.getFirstVisiblePosition();
        int newPosition = firstVisiblePosition != 0 ? firstVisiblePosition - 1 : firstVisiblePosition;

        orderListView.smoothScrollToPosition(newPosition);

    }

    /**
     * Scrolls to one row past the last visible row; the selection is not changed.
     */
    public void onClickNextOrderItem() {

        int newPosition = orderListView.getLastVisiblePosition() + 1;

        orderListView.smoothScrollToPosition(newPosition);

    }
    /**
     * Copies the kitchen toggle onto the check and saves it in preferences; both sections write
     * the same preference.
     */
    public void onClickKitchenBtn(){
        orderCheck.setKitchenPrint(kitchenBtn.isChecked());
        if(busiSection.equals("BS101")){
            myPrefs.isKitchenPrint().put(kitchenBtn.isChecked());
        }else{
            myPrefs.isKitchenPrint().put(kitchenBtn.isChecked());
        }
    }        //pretip

    /**
     * Locks the screen only when a cashier bank is open for this POS; the employee who unlocks
     * becomes the current employee.
     */
    public void onClickLockScreenBtn() {

        List<CashierBank> cashierInList = defaultApp.cashierBL.getCashierInList(Configs.getPosCode());
        boolean isCashierIn = cashierInList.size() > 0;
        if (isCashierIn) {
            cashierInList.get(0).getEmpCode();
            securityChkr.resetEmp();
            try {
                securityChkr.setGrantedCallback(new ICallback<Emp>() {
                    @Override
                    public void call(Emp emp) throws Exception {
                        Configs.setEmpCode(emp.getEmpCode());
                    }
                });

                // ScreenLock is passed as the code for the lock-screen check.
                securityChkr.showLockScreenAndCheckSecurity("ScreenLock");
            }
            catch(Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * Receipt toggle: sets the check's print flag, the inverted static no-receipt flag and the
     * saved preference.
     */
    public void onClickReceiptBtn() {
        orderCheck.setOrderCheck(receiptBtn.isChecked());
        setNoReceiptCheck(!receiptBtn.isChecked());

        if(busiSection.equals("BS101")) {
            myPrefs.isCheckPrint().put(receiptBtn.isChecked());
        }
        else {
            myPrefs.isCheckPrint().put(receiptBtn.isChecked());
        }
    }
    /**
     * Flips seat mode; on shows the seat controls and off the customer controls, and addItem reads
     * seatMode to decide whether new lines get seatNum.
     */
    public void onClickSeatBtn() {
        seatMode = !(seatMode);
        ((ToggleButton)seatBtn).setChecked(seatMode);

        if(seatMode) {
            customerLayout.setVisibility(View.GONE);
            seatLayout.setVisibility(View.VISIBLE);
        }
        else {
            customerLayout.setVisibility(View.VISIBLE);
            seatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens customer search; a chosen customer is converted by orderBL and attached through
     * refreshCustomerLayout, while a null result keeps the current customer.
     */
    public void onClickCustomerLayout() {
        CustomerSearchDlgFragment customerSearchDlg = CustomerSearchDlgFragment.newInstance();
        customerSearchDlg.setCallback(new ICallback<CustomerInfo>() {
            @Override
            public void call(CustomerInfo cus) throws Exception {
                if(cus != null){
                    refreshCustomerLayout(
                            defaultApp.orderBL.customerInfoToOrderCustomer(cus));
                }
            }
        });

        customerSearchDlg.show(getFragmentManager(), "CustomerSearchDlgFragment");
    }

    /**
     * Attaches a customer to the order header (object, code and card number) and fills the panel
     * with name, last visit as yyyy/MM/dd, average and points, then tells the coupon panel which
     * customer's coupons to load. A null customer resets the panel but leaves the header as it
     * was.
     */
    public void refreshCustomerLayout(CloudCustomerTemp orderCustomer) {
        if(orderCustomer != null){
            orderCheck.getOrderH().setSelectedOrderCustomer(orderCustomer);
            orderCheck.getOrderH().setCustomerCode(orderCustomer.getCustomerCode());
            orderCheck.getOrderH().setCustomerCardnum(orderCustomer.getCardNo());

            ((TextView)customerName).setText(orderCustomer.getCustomerName());

            Date lastvisitDatetime = orderCustomer.getLastVisit();
            if(lastvisitDatetime != null) {
                String lastvisit = commonUtil.getDateByFormat(lastvisitDatetime, "yyyy/MM/dd");
                ((TextView)lastVisit).setText(
                        LanguageUtil.getInstance().get(6641).concat(" : ").concat(lastvisit));
            }
            else {
                ((TextView)lastVisit).setText("");
            }

            if(orderCustomer.getSalesAmount() != null
                    && orderCustomer.getSalesAmount() > 0.0d
                    && orderCustomer.getVisitCount() != null) {
                // The average is sales amount divided by visit count in floating point: 300.0 over
                // 4 visits gives 75.0, and a visit count of 0 gives Infinity rather than an
                // exception.
                Double average = orderCustomer.getSalesAmount() / orderCustomer.getVisitCount().intValue();
                ((TextView)this.average).setText("Average : " +
                        LanguageUtil.getInstance().cultureMng.currencyFormat(average));
            }
            else {
                ((TextView)this.average).setText("");
            }
            // A null point balance is shown as 0.0.
            Double point = 0.0d;
            if(orderCustomer.getPoint() != null) {
                point = orderCustomer.getPoint();
            }
            ((TextView)customerPoint).setText(point.toString());
            customerPointFrm.setVisibility(View.VISIBLE);

            manualLayoutRetail.couponLayout
                    .setCustomer(orderCustomer.getCustomerCode(), orderCustomer.getCardNo());
        }
        else {
            customerPointFrm.setVisibility(View.GONE);
            ((TextView)customerName).setText(LanguageUtil.getInstance().get(5745));
            ((TextView)lastVisit).setText("");
            ((TextView)customerPoint).setText("");
            ((TextView)average).setText("");
        }
    }
    /**
     * Plus and minus act only in seat mode and clamp the seat to 99 and 1.
     */
    public void onClickPlusSeatBtn() {
        if(seatMode) {
            seatNum++;
            seatNum = seatNum > 99 ? 99 : seatNum;
            ((TextView)seatNumber).setText(seatNum.toString());
        }
    }

    public void onClickMinusSeatBtn() {
        if(seatMode) {
            seatNum--;
            seatNum = seatNum < 1 ?  1 : seatNum;
            ((TextView)seatNumber).setText(seatNum.toString());
        }
    }

    /**
     * The seat dialog is limited to 99 and starts at the current seat; its value is truncated to
     * an int and 0 becomes 1, so 3.7 gives seat 3.
     */
    public void onClickSeatNumberFrm() {
        changeSeatNumDlg = ChangeQtyDlgFragment_.builder().build();
        changeSeatNumDlg.show(getFragmentManager(), "CHANGE_SEAT_NUM_TAG");
        changeSeatNumDlg.setOrgQty(seatNum.doubleValue());
        changeSeatNumDlg.setMaxQty(99.0);
        changeSeatNumDlg.setDialogType(ChangeQtyDlgFragment.CHANGE_SEAT_NUM_DLG);

        changeSeatNumDlg.setCallback(new ICallback<Double>() {
            @Override
            public void call(Double param) throws Exception {
                seatNum = param.intValue();
                if(seatNum.equals(0)) {
                    seatNum = 1;
                }
                ((TextView)seatNumber).setText(seatNum.toString());
                changeSeatNumDlg.dismiss();
            }
        });
    }

    /**
     * Opens the count dialog seeded from the displayed count; the result is truncated, 0 becomes
     * 1, and it is written to both the view and the order header.
     */
    public void onClickCustomerCntBtn() {

        changeCustomerCntDlg = ChangeQtyDlgFragment_.builder().build();
        changeCustomerCntDlg.show(getFragmentManager(), "CHANGE_CUSTOMER_CNT_TAG");

        String customercntText = this.customerCnt.getText().toString();
        changeCustomerCntDlg.setOrgQty(Double.parseDouble(customercntText));
        changeCustomerCntDlg.setDialogType(ChangeQtyDlgFragment.CHANGE_CUSTOMER_DLG);

        changeCustomerCntDlg.setCallback(new ICallback<Double>() {
            @Override
            public void call(Double param) throws Exception {
                Integer cnt = param.intValue();
                if(cnt.equals(0)) {
                    cnt = 1;
                }
                customerCnt.setText(cnt.toString());
                orderCheck.getOrderH().setCustomercnt(cnt);

                changeCustomerCntDlg.dismiss();
            }
        });
    }

    /**
     * Flips between the manual panel and the menu. Entering manual mode hands the selected line to
     * the panel and refreshes it, keeping the panel's previous line when nothing is selected;
     * leaving it returns focus to the barcode field.
     */
    public void onClickOrderItemManual() {
        try{
            manualMode = !manualMode;
            if (manualMode) {
                menuLayout.setVisibility(View.GONE);
                if (selectedOrderItemPosition != -1) {
                    manualLayoutRetail.setOrderItem(orderItems.get(selectedOrderItemPosition));
                }
                manualLayoutRetail.refresh(busiSection);

                manualLayoutRetail.setVisibility(View.VISIBLE);

                orderSummaryMode = true;
                onClickTotalDueFrm();

                orderItemManual.setText("Item");
            }
            else {
                menuLayout.setVisibility(View.VISIBLE);
                manualLayoutRetail.setVisibility(View.GONE);

                requestFocusOnSearchEt();
                orderItemManual.setText("F.Menu");
            }

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Cash payment: needs a signed-in cashier and a successful save, reloads the saved order so
     * orderCheck reflects it, then opens the cash view. A finished payment reloads an empty check
     * outside BS101 or exits for BS101; a partial payment reloads the same order.
     */
    public void onClickCashBtn() {
        try{
            // commonUtil.checkCashierIn decides whether payment may start; false stops here.
            if(!commonUtil.checkCashierIn())
            {
                return;
            }

            // The order must save first; an empty list or a save error stops here.
            if (!submitOrder()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("tabCode", tabCode);
            bundle.putString("orderHId", orderHId);
            // Any section other than BS101 is reloaded as BS102.
            bundle.putString("busiSection", busiSection.equals("BS101") ? busiSection : "BS102");
            // Reloading from the saved id puts the saved state in orderCheck before the payment
            // view receives it.
            refresh(bundle);

            if (orderCheck != null) {
                PaymentBaseController cashPaymentCtrl
                        = paymentCtrlFactory.createPaymentController("PY100", "3", PaymentControllerFactory.ACTION_SALE);
                cashPaymentCtrl.showPaymentView(orderCheck);

                if(!busiSection.equals("BS101")) {
                    cashPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            Bundle bundle = new Bundle();
                            bundle.putString("tabCode", tabCode);
                            bundle.putString("orderHId", "");
                            bundle.putString("busiSection", busiSection);
                            refresh(bundle);
                        }
                    });
                }
                else {
                    cashPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            // For BS101, a finished payment leaves through onClickExitBtn, which
                            // still runs its payment and coupon checks.
                            onClickExitBtn();
                        }
                    });
                }

                // partial payment
                cashPaymentCtrl.setPartialCallback(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putString("tabCode", tabCode);
                        bundle.putString("orderHId", orderHId);
                        bundle.putString("busiSection", busiSection);
                        refresh(bundle);
                    }
                });

                // The second display shows the lines and balance as payment begins.
                SecondDisplay.getInstance()
                        .showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());
            }
        }
        catch(Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Same flow as cash, but with the PY101, app type 1 controller, kept in cardPaymentCtrl so
     * activity results reach it.
     */
    public void onClickCreditBtn() {
        try {
            if(!commonUtil.checkCashierIn())
            {
                return;
            }

            if (!submitOrder()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("tabCode", tabCode);
            bundle.putString("orderHId", orderHId);
            bundle.putString("busiSection", busiSection.equals("BS101") ? busiSection : "BS102");
            refresh(bundle);
            if (orderCheck != null) {
                cardPaymentCtrl = paymentCtrlFactory.createPaymentController(
                        "PY101", "1", PaymentControllerFactory.ACTION_SALE);

                cardPaymentCtrl.showPaymentView(orderCheck);

                if(!(busiSection.equals("BS101"))) {
                    cardPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            Bundle bundle = new Bundle();
                            bundle.putString("tabCode", tabCode);
                            bundle.putString("orderHId", "");
                            bundle.putString("busiSection", busiSection);
                            refresh(bundle);
                        }
                    });
                }
                else {
                    cardPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            onClickExitBtn();
                        }
                    });
                }

                // partial payment
                cardPaymentCtrl.setPartialCallback(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putString("tabCode", tabCode);
                        bundle.putString("orderHId", orderHId);
                        bundle.putString("busiSection", busiSection);
                        refresh(bundle);
                    }
                });

                SecondDisplay.getInstance()
                        .showSecondDisplayOrderList(orderItems, orderCheck.getTotalAmount(), orderCheck.getTotalReceived(), orderCheck.getBalance());

            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Saves without payment: BS101 returns to the table screen, other sections reload an empty
     * BS102 check.
     */
    public void onClickOrderBtn() {
        try{
            if (!submitOrder()) {
                return;
            }

            if(busiSection.equals("BS101")) {
                FragmentHelper.getInstance().showTableBaseFragment(true);
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString("tabCode", tabCode);
                bundle.putString("orderHId", "");
                bundle.putString("busiSection", "BS102");
                refresh(bundle);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Saves and opens the tender screen for the header, recording this screen as the one to come
     * back from.
     */
    public void onClickTenderBtn() {
        try {
            if(!commonUtil.checkCashierIn())
            {
                return;
            }

            if (!submitOrder()) {
                return;
            }

            // exitOrder maps this tag to the dashboard.
            defaultApp.setBeforeFragmentTag("retailorderBaseFragment");

            FragmentHelper.getInstance().showTenderBaseFragment(orderCheck.getOrderH());

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Leaves the order screen: rapid repeat taps are ignored, a check with payments asks to void
     * first, and otherwise coupons applied this visit are released before exitOrder navigates.
     */
    public void onClickExitBtn() {
        if (CommonUtil.isDoubleClick()) {
            return;
        }

        if (checkPaymentInfo()) {
            return;
        }
        // voidReq returns only coupons that were not on the order when it was loaded.
        voidReq();
        exitOrder();
    }

    private void exitOrder() {
        // Tags tenderCheckListFragment, dashboardFragment and retailorderBaseFragment are cleared
        // after use; any other tag goes to the table screen and is left as it is.
        if (defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
            FragmentHelper.getInstance().showTenderCheckListFragment();
            defaultApp.setBeforeFragmentTag("");
        }
        else if (defaultApp.getBeforeFragmentTag().equals("dashboardFragment")) {
            FragmentHelper.getInstance().showDashboardFragment(true);
            defaultApp.setBeforeFragmentTag("");
        }
        else if(defaultApp.getBeforeFragmentTag().equals("retailorderBaseFragment")) {
            FragmentHelper.getInstance().showDashboardFragment(true);
            defaultApp.setBeforeFragmentTag("");
        }
        else
        {
            FragmentHelper.getInstance().showTableBaseFragment(true);
        }
    }

    /**
     * Returns true and asks for a void when the list has lines and the check has payments; OK runs
     * onClickVoidBtn with isExit set, so a completed void closes the screen.
     */
    private boolean checkPaymentInfo() {
        if (orderItems.size() > 0 && orderCheck.hasPayments() ) {
            isExit = true;
            String dialogTitle = LanguageUtil.getInstance().get(1309);
            final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
            errorDlg.setTitleName(dialogTitle);
            errorDlg.setCancelBtnVisibility(View.VISIBLE);
            errorDlg.setMsgTxt("the Transaction will be voided. Continue ?");

            errorDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    errorDlg.dismiss();
                    onClickVoidBtn();
                }
            });
            errorDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    errorDlg.dismiss();
                }
            });
            errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");
            return true;
        }
        return false;
    }

    public void onClickOsOrderDiscountBtn() {
        showOrderDiscount();
    }

    public void onClickOsNoTaxBtn() {
        // The button's new state is applied without a security check, unlike the FL137 function
        // button.
        toggleNoTax(osNoTaxBtn.isChecked());
    }

    /**
     * After FL161 approval, opens the pretip dialog; a returned amount becomes the pretip and the
     * tip button follows whether it is nonzero, while null only re-syncs the button with the
     * existing pretip.
     */
    public void onClickOsTipBtn() {

        // pretip

        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp emp) throws Exception {
                    Configs.setEmpCode(emp.getEmpCode());

                    pretipDlg = PretipDlgFragment_.builder().build();
                    pretipDlg.setOrderCheck(orderCheck);
                    pretipDlg.show(getFragmentManager(), "PRETIP_TAG");
                    pretipDlg.setCallback(new ICallback<Double>() {
                        @Override
                        public void call(Double retPretip) throws Exception {
                            if(retPretip != null) {
                                orderCheck.setPretip(retPretip);
                                // equals(0.0) is an exact Double comparison, so only exactly 0.0
                                // unchecks the button.
                                if(retPretip.equals(0.0)) {
                                    osTipBtn.setChecked(false);
                                }
                                else {
                                    osTipBtn.setChecked(true);
                                }
                            }
                            else {
                                if(orderCheck.getPretip() > 0.0)  {
                                    osTipBtn.setChecked(true);
                                }
                                else {
                                    osTipBtn.setChecked(false);
                                }
                            }
                            updateOrderTotalInfo();
                        }
                    });
                }
            });
            securityChkr.checkSecurityCode("FL161");
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Syncs the FL137 function view and the no-tax button, stores true or null on the header, and
     * recalculates totals.
     */
    public void toggleNoTax(boolean check) {
        FunctionViewForRetail activeButton = getFunctionViewByFuncCode("FL137");
        if (activeButton != null) {
            activeButton.setChecked(check);
        } else {
            Log.d(TAG, "funcBtn is null");
        }
        osNoTaxBtn.setChecked(check);

        if(check) {
            // Only true is stored; off is stored as null, which refresh reads back as false.
            orderCheck.getOrderH().setNotaxFlag(osNoTaxBtn.isChecked());
        }
        else {
            orderCheck.getOrderH().setNotaxFlag(null);
        }

        updateOrderTotalInfo();
    }

    /**
     * Syncs the FL130 function view, when it exists, and the discount button.
     */
    public void toggleDiscount(boolean check) {
        FunctionViewForRetail funcBtn = getFunctionViewByFuncCode("FL130");
        if (funcBtn != null)
            funcBtn.setChecked(check);
        osOrderDiscountBtn.setChecked(check);
    }

	/**
	 * show the order discount dialog with the current discount.
	 */
	public void showOrderDiscount() {
		// Seeds the shared dialog with the amount eligible for an order discount and the first
		// order discount. A non-null result replaces the order discount and redraws; in every case
		// the discount toggles are re-synced.
		try {
			Double orderAmount = orderCheck.calcOrderItemAmountForOrderDiscount();
			OrderDiscount discount = orderCheck.getOrderDiscounts().size() == 0 ? null
					: orderCheck.getOrderDiscounts().get(0);
			discountOrderDlg.setDCInfo(orderAmount, discount);
			discountOrderDlg.show(getFragmentManager(), "DISCOUNT_TAG");
			discountOrderDlg.setCallback(new ICallback<OrderDiscount>() {
				@Override
				public void call(OrderDiscount result) throws Exception {
					if (result != null) {
						// setOrderDiscount stores the dialog result on the check before totals are
						// recalculated.
						orderCheck.setOrderDiscount(result);
						updateOrderTotalInfo();
						orderListAdapter.notifyDataSetChanged();
					}
					updateSaleDiscount();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no function view carries the computed id, which callers check.
	 */
	public FunctionViewForRetail getFunctionViewByFuncCode(String funcCode) {
		// view id is the func code digits followed by the busi section digits
		String viewId = funcCode.replace("FL", "").concat(busiSection).replace("BS", "");
		// FL137 with BS102 becomes 137BS102 and then 137102, the id searched for; a code or
		// section with other letters makes parseInt throw.
		return (FunctionViewForRetail) funcBtnsLayout.findViewById(Integer.parseInt(viewId));
	}

	/**
	 * Dispatches a function button by func code. Most codes first pass a security check for that
	 * same code and make the approving employee current. FL138, FL143, FL145, FL146 and any
	 * unlisted code do nothing.
	 */
	public void setActionFunctionBtn(final String funcCode, final boolean isChecked) {
		try {
			// 支付
			if (funcCode.equals("FL103")) {
				// FL103: after approval and a cashier check, saves and opens the tender screen.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							// The cashier check runs after approval; with no cashier signed in
							// nothing more happens.
							if (!commonUtil.checkCashierIn()) {
								return;
							}
							if (submitOrder()) {
								FragmentHelper.getInstance().showTenderBaseFragment(
										orderCheck.getOrderH());
							}
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (funcCode.equals("FL134")) {
				// FL134: saves the check and loads an empty one for the same tab.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							if(!submitOrder()){
								return;
							};
							Bundle bundle = new Bundle();
							bundle.putString("tabCode", tabCode);
							bundle.putString("orderHId", "");
							bundle.putString("busiSection", busiSection);
							refresh(bundle);
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 分单
			} else if (funcCode.equals("FL128")) {
				// FL128: opens the split screen for a saved order with a non-empty orderHId,
				// unless the POS mode is PK101; the order is saved again first.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							if (orderHId != null && orderHId.length() > 0 && !"PK101".equals(Configs.getPosMode())) {
								if(submitOrder()){
									Bundle bundle = new Bundle();
									bundle.putString("tabCode", tabCode);
									bundle.putString("orderHId", orderHId);
									bundle.putString("busiSection", busiSection);
									FragmentHelper.getInstance().showOrderSplitFragment(bundle);
								}
							}
							Log.d(funcCode,"funcCode.equals(FL128)");
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
// 合单
			} else if (funcCode.equals("FL129")) {
				// FL129: opens the combine screen for a saved order, after saving it again.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							Log.d(funcCode,"funcCode.equals(FL129)");
							if (orderHId != null && orderHId.length() > 0) {
								if(submitOrder()){
								Bundle bundle = new Bundle();
								bundle.putString("tabCode", tabCode);
								bundle.putString("orderHId", orderHId);
								bundle.putString("busiSection", busiSection);
								FragmentHelper.getInstance().showCombineFragment(bundle);
								}
							}
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (funcCode.equals("FL130")) {
				// FL130: the discount dialog opens after approval, while the toggle is re-synced
				// at once from the discount button, before any change is made.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							showOrderDiscount();
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				toggleDiscount(osOrderDiscountBtn.isChecked());
			} else if (funcCode.equals("FL133")) {
				// FL133 needs no approval: an item picked in the search dialog is added with
				// quantity 1 and opens the set or modifier picker for types S and M; a null pick
				// adds nothing.
				retailItemSearchDlg = RetailItemSearchDlgFragment_.builder().build();
				retailItemSearchDlg.setCallback(new ICallback<Item>() {
					@Override
					public void call(Item result) throws Exception {
						if (result != null) {
							result.setQty(1.0);
							addItem(result);
							if (result.getSubprocessType().equals("S")) {
								menuLayout.showSetItemLayout(result.getItemCode());
							} else if (result.getSubprocessType().equals("M")) {
								menuLayout.showModifierItemLayout(result.getItemCode());
							}
						}
					}
				});
				retailItemSearchDlg.show(getFragmentManager(), "ITEM_SEARCH_TAG");
			} else if (funcCode.equals("FL135")) {
				// FL135: reprints the last sale after approval.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							doClickLastReceipt();
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (funcCode.equals("FL137")) {
				// FL137: after approval the no-tax flag takes the clicked view's checked state;
				// the immediate call below first re-applies the button's current state, undoing
				// the view's own toggle until approval arrives.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							toggleNoTax(isChecked);
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				toggleNoTax(osNoTaxBtn.isChecked());
			} else if (funcCode.equals("FL138") || funcCode.equals("FL143")) {
				// no action for these codes
			}else if(funcCode.equals("FL144")){
				// FL144: with a customer on the order and an empty list, the customer's order
				// history dialog can fill the check with new lines; with lines present, or with no
				// customer, a message is shown instead.
				if(orderCheck.getOrderH().getCustomerCode() !=null && orderCheck.getOrderH().getCustomerCode().length()>0) {
					if (orderItems.size() <=0) {
						OrderHistoryDlgFragment orderHistoryDlgFragment = OrderHistoryDlgFragment.getInstance(getActivity());
						Bundle bundle = new Bundle();
						bundle.putString("BUNDLE_CUSTOMER_CODE", orderCheck.getOrderH().getCustomerCode());
						orderHistoryDlgFragment.setArguments(bundle);
						orderHistoryDlgFragment.setCallback(new ICallback<List<OrderItem>>() {
							@Override
							public void call(List<OrderItem> orderItems) throws Exception {
								// The history lines become the check's new lines, and the
								// displayed list is reloaded from them in place.
								orderCheck.setNewOrderItem(orderItems);
								RetailOrderBaseFragment.this.orderItems.clear();
								RetailOrderBaseFragment.this.orderItems.addAll(orderCheck.getNewOrderItemList());
								orderListAdapter.notifyDataSetChanged();
								updateOrderTotalInfo();
							}
						});
						orderHistoryDlgFragment.show(getFragmentManager(), "OrderHistoryDlgFragment");
					} else {
						final MessageDlgFragment dialog = new MessageDlgFragment_();
						dialog.setTitleName(LanguageUtil.getInstance().get(6463));
						dialog.setMsgTxt(LanguageUtil.getInstance().get(5839));
						dialog.setCallbackOk(new ICallback<Void>() {
							@Override
							public void call(Void data) throws Exception {
								dialog.dismiss();
							}
						});
						dialog.show(getFragmentManager(), "customerNeed");
					}
				}else{
					// The same language entry is used for title and message.
					final MessageDlgFragment dialog = new MessageDlgFragment_();
					dialog.setTitleName(LanguageUtil.getInstance().get(5840));
					dialog.setMsgTxt(LanguageUtil.getInstance().get(5840));
					dialog.setCallbackOk(new ICallback<Void>() {
						@Override
						public void call(Void data) throws Exception {
							dialog.dismiss();
						}
					});
					dialog.show(getFragmentManager(), "customerNeed");
				}
			}else if(funcCode.equals("FL145")||funcCode.equals("FL146")){
				// no action for these codes
			}
			else if(funcCode.equals("FL147")){
				// FL147: stores the entered name on the header without a security check.
				InputCustomerDlgFrag dialog = InputCustomerDlgFrag.newInstance(getActivity());
				dialog.setOKClickListener(new ICallback<String>() {
					@Override
					public void call(String data) throws Exception {
						OrderH orderH = orderCheck.getOrderH();
						if(orderH != null){
							orderH.setCustomerName(data);
						}
					}
				});
				dialog.show(getFragmentManager(), "INPUT_CSUTOMER_DIALOG");

			}
			else if(funcCode.equals("FL148")){
				// FL148: with lines, the check is saved with true, a toast shown and an empty
				// check loaded; with no lines, a hold list opens and the chosen order is reloaded
				// in its own section.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							if(orderListAdapter.getCount() > 0){
								orderBL.saveOrder(orderCheck, true);
								// The substring Order is removed from the language text before it
								// is shown.
								String modifiedFuncName=LanguageUtil.getInstance().get(6466).replace("Order","");
								CToast.show(getActivity(),modifiedFuncName,0);
								Bundle args = new Bundle();
								args.putString("tabCode", tabCode);
								args.putString("busiSection", busiSection);
								// The bundle has no orderHId, so refresh creates a new check.
								refresh(args);
							}else{
								RetailOrderHoldListFragment fragment = RetailOrderHoldListFragment.newInstance();
								fragment.setOnSelectClickListener(new ICallback<OrderH>() {
									@Override
									public void call(OrderH data) throws Exception {
										if (data != null) {
											Log.d(TAG, "result = "+data.toString());
											Bundle args = new Bundle();
											args.putString("orderHId", data.get_id());
											args.putString("tabCode", tabCode);
											// The held order's own section is used, so the screen
											// switches section if it differs.
											args.putString("busiSection", data.getBusiSection());
											refresh(args);
										}
									}
								});
								fragment.show(getFragmentManager(), "ORDER_HOLD_LIST_DIALOG");
							}


						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (funcCode.equals("FL173")) {
				// FL173: opens the cash drawer popup with the application context.
				OpenCashDrawerPopupFragment popup = OpenCashDrawerPopupFragment.getInstance(getActivity().getApplicationContext());
				popup.show(getFragmentManager(), "OpenCashDrawer_TAG");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Opens the cash box through the device controller; exceptions are only logged.
	 */
	private void openCashDrawer(){
		try {
			_deviceCtrl.openCashBox();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards results only to the card controller, which exists once a card payment has been
	 * opened.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(cardPaymentCtrl != null){
			cardPaymentCtrl.onActivityResult(requestCode, resultCode, data);		
		}
	}
	/**
	 * On each visibility change, background jobs tagged menuLayout_getMenuItem are cancelled. When
	 * shown, the weight views are hidden if no weight connection is configured; otherwise they are
	 * shown and, with no scale open, one is created for the configured connection and unit. When
	 * hidden, the scale is closed. Any exception drops the scale reference.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		Log.d(TAG, "onHiddenChanged() ----"+hidden);
		try {
			BackgroundExecutor.cancelAll("menuLayout_getMenuItem", true);
			if(hidden == false){
				if("NONE".equalsIgnoreCase(OperationBL.getInstance().getWeightConnectionType()) || StringUtils.isEmpty(OperationBL.getInstance().getWeightConnectionType())){
					weightFrm.setVisibility(View.GONE);;
					tareFrm.setVisibility(View.GONE);
					netWeightFrm.setVisibility(View.GONE);
					weightInfoDueFrm.setVisibility(View.GONE);
					return;
				}else{
					weightFrm.setVisibility(View.VISIBLE);;
					tareFrm.setVisibility(View.VISIBLE);
					netWeightFrm.setVisibility(View.VISIBLE);
					weightInfoDueFrm.setVisibility(View.VISIBLE);
					requestFocusOnSearchEt();
					// An open scale is reused; a new one is set up only when none exists.
					if(weightScale == null){
						SerialConnectInfo serialConnectInfo = new SerialConnectInfo();
						// Two serial forms exist: a port with a speed, or an all-in-one device
						// found by vendor and product id with its speed; each numeric setting goes
						// through parseInt, which throws on non-numbers.
						if("SR-Serial".equalsIgnoreCase(OperationBL.getInstance().getWeightConnectionType())){
							serialConnectInfo.connectType = "SR-Serial";
							serialConnectInfo.port = OperationBL.getInstance().getWeightPort();
							serialConnectInfo.portSpeed = Integer.parseInt(OperationBL.getInstance().getWeightSpeed()) ;
							Log.d(TAG, "ConnectType : "+serialConnectInfo.connectType+", port : "+serialConnectInfo.port+", portSpeed : "+ serialConnectInfo.portSpeed);
						}else if("SR-Serial_AIO".equalsIgnoreCase(OperationBL.getInstance().getWeightConnectionType())){
							serialConnectInfo.connectType = "SR-Serial_AIO";
							serialConnectInfo.vendorID = Integer.parseInt(OperationBL.getInstance().getWeightAioVid());
							serialConnectInfo.productID = Integer.parseInt(OperationBL.getInstance().getWeightAioPid());
							serialConnectInfo.portSpeed = Integer.parseInt(OperationBL.getInstance().getWeightAioSpeed());
							Log.d(TAG, "ConnectType : "+serialConnectInfo.connectType+", VID : "+serialConnectInfo.vendorID+", PID : "+serialConnectInfo.productID+", PortSpeed : "+ serialConnectInfo.portSpeed);
						}
						BasD basD = defaultApp.basBL.getWeightScaleOption();
						// The scale is created only when the option's data5 names a unit record;
						// its name is matched case-insensitively against the WeightUnit names, and
						// an unmatched name leaves the scale's default unit.
						if(!StringUtils.isEmpty(basD.getData5())){
							// A missing unit record makes getName throw, which is caught and
							// leaves no scale.
							String code2 = defaultApp.basBL.getBasDByBasId(basD.getData5()).getName();	
							weightScale = new BrecknellWeightScale();
							for (WeightInfo.WeightUnit weightUnit : WeightInfo.WeightUnit.values()) {
								if(weightUnit.toString().equalsIgnoreCase(code2)){
									weightScale.scaleUnit =weightUnit;
									break;
								}
							}
							// initPort gets the connection info, the reading callback, the chosen
							// unit and the application context.
							weightScale.initPort(serialConnectInfo, new IWeightScale.WeightInfoCallback() {
								@Override
								public void receviedWeightInfo(WeightInfo info) {
									// Each reading from the scale goes to setWeightValue, whose
									// text addItem reads back later.
									setWeightValue(info);
								}
							}, weightScale.scaleUnit,getActivity().getApplicationContext());
						}
					}
				}
			}else{
				if(weightScale != null){
					weightScale.close();
					weightScale = null;
				}
			}
		} catch (Exception e) {
			// Any failure leaves no scale, so the next show tries again.
			weightScale = null;
			e.printStackTrace();
		}
		super.onHiddenChanged(hidden);
	}
	/**
	 * A stable reading shows the weight; any other status shows the status name and clears tare
	 * and net, which addItem treats as no usable weight.
	 */
	public void setWeightValue(WeightInfo info){
		if(info.status != WeightInfo.ScaleStatus.Stable){
			tvWeightValue.setText(info.status.toString());
			tvTareValue.setText("");
			tvNetWeightValue.setText("");
		}else{
			tvWeightValue.setText(String.valueOf(info.weight));
		}
	}

    // 列印-------------------------------------------------------------
    // 上次訂單列印按鈕
    private void doClickLastReceipt() {

        // Reprints the last sale as a duplicate: a customer receipt for normal or linked sales, a
        // void receipt or per-payment refund receipts for cancelled ones, then a merchant copy for
        // each PY101 app-type-1, PY103 or PY105 payment with signature marks. Nothing prints when
        // there is no last sale.
        try {
            SaleCheck lastSaleCheck = SaleBL.getInstance().getLastSaleCheck();

            if (lastSaleCheck != null) {
                lastSaleCheck.setDuplicate(true);// 設定一定要重印

                lastSaleCheck.setCurrentSaleACList();

                // The flag picks the customer template below: finaltender_customer when true,
                // eachtender_customer when false.
                boolean PrintEachTender = false;
                // 是否分卡別列印
                PrintEachTender = BasBL.getInstance().getPrintEachTender();

                Map<String, Object> map = printDataBind
                        .createBindData(lastSaleCheck);
                List<SaleAC> refundEachTenderList = new ArrayList<SaleAC>();

                List<SaleAC> saleACs = SaleBL.getInstance().getSaleACList(
                        lastSaleCheck.getSaleH());
                int saleACSize = saleACs.size();

                // finalize and isLastReceipt flags are added to the customer receipt data.
                map.put("finalize", true);
                map.put("isLastReceipt", true);
                // 找實收金額與找零金額-------------------------------------START
                Double payAmtValue = 0.0;
                Double changeAmt = 0.0;
                boolean isCashPayAmtExist = false;
                // Looks for the tendered amount in data7 of each payment's detail; the last
                // payment that has one wins, and change is that amount minus the payment amount,
                // so 20.00 tendered on 17.50 gives 2.50.
                for (int i = 0; i < saleACSize; i++) {
                    SaleAC saleAC = saleACs.get(i);
                    // 付款明細資料
                    if (saleAC.getSaleACDetailInfo() != null) {
                        if (saleAC.getSaleACDetailInfo().getData7() != null) {
                            try {
                                payAmtValue = Double.valueOf(saleAC
                                        .getSaleACDetailInfo().getData7());
                            } catch (NumberFormatException e) {
                                // A non-numeric data7 keeps the previous tendered amount, but the
                                // payment still counts as cash.
                                e.printStackTrace();
                            }
                            // 找零
                            changeAmt = payAmtValue - saleAC.getPayamt();
                            isCashPayAmtExist = true;// 找到現金實收金額
                        }
                    }
                }
                // Tendered and change amounts are added only when some payment had data7.
                if (isCashPayAmtExist) {
                    // 原始輸入金額
                    map.put("receivedPayAmt", payAmtValue);
                    map.put("change", changeAmt);
                }
                // 找實收金額與找零金額-------------------------------------END

                boolean isGiftCardIssueSale = lastSaleCheck
                        .isGiftCardIssueSale();
                if (isGiftCardIssueSale) {
                    map.put("isGiftCardIssue", true);
                } else {
                    map.put("isGiftCardIssue", false);
                }

                // 非取消與取消明細--------------------------------------------------START
                if (lastSaleCheck.getSaleH().getCancelType() == null
                        || lastSaleCheck.getSaleH().getCancelLink() != null) {

                    // Normal or linked-cancel sales: the sale tip mark is added only when a PY101
                    // app-type-1 payment exists, receipt option data12 is 1 and the sale is not a
                    // gift-card issue.
                    String templateName = (PrintEachTender) ? "finaltender_customer"
                            : "eachtender_customer";

                    for (SaleAC saleAC : saleACs) {
                        if (!"PY101".equalsIgnoreCase(saleAC.getPaymentSection())
                                || !"1".equalsIgnoreCase(saleAC.getAppType())) {
                            continue;
                        }

                        String showSaleTip = defaultApp.basBL
                                .getPrintReceiptOption().getData12();
                        if (showSaleTip == null) {
                            showSaleTip = "0";
                        }
                        if (showSaleTip.equals("1")) {
                            // 非禮物卡儲值才會顯示提醒訊息
                            if (!isGiftCardIssueSale) {
                                map.put("@showsaletip", "show");
                            }
                        } else {
                            map.put("@showsaletip", null);
                        }

                        // Only the first qualifying payment is examined.
                        break;
                    }

                    _deviceCtrl.getPrintManager().addPrintData(
                            templateName, map);

                } else {
                    // Cancelled sales: type V prints one void receipt covering all payments, and
                    // other cancel types print a refund receipt per payment.
                    if ("V".equals(lastSaleCheck.getSaleH().getCancelType())) {
                        // if void then print void template
                        Map<String, Object> voidMap = printDataBind.createBindDataForVoid(
                                lastSaleCheck, saleACs);
                        _deviceCtrl.getPrintManager().addPrintData("finaltender_void",
                                voidMap);
                    } else {
                        // 上次訂單列印 退貨
                        for (SaleAC saleAC : saleACs) {
                            // Each payment gets its own refund receipt, labelled Refund.
                            Map<String, Object> mapRefund = printDataBind.createBindData(
                                    lastSaleCheck, saleAC);
                            mapRefund.put("@receiptname", "Refund");
                            mapRefund.put("isLastReceipt", true);

                            _deviceCtrl.getPrintManager().addPrintData("refund",
                                    mapRefund);
                        }
                    }

                }
                // 非取消與取消明細--------------------------------------------------END

                // 分卡別-------------------------------------------------START
                for (SaleAC saleAC : saleACs) {
                    // 列印商家明細
                    // 信用卡
                    if (("PY101".equalsIgnoreCase(saleAC.getPaymentSection()) && "1"
                                    .equalsIgnoreCase(saleAC.getAppType()))
                            || "PY103".equalsIgnoreCase(saleAC.getPaymentSection())
                            || "PY105".equalsIgnoreCase(saleAC.getPaymentSection())) {
                        // Merchant copies use the same cancel test as the customer receipt to
                        // choose the void, refund or normal template.
                        Map<String, Object> mapEachTender = printDataBind.createBindData(
                                lastSaleCheck, saleAC);
                        // 判斷是否為取消訂單:
                        String templateMerchantName = "";
                        // A sale counts as cancelled when it has a cancel type and no cancel link.
                        if (lastSaleCheck.getSaleH().getCancelType() != null && lastSaleCheck.getSaleH().getCancelLink() == null) {
                            // 取消明細  退貨與取消
                            if ("V".equals(lastSaleCheck.getSaleH().getCancelType())) {
                                // VOID
                                List<SaleAC> voidTmp = new ArrayList<>();
                                // The void bind data is built for this one payment only.
                                voidTmp.add(saleAC);
                                mapEachTender = printDataBind.createBindDataForVoid(
                                        lastSaleCheck, voidTmp);
                                templateMerchantName = "finaltender_void_merchant";
                            } else {
                                // refund
                                templateMerchantName = "refund_merchant";
                                mapEachTender.put("@receiptname", "Refund");
                            }

                        } else {
                            // 正常交易
                            templateMerchantName = "eachtender_merchant";
                        }

                        if (isGiftCardIssueSale) {
                            mapEachTender.put("isGiftCardIssue", true);
                        } else {
                            mapEachTender.put("isGiftCardIssue", false);
                        }
                        mapEachTender.put("isLastReceipt", true);

                        // 信用卡
                        if ("PY101".equalsIgnoreCase(saleAC
                                .getPaymentSection())) {
                            // 若是禮物卡儲值,將「請為此筆消費簽名」的提示語去掉
                            if (!isGiftCardIssueSale) {
                                mapEachTender.put("@showsaletip", "show");
                            }
                            // 沒有電子簽名時印出手寫簽名欄
                            if (saleAC.getSaleSignInfo() == null) {
                                // No stored signature prints a manual signature line; a stored
                                // image is decoded to a bitmap.
                                mapEachTender.put("@showmanualsign", "show");
                            } else {
                                // 電子簽單
                                SaleSign saleSignInfo = saleAC.getSaleSignInfo();
                                if (saleSignInfo != null
                                        && saleSignInfo.getSignImage() != null) {
                                    byte[] pictureBuf = saleSignInfo.getSignImage();
                                    // decodeByteArray returns null for bytes it cannot decode, in
                                    // which case the image mark is not added.
                                    Bitmap b = BitmapFactory.decodeByteArray(
                                            pictureBuf, 0, pictureBuf.length);
                                    mapEachTender.put("@signimage",b);
                                    if (b!= null) {
                                        mapEachTender.put("@showimagesign", "show");
                                    }
                                }
                            }

                        } else if ("PY103".equalsIgnoreCase(saleAC.getPaymentSection())) {
                            mapEachTender.put("@showmanualsign", "show");
                        } else if ("PY105".equalsIgnoreCase(saleAC.getPaymentSection())) {
                            mapEachTender.put("@showmanualsign", "show");
                        }

                        SystemClock.sleep(1000);// 列印間隔
                        _deviceCtrl.getPrintManager().addPrintData(
                                templateMerchantName, mapEachTender);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////

    private void updateOrderItemPackageToCouponLayout() {
        // Redraws the coupon panel from orderCheck; called after changes to coupons, packages or
        // couponed lines.
        manualLayoutRetail.refreshCouponLayout(orderCheck);
    }

    /**
     * Add the set item members of the given item to the latest order item.
     *
     * @param itemCode
     *            the set item code
     */
    public void addPackageSetMenuItem(String itemCode) {
        // Adds every set member of the given item to lastestOrderItem, then recalculates totals;
        // used right after addItem for package items.
        try {
            List<SetitemMember> setitemMemberList = defaultApp.itemBL
                    .getsetitemMemberListByItemCode(itemCode);
            for (SetitemMember setitemMember : setitemMemberList) {
                // Each member attaches to lastestOrderItem, and the returned line is not kept.
                orderCheck.addSetitemToOrderItem(lastestOrderItem, setitemMember);
            }
            updateOrderTotalInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @Title: addOrderItemPackage
     * @Description: 新增Package
     * @param packageSimple
     * @return void 回傳型態
     */
    public void addOrderItemPackage(PackageSimple packageSimple) {
        // Copies the package's details onto a new OrderItemPackage tied to lastestOrderItem's sno,
        // attaches it through orderCheck and redraws the coupon panel; the package cancel path
        // later finds the line by this sno.
        try {
            OrderItemPackage orderItemPackage = new OrderItemPackage();
            orderItemPackage.setSno(lastestOrderItem.getSno());
            orderItemPackage.setPackageNo(packageSimple.getPackageNo());
            orderItemPackage.setStatus(packageSimple.getStatus());
            orderItemPackage.setItemCode(packageSimple.getItemCode());
            orderItemPackage.setItemName(packageSimple.getItemName());
            orderItemPackage.setTotalCount(packageSimple.getTotalCount());
            orderItemPackage.setUseCount(packageSimple.getUseCount());
            orderItemPackage.setBalanceCount(packageSimple.getBalanceCount());
            orderItemPackage.setCustomerCode(packageSimple.getCustomerCode());
            orderItemPackage.setCustomerName(packageSimple.getCustomerName());
            orderItemPackage.setExpireDate(packageSimple.getExpireDate());
            orderItemPackage.setNote(packageSimple.getNote());
            orderItemPackage.setIssueDate(packageSimple.getIssueDate());
            orderCheck.addOrderItemPackageToOrderItem(lastestOrderItem,
                    orderItemPackage);

            updateOrderItemPackageToCouponLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * add Coupon To Order
     *
     * @Throws Exception
     * @Title: addCouponToOrder
     * @Description: 向伺服器申請使用券,成功後加入訂單
     * @param couponSimple
     * @return void 回傳型態
     */
    private void addCouponToOrder(final CouponSimple couponSimple)
            throws Exception {
        // Checks a coupon against the order, works out how many uses to request and asks the
        // server; only a success response applies it through addCouponToOrderCallback. An empty
        // list shows a toast and stops.
        if (orderItems.size() == 0) {
            CToast.show(getActivity(), LanguageUtil
                            .getInstance().get(6468),
                    Toast.LENGTH_SHORT);
            return;
        }

        int selectedItemSize = 1; // 選到的品項量,order型態先預設1，後來判斷好在更改這個數字

        E_CouponType e_couponType = E_CouponType.getFromInteger(couponSimple
                .getType());
        // An order coupon is refused when a manual order discount with an amount exists or another
        // coupon already sits on the order discount, and then falls into the target check below
        // like a Specify coupon.
        switch (e_couponType) {
            case Order:
                OrderDiscount orderDiscount;
                if (orderCheck.getOrderDiscounts().size() == 0) {
                    orderDiscount = new OrderDiscount();
                } else {
                    orderDiscount = orderCheck.getOrderDiscounts().get(0);
                }

                if (orderDiscount.getAmt() != null &&  orderDiscount.getAmt() > 0 && StringUtils.isEmpty(orderDiscount.getCouponNo())) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(6642),
                            Toast.LENGTH_SHORT);
                    return;
                }
                // 抵用券判斷
                if (!StringUtils.isEmpty(orderDiscount.getCouponNo())) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(6643),
                            Toast.LENGTH_SHORT);
                    return;
                }
                // falls through to the target item check
            case Specify:
                int targetType = couponSimple.getTargetItem();
                E_CouponTargetItem e_targetType = E_CouponTargetItem
                        .getFromInteger(targetType);
                switch (e_targetType) {
                    case MenuCategory:
                        // Counts one per combination of live line, target group and group menu
                        // item that matches and has no coupon; lines whose cancelable quantity is
                        // 0 or less are skipped, and zero matches shows a toast and stops.
                        selectedItemSize = 0;
                        // 可取消數量不大於0的，即為已取消商品，不加入
                        for (OrderItem orderItem : orderItems) {
                            if (!(getCancelableQty(orderItem) > 0)) {
                                continue;
                            } else {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemGrpCode = keyValue.getKey();

                                    // 和訂單中的符合的話，才申請
                                    List<MenuItem> menuItemList = defaultApp.itemBL
                                            .getMenuItemListByItemGrpCode(itemGrpCode);
                                    for (MenuItem menuItem : menuItemList) {
                                        if (orderItem.getItemCode().equals(
                                                menuItem.getItemCode())
                                                && StringUtils.isEmpty(orderItem
                                                .getCouponNo())) {
                                            selectedItemSize++;
                                        }
                                    }
                                }
                            }

                        }
                        if (selectedItemSize == 0) {
                            CToast.show(getActivity(), LanguageUtil
                                            .getInstance().get(6644),
                                    Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                    case Item:
                        // Counts one per live line whose code is among the target codes; unlike
                        // the group case, lines already carrying a coupon still count.
                        selectedItemSize = 0;
                        // 可取消數量不大於0的，即為已取消商品，不加入
                        for (OrderItem orderItem : orderItems) {
                            if (!(getCancelableQty(orderItem) > 0)) {
                                continue;
                            } else {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemCode = keyValue.getKey();
                                    // 和訂單中的符合的話，才申請
                                    if (orderItem.getItemCode().equals(
                                            itemCode)) {
                                        selectedItemSize++;
                                    }
                                }
                            }

                        }
                        if (selectedItemSize == 0) {
                            CToast.show(getActivity(),
                                    LanguageUtil.getInstance()
                                            .get(6644),
                                    Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // 最小驗證次數(商品數量與票券張數取最小值)
        int minCanUseCount = couponSimple.getTotalCount() - couponSimple.getUseCount();
        // Requested uses are capped by the remaining count: total 5, used 3 and four matching
        // lines request 2.
        if (minCanUseCount < selectedItemSize) {
            // 若券張數比東西量少，取券張數
            selectedItemSize = minCanUseCount;
        }
        // reqUseCount is stored on the coupon so the callback applies the same number of uses.
        couponSimple.setReqUseCount(selectedItemSize);
        CouponSaleInfo couponInfo = new CouponSaleInfo();
        couponInfo.setCouponNo(couponSimple.getCouponNo());
        couponInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
        couponInfo.setUseCount(selectedItemSize);
        couponInfo.setEmployeeCode(Configs.getEmpCode());

        CouponSaleRequest couponSaleRequest = new CouponSaleRequest();
        couponSaleRequest.setStoreCode(Configs.getStoreCode());
        couponSaleRequest.setPosID(Configs.getPosCode());
        couponSaleRequest.setCoupon(couponInfo);

        netMgr.reqCouponSale(this.getActivity(), couponSaleRequest,
                new ICallback<CouponResponse>() {

                    @Override
                    public void call(CouponResponse wrapObject)
                            throws Exception {
                        CouponResponse couponResponse =wrapObject;
                        // A null response shows a generic message and leaves the order unchanged.
                        if (couponResponse == null){
                            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                            msgDialog.setMsgTxt(LanguageUtil
                                    .getInstance().get(
                                            6585));
                            msgDialog
                                    .setCallbackOk(
                                            new ICallback<Void>() {

                                                @Override
                                                public void call(
                                                        Void wrapObject2)
                                                        throws Exception {
                                                    msgDialog.dismiss();
                                                }
                                            });
                            msgDialog
                                    .show(getFragmentManager(),
                                            "MSG_DIALOG");
                        }else if (E_ResponseCode.getFromInteger(couponResponse.getResponseCode()) == E_ResponseCode.Success) {
                            // 加上已使用數
                            int tmpReqCnt = couponSimple.getTotalCount()
                                    - couponResponse.getCoupon().getBalanceCount();
                            // The used count is recomputed from the server's balance, so total 5
                            // and balance 1 give 4, before the coupon is applied.
                            couponSimple.setUseCount(tmpReqCnt);
                            addCouponToOrderCallback(couponSimple);
                        } else {
                            final MessageDlgFragment msgDialog = MessageDlgFragment_
                                    .builder().build();
                            msgDialog.setMsgTxt(couponResponse.getMessage());
                            msgDialog
                                    .setCallbackOk(
                                            new ICallback<Void>() {

                                                @Override
                                                public void call(
                                                        Void wrapObject2)
                                                        throws Exception {
                                                    msgDialog
                                                            .dismiss();
                                                }
                                            });
                            msgDialog
                                    .show(getFragmentManager(),
                                            "MSG_DIALOG");
                        }

                    }
                });
    }

    /**
     * 券申請成功後，將券套用到訂單
     *
     * @param couponSimple
     */
    public void addCouponToOrderCallback(CouponSimple couponSimple) {
        // Saves the coupon locally, then applies it. An order coupon becomes a single new order
        // discount using the coupon's discount code with a rate or a fixed amount. A Specify
        // coupon marks up to reqUseCount eligible lines with the coupon number, the discount
        // record's name, type 0 and the discount code, recomputing each line.
        try {
            // 存取券資料
            defaultApp.itemBL.insertCloudCouponTemp(couponSimple);
            int reqUseCount = couponSimple.getReqUseCount(); //次數
            E_CouponType e_couponType = E_CouponType.getFromInteger(couponSimple
                    .getType());
            switch (e_couponType) {
                case Order:
                    OrderDiscount orderDiscount;
                    if (orderCheck.getOrderDiscounts().size() == 0) {
                        orderDiscount = new OrderDiscount();
                    } else {
                        orderDiscount = orderCheck.getOrderDiscounts().get(0);
                    }

                    // 抵用券判斷
                    orderDiscount = new OrderDiscount();
                    orderDiscount.setCouponNo(couponSimple.getCouponNo());
                    orderDiscount
                            .setDiscountSection(couponSimple.getDiscountCode());
                    // Rate coupons set discountRate; amount coupons set rate 0 and the amount; any
                    // other type leaves both unset.
                    if (couponSimple.getDiscountType() == E_DiscountType.Rate
                            .getCode()) {
                        orderDiscount.setDiscountRate(couponSimple
                                .getDiscountValue());
                    } else if (couponSimple.getDiscountType() == E_DiscountType.Amount
                            .getCode()) {
                        orderDiscount.setDiscountRate(0D);
                        orderDiscount.setAmt(couponSimple.getDiscountValue());
                    }
                    // The new discount replaces the order discount through setOrderDiscount.
                    orderCheck.setOrderDiscount(orderDiscount);

                    updateOrderItemPackageToCouponLayout();
                    updateOrderTotalInfo(); // 更新應收
                    break;
                case Specify: //指定商品
                    int targetType = couponSimple.getTargetItem();
                    E_CouponTargetItem e_targetType = E_CouponTargetItem
                            .getFromInteger(targetType);
                    switch (e_targetType) {
                        case MenuCategory: //按照大分類
                            // 可取消數量不大於0的，即為已取消商品，不加入
                            for (OrderItem orderItem : orderItems) {
                                if (!(getCancelableQty(orderItem) > 0)) {
                                    continue;
                                } else {
                                    List<KeyValue> itemGrpList = couponSimple
                                            .getTargetItemCodeList();
                                    for (KeyValue keyValue : itemGrpList) {
                                        String itemGrpCode = keyValue.getKey();

                                        // 和訂單中的符合的話，才套用
                                        List<MenuItem> menuItemList = defaultApp.itemBL
                                                .getMenuItemListByItemGrpCode(itemGrpCode);
                                        for (MenuItem menuItem : menuItemList) {
                                            // Marking stops once reqUseCount reaches 0, so a
                                            // coupon for 2 uses marks at most the first 2 matching
                                            // lines.
                                            if (reqUseCount == 0) {
                                                break;
                                            }
                                            if (orderItem.getItemCode().equals(
                                                    menuItem.getItemCode())
                                                    && StringUtils.isEmpty(orderItem.getCouponNo())) {
                                                // select discountCode
                                                BasD d = defaultApp.basBL
                                                        .getBasDByBasId(couponSimple
                                                                .getDiscountCode());
                                                // 判斷是否為品牌券 用data3決定
                                                if (!StringUtils.isEmpty(d
                                                        .getData3())) {
                                                    if (orderItem != null) {
                                                        // Lines are marked only when the discount record's
                                                        // data3 is non-empty; otherwise nothing is applied
                                                        // and reqUseCount is not reduced.
                                                        orderItem.setCouponNo(couponSimple.getCouponNo());
                                                        orderItem.setDcName(d.getName());
                                                        orderItem.setDiscountType("0");
                                                        orderItem.setDiscountSection(couponSimple.getDiscountCode());
                                                        orderCheck.updateOrderItem(orderItem);
                                                        // The list, coupon panel and totals are redrawn
                                                        // after every marked line.
                                                        orderListAdapter.notifyDataSetChanged();
                                                        updateOrderItemPackageToCouponLayout();
                                                        updateOrderTotalInfo(); // 更新應收
                                                        reqUseCount--;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            break;
                        case Item: //指定品項
                            // 可取消數量不大於0的，即為已取消商品，不加入
                            for (OrderItem orderItem : orderItems) {
                                if (!(getCancelableQty(orderItem) > 0)) {
                                    continue;
                                } else {
                                    List<KeyValue> itemGrpList = couponSimple
                                            .getTargetItemCodeList();
                                    for (KeyValue keyValue : itemGrpList) {
                                        // The same use limit and data3 rule apply when matching
                                        // item codes directly.
                                        if (reqUseCount == 0) {
                                            break;
                                        }
                                        String itemCode = keyValue.getKey();
                                        // 和訂單中的符合的話，才套用
                                        if (orderItem.getItemCode().equals(itemCode) && StringUtils.isEmpty(orderItem.getCouponNo())) {
                                            // select discountCode
                                            BasD d = defaultApp.basBL
                                                    .getBasDByBasId(couponSimple
                                                            .getDiscountCode());
                                            // 判斷是否為品牌券 用data3決定
                                            if (!StringUtils.isEmpty(d
                                                    .getData3())) {
                                                if (orderItem != null) {
                                                    orderItem.setCouponNo(couponSimple.getCouponNo());
                                                    orderItem.setDcName(d.getName());
                                                    orderItem.setDiscountType("0");
                                                    orderItem.setDiscountSection(couponSimple.getDiscountCode());
                                                    orderCheck.updateOrderItem(orderItem);
                                                    orderListAdapter.notifyDataSetChanged();
                                                    updateOrderItemPackageToCouponLayout();
                                                    updateOrderTotalInfo(); // 更新應收
                                                    reqUseCount--;
                                                }
                                            }
                                        }
                                    }

                                }

                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消券callback
     *
     * @param couponSimple
     */
    public void cancelCouponCallback(CouponSimple couponSimple) {
        // Removes a cancelled coupon from the order: an order coupon is dropped from the discount
        // list when its number matches the first discount's, and a Specify coupon clears the
        // coupon and discount fields on every line whose item code matches a target.
        try {
            E_CouponType e_couponType = E_CouponType.getFromInteger(couponSimple
                    .getType());
            switch (e_couponType) {
                case Order:
                    OrderDiscount orderDiscount;
                    if (orderCheck.getOrderDiscounts().size() == 0) {
                        orderDiscount = new OrderDiscount();
                    } else {
                        orderDiscount = orderCheck.getOrderDiscounts().get(0);
                    }

                    // 抵用券判斷
                    if (!StringUtils.isEmpty(orderDiscount.getCouponNo())
                            && couponSimple.getCouponNo().equals(
                            orderDiscount.getCouponNo())) {
                        // Removing the discount object from the check's list drops the coupon
                        // discount.
                        orderCheck.getOrderDiscounts().remove(orderDiscount);
                        updateOrderItemPackageToCouponLayout();
                        updateOrderTotalInfo(); // 更新應收
                    }
                    break;
                case Specify:
                    int targetType = couponSimple.getTargetItem();
                    E_CouponTargetItem e_targetType = E_CouponTargetItem
                            .getFromInteger(targetType);
                    switch (e_targetType) {
                        case MenuCategory:
                            for (OrderItem orderItem : orderItems) {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemGrpCode = keyValue.getKey();

                                    // 和訂單中的符合的話，才取消
                                    List<MenuItem> menuItemList = defaultApp.itemBL
                                            .getMenuItemListByItemGrpCode(itemGrpCode);
                                    for (MenuItem menuItem : menuItemList) {
                                        if (orderItem.getItemCode().equals(
                                                menuItem.getItemCode())) {
                                            // 取消項目
                                            orderItem.setCouponNo(null);
                                            orderItem.setDcName(null);
                                            orderItem.setDiscountType(null);
                                            orderItem.setDiscountSection(null);
                                            orderCheck.updateOrderItem(orderItem);
                                            orderListAdapter.notifyDataSetChanged();
                                            updateOrderItemPackageToCouponLayout();
                                            updateOrderTotalInfo(); // 更新應收
                                        }
                                    }
                                }
                            }
                            break;
                        case Item:
                            for (OrderItem orderItem : orderItems) {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemCode = keyValue.getKey();
                                    // 和訂單中的符合的話，才取消
                                    if (orderItem.getItemCode().equals(itemCode)) {
                                        orderItem.setCouponNo(null);
                                        orderItem.setDcName(null);
                                        orderItem.setDiscountType(null);
                                        orderItem.setDiscountSection(null);
                                        orderCheck.updateOrderItem(orderItem);
                                        orderListAdapter.notifyDataSetChanged();
                                        updateOrderItemPackageToCouponLayout();
                                        updateOrderTotalInfo(); // 更新應收
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Voids the whole stored order after returning its coupons: -1 for each couponed order
     * discount, and per coupon number minus the count of lines carrying it, so three lines with
     * coupon A send A with -3. The order is voided, a kitchen void printed when enabled and an
     * empty check loaded only on server success, or directly when no coupons exist.
     */
    public void voidAllReq(){
        CouponSaleListRequest req = new CouponSaleListRequest();
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        List<CouponSaleInfo> couponSaleList = new ArrayList<>();
        for(OrderDiscount orderDiscount : orderCheck.getOrderDiscounts()){
            if(!StringUtils.isEmpty(orderDiscount.getCouponNo())){
                CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                couponSaleInfo.setCouponNo(orderDiscount.getCouponNo());
                couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                couponSaleInfo.setUseCount(-1);
                couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                couponSaleList.add(couponSaleInfo);
            }
        }
        // Both current and new lines are scanned so coupons on unsaved lines are returned too.
        List<OrderItem> items = new ArrayList<>();
        items.addAll(orderCheck.getCurrentOrderItemList());
        items.addAll(orderCheck.getNewOrderItemList());
        Map<String,CouponSaleInfo> map = new HashMap<>();
        for(OrderItem item : items){
            String couponNo = item.getCouponNo();
            if(!StringUtils.isEmpty(couponNo))
            {
                if (map.get(couponNo) == null)
                {
                    CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                    couponSaleInfo.setCouponNo(couponNo);
                    couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                    couponSaleInfo.setUseCount(-1);
                    couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                    map.put(couponNo, couponSaleInfo);
                }
                else
                {
                    CouponSaleInfo couponSaleInfo = map.get(couponNo);
                    // A repeated coupon number lowers its count by one more.
                    couponSaleInfo.setUseCount(couponSaleInfo.getUseCount() - 1);
                    map.put(couponNo, couponSaleInfo);
                }
            }
        }
        for(String couponNo : map.keySet())
        {
            couponSaleList.add(map.get(couponNo));
        }

        req.setCouponList(couponSaleList);
        if (couponSaleList.size() != 0){
            netMgr.reqCouponListAdd(getActivity(), req, new ICallback<CouponListResponse>() {
                @Override
                public void call(CouponListResponse result) throws Exception {
                    if (result == null) {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    } else {
                        if (E_ResponseCode.getFromInteger(result.getResponseCode()) == E_ResponseCode.Success) {
                            defaultApp.orderBL.voidOrderAll(orderCheck.getOrderH().get_id());
                            if (orderCheck.isKitchenPrint()) {
                                orderCheck.setPrintHoldItem(false);
                                orderCheck.setVoided(true);
                                Map<String, Object> orderData = printDataBind.createBindData(orderCheck);
                                _deviceCtrl.getPrintManager().addPrintData("VoidKitchen",orderData);
                            }
                            final Bundle bundle = new Bundle();
                            bundle.putString("tabCode",tabCode);
                            bundle.putString("orderHId","");
                            bundle.putString("busiSection",busiSection);
                            refresh(bundle);
                            SecondDisplay.getInstance().showLogo(getActivity());
                        } else {
                            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                            msgDialog.setMsgTxt(result.getMessage());
                            msgDialog.setCallbackOk(new ICallback<Void>() {
                                @Override
                                public void call(Void result) throws Exception {
                                    msgDialog.dismiss();
                                }
                            });
                            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                        }
                    }
                }
            });
        } else {
            try {
                defaultApp.orderBL.voidOrderAll(orderCheck.getOrderH().get_id());
                if (orderCheck.isKitchenPrint()) {
                    orderCheck.setPrintHoldItem(false);
                    orderCheck.setVoided(true);
                    Map<String, Object> orderData = printDataBind.createBindData(orderCheck);
                    _deviceCtrl.getPrintManager().addPrintData("VoidKitchen",orderData);
                }
                final Bundle bundle = new Bundle();
                bundle.putString("tabCode",tabCode);
                bundle.putString("orderHId","");
                bundle.putString("busiSection",busiSection);
                refresh(bundle);
                SecondDisplay.getInstance().showLogo(getActivity());
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
    /**
     * Returns one use of the line's coupon to the server and, on success, redraws the coupon panel
     * through the handler. A line without a coupon sends nothing.
     */
    public void voidLineReq(final OrderItem line){
        CouponSaleListRequest req = new CouponSaleListRequest();
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        List<CouponSaleInfo> couponSaleList = new ArrayList<>();
        Map<String,CouponSaleInfo> map = new HashMap<>();
        String couponNo = line.getCouponNo();
        if(!StringUtils.isEmpty(couponNo))
        {
            // The map starts empty, so this branch creates the single -1 entry.
            if (map.get(couponNo) == null)
            {
                CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                couponSaleInfo.setCouponNo(couponNo);
                couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                couponSaleInfo.setUseCount(-1);
                couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                map.put(couponNo, couponSaleInfo);
            }
            else
            {
                CouponSaleInfo couponSaleInfo = map.get(couponNo);
                couponSaleInfo.setUseCount(couponSaleInfo.getUseCount() - 1);
                map.put(couponNo, couponSaleInfo);
            }
        }
        for(String coupon : map.keySet())
        {
            couponSaleList.add(map.get(coupon));
        }
        req.setCouponList(couponSaleList);
        if (couponSaleList.size() == 0){
            return;
        }
        netMgr.reqCouponListAdd(getActivity(), req, new ICallback<CouponListResponse>() {
            @Override
            public void call(CouponListResponse result) throws Exception {
                if (result == null) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                } else {
                    if (E_ResponseCode.getFromInteger(result.getResponseCode()) == E_ResponseCode.Success) {
                        // The coupon panel redraw is posted to the handler rather than run inside
                        // the response callback.
                        Message message = Message.obtain();
                        message.what = MSG_REFRESH_COUPON_LAYOUT;
                        refreshCouponLayoutHandler.sendMessage(message);
                    } else {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(result.getMessage());
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    }
                }
            }
        });
    }
    /**
     * Builds a coupon void request with only the coupons not already in the backup lists. For
     * order discounts, a discount is skipped when a backed-up discount carries the same coupon
     * number. Only the last qualifying discount is remembered in
     * voidOrderDiscount for removal on success.
     */
    public void voidReq(){
        // Sends the coupon cancels that voidReq finds and, on success, removes the remembered
        // order discount; no request is sent when nothing new carries a coupon.
        CouponSaleListRequest req = new CouponSaleListRequest();
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        List<CouponSaleInfo> couponSaleList = new ArrayList<>();
        for(OrderDiscount orderDiscount : orderCheck.getOrderDiscounts()){
            if(!StringUtils.isEmpty(orderDiscount.getCouponNo())){
                boolean isNew = false;
                // isNew becomes true when a backed-up discount has the same coupon number, and
                // only discounts where it stays false are sent.
                for(OrderDiscount bak : bakupOrderDiscountLists){
                    if (!StringUtils.isEmpty(bak.getCouponNo()) && bak.getCouponNo().equals(orderDiscount.getCouponNo())) {
                        isNew = true;
                    }
                }
                if(isNew == false) {
                    CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                    couponSaleInfo.setCouponNo(orderDiscount.getCouponNo());
                    couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                    couponSaleInfo.setUseCount(-1);
                    couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                    couponSaleList.add(couponSaleInfo);
                    voidOrderDiscount = orderDiscount;
                    isVoidOrderDiscount = true;
                }
            }
        }
        List<OrderItem> items = new ArrayList<>();
        items.addAll(orderCheck.getCurrentOrderItemList());
        items.addAll(orderCheck.getNewOrderItemList());
        Map<String,CouponSaleInfo> map = new HashMap<>();
        for(OrderItem item : items){
            String couponNo = item.getCouponNo();
            if(!StringUtils.isEmpty(couponNo))
            {
                boolean isNew = false;
                // Lines are matched by line id against backed-up lines that had a coupon, so a
                // saved line's coupon is skipped even if its number changed since loading.
                for(OrderItem bak : bakupOrderItems){
                    if (!StringUtils.isEmpty(bak.getCouponNo())) {
                        if (item.get_id()!= null && item.get_id().equals(bak.get_id())) isNew = true;
                    }
                }
                if(isNew == false) {
                    if (map.get(couponNo) == null) {
                        CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                        couponSaleInfo.setCouponNo(couponNo);
                        couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                        couponSaleInfo.setUseCount(-1);
                        couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                        map.put(couponNo, couponSaleInfo);
                    } else {
                        CouponSaleInfo couponSaleInfo = map.get(couponNo);
                        couponSaleInfo.setUseCount(couponSaleInfo.getUseCount() - 1);
                        map.put(couponNo, couponSaleInfo);
                    }
                }
            }
        }
        for(String couponNo : map.keySet())
        {
            couponSaleList.add(map.get(couponNo));
        }

        req.setCouponList(couponSaleList);
        if (couponSaleList.size() == 0){
            return;
        }
        netMgr.reqCouponListAdd(getActivity(), req, new ICallback<CouponListResponse>() {
            @Override
            public void call(CouponListResponse result) throws Exception {
                if (result == null) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                } else {
                    if (E_ResponseCode.getFromInteger(result.getResponseCode()) == E_ResponseCode.Success) {
                        // On success only the remembered order discount is removed from the check;
                        // line coupons are left in place.
                        if(isVoidOrderDiscount) {
                            orderCheck.getOrderDiscounts().remove(voidOrderDiscount);
                            voidOrderDiscount = null;
                            isVoidOrderDiscount = false;
                        }
                    } else {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(result.getMessage());
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    }
                }
            }
        });
    }
    /**
     * Counts sales from the open time of the cashier bank for this POS and the current employee up
     * to now; with no open bank it shows 0.
     */
    public void setCurrentSaleHCount() {
        //目前銷售數量
        CashierBank bank = CashierBL.getInstance().getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        if (bank == null) {
            tvSaleCount.setText(" :  0");
            return;
        }
        Date opendate = bank.getOpenDate();
        Date now = new Date();
        long orderCountListBetweenDate = SaleBL.getInstance().getSaleHCountListBetweenDate(opendate, now);
        tvSaleCount.setText(" :  " + orderCountListBetweenDate);
    }
    void onClickBtPrintBtn()
    {
    }

    void onClickBtConnectBtn()
    {

    }

    public void onClickTotalDueFrm() {
    }

    public void setTheme(){};

    /**
     * List adapter over a list shared with the fragment; it reads the fragment's static selection
     * to highlight a row and shades lines already ordered.
     */
    public class RetailOrderListAdapter extends BaseAdapter {
        static final String TAG = "RetailOrderListAdapter";
        Context mContext;
        LayoutInflater inflater;
        List<OrderItem> orderItems;

        /* Constructor without param items */
        public RetailOrderListAdapter(Context c) {
            mContext = c;
            // The context must be an Activity, because the inflater is taken from it.
            inflater = ((Activity) c).getLayoutInflater();
            orderItems = new ArrayList<OrderItem>();
        }

        public RetailOrderListAdapter(Context c, List<OrderItem> items) {
            mContext = c;
            inflater = ((Activity) c).getLayoutInflater();
            // Keeps the given list itself, so the fragment's edits to that list show after
            // notifyDataSetChanged.
            orderItems = items;
        }

        /**
         * Replaces the reference, after which the fragment's orderItems is no longer the list
         * shown.
         */
        public void setItems(List<OrderItem> items) {
            this.orderItems = items;
        }

        /**
         * Appends to the shared list, which is the fragment's orderItems when built from init.
         */
        public void addItem(OrderItem item) {
            this.orderItems.add(item);
        }

        @Override
        public int getCount() {
            return orderItems.size();
        }

        @Override
        public OrderItem getItem(int position) {
            return orderItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given and re-binds it to the line. The seat row shows only for
         * non-empty seat text, the kitchen memo row is shown, and the background is dark for the
         * selected row, light for ordered lines and transparent otherwise. An exception returns
         * null.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                OrderItemViewForRetail orderItemView ;
                if (convertView == null) {
                    orderItemView = OrderItemViewForRetail_.build(mContext);
                } else {
                    orderItemView = (OrderItemViewForRetail) convertView;
                }
                orderItemView.init(getItem(position));
                if (!orderItemView.getSeatName().getText().equals("")) {
                    orderItemView.getSeatLayout().setVisibility(View.VISIBLE);
                } else {
                    orderItemView.getSeatLayout().setVisibility(View.GONE);
                }
                orderItemView.getKitchenmemoLayout().setVisibility(View.VISIBLE);
                // The highlight follows the fragment's static selection, so notifyDataSetChanged
                // is needed after it changes.
                if (selectedOrderItemPosition == position) {
                    orderItemView.setBackgroundResource(R.color.overlay70b);
                }
                else {
                    if(orderItemView.getOrderItem().isOrderedItem()){
                        orderItemView.setBackgroundResource(R.color.overlay10);
                    } else {
                        orderItemView.setBackgroundResource(android.R.color.transparent);
                    }
                }
                return orderItemView;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
