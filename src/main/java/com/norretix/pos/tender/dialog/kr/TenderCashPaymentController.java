/*
 * Controls the Korean cash tender: it opens the shared TenderCashPayment dialog for an order,
 * records each tender as an OrderAC row with detail, opens the drawer, prints, and either
 * finalizes or hands control back for more tenders. Amounts arrive on two paths: the dialog
 * callback calls doPayment(Double) with the typed amount, and a successful VAN reply to
 * vanCallbackHandler calls doPayment(), which records the VAN response amount and ID.
 * showPaymentView must run first, because it sets the order keys, _balance and _cashPaymentView
 * that the other methods read.
 */
package com.norretix.pos.tender.dialog.kr;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SaleCheck;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class TenderCashPaymentController extends TenderPaymentBaseController {
    private static final String TAG = "TenderCashPaymentController_kor";
    private static volatile TenderCashPaymentController singleton;
    /**
     * Set in showPaymentView; insertNewOrderAC reads its customer type, and the VAN handler reads
     * and updates its views.
     */
    private TenderCashPayment _cashPaymentView;
    private DeviceController _deviceCtrl;
    private String _payAmt;
    private String _idStr;

    /**
     * Also runs on every later getInstance call, so the VAN is re-initialized with the current
     * activity and this controller's handler.
     */
    @Override
    protected void initController(Fragment fragment){
        super.initController(fragment);
        _deviceCtrl = DeviceController.getInstance();
        _deviceCtrl.initVan(_defaultActivity, vanCallbackHandler);
    }

    @Override
    public void showPaymentView(SaleCheck order) {

    }

    /**
     * The order's date, number and POS code become the keys for later OrderAC inserts and the
     * reload in doPayment. The same dialog instance is reused, with its callback and order
     * replaced on each call. The callback acts only on a non-empty map and reads payAmt.
     */
    @Override
    public void showPaymentView(OrderCheck order) {
        try {
            _orderHdate = order.getOrderH().getHdate();
            _orderHno = order.getOrderH().getHno();
            _orderPosCode = order.getOrderH().getPosCode();
            _balance = order.getBalance();

            /* create and show cash payment view*/
            TenderBasePayment.TenderCallback tenderCallback = new TenderBasePayment.TenderCallback() {
                @Override
                public void callback(HashMap<String, Object> params) {
                    if(params.size() > 0){
                        Double amount = (Double)params.get("payAmt");
                        doPayment(amount);
                    }
                }
            };

            _cashPaymentView = TenderCashPayment.getInstance(_defaultActivity);
            _cashPaymentView.setCallback(tenderCallback);
            _cashPaymentView.setOrderCheck(order);
            _cashPaymentView.show(_defaultActivity.getFragmentManager(), "CASH_PAYMENT_TAG");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example in partial mode with balance 10000: an amount of 15000 inserts 10000, shows change,
     * caps the amount to 10000, then prints and finalizes. An amount of 4000 inserts 4000 and,
     * since it is below the balance, triggers partialCallback. In payment mode, an amount of 4000
     * inserts nothing.
     */
    public void doPayment(Double amt) {

        try {
            Double change = 0.0;
            // In partial mode the tendered amount is recorded up to _balance, whereas in payment
            // mode only _balance is recorded, and only when amt covers it. After this, amt is capped at
            // _balance so change is shown separately.
            if (_popupMode.equalsIgnoreCase(TenderBasePayment.MODE_PARTIAL_PAYMENT)) { // 분할결제

                insertNewOrderAC(Math.min(amt, _balance));

                if (Double.compare(amt, _balance) >= 0) {
                    if (amt > _balance){
                        change = new MonetaryCalculator(_balance).subtract(amt).getValue(); // 거스름돈
                        amt = _balance;
                        showChangeView(change, _waitTime);  // 거스름돈 보여줌
                    }
                }
            } else if (_popupMode.equalsIgnoreCase(TenderBasePayment.MODE_PAYMENT)) { // 지정결제
                if (Double.compare(amt , _balance) >= 0) {

                    insertNewOrderAC(_balance);
                    if (amt > _balance){
                        change = new MonetaryCalculator(_balance).subtract(amt).getValue(); // 거스름돈
                        amt = _balance;
                        showChangeView(change, _waitTime);
                    }
                }
            }

            // When true, a receipt prints only on completion, using the final form. When false,
            // the each-tender form prints for every tender, including the completing one.
            boolean printOpt = _basBL.getPrintEachTender();
            OrderCheck orderCheckData = null ;

            // The order is reloaded by its hdate_hno_posCode key after the insert, so the print
            // data includes the new tender.
            orderCheckData = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_").concat(_orderPosCode));
            Map<String, Object> map = _commonUtil.createBindData(orderCheckData);
            map.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(change));
            // open cash drawer

            openCashDrawer();

            // Because overpayment was already capped to _balance, an exact or larger tender counts
            // as complete here.
            if (amt.compareTo(_balance) == 0) {
                if (printOpt) {
                    // final
                    _deviceCtrl.getXmlPrintService().executePrint("finaltender_customer", map);
                } else {
                    // each & final
                    _deviceCtrl.getXmlPrintService().executePrint("eachtender_customer", map);
                }
                doFinalize(null);
            } else {
                if (!printOpt) {
                    _deviceCtrl.getXmlPrintService().executePrint("eachtender_customer", map);
                }
                /* for continuous payment */
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used after VAN approval: it records the VAN response amount and finalizes only when that
     * amount exactly equals the balance.
     */
    public void doPayment() {
        try {
            if (insertNewOrderAC(null).getPayamt().compareTo(_balance) == 0) {
                doFinalize(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new OrderAC for the current order and inserts it together with its detail row
     * inside one DAO transaction. A null payAmt with a VAN response takes the amount and ID from
     * that response. The letters j, p, h and c map to ID types, and any other letter leaves the ID
     * type unset. The app type "3" and section "PY100" are fixed for every row.
     */
    public OrderAC insertNewOrderAC(final Double payAmt) throws Exception {
        final OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);

        _orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if(payAmt == null && _deviceCtrl._resVan != null) {

                    Double ammont = _deviceCtrl._resVan.appAmt;
                    String idTypeRaw = _deviceCtrl._resVan.idType;
                    String idClient = _deviceCtrl._resVan.idClient;
                    String idStr = idClient;

                    if(idTypeRaw.equalsIgnoreCase("j")) {
                        orderAC.setIdtype(OrderAC.IDTYPE_JUMIN);
                    }
                    else if(idTypeRaw.equalsIgnoreCase("p")) {
                        orderAC.setIdtype(OrderAC.IDTYPE_COMPANYID);
                    }
                    else if(idTypeRaw.equalsIgnoreCase("h")) {
                        orderAC.setIdtype(OrderAC.IDTYPE_PHONE);
                    }
                    else if(idTypeRaw.equalsIgnoreCase("c")) {
                        orderAC.setIdtype(OrderAC.IDTYPE_CARD);
                    }

                    orderAC.setIdstr(idStr);
                    orderAC.setPayamt(ammont);
                }
                else {
                    orderAC.setPayamt(payAmt);
                }
                orderAC.setAppType("3");
                orderAC.setPaymentSection("PY100");

                OrderACDetail orderACDetail = _orderACBL.getNewOrderACDetail(_orderHdate, _orderHno, _orderPosCode, orderAC.getSno());
                // Copies the customer type chosen in the dialog's spinner into the detail row.
                orderACDetail.setData0(_cashPaymentView._cashCustomerType);

                _orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

                return null;
            }
        });
        return orderAC;
    }

    /**
     * Reads the RESULT flag and MSG text from the message bundle. On success, it dismisses the
     * dialog and records the VAN-approved payment. On failure, it shows MSG in the dialog and
     * clears the receipt ID field.
     */
    public Handler vanCallbackHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = null;
            boolean isOK = false;
            String code = "";

            bundle = msg.getData();
            isOK = bundle.getBoolean("RESULT");
            code = bundle.getString("MSG");


            if (isOK) {

                _payAmt = _cashPaymentView.tender_cash_kor_receivedTxt.getText().toString();
                _cashPaymentView.dismiss();
                doPayment();
            } else {
                _cashPaymentView.tender_cash_kor_kor_resultmsg.setText(code);
                _cashPaymentView.tender_cash_kor_receipt_idstr.setText("");
            }
        }
    };

    /**
     * The first call creates the controller and initializes it under a class lock; every later
     * call re-initializes the existing instance with the given fragment.
     */
    public static TenderCashPaymentController getInstance(Fragment fragment) {
        if (singleton == null) {
            synchronized (TenderCashPaymentController.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = new TenderCashPaymentController();
                    singleton.initController(fragment);
                }
            }
        }else{
            singleton.initController(fragment);
        }
        return singleton;
    }
}
