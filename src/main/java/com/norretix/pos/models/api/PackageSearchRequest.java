/*
 * Carries a package search for Gson serialization: the store code, the POS ID, a search type of
 * E_PackageSearchType and the value to search for. Accessors assign directly, and toString dumps
 * all four fields by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PackageSearchRequest {

  @SerializedName("StoreCode")
  private String StoreCode;

  @SerializedName("PosID")
  private String PosID;

  /**
   * The JSON form of PackageType depends on how E_PackageSearchType is declared and on the Gson
   * instance. SearchValue is sent exactly as given alongside it.
   */
  @SerializedName("PackageType")
  private E_PackageSearchType PackageType;

  @SerializedName("SearchValue")
  private String SearchValue;

  @Override
  public String toString() {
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

  public E_PackageSearchType getPackageType() {
    return PackageType;
  }

  public void setPackageType(E_PackageSearchType packageType) {
    PackageType = packageType;
  }

  public String getSearchValue() {
    return SearchValue;
  }

  public void setSearchValue(String searchValue) {
    SearchValue = searchValue;
  }

}
