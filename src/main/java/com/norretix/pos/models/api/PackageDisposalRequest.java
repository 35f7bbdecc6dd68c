/*
 * Wraps a PackageDisposalInfo together with the store code and POS ID for a Gson-serialized
 * disposal request. The Java field m_Package is written under the key Package because of its
 * annotation.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PackageDisposalRequest {

  @SerializedName("StoreCode")
  private String StoreCode;

  @SerializedName("PosID")
  private String PosID;

  @SerializedName("Package")
  private PackageDisposalInfo m_Package;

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

  public PackageDisposalInfo getPackage() {
    return m_Package;
  }

  public void setPackage(PackageDisposalInfo m_Package) {
    this.m_Package = m_Package;
  }

}
