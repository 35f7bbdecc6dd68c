/*
 * Maps HdateMaster objects to the three-column HDATE_MASTER table for greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor
 * offsets in readEntity must all stay aligned. Rows are keyed by the entity's String _id.
 * attachEntity passes the session on so each entity's own delete, update and refresh calls work.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "HDATE_MASTER".
*/
public class HdateMasterDao extends AbstractDao<HdateMaster, String> {

    public static final String TABLENAME = "HDATE_MASTER";

    /**
     * Properties of entity HdateMaster.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks _ID as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
    };

    /**
     * Null when built with the one-argument constructor; entities attached then receive a null
     * session and stay detached.
     */
    private DaoSession daoSession;

    public HdateMasterDao(DaoConfig config) {
        super(config);
    }
    
    public HdateMasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HDATE_MASTER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'HNO' TEXT);"); // 2: Hno
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HDATE_MASTER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HdateMaster entity) {
        // Cleared because the statement is reused and null fields below are skipped; without it, a
        // null Hdate or Hno would keep the previous entity's value.
        stmt.clearBindings();
        // bindString rejects null, so _id must be set, for example by createId, before saving.
        stmt.bindString(1, entity.get_id());
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            // Index 2 is ordinal 1 plus one, because statement parameters count from 1 while
            // ordinals count from 0.
            stmt.bindString(2, Hdate);
        }
 
        String Hno = entity.getHno();
        if (Hno != null) {
            stmt.bindString(3, Hno);
        }
    }

    @Override
    protected void attachEntity(HdateMaster entity) {
        super.attachEntity(entity);
        // Gives the entity the session after the base class records it, so its active methods
        // reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; _ID is NOT NULL, so it is read without a null
        // check.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HdateMaster readEntity(Cursor cursor, int offset) {
        // offset lets this reader start partway through a joined row; NULL columns become null
        // fields.
        HdateMaster entity = new HdateMaster( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Hno
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HdateMaster entity, int offset) {
        // Overwrites all fields of an existing instance, as on refresh, including setting fields
        // to null where the row holds NULL.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(HdateMaster entity, long rowId) {
        // rowId is ignored because the String _id is the key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HdateMaster entity) {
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
        return true;
    }
    
}
