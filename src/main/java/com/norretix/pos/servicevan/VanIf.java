/*
 * Declares the calls every serial-pad VAN client answers: setup, a progress-dialog pair, and one
 * request per payment kind (credit card, cash receipt, check lookup, OK Cashbag points). init has
 * to come first, because it supplies the Activity and the Handler that every later request reports
 * to. All requests return void, so a caller learns the outcome only from the Handler's message
 * and, on approval, from DeviceController._resVan. The enums give the fixed codes and reasons the
 * requests pass on.
 */
package com.norretix.pos.servicevan;

import android.app.Activity;
import android.os.Handler;

/**
 * One VAN (card network) client of the serial sign-pad generation: ReqNice, ReqBraveto, ReqCalviLix, ReqDranodex and
 * ReqKisvan. Each request runs against the VAN and posts its result to the Handler given to init as a Message whose
 * Bundle holds "RESULT" (boolean) and "MSG" (text); an approval also fills DeviceController._resVan.
 */
public interface VanIf {

    /** Check kind of a check (수표) lookup; code is the two-digit field the VANs send. */
    enum CheckType {
        /**
         * The only check kind; its code is "00".
         */
        TYPE00("00");

        /**
         * Readable directly or through getCode; both give the same text.
         */
        public final String code;

        CheckType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /** Face-value kind of a check lookup (AMT_10: a 100,000-won check); code is the field the VANs send. */
    enum CheckAmtType {
        /**
         * The only face-value kind.
         */
        AMT_10("10");

        public final String code;

        CheckAmtType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /** Why a cash receipt is cancelled: a cancelled deal, an issuing error, or another reason. */
    enum CashReceiptCancleResone {
        /**
         * Passed as the last argument of cancleCashReceipt.
         */
        CANCLE, ERROR, ETC
    }

    /**
     * Must be called before any request: it supplies the Activity and the Handler that the results
     * go to.
     */
    void init(Activity activity, Handler handler);

    void showProgressDialog(String title, String msg);

    void hideProgressDialog();

    /**
     * Takes the same card and amount arguments as cancleCredit, which adds the three orig values
     * in the middle.
     */
    void approveCredit(boolean isKeyIn, boolean isMagnetic, String track2data, int installmentNo, double totalAmount,
                       double serviceAmount, double taxAmount);

    /**
     * The orig values share their names with ResVan's appNo, appDate and appSeqNo, which an
     * approval fills.
     */
    void cancleCredit(boolean isKeyIn, boolean isMagnetic, String origAppNo, String origAppDate, String origAppSeqNo,
                      String track2data, int installmentNo, double totalAmount, double serviceAmount, double taxAmount);

    void approveCashReceipt(boolean isNumber, boolean isMobile, boolean isInCome, String thankCardNo, String cupNo,
                            String cardNo, String phoneNo, String carNo, double totalAmount, double serviceAmount,
                            double taxAmount);

    /**
     * Adds to approveCashReceipt's arguments the three orig values and a CashReceiptCancleResone.
     * isInCome moves to after the orig values, so positional calls must follow this order.
     */
    void cancleCashReceipt(boolean isNumber, boolean isMobile, String origAppNo, String origAppDate, String origAppSeqNo,
                           boolean isInCome, String thankCardNo, String cupNo, String cardNo, String phoneNo,
                           String carNo, double totalAmount, double serviceAmount, double taxAmount,
                           CashReceiptCancleResone cancleResone);

    /**
     * requestAmount is an int, while the other requests take amounts as doubles.
     */
    void searchCheck(String id, int requestAmount, String requestDate, String requestBankName, String accoutNo,
                     CheckType checkType, CheckAmtType onOffType, String seqNo);

    void okCashBagSearch(boolean isKey, boolean isManual, String confirmNo, String cashBagBarcode);

    /**
     * The OK Cashbag save, use and discount calls share the leading flags, confirmNo, barcode and
     * card number. Each matching cancel takes a totalAmount and adds the three orig values at the
     * end.
     */
    void okCashBagSave(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode,
                       String cardNo, double totalAmount, double surtax, double serviceFee);

    void okCashBagSaveCancle(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode,
                             String cardNo, double totalAmount, double surtax, double serviceFee, String origAppNo,
                             String origAppDate, String origAppSeqNo);

    void okCashBagUse(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode,
                      String cardNo, double useAmount, double surtax, double serviceFee);

    void okCashBagUseCancle(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode,
                            String cardNo, double totalAmount, double surtax, double serviceFee, String origAppNo,
                            String origAppDate, String origAppSeqNo);

    void okCashBagDC(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode,
                     String cardNo, double discountAmount, double surtax, double serviceFee);

    void okCashBagDcCancle(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode,
                           String cardNo, double totalAmount, double surtax, double serviceTax, String origAppNo,
                           String origAppDate, String origAppSeqNo);
}
