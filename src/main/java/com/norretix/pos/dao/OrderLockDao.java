/*
 * Maps OrderLock objects to and from rows of the ORDER_LOCK table through greenDAO's AbstractDao,
 * keyed by the entity's text id. Only _ID, HDATE and HNO are required; the three codes may be
 * null, so the write and read paths check each one. Three lookup methods return locks by order
 * (date, number and lock terminal), by employee, or by lock terminal. Each builds its query once
 * into a shared field under the DAO lock and then runs a per-thread copy.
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
 * DAO for table ORDER_LOCK.
 */
public class OrderLockDao extends AbstractDao<OrderLock, String> {

    /**
     * Table name also repeated as literals in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ORDER_LOCK";

    /**
     * Properties of entity OrderLock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals give column positions: bind index is ordinal plus one and the cursor
         * index is offset plus ordinal.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property LockPosCode = new Property(4, String.class, "LockPosCode", false, "LOCK_POS_CODE");
        public final static Property EmpCode = new Property(5, String.class, "EmpCode", false, "EMP_CODE");
    }

    /**
     * Each cached query stays null until its lookup method first runs.
     */
    private Query<OrderLock> orderH_OrderLocksQuery;
    private Query<OrderLock> emp_OrderLocksQuery;
    private Query<OrderLock> pos_OrderLocksQuery;

    public OrderLockDao(DaoConfig config) {
        super(config);
    }
    
    public OrderLockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // POS_CODE, LOCK_POS_CODE and EMP_CODE have no NOT NULL constraint, unlike the first three
        // columns.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_LOCK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT," + // 3: PosCode
                "'LOCK_POS_CODE' TEXT," + // 4: LockPosCode
                "'EMP_CODE' TEXT);"); // 5: EmpCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_LOCK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderLock entity) {
        // Clearing is required here, because a null field below skips its bind; without the clear,
        // that slot would keep the previous entity's value instead of being written as SQL NULL.
        stmt.clearBindings();
 
        // These three are bound without checks, and Android's bindString rejects null, so _id,
        // Hdate and Hno must be set before a write.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
 
        // A null code is left unbound, and an unbound parameter is written as SQL NULL.
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(4, PosCode);
        }
 
        String LockPosCode = entity.getLockPosCode();
        if (LockPosCode != null) {
            stmt.bindString(5, LockPosCode);
        }
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(6, EmpCode);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderLock readEntity(Cursor cursor, int offset) {
        // Each optional column is tested with isNull first, so a NULL in the database comes back
        // as a Java null.
        OrderLock entity = new OrderLock( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LockPosCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // EmpCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderLock entity, int offset) {
        // Fills an existing instance in place with the same null handling as the constructor path.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLockPosCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmpCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderLock entity, long rowId) {
        // The rowId is ignored because the key is the caller-set text _id, normally built by
        // createId.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderLock entity) {
        // Returns null for a null entity instead of throwing.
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
    
    /** Internal query to resolve the "orderLocks" to-many relationship of OrderH. */
    public List<OrderLock> _queryOrderH_OrderLocks(String Hdate, String Hno, String LockPosCode) {
        // The lock only covers building the shared query once; running it afterwards uses a
        // per-thread copy.
        synchronized (this) {
            if (orderH_OrderLocksQuery == null) {
                QueryBuilder<OrderLock> queryBuilder = queryBuilder();
                // The eq(null) calls are placeholders filled in later, in where-clause order:
                // Hdate is 0, Hno is 1 and LockPosCode is 2.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                // Matches on the lock terminal column, LOCK_POS_CODE, not on POS_CODE.
                queryBuilder.where(Properties.LockPosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,LOCK_POS_CODE ASC");
                orderH_OrderLocksQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps these parameter values separate from concurrent callers.
        Query<OrderLock> query = orderH_OrderLocksQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, LockPosCode);
        // Returns every matching lock, or an empty list when none match.
        return query.list();
    }

    /** Internal query to resolve the "orderLocks" to-many relationship of Emp. */
    public List<OrderLock> _queryEmp_OrderLocks(String EmpCode) {
        // Same build-once pattern, filtering on the employee column alone.
        synchronized (this) {
            if (emp_OrderLocksQuery == null) {
                QueryBuilder<OrderLock> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.EmpCode.eq(null));
                queryBuilder.orderRaw("EMP_CODE ASC");
                emp_OrderLocksQuery = queryBuilder.build();
            }
        }
        // Parameter 0 is the employee code for this thread's copy.
        Query<OrderLock> query = emp_OrderLocksQuery.forCurrentThread();
        query.setParameter(0, EmpCode);
        return query.list();
    }

    /** Internal query to resolve the "orderLocks" to-many relationship of Pos. */
    public List<OrderLock> _queryPos_OrderLocks(String LockPosCode) {
        // Same build-once pattern, filtering on LOCK_POS_CODE alone, so it lists every order
        // locked from one terminal.
        synchronized (this) {
            if (pos_OrderLocksQuery == null) {
                QueryBuilder<OrderLock> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LockPosCode.eq(null));
                queryBuilder.orderRaw("LOCK_POS_CODE ASC");
                pos_OrderLocksQuery = queryBuilder.build();
            }
        }
        // This thread's copy receives the terminal code as parameter 0.
        Query<OrderLock> query = pos_OrderLocksQuery.forCurrentThread();
        query.setParameter(0, LockPosCode);
        return query.list();
    }

}
