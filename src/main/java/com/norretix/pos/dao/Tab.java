package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Tab {

    /**
     * The JSON keys are the upper-case names in these annotations, not the Java field names.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("TAB_CODE")
    private String TabCode;
    @SerializedName("TAB_GRP_CODE")
    private String TabGrpCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("LOCX")
    private Integer Locx;
    @SerializedName("LOCY")
    private Integer Locy;
    @SerializedName("HIDE")
    private Boolean Hide;
    @SerializedName("WIDTH")
    private Integer Width;
    @SerializedName("HEIGHT")
    private Integer Height;
    @SerializedName("IMAGE")
    private String Image;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TabDao myDao;

    private TabGrp tabGrp;
    private String tabGrp__resolvedKey;

    private TabLock tabLock;
    private String tabLock__resolvedKey;

    private TabProc tabProc;
    private String tabProc__resolvedKey;

    private TabInfo tabInfo;
    private String tabInfo__resolvedKey;

    private List<OrderH> orderHs;

    private List<TabLink> tabLinksChild;

    private List<TabLink> tabLinksParent;

    private List<SaleH> saleHs;

    private List<ReservationTab> reservationTabs;

    public Tab() {
    }

    public Tab(String _id) {
        this._id = _id;
    }

    /**
     * Builds a detached entity. Relations cannot be loaded until a session is attached.
     */
    public Tab(String _id, String TabCode, String TabGrpCode, String Name, Integer Locx, Integer Locy, Boolean Hide, Integer Width, Integer Height, String Image, Date ModDate, String ModEmp) {
        this._id = _id;
        this.TabCode = TabCode;
        this.TabGrpCode = TabGrpCode;
        this.Name = Name;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Hide = Hide;
        this.Width = Width;
        this.Height = Height;
        this.Image = Image;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTabDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTabCode() {
        return TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    public String getTabGrpCode() {
        return TabGrpCode;
    }

    public void setTabGrpCode(String TabGrpCode) {
        this.TabGrpCode = TabGrpCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    public Integer getWidth() {
        return Width;
    }

    public void setWidth(Integer Width) {
        this.Width = Width;
    }

    public Integer getHeight() {
        return Height;
    }

    public void setHeight(Integer Height) {
        this.Height = Height;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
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

    /** To-one relationship, resolved on first access. */
    public TabGrp getTabGrp() {
        // The key is read once, so the load and the cached key both use the same value even if
        // TabGrpCode changes during the call.
        String __key = this.TabGrpCode;
        if (tabGrp__resolvedKey == null || tabGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabGrpDao targetDao = daoSession.getTabGrpDao();
            // The load runs outside the lock so a slow query does not block other synchronized
            // calls on this tab. If no row matches, null is cached along with the key and
            // returned.
            TabGrp tabGrpNew = targetDao.load(__key);
            synchronized (this) {
                tabGrp = tabGrpNew;
            	tabGrp__resolvedKey = __key;
            }
        }
        return tabGrp;
    }

    /**
     * Null is rejected because TabGrpCode is the foreign key and has a not-null constraint. The
     * related object and its key are assigned together under the lock, so getTabGrp never sees one
     * without the other.
     */
    public void setTabGrp(TabGrp tabGrp) {
        if (tabGrp == null) {
            throw new DaoException("To-one property 'TabGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tabGrp = tabGrp;
            TabGrpCode = tabGrp.get_id();
            tabGrp__resolvedKey = TabGrpCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public TabLock getTabLock() {
        // Uses TabCode as the key, the same key as getTabProc and getTabInfo.
        String __key = this.TabCode;
        if (tabLock__resolvedKey == null || tabLock__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabLockDao targetDao = daoSession.getTabLockDao();
            TabLock tabLockNew = targetDao.load(__key);
            synchronized (this) {
                tabLock = tabLockNew;
            	tabLock__resolvedKey = __key;
            }
        }
        return tabLock;
    }

    /**
     * TabLock, TabProc and TabInfo all key on TabCode. Setting any one of them rewrites the key
     * the other two resolve against. The to-many lists already cached for the old TabCode stay
     * cached until their reset methods are called.
     */
    public void setTabLock(TabLock tabLock) {
        if (tabLock == null) {
            throw new DaoException("To-one property 'TabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tabLock = tabLock;
            // The related entity's _id becomes this tab's TabCode, and the cached key is updated
            // at the same moment. The next getTabLock then returns this object without a database
            // load.
            TabCode = tabLock.get_id();
            tabLock__resolvedKey = TabCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public TabProc getTabProc() {
        String __key = this.TabCode;
        if (tabProc__resolvedKey == null || tabProc__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabProcDao targetDao = daoSession.getTabProcDao();
            TabProc tabProcNew = targetDao.load(__key);
            synchronized (this) {
                tabProc = tabProcNew;
            	tabProc__resolvedKey = __key;
            }
        }
        return tabProc;
    }

    public void setTabProc(TabProc tabProc) {
        if (tabProc == null) {
            throw new DaoException("To-one property 'TabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tabProc = tabProc;
            TabCode = tabProc.get_id();
            tabProc__resolvedKey = TabCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public TabInfo getTabInfo() {
        String __key = this.TabCode;
        if (tabInfo__resolvedKey == null || tabInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabInfoDao targetDao = daoSession.getTabInfoDao();
            TabInfo tabInfoNew = targetDao.load(__key);
            synchronized (this) {
                tabInfo = tabInfoNew;
            	tabInfo__resolvedKey = __key;
            }
        }
        return tabInfo;
    }

    public void setTabInfo(TabInfo tabInfo) {
        if (tabInfo == null) {
            throw new DaoException("To-one property 'TabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tabInfo = tabInfo;
            TabCode = tabInfo.get_id();
            tabInfo__resolvedKey = TabCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderH> getOrderHs() {
        // Lazily loaded once and then cached. It is queried with the TabCode current at first
        // access, and is not refreshed when TabCode changes; resetOrderHs forces the next call to
        // query again.
        if (orderHs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderHDao targetDao = daoSession.getOrderHDao();
            List<OrderH> orderHsNew = targetDao._queryTab_OrderHs(TabCode);
            // The null check is repeated under the lock. If two threads load at the same time, the
            // first list stored wins, and callers never see it swapped for the second.
            synchronized (this) {
                if(orderHs == null) {
                    orderHs = orderHsNew;
                }
            }
        }
        return orderHs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderHs() {
        orderHs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TabLink> getTabLinksChild() {
        // The links this table heads (their TabCode is this table's, their LinktabCode a secondary
        // table); getTabLinksParent holds the link that names this table as a secondary one.
        if (tabLinksChild == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabLinkDao targetDao = daoSession.getTabLinkDao();
            List<TabLink> tabLinksChildNew = targetDao._queryTab_TabLinksChild(TabCode);
            synchronized (this) {
                if(tabLinksChild == null) {
                    tabLinksChild = tabLinksChildNew;
                }
            }
        }
        return tabLinksChild;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTabLinksChild() {
        tabLinksChild = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TabLink> getTabLinksParent() {
        if (tabLinksParent == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabLinkDao targetDao = daoSession.getTabLinkDao();
            List<TabLink> tabLinksParentNew = targetDao._queryTab_TabLinksParent(TabCode);
            synchronized (this) {
                if(tabLinksParent == null) {
                    tabLinksParent = tabLinksParentNew;
                }
            }
        }
        return tabLinksParent;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTabLinksParent() {
        tabLinksParent = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SaleH> getSaleHs() {
        if (saleHs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleHDao targetDao = daoSession.getSaleHDao();
            List<SaleH> saleHsNew = targetDao._queryTab_SaleHs(TabCode);
            synchronized (this) {
                if(saleHs == null) {
                    saleHs = saleHsNew;
                }
            }
        }
        return saleHs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleHs() {
        saleHs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ReservationTab> getReservationTabs() {
        if (reservationTabs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReservationTabDao targetDao = daoSession.getReservationTabDao();
            List<ReservationTab> reservationTabsNew = targetDao._queryTab_ReservationTabs(TabCode);
            synchronized (this) {
                if(reservationTabs == null) {
                    reservationTabs = reservationTabsNew;
                }
            }
        }
        return reservationTabs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReservationTabs() {
        reservationTabs = null;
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
        // Reads the fields directly, so it prints only relations that are already cached and never
        // triggers a load. The transient session fields are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Copies TabCode into _id, so TabCode must be set first. If TabCode is null, _id becomes null.
     * Later changes to TabCode do not carry over to _id unless this is called again.
     */
    public void createId(){
        String TabCode = this.getTabCode();
        this.set_id(TabCode);
    }

}
