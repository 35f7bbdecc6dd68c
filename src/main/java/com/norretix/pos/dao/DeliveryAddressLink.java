/*
 * Represents one row that links a DeliveryCallnumber to a DeliveryCallnumberAddress by holding
 * both of their string keys, CallNumber and Sno. Once __setDaoSession attaches it, the entity
 * loads each related object from its DAO on first access. It caches that object together with the
 * key it was loaded for. It also forwards delete, update and refresh to its own DAO. Every
 * DAO-backed method throws DaoException while the entity is detached, meaning before a session is
 * attached or after the session is set to null.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

public class DeliveryAddressLink {
    private String _id;

    /**
     * Key of the related DeliveryCallnumber. getDeliveryCallnumber loads by it, and
     * setDeliveryCallnumber overwrites it with the target's _id.
     */
    private String CallNumber;
    /**
     * Key of the related DeliveryCallnumberAddress, kept in step with that object in the same way
     * as CallNumber.
     */
    private String Sno;

    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DeliveryAddressLinkDao myDao;

    /**
     * Cached related object plus the key it was loaded for. A null resolved key means nothing has
     * been loaded yet, so the first getter call goes to the DAO.
     */
    private DeliveryCallnumber deliveryCallnumber;
    private String deliveryCallnumber__resolvedKey;

    private DeliveryCallnumberAddress deliveryCallnumberAddress;
    private String deliveryCallnumberAddress__resolvedKey;

    public DeliveryAddressLink() {
    }

    public DeliveryAddressLink(String _id) {
        this._id = _id;
    }

    public DeliveryAddressLink(String _id, String CallNumber, String Sno, String Sd) {
        this._id = _id;
        this.CallNumber = CallNumber;
        this.Sno = Sno;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw
        // afterwards.
        myDao = daoSession != null ? daoSession.getDeliveryAddressLinkDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCallNumber() {
        return CallNumber;
    }

    public void setCallNumber(String CallNumber) {
        this.CallNumber = CallNumber;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String Sno) {
        this.Sno = Sno;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public DeliveryCallnumber getDeliveryCallnumber() {
        String __key = this.CallNumber;
        // The cache is reused only when a key was resolved before and it is the same String
        // reference now held in CallNumber. Otherwise the target is loaded again, so assigning a
        // new string object through setCallNumber forces a reload on the next call.
        if (deliveryCallnumber__resolvedKey == null || deliveryCallnumber__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeliveryCallnumberDao targetDao = daoSession.getDeliveryCallnumberDao();
            // The load runs outside the lock. Only the two cache fields are written under it, so
            // the object and its key are stored together.
            DeliveryCallnumber deliveryCallnumberNew = targetDao.load(__key);
            synchronized (this) {
                deliveryCallnumber = deliveryCallnumberNew;
                deliveryCallnumber__resolvedKey = __key;
            }
        }
        return deliveryCallnumber;
    }

    public void setDeliveryCallnumber(DeliveryCallnumber deliveryCallnumber) {
        // CallNumber must stay non-null, so a null target is rejected before any field changes.
        if (deliveryCallnumber == null) {
            throw new DaoException("To-one property 'CallNumber' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.deliveryCallnumber = deliveryCallnumber;
            // The key is taken from the target and also stored as the resolved key, so the next
            // getDeliveryCallnumber returns this object without a DAO call.
            CallNumber = deliveryCallnumber.get_id();
            deliveryCallnumber__resolvedKey = CallNumber;
        }
    }

    /** To-one relationship, resolved on first access. */
    public DeliveryCallnumberAddress getDeliveryCallnumberAddress() {
        String __key = this.Sno;
        // Same reuse rule as getDeliveryCallnumber, applied to the Sno key.
        if (deliveryCallnumberAddress__resolvedKey == null || deliveryCallnumberAddress__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeliveryCallnumberAddressDao targetDao = daoSession.getDeliveryCallnumberAddressDao();
            DeliveryCallnumberAddress deliveryCallnumberAddressNew = targetDao.load(__key);
            synchronized (this) {
                deliveryCallnumberAddress = deliveryCallnumberAddressNew;
                deliveryCallnumberAddress__resolvedKey = __key;
            }
        }
        return deliveryCallnumberAddress;
    }

    public void setDeliveryCallnumberAddress(DeliveryCallnumberAddress deliveryCallnumberAddress) {
        if (deliveryCallnumberAddress == null) {
            throw new DaoException("To-one property 'Sno' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.deliveryCallnumberAddress = deliveryCallnumberAddress;
            // Sno becomes the target's _id and is recorded as resolved, so the next getter skips
            // the DAO.
            Sno = deliveryCallnumberAddress.get_id();
            deliveryCallnumberAddress__resolvedKey = Sno;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks myDao rather than daoSession. __setDaoSession sets both together.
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
