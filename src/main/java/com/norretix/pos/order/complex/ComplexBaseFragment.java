/*
 * Runs the tender (payment) screen for one order. refresh loads the order header and its
 * OrderCheck, fills in the received and balance totals, the customer panel and the table name, and
 * starts the second display. Each payment button passes a balance guard and a security-code check.
 * It then builds either a Payment through PaymentFactory or a PaymentBaseController through
 * paymentCtrlFactory. Both kinds report back through partialCallback, which reloads the payment
 * list after each tender, and finalizeCallback, which leaves the screen. The payment field holds
 * the tender in progress and also receives onActivityResult data, so each new tender replaces the
 * one before it.
 */
package com.norretix.pos.order.complex;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.second.SecondDisplay;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.order.customer.CustomerSearchDlgFragment;
import com.norretix.pos.payment.ActionType;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.payment.PaymentFactory;
import com.norretix.pos.payment.card.CardOfflinePaymentFragment;
import com.norretix.pos.payment.card.CardOfflinePaymentFragment_;
import com.norretix.pos.payment.cash.CashPayment;
import com.norretix.pos.payment.cash.CashPaymentFragment;
import com.norretix.pos.payment.cash.CashPaymentFragment_;
import com.norretix.pos.payment.cash.OnCashPaymentListener;
import com.norretix.pos.payment.point.PointPayment;
import com.norretix.pos.payment.point.PointPaymentFragment;
import com.norretix.pos.payment.point.PointPaymentFragment_;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.SecurityChecker;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.complex_base)
public class ComplexBaseFragment extends Fragment {
    private final static String TAG = ComplexBaseFragment.class.getSimpleName();
    /**
     * Shared fragment created lazily by getInstance. The field is volatile so the double-checked
     * locking there never hands out a half-built object. Because the same object is returned on
     * every call, refresh has to overwrite all per-order fields each time it loads an order.
     */
    private static volatile ComplexBaseFragment instance = null;

    /**
     * Injected helper that asks for a security code before each payment type opens. Its callback
     * receives the approving Emp, whose code is then stored in Configs.
     */
    @Bean
    SecurityChecker securityChkr;
    @Bean
    CommonUtil _commonUtil;
    /**
     * Application object that supplies the before-fragment tag for navigation, plus the orderBL
     * and tableBL used for customer conversion and table lookup.
     */
    @App
    DefaultApp _defaultApp;

    protected DefaultActivity _defaultActivity;
    /**
     * Loaded in initOrderInfo from OrderBL by the order id. Its balance drives every button guard,
     * and the object itself is handed to each Payment and payment controller. It stays null until
     * the first refresh with a non-null order, which is why the guards test it for null.
     */
    private OrderCheck _orderCheck;
    private BasBL _basBL;
    private OrderBL _orderBL;
    /**
     * Created in initPaymentList and set back to null when leaving the screen. refreshPaymentList
     * dereferences it, so that method may only run between initPaymentList and the next exit or
     * final payment.
     */
    private PaymentListAdapter paymentListAdapter = null;
    /**
     * The two left-area views come from their own getInstance calls in initPayInfoViews.
     * ToggleLeftcontentsView compares its argument against these exact references to decide which
     * one to show next.
     */
    private LeftcontentsOrderitemInfo _tenderLeftContentsOrderitemInfoView;
    private LeftcontentsOrderpaymentInfo _tenderLeftContentsOrderpaymentInfoView;
    private TableBL tableBL;
    /**
     * Used only to open the cash drawer when the cash-drawer setting from BasBL is on.
     */
    private DeviceController deviceController;
    /**
     * Set together with isDebit by showDebitPaymentView once the FL192 security check passes.
     */
    private PaymentBaseController debitPaymentCtrl;
    private boolean isDebit = false;

    @ViewById
    TextView nowTimeText;

    /**
     * Read only for membershipUseYN in the cash button handler, with "N" when the preference is
     * unset.
     */
    @Pref
    MyPrefs_ myPrefs;
    @ViewById
    LinearLayout cashBtn;
    @ViewById
    TextView cashBtnText;
    @ViewById
    LinearLayout creditBtn;
    @ViewById
    TextView creditBtnText;
    @ViewById
    LinearLayout creditOfflineBtn;
    @ViewById
    TextView creditOfflineBtnText;
    @ViewById
    LinearLayout appCardBtn;
    @ViewById
    TextView appCardBtnText;
    @ViewById
    LinearLayout easyPayBtn;
    @ViewById
    TextView easyPayTitleText;
    @ViewById
    LinearLayout pointBtn;
    @ViewById
    TextView pointBtnText;

    @ViewById
    View tender_topFrm;
    @ViewById
    TextView tableName;
    @ViewById
    LinearLayout customer_info_layout;
    @ViewById
    ListView tenderPaymentListView;
    @ViewById
    View tender_paymentlist_title_frm;
    @ViewById
    TextView tender_paymentlist_type;
    @ViewById
    TextView tender_paymentlist_payment;
    @ViewById
    TextView tender_paymentlist_del;
    @ViewById
    LinearLayout tender_dynamicArea;
    @ViewById
    LinearLayout tender_togglemenubtnArea;
    /**
     * Holds the formatted received total. It is written by initPaymentList and refreshPaymentList,
     * and tender_balance beside it holds the clamped balance.
     */
    @ViewById
    TextView tender_total_received;
    @ViewById
    TextView tender_total_received_label;
    @ViewById
    TextView tender_balance;
    @ViewById
    TextView tender_balance_label;
    @ViewById
    LinearLayout tender_exit_btn;


    @ViewById
    TextView tender_orderpayment_info_customer_name;
    @ViewById
    TextView tender_orderpayment_info_customer_point;

    // OrderH
    private OrderH mOrderH;
    /**
     * Copies of the header fields taken in initOrderInfo. _orderHdate and _orderHno key the
     * OrderAC lookups, while _orderHId, _tableCode and _busiSection decide where exit and finalize
     * navigate.
     */
    private String _orderHId;
    private String _orderHdate;
    private String _orderHno;
    private String _tableCode;
    private String _busiSection;

    // Order Payment Info
    private Double _totalDue;
    /**
     * Amount still owed: total due minus total received, clamped at zero each time the payment
     * list is rebuilt. The button guards read the OrderCheck balance instead of this field.
     */
    private Double _balance;
    /**
     * Kept so the listener passed to the point fragment can dismiss it after the tender starts.
     * The offline-card and cash fragments below are kept for the same reason.
     */
    private PointPaymentFragment pointPaymentFragment;
    private CardOfflinePaymentFragment cardOfflinePaymentFragment;
    private CashPaymentFragment cashPaymentFragment;

    // Customer Info
    private String _customerCode = null;
    /**
     * Customer attached to the order. It is taken from the OrderH in refresh and replaced or
     * cleared by the customer button. refreshCustomerInfo renders from it, and
     * showPointPaymentView reads its card number.
     */
    private CloudCustomerTemp _selectedCustomerTemp;

    private ToggleButton _lastSelectedPayType = null;

    /**
     * Public so payment controllers can reach it. refresh initialises it with this fragment
     * through init(this) before any controller-based payment view can run.
     */
    public PaymentControllerFactory paymentCtrlFactory;

    /**
     * Replaced with a new Timer every time nowTime runs, because a java.util.Timer that onStop has
     * cancelled cannot schedule again.
     */
    private Timer timer = new Timer();

    /**
     * Payment currently in progress. Every tender method replaces it. onActivityResult, the cash
     * and offline-card dialogs and isBalanceZero all call doPayment on whichever instance is
     * current at that moment.
     */
    public Payment payment;
    /**
     * The Messenger and the bound flag are set by connection when the service connects. Exit and
     * finalize unbind only while bound is true, then clear both.
     */
    private Messenger service = null;
    public boolean bound;

    /**
     * Fetches the business-layer singletons, attaches the payment button listeners, loads the
     * labels and starts the clock. It must run after view injection, because setPaymentBtnLayout
     * calls setOnClickListener on the injected button views.
     */
    public void init() {
        _basBL = BasBL.getInstance();
        _orderBL = OrderBL.getInstance();
        tableBL = TableBL.getInstance();
        deviceController = DeviceController.getInstance();
        setPaymentBtnLayout();

        initLang();
        nowTime();
    }

    /**
     * Works as a toggle. When the order already has a customer code, it asks whether to detach
     * that customer; otherwise it opens the search flow. StringUtils.isEmpty treats both null and
     * "" as "no customer".
     */
    @Click({R.id.customer_search_btn})
    public void onClickCustomerInfoLayout(){
        if (!StringUtils.isEmpty(this.mOrderH.getCustomerCode())) {
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1125));
            msgDlg.setMsgTxt(LanguageUtil.getInstance().get(7052));
            msgDlg.setCancelBtnVisibility(View.VISIBLE);
            msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(30581));
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(30582));

            // On confirm, the stored CloudCustomerTemp row is deleted first. A failure there is
            // only logged, and the order's customer fields, code and card number are cleared
            // anyway, so the panel stops showing the customer.
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    try {
                        CustomerBL.getInstance().deleteCloudCustomerTemp(mOrderH.getSelectedOrderCustomer());
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                    _selectedCustomerTemp = null;
                    mOrderH.setSelectedOrderCustomer(null);
                    mOrderH.setCustomerCode(null);
                    mOrderH.setCustomerCardnum(null);
                    refreshCustomerInfo();
                    msgDlg.dismiss();
                }
            });
            msgDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDlg.dismiss();
                }
            });
            msgDlg.show(getFragmentManager(), "MSG_CUSTOMER_CANCEL");
        } else {
            showCustomerSearchDialog();
        }
    }

    /**
     * Refused with a fixed message when the POS mode is PK101. Otherwise it requires security code
     * FL163, records the approving employee in Configs, then opens the customer search dialog.
     */
    private void showCustomerSearchDialog() {
        if ("PK101".equals(Configs.getPosMode())) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), "ORDER 동작 모드에서는 사용불가");
        } else {
            try {
                securityChkr.checkSecurityCode("FL163", result -> {
                    Configs.setEmpCode(result.getEmpCode());
                    CustomerSearchDlgFragment customerSearchDlg = CustomerSearchDlgFragment.newInstance();
                    customerSearchDlg.setCallback(new ICallback<CustomerInfo>() {
                        @Override
                        public void call(CustomerInfo selectedCustomer) throws Exception {
                            // Converts the chosen CustomerInfo into a CloudCustomerTemp through
                            // orderBL. This happens before the inner try and before mOrderH is
                            // touched, so an exception here leaves the order unchanged.
                            _selectedCustomerTemp = _defaultApp.orderBL.customerInfoToOrderCustomer(selectedCustomer);

                            // 선택된 고객정보를 CloudCustomerTemp 에 저장
                            try {
                                // The link code is the header date, number and POS code
                                // concatenated. For example, "H1" + "0007" + "P2" gives
                                // "H10007P2". showPointPaymentView builds the same key for the
                                // point fragment.
                                String orderHId = mOrderH.getHdate().concat(mOrderH.getHno()).concat(mOrderH.getPosCode());

                                Log.d(TAG, "linkCode : orderHId ---- " + orderHId + " : " + mOrderH.get_id());
                                _selectedCustomerTemp.setLinkCode(orderHId);
                                // The row is stored with link type "0" and the link code above, so
                                // it can be found again by order.
                                _selectedCustomerTemp.setLinkType("0");

                                CustomerBL.getInstance().insertCloudCustomerTemp(_selectedCustomerTemp);
                            } catch (Exception e) {
                                LogHelper.exception(e);
                            }

                            // The order takes the customer even when the insert above failed,
                            // because that failure is only logged.
                            mOrderH.setCustomerCode(_selectedCustomerTemp.getCustomerCode());
                            mOrderH.setSelectedOrderCustomer(_selectedCustomerTemp);

                            refreshCustomerInfo();
                        }
                    });
                    customerSearchDlg.show(getFragmentManager(), "CustomerSearchDlgFragment");
                });
                setBtnAllEnable(1000);
            } catch (Exception e) {
                LogHelper.exception(e);
                setBtnAllEnable(1000);
            }
        }
    }

    /**
     * Closes the tender screen without finishing payment. It unbinds the service if bound, stops
     * the second display and returns to the screen named by the app's before-fragment tag,
     * clearing the tag. With any other tag it reopens the order screen using a refresh bundle of
     * this order's table code, id and business section. The tag is compared with equals, so it
     * must not be null.
     */
    @Click(R.id.tender_exit_btn)
    public void onClickTenderExitBtn(){
        setBtnAllEnable(false);
        // Dropping the adapter means refreshPaymentList must not run again until the next refresh
        // rebuilds it.
        paymentListAdapter = null;
        if (bound) {
            getActivity().unbindService(connection);
            bound = false;
            service = null;
        }
        // Stopped before navigating, so the customer-facing display does not keep showing this
        // order.
        SecondDisplay.getInstance().stopSecondDisplay();
        if (_defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
            FragmentHelper.getInstance().showTenderCheckListFragment();
            _defaultApp.setBeforeFragmentTag("");
        }
        else if (_defaultApp.getBeforeFragmentTag().equals("tableBaseFragment")) {
            FragmentHelper.getInstance().showTableBaseFragment(true);
            _defaultApp.setBeforeFragmentTag("");
        }
        else {
            // The bundle carries the table, order id and business section, so the order screen
            // reopens on the same order.
            Bundle args = OrderUtil.makeRefreshBundle(_tableCode, _orderHId, _busiSection);
            FragmentHelper.getInstance().showOrderBaseFragment(true, args);
        }
        setBtnAllEnable(true);
    }


    /**
     * Attaches click handlers to the six payment buttons. Each handler calls
     * setBtnAllEnable(false) first, then checks the OrderCheck balance. Cash asks through
     * isBalanceZero whether to close the order; the other buttons show a toast with language item
     * 5485 and re-enable with a delay of 100. Exceptions are caught and logged inside each
     * handler.
     */
    private void setPaymentBtnLayout() {

        cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllEnable(false);
                try {
                    // isBalanceZero has already shown its dialog when it returns true, so the
                    // handler only schedules re-enabling and stops.
                    if(isBalanceZero())
                    {
                        setBtnAllEnable(100);
                        return;
                    }
                    // With membership use "Y" (any case), cash goes straight to tenderCash and the
                    // payment's own cash view, skipping the CashPaymentFragment amount dialog.
                    // With any other value, showCashPaymentView opens that dialog.
                    String membershipYN = myPrefs.membershipUseYN().getOr("N");
                    if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                        // The drawer opens before the security check starts, so it opens whatever
                        // the check's outcome turns out to be.
                        if (BasBL.getInstance().getOpenCashDrawWhenClickCashButton()) {
                            deviceController.openCashBox();
                        }
                        try {
                            securityChkr.checkSecurityCode("FL150", new ICallback<Emp>() {
                                @Override
                                public void call(Emp result) throws Exception {
                                    Configs.setEmpCode(result.getEmpCode());
                                    // Item lines are hidden on the receipt whenever the
                                    // print-item-receipt setting is off.
                                    boolean isHideItemList = !BasBL.getInstance().getPrintItemReceipt();
                                    tenderCash(Configs.getEmpCode(), false, 0D, isHideItemList);
                                    setBtnAllEnable(true);
                                }
                            });
                        } catch (Exception e) {
                            LogHelper.exception(e);
                            setBtnAllEnable(1000);
                        }
                    } else {
                        showCashPaymentView();
                    }
                } catch (Exception e) {
                    LogHelper.exception(e);
                    setBtnAllEnable(1000);
                }
            }
        });

        creditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllEnable(false);
                try {
                    // The guard compares the balance with exactly 0.0. A null OrderCheck lets the
                    // click through to the payment view.
                    if (_orderCheck != null && _orderCheck.getBalance() == 0.0) {
                        String msg = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                        setBtnAllEnable(100);
                    } else {
                        showCreditCardPaymentView(creditBtnText.getText().toString());
                    }
                }
                catch(Exception e) {
                    LogHelper.exception(e);
                }
            }
        });

        appCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllEnable(false);
                try {
                    if (_orderCheck != null && _orderCheck.getBalance() == 0.0) {
                        String msg = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                        setBtnAllEnable(100);
                    } else {
                        showAppCardPaymentView(appCardBtnText.getText().toString());
                    }
                }
                catch(Exception e) {
                    LogHelper.exception(e);
                }
            }
        });

        easyPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllEnable(false);
                try {
                    if (_orderCheck != null && _orderCheck.getBalance() == 0.0) {
                        String msg = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                        setBtnAllEnable(100);
                    } else {
                        showEasyPayPaymentView(easyPayTitleText.getText().toString());
                    }
                }
                catch(Exception e) {
                    LogHelper.exception(e);
                }
            }
        });

        creditOfflineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllEnable(false);
                try {
                    if (_orderCheck != null && _orderCheck.getBalance() == 0.0) {
                        String msg = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                        setBtnAllEnable(100);
                    } else {
                        showOfflineCCPaymentView();
                    }
                }
                catch(Exception e) {
                    LogHelper.exception(e);
                }
            }
        });

        pointBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnAllEnable(false);
                try {
                    if (_orderCheck != null && _orderCheck.getBalance() == 0.0) {
                        String msg = LanguageUtil.getInstance().get(5485);
                        CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                        setBtnAllEnable(100);
                    } else {
                        // Counts earlier point tenders: OrderAC rows with section PY105 and a
                        // positive amount. For example, rows (PY105, 3000) and (PY101, 5000) give
                        // a count of 1, so a notice with only an OK button appears and no point
                        // view opens. With no such row, showPointPaymentView runs.
                        int pointPaymentCount = 0;
                        List<OrderAC> orderACList = _orderBL.getOrderACList(_orderHdate, _orderHno);
                        for (int i = 0; i < orderACList.size(); i++) {
                            OrderAC orderAC = orderACList.get(i);
                            if (orderAC.getPaymentSection().equals("PY105") && orderAC.getPayamt() > 0) {
                                pointPaymentCount++;
                            }
                        }
                        if (pointPaymentCount > 0) {
                            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                            msgDlg.setTitleName(LanguageUtil.getInstance().get(1588));
                            msgDlg.setMsgTxt(LanguageUtil.getInstance().get(6671) + "\n" +
                                    LanguageUtil.getInstance().get(6672));
                            msgDlg.setCancelBtnVisibility(View.GONE);
                            msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));

                            msgDlg.setCallbackOk(new ICallback<Void>() {
                                @Override
                                public void call(Void result) throws Exception {
                                    msgDlg.dismiss();
                                }
                            });
                            msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
                        } else {
                            showPointPaymentView();
                        }
                    }
                }
                catch(Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
    }

    /**
     * Returns false, letting the caller continue, when no OrderCheck is loaded or the balance is
     * anything but exactly 0.0. On a zero balance it shows a confirm dialog and returns true at
     * once. The caller must then stop, as the cash handler does, since the outcome arrives later
     * through the dialog callbacks.
     */
    private boolean isBalanceZero()
    {
        if(_orderCheck == null || _orderCheck.getBalance()!= 0.0) return false;

        final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
        msgDlg.setMsgTxt("결제할 금액이 없습니다. 결제 종료를 하시겠습니까?");
        msgDlg.setCancelBtnVisibility(View.VISIBLE);
        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));

        // OK closes the order as a zero-amount cash tender. TenderCashN prepares a cash Payment
        // without a view, then a locally built success intent is passed to doPayment. The intent
        // has result "0000", amount 0, empty approval and card fields, and the current time as its
        // 14-digit approval date.
        msgDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                msgDlg.dismiss();
                TenderCashN(Configs.getEmpCode(), false, 0.0, true);
                Intent directPaymentIntent = new Intent();
                directPaymentIntent.putExtra("result", "0000");
                directPaymentIntent.putExtra("ex_amount", 0);

                directPaymentIntent.putExtra("ex_approve_num", "");
                String approveDate = DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString();
                directPaymentIntent.putExtra("ex_approve_date", approveDate);
                directPaymentIntent.putExtra("ex_card_num", "");
                directPaymentIntent.putExtra("ex_card_name", "");
                directPaymentIntent.putExtra("ex_inst_month", "");
                try {
                    payment.doPayment(directPaymentIntent);
                    cashPaymentFragment.dismiss();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
        // Cancel only closes the dialog and leaves the order open with its buttons as they were.
        msgDlg.setCallbackCancel(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                msgDlg.dismiss();
            }
        });
        msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
        return true;
    }

    /***************************************************
     * Refresh UI
     ***************************************************/
    public void refresh(OrderH orderH) {
        // Entry point for a new or reloaded order; each step relies on state left by the one
        // before. initOrderInfo sets the ids and the OrderCheck, initPayInfoViews renders the
        // customer taken here, initPaymentList needs _totalDue, and refreshPaymentList at the end
        // needs the adapter. Any exception stops the remaining steps and is only logged.
        try {
            this.mOrderH = orderH;
            this._selectedCustomerTemp = orderH.getSelectedOrderCustomer();
            this._customerCode = orderH.getCustomerCode();
            // A null customer code becomes "", so after refresh the field is never null.
            this._customerCode = (this._customerCode == null) ? "" : this._customerCode;

            // The factory receives this fragment before any controller-based payment view can ask
            // it for a controller.
            paymentCtrlFactory.init(this);
            initOrderInfo(orderH);
            initPayInfoViews();
            initPaymentList();
            this.initLang();
            if (mOrderH != null) {
                String sTableName;
                // The default table label depends on the business section: BS104 uses language
                // item 5451, while BS103 and every other section use 5452. A tab code other than
                // "" and "1000" is then looked up, and the table's name replaces the default when
                // the table exists.
                if (_busiSection.equals("BS103")) {
                    sTableName = LanguageUtil.getInstance().get(5452);
                }
                else if (_busiSection.equals("BS104")) {
                    sTableName = LanguageUtil.getInstance().get(5451);
                }
                else {
                    sTableName = LanguageUtil.getInstance().get(5452);
                }
                String tabCode = NumberConvertUtil.convertNullValue(mOrderH.getTabCode());
                if(!tabCode.equals("") && !tabCode.equals("1000")) {
                    Tab table = _defaultApp.tableBL.getTabByTabCode(tabCode);
                    if (table != null) {
                        sTableName = NumberConvertUtil.convertNullValue(table.getName());
                    }
                }
                tableName.setText(sTableName);
            }
            // Started here so that refreshPaymentList, which runs next, can push the item list and
            // totals onto the second display.
            SecondDisplay.getInstance().startSecondDisplay( getContext() );
            refreshPaymentList(false);

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Copies the header ids and normalises the business section: BS101, BS103 and BS104 are kept,
     * and anything else becomes BS102. It then loads the OrderCheck for the order id and takes its
     * total due and balance. A null order leaves all previous values in place.
     */
    private void initOrderInfo(OrderH orderH) throws Exception {
        if (orderH != null) {
            _orderHId = orderH.get_id();
            _orderHdate = orderH.getHdate();
            _orderHno = orderH.getHno();
            _tableCode = orderH.getTabCode();
            if (orderH.getBusiSection().equals("BS103") || orderH.getBusiSection().equals("BS104")) {
                _busiSection = orderH.getBusiSection();
            } else if (orderH.getBusiSection().equals("BS101")) {
                _busiSection = orderH.getBusiSection();
            } else {
                _busiSection = "BS102";
            }

            // Reloaded from OrderBL on every refresh, so balances reflect tenders stored since the
            // last visit.
            _orderCheck = _orderBL.getOrderByOrderHId(orderH.get_id());
            _totalDue = _orderCheck.getTotalDue();
            _balance  = _orderCheck.getBalance();
        }

    }

    /**
     * Gets the two left-area views bound to the hosting activity, renders the customer panel, and
     * shows the payment-info view first.
     */
    private void initPayInfoViews() throws Exception {
        // Left contents
        this._tenderLeftContentsOrderitemInfoView = LeftcontentsOrderitemInfo.getInstance((DefaultActivity) this.getActivity());
        this._tenderLeftContentsOrderpaymentInfoView = LeftcontentsOrderpaymentInfo.getInstance((DefaultActivity) this.getActivity());

        // Order Customer Info
        refreshCustomerInfo();

        // Order Payment Info
        showLeftcontentsOrderPaymentInfoView();
    }

    /**
     * Builds a fresh adapter over the order's OrderAC rows and binds it to the list. Example: a
     * total due of 15000 with 6000 received gives a balance of 9000, while 20000 received gives
     * -5000, which is shown as 0 because of the clamp. This method also runs from the service
     * connection callback.
     */
    private void initPaymentList() throws Exception {
        List<OrderAC> orderACList = null;
        this._orderBL = OrderBL.getInstance();
        orderACList = this._orderBL.getOrderACList(_orderHdate, _orderHno);

        this.paymentListAdapter = new PaymentListAdapter(this, null);
        this.paymentListAdapter.setPaymentItems(orderACList);
        this.tenderPaymentListView.setAdapter(this.paymentListAdapter);

        // Total received & Balance
        Double totalReceived = this.paymentListAdapter.getTotalReceived();
        tender_total_received.setText(CultureManager.getInstance().currencyFormat(totalReceived));
        // MonetaryCalculator does the subtraction instead of a raw double minus.
        this._balance = new MonetaryCalculator(_totalDue).subtract(totalReceived).getValue();
        if (this._balance <=0) {
            this._balance = 0.0;
        }
        tender_balance.setText(CultureManager.getInstance().currencyFormat(this._balance));
    }

    /**
     * Reloads the OrderAC rows into the existing adapter and recomputes the totals with the same
     * clamp as initPaymentList, then refreshes the customer panel and the second display. It does
     * nothing until initOrderInfo has stored the header date and number.
     */
    public void refreshPaymentList(boolean isItemDel) {
        if (_orderHdate == null || _orderHno == null) return;

        try {
            List<OrderAC> orderACList = _orderBL.getOrderACList(_orderHdate, _orderHno);
            paymentListAdapter.setPaymentItems(orderACList);
            paymentListAdapter.notifyDataSetChanged();


            // Refresh total received, balance
            Double totalReceived = paymentListAdapter.getTotalReceived();
            tender_total_received.setText(CultureManager.getInstance().currencyFormat(totalReceived));
            this._balance = new MonetaryCalculator(_totalDue).subtract(totalReceived).getValue();
            if (_balance <= 0) {
                _balance = 0d;
            }
            tender_balance.setText(CultureManager.getInstance().currencyFormat(_balance));

            refreshCustomerInfo();
            // The second display receives every order item and the OrderCheck total amount,
            // alongside the received total and the clamped balance computed above.
            SecondDisplay.getInstance( ).showSecondDisplayOrderList(_orderCheck.getAllOrderItemList(), _orderCheck.getTotalAmount(), totalReceived, this._balance);
        }
        catch(Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Shows the attached customer's name and point balance. Without a customer it shows the
     * placeholder from language item 1720 with the points hidden. INVISIBLE, not GONE, keeps the
     * points view's space in the layout.
     */
    private void refreshCustomerInfo() {

        if (this._selectedCustomerTemp != null) {
            // Customer Name
            String customerName = this._selectedCustomerTemp.getCustomerName();

            // Customer Point
            Double customerPoint = _selectedCustomerTemp.getPoint();
            // Points pass through MonetaryCalculator, are formatted by the culture without a
            // currency symbol, and get a " P" suffix appended.
            MonetaryCalculator point = new MonetaryCalculator(customerPoint);
            customerPoint = point.getValue();

            tender_orderpayment_info_customer_name.setText(customerName);
            tender_orderpayment_info_customer_point.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(customerPoint) + " P");
            tender_orderpayment_info_customer_point.setVisibility(View.VISIBLE);

        } else {
            tender_orderpayment_info_customer_name.setText(LanguageUtil.getInstance().get(1720));
            tender_orderpayment_info_customer_point.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(0.0));
            tender_orderpayment_info_customer_point.setVisibility(View.INVISIBLE);
        }
    }


    /***************************************************
     * Left contents view
     ***************************************************/
    public void ToggleLeftcontentsView( LinearLayout layoutView ) {

        // Takes the view currently shown and replaces it with the other one. Any other layout
        // leaves the area unchanged. It matches with equals against the two stored views, so
        // callers must pass one of those instances.
        if ( layoutView.equals(_tenderLeftContentsOrderitemInfoView) ) {
            this.showLeftcontentsOrderPaymentInfoView();

        } else if ( layoutView.equals(_tenderLeftContentsOrderpaymentInfoView) ) {
            this.showLeftcontentsOrderItemInfoView();
        }

    }

    private void showLeftcontentsOrderItemInfoView() {
        // The area is emptied first so it holds only one left view at a time. Android's addView
        // throws when the child still has a parent, and the same two view objects are re-added on
        // every toggle.
        if (tender_dynamicArea.getChildCount() > 0) {
            tender_dynamicArea.removeAllViews();
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
        tender_dynamicArea.addView( this._tenderLeftContentsOrderitemInfoView, param );
        // The item view reloads its content for the current order id each time it is shown.
        this._tenderLeftContentsOrderitemInfoView.refresh(_orderHId);
    }

    /**
     * Same swap as showLeftcontentsOrderItemInfoView, for the payment-info view; refresh uses it
     * as the first left view.
     */
    private void showLeftcontentsOrderPaymentInfoView() {
        if (tender_dynamicArea.getChildCount() > 0) {
            tender_dynamicArea.removeAllViews();
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
        tender_dynamicArea.addView( this._tenderLeftContentsOrderpaymentInfoView, param );
        this._tenderLeftContentsOrderpaymentInfoView.refresh(_orderHId);
    }



    /**
     * Run after each finished tender that leaves a balance. It reloads the payments and totals,
     * then the customer panel. A new callback object is built on each call.
     */
    private ICallback<Void> partialCallback() {
        return new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                refreshPaymentList(false);
                refreshCustomerInfo();
            }
        };
    }

    /**
     * Run once the order is fully paid. It does the same unbinding and second-display shutdown as
     * the exit button. When no before-fragment tag matches, an order without a table code goes
     * back to the order screen with empty table and order ids; otherwise the table screen opens.
     */
    private ICallback<Void> finalizeCallback() {
        return new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                paymentListAdapter = null;
                if (bound) {
                    getActivity().unbindService(connection);
                    bound = false;
                    service = null;
                }
                SecondDisplay.getInstance().stopSecondDisplay();
                if (_defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
                    FragmentHelper.getInstance().showTenderCheckListFragment();
                    _defaultApp.setBeforeFragmentTag("");
                }
                else if (_defaultApp.getBeforeFragmentTag().equals("tableBaseFragment")) {
                    FragmentHelper.getInstance().showTableBaseFragment(true);
                    _defaultApp.setBeforeFragmentTag("");
                }
                else if (_tableCode == null) {
                    Bundle args = OrderUtil.makeRefreshBundle("", "", _busiSection);
                    FragmentHelper.getInstance().showOrderBaseFragment(true, args);
                }
                else {
                    FragmentHelper.getInstance().showTableBaseFragment(true);
                }
            }
        };
    }

    /***************************************************
     * Show Payment view
     ***************************************************/
    public void showCashPaymentView() throws Exception {
        // Optionally opens the drawer, then, after security code FL150, opens CashPaymentFragment
        // seeded with the current balance. The fragment's listener has three paths: a cash-receipt
        // tender, a direct cash tender, and exit.
        if (BasBL.getInstance().getOpenCashDrawWhenClickCashButton()) {
            deviceController.openCashBox();
        }

        try {
            securityChkr.checkSecurityCode("FL150", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    cashPaymentFragment = CashPaymentFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                    cashPaymentFragment.setCashPaymentListener(new OnCashPaymentListener() {
                        @Override
                        public void onCashReceiptPayment(Double amount, boolean hideItemList, double cashAmt, int cashPaymentType) {
                            TenderCashN(Configs.getEmpCode(), false, amount, hideItemList);
                            ((CashPayment) payment).setCashReceiptListener(new CashPayment.CashReceiptListener() {
                                @Override
                                public void onCashReceiptComplete(Intent data) {
                                    try {
                                        // When the order has a tab code, the table's child links
                                        // are deleted before the receipt result reaches doPayment.
                                        // The amount dialog closes only after doPayment returns
                                        // without throwing.
                                        if (mOrderH != null && mOrderH.getTabCode() != null && !mOrderH.getTabCode().isEmpty()) {
                                            Tab tab = tableBL.getTabByTabCode(mOrderH.getTabCode());
                                            tableBL.deleteTableLink(tab.getTabLinksChild());
                                        }
                                        payment.doPayment(data);
                                        cashPaymentFragment.dismiss();
                                    } catch (Exception e) {
                                        LogHelper.exception(e);
                                    }
                                }
                            });
                            ((CashPayment) payment).showPaymentView(amount, cashPaymentType);
                            ((CashPayment) payment).setCashReceiveAmount(cashAmt);
                        }

                        @Override
                        public void onCashPaymentExit() {
                            setBtnAllEnable(true);
                        }

                        @Override
                        public void onCashPayment(Double amount, boolean hideItemList) {
                            // Direct cash path. No external approval exists, so a success intent
                            // is built locally. ex_amount is the amount truncated by intValue; for
                            // example, 12500.7 becomes 12500.
                            TenderCashN(Configs.getEmpCode(), false, amount, hideItemList);
                            Intent directPaymentIntent = new Intent();
                            directPaymentIntent.putExtra("result", "0000");
                            directPaymentIntent.putExtra("ex_amount", amount.intValue());

                            directPaymentIntent.putExtra("ex_approve_num", "");
                            String approveDate = DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString();
                            directPaymentIntent.putExtra("ex_approve_date", approveDate);
                            directPaymentIntent.putExtra("ex_card_num", "");
                            directPaymentIntent.putExtra("ex_card_name", "");
                            directPaymentIntent.putExtra("ex_inst_month", "");
                            try {
                                if (mOrderH != null && mOrderH.getTabCode() != null && !mOrderH.getTabCode().isEmpty()) {
                                    Tab tab = tableBL.getTabByTabCode(mOrderH.getTabCode());
                                    tableBL.deleteTableLink(tab.getTabLinksChild());
                                }
                                payment.doPayment(directPaymentIntent);
                                cashPaymentFragment.dismiss();
                                // On success the buttons come back at once. On failure,
                                // re-enabling waits with a delay of 1000.
                                setBtnAllEnable(true);
                            } catch (Exception e) {
                                LogHelper.exception(e);
                                setBtnAllEnable(1000);
                            }
                        }
                    });
                    cashPaymentFragment.show(getActivity().getFragmentManager(), "CashPaymentFragment");
                }
            });
        } catch (Exception e) {
            setBtnAllEnable(1000);
            LogHelper.exception(e);
        }
    }

    /**
     * Public entry point that starts a card tender with an empty title.
     */
    public void showCreditCardPaymentView( ) throws Exception {
        showCreditCardPaymentView("");
    }

    /**
     * After security code FL151 and recording the employee, starts a card tender for the full
     * balance. The print-item-receipt setting decides whether item lines are hidden.
     */
    private void showCreditCardPaymentView(final String title) {
        try {
            securityChkr.checkSecurityCode("FL151", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    String empCode = result.getEmpCode();
                    boolean isHideItemList = !BasBL.getInstance().getPrintItemReceipt();
                    tenderCard(empCode, false, 0D, isHideItemList);
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
        }
    }

    /**
     * Uses the same FL151 check as the card button, then starts an app-card tender. The employee
     * code is stored by tenderAppCard rather than here.
     */
    private void showAppCardPaymentView(final String title) {
        try {
            securityChkr.checkSecurityCode("FL151", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    String empCode = result.getEmpCode();
                    boolean isHideItemList = !BasBL.getInstance().getPrintItemReceipt();
                    tenderAppCard(empCode, false, 0D, isHideItemList);
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
        }
    }

    /**
     * Uses the same FL151 check, then starts an EasyPay tender for the full balance through
     * tenderEasyPay.
     */
    private void showEasyPayPaymentView(final String title) {
        try {
            securityChkr.checkSecurityCode("FL151", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    String empCode = result.getEmpCode();
                    boolean isHideItemList = !BasBL.getInstance().getPrintItemReceipt();
                    tenderEasyPay(empCode, false, 0D, isHideItemList);
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Requires a cashier to be in: when checkCashierIn returns false, the buttons are re-enabled
     * and nothing opens. After FL151, it opens the point fragment in payment mode. The fragment
     * gets the balance, the date+number+POS order key, and the attached customer's card number,
     * which is null when no customer is attached.
     */
    public void showPointPaymentView() {
        try {
            if (!_commonUtil.checkCashierIn()) {
                setBtnAllEnable(true);
                return;
            }

            try {
                securityChkr.checkSecurityCode("FL151", new ICallback<Emp>() {
                    @Override
                    public void call(Emp result) throws Exception {
                        Configs.setEmpCode(result.getEmpCode());
                        String hDate = _orderCheck.getOrderH().getHdate();
                        String hNo = _orderCheck.getOrderH().getHno();
                        String posCode = _orderCheck.getOrderH().getPosCode();
                        String customerCardNo = null;
                        if (_selectedCustomerTemp != null) {
                            customerCardNo = _selectedCustomerTemp.getCardNo();
                        }

                        pointPaymentFragment = PointPaymentFragment_.builder().build();
                        pointPaymentFragment.setOrderInfo(_orderCheck.getBalance(), hDate + hNo + posCode, customerCardNo, PointPaymentFragment.MODE_PAYMENT);
                        pointPaymentFragment.setPointPaymentListener(new PointPaymentFragment.onPointPayment() {
                            @Override
                            public void onPointPayment(Double amount, boolean hideItemList, String customerCardNum) {
                                // tenderPoint only prepares the Payment. The point view is opened
                                // here with the amount and card number chosen in the fragment, so
                                // the cast requires a PointPayment for ACTION_SALE_POINT.
                                tenderPoint(Configs.getEmpCode(), false, amount, customerCardNum, hideItemList);
                                ((PointPayment) payment).showPaymentView(amount, customerCardNum);
                                pointPaymentFragment.dismiss();
                            }

                            @Override
                            public void onPaymentExit() {
                                setBtnAllEnable(true);
                            }
                        });
                        pointPaymentFragment.show(getActivity().getFragmentManager(), "IvyPointPaymentFragment");
                    }
                });
            } catch (Exception e) {
                setBtnAllEnable(1000);
                LogHelper.exception(e);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
            return;
        }

        setBtnAllEnable(true);
    }

    /**
     * Controller-based tender for section PY102 behind security code FL152. It records the
     * employee, asks the factory for a sale controller, wires the partial and final callbacks, and
     * shows its view with the current OrderCheck. The gift card, house account, package coupon,
     * debit and user-defined views below follow the same steps with their own codes.
     */
    public void showCheckPaymentView() {
        try {
            securityChkr.checkSecurityCode("FL152", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    PaymentBaseController checkPaymentCtrl = paymentCtrlFactory.createPaymentController("PY102", "3", PaymentControllerFactory.ACTION_SALE);

                    checkPaymentCtrl.setPartialCallback(partialCallback());
                    checkPaymentCtrl.setFinalizeCallback(finalizeCallback());

                    checkPaymentCtrl.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Gift card variant: security code FL153 and section PY103. Unlike the check variant, it
     * re-enables the buttons right after showing the view.
     */
    public void showGiftcardPaymentView() {
        try {
            securityChkr.checkSecurityCode("FL153", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());

                    PaymentBaseController giftcardPaymentController = paymentCtrlFactory.createPaymentController("PY103", "3", PaymentControllerFactory.ACTION_SALE);

                    giftcardPaymentController.setPartialCallback(partialCallback());
                    giftcardPaymentController.setFinalizeCallback(finalizeCallback());

                    giftcardPaymentController.showPaymentView(_orderCheck);

                    setBtnAllEnable(true);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
        }
    }

    /**
     * House account variant: security code FL154 and section PY104.
     */
    public void showHouseaccountPaymentView() {
        try {
            securityChkr.checkSecurityCode("FL154", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    PaymentBaseController houseaccountPaymentCtrl = paymentCtrlFactory.createPaymentController("PY104", "3", PaymentControllerFactory.ACTION_SALE);

                    houseaccountPaymentCtrl.setPartialCallback(partialCallback());
                    houseaccountPaymentCtrl.setFinalizeCallback(finalizeCallback());

                    houseaccountPaymentCtrl.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Offline card tender behind FL160. The amount dialog opens seeded with the balance.
     * Confirming builds a success intent marked isOffline, carrying the card company name and
     * section. The intent is printed through CommonUtil.printIntent and then passed to doPayment.
     * Unlike the direct cash path, ex_amount here is the Double amount, not truncated.
     */
    public void showOfflineCCPaymentView() {
        try {
            securityChkr.checkSecurityCode("FL160", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    cardOfflinePaymentFragment = CardOfflinePaymentFragment_.builder().mBalance(_orderCheck.getBalance()).build();
                    cardOfflinePaymentFragment.setIvyCardOfflinePaymentIF(new CardOfflinePaymentFragment.CardOfflinePaymentIF() {
                        @Override
                        public void onCardOfflinePayment(Double amount, boolean hideItemList, String cardCompanyName, String cardCompanySection) {
                            tenderCardOfflineCC(Configs.getEmpCode(), false, amount, hideItemList);
                            Intent directPaymentIntent = new Intent();
                            directPaymentIntent.putExtra("result", "0000");
                            directPaymentIntent.putExtra("ex_amount", amount);
                            directPaymentIntent.putExtra("ex_approve_num", "");
                            directPaymentIntent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                            directPaymentIntent.putExtra("ex_card_num", "");
                            directPaymentIntent.putExtra("ex_card_name", cardCompanyName);
                            directPaymentIntent.putExtra("ex_purchase_name", cardCompanySection);
                            directPaymentIntent.putExtra("ex_inst_month", "");

                            directPaymentIntent.putExtra("isOffline", true);
                            CommonUtil.printIntent(directPaymentIntent);
                            try {
                                payment.doPayment(directPaymentIntent);
                                cardOfflinePaymentFragment.dismiss();
                            } catch (Exception e) {
                                LogHelper.exception(e);
                            }

                            setBtnAllEnable(true);
                        }

                        @Override
                        public void onPaymentExit() {
                            setBtnAllEnable(true);
                        }
                    });
                    cardOfflinePaymentFragment.show(getActivity().getFragmentManager(), "CardOfflinePaymentFragment");
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
        }
    }

    /**
     * Package coupon variant: security code FL170, section PY113, and second factory argument "1".
     */
    public void showPackageCouponPaymentView() {
        try {
            securityChkr.checkSecurityCode("FL170", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    PaymentBaseController packageCouponPaymentController = paymentCtrlFactory.createPaymentController("PY113"
                            , "1", PaymentControllerFactory.ACTION_SALE);
                    packageCouponPaymentController.setPartialCallback(partialCallback());
                    packageCouponPaymentController.setFinalizeCallback(finalizeCallback());
                    packageCouponPaymentController.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Debit variant: security code FL192 and section PY111. It also flags isDebit and keeps the
     * controller in debitPaymentCtrl.
     */
    public void showDebitPaymentView() {
        try {
            securityChkr.checkSecurityCode("FL192", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    isDebit = true;
                    debitPaymentCtrl = paymentCtrlFactory.createPaymentController("PY111", "1", PaymentControllerFactory.ACTION_SALE);
                    debitPaymentCtrl.setPartialCallback(partialCallback());
                    debitPaymentCtrl.setFinalizeCallback(finalizeCallback());
                    debitPaymentCtrl.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /***************************************************
     * USER DEFINED Payment
     ***************************************************/
    public void showUserPayment1PaymentView() {
        // First user-defined payment: security code FL187 and section PY108.
        try {
            securityChkr.checkSecurityCode("FL187", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    PaymentBaseController userPayment1PaymentCtrl = paymentCtrlFactory.createPaymentController("PY108", "3", PaymentControllerFactory.ACTION_SALE);

                    userPayment1PaymentCtrl.setPartialCallback(partialCallback());
                    userPayment1PaymentCtrl.setFinalizeCallback(finalizeCallback());

                    userPayment1PaymentCtrl.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Second user-defined payment: security code FL188 and section PY109.
     */
    public void showUserPayment2PaymentView() {
        try {
            securityChkr.checkSecurityCode("FL188", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    PaymentBaseController userPayment2PaymentCtrl = paymentCtrlFactory.createPaymentController("PY109", "3", PaymentControllerFactory.ACTION_SALE);

                    userPayment2PaymentCtrl.setPartialCallback(partialCallback());
                    userPayment2PaymentCtrl.setFinalizeCallback(finalizeCallback());

                    userPayment2PaymentCtrl.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Third user-defined payment: security code FL189 and section PY110.
     */
    public void showUserPayment3PaymentView() {
        try {
            securityChkr.checkSecurityCode("FL189", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    PaymentBaseController userPayment1PaymentCtrl = paymentCtrlFactory.createPaymentController("PY110", "3", PaymentControllerFactory.ACTION_SALE);

                    userPayment1PaymentCtrl.setPartialCallback(partialCallback());
                    userPayment1PaymentCtrl.setFinalizeCallback(finalizeCallback());

                    userPayment1PaymentCtrl.showPaymentView(_orderCheck);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * 현금 결제 객체만 준비하고 결제 화면은 띄우지 않음
     */
    private void TenderCashN(String empCode, boolean isPartialPayment, double reqAmount, boolean hideItemList) {
        // Prepares a cash Payment bound to the OrderCheck with the finalize listener wired, but
        // opens no view. Unlike tenderCash, it has no null or zero-balance guard and sets no
        // partial-payment state. Callers then drive the payment themselves, through doPayment or
        // CashPayment.showPaymentView.
        Configs.setEmpCode(empCode);

        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_CASH);
        payment.setHideItemList(hideItemList);

        // Each finished tender reloads the list and the final one leaves the screen. Exceptions
        // from either callback are logged here, so they never propagate back into the Payment.
        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });

    }

    /***************************************************
     * Tender
     ***************************************************/
    private void tenderCash(String empCode, boolean isPartialPayment, double reqAmount, boolean hideItemList) {
        // Returns without action when no OrderCheck is loaded or the balance is exactly zero. The
        // partial amount is stored only when the partial flag is set; every caller here passes
        // false, so the tender covers the whole balance. After wiring the listener, it opens the
        // payment's own view.
        Configs.setEmpCode(empCode);
        if ( _orderCheck == null ) return;
        if (_orderCheck.getBalance() == 0) return;

        _orderCheck.setIsPartialPayment(isPartialPayment);
        if (_orderCheck.getIsPartialPayment()) {
            _orderCheck.setPartialPaymentAmount(reqAmount);
        }
        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_CASH);
        payment.setHideItemList(hideItemList);

        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
        payment.showPaymentView();
    }

    /**
     * Same shape as tenderCash with ACTION_SALE_CARD. A zero balance also re-enables the buttons,
     * and both finalize callbacks re-enable them immediately after running, even when the callback
     * threw.
     */
    private void tenderCard(String empCode, boolean isPartialPayment, double reqAmount, boolean hideItemList) {
        Configs.setEmpCode(empCode);
        if ( _orderCheck == null ) return;
        if (_orderCheck.getBalance() == 0) {
            setBtnAllEnable(true);
            return;
        }

        _orderCheck.setIsPartialPayment(isPartialPayment);
        if (_orderCheck.getIsPartialPayment()) {
            _orderCheck.setPartialPaymentAmount(reqAmount);
        }
        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_CARD);
        payment.setHideItemList(hideItemList);

        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }

                setBtnAllEnable(true);
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }

                setBtnAllEnable(true);
            }
        });
        payment.showPaymentView();
    }

    /**
     * Same shape with ACTION_SALE_APP. After each finalize callback, buttons re-enable at once on
     * success and with a delay of 1000 when the callback threw.
     */
    private void tenderAppCard(String empCode, boolean isPartialPayment, double reqAmount, boolean hideItemList) {
        Configs.setEmpCode(empCode);
        if ( _orderCheck == null ) return;
        if (_orderCheck.getBalance() == 0) {
            setBtnAllEnable(true);
            return;
        }

        _orderCheck.setIsPartialPayment(isPartialPayment);
        if (_orderCheck.getIsPartialPayment()) {
            _orderCheck.setPartialPaymentAmount(reqAmount);
        }
        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_APP);
        payment.setHideItemList(hideItemList);

        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                    setBtnAllEnable(true);
                } catch (Exception e) {
                    LogHelper.exception(e);
                    setBtnAllEnable(1000);
                }
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                    setBtnAllEnable(true);
                } catch (Exception e) {
                    LogHelper.exception(e);
                    setBtnAllEnable(1000);
                }
            }
        });
        payment.showPaymentView();
    }

    /**
     * Same shape and re-enable rules as tenderAppCard, using ACTION_SALE_EASY_PAY.
     */
    private void tenderEasyPay(String empCode, boolean isPartialPayment, double reqAmount, boolean hideItemList) {
        Configs.setEmpCode(empCode);
        if ( _orderCheck == null ) return;
        if (_orderCheck.getBalance() == 0) {
            setBtnAllEnable(true);
            return;
        }

        _orderCheck.setIsPartialPayment(isPartialPayment);
        if (_orderCheck.getIsPartialPayment()) {
            _orderCheck.setPartialPaymentAmount(reqAmount);
        }
        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_EASY_PAY);
        payment.setHideItemList(hideItemList);

        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                    setBtnAllEnable(true);
                } catch (Exception e) {
                    LogHelper.exception(e);
                    setBtnAllEnable(1000);
                }
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                    setBtnAllEnable(true);
                } catch (Exception e) {
                    LogHelper.exception(e);
                    setBtnAllEnable(1000);
                }
            }
        });
        payment.showPaymentView();
    }

    /**
     * 오프라인 신용카드 처리
     */
    private void tenderCardOfflineCC(String empCode, boolean isPartialPayment, double reqAmount, boolean hideItemList) {
        // Prepares an ACTION_SALE_CARD payment with no guards, no partial state and no view. The
        // offline dialog supplies the approval intent directly to doPayment.
        Configs.setEmpCode(empCode);
        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_CARD);
        payment.setHideItemList(hideItemList);

        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
    }

    /***************************************************
     * Tender
     ***************************************************/
    private void tenderPoint(String empCode, boolean isPartialPayment, double reqAmount, String customerCardNum, boolean hideItemList) {
        // Prepares an ACTION_SALE_POINT payment with the finalize listener wired. The point
        // fragment's listener opens the PointPayment view afterwards with the chosen amount and
        // card number.
        Configs.setEmpCode(empCode);
        payment = PaymentFactory.createPayment(getActivity(), _orderCheck, ActionType.ACTION_SALE_POINT);
        payment.setHideItemList(hideItemList);

        payment.setOnFinalizeListener(new OnFinalizeListener() {
            @Override
            public void onEachFinalize() {
                try {
                    partialCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }

            @Override
            public void onAllFinalize() {
                try {
                    finalizeCallback().call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
    }

    /**
     * Ticks every 1000 ms, starting immediately. run executes on the Timer's background thread, so
     * the text update is posted to mHandler on the main looper. That keeps view access, and every
     * use of the captured SimpleDateFormat, on the UI thread.
     */
    private void nowTime() {
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(() -> {
                    try {
                        // Checked on every tick, so a tick with no injected view does nothing.
                        if (nowTimeText != null) {
                            nowTimeText.setText(sdf.format(System.currentTimeMillis()));
                        }
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }


    /***************************************************
     * Language Data Initialize
     ***************************************************/
    private void initLang() {
        // Wraps the four value views with -1 and passes the label and button views, with their
        // language item numbers, to LanguageUtil.initViewLang. It runs from init and again from
        // every refresh.
        new LangItem(tender_total_received, -1);
        new LangItem(tender_balance, -1);
        new LangItem(tender_orderpayment_info_customer_name, -1);
        new LangItem(tender_orderpayment_info_customer_point, -1);

        LanguageUtil.getInstance().initViewLang(
                new LangItem(tableName, 6512), // 테이블명
                new LangItem(tender_paymentlist_type, 1454), // 유형
                new LangItem(tender_paymentlist_payment, 1538), // 지불
                new LangItem(tender_total_received_label, 5252), // 받으신금액:
                new LangItem(tender_balance_label, 5275), //잔액
                new LangItem(cashBtnText, 1584), // 현금
                new LangItem(creditBtnText, 1460), // 신용카드
                new LangItem(creditOfflineBtnText, 1642, 1), // 오프라인
                new LangItem(appCardBtnText, 7304), // 앱카드
                new LangItem(easyPayTitleText, 7324), // 간편결제
                new LangItem(pointBtnText, 5308) // 포인트
        );
    }

    /**
     * Forwards results from other activities to the current payment. Nothing happens when no
     * tender has started or no data came back, and failures are logged with Log.e.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode);
        if (payment != null && data != null) {
            try {
                payment.doPayment(data);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * Restarts the clock each time the fragment becomes visible; onStop stops it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        nowTime();
    }

    /**
     * Cancels the clock while the fragment is not visible. nowTime creates a fresh Timer on the
     * next start.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The OrderCheck loaded by the last refresh, or null before any order was loaded.
     */
    public OrderCheck getOrderCheck() {return _orderCheck;}

    /**
     * Handles only the first connection while service is null: it wraps the binder in a Messenger,
     * marks the fragment bound, and rebuilds the payment list. Disconnection does nothing, so
     * service and bound stay set until exit or finalize unbinds.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (ComplexBaseFragment.this.service == null) {
                ComplexBaseFragment.this.service = new Messenger(service);
                bound = true;
                try {
                    initPaymentList();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    private void setBtnAllEnable(boolean isClickable) {
    }

    /**
     * Hands the delay and a task that calls setBtnAllEnable(true) to
     * _commonUtil.setCallBackListener. Callers pass 100 after a zero-balance refusal and 1000
     * after an error.
     */
    private void setBtnAllEnable(long delay) {
        _commonUtil.setCallBackListener(delay, new Runnable() {
            @Override
            public void run() {
                setBtnAllEnable(true);
            }
        });
    }

    /**
     * Double-checked locking: the unsynchronized read avoids locking once the instance exists, and
     * the second check inside the lock stops two threads from both building one.
     */
    public static ComplexBaseFragment getInstance() {
        if (instance == null) {
            synchronized (ComplexBaseFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = ComplexBaseFragment_.builder().build();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so the clock's tasks posted from the Timer thread run on the UI
     * thread.
     */
    private android.os.Handler mHandler = new android.os.Handler(Looper.getMainLooper()) {
    };
}
