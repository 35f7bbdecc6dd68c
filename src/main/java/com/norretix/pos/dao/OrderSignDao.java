/*
 * Maps OrderSign objects to the ORDER_SIGN SQLite table through greenDAO's AbstractDao, keyed by
 * the text _ID column that OrderSign.createId produces. The ordinals in Properties fix the column
 * order shared by createTable, bindValues and both readEntity methods. Unlike OrderModifierDao it
 * keeps no session reference and does not override attachEntity, so loaded signatures get no
 * session.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ORDER_SIGN".
*/
public class OrderSignDao extends AbstractDao<OrderSign, String> {

    public static final String TABLENAME = "ORDER_SIGN";

    /**
     * Properties of entity OrderSign.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 equal the column positions; the bind indexes in bindValues are these
         * plus one.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property Sign = new Property(5, String.class, "Sign", false, "SIGN");
        public final static Property SignImage = new Property(6, byte[].class, "SignImage", false, "SIGN_IMAGE");
    }


    public OrderSignDao(DaoConfig config) {
        super(config);
    }
    
    public OrderSignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The identifying columns are NOT NULL and are bound without checks; SIGN and the
        // SIGN_IMAGE blob may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_SIGN' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SIGN' TEXT," + // 5: Sign
                "'SIGN_IMAGE' BLOB);"); // 6: SignImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_SIGN'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderSign entity) {
        // The statement is reused, so clearing first makes each skipped nullable value go in as
        // NULL instead of the previous signature's value.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
        String Sign = entity.getSign();
        if (Sign != null) {
            stmt.bindString(6, Sign);
        }
 
        byte[] SignImage = entity.getSignImage();
        if (SignImage != null) {
            // The image bytes go into the BLOB column at index 7, ordinal 6.
            stmt.bindBlob(7, SignImage);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderSign readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so that missing text or image reads back as
        // null.
        OrderSign entity = new OrderSign( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Sign
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6) // SignImage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderSign entity, int offset) {
        // Refills an existing instance in the same column order, as refresh needs.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSignImage(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderSign entity, long rowId) {
        // SQLite's row id is ignored since the key is the text _id, which must be set before the
        // insert.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderSign entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Enables update and refresh for signatures.
        return true;
    }
    
}
