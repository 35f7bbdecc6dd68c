/*
 * Sends card, cash-receipt and check requests through the shared CalvilixSupport object and
 * reports each outcome to the handler. Each public entry point turns its amounts into whole-number
 * text and calls one start method. That method concatenates fixed-width fields, checks the
 * network, passes the text to Svk_M_Pos, and hands the returned reply string to showResult.
 * showResult reads fields at fixed positions, fills the DeviceController's shared ResVan record on
 * card and cash success, and posts a success Message; failures are reported through rollback. init
 * must run first, because it stores the activity and handler and creates the library object that
 * every start method calls.
 */
package com.norretix.pos.servicevan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.device.DeviceController;
import com.calvilix.library.CalvilixSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements VanIf by building fixed-width request text, sending it through
 * CalvilixSupport.Svk_M_Pos, and reporting the outcome to mHandler as a Message whose Bundle holds
 * RESULT (boolean) and MSG (text).
 */
public class ReqCalviLix implements VanIf {

    /**
     * Set by init; used for the network check and to construct the shared CalvilixSupport.
     */
    Activity mActivity = null;
    /**
     * Receives every result Message; while it is null, results are still built but never
     * delivered.
     */
    Handler mHandler  = null;
    DefaultApp mAppInstance = null;

    /**
     * These static settings are shared by all instances. VAN_MODE goes both into the request text
     * and, as its own argument, to Svk_M_Pos. TERMINAL_ID fills an 8-character field in every
     * request, and COMPANY_ID fills a 10-character field only in the authentication request.
     */
    static String VAN_MODE    = "TEST";
    static String TERMINAL_ID = "99999990";
    static String COMPANY_ID  = "0000000000";

    static final String TAG = "ReqCalviLix";

    /**
     * Stores the activity and handler, then runs the authentication request at once on the calling
     * thread, so the handler can receive a failure message before init returns.
     */
    @Override
    public void init(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;


        // One CalvilixSupport instance is kept in CommonUtil and reused by every later init. It is
        // created only while that field is null.
        if(CommonUtil.mCalvilixSupport == null)
            CommonUtil.mCalvilixSupport = new CalvilixSupport(mActivity);
        // Must follow the creation above, because startAuth calls Svk_M_Pos on that shared
        // instance.
        startAuth();
    }

    @Override
    public void showProgressDialog(String title, String Desc) {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Amounts are cast to int, which drops the fraction: 1000.75 is sent as "1000". The instalment
     * count 3 becomes "3", which is later left-justified into a 2-character field. The last two
     * arguments are empty because startCardTrade reads them only on cancel.
     */
    @Override
    public void approveCredit(boolean bSign, boolean bKeyIn, String cardData, int inmon, double amt, double vatAmt, double tipAmt) {
        startCardTrade(0, bSign, cardData, String.format("%d", inmon), String.format("%d", (int)amt), String.format("%d", (int)vatAmt), String.format("%d", (int)tipAmt), "", "");
    }

    /**
     * nType 1 selects the cancel request. yymm is passed in the track-data slot, pinData fills the
     * 12-character original-approval field, and cardData is parsed as the original trade date.
     */
    @Override
    public void cancleCredit(boolean bSign, boolean bKeyIn, String pinData, String cardData, String ksn, String yymm, int inmon, double amt, double vatAmt, double tipAmt) {
        startCardTrade(1, bSign, yymm, String.format("%d", inmon), String.format("%d", (int)amt), String.format("%d", (int)vatAmt), String.format("%d", (int)tipAmt), pinData, cardData);
    }

    /**
     * The identifier is taken from b, then c, then e, then d. bAuto true sends trade type "1";
     * false sends "2". showResult later uses that value to pick the cash label.
     */
    @Override
    public void approveCashReceipt(boolean dcYn, boolean bSign, boolean bAuto, String a, String b, String c, String d,String e, double amt, double vatAmt, double tipAmt) {
        // use the first non-empty identifier
        String idStr = "";
        if(!"".equals(b) || b.length() > 0){
            idStr = b;
        } else if(!"".equals(c) || c.length() > 0){
            idStr = c;
        } else if(!"".equals(e) || e.length() > 0){
            idStr = e;
        } else if(!"".equals(d) || d.length() > 0){
            idStr = d;
        }
        // Approval passes empty original-trade values, since only the cancel branch of
        // startCashTrade reads a and b.
        startCashTrade(0, idStr, bAuto?"1":"2", String.format("%d", (int)amt), String.format("%d", (int)vatAmt), String.format("%d", (int)tipAmt), "", "");
    }

    /**
     * Same identifier order and trade-type mapping as approval. Here pinData becomes the
     * original-approval field and cardData the original trade date.
     */
    @Override
    public void cancleCashReceipt(boolean dcYn, boolean bSign, String pinData, String cardData, String ksn, boolean bAuto, String a, String b, String c, String d, String e, double amt, double vatAmt, double tipAmt, CashReceiptCancleResone cancleResoneq) {
        // use the first non-empty identifier
        String idStr = "";
        if(!"".equals(b) || b.length() > 0){
            idStr = b;
        } else if(!"".equals(c) || c.length() > 0){
            idStr = c;
        } else if(!"".equals(e) || e.length() > 0){
            idStr = e;
        } else if(!"".equals(d) || d.length() > 0){
            idStr = d;
        }
        startCashTrade(1, idStr, bAuto?"1":"2", String.format("%d", (int)amt), String.format("%d", (int)vatAmt), String.format("%d", (int)tipAmt), pinData, cardData);
    }

    @Override
    public void okCashBagSearch(boolean okcashGiftCard, boolean bScan, String pinData, String cardData) {

    }

    @Override
    public void okCashBagSave(boolean okcashGiftCard, boolean bScan, boolean bSign, String a, String b, String c, double amt, double vatAmt, double tipAmt) {

    }

    @Override
    public void okCashBagUse(boolean okcashGiftCard, boolean bScan, boolean bSign, String pinData, String cardData, String ksn, double amt, double vatAmt, double tipAmt) {

    }

    @Override
    public void okCashBagDC(boolean okcashGiftCard, boolean bScan, boolean bSign, String pinData, String cardData, String ksn, double amt, double vatAmt, double tipAmt) {

    }

    @Override
    public void okCashBagSaveCancle(boolean okcashGiftCard, boolean bScan, boolean bSign, String pinData, String cardData, String ksn, double amt, double vatAmt, double tipAmt, String yymm, String inmm, String orgDate) {

    }

    @Override
    public void okCashBagUseCancle(boolean okcashGiftCard, boolean bScan, boolean bSign, String pinData, String cardData, String ksn, double amt, double vatAmt, double tipAmt, String yymm, String inmm, String orgDate) {

    }

    @Override
    public void okCashBagDcCancle(boolean okcashGiftCard, boolean bScan, boolean bSign, String pinData, String cardData, String ksn, double amt, double vatAmt, double tipAmt, String yymm, String inmm, String orgDate) {

    }

    /**
     * notSpecifyDate is sent as the 8-character issue date.
     */
    @Override
    public void searchCheck(String paperInfo, int nType, String bankCode, String notSpecifyDate, String notNo, CheckType checkType, CheckAmtType checkAmtType, String windowHanldeStr) {
        // nType is passed in the amount slot, formatted as a plain decimal, and paperInfo is passed
        // as issueInfo. notNo is sent as the check number.
        startCheckTrade(paperInfo, String.format("%d", nType), notNo, notSpecifyDate);
    }

    /**
     * Builds the merchant authentication request: "0200", service "90", the terminal id in 8
     * characters, four spaces, the company id in 10 characters, and the mode in 4. That totals
     * 4+2+8+4+10+4 = 32 characters. No signature is sent, so the length is 0 and the text is
     * empty.
     */
    private void startAuth() {
        String request = "";
        request = "0200";      // svk_TransactionCode

        request += "90";

        request += CommonUtil.LeftJustify(TERMINAL_ID, 8, (byte) ' ');

        request += "    ";

        request += CommonUtil.LeftJustify(COMPANY_ID, 10, (byte) ' ');

        request += CommonUtil.LeftJustify(VAN_MODE, 4, (byte) ' ');

        // Only a return value of 0 lets the request go out. Any other value sends the fixed
        // network-error text to showResult instead.
        if (CommonUtil.checkNetworkSystem(mActivity) == 0) {
            request = CommonUtil.mCalvilixSupport.Svk_M_Pos(request, VAN_MODE, 0, "", CommonUtil.bLogFlag);
            // The reply is handled as RESULT_ETC. A successful authentication posts no message;
            // only failures reach the handler, through rollback.
            showResult(CommonUtil.RESULT_ETC, 0, request, "", 0, "");
        } else {
            showResult(CommonUtil.RESULT_ETC, 0, "네트워크 오류", "", 0, "");
        }
    }

    /**
     * The request is built as: transaction code 4, service "10", terminal 8, four spaces, GetWcc
     * of the track data, track 37, instalments 2, amount 12, VAT 12 and service amount 12. Then
     * come either 12+8 blanks (approve) or the original approval number and date (cancel),
     * followed by "0", one blank and 12 blanks.
     */
    private void startCardTrade(int nType, boolean bSign, String trackData, String inmon, String amt, String vatAmt, String serviceAmt, String a, String b) {
        String request = "";

        // The singleton supplies the captured signature text and the ResVan record that showResult
        // fills.
        DeviceController mController = DeviceController.getInstance();

        // nType 0 approves; any other value cancels with code 0420.
        if (nType == 0) {
            showProgressDialog("알림 (DAOUDATA)", "승인요청중입니다. 잠시만 기다려주세요.");
            request = "0200";   // svk_TransactionCode = 0200:승인요청, 0420:취소요청
        } else {
            showProgressDialog("알림 (DAOUDATA)", "승인취소요청중입니다. 잠시만 기다려주세요.");
            request = "0420";   // svk_TransactionCode
        }

        request += "10";        // svk_ServiceCode = 10:신용승인, 40:현금영수증

        request += CommonUtil.LeftJustify(TERMINAL_ID, 8, (byte) ' ');

        request += "    ";

        request += CommonUtil.GetWcc(trackData);

        request += CommonUtil.LeftJustify(trackData, 37, (byte) ' ');

        request += CommonUtil.LeftJustify(inmon, 2, (byte) ' ');
        request += CommonUtil.LeftJustify(amt, 12, (byte) ' ');

        if (nType == 0) {
            request += CommonUtil.LeftJustify(vatAmt, 12, (byte) ' ');
            request += CommonUtil.LeftJustify(serviceAmt, 12, (byte) ' ');
            request += CommonUtil.LeftJustify("", 12, (byte) ' ');
            request += CommonUtil.LeftJustify("", 8, (byte) ' ');
        } else {
            request += CommonUtil.LeftJustify(vatAmt, 12, (byte) ' ');
            request += CommonUtil.LeftJustify(serviceAmt, 12, (byte) ' ');
            request += CommonUtil.LeftJustify(a, 12, (byte) ' ');
            // kk is the 1–24 hour field. A value in "yyyy-MM-dd kk:mm:ss" form is reduced to its
            // 8-digit yyyyMMdd part. Text that fails to parse is sent as given in the 8-character
            // field.
            SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            try {
                request += CommonUtil.LeftJustify(fm.format(fm2.parse(b)), 8, (byte) ' ');
            } catch (Exception e) {
                request += CommonUtil.LeftJustify(b, 8, (byte) ' ');
            }
        }

        request += CommonUtil.LeftJustify("0", 1, (byte) ' ');


        request += CommonUtil.LeftJustify("", 1, (byte) ' ');

        request += CommonUtil.LeftJustify("", 12, (byte) ' ');
        String reqBuffer = request;

        // With a signature required but none captured, the built request is dropped before any
        // network use, and the failure goes to the handler.
        if (bSign && mController._signImageStringForCalviLix.isEmpty()) {
            rollback("사인데이터 오류!");
            return;
        }

        if (CommonUtil.checkNetworkSystem(mActivity) == 0) {
            // The controller's signature length and text are passed whether or not bSign is set.
            request = CommonUtil.mCalvilixSupport.Svk_M_Pos(reqBuffer, VAN_MODE, mController._signImageStringForCalviLix.length(), mController._signImageStringForCalviLix, CommonUtil.bLogFlag);
            // inmon always comes from "%d" formatting in the callers, so parseInt succeeds: "3"
            // gives 3, later stored as "03".
            showResult(CommonUtil.RESULT_CARD, nType, request, trackData, Integer.parseInt(inmon), "");
        } else {
            showResult(CommonUtil.RESULT_CARD, nType, "네트워크 오류", trackData, Integer.parseInt(inmon), "");
        }
    }

    /**
     * nType 0 and 2 get code 0200 and anything else gets 0420; the callers pass 0 or 1. The layout
     * matches the card request except for service "40", a 1-character trade type padded with '1',
     * and an extra one-character field in each branch.
     */
    private void startCashTrade(int nType, String tradeNum, String tradeType, String amt, String tax, String fee, String a, String b){
        String request = "";

        if(nType == 0 || nType == 2){
            showProgressDialog("알림 (DAOUDATA)", "승인요청중입니다. 잠시만 기다려주세요.");
            request = "0200";   // svk_TransactionCode = 0200:승인요청, 0420:취소요청
        } else {
            showProgressDialog("알림 (DAOUDATA)", "승인취소요청중입니다. 잠시만 기다려주세요.");
            request = "0420";   // svk_TransactionCode
        }

        request += "40";        // svk_ServiceCode = 10:신용승인, 40:현금영수증

        request += CommonUtil.LeftJustify(TERMINAL_ID, 8, (byte) ' ');

        request += "    ";

        request += CommonUtil.GetWcc(tradeNum);

        request += CommonUtil.LeftJustify(tradeNum, 37, (byte) ' ');

        request += CommonUtil.LeftJustify(tradeType, 1, (byte) '1');
        request += CommonUtil.LeftJustify(amt, 12, (byte) ' ');

        // Only nType 0 takes the blank tail. Every other value, including 2, fills the original
        // approval number, date and "1" in the second branch.
        if(nType == 0){
            request += CommonUtil.LeftJustify(tax, 12, (byte) ' ');
            request += CommonUtil.LeftJustify(fee, 12, (byte) ' ');
            request += CommonUtil.LeftJustify("", 12, (byte) ' ');
            request += CommonUtil.LeftJustify("", 8, (byte) ' ');
            request += CommonUtil.LeftJustify("", 1, (byte) ' ');
        } else {
            request += CommonUtil.LeftJustify(tax, 12, (byte) ' ');
            request += CommonUtil.LeftJustify(fee, 12, (byte) ' ');
            request += CommonUtil.LeftJustify(a, 12, (byte) ' ');
            SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            try {
                request += CommonUtil.LeftJustify(fm.format(fm2.parse(b)), 8, (byte) ' ');
            } catch (Exception e) {
                request += CommonUtil.LeftJustify(b, 8, (byte) ' ');
            }
            request += CommonUtil.LeftJustify("1", 1, (byte) '1');
        }

        request += CommonUtil.LeftJustify("", 1, (byte) ' ');

        request += CommonUtil.LeftJustify("", 12, (byte) ' ');

        String reqBuffer = request;

        if(CommonUtil.checkNetworkSystem(mActivity) == 0){
            // Cash receipts send no signature: the length is 0 and the text is empty.
            request = CommonUtil.mCalvilixSupport.Svk_M_Pos(reqBuffer, VAN_MODE, 0, "", CommonUtil.bLogFlag);
            // tradeNum is passed as reqStr so success can store it as idStr, and tradeType picks
            // the cash label.
            showResult(CommonUtil.RESULT_CASH, nType, request, tradeNum, 0, tradeType);
        } else {
            showResult(CommonUtil.RESULT_CASH, nType, "네트워크 오류", tradeNum, 0, tradeType);
        }
    }

    /**
     * Builds a check inquiry with service "15". After the terminal id and four spaces come
     * characters 0–7 and 8–13 of issueInfo, a 2-character kind code, the amount in 9 characters,
     * the check number in 6 and the issue date in 8.
     */
    private void startCheckTrade(String issueInfo, String amt, String chkNo, String issueDate) {
        String request = "";

        showProgressDialog("알림 (DAOUDATA)", "수표 조회중입니다. 잠시만 기다려주세요.");

        request = "0200";   // svk_TransactionCode = 0200:승인요청, 0420:취소요청


        request += "15";      // svk_ServiceCode


        request += CommonUtil.LeftJustify(TERMINAL_ID, 8, (byte) ' ');


        request += "    ";


        // issueInfo must hold at least 14 characters. A shorter value makes substring throw
        // StringIndexOutOfBoundsException out of this method, and no message is posted.
        request += CommonUtil.LeftJustify(issueInfo.substring(0, 8), 8, (byte)' ');
        request += CommonUtil.LeftJustify(issueInfo.substring(8, 8 + 6), 6, (byte)' ');

        // compareTo()==0 is exact text equality. "300000" gives "14", but "0300000" or "250000"
        // fall through to "19".
        if(amt.compareTo("100000") == 0)
        {
            request += CommonUtil.LeftJustify("13", 2, (byte)' ');
        }
        else if (amt.compareTo("300000") == 0)
        {
            request += CommonUtil.LeftJustify("14", 2, (byte)' ');
        }
        else if (amt.compareTo("500000") == 0)
        {
            request += CommonUtil.LeftJustify("15", 2, (byte)' ');
        }
        else if (amt.compareTo("1000000") == 0)
        {
            request += CommonUtil.LeftJustify("16", 2, (byte)' ');
        }
        else
        {
            request += CommonUtil.LeftJustify("19", 2, (byte)' ');
        }
        request += CommonUtil.LeftJustify(amt, 9, (byte)' ');    // 수표금액

        request += CommonUtil.LeftJustify(chkNo, 6, (byte)' ');    // 수표번호
        request += CommonUtil.LeftJustify(issueDate, 8, (byte)' ');

        String reqBuffer = request;

        if(CommonUtil.checkNetworkSystem(mActivity) == 0){
            request = CommonUtil.mCalvilixSupport.Svk_M_Pos(reqBuffer, VAN_MODE, 0, "", CommonUtil.bLogFlag);
            // nType is fixed at 0, so a rejected check reply is titled as an approval request.
            showResult(CommonUtil.RESULT_CHECK, 0, request, "", 0, "");
        } else {
            showResult(CommonUtil.RESULT_CHECK, 0, "네트워크 오류", "", 0, "");
        }
    }

    /**
     * Sorts the reply into one of four outcomes: too short, unreadable result code, a code
     * starting with "R", or a normal reply whose exact length and result code decide success.
     * Fields are read with getSvkStringByLength(text, start, length). The card, cash and check
     * layouts place their fields back to back up to the checked length.
     */
    private void showResult(int cmdType, int nType, String responseString, String reqStr, int inmonth, String tradeType) {
        String strMsg = "";
        String strTitle = "";
        String print_msg = "";
        DeviceController mController = DeviceController.getInstance();
        hideProgressDialog();

        // A reply shorter than 18 characters is reported as a failure with its text. The fixed
        // network-error text passed by the start methods is shorter than 18, so that case also
        // ends here.
        if (responseString.length() < 18) {
            rollback(responseString);
            return;
        }

        String svkResultCode = "";
        try {
            // A failure to read the code is swallowed and leaves it empty, which is reported as a
            // response-code error below.
            svkResultCode = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 14, 4);
        } catch (Exception e) {
        }

        Message msg = Message.obtain();
        Bundle bundle = new Bundle();

        if (svkResultCode.compareTo("") != 0) {
            // A code beginning with "R" is reported with the first four characters, the next two
            // and the code, without checking the reply length.
            if (svkResultCode.subSequence(0,1).toString().compareTo("R") == 0) {
                String response_code = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 0, 4);
                String response_gubun = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 4, 2);
                String amt = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 6, 8);

                if (cmdType == CommonUtil.RESULT_CARD) {
                    strTitle = "카드";
                } else if (cmdType == CommonUtil.RESULT_CASH) {
                    strTitle = "현금영수증";
                } else if (cmdType == CommonUtil.RESULT_CHECK) {
                    strTitle = "수표조회";
                } else if (cmdType == CommonUtil.RESULT_ETC) {
                    // An authentication reply with an "R" code returns here without any message
                    // reaching the handler.
                    return;
                }

                if (nType == 1) {
                    strTitle += "취소요청";
                } else {
                    strTitle += "승인요청";
                }

                print_msg = "승인구분=" + response_code + "\n업무구분=" + response_gubun + "\n응답코드=" + svkResultCode;
                rollback(strTitle + "\n" + print_msg);
            } else {
                if (cmdType == CommonUtil.RESULT_CARD) {
                    // The card fields from position 45 run 12+12+3+16+1+3+16+15+48+1+128 and end
                    // at exactly 300. The character at position 44, between appDate and appNo, is
                    // not read.
                    if (CommonUtil.mCalvilixSupport.getSvkLength(responseString) != 300) {
                        print_msg += "카드승인 응답전문 길이 오류";
                        rollback(print_msg);
                        return;
                    }

                    String ttlAmt, appDate, appNo, appAmt, ctCode, cardName, fmanagement, aqCode, aqName, companyNo, message, vanCode;

                    ttlAmt = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 18, 12).trim();
                    appDate = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 30, 14).trim();
                    appNo = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 45, 12).trim();
                    appAmt = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 57, 12).trim();
                    ctCode = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 69, 3).trim();
                    cardName = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 72, 16).trim();
                    fmanagement = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 88, 1).trim();
                    aqCode = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 89, 3).trim();
                    aqName = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 92, 16).trim();
                    companyNo = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 108, 15).trim();
                    message = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 123, 48).trim();
                    vanCode = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 171, 1).trim();
                    print_msg = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 172, 128).trim();

                    // Every field is read before this check, so a rejection can include the
                    // reply's message text.
                    if (!svkResultCode.equals("0000")) {
                        rollback(svkResultCode + message);
                        return;
                    }

                    strMsg = "승인성공\n" + message.trim();

                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", strMsg);

                    // Clears the previous trade's values before this trade's fields are stored.
                    mController._resVan.reset();

                    // nType 0 is stored as APPROVE; any other value as CANCEL.
                    mController._resVan.appType = ( (nType == 0) ? ResVan.ResVanAppType.APPROVE : ResVan.ResVanAppType.CANCEL ).name();

                    mController._resVan.appNo     = appNo;
                    try{
                        // The 14-digit approval time is reformatted for display. Text that fails
                        // to parse is stored unchanged.
                        Date oldDate = new SimpleDateFormat("yyyyMMddkkmmss").parse(appDate);
                        SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        mController._resVan.appDate = fm2.format(oldDate);

                    }catch (Exception e ){
                        mController._resVan.appDate = appDate;
                    }

                    // A blank or non-numeric appAmt throws NumberFormatException out of showResult
                    // after the bundle is filled, and no message is sent.
                    mController._resVan.appAmt    = Double.parseDouble( appAmt );
                    // Takes the 4 characters after the first "=" of the track data: "X=ABCD…"
                    // gives "ABCD". With no "=", indexOf returns -1, so positions 0–4 are used.
                    // Fewer characters than that throws.
                    mController._resVan.yyyymm    = reqStr.substring(reqStr.indexOf("=")+1, reqStr.indexOf("=")+5);
                    mController._resVan.inmm      = String.format("%02d", inmonth);
                    mController._resVan.cardName  = cardName;
                    mController._resVan.ctCode    = ctCode;
                    mController._resVan.ctName    = cardName;
                    mController._resVan.aqCode    = aqCode;
                    mController._resVan.aqName    = aqName;
                    mController._resVan.companyNo = companyNo;

                } else if (cmdType == CommonUtil.RESULT_CHECK) {
                    // The check layout is 30+15 for the date, then 48, 1 and 128, ending at 222.
                    if (CommonUtil.mCalvilixSupport.getSvkLength(responseString) != 222) {
                        print_msg += "수표조회 응답전문 길이 오류";
                        rollback(print_msg);
                        return;
                    }

                    String ttlAmt, appDate, message, vanCode;
                    ttlAmt = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 18, 12).trim();
                    appDate = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 30, 15).trim();
                    message = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 45, 48).trim();
                    vanCode = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 93, 1).trim();
                    print_msg = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 94, 128).trim();

                    if (!svkResultCode.equals("0000")) {
                        rollback(svkResultCode + message);
                        return;
                    }

                    // A check success sets no ResVan fields except vanResMsg and vanPrintMsg
                    // below, so the rest keeps the values from the last card or cash trade.
                    strMsg = "승인성공\n" + message.trim();

                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", strMsg);

                } else if (cmdType == CommonUtil.RESULT_CASH) {
                    // The cash layout runs 45+12+12+48+1+128 and ends at 246.
                    if (CommonUtil.mCalvilixSupport.getSvkLength(responseString) != 246) {
                        print_msg += "현금영수증 응답전문 길이 오류";
                        rollback(print_msg);
                        return;
                    }

                    String ttlAmt, appDate, appNo, appAmt, message, vanCode;

                    ttlAmt = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 18, 12).trim();
                    appDate = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 30, 14).trim();
                    appNo = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 45, 12).trim();
                    appAmt = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 57, 12).trim();
                    message = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 69, 48).trim();
                    vanCode = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 117, 1).trim();
                    print_msg = CommonUtil.mCalvilixSupport.getSvkStringByLength(responseString, 118, 128).trim();

                    if (!svkResultCode.equals("0000")) {
                        rollback(svkResultCode + message);
                        return;
                    }

                    strMsg = "승인성공\n" + message.trim();

                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", strMsg);

                    mController._resVan.reset();

                    mController._resVan.appType = ( (nType == 0) ? ResVan.ResVanAppType.APPROVE : ResVan.ResVanAppType.CANCEL ).name();

                    mController._resVan.appNo     = appNo;
                    try{
                        Date oldDate = new SimpleDateFormat("yyyyMMddkkmmss").parse(appDate);
                        SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        mController._resVan.appDate = fm2.format(oldDate);

                    }catch (Exception e ){
                        mController._resVan.appDate = appDate;
                    }

                    mController._resVan.appAmt    = Double.parseDouble( appAmt );
                    mController._resVan.idStr     = reqStr;
                    // A trade type other than "1" or "2" leaves ctName as reset left it.
                    if(tradeType.equals("1")){
                        mController._resVan.ctName   = "현금(소득공제)";
                    } else if(tradeType.equals("2")){
                        mController._resVan.ctName   = "현금(지출증빙)";
                    }

                } else if (cmdType == CommonUtil.RESULT_ETC){
                    // Authentication only checks length 216 and code "0000". Success ends here
                    // with no message, and ResVan is untouched.
                    if (CommonUtil.mCalvilixSupport.getSvkLength(responseString) != 216) {
                        print_msg += "가맹점인증 응답전문 길이 오류";
                        rollback(print_msg);
                        return;
                    }

                    if (!svkResultCode.equals("0000")) {
                        rollback("" + svkResultCode);
                        return;
                    }
                    return;
                }
                // Reached only by card, cash and check successes; every failure and the
                // authentication case return earlier.
                if (nType == 1) {
                    mController._resVan.vanResMsg   = "정상취소";
                } else {
                    mController._resVan.vanResMsg   = "정상승인";
                }

                mController._resVan.vanPrintMsg = print_msg;

                msg.setData(bundle);

                // A null handler means the success is recorded in ResVan but never reported.
                if(mHandler != null){
                    mHandler.sendMessage(msg);
                }
            }
        } else {
            rollback("응답코드 오류");
        }
    }

    /**
     * Posts RESULT false with the fixed failure heading before strMsg. Any exception is printed
     * and swallowed, so callers can return straight after calling it.
     */
    public void rollback(String strMsg){
        try{
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putBoolean("RESULT", false);
            bundle.putString("MSG", "승인실패\n" + strMsg);
            msg.setData(bundle);
            if(mHandler != null){
                mHandler.sendMessage(msg);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
