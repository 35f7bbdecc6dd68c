/*
 * Carries a customer lookup: store and POS identifiers, a customer code, a card number and an
 * E_CustomerType, with a reflective multi-line toString.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerInfoRequest {
    @SerializedName("StoreCode")
    private String StoreCode;

    @SerializedName("PosID")
    private String PosID;

    /**
     * CustomerCode and CardNo are separate fields, and nothing here checks whether either or both
     * are set or decides which one the lookup uses.
     */
    @SerializedName("CustomerCode")
    private String CustomerCode;

    @SerializedName("CardNo")
    private String CardNo;

    /**
     * An enum that is null until set, and while null Gson's default settings leave it out of the
     * JSON.
     */
    @SerializedName("CustomerType")
    private E_CustomerType CustomerType;

    public E_CustomerType getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(E_CustomerType customerType) {
        CustomerType = customerType;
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

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
