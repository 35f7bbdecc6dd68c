/*
 * Maps Kitchenmemo rows to and from SQLite; each row holds a group code, a memo code, a name, a
 * memo text and a nullable hide flag. Besides the usual bind and read methods, it resolves the
 * to-many link from a KitchenmemoGrp with a cached query that takes the group code as its
 * parameter. It also offers deep loading, which joins each memo to its KITCHENMEMO_GRP row in a
 * single SELECT. Properties, createTable, bindValues and readEntity share one six-column order,
 * and the text _id is the key.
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
 * DAO for table "KITCHENMEMO".
*/
public class KitchenmemoDao extends AbstractDao<Kitchenmemo, String> {

    public static final String TABLENAME = "KITCHENMEMO";

    /**
     * Properties of entity Kitchenmemo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property KitchenmemoGrpCode = new Property(1, String.class, "KitchenmemoGrpCode", false, "KITCHENMEMO_GRP_CODE");
        public final static Property KitchenmemoCode = new Property(2, String.class, "KitchenmemoCode", false, "KITCHENMEMO_CODE");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property Memo = new Property(4, String.class, "Memo", false, "MEMO");
        /**
         * Hide is a nullable Boolean kept in an INTEGER column, so it has three states: true,
         * false and null.
         */
        public final static Property Hide = new Property(5, Boolean.class, "Hide", false, "HIDE");
    };

    private DaoSession daoSession;

    /**
     * _queryKitchenmemoGrp_Kitchenmemos builds this on first use, then every thread shares it. Its
     * creation is guarded by synchronizing on this DAO.
     */
    private Query<Kitchenmemo> kitchenmemoGrp_KitchenmemosQuery;

    public KitchenmemoDao(DaoConfig config) {
        super(config);
    }
    
    public KitchenmemoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'KITCHENMEMO' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'KITCHENMEMO_GRP_CODE' TEXT," + // 1: KitchenmemoGrpCode
                "'KITCHENMEMO_CODE' TEXT," + // 2: KitchenmemoCode
                "'NAME' TEXT," + // 3: Name
                "'MEMO' TEXT," + // 4: Memo
                "'HIDE' INTEGER);"); // 5: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KITCHENMEMO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Kitchenmemo entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String KitchenmemoGrpCode = entity.getKitchenmemoGrpCode();
        if (KitchenmemoGrpCode != null) {
            stmt.bindString(2, KitchenmemoGrpCode);
        }
 
        String KitchenmemoCode = entity.getKitchenmemoCode();
        if (KitchenmemoCode != null) {
            stmt.bindString(3, KitchenmemoCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(5, Memo);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // true is stored as 1 and false as 0; a null Hide binds nothing and stays NULL.
            stmt.bindLong(6, Hide ? 1l: 0l);
        }
    }

    @Override
    protected void attachEntity(Kitchenmemo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Kitchenmemo readEntity(Cursor cursor, int offset) {
        // Hide reads as true for any non-zero value, so a stored 1 gives true and 0 gives false.
        Kitchenmemo entity = new Kitchenmemo( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // KitchenmemoGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // KitchenmemoCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Memo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Kitchenmemo entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setKitchenmemoGrpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKitchenmemoCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHide(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Kitchenmemo entity, long rowId) {
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Kitchenmemo entity) {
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
    
    /** Internal query to resolve the "Kitchenmemos" to-many relationship of KitchenmemoGrp. */
    public List<Kitchenmemo> _queryKitchenmemoGrp_Kitchenmemos(String KitchenmemoGrpCode) {
        // The lock lets only one thread build the shared query; later callers find it already set.
        synchronized (this) {
            if (kitchenmemoGrp_KitchenmemosQuery == null) {
                QueryBuilder<Kitchenmemo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real group code is set on each call
                // below.
                queryBuilder.where(Properties.KitchenmemoGrpCode.eq(null));
                kitchenmemoGrp_KitchenmemosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads using the shared query.
        Query<Kitchenmemo> query = kitchenmemoGrp_KitchenmemosQuery.forCurrentThread();
        query.setParameter(0, KitchenmemoGrpCode);
        // Returns every memo whose KITCHENMEMO_GRP_CODE equals the argument, for example all rows
        // with group code G1.
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Memo columns come first under T, then every KITCHENMEMO_GRP column under T0. The
            // LEFT JOIN keeps memos whose group code matches no group, with the T0 columns NULL.
            // The trailing space lets a WHERE clause follow.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getKitchenmemoGrpDao().getAllColumns());
            builder.append(" FROM KITCHENMEMO T");
            builder.append(" LEFT JOIN KITCHENMEMO_GRP T0 ON T.'KITCHENMEMO_GRP_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Kitchenmemo loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is true on the single-row path and false when loadAllDeepFromCursor already holds
        // the identity scope lock.
        Kitchenmemo entity = loadCurrent(cursor, 0, lock);
        // Group columns begin after this table's six, so offset is 6.
        int offset = getAllColumns().length;

        // If no group row joined, null comes back and the memo's group is left unset.
        KitchenmemoGrp kitchenmemoGrp = loadCurrentOther(daoSession.getKitchenmemoGrpDao(), cursor, offset);
         if(kitchenmemoGrp != null) {
            entity.setKitchenmemoGrp(kitchenmemoGrp);
        }

        return entity;    
    }

    public Kitchenmemo loadDeep(Long key) {
        // Throws unless the table has exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key becomes its decimal text, so 7 becomes "7" and is matched against the text
        // _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the early null return when nothing matched.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Kitchenmemo objects. */
    public List<Kitchenmemo> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Kitchenmemo> list = new ArrayList<Kitchenmemo>(count);
        
        // An empty cursor skips loading and returns an empty list.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for all rows, with room reserved for count
            // entries. Rows then load with lock false, and the finally block releases the lock
            // even if one row fails.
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
     * Closes the cursor whether reading succeeds or throws.
     */
    protected List<Kitchenmemo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Kitchenmemo> queryDeep(String where, String... selectionArg) {
        // The caller's where text, with its own WHERE keyword, goes right after the join. T or T0
        // prefixes choose between memo and group columns, and selectionArg values fill the ? marks
        // in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
