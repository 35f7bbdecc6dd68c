/*
 * Maps SecurityDetail entities to rows of the SECURITY_DETAIL table through greenDAO's
 * AbstractDao, keyed by a text _id. bindValues writes an entity into a prepared statement, and the
 * two readEntity overloads read a cursor row back. Both use the column order declared in
 * Properties and createTable. Loaded entities are attached to the shared DaoSession so they can
 * resolve their SecurityGrp and Security relations. The deep-load methods build one SELECT that
 * left-joins both related tables, then split each cursor row by column offset into the detail
 * entity and its two related entities.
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
 * DAO for table "SECURITY_DETAIL".
*/
public class SecurityDetailDao extends AbstractDao<SecurityDetail, String> {

    public static final String TABLENAME = "SECURITY_DETAIL";

    /**
     * Properties of entity SecurityDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key. Each ordinal must match the
         * column position used in createTable, in bindValues (ordinal plus one) and in readEntity
         * (offset plus ordinal).
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property SecurityGrpCode = new Property(1, String.class, "SecurityGrpCode", false, "SECURITY_GRP_CODE");
        public final static Property FuncCode = new Property(2, String.class, "FuncCode", false, "FUNC_CODE");
        public final static Property ActionType = new Property(3, String.class, "ActionType", false, "ACTION_TYPE");
        /**
         * ModDate is kept in an INTEGER column as epoch milliseconds, written via Date.getTime and
         * read back with new Date(long).
         */
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Stays null when the single-argument constructor is used. getSelectDeep and loadCurrentDeep
     * dereference it, so deep loads need the two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first relation lookup, and then reused. The synchronized block in
     * _querySecurity_SecurityDetails guards its creation.
     */
    private Query<SecurityDetail> security_SecurityDetailsQuery;

    public SecurityDetailDao(DaoConfig config) {
        super(config);
    }
    
    public SecurityDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true makes the statement a no-op when the table already exists, so it can run on
        // every start-up.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SECURITY_DETAIL' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'SECURITY_GRP_CODE' TEXT," + // 1: SecurityGrpCode
                "'FUNC_CODE' TEXT," + // 2: FuncCode
                "'ACTION_TYPE' TEXT," + // 3: ActionType
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT);"); // 5: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SECURITY_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SecurityDetail entity) {
        stmt.clearBindings();
        // _id is always bound. The column is NOT NULL and bindString rejects null, so the id must
        // be set before insert.
        stmt.bindString(1, entity.get_id());
 
        // Optional columns are bound only when non-null; clearBindings above leaves the skipped
        // ones as SQL NULL.
        String SecurityGrpCode = entity.getSecurityGrpCode();
        if (SecurityGrpCode != null) {
            stmt.bindString(2, SecurityGrpCode);
        }
 
        String FuncCode = entity.getFuncCode();
        if (FuncCode != null) {
            stmt.bindString(3, FuncCode);
        }
 
        String ActionType = entity.getActionType();
        if (ActionType != null) {
            stmt.bindString(4, ActionType);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as milliseconds, e.g. a Date whose getTime() is 1500 is written as 1500.
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
    }

    @Override
    protected void attachEntity(SecurityDetail entity) {
        super.attachEntity(entity);
        // Gives the entity its session so it can later resolve relations and run delete, update
        // and refresh through its own DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read at column 0 relative to offset, so the same code works when this entity
        // sits inside a wider joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SecurityDetail readEntity(Cursor cursor, int offset) {
        // offset lets this entity be read from any position in a joined cursor. Each nullable
        // column is checked with isNull, so SQL NULL becomes Java null instead of an empty string
        // or a zero date.
        SecurityDetail entity = new SecurityDetail( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SecurityGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FuncCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ActionType
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SecurityDetail entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructing overload.
        entity.set_id(cursor.getString(offset + 0));
        entity.setSecurityGrpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFuncCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActionType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SecurityDetail entity, long rowId) {
        // The key is the caller-chosen text _id, so the SQLite rowid is ignored and the entity's
        // own id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SecurityDetail entity) {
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
        return true;
    }
    
    /** Internal query to resolve the "SecurityDetails" to-many relationship of Security. */
    public List<SecurityDetail> _querySecurity_SecurityDetails(String FuncCode) {
        // The query is built once under the DAO lock. FuncCode.eq(null) only reserves the
        // parameter slot that setParameter(0, ...) fills on each call.
        synchronized (this) {
            if (security_SecurityDetailsQuery == null) {
                QueryBuilder<SecurityDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FuncCode.eq(null));
                security_SecurityDetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here does not
        // clash with other threads using the shared query.
        Query<SecurityDetail> query = security_SecurityDetailsQuery.forCurrentThread();
        query.setParameter(0, FuncCode);
        return query.list();
    }

    /**
     * Cached text of the joined SELECT, built on first use and reused afterwards.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns are listed in the order detail (alias T), group (T0), then security (T1).
            // loadCurrentDeep reads them back by offset in that same order, so both must change
            // together.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSecurityGrpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getSecurityDao().getAllColumns());
            builder.append(" FROM SECURITY_DETAIL T");
            // LEFT JOINs keep detail rows whose group or function code has no matching row; the
            // related columns then come back as NULL.
            builder.append(" LEFT JOIN SECURITY_GRP T0 ON T.'SECURITY_GRP_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN SECURITY T1 ON T.'FUNC_CODE'=T1.'_ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SecurityDetail loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the detail starting at column 0, then moves the offset past its columns. With this
        // table's 6 columns and SecurityGrp's 5, the group is read from offset 6 and the Security
        // from offset 11.
        SecurityDetail entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        SecurityGrp securityGrp = loadCurrentOther(daoSession.getSecurityGrpDao(), cursor, offset);
         // The relation is set only when loadCurrentOther returns an entity, so an unmatched join
         // leaves the relation field as it was.
         if(securityGrp != null) {
            entity.setSecurityGrp(securityGrp);
        }
        // Advances by the group's full column count even when no group was found, because the
        // joined row always carries those columns.
        offset += daoSession.getSecurityGrpDao().getAllColumns().length;

        Security security = loadCurrentOther(daoSession.getSecurityDao(), cursor, offset);
         if(security != null) {
            entity.setSecurity(security);
        }

        return entity;    
    }

    public SecurityDetail loadDeep(Long key) {
        // Fails unless the table has exactly one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed in its string form to fill the single ? placeholder of the WHERE
        // clause built above.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Returns null when nothing matches and throws when more than one row matches, before
            // any row is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no outer identity-scope lock is held, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SecurityDetail objects. */
    public List<SecurityDetail> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is presized to the row count; an empty cursor yields an empty list.
        List<SecurityDetail> list = new ArrayList<SecurityDetail>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole loop and reserves room for count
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
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even when reading a row throws.
     */
    protected List<SecurityDetail> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SecurityDetail> queryDeep(String where, String... selectionArg) {
        // where is appended as raw SQL after the joined SELECT. It must begin with a keyword such
        // as WHERE and may refer to the aliases T, T0 and T1; selectionArg fills its ?
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
