/*
 * Holds one Hdate and Hno pair mapped to table HDATE_MASTER, with Gson names matching its fields.
 * createId builds the key from those same two values. After HdateMasterDao attaches a session,
 * delete, update and refresh forward to that DAO; without a session they throw DaoException.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;


import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "HDATE_MASTER".
 */
public class HdateMaster {

    /**
     * The key repeats Hdate and Hno, so if either field changes after createId, the key still
     * holds the old pair until createId runs again.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HdateMasterDao myDao;

    public HdateMaster() {
    }

    public HdateMaster(String _id) {
        this._id = _id;
    }

    public HdateMaster(String _id, String Hdate, String Hno) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the active methods then throw.
        myDao = daoSession != null ? daoSession.getHdateMasterDao() : null;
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
        // Prints fields by reflection, one per line; transient fields are left out by default.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: Hdate "A" and Hno "3" give "A_3", the same rule as EmpWork.createId, so a
        // matching pair yields equal keys in both tables. A null part becomes the text "null".
        String _id = getHdate() + "_" + getHno();
        set_id(_id);
    }
    // KEEP METHODS END

}
