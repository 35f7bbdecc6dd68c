/*
 * Maps ModifierEntityAddprice records to the MODIFIER_ENTITY_ADDPRICE table through greenDAO.
 * Entity fields are bound into statements by position, and cursor rows are read back by the same
 * positions. The text key _ID comes from the entity itself, as createId builds it, not from
 * SQLite's row id. Only single-table CRUD is provided, and unlike MenuItemDao no session is stored
 * or handed to entities.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MODIFIER_ENTITY_ADDPRICE".
*/
public class ModifierEntityAddpriceDao extends AbstractDao<ModifierEntityAddprice, String> {

    public static final String TABLENAME = "MODIFIER_ENTITY_ADDPRICE";

    /**
     * Properties of entity ModifierEntityAddprice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor positions used in readEntity; bindValues uses each
         * ordinal plus one because statement indexes start at 1.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ModifierEntityCode = new Property(1, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
        public final static Property AddSection = new Property(2, String.class, "AddSection", false, "ADD_SECTION");
        public final static Property IvConvert = new Property(3, Double.class, "IvConvert", false, "IV_CONVERT");
        public final static Property AddPrice = new Property(4, Double.class, "AddPrice", false, "ADD_PRICE");
    };


    public ModifierEntityAddpriceDao(DaoConfig config) {
        super(config);
    }
    
    public ModifierEntityAddpriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Code and section are NOT NULL; the two amounts are optional REAL columns.
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIER_ENTITY_ADDPRICE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MODIFIER_ENTITY_CODE' TEXT NOT NULL ," + // 1: ModifierEntityCode
                "'ADD_SECTION' TEXT NOT NULL ," + // 2: AddSection
                "'IV_CONVERT' REAL," + // 3: IvConvert
                "'ADD_PRICE' REAL);"); // 4: AddPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIER_ENTITY_ADDPRICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifierEntityAddprice entity) {
        // Clearing first means an unbound optional amount stays NULL instead of reusing the
        // previous entity's value.
        stmt.clearBindings();
 
        // Bound without null checks, matching the NOT NULL columns, so the key, code and section
        // must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getModifierEntityCode());
        stmt.bindString(3, entity.getAddSection());
 
        // A null IvConvert or AddPrice leaves its index unbound, which stores NULL.
        Double IvConvert = entity.getIvConvert();
        if (IvConvert != null) {
            stmt.bindDouble(4, IvConvert);
        }
 
        Double AddPrice = entity.getAddPrice();
        if (AddPrice != null) {
            stmt.bindDouble(5, AddPrice);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModifierEntityAddprice readEntity(Cursor cursor, int offset) {
        // isNull is checked before getDouble, which cannot return null; a NULL ADD_PRICE therefore
        // comes back as null rather than a number.
        ModifierEntityAddprice entity = new ModifierEntityAddprice( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ModifierEntityCode
            cursor.getString(offset + 2), // AddSection
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // IvConvert
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // AddPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifierEntityAddprice entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setModifierEntityCode(cursor.getString(offset + 1));
        entity.setAddSection(cursor.getString(offset + 2));
        entity.setIvConvert(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setAddPrice(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifierEntityAddprice entity, long rowId) {
        // The key is the stored _id string; the rowId SQLite returns is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifierEntityAddprice entity) {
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
        // True allows loaded entities to be refreshed in place through the second readEntity.
        return true;
    }

}
