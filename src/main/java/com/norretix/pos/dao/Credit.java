/*
 * Holds one credit record keyed by a String _id, with amounts as nullable Double and dates as
 * java.util.Date. Once __setDaoSession attaches a DaoSession, the record can delete, update or
 * refresh itself through CreditDao. It can also lazily load the Emp rows named by its RegEmp and
 * ModEmp keys through EmpDao. Each Emp link caches the loaded object next to the key it was loaded
 * for, and reloads when the key field no longer matches.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * Entity managed by {@link CreditDao}.
 */
public class Credit {

    /**
     * Primary key, held as a String; the single-argument constructor sets only this field and
     * leaves all others null.
     */
    private String _id;
    private String CreditNo;
    private String CreditFix;
    private String State;
    private String CreditType;
    private Double IsAmt;
    private Double DcAmt;
    private Double UsAmt;
    private String Reason;
    private java.util.Date Expiredate;
    private String CustomerCode;
    private String Customername;
    private String Customerphone;
    private String Note;
    private String ModEmp;
    private java.util.Date ModDate;
    private String RegEmp;
    private java.util.Date RegDate;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CreditDao myDao;

    /**
     * Cached Emp for RegEmp, together with the key it was loaded for; any mismatch between the two
     * forces a reload.
     */
    private Emp regEmpInfo;
    private String regEmpInfo__resolvedKey;

    /**
     * The same cache, for the ModEmp link.
     */
    private Emp modEmpInfo;
    private String modEmpInfo__resolvedKey;


    public Credit() {
    }

    public Credit(String _id) {
        this._id = _id;
    }

    /**
     * Takes every column value in declaration order. It does not attach a session, so relations
     * and active operations still need __setDaoSession.
     */
    public Credit(String _id, String CreditNo, String CreditFix, String State, String CreditType, Double IsAmt, Double DcAmt, Double UsAmt, String Reason, java.util.Date Expiredate, String CustomerCode, String Customername, String Customerphone, String Note, String ModEmp, java.util.Date ModDate, String RegEmp, java.util.Date RegDate, String Sd) {
        this._id = _id;
        this.CreditNo = CreditNo;
        this.CreditFix = CreditFix;
        this.State = State;
        this.CreditType = CreditType;
        this.IsAmt = IsAmt;
        this.DcAmt = DcAmt;
        this.UsAmt = UsAmt;
        this.Reason = Reason;
        this.Expiredate = Expiredate;
        this.CustomerCode = CustomerCode;
        this.Customername = Customername;
        this.Customerphone = Customerphone;
        this.Note = Note;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.RegEmp = RegEmp;
        this.RegDate = RegDate;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is taken from the session here, so delete, update and refresh need no lookup.
        // Passing null detaches the entity and makes those calls throw.
        myDao = daoSession != null ? daoSession.getCreditDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreditNo() {
        return CreditNo;
    }

    public void setCreditNo(String CreditNo) {
        this.CreditNo = CreditNo;
    }

    public String getCreditFix() {
        return CreditFix;
    }

    public void setCreditFix(String CreditFix) {
        this.CreditFix = CreditFix;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getCreditType() {
        return CreditType;
    }

    public void setCreditType(String CreditType) {
        this.CreditType = CreditType;
    }

    public Double getIsAmt() {
        return IsAmt;
    }

    public void setIsAmt(Double IsAmt) {
        this.IsAmt = IsAmt;
    }

    public Double getDcAmt() {
        return DcAmt;
    }

    public void setDcAmt(Double DcAmt) {
        this.DcAmt = DcAmt;
    }

    public Double getUsAmt() {
        return UsAmt;
    }

    public void setUsAmt(Double UsAmt) {
        this.UsAmt = UsAmt;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public java.util.Date getExpiredate() {
        return Expiredate;
    }

    public void setExpiredate(java.util.Date Expiredate) {
        this.Expiredate = Expiredate;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomername() {
        return Customername;
    }

    public void setCustomername(String Customername) {
        this.Customername = Customername;
    }

    public String getCustomerphone() {
        return Customerphone;
    }

    public void setCustomerphone(String Customerphone) {
        this.Customerphone = Customerphone;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getRegEmp() {
        return RegEmp;
    }

    public void setRegEmp(String RegEmp) {
        this.RegEmp = RegEmp;
    }

    public java.util.Date getRegDate() {
        return RegDate;
    }

    public void setRegDate(java.util.Date RegDate) {
        this.RegDate = RegDate;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getRegEmpInfo() {
        String __key = this.RegEmp;
        // Keys are compared by reference with !=, so a key string equal in content but a different
        // object still triggers a reload. A null RegEmp leaves resolvedKey null, so that link is
        // never treated as cached.
        if (regEmpInfo__resolvedKey == null || regEmpInfo__resolvedKey != __key) {
            // Loading needs the session, so a detached entity throws here, but only when the cache
            // is stale.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The load runs outside the lock, so two threads may both load; the lock only keeps
            // the object and its key assigned as a pair.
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
            // Also rewrites RegEmp to the Emp's _id (or null) and marks it resolved. The next
            // getRegEmpInfo then returns this object without loading and without needing a
            // session.
            RegEmp = regEmpInfo == null ? null : regEmpInfo.get_id();
            regEmpInfo__resolvedKey = RegEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        String __key = this.ModEmp;
        // Same resolution rule as getRegEmpInfo, applied to the ModEmp key.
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
            // Keeps ModEmp in step with the assigned Emp, as setRegEmpInfo does for RegEmp.
            ModEmp = modEmpInfo == null ? null : modEmpInfo.get_id();
            modEmpInfo__resolvedKey = ModEmp;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh all throw DaoException until __setDaoSession has supplied a
        // non-null session.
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
        // Reloads this object's fields from its row through CreditDao, overwriting any changes not
        // yet saved.
        myDao.refresh(this);
    }

}
