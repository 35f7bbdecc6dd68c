/*
 * Holds a signature for an order as text and as image bytes, keyed by a string built by createId
 * from the order's Hdate, Hno, PosCode and Sno. Unlike OrderModifier it keeps no DAO session and
 * has no active-entity methods, so it is saved and loaded only through OrderSignDao.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderSign {

    private String _id;

    private String Hdate;

    private String Hno;

    private String PosCode;

    private int Sno;

    private String Sign;

    /**
     * Stored and returned as the same array reference, without copying.
     */
    private byte[] SignImage;


    public OrderSign() {
    }

    public OrderSign(String _id) {
        this._id = _id;
    }

    public OrderSign(String _id, String Hdate, String Hno, String PosCode, int Sno, String Sign, byte[] SignImage) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.Sign = Sign;
        this.SignImage = SignImage;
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

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public byte[] getSignImage() {
        return SignImage;
    }

    public void setSignImage(byte[] SignImage) {
        this.SignImage = SignImage;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Same scheme as OrderModifier.createId with four parts: Hdate H1, Hno 7, PosCode P2 and
        // Sno 3 give H1_7_P2_00003.
        DecimalFormat dFormat = new DecimalFormat("00000");
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode() + "_" + dFormat.format(getSno());
        set_id(_id);
    }

}
