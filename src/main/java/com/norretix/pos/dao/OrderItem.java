/*
 * Holds one line of an order as a persisted entity, combining stored columns, lazily loaded
 * related records and in-memory collections built while the order is edited. Column fields use
 * plain accessors and are mapped to JSON keys by Gson. Database access works only after
 * __setDaoSession attaches a session; until then delete, update, refresh and any relation getter
 * that needs a query throw DaoException. To-one relations cache the loaded object with the key it
 * was loaded for, while to-many relations are queried once by the composite Hdate, Hno, PosCode,
 * Sno and SetitemSno key and kept until reset. createId joins that same composite key into _id,
 * and clone and copy produce a detached reflective copy or an attached field-for-field copy.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.LogHelper;

import de.greenrobot.dao.DaoException;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderItem implements Cloneable{

    /**
     * Primary key string. createId builds it from the composite order-line fields.
     * setOrderItemPackageInfo and setOrderFlexgiftInfo overwrite it with the related record's id,
     * because both of those relations are keyed by this same value.
     */
    @SerializedName("_id")
    private String _id;


    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("SetitemSno")
    private int SetitemSno;
    @SerializedName("ItemCode")
    private String ItemCode;
    @SerializedName("Setitemcode")
    private String Setitemcode;
    @SerializedName("TabCode")
    private String TabCode;
    @SerializedName("Qty")
    private Double Qty;
    @SerializedName("Price")
    private Double Price;
    @SerializedName("SetitemAddPrice")
    private Double SetitemAddPrice;
    @SerializedName("ModifierAddPrice")
    private Double ModifierAddPrice;
    @SerializedName("Amt")
    private Double Amt;
    @SerializedName("Tax0")
    private Double Tax0;
    @SerializedName("Tax1")
    private Double Tax1;
    @SerializedName("Tax2")
    private Double Tax2;
    @SerializedName("DiscountSection")
    private String DiscountSection;
    @SerializedName("DiscountType")
    private String DiscountType;
    @SerializedName("DiscountAmt")
    private Double DiscountAmt;
    @SerializedName("OrderDiscount")
    private Double OrderDiscount;
    @SerializedName("Ramt")
    private Double Ramt;
    @SerializedName("Sprice")
    private Double Sprice;
    @SerializedName("Holdtime")
    private java.util.Date Holdtime;
    @SerializedName("SeatNo")
    private Integer SeatNo;
    @SerializedName("CancelSno")
    private Integer CancelSno;
    @SerializedName("CancelReason")
    private String CancelReason;
    @SerializedName("CancelEmp")
    private String CancelEmp;
    @SerializedName("ModDate")
    private java.util.Date ModDate;
    @SerializedName("ModEmp")
    private String ModEmp;
    @SerializedName("OpenItemName")
    private String OpenItemName;
    @SerializedName("CouponNo")
    private String CouponNo;
    @SerializedName("ItemPosCode")
    private String ItemPosCode;


    /**
     * Each related object below is cached next to the key it was loaded or set for. Its getter
     * reloads when that key is null or is not the same String object as the current foreign-key
     * field, so assigning a new String to the key field forces a fresh load.
     */
    private Item item;
    private String item__resolvedKey;

    private Item setItemInfo;
    private String setItemInfo__resolvedKey;


    private BasD discountBasDInfo;
    private String discountBasDInfo__resolvedKey;


    private OrderItemPackage orderItemPackageInfo;
    private String orderItemPackageInfo__resolvedKey;


    private Tab tabInfo;
    private String tabInfo__resolvedKey;


    private OrderFlexgift orderFlexgiftInfo;
    private String orderFlexgiftInfo__resolvedKey;


    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<OrderItemCommission> orderItemCommissions;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<OrderModifier> orderModifiers;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<OrderKitchenmemo> orderKitchenmemos;

    /**
     * Set only by __setDaoSession, and delete, update and refresh throw DaoException while it is
     * null. Being transient, it is skipped by Gson and by toString.
     */
    private transient OrderItemDao myDao;
    private boolean isOrderedItem = false;
    private String setitemName;
    private String ItemName;
    private boolean isSumQty;
    private String dcName;
    private String tabName;
    /**
     * These lists are built in memory by the add methods. They are separate from the
     * orderModifiers, orderKitchenmemos and orderItemCommissions caches that the DAO queries fill,
     * and no method here copies one into the other.
     */
    private List<SetmenuOrderItem> SetmenuOrderItemList;
    private List<OrderModifier> ModifiermenuOrderItemList;
    private List<OrderKitchenmemo> OrderKitchenmemoList;
    /**
     * Created eagerly, unlike the three lists above, which their getters and add methods create on
     * first use. addOrderItemCommission and removeOrderItemCommission therefore iterate it
     * directly, and after setOrderItemCommissionList(null) they throw NullPointerException.
     */
    private List<OrderItemCommission> OrderItemCommissionList = new ArrayList<OrderItemCommission>();
    private OrderItemPackage UsedOrderItemPackage;
    private String ApplyTax0;
    private String ApplyTax1;
    private String ApplyTax2;
    /**
     * Kept alongside myDao so relation getters can reach the other DAOs. Because it is transient,
     * an item made by Gson or by clone() starts detached.
     */
    private transient DaoSession daoSession;

    public OrderItem() {
    }

    /**
     * Only the key is set; every other field stays null, zero or false, and the entity stays
     * detached.
     */
    public OrderItem(String _id) {
        this._id = _id;
    }

    public OrderItem(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, String ItemCode, String Setitemcode, String TabCode, Double Qty, Double Price, Double SetitemAddPrice, Double ModifierAddPrice, Double Amt, Double Tax0, Double Tax1, Double Tax2, String DiscountSection, String DiscountType, Double DiscountAmt, Double OrderDiscount, Double Ramt, Double Sprice, java.util.Date Holdtime, Integer SeatNo, Integer CancelSno, String CancelReason, String CancelEmp, java.util.Date ModDate, String ModEmp, String OpenItemName, String CouponNo, String ItemPosCode) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.ItemCode = ItemCode;
        this.Setitemcode = Setitemcode;
        this.TabCode = TabCode;
        this.Qty = Qty;
        this.Price = Price;
        this.SetitemAddPrice = SetitemAddPrice;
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
        this.Holdtime = Holdtime;
        this.SeatNo = SeatNo;
        this.CancelSno = CancelSno;
        this.CancelReason = CancelReason;
        this.CancelEmp = CancelEmp;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.OpenItemName = OpenItemName;
        this.CouponNo = CouponNo;
        this.ItemPosCode = ItemPosCode;
    }

    /** Replaces null values with empty strings or zero. */
    public void nullCheck() {
        // Holdtime, ModDate and CancelSno are not touched here and can stay null, while Sno and
        // SetitemSno are primitives and never null. Running this before createId keeps the key
        // parts from being joined as the text null.
        if (_id == null) {
            _id = "";
        }
        if (Hdate == null) {
            Hdate = "";
        }
        if (Hno == null) {
            Hno = "";
        }
        if (PosCode == null) {
            PosCode = "";
        }
        if (ItemCode == null) {
            ItemCode = "";
        }
        if (Setitemcode == null) {
            Setitemcode = "";
        }
        if (TabCode == null) {
            TabCode = "";
        }
        if (Qty == null) {
            Qty = Double.valueOf(0);
        }
        if (Price == null) {
            Price = Double.valueOf(0);
        }
        if (SetitemAddPrice == null) {
            SetitemAddPrice = Double.valueOf(0);
        }
        if (ModifierAddPrice == null) {
            ModifierAddPrice = Double.valueOf(0);
        }
        if (Amt == null) {
            Amt = Double.valueOf(0);
        }
        if (Tax0 == null) {
            Tax0 = Double.valueOf(0);
        }
        if (Tax1 == null) {
            Tax1 = Double.valueOf(0);
        }
        if (Tax2 == null) {
            Tax2 = Double.valueOf(0);
        }
        if (DiscountSection == null) {
            DiscountSection = "";
        }
        if (DiscountType == null) {
            DiscountType = "";
        }
        if (DiscountAmt == null) {
            DiscountAmt = Double.valueOf(0);
        }
        if (OrderDiscount == null) {
            OrderDiscount = Double.valueOf(0);
        }
        if (Ramt == null) {
            Ramt = Double.valueOf(0);
        }
        if (Sprice == null) {
            Sprice = Double.valueOf(0);
        }
        if (SeatNo == null) {
            SeatNo = 0;
        }
        if (CancelReason == null) {
            CancelReason = "";
        }
        if (CancelEmp == null) {
            CancelEmp = "";
        }
        if (ModEmp == null) {
            ModEmp = "";
        }
        if (OpenItemName == null) {
            OpenItemName = "";
        }
        if (CouponNo == null) {
            CouponNo = "";
        }
        if (ItemPosCode == null) {
            ItemPosCode = "";
        }
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both references and detaches the entity, so later queries and
        // writes throw DaoException.
        myDao = daoSession != null ? daoSession.getOrderItemDao() : null;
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

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public int getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(int SetitemSno) {
        this.SetitemSno = SetitemSno;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getSetitemcode() {
        return Setitemcode;
    }

    public void setSetitemcode(String Setitemcode) {
        this.Setitemcode = Setitemcode;
    }

    public String getTabCode() {
        return TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    public Double getQty() {
        return Qty;
    }

    public void setQty(Double Qty) {
        this.Qty = Qty;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public Double getSetitemAddPrice() {
        return SetitemAddPrice;
    }

    public void setSetitemAddPrice(Double SetitemAddPrice) {
        this.SetitemAddPrice = SetitemAddPrice;
    }

    public Double getModifierAddPrice() {
        return ModifierAddPrice;
    }

    public void setModifierAddPrice(Double ModifierAddPrice) {
        this.ModifierAddPrice = ModifierAddPrice;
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

    public String getDiscountSection() {
        return DiscountSection;
    }

    public void setDiscountSection(String DiscountSection) {
        this.DiscountSection = DiscountSection;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String DiscountType) {
        this.DiscountType = DiscountType;
    }

    public Double getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(Double DiscountAmt) {
        this.DiscountAmt = DiscountAmt;
    }

    public Double getOrderDiscount() {
        return OrderDiscount;
    }

    public void setOrderDiscount(Double OrderDiscount) {
        this.OrderDiscount = OrderDiscount;
    }

    public Double getRamt() {
        return Ramt;
    }

    public void setRamt(Double Ramt) {
        this.Ramt = Ramt;
    }

    public Double getSprice() {
        return Sprice;
    }

    public void setSprice(Double Sprice) {
        this.Sprice = Sprice;
    }

    public java.util.Date getHoldtime() {
        return Holdtime;
    }

    public void setHoldtime(java.util.Date Holdtime) {
        this.Holdtime = Holdtime;
    }

    public Integer getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(Integer SeatNo) {
        this.SeatNo = SeatNo;
    }

    public Integer getCancelSno() {
        return CancelSno;
    }

    public void setCancelSno(Integer CancelSno) {
        this.CancelSno = CancelSno;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    public String getCancelEmp() {
        return CancelEmp;
    }

    public void setCancelEmp(String CancelEmp) {
        this.CancelEmp = CancelEmp;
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

    public String getOpenItemName() {
        return OpenItemName;
    }

    public void setOpenItemName(String OpenItemName) {
        this.OpenItemName = OpenItemName;
    }

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    public String getItemPosCode() {
        return ItemPosCode;
    }

    public void setItemPosCode(String ItemPosCode) {
        this.ItemPosCode = ItemPosCode;
    }

    /** To-one relationship, resolved on first access. */
    public Item getItem() {
        // Reads the current ItemCode on each call, so after setItemCode the next call loads the
        // Item for the new code. The load runs outside the lock and only the cache pair is
        // assigned under it, so two threads may both load, and the last to assign wins.
        String __key = this.ItemCode;
        if (item__resolvedKey == null || item__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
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
            // The foreign key follows the object: a null Item clears ItemCode. The key is recorded
            // as resolved, so getItem returns this object without a query, even while detached.
            ItemCode = item == null ? null : item.get_id();
            item__resolvedKey = ItemCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Item getSetItemInfo() {
        // Uses the same caching as getItem, keyed by Setitemcode. When Setitemcode is null the
        // resolved key stays null, so every call queries again.
        String __key = this.Setitemcode;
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
            Setitemcode = setItemInfo == null ? null : setItemInfo.get_id();
            setItemInfo__resolvedKey = Setitemcode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getDiscountBasDInfo() {
        // Resolves the discount record from DiscountSection with the same cache rule. getDcName
        // reads its name and falls back to dcName when this throws.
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
    public OrderItemPackage getOrderItemPackageInfo() {
        // Keyed by this item's own _id rather than by a separate foreign-key field, so the package
        // record shares the item's primary key. A new _id, for example from createId, makes the
        // next call reload.
        String __key = this._id;
        if (orderItemPackageInfo__resolvedKey == null || orderItemPackageInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderItemPackageDao targetDao = daoSession.getOrderItemPackageDao();
            OrderItemPackage orderItemPackageInfoNew = targetDao.load(__key);
            synchronized (this) {
                orderItemPackageInfo = orderItemPackageInfoNew;
            	orderItemPackageInfo__resolvedKey = __key;
            }
        }
        return orderItemPackageInfo;
    }

    public void setOrderItemPackageInfo(OrderItemPackage orderItemPackageInfo) {
        // Null is rejected because clearing this relation would mean clearing _id, the entity's
        // own key.
        if (orderItemPackageInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.orderItemPackageInfo = orderItemPackageInfo;
            // The item takes on the package's id. A package with a different id therefore changes
            // which row later update, delete and refresh calls address.
            _id = orderItemPackageInfo.get_id();
            orderItemPackageInfo__resolvedKey = _id;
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
    public OrderFlexgift getOrderFlexgiftInfo() {
        // Same own-key lookup as getOrderItemPackageInfo. getOrderFlexgift reads the cached field
        // without performing this load.
        String __key = this._id;
        if (orderFlexgiftInfo__resolvedKey == null || orderFlexgiftInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderFlexgiftDao targetDao = daoSession.getOrderFlexgiftDao();
            OrderFlexgift orderFlexgiftInfoNew = targetDao.load(__key);
            synchronized (this) {
                orderFlexgiftInfo = orderFlexgiftInfoNew;
            	orderFlexgiftInfo__resolvedKey = __key;
            }
        }
        return orderFlexgiftInfo;
    }

    public void setOrderFlexgiftInfo(OrderFlexgift orderFlexgiftInfo) {
        // Same not-null rule and _id overwrite as setOrderItemPackageInfo.
        if (orderFlexgiftInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.orderFlexgiftInfo = orderFlexgiftInfo;
            _id = orderFlexgiftInfo.get_id();
            orderFlexgiftInfo__resolvedKey = _id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderItemCommission> getOrderItemCommissions() {
        // Loads the commissions whose key fields match this item's Hdate, Hno, PosCode, Sno and
        // SetitemSno. The cached list is not tied to those values, so after changing any of them
        // call resetOrderItemCommissions to query again.
        if (orderItemCommissions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderItemCommissionDao targetDao = daoSession.getOrderItemCommissionDao();
            List<OrderItemCommission> orderItemCommissionsNew = targetDao._queryOrderItem_OrderItemCommissions(Hdate, Hno, PosCode, Sno, SetitemSno);
            synchronized (this) {
                // Checked again under the lock so that a list another thread stored first is kept
                // and this result is dropped. All callers then share one list instance.
                if(orderItemCommissions == null) {
                    orderItemCommissions = orderItemCommissionsNew;
                }
            }
        }
        return orderItemCommissions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderItemCommissions() {
        // Only drops the cache. It leaves OrderItemCommissionList and the stored rows untouched.
        orderItemCommissions = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderModifier> getOrderModifiers() {
        if (orderModifiers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderModifierDao targetDao = daoSession.getOrderModifierDao();
            // Same composite-key query, caching and reset rule as getOrderItemCommissions, ordered
            // however the DAO query returns rows.
            List<OrderModifier> orderModifiersNew = targetDao._queryOrderItem_OrderModifiers(Hdate, Hno, PosCode, Sno, SetitemSno);
            synchronized (this) {
                if(orderModifiers == null) {
                    orderModifiers = orderModifiersNew;
                }
            }
        }
        return orderModifiers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderModifiers() {
        orderModifiers = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OrderKitchenmemo> getOrderKitchenmemos() {
        if (orderKitchenmemos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderKitchenmemoDao targetDao = daoSession.getOrderKitchenmemoDao();
            // Same composite-key query, caching and reset rule as getOrderItemCommissions.
            List<OrderKitchenmemo> orderKitchenmemosNew = targetDao._queryOrderItem_OrderKitchenmemos(Hdate, Hno, PosCode, Sno, SetitemSno);
            synchronized (this) {
                if(orderKitchenmemos == null) {
                    orderKitchenmemos = orderKitchenmemosNew;
                }
            }
        }
        return orderKitchenmemos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderKitchenmemos() {
        orderKitchenmemos = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao comes only from __setDaoSession, so an item built by a constructor, clone() or
        // Gson must be attached before it can be written.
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
        // Reflects over every non-transient field. Cached relation objects and the in-memory lists
        // are printed through their own toString, while daoSession and myDao are skipped.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** Copies every property that has a matching field, getter and setter into a new instance. */
    @Override
    public OrderItem clone() {
        // Builds the copy by pairing each public setX with a field named X and a getter named
        // getX, then passing this item's value through. Values are passed as references, so the
        // copy shares OrderItemCommissionList, the other in-memory lists, Holdtime, ModDate and
        // UsedOrderItemPackage with this item. daoSession and myDao are never set, so the copy
        // starts detached.
        OrderItem newOrderItem = new OrderItem();
        Class<? extends OrderItem> klass = newOrderItem.getClass();
        Method[] methods = klass.getMethods();
        for (Method method : methods) {
            String methodName = method.getName();
            if (methodName.startsWith("set")) {
                // replace drops every lowercase "set" in the name, not only the prefix. With the
                // current names, setSetitemAddPrice becomes SetitemAddPrice because the inner Set
                // is capitalised.
                String fieldName = methodName.replace("set", "");
                try {
                    // When the field or the getX method is missing, an exception is raised and
                    // swallowed by the empty catch. This is how setItem, setTabInfo, setDcName and
                    // setisOrderedItem are skipped.
                    if (klass.getDeclaredField(fieldName) != null) {
                        // For ItemName this calls getItemName, so the copy receives the resolved
                        // display name (OpenItemName, the stored ItemName or the linked Item's
                        // Name0) rather than the raw field.
                        method.invoke(newOrderItem, getClass().getDeclaredMethod("get" + fieldName).invoke(this));
                    }
                } catch (Exception e) {
                }
            }
        }
        // These fields are named in lower case (and isOrderedItem has no "get" getter), so the
        // loop above does not find them.
        newOrderItem.setitemName = setitemName;
        newOrderItem.dcName = dcName;
        newOrderItem.tabName = tabName;
        newOrderItem.isSumQty = isSumQty;
        newOrderItem.isOrderedItem = isOrderedItem;
        return newOrderItem;
    }

    public OrderItem copy() {
        Object newOrderItem = null;
        try {
            // Object.clone copies every field as it stands, including daoSession, myDao, cached
            // relations and list references. Unlike clone(), the result stays attached and shares
            // all lists with this item. Because the class implements Cloneable, Object.clone does
            // not throw here; null would be returned only if it did.
            newOrderItem = super.clone();
        } catch (CloneNotSupportedException e) {
            LogHelper.exception(e);
        }
        return (OrderItem) newOrderItem;

    }

    static class SetitemSnoAscCompare implements Comparator<SetmenuOrderItem> {
        @Override
        public int compare(SetmenuOrderItem arg0, SetmenuOrderItem arg1) {
            // Orders set-menu lines by ascending SetitemSno. compareTo is called on the first
            // value, so a null SetitemSno there throws NullPointerException.
            return arg0.getSetitemSno().compareTo(arg1.getSetitemSno());
        }
    }

    static class ModifieritemTnoAscCompare implements Comparator<com.norretix.pos.dao.OrderModifier> {
        @Override
        public int compare(com.norretix.pos.dao.OrderModifier arg0, com.norretix.pos.dao.OrderModifier arg1) {
            // Orders modifiers by ascending Tno.
            Integer val0 = arg0.getTno();
            Integer val1 = arg1.getTno();
            return val0.compareTo(val1);
        }
    }

    public String getItemName() {
        String _itemName = "";

        // Priority is OpenItemName, then a non-empty ItemName, then the linked Item's Name0.
        // Example: on a detached item with both names empty, getItem throws DaoException, and the
        // catch returns ItemName, which is still that empty or null value.
        if (StringUtils.isEmpty(OpenItemName)) {
            try {
                if (StringUtils.isEmpty(ItemName)) {
                    _itemName = getItem().getName0();
                } else {
                    _itemName = ItemName;
                }
            } catch (Exception e) {
                _itemName = ItemName;
            }
        } else {
            _itemName = OpenItemName;
        }

        return _itemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public String getSetitemName() {
        String _setitemName = "";
        try {
            // The linked set item's Name0 wins whenever the lookup succeeds. setitemName is
            // returned only when getSetItemInfo throws, or when no Item is found and Name0 is
            // called on null.
            _setitemName = getSetItemInfo().getName0();
        } catch (Exception e) {
            _setitemName = setitemName;
        }
        return _setitemName;
    }

    public void setSetitemName(String setitemName) {
        this.setitemName = setitemName;
    }

    public boolean getIsSumQty() {
        return isSumQty;
    }

    public void setIsSumQty(boolean isSumQty) {
        this.isSumQty = isSumQty;
    }

    public boolean isOrderedItem() {
        return isOrderedItem;
    }

    public void setisOrderedItem(boolean isOrderedItem) {
        this.isOrderedItem = isOrderedItem;
    }

    public String getDcName() {
        String _dcName = "";
        try {
            // Same pattern as getSetitemName: the discount record's name comes first, and dcName
            // is used only when the lookup throws.
            _dcName = getDiscountBasDInfo().getName();
        } catch (Exception e) {
            _dcName = dcName;
        }
        return _dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public List<SetmenuOrderItem> getSetmenuOrderItemList() {
        // Created on first read, so callers always get a list and anything they add to it stays on
        // this item.
        if (SetmenuOrderItemList == null) {
            SetmenuOrderItemList = new ArrayList<SetmenuOrderItem>();
        }
        return SetmenuOrderItemList;
    }

    public void setSetmenuOrderItemList(List<SetmenuOrderItem> setmenuOrderItemList) {
        this.SetmenuOrderItemList = setmenuOrderItemList;
    }

    public void addSetmenuOrderItem(SetmenuOrderItem setmenuOrderItem) {
        if (SetmenuOrderItemList == null) {
            SetmenuOrderItemList = new ArrayList<SetmenuOrderItem>();
        }
        SetmenuOrderItemList.add(setmenuOrderItem);
        // The whole list is re-sorted after each add. Collections.sort is stable, so lines with
        // equal SetitemSno keep the order in which they were added.
        Collections.sort(SetmenuOrderItemList, new SetitemSnoAscCompare());
    }

    public List<OrderModifier> getModifiermenuOrderItemList() {
        if (ModifiermenuOrderItemList == null) {
            ModifiermenuOrderItemList = new ArrayList<OrderModifier>();
        }
        return ModifiermenuOrderItemList;
    }

    public void setModifiermenuOrderItemList(List<OrderModifier> modifiermenuOrderItemList) {
        this.ModifiermenuOrderItemList = modifiermenuOrderItemList;
    }

    public void addModifiermenuOrderItem(OrderModifier modifiermenuOrderItem) {
        if (ModifiermenuOrderItemList == null) {
            ModifiermenuOrderItemList = new ArrayList<OrderModifier>();
        }
        ModifiermenuOrderItemList.add(modifiermenuOrderItem);
        // Same re-sort after each add, ordered by Tno.
        Collections.sort(ModifiermenuOrderItemList, new ModifieritemTnoAscCompare());
    }

    public List<OrderKitchenmemo> getOrderKitchenmemoList() {
        if (OrderKitchenmemoList == null) {
            OrderKitchenmemoList = new ArrayList<OrderKitchenmemo>();
        }
        return OrderKitchenmemoList;
    }

    public void setOrderKitchenmemoList(List<OrderKitchenmemo> orderKitchenmemoList) {
        this.OrderKitchenmemoList = orderKitchenmemoList;
    }

    public void addOrderKitchenmemo(OrderKitchenmemo orderKitchenmemo) {
        if (OrderKitchenmemoList == null) {
            OrderKitchenmemoList = new ArrayList<OrderKitchenmemo>();
        }
        // Memos keep insertion order; no sort is applied.
        OrderKitchenmemoList.add(orderKitchenmemo);
    }

    public List<OrderItemCommission> getOrderItemCommissionList() {
        return OrderItemCommissionList;
    }

    public void setOrderItemCommissionList(List<OrderItemCommission> orderItemCommissionList) {
        this.OrderItemCommissionList = orderItemCommissionList;
    }

    public void addOrderItemCommission(OrderItemCommission orderItemCommission) {
        // Upserts by employee code: an entry with the same EmpCode is replaced at its index,
        // otherwise the new one is appended. Example: with list [A, B], adding B2 with B's code
        // sets index 1 to B2, while adding C appends it at index 2. Each stored entry's EmpCode
        // must be non-null, since equals is called on it.
        boolean isContained = false;
        int i = 0;
        for (OrderItemCommission _orderItemCommission : OrderItemCommissionList) {
            if (_orderItemCommission.getEmpCode().equals(orderItemCommission.getEmpCode())) {
                isContained = true;
                break;
            }
            i++;
        }
        if (isContained) {
            OrderItemCommissionList.set(i, orderItemCommission);
        } else {
            OrderItemCommissionList.add(orderItemCommission);
        }
    }

    public void removeOrderItemCommission(String empCode) {
        // Removes only the first entry with the given code. The break right after remove matters,
        // because continuing the for-each over a just-modified ArrayList can throw
        // ConcurrentModificationException.
        for (OrderItemCommission _orderItemCommission : OrderItemCommissionList) {
            if (_orderItemCommission.getEmpCode().equals(empCode)) {
                OrderItemCommissionList.remove(_orderItemCommission);
                break;
            }
        }
    }

    /**
     * Separate from orderItemPackageInfo: holds only what setUsedOrderItemPackage stored and is
     * never loaded from the DAO.
     */
    public OrderItemPackage getUsedOrderItemPackage() {
        return UsedOrderItemPackage;
    }

    public OrderFlexgift getOrderFlexgift() {
        // Returns whatever getOrderFlexgiftInfo or setOrderFlexgiftInfo last stored, with no
        // database load. It is null until one of them has run.
        return orderFlexgiftInfo;
    }


    public void setUsedOrderItemPackage(OrderItemPackage orderItemPackage) {
        this.UsedOrderItemPackage = orderItemPackage;
    }

    public String getApplyTax0() {
        return ApplyTax0;
    }

    public void setApplyTax0(String applyTax0) {
        this.ApplyTax0 = applyTax0;
    }

    public String getApplyTax1() {
        return ApplyTax1;
    }

    public void setApplyTax1(String applyTax1) {
        this.ApplyTax1 = applyTax1;
    }

    public String getApplyTax2() {
        return ApplyTax2;
    }

    public void setApplyTax2(String applyTax2) {
        this.ApplyTax2 = applyTax2;
    }

    public synchronized void clearOrderItemCommissionList(){
        // Clears the list in place, so every holder of the same reference sees it emptied,
        // including copies made by clone() or copy().
        OrderItemCommissionList.clear();
    }

    public void createId(){
        // The 00000 pattern pads Sno and SetitemSno to at least five digits, and larger values
        // print in full. Example: Hdate H, Hno 12, PosCode P1, Sno 7 and SetitemSno 0 give
        // H_12_P1_00007_00000. Null string parts are joined as the text null unless nullCheck ran
        // first.
        DecimalFormat dFormat = new DecimalFormat("00000");
        String _id = getHdate() + "_" +
                getHno() + "_" +
                getPosCode() + "_" +
                dFormat.format(getSno()) + "_" +
                dFormat.format(getSetitemSno());
        set_id(_id);
    }

}
