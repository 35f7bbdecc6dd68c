/*
 * Maps SaleItem objects to the SALE_ITEM table through greenDAO's AbstractDao, keyed by the String
 * column _ID. createTable and dropTable manage the schema, bindValues writes an entity into a
 * statement parameter by parameter, and the readEntity methods rebuild entities from a cursor row
 * starting at a given offset. Two relation queries are built lazily under a lock, then copied per
 * thread and bound to fetch items by sale header or by POS code. The deep-load path joins six
 * related tables in one SELECT and splits each result row into the sale item and its related
 * objects. That split works only because getSelectDeep lists each table's columns in the same
 * order and count that loadCurrentDeep walks through.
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
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "SALE_ITEM".
*/
public class SaleItemDao extends AbstractDao<SaleItem, String> {

    /**
     * Name of the table; createTable, dropTable and getSelectDeep spell it out literally, so a
     * rename must change all of them.
     */
    public static final String TABLENAME = "SALE_ITEM";

    /**
     * Properties of entity SaleItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads at offset + ordinal, and
         * bindValues binds at ordinal + 1 because SQLite parameters are 1-based. Only _id passes
         * true as the primary-key flag, so it is the single String key of this DAO.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno and SetitemSno are primitive int and map to NOT NULL columns, so bindValues binds
         * them without a null check and readEntity reads them without isNull.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property ItemCode = new Property(6, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property SetItemCode = new Property(7, String.class, "SetItemCode", false, "SET_ITEM_CODE");
        public final static Property TabCode = new Property(8, String.class, "TabCode", false, "TAB_CODE");
        /**
         * Boxed Double fields map to nullable REAL columns; a null value is left unbound in
         * bindValues, and an SQL NULL comes back as Java null in readEntity.
         */
        public final static Property Qty = new Property(9, Double.class, "Qty", false, "QTY");
        public final static Property Price = new Property(10, Double.class, "Price", false, "PRICE");
        public final static Property SetItemAddPrice = new Property(11, Double.class, "SetItemAddPrice", false, "SET_ITEM_ADD_PRICE");
        public final static Property ModifierAddPrice = new Property(12, Double.class, "ModifierAddPrice", false, "MODIFIER_ADD_PRICE");
        public final static Property Amt = new Property(13, Double.class, "Amt", false, "AMT");
        public final static Property Tax0 = new Property(14, Double.class, "Tax0", false, "TAX0");
        public final static Property Tax1 = new Property(15, Double.class, "Tax1", false, "TAX1");
        public final static Property Tax2 = new Property(16, Double.class, "Tax2", false, "TAX2");
        public final static Property DiscountSection = new Property(17, String.class, "DiscountSection", false, "DISCOUNT_SECTION");
        public final static Property DiscountType = new Property(18, String.class, "DiscountType", false, "DISCOUNT_TYPE");
        public final static Property DiscountAmt = new Property(19, Double.class, "DiscountAmt", false, "DISCOUNT_AMT");
        public final static Property OrderDiscount = new Property(20, Double.class, "OrderDiscount", false, "ORDER_DISCOUNT");
        public final static Property Ramt = new Property(21, Double.class, "Ramt", false, "RAMT");
        public final static Property Sprice = new Property(22, Double.class, "Sprice", false, "SPRICE");
        public final static Property CancelSno = new Property(23, Integer.class, "CancelSno", false, "CANCEL_SNO");
        public final static Property CancelReason = new Property(24, String.class, "CancelReason", false, "CANCEL_REASON");
        public final static Property CancelEmp = new Property(25, String.class, "CancelEmp", false, "CANCEL_EMP");
        /**
         * ModDate is stored in an INTEGER column as epoch milliseconds (Date.getTime) and rebuilt
         * with new Date(long) when read.
         */
        public final static Property ModDate = new Property(26, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(27, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property OpenItemName = new Property(28, String.class, "OpenItemName", false, "OPEN_ITEM_NAME");
        public final static Property CouponNo = new Property(29, String.class, "CouponNo", false, "COUPON_NO");
        public final static Property ItemPosCode = new Property(30, String.class, "ItemPosCode", false, "ITEM_POS_CODE");
        public final static Property Sd = new Property(31, String.class, "Sd", false, "SD");
    };

    /**
     * Set only by the two-argument constructor and null otherwise; attachEntity, getSelectDeep and
     * loadCurrentDeep all read it, so deep loading needs a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Each relation query is built once and shared across threads; the synchronized blocks in the
     * _query methods guard its creation.
     */
    private Query<SaleItem> saleH_SaleItemsQuery;
    private Query<SaleItem> pos_SaleItemsQuery;

    public SaleItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that related DAOs can be reached for joins and so that loaded entities
     * can be handed the session.
     */
    public SaleItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds even when the table already exists, so
        // calling it repeatedly does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first six columns are NOT NULL, matching the six values bindValues binds
        // unconditionally; MOD_DATE is INTEGER because dates are stored as milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_ITEM' (" +
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'ITEM_CODE' TEXT," + // 6: ItemCode
                "'SET_ITEM_CODE' TEXT," + // 7: SetItemCode
                "'TAB_CODE' TEXT," + // 8: TabCode
                "'QTY' REAL," + // 9: Qty
                "'PRICE' REAL," + // 10: Price
                "'SET_ITEM_ADD_PRICE' REAL," + // 11: SetItemAddPrice
                "'MODIFIER_ADD_PRICE' REAL," + // 12: ModifierAddPrice
                "'AMT' REAL," + // 13: Amt
                "'TAX0' REAL," + // 14: Tax0
                "'TAX1' REAL," + // 15: Tax1
                "'TAX2' REAL," + // 16: Tax2
                "'DISCOUNT_SECTION' TEXT," + // 17: DiscountSection
                "'DISCOUNT_TYPE' TEXT," + // 18: DiscountType
                "'DISCOUNT_AMT' REAL," + // 19: DiscountAmt
                "'ORDER_DISCOUNT' REAL," + // 20: OrderDiscount
                "'RAMT' REAL," + // 21: Ramt
                "'SPRICE' REAL," + // 22: Sprice
                "'CANCEL_SNO' INTEGER," + // 23: CancelSno
                "'CANCEL_REASON' TEXT," + // 24: CancelReason
                "'CANCEL_EMP' TEXT," + // 25: CancelEmp
                "'MOD_DATE' INTEGER," + // 26: ModDate
                "'MOD_EMP' TEXT," + // 27: ModEmp
                "'OPEN_ITEM_NAME' TEXT," + // 28: OpenItemName
                "'COUPON_NO' TEXT," + // 29: CouponNo
                "'ITEM_POS_CODE' TEXT," + // 30: ItemPosCode
                "'SD' TEXT);"); // 31: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleItem entity) {
        // Bindings persist on a reused statement, so clearing them first makes every nullable
        // field skipped below become NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Android's bindString throws IllegalArgumentException for a null value, so _id, Hdate,
        // Salenum and PosCode must be non-null before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        // The int is widened to long for bindLong; SNO and SETITEM_SNO are stored as INTEGER.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        // Nullable fields are bound only when set; for example, an entity with ItemCode null
        // leaves parameter 7 cleared, so ITEM_CODE is written as NULL.
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(7, ItemCode);
        }
 
        String SetItemCode = entity.getSetItemCode();
        if (SetItemCode != null) {
            stmt.bindString(8, SetItemCode);
        }
 
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(9, TabCode);
        }
 
        Double Qty = entity.getQty();
        if (Qty != null) {
            stmt.bindDouble(10, Qty);
        }
 
        Double Price = entity.getPrice();
        if (Price != null) {
            stmt.bindDouble(11, Price);
        }
 
        Double SetItemAddPrice = entity.getSetItemAddPrice();
        if (SetItemAddPrice != null) {
            stmt.bindDouble(12, SetItemAddPrice);
        }
 
        Double ModifierAddPrice = entity.getModifierAddPrice();
        if (ModifierAddPrice != null) {
            stmt.bindDouble(13, ModifierAddPrice);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(14, Amt);
        }
 
        Double Tax0 = entity.getTax0();
        if (Tax0 != null) {
            stmt.bindDouble(15, Tax0);
        }
 
        Double Tax1 = entity.getTax1();
        if (Tax1 != null) {
            stmt.bindDouble(16, Tax1);
        }
 
        Double Tax2 = entity.getTax2();
        if (Tax2 != null) {
            stmt.bindDouble(17, Tax2);
        }
 
        String DiscountSection = entity.getDiscountSection();
        if (DiscountSection != null) {
            stmt.bindString(18, DiscountSection);
        }
 
        String DiscountType = entity.getDiscountType();
        if (DiscountType != null) {
            stmt.bindString(19, DiscountType);
        }
 
        Double DiscountAmt = entity.getDiscountAmt();
        if (DiscountAmt != null) {
            stmt.bindDouble(20, DiscountAmt);
        }
 
        Double OrderDiscount = entity.getOrderDiscount();
        if (OrderDiscount != null) {
            stmt.bindDouble(21, OrderDiscount);
        }
 
        Double Ramt = entity.getRamt();
        if (Ramt != null) {
            stmt.bindDouble(22, Ramt);
        }
 
        Double Sprice = entity.getSprice();
        if (Sprice != null) {
            stmt.bindDouble(23, Sprice);
        }
 
        Integer CancelSno = entity.getCancelSno();
        if (CancelSno != null) {
            stmt.bindLong(24, CancelSno);
        }
 
        String CancelReason = entity.getCancelReason();
        if (CancelReason != null) {
            stmt.bindString(25, CancelReason);
        }
 
        String CancelEmp = entity.getCancelEmp();
        if (CancelEmp != null) {
            stmt.bindString(26, CancelEmp);
        }
 
        // Bound as epoch milliseconds at index 27, which matches the INTEGER column MOD_DATE and
        // the new Date(long) in readEntity.
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(27, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(28, ModEmp);
        }
 
        String OpenItemName = entity.getOpenItemName();
        if (OpenItemName != null) {
            stmt.bindString(29, OpenItemName);
        }
 
        String CouponNo = entity.getCouponNo();
        if (CouponNo != null) {
            stmt.bindString(30, CouponNo);
        }
 
        String ItemPosCode = entity.getItemPosCode();
        if (ItemPosCode != null) {
            stmt.bindString(31, ItemPosCode);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(32, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleItem entity) {
        // After the base class's attach step, the entity receives this DAO's session, which is
        // null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice starting at offset, so this also works for
        // a joined row where SALE_ITEM columns do not start at 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column ordinals in Properties. The isNull checks
        // keep SQL NULL as Java null instead of leaving getString, getDouble or getInt to choose a
        // value for it.
        SaleItem entity = new SaleItem(
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SetItemCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TabCode
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Qty
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // Price
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // SetItemAddPrice
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // ModifierAddPrice
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // Amt
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // Tax0
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // Tax1
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // Tax2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // DiscountSection
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DiscountType
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // DiscountAmt
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // OrderDiscount
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // Ramt
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // Sprice
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CancelSno
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CancelReason
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // CancelEmp
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // ModDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ModEmp
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // OpenItemName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // CouponNo
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ItemPosCode
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleItem entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor-based readEntity above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setItemCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSetItemCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTabCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQty(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setPrice(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setSetItemAddPrice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setModifierAddPrice(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setAmt(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setTax0(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setTax1(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setTax2(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setDiscountSection(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDiscountType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDiscountAmt(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setOrderDiscount(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setRamt(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setSprice(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setCancelSno(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCancelReason(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCancelEmp(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setModDate(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setModEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOpenItemName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCouponNo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setItemPosCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSd(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleItem entity, long rowId) {
        // The key is the application-supplied _ID text, not the SQLite rowid, so the existing _id
        // is returned and rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the base class that existing instances may be refilled through the three-argument
        // readEntity instead of always being replaced.
        return true;
    }
    
    /** Internal query to resolve the "saleItems" to-many relationship of SaleH. */
    public List<SaleItem> _querySaleH_SaleItems(String Hdate, String Salenum, String PosCode) {
        // The query is compiled once with eq(null) placeholders; the lock keeps two threads from
        // building it at the same time.
        synchronized (this) {
            if (saleH_SaleItemsQuery == null) {
                QueryBuilder<SaleItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Salenum.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,SALENUM ASC,POS_CODE ASC");
                saleH_SaleItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setParameter calls from different
        // threads do not overwrite each other.
        Query<SaleItem> query = saleH_SaleItemsQuery.forCurrentThread();
        // Parameter indices follow the order of the where() calls: 0 is Hdate, 1 is Salenum, 2 is
        // PosCode.
        query.setParameter(0, Hdate);
        query.setParameter(1, Salenum);
        query.setParameter(2, PosCode);
        return query.list();
    }

    /** Internal query to resolve the "saleItems" to-many relationship of Pos. */
    public List<SaleItem> _queryPos_SaleItems(String PosCode) {
        // Same lazy build-then-bind pattern as _querySaleH_SaleItems, with PosCode as the only
        // parameter (index 0).
        synchronized (this) {
            if (pos_SaleItemsQuery == null) {
                QueryBuilder<SaleItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_SaleItemsQuery = queryBuilder.build();
            }
        }
        Query<SaleItem> query = pos_SaleItemsQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

    /**
     * Cached SELECT ... FROM ... JOIN prefix; it ends with a space, so a WHERE clause can be
     * appended directly.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns are listed in the order T, T0, T1, T2, T3, T4, T5. loadCurrentDeep reads
            // them back in that same order; for example, with 32 SALE_ITEM columns and n ITEM
            // columns, T0 starts at index 32 and T1 at 32 + n.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(',');
            // ITEM appears twice under separate aliases: T0 resolves ITEM_CODE and T1 resolves
            // SET_ITEM_CODE.
            SqlUtils.appendColumns(builder, "T1", daoSession.getItemDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getBasDDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getSaleItemPackageDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getTabDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getSaleFlexgiftDao().getAllColumns());
            builder.append(" FROM SALE_ITEM T");
            // LEFT JOIN keeps every sale item row even when no matching row exists; in that case
            // all of that alias's columns are NULL.
            builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN ITEM T1 ON T.'SET_ITEM_CODE'=T1.'_ID'");
            builder.append(" LEFT JOIN BAS_D T2 ON T.'DISCOUNT_SECTION'=T2.'_ID'");
            // SALE_ITEM_PACKAGE and SALE_FLEXGIFT are matched on the sale item's own _ID, not on a
            // foreign-key column.
            builder.append(" LEFT JOIN SALE_ITEM_PACKAGE T3 ON T.'_ID'=T3.'_ID'");
            builder.append(" LEFT JOIN TAB T4 ON T.'TAB_CODE'=T4.'_ID'");
            builder.append(" LEFT JOIN SALE_FLEXGIFT T5 ON T.'_ID'=T5.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleItem loadCurrentDeep(Cursor cursor, boolean lock) {
        // The sale item is read from offset 0; the lock flag is passed through to the base class's
        // identity-scope handling.
        SaleItem entity = loadCurrent(cursor, 0, lock);
        // Related entities begin right after this table's columns, for example at 32 for the 32
        // columns defined above.
        int offset = getAllColumns().length;

        // Item is assigned even when it is null, which happens when the join found no ITEM row for
        // ITEM_CODE.
        Item item = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setItem(item);
        // Each step advances offset by the joined DAO's column count, so the next slice lines up
        // with getSelectDeep's column order.
        offset += daoSession.getItemDao().getAllColumns().length;

        Item setItemInfo = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setSetItemInfo(setItemInfo);
        offset += daoSession.getItemDao().getAllColumns().length;

        BasD discountBasDInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
        entity.setDiscountBasDInfo(discountBasDInfo);
        offset += daoSession.getBasDDao().getAllColumns().length;

        SaleItemPackage saleItemPackageInfo = loadCurrentOther(daoSession.getSaleItemPackageDao(), cursor, offset);
         // Package info is set only when a joined row exists; otherwise the entity's field keeps
         // whatever value it already had.
         if(saleItemPackageInfo != null) {
            entity.setSaleItemPackageInfo(saleItemPackageInfo);
        }
        offset += daoSession.getSaleItemPackageDao().getAllColumns().length;

        Tab tabInfo = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
        entity.setTabInfo(tabInfo);
        offset += daoSession.getTabDao().getAllColumns().length;

        // Last slice; offset is not advanced further because no columns follow T5.
        SaleFlexgift saleFlexgiftInfo = loadCurrentOther(daoSession.getSaleFlexgiftDao(), cursor, offset);
         if(saleFlexgiftInfo != null) {
            entity.setSaleFlexgiftInfo(saleFlexgiftInfo);
        }

        return entity;    
    }

    /**
     * The Long key is converted with toString() and passed as the only query argument, matched
     * against T.'_ID' via the clause that appendColumnsEqValue builds.
     */
    public SaleItem loadDeep(Long key) {
        // Requires the DAO to have exactly one primary-key column, which holds here because only
        // _id is flagged as key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // If there is no row, the result is null; if more than one row is returned, the method
            // throws with the actual row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Locks while loading because this single load has not already locked the identity
            // scope.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SaleItem objects. */
    public List<SaleItem> loadAllDeepFromCursor(Cursor cursor) {
        // The cursor's row count presizes both the list and the identity scope's reserved room.
        int count = cursor.getCount();
        List<SaleItem> list = new ArrayList<SaleItem>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, which is why loadCurrentDeep
            // is called with lock false inside the loop.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after reading, whether loading succeeds or throws.
     */
    protected List<SaleItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleItem> queryDeep(String where, String... selectionArg) {
        // The where text is appended after the prefix as-is, so it must include the WHERE keyword
        // and use the T/T0–T5 aliases, for example queryDeep("WHERE T.'POS_CODE'=?", code), with
        // each ? bound from selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
