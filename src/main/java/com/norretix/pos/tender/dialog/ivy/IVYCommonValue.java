package com.norretix.pos.tender.dialog.ivy;

import com.norretix.pos.util.NumberConvertUtil;

/**
 * <pre>
 * IVY 결제 관련 공통 변수관리 
 * </pre>
 */
@Deprecated
public class IVYCommonValue {

	/**
	 * 플래그 - 홈키 막기
	 */
	public static boolean IsBlockHomeKey = false;
	
	/**
	 * 간편결제 앱카드
	 */
	public static final int EX_PAY_TYPE_APPCARD = 2;
	/**
	 * 간편결제 쿠폰
	 */
	public static final int EX_PAY_TYPE_STAMP = 5;
	/**
	 * 간편결제 편페이
	 */
	public static final int EX_PAY_TYPE_EASYPAY = 3;
	
	/**
	 * 간편결제수단 편페이 삼성페이
	 */
	public static final int EX_PAY_TYPE_EASYPAY_SP = 31;
	/**
	 * 간편결제수단 편페이 DGB유페이
	 */
	public static final int EX_PAY_TYPE_EASYPAY_SS = 32;
	/**
	 * 간편결제수단 편페이 카카오페이
	 */
	public static final int EX_PAY_TYPE_EASYPAY_CC = 33;
	/**
	 * 간편결제수단 편페이 네이버
	 */
	public static final int EX_PAY_TYPE_EASYPAY_NA = 34;
	/**
	 * 간편결제수단 편페이 페이코
	 */
	public static final int EX_PAY_TYPE_EASYPAY_PA = 35;
	/**
	 * 간편결제수단 편페이 시럽페이
	 */
	public static final int EX_PAY_TYPE_EASYPAY_SI = 36;
	/**
	 * 간편결제수단 편페이 케이페이
	 */
	public static final int EX_PAY_TYPE_EASYPAY_KE = 37;
	/**
	 * 간편결제수단 편페이 페이나우
	 */
	public static final int EX_PAY_TYPE_EASYPAY_NO = 38;
	
	/**
	 * 간편결제시 앱카드사별 결제 구분
	 */
	public static final int EX_PAY_TYPE_APPCARD_SH = 21;
	/**
	 * The app-card codes run from 21 to 26 and the easy-pay codes from 31 to 38, so the two sets
	 * do not overlap. getSimplePaymentName tells them apart only by value.
	 */
	public static final int EX_PAY_TYPE_APPCARD_KM = 22;
	public static final int EX_PAY_TYPE_APPCARD_HD = 23;
	public static final int EX_PAY_TYPE_APPCARD_SS = 24;
	public static final int EX_PAY_TYPE_APPCARD_LD = 25;
	public static final int EX_PAY_TYPE_APPCARD_NH = 26;
	
	
	/**
	 * Builds the fixed notice text shown for a DGB UPay void.
	 */
	public static String getDGBUPayVoidMsg() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("[DGB 유페이 반품 안내]\n");
		sb.append("\n");
		sb.append("DGB 유페이(교통카드)는 반품시 현금 환불하여야 합니다\n");
		sb.append("* 환불 내역은 별도로 표시 됩니다.");
		return sb.toString();
	}
	
	
	
	/**
	 * 간편결제수단 코드에 해당하는 이름을 반환
	 * @param exPayType : 간편결제수단
	 */
	public static String getSimplePaymentName(int exPayType) {
		
		// Any code not listed, including 2, 3, 5 and 0, returns this generic name.
		String rValue = "간편결제";
		
		if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_SP){
			rValue = "삼성페이";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_SS){
			rValue = "(주)DGB유페이";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_CC){
			rValue = "카카오페이";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_NA){
			rValue = "네이버페이";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_PA){
			rValue = "페이코";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_SI){
			rValue = "시럽페이";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_KE){
			rValue = "케이페이";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_EASYPAY_NO){
			rValue = "페이나우";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_APPCARD_SH){
			rValue = "신한앱카드";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_APPCARD_KM){
			rValue = "국민앱카드";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_APPCARD_HD){
			rValue = "현대앱카드";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_APPCARD_SS){
			rValue = "삼성앱카드";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_APPCARD_LD){
			rValue = "롯데앱카드";
		}else if(exPayType==IVYCommonValue.EX_PAY_TYPE_APPCARD_NH){
			rValue = "농협앱카드";
		}
		
		return rValue;
	}
	
	/**
	 * 간편결제수단 코드 문자열에 해당하는 이름을 반환
	 * @param exPayType : 간편결제수단 String
	 */
	public static String getSimplePaymentName(String exPayType) {
		
		// The string form is turned into a number first. How a bad string is handled depends on
		// NumberConvertUtil.
		int iTmp = NumberConvertUtil.convertStringToInt(exPayType);
		return getSimplePaymentName(iTmp);
	}
}
