/*
 * Holds one sale header row for a greenDAO session: plain column fields with getters and setters,
 * plus lazily loaded links to two Emp rows (by OrderEmp and ServingEmp) and a Tab row (by
 * TabCode), and four child lists queried by the three-part key Hdate, Salenum and PosCode. The
 * daoSession and myDao fields are shared by all of these: __setDaoSession must run first, or every
 * relation getter and delete, update and refresh throws DaoException. Loaded relations stay cached
 * in fields until their key changes or a reset method clears them. The custom methods at the end
 * build _id from the three key fields, propose a sale number and copy the column values into a new
 * detached object.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.math.NumberUtils;

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
public class SaleH {

    /**
     * Primary key; createId fills it as Hdate, a zero-padded Salenum and PosCode joined by
     * underscores, so it is stale if any of those three change afterwards.
     */
    private String _id;
    /**
     * 결제일자
     */
    private String Hdate;
    /**
     * POS 번호
     */
    private String PosCode;
    /**
     * 매출번호
     */
    private String Salenum;
    /**
     * 체크 고유번호
     */
    private String CheckLink;
    /**
     * Foreign key read by getTab; setTab overwrites it with the id of the Tab passed in.
     */
    private String TabCode;
    /**
     * 영업구분
     */
    private String BusiSection;
    /**
     * 고객번호
     */
    private String CustomerCode;
    /**
     * 고객카드번호
     */
    private String CustomerCardnum;
    /**
     * 고객이름
     */
    private String CustomerName;
    /**
     * 고객수
     */
    private Integer Customercnt;
    /**
     * 총판매금액
     */
    private Double Sprice;
    private Double Amt;
    private Double Tax0;
    private Double Tax1;
    private Double Tax2;
    private Double DiscountTamt;
    /**
     * 총결제금액
     */
    private Double Tamt;
    /**
     * 비과세의뢰여부
     */
    private Boolean NotaxFlag;
    /**
     * 비과세사유
     */
    private String NotaxReason;
    /**
     * 제공팁금액
     */
    private Double TipTamt;
    private Double Pretip;
    private Double PretipTax0;
    private Double PretipTax1;
    private Double PretipTax2;
    private Double ChargeTamt;
    private Double ChargeTax;
    /**
     * 봉사자
     */
    private String ServingEmp;
    /**
     * Foreign key read by getOrderEmpInfo; setOrderEmpInfo overwrites it with the Emp's id, or
     * null.
     */
    private String OrderEmp;
    private String CancelLink;
    private String CancelReason;
    private String CancelType;
    private String CancelEmp;
    /**
     * 마감전송여부
     */
    private String EndcloseType;
    private java.util.Date RegDate;
    private java.util.Date ModDate;
    private String Memo;
    private Double Debt;
    private Double DebtTax;
    private Double DebtDiscount;
    private Boolean StaffBankFlag;
    private String Sd;

    /**
     * 주문자
     */
    private Emp orderEmpInfo;
    /**
     * Key object that orderEmpInfo was last loaded or set for; null means nothing is cached yet,
     * so the next getter call goes to the DAO.
     */
    private String orderEmpInfo__resolvedKey;
    private Emp servingEmpInfo;
    private String servingEmpInfo__resolvedKey;
    private Tab tab;
    private String tab__resolvedKey;

    /**
     * Child lists cached after the first query; null means not loaded, and each reset method sets
     * its list back to null to force a new query.
     */
    private List<SaleAC> saleACs;
    private List<SaleCharge> saleCharges;
    private List<SaleDiscount> saleDiscounts;
    private List<SaleItem> saleItems;

    /**
     * Used for active entity operations.
     */
    private transient DaoSession daoSession;
    /**
     * Derived from daoSession in __setDaoSession; null while the entity is detached, which makes
     * delete, update, refresh and getNewSaleNum fail.
     */
    private transient SaleHDao myDao;

    /**
     * Leaves every column null, including _id, so createId or set_id must run before the row is
     * stored.
     */
    public SaleH() {
    }

    /**
     * Sets only the key; all columns and relation caches stay null.
     */
    public SaleH(String _id) {
        this._id = _id;
    }

    /**
     * Takes every column in declaration order; relation caches, child lists and the session are
     * left unset.
     */
    public SaleH(String _id, String Hdate, String PosCode, String Salenum, String CheckLink, String TabCode, String BusiSection, String CustomerCode, String CustomerCardnum, String CustomerName, Integer Customercnt, Double Sprice, Double Amt, Double Tax0, Double Tax1, Double Tax2, Double DiscountTamt, Double Tamt, Boolean NotaxFlag, String NotaxReason, Double TipTamt, Double Pretip, Double PretipTax0, Double PretipTax1, Double PretipTax2, Double ChargeTamt, Double ChargeTax, String ServingEmp, String OrderEmp, String CancelLink, String CancelReason, String CancelType, String CancelEmp, String EndcloseType, java.util.Date RegDate, java.util.Date ModDate, String Memo, Double Debt, Double DebtTax, Double DebtDiscount, Boolean StaffBankFlag, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.PosCode = PosCode;
        this.Salenum = Salenum;
        this.CheckLink = CheckLink;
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
        this.TipTamt = TipTamt;
        this.Pretip = Pretip;
        this.PretipTax0 = PretipTax0;
        this.PretipTax1 = PretipTax1;
        this.PretipTax2 = PretipTax2;
        this.ChargeTamt = ChargeTamt;
        this.ChargeTax = ChargeTax;
        this.ServingEmp = ServingEmp;
        this.OrderEmp = OrderEmp;
        this.CancelLink = CancelLink;
        this.CancelReason = CancelReason;
        this.CancelType = CancelType;
        this.CancelEmp = CancelEmp;
        this.EndcloseType = EndcloseType;
        this.RegDate = RegDate;
        this.ModDate = ModDate;
        this.Memo = Memo;
        this.Debt = Debt;
        this.DebtTax = DebtTax;
        this.DebtDiscount = DebtDiscount;
        this.StaffBankFlag = StaffBankFlag;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, detaching the entity from both relation loading and
        // the delete, update and refresh calls.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSaleHDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * 결제일자
     */
    public String getHdate() {
        return Hdate;
    }

    /**
     * 결제일자
     */
    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    /**
     * POS 번호
     */
    public String getPosCode() {
        return PosCode;
    }

    /**
     * POS 번호
     */
    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    /**
     * 매출번호
     */
    public String getSalenum() {
        return Salenum;
    }

    /**
     * 매출번호
     */
    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
    }

    /**
     * 체크 고유번호
     */
    public String getCheckLink() {
        return CheckLink;
    }

    /**
     * 체크 고유번호
     */
    public void setCheckLink(String CheckLink) {
        this.CheckLink = CheckLink;
    }

    public String getTabCode() {
        return TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    /**
     * 영업구분
     */
    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    /**
     * 고객번호
     */
    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerCardnum() {
        return CustomerCardnum;
    }

    /**
     * 고객카드번호
     */
    public void setCustomerCardnum(String CustomerCardnum) {
        this.CustomerCardnum = CustomerCardnum;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * 고객이름
     */
    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public Integer getCustomercnt() {
        return Customercnt;
    }

    /**
     * 고객수
     */
    public void setCustomercnt(Integer Customercnt) {
        this.Customercnt = Customercnt;
    }

    /**
     * 총판매금액
     */
    public Double getSprice() {
        return Sprice;
    }

    /**
     * 총판매금액
     */
    public void setSprice(Double Sprice) {
        this.Sprice = Sprice;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    public Double getTax0() {
        return Tax0;
    }

    public void setTax0(Double Tax0) {
        this.Tax0 = Tax0;
    }

    public Double getTax1() {
        return Tax1;
    }

    public void setTax1(Double Tax1) {
        this.Tax1 = Tax1;
    }

    public Double getTax2() {
        return Tax2;
    }

    public void setTax2(Double Tax2) {
        this.Tax2 = Tax2;
    }

    public Double getDiscountTamt() {
        return DiscountTamt;
    }

    public void setDiscountTamt(Double DiscountTamt) {
        this.DiscountTamt = DiscountTamt;
    }

    /**
     * 총결제금액
     */
    public Double getTamt() {
        return Tamt;
    }

    /**
     * 총결제금액
     */
    public void setTamt(Double Tamt) {
        this.Tamt = Tamt;
    }

    /**
     * 비과세의뢰여부
     */
    public Boolean getNotaxFlag() {
        return NotaxFlag;
    }

    /**
     * 비과세의뢰여부
     */
    public void setNotaxFlag(Boolean NotaxFlag) {
        this.NotaxFlag = NotaxFlag;
    }

    /**
     * 비과세사유
     */
    public String getNotaxReason() {
        return NotaxReason;
    }

    /**
     * 비과세사유
     */
    public void setNotaxReason(String NotaxReason) {
        this.NotaxReason = NotaxReason;
    }

    /**
     * 제공팁금액
     */
    public Double getTipTamt() {
        return TipTamt;
    }

    /**
     * 제공팁금액
     */
    public void setTipTamt(Double TipTamt) {
        this.TipTamt = TipTamt;
    }

    public Double getPretip() {
        return Pretip;
    }

    public void setPretip(Double Pretip) {
        this.Pretip = Pretip;
    }

    public Double getPretipTax0() {
        return PretipTax0;
    }

    public void setPretipTax0(Double PretipTax0) {
        this.PretipTax0 = PretipTax0;
    }

    public Double getPretipTax1() {
        return PretipTax1;
    }

    public void setPretipTax1(Double PretipTax1) {
        this.PretipTax1 = PretipTax1;
    }

    public Double getPretipTax2() {
        return PretipTax2;
    }

    public void setPretipTax2(Double PretipTax2) {
        this.PretipTax2 = PretipTax2;
    }

    public Double getChargeTamt() {
        return ChargeTamt;
    }

    public void setChargeTamt(Double ChargeTamt) {
        this.ChargeTamt = ChargeTamt;
    }

    public Double getChargeTax() {
        return ChargeTax;
    }

    public void setChargeTax(Double ChargeTax) {
        this.ChargeTax = ChargeTax;
    }

    /**
     * 봉사자
     */
    public String getServingEmp() {
        return ServingEmp;
    }

    /**
     * 봉사자
     */
    public void setServingEmp(String ServingEmp) {
        this.ServingEmp = ServingEmp;
    }

    public String getOrderEmp() {
        return OrderEmp;
    }

    /**
     * 주문자
     */
    public void setOrderEmp(String OrderEmp) {
        this.OrderEmp = OrderEmp;
    }

    public String getCancelLink() {
        return CancelLink;
    }

    public void setCancelLink(String CancelLink) {
        this.CancelLink = CancelLink;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    public String getCancelType() {
        return CancelType;
    }

    public void setCancelType(String CancelType) {
        this.CancelType = CancelType;
    }

    public String getCancelEmp() {
        return CancelEmp;
    }

    public void setCancelEmp(String CancelEmp) {
        this.CancelEmp = CancelEmp;
    }

    /**
     * 마감전송여부
     */
    public String getEndcloseType() {
        return EndcloseType;
    }

    /**
     * 마감전송여부
     */
    public void setEndcloseType(String EndcloseType) {
        this.EndcloseType = EndcloseType;
    }

    public java.util.Date getRegDate() {
        return RegDate;
    }

    public void setRegDate(java.util.Date RegDate) {
        this.RegDate = RegDate;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public Double getDebt() {
        return Debt;
    }

    public void setDebt(Double Debt) {
        this.Debt = Debt;
    }

    public Double getDebtTax() {
        return DebtTax;
    }

    public void setDebtTax(Double DebtTax) {
        this.DebtTax = DebtTax;
    }

    public Double getDebtDiscount() {
        return DebtDiscount;
    }

    public void setDebtDiscount(Double DebtDiscount) {
        this.DebtDiscount = DebtDiscount;
    }

    public Boolean getStaffBankFlag() {
        return StaffBankFlag;
    }

    public void setStaffBankFlag(Boolean StaffBankFlag) {
        this.StaffBankFlag = StaffBankFlag;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Emp getOrderEmpInfo() {
        // The key is read once so the load and the cached key below refer to the same value even
        // if OrderEmp changes meanwhile.
        String __key = this.OrderEmp;
        // Reloads when nothing is cached yet or when the cached key is not the current OrderEmp
        // object, so calling setOrderEmp makes the next call load again.
        if (orderEmpInfo__resolvedKey == null || orderEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The load runs outside the lock; only storing the result and its key is synchronized,
            // so both fields are written together.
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
            // Keeps the foreign key in step with the object, so the next getOrderEmpInfo returns
            // this Emp without a DAO load; passing null clears both the key and the cache.
            OrderEmp = orderEmpInfo == null ? null : orderEmpInfo.get_id();
            orderEmpInfo__resolvedKey = OrderEmp;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Emp getServingEmpInfo() {
        // Same lazy load as getOrderEmpInfo, keyed by ServingEmp and cached in servingEmpInfo.
        String __key = this.ServingEmp;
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
            // Writing ServingEmp and the resolved key together means the getter treats this Emp as
            // already loaded.
            ServingEmp = servingEmpInfo == null ? null : servingEmpInfo.get_id();
            servingEmpInfo__resolvedKey = ServingEmp;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Tab getTab() {
        // Same lazy load as the Emp relations, keyed by TabCode and loaded through the TabDao.
        String __key = this.TabCode;
        if (tab__resolvedKey == null || tab__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            Tab tabNew = targetDao.load(__key);
            synchronized (this) {
                tab = tabNew;
            	tab__resolvedKey = __key;
            }
        }
        return tab;
    }

    public void setTab(Tab tab) {
        synchronized (this) {
            this.tab = tab;
            // A null Tab clears TabCode as well, so the relation and its key never disagree after
            // this call.
            TabCode = tab == null ? null : tab.get_id();
            tab__resolvedKey = TabCode;
        }
    }

    /**
     * Resolved relationship, either loaded upon request or available from the DAO.
     */
    public List<SaleItem> getSaleItems() {
        if (saleItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleItemDao targetDao = daoSession.getSaleItemDao();
            // Child items are matched on all three key fields of this header; changing any of them
            // after the first load does not refresh the cached list until resetSaleItems is
            // called.
            List<SaleItem> saleItemsNew = targetDao._querySaleH_SaleItems(Hdate, Salenum, PosCode);
            synchronized (this) {
                // Checked again under the lock, so if two threads query at once the first stored
                // list is kept and the second result is dropped.
                if(saleItems == null) {
                    saleItems = saleItemsNew;
                }
            }
        }
        return saleItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleItems() {
        // Only clears the cache; the database rows are untouched and the next getSaleItems queries
        // again.
        saleItems = null;
    }

    /**
     * Resolved relationship, either loaded upon request or available from the DAO.
     */
    public List<SaleCharge> getSaleCharges() {
        if (saleCharges == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleChargeDao targetDao = daoSession.getSaleChargeDao();
            // Charges use the same Hdate, Salenum and PosCode key and the same cache-then-lock
            // pattern as getSaleItems.
            List<SaleCharge> saleChargesNew = targetDao._querySaleH_SaleCharges(Hdate, Salenum, PosCode);
            synchronized (this) {
                if(saleCharges == null) {
                    saleCharges = saleChargesNew;
                }
            }
        }
        return saleCharges;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleCharges() {
        // Forces the next getSaleCharges to run a new query.
        saleCharges = null;
    }

    /**
     * Resolved relationship, either loaded upon request or available from the DAO.
     */
    public List<SaleDiscount> getSaleDiscounts() {
        if (saleDiscounts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleDiscountDao targetDao = daoSession.getSaleDiscountDao();
            // Discounts are queried and cached the same way, keyed by Hdate, Salenum and PosCode.
            List<SaleDiscount> saleDiscountsNew = targetDao._querySaleH_SaleDiscounts(Hdate, Salenum, PosCode);
            synchronized (this) {
                if(saleDiscounts == null) {
                    saleDiscounts = saleDiscountsNew;
                }
            }
        }
        return saleDiscounts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleDiscounts() {
        // Forces the next getSaleDiscounts to run a new query.
        saleDiscounts = null;
    }

    /**
     * Resolved relationship, either loaded upon request or available from the DAO.
     */
    public List<SaleAC> getSaleACs() {
        if (saleACs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleACDao targetDao = daoSession.getSaleACDao();
            // AC rows are queried and cached the same way, keyed by Hdate, Salenum and PosCode.
            List<SaleAC> saleACsNew = targetDao._querySaleH_SaleACs(Hdate, Salenum, PosCode);
            synchronized (this) {
                if(saleACs == null) {
                    saleACs = saleACsNew;
                }
            }
        }
        return saleACs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleACs() {
        // Forces the next getSaleACs to run a new query.
        saleACs = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks myDao rather than daoSession; both are set together by __setDaoSession, so either
        // one shows whether the entity is attached.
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
        // Writes every column of this object back to its row, matched by _id.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites the fields of this object with the stored row.
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        // Prints every non-transient field through reflection, so the session fields are left out,
        // while cached relations and lists appear only if already loaded; it reads fields directly
        // and never triggers a DAO load.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.MULTI_LINE_STYLE);
    }

    // KEEP METHODS - put your custom methods here
    public void createId() {
        // The pattern pads to at least four digits and does not truncate: Salenum "7" gives
        // "0007", and "12345" stays "12345".
        DecimalFormat dFormat = new DecimalFormat("0000");
        // Example: Hdate "H", Salenum "7" and PosCode "01" give "H_0007_01". Integer.parseInt
        // throws NumberFormatException when Salenum is null or not a number, and a null Hdate or
        // PosCode is joined in as the text "null".
        String _id = getHdate()+"_"+dFormat.format(Integer.parseInt(getSalenum())) +"_"+getPosCode();
        set_id(_id);
    }

    /**
     * Replaces the cached list directly without a query or database write; passing null makes the
     * next getSaleItems query again.
     */
    public void setSaleItems(List<SaleItem> saleItems) {
        this.saleItems = saleItems;
    }

    /**
     * Replaces the cached AC list directly, with the same effect as setSaleItems.
     */
    public void setSaleACs(List<SaleAC> saleACs) {
        this.saleACs = saleACs;
    }

    public String getNewSaleNum() {
        String saleNum = getSalenum();
        // Needs an attached entity, because myDao is used without a null check; counts all headers
        // stored under the same Hdate, on every POS code.
        List<SaleH> entityList = myDao.queryBuilder()
                .where(SaleHDao.Properties.Hdate.eq(getHdate())).list();

        if(entityList != null) {
            // Example: five stored headers for this Hdate give 5 + 1000, returned as "1005".
            int temp = entityList.size() + 1000;
            saleNum = Integer.toString(temp);
        } else {
            // Falls back to the current Salenum plus one; NumberUtils.toInt yields 0 for null or
            // non-numeric text, so that case returns "1".
            saleNum = String.valueOf(NumberUtils.toInt(saleNum) + 1);
        }

        return saleNum;
    }

    @Override
    public SaleH clone() {
        // The copy gets every column except _id, and no session, relation caches or child lists,
        // so it is detached and needs createId or set_id before it can be stored.
        SaleH saleH = new SaleH();
        saleH.setHdate(Hdate);
        saleH.setPosCode(PosCode);
        saleH.setSalenum(Salenum);

        saleH.setCheckLink(CheckLink);
        saleH.setCheckLink(CheckLink);
        saleH.setTabCode(TabCode);
        saleH.setBusiSection(BusiSection);
        saleH.setCustomerCode(CustomerCode);
        saleH.setCustomerCardnum(CustomerCardnum);
        saleH.setCustomerName(CustomerName);
        saleH.setCustomercnt(Customercnt);
        saleH.setSprice(Sprice);
        saleH.setAmt(Amt);
        saleH.setTax0(Tax0);
        saleH.setTax1(Tax1);
        saleH.setTax2(Tax2);
        saleH.setDiscountTamt(DiscountTamt);
        saleH.setTamt(Tamt);
        saleH.setNotaxFlag(NotaxFlag);
        saleH.setNotaxReason(NotaxReason);
        saleH.setTipTamt(TipTamt);
        saleH.setPretip(Pretip);
        saleH.setPretipTax0(PretipTax0);
        saleH.setPretipTax1(PretipTax1);
        saleH.setPretipTax2(PretipTax2);
        saleH.setChargeTamt(ChargeTamt);
        saleH.setChargeTax(ChargeTax);
        saleH.setServingEmp(ServingEmp);
        // Setting ServingEmp and OrderEmp only copies the keys; the Emp and Tab objects load again
        // on first access once the copy is attached.
        saleH.setOrderEmp(OrderEmp);
        saleH.setCancelLink(CancelLink);
        saleH.setCancelReason(CancelReason);
        saleH.setCancelType(CancelType);
        saleH.setCancelEmp(CancelEmp);
        saleH.setEndcloseType(EndcloseType);
        saleH.setRegDate(RegDate);
        saleH.setModDate(ModDate);
        saleH.setMemo(Memo);
        saleH.setDebt(Debt);
        saleH.setDebtTax(DebtTax);
        saleH.setDebtDiscount(DebtDiscount);
        saleH.setStaffBankFlag(StaffBankFlag);
        // Dates are copied by reference, so the copy and the original share the same Date objects
        // for RegDate and ModDate.
        saleH.setSd(Sd);
        return saleH;
    }
    // KEEP METHODS END

}
