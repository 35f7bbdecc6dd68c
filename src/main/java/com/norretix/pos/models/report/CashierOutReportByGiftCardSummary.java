/*
 * Holds the gift card summary of the cashier-out report: a Double amount and an int count for each
 * of activation, recharge and disposal, all starting at zero. Values are only stored and returned;
 * nothing here checks that a count matches its amount.
 */
package com.norretix.pos.models.report;

public class CashierOutReportByGiftCardSummary {
    /**
     * The amounts are boxed Doubles and can be set to null, while the counts are primitive ints
     * that can never be null.
     */
    private Double  hGiftCardActivation;
    private  Double hGiftCardRecharge;
    private Double  hGiftCardDisposal;
    private int     hGiftCardActivationCnt;
    private int     hGiftCardRechargeCnt;
    private int     hGiftCardDisposalCnt;

    /**
     * Setting the amounts to 0.0 keeps the getters from returning null on a new object; the count
     * assignments repeat the int default of 0.
     */
    public CashierOutReportByGiftCardSummary(){
        hGiftCardActivation = 0.0;
        hGiftCardRecharge = 0.0;
        hGiftCardDisposal = 0.0;

        hGiftCardActivationCnt = 0;
        hGiftCardRechargeCnt = 0;
        hGiftCardDisposalCnt = 0;
    }

    public Double getHGiftCardActivation() {
        return hGiftCardActivation;
    }

    public void setHGiftCardActivation(Double giftCardActivation) {
        hGiftCardActivation = giftCardActivation;
    }

    public Double getHGiftCardRecharge() {
        return hGiftCardRecharge;
    }

    public void setHGiftCardRecharge(Double giftCardRecharge) {
        hGiftCardRecharge = giftCardRecharge;
    }

    public Double getHGiftCardDisposal() {
        return hGiftCardDisposal;
    }

    public void setHGiftCardDisposal(Double giftCardDisposal) {
        hGiftCardDisposal = giftCardDisposal;
    }

    public int getHGiftCardActivationCnt() {
        return hGiftCardActivationCnt;
    }

    public void setHGiftCardActivationCnt(int giftCardActivationCnt) {
        hGiftCardActivationCnt = giftCardActivationCnt;
    }

    public int getHGiftCardRechargeCnt() {
        return hGiftCardRechargeCnt;
    }

    public void setHGiftCardRechargeCnt(int giftCardRechargeCnt) {
        hGiftCardRechargeCnt = giftCardRechargeCnt;
    }

    public int getHGiftCardDisposalCnt() {
        return hGiftCardDisposalCnt;
    }

    public void setHGiftCardDisposalCnt(int giftCardDisposalCnt) {
        hGiftCardDisposalCnt = giftCardDisposalCnt;
    }
}
