/*
 * Holds one ITEM_POLICY row: commission settings for an item plus the registering and modifying
 * employee keys and dates, read from JSON by Gson or from SQLite by ItemPolicyDao. The DAO calls
 * __setDaoSession when it attaches a row, and that session lets getRegEmpInfo and getModEmpInfo
 * fetch the linked Emp rows on first access. It also lets delete, update and refresh forward to
 * the DAO. Each Emp relation keeps a cached object next to the key it was resolved for. Setting
 * the Emp directly rewrites the foreign key and that resolved key together, so a later get returns
 * the cached object without a query.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table ITEM_POLICY.
 */
public class ItemPolicy {

    /**
     * Primary key, stored in column _ID; createId fills it from ItemCode.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("COMMISSION_TYPE")
    private String CommissionType;
    @SerializedName("COMMISSION_RATE")
    private Double CommissionRate;
    @SerializedName("COMMISSION_AMOUNT")
    private Double CommissionAmount;
    @SerializedName("COMMISSION_MAX_AMOUNT")
    private Double CommissionMaxAmount;
    @SerializedName("SERVICE_TIME")
    private Integer ServiceTime;
    @SerializedName("CYCLE_DAY")
    private Integer CycleDay;
    @SerializedName("REG_DATE")
    private java.util.Date RegDate;
    /**
     * Key of the Emp that getRegEmpInfo loads; setRegEmpInfo overwrites it with that Emp's id.
     */
    @SerializedName("REG_EMP")
    private String RegEmp;
    @SerializedName("MOD_DATE")
    private java.util.Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The RegEmp value that regEmpInfo was last loaded or set for; while it is null the next
     * getRegEmpInfo call queries the database.
     */
    private String regEmpInfo__resolvedKey;

    /**
     * The ModEmp value that modEmpInfo belongs to, with the same rules as regEmpInfo__resolvedKey.
     */
    private String modEmpInfo__resolvedKey;

    /** Used for active entity operations. */
    private transient ItemPolicyDao myDao;

    /**
     * Cached related rows, valid only while their resolved key matches the current foreign key
     * field.
     */
    private Emp regEmpInfo;
    private Emp modEmpInfo;

    public ItemPolicy() {
    }

    public ItemPolicy(String _id) {
        this._id = _id;
    }

    /**
     * Parameters follow the column order 0 to 11 that ItemPolicyDao.readEntity reads the cursor
     * in.
     */
    public ItemPolicy(String _id, String ItemCode, String CommissionType, Double CommissionRate, Double CommissionAmount, Double CommissionMaxAmount, Integer ServiceTime, Integer CycleDay, java.util.Date RegDate, String RegEmp, java.util.Date ModDate, String ModEmp) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.CommissionType = CommissionType;
        this.CommissionRate = CommissionRate;
        this.CommissionAmount = CommissionAmount;
        this.CommissionMaxAmount = CommissionMaxAmount;
        this.ServiceTime = ServiceTime;
        this.CycleDay = CycleDay;
        this.RegDate = RegDate;
        this.RegEmp = RegEmp;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getItemPolicyDao() : null;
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

    public String getCommissionType() {
        return CommissionType;
    }

    public void setCommissionType(String CommissionType) {
        this.CommissionType = CommissionType;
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

    public Integer getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(Integer ServiceTime) {
        this.ServiceTime = ServiceTime;
    }

    public Integer getCycleDay() {
        return CycleDay;
    }

    public void setCycleDay(Integer CycleDay) {
        this.CycleDay = CycleDay;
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
        // Reloads when nothing has been resolved yet or RegEmp is not the same String reference
        // that was resolved last.
        if (regEmpInfo__resolvedKey == null || regEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The query runs outside the lock; only the paired assignment of cache and key is
            // synchronized, so they never disagree.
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
            // Keeps the foreign key in step with the object: passing an Emp whose id is "E1" sets
            // RegEmp and the resolved key to "E1", so the next get skips the query, while passing
            // null clears both and the next get queries again.
            RegEmp = regEmpInfo == null ? null : regEmpInfo.get_id();
            regEmpInfo__resolvedKey = RegEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        String __key = this.ModEmp;
        // Same reload test as getRegEmpInfo, applied to ModEmp.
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
            ModEmp = modEmpInfo == null ? null : modEmpInfo.get_id();
            modEmpInfo__resolvedKey = ModEmp;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Needs an entity attached through the DAO, which happens when the DAO loads or inserts
        // it.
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
        // Prints every non-transient field one per line, including any cached Emp objects.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** Uses the item code as the id. */
    public void createId() {

        // With ItemCode "A100" the id becomes "A100", so each item code maps to at most one policy
        // row; call this before insert, because bindValues binds _id as a required value.
        String _id = this.getItemCode();
        set_id(_id);
    }
}
