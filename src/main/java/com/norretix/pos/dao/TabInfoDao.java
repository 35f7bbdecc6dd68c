/*
 * Maps TabInfo to the TAB_INFO SQLite table for greenDAO: it creates and drops the table, binds an
 * entity's ten fields to statement positions 1 to 10, and rebuilds entities from cursor columns 0
 * to 9 at a given offset. Attaching an entity gives it the DaoSession so its lazy relations can
 * load. Deep loading uses one SELECT that joins TAB on TAB_CODE and EMP on SERVER, and
 * loadCurrentDeep reads its columns by offset in the order TabInfo, Tab, Emp to fill both
 * relations without further queries. _queryEmp_TabInfos returns the rows whose SERVER equals a
 * given value.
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
 * DAO for table "TAB_INFO".
*/
public class TabInfoDao extends AbstractDao<TabInfo, String> {

    public static final String TABLENAME = "TAB_INFO";

    /**
     * Properties of entity TabInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property index equals its column's position in createTable and its cursor offset in
         * readEntity; the true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TabCode = new Property(1, String.class, "TabCode", false, "TAB_CODE");
        public final static Property Seatcnt = new Property(2, Integer.class, "Seatcnt", false, "SEATCNT");
        public final static Property SmokingFlag = new Property(3, Boolean.class, "SmokingFlag", false, "SMOKING_FLAG");
        public final static Property WindowFlag = new Property(4, Boolean.class, "WindowFlag", false, "WINDOW_FLAG");
        public final static Property BoothFlag = new Property(5, Boolean.class, "BoothFlag", false, "BOOTH_FLAG");
        public final static Property PrivacyFlag = new Property(6, Boolean.class, "PrivacyFlag", false, "PRIVACY_FLAG");
        public final static Property Server = new Property(7, String.class, "Server", false, "SERVER");
        public final static Property ModDate = new Property(8, Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(9, String.class, "ModEmp", false, "MOD_EMP");
    }

    /**
     * Null when the one-argument constructor is used; getSelectDeep, loadCurrentDeep and
     * attachEntity all read it.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryEmp_TabInfos and kept for later calls.
     */
    private Query<TabInfo> emp_TabInfosQuery;
    /**
     * Deep SELECT text, built once by getSelectDeep and reused.
     */
    private String selectDeep;

    public TabInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TabInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID and TAB_CODE are the only NOT NULL columns; the Boolean fields are stored as INTEGER
        // 0 or 1 and MOD_DATE as epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "'TAB_INFO' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TAB_CODE' TEXT NOT NULL ," + // 1: TabCode
                "'SEATCNT' INTEGER," + // 2: Seatcnt
                "'SMOKING_FLAG' INTEGER," + // 3: SmokingFlag
                "'WINDOW_FLAG' INTEGER," + // 4: WindowFlag
                "'BOOTH_FLAG' INTEGER," + // 5: BoothFlag
                "'PRIVACY_FLAG' INTEGER," + // 6: PrivacyFlag
                "'SERVER' TEXT," + // 7: Server
                "'MOD_DATE' INTEGER," + // 8: ModDate
                "'MOD_EMP' TEXT);"); // 9: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAB_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TabInfo entity) {
        // Clearing first means a reused statement carries no values from the previous entity, and
        // any position left unbound for a null field stays NULL.
        stmt.clearBindings();
 
        // Positions 1 and 2 are bound without a null check; Android's bindString refuses null, so
        // _id and TabCode must be set before insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getTabCode());
 
        Integer Seatcnt = entity.getSeatcnt();
        if (Seatcnt != null) {
            stmt.bindLong(3, Seatcnt);
        }
 
        Boolean SmokingFlag = entity.getSmokingFlag();
        if (SmokingFlag != null) {
            // Stored as 1 for true and 0 for false; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(4, SmokingFlag ? 1L: 0L);
        }
 
        Boolean WindowFlag = entity.getWindowFlag();
        if (WindowFlag != null) {
            stmt.bindLong(5, WindowFlag ? 1L: 0L);
        }
 
        Boolean BoothFlag = entity.getBoothFlag();
        if (BoothFlag != null) {
            stmt.bindLong(6, BoothFlag ? 1L: 0L);
        }
 
        Boolean PrivacyFlag = entity.getPrivacyFlag();
        if (PrivacyFlag != null) {
            stmt.bindLong(7, PrivacyFlag ? 1L: 0L);
        }
 
        String Server = entity.getServer();
        if (Server != null) {
            stmt.bindString(8, Server);
        }
 
        Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from the same
            // long.
            stmt.bindLong(9, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(10, ModEmp);
        }
    }

    @Override
    protected void attachEntity(TabInfo entity) {
        // The base class registers the entity first, then the session is handed over so the
        // entity's relations and active methods can use it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at the offset itself.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabInfo readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a row: 0 for a plain query, and 0 as
        // well in the deep SELECT, where TabInfo's columns come first.
        TabInfo entity = new TabInfo( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // TabCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Seatcnt
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // SmokingFlag
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // WindowFlag
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // BoothFlag
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // PrivacyFlag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Server
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // ModDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabInfo entity, int offset) {
        // Overwrites every field of an existing entity, so a column that is NULL in the row also
        // clears the matching field.
        entity.set_id(cursor.getString(offset + 0));
        entity.setTabCode(cursor.getString(offset + 1));
        entity.setSeatcnt(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSmokingFlag(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setWindowFlag(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setBoothFlag(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setPrivacyFlag(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setServer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setModEmp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TabInfo entity, long rowId) {
        // The SQLite rowId is ignored: the key is the text _id, which is set before the insert.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TabInfo entity) {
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
        // Returning true allows update() here and TabInfo.update to run.
        return true;
    }
    
    /** Internal query to resolve the "tabInfos" to-many relationship of Emp. */
    public List<TabInfo> _queryEmp_TabInfos(String Server) {
        // The lock makes sure the shared query is built only once even when several threads arrive
        // together.
        synchronized (this) {
            if (emp_TabInfosQuery == null) {
                QueryBuilder<TabInfo> queryBuilder = queryBuilder();
                // eq(null) only creates the WHERE placeholder; the real value is set per call
                // below.
                queryBuilder.where(Properties.Server.eq(null));
                queryBuilder.orderRaw("SERVER ASC");
                emp_TabInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter on one thread
        // does not change another thread's query.
        Query<TabInfo> query = emp_TabInfosQuery.forCurrentThread();
        query.setParameter(0, Server);
        return query.list();
    }

    protected String getSelectDeep() {
        // Needs the DAO built with a session, since the joined DAOs' column lists come from
        // daoSession.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns are appended in the order TabInfo (alias T), Tab (T0), Emp (T1);
            // loadCurrentDeep depends on this order for its offsets.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTabDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM TAB_INFO T");
            builder.append(" LEFT JOIN TAB T0 ON T.'TAB_CODE'=T0.'_ID'");
            // Tab joins on TAB_CODE and Emp on SERVER, matching getTab and getEmp.
            builder.append(" LEFT JOIN EMP T1 ON T.'SERVER'=T1.'_ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TabInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        // TabInfo's columns start at 0 in the deep row; lock is passed through from the caller.
        TabInfo entity = loadCurrent(cursor, 0, lock);
        // Tab's block starts right after TabInfo's ten columns, so at offset 10; if Tab has n
        // columns, Emp's block then starts at 10 + n.
        int offset = getAllColumns().length;

        Tab tab = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
        // Relations are set only when a non-null object comes back, so a missing joined row leaves
        // TabCode and Server as they were read.
        if (tab != null) {
            entity.setTab(tab);
        }
        offset += daoSession.getTabDao().getAllColumns().length;

        Emp emp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        if (emp != null) {
            entity.setEmp(emp);
        }

        return entity;    
    }

    public TabInfo loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a placeholder for each primary-key column of alias T, here
        // only _ID.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text, so 42 is compared as "42" against the TEXT _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws IllegalStateException with the row
            // count, so at most one row may match.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not hold the identity-scope lock itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and thrown exceptions.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TabInfo objects. */
    public List<TabInfo> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor returns an empty list
        // without taking the lock.
        int count = cursor.getCount();
        List<TabInfo> list = new ArrayList<TabInfo>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and pre-sized for count
            // entries, which is why each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if a row fails to load.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<TabInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Delegates the reading and guarantees the cursor is closed even when loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TabInfo> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT's trailing space, so it must begin with a
        // clause keyword and use the T, T0 and T1 aliases, for example "WHERE T.'SEATCNT'>?" with
        // the argument "4".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
