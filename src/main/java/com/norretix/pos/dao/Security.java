package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 
 * @description 功能清單
 * 
 */
public class Security {

    @SerializedName("_id")
    private String _id;
    /**
     * 功能代號
     */
    @SerializedName("FUNC_CODE")
    private String FuncCode;
    /**
     * 修改日期
     */
    @SerializedName("MOD_DATE")
    private Date ModDate;
    /**
     * 修改人員
     */
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    @SerializedName("daoSession")
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @SerializedName("myDao")
    private transient SecurityDao myDao;

    @SerializedName("securityDetails")
    private List<SecurityDetail> securityDetails;

    public Security() {
    }

    public Security(String _id) {
        this._id = _id;
    }

    public Security(String _id, String FuncCode, Date ModDate, String ModEmp) {
        this._id = _id;
        this.FuncCode = FuncCode;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSecurityDao() : null;
    }

    /** Not-null value. */
    public String get_id() {
        return _id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * 功能代號
     */
    public String getFuncCode() {
        return FuncCode;
    }

    /**
     * 功能代號
     */
    public void setFuncCode(String FuncCode) {
        this.FuncCode = FuncCode;
    }

    /**
     * 修改日期
     */
    public Date getModDate() {
        return ModDate;
    }

    /**
     * 修改日期
     */
    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    /**
     * 修改人員
     */
    public String getModEmp() {
        return ModEmp;
    }

    /**
     * 修改人員
     */
    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SecurityDetail> getSecurityDetails() {
        // The list loads once. Later calls return the same list even if the database changes.
        if (securityDetails == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SecurityDetailDao targetDao = daoSession.getSecurityDetailDao();
            // Queries by FuncCode, not _id. The two match only when createId was used.
            List<SecurityDetail> securityDetailsNew = targetDao._querySecurity_SecurityDetails(FuncCode);
            synchronized (this) {
                // Checked again under the lock so that a list stored by another thread first is
                // kept rather than replaced.
                if (securityDetails == null) {
                    securityDetails = securityDetailsNew;
                }
            }
        }
        return securityDetails;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSecurityDetails() {
        // Synchronized on the same monitor as the store in getSecurityDetails.
        securityDetails = null;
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     *  用來產生Id，主要是用來手動產生主鍵值之用，以格式化過的字串代入，will not check duplicate
     */
    public void createId() {
        // The id is just FuncCode, so two entries with the same FuncCode collide.
        String _id = getFuncCode();

        set_id(_id);
    }

}
