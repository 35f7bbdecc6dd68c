/*
 * Maps OrderAddpoint entities to the ORDER_ADDPOINT SQLite table for greenDAO, keyed by a text
 * _id. createTable and dropTable manage the schema. bindValues writes an entity's fields into a
 * prepared statement, and the two readEntity methods build a new entity or refill an existing one
 * from a cursor row. Column order is shared by the Properties ordinals, the CREATE TABLE column
 * list, the 0-based cursor offsets and the 1-based bind indexes, so adding or moving a column
 * means changing all four together.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ORDER_ADDPOINT".
*/
public class OrderAddpointDao extends AbstractDao<OrderAddpoint, String> {

    public static final String TABLENAME = "ORDER_ADDPOINT";

    /**
     * Properties of entity OrderAddpoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in the table and its cursor offset in
         * readEntity.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property Addpoint = new Property(5, Double.class, "Addpoint", false, "ADDPOINT");
        public final static Property Sd = new Property(6, String.class, "Sd", false, "SD");
    };


    public OrderAddpointDao(DaoConfig config) {
        super(config);
    }
    
    public OrderAddpointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_ADDPOINT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'ADDPOINT' REAL," + // 5: Addpoint
                "'SD' TEXT);"); // 6: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_ADDPOINT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderAddpoint entity) {
        // Clearing first means ADDPOINT and SD stay NULL when the entity's value is null, rather
        // than keeping a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal. Android's bindString rejects
        // null, so _id, Hdate, Hno and PosCode must be set before a write, which matches their NOT
        // NULL columns.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
        // Nullable columns are bound only when a value is present; a skipped index stays NULL
        // because of clearBindings above.
        Double Addpoint = entity.getAddpoint();
        if (Addpoint != null) {
            stmt.bindDouble(6, Addpoint);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(7, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's block, which starts at offset
        // when the cursor holds joined columns.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderAddpoint readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a NULL stays null rather than being
        // read as a number or text.
        OrderAddpoint entity = new OrderAddpoint( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Addpoint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderAddpoint entity, int offset) {
        // Refills an existing instance in place, field by field, so an entity already held by
        // callers takes on the stored values.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setAddpoint(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setSd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderAddpoint entity, long rowId) {
        // The key is the text _id the entity already carries, so the SQLite rowId returned by the
        // insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderAddpoint entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells greenDAO that this entity type can be refilled in place, which the
        // three-argument readEntity provides.
        return true;
    }
    
}
