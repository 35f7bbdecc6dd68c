/*
 * Stores CustomerPointLog entities in the SQLite table CUSTOMER_POINT_LOG through greenDAO's
 * AbstractDao, keyed by the entity's text _id. Properties gives each of the ten columns an
 * ordinal, and createTable, bindValues and both readEntity methods follow that same order.
 * bindValues copies an entity into a prepared statement for writes, and readEntity rebuilds one
 * from a cursor for reads. The session is passed only to the superclass, since the entity has no
 * relations.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOMER_POINT_LOG".
*/
public class CustomerPointLogDao extends AbstractDao<CustomerPointLog, String> {

    /**
     * Table name also used literally in the SQL of createTable and dropTable, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "CUSTOMER_POINT_LOG";

    /**
     * Properties of entity CustomerPointLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it equals the cursor offset in readEntity and
         * is one less than the bind index in bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CustomerCode = new Property(1, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property Pegu = new Property(2, String.class, "Pegu", false, "PEGU");
        public final static Property Peno = new Property(3, String.class, "Peno", false, "PENO");
        public final static Property AddPoint = new Property(4, Double.class, "AddPoint", false, "ADD_POINT");
        public final static Property UsePoint = new Property(5, Double.class, "UsePoint", false, "USE_POINT");
        public final static Property Memo = new Property(6, String.class, "Memo", false, "MEMO");
        public final static Property ModEmp = new Property(7, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property ModDate = new Property(8, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property Sd = new Property(9, String.class, "Sd", false, "SD");
    }


    /**
     * Neither constructor keeps the session, and no attachEntity override exists here because
     * CustomerPointLog has no session-dependent methods.
     */
    public CustomerPointLogDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerPointLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID, CUSTOMER_CODE, PEGU and PENO are NOT NULL; the two point columns are REAL for
        // doubles and MOD_DATE is INTEGER milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOMER_POINT_LOG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CUSTOMER_CODE' TEXT NOT NULL ," + // 1: CustomerCode
                "'PEGU' TEXT NOT NULL ," + // 2: Pegu
                "'PENO' TEXT NOT NULL ," + // 3: Peno
                "'ADD_POINT' REAL," + // 4: AddPoint
                "'USE_POINT' REAL," + // 5: UsePoint
                "'MEMO' TEXT," + // 6: Memo
                "'MOD_EMP' TEXT," + // 7: ModEmp
                "'MOD_DATE' INTEGER," + // 8: ModDate
                "'SD' TEXT);"); // 9: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails in SQLite instead of being
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOMER_POINT_LOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CustomerPointLog entity) {
        // The statement is reused between entities; clearing first makes every nullable field that
        // is skipped below become SQL NULL instead of keeping an earlier entity's value.
        stmt.clearBindings();
        // These four values are bound without null checks, matching the four NOT NULL columns, so
        // _id (for example via createId), CustomerCode, Pegu and Peno must all be set before a
        // write.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCustomerCode());
        stmt.bindString(3, entity.getPegu());
        stmt.bindString(4, entity.getPeno());
 
        // Each nullable field is bound only when present; bind indexes are one-based, so the
        // ordinal-4 column AddPoint uses index 5.
        Double AddPoint = entity.getAddPoint();
        if (AddPoint != null) {
            stmt.bindDouble(5, AddPoint);
        }
 
        Double UsePoint = entity.getUsePoint();
        if (UsePoint != null) {
            stmt.bindDouble(6, UsePoint);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(7, Memo);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(8, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // The Date becomes epoch milliseconds, which readEntity turns back with new
            // Date(long).
            stmt.bindLong(9, ModDate.getTime());
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(10, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at the given offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomerPointLog readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the four NOT NULL columns
        // are read without isNull checks, while the others map SQL NULL to Java null.
        CustomerPointLog entity = new CustomerPointLog( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CustomerCode
            cursor.getString(offset + 2), // Pegu
            cursor.getString(offset + 3), // Peno
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // AddPoint
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // UsePoint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Memo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ModEmp
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // ModDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerPointLog entity, int offset) {
        // Fills an existing instance in place, which is the path refresh takes, using the same
        // offsets and null handling as the method above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCustomerCode(cursor.getString(offset + 1));
        entity.setPegu(cursor.getString(offset + 2));
        entity.setPeno(cursor.getString(offset + 3));
        entity.setAddPoint(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setUsePoint(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setMemo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModEmp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setSd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CustomerPointLog entity, long rowId) {
        // The key is the text _id already on the entity, so the SQLite rowId returned by the
        // insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CustomerPointLog entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update and refresh through this DAO.
        return true;
    }
    
}
