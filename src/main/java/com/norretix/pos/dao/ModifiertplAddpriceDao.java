/*
 * Maps ModifiertplAddprice objects to the MODIFIERTPL_ADDPRICE table, whose seven columns end with
 * the REAL column ADD_PRICE. Besides the usual bind and read methods, it offers a query that is
 * built once and run per thread, returning the rows that match a template code, group code and
 * entity code. Deep loading joins each row to its ModifierEntity through MODIFIER_ENTITY_CODE and
 * to a BasD through ADD_SECTION. A deep row is read in one pass: the row's own seven columns, then
 * the ModifierEntity columns, then the BasD columns. getSelectDeep and loadCurrentDeep must
 * therefore keep the same order.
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
 * DAO for table "MODIFIERTPL_ADDPRICE".
*/
public class ModifiertplAddpriceDao extends AbstractDao<ModifiertplAddprice, String> {

    public static final String TABLENAME = "MODIFIERTPL_ADDPRICE";

    /**
     * Properties of entity ModifiertplAddprice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the column positions used by createTable, bindValues and readEntity;
         * the relation query names its columns through these Property objects.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ModifierEntityCode = new Property(1, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
        public final static Property TplCode = new Property(2, String.class, "TplCode", false, "TPL_CODE");
        public final static Property ModifierGrpCode = new Property(3, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property BusiSection = new Property(4, String.class, "BusiSection", false, "BUSI_SECTION");
        public final static Property AddSection = new Property(5, String.class, "AddSection", false, "ADD_SECTION");
        public final static Property AddPrice = new Property(6, Double.class, "AddPrice", false, "ADD_PRICE");
    };

    /**
     * Needed by attachEntity and the deep loading; it is null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Built by the first call to _queryModifiertplEntity_ModifiertplAddprices and reused by every
     * later call.
     */
    private Query<ModifiertplAddprice> modifiertplEntity_ModifiertplAddpricesQuery;

    public ModifiertplAddpriceDao(DaoConfig config) {
        super(config);
    }
    
    public ModifiertplAddpriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERTPL_ADDPRICE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MODIFIER_ENTITY_CODE' TEXT," + // 1: ModifierEntityCode
                "'TPL_CODE' TEXT," + // 2: TplCode
                "'MODIFIER_GRP_CODE' TEXT," + // 3: ModifierGrpCode
                "'BUSI_SECTION' TEXT," + // 4: BusiSection
                "'ADD_SECTION' TEXT," + // 5: AddSection
                "'ADD_PRICE' REAL);"); // 6: AddPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERTPL_ADDPRICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifiertplAddprice entity) {
        // The statement is reused, so bindings are cleared first; a null field below then leaves
        // its column NULL instead of the last entity's value.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String ModifierEntityCode = entity.getModifierEntityCode();
        if (ModifierEntityCode != null) {
            stmt.bindString(2, ModifierEntityCode);
        }
 
        String TplCode = entity.getTplCode();
        if (TplCode != null) {
            stmt.bindString(3, TplCode);
        }
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        if (ModifierGrpCode != null) {
            stmt.bindString(4, ModifierGrpCode);
        }
 
        String BusiSection = entity.getBusiSection();
        if (BusiSection != null) {
            stmt.bindString(5, BusiSection);
        }
 
        String AddSection = entity.getAddSection();
        if (AddSection != null) {
            stmt.bindString(6, AddSection);
        }
 
        Double AddPrice = entity.getAddPrice();
        if (AddPrice != null) {
            // ADD_PRICE, ordinal 6, is bound at 1-based position 7 as a double.
            stmt.bindDouble(7, AddPrice);
        }
    }

    @Override
    protected void attachEntity(ModifiertplAddprice entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to each entity the base DAO attaches, so the entity can resolve
        // its relations through it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset when joined
        // columns come first or follow.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModifiertplAddprice readEntity(Cursor cursor, int offset) {
        // Each nullable column is read only after isNull is false, so a NULL ADD_PRICE stays null
        // rather than 0.0.
        ModifiertplAddprice entity = new ModifiertplAddprice( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ModifierEntityCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TplCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ModifierGrpCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BusiSection
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AddSection
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6) // AddPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifiertplAddprice entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setModifierEntityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTplCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifierGrpCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiSection(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddPrice(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifiertplAddprice entity, long rowId) {
        // The text _id is already the key, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifiertplAddprice entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base DAO refill an existing instance, as the three-argument
        // readEntity does.
        return true;
    }
    
    /** Internal query to resolve the "ModifiertplAddprices" to-many relationship of ModifiertplEntity. */
    public List<ModifiertplAddprice> _queryModifiertplEntity_ModifiertplAddprices(String TplCode, String ModifierGrpCode, String ModifierEntityCode) {
        // Locking on the DAO means two threads calling at once build the shared query only once.
        synchronized (this) {
            if (modifiertplEntity_ModifiertplAddpricesQuery == null) {
                QueryBuilder<ModifiertplAddprice> queryBuilder = queryBuilder();
                // The null arguments only create the three placeholders; their values are set on
                // each call below.
                queryBuilder.where(Properties.TplCode.eq(null));
                queryBuilder.where(Properties.ModifierGrpCode.eq(null));
                queryBuilder.where(Properties.ModifierEntityCode.eq(null));
                modifiertplEntity_ModifiertplAddpricesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameters here
        // cannot change a query another thread is running.
        Query<ModifiertplAddprice> query = modifiertplEntity_ModifiertplAddpricesQuery.forCurrentThread();
        // Parameter indices follow the order of the where calls: 0 is TplCode, 1 is
        // ModifierGrpCode, 2 is ModifierEntityCode.
        query.setParameter(0, TplCode);
        query.setParameter(1, ModifierGrpCode);
        query.setParameter(2, ModifierEntityCode);
        // The query runs against the database on every call; only the query is cached, not its
        // results.
        return query.list();
    }

    /**
     * Deep SELECT text, built on first use and shared by all deep queries.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Column order sets the offsets read back in loadCurrentDeep: seven T columns, then
            // every MODIFIER_ENTITY column as T0, then every BAS_D column as T1.
            SqlUtils.appendColumns(builder, "T0", daoSession.getModifierEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBasDDao().getAllColumns());
            builder.append(" FROM MODIFIERTPL_ADDPRICE T");
            builder.append(" LEFT JOIN MODIFIER_ENTITY T0 ON T.'MODIFIER_ENTITY_CODE'=T0.'_ID'");
            // Both are LEFT JOINs, so a row with no matching entity or BAS_D entry still comes
            // back, with NULLs in that block.
            builder.append(" LEFT JOIN BAS_D T1 ON T.'ADD_SECTION'=T1.'_ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ModifiertplAddprice loadCurrentDeep(Cursor cursor, boolean lock) {
        ModifiertplAddprice entity = loadCurrent(cursor, 0, lock);
        // The ModifierEntity block starts right after this table's columns, at position 7.
        int offset = getAllColumns().length;

        ModifierEntity modifierEntity = loadCurrentOther(daoSession.getModifierEntityDao(), cursor, offset);
         if(modifierEntity != null) {
            entity.setModifierEntity(modifierEntity);
        }
        // Moves offset past the ModifierEntity block; if ModifierEntity has n columns, the BasD
        // block starts at 7 + n.
        offset += daoSession.getModifierEntityDao().getAllColumns().length;

        BasD addSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
         // Only a loaded BasD is set, so a row with no BAS_D match leaves addSectionInfo
         // unchanged.
         if(addSectionInfo != null) {
            entity.setAddSectionInfo(addSectionInfo);
        }

        return entity;    
    }

    public ModifiertplAddprice loadDeep(Long key) {
        // Deep loading by key works only for a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        // The key condition on alias T has one ? placeholder, filled by the key's decimal text.
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // Finding a second matching row is an error; the message reports how many rows
                // matched.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no identity-scope lock is held around this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on all paths, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ModifiertplAddprice objects. */
    public List<ModifiertplAddprice> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ModifiertplAddprice> list = new ArrayList<ModifiertplAddprice>(count);
        
        // For an empty cursor the list stays empty and the identity scope is never locked.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock covers the whole loop and reserves room for count entries, so each row
                // below is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The scope is unlocked even when loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<ModifiertplAddprice> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // This variant owns the cursor and closes it once the list is built.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ModifiertplAddprice> queryDeep(String where, String... selectionArg) {
        // where is concatenated after the select text, so it must begin with a clause keyword such
        // as WHERE and refer to this table as T, or to the joined tables as T0 and T1;
        // selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
