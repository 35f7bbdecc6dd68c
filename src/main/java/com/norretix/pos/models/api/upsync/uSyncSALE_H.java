/*
 * Carries one sale header as a wide flat record of identifiers, customer data, amounts, taxes,
 * tips, charges, cancellation details, dates and flags, all as JSON-mapped properties with plain
 * getters and setters. No method computes or checks anything, so totals such as TAMT are stored as
 * given and are never recalculated here from AMT, the tax fields or DISCOUNT_TAMT. Gson binds each
 * field to the key named in its SerializedName annotation, and toString lists every field, so the
 * object mainly carries data between JSON and the rest of the program unchanged.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_H {
	@SerializedName("STORE_CODE")
    private String STORE_CODE;
    public String getSTORE_CODE() {
		return STORE_CODE;
	}
	/**
	 * As in the other classes, each setter's parameter differs from its field only in the case of
	 * the first letter, which keeps the assignment from targeting the parameter itself.
	 */
	public void setSTORE_CODE(String sTORE_CODE) {
		STORE_CODE = sTORE_CODE;
	}
	
	@SerializedName("HDATE")
    private String HDATE;
    public String getHDATE() {
		return HDATE;
	}
	public void setHDATE(String hDATE) {
		HDATE = hDATE;
	}
	
	@SerializedName("SALENUM")
    private String SALENUM;
    public String getSALENUM() {
		return SALENUM;
	}
	public void setSALENUM(String sALENUM) {
		SALENUM = sALENUM;
	}
	
	@SerializedName("POS_CODE")
    private String POS_CODE;
    public String getPOS_CODE() {
		return POS_CODE;
	}
	public void setPOS_CODE(String pOS_CODE) {
		POS_CODE = pOS_CODE;
	}
	
	@SerializedName("CHECK_LINK")
    private String CHECK_LINK;
    public String getCHECK_LINK() {
		return CHECK_LINK;
	}
	public void setCHECK_LINK(String cHECK_LINK) {
		CHECK_LINK = cHECK_LINK;
	}

	@SerializedName("TAB_CODE")
    private String TAB_CODE;
    public String getTAB_CODE() {
		return TAB_CODE;
	}
	public void setTAB_CODE(String tAB_CODE) {
		TAB_CODE = tAB_CODE;
	}
	
	@SerializedName("BUSI_SECTION")
    private String BUSI_SECTION;
    public String getBUSI_SECTION() {
		return BUSI_SECTION;
	}
	public void setBUSI_SECTION(String bUSI_SECTION) {
		BUSI_SECTION = bUSI_SECTION;
	}
	
	@SerializedName("CUSTOMER_CODE")
    private String CUSTOMER_CODE;
    public String getCUSTOMER_CODE() {
		return CUSTOMER_CODE;
	}
	public void setCUSTOMER_CODE(String cUSTOMER_CODE) {
		CUSTOMER_CODE = cUSTOMER_CODE;
	}
	
	@SerializedName("CUSTOMER_CARDNUM")
    private String CUSTOMER_CARDNUM;
    public String getCUSTOMER_CARDNUM() {
		return CUSTOMER_CARDNUM;
	}
	public void setCUSTOMER_CARDNUM(String cUSTOMER_CARDNUM) {
		CUSTOMER_CARDNUM = cUSTOMER_CARDNUM;
	}
	
	@SerializedName("CUSTOMER_NAME")
    private String CUSTOMER_NAME;
    public String getCUSTOMER_NAME() {
		return CUSTOMER_NAME;
	}
	public void setCUSTOMER_NAME(String cUSTOMER_NAME) {
		CUSTOMER_NAME = cUSTOMER_NAME;
	}
	
	/**
	 * CUSTOMERCNT is a boxed Integer, so it is null when the key is missing and unboxing it to int
	 * then throws NullPointerException; a JSON value of 3 comes back as Integer 3.
	 */
	@SerializedName("CUSTOMERCNT")
    private Integer CUSTOMERCNT;
    public Integer getCUSTOMERCNT() {
		return CUSTOMERCNT;
	}
	public void setCUSTOMERCNT(Integer cUSTOMERCNT) {
		CUSTOMERCNT = cUSTOMERCNT;
	}
	
	/**
	 * Amounts are boxed Double values in binary floating point, so a JSON 0.1 is held as the
	 * nearest double, and adding held amounts can differ slightly from decimal sums; for example,
	 * 0.1 + 0.2 yields 0.30000000000000004.
	 */
	@SerializedName("SPRICE")
    private Double SPRICE;
    public Double getSPRICE() {
		return SPRICE;
	}
	public void setSPRICE(Double sPRICE) {
		SPRICE = sPRICE;
	}
	
	@SerializedName("AMT")
    private Double AMT;
    public Double getAMT() {
		return AMT;
	}
	public void setAMT(Double aMT) {
		AMT = aMT;
	}
	
	@SerializedName("TAX0")
    private Double TAX0;
    public Double getTAX0() {
		return TAX0;
	}
	public void setTAX0(Double tAX0) {
		TAX0 = tAX0;
	}
	
	@SerializedName("TAX1")
    private Double TAX1;
    public Double getTAX1() {
		return TAX1;
	}
	public void setTAX1(Double tAX1) {
		TAX1 = tAX1;
	}
	
	@SerializedName("TAX2")
    private Double TAX2;
    public Double getTAX2() {
		return TAX2;
	}
	public void setTAX2(Double tAX2) {
		TAX2 = tAX2;
	}
	
	@SerializedName("DISCOUNT_TAMT")
    private Double DISCOUNT_TAMT;
    public Double getDISCOUNT_TAMT() {
		return DISCOUNT_TAMT;
	}
	public void setDISCOUNT_TAMT(Double dISCOUNT_TAMT) {
		DISCOUNT_TAMT = dISCOUNT_TAMT;
	}
	
	/**
	 * TAMT changes only through its setter or through Gson; for example, AMT 10.0 with TAX0 0.8
	 * does not make TAMT 10.8 unless the sender supplied 10.8.
	 */
	@SerializedName("TAMT")
    private Double TAMT;
    public Double getTAMT() {
		return TAMT;
	}
	public void setTAMT(Double tAMT) {
		TAMT = tAMT;
	}
	
	/**
	 * NOTAX_FLAG is a Boolean with three states, true, false and null, so a test such as if
	 * (getNOTAX_FLAG()) throws NullPointerException when the key was absent, whereas
	 * Boolean.TRUE.equals(getNOTAX_FLAG()) returns false for null.
	 */
	@SerializedName("NOTAX_FLAG")
    private Boolean NOTAX_FLAG;
    public Boolean getNOTAX_FLAG() {
		return NOTAX_FLAG;
	}
	public void setNOTAX_FLAG(Boolean nOTAX_FLAG) {
		NOTAX_FLAG = nOTAX_FLAG;
	}
	
	@SerializedName("NOTAX_REASON")
    private String NOTAX_REASON;
    public String getNOTAX_REASON() {
		return NOTAX_REASON;
	}
	public void setNOTAX_REASON(String nOTAX_REASON) {
		NOTAX_REASON = nOTAX_REASON;
	}
	
	@SerializedName("TIP_TAMT")
    private Double TIP_TAMT;
    public Double getTIP_TAMT() {
		return TIP_TAMT;
	}
	public void setTIP_TAMT(Double tIP_TAMT) {
		TIP_TAMT = tIP_TAMT;
	}
	
	/**
	 * The PRETIP fields are held apart from TIP_TAMT and from TAX0 to TAX2; each is stored and
	 * returned on its own, and no link between them is maintained here.
	 */
	@SerializedName("PRETIP")
    private Double PRETIP;
    public Double getPRETIP() {
		return PRETIP;
	}
	public void setPRETIP(Double pRETIP) {
		PRETIP = pRETIP;
	}
	
	@SerializedName("PRETIP_TAX0")
    private Double PRETIP_TAX0;
    public Double getPRETIP_TAX0() {
		return PRETIP_TAX0;
	}
	public void setPRETIP_TAX0(Double pRETIP_TAX0) {
		PRETIP_TAX0 = pRETIP_TAX0;
	}
	
	@SerializedName("PRETIP_TAX1")
    private Double PRETIP_TAX1;
    public Double getPRETIP_TAX1() {
		return PRETIP_TAX1;
	}
	public void setPRETIP_TAX1(Double pRETIP_TAX1) {
		PRETIP_TAX1 = pRETIP_TAX1;
	}
	
	@SerializedName("PRETIP_TAX2")
    private Double PRETIP_TAX2;
    public Double getPRETIP_TAX2() {
		return PRETIP_TAX2;
	}
	public void setPRETIP_TAX2(Double pRETIP_TAX2) {
		PRETIP_TAX2 = pRETIP_TAX2;
	}
	
	@SerializedName("CHARGE_TAMT")
    private Double CHARGE_TAMT;
    public Double getCHARGE_TAMT() {
		return CHARGE_TAMT;
	}
	public void setCHARGE_TAMT(Double cHARGE_TAMT) {
		CHARGE_TAMT = cHARGE_TAMT;
	}
	
	@SerializedName("CHARGE_TAX")
    private Double CHARGE_TAX;
    public Double getCHARGE_TAX() {
		return CHARGE_TAX;
	}
	public void setCHARGE_TAX(Double cHARGE_TAX) {
		CHARGE_TAX = cHARGE_TAX;
	}
	
	@SerializedName("SERVING_EMP")
    private String SERVING_EMP;
    public String getSERVING_EMP() {
		return SERVING_EMP;
	}
	public void setSERVING_EMP(String sERVING_EMP) {
		SERVING_EMP = sERVING_EMP;
	}
	
	@SerializedName("ORDER_EMP")
    private String ORDER_EMP;
    public String getORDER_EMP() {
		return ORDER_EMP;
	}
	public void setORDER_EMP(String oRDER_EMP) {
		ORDER_EMP = oRDER_EMP;
	}
	
	@SerializedName("CANCEL_LINK")
    private String CANCEL_LINK;
    public String getCANCEL_LINK() {
		return CANCEL_LINK;
	}
	public void setCANCEL_LINK(String cANCEL_LINK) {
		CANCEL_LINK = cANCEL_LINK;
	}
	
	@SerializedName("CANCEL_REASON")
    private String CANCEL_REASON;
    public String getCANCEL_REASON() {
		return CANCEL_REASON;
	}
	public void setCANCEL_REASON(String cANCEL_REASON) {
		CANCEL_REASON = cANCEL_REASON;
	}
	
	@SerializedName("CANCEL_TYPE")
    private String CANCEL_TYPE;
    public String getCANCEL_TYPE() {
		return CANCEL_TYPE;
	}
	public void setCANCEL_TYPE(String cANCEL_TYPE) {
		CANCEL_TYPE = cANCEL_TYPE;
	}
	
	@SerializedName("CANCEL_EMP")
    private String CANCEL_EMP;
    public String getCANCEL_EMP() {
		return CANCEL_EMP;
	}
	public void setCANCEL_EMP(String cANCEL_EMP) {
		CANCEL_EMP = cANCEL_EMP;
	}
	
	@SerializedName("ENDCLOSE_TYPE")
    private String ENDCLOSE_TYPE;
    public String getENDCLOSE_TYPE() {
		return ENDCLOSE_TYPE;
	}
	public void setENDCLOSE_TYPE(String eNDCLOSE_TYPE) {
		ENDCLOSE_TYPE = eNDCLOSE_TYPE;
	}
	
	/**
	 * REG_DATE and MOD_DATE are java.util.Date objects that Gson converts using its configured
	 * date format, while HDATE stays a plain string that is never parsed here. Each getter returns
	 * the held Date itself, so calling setTime on it alters this record.
	 */
	@SerializedName("REG_DATE")
    private Date REG_DATE;
    public Date getREG_DATE() {
		return REG_DATE;
	}
	public void setREG_DATE(Date rEG_DATE) {
		REG_DATE = rEG_DATE;
	}
	
	@SerializedName("MOD_DATE")
    private Date MOD_DATE;
    public Date getMOD_DATE() {
		return MOD_DATE;
	}
	public void setMOD_DATE(Date mOD_DATE) {
		MOD_DATE = mOD_DATE;
	}
	
	@SerializedName("MEMO")
    private String MEMO;
    public String getMEMO() {
		return MEMO;
	}
	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}
	
	@SerializedName("DEBT")
    private Double DEBT;
    public Double getDEBT() {
		return DEBT;
	}
	public void setDEBT(Double dEBT) {
		DEBT = dEBT;
	}
	
	@SerializedName("DEBT_TAX")
    private Double DEBT_TAX;
    public Double getDEBT_TAX() {
		return DEBT_TAX;
	}
	public void setDEBT_TAX(Double dEBT_TAX) {
		DEBT_TAX = dEBT_TAX;
	}
	
	@SerializedName("DEBT_DISCOUNT")
    private Double DEBT_DISCOUNT;
    public Double getDEBT_DISCOUNT() {
		return DEBT_DISCOUNT;
	}
	public void setDEBT_DISCOUNT(Double dEBT_DISCOUNT) {
		DEBT_DISCOUNT = dEBT_DISCOUNT;
	}
	
	/**
	 * STAFF_BANK_FLAG, like NOTAX_FLAG, may be null as well as true or false.
	 */
	@SerializedName("STAFF_BANK_FLAG")
    private Boolean STAFF_BANK_FLAG;
    public Boolean getSTAFF_BANK_FLAG() {
		return STAFF_BANK_FLAG;
	}
	public void setSTAFF_BANK_FLAG(Boolean sTAFF_BANK_FLAG) {
		STAFF_BANK_FLAG = sTAFF_BANK_FLAG;
	}
	
	/**
	 * The output comes from reflection over all declared fields, so any added field appears in it
	 * automatically. It also prints CUSTOMER_NAME and CUSTOMER_CARDNUM in full, one field per
	 * line.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
