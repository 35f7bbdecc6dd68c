/*
 * Holds the details of one gift card to be issued as a Gson-mapped record. Each annotated field is
 * bound to the JSON key named in its @SerializedName. The getters and setters only read and write
 * those fields, with no checks or derived values. GiftCardRequest carries an instance under its
 * GiftCard key, and toString prints it by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class GiftCardIssueInfo {
  @SerializedName("CardNo")           
  private String  CardNo;             
  @SerializedName("IssueAmount")      
  private double  IssueAmount;        
  @SerializedName("DiscountAmount")   
  private double  DiscountAmount;     
  @SerializedName("PayTypeCode")      
  private String  PayTypeCode;        
  @SerializedName("PayedAmount")      
  private double  PayedAmount;        
  @SerializedName("Reason")           
  private String  Reason;             
  @SerializedName("LimitationText")   
  private String  LimitationText;     
  @SerializedName("ExpDate")          
  private Date ExpDate;        
  @SerializedName("HolderCustomerCode")
  private String  HolderCustomerCode; 
  @SerializedName("CustomerName")     
  private String  CustomerName;       
  @SerializedName("Mobile")           
  private String  Mobile;             
  @SerializedName("EMail")            
  private String  EMail;              
  @SerializedName("Note")             
  private String  Note;               
  @SerializedName("EmployeeCode")     
  private String  EmployeeCode;       
  @SerializedName("IsSwip")           
  private boolean IsSwip;             
  @SerializedName("TrackData")        
  private String  TrackData;          
  @SerializedName("IsAutoGen")        
  private boolean IsAutoGen;    

  private GiftCardIssueSendEMailInfo SendEMailInfo;

  public String getCardNo() {
    return CardNo;
  }

  public void setCardNo(String cardNo) {
    CardNo = cardNo;
  }

  public double getIssueAmount() {
    return IssueAmount;
  }

  public void setIssueAmount(double issueAmount) {
    IssueAmount = issueAmount;
  }

  public double getDiscountAmount() {
    return DiscountAmount;
  }

  public void setDiscountAmount(double discountAmount) {
    DiscountAmount = discountAmount;
  }

  public String getPayTypeCode() {
    return PayTypeCode;
  }

  public void setPayTypeCode(String payTypeCode) {
    PayTypeCode = payTypeCode;
  }

  public double getPayedAmount() {
    return PayedAmount;
  }

  public void setPayedAmount(double payedAmount) {
    PayedAmount = payedAmount;
  }

  public String getReason() {
    return Reason;
  }

  public void setReason(String reason) {
    Reason = reason;
  }

  public String getLimitationText() {
    return LimitationText;
  }

  public void setLimitationText(String limitationText) {
    LimitationText = limitationText;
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

  public String getCustomerName() {
    return CustomerName;
  }

  public void setCustomerName(String customerName) {
    CustomerName = customerName;
  }

  public String getMobile() {
    return Mobile;
  }

  public void setMobile(String mobile) {
    Mobile = mobile;
  }

  public String getEMail() {
    return EMail;
  }

  public void setEMail(String eMail) {
    EMail = eMail;
  }

  public String getNote() {
    return Note;
  }

  public void setNote(String note) {
    Note = note;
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

  public boolean isIsAutoGen() {
    return IsAutoGen;
  }

  public void setIsAutoGen(boolean isAutoGen) {
    IsAutoGen = isAutoGen;
  }

  /**
   * The accessor names differ from the field name, and because Gson binds the field, renaming
   * these methods does not change the JSON.
   */
  public GiftCardIssueSendEMailInfo getGiftCardIssueSendEMailInfo() {
    return SendEMailInfo;
  }

  public void setGiftCardIssueSendEMailInfo(GiftCardIssueSendEMailInfo sendEMailInfo) {
    SendEMailInfo = sendEMailInfo;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }
}
