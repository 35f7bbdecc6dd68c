/*
 * Holds one ORDER_FLEXGIFT row as a plain bean that Gson reads and writes under the JSON keys
 * given by @SerializedName, and that OrderFlexgiftDao fills and binds column by column. The text
 * key _id is not generated by the database. createId builds it from Hdate, Hno, PosCode, Sno and
 * SetitemSno, so those five must be set before it is called and before the row is inserted.
 * Getters and setters do no checking.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "ORDER_FLEXGIFT".
 */
public class OrderFlexgift {

    /**
     * Primary key text. OrderFlexgiftDao binds it unchecked to the NOT NULL key column, so it must
     * be set before insert or update.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    /**
     * Primitive int, so a fresh instance or a JSON object without this key leaves 0 rather than
     * null. It and SetitemSno feed createId zero-padded.
     */
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("SetitemSno")
    private int SetitemSno;
    @SerializedName("Cardnum")
    private String Cardnum;
    /**
     * Boxed like the other balances and Status, so null means absent and the DAO stores NULL
     * instead of 0.
     */
    @SerializedName("AmountBalance")
    private Double AmountBalance;
    @SerializedName("Appno")
    private String Appno;
    @SerializedName("ExtData")
    private String ExtData;
    @SerializedName("PointBalance")
    private Double PointBalance;
    @SerializedName("ChangePoint")
    private Double ChangePoint;
    @SerializedName("RefNo")
    private String RefNo;
    @SerializedName("AccessCode")
    private String AccessCode;
    @SerializedName("Status")
    private Integer Status;

    public void setStatus(Integer status) {
        Status = status;
    }

    public OrderFlexgift() {
    }

    public OrderFlexgift(String _id) {
        this._id = _id;
    }

    /**
     * Arguments follow the table's column order, which lets OrderFlexgiftDao.readEntity pass
     * cursor values by offset 0 to 14. Reordering same-typed parameters here would silently swap
     * fields.
     */
    public OrderFlexgift(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, String Cardnum, Double AmountBalance, String Appno, String ExtData, Double PointBalance, Double ChangePoint, String RefNo, String AccessCode, Integer Status) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.Cardnum = Cardnum;
        this.AmountBalance = AmountBalance;
        this.Appno = Appno;
        this.ExtData = ExtData;
        this.PointBalance = PointBalance;
        this.ChangePoint = ChangePoint;
        this.RefNo = RefNo;
        this.AccessCode = AccessCode;
        this.Status = Status;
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

    public int getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(int SetitemSno) {
        this.SetitemSno = SetitemSno;
    }

    public String getCardnum() {
        return Cardnum;
    }

    public void setCardnum(String Cardnum) {
        this.Cardnum = Cardnum;
    }

    public Double getAmountBalance() {
        return AmountBalance;
    }

    public void setAmountBalance(Double AmountBalance) {
        this.AmountBalance = AmountBalance;
    }

    public String getAppno() {
        return Appno;
    }

    public void setAppno(String Appno) {
        this.Appno = Appno;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String ExtData) {
        this.ExtData = ExtData;
    }

    public Double getPointBalance() {
        return PointBalance;
    }

    public void setPointBalance(Double PointBalance) {
        this.PointBalance = PointBalance;
    }

    public Double getChangePoint() {
        return ChangePoint;
    }

    public void setChangePoint(Double ChangePoint) {
        this.ChangePoint = ChangePoint;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String RefNo) {
        this.RefNo = RefNo;
    }

    public String getAccessCode() {
        return AccessCode;
    }

    public void setAccessCode(String AccessCode) {
        this.AccessCode = AccessCode;
    }

    public Integer getStatus() {
        return Status;
    }

    @Override
    public String toString() {
        // Lists every field, one per line, through reflection, so fields added later appear
        // without changes here.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Joins the five fields with underscores and pads both numbers to at least five digits. For
     * example, Hdate "A", Hno "B", PosCode "C", Sno 7 and SetitemSno 12 give "A_B_C_00007_00012".
     * Wider numbers print in full, and a null string field appears as "null", so the key is only
     * as distinct as these five values.
     */
    public void createId() {
        DecimalFormat dFormat = new DecimalFormat("00000");
        String _id = getHdate()
                + "_" + getHno()
                + "_" + getPosCode()
                + "_" + dFormat.format(getSno())
                + "_" + dFormat.format(getSetitemSno());
        set_id(_id);
    }
}
