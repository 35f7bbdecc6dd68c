/*
 * Holds one sales item as a greenDAO entity whose fields Gson also fills from JSON, with each
 * @SerializedName giving the upper-case key for a field. An item is attached to a DaoSession
 * through __setDaoSession; only then can it load its related ItemGrp, ItemPolicy and ItemPrinter
 * rows or delete, update or refresh itself. The to-one getters cache their target together with
 * the key used to load it and query again when that key changes. Fields at the end (qty, seatNo,
 * addQtyFlag, openPriceItemName) carry per-sale state that no constructor sets.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Item {
	
	public Item() {
	}

	public Item(String _id) {
		this._id = _id;
	}

	/**
	 * Sets every persisted column in one call, taking the arguments in the order the fields are
	 * declared; the relation caches and the per-sale fields at the end keep their defaults.
	 */
	public Item(String _id, String ItemCode, String ItemgrpCode, String Name0, String Name1,
			Double Cost, Double Price, String UseType, String AccountCode, String SaleType,
			Boolean ApplyDiscountFlag, Boolean ApplyPointFlag, Boolean WeightFlag,
			Boolean MarketpriceFlag, Boolean OpenPriceFlag, String SubprocessType,
			String IvunitSection, String Image0, String Image1, String Memo0, String Memo1,
			String Memo2, String ApplyTax0, String ApplyTax1, String ApplyTax2, String ModEmp,
			Date ModDate, String TplCode, String Barcode, Boolean Hide, Integer LabelFormat,
			String Brand, String BarcodeAlias) {
		this._id = _id;
		this.ItemCode = ItemCode;
		this.ItemgrpCode = ItemgrpCode;
		this.Name0 = Name0;
		this.Name1 = Name1;
		this.Cost = Cost;
		this.Price = Price;
		this.UseType = UseType;
		this.AccountCode = AccountCode;
		this.SaleType = SaleType;
		this.ApplyDiscountFlag = ApplyDiscountFlag;
		this.ApplyPointFlag = ApplyPointFlag;
		this.WeightFlag = WeightFlag;
		this.MarketpriceFlag = MarketpriceFlag;
		this.OpenPriceFlag = OpenPriceFlag;
		this.SubprocessType = SubprocessType;
		this.IvunitSection = IvunitSection;
		this.Image0 = Image0;
		this.Image1 = Image1;
		this.Memo0 = Memo0;
		this.Memo1 = Memo1;
		this.Memo2 = Memo2;
		this.ApplyTax0 = ApplyTax0;
		this.ApplyTax1 = ApplyTax1;
		this.ApplyTax2 = ApplyTax2;
		this.ModEmp = ModEmp;
		this.ModDate = ModDate;
		this.TplCode = TplCode;
		this.Barcode = Barcode;
		this.Hide = Hide;
		this.LabelFormat = LabelFormat;
		this.Brand = Brand;
		this.BarcodeAlias = BarcodeAlias;
	}

	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient ItemDao myDao;

	/**
	 * Cached group loaded by getItemGrp; the companion key records which ItemgrpCode value the
	 * cache belongs to, so a changed code triggers a reload.
	 */
	private ItemGrp itemGrp;
	private String itemGrp__resolvedKey;

	/**
	 * Cached policy looked up by this item's own ItemCode; the companion key works the same way as
	 * for itemGrp.
	 */
	private ItemPolicy itemPolicyInfo;
	private String itemPolicyInfo__resolvedKey;

	/**
	 * The JSON key is the same as the field name, so the annotation changes nothing; the value is
	 * also the primary key that createId derives from ItemCode.
	 */
	@SerializedName("_id")
	private String _id;
	
	@SerializedName("ITEM_CODE")
	private String ItemCode;
	
	@SerializedName("ITEMGRP_CODE")
	private String ItemgrpCode;
	
	@SerializedName("NAME0")
	private String Name0;
	
	@SerializedName("NAME1")
	private String Name1;
	
	@SerializedName("COST")
	private Double Cost;
	
	@SerializedName("PRICE")
	private Double Price;
	
	@SerializedName("USE_TYPE")
	private String UseType;
	
	@SerializedName("ACCOUNT_CODE")
	private String AccountCode;
	
	@SerializedName("SALE_TYPE")
	private String SaleType;
	
	@SerializedName("APPLY_DISCOUNT_FLAG")
	private Boolean ApplyDiscountFlag;
	
	@SerializedName("APPLY_POINT_FLAG")
	private Boolean ApplyPointFlag;
	
	@SerializedName("WEIGHT_FLAG")
	private Boolean WeightFlag;
	
	@SerializedName("MARKETPRICE_FLAG")
	private Boolean MarketpriceFlag;
	
	@SerializedName("OPEN_PRICE_FLAG")
	private Boolean OpenPriceFlag;
	
	@SerializedName("SUBPROCESS_TYPE")
	private String SubprocessType;
	
	@SerializedName("IVUNIT_SECTION")
	private String IvunitSection;
	
	@SerializedName("IMAGE0")
	private String Image0;
	
	@SerializedName("IMAGE1")
	private String Image1;
	
	@SerializedName("MEMO0")
	private String Memo0;
	
	@SerializedName("MEMO1")
	private String Memo1;
	
	@SerializedName("MEMO2")
	private String Memo2;
	
	@SerializedName("APPLY_TAX0")
	private String ApplyTax0;
	
	@SerializedName("APPLY_TAX1")
	private String ApplyTax1;
	
	@SerializedName("APPLY_TAX2")
	private String ApplyTax2;
	
	@SerializedName("MOD_EMP")
	private String ModEmp;
	
	@SerializedName("MOD_DATE")
	private Date ModDate;
	
	@SerializedName("TPL_CODE")
	private String TplCode;
	
	@SerializedName("BARCODE")
	private String Barcode;
	
	@SerializedName("HIDE")
	private Boolean Hide;
	
	@SerializedName("LABEL_FORMAT")
	private Integer LabelFormat;
	
	@SerializedName("BRAND")
	private String Brand;
	
	@SerializedName("BARCODE_ALIAS")
	private String BarcodeAlias;

	/** Called by the DAO when the entity is attached to or detached from a session. */
	public void __setDaoSession(DaoSession daoSession) {
		// Passing null detaches the entity: both references are cleared, and every relation getter
		// and delete, update and refresh then throw DaoException.
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getItemDao() : null;
	}

	public String get_id() {
		return this._id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * The key is simply the item code, so for ItemCode "A100" the _id becomes "A100"; call this
	 * after ItemCode is set, or _id becomes null.
	 */
	public void createId() {
		String _id = this.getItemCode();
		set_id(_id);
	}

	public String getItemCode() {
		return this.ItemCode;
	}

	public void setItemCode(String ItemCode) {
		this.ItemCode = ItemCode;
	}

	public String getItemgrpCode() {
		return this.ItemgrpCode;
	}

	public void setItemgrpCode(String ItemgrpCode) {
		this.ItemgrpCode = ItemgrpCode;
	}

	public String getName0() {
		return this.Name0;
	}

	public void setName0(String Name0) {
		this.Name0 = Name0;
	}

	public String getName1() {
		return this.Name1;
	}

	public void setName1(String Name1) {
		this.Name1 = Name1;
	}

	public Double getCost() {
		return this.Cost;
	}

	public void setCost(Double Cost) {
		this.Cost = Cost;
	}

	public Double getPrice() {
		return this.Price;
	}

	public void setPrice(Double Price) {
		this.Price = Price;
	}

	public String getUseType() {
		return this.UseType;
	}

	public void setUseType(String UseType) {
		this.UseType = UseType;
	}

	public String getAccountCode() {
		return this.AccountCode;
	}

	public void setAccountCode(String AccountCode) {
		this.AccountCode = AccountCode;
	}

	public String getSaleType() {
		return this.SaleType;
	}

	public void setSaleType(String SaleType) {
		this.SaleType = SaleType;
	}

	public Boolean getApplyDiscountFlag() {
		return this.ApplyDiscountFlag;
	}

	public void setApplyDiscountFlag(Boolean ApplyDiscountFlag) {
		this.ApplyDiscountFlag = ApplyDiscountFlag;
	}

	public Boolean getApplyPointFlag() {
		return this.ApplyPointFlag;
	}

	public void setApplyPointFlag(Boolean ApplyPointFlag) {
		this.ApplyPointFlag = ApplyPointFlag;
	}

	public Boolean getWeightFlag() {
		return this.WeightFlag;
	}

	public void setWeightFlag(Boolean WeightFlag) {
		this.WeightFlag = WeightFlag;
	}

	public Boolean getMarketpriceFlag() {
		return this.MarketpriceFlag;
	}

	public void setMarketpriceFlag(Boolean MarketpriceFlag) {
		this.MarketpriceFlag = MarketpriceFlag;
	}

	public Boolean getOpenPriceFlag() {
		return this.OpenPriceFlag;
	}

	public void setOpenPriceFlag(Boolean OpenPriceFlag) {
		this.OpenPriceFlag = OpenPriceFlag;
	}

	public String getSubprocessType() {
		return this.SubprocessType;
	}

	public void setSubprocessType(String SubprocessType) {
		this.SubprocessType = SubprocessType;
	}

	public String getIvunitSection() {
		return this.IvunitSection;
	}

	public void setIvunitSection(String IvunitSection) {
		this.IvunitSection = IvunitSection;
	}

	public String getImage0() {
		return this.Image0;
	}

	public void setImage0(String Image0) {
		this.Image0 = Image0;
	}

	public String getImage1() {
		return this.Image1;
	}

	public void setImage1(String Image1) {
		this.Image1 = Image1;
	}

	public String getMemo0() {
		return this.Memo0;
	}

	public void setMemo0(String Memo0) {
		this.Memo0 = Memo0;
	}

	public String getMemo1() {
		return this.Memo1;
	}

	public void setMemo1(String Memo1) {
		this.Memo1 = Memo1;
	}

	public String getMemo2() {
		return this.Memo2;
	}

	public void setMemo2(String Memo2) {
		this.Memo2 = Memo2;
	}

	public String getApplyTax0() {
		return this.ApplyTax0;
	}

	public void setApplyTax0(String ApplyTax0) {
		this.ApplyTax0 = ApplyTax0;
	}

	public String getApplyTax1() {
		return this.ApplyTax1;
	}

	public void setApplyTax1(String ApplyTax1) {
		this.ApplyTax1 = ApplyTax1;
	}

	public String getApplyTax2() {
		return this.ApplyTax2;
	}

	public void setApplyTax2(String ApplyTax2) {
		this.ApplyTax2 = ApplyTax2;
	}

	public String getModEmp() {
		return this.ModEmp;
	}

	public void setModEmp(String ModEmp) {
		this.ModEmp = ModEmp;
	}

	public Date getModDate() {
		return this.ModDate;
	}

	public void setModDate(Date ModDate) {
		this.ModDate = ModDate;
	}

	public String getTplCode() {
		return this.TplCode;
	}

	public void setTplCode(String TplCode) {
		this.TplCode = TplCode;
	}

	public String getBarcode() {
		return this.Barcode;
	}

	public void setBarcode(String Barcode) {
		this.Barcode = Barcode;
	}

	public Boolean getHide() {
		return this.Hide;
	}

	public void setHide(Boolean Hide) {
		this.Hide = Hide;
	}

	public Integer getLabelFormat() {
		return this.LabelFormat;
	}

	public void setLabelFormat(Integer LabelFormat) {
		this.LabelFormat = LabelFormat;
	}

	public String getBrand() {
		return this.Brand;
	}

	public void setBrand(String Brand) {
		this.Brand = Brand;
	}

	public String getBarcodeAlias() {
		return this.BarcodeAlias;
	}

	public void setBarcodeAlias(String BarcodeAlias) {
		this.BarcodeAlias = BarcodeAlias;
	}
	
	/** To-one relationship, resolved on first access. */
	public ItemGrp getItemGrp() {
		// The key is read once so that the load and the cache stamp below use the same value even
		// if ItemgrpCode changes meanwhile.
		String __key = this.ItemgrpCode;
		// The cache is reused only while the stamped key is the very same String instance as
		// ItemgrpCode; a null stamp (first access) or any other instance leads to a fresh load.
		if (itemGrp__resolvedKey == null
				|| itemGrp__resolvedKey != __key) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ItemGrpDao targetDao = daoSession.getItemGrpDao();
			ItemGrp itemGrpNew = targetDao
					.load(__key);
			// The result and its key are published together under the lock so that another thread
			// never sees a group paired with the wrong key.
			synchronized (this) {
				itemGrp = itemGrpNew;
				itemGrp__resolvedKey = __key;
			}
		}
		return itemGrp;
	}

	public void setItemGrp(ItemGrp itemGrp) {
		// A null group is rejected because the ItemgrpCode column behind this relation is declared
		// not-null.
		if (itemGrp == null) {
			throw new DaoException(
					"To-one property 'ItemgrpCode' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.itemGrp = itemGrp;
			// The foreign key is taken from the group's _id and stamped as resolved, so a
			// following getItemGrp returns this object without querying.
			ItemgrpCode = itemGrp.get_id();
			itemGrp__resolvedKey = ItemgrpCode;
		}
	}

	/** To-one relationship, resolved on first access. */
	public ItemPolicy getItemPolicyInfo() {
		// The policy is found through ItemCode itself, so this item and its policy share one key
		// value.
		String __key = this.ItemCode;
		if (itemPolicyInfo__resolvedKey == null
				|| itemPolicyInfo__resolvedKey != __key) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ItemPolicyDao targetDao = daoSession.getItemPolicyDao();
			ItemPolicy itemPolicyInfoNew = targetDao
					.load(__key);
			synchronized (this) {
				itemPolicyInfo = itemPolicyInfoNew;
				itemPolicyInfo__resolvedKey = __key;
			}
		}
		return itemPolicyInfo;
	}

	/**
	 * Like setItemGrp, this refuses null because ItemCode backs the relation and must not be null.
	 */
	public void setItemPolicyInfo(ItemPolicy itemPolicyInfo) {
		if (itemPolicyInfo == null) {
			throw new DaoException(
					"To-one property 'ItemCode' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.itemPolicyInfo = itemPolicyInfo;
			// Setting the policy overwrites ItemCode with the policy's _id, which also changes
			// what createId produces and which printers a later getItemPrinters query finds.
			ItemCode = itemPolicyInfo.get_id();
			itemPolicyInfo__resolvedKey = ItemCode;
		}
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the
	 * target entity.
	 */
	private List<ItemPrinter> itemPrinters;

	/**
	 * Loads the printers for this item's ItemCode on first call and keeps the list until
	 * resetItemPrinters; changing ItemCode afterwards does not refresh it by itself.
	 */
	public List<ItemPrinter> getItemPrinters() {
		if (itemPrinters == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ItemPrinterDao targetDao = daoSession.getItemPrinterDao();
			List<ItemPrinter> itemPrintersNew = targetDao
					._queryItem_ItemPrinters(ItemCode);
			synchronized (this) {
				// Checked again under the lock so that if two threads query at once, the first
				// list stored wins and both callers get that same list.
				if (itemPrinters == null) {
					itemPrinters = itemPrintersNew;
				}
			}
		}
		return itemPrinters;
	}

	/**
	 * Resets a to-many relationship, making the next get call to query for a
	 * fresh result.
	 */
	public synchronized void resetItemPrinters() {
		// Clearing the field only drops the cache; the next getItemPrinters runs the query again
		// with the current ItemCode.
		itemPrinters = null;
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void delete() {
		// myDao is set only by __setDaoSession with a non-null session, so a detached or freshly
		// constructed item fails here.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	public String toString() {
		// Builds one line per field through reflection; Commons Lang leaves transient fields out
		// by default, so the session and DAO references do not appear.
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * Per-sale values with no column or JSON annotation; addQtyFlag starts false rather than null,
	 * so getAddQtyFlag never returns null unless it is set to null.
	 */
	private Double qty;
	private Integer seatNo;
	private Boolean addQtyFlag = false;
	public Double getQty() {
		return this.qty;
	}
	public void setQty(Double qty) {
		this.qty = qty;
	}
	public Integer getSeatNo() {
		return this.seatNo;
	}
	public void setSeatNo(Integer seatNo) {
		this.seatNo = seatNo;
	}
	public Boolean getAddQtyFlag() {
		return this.addQtyFlag;
	}
	public void setAddQtyFlag(Boolean addQtyFlag) {
		this.addQtyFlag = addQtyFlag;
	}
	
	/**
	 * Starts as an empty string rather than null, so callers can append to or display it without a
	 * null check.
	 */
	private String openPriceItemName = "";
	public String getOpenPriceItemName() {
		return openPriceItemName;
	}
	public void setOpenPriceItemName(String openPriceItemName) {
		this.openPriceItemName = openPriceItemName;
	}
	
	
}
