/*
 * Maps ItemGrp objects to and from rows of ITEM_GRP for greenDAO's AbstractDao, keyed by the
 * String _id. Positions 0–5 are shared by the Properties ordinals, the createTable column order,
 * the 1-based bind indexes and the cursor offsets. Hide is kept in an INTEGER column as 1 or 0,
 * and ModDate as epoch milliseconds. attachEntity gives each entity the session, which its own
 * delete, update and refresh calls depend on.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "ITEM_GRP".
*/
public class ItemGrpDao extends AbstractDao<ItemGrp, String> {

    public static final String TABLENAME = "ITEM_GRP";

    /**
     * Properties of entity ItemGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, used as the cursor offset and, plus one, as
         * the bind index.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemgrpCode = new Property(1, String.class, "ItemgrpCode", false, "ITEMGRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        /**
         * A Boolean property stored in an INTEGER column; see bindValues and readEntity for the
         * conversion.
         */
        public final static Property Hide = new Property(3, Boolean.class, "Hide", false, "HIDE");
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Set only by the two-argument constructor and passed to each entity in attachEntity; with the
     * one-argument constructor it stays null and entities stay detached.
     */
    private DaoSession daoSession;

    public ItemGrpDao(DaoConfig config) {
        super(config);
    }
    
    public ItemGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the Properties ordinals, because access is by position.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEMGRP_CODE' TEXT," + // 1: ItemgrpCode
                "'NAME' TEXT," + // 2: Name
                "'HIDE' INTEGER," + // 3: Hide
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT);"); // 5: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemGrp entity) {
        // Clears the previous entity's bindings so that null fields are written as NULL, not as
        // leftover values.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String ItemgrpCode = entity.getItemgrpCode();
        if (ItemgrpCode != null) {
            stmt.bindString(2, ItemgrpCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // true is stored as 1 and false as 0; null leaves the column unbound, so it is written
            // as NULL.
            stmt.bindLong(4, Hide ? 1l: 0l);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // The Date is stored as epoch milliseconds.
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
    }

    /**
     * After the base class registers the entity, this hands it the session so its delete, update
     * and refresh methods can reach this DAO.
     */
    @Override
    protected void attachEntity(ItemGrp entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemGrp readEntity(Cursor cursor, int offset) {
        // Hide is read as getShort(...) != 0, so any nonzero value gives true, 0 gives false, and
        // NULL stays null.
        ItemGrp entity = new ItemGrp( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemgrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // Hide
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemGrp entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemgrpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Same conversion as the constructor path: a stored 2 would also read back as true.
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemGrp entity, long rowId) {
        // The key comes from the entity's _id, so the rowId is ignored; createId or set_id must
        // have supplied it.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemGrp entity) {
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
        // Allows the base class to issue updates for this entity type.
        return true;
    }
    
}
