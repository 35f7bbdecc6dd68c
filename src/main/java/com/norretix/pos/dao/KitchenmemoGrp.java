package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "KITCHENMEMO_GRP".
 */
public class KitchenmemoGrp {

    @SerializedName("_id")
    private String _id;
    @SerializedName("KITCHENMEMO_GRP_CODE")
    private String KitchenmemoGrpCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("HIDE")
    private Boolean Hide;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient KitchenmemoGrpDao myDao;

    /**
     * Cached result of the to-many query; null means it has not been loaded yet or was reset.
     */
    private List<Kitchenmemo> kitchenmemos;

    public KitchenmemoGrp() {
    }

    public KitchenmemoGrp(String _id) {
        this._id = _id;
    }

    public KitchenmemoGrp(String _id, String KitchenmemoGrpCode, String Name, Boolean Hide) {
        this._id = _id;
        this.KitchenmemoGrpCode = KitchenmemoGrpCode;
        this.Name = Name;
        this.Hide = Hide;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getKitchenmemoGrpDao() : null;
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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Kitchenmemo> getKitchenmemos() {
        if (kitchenmemos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            KitchenmemoDao targetDao = daoSession.getKitchenmemoDao();
            // Memos are matched on KitchenmemoGrpCode, not _id; createId makes the two the same,
            // so the match only works once _id has been set that way.
            List<Kitchenmemo> kitchenmemosNew = targetDao._queryKitchenmemoGrp_Kitchenmemos(KitchenmemoGrpCode);
            synchronized (this) {
                // Checked again inside the lock so that with parallel first calls only one list is
                // stored and every caller sees it.
                if(kitchenmemos == null) {
                    kitchenmemos = kitchenmemosNew;
                }
            }
        }
        // Later inserts do not appear here until resetKitchenmemos is called.
        return kitchenmemos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetKitchenmemos() {
        kitchenmemos = null;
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
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    /**
     * A group's _id is simply its group code, so codes must be unique and must be set before this
     * is called.
     */
    public void createId(){
        String _id = this.getKitchenmemoGrpCode();
        this.set_id(_id);
    }
    // KEEP METHODS END

}
