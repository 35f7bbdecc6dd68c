/*
 * Maps ModifierEntity objects to rows of the MODIFIER_ENTITY SQLite table for greenDAO, keyed by a
 * text _id. createTable and dropTable manage the schema. bindValues writes an entity into a
 * prepared statement, and the two readEntity forms rebuild an entity from a cursor row. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets must
 * agree, so adding or moving a column means changing every one of them.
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
 * DAO for table "MODIFIER_ENTITY".
*/
public class ModifierEntityDao extends AbstractDao<ModifierEntity, String> {

    public static final String TABLENAME = "MODIFIER_ENTITY";

    /**
     * Properties of entity ModifierEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column ordinal that readEntity adds to the cursor
         * offset. The boolean marks _id as the primary key, and the last argument is the SQL
         * column name used in QueryBuilder conditions.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ModifierEntityCode = new Property(1, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
        public final static Property InvitemCode = new Property(2, String.class, "InvitemCode", false, "INVITEM_CODE");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property ModDate = new Property(4, Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property Hide = new Property(6, Boolean.class, "Hide", false, "HIDE");
    };


    public ModifierEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ModifierEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement also succeeds when the table already exists; with
        // false, a second create raises an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ModDate is stored as INTEGER milliseconds and Hide as INTEGER 0 or 1. Only _ID and
        // MODIFIER_ENTITY_CODE are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIER_ENTITY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MODIFIER_ENTITY_CODE' TEXT NOT NULL ," + // 1: ModifierEntityCode
                "'INVITEM_CODE' TEXT," + // 2: InvitemCode
                "'NAME' TEXT," + // 3: Name
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT," + // 5: ModEmp
                "'HIDE' INTEGER);"); // 6: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIER_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifierEntity entity) {
        // Statements are reused across entities, so clearing them first makes each optional column
        // skipped below bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        // Bind indices are 1-based, one above the Property ordinals. _id and the code are bound
        // without a null check, so both must be set before an insert, which matches their NOT NULL
        // columns.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getModifierEntityCode());
 
        String InvitemCode = entity.getInvitemCode();
        if (InvitemCode != null) {
            stmt.bindString(3, InvitemCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // For example, TRUE binds 1 and FALSE binds 0, while a null Hide leaves the slot
            // cleared and the column NULL.
            stmt.bindLong(7, Hide ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.getString(offset + 0);
    } 

    /** @inheritdoc */
    @Override
    public ModifierEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull so SQL NULL stays a Java null instead of
        // becoming a Date or Boolean. Any nonzero HIDE value reads as true.
        ModifierEntity entity = new ModifierEntity( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ModifierEntityCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // InvitemCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ModEmp
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifierEntity entity, int offset) {
        // Fills an existing instance in place with the same mapping and null handling as the
        // constructor form, so a change to one must be mirrored in the other.
        entity.set_id(cursor.getString(offset + 0));
        entity.setModifierEntityCode(cursor.getString(offset + 1));
        entity.setInvitemCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHide(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifierEntity entity, long rowId) {
        // The key is the text _id the entity already holds, so the SQLite rowId returned by the
        // insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifierEntity entity) {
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
        // Returning true allows update calls for this entity type.
        return true;
    }
    
}
