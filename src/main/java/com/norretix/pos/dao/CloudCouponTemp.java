/*
 * Holds one coupon record and can be attached to a greenDAO session, after which it loads its
 * target-item rows and deletes, updates or refreshes itself through that session's DAO.
 * __setDaoSession must run first: until then the relation getter and the three active operations
 * throw DaoException. The target-item list is loaded on first access, cached, and dropped again by
 * resetCloudCouponTargetItemTemps. The cache is shared state, guarded by this object's monitor.
 * createId copies CouponNo into _id, so CouponNo must be set before it is called.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CloudCouponTemp {

    private String CouponNo;
    private Integer Status;
    private Integer Type;
    private java.util.Date StartDate;
    private java.util.Date EndDate;
    private java.util.Date IssueDate;
    private Integer TotalCount;
    private Integer UseCount;
    private Integer Balance;
    private String CustomerCode;
    private String CustomerName;
    private Boolean IsDuplicate;
    private String DiscountCode;
    private Integer DiscountType;
    private Double DiscountValue;
    private Integer TargetStore;
    private Integer TargetItem;
    private String Note;
    /**
     * Identifier taken first by both non-empty constructors; createId fills it from CouponNo, so
     * the two hold the same value unless a setter changes one later.
     */
    private String _id;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CloudCouponTempDao myDao;

    /**
     * Cached to-many result; null means not yet loaded or reset, and only
     * getCloudCouponTargetItemTemps fills it.
     */
    private List<CloudCouponTargetItemTemp> cloudCouponTargetItemTemps;

    /**
     * Leaves every field null, including the session, so relation access and active operations
     * fail until __setDaoSession is called.
     */
    public CloudCouponTemp() {
    }

    public CloudCouponTemp(String _id) {
        this._id = _id;
    }

    /**
     * Sets every persistent field in one step but leaves the session and the cached list
     * untouched.
     */
    public CloudCouponTemp(String _id, String CouponNo, Integer Status, Integer Type, java.util.Date StartDate, java.util.Date EndDate, java.util.Date IssueDate, Integer TotalCount, Integer UseCount, Integer Balance, String CustomerCode, String CustomerName, Boolean IsDuplicate, String DiscountCode,
                              Integer DiscountType, Double DiscountValue, Integer TargetStore, Integer TargetItem, String Note) {
        this._id = _id;
        this.CouponNo = CouponNo;
        this.Status = Status;
        this.Type = Type;
        this.StartDate = StartDate;
        this.EndDate = EndDate;
        this.IssueDate = IssueDate;
        this.TotalCount = TotalCount;
        this.UseCount = UseCount;
        this.Balance = Balance;
        this.CustomerCode = CustomerCode;
        this.CustomerName = CustomerName;
        this.IsDuplicate = IsDuplicate;
        this.DiscountCode = DiscountCode;
        this.DiscountType = DiscountType;
        this.DiscountValue = DiscountValue;
        this.TargetStore = TargetStore;
        this.TargetItem = TargetItem;
        this.Note = Note;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both references become null, so a later delete,
        // update, refresh or first relation load throws DaoException.
        myDao = daoSession != null ? daoSession.getCloudCouponTempDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public java.util.Date getStartDate() {
        return StartDate;
    }

    public void setStartDate(java.util.Date StartDate) {
        this.StartDate = StartDate;
    }

    public java.util.Date getEndDate() {
        return EndDate;
    }

    public void setEndDate(java.util.Date EndDate) {
        this.EndDate = EndDate;
    }

    public java.util.Date getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(java.util.Date IssueDate) {
        this.IssueDate = IssueDate;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer TotalCount) {
        this.TotalCount = TotalCount;
    }

    public Integer getUseCount() {
        return UseCount;
    }

    public void setUseCount(Integer UseCount) {
        this.UseCount = UseCount;
    }

    public Integer getBalance() {
        return Balance;
    }

    public void setBalance(Integer Balance) {
        this.Balance = Balance;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public Boolean getIsDuplicate() {
        return IsDuplicate;
    }

    public void setIsDuplicate(Boolean IsDuplicate) {
        this.IsDuplicate = IsDuplicate;
    }

    public String getDiscountCode() {
        return DiscountCode;
    }

    public void setDiscountCode(String DiscountCode) {
        this.DiscountCode = DiscountCode;
    }

    public Integer getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(Integer DiscountType) {
        this.DiscountType = DiscountType;
    }

    public Double getDiscountValue() {
        return DiscountValue;
    }

    public void setDiscountValue(Double DiscountValue) {
        this.DiscountValue = DiscountValue;
    }

    public Integer getTargetStore() {
        return TargetStore;
    }

    public void setTargetStore(Integer TargetStore) {
        this.TargetStore = TargetStore;
    }

    public Integer getTargetItem() {
        return TargetItem;
    }

    public void setTargetItem(Integer TargetItem) {
        this.TargetItem = TargetItem;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CloudCouponTargetItemTemp> getCloudCouponTargetItemTemps() {
        // Once the list is cached this check returns it without taking the lock.
        if (cloudCouponTargetItemTemps == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CloudCouponTargetItemTempDao targetDao = daoSession.getCloudCouponTargetItemTempDao();
            // The query is keyed by CouponNo, not _id; if CouponNo changes after loading, the
            // cached list still reflects the old value until reset.
            List<CloudCouponTargetItemTemp> cloudCouponTargetItemTempsNew = targetDao._queryCloudCouponTemp_CloudCouponTargetItemTemps(CouponNo);
            // Two threads can both run the query above; the second check keeps only the first
            // result, so every caller sees the same list object.
            synchronized (this) {
                if(cloudCouponTargetItemTemps == null) {
                    cloudCouponTargetItemTemps = cloudCouponTargetItemTempsNew;
                }
            }
        }
        return cloudCouponTargetItemTemps;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCloudCouponTargetItemTemps() {
        // Synchronized on the same monitor as the assignment in the getter, so a reset cannot be
        // overwritten by a load already holding the lock.
        cloudCouponTargetItemTemps = null;
    }

    /**
     * Convenient call for {@link CloudCouponTempDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Relies on myDao, which __setDaoSession sets, rather than on daoSession directly.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link CloudCouponTempDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values through the attached DAO; this entity must already be
        // attached.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link CloudCouponTempDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields with what the DAO reads back, discarding unsaved
        // changes.
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        // By default reflection output skips transient fields, so the session and DAO are left
        // out, while the cached list prints as its current field value (null if never loaded)
        // without triggering a query.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // If CouponNo is null, _id becomes null as well.
        String _id = getCouponNo();
        set_id(_id);
    }

}
