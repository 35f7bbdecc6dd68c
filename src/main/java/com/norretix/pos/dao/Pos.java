package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
public class Pos {

    /**
     * Maps the JSON "_id" member; this is the primary key that DAO loads and the to-one relation
     * from other entities resolve against.
     */
    @SerializedName("_id")
    private String _id;

    @SerializedName("POS_CODE")
    private String PosCode;

    @SerializedName("POS_SECTION")
    private String PosSection;

    @SerializedName("NAME")
    private String Name;

    /**
     * Foreign key to TabGrp; getTabGrp() loads the group whose key equals this value.
     */
    @SerializedName("TABGROUP_CODE")
    private String TabgroupCode;

    @SerializedName("TRANS_FLAG")
    private Boolean TransFlag;

    @SerializedName("USE_FLAG")
    private Boolean UseFlag;

    @SerializedName("LANG")
    private String Lang;

    @SerializedName("MOD_EMP")
    private String ModEmp;

    @SerializedName("MOD_DATE")
    private java.util.Date ModDate;

    @SerializedName("USE_CASHIER_AUTOLOGIN")
    private Boolean UseCashierAutologin;

    @SerializedName("HIDE")
    private Boolean Hide;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PosDao myDao;

    /**
     * Cached to-one target together with the key it was loaded for; both are replaced under the
     * object lock.
     */
    private TabGrp tabGrp;
    private String tabGrp__resolvedKey;

    /**
     * Each list stays null until its getter first runs and is set back to null by its reset
     * method; a null field means "not loaded yet", not "no rows".
     */
    private List<Posunit> posUnits;
    private List<OrderLock> orderLocks;
    private List<TabLock> tabLocks;
    private List<CashierBank> cashierBanks;
    private List<CashdrawLog> cashdrawLogs;
    private List<BtnLoc> btnLocs;
    private List<CashdrawOpenLog> cashdrawOpenLogs;
    private List<OrderItem> orderItems;
    private List<SaleItem> saleItems;
    private List<OrdercancelItem> ordercancelItems;
    private List<SaleAC> saleACs;
    private List<OrderAC> orderACs;

    // KEEP FIELDS - put your custom fields here

    public void createId(){
        String _id = this.getPosCode();
        this.set_id(_id);
    }

    // KEEP FIELDS END

    public Pos() {
    }

    /**
     * Sets only the key; all columns and relations stay null.
     */
    public Pos(String _id) {
        this._id = _id;
    }

    /**
     * Full constructor used when reading a row; relation caches stay empty and no session is
     * attached.
     */
    public Pos(String _id, String PosCode, String PosSection, String Name, String TabgroupCode, Boolean TransFlag, Boolean UseFlag, String Lang, String ModEmp, java.util.Date ModDate, Boolean UseCashierAutologin, Boolean Hide) {
        this._id = _id;
        this.PosCode = PosCode;
        this.PosSection = PosSection;
        this.Name = Name;
        this.TabgroupCode = TabgroupCode;
        this.TransFlag = TransFlag;
        this.UseFlag = UseFlag;
        this.Lang = Lang;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.UseCashierAutologin = UseCashierAutologin;
        this.Hide = Hide;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Clearing the session also clears myDao, which makes delete(), update(), refresh() and
        // every lazy getter throw until a session is attached again.
        myDao = daoSession != null ? daoSession.getPosDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getPosSection() {
        return PosSection;
    }

    public void setPosSection(String PosSection) {
        this.PosSection = PosSection;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTabgroupCode() {
        return TabgroupCode;
    }

    public void setTabgroupCode(String TabgroupCode) {
        this.TabgroupCode = TabgroupCode;
    }

    public Boolean getTransFlag() {
        return TransFlag;
    }

    public void setTransFlag(Boolean TransFlag) {
        this.TransFlag = TransFlag;
    }

    public Boolean getUseFlag() {
        return UseFlag;
    }

    public void setUseFlag(Boolean UseFlag) {
        this.UseFlag = UseFlag;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String Lang) {
        this.Lang = Lang;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public Boolean getUseCashierAutologin() {
        return UseCashierAutologin;
    }

    public void setUseCashierAutologin(Boolean UseCashierAutologin) {
        this.UseCashierAutologin = UseCashierAutologin;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    /** To-one relationship, resolved on first access. */
    public TabGrp getTabGrp() {
        String __key = this.TabgroupCode;
        // The cached target is reused only while TabgroupCode is the same String instance it was
        // loaded for; this is a reference comparison, so an equal but distinct String forces a
        // fresh load. A null key always reloads, since the resolved key stays null.
        if (tabGrp__resolvedKey == null || tabGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabGrpDao targetDao = daoSession.getTabGrpDao();
            // The load runs outside the lock, so two threads may both query; the last one to enter
            // the block wins. A missing row yields null, which is cached against this key.
            TabGrp tabGrpNew = targetDao.load(__key);
            synchronized (this) {
                tabGrp = tabGrpNew;
            	tabGrp__resolvedKey = __key;
            }
        }
        return tabGrp;
    }

    public void setTabGrp(TabGrp tabGrp) {
        synchronized (this) {
            this.tabGrp = tabGrp;
            // Keeps the foreign key column in step with the object: the key becomes the target's
            // _id, or null when the relation is cleared, so a later update() writes the new link.
            TabgroupCode = tabGrp == null ? null : tabGrp.get_id();
            // Marking the new key as resolved stops getTabGrp() from reloading and replacing the
            // object just assigned here.
            tabGrp__resolvedKey = TabgroupCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Posunit> getPosUnits() {
        // Only the null check runs without the lock, so repeated calls after the first load return
        // the same cached list without querying.
        if (posUnits == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PosunitDao targetDao = daoSession.getPosunitDao();
            // Children are matched on PosCode, not on _id, so changing PosCode after the first
            // access leaves the cached list stale until resetPosUnits() is called.
            List<Posunit> posUnitsNew = targetDao._queryPos_PosUnits(PosCode);
            synchronized (this) {
                // Checked again under the lock so a list already stored by another thread, or one
                // set after a reset, is kept rather than overwritten by this thread's query
                // result.
                if (posUnits == null) {
                    posUnits = posUnitsNew;
                }
            }
        }
        return posUnits;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPosUnits() {
        posUnits = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderLock> getOrderLocks() {
        if (orderLocks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderLockDao targetDao = daoSession.getOrderLockDao();
            List<OrderLock> orderLocksNew = targetDao._queryPos_OrderLocks(PosCode);
            synchronized (this) {
                if (orderLocks == null) {
                    orderLocks = orderLocksNew;
                }
            }
        }
        return orderLocks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderLocks() {
        orderLocks = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TabLock> getTabLocks() {
        if (tabLocks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabLockDao targetDao = daoSession.getTabLockDao();
            List<TabLock> tabLocksNew = targetDao._queryPos_TabLocks(PosCode);
            synchronized (this) {
                if (tabLocks == null) {
                    tabLocks = tabLocksNew;
                }
            }
        }
        return tabLocks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTabLocks() {
        tabLocks = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CashierBank> getCashierBanks() {
        if (cashierBanks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashierBankDao targetDao = daoSession.getCashierBankDao();
            List<CashierBank> cashierBanksNew = targetDao._queryPos_CashierBanks(PosCode);
            synchronized (this) {
                if (cashierBanks == null) {
                    cashierBanks = cashierBanksNew;
                }
            }
        }
        return cashierBanks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCashierBanks() {
        cashierBanks = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CashdrawLog> getCashdrawLogs() {
        if (cashdrawLogs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashdrawLogDao targetDao = daoSession.getCashdrawLogDao();
            List<CashdrawLog> cashdrawLogsNew = targetDao._queryPos_CashdrawLogs(PosCode);
            synchronized (this) {
                if (cashdrawLogs == null) {
                    cashdrawLogs = cashdrawLogsNew;
                }
            }
        }
        return cashdrawLogs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCashdrawLogs() {
        cashdrawLogs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BtnLoc> getBtnLocs() {
        if (btnLocs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BtnLocDao targetDao = daoSession.getBtnLocDao();
            List<BtnLoc> btnLocsNew = targetDao._queryPos_BtnLocs(PosCode);
            synchronized (this) {
                if (btnLocs == null) {
                    btnLocs = btnLocsNew;
                }
            }
        }
        return btnLocs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBtnLocs() {
        btnLocs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CashdrawOpenLog> getCashdrawOpenLogs() {
        if (cashdrawOpenLogs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashdrawOpenLogDao targetDao = daoSession.getCashdrawOpenLogDao();
            List<CashdrawOpenLog> cashdrawOpenLogsNew = targetDao._queryPos_CashdrawOpenLogs(PosCode);
            synchronized (this) {
                if (cashdrawOpenLogs == null) {
                    cashdrawOpenLogs = cashdrawOpenLogsNew;
                }
            }
        }
        return cashdrawOpenLogs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCashdrawOpenLogs() {
        cashdrawOpenLogs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderItem> getOrderItems() {
        if (orderItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderItemDao targetDao = daoSession.getOrderItemDao();
            List<OrderItem> orderItemsNew = targetDao._queryPos_OrderItems(PosCode);
            synchronized (this) {
                if (orderItems == null) {
                    orderItems = orderItemsNew;
                }
            }
        }
        return orderItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderItems() {
        orderItems = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SaleItem> getSaleItems() {
        if (saleItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleItemDao targetDao = daoSession.getSaleItemDao();
            List<SaleItem> saleItemsNew = targetDao._queryPos_SaleItems(PosCode);
            synchronized (this) {
                if (saleItems == null) {
                    saleItems = saleItemsNew;
                }
            }
        }
        return saleItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleItems() {
        saleItems = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrdercancelItem> getOrdercancelItems() {
        if (ordercancelItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrdercancelItemDao targetDao = daoSession.getOrdercancelItemDao();
            List<OrdercancelItem> ordercancelItemsNew = targetDao._queryPos_OrdercancelItems(PosCode);
            synchronized (this) {
                if (ordercancelItems == null) {
                    ordercancelItems = ordercancelItemsNew;
                }
            }
        }
        return ordercancelItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrdercancelItems() {
        ordercancelItems = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SaleAC> getSaleACs() {
        if (saleACs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleACDao targetDao = daoSession.getSaleACDao();
            List<SaleAC> saleACsNew = targetDao._queryPos_SaleACs(PosCode);
            synchronized (this) {
                if (saleACs == null) {
                    saleACs = saleACsNew;
                }
            }
        }
        return saleACs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleACs() {
        saleACs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderAC> getOrderACs() {
        if (orderACs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderACDao targetDao = daoSession.getOrderACDao();
            List<OrderAC> orderACsNew = targetDao._queryPos_OrderACs(PosCode);
            synchronized (this) {
                if (orderACs == null) {
                    orderACs = orderACsNew;
                }
            }
        }
        return orderACs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderACs() {
        orderACs = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Active entity operations need the DAO handed in by __setDaoSession; a detached entity
        // throws instead of silently doing nothing.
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
        // Reflection prints every field, including the cached relation lists and the session
        // references, but does not trigger any lazy load.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
