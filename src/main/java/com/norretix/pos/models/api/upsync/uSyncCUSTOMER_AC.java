/*
 * Holds one customer account payment entry as a plain mutable bean. Every field is private and
 * reached only through a getter and setter pair that pass the value straight through, with no
 * checks or conversion. Amounts, dates and codes stay in the types the fields declare, mostly
 * strings, so any parsing or formatting happens in the code that fills or reads the object.
 * toString dumps every field by reflection for logging.
 */
package com.norretix.pos.models.api.upsync;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCUSTOMER_AC {
	private String HDATE;
	private String HNO;
	/**
	 * Primitive int, so an object whose setter was never called reports 0 rather than null.
	 * CANCEL_SNO below is boxed and does report null when unset.
	 */
	private int SNO;
	private String CUSTOMER_CODE;			// 매출처코드
	private String POS_CODE;				// 자사POS코드
	/**
	 * Kept as a free string. The setter does not restrict it to the letters the trailing note
	 * lists.
	 */
	private String CASHDRAW_SECTION;		// 승인형태 S: Settle D: Deposit W:Withdrawl
	private String PAYMENT_SECTION;			// 4: 외상 5: 미수금  6: 선수금
	private String IDTYPE;					// 휴대폰,아이핀 구분
	private String IDSTR;					// 휴대폰 번호, 아이핀번호 
	private String APP_TYPE;			// 3: 마그네틱 방식 4: KEY-IN 방식
	private String APP_NUM;				// 승인번호
	private String APP_DATE;			// 승인일시
	/**
	 * Boxed Double, so it is null when never set. A caller that unboxes getPAYAMT into a double
	 * will throw NullPointerException in that case.
	 */
	private Double PAYAMT;				// 결제금액
	/**
	 * Stored as text in the noted MM/YY shape, and nothing here parses or checks it.
	 */
	private String EXPDATE;					// 유효기간 MM/YY
	private Integer INMM;					// 할부개월
	private String CARDNAME;				// 카드정보(카드사 구분)
	private String CARD_COMPANY_SECTION;	// 카드사구분
	private String CARD_COMPANY_NAME;		// 카드사명
	private String CARD_COMPANY_NO;			// 가맹점번호
	private String IN_CODE;					// 입금사원코드
	private String IN_NAME;					// 입금사원이름
	/**
	 * Boxed Boolean, so besides true and false it has a third state: null when unset.
	 */
	private Boolean SETTLE_END;
	private Integer CANCEL_SNO;
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same instance through, so
	 * changing the returned object changes this record too.
	 */
	private Date MOD_DATE;
	private String MOD_EMP;
	public String getHDATE() {
		return HDATE;
	}
	public void setHDATE(String hDATE) {
		HDATE = hDATE;
	}
	public String getHNO() {
		return HNO;
	}
	public void setHNO(String hNO) {
		HNO = hNO;
	}
	public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	public String getCUSTOMER_CODE() {
		return CUSTOMER_CODE;
	}
	public void setCUSTOMER_CODE(String cUSTOMER_CODE) {
		CUSTOMER_CODE = cUSTOMER_CODE;
	}
	public String getPOS_CODE() {
		return POS_CODE;
	}
	public void setPOS_CODE(String pOS_CODE) {
		POS_CODE = pOS_CODE;
	}
	public String getCASHDRAW_SECTION() {
		return CASHDRAW_SECTION;
	}
	public void setCASHDRAW_SECTION(String cASHDRAW_SECTION) {
		CASHDRAW_SECTION = cASHDRAW_SECTION;
	}
	public String getPAYMENT_SECTION() {
		return PAYMENT_SECTION;
	}
	public void setPAYMENT_SECTION(String pAYMENT_SECTION) {
		PAYMENT_SECTION = pAYMENT_SECTION;
	}
	public String getIDTYPE() {
		return IDTYPE;
	}
	public void setIDTYPE(String iDTYPE) {
		IDTYPE = iDTYPE;
	}
	public String getIDSTR() {
		return IDSTR;
	}
	public void setIDSTR(String iDSTR) {
		IDSTR = iDSTR;
	}
	public String getAPP_TYPE() {
		return APP_TYPE;
	}
	public void setAPP_TYPE(String aPP_TYPE) {
		APP_TYPE = aPP_TYPE;
	}
	public String getAPP_NUM() {
		return APP_NUM;
	}
	public void setAPP_NUM(String aPP_NUM) {
		APP_NUM = aPP_NUM;
	}
	public String getAPP_DATE() {
		return APP_DATE;
	}
	public void setAPP_DATE(String aPP_DATE) {
		APP_DATE = aPP_DATE;
	}
	public Double getPAYAMT() {
		return PAYAMT;
	}
	public void setPAYAMT(Double pAYAMT) {
		PAYAMT = pAYAMT;
	}
	public String getEXPDATE() {
		return EXPDATE;
	}
	public void setEXPDATE(String eXPDATE) {
		EXPDATE = eXPDATE;
	}
	public Integer getINMM() {
		return INMM;
	}
	public void setINMM(Integer iNMM) {
		INMM = iNMM;
	}
	public String getCARDNAME() {
		return CARDNAME;
	}
	public void setCARDNAME(String cARDNAME) {
		CARDNAME = cARDNAME;
	}
	public String getCARD_COMPANY_SECTION() {
		return CARD_COMPANY_SECTION;
	}
	public void setCARD_COMPANY_SECTION(String cARD_COMPANY_SECTION) {
		CARD_COMPANY_SECTION = cARD_COMPANY_SECTION;
	}
	public String getCARD_COMPANY_NAME() {
		return CARD_COMPANY_NAME;
	}
	public void setCARD_COMPANY_NAME(String cARD_COMPANY_NAME) {
		CARD_COMPANY_NAME = cARD_COMPANY_NAME;
	}
	public String getCARD_COMPANY_NO() {
		return CARD_COMPANY_NO;
	}
	public void setCARD_COMPANY_NO(String cARD_COMPANY_NO) {
		CARD_COMPANY_NO = cARD_COMPANY_NO;
	}
	public String getIN_CODE() {
		return IN_CODE;
	}
	public void setIN_CODE(String iN_CODE) {
		IN_CODE = iN_CODE;
	}
	public String getIN_NAME() {
		return IN_NAME;
	}
	public void setIN_NAME(String iN_NAME) {
		IN_NAME = iN_NAME;
	}
	public Boolean getSETTLE_END() {
		return SETTLE_END;
	}
	public void setSETTLE_END(Boolean sETTLE_END) {
		SETTLE_END = sETTLE_END;
	}
	public Integer getCANCEL_SNO() {
		return CANCEL_SNO;
	}
	public void setCANCEL_SNO(Integer cANCEL_SNO) {
		CANCEL_SNO = cANCEL_SNO;
	}
	public Date getMOD_DATE() {
		return MOD_DATE;
	}
	public void setMOD_DATE(Date mOD_DATE) {
		MOD_DATE = mOD_DATE;
	}
	public String getMOD_EMP() {
		return MOD_EMP;
	}
	public void setMOD_EMP(String mOD_EMP) {
		MOD_EMP = mOD_EMP;
	}
	@Override
	public String toString() {
		// Reflection picks up every declared field, so a field added later shows in the output
		// without editing this method. Each field goes on its own line, and null values print as
		// <null>.
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
