/*
 * Maps Item objects to the 33-column ITEM table and adds deep loading, which reads an Item
 * together with its ItemGrp and ItemPolicy in one joined query. The plain path (bindValues,
 * readEntity, readKey) works column by column: Boolean is stored as INTEGER 1 or 0, Date as epoch
 * milliseconds, and Double as REAL. The deep path builds its SELECT once in getSelectDeep, runs it
 * through loadDeep or queryDeep, and loadCurrentDeep splits each joined row using the column
 * counts of the three DAOs. _queryAccount_Items serves Account's to-many relation through a cached
 * parameterized query.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "ITEM".
*/
public class ItemDao extends AbstractDao<Item, String> {

    public static final String TABLENAME = "ITEM";

    /**
     * Properties of entity Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks _ID as the primary key; ordinals give both the cursor
         * offset and, plus one, the bind index.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property ItemgrpCode = new Property(2, String.class, "ItemgrpCode", false, "ITEMGRP_CODE");
        public final static Property Name0 = new Property(3, String.class, "Name0", false, "NAME0");
        public final static Property Name1 = new Property(4, String.class, "Name1", false, "NAME1");
        public final static Property Cost = new Property(5, Double.class, "Cost", false, "COST");
        public final static Property Price = new Property(6, Double.class, "Price", false, "PRICE");
        public final static Property UseType = new Property(7, String.class, "UseType", false, "USE_TYPE");
        public final static Property AccountCode = new Property(8, String.class, "AccountCode", false, "ACCOUNT_CODE");
        public final static Property SaleType = new Property(9, String.class, "SaleType", false, "SALE_TYPE");
        /**
         * Boolean flags are stored as INTEGER 1 or 0; a NULL column reads back as null, not false.
         */
        public final static Property ApplyDiscountFlag = new Property(10, Boolean.class, "ApplyDiscountFlag", false, "APPLY_DISCOUNT_FLAG");
        public final static Property ApplyPointFlag = new Property(11, Boolean.class, "ApplyPointFlag", false, "APPLY_POINT_FLAG");
        public final static Property WeightFlag = new Property(12, Boolean.class, "WeightFlag", false, "WEIGHT_FLAG");
        public final static Property MarketpriceFlag = new Property(13, Boolean.class, "MarketpriceFlag", false, "MARKETPRICE_FLAG");
        public final static Property OpenPriceFlag = new Property(14, Boolean.class, "OpenPriceFlag", false, "OPEN_PRICE_FLAG");
        public final static Property SubprocessType = new Property(15, String.class, "SubprocessType", false, "SUBPROCESS_TYPE");
        public final static Property IvunitSection = new Property(16, String.class, "IvunitSection", false, "IVUNIT_SECTION");
        public final static Property Image0 = new Property(17, String.class, "Image0", false, "IMAGE0");
        public final static Property Image1 = new Property(18, String.class, "Image1", false, "IMAGE1");
        public final static Property Memo0 = new Property(19, String.class, "Memo0", false, "MEMO0");
        public final static Property Memo1 = new Property(20, String.class, "Memo1", false, "MEMO1");
        public final static Property Memo2 = new Property(21, String.class, "Memo2", false, "MEMO2");
        public final static Property ApplyTax0 = new Property(22, String.class, "ApplyTax0", false, "APPLY_TAX0");
        public final static Property ApplyTax1 = new Property(23, String.class, "ApplyTax1", false, "APPLY_TAX1");
        public final static Property ApplyTax2 = new Property(24, String.class, "ApplyTax2", false, "APPLY_TAX2");
        public final static Property ModEmp = new Property(25, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * Stored as epoch milliseconds in an INTEGER column and rebuilt with new Date when read.
         */
        public final static Property ModDate = new Property(26, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property TplCode = new Property(27, String.class, "TplCode", false, "TPL_CODE");
        public final static Property Barcode = new Property(28, String.class, "Barcode", false, "BARCODE");
        public final static Property Hide = new Property(29, Boolean.class, "Hide", false, "HIDE");
        public final static Property LabelFormat = new Property(30, Integer.class, "LabelFormat", false, "LABEL_FORMAT");
        public final static Property Brand = new Property(31, String.class, "Brand", false, "BRAND");
        /**
         * The last ordinal is 32, so an Item row has 33 columns; loadCurrentDeep starts the
         * ItemGrp columns at that count.
         */
        public final static Property BarcodeAlias = new Property(32, String.class, "BarcodeAlias", false, "BARCODE_ALIAS");
    };

    /**
     * Needed by attachEntity and by every deep method to reach ItemGrpDao and ItemPolicyDao; with
     * the one-argument constructor it is null, and getSelectDeep and loadCurrentDeep then throw
     * NullPointerException.
     */
    private DaoSession daoSession;

    /**
     * Built on the first _queryAccount_Items call and reused afterwards; synchronized(this) guards
     * its creation.
     */
    private Query<Item> account_ItemsQuery;

    public ItemDao(DaoConfig config) {
        super(config);
    }
    
    public ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because readEntity reads by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'ITEMGRP_CODE' TEXT," + // 2: ItemgrpCode
                "'NAME0' TEXT," + // 3: Name0
                "'NAME1' TEXT," + // 4: Name1
                "'COST' REAL," + // 5: Cost
                "'PRICE' REAL," + // 6: Price
                "'USE_TYPE' TEXT," + // 7: UseType
                "'ACCOUNT_CODE' TEXT," + // 8: AccountCode
                "'SALE_TYPE' TEXT," + // 9: SaleType
                "'APPLY_DISCOUNT_FLAG' INTEGER," + // 10: ApplyDiscountFlag
                "'APPLY_POINT_FLAG' INTEGER," + // 11: ApplyPointFlag
                "'WEIGHT_FLAG' INTEGER," + // 12: WeightFlag
                "'MARKETPRICE_FLAG' INTEGER," + // 13: MarketpriceFlag
                "'OPEN_PRICE_FLAG' INTEGER," + // 14: OpenPriceFlag
                "'SUBPROCESS_TYPE' TEXT," + // 15: SubprocessType
                "'IVUNIT_SECTION' TEXT," + // 16: IvunitSection
                "'IMAGE0' TEXT," + // 17: Image0
                "'IMAGE1' TEXT," + // 18: Image1
                "'MEMO0' TEXT," + // 19: Memo0
                "'MEMO1' TEXT," + // 20: Memo1
                "'MEMO2' TEXT," + // 21: Memo2
                "'APPLY_TAX0' TEXT," + // 22: ApplyTax0
                "'APPLY_TAX1' TEXT," + // 23: ApplyTax1
                "'APPLY_TAX2' TEXT," + // 24: ApplyTax2
                "'MOD_EMP' TEXT," + // 25: ModEmp
                "'MOD_DATE' INTEGER," + // 26: ModDate
                "'TPL_CODE' TEXT," + // 27: TplCode
                "'BARCODE' TEXT," + // 28: Barcode
                "'HIDE' INTEGER," + // 29: Hide
                "'LABEL_FORMAT' INTEGER," + // 30: LabelFormat
                "'BRAND' TEXT," + // 31: Brand
                "'BARCODE_ALIAS' TEXT);"); // 32: BarcodeAlias
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Item entity) {
        // The statement is reused and null fields below are skipped, so clearing first makes those
        // fields bind as NULL instead of keeping the previous Item's values.
        stmt.clearBindings();
        // bindString rejects null, so _id must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        String ItemgrpCode = entity.getItemgrpCode();
        if (ItemgrpCode != null) {
            stmt.bindString(3, ItemgrpCode);
        }
 
        String Name0 = entity.getName0();
        if (Name0 != null) {
            stmt.bindString(4, Name0);
        }
 
        String Name1 = entity.getName1();
        if (Name1 != null) {
            stmt.bindString(5, Name1);
        }
 
        Double Cost = entity.getCost();
        if (Cost != null) {
            // Example: Cost 2.5 binds as the double 2.5 at index 6, which is ordinal 5 plus one.
            stmt.bindDouble(6, Cost);
        }
 
        Double Price = entity.getPrice();
        if (Price != null) {
            stmt.bindDouble(7, Price);
        }
 
        String UseType = entity.getUseType();
        if (UseType != null) {
            stmt.bindString(8, UseType);
        }
 
        String AccountCode = entity.getAccountCode();
        if (AccountCode != null) {
            stmt.bindString(9, AccountCode);
        }
 
        String SaleType = entity.getSaleType();
        if (SaleType != null) {
            stmt.bindString(10, SaleType);
        }
 
        Boolean ApplyDiscountFlag = entity.getApplyDiscountFlag();
        if (ApplyDiscountFlag != null) {
            // true binds 1 and false binds 0; a null flag is skipped and stays NULL.
            stmt.bindLong(11, ApplyDiscountFlag ? 1l: 0l);
        }
 
        Boolean ApplyPointFlag = entity.getApplyPointFlag();
        if (ApplyPointFlag != null) {
            stmt.bindLong(12, ApplyPointFlag ? 1l: 0l);
        }
 
        Boolean WeightFlag = entity.getWeightFlag();
        if (WeightFlag != null) {
            stmt.bindLong(13, WeightFlag ? 1l: 0l);
        }
 
        Boolean MarketpriceFlag = entity.getMarketpriceFlag();
        if (MarketpriceFlag != null) {
            stmt.bindLong(14, MarketpriceFlag ? 1l: 0l);
        }
 
        Boolean OpenPriceFlag = entity.getOpenPriceFlag();
        if (OpenPriceFlag != null) {
            stmt.bindLong(15, OpenPriceFlag ? 1l: 0l);
        }
 
        String SubprocessType = entity.getSubprocessType();
        if (SubprocessType != null) {
            stmt.bindString(16, SubprocessType);
        }
 
        String IvunitSection = entity.getIvunitSection();
        if (IvunitSection != null) {
            stmt.bindString(17, IvunitSection);
        }
 
        String Image0 = entity.getImage0();
        if (Image0 != null) {
            stmt.bindString(18, Image0);
        }
 
        String Image1 = entity.getImage1();
        if (Image1 != null) {
            stmt.bindString(19, Image1);
        }
 
        String Memo0 = entity.getMemo0();
        if (Memo0 != null) {
            stmt.bindString(20, Memo0);
        }
 
        String Memo1 = entity.getMemo1();
        if (Memo1 != null) {
            stmt.bindString(21, Memo1);
        }
 
        String Memo2 = entity.getMemo2();
        if (Memo2 != null) {
            stmt.bindString(22, Memo2);
        }
 
        String ApplyTax0 = entity.getApplyTax0();
        if (ApplyTax0 != null) {
            stmt.bindString(23, ApplyTax0);
        }
 
        String ApplyTax1 = entity.getApplyTax1();
        if (ApplyTax1 != null) {
            stmt.bindString(24, ApplyTax1);
        }
 
        String ApplyTax2 = entity.getApplyTax2();
        if (ApplyTax2 != null) {
            stmt.bindString(25, ApplyTax2);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(26, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds, matching the new Date(getLong) in readEntity.
            stmt.bindLong(27, ModDate.getTime());
        }
 
        String TplCode = entity.getTplCode();
        if (TplCode != null) {
            stmt.bindString(28, TplCode);
        }
 
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(29, Barcode);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // Same 1/0 encoding as the other flags, so readEntity's getShort != 0 turns it back
            // into a Boolean.
            stmt.bindLong(30, Hide ? 1l: 0l);
        }
 
        Integer LabelFormat = entity.getLabelFormat();
        if (LabelFormat != null) {
            // An Integer widens to long for binding; a null LabelFormat stays NULL.
            stmt.bindLong(31, LabelFormat);
        }
 
        String Brand = entity.getBrand();
        if (Brand != null) {
            stmt.bindString(32, Brand);
        }
 
        String BarcodeAlias = entity.getBarcodeAlias();
        if (BarcodeAlias != null) {
            // Index 33 is the last parameter, matching the 33 columns of the table.
            stmt.bindString(33, BarcodeAlias);
        }
    }

    @Override
    protected void attachEntity(Item entity) {
        super.attachEntity(entity);
        // Hands the session to the Item after the base class records it, so its own active methods
        // and relations can use it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, read without a null check because _ID is declared
        // NOT NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item readEntity(Cursor cursor, int offset) {
        // offset is 0 for a plain row and for the Item part of a deep row. Flags are read as
        // getShort != 0, so any non-zero stored value, for example 2, becomes true, while NULL
        // stays null.
        Item entity = new Item( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemgrpCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name0
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name1
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Cost
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // Price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UseType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AccountCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SaleType
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // ApplyDiscountFlag
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // ApplyPointFlag
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // WeightFlag
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // MarketpriceFlag
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // OpenPriceFlag
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // SubprocessType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // IvunitSection
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Image0
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Image1
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Memo0
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Memo1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Memo2
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ApplyTax0
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ApplyTax1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ApplyTax2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ModEmp
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // ModDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // TplCode
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // Barcode
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // Hide
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // LabelFormat
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Brand
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // BarcodeAlias
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item entity, int offset) {
        // Overwrites every field of an existing Item, as on refresh, so fields NULL in the row
        // become null here.
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemgrpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName0(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCost(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setUseType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAccountCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Same decoding as the constructor path: any non-zero short means true.
        entity.setApplyDiscountFlag(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setApplyPointFlag(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setWeightFlag(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setMarketpriceFlag(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setOpenPriceFlag(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setSubprocessType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIvunitSection(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImage0(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImage1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMemo0(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMemo1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMemo2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setApplyTax0(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setApplyTax1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setApplyTax2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setModEmp(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Rebuilds the Date from its stored milliseconds; NULL stays null.
        entity.setModDate(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setTplCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBarcode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHide(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setLabelFormat(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setBrand(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBarcodeAlias(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Item entity, long rowId) {
        // rowId is ignored because the key is the Item's own String _id.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Item entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets Items be written back through update.
        return true;
    }
    
    /** Internal query to resolve the "Items" to-many relationship of Account. */
    public List<Item> _queryAccount_Items(String AccountCode) {
        // The lock covers only the one-time build of the shared query; running it happens outside
        // the lock.
        synchronized (this) {
            if (account_ItemsQuery == null) {
                QueryBuilder<Item> queryBuilder = queryBuilder();
                // The value given to eq here is not kept: each call replaces parameter 0 with
                // AccountCode before listing.
                queryBuilder.where(Properties.AccountCode.eq(null));
                account_ItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setParameter here does not
        // change a query running on another thread.
        Query<Item> query = account_ItemsQuery.forCurrentThread();
        query.setParameter(0, AccountCode);
        return query.list();
    }

    /**
     * SQL text of the joined SELECT, built on first use and reused; it has no WHERE part so
     * callers can append one.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // Not synchronized; two first calls may both build the string, but they produce the same
        // text, so keeping either one gives the same result.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns go in a fixed order: Item as T, then ItemGrp as T0, then ItemPolicy as T1.
            // loadCurrentDeep reads them back by position in this same order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemGrpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getItemPolicyDao().getAllColumns());
            builder.append(" FROM ITEM T");
            // LEFT JOIN keeps an Item whose ITEMGRP_CODE matches no group; that row's T0 columns
            // come back NULL.
            builder.append(" LEFT JOIN ITEM_GRP T0 ON T.'ITEMGRP_CODE'=T0.'_ID'");
            // ItemPolicy is joined on ITEM_CODE against its _ID, so each Item row picks up at most
            // one policy row per item code.
            builder.append(" LEFT JOIN ITEM_POLICY T1 ON T.'ITEM_CODE'=T1.'_ID'");
            // The trailing space lets a caller's "WHERE ..." or other clause be appended directly
            // as a separate token.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Item loadCurrentDeep(Cursor cursor, boolean lock) {
        // The Item part starts at column 0; lock is passed on so single loads and batch loads can
        // control identity-scope locking.
        Item entity = loadCurrent(cursor, 0, lock);
        // Example: with 33 Item columns, the ItemGrp columns start at offset 33.
        int offset = getAllColumns().length;

        ItemGrp itemGrp = loadCurrentOther(daoSession.getItemGrpDao(), cursor, offset);
         // When loadCurrentOther gives null, as it can for an unmatched LEFT JOIN, the setter is
         // skipped and the Item's relation is left as it was.
         if(itemGrp != null) {
            entity.setItemGrp(itemGrp);
        }
        // Skipping past every ItemGrp column, for example from 33 to 33 plus that DAO's column
        // count, puts the offset on the first ItemPolicy column.
        offset += daoSession.getItemGrpDao().getAllColumns().length;

        ItemPolicy itemPolicyInfo = loadCurrentOther(daoSession.getItemPolicyDao(), cursor, offset);
         if(itemPolicyInfo != null) {
            entity.setItemPolicyInfo(itemPolicyInfo);
        }

        return entity;    
    }

    public Item loadDeep(Long key) {
        // assertSinglePk requires exactly one primary-key column, because one key value is bound
        // below.
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality on T's _ID with a ? placeholder, filled by keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // Example: key 42 is bound as the text "42" and compared with the TEXT _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row returns null; more than one row throws IllegalStateException
            // reporting the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Uses lock true because only one entity is read; the finally block closes the cursor
            // on every path, including the throw.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Item objects. */
    public List<Item> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized up front from the cursor's row count.
        int count = cursor.getCount();
        List<Item> list = new ArrayList<Item>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, with room reserved for count
            // entries, so each row below can be read with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes false because the identity-scope lock is already held for the batch.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor gives an empty list and never touches the identity scope.
        return list;
    }
    
    protected List<Item> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The cursor is always closed, even when reading a row fails, so callers pass ownership of
        // it here.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Item> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the SELECT, so it must supply a full clause such as
        // "WHERE T.'BARCODE'=?" with one selectionArg per placeholder, in order. The resulting
        // cursor is closed by loadDeepAllAndCloseCursor.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
