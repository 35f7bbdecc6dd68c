/*
 * Maps UserDeliveryAddress objects to the USER_DELIVERY_ADDRESS SQLite table on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes the six fields into
 * a statement, and the readEntity pair read them back from a cursor in the same column order,
 * mapping each nullable column to and from SQL NULL. Keys are caller-supplied text ids.
 * attachEntity hands the session to each managed entity so that it can update itself and load its
 * detail list.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "USER_DELIVERY_ADDRESS".
*/
public class UserDeliveryAddressDao extends AbstractDao<UserDeliveryAddress, String> {

    public static final String TABLENAME = "USER_DELIVERY_ADDRESS";

    /**
     * Properties of entity UserDeliveryAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal gives the column's position in a cursor row and the last argument its SQL
         * name; both must agree with createTable and with the read and bind methods.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property AddressGrp = new Property(1, String.class, "AddressGrp", false, "ADDRESS_GRP");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Locx = new Property(3, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(4, Integer.class, "Locy", false, "LOCY");
        public final static Property Locz = new Property(5, Integer.class, "Locz", false, "LOCZ");
    };

    private DaoSession daoSession;

    public UserDeliveryAddressDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Storing the session here is what lets attached entities resolve their detail relation; the
     * one-argument constructor leaves it null.
     */
    public UserDeliveryAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is the only NOT NULL column; the coordinates are INTEGER and the other columns TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'USER_DELIVERY_ADDRESS' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ADDRESS_GRP' TEXT," + // 1: AddressGrp
                "'NAME' TEXT," + // 2: Name
                "'LOCX' INTEGER," + // 3: Locx
                "'LOCY' INTEGER," + // 4: Locy
                "'LOCZ' INTEGER);"); // 5: Locz
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_DELIVERY_ADDRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserDeliveryAddress entity) {
        // Cleared first because the statement may be reused for another entity, so any field
        // skipped below is written as NULL. The bind index is the column ordinal plus one.
        stmt.clearBindings();
        // A null _id makes bindString throw, so createId or set_id must run before the entity is
        // written.
        stmt.bindString(1, entity.get_id());
 
        String AddressGrp = entity.getAddressGrp();
        if (AddressGrp != null) {
            stmt.bindString(2, AddressGrp);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            // The Integer is unboxed and widened to long for bindLong; Locx 42 is bound as 42L at
            // index 4.
            stmt.bindLong(4, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(5, Locy);
        }
 
        Integer Locz = entity.getLocz();
        if (Locz != null) {
            stmt.bindLong(6, Locz);
        }
    }

    @Override
    protected void attachEntity(UserDeliveryAddress entity) {
        super.attachEntity(entity);
        // Without this, loaded entities would have no session, and getUserDeliveryAddressDetails
        // would throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset plus zero.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDeliveryAddress readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 5 fill _id through Locz in constructor order. A non-zero
        // offset shifts them all, as when these columns follow others in the same row.
        UserDeliveryAddress entity = new UserDeliveryAddress( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AddressGrp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Locx
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Locy
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // Locz
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDeliveryAddress entity, int offset) {
        // Overwrites every persisted field of an existing instance and leaves transient state,
        // such as the cached detail list and bDeleted, untouched.
        entity.set_id(cursor.getString(offset + 0));
        entity.setAddressGrp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocx(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLocy(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocz(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(UserDeliveryAddress entity, long rowId) {
        // rowId is ignored because the key is the entity's own text _id.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserDeliveryAddress entity) {
        // Returning null for a null entity lets callers ask for a key without checking first.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets update(), and the entity's own update, write changed fields back.
        return true;
    }
    
}
