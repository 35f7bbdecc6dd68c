/*
 * Holds one cash-drawer open record: nine reference-typed fields with getters and setters, a
 * reflective multi-line toString, and createId, which builds the text key from Hdate and Hno. The
 * key must be set, by createId or set_id, before anything stores the object under _id.
 */
package com.norretix.pos.dao;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CashdrawOpenLog {


    private String _id;
    private String Hdate;
    private String Hno;
    private String PosCode;
    private String Memo;
    private String MemoSection;
    /**
     * This field holds a Date object rather than a formatted string. Callers format it when
     * needed.
     */
    private Date ModDate;
    private String ModEmp;
    private String Sd;

    public CashdrawOpenLog() {

    }

    public CashdrawOpenLog(String _id) {
        this._id = _id;
    }

    public CashdrawOpenLog(String _id, String Hdate, String Hno, String PosCode, String Memo, String MemoSection, Date ModDate, String ModEmp, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Memo = Memo;
        this.MemoSection = MemoSection;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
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

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getMemoSection() {
        return MemoSection;
    }

    /**
     * The parameter is lowercase, so the bare name MemoSection refers to the field.
     */
    public void setMemoSection(String memoSection) {
        MemoSection = memoSection;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Reflection includes every field, so added fields appear without editing this method.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.MULTI_LINE_STYLE);
    }


    /**
     * Joins Hdate and Hno with one underscore: for example, A and 7 give A_7. Unlike CashdrawLog,
     * no section is appended, so each Hdate and Hno pair maps to exactly one key. A null part
     * appears as the text null.
     */
    public void createId() {
        String _id = this.getHdate()+"_"+this.getHno();
        this.set_id(_id);
    }
}
