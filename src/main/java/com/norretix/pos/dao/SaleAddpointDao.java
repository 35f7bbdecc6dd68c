/*
 * Maps SaleAddpoint objects to rows of the SALE_ADDPOINT SQLite table through greenDAO's
 * AbstractDao, keyed by a text _id that the caller supplies. createTable and dropTable manage the
 * schema. bindValues writes one entity into a reused prepared statement, and readKey and the two
 * readEntity methods turn cursor rows back into entities. The CREATE TABLE text, the Properties
 * ordinals, the 1-based bind indexes and the cursor offsets all share one column order, so
 * changing one means changing all four. HDATE through SNO are NOT NULL, while ADDPOINT and SD may
 * hold NULL.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SALE_ADDPOINT".
*/
public class SaleAddpointDao extends AbstractDao<SaleAddpoint, String> {

    /**
     * createTable and dropTable do not read this constant; they repeat the table name, quoted, in
     * their own SQL.
     */
    public static final String TABLENAME = "SALE_ADDPOINT";

    /**
     * Properties of entity SaleAddpoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal (also its cursor offset from the entity's first column),
         * Java type, property name, primary-key flag and column name; _id is the only key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * This is int.class rather than Integer because SNO is NOT NULL and is always read with
         * getInt.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property Addpoint = new Property(5, Double.class, "Addpoint", false, "ADDPOINT");
        public final static Property Sd = new Property(6, String.class, "Sd", false, "SD");
    };


    public SaleAddpointDao(DaoConfig config) {
        super(config);
    }
    
    public SaleAddpointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'SALE_ADDPOINT'
        // (...), so running it when the table already exists is harmless instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_ADDPOINT' (" +
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'ADDPOINT' REAL," + // 5: Addpoint
                "'SD' TEXT);"); // 6: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_ADDPOINT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleAddpoint entity) {
        // The statement is reused, so clearing first matters: a null Addpoint or Sd is simply not
        // bound below, and only the cleared slot makes it store NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the Property ordinal. Android's bindString rejects a
        // null argument, so _id, Hdate, Salenum and PosCode must all be set before a write.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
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
        // The key is the first column of the entity's block, so it sits at the offset itself.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleAddpoint readEntity(Cursor cursor, int offset) {
        // Values are passed in the constructor's argument order, and the isNull tests keep a SQL
        // NULL in ADDPOINT or SD as a Java null.
        SaleAddpoint entity = new SaleAddpoint( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Addpoint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleAddpoint entity, int offset) {
        // Overwrites every field of an existing instance, which lets a refresh reuse the same
        // object.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setAddpoint(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setSd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleAddpoint entity, long rowId) {
        // The caller chooses the text key, so the SQLite rowId from the insert is ignored and the
        // entity's own _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleAddpoint entity) {
        // Tolerates null, so asking for the key of a missing entity yields null instead of an
        // exception.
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
