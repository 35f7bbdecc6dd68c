/*
 * Maps OrderDiscount entities to the ORDER_DISCOUNT SQLite table through greenDAO's AbstractDao:
 * bindValues writes fields to parameters 1 to 9, and the readEntity methods read cursor columns
 * offset+0 to offset+8 in the same order. Sno is a required integer column, while the rate and
 * amount are nullable REAL columns. It also serves OrderH's list of discounts through a query on
 * Hdate, Hno and PosCode that is built once and rebound on each call.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "ORDER_DISCOUNT".
*/
public class OrderDiscountDao extends AbstractDao<OrderDiscount, String> {

    /**
     * Must match the quoted table name in the create and drop SQL, which do not read this
     * constant.
     */
    public static final String TABLENAME = "ORDER_DISCOUNT";

    /**
     * Properties of entity OrderDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno is the only primitive property, so its column is NOT NULL and it is read and written
         * without null checks.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property DiscountSection = new Property(5, String.class, "DiscountSection", false, "DISCOUNT_SECTION");
        public final static Property DiscountRate = new Property(6, Double.class, "DiscountRate", false, "DISCOUNT_RATE");
        public final static Property Amt = new Property(7, Double.class, "Amt", false, "AMT");
        public final static Property CouponNo = new Property(8, String.class, "CouponNo", false, "COUPON_NO");
    } ;

    /**
     * Built on the first call of _queryOrderH_OrderDiscounts and shared afterwards; each call
     * works on a per-thread instance of it.
     */
    private Query<OrderDiscount> orderH_OrderDiscountsQuery;

    public OrderDiscountDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO keeps no reference to it.
     */
    public OrderDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first five columns are NOT NULL and are bound unconditionally in bindValues; the
        // rest accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_DISCOUNT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'DISCOUNT_SECTION' TEXT," + // 5: DiscountSection
                "'DISCOUNT_RATE' REAL," + // 6: DiscountRate
                "'AMT' REAL," + // 7: Amt
                "'COUPON_NO' TEXT);"); // 8: CouponNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_DISCOUNT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OrderDiscount entity) {
        // Clears bindings left from the previous entity, so optional parameters left unbound below
        // become NULL.
        stmt.clearBindings();
 
        // No null checks here: these columns are NOT NULL, and Android's bindString throws on
        // null.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        // The int is widened to long for the INTEGER column.
        stmt.bindLong(5, entity.getSno());
 
        String DiscountSection = entity.getDiscountSection();
        if (DiscountSection != null) {
            stmt.bindString(6, DiscountSection);
        }
 
        // Unboxed for bindDouble only after the null check, which avoids a NullPointerException
        // for an absent rate.
        Double DiscountRate = entity.getDiscountRate();
        if (DiscountRate != null) {
            stmt.bindDouble(7, DiscountRate);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(8, Amt);
        }
 
        String CouponNo = entity.getCouponNo();
        if (CouponNo != null) {
            stmt.bindString(9, CouponNo);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderDiscount readEntity(Cursor cursor, int offset) {
        // Sno is read with getInt unchecked because its column is NOT NULL; the REAL columns check
        // isNull first because getDouble reads NULL as 0.0, which would otherwise be boxed as a
        // real value.
        OrderDiscount entity = new OrderDiscount( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DiscountSection
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // DiscountRate
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // Amt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // CouponNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderDiscount entity, int offset) {
        // Refreshes an existing instance in place, with the same column order and null handling as
        // the constructor version.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setDiscountSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDiscountRate(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setAmt(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setCouponNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderDiscount entity, long rowId) {
        // The text _id is already set on the entity, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderDiscount entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "orderH_OrderDiscounts" to-many relationship of OrderH. */
    public List<OrderDiscount> _queryOrderH_OrderDiscounts(String Hdate, String Hno, String PosCode) {
        // Synchronizing on the DAO lets only one thread build and store the shared query.
        synchronized (this) {
            if (orderH_OrderDiscountsQuery == null) {
                QueryBuilder<OrderDiscount> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder; the three placeholders get indexes 0, 1
                // and 2 in this order and are filled on each call below.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                // Rows come back sorted by the same three columns used to match them.
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC");
                orderH_OrderDiscountsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so the setParameter calls below do
        // not clash with another thread using the same query.
        Query<OrderDiscount> query = orderH_OrderDiscountsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, PosCode);
        // Returns every matching discount, or an empty list when none match.
        return query.list();
    }

}
