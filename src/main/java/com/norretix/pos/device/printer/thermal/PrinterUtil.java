/*
 * Builds the byte streams for receipt, bill, kitchen-order and day-closing printouts, encoding
 * text as EUC-KR and mixing in printer control byte sequences. Each Make* method sets
 * currentPrinterUnitType, creates a ByteArrayOutputStream and hands it to helpers such as
 * getTitle, getShopInfo, getOrderInfo, the payment sections and getFeedpageAndCut, which append to
 * it in order; the caller gets the finished bytes. Column layout depends on getAddSpace, which
 * pads by EUC-KR byte count scaled by currentFontSize, and the SetFontSize* methods update that
 * field together with the mode bytes they write. Model-specific steps ask getPrinterModel, which
 * maps the current unit type to a model name from OperationBL.
 */
package com.norretix.pos.device.printer.thermal;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.util.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance state (currentFontSize, currentPrinterUnitType, _operationBL) is shared by every
 * helper, so each helper reads whatever the last Make* or SetFontSize* call left behind, and calls
 * on one instance must not interleave two printouts.
 */
@Deprecated
public class PrinterUtil {
	public static final String PRINTER_RECEIPT_UNIT_TYPE = "10"; //영수출력기
	public static final String PRINTER_BILL_UNIT_TYPE = "20"; //계산서출력기
	public static final String PRINTER_KITCHEN1_UNIT_TYPE = "31"; //주방프린터1
	public static final String PRINTER_KITCHEN2_UNIT_TYPE = "32"; //주방프린터2

	/**
	 * Log tag used by every Log call in this class.
	 */
	private static String TAG = "PrinterUtil";

	Context mContext;

	// hex-decimal conversion
	private static final char ESC = 0x1B;	//16 -> 27
	/**
	 * LF and HT are also copied into lineFeed and horTab; the ESC-prefixed pairs below are built
	 * from these chars.
	 */
	private static final char LF = 0x0A;	//16 -> 10
	private static final char HT = 0x09;	//16 -> 09
	private static final char EM = 0x21;	//16 -> 33
	private static final char AT = 0x40;	//16 -> 64
	private static final char D = 0x44;		//16 -> 68
	private static final char SYN = 0x16;	//16 -> 22
	private static final char ESC_JUSTIFY = 0x61;	//16 -> 97
	private static final char ESC_PARTIAL_CUT = 0x69;	//16 -> 105
	private static final char ESC_OPEN_DRAWER = 0x70;	//16 -> 112
	private static final int MAX_SPACE = 20;
	char horTab = HT;
	char lineFeed = LF;

	// character for hex-decimal conversions
	char[] selPrintMode = {ESC, EM};
	char[] initPrinter = {ESC, AT};
	char[] setHorTab = {ESC, D};
	char[] selJust = {ESC, ESC_JUSTIFY};
	char[] partialCut = {ESC, ESC_PARTIAL_CUT};
	/**
	 * Only openDrawer is read by the shown code: openCashDrawer appends its two chars twice around
	 * ascii_48.
	 */
	char[] openDrawer = {ESC, ESC_OPEN_DRAWER};

	char ascii_0 = 0x00;
	char ascii_1 = 0x01;
	char ascii_10 = 0x0A;

	char ascii_40 = 0x28;
	/**
	 * ascii_48 is the character '0' and is the argument byte placed between the two openDrawer
	 * pairs.
	 */
	char ascii_48 = 0x30;
	char ascii_49 = 0x31;
	char ascii_50 = 0x32;

	/**
	 * Tracks which SetFontSize* method ran last: 1 after SetFontSizeA, 2 after SetFontSizeBig, 3
	 * after SetFontSizeTitle. getAddSpace, getSpace, getDottedLine and MakeKitchenMsg read it to
	 * size text, so it must match the mode byte last written to the stream.
	 */
	private int currentFontSize = 1;
	/**
	 * Read by getPrinterModel when it is given an empty type; each Make* method overwrites it
	 * before building its output.
	 */
	private String currentPrinterUnitType = PRINTER_RECEIPT_UNIT_TYPE;

	/**
	 * Created lazily by getPrinterModel from OperationBL.getInstance().
	 */
	private OperationBL _operationBL;

	/**
	 * アスキーモードコマンド
	 */
	/** プリンタを初期化します */
	public static final byte[] INIT = { 0x1B, 0x40 };

	/** プリンタを復旧します */
    public static final byte[] RECOVER = {0x10, 0x05, 0x01};
    /** 次の水平タブ位置へ移動します */
    public static byte HOR_TAB = 0x09;
    /** 用紙を１行送ります */
    public static byte FEED_LINE = 0x0A;

    /** 印字モード (n = 0) */
    public static byte[] SELECT_FONT_A = { 0x1B, 0x21, 0x00 };
    /** 印字モード (n = 1) */
    public static byte[] SELECT_FONT_B = { 0x1B, 0x21, 0x01 };
    /** 印字モード (n = 2) */
    public static byte[] SELECT_FONT_C = { 0x1B, 0x21, 0x02 };

    /** 水平方向のタブの位置を設定します。ＨＴコマンドによるタブ移動は、設定された位置へ移動します */
    public static byte[] SET_HOR_TAB = { 0x1B, 0x44 };
    /** 紙送り命令です */
    public static byte[] FEED_PAPER = { 0x1B, 0x4A, 0x32 };
    /** ページモードを選択します */
    public static byte[] SET_PAGEMODE = { 0x1B, 0x4C };
    /** 文字のスタイルを選択します */
    public static byte[] SET_PRINTMODE = { 0x1B, 0x21 };
    /** 選択された位置に文字を印字します */
    public static byte[] PRINT_PAGEMODE = { 0x1B, 0x0C };
    /** ページモードの印字領域を設定します */
    public static byte[] SET_PRINT_REGION = { 0x1B, 0x57 };
    /** 文字の印字方向を設定します */
    public static byte[] SET_TEXT_DIRECTION = { 0x1B, 0x54 };



	public static byte[] SELECT_BIT_IMAGE_MODE2 = { 0x1D, 0x76, 0x30, 0x30, 0x10, 0x00, 0x40, 0x00 };
	/** ビットイメージ印字モードを選択します */
	public static byte[] SELECT_BIT_IMAGE_MODE = { 0x1B, 0x2A, 0x21, (byte) 0x80, 0x00 };
	/** 複数行印字時の１行ごとの改行量を設定します */
	public static byte[] SET_LINE_SPACING = { 0x1B, 0x33 };
	/** 行問隔を規定値に戻します */
	public static byte[] SET_LINE_SPACING_DEF = { 0x1B, 0x32 };
	/** 位置揃えを選択します */
	public static byte[] SEL_JUST = { 0x1B, 0x61 };
	/** バーコードの高さを指定します */
	public static byte[] SET_BAR_CODE_HEIGHT = { 0x1D, 0x68, 0x08 };
	/** バーコード幅を指定します */
	public static byte[] SET_BAR_CODE_WIDTH = { 0x1D, 0x77, 0x06 };
	/** バーコードを印刷します */
	public static byte[] PRINT_BAR_CODE_1 = { 0x1D, 0x6B, 0x02 };
	public static byte[] SEND_NULL_BYTE = { 0x00 };
	public static byte[] SELECT_PRINT_SHEET = { 0x1B, 0x63, 0x30, 0x02 };
	/** 紙を切断します（紙送り距離なし） */
	public static byte[] FEED_PAPER_AND_CUT = { 0x1D, 0x56, 0x42, 0x00 };
	/** 用紙を切断します */
	public static byte[] PAPER_CUT = { 0x1B, 0x69 };
	/** 用紙を切断します */
	public static byte[] PAPER_CUT2 = { 0x1B, 0x6D };
	/** 左マージンを設定します */
	public static byte[] SET_LEFT_MARGIN = { 0x1D, 0x4C };
    /** ページモードでデータを印字し、スタンダードモードに戻します */
    public static byte[] PRINT_PAGEMODE_AND_SET_STANDARDMODE = { 0x0C };
    /** コードテーブルを選択します */
    public static byte[] SELECT_CYRILLIC_CHARACTER_CODE_TABLE = { 0x1B, 0x74, 0x11 };
    /** プリンタの状態を出力します */
    public static byte[] TRANSMIT_DLE_PRINTER_STATUS = { 0x10, 0x04, 0x01 };
    /** オフライン状態を出力します */
    public static byte[] TRANSMIT_DLE_OFFLINE_PRINTER_STATUS = { 0x10, 0x04, 0x02 };
    /** 回復不可能なエラー状態を出力します */
    public static byte[] TRANSMIT_DLE_ERROR_STATUS = { 0x10, 0x04, 0x03 };
    /** 用紙センサーの状態を出力します */
    public static byte[] TRANSMIT_DLE_ROLL_PAPER_SENSOR_STATUS = { 0x10, 0x04, 0x04 };

	/**
	 * getDottedLine picks one of these by currentFontSize: the longest for size 1, the middle one
	 * for size 2, the shortest otherwise.
	 */
	private static String dottedLine = new String("------------------------------------------");
	private static String dottedLineQuar = new String("-------------------------------");
	private static String dottedLineHalf = new String("---------------------");
	
    /**
	 * 공백을 추가해주는 method
	 * @param msg
	 * @param maxSpace
	 * @param gravity
	 * @return
	 */
    public String getAddSpace(String msg, int maxSpace, int gravity){
		// A null message becomes an empty string with no padding at all, whatever maxSpace and
		// gravity are.
		if(msg == null){
			return "";
		}
    	StringBuilder sb = new StringBuilder();
    	int size = 0;
    	try {
    		// Width is measured in EUC-KR bytes, where a Hangul syllable takes 2 bytes and ASCII
    		// takes 1; at font size 2 each byte counts double. At any other size, such as 3, size
    		// stays 0 and padding is computed as if msg were empty.
    		if(currentFontSize == 1){
    			size = msg.getBytes("EUC-KR").length;
    		}else if(currentFontSize == 2){
    			size = msg.getBytes("EUC-KR").length * 2;
    		}
    	} catch (UnsupportedEncodingException e) {
    		LogHelper.exception(e);
    	}
    	
    	Log.i(TAG, "msg = " + msg + " size = " + size);
    	
    	//Gravity.LEFT, RIGHT, CENTER에 따른 좌우 공백 추가
    	int nLeftAddSpace = 0;
    	int nRightAddSpace = 0;
    	
    	// Example at font size 1: "품명" is 4 bytes; with maxSpace 16 and CENTER each side gets
    	// (16-4)/2 = 6 spaces, giving 16 bytes. With an odd gap, for example 5 bytes in 16, each
    	// side gets 5 and the result is one byte short. Any gravity other than LEFT, CENTER or
    	// RIGHT adds nothing.
    	switch(gravity){
    	case Gravity.LEFT:
    		nLeftAddSpace = 0;
    		nRightAddSpace = maxSpace-size;
    		break;
    	case Gravity.CENTER:
    		nLeftAddSpace = (maxSpace-size)/2;
    		nRightAddSpace = (maxSpace-size)/2;
    		break;
    	case Gravity.RIGHT:
    		nLeftAddSpace = maxSpace-size;
    		nRightAddSpace = 0;
    		break;
    	default:
    		nLeftAddSpace = 0;
    		nRightAddSpace = 0;
    		break;
    	};
    	
    	// At double width each space also prints two columns wide, so the space counts are halved:
    	// "AB" at size 2 with maxSpace 21 and LEFT has size 4, a gap of 17, and gets 8 trailing
    	// spaces.
    	if(currentFontSize == 2){
    		nLeftAddSpace = nLeftAddSpace/2;
    		nRightAddSpace = nRightAddSpace/2;
    	}

    	// When msg is wider than maxSpace the counts go negative, neither loop runs, and msg is
    	// returned unpadded, pushing later columns right.
    	for(int i=0; i < nLeftAddSpace; i++){
    		sb.append(" ");
    	}
    	sb.append(msg);
    	for(int i=0; i < nRightAddSpace; i++){
    		sb.append(" ");
    	}

    	return sb.toString();
    }
	
	/**
	 * 빈공백을 추가
	 * @param msg
	 * @return
	 */
	public String getSpace(String msg){
		// Returns only the padding: 20 columns, or 10 at font size 2 or 3, minus the EUC-KR byte
		// length of msg. A message of 20 or more bytes yields an empty string.
		StringBuilder sb = new StringBuilder();
    	int size = 0;
    	try {
    		size = msg.getBytes("EUC-KR").length;
    	} catch (UnsupportedEncodingException e) {
    		LogHelper.exception(e);
    	}
    	
    	Log.i(TAG, "msg = " + msg + " size = " + size);
    	
    	int maxspace = 20;
    	if(currentFontSize == 2 || currentFontSize == 3){
    		maxspace=20/2;
    	}
    	for(int i=0; i < maxspace-size; i++){
    		sb.append(" ");
    	}
    	return sb.toString();
	}
	
    /**
     * Drawer Opening
	 * @return
	 */
	public byte[] openCashDrawer() {
		// Writes openDrawer, the character '0', then openDrawer again, encoded through EUC-KR;
		// these characters are all below 0x80, so each becomes a single byte. Returns null only if
		// the encoding is unavailable.
		StringBuilder sb = new StringBuilder();
		sb.append(openDrawer).append(ascii_48).append(openDrawer);
		try {
			return sb.toString().getBytes("EUC-KR");
		} catch (UnsupportedEncodingException e) {
			LogHelper.exception(e);
		}
		
		return null;
	}
	
    /**
     * An empty type falls back to currentPrinterUnitType, so helpers calling getPrinterModel("")
     * get the model for the printout their Make* method announced. Types "10", "20" and "31" map
     * to the receipt, order and kitchen model settings; anything else, including "32", returns
     * "NONE".
     */
    public String getPrinterModel(String printerType){
    	if(printerType.isEmpty() || printerType.equals("")){
    		printerType = currentPrinterUnitType;
    	}

    	if(_operationBL == null){
    		_operationBL = OperationBL.getInstance();
    	}

    	if(printerType.equals(PRINTER_RECEIPT_UNIT_TYPE)){
    		return _operationBL.getReceiptPrinterModel();
    	}else if(printerType.equals(PRINTER_BILL_UNIT_TYPE)){
    		return _operationBL.getOrderPrinterModel();
    	}else if(printerType.equals(PRINTER_KITCHEN1_UNIT_TYPE)){
    		return _operationBL.getKitchenPrinterModel();
    	}

    	return "NONE";
    }

    /**
     * Print Execute
     * @param mApp
     * @param printerType
     * @param outByte
     */
	public void printExecute(DefaultApp mApp, String printerType, byte[] outByte) {
		// Only logs; the given bytes are not sent anywhere.
		Log.e(TAG, "printExecute!!");
	}

    /**
     * 영수증 print 전문
     * @param shopName	 매장명
     * @param shopNo  매장번호
     * @param address	매장 주소
     * @param ceoName	매장대표자 성명
     * @param tel	매장 전화번호
     * @param date		프린트  일자
     * @param tableNo	프린트  테이블
     * @param isCustomer 영수증
     * @param isShop	 점포용
     * @param isCard	 카드사용
     * @param saleList 판매리스트
     * @param amount1	부가세  과세 물품가액
     * @param amount2	부가세
     * @param amount3	면세  물품가액
     * @param tAmount		합계금액
     * @param rAmount	받은 금액
     * @param cAmount	거스름돈
     * @param cardNo	카드 번호
     * @param expireDate  카드유효기간
     * @param cardName		카드 명
     * @param vanRctNo		가맹점 번호
     * @param sAmount	카드 결제 금액
     * @param divider		할부  개월
     * @param tNo		승인  번호
     * @param sig			서명  데이타
     * @param signimage	서명 이미지
     * @param employName    처리자 이름
     * @param receiptNo 전표번호
     * @param helloStr1		추가 문구
     * @param isSignPrint	서명  포함 여부
     * @param vanResMsg 	거래결과
     * @param vanPrintMsg 메시지
     * @param bReprint 	재출력 여부
     * @param isPointUse 	포인트 사용
     * @param memCode		회원  코드 번호
     * @param memName 		회원  이름
     * @param savePoint		적립 포인트
     * @param totPoint		잔여 포인트
     * @return
     */
	public byte[] MakeReceiptMsg(String shopName, String shopNo, String address, String ceoName, String tel, String date, String tableNo, boolean isCustomer, boolean isShop, boolean isCard, List<Map<String, Object>> saleList, long amount1, long amount2, long amount3, long tAmount, long rAmount, long cAmount, String cardNo, String expireDate, String cardName, String vanRctNo, long sAmount, int divider, String tNo, BitmapData sig, byte[] signimage, String employName, String receiptNo, String helloStr1, boolean isSignPrint, String vanResMsg, String vanPrintMsg, boolean bReprint, boolean isPointUse, String memCode, String memName, long savePoint, long totPoint) {
		// Setting the unit type first makes every getPrinterModel("") call below, in getTitle,
		// getFeedpageAndCut and the signature check, resolve to the receipt printer model.
		currentPrinterUnitType = PRINTER_RECEIPT_UNIT_TYPE;

    	String forUsed = "";
    	Log.d(TAG, "makeReceiptMsg()");

    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	// Puts the stream and currentFontSize into the small font before any section measures
    	// text.
    	SetFontSizeA(out);

    	//영수증, 점포용, 카드사용 순서로 인쇄
    	for(int i=0; i < 3;i++){
    		// Up to three full copies are appended back to back, each with its own title, order
    		// list, payment section and cut. Example: isCustomer and isShop true, isCard true and
    		// rAmount 0 gives three copies; with rAmount 5000 the card copy is skipped and two
    		// remain.
    		if(i == 0){
    			if(isCustomer){
    				if(isPointUse)forUsed = "- 포 인 트 사 용 -";
    				else forUsed = "- 영 수 증 -";
    			}else{
    				continue;
    			}
    		}else if(i == 1){
    			if(isShop) forUsed = "- 점 포 용 -";
    			else continue;
    		}else if(i == 2){
    			if(isCard && (rAmount <= 0))forUsed = "- 카드사용 -";
    			else continue;
    		}

    		getTitle(out, shopName);
    		getShopInfo(out, shopNo, address, ceoName, tel);
    		getTableInfo(out, date, tableNo);
    		getForUsed(out, forUsed);
    		getOrderInfo(out, saleList, amount1, amount2, amount3, tAmount);

        	//현금인 경우
        	if(rAmount != 0){
                //drawer open
                if (!bReprint) {
    		    	try {
    					// The drawer command is written inside the loop, so each printed copy
    					// carries it unless bReprint is true. A failure is logged and the copy
    					// continues without it.
    					out.write(openCashDrawer());
    				} catch (Exception e) {
                        Log.e(TAG, e.toString());
    				}
                }

        		// Only these two payment names add the cash-receipt section; other names with a
        		// nonzero rAmount print received amount and change only.
        		if(cardName.equals("현금(소득공제)") || cardName.equals("현금(지출증빙)")){
            		getPaymentCashReceiptInfo(out, rAmount, cAmount, cardNo, cardName, sAmount, tNo, vanResMsg, vanPrintMsg);//현금영수증이 적용된 경우
            	}else{
            		getPaymentCashInfo(out, rAmount, cAmount, isPointUse);
            	}
        	//카드 결제인 경우
        	}else if(sAmount > 0){
        		// Card details print only when no cash amount was given and the card amount is
        		// positive; when both are zero neither payment section appears.
        		getPaymentCardInfo(out, cardNo, expireDate, cardName, vanRctNo, sAmount, divider, tNo, vanResMsg, vanPrintMsg);

        		if(isSignPrint){
        			// The signature image is added only for models "A7" and "KTC-5500L"; other
        			// models get no signature even when isSignPrint is true.
        			if(getPrinterModel("").equals("A7") || getPrinterModel("").equals("KTC-5500L")){
        				getSignPicture(sig, signimage, out);
        			}
        		}
        	}
        	
    		// Points earned are printed when points were not used for payment and a member code is
    		// present; an empty memCode skips the section.
    		if(!isPointUse && memCode.length() > 0){
    			getSavePointInfo(out, memCode, memName, savePoint, totPoint);
    		}

        	getDottedLine(out);

        	getStandardPrint(out, "처 리 자 : ", employName);
        	getStandardPrint(out, "전표번호 : ", receiptNo);

        	getHellostr(out, helloStr1);
        	getFeedpageAndCut(out);
    	}
    	return out.toByteArray();
    }
	
    /**
     * 계산서 print 전문출력
     * @return
     */
    public byte[] MakeBillMsg(String shopName, String shopNo, String address, String ceoName, String tel, String date, String tableNo, List<Map<String, Object>> saleList, long amount1, long amount2, long amount3, long tAmount, String employName, String helloStr1) {
		// One copy only, with no payment, drawer or signature section; the unit type set here
		// drives model lookups in getTitle and getFeedpageAndCut.
		currentPrinterUnitType = PRINTER_BILL_UNIT_TYPE;
    	Log.d(TAG, "makeBillMsg()");
    	
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	SetFontSizeA(out);

		getTitle(out, shopName);
    	getShopInfo(out, shopNo, address, ceoName, tel);
    	getTableInfo(out, date, tableNo);
    	getOrderInfo(out, saleList, amount1, amount2, amount3, tAmount);
    	getDottedLine(out);
    	getStandardPrint(out, "처 리 자 : ", employName);
    	getHellostr(out, helloStr1);    	
    	getFeedpageAndCut(out);
    	return out.toByteArray();    	
    }
    
    /**
     * 주방프린터 print 전문출력
     * @param date
     * @param tableNo
     * @param menuJson
     * @param employName
     * @param regKitchenMemo
     * @return
     */
    public byte[] MakeKitchenMsg(String date, String tableNo, String menuJson, String employName, List<String> regKitchenMemo)
    {
		// No SetFontSizeA call is needed first because getTitle ends by calling it, leaving
		// currentFontSize at 1 for the menu rows.
		currentPrinterUnitType = PRINTER_KITCHEN1_UNIT_TYPE;
    	String title = "주문서(주방)";
    	Log.d(TAG, "makeKitchenMsg()");

    	ByteArrayOutputStream out = new ByteArrayOutputStream();

    	// Any exception in this block, including invalid JSON, a missing key or a value that is
    	// not a string, is logged and the bytes written up to that point are returned.
    	try{
			getTitle(out, title);
			out.write(String.format("일자 : %s", date).getBytes("EUC-KR"));
			out.write(FEED_LINE);
			if (tableNo != null && !tableNo.isEmpty()) {
				out.write(String.format("테이블 : %s", tableNo).getBytes("EUC-KR"));
				out.write(FEED_LINE);
			}
			out.write(FEED_LINE);
	    	getDottedLine(out);
	    	getStandardPrint(out, "메뉴", "수량");
	    	getDottedLine(out);

	    	JSONArray jObjParse = new JSONArray(menuJson);
    		for(int i=0; i < jObjParse.length();i++){
    			JSONObject jobj = jObjParse.getJSONObject(i);
    			// Every listed key must be present and hold a string, since get throws on a
    			// missing key and the casts fail on numbers or booleans.
    			String menuCode = (String) jobj.get("menuCode");
				String menuName = (String) jobj.get("menuName");
    			String setChk = (String) jobj.get("setChk");
    			String optChk = (String) jobj.get("optChk");
    			String orderQty = (String) jobj.get("orderQty");
				String isPacking = (String) jobj.get("packing");
				String iscancel = (String) jobj.get("iscancel");
				// Packing and cancel tags are appended before measuring, so they count toward the
				// wrap decision below.
				if(isPacking.equals("Y")){
					menuName += "(포장)";
				}
				if(iscancel.equals("Y")){
					menuName += "(취소)";
				}

    			// Each row is 21 columns of name plus 21 columns of quantity, the same 42-column
    			// width getStandardPrint uses.
    			int MAX = 21;
    			out.write(getAddSpace(menuName, MAX, Gravity.LEFT).getBytes("EUC-KR"));

				int namesize = 0;

				if(currentFontSize == 1){
					namesize = menuName.getBytes("EUC-KR").length;
				}else if(currentFontSize == 2){
					namesize = menuName.getBytes("EUC-KR").length * 2;
				}

				// A name wider than 21 columns overflows its field, so the quantity moves to the
				// next line after 21 blank columns. Example: 11 Hangul syllables are 22 bytes,
				// which is over 21 and wraps.
				if(namesize>MAX){
					out.write(FEED_LINE);
					out.write(getAddSpace("", MAX, Gravity.LEFT).getBytes("EUC-KR"));
				}

    			out.write(getAddSpace(orderQty, MAX, Gravity.RIGHT).getBytes("EUC-KR"));
    			out.write(FEED_LINE);

    			// Set items and option names each get their own line under the menu row, with an
    			// empty right column.
    			if(setChk.equals("Y")){
    				JSONArray jarr = jobj.getJSONArray("setMenu");
    				for(int j=0; j<jarr.length(); j++){
    	    			String setMenu = (String) jarr.get(j);
    	    			Log.d(TAG, j + " -세트메뉴 : " + setMenu);
    	    			getStandardPrint(out, "(세트)"+setMenu, "");
    	    		}
    			}
    			if(optChk.equals("Y")){
    				String optName = (String) jobj.get("optName");
    				Log.d(TAG, "옵션메뉴 : " + optName);
    				getStandardPrint(out, "(옵션)"+optName, "");
    			}

    			Log.d(TAG, "menuCode : " + menuCode + " / menuName : " + menuName + " / setChk : " + setChk + " optChk : " + optChk + " orderQty : " + orderQty);
        	}

    		// Only the first memo line carries the memo label; later lines have an empty label and
    		// just the memo text.
    		if(regKitchenMemo != null){
    			if(regKitchenMemo.size() > 0){
	    			getDottedLine(out);
	    			int nCnt = 0;
	    			for(String memo : regKitchenMemo){
	    				getStandardPrint(out, (nCnt == 0?"메    모 :":""), memo);
	    				nCnt++;
	    			}
    			}
    		}

        	getDottedLine(out);
        	getStandardPrint(out, "처 리 자 : ", employName);
        	getFeedpageAndCut(out);
    	} catch (Exception e) {
    		LogHelper.exception(e);
    	}
    	return out.toByteArray();
    }

    /**
     * 마감정산 print 전문출력
     * @return
     */
    public byte[] MakeDayClosetMsg(String shopName, String opendate, String closedate, String employName,
    		long totalamt, long servicesupply, long dcamt, long supplayamt, long serviceamt, long salesamt, long openmoney, long inputamt,
    		long outputamt, long cashamt, long cardamt, long misuamt, long pointamt, long cashTotal, long receiptcnt, long avgperpsn, long diffrent) {
		// The same closing report is appended three times, each copy with its own title and cut.
		// Amounts are printed with String.valueOf, so they carry no thousands separators.
		currentPrinterUnitType = PRINTER_RECEIPT_UNIT_TYPE;
    	Log.d(TAG, "MakeDayClosetMsg()");
    	
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	SetFontSizeA(out);
    	 	
    	for(int i=0; i < 3; i++){
    		getTitle(out, shopName);
    		getForUsed(out, "-마감정산-");

    		try {
	    		out.write(new StringBuilder().append("영업시작일자 : ").append(opendate).toString().getBytes("EUC-KR"));
	    		out.write(FEED_LINE);
	    		out.write(new StringBuilder().append("영업마감일자 : ").append(closedate).toString().getBytes("EUC-KR"));
	    		out.write(FEED_LINE);
			} catch (UnsupportedEncodingException e) {
				LogHelper.exception(e);
			} catch (IOException e) {
				LogHelper.exception(e);
			}
    		
    	    getStandardPrint(out, "처 리 자 : ", employName);
    	    getDottedLine(out);
    	    getStandardPrint(out, "매 출 총 액 : ", String.valueOf(totalamt));
    	    getStandardPrint(out, "서비스매출 : ", String.valueOf(serviceamt));
    	    getStandardPrint(out, "할 인 총 액 : ", String.valueOf(dcamt));
    	    
    	    getStandardPrint(out, "  회원할인 : ", String.valueOf(totalamt));
    	    getStandardPrint(out, "  일반할인 : ", String.valueOf(totalamt));
    	    
    	    getStandardPrint(out, "순 매 출 액 : ", String.valueOf(salesamt));
    	    
    	    getStandardPrint(out, "공 급 가 액 : ", String.valueOf(supplayamt));
    	    getStandardPrint(out, "부 가 세 액 : ", String.valueOf(totalamt));
    	    
    	    getFeedpageAndCut(out);
    		
    	}
    	return out.toByteArray();
    }
    
    
    /**
     * 추가멧세지 출력
     * @param out
     */
    public void getHellostr(ByteArrayOutputStream out, String helloStr1){
    	// An empty message writes nothing; a null message throws before the try's catch clauses,
    	// which only handle encoding and I/O errors.
    	try {
			if(helloStr1.isEmpty())return;
			out.write(FEED_LINE);
			out.write(SEL_JUST);
			// Alignment argument 0x31 and print mode 0x0A apply only to the message; 0x30 and mode
			// 0x00 are written afterward so later text goes back to the settings used elsewhere.
			// No line feed follows the text; the next writer must supply one.
			out.write(0x31);

			//set font size bigger
			out.write(SET_PRINTMODE);
			out.write(0x0A);
			//set font big end
			
			out.write(helloStr1.getBytes("EUC-KR"));
			
			out.write(SEL_JUST);
        	out.write(0x30);
        	
			//set font size default
			out.write(SET_PRINTMODE);
			out.write(0x00);
			//set font end
			
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
    }
    
    /**
     * 프린트기기 모델에 따라서 달라진다.
     */
    public void getFeedpageAndCut(ByteArrayOutputStream out){
    	// Every path starts with one line feed. "A7", "KTC-5500L" and "SWT-2000A" use
    	// FEED_PAPER_AND_CUT; "KCP-C9100", "LC7401", "SMT-T224" and "SV7500" get two extra feeds,
    	// and "SV7500" three more, before PAPER_CUT. Example: SV7500 ends with 1+2+3 = 6 line
    	// feeds then the cut. Any other model gets PAPER_CUT after the single feed.
    	try {
    		out.write(FEED_LINE);
			if(getPrinterModel("").equals("A7") || getPrinterModel("").equals("KTC-5500L") || getPrinterModel("").equals("SWT-2000A")){
	        	out.write(FEED_PAPER_AND_CUT);
			}else if(getPrinterModel("").equals("KCP-C9100") || getPrinterModel("").equals("LC7401") || getPrinterModel("").equals("SMT-T224") || getPrinterModel("").equals("SV7500")){
				//컷라인 위쪽    (2줄 또는 5줄   partialCut전  출력)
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
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
    }
    
    /**
     * 글자 크기에 맞는 점선 출력
     */
    public void getDottedLine(ByteArrayOutputStream out){
    	// The dash strings are ASCII, so the platform default charset in getBytes gives the same
    	// bytes as EUC-KR. The line feed is written whatever the font size.
    	try {
    		if(currentFontSize == 1){
				out.write(dottedLine.getBytes());
			}else if(currentFontSize == 2){
				out.write(dottedLineQuar.getBytes());
			}else{
				out.write(dottedLineHalf.getBytes());
			}
			out.write(FEED_LINE);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
    }

    /**
     * forUsed
     * @param out
     * @param forUsed
     */
    public void getForUsed(ByteArrayOutputStream out, String forUsed){
    	// Same alignment and mode switching as getHellostr, but a line feed ends the text, so the
    	// label stands on its own line.
    	try {
        	out.write(SEL_JUST);
        	out.write(0x31);

        	//set font size bigger
        	out.write(SET_PRINTMODE);
        	out.write(0x0A);
        	//set font big end
        	out.write(forUsed.getBytes("EUC-KR"));
        	out.write(FEED_LINE);
        	out.write(SEL_JUST);
        	out.write(0x30);
        	
        	//set font size default
        	out.write(SET_PRINTMODE);
			out.write(0x00);
			//set font end
			
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

    //***************************** FONT SIZE **************************************
    /**
     * タイトル
     * @param out
     */
    public void SetFontSizeTitle(ByteArrayOutputStream out){
    	//set font size bigger
		try {
			// The field is set before the write, so it already reads 3 even if the write fails.
			// getTitle calls this and later restores size 1 through SetFontSizeA.
			currentFontSize = 3;
			out.write(SET_PRINTMODE);
			out.write(0x28);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
		//set font big end
    }

    /**
     * big
     * @param out
     */
    public void SetFontSizeBig(ByteArrayOutputStream out){
    	//set font size bigger
		try {
			// Sets the double-width state that getAddSpace and getDottedLine scale for.
			currentFontSize = 2;
			out.write(SET_PRINTMODE);
			out.write(0x32);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
		//set font big end
	}

    /**
     * small
     * @param out
     */
    public void SetFontSizeA(ByteArrayOutputStream out){
    	//set font size small
		try {
			// Called at the start of most Make* methods and at the end of getTitle, so sections
			// after the title are measured at size 1.
			currentFontSize = 1;
			out.write(SET_PRINTMODE);
			out.write(0x00);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
		//set font small end
	}
	//***************************** FONT SIZE END **************************************

    /**
     * 회사명  title
     * @param out
     */
    public void getTitle(ByteArrayOutputStream out, String title)
	{
		// INIT comes first, so any mode set earlier in the stream is reset at the start of every
		// title; in MakeReceiptMsg and MakeDayClosetMsg each copy starts this way.
		try {
			out.write(INIT);
			// For "SV7500" no alignment bytes are written, so the title prints with whatever
			// alignment INIT leaves. Other models use argument 0x31 for the title and 0x30
			// afterward.
			if(!getPrinterModel("").equals("SV7500")){
				out.write(SEL_JUST);
				out.write(0x31);
			}

			//set font size bigger
			SetFontSizeTitle(out);
			
            out.write(title.getBytes("EUC-KR"));
            // Three line feeds end the title line and leave two blank lines before the shop
            // details.
            out.write(FEED_LINE);
            out.write(FEED_LINE);
            out.write(FEED_LINE);

            if(!getPrinterModel("").equals("SV7500")){
            	out.write(SEL_JUST);
            	out.write(0x30);
            }
            
            //set font size default
            SetFontSizeA(out);
            //set font end
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
    }

    /**
     * 매장 정보
     */
    public void getShopInfo(ByteArrayOutputStream out, String shopNo, String address, String ceoName, String tel)
	{
    	// Each field gets its own labelled line; values are appended as they are, so a null value
    	// prints as the text "null".
    	try {
    		out.write(new StringBuilder().append("번호 : ").append(shopNo).toString().getBytes("EUC-KR"));
    		out.write(FEED_LINE);
    		out.write(new StringBuilder().append("주소 : ").append(address).toString().getBytes("EUC-KR"));
            out.write(FEED_LINE);
            out.write(new StringBuilder().append("성명 : ").append(ceoName).toString().getBytes("EUC-KR"));
            out.write(FEED_LINE);
            out.write(new StringBuilder().append("전화 : ").append(tel).toString().getBytes("EUC-KR"));
            out.write(FEED_LINE);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * table
	 * @param out
	 * @param date
	 * @param tableNo
	 */
	public void getTableInfo(ByteArrayOutputStream out, String date, String tableNo){
		// An empty table number skips the table line; a blank line always follows to separate this
		// block from the order list.
		try {
			out.write(new StringBuilder().append("일자 : ").append(date).toString().getBytes("EUC-KR"));
    		out.write(FEED_LINE);
    		if(!tableNo.isEmpty()) {
	    		out.write(new StringBuilder().append("테이블 : ").append(tableNo).toString().getBytes("EUC-KR"));
	        	out.write(FEED_LINE);
    		}
    		out.write(FEED_LINE);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * print 내용
	 * @param out
	 * @param saleList
	 * @param amount1
	 * @param amount2
	 * @param amount3
	 * @param tAmount
	 */
    public void getOrderInfo(ByteArrayOutputStream out, List<Map<String, Object>> saleList, long amount1, long amount2, long amount3, long tAmount){
    	// Amounts use grouping, so 1234567 prints as "1,234,567".
    	DecimalFormat df = new DecimalFormat("#,##0");
    	try {
			// 거래 내용 1 START
			// 가게 내용 타이틀
			getDottedLine(out);
			//Gravity.LEFT, RIGHT, CENTER
			if(saleList != null){
				// Header widths 16, 10, 6 and 10 add up to a 42-column row; each item row below
				// uses the same widths.
				out.write(getAddSpace("품명", 16, Gravity.CENTER).getBytes("EUC-KR"));
	    		out.write(getAddSpace("단가", 10, Gravity.CENTER).getBytes("EUC-KR"));
	    		out.write(getAddSpace("수량", 6, Gravity.CENTER).getBytes("EUC-KR"));
	    		out.write(getAddSpace("금액", 10, Gravity.CENTER).getBytes("EUC-KR"));
	    		out.write(FEED_LINE);

	    		getDottedLine(out);

	    		//s1:품명 s2:단가 s3:수량 s4:금액
				for(Map<String, Object> map : saleList ){
					// Each map must hold "s1" as a String and "s2", "s3" and "s4" as Long; other
					// types make the casts throw a ClassCastException, which the catch clauses
					// here do not handle.
					String sname = (String)map.get("s1");
					out.write(getAddSpace(sname, 16, Gravity.LEFT).getBytes("EUC-KR"));
					// The wrap test uses 14 bytes while the field is 16 wide: a name of 8 Hangul
					// syllables is 16 bytes, gets no padding, and the numbers move to the next
					// line after 16 blank columns.
					if(sname.getBytes("EUC-KR").length > 14){
						out.write(FEED_LINE);
						out.write(getAddSpace("", 16, Gravity.LEFT).getBytes("EUC-KR"));
					}
					
					out.write(getAddSpace(df.format((Long)map.get("s2")), 10, Gravity.RIGHT).getBytes("EUC-KR"));
					out.write(getAddSpace(df.format((Long)map.get("s3")), 6, Gravity.RIGHT).getBytes("EUC-KR"));
					out.write(getAddSpace(df.format((Long)map.get("s4")), 10, Gravity.RIGHT).getBytes("EUC-KR"));
					out.write(FEED_LINE);
				}
				getDottedLine(out);
			}

			// 거래 내용2 START
			// Sales info
			getStandardPrint(out, "부가세 과세 물품가액", df.format(amount1));
			getStandardPrint(out, "부       가       세", df.format(amount2));
			getDottedLine(out);
			
			getStandardPrint(out, "합계금액 : ",df.format(tAmount));

		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
    }

    /**
     * cashpayment info
     * @param out
     * @param rAmount
     * @param cAmount
     * @param isPoint 
     */
    public void getPaymentCashInfo(ByteArrayOutputStream out, long rAmount, long cAmount, boolean isPoint){
    	// With isPoint true the same two amounts are labelled as points used and points remaining
    	// instead of cash received and change.
    	DecimalFormat df = new DecimalFormat("#,##0");
    	
		getDottedLine(out);
		if(isPoint){
			getStandardPrint(out, "사용 포인트 :", df.format(rAmount));
			getStandardPrint(out, "남은 포인트 :", df.format(cAmount));
		}else{
			getStandardPrint(out, "받은금액 :", df.format(rAmount));
			getStandardPrint(out, "거스름돈 :", df.format(cAmount));
		}
    }

    /**
     * cashPayment info by Receipt
     * @param out
     * @param rAmount
     * @param cAmount
     * @param cardNo
     * @param cardName
     * @param sAmount
     * @param tNo
     * @param vanResMsg
     * @param vanPrintMsg
     */
    public void getPaymentCashReceiptInfo(ByteArrayOutputStream out, long rAmount, long cAmount, String cardNo, String cardName, long sAmount, String tNo, String vanResMsg, String vanPrintMsg){
    	// Prints the received and change lines first, then the cash-receipt details; the
    	// identifier is masked by hideStrPersonalInfo.
    	getPaymentCashInfo(out, rAmount, cAmount, false);
    	
    	DecimalFormat df = new DecimalFormat("#,##0");

		getDottedLine(out);
		getStandardPrint(out, "식별번호 :", hideStrPersonalInfo(cardNo));
		getStandardPrint(out, "결제종류 :",cardName);
		getStandardPrint(out, "결제금액 :",df.format(sAmount));
		getStandardPrint(out, "승인번호 :",tNo);
		// Result and message lines are printed only when non-empty, so the block has four to six
		// lines.
		if(!vanResMsg.isEmpty()) getStandardPrint(out, "거래결과 :",vanResMsg);
		if(!vanPrintMsg.isEmpty()) getStandardPrint(out, "메시지 :",vanPrintMsg);
    }

    /**
     * cardPayment info
     * @param out
     * @param cardNo
     * @param expireDate
     * @param cardName
     * @param vanRctNo
     * @param sAmount
     * @param divider
     * @param tNo
     * @param vanResMsg
     * @param vanPrintMsg
     */
    public void getPaymentCardInfo(ByteArrayOutputStream out, String cardNo, String expireDate, String cardName, String vanRctNo, long sAmount, int divider, String tNo, String vanResMsg, String vanPrintMsg){
    	// An installment count of 0 prints as a lump-sum label; any other value prints its digits,
    	// for example 3 becomes "3".
    	DecimalFormat df = new DecimalFormat("#,##0");
    	String halbu;
    	if(divider == 0) halbu = "일시불";
		else halbu = Integer.toString(divider);
    	
		getDottedLine(out);
		// Both card number and expiry go through hideStrPersonalInfo; a 4-character expiry such as
		// "1225" is 7 or fewer characters and prints as "** / **".
		getStandardPrint(out, "카드번호 :", hideStrPersonalInfo(cardNo));
		getStandardPrint(out, "유효기간 :", hideStrPersonalInfo(expireDate));
		getStandardPrint(out, "카 드 명 :",cardName);
		getStandardPrint(out, "가맹점NO :",vanRctNo);
		getStandardPrint(out, "결제금액 :",df.format(sAmount));
		getStandardPrint(out, "할부개월 :",halbu);
		getStandardPrint(out, "승인번호 :",tNo);
		if(!vanResMsg.isEmpty()) getStandardPrint(out, "거래결과 :",vanResMsg);
		if(!vanPrintMsg.isEmpty()) getStandardPrint(out, "메시지 :",vanPrintMsg);
    }

    /**
     * Points print with grouping and a trailing unit, so 1500 becomes "1,500점".
     */
    public void getSavePointInfo(ByteArrayOutputStream out, String memCode, String memName, long savePoint, long totPoint){
    	DecimalFormat df = new DecimalFormat("#,##0");
    	
		getDottedLine(out);
		getStandardPrint(out, "회원  코드 :", memCode);
		getStandardPrint(out, "회  원  명 :", memName);
		getStandardPrint(out, "적립포인트 :", df.format(savePoint)+"점");
		getStandardPrint(out, "잔여포인트 :", df.format(totPoint)+"점");
    }
    
    /**
     * 개인정보보안을 위한 카드번호/유효기간  처리
     * @param hidestr
     * @return
     */
    public String hideStrPersonalInfo(String hidestr){
    	// Length picks the mask. For 16 characters, "1234567812345678" becomes "12345678****5678".
    	// For 8 to 11 characters, characters 3 to 6 are hidden. For 7 or fewer, including an empty
    	// string, only "** / **" is returned. Lengths 12, 14 and 15 hide characters 9 to 12, as a
    	// card number does; anything over 16 keeps its first 8 and last 4 characters, as a 16-digit
    	// card number does, and hides the rest.
    	if(hidestr.length() == 16){
    		//카드번호일경우
			return hidestr.substring(0, 8) + "****" + hidestr.substring(12);
		}else if(hidestr.length() == 13){
			//주민등록번호일경우
			return hidestr.substring(0, 1) + "**********" + hidestr.substring(12);
		}else if(hidestr.length() <=11 && hidestr.length() > 7){
			// Example for 10 characters: "0101234567" keeps "010", hides the next four and keeps
			// "567", giving "010****567".
			return hidestr.substring(0, 3) + "****" + hidestr.substring(7);
			//휴대폰번호일경우
		}else if(hidestr.length() <= 7){
			return "** / **";
		}else if(hidestr.length() < 16){
			return hidestr.substring(0, 8) + "****" + hidestr.substring(12);
		}else{
			// replaceAll with the pattern "." turns each middle character into one asterisk, so
			// the length is kept: 19 characters become 8 shown, 7 hidden, 4 shown.
			return hidestr.substring(0, 8) + hidestr.substring(8, hidestr.length() - 4).replaceAll(".", "*") + hidestr.substring(hidestr.length() - 4);
		}
    }

    /**
	 * 표준양식(이름/값  option)
	 * @param out
	 */
	public void getStandardPrint(ByteArrayOutputStream out, String colName, String colValue){
        // Label padded to 21 columns on the left, value right-aligned in 21, making 42. Example:
        // "처 리 자 : " is 11 EUC-KR bytes, so 10 spaces follow it before the value field.
        try {
            out.write(getAddSpace(colName, 21, Gravity.LEFT).getBytes("EUC-KR"));
            out.write(getAddSpace(colValue, 21, Gravity.RIGHT).getBytes("EUC-KR"));
    		out.write(FEED_LINE);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

    /**
     * getSignPicture
     * @param data
     * @param signImage
     * @param out
     */
    public void getSignPicture(BitmapData data, byte[] signImage, ByteArrayOutputStream out){
		// A null bitmap writes nothing, not even the heading; the signImage argument is not read.
		if(data == null)return;
		BitSet dots = data.getDots();

        try
    	{
        	getDottedLine(out);

	    	// A small line spacing keeps the heading close to the image; the spacing is set to
	    	// 0x18 for the image bands and to 0x1E at the end.
	    	out.write(SET_LINE_SPACING);
	    	out.write(0x05);
	    	out.write("서    명".getBytes("EUC-KR"));
	    	out.write(FEED_LINE);

        	out.write(SET_LINE_SPACING);
	        out.write(0x18);
        	// A left margin is set for the image and cleared with two zero bytes after it.
        	out.write(SET_LEFT_MARGIN);
	        out.write(0x7f);
	        out.write(0x1);

	        int widthBytes = 3;
	        int offset = 0;
	        int x = 0;
	        // The image is sent in bands of 24 rows, one SELECT_BIT_IMAGE_MODE header per band, so
	        // a 50-row bitmap needs three bands covering rows 0-23, 24-47 and 48-71.
	        while (offset < data.getHeight())
	        {
	            out.write(SELECT_BIT_IMAGE_MODE);

	            for (x = 0; x < data.getWidth(); ++x)
	            {
	                // Each column of a band is three bytes, top to bottom, with the topmost dot in
	                // the highest bit.
	                for (int k = 0; k < widthBytes; ++k)
	                {
	                    byte b1 = 0;
	                    for (int i = 0; i < 8; ++i)
	                    {
	                        // offset is a multiple of 24, so offset/8 + k picks the byte row.
	                        // Example: offset 24, k 1, i 2 gives y = (3+1)*8+2 = 34, and idx =
	                        // 34*width + x in the row-major BitSet.
	                        int y = (offset / 8 + k) * 8 + i;
	                        int idx = y * data.getWidth() + x;
	                        boolean isBlack = true;
	                        // BitSet.length() is one past the highest set bit, so indices beyond
	                        // it, including rows past the bitmap's height in the last band, stay
	                        // black.
	                        if (idx < dots.length())
	                        {
	                            isBlack = dots.get(idx);
	                        }
	                        if(!isBlack)Log.i(TAG, "GET PIXEL FALSE" + String.valueOf(idx));
	                        // A bit is set where the BitSet entry is false and left clear where it
	                        // is true or out of range.
	                        b1 = (byte)(b1 | (byte)((isBlack ? 0x00 : 0x01) << (7 - i)));
	                    }
	                    out.write(b1);
	                }
	            }
	            offset = offset + 24;
	            out.write(FEED_LINE);
	        }

	        out.write(SET_LEFT_MARGIN);
	        out.write(0);
	        out.write(0);
	        out.write(SET_LINE_SPACING);
	        out.write(0x1E);
    	} catch (UnsupportedEncodingException e) {
			LogHelper.exception(e);
		} catch (IOException e) {
			LogHelper.exception(e);
		}
    }

    /**
     * Writes the dotted line and signature heading, then FEED_PAPER instead of an image; no margin
     * or spacing is restored afterward, so the line spacing 0x05 set here stays in effect.
     */
    public void getSignArea(ByteArrayOutputStream out){
    	try
    	{
    		getDottedLine(out);

	    	out.write(SET_LINE_SPACING);
	    	out.write(0x05);
	    	out.write("서    명".getBytes("EUC-KR"));
	    	out.write(FEED_LINE);
	    	out.write(FEED_PAPER);
    	} catch (UnsupportedEncodingException e) {
			LogHelper.exception(e);
		} catch (IOException e) {
			LogHelper.exception(e);
		}
    }
}
