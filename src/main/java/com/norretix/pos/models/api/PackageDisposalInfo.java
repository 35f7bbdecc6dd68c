/*
 * Describes one package entry for a disposal call, serialized by Gson with the keys named in
 * @SerializedName: package number, amount, balance count, employee code, a swipe flag with track
 * data, a check number and a reference number. Accessors copy values straight in and out with no
 * checks.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PackageDisposalInfo {

  @SerializedName("PackageNo")
  private String PackageNo;

  @SerializedName("Amount")
  private double Amount;

  /**
   * BalanceCount is a double here, while PackageSimple and PackageTransactionResponseInfo hold it
   * as an int, so values moved between them need a conversion.
   */
  @SerializedName("BalanceCount")
  private double BalanceCount;

  @SerializedName("EmployeeCode")
  private String EmployeeCode;

  @SerializedName("IsSwip")
  private boolean IsSwip;

  @SerializedName("TrackData")
  private String TrackData;

  @SerializedName("CheckNo")
  private String CheckNo;

  @SerializedName("RefNo")
  private String RefNo;

  public String getPackageNo() {
    return PackageNo;
  }

  public void setPackageNo(String packageNo) {
    PackageNo = packageNo;
  }

  public double getAmount() {
    return Amount;
  }

  public void setAmount(double amount) {
    Amount = amount;
  }

  public double getBalanceCount() {
    return BalanceCount;
  }

  public void setBalanceCount(double balanceCount) {
    BalanceCount = balanceCount;
  }

  public String getEmployeeCode() {
    return EmployeeCode;
  }

  public void setEmployeeCode(String employeeCode) {
    EmployeeCode = employeeCode;
  }

  /**
   * Gson reads and writes the field directly, so this getter's name has no effect on the JSON key
   * IsSwip.
   */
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

  public String getRefNo() {
    return RefNo;
  }

  public void setRefNo(String refNo) {
    RefNo = refNo;
  }

}
