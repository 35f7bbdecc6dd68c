/*
 * Maps DeliveryCallnumberAddress entities to the DELIVERY_CALLNUMBER_ADDRESS SQLite table through
 * greenDAO's AbstractDao, which calls the overrides here. Four things describe the same five
 * columns: the Properties ordinals, the column order in createTable, the cursor offsets in
 * readEntity and the statement indexes in bindValues, which are ordinal plus one. Adding or
 * reordering a column therefore means changing all four together. Keys are caller-supplied text,
 * so nothing is taken from SQLite's row id.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
* DAO for table "DELIVERY_CALLNUMBER_ADDRESS".
*/
public class DeliveryCallnumberAddressDao extends AbstractDao<DeliveryCallnumberAddress, String> {

    public static final String TABLENAME = "DELIVERY_CALLNUMBER_ADDRESS";

    /**
     * Properties of entity DeliveryCallnumberAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, and the true flag marks _id as the primary
         * key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Sno = new Property(1, String.class, "Sno", false, "SNO");
        public final static Property DeliveryAddress = new Property(2, String.class, "DeliveryAddress", false, "DELIVERY_ADDRESS");
        public final static Property ModDate = new Property(3, String.class, "ModDate", false, "MOD_DATE");
        public final static Property Sd = new Property(4, String.class, "Sd", false, "SD");
    }


    public DeliveryCallnumberAddressDao(DaoConfig config) {
        super(config);
    }
    
    public DeliveryCallnumberAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // 'DELIVERY_CALLNUMBER_ADDRESS' (...), so running it against a database that already has
        // the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DELIVERY_CALLNUMBER_ADDRESS' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'SNO' TEXT NOT NULL ," + // 1: Sno
                "'DELIVERY_ADDRESS' TEXT," + // 2: DeliveryAddress
                "'MOD_DATE' TEXT," + // 3: ModDate
                "'SD' TEXT);"); // 4: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DELIVERY_CALLNUMBER_ADDRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DeliveryCallnumberAddress entity) {
        // Old bindings are cleared first. A null optional field is then simply left unbound and
        // stays SQL NULL instead of keeping a value bound earlier.
        stmt.clearBindings();
 
        // _id and Sno are bound without a null check because their columns are NOT NULL.
        // SQLiteStatement.bindString rejects a null value with an exception.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getSno());
 
        String DeliveryAddress = entity.getDeliveryAddress();
        if (DeliveryAddress != null) {
            stmt.bindString(3, DeliveryAddress);
        }
 
        String ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindString(4, ModDate);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(5, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeliveryCallnumberAddress readEntity(Cursor cursor, int offset) {
        // Optional columns are checked with isNull and become null explicitly. The two NOT NULL
        // columns are read directly.
        DeliveryCallnumberAddress entity = new DeliveryCallnumberAddress( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Sno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeliveryAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ModDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliveryCallnumberAddress entity, int offset) {
        // Overwrites every field of an existing entity in place, nulls included, so no earlier
        // value survives.
        entity.set_id(cursor.getString(offset + 0));
        entity.setSno(cursor.getString(offset + 1));
        entity.setDeliveryAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DeliveryCallnumberAddress entity, long rowId) {
        // rowId is ignored because the key is the text _id already set on the entity.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeliveryCallnumberAddress entity) {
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
    
}
