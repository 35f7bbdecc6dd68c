/*
 * Maps Security entities to the SECURITY SQLite table for greenDAO. It creates and drops the
 * table, binds entity fields into insert and update statements, and rebuilds entities from cursor
 * rows. Column order is fixed by the Properties ordinals: bind indices are the ordinal plus one,
 * and cursor reads use offset plus the ordinal, so all three must change together. Keys are text
 * _id values supplied by the entity, not SQLite row ids.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * 
 * @description 功能清單
 * 
 */
public class SecurityDao extends AbstractDao<Security, String> {

    public static final String TABLENAME = "SECURITY";

    /**
     * Properties of entity Security.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _ID as the primary key; ordinal 0 matches cursor offset + 0 and bind
         * index 1.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        /** 功能代號 */
        public final static Property FuncCode = new Property(1, String.class, "FuncCode", false, "FUNC_CODE");
        /** 修改日期 */
        public final static Property ModDate = new Property(2, Date.class, "ModDate", false, "MOD_DATE");
        /** 修改人員 */
        public final static Property ModEmp = new Property(3, String.class, "ModEmp", false, "MOD_EMP");
    }

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor, attached
     * entities get a null session and stay detached.
     */
    private DaoSession daoSession;

    public SecurityDao(DaoConfig config) {
        super(config);
    }

    public SecurityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MOD_DATE is stored as INTEGER milliseconds, matching bindLong(getTime()) on write and
        // new Date(getLong) on read.
        db.execSQL("CREATE TABLE " + constraint + "'SECURITY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'FUNC_CODE' TEXT NOT NULL ," + // 1: FuncCode
                "'MOD_DATE' INTEGER," + // 2: ModDate
                "'MOD_EMP' TEXT);"); // 3: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SECURITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Security entity) {
        // The statement is reused across rows, so old bindings are cleared first; a null ModDate
        // or ModEmp is left unbound and stored as NULL.
        stmt.clearBindings();
 
        // Android's bindString rejects null with IllegalArgumentException, so _id and FuncCode
        // must be set before saving.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getFuncCode());
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(3, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(4, ModEmp);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Security entity) {
        super.attachEntity(entity);
        // Gives the loaded or inserted entity this DAO's session so its relation getters and
        // delete, update and refresh work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Security readEntity(Cursor cursor, int offset) {
        Security entity = new Security( //
                cursor.getString(offset + 0), // _id
                cursor.getString(offset + 1), // FuncCode
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // ModDate
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Security entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setFuncCode(cursor.getString(offset + 1));
        entity.setModDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setModEmp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Security entity, long rowId) {
        // The SQLite row id is ignored because the key is the text _id the entity already carries.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Security entity) {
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
