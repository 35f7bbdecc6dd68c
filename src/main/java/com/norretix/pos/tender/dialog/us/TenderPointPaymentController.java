/*
 * Runs the point-card tender. showPaymentView takes the order keys and balance from an OrderCheck
 * and opens the TenderPointPayment dialog. The dialog's callback copies the chosen customer onto
 * the order and calls doPayment. doPayment stores the tender and the customer link in two
 * transactions, reloads the order to build receipt data, then either finalizes when the paid
 * amount equals the balance or queues a partial-tender receipt, and finally queues the merchant
 * copy. When a beforeFinalizeCallback is set, doPayment stops before finalizing, and
 * doNextFinalize later finalizes and queues both receipts from the same bindDataMap.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.os.SystemClock;
import android.util.Log;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class TenderPointPaymentController extends PaymentBaseController {
    private static final String TAG = TenderPointPaymentController.class.getSimpleName();

    /**
     * Receipt binding data built in doPayment and reused by its finalize callback and by
     * doNextFinalize, so doPayment must fill it before doNextFinalize runs.
     */
    private Map<String, Object> bindDataMap;
    /**
     * Order passed to showPaymentView; the dialog callback writes the customer onto it and
     * updateCloudCustomerTemp saves it.
     */
    private OrderCheck _orderCheck;
    /**
     * Shared instance created lazily by getInstance and read by its double-checked lock.
     */
    private static volatile TenderPointPaymentController instance;

    /**
     * Dialog opened by the latest showPaymentView call; each call replaces it.
     */
    private TenderPointPayment _pointPaymentView;

    @Override
    protected void initController(Fragment ins) {
        super.initController(ins);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            this._orderCheck = orderCheck;

            // The three order keys and the balance are kept in fields because doPayment,
            // insertNewOrderACWithOrderDetail and updateCloudCustomerTemp later build keys and
            // comparisons from them.
            this._orderHdate = orderCheck.getOrderH().getHdate();
            this._orderHno = orderCheck.getOrderH().getHno();
            this._orderPosCode = orderCheck.getOrderH().getPosCode();
            this._balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback paymentCallback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty result map changes nothing on the order and makes no payment.
                    if (paramList.size() > 0) {
                        OrderAC orderAC = (OrderAC) paramList.get("paramAC");
                        OrderACDetail orderACDetail = (OrderACDetail) paramList.get("paramACDetail");
                        CloudCustomerTemp cloudCustomerTemp = (CloudCustomerTemp) paramList.get("paramCloudCustomerTemp");

                        // The customer is set on the held order before doPayment, so the save
                        // inside updateCloudCustomerTemp stores the customer code and card number
                        // with it.
                        _orderCheck.getOrderH()
                                .setSelectedOrderCustomer(cloudCustomerTemp);
                        _orderCheck.getOrderH()
                                .setCustomerCode(cloudCustomerTemp.getCustomerCode());
                        _orderCheck.getOrderH()
                                .setCustomerCardnum(cloudCustomerTemp.getCardNo());
                        doPayment(orderAC, orderACDetail, cloudCustomerTemp);
                    }
                }
            };

            // Joins date, number and POS code with no separator, the same form
            // updateCloudCustomerTemp stores as the customer link code.
            String pointOrderHno = _orderHdate + _orderHno + _orderPosCode;
            _pointPaymentView = TenderPointPayment.getInstance(_defaultActivity, _balance,
                    pointOrderHno, orderCheck.getOrderH().getCustomerCardnum());
            _pointPaymentView.setCallback(paymentCallback);
            _pointPaymentView.show(_defaultActivity.getFragmentManager(), BasePaymentFragment.MODE_PAYMENT);
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(final OrderAC _orderAC, final OrderACDetail _orderACDetail, CloudCustomerTemp _cloudCustomerTemp) {
        try {
            boolean finalize = true;
            // change stays 0.0 and is printed that way on every receipt.
            Double payAmt = _orderAC.getPayamt();
            Double change = 0.0;

            // Both writes run before the order is reloaded, so the reloaded OrderCheck already
            // holds the new tender and customer when the receipt data is built.
            insertNewOrderACWithOrderDetail(_orderAC, _orderACDetail);
            updateCloudCustomerTemp(_cloudCustomerTemp);

            boolean printEachTender = _basBL.getPrintEachTender();
            // This local shadows the field, so receipt data comes from the freshly loaded order.
            // Its key uses underscores: date "D", number "12", POS "3" give "D_12_3", unlike the
            // unseparated link code.
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(this._orderHdate.concat("_")
                    .concat(this._orderHno).concat("_")
                    .concat(this._orderPosCode));

            bindDataMap = this.printDataBind.createBindData(_orderCheck);

            // Exact comparison: with a balance of 25.0, paying 25.0 finalizes while paying 10.0
            // takes the partial branch. A null payAmt throws here and is only logged by the catch
            // below.
            finalize = payAmt.compareTo(_balance) == 0 ? true : false;

            bindDataMap.put("finalize", finalize);
            bindDataMap.put("@change", LanguageUtil.getInstance()
                    .cultureManager.currencyFormatWithoutSymbol(change));

            //add signimage
            bindDataMap.put("@signimage", null);
            bindDataMap.put("@showmanualsign", "show");

            //all segments are finished
            if (finalize) {
                // With a before-finalize hook the method returns here, so no customer or merchant
                // receipt is queued now; doNextFinalize queues both after the hook.
                if (beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                    return;
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            // Issued point card details, when the finalize result carries them,
                            // are merged into the receipt data before printing.
                            if (result != null && result.getPointCard() != null) {
                                bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                            }

                            // With printEachTender on, the customer copy uses the final-tender
                            // template; otherwise it uses the each-tender template.
                            if (printEachTender) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            } else {
                // Partial tender: the customer copy is queued here only when printEachTender is
                // off.
                if (!printEachTender) {
                    this.deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }

            // Corporate and branch ids come from data11 and data12 of the CF130 setting. They are
            // put into the map after the customer copy was queued, for the merchant copy.
            BasD basD = this._defaultApp.basBL.getBasDByBasId("CF130");
            String corporateId = basD.getData11();
            String branchId = basD.getData12();
            bindDataMap.put("@corporateid", corporateId);
            bindDataMap.put("@branchid", branchId);

            // short pause before the merchant receipt
            SystemClock.sleep(1000);

            deviceController.getPrintManager().addPrintData("eachtender_merchant", bindDataMap);
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * Finalizes the order once the before-finalize callback has run,
     * then prints the customer and merchant receipts.
     */
    @Override
    public void doNextFinalize() {
        // Does anything only when a before-finalize hook exists, which is the case in which
        // doPayment returned without finalizing.
        if (beforeFinalizeCallback == null) {
            return;
        }

        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if (result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }

                    // Here the customer copy always uses the each-tender template, whatever
                    // printEachTender is.
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);

                    BasD basD = _defaultApp.basBL.getBasDByBasId("CF130");
                    String corporateId = basD.getData11();
                    String branchId = basD.getData12();
                    bindDataMap.put("@corporateid", corporateId);
                    bindDataMap.put("@branchid", branchId);

                    // short pause before the merchant receipt
                    SystemClock.sleep(1000);

                    deviceController.getPrintManager().addPrintData("eachtender_merchant", bindDataMap);
                }
            });
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * Adds a new OrderAC record with its detail inside a transaction.
     *
     * @param paramAC the order ac
     */
    public OrderAC insertNewOrderACWithOrderDetail(OrderAC paramAC, OrderACDetail paramACDetail) throws Exception {
        // get new OrderAC object
        final OrderAC orderAC = this._orderACBL.getNewOrderAC(this._orderHdate, this._orderHno, this._orderPosCode);

        this._orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                orderAC.setAppType("1");
                orderAC.setPayamt(paramAC.getPayamt());
                orderAC.setPaymentSection("PY105");
                orderAC.setAppNum(paramAC.getAppNum());
                orderAC.setIdtype(paramAC.getIdtype());
                orderAC.setIdstr(paramAC.getIdstr());
                orderAC.setCardswip(paramAC.getCardswip());

                // The detail is keyed by the new tender's sno, so it can only be created after
                // getNewOrderAC has assigned that number.
                OrderACDetail orderACDetail = _orderACBL.getNewOrderACDetail(_orderHdate, _orderHno, _orderPosCode, orderAC.getSno());
                orderACDetail.setData0(paramACDetail.getData0());
                orderACDetail.setData1(paramACDetail.getData1());

                _orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);
                // Attaches the detail to the returned OrderAC after both rows were inserted in the
                // same transaction.
                orderAC.setOrderACDetailInfo(orderACDetail);
                return null;
            }
        });

        return orderAC;
    }

    public void updateCloudCustomerTemp(final CloudCustomerTemp cloudCustomerTemp) throws Exception {
        this._orderBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Links the customer row to the order with the unseparated date+number+POS key and
                // link type "0". It then saves the held order in the same transaction, so the two
                // writes commit or roll back together.
                cloudCustomerTemp.setLinkCode(_orderHdate + _orderHno + _orderPosCode);
                cloudCustomerTemp.setLinkType("0");
                _customerBL.insertCloudCustomerTemp(cloudCustomerTemp);

                _orderBL.saveOrder(_orderCheck, false);

                return null;
            }
        });
    }

    /**
     * Creates the instance lazily under a double-checked lock. An existing instance is
     * re-initialized with the given fragment on every call, so it always works with the latest
     * caller's fragment.
     */
    public static TenderPointPaymentController getInstance(Fragment ins) {
        if (instance == null) {
            synchronized (TenderPointPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderPointPaymentController();
                    TenderPointPaymentController.instance.initController(ins);
                }
            }
        } else {
            TenderPointPaymentController.instance.initController(ins);
        }

        return instance;
    }
}
