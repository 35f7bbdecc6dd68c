/*
 * Holds one menu group as both a Gson-mapped object and a greenDAO entity. The @SerializedName
 * fields take their JSON keys from those annotations, and MenuGrpDao stores the same fields in
 * MENU_GRP. When MenuGrpDao attaches an instance it calls __setDaoSession, which enables delete,
 * update and refresh and the lazy MenuGrpUse and MenuItem lists, both looked up by MenuGrpCode.
 * Instances built with new or by Gson get no session, so those methods throw DaoException.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "MENU_GRP".
 */
public class MenuGrp {

    /**
     * MenuGrpDao neither binds nor reads this field, so it lives only in memory and starts false
     * on every new instance.
     */
    public boolean seleted = false;

    /**
     * Primary key of MENU_GRP; createId fills it from MenuGrpCode.
     */
    @SerializedName("_id")
    private String _id;

    /**
     * Also the value both relation getters query by. If it changes after a list has loaded, that
     * list stays stale until it is reset.
     */
    @SerializedName("MENU_GRP_CODE")
    private String MenuGrpCode;

    @SerializedName("NAME0")
    private String Name0;

    @SerializedName("NAME1")
    private String Name1;

    @SerializedName("LOCX")
    private Integer Locx;

    @SerializedName("LOCY")
    private Integer Locy;

    @SerializedName("LOCZ")
    private Integer Locz;

    @SerializedName("IMAGE")
    private String Image;

    @SerializedName("COLOR")
    private String Color;

    @SerializedName("FONT_NAME")
    private String FontName;

    @SerializedName("FONT_SIZE")
    private Double FontSize;

    @SerializedName("FONT_TYPE")
    private String FontType;

    @SerializedName("FONT_COLOR")
    private String FontColor;

    /**
     * A nullable Boolean: null is stored as SQL NULL, not as false.
     */
    @SerializedName("DEFAULTCHK_FLAG")
    private Boolean DefaultchkFlag;

    /**
     * Kept here as a Date; MenuGrpDao stores it as epoch milliseconds.
     */
    @SerializedName("MOD_DATE")
    private Date ModDate;

    @SerializedName("MOD_EMP")
    private String ModEmp;

    /**
     * Null until the first getMenuGrpUses call, and null again after resetMenuGrpUses.
     */
    private List<MenuGrpUse> menuGrpUses;

    private List<MenuItem> menuItems;

    /**
     * Transient, so Gson and Java serialization skip it. It is set only through __setDaoSession.
     */
    private transient DaoSession daoSession;

    private transient MenuGrpDao myDao;

    public MenuGrp() {
    }


    public MenuGrp(String _id) {
        this._id = _id;
    }

    /**
     * Arguments follow MenuGrpDao's column order; readEntity calls this constructor with the
     * cursor values.
     */
    public MenuGrp(String _id, String MenuGrpCode, String Name0, String Name1, Integer Locx, Integer Locy, Integer Locz, String Image, String Color, String FontName, Double FontSize, String FontType, String FontColor, Boolean DefaultchkFlag, Date ModDate, String ModEmp) {
        this._id = _id;
        this.MenuGrpCode = MenuGrpCode;
        this.Name0 = Name0;
        this.Name1 = Name1;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Locz = Locz;
        this.Image = Image;
        this.Color = Color;
        this.FontName = FontName;
        this.FontSize = FontSize;
        this.FontType = FontType;
        this.FontColor = FontColor;
        this.DefaultchkFlag = DefaultchkFlag;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the instance so that delete, update and
        // refresh throw.
        myDao = daoSession != null ? daoSession.getMenuGrpDao() : null;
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

    public String getName0() {
        return Name0;
    }

    public void setName0(String Name0) {
        this.Name0 = Name0;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String Name1) {
        this.Name1 = Name1;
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

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getFontName() {
        return FontName;
    }

    public void setFontName(String FontName) {
        this.FontName = FontName;
    }

    public Double getFontSize() {
        return FontSize;
    }

    public void setFontSize(Double FontSize) {
        this.FontSize = FontSize;
    }

    public String getFontType() {
        return FontType;
    }

    public void setFontType(String FontType) {
        this.FontType = FontType;
    }

    public String getFontColor() {
        return FontColor;
    }

    public void setFontColor(String FontColor) {
        this.FontColor = FontColor;
    }

    public Boolean getDefaultchkFlag() {
        return DefaultchkFlag;
    }

    public void setDefaultchkFlag(Boolean DefaultchkFlag) {
        this.DefaultchkFlag = DefaultchkFlag;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MenuGrpUse> getMenuGrpUses() {
        // The query runs outside the lock, so two threads can both load. The synchronized re-check
        // keeps only the first list stored, and later calls return that cached list without
        // querying.
        if (menuGrpUses == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MenuGrpUseDao targetDao = daoSession.getMenuGrpUseDao();
            // Related rows are matched on MenuGrpCode, not on _id.
            List<MenuGrpUse> menuGrpUsesNew = targetDao._queryMenuGrp_MenuGrpUses(MenuGrpCode);
            synchronized (this) {
                if(menuGrpUses == null) {
                    menuGrpUses = menuGrpUsesNew;
                }
            }
        }
        return menuGrpUses;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMenuGrpUses() {
        menuGrpUses = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MenuItem> getMenuItems() {
        if (menuItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MenuItemDao targetDao = daoSession.getMenuItemDao();
            // Same lazy, double-checked load as getMenuGrpUses, also keyed by MenuGrpCode.
            List<MenuItem> menuItemsNew = targetDao._queryMenuGrp_MenuItems(MenuGrpCode);
            synchronized (this) {
                if(menuItems == null) {
                    menuItems = menuItemsNew;
                }
            }
        }
        return menuItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMenuItems() {
        menuItems = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is non-null only after __setDaoSession has run with a non-null session.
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
    // Reflection prints every non-transient field one per line, including seleted and any loaded
    // relation lists. The transient session and DAO fields are left out.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId(){
        // Call this before an insert when _id is unset, because MenuGrpDao binds _id without a
        // null check. A null MenuGrpCode leaves _id null.
        String id = getMenuGrpCode();
        set_id(id);
    }

}
