/*
 * Carries a customer record to be saved, tagged with the customer type, store code and POS id.
 * Gson maps each field to the JSON key named in its @SerializedName, and toString lists every
 * field by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerSaveRequest {
    @SerializedName("CustomerType")
    private E_CustomerType CustomerType;
    @SerializedName("StoreCode")
    private String StoreCode;
    @SerializedName("PosID")
    private String PosID;
    @SerializedName("CustomerInfo")
    private CustomerInfo CustomerInfo;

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

    /**
     * The fully qualified name refers to the same CustomerInfo class the field is declared with,
     * from this package.
     */
    public com.norretix.pos.models.api.CustomerInfo getCustomerInfo() {
        return CustomerInfo;
    }

    public void setCustomerInfo(com.norretix.pos.models.api.CustomerInfo customerInfo) {
        CustomerInfo = customerInfo;
    }

    @Override
    public String toString() {
        // Reflection picks up all four fields, and the nested CustomerInfo is printed through its
        // own toString.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
