/*
 * Sale counterpart of GiftCardRequest, using the same GiftCardType, StoreCode and PosID envelope
 * keys with a GiftCardSaleInfo under GiftCard; Gson maps each field by its @SerializedName, and
 * the accessors only get and set.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class GiftCardSaleRequest {

  @SerializedName("GiftCardType")
  private E_GiftCardType GiftCardType;

  @SerializedName("StoreCode")
  private String StoreCode;

  @SerializedName("PosID")
  private String PosID;

  @SerializedName("GiftCard")
  private GiftCardSaleInfo GiftCard;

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

  public GiftCardSaleInfo getGiftCard() {
    return GiftCard;
  }

  public void setGiftCard(GiftCardSaleInfo giftCard) {
    GiftCard = giftCard;
  }
}
