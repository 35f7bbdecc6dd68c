/*
 * Holds one delivery record as a flat set of JSON-mapped properties, each a private field with a
 * plain getter and setter and no checks or derived values. Gson matches each field to the key in
 * its SerializedName annotation, so that key stays fixed even if the Java field is renamed.
 * toString dumps every field. No field depends on another, so the setters may be called in any
 * order.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_DELIVERY {
	/**
	 * The same four keys, STORE_CODE, HDATE, SALENUM and POS_CODE, open each of the four classes
	 * in this package and are spelled identically in every annotation.
	 */
	@SerializedName("STORE_CODE")
    private String STORE_CODE;
    public String getSTORE_CODE() {
		return STORE_CODE;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, and that
	 * difference lets the bare assignment reach the field; a parameter with the identical name
	 * would shadow it and the line would assign the parameter to itself.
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

	@SerializedName("CALLNUMBER")
    private String CALLNUMBER;
    public String getCALLNUMBER() {
		return CALLNUMBER;
	}
	public void setCALLNUMBER(String cALLNUMBER) {
		CALLNUMBER = cALLNUMBER;
	}
	
	@SerializedName("DELIVERY_ADDRESS")
    private String DELIVERY_ADDRESS;
    public String getDELIVERY_ADDRESS() {
		return DELIVERY_ADDRESS;
	}
	public void setDELIVERY_ADDRESS(String dELIVERY_ADDRESS) {
		DELIVERY_ADDRESS = dELIVERY_ADDRESS;
	}
	
	@SerializedName("DELIVERY_EMP")
    private String DELIVERY_EMP;
    public String getDELIVERY_EMP() {
		return DELIVERY_EMP;
	}
	public void setDELIVERY_EMP(String dELIVERY_EMP) {
		DELIVERY_EMP = dELIVERY_EMP;
	}
	
	@SerializedName("DELIVERY_STATE")
    private String DELIVERY_STATE;
    public String getDELIVERY_STATE() {
		return DELIVERY_STATE;
	}
	public void setDELIVERY_STATE(String dELIVERY_STATE) {
		DELIVERY_STATE = dELIVERY_STATE;
	}
	
	@SerializedName("MOD_DATE")
    private Date MOD_DATE;
    public Date getMOD_DATE() {
		return MOD_DATE;
	}
	public void setMOD_DATE(Date mOD_DATE) {
		MOD_DATE = mOD_DATE;
	}
	
	@SerializedName("ACCEPT_DATETIME")
    private Date ACCEPT_DATETIME;
    public Date getACCEPT_DATETIME() {
		return ACCEPT_DATETIME;
	}
	public void setACCEPT_DATETIME(Date aCCEPT_DATETIME) {
		ACCEPT_DATETIME = aCCEPT_DATETIME;
	}
	
	@SerializedName("FINISH_DATETIME")
    private Date FINISH_DATETIME;
    public Date getFINISH_DATETIME() {
		return FINISH_DATETIME;
	}
	public void setFINISH_DATETIME(Date fINISH_DATETIME) {
		FINISH_DATETIME = fINISH_DATETIME;
	}
    
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
	
	
}
