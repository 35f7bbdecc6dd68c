/*
 * Maps DeliveryCallnumber entities to the DELIVERY_CALLNUMBER SQLite table through greenDAO's
 * AbstractDao, which calls the overrides here. Nine columns are described four times, and these
 * must stay aligned: the Properties ordinals, the order in createTable, the cursor offsets in
 * readEntity and the bind indexes in bindValues. Bind indexes are the ordinal plus one, so
 * Callnumber at ordinal 1 is bound at index 2 and read at offset + 1. SaleCnt uses an INTEGER
 * column and SaleTamt a REAL column, and every other column is TEXT. The primary key is
 * caller-supplied text rather than SQLite's row id, and only _id and Callnumber are NOT NULL.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
* DAO for table "DELIVERY_CALLNUMBER".
*/
public class DeliveryCallnumberDao extends AbstractDao<DeliveryCallnumber, String> {

    public static final String TABLENAME = "DELIVERY_CALLNUMBER";

    /**
     * Properties of entity DeliveryCallnumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used for the cursor offset. The name must
         * match the entity field, and the last argument is the SQL column name.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Callnumber = new Property(1, String.class, "Callnumber", false, "CALLNUMBER");
        public final static Property CustomerCode = new Property(2, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property SaleCnt = new Property(3, Integer.class, "SaleCnt", false, "SALE_CNT");
        public final static Property SaleTamt = new Property(4, Double.class, "SaleTamt", false, "SALE_TAMT");
        public final static Property LastSaledate = new Property(5, String.class, "LastSaledate", false, "LAST_SALEDATE");
        public final static Property LastCheckLink = new Property(6, String.class, "LastCheckLink", false, "LAST_CHECK_LINK");
        public final static Property LastDeliveryAddress = new Property(7, String.class, "LastDeliveryAddress", false, "LAST_DELIVERY_ADDRESS");
        public final static Property Sd = new Property(8, String.class, "Sd", false, "SD");
    }


    public DeliveryCallnumberDao(DaoConfig config) {
        super(config);
    }
    
    public DeliveryCallnumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // 'DELIVERY_CALLNUMBER', so it can run safely against a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DELIVERY_CALLNUMBER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CALLNUMBER' TEXT NOT NULL ," + // 1: Callnumber
                "'CUSTOMER_CODE' TEXT," + // 2: CustomerCode
                "'SALE_CNT' INTEGER," + // 3: SaleCnt
                "'SALE_TAMT' REAL," + // 4: SaleTamt
                "'LAST_SALEDATE' TEXT," + // 5: LastSaledate
                "'LAST_CHECK_LINK' TEXT," + // 6: LastCheckLink
                "'LAST_DELIVERY_ADDRESS' TEXT," + // 7: LastDeliveryAddress
                "'SD' TEXT);"); // 8: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DELIVERY_CALLNUMBER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DeliveryCallnumber entity) {
        // Old bindings are cleared first, so an optional field that is null now is left unbound as
        // SQL NULL. Without this, it would keep a value bound earlier.
        stmt.clearBindings();
 
        // _id and Callnumber are bound without null checks because their columns are NOT NULL.
        // SQLiteStatement.bindString throws on a null value.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCallnumber());
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(3, CustomerCode);
        }
 
        Integer SaleCnt = entity.getSaleCnt();
        if (SaleCnt != null) {
            // SaleCnt is unboxed and widened to long for bindLong. For example, a count of 3 is
            // bound as 3L into SALE_CNT.
            stmt.bindLong(4, SaleCnt);
        }
 
        Double SaleTamt = entity.getSaleTamt();
        if (SaleTamt != null) {
            // SaleTamt is bound with bindDouble to match the REAL column. A null amount is skipped
            // and stays NULL.
            stmt.bindDouble(5, SaleTamt);
        }
 
        String LastSaledate = entity.getLastSaledate();
        if (LastSaledate != null) {
            stmt.bindString(6, LastSaledate);
        }
 
        String LastCheckLink = entity.getLastCheckLink();
        if (LastCheckLink != null) {
            stmt.bindString(7, LastCheckLink);
        }
 
        String LastDeliveryAddress = entity.getLastDeliveryAddress();
        if (LastDeliveryAddress != null) {
            stmt.bindString(8, LastDeliveryAddress);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(9, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The key is the first of
        // them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeliveryCallnumber readEntity(Cursor cursor, int offset) {
        // The isNull checks matter most for SaleCnt and SaleTamt. getInt and getDouble cannot
        // return null, so without the checks a NULL count or amount would come back as a number
        // instead of null.
        DeliveryCallnumber entity = new DeliveryCallnumber( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Callnumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CustomerCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // SaleCnt
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // SaleTamt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LastSaledate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LastCheckLink
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LastDeliveryAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliveryCallnumber entity, int offset) {
        // Fills an existing entity in place, writing every field, nulls included, so nothing from
        // before survives.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCallnumber(cursor.getString(offset + 1));
        entity.setCustomerCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSaleCnt(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSaleTamt(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLastSaledate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastCheckLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastDeliveryAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DeliveryCallnumber entity, long rowId) {
        // rowId is ignored because the key is the text _id the caller already set.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeliveryCallnumber entity) {
        // Returns null for a null entity rather than throwing.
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
