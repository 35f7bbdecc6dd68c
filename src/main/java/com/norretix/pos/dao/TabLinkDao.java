/*
 * Persists TabLink rows, each pairing a TabCode with a LinktabCode, in the TAB_LINK table through
 * greenDAO. Two cached parameterized queries serve Tab's to-many relations: one finds links by
 * TabCode, the other by LinktabCode. The deep-load methods join TAB twice to each link row, once
 * on TAB_CODE and once on LINKTAB_CODE. They read three blocks of columns from one cursor row in
 * that fixed order: link columns, then the Tab for TabCode, then the Tab for LinktabCode. The
 * first Tab is attached as parent info and the second as child info.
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
 * DAO for table "TAB_LINK".
*/
public class TabLinkDao extends AbstractDao<TabLink, String> {

    public static final String TABLENAME = "TAB_LINK";

    /**
     * Properties of entity TabLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the column positions, so the first Tab block of a deep row starts
         * at offset 3.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TabCode = new Property(1, String.class, "TabCode", false, "TAB_CODE");
        public final static Property LinktabCode = new Property(2, String.class, "LinktabCode", false, "LINKTAB_CODE");
    };

    /**
     * Needed by attachEntity and by all deep methods, which reach the Tab DAO through it; it is
     * null under the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Both queries are built on first use under the DAO lock and then shared, with a per-thread
     * copy taken through forCurrentThread.
     */
    private Query<TabLink> tab_TabLinksChildQuery;
    private Query<TabLink> tab_TabLinksParentQuery;

    public TabLinkDao(DaoConfig config) {
        super(config);
    }
    
    public TabLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TAB_LINK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TAB_CODE' TEXT," + // 1: TabCode
                "'LINKTAB_CODE' TEXT);"); // 2: LinktabCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAB_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TabLink entity) {
        // Clears the reused statement so a null TabCode or LinktabCode left unbound is stored as
        // SQL NULL.
        stmt.clearBindings();
        // _id is bound without a null check and must be set before insert.
        stmt.bindString(1, entity.get_id());
 
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(2, TabCode);
        }
 
        String LinktabCode = entity.getLinktabCode();
        if (LinktabCode != null) {
            stmt.bindString(3, LinktabCode);
        }
    }

    @Override
    protected void attachEntity(TabLink entity) {
        super.attachEntity(entity);
        // Gives the link its session so its relation accessors and its own persistence calls can
        // work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabLink readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so NULL reads back as null; offset lets
        // this read the leading block of a deep row.
        TabLink entity = new TabLink( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TabCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // LinktabCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabLink entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setTabCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinktabCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TabLink entity, long rowId) {
        // The key is caller-assigned text, so the rowid returned by insert is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TabLink entity) {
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
    
    /** Internal query to resolve the "TabLinksChild" to-many relationship of Tab: the links it heads (TabCode), one per secondary table. */
    public List<TabLink> _queryTab_TabLinksChild(String TabCode) {
        synchronized (this) {
            if (tab_TabLinksChildQuery == null) {
                QueryBuilder<TabLink> queryBuilder = queryBuilder();
                // The single placeholder 0 is compared with TAB_CODE.
                queryBuilder.where(Properties.TabCode.eq(null));
                tab_TabLinksChildQuery = queryBuilder.build();
            }
        }
        Query<TabLink> query = tab_TabLinksChildQuery.forCurrentThread();
        // Example: TabCode A returns every link whose TAB_CODE is A; a null argument matches
        // nothing, because SQL = NULL is never true.
        query.setParameter(0, TabCode);
        return query.list();
    }

    /** Internal query to resolve the "TabLinksParent" to-many relationship of Tab: the link naming it as a secondary table (LinktabCode). */
    public List<TabLink> _queryTab_TabLinksParent(String TabCode) {
        synchronized (this) {
            if (tab_TabLinksParentQuery == null) {
                QueryBuilder<TabLink> queryBuilder = queryBuilder();
                // Same shape as the child query but filters on LINKTAB_CODE, so the argument is
                // matched against the other end of the link.
                queryBuilder.where(Properties.LinktabCode.eq(null));
                tab_TabLinksParentQuery = queryBuilder.build();
            }
        }
        Query<TabLink> query = tab_TabLinksParentQuery.forCurrentThread();
        query.setParameter(0, TabCode);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // TAB is listed twice, as T0 and then T1, with the same column list, so both blocks
            // have equal width.
            SqlUtils.appendColumns(builder, "T0", daoSession.getTabDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTabDao().getAllColumns());
            builder.append(" FROM TAB_LINK T");
            // T0 joins on TAB_CODE and supplies the parent Tab, and T1 joins on LINKTAB_CODE and
            // supplies the child Tab; LEFT JOIN keeps links whose codes match no Tab.
            builder.append(" LEFT JOIN TAB T0 ON T.'TAB_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN TAB T1 ON T.'LINKTAB_CODE'=T1.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TabLink loadCurrentDeep(Cursor cursor, boolean lock) {
        TabLink entity = loadCurrent(cursor, 0, lock);
        // The first Tab block begins after the 3 link columns.
        int offset = getAllColumns().length;

        Tab parentTabInfo = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
         // Null means no Tab matched TAB_CODE, so the setter is skipped and that relation stays
         // unset.
         if(parentTabInfo != null) {
            entity.setParentTabInfo(parentTabInfo);
        }
        // Advances past the first Tab block so the second read starts at 3 plus the Tab column
        // count.
        offset += daoSession.getTabDao().getAllColumns().length;

        Tab childTabInfo = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
         if(childTabInfo != null) {
            entity.setChildTabInfo(childTabInfo);
        }

        return entity;    
    }

    public TabLink loadDeep(Long key) {
        // Only valid with a single primary-key column, since one value is bound.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text, so 7L becomes "7", and is compared with
        // T._ID.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result returns null rather than throwing.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // A second row for one primary key raises an exception instead of returning either
                // row.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TabLink objects. */
    public List<TabLink> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<TabLink> list = new ArrayList<TabLink>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the batch, which is why each row is loaded
            // with lock false.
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
    
    protected List<TabLink> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor even if reading a row throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TabLink> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the deep SELECT's trailing space, so it should begin with
        // WHERE and may use the aliases T, T0 and T1, with ? placeholders bound from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
