/*
 * Maps rows of the TAB table to Tab objects for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity's twelve fields into a prepared statement in column order,
 * and both readEntity forms read them back from a cursor at a given column offset. The key is the
 * text _ID column, supplied by the entity rather than by SQLite. Deep loading builds one SELECT
 * that left-joins TAB_GRP, TAB_LOCK, TAB_PROC and TAB_INFO. loadCurrentDeep then walks each joined
 * row by adding each DAO's column count to the offset, so the column order in getSelectDeep and
 * the order of reads there must stay aligned.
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
 * DAO for table "TAB".
*/
public class TabDao extends AbstractDao<Tab, String> {

    public static final String TABLENAME = "TAB";

    /**
     * Properties of entity Tab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 11 give column positions: bindValues binds at ordinal plus one and
         * readEntity reads at offset plus ordinal; only _id is marked as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TabCode = new Property(1, String.class, "TabCode", false, "TAB_CODE");
        public final static Property TabGrpCode = new Property(2, String.class, "TabGrpCode", false, "TAB_GRP_CODE");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property Locx = new Property(4, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(5, Integer.class, "Locy", false, "LOCY");
        public final static Property Hide = new Property(6, Boolean.class, "Hide", false, "HIDE");
        public final static Property Width = new Property(7, Integer.class, "Width", false, "WIDTH");
        public final static Property Height = new Property(8, Integer.class, "Height", false, "HEIGHT");
        public final static Property Image = new Property(9, String.class, "Image", false, "IMAGE");
        /**
         * ModDate lives in an INTEGER column as epoch milliseconds.
         */
        public final static Property ModDate = new Property(10, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(11, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Null when built with the single-argument constructor, yet attachEntity passes it on and
     * getSelectDeep and loadCurrentDeep dereference it.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first _queryTabGrp_Tabs call and reused afterwards; its creation is
     * guarded by this DAO's monitor.
     */
    private Query<Tab> tabGrp_TabsQuery;

    public TabDao(DaoConfig config) {
        super(config);
    }
    
    public TabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'TAB' and leaves
        // an existing table untouched; TAB_CODE and TAB_GRP_CODE are NOT NULL alongside the key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TAB' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TAB_CODE' TEXT NOT NULL ," + // 1: TabCode
                "'TAB_GRP_CODE' TEXT NOT NULL ," + // 2: TabGrpCode
                "'NAME' TEXT," + // 3: Name
                "'LOCX' INTEGER," + // 4: Locx
                "'LOCY' INTEGER," + // 5: Locy
                "'HIDE' INTEGER," + // 6: Hide
                "'WIDTH' INTEGER," + // 7: Width
                "'HEIGHT' INTEGER," + // 8: Height
                "'IMAGE' TEXT," + // 9: Image
                "'MOD_DATE' INTEGER," + // 10: ModDate
                "'MOD_EMP' TEXT);"); // 11: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAB'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tab entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind
        // below and must end up as SQL NULL, not as a value left from the previous entity.
        stmt.clearBindings();
        // The three NOT NULL columns are bound without a null check, so their getters must return
        // non-null values.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getTabCode());
        stmt.bindString(3, entity.getTabGrpCode());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            stmt.bindLong(5, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(6, Locy);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // Booleans are written as 1 or 0; readEntity turns any nonzero stored value back into
            // true.
            stmt.bindLong(7, Hide ? 1l: 0l);
        }
 
        Integer Width = entity.getWidth();
        if (Width != null) {
            stmt.bindLong(8, Width);
        }
 
        Integer Height = entity.getHeight();
        if (Height != null) {
            stmt.bindLong(9, Height);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(10, Image);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Dates are bound as epoch milliseconds from getTime, e.g. a Date built from 1000 ms
            // is stored as 1000.
            stmt.bindLong(11, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(12, ModEmp);
        }
    }

    @Override
    protected void attachEntity(Tab entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity after the base class has done its own attach
        // work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the row's first column, read as text from the given offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Tab readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so the same method serves a plain row at offset
        // 0 and a joined row at a later offset; the three NOT NULL columns skip the isNull check,
        // while every other column maps SQL NULL to a Java null.
        Tab entity = new Tab( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // TabCode
            cursor.getString(offset + 2), // TabGrpCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Locx
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Locy
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // Hide
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Width
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Height
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Image
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // ModDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Tab entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setTabCode(cursor.getString(offset + 1));
        entity.setTabGrpCode(cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocx(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocy(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHide(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setWidth(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHeight(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setModEmp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Tab entity, long rowId) {
        // The SQLite row id is ignored because the key is the text _id the entity already carries.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Tab entity) {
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
        // Lets the base class overwrite existing Tab objects in place, which the three-argument
        // readEntity supports.
        return true;
    }
    
    /** Internal query to resolve the "Tabs" to-many relationship of TabGrp. */
    public List<Tab> _queryTabGrp_Tabs(String TabGrpCode) {
        // Only the lazy build is synchronized, which keeps two threads from building the query
        // twice; the shared query itself is never run directly.
        synchronized (this) {
            if (tabGrp_TabsQuery == null) {
                QueryBuilder<Tab> queryBuilder = queryBuilder();
                // The null here is a placeholder for parameter 0, filled on each call by
                // setParameter below.
                queryBuilder.where(Properties.TabGrpCode.eq(null));
                queryBuilder.orderRaw("TAB_GRP_CODE ASC");
                tabGrp_TabsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setting the parameter does
        // not disturb other threads using the same built query.
        Query<Tab> query = tabGrp_TabsQuery.forCurrentThread();
        query.setParameter(0, TabGrpCode);
        return query.list();
    }

    /**
     * Cached deep SELECT text, built once by getSelectDeep.
     */
    private String selectDeep;

    /**
     * Lists Tab's own columns under alias T, then TabGrp, TabLock, TabProc and TabInfo columns
     * under T0 to T3, in the order loadCurrentDeep reads them; daoSession must be set.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTabGrpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTabLockDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getTabProcDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getTabInfoDao().getAllColumns());
            builder.append(" FROM TAB T");
            // Each related table is a LEFT JOIN, so a Tab with no matching group, lock, proc or
            // info row is still returned with that part's columns all NULL; the group joins on
            // TAB_GRP_CODE, the other three on TAB_CODE.
            builder.append(" LEFT JOIN TAB_GRP T0 ON T.'TAB_GRP_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN TAB_LOCK T1 ON T.'TAB_CODE'=T1.'_ID'");
            builder.append(" LEFT JOIN TAB_PROC T2 ON T.'TAB_CODE'=T2.'_ID'");
            builder.append(" LEFT JOIN TAB_INFO T3 ON T.'TAB_CODE'=T3.'_ID'");
            // The trailing space lets callers append a clause such as WHERE directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads the Tab from offset 0, then each related entity from where the previous one's columns
     * end; for example, Tab's 12 columns put the TabGrp columns at offset 12, and TabGrp's 10
     * columns put TabLock's at 22.
     */
    protected Tab loadCurrentDeep(Cursor cursor, boolean lock) {
        Tab entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        TabGrp tabGrp = loadCurrentOther(daoSession.getTabGrpDao(), cursor, offset);
         // When loadCurrentOther returns null the setter is skipped, so the relation is left as it
         // was.
         if(tabGrp != null) {
            entity.setTabGrp(tabGrp);
        }
        // The offset advances even when no group was found, because the joined columns are present
        // in the row either way.
        offset += daoSession.getTabGrpDao().getAllColumns().length;

        TabLock tabLock = loadCurrentOther(daoSession.getTabLockDao(), cursor, offset);
         if(tabLock != null) {
            entity.setTabLock(tabLock);
        }
        offset += daoSession.getTabLockDao().getAllColumns().length;

        TabProc tabProc = loadCurrentOther(daoSession.getTabProcDao(), cursor, offset);
         if(tabProc != null) {
            entity.setTabProc(tabProc);
        }
        offset += daoSession.getTabProcDao().getAllColumns().length;

        TabInfo tabInfo = loadCurrentOther(daoSession.getTabInfoDao(), cursor, offset);
         if(tabInfo != null) {
            entity.setTabInfo(tabInfo);
        }

        return entity;    
    }

    /**
     * Loads one Tab with its four related entities by primary key, returning null for a null key
     * or when no row matches.
     */
    public Tab loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a placeholder on the key column under alias T.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal string, e.g. 42 becomes "42", and compared with the
        // text _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws with the row count before anything is
            // loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this path holds no identity-scope lock of its own.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Tab objects. */
    public List<Tab> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor yields an empty list.
        int count = cursor.getCount();
        List<Tab> list = new ArrayList<Tab>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop with room reserved for count
            // entries, so each row loads with lock false; the finally block unlocks even if a row
            // fails to load.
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
    
    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<Tab> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Tab> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the deep SELECT, so it must carry its own keyword, e.g.
        // "WHERE T.'TAB_CODE'=?" with selectionArg supplying the value; T is the Tab alias.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
