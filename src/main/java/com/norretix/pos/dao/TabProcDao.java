/*
 * Maps TabProc objects to the TAB_PROC SQLite table on top of greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues turns an entity into statement parameters, and the
 * readEntity pair rebuild it from a cursor row. In both directions ProcType travels through an
 * INTEGER column and ModDate through epoch milliseconds. Keys are caller-supplied text ids, and
 * attachEntity passes the session on so that entities can update themselves.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "TAB_PROC".
*/
public class TabProcDao extends AbstractDao<TabProc, String> {

    public static final String TABLENAME = "TAB_PROC";

    /**
     * Properties of entity TabProc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position for cursor reads and the last argument is its SQL
         * name; both must agree with createTable.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TabCode = new Property(1, String.class, "TabCode", false, "TAB_CODE");
        public final static Property ProcType = new Property(2, Integer.class, "ProcType", false, "PROC_TYPE");
        public final static Property ModDate = new Property(3, java.util.Date.class, "ModDate", false, "MOD_DATE");
    };

    private DaoSession daoSession;

    public TabProcDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor keeps a session for attachEntity to hand out; the one-argument form
     * leaves attached entities detached.
     */
    public TabProcDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PROC_TYPE and MOD_DATE are both INTEGER, so the date is held as a millisecond count
        // rather than as text.
        db.execSQL("CREATE TABLE " + constraint + "'TAB_PROC' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TAB_CODE' TEXT," + // 1: TabCode
                "'PROC_TYPE' INTEGER," + // 2: ProcType
                "'MOD_DATE' INTEGER);"); // 3: ModDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAB_PROC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TabProc entity) {
        // Clearing first matters because the statement may be reused; a null field is simply not
        // bound and so is written as NULL.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(2, TabCode);
        }
 
        Integer ProcType = entity.getProcType();
        if (ProcType != null) {
            stmt.bindLong(3, ProcType);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Dates become their getTime() value, so a Date whose getTime() is 1500 is stored as
            // 1500.
            stmt.bindLong(4, ModDate.getTime());
        }
    }

    @Override
    protected void attachEntity(TabProc entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabProc readEntity(Cursor cursor, int offset) {
        // ModDate is rebuilt with new Date(millis), so the 1500 stored above comes back as an
        // equal Date. ProcType comes back through getInt and autoboxing.
        TabProc entity = new TabProc( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TabCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // ProcType
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // ModDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabProc entity, int offset) {
        // Overwrites every field of an existing instance in the same column order, as when refresh
        // reloads it.
        entity.set_id(cursor.getString(offset + 0));
        entity.setTabCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProcType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setModDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TabProc entity, long rowId) {
        // The rowId from the insert is ignored because the key is the text _id already on the
        // entity.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TabProc entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets update(), and the entity's own update, write changed fields back.
        return true;
    }
    
}
