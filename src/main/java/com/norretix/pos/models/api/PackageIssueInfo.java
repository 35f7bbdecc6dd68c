/*
 * Describes a package being issued, in the JSON form Gson maps through @SerializedName keys:
 * package number and auto-generation flag, a sale detail ID, discount and paid amounts, a note and
 * expiry date, the holder customer's code, card number, names and mobile, the employee, swipe
 * data, a check number, the item code and an available count. Every accessor passes its value
 * through unchanged, and toString lists all fields by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PackageIssueInfo {

  @SerializedName("PackageNo")
  private String PackageNo;

  /**
   * Gson always writes primitive fields, so an IsAutoGen that was never set goes out as false, and
   * a SALE_D_ID that was never set goes out as 0.
   */
  @SerializedName("IsAutoGen")
  private boolean IsAutoGen;

  @SerializedName("SALE_D_ID")
  private int SALE_D_ID;

  /**
   * Both amounts are doubles, so decimal values carry binary floating-point rounding; for example,
   * 0.1 plus 0.2 gives 0.30000000000000004.
   */
  @SerializedName("DiscountAmount")
  private double DiscountAmount;

  @SerializedName("PayedAmount")
  private double PayedAmount;

  @SerializedName("Note")
  private String Note;

  /**
   * ExpDate is stored by reference, and its text form depends on the date settings of the Gson
   * instance.
   */
  @SerializedName("ExpDate")
  private Date ExpDate;

  /**
   * The five HolderCustomer fields describe the customer who holds the package and travel as
   * separate flat keys rather than as a nested object.
   */
  @SerializedName("HolderCustomerCode")
  private String HolderCustomerCode;

  @SerializedName("HolderCustomerCardNo")
  private String HolderCustomerCardNo;

  @SerializedName("HolderCustomerFirstName")
  private String HolderCustomerFirstName;

  @SerializedName("HolderCustomerLastName")
  private String HolderCustomerLastName;

  @SerializedName("HolderCustomerMobile")
  private String HolderCustomerMobile;

  @SerializedName("EmployeeCode")
  private String EmployeeCode;

  /**
   * IsSwip travels with TrackData and CheckNo. Its getter is named isIsSwip, while Gson uses the
   * field itself and its IsSwip key.
   */
  @SerializedName("IsSwip")
  private boolean IsSwip;

  @SerializedName("TrackData")
  private String TrackData;

  @SerializedName("CheckNo")
  private String CheckNo;

  @SerializedName("ItemCode")
  private String ItemCode;

  /**
   * AvailableCount is an int, so a value that was never set serializes as 0.
   */
  @SerializedName("AvailableCount")
  private int AvailableCount;

  public String getPackageNo() {
    return PackageNo;
  }

  public void setPackageNo(String packageNo) {
    PackageNo = packageNo;
  }

  public boolean isIsAutoGen() {
    return IsAutoGen;
  }

  public void setIsAutoGen(boolean isAutoGen) {
    IsAutoGen = isAutoGen;
  }

  public int getSALE_D_ID() {
    return SALE_D_ID;
  }

  public void setSALE_D_ID(int SALE_D_ID) {
    this.SALE_D_ID = SALE_D_ID;
  }

  public double getDiscountAmount() {
    return DiscountAmount;
  }

  public void setDiscountAmount(double discountAmount) {
    DiscountAmount = discountAmount;
  }

  public double getPayedAmount() {
    return PayedAmount;
  }

  public void setPayedAmount(double payedAmount) {
    PayedAmount = payedAmount;
  }

  public String getNote() {
    return Note;
  }

  public void setNote(String note) {
    Note = note;
  }

  public Date getExpDate() {
    return ExpDate;
  }

  public void setExpDate(Date expDate) {
    ExpDate = expDate;
  }

  public String getHolderCustomerCode() {
    return HolderCustomerCode;
  }

  public void setHolderCustomerCode(String holderCustomerCode) {
    HolderCustomerCode = holderCustomerCode;
  }

  public String getHolderCustomerCardNo() {
    return HolderCustomerCardNo;
  }

  public void setHolderCustomerCardNo(String holderCustomerCardNo) {
    HolderCustomerCardNo = holderCustomerCardNo;
  }

  public String getHolderCustomerFirstName() {
    return HolderCustomerFirstName;
  }

  public void setHolderCustomerFirstName(String holderCustomerFirstName) {
    HolderCustomerFirstName = holderCustomerFirstName;
  }

  public String getHolderCustomerLastName() {
    return HolderCustomerLastName;
  }

  public void setHolderCustomerLastName(String holderCustomerLastName) {
    HolderCustomerLastName = holderCustomerLastName;
  }

  public String getHolderCustomerMobile() {
    return HolderCustomerMobile;
  }

  public void setHolderCustomerMobile(String holderCustomerMobile) {
    HolderCustomerMobile = holderCustomerMobile;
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

  public String getItemCode() {
    return ItemCode;
  }

  public void setItemCode(String itemCode) {
    ItemCode = itemCode;
  }

  public int getAvailableCount() {
    return AvailableCount;
  }

  public void setAvailableCount(int availableCount) {
    AvailableCount = availableCount;
  }

  @Override
  public String toString() {
    // Reflection walks all eighteen declared fields and prints each name=value pair on its own
    // line; null fields print as <null>.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);

  }

}
