/*
 * Holds one row of the customer point log as a plain entity with no session, DAO reference or
 * relations. Unlike the other entities it has no delete, update or refresh of its own, so it is
 * saved and loaded only through CustomerPointLogDao. createId builds the text key from
 * CustomerCode, Pegu and Peno.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "CUSTOMER_POINT_LOG".
 */
public class CustomerPointLog {

    /**
     * Primary key text; it stays null until set directly or by createId.
     */
    private String _id;
    private String CustomerCode;
    private String Pegu;
    private String Peno;
    /**
     * AddPoint and UsePoint are boxed so they can be null, which is stored as SQL NULL rather than
     * 0.
     */
    private Double AddPoint;
    private Double UsePoint;
    private String Memo;
    private String ModEmp;
    /**
     * Persisted as milliseconds from getTime() in an INTEGER column.
     */
    private java.util.Date ModDate;
    private String Sd;

    public CustomerPointLog() {
    }

    public CustomerPointLog(String _id) {
        this._id = _id;
    }

    public CustomerPointLog(String _id, String CustomerCode, String Pegu, String Peno, Double AddPoint, Double UsePoint, String Memo, String ModEmp, java.util.Date ModDate, String Sd) {
        this._id = _id;
        this.CustomerCode = CustomerCode;
        this.Pegu = Pegu;
        this.Peno = Peno;
        this.AddPoint = AddPoint;
        this.UsePoint = UsePoint;
        this.Memo = Memo;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getPegu() {
        return Pegu;
    }

    public void setPegu(String Pegu) {
        this.Pegu = Pegu;
    }

    public String getPeno() {
        return Peno;
    }

    public void setPeno(String Peno) {
        this.Peno = Peno;
    }

    public Double getAddPoint() {
        return AddPoint;
    }

    public void setAddPoint(Double AddPoint) {
        this.AddPoint = AddPoint;
    }

    public Double getUsePoint() {
        return UsePoint;
    }

    public void setUsePoint(Double UsePoint) {
        this.UsePoint = UsePoint;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: CustomerCode "C1", Pegu "A" and Peno "7" give the _id "C1_A_7", so two entries
        // with the same three parts get the same key.
        String _id = getCustomerCode() + "_" + getPegu() + "_" + getPeno();

        set_id(_id);
    }
}
