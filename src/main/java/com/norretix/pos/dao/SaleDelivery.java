/*
 * Entity for one delivery or pickup record of a sale: contact details, courier, state, three
 * timestamps and a pickup flag, keyed by a text _id. Once a DaoSession is attached through
 * __setDaoSession it becomes an active entity: delete, update and refresh go through its own
 * SaleDeliveryDao. getSaleH loads the related SaleH lazily, using this record's own _id as that
 * SaleH's key. Because the relation and the record share the primary key, setSaleH overwrites _id,
 * and createId builds the key from Hdate, Salenum and PosCode.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

public class SaleDelivery{

    private String _id; //主鍵
    private String Hdate; //日期
    /* 單號 */
    private String Salenum;
    /* 機號 */
    private String PosCode;
    /* 聯絡電話 */
    private String Callnumber;
    /* 聯絡地址 */
    private String DeliveryAddress;
    /* 外送員 */
    private String DeliveryEmp;
    /* 外送狀態 */
    private String DeliveryState;
    /* 異動時間 */
    private java.util.Date ModDate;
    /* 接單時間 */
    private java.util.Date AcceptDatetime;
    /* 完成訂單 */
    private java.util.Date FinishDatetime;
    /* 自取旗標　 Y:是、N:否　*/
    private String PickupFlag;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleDeliveryDao myDao;

    /**
     * The cached SaleH and the key it was resolved for; both change together inside synchronized
     * blocks.
     */
    private SaleH saleH;
    private String saleH__resolvedKey;

    // KEEP FIELDS - put your custom fields here

    // KEEP FIELDS END

    public SaleDelivery() {
    }

    public SaleDelivery(String _id) {
        this._id = _id;
    }

    public SaleDelivery(String _id, String Hdate, String Salenum, String PosCode, String Callnumber, String DeliveryAddress, String DeliveryEmp, String DeliveryState,
            java.util.Date ModDate, java.util.Date AcceptDatetime, java.util.Date FinishDatetime, String PickupFlag, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Callnumber = Callnumber;
        this.DeliveryAddress = DeliveryAddress;
        this.DeliveryEmp = DeliveryEmp;
        this.DeliveryState = DeliveryState;
        this.ModDate = ModDate;
        this.AcceptDatetime = AcceptDatetime;
        this.FinishDatetime = FinishDatetime;
        this.PickupFlag = PickupFlag;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caching this entity's own DAO lets delete, update and refresh work without the caller
        // holding it; passing null detaches the entity again.
        myDao = daoSession != null ? daoSession.getSaleDeliveryDao() : null;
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

    public String getCallnumber() {
        return Callnumber;
    }

    public void setCallnumber(String Callnumber) {
        this.Callnumber = Callnumber;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String DeliveryAddress) {
        this.DeliveryAddress = DeliveryAddress;
    }

    public String getDeliveryEmp() {
        return DeliveryEmp;
    }

    public void setDeliveryEmp(String DeliveryEmp) {
        this.DeliveryEmp = DeliveryEmp;
    }

    public String getDeliveryState() {
        return DeliveryState;
    }

    public void setDeliveryState(String DeliveryState) {
        this.DeliveryState = DeliveryState;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public java.util.Date getAcceptDatetime() {
        return AcceptDatetime;
    }

    public void setAcceptDatetime(java.util.Date AcceptDatetime) {
        this.AcceptDatetime = AcceptDatetime;
    }

    public java.util.Date getFinishDatetime() {
        return FinishDatetime;
    }

    public void setFinishDatetime(java.util.Date FinishDatetime) {
        this.FinishDatetime = FinishDatetime;
    }

    public String getPickupFlag() {
        return PickupFlag;
    }

    public void setPickupFlag(String PickupFlag) {
        this.PickupFlag = PickupFlag;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public SaleH getSaleH() {
        String __key = _id;
        // It reloads only when nothing has been resolved yet or when the cached key is not the
        // same String reference as _id. After setSaleH or a first load, the cached SaleH is
        // returned without a query.
        if (saleH__resolvedKey == null || saleH__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleHDao targetDao = daoSession.getSaleHDao();
            // load looks up by primary key, so this fetches the SaleH whose _id equals this
            // delivery's _id. If no such row exists, null is cached under this key.
            SaleH saleHNew = targetDao.load(__key);
            // The object and its key are assigned together under the lock, so no thread sees a
            // SaleH paired with a different key.
            synchronized (this) {
                saleH = saleHNew;
            	saleH__resolvedKey = __key;
            }
        }
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        // Null is refused because the link is carried by _id, which has to stay set.
        if (saleH == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.saleH = saleH;
            // After this call the delivery is keyed by the same _id as its SaleH, so a later
            // update or delete targets that key.
            _id = saleH.get_id();
            // Recording the key marks the relation resolved, so getSaleH returns this object
            // without reading the database.
            saleH__resolvedKey = _id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Only an entity given a session through __setDaoSession has myDao, so a detached one
        // fails with DaoException here rather than a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same attachment requirement as delete; the write goes through the DAO's update for this
        // entity's key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Same attachment requirement; refresh reads the stored row back into this instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here

    public void createId() {
        // Unlike SaleCharge.createId, Salenum is used as-is without parsing or padding: Hdate
        // "H1", Salenum "7" and PosCode "P2" give "H1_7_P2", and a null part appears as "null".
        String _id = getHdate() + "_" + getSalenum() + "_" + getPosCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
