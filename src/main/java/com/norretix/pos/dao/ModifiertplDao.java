/*
 * Stores Modifiertpl objects as rows of the MODIFIERTPL SQLite table through greenDAO's
 * AbstractDao, keyed by a text _id. createTable and dropTable manage the schema. bindValues writes
 * an entity's fields into a reused prepared statement, and readKey and readEntity read them back
 * from a cursor starting at a given column offset. Every one of these methods addresses columns
 * only by position, so the 0 to 4 order in Properties, in the CREATE TABLE statement, in
 * bindValues and in readEntity must stay in step.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "MODIFIERTPL".
*/
public class ModifiertplDao extends AbstractDao<Modifiertpl, String> {

    public static final String TABLENAME = "MODIFIERTPL";

    /**
     * Properties of entity Modifiertpl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property lists its ordinal, Java type, property name, whether it is the primary
         * key, and its column name; the ordinal is the cursor offset that readEntity uses and is
         * one less than the bind index in bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TplCode = new Property(1, String.class, "TplCode", false, "TPL_CODE");
        public final static Property Maxvalue = new Property(2, Integer.class, "Maxvalue", false, "MAXVALUE");
        public final static Property Minvalue = new Property(3, Integer.class, "Minvalue", false, "MINVALUE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
    };

    private DaoSession daoSession;

    public ModifiertplDao(DaoConfig config) {
        super(config);
    }
    
    public ModifiertplDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS 'MODIFIERTPL'
        // (...)", so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERTPL' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TPL_CODE' TEXT," + // 1: TplCode
                "'MAXVALUE' INTEGER," + // 2: Maxvalue
                "'MINVALUE' INTEGER," + // 3: Minvalue
                "'NAME' TEXT);"); // 4: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERTPL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Modifiertpl entity) {
        // The statement is reused across entities, and a null field skips its bind, so clearing
        // first is what makes a null field store SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
        // The key is always bound and the column is NOT NULL, so _id must be set before the entity
        // is inserted.
        stmt.bindString(1, entity.get_id());
 
        String TplCode = entity.getTplCode();
        if (TplCode != null) {
            stmt.bindString(2, TplCode);
        }
 
        Integer Maxvalue = entity.getMaxvalue();
        if (Maxvalue != null) {
            // The Integer is unboxed to long for bindLong; a null bound stays unbound and is
            // stored as NULL.
            stmt.bindLong(3, Maxvalue);
        }
 
        Integer Minvalue = entity.getMinvalue();
        if (Minvalue != null) {
            stmt.bindLong(4, Minvalue);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row (0 for a plain select), and the
        // key is the first of them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Modifiertpl readEntity(Cursor cursor, int offset) {
        Modifiertpl entity = new Modifiertpl( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TplCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Maxvalue
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Minvalue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // Name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Modifiertpl entity, int offset) {
        // Refills an existing instance in place, using the same positional mapping as the
        // constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setTplCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxvalue(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMinvalue(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Modifiertpl entity, long rowId) {
        // The key is a string supplied by the caller, so the SQLite rowId is ignored and the
        // entity's own _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Modifiertpl entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            // A null entity yields a null key instead of throwing.
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update() to rewrite an existing row found by its key.
        return true;
    }
    
}
