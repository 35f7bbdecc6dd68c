/*
 * Holds one package row tied to a sale line as a greenDAO entity, and links it to an Item through
 * ItemCode. The constructors or setters fill the columns. __setDaoSession attaches the entity so
 * that delete, update, refresh and the lazy getItemInfo lookup can run. createId builds the string
 * key from the sale fields. setItemInfo and getItemInfo keep ItemCode and the cached Item in step
 * through itemInfo__resolvedKey. clone gives a detached copy with no key, so the copy needs
 * createId or set_id, and a session attached, before the DAO calls work on it.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleItemPackage {

    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    private int Sno;
    private int SetitemSno;
    private String PackageNo;
    private Integer Status;
    private String ItemCode;
    private String ItemName;
    private Integer TotalCount;
    private Integer UseCount;
    private Integer BalanceCount;
    private String CustomerCode;
    private String CustomerName;
    /**
     * Stored by reference. Setters, the full constructor and clone keep the caller's Date object,
     * so changing that object later changes this entity too.
     */
    private Date ExpireDate;
    private String Note;
    private Date IssueDate;
    private Integer SaleAcSno;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleItemPackageDao myDao;

    /**
     * Cached Item loaded for ItemCode. It counts as current only while itemInfo__resolvedKey is
     * the same String object as ItemCode.
     */
    private Item itemInfo;
    /**
     * The ItemCode value that itemInfo was loaded for. While it is null, every getItemInfo call
     * goes to the DAO.
     */
    private String itemInfo__resolvedKey;


    public SaleItemPackage() {
    }

    public SaleItemPackage(String _id) {
        this._id = _id;
    }

    public SaleItemPackage(String _id, String Hdate, String Salenum, String PosCode, int Sno, int SetitemSno, String PackageNo, Integer Status, String ItemCode, String ItemName, Integer TotalCount, Integer UseCount, Integer BalanceCount, String CustomerCode, String CustomerName, Date ExpireDate, String Note, Date IssueDate, Integer SaleAcSno, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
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
        this.SaleAcSno = SaleAcSno;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getSaleItemPackageDao() : null;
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

    public Integer getSaleAcSno() {
        return SaleAcSno;
    }

    public void setSaleAcSno(Integer SaleAcSno) {
        this.SaleAcSno = SaleAcSno;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Item getItemInfo() {
        String __key = this.ItemCode;
        // The check compares references, not equals. An equal but new String in ItemCode causes
        // one more load, and a null ItemCode leaves the marker null, so every call reloads.
        if (itemInfo__resolvedKey == null || itemInfo__resolvedKey != __key) {
            // The item lookup needs the session. A detached entity fails here even when ItemCode
            // is set.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            // The load runs outside the lock. Only the two assignments below are synchronized, so
            // itemInfo and its key change together.
            Item itemInfoNew = targetDao.load(__key);
            synchronized (this) {
                itemInfo = itemInfoNew;
            	itemInfo__resolvedKey = __key;
            }
        }
        return itemInfo;
    }

    public void setItemInfo(Item itemInfo) {
        synchronized (this) {
            this.itemInfo = itemInfo;
            // ItemCode is rewritten from the Item's _id (null for a null item) and marked
            // resolved, so the next getItemInfo returns this object without a load. ItemName is
            // left unchanged and may then disagree with the linked Item.
            ItemCode = itemInfo == null ? null : itemInfo.get_id();
            itemInfo__resolvedKey = ItemCode;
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
    public SaleItemPackage clone() {
        // The copy gets every column except _id, and no session or cached Item. DAO calls on it
        // throw until a session is attached, and it has no key until createId or set_id runs.
        SaleItemPackage copy = new SaleItemPackage();
        copy.setHdate(this.Hdate);
        copy.setSalenum(this.Salenum);
        copy.setPosCode(this.PosCode);
        copy.setSno(this.Sno);
        copy.setSetitemSno(this.SetitemSno);
        copy.setPackageNo(this.PackageNo);
        copy.setStatus(this.Status);
        copy.setItemCode(this.ItemCode);
        copy.setItemName(this.ItemName);
        copy.setTotalCount(this.TotalCount);
        copy.setUseCount(this.UseCount);
        copy.setBalanceCount(this.BalanceCount);
        copy.setCustomerCode(this.CustomerCode);
        copy.setCustomerName(this.CustomerName);
        // Both Date fields are copied by reference, so the copy and the original share the same
        // Date objects.
        copy.setExpireDate(this.ExpireDate);
        copy.setNote(this.Note);
        copy.setIssueDate(this.IssueDate);
        copy.setSaleAcSno(this.SaleAcSno);
        copy.setSd(this.Sd);

        return copy;
    }

    /** 產生預設的Primary Key值 */
    public void createId() {
        DecimalFormat dFormat_4 = new DecimalFormat("0000");
        DecimalFormat dFormat_5 = new DecimalFormat("00000");

        // The key has five parts, without the Seq part used for commissions. PackageNo and the
        // other columns do not enter it, so rows that differ only in those get the same id. For
        // example, Salenum "12", PosCode "P1", Sno 3 and SetitemSno 1 give Hdate +
        // "_0012_P1_00003_00001". Longer numbers keep all their digits. A null or non-numeric
        // Salenum throws NumberFormatException, and a null Hdate or PosCode becomes the text
        // "null".
        String id = getHdate() +
                "_" + dFormat_4.format(Integer.parseInt(getSalenum())) +
                "_" + getPosCode() +
                "_" + dFormat_5.format(getSno()) +
                "_" + dFormat_5.format(getSetitemSno());

        set_id(id);
    }

    @Override
    public String toString() {
        // Prints fields by reflection, one per line. The transient daoSession and myDao are left
        // out by default, while the cached itemInfo is printed with the rest.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
