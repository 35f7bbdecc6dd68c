/*
 * Carries a point-of-sale terminal record in a JSON form mapped by Gson, with each field tied to
 * an upper-case key by @SerializedName. It repeats the fields of POS and adds
 * USE_CASHIER_AUTOLOGIN and IP keys. Accessors read or assign fields directly with no validation,
 * and toString dumps all fields by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Gson keys come from the annotations, not from the Java names, so renaming a field leaves the
 * JSON form unchanged, while changing an annotation value stops it matching the incoming key.
 */
public class POSInfo {

  @SerializedName("STORE_CODE")
  private String STORE_CODE;

  @SerializedName("POS_CODE")
  private String POS_CODE;

  @SerializedName("POS_SECTION")
  private String POS_SECTION;

  @SerializedName("NAME")
  private String NAME;

  @SerializedName("TABGROUP_CODE")
  private String TABGROUP_CODE;

  /**
   * A boolean key missing from the JSON leaves its field at the Java default of false, so an
   * absent flag and a false flag cannot be told apart.
   */
  @SerializedName("TRANS_FLAG")
  private boolean TRANS_FLAG;

  @SerializedName("USE_FLAG")
  private boolean USE_FLAG;

  @SerializedName("LANG")
  private String LANG;

  @SerializedName("MOD_EMP")
  private boolean MOD_EMP;

  /**
   * How MOD_DATE text is parsed or written depends on the date settings of the Gson instance in
   * use, not on this class.
   */
  @SerializedName("MOD_DATE")
  private Date MOD_DATE;

  @SerializedName("HIDE")
  private boolean HIDE;

  @SerializedName("MAC_ADDRESS")
  private String MAC_ADDRESS;

  /**
   * Unlike the other fields, these two have no accessors here: Gson sets them and toString reports
   * them. UseCashierAutologin is a String, so its value is kept as text rather than as a boolean.
   */
  @SerializedName("USE_CASHIER_AUTOLOGIN")
  private String UseCashierAutologin;

  @SerializedName("PRODUCT_KEY")
  private String PRODUCT_KEY;
  @SerializedName("LICENSE_KEY")
  private String LICENSE_KEY;

  @SerializedName("IP")
  private String ip;

  public String getSTORE_CODE() {
    return STORE_CODE;
  }

  public void setSTORE_CODE(String STORE_CODE) {
    this.STORE_CODE = STORE_CODE;
  }

  public String getPOS_CODE() {
    return POS_CODE;
  }

  public void setPOS_CODE(String POS_CODE) {
    this.POS_CODE = POS_CODE;
  }

  public String getPOS_SECTION() {
    return POS_SECTION;
  }

  public void setPOS_SECTION(String POS_SECTION) {
    this.POS_SECTION = POS_SECTION;
  }

  public String getNAME() {
    return NAME;
  }

  public void setNAME(String NAME) {
    this.NAME = NAME;
  }

  public String getTABGROUP_CODE() {
    return TABGROUP_CODE;
  }

  public void setTABGROUP_CODE(String TABGROUP_CODE) {
    this.TABGROUP_CODE = TABGROUP_CODE;
  }

  public boolean isTRANS_FLAG() {
    return TRANS_FLAG;
  }

  public void setTRANS_FLAG(boolean TRANS_FLAG) {
    this.TRANS_FLAG = TRANS_FLAG;
  }

  public boolean isUSE_FLAG() {
    return USE_FLAG;
  }

  public void setUSE_FLAG(boolean USE_FLAG) {
    this.USE_FLAG = USE_FLAG;
  }

  public String getLANG() {
    return LANG;
  }

  public void setLANG(String LANG) {
    this.LANG = LANG;
  }

  public boolean isMOD_EMP() {
    return MOD_EMP;
  }

  public void setMOD_EMP(boolean MOD_EMP) {
    this.MOD_EMP = MOD_EMP;
  }

  public Date getMOD_DATE() {
    return MOD_DATE;
  }

  public void setMOD_DATE(Date MOD_DATE) {
    this.MOD_DATE = MOD_DATE;
  }

  public boolean isHIDE() {
    return HIDE;
  }

  public void setHIDE(boolean HIDE) {
    this.HIDE = HIDE;
  }

  public String getMAC_ADDRESS() {
    return MAC_ADDRESS;
  }

  public void setMAC_ADDRESS(String MAC_ADDRESS) {
    this.MAC_ADDRESS = MAC_ADDRESS;
  }

  public String getPRODUCT_KEY() {
    return PRODUCT_KEY;
  }

  public void setPRODUCT_KEY(String PRODUCT_KEY) {
    this.PRODUCT_KEY = PRODUCT_KEY;
  }

  public String getLICENSE_KEY() {
    return LICENSE_KEY;
  }

  public void setLICENSE_KEY(String LICENSE_KEY) {
    this.LICENSE_KEY = LICENSE_KEY;
  }

  @Override
  public String toString() {
    // Reflection picks up all fields, including UseCashierAutologin and ip, one per line.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);

  }
}
