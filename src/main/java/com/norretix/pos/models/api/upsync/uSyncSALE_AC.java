/*
 * Carries one flat record between the app and JSON through Gson, with each field bound to an
 * upper-case JSON key by @SerializedName and reached only through its public getter and setter.
 * Nothing is computed or checked, so values pass through exactly as set or parsed, and date-like
 * text such as HDATE, APP_DATE or EXPDATE stays a raw String. toString dumps every field for
 * logging or debugging.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Has only the implicit no-argument constructor, which Gson uses to create an instance before
 * filling fields from JSON; fields whose keys are absent keep their defaults, which is null for
 * object fields and 0 for SNO.
 */
public class uSyncSALE_AC {

	@SerializedName("STORE_CODE")
	private String STORE_CODE;
	@SerializedName("HDATE")
	private String HDATE;
	/**
	 * SNO is a primitive int, so it can never be null: an absent key deserializes as 0, and 0 is
	 * written out when it was never set.
	 */
	@SerializedName("SNO")
	private int SNO;
	@SerializedName("POS_CODE")
	private String POS_CODE;
	@SerializedName("PAYMENT_POS_CODE")
	private String PAYMENT_POS_CODE;
	@SerializedName("SALENUM")
	private String SALENUM;
	@SerializedName("CASHDRAW_SECTION")
	private String CASHDRAW_SECTION;
	@SerializedName("PAYMENT_SECTION")
	private String PAYMENT_SECTION;
	@SerializedName("IDTYPE")
	private String IDTYPE;
	@SerializedName("IDSTR")
	private String IDSTR;
	@SerializedName("APP_TYPE")
	private String APP_TYPE;
	@SerializedName("APP_NUM")
	private String APP_NUM;
	@SerializedName("APP_DATE")
	private String APP_DATE;
	/**
	 * PAYAMT is a boxed Double and may be null after parsing; unboxing it to a double, as
	 * arithmetic does, then throws NullPointerException. The same holds for INMM, PRETIP,
	 * CANCEL_SNO and SETTLE_END.
	 */
	@SerializedName("PAYAMT")
	private Double PAYAMT;
	@SerializedName("EXPDATE")
	private String EXPDATE;
	@SerializedName("INMM")
	private Integer INMM;
	@SerializedName("CARDNAME")
	private String CARDNAME;
	@SerializedName("CARD_COMPANY_SECTION")
	private String CARD_COMPANY_SECTION;
	@SerializedName("CARD_COMPANY_NAME")
	private String CARD_COMPANY_NAME;
	@SerializedName("CARD_COMPANY_NO")
	private String CARD_COMPANY_NO;
	@SerializedName("IN_CODE")
	private String IN_CODE;
	@SerializedName("IN_NAME")
	private String IN_NAME;
	@SerializedName("CARDSWIP")
	private String CARDSWIP;
	@SerializedName("PRETIP")
	private Double PRETIP;
	@SerializedName("CANCEL_SNO")
	private Integer CANCEL_SNO;
	@SerializedName("CANCEL_EMP")
	private String CANCEL_EMP;
	@SerializedName("SETTLE_END")
	private Boolean SETTLE_END;
	/**
	 * MOD_DATE is the only java.util.Date field, so its JSON text form is set by the date settings
	 * of the Gson instance in use rather than by this class.
	 */
	@SerializedName("MOD_DATE")
	private Date MOD_DATE;
	@SerializedName("MOD_EMP")
	private String MOD_EMP;

	
	public String getSTORE_CODE() {
		return STORE_CODE;
	}
	public void setSTORE_CODE(String sTORE_CODE) {
		STORE_CODE = sTORE_CODE;
	}
	public String getHDATE() {
		return HDATE;
	}
	public void setHDATE(String hDATE) {
		HDATE = hDATE;
	}
	public String getSALENUM() {
		return SALENUM;
	}
	public void setSALENUM(String sALENUM) {
		SALENUM = sALENUM;
	}
	public String getPOS_CODE() {
		return POS_CODE;
	}
	public void setPOS_CODE(String pOS_CODE) {
		POS_CODE = pOS_CODE;
	}
	/**
	 * Returns 0 rather than null when SNO was never set, so callers cannot tell an unset value
	 * from an explicit 0.
	 */
	public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	public String getPAYMENT_POS_CODE() {
		return PAYMENT_POS_CODE;
	}
	public void setPAYMENT_POS_CODE(String pAYMENT_POS_CODE) {
		PAYMENT_POS_CODE = pAYMENT_POS_CODE;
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
	public String getCARDSWIP() {
		return CARDSWIP;
	}
	public void setCARDSWIP(String cARDSWIP) {
		CARDSWIP = cARDSWIP;
	}
	public Double getPRETIP() {
		return PRETIP;
	}
	public void setPRETIP(Double pRETIP) {
		PRETIP = pRETIP;
	}
	public Integer getCANCEL_SNO() {
		return CANCEL_SNO;
	}
	public void setCANCEL_SNO(Integer cANCEL_SNO) {
		CANCEL_SNO = cANCEL_SNO;
	}
	public String getCANCEL_EMP() {
		return CANCEL_EMP;
	}
	public void setCANCEL_EMP(String cANCEL_EMP) {
		CANCEL_EMP = cANCEL_EMP;
	}
	public Boolean getSETTLE_END() {
		return SETTLE_END;
	}
	public void setSETTLE_END(Boolean sETTLE_END) {
		SETTLE_END = sETTLE_END;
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
	/**
	 * Builds a multi-line dump by reflection, listing each field by name with its value and
	 * showing nulls as <null>; fields added later appear without changing this method.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}


}
