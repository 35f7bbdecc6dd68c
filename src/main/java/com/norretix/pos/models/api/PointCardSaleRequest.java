/*
 * Wraps one PointCardSaleInfo with the card type and the store and POS that send it. Gson writes
 * the card details as a nested object under PointCard, and the other three keys match those of
 * PointCardSearchRequest.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PointCardSaleRequest {

    @SerializedName("PointCardType")
    private E_PointCardType PointCardType;

    @SerializedName("StoreCode")
    private String StoreCode;

    @SerializedName("PosID")
    private String PosID;

    /**
     * Stays null until setPointCard is called; the getter hands back the same instance, so edits
     * made through it change this request.
     */
    @SerializedName("PointCard")
    private PointCardSaleInfo PointCard;
    public E_PointCardType getPointCardType() {
        return PointCardType;
    }

    public void setPointCardType(E_PointCardType pointCardType) {
        PointCardType = pointCardType;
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

    public PointCardSaleInfo getPointCard() {
        return PointCard;
    }

    public void setPointCard(PointCardSaleInfo pointCard) {
        PointCard = pointCard;
    }
}
