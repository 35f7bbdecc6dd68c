/*
 * Holds a store's business and contact details as Gson-mapped text fields, each bound to the JSON
 * key of the same upper-case name. The fields are public, so direct field access and the getters
 * and setters read and write the same values, and toString prints all of them for logs.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class StoreUnit {
  /**
   * Every field is a String, so codes and numbers keep leading zeros and any formatting exactly as
   * received, and an absent key leaves the field null.
   */
  @SerializedName("STORE_CODE") public String STORE_CODE;
  @SerializedName("BUSINESS_NAME") public String BUSINESS_NAME;
  @SerializedName("PHONE_NUMBER") public String PHONE_NUMBER;
  @SerializedName("ACCOUNT_NUMBER") public String ACCOUNT_NUMBER;
  @SerializedName("SECONDARY_NUMBER") public String SECONDARY_NUMBER;
  @SerializedName("OWNER_NAME") public String OWNER_NAME;
  @SerializedName("FAX") public String FAX;
  @SerializedName("ADDRESS") public String ADDRESS;
  @SerializedName("WEBSITE") public String WEBSITE;
  @SerializedName("CITY") public String CITY;
  @SerializedName("STATE") public String STATE;
  @SerializedName("ZIP_CODE") public String ZIP_CODE;
  /**
   * The registration date stays raw text and is not parsed here, so its format is whatever the
   * JSON carried.
   */
  @SerializedName("REG_DATE") public String REG_DATE;

  public String getSTORE_CODE() {
    return STORE_CODE;
  }

  /**
   * Setter parameters only lower-case the first letter of the field name, so they do not shadow
   * the fields they assign.
   */
  public void setSTORE_CODE(String sTORE_CODE) {
    STORE_CODE = sTORE_CODE;
  }

  public String getBUSINESS_NAME() {
    return BUSINESS_NAME;
  }

  public void setBUSINESS_NAME(String bUSINESS_NAME) {
    BUSINESS_NAME = bUSINESS_NAME;
  }

  public String getPHONE_NUMBER() {
    return PHONE_NUMBER;
  }

  public void setPHONE_NUMBER(String pHONE_NUMBER) {
    PHONE_NUMBER = pHONE_NUMBER;
  }

  public String getACCOUNT_NUMBER() {
    return ACCOUNT_NUMBER;
  }

  public void setACCOUNT_NUMBER(String aCCOUNT_NUMBER) {
    ACCOUNT_NUMBER = aCCOUNT_NUMBER;
  }

  public String getSECONDARY_NUMBER() {
    return SECONDARY_NUMBER;
  }

  public void setSECONDARY_NUMBER(String sECONDARY_NUMBER) {
    SECONDARY_NUMBER = sECONDARY_NUMBER;
  }

  public String getOWNER_NAME() {
    return OWNER_NAME;
  }

  public void setOWNER_NAME(String oWNER_NAME) {
    OWNER_NAME = oWNER_NAME;
  }

  public String getFAX() {
    return FAX;
  }

  public void setFAX(String fAX) {
    FAX = fAX;
  }

  public String getADDRESS() {
    return ADDRESS;
  }

  public void setADDRESS(String aDDRESS) {
    ADDRESS = aDDRESS;
  }

  public String getWEBSITE() {
    return WEBSITE;
  }

  public void setWEBSITE(String wEBSITE) {
    WEBSITE = wEBSITE;
  }

  public String getCITY() {
    return CITY;
  }

  public void setCITY(String cITY) {
    CITY = cITY;
  }

  public String getSTATE() {
    return STATE;
  }

  public void setSTATE(String sTATE) {
    STATE = sTATE;
  }

  public String getZIP_CODE() {
    return ZIP_CODE;
  }

  public void setZIP_CODE(String zIP_CODE) {
    ZIP_CODE = zIP_CODE;
  }

  public String getREG_DATE() {
    return REG_DATE;
  }

  public void setREG_DATE(String rEG_DATE) {
    REG_DATE = rEG_DATE;
  }

  /**
   * MULTI_LINE_STYLE prints the class name and identity hash, then one name=value line per field,
   * with null values shown as <null>.
   */
  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }
}
