/*
 * Stores CustomerGrp entities in the SQLite table CUSTOMER_GRP through greenDAO's AbstractDao,
 * keyed by the entity's own text _id rather than a SQLite row id. Properties gives each column an
 * ordinal, and createTable, bindValues and both readEntity methods all use that same column order.
 * bindValues copies an entity into a prepared statement for writes, and readEntity rebuilds one
 * from a cursor for reads. When a session is supplied, attachEntity hands it to every entity the
 * DAO manages, which is what lets CustomerGrp load its customers and use delete, update and
 * refresh.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOMER_GRP".
*/
public class CustomerGrpDao extends AbstractDao<CustomerGrp, String> {

    public static final String TABLENAME = "CUSTOMER_GRP";

    /**
     * Properties of entity CustomerGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it must match the column's position in
         * createTable, its cursor offset in readEntity and its bind index minus one in bindValues,
         * so reordering one means reordering all four.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CustomerGrpCode = new Property(1, String.class, "CustomerGrpCode", false, "CUSTOMER_GRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property CustomerType = new Property(3, String.class, "CustomerType", false, "CUSTOMER_TYPE");
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property Hide = new Property(6, Boolean.class, "Hide", false, "HIDE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * attachEntity passes null on, and entities stay detached, so their relation and active-entity
     * calls throw DaoException.
     */
    private DaoSession daoSession;


    public CustomerGrpDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'CUSTOMER_GRP'
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MOD_DATE holds Date.getTime() milliseconds and HIDE holds 0 or 1, which is why both are
        // INTEGER columns and need converting in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOMER_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CUSTOMER_GRP_CODE' TEXT NOT NULL ," + // 1: CustomerGrpCode
                "'NAME' TEXT," + // 2: Name
                "'CUSTOMER_TYPE' TEXT," + // 3: CustomerType
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT," + // 5: ModEmp
                "'HIDE' INTEGER);"); // 6: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOMER_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CustomerGrp entity) {
        // Clearing first matters because the statement is reused; a null field below is simply not
        // bound, so without this it would keep the previous entity's value instead of becoming SQL
        // NULL.
        stmt.clearBindings();
        // _id and the group code are bound without a null check, matching their NOT NULL columns,
        // so both must be set before a write; CustomerGrp.createId fills _id by copying the code.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCustomerGrpCode());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String CustomerType = entity.getCustomerType();
        if (CustomerType != null) {
            stmt.bindString(4, CustomerType);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // true is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(7, Hide ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(CustomerGrp entity) {
        super.attachEntity(entity);
        // Runs for each entity the DAO attaches, giving it the session that getCustomers and the
        // delete, update and refresh calls need.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomerGrp readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the same code
        // reads rows whose CUSTOMER_GRP columns do not start at index 0.
        CustomerGrp entity = new CustomerGrp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CustomerGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CustomerType
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ModEmp
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerGrp entity, int offset) {
        // Overwrites every field of an existing instance in place rather than creating one, using
        // the same offsets and null handling as the method above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCustomerGrpCode(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHide(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CustomerGrp entity, long rowId) {
        // rowId is ignored because the key is the text _id already on the entity, so inserting
        // never changes the key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CustomerGrp entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update and refresh operate on entities of this type.
        return true;
    }
    
}
