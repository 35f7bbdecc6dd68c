/*
 * Holds one row of the TAB_LOCK table as a plain object. Gson can fill it from the JSON keys named
 * in its annotations, and TabLockDao reads, writes and attaches it. Once the DAO attaches a loaded
 * or inserted instance, __setDaoSession stores the session and its TabLockDao, and only then do
 * delete, update and refresh work. An instance built with a constructor stays detached, and those
 * calls throw DaoException.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;


import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "TAB_LOCK".
 */
public class TabLock {

    /**
     * Primary key of the row. It must be set before insert because TabLockDao binds it without a
     * null check; createId derives it from TabCode.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("TabCode")
    private String TabCode;
    @SerializedName("PosCode")
    private String PosCode;
    @SerializedName("LockPosCode")
    private String LockPosCode;
    @SerializedName("EmpCode")
    private String EmpCode;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TabLockDao myDao;

    public TabLock() {
    }

    public TabLock(String _id) {
        this._id = _id;
    }

    /**
     * Argument order matches columns 0 to 4 as passed by TabLockDao.readEntity, so changing one
     * side alone would shift values into the wrong fields.
     */
    public TabLock(String _id, String TabCode, String PosCode, String LockPosCode, String EmpCode) {
        this._id = _id;
        this.TabCode = TabCode;
        this.PosCode = PosCode;
        this.LockPosCode = LockPosCode;
        this.EmpCode = EmpCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which returns the entity to the detached state that
        // delete, update and refresh check for.
        myDao = daoSession != null ? daoSession.getTabLockDao() : null;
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

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getLockPosCode() {
        return LockPosCode;
    }

    public void setLockPosCode(String LockPosCode) {
        this.LockPosCode = LockPosCode;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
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
        // Reflection prints every non-static, non-transient field, so the session and DAO
        // references are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Copies TabCode into the key, so each tab code maps to at most one TAB_LOCK row; TabCode
     * "T12" gives _id "T12". A null TabCode leaves the key null.
     */
    public void createId() {
        String _id = getTabCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
