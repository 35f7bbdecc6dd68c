/*
 * Card data for a gift card disposal: the card number, amount and balance, employee code, an
 * IsSwip flag with TrackData, and check and reference numbers. Gson maps each field to the key in
 * its @SerializedName.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other models here, it does not override toString, so printing it gives Object's
 * default class name and hash.
 */
public class GiftCardDisposalInfo {
    @SerializedName("CardNo")
    private String CardNo;
    /**
     * Amount and Balance are doubles, so a value such as 0.1 is stored in binary floating point
     * and may not be exact.
     */
    @SerializedName("Amount")
    private double Amount;
    @SerializedName("Balance")
    private double Balance;
    @SerializedName("EmployeeCode")
    private String EmployeeCode;
    /**
     * The getter is named isIsSwip, which follows the boolean accessor pattern on a field already
     * named IsSwip.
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

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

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
