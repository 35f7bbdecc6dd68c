/*
 * Maps OrderItemCommission to the SQLite table ORDER_ITEM_COMMISSION through greenDAO's
 * AbstractDao. Column positions 0 to 11 must agree across Properties, createTable, bindValues
 * (whose statement indices are one higher) and both readEntity methods. The key is the entity's
 * own text _id, not a generated row id. Entities read or inserted through this DAO receive the
 * session, which enables their active methods. The DAO also answers the to-many query from an
 * order item by its five line columns. Its "deep" loads LEFT JOIN EMP so each entity's empInfo is
 * filled in the same query.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "ORDER_ITEM_COMMISSION".
 */
public class OrderItemCommissionDao extends AbstractDao<OrderItemCommission, String> {

    public static final String TABLENAME = "ORDER_ITEM_COMMISSION";

    /**
     * Properties of entity OrderItemCommission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as the cursor offset in readEntity; _id is
         * the only property flagged as primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property Seq = new Property(6, int.class, "Seq", false, "SEQ");
        public final static Property EmpCode = new Property(7, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property CommissionType = new Property(8, String.class, "CommissionType", false, "COMMISSION_TYPE");
        public final static Property CommissionRate = new Property(9, Double.class, "CommissionRate", false, "COMMISSION_RATE");
        public final static Property CommissionAmount = new Property(10, Double.class, "CommissionAmount", false, "COMMISSION_AMOUNT");
        public final static Property CommissionChargeAmount = new Property(11, Double.class, "CommissionChargeAmount", false, "COMMISSION_CHARGE_AMOUNT");
    }

    /**
     * Needed for attaching entities and for reaching EmpDao in deep loads, so those require the
     * two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and shared; each call takes a per-thread copy before setting
     * parameters.
     */
    private Query<OrderItemCommission> orderItem_OrderItemCommissionsQuery;


    public OrderItemCommissionDao(DaoConfig config) {
        super(config);
    }
    
    public OrderItemCommissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six line columns and the key are NOT NULL; the five trailing columns may be NULL,
        // matching the entity's nullable fields.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_ITEM_COMMISSION' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'SEQ' INTEGER NOT NULL ," + // 6: Seq
                "'EMP_CODE' TEXT," + // 7: EmpCode
                "'COMMISSION_TYPE' TEXT," + // 8: CommissionType
                "'COMMISSION_RATE' REAL," + // 9: CommissionRate
                "'COMMISSION_AMOUNT' REAL," + // 10: CommissionAmount
                "'COMMISSION_CHARGE_AMOUNT' REAL);"); // 11: CommissionChargeAmount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_ITEM_COMMISSION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderItemCommission entity) {
        // Clearing first means a null optional field leaves its parameter NULL instead of carrying
        // over a value bound for a previous entity on the reused statement.
        stmt.clearBindings();
        // Android's bindString rejects null, so _id, Hdate, Hno and PosCode must all be set, with
        // createId run before insert.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        // The int fields are widened to long because SQLiteStatement binds integers only as long.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
        stmt.bindLong(7, entity.getSeq());
 
        // Each optional value is bound only when non-null, relying on clearBindings above to leave
        // the others NULL.
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(8, EmpCode);
        }
 
        String CommissionType = entity.getCommissionType();
        if (CommissionType != null) {
            stmt.bindString(9, CommissionType);
        }
 
        Double CommissionRate = entity.getCommissionRate();
        if (CommissionRate != null) {
            stmt.bindDouble(10, CommissionRate);
        }
 
        Double CommissionAmount = entity.getCommissionAmount();
        if (CommissionAmount != null) {
            stmt.bindDouble(11, CommissionAmount);
        }
 
        Double CommissionChargeAmount = entity.getCommissionChargeAmount();
        if (CommissionChargeAmount != null) {
            stmt.bindDouble(12, CommissionChargeAmount);
        }
    }

    @Override
    protected void attachEntity(OrderItemCommission entity) {
        super.attachEntity(entity);
        // Passing the session lets the entity's delete, update, refresh and getEmpInfo work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderItemCommission readEntity(Cursor cursor, int offset) {
        // The offset lets the same reader take entity columns from a joined row where they do not
        // start at 0; the isNull checks keep SQL NULL as Java null rather than 0.
        OrderItemCommission entity = new OrderItemCommission( //
                cursor.getString(offset + 0), // _id
                cursor.getString(offset + 1), // Hdate
                cursor.getString(offset + 2), // Hno
                cursor.getString(offset + 3), // PosCode
                cursor.getInt(offset + 4), // Sno
                cursor.getInt(offset + 5), // SetitemSno
                cursor.getInt(offset + 6), // Seq
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EmpCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CommissionType
                cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // CommissionRate
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // CommissionAmount
                cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11) // CommissionChargeAmount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderItemCommission entity, int offset) {
        // Overwrites an existing instance in place, with the same column order and null handling
        // as the constructor-based reader.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setSeq(cursor.getInt(offset + 6));
        entity.setEmpCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommissionType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommissionRate(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setCommissionAmount(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setCommissionChargeAmount(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderItemCommission entity, long rowId) {
        // The row id is ignored because the key is the text _id the entity already carries.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderItemCommission entity) {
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
    
    /** Internal query to resolve the "orderItemCommissions" to-many relationship of OrderItem. */
    public List<OrderItemCommission> _queryOrderItem_OrderItemCommissions(String Hdate, String Hno, String PosCode, int Sno, int SetitemSno) {
        // The lock makes sure the shared query is built only once even when several threads call
        // this method at the same time.
        synchronized (this) {
            if (orderItem_OrderItemCommissionsQuery == null) {
                QueryBuilder<OrderItemCommission> queryBuilder = queryBuilder();
                // The eq(null) values are placeholders; parameters 0 to 4 are replaced on each
                // call in the order listed here.
                queryBuilder.where(Properties.Hdate.eq(null), Properties.Hno.eq(null), Properties.PosCode.eq(null), Properties.Sno.eq(null), Properties.SetitemSno.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC,SNO ASC,SETITEM_SNO ASC");
                orderItem_OrderItemCommissionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance, so setParameter does not interfere
        // with calls on other threads.
        Query<OrderItemCommission> query = orderItem_OrderItemCommissionsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, PosCode);
        query.setParameter(3, Sno);
        query.setParameter(4, SetitemSno);
        return query.list();
    }

    private String selectDeep;

    /**
     * The SQL is built once and cached; it ends with a space so a WHERE clause can be appended
     * directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The entity's twelve columns come first under alias T, then EMP's columns under T0;
            // loadCurrentDeep depends on this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM ORDER_ITEM_COMMISSION T");
            // A LEFT JOIN keeps commission rows whose EMP_CODE is null or matches no EMP row;
            // their T0 columns come back NULL.
            builder.append(" LEFT JOIN EMP T0 ON T.'EMP_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OrderItemCommission loadCurrentDeep(Cursor cursor, boolean lock) {
        OrderItemCommission entity = loadCurrent(cursor, 0, lock);
        // Emp columns begin right after this table's columns, at offset 12.
        int offset = getAllColumns().length;

        Emp empInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        // If no Emp is produced, setEmpInfo also sets the entity's EmpCode to null.
        entity.setEmpInfo(empInfo);

        return entity;    
    }

    /**
     * The Long key is turned into a string to match the text _ID column.
     */
    public OrderItemCommission loadDeep(Long key) {
        // Throws unless the entity has exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row is reported as an IllegalStateException with
            // the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single load does not hold the identity-scope lock
            // itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderItemCommission objects. */
    public List<OrderItemCommission> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<OrderItemCommission> list = new ArrayList<OrderItemCommission>(count);
        
        if (cursor.moveToFirst()) {
            // The identity-scope lock is held for the whole loop, and room for all rows is
            // reserved up front. Each row is then loaded with lock false to avoid locking it
            // again.
            if (identityScope != null) {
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
    
    protected List<OrderItemCommission> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even when loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderItemCommission> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the join, so it must start with its own
        // keyword (for example "WHERE T.HNO=?") and refer to columns through the T and T0 aliases.
        // The selectionArg values fill its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
