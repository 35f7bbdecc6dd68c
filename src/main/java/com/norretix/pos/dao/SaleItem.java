package com.norretix.pos.dao;

import com.norretix.pos.models.sale.SetmenuSaleItem;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleItem {

    private String _id;
    /** Not-null value. */
    private String Hdate;
    /** Not-null value. */
    private String Salenum;
    /** Not-null value. */
    private String PosCode;
    /** Not-null value. 序號*/
    private int Sno;
    /** Not-null value. 序號*/
    private int SetitemSno;
    /** Not-null value. 品項代碼*/
    private String ItemCode;
    /** Not-null value. 配套品項*/
    private String SetItemCode;
    /** Not-null value. 註記*/
    private String TabCode;
    /** Not-null value. 數量0:開放品項*/
    private Double Qty;
    /** Not-null value. 售價*/
    private Double Price;
    /** Not-null value. 配套加價*/
    private Double SetItemAddPrice;
    /** Not-null value. 附餐加價*/
    private Double ModifierAddPrice;
    /** Not-null value. 金額*/
    private Double Amt;
    /** Not-null value. Tax1*/
    private Double Tax0;
    /** Not-null value. Tax2*/
    private Double Tax1;
    /** Not-null value. Tax3*/
    private Double Tax2;
    /** Not-null value. 折扣資訊id*/
    private String DiscountSection;
    /** Not-null value. 折扣模式*/
    private String DiscountType;
    /** Not-null value. 折扣金額*/
    private Double DiscountAmt;
    /** Not-null value. 總消費折扣金額*/
    private Double OrderDiscount;
    /** Not-null value. 折扣後金額*/
    private Double Ramt;
    /** Not-null value. 含稅前售價*/
    private Double Sprice;
    /** Not-null value. 退貨序號*/
    private Integer CancelSno;
    /** Not-null value. 退貨原因*/
    private String CancelReason;
    /** Not-null value. 退貨人員*/
    private String CancelEmp;
    private java.util.Date ModDate;
    /** Not-null value. 修改人員*/
    private String ModEmp;
    /** Not-null value. 開放品項名稱*/
    private String OpenItemName;
    /** Not-null value. 使用票券*/
    private String CouponNo;
    /** Not-null value. 消費金庫使用列印判斷號碼*/
    private String ItemPosCode;
    /** Not-null value. 加點*/
    private String Sd;

    /**
     * The key each cached relation was loaded for. A mismatch with the current foreign key
     * triggers a reload on the next get.
     */
    private String item__resolvedKey;

    private String setItemInfo__resolvedKey;

    private String tabInfo__resolvedKey;

    private String discountBasDInfo__resolvedKey;

    private String saleFlexgiftInfo__resolvedKey;

    private String saleItemPackageInfo__resolvedKey;


    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleItemDao myDao;

    private Item item;
    private Item setItemInfo;
    private Tab tabInfo;
    private BasD discountBasDInfo;
    private SaleFlexgift saleFlexgiftInfo;
    private SaleItemPackage saleItemPackageInfo;
    private List<SaleModifier> saleModifiers;
    private List<SaleItemCommission> saleItemCommissions;
    private List<SaleModifier> ModifiermenuSaleItemList;
    private List<SetmenuSaleItem> SetmenuSaleItemList;
    /**
     * These are fallback names used when the relation lookups in the matching getters fail.
     */
    private String itemName,setitemName,dcName;
    /**
     * Held in memory only, with no column or nullCheck default, so it stays null until it is set.
     */
    private Double returnQty;

    public SaleItem() {
    }

    public SaleItem(String _id) {
        this._id = _id;
    }

    public SaleItem(String _id, String Hdate, String Salenum, String PosCode, int Sno, int SetitemSno, String ItemCode, String SetItemCode, String TabCode, Double Qty, Double Price, Double SetItemAddPrice, Double ModifierAddPrice, Double Amt, Double Tax0, Double Tax1, Double Tax2, String DiscountSection, String DiscountType, Double DiscountAmt, Double OrderDiscount, Double Ramt, Double Sprice, Integer CancelSno, String CancelReason, String CancelEmp, java.util.Date ModDate, String ModEmp, String OpenItemName, String CouponNo, String ItemPosCode,String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.ItemCode = ItemCode;
        this.SetItemCode = SetItemCode;
        this.TabCode = TabCode;
        this.Qty = Qty;
        this.Price = Price;
        this.SetItemAddPrice = SetItemAddPrice;
        this.ModifierAddPrice = ModifierAddPrice;
        this.Amt = Amt;
        this.Tax0 = Tax0;
        this.Tax1 = Tax1;
        this.Tax2 = Tax2;
        this.DiscountSection = DiscountSection;
        this.DiscountType = DiscountType;
        this.DiscountAmt = DiscountAmt;
        this.OrderDiscount = OrderDiscount;
        this.Ramt = Ramt;
        this.Sprice = Sprice;
        this.CancelSno = CancelSno;
        this.CancelReason = CancelReason;
        this.CancelEmp = CancelEmp;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.OpenItemName = OpenItemName;
        this.CouponNo = CouponNo;
        this.ItemPosCode = ItemPosCode;
        this.Sd = Sd;
    }
    /**
     * Replaces nulls in the not-null columns with "" for strings and 0.0 for numbers, so the
     * entity can be stored. Sno and SetitemSno are primitives and are never null. CancelSno and
     * ModDate are left as they are and may stay null. This is also the only place that turns a
     * null _id into "".
     */
    public void nullCheck(){
        if(this._id==null){
            this._id="";
        }

        if(this.Hdate==null){
            this.Hdate="";
        }

        if(this.Salenum==null){
            this.Salenum="";
        }

        if(this.PosCode==null){
            this.PosCode="";
        }


        if(this.ItemCode==null){
            this.ItemCode="";
        }

        if(this.SetItemCode==null){
            this.SetItemCode="";
        }


        if(this.TabCode==null){
            this.TabCode="";
        }

        if(this.Qty==null){
            this.Qty=0.0;
        }

        if(this.Price==null){
            this.Price=0.0;
        }

        if(this.SetItemAddPrice==null){
            this.SetItemAddPrice=0.0;
        }
        if(this.ModifierAddPrice==null){
            this.ModifierAddPrice=0.0;
        }
        if(this.Amt==null){
            this.Amt=0.0;
        }
        if(this.Tax0==null){
            this.Tax0=0.0;
        }
        if(this.Tax1==null){
            this.Tax1=0.0;
        }

        if(this.Tax2==null){
            this.Tax2=0.0;
        }

        if(this.DiscountSection==null){
            this.DiscountSection="";
        }

        if(this.DiscountType==null){
            this.DiscountType="";
        }

        if(this.DiscountAmt==null){
            this.DiscountAmt=0.0;
        }
        if(this.OrderDiscount==null){
            this.OrderDiscount=0.0;
        }
        if(this.Ramt==null){
            this.Ramt=0.0;
        }

        if(this.Sprice==null){
            this.Sprice=0.0;
        }

        if(this.CancelReason==null){
            this.CancelReason="";
        }

        if(this.CancelEmp==null){
            this.CancelEmp="";
        }

        if(this.ModEmp==null){
            this.ModEmp="";
        }

        if(this.OpenItemName==null){
            this.OpenItemName="";
        }

        if(this.CouponNo==null){
            this.CouponNo="";
        }


        if(this.ItemPosCode==null){
            this.ItemPosCode="";
        }
        if(this.Sd==null){
            this.Sd="";
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getSaleItemDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /** Not-null value. */
    public String getHdate() {
        return Hdate;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    /** Not-null value. */
    public String getSalenum() {
        return Salenum;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
    }

    /** Not-null value. */
    public String getPosCode() {
        return PosCode;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    /** Not-null value. */
    public int getSno() {
        return Sno;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    /** Not-null value. */
    public int getSetitemSno() {
        return SetitemSno;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSetitemSno(int SetitemSno) {
        this.SetitemSno = SetitemSno;
    }

    /** Not-null value. */
    public String getItemCode() {
        return ItemCode;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    /** Not-null value. */
    public String getSetItemCode() {
        return SetItemCode;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSetItemCode(String SetItemCode) {
        this.SetItemCode = SetItemCode;
    }

    /** Not-null value. */
    public String getTabCode() {
        return TabCode;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    /** Not-null value. */
    public Double getQty() {
        return Qty;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setQty(Double Qty) {
        this.Qty = Qty;
    }

    /** Not-null value. */
    public Double getPrice() {
        return Price;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setPrice(Double Price) {
        this.Price = Price;
    }

    /** Not-null value. */
    public Double getSetItemAddPrice() {
        return SetItemAddPrice;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSetItemAddPrice(Double SetItemAddPrice) {
        this.SetItemAddPrice = SetItemAddPrice;
    }

    /** Not-null value. */
    public Double getModifierAddPrice() {
        return ModifierAddPrice;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setModifierAddPrice(Double ModifierAddPrice) {
        this.ModifierAddPrice = ModifierAddPrice;
    }

    /** Not-null value. */
    public Double getAmt() {
        return Amt;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    /** Not-null value. */
    public Double getTax0() {
        return Tax0;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTax0(Double Tax0) {
        this.Tax0 = Tax0;
    }

    /** Not-null value. */
    public Double getTax1() {
        return Tax1;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTax1(Double Tax1) {
        this.Tax1 = Tax1;
    }

    /** Not-null value. */
    public Double getTax2() {
        return Tax2;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTax2(Double Tax2) {
        this.Tax2 = Tax2;
    }

    /** Not-null value. */
    public String getDiscountSection() {
        return DiscountSection;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDiscountSection(String DiscountSection) {
        this.DiscountSection = DiscountSection;
    }

    /** Not-null value. */
    public String getDiscountType() {
        return DiscountType;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDiscountType(String DiscountType) {
        this.DiscountType = DiscountType;
    }

    /** Not-null value. */
    public Double getDiscountAmt() {
        return DiscountAmt;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDiscountAmt(Double DiscountAmt) {
        this.DiscountAmt = DiscountAmt;
    }

    /** Not-null value. */
    public Double getOrderDiscount() {
        return OrderDiscount;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setOrderDiscount(Double OrderDiscount) {
        this.OrderDiscount = OrderDiscount;
    }

    /** Not-null value. */
    public Double getRamt() {
        return Ramt;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setRamt(Double Ramt) {
        this.Ramt = Ramt;
    }

    /** Not-null value. */
    public Double getSprice() {
        return Sprice;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSprice(Double Sprice) {
        this.Sprice = Sprice;
    }

    /** Not-null value. */
    public Integer getCancelSno() {
        return CancelSno;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCancelSno(Integer CancelSno) {
        this.CancelSno = CancelSno;
    }

    /** Not-null value. */
    public String getCancelReason() {
        return CancelReason;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    /** Not-null value. */
    public String getCancelEmp() {
        return CancelEmp;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCancelEmp(String CancelEmp) {
        this.CancelEmp = CancelEmp;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    /** Not-null value. */
    public String getModEmp() {
        return ModEmp;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    /** Not-null value. */
    public String getOpenItemName() {
        return OpenItemName;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setOpenItemName(String OpenItemName) {
        this.OpenItemName = OpenItemName;
    }

    /** Not-null value. */
    public String getCouponNo() {
        return CouponNo;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    /** Not-null value. */
    public String getItemPosCode() {
        return ItemPosCode;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setItemPosCode(String ItemPosCode) {
        this.ItemPosCode = ItemPosCode;
    }

    /** Not-null value. */
    public String getSd() {
        return Sd;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Item getItem() {
        String __key = this.ItemCode;
        // The key is compared by reference (!=), not equals. A cached Item is reused only while
        // ItemCode is the very same String object. Assigning an equal but distinct String through
        // setItemCode causes one reload. A null ItemCode leaves the resolved key null, so every
        // call loads again.
        if (item__resolvedKey == null || item__resolvedKey != __key) {
            // A detached entity, one with no session from __setDaoSession, cannot resolve
            // relations. So getItemName, getSetitemName and getDcName catch this exception and
            // fall back to their cached names.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            // The load runs outside the lock, and only the assignment of value and key is
            // synchronized. Two threads may both load, but the value and key are always stored
            // together.
            Item itemNew = targetDao.load(__key);
            synchronized (this) {
                item = itemNew;
                item__resolvedKey = __key;
            }
        }
        return item;
    }

    public void setItem(Item item) {
        synchronized (this) {
            this.item = item;
            // Keeps the foreign key in step with the related object. Setting null clears ItemCode
            // to null, which breaks the not-null rule for ItemCode until nullCheck runs or a value
            // is set.
            ItemCode = item == null ? null : item.get_id();
            item__resolvedKey = ItemCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Item getSetItemInfo() {
        String __key = this.SetItemCode;
        if (setItemInfo__resolvedKey == null || setItemInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            Item setItemInfoNew = targetDao.load(__key);
            synchronized (this) {
                setItemInfo = setItemInfoNew;
            	setItemInfo__resolvedKey = __key;
            }
        }
        return setItemInfo;
    }

    public void setSetItemInfo(Item setItemInfo) {
        synchronized (this) {
            this.setItemInfo = setItemInfo;
            SetItemCode = setItemInfo == null ? null : setItemInfo.get_id();
            setItemInfo__resolvedKey = SetItemCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getDiscountBasDInfo() {
        String __key = this.DiscountSection;
        if (discountBasDInfo__resolvedKey == null || discountBasDInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            BasD discountBasDInfoNew = targetDao.load(__key);
            synchronized (this) {
                discountBasDInfo = discountBasDInfoNew;
            	discountBasDInfo__resolvedKey = __key;
            }
        }
        return discountBasDInfo;
    }

    public void setDiscountBasDInfo(BasD discountBasDInfo) {
        synchronized (this) {
            this.discountBasDInfo = discountBasDInfo;
            DiscountSection = discountBasDInfo == null ? null : discountBasDInfo.get_id();
            discountBasDInfo__resolvedKey = DiscountSection;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleItemPackage getSaleItemPackageInfo() {
        // This relation and getSaleFlexgiftInfo are keyed by this entity's own _id, not by a
        // separate foreign key. The related rows share the primary key.
        String __key = this._id;
        if (saleItemPackageInfo__resolvedKey == null || saleItemPackageInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleItemPackageDao targetDao = daoSession.getSaleItemPackageDao();
            SaleItemPackage saleItemPackageInfoNew = targetDao.load(__key);
            synchronized (this) {
                saleItemPackageInfo = saleItemPackageInfoNew;
            	saleItemPackageInfo__resolvedKey = __key;
            }
        }
        return saleItemPackageInfo;
    }

    public void setSaleItemPackageInfo(SaleItemPackage saleItemPackageInfo) {
        // _id is the primary key, so it may not be cleared through this relation. Setting a
        // package also overwrites this entity's _id with the package's id.
        if (saleItemPackageInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }        
        synchronized (this) {
            this.saleItemPackageInfo = saleItemPackageInfo;
            _id = saleItemPackageInfo.get_id();
            saleItemPackageInfo__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Tab getTabInfo() {
        String __key = this.TabCode;
        if (tabInfo__resolvedKey == null || tabInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            Tab tabInfoNew = targetDao.load(__key);
            synchronized (this) {
                tabInfo = tabInfoNew;
            	tabInfo__resolvedKey = __key;
            }
        }
        return tabInfo;
    }

    public void setTabInfo(Tab tabInfo) {
        synchronized (this) {
            this.tabInfo = tabInfo;
            TabCode = tabInfo == null ? null : tabInfo.get_id();
            tabInfo__resolvedKey = TabCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleFlexgift getSaleFlexgiftInfo() {
        String __key = this._id;
        if (saleFlexgiftInfo__resolvedKey == null || saleFlexgiftInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleFlexgiftDao targetDao = daoSession.getSaleFlexgiftDao();
            SaleFlexgift saleFlexgiftInfoNew = targetDao.load(__key);
            synchronized (this) {
                saleFlexgiftInfo = saleFlexgiftInfoNew;
            	saleFlexgiftInfo__resolvedKey = __key;
            }
        }
        return saleFlexgiftInfo;
    }

    public void setSaleFlexgiftInfo(SaleFlexgift saleFlexgiftInfo) {
        // As with the package relation, setting a flex gift replaces this entity's own _id with
        // the gift's id. A null gift is rejected for the same reason.
        if (saleFlexgiftInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }        
        synchronized (this) {
            this.saleFlexgiftInfo = saleFlexgiftInfo;
            _id = saleFlexgiftInfo.get_id();
            saleFlexgiftInfo__resolvedKey = _id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SaleModifier> getSaleModifiers() {
        if (saleModifiers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleModifierDao targetDao = daoSession.getSaleModifierDao();
            // The child rows are matched on the full composite key: Hdate, Salenum, PosCode, Sno
            // and SetitemSno. Changing any of these after the first call does not refresh the
            // cached list until resetSaleModifiers is called.
            List<SaleModifier> saleModifiersNew = targetDao._querySaleItem_SaleModifiers(Hdate, Salenum, PosCode, Sno,SetitemSno);
            synchronized (this) {
                // This second check under the lock keeps the first list that was stored when two
                // threads race. A later caller therefore never replaces a list another caller may
                // already hold.
                if(saleModifiers == null) {
                    saleModifiers = saleModifiersNew;
                }
            }
        }
        return saleModifiers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleModifiers() {
        saleModifiers = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SaleItemCommission> getSaleItemCommissions() {
        if (saleItemCommissions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleItemCommissionDao targetDao = daoSession.getSaleItemCommissionDao();
            // Uses the same five-part composite key as the modifiers query. The list stays cached
            // until resetSaleItemCommissions.
            List<SaleItemCommission> saleItemCommissionsNew = targetDao._querySaleItem_SaleItemCommissions(Hdate, Salenum, PosCode, Sno,SetitemSno);
            synchronized (this) {
                if(saleItemCommissions == null) {
                    saleItemCommissions = saleItemCommissionsNew;
                }
            }
        }
        return saleItemCommissions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleItemCommissions() {
        saleItemCommissions = null;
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
        // Reflection includes every field, so the related objects and lists cached in this
        // instance are printed as well.
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }

    public String getItemName() {
        String _itemName;
        // An open item's typed name takes precedence. Otherwise the explicitly set itemName is
        // used, and the Item relation is consulted only when itemName is empty. Any failure in the
        // lookup, such as being detached or a missing Item giving a NullPointerException, falls
        // back to itemName, which may be null.
        if(StringUtils.isEmpty(this.OpenItemName)){
            try {
                _itemName=(StringUtils.isEmpty(this.itemName))?getItem().getName0():this.itemName;
            } catch (Exception e) {
                _itemName=this.itemName;
            }
        }else{
            _itemName=OpenItemName;
        }
        return _itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSetitemName() {
        String _setitemName;
        // The relation lookup is tried first, and the set name is only a fallback. This is the
        // reverse of getItemName's order.
        try {
            _setitemName = getSetItemInfo().getName0();
        } catch (Exception e) {
            _setitemName = this.setitemName;
        }
        return _setitemName;
    }

    public void setSetitemName(String setitemName) {
        this.setitemName = setitemName;
    }

    public String getDcName() {
        String _dcName;
        try {
            // Prefers the BasD name from the relation. A detached entity or a missing BasD row
            // falls back to the stored dcName.
            _dcName = getDiscountBasDInfo().getName();
        } catch (Exception e) {
            _dcName = this.dcName;
        }
        return _dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    /**
     * Created on demand, so callers never receive null from here. A list passed to
     * setSetmenuSaleItemList is kept by reference and is not copied. This list and
     * ModifiermenuSaleItemList are held in memory only and are never loaded or stored by the DAO.
     */
    public List<SetmenuSaleItem> getSetmenuSaleItemList() {
        if(this.SetmenuSaleItemList==null){
            this.SetmenuSaleItemList=new ArrayList<>();
        }
        return SetmenuSaleItemList;
    }

    public void setSetmenuSaleItemList(List<SetmenuSaleItem> setmenuSaleItemList) {
        SetmenuSaleItemList = setmenuSaleItemList;
    }

    public void addSetmenuSaleItem(SetmenuSaleItem saleItem) {
        if(this.SetmenuSaleItemList==null){
            this.SetmenuSaleItemList=new ArrayList<>();
        }
        this.SetmenuSaleItemList.add(saleItem);
    }

    /**
     * Never returns null. Unlike getSaleModifiers, this list is filled only through
     * addModifiermenuSaleItem or the setter.
     */
    public List<SaleModifier> getModifiermenuSaleItemList() {
        if(ModifiermenuSaleItemList==null){
            ModifiermenuSaleItemList=new ArrayList<>();
        }
        return ModifiermenuSaleItemList;
    }

    public void setModifiermenuSaleItemList(List<SaleModifier> modifiermenuSaleItemList) {
        ModifiermenuSaleItemList = modifiermenuSaleItemList;
    }

    public void addModifiermenuSaleItem(SaleModifier saleModifier) {
        if(this.ModifiermenuSaleItemList==null){
            this.ModifiermenuSaleItemList=new ArrayList<>();
        }
        this.ModifiermenuSaleItemList.add(saleModifier);
    }

    public void setReturnQty(Double returnQty) {
        this.returnQty = returnQty;
    }

    public Double getReturnQty() {
        return this.returnQty;
    }
    /**
     * Copies only the persisted columns and leaves out _id. Callers must set an _id, for example
     * with createId, before storing the copy. The session, the cached relations, the in-memory
     * lists, returnQty and the cached names are not carried over.
     */
    @Override
    public SaleItem clone(){
        SaleItem result = new SaleItem();
        result.setHdate(this.Hdate);
        result.setSalenum(this.Salenum);
        result.setPosCode(this.PosCode);
        result.setSno(this.Sno);
        result.setSetitemSno(this.SetitemSno);
        result.setItemCode(this.ItemCode);
        result.setSetItemCode(this.SetItemCode);
        result.setTabCode(this.TabCode);
        result.setQty(this.Qty);
        result.setPrice(this.Price);
        result.setSetItemAddPrice(this.SetItemAddPrice);
        result.setModifierAddPrice(this.ModifierAddPrice);
        result.setAmt(this.Amt);
        result.setTax0(this.Tax0);
        result.setTax1(this.Tax1);
        result.setTax2(this.Tax2);
        result.setDiscountSection(this.DiscountSection);
        result.setDiscountType(this.DiscountType);
        result.setDiscountAmt(this.DiscountAmt);
        result.setOrderDiscount(this.OrderDiscount);
        result.setRamt(this.Ramt);
        result.setSprice(this.Sprice);
        result.setCancelSno(this.CancelSno);
        result.setCancelReason(this.CancelReason);
        result.setCancelEmp(this.CancelEmp);
        result.setModDate(this.ModDate);
        result.setModEmp(this.ModEmp);
        result.setOpenItemName(this.OpenItemName);
        result.setCouponNo(this.CouponNo);
        result.setItemPosCode(this.ItemPosCode);
        result.setSd(this.Sd);
        return result;
    }



    /**
     * Builds _id from the composite key as Hdate_Salenum_PosCode_Sno_SetitemSno, zero-padding
     * Salenum to four digits and both sequence numbers to five. For example, Salenum "12", Sno 3
     * and SetitemSno 0 give the segments "0012", "00003" and "00000". Salenum must parse as an
     * int, or Integer.parseInt throws NumberFormatException. A null Salenum also fails there. A
     * Salenum wider than four digits is kept in full rather than cut.
     */
    public void createId(){
        DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");
        String _id =
                this.getHdate() + "_" +
                        dFormat4.format(Integer.parseInt(this.getSalenum())) + "_" +
                        this.getPosCode() + "_" +
                        dFormat5.format(this.getSno())+ "_" +
                        dFormat5.format(this.getSetitemSno()
                        );
        this.set_id(_id);
    }
}
