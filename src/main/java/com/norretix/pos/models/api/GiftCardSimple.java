/*
 * Holds a gift card's number, status code, money and point balances, note, customer code and an
 * optional nested CustomerInfo. Each is bound by Gson to its @SerializedName key, and the
 * accessors only get and set.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class GiftCardSimple {
  @SerializedName("CardNo")         
  private String CardNo;            
  @SerializedName("Status")         
  private int Status;     
  @SerializedName("AmountBalance")  
  private double AmountBalance;     
  @SerializedName("PointBalance")  
  private double PointBalance;   
  @SerializedName("Note")           
  private String Note;              
  @SerializedName("CustomerCode")   
  private String CustomerCode;      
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

  public double getAmountBalance() {
    return AmountBalance;
  }

  public void setAmountBalance(double amountBalance) {
    AmountBalance = amountBalance;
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
