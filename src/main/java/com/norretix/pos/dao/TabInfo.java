/*
 * Holds one TAB_INFO row: a text id, the TAB_CODE it points to, a seat count, four nullable flags,
 * a server code and a modification date and employee. It also serves as a Gson model through the
 * @SerializedName keys. TabInfoDao reads and writes the scalar fields and, when it attaches the
 * entity, passes in the DaoSession that the active methods and the lazy getters need. getTab and
 * getEmp load their targets through that session on demand and cache each one beside the key it
 * was loaded for. setTab and setEmp write the target's id back into TabCode or Server.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class TabInfo {
    @SerializedName(value = "_id")
    private String _id;


    @SerializedName(value = "TAB_CODE")
    private String TabCode;

    @SerializedName(value = "SEATCNT")
    private Integer Seatcnt;

    @SerializedName(value = "SMOKING_FLAG")
    private Boolean SmokingFlag;

    @SerializedName(value = "WINDOW_FLAG")
    private Boolean WindowFlag;

    @SerializedName(value = "BOOTH_FLAG")
    private Boolean BoothFlag;

    @SerializedName(value = "PRIVACY_FLAG")
    private Boolean PrivacyFlag;

    @SerializedName(value = "SERVER")
    private String Server;

    @SerializedName(value = "MOD_DATE")
    private Date ModDate;


    @SerializedName(value = "MOD_EMP")
    private String ModEmp;


    /**
     * Cached Tab for the key held in tab__resolvedKey; filled by getTab, setTab or
     * TabInfoDao.loadCurrentDeep.
     */
    private Tab tab;

    private Emp emp;


    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TabInfoDao myDao;

    /**
     * Key value the cached tab was loaded for; null means nothing has been resolved yet, so the
     * next getTab call goes to the DAO.
     */
    private String tab__resolvedKey;

    private String emp__resolvedKey;

    /**
     * Parameter order matches the column order that TabInfoDao.readEntity reads, cursor positions
     * 0 to 9 from the offset.
     */
    public TabInfo(String _id, String TabCode, Integer Seatcnt,
            Boolean SmokingFlag, Boolean WindowFlag, Boolean BoothFlag,
            Boolean PrivacyFlag, String Server, Date ModDate, String ModEmp) {
        this._id = _id;
        this.TabCode = TabCode;
        this.Seatcnt = Seatcnt;
        this.SmokingFlag = SmokingFlag;
        this.WindowFlag = WindowFlag;
        this.BoothFlag = BoothFlag;
        this.PrivacyFlag = PrivacyFlag;
        this.Server = Server;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    public TabInfo() {
    }

    public TabInfo(String _id) {
        this._id = _id;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is only set by __setDaoSession, so an entity built with new and never attached
        // through TabInfoDao.attachEntity fails here instead of reaching the DAO.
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
        // A null session detaches the entity: myDao becomes null, so delete, refresh and update
        // throw, and daoSession is null, so getTab and getEmp throw on their next load.
        myDao = daoSession != null ? daoSession.getTabInfoDao() : null;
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

    public Integer getSeatcnt() {
        return Seatcnt;
    }

    public void setSeatcnt(Integer Seatcnt) {
        this.Seatcnt = Seatcnt;
    }

    public Boolean getSmokingFlag() {
        return SmokingFlag;
    }

    public void setSmokingFlag(Boolean SmokingFlag) {
        this.SmokingFlag = SmokingFlag;
    }

    public Boolean getWindowFlag() {
        return WindowFlag;
    }

    public void setWindowFlag(Boolean WindowFlag) {
        this.WindowFlag = WindowFlag;
    }

    public Boolean getBoothFlag() {
        return BoothFlag;
    }

    public void setBoothFlag(Boolean BoothFlag) {
        this.BoothFlag = BoothFlag;
    }

    public Boolean getPrivacyFlag() {
        return PrivacyFlag;
    }

    public void setPrivacyFlag(Boolean PrivacyFlag) {
        this.PrivacyFlag = PrivacyFlag;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String Server) {
        this.Server = Server;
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


    @Override
    public String toString() {
        // Reflection output skips the transient daoSession and myDao but prints the cached tab and
        // emp as they currently are.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** To-one relationship, resolved on first access. */
    public Tab getTab() {
        String __key = this.TabCode;
        // The cache is reused only while TabCode still holds the same String reference it was
        // loaded with; while TabCode is null the test never passes, so every call asks the DAO
        // again.
        if (tab__resolvedKey == null || tab__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            // The load runs outside the lock, so two threads may both load; the object and its key
            // are then assigned together under the lock, and the last assignment stays.
            Tab tabNew = targetDao.load(__key);
            synchronized (this) {
                tab = tabNew;
                tab__resolvedKey = __key;
            }
        }
        return tab;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setTab(Tab tab) {
        // TAB_CODE is NOT NULL in the table, so a null tab is refused instead of clearing TabCode.
        if (tab == null) {
            throw new DaoException(
                    "To-one property 'TabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tab = tab;
            // TabCode is rewritten from the tab's id and recorded as the resolved key, so the next
            // getTab returns this object without a load.
            TabCode = tab.get_id();
            tab__resolvedKey = TabCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmp() {
        // Emp is looked up by Server, the employee code of the table's server.
        String __key = this.Server;
        // Same caching rule as getTab, keyed on Server instead of TabCode.
        if (emp__resolvedKey == null || emp__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp empNew = targetDao.load(__key);
            synchronized (this) {
                emp = empNew;
                emp__resolvedKey = __key;
            }
        }
        return emp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEmp(Emp emp) {
        // Unlike setTab there is no null check, since the SERVER column is nullable.
        synchronized (this) {
            this.emp = emp;
            // Setting the employee rewrites Server from its id; passing null clears both.
            Server = emp == null ? null : emp.get_id();
            emp__resolvedKey = Server;
        }
    }

    public void createId(){
        String id;
        // _id becomes a copy of TabCode, so TabCode must be set first; bindValues binds both
        // without a null check.
        id = getTabCode();
        set_id(id);
    }
}
