/*
 * Contract for a payment method: register a finalize listener (returned for chaining), start
 * payment from an Intent that may throw, show its screen and toggle item-list visibility. The
 * deprecated constants name the package and activities of an external payment app.
 */
package com.norretix.pos.payment;

import android.content.Intent;

public interface Payment {
    @Deprecated
    String IVY_PACKAGE_NAME = "kr.co.zenrivia.smsp.payplatform";
    @Deprecated
    String IVY_PACKAGE_CARD_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
    @Deprecated
    String IVY_PACKAGE_CASH_SALE_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
    @Deprecated
    String IVY_PACKAGE_CASH_VOID_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.CashReceiptPopupActivity";

    Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener);
    void doPayment(Intent intent) throws Exception;
    void showPaymentView();
    void setHideItemList(boolean isHide);
}
