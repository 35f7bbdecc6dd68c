/*
 * Carries a store's software type, version pair, identifiers, date and note as a Gson-mapped bean.
 * Private fields sit behind getters and setters and are keyed in JSON by the PascalCase names in
 * the annotations, and toString dumps every field.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class StoreVersionRequest {

  @SerializedName("SoftwareType") private String SoftwareType;
  /**
   * Versions are kept as Strings, so no numeric meaning is enforced, and "10" and "9" compare as
   * text unless a caller parses them.
   */
  @SerializedName("MasterVersion") private String MasterVersion;
  @SerializedName("SubVersion") private String SubVersion;
  @SerializedName("StoreId") private String StoreId;
  /**
   * This value is written and read with the Gson instance's date format, unlike the plain-text
   * REG_DATE in StoreUnit.
   */
  @SerializedName("RegDate") private Date RegDate;
  @SerializedName("StoreDetailCode") private String StoreDetailCode;
  @SerializedName("Note") private String Note;

  public String getSoftwareType() {
    return SoftwareType;
  }

  public void setSoftwareType(String softwareType) {
    SoftwareType = softwareType;
  }

  public String getMasterVersion() {
    return MasterVersion;
  }

  public void setMasterVersion(String masterVersion) {
    MasterVersion = masterVersion;
  }

  public String getSubVersion() {
    return SubVersion;
  }

  public void setSubVersion(String subVersion) {
    SubVersion = subVersion;
  }

  public String getStoreId() {
    return StoreId;
  }

  public void setStoreId(String storeId) {
    StoreId = storeId;
  }

  public Date getRegDate() {
    return RegDate;
  }

  public void setRegDate(Date regDate) {
    RegDate = regDate;
  }

  public String getStoreDetailCode() {
    return StoreDetailCode;
  }

  public void setStoreDetailCode(String storeDetailCode) {
    StoreDetailCode = storeDetailCode;
  }

  public String getNote() {
    return Note;
  }

  public void setNote(String note) {
    Note = note;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }
}
