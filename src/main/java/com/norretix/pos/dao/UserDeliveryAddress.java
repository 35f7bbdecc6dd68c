/*
 * Holds one USER_DELIVERY_ADDRESS row, an address group with a name and three integer coordinates,
 * plus a lazily loaded list of UserDeliveryAddressDetail rows that share its AddressGrp. The DAO
 * attaches instances through __setDaoSession. After that, delete, update and refresh reach
 * UserDeliveryAddressDao and the detail list can be queried; a detached instance throws
 * DaoException from those calls. Transient fields hold the session, the cached list and a bDeleted
 * flag. None of these is stored in a column, and being transient, Gson does not write them.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "USER_DELIVERY_ADDRESS".
 */
public class UserDeliveryAddress {

    @SerializedName("_id")
    private String _id;
    @SerializedName("AddressGrp")
    private String AddressGrp;
    @SerializedName("Name")
    private String Name;
    /**
     * Locx, Locy and Locz are nullable. UserDeliveryAddressDao stores each as INTEGER and reads it
     * back with getInt, and a null stays NULL.
     */
    @SerializedName("Locx")
    private Integer Locx;
    @SerializedName("Locy")
    private Integer Locy;
    @SerializedName("Locz")
    private Integer Locz;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDeliveryAddressDao myDao;

    /**
     * Null means the list is not yet loaded; once set, the getter returns it unchanged until it is
     * reset or replaced.
     */
    private transient List<UserDeliveryAddressDetail> userDeliveryAddressDetails;

    /**
     * This flag exists only in memory: no column in USER_DELIVERY_ADDRESS holds it, so it is lost
     * when the entity is loaded again.
     */
    private transient boolean bDeleted;

    public UserDeliveryAddress() {
    }

    public UserDeliveryAddress(String _id) {
        this._id = _id;
    }

    public UserDeliveryAddress(String _id, String AddressGrp, String Name, Integer Locx, Integer Locy, Integer Locz) {
        this._id = _id;
        this.AddressGrp = AddressGrp;
        this.Name = Name;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Locz = Locz;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserDeliveryAddressDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAddressGrp() {
        return AddressGrp;
    }

    public void setAddressGrp(String AddressGrp) {
        this.AddressGrp = AddressGrp;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Integer getLocx() {
        return Locx;
    }

    public void setLocx(Integer Locx) {
        this.Locx = Locx;
    }

    public Integer getLocy() {
        return Locy;
    }

    public void setLocy(Integer Locy) {
        this.Locy = Locy;
    }

    public Integer getLocz() {
        return Locz;
    }

    public void setLocz(Integer Locz) {
        this.Locz = Locz;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<UserDeliveryAddressDetail> getUserDeliveryAddressDetails() {
        // The relation is looked up by AddressGrp, not by _id; after createId the two are equal.
        if (userDeliveryAddressDetails == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDeliveryAddressDetailDao targetDao = daoSession.getUserDeliveryAddressDetailDao();
            // The query runs outside the lock, so two threads can both query. The lock below keeps
            // the first list assigned, and both callers return that one.
            List<UserDeliveryAddressDetail> userDeliveryAddressDetailsNew = targetDao._queryUserDeliveryAddress_UserDeliveryAddressDetails(AddressGrp);
            synchronized (this) {
                if(userDeliveryAddressDetails == null) {
                    userDeliveryAddressDetails = userDeliveryAddressDetailsNew;
                }
            }
        }
        return userDeliveryAddressDetails;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserDeliveryAddressDetails() {
        userDeliveryAddressDetails = null;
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

    // KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
        // Reflection skips transient fields, so printing neither shows the cached list nor
        // triggers the detail query.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public boolean isbDeleted() {
        return bDeleted;
    }

    public void setbDeleted(boolean bDeleted) {
        this.bDeleted = bDeleted;
    }

    /**
     * Presetting the list makes the getter return it without querying, even on a detached entity;
     * passing null restores lazy loading.
     */
    public void setUserDeliveryAddressDetails(List<UserDeliveryAddressDetail> userDeliveryAddressDetails) {
        this.userDeliveryAddressDetails = userDeliveryAddressDetails;
    }
    /**
     * Keys the row by its address group, so AddressGrp "G1" gives _id "G1" and there is one row
     * per group.
     */
    public void createId() {
        String _id = getAddressGrp();
        set_id(_id);
    }
    // KEEP METHODS END

}
