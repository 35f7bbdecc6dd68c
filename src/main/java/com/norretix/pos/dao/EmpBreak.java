/*
 * Holds one break record: start and end times, a stored total, two memos and the fields Hdate,
 * Hno, Sno and Sd, all read and written through plain getters and setters. Nothing here computes
 * Totalbreaktime from the two dates; it is only stored. createId derives _id from Hdate, Hno and
 * Sno, so those three should be set before calling it.
 */
package com.norretix.pos.dao;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class EmpBreak {

    private String _id;
    private String Hdate;
    private String Hno;
    /**
     * A primitive int, so Sno is 0 unless set and always appears in the id built by createId.
     */
    private int Sno;
    private Date RBreakStart;
    private Date RBreakEnd;
    /**
     * Boxed, unlike Sno, so it may be null when the total has not been supplied.
     */
    private Integer Totalbreaktime;
    private String StartMemo;
    private String EndMemo;
    private String Sd;

    public EmpBreak() {
    }

    public EmpBreak(String _id) {
        this._id = _id;
    }

    public EmpBreak(String _id, String Hdate, String Hno, int Sno, Date RBreakStart, Date RBreakEnd, Integer Totalbreaktime, String StartMemo, String EndMemo, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.Sno = Sno;
        this.RBreakStart = RBreakStart;
        this.RBreakEnd = RBreakEnd;
        this.Totalbreaktime = Totalbreaktime;
        this.StartMemo = StartMemo;
        this.EndMemo = EndMemo;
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

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public Date getRBreakStart() {
        return RBreakStart;
    }

    public void setRBreakStart(Date RBreakStart) {
        this.RBreakStart = RBreakStart;
    }

    public Date getRBreakEnd() {
        return RBreakEnd;
    }

    public void setRBreakEnd(Date RBreakEnd) {
        this.RBreakEnd = RBreakEnd;
    }

    public Integer getTotalbreaktime() {
        return Totalbreaktime;
    }

    public void setTotalbreaktime(Integer Totalbreaktime) {
        this.Totalbreaktime = Totalbreaktime;
    }

    public String getStartMemo() {
        return StartMemo;
    }

    public void setStartMemo(String StartMemo) {
        this.StartMemo = StartMemo;
    }

    public String getEndMemo() {
        return EndMemo;
    }

    public void setEndMemo(String EndMemo) {
        this.EndMemo = EndMemo;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Reflection prints every field in multi-line style, so added fields show up here without
        // further changes.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Joins the parts with underscores, e.g. Hdate "A", Hno "7" and Sno 3 give "A_7_3"; a null
        // Hdate or Hno becomes the text "null" in the id.
        String id = this.getHdate() + "_" + this.getHno() + "_" + this.getSno();
        set_id(id);
    }
}
