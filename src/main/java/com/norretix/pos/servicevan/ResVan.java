/*
 * A plain holder of one VAN answer, with public fields that callers read and write directly. The
 * card fields and the OK Cashbag fields sit side by side, so one answer can carry both. reset puts
 * every text field to an empty string and every number to zero, and the constructor calls it.
 */
package com.norretix.pos.servicevan;

/**
 * The last VAN answer, kept on DeviceController._resVan: the VanIf clients reset it and fill it from an approval or a
 * cancellation (approval number, date, amount, card and acquirer, OK Cashbag points), and the payment screens read it
 * to store and print the payment.
 */
public class ResVan {

    /** Whether the answer approves a payment or cancels one; appType holds its name(). */
    public enum ResVanAppType {
        APPROVE, CANCEL
    }

    /**
     * The name() of a ResVanAppType, or an empty string after reset.
     */
    public String appType;
    public String appNo;
    public String appSeqNo;
    public String appDate;
    /**
     * Amount of the answer; 0 after reset.
     */
    public double appAmt;
    public String yyyymm;
    public String inmm;
    public String cardName;
    public String ctCode;
    public String ctName;
    public String aqCode;
    public String aqName;
    public String companyNo;
    public String idType;
    public String idClient;
    public String idStr;
    public String vanResMsg;
    public String vanPrintMsg;

    public String okCashbagType;
    public String okCashbagAppNo;
    public String okCashbagAppDate;
    public String okCashbagCardName;
    public String okCashbagCtCode;
    public String okCashbagCtName;
    public String okCashbagCompanyNo;
    /**
     * Point counts are ints, unlike appAmt; all three are 0 after reset.
     */
    public int okCashbagPointOccurs;
    public int okCashbagPointAvailable;
    public int okCashbagPointAccumulated;

    public ResVan() {
        // Fields start empty rather than null, so readers need no null checks unless a caller
        // stores null.
        reset();
    }

    /**
     * Clears the holder before the next answer is read, so a field that answer does not set reads
     * empty or zero instead of keeping the old value.
     */
    public void reset() {
        appType = "";
        appNo = "";
        appSeqNo = "";
        appDate = "";
        appAmt = 0;
        yyyymm = "";
        inmm = "";
        cardName = "";
        ctCode = "";
        ctName = "";
        aqCode = "";
        aqName = "";
        companyNo = "";
        idType = "";
        idClient = "";
        idStr = "";
        vanResMsg = "";
        vanPrintMsg = "";
        okCashbagType = "";
        okCashbagAppNo = "";
        okCashbagAppDate = "";
        okCashbagCardName = "";
        okCashbagCtCode = "";
        okCashbagCtName = "";
        okCashbagCompanyNo = "";
        okCashbagPointOccurs = 0;
        okCashbagPointAvailable = 0;
        okCashbagPointAccumulated = 0;
    }
}
