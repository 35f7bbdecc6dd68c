/*
 * Sends payment requests to a card-processing server and reports the outcome to the calling
 * screen. init loads the server address, terminal and company IDs from OperationBL, and starts a
 * merchant key download when no download marker is stored. Each public interface method picks or
 * reshapes its arguments and hands them to a matching do* builder. The builder fills one of four
 * shared entity objects and calls sendPacket. sendPacket blocks on EchoClient, parses the reply
 * with that same entity, and copies approval fields into DeviceController._resVan. It then posts a
 * Bundle to the handler. init has to run first, because the connection settings are static and are
 * only refreshed there.
 */
package com.norretix.pos.servicevan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.Configs;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.device.DeviceController;
import com.braveto.kcs.authcommon.entity.BillEntity;
import com.braveto.kcs.authcommon.entity.CardEntity;
import com.braveto.kcs.authcommon.entity.CashEntity;
import com.braveto.kcs.authcommon.entity.DownLoadEntity;
import com.braveto.kcs.common.util.EchoClient;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Builds fixed-width BRAVETO request packets for card, cash receipt, check lookup and key download,
 * and sends them through EchoClient. Every outcome except the key download ends up as a Bundle
 * with "RESULT" and "MSG" posted to the handler given in init.
 */
public class ReqBraveto implements VanIf {
    final static String TAG = "ReqBraveto";
    DefaultApp mAppInstance;
    Activity mActivity = null;
    /**
     * Receives every result Message from sendPacket. While it is null, results are built but
     * dropped.
     */
    Handler mHandler = null;

    /**
     * The connection values are static, so every instance shares them. init overwrites them, which
     * means requests sent before init go out with these defaults.
     */
    static String VAN_IP = "203.0.113.10";
    static int VAN_PORT = 10201;
    static String TERMINAL_ID = "0000000000";
    static String COMPANY_ID = "0000000000";

    /**
     * Each request kind reuses one entity for the life of this object. sendPacket parses the reply
     * into the same object that built the request, and each call overwrites what the previous call
     * left there.
     */
    DownLoadEntity dle = new DownLoadEntity();
    CardEntity cre = new CardEntity();
    CashEntity cse = new CashEntity();
    BillEntity ble = new BillEntity();

    EchoClient ec = new EchoClient();
    /**
     * Pads the unique number to ten digits, e.g. 42 becomes "0000000042". The result is the
     * socketNo sent in the packet and later stored as appSeqNo.
     */
    DecimalFormat df2 = new DecimalFormat("0000000000");

    public ReqBraveto() {}

    @Override
    public void init(Activity act, Handler handler) {
        mActivity = act;
        mHandler = handler;

        OperationBL bl = OperationBL.getInstance();
        VAN_IP = bl.getVanServerIP();
        VAN_PORT = Integer.valueOf(bl.getVanServerPort());
        TERMINAL_ID = bl.getTerminalID();
        COMPANY_ID = bl.getCompanyID();

        if (bl.getDownloadKeyValue().equals("")) {
            download();
        }
    }

    @Override
    public void approveCredit(boolean isKeyIn, boolean isMagnetic, String track2data, int installmentNo, double totalAmount, double serviceAmount, double taxAmount) {
        // taxAmount and serviceAmount are swapped in the call so that they line up with
        // doSignAuthReqPay's (totalAmount, taxAmount, serviceAmount) parameter order.
        doSignAuthReqPay(isKeyIn, isMagnetic, track2data, installmentNo, totalAmount, taxAmount, serviceAmount);
    }

    @Override
    public void cancleCredit(boolean isKeyIn, boolean isMagnetic, String origAppNo, String origAppDate, String origAppSeqNo, String track2data, int installmentNo, double totalAmount, double serviceAmount, double taxAmount) {
        // The original sequence number becomes the cancel's socketNo, so the cancel reuses it
        // instead of generating a new one.
        doAuthSignCancel(isKeyIn, isMagnetic, origAppNo, origAppDate, origAppSeqNo, track2data, installmentNo, totalAmount, taxAmount, serviceAmount);
    }

    @Override
    public void approveCashReceipt(boolean isNumber, boolean isMobile, boolean isInCome, String thankCardNo, String cupNo, String cardNo, String phoneNo, String carNo, double totalAmount, double serviceAmount, double taxAmount) {
        String idStr = cupNo; // 사업자번호
        // Each condition holds only for an empty string, so the first non-empty value wins, in the
        // order business number, card, car number, phone. For example, cupNo "" and cardNo "1234"
        // give idStr "1234". If all four are empty, idStr stays "".
        if ("".equals(cupNo) && cupNo.length() <= 0) {
            idStr = cardNo; // 현금영수증카드
            if ("".equals(cardNo) && cardNo.length() <= 0) {
                idStr = carNo; // 차량번호
                if ("".equals(carNo) && carNo.length() <= 0) {
                    idStr = phoneNo; // 전화번호
                    if ("".equals(phoneNo) && phoneNo.length() <= 0) {
                        idStr = "";
                    }
                }
            }
        }

        // The isNumber flag sent on is derived from carNo being non-empty, not from the isNumber
        // argument. isInCome travels through to sendPacket, where it selects the receipt label.
        doCashAuthPay(!carNo.isEmpty(), isInCome, idStr, totalAmount, serviceAmount, taxAmount);
    }

    @Override
    public void cancleCashReceipt(boolean isNumber, boolean isMobile, String origAppNo, String origAppDate, String origAppSeqNo, boolean isInCome, String thankCardNo, String cupNo, String cardNo, String phoneNo, String carNo, double totalAmount, double serviceAmount, double taxAmount, CashReceiptCancleResone cancleResone) {
        // Same identifier priority as approveCashReceipt. It decides which value is sent as the
        // cash receipt identifier of the cancel.
        String idStr = cupNo; // 사업자번호
        if ("".equals(cupNo) && cupNo.length() <= 0) {
            idStr = cardNo; // 현금영수증카드
            if ("".equals(cardNo) && cardNo.length() <= 0) {
                idStr = carNo; // 차량번호
                if ("".equals(carNo) && carNo.length() <= 0) {
                    idStr = phoneNo; // 전화번호
                    if ("".equals(phoneNo) && phoneNo.length() <= 0) {
                        idStr = "";
                    }
                }
            }
        }

        doCashCancel(!carNo.isEmpty(), isInCome, idStr, totalAmount, serviceAmount, taxAmount, origAppDate, origAppNo, origAppSeqNo);
    }

    @Override
    public void searchCheck(String id, int requestAmount, String requestDate, String requestBankName, String accoutNo, CheckType checkType, CheckAmtType onOffType, String seqNo) {
        // Only the first eight characters of requestDate are sent, and a shorter string throws
        // here. The id and account number are joined into one field, and the on/off type's code
        // becomes the amount type.
        doSearchCheck(checkType, onOffType, requestDate.substring(0, 8), id + accoutNo, onOffType.code, requestAmount, requestBankName, seqNo);
    }

    @Override
    public void showProgressDialog(String title, String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    public void download() {
        DeviceController dc = DeviceController.getInstance();
        // Pattern letter k is the hour from 1 to 24, so midnight is written as 24 rather than 00.
        // The same pattern is used by every builder below.
        String date = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddkkmmss");
        // Left-justifies and cuts to exactly 20 characters, so "SEPOS" is followed by 15 spaces.
        String trdNo = String.format("%-20.20s", "SEPOS");
        // These two lines sit outside the try. A terminal ID shorter than 2 characters, or a MAC
        // address with fewer than 10 hex digits after removing colons, throws to the caller of
        // init.
        String posPraCo = TERMINAL_ID.substring(0, 2) + "201";
        String macAddr = Configs.getMacAddress().replace(":", "").substring(0, 10);

        try {
            dle.setRequestDownLoad("A1", "DN", "T1", "S", TERMINAL_ID,
                    date, "0000000001", trdNo, "    ", posPraCo, macAddr, COMPANY_ID);
            // vanType 0 makes sendPacket store the key marker on success. No handler message is
            // posted for a download.
            sendPacket(dle.getSendDataByte(), 0, "",0.0,"",0,true);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void doSignAuthReqPay(boolean ispos, boolean isKeyIn, String payLoadData, int inmm, double totalAmount, double taxAmount, double serviceAmount) {
        this.showProgressDialog("알림 (BRAVETO)", "승인요청중입니다. 잠시만 기다려주세요.");

        String date = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddkkmmss");
        // A fresh sequence number is generated per approval and passed to sendPacket, which stores
        // it as appSeqNo so a later cancel can reuse it.
        String socketNo = df2.format(CommonUtil.getUniqueNum());
        String trdNo = String.format("%-20.20s", "SEPOS");
        String payData = String.format("%-40.40s", payLoadData);

        try {
            DeviceController dc = DeviceController.getInstance();
            // The casts truncate fractions. The net amount is the total minus tax minus service:
            // 11000, 1000 and 0 give 10000, sent as "000000010000".
            int surtax = (int) taxAmount;
            int serviceFee = (int) serviceAmount;
            int gongamt = (int)(totalAmount - taxAmount - serviceAmount);

            // The sign image length is written as four digits, e.g. 1234 bytes becomes "1234". If
            // _signImageByte is null, the exception is caught below and only logged, so the
            // handler gets no message.
            cre.setRequestDataCardeSign("A1", "CC", "K1", "S", TERMINAL_ID, date,
                    socketNo, trdNo, "    ", payData, ispos ? "S" : "K",
                    String.format("%02d", inmm), String.format("%012d", gongamt),
                    String.format("%09d", surtax), String.format("%09d", serviceFee),
                    "410", "27", "                ", "          ", "07", "                              ", "                              ", "          ",
                    "            ", "        ", "01", "                                        ", "TES", " ", " ", "             ", "  ",
                    "                ", "1", String.format("%04d", dc._signImageByte.length), dc._signImageByte);

            // 서버 접속 및 응답 수신
            sendPacket(cre.getSendDataCardeSignByte(), 1, socketNo, totalAmount, payLoadData, inmm, true);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void doAuthSignCancel(boolean ispos, boolean isKeyIn, String origAuthNo, String origAuthDateTime, String socketNo, String payLoadData, int inmm, double totalAmount, double surtax, double serviceFee) {
        this.showProgressDialog("알림 (BRAVETO)", "승인취소중입니다. 잠시만 기다려주세요.");

        String date = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddkkmmss");
        String trdNo = String.format("%-20.20s", "SEPOS");
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        String payData = String.format("%-40.40s", payLoadData);
        // The original approval number is padded or cut to exactly 9 characters.
        String orgAuthNo = String.format("%-9.9s", origAuthNo);

        try {
            // Converts a stored "yyyy-MM-dd kk:mm:ss" value to "yyyyMMdd". If parsing fails, the
            // exception is ignored and the original string is sent unchanged.
            Date orgAuthDateTimeDate = newFormat.parse(origAuthDateTime);
            origAuthDateTime = oldFormat.format(orgAuthDateTimeDate);

        } catch (Exception e) {

        }

        try {
            // 사인데이타 읽기
            DeviceController dc = DeviceController.getInstance();
            // Type K2 with the original approval number and date in place of the blank fields used
            // by K1. Like the approval, it needs a non-null sign image.
            cre.setRequestDataCardeSign("A1", "CC", "K2", "S", TERMINAL_ID, date,
                    socketNo, trdNo, "    ", payData, ispos ? "S" : "K",
                    String.format("%02d", inmm), String.format("%012d", (int) (totalAmount - surtax - serviceFee)),
                    String.format("%09d", (int) surtax), String.format("%09d", (int) serviceFee),
                    "410", "27", "                ", "          ", "07", "                              ", "                              ", "          ", orgAuthNo, origAuthDateTime,
                    "01", "                                        ", "TES", " ", " ", "             ", "  ", "                ", "1", String.format("%04d", dc._signImageByte.length), dc._signImageByte);

            // 서버 접속 및 응답 수신
            sendPacket(cre.getSendDataCardeSignByte(), 2, socketNo, totalAmount, payLoadData, inmm, true);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void doCashAuthPay(boolean isNumber, boolean isInCome, String payLoadData, double totalAmount, double surtax, double serviceFee) {
        this.showProgressDialog("알림 (BRAVETO)", "승인요청중입니다. 잠시만 기다려주세요.");
        String date = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddkkmmss");
        String socketNo = df2.format(CommonUtil.getUniqueNum());
        String trdNo = String.format("%-20.20s", "SEPOS");
        String payData = String.format("%-40.40s", payLoadData);

        try {
            // Unlike the card request, the cash request sends the full total in ten digits rather
            // than the net amount. isInCome maps to "0" or "1", and isNumber maps to "S" or "K".
            cse.setRequestData("A1", "CB", "H1", "S", TERMINAL_ID, date, socketNo, trdNo, "    ", payData,
                    String.format("%010d", (int) totalAmount), String.format("%09d", (int) surtax), String.format("%09d", (int) serviceFee),
                    date, isInCome ? "0" : "1", isNumber ? "S" : "K", " ", "27", "            ", "        ", "1", "  ");
            // isInCome is passed in the isEmvCard slot, which sendPacket uses to choose the
            // income-deduction or expense-proof label.
            sendPacket(cse.getSendDataByte(), 3, socketNo, totalAmount, payLoadData, 0, isInCome);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void doCashCancel(boolean isNumber, boolean isInCome, String payLoadData, double totalAmount, double surtax, double serviceFee, String origAuthDateTime, String origAuthNo, String socketNo) {
        this.showProgressDialog("알림 (BRAVETO)", "취소요청중입니다. 잠시만 기다려주세요.");
        String date = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddkkmmss");
        String trdNo = String.format("%-20.20s", "SEPOS");
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        String payData = String.format("%-40.40s", payLoadData);
        String orgAuthNo = String.format("%-9.9s", origAuthNo);

        try {
            // Same date reformatting as the card cancel, with the unparsed string kept on failure.
            Date orgAuthDateTimeDate = newFormat.parse(origAuthDateTime);
            origAuthDateTime = oldFormat.format(orgAuthDateTimeDate);

        } catch (Exception e) {

        }

        try {
            // Type H2 carries the original approval number and date where H1 has blanks. It reuses
            // the original socketNo passed in.
            cse.setRequestData("A1", "CB", "H2", "S", TERMINAL_ID, date, socketNo, trdNo, "    ", payData,
                    String.format("%010d", (int) totalAmount), String.format("%09d", (int) surtax), String.format("%09d", (int) serviceFee),
                    date, isInCome ? "0" : "1", isNumber ? "S" : "K", " ", "27", orgAuthNo, origAuthDateTime, "1", "  ");
            sendPacket(cse.getSendDataByte(), 4, socketNo, totalAmount, payLoadData, 0, isInCome);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void doSearchCheck(CheckType checkType, CheckAmtType checkAmtType, String checkDate, String checkAccoutNo, String amountType, int amount, String requestBankName, String seqNo) {
        this.showProgressDialog("알림 (BRAVETO)", "수표조회 요청중입니다. 잠시만 기다려주세요.");
        String date = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddkkmmss");
        String socketNo = df2.format(CommonUtil.getUniqueNum());
        String trdNo = String.format("%-20.20s", "SEPOS");
        SimpleDateFormat old = new SimpleDateFormat("yyyyMMdd");
        String filler = "";
        String rsvc = "";
        String filler2 = "";

        // The loops build blank fields of 4, 40 and 20 spaces.
        for (int i = 0; i < 4; i++) {
            rsvc += " ";
        }
        for (int i = 0; i < 40; i++) {
            filler += " ";
        }
        for (int i = 0; i < 20; i++) {
            filler2 += " ";
        }

        try {
            // A check type whose code is "00" is sent as "4"; every other type is sent as "5".
            String gbn = checkType.code.equals("00") ? "4" : "5";
            // The amount is padded to eight digits, so 100000 becomes "00100000". The first two
            // characters of the bank name are dropped, and a name shorter than 2 characters
            // throws. That exception is only logged, so no message is posted.
            ble.setRequestData("A1", "HK", "C1", "S", TERMINAL_ID, date, socketNo, trdNo, "    ",
                    gbn, checkDate, checkAccoutNo, amountType, String.format("%08d", amount), requestBankName.substring(2), "00000000000000",
                    rsvc, filler, filler2);

            // checkDate is passed as idStr, but the check branch of sendPacket does not read it.
            sendPacket(ble.getSendDataByte(), 5, socketNo, amount, checkDate, 0, true);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Sends one packet and handles the reply by vanType: 0 key download, 1 card approve, 2 card
     * cancel, 3 cash approve, 4 cash cancel, 5 check lookup. The network call blocks until the
     * reply arrives. The response offsets used below belong to the fixed BRAVETO reply layout for
     * each type.
     */
    public void sendPacket(byte[] data, int vanType, String socketTrdNo, double trdAmount, String idStr, int inmm,boolean isEmvCard) {
        DeviceController dc = DeviceController.getInstance();
        ResBraveto resBraveto = new ResBraveto();
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();

        try {
            byte[] resdata = ec.sendData(data, VAN_IP, VAN_PORT);
            // The reply is decoded as EUC-KR, which is the charset subString assumes when it maps
            // byte offsets back to characters.
            String responseData = new String(resdata, "euc-kr");
            this.hideProgressDialog();

            // The download branch returns before msg.setData, so the MSG set on failure is never
            // delivered.
            if (vanType == 0) {
                // 가맹점 키 다운로드 응답
                dle.setResPonseData(responseData.getBytes());
                String rtnCode = dle.getAnsCode();

                if (rtnCode.equals("0000")) {
                    Log.i(TAG, "가맹점 다운로드 성공");
                    OperationBL bl = OperationBL.getInstance();
                    bl.setDownloadKeyValue("1");
                } else {
                    bundle.putString("MSG", "가맹점 다운로드 실패\n");
                    Log.e(TAG, "가맹점 다운로드 실패, rtnCode = " + rtnCode);
                }
                return;

            } else if (vanType == 1 || vanType == 2) {

                // 카드 승인/취소 응답
                cre.setResponseData(responseData.getBytes());
                String anscode = cre.getAnsCode();

                if (anscode.equals("0000")) {
                    Log.i(TAG, "카드승인 성공");
                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", (vanType == 1 ? "승인" : "취소") + "성공\n" + cre.getAnswerMsg().trim());

                    dc._resVan.reset();
                    dc._resVan.appType = (vanType == 1 ? ResVan.ResVanAppType.APPROVE : ResVan.ResVanAppType.CANCEL).name();
                    // subString takes a byte offset and a byte length. Here the approval number is
                    // the 12 bytes starting at byte 77.
                    dc._resVan.appNo = subString(responseData, 77, 12).trim();
                    dc._resVan.appSeqNo = socketTrdNo;
                    // 승인일시를 yyyy-MM-dd kk:mm:ss 형식으로 변환
                    try {
                        // The approval time is 14 bytes at offset 89 in yyyyMMddkkmmss form. If it
                        // cannot be parsed, the raw 14 characters are stored instead.
                        Date date = new SimpleDateFormat("yyyyMMddkkmmss").parse(subString(responseData, 89, 14));
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        dc._resVan.appDate = newFormat.format(date);
                    } catch (Exception e) {
                        dc._resVan.appDate = subString(responseData, 89, 14);
                    }
                    dc._resVan.appAmt = trdAmount;
                    // Takes the four characters after the first '='. For "1111=ABCD99", that
                    // yields "ABCD". With no '=', indexOf returns -1, so the first four characters
                    // are taken, and a payload shorter than that throws. The exception is reported
                    // as a failure.
                    dc._resVan.yyyymm = idStr.substring(idStr.indexOf("=") + 1, idStr.indexOf("=") + 5);
                    // The installment count is stored as two digits, e.g. 3 becomes "03".
                    dc._resVan.inmm = String.format("%02d", inmm);
                    dc._resVan.cardName = subString(responseData, 137, 12).trim();
                    dc._resVan.ctCode = subString(responseData, 149, 4).trim();
                    dc._resVan.ctName = subString(responseData, 153, 12).trim();
                    dc._resVan.aqCode = subString(responseData, 165, 4).trim();
                    dc._resVan.aqName = subString(responseData, 169, 8).trim();
                    dc._resVan.companyNo = subString(responseData, 177, 16).trim();
                    dc._resVan.vanResMsg = cre.getAnswerMsg().trim();




                } else {
                    Log.e(TAG, "카드승인 실패" + cre.getAnswerMsg());
                    bundle.putBoolean("RESULT", false);
                    bundle.putString("MSG", "승인실패\n" + cre.getAnswerMsg().trim());
                }

            } else if (vanType == 3 || vanType == 4) {
                cse.setResponseData(responseData.getBytes());
                String anscode = cse.getAnsCode();

                if (anscode.equals("0000")) {
                    Log.i(TAG, "현금영수증 승인 성공");
                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", (vanType == 3 ? "승인성공" : "취소성공") + "\n" + cse.getAnswerMsg().trim());

                    dc._resVan.reset();
                    dc._resVan.appType = (vanType == 3 ? ResVan.ResVanAppType.APPROVE : ResVan.ResVanAppType.CANCEL).name();
                    // The cash reply layout differs from the card layout: the approval number
                    // starts at byte 79 and the time at byte 65.
                    dc._resVan.appNo = subString(responseData, 79, 12).trim();
                    dc._resVan.appSeqNo = socketTrdNo;
                    // 승인일시를 yyyy-MM-dd kk:mm:ss 형식으로 변환
                    try {
                        Date date = new SimpleDateFormat("yyyyMMddkkmmss").parse(subString(responseData, 65, 14));
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        dc._resVan.appDate = newFormat.format(date);
                    } catch (Exception e) {
                        dc._resVan.appDate = subString(responseData, 65, 14);

                    }
                    dc._resVan.appAmt = trdAmount;
                    dc._resVan.idStr = idStr;
                    // For cash, this flag carries isInCome. true gives the "cash (income
                    // deduction)" label, and false gives "cash (expense proof)".
                    if (isEmvCard) {
                        dc._resVan.ctName = "현금(소득공제)";
                    } else {
                        dc._resVan.ctName = "현금(지출증빙)";
                    }
                    dc._resVan.vanResMsg = cse.getAnswerMsg().trim();

                } else {
                    Log.e(TAG, "현금영수증 승인 실패" + cse.getAnswerMsg());
                    bundle.putBoolean("RESULT", false);
                    bundle.putString("MSG", "승인실패\n" + cse.getAnswerMsg().trim());
                }
            } else if (vanType == 5) {
                ble.setResponseData(responseData.getBytes());
                String anscode = ble.getAnsCode();

                if (anscode.equals("0000")) {
                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", "승인 성공\n" + ble.getAnswerMsg().trim());
                } else {
                    bundle.putBoolean("RESULT", false);
                    bundle.putString("MSG", "승인 실패\n" + ble.getAnswerMsg().trim());
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            bundle.putBoolean("RESULT", false);
            bundle.putString("MSG", "승인실패\n" + e.toString());
        }

        msg.setData(bundle);

        if (this.mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Converts a byte offset and byte length in the EUC-KR reply into character indexes. A byte
     * outside 0 to 127 is taken as the first of a two-byte character, which counts as one
     * character. Example: at beginIndex 10, bytes 0 to 9 holding 8 ASCII bytes and one pair give
     * start 9.
     */
    private String subString(String msg, int beginIndex, int endIndex) {

        String val1 = "";
        int start = 0;
        int cnt = 0;

        try {
            byte[] bt = msg.getBytes("EUC-KR");
            for (int i = 0; i < bt.length && beginIndex > i; i++) {
                byte tt = bt[i];
                if (tt >= 0 && tt <= 127) cnt += 1;
                else {
                    cnt += 1;
                    i++;
                }
            }
            start = cnt;

            // cnt continues from start, so it ends as start plus the characters inside the field.
            // If the reply is shorter than the field, the array read throws, the exception is
            // logged, and only the part counted before the overrun is returned.
            for (int i = beginIndex; i < beginIndex + endIndex; i++) {
                byte tt = bt[i];
                if (tt >= 0 && tt <= 127) cnt += 1;
                else {
                    cnt += 1;
                    i++;
                }
            }

        } catch (Exception e) {
            Log.d("DEBUG", e.toString());
        }

        val1 = msg.substring(start, cnt);
        return val1;
    }

    @Override
    public void okCashBagSave(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode, String cardNo, double totalAmount, double surtax, double serviceFee) {
        //적립
    }

    @Override
    public void okCashBagSaveCancle(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode, String cardNo, double totalAmount, double surtax, double serviceFee, String origAppNo, String origAppDate, String origAppSeqNo) {
//취소
    }

    @Override
    public void okCashBagUse(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode, String cardNo, double useAmount, double surtax, double serviceFee) {
        //사용
    }

    @Override
    public void okCashBagUseCancle(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode, String cardNo, double totalAmount, double surtax, double serviceFee, String origAppNo, String origAppDate, String origAppSeqNo) {
//사용 취소
    }

    @Override
    public void okCashBagSearch(boolean isKey, boolean isManual, String confirmNo, String cashBagBarcode) {
//조회


    }

    @Override
    public void okCashBagDcCancle(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode, String cardNo, double totalAmount, double surtax, double serviceTax, String origAppNo, String origAppDate, String origAppSeqNo) {

    }

    @Override
    public void okCashBagDC(boolean isKey, boolean isManual, boolean isPoint, String confirmNo, String cashBagBarcode, String cardNo, double discountAmount, double surtax, double serviceFee) {

    }


}
