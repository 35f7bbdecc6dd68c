/*
 * Carries a partial-payment amount and a simple-receipt flag.
 */
package com.norretix.pos.models.order;

public class OrderResponsePartialPayment {
    private Double amount;
    private boolean isSimpleReceipt;

    public void setAmount(double value) {
        amount = value;
    }

    /**
     * Lazily replaces a null amount with 0.0 and stores it, so this getter never returns null.
     */
    public Double getAmount() {
        if (amount == null) {
            amount = 0.0;
        }
        return amount;
    }

    public void setIsSimpleReceipt(boolean value) {
        isSimpleReceipt = value;
    }

    public boolean getIsSimpleReceipt() {
        return isSimpleReceipt;
    }
}
