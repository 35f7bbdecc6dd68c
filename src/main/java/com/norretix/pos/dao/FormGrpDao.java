/*
 * Maps FormGrp objects to the FORM_GRP SQLite table and back for greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes in bindValues (ordinal plus
 * one) and the cursor offsets in both readEntity methods all describe the same seven columns.
 * Adding or moving a column therefore means changing all four together. Rows are keyed by the
 * String _id rather than by SQLite's row id, and attachEntity gives each attached entity the
 * session so its own delete, update and refresh work.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "FORM_GRP".
*/
public class FormGrpDao extends AbstractDao<FormGrp, String> {

    public static final String TABLENAME = "FORM_GRP";

    /**
     * Properties of entity FormGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _ID as the primary key column.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property FormType = new Property(1, String.class, "FormType", false, "FORM_TYPE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property FontType = new Property(3, String.class, "FontType", false, "FONT_TYPE");
        public final static Property FontSize = new Property(4, Integer.class, "FontSize", false, "FONT_SIZE");
        /**
         * Dates are stored as INTEGER milliseconds from Date.getTime and rebuilt with new Date
         * when read.
         */
        public final static Property ModDate = new Property(5, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(6, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Kept only so attachEntity can pass it to each entity; it stays null with the one-argument
     * constructor, and entities attached then stay detached.
     */
    private DaoSession daoSession;

    public FormGrpDao(DaoConfig config) {
        super(config);
    }
    
    public FormGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FORM_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'FORM_TYPE' TEXT," + // 1: FormType
                "'NAME' TEXT," + // 2: Name
                "'FONT_TYPE' TEXT," + // 3: FontType
                "'FONT_SIZE' INTEGER," + // 4: FontSize
                "'MOD_DATE' INTEGER," + // 5: ModDate
                "'MOD_EMP' TEXT);"); // 6: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FORM_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FormGrp entity) {
        // The statement is reused, and null fields are skipped below, so clearing first makes them
        // bind as NULL instead of keeping the previous entity's values.
        stmt.clearBindings();
        // Android's bindString rejects null, so _id must be set, for example by createId, before
        // an insert or update.
        stmt.bindString(1, entity.get_id());
 
        String FormType = entity.getFormType();
        if (FormType != null) {
            stmt.bindString(2, FormType);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String FontType = entity.getFontType();
        if (FontType != null) {
            stmt.bindString(4, FontType);
        }
 
        Integer FontSize = entity.getFontSize();
        if (FontSize != null) {
            // For example, FontSize 12 binds as long 12 at index 5, which is one more than its
            // ordinal 4.
            stmt.bindLong(5, FontSize);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds, matching the new Date(getLong) used in readEntity.
            stmt.bindLong(6, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(7, ModEmp);
        }
    }

    @Override
    protected void attachEntity(FormGrp entity) {
        super.attachEntity(entity);
        // After the base class records the entity, this hands it the session so its delete, update
        // and refresh calls reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, read without a null check because _ID is declared
        // NOT NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FormGrp readEntity(Cursor cursor, int offset) {
        // offset lets the same reader work on a cursor whose FormGrp columns start after other
        // columns; each nullable column is checked first so a NULL FontSize stays null rather than
        // becoming 0.
        FormGrp entity = new FormGrp( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FormType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FontType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // FontSize
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // ModDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FormGrp entity, int offset) {
        // Overwrites every field of an existing instance, for example on refresh, so fields that
        // are NULL in the row become null here too.
        entity.set_id(cursor.getString(offset + 0));
        entity.setFormType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFontType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFontSize(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setModDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setModEmp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FormGrp entity, long rowId) {
        // rowId is ignored, because the key is the entity's own String and not derived from
        // SQLite's row id.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FormGrp entity) {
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
        // True lets attached entities be written back through update.
        return true;
    }
    
}
