package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Emp {

    @SerializedName("_id")
    private String _id;
    @SerializedName("EMP_CODE")
    private String EmpCode;
    @SerializedName("EMP_GRP_CODE")
    private String EmpGrpCode;
    @SerializedName("NAME0")
    private String Name0;
    @SerializedName("NAME1")
    private String Name1;
    @SerializedName("NAME2")
    private String Name2;
    @SerializedName("CARDNUM")
    private String CardNum;
    @SerializedName("CALLNUM0")
    private String CardNum0;
    @SerializedName("CALLNUM1")
    private String CardNum1;
    @SerializedName("ADDRESS0")
    private String Address0;
    @SerializedName("ADDRESS1")
    private String Address1;
    @SerializedName("ADDRESS2")
    private String Address2;
    @SerializedName("ADDRESS3")
    private String Address3;
    @SerializedName("ADDRESS4")
    private String Address4;
    @SerializedName("ADDRESS5")
    private String Address5;
    @SerializedName("ADDRESS6")
    private String Address6;
    @SerializedName("ADDRESS7")
    private String Address7;
    @SerializedName("PASSWORD")
    private String Password;
    @SerializedName("MEMO")
    private String Memo;
    @SerializedName("CASHIER_FLAG")
    private Boolean CashierFlag;
    @SerializedName("STAFF_BANK_FLAG")
    private Boolean StaffBankFlag;
    @SerializedName("HIDE")
    private Boolean Hide;
    @SerializedName("MOD_EMP")
    private String ModEmp;
    @SerializedName("MOD_DATE")
    private Date ModDate;

    @SerializedName("SECURITY_GRP_CODE")
    private String SecurityGrpCode;

    private Boolean isColockIn = false;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient EmpDao myDao;

    private EmpGrp empGrp;
    private String empGrp__resolvedKey;

    private Security security;
    private String security__resolvedKey;

    private EmpPolicy empPolicy;
    private String empPolicy__resolvedKey;

    private List<TabLock> tabLocks;
    private List<OrderLock> orderLocks;
    private List<OrderH> orderEmpOrderHs;
    private List<OrderH> servingEmpOrderHs;
    private List<CashierBank> cashierBanks;
    private List<OrderItem> cancelEmpOrderItems;
    private List<SaleH> orderEmpSaleHs;
    private List<SaleH> servingEmpSaleHs;
    private List<EmpWork> empWorks;
    private List<EmpSchedule> emSchedules;
    private List<SaleAC> cancelEmpSaleAcs;
    private List<TabInfo> tabInfos;

    public Emp() {
    }

    public Emp(String _id) {
        this._id = _id;
    }

    public Emp(String _id, String EmpCode, String EmpGrpCode, String Name0, String Name1, String Name2, String CardNum, String CardNum0, String CardNum1, String Address0, String Address1, String Address2, String Address3, String Address4, String Address5, String Address6, String Address7, String Password, String Memo, Boolean CashierFlag, Boolean StaffBankFlag, Boolean Hide, String ModEmp, Date ModDate, String SecurityGrpCode) {
        this._id = _id;
        this.EmpCode = EmpCode;
        this.EmpGrpCode = EmpGrpCode;
        this.Name0 = Name0;
        this.Name1 = Name1;
        this.Name2 = Name2;
        this.CardNum = CardNum;
        this.CardNum0 = CardNum0;
        this.CardNum1 = CardNum1;
        this.Address0 = Address0;
        this.Address1 = Address1;
        this.Address2 = Address2;
        this.Address3 = Address3;
        this.Address4 = Address4;
        this.Address5 = Address5;
        this.Address6 = Address6;
        this.Address7 = Address7;
        this.Password = Password;
        this.Memo = Memo;
        this.CashierFlag = CashierFlag;
        this.StaffBankFlag = StaffBankFlag;
        this.Hide = Hide;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.SecurityGrpCode = SecurityGrpCode;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEmpDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    public String getEmpGrpCode() {
        return EmpGrpCode;
    }

    public void setEmpGrpCode(String EmpGrpCode) {
        this.EmpGrpCode = EmpGrpCode;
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

    public String getName2() {
        return Name2;
    }

    public void setName2(String Name2) {
        this.Name2 = Name2;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String CardNum) {
        this.CardNum = CardNum;
    }

    public String getCardNum0() {
        return CardNum0;
    }

    public void setCardNum0(String CardNum0) {
        this.CardNum0 = CardNum0;
    }

    public String getCardNum1() {
        return CardNum1;
    }

    public void setCardNum1(String CardNum1) {
        this.CardNum1 = CardNum1;
    }

    public String getAddress0() {
        return Address0;
    }

    public void setAddress0(String Address0) {
        this.Address0 = Address0;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String Address1) {
        this.Address1 = Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String Address2) {
        this.Address2 = Address2;
    }

    public String getAddress3() {
        return Address3;
    }

    public void setAddress3(String Address3) {
        this.Address3 = Address3;
    }

    public String getAddress4() {
        return Address4;
    }

    public void setAddress4(String Address4) {
        this.Address4 = Address4;
    }

    public String getAddress5() {
        return Address5;
    }

    public void setAddress5(String Address5) {
        this.Address5 = Address5;
    }

    public String getAddress6() {
        return Address6;
    }

    public void setAddress6(String Address6) {
        this.Address6 = Address6;
    }

    public String getAddress7() {
        return Address7;
    }

    public void setAddress7(String Address7) {
        this.Address7 = Address7;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public Boolean getCashierFlag() {
        return CashierFlag;
    }

    public void setCashierFlag(Boolean CashierFlag) {
        this.CashierFlag = CashierFlag;
    }

    public Boolean getStaffBankFlag() {
        return StaffBankFlag;
    }

    public void setStaffBankFlag(Boolean StaffBankFlag) {
        this.StaffBankFlag = StaffBankFlag;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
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

    public String getSecurityGrpCode() {
        return SecurityGrpCode;
    }

    public void setSecurityGrpCode(String SecurityGrpCode) {
        this.SecurityGrpCode = SecurityGrpCode;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public EmpGrp getEmpGrp() {
        String __key = this.EmpGrpCode;
        // The keys are compared with != on purpose, so this checks reference identity, not string
        // content. A new String with equal text still counts as a change and triggers one more
        // load. A null resolved key always forces a load, even when EmpGrpCode is itself null.
        if (empGrp__resolvedKey == null || empGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpGrpDao targetDao = daoSession.getEmpGrpDao();
            // The load runs outside the lock, so two threads can both load. The last one to write
            // wins, and both write the same key.
            EmpGrp empGrpNew = targetDao.load(__key);
            // The lock only keeps empGrp and its resolved key consistent with each other. It does
            // not serialize the load.
            synchronized (this) {
                empGrp = empGrpNew;
            	empGrp__resolvedKey = __key;
            }
        }
        return empGrp;
    }

    public void setEmpGrp(EmpGrp empGrp) {
        // EmpGrpCode is treated as required. Setting the to-one to null is refused, not turned
        // into clearing the code.
        if (empGrp == null) {
            throw new DaoException("To-one property 'EmpGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.empGrp = empGrp;
            EmpGrpCode = empGrp.get_id();
            // Storing the same reference that was just assigned means the next getEmpGrp sees an
            // identical key and skips the load.
            empGrp__resolvedKey = EmpGrpCode;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Security getSecurity() {
        String __key = this.SecurityGrpCode;
        // This uses the same reference check as getEmpGrp. If SecurityGrpCode is null, the
        // resolved key stays null, so every call reloads with a null key.
        if (security__resolvedKey == null || security__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SecurityDao targetDao = daoSession.getSecurityDao();
            Security securityNew = targetDao.load(__key);
            synchronized (this) {
                security = securityNew;
            	security__resolvedKey = __key;
            }
        }
        return security;
    }

    public void setSecurity(Security security) {
        synchronized (this) {
            this.security = security;
            // Unlike the other two to-one setters, null is allowed here. It clears both the object
            // and SecurityGrpCode.
            SecurityGrpCode = security == null ? null : security.get_id();
            security__resolvedKey = SecurityGrpCode;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public EmpPolicy getEmpPolicy() {
        // EmpPolicy is keyed by this employee's own EmpCode, not by a separate foreign key field.
        String __key = this.EmpCode;
        if (empPolicy__resolvedKey == null || empPolicy__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpPolicyDao targetDao = daoSession.getEmpPolicyDao();
            EmpPolicy empPolicyNew = targetDao.load(__key);
            synchronized (this) {
                empPolicy = empPolicyNew;
            	empPolicy__resolvedKey = __key;
            }
        }
        return empPolicy;
    }

    public void setEmpPolicy(EmpPolicy empPolicy) {
        if (empPolicy == null) {
            throw new DaoException("To-one property 'EmpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.empPolicy = empPolicy;
            // Because of this line, setting a policy rewrites EmpCode. That changes the key used
            // by every to-many query below and the id produced by createId.
            EmpCode = empPolicy.get_id();
            empPolicy__resolvedKey = EmpCode;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TabLock> getTabLocks() {
        // The list is cached after the first query. Later changes to EmpCode or to the target
        // table are not seen until resetTabLocks is called.
        if (tabLocks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabLockDao targetDao = daoSession.getTabLockDao();
            // The query uses EmpCode, not _id. The two only match after createId.
            List<TabLock> tabLocksNew = targetDao._queryEmp_TabLocks(EmpCode);
            synchronized (this) {
                // This checks again under the lock so a list set by a concurrent call is kept. The
                // one just queried is then thrown away.
                if(tabLocks == null) {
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderLock> getOrderLocks() {
        if (orderLocks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderLockDao targetDao = daoSession.getOrderLockDao();
            List<OrderLock> orderLocksNew = targetDao._queryEmp_OrderLocks(EmpCode);
            synchronized (this) {
                if(orderLocks == null) {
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderH> getOrderEmpOrderHs() {
        if (orderEmpOrderHs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderHDao targetDao = daoSession.getOrderHDao();
            // OrderH is reached through two separate relations, ordering employee and serving
            // employee. Each has its own query and its own cache.
            List<OrderH> orderEmpOrderHsNew = targetDao._queryEmp_OrderEmpOrderHs(EmpCode);
            synchronized (this) {
                if(orderEmpOrderHs == null) {
                    orderEmpOrderHs = orderEmpOrderHsNew;
                }
            }
        }
        return orderEmpOrderHs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderEmpOrderHs() {
        orderEmpOrderHs = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderH> getServingEmpOrderHs() {
        if (servingEmpOrderHs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderHDao targetDao = daoSession.getOrderHDao();
            // This is the serving-employee side of OrderH. It is cached apart from
            // getOrderEmpOrderHs, so each side needs its own reset.
            List<OrderH> servingEmpOrderHsNew = targetDao._queryEmp_ServingEmpOrderHs(EmpCode);
            synchronized (this) {
                if(servingEmpOrderHs == null) {
                    servingEmpOrderHs = servingEmpOrderHsNew;
                }
            }
        }
        return servingEmpOrderHs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetServingEmpOrderHs() {
        servingEmpOrderHs = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CashierBank> getCashierBanks() {
        if (cashierBanks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashierBankDao targetDao = daoSession.getCashierBankDao();
            List<CashierBank> cashierBanksNew = targetDao._queryEmp_CashierBanks(EmpCode);
            synchronized (this) {
                if(cashierBanks == null) {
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderItem> getCancelEmpOrderItems() {
        if (cancelEmpOrderItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderItemDao targetDao = daoSession.getOrderItemDao();
            List<OrderItem> cancelEmpOrderItemsNew = targetDao._queryEmp_CancelEmpOrderItems(EmpCode);
            synchronized (this) {
                if(cancelEmpOrderItems == null) {
                    cancelEmpOrderItems = cancelEmpOrderItemsNew;
                }
            }
        }
        return cancelEmpOrderItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCancelEmpOrderItems() {
        cancelEmpOrderItems = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SaleH> getOrderEmpSaleHs() {
        if (orderEmpSaleHs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleHDao targetDao = daoSession.getSaleHDao();
            List<SaleH> orderEmpSaleHsNew = targetDao._queryEmp_OrderEmpSaleHs(EmpCode);
            synchronized (this) {
                if(orderEmpSaleHs == null) {
                    orderEmpSaleHs = orderEmpSaleHsNew;
                }
            }
        }
        return orderEmpSaleHs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderEmpSaleHs() {
        orderEmpSaleHs = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SaleH> getServingEmpSaleHs() {
        if (servingEmpSaleHs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleHDao targetDao = daoSession.getSaleHDao();
            // This is the serving-employee side of SaleH. It is cached apart from
            // getOrderEmpSaleHs.
            List<SaleH> servingEmpSaleHsNew = targetDao._queryEmp_ServingEmpSaleHs(EmpCode);
            synchronized (this) {
                if(servingEmpSaleHs == null) {
                    servingEmpSaleHs = servingEmpSaleHsNew;
                }
            }
        }
        return servingEmpSaleHs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetServingEmpSaleHs() {
        servingEmpSaleHs = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EmpWork> getEmpWorks() {
        if (empWorks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpWorkDao targetDao = daoSession.getEmpWorkDao();
            List<EmpWork> empWorksNew = targetDao._queryEmp_EmpWorks(EmpCode);
            synchronized (this) {
                if(empWorks == null) {
                    empWorks = empWorksNew;
                }
            }
        }
        return empWorks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEmpWorks() {
        empWorks = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EmpSchedule> getEmSchedules() {
        if (emSchedules == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpScheduleDao targetDao = daoSession.getEmpScheduleDao();
            List<EmpSchedule> emSchedulesNew = targetDao._queryEmp_EmSchedules(EmpCode);
            synchronized (this) {
                if(emSchedules == null) {
                    emSchedules = emSchedulesNew;
                }
            }
        }
        return emSchedules;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEmSchedules() {
        emSchedules = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SaleAC> getCancelEmpSaleAcs() {
        if (cancelEmpSaleAcs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleACDao targetDao = daoSession.getSaleACDao();
            List<SaleAC> cancelEmpSaleAcsNew = targetDao._queryEmp_CancelEmpSaleAcs(EmpCode);
            synchronized (this) {
                if(cancelEmpSaleAcs == null) {
                    cancelEmpSaleAcs = cancelEmpSaleAcsNew;
                }
            }
        }
        return cancelEmpSaleAcs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCancelEmpSaleAcs() {
        cancelEmpSaleAcs = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TabInfo> getTabInfos() {
        if (tabInfos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabInfoDao targetDao = daoSession.getTabInfoDao();
            List<TabInfo> tabInfosNew = targetDao._queryEmp_TabInfos(EmpCode);
            synchronized (this) {
                if(tabInfos == null) {
                    tabInfos = tabInfosNew;
                }
            }
        }
        return tabInfos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTabInfos() {
        tabInfos = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession. An instance built by a constructor or by Gson
        // stays detached until a session attaches it.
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

    @Override
    public String toString() {
        // Reflection includes every field, Password among them, and also the cached relation lists
        // that are already loaded.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public Boolean getIsColockIn() {
        return isColockIn;
    }

    public void setIsColockIn(Boolean isColockIn) {
        this.isColockIn = isColockIn;
    }

    /**
     * _id is derived from EmpCode. Call this after EmpCode is final, because a later setEmpCode or
     * setEmpPolicy leaves _id pointing at the old code. A null EmpCode gives a null _id.
     */
    public void createId() {
        String id = this.getEmpCode();
        set_id(id);
    }

    /** Clocked-in employees first, then by Name0 ascending. */
    public static class EmpClockInNNameAscCompare implements Comparator<Emp> {
        @Override
        public int compare(Emp o1, Emp o2) {
            int returnVal = 0;
            // Unboxing the Boolean throws NullPointerException if either isColockIn was set to
            // null through setIsColockIn.
            if (o1.isColockIn && !o2.isColockIn){
                returnVal = -1;
            } else if (!o1.isColockIn && o2.isColockIn){
                returnVal = 1;
            } else {
                // Name0 must be non-null on both sides, or this throws. The order is
                // case-sensitive because it uses String.compareTo.
                returnVal = o1.Name0.compareTo(o2.Name0);
            }
            return returnVal;
        }
    }
}
