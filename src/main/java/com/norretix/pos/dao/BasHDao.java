/*
 * Maps BasH objects to rows of the BAS_H table and back; the table has a text _ID primary key and
 * three nullable text columns. Writes go through bindValues, which puts each field at its column
 * position plus one. Reads go through readEntity at a cursor offset, so one reader serves both
 * plain and joined rows. The deep methods add a LEFT JOIN on LANG through LANG_CODE, with this
 * table's columns first and the Lang columns right after them. They reach the Lang DAO through the
 * shared daoSession, so they need the two-argument constructor.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "BAS_H".
*/
public class BasHDao extends AbstractDao<BasH, String> {

    public static final String TABLENAME = "BAS_H";

    /**
     * Properties of entity BasH.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is both the column's position in CREATE TABLE and its index in a cursor row
         * read from offset 0. For example, LangCode has ordinal 3, so readEntity reads it at
         * offset + 3 and bindValues binds it at parameter 4.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property BasCode = new Property(1, String.class, "BasCode", false, "BAS_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property LangCode = new Property(3, String.class, "LangCode", false, "LANG_CODE");
    };

    /**
     * Set only by the two-argument constructor. attachEntity and every deep-loading method read
     * it.
     */
    private DaoSession daoSession;

    public BasHDao(DaoConfig config) {
        super(config);
    }
    
    public BasHDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has BAS_H does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BAS_H' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'BAS_CODE' TEXT," + // 1: BasCode
                "'NAME' TEXT," + // 2: Name
                "'LANG_CODE' TEXT);"); // 3: LangCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BAS_H'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BasH entity) {
        // Clearing first means every parameter skipped below because its field is null goes in as
        // SQL NULL. Without it, a value bound by an earlier use of the statement could remain.
        stmt.clearBindings();
        // The key is bound without a null check because the column is NOT NULL; an entity must
        // carry a non-null _id before it is written.
        stmt.bindString(1, entity.get_id());
 
        // Each nullable field is bound only when it is set. A null BasCode leaves parameter 2
        // cleared, which stores NULL.
        String BasCode = entity.getBasCode();
        if (BasCode != null) {
            stmt.bindString(2, BasCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String LangCode = entity.getLangCode();
        if (LangCode != null) {
            stmt.bindString(4, LangCode);
        }
    }

    @Override
    protected void attachEntity(BasH entity) {
        // The base class attaches the entity first; then the session is stored in the entity
        // itself.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0. In a deep
        // row the offset for BasH is 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasH readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before it is read, so NULL comes back as
        // Java null rather than a converted default. _id is read without a check, matching its NOT
        // NULL column.
        BasH entity = new BasH( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BasCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // LangCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasH entity, int offset) {
        // Refills an existing object from the row through its setters, column for column, in the
        // same order as the constructor form.
        entity.set_id(cursor.getString(offset + 0));
        entity.setBasCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLangCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(BasH entity, long rowId) {
        // The primary key is the entity's own text _id, not the SQLite rowId. So the rowId is
        // ignored and the key stays whatever the entity already held.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BasH entity) {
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
    
    /**
     * Built on the first call to getSelectDeep and then reused, since the column lists it embeds
     * do not change.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // BAS_H columns come first under alias T and Lang columns follow under T0.
            // loadCurrentDeep depends on this order when it computes offsets.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLangDao().getAllColumns());
            builder.append(" FROM BAS_H T");
            // A LEFT JOIN keeps BAS_H rows whose LANG_CODE is null or matches no LANG row; the T0
            // columns of such rows are all NULL.
            builder.append(" LEFT JOIN LANG T0 ON T.'LANG_CODE'=T0.'_ID'");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BasH loadCurrentDeep(Cursor cursor, boolean lock) {
        // The own columns start at cursor index 0. The Lang columns start at the count of own
        // columns: 4 here, so the Lang key is read at index 4.
        BasH entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // loadCurrentOther returns null when the joined key column is NULL, as for an unmatched
        // LEFT JOIN. In that case the Lang relation is left unset.
        Lang lang = loadCurrentOther(daoSession.getLangDao(), cursor, offset);
         if(lang != null) {
            entity.setLang(lang);
        }

        return entity;    
    }

    public BasH loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column; BAS_H has one, _ID.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal text. For example, 42 binds "42" and matches only the
        // row whose _ID text is "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returning false means no row matched, so the method returns null.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single load does not already hold the identity scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BasH objects. */
    public List<BasH> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list up front and also tells the identity scope how many entries
        // to expect.
        int count = cursor.getCount();
        List<BasH> list = new ArrayList<BasH>(count);
        
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop instead of once per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes lock false because the loop already holds the identity scope lock
                    // taken above. An empty cursor skips both the lock and the loop and returns an
                    // empty list. The cursor is left open for the caller.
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
    
    protected List<BasH> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor even when reading fails. Callers must not use the cursor
            // afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BasH> queryDeep(String where, String... selectionArg) {
        // where is appended right after the cached SELECT and its trailing space. It must start
        // with a clause such as "WHERE" and name columns through the T and T0 aliases. Each ?
        // binds to selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
