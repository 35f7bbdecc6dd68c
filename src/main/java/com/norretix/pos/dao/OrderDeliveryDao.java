/*
 * Maps OrderDelivery entities to the ORDER_DELIVERY SQLite table through greenDAO's AbstractDao,
 * which drives inserts, updates and loads through the bind and read methods here. bindValues
 * writes fields to statement parameters 1 to 12, and both readEntity methods read them back from
 * cursor columns offset+0 to offset+11 in the same order, with dates kept as epoch milliseconds.
 * Deep loads join ORDER_H on the shared _ID, read this table's columns first and the OrderH
 * columns right after, and attach the resulting OrderH. Deep loads and attachEntity use the
 * session field, which only the two-argument constructor sets.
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
 * DAO for table "ORDER_DELIVERY".
*/
public class OrderDeliveryDao extends AbstractDao<OrderDelivery, String> {

    /**
     * Must stay equal to the quoted table name written into the create, drop and join SQL below,
     * which do not read this constant.
     */
    public static final String TABLENAME = "ORDER_DELIVERY";

    /**
     * Properties of entity OrderDelivery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, which must match the bind parameter
         * (index + 1) in bindValues and the cursor offset in readEntity; only _id is flagged as
         * the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Callnumber = new Property(4, String.class, "Callnumber", false, "CALLNUMBER");
        public final static Property DeliveryAddress = new Property(5, String.class, "DeliveryAddress", false, "DELIVERY_ADDRESS");
        public final static Property DeliveryEmp = new Property(6, String.class, "DeliveryEmp", false, "DELIVERY_EMP");
        public final static Property DeliveryState = new Property(7, String.class, "DeliveryState", false, "DELIVERY_STATE");
        /**
         * Date properties live in INTEGER columns as milliseconds from Date.getTime and are
         * rebuilt with new Date(long) on read.
         */
        public final static Property ModDate = new Property(8, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property AcceptDatetime = new Property(9, java.util.Date.class, "AcceptDatetime", false, "ACCEPT_DATETIME");
        public final static Property FinishDatetime = new Property(10, java.util.Date.class, "FinishDatetime", false, "FINISH_DATETIME");
        public final static Property PickupFlag = new Property(11, String.class, "PickupFlag", false, "PICKUP_FLAG");
    } ;

    /**
     * Null when the one-argument constructor is used, so deep queries need the session
     * constructor.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on first use by getSelectDeep and reused by every later deep query.
     */
    private String selectDeep;

    public OrderDeliveryDao(DaoConfig config) {
        super(config);
    }
    
    public OrderDeliveryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first four columns are NOT NULL, matching the unconditional binds in bindValues; all
        // later ones accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_DELIVERY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'CALLNUMBER' TEXT," + // 4: Callnumber
                "'DELIVERY_ADDRESS' TEXT," + // 5: DeliveryAddress
                "'DELIVERY_EMP' TEXT," + // 6: DeliveryEmp
                "'DELIVERY_STATE' TEXT," + // 7: DeliveryState
                "'MOD_DATE' INTEGER," + // 8: ModDate
                "'ACCEPT_DATETIME' INTEGER," + // 9: AcceptDatetime
                "'FINISH_DATETIME' INTEGER," + // 10: FinishDatetime
                "'PICKUP_FLAG' TEXT);"); // 11: PickupFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_DELIVERY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OrderDelivery entity) {
        // The statement is reused across entities, so old bindings are cleared first; any
        // parameter left unbound below then goes in as NULL.
        stmt.clearBindings();
 
        // Bound without null checks because these columns are NOT NULL; Android's bindString
        // throws IllegalArgumentException when given null.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
 
        // Optional text column: a null field is simply not bound, and clearBindings above turns it
        // into SQL NULL.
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
 
        // Dates go in as epoch milliseconds, e.g. a Date one second after the epoch is stored as
        // 1000.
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
    }

    @Override
    protected void attachEntity(OrderDelivery entity) {
        super.attachEntity(entity);
        // Hands the entity the session so it can resolve related objects itself; with the
        // one-argument constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this table's block, so offset must point at
        // this table's columns.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderDelivery readEntity(Cursor cursor, int offset) {
        // For the date columns the isNull check is what keeps a NULL from becoming new Date(0),
        // since getLong reads NULL as 0.
        OrderDelivery entity = new OrderDelivery( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Callnumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DeliveryAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DeliveryEmp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DeliveryState
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // ModDate
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // AcceptDatetime
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // FinishDatetime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // PickupFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderDelivery entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same column order
        // and null handling as the constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setCallnumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeliveryAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeliveryEmp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeliveryState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setAcceptDatetime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setFinishDatetime(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setPickupFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderDelivery entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId from the insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderDelivery entity) {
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
    
    protected String getSelectDeep() {
    // Built lazily without locking; concurrent first calls would only build identical strings.
    if (selectDeep == null) {
        StringBuilder builder = new StringBuilder("SELECT ");
        // This table's columns come first under alias T, then all ORDER_H columns under T0, the
        // layout loadCurrentDeep relies on.
        SqlUtils.appendColumns(builder, "T", getAllColumns());
        builder.append(',');
        SqlUtils.appendColumns(builder, "T0", daoSession.getOrderHDao().getAllColumns());
        builder.append(" FROM ORDER_DELIVERY T");
        // LEFT JOIN keeps deliveries that have no ORDER_H row with the same _ID; their T0 columns
        // come back NULL.
        builder.append(" LEFT JOIN ORDER_H T0 ON T.'_ID'=T0.'_ID'");
        // The trailing space lets callers append "WHERE ..." directly, as loadDeep and queryDeep
        // do.
        builder.append(' ');
        selectDeep = builder.toString();
    }
    return selectDeep;
}
    
    protected OrderDelivery loadCurrentDeep(Cursor cursor, boolean lock) {
        OrderDelivery entity = loadCurrent(cursor, 0, lock);
        // OrderH columns start right after this table's 12 columns, so offset is 12 here.
        int offset = getAllColumns().length;

        // setOrderH is skipped when this returns null, so an unmatched join leaves the field as
        // loadCurrent produced it.
        OrderH orderH = loadCurrentOther(daoSession.getOrderHDao(), cursor, offset);
         if(orderH != null) {
            entity.setOrderH(orderH);
        }

        return entity;    
    }
    
    public OrderDelivery loadDeep(Long key) {
        // Deep load by key needs a single-column primary key; assertSinglePk checks that before
        // any SQL is built.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text, e.g. 42 becomes "42", and compared against
        // the TEXT _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, exactly one row is loaded, and more than one throws with the row
            // count; the finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderDelivery objects. */
    public List<OrderDelivery> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Presized to the row count; an empty cursor returns this empty list without touching the
        // identity scope.
        List<OrderDelivery> list = new ArrayList<OrderDelivery>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop with room reserved for every row,
                // which is why loadCurrentDeep gets lock false; the finally block releases it even
                // if a row fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Same as loadAllDeepFromCursor, but owns the cursor and closes it even when loading throws.
     */
    protected List<OrderDelivery> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderDelivery> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the deep SELECT text, so it must start with a clause
        // such as WHERE and may name columns as T.x or T0.x, e.g. queryDeep("WHERE T.HNO=?", "7").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
