/*
 * Holds one cashier bank record of 25 scalar values and reaches related rows through greenDAO.
 * After __setDaoSession attaches a session, the to-one getters load Pos, BasD and Emp using
 * PosCode, CashdrawSection and EmpCode. The to-many getters query detail payments and units by
 * Hdate and Hno. While the entity is detached, each relation getter that has to load, and delete,
 * update and refresh, throws DaoException. Loaded relations are cached in fields, with
 * synchronized blocks guarding the writes, and createId builds _id from Hdate, Hno and
 * CashdrawSection.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "CASHIER_BANK".
 */
public class CashierBank {

    private String _id;
    private String Hdate;
    private String Hno;
    private String CashdrawSection;
    private String CloseType;
    private String PosCode;
    private String CashierType;
    private java.util.Date OpenDate;
    private java.util.Date CloseDate;
    private String DiffcashReason;
    private Integer SaleCnt;
    private Integer Customercnt;
    private Double Trate;
    private String EmpCode;
    private Double OpenCashTamt;
    private Double CloseCashTamt;
    private Double Poscash;
    private Double Diffcash;
    private Double CashInTamt;
    private Double CashOutTamt;
    private Double SalesTamt;
    private Double Perprice;
    private Double DiscountTamt;
    private Double TipTamp;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CashierBankDao myDao;

    /**
     * Cached Pos, paired with the key it was loaded for; getPos compares the two to decide whether
     * to reload.
     */
    private Pos pos;
    private String pos__resolvedKey;

    /**
     * Cached BasD resolved from CashdrawSection, paired with the key used for that load.
     */
    private BasD cashdrawSectionInfo;
    private String cashdrawSectionInfo__resolvedKey;

    /**
     * Cached Emp resolved from EmpCode, paired with the key used for that load.
     */
    private Emp emp;
    private String emp__resolvedKey;

    /**
     * Both lists stay null until first requested. Null means not loaded, so the getters query
     * again after a reset.
     */
    private List<CashierBankDetailPaymnt> cashierBankDetailPaymnts;
    private List<CashierBankUnit> cashierBankUnits;

    /**
     * Leaves every field null, including the session, so relation getters and delete, update and
     * refresh throw until __setDaoSession is called.
     */
    public CashierBank() {
    }

    public CashierBank(String _id) {
        this._id = _id;
    }

    /**
     * Sets only the scalar values; the session, cached relations and resolved keys stay null, so
     * the first relation get after attaching always queries.
     */
    public CashierBank(String _id, String Hdate, String Hno, String CashdrawSection, String CloseType, String PosCode, String CashierType, java.util.Date OpenDate, java.util.Date CloseDate, String DiffcashReason, Integer SaleCnt, Integer Customercnt, Double Trate, String EmpCode, Double OpenCashTamt, Double CloseCashTamt, Double Poscash, Double Diffcash, Double CashInTamt, Double CashOutTamt, Double SalesTamt, Double Perprice, Double DiscountTamt, Double TipTamp, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.CashdrawSection = CashdrawSection;
        this.CloseType = CloseType;
        this.PosCode = PosCode;
        this.CashierType = CashierType;
        this.OpenDate = OpenDate;
        this.CloseDate = CloseDate;
        this.DiffcashReason = DiffcashReason;
        this.SaleCnt = SaleCnt;
        this.Customercnt = Customercnt;
        this.Trate = Trate;
        this.EmpCode = EmpCode;
        this.OpenCashTamt = OpenCashTamt;
        this.CloseCashTamt = CloseCashTamt;
        this.Poscash = Poscash;
        this.Diffcash = Diffcash;
        this.CashInTamt = CashInTamt;
        this.CashOutTamt = CashOutTamt;
        this.SalesTamt = SalesTamt;
        this.Perprice = Perprice;
        this.DiscountTamt = DiscountTamt;
        this.TipTamp = TipTamp;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, because both daoSession and myDao become null.
        myDao = daoSession != null ? daoSession.getCashierBankDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    public String getCashdrawSection() {
        return CashdrawSection;
    }

    public void setCashdrawSection(String CashdrawSection) {
        this.CashdrawSection = CashdrawSection;
    }

    public String getCloseType() {
        return CloseType;
    }

    public void setCloseType(String CloseType) {
        this.CloseType = CloseType;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getCashierType() {
        return CashierType;
    }

    public void setCashierType(String CashierType) {
        this.CashierType = CashierType;
    }

    public java.util.Date getOpenDate() {
        return OpenDate;
    }

    public void setOpenDate(java.util.Date OpenDate) {
        this.OpenDate = OpenDate;
    }

    public java.util.Date getCloseDate() {
        return CloseDate;
    }

    public void setCloseDate(java.util.Date CloseDate) {
        this.CloseDate = CloseDate;
    }

    public String getDiffcashReason() {
        return DiffcashReason;
    }

    public void setDiffcashReason(String DiffcashReason) {
        this.DiffcashReason = DiffcashReason;
    }

    public Integer getSaleCnt() {
        return SaleCnt;
    }

    public void setSaleCnt(Integer SaleCnt) {
        this.SaleCnt = SaleCnt;
    }

    public Integer getCustomercnt() {
        return Customercnt;
    }

    public void setCustomercnt(Integer Customercnt) {
        this.Customercnt = Customercnt;
    }

    public Double getTrate() {
        return Trate;
    }

    public void setTrate(Double Trate) {
        this.Trate = Trate;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    public Double getOpenCashTamt() {
        return OpenCashTamt;
    }

    public void setOpenCashTamt(Double OpenCashTamt) {
        this.OpenCashTamt = OpenCashTamt;
    }

    public Double getCloseCashTamt() {
        return CloseCashTamt;
    }

    public void setCloseCashTamt(Double CloseCashTamt) {
        this.CloseCashTamt = CloseCashTamt;
    }

    public Double getPoscash() {
        return Poscash;
    }

    public void setPoscash(Double Poscash) {
        this.Poscash = Poscash;
    }

    public Double getDiffcash() {
        return Diffcash;
    }

    public void setDiffcash(Double Diffcash) {
        this.Diffcash = Diffcash;
    }

    public Double getCashInTamt() {
        return CashInTamt;
    }

    public void setCashInTamt(Double CashInTamt) {
        this.CashInTamt = CashInTamt;
    }

    public Double getCashOutTamt() {
        return CashOutTamt;
    }

    public void setCashOutTamt(Double CashOutTamt) {
        this.CashOutTamt = CashOutTamt;
    }

    public Double getSalesTamt() {
        return SalesTamt;
    }

    public void setSalesTamt(Double SalesTamt) {
        this.SalesTamt = SalesTamt;
    }

    public Double getPerprice() {
        return Perprice;
    }

    public void setPerprice(Double Perprice) {
        this.Perprice = Perprice;
    }

    public Double getDiscountTamt() {
        return DiscountTamt;
    }

    public void setDiscountTamt(Double DiscountTamt) {
        this.DiscountTamt = DiscountTamt;
    }

    public Double getTipTamp() {
        return TipTamp;
    }

    public void setTipTamp(Double TipTamp) {
        this.TipTamp = TipTamp;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Pos getPos() {
        String __key = this.PosCode;
        // Reloads when no key has been resolved yet or the resolved key is not the same String
        // object as PosCode. After setPos both fields refer to one object, so the cached Pos is
        // returned without a query.
        if (pos__resolvedKey == null || pos__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PosDao targetDao = daoSession.getPosDao();
            // The load runs outside the lock. When no Pos row has this key the result is null, and
            // that null is stored and returned.
            Pos posNew = targetDao.load(__key);
            synchronized (this) {
                pos = posNew;
            	pos__resolvedKey = __key;
            }
        }
        return pos;
    }

    public void setPos(Pos pos) {
        // Null is refused with DaoException. Otherwise PosCode becomes the given Pos's _id and is
        // marked as resolved, so setting the relation also changes the column value written on the
        // next update.
        if (pos == null) {
            throw new DaoException("To-one property 'PosCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.pos = pos;
            PosCode = pos.get_id();
            pos__resolvedKey = PosCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getCashdrawSectionInfo() {
        String __key = this.CashdrawSection;
        // Same caching scheme as getPos, keyed by CashdrawSection and loaded through BasDDao.
        if (cashdrawSectionInfo__resolvedKey == null || cashdrawSectionInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            BasD cashdrawSectionInfoNew = targetDao.load(__key);
            synchronized (this) {
                cashdrawSectionInfo = cashdrawSectionInfoNew;
            	cashdrawSectionInfo__resolvedKey = __key;
            }
        }
        return cashdrawSectionInfo;
    }

    public void setCashdrawSectionInfo(BasD cashdrawSectionInfo) {
        // Same as setPos, except that CashdrawSection takes the BasD's _id, and that value also
        // feeds createId.
        if (cashdrawSectionInfo == null) {
            throw new DaoException("To-one property 'CashdrawSection' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.cashdrawSectionInfo = cashdrawSectionInfo;
            CashdrawSection = cashdrawSectionInfo.get_id();
            cashdrawSectionInfo__resolvedKey = CashdrawSection;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmp() {
        String __key = this.EmpCode;
        // Same caching scheme as getPos, keyed by EmpCode and loaded through EmpDao.
        if (emp__resolvedKey == null || emp__resolvedKey != __key) {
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

    public void setEmp(Emp emp) {
        // Same as setPos, writing the Emp's _id into EmpCode.
        if (emp == null) {
            throw new DaoException("To-one property 'EmpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.emp = emp;
            EmpCode = emp.get_id();
            emp__resolvedKey = EmpCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CashierBankDetailPaymnt> getCashierBankDetailPaymnts() {
        if (cashierBankDetailPaymnts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashierBankDetailPaymntDao targetDao = daoSession.getCashierBankDetailPaymntDao();
            // The query uses Hdate and Hno as they are at first access. Later changes to them have
            // no effect until resetCashierBankDetailPaymnts is called.
            List<CashierBankDetailPaymnt> cashierBankDetailPaymntsNew = targetDao._queryCashierBank_CashierBankDetailPaymnts(Hdate, Hno);
            synchronized (this) {
                // Another thread may have stored a list while this one was querying; the inner
                // check keeps the first list, so all callers share one instance.
                if(cashierBankDetailPaymnts == null) {
                    cashierBankDetailPaymnts = cashierBankDetailPaymntsNew;
                }
            }
        }
        return cashierBankDetailPaymnts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    synchronized public void resetCashierBankDetailPaymnts() {
        // Only drops the cached list; nothing in the database changes.
        cashierBankDetailPaymnts = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CashierBankUnit> getCashierBankUnits() {
        if (cashierBankUnits == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashierBankUnitDao targetDao = daoSession.getCashierBankUnitDao();
            // Same lazy, double-checked load as the detail payments, also keyed by Hdate and Hno.
            List<CashierBankUnit> cashierBankUnitsNew = targetDao._queryCashierBank_CashierBankUnits(Hdate, Hno);
            synchronized (this) {
                if(cashierBankUnits == null) {
                    cashierBankUnits = cashierBankUnitsNew;
                }
            }
        }
        return cashierBankUnits;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    synchronized public void resetCashierBankUnits() {
        // Only drops the cached list, so the next getCashierBankUnits call queries again.
        cashierBankUnits = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so a new or detached entity fails here before the
        // database is touched.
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
        // The update finds the row by _id, so _id must already be set, for example through
        // createId.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Reloads the stored row with this _id and overwrites this object's fields with its
        // values.
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        // Reflection reads fields rather than getters, so relations print as whatever is cached
        // and no query runs. Commons Lang skips transient fields by default, so daoSession and
        // myDao are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: Hdate "H1", Hno "7" and CashdrawSection "A" give "H1_7_A". A null part appears
        // as the text "null", so a missing Hno gives "H1_null_A".
        String _id = getHdate() + "_" + getHno() + "_" + getCashdrawSection();
        set_id(_id);
    }
}
