/*
 * Runs the tender screen for one order: it loads the order's check and its recorded payments,
 * shows the total received and the remaining balance, and takes payment by cash, credit card, app
 * card, simple pay, offline card or points. refresh(OrderH) is the entry point. It binds an
 * external service, registers a debit-void receiver, loads the order keys and OrderCheck through
 * initOrderInfo, then builds the left-side info view and the payment list. Most payment entry
 * points clear a SecurityChecker permission check first and do the payment work in its granted
 * callback, where a Tender* method builds an IvyPayment through IvyPaymentFactory. Each IvyPayment
 * gets a finalize listener. After each partial payment it refreshes the list; after the last
 * payment it unbinds the service, unregisters the receiver and navigates back to the screen named
 * by DefaultApp's before-fragment tag. The methods share _orderCheck, the current ivyPayment, the
 * bound Messenger and the enabled state of the payment buttons.
 */
package com.norretix.pos.tender;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.DORSAZA.ucharge.addin.AuthResponse;
import com.DORSAZA.ucharge.addin.UCBroadcastReceiver;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.TableBL;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.order.OrderResponsePartialPayment;
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory;
import com.norretix.pos.tender.dialog.ivy.IVYCommonValue;
import com.norretix.pos.tender.dialog.ivy.IvyCardOfflinePaymentFragment;
import com.norretix.pos.tender.dialog.ivy.IvyCardOfflinePaymentFragment_;
import com.norretix.pos.tender.dialog.ivy.IvyCashPayment;
import com.norretix.pos.tender.dialog.ivy.IvyCashPaymentFragment;
import com.norretix.pos.tender.dialog.ivy.IvyCashPaymentFragment_;
import com.norretix.pos.tender.dialog.ivy.IvyInputPaymentAmountFragment;
import com.norretix.pos.tender.dialog.ivy.IvyInputPaymentAmountFragment_;
import com.norretix.pos.tender.dialog.ivy.IvyPayment;
import com.norretix.pos.tender.dialog.ivy.IvyPaymentFactory;
import com.norretix.pos.tender.dialog.ivy.IvyPointPayment;
import com.norretix.pos.tender.dialog.ivy.IvyPointPaymentFragment;
import com.norretix.pos.tender.dialog.ivy.IvyPointPaymentFragment_;
import com.norretix.pos.tender.dialog.ivy.OnFinalizeListener;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SecurityChecker;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@EFragment(R.layout.tender_inner_layout)
public class TenderBaseFragment extends Fragment {

    private static final String TAG = TenderBaseFragment.class.getSimpleName();
    /**
     * Not assigned anywhere in this class. refresh calls init(this) on it before building anything
     * else, so it must be set from outside first; if it is null, the resulting exception ends
     * refresh early inside its catch.
     */
    public TenderPaymentControllerFactory paymentCtrlFactory;
    /**
     * Receives the debit-void broadcasts handled in UCBrReceiver. showDebitPaymentView is the only
     * place that assigns it, and it points it at the debit controller, so it is null until that
     * view has been opened.
     */
    TenderPaymentBaseController cardPaymentCtrl;
    /**
     * Controller created for debit payment in showDebitPaymentView; the same object is also stored
     * in cardPaymentCtrl so broadcasts reach it.
     */
    TenderPaymentBaseController debitPaymentCtrl;

    /**
     * Built fresh by initPaymentList and reused by refreshPaymentList. The exit button and
     * finalizeCallback set it to null, so a later refreshPaymentList on the same order throws and
     * only prints the stack trace.
     */
    private TenderPaymentListAdapter _paymentListAdapter = null;
    /**
     * Preference holder read by the cash button for the membershipUseYN flag, which defaults to
     * "N" when unset.
     */
    MyPrefs_ myPrefs;

    ToggleButton tender_PayType_1_btn;
    ToggleButton tender_PayType_2_btn;
    ToggleButton tender_PayType_3_btn;
    ToggleButton tender_PayType_4_btn;
    ToggleButton tender_PayType_5_btn;
    ToggleButton tender_PayType_6_btn;

    /**
     * Customer name and point labels, filled by refreshCustomerInfo either from the selected
     * customer or with a placeholder and a zero point value.
     */
    @ViewById(R.id.tender_orderpayment_info_customer_name)
    TextView tender_orderpayment_info_customer_name;
    @ViewById(R.id.tender_orderpayment_info_customer_point)
    TextView tender_orderpayment_info_customer_point;
    /**
     * The six payment buttons. setPaymentBtnLayout gives each one a touch listener and a click
     * listener, and setBtnAllDisable and setBtnAllEnable switch them as one group together with
     * the exit button.
     */
    @ViewById(R.id.simplePayBtn) LinearLayout simplePayBtn;
    @ViewById(R.id.creditOfflineBtn) LinearLayout creditOfflineBtn;
    @ViewById(R.id.pointBtn) LinearLayout pointBtn;
    /**
     * Button captions set by initLang. The credit, app card and simple pay click handlers read the
     * caption's current text and pass it on as the title of the amount-entry dialog.
     */
    @ViewById(R.id.simplePayBtnText) TextView simplePayBtnText;
    @ViewById(R.id.creditOfflineBtnText) TextView creditOfflineBtnText;
    @ViewById(R.id.appCardBtnText) TextView appCardBtnText;
    @ViewById(R.id.pointBtnText) TextView pointBtnText;

    @ViewById(R.id.creditBtn) LinearLayout creditBtn;
    @ViewById(R.id.creditBtnText) TextView creditBtnText;
    @ViewById(R.id.cashBtn) LinearLayout cashBtn;
    @ViewById(R.id.cashBtnText) TextView cashBtnText;
    @ViewById(R.id.appCardBtn) LinearLayout appCardBtn;
    @ViewById(R.id.tender_topFrm) View tender_topFrm;
    /**
     * Exit control; it is included in the group enable and disable so that leaving the screen
     * cannot overlap with starting a payment.
     */
    @ViewById(R.id.tender_exit_btn) LinearLayout tender_exit_btn;

    /**
     * Column headers of the payment list, translated in initLang.
     */
    @ViewById(R.id.tender_paymentlist_title_frm) View tender_paymentlist_title_frm;
    @ViewById(R.id.tender_paymentlist_type) TextView tender_paymentlist_type;
    @ViewById(R.id.tender_paymentlist_payment) TextView tender_paymentlist_payment;
    @ViewById(R.id.tender_paymentlist_del) TextView tender_paymentlist_del;

    /**
     * Written by initPaymentList and refreshPaymentList with the culture's currency format; the
     * balance shown is clamped at zero.
     */
    @ViewById(R.id.tender_total_received) TextView tender_total_received;
    @ViewById(R.id.tender_balance) TextView tender_balance;

    /**
     * When checked, credit, app card and simple pay first ask for an amount and run as a partial
     * payment; when unchecked they charge the whole balance. refresh checks it every time an order
     * is loaded.
     */
    @ViewById(R.id.splitPayBtn) ToggleButton splitPayBtn;

    @ViewById(R.id.tender_current_date) TextView tender_current_date;
    @ViewById(R.id.tender_total_received_label) TextView tender_total_received_label;
    @ViewById(R.id.tender_balance_label) TextView tender_balance_label;
    /**
     * Holds exactly one of the two left-side content views at a time; the show methods clear it
     * before adding the other view.
     */
    @ViewById(R.id.tender_dynamicArea) LinearLayout tender_dynamicArea;
    @ViewById(R.id.tender_togglemenubtnArea) LinearLayout tender_togglemenubtnArea;

    /**
     * Shows the table name, or a language-table label when the order has no resolvable table.
     * initLang may overwrite it, and refresh sets it again after initLang.
     */
    @ViewById(R.id.tableName) TextView tableName;

    /**
     * Bound to a new TenderPaymentListAdapter on every initPaymentList call.
     */
    @ViewById(R.id.tender_paymentlist)
    ListView tenderPaymentListView;

    /**
     * Clock label updated from a Timer through mHandler; see nowTime.
     */
    @ViewById(R.id.nowTimeText)
    TextView nowTimeText;


    /**
     * Injected beans: the app holds the before-fragment tag used for navigation, and the common
     * util gives delayed callbacks and the cashier-in check.
     */
    @Bean DefaultApp _defaultApp;
    @Bean CommonUtil _commonUtil;
    /**
     * Every secured entry point calls resetEmp, then setGrantedCallback, then checkSecurityCode in
     * that order. The granted callback receives the approved Emp, and the payment work happens
     * only there.
     */
    @Bean SecurityChecker securityChkr;

    /**
     * Device controller from init, used to open the cash drawer through the XML print service.
     */
    private DeviceController _deviceCtrl;
    /**
     * Customer code of the loaded order; refresh turns null into "" so later string use does not
     * meet null.
     */
    private String _customerCode = null;

    /**
     * Business-logic singletons fetched in init; _orderBL is fetched again in initPaymentList
     * before use.
     */
    private BasBL    _basBL;
    private OrderBL  _orderBL;
    private TableBL tableBL;
    private ToggleButton _lastSelectedPayType = null;
    /**
     * Left-side item and payment info views, obtained as per-activity instances in
     * initPayInfoViews and swapped by ToggleLeftcontentsView.
     */
    private TenderLeftcontentsOrderitemInfo _tenderLeftContentsOrderitemInfoView;
    private TenderLeftcontentsOrderpaymentInfo _tenderLeftContentsOrderpaymentInfoView;
    /**
     * _totalDue comes from the OrderCheck. _balance is recomputed in the list methods as totalDue
     * minus totalReceived, floored at 0.0.
     */
    private Double   _totalDue;
    private Double   _balance;
    /**
     * Id of the loaded order header. The left info views refresh from it, and the exit button
     * sends it back to the order screen.
     */
    private String   _orderHId;

    /**
     * Date and number of the order header, used together as the key for getOrderACList.
     * refreshPaymentList does nothing while either is null.
     */
    private String _orderHdate;
    private String _orderHno ;
    /**
     * Order check loaded by initOrderInfo. The zero-balance guards and the dialogs read its
     * balance, and the Tender* methods write its partial-payment fields before handing it to
     * IvyPaymentFactory. It is null until an order has been loaded.
     */
    private OrderCheck _orderCheck;
    /**
     * Table code and business section of the order, placed in the bundle when returning to an
     * order screen.
     */
    private String _tableCode;
    private String _busiSection;

public static final int PAYMENTMODE_CAHRGE  = 0;
    public static final int PAYMENTMODE_VOID   = 1;
    public static final int PAYMENTMODE_RECALL = 2;


    /**
     * Order header passed to refresh; used for the table-name lookup and for deleting table links
     * on cash payment.
     */
    private OrderH mOrderH;
    protected DefaultActivity _defaultActivity;
    /**
     * Customer attached to the order, shown by refreshCustomerInfo; null shows the placeholder
     * label.
     */
    private CloudCustomerTemp _selectedCustomerTemp;

    /**
     * Payment dialogs kept in fields so that their callbacks can dismiss them after completing the
     * payment.
     */
    IvyCashPaymentFragment ivyCashPaymentFragment;
    IvyCardOfflinePaymentFragment ivyCardOfflinePaymentFragment;
    IvyPointPaymentFragment ivyPointPaymentFragment;

    /**
     * Amount-entry dialog shared by credit, app card and simple pay; each opening replaces the
     * previous reference.
     */
    IvyInputPaymentAmountFragment ivyInputPaymentAmountFragment;
    /**
     * Set only in onServiceConnected. Teardown unbinds only when it is true and clears it
     * afterwards, so a second teardown does not unbind again.
     */
    public boolean bound;

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile TenderBaseFragment singleton;
    /**
     * Set to true when the debit payment view is opened; nothing in this class sets it back to
     * false.
     */
    private boolean isDebit = false;
    /**
     * Payment currently in progress. Each Tender* call replaces it. onActivityResult and the
     * dialog callbacks call doPayment on whichever payment is current, and the casts to
     * IvyCashPayment and IvyPointPayment rely on the matching Tender method having just created
     * it.
     */
    IvyPayment ivyPayment;

    /** Timer 변수 생성 */
    private Timer timer = new Timer();
    /**
     * Messenger wrapping the bound service's binder. It is null until the connection arrives and
     * is passed to the payment list adapter.
     */
    private Messenger service = null;
    /**
     * bindService returns before the connection exists; Android delivers onServiceConnected later
     * on the main thread.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the first connection is wrapped; later callbacks are ignored while a Messenger
            // is already held.
            if (TenderBaseFragment.this.service == null) {
                TenderBaseFragment.this.service = new Messenger(service);
                // bound becomes true here rather than when bindService returns, so teardown before
                // the connection arrives skips unbindService.
                TenderBaseFragment.this.bound = true;
                try {
                    // refresh has usually built the list already with a null Messenger, so the
                    // list is rebuilt here to hand the adapter the live Messenger.
                    initPaymentList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Leaves service and bound unchanged, so a later exit still calls unbindService.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Created anew by each registerUCBrReceiver call; the exit button and finalizeCallback
     * unregister it.
     */
    public UCBrReceiver ucBR;

    /**
     * Only onDebitVoidReceived does any work; the other broadcast hooks are empty.
     */
    public class UCBrReceiver extends UCBroadcastReceiver {
        @Override
        public void onCustomerSearchReceived() {

        }

        @Override
        public void onCustomerUpdateReceived() {

        }

        @Override
        public void onDebitVoidReceived() {
            try {
                // Reads the response through the inherited getAuthResponse and passes it to the
                // debit controller. If no debit view has been opened, cardPaymentCtrl is null and
                // the exception is printed.
                AuthResponse v = getAuthResponse();
                cardPaymentCtrl.debitVoidReceived(v);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUCSettingReceived() {

        }

        @Override
        public void onFlexGiftTransactionReceived() {

        }

        @Override
        public void onCreditSettlementReceived() {

        }

        @Override
        public void onCreditVoidReceived() {

        }

        @Override
        public void onCreditAdjustmentReceived() {

        }

    }

    /**
     * Leaves the tender screen without completing payment, tearing down the service binding and
     * receiver the same way finalizeCallback does.
     */
    @Click(R.id.tender_exit_btn)
    public void onClickTenderExitBtn() {

        // All buttons are disabled first, including exit itself, so a second tap cannot start a
        // payment or a second navigation while the teardown runs.
        setBtnAllDisable();
        tender_exit_btn.setEnabled(false);

        // The adapter is dropped, and the service is unbound only if the connection had arrived.
        _paymentListAdapter = null;
        if(bound){
            getActivity().unbindService(connection);
            bound = false;
            service = null;
        }
        // Android throws IllegalArgumentException when the receiver is not registered; that case
        // is logged here and navigation continues.
        try{
            getActivity().unregisterReceiver(ucBR);
        }catch(Exception e){
            Log.e(TAG, e.getMessage());
            setBtnAllEnable(1000);
        }
        // Chooses the return screen from the before-fragment tag. "tenderCheckListFragment" and
        // "tableBaseFragment" clear the tag. "retailorderBaseFragment" replaces it with
        // "dashboardFragment". Any other value, including an empty one, opens the order screen.
        if (_defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
            FragmentHelper.getInstance().showTenderCheckListFragment();
            _defaultApp.setBeforeFragmentTag("");
        }
        else if(_defaultApp.getBeforeFragmentTag().equals("tableBaseFragment")){
            // table
            FragmentHelper.getInstance().showTableBaseFragment(true);
            _defaultApp.setBeforeFragmentTag("");
        }else if(_defaultApp.getBeforeFragmentTag().equals("retailorderBaseFragment")){
            // DashBoard > Retail > Order > Payment 된 경우
            Bundle bundle = new Bundle();
            // The current orderHId goes back with the table code and business section, so the
            // order screen reopens the same unpaid order; finalizeCallback sends an empty id
            // instead.
            bundle.putString("tabCode", _tableCode);
            bundle.putString("busiSection", _busiSection);
            bundle.putString("orderHId",_orderHId);
            FragmentHelper.getInstance().showRetailOrderBaseFragment(true, bundle);
            _defaultApp.setBeforeFragmentTag("dashboardFragment");
        }else{
            // Table > Order > Payment 된 경우
            Bundle bundle = new Bundle();
            bundle.putString("tabCode", _tableCode);
            bundle.putString("busiSection", _busiSection);
            bundle.putString("orderHId",_orderHId);
            FragmentHelper.getInstance().showOrderBaseFragment(true, bundle);
        }
        // Buttons are re-enabled directly here as well, after the navigation call returns.
        setBtnAllEnable();

    }

    /**
     * Must run after view injection, because setPaymentBtnLayout dereferences the injected buttons
     * right away.
     */
    public void init(){
         ActivityUtil.getInstance().printActivityName(TAG);
        // getInstance is static, so calling it through the still-null fields resolves against the
        // class and does not dereference the field.
        _basBL = _basBL.getInstance();
        _orderBL = _orderBL.getInstance();
        tableBL = tableBL.getInstance();
        _deviceCtrl = _deviceCtrl.getInstance();
        // Attaches the touch lock and click handlers before the labels and the clock are set up.
        setPaymentBtnLayout();

        initLang();

        setTheme();
        // Starts the clock timer; onStart also calls nowTime.
        nowTime();
    }


    public void setSelectedPaymentBtn(ToggleButton toggleBtn) {
    }

    /**
     * Touch handler that locks every button except exit while the finger is down and unlocks all
     * of them on release. It returns false so the view still receives the event.
     */
    public boolean onClickTotalDueFrm(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.setBtnAllDisable();
                tender_exit_btn.setEnabled(true);
                break;
            case MotionEvent.ACTION_UP:
                this.setBtnAllEnable();
                break;

        }
        return false;
    }

    /**
     * Two layers per button. The touch listener makes the press exclusive: on ACTION_DOWN it
     * disables everything and re-enables only the pressed button, and on ACTION_UP it enables all
     * again. Each listener returns false so the view's own handling still runs and the click
     * listener fires. The click listener then disables everything again while the payment starts.
     */
    private void setPaymentBtnLayout() {
        cashBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TenderBaseFragment.this.setBtnAllDisable();
                        cashBtn.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        TenderBaseFragment.this.setBtnAllEnable();
                        break;
                }
                return false;
            }
        });

        creditBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TenderBaseFragment.this.setBtnAllDisable();
                        creditBtn.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        TenderBaseFragment.this.setBtnAllEnable();
                        break;
                }
                return false;
            }
        });
        appCardBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TenderBaseFragment.this.setBtnAllDisable();
                        appCardBtn.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        TenderBaseFragment.this.setBtnAllEnable();
                        break;
                }
                return false;
            }
        });
        simplePayBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TenderBaseFragment.this.setBtnAllDisable();
                        simplePayBtn.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        TenderBaseFragment.this.setBtnAllEnable();
                        break;
                }
                return false;
            }
        });
        creditOfflineBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TenderBaseFragment.this.setBtnAllDisable();
                        creditOfflineBtn.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        TenderBaseFragment.this.setBtnAllEnable();
                        break;
                }
                return false;
            }
        });
        pointBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TenderBaseFragment.this.setBtnAllDisable();
                        pointBtn.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        TenderBaseFragment.this.setBtnAllEnable();
                        break;
                }
                return false;
            }
        });


        // Cash flow: home-key guard, zero-balance dialog, then either the membership path straight
        // into TenderCash or the cash amount dialog.
        cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllDisable();

                try {
                    //보류기 Home 키 체크
                    if (IVYCommonValue.IsBlockHomeKey) {
                        // While the static IVYCommonValue.IsBlockHomeKey flag is set, no new
                        // payment starts. A message from language entry 7917 is shown and the
                        // buttons come back after 100 ms.
                        String message = LanguageUtil.getInstance().get(7917);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        setBtnAllEnable(100);
                        return ;
                    }

                    // isBalanceZero shows its own confirmation dialog when it returns true, so the
                    // handler just re-enables the buttons and stops.
                    if (isBalanceZero()) {
                        setBtnAllEnable(100);
                        return;
                    }

                    // Cash stays disabled while the next step opens, even though the others were
                    // already disabled above.
                    cashBtn.setEnabled(false);
                    // Only a case-insensitive "Y" selects the membership path; a missing
                    // preference reads as "N" and goes to the cash dialog.
                    String membershipUseYN = myPrefs.membershipUseYN().getOr("N");
                    if (membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")) {
                        // cash payment with membership.
                        // set openCashDrawWhenClickCashButton config in BL.
                        if (_basBL.getInstance().getOpenCashDrawWhenClickCashButton())
                            _deviceCtrl.getXmlPrintService().openCashDrawer();

                        securityChkr.resetEmp();
                        try {
                            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                                @Override
                                public void call(Emp param) throws Exception {
                                    Configs.setEmpCode(param.getEmpCode());

                                    //영수증 본품리스트 출력("1" 일때), 안함 ("1"이 아닐 때)
                                    boolean isSimpleReceipt = true;
                                    // A true getPrintItemReceipt means the receipt lists the
                                    // items, so isSimpleReceipt turns false; otherwise a simple
                                    // receipt is printed.
                                    if (_basBL.getInstance().getPrintItemReceipt()) { //"1" 일때
                                        isSimpleReceipt = false;
                                    }

                                    // Not partial with amount 0, so TenderCash charges the full
                                    // balance and shows the payment view itself.
                                    TenderBaseFragment.this.TenderCash(Configs.getEmpCode(), false, 0, isSimpleReceipt);

                                    setBtnAllEnable();
                                }
                            });
                            securityChkr.checkSecurityCode("FL150");
                        } catch (Exception e) {
                            e.printStackTrace();
                            setBtnAllEnable(1000);
                        }
                    } else {
                        // Without membership the cash dialog collects the amount; the cash drawer
                        // logic lives in showCashPaymentView.
                        showCashPaymentView();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    setBtnAllEnable(1000);
                }
            }
        });

        // Same guards as cash except for zero balance: a zero balance shows a toast from language
        // entry 5485 instead of the end-payment dialog.
        creditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllDisable();

                try{
                    //보류기 Home 키 체크
                    if (IVYCommonValue.IsBlockHomeKey) {
                        String message = LanguageUtil.getInstance().get(7917);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        setBtnAllEnable(100);
                        return ;
                    }

                    // Exact comparison with 0. initPaymentList and refreshPaymentList clamp the
                    // displayed balance at zero, but this reads the OrderCheck's own balance.
                    if ( _orderCheck != null && _orderCheck.getBalance() == 0){
                        String zeroBalanceMore = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), zeroBalanceMore, Toast.LENGTH_SHORT);

                        setBtnAllEnable(100);
                        return ;
                    }

                    creditBtn.setEnabled(false);
                    // The button caption becomes the title of the amount dialog when split pay is
                    // on.
                    showCreditCardPaymentView(creditBtnText.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // App card follows the credit flow but leads to showAppCardPaymentView and the app-card
        // payment action.
        appCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllDisable();

                try{
                    //보류기 Home 키 체크
                    if (IVYCommonValue.IsBlockHomeKey) {
                        String message = LanguageUtil.getInstance().get(7917);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        setBtnAllEnable(100);
                        return ;
                    }

                    if ( _orderCheck != null && _orderCheck.getBalance() == 0){
                        String zeroBalanceMore = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), zeroBalanceMore, Toast.LENGTH_SHORT);

                        setBtnAllEnable(100);
                        return ;
                    }

                    appCardBtn.setEnabled(false);
                    showAppCardPaymentView(appCardBtnText.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Simple pay follows the credit flow with its own caption as the dialog title.
        simplePayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllDisable();

                try{
                    //보류기 Home 키 체크
                    if (IVYCommonValue.IsBlockHomeKey) {
                        String message = LanguageUtil.getInstance().get(7917);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        setBtnAllEnable(100);
                        return ;
                    }

                    if ( _orderCheck != null && _orderCheck.getBalance() == 0){
                        String zeroBalanceMore = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), zeroBalanceMore, Toast.LENGTH_SHORT);

                        setBtnAllEnable(100);
                        return ;
                    }

                    simplePayBtn.setEnabled(false);
                    showSimplePayPaymentView(simplePayBtnText.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Offline card uses the same guards, then opens the offline card dialog, which takes the
        // card name and purchase name.
        creditOfflineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllDisable();

                try{
                    //보류기 Home 키 체크
                    if (IVYCommonValue.IsBlockHomeKey) {
                        String message = LanguageUtil.getInstance().get(7917);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        setBtnAllEnable(100);
                        return ;
                    }

                    if ( _orderCheck != null && _orderCheck.getBalance() == 0){
                        String zeroBalanceMore = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), zeroBalanceMore, Toast.LENGTH_SHORT);

                        setBtnAllEnable(100);
                        return ;
                    }

                    creditOfflineBtn.setEnabled(false);
                    showOfflineCCPaymentView();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The point button has no home-key guard; it checks only for a zero balance before opening
        // the point flow.
        pointBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllDisable();

                try{
                    if ( _orderCheck != null && _orderCheck.getBalance() == 0){
                        String zeroBalanceMore = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), zeroBalanceMore, Toast.LENGTH_SHORT);

                        setBtnAllEnable(100);
                        return ;
                    }

                    pointBtn.setEnabled(false);
                    showPointPaymentView();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true, and shows a confirm dialog, only when an OrderCheck is loaded and its balance
     * is exactly 0; it returns false otherwise, including when none is loaded. Confirming
     * completes the order by pushing a zero-amount cash result through a freshly built cash
     * IvyPayment.
     */
    public boolean isBalanceZero() {
        if (_orderCheck != null && _orderCheck.getBalance() == 0){
            // The message is a fixed string, while the OK and cancel labels come from language
            // entries 5110 and 1100.
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            msgDlg.setMsgTxt("결제할 금액이 없습니다. 결제 종료를 하시겠습니까?");
            msgDlg.setCancelBtnVisibility(View.VISIBLE);
            msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    msgDlg.dismiss();
                    // TenderCashN replaces ivyPayment before doPayment uses it below, without
                    // opening any payment view.
                    TenderBaseFragment.this.TenderCashN(Configs.getEmpCode(), false, 0, true);

                    // The intent carries the same extras as a cash completion: result "0000",
                    // amount 0, empty approval and card fields, and the current time in the
                    // yyyyMMddkkmmss pattern.
                    Intent intent = new Intent();
                    intent.putExtra("result" ,"0000");
                    intent.putExtra("ex_amount" ,0);
                    intent.putExtra("ex_approve_num" ,"");
                    intent.putExtra("ex_approve_date" , DateFormat.format("yyyyMMddkkmmss",System.currentTimeMillis()).toString());
                    intent.putExtra("ex_card_num" ,"");
                    intent.putExtra("ex_card_name" ,"");
                    intent.putExtra("ex_inst_month" ,"");

                    try {
                        ivyPayment.doPayment(intent);
                        // An exception from doPayment or from dismissing the cash dialog is logged
                        // and not rethrown; the confirm dialog is already gone.
                        ivyCashPaymentFragment.dismiss();
                    }catch(Exception e){
                        Log.e(TAG, "e",e);
                    }
                }
            });
            msgDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    msgDlg.dismiss();
                }
            });
            // Shown with the activity's fragment manager under a fixed tag.
            msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");

            return true;
        }

        return false;
    }

    /**
     * The order of steps matters. The service binding and receiver are set up first. initOrderInfo
     * must come before initPayInfoViews and initPaymentList, which read _orderHId, _orderHdate,
     * _orderHno and _totalDue. Any exception stops the remaining steps and is only printed.
     */
    public void refresh(OrderH orderH) {
        try {
            //UCBrReceiver setting
            registerUCBrReceiver();
            // Stored before anything else so that the table-name block below and the cash payment
            // path can read it.
            mOrderH = orderH;
            _selectedCustomerTemp = orderH.getSelectedOrderCustomer();
            _customerCode = orderH.getCustomerCode();
            // Example: a null customer code becomes "", while "C01" is kept as is.
            _customerCode = ( _customerCode == null ) ? "" : _customerCode;

            // The factory needs this fragment before any controller-based payment view is created.
            paymentCtrlFactory.init(this);

            // Leftcontents Payment, Order - dynamicArea
            initOrderInfo(orderH);
            // Builds the left views and shows the payment info view first.
            initPayInfoViews();

            // PaymentList - LeftSide
            initPaymentList();

            setTheme();
            initLang();

            if (mOrderH != null){
                // The default label comes from language entry 5452. Tab codes "" and "1000" keep
                // that label; any other code uses the found Tab's name, or keeps the default if no
                // Tab matches.
                String tempTableName = LanguageUtil.getInstance().get(5452);
                String tabCode = NumberConvertUtil.convertNullValue(mOrderH.getTabCode());
                // Example: tab code "T3" with a matching Tab named "A1" shows "A1"; "1000" shows
                // the default label without a lookup.
                if(!tabCode.equals("") && !tabCode.equals("1000")) {
                    Tab currentTable = _defaultApp.tableBL.getTabByTabCode(tabCode);
                    if(currentTable != null) tempTableName = NumberConvertUtil.convertNullValue(currentTable.getName());
                }

                tableName.setText(tempTableName);
            }
            // Split pay is switched on each time an order is loaded, whatever state it was left
            // in.
            splitPayBtn.setChecked(true);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds by explicit class name to a service in another package. BIND_AUTO_CREATE starts it if
     * needed, and the binder arrives later in connection.
     */
    public void registerUCBrReceiver(){
        ucBR = new UCBrReceiver();
        Intent i = new Intent();
        i.setClassName("com.DORSAZA.ucharge", "com.DORSAZA.ucharge.service.UCService");
        // Binding is asynchronous, so service is still null when refresh next calls
        // initPaymentList.
        getActivity().bindService(i, connection, Context.BIND_AUTO_CREATE);

        // broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.DORSAZA.ucharge.service.debitvoid");
        // The receiver listens for the single debit-void action added above; all the other
        // UCBrReceiver hooks stay idle unless other actions are added to this filter.
        getActivity().registerReceiver(ucBR, intentFilter);
    }

    /**
     * A null orderH leaves every key field as it was. Otherwise it copies the header keys and
     * loads the OrderCheck, whose total due and balance seed the display. A failure in the
     * business call propagates to refresh.
     */
    public void initOrderInfo(OrderH orderH) throws Exception {
        // Key
        if (orderH != null){
            _orderHId       = orderH.get_id();
            _orderHdate     = orderH.getHdate();
            _orderHno       = orderH.getHno();
            _tableCode      = orderH.getTabCode();
            // "BS101" is kept; any other section becomes "BS102". Example: "BS105" is stored as
            // "BS102".
            _busiSection    = ( orderH.getBusiSection().equals("BS101") )
                    ? orderH.getBusiSection()
                    : "BS102";
            // The check is loaded by header id and must not be null, because its totals are read
            // on the next lines.
            _orderCheck     = _orderBL.getOrderByOrderHId(orderH.get_id());
            _totalDue       = _orderCheck.getTotalDue();
            _balance        = _orderCheck.getBalance();
        }
    }

    /**
     * Request and result codes are only logged. Any non-null result intent is passed to the
     * current ivyPayment as a payment response, and a null intent or a missing payment is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        Log.d(TAG, "onActivityResult:"+requestCode);
        if(ivyPayment != null){
            if(arg2 != null) {
                try {
                    ivyPayment.doPayment(arg2);
                }catch(Exception e){
                    Log.e(TAG, e.toString());
                }
            }
        }
    }
    /**
     * 좌측 결제 정보
     * */
    private void initPayInfoViews() throws Exception{
        // The host activity must be a DefaultActivity; any other host fails this cast and ends
        // refresh through its catch.
        _tenderLeftContentsOrderitemInfoView = TenderLeftcontentsOrderitemInfo.getInstance((DefaultActivity)getActivity());
        _tenderLeftContentsOrderpaymentInfoView = TenderLeftcontentsOrderpaymentInfo.getInstance((DefaultActivity)getActivity());
        // Customer labels are filled before the payment info view is placed in the dynamic area.
        refreshCustomerInfo();
        showLeftcontentsOrderPaymentInfoView();
    }


    /**
     * Loads the order's OrderAC rows by header date and number, binds them through a new adapter
     * along with the current Messenger (null before the connection), and then recomputes total
     * received and balance.
     */
    public void initPaymentList() throws Exception{
        _orderBL = _orderBL.getInstance();
        List<OrderAC> payments = _orderBL.getOrderACList(_orderHdate,_orderHno);
        // The adapter keeps this fragment; the second argument is null here.
        _paymentListAdapter = new TenderPaymentListAdapter(this, null);
        _paymentListAdapter.setMessenger(service);
        _paymentListAdapter.setPaymentItems(payments);
        tenderPaymentListView.setAdapter(_paymentListAdapter);

        // The total received is summed by the adapter from the payment rows just set.
        Double totalReceived = _paymentListAdapter.getTotalReceived();
        tender_total_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(totalReceived));


        // 지불 금액 Cal.
        Double balanceD =  new MonetaryCalculator(_totalDue).subtract(totalReceived).getValue();
        // MonetaryCalculator does the subtraction, and any result at or below zero shows as 0.0.
        // Example: total due 10000 and received 4000 give 6000; received 12000 gives -2000, shown
        // as 0.
        _balance = balanceD.doubleValue() <= 0 ? 0.0 : balanceD;
        tender_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_balance));
    }

    /**
     * Reuses the adapter from initPaymentList instead of rebuilding it, then recomputes the same
     * totals and refreshes the customer labels. Exceptions are printed and the screen keeps its
     * previous values.
     */
    public void refreshPaymentList(boolean isCurrentViewRefresh){

        // Both keys come from initOrderInfo; before an order is loaded this method does nothing.
        if(_orderHdate != null && _orderHno != null) {
            try {
                List<OrderAC> payments = _orderBL.getOrderACList(_orderHdate, _orderHno);
                // notifyDataSetChanged after the new rows makes the list redraw without a new
                // adapter.
                _paymentListAdapter.setPaymentItems(payments);
                _paymentListAdapter.notifyDataSetChanged();

                Double totalReceived = _paymentListAdapter.getTotalReceived();
                tender_total_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(totalReceived));

                Double balanceD = new MonetaryCalculator(_totalDue).subtract(totalReceived).getValue();
                _balance = balanceD.doubleValue() <= 0 ? 0.0 : balanceD;
                tender_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_balance));

                refreshCustomerInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Point values pass through MonetaryCalculator and are shown without a currency symbol; the
     * customer name is shown as given.
     */
    public void refreshCustomerInfo(){
        if (_selectedCustomerTemp != null) {
            String customerName = _selectedCustomerTemp.getCustomerName();
            Double customerPoint =  new MonetaryCalculator(_selectedCustomerTemp.getPoint()).getValue();
            tender_orderpayment_info_customer_name.setText(customerName);
            tender_orderpayment_info_customer_point.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(customerPoint));
        } else {
            // Without a customer, a fixed placeholder label and a zero point value are shown.
            tender_orderpayment_info_customer_name.setText("회원명");
            tender_orderpayment_info_customer_point.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0.0));
        }
    }

    /**
     * Left Contents View Toggle
     * */

    public void ToggleLeftcontentsView(LinearLayout layout){
        // Matched against the two cached left views with equals. Passing the item view switches to
        // the payment view and the reverse; any other layout is ignored.
        if (layout.equals(_tenderLeftContentsOrderitemInfoView)){
            showLeftcontentsOrderPaymentInfoView();
        }else if (layout.equals(_tenderLeftContentsOrderpaymentInfoView)){
            showLeftcontentsOrderItemInfoView();
        }
    }

    /**
     * The dynamic area is emptied before adding, since a view may have only one parent, and the
     * added view then reloads from _orderHId.
     */
    private void showLeftcontentsOrderItemInfoView() {
        if (this.tender_dynamicArea.getChildCount() > 0)
            this.tender_dynamicArea.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.tender_dynamicArea.addView(_tenderLeftContentsOrderitemInfoView,params);
        _tenderLeftContentsOrderitemInfoView.refresh(_orderHId);
    }

    private void showLeftcontentsOrderPaymentInfoView() {
        if (this.tender_dynamicArea.getChildCount() > 0)
            this.tender_dynamicArea.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.tender_dynamicArea.addView(_tenderLeftContentsOrderpaymentInfoView,params);
        _tenderLeftContentsOrderpaymentInfoView.refresh(_orderHId);
    }

    /**
     * Returns a new callback on each call. Controllers and IvyPayment listeners run it after each
     * partial payment so that the list, balance and customer labels match the stored payments.
     */
    private ICallback<Void> partialCallback() throws Exception{
        return new ICallback<Void>() {
            @Override
            public void call(Void param) throws Exception {
                refreshPaymentList(false);
                refreshCustomerInfo();
            }
        };
    }

    /**
     * Teardown after the order is fully paid, the same as the exit button, except that the bundle
     * carries an empty orderHId. Buttons are not re-enabled here; some Tender methods re-enable
     * them after calling it.
     */
    private ICallback<Void> finalizeCallback() throws Exception{
        return new ICallback<Void>() {
            @Override
            public void call(Void param) throws Exception {
                _paymentListAdapter = null;
                if(bound){
                    getActivity().unbindService(connection);
                    bound = false;
                    service = null;
                }
                try{
                    getActivity().unregisterReceiver(ucBR);
                }catch(Exception e){
                    Log.e(TAG, e.getMessage());
                }

                // Same four-way navigation on the before-fragment tag as onClickTenderExitBtn.
                if (_defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
                    FragmentHelper.getInstance().showTenderCheckListFragment();
                    _defaultApp.setBeforeFragmentTag("");
                }
                else if(_defaultApp.getBeforeFragmentTag().equals("tableBaseFragment")){
                    // table
                    FragmentHelper.getInstance().showTableBaseFragment(true);
                    _defaultApp.setBeforeFragmentTag("");
                }else if(_defaultApp.getBeforeFragmentTag().equals("retailorderBaseFragment")){
                    // DashBoard > Retail > Order > Payment 된 경우
                    Bundle bundle = new Bundle();
                    bundle.putString("tabCode", _tableCode);
                    bundle.putString("busiSection", _busiSection);
                    // An empty order id goes back instead of the paid order's id.
                    bundle.putString("orderHId", "");
                    FragmentHelper.getInstance().showRetailOrderBaseFragment(true, bundle);
                    _defaultApp.setBeforeFragmentTag("dashboardFragment");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("tabCode", _tableCode);
                    bundle.putString("busiSection", _busiSection);
                    bundle.putString("orderHId", "");
                    FragmentHelper.getInstance().showOrderBaseFragment(true, bundle);
                }
            }
        };
    }

    /**
     * 현금 결제
     * */
    public void showCashPaymentView() throws Exception {

        // The drawer opens before the permission check, as soon as cash is chosen, if the business
        // setting asks for it.
        if(_basBL.getInstance().getOpenCashDrawWhenClickCashButton())
            _deviceCtrl.getXmlPrintService().openCashDrawer();

        // Permission code FL150 is also used by the membership cash path.
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // The dialog is given the OrderCheck's current balance to work from.
                    ivyCashPaymentFragment = IvyCashPaymentFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                    ivyCashPaymentFragment.setIvyCashPaymentIF(new IvyCashPaymentFragment.IvyCashPaymentIF() {
                        @Override
                        public void onCashPayment(Double balance, boolean isSimpleReceipt) {
                            // TenderCashN installs a cash IvyPayment and its finalize listener;
                            // the payment itself is completed by the doPayment call below.
                            TenderBaseFragment.this.TenderCashN(Configs.getEmpCode(), false, balance, isSimpleReceipt);

                            Intent intent = new Intent();
                            intent.putExtra("result", "0000");
                            // The amount goes in as an int, so fractions are dropped: 12345.67 is
                            // sent as 12345.
                            intent.putExtra("ex_amount", balance.intValue());
                            intent.putExtra("ex_approve_num", "");
                            intent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                            intent.putExtra("ex_card_num", "");
                            intent.putExtra("ex_card_name", "");
                            intent.putExtra("ex_inst_month", "");

                            try {
                                // For an order tied to a table, the child table links are deleted
                                // before the payment is recorded. This step is skipped when the tab
                                // code does not resolve to a Tab.
                                if(mOrderH != null && mOrderH.getTabCode() != null && !mOrderH.getTabCode().isEmpty()) {
                                    Tab currentTab = tableBL.getTabByTabCode(mOrderH.getTabCode()); //get table
                                    if(currentTab != null) tableBL.deleteTableLink(currentTab.getTabLinksChild()); //delete table links
                                }


                                // The payment is recorded from the synthetic intent, and the cash
                                // dialog closes only after that succeeds; on failure the buttons
                                // return after 1000 ms.
                                ivyPayment.doPayment(intent); //doPayment
                                ivyCashPaymentFragment.dismiss();

                                setBtnAllEnable();

                            } catch (Exception e) {
                                Log.e(TAG, "e", e);
                                setBtnAllEnable(1000);
                            }
                        }

                        @Override
                        public void onCashReceiptPayment(Double balance, boolean isSimpleReceipt, double cashReceiveAmount){
                            // For a cash receipt, the IvyPayment shows its own view with the
                            // balance and is told the cash received. The cast holds because
                            // TenderCashN has just created the cash-action payment.
                            TenderBaseFragment.this.TenderCashN(Configs.getEmpCode(), false, balance, isSimpleReceipt);

                            ((IvyCashPayment)ivyPayment).showPaymentView(balance);
                            ((IvyCashPayment)ivyPayment).setCashReceiveAmount(cashReceiveAmount);
                            // The cash dialog is dismissed right away; the receipt view continues
                            // the payment.
                            ivyCashPaymentFragment.dismiss();
                            setBtnAllEnable();
                        }

                        @Override
                        public void onCashPaymentExit() {
                            setBtnAllEnable();
                        }
                    });
                    ivyCashPaymentFragment.show(getActivity().getFragmentManager(), "IvyCashPaymentFragment");
                }
            });
            // The dialog opens only when FL150 is granted; a thrown exception re-enables after
            // 1000 ms.
            securityChkr.checkSecurityCode("FL150");
        } catch (Exception e) {
            setBtnAllEnable(1000);
            e.printStackTrace();
        }
    }

    /**
     * An empty title leaves the amount dialog's default title, because the two-argument version
     * sets it only for non-empty text.
     */
    public void showCreditCardPaymentView() throws Exception{
        showCreditCardPaymentView("");
    }

    /**
     * With split pay on, the amount dialog decides the charge: an amount above zero runs
     * TenderCard as a partial payment with that amount and the dialog's receipt choice, and zero
     * or less just closes the dialog. With split pay off, the full balance is charged, with the
     * receipt style taken from getPrintItemReceipt.
     */
    public void showCreditCardPaymentView(final String title) throws Exception{

        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());
                    // Captured as final so the nested dialog callback can use it after this
                    // callback returns.
                    final String empCode = param.getEmpCode();

                    if(splitPayBtn.isChecked()) {
                        ivyInputPaymentAmountFragment = (IvyInputPaymentAmountFragment) IvyInputPaymentAmountFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                        ivyInputPaymentAmountFragment.setSplitPayAmountCallback(new ICallback<OrderResponsePartialPayment>() {
                            @Override
                            public void call(final OrderResponsePartialPayment param) throws Exception {
                                // Example: entering 3000 on a 10000 balance runs a 3000 partial
                                // card payment; entering 0 closes the dialog without charging.
                                if(param.getAmount() > 0d){
                                    Log.d("##########",""+param.getAmount());
                                    ivyInputPaymentAmountFragment.dismiss();

                                    TenderCard(empCode ,true ,param.getAmount(), param.getIsSimpleReceipt());

                                }else{
                                    Log.d("##########",""+param.getAmount());
                                    ivyInputPaymentAmountFragment.dismiss();
                                }

                                setBtnAllEnable();
                            }
                        });

                        ivyInputPaymentAmountFragment.setPaymentCallback(new IvyInputPaymentAmountFragment.IvyPaymentIF() {
                            @Override
                            public void onPaymentExit() {
                                setBtnAllEnable();
                            }
                        });


                        ivyInputPaymentAmountFragment.show(getActivity().getFragmentManager(), "IvyCreditPaymentFragment");
                        // setTitle is called after show, and only for a non-empty title.
                        if(title != null && !title.isEmpty())
                            ivyInputPaymentAmountFragment.setTitle(title);
                    }else{

                        // Same receipt choice as the cash membership path: item receipts turn off
                        // the simple receipt.
                        boolean isSimpleReceipt = true;
                        if( _basBL.getInstance().getPrintItemReceipt()) { //"1" 일때
                            isSimpleReceipt = false;
                        }

                        TenderCard(empCode ,false ,0.0, isSimpleReceipt);
                    }

                }
            });
            // FL151 guards credit, app card, simple pay and point payment alike.
            securityChkr.checkSecurityCode("FL151");
        }catch(Exception e){
            e.printStackTrace();
            setBtnAllEnable(1000);
        }
    }

    /**
     * Same shape as the credit flow, but the action is app card, and setTitle runs even for an
     * empty title. The callback does not write Configs itself; TenderAppCard stores the employee
     * code first thing.
     */
    public void showAppCardPaymentView(final String title) throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    // Only held locally for the nested callback; Configs is updated later in
                    // TenderAppCard.
                    final String empCode = param.getEmpCode();

                    if(splitPayBtn.isChecked()) {

                        ivyInputPaymentAmountFragment = (IvyInputPaymentAmountFragment) IvyInputPaymentAmountFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                        ivyInputPaymentAmountFragment.setSplitPayAmountCallback(new ICallback<OrderResponsePartialPayment>() {
                            @Override
                            public void call(final OrderResponsePartialPayment param) throws Exception {
                                if(param.getAmount() > 0d){
                                    Log.d("##########",""+param.getAmount());
                                    ivyInputPaymentAmountFragment.dismiss();

                                    TenderAppCard(empCode ,true ,param.getAmount(), param.getIsSimpleReceipt());

                                }else{
                                    Log.d("##########",""+param.getAmount());
                                    ivyInputPaymentAmountFragment.dismiss();
                                }

                                setBtnAllEnable();
                            }
                        });

                        ivyInputPaymentAmountFragment.setPaymentCallback(new IvyInputPaymentAmountFragment.IvyPaymentIF() {
                            @Override
                            public void onPaymentExit() {
                                setBtnAllEnable();
                            }
                        });

                        ivyInputPaymentAmountFragment.show(getActivity().getFragmentManager(), "IvyAppCardPaymentFragment");
                        // Title set without an empty check, unlike the credit flow.
                        ivyInputPaymentAmountFragment.setTitle(title);
                    }else{

                        boolean isSimpleReceipt = true;
                        if( _basBL.getInstance().getPrintItemReceipt()) { //"1" 일때
                            isSimpleReceipt = false;
                        }

                        TenderAppCard(empCode ,false ,0.0, isSimpleReceipt);
                    }

                }
            });
            securityChkr.checkSecurityCode("FL151");
        }catch(Exception e){
            e.printStackTrace();
            setBtnAllEnable(1000);
        }
    }

    /**
     * Simple-pay version of the split or full-balance flow, ending in TenderSimple. Exceptions
     * from the permission setup are printed.
     */
    public void showSimplePayPaymentView(final String title) throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    final String empCode = param.getEmpCode();

                    if(splitPayBtn.isChecked()) {

                        ivyInputPaymentAmountFragment = (IvyInputPaymentAmountFragment) IvyInputPaymentAmountFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                        ivyInputPaymentAmountFragment.setSplitPayAmountCallback(new ICallback<OrderResponsePartialPayment>() {
                            @Override
                            public void call(final OrderResponsePartialPayment param) throws Exception {

                                if(param.getAmount() > 0d){
                                    Log.d("##########",""+param.getAmount());
                                    ivyInputPaymentAmountFragment.dismiss();

                                    TenderSimple(empCode ,true ,param.getAmount(), param.getIsSimpleReceipt());

                                }else{
                                    Log.d("##########",""+param.getAmount());
                                    ivyInputPaymentAmountFragment.dismiss();
                                }

                                setBtnAllEnable();
                            }
                        });

                        ivyInputPaymentAmountFragment.setPaymentCallback(new IvyInputPaymentAmountFragment.IvyPaymentIF() {
                            @Override
                            public void onPaymentExit() {
                                setBtnAllEnable();
                            }
                        });

                        ivyInputPaymentAmountFragment.show(getActivity().getFragmentManager(), "IvySimplePaymentFragment");
                        ivyInputPaymentAmountFragment.setTitle(title);
                    }else{

                        boolean isSimpleReceipt = true;
                        if( _basBL.getInstance().getPrintItemReceipt()) { //"1" 일때
                            isSimpleReceipt = false;
                        }

                        TenderSimple(empCode ,false ,0.0, isSimpleReceipt);
                    }

                }
            });
            securityChkr.checkSecurityCode("FL151");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Offline card entry: after FL160 is granted, the dialog collects amount, card name and
     * purchase name, and the payment is completed at once from a synthetic success intent.
     */
    public void showOfflineCCPaymentView() throws Exception {
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // The dialog starts from the OrderCheck's balance.
                    ivyCardOfflinePaymentFragment = IvyCardOfflinePaymentFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                    ivyCardOfflinePaymentFragment.setIvyCardOfflinePaymentIF(new IvyCardOfflinePaymentFragment.IvyCardOfflinePaymentIF() {
                        @Override
                        public void onCardOfflinePayment(Double balance, boolean isSimpleReceipt,String cardName, String purchaseName) {
                            // TenderCardOfflineCC installs the payment and its listener without
                            // showing a view, so doPayment below completes it.
                            TenderBaseFragment.this.TenderCardOfflineCC(Configs.getEmpCode(), false, balance, isSimpleReceipt);

                            Intent intent = new Intent();
                            intent.putExtra("result", "0000");
                            intent.putExtra("ex_amount", balance.intValue());
                            intent.putExtra("ex_approve_num", "");
                            intent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                            intent.putExtra("ex_card_num", "");
                            intent.putExtra("ex_card_name", cardName);
                            // Unlike the cash intent, this one carries the card name and purchase
                            // name typed into the dialog.
                            intent.putExtra("ex_purchase_name", purchaseName);
                            intent.putExtra("ex_inst_month", "");

                            try {
                                // A failure in doPayment is logged and leaves the dialog open; the
                                // buttons are re-enabled either way.
                                ivyPayment.doPayment(intent);
                                ivyCardOfflinePaymentFragment.dismiss();
                            } catch (Exception e) {
                                Log.e(TAG, "e", e);
                            }

                            setBtnAllEnable();
                        }

                        @Override
                        public void onPaymentExit() {
                            setBtnAllEnable();
                        }
                    });
                    ivyCardOfflinePaymentFragment.show(getActivity().getFragmentManager(), "IvyCardOfflinePaymentFragment");
                }
            });
            securityChkr.checkSecurityCode("FL160");
        }catch(Exception e){
            e.printStackTrace();
            setBtnAllEnable(1000);
        }

    }

    /**
     * Point entry. A double click or a cashier who is not checked in stops it early with the
     * buttons re-enabled. Otherwise it opens the FL151 check. The final setBtnAllEnable runs as
     * soon as the check is started, while the point dialog may still be open.
     */
    public void showPointPaymentView() {
        try {
            // Both early exits re-enable the buttons at once, without delay.
            if (CommonUtil.isDoubleClick()) {
                setBtnAllEnable();
                return;
            }
            if(!_commonUtil.checkCashierIn()){
                setBtnAllEnable();
                return;
            }

            securityChkr.resetEmp();
            try {
                securityChkr.setGrantedCallback(new ICallback<Emp>() {
                    @Override
                    public void call(Emp param) throws Exception {
                        Configs.setEmpCode(param.getEmpCode());

                        String orderHDate = _orderCheck.getOrderH().getHdate();
                        String orderHNo = _orderCheck.getOrderH().getHno();
                        String orderHPos  = _orderCheck.getOrderH().getPosCode();
                        String orderHCustomerCardNum = _orderCheck.getOrderH().getCustomerCardnum();
                        // Full order number is the header date, number and POS code joined with no
                        // separator, in that order.
                        String orderHNoFull = orderHDate + orderHNo + orderHPos;

                        ivyPointPaymentFragment = IvyPointPaymentFragment_.builder().build();
                        // The point dialog gets the balance, the full order number, the customer
                        // card number and payment mode.
                        ivyPointPaymentFragment.setOrderInfo(_orderCheck.getBalance(), orderHNoFull, orderHCustomerCardNum, IvyPointPaymentFragment.MODE_PAYMENT);
                        ivyPointPaymentFragment.setIvyPointPaymentIF(new IvyPointPaymentFragment.IvyPointPaymentIF() {
                            @Override
                            public void onPointPayment(Double balance, boolean isSimpleReceipt, String pointCardNum) {
                                // TenderPoint installs a point IvyPayment; the cast holds because
                                // it was just created for the point action, which then shows its
                                // view with the balance and card number.
                                TenderBaseFragment.this.TenderPoint(Configs.getEmpCode(), false, balance,  pointCardNum, isSimpleReceipt);

                                ((IvyPointPayment) ivyPayment).showPaymentView(balance,pointCardNum);
                                ivyPointPaymentFragment.dismiss();
                            }

                            @Override
                            public void onPaymentExit() {
                                setBtnAllEnable();
                            }
                        });
                        ivyPointPaymentFragment.show(getActivity().getFragmentManager(), "IvyPointPaymentFragment");
                    }
                });
                securityChkr.checkSecurityCode("FL151");
            }catch(Exception e){
                e.printStackTrace();
                setBtnAllEnable(1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setBtnAllEnable(1000);
            return ;
        }
        // Runs as soon as the permission check has been started, not when payment finishes.
        setBtnAllEnable();
    }

    /**
     * Controller-based payment path shared by the remaining views: after the permission check, the
     * factory creates a controller for a payment code, both callbacks are attached, and the
     * controller shows its view for the OrderCheck. This one uses code PY102 and permission FL152.
     */
    public void showCheckPaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // The string and int arguments are passed to the factory as given; only the
                    // payment code differs among most controller views.
                    TenderPaymentBaseController paymentController = paymentCtrlFactory.createPaymentController("PY102",
                            "3",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);
                }
            });
            securityChkr.checkSecurityCode("FL152");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gift card variant on PY103 with permission FL153; it re-enables the buttons once the
     * controller view is shown.
     */
    public void showGiftcardPaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // 상품권 결제
                    TenderPaymentBaseController paymentController =paymentCtrlFactory.createPaymentController("PY103",
                            "3",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);

                    setBtnAllEnable();
                }
            });
            securityChkr.checkSecurityCode("FL153");
        }catch(Exception e){
            e.printStackTrace();
            setBtnAllEnable(1000);
        }
    }

    /**
     * House-account variant on PY104 with permission FL154.
     */
    public void showHouseaccountPaymentView() throws Exception{

        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());
                    TenderPaymentBaseController paymentController = paymentCtrlFactory.createPaymentController("PY104",
                            "3",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);
                }
            });
            securityChkr.checkSecurityCode("FL154");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Package coupon variant on PY113 with permission FL170, created with "1" where most others
     * pass "3".
     */
    public void showPackageCouponPaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // 패키지쿠폰 결제
                    TenderPaymentBaseController paymentController =paymentCtrlFactory.createPaymentController("PY113",
                            "1",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);

                }
            });
            securityChkr.checkSecurityCode("FL170");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Debit variant on PY111 with permission FL192. It is the only controller view kept in fields,
     * so debit-void broadcasts can reach it.
     */
    public void showDebitPaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // The debit flag is set before the controller is created. Debit-void
                    // broadcasts are delivered to cardPaymentCtrl, which is pointed at the debit
                    // controller below.
                    isDebit = true;
                    // U-Charge 체크카드승인
                    debitPaymentCtrl =paymentCtrlFactory.createPaymentController("PY111",
                            "1",
                            1);
                    cardPaymentCtrl = debitPaymentCtrl;

                    debitPaymentCtrl.setPartialCallback(partialCallback());
                    debitPaymentCtrl.setFinalizeCallback(finalizeCallback());
                    debitPaymentCtrl.showPaymentView(_orderCheck);
                }
            });
            securityChkr.checkSecurityCode("FL192");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First user-defined payment on PY108 with permission FL187.
     */
    public void showUserPayment1PaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // USER1 결제
                    TenderPaymentBaseController paymentController =paymentCtrlFactory.createPaymentController("PY108",
                            "3",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);

                }
            });
            securityChkr.checkSecurityCode("FL187");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second user-defined payment on PY109 with permission FL188.
     */
    public void showUserPayment2PaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // USER2 결제
                    TenderPaymentBaseController paymentController =paymentCtrlFactory.createPaymentController("PY109",
                            "3",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);
                }
            });
            securityChkr.checkSecurityCode("FL188");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Third user-defined payment on PY110 with permission FL189.
     */
    public void showUserPayment3PaymentView() throws Exception{
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp param) throws Exception {
                    Configs.setEmpCode(param.getEmpCode());

                    // USER3 결제
                    TenderPaymentBaseController paymentController =paymentCtrlFactory.createPaymentController("PY110",
                            "3",
                            1);
                    paymentController.setPartialCallback(partialCallback());
                    paymentController.setFinalizeCallback(finalizeCallback());
                    paymentController.showPaymentView(_orderCheck);

                }
            });
            securityChkr.checkSecurityCode("FL189");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cash payment without the balance check; the caller completes it through doPayment.
     * */
    public void TenderCashN(String empCode, boolean isPartialPayment, double partialAmount, boolean isSimpleReceipt) {
        // The partial-payment arguments are not written to the OrderCheck here, and no view is
        // shown, unlike TenderCash. Its listener also calls UnBlockHomeKeyDelay after each
        // finalize.
        Configs.setEmpCode(empCode);
        // Home-key blocking starts before the payment object exists and is lifted with a delay in
        // the listener.
        CommonUtil.BlockHomeKey();
        // The OrderCheck is given as it stands, without a null or zero-balance check.
        ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_CASH);
        ivyPayment.setHideItemList(isSimpleReceipt);
        ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try{
                    partialCallback().call(null);
                    CommonUtil.UnBlockHomeKeyDelay();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAllFinalize() {
                try{
                    finalizeCallback().call(null);
                    CommonUtil.UnBlockHomeKeyDelay();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Full cash flow: it returns with nothing done when no check is loaded or the balance is
     * exactly 0, records the partial settings on the OrderCheck, then builds and shows the cash
     * payment view.
     */
    public void TenderCash(String empCode, boolean isPartialPayment, double partialAmount, boolean isSimpleReceipt) {
        Configs.setEmpCode(empCode);
        if (_orderCheck != null) {
            // This early return leaves the buttons as they are; TenderCard and the others
            // re-enable them instead.
            if (_orderCheck.getBalance() == 0) {
                return;
            }
            // The amount is stored only for partial payments. Example: true with 2000 sets a 2000
            // partial amount; false leaves any earlier amount in place.
            _orderCheck.setIsPartialPayment(isPartialPayment);
            if (_orderCheck.getIsPartialPayment()) {
                _orderCheck.setPartialPaymentAmount(partialAmount);
            }
            // The home key is blocked right before the payment object is built.
            CommonUtil.BlockHomeKey();
            ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_CASH);
            ivyPayment.setHideItemList(isSimpleReceipt);
            ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                @Override
                public void onEachFinalize() {
                    try{
                        partialCallback().call(null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAllFinalize() {
                    try{
                        finalizeCallback().call(null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // The payment view runs the sale; the listener above takes over once it finalizes.
            ivyPayment.showPaymentView();
        }
    }

    /**
     * Card version of TenderCash with the card action. A zero balance re-enables the buttons, and
     * the listener re-enables them after either finalize callback even if that callback throws.
     */
    public void TenderCard(String empCode, boolean isPartialPayment, double partialAmount, boolean isSimpleReceipt) {
        Configs.setEmpCode(empCode);
        if (_orderCheck != null) {
            if (_orderCheck.getBalance() == 0) {
                // Buttons come back here because the caller disabled them before the permission
                // check.
                setBtnAllEnable();
                return;
            }
            _orderCheck.setIsPartialPayment(isPartialPayment);
            if (_orderCheck.getIsPartialPayment()) {
                _orderCheck.setPartialPaymentAmount(partialAmount);
            }
            CommonUtil.BlockHomeKey();
            ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_CARD);
            ivyPayment.setHideItemList(isSimpleReceipt);
            ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                @Override
                public void onEachFinalize() {
                    try{
                        partialCallback().call(null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // Runs after the catch, so buttons come back whether or not the refresh
                    // succeeded.
                    setBtnAllEnable();
                }

                @Override
                public void onAllFinalize() {
                    try{
                        finalizeCallback().call(null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    setBtnAllEnable();
                }
            });
            ivyPayment.showPaymentView();
        }
    }

    /**
     * App-card version with ACTION_SALE_APP. After finalize it re-enables at once on success and
     * after 1000 ms if the callback throws.
     */
    public void TenderAppCard(String empCode, boolean isPartialPayment, double partialAmount, boolean isSimpleReceipt) {
        Configs.setEmpCode(empCode);
        if (_orderCheck != null) {
            if (_orderCheck.getBalance() == 0) {
                setBtnAllEnable();
                return;
            }
            _orderCheck.setIsPartialPayment(isPartialPayment);
            if (_orderCheck.getIsPartialPayment()) {
                _orderCheck.setPartialPaymentAmount(partialAmount);
            }
            CommonUtil.BlockHomeKey();
            ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_APP);
            ivyPayment.setHideItemList(isSimpleReceipt);
            ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                @Override
                public void onEachFinalize() {
                    try{
                        partialCallback().call(null);
                        // Re-enables only after the list refresh succeeds; a failure falls to the
                        // delayed re-enable.
                        setBtnAllEnable();
                    }catch(Exception e){
                        e.printStackTrace();
                        setBtnAllEnable(1000);
                    }
                }

                @Override
                public void onAllFinalize() {
                    try{
                        finalizeCallback().call(null);
                        setBtnAllEnable();
                    }catch(Exception e){
                        e.printStackTrace();
                        setBtnAllEnable(1000);
                    }
                }
            });
            ivyPayment.showPaymentView();
        }
    }

    /**
     * Simple-pay version with ACTION_SALE_SIMPLE; the guards and re-enable rules are the same as
     * TenderAppCard.
     */
    public void TenderSimple(String empCode, boolean isPartialPayment, double partialAmount, boolean isSimpleReceipt) {
        Configs.setEmpCode(empCode);
        if (_orderCheck != null) {
            if (_orderCheck.getBalance() == 0) {
                setBtnAllEnable();
                return;
            }
            _orderCheck.setIsPartialPayment(isPartialPayment);
            if (_orderCheck.getIsPartialPayment()) {
                _orderCheck.setPartialPaymentAmount(partialAmount);
            }
            CommonUtil.BlockHomeKey();
            ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_SIMPLE);
            ivyPayment.setHideItemList(isSimpleReceipt);
            ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                @Override
                public void onEachFinalize() {
                    try{
                        partialCallback().call(null);
                        setBtnAllEnable();
                    }catch(Exception e){
                        e.printStackTrace();
                        setBtnAllEnable(1000);
                    }
                }

                @Override
                public void onAllFinalize() {
                    try{
                        finalizeCallback().call(null);
                        setBtnAllEnable();
                    }catch(Exception e){
                        e.printStackTrace();
                        setBtnAllEnable(1000);
                    }
                }
            });
            ivyPayment.showPaymentView();
        }
    }

    /**
     * Offline card twin of TenderCashN: no balance check, no partial settings, no view shown; the
     * caller completes it with doPayment.
     */
    public void TenderCardOfflineCC(String empCode, boolean isPartialPayment, double partialAmount, boolean isSimpleReceipt) {
        Configs.setEmpCode(empCode);
        CommonUtil.BlockHomeKey();
        // Built for the offline card action from the current OrderCheck.
        ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_CARD_OFFLINE);
        ivyPayment.setHideItemList(isSimpleReceipt);
        ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try{
                    partialCallback().call(null);
                    CommonUtil.UnBlockHomeKeyDelay();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAllFinalize() {
                try{
                    finalizeCallback().call(null);
                    CommonUtil.UnBlockHomeKeyDelay();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Point payment setup: it blocks the home key and installs a point IvyPayment with a listener.
     * The amount and card number are not used here; the caller passes them to showPaymentView.
     */
    public void TenderPoint(String empCode, boolean isPartialPayment, double partialAmount, String pointCardNum, boolean isSimpleReceipt) {
        Configs.setEmpCode(empCode);
        CommonUtil.BlockHomeKey();
        // Created for the point action so that the caller's cast to IvyPointPayment holds.
        ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _orderCheck, IvyPaymentFactory.ActionType.ACTION_SALE_POINT);
        ivyPayment.setHideItemList(isSimpleReceipt);
        ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try{
                    partialCallback().call(null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAllFinalize() {
                try{
                    finalizeCallback().call(null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTheme() {
    }

    /**
     * Disables the six payment buttons and the exit button together.
     */
    private void setBtnAllDisable(){
        cashBtn.setEnabled(false);
        creditBtn.setEnabled(false);
        appCardBtn.setEnabled(false);
        simplePayBtn.setEnabled(false);
        creditOfflineBtn.setEnabled(false);
        pointBtn.setEnabled(false);
        tender_exit_btn.setEnabled(false);
    }

    /**
     * Restores all seven controls at once; the delayed overload ends up here.
     */
    private void setBtnAllEnable(){

        cashBtn.setEnabled(true);
        creditBtn.setEnabled(true);
        appCardBtn.setEnabled(true);
        simplePayBtn.setEnabled(true);
        creditOfflineBtn.setEnabled(true);
        pointBtn.setEnabled(true);
        tender_exit_btn.setEnabled(true);
    }

    /**
     * Re-enables all buttons after the given delay
     *
     * */
    private void setBtnAllEnable(long delayMillis){
        // The delay is handed to _commonUtil. Callers use 100 ms after a guard message and 1000 ms
        // after exceptions.
        _commonUtil.setCallBackListener(delayMillis, new Runnable() {
            @Override
            public void run() {
                setBtnAllEnable();
            }
        });
    }

    /**
     * Labels from the numbered language entries are applied through initViewLang; in retail mode
     * tableName then gets entry 1598. refresh calls this before setting the table name, so its own
     * table text wins.
     */
    private void initLang(){
        // These LangItems are built with the numbers shown but are not passed to initViewLang.
        new LangItem(splitPayBtn,                    7903);
        new LangItem(tender_total_received,                 -1);
        new LangItem(tender_balance,                        -1);
        new LangItem(tender_orderpayment_info_customer_name,                 -1);
        new LangItem(tender_orderpayment_info_customer_point,                        -1);

        // Each LangItem pairs a view with a language entry number; the offline card caption has an
        // extra argument of 1.
        LanguageUtil.getInstance()
        .initViewLang(
                new LangItem(tableName,                         6512),

                new LangItem(tender_paymentlist_type,           1454),
                new LangItem(tender_paymentlist_payment,        1538),
                new LangItem(tender_total_received_label,       5252),
                new LangItem(tender_balance_label,              5275),

                new LangItem(cashBtnText,                         1584),
                new LangItem(creditBtnText,                       1460),
                new LangItem(creditOfflineBtnText,                       1642, 1),
                new LangItem(appCardBtnText,                       7304),
                new LangItem(simplePayBtnText,                       7324),
                new LangItem(pointBtnText,                       5308)
        );

        // Read as a static flag on RetailOrderBaseFragment.
        if(RetailOrderBaseFragment.isProjectRetail)
            tableName.setText(LanguageUtil.getInstance().get(1598));
    }

    /**
     * Schedules a task that writes the time as "yyyy-MM-dd HH:mm" at once and then every 1000 ms.
     * The label changes at most once a minute even though it is written every second.
     */
    private void nowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A new Timer is made on every call, replacing the one held in the field.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the text is posted through mHandler
                // to the thread that owns the views.
                mHandler.post(()->nowTimeText.setText(sdf.format(System.currentTimeMillis())));
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }
    /**
     * Created with the looper of the thread that constructs the fragment, so posted clock updates
     * run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Restarts the clock each time the fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        nowTime();
    }
    /**
     * Cancels the Timer currently held in the field when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(timer != null) timer.cancel();
    }

    /**
     * Null until initOrderInfo has loaded an order.
     */
    public OrderCheck getOrderCheck(){
        return _orderCheck;
    }

    /**
     * Lazily builds one shared instance through the generated builder. The first null check avoids
     * locking once it exists, and the second check inside the lock stops two threads from both
     * building one.
     */
    public static TenderBaseFragment getInstance(){
        if( singleton == null ) {
            synchronized(TenderBaseFragment.class){
                if( singleton == null )   {
                    Log.d(TAG, "create new instance");
                    // The generated builder is used so that the layout and the injected fields are
                    // set up.
                    singleton = TenderBaseFragment_.builder().build();
                }
            }
        }
        return singleton;
    }
}
