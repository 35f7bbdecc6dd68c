/*
 * Holds one kitchen memo belonging to a memo group, filled from JSON by Gson through the
 * @SerializedName keys and by greenDAO through KitchenmemoDao. With a DaoSession attached,
 * getKitchenmemoGrp loads the parent group by KitchenmemoGrpCode and caches it.
 * getOrderKitchenmemos loads and caches the OrderKitchenmemo rows matching KitchenmemoCode until
 * resetOrderKitchenmemos clears them. The isCanceled flag is extra state that this class sets and
 * reads only through its own accessors, and createId derives the primary key from the group code
 * and the memo code.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Kitchenmemo {

    private boolean isCanceled = false;

    @SerializedName("_id")
    private String _id;
    @SerializedName("KITCHENMEMO_GRP_CODE")
    private String KitchenmemoGrpCode;
    @SerializedName("KITCHENMEMO_CODE")
    private String KitchenmemoCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("MEMO")
    private String Memo;
    /**
     * Boxed so that a missing value stays null rather than defaulting to false.
     */
    @SerializedName("HIDE")
    private Boolean Hide;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient KitchenmemoDao myDao;

    /**
     * Cached parent group from getKitchenmemoGrp, valid for the key held in
     * kitchenmemoGrp__resolvedKey.
     */
    private KitchenmemoGrp kitchenmemoGrp;
    private String kitchenmemoGrp__resolvedKey;

    /**
     * Null until first requested, and again after resetOrderKitchenmemos; a non-null list is
     * returned as is, without querying.
     */
    private List<OrderKitchenmemo> orderKitchenmemos;

    public Kitchenmemo() {
    }

    public Kitchenmemo(String _id) {
        this._id = _id;
    }

    public Kitchenmemo(String _id, String KitchenmemoGrpCode, String KitchenmemoCode, String Name, String Memo, Boolean Hide) {
        this._id = _id;
        this.KitchenmemoGrpCode = KitchenmemoGrpCode;
        this.KitchenmemoCode = KitchenmemoCode;
        this.Name = Name;
        this.Memo = Memo;
        this.Hide = Hide;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and the active-entity methods
        // throw.
        myDao = daoSession != null ? daoSession.getKitchenmemoDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getKitchenmemoGrpCode() {
        return KitchenmemoGrpCode;
    }

    public void setKitchenmemoGrpCode(String KitchenmemoGrpCode) {
        this.KitchenmemoGrpCode = KitchenmemoGrpCode;
    }

    public String getKitchenmemoCode() {
        return KitchenmemoCode;
    }

    public void setKitchenmemoCode(String KitchenmemoCode) {
        this.KitchenmemoCode = KitchenmemoCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    /** To-one relationship, resolved on first access. */
    public KitchenmemoGrp getKitchenmemoGrp() {
        String __key = this.KitchenmemoGrpCode;
        // Reloads whenever nothing has been resolved or the stored key is not the same String
        // object as KitchenmemoGrpCode.
        if (kitchenmemoGrp__resolvedKey == null || kitchenmemoGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            KitchenmemoGrpDao targetDao = daoSession.getKitchenmemoGrpDao();
            // The group is found by its primary key; KitchenmemoGrp.createId sets a group's _id to
            // its code, so groups keyed that way match KitchenmemoGrpCode.
            KitchenmemoGrp kitchenmemoGrpNew = targetDao.load(__key);
            synchronized (this) {
                kitchenmemoGrp = kitchenmemoGrpNew;
            	kitchenmemoGrp__resolvedKey = __key;
            }
        }
        return kitchenmemoGrp;
    }

    public void setKitchenmemoGrp(KitchenmemoGrp kitchenmemoGrp) {
        if (kitchenmemoGrp == null) {
            throw new DaoException("To-one property 'KitchenmemoGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.kitchenmemoGrp = kitchenmemoGrp;
            // The group's _id becomes the stored code and the resolved key, so later
            // getKitchenmemoGrp calls reuse this object without a query.
            KitchenmemoGrpCode = kitchenmemoGrp.get_id();
            kitchenmemoGrp__resolvedKey = KitchenmemoGrpCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderKitchenmemo> getOrderKitchenmemos() {
        if (orderKitchenmemos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderKitchenmemoDao targetDao = daoSession.getOrderKitchenmemoDao();
            // The link goes through KitchenmemoCode, not _id, so every memo sharing a code sees
            // the same order memos.
            List<OrderKitchenmemo> orderKitchenmemosNew = targetDao._queryKitchenmemo_OrderKitchenmemos(KitchenmemoCode);
            synchronized (this) {
                // The query ran outside the lock, so another thread may have stored its list
                // first; the first list stored wins and later results are dropped.
                if(orderKitchenmemos == null) {
                    orderKitchenmemos = orderKitchenmemosNew;
                }
            }
        }
        return orderKitchenmemos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderKitchenmemos() {
        // Only drops the cache; nothing is written, and the next getOrderKitchenmemos call queries
        // again.
        orderKitchenmemos = null;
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
    public void setCanceled(boolean canceled) { isCanceled = canceled; }
    public boolean isCanceled() { return isCanceled; }

    public String toString() {
        // Same reflection dump as the other entities: isCanceled is included, while the transient
        // session fields are not.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    public void createId(){
        // Group code "G1" and memo code "M3" give "G1_M3"; a null code appears as the text "null".
        String _id = this.getKitchenmemoGrpCode() + "_" + this.getKitchenmemoCode();
        this.set_id(_id);
    }
    // KEEP METHODS END

}
