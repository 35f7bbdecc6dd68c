/*
 * Holds one delivery-address detail record that Gson reads and writes from JSON under its
 * @SerializedName keys and that is stored through a UserDeliveryAddressDetailDao. Once
 * __setDaoSession has attached a non-null DaoSession, delete, update and refresh forward to that
 * session's DAO. Before that, or after a null session is attached, they throw DaoException. The
 * key _id can be built from AddressGrp and Sno with createId, and bDeleted is an in-memory flag
 * kept beside the data fields.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;


import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "USER_DELIVERY_ADDRESS_DETAIL".
 */
public class UserDeliveryAddressDetail {

    @SerializedName("_id")
    private String _id;
    @SerializedName("AddressGrp")
    private String AddressGrp;
    @SerializedName("Sno")
    private String Sno;
    @SerializedName("Locx")
    private Integer Locx;
    @SerializedName("Locy")
    private Integer Locy;
    @SerializedName("Locz")
    private Integer Locz;
    @SerializedName("Name")
    private String Name;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDeliveryAddressDetailDao myDao;

    /**
     * Because this is transient, Gson skips it when reading or writing JSON, so it never arrives
     * from or travels in JSON; it changes only through setbDeleted.
     */
    private transient boolean bDeleted;

    public UserDeliveryAddressDetail() {
    }

    public UserDeliveryAddressDetail(String _id) {
        this._id = _id;
    }

    public UserDeliveryAddressDetail(String _id, String AddressGrp, String Sno, Integer Locx, Integer Locy, Integer Locz, String Name) {
        this._id = _id;
        this.AddressGrp = AddressGrp;
        this.Sno = Sno;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Locz = Locz;
        this.Name = Name;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw instead of reaching a DAO.
        myDao = daoSession != null ? daoSession.getUserDeliveryAddressDetailDao() : null;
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

    public String getSno() {
        return Sno;
    }

    public void setSno(String Sno) {
        this.Sno = Sno;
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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // This guard is shared by delete, update and refresh: an entity made with new and never
        // given a session has no DAO here.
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
        // reflectionToString leaves out transient fields by default, so daoSession, myDao and
        // bDeleted never appear; each of the seven data fields prints on its own line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public boolean isbDeleted() {
        return bDeleted;
    }

    public void setbDeleted(boolean bDeleted) {
        this.bDeleted = bDeleted;
    }
    /**
     * Overwrites any existing _id with AddressGrp, an underscore and Sno, so "A" and "3" give
     * "A_3". Call it after both are set, because a null part is concatenated as the text "null",
     * giving for example "null_3".
     */
    public void createId() {
        String _id = getAddressGrp() + "_" + getSno();
        set_id(_id);
    }
    // KEEP METHODS END

}
