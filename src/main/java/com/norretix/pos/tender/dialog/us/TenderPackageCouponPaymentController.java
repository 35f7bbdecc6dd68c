/*
 * Runs package-coupon tendering for an order. showPaymentView collects the order's items whose
 * subprocess type is "E" and that have no package link yet, then opens the package coupon dialog
 * with them, or shows a message dialog when there are none. The dialog's callback returns an
 * amount, an item code and package data, and the first collected item with that code goes to
 * doPayment. doPayment caps the amount at the balance, writes a payment row and a package row in
 * one transaction, builds print data, and then either finalizes the order or queues a per-tender
 * receipt and calls the partial callback. getInstance shares one instance and re-initializes it
 * for each fragment, which also empties the collected list.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@EBean
public class TenderPackageCouponPaymentController extends PaymentBaseController {
    /**
     * Log tag for the instance-creation message and the package info dump.
     */
    private static final String TAG = "TenderPackageCouponPaymentController";

    /**
     * volatile so the double-checked null test in getInstance reads a fully published reference
     * across threads.
     */
    private volatile static TenderPackageCouponPaymentController instance = null;

    /**
     * Items collected by showPaymentView that still lack an OrderAC link. The callback searches
     * them by item code. initController replaces the list, so items from an earlier order do not
     * carry over.
     */
    private ArrayList<OrderItem> nonTenderedPackageItems;

    /**
     * Dialog opened by showPaymentView; it reports the chosen package and amount back through the
     * callback.
     */
    private TenderPackageCouponPayment mPackageCouponPaymentDialog;

    /**
     * Print data built by doPayment and shared with the finalize callbacks. doNextFinalize reuses
     * the map from the most recent doPayment, so that call must come first.
     */
    private Map<String, Object> bindDataMap;

    /**
     * The first call creates the instance under the class lock. Later calls rebind the existing
     * instance to the given fragment. The object is built as a plain
     * TenderPackageCouponPaymentController, not through its subclass.
     */
    public static TenderPackageCouponPaymentController getInstance(Fragment currentFragment) {
        if (instance == null) {
            synchronized (TenderPackageCouponPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderPackageCouponPaymentController();
                    instance.initController(currentFragment);
                }
            }
        } else {
            // Re-initializing on every call points dialogs at the caller's fragment and resets
            // nonTenderedPackageItems.
            instance.initController(currentFragment);
        }

        return instance;
    }

    @Override
    protected void initController(Fragment currentFragment) {
        super.initController(currentFragment);
        // A fresh list per initialization. showPaymentView only appends, so repeated calls without
        // a new initController would add items again.
        nonTenderedPackageItems = new ArrayList<>();
    }

    @Override
    public void showPaymentView(final OrderCheck mOrderCheck) {
        try {
            // The order key (date, number, POS code) and the balance are stored in inherited
            // fields. doPayment and insertNewOrderACAndOrderItemPackage read them later.
            _orderHdate = mOrderCheck.getOrderH().getHdate();
            _orderHno = mOrderCheck.getOrderH().getHno();
            _orderPosCode = mOrderCheck.getOrderH().getPosCode();
            _balance = mOrderCheck.getBalance();

            if (mOrderCheck.getCurrentOrderItemList() != null && mOrderCheck.getCurrentOrderItemList().size() > 0) {
                for (OrderItem item : mOrderCheck.getCurrentOrderItemList()) {
                    // Only items with subprocess type "E" qualify. Among those, an item counts as
                    // untendered when it has no package info or its package info has no OrderAC
                    // sno, which insertNewOrderACAndOrderItemPackage sets.
                    if (item.getItem().getSubprocessType() != null && item.getItem().getSubprocessType().equals("E")) {
                        if (item.getOrderItemPackageInfo() == null || item.getOrderItemPackageInfo().getOrderAcSno() == null) {
                            nonTenderedPackageItems.add(item);
                        }
                    }
                }
            }

            // With nothing to tender, only an OK-to-dismiss message is shown and no payment dialog
            // opens.
            if ( nonTenderedPackageItems.size() == 0 ) {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt( "Non Tendered Package Item not Exist" );
                msgDialog.setCallbackOk( new ICallback<Void>() {
                    @Override
                    public void call( Void Param ) throws Exception {
                        msgDialog.dismiss();
                    }
                } );

                msgDialog.show( _currentFragment.getFragmentManager(), "MSG_DIALOG" );

                return;
            }

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty result map is ignored. The keys read are "payAmt", "ItemCode" and
                    // "PackageInfo", and the casts throw if the values have other types.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double)paramList.get("payAmt");
                        String itemCode = (String)paramList.get("ItemCode");
                        String packageNo = (String)paramList.get("PackageNo");
                        PackageSimple packageInfo = (PackageSimple)paramList.get("PackageInfo");

                        Log.d(TAG, packageInfo.toString());


                        OrderItem tenderItem = null;

                        // The first item whose code matches wins, so when two items share a code
                        // the earlier one in the list is always paid. If no item matches, nothing
                        // is recorded.
                        for (OrderItem item : nonTenderedPackageItems) {
                            if (item.getItemCode().equals(itemCode)) {
                                tenderItem = item;
                                break;
                            }
                        }

                        if (tenderItem != null) {
                            TenderPackageCouponPaymentController.this.doPayment(payAmt, tenderItem, packageInfo);
                        }
                    }
                }
            };

            // The dialog key joins date, number and POS code with no separator, unlike the
            // underscore-joined id used to reload the order in doPayment.
            mPackageCouponPaymentDialog = TenderPackageCouponPayment.getInstance(_defaultActivity,
                                                                                 _balance,
                                                                                _orderHdate + _orderHno + _orderPosCode);

            mPackageCouponPaymentDialog.setCallback(callback);
            mPackageCouponPaymentDialog.show(_defaultActivity.getFragmentManager(), "PACKAGE_COUPON_PAYMENT_TAG", nonTenderedPackageItems);

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(SaleCheck mSaleCheck) {

    }

    public void doPayment(Double payAmt, OrderItem tenderItem, PackageSimple packageInfo) {
        try {
            Double change = 0.0;

            // An overpayment is capped at the balance. For example, with balance 30 and payAmt 50,
            // change = 30 - 50 = -20 and payAmt becomes 30. An exact payment leaves change at 0
            // and shows no change view.
            if ( Double.compare( payAmt, _balance ) >= 0 ) {
                if ( payAmt > _balance ) {
                    change = _balance;
                    change = new MonetaryCalculator( change ).subtract( payAmt ).getValue();
                    payAmt = _balance;

                    showChangeView( change, _waitTime );
                }
            }

            // The rows are inserted before the order is reloaded, so the print data includes this
            // payment.
            insertNewOrderACAndOrderItemPackage(payAmt, tenderItem, packageInfo);

            boolean printFinalTender = _basBL.getPrintEachTender();

            // The order is reloaded by the id "date_no_pos", built from the fields saved in
            // showPaymentView.
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_").concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(_orderCheck);
            // finalize is true only when the capped amount equals the balance, which means this
            // payment settles the order.
            bindDataMap.put("finalize", (payAmt.compareTo(_balance) == 0));
            bindDataMap.put("finalize", (payAmt.compareTo(_balance) == 0));
            // The change value is formatted by the current culture without a currency symbol, e.g.
            // -20 stays negative.
            bindDataMap.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(change));

            // On full payment, a registered beforeFinalizeCallback runs instead of finalizing, and
            // finalization waits for doNextFinalize. Otherwise doFinalize runs directly.
            if (payAmt.compareTo(_balance) == 0) {
                if (beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse Param) throws Exception {
                            // When finalization issued a point card, its data is merged into the
                            // print map before queuing.
                            if (Param != null && Param.getPointCard() != null) {
                                bindDataMap = printDataBind.makePointData(Param.getPointCard(), bindDataMap);
                            }
                            // When getPrintEachTender returned true, the full payment queues the
                            // "finaltender_customer" layout; otherwise it queues
                            // "eachtender_customer".
                            if ( printFinalTender ) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            } else {
                // A partial payment queues the "eachtender_customer" receipt only when
                // getPrintEachTender returned false. The partial callback then lets the caller
                // continue tendering.
                if ( printFinalTender == false ) {
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }

                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }

        } catch (Exception e) {
            LogHelper.exception( e );
        }
    }

    /**
     * Finishes a finalization that doPayment deferred to beforeFinalizeCallback. It does nothing
     * when no such callback is set. It always queues the "eachtender_customer" layout, using
     * bindDataMap from the last doPayment.
     */
    @Override
    public void doNextFinalize() {
        if ( beforeFinalizeCallback == null ) {
            return;
        }

        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse Param) throws Exception {
                    if (Param != null && Param.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(Param.getPointCard(), bindDataMap);
                    }
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        } catch (Exception e) {
            LogHelper.exception( e );
        }
    }

    /**
     * The OrderAC is obtained for the saved order key before the transaction, then both inserts
     * run inside one callInTx. If either insert throws, neither row is kept and the exception
     * reaches doPayment, which logs it. The returned OrderAC is the one that was inserted.
     */
    public OrderAC insertNewOrderACAndOrderItemPackage(final Double payAmt, final OrderItem tenderItem, final PackageSimple packageInfo) throws Exception {
        final OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);

        _orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The application type, payment section and idstr are fixed here; idstr holds the
                // package number.
                orderAC.setAppType("1");
                orderAC.setPayamt(payAmt);
                orderAC.setPaymentSection("PY113");
                orderAC.setIdstr(packageInfo.getPackageNo());
                _orderACBL.insertOrderAC(orderAC);

                OrderItemPackage orderItemPackage = new OrderItemPackage();
                orderItemPackage.setHdate(tenderItem.getHdate());
                orderItemPackage.setHno(tenderItem.getHno());
                orderItemPackage.setPosCode(tenderItem.getPosCode());
                orderItemPackage.setSno(tenderItem.getSno());
                orderItemPackage.setSetitemSno(tenderItem.getSetitemSno());
                orderItemPackage.setPackageNo(packageInfo.getPackageNo());
                orderItemPackage.setStatus(packageInfo.getStatus());
                orderItemPackage.setItemCode(tenderItem.getItemCode());
                orderItemPackage.setItemName(tenderItem.getItemName());
                orderItemPackage.setTotalCount(packageInfo.getTotalCount());
                orderItemPackage.setUseCount(packageInfo.getUseCount());
                orderItemPackage.setBalanceCount(packageInfo.getBalanceCount());
                orderItemPackage.setCustomerCode(packageInfo.getCustomerCode());
                orderItemPackage.setCustomerName(packageInfo.getCustomerName());
                orderItemPackage.setExpireDate(packageInfo.getExpireDate());
                orderItemPackage.setIssueDate(packageInfo.getIssueDate());
                // Links the package row to the new payment row. A non-null link is what makes
                // showPaymentView skip this item on the next call.
                orderItemPackage.setOrderAcSno(orderAC.getSno());

                _orderBL.insertOrderItemPackage(orderItemPackage);
                return null;
            }
        });

        return orderAC;
    }

}
