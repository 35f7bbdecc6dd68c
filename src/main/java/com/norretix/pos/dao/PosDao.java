/*
 * Maps Pos entities to the SQLite table POS through greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity's twelve fields into an insert or update statement, and the
 * two readEntity methods turn a cursor row back into those fields in the same column order. The
 * text column _ID is the primary key, so keys come from the entity rather than from SQLite row
 * ids. The deep-load methods build one cached SELECT that left-joins TAB_GRP on TABGROUP_CODE,
 * read the Pos columns first and the TabGrp columns after them, and store the joined tab group on
 * the entity. Attaching an entity also hands it the session given to the constructor.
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
 * DAO for table "POS".
*/
public class PosDao extends AbstractDao<Pos, String> {

    /**
     * Must match the table name quoted in createTable, dropTable and the deep SELECT built by
     * getSelectDeep.
     */
    public static final String TABLENAME = "POS";

    /**
     * Properties of entity Pos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal is the cursor index used by readEntity and is one less than the
         * statement index used by bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property PosCode = new Property(1, String.class, "PosCode", false, "POS_CODE");
        public final static Property PosSection = new Property(2, String.class, "PosSection", false, "POS_SECTION");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property TabgroupCode = new Property(4, String.class, "TabgroupCode", false, "TABGROUP_CODE");
        /**
         * Boolean properties are stored as INTEGER 1 or 0, and the Date property as epoch
         * milliseconds, as bindValues and readEntity show.
         */
        public final static Property TransFlag = new Property(5, Boolean.class, "TransFlag", false, "TRANS_FLAG");
        public final static Property UseFlag = new Property(6, Boolean.class, "UseFlag", false, "USE_FLAG");
        public final static Property Lang = new Property(7, String.class, "Lang", false, "LANG");
        public final static Property ModEmp = new Property(8, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property ModDate = new Property(9, Date.class, "ModDate", false, "MOD_DATE");
        public final static Property UseCashierAutologin = new Property(10, Boolean.class, "UseCashierAutologin", false, "USE_CASHIER_AUTOLOGIN");
        public final static Property Hide = new Property(11, Boolean.class, "Hide", false, "HIDE");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity, getSelectDeep and
     * loadCurrentDeep read it, so the deep-load methods need the session form of the constructor.
     */
    private DaoSession daoSession;

    /**
     * Built once on the first call to _queryTabGrp_Poss and reused afterwards; creation is guarded
     * by synchronizing on this DAO.
     */
    private Query<Pos> tabGrp_PossQuery;
    /**
     * Cached SQL text of the deep SELECT, built lazily by getSelectDeep; it ends with a space so
     * callers can append a WHERE clause directly.
     */
    private String selectDeep;

    public PosDao(DaoConfig config) {
        super(config);
    }
    
    public PosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the indexes used in bindValues
        // and readEntity; _ID and POS_CODE are NOT NULL, and every other column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'POS' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'POS_CODE' TEXT NOT NULL ," + // 1: PosCode
                "'POS_SECTION' TEXT," + // 2: PosSection
                "'NAME' TEXT," + // 3: Name
                "'TABGROUP_CODE' TEXT," + // 4: TabgroupCode
                "'TRANS_FLAG' INTEGER," + // 5: TransFlag
                "'USE_FLAG' INTEGER," + // 6: UseFlag
                "'LANG' TEXT," + // 7: Lang
                "'MOD_EMP' TEXT," + // 8: ModEmp
                "'MOD_DATE' INTEGER," + // 9: ModDate
                "'USE_CASHIER_AUTOLOGIN' INTEGER," + // 10: UseCashierAutologin
                "'HIDE' INTEGER);"); // 11: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Pos entity) {
        // The statement is reused across entities, so old values are cleared first; any parameter
        // left unbound afterwards is written as NULL, which is how the null fields skipped below
        // are stored.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so property ordinal 0 binds at index 1. _id and
        // PosCode are bound without a null check, and Android's bindString rejects null with
        // IllegalArgumentException, so both must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getPosCode());
 
        String PosSection = entity.getPosSection();
        if (PosSection != null) {
            stmt.bindString(3, PosSection);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String TabgroupCode = entity.getTabgroupCode();
        if (TabgroupCode != null) {
            stmt.bindString(5, TabgroupCode);
        }
 
        Boolean TransFlag = entity.getTransFlag();
        if (TransFlag != null) {
            // true is stored as 1 and false as 0; readEntity maps any nonzero value back to true.
            stmt.bindLong(6, TransFlag ? 1L: 0L);
        }
 
        Boolean UseFlag = entity.getUseFlag();
        if (UseFlag != null) {
            stmt.bindLong(7, UseFlag ? 1L: 0L);
        }
 
        String Lang = entity.getLang();
        if (Lang != null) {
            stmt.bindString(8, Lang);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(9, ModEmp);
        }
 
        Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as milliseconds since the epoch: a Date whose getTime() is 1000 writes 1000,
            // and readEntity rebuilds it with new Date(1000).
            stmt.bindLong(10, ModDate.getTime());
        }
 
        Boolean UseCashierAutologin = entity.getUseCashierAutologin();
        if (UseCashierAutologin != null) {
            stmt.bindLong(11, UseCashierAutologin ? 1L: 0L);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            stmt.bindLong(12, Hide ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(Pos entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its own relation getters can reach other DAOs.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text _ID column at the start of this entity's columns; offset shifts
        // every read when those columns do not begin at cursor index 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Pos readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first because the numeric getters do not yield
        // null, so without the check a missing flag or date could not stay null; _id and PosCode
        // are read directly since their columns are NOT NULL.
        Pos entity = new Pos( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // PosCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PosSection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TabgroupCode
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // TransFlag
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // UseFlag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Lang
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ModEmp
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // ModDate
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // UseCashierAutologin
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Pos entity, int offset) {
        // Same mapping as the constructor form above, but it overwrites the fields of an existing
        // instance instead of creating one.
        entity.set_id(cursor.getString(offset + 0));
        entity.setPosCode(cursor.getString(offset + 1));
        entity.setPosSection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTabgroupCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTransFlag(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setUseFlag(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLang(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModEmp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModDate(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setUseCashierAutologin(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setHide(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Pos entity, long rowId) {
        // The primary key is a text column the entity already holds, so the SQLite row id from the
        // insert is not used as the key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Pos entity) {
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
    
    /** Internal query to resolve the "tabGrp_Poss" to-many relationship of TabGrp. */
    public List<Pos> _queryTabGrp_Poss(String TabgroupCode) {
        // The query is built once under this lock; forCurrentThread then gives each thread its own
        // copy, so setParameter on one thread does not change another thread's pending query.
        synchronized (this) {
            if (tabGrp_PossQuery == null) {
                QueryBuilder<Pos> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real code is set on each call
                // below, so calling with "T1" returns the Pos rows whose TABGROUP_CODE is "T1".
                queryBuilder.where(Properties.TabgroupCode.eq(null));
                queryBuilder.orderRaw("TABGROUP_CODE ASC");
                tabGrp_PossQuery = queryBuilder.build();
            }
        }
        Query<Pos> query = tabGrp_PossQuery.forCurrentThread();
        query.setParameter(0, TabgroupCode);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns are listed with alias T for POS and then T0 for TAB_GRP; loadCurrentDeep
            // relies on this order when it splits a row.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTabGrpDao().getAllColumns());
            builder.append(" FROM POS T");
            // A LEFT JOIN keeps Pos rows that have no matching tab group; their T0 columns come
            // back NULL.
            builder.append(" LEFT JOIN TAB_GRP T0 ON T.'TABGROUP_CODE'=T0.'_ID'");
            // The trailing space lets loadDeep and queryDeep append WHERE text directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Pos loadCurrentDeep(Cursor cursor, boolean lock) {
        // Pos columns occupy the first getAllColumns().length cursor positions, so with the 12
        // columns of POS the TabGrp columns start at index 12.
        Pos entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        TabGrp tabGrp = loadCurrentOther(daoSession.getTabGrpDao(), cursor, offset);
        // The tab group read from the same joined row is stored on the entity.
        entity.setTabGrp(tabGrp);

        return entity;    
    }

    public Pos loadDeep(Long key) {
        // assertSinglePk requires exactly one primary-key column, which the single-argument WHERE
        // below assumes.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on the primary-key column with a ? placeholder, so the key is
        // passed as a bound argument rather than written into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row breaks the single-key assumption and throws
            // IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because no identity-scope lock is held here, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Pos objects. */
    public List<Pos> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Pos> list = new ArrayList<Pos>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for count entries;
            // each row is then loaded with lock false because the lock is already held.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<Pos> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The cursor is closed whether loading succeeds or throws, so callers must not reuse it.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Pos> queryDeep(String where, String... selectionArg) {
        // where is appended right after the deep SELECT, so it must begin with WHERE or another
        // clause and name columns through the aliases T and T0, e.g. "WHERE T.POS_CODE=?" with one
        // selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
