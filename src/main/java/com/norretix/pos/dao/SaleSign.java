/*
 * Holds one signature record of a sale: the key parts (Hdate, Salenum, PosCode, Sno), a text Sign,
 * image bytes and an Sd string. createId builds _id from those key parts, and SaleSignDao stores
 * and loads every field except signImageBase64. The accessors do no checks.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleSign {

    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    private int Sno;
    private String Sign;
    /**
     * getSignImage returns this same array, so changes made through the returned reference alter
     * the entity.
     */
    private byte[] SignImage;
    private String Sd;

    /**
     * This field is in no constructor and has no column in SaleSignDao, so it is never stored and
     * stays null on entities that readEntity creates.
     */
    private String signImageBase64;

    public SaleSign() {
    }

    public SaleSign(String _id) {
        this._id = _id;
    }

    public SaleSign(String _id, String Hdate, String Salenum, String PosCode, int Sno, String Sign, byte[] SignImage, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.Sign = Sign;
        this.SignImage = SignImage;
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


    public String getSalenum() {
        return Salenum;
    }
    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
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


    public String getSd() {
        return Sd;
    }
    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    public String getSignImageBase64() {
        return signImageBase64;
    }

    public void setSignImageBase64(String signImageBase64) {
        this.signImageBase64 = signImageBase64;
    }

    @Override
    public String toString() {
        // Prints every field one per line, including the image array and signImageBase64.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** Builds the id as date_saleNumber(4 digits)_posCode_sno(5 digits). */
    public void createId() {
        DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");

        // The padding sets only a minimum width, so "37" becomes "0037" while "12345" stays
        // "12345". For example, Hdate "H", Salenum "37", PosCode "P1" and Sno 12 give
        // "H_0037_P1_00012". If Salenum is null or not a whole number, parseInt throws
        // NumberFormatException and _id is left unchanged.
        String _id = this.getHdate()+ "_" +
                (dFormat4.format( Integer.parseInt( this.getSalenum() ) )) +"_" +
                (this.getPosCode()) +"_" +
                (dFormat5.format( this.getSno() ) );

        this.set_id(_id);
    }
}
