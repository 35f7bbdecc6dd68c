/*
 * Maps ModifierGrp objects to the MODIFIER_GRP table for greenDAO, using a text _id key. The table
 * is built by createTable and removed by dropTable. Writes go through bindValues and reads through
 * readEntity, and the column order stays aligned across Properties, the DDL, the bind indices and
 * the cursor offsets.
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
 * DAO for table "MODIFIER_GRP".
*/
public class ModifierGrpDao extends AbstractDao<ModifierGrp, String> {

    public static final String TABLENAME = "MODIFIER_GRP";

    /**
     * Properties of entity ModifierGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based positions within this entity's columns, and the fourth argument
         * marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ModifierGrpCode = new Property(1, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ModDate = new Property(3, Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(4, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property Hide = new Property(5, Boolean.class, "Hide", false, "HIDE");
    };


    public ModifierGrpDao(DaoConfig config) {
        super(config);
    }
    
    public ModifierGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _ID and MODIFIER_GRP_CODE are NOT NULL. MOD_DATE holds milliseconds and HIDE holds
        // 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIER_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MODIFIER_GRP_CODE' TEXT NOT NULL ," + // 1: ModifierGrpCode
                "'NAME' TEXT," + // 2: Name
                "'MOD_DATE' INTEGER," + // 3: ModDate
                "'MOD_EMP' TEXT," + // 4: ModEmp
                "'HIDE' INTEGER);"); // 5: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIER_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifierGrp entity) {
        // Clearing bindings makes each nullable field skipped below land as NULL instead of the
        // value left over from the last entity bound on this statement.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
        // Index 2 holds the group code, which has no null check and so must be set before an
        // insert.
        stmt.bindString(2, entity.getModifierGrpCode());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Date.getTime() gives milliseconds since the epoch, which readEntity turns back into
            // a Date.
            stmt.bindLong(4, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(5, ModEmp);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // Hide becomes 1 or 0, and a null Hide leaves the column NULL.
            stmt.bindLong(6, Hide ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.getString(offset + 0);
    } 

    /** @inheritdoc */
    @Override
    public ModifierGrp readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so NULL becomes a Java null. Any nonzero
        // HIDE reads as true, for example 2 gives true.
        ModifierGrp entity = new ModifierGrp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ModifierGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // ModDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ModEmp
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifierGrp entity, int offset) {
        // Overwrites every field of an existing instance with the same null handling as the
        // constructor path.
        entity.set_id(cursor.getString(offset + 0));
        entity.setModifierGrpCode(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setModEmp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHide(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifierGrp entity, long rowId) {
        // The key is already the text _id, so rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifierGrp entity) {
        // A null entity returns a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows update calls for ModifierGrp rows.
        return true;
    }
    
}
