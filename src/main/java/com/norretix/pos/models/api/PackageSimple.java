/*
 * Holds a package summary mapped from JSON by Gson, adding package fields to those inherited from
 * BaseCouponSimple: number, status code, item code and name, total, used and balance counts,
 * customer code and name, expiry and issue dates, a note, an Sno and a total issue amount.
 * Accessors pass values through unchanged. No code here links TotalCount, UseCount and
 * BalanceCount, so any arithmetic between them is left to callers.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PackageSimple extends BaseCouponSimple {

  @SerializedName("PackageNo")
  private String PackageNo;

  /**
   * Status is a raw int whose codes are not defined in this class.
   */
  @SerializedName("Status")
  private int Status;

  @SerializedName("ItemCode")
  private String ItemCode;

  @SerializedName("TotalCount")
  private int TotalCount;

  @SerializedName("UseCount")
  private int UseCount;

  /**
   * BalanceCount is an int here, while PackageDisposalInfo carries a double under the same key.
   */
  @SerializedName("BalanceCount")
  private int BalanceCount;

  @SerializedName("CustomerCode")
  private String CustomerCode;

  @SerializedName("ExpireDate")
  private Date ExpireDate;

  @SerializedName("Note")
  private String Note;

  @SerializedName("ItemName")
  private String ItemName;

  @SerializedName("CustomerName")
  private String CustomerName;

  /**
   * IssueDate is set to the construction time by its initializer, so an object built in code and
   * never given an IssueDate reports when it was created rather than null.
   */
  @SerializedName("IssueDate")
  private Date IssueDate = new Date();

  @SerializedName("Sno")
  private int Sno;

  @SerializedName("TotalIssueAmount")
  private double TotalIssueAmount;

  public String getPackageNo() {
    return PackageNo;
  }

  public void setPackageNo(String packageNo) {
    PackageNo = packageNo;
  }

  public int getStatus() {
    return Status;
  }

  public void setStatus(int status) {
    Status = status;
  }

  public String getItemCode() {
    return ItemCode;
  }

  public void setItemCode(String itemCode) {
    ItemCode = itemCode;
  }

  public int getTotalCount() {
    return TotalCount;
  }

  public void setTotalCount(int totalCount) {
    TotalCount = totalCount;
  }

  public int getUseCount() {
    return UseCount;
  }

  public void setUseCount(int useCount) {
    UseCount = useCount;
  }

  public int getBalanceCount() {
    return BalanceCount;
  }

  public void setBalanceCount(int balanceCount) {
    BalanceCount = balanceCount;
  }

  public String getCustomerCode() {
    return CustomerCode;
  }

  public void setCustomerCode(String customerCode) {
    CustomerCode = customerCode;
  }

  public Date getExpireDate() {
    return ExpireDate;
  }

  public void setExpireDate(Date expireDate) {
    ExpireDate = expireDate;
  }

  public String getNote() {
    return Note;
  }

  public void setNote(String note) {
    Note = note;
  }

  public String getItemName() {
    return ItemName;
  }

  public void setItemName(String itemName) {
    ItemName = itemName;
  }

  public String getCustomerName() {
    return CustomerName;
  }

  public void setCustomerName(String customerName) {
    CustomerName = customerName;
  }

  public Date getIssueDate() {
    return IssueDate;
  }

  public void setIssueDate(Date issueDate) {
    IssueDate = issueDate;
  }

  public int getSno() {
    return Sno;
  }

  public void setSno(int sno) {
    Sno = sno;
  }

  public double getTotalIssueAmount() {
    return TotalIssueAmount;
  }

  public void setTotalIssueAmount(double totalIssueAmount) {
    TotalIssueAmount = totalIssueAmount;
  }

  @Override
  public String toString() {
    // Reflection also walks the fields of BaseCouponSimple, so inherited values print along with
    // these, one per line.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);

  }

}
