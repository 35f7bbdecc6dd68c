/*
 * Gson fills this search result row from seven JSON keys, and the row is also a CustomerRow, so
 * the same object serves wherever that base type is expected. Its fields are a small subset of
 * CustomerInfo: code, card number, names, mobile and e-mail, with no points or address. toString
 * reflects over these fields and, because Commons Lang's reflection walks up the class chain, over
 * fields declared in CustomerRow too.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.salon.CustomerRow;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Customer row of a search result.
 */
public class CustomerSimple extends CustomerRow {
    @SerializedName("CustomerCode")
    private String CustomerCode;
    @SerializedName("CardNo")
    private String CardNo;
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("Mobile")
    private String Mobile;
    /**
     * This key is spelled EMail, unlike Email in CustomerInfo, so the two types do not read the
     * same JSON member.
     */
    @SerializedName("EMail")
    private String EMail;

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

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEMail() {
        return EMail;
    }

    public void setEMail(String eMail) {
        EMail = eMail;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
