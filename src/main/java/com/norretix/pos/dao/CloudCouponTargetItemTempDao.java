/*
 * Stores CloudCouponTargetItemTemp objects in an SQLite table through the greenDAO base class,
 * which calls the bind and read hooks here for inserts, updates and loads. The Property ordinals,
 * the CREATE TABLE column order and the bind indices (ordinal plus one) must stay aligned. Rows
 * are keyed by the entity's text _id. One cached query, copied per thread, fetches all rows with a
 * given CouponNo.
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
 * DAO for table "CLOUD_COUPON_TARGET_ITEM_TEMP".
*/
public class CloudCouponTargetItemTempDao extends AbstractDao<CloudCouponTargetItemTemp, String> {

    public static final String TABLENAME = "CLOUD_COUPON_TARGET_ITEM_TEMP";

    /**
     * Properties of entity CloudCouponTargetItemTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CouponNo = new Property(1, String.class, "CouponNo", false, "COUPON_NO");
        public final static Property Sno = new Property(2, int.class, "Sno", false, "SNO");
        public final static Property Key = new Property(3, String.class, "Key", false, "KEY");
        public final static Property Value = new Property(4, String.class, "Value", false, "VALUE");
    };

    /**
     * Built on the first call to _queryCloudCouponTemp_CloudCouponTargetItemTemps and reused after
     * that.
     */
    private Query<CloudCouponTargetItemTemp> cloudCouponTemp_CloudCouponTargetItemTempsQuery;

    public CloudCouponTargetItemTempDao(DaoConfig config) {
        super(config);
    }
    
    public CloudCouponTargetItemTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SNO is INTEGER NOT NULL to match the primitive int field, and only KEY and VALUE may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CLOUD_COUPON_TARGET_ITEM_TEMP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'COUPON_NO' TEXT NOT NULL ," + // 1: CouponNo
                "'SNO' INTEGER NOT NULL ," + // 2: Sno
                "'KEY' TEXT," + // 3: Key
                "'VALUE' TEXT);"); // 4: Value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD_COUPON_TARGET_ITEM_TEMP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CloudCouponTargetItemTemp entity) {
        // The statement is reused between entities, so clearing it first makes an unbound KEY or
        // VALUE slot store NULL rather than the last entity's value.
        stmt.clearBindings();
        // bindString rejects null, so _id and CouponNo must be set before an insert or update;
        // createId builds _id from CouponNo and Sno.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCouponNo());
        // Sno is a primitive, so it is always bound, as 0 if it was never set.
        stmt.bindLong(3, entity.getSno());
 
        String Key = entity.getKey();
        if (Key != null) {
            stmt.bindString(4, Key);
        }
 
        String Value = entity.getValue();
        if (Value != null) {
            stmt.bindString(5, Value);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CloudCouponTargetItemTemp readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset; with offset 2, _id is read from column 2 and
        // Value from column 6. Sno is read with getInt and no isNull check because SNO is NOT
        // NULL.
        CloudCouponTargetItemTemp entity = new CloudCouponTargetItemTemp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CouponNo
            cursor.getInt(offset + 2), // Sno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // Value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CloudCouponTargetItemTemp entity, int offset) {
        // Uses the same positions and null handling as the constructor-based readEntity, but
        // writes into an existing instance.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCouponNo(cursor.getString(offset + 1));
        entity.setSno(cursor.getInt(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CloudCouponTargetItemTemp entity, long rowId) {
        // The key is the text _id already on the entity, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CloudCouponTargetItemTemp entity) {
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
    
    /** Internal query to resolve the "cloudCouponTargetItemTemps" to-many relationship of CloudCouponTemp. */
    public List<CloudCouponTargetItemTemp> _queryCloudCouponTemp_CloudCouponTargetItemTemps(String CouponNo) {
        // Synchronizing on this DAO keeps callers on different threads from building the shared
        // query twice.
        synchronized (this) {
            if (cloudCouponTemp_CloudCouponTargetItemTempsQuery == null) {
                QueryBuilder<CloudCouponTargetItemTemp> queryBuilder = queryBuilder();
                // The null is a placeholder that setParameter(0, CouponNo) replaces on each call.
                queryBuilder.where(Properties.CouponNo.eq(null));
                queryBuilder.orderRaw("COUPON_NO ASC");
                cloudCouponTemp_CloudCouponTargetItemTempsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so the parameter set next cannot
        // affect a call running at the same time on another thread.
        Query<CloudCouponTargetItemTemp> query = cloudCouponTemp_CloudCouponTargetItemTempsQuery.forCurrentThread();
        query.setParameter(0, CouponNo);
        return query.list();
    }

}
