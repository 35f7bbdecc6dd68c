/*
 * Holds one SETITEM row, identified by an item code plus a set level, with Gson SerializedName
 * tags so it can be filled from JSON. Once its DAO attaches it, the entity can lazily load its
 * SetitemMember list through the session, using ItemCode and Setlevel, and can delete, update or
 * refresh itself. CurrentSelectCunt is a transient value kept only in memory, starting at 0.
 * createId builds the key from ItemCode and Setlevel, so both should be set first.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "SETITEM".
 */
public class Setitem {

    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    /**
     * Integer rather than int, so a missing level stays null.
     */
    @SerializedName("SETLEVEL")
    private Integer Setlevel;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SetitemDao myDao;

    /**
     * Cached result of the to-many lookup; null means not yet loaded, or reset.
     */
    private transient List<SetitemMember> setitemMembers;

    /**
     * Starts at 0 on each construction. Being transient, it is skipped by Gson and by
     * reflectionToString.
     */
    private transient Integer CurrentSelectCunt = 0;

    public Setitem() {
    }

    public Setitem(String _id) {
        this._id = _id;
    }

    public Setitem(String _id, String ItemCode, Integer Setlevel, String Name, Date ModDate, String ModEmp) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.Setlevel = Setlevel;
        this.Name = Name;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so later delete, update and refresh calls throw.
        myDao = daoSession != null ? daoSession.getSetitemDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public Integer getSetlevel() {
        return Setlevel;
    }

    public void setSetlevel(Integer Setlevel) {
        this.Setlevel = Setlevel;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SetitemMember> getSetitemMembers() {
        // The query runs outside the lock, and its result is stored only if no other thread stored
        // one first. Concurrent first calls may each query, but all later calls return the same
        // stored list.
        if (setitemMembers == null) {
            // The members are found through the session, so an entity that was never attached
            // cannot load them.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SetitemMemberDao targetDao = daoSession.getSetitemMemberDao();
            // Members are matched on both ItemCode and Setlevel. Changing either field does not
            // reload a cached list until resetSetitemMembers is called.
            List<SetitemMember> setitemMembersNew = targetDao._querySetitem_SetitemMembers(ItemCode, Setlevel);
            synchronized (this) {
                if(setitemMembers == null) {
                    setitemMembers = setitemMembersNew;
                }
            }
        }
        return setitemMembers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSetitemMembers() {
        // Synchronized with the store in getSetitemMembers, so the next get runs a fresh query.
        setitemMembers = null;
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
        // Transient fields, including the cached members and CurrentSelectCunt, are left out by
        // reflectionToString's defaults.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public Integer getCurrentSelectCunt() {
        return CurrentSelectCunt;
    }

    public void setCurrentSelectCunt(Integer CurrentSelectCunt) {
        this.CurrentSelectCunt = CurrentSelectCunt;
    }
    public void createId() {
        // Joins item code and level with an underscore, e.g. item A100 at level 2 gives A100_2. A
        // null part appears as the text null.
        String _id = getItemCode() + "_" + getSetlevel();
        set_id(_id);
    }
    // KEEP METHODS END

}
