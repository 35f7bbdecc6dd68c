/*
 * Maps one product-key record to JSON with upper snake case keys, apart from MerchantCode. It
 * covers the key and its issue code, device and merchant identity, address and contact details,
 * license and limit date, reseller data, and registration and update stamps.
 * ProductKeyMasterResponse carries the same type back under ProductKeyMaster, so one class serves
 * both directions. Fields mix primitive int, which reads 0 when absent, with boxed Integer and
 * Date, which read null.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ProductKeyMasterRequest {
    /**
     * This is the only key not written in upper snake case, so the JSON must use "MerchantCode"
     * exactly.
     */
    @SerializedName("MerchantCode")
    private int MerchantCode;

    /**
     * Primitive int: when it is absent from the JSON it becomes 0, and a request built without
     * setProductkeyMasterCode sends 0.
     */
    @SerializedName("PRODUCTKEY_MASTER_CODE")
    private int ProductkeyMasterCode;

    /**
     * Boxed, so a missing serial stays null; unboxing the getter result into an int throws
     * NullPointerException in that case.
     */
    @SerializedName("SERIAL_NO")
    private Integer SerialNo;

    @SerializedName("PRODUCTKEY")
    private String Productkey;

    @SerializedName("PRODUCTKEY_ISSUE_CODE")
    private Integer ProductkeyIssueCode;

    /**
     * Plain string stored as given by the setter, with no format check.
     */
    @SerializedName("DEVICE_NUMBER")
    private String DeviceNumber;

    @SerializedName("MERCHANT_ID")
    private String MerchantId;

    @SerializedName("BUSINESS_NAME")
    private String BusinessName;

    @SerializedName("PHONE")
    private String Phone;

    @SerializedName("STREET")
    private String Street;

    @SerializedName("CITY")
    private String City;

    @SerializedName("STATE")
    private String State;

    @SerializedName("COUNTRY")
    private String Country;

    @SerializedName("ZIPCODE")
    private String Zipcode;

    @SerializedName("SMS_PHONE")
    private String SmsPhone;

    @SerializedName("EMAIL")
    private String Email;

    @SerializedName("LICENSE_KEY")
    private String LicenseKey;

    /**
     * How LIMIT_DATE, REG_DATE and UPDATE_DATE look in JSON depends on the date format the Gson
     * instance is built with.
     */
    @SerializedName("LIMIT_DATE")
    private Date LimitDate;

    /**
     * Boxed like SerialNo, RegCode and UpdaterCode, so an absent value means null rather than 0.
     */
    @SerializedName("RESELLER_CODE")
    private Integer ResellerCode;

    @SerializedName("RESELLER_EMPLOYEE")
    private String ResellerEmployee;

    @SerializedName("RESELLER_PHONE")
    private String ResellerPhone;

    @SerializedName("REG_DATE")
    private Date RegDate;

    @SerializedName("REG_CODE")
    private Integer RegCode;

    /**
     * A String here, unlike the int or Integer Status fields of the other API models, so
     * comparisons must use string values.
     */
    @SerializedName("STATUS")
    private String Status;

    @SerializedName("MEMO")
    private String Memo;

    /**
     * Like REG_DATE, this is null until it is set or read from JSON; no field in this class is
     * filled in automatically, unlike LastDate in PosExecQueryRequest.
     */
    @SerializedName("UPDATE_DATE")
    private Date UpdateDate;

    @SerializedName("UPDATER_CODE")
    private Integer UpdaterCode;
    /**
     * Reflection prints every field one per line, Productkey and LicenseKey included; fields added
     * to the class appear without edits here.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    public int getMerchantCode() {
        return MerchantCode;
    }

    public void setMerchantCode(int merchantCode) {
        MerchantCode = merchantCode;
    }

    /**
     * Returns 0 both for a record whose code is 0 and for one whose key was missing.
     */
    public int getProductkeyMasterCode() {
        return ProductkeyMasterCode;
    }

    public void setProductkeyMasterCode(int productkeyMasterCode) {
        ProductkeyMasterCode = productkeyMasterCode;
    }

    public Integer getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(Integer serialNo) {
        SerialNo = serialNo;
    }

    public String getProductkey() {
        return Productkey;
    }

    public void setProductkey(String productkey) {
        Productkey = productkey;
    }

    /**
     * Returns null when PRODUCTKEY_ISSUE_CODE was absent or never set.
     */
    public Integer getProductkeyIssueCode() {
        return ProductkeyIssueCode;
    }

    public void setProductkeyIssueCode(Integer productkeyIssueCode) {
        ProductkeyIssueCode = productkeyIssueCode;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        DeviceNumber = deviceNumber;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public String getSmsPhone() {
        return SmsPhone;
    }

    public void setSmsPhone(String smsPhone) {
        SmsPhone = smsPhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getLicenseKey() {
        return LicenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        LicenseKey = licenseKey;
    }

    public Date getLimitDate() {
        return LimitDate;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show up here.
     */
    public void setLimitDate(Date limitDate) {
        LimitDate = limitDate;
    }

    public Integer getResellerCode() {
        return ResellerCode;
    }

    public void setResellerCode(Integer resellerCode) {
        ResellerCode = resellerCode;
    }

    public String getResellerEmployee() {
        return ResellerEmployee;
    }

    public void setResellerEmployee(String resellerEmployee) {
        ResellerEmployee = resellerEmployee;
    }

    public String getResellerPhone() {
        return ResellerPhone;
    }

    public void setResellerPhone(String resellerPhone) {
        ResellerPhone = resellerPhone;
    }

    public Date getRegDate() {
        return RegDate;
    }

    public void setRegDate(Date regDate) {
        RegDate = regDate;
    }

    public Integer getRegCode() {
        return RegCode;
    }

    public void setRegCode(Integer regCode) {
        RegCode = regCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public Integer getUpdaterCode() {
        return UpdaterCode;
    }

    public void setUpdaterCode(Integer updaterCode) {
        UpdaterCode = updaterCode;
    }
}
