/*
 * Describes one package use in a sale, mapped to JSON by Gson through @SerializedName keys: the
 * package number, how many uses to apply, the employee code, a swipe flag with track data, and a
 * check number. Accessors assign and return fields unchanged, with no check on UseCount.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PackageSaleInfo {

  @SerializedName("PackageNo")
  private String PackageNo;

  /**
   * UseCount is a primitive int, so a value that was never set goes out as 0 rather than being
   * left out.
   */
  @SerializedName("UseCount")
  private int UseCount;

  @SerializedName("EmployeeCode")
  private String EmployeeCode;

  @SerializedName("IsSwip")
  private boolean IsSwip;

  @SerializedName("TrackData")
  private String TrackData;

  @SerializedName("CheckNo")
  private String CheckNo;

  public String getPackageNo() {
    return PackageNo;
  }

  public void setPackageNo(String packageNo) {
    PackageNo = packageNo;
  }

  public int getUseCount() {
    return UseCount;
  }

  public void setUseCount(int useCount) {
    UseCount = useCount;
  }

  public String getEmployeeCode() {
    return EmployeeCode;
  }

  public void setEmployeeCode(String employeeCode) {
    EmployeeCode = employeeCode;
  }

  public boolean isIsSwip() {
    return IsSwip;
  }

  public void setIsSwip(boolean isSwip) {
    IsSwip = isSwip;
  }

  public String getTrackData() {
    return TrackData;
  }

  public void setTrackData(String trackData) {
    TrackData = trackData;
  }

  public String getCheckNo() {
    return CheckNo;
  }

  public void setCheckNo(String checkNo) {
    CheckNo = checkNo;
  }

}
