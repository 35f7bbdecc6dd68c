/*
 * Runs the refund tender screen. refresh loads a past sale for a refund with a receipt, and
 * refreshWithNoSaleData builds a sale from loose order items for a refund without one. A left
 * panel lists the items and reports the refundable total through a callback, which becomes the
 * total due. Cash, card, gift and point controllers from PaymentControllerFactory record refund
 * payments into one static list, which the list adapter and the static accessors share. init must
 * run before either refresh method, because they use the adapter, the item list and the barcode
 * field that init sets up.
 */
package com.norretix.pos.tender;

import android.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.tender.dialog.us.TenderCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderCashPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderGiftCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderPointCardPaymentRefundController;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_tender_baseview_with_saledata)
public class TenderBaseFragmentWithSaleData extends Fragment {

    private static final String TAG = TenderBaseFragmentWithSaleData.class.getSimpleName();
    /**
     * Holds the one lazily built fragment that getInstance returns; volatile so its double-checked
     * locking sees a fully built object.
     */
    private static volatile TenderBaseFragmentWithSaleData instance = null;

    private SaleBL _saleBL;

    /**
     * Both left panels are shared instances fetched through getInstance, and only one of them sits
     * in tender_dynamicArea at a time.
     */
    private TenderLeftcontentsSaleItemInfo _tenderLeftContentsSaleItemInfoView;
    private TenderLeftcontentsSalePaymentInfo _tenderLeftContentsSalePaymentInfoView;

    /**
     * Refund payments entered for the current refund. It is static so the static accessors can
     * reach it, init replaces it with a new list, and initPaymentList empties it; the adapter is
     * handed this same list reference.
     */
    private static List<SaleAC> _refundSaleACList;

    @ViewById(R.id.tender_paymentlist_type)
    TextView tender_paymentlist_type;

    @ViewById(R.id.tender_paymentlist_payment)
    TextView tender_paymentlist_payment;

    @ViewById(R.id.tender_total_received_lable)
    TextView tender_total_received_label;

    @ViewById(R.id.tender_balance_label)
    TextView tender_balance_label;

    @ViewById(R.id.tender_menubtn_label)
    TextView tender_menubtn_label;

    @ViewById(R.id.tender_total_received)
    TextView tender_total_received;

    @ViewById(R.id.tender_balance)
    TextView tender_balance;

    @ViewById(R.id.tender_dynamicArea)
    LinearLayout tender_dynamicArea;

    @ViewById(R.id.tender_togglemenubtnArea)
    LinearLayout tender_togglemenubtnArea;

    @ViewById(R.id.payment_list_view)
    ListView tenderPaymentListView;

    @ViewById(R.id.tabletName)
    TextView tableName;

    @ViewById
    View tender_paymentlist_title_frm;

    @ViewById
    View tender_topFrm;

    @ViewById(R.id.etBarcode)
    EditText etBarcode;

    @ViewById(R.id.tvItemMsg)
    TextView tvItemMsg;

    private BasBL basBL;
    private TableBL tableBL;

    @Pref
    MyPrefs_ myPrefs;

    @Bean
    CommonUtil _commonUtil;

    @Bean
    DefaultApp _defaultApp;

    /**
     * Injected, but reassigned to a fresh controller by showCreditCardPaymentView so that
     * onActivityResult forwards to the card controller last shown.
     */
    @Bean
    TenderCardPaymentRefundController cardPaymentCtrl;

    @Bean
    TenderGiftCardPaymentRefundController giftcardPaymentCtrl;

    @Bean
    TenderPointCardPaymentRefundController pointcardPaymentCtrl;

    @Bean
    PaymentControllerFactory paymentCtrlFactory;

    private TenderPaymentListAdapterWithSaleData _paymentListAdapter;
    private SaleCheck _saleCheck;

    /**
     * Set to zero by each refresh and then to whatever the item panel reports through its
     * callback; the balance is derived from it.
     */
    private Double _totalDue;
    /**
     * Total due minus total received, floored at zero in initPaymentList and refreshPaymentList.
     */
    private Double _balance;

    private ToggleButton _lastSelectedPayType = null;

    /**
     * Customer code of the sale being refunded; refresh substitutes a fixed code when the sale has
     * none.
     */
    private String _customerCode = null;

    /**
     * Sale being refunded; in the no-receipt path it is the SaleH of the SaleCheck built from the
     * order items.
     */
    private SaleH _oldSaleH;

    public TenderBaseFragmentWithSaleData() {
        // Required empty public constructor
    }

    /**
     * Runs once the views are injected; it creates the refund list and the adapter bound to it,
     * the item list, the label texts, the four payment buttons and the factory setup.
     */
    @AfterViews
    public void init() {
        this._saleBL = SaleBL.getInstance();
        this.tableBL = TableBL.getInstance();
        this.basBL = BasBL.getInstance();

        _oldSaleH = null;
        // A new list replaces any previous one, so refunds left from an earlier screen are
        // dropped.
        _refundSaleACList = new ArrayList<>();
        _paymentListAdapter = new TenderPaymentListAdapterWithSaleData(this, null);
        _paymentListAdapter.setPaymentItems(_refundSaleACList);
        tenderPaymentListView.setAdapter(_paymentListAdapter);

        // Created here because refreshWithNoSaleData clears and refills it without a null check.
        _refundItemList = new ArrayList<>();

        initLang();

        setPaymentBtnLayout();
        paymentCtrlFactory.init(this);
    }

    /**
     * Acts only when no refund payment has been recorded and a sale is loaded; once a refund
     * payment exists the button does nothing.
     */
    @Click(R.id.tender_exit_btn)
    public void onClickTenderExitBtn() {

        if ( this._refundSaleACList.size() == 0 ) {
            if ( this._oldSaleH != null ) {
                List<SaleItem> saleItemList = this._oldSaleH.getSaleItems();
                // Every sale item's return quantity goes back to 0, so the sale shows no pending
                // return if it is recalled again.
                for (SaleItem si : saleItemList) {
                    si.setReturnQty(0D);
                }

                this._oldSaleH = null;
                this._refundSaleACList.clear();
                FragmentHelper.getInstance().showRecallBaseFragment(true);
            }
        }
    }

    @Click(R.id.btnSearchBarcode)
    public void onClickSearchBarcodeBtn() {

        // Reads the scanned or typed barcode; an empty field skips the search.
        String barcode = etBarcode.getText().toString();

        if ( barcode != null && barcode.length() > 0 ) {
            // The item panel searches its list and returns a message to show, or null when there
            // is nothing to report.
            String memo = _tenderLeftContentsSaleItemInfoView.searchItemByBarcode(barcode);
            // The field is cleared right away so the next scan starts from empty text.
            etBarcode.setText("");

            if ( memo != null ) {
                setMsgBarcodeMsgBox(memo);
            }
        }

        // 다음 바코드 인식을 위해 포커싱은 묶어둠. 하지만 키보드는 숨김.
        CommonUtil2.hideKeyboard(getActivity(), etBarcode);
    }

    /**
     * Shows msg as a scrolling marquee and clears it after 7000 ms. Any pending clear is removed
     * first, so a new message restarts the window: a message at 0 s and another at 5 s stays until
     * 12 s, not 7 s.
     */
    private void setMsgBarcodeMsgBox(String msg) {

        tvItemMsg.setText(msg);
        tvItemMsg.removeCallbacks(run);
        tvItemMsg.postDelayed(run, 7000);

        tvItemMsg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A TextView only scrolls a marquee while it is selected.
        tvItemMsg.setSelected(true);
    }

    /**
     * The delayed clear posted by setMsgBarcodeMsgBox; it checks tvItemMsg for null before
     * writing.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if ( tvItemMsg != null ) {
                tvItemMsg.setText("");
            }
        }
    };

    /**
     * Adds four toggle buttons left to right: cash, card, gift and point. Each button uses the
     * same string for its text and its tag, and gets its own wrap-content LayoutParams.
     */
    private void setPaymentBtnLayout() {

        TenderToggleBtnView cashbtnView = TenderToggleBtnView_.build(this.getActivity());
        cashbtnView.setBtnText("refund_cash");
        cashbtnView.setBtnTag("refund_cash");

        LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tender_togglemenubtnArea.addView(cashbtnView, tparam);

        TenderToggleBtnView cardbtnView = TenderToggleBtnView_.build(this.getActivity());
        cardbtnView.setBtnText("refund_card");
        cardbtnView.setBtnTag("refund_card");

        LinearLayout.LayoutParams cardparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tender_togglemenubtnArea.addView(cardbtnView, cardparam);

        TenderToggleBtnView giftbtnView = TenderToggleBtnView_.build(this.getActivity());
        giftbtnView.setBtnText("refund_f_gift");
        giftbtnView.setBtnTag("refund_f_gift");

        LinearLayout.LayoutParams giftparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tender_togglemenubtnArea.addView(giftbtnView, giftparam);

        TenderToggleBtnView pointbtnView = TenderToggleBtnView_.build(this.getActivity());
        pointbtnView.setBtnText("refund_f_point");
        pointbtnView.setBtnTag("refund_f_point");

        LinearLayout.LayoutParams pointparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tender_togglemenubtnArea.addView(pointbtnView, pointparam);
    }

    /**
     * Items shown in the no-receipt path, copied from the SaleH built from the order items.
     */
    private List<SaleItem> _refundItemList = null;
    /**
     * Decides whether initSaleInfo builds a SaleCheck from the sale header, and is passed to each
     * payment controller.
     */
    private boolean isRefundWithoutReceipt = false;

    /**
     * Receipt path. It resets the state, stores oldSaleH, builds the SaleCheck in initSaleInfo,
     * shows the item panel, then empties the refund list and recomputes the totals. Any exception
     * is logged and swallowed, so the steps after a failing one do not run.
     */
    public void refresh(SaleH oldSaleH) {

        try {

            //moving sale to oldsale
            isRefundWithoutReceipt = false;

            _customerCode = oldSaleH.getCustomerCode();
            if ( _customerCode == null || _customerCode.length() <= 0) {
                _customerCode = "1001";
            }

            // The factory is set up again for each refund, with this fragment as its host.
            paymentCtrlFactory.init(this);

            _oldSaleH = null;
            _saleCheck = null;

            _totalDue = 0.0;
            _balance = 0.0;

            _oldSaleH = oldSaleH;

            initSaleInfo();

            initPayInfoViews();
            initPaymentList();
            initPaymentType();
            initLang();

            requestFocusOnSearchEt();

            // setOnKeyListener keeps a single listener, so calling refresh again replaces the
            // listener and does not stack a second one.
            etBarcode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-up event on an "enter" button
                    Log.d(TAG, "barcode : event = " + event.getAction() + " / keyCode = " + keyCode );
                    // Matching only on key-up runs one search per Enter press; returning true
                    // consumes the event.
                    if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                        // Perform action on key press
                        onClickSearchBarcodeBtn();
                        return true;
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * No-receipt path. The SaleCheck comes from the order items rather than from a stored sale,
     * and the customer code is left as it was.
     */
    public void refreshWithNoSaleData(List<OrderItem> orderItemList, boolean isRefundWithoutReceipt) {

        try {

            //moving sale to oldsale
            this.isRefundWithoutReceipt = isRefundWithoutReceipt;
            paymentCtrlFactory.init(this);

            _oldSaleH = null;
            _saleCheck = null;

            _totalDue = 0.0;
            _balance = 0.0;

            _refundItemList.clear();
            // When isRefundWithoutReceipt is true, initSaleInfo keeps this SaleCheck; when it is
            // false, initSaleInfo replaces it with one built from _oldSaleH.
            _saleCheck = _saleBL.getSaleCheckByItemList(orderItemList);
            _oldSaleH = _saleCheck.getSaleH();

            _refundItemList.addAll(_oldSaleH.getSaleItems());

            initSaleInfo();
            initPayInfoViewsForPartialRefund();
            initPaymentList();
            initPaymentType();
            initLang();

            requestFocusOnSearchEt();

            etBarcode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-up event on an "enter" button
                    Log.d(TAG, "barcode : event = " + event.getAction() + " / keyCode = " + keyCode );
                    if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                        // Perform action on key press
                        onClickSearchBarcodeBtn();
                        return true;
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * requestFocusFromTouch also takes focus in touch mode, so scanner keystrokes land in the
     * barcode field.
     */
    private void requestFocusOnSearchEt() {

        Log.d(TAG, "searchEt : requestFocusOnSearchEt = ");
        if ( etBarcode != null ) {
            etBarcode.requestFocus();
            etBarcode.requestFocusFromTouch();
        }
    }

    /**
     * Both branches set the total due to 0 until the item panel reports a value. Only the receipt
     * path rebuilds the SaleCheck; with no flag and no sale, both fields are left unchanged.
     */
    public void initSaleInfo() throws Exception {

        if ( isRefundWithoutReceipt ) {
            _totalDue = 0D;
        } else if ( _oldSaleH != null ) {
            _saleCheck = _saleBL.getSaleCheckBySaleH(_oldSaleH);
            _totalDue = 0D;
        }
    }

    /**
     * Fetches the same panels as initPayInfoViews but shows the item panel over _refundItemList
     * instead of _oldSaleH.
     */
    public void initPayInfoViewsForPartialRefund() {

        _tenderLeftContentsSaleItemInfoView = TenderLeftcontentsSaleItemInfo.getInstance((DefaultActivity) this.getActivity());
        _tenderLeftContentsSalePaymentInfoView = TenderLeftcontentsSalePaymentInfo.getInstance((DefaultActivity) this.getActivity());

        this.showLeftcontentsOrderItemInfoViewForPartialRefund();
    }

    public void initPayInfoViews() {

        _tenderLeftContentsSaleItemInfoView = TenderLeftcontentsSaleItemInfo.getInstance((DefaultActivity) this.getActivity());
        _tenderLeftContentsSalePaymentInfoView = TenderLeftcontentsSalePaymentInfo.getInstance((DefaultActivity) this.getActivity());

        this.showLeftcontentsOrderItemInfoView();
    }

    /**
     * Empties the refund list, rebinds the adapter and recomputes the totals from _totalDue. It
     * runs after the item panel has been shown, so it uses any total the panel has already
     * reported.
     */
    public void initPaymentList() {

        _saleBL = SaleBL.getInstance();

        _refundSaleACList.clear();
        _paymentListAdapter.setPaymentItems(_refundSaleACList);
        _paymentListAdapter.notifyDataSetChanged();

        Double totalReceived = _paymentListAdapter.getTotalReceived();
        tender_total_received.setText(CultureManager.getInstance().currencyFormat(totalReceived));

        // MonetaryCalculator does the subtraction. With a due of 25.00 and 30.00 received, the
        // result is -5.00, and the floor below turns it into a balance of 0.00.
        _balance = new MonetaryCalculator(_totalDue).subtract(totalReceived).getValue();

        if ( _balance <= 0 ) {
            _balance = 0D;
        }

        tender_balance.setText(CultureManager.getInstance().currencyFormat(_balance));
    }

    /**
     * The same recompute as initPaymentList but without clearing the list; the item panel callback
     * and each controller's partial callback invoke it.
     */
    public void refreshPaymentList(boolean isItemDel) {

        _paymentListAdapter.setPaymentItems(_refundSaleACList);
        _paymentListAdapter.notifyDataSetChanged();

        Double totalReceived = _paymentListAdapter.getTotalReceived();
        tender_total_received.setText(CultureManager.getInstance().currencyFormat(totalReceived));

        _balance = new MonetaryCalculator(_totalDue).subtract(totalReceived).getValue();

        if ( _balance <= 0 ) {
            _balance = 0D;
        }

        tender_balance.setText(CultureManager.getInstance().currencyFormat(_balance));
    }

    public void initPaymentType() throws Exception {
    }

    /**
     * Looks up the cloud customer record linked to the old sale, keyed by the sale id with
     * underscores removed and the link type "1". It shows that record's name and points, or blanks
     * and 0 when there is none. _oldSaleH and the payment panel must already be set.
     */
    public void refreshCustomerInfo(String customerCode) throws Exception {

        CustomerBL customerBL = _defaultApp.customerBL;
        CloudCustomerTemp orderCustomerTemp = customerBL.getCloudCustomerTempByLinkCode(_oldSaleH.get_id().replace("_", ""), "1");

        if ( orderCustomerTemp != null ) {
            _tenderLeftContentsSalePaymentInfoView.setCustomerName(orderCustomerTemp.getCustomerName());
            Double point = new MonetaryCalculator(orderCustomerTemp.getPoint()).getValue();
            _tenderLeftContentsSalePaymentInfoView.setCustomerPoint(point);
        } else {
            _tenderLeftContentsSalePaymentInfoView.setCustomerName("");
            _tenderLeftContentsSalePaymentInfoView.setCustomerPoint(0D);
        }
    }

    /**
     * Adds the payment through the adapter and redraws the list; the totals shown are recomputed
     * only by refreshPaymentList.
     */
    public void addNewPaymentItem(SaleAC saleAC) {

        _paymentListAdapter.addPaymentItem(saleAC);
        _paymentListAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the panel: the item panel passed in brings up the payment panel, and the payment panel
     * brings back the receipt-path item panel. Any other layout is ignored.
     */
    public void ToggleLeftcontentsView(LinearLayout layoutView) {

        if ( layoutView.equals(_tenderLeftContentsSaleItemInfoView) ) {
            showLeftcontentsOrderPaymentInfoView();
        } else if ( layoutView.equals(_tenderLeftContentsSalePaymentInfoView) ) {
            showLeftcontentsOrderItemInfoView();
        }
    }

    /**
     * Empties the area first because it holds one panel at a time. The callback is set before
     * refresh so that any total reported during refresh updates the due and the balance.
     */
    private void showLeftcontentsOrderItemInfoView() {

        if ( tender_dynamicArea.getChildCount() > 0 ) {
            tender_dynamicArea.removeAllViews();
        }

        // updates the total due whenever the item view recalculates it
        ICallback<Double> totalDueCallback = new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                _totalDue = result;
                refreshPaymentList(false);
            }
        };

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tender_dynamicArea.addView(_tenderLeftContentsSaleItemInfoView, param);
        _tenderLeftContentsSaleItemInfoView.setCallback(totalDueCallback);
        _tenderLeftContentsSaleItemInfoView.refresh(_oldSaleH);
    }

    /**
     * Same as showLeftcontentsOrderItemInfoView but fills the panel from _refundItemList.
     */
    private void showLeftcontentsOrderItemInfoViewForPartialRefund() {

        if ( tender_dynamicArea.getChildCount() > 0 ) {
            tender_dynamicArea.removeAllViews();
        }

        // updates the total due whenever the item view recalculates it
        ICallback<Double> totalDueCallback = new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                _totalDue = result;
                refreshPaymentList(false);
            }
        };

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tender_dynamicArea.addView(_tenderLeftContentsSaleItemInfoView, param);
        _tenderLeftContentsSaleItemInfoView.setCallback(totalDueCallback);
        _tenderLeftContentsSaleItemInfoView.refresh(_refundItemList);
    }

    /**
     * The payment panel gets no total-due callback, so showing it leaves the due and the balance
     * unchanged.
     */
    private void showLeftcontentsOrderPaymentInfoView() {

        if ( tender_dynamicArea.getChildCount() > 0 ) {
            tender_dynamicArea.removeAllViews();
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tender_dynamicArea.addView(_tenderLeftContentsSalePaymentInfoView, param);
        _tenderLeftContentsSalePaymentInfoView.refresh(_oldSaleH);
    }

    /**
     * Given to each controller; after each partial refund it recomputes the total received and the
     * balance.
     */
    private ICallback<Void> partialCallback() throws Exception {

        return new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                refreshPaymentList(false);
            }
        };
    }

    /**
     * Given to each controller; when the refund completes it returns to the recall screen.
     */
    private ICallback<Void> finalizeCallback() throws Exception {

        return new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                FragmentHelper.getInstance().showRecallBaseFragment(true);
            }
        };
    }

    /**
     * The current refund list is first set on the SaleCheck as its new ACs, so the controller sees
     * refunds already entered. _saleCheck must have been set by a refresh method.
     */
    public void showCashPaymentView() throws Exception {

        _saleCheck.setNewSaleACs(_refundSaleACList);

        // The cash controller is only a local variable, unlike the other three, which are stored
        // in fields.
        TenderCashPaymentRefundController cashPaymentCtrl = (TenderCashPaymentRefundController) paymentCtrlFactory.createPaymentController("PY100", "3", PaymentControllerFactory.ACTION_REFUND);
        cashPaymentCtrl.setPartialCallback(partialCallback());
        cashPaymentCtrl.setFinalizeCallback(finalizeCallback());
        cashPaymentCtrl.setIsRefundWithoutReceipt(isRefundWithoutReceipt);
        cashPaymentCtrl.showPaymentView(_saleCheck);
    }

    public void showCreditCardPaymentView() throws Exception {

        _saleCheck.setNewSaleACs(_refundSaleACList);

        // Stored in the field so onActivityResult can forward activity results to this controller.
        cardPaymentCtrl = (TenderCardPaymentRefundController) paymentCtrlFactory.createPaymentController("PY101", "1", PaymentControllerFactory.ACTION_REFUND);
        cardPaymentCtrl.setPartialCallback(partialCallback());
        cardPaymentCtrl.setFinalizeCallback(finalizeCallback());
        cardPaymentCtrl.setIsRefundWithoutReceipt(isRefundWithoutReceipt);
        cardPaymentCtrl.showPaymentView(_saleCheck);
    }

    public void showGiftCardPaymentView() throws Exception {

        _saleCheck.setNewSaleACs(_refundSaleACList);

        giftcardPaymentCtrl = (TenderGiftCardPaymentRefundController) paymentCtrlFactory.createPaymentController("PY103", "1", PaymentControllerFactory.ACTION_REFUND);
        giftcardPaymentCtrl.setPartialCallback(partialCallback());
        giftcardPaymentCtrl.setFinalizeCallback(finalizeCallback());
        giftcardPaymentCtrl.setIsRefundWithoutReceipt(isRefundWithoutReceipt);
        giftcardPaymentCtrl.showPaymentView(_saleCheck);
    }

    public void showPointCardPaymentView() throws Exception {

        _saleCheck.setNewSaleACs(_refundSaleACList);

        pointcardPaymentCtrl = (TenderPointCardPaymentRefundController) paymentCtrlFactory.createPaymentController("PY105", "1", PaymentControllerFactory.ACTION_REFUND);
        pointcardPaymentCtrl.setPartialCallback(partialCallback());
        pointcardPaymentCtrl.setFinalizeCallback(finalizeCallback());
        pointcardPaymentCtrl.setIsRefundWithoutReceipt(isRefundWithoutReceipt);
        pointcardPaymentCtrl.showPaymentView(_saleCheck);
    }

    /**
     * Only the card controller receives activity results; the other controllers are not forwarded
     * any.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if ( cardPaymentCtrl != null ) {
            cardPaymentCtrl.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setSelectedPaymentBtn(ToggleButton btn) {
    }

    /**
     * Binds each header label to a numeric text id that LanguageUtil resolves to the current
     * language.
     */
    private void initLang() {

        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_paymentlist_type, 1454),
                new LangItem(tender_paymentlist_payment, 1538),
                new LangItem(tender_total_received_label, 5252),
                new LangItem(tender_balance_label, 5275),
                new LangItem(tableName, 6072));
    }

    /**
     * Returns the live list that the adapter displays, not a copy.
     */
    public static List<SaleAC> getRefundSaleACList() {
        return _refundSaleACList;
    }

    /**
     * Adds to the shared list without touching the adapter; the change appears after the next
     * refreshPaymentList.
     */
    public static void addNewRefunsSaleAC(SaleAC entity) {
        _refundSaleACList.add(entity);
    }

    /**
     * Double-checked locking builds the generated subclass once. The same fragment is then reused
     * for every refund, so the refresh methods must reset its state each time.
     */
    public static TenderBaseFragmentWithSaleData getInstance() {

        if ( instance == null ) {
            synchronized (TenderBaseFragmentWithSaleData.class) {
                if ( instance == null ) {
                    Log.d(TAG, "create new instance");
                    instance = TenderBaseFragmentWithSaleData_.builder().build();
                }
            }
        }
        return instance;
    }
}
