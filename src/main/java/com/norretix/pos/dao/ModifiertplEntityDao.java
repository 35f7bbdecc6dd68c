/*
 * Stores ModifiertplEntity objects in the MODIFIERTPL_ENTITY table, keyed by a text _id, and
 * attaches each loaded entity to the DaoSession so that its relations work. Alongside the
 * positional bind and read methods, it serves the ModifiertplGrp to-many lookup with a cached,
 * parameterized query. It also offers "deep" loads that LEFT JOIN MODIFIER_ENTITY, so the related
 * ModifierEntity arrives in the same row. Deep reads rely on the row layout: this table's four
 * columns come first, followed by ModifierEntityDao's columns.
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
 * DAO for table "MODIFIERTPL_ENTITY".
*/
public class ModifiertplEntityDao extends AbstractDao<ModifiertplEntity, String> {

    public static final String TABLENAME = "MODIFIERTPL_ENTITY";

    /**
     * Properties of entity ModifiertplEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals are cursor offsets in readEntity and bind indexes minus one in bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TplCode = new Property(1, String.class, "TplCode", false, "TPL_CODE");
        public final static Property ModifierGrpCode = new Property(2, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property ModifierEntityCode = new Property(3, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
    };

    /**
     * attachEntity and the deep-load methods reach the session and ModifierEntityDao through this
     * field; with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * A template query built once by _queryModifiertplGrp_ModifiertplEnties and then reused, with
     * fresh parameters on each call.
     */
    private Query<ModifiertplEntity> modifiertplGrp_ModifiertplEntiesQuery;

    public ModifiertplEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ModifiertplEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement does nothing on an existing table instead of
        // failing.
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERTPL_ENTITY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TPL_CODE' TEXT," + // 1: TplCode
                "'MODIFIER_GRP_CODE' TEXT," + // 2: ModifierGrpCode
                "'MODIFIER_ENTITY_CODE' TEXT);"); // 3: ModifierEntityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERTPL_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifiertplEntity entity) {
        // Leftover bindings from the previous use of this statement are cleared, so a null field
        // is stored as NULL.
        stmt.clearBindings();
        // The key column is NOT NULL and always bound, so _id must be set beforehand, for example
        // by createId.
        stmt.bindString(1, entity.get_id());
 
        String TplCode = entity.getTplCode();
        if (TplCode != null) {
            stmt.bindString(2, TplCode);
        }
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        if (ModifierGrpCode != null) {
            stmt.bindString(3, ModifierGrpCode);
        }
 
        String ModifierEntityCode = entity.getModifierEntityCode();
        if (ModifierEntityCode != null) {
            stmt.bindString(4, ModifierEntityCode);
        }
    }

    @Override
    protected void attachEntity(ModifiertplEntity entity) {
        // Once the base class has registered the entity, handing it the session lets
        // getModifierEntity, getModifiertplAddprices, delete, update and refresh work on it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, which start at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModifiertplEntity readEntity(Cursor cursor, int offset) {
        ModifiertplEntity entity = new ModifiertplEntity( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TplCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ModifierGrpCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ModifierEntityCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifiertplEntity entity, int offset) {
        // Refills an existing instance in place with the same positional mapping as the
        // constructor-based variant.
        entity.set_id(cursor.getString(offset + 0));
        entity.setTplCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModifierGrpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifierEntityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifiertplEntity entity, long rowId) {
        // Keys are supplied strings, so the rowId that SQLite assigns plays no part.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifiertplEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update() to rewrite existing rows found by _id.
        return true;
    }
    
    /** Internal query to resolve the "ModifiertplEnties" to-many relationship of ModifiertplGrp. */
    public List<ModifiertplEntity> _queryModifiertplGrp_ModifiertplEnties(String TplCode, String ModifierGrpCode) {
        // Building the query is synchronized so that concurrent first calls create only one
        // template.
        synchronized (this) {
            if (modifiertplGrp_ModifiertplEntiesQuery == null) {
                QueryBuilder<ModifiertplEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder; the where order fixes parameter 0 as
                // TplCode and parameter 1 as ModifierGrpCode, which is how they are set below.
                queryBuilder.where(Properties.TplCode.eq(null));
                queryBuilder.where(Properties.ModifierGrpCode.eq(null));
                modifiertplGrp_ModifiertplEntiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back an instance for this thread, so setting parameters here does
        // not disturb other threads that use the same template.
        Query<ModifiertplEntity> query = modifiertplGrp_ModifiertplEntiesQuery.forCurrentThread();
        query.setParameter(0, TplCode);
        query.setParameter(1, ModifierGrpCode);
        return query.list();
    }

    /**
     * Cached on first use by getSelectDeep; the string is the same no matter which thread builds
     * it.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Example: with alias T for this table and T0 for the joined one, the result reads
            // "SELECT T.'_ID',...,T0.'_ID',... FROM MODIFIERTPL_ENTITY T LEFT JOIN MODIFIER_ENTITY
            // T0 ON ... " and ends in a space so that a WHERE clause can follow.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getModifierEntityDao().getAllColumns());
            builder.append(" FROM MODIFIERTPL_ENTITY T");
            // LEFT JOIN keeps rows whose ModifierEntityCode is null or matches nothing; those rows
            // carry NULL in every T0 column.
            builder.append(" LEFT JOIN MODIFIER_ENTITY T0 ON T.'MODIFIER_ENTITY_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ModifiertplEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offset 0 is used because this table's columns come first; lock tells loadCurrent whether
        // to lock the identity scope itself.
        ModifiertplEntity entity = loadCurrent(cursor, 0, lock);
        // Example: this table has four columns, so the joined ModifierEntity columns start at
        // offset 4.
        int offset = getAllColumns().length;

        ModifierEntity modifierEntity = loadCurrentOther(daoSession.getModifierEntityDao(), cursor, offset);
         // When the join found no match, the relation is left unset, and getModifierEntity will
         // try its own load later.
         if(modifierEntity != null) {
            // setModifierEntity also writes the code and marks it resolved, so reading the
            // relation afterwards needs no second query.
            entity.setModifierEntity(modifierEntity);
        }

        return entity;    
    }

    public ModifiertplEntity loadDeep(Long key) {
        // Throws unless the table has exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends "T.'_ID'=?" for the key column, completing the WHERE clause.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is passed as its decimal text and compared with the text _id column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row is rejected, because a lookup by key must
            // be unique.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load is not inside a batch that already holds the
            // identity scope.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ModifiertplEntity objects. */
    public List<ModifiertplEntity> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and reserves identity-scope room before any row is read.
        int count = cursor.getCount();
        List<ModifiertplEntity> list = new ArrayList<ModifiertplEntity>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch, which is why each row loads with
                // lock false; the finally block releases it even if a row fails.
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
    
    protected List<ModifiertplEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even when reading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ModifiertplEntity> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the SELECT's trailing space, so it must begin with a
        // keyword and use the T/T0 aliases, as in queryDeep("WHERE T.'TPL_CODE'=?", "T1").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
