/*
 * Holds one SALE_FLEXGIFT row as a mutable bean that SaleFlexgiftDao fills from the database and
 * binds back to it. The string key _id is not assigned automatically. createId must run after
 * Hdate, Salenum, PosCode, Sno and SetitemSno are set and before the entity is inserted, because
 * the DAO takes the key from _id rather than from a generated row id.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleFlexgift {

    /**
     * Primary key stored in column _ID. It stays null until it is set directly, through the
     * one-argument or full constructor, or by createId.
     */
    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    /**
     * Sno and SetitemSno are primitives, so an unset value is 0. Their columns are NOT NULL and
     * are always written.
     */
    private int Sno;
    private int SetitemSno;
    private String Cardnum;
    /**
     * The boxed Double and Integer fields may be null. The DAO then leaves the column as NULL and
     * reads NULL back as null rather than 0.
     */
    private Double AmountBalance;
    private String Appno;
    private String ExtData;
    private Double PointBalance;
    private Double ChangePoint;
    private String RefNo;
    private String AccessCode;
    private Integer Status;

    public SaleFlexgift() {
    }

    public SaleFlexgift(String _id) {
        this._id = _id;
    }

    /**
     * The parameter order matches column indexes 0 to 14, which SaleFlexgiftDao.readEntity relies
     * on when it builds an entity from a cursor.
     */
    public SaleFlexgift(String _id, String Hdate, String Salenum, String PosCode, int Sno, int SetitemSno, String Cardnum, Double AmountBalance, String Appno, String ExtData, Double PointBalance, Double ChangePoint, String RefNo, String AccessCode, Integer Status) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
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

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    @Override
    public String toString() {
        // Reflection lists every field, null ones included, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Builds _id by joining five fields with underscores. Salenum is zero-padded to at least four
     * digits and both counters to at least five, and wider numbers are kept whole. For example,
     * Hdate "A", Salenum "42", PosCode "P1", Sno 3 and SetitemSno 0 give "A_0042_P1_00003_00000".
     */
    public void createId(){
        DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");
        // Salenum must hold a decimal integer. Integer.parseInt throws NumberFormatException on
        // null or non-numeric text, and _id then stays unchanged.
        String _id = this.getHdate()+"_"+dFormat4.format(Integer.parseInt(this.getSalenum()))+"_"
                +this.getPosCode()+"_"
                +dFormat5.format(this.getSno())+"_"+dFormat5.format(this.getSetitemSno());
        this.set_id(_id);
    }
}
