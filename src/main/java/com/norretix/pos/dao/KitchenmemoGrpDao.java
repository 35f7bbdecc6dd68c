/*
 * Maps KitchenmemoGrp entities to the KITCHENMEMO_GRP table for greenDAO's AbstractDao. The base
 * class calls bindValues when writing and readKey and readEntity when reading, all using the
 * column order fixed in Properties. Name and Hide may be null: they are bound only when set and
 * read back as null from NULL columns, and Hide is kept as an INTEGER 0 or 1. Each entity this DAO
 * attaches receives the DAO's session, so it can load its Kitchenmemo list.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "KITCHENMEMO_GRP".
*/
public class KitchenmemoGrpDao extends AbstractDao<KitchenmemoGrp, String> {

    public static final String TABLENAME = "KITCHENMEMO_GRP";

    /**
     * Properties of entity KitchenmemoGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property KitchenmemoGrpCode = new Property(1, String.class, "KitchenmemoGrpCode", false, "KITCHENMEMO_GRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        /**
         * Boolean in memory and INTEGER in the table; bindValues and readEntity convert between
         * the two.
         */
        public final static Property Hide = new Property(3, Boolean.class, "Hide", false, "HIDE");
    };

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * so attached entities get no session and their relation and active-entity methods throw
     * DaoException.
     */
    private DaoSession daoSession;


    public KitchenmemoGrpDao(DaoConfig config) {
        super(config);
    }
    
    public KitchenmemoGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'KITCHENMEMO_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'KITCHENMEMO_GRP_CODE' TEXT NOT NULL ," + // 1: KitchenmemoGrpCode
                "'NAME' TEXT," + // 2: Name
                "'HIDE' INTEGER);"); // 3: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KITCHENMEMO_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KitchenmemoGrp entity) {
        // Optional parameters are left unbound when null, so clearing first makes them NULL
        // instead of values kept from the previous entity.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.get_id());
        // Both required columns are NOT NULL and Android's bindString rejects null, so _id and the
        // group code must be set before saving.
        stmt.bindString(2, entity.getKitchenmemoGrpCode());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(4, Hide ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(KitchenmemoGrp entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session when greenDAO attaches it, which getKitchenmemos,
        // delete, update and refresh rely on.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KitchenmemoGrp readEntity(Cursor cursor, int offset) {
        KitchenmemoGrp entity = new KitchenmemoGrp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // KitchenmemoGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KitchenmemoGrp entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setKitchenmemoGrpCode(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(KitchenmemoGrp entity, long rowId) {
        // The key is the text _id the entity already holds, so the SQLite row id is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KitchenmemoGrp entity) {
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
