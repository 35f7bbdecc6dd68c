/*
 * Carries a flat record of card, balance, point, reference and status values as JSON-mapped
 * properties with plain accessors and no logic. Gson binds each field to the key named in its
 * SerializedName annotation, and toString lists every value. Nothing links one field to another,
 * so for example POINT_BALANCE is not adjusted when CHANGE_POINT is set.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_FLEXGIFT {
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
	 * SNO and SETITEM_SNO are primitive ints, so an absent key leaves each at 0 and no setter can
	 * clear them to null, unlike the Double and String fields that follow.
	 */
	@SerializedName("SNO")
    private int SNO;
    public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	
	@SerializedName("SETITEM_SNO")
    private int SETITEM_SNO;
    public int getSETITEM_SNO() {
		return SETITEM_SNO;
	}
	public void setSETITEM_SNO(int sETITEM_SNO) {
		SETITEM_SNO = sETITEM_SNO;
	}
	
	@SerializedName("CARDNUM")
    private String CARDNUM;
    public String getCARDNUM() {
		return CARDNUM;
	}
	public void setCARDNUM(String cARDNUM) {
		CARDNUM = cARDNUM;
	}
	
	/**
	 * The annotation value, not the Java field name, is the key Gson reads and writes, so altering
	 * the annotation string changes the JSON this class accepts and produces, while renaming only
	 * the field does not.
	 */
	@SerializedName("AMOUNT_VALANCE")
    private Double AMOUNT_VALANCE;
    public Double getAMOUNT_VALANCE() {
		return AMOUNT_VALANCE;
	}
	public void setAMOUNT_VALANCE(Double aMOUNT_VALANCE) {
		AMOUNT_VALANCE = aMOUNT_VALANCE;
	}
	
	@SerializedName("APPNO")
    private String APPNO;
    public String getAPPNO() {
		return APPNO;
	}
	public void setAPPNO(String aPPNO) {
		APPNO = aPPNO;
	}
	
	@SerializedName("EXT_DATA")
    private String EXT_DATA;
    public String getEXT_DATA() {
		return EXT_DATA;
	}
	public void setEXT_DATA(String eXT_DATA) {
		EXT_DATA = eXT_DATA;
	}
	
	@SerializedName("POINT_BALANCE")
    private Double POINT_BALANCE;
    public Double getPOINT_BALANCE() {
		return POINT_BALANCE;
	}
	public void setPOINT_BALANCE(Double pOINT_BALANCE) {
		POINT_BALANCE = pOINT_BALANCE;
	}
	
	@SerializedName("CHANGE_POINT")
    private Double CHANGE_POINT;
    public Double getCHANGE_POINT() {
		return CHANGE_POINT;
	}
	public void setCHANGE_POINT(Double cHANGE_POINT) {
		CHANGE_POINT = cHANGE_POINT;
	}
	
	@SerializedName("REF_NO")
    private String REF_NO;
    public String getREF_NO() {
		return REF_NO;
	}
	public void setREF_NO(String rEF_NO) {
		REF_NO = rEF_NO;
	}
	
	@SerializedName("ACCESS_CODE")
    private String ACCESS_CODE;
    public String getACCESS_CODE() {
		return ACCESS_CODE;
	}
	public void setACCESS_CODE(String aCCESS_CODE) {
		ACCESS_CODE = aCCESS_CODE;
	}
	
	@SerializedName("STATUS")
    private String STATUS;
    public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	
	/**
	 * reflectionToString reads the private fields by reflection, so its output holds every value
	 * here, CARDNUM and ACCESS_CODE included, one per line under the class name and identity hash.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}	

}
