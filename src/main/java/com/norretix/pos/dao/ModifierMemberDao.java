/*
 * Maps ModifierMember link rows to the MODIFIER_MEMBER table for greenDAO. All three text columns,
 * the _id key and both codes, are NOT NULL. Binding, reading and the DDL share one column order, 0
 * to 2, which must stay aligned.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MODIFIER_MEMBER".
*/
public class ModifierMemberDao extends AbstractDao<ModifierMember, String> {

    public static final String TABLENAME = "MODIFIER_MEMBER";

    /**
     * Properties of entity ModifierMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and the remaining two hold the entity code and the group
         * code.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ModifierEntityCode = new Property(1, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
        public final static Property ModifierGrpCode = new Property(2, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
    };


    public ModifierMemberDao(DaoConfig config) {
        super(config);
    }
    
    public ModifierMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation a no-op on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIER_MEMBER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MODIFIER_ENTITY_CODE' TEXT NOT NULL ," + // 1: ModifierEntityCode
                "'MODIFIER_GRP_CODE' TEXT NOT NULL );"); // 2: ModifierGrpCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIER_MEMBER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifierMember entity) {
        // Every column is bound without a null check, so _id and both codes must be set before an
        // insert, for example by calling createId after setting the codes.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getModifierEntityCode());
        stmt.bindString(3, entity.getModifierGrpCode());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset.
        return cursor.getString(offset + 0);
    } 

    /** @inheritdoc */
    @Override
    public ModifierMember readEntity(Cursor cursor, int offset) {
        // No isNull checks are made here, because every column is declared NOT NULL.
        ModifierMember entity = new ModifierMember( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ModifierEntityCode
            cursor.getString(offset + 2) // ModifierGrpCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifierMember entity, int offset) {
        // Refills an existing instance using the same column order as the constructor path.
        entity.set_id(cursor.getString(offset + 0));
        entity.setModifierEntityCode(cursor.getString(offset + 1));
        entity.setModifierGrpCode(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifierMember entity, long rowId) {
        // The key is the composite text _id, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifierMember entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows update calls for link rows.
        return true;
    }
    
}
