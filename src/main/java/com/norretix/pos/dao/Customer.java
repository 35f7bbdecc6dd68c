/*
 * Holds one customer record and loads its related data on demand: the CustomerGrp through
 * CustomerGrpCode, the CustomerCrm through CustomerCode, and the CustomerAc list by a query on
 * CustomerCode. Relation access and the delete, update and refresh shortcuts need the DaoSession
 * set by __setDaoSession; a detached instance throws DaoException. A to-one result is cached
 * together with the key it was loaded for, and it is reloaded when the foreign-key field no longer
 * refers to that same String object. createId makes the primary key equal to CustomerCode.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Customer {

    /**
     * Primary key, which createId sets to the value of CustomerCode.
     */
    private String _id;

    private String CustomerCode;

    private String CustomerGrpCode;

    private String Name0;

    private String Name1;

    private String Name2;

    private String Address0;

    private String Address1;

    private String Address2;

    private String Address3;

    private String Address4;

    private String Address5;

    private String Cardnum;

    private String SexType;

    private String Callnum0;

    private String Callnum1;

    private String Email;

    private String Image;

    private String Memo;

    private java.util.Date ModDate;

    private String ModEmp;

    private Boolean Hide;

    /**
     * Cached group, valid only while customerGrp__resolvedKey is the current CustomerGrpCode.
     */
    private CustomerGrp customerGrp;

    private CustomerCrm customerCrmInfo;

    /**
     * Null means not loaded yet; getCustomerAcs queries it, and resetCustomerAcs sets it back to
     * null.
     */
    private List<CustomerAc> customerAcs;

    /** Used for active entity operations. */
    private transient CustomerDao myDao;

    /**
     * Marked transient, so serialization leaves out the session and myDao, and a deserialized copy
     * is detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    /**
     * Holds the key each cached to-one was loaded for; null means nothing has been resolved yet.
     */
    private String customerGrp__resolvedKey;
    private String customerCrmInfo__resolvedKey;

    public Customer() {
    }

    public Customer(String _id) {
        this._id = _id;
    }

    /**
     * Sets only the column fields; the relation caches stay empty and the instance stays detached
     * until a session is set.
     */
    public Customer(String _id, String CustomerCode, String CustomerGrpCode, String Name0, String Name1, String Name2, String Address0, String Address1, String Address2, String Address3, String Address4, String Address5, String Cardnum , String SexType, String Callnum0, String Callnum1, String Email, String Image, String Memo, java.util.Date ModDate, String ModEmp, Boolean Hide) {
        this._id = _id;
        this.CustomerCode = CustomerCode;
        this.CustomerGrpCode = CustomerGrpCode;
        this.Name0 = Name0;
        this.Name1 = Name1;
        this.Name2 = Name2;
        this.Address0 = Address0;
        this.Address1 = Address1;
        this.Address2 = Address2;
        this.Address3 = Address3;
        this.Address4 = Address4;
        this.Address5 = Address5;
        this.Cardnum = Cardnum;
        this.SexType =SexType;
        this.Callnum0 = Callnum0;
        this.Callnum1 = Callnum1;
        this.Email = Email;
        this.Image = Image;
        this.Memo = Memo;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.Hide = Hide;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which relation getters and delete, update and
        // refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getCustomerDao() : null;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCustomerCode() {
        return this.CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerGrpCode() {
        return this.CustomerGrpCode;
    }

    public void setCustomerGrpCode(String CustomerGrpCode) {
        this.CustomerGrpCode = CustomerGrpCode;
    }

    public String getName0() {
        return this.Name0;
    }

    public void setName0(String Name0) {
        this.Name0 = Name0;
    }

    public String getName1() {
        return this.Name1;
    }

    public void setName1(String Name1) {
        this.Name1 = Name1;
    }

    public String getName2() {
        return this.Name2;
    }

    public void setName2(String Name2) {
        this.Name2 = Name2;
    }

    public String getAddress0() {
        return this.Address0;
    }

    public void setAddress0(String Address0) {
        this.Address0 = Address0;
    }

    public String getAddress1() {
        return this.Address1;
    }

    public void setAddress1(String Address1) {
        this.Address1 = Address1;
    }

    public String getAddress2() {
        return this.Address2;
    }

    public void setAddress2(String Address2) {
        this.Address2 = Address2;
    }

    public String getAddress3() {
        return this.Address3;
    }

    public void setAddress3(String Address3) {
        this.Address3 = Address3;
    }

    public String getAddress4() {
        return this.Address4;
    }

    public void setAddress4(String Address4) {
        this.Address4 = Address4;
    }

    public String getAddress5() {
        return this.Address5;
    }

    public void setAddress5(String Address5) {
        this.Address5 = Address5;
    }

    public String getCardnum() {
        return this.Cardnum;
    }

    public void setCardnum(String Cardnum) {
        this.Cardnum = Cardnum;
    }

    public String getSexType() {
        return this.SexType;
    }

    public void setSexType(String SexType) {
        this.SexType = SexType;
    }

    public String getCallnum0() {
        return this.Callnum0;
    }

    public void setCallnum0(String Callnum0) {
        this.Callnum0 = Callnum0;
    }

    public String getCallnum1() {
        return this.Callnum1;
    }

    public void setCallnum1(String Callnum1) {
        this.Callnum1 = Callnum1;
    }

    public String getEmail() {
        return this.Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getImage() {
        return this.Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getMemo() {
        return this.Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public java.util.Date getModDate() {
        return this.ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return this.ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public Boolean getHide() {
        return this.Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    /** To-one relationship, resolved on first access. */
    public CustomerGrp getCustomerGrp() {
        String __key = this.CustomerGrpCode;
        // Keys are compared with != on references, so a new String holding the same text still
        // causes a reload.
        if (customerGrp__resolvedKey == null || customerGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomerGrpDao targetDao = daoSession.getCustomerGrpDao();
            CustomerGrp customerGrpNew = targetDao.load(__key);
            // The load runs outside the lock and only the assignment is synchronized, so two
            // threads can both load and the last one to finish is kept.
            synchronized (this) {
                customerGrp = customerGrpNew;
            	customerGrp__resolvedKey = __key;
            }
        }
        return customerGrp;
    }

    public void setCustomerGrp(CustomerGrp customerGrp) {
        synchronized (this) {
            this.customerGrp = customerGrp;
            // A null group also clears CustomerGrpCode, which keeps the cached key and the foreign
            // key equal.
            CustomerGrpCode = customerGrp == null ? null : customerGrp.get_id();
            customerGrp__resolvedKey = CustomerGrpCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CustomerCrm getCustomerCrmInfo() {
        String __key = this.CustomerCode;
        if (customerCrmInfo__resolvedKey == null || customerCrmInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomerCrmDao targetDao = daoSession.getCustomerCrmDao();
            CustomerCrm customerCrmInfoNew = targetDao.load(__key);
            synchronized (this) {
                customerCrmInfo = customerCrmInfoNew;
            	customerCrmInfo__resolvedKey = __key;
            }
        }
        return customerCrmInfo;
    }

    public void setCustomerCrmInfo(CustomerCrm customerCrmInfo) {
        // CustomerCode may not be null, so clearing this relation is rejected instead of nulling
        // the code.
        if (customerCrmInfo == null) {
            throw new DaoException("To-one property 'CustomerCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.customerCrmInfo = customerCrmInfo;
            // Replacing the CRM info rewrites CustomerCode, which is also the key used by
            // getCustomerAcs and createId; a list that is already loaded is not reset here.
            CustomerCode = customerCrmInfo.get_id();
            customerCrmInfo__resolvedKey = CustomerCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CustomerAc> getCustomerAcs() {
        if (customerAcs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomerAcDao targetDao = daoSession.getCustomerAcDao();
            // Fetches the accounts whose customer column matches CustomerCode at the time of the
            // call.
            List<CustomerAc> customerAcsNew = targetDao._queryCustomer_CustomerAcs(CustomerCode);
            synchronized (this) {
                // Checked again under the lock, so if another thread stored a list first, that
                // list is kept and this result is dropped.
                if(customerAcs == null) {
                    customerAcs = customerAcsNew;
                }
            }
        }
        return customerAcs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCustomerAcs() {
        customerAcs = null;
    }
    @Override
    public String toString() {
        // Lists the fields through reflection; by default commons-lang skips transient fields, so
        // daoSession and myDao do not appear.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
    */
    public void delete() {
        // myDao is set only through __setDaoSession, so an entity that was built by hand and never
        // attached fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    public void createId(){
        // Call this after CustomerCode is set; otherwise _id becomes null.
        String _id=this.getCustomerCode();
        this.set_id(_id);
    }
}
