/*
 * Receives a compact view of one point card from JSON: its number, status code, point balance and
 * note, and its customer either as a code or as a nested CustomerInfo object.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class PointCardSimple {

    @SerializedName("CardNo")
    private String CardNo;

    /**
     * Status is a bare int code; when it is absent from the JSON it stays 0, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("Status")
    private int Status;

    @SerializedName("PointBalance")
    private double PointBalance;

    @SerializedName("Note")
    private String Note;

    @SerializedName("CustomerCode")
    private String CustomerCode;

    /**
     * Null when the response carries no Customer object, even if CustomerCode is set, because the
     * two fields are filled independently; callers must check before use.
     */
    @SerializedName("Customer")
    private CustomerInfo Customer;

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public double getPointBalance() {
        return PointBalance;
    }

    public void setPointBalance(double pointBalance) {
        PointBalance = pointBalance;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public CustomerInfo getCustomer() {
        return Customer;
    }

    public void setCustomer(CustomerInfo customer) {
        Customer = customer;
    }
}
