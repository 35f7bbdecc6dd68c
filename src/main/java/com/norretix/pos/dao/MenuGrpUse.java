/*
 * Holds one row of MENU_GRP_USE, linking a menu group code to a business section with a use flag
 * and a modification stamp. The SerializedName keys serve Gson, while MenuGrpUseDao maps the same
 * fields to SQLite columns. Once MenuGrpUseDao attaches it through __setDaoSession, the entity can
 * lazily load its MenuGrp through the session and can delete, update or refresh itself through its
 * own DAO. Without a session, each of those calls throws DaoException. createId builds the primary
 * key from the group code and the section, so both must be set before it is called.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "MENU_GRP_USE".
 */
public class MenuGrpUse {

    @SerializedName("_id")
    private String _id;
    @SerializedName("MENU_GRP_CODE")
    private String MenuGrpCode;
    @SerializedName("BUSI_SECTION")
    private String BusiSection;
    @SerializedName("USE_FLAG")
    private Boolean UseFlag;
    @SerializedName("MOD_DATE")
    private java.util.Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MenuGrpUseDao myDao;

    /**
     * Cached MenuGrp and the MenuGrpCode it was loaded for; getMenuGrp compares the two to decide
     * whether it must load the group again.
     */
    private MenuGrp menuGrp;
    private String menuGrp__resolvedKey;


    public MenuGrpUse() {
    }

    public MenuGrpUse(String _id) {
        this._id = _id;
    }

    public MenuGrpUse(String _id, String MenuGrpCode, String BusiSection, Boolean UseFlag, java.util.Date ModDate, String ModEmp) {
        this._id = _id;
        this.MenuGrpCode = MenuGrpCode;
        this.BusiSection = BusiSection;
        this.UseFlag = UseFlag;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so delete, update, refresh and getMenuGrp then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getMenuGrpUseDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMenuGrpCode() {
        return MenuGrpCode;
    }

    public void setMenuGrpCode(String MenuGrpCode) {
        this.MenuGrpCode = MenuGrpCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
    }

    public Boolean getUseFlag() {
        return UseFlag;
    }

    public void setUseFlag(Boolean UseFlag) {
        this.UseFlag = UseFlag;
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

    /** To-one relationship, resolved on first access. */
    public MenuGrp getMenuGrp() {
        // The key is read once, so the load and the recorded key use the same value even if
        // MenuGrpCode is changed meanwhile.
        String __key = this.MenuGrpCode;
        // A load happens when nothing is cached yet or when the cached key is not the same String
        // object as the current MenuGrpCode.
        if (menuGrp__resolvedKey == null || menuGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MenuGrpDao targetDao = daoSession.getMenuGrpDao();
            // If no MenuGrp has this code, the cache holds null but the key is still recorded, so
            // later calls with the same key return null without querying again.
            MenuGrp menuGrpNew = targetDao.load(__key);
            // The database load runs outside the lock; only the cached group and its key are
            // written together, in the same way setMenuGrp writes them.
            synchronized (this) {
                menuGrp = menuGrpNew;
            	menuGrp__resolvedKey = __key;
            }
        }
        return menuGrp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setMenuGrp(MenuGrp menuGrp) {
        // Null is rejected because MENU_GRP_CODE is NOT NULL in the table.
        if (menuGrp == null) {
            throw new DaoException("To-one property 'MenuGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.menuGrp = menuGrp;
            // The group's _id is copied into MenuGrpCode and marked as resolved, so the next
            // getMenuGrp returns this object without a database load.
            MenuGrpCode = menuGrp.get_id();
            menuGrp__resolvedKey = MenuGrpCode;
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

    @Override
    public String toString() {
        // Lists the fields by reflection; the builder leaves out the transient session and DAO
        // references by default, but includes the cached MenuGrp.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: MenuGrpCode "G01" and BusiSection "LUNCH" give the _id "G01_LUNCH"; a null part
        // appears as the text null through string concatenation.
        String _id = this.getMenuGrpCode() + "_" + this.getBusiSection();
        this.set_id(_id);
    }

}
