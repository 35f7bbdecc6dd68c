/*
 * Holds one row of the house-account log and links it to a Customer through CustomerCode. Once a
 * DAO passes in a session through __setDaoSession, getCustomer loads that Customer on demand and
 * caches it together with the key it was loaded for. setCustomer sets the cached object and
 * CustomerCode together. delete, update and refresh go through this entity's own DAO, so they only
 * work while a session is attached. createId builds _id from CustomerCode, Hdate and Hno, so those
 * three must be set before calling it.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "CUSTOMER_HOUSEACCOUNT_LOG".
 */
public class CustomerHouseaccountLog {

    private String _id;
    private String CustomerCode;
    private String Hdate;
    private String Hno;
    private String SaleLink;
    private Double Houseamt;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CustomerHouseaccountLogDao myDao;

    /**
     * Cached target of the to-one relation; valid only while customer__resolvedKey matches
     * CustomerCode as checked in getCustomer.
     */
    private Customer customer;
    /**
     * The CustomerCode value the cached customer was loaded for; null means nothing has been
     * resolved yet.
     */
    private String customer__resolvedKey;

    public CustomerHouseaccountLog() {
    }

    public CustomerHouseaccountLog(String _id) {
        this._id = _id;
    }

    public CustomerHouseaccountLog(String _id, String CustomerCode, String Hdate, String Hno, String SaleLink, Double Houseamt, String Sd) {
        this._id = _id;
        this.CustomerCode = CustomerCode;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.SaleLink = SaleLink;
        this.Houseamt = Houseamt;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh throw until a session is
        // attached again.
        myDao = daoSession != null ? daoSession.getCustomerHouseaccountLogDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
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

    public String getSaleLink() {
        return SaleLink;
    }

    public void setSaleLink(String SaleLink) {
        this.SaleLink = SaleLink;
    }

    public Double getHouseamt() {
        return Houseamt;
    }

    public void setHouseamt(Double Houseamt) {
        this.Houseamt = Houseamt;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Customer getCustomer() {
        String __key = this.CustomerCode;
        // The comparison is by reference: it reloads when nothing is resolved or the cached key is
        // not the same String object as CustomerCode. setCustomer stores the very reference it
        // assigns, so the next get reuses the cache.
        if (customer__resolvedKey == null || customer__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomerDao targetDao = daoSession.getCustomerDao();
            Customer customerNew = targetDao.load(__key);
            // Both fields are assigned under the same lock so another thread never sees a customer
            // paired with the key of a different load.
            synchronized (this) {
                customer = customerNew;
            	customer__resolvedKey = __key;
            }
        }
        return customer;
    }

    public void setCustomer(Customer customer) {
        // Null is refused so that CustomerCode always gets a value from a real customer.
        if (customer == null) {
            throw new DaoException("To-one property 'CustomerCode' has not-null constraint; cannot set to-one to null");
        }    
        synchronized (this) {
            this.customer = customer;
            // The link is the customer's _id, so after setCustomer(c), getCustomerCode() returns
            // c.get_id() and getCustomer() returns c without querying.
            CustomerCode = customer.get_id();
            customer__resolvedKey = CustomerCode;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails fast when the entity was never loaded or attached through a session.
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
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: CustomerCode "C1", Hdate "D" and Hno "3" give the _id "C1_D_3".
        String _id = getCustomerCode() + "_" + getHdate() + "_" + getHno();

        set_id(_id);
    }
}
