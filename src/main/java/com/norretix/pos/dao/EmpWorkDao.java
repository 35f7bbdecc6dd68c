/*
 * Maps EmpWork objects to rows of the EMP_WORK SQLite table and back through greenDAO's
 * AbstractDao, keyed by the text _ID column. Writes go through bindValues and reads go through
 * readEntity, and both rely on the fixed column order that Properties declares and createTable
 * creates. The cached query behind _queryEmp_EmpWorks fetches the rows for one employee code. The
 * deep-load methods left-join EMP so that each EmpWork comes back with its Emp already set. Deep
 * loads read the Emp part through the DaoSession passed to the two-argument constructor.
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
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "EMP_WORK".
*/
public class EmpWorkDao extends AbstractDao<EmpWork, String> {

    public static final String TABLENAME = "EMP_WORK";

    /**
     * Properties of entity EmpWork.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column position, which must match both the
         * createTable column order and the cursor offsets used in readEntity; adding or reordering
         * a column means updating all three together.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property EmpCode = new Property(3, String.class, "EmpCode", false, "EMP_CODE");
        /**
         * Date properties are stored in INTEGER columns as epoch milliseconds, as bindValues and
         * readEntity show.
         */
        public final static Property RWorkStart = new Property(4, java.util.Date.class, "RWorkStart", false, "RWORK_START");
        public final static Property RWorkEnd = new Property(5, java.util.Date.class, "RWorkEnd", false, "RWORK_END");
        public final static Property Totalworktime = new Property(6, Integer.class, "Totalworktime", false, "TOTALWORKTIME");
        public final static Property StartMemo = new Property(7, String.class, "StartMemo", false, "START_MEMO");
        public final static Property EndMemo = new Property(8, String.class, "EndMemo", false, "END_MEMO");
        public final static Property Sd = new Property(9, String.class, "Sd", false, "SD");
    }

    /**
     * Stays null when the config-only constructor is used, so attachEntity and the deep-load
     * methods need the session constructor.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by _queryEmp_EmpWorks on first use and reused after that; only its parameter
     * changes between calls.
     */
    private Query<EmpWork> emp_EmpWorksQuery;

    public EmpWorkDao(DaoConfig config) {
        super(config);
    }
    
    public EmpWorkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EMP_WORK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'EMP_CODE' TEXT," + // 3: EmpCode
                "'RWORK_START' INTEGER," + // 4: RWorkStart
                "'RWORK_END' INTEGER," + // 5: RWorkEnd
                "'TOTALWORKTIME' INTEGER," + // 6: Totalworktime
                "'START_MEMO' TEXT," + // 7: StartMemo
                "'END_MEMO' TEXT," + // 8: EndMemo
                "'SD' TEXT);"); // 9: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP_WORK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmpWork entity) {
        // Clears bindings left from the previous entity, because the nullable columns below are
        // bound only when non-null; a skipped slot must stay NULL and not keep an older value.
        stmt.clearBindings();
 
        // SQLite bind indexes are 1-based, so each index is the Property ordinal plus one; the
        // first three columns are NOT NULL and are bound without a null check.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(4, EmpCode);
        }
 
        java.util.Date RWorkStart = entity.getRWorkStart();
        if (RWorkStart != null) {
            // Stores the instant as epoch milliseconds; a Date one second after the epoch binds as
            // 1000.
            stmt.bindLong(5, RWorkStart.getTime());
        }
 
        java.util.Date RWorkEnd = entity.getRWorkEnd();
        if (RWorkEnd != null) {
            stmt.bindLong(6, RWorkEnd.getTime());
        }
 
        Integer Totalworktime = entity.getTotalworktime();
        if (Totalworktime != null) {
            stmt.bindLong(7, Totalworktime);
        }
 
        String StartMemo = entity.getStartMemo();
        if (StartMemo != null) {
            stmt.bindString(8, StartMemo);
        }
 
        String EndMemo = entity.getEndMemo();
        if (EndMemo != null) {
            stmt.bindString(9, EndMemo);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(10, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(EmpWork entity) {
        super.attachEntity(entity);
        // Passes the DAO's session to the attached entity so the entity has access to it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text _ID column at the start of this entity's column block.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmpWork readEntity(Cursor cursor, int offset) {
        // The offset allows the entity's columns to sit after other columns in a wider row, as
        // they do in the deep join; NULL checks keep nullable columns as null instead of 0 or an
        // empty value.
        EmpWork entity = new EmpWork( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EmpCode
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // RWorkStart
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // RWorkEnd
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Totalworktime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StartMemo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EndMemo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmpWork entity, int offset) {
        // Fills an existing instance instead of creating one, with the same column-to-field
        // mapping and NULL handling as the constructor-based readEntity above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setEmpCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRWorkStart(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setRWorkEnd(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setTotalworktime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStartMemo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndMemo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EmpWork entity, long rowId) {
        // The key is the caller-supplied text _id, so the SQLite rowId is not used as the key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EmpWork entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** Internal query to resolve the "empWorks" to-many relationship of Emp. */
    public List<EmpWork> _queryEmp_EmpWorks(String EmpCode) {
        // Locks only while the shared query is being built, so two threads cannot both create it
        // on first use.
        synchronized (this) {
            if (emp_EmpWorksQuery == null) {
                QueryBuilder<EmpWork> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder that is filled per call through setParameter index
                // 0.
                queryBuilder.where(Properties.EmpCode.eq(null));
                queryBuilder.orderRaw("EMP_CODE ASC");
                emp_EmpWorksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter here does not affect other threads.
        Query<EmpWork> query = emp_EmpWorksQuery.forCurrentThread();
        query.setParameter(0, EmpCode);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Built once and cached; EMP_WORK's columns come first under alias T, followed by
            // EMP's columns under alias T0.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM EMP_WORK T");
            // A LEFT JOIN keeps EmpWork rows that have no matching EMP row, or a null EMP_CODE, in
            // the result.
            builder.append(" LEFT JOIN EMP T0 ON T.'EMP_CODE'=T0.'_ID'");
            // The trailing space lets callers append "WHERE ..." straight after the cached text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected EmpWork loadCurrentDeep(Cursor cursor, boolean lock) {
        EmpWork entity = loadCurrent(cursor, 0, lock);
        // Emp's columns start right after EmpWork's columns; with the ten columns here, the Emp
        // block begins at cursor column 10.
        int offset = getAllColumns().length;

        Emp empEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setEmp(empEmp);

        return entity;    
    }

    public EmpWork loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // The WHERE clause is built from the primary-key columns as "?" placeholders, and the key
        // string passed below fills them.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single load does not hold the identity-scope lock
            // itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new EmpWork objects. */
    public List<EmpWork> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<EmpWork> list = new ArrayList<EmpWork>(count);
        
        // An empty cursor returns the empty list without taking the identity-scope lock.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Holds the lock for the whole loop and reserves room for all rows at once, which
                // is why each row is then loaded with lock false.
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
    
    protected List<EmpWork> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<EmpWork> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the cached SELECT, so it must include its own WHERE
        // keyword, for example "WHERE T.'HNO'=?", with selectionArg filling the placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
