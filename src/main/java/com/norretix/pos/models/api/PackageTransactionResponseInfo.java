/*
 * Holds the result of a package transaction as read from JSON by Gson: the package number, the
 * remaining balance count, a response message and an int status. Accessors pass values through
 * unchanged, and toString lists all four fields by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PackageTransactionResponseInfo {

  @SerializedName("PackageNo")
  private String PackageNo;

  @SerializedName("BalanceCount")
  private int BalanceCount;

  @SerializedName("ResponseMessage")
  private String ResponseMessage;

  /**
   * Status is a plain int with no codes defined here. A missing key leaves it at 0, and the same
   * is true of BalanceCount.
   */
  @SerializedName("Status")
  private int Status;

  public String getPackageNo() {
    return PackageNo;
  }

  public void setPackageNo(String packageNo) {
    PackageNo = packageNo;
  }

  public int getBalanceCount() {
    return BalanceCount;
  }

  public void setBalanceCount(int balanceCount) {
    BalanceCount = balanceCount;
  }

  public String getResponseMessage() {
    return ResponseMessage;
  }

  public void setResponseMessage(String responseMessage) {
    ResponseMessage = responseMessage;
  }

  public int getStatus() {
    return Status;
  }

  public void setStatus(int status) {
    Status = status;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);

  }


}
