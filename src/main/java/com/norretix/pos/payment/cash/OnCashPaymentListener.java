/*
 * Callbacks named for a cash payment, a cash receipt payment and exit; each implementer decides
 * the handling.
 */
package com.norretix.pos.payment.cash;

public interface OnCashPaymentListener {
    void onCashPayment(Double payAmt, boolean simpleReceipt);

    void onCashReceiptPayment(Double balance, boolean simpleReceipt, double totalAmount, int r_cash_type);

    void onCashPaymentExit();
}
