/*
 * Carries the card-level details of a point-card sale as a Gson-mapped object, which
 * PointCardSaleRequest nests under its PointCard key.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PointCardSaleInfo {

    @SerializedName("CardNo")
    private String CardNo;

    /**
     * Amount is a binary double, so decimal amounts such as 0.10 are held only approximately; a
     * missing Amount key leaves 0.0.
     */
    @SerializedName("Amount")
    private double Amount;

    @SerializedName("EmployeeCode")
    private String EmployeeCode;

    /**
     * A primitive boolean, so the flag reads false whenever the key is absent from the JSON or the
     * setter is never called.
     */
    @SerializedName("IsSwip")
    private boolean IsSwip;

    @SerializedName("TrackData")
    private String TrackData;

    @SerializedName("CheckNo")
    private String CheckNo;

    @SerializedName("RefNo")
    private String RefNo;

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    /**
     * Returns the raw IsSwip flag; because the name has a doubled "is", bean-style tools see a
     * property named isSwip rather than swip.
     */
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

    public String getCheckNo() {
        return CheckNo;
    }

    public void setCheckNo(String checkNo) {
        CheckNo = checkNo;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }
}
