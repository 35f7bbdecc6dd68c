/*
 * Maps rows of the SQLite table RESERVATION_TAB to ReservationTab objects and also loads each row
 * together with its Tab in one joined query. Plain reads and writes use bindValues and the
 * readEntity overloads at a given cursor offset. The deep path builds a cached SELECT with a LEFT
 * JOIN on TAB once. It then reads the ReservationTab columns first and the Tab columns right after
 * them. Two lazily built queries list the rows for one Reservation (by Hdate and Hno) or for one
 * Tab (by TabCode). The deep methods use daoSession, so they need the constructor that takes a
 * session.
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
 * DAO for table "RESERVATION_TAB".
*/
public class ReservationTabDao extends AbstractDao<ReservationTab, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, and the FROM clause in
     * getSelectDeep.
     */
    public static final String TABLENAME = "RESERVATION_TAB";

    /**
     * Properties of entity ReservationTab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * There are five columns, with ordinals 0 to 4. Their count decides where the joined Tab
         * columns start in a deep row.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property Sno = new Property(3, int.class, "Sno", false, "SNO");
        public final static Property TabCode = new Property(4, String.class, "TabCode", false, "TAB_CODE");
    };

    private DaoSession daoSession;

    /**
     * Each of the two relationship queries is built once on first use and then cached. Creation is
     * guarded by this object's monitor.
     */
    private Query<ReservationTab> reservation_ReservationTabsQuery;
    private Query<ReservationTab> tab_ReservationTabsQuery;

    public ReservationTabDao(DaoConfig config) {
        super(config);
    }
    
    public ReservationTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adding IF NOT EXISTS lets creation run safely against a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'RESERVATION_TAB' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'HNO' TEXT," + // 2: Hno
                "'SNO' INTEGER NOT NULL ," + // 3: Sno
                "'TAB_CODE' TEXT);"); // 4: TabCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESERVATION_TAB'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ReservationTab entity) {
        // The reused statement is cleared so that null Hdate, Hno or TabCode values end up as SQL
        // NULL and not as values from an earlier bind.
        stmt.clearBindings();
        // The key is bound with no null check, so _id must be set before a write.
        stmt.bindString(1, entity.get_id());
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        String Hno = entity.getHno();
        if (Hno != null) {
            stmt.bindString(3, Hno);
        }
        // Sno is a primitive int and is always bound; an unset value is stored as 0.
        stmt.bindLong(4, entity.getSno());
 
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(5, TabCode);
        }
    }

    @Override
    protected void attachEntity(ReservationTab entity) {
        super.attachEntity(entity);
        // Passes the session to the entity after the base attach, so the entity's relation getters
        // and active methods can reach the DAOs.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the starting offset. In a deep row this offset is 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReservationTab readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so that NULL becomes null. Sno at ordinal
        // 3 is read directly as an int.
        ReservationTab entity = new ReservationTab( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Hno
            cursor.getInt(offset + 3), // Sno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // TabCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReservationTab entity, int offset) {
        // Refills an existing instance with the same mapping, as used by a refresh.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSno(cursor.getInt(offset + 3));
        entity.setTabCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ReservationTab entity, long rowId) {
        // The application supplies the text key, so the SQLite rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ReservationTab entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to run UPDATE for this entity.
        return true;
    }
    
    /** Internal query to resolve the "ReservationTabs" to-many relationship of Reservation. */
    public List<ReservationTab> _queryReservation_ReservationTabs(String Hdate, String Hno) {
        synchronized (this) {
            if (reservation_ReservationTabsQuery == null) {
                QueryBuilder<ReservationTab> queryBuilder = queryBuilder();
                // The two eq(null) calls reserve placeholders. They become parameters 0 and 1 in
                // the order the where calls are made.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                reservation_ReservationTabsQuery = queryBuilder.build();
            }
        }
        // Uses a copy tied to the current thread, so that setting the parameters does not affect
        // other threads using the cached query.
        Query<ReservationTab> query = reservation_ReservationTabsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        return query.list();
    }

    /** Internal query to resolve the "ReservationTabs" to-many relationship of Tab. */
    public List<ReservationTab> _queryTab_ReservationTabs(String TabCode) {
        synchronized (this) {
            if (tab_ReservationTabsQuery == null) {
                QueryBuilder<ReservationTab> queryBuilder = queryBuilder();
                // This query is separate from the Reservation one and has a single placeholder for
                // TAB_CODE.
                queryBuilder.where(Properties.TabCode.eq(null));
                tab_ReservationTabsQuery = queryBuilder.build();
            }
        }
        Query<ReservationTab> query = tab_ReservationTabsQuery.forCurrentThread();
        query.setParameter(0, TabCode);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached. Its column list uses getAllColumns from this DAO and from TabDao,
        // so it relies on daoSession being non-null.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTabDao().getAllColumns());
            builder.append(" FROM RESERVATION_TAB T");
            // A LEFT JOIN keeps a ReservationTab row even when TAB_CODE matches no Tab. In that
            // case all the Tab columns in that row are NULL.
            builder.append(" LEFT JOIN TAB T0 ON T.'TAB_CODE'=T0.'_ID'");
            // The trailing space lets callers add "WHERE ..." straight after the select text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ReservationTab loadCurrentDeep(Cursor cursor, boolean lock) {
        ReservationTab entity = loadCurrent(cursor, 0, lock);
        // With five ReservationTab columns, the offset is 5, so the Tab columns are read from
        // cursor index 5 onward.
        int offset = getAllColumns().length;

        // setTab is called only when loadCurrentOther returns a Tab. Otherwise the entity's tab is
        // left as it was loaded.
        Tab tab = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
         if(tab != null) {
            entity.setTab(tab);
        }

        return entity;    
    }

    public ReservationTab loadDeep(Long key) {
        // Checks through the base class that there is a single primary key column before building
        // a WHERE clause on it.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string and is the one bound argument for the primary
        // key placeholder in the WHERE clause.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because, unlike the list path, no identity scope lock is held at
            // this point.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ReservationTab objects. */
    public List<ReservationTab> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ReservationTab> list = new ArrayList<ReservationTab>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, and room is reserved for count
            // entries. Each row then loads with lock false so it does not lock again.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Each row is loaded together with its joined Tab.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor gives an empty list and never takes the lock.
        return list;
    }
    
    protected List<ReservationTab> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ReservationTab> queryDeep(String where, String... selectionArg) {
        // The where text is appended word for word after the select text. It must therefore begin
        // with its own keyword, such as "WHERE T.'HNO'=?", and selectionArg fills its
        // placeholders. The cursor is closed after the rows are read.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
