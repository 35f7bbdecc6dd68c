/*
 * Gson maps each JSON key named in @SerializedName onto the matching private field of one customer
 * record. The getters and setters pass values through without checks or conversion. A
 * CustomerInfoResponse carries one of these, and toString reflects over every field and prints
 * them one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Cloud customer record (search, register, point and gift card owner).
 */
public class CustomerInfo {
    /**
     * Code and card number are separate keys; this class never derives one from the other, and
     * either is null if the reply leaves it out.
     */
    @SerializedName("CustomerCode")
    private String CustomerCode;
    @SerializedName("GroupCode")
    private String GroupCode;
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    /**
     * CustomerName is its own JSON key, not built from FirstName and LastName; setting those two
     * leaves this one unchanged, so a change to the names must set all three.
     */
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("Phone")
    private String Phone;
    @SerializedName("Mobile")
    private String Mobile;
    @SerializedName("Email")
    private String Email;
    @SerializedName("ZipCode")
    private String ZipCode;
    @SerializedName("State")
    private String State;
    @SerializedName("City")
    private String City;
    @SerializedName("Address")
    private String Address;
    @SerializedName("CardNo")
    private String CardNo;
    /**
     * Birthday arrives as plain text and is stored as sent; no date parsing happens here, unlike
     * LastVisit.
     */
    @SerializedName("Birthday")
    private String Birthday;
    @SerializedName("Sex")
    private String Sex;
    @SerializedName("EmployeeCode")
    private String EmployeeCode;
    @SerializedName("EmployeeName")
    private String EmployeeName;
    @SerializedName("RecommendedCode")
    private String RecommendedCode;
    @SerializedName("RecommendedName")
    private String RecommendedName;
    /**
     * Boxed Double: null when the key is absent, so readers must supply their own default before
     * doing arithmetic on it.
     */
    @SerializedName("Point")
    private Double Point;
    /**
     * A java.util.Date, so Gson must parse the reply's date text using whatever date format its
     * Gson instance is built with; text it cannot parse fails the whole parse.
     */
    @SerializedName("LastVisit")
    private Date LastVisit;
    /**
     * Boxed Integer so a missing count stays null rather than 0.
     */
    @SerializedName("VisitCount")
    private Integer VisitCount;
    @SerializedName("LastServiceName")
    private String LastServiceName;
    /**
     * Boxed Double; null means the reply sent no amount, not a zero total.
     */
    @SerializedName("SalesAmount")
    private Double SalesAmount;
    @SerializedName("Memo")
    private String Memo;
    /**
     * RegEmpCode is a separate key from EmployeeCode; the class keeps both and relates neither.
     */
    @SerializedName("RegEmpCode")
    private String RegEmpCode;
    /**
     * Boxed Boolean, so there are three states: true, false, and null when absent; getIsHide
     * returns the box, and unboxing a null in a boolean test throws NullPointerException.
     */
    @SerializedName("IsHide")
    private Boolean IsHide;

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getGroupCode() {
        return GroupCode;
    }

    public void setGroupCode(String groupCode) {
        GroupCode = groupCode;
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getRecommendedCode() {
        return RecommendedCode;
    }

    public void setRecommendedCode(String recommendedCode) {
        RecommendedCode = recommendedCode;
    }

    public String getRecommendedName() {
        return RecommendedName;
    }

    public void setRecommendedName(String recommendedName) {
        RecommendedName = recommendedName;
    }

    public Double getPoint() {
        return Point;
    }

    public void setPoint(Double point) {
        Point = point;
    }

    public Date getLastVisit() {
        return LastVisit;
    }

    public void setLastVisit(Date lastVisit) {
        LastVisit = lastVisit;
    }

    public Integer getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(Integer visitCount) {
        VisitCount = visitCount;
    }

    public String getLastServiceName() {
        return LastServiceName;
    }

    public void setLastServiceName(String lastServiceName) {
        LastServiceName = lastServiceName;
    }

    public Double getSalesAmount() {
        return SalesAmount;
    }

    public void setSalesAmount(Double salesAmount) {
        SalesAmount = salesAmount;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getRegEmpCode() {
        return RegEmpCode;
    }

    public void setRegEmpCode(String regEmpCode) {
        RegEmpCode = regEmpCode;
    }

    public Boolean getIsHide() {
        return IsHide;
    }

    public void setIsHide(Boolean isHide) {
        IsHide = isHide;
    }

    /**
     * Reflection lists every field above, including contact details and Memo, one per line; a
     * newly added field shows up here with no further change.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
