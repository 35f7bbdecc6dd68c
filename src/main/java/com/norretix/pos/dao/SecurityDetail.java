/*
 * Holds one group-detail row that links a security group code to a function code with an action
 * type, as a greenDAO entity that Gson can also serialize. Two to-one links load lazily through
 * the session set by __setDaoSession: one to SecurityGrp by SecurityGrpCode, the other to Security
 * by FuncCode. Each caches its target together with the key reference it was loaded for. The
 * relation setters refuse null and write the target's id back into the foreign key. createId
 * derives the primary key from the two codes, so both must be set first.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 
 * @description 群組明細
 * 
 */
public class SecurityDetail {

    /**
     * Gson names map the JSON keys. Gson's default rules skip the transient session and DAO
     * fields, but the cached relations and resolved keys below are serialized.
     */
    @SerializedName("_id")
    private String _id;
    /**
     * 群組代號
     */
    @SerializedName("SECURITY_GRP_CODE")
    private String SecurityGrpCode;
    /**
     * 功能代號
     */
    @SerializedName("FUNC_CODE")
    private String FuncCode;
    /**
     * 動作別
     */
    @SerializedName("ActionType")
    private String ActionType;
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
    private transient SecurityDetailDao myDao;

    /**
     * After Gson reads this object, the resolved key is a different String instance from
     * SecurityGrpCode. The first getSecurityGrp call therefore reloads and needs an attached
     * session.
     */
    @SerializedName("SECURITY_GRP")
    private SecurityGrp securityGrp;
    @SerializedName("securityGrp__resolvedKey")
    private String securityGrp__resolvedKey;

    @SerializedName("security")
    private Security security;
    @SerializedName("security__resolvedKey")
    private String security__resolvedKey;

    public SecurityDetail() {
    }

    public SecurityDetail(String _id) {
        this._id = _id;
    }

    /**
     * Sets columns only; both relations start unresolved.
     */
    public SecurityDetail(String _id, String SecurityGrpCode, String FuncCode, String ActionType, Date ModDate, String ModEmp) {
        this._id = _id;
        this.SecurityGrpCode = SecurityGrpCode;
        this.FuncCode = FuncCode;
        this.ActionType = ActionType;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update, refresh and any relation
        // load throw DaoException.
        myDao = daoSession != null ? daoSession.getSecurityDetailDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * 群組代號
     */
    public String getSecurityGrpCode() {
        return SecurityGrpCode;
    }

    /**
     * 群組代號
     */
    public void setSecurityGrpCode(String SecurityGrpCode) {
        this.SecurityGrpCode = SecurityGrpCode;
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
     * 動作別
     */
    public String getActionType() {
        return ActionType;
    }

    /**
     * 動作別
     */
    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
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

    /** To-one relationship, resolved on first access. */
    public SecurityGrp getSecurityGrp() {
        String __key = this.SecurityGrpCode;
        // A cached group is reused only when the resolved key is the same String reference as
        // SecurityGrpCode; a null or reassigned key forces a load through SecurityGrpDao.
        if (securityGrp__resolvedKey == null || securityGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SecurityGrpDao targetDao = daoSession.getSecurityGrpDao();
            // The load runs outside the lock; only the cache and its key are written together
            // under it.
            SecurityGrp securityGrpNew = targetDao.load(__key);
            synchronized (this) {
                securityGrp = securityGrpNew;
                securityGrp__resolvedKey = __key;
            }
        }
        return securityGrp;
    }

    public void setSecurityGrp(SecurityGrp securityGrp) {
        // The null check comes before the lock, so a rejected call leaves the foreign key and
        // cache untouched.
        if (securityGrp == null) {
            throw new DaoException("To-one property 'SecurityGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.securityGrp = securityGrp;
            SecurityGrpCode = securityGrp.get_id();
            securityGrp__resolvedKey = SecurityGrpCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Security getSecurity() {
        // Security is loaded by its primary key using FuncCode. Security.createId sets that key to
        // its function code, so the two match when Security ids were made that way.
        String __key = this.FuncCode;
        if (security__resolvedKey == null || security__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SecurityDao targetDao = daoSession.getSecurityDao();
            Security securityNew = targetDao.load(__key);
            synchronized (this) {
                security = securityNew;
                security__resolvedKey = __key;
            }
        }
        return security;
    }

    public void setSecurity(Security security) {
        if (security == null) {
            throw new DaoException("To-one property 'FuncCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.security = security;
            // Copies the target's _id, not its FuncCode, into this foreign key.
            FuncCode = security.get_id();
            security__resolvedKey = FuncCode;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // myDao exists only after __setDaoSession has been called with a non-null session.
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
        // Example: SecurityGrpCode "G1" and FuncCode "F2" give "G1_F2", and a null code appears as
        // the text "null". Duplicates are not checked, and codes containing "_" can collide: "A_B"
        // with "C" and "A" with "B_C" both give "A_B_C".
        String _id = getSecurityGrpCode()
                + "_" + getFuncCode();

        set_id(_id);
    }

}
