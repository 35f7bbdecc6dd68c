/*
 * Records which terminal and employee hold a lock on one order, as a data object that Gson
 * serializes and OrderLockDao stores. Its key joins the order's date, number and POS code, so each
 * order can have at most one lock row.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table ORDER_LOCK.
 */
public class OrderLock {

    // 目前產生預設規則
    // _Id = Hdate_Hno_PosCode
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    @SerializedName("LockPosCode")
    private String LockPosCode;
    @SerializedName("EmpCode")
    private String EmpCode;

    public OrderLock() {
    }

    public OrderLock(String _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the columns that OrderLockDao.readEntity reads, offset + 0 through
     * offset + 5.
     */
    public OrderLock(String _id, String Hdate, String Hno, String PosCode, String LockPosCode, String EmpCode) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.LockPosCode = LockPosCode;
        this.EmpCode = EmpCode;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getLockPosCode() {
        return LockPosCode;
    }

    public void setLockPosCode(String LockPosCode) {
        this.LockPosCode = LockPosCode;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    @Override
    public String toString() {
        // Uses reflection, so every field, including nulls, is listed on its own line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Joins the three order fields with underscores and no padding, so Hdate "H", Hno "N" and
     * PosCode "P" give "H_N_P". A null PosCode becomes the text "null", and the id must be rebuilt
     * if any of the three changes.
     */
    public void createId() {
        String _id = getHdate() + "_"
                + getHno() + "_"
                + getPosCode();

        set_id(_id);
    }
}
