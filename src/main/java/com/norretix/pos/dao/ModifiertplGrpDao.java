/*
 * Stores ModifiertplGrp objects in the MODIFIERTPL_GRP table, keyed by a text _id, and attaches
 * each loaded entity to the DaoSession. It adds deep loads that LEFT JOIN MODIFIER_GRP on
 * MODIFIER_GRP_CODE, so the ModifierGrp relation is filled from the same row. The bind and read
 * methods work only by column position, so Properties, createTable, bindValues and readEntity
 * share the 0 to 4 order. Deep rows place ModifierGrpDao's columns right after these five.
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
 * DAO for table "MODIFIERTPL_GRP".
*/
public class ModifiertplGrpDao extends AbstractDao<ModifiertplGrp, String> {

    public static final String TABLENAME = "MODIFIERTPL_GRP";

    /**
     * Properties of entity ModifiertplGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals double as cursor offsets and, plus one, as statement bind indexes.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TplCode = new Property(1, String.class, "TplCode", false, "TPL_CODE");
        public final static Property ModifierGrpCode = new Property(2, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property Maxvalue = new Property(3, Integer.class, "Maxvalue", false, "MAXVALUE");
        public final static Property Minvalue = new Property(4, Integer.class, "Minvalue", false, "MINVALUE");
    };

    /**
     * The deep loads and attachEntity reach the session and ModifierGrpDao through this field; it
     * stays null with the one-argument constructor.
     */
    private DaoSession daoSession;

    public ModifiertplGrpDao(DaoConfig config) {
        super(config);
    }
    
    public ModifiertplGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement is harmless to repeat on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERTPL_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TPL_CODE' TEXT," + // 1: TplCode
                "'MODIFIER_GRP_CODE' TEXT," + // 2: ModifierGrpCode
                "'MAXVALUE' INTEGER," + // 3: Maxvalue
                "'MINVALUE' INTEGER);"); // 4: Minvalue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERTPL_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifiertplGrp entity) {
        // The statement is reused, so bindings are cleared first; otherwise a null field would
        // keep the prior entity's value.
        stmt.clearBindings();
        // _id is always bound into a NOT NULL column, so it must be set before insert.
        stmt.bindString(1, entity.get_id());
 
        String TplCode = entity.getTplCode();
        if (TplCode != null) {
            stmt.bindString(2, TplCode);
        }
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        if (ModifierGrpCode != null) {
            stmt.bindString(3, ModifierGrpCode);
        }
 
        Integer Maxvalue = entity.getMaxvalue();
        if (Maxvalue != null) {
            // The Integer is unboxed to long; a null bound is left unbound and stored as NULL.
            stmt.bindLong(4, Maxvalue);
        }
 
        Integer Minvalue = entity.getMinvalue();
        if (Minvalue != null) {
            stmt.bindLong(5, Minvalue);
        }
    }

    @Override
    protected void attachEntity(ModifiertplGrp entity) {
        // Once the base class has registered the entity, the session is handed to it, enabling
        // getModifierGrp, getModifiertplEnties and the active delete/update/refresh calls.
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
    public ModifiertplGrp readEntity(Cursor cursor, int offset) {
        ModifiertplGrp entity = new ModifiertplGrp( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TplCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ModifierGrpCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Maxvalue
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // Minvalue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifiertplGrp entity, int offset) {
        // Refills an existing instance in place with the same positional mapping.
        entity.set_id(cursor.getString(offset + 0));
        entity.setTplCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModifierGrpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaxvalue(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMinvalue(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifiertplGrp entity, long rowId) {
        // The _id comes from the entity itself, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifiertplGrp entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update() to rewrite an existing row by key.
        return true;
    }
    
    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached; it ends in a space so that a WHERE clause can be appended.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getModifierGrpDao().getAllColumns());
            builder.append(" FROM MODIFIERTPL_GRP T");
            // LEFT JOIN keeps groups with a null or unmatched ModifierGrpCode, and NULL fills
            // their T0 columns.
            builder.append(" LEFT JOIN MODIFIER_GRP T0 ON T.'MODIFIER_GRP_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ModifiertplGrp loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns sit at offset 0; lock decides whether loadCurrent takes the
        // identity-scope lock itself.
        ModifiertplGrp entity = loadCurrent(cursor, 0, lock);
        // Example: five columns here put the joined ModifierGrp columns at offset 5.
        int offset = getAllColumns().length;

        ModifierGrp modifierGrp = loadCurrentOther(daoSession.getModifierGrpDao(), cursor, offset);
         // An unmatched join leaves the relation unset; setModifierGrp otherwise also writes the
         // code and marks it resolved, so no second query is needed.
         if(modifierGrp != null) {
            entity.setModifierGrp(modifierGrp);
        }

        return entity;    
    }

    public ModifiertplGrp loadDeep(Long key) {
        // Throws unless the table has exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text against the text _id column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null, and more than one row is rejected as a non-unique result.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // This is a single-row load, so it takes the identity-scope lock itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ModifiertplGrp objects. */
    public List<ModifiertplGrp> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and the identity-scope reservation up front.
        int count = cursor.getCount();
        List<ModifiertplGrp> list = new ArrayList<ModifiertplGrp>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once around the whole batch, which is why each row loads
                // with lock false; the finally block unlocks even on failure.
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
    
    protected List<ModifiertplGrp> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether or not reading succeeds.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ModifiertplGrp> queryDeep(String where, String... selectionArg) {
        // where follows the deep SELECT directly, so it must start with a keyword such as WHERE
        // and refer to columns through the T/T0 aliases.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
