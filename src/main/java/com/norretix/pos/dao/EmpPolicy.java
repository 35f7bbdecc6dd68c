/*
 * Holds one employee's commission and card-charge settings as a row of the EMP_POLICY table, and
 * can be filled from JSON through the Gson name on each field. EmpPolicyDao builds instances from
 * cursor rows and, when it attaches them, passes in the session through __setDaoSession. Until
 * that happens, the lazy Emp lookups, delete, update and refresh all throw DaoException. RegEmp
 * and ModEmp hold Emp keys: the getRegEmpInfo and getModEmpInfo methods load the matching Emp and
 * cache it against that key. createId copies EmpCode into the primary key, so it must run after
 * EmpCode is set.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/** 
 * Entity mapped to table "EMP_POLICY".
 */
public class EmpPolicy {

    /**
     * Primary key, stored as TEXT in _ID. The DAO binds it without a null check, so it must be set
     * (for example by createId) before the entity is written.
     */
    @SerializedName("_id")
    private String _id;

    /**
     * Backs the NOT NULL EMP_CODE column and is also bound without a null check. createId reuses
     * it as _id.
     */
    @SerializedName("EMP_CODE")
    private String EmpCode;
    /**
     * Nullable flag: the DAO stores true as 1 and false as 0, and writes null as SQL NULL.
     */
    @SerializedName("COMMISSION_FLAG")

    private Boolean CommissionFlag;
    /**
     * REAL column. A null value is written as SQL NULL and read back as null, never as 0.
     */
    @SerializedName("COMMISSION_RATE")

    private Double CommissionRate;
    @SerializedName("COMMISSION_AMOUNT")

    private Double CommissionAmount;
    @SerializedName("COMMISSION_MAX_AMOUNT")

    private Double CommissionMaxAmount;
    @SerializedName("CARD_CHARGE_FLAG")

    private Boolean CardChargeFlag;
    @SerializedName("UCHARGE_ID")

    private String UchargeId;
    @SerializedName("UCHARGE_PWD")

    private String UchargePwd;
    /**
     * Written to the database as epoch milliseconds via getTime, and rebuilt from that long when
     * read.
     */
    @SerializedName("REG_DATE")

    private java.util.Date RegDate;
    /**
     * Holds the _id of an Emp row; getRegEmpInfo resolves it, and setRegEmpInfo overwrites it.
     */
    @SerializedName("REG_EMP")

    private String RegEmp;
    @SerializedName("MOD_DATE")

    private java.util.Date ModDate;
    @SerializedName("MOD_EMP")

    private String ModEmp;

    // KEEP FIELDS - put your custom fields here


    private transient DaoSession daoSession;

    /**
     * Cached Emp for RegEmp, valid only while regEmpInfo__resolvedKey matches RegEmp.
     */
    private Emp regEmpInfo;
    /**
     * The RegEmp value the cache was loaded for. Null means nothing has been resolved yet.
     */
    private String regEmpInfo__resolvedKey;

    private Emp modEmpInfo;
    private String modEmpInfo__resolvedKey;

    // KEEP FIELDS END

    private transient EmpPolicyDao myDao;

    /**
     * Leaves every field null. The entity stays detached until a DAO attaches it.
     */
    public EmpPolicy() {
    }

    public EmpPolicy(String _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the cursor offsets 0 to 12 that EmpPolicyDao.readEntity passes in.
     */
    public EmpPolicy(String _id, String EmpCode, Boolean CommissionFlag, Double CommissionRate, Double CommissionAmount, Double CommissionMaxAmount, Boolean CardChargeFlag, String UchargeId, String UchargePwd, java.util.Date RegDate, String RegEmp, java.util.Date ModDate, String ModEmp) {
        this._id = _id;
        this.EmpCode = EmpCode;
        this.CommissionFlag = CommissionFlag;
        this.CommissionRate = CommissionRate;
        this.CommissionAmount = CommissionAmount;
        this.CommissionMaxAmount = CommissionMaxAmount;
        this.CardChargeFlag = CardChargeFlag;
        this.UchargeId = UchargeId;
        this.UchargePwd = UchargePwd;
        this.RegDate = RegDate;
        this.RegEmp = RegEmp;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the session so that delete, update and refresh can run. Passing
        // null detaches the entity and clears both references.
        myDao = daoSession != null ? daoSession.getEmpPolicyDao() : null;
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

    public Boolean getCommissionFlag() {
        return CommissionFlag;
    }

    public void setCommissionFlag(Boolean CommissionFlag) {
        this.CommissionFlag = CommissionFlag;
    }

    public Double getCommissionRate() {
        return CommissionRate;
    }

    public void setCommissionRate(Double CommissionRate) {
        this.CommissionRate = CommissionRate;
    }

    public Double getCommissionAmount() {
        return CommissionAmount;
    }

    public void setCommissionAmount(Double CommissionAmount) {
        this.CommissionAmount = CommissionAmount;
    }

    public Double getCommissionMaxAmount() {
        return CommissionMaxAmount;
    }

    public void setCommissionMaxAmount(Double CommissionMaxAmount) {
        this.CommissionMaxAmount = CommissionMaxAmount;
    }

    public Boolean getCardChargeFlag() {
        return CardChargeFlag;
    }

    public void setCardChargeFlag(Boolean CardChargeFlag) {
        this.CardChargeFlag = CardChargeFlag;
    }

    public String getUchargeId() {
        return UchargeId;
    }

    public void setUchargeId(String UchargeId) {
        this.UchargeId = UchargeId;
    }

    public String getUchargePwd() {
        return UchargePwd;
    }

    public void setUchargePwd(String UchargePwd) {
        this.UchargePwd = UchargePwd;
    }

    public java.util.Date getRegDate() {
        return RegDate;
    }

    public void setRegDate(java.util.Date RegDate) {
        this.RegDate = RegDate;
    }

    public String getRegEmp() {
        return RegEmp;
    }

    public void setRegEmp(String RegEmp) {
        this.RegEmp = RegEmp;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getRegEmpInfo() {
        String __key = this.RegEmp;
        // The check uses reference identity: the cached Emp is reused only while RegEmp is the
        // same String object that was last resolved; otherwise a fresh load runs.
        if (regEmpInfo__resolvedKey == null || regEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                // Lazy loading needs the session that attachEntity supplies. A hand-built entity
                // throws here.
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The load runs outside the lock. Only the cache write below is synchronized, so the
            // Emp and its key change together.
            Emp regEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                regEmpInfo = regEmpInfoNew;
            	regEmpInfo__resolvedKey = __key;
            }
        }
        return regEmpInfo;
    }

    public void setRegEmpInfo(Emp regEmpInfo) {
        synchronized (this) {
            this.regEmpInfo = regEmpInfo;
            // Keeps the foreign-key column in step with the object: the key becomes the Emp's id,
            // or null when none is given.
            RegEmp = regEmpInfo == null ? null : regEmpInfo.get_id();
            // Marks the new key as already resolved, so the next getRegEmpInfo returns this object
            // without a query.
            regEmpInfo__resolvedKey = RegEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        String __key = this.ModEmp;
        // Same lazy, identity-checked resolution as getRegEmpInfo, here driven by ModEmp.
        if (modEmpInfo__resolvedKey == null || modEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp modEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                modEmpInfo = modEmpInfoNew;
            	modEmpInfo__resolvedKey = __key;
            }
        }
        return modEmpInfo;
    }

    public void setModEmpInfo(Emp modEmpInfo) {
        synchronized (this) {
            this.modEmpInfo = modEmpInfo;
            // Rewrites ModEmp from the Emp and records it as resolved, as setRegEmpInfo does for
            // RegEmp.
            ModEmp = modEmpInfo == null ? null : modEmpInfo.get_id();
            modEmpInfo__resolvedKey = ModEmp;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Only attached entities carry myDao. Without it, delete has no table to act on.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        // Reflection lists every non-transient field, so daoSession and myDao are left out, while
        // the cached Emp objects and UchargePwd are included.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    /**
     * Uses EmpCode as the primary key, so rows with the same EmpCode get the same key. If EmpCode
     * is null, _id becomes null.
     */
    public void createId() {
        String _id = getEmpCode();
        set_id(_id);
    }

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
