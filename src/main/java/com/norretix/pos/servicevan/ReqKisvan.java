/*
 * Builds card, cash-receipt and check requests with the static NACF3 message fields, sends each
 * through the Kisvan library, and reports the outcome to the caller's Handler. The public VanIf
 * methods map their arguments onto sendCard, sendMoney or sendCheck. Each of those fills NACF3,
 * builds the outgoing message, sets the mode from VAN_MODE and makes one blocking
 * Kisvan.Nacf_Sign_Approval call. ResultView then reads the reply from NACF3 and posts a Bundle
 * holding RESULT and MSG. For successful card and cash requests it also copies the reply into the
 * shared DeviceController._resVan. Because NACF3 is static, requests are expected to run one at a
 * time, since an overlapping call would overwrite fields the first still reads.
 */
package com.norretix.pos.servicevan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.device.DeviceController;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import kis.kispay.NACF3;

import kisvan.Kisvan;

public class ReqKisvan implements VanIf {

    final static String TAG = "ReqKisvan";

    /**
     * Passed to Kisvan.setMode before every request.
     */
    static String VAN_MODE = "T";
    static String VAN_IP = "";
    static int VAN_PORT = 0;
    /**
     * Sent as inCatId in every request built here.
     */
    static String TERMINAL_ID = "90071085";
    static String COMPANY_ID = "1168143939";
    static String POSAUTH_ID = "5064";

    Activity mActivity = null;
    /**
     * Receives one Message per request from ResultView; while it is null, results are dropped.
     */
    Handler mHandler = null;
    DefaultApp mAppInstance;
    /**
     * Pads the unique number to at least six digits for inTranNo, e.g. 42 becomes "000042".
     */
    DecimalFormat df2 = new DecimalFormat("000000");

    @Override
    public void init(Activity activity, Handler handler) {
        // Must run before any request, since ResultView only posts results once mHandler is set.
        mActivity = activity;
        mHandler = handler;
    }

    @Override
    public void showProgressDialog(String title, String content) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void approveCredit(boolean isMSR, boolean isSignData,
                              String track2, int number, double price, double taxPrice, double finalPrice) {
        // Maps onto sendCard by position: taxPrice fills vatPrice, finalPrice becomes supplyPrice
        // (sent as the VAT amount on approval), price becomes the transaction amount, and number
        // becomes the installment string. The double-to-int casts drop fractions, e.g. 1000.9
        // becomes 1000.
        sendCard(true, track2, (int) taxPrice, (int) finalPrice, (int) price, String.valueOf(number), "", "", isMSR, isSignData);
    }

    @Override
    public void cancleCredit(boolean isMSR, boolean isSignData, String orgApproveNumber, String orgApproveDate, String trackCVOrIc,
                             String track2, int number, double price, double taxPrice, double finalPrice) {
        // Same mapping as approveCredit, plus the original approval number and date, which
        // sendCard reformats and sends only in its cancel path.
        sendCard(false, track2, (int) taxPrice, (int) finalPrice, (int) price, String.valueOf(number), orgApproveNumber, orgApproveDate, isMSR, isSignData);
    }

    @Override
    public void approveCashReceipt(boolean isMSR, boolean isSignData, boolean isCustomerNumber, String customerNumber, String completeCheckNumber,
                                   String monthEndNumber, String industryCode, String cardOrPhoneNumber,
                                   double price, double taxPrice, double finalPrice) {
        // Picks the first of completeCheckNumber, monthEndNumber, cardOrPhoneNumber and
        // industryCode that does not equal "", in that order. A null argument also passes the test
        // and is picked. If all four are "", info stays "".
        String info = "";
        if (!"".equals(completeCheckNumber) || completeCheckNumber.length() > 0) { //휴대폰
            info = completeCheckNumber;
        } else if (!"".equals(monthEndNumber) || monthEndNumber.length() > 0) { //월말카드
            info = monthEndNumber;
        } else if (!"".equals(cardOrPhoneNumber) || cardOrPhoneNumber.length() > 0) { //카드, 폰
            info = cardOrPhoneNumber;
        } else if (!"".equals(industryCode) || industryCode.length() > 0) { //업종코드
            info = industryCode;
        }
        // By position, taxPrice lands in serviceTradePrice, finalPrice in vat and price as the
        // amount. isCustomerNumber becomes isPrivate, which selects auth type "00" when true and
        // "01" otherwise.
        sendMoney(true, info, (int) taxPrice, (int) finalPrice, (int) price, "", "", isMSR, isCustomerNumber);
    }

    @Override
    public void cancleCashReceipt(boolean isMSR, boolean isSignData, String orgApproveNumber, String orgApproveDate, String trackCVOrIc,
                                  boolean isCustomerNumber, String customerNumber, String completeCheckNumber,
                                  String monthEndNumber, String industryCode, String cardOrPhoneNumber,
                                  double price, double taxPrice, double finalPrice, CashReceiptCancleResone cancelResone) {
        String info = "";
        // Same selection order as approveCashReceipt.
        if (!"".equals(completeCheckNumber) || completeCheckNumber.length() > 0) { //휴대폰
            info = completeCheckNumber;
        } else if (!"".equals(monthEndNumber) || monthEndNumber.length() > 0) { //월말카드
            info = monthEndNumber;
        } else if (!"".equals(cardOrPhoneNumber) || cardOrPhoneNumber.length() > 0) { //카드, 폰
            info = cardOrPhoneNumber;
        } else if (!"".equals(industryCode) || industryCode.length() > 0) { //업종코드
            info = industryCode;
        }

        // Cancel path: the original approval number and date go to sendMoney, which reformats the
        // date.
        sendMoney(false, info, (int) taxPrice, (int) finalPrice, (int) price, orgApproveNumber, orgApproveDate, isMSR, isCustomerNumber);
    }

    @Override
    public void searchCheck(String tranNo, int searchType, String jsonStr, String info, String filed,
                            CheckType checkType, CheckAmtType checkAmtType,String extra) {

        // By position, jsonStr becomes checkNo, searchType becomes checkPrice and info becomes
        // checkTel; checkType and checkAmtType pass straight through.
        sendCheck(checkType, jsonStr, tranNo, filed, checkAmtType, searchType, info);
    }//=========================================================

    @Override
    public void okCashBagSearch(boolean isSuccess, boolean isPrevData,
                                String mobileNumber, String reservedInfo) {

    }

    @Override
    public void okCashBagDC(boolean isMSR, boolean isSign, boolean isRefund, String authNumber, String authDate,
                            String caBarCode, double orgPrice, double taxPrice, double price) {

    }

    @Override
    public void okCashBagDcCancle(boolean isMSR, boolean isSign, boolean isRefund, String authNumber, String authDate,
                                  String caBarCode, double orgPrice, double taxPrice, double price,
                                  String caOrgApproveNumber, String caOrgApproveDate,
                                  String caOrgDiscountBarcode) {

    }

    @Override
    public void okCashBagSave(boolean isMSR, boolean isSign, boolean isCustomer, String visaCheckBarCode, String authNumber, String authDate, double pointPrice, double price, double giftTaxPrice) {

    }

    @Override
    public void okCashBagSaveCancle(boolean isMSR, boolean isPwd, boolean isPrevData, String caCardNo
            , String orgAuthNumber, String orgAuthDate, double orgTradeAmt
            , double orgVat, double orgTipAmt, String orgCaCardNo, String caJigYeomNo
            , String caOrgAuthNumber) {

    }

    @Override
    public void okCashBagUse(boolean isMSR, boolean isPwd, boolean isPrevData, String caUseCardNo
            , String authNumber, String authDate, double useAmt
            , double checkAmt, double usePoint) {

    }

    @Override
    public void okCashBagUseCancle(boolean isMSR, boolean isPwd, boolean isPrevData, String cardNo
            , String authNumber, String authDate, double useAmt
            , double soAmt, double orgAuthUsePoint, String orgCardNo, String orgAuthSoNumber
            , String orgAuthNumber) {

    }

    /**
     * 신용 승인,취소 전문구성 및 전송
     *
     * @param cardApproval    true: 승인, false: 취소
     * @param track2        2트랙 또는 카드번호
     * @param vatPrice        사용하지 않음
     * @param supplyPrice    승인 시 부가세 금액으로 전송
     * @param tradePrice    거래금액
     * @param quator        할부개월
     * @param orgApproveNo    원거래승인번호
     * @param orgApproveDate    원거래승인일자
     * @param isMSR            true면 S, false면 K
     * @param isSign        전자서명유무
     */
    protected void sendCard(boolean cardApproval, String track2, int vatPrice, int supplyPrice, int tradePrice,
                            String quator, String orgApproveNo, String orgApproveDate, boolean isMSR, boolean isSign) {
        // Its final value is the Kisvan result code from the approval call, which ResultView tests
        // against 0.
        Integer iRet = 99;
        int len;

        // Runs before any NACF3 field is assigned; it is the same first step in all three send
        // methods.
        NACF3.InitNACF3();
        if (cardApproval) {
            NACF3.strServiceType = "D1";
        } else {
            NACF3.strServiceType = "D2";			//Service Type
        }
        NACF3.inPosNo = "001";
        // A fresh number from CommonUtil for each request becomes the transaction number after df2
        // pads it.
        long lTime = CommonUtil.getUniqueNum();
        NACF3.inTranNo = df2.format(lTime);

        NACF3.inPosEntryMode = (isMSR ? "S" : "K"); // S: MSR, K:KEY
        // Holds the raw track-2 string; ResultView later reads the expiry after its '=' from this
        // same field.
        NACF3.inCardNo = track2;

        NACF3.inInstallment = quator;
        NACF3.inTranAmt = String.valueOf(tradePrice);

        NACF3.inCatId = TERMINAL_ID;
        // On approval, supplyPrice goes out as the VAT amount. Cancels send no VAT and carry the
        // original approval instead.
        if (cardApproval) {
            NACF3.inVatAmt = String.valueOf(supplyPrice);
        } else {
            // Converts an original date in "yyyy-MM-dd kk:mm:ss" form to six-digit "yyMMdd". If
            // parsing fails, the exception is swallowed and the string is sent unchanged.
            SimpleDateFormat dtfm = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            SimpleDateFormat dtfm2 = new SimpleDateFormat("yyMMdd");
            Date date = null;
            try {
                date = dtfm.parse(orgApproveDate);
                orgApproveDate = dtfm2.format(date);

            } catch (Exception ex) {
            }
            NACF3.inOrgAuthNo = orgApproveNo;
            NACF3.inOrgAuthDate = orgApproveDate;
        }
        // With a signature, the path of DeviceController's signature image file is sent with the
        // message. Without one, both fields are empty, so the length passed below is 0.
        if (isSign) {
            DeviceController devControl = DeviceController.getInstance();
            NACF3.strSignGubun = "B";
            NACF3.strSignData = devControl._signImageFile.getAbsolutePath();
        } else {
            NACF3.strSignGubun = "";
            NACF3.strSignData = "";
        }

        // Builds strSendData from the fields set above; its length is taken only after this.
        NACF3.MakeNACF3();

        len = NACF3.strSendData.length();
        iRet = Integer.valueOf(Kisvan.setMode(VAN_MODE));
        // Blocking call that sends the message with its signature info and fills strRecvData. A
        // return of 0 tells ResultView there is a reply to parse.
        iRet = Kisvan.Nacf_Sign_Approval(NACF3.strSendData, len, NACF3.strSignGubun, NACF3.strSignData, NACF3.strSignData.length(), NACF3.strRecvData);
        // The approval timestamp is the local time when the call returned, not a value from the
        // reply.
        String appDate = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(new Date());
        // Cancels report as type 3 and approvals as type 2.
        if (!cardApproval) {
            ResultView(3, iRet, appDate);
        } else {
            ResultView(2, iRet, appDate);
        }
    }//=========================================================

    /**
     * Cash 전문구성 및 전송
     *
     * @param cardApproval    true: 승인, false: 취소
     * @param identityNo    cash 정보
     * @param serviceTradePrice    사용하지 않음
     * @param vat            vat
     * @param tradePrice    거래금액
     * @param orgApproveNo    원거래승인번호
     * @param orgApproveDate    원거래승인일자
     */
    protected void sendMoney(boolean cardApproval, String identityNo, int serviceTradePrice, int vat, int tradePrice, String orgApproveNo, String orgApproveDate, boolean isSwape, boolean isPrivate) {
        Integer iRet = 99;
        int len;

        NACF3.InitNACF3();
        if (cardApproval) {
            NACF3.strServiceType = "H1";
        } else {
            NACF3.strServiceType = "H2";			//Service Type
        }
        NACF3.inPosNo = "001";
        long lTime = CommonUtil.getUniqueNum();
        NACF3.inTranNo = df2.format(lTime);
        NACF3.inPosEntryMode = (isSwape ? "S" : "K"); // S: MSR, K:KEY
        // identityNo is the value picked by approveCashReceipt or cancleCashReceipt; ResultView
        // copies it back into _resVan.idStr.
        NACF3.inCashAuthId = identityNo;
        NACF3.inCashAuthType = isPrivate ? "00" : "01"; // 00: 소득, 01: 지출증빙
        NACF3.inTranAmt = String.valueOf(tradePrice);
        NACF3.inCatId = TERMINAL_ID;
        // Only approvals send VAT; from the shown callers, vat holds finalPrice.
        if (cardApproval) {
            NACF3.inVatAmt = String.valueOf(vat);
        } else {
            // Same date conversion as sendCard: on a parse failure, orgApproveDate is sent as
            // given.
            SimpleDateFormat dtfm = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            SimpleDateFormat dtfm2 = new SimpleDateFormat("yyMMdd");
            Date date = null;
            try {
                date = dtfm.parse(orgApproveDate);
                orgApproveDate = dtfm2.format(date);

            } catch (Exception ex) {
            }
            NACF3.inOrgAuthNo = orgApproveNo;
            NACF3.inOrgAuthDate = orgApproveDate;
        }
        // Cash requests never carry a signature, so empty fields and a length of 0 are sent.
        NACF3.strSignGubun = "";
        NACF3.strSignData = "";

        NACF3.MakeNACF3();

        len = NACF3.strSendData.length();

        iRet = Integer.valueOf(Kisvan.setMode(VAN_MODE));
        iRet = Kisvan.Nacf_Sign_Approval(NACF3.strSendData, len, NACF3.strSignGubun, NACF3.strSignData, NACF3.strSignData.length(), NACF3.strRecvData);
        String appDate = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(new Date());
        // Type 5 for a cancel, 4 for an approval.
        if (!cardApproval) {
            ResultView(5, iRet, appDate);
        } else {
            ResultView(4, iRet, appDate);
        }

    }//=========================================================

    /**
     * 수표 전문구성 및 전송
     *
     * @param checkType "수표종류"
     * @param checkNo "수표번호"
     * @param checkNumber 사용하지 않음
     * @param identity 사용하지 않음
     * @param checkAmtType "금액구분"
     * @param checkPrice "금액"
     * @param checkTel 앞 2자리를 제외하고 수표번호 뒤에 붙음
     */
    protected void sendCheck(CheckType checkType, String checkNo, String checkNumber, String identity, CheckAmtType checkAmtType, int checkPrice, String checkTel) {
        Integer iRet = 99;

        NACF3.InitNACF3();
        // Check lookups have a single service type and no cancel path.
        NACF3.strServiceType = "C1";

        NACF3.inPosNo = "001";
        long lTime = CommonUtil.getUniqueNum();
        NACF3.inTranNo = df2.format(lTime);

        NACF3.inPosEntryMode = "K"; // S: MSR, K:KEY
        // Drops the first two characters of checkTel and appends the rest to the check number. A
        // checkTel shorter than two characters makes substring throw before anything is sent.
        NACF3.inCardNo = checkNo + checkTel.substring(2);
        // The amount type's code travels in the installment field.
        NACF3.inInstallment = checkAmtType.code;
        NACF3.inTranAmt = String.valueOf(checkPrice);
        NACF3.inCatId = TERMINAL_ID;

        NACF3.strSignGubun = "";
        NACF3.strSignData = "";

		// Check requests are built with MakeNACF4; the call below sends strSendData as the other
		// two methods do.
		NACF3.MakeNACF4();

        iRet = Integer.valueOf(Kisvan.setMode(VAN_MODE));
        iRet = Kisvan.Nacf_Sign_Approval(NACF3.strSendData, NACF3.strSendData.length(), NACF3.strSignGubun, NACF3.strSignData, NACF3.strSignData.length(), NACF3.strRecvData);
        // No date is passed because type 6 never stores an approval record.
        ResultView(6, iRet, "");
    }//=========================================================

    /**
     * Message Handler
     *
     * @param type    2: 신용승인, 3: 신용취소, 4: 현금승인, 5: 현금취소, 6: 수표조회
     * @param code    Kisvan 리턴 코드
     * @param appDate 승인일시
     */
    private void ResultView(int type, int code,String appDate) {
        // On success for types 2 to 5, the approval details are stored only in this singleton's
        // _resVan; the Message carries just RESULT and MSG.
        DeviceController devControl = DeviceController.getInstance();
        ResKisvan resKisvan = new ResKisvan();

        // Message.obtain takes a pooled Message; it is sent at most once per call.
        Message message = Message.obtain();
        Bundle bundle = new Bundle();

        String sn = "";
        // code is the library's return value. Only 0 means a reply can be parsed; any other value
        // is reported as a network error, with the code shown in MSG.
        if (code == 0) {
            String sResult = "";
            // Loads the out* fields from the reply; every out* read below depends on this call.
            NACF3.GetNACF3();
            // Reply code "0000" is the only success. Any other code goes to the refusal branch,
            // with the display message as the reason.
            if ("0000".equals(NACF3.outReplyCode))        //##Reply Cd
            {
                sResult = "코 드 : [" + NACF3.outReplyCode + "]\n";
                sResult += "메 시 지 : " + NACF3.outDisplayMsg.trim() + "\n";

                // An unknown type still gets RESULT but no MSG, and then falls through to the
                // _resVan updates.
                bundle.putBoolean("RESULT", true);
                if (type == 2) {
                    sResult = "신용승인 성공\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 3) {
                    sResult = "신용취소 성공\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 4) {
                    sResult = "현금승인 성공\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 5) {
                    sResult = "현금취소 성공\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 6) {
                    sResult = "수표조회 성공\n" + sResult;
                    bundle.putString("MSG", sResult);

                    message.setData(bundle);
                    if (mHandler != null) {
                        mHandler.sendMessage(message);
                    }
                    // Check lookups return here after posting, so _resVan keeps whatever the last
                    // card or cash request stored.
                    return;
                }

                // Reset first, so fields that only the card branch or only the cash branch sets do
                // not survive from an earlier request.
                devControl._resVan.reset();
                // Types 2 and 4 are approvals; 3 and 5 are cancels.
                devControl._resVan.appType = (type == 2 || type == 4) ? ResVan.ResVanAppType.APPROVE.name() : ResVan.ResVanAppType.CANCEL.name();
                devControl._resVan.appNo = NACF3.outAuthNo.trim();
                devControl._resVan.appDate = appDate;
                // The amount comes from the request field inTranAmt, not the reply, e.g. a
                // tradePrice of 15000 gives 15000.0.
                devControl._resVan.appAmt = Double.valueOf(NACF3.inTranAmt);
                devControl._resVan.vanResMsg = NACF3.outDisplayMsg.trim();

                if (type == 2 || type == 3) {
                    String card = NACF3.inCardNo.trim();
                    // The expiry is the four characters after the first '='. For "123=4567", idx
                    // is 4 and yyyymm is "4567". Without '=', idx is 0 and the first four
                    // characters are used. Fewer than four characters after idx make substring
                    // throw.
                    int idx = card.indexOf("=") + 1;

                    devControl._resVan.yyyymm = card.substring(idx, idx + 4);
                    // The installment is echoed from the request, not taken from the reply.
                    devControl._resVan.inmm = NACF3.inInstallment.trim();
                    devControl._resVan.cardName = NACF3.outIssuerName.trim();
                    devControl._resVan.ctCode = NACF3.outIssuerCode.trim();
                    devControl._resVan.ctName = NACF3.outIssuerName.trim();
                    devControl._resVan.aqCode = NACF3.outAcceptorCode.trim();
                    devControl._resVan.aqName = NACF3.outAcceptorName.trim();
                    devControl._resVan.companyNo = NACF3.outMerchantRegNo.trim();


                } else if (type == 4 || type == 5) {
                    // The identity sent with the cash request becomes the stored id.
                    sn = NACF3.inCashAuthId;
                    devControl._resVan.idStr = sn;

                    // Auth type "00" gets the income-deduction label and any other value gets the
                    // expense-proof label, matching the mapping noted in sendMoney.
                    if (NACF3.inCashAuthType.equals("00"))
                        devControl._resVan.ctName = "현금(소득공제)";
                    else
                        devControl._resVan.ctName = "현금(지출증빙)";
                }
            } else        //## Reply Cd (F)
            {
                sResult = "코 드 : [" + NACF3.outReplyCode + "]\n";
                sResult += "거 절 : " + NACF3.outDisplayMsg.trim() + "\n";

                // The refusal branch sets RESULT false and leaves _resVan untouched.
                bundle.putBoolean("RESULT", false);
                if (type == 2) {
                    sResult = "신용승인 실패\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 3) {
                    sResult = "신용취소 실패\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 4) {
                    sResult = "현금승인 실패\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 5) {
                    sResult = "현금취소 실패\n" + sResult;
                    bundle.putString("MSG", sResult);
                } else if (type == 6) {
                    sResult = "수표조회 실패\n" + sResult;
                    bundle.putString("MSG", sResult);
                }
            }
        } else if (code != 0)        //##Termianl Proc. Error
        {
            String sResult = "사  유 : 네트워크 오류 [" + Integer.toString(code) + "]\n\r";
            // Here the type picks only the message prefix; RESULT is always false.
            bundle.putBoolean("RESULT", false);
            if (type == 2) {
                sResult = "신용승인 실패\n" + sResult;
                bundle.putString("MSG", sResult);
            } else if (type == 3) {
                sResult = "신용취소 실패\n" + sResult;
                bundle.putString("MSG", sResult);
            } else if (type == 4) {
                sResult = "현금승인 실패\n" + sResult;
                bundle.putString("MSG", sResult);
            } else if (type == 5) {
                sResult = "현금취소 실패\n" + sResult;
                bundle.putString("MSG", sResult);
            } else if (type == 6) {
                sResult = "수표조회 실패\n" + sResult;
                bundle.putString("MSG", sResult);
            }
        }

        message.setData(bundle);

        // Without a Handler from init, the result is discarded, though _resVan may already have
        // been updated.
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }


    }
}
