/*
 * Holds one EMP_SCHEDULE_BREAK row for both greenDAO and Gson: SerializedName maps JSON keys to
 * fields, and Gson skips the transient session fields. EmpScheduleBreakDao builds instances from
 * cursors and attaches them with __setDaoSession. After that, delete, update and refresh forward
 * to that DAO. EmpSchedule reaches these rows by matching EmpCode and Weektype values.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "EMP_SCHEDULE_BREAK".
 */
public class EmpScheduleBreak {

    @SerializedName("_id")
    private String _id;
    @SerializedName("EMP_CODE")
    private String EmpCode;
    @SerializedName("WEEKTYPE")
    private String Weektype;
    @SerializedName("BREAK_SNO")
    private String BreakSno;
    @SerializedName("START_TIME")
    private String StartTime;
    @SerializedName("END_TIME")
    private String EndTime;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EmpScheduleBreakDao myDao;

    public EmpScheduleBreak() {
    }

    public EmpScheduleBreak(String _id) {
        this._id = _id;
    }

    /**
     * Arguments follow the EMP_SCHEDULE_BREAK column order, which is how
     * EmpScheduleBreakDao.readEntity passes them.
     */
    public EmpScheduleBreak(String _id, String EmpCode, String Weektype, String BreakSno, String StartTime, String EndTime, Date ModDate, String ModEmp) {
        this._id = _id;
        this.EmpCode = EmpCode;
        this.Weektype = Weektype;
        this.BreakSno = BreakSno;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With a null session myDao is null too, so delete, update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getEmpScheduleBreakDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    public String getWeektype() {
        return Weektype;
    }

    public void setWeektype(String Weektype) {
        this.Weektype = Weektype;
    }

    public String getBreakSno() {
        return BreakSno;
    }

    public void setBreakSno(String BreakSno) {
        this.BreakSno = BreakSno;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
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

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws instead of silently doing nothing when no DAO is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
        // The reflection output skips transient fields by default, so only the column fields
        // appear, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Joins EmpCode, Weektype and BreakSno with underscores, so "A7", "2" and "1" give
        // "A7_2_1", and null parts become the text "null". All three fields must be set first,
        // because _id is not recomputed when they change. The first two parts equal
        // EmpSchedule.createId's key for the matching schedule.
        String _id = getEmpCode() + "_" + getWeektype() + "_" + getBreakSno();
        set_id(_id);
    }
    // KEEP METHODS END

}
