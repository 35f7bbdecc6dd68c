/*
 * Maps CustomerCrm objects to rows of the CUSTOMER_CRM SQLite table for greenDAO's AbstractDao,
 * keyed by the text _id column. createTable and dropTable manage the schema, bindValues writes an
 * entity into a prepared statement, and the two readEntity methods turn a cursor row back into an
 * object. The Properties ordinals, the column order in createTable, the 1-based bind indexes and
 * the cursor offsets must all agree, because every method addresses columns by position rather
 * than by name.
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
 * DAO for table "CUSTOMER_CRM".
*/
public class CustomerCrmDao extends AbstractDao<CustomerCrm, String> {

    public static final String TABLENAME = "CUSTOMER_CRM";

    /**
     * Properties of entity CustomerCrm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position. bindValues binds a column at ordinal plus one and
         * the readers fetch it at offset plus ordinal, so Point, at ordinal 2, is bound at index 3
         * and read at offset + 2.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CustomerCode = new Property(1, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property Point = new Property(2, Double.class, "Point", false, "POINT");
        public final static Property Visitcnt = new Property(3, Integer.class, "Visitcnt", false, "VISITCNT");
        /**
         * The three Date properties are stored in INTEGER columns holding the Date.getTime()
         * millisecond count.
         */
        public final static Property Lastvisit = new Property(4, java.util.Date.class, "Lastvisit", false, "LASTVISIT");
        public final static Property Birthday = new Property(5, java.util.Date.class, "Birthday", false, "BIRTHDAY");
        public final static Property Weddingday = new Property(6, java.util.Date.class, "Weddingday", false, "WEDDINGDAY");
        public final static Property JobSection = new Property(7, String.class, "JobSection", false, "JOB_SECTION");
    }


    public CustomerCrmDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerCrmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table leaves that table as it is
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOMER_CRM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CUSTOMER_CODE' TEXT NOT NULL ," + // 1: CustomerCode
                "'POINT' REAL," + // 2: Point
                "'VISITCNT' INTEGER," + // 3: Visitcnt
                "'LASTVISIT' INTEGER," + // 4: Lastvisit
                "'BIRTHDAY' INTEGER," + // 5: Birthday
                "'WEDDINGDAY' INTEGER," + // 6: Weddingday
                "'JOB_SECTION' TEXT);"); // 7: JobSection
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOMER_CRM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CustomerCrm entity) {
        // The statement is reused across inserts, so earlier bindings are cleared first. Any
        // nullable field skipped below is then bound as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        // bindString rejects null, so _id and CustomerCode must be set before the entity is
        // written; both columns are also declared NOT NULL.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCustomerCode());
 
        Double Point = entity.getPoint();
        if (Point != null) {
            stmt.bindDouble(3, Point);
        }
 
        Integer Visitcnt = entity.getVisitcnt();
        if (Visitcnt != null) {
            stmt.bindLong(4, Visitcnt);
        }
 
        java.util.Date Lastvisit = entity.getLastvisit();
        if (Lastvisit != null) {
            // A date is written as its millisecond count, so one second after the epoch is stored
            // as 1000. readEntity rebuilds it with new Date(long).
            stmt.bindLong(5, Lastvisit.getTime());
        }
 
        java.util.Date Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindLong(6, Birthday.getTime());
        }
 
        java.util.Date Weddingday = entity.getWeddingday();
        if (Weddingday != null) {
            stmt.bindLong(7, Weddingday.getTime());
        }
 
        String JobSection = entity.getJobSection();
        if (JobSection != null) {
            stmt.bindString(8, JobSection);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. The offset shifts it when other
        // tables' columns come before that block in a joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomerCrm readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because the numeric getters cannot
        // return null and the entity would otherwise get a value where the row had none.
        CustomerCrm entity = new CustomerCrm( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CustomerCode
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // Point
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Visitcnt
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // Lastvisit
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // Birthday
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // Weddingday
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // JobSection
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerCrm entity, int offset) {
        // Overwrites every field of an existing object in place, setting absent values back to
        // null, using the same positional mapping as the constructor form.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCustomerCode(cursor.getString(offset + 1));
        entity.setPoint(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setVisitcnt(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLastvisit(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setWeddingday(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setJobSection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CustomerCrm entity, long rowId) {
        // The row id SQLite assigns is ignored because the key is the caller-supplied text _id,
        // which the insert does not change.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CustomerCrm entity) {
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
        return true;
    }
    
}
