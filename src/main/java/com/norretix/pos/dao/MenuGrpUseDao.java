/*
 * Maps MenuGrpUse entities to the MENU_GRP_USE SQLite table for greenDAO. It creates and drops the
 * table, binds entity fields into statements and reads them back from cursors by column offset.
 * The Properties ordinals, the CREATE TABLE column order, the bind positions (ordinal plus one)
 * and the cursor offsets all follow one six-column order. Besides the AbstractDao operations, it
 * serves the MenuGrp-to-uses lookup through a cached parameterized query. A set of deep loaders
 * joins MENU_GRP so that each returned entity already carries its group. The deep loaders and
 * attachEntity use the DaoSession passed to the two-argument constructor.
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
 * DAO for table "MENU_GRP_USE".
*/
public class MenuGrpUseDao extends AbstractDao<MenuGrpUse, String> {

    public static final String TABLENAME = "MENU_GRP_USE";

    /**
     * Properties of entity MenuGrpUse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The index is the column's position in the table and in every cursor read; true marks _id
         * as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property MenuGrpCode = new Property(1, String.class, "MenuGrpCode", false, "MENU_GRP_CODE");
        public final static Property BusiSection = new Property(2, String.class, "BusiSection", false, "BUSI_SECTION");
        public final static Property UseFlag = new Property(3, Boolean.class, "UseFlag", false, "USE_FLAG");
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
    }

    /**
     * Set only by the two-argument constructor; the deep loaders call through it, and attachEntity
     * hands it to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once by _queryMenuGrp_MenuGrpUses and then reused with a new parameter on each call.
     */
    private Query<MenuGrpUse> menuGrp_MenuGrpUsesQuery;
    /**
     * SELECT-with-join prefix, built on first use by getSelectDeep and cached here.
     */
    private String selectDeep;

    public MenuGrpUseDao(DaoConfig config) {
        super(config);
    }
    
    public MenuGrpUseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds instead of failing when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MENU_GRP_USE' (" +
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MENU_GRP_CODE' TEXT NOT NULL ," + // 1: MenuGrpCode
                "'BUSI_SECTION' TEXT NOT NULL ," + // 2: BusiSection
                "'USE_FLAG' INTEGER," + // 3: UseFlag
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT);"); // 5: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MENU_GRP_USE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MenuGrpUse entity) {
        // Clearing first matters because the nullable columns below are skipped when null; without
        // it they would keep the previous entity's values on this reused statement.
        stmt.clearBindings();
 
        // The first three columns are NOT NULL, so they are bound without null checks.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getMenuGrpCode());
        stmt.bindString(3, entity.getBusiSection());
 
        Boolean UseFlag = entity.getUseFlag();
        if (UseFlag != null) {
            // The Boolean is stored as 1 or 0 in the INTEGER column.
            stmt.bindLong(4, UseFlag ? 1L: 0L);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // The Date is stored as milliseconds since the epoch.
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
    }

    @Override
    protected void attachEntity(MenuGrpUse entity) {
        super.attachEntity(entity);
        // Gives each attached entity the session, which enables its lazy getMenuGrp and its
        // delete, update and refresh calls.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row block that starts at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MenuGrpUse readEntity(Cursor cursor, int offset) {
        // A NULL column becomes null. A stored UseFlag of 0 reads as false, and any other value,
        // such as 1, reads as true. ModDate is rebuilt from its stored milliseconds.
        MenuGrpUse entity = new MenuGrpUse(
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // MenuGrpCode
            cursor.getString(offset + 2), // BusiSection
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // UseFlag
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuGrpUse entity, int offset) {
        // Overwrites every field of an existing instance, using the same column layout as the
        // constructing readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setMenuGrpCode(cursor.getString(offset + 1));
        entity.setBusiSection(cursor.getString(offset + 2));
        entity.setUseFlag(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MenuGrpUse entity, long rowId) {
        // The entity supplies its own text primary key, so SQLite's rowId is not used as the key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MenuGrpUse entity) {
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
    
    /** Internal query to resolve the "menuGrpUses" to-many relationship of MenuGrp. */
    public List<MenuGrpUse> _queryMenuGrp_MenuGrpUses(String MenuGrpCode) {
        // The lock lets only one thread build the shared query.
        synchronized (this) {
            if (menuGrp_MenuGrpUsesQuery == null) {
                QueryBuilder<MenuGrpUse> queryBuilder = queryBuilder();
                // The null is a placeholder for the group code, filled in on each call through
                // parameter index 0.
                queryBuilder.where(Properties.MenuGrpCode.eq(null));
                queryBuilder.orderRaw("MENU_GRP_CODE ASC");
                menuGrp_MenuGrpUsesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance, so setting the parameter here does not
        // disturb other threads using the same query.
        Query<MenuGrpUse> query = menuGrp_MenuGrpUsesQuery.forCurrentThread();
        query.setParameter(0, MenuGrpCode);
        return query.list();
    }

    protected String getSelectDeep() {
        // MENU_GRP_USE columns come first under alias T, then MENU_GRP columns under T0;
        // loadCurrentDeep reads them in that order.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMenuGrpDao().getAllColumns());
            builder.append(" FROM MENU_GRP_USE T");
            // The LEFT JOIN keeps rows whose group code has no MENU_GRP row; for those rows the T0
            // columns are all NULL.
            builder.append(" LEFT JOIN MENU_GRP T0 ON T.'MENU_GRP_CODE'=T0.'_ID'");
            // The trailing space lets callers append WHERE or another clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MenuGrpUse loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lock argument tells loadCurrent whether to take the identity-scope lock itself;
        // loadAllDeepFromCursor passes false because it already holds that lock.
        MenuGrpUse entity = loadCurrent(cursor, 0, lock);
        // The group's columns start right after this table's six, at offset 6.
        int offset = getAllColumns().length;

        MenuGrp menuGrp = loadCurrentOther(daoSession.getMenuGrpDao(), cursor, offset);
         // The group is set only when the join found one, because setMenuGrp rejects null.
         if(menuGrp != null) {
            entity.setMenuGrp(menuGrp);
        }

        return entity;    
    }

    public MenuGrpUse loadDeep(Long key) {
        // Deep loading by key needs a table with a single primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // A false result from moveToFirst means no row; a first row that is not also the last
            // means the key matched more than one row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MenuGrpUse objects. */
    public List<MenuGrpUse> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MenuGrpUse> list = new ArrayList<MenuGrpUse>(count);
        
        // An empty cursor yields an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and sized for count entries up
                // front, which is why loadCurrentDeep is called with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock sits in finally so a failing row read cannot leave the identity scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MenuGrpUse> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // This method owns the cursor, which is closed even when reading fails.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MenuGrpUse> queryDeep(String where, String... selectionArg) {
        // The where string is appended verbatim after the prefix, so it must be a whole clause,
        // such as WHERE T.BUSI_SECTION=?, with one ? for each selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
