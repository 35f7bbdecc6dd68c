/*
 * Holds one SaleAcRefund row as a greenDAO entity: plain string, numeric and date columns keyed by
 * a composite string _id. Once the DAO session calls __setDaoSession, delete, update and refresh
 * forward to the entity's own DAO, and getSaleAcRefundDetailInfo lazily loads the
 * SaleAcRefundDetail that has the same _id. The loaded detail and the key it was loaded for are
 * cached together under the object's lock, and resetSaleACRefundDetails clears both. createId
 * derives _id from Hdate, Salenum, PosCode and Sno, so those must be set before it is called.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleAcRefund {

    /**
     * Primary key, which is also the key used to load the to-one detail; createId and
     * setSaleAcRefundDetailInfo both overwrite it.
     */
    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    /**
     * Primitive int, so it is 0 unless set, and createId formats that 0 as "00000".
     */
    private int Sno;
    private String CashdrawSection;
    private String PaymentSection;
    private String Idtype;
    private String Idstr;
    private String AppType;
    private String AppNum;
    private String AppDate;
    private Double Payamt;
    private String Expdate;
    private Integer Inmm;
    private String Cardname;
    private String CardCompanySection;
    private String CardCompanyName;
    private String CardCompanyNo;
    private String InCode;
    private String InName;
    private String Cardswip;
    private Double Pretip;
    private Integer CancelSno;
    private String CancelEmp;
    private Boolean SettleEnd;
    private Date ModDate;
    private String ModEmp;
    private String PaymentPosCode;
    private String Sd;

    /** * Used to resolve relations */
    private transient DaoSession daoSession;

    /** * Used for active entity operations. */
    private transient SaleAcRefundDao myDao;

    /**
     * Cached detail, valid only while saleAcRefundDetailInfo__resolvedKey matches _id.
     */
    private SaleAcRefundDetail saleAcRefundDetailInfo;
    /**
     * Key the cached detail was loaded or set for; null means nothing is resolved yet.
     */
    private String saleAcRefundDetailInfo__resolvedKey;

    /**
     * Leaves every field null or 0 and the entity detached, so the DAO-forwarding methods throw
     * until a session is attached.
     */
    public SaleAcRefund() {
    }

    public SaleAcRefund(String _id) {
        this._id = _id;
    }

    public SaleAcRefund(String _id, String Hdate,String Salenum, String PosCode, int Sno, String CashdrawSection, String PaymentSection,
                        String Idtype, String Idstr, String AppType, String AppNum, String AppDate, Double Payamt, String Expdate,
                        Integer Inmm, String Cardname, String CardCompanySection, String CardCompanyName, String CardCompanyNo,
                        String InCode, String InName, String Cardswip, Double Pretip, Integer CancelSno, String CancelEmp,
                        Boolean SettleEnd, Date ModDate, String ModEmp, String PaymentPosCode, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.CashdrawSection = CashdrawSection;
        this.PaymentSection = PaymentSection;
        this.Idtype = Idtype;
        this.Idstr = Idstr;
        this.AppType = AppType;
        this.AppNum = AppNum;
        this.AppDate = AppDate;
        this.Payamt = Payamt;
        this.Expdate = Expdate;
        this.Inmm = Inmm;
        this.Cardname = Cardname;
        this.CardCompanySection = CardCompanySection;
        this.CardCompanyName = CardCompanyName;
        this.CardCompanyNo = CardCompanyNo;
        this.InCode = InCode;
        this.InName = InName;
        this.Cardswip = Cardswip;
        this.Pretip = Pretip;
        this.CancelSno = CancelSno;
        this.CancelEmp = CancelEmp;
        this.SettleEnd = SettleEnd;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.PaymentPosCode = PaymentPosCode;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity again.
        myDao = daoSession != null ? daoSession.getSaleAcRefundDao() : null;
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

    public String getCashdrawSection() {
        return CashdrawSection;
    }

    public void setCashdrawSection(String CashdrawSection) {
        this.CashdrawSection = CashdrawSection;
    }

    public String getPaymentSection() {
        return PaymentSection;
    }

    public void setPaymentSection(String PaymentSection) {
        this.PaymentSection = PaymentSection;
    }

    public String getIdtype() {
        return Idtype;
    }

    public void setIdtype(String Idtype) {
        this.Idtype = Idtype;
    }

    public String getIdstr() {
        return Idstr;
    }

    public void setIdstr(String Idstr) {
        this.Idstr = Idstr;
    }

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String AppType) {
        this.AppType = AppType;
    }

    public String getAppNum() {
        return AppNum;
    }

    public void setAppNum(String AppNum) {
        this.AppNum = AppNum;
    }

    public String getAppDate() {
        return AppDate;
    }

    public void setAppDate(String AppDate) {
        this.AppDate = AppDate;
    }

    public Double getPayamt() {
        return Payamt;
    }

    public void setPayamt(Double Payamt) {
        this.Payamt = Payamt;
    }

    public String getExpdate() {
        return Expdate;
    }

    public void setExpdate(String Expdate) {
        this.Expdate = Expdate;
    }

    public Integer getInmm() {
        return Inmm;
    }

    public void setInmm(Integer Inmm) {
        this.Inmm = Inmm;
    }

    public String getCardname() {
        return Cardname;
    }

    public void setCardname(String Cardname) {
        this.Cardname = Cardname;
    }

    public String getCardCompanySection() {
        return CardCompanySection;
    }

    public void setCardCompanySection(String CardCompanySection) {
        this.CardCompanySection = CardCompanySection;
    }

    public String getCardCompanyName() {
        return CardCompanyName;
    }

    public void setCardCompanyName(String CardCompanyName) {
        this.CardCompanyName = CardCompanyName;
    }

    public String getCardCompanyNo() {
        return CardCompanyNo;
    }

    public void setCardCompanyNo(String CardCompanyNo) {
        this.CardCompanyNo = CardCompanyNo;
    }

    public String getInCode() {
        return InCode;
    }

    public void setInCode(String InCode) {
        this.InCode = InCode;
    }

    public String getInName() {
        return InName;
    }

    public void setInName(String InName) {
        this.InName = InName;
    }

    public String getCardswip() {
        return Cardswip;
    }

    public void setCardswip(String Cardswip) {
        this.Cardswip = Cardswip;
    }

    public Double getPretip() {
        return Pretip;
    }

    public void setPretip(Double Pretip) {
        this.Pretip = Pretip;
    }

    public Integer getCancelSno() {
        return CancelSno;
    }

    public void setCancelSno(Integer CancelSno) {
        this.CancelSno = CancelSno;
    }

    public String getCancelEmp() {
        return CancelEmp;
    }

    public void setCancelEmp(String CancelEmp) {
        this.CancelEmp = CancelEmp;
    }

    public Boolean getSettleEnd() {
        return SettleEnd;
    }

    public void setSettleEnd(Boolean SettleEnd) {
        this.SettleEnd = SettleEnd;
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

    public String getPaymentPosCode() {
        return PaymentPosCode;
    }

    public void setPaymentPosCode(String PaymentPosCode) {
        this.PaymentPosCode = PaymentPosCode;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** * To-one relationship, resolved on first access. */
    public SaleAcRefundDetail getSaleAcRefundDetailInfo() {
        // The key is read once, so the lookup and the cached key use the same value even if _id
        // changes during the load.
        String __key = this._id;
        // Reloads when nothing has been resolved yet, or when the resolved key is not the same
        // reference as the current _id; otherwise the cached detail is returned without a database
        // call.
        if (saleAcRefundDetailInfo__resolvedKey == null || saleAcRefundDetailInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleAcRefundDetailDao targetDao = daoSession.getSaleAcRefundDetailDao();
            // The load runs outside the lock, so two threads may both load; the lock only keeps
            // the detail and its key paired.
            SaleAcRefundDetail saleAcRefundDetailInfoNew = targetDao.load(__key);
            // Both fields are assigned under one lock so that no caller sees a detail paired with
            // the wrong key.
            synchronized (this) {
                saleAcRefundDetailInfo = saleAcRefundDetailInfoNew;
            	saleAcRefundDetailInfo__resolvedKey = __key;
            }
        }
        return saleAcRefundDetailInfo;
    }

    /**
     * Rejects null, then adopts the detail's _id as this entity's own primary key and marks it
     * resolved, so the next getter call returns this object without reloading.
     */
    public void setSaleAcRefundDetailInfo(SaleAcRefundDetail saleAcRefundDetailInfo) {
        if (saleAcRefundDetailInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.saleAcRefundDetailInfo = saleAcRefundDetailInfo;
            _id = saleAcRefundDetailInfo.get_id();
            saleAcRefundDetailInfo__resolvedKey = _id;
        }
    }

    /** * Convenient call for {@link AbstractDao#delete(Object)}. * Entity must attached to an entity context. */
    public void delete() {
        // Only an entity attached through __setDaoSession has myDao, so a detached one fails here
        // rather than being deleted.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** * Convenient call for {@link AbstractDao#update(Object)}. * Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back through the entity's DAO; it needs the same
        // attached session as delete.
        myDao.update(this);
    }

    /** * Convenient call for {@link AbstractDao#refresh(Object)}. * Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the fields from the database through the same DAO, overwriting any unsaved
        // changes.
        myDao.refresh(this);
    }

    /**
     * Clears the cached object and the resolved key, so the next call to
     * getSaleAcRefundDetailInfo reloads the detail.
     */
    public synchronized void resetSaleACRefundDetails() {
        saleAcRefundDetailInfo = null;
        saleAcRefundDetailInfo__resolvedKey = null;
    }

    /**
     * Returns only the cache: this is null if the detail was never loaded or set, or after
     * resetSaleACRefundDetails, and it never touches the database.
     */
    public SaleAcRefundDetail getSaleAcRefundDetailNonDB() {
        return this.saleAcRefundDetailInfo;
    }

    @Override
    public String toString() {
        // reflectionToString skips transient fields by default, so daoSession and myDao are left
        // out while the cached detail is printed.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId(){
        //Hdate_Salenum_PosCode_Sno
        DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");
        // For example, Hdate "H1", Salenum "42", PosCode "01" and Sno 7 give "H1_0042_01_00007".
        // Integer.parseInt throws NumberFormatException when Salenum is null or not an integer.
        // The patterns only set minimum widths, so longer numbers keep all their digits and
        // negatives keep a leading minus sign.
        String _id = getHdate()+"_"+dFormat4.format(Integer.parseInt(getSalenum()))+"_"+getPosCode()+"_"+dFormat5.format(getSno());
        // The new key replaces _id but not the cached resolved key, so the next
        // getSaleAcRefundDetailInfo call reloads the detail under the new id.
        set_id(_id);
    }
}
