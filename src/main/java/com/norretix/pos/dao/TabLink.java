/*
 * Holds a link between two tabs: TabCode names the parent tab and LinktabCode the linked child,
 * and both are resolved lazily through TabDao. Gson maps the JSON keys _id, TabCode and
 * LinktabCode directly onto the three fields. The DaoSession passed to __setDaoSession backs both
 * delete/refresh/update and the lazy getters; without it they throw DaoException. createId builds
 * _id by concatenating the two codes, so both should be set first.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class TabLink {

    @SerializedName(value = "_id")
    private String _id;


    @SerializedName(value = "TabCode")
    private String TabCode;

    @SerializedName(value = "LinktabCode")
    private String LinktabCode;

    /**
     * Cached parent Tab for the key in parentTabInfo__resolvedKey; filled by getParentTabInfo or
     * setParentTabInfo.
     */
    private Tab parentTabInfo;

    /**
     * Cached child Tab for the key in childTabInfo__resolvedKey.
     */
    private Tab childTabInfo;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TabLinkDao myDao;

    private String parentTabInfo__resolvedKey;

    private String childTabInfo__resolvedKey;

    /**
     * Sets only the three stored fields; the relations stay unresolved until a getter or setter
     * runs.
     */
    public TabLink(String _id, String TabCode,
            String LinktabCode) {
        this._id = _id;
        this.TabCode = TabCode;
        this.LinktabCode = LinktabCode;
    }

    public TabLink() {
    }

    public TabLink(String _id) {
        this._id = _id;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is only set by __setDaoSession, so an entity created with new fails here until it
        // has been attached.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: the active methods and both lazy getters then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getTabLinkDao() : null;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTabCode() {
        return this.TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    public String getLinktabCode() {
        return this.LinktabCode;
    }

    public void setLinktabCode(String LinktabCode) {
        this.LinktabCode = LinktabCode;
    }

    @Override
    public String toString() {
        // Reflection output skips the transient session fields but prints whichever Tabs are
        // currently cached.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** To-one relationship, resolved on first access. */
    public Tab getParentTabInfo() {
        String __key = this.TabCode;
        // The cached parent is reused only while TabCode holds the same String reference it was
        // loaded for; while TabCode is null every call loads again.
        if (parentTabInfo__resolvedKey == null || parentTabInfo__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            // Loaded outside the lock, then stored together with its key under the lock, so the
            // object and key always match.
            Tab parentTabInfoNew = targetDao.load(__key);
            synchronized (this) {
                parentTabInfo = parentTabInfoNew;
                parentTabInfo__resolvedKey = __key;
            }
        }
        return parentTabInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setParentTabInfo(Tab parentTabInfo) {
        // A null parent is refused with DaoException instead of clearing TabCode.
        if (parentTabInfo == null) {
            throw new DaoException(
                    "To-one property 'TabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.parentTabInfo = parentTabInfo;
            // TabCode is rewritten from the parent's id and recorded as resolved, so the next
            // getParentTabInfo skips the load.
            TabCode = parentTabInfo.get_id();
            parentTabInfo__resolvedKey = TabCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Tab getChildTabInfo() {
        // Same caching rule as the parent, keyed on LinktabCode.
        String __key = this.LinktabCode;
        if (childTabInfo__resolvedKey == null || childTabInfo__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            Tab childTabInfoNew = targetDao.load(__key);
            synchronized (this) {
                childTabInfo = childTabInfoNew;
                childTabInfo__resolvedKey = __key;
            }
        }
        return childTabInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setChildTabInfo(Tab childTabInfo) {
        if (childTabInfo == null) {
            throw new DaoException(
                    "To-one property 'LinktabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.childTabInfo = childTabInfo;
            // LinktabCode follows the child's id, so the stored link always names the Tab just
            // set.
            LinktabCode = childTabInfo.get_id();
            childTabInfo__resolvedKey = LinktabCode;
        }
    }

    public void createId() {
        String id;
        // The id is the two codes joined with no separator, for example "T1" and "T2" give "T1T2".
        id = getTabCode() + getLinktabCode();
        set_id(id);
    }

}
