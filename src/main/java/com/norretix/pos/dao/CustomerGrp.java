package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "CUSTOMER_GRP".
 */
public class CustomerGrp {

    /**
     * Gson reads and writes this field under the key "_id"; renaming the Java field leaves the
     * JSON key unchanged.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("CUSTOMER_GRP_CODE")
    private String CustomerGrpCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("CUSTOMER_TYPE")
    private String CustomerType;
    /**
     * ModDate and ModEmp carry no SerializedName, so Gson uses the field names themselves as JSON
     * keys.
     */
    private java.util.Date ModDate;
    private String ModEmp;
    @SerializedName("HIDE")
    private Boolean Hide;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CustomerGrpDao myDao;

    /**
     * Cached result of getCustomers; null means not yet loaded or reset.
     */
    private List<Customer> customers;

    public CustomerGrp() {
    }

    public CustomerGrp(String _id) {
        this._id = _id;
    }

    /**
     * Full constructor; argument order matches the column order that readEntity reads in
     * CustomerGrpDao.
     */
    public CustomerGrp(String _id, String CustomerGrpCode, String Name, String CustomerType, java.util.Date ModDate, String ModEmp, Boolean Hide) {
        this._id = _id;
        this.CustomerGrpCode = CustomerGrpCode;
        this.Name = Name;
        this.CustomerType = CustomerType;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.Hide = Hide;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getCustomerGrpDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCustomerGrpCode() {
        return CustomerGrpCode;
    }

    public void setCustomerGrpCode(String CustomerGrpCode) {
        this.CustomerGrpCode = CustomerGrpCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String CustomerType) {
        this.CustomerType = CustomerType;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Customer> getCustomers() {
        // The query runs outside the lock, so two threads may both query; only the first result is
        // kept and both callers return it.
        if (customers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomerDao targetDao = daoSession.getCustomerDao();
            // Customers are matched on CustomerGrpCode, not on _id, so changing the code points
            // the list at other customers after the next reset.
            List<Customer> customersNew = targetDao._queryCustomerGrp_Customers(CustomerGrpCode);
            synchronized (this) {
                // Re-checked under the lock so a list set by another thread is not replaced.
                if (customers == null) {
                    customers = customersNew;
                }
            }
        }
        return customers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCustomers() {
        // Only clears the cache; the next getCustomers call queries again and fails if the entity
        // is detached.
        customers = null;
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
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * The key is the group code itself, so two groups with the same code share one row; a null
     * code gives a null key.
     */
    public void createId() {
        String _id = getCustomerGrpCode();

        set_id(_id);
    }
}
