/*
 * Maps SaleDelivery objects to the SALE_DELIVERY SQLite table for greenDAO's AbstractDao, which
 * writes rows through bindValues and reads them through readKey and readEntity, keyed by the text
 * _id column. Properties, createTable, bindValues and both readEntity methods share one column
 * order, so moving a column means changing all of them together. The deep-loading methods add a
 * LEFT JOIN to SALE_H on the same _id. getSelectDeep builds and caches the SELECT, loadCurrentDeep
 * splits each joined row into a SaleDelivery and its SaleH, and loadDeep, loadAllDeepFromCursor
 * and queryDeep run or consume that SELECT.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO for table "SALE_DELIVERY".
*/
public class SaleDeliveryDao extends AbstractDao<SaleDelivery, String> {

    public static final String TABLENAME = "SALE_DELIVERY";

    /**
     * Properties of entity SaleDelivery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and the cursor offset used by
         * readEntity. It is one less than the SQLiteStatement index bound in bindValues: ordinal 4
         * (CALLNUMBER) is read at offset+4 and bound at index 5. Only _id is marked as the primary
         * key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Callnumber = new Property(4, String.class, "Callnumber", false, "CALLNUMBER");
        public final static Property DeliveryAddress = new Property(5, String.class, "DeliveryAddress", false, "DELIVERY_ADDRESS");
        public final static Property DeliveryEmp = new Property(6, String.class, "DeliveryEmp", false, "DELIVERY_EMP");
        public final static Property DeliveryState = new Property(7, String.class, "DeliveryState", false, "DELIVERY_STATE");
        /**
         * Date properties are stored in INTEGER columns holding the value of Date.getTime(), in
         * milliseconds since the epoch.
         */
        public final static Property ModDate = new Property(8, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property AcceptDatetime = new Property(9, java.util.Date.class, "AcceptDatetime", false, "ACCEPT_DATETIME");
        public final static Property FinishDatetime = new Property(10, java.util.Date.class, "FinishDatetime", false, "FINISH_DATETIME");
        public final static Property PickupFlag = new Property(11, String.class, "PickupFlag", false, "PICKUP_FLAG");
        public final static Property Sd = new Property(12, String.class, "Sd", false, "SD");
    };

    /**
     * Cached SQL text from getSelectDeep, built on first use and reused by every later deep query.
     */
    private String selectDeep;

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * read it to reach the session and the SaleH DAO.
     */
    private DaoSession daoSession;

    public SaleDeliveryDao(DaoConfig config) {
        super(config);
    }
    
    public SaleDeliveryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_DELIVERY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'CALLNUMBER' TEXT," + // 4: Callnumber
                "'DELIVERY_ADDRESS' TEXT," + // 5: DeliveryAddress
                "'DELIVERY_EMP' TEXT," + // 6: DeliveryEmp
                "'DELIVERY_STATE' TEXT," + // 7: DeliveryState
                "'MOD_DATE' INTEGER," + // 8: ModDate
                "'ACCEPT_DATETIME' INTEGER," + // 9: AcceptDatetime
                "'FINISH_DATETIME' INTEGER," + // 10: FinishDatetime
                "'PICKUP_FLAG' TEXT," + // 11: PickupFlag
                "'SD' TEXT);"); // 12: sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_DELIVERY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleDelivery entity) {
        // The statement is reused across inserts, so its bindings are cleared first. A skipped
        // null field then leaves its parameter NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // These four columns are NOT NULL in the schema and are bound without a null check.
        // SQLiteStatement.bindString rejects a null argument with IllegalArgumentException, so an
        // entity missing any of them cannot be written.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
 
        String Callnumber = entity.getCallnumber();
        if (Callnumber != null) {
            stmt.bindString(5, Callnumber);
        }
 
        String DeliveryAddress = entity.getDeliveryAddress();
        if (DeliveryAddress != null) {
            stmt.bindString(6, DeliveryAddress);
        }
 
        String DeliveryEmp = entity.getDeliveryEmp();
        if (DeliveryEmp != null) {
            stmt.bindString(7, DeliveryEmp);
        }
 
        String DeliveryState = entity.getDeliveryState();
        if (DeliveryState != null) {
            stmt.bindString(8, DeliveryState);
        }
 
        // A date is written as its millisecond count. A Date whose getTime() is 1500 is stored as
        // 1500, and readEntity turns it back into new Date(1500).
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(9, ModDate.getTime());
        }
 
        java.util.Date AcceptDatetime = entity.getAcceptDatetime();
        if (AcceptDatetime != null) {
            stmt.bindLong(10, AcceptDatetime.getTime());
        }
 
        java.util.Date FinishDatetime = entity.getFinishDatetime();
        if (FinishDatetime != null) {
            stmt.bindLong(11, FinishDatetime.getTime());
        }
 
        String PickupFlag = entity.getPickupFlag();
        if (PickupFlag != null) {
            stmt.bindString(12, PickupFlag);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(13, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(SaleDelivery entity) {
        // The base class registers the entity first, then the session is handed to the entity. The
        // session is null when this DAO was built with the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text _id in the first column of the row segment that starts at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleDelivery readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, 0 for plain queries and for
        // the SALE_DELIVERY part of a deep row. The four NOT NULL columns are read directly, while
        // optional ones are checked with isNull so that SQL NULL becomes Java null rather than an
        // empty value or a Date built from 0.
        SaleDelivery entity = new SaleDelivery( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Callnumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DeliveryAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DeliveryEmp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DeliveryState
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // ModDate
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // AcceptDatetime
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // FinishDatetime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PickupFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleDelivery entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the constructing readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setCallnumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeliveryAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeliveryEmp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeliveryState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setAcceptDatetime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setFinishDatetime(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setPickupFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleDelivery entity, long rowId) {
        // The row id SQLite assigns is ignored, because the key is the caller-supplied text _id,
        // which is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleDelivery entity) {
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
        // Returning true lets the base class update and refresh entities of this type in place.
        return true;
    }
    
    /** Builds (once) the SELECT that joins SALE_DELIVERY with SALE_H. */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns are prefixed with alias T for SALE_DELIVERY and T0 for SALE_H, in
            // getAllColumns order. A deep row therefore holds all SALE_DELIVERY columns first and
            // the SALE_H columns directly after them.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSaleHDao().getAllColumns());
            builder.append(" FROM SALE_DELIVERY T");
            // The LEFT JOIN keeps deliveries that have no SALE_H row; for those rows every T0
            // column is NULL.
            builder.append(" LEFT JOIN SALE_H T0 ON T.'_ID'=T0.'_ID'");
            // The trailing space lets loadDeep and queryDeep append their clause directly to the
            // cached text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleDelivery loadCurrentDeep(Cursor cursor, boolean lock) {
        // The SALE_DELIVERY part starts at offset 0, and lock is passed on to the base loader.
        // loadAllDeepFromCursor passes false because it already holds the identity scope lock.
        SaleDelivery entity = loadCurrent(cursor, 0, lock);
        // SALE_H columns begin right after this table's 13 columns, so offset is 13 here.
        int offset = getAllColumns().length;

        // A null result, as when the LEFT JOIN found no match, leaves the entity's SaleH
        // untouched.
        SaleH saleH = loadCurrentOther(daoSession.getSaleHDao(), cursor, offset);
        if (saleH != null) {
            entity.setSaleH(saleH);
        }

        return entity;    
    }

    public SaleDelivery loadDeep(Long key) {
        // Deep loading by key needs exactly one primary-key column, which assertSinglePk checks
        // before any query runs.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a condition of the form T.'_ID'=? for the key column, which is filled from
        // keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string, so 42L becomes "42", and is compared with the
        // text _id.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row means the key was not unique and raises
            // IllegalStateException carrying the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SaleDelivery objects. */
    public List<SaleDelivery> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor skips the loop and returns
        // an empty list without taking the lock.
        int count = cursor.getCount();
        List<SaleDelivery> list = new ArrayList<SaleDelivery>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch, with room reserved for
                // count entries, so each row is loaded with lock false instead of locking per row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor so the cursor is closed whether or not loading succeeds.
     */
    protected List<SaleDelivery> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleDelivery> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the joined SELECT. It must begin with its own keyword,
        // such as WHERE, and refer to columns through the T and T0 aliases; selectionArg fills its
        // ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
