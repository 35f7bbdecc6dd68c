/*
 * Carries the data of one gift card sale for Gson: card number, amount, employee code, the IsSwip
 * flag with TrackData, and the CheckNo and RefNo strings. Each field is tied to its JSON key by
 * @SerializedName, and the accessors only get and set.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * There is no toString override, so printing an instance shows only the class name and hash code,
 * unlike the issue and search types.
 */
public class GiftCardSaleInfo {
  @SerializedName("CardNo")
  private String CardNo;

  @SerializedName("Amount")
  private double Amount;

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

  public String getCardNo() {
    return CardNo;
  }

  public void setCardNo(String cardNo) {
    CardNo = cardNo;
  }

  public double getAmount() {
    return Amount;
  }

  public void setAmount(double amount) {
    Amount = amount;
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

  public String getRefNo() {
    return RefNo;
  }

  public void setRefNo(String refNo) {
    RefNo = refNo;
  }
}
