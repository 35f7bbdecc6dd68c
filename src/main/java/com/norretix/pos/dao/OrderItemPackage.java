/*
 * Holds one row of ORDER_ITEM_PACKAGE as a plain object that Gson can read from or write to JSON
 * and greenDAO can persist. After a DaoSession is attached through __setDaoSession, delete, update
 * and refresh forward to that session's OrderItemPackageDao; before that they throw. createId
 * builds the string key from Hdate, Hno, PosCode, Sno and SetitemSno, so those five fields must be
 * set before it runs. IsDelete is an in-memory flag that no constructor sets.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "ORDER_ITEM_PACKAGE".
 */
public class OrderItemPackage {

    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    /**
     * Sno and SetitemSno are primitive ints, so they default to 0 and can never be null, unlike
     * the Integer status and count fields.
     */
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("SetitemSno")
    private int SetitemSno;
    @SerializedName("PackageNo")
    private String PackageNo;
    @SerializedName("Status")
    private Integer Status;
    @SerializedName("ItemCode")
    private String ItemCode;
    @SerializedName("ItemName")
    private String ItemName;
    @SerializedName("TotalCount")
    private Integer TotalCount;
    @SerializedName("UseCount")
    private Integer UseCount;
    @SerializedName("BalanceCount")
    private Integer BalanceCount;
    @SerializedName("CustomerCode")
    private String CustomerCode;
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("ExpireDate")
    private Date ExpireDate;
    @SerializedName("Note")
    private String Note;
    @SerializedName("IssueDate")
    private Date IssueDate;
    @SerializedName("OrderAcSno")
    private Integer OrderAcSno;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderItemPackageDao myDao;

    /**
     * Marked transient, so Gson skips it by default and it lives only in this instance; it
     * defaults to false.
     */
    private transient boolean IsDelete;

    public OrderItemPackage() {
    }

    public OrderItemPackage(String _id) {
        this._id = _id;
    }

    /**
     * Sets every persisted field in declaration order. The session, myDao and IsDelete keep their
     * defaults until set separately.
     */
    public OrderItemPackage(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, String PackageNo, Integer Status, String ItemCode, String ItemName, Integer TotalCount, Integer UseCount, Integer BalanceCount, String CustomerCode, String CustomerName, Date ExpireDate, String Note, Date IssueDate, Integer OrderAcSno) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.PackageNo = PackageNo;
        this.Status = Status;
        this.ItemCode = ItemCode;
        this.ItemName = ItemName;
        this.TotalCount = TotalCount;
        this.UseCount = UseCount;
        this.BalanceCount = BalanceCount;
        this.CustomerCode = CustomerCode;
        this.CustomerName = CustomerName;
        this.ExpireDate = ExpireDate;
        this.Note = Note;
        this.IssueDate = IssueDate;
        this.OrderAcSno = OrderAcSno;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so that delete, update and
        // refresh throw again.
        myDao = daoSession != null ? daoSession.getOrderItemPackageDao() : null;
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

    public String getPackageNo() {
        return PackageNo;
    }

    public void setPackageNo(String PackageNo) {
        this.PackageNo = PackageNo;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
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

    public Integer getBalanceCount() {
        return BalanceCount;
    }

    public void setBalanceCount(Integer BalanceCount) {
        this.BalanceCount = BalanceCount;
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

    public Date getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(Date ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public Date getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(Date IssueDate) {
        this.IssueDate = IssueDate;
    }

    public Integer getOrderAcSno() {
        return OrderAcSno;
    }

    public void setOrderAcSno(Integer OrderAcSno) {
        this.OrderAcSno = OrderAcSno;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws a DaoException when no session has been attached, rather than failing later with
        // a NullPointerException.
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

    // KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
        // reflectionToString skips transient fields by default, so daoSession, myDao and IsDelete
        // do not appear in the multi-line output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public boolean getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    /** Same key as the OrderItem it belongs to: Hdate_Hno_PosCode_Sno(00000)_SetitemSno(00000). */
    public void createId() {
        // The 00000 pattern pads to at least five digits: Sno 12 prints as 00012, and 123456
        // prints unchanged as 123456.
        java.text.DecimalFormat dFormat = new java.text.DecimalFormat("00000");
        // Example: Hdate H, Hno 7, PosCode P1, Sno 12 and SetitemSno 3 give H_7_P1_00012_00003. A
        // null string field appears as the text null, because string concatenation converts it.
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode() + "_" + dFormat.format(getSno()) + "_" + dFormat.format(getSetitemSno());
        // Replaces any _id already set, so the key always follows the current values of the five
        // source fields.
        set_id(_id);
    }
    // KEEP METHODS END

}
