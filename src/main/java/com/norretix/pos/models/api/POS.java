/*
 * Holds one point-of-sale terminal record as a plain mutable bean: store and terminal codes,
 * section, name, tab group, language, flags, a modification date, a MAC address and product and
 * license key strings. Each getter and setter reads or assigns its field directly with no checks,
 * so any value, including null, is accepted. Unlike the Gson-annotated models in this package, no
 * field carries @SerializedName, and toString renders every field by reflection.
 */
package com.norretix.pos.models.api;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * No constructor is declared, so the implicit no-argument one leaves String and Date fields null
 * and boolean fields false until they are set.
 */
public class POS {

  private String STORE_CODE;

  private String POS_CODE;

  private String POS_SECTION;

  private String NAME;

  private String TABGROUP_CODE;

  private boolean TRANS_FLAG;

  private boolean USE_FLAG;

  private String LANG;

  private boolean MOD_EMP;

  private Date MOD_DATE;

  private boolean HIDE;

  private String MAC_ADDRESS;

  private String PRODUCT_KEY;
  private String LICENSE_KEY;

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

  /**
   * The getter hands back the same Date instance that was stored, so a caller that mutates it
   * changes this record too.
   */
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
    // Reflection reads every declared field, so a newly added field appears here without edits,
    // and MULTI_LINE_STYLE puts each name=value pair on its own line.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);

  }
}
