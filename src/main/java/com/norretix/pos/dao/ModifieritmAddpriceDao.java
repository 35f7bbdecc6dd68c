/*
 * Maps ModifieritmAddprice rows to and from SQLite; each row holds an item code, a modifier group
 * code, a modifier entity code, two section codes and an added price. Its to-many query finds the
 * rows for one ModifieritmEntity by matching all three codes at once. Deep loading joins two other
 * tables in one SELECT: MODIFIER_ENTITY through MODIFIER_ENTITY_CODE, and BAS_D through
 * ADD_SECTION. loadCurrentDeep reads the joined row in the same order getSelectDeep writes the
 * columns, so the two must change together. The seven columns share one order across Properties,
 * createTable, bindValues and readEntity.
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
 * DAO for table "MODIFIERITM_ADDPRICE".
*/
public class ModifieritmAddpriceDao extends AbstractDao<ModifieritmAddprice, String> {

    public static final String TABLENAME = "MODIFIERITM_ADDPRICE";

    /**
     * Properties of entity ModifieritmAddprice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property ModifierGrpCode = new Property(2, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property ModifierEntityCode = new Property(3, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
        public final static Property BusiSection = new Property(4, String.class, "BusiSection", false, "BUSI_SECTION");
        public final static Property AddSection = new Property(5, String.class, "AddSection", false, "ADD_SECTION");
        /**
         * AddPrice is a nullable Double in a REAL column, so a null price stays distinct from 0.0.
         */
        public final static Property AddPrice = new Property(6, Double.class, "AddPrice", false, "ADD_PRICE");
    };

    private DaoSession daoSession;

    /**
     * The shared query for the ModifieritmEntity relation, built once under a lock and then copied
     * for each thread.
     */
    private Query<ModifieritmAddprice> modifieritmEntity_ModifieritmAddpricesQuery;

    public ModifieritmAddpriceDao(DaoConfig config) {
        super(config);
    }
    
    public ModifieritmAddpriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODIFIERITM_ADDPRICE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'MODIFIER_GRP_CODE' TEXT," + // 2: ModifierGrpCode
                "'MODIFIER_ENTITY_CODE' TEXT," + // 3: ModifierEntityCode
                "'BUSI_SECTION' TEXT," + // 4: BusiSection
                "'ADD_SECTION' TEXT," + // 5: AddSection
                "'ADD_PRICE' REAL);"); // 6: AddPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODIFIERITM_ADDPRICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ModifieritmAddprice entity) {
        // The statement is reused, so clearing first lets skipped null fields stay SQL NULL
        // instead of keeping the previous row's values.
        stmt.clearBindings();
        // The key is bound with no null check, so every entity needs an _id before it is written.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        if (ModifierGrpCode != null) {
            stmt.bindString(3, ModifierGrpCode);
        }
 
        String ModifierEntityCode = entity.getModifierEntityCode();
        if (ModifierEntityCode != null) {
            stmt.bindString(4, ModifierEntityCode);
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
            stmt.bindDouble(7, AddPrice);
        }
    }

    @Override
    protected void attachEntity(ModifieritmAddprice entity) {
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
    public ModifieritmAddprice readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL AddPrice comes back as
        // null, not 0.0.
        ModifieritmAddprice entity = new ModifieritmAddprice( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ModifierGrpCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ModifierEntityCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BusiSection
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AddSection
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6) // AddPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModifieritmAddprice entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModifierGrpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifierEntityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiSection(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddPrice(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ModifieritmAddprice entity, long rowId) {
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModifieritmAddprice entity) {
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
    
    /** Internal query to resolve the "ModifieritmAddprices" to-many relationship of ModifieritmEntity. */
    public List<ModifieritmAddprice> _queryModifieritmEntity_ModifieritmAddprices(String ItemCode, String ModifierGrpCode, String ModifierEntityCode) {
        // Only the first caller builds the shared query; others wait on this DAO's lock and then
        // reuse it.
        synchronized (this) {
            if (modifieritmEntity_ModifieritmAddpricesQuery == null) {
                QueryBuilder<ModifieritmAddprice> queryBuilder = queryBuilder();
                // The three where calls are joined with AND and create parameter slots 0, 1 and 2
                // in this order. The eq(null) values are placeholders that each call replaces.
                queryBuilder.where(Properties.ItemCode.eq(null));
                queryBuilder.where(Properties.ModifierGrpCode.eq(null));
                queryBuilder.where(Properties.ModifierEntityCode.eq(null));
                modifieritmEntity_ModifieritmAddpricesQuery = queryBuilder.build();
            }
        }
        // A per-thread copy, so the three parameters set below do not leak into another thread's
        // query.
        Query<ModifieritmAddprice> query = modifieritmEntity_ModifieritmAddpricesQuery.forCurrentThread();
        // Slot indices follow the where order above, so swapping them would compare ItemCode with
        // the group column. Only rows matching all three codes come back, for example item I1,
        // group G1 and entity E1.
        query.setParameter(0, ItemCode);
        query.setParameter(1, ModifierGrpCode);
        query.setParameter(2, ModifierEntityCode);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns are written as T (this table), then T0 (MODIFIER_ENTITY), then T1 (BAS_D),
            // and loadCurrentDeep reads the blocks in exactly this order. Both joins are LEFT
            // JOINs, so a row with no matching entity or section still appears, with NULLs in that
            // block.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getModifierEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBasDDao().getAllColumns());
            builder.append(" FROM MODIFIERITM_ADDPRICE T");
            builder.append(" LEFT JOIN MODIFIER_ENTITY T0 ON T.'MODIFIER_ENTITY_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN BAS_D T1 ON T.'ADD_SECTION'=T1.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ModifieritmAddprice loadCurrentDeep(Cursor cursor, boolean lock) {
        ModifieritmAddprice entity = loadCurrent(cursor, 0, lock);
        // The MODIFIER_ENTITY block starts right after this table's seven columns, at index 7.
        int offset = getAllColumns().length;

        ModifierEntity modifierEntity = loadCurrentOther(daoSession.getModifierEntityDao(), cursor, offset);
         // A missing join leaves modifierEntity null and the relation unset.
         if(modifierEntity != null) {
            entity.setModifierEntity(modifierEntity);
        }
        // Skips the whole MODIFIER_ENTITY block to reach BAS_D. If that DAO had 5 columns, for
        // example, BAS_D would start at 7 + 5 = 12.
        offset += daoSession.getModifierEntityDao().getAllColumns().length;

        // This is the BAS_D row whose _ID equals ADD_SECTION, or null when none joined.
        BasD addSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
         if(addSectionInfo != null) {
            entity.setAddSectionInfo(addSectionInfo);
        }

        return entity;    
    }

    public ModifieritmAddprice loadDeep(Long key) {
        // Throws unless the table has a single primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is sent as decimal text, so 15 is compared as "15" against T._ID.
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
            // Released in finally on every path, including the no-row return.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ModifieritmAddprice objects. */
    public List<ModifieritmAddprice> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ModifieritmAddprice> list = new ArrayList<ModifieritmAddprice>(count);
        
        // On an empty cursor no lock is taken, and an empty list sized 0 is returned.
        if (cursor.moveToFirst()) {
            // One lock and one reserveRoom cover the whole batch, so each row then loads with lock
            // false. The finally block always unlocks, even if a row fails.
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
    
    protected List<ModifieritmAddprice> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor even when a row fails to load.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ModifieritmAddprice> queryDeep(String where, String... selectionArg) {
        // where is appended after the trailing space of the deep SELECT, so it carries its own
        // WHERE keyword and may use T, T0 or T1 to name a table. selectionArg fills its ? marks in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
