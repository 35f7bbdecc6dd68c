/*
 * Holds one SETITEM_ADDPRICE row, pairing an ItemCode, Setlevel, SubitemCode and BusiSection with
 * an AddPrice value. Gson SerializedName tags let the class be filled from JSON. After its DAO
 * attaches it, the transient session and DAO references let the entity delete, update or refresh
 * its own row; a detached instance throws DaoException instead. createId composes the primary key
 * from all four identifying fields, so each should be set before it is called.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;


import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "SETITEM_ADDPRICE".
 */
public class SetitemAddprice {

    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("SETLEVEL")
    private Integer Setlevel;
    @SerializedName("SUBITEM_CODE")
    private String SubitemCode;
    @SerializedName("BUSI_SECTION")
    private String BusiSection;
    /**
     * Double rather than double, so an absent price stays null instead of becoming 0.
     */
    @SerializedName("ADD_PRICE")
    private Double AddPrice;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SetitemAddpriceDao myDao;

    public SetitemAddprice() {
    }

    public SetitemAddprice(String _id) {
        this._id = _id;
    }

    public SetitemAddprice(String _id, String ItemCode, Integer Setlevel, String SubitemCode, String BusiSection, Double AddPrice) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.Setlevel = Setlevel;
        this.SubitemCode = SubitemCode;
        this.BusiSection = BusiSection;
        this.AddPrice = AddPrice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, leaving myDao null.
        myDao = daoSession != null ? daoSession.getSetitemAddpriceDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public Integer getSetlevel() {
        return Setlevel;
    }

    public void setSetlevel(Integer Setlevel) {
        this.Setlevel = Setlevel;
    }

    public String getSubitemCode() {
        return SubitemCode;
    }

    public void setSubitemCode(String SubitemCode) {
        this.SubitemCode = SubitemCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
    }

    public Double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(Double AddPrice) {
        this.AddPrice = AddPrice;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only once the DAO has attached this entity.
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
        // The transient session and DAO fields are left out of the reflected output by default.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Joins the four parts with underscores, e.g. item A100, level 2, subitem B7 and section
        // S1 give A100_2_B7_S1. A null part appears as the text null.
        String _id = getItemCode() + "_" + getSetlevel() + "_" + getSubitemCode() + "_" + getBusiSection();
        set_id(_id);
    }
    // KEEP METHODS END

}
