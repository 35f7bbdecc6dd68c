/*
 * Holds one addpoint record: the order-header key fields, a line number Sno, an Addpoint amount
 * and Sd. Gson maps JSON keys identical to the field names, and createId derives the _id from
 * Hdate, Hno, PosCode and Sno. OrderACDao's deep load attaches this record to an OrderAC whose _id
 * equals this _id.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderAddpoint {

    /**
     * Every field's serialized name equals the field's own name, so JSON keys use this exact
     * capitalization.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("Addpoint")
    private Double Addpoint;
    @SerializedName("Sd")
    private String Sd;

    public OrderAddpoint() {
    }

    public OrderAddpoint(String _id) {
        this._id = _id;
    }

    public OrderAddpoint(String _id, String Hdate, String Hno, String PosCode, int Sno, Double Addpoint, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.Addpoint = Addpoint;
        this.Sd = Sd;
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

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public Double getAddpoint() {
        return Addpoint;
    }

    public void setAddpoint(Double Addpoint) {
        this.Addpoint = Addpoint;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Lists every field through reflection, one per line.
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Joins Hdate, Hno and PosCode with underscores and appends Sno padded to at least five
     * digits: "A", "7", "P1" and Sno 12 give "A_7_P1_00012". A null part appears as the text
     * "null", and an Sno above 99999 keeps all its digits.
     */
    public void createId(){
        DecimalFormat dFormat = new DecimalFormat("00000");
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode()+ "_" + dFormat.format(getSno());
        set_id(_id);
    }
}
