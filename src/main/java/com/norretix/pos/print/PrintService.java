/*
 * Builds printer command byte streams for receipts, bills, kitchen orders and daily closing
 * reports, with text encoded as EUC-KR, and writes them to a serial-port printer. A Make* method
 * first records which printer unit it targets in currentPrinterUnitType. It then writes sections
 * through the get* helpers into one ByteArrayOutputStream and returns the bytes. printExecute
 * sends those bytes to the serial port that DeviceController holds for a unit type. Column layout
 * is computed in EUC-KR bytes against currentFontSize, which only the SetFontSize* methods change.
 * Model-specific commands come from getPrinterModel(""), which resolves through
 * currentPrinterUnitType.
 */
package com.norretix.pos.print;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.util.DeviceController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintService{
    /**
     * Column width that getSpace pads to at font size 1; font sizes 2 and 3 use 10 instead.
     */
    private static final int MAX_SPACE = 20;
    /**
     * Printer unit type codes. getPrinterModel maps 10, 20 and 31 to configured models and treats
     * 32, like any other code, as "NONE", so printExecute sends nothing for it.
     */
    public static final String PRINTER_RECEIPT_UNIT_TYPE = "10";
    public static final String PRINTER_BILL_UNIT_TYPE = "20";
    public static final String PRINTER_KITCHEN1_UNIT_TYPE = "31";
    public static final String PRINTER_KITCHEN2_UNIT_TYPE = "32";
    private static String TAG = "PrintService";
    /**
     * 값 상수 정의
     **/
    private static final char ESC = 0x1B;
    private static final char SYN = 0x16;
    private static final char HT = 0x9;
    private static final char LF = 0x0A;
    private static final char D = 0x44;
    private static final char AT = 0x40;
    private static final char SELECT_JUSTIFY_CODE = 0x61;
    private static final char PARTIAL_CUT_CODE = 0x69;
    private static final char OPEN_DRAWER_CODE = 0x70;
    private static final char EM = 0x21;
    /**
     * Sent by getTitle at the start of every document copy, so each copy begins from the printer's
     * reset state rather than whatever mode the previous copy left.
     */
    public static final byte[] INIT = {ESC, AT};
    public static final byte[] RECOVER = {0x10, 0x05, 0x01};
    public static byte HOR_TAB = 0x9;
    public static byte FEED_LINE = 0xA;

    public static byte[] SELECT_FONT_A = {ESC, 0x21, 0x00};
    public static byte[] SELECT_FONT_B = {ESC, 0x21, 0x01};
    public static byte[] SELECT_FONT_C = {ESC, 0x21, 0x02};
    public static byte[] SET_HOR_TAB = {ESC, 0x44};
    public static byte[] FEED_PAPER = {ESC, 0x4A, 0x32};

    public static byte[] SET_PAGEMODE = {ESC, 0x4C};
    /**
     * Always followed by one mode byte: 0x00 goes with font size 1, 0x32 with size 2, 0x28 with
     * the title size, and 0x0A with the label and greeting lines.
     */
    public static byte[] SET_PRINTMODE = {ESC, 0x21};
    public static byte[] PRINT_PAGEMODE = {ESC, 0x0C};
    public static byte[] SET_PRINT_REGION = {ESC, 0x57};
    public static byte[] SET_TEXT_DIRECTION = {ESC, 0x54};

    public static byte[] SELECT_BIT_IMAGE_MODE = {ESC, 0x2A, 0x21, (byte) 128, 0};        /* 24-dot double density */

    public static byte[] SELECT_BIT_IMAGE_MODE2 = {0x1d, 0x76, 0x30, 0x30, 0x10, 0x00, 0x40, 0x00};
    public static byte[] SET_LINE_SPACING = {ESC, 0x33};    /* Set line spacing */
    public static byte[] SET_LINE_SPACING_DEF = {ESC, 0x32};
    /**
     * Followed by one byte; the helpers switch to 0x31 around a title or label and back to 0x30
     * afterwards, so later lines are not affected.
     */
    public static byte[] SEL_JUST = {ESC, 0x61};
    public static byte[] SET_BAR_CODE_HEIGHT = {0x1D, 0x68, 0x08};

    public static byte[] SET_BAR_CODE_WIDTH = {0x1D, 0x77, 0x06};

    public static byte[] PRINT_BAR_CODE_1 = {0x1D, 0x6B, 0x02};

    public static byte[] SEND_NULL_BYTE = {0x00};

    //CODE KEYS
    public static byte[] SELECT_PRINT_SHEET = {0x1B, 0x63, 0x30, 0x02};
    public static byte[] FEED_PAPER_AND_CUT = {0x1D, 0x56, 0x42, 0x00};
    public static byte[] PAPER_CUT = {0x1B, 0x69};
    public static byte[] PAPER_CUT2 = {0x1B, 0x6D};
    public static byte[] SET_LEFT_MARGIN = {0x1D, 0x4C};

    public static byte[] PRINT_PAGEMODE_AND_SET_STANDARDMODE = {0x0C};

    public static byte[] SELECT_CYRILLIC_CHARACTER_CODE_TABLE = {0x1B, 0x74, 0x11};
    /* Printer hardware */
    public static byte[] TRANSMIT_DLE_PRINTER_STATUS = {0x10, 0x04, 0x01};
    public static byte[] TRANSMIT_DLE_OFFLINE_PRINTER_STATUS = {0x10, 0x04, 0x02};
    public static byte[] TRANSMIT_DLE_ERROR_STATUS = {0x10, 0x04, 0x03};
    public static byte[] TRANSMIT_DLE_ROLL_PAPER_SENSOR_STATUS = {0x10, 0x04, 0x04};
    char selPrintMode[] = {ESC, EM};
    char initPrinter[] = {ESC, AT};
    char setHorTab[] = {ESC, D};
    char selJust[] = {ESC, SELECT_JUSTIFY_CODE};
    char partialCut[] = {ESC, PARTIAL_CUT_CODE};
    char openDrawer[] = {ESC, OPEN_DRAWER_CODE};
    char horTab = 0x9;
    char lineFeed = 0xA;
    char ascii_0 = 0x0;
    char ascii_1 = 0x1;
    char ascii_10 = 0xA;
    char ascii_40 = 0x28; // '('
    char ascii_48 = 0x30; // '0'
    char ascii_49 = 0x31; // '1'
    char ascii_50 = 0x32; // '2'
    /**
     * getDottedLine picks one of these three rules by currentFontSize, since larger print fits
     * fewer characters per line.
     */
    private static String dottedLine = new String("------------------------------------------");
    private static String dottedLineQuar = new String("-------------------------------");
    private static String dottedLineHalf = new String("---------------------");
    Context mContext;
    /**
     * Font size the padding math assumes: 1 normal, 2 big, 3 title. Only the SetFontSize* methods
     * change it, together with the mode byte they emit, so the width calculations stay in step
     * with what is printed.
     */
    private int currentFontSize = 1;
    /**
     * Set by each Make* method before it writes anything and read through getPrinterModel(""), so
     * cut, justification and signature commands follow the model of the printer the document is
     * meant for. This field and currentFontSize are per instance, so one instance should build one
     * document at a time.
     */
    private String currentPrinterUnitType = PRINTER_RECEIPT_UNIT_TYPE;
    /**
     * Fetched lazily from OperationBL.getInstance() on the first model lookup and reused
     * afterwards.
     */
    private OperationBL _operationBL;
    /**
     * 왼쪽,오른쪽 정렬 makeLine 함수
     **/
    public String getAddSpace(String msg, int defaultSize, int gravity){
        // Pads msg to a field of defaultSize printer columns, measuring it in EUC-KR bytes (two
        // per Hangul syllable, one per ASCII character) and doubling that for the big font. For
        // example "단가" is 4 bytes, so a centred 10-column field gives it (10-4)/2 = 3 spaces on
        // each side; "수량" right-aligned in 21 gets 17 leading spaces and none after. A null msg
        // gives an empty string.
        if(msg == null) return "";
        StringBuilder sb = new StringBuilder();
        int direction = gravity;
        int spaceMargin = 0, size = 0;
        try{
            // At the title size the width is taken as 0, so the margins are computed against the
            // full field width whatever the text is.
            if(currentFontSize == 1){
                size = msg.getBytes("EUC-KR").length;
            }else if(currentFontSize == 2){
                size = msg.getBytes("EUC-KR").length * 2;
            }else{
                size = 0;
            }
        }catch (UnsupportedEncodingException e){
            // If EUC-KR were unavailable, size stays 0 and the text is padded as if it were empty.
            e.printStackTrace();
        }
        Log.i(TAG,"msg = " + msg + " size = " + size);
        switch(direction){
            case Gravity.LEFT:
                spaceMargin = 0;
                break;
            case Gravity.CENTER:
                // Integer division drops the odd column: a 5-byte text in a 10-column centre field
                // gets 2 spaces before and 2 after, one short of the width.
                spaceMargin = (defaultSize - size) / 2;
                break;
            case Gravity.RIGHT:
                spaceMargin = defaultSize - size;
                break;
        }
        // For the big font each space also prints double width, so the margin count is halved;
        // "abc" left-aligned in 21 has size 6 and gets (21-6)/2 = 7 trailing spaces.
        if(currentFontSize == 2){
            spaceMargin = spaceMargin / 2;
        }
        // When the text is wider than the field the margin is negative, the loop does not run, and
        // the text runs into the next field unpadded.
        for(int i = 0; i < spaceMargin; i++){
            sb.append(" ");
        }
        sb.append(msg);
        spaceMargin = 0;
        switch(direction){
            case Gravity.LEFT:
                spaceMargin = defaultSize - size;
                break;
            case Gravity.CENTER:
                spaceMargin = (defaultSize - size) / 2;
                break;
            case Gravity.RIGHT:
                spaceMargin = 0;
                break;
        }
        if(currentFontSize == 2){
            spaceMargin = spaceMargin / 2;
        }
        for(int i = 0; i < spaceMargin; i++){
            sb.append(" ");
        }
        return sb.toString();
    }
    /**
     * 귀속 라인 함수
     **/
    public String getSpace(String msg){
        // Returns only the spaces that fill a fixed column after msg, not msg itself: 20 columns
        // at font size 1 and 10 at sizes 2 and 3. Unlike getAddSpace it does not double the EUC-KR
        // byte count for big fonts. msg must not be null.
        int size = 0;
        StringBuilder sb = new StringBuilder();
        try{
            size = msg.getBytes("EUC-KR").length;
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        Log.i(TAG, "msg = " + msg + " size = " + size);
        int space = MAX_SPACE;
        if(currentFontSize == 2){
            space = 10;
        }else if(currentFontSize == 3){
            space = 10;
        }
        int count = space - size;
        for(int i = 0; i < count; i++){
            sb.append(" ");
        }
        return sb.toString();
    }
    /**
     * 금전함 열기 함수
     **/
    public byte[] openCashDrawer(){
        // Builds openDrawer, the character '0' marked as pin 2, then openDrawer again, and encodes
        // the result. Every character is ASCII, so each maps to one byte. Returns null if the
        // encoding is unavailable; MakeReceiptMsg's catch absorbs the failure when it writes that
        // result.
        byte[] message = null;
        StringBuilder sb = new StringBuilder();
        sb.append(openDrawer);
        sb.append(ascii_48); // pin 2
        sb.append(openDrawer);
        try{
            message = sb.toString().getBytes("EUC-KR");
            return message;
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds up to three receipt copies in one buffer, each a complete slip: the customer copy
     * when bEvidParam is set, the store copy when bPointParam is set, and the card copy only when
     * bCardParam is set and no cash was received. Every copy repeats the title, shop and sale
     * info, its own label, the item table, payment details and the footer.
     */
    public byte[] MakeReceiptMsg(String shopTitle, String shopNo, String shopAddr, String shopName, String shopTel, String salesDate,  String orderNo,
                                 boolean bEvidParam, boolean bPointParam, boolean bCardParam,
                                 List<Map<String, Object>> orderList,
                                 long buga, long vat, long bonsa, long totalAmt,  // BTOBG_AMT, BTOBG_VATA, BTOBG_BONSA, BTOBG_TOTAL_AMT
                                 long receiptAmt, long changeAmt,
                                 String cardNum, String cardPeriod, String cardName, String affiCo, long unitPrice, int qty,String apprNo, BitmapData signBitmapData,
                                 byte[] signDots, String creator, String creatorCd,String hello, boolean ulPrintSign,
                                 String ApprCode, String ApprMsg,
                                 boolean isOpenDrawer,
                                 boolean POINT_USEYN_CHK,
                                 String MA_CODE,  // MACODE
                                 String MA_NM,  // m_name
                                 long MA_APPR_POINT,  // add_point
                                 long MA_SEC_POINT  // str_point
    ) {
        // Set first so every getPrinterModel("") call below resolves to the receipt printer model.
        currentPrinterUnitType = PRINTER_RECEIPT_UNIT_TYPE;
        Log.d(TAG, "makeReceiptMsg()");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String temp_str = "";
        String printGubun = "";
        // Font size 1 is selected once before the loop; getTitle also returns to it at the start
        // of each copy.
        SetFontSizeA(out);
        // 최대 3번 출력
        for(int a = 0; a < 3; a++){
            // A copy whose flag is off is skipped before anything is written, so with all three
            // flags off the result is an empty array.
            if(a == 0){
                if(bEvidParam == true){
                    temp_str = "- 영 수 증 -";
                    // A point-paid sale relabels the customer copy; the same flag also switches
                    // the cash lines to point wording and suppresses the point-saving block.
                    if(POINT_USEYN_CHK == true){
                        temp_str = "- 포 인 트 사 용 -";
                    }
                    printGubun = temp_str;
                }else{
                    continue;
                }
            }else if(a == 1){
                if(bPointParam == true){
                    temp_str = "- 점 포 용 -";
                    printGubun = temp_str;
                }else{
                    continue;
                }
            }else if(a == 2){
                if(bCardParam == true && receiptAmt <= 0){
                    temp_str = "- 카드사용 -";
                    printGubun = temp_str;
                }else{
                    continue;
                }
            }
            getTitle(out, shopTitle); // 타이틀
            getShopInfo(out, shopNo, shopAddr, shopName, shopTel); // 사업자 정보
            getTableInfo(out, salesDate, orderNo); // 판매 정보
            getForUsed(out, printGubun); // 출력물 구분
            getOrderInfo(out, orderList, buga, vat, bonsa, totalAmt);
            // Non-zero receiptAmt selects the cash path; otherwise a positive unitPrice selects
            // the card path. When both are zero, no payment lines are printed.
            if(receiptAmt != 0){ // 금액 있을때:: 현금 지불
                // 현금 결제시에만 동작하도록 합니다.
                if(!isOpenDrawer){
                    try{
                        out.write(openCashDrawer()); // 금전함 오픈
                    }catch (Exception e){
                        Log.e(TAG, e.toString());
                    }
                }
                // cardName must be non-null on this path; the two cash-receipt names add
                // identification and approval lines after the cash lines.
                if(cardName.equals("현금(소득공제)") || cardName.equals("현금(지출증빙)")){ // 현금영수증
                    getPaymentCashReceiptInfo(out, receiptAmt, changeAmt, cardNum, cardName, unitPrice, apprNo, ApprCode, ApprMsg);
                }else{
                    getPaymentCashInfo(out, receiptAmt, changeAmt, POINT_USEYN_CHK);
                }
            }else if(unitPrice > 0){ // 결제금액 없을때:: 카드
                getPaymentCardInfo(out, cardNum, cardPeriod, cardName, affiCo, unitPrice, qty, apprNo, ApprCode, ApprMsg);
                if(ulPrintSign == true){
                    // The signature image is only emitted for the A7 and KTC-5500L receipt printer
                    // models; other models get no signature block even when ulPrintSign is set.
                    if(getPrinterModel("").equals("A7") || getPrinterModel("").equals("KTC-5500L")){ // 서명 출력
                        getSignPicture(signBitmapData, signDots, out);
                    }
                }
            }
            if(POINT_USEYN_CHK == false){
                // MA_CODE must be non-null when points were not used; an empty code means no
                // member, so no point block is printed.
                if(MA_CODE.length() > 0){
                    getSavePointInfo(out, MA_CODE, MA_NM, MA_APPR_POINT, MA_SEC_POINT);
                }
            }
            getDottedLine(out);
            getStandardPrint(out, "처 리 자 : ", creator);
            getStandardPrint(out, "전표번호 : ", creatorCd);
            getHellostr(out, hello);
            // Each copy ends with its own cut, so the copies come out as separate slips.
            getFeedpageAndCut(out);
        }
        return out.toByteArray();
    }
    public byte[] MakeBillMsg(String shopTitle, String shopNo, String shopAddr, String shopName, String shopTel, String salesDate,  String orderNo,
                              List<Map<String, Object>> orderList,
                              long buga, long vat, long bonsa, long totalAmt,
                              String creator, String hello
    ){
        // Single-copy bill: the same header and item table as a receipt, but with no copy label,
        // payment or point section, and cut according to the bill printer model.
        currentPrinterUnitType = PRINTER_BILL_UNIT_TYPE;
        Log.d(TAG, "makeBillMsg()");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SetFontSizeA(out);
        getTitle(out, shopTitle); // 타이틀
        getShopInfo(out, shopNo, shopAddr, shopName, shopTel); // 사업자 정보
        getTableInfo(out, salesDate, orderNo); // 판매 정보
        getOrderInfo(out, orderList, buga, vat, bonsa, totalAmt);
        getDottedLine(out);
        getStandardPrint(out, "처 리 자 : ", creator);
        getHellostr(out, hello);
        getFeedpageAndCut(out);
        return out.toByteArray();
    }
    public byte[] MakeKitchenMsg(String salesDate, String orderNo, String orderInfoJson, String creator, List<String> memo){
        // Kitchen orders resolve model-specific commands through the first kitchen printer. No
        // SetFontSizeA call is needed because getTitle ends by selecting font size 1.
        currentPrinterUnitType = PRINTER_KITCHEN1_UNIT_TYPE;
        Log.d(TAG, "makeKitchenMsg()");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Any failure below, such as a JSON parse error, a missing key or a value that is not a
        // String, is caught at the end and logged. The bytes written up to that point are still
        // returned.
        try{
            getTitle(out, "주문서(주방)"); // 타이틀
            out.write(("일자 : " + salesDate).getBytes("EUC-KR"));
            out.write(FEED_LINE);
            if(orderNo != null && !orderNo.isEmpty()){
                out.write(("테이블 : " + orderNo).getBytes("EUC-KR"));
                out.write(FEED_LINE);
            }
            out.write(FEED_LINE);
            getDottedLine(out);
            getStandardPrint(out, "메뉴", "수량");
            getDottedLine(out);
            // orderInfoJson must be a JSON array of objects. Each object needs string values for
            // menuCode, menuName, setChk, optChk, orderQty, packing and iscancel. It also needs
            // setMenu when setChk is "Y" and optName when optChk is "Y".
            JSONArray orderJsonArr = new JSONArray(orderInfoJson);
            for(int i = 0; i < orderJsonArr.length(); i++){
                JSONObject item = orderJsonArr.getJSONObject(i);
                String menuCode = (String)item.get("menuCode");   // 메뉴 코드
                String menuNameBase = (String)item.get("menuName");   // 메뉴명

                String setChk = (String)item.get("setChk");         // 세트 여부
                String optChk = (String)item.get("optChk");         // 옵션 여부
                String orderQty = (String)item.get("orderQty");     // 주문 수량
                String moveYn = (String)item.get("packing");        // 포장 여부
                String isCancel = (String)item.get("iscancel");     // 취소 여부
                String menuName = menuNameBase;
                if(moveYn.equals("Y")){
                    menuName = menuName + "(포장)";
                }
                if(isCancel.equals("Y")){
                    menuName = menuName + "(취소)";
                }

                // The name takes a 21-column left field and the quantity a 21-column right field,
                // matching the 21+21 layout of getStandardPrint.
                out.write(getAddSpace(menuName, 21, Gravity.LEFT).getBytes("EUC-KR"));
                int length = 0;
                if(currentFontSize == 1){
                    length = menuName.getBytes("EUC-KR").length;
                }else if(currentFontSize == 2){
                    length = menuName.getBytes("EUC-KR").length * 2;
                }else{
                    length = 0;
                }
                // A name wider than its field gets no padding, so the line is broken and a blank
                // 21-column field pushes the quantity into the right-hand column on the next line.
                // A name of 12 Hangul syllables, for example, is 24 bytes and exceeds 21.
                if(length > 21){

                    out.write(FEED_LINE);
                    out.write(getAddSpace("", 21, Gravity.LEFT).getBytes("EUC-KR"));
                }
                out.write(getAddSpace(orderQty, 21, Gravity.RIGHT).getBytes("EUC-KR"));

                out.write(FEED_LINE);

                // Each set component prints on its own line with an empty right column.
                if(setChk.equals("Y")){
                    String setInfo;
                    JSONArray setMenu = item.getJSONArray("setMenu"); //세트 메뉴 정보
                    for(int j = 0; j < setMenu.length(); j++){
                        String setItemNm = (String)setMenu.get(j);

                        Log.d(TAG, j + " -세트메뉴 : " + setItemNm);
                        // 세트메뉴 출력
                        setInfo = "(세트)" + setItemNm;

                        getStandardPrint(out, setInfo, "");
                    }
                }
                // The option text is a single string, so it always takes exactly one line.
                if(optChk.equals("Y")){
                    String optInfo;
                    String opt = (String)item.get("optName"); // 옵션명 정보 한줄
                    Log.d(TAG, "옵션메뉴 : " + opt);
                    optInfo = "(옵션)" + opt;
                    getStandardPrint(out, optInfo, "");
                }
                Log.d(TAG, "menuCode : " + menuCode + " / menuName : " + menuName + " / setChk : " + setChk + " optChk : " + optChk + " orderQty : " + orderQty);
            }
            //메모가 있으면 출력..
            if(memo != null && memo.size() > 0){
                // Only the first memo line carries the label; later lines get an empty left field
                // so they line up under it.
                int idx = 0;
                getDottedLine(out);
                for(String memoItem : memo){
                    getStandardPrint(out, idx == 0 ? "메    모 :" : "", memoItem);
                    idx++;
                }
            }
            getDottedLine(out);
            getStandardPrint(out, "처 리 자 : ", creator);
            getFeedpageAndCut(out);
        }catch (Exception e){
            Log.e(TAG, e.getMessage(), e);
        }
        return out.toByteArray();
    }
    public byte[] MakeDayClosetMsg(String shopTitle, String startDt, String endDt, String creator,
                                   long maegi_amt, long danga_amt, long jaebi_amt, long danhal_amt, long memhal_amt, long sunmeachul_amt, long gongeup_amt, long buga_amt,
                                   long totIncom_amt, long totCard_amt, long totGift_amt, long totCredit_amt, long totTakback_amt, long totElcCancel_amt, long openCash_amt, long closeCash_amt, long diffrent_amt){
        // Always writes three identical closing-report copies, each starting with getTitle's
        // printer reset and ending with a cut. Amounts go through String.valueOf, so unlike the
        // receipt totals they carry no thousands separators.
        currentPrinterUnitType = PRINTER_RECEIPT_UNIT_TYPE;
        Log.d(TAG, "MakeDayClosetMsg()");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SetFontSizeA(out);
        // 3번 출력
        for(int a = 0; a < 3; a++){
            getTitle(out, shopTitle); // 타이틀
            // The label line uses the same justification and mode switch as a receipt's copy
            // label.
            getForUsed(out, "-마감정산-");
            try{
                String str = "";
                str = "영업시작일자 : " + startDt;
                out.write(str.getBytes("EUC-KR"));
                out.write(FEED_LINE);

                str = "영업마감일자 : " + endDt;
                out.write(str.getBytes("EUC-KR"));
                out.write(FEED_LINE);
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }
            getStandardPrint(out, "처 리 자 : ", creator);
            getDottedLine(out);
            // Each amount row is filled from its own amount parameter.
            getStandardPrint(out, "매 출 총 액 : ", String.valueOf(maegi_amt));
            getStandardPrint(out, "서비스매출 : ", String.valueOf(danga_amt));
            getStandardPrint(out, "할 인 총 액 : ", String.valueOf(jaebi_amt));
            getStandardPrint(out, "  회원할인 : ", String.valueOf(memhal_amt));
            getStandardPrint(out, "  일반할인 : ", String.valueOf(danhal_amt));
            getStandardPrint(out, "순 매 출 액 : ", String.valueOf(sunmeachul_amt));
            getStandardPrint(out, "공 급 가 액 : ", String.valueOf(gongeup_amt));
            getStandardPrint(out, "부 가 세 액 : ", String.valueOf(buga_amt));
            getFeedpageAndCut(out);
        }
        return out.toByteArray();
    }
    /**
     * 프린터 출력 함수
     **/
    public void getHellostr(ByteArrayOutputStream out, String str){
        // Prints the closing greeting with justification 0x31 and print mode 0x0A, then restores
        // 0x30 and 0x00 without a line feed; the first line feed of getFeedpageAndCut ends that
        // line. An empty string writes nothing. str must not be null, because only encoding and
        // I/O exceptions are caught.
        try{
            if(str.isEmpty())
                return;
            out.write(FEED_LINE);
            out.write(SEL_JUST);
            out.write(0x31);
            out.write(SET_PRINTMODE);
            out.write(0x0A);
            out.write(str.getBytes("EUC-KR"));
            out.write(SEL_JUST);
            out.write(0x30);
            out.write(SET_PRINTMODE);
            out.write(0x00);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Ends a document with a model-specific cut. A7, KTC-5500L and SWT-2000A get
     * FEED_PAPER_AND_CUT after one line feed. KCP-C9100, LC7401 and SMT-T224 get three line feeds
     * before PAPER_CUT, and SV7500 gets six. Any other model, "NONE" included, gets one line feed
     * and PAPER_CUT.
     */
    public void getFeedpageAndCut(ByteArrayOutputStream out){
        try{
            out.write(FEED_LINE);
            // Each getPrinterModel("") call asks OperationBL again, so the model is read afresh
            // for every comparison.
            if(getPrinterModel("").equals("A7") || getPrinterModel("").equals("KTC-5500L") || getPrinterModel("").equals("SWT-2000A")){
                out.write(FEED_PAPER_AND_CUT);
            }else if(getPrinterModel("").equals("KCP-C9100") || getPrinterModel("").equals("LC7401") || getPrinterModel("").equals("SMT-T224") || getPrinterModel("").equals("SV7500")){
                out.write(FEED_LINE);
                out.write(FEED_LINE);
                if(getPrinterModel("").equals("SV7500")){
                    out.write(FEED_LINE);
                    out.write(FEED_LINE);
                    out.write(FEED_LINE);
                }
                out.write(PAPER_CUT);
            }else{
                out.write(PAPER_CUT);
            }
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Chooses the rule by currentFontSize: the longest at size 1, the middle one at size 2, the
     * shortest at any other size. The rule then ends its own line.
     */
    public void getDottedLine(ByteArrayOutputStream out){
        try{
            if(currentFontSize == 1){
                out.write(dottedLine.getBytes());
            }else if(currentFontSize == 2){
                out.write(dottedLineQuar.getBytes());
            }else{
                out.write(dottedLineHalf.getBytes());
            }
            out.write(FEED_LINE);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Writes the copy label on its own line, switching justification and print mode around it. It
     * restores 0x30 and 0x00 afterwards so the lines that follow are unaffected.
     */
    public void getForUsed(ByteArrayOutputStream out, String str){
        try{
            out.write(SEL_JUST);
            out.write(0x31);
            out.write(SET_PRINTMODE);
            out.write(0x0A);
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
            out.write(SEL_JUST);
            out.write(0x30);
            out.write(SET_PRINTMODE);
            out.write(0x00);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Each SetFontSize* method writes the mode byte and records the matching size in
     * currentFontSize. Changing the printed size any other way would leave the padding math out of
     * step with the printout.
     */
    public void SetFontSizeTitle(ByteArrayOutputStream out){
        try{
            currentFontSize = 3;
            out.write(SET_PRINTMODE);
            out.write(0x28);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    public void SetFontSizeBig(ByteArrayOutputStream out){
        try{
            currentFontSize = 2;
            out.write(SET_PRINTMODE);
            out.write(0x32);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    public void SetFontSizeA(ByteArrayOutputStream out){
        try{
            currentFontSize = 1;
            out.write(SET_PRINTMODE);
            out.write(0x00);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Resets the printer with INIT, prints the title at the title size followed by two blank
     * lines, then returns to font size 1. The justification switch around the title is skipped for
     * the SV7500 model.
     */
    public void getTitle(ByteArrayOutputStream out, String str){
        try{
            out.write(INIT);
            if(!getPrinterModel("").equals("SV7500")){
                out.write(SEL_JUST);
                out.write(0x31);
            }
            SetFontSizeTitle(out);
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
            out.write(FEED_LINE);
            out.write(FEED_LINE);
            if(!getPrinterModel("").equals("SV7500")){
                out.write(SEL_JUST);
                out.write(0x30);
            }
            SetFontSizeA(out);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Writes four labelled shop lines; a null value prints as the text "null" through string
     * concatenation.
     */
    public void getShopInfo(ByteArrayOutputStream out, String shopNo, String shopAddr, String shopName, String shopTel){
        try{
            String str = "";
            str = "번호 : " + shopNo;
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
            str = "주소 : " + shopAddr;
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
            str = "성명 : " + shopName;
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
            str = "전화 : " + shopTel;
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * orderNo must be non-null, and an empty one omits the table line. A blank line always
     * separates this block from what follows.
     */
    public void getTableInfo(ByteArrayOutputStream out, String salesDate, String orderNo){
        try{
            String str = "";
            str = "일자 : " + salesDate;
            out.write(str.getBytes("EUC-KR"));
            out.write(FEED_LINE);
            if(!orderNo.isEmpty()){
                str = "테이블 : " + orderNo;
                out.write(str.getBytes("EUC-KR"));
                out.write(FEED_LINE);
            }
            out.write(FEED_LINE);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Prints the item table, then the tax and total lines. The header fields are 16, 10, 6 and 10
     * columns wide, adding up to the same 42 columns as two 21-column getStandardPrint fields.
     * With a null orderList only the dotted line and the tax and total lines print.
     */
    public void getOrderInfo(ByteArrayOutputStream out, List<Map<String, Object>> orderList,
                             long buga, long vat, long bonsa, long totalAmt
    ){
        // The pattern groups thousands and drops fractions, so 12000 prints as 12,000 and 0 as 0.
        DecimalFormat df = new DecimalFormat("#,##0");
        try{
            getDottedLine(out);
            if(orderList != null){
                out.write(getAddSpace("품명", 16, Gravity.CENTER).getBytes("EUC-KR"));
                out.write(getAddSpace("단가", 10, Gravity.CENTER).getBytes("EUC-KR"));
                out.write(getAddSpace("수량", 6, Gravity.CENTER).getBytes("EUC-KR"));
                out.write(getAddSpace("금액", 10, Gravity.CENTER).getBytes("EUC-KR"));
                out.write(FEED_LINE);
                getDottedLine(out);
                for(Map<String, Object> item : orderList){
                    // Each item map needs a String under s1 and Long values under s2, s3 and s4.
                    // Any other numeric type fails the cast, and that exception is not among those
                    // caught here.
                    String s1 = (String)item.get("s1");
                    out.write(getAddSpace(s1, 16, Gravity.LEFT).getBytes("EUC-KR"));
                    // A name over 14 bytes moves price, quantity and amount to the next line
                    // behind a blank 16-column field. A 15- or 16-byte name fills its field
                    // exactly and a longer one overflows it, so the wrap keeps the numeric columns
                    // aligned.
                    if(s1.getBytes("EUC-KR").length > 14){
                        out.write(FEED_LINE);
                        out.write(getAddSpace("", 16, Gravity.LEFT).getBytes("EUC-KR"));
                    }
                    out.write(getAddSpace(df.format((Long)item.get("s2")), 10, Gravity.RIGHT).getBytes("EUC-KR"));
                    out.write(getAddSpace(df.format((Long)item.get("s3")), 6, Gravity.RIGHT).getBytes("EUC-KR"));
                    out.write(getAddSpace(df.format((Long)item.get("s4")), 10, Gravity.RIGHT).getBytes("EUC-KR"));
                    out.write(FEED_LINE);
                }
                getDottedLine(out);
            }
            getStandardPrint(out, "부가세 과세 물품가액", df.format(buga));
            getStandardPrint(out, "부       가       세", df.format(vat));
            getDottedLine(out);
            getStandardPrint(out, "합계금액 : ", df.format(totalAmt));
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * isReceipt true relabels the two amounts as points used and points remaining; MakeReceiptMsg
     * passes POINT_USEYN_CHK here.
     */
    public void getPaymentCashInfo(ByteArrayOutputStream out, long receiptAmt, long changeAmt, boolean isReceipt){
        DecimalFormat df = new DecimalFormat("#,##0");
        getDottedLine(out);
        if(isReceipt){
            getStandardPrint(out, "사용 포인트 :", df.format(receiptAmt));
            getStandardPrint(out, "남은 포인트 :", df.format(changeAmt));
        }else{
            getStandardPrint(out, "받은금액 :", df.format(receiptAmt));
            getStandardPrint(out, "거스름돈 :", df.format(changeAmt));
        }
    }
    /**
     * Always prints the cash lines (amount received and change) first, then the masked
     * identification number and approval details. ApprCode and ApprMsg must be non-null, and empty
     * ones are left out.
     */
    public void getPaymentCashReceiptInfo(ByteArrayOutputStream out, long receiptAmt, long changeAmt, String cardNum, String cardName, long unitPrice, String apprNo, String ApprCode, String ApprMsg
    ){
        getPaymentCashInfo(out, receiptAmt, changeAmt, false);
        DecimalFormat df = new DecimalFormat("#,##0");
        getDottedLine(out);
        getStandardPrint(out, "식별번호 :", hideStrPersonalInfo(cardNum));
        getStandardPrint(out, "결제종류 :", cardName);
        getStandardPrint(out, "결제금액 :", df.format(unitPrice));
        getStandardPrint(out, "승인번호 :", apprNo);
        if(!ApprCode.isEmpty()){
            getStandardPrint(out, "거래결과 :", ApprCode);
        }
        if(!ApprMsg.isEmpty()){
            getStandardPrint(out, "메시지 :", ApprMsg);
        }
    }
    /**
     * qty 0 prints the lump-sum label and any other value prints as the month count. Card number
     * and expiry both pass through hideStrPersonalInfo, so a four-character expiry prints as "** /
     * **".
     */
    public void getPaymentCardInfo(ByteArrayOutputStream out, String cardNum, String cardPeriod, String cardName, String affiCo, long unitPrice, int qty, String apprNo, String ApprCode, String ApprMsg
    ){
        DecimalFormat df = new DecimalFormat("#,##0");
        String type = qty == 0 ? "일시불" : Integer.toString(qty);
        getDottedLine(out);
        getStandardPrint(out, "카드번호 :", hideStrPersonalInfo(cardNum));
        getStandardPrint(out, "유효기간 :", hideStrPersonalInfo(cardPeriod));
        getStandardPrint(out, "카 드 명 :", cardName);
        getStandardPrint(out, "가맹점NO :", affiCo);
        getStandardPrint(out, "결제금액 :", df.format(unitPrice));
        getStandardPrint(out, "할부개월 :", type);
        getStandardPrint(out, "승인번호 :", apprNo);
        if(!ApprCode.isEmpty()){
            getStandardPrint(out, "거래결과 :", ApprCode);
        }
        if(!ApprMsg.isEmpty()){
            getStandardPrint(out, "메시지 :", ApprMsg);
        }
    }
    /**
     * Point amounts get thousands separators and the 점 suffix, so 1500 prints as 1,500점.
     */
    public void getSavePointInfo(ByteArrayOutputStream out, String MACODE, String M_NM, long ADD_POINT, long STR_POINT
    ){
        DecimalFormat df = new DecimalFormat("#,##0");
        getDottedLine(out);
        getStandardPrint(out, "회원  코드 :", MACODE);
        getStandardPrint(out, "회  원  명 :", M_NM);
        getStandardPrint(out, "적립포인트 :", df.format(ADD_POINT) + "점");
        getStandardPrint(out, "잔여포인트 :", df.format(STR_POINT) + "점");
    }
    /**
     * Masks by length, checked in order. A 16-character value keeps its first 8 and last 4, so
     * 1234567812345678 becomes 12345678****5678. A 13-character value keeps its first and last
     * character around ten asterisks. A value of 8 to 11 characters keeps its first 3, then four
     * asterisks, then everything from index 7, so 01012345678 becomes 010****5678. param must not
     * be null.
     */
    public String hideStrPersonalInfo(String param){
        String res = "";
        if(param.length() == 16){ // 카드번호 --> 앞 8글자, 뒤 4글자 제외하고 * 로 표기
            res = param.substring(0, 8) + "****" + param.substring(12);
        }else if(param.length() == 13){// 식별번호 13자리 --> 앞 1글자, 뒤 1글자 제외하고 * 로 표기
            res = param.substring(0, 1) + "**********" + param.substring(12);
        }else if(param.length() <= 11 && param.length() > 7){ // 식별번호(휴대폰) --> ###**** 로 표기 - 앞 3글자 제외
            res = param.substring(0, 3) + "****" + param.substring(7);
        }else if(param.length() <= 7){ // 7자리 이하 --> ** / ** 로 표기
            res = "** / **";
        }else if(param.length() < 16){ // 12, 14, 15자리 --> 앞 8글자 이후 4글자를 * 로 표기
            res = param.substring(0, 8) + "****" + param.substring(12);
        }else{ // 16자리 초과 --> 16자리 카드번호처럼 앞 8글자, 뒤 4글자 제외하고 * 로 표기
            res = param.substring(0, 8) + param.substring(8, param.length() - 4).replaceAll(".", "*") + param.substring(param.length() - 4);
        }
        return res;
    }
    /**
     * Writes one line as lMsg left-aligned in 21 columns and rMsg right-aligned in 21. At font
     * size 1, "처 리 자 : " is 3 Hangul syllables plus 5 ASCII characters, 11 bytes, so 10 spaces
     * follow it; "12,000" is 6 bytes and gets 15 spaces before it.
     */
    public void getStandardPrint(ByteArrayOutputStream out, String lMsg, String rMsg){
        try{
            out.write(getAddSpace(lMsg, 21, Gravity.LEFT).getBytes("EUC-KR"));
            out.write(getAddSpace(rMsg, 21, Gravity.RIGHT).getBytes("EUC-KR"));
            out.write(FEED_LINE);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    // for A7
    public void getSignPicture(BitmapData signBitmapData, byte[] signDots, ByteArrayOutputStream out){
        // Prints the signature bitmap after a heading, in bands of 24 rows. Each band writes
        // SELECT_BIT_IMAGE_MODE, then three bytes per column covering its 24 rows with the top
        // pixel in the most significant bit, then a line feed. Line spacing 24 makes each line
        // feed advance exactly one band. A pixel prints when its BitSet bit is clear.
        if(signBitmapData == null){
            return;
        }
        BitSet dots = signBitmapData.getDots();
        try {
            getDottedLine(out);
            out.write(SET_LINE_SPACING);
            out.write(0x05);
            out.write("서    명".getBytes("EUC-KR"));
            out.write(FEED_LINE);
            out.write(SET_LINE_SPACING);
            out.write(24);
            // The left margin is set before the bands. Afterwards it is reset to 0,0 and line
            // spacing set to 30, so the following text is not indented.
            out.write(SET_LEFT_MARGIN);
            out.write(127);
            out.write(1);
            for (int y = 0; y < signBitmapData.getHeight(); y += 24) {
                out.write(SELECT_BIT_IMAGE_MODE);
                for (int x = 0; x < signBitmapData.getWidth(); ++x) {

                    for (int k = 0; k < 3; ++k) {

                        byte slice = 0;
                        for (int b = 0; b < 8; ++b) {
                            // Since y is a multiple of 24, (y / 8) * 8 equals y and yPos is y + 8k
                            // + b. With width 100, column 5 of the first band at k = 1, b = 2
                            // reads pos 10 * 100 + 5 = 1005.
                            int yPos = ((y / 8) + k)*8 + b;
                            int pos = (yPos*signBitmapData.getWidth() + x);
                            boolean v = false;
                            // BitSet.length() is one past the highest set bit, so pixels beyond it
                            // are treated as set and print blank. These include trailing rows with
                            // no set bit and rows below the bitmap in the last band.
                            if ( pos < dots.length() ) v = dots.get(pos);
                            else v = true; // 범위 밖 픽셀은 빈칸으로 처리
                            if (!v) Log.i(TAG,"GET PIXEL FALSE" +  String.valueOf(pos));
                            int bit = 0x80 >> b;
                            // Inverted on purpose: a clear bit in the bitmap sets the print bit.
                            if (v == false) slice |= bit;
                        }
                        out.write(slice);
                    }
                }
                out.write(FEED_LINE);

            }
            out.write(SET_LEFT_MARGIN);
            out.write(0);
            out.write(0);
            out.write(SET_LINE_SPACING);
            out.write(30);
        }
        catch(UnsupportedEncodingException e)
        {Log.e(TAG, e.toString());}
        catch(IOException e)
        {Log.e(TAG, e.toString());}
    }
    // sign area 를 만들어 주는 함수
    public void getSignArea(ByteArrayOutputStream out){
        // Leaves room for a handwritten signature: a heading printed with tight line spacing, then
        // FEED_PAPER.
        try{
            getDottedLine(out);
            out.write(SET_LINE_SPACING);
            out.write(0x05);
            out.write("서    명".getBytes("EUC-KR"));
            out.write(FEED_LINE);
            out.write(FEED_PAPER);
        }catch (UnsupportedEncodingException e){
            Log.e(TAG, e.toString());
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }
    /**
     * An empty printerUnit falls back to currentPrinterUnitType, which is how the layout helpers
     * call it. The receipt, bill and first kitchen types map to models stored in OperationBL, and
     * any other code, the second kitchen type included, returns "NONE". printerUnit must not be
     * null.
     */
    public String getPrinterModel(String printerUnit){
        if(printerUnit.isEmpty() || printerUnit.equals("")){
            printerUnit = currentPrinterUnitType;
        }
        if(_operationBL == null){
            _operationBL = OperationBL.getInstance();
        }
        if(printerUnit.equals(PRINTER_RECEIPT_UNIT_TYPE)){ // 영수증
            return _operationBL.getReceiptPrinterModel();
        }else if(printerUnit.equals(PRINTER_BILL_UNIT_TYPE)){ // 주문서
            return _operationBL.getOrderPrinterModel();
        }else if(printerUnit.equals(PRINTER_KITCHEN1_UNIT_TYPE)){ // 주방 1번
            return _operationBL.getKitchenPrinterModel();
        }else{
            return "NONE";
        }
    }
    /**
     * Sends a finished message to the serial port DeviceController holds for param_printer. The
     * model check uses param_printer, but the bytes were built for the unit type of the Make*
     * method, so callers pass the same type, such as MakeBillMsg output with
     * PRINTER_BILL_UNIT_TYPE.
     */
    public void printExecute(DefaultApp mContext, String param_printer, byte[] message){
        if(getPrinterModel(param_printer).equals("NONE")){
            return;
        }
        try{
            SerialPort mSerialPort = DeviceController.getInstance().getSerialPort(param_printer);
            // A missing port only logs a message for that unit type; nothing is retried or
            // reported to the caller.
            if(mSerialPort == null){
                if(param_printer.equals(PRINTER_RECEIPT_UNIT_TYPE)){ // 영수증
                    Log.d(TAG, "영수증 출력 실패.영수증 프린터 연결을 확인해주세요...");
                }else if(param_printer.equals(PRINTER_BILL_UNIT_TYPE)){  // 계산서 (주문서 프린터)
                    Log.d(TAG, "주문서 출력 실패.주문서 프린터 연결을 확인해주세요...");
                }else if(param_printer.equals(PRINTER_KITCHEN1_UNIT_TYPE)){ // 주방1
                    Log.d(TAG, "주방(주문서) 출력 실패.주방 프린터 연결을 확인해주세요...");
                }
            }else{
                Log.d(TAG, "시리얼포트 쓰기 시작 ===================>");
                int mLength = 1;
                // mLength fixes the write count at one, so the message is sent once; the copies of
                // a receipt are already inside the message.
                for(int i = 0; i < mLength; i++){
                    mSerialPort.getOutputStream().write(message);
                }
                Log.d(TAG, "시리얼포트 쓰기 완료 ===================>");
            }
        }catch (Exception throwable){
            // Write failures are logged and swallowed, so the caller cannot tell whether printing
            // succeeded.
            throwable.printStackTrace();
            Log.e(TAG, "Error = " + throwable.getMessage(), throwable);
        }
    }
}
