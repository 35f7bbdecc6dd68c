/*
 * Holds one package row tied to a sale line as a greenDAO entity, and links it to an Item through
 * ItemCode. It works the same way as SaleItemCommission. Constructors or setters fill the columns.
 * __setDaoSession attaches the entity so that delete, update, refresh and the lazy getItemInfo
 * lookup can run. createId builds the string key from the sale fields. setItemInfo and getItemInfo
 * keep ItemCode and the cached Item in step through itemInfo__resolvedKey. clone gives a detached
 * copy with no key, so the copy needs createId or set_id, and a session attached, before the DAO
 * calls work on it.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleItemCommission {

    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    private int Sno;
    private int SetitemSno;
    private int Seq;
    private String EmpCode;
    private String CommissionType;
    private Double CommissionRate;
    private Double CommissionAmount;
    private Double CommissionChargeAmount;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleItemCommissionDao myDao;

    /**
     * Cached Emp loaded for EmpCode. It counts as current only while emp__resolvedKey is the very
     * same String object as EmpCode.
     */
    private Emp emp;
    /**
     * The EmpCode value that emp was loaded for. While it is null, every getEmp call goes to the
     * DAO.
     */
    private String emp__resolvedKey;


    public SaleItemCommission() {
    }

    public SaleItemCommission(String _id) {
        this._id = _id;
    }

    public SaleItemCommission(String _id, String Hdate, String Salenum, String PosCode, int Sno, int SetitemSno, int Seq, String EmpCode, String CommissionType, Double CommissionRate, Double CommissionAmount, Double CommissionChargeAmount, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.Seq = Seq;
        this.EmpCode = EmpCode;
        this.CommissionType = CommissionType;
        this.CommissionRate = CommissionRate;
        this.CommissionAmount = CommissionAmount;
        this.CommissionChargeAmount = CommissionChargeAmount;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getSaleItemCommissionDao() : null;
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

    public int getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(int SetitemSno) {
        this.SetitemSno = SetitemSno;
    }

    public int getSeq() {
        return Seq;
    }

    public void setSeq(int Seq) {
        this.Seq = Seq;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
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

    public Double getCommissionChargeAmount() {
        return CommissionChargeAmount;
    }

    public void setCommissionChargeAmount(Double CommissionChargeAmount) {
        this.CommissionChargeAmount = CommissionChargeAmount;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmp() {
        String __key = this.EmpCode;
        // The check compares references, not equals. Assigning an equal but new String to EmpCode
        // therefore causes one more load, and a null EmpCode leaves the marker null, so every call
        // reloads.
        if (emp__resolvedKey == null || emp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The load runs outside the lock. Only the two assignments below are synchronized, so
            // a reader never sees emp paired with a different key.
            Emp empNew = targetDao.load(__key);
            synchronized (this) {
                emp = empNew;
            	emp__resolvedKey = __key;
            }
        }
        return emp;
    }

    public void setEmp(Emp emp) {
        synchronized (this) {
            this.emp = emp;
            // ItemCode-style sync: EmpCode is rewritten from the Emp's _id (null for a null emp)
            // and marked resolved, so the next getEmp returns this object without a load.
            EmpCode = emp == null ? null : emp.get_id();
            emp__resolvedKey = EmpCode;
        }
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
    public SaleItemCommission clone() {
        // The copy gets every column except _id, and no session or cached Emp. delete, update and
        // refresh on it throw until a session is attached, and it has no key until createId or
        // set_id runs.
        SaleItemCommission copy = new SaleItemCommission();
        copy.setHdate(this.Hdate);
        copy.setSalenum(this.Salenum);
        copy.setPosCode(this.PosCode);
        copy.setSno(this.Sno);
        copy.setSetitemSno(this.SetitemSno);
        copy.setSeq(this.Seq);
        copy.setEmpCode(this.EmpCode);
        copy.setCommissionType(this.CommissionType);
        copy.setCommissionRate(this.CommissionRate);
        copy.setCommissionAmount(this.CommissionAmount);
        copy.setCommissionChargeAmount(this.CommissionChargeAmount);
        copy.setSd(this.Sd);

        return copy;
    }

    /** 產生預設的Primary Key值 */
    public void createId() {
        DecimalFormat dFormat_4 = new DecimalFormat("0000");
        DecimalFormat dFormat_5 = new DecimalFormat("00000");

        // Each number is zero-padded to a minimum width. For example, Salenum "12", PosCode "P1",
        // Sno 3, SetitemSno 0 and Seq 1 give Hdate + "_0012_P1_00003_00000_00001". Longer values
        // keep all their digits, so field widths can grow. A null or non-numeric Salenum throws
        // NumberFormatException from parseInt, and a null Hdate or PosCode becomes the text
        // "null".
        String id = getHdate() +
                "_" + dFormat_4.format(Integer.parseInt(getSalenum())) +
                "_" + getPosCode() +
                "_" + dFormat_5.format(getSno()) +
                "_" + dFormat_5.format(getSetitemSno()) +
                "_" + dFormat_5.format(getSeq());

        set_id(id);
    }

    @Override
    public String toString() {
        // Prints fields by reflection, one per line. Transient fields (daoSession, myDao) are left
        // out by default, while the cached emp is printed with the rest.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
