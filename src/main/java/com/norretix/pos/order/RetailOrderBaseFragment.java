package com.norretix.pos.order;

import android.app.Fragment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.us.BasBL;
import com.norretix.pos.business.us.EmployeeBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.TableBL;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.PretipDlgFragment;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.RetailItemSearchDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.weight.BaseWeightScale;
import java.util.List;
import java.util.Map;

// Retail order screen: shared view references, state flags and small accessors,
// plus handlers for refreshing the coupon layout and clearing the message text.
@Deprecated
public class RetailOrderBaseFragment extends Fragment {
    /**
     * Holds the simple class name so log lines from this screen can be told apart.
     */
    private final String TAG = RetailOrderBaseFragment.class.getSimpleName();

    CommonUtil commonUtil;

    TenderPaymentControllerFactory paymentCtrlFactory;

    private TenderPaymentBaseController cardPaymentCtrl;

    SecurityChecker securityChkr;

    MyPrefs_ myPrefs;

    DefaultApp defaultApp;

    NetManager netMgr;

    FrameLayout funcBtnsLayout;
    MenuLayout menuLayout;
    LinearLayout functionLayout;
    LinearLayout searchBtnLayout;
    EditText searchEt;
    Button orderItemManual;
    ToggleButton quickserveModeBtn;

    RetailManualLayout manualLayoutRetail;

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
    CheckBox receiptBtn;
    ToggleButton serverTglBtn;
    ToggleButton kitchenBtn;
    ToggleButton osOrderDiscountBtn;
    Button btConnectBtn;

    ToggleButton osTipBtn;
    TextView balance;
    ToggleButton osNoTaxBtn;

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
    TextView customerCnt;
    View plusSeatBtn;

    TextView osSubTotal;
    TextView osTotalDue2;
    LinearLayout totalTax2Frm;
    TextView osTax2;
    LinearLayout totalDiscount2Frm;
    TextView osDiscount2;

    LinearLayout customerInfoForm;
    View customerName;
    View customerPoint;
    LinearLayout customerPointFrm;
    View customerPointLbl;
    View lastVisit;
    TextView osSubTotalTxt;
    TextView osOrderAmountTxt;

    View orderQtyTitle;

    View orderUnitPriceTitle;

    TextView orderPriceTitle;
    LinearLayout orderListFrm;
    ListView orderListView;

    /*
     * the follow is service and bl
     */

    private OrderBL orderBL;

    private BasBL basBL;

    private EmployeeBL employeeBL;

    private TableBL tableBL;

    private OrderCheck orderCheck;

    RetailOrderListAdapter orderListAdapter;

    List<OrderItem> orderItems;
    /**
     * Kept apart from orderItems so the item list and its discounts can be put back together as a
     * pair.
     */
    List<OrderItem> bakupOrderItems;
    List<OrderDiscount> bakupOrderDiscountLists;

    LinearLayout messageLayout;

    TextView msgTxt;

    LinearLayout weightFrm;

    View orderBarcodeFrm;

    TextView tvTareValue;

    TextView tvNetWeightValue;

    TextView tvWeightValue;

    LinearLayout weightInfoDueFrm;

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

    TextView tableName;

    View seatNumber;

    LinearLayout seatLayout;

    private DeviceController _deviceCtrl;

    TextView tvWeightTitle;

    TextView tvTareTitle;

    TextView tvNetWeightTitle;

    TextView tvWeightInfo;

    TextView tvNtepVerInfo;

    LinearLayout tareFrm;

    /**
     * Seat numbers start at 1, not 0.
     */
    Integer seatNum = 1;

    boolean isExit;

    private boolean manualMode = false;
    private boolean orderSummaryMode = false;
    private boolean seatMode = false;

    private BaseWeightScale weightScale = null;

    //local message handler
    private static final int MSG_REFRESH_COUPON_LAYOUT = 1;

    /**
     * Static, so the no-receipt choice is shared by every instance and outlives any one fragment
     * until it is set again.
     */
    private static boolean isNoReceiptPrint;

    public static boolean isNoReceiptCheck() {
        return isNoReceiptPrint;
    }

    public static void setNoReceiptCheck(boolean isNoReceiptPrint) {
        RetailOrderBaseFragment.isNoReceiptPrint = isNoReceiptPrint;
    }

    public static RetailOrderBaseFragment newInstance() {
        // Returns the generated subclass built through its builder, not this class itself, so the
        // bindings that the generated subclass adds are present on the returned instance.
        return RetailOrderBaseFragment_.builder().build();
    }

    /**
     * Only MSG_REFRESH_COUPON_LAYOUT causes work; any other message code is ignored. Created with
     * the no-argument constructor, so it binds to the looper of the thread that builds the
     * fragment.
     */
    private Handler refreshCouponLayoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_COUPON_LAYOUT:
                    // Runs on the handler's looper thread, so a message posted from another thread
                    // still refreshes the coupon layout on that looper.
                    updateOrderItemPackageToCouponLayout();
                    break;
                default:

                    break;
            }
        }
    };

    private RetailChangeQtyDlgFragment changeQtyDlg;
    private ChangeQtyDlgFragment changeSeatNumDlg;
    private ChangeQtyDlgFragment changeCustomerCntDlg;
    private SelectEmployeeDlgFragment serverChangeDlg;
    private DiscountOrderDlgFragment discountOrderDlg;
    private PretipDlgFragment pretipDlg;
    private RetailItemSearchDlgFragment retailItemSearchDlg;
    private OrderItem lastestOrderItem;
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

    String orderHId;
    String tabCode;
    Map<String, Object> bindDataMap = null;

    /**
     * Returns the live list rather than a copy, so the caller's changes show up in the order and
     * in the adapter that reads it.
     */
    public List<OrderItem> getOrderItemList() {
        return orderItems;
    }

    /**
     * Paired with isVoidOrderDiscount; the discount held here should be read only while the flag
     * is true.
     */
    OrderDiscount voidOrderDiscount = null;
    boolean isVoidOrderDiscount = false;

    /**
     * Static, so every instance sees the same section, and it stays null until something assigns
     * it.
     */
    static String busiSection;

    public static String getBusiSection() {
        return busiSection;
    }

    /**
     * Static, shared across instances; -1 means no order line is selected, and any code that
     * indexes orderItems with it must check for -1 first.
     */
    public static int selectedOrderItemPosition = -1;
    public static boolean isProjectRetail = false;

}
