/*
 * Holds one TAB_PROC row: a tab code, a numeric processing state and the time it was last
 * modified, with Gson field names taken from the annotations. The DAO attaches loaded or inserted
 * instances through __setDaoSession, after which delete, update and refresh go to TabProcDao.
 * Detached instances throw DaoException from those calls. createId keys the row by its tab code.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "TAB_PROC".
 */
public class TabProc {

    @SerializedName("_id")
    private String _id;
    @SerializedName("TabCode")
    private String TabCode;
    /**
     * This is a nullable Integer, so check it for null before comparing it with the int constants
     * below, since unboxing null throws NullPointerException.
     */
    @SerializedName("ProcType")
    private Integer ProcType;
    /**
     * TabProcDao stores only the millisecond count from getTime(), so no time zone is kept with
     * the value.
     */
    @SerializedName("ModDate")
    private Date ModDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TabProcDao myDao;

    public TabProc() {
    }

    public TabProc(String _id) {
        this._id = _id;
    }

    /**
     * Parameter order matches columns 0 to 3 as passed in by TabProcDao.readEntity.
     */
    public TabProc(String _id, String TabCode, Integer ProcType, Date ModDate) {
        this._id = _id;
        this.TabCode = TabCode;
        this.ProcType = ProcType;
        this.ModDate = ModDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTabProcDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTabCode() {
        return TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    public Integer getProcType() {
        return ProcType;
    }

    public void setProcType(Integer ProcType) {
        this.ProcType = ProcType;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
        // Reflection skips transient fields, so the session and DAO references do not appear in
        // the output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** ProcType values. */
    public static final int ORDER_COMPLETE_STATE = 1;
    public static final int SERVING_COMPLETE_STATE = 2;
    public static final int PAYMENT_COMPLETE_STATE = 3;

    /**
     * Keys the row by TabCode, so there is at most one TAB_PROC row per tab; TabCode "T7" gives
     * _id "T7". A null TabCode leaves the key null, which cannot be bound.
     */
    public void createId() {
        String _id = getTabCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
