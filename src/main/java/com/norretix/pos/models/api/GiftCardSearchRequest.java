/*
 * Describes a gift card query for Gson. It has the GiftCardType, StoreCode and PosID envelope,
 * plus the card number, an IncludeCustomerInfo flag and the employee code. Each field is bound to
 * the key in its @SerializedName, with plain accessors and a reflection-based toString.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class GiftCardSearchRequest {
  @SerializedName("GiftCardType")
  private E_GiftCardType GiftCardType; 
  @SerializedName("StoreCode")
  private String StoreCode; 
  @SerializedName("PosID")    
  private String PosID;     
  @SerializedName("CardNo")   
  private String CardNo;    
  @SerializedName("IncludeCustomerInfo")
  private boolean IncludeCustomerInfo;
  @SerializedName("EmployeeCode")
  private String EmployeeCode; 

  @Override public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  public E_GiftCardType getGiftCardType() {
    return GiftCardType;
  }

  public void setGiftCardType(E_GiftCardType giftCardType) {
    GiftCardType = giftCardType;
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

  public String getCardNo() {
    return CardNo;
  }

  public void setCardNo(String cardNo) {
    CardNo = cardNo;
  }

  public boolean isIncludeCustomerInfo() {
    return IncludeCustomerInfo;
  }

  public void setIncludeCustomerInfo(boolean includeCustomerInfo) {
    IncludeCustomerInfo = includeCustomerInfo;
  }

  public String getEmployeeCode() {
    return EmployeeCode;
  }

  public void setEmployeeCode(String employeeCode) {
    EmployeeCode = employeeCode;
  }
}
