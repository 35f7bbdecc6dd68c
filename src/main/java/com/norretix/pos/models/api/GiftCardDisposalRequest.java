/*
 * Wraps a GiftCardDisposalInfo with the gift card type, store code and POS id, forming the outer
 * object that Gson writes under each field's @SerializedName key.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class GiftCardDisposalRequest {
    @SerializedName("GiftCardType")
    private E_GiftCardType GiftCardType;
    @SerializedName("StoreCode")
    private String StoreCode;
    @SerializedName("PosID")
    private String PosID;
    @SerializedName("GiftCard")
    private GiftCardDisposalInfo GiftCard;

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

    public GiftCardDisposalInfo getGiftCard() {
        return GiftCard;
    }

    public void setGiftCard(GiftCardDisposalInfo giftCard) {
        GiftCard = giftCard;
    }
}
