/*
 * Maps one store's JSON record: identity and login IDs, owner name, address, contact details,
 * status, note and a nested StoreServer object. StoreCode is a primitive int, while StoreType and
 * Status are boxed, so a missing key reads 0 for the first and null for the others. Fields are
 * independent and are set one by one, with no call order required.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Store {

    /**
     * Primitive int: an absent StoreCode becomes 0, so 0 cannot be told apart from a missing code.
     */
    @SerializedName("StoreCode")
    private int StoreCode;

    @SerializedName("StoreName")
    private String StoreName;

    /**
     * GoogleId, MsId and StoreId are independent strings; nothing here requires any of them to be
     * set.
     */
    @SerializedName("GoogleId")
    private String GoogleId;

    @SerializedName("MsId")
    private String MsId;

    @SerializedName("StoreId")
    private String StoreId;

    /**
     * Password fields are kept as plain strings and are left out of toString.
     */
    @SerializedName("StorePassword")
    private String StorePassword;

    @SerializedName("UchargeId")
    private String UchargeId;

    @SerializedName("UchargePassword")
    private String UchargePassword;

    /**
     * Boxed, so null means the key was absent; unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("StoreType")
    private Integer StoreType;

    /**
     * The owner name is kept in three parts; no method here joins them, so callers build the full
     * name themselves.
     */
    @SerializedName("OwnerFirstName")
    private String OwnerFirstName;

    @SerializedName("OwnerMidName")
    private String OwnerMidName;

    @SerializedName("OwnerLastName")
    private String OwnerLastName;

    /**
     * Address keys here are mixed case, while ProductKeyMasterRequest sends the same kinds of
     * fields as STREET, CITY, STATE, ZIPCODE and COUNTRY.
     */
    @SerializedName("Street")
    private String Street;

    @SerializedName("City")
    private String City;

    @SerializedName("State")
    private String State;

    @SerializedName("Zipcode")
    private String Zipcode;

    @SerializedName("Country")
    private String Country;

    @SerializedName("ContactPhone")
    private String ContactPhone;

    @SerializedName("StorePhone")
    private String StorePhone;

    @SerializedName("Email")
    private String Email;

    /**
     * Same null rule as StoreType; StatusMessage is a separate field, and this class does not keep
     * the two in step.
     */
    @SerializedName("Status")
    private Integer Status;

    @SerializedName("StatusMessage")
    private String StatusMessage;

    @SerializedName("Note")
    private String Note;

    /**
     * Nested object that is null when the JSON has none; toString prints it through its own
     * toString.
     */
    @SerializedName("StoreServer")
    private StoreServer StoreServer;
    /**
     * Reflection dumps every field except StorePassword and UchargePassword, so the output
     * holds no passwords.
     */
    public String toString() {
        // setExcludeFieldNames matches Java field names, not JSON keys, so renaming either
        // password field without updating these strings would put it back into the output.
        return new ReflectionToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .setExcludeFieldNames("StorePassword", "UchargePassword").toString();
    }
    public int getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(int storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getGoogleId() {
        return GoogleId;
    }

    public void setGoogleId(String googleId) {
        GoogleId = googleId;
    }

    public String getMsId() {
        return MsId;
    }

    public void setMsId(String msId) {
        MsId = msId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    /**
     * Returns the stored text unchanged; leaving the field out of toString has no effect on
     * getters or on the JSON Gson writes, which still includes it when set.
     */
    public String getStorePassword() {
        return StorePassword;
    }

    public void setStorePassword(String storePassword) {
        StorePassword = storePassword;
    }

    public String getUchargeId() {
        return UchargeId;
    }

    public void setUchargeId(String uchargeId) {
        UchargeId = uchargeId;
    }

    public String getUchargePassword() {
        return UchargePassword;
    }

    public void setUchargePassword(String uchargePassword) {
        UchargePassword = uchargePassword;
    }

    public Integer getStoreType() {
        return StoreType;
    }

    public void setStoreType(Integer storeType) {
        StoreType = storeType;
    }

    public String getOwnerFirstName() {
        return OwnerFirstName;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        OwnerFirstName = ownerFirstName;
    }

    public String getOwnerMidName() {
        return OwnerMidName;
    }

    public void setOwnerMidName(String ownerMidName) {
        OwnerMidName = ownerMidName;
    }

    public String getOwnerLastName() {
        return OwnerLastName;
    }

    public void setOwnerLastName(String ownerLastName) {
        OwnerLastName = ownerLastName;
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

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getStorePhone() {
        return StorePhone;
    }

    public void setStorePhone(String storePhone) {
        StorePhone = storePhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public Date getRegDate() {
        return null;
    }

    public void setRegDate(Date regDate) {

    }

    public Date getActivateDate() {
        return null;
    }

    public void setActivateDate(Date activateDate) {

    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }


    /**
     * Returns the nested instance itself, so changes made through it alter this Store.
     */
    public StoreServer getStoreServer() {
        return StoreServer;
    }

    public void setStoreServer(StoreServer storeServer) {
        StoreServer = storeServer;
    }

}
