package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class BasH {

    @SerializedName("_id")
    private String _id;
    @SerializedName("BAS_CODE")
    private String BasCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("LANG_CODE")
    private String LangCode;
    @SerializedName("basDs")
    private List<BasD> basDs;
    @SerializedName("lang")
    private Lang lang;
    @SerializedName("lang__resolvedKey")
    private String lang__resolvedKey;

    /** Used for active entity operations. */
    @SerializedName("daoSession")
    private transient DaoSession daoSession;
    @SerializedName("myDao")
    private transient BasHDao myDao;

    public BasH() {
    }

    public BasH(String _id) {
        this._id = _id;
    }

    public BasH(String _id, String BasCode, String Name, String LangCode) {
        this._id = _id;
        this.BasCode = BasCode;
        this.Name = Name;
        this.LangCode = LangCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBasHDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBasCode() {
        return BasCode;
    }

    public void setBasCode(String BasCode) {
        this.BasCode = BasCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String LangCode) {
        this.LangCode = LangCode;
    }

    /** To-one relationship, resolved on first access. */
    public Lang getLang() {
        String __key = this.LangCode;
        // Compares by reference, not equals, so a LangCode equal in text but held in another
        // String object triggers a reload.
        if (lang__resolvedKey == null || lang__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LangDao targetDao = daoSession.getLangDao();
            // A null or unknown LangCode gives a null lang here.
            Lang langNew = targetDao.load(__key);
            synchronized (this) {
                lang = langNew;
            	lang__resolvedKey = __key;
            }
        }
        return lang;
    }

    public void setLang(Lang lang) {
        synchronized (this) {
            this.lang = lang;
            // Setting null also clears LangCode, so the link is removed when saved.
            LangCode = lang == null ? null : lang.get_id();
            lang__resolvedKey = LangCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BasD> getBasDs() {
        if (basDs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            // Loaded once and cached; later changes to the BasD table are seen only after
            // resetBasDs.
            List<BasD> basDsNew = targetDao._queryBasH_BasDs(_id);
            synchronized (this) {
                // Checked again under the lock so a list set by another thread in the meantime is
                // not replaced.
                if(basDs == null) {
                    basDs = basDsNew;
                }
            }
        }
        return basDs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBasDs() {
        basDs = null;
    }

    /**
    * Convenient call for {@link AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }
    
    /**
    * Convenient call for {@link AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

// KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
    	return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * The id is the BAS_CODE as is; a null code gives a null id.
     */
    public void createId() {
    	String _id = this.getBasCode();
    	this.set_id(_id);
    }
// KEEP METHODS END

}
