/*
 * Pairs a PackageIssueInfo with the store code and POS ID as a Gson-serialized issue request, with
 * the package going under the key Package.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PackageRequest {

  @SerializedName("StoreCode")
  private String StoreCode;

  @SerializedName("PosID")
  private String PosID;

  @SerializedName("Package")
  private PackageIssueInfo Package;

  @Override
  public String toString() {
    // Reflection output calls toString on each field value, so the nested PackageIssueInfo prints
    // in its own multi-line form inside this one.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);

  }

  public String getStoreCode() {
    return StoreCode;
  }

  public void setStoreCode(String storeCode) {
    StoreCode = storeCode;
  }

  public String getPosID() {
    return PosID;
  }

  public void setPosID(String posID) {
    PosID = posID;
  }

  public PackageIssueInfo getPackage() {
    return Package;
  }

  public void setPackage(PackageIssueInfo m_Package) {
    this.Package = m_Package;
  }

}
