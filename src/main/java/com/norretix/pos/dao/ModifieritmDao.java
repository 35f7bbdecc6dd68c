/*
 * Maps Modifieritm objects to the MODIFIERITM SQLite table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes an entity into an insert or update statement, and
 * readEntity and readKey turn a cursor row back into an object or its key. All of them share one
 * column order: _ID, ITEM_CODE, MAXVALUE, MINVALUE at positions 0 to 3. That order must stay the
 * same in the table, in the Properties ordinals and in the cursor reads.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "MODIFIERITM".
*/
public class ModifieritmDao extends AbstractDao<Modifieritm, String> {

    public static final String TABLENAME = "MODIFIERITM";

    /**
     * Properties of entity Modifieritm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal (0 here) is the column's position, and readEntity reads the column at that
         * distance from the offset.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Maxvalue = new Property(2, Integer.class, "Maxvalue", false, "MAXVALUE");
        public final static Property Minvalue = new Property(3, Integer.class, "Minvalue", false, "MINVALUE");
    };

    private DaoSession daoSession;

    public ModifieritmDao(DaoConfig config) {
        super(config);
    }
    
    public ModifieritmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'MODIFIERITM'
        // (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERITM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'MAXVALUE' INTEGER," + // 2: Maxvalue
                "'MINVALUE' INTEGER);"); // 3: Minvalue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERITM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Modifieritm entity) {
        // The statement is reused between entities, so clearing it first means a column skipped
        // below for a null value is written as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // SQLite bind positions start at 1, so position 1 is column 0 (_ID); the key is bound
        // without a null check and must be set.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        Integer Maxvalue = entity.getMaxvalue();
        if (Maxvalue != null) {
            // The Integer is unboxed and widened to long for bindLong; position 3 is column
            // ordinal 2.
            stmt.bindLong(3, Maxvalue);
        }
 
        Integer Minvalue = entity.getMinvalue();
        if (Minvalue != null) {
            stmt.bindLong(4, Minvalue);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset when the row
        // also carries joined columns.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Modifieritm readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so a NULL in the database comes back
        // as null rather than as a number.
        Modifieritm entity = new Modifieritm( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Maxvalue
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // Minvalue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Modifieritm entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxvalue(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMinvalue(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Modifieritm entity, long rowId) {
        // The key is the text _id already on the entity, so the SQLite rowId from the insert is
        // not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Modifieritm entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base DAO that an existing instance may be refilled in place,
        // which the three-argument readEntity does.
        return true;
    }
    
}
