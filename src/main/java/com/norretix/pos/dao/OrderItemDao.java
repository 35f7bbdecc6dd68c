/*
 * Maps OrderItem entities to the ORDER_ITEM SQLite table through greenDAO's AbstractDao, keyed by
 * the String _id column. Writes go through bindValues, which fills a reused statement by position.
 * Reads go through readEntity, which pulls the same 33 columns back from a cursor starting at a
 * caller-given offset. The Properties ordinals, the CREATE TABLE column order and both of these
 * methods must stay in the same order. Three cached, parameterised queries fetch items by order
 * header fields, by cancelling employee or by POS code. The deep-load methods build one SELECT
 * that left-joins six related tables, then slice each cursor row by running column offsets, so the
 * join order in getSelectDeep and the read order in loadCurrentDeep must match.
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
 * DAO for table "ORDER_ITEM".
*/
public class OrderItemDao extends AbstractDao<OrderItem, String> {

    /**
     * The DDL and the deep select spell the table name out as literal strings, so renaming the
     * table means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "ORDER_ITEM";

    /**
     * Properties of entity OrderItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. It equals the cursor column index
         * readEntity uses and is one less than the statement index bindValues uses. _id is the
         * only property flagged as primary key, through the fourth argument true.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno and SetitemSno use primitive int because their columns are NOT NULL. Nullable
         * numeric columns such as Qty use boxed Double or Integer so that null can round-trip.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property ItemCode = new Property(6, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Setitemcode = new Property(7, String.class, "Setitemcode", false, "SETITEMCODE");
        public final static Property TabCode = new Property(8, String.class, "TabCode", false, "TAB_CODE");
        public final static Property Qty = new Property(9, Double.class, "Qty", false, "QTY");
        public final static Property Price = new Property(10, Double.class, "Price", false, "PRICE");
        public final static Property SetitemAddPrice = new Property(11, Double.class, "SetitemAddPrice", false, "SETITEM_ADD_PRICE");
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
        /**
         * Date properties are stored in INTEGER columns as millisecond timestamps: bindValues
         * writes Date.getTime() and readEntity rebuilds the value with new Date(long).
         */
        public final static Property Holdtime = new Property(23, java.util.Date.class, "Holdtime", false, "HOLDTIME");
        public final static Property SeatNo = new Property(24, Integer.class, "SeatNo", false, "SEAT_NO");
        public final static Property CancelSno = new Property(25, Integer.class, "CancelSno", false, "CANCEL_SNO");
        public final static Property CancelReason = new Property(26, String.class, "CancelReason", false, "CANCEL_REASON");
        public final static Property CancelEmp = new Property(27, String.class, "CancelEmp", false, "CANCEL_EMP");
        public final static Property ModDate = new Property(28, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(29, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property OpenItemName = new Property(30, String.class, "OpenItemName", false, "OPEN_ITEM_NAME");
        public final static Property CouponNo = new Property(31, String.class, "CouponNo", false, "COUPON_NO");
        public final static Property ItemPosCode = new Property(32, String.class, "ItemPosCode", false, "ITEM_POS_CODE");
    };

    /**
     * Session handed to entities in attachEntity and used by the deep-load code to reach the
     * related DAOs. It stays null when the one-argument constructor is used, so deep loads need a
     * DAO built with the two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Lazily built relation queries, one per lookup. Each is created once under this DAO's monitor
     * and then copied per thread with forCurrentThread, so concurrent callers never share
     * parameter values.
     */
    private Query<OrderItem> orderH_OrderItemsQuery;
    private Query<OrderItem> emp_CancelEmpOrderItemsQuery;
    private Query<OrderItem> pos_OrderItemsQuery;
    /**
     * Cached text of the joined SELECT from getSelectDeep, built on first use and reused by
     * loadDeep and queryDeep.
     */
    private String selectDeep;

    public OrderItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity and the deep-load methods can reach the other DAOs through
     * it.
     */
    public OrderItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not raise an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. The first six columns are NOT
        // NULL, which is why bindValues binds them without null checks and readEntity reads them
        // without isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_ITEM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'ITEM_CODE' TEXT," + // 6: ItemCode
                "'SETITEMCODE' TEXT," + // 7: Setitemcode
                "'TAB_CODE' TEXT," + // 8: TabCode
                "'QTY' REAL," + // 9: Qty
                "'PRICE' REAL," + // 10: Price
                "'SETITEM_ADD_PRICE' REAL," + // 11: SetitemAddPrice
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
                "'HOLDTIME' INTEGER," + // 23: Holdtime
                "'SEAT_NO' INTEGER," + // 24: SeatNo
                "'CANCEL_SNO' INTEGER," + // 25: CancelSno
                "'CANCEL_REASON' TEXT," + // 26: CancelReason
                "'CANCEL_EMP' TEXT," + // 27: CancelEmp
                "'MOD_DATE' INTEGER," + // 28: ModDate
                "'MOD_EMP' TEXT," + // 29: ModEmp
                "'OPEN_ITEM_NAME' TEXT," + // 30: OpenItemName
                "'COUPON_NO' TEXT," + // 31: CouponNo
                "'ITEM_POS_CODE' TEXT);"); // 32: ItemPosCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true no error is raised when the table is absent; dropping it discards
        // every stored order item.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderItem entity) {
        // The statement is reused across entities, so bindings are cleared first. Any nullable
        // column skipped below then stays NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // SQLiteStatement indexes start at 1, so column ordinal n binds at n+1; for example,
        // ItemCode, ordinal 6, binds at 7. These four text fields are bound with no null check,
        // and Android's bindString rejects null with IllegalArgumentException, so they must be set
        // before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        // Sno and SetitemSno are primitives, so there is always a value to bind.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        // From here on every column is nullable: a null field is simply not bound and is stored as
        // NULL.
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(7, ItemCode);
        }
 
        String Setitemcode = entity.getSetitemcode();
        if (Setitemcode != null) {
            stmt.bindString(8, Setitemcode);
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
 
        Double SetitemAddPrice = entity.getSetitemAddPrice();
        if (SetitemAddPrice != null) {
            stmt.bindDouble(12, SetitemAddPrice);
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
 
        // Dates are written as epoch milliseconds; for example, a Date 1.5 seconds after the epoch
        // is stored as 1500.
        java.util.Date Holdtime = entity.getHoldtime();
        if (Holdtime != null) {
            stmt.bindLong(24, Holdtime.getTime());
        }
 
        Integer SeatNo = entity.getSeatNo();
        if (SeatNo != null) {
            stmt.bindLong(25, SeatNo);
        }
 
        Integer CancelSno = entity.getCancelSno();
        if (CancelSno != null) {
            stmt.bindLong(26, CancelSno);
        }
 
        String CancelReason = entity.getCancelReason();
        if (CancelReason != null) {
            stmt.bindString(27, CancelReason);
        }
 
        String CancelEmp = entity.getCancelEmp();
        if (CancelEmp != null) {
            stmt.bindString(28, CancelEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(29, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(30, ModEmp);
        }
 
        String OpenItemName = entity.getOpenItemName();
        if (OpenItemName != null) {
            stmt.bindString(31, OpenItemName);
        }
 
        String CouponNo = entity.getCouponNo();
        if (CouponNo != null) {
            stmt.bindString(32, CouponNo);
        }
 
        String ItemPosCode = entity.getItemPosCode();
        if (ItemPosCode != null) {
            stmt.bindString(33, ItemPosCode);
        }
    }

    @Override
    protected void attachEntity(OrderItem entity) {
        // The base class handles the entity first, and then the entity receives this DAO's
        // session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so _id is read at offset + 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderItem readEntity(Cursor cursor, int offset) {
        // Reads the 33 columns starting at offset. For a deep row the offset is 0, because
        // getSelectDeep lists this table's columns first. Nullable columns are checked with isNull
        // first, since getDouble or getInt on a NULL value would not give null.
        OrderItem entity = new OrderItem( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Setitemcode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TabCode
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Qty
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // Price
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // SetitemAddPrice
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
            cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)), // Holdtime
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // SeatNo
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // CancelSno
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // CancelReason
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // CancelEmp
            cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)), // ModDate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ModEmp
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // OpenItemName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // CouponNo
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // ItemPosCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderItem entity, int offset) {
        // Refills an existing entity in place, using the same column positions and null handling
        // as the constructor-based readEntity above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setItemCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSetitemcode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTabCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQty(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setPrice(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setSetitemAddPrice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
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
        entity.setHoldtime(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setSeatNo(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setCancelSno(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setCancelReason(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCancelEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setModDate(cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)));
        entity.setModEmp(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOpenItemName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCouponNo(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setItemPosCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderItem entity, long rowId) {
        // The key is the String _id supplied on the entity, not SQLite's rowid. So rowId is
        // ignored and the entity's own _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderItem entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh entities of this type.
        return true;
    }
    
    /** Internal query for the order items of an OrderH, by Hdate, Hno and PosCode. */
    public List<OrderItem> _queryOrderH_OrderItems(String Hdate, String Hno, String PosCode) {
        // Builds the query once under this DAO's lock. The eq(null) conditions are placeholders
        // whose real values are set by position on each call.
        synchronized (this) {
            if (orderH_OrderItemsQuery == null) {
                QueryBuilder<OrderItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                // The sort uses the same three columns the WHERE clause pins to single values, so
                // the order among the returned rows is left to SQLite.
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC");
                orderH_OrderItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's copy of the cached query, so setting parameters
        // here cannot disturb a call running on another thread.
        Query<OrderItem> query = orderH_OrderItemsQuery.forCurrentThread();
        // Parameter indexes 0, 1 and 2 follow the order of the where calls above: Hdate, then Hno,
        // then PosCode.
        query.setParameter(0,  Hdate);
        query.setParameter(1,  Hno);
        query.setParameter(2,  PosCode);
        return query.list();
    }

    /** Internal query for the order items cancelled by an Emp. */
    public List<OrderItem> _queryEmp_CancelEmpOrderItems(String CancelEmp) {
        synchronized (this) {
            // Same lazy, locked build as above, with a single placeholder on the CANCEL_EMP
            // column.
            if (emp_CancelEmpOrderItemsQuery == null) {
                QueryBuilder<OrderItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CancelEmp.eq(null));
                queryBuilder.orderRaw("CANCEL_EMP ASC");
                emp_CancelEmpOrderItemsQuery = queryBuilder.build();
            }
        }
        Query<OrderItem> query = emp_CancelEmpOrderItemsQuery.forCurrentThread();
        query.setParameter(0,  CancelEmp);
        // Each call returns a new list; when no row matches, the list is empty.
        return query.list();
    }

    /** Internal query for the order items of a Pos. */
    public List<OrderItem> _queryPos_OrderItems(String PosCode) {
        synchronized (this) {
            // Same lazy, locked build with one placeholder on POS_CODE; the per-thread copy then
            // receives the code as parameter 0.
            if (pos_OrderItemsQuery == null) {
                QueryBuilder<OrderItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_OrderItemsQuery = queryBuilder.build();
            }
        }
        Query<OrderItem> query = pos_OrderItemsQuery.forCurrentThread();
        query.setParameter(0,  PosCode);
        return query.list();
    }

    /**
     * Builds the joined SELECT once and caches it in selectDeep. Later calls return the cached
     * string, so changes to the related DAOs' columns after the first call are not picked up.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Appends this table's columns qualified with alias T, so they occupy cursor positions
            // 0 to 32.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // ITEM appears twice under different aliases: T0 holds the item for ITEM_CODE and T1
            // the item for SETITEMCODE. loadCurrentDeep reads the two blocks in that order.
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getItemDao().getAllColumns());
            builder.append(',');
            // T2 carries BAS_D, T3 ORDER_ITEM_PACKAGE, T4 TAB and T5 ORDER_FLEXGIFT. Their column
            // blocks follow in this order, which loadCurrentDeep must mirror.
            SqlUtils.appendColumns(builder, "T2", daoSession.getBasDDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getOrderItemPackageDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getTabDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getOrderFlexgiftDao().getAllColumns());
            // LEFT JOINs keep the order item even when a related row is missing; that relation's
            // columns then come back NULL.
            builder.append(" FROM ORDER_ITEM T");
            builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN ITEM T1 ON T.'SETITEMCODE'=T1.'_ID'");
            builder.append(" LEFT JOIN BAS_D T2 ON T.'DISCOUNT_SECTION'=T2.'_ID'");
            // ORDER_ITEM_PACKAGE and ORDER_FLEXGIFT are joined on the order item's own _ID rather
            // than on a separate code column.
            builder.append(" LEFT JOIN ORDER_ITEM_PACKAGE T3 ON T.'_ID'=T3.'_ID'");
            builder.append(" LEFT JOIN TAB T4 ON T.'TAB_CODE'=T4.'_ID'");
            builder.append(" LEFT JOIN ORDER_FLEXGIFT T5 ON T.'_ID'=T5.'_ID'");
            // The trailing space lets callers append a clause such as WHERE without adding a
            // separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row. The OrderItem comes from offset 0, then each related entity comes from
     * a running offset that grows by that DAO's column count. For example, OrderItem has 33
     * columns, so T0's Item starts at 33 and T1's Item at 33 plus the ITEM column count. The lock
     * flag goes to the entity load: true for a single load, and false when loadAllDeepFromCursor
     * already holds the identity scope lock.
     */
    protected OrderItem loadCurrentDeep(Cursor cursor, boolean lock) {
        OrderItem entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Item Item = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setItem(Item);
        // Advance past the ITEM block whatever was read, so the next block starts at the right
        // column.
        offset += daoSession.getItemDao().getAllColumns().length;

        Item setItemInfo = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setSetItemInfo(setItemInfo);
        offset += daoSession.getItemDao().getAllColumns().length;

        BasD discountBasDInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
        entity.setDiscountBasDInfo(discountBasDInfo);
        offset += daoSession.getBasDDao().getAllColumns().length;

        OrderItemPackage orderItemPackageInfo = loadCurrentOther(daoSession.getOrderItemPackageDao(), cursor, offset);
         // The package and flexgift values are applied only when non-null, so a value already on
         // the entity is kept when nothing was read. The other relations are set unconditionally,
         // including to null.
         if(orderItemPackageInfo != null) {
            entity.setOrderItemPackageInfo(orderItemPackageInfo);
        }
        // Advance past the package block regardless of whether it was applied.
        offset += daoSession.getOrderItemPackageDao().getAllColumns().length;

        Tab tabInfo = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
        entity.setTabInfo(tabInfo);
        offset += daoSession.getTabDao().getAllColumns().length;

        // T5 is the last block, so no further offset advance follows.
        OrderFlexgift orderFlexgiftInfo = loadCurrentOther(daoSession.getOrderFlexgiftDao(), cursor, offset);
         if(orderFlexgiftInfo != null) {
            entity.setOrderFlexgiftInfo(orderFlexgiftInfo);
        }

        return entity;    
    }

    public OrderItem loadDeep(Long key) {
        // assertSinglePk requires a single primary-key column, and a null key returns null without
        // touching the database.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality on T's key column with a ? placeholder. The Long key is then sent as
        // its decimal string, so 42 becomes "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row yields null, and more than one row throws IllegalStateException with the row
            // count. The finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderItem objects. */
    public List<OrderItem> loadAllDeepFromCursor(Cursor cursor) {
        // Presizes the list to the row count. An empty cursor returns an empty list without
        // touching the identity scope. This method does not close the cursor.
        int count = cursor.getCount();
        List<OrderItem> list = new ArrayList<OrderItem>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries,
            // which is why each row is loaded with lock false. The finally block releases the lock
            // even if reading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor and closes the cursor afterwards, including when loading throws.
     */
    protected List<OrderItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderItem> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the cached SELECT. It must therefore begin with a
        // clause keyword and refer to this table's columns through alias T, for example WHERE
        // T.'POS_CODE'=?. The selectionArg values fill the ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
