/*
 * Holds one row of MENU_ITEM: an item code placed in a menu group at a Locx/Locy/Locz position,
 * with a colour, a font colour, a size type and a modification stamp. The SerializedName keys tie
 * it to Gson. Once its DAO attaches a DaoSession through __setDaoSession, the entity can lazily
 * load both its Item and its MenuGrp and can delete, update or refresh itself. Without a session,
 * these calls throw DaoException. createId derives the key from the group code and the item code,
 * so both must be set first.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "MENU_ITEM".
 */
public class MenuItem implements Comparable<MenuItem>{

    @SerializedName("_id")
    private String _id;
    @SerializedName("MENU_GRP_CODE")
    private String MenuGrpCode;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("LOCX")
    private Integer Locx;
    @SerializedName("LOCY")
    private Integer Locy;
    @SerializedName("LOCZ")
    private Integer Locz;
    @SerializedName("COLOR")
    private String Color;
    @SerializedName("FONT_COLOR")
    private String FontColor;
    @SerializedName("SIZE_TYPE")
    private String SizeType;
    @SerializedName("MOD_DATE")
    private java.util.Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MenuItemDao myDao;

    /**
     * Cached Item and the ItemCode it was loaded for; getItem loads again when the two no longer
     * match.
     */
    private Item item;
    private String item__resolvedKey;

    /**
     * The same caching pair for the MenuGrp relation, keyed by MenuGrpCode.
     */
    private MenuGrp menuGrp;
    private String menuGrp__resolvedKey;


    public MenuItem() {
    }

    public MenuItem(String _id) {
        this._id = _id;
    }

    public MenuItem(String _id, String MenuGrpCode, String ItemCode, Integer Locx, Integer Locy, Integer Locz, String Color, String FontColor, String SizeType, java.util.Date ModDate, String ModEmp) {
        this._id = _id;
        this.MenuGrpCode = MenuGrpCode;
        this.ItemCode = ItemCode;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Locz = Locz;
        this.Color = Color;
        this.FontColor = FontColor;
        this.SizeType = SizeType;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so the DAO-backed calls and both relation getters then
        // throw.
        myDao = daoSession != null ? daoSession.getMenuItemDao() : null;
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

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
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

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getFontColor() {
        return FontColor;
    }

    public void setFontColor(String FontColor) {
        this.FontColor = FontColor;
    }

    public String getSizeType() {
        return SizeType;
    }

    public void setSizeType(String SizeType) {
        this.SizeType = SizeType;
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
    public Item getItem() {
        // The key is read once, so the load and the recorded key use the same value.
        String __key = this.ItemCode;
        // A load happens when nothing is cached or when the cached key is not the same String
        // object as ItemCode.
        if (item__resolvedKey == null || item__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            // The load runs outside the lock. If no Item has this code, the cache holds null, but
            // the key is still recorded, so later calls return null without a query.
            Item itemNew = targetDao.load(__key);
            synchronized (this) {
                item = itemNew;
            	item__resolvedKey = __key;
            }
        }
        return item;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setItem(Item item) {
        if (item == null) {
            // Null is rejected because the ItemCode relation is declared not-null.
            throw new DaoException("To-one property 'ItemCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.item = item;
            // ItemCode is overwritten with the item's _id and marked as resolved, so getItem
            // returns this object until ItemCode is set to another String.
            ItemCode = item.get_id();
            item__resolvedKey = ItemCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public MenuGrp getMenuGrp() {
        // Works like getItem, but uses MenuGrpCode and the MenuGrp DAO.
        String __key = this.MenuGrpCode;
        if (menuGrp__resolvedKey == null || menuGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MenuGrpDao targetDao = daoSession.getMenuGrpDao();
            MenuGrp menuGrpNew = targetDao.load(__key);
            synchronized (this) {
                menuGrp = menuGrpNew;
            	menuGrp__resolvedKey = __key;
            }
        }
        return menuGrp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setMenuGrp(MenuGrp menuGrp) {
        if (menuGrp == null) {
            throw new DaoException("To-one property 'MenuGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.menuGrp = menuGrp;
            // As in setItem, the foreign code is taken from the group's _id, so the field and the
            // cached object agree.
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
        // Builds a multi-line dump by reflection; the builder excludes transient session fields by
        // default, but includes the cached Item and MenuGrp objects.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: MenuGrpCode "G01" and ItemCode "I100" give the _id "G01_I100"; a null code
        // appears as the text null.
        String _id = this.getMenuGrpCode() + "_" + this.getItemCode();
        this.set_id(_id);
    }

    @Override
    public int compareTo(MenuItem other) {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        MenuItem menuItem = (MenuItem) other;

        return this.getLocz() == null ? menuItem.Locz == null : this.getLocz().equals(menuItem.Locz);

    }

    @Override
    public int hashCode() {
        return 0;
    }
}
