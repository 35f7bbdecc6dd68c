/*
 * Moves ItemMarketprice entities between SQLite rows and objects on top of greenDAO's AbstractDao.
 * createTable defines six columns. Their order must match the Properties ordinals, the bind
 * indices in bindValues (ordinal plus one) and the cursor offsets in readEntity, so changing one
 * means changing all four. The primary key is the entity's own text _id, so a SQLite row id is
 * never used as the key. attachEntity passes this DAO's session to each entity, which enables its
 * active delete, update and refresh methods.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "ITEM_MARKETPRICE".
*/
public class ItemMarketpriceDao extends AbstractDao<ItemMarketprice, String> {

    public static final String TABLENAME = "ITEM_MARKETPRICE";

    /**
     * Properties of entity ItemMarketprice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only ordinal 0 is flagged as the primary key. The column names here must match the SQL
         * in createTable exactly.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Hdate = new Property(2, String.class, "Hdate", false, "HDATE");
        public final static Property Price = new Property(3, Double.class, "Price", false, "PRICE");
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
    };

    private DaoSession daoSession;

    public ItemMarketpriceDao(DaoConfig config) {
        super(config);
    }
    
    public ItemMarketpriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The date is stored as INTEGER milliseconds and the price as REAL. Only _ID is NOT NULL,
        // so every other column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_MARKETPRICE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'HDATE' TEXT," + // 2: Hdate
                "'PRICE' REAL," + // 3: Price
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT);"); // 5: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_MARKETPRICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemMarketprice entity) {
        // The statement is reused for many rows, so old values are cleared first. Any field
        // skipped below for being null then stays SQL NULL instead of keeping the previous row's
        // value.
        stmt.clearBindings();
        // Bound with no null check, so the entity must carry an _id; Android rejects a null string
        // bind.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(3, Hdate);
        }
 
        Double Price = entity.getPrice();
        if (Price != null) {
            stmt.bindDouble(4, Price);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds from getTime, the same form readEntity turns back into
            // a Date.
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
    }

    @Override
    protected void attachEntity(ItemMarketprice entity) {
        super.attachEntity(entity);
        // With the one-argument constructor daoSession is null, so attached entities stay without
        // a DAO and their active methods throw.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemMarketprice readEntity(Cursor cursor, int offset) {
        // offset lets the entity start partway through a cursor row, as in joined queries. Each
        // isNull check comes first, so a NULL column becomes null rather than a cursor default
        // such as 0.
        ItemMarketprice entity = new ItemMarketprice( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Hdate
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // Price
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemMarketprice entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHdate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemMarketprice entity, long rowId) {
        // The key is the text _id the entity already holds, so rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemMarketprice entity) {
        // A null entity yields a null key rather than an exception.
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
