/*
 * Maps SaleDiscount objects to the SALE_DISCOUNT SQLite table for greenDAO's AbstractDao, keyed by
 * the text _id column. Properties, createTable, bindValues and both readEntity methods share one
 * column order. The DAO also resolves SaleH's "saleDiscounts" relationship by listing the discount
 * rows whose Hdate, Salenum and PosCode equal given values. That lookup uses a query that is
 * compiled once and then reused with new parameters.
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
 * DAO for table "SALE_DISCOUNT".
*/
public class SaleDiscountDao extends AbstractDao<SaleDiscount, String> {

    public static final String TABLENAME = "SALE_DISCOUNT";

    /**
     * Properties of entity SaleDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno is a primitive int, so its column is NOT NULL and is always bound and read without a
         * null check; an unset Sno is stored as 0.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property DiscountSection = new Property(5, String.class, "DiscountSection", false, "DISCOUNT_SECTION");
        /**
         * The rate and amount are boxed Doubles in REAL columns, so null is a legal value distinct
         * from 0.0.
         */
        public final static Property DiscountRate = new Property(6, Double.class, "DiscountRate", false, "DISCOUNT_RATE");
        public final static Property Amt = new Property(7, Double.class, "Amt", false, "AMT");
        public final static Property CouponNo = new Property(8, String.class, "CouponNo", false, "COUPON_NO");
        public final static Property Sd = new Property(9, String.class, "Sd", false, "SD");
    };

    /**
     * Built lazily on the first relationship lookup and kept for the lifetime of the DAO.
     */
    private Query<SaleDiscount> saleH_SaleDiscountsQuery;

    public SaleDiscountDao(DaoConfig config) {
        super(config);
    }
    
    public SaleDiscountDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO keeps no reference to it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_DISCOUNT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'DISCOUNT_SECTION' TEXT," + // 5: DiscountSection
                "'DISCOUNT_RATE' REAL," + // 6: DiscountRate
                "'AMT' REAL," + // 7: Amt
                "'COUPON_NO' TEXT," + // 8: CouponNo
                "'SD' TEXT);"); // 9: sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_DISCOUNT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleDiscount entity) {
        // Clearing first lets skipped optional fields stay NULL on the reused statement. Bind
        // indexes are one more than the Property ordinals, so Sno (ordinal 4) is bound at index 5.
        stmt.clearBindings();
 
        // bindString rejects null with IllegalArgumentException, so the four NOT NULL text columns
        // must be set before a write. createId on the entity fills _id from the other three.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
        String DiscountSection = entity.getDiscountSection();
        if (DiscountSection != null) {
            stmt.bindString(6, DiscountSection);
        }
 
        Double DiscountRate = entity.getDiscountRate();
        if (DiscountRate != null) {
            // Auto-unboxing turns the checked Double into the double that bindDouble takes.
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
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(10, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleDiscount readEntity(Cursor cursor, int offset) {
        // The isNull checks on the REAL columns make a stored NULL come back as a null Double
        // rather than a number.
        SaleDiscount entity = new SaleDiscount( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DiscountSection
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // DiscountRate
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // Amt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CouponNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleDiscount entity, int offset) {
        // Refreshes an existing entity in place, with the same offsets and null handling as the
        // constructing readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setDiscountSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDiscountRate(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setAmt(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setCouponNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleDiscount entity, long rowId) {
        // The SQLite row id is ignored because the key is the entity's own text _id.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleDiscount entity) {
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
        // Returning true lets the base class update and refresh SaleDiscount rows in place.
        return true;
    }
    
    /** Internal query to resolve the "saleDiscounts" to-many relationship of SaleH. */
    public List<SaleDiscount> _querySaleH_SaleDiscounts(String Hdate, String Salenum, String PosCode) {
        // Synchronizing on the DAO ensures that only one thread builds and stores the shared
        // query.
        synchronized (this) {
            if (saleH_SaleDiscountsQuery == null) {
                QueryBuilder<SaleDiscount> queryBuilder = queryBuilder();
                // The null values are placeholders. The three conditions become parameters 0, 1
                // and 2 in the order they are added, and setParameter below supplies the real
                // values.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Salenum.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,SALENUM ASC,POS_CODE ASC");
                saleH_SaleDiscountsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting parameters
        // here does not disturb other threads using the same cached query.
        Query<SaleDiscount> query = saleH_SaleDiscountsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Salenum);
        query.setParameter(2, PosCode);
        // Runs the query and returns every matching row as a list, which is empty when the sale
        // has no discounts.
        return query.list();
    }

}
