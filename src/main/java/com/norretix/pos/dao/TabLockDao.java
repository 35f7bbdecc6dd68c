/*
 * Maps TabLock objects to the TAB_LOCK SQLite table on top of greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues writes an entity into an insert or update statement,
 * and the readEntity pair turn a cursor row back into an object. The key is the text _ID column
 * supplied by the caller, never SQLite's row id. attachEntity hands the DaoSession to each managed
 * entity, and two lazily built queries list the locks that share an EmpCode or a PosCode.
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
 * DAO for table "TAB_LOCK".
*/
public class TabLockDao extends AbstractDao<TabLock, String> {

    public static final String TABLENAME = "TAB_LOCK";

    /**
     * Properties of entity TabLock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal in each Property is the column's position for cursor offsets, and the last
         * argument is its SQL name; both must stay in step with createTable.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TabCode = new Property(1, String.class, "TabCode", false, "TAB_CODE");
        public final static Property PosCode = new Property(2, String.class, "PosCode", false, "POS_CODE");
        public final static Property LockPosCode = new Property(3, String.class, "LockPosCode", false, "LOCK_POS_CODE");
        public final static Property EmpCode = new Property(4, String.class, "EmpCode", false, "EMP_CODE");
    };

    private DaoSession daoSession;

    /**
     * Each is built once on first use and then reused; every call works on a per-thread copy, so a
     * parameter set by one thread does not leak into another.
     */
    private Query<TabLock> emp_TabLocksQuery;
    private Query<TabLock> pos_TabLocksQuery;

    public TabLockDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor stores a session. With the one-argument form daoSession stays null,
     * and attachEntity leaves entities detached.
     */
    public TabLockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table
        // succeeds instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TAB_LOCK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TAB_CODE' TEXT," + // 1: TabCode
                "'POS_CODE' TEXT," + // 2: PosCode
                "'LOCK_POS_CODE' TEXT," + // 3: LockPosCode
                "'EMP_CODE' TEXT);"); // 4: EmpCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAB_LOCK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TabLock entity) {
        // Old bindings are cleared first because the statement may be reused for several entities,
        // and any field left unbound after that is written as NULL. Bind indices are 1-based, so
        // column 0 (_ID) is index 1.
        stmt.clearBindings();
        // A null _id makes bindString throw, so createId or set_id must run before the entity is
        // written.
        stmt.bindString(1, entity.get_id());
 
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(2, TabCode);
        }
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(3, PosCode);
        }
 
        String LockPosCode = entity.getLockPosCode();
        if (LockPosCode != null) {
            stmt.bindString(4, LockPosCode);
        }
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(5, EmpCode);
        }
    }

    /**
     * Runs when the DAO starts managing an entity; passing the session on is what lets the
     * entity's own delete, update and refresh reach this DAO.
     */
    @Override
    protected void attachEntity(TabLock entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them; with offset 0 that is column 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabLock readEntity(Cursor cursor, int offset) {
        // Columns 1 to 4 become Java null when the cell is SQL NULL. _id is read directly because
        // its column is declared NOT NULL.
        TabLock entity = new TabLock( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TabCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PosCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LockPosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // EmpCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabLock entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // call above, as when refresh reloads it.
        entity.set_id(cursor.getString(offset + 0));
        entity.setTabCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPosCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmpCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TabLock entity, long rowId) {
        // The key is the caller-supplied text id, so the rowId that SQLite returns from the insert
        // is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TabLock entity) {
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
        // True allows update(), and the entity's own update, to write changed fields back.
        return true;
    }
    
    /** Internal query to resolve the "TabLocks" to-many relationship of Emp. */
    public List<TabLock> _queryEmp_TabLocks(String EmpCode) {
        // Only the lazy build is locked; the query itself runs outside the lock on the per-thread
        // copy.
        synchronized (this) {
            if (emp_TabLocksQuery == null) {
                QueryBuilder<TabLock> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; setParameter below binds the real code
                // on every call.
                queryBuilder.where(Properties.EmpCode.eq(null));
                emp_TabLocksQuery = queryBuilder.build();
            }
        }
        Query<TabLock> query = emp_TabLocksQuery.forCurrentThread();
        query.setParameter(0, EmpCode);
        return query.list();
    }

    /** Internal query to resolve the "TabLocks" to-many relationship of Pos. */
    public List<TabLock> _queryPos_TabLocks(String PosCode) {
        // Same lazy pattern as the EmpCode query, with PosCode as the single parameter.
        synchronized (this) {
            if (pos_TabLocksQuery == null) {
                QueryBuilder<TabLock> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                pos_TabLocksQuery = queryBuilder.build();
            }
        }
        Query<TabLock> query = pos_TabLocksQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

}
