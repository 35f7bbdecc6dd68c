/*
 * Holds one member of a set item: the parent ItemCode and Setlevel, the member's own SubitemCode,
 * a sequence number Sno and modification data, with Gson names for reading the same fields from
 * JSON. Once SetitemMemberDao attaches it to a DaoSession, getItem loads the Item whose _id equals
 * SubitemCode, and getSetitemAddprices loads the add-price rows sharing its ItemCode, Setlevel and
 * SubitemCode; both results are cached on the instance. While the entity is detached, delete,
 * update, refresh and both relation getters throw DaoException. The transient flags selected and
 * canceled live only in memory.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "SETITEM_MEMBER".
 */
public class SetitemMember {

    /**
     * Each SerializedName gives the JSON key Gson uses for the field; the transient fields below
     * are skipped by Gson.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("SETLEVEL")
    private Integer Setlevel;
    @SerializedName("SUBITEM_CODE")
    private String SubitemCode;
    @SerializedName("SNO")
    private Integer Sno;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SetitemMemberDao myDao;

    /**
     * Cached to-one target, reused by getItem only while item__resolvedKey still matches
     * SubitemCode.
     */
    private transient Item item;
    private transient String item__resolvedKey;

    private transient List<SetitemAddprice> setitemAddprices;

    /**
     * In-memory flags only: SetitemMemberDao never binds them, so they are not stored and start
     * false on each newly read instance.
     */
    private transient boolean selected;
    private transient boolean canceled;

    public SetitemMember() {
    }

    public SetitemMember(String _id) {
        this._id = _id;
    }

    public SetitemMember(String _id, String ItemCode, Integer Setlevel, String SubitemCode, Integer Sno, Date ModDate, String ModEmp) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.Setlevel = Setlevel;
        this.SubitemCode = SubitemCode;
        this.Sno = Sno;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getSetitemMemberDao() : null;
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

    public String getSubitemCode() {
        return SubitemCode;
    }

    public void setSubitemCode(String SubitemCode) {
        this.SubitemCode = SubitemCode;
    }

    public Integer getSno() {
        return Sno;
    }

    public void setSno(Integer Sno) {
        this.Sno = Sno;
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

    /** To-one relationship, resolved on first access. */
    public Item getItem() {
        String __key = this.SubitemCode;
        // Loads when nothing has been resolved yet or SubitemCode has moved away from the key last
        // resolved, for example after setSubitemCode.
        if (item__resolvedKey == null || item__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            // The load runs outside the lock; only storing the result together with its key is
            // synchronized.
            Item itemNew = targetDao.load(__key);
            synchronized (this) {
                item = itemNew;
            	item__resolvedKey = __key;
            }
        }
        return item;
    }

    public void setItem(Item item) {
        synchronized (this) {
            this.item = item;
            // Setting the item also rewrites SubitemCode to the item's _id, so the foreign key
            // follows the object; passing null clears both.
            SubitemCode = item == null ? null : item.get_id();
            item__resolvedKey = SubitemCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SetitemAddprice> getSetitemAddprices() {
        if (setitemAddprices == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SetitemAddpriceDao targetDao = daoSession.getSetitemAddpriceDao();
            // Queried on the current ItemCode, Setlevel and SubitemCode; later changes to those
            // fields are not seen until resetSetitemAddprices is called.
            List<SetitemAddprice> setitemAddpricesNew = targetDao._querySetitemMember_SetitemAddprices(ItemCode, Setlevel, SubitemCode);
            synchronized (this) {
                // If another thread filled the list while this query ran, its list is kept and
                // this result is dropped.
                if(setitemAddprices == null) {
                    setitemAddprices = setitemAddpricesNew;
                }
            }
        }
        return setitemAddprices;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSetitemAddprices() {
        setitemAddprices = null;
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
        // reflectionToString skips transient fields by default, so the session, the DAO and the
        // cached relations are not printed.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
    public void createId() {
        // Example: ItemCode S01, Setlevel 2 and SubitemCode X9 give _id S01_2_X9; a null part
        // appears as the text null, so the three codes should be set first.
        String _id = getItemCode() + "_" + getSetlevel() + "_" + getSubitemCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
