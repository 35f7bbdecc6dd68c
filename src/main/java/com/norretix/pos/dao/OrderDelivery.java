/*
 * Carries the delivery details of one order. As a greenDAO active entity, it can load its order
 * header and delete, update or refresh itself once a DaoSession has been attached through
 * __setDaoSession. The order header relation uses this entity's own _id as the key into OrderHDao
 * and caches the loaded header alongside that key. createId builds _id from Hdate, Hno and
 * PosCode, so those fields must be set first. getSaleDeliveryClone copies the delivery details
 * into a new SaleDelivery keyed by a given SaleH and stamps it with a fresh modification time.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * Delivery data of an order.
 */
public class OrderDelivery {

    private String _id;
    private String Hdate;
    private String Hno;
    private String PosCode;
    private String Callnumber;
    private String DeliveryAddress;
    private String DeliveryEmp;
    private String DeliveryState;
    private java.util.Date ModDate;
    private java.util.Date AcceptDatetime;
    private java.util.Date FinishDatetime;
    private String PickupFlag;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderDeliveryDao myDao;

    /**
     * Holds the cached order header and the key it was loaded with. getOrderH reloads the header
     * when _id no longer matches the cached key.
     */
    private OrderH orderH;
    private String orderH__resolvedKey;


    public OrderDelivery() {
    }

    public OrderDelivery(String _id) {
        this._id = _id;
    }

    public OrderDelivery(String _id, String Hdate, String Hno, String PosCode, String Callnumber, String DeliveryAddress, String DeliveryEmp, String DeliveryState, java.util.Date ModDate, java.util.Date AcceptDatetime, java.util.Date FinishDatetime, String PickupFlag) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Callnumber = Callnumber;
        this.DeliveryAddress = DeliveryAddress;
        this.DeliveryEmp = DeliveryEmp;
        this.DeliveryState = DeliveryState;
        this.ModDate = ModDate;
        this.AcceptDatetime = AcceptDatetime;
        this.FinishDatetime = FinishDatetime;
        this.PickupFlag = PickupFlag;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw until a
        // session is attached again.
        myDao = daoSession != null ? daoSession.getOrderDeliveryDao() : null;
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

    /** To-one relationship, resolved on first access. */
    public OrderH getOrderH() {
        // The delivery's own _id serves as the order header's key, so the delivery and its header
        // share one key value.
        String __key = _id;
        // The comparison is by reference, so a reload happens whenever _id is a different String
        // object, even if its text is the same. The first call always loads because the cached key
        // starts as null.
        if (orderH__resolvedKey == null || orderH__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderHDao targetDao = daoSession.getOrderHDao();
            // The load runs outside the lock; only the assignment of the header and its key
            // happens together inside it.
            OrderH orderHNew = targetDao.load(__key);
            synchronized (this) {
                orderH = orderHNew;
            	orderH__resolvedKey = __key;
            }
        }
        return orderH;
    }

    public void setOrderH(OrderH orderH) {
        // A null header is refused with a DaoException, because linking a header has to set _id
        // from it.
        if (orderH == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.orderH = orderH;
            // Linking a header overwrites this delivery's _id with the header's _id, replacing any
            // value createId produced.
            _id = orderH.get_id();
            orderH__resolvedKey = _id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Active operations need myDao, which exists only after __setDaoSession was given a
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
        myDao.refresh(this);
    }

    public void createId() {
        // For Hdate "D1", Hno "7" and PosCode "P2" this gives "D1_7_P2"; unlike OrderCharge, no
        // line number is added. A null part appears as the text "null".
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode();
        this.set_id(_id);
    }

    public SaleDelivery getSaleDeliveryClone(SaleH saleH) {
        Date now = new Date();
        SaleDelivery newsaledelivery = new SaleDelivery();
        // With a null saleH, the clone gets no Hdate, Salenum, PosCode or _id, and only the
        // delivery details below are filled in.
        if (saleH != null) {
            newsaledelivery.setHdate(saleH.getHdate());
            newsaledelivery.setSalenum(saleH.getSalenum());
            newsaledelivery.setPosCode(saleH.getPosCode());
            // The clone takes saleH's _id as its own key, which ties the sale delivery to that
            // sale header.
            newsaledelivery.set_id(saleH.get_id());
        }
        newsaledelivery.setCallnumber(this.getCallnumber());
        newsaledelivery.setDeliveryAddress(this.getDeliveryAddress());
        newsaledelivery.setDeliveryEmp(this.getDeliveryEmp());
        newsaledelivery.setDeliveryState(this.getDeliveryState());
        // ModDate is set to the moment of cloning rather than copied, while the accept and finish
        // times are taken from this delivery.
        newsaledelivery.setModDate(now);
        newsaledelivery.setAcceptDatetime(this.getAcceptDatetime());
        newsaledelivery.setFinishDatetime(this.getFinishDatetime());
        // Sd is set to "0" on every clone, whatever this delivery holds.
        newsaledelivery.setSd("0");
        newsaledelivery.setPickupFlag(this.getPickupFlag());

        return newsaledelivery;
    }

}
