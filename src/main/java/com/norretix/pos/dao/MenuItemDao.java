/*
 * Maps MenuItem entities to the MENU_ITEM SQLite table through greenDAO. Each entity becomes bound
 * statement values, and each cursor row becomes an entity read by fixed column position. Beyond
 * the single-table CRUD inherited from AbstractDao, it builds "deep" SELECTs that LEFT JOIN the
 * ITEM and MENU_GRP tables and read all three entities from one row. The SQL and the offset
 * arithmetic depend on the same column order. The DaoSession given to the second constructor is
 * kept, handed to each attached entity and used to reach the other two DAOs, and a cached
 * per-group query serves the group-to-items relationship.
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
 * DAO for table "MENU_ITEM".
*/
public class MenuItemDao extends AbstractDao<MenuItem, String> {

    public static final String TABLENAME = "MENU_ITEM";

    /**
     * Properties of entity MenuItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are the cursor positions read by readEntity, and each ordinal plus one
         * is the bind index in bindValues; _ID is the only primary-key property.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property MenuGrpCode = new Property(1, String.class, "MenuGrpCode", false, "MENU_GRP_CODE");
        public final static Property ItemCode = new Property(2, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Locx = new Property(3, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(4, Integer.class, "Locy", false, "LOCY");
        public final static Property Locz = new Property(5, Integer.class, "Locz", false, "LOCZ");
        public final static Property Color = new Property(6, String.class, "Color", false, "COLOR");
        public final static Property FontColor = new Property(7, String.class, "FontColor", false, "FONT_COLOR");
        public final static Property SizeType = new Property(8, String.class, "SizeType", false, "SIZE_TYPE");
        public final static Property ModDate = new Property(9, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(10, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Built lazily on the first call to _queryMenuGrp_MenuItems, then reused with a new parameter
     * on each call.
     */
    private Query<MenuItem> menuGrp_MenuItemsQuery;
    /**
     * Cached text of the joined SELECT built by getSelectDeep; null until first requested.
     */
    private String selectDeep;

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null and
     * the deep queries cannot reach the ITEM and MENU_GRP DAOs.
     */
    private DaoSession daoSession;


    public MenuItemDao(DaoConfig config) {
        super(config);
    }
    
    public MenuItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Properties ordinals; MOD_DATE is INTEGER because dates are
        // stored as milliseconds since the epoch.
        db.execSQL("CREATE TABLE " + constraint + "'MENU_ITEM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MENU_GRP_CODE' TEXT NOT NULL ," + // 1: MenuGrpCode
                "'ITEM_CODE' TEXT NOT NULL ," + // 2: ItemCode
                "'LOCX' INTEGER," + // 3: Locx
                "'LOCY' INTEGER," + // 4: Locy
                "'LOCZ' INTEGER," + // 5: Locz
                "'COLOR' TEXT," + // 6: Color
                "'FONT_COLOR' TEXT," + // 7: FontColor
                "'SIZE_TYPE' TEXT," + // 8: SizeType
                "'MOD_DATE' INTEGER," + // 9: ModDate
                "'MOD_EMP' TEXT);"); // 10: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MENU_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MenuItem entity) {
        // The statement is reused from one entity to the next, so old values are cleared first; a
        // skipped optional column then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // The first three columns are NOT NULL in the table and are bound without a null check, so
        // _id, group code and item code must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getMenuGrpCode());
        stmt.bindString(3, entity.getItemCode());
 
        // Optional columns are bound only when present; a null Locx leaves index 4 unbound, which
        // SQLite stores as NULL.
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            stmt.bindLong(4, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(5, Locy);
        }
 
        Integer Locz = entity.getLocz();
        if (Locz != null) {
            stmt.bindLong(6, Locz);
        }
 
        String Color = entity.getColor();
        if (Color != null) {
            stmt.bindString(7, Color);
        }
 
        String FontColor = entity.getFontColor();
        if (FontColor != null) {
            stmt.bindString(8, FontColor);
        }
 
        String SizeType = entity.getSizeType();
        if (SizeType != null) {
            stmt.bindString(9, SizeType);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds; readEntity turns the long back into a Date, so a round
            // trip keeps millisecond precision.
            stmt.bindLong(10, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(11, ModEmp);
        }
    }

    @Override
    protected void attachEntity(MenuItem entity) {
        // The base class registers the entity first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the _ID text at the start of this entity's columns; offset is nonzero when
        // the row comes from a join.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MenuItem readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first because getInt and getLong cannot
        // return null; a row with NULL LOCX yields Locx null, not a number.
        MenuItem entity = new MenuItem( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // MenuGrpCode
            cursor.getString(offset + 2), // ItemCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Locx
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Locy
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Locz
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Color
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FontColor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SizeType
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // ModDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuItem entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same mapping as the
        // constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setMenuGrpCode(cursor.getString(offset + 1));
        entity.setItemCode(cursor.getString(offset + 2));
        entity.setLocx(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLocy(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocz(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setColor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFontColor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSizeType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setModEmp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MenuItem entity, long rowId) {
        // The key is the _id the application supplies, so the SQLite rowId from the insert is not
        // used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MenuItem entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True permits in-place refresh of an already loaded entity through the second readEntity.
        return true;
    }
    
    /** Internal query to resolve the "menuItems" to-many relationship of MenuGrp. */
    public List<MenuItem> _queryMenuGrp_MenuItems(String MenuGrpCode) {
        // Locking on the DAO stops two threads from building the shared query at once; the null
        // given to eq only reserves parameter 0.
        synchronized (this) {
            if (menuGrp_MenuItemsQuery == null) {
                QueryBuilder<MenuItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MenuGrpCode.eq(null));
                queryBuilder.orderRaw("MENU_GRP_CODE ASC");
                menuGrp_MenuItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb another thread running the same built query.
        Query<MenuItem> query = menuGrp_MenuItemsQuery.forCurrentThread();
        query.setParameter(0, MenuGrpCode);
        return query.list();
    }

    protected String getSelectDeep() {
        // Built once and cached, since it depends only on the fixed column lists of the three
        // DAOs.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The column blocks must stay in the order T, T0, T1, because loadCurrentDeep reads
            // them at offsets computed in that same order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getMenuGrpDao().getAllColumns());
            builder.append(" FROM MENU_ITEM T");
            // LEFT JOINs keep menu items whose item or group row is missing; the joined columns
            // are then NULL.
            builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN MENU_GRP T1 ON T.'MENU_GRP_CODE'=T1.'_ID'");
            // The trailing space lets callers append a WHERE clause directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
     
    public String getSelectDeepDistinct(String distinct) {
        // Not cached because the extra column depends on the argument; that column comes after all
        // three tables' columns, so the offsets loadCurrentDeep uses for T, T0 and T1 still hold.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT ");
        SqlUtils.appendColumns(builder, "T", getAllColumns());
        builder.append(',');
        SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
        builder.append(',');
        SqlUtils.appendColumns(builder, "T1", daoSession.getMenuGrpDao().getAllColumns());
        
        builder.append(',');
        SqlUtils.appendColumn(builder, "T", distinct);

        builder.append(" FROM MENU_ITEM T");
        builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
        builder.append(" LEFT JOIN MENU_GRP T1 ON T.'MENU_GRP_CODE'=T1.'_ID'");
        builder.append(' ');
        return builder.toString();
    }
    
    protected MenuItem loadCurrentDeep(Cursor cursor, boolean lock) {
        // The menu item's own columns start at 0; lock is passed to the base class's
        // identity-scope handling.
        MenuItem entity = loadCurrent(cursor, 0, lock);
        // Offsets advance by each entity's column count: MENU_ITEM has 11 columns, so the item
        // columns start at 11 and the group columns start at 11 plus ITEM's column count.
        int offset = getAllColumns().length;

        Item item = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
         // A null item, as from an unmatched LEFT JOIN, leaves the relation on the entity unset.
         if(item != null) {
            entity.setItem(item);
        }
        offset += daoSession.getItemDao().getAllColumns().length;

        MenuGrp menuGrp = loadCurrentOther(daoSession.getMenuGrpDao(), cursor, offset);
         if(menuGrp != null) {
            entity.setMenuGrp(menuGrp);
        }

        return entity;    
    }

    public MenuItem loadDeep(Long key) {
        // The WHERE clause below compares the primary-key columns with one argument, so the table
        // must have exactly one key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text to the single placeholder written by appendColumnsEqValue.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null; more than one row for the key is rejected instead of silently
            // taking the first.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally releases the cursor on the return paths and on the exception
            // path.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MenuItem objects. */
    public List<MenuItem> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list from the row count up front; an empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<MenuItem> list = new ArrayList<MenuItem>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and sized for count entries, which
                // is why each row is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MenuItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor whatever loadAllDeepFromCursor does, so a caller that hands over a
        // cursor need not close it.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MenuItem> queryDeep(String where, String... selectionArg) {
        // where is appended after the deep SELECT's trailing space, so it must be empty or begin
        // with a clause such as WHERE, naming columns through the aliases T, T0 and T1; for
        // example "WHERE T.'MENU_GRP_CODE'=?" with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
     
    public List<MenuItem> queryDeepDistinct(String disctinct, String where, String... selectionArg) {
        // Works like queryDeep but uses SELECT DISTINCT plus the extra column named by disctinct;
        // that column follows the three entities, so loadCurrentDeep reads the rows unchanged.
        Cursor cursor = db.rawQuery(getSelectDeepDistinct(disctinct) + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
