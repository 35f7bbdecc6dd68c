/*
 * Holds the fields of a point-card search as Gson-mapped JSON: card number, whether customer data
 * is wanted, and the employee, plus the same PointCardType, StoreCode and PosID keys that
 * PointCardSaleRequest uses.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PointCardSearchRequest {

    /**
     * Card type for the search; null until set.
     */
    @SerializedName("PointCardType")
    private E_PointCardType PointCardType;

    @SerializedName("StoreCode")
    private String StoreCode;

    @SerializedName("PosID")
    private String PosID;

    @SerializedName("CardNo")
    private String CardNo;

    /**
     * Primitive boolean, so a request built without setIncludeCustomerInfo sends false.
     */
    @SerializedName("IncludeCustomerInfo")
    private boolean IncludeCustomerInfo;

    @SerializedName("EmployeeCode")
    private String EmployeeCode;
    /**
     * Lists every field, private ones included, one per line through reflection, so the card
     * number and employee code appear in the text; fields added later show up without any change
     * here.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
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
