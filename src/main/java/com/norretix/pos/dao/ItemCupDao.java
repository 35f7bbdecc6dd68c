/*
 * Maps ItemCup objects to the ITEM_CUP SQLite table through greenDAO's AbstractDao, keyed by the
 * text _id rather than the SQLite row id. createTable and dropTable manage the schema. bindValues
 * writes an entity's three fields into a statement, and the readEntity overloads build or refill
 * an entity from a cursor. The ordinals in Properties, the column order in createTable, the bind
 * indexes and the cursor offsets all follow the same _id, ItemCode, CupSection order and must
 * change together.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ITEM_CUP".
*/
public class ItemCupDao extends AbstractDao<ItemCup, String> {

    public static final String TABLENAME = "ITEM_CUP";

    /**
     * Properties of entity ItemCup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column's position in the row, and the true flag
         * marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property CupSection = new Property(2, String.class, "CupSection", false, "CUP_SECTION");
    }


    public ItemCupDao(DaoConfig config) {
        super(config);
    }
    
    public ItemCupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_CUP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT NOT NULL ," + // 1: ItemCode
                "'CUP_SECTION' TEXT NOT NULL );"); // 2: CupSection
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_CUP'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ItemCup entity) {
        // Old bindings are cleared because greenDAO reuses the same compiled statement for each
        // row.
        stmt.clearBindings();
 
        // Statement indexes start at 1, while cursor offsets start at 0; bindString does not
        // accept null, which matches the NOT NULL columns, so all three fields must be set.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getItemCode());
        stmt.bindString(3, entity.getCupSection());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets the caller read this entity from a
        // joined row that starts at a later column.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemCup readEntity(Cursor cursor, int offset) {
        ItemCup entity = new ItemCup( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ItemCode
            cursor.getString(offset + 2) // CupSection
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemCup entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.getString(offset + 1));
        entity.setCupSection(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemCup entity, long rowId) {
        // The rowId is ignored because the key is the text _id that the entity already carries,
        // for example one made by ItemCup.createId.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemCup entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes back to existing rows by key.
        return true;
    }
    
}
