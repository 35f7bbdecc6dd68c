/*
 * Holds one log record as plain fields with a getter and a setter for each, and has no behaviour
 * of its own. Twenty fields are kept in total: a text _id, a primitive int id, and boxed numbers,
 * strings and a Date. Every field except Flexgiftlogid can be null, while Flexgiftlogid is a
 * primitive and defaults to 0. Instances can be created empty, with only _id set, or with all
 * twenty values passed in declaration order. The class does no validation or copying, so values
 * are stored and returned exactly as given, including the Date instance.
 */
package com.norretix.pos.dao;

import java.util.Date;

public class FlexgiftLog {

    private String _id;
    /**
     * A primitive int, so unlike the boxed fields around it this value can never be null and reads
     * as 0 until it is set.
     */
    private int Flexgiftlogid;
    private String Refnum;
    private Integer Sno;
    private Integer Lno;
    private Integer Transtype;
    private String Cardno1;
    private String Cardno2;
    /**
     * The amount and balance fields use boxed Double, so null, meaning not set, can be told apart
     * from 0.0.
     */
    private Double Amount;
    private Double Point;
    private Integer Result;
    private String Appno;
    private String Message;
    /**
     * The Date reference passed in is stored and returned as the same object, so a caller that
     * changes it also changes this record.
     */
    private Date Transdate;
    private Integer CancelSno;
    private Double Balanceamount;
    private Double Balancepoint;
    private Double Pointchanged;
    private String Flexgiftrefnumber;
    private String Sd;

    public FlexgiftLog() {
    }

    /**
     * Sets only _id; Flexgiftlogid stays 0 and every other field stays null.
     */
    public FlexgiftLog(String _id) {
        this._id = _id;
    }

    /**
     * Arguments follow field declaration order exactly, from _id first to Sd last; a caller that
     * swaps two neighbouring Integer or Double arguments compiles without error but stores values
     * in the wrong fields.
     */
    public FlexgiftLog(String _id, int Flexgiftlogid, String Refnum, Integer Sno, Integer Lno, Integer Transtype, String Cardno1, String Cardno2, Double Amount, Double Point, Integer Result, String Appno, String Message, Date Transdate, Integer CancelSno, Double Balanceamount, Double Balancepoint, Double Pointchanged, String Flexgiftrefnumber, String Sd) {
        this._id = _id;
        this.Flexgiftlogid = Flexgiftlogid;
        this.Refnum = Refnum;
        this.Sno = Sno;
        this.Lno = Lno;
        this.Transtype = Transtype;
        this.Cardno1 = Cardno1;
        this.Cardno2 = Cardno2;
        this.Amount = Amount;
        this.Point = Point;
        this.Result = Result;
        this.Appno = Appno;
        this.Message = Message;
        this.Transdate = Transdate;
        this.CancelSno = CancelSno;
        this.Balanceamount = Balanceamount;
        this.Balancepoint = Balancepoint;
        this.Pointchanged = Pointchanged;
        this.Flexgiftrefnumber = Flexgiftrefnumber;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns 0 for a record built with either of the shorter constructors unless the setter has
     * been called.
     */
    public int getFlexgiftlogid() {
        return Flexgiftlogid;
    }

    public void setFlexgiftlogid(int Flexgiftlogid) {
        this.Flexgiftlogid = Flexgiftlogid;
    }

    public String getRefnum() {
        return Refnum;
    }

    public void setRefnum(String Refnum) {
        this.Refnum = Refnum;
    }

    public Integer getSno() {
        return Sno;
    }

    public void setSno(Integer Sno) {
        this.Sno = Sno;
    }

    public Integer getLno() {
        return Lno;
    }

    public void setLno(Integer Lno) {
        this.Lno = Lno;
    }

    public Integer getTranstype() {
        return Transtype;
    }

    public void setTranstype(Integer Transtype) {
        this.Transtype = Transtype;
    }

    public String getCardno1() {
        return Cardno1;
    }

    public void setCardno1(String Cardno1) {
        this.Cardno1 = Cardno1;
    }

    public String getCardno2() {
        return Cardno2;
    }

    public void setCardno2(String Cardno2) {
        this.Cardno2 = Cardno2;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double Amount) {
        this.Amount = Amount;
    }

    public Double getPoint() {
        return Point;
    }

    public void setPoint(Double Point) {
        this.Point = Point;
    }

    public Integer getResult() {
        return Result;
    }

    public void setResult(Integer Result) {
        this.Result = Result;
    }

    public String getAppno() {
        return Appno;
    }

    public void setAppno(String Appno) {
        this.Appno = Appno;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Date getTransdate() {
        return Transdate;
    }

    public void setTransdate(Date Transdate) {
        this.Transdate = Transdate;
    }

    /**
     * Like every boxed getter here, returns null when the value was never set, so callers unboxing
     * it to int must check for null first.
     */
    public Integer getCancelSno() {
        return CancelSno;
    }

    public void setCancelSno(Integer CancelSno) {
        this.CancelSno = CancelSno;
    }

    public Double getBalanceamount() {
        return Balanceamount;
    }

    public void setBalanceamount(Double Balanceamount) {
        this.Balanceamount = Balanceamount;
    }

    public Double getBalancepoint() {
        return Balancepoint;
    }

    public void setBalancepoint(Double Balancepoint) {
        this.Balancepoint = Balancepoint;
    }

    public Double getPointchanged() {
        return Pointchanged;
    }

    public void setPointchanged(Double Pointchanged) {
        this.Pointchanged = Pointchanged;
    }

    public String getFlexgiftrefnumber() {
        return Flexgiftrefnumber;
    }

    public void setFlexgiftrefnumber(String Flexgiftrefnumber) {
        this.Flexgiftrefnumber = Flexgiftrefnumber;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

}
