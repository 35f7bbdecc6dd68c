/*
 * Maps ItemPrinter entities to the ITEM_PRINTER table for greenDAO, whose AbstractDao base calls
 * the hooks here. bindValues writes an entity's three strings into insert or update statements,
 * and readKey and both readEntity methods read them back from a cursor in the same column order.
 * getKey supplies the text primary key, and the static helpers create and drop the table.
 * _queryItem_ItemPrinters lazily builds one shared query, under the DAO's lock, that lists the
 * rows for a given item code.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "ITEM_PRINTER".
*/
public class ItemPrinterDao extends AbstractDao<ItemPrinter, String> {

    public static final String TABLENAME = "ITEM_PRINTER";

    /**
     * Properties of entity ItemPrinter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position that every cursor read below uses; the true flag marks
         * _ID as the primary key, stored as text.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property PrinterCode = new Property(2, String.class, "PrinterCode", false, "PRINTER_CODE");
    };

    /**
     * Built once, on the first call to _queryItem_ItemPrinters, and reused afterwards; creation is
     * guarded by synchronizing on this DAO.
     */
    private Query<ItemPrinter> item_ItemPrintersQuery;

    public ItemPrinterDao(DaoConfig config) {
        super(config);
    }
    
    public ItemPrinterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are NOT NULL, so an ItemPrinter needs its id, item code and printer
        // code set before it is saved.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_PRINTER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT NOT NULL ," + // 1: ItemCode
                "'PRINTER_CODE' TEXT NOT NULL );"); // 2: PrinterCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_PRINTER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemPrinter entity) {
        // The compiled statement is reused across entities, so values left from its previous use
        // are cleared first.
        stmt.clearBindings();
 
        // Statement parameters are 1-based while Property ordinals start at 0, so parameter n
        // holds ordinal n-1; Android's bindString rejects null, in line with the NOT NULL columns.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getItemCode());
        stmt.bindString(3, entity.getPrinterCode());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so offset points at _ID.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemPrinter readEntity(Cursor cursor, int offset) {
        ItemPrinter entity = new ItemPrinter( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ItemCode
            cursor.getString(offset + 2) // PrinterCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemPrinter entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.getString(offset + 1));
        entity.setPrinterCode(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemPrinter entity, long rowId) {
        // The primary key is a text value the entity already carries, so the SQLite row id is
        // ignored and the key stays as set.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemPrinter entity) {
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
    
    /** Internal query to resolve the "item_ItemPrinters" to-many relationship of Item. */
    public List<ItemPrinter> _queryItem_ItemPrinters(String ItemCode) {
        synchronized (this) {
            if (item_ItemPrintersQuery == null) {
                QueryBuilder<ItemPrinter> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; the real item code is filled in at
                // index 0 on each call.
                queryBuilder.where(Properties.ItemCode.eq(null));
                queryBuilder.orderRaw("ITEM_CODE ASC");
                item_ItemPrintersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // does not disturb another thread using the shared query.
        Query<ItemPrinter> query = item_ItemPrintersQuery.forCurrentThread();
        query.setParameter(0, ItemCode);
        return query.list();
    }

}
