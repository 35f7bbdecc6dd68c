/*
 * Persists SetitemMember entities in the SETITEM_MEMBER table through greenDAO and adds two read
 * paths beyond plain single-table access. _querySetitem_SetitemMembers lists the members of a set
 * item by ItemCode and Setlevel through one cached parameterized query. The deep-load methods
 * build a SELECT that LEFT JOINs each member row to ITEM on SUBITEM_CODE. They read the member
 * columns first and the Item columns after them from the same cursor row, then pre-attach the Item
 * so getItem needs no second query. The column order is shared by Properties, createTable,
 * bindValues and the readers, and the deep readers rely on it for their offsets.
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
 * DAO for table "SETITEM_MEMBER".
*/
public class SetitemMemberDao extends AbstractDao<SetitemMember, String> {

    public static final String TABLENAME = "SETITEM_MEMBER";

    /**
     * Properties of entity SetitemMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 equal the column positions; getAllColumns().length, which is 7, is where
         * the joined Item columns begin in a deep row.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Setlevel = new Property(2, Integer.class, "Setlevel", false, "SETLEVEL");
        public final static Property SubitemCode = new Property(3, String.class, "SubitemCode", false, "SUBITEM_CODE");
        public final static Property Sno = new Property(4, Integer.class, "Sno", false, "SNO");
        public final static Property ModDate = new Property(5, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(6, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Needed by attachEntity and by every deep method, which reach the Item DAO through it; the
     * one-argument constructor leaves it null, and deep loads then fail.
     */
    private DaoSession daoSession;

    /**
     * Compiled once under the DAO lock and reused; forCurrentThread gives each thread its own
     * instance.
     */
    private Query<SetitemMember> setitem_SetitemMembersQuery;

    public SetitemMemberDao(DaoConfig config) {
        super(config);
    }
    
    public SetitemMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SETITEM_MEMBER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'SETLEVEL' INTEGER," + // 2: Setlevel
                "'SUBITEM_CODE' TEXT," + // 3: SubitemCode
                "'SNO' INTEGER," + // 4: Sno
                "'MOD_DATE' INTEGER," + // 5: ModDate
                "'MOD_EMP' TEXT);"); // 6: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SETITEM_MEMBER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SetitemMember entity) {
        // Clears the reused statement so null fields left unbound below are stored as SQL NULL.
        stmt.clearBindings();
        // _id is always bound and must be non-null, because bindString rejects null.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        Integer Setlevel = entity.getSetlevel();
        if (Setlevel != null) {
            stmt.bindLong(3, Setlevel);
        }
 
        String SubitemCode = entity.getSubitemCode();
        if (SubitemCode != null) {
            stmt.bindString(4, SubitemCode);
        }
 
        Integer Sno = entity.getSno();
        if (Sno != null) {
            stmt.bindLong(5, Sno);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Dates are stored as epoch milliseconds in the INTEGER column.
            stmt.bindLong(6, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(7, ModEmp);
        }
    }

    @Override
    protected void attachEntity(SetitemMember entity) {
        super.attachEntity(entity);
        // Lets the member resolve getItem and getSetitemAddprices and call update, delete and
        // refresh itself.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SetitemMember readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+6, so the same method serves plain rows at offset 0 and
        // the leading block of a deep row; nullable columns are checked first so NULL stays null
        // instead of becoming 0.
        SetitemMember entity = new SetitemMember( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Setlevel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SubitemCode
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // ModDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SetitemMember entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSetlevel(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSubitemCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSno(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setModDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setModEmp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SetitemMember entity, long rowId) {
        // The key is the caller-set text _id, so the rowid from insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SetitemMember entity) {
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
    
    /** Internal query to resolve the "SetitemMembers" to-many relationship of Setitem. */
    public List<SetitemMember> _querySetitem_SetitemMembers(String ItemCode, Integer Setlevel) {
        // Only building the shared query is locked; the parameters are set on a per-thread copy
        // afterwards.
        synchronized (this) {
            if (setitem_SetitemMembersQuery == null) {
                QueryBuilder<SetitemMember> queryBuilder = queryBuilder();
                // Placeholder 0 is ItemCode and placeholder 1 is Setlevel, matching the
                // setParameter indexes below.
                queryBuilder.where(Properties.ItemCode.eq(null));
                queryBuilder.where(Properties.Setlevel.eq(null));
                setitem_SetitemMembersQuery = queryBuilder.build();
            }
        }
        Query<SetitemMember> query = setitem_SetitemMembersQuery.forCurrentThread();
        // Example: ItemCode S01 and Setlevel 2 return every member row holding both values, with
        // no ordering set here.
        query.setParameter(0, ItemCode);
        query.setParameter(1, Setlevel);
        return query.list();
    }

    /**
     * Lazily built deep SELECT text, reused by loadDeep and queryDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Member columns get alias T and come first, and Item columns get T0 and follow, which
            // fixes the cursor offsets used in loadCurrentDeep.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(" FROM SETITEM_MEMBER T");
            // LEFT JOIN keeps members whose SUBITEM_CODE matches no Item; those rows carry NULL in
            // every T0 column.
            builder.append(" LEFT JOIN ITEM T0 ON T.'SUBITEM_CODE'=T0.'_ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SetitemMember loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is true for a single load and false when loadAllDeepFromCursor already holds the
        // identity scope lock.
        SetitemMember entity = loadCurrent(cursor, 0, lock);
        // Item columns start right after the 7 member columns.
        int offset = getAllColumns().length;

        Item item = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
         // A null Item means the LEFT JOIN found no match, so setItem is skipped; the relation
         // stays unresolved and getItem can still try a load later.
         if(item != null) {
            entity.setItem(item);
        }

        return entity;    
    }

    public SetitemMember loadDeep(Long key) {
        // Requires a single primary-key column, since only one value is bound.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is bound as its decimal text, so 42L becomes "42", and is compared with the text
        // column T._ID.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst is false for an empty result, which returns null rather than throwing.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one row for a primary key is treated as an error rather than returning
                // one of them.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SetitemMember objects. */
    public List<SetitemMember> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<SetitemMember> list = new ArrayList<SetitemMember>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and given room for count
            // entries, so rows are loaded without relocking.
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
    
    protected List<SetitemMember> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor even if reading a row throws.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SetitemMember> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the deep SELECT, so it must begin with WHERE or another
        // clause, may use the aliases T and T0, and should take its values through ? placeholders
        // bound from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
