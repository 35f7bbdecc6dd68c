/*
 * Holds one DELIVERY_CALLNUMBER row as a plain entity with a text primary key, a required
 * Callnumber and optional customer and sales fields. DeliveryCallnumberDao builds it from cursors
 * and binds its values into statements, and DeliveryAddressLink loads it by _id.
 */
package com.norretix.pos.dao;

public class DeliveryCallnumber {
    private String _id;
    /**
     * Must be non-null before insert or update, because the DAO binds it without a null check into
     * the NOT NULL CALLNUMBER column.
     */
    private String Callnumber;
    private String CustomerCode;
    /**
     * SaleCnt and SaleTamt are boxed so they can be null. The DAO writes null as SQL NULL and
     * reads NULL back as null rather than a number.
     */
    private Integer SaleCnt;
    private Double SaleTamt;
    private String LastSaledate;
    private String LastCheckLink;
    private String LastDeliveryAddress;
    private String Sd;

    public DeliveryCallnumber() {
    }

    public DeliveryCallnumber(String _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the table's column order. DeliveryCallnumberDao.readEntity relies on
     * this when it passes cursor columns 0 through 8 straight in.
     */
    public DeliveryCallnumber(String _id, String Callnumber, String CustomerCode, Integer SaleCnt, Double SaleTamt, String LastSaledate, String LastCheckLink, String LastDeliveryAddress, String Sd) {
        this._id = _id;
        this.Callnumber = Callnumber;
        this.CustomerCode = CustomerCode;
        this.SaleCnt = SaleCnt;
        this.SaleTamt = SaleTamt;
        this.LastSaledate = LastSaledate;
        this.LastCheckLink = LastCheckLink;
        this.LastDeliveryAddress = LastDeliveryAddress;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCallnumber() {
        return Callnumber;
    }

    public void setCallnumber(String Callnumber) {
        this.Callnumber = Callnumber;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public Integer getSaleCnt() {
        return SaleCnt;
    }

    public void setSaleCnt(Integer SaleCnt) {
        this.SaleCnt = SaleCnt;
    }

    public Double getSaleTamt() {
        return SaleTamt;
    }

    public void setSaleTamt(Double SaleTamt) {
        this.SaleTamt = SaleTamt;
    }

    public String getLastSaledate() {
        return LastSaledate;
    }

    public void setLastSaledate(String LastSaledate) {
        this.LastSaledate = LastSaledate;
    }

    public String getLastCheckLink() {
        return LastCheckLink;
    }

    public void setLastCheckLink(String LastCheckLink) {
        this.LastCheckLink = LastCheckLink;
    }

    public String getLastDeliveryAddress() {
        return LastDeliveryAddress;
    }

    public void setLastDeliveryAddress(String LastDeliveryAddress) {
        this.LastDeliveryAddress = LastDeliveryAddress;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

}
