/*
 * Maps ModifieritmEntity objects to the MODIFIERITM_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by the string _id column. The base class calls bindValues when writing and
 * readKey or readEntity when turning cursor rows into objects, and all of them follow the column
 * order 0 to 3 fixed in Properties and createTable. attachEntity hands the DaoSession to each
 * entity so its own lazy lookups can run. The deep-load methods build one LEFT JOIN with
 * MODIFIER_ENTITY, so a row and its linked modifier entity come back from a single query. A
 * cached, parameterized query serves the to-many list that ModifieritmGrp reads by item code and
 * group code.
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
 * DAO for table "MODIFIERITM_ENTITY".
*/
public class ModifieritmEntityDao extends AbstractDao<ModifieritmEntity, String> {

    public static final String TABLENAME = "MODIFIERITM_ENTITY";

    /**
     * Properties of entity ModifieritmEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal equals the cursor offset used in readEntity and is one less than
         * the bind position in bindValues; only _id carries the primary-key flag.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property ModifierGrpCode = new Property(2, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property ModifierEntityCode = new Property(3, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
    };

    /**
     * Set only by the two-argument constructor and stays null with the one-argument one;
     * attachEntity, getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use under synchronized(this) and reused afterwards, with new parameter
     * values set on each call.
     */
    private Query<ModifieritmEntity> modifieritmGrp_ModifieritmEntiesQuery;
    /**
     * Cached SELECT ... LEFT JOIN prefix from getSelectDeep; null until the first deep query asks
     * for it.
     */
    private String selectDeep;

    public ModifieritmEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ModifieritmEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'MODIFIERITM_ENTITY' (...), so running it on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERITM_ENTITY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT NOT NULL ," + // 1: ItemCode
                "'MODIFIER_GRP_CODE' TEXT NOT NULL ," + // 2: ModifierGrpCode
                "'MODIFIER_ENTITY_CODE' TEXT NOT NULL );"); // 3: ModifierEntityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERITM_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifieritmEntity entity) {
        // Clearing first drops values left on the reused statement by the previous entity; every
        // field must be non-null, since Android's bindString rejects null, matching the NOT NULL
        // columns.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        stmt.bindString(1, _id);
 
        String ItemCode = entity.getItemCode();
        stmt.bindString(2, ItemCode);
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        stmt.bindString(3, ModifierGrpCode);
 
        String ModifierEntityCode = entity.getModifierEntityCode();
        stmt.bindString(4, ModifierEntityCode);
    }

    @Override
    protected void attachEntity(ModifieritmEntity entity) {
        super.attachEntity(entity);
        // Runs after the base hook, so every entity this DAO attaches gets the session its lazy
        // to-one lookup needs.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, the same column readEntity stores as _id.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModifieritmEntity readEntity(Cursor cursor, int offset) {
        // Offset lets this read a slice of a wider joined row; with offset 0 it reads cursor
        // columns 0 to 3.
        ModifieritmEntity entity = new ModifieritmEntity( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ItemCode
            cursor.getString(offset + 2), // ModifierGrpCode
            cursor.getString(offset + 3) // ModifierEntityCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifieritmEntity entity, int offset) {
        // Overwrites an existing instance in place instead of creating a new one, using the same
        // column order.
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.getString(offset + 1));
        entity.setModifierGrpCode(cursor.getString(offset + 2));
        entity.setModifierEntityCode(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifieritmEntity entity, long rowId) {
        // The key is the entity's own string _id, so the SQLite rowId is ignored and the entity is
        // left unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifieritmEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to run updates for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "modifieritmEnties" to-many relationship of ModifieritmGrp. */
    public List<ModifieritmEntity> _queryModifieritmGrp_ModifieritmEnties(String ItemCode, String ModifierGrpCode) {
        synchronized (this) {
            if (modifieritmGrp_ModifieritmEntiesQuery == null) {
                QueryBuilder<ModifieritmEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slots 0 and 1; the real item code and group
                // code are filled in on every call below.
                queryBuilder.where(Properties.ItemCode.eq(null));
                queryBuilder.where(Properties.ModifierGrpCode.eq(null));
                // Results come back sorted by item code, then group code, then modifier entity
                // code.
                queryBuilder.orderRaw("ITEM_CODE ASC,MODIFIER_GRP_CODE ASC,MODIFIER_ENTITY_CODE ASC");
                modifieritmGrp_ModifieritmEntiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance, so setting parameters here does not
        // disturb the shared query used on another thread.
        Query<ModifieritmEntity> query = modifieritmGrp_ModifieritmEntiesQuery.forCurrentThread();
        query.setParameter(0, ItemCode);
        query.setParameter(1, ModifierGrpCode);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Produces "SELECT T.<own columns>,T0.<modifier entity columns> FROM
            // MODIFIERITM_ENTITY T LEFT JOIN MODIFIER_ENTITY T0 ON ..." so each result row holds
            // both entities side by side.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getModifierEntityDao().getAllColumns());
            builder.append(" FROM MODIFIERITM_ENTITY T");
            builder.append(" LEFT JOIN MODIFIER_ENTITY T0 ON T.'MODIFIER_ENTITY_CODE'=T0.'_ID'");
            // The trailing space lets callers append "WHERE ..." directly to the cached prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ModifieritmEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        ModifieritmEntity entity = loadCurrent(cursor, 0, lock);
        // The joined columns start right after this table's own four, so here the modifier entity
        // is read from cursor index 4 onward.
        int offset = getAllColumns().length;

        ModifierEntity modifierEntity = loadCurrentOther(daoSession.getModifierEntityDao(), cursor, offset);
        // The relation is left untouched when no linked modifier entity is read from the joined
        // columns.
        if (modifierEntity != null) {
            entity.setModifierEntity(modifierEntity);
        }

        return entity;    
    }

    public ModifieritmEntity loadDeep(Long key) {
        // Deep loading by key assumes exactly one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string, the single bind argument for the _ID = ?
        // condition.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; more than one row throws, e.g. two matches produce "Expected
            // unique result, but count was 2".
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the throw above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ModifieritmEntity objects. */
    public List<ModifieritmEntity> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ModifieritmEntity> list = new ArrayList<ModifieritmEntity>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch, which is why each row is loaded
                // with lock set to false; the finally block unlocks it even if a row fails.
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
    
    protected List<ModifieritmEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor whatever the load does, so callers pass ownership of it here.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ModifieritmEntity> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the prefix, so it must begin with a clause
        // such as "WHERE T.ITEM_CODE=?"; columns need T. or T0. qualifiers because both tables
        // have an _ID column.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
