/*
 * Wraps a GiftCardIssueInfo in a request envelope that adds GiftCardType, StoreCode and PosID,
 * each bound by Gson to the key in its @SerializedName; the accessors only read and write the
 * fields.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class GiftCardRequest {
  @SerializedName("GiftCardType")
  private E_GiftCardType GiftCardType; 
  @SerializedName("StoreCode")
  private String StoreCode; 
  @SerializedName("PosID")    
  private String PosID;     
  @SerializedName("GiftCard") 
  private GiftCardIssueInfo GiftCard;

  @Override public String toString() {
    // Prints all four fields by reflection, with the nested GiftCard shown through
    // GiftCardIssueInfo's own multi-line toString.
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

  public GiftCardIssueInfo getGiftCard() {
    return GiftCard;
  }

  public void setGiftCard(GiftCardIssueInfo giftCard) {
    GiftCard = giftCard;
  }
}
