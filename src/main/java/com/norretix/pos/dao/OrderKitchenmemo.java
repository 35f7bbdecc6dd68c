/*
 * Holds one kitchen memo attached to an order line as a plain data object that Gson serializes
 * under the same field names and OrderKitchenmemoDao stores as one table row. The row key is a
 * text id that createId derives from the order-line fields, so those fields must be set before
 * createId is called and before the row is saved.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table ORDER_KITCHENMEMO.
 */
public class OrderKitchenmemo {

    // 目前產生預設規則
    // _Id = Hdate_Hno_PosCode_Sno_SetitemSno_Tno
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
    @SerializedName("SetitemSno")
    private int SetitemSno;
    @SerializedName("Tno")
    private int Tno;
    @SerializedName("KitchenmemoGrpCode")
    private String KitchenmemoGrpCode;
    @SerializedName("KitchenmemoCode")
    private String KitchenmemoCode;
    @SerializedName("Note")
    private String Note;

    public OrderKitchenmemo() {
    }

    public OrderKitchenmemo(String _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order that OrderKitchenmemoDao.readEntity reads from a
     * cursor, offset + 0 through offset + 9.
     */
    public OrderKitchenmemo(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, int Tno, String KitchenmemoGrpCode, String KitchenmemoCode, String Note) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.Tno = Tno;
        this.KitchenmemoGrpCode = KitchenmemoGrpCode;
        this.KitchenmemoCode = KitchenmemoCode;
        this.Note = Note;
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

    public int getTno() {
        return Tno;
    }

    public void setTno(int Tno) {
        this.Tno = Tno;
    }

    public String getKitchenmemoGrpCode() {
        return KitchenmemoGrpCode;
    }

    public void setKitchenmemoGrpCode(String KitchenmemoGrpCode) {
        this.KitchenmemoGrpCode = KitchenmemoGrpCode;
    }

    public String getKitchenmemoCode() {
        return KitchenmemoCode;
    }

    public void setKitchenmemoCode(String KitchenmemoCode) {
        this.KitchenmemoCode = KitchenmemoCode;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    @Override
    public String toString() {
        // Uses reflection to list every declared field on its own line, so new fields appear
        // without changing this method.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Builds the key from the three text fields and the three numbers, joined by underscores; it
     * overwrites any id already set and must be called again if any of those six fields changes.
     */
    public void createId() {
        // Pads each number with zeros to at least five digits: 7 becomes "00007", while 123456
        // keeps all six digits and a negative such as -7 gives "-00007".
        DecimalFormat dFormat = new DecimalFormat("00000");

        // With Hdate "H", Hno "N", PosCode "P", Sno 7, SetitemSno 0 and Tno 12 this gives
        // "H_N_P_00007_00000_00012"; a null text field is concatenated as the word "null".
        String _id = getHdate() + "_"
                + getHno() + "_"
                + getPosCode() + "_"
                + dFormat.format(getSno()) + "_"
                + dFormat.format(getSetitemSno()) + "_"
                + dFormat.format(getTno());

        set_id(_id);
    }
}
