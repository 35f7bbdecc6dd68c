/*
 * Holds one discount line as JSON-mapped properties with plain accessors and no logic of its own.
 * Gson fills and reads each field through its SerializedName key, and toString prints them all.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_DISCOUNT {
	@SerializedName("STORE_CODE")
    private String STORE_CODE;
    public String getSTORE_CODE() {
		return STORE_CODE;
	}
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

	/**
	 * SNO is a primitive int, so a JSON object without this key leaves it at 0, which cannot be
	 * told apart from an explicit 0, while the boxed fields below stay null instead.
	 */
	@SerializedName("SNO")
    private int SNO;
    public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	
	@SerializedName("DISCOUNT_SECTION")
    private String DISCOUNT_SECTION;
    public String getDISCOUNT_SECTION() {
		return DISCOUNT_SECTION;
	}
	public void setDISCOUNT_SECTION(String dISCOUNT_SECTION) {
		DISCOUNT_SECTION = dISCOUNT_SECTION;
	}
	
	/**
	 * DISCOUNT_RATE and AMT are boxed, so getDISCOUNT_RATE() can return null when the key was
	 * absent, and unboxing that into a double throws NullPointerException; a JSON value of 12.5
	 * comes back as Double 12.5.
	 */
	@SerializedName("DISCOUNT_RATE")
    private Double DISCOUNT_RATE;
    public Double getDISCOUNT_RATE() {
		return DISCOUNT_RATE;
	}
	public void setDISCOUNT_RATE(Double dISCOUNT_RATE) {
		DISCOUNT_RATE = dISCOUNT_RATE;
	}
	
	@SerializedName("AMT")
    private Double AMT;
    public Double getAMT() {
		return AMT;
	}
	public void setAMT(Double aMT) {
		AMT = aMT;
	}
	
	@SerializedName("COUPON_NO")
    private String COUPON_NO;
    public String getCOUPON_NO() {
		return COUPON_NO;
	}
	public void setCOUPON_NO(String cOUPON_NO) {
		COUPON_NO = cOUPON_NO;
	}
	
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
	
}
