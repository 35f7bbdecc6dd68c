package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.util.LogHelper;

import de.greenrobot.dao.DaoException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Order header entity. Its child lists are looked up by the triple Hdate, Hno and PosCode, while
 * _id is the single key that createId derives from that triple.
 */
public class OrderH implements Cloneable {

    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    @SerializedName("TabCode")
    private String TabCode;
    @SerializedName("BusiSection")
    private String BusiSection;
    @SerializedName("CustomerCode")
    private String CustomerCode;
    @SerializedName("CustomerCardnum")
    private String CustomerCardnum;
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("Customercnt")
    private Integer Customercnt;
    @SerializedName("Sprice")
    private Double Sprice;
    @SerializedName("Amt")
    private Double Amt;
    @SerializedName("Tax0")
    private Double Tax0;
    @SerializedName("Tax1")
    private Double Tax1;
    @SerializedName("Tax2")
    private Double Tax2;
    @SerializedName("DiscountTamt")
    private Double DiscountTamt;
    @SerializedName("Tamt")
    private Double Tamt;
    @SerializedName("NotaxFlag")
    private Boolean NotaxFlag;
    @SerializedName("NotaxReason")
    private String NotaxReason;
    @SerializedName("Pretip")
    private Double Pretip;
    @SerializedName("PretipTax0")
    private Double PretipTax0;
    @SerializedName("PretipTax1")
    private Double PretipTax1;
    @SerializedName("PretipTax2")
    private Double PretipTax2;
    @SerializedName("ChargeTamt")
    private Double ChargeTamt;
    @SerializedName("ChargeTax")
    private Double ChargeTax;
    @SerializedName("HoldFlag")
    private Boolean HoldFlag;
    @SerializedName("ServingEmp")
    private String ServingEmp;
    @SerializedName("OrderEmp")
    private String OrderEmp;
    @SerializedName("RegDate")
    private java.util.Date RegDate;
    @SerializedName("ModDate")
    private java.util.Date ModDate;
    @SerializedName("Memo")
    private String Memo;
    
    @SerializedName("Debt")
    private Double Debt;
    @SerializedName("DebtTax")
    private Double DebtTax;
    @SerializedName("DebtDiscount")
    private Double DebtDiscount;
    
    @SerializedName("StaffBankFlag")
    private Boolean StaffBankFlag;

    /**
     * Cached to-one relations. Each one sits beside the key it was loaded for, so a change to the
     * foreign-key field triggers a reload on the next get.
     */
    private Tab tab;
    private String tab__resolvedKey;

    private Emp orderEmpInfo;
    private String orderEmpInfo__resolvedKey;

    private Emp servingEmpInfo;
    private String servingEmpInfo__resolvedKey;

    private List<OrderItem> orderItems;
    private List<OrderLock> orderLocks;
    private List<OrderCharge> orderCharges;
    private List<OrderAC> orderACs;
    private List<OrderFlexgift> orderFlexgifts;

    private List<OrderDiscount> orderDiscounts;

    /**
     * Transient, so Java serialization and Gson skip the session. A deserialized order is detached
     * until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    private transient OrderHDao myDao;

    /**
     * These three amounts and selectedOrderCustomer carry no SerializedName and are not
     * constructor arguments.
     */
    private Double Tax0Amt;
    private Double Tax1Amt;
    private Double Tax2Amt;

    private CloudCustomerTemp selectedOrderCustomer;

    public OrderH() {
    }

    public OrderH(String _id) {
        this._id = _id;
    }

    public OrderH(String _id, String Hdate, String Hno, String PosCode, String TabCode,
                  String BusiSection, String CustomerCode, String CustomerCardnum, String CustomerName,
                  Integer Customercnt,
                  Double Sprice,
                  Double Amt, Double Tax0,
                  Double Tax1, Double Tax2,
                  Double DiscountTamt, Double Tamt,
                  Boolean NotaxFlag,
                  String NotaxReason,
                  Double Pretip,
                  Double PretipTax0, Double PretipTax1,
                  Double PretipTax2, Double ChargeTamt,
                  Double ChargeTax,
                  Boolean HoldFlag,
                  String ServingEmp,
                  String OrderEmp,
                  java.util.Date RegDate,
                  java.util.Date ModDate,
                  String Memo,
                  Double Debt,
                  Double DebtTax,
                  Double DebtDiscount,
                  Boolean StaffBankFlag) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.TabCode = TabCode;
        this.BusiSection = BusiSection;
        this.CustomerCode = CustomerCode;
        this.CustomerCardnum = CustomerCardnum;
        this.CustomerName = CustomerName;
        this.Customercnt = Customercnt;
        this.Sprice = Sprice;
        this.Amt = Amt;
        this.Tax0 = Tax0;
        this.Tax1 = Tax1;
        this.Tax2 = Tax2;
        this.DiscountTamt = DiscountTamt;
        this.Tamt = Tamt;
        this.NotaxFlag = NotaxFlag;
        this.NotaxReason = NotaxReason;
        this.Pretip = Pretip;
        this.PretipTax0 = PretipTax0;
        this.PretipTax1 = PretipTax1;
        this.PretipTax2 = PretipTax2;
        this.ChargeTamt = ChargeTamt;
        this.ChargeTax = ChargeTax;
        this.HoldFlag = HoldFlag;
        this.ServingEmp = ServingEmp;
        this.OrderEmp = OrderEmp;
        this.RegDate = RegDate;
        this.ModDate = ModDate;
        this.Memo = Memo;
        
        this.Debt = Debt;
        this.DebtTax = DebtTax;
        this.DebtDiscount = DebtDiscount;
        
        this.StaffBankFlag = StaffBankFlag;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderHDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String posCode) { this.PosCode = posCode; }

    public String getTabCode() {
        return TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerCardnum() {
        return CustomerCardnum;
    }

    public void setCustomerCardnum(String CustomerCardnum) {
        this.CustomerCardnum = CustomerCardnum;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    /**
     * @return {@link #Customercnt}
     */
    public Integer getCustomercnt() {
        return Customercnt;
    }

    /**
     * @param Customercnt {@link #Customercnt}
     */
    public void setCustomercnt(Integer Customercnt) {
        this.Customercnt = Customercnt;
    }
    /**
     * @return {@link #Sprice}
     */
    public Double getSprice() {
        return Sprice;
    }

    /**
     * @param Sprice {@link #Sprice}
     */
    public void setSprice(Double Sprice) {
        this.Sprice = Sprice;
    }

    /**
     * @return {@link #Amt}
     */
    public Double getAmt() {
        return Amt;
    }

    /**
     * @param amt {@link #Amt}
     */
    public void setAmt(Double amt) {
        this.Amt = amt;
    }

    /**
     * @return {@link #Tax0}
     */
    public Double getTax0() {
        return Tax0;
    }

    /**
     * @param Tax0 {@link #Tax0}
     */
    public void setTax0(Double Tax0) {
        this.Tax0 = Tax0;
    }

    /**
     * @return {@link #Tax1}
     */
    public Double getTax1() {
        return Tax1;
    }

    /**
     * @param tax1 {@link #Tax1}
     */
    public void setTax1(Double tax1) {
        this.Tax1 = tax1;
    }

    /**
     * @return {@link #Tax2}
     */
    public Double getTax2() {
        return Tax2;
    }

    /**
     * @param Tax2 {@link #Tax2}
     */
    public void setTax2(Double Tax2) {
        this.Tax2 = Tax2;
    }

    /**
     * @return {@link #DiscountTamt}
     */
    public Double getDiscountTamt() {
        return DiscountTamt;
    }

    /**
     * @param discountTamt {@link #DiscountTamt}
     */
    public void setDiscountTamt(Double discountTamt) {
        this.DiscountTamt = discountTamt;
    }

    /**
     * @return {@link #Tamt}
     */
    public Double getTamt() {
        return Tamt;
    }

    /**
     * @param Tamt {@link #Tamt}
     */
    public void setTamt(Double Tamt) {
        this.Tamt = Tamt;
    }

    /**
     * @return {@link #NotaxFlag}
     */
    public Boolean getNotaxFlag() {
        return NotaxFlag;
    }

    /**
     * @param notaxFlag {@link #NotaxFlag}
     */
    public void setNotaxFlag(Boolean notaxFlag) {
        this.NotaxFlag = notaxFlag;
    }

    /**
     * @return {@link #NotaxReason}
     */
    public String getNotaxReason() {
        return NotaxReason;
    }

    /**
     * @param notaxReason {@link #NotaxReason}
     */
    public void setNotaxReason(String notaxReason) {
        this.NotaxReason = notaxReason;
    }

    /**
     * @return {@link #Pretip}
     */
    public Double getPretip() {
        return Pretip;
    }

    /**
     * @param Pretip {@link #Pretip}
     */
    public void setPretip(Double Pretip) {
        this.Pretip = Pretip;
    }

    /**
     * @return {@link #PretipTax0}
     */
    public Double getPretipTax0() {
        return PretipTax0;
    }

    /**
     * @param PretipTax0 {@link #PretipTax0}
     */
    public void setPretipTax0(Double PretipTax0) {
        this.PretipTax0 = PretipTax0;
    }

    /**
     * @return {@link #PretipTax1}
     */
    public Double getPretipTax1() {
        return PretipTax1;
    }

    /**
     * @param pretipTax1 {@link #PretipTax1}
     */
    public void setPretipTax1(Double pretipTax1) {
        this.PretipTax1 = pretipTax1;
    }

    /**
     * @return {@link #PretipTax2}
     */
    public Double getPretipTax2() {
        return PretipTax2;
    }

    /**
     * @param PretipTax2 {@link #PretipTax2}
     */
    public void setPretipTax2(Double PretipTax2) {
        this.PretipTax2 = PretipTax2;
    }

    /**
     * @return {@link #ChargeTamt}
     */
    public Double getChargeTamt() {
        return ChargeTamt;
    }

    /**
     * @param chargeTamt {@link #ChargeTamt}
     */
    public void setChargeTamt(Double chargeTamt) {
        this.ChargeTamt = chargeTamt;
    }

    /**
     * @return {@link #ChargeTax}
     */
    public Double getChargeTax() {
        return ChargeTax;
    }

    /**
     * @param chargeTax {@link #ChargeTax}
     */
    public void setChargeTax(Double chargeTax) {
        this.ChargeTax = chargeTax;
    }

    /**
     * @return {@link #HoldFlag}
     */
    public Boolean getHoldFlag() {
        return HoldFlag;
    }

    /**
     * @param holdFlag {@link #HoldFlag}
     */
    public void setHoldFlag(Boolean holdFlag) {
        this.HoldFlag = holdFlag;
    }

    /**
     * @return {@link #ServingEmp}
     */
    public String getServingEmp() {
        return ServingEmp;
    }

    /**
     * @param servingEmp {@link #ServingEmp}
     */
    public void setServingEmp(String servingEmp) {
        this.ServingEmp = servingEmp;
    }

    /**
     * @return {@link #OrderEmp}
     */
    public String getOrderEmp() {
        return OrderEmp;
    }

    /**
     * @param orderEmp {@link #OrderEmp}
     */
    public void setOrderEmp(String orderEmp) {
        this.OrderEmp = orderEmp;
    }

    /**
     * @return {@link #RegDate}
     */
    public java.util.Date getRegDate() {
        return RegDate;
    }

    /**
     * @param regDate {@link #RegDate}
     */
    public void setRegDate(java.util.Date regDate) {
        this.RegDate = regDate;
    }

    /**
     * @return {@link #ModDate}
     */
    public java.util.Date getModDate() {
        return ModDate;
    }

    /**
     * @param modDate {@link #ModDate}
     */
    public void setModDate(java.util.Date modDate) {
        this.ModDate = modDate;
    }

    /**
     * @return {@link #Memo}
     */
    public String getMemo() {
        return Memo;
    }

    /**
     * @param memo {@link #Memo}
     */
    public void setMemo(String memo) {
        this.Memo = memo;
    }

    /**
     * @return {@link #Debt}
     */
    public Double getDebt() {
        return Debt;
    }

    /**
     * @param debt {@link #Debt}
     */
    public void setDebt(Double debt) {
        this.Debt = debt;
    }

    /**
     * @return {@link #DebtTax}
     */
    public Double getDebtTax() {
        return DebtTax;
    }

    /**
     * @param debtTax {@link #DebtTax}
     */
    public void setDebtTax(Double debtTax) {
        this.DebtTax = debtTax;
    }

    /**
     * @return {@link #DebtDiscount}
     */
    public Double getDebtDiscount() {
        return DebtDiscount;
    }

    /**
     * @param debtDiscount {@link #DebtDiscount}
     */
    public void setDebtDiscount(Double debtDiscount) {
        this.DebtDiscount = debtDiscount;
    }

    /**
     * @return {@link #StaffBankFlag}
     */
    public Boolean getStaffBankFlag() {
        return StaffBankFlag;
    }

    /**
     * @param staffBankFlag {@link #StaffBankFlag}
     */
    public void setStaffBankFlag(Boolean staffBankFlag) {
        this.StaffBankFlag = staffBankFlag;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Tab getTab() {
        String __key = TabCode;
        // The != check compares references, not string contents. A TabCode with equal text but a
        // different String instance causes a fresh load, and this is harmless apart from the extra
        // query.
        if (tab__resolvedKey == null || tab__resolvedKey != __key) {
            // The session is checked only when a load is needed. A cached value is still returned
            // from an order that has since been detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            // The load runs outside the lock, so two threads may both query. The last one to
            // finish wins, and both results come from the same key.
            Tab tabNew = targetDao.load(__key);
            synchronized (this) {
                tab = tabNew;
                tab__resolvedKey = __key;
            }
        }
        return tab;
    }

    public void setTab(Tab tab) {
        // The object and its key are set together under the lock. This way a later getTab does not
        // reload from the store and overwrite the object just set.
        synchronized (this) {
            this.tab = tab;
            TabCode = tab == null ? null : tab.get_id();
            // A null tab leaves the resolved key null, so the next getTab goes back to the store
            // with a null key.
            tab__resolvedKey = TabCode;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Emp getOrderEmpInfo() {
        String __key = OrderEmp;
        // Same reference-based staleness check as getTab, keyed on OrderEmp.
        if (orderEmpInfo__resolvedKey == null || orderEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp orderEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                orderEmpInfo = orderEmpInfoNew;
                orderEmpInfo__resolvedKey = __key;
            }
        }
        return orderEmpInfo;
    }

    public void setOrderEmpInfo(Emp orderEmpInfo) {
        synchronized (this) {
            this.orderEmpInfo = orderEmpInfo;
            OrderEmp = orderEmpInfo == null ? null : orderEmpInfo.get_id();
            orderEmpInfo__resolvedKey = OrderEmp;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Emp getServingEmpInfo() {
        String __key = ServingEmp;
        // Same reference-based staleness check as getTab, keyed on ServingEmp.
        if (servingEmpInfo__resolvedKey == null || servingEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp servingEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                servingEmpInfo = servingEmpInfoNew;
                servingEmpInfo__resolvedKey = __key;
            }
        }
        return servingEmpInfo;
    }

    public void setServingEmpInfo(Emp servingEmpInfo) {
        synchronized (this) {
            this.servingEmpInfo = servingEmpInfo;
            ServingEmp = servingEmpInfo == null ? null : servingEmpInfo.get_id();
            servingEmpInfo__resolvedKey = ServingEmp;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderItem> getOrderItems() {
        // The list is cached after the first load, so later changes to Hdate, Hno or PosCode are
        // not seen until resetOrderItems is called.
        if (orderItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderItemDao targetDao = daoSession.getOrderItemDao();
            List<OrderItem> orderItemsNew = targetDao._queryOrderH_OrderItems(Hdate, Hno, PosCode);
            synchronized (this) {
                // Checked again under the lock so that a list another thread installed first is
                // kept, and every caller gets the same instance.
                if (orderItems == null) {
                    orderItems = orderItemsNew;
                }
            }
        }
        return orderItems;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderItems() {
        // Changes made to the child rows elsewhere are only seen after this reset.
        orderItems = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderLock> getOrderLocks() {
        // Cached like getOrderItems. Call resetOrderLocks after the key fields or the lock rows
        // change.
        if (orderLocks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderLockDao targetDao = daoSession.getOrderLockDao();
            List<OrderLock> orderLocksNew = targetDao._queryOrderH_OrderLocks(Hdate, Hno, PosCode);
            synchronized (this) {
                if (orderLocks == null) {
                    orderLocks = orderLocksNew;
                }
            }
        }
        return orderLocks;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderLocks() {
        orderLocks = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderCharge> getOrderCharges() {
        // Cached like getOrderItems. Call resetOrderCharges after the key fields or the charge
        // rows change.
        if (orderCharges == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderChargeDao targetDao = daoSession.getOrderChargeDao();
            List<OrderCharge> orderChargesNew = targetDao._queryOrderH_OrderCharges(Hdate, Hno, PosCode);
            synchronized (this) {
                if (orderCharges == null) {
                    orderCharges = orderChargesNew;
                }
            }
        }
        return orderCharges;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderCharges() {
        orderCharges = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderDiscount> getOrderDiscounts() {
        // Cached like getOrderItems. Call resetOrderDiscounts after the key fields or the discount
        // rows change.
        if (orderDiscounts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderDiscountDao targetDao = daoSession.getOrderDiscountDao();
            List<OrderDiscount> orderDiscountsNew = targetDao._queryOrderH_OrderDiscounts(Hdate, Hno, PosCode);
            synchronized (this) {
                if (orderDiscounts == null) {
                    orderDiscounts = orderDiscountsNew;
                }
            }
        }
        return orderDiscounts;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderDiscounts() {
        orderDiscounts = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderAC> getOrderACs() {
        // Cached like getOrderItems. Call resetOrderACs after the key fields or the rows change.
        if (orderACs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderACDao targetDao = daoSession.getOrderACDao();
            List<OrderAC> orderACsNew = targetDao._queryOrderH_OrderACs(Hdate, Hno, PosCode);
            synchronized (this) {
                if (orderACs == null) {
                    orderACs = orderACsNew;
                }
            }
        }
        return orderACs;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderACs() {
        orderACs = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderFlexgift> getOrderFlexgifts() {
        // Cached like getOrderItems. Call resetOrderFlexgifts after the key fields or the rows
        // change.
        if (orderFlexgifts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderFlexgiftDao targetDao = daoSession.getOrderFlexgiftDao();
            List<OrderFlexgift> orderFlexgiftsNew = targetDao._queryOrderH_OrderFlexgifts(Hdate, Hno, PosCode);
            synchronized (this) {
                if (orderFlexgifts == null) {
                    orderFlexgifts = orderFlexgiftsNew;
                }
            }
        }
        return orderFlexgifts;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderFlexgifts() {
        orderFlexgifts = null;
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

    @Override
    public String toString() {
        // Reflection prints every field, including the cached lists, relations and session, but it
        // never triggers a lazy load.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

	public Double getTax0Amt() {
		return Tax0Amt;
	}

	public void setTax0Amt(Double tax0amt) {
		Tax0Amt = tax0amt;
	}

	public Double getTax1Amt() {
		return Tax1Amt;
	}

	public void setTax1Amt(Double tax1amt) {
		Tax1Amt = tax1amt;
	}

	public Double getTax2Amt() {
		return Tax2Amt;
	}

	public void setTax2Amt(Double tax2amt) {
		Tax2Amt = tax2amt;
	}

    public CloudCustomerTemp getSelectedOrderCustomer() {
        return selectedOrderCustomer;
    }

    public void setSelectedOrderCustomer(CloudCustomerTemp selectedOrderCustomer) {
        this.selectedOrderCustomer = selectedOrderCustomer;
    }

    /**
     * Copies only properties that have a public setter, a getter named "get" plus the same suffix,
     * and a field whose name exactly matches that suffix. A setter such as setPosCode maps to
     * field PosCode and is copied. setTax0Amt maps to Tax0Amt, which also matches. Fields with no
     * such triple are not copied, including the cached relations, the to-many lists, daoSession
     * and myDao, so the clone starts detached.
     */
    @Override
    public OrderH clone() {
        OrderH newOrderH = new OrderH();
        Class klass = newOrderH.getClass();
        Method[] methods = klass.getMethods();
        for (Method method : methods) {
            String methodName = method.getName();
            if (methodName.startsWith("set")) {
                // replace removes every "set" in the name, not just the prefix. A name containing
                // "set" later on would map to a different field and fall into the catch below.
                String fieldName = methodName.replace("set", "");
                try {
                    // getDeclaredField throws NoSuchFieldException rather than returning null. A
                    // setter whose suffix differs from its field name, such as set_id against
                    // field _id with getter get_id, is copied. A setter like setTab, whose field
                    // is tab in lower case, is not found and is only logged.
                    Field field = klass.getDeclaredField(fieldName);
                    if (field != null) {
                        // The getter is looked up on the runtime class while the setter and field
                        // come from newOrderH's class. Both are OrderH here, so the pair matches.
                        Object fieldValue = getClass().getMethod("get".concat(fieldName), new Class[]{}).invoke(this);
                        // Values are copied by reference, so the clone shares Date and
                        // CloudCustomerTemp instances with this order.
                        method.invoke(newOrderH, new Object[]{fieldValue});
                    }
                } catch (Exception ex) {
                    LogHelper.exception(ex);
                }
            }
        }
        return newOrderH;
    }

    /**
     * Shallow field-for-field copy through Object.clone. Unlike clone(), it keeps the DAO session,
     * the cached relations and the same list instances, so changes to a list show up in both
     * orders.
     */
    public OrderH copy() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
            LogHelper.exception(ex);
        }
        OrderH item = (OrderH) object;
        return item;
    }

    /**
     * Builds the key from the same three values the to-many queries use, joined by underscores.
     * For example, Hdate "20240101", Hno "7" and PosCode "P1" give "20240101_7_P1". A null part
     * becomes the text "null" inside the key.
     */
    public void createId() {
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode();
        set_id(_id);
    }
}
