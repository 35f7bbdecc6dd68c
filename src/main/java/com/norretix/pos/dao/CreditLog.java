/*
 * Holds one credit log row as plain fields with getters and setters, plus a lazily resolved link
 * to the employee named by ModEmp. The DAO layer calls __setDaoSession to attach the object, and
 * until then the relation getter and the delete, update and refresh shortcuts throw DaoException.
 * The relation cache pairs the loaded Emp with the key it was loaded for, and setModEmpInfo keeps
 * ModEmp, the cached Emp and that key in step.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

public class CreditLog {

    private String _id;
    private String CreditNo;
    private String CreditFix;
    /**
     * A primitive int, so Sno cannot be null and is 0 after the no-arg constructor, unlike the
     * boxed SaleDSno.
     */
    private int Sno;
    private String SaleType;
    private Double Amt;
    private Double Ramt;
    private String SaleLink;
    private String PreState;
    private String ModEmp;
    private Date ModDate;
    private Integer SaleDSno;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CreditLogDao myDao;

    private Emp modEmpInfo;
    /**
     * The ModEmp value that modEmpInfo was loaded or set for; null means nothing has been resolved
     * yet.
     */
    private String modEmpInfoResolvedKey;

    /**
     * Leaves every object field null, Sno at 0 and the entity detached.
     */
    public CreditLog() {
		super();
	}

	public CreditLog(String _id) {
        this._id = _id;
    }

    public CreditLog(String _id, String CreditNo, String CreditFix, int Sno, String SaleType, Double Amt, Double Ramt, String SaleLink, String PreState, String ModEmp, Date ModDate, Integer SaleDSno, String Sd) {
        this._id = _id;
        this.CreditNo = CreditNo;
        this.CreditFix = CreditFix;
        this.Sno = Sno;
        this.SaleType = SaleType;
        this.Amt = Amt;
        this.Ramt = Ramt;
        this.SaleLink = SaleLink;
        this.PreState = PreState;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.SaleDSno = SaleDSno;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for the active operations.
        myDao = daoSession != null ? daoSession.getCreditLogDao() : null;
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

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getSaleType() {
        return SaleType;
    }

    public void setSaleType(String SaleType) {
        this.SaleType = SaleType;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    public Double getRamt() {
        return Ramt;
    }

    public void setRamt(Double Ramt) {
        this.Ramt = Ramt;
    }

    public String getSaleLink() {
        return SaleLink;
    }

    public void setSaleLink(String SaleLink) {
        this.SaleLink = SaleLink;
    }

    public String getPreState() {
        return PreState;
    }

    public void setPreState(String PreState) {
        this.PreState = PreState;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    public Integer getSaleDSno() {
        return SaleDSno;
    }

    public void setSaleDSno(Integer SaleDSno) {
        this.SaleDSno = SaleDSno;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        // Reloads through EmpDao only when no key has been resolved or the resolved key differs
        // from the current ModEmp; otherwise it returns the cached Emp with no query. The lookup
        // runs outside the lock, and only the paired assignment of the Emp and its key is
        // synchronized.
        String __key = this.ModEmp;
        if (modEmpInfoResolvedKey == null || modEmpInfoResolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp modEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                modEmpInfo = modEmpInfoNew;
            	modEmpInfoResolvedKey = __key;
            }
        }
        return modEmpInfo;
    }

    public void setModEmpInfo(Emp modEmpInfo) {
        synchronized (this) {
            this.modEmpInfo = modEmpInfo;
            // Setting the relation rewrites the foreign key from the Emp's id and marks it
            // resolved, so the next getModEmpInfo returns this Emp without a query. Passing null
            // clears ModEmp.
            ModEmp = modEmpInfo == null ? null : modEmpInfo.get_id();
            modEmpInfoResolvedKey = ModEmp;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each of these shortcuts needs myDao from __setDaoSession and otherwise throws
        // DaoException before the database is touched.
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

}
