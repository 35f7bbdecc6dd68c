/*
 * Holds one market price record: an item code, an Hdate text, a price, and who changed it and
 * when. Gson reads and writes the fields under the upper-case JSON names. ItemMarketpriceDao maps
 * the same fields to table columns. When the DAO attaches an entity it hands over its session,
 * which is what lets delete, update and refresh reach the DAO. The database does not generate the
 * string key; createId builds it from the item code and Hdate.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "ITEM_MARKETPRICE".
 */
public class ItemMarketprice {

    /**
     * JSON key and primary key. The DAO binds it without a null check, so it must be set before a
     * write, for example by createId.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("HDATE")
    private String Hdate;
    @SerializedName("PRICE")
    private Double Price;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ItemMarketpriceDao myDao;

    public ItemMarketprice() {
    }

    public ItemMarketprice(String _id) {
        this._id = _id;
    }

    /**
     * Arguments follow the column order, which lets ItemMarketpriceDao.readEntity build an entity
     * straight from one cursor row.
     */
    public ItemMarketprice(String _id, String ItemCode, String Hdate, Double Price, Date ModDate, String ModEmp) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.Hdate = Hdate;
        this.Price = Price;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh throw DaoException until
        // the entity is attached again.
        myDao = daoSession != null ? daoSession.getItemMarketpriceDao() : null;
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

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession, so an entity built with new and never loaded
        // or inserted fails here.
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
        // Reflection prints each field on its own line; by default the transient session and DAO
        // references are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // The key is the item code, an underscore, then Hdate: code "A1" with Hdate "X" gives
        // "A1_X". Java concatenation writes a null part as the text null, so set both parts before
        // calling.
        String _id = getItemCode() + "_" + getHdate();
        set_id(_id);
    }
    // KEEP METHODS END

}
