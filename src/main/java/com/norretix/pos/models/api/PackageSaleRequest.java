/*
 * Wraps a PackageSaleInfo together with the store code and POS ID for a Gson-serialized sale
 * request. The m_Package field is written under the key Package, and the setter keeps the given
 * object itself.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PackageSaleRequest {

  @SerializedName("StoreCode")
  private String StoreCode;

  @SerializedName("PosID")
  private String PosID;

  @SerializedName("Package")
  private PackageSaleInfo m_Package;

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

  public PackageSaleInfo getPackage() {
    return m_Package;
  }

  public void setPackage(PackageSaleInfo m_package) {
    m_Package = m_package;
  }


}
