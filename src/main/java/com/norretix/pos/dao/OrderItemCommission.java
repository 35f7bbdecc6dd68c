/*
 * Holds one commission record for a line of an order: which employee earns it, under which
 * commission type, and the rate and amounts. The six line fields (Hdate, Hno, PosCode, Sno,
 * SetitemSno, Seq) are joined by createId into the string primary key, so they must be set before
 * createId runs and before the entity is inserted. Gson maps the fields through their
 * SerializedName names. Once a DaoSession is attached through __setDaoSession, delete, update and
 * refresh forward to the DAO, and getEmpInfo loads the Emp whose key equals EmpCode. While
 * detached, these methods throw DaoException.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "ORDER_ITEM_COMMISSION".
 */
public class OrderItemCommission {

    /**
     * Codes stored as text in CommissionType and its COMMISSION_TYPE column.
     */
    public final static String COMMISSION_TYPE_EMPLOYEE_POLICY      = "1" ;
    public final static String COMMISSION_TYPE_ITEM_POLICY          = "2" ;
    public final static String COMMISSION_TYPE_NONE                 = "0" ;
    /**
     * String primary key, normally filled by createId from the line fields rather than set by
     * hand.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("SetitemSno")
    private int SetitemSno;
    @SerializedName("Seq")
    private int Seq;
    @SerializedName("EmpCode")
    private String EmpCode;
    @SerializedName("CommissionType")
    private String CommissionType;  /** 0: No commission / 1: Specify select employee/ 2: Follow item's policy commission */
    /**
     * Boxed Double so a missing value stays null; the DAO then binds nothing and the column is
     * stored as SQL NULL instead of 0.
     */
    @SerializedName("CommissionRate")
    private Double CommissionRate;

    @SerializedName("CommissionAmount")
    private Double CommissionAmount;

    @SerializedName("CommissionChargeAmount")
    private Double CommissionChargeAmount;

    /** Used for active entity operations. */
    private transient OrderItemCommissionDao myDao;

    /**
     * Cached Emp and the EmpCode value it was loaded for; getEmpInfo compares the two to decide
     * whether to reload.
     */
    private Emp empInfo;
    private String empInfo__resolvedKey;


    public OrderItemCommission() {
    }

    public OrderItemCommission(String _id) {
        this._id = _id;
    }

    /**
     * Argument order matches column order 0 to 11, which the DAO's readEntity relies on.
     */
    public OrderItemCommission(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, int Seq, String EmpCode, String CommissionType, Double CommissionRate, Double CommissionAmount, Double CommissionChargeAmount) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.Seq = Seq;
        this.EmpCode = EmpCode;
        this.CommissionType = CommissionType;
        this.CommissionRate = CommissionRate;
        this.CommissionAmount = CommissionAmount;
        this.CommissionChargeAmount = CommissionChargeAmount;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is null when the session is null, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getOrderItemCommissionDao() : null;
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

    public void setCommissionType(String commissionType) {
        CommissionType = commissionType;
    }

    public Double getCommissionRate() {
        return CommissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        CommissionRate = commissionRate;
    }

    public Double getCommissionAmount() {
        return CommissionAmount;
    }

    public void setCommissionAmount(Double commissionAmount) {
        CommissionAmount = commissionAmount;
    }

    public Double getCommissionChargeAmount() {
        return CommissionChargeAmount;
    }

    public void setCommissionChargeAmount(Double commissionChargeAmount) {
        CommissionChargeAmount = commissionChargeAmount;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmpInfo() {
        String __key = this.EmpCode;
        // Reloads when nothing has been resolved yet or EmpCode is no longer the same String
        // object that was last resolved; the check compares references, not contents.
        if (empInfo__resolvedKey == null || empInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp empInfoNew = targetDao.load(__key);
            // Both fields are set under one lock so a reader never sees an Emp paired with the
            // wrong key.
            synchronized (this) {
                empInfo = empInfoNew;
            	empInfo__resolvedKey = __key;
            }
        }
        return empInfo;
    }

    /**
     * Sets EmpCode from the Emp's _id (null for a null Emp) and marks it resolved, so the next
     * getEmpInfo returns this Emp without a database load.
     */
    public void setEmpInfo(Emp empInfo) {
        synchronized (this) {
            this.empInfo = empInfo;
            EmpCode = empInfo == null ? null : empInfo.get_id();
            empInfo__resolvedKey = EmpCode;
        }
    }

    // KEEP METHODS - put your custom methods here
    private transient DaoSession daoSession;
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
    public String toString() {
        // Reflection skips transient fields, so myDao and daoSession are left out; empInfo appears
        // as whatever is currently cached.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    /**
     * Builds the primary key as
     * Hdate + "_" + Hno + "_" + PosCode + "_" + Sno + "_" + SetitemSno + "_" + Seq,
     * with the numeric parts zero-padded to five digits.
     */
    public void createId() {
        // Pattern "00000" pads to at least five digits but never truncates. For example, Hdate
        // "H", Hno "12", PosCode "P1", Sno 3, SetitemSno 0 and Seq 1 give
        // "H_00012_P1_00003_00000_00001", and 123456 prints as "123456".
        DecimalFormat dFormat5         = new DecimalFormat("00000");
        // Hno is parsed as an int first, so "12" and "012" produce the same key; a null or
        // non-numeric Hno throws NumberFormatException.
        String        calPkOrderDetail =
                this.getHdate() +
                        "_" +
                        dFormat5.format(Integer.parseInt(this.getHno()))  +
                        "_" +
                        this.getPosCode()  +
                        "_" +
                        dFormat5.format(this.getSno()) +
                        "_" +
                        dFormat5.format(this.getSetitemSno()) + "_" +
                        dFormat5.format(this.getSeq()) ;
        this.set_id(calPkOrderDetail);
    }

    // KEEP METHODS END

}
