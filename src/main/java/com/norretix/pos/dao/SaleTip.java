/*
 * Holds one tip record of a sale as a greenDAO entity: plain column fields, four lazily loaded
 * to-one links, and delete, update and refresh methods that forward to the attached SaleTipDao.
 * The DAO layer calls __setDaoSession when the entity is attached. Until then, or after it is
 * passed null, any relation getter that must load and all three of those methods throw
 * DaoException. Each link keeps a foreign-key string (PaymentSection, CashdrawSection, TipEmp,
 * ModEmp), a cached target and the key it was loaded for, and the relation getters and setters
 * keep the three in step. createId builds the primary key from Hdate, Salenum, PosCode and Sno, so
 * those must be set first.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleTip {

    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    private int Sno;
    private String PaymentSection;
    private String AppType;
    private String CashdrawSection;
    private Double Payamt;
    private String TipEmp;
    private String ModEmp;
    private java.util.Date ModDate;
    private String TipPosCode;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleTipDao myDao;

    /**
     * Cached BasD for PaymentSection; the next field holds the exact String reference this cache
     * was loaded or set with.
     */
    private BasD paymentSectionInfo;
    private String paymentSectionInfo__resolvedKey;

    private BasD cashdrawSectionInfo;
    private String cashdrawSectionInfo__resolvedKey;

    /**
     * Both Emp caches follow the same pattern, keyed by TipEmp and ModEmp respectively.
     */
    private Emp tipEmpInfo;
    private String tipEmpInfo__resolvedKey;

    private Emp modEmpInfo;
    private String modEmpInfo__resolvedKey;

    public SaleTip() {
    }

    public SaleTip(String _id) {
        this._id = _id;
    }

    /**
     * Sets every column in table order with no checks; the relation caches stay empty, so the
     * first relation getter loads from the session.
     */
    public SaleTip(String _id, String Hdate, String Salenum, String PosCode, int Sno, String PaymentSection, String AppType, String CashdrawSection, Double Payamt, String TipEmp, String ModEmp, java.util.Date ModDate, String TipPosCode, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.PaymentSection = PaymentSection;
        this.AppType = AppType;
        this.CashdrawSection = CashdrawSection;
        this.Payamt = Payamt;
        this.TipEmp = TipEmp;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.TipPosCode = TipPosCode;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, update and
        // refresh.
        myDao = daoSession != null ? daoSession.getSaleTipDao() : null;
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

    public String getSalenum() {
        return Salenum;
    }

    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getPaymentSection() {
        return PaymentSection;
    }

    public void setPaymentSection(String PaymentSection) {
        this.PaymentSection = PaymentSection;
    }

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String AppType) {
        this.AppType = AppType;
    }

    public String getCashdrawSection() {
        return CashdrawSection;
    }

    public void setCashdrawSection(String CashdrawSection) {
        this.CashdrawSection = CashdrawSection;
    }

    public Double getPayamt() {
        return Payamt;
    }

    public void setPayamt(Double Payamt) {
        this.Payamt = Payamt;
    }

    public String getTipEmp() {
        return TipEmp;
    }

    public void setTipEmp(String TipEmp) {
        this.TipEmp = TipEmp;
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

    public String getTipPosCode() {
        return TipPosCode;
    }

    public void setTipPosCode(String TipPosCode) {
        this.TipPosCode = TipPosCode;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public BasD getPaymentSectionInfo() {
        String __key = this.PaymentSection;
        // The cache is reused only when the stored key is the same String reference as
        // PaymentSection. An equal string held in another instance, or a null resolved key, goes
        // to the load path.
        if (paymentSectionInfo__resolvedKey == null || paymentSectionInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            // Loading happens outside the lock, and only the pair of cache fields is written under
            // it. Two threads may both load, but the cached value and its key are always written
            // together.
            BasD paymentSectionInfoNew = targetDao.load(__key);
            synchronized (this) {
                paymentSectionInfo = paymentSectionInfoNew;
                paymentSectionInfo__resolvedKey = __key;
            }
        }
        return paymentSectionInfo;
    }

    public void setPaymentSectionInfo(BasD paymentSectionInfo) {
        synchronized (this) {
            this.paymentSectionInfo = paymentSectionInfo;
            // Copies the target's id into the foreign key and records that same reference as
            // resolved, so the next getter returns this object without a load. Passing null clears
            // the key and leaves the resolved key null, so the next get takes the load path and
            // throws if detached.
            PaymentSection = paymentSectionInfo == null ? null : paymentSectionInfo.get_id();
            paymentSectionInfo__resolvedKey = PaymentSection;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getCashdrawSectionInfo() {
        String __key = this.CashdrawSection;
        // Same reference check as the payment relation, this time against CashdrawSection.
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
        synchronized (this) {
            this.cashdrawSectionInfo = cashdrawSectionInfo;
            CashdrawSection = cashdrawSectionInfo == null ? null : cashdrawSectionInfo.get_id();
            cashdrawSectionInfo__resolvedKey = CashdrawSection;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getTipEmpInfo() {
        String __key = this.TipEmp;
        // Reloads whenever TipEmp was reassigned with a different String instance, even if its
        // text is unchanged.
        if (tipEmpInfo__resolvedKey == null || tipEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp tipEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                tipEmpInfo = tipEmpInfoNew;
                tipEmpInfo__resolvedKey = __key;
            }
        }
        return tipEmpInfo;
    }

    public void setTipEmpInfo(Emp tipEmpInfo) {
        synchronized (this) {
            this.tipEmpInfo = tipEmpInfo;
            TipEmp = tipEmpInfo == null ? null : tipEmpInfo.get_id();
            tipEmpInfo__resolvedKey = TipEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        String __key = this.ModEmp;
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
        // myDao is only set by __setDaoSession, so an entity built with a constructor and never
        // attached always fails here.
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
        // Reflects over the fields, so the output includes the cached related entities as well as
        // the columns.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     *  用來產生Id，主要是用來手動產生主鍵值之用，以格式化過的字串代入，will not check duplicate
     */
    public void createId() {
        // These patterns pad with zeros to a minimum width but never cut longer numbers.
        DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");

        // Example: Hdate "X", Salenum "12", PosCode "P1" and Sno 7 give "X_0012_P1_00007", while a
        // Salenum of "123456" stays "123456". Integer.parseInt throws NumberFormatException when
        // Salenum is null or not a decimal integer, and a null Hdate or PosCode becomes the text
        // "null".
        String _id = getHdate()
                + "_" + dFormat4.format(Integer.parseInt(getSalenum()))
                + "_" + getPosCode()
                + "_" + dFormat5.format(getSno());

        // Overwrites any existing key; a row already stored under the old key is not changed by
        // this call.
        set_id(_id);
    }

}
