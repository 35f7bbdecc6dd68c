package com.norretix.pos.servicevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.util.ByteUtils;
import com.norretix.pos.device.DeviceController;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import kr.co.elviren.pos.PosClient;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * One instance keeps per-request mutable state (reqIndex, reqOffsetSave, the buffers and
 * makeTarget), so requests on the same instance must not overlap. The static fields below are
 * shared by every instance, so init on any instance replaces the connection settings for all of
 * them.
 */
public class ReqNice implements VanIf {
    final static String TAG = "ReqNice";

    /**
     * Set by init and used as the owner of the progress dialog, so showProgressDialog works only
     * after init has run.
     */
    Activity mActivity = null; // 인스턴스
    /**
     * Receives one Message per finished request from sendPacket or resPacket; the Bundle in
     * getData() holds the boolean RESULT and the display text MSG.
     */
    Handler mHandler = null;

    /**
     * Taken from the Activity's Application on the first init only; later init calls keep that
     * first value because of the null check.
     */
    DefaultApp mAppInstance;

    /**
     * Created by showProgressDialog at the start of each request and dismissed by
     * hideProgressDialog before the reply is parsed or after a send failure; calling
     * hideProgressDialog before any show throws NullPointerException.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Static default host, replaced by SetRctInfo during init. Because the field is static, the
     * most recent init on any instance decides where every instance connects.
     */
    static String VAN_IP = "210.112.100.75"; // 나이스 서버

    /**
     * Default port, replaced in SetRctInfo by the configured port string parsed with
     * Integer.valueOf.
     */
    static int VAN_PORT = 9796;

    /**
     * Replaced by the terminal ID from OperationBL. makeHeader puts it in front of the serial to
     * form the management number, and the credit and cash-receipt bodies put it in front of the
     * receipt info.
     */
    static String CAT_ID = "0000000000";

    //                        0.전문Length, 1.전문TEXT, 2.전문관리번호, 3.전문구분, 4.거래구분, 5.기종구분, 6.기기번호, 7.CAT-ID
    static final int[] reqHederlen = new int[]{4, 3, 20, 4, 2, 2, 10, 10};

    /**
     * Rebuilt by every request method as the eight header widths followed by that request's body
     * widths. getPacketLength sums it, and reqIndex walks it one slot per write. The header widths
     * sum to 55, so body slot 0 starts at offset 55 for the header arguments the request methods
     * pass. Because it is static, a request started on any instance replaces it.
     */
    static int[] reqlen = null; // 요구 전문의 각 필드의 길이를 저장하는 배열

    //                        0.전문Length, 1.전문TEXT, 2.전문관리번호, 3.전문구분, 4.거래구분, 5.기종구분, 6.기기번호, 7.CAT-ID, 8.응답코드
    static final int[] resHederlen = new int[]{4, 3, 20, 4, 2, 2, 10, 10, 4};

    /**
     * Built by resPacket from resHederlen plus the body widths chosen by makeTarget. The nine
     * header widths sum to 59, so the first body field of every reply is read at offset 59, and
     * the reply code sits in the last header slot at offset 55.
     */
    static int[] reslen = null; // 응답 전문의 각 필드의 길이를 저장하는 배열

    // 시리얼 (현재시간기준 MMddhhmmss)
    static String SERIAL_NO = "";

    /**
     * Index of the current slot in reqlen. initPacket resets it to 0, and each write advances it
     * by one inside getOffset(reqlen[reqIndex++]).
     */
    int reqIndex = 0;
    /**
     * Request buffer. Each request method allocates it after initPacket, at the size returned by
     * getPacketLength. A new Java byte array starts as all zeros, so a slot that is never written
     * keeps zero bytes.
     */
    byte[] reqPacket = null;
    /**
     * Running byte offset shared by request building and reply parsing. getOffset adds to it, and
     * initPacket and resPacket set it back to 0 before each walk.
     */
    int reqOffsetSave = 0;

    // 응답패킷 관련변수
    int resIndex = 0;
    /**
     * Holds the reply. The 1024-byte array allocated here and in initPacket is replaced by the
     * return value of PosClient.service before anything reads it.
     */
    byte[] resPacket = new byte[1024];

    /**
     * Set by makeHeader to the request's Target and read by resPacket to pick the reply layout. It
     * is null until the first header is built; while it is null, resPacket matches no branch and
     * posts no message.
     */
    Target makeTarget = null;

    // 요구전문의 구분데이터를 만들기 위한 enum 형
    public enum Target {
        /**
         * makeHeader picks the length literal and the text code from this value. resPacket picks
         * one of three reply layouts from it: CREDIT_SIGN, CREDIT_NONSIGN and CASH_RECEIPT share
         * one, and CHECK_LOOKUP and OK_CASHBAG each have their own.
         */
        CREDIT_SIGN,        // 서명신용거래
        CREDIT_NONSIGN,     // 비서명신용거래
        CASH_RECEIPT,       // 현금영수증거래
        CHECK_LOOKUP,       // 수표조회
        OK_CASHBAG          // OK 캐쉬백
    }

    //전문구분(승인/취소) enum 형.
    public enum ApproveCheck {
        /**
         * The 4-character code fills the header's 4-byte message-type slot. The points
         * cancellations still send APPROVE here and mark the cancellation only through their point
         * code.
         */
        APPROVE("0200"),     // 승인
        CANCLE("0420");      // 승인취소

        /**
         * In each of these code enums, the constructor stores the wire value and getCode returns
         * it unchanged; callers write it with getBytes into the matching slot.
         */
        String code = "";

        ApproveCheck(String c) {
            this.code = c;
        }
        public String getCode() { return code; }
    }

    //거래구분 enum 형
    public enum DealCheck {
        /**
         * Two-character values for the header's 2-byte deal slot. makeHeader compares by identity
         * and writes the matching constant's code, so each request method must pass one of these
         * constants for the header to stay aligned.
         */
        DEAL_10("10"),      // 신용승인
        DEAL_21("21"),      // 현금영수증
        DEAL_25("25"),
        DEAL_30("30"),      // 신용취소
        DEAL_20("20"),      // 수표조회
        DEAL_40("40");      // OK캐쉬백


        String code = "";

        DealCheck(String c) {
            this.code = c;
        }
        public String getCode() { return code; }
    }

    //WCC enum 형
    public enum WCCCheck {
        /**
         * CREDIT_MANUAL and CASH_RECEIPT_NO share one code, as do CREDIT_SWIPE and
         * CASH_RECEIPT_ALL. The cheque and points requests reuse the credit constants, so the
         * constant chosen affects only the single byte written to the 1-byte WCC slot.
         */
        CREDIT_MANUAL("@"),     // MANUAL 신용
        CREDIT_SWIPE("A"),      // Swipe 신용
        CASH_RECEIPT_NO("@"),   // MANUAL 현금영수증
        CASH_RECEIPT_ALL("A");  // SWIPE 현금영수증

        String code = "";

        WCCCheck(String c) {
            this.code = c;
        }
        public String getCode() { return code; }
    }

    //전문TEXT enum 형
    public enum PacketText {
        /**
         * Written into the 3-byte text slot right after the length. Only CREDIT_SIGN uses CREDIT;
         * every other Target handled in makeHeader uses ETC.
         */
        CREDIT("SIG"),       // 신용
        ETC("TAX");         // 계산서

        String code = "";
        PacketText(String c) {
            this.code = c;
        }
        public String getCode() { return code; }
    }

    //응답 전문구분 enum 형
    public enum ApproveResult {
        /**
         * Compared with the reply's message-type slot. Only APPROVE is tested, so any other value,
         * including an empty slot, sets device._resVan.appType to CANCEL.
         */
        APPROVE("0210"),    // 승인응답
        CANCLE("0430");     // 취소응답

        String code = "";

        ApproveResult(String c) {
            this.code = c;
        }

        public String getCode() {
            return code;
        }
    }

    //현금영수증 발행대상 구분 enum 형
    public enum CashReceiptTarget {
        /**
         * Written to body slot 2 of cash-receipt requests, the same 2-byte slot that credit
         * requests use for the installment count.
         */
        CONSUMER("01"),       // 개인
        OPERATOR("02");         // 사업자

        String code = "";

        CashReceiptTarget(String c) {
            this.code = c;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * OK캐쉬백구분 enum 형
     * Usage 01 - 직접사용, 02 - 카드사용, 03 - 직불카드사용, 04 - 제휴사카드사용
     */
    public enum OKCashBagSaveGubun {
        /**
         * Written to the first 2-byte body slot of points requests. The shown methods choose only
         * CASH or CARD, from isDealCash; the search request always sends CASH.
         */
        CASH("01"),             // 현금사용
        CARD("02"),             // 신용카드분 사용
        DEBIT_CARD("03"),       // 직불카드분 사용
        COMPANY_CARD("04");     // 제휴사카드분 사용

        String code = "";

        OKCashBagSaveGubun(String c) {
            this.code = c;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * OK캐쉬백 포인트구분 enum 형
     * PointGubn - 00-KTF할인, 01-적립, 02-사용, 03-조회, 04-제휴사조회, 11-적립취소, 21-잘못된적립취소, 12-사용취소, 22-잘못된사용취소
     */
    public enum OKCashBagPointGubun {
        /**
         * Written to the second body slot of points requests and read back from the reply. There,
         * resPacket maps SAVE, SAVE_CANCLE, USE and USE_CANCLE to okCashbagType; the other codes
         * leave that field unchanged.
         */
        SAVE("01"),         // 적립
        USE("02"),          // 사용
        SEARCH("03"),       // 조회
        COMPANY_SEARCH("04"),       // 제휴사조회
        SAVE_CANCLE("11"),  // 적립취소
        SAVE_CANCLE2("21"), // 잘못된적립취소
        USE_CANCLE("12"),   // 사용취소
        USE_CANCLE2("22"),  // 잘못된사용취소
        KTF_DISCOUNT("00"); // KTF할인

        String code = "";

        OKCashBagPointGubun(String c) {
            this.code = c;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Stores the Activity and Handler, caches the Application once, and loads the connection
     * settings. It must run before any request method, because those methods show a dialog on
     * mActivity and post results to mHandler.
     */
    @Override
    public void init(Activity activity, Handler h) {
        this.mActivity = activity;

        this.mHandler = h;

        if (this.mAppInstance == null) {
            this.mAppInstance = (DefaultApp) activity.getApplication();
        }

        // 나이스로 보냄
        SetRctInfo();
    }


    /**
     * Copies host, port and terminal ID from the OperationBL singleton into the static fields.
     * Writing through this still targets the static fields, so the values apply to every instance.
     * A port string that Integer.valueOf cannot parse throws NumberFormatException out of init.
     */
    public void SetRctInfo() {
        OperationBL oprBL = OperationBL.getInstance();

        this.VAN_IP = oprBL.getVanServerIP();
        this.VAN_PORT = Integer.valueOf(oprBL.getVanServerPort());
        this.CAT_ID = oprBL.getTerminalID();

    }


    /**
     * ProgressDialog.show needs a thread with a Looper, normally the UI thread. Each request
     * method calls this first, and the new dialog replaces the stored reference to any earlier
     * one.
     */
    @Override
    public void showProgressDialog(String title, String msg) {
        mProgressDialog = ProgressDialog.show(mActivity, title, msg);
    }

    /**
     * Dismisses the dialog from the latest showProgressDialog. resPacket calls it before parsing,
     * and sendPacket calls it on a send failure.
     */
    @Override
    public void hideProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * 전역변수를 초기화하는 함수
     */
    void initPacket() {
        // Each request method calls this after building reqlen and before allocating reqPacket.
        // makeHeader writes the length at reqIndex and expects it and the offset to be 0. resIndex
        // is reset here too, because resPacket starts its reply walk from it.
        reqOffsetSave = 0;

        reqIndex = 0;
        reqPacket = null;

        resIndex = 0;
        // Fresh placeholder; sendPacket overwrites it with the reply before resPacket reads
        // anything.
        resPacket = new byte[1024];
    }

    /**
     * 요구전문의 생성에 필요한 전문의 총 길이를 구하는 함수
     *
     * @param addCnt reqlen 배열에 할당된 바디길이+헤더길이를 제외하고 패킷길이를 위해 추가로 필요한 길이를 매개변수로 지정한다(예: 서명데이터 길이)
     */
    int getPacketLength(int addCnt) {
        // Sums every width in reqlen, so reqlen must already hold the header and body widths. The
        // credit and cash-receipt tables give 55 + 224 = 279, and the cheque and points tables
        // give 55 + 185 = 240. Signed credit and cash-receipt approvals add the encoded signature
        // length as addCnt.
        int rtnLen = 0;

        for (int i = 0; i < reqlen.length; i++) {
            rtnLen += reqlen[i];
        }

        return rtnLen + addCnt;
    }

    /**
     * 필드의 길이를 더해서 Offset을 계산하는 함수
     */
    private int getOffset(int len) {
        // Returns the start of the next slot. Callers pass the width of the slot they just
        // finished, as in getOffset(reqlen[reqIndex++]), so the offset is the sum of all earlier
        // widths. With the request header, passing 4 returns 4 for the text slot, then 3 returns 7
        // for the management number, then 20 returns 27 for the message type.
        reqOffsetSave += len;
        return reqOffsetSave;
    }

    /**
     * byte 배열을 문자열로 바꾸는 함수
     */
    String getRes(byte[] array, int offset, int len) {
        // Copies len bytes starting at offset and decodes them as EUC-KR. Any exception from
        // ByteUtils.getbytes or the decode is swallowed and yields an empty string, so a bad range
        // produces an empty field instead of stopping the parse.
        String rtnValue = "";

        try {
            byte[] tmpArray = ByteUtils.getbytes(array, offset, len);
            rtnValue = new String(tmpArray, "euc-kr");
        } catch (Exception e) {
            rtnValue = "";
        }

        return rtnValue;
    }

    /**
     * Returns the text before the first '=' in the track data; for example "AB12=34" gives "AB12",
     * and a string without '=' is returned whole. StringTokenizer skips leading delimiters, so
     * "=34" gives "34", and a string made only of '=' throws NoSuchElementException from
     * nextToken. An empty string returns "", and null throws from equals.
     */
    String getTrack2CardNo(String track2) {
        String cardNo = "";

        if (!track2.equals("") || track2.length() > 0) {
            StringTokenizer st = new StringTokenizer(track2, "=");
            cardNo = st.nextToken();
        }

        return cardNo;
    }

    /**
     * Applies the same rule as getTrack2CardNo to track-1 text for the cash-receipt requests,
     * splitting only on '='.
     */
    String getTrack1CardNo(String track1) {
        String cardNo = "";

        if (!track1.equals("") || track1.length() > 0) {
            StringTokenizer st = new StringTokenizer(track1, "=");
            cardNo = st.nextToken();
        }

        return cardNo;
    }

    /**
     * @param tar        : 타겟 값으로 헤더의 구분 데이터를 결정한다.
     * @param dcode      : 거래구분
     * @param acode      : 전문구분(승인인지 취소인지)
     */
    void makeHeader(Target tar, DealCheck dcode, ApproveCheck acode) {
        // The first branch writes the length 295 as four digits. The other branches write fixed
        // four-character strings. These are literals, not derived from getPacketLength, so
        // changing a body layout does not change the length that is sent.
        if (tar == Target.CREDIT_SIGN) {
            // 전문Length, 전문TEXT
            ByteUtils.setbytes(reqPacket, reqIndex, String.format("%04d", 295).getBytes()); // 전문길이
            // getOffset(4) puts the 3-byte text slot at offset 4, just after the length written at
            // reqIndex 0 on the line above. Each branch repeats this pair with its own values and
            // stores tar in makeTarget for resPacket.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), PacketText.CREDIT.getCode().getBytes());
            makeTarget = tar;
        } else if (tar == Target.CREDIT_NONSIGN) {
            ByteUtils.setbytes(reqPacket, reqIndex, "0257".getBytes()); // 전문길이
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), PacketText.ETC.getCode().getBytes());
            makeTarget = tar;
        } else if (tar == Target.CASH_RECEIPT) {
            ByteUtils.setbytes(reqPacket, reqIndex, "0256".getBytes()); // 전문길이
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), PacketText.ETC.getCode().getBytes());
            makeTarget = tar;
        } else if (tar == Target.CHECK_LOOKUP) {
            ByteUtils.setbytes(reqPacket, reqIndex, "0256".getBytes()); // 전문길이
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), PacketText.ETC.getCode().getBytes());
            makeTarget = tar;
        } else if (tar == Target.OK_CASHBAG) {
            ByteUtils.setbytes(reqPacket, reqIndex, "0256".getBytes()); // 전문길이
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), PacketText.ETC.getCode().getBytes());
            makeTarget = tar;
        }


        // Rebuilt for every header from the current time as ten digits: month, day, 12-hour hour
        // (hh, 01 to 12), minute and second. At 2:05:09 PM the last six digits are 020509. The
        // credit and cash-receipt bodies later take the last four characters, here 0509, so
        // makeHeader must run before they build the receipt info.
        SERIAL_NO = DateFormatUtils.format(Calendar.getInstance(), "MMddhhmmss");
        // A ten-character terminal ID plus the ten-digit serial fills the 20-byte
        // management-number slot at offset 7 exactly.
        String deivceNo = CAT_ID + SERIAL_NO;

        // 전문관리번호(CAT_ID + 시리얼(MMddhhmmss))
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), deivceNo.getBytes());

        // 전문구분(승인인지, 취소인지) 설정
        if (acode == ApproveCheck.APPROVE) {
            // Only the constant passed in is written. A null acode writes nothing and reqIndex
            // does not move, so the deal code and every later header field would land one slot
            // early.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), ApproveCheck.APPROVE.getCode().getBytes());
        } else if (acode == ApproveCheck.CANCLE) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), ApproveCheck.CANCLE.getCode().getBytes());
        }

        // 거래구분 설정
        if (dcode == DealCheck.DEAL_10) {
            // Same identity chain for the deal code, written into the 2-byte slot at offset 31.
            // The three fixed writes after it put the model code at 33, an empty device number at
            // 35 and ten zeros in the CAT-ID slot at 45. The configured CAT_ID therefore reaches
            // the header only through the management number.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), DealCheck.DEAL_10.getCode().getBytes());
        } else if (dcode == DealCheck.DEAL_21) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), DealCheck.DEAL_21.getCode().getBytes());
        } else if (dcode == DealCheck.DEAL_25) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), DealCheck.DEAL_25.getCode().getBytes());
        } else if (dcode == DealCheck.DEAL_30) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), DealCheck.DEAL_30.getCode().getBytes());
        } else if (dcode == DealCheck.DEAL_20) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), DealCheck.DEAL_20.getCode().getBytes());
        } else if (dcode == DealCheck.DEAL_40) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), DealCheck.DEAL_40.getCode().getBytes());
        }

        // 기종구분
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "H1".getBytes());

        // 기기번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // CAT-ID
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "0000000000".getBytes());
    }


    ///////////////////////////////////////////
    ///////////// 신용 전문처리 함수 /////////////
    ///////////////////////////////////////////

    /**
     * 신용 승인거래
     *
     * @param isDealSwipe     : true : 스와이프거래, false : 수기거래
     * @param isSign          : true : 서명신용, false : 비서명신용
     * @param track2          : track2
     * @param installment     : 할부개월수
     * @param amount          : 거래금액(매출금액)
     * @param tip             : 봉사료
     * @param tax             : 세금
     */
    @Override
    public void approveCredit(boolean isDealSwipe, boolean isSign, String track2,
                              int installment, double amount, double tip, double tax) {
        // Requests a credit approval. device._signImageEncByte is read only when isSign is true,
        // once to size the packet and once as the last body write, so it must be filled before a
        // signed request. Tip, tax and amount are cast to int before formatting, which drops any
        // fraction.
        DeviceController device = DeviceController.getInstance();

        showProgressDialog("알림 (나이스)", "승인요청중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        //                                   0.WCC, 1.TRACK-2, 2.할부개월수, 3.봉사료, 4.세금, 5.거래금액, 6.원승인일자, 7.원승인번호
        int[] temp = {1, 39, 2, 9, 9, 9, 8, 6, 12, 10, 13, 16, 30, 20, 1, 1, 4, 1, 33};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        // reqlen becomes the 8 header widths followed by these 19 body widths, 27 slots in all.
        // The body widths sum to 224, so the unsigned packet is 279 bytes and body slot 0 starts
        // at 55.
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        // Must follow the table copy and precede the allocation: getPacketLength reads reqlen, and
        // makeHeader needs reqIndex and the offset at 0.
        initPacket();

        if (isSign) {
            // A null _signImageEncByte throws NullPointerException here, before anything is sent.
            // Nothing catches it in this method, so the dialog shown above stays open.
            reqPacket = new byte[getPacketLength(device._signImageEncByte.length)];
            makeHeader(Target.CREDIT_SIGN, DealCheck.DEAL_10, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.CREDIT_NONSIGN, DealCheck.DEAL_10, ApproveCheck.APPROVE);
        }
        Log.d(TAG, "신용승인 요청 패킷 크기 : " + reqPacket.length);


        // 0.WCC
        if (isDealSwipe) {
            // Body slot 0 starts at 55, which getOffset gets by adding the 10-byte CAT-ID width to
            // that slot's start at 45. The writes that follow put the literal "37" before the
            // track data, the installment as two digits (3 becomes "03"), and tip, tax and amount
            // as nine zero-padded digits of the truncated int, so 1234.99 becomes "000001234" and
            // -5 becomes "-00000005".
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 1.TRACK-2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), ("37" + track2).getBytes());

        // 2.할부개월수
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%02d", installment).getBytes());

        // 3.봉사료
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tip).getBytes());

        // 4.세금
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tax).getBytes());

        // 5.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) amount).getBytes());

        // 6.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 7.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 8.원거래고유번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 9.부가세미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "0000000000".getBytes());

        // 10.사업자번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 11.운전면허번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 12.여권번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 13.국가발행코드
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 14.IC단말기미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 15.서명사용여부
        if (isSign) {
            // Slot 15 carries Y or N from isSign, the same flag that decided whether the signature
            // length was added to the buffer size.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "Y".getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "N".getBytes());
        }

        // 16.과세포함구분(무조건 과세 값은 1)
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "1".getBytes());

        // 17.CAT_ID + 시리얼 끝 4자리 + track-2 카드번호
        String rctInfo = CAT_ID + SERIAL_NO.substring(SERIAL_NO.length() - 4, SERIAL_NO.length()) + getTrack2CardNo(track2);

        // Joins CAT_ID, the last four serial characters from this request's makeHeader call and
        // the card-number part of track2. With serial ending 0509 and track2 "AB12=34", the result
        // is CAT_ID followed by "0509AB12". The substring needs at least four serial characters,
        // which makeHeader provides with ten.
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), rctInfo.getBytes());

        // 18.서명데이터
        if (isSign) {
            // The encoded signature goes last and only for signed requests, matching the extra
            // length added when reqPacket was sized.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), device._signImageEncByte);
        }

        // Passes the finished buffer to PosClient.service through sendPacket; the reply is then
        // parsed with the credit layout because makeTarget is a credit target.
        sendPacket();
    }

    /**
     * 신용 취소거래
     *
     * @param isDealSwipe     : true : 스와이프거래, false : 수기거래
     * @param isSign          : true : 서명신용, false : 비서명신용
     * @param setAppDate      : 원승인일자
     * @param setAppNum       : 원승인번호
     * @param orginalTransNum : 원거래고유번호
     * @param track2          : track2
     * @param installment     : 할부개월수
     * @param amount          : 거래금액(매출금액)
     * @param tip             : 봉사료
     * @param tax             : 세금
     */
    @Override
    public void cancleCredit(boolean isDealSwipe, boolean isSign, String setAppDate,
                             String setAppNum, String orginalTransNum, String track2, int installment,
                             double amount, double tip, double tax) {
        // Cancels a credit approval with the same 27-slot table and write order as approveCredit.
        // The header carries DEAL_30 and the cancel message type, and slots 6 to 8 take the
        // caller's original approval date, approval number and transaction number instead of empty
        // values.
        DeviceController device = DeviceController.getInstance();


        showProgressDialog("알림 (나이스)", "승인취소중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        //                                   0.WCC, 1.TRACK-2, 2.할부개월수, 3.봉사료, 4.세금, 5.거래금액, 6.원승인일자, 7.원승인번호
        int[] temp = {1, 39, 2, 9, 9, 9, 8, 6, 12, 10, 13, 16, 30, 20, 1, 1, 4, 1, 33};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        // Logs the widths as a comma list such as " 4, 3, 20, ..." so the table can be checked in
        // the log; it does not touch the packet or the counters.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);
        // initPacket can run after the width log because that log only reads reqlen and none of
        // the counters being reset.
        initPacket();

        // Both branches pass ApproveCheck.CANCLE, so the message-type slot carries the cancel
        // code. A reply type other than 0210 later marks device._resVan as CANCEL.
        if (isSign) {
            reqPacket = new byte[getPacketLength(device._signImageEncByte.length)];
            makeHeader(Target.CREDIT_SIGN, DealCheck.DEAL_30, ApproveCheck.CANCLE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.CREDIT_NONSIGN, DealCheck.DEAL_30, ApproveCheck.CANCLE);
        }
        Log.d(TAG, "신용승인 요청 패킷 크기 : " + reqPacket.length);

        // 0.WCC
        if (isDealSwipe) {
            // From here the writes match approveCredit slot for slot except slots 6 to 8. The two
            // methods must stay in step because resPacket reads both replies with the same layout.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 1.TRACK-2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), ("37" + track2).getBytes());

        // 2.할부개월수
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%02d", installment).getBytes());

        // 3.봉사료
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tip).getBytes());

        // 4.세금
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tax).getBytes());

        // 5.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) amount).getBytes());

        // 6.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setAppDate.getBytes());

        // 7.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setAppNum.getBytes());

        // 8.원거래고유번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), orginalTransNum.getBytes());

        // 9.부가세미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "0000000000".getBytes());

        // 10.사업자번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 11.운전면허번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 12.여권번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 13.국가발행코드
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 14.IC단말기미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 15.서명사용여부
        if (isSign) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "Y".getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "N".getBytes());
        }

        // 16.과세포함구분(무조건 과세 값은 1)
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "1".getBytes());

        // 17.CAT_ID + 시리얼 끝 4자리 + track-2 카드번호
        String rctInfo = CAT_ID + SERIAL_NO.substring(SERIAL_NO.length() - 4, SERIAL_NO.length()) + getTrack2CardNo(track2);

        // Same receipt-info rule as approveCredit, using the serial from this request's own
        // makeHeader call.
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), rctInfo.getBytes());

        // 18.서명데이터
        if (isSign) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), device._signImageEncByte);
        }

        sendPacket();
    }

    ///////////////////////////////////////////
    ///////////// 신용 전문처리 함수 끝 /////////////
    ///////////////////////////////////////////


    ///////////////////////////////////////////
    ///////////// 현금영수증 전문처리 함수 /////////////
    ///////////////////////////////////////////

    /**
     * 현금영수증  승인거래
     *
     * @param isDealSwipe   : true : 스와이프거래, false : 수기거래
     * @param isSign        : true : 서명신용, false : 비서명신용
     * @param isConsumer    : true : 개인 발행, false : 사업자 발행
     * @param track1        : track1
     * @param inputInfo1    : inputInfo1
     * @param inputInfo2    : inputInfo2
     * @param inputInfo4    : inputInfo4
     * @param inputInfo3    : inputInfo3
     * @param amount        : 거래금액(매출금액)
     * @param tip           : 봉사료
     * @param tax           : 세금
     */
    @Override
    public void approveCashReceipt(boolean isDealSwipe, boolean isSign, boolean isConsumer, String track1,
                                   String inputInfo1, String inputInfo2, String inputInfo4, String inputInfo3,
                                   double amount, double tip, double tax) {

        // Issues a cash receipt on the credit-size table, with CASH_RECEIPT, DEAL_21 and APPROVE
        // in the header and several body slots repurposed. Swipe requests take card data from
        // track1. Manual requests take the first non-empty of inputInfo1, inputInfo2, inputInfo3
        // and inputInfo4, checked in that order even though the parameters list inputInfo4 before
        // inputInfo3.
        DeviceController device = DeviceController.getInstance();

        showProgressDialog("알림 (나이스)", "현금영수증 승인중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {1, 39, 2, 9, 9, 9, 8, 6, 12, 10, 13, 16, 30, 20, 1, 1, 4, 1, 33};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();
        // Both branches pass the same header arguments; they differ only in the buffer size, which
        // grows by the signature length when isSign is true.
        if (isSign) {
            reqPacket = new byte[getPacketLength(device._signImageEncByte.length)];
            makeHeader(Target.CASH_RECEIPT, DealCheck.DEAL_21, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.CASH_RECEIPT, DealCheck.DEAL_21, ApproveCheck.APPROVE);
        }
        Log.d(TAG, "현금영수증 승인  요청 패킷 크기 : " + reqPacket.length);

        // Holds the slot-1 value. It stays empty when a manual request has all four inputs empty,
        // and the empty value is still written so the offset moves on.
        String setInputInfo = "";

        // 0.WCC
        if (isDealSwipe) {
            // The cash-receipt WCC constants carry the same codes as the credit ones, so swipe
            // sends the same byte as a credit swipe.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CASH_RECEIPT_ALL.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CASH_RECEIPT_NO.getCode().getBytes());
        }

        // 1.TRACK-2 (수기거래는 먼저 채워진 입력값을 사용)
        if (isDealSwipe) {
            // Swipe requests send "37" plus the raw track1 text, without the "=0000" suffix added
            // for manual entry.
            setInputInfo = "37" + track1;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setInputInfo.getBytes());
        } else {

            // The first non-empty input wins. For example, an empty inputInfo1 with inputInfo2
            // "ABC" gives "37ABC=0000", and inputInfo3 and inputInfo4 are never looked at.
            if (!"".equals(inputInfo1) || inputInfo1.length() > 0)
                setInputInfo = "37" + inputInfo1 + "=0000";
            else if (!"".equals(inputInfo2) || inputInfo2.length() > 0)
                setInputInfo = "37" + inputInfo2 + "=0000";
            else if (!"".equals(inputInfo3) || inputInfo3.length() > 0)
                setInputInfo = "37" + inputInfo3 + "=0000";
            else if (!"".equals(inputInfo4) || inputInfo4.length() > 0)
                setInputInfo = "37" + inputInfo4 + "=0000";

            // Written even when setInputInfo is empty, so the offset still advances past the
            // 39-byte slot.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setInputInfo.getBytes());

        }

        // 2.현금거래구분 (01:개인 / 02:사업자)
        if (isConsumer) {
            // Slot 2 carries 01 for a consumer and 02 for a business, where credit requests put
            // the installment count.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), CashReceiptTarget.CONSUMER.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), CashReceiptTarget.OPERATOR.getCode().getBytes());
        }

        // 3.봉사료
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tip).getBytes());

        // 4.세금
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tax).getBytes());

        // 5.현금영수증거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) amount).getBytes());

        // 6.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 7.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 8.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 9.부가세미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "0000000000".getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 13.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 14.IC단말기미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 15.서명사용여부
        if (isSign) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "Y".getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "N".getBytes());
        }

        // 16.과세포함구분(무조건 과세 값은 1)
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "1".getBytes());

        // 17.CAT_ID + 시리얼 끝 4자리 + track-1 카드번호 (수기거래는 입력값, 입력값이 모두 비면 생략)
        String rctInfo = "";

        // In slot 17, swipe requests send CAT_ID, the last four serial characters and the track1
        // text before '='. Manual requests send the chosen raw input alone, without that prefix.
        if (isDealSwipe) {
            rctInfo = CAT_ID + SERIAL_NO.substring(SERIAL_NO.length() - 4, SERIAL_NO.length()) + getTrack1CardNo(track1);
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), rctInfo.getBytes());
        } else {
            // If all four inputs are empty nothing is written and reqIndex stays put, so the
            // signature write below starts where this slot would have started.
            if (!"".equals(inputInfo1) || inputInfo1.length() > 0)
                ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), inputInfo1.getBytes());
            else if (!"".equals(inputInfo2) || inputInfo2.length() > 0)
                ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), inputInfo2.getBytes());
            else if (!"".equals(inputInfo3) || inputInfo3.length() > 0)
                ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), inputInfo3.getBytes());
            else if (!"".equals(inputInfo4) || inputInfo4.length() > 0)
                ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), inputInfo4.getBytes());
        }

        // Signature bytes go last only when isSign is true, matching the extra length added when
        // the buffer was sized.
        if (isSign) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), device._signImageEncByte);
        }

        sendPacket();
    }

    /**
     * 현금영수증 취소거래
     *
     * @param isDealSwipe   : true : 스와이프거래, false : 수기거래
     * @param isSign        : true : 서명신용, false : 비서명신용
     * @param setIdentyNum  : 식별번호(사업자번호 또는 휴대폰번호)
     * @param setAppNum     : 원 승인번호
     * @param reason        : 취소사유코드
     * @param isConsumer    : true : 개인 발행, false : 사업자 발행
     * @param track1        : track1
     * @param inputInfo1    : inputInfo1
     * @param inputInfo2    : inputInfo2
     * @param inputInfo4    : inputInfo4
     * @param inputInfo3    : inputInfo3
     * @param amount        : 거래금액(매출금액)
     * @param tip           : 봉사료
     * @param tax           : 세금
     * @param cancleReason  : 취소사유
     */
    @Override
    public void cancleCashReceipt(boolean isDealSwipe, boolean isSign, String setIdentyNum,
                                  String setAppNum, String reason, boolean isConsumer, String track1,
                                  String inputInfo1, String inputInfo2, String inputInfo4, String inputInfo3,
                                  double amount, double tip, double tax, CashReceiptCancleResone cancleReason) {

        // Cancels a cash receipt with the same table, using DEAL_21 and the cancel message type in
        // the header. Slots 6 to 8 carry the identification number, the original approval number
        // and a reason code chosen from cancleReason: CASH1, CASH2 or CASH3. Any other
        // cancleReason, null included, writes nothing there, and the later slots move one position
        // early.
        showProgressDialog("알림 (나이스)", "현금영수증 승인취소중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {1, 39, 2, 9, 9, 9, 8, 6, 12, 10, 13, 16, 30, 20, 1, 1, 4, 1, 33};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();
        // Both branches size the buffer without signature bytes, and no signature is appended
        // below; isSign only chooses the Y or N flag in slot 15.
        if (isSign) {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.CASH_RECEIPT, DealCheck.DEAL_21, ApproveCheck.CANCLE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.CASH_RECEIPT, DealCheck.DEAL_21, ApproveCheck.CANCLE);
        }
        Log.d(TAG, "현금영수증 승인  요청 패킷 크기 : " + reqPacket.length);

        // Gets the same value as in approveCashReceipt: "37" plus raw track1 for swipe, otherwise
        // the first non-empty input with "=0000" appended.
        String setInputInfo = "";

        // 0.WCC
        if (isDealSwipe) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CASH_RECEIPT_ALL.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CASH_RECEIPT_NO.getCode().getBytes());
        }

        // 1.TRACK-2 (수기거래는 먼저 채워진 입력값을 사용)
        if (isDealSwipe) {
            setInputInfo = "37" + track1;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setInputInfo.getBytes());
        } else {

            if (!"".equals(inputInfo1) || inputInfo1.length() > 0)
                setInputInfo = "37" + inputInfo1 + "=0000";
            else if (!"".equals(inputInfo2) || inputInfo2.length() > 0)
                setInputInfo = "37" + inputInfo2 + "=0000";
            else if (!"".equals(inputInfo3) || inputInfo3.length() > 0)
                setInputInfo = "37" + inputInfo3 + "=0000";
            else if (!"".equals(inputInfo4) || inputInfo4.length() > 0)
                setInputInfo = "37" + inputInfo4 + "=0000";

            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setInputInfo.getBytes());
        }

        // 2.현금거래구분 (01:개인 / 02:사업자)
        if (isConsumer) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), CashReceiptTarget.CONSUMER.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), CashReceiptTarget.OPERATOR.getCode().getBytes());
        }

        // 3.봉사료
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tip).getBytes());

        // 4.세금
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) tax).getBytes());

        // 5.현금영수증거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) amount).getBytes());

        // 6.사업자번호 또는 휴대폰번호 - 9자리 이상이면 첫 자리를 뺀다
        if (setIdentyNum.length() > 8) {
            // Either outcome of the test on byte 48, the character '0', drops the first character
            // of values longer than eight characters, so "0123456789" becomes "123456789". Values
            // of eight characters or fewer are written unchanged into the 8-byte slot.
            if (setIdentyNum.getBytes()[0] == 48)
                ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setIdentyNum.substring(1, setIdentyNum.length()).getBytes());
            else
                ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setIdentyNum.substring(1, setIdentyNum.length()).getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setIdentyNum.getBytes());
        }

        // 7.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setAppNum.getBytes());

        // 8.취소사유
        if(cancleReason == CashReceiptCancleResone.CANCLE) {
            // 거래취소
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "CASH1".getBytes());
        }else if(cancleReason == CashReceiptCancleResone.ERROR) {
            // 오류발급
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "CASH2".getBytes());
        }else if(cancleReason == CashReceiptCancleResone.ETC) {
            // 기타
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "CASH3".getBytes());
        }

        // 9.부가세미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "0000000000".getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 13.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 14.IC단말기미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // 15.서명사용여부
        if (isSign) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "Y".getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "N".getBytes());
        }

        // 16.과세포함구분(무조건 과세 값은 1)
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "1".getBytes());

        // 17.CAT_ID + 시리얼 끝 4자리 + track-1 카드번호
        String rctInfo = CAT_ID + SERIAL_NO.substring(SERIAL_NO.length() - 4, SERIAL_NO.length()) + getTrack1CardNo(track1);
        // Unlike approveCashReceipt, slot 17 here uses the track1 prefix form for manual requests
        // too. track1 must therefore be non-null, and an empty track1 adds nothing after the four
        // serial characters.
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), rctInfo.getBytes());

        sendPacket();
    }

    ///////////////////////////////////////////
    ///////////// 현금영수증 전문처리 함수 끝 /////////////
    ///////////////////////////////////////////


    ///////////////////////////////////////////
    ///////////// 수표 전문처리 함수 /////////////
    ///////////////////////////////////////////
    @Override
    public void searchCheck(String setData2, int amount, String setData3, String setData1, String setData4,
                            CheckType checkType, CheckAmtType checkAmtType, String setCode) {

        // Looks up a cheque with CHECK_LOOKUP, DEAL_20 and APPROVE in the header, then nine body
        // slots summing to 185 bytes, for a 240-byte packet. The 14-byte cheque-number slot is
        // setData3, setData2 and setData4 joined in that order, and setData3 is written again
        // alone as the issue date in slot 7. checkType and checkAmtType supply their slot values
        // through getCode.
        showProgressDialog("알림 (나이스)", "수표조회 중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {1, 2, 2, 14, 6, 13, 9, 6, 132};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();

        // Cheque lookups never carry a signature, so the buffer is exactly the table sum.
        reqPacket = new byte[getPacketLength(0)];
        makeHeader(Target.CHECK_LOOKUP, DealCheck.DEAL_20, ApproveCheck.APPROVE);

        Log.d(TAG, "수표조회 요청 패킷 크기 : " + reqPacket.length);

        // 0.WCC
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());

        // 1.거래구분(수표금액조회/금액범위조회)
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), checkType.getCode().getBytes());

        // 2.금석구분(CheckAmtType)
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), checkAmtType.getCode().getBytes());

        // 3.수표번호(발행일자(6)+수표번호(8))
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), (setData3 + setData2 + setData4).getBytes());

        // 4.거래고유번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setData1.getBytes());

        // 5.은행코드
        if (checkType == CheckType.TYPE00) {
            // For CheckType.TYPE00 the 13-byte bank-code slot is left empty; any other type writes
            // setCode, so setCode may be null only with TYPE00.
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setCode.getBytes());
        }

        // 6.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", amount).getBytes());

        // 7.발행일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setData3.getBytes());

        // 8.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // amount is already an int here and was written as nine zero-padded digits, so 50000
        // becomes "000050000".
        sendPacket();
    }
    ///////////////////////////////////////////
    ///////////// 수표 전문처리 함수 끝 /////////////
    ///////////////////////////////////////////

    ///////////////////////////////////////////
    ///////////// OK캐쉬백 전문처리 함수 /////////////
    ///////////////////////////////////////////

    /**
     * OK 캐쉬백 포인트조회
     *
     * @param isDealSwipe : true : 스와이프거래, false : 수기거래
     * @param isSign      : true : 서명신용, false : 비서명신용
     * @param setTrack2   : track2
     * @param track1      : setTrack2가 비어 있을 때 사용
     */
    @Override
    public void okCashBagSearch(boolean isDealSwipe, boolean isSign, String setTrack2, String track1) {

        // Queries points with OK_CASHBAG, DEAL_40 and APPROVE in the header, then 13 body slots
        // summing to 185 bytes, for a 240-byte packet. The usage code is fixed to CASH, the point
        // code to SEARCH and the amount to zero. The reference, original-approval and filler slots
        // are space-filled to their widths.
        showProgressDialog("알림 (나이스)", "캐쉬백 조회 중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {2, 2, 8, 6, 1, 40, 9, 16, 12, 6, 20, 12, 51};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        // The points table puts these 13 widths after the eight header widths, 21 slots in all;
        // the same table is used by every points request below.
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();

        // Both branches allocate the same size and write the same header; isDealSwipe matters only
        // for the WCC byte written further down.
        if (isDealSwipe) {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        }

        Log.d(TAG, "OK 캐쉬백 요청 패킷 크기 : " + reqPacket.length);

        // 0.OK CASHBAG사용구분
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CASH.getCode().getBytes());

        // 1.OKCASHBAG포인트구분-01:적립,02:사용,03:조회,04:제휴사조회,11:적립취소,21:잘못된적립취소,12:사용취소,22:잘못된사용취소
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagPointGubun.SEARCH.getCode().getBytes());

        // 2.소팅몰거래일자
        String saleDate = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMdd");
        // Date and time come from two Calendar.getInstance calls, formatted as yyyyMMdd and
        // 24-hour HHmmss to fill the 8-byte and 6-byte slots.
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleDate.getBytes());

        // 3.소팅몰거래시간
        String saleTime = DateFormatUtils.format(Calendar.getInstance(), "HHmmss");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleTime.getBytes());

        // 4.WCC
        if (isDealSwipe) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 5.Marketing info1 (카드정보 + 공백 채움)
        String insertSpace = String.format("%16s", "0");

        // Falls back to track1 only when setTrack2 is empty. Either value is followed by
        // insertSpace, which is fifteen spaces and a "0", so "AB" becomes an 18-character value in
        // the 40-byte slot. A null setTrack2 throws NullPointerException from equals.
        if (setTrack2.equals("") && setTrack2.length() <= 0) {
            String setField = track1 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        } else {
            String setField = setTrack2 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        }

        // 6.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", 0).getBytes());

        // 7.Marketing info2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%16s", "").getBytes());

        // 8.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 9.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%6s", "").getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%20s", "").getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        // The space-filled slots above are formatted to their own reqlen widths; for example, %12s
        // turns "" into twelve spaces for the 12-byte original-approval slot. Only the final
        // 51-byte slot is written empty.
        sendPacket();
    }


    /**
     * OK 캐쉬백 적립거래
     *
     * @param isDealSwipe : true : 스와이프거래, false : 수기거래
     * @param isSign      : true : 서명신용, false : 비서명신용
     * @param isDealCash  : true : 현금, false : 카드
     * @param setTrack2   : track2
     * @param track1      : setTrack2가 비어 있을 때 사용
     * @param refNum      : Marketing info2
     * @param total       : 거래금액
     * @param setAmount   : 미사용
     * @param setTax      : 미사용
     */
    @Override
    public void okCashBagSave(boolean isDealSwipe, boolean isSign, boolean isDealCash, String setTrack2,
                              String track1, String refNum, double total,
                              double setAmount, double setTax) {

        // Accrues points with the same header and 13-slot table as okCashBagSearch. isDealCash
        // picks CASH or CARD usage, and the point code is SAVE. total is sent as nine digits of
        // its truncated int, and refNum is right-aligned to 16 characters, so "R1" becomes
        // fourteen spaces then "R1"; a longer refNum is not shortened by the format.
        showProgressDialog("알림 (나이스)", "캐쉬백 적립 중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {2, 2, 8, 6, 1, 40, 9, 16, 12, 6, 20, 12, 51};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();

        if (isDealSwipe) {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        }

        Log.d(TAG, "OK 캐쉬백 요청 패킷 크기 : " + reqPacket.length);

        // 0.OK CASHBAG사용구분
        if (isDealCash) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CASH.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CARD.getCode().getBytes());
        }

        // 1.OKCASHBAG포인트구분-01:적립,02:사용,03:조회,04:제휴사조회,11:적립취소,21:잘못된적립취소,12:사용취소,22:잘못된사용취소
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagPointGubun.SAVE.getCode().getBytes());

        // 2.소팅몰거래일자
        String saleDate = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMdd");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleDate.getBytes());

        // 3.소팅몰거래시간
        String saleTime = DateFormatUtils.format(Calendar.getInstance(), "HHmmss");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleTime.getBytes());

        // 4.WCC
        if (isDealSwipe) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 5.Marketing info1 (카드정보 + 공백 채움)
        String insertSpace = String.format("%16s", "0");

        // Same track choice as okCashBagSearch: track1 is used only when setTrack2 is empty, and
        // insertSpace follows either value.
        if (setTrack2.equals("") && setTrack2.length() <= 0) {
            String setField = track1 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        } else {
            String setField = setTrack2 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        }

        // 6.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) total).getBytes());

        // 7.Marketing info2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%16s", refNum).getBytes());

        // 8.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 9.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%6s", "").getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%20s", "").getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        sendPacket();
    }

    /**
     * OK 캐쉬백 적립취소거래
     *
     * @param isDealSwipe : true : 스와이프거래, false : 수기거래
     * @param isSign      : true : 서명신용, false : 비서명신용
     * @param isDealCash  : true : 현금, false : 카드
     * @param setTrack2   : track2
     * @param track1      : setTrack2가 비어 있을 때 사용
     * @param refNum      : Marketing info2
     * @param total       : 거래금액
     * @param setAmount   : 미사용
     * @param setTax      : 미사용
     * @param appNo       : 원승인번호
     * @param appDate     : 원승인일자
     * @param appTime     : 미사용
     */
    @Override
    public void okCashBagSaveCancle(boolean isDealSwipe, boolean isSign, boolean isDealCash, String setTrack2,
                                    String track1, String refNum, double total,
                                    double setAmount, double setTax, String appNo,
                                    String appDate, String appTime) {

        // Cancels an accrual with the same table and header as okCashBagSave, APPROVE message type
        // included. The cancellation travels in point code SAVE_CANCLE (11), and appNo and appDate
        // fill the original-approval slots right-aligned to 12 and 6 characters. A successful 11
        // reply sets okCashbagType to "2".
        showProgressDialog("알림 (나이스)", "캐쉬백 적립취소 중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {2, 2, 8, 6, 1, 40, 9, 16, 12, 6, 20, 12, 51};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();

        // The header stays DEAL_40 with APPROVE in both branches; resPacket tells accruals from
        // cancellations only by the returned point code.
        if (isDealSwipe) {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        }

        Log.d(TAG, "OK 캐쉬백 요청 패킷 크기 : " + reqPacket.length);

        // 0.OK CASHBAG사용구분
        if (isDealCash) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CASH.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CARD.getCode().getBytes());
        }

        // 1.OKCASHBAG포인트구분-01:적립,02:사용,03:조회,04:제휴사조회,11:적립취소,21:잘못된적립취소,12:사용취소,22:잘못된사용취소
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagPointGubun.SAVE_CANCLE.getCode().getBytes());

        // 2.소팅몰거래일자
        String saleDate = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMdd");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleDate.getBytes());

        // 3.소팅몰거래시간
        String saleTime = DateFormatUtils.format(Calendar.getInstance(), "HHmmss");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleTime.getBytes());

        // 4.WCC
        if (isDealSwipe) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 5.Marketing info1 (카드정보 + 공백 채움)
        String insertSpace = String.format("%16s", "0");

        if (setTrack2.equals("") && setTrack2.length() <= 0) {
            String setField = track1 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        } else {
            String setField = setTrack2 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        }

        // 6.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) total).getBytes());

        // 7.Marketing info2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%16s", refNum).getBytes());

        // 8.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", appNo).getBytes());

        // 9.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%6s", appDate).getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%20s", "").getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        sendPacket();
    }

    /**
     * OK 캐쉬백 사용거래
     *
     * @param isDealSwipe : true : 스와이프거래, false : 수기거래
     * @param isSign      : true : 서명신용, false : 비서명신용
     * @param isDealCash  : true : 현금, false : 카드
     * @param setTrack2   : track2
     * @param track1      : setTrack2가 비어 있을 때 사용
     * @param refNum      : Marketing info2
     * @param total       : 거래금액
     * @param setAmount   : 미사용
     * @param setTax      : 미사용
     */
    @Override
    public void okCashBagUse(boolean isDealSwipe, boolean isSign, boolean isDealCash, String setTrack2,
                             String track1, String refNum, double total,
                             double setAmount, double setTax) {

        // Redeems points with the same layout as okCashBagSave, except for point code USE (02); a
        // successful reply with that code sets okCashbagType to "3".
        showProgressDialog("알림 (나이스)", "캐쉬백 사용 중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {2, 2, 8, 6, 1, 40, 9, 16, 12, 6, 20, 12, 51};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();

        if (isDealSwipe) {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        }

        Log.d(TAG, "OK 캐쉬백 요청 패킷 크기 : " + reqPacket.length);

        // 0.OK CASHBAG사용구분
        if (isDealCash) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CASH.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CARD.getCode().getBytes());
        }

        // 1.OKCASHBAG포인트구분-01:적립,02:사용,03:조회,04:제휴사조회,11:적립취소,21:잘못된적립취소,12:사용취소,22:잘못된사용취소
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagPointGubun.USE.getCode().getBytes());

        // 2.소팅몰거래일자
        String saleDate = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMdd");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleDate.getBytes());

        // 3.소팅몰거래시간
        String saleTime = DateFormatUtils.format(Calendar.getInstance(), "HHmmss");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleTime.getBytes());

        // 4.WCC
        if (isDealSwipe) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 5.Marketing info1 (카드정보 + 공백 채움)
        String insertSpace = String.format("%16s", "0");

        if (setTrack2.equals("") && setTrack2.length() <= 0) {
            String setField = track1 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        } else {
            String setField = setTrack2 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        }

        // 6.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) total).getBytes());

        // 7.Marketing info2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%16s", refNum).getBytes());

        // 8.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 9.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%6s", "").getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%20s", "").getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        sendPacket();
    }

    /**
     * OK 캐쉬백 사용취소거래
     *
     * @param isDealSwipe : true : 스와이프거래, false : 수기거래
     * @param isSign      : true : 서명신용, false : 비서명신용
     * @param isDealCash  : true : 현금, false : 카드
     * @param setTrack2   : track2
     * @param track1      : setTrack2가 비어 있을 때 사용
     * @param refNum      : Marketing info2
     * @param total       : 거래금액
     * @param setAmount   : 미사용
     * @param setTax      : 미사용
     * @param appNo       : 원승인번호
     * @param appDate     : 원승인일자
     * @param appTime     : 미사용
     */
    @Override
    public void okCashBagUseCancle(boolean isDealSwipe, boolean isSign, boolean isDealCash, String setTrack2,
                                   String track1, String refNum, double total,
                                   double setAmount, double setTax, String appNo,
                                   String appDate, String appTime) {

        // Cancels a redemption with point code USE_CANCLE (12) and with appNo and appDate in the
        // original-approval slots, as in okCashBagSaveCancle. A successful reply with that code
        // sets okCashbagType to "4".
        showProgressDialog("알림 (나이스)", "캐쉬백 사용취소 중입니다. 잠시만 기다려주세요.");
        // 요구전문의 필드별 길이
        int[] temp = {2, 2, 8, 6, 1, 40, 9, 16, 12, 6, 20, 12, 51};

        // 거래구분에 따라 기본 헤더길이와 바디길이를 합해서 전문길이를 설정한다.
        reqlen = new int[reqHederlen.length + temp.length];
        System.arraycopy(reqHederlen, 0, reqlen, 0, reqHederlen.length);
        System.arraycopy(temp, 0, reqlen, reqHederlen.length, temp.length);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reqlen.length; i++) {
            sb.append(" " + reqlen[i] + ",");
        }
        Log.d(TAG, "요청 인덱스 확인 : " + sb);

        initPacket();

        if (isDealSwipe) {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        } else {
            reqPacket = new byte[getPacketLength(0)];
            makeHeader(Target.OK_CASHBAG, DealCheck.DEAL_40, ApproveCheck.APPROVE);
        }

        Log.d(TAG, "OK 캐쉬백 요청 패킷 크기 : " + reqPacket.length);

        // 0.OK CASHBAG사용구분
        if (isDealCash) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CASH.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagSaveGubun.CARD.getCode().getBytes());
        }

        // 1.OKCASHBAG포인트구분-01:적립,02:사용,03:조회,04:제휴사조회,11:적립취소,21:잘못된적립취소,12:사용취소,22:잘못된사용취소
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), OKCashBagPointGubun.USE_CANCLE.getCode().getBytes());

        // 2.소팅몰거래일자
        String saleDate = DateFormatUtils.format(Calendar.getInstance(), "yyyyMMdd");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleDate.getBytes());

        // 3.소팅몰거래시간
        String saleTime = DateFormatUtils.format(Calendar.getInstance(), "HHmmss");
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), saleTime.getBytes());

        // 4.WCC
        if (isDealSwipe) {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_SWIPE.getCode().getBytes());
        } else {
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), WCCCheck.CREDIT_MANUAL.getCode().getBytes());
        }

        // 5.Marketing info1 (카드정보 + 공백 채움)
        String insertSpace = String.format("%16s", "0");

        if (setTrack2.equals("") && setTrack2.length() <= 0) {
            String setField = track1 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        } else {
            String setField = setTrack2 + insertSpace;
            ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), setField.getBytes());
        }

        // 6.거래금액
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%09d", (int) total).getBytes());

        // 7.Marketing info2
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%16s", refNum).getBytes());

        // 8.원승인번호
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", appNo).getBytes());

        // 9.원승인일자
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%6s", appDate).getBytes());

        // 10.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%20s", "").getBytes());

        // 11.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), String.format("%12s", "").getBytes());

        // 12.미사용
        ByteUtils.setbytes(reqPacket, getOffset(reqlen[reqIndex++]), "".getBytes());

        sendPacket();
    }

    @Override
    public void okCashBagDcCancle(boolean isDealSwipe, boolean isSign, boolean isDealCash, String setTrack2,
                                   String track1, String refNum, double total,
                                   double setAmount, double setTax, String appNo,
                                   String appDate, String appTime) {
    }

    @Override
    public void okCashBagDC(boolean isDealSwipe, boolean isSign, boolean isDealCash, String setTrack2,
                                   String track1, String refNum, double total,
                                   double setAmount, double setTax) {
    }

    ///////////////////////////////////////////
    ///////////// OK캐쉬백 전문처리 함수 끝 /////////////
    ///////////////////////////////////////////


    /**
     * 요구 패킷을 전송하는 함수
     */
    public void sendPacket() {

        // Sends reqPacket to the static host and port and passes the reply to resPacket. resPacket
        // catches its own exceptions, so this catch handles failures from PosClient.service and
        // the length log: it hides the dialog and posts RESULT false with a retry message.
        try {
            PosClient posClient = new PosClient();
            // The returned array replaces resPacket; its size is whatever the client returns, not
            // the 1024 bytes allocated earlier.
            resPacket = posClient.service(VAN_IP, VAN_PORT, reqPacket);
            Log.d(TAG, "응밥 패킷 길이 :" + resPacket.length);

            if (resPacket != null) {
                resPacket(resPacket);
            }

        } catch (Exception e) {
            Log.e(TAG, "패킷전송 실패 fail ..", e);
            hideProgressDialog();

            // Message.obtain takes a pooled Message and only its data Bundle is set here, so the
            // Handler must read RESULT and MSG from getData() rather than from what or arg1.
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putBoolean("RESULT", false);
            bundle.putString("MSG", "응답이 없습니다. 다시 실행해주세요.");
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 만료월을 구하는 함수
     *
     * @param track2 track2 데이터
     * @return '=' 뒤 4자리, 없으면 ""
     */
    public String getYyyymm(String track2) {
        // Returns the four characters after the first '=', or "" when there is no '=' or fewer
        // than four characters follow it. For "AB=1234XYZ", '=' is at 2 and the length 10 is at
        // least 7, so the result is "1234"; "AB=12" returns "". resPacket stores the result in
        // device._resVan.yyyymm.
        String rtnStr = "";

        int idx = track2.indexOf('=');
        if (idx == -1) {
            return rtnStr;
        }

        int len = track2.length();
        // len < idx + 5 means fewer than four characters after '='; the substring below needs idx
        // + 5 to be at most len.
        if (len < idx + 5) {
            return rtnStr;
        }

        rtnStr = track2.substring(idx + 1, idx + 5);

        return rtnStr;
    }

    /**
     * 수신한 패킷을 처리하기 위해 만들어진 함수
     *
     * @param array 응답 패킷 정보
     */
    public void resPacket(byte[] array) {
        // Walks the reply by a width table with the shared offset counter and posts one Message
        // for each recognised target. Card-style replies are trimmed into a ResNice and copied
        // into device._resVan on success. Any exception in here is caught at the end and reported
        // as a failure, while getRes already turns single-field errors into empty strings.
        try {
            DeviceController device = DeviceController.getInstance();

            String chstring =  new String(array, "euc-kr");

            // 결제창 닫기
            hideProgressDialog();
            // reqOffsetSave still holds the last request offset and must be zeroed before the
            // reply walk, or every field would be read at the wrong place. resIndex was zeroed by
            // initPacket when the request was built.
            reqOffsetSave = 0;

            ResNice nice = new ResNice();
            nice.reset();

            int[] temp;

            // The three card-style targets share one 28-field body layout. makeTarget comes from
            // the makeHeader call of the request that produced this reply.
            if (makeTarget == Target.CASH_RECEIPT || makeTarget == Target.CREDIT_NONSIGN || makeTarget == Target.CREDIT_SIGN) {
                temp = new int[]{1, 39, 2, 9, 9, 9, 10, 13,
                        16, 2, 20, 2, 20, 15,
                        12, 12, 12, 1, 40, 24,
                        24, 24, 9, 9, 9, 15,
                        12, 21};
                // Nine header widths plus 28 body widths give 37 slots and 59 + 391 = 450 bytes.
                // The body starts with the WCC at 59, the track at 60 and the installment at 99,
                // and the final 21-byte slot begins at 429.
                reslen = new int[resHederlen.length + temp.length];
                System.arraycopy(resHederlen, 0, reslen, 0, resHederlen.length);
                System.arraycopy(temp, 0, reslen, resHederlen.length, temp.length);


                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < reslen.length; i++) {
                    sb.append(" " + reslen[i] + ",");
                }
                Log.d(TAG, "응답 인덱스 확인 : " + sb);

                // 각 필드의 의미는 아래 로그 항목 순서와 같다.
                String setHeader = getRes(array, resIndex, reslen[resIndex]);
                // Java evaluates arguments left to right, so getOffset(reslen[resIndex++]) moves
                // past the previous field before reslen[resIndex] reads the width of the next one.
                // The first read above used offset 0 directly; this call reads 3 bytes at offset
                // 4, and the next reads 20 bytes at 7. Reordering these calls or their arguments
                // shifts every later field.
                String setChkSatle = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setNunGroup = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setNunRes = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setCashApproveChk = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setCashResCode = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setCashResMsg1 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setCashResMsg2 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String setSinApproveChk = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resCode = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMag1 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMag2 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMag3 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMag4 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resCardChk = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resCardNum = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resCardValittime = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String divMonth = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resTip = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resTax = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resTradePrice = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resCompLObm = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resDriverLobm = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resPinWccChk = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resIssue = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resIssueName = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resBuyCode = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resBuyCodeName = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String marketNum = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resChkApproveTime = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resApproveNum = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resTradeNum = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resDdcChk = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMsg1 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMsg2 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMsg3 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String resMsg4 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);

                // Each local holds the slot named by its log label, not by its own name:
                // setSinApproveChk is the 4-byte reply code, resCode is the WCC, resIssue is the
                // approval number and resBuyCodeName to resApproveNum are notification texts 1 to
                // 4. resMag1, the track slot, is stored but not logged.
                Log.d(TAG, "전문 Length = " + setHeader.trim());
                Log.d(TAG, "전문TEXT = " + setChkSatle.trim());
                Log.d(TAG, "전문관리번호 = " + setNunGroup.trim());
                Log.d(TAG, "전문구분 = " + setNunRes.trim());
                Log.d(TAG, "거래구분 = " + setCashApproveChk.trim());
                Log.d(TAG, "기종구분 = " + setCashResCode.trim());
                Log.d(TAG, "기기번호 = " + setCashResMsg1.trim());
                Log.d(TAG, "CAT-ID = " + setCashResMsg2.trim());
                Log.d(TAG, "응답코드 = " + setSinApproveChk.trim());
                Log.d(TAG, "WCC = " + resCode.trim());
                Log.d(TAG, "할부개월수 = " + resMag2.trim());
                Log.d(TAG, "봉사료 = " + resMag3.trim());
                Log.d(TAG, "세금 = " + resMag4.trim());
                Log.d(TAG, "거래금액 = " + resCardChk.trim());
                Log.d(TAG, "사업자등록번호 = " + resCardNum.trim());
                Log.d(TAG, "주민번호 = " + resCardValittime.trim());
                Log.d(TAG, "PIN = " + divMonth.trim());
                Log.d(TAG, "발급사코드 = " + resTip.trim());
                Log.d(TAG, "발급사명 = " + resTax.trim());
                Log.d(TAG, "매입사코드 = " + resTradePrice.trim());
                Log.d(TAG, "매입사명 = " + resCompLObm.trim());
                Log.d(TAG, "가맹점번호 = " + resDriverLobm.trim());
                Log.d(TAG, "승인일시 = " + resPinWccChk.trim());
                Log.d(TAG, "승인번호 = " + resIssue.trim());
                Log.d(TAG, "거래고유번호 = " + resIssueName.trim());
                Log.d(TAG, "DDC여부 = " + resBuyCode.trim());
                Log.d(TAG, "알림메시지-1 = " + resBuyCodeName.trim());
                Log.d(TAG, "알림메시지-2 = " + marketNum.trim());
                Log.d(TAG, "알림메시지-3 = " + resChkApproveTime.trim());
                Log.d(TAG, "알림메시지-4 = " + resApproveNum.trim());
                Log.d(TAG, "발생포인트 (할인금액)  = " + resTradeNum.trim());
                Log.d(TAG, "가용포인트 (지불금액)  = " + resDdcChk.trim());
                Log.d(TAG, "누적포인트 (잔액한도)  = " + resMsg1.trim());
                Log.d(TAG, "캐쉬백가맹점 = " + resMsg2.trim());
                Log.d(TAG, "캐쉬백승인번호 = " + resMsg3.trim());
                Log.d(TAG, "실승인금액 = " + resMsg4.trim());

                // 응답 구조체에 결과값을 저장한다.
                nice.length = setHeader.trim();
                // Every stored value is trimmed, so fixed-width space padding is removed;
                // nice.track2 receives resMag1, the 39-byte track slot that getYyyymm reads later.
                nice.text = setChkSatle.trim();
                nice.mngNo = setNunGroup.trim();
                nice.chkApprove = setNunRes.trim();
                nice.chkDeal = setCashApproveChk.trim();
                nice.deivceKind = setCashResCode.trim();
                nice.deviceNo = setCashResMsg1.trim();
                nice.catID = setCashResMsg2.trim();
                nice.resCode = setSinApproveChk.trim();
                nice.wcc = resCode.trim();
                nice.track2 = resMag1.trim();
                nice.divMonth = resMag2.trim();
                nice.tip = resMag3.trim();
                nice.tax = resMag4.trim();
                nice.payment = resCardChk.trim();
                nice.compLicense = resCardNum.trim();
                nice.personLicense = resCardValittime.trim();
                nice.pin = divMonth.trim();
                nice.compCode1 = resTip.trim();
                nice.compName1 = resTax.trim();
                nice.compCode2 = resTradePrice.trim();
                nice.compName2 = resCompLObm.trim();
                nice.compCode3 = resDriverLobm.trim();
                nice.approveDate = resPinWccChk.trim();
                nice.approveNo = resIssue.trim();
                nice.paymentNo = resIssueName.trim();
                nice.chkDDC = resBuyCode.trim();
                nice.noti1 = resBuyCodeName.trim();
                nice.noti2 = marketNum.trim();
                nice.noti3 = resChkApproveTime.trim();
                nice.noti4 = resApproveNum.trim();
                nice.pointDc = resTradeNum.trim();
                nice.pointPayment = resDdcChk.trim();
                nice.pointRemain = resMsg1.trim();
                nice.cashback = resMsg2.trim();
                nice.cashbackNo = resMsg3.trim();
                nice.realAmt = resMsg4.trim();


                // Success means the reply-code slot equals 0000 exactly. The slot is compared
                // untrimmed, so any padding or an empty code from a short reply takes the failure
                // branch.
                if (setSinApproveChk.equals(ElviRenResCode.Code_0000.getCode())) {
                    Log.d(TAG, "성공==>");
                    // device._resVan is the shared result object on the DeviceController
                    // singleton; reset is called on it before this reply's values are written.
                    device._resVan.reset();

                    // Only the reply type 0210 counts as an approval; 0430 and any other value
                    // mark the result CANCEL.
                    if (nice.chkApprove.equals(ApproveResult.APPROVE.getCode())) {
                        device._resVan.appType = ResVan.ResVanAppType.APPROVE.name();
                    } else {
                        device._resVan.appType = ResVan.ResVanAppType.CANCEL.name();
                    }

                    device._resVan.appNo = nice.approveNo;

                    // approveDate is the 12-character slot parsed as yyMMddHHmmss and rewritten as
                    // yyyy-MM-dd kk:mm:ss, where kk prints hours 1 to 24, so midnight shows as 24.
                    // SimpleDateFormat is lenient by default, so out-of-range parts roll over
                    // instead of failing; only text it cannot parse at all falls back to the raw
                    // value.
                    try {
                        SimpleDateFormat oldFormat = new SimpleDateFormat("yyMMddHHmmss");
                        Date appDate = oldFormat.parse(nice.approveDate);
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        device._resVan.appDate = newFormat.format(appDate);
                    } catch (Exception e) {
                        // 변환할 수 없으면 받은 값을 그대로 쓴다.
                        device._resVan.appDate = nice.approveDate;
                    }


                    device._resVan.appSeqNo = nice.paymentNo;
                    device._resVan.appAmt = NumberUtils.toDouble(nice.realAmt);

                    // The expiry value comes from the four characters after '=' in the returned
                    // track slot, through getYyyymm; a track without '=' gives "".
                    device._resVan.yyyymm = getYyyymm(nice.track2);
                    device._resVan.inmm = nice.divMonth;

                    // cardName and ctName both take the issuer name; the issuer code goes to
                    // ctCode, the acquirer code and name to aqCode and aqName, and the
                    // merchant-number slot to companyNo.
                    device._resVan.cardName = nice.compName1;
                    device._resVan.ctCode = nice.compCode1;
                    device._resVan.ctName = nice.compName1;
                    device._resVan.aqCode = nice.compCode2;
                    device._resVan.aqName = nice.compName2;
                    device._resVan.companyNo = nice.compCode3;


                    // The text starts with the reply code, then adds notification texts 1 to 4 on
                    // separate lines when they are non-empty. They are untrimmed, so a slot filled
                    // with spaces still counts as non-empty and adds a line.
                    StringBuilder msgBuilder = new StringBuilder();
                    msgBuilder.append(" 결과 코드(" + setSinApproveChk + ")\n");
                    // 결과메시지 1~4 처리
                    if (!resBuyCodeName.equals("") || resBuyCodeName.length() > 0) {
                        msgBuilder.append(" " + resBuyCodeName + "\n");
                    }

                    if (!marketNum.equals("") || marketNum.length() > 0) {
                        msgBuilder.append(" " + marketNum + "\n");
                    }

                    if (!resChkApproveTime.equals("") || resChkApproveTime.length() > 0) {
                        msgBuilder.append(" " + resChkApproveTime + "\n");
                    }

                    if (!resApproveNum.equals("") || resApproveNum.length() > 0) {
                        msgBuilder.append(" " + resApproveNum + "\n");
                    }

                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();

                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", msgBuilder.toString());

                    msg.setData(bundle);
                    mHandler.sendMessage(msg);

                } else {
                    String rtnMsg = "";

                    // A non-empty code builds the same code-plus-notification text as the success
                    // path. An empty code, as from a reply too short to reach that slot, falls
                    // back to the retry message.
                    if (!setSinApproveChk.equals("") && setSinApproveChk.length() > 0) {
                        StringBuilder msgBuilder = new StringBuilder();
                        msgBuilder.append(" 결과 코드(" + setSinApproveChk + ")\n");
                        // 결과메시지 1~4 처리
                        if (!resBuyCodeName.equals("") || resBuyCodeName.length() > 0) {
                            msgBuilder.append(" " + resBuyCodeName + "\n");
                        }

                        if (!marketNum.equals("") || marketNum.length() > 0) {
                            msgBuilder.append(" " + marketNum + "\n");
                        }

                        if (!resChkApproveTime.equals("") || resChkApproveTime.length() > 0) {
                            msgBuilder.append(" " + resChkApproveTime + "\n");
                        }

                        if (!resApproveNum.equals("") || resApproveNum.length() > 0) {
                            msgBuilder.append(" " + resApproveNum + "\n");
                        }
                        rtnMsg = msgBuilder.toString();
                    } else {
                        rtnMsg = "응답이 없습니다. 다시 실행해주세요.";
                    }


                    Log.d(TAG, "실패==>" + rtnMsg.toString());

                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("RESULT", false);
                    bundle.putString("MSG", rtnMsg.toString());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }


            } else if(makeTarget == Target.CHECK_LOOKUP) {
                // Cheque replies have three body slots after the nine-slot header: an 8-byte
                // approval code, a 40-byte message and a 343-byte remainder, 450 bytes in all.
                temp = new int[]{8, 40, 343};
                reslen = new int[resHederlen.length + temp.length];
                System.arraycopy(resHederlen, 0, reslen, 0, resHederlen.length);
                System.arraycopy(temp, 0, reslen, resHederlen.length, temp.length);

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < reslen.length; i++) {
                    sb.append(" " + reslen[i] + ",");
                }
                Log.d(TAG, "응답 인덱스 확인 : " + sb);

                // 응답코드 앞의 헤더 필드는 오프셋만 진행한다.
                getRes(array, resIndex, reslen[resIndex]);
                // These seven calls plus the one before only move resIndex and the offset; their
                // values are discarded, but leaving out any of them would misalign the reply code
                // read next at offset 55.
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 응답코드
                String setSinApproveChk = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 승인코드
                String resCode = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 응답메시지
                String resMag1 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 여유분
                String resMag2 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);

                // Cheque values are trimmed, and checkMsg becomes the Handler text both on success
                // and when a non-empty failure code arrives.
                nice.checkAppNo = resCode.trim();
                nice.checkMsg = resMag1.trim();
                nice.checkFilter = resMag2.trim();

                Log.d(TAG, "수표조회 승인코드 : " + nice.checkAppNo);
                Log.d(TAG, "수표조회 응답메시지 : " + nice.checkMsg);
                Log.d(TAG, "수표조회 여유분 : " + nice.checkFilter);

                if (setSinApproveChk.equals(ElviRenResCode.Code_0000.getCode())) {
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();

                    bundle.putBoolean("RESULT", true);
                    bundle.putString("MSG", nice.checkMsg);

                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } else {
                    String rtnMsg = "";

                    // With a non-empty failure code, the host's message is shown; an empty code,
                    // as from a short reply, gives a fixed failure text instead.
                    if (!setSinApproveChk.equals("") && setSinApproveChk.length() > 0) {
                        rtnMsg = nice.checkMsg;
                    } else {
                        rtnMsg = "승인실패 !!";
                    }

                    Log.d(TAG, "실패==>" + rtnMsg.toString());

                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("RESULT", false);
                    bundle.putString("MSG", rtnMsg.toString());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if(makeTarget == Target.OK_CASHBAG) {
                // Points replies use 20 body slots:
                // 2+2+8+6+1+40+9+16+15+2+20+15+9+9+9+40+24+24+9+131 = 391, so this layout is also
                // 450 bytes, and the body again starts at 59.
                temp = new int[]{2, 2, 8, 6, 1,
                                 40, 9, 16, 15, 2,
                                 20, 15, 9, 9, 9,
                                 40, 24, 24, 9, 131};
                reslen = new int[resHederlen.length + temp.length];
                System.arraycopy(resHederlen, 0, reslen, 0, resHederlen.length);
                System.arraycopy(temp, 0, reslen, resHederlen.length, temp.length);

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < reslen.length; i++) {
                    sb.append(" " + reslen[i] + ",");
                }
                Log.d(TAG, "응답 인덱스 확인 : " + sb);

                // 응답코드 앞의 헤더 필드는 오프셋만 진행한다.
                getRes(array, resIndex, reslen[resIndex]);
                // The header slots are walked without keeping their values; the reply code read
                // next is the ninth header slot, 4 bytes at offset 55.
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);

                // 응답코드 - 4 BYTE
                String resCode = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // OK캐쉬백적립구분 - 2 BYTE
                String saveGubun = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // OK캐쉬백포인트구분 - 2 BYTE
                String pointGubun = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 쇼핑몰거래일자 - 8 BYTE
                String saleDate = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 쇼핑몰거래시간 - 6 BYTE
                String saleTime = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // WCC - 1 BYTE
                String wcc = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // TRACK-2 - 40 BYTE
                String track = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 거래금액 - 9 BYTE
                String amt = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 비밀번호
                String password = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 승인번호
                String appNo = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 발급사코드
                String compCode = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 발급사명
                String compName = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 가맹점번호
                String compCode2 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 발생포인트
                String usePoint = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 가용포인트
                String remainPoint = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 누적포인트
                String savePoint = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 알림메시지 1~3
                String noti1 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String noti2 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                String noti3 = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // 실승인금액
                String realAmt = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);
                // Filter
                String filter = getRes(array, getOffset(reslen[resIndex++]), reslen[resIndex]);

                // Points values are stored untrimmed, so fixed-width padding stays in the ResNice
                // fields and in the failure text. Only the issuer name is trimmed, in the success
                // message.
                nice.okCashBagSaveGubun  = saveGubun;
                nice.okCashBagPointGubn  = pointGubun;
                nice.okCashBagDate       = saleDate;
                nice.okCashBagTime       = saleTime;
                nice.okCashBagWCC        = wcc;
                nice.okCashBagTrack      = track;
                nice.okCashBagAmt        = amt;
                nice.okCashBagPassword   = password;
                // The approval number gets the literal "012" in front, so a 15-character slot
                // gives 18 characters in okCashBagAppNo and in device._resVan.okCashbagAppNo.
                nice.okCashBagAppNo      = "012" + appNo;
                nice.okCashBagCompCode   = compCode;
                nice.okCashBagCompName   = compName;
                nice.okCashBagCompCode2  = compCode2;
                nice.okCashBagUsePoint   = usePoint;
                nice.okCashBagRemainPoint   = remainPoint;
                nice.okCashBagSavePoint      = savePoint;
                nice.okCashBagNoti1      = noti1;
                nice.okCashBagNoti2      = noti2;
                nice.okCashBagNoti3      = noti3;
                nice.okCashBagRealAmt      = realAmt;
                nice.okCashBagFilter      = filter;

                Log.d(TAG, "OK캐쉬백 적립구분 : " + nice.okCashBagSaveGubun);
                Log.d(TAG, "OK캐쉬백 포인트구분 : " + nice.okCashBagPointGubn);
                Log.d(TAG, "OK캐쉬백 쇼핑몰거래일자 : " + nice.okCashBagDate);
                Log.d(TAG, "OK캐쉬백 소핑몰거래시간 : " + nice.okCashBagTime);
                Log.d(TAG, "OK캐쉬백 WCC : " + nice.okCashBagWCC);
                Log.d(TAG, "OK캐쉬백 거래금액 : " + nice.okCashBagAmt);
                // The 16-byte password slot is kept in nice.okCashBagPassword, but only a mask is
                // logged.
                Log.d(TAG, "OK캐쉬백 비밀번호 : ****");
                Log.d(TAG, "OK캐쉬백 승인번호 : " + nice.okCashBagAppNo);
                Log.d(TAG, "OK캐쉬백 발급사코드 : " + nice.okCashBagCompCode);
                Log.d(TAG, "OK캐쉬백 발급사명 : " + nice.okCashBagCompName);
                Log.d(TAG, "OK캐쉬백 가맹점번호 : " + nice.okCashBagCompCode2);
                Log.d(TAG, "OK캐쉬백 발생포인트 : " + nice.okCashBagUsePoint);
                Log.d(TAG, "OK캐쉬백 가용포인트 : " + nice.okCashBagRemainPoint);
                Log.d(TAG, "OK캐쉬백 누적포인트 : " + nice.okCashBagSavePoint);
                Log.d(TAG, "OK캐쉬백 알림메시지1 : " + nice.okCashBagNoti1);
                Log.d(TAG, "OK캐쉬백 알림메시지2 : " + nice.okCashBagNoti2);
                Log.d(TAG, "OK캐쉬백 알림메시지3 : " + nice.okCashBagNoti3);
                Log.d(TAG, "OK캐쉬백 실판실승인금액 : " + nice.okCashBagRealAmt);
                Log.d(TAG, "OK캐쉬백 Filter : " + nice.okCashBagFilter);

                // Failure is any reply code other than 0000; the text joins notification slots 1
                // to 3, untrimmed, after a fixed prefix.
                if (!resCode.equals(ElviRenResCode.Code_0000.getCode())) { //실패
                    String rtnMsg = "승인 실패 ..." + nice.okCashBagNoti1;
                    rtnMsg += nice.okCashBagNoti2;
                    rtnMsg += nice.okCashBagNoti3;

                    Log.d(TAG, "실패==>" + rtnMsg.toString());

                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("RESULT", false);
                    bundle.putString("MSG", rtnMsg.toString());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } else {
                    // Maps the returned point code: 01 to "1", 11 to "2", 02 to "3" and 12 to "4".
                    // A successful SEARCH reply (03) matches none of them and leaves okCashbagType
                    // as it was, since this branch does not reset device._resVan.
                    if(nice.okCashBagPointGubn.equals(OKCashBagPointGubun.SAVE.getCode())) {
                        device._resVan.okCashbagType = "1";
                    }else if(nice.okCashBagPointGubn.equals(OKCashBagPointGubun.SAVE_CANCLE.getCode())) {
                        device._resVan.okCashbagType = "2";
                    }else if(nice.okCashBagPointGubn.equals(OKCashBagPointGubun.USE.getCode())) {
                        device._resVan.okCashbagType = "3";
                    }else if(nice.okCashBagPointGubn.equals(OKCashBagPointGubun.USE_CANCLE.getCode())) {
                        device._resVan.okCashbagType = "4";
                    }

                    // okCashbagAppDate takes the reply's 8-byte sale-date slot; no separate
                    // approval date is read for points.
                    device._resVan.okCashbagAppNo   = nice.okCashBagAppNo;
                    device._resVan.okCashbagAppDate = nice.okCashBagDate;

                    device._resVan.okCashbagCardName = nice.okCashBagCompName;
                    device._resVan.okCashbagCtCode   = nice.okCashBagCompCode;
                    device._resVan.okCashbagCtName   = nice.okCashBagCompName;
                    device._resVan.okCashbagCompanyNo = nice.okCashBagCompCode2;

                    // NumberUtils.toInt gives 0 for text it cannot parse, including blank or
                    // space-padded slots; zero-padded digits such as "000001200" give 1200.
                    device._resVan.okCashbagPointOccurs  = NumberUtils.toInt(nice.okCashBagUsePoint);
                    device._resVan.okCashbagPointAvailable  = NumberUtils.toInt(nice.okCashBagRemainPoint);
                    device._resVan.okCashbagPointAccumulated  = NumberUtils.toInt(nice.okCashBagSavePoint);

                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("RESULT", true);

                    StringBuilder msgBuilder = new StringBuilder();
                    msgBuilder.append("발금사명 : " + nice.okCashBagCompName.trim() + "\n");
                    // Amounts are shown as doubles, so "000015000" appears as 15000.0, while the
                    // point counts below appear as ints.
                    msgBuilder.append("거래금액 : " + NumberUtils.toDouble(nice.okCashBagAmt) + "\n");
                    msgBuilder.append("발생포인트 : " + NumberUtils.toInt(nice.okCashBagUsePoint) + "\n");
                    msgBuilder.append("가용포인트 : " + NumberUtils.toInt(nice.okCashBagRemainPoint) + "\n");
                    msgBuilder.append("누적포인트 : " + NumberUtils.toInt(nice.okCashBagSavePoint) + "\n");
                    msgBuilder.append("승인금액 : " + NumberUtils.toDouble(nice.okCashBagRealAmt) + "\n");

                    bundle.putString("MSG", msgBuilder.toString());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }

        } catch (Exception e) {
            // Catches anything thrown while decoding or filling results, for example from ResNice
            // or device._resVan, and posts the retry message. The dialog was already hidden above
            // unless the failure came before hideProgressDialog, as from the EUC-KR decode of the
            // whole array.
            Log.e(TAG, "fail.", e);

            String rtnMsg = "응답이 없습니다. 다시 실행해주세요.";

            Log.d(TAG, "실패==>" + rtnMsg.toString());

            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putBoolean("RESULT", false);
            bundle.putString("MSG", rtnMsg.toString());
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }


    // 반환코드 enum형.
    enum ElviRenResCode {
        /**
         * Each constant maps a four-character reply code to three display texts; resPacket uses
         * only Code_0000 to test for success. The codes are unique, and the lookups below scan
         * values() in declaration order and stop at the first match.
         */
        Code_0000("0000", "승인", "xxxxxxxx", "승인된 카드"),
        Code_6000("6000", "조회취소", "다시하십시오", "조회가 망상취소됨"),
        Code_2003("2003", "취소거절 이미취소된거래", "", "취소거절 이미취소된거래"),
        Code_2005("2005", "취소불가거래", "", "취소거절 취소불가거래"),
        Code_2006("2006", "거래거절 사업자번호틀림", "", "거래거절 시범운영대상사업자아님"),
        Code_2008("2008", "거래거절 거래금액미달", "", "거래금액미달(5000원미만거절)"),
        Code_2037("2037", "거래거절 입력자릿수오류", "", "거래거절 입력자릿수 오류"),
        Code_2374("2374", "거래거절 다시하십시오", "", "거래거절 회선장애 다시하십시요"),
        Code_2393("2393", "거래거절 거래구분자오류", "", "거래거절 거래자구분(할부)오류"),
        Code_2501("2501", "거래거절 전문오류", "", "전문오류(TR^CODE,ISS^INIT)"),
        Code_2517("2517", "거래거절 휴폐업사업자", "", "위장/휴폐업 사업자거래"),
        Code_2666("2666", "취소불가 승인내역확인요", "", "취소불가 승인내역확인요"),
        Code_2979("2979", "나이스체크 미등록가맹점", "", "거래거절 나이스체크 미등록가맹점"),
        Code_6001("6001", "취소거절/전화요", "xx-xxx-xxxx", ""),
        Code_6002("6002", "취소거절", "다시하십시오", ""),
        Code_6003("6003", "취소거절", "이미취소된거래", "이미 취소된 거래"),
        Code_6004("6004", "취소불가거래", "xx-xxx-xxxx", "카드사 기매입 거래"),
        Code_6005("6005", "취소불가거래", "xx-xxx-xxxx", ""),
        Code_6006("6006", "취소데이타오류", "xx-xxx-xxxx", ""),
        Code_6666("6666", "취소불가", "승인내역확인요", ""),
        Code_7570("7570", "거래거절", "할부불가가맹점", "비할부 가맹점"),
        Code_7571("7571", "카드를 홈에", "통과시키세요", "카드 swipe만 허용"),
        Code_7572("7572", "거래거절", "수동조회한도초과", ""),
        Code_7573("7573", "거래거절", "가맹점한도초과", ""),
        Code_7574("7574", "거래거절", "가맹점자기매출", ""),
        Code_7575("7575", "카드사", "미등록가맹점", "카드사 미등록 가맹점"),
        Code_7576("7576", "해지가맹점", "", ""),
        Code_7979("7979", "나이스체크", "미등록가맹점", "미등록 NICE-CHECK"),
        Code_8001("8001", "비밀번호오류입력", "다시하십시오", ""),
        Code_8002("8002", "거래거절", "암호입력횟수초과", ""),
        Code_8003("8003", "암호화오류", "다시하십시오", ""),
        Code_8008("8008", "거래금액미달", "다시하십시오", "거래금액 1000원 미만"),
        Code_8009("8009", "금액오류", "다시하십시오", "금액을 0원으로 입력"),
        Code_8032("8032", "할부불가금액", "다시하십시오", "할부가능금액이 아님"),
        Code_8037("8037", "카드번호틀림", "카드번호확인", "잘못된 카드번호"),
        Code_8118("8118", "승인거절", "원거래확인불가", ""),
        Code_8178("8178", "거래거절", "연체카드", ""),
        Code_8179("8179", "거래거절", "타사카드연체", "소지자의 타사카드 연체중"),
        Code_8181("8181", "승인거절", "거래정지계좌", ""),
        Code_8191("8191", "승인거절", "잔고부족", ""),
        Code_8201("8201", "거래거절", "포인트불가가맹점", ""),
        Code_8202("8202", "거래거절", "포인트누적액미달", ""),
        Code_8314("8314", "유효기간경과카드", "타카드사용유도", ""),
        Code_8316("8316", "유효기간오류", "다시하십시오", "유효기간 입력 오류"),
        Code_8320("8320", "승인거절", "가맹점한도초과", ""),
        Code_8324("8324", "거래거절", "거래정지카드", ""),
        Code_8325("8325", "거래거절", "월사용한도초과", ""),
        Code_8326("8326", "거래거절", "일사용한도초과", ""),
        Code_8328("8328", "거래거절", "1일사용횟수초과", ""),
        Code_8329("8329", "거래거절", "환금성한도초과", ""),
        Code_8350("8350", "도난/분실", "xx-xxx-xxxx", "도난/분실 카드"),
        Code_8373("8373", "카드사전화요", "xx-xxx-xxxx", "VAN 전화요망 사항"),
        Code_8374("8374", "다시하십시오", "통신장애", "I/F LINE장애 및 지연응답"),
        Code_8375("8375", "전화요", "XX-XXX-XXXX", "카드사 전화요망 사항"),
        Code_8376("8376", "카드사전화요", "", ""),
        Code_8393("8393", "할부개월오류", "다시하십시오", "할부기간오류"),
        Code_8395("8395", "할부개월초과", "할부12개월이내", ""),
        Code_8397("8397", "거래거절", "할부불가카드", "할부불가카드(법인 등)"),
        Code_8418("8418", "조회불가카드", "타카드사용유도", ""),
        Code_8448("8448", "승인거절", "미등록카드번호", "카드사원장 미등록카드번호"),
        Code_8888("8888", "승인거절", "승인처리중 기다리세요", "도난/분실 사고 확인"),
        Code_8889("8889", "승인거절", "카드사 전화요망", "KEYIN/ARS 승인한도초과"),
        Code_8891("8891", "승인거절", "카드사 전화요망", "카드 실명 미확인"),
        Code_8897("8897", "승인거절", "자체매출거래불가", "자체매출거래불가(가맹점주거래)"),
        Code_8898("8898", "승인거절", "카드사 전화요망", "778-0417(전산실 CALL)");

        /**
         * Static, so it is shared by every caller: toState writes it and getState reads it, and it
         * stays null until toState is given a constant.
         */
        static ElviRenResCode state = null;

        String code = "";
        String msg1 = "";
        String msg2 = "";
        String msg3 = "";

        ElviRenResCode(String c, String m1, String m2, String m3) {
            this.code = c;
            this.msg1 = m1;
            this.msg2 = m2;
            this.msg3 = m3;
        }

        public String getCode() {
            return code;
        }

        public String getMsg1() {
            return msg1;
        }

        public String getMsg2() {
            return msg2;
        }

        public String getMsg3() {
            return msg3;
        }


        static ElviRenResCode getState() {
            return state;
        }

        /**
         * Sets state to s whenever s is a constant of this enum, which the loop then finds, and
         * returns it. toState(null) matches nothing and returns whatever state already held.
         */
        static ElviRenResCode toState(ElviRenResCode s) {
            for (ElviRenResCode key : values()) {
                if (key == s) {
                    state = key;
                    break;
                }
            }
            return state;
        }

        /**
         * Returns msg1 of the constant whose code equals s, or "" when none matches; a null s
         * matches nothing, because equals(null) is false.
         */
        static String getCodeInMsg1(String s) {
            String rtnval = "";

            for (ElviRenResCode key : values()) {
                if (key.getCode().equals(s)) {
                    rtnval = key.getMsg1();
                    break;
                }
            }

            return rtnval;
        }

        /**
         * Same lookup returning msg2. Many constants hold an empty msg2 or msg3, so an empty
         * result can mean either no match or no text.
         */
        static String getCodeInMsg2(String s) {
            String rtnval = "";

            for (ElviRenResCode key : values()) {
                if (key.getCode().equals(s)) {
                    rtnval = key.getMsg2();
                    break;
                }
            }

            return rtnval;
        }

        static String getCodeInMsg3(String s) {
            String rtnval = "";

            for (ElviRenResCode key : values()) {
                if (key.getCode().equals(s)) {
                    rtnval = key.getMsg3();
                    break;
                }
            }

            return rtnval;
        }

    }
}
