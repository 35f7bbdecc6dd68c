/*
 * Holds one ranked entry for an item, whose fields Gson fills from the JSON keys named in
 * @SerializedName and greenDAO fills through ItemRankDao. Once a DaoSession is attached,
 * getItemInfo resolves the linked Item by ItemCode and caches it. delete, update and refresh pass
 * the entity to its own DAO. createId builds the primary key from ItemCode and Sno, so both must
 * be set before it is called.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ItemRank {

    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("SNO")
    private int Sno;
    @SerializedName("MOD_EMP")
    private String ModEmp;
    @SerializedName("MOD_DATE")
    private Date ModDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ItemRankDao myDao;

    /**
     * Cached result of getItemInfo, kept as a pair with the key it was loaded for.
     */
    private Item itemInfo;
    /**
     * The ItemCode value the cached Item was loaded with; null means nothing has been loaded yet.
     */
    private String itemInfo__resolvedKey;


    public ItemRank() {
    }

    public ItemRank(String _id) {
        this._id = _id;
    }

    public ItemRank(String _id, String ItemCode, int Sno, String ModEmp, Date ModDate) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.Sno = Sno;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getItemRankDao() : null;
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

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    /** To-one relationship, resolved on first access. */
    public Item getItemInfo() {
        String __key = this.ItemCode;
        // Reloads when nothing has been resolved or when the stored key is not the same String
        // object as the current ItemCode, so a changed ItemCode is picked up on the next call.
        if (itemInfo__resolvedKey == null || itemInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            // Looks up the Item whose primary key equals ItemCode; a missing row yields null,
            // which is cached like any other result.
            Item itemInfoNew = targetDao.load(__key);
            synchronized (this) {
                itemInfo = itemInfoNew;
            	itemInfo__resolvedKey = __key;
            }
        }
        return itemInfo;
    }

    public void setItemInfo(Item itemInfo) {
        if (itemInfo == null) {
            throw new DaoException("To-one property 'ItemCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.itemInfo = itemInfo;
            // The linked Item's _id becomes this entity's foreign key, keeping ItemCode and the
            // cached object in step.
            ItemCode = itemInfo.get_id();
            itemInfo__resolvedKey = ItemCode;
        }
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
    public String toString() {
        // Lists fields by reflection, one per line; transient fields such as the session and DAO
        // are left out by default.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    public void createId(){
        // Pads Sno to at least five digits: ItemCode "A100" with Sno 7 gives "A100_00007", and Sno
        // 123456 keeps all six digits as "A100_123456".
        DecimalFormat dFormat = new DecimalFormat("00000");

        String _id = this.getItemCode() + "_" + dFormat.format(this.getSno());
        this.set_id(_id);
    }
    // KEEP METHODS END

}
