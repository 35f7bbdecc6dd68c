/*
 * Holds the result of a gift card transaction as Gson maps it from the @SerializedName keys:
 * balances, approval and reference codes, a response message and a status int. The three numeric
 * balances are boxed Doubles, so an absent key leaves the field null. Their getters turn that null
 * into zero, so callers never get null from them, while toString reads the fields by reflection
 * and still shows null.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class GiftCardTransactionResponseInfo {
  @SerializedName("CardNo")         
  private String  CardNo;           
  @SerializedName("AmountBalance")
  private Double  AmountBalance;
  @SerializedName("ApproveCode")
  private String  ApproveCode;
  @SerializedName("ExtData")
  private String  ExtData;
  @SerializedName("PointBalance")
  private Double  PointBalance;
  @SerializedName("ChangePoint")
  private Double ChangePoint;
  @SerializedName("RefNo")
  private String  RefNo;
  @SerializedName("ResponseMessage")
  private String  ResponseMessage;
  @SerializedName("AccessCode")     
  private String  AccessCode;       
  @SerializedName("Status")         
  private int     Status;

  public String getCardNo() {
    return CardNo;
  }

  public void setCardNo(String cardNo) {
    CardNo = cardNo;
  }

  public Double getAmountBalance() {
    // The int 0 and the Double are promoted to double, so the result is 0.0 or the unboxed value,
    // boxed again; for example, a response without AmountBalance yields 0.0 here.
    return AmountBalance == null ? 0 : AmountBalance;
  }

  public void setAmountBalance(Double amountBalance) {
    AmountBalance = amountBalance;
  }

  public String getApproveCode() {
    return ApproveCode;
  }

  public void setApproveCode(String approveCode) {
    ApproveCode = approveCode;
  }

  public String getExtData() {
    return ExtData;
  }

  public void setExtData(String extData) {
    ExtData = extData;
  }

  public Double getPointBalance() {
    return PointBalance == null ? 0 : PointBalance;
  }

  public void setPointBalance(Double pointBalance) {
    PointBalance = pointBalance;
  }

  public Double getChangePoint() {
    return ChangePoint == null ? 0 : ChangePoint;
  }

  public void setChangePoint(Double changePoint) {
    ChangePoint = changePoint;
  }

  public String getRefNo() {
    return RefNo;
  }

  public void setRefNo(String refNo) {
    RefNo = refNo;
  }

  public String getResponseMessage() {
    return ResponseMessage;
  }

  public void setResponseMessage(String responseMessage) {
    ResponseMessage = responseMessage;
  }

  public String getAccessCode() {
    return AccessCode;
  }

  public void setAccessCode(String accessCode) {
    AccessCode = accessCode;
  }

  public int getStatus() {
    return Status;
  }

  public void setStatus(int status) {
    Status = status;
  }

  @Override public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }
}
