/*
 * Stores BtnLoc objects in the BTN_LOC table: a text _ID key, text codes and style values, integer
 * position and size values, and a real font size, all nullable except the key. bindValues writes
 * fields by column position, and readEntity reads them back from a cursor offset; SQL NULL maps to
 * Java null in both directions. Two cached per-thread queries list the rows for one FUNC_CODE or
 * one POS_CODE. The deep methods join POS, FORM_FUNC and BAS_D in one SELECT and split each row by
 * column counts, taking the tables in the order the SELECT lists them. That order must therefore
 * match in both places.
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
 * DAO for table "BTN_LOC".
*/
public class BtnLocDao extends AbstractDao<BtnLoc, String> {

    public static final String TABLENAME = "BTN_LOC";

    /**
     * Properties of entity BtnLoc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals run from 0 to 17 and give both the CREATE TABLE position and the cursor
         * index relative to the read offset. For example, FontSize has ordinal 13, so it is read
         * at offset + 13 and bound at parameter 14.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property FormType = new Property(1, String.class, "FormType", false, "FORM_TYPE");
        public final static Property FuncCode = new Property(2, String.class, "FuncCode", false, "FUNC_CODE");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property BusiSection = new Property(4, String.class, "BusiSection", false, "BUSI_SECTION");
        /**
         * The Integer-typed properties map to INTEGER columns; a null value in Java means NULL in
         * the row.
         */
        public final static Property Locx = new Property(5, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(6, Integer.class, "Locy", false, "LOCY");
        public final static Property Locz = new Property(7, Integer.class, "Locz", false, "LOCZ");
        public final static Property Width = new Property(8, Integer.class, "Width", false, "WIDTH");
        public final static Property Height = new Property(9, Integer.class, "Height", false, "HEIGHT");
        public final static Property BackgroundColor = new Property(10, String.class, "BackgroundColor", false, "BACKGROUND_COLOR");
        public final static Property FontName = new Property(11, String.class, "FontName", false, "FONT_NAME");
        public final static Property FontType = new Property(12, String.class, "FontType", false, "FONT_TYPE");
        /**
         * The only Double property, stored in a REAL column.
         */
        public final static Property FontSize = new Property(13, Double.class, "FontSize", false, "FONT_SIZE");
        public final static Property FontColor = new Property(14, String.class, "FontColor", false, "FONT_COLOR");
        public final static Property Data0 = new Property(15, String.class, "Data0", false, "DATA0");
        public final static Property Data1 = new Property(16, String.class, "Data1", false, "DATA1");
        public final static Property Data2 = new Property(17, String.class, "Data2", false, "DATA2");
    };

    /**
     * Assigned only by the two-argument constructor. attachEntity and the deep methods use it to
     * reach the Pos, FormFunc and BasD DAOs.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by _queryFormFunc_BtnLocs and then reused on every call. Guarded by
     * synchronizing on this DAO.
     */
    private Query<BtnLoc> formFunc_BtnLocsQuery;
    /**
     * Same lazy build-once scheme as the field above, for _queryPos_BtnLocs.
     */
    private Query<BtnLoc> pos_BtnLocsQuery;

    public BtnLocDao(DaoConfig config) {
        super(config);
    }
    
    public BtnLocDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true makes the statement a no-op when BTN_LOC already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BTN_LOC' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'FORM_TYPE' TEXT," + // 1: FormType
                "'FUNC_CODE' TEXT," + // 2: FuncCode
                "'POS_CODE' TEXT," + // 3: PosCode
                "'BUSI_SECTION' TEXT," + // 4: BusiSection
                "'LOCX' INTEGER," + // 5: Locx
                "'LOCY' INTEGER," + // 6: Locy
                "'LOCZ' INTEGER," + // 7: Locz
                "'WIDTH' INTEGER," + // 8: Width
                "'HEIGHT' INTEGER," + // 9: Height
                "'BACKGROUND_COLOR' TEXT," + // 10: BackgroundColor
                "'FONT_NAME' TEXT," + // 11: FontName
                "'FONT_TYPE' TEXT," + // 12: FontType
                "'FONT_SIZE' REAL," + // 13: FontSize
                "'FONT_COLOR' TEXT," + // 14: FontColor
                "'DATA0' TEXT," + // 15: Data0
                "'DATA1' TEXT," + // 16: Data1
                "'DATA2' TEXT);"); // 17: Data2
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BTN_LOC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BtnLoc entity) {
        // Clearing first makes every parameter skipped below, because its field is null, bind as
        // SQL NULL. Without it, a value could carry over from an earlier use of the same
        // statement.
        stmt.clearBindings();
        // Bound without a null check because _ID is NOT NULL; the entity must have its _id set
        // before it is inserted or updated.
        stmt.bindString(1, entity.get_id());
 
        String FormType = entity.getFormType();
        if (FormType != null) {
            stmt.bindString(2, FormType);
        }
 
        String FuncCode = entity.getFuncCode();
        if (FuncCode != null) {
            stmt.bindString(3, FuncCode);
        }
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(4, PosCode);
        }
 
        String BusiSection = entity.getBusiSection();
        if (BusiSection != null) {
            stmt.bindString(5, BusiSection);
        }
 
        // The Integer is unboxed and widened to long for bindLong. A null Locx skips parameter 6,
        // so LOCX is stored as NULL.
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            stmt.bindLong(6, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(7, Locy);
        }
 
        Integer Locz = entity.getLocz();
        if (Locz != null) {
            stmt.bindLong(8, Locz);
        }
 
        Integer Width = entity.getWidth();
        if (Width != null) {
            stmt.bindLong(9, Width);
        }
 
        Integer Height = entity.getHeight();
        if (Height != null) {
            stmt.bindLong(10, Height);
        }
 
        String BackgroundColor = entity.getBackgroundColor();
        if (BackgroundColor != null) {
            stmt.bindString(11, BackgroundColor);
        }
 
        String FontName = entity.getFontName();
        if (FontName != null) {
            stmt.bindString(12, FontName);
        }
 
        String FontType = entity.getFontType();
        if (FontType != null) {
            stmt.bindString(13, FontType);
        }
 
        // bindDouble keeps the value as a REAL; a null FontSize leaves parameter 14 unbound.
        Double FontSize = entity.getFontSize();
        if (FontSize != null) {
            stmt.bindDouble(14, FontSize);
        }
 
        String FontColor = entity.getFontColor();
        if (FontColor != null) {
            stmt.bindString(15, FontColor);
        }
 
        String Data0 = entity.getData0();
        if (Data0 != null) {
            stmt.bindString(16, Data0);
        }
 
        String Data1 = entity.getData1();
        if (Data1 != null) {
            stmt.bindString(17, Data1);
        }
 
        // The last field, Data2, has ordinal 17 and goes to parameter 18, the highest index this
        // statement uses.
        String Data2 = entity.getData2();
        if (Data2 != null) {
            stmt.bindString(18, Data2);
        }
    }

    @Override
    protected void attachEntity(BtnLoc entity) {
        // The session is handed to the entity only after the base class has done its own
        // attaching.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key occupies the first of this entity's columns, at offset + 0 in any row layout
        // this DAO reads.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BtnLoc readEntity(Cursor cursor, int offset) {
        // Reads at offset + ordinal so the same code works when BTN_LOC's columns sit at offset 0
        // of a deep row. Integer columns use getInt and FONT_SIZE uses getDouble, each behind an
        // isNull check so NULL stays null instead of 0.
        BtnLoc entity = new BtnLoc( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FormType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FuncCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BusiSection
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Locx
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Locy
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Locz
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Width
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Height
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BackgroundColor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FontName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FontType
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // FontSize
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FontColor
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Data0
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Data1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // Data2
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BtnLoc entity, int offset) {
        // Overwrites every field of an existing entity with the current row, NULL columns
        // included, rather than merging with the old values.
        entity.set_id(cursor.getString(offset + 0));
        entity.setFormType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFuncCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiSection(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocx(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLocy(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLocz(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setWidth(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBackgroundColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFontName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFontType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFontSize(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setFontColor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setData0(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setData1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setData2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(BtnLoc entity, long rowId) {
        // The key is the text _id the entity already carries, so the SQLite rowId returned by the
        // insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BtnLoc entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports that BtnLoc objects can be updated in place, through the setters used by the
        // three-argument readEntity.
        return true;
    }
    
    /** Internal query to resolve the "BtnLocs" to-many relationship of FormFunc. */
    public List<BtnLoc> _queryFormFunc_BtnLocs(String FuncCode) {
        // Synchronizing on the DAO ensures two threads calling for the first time build only one
        // shared query.
        synchronized (this) {
            if (formFunc_BtnLocsQuery == null) {
                QueryBuilder<BtnLoc> queryBuilder = queryBuilder();
                // The eq condition creates parameter 0 of the built query. Its value is set on
                // each call below, so one built query serves every FuncCode.
                queryBuilder.where(Properties.FuncCode.eq(null));
                formFunc_BtnLocsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so the setParameter
        // below cannot change a query another thread is running.
        Query<BtnLoc> query = formFunc_BtnLocsQuery.forCurrentThread();
        // A null FuncCode is passed as the parameter value as it stands.
        query.setParameter(0, FuncCode);
        return query.list();
    }

    /** Internal query to resolve the "BtnLocs" to-many relationship of Pos. */
    public List<BtnLoc> _queryPos_BtnLocs(String PosCode) {
        synchronized (this) {
            if (pos_BtnLocsQuery == null) {
                QueryBuilder<BtnLoc> queryBuilder = queryBuilder();
                // As in the FuncCode query, the single condition is parameter 0, filled with
                // PosCode on each call.
                queryBuilder.where(Properties.PosCode.eq(null));
                pos_BtnLocsQuery = queryBuilder.build();
            }
        }
        Query<BtnLoc> query = pos_BtnLocsQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

    /**
     * Holds the deep SELECT text once it is built, so the string is assembled only on first use.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Own columns under T come first, then POS under T0, FORM_FUNC under T1 and BAS_D
            // under T2. loadCurrentDeep walks the cursor in exactly this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPosDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getFormFuncDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getBasDDao().getAllColumns());
            builder.append(" FROM BTN_LOC T");
            // Each join is a LEFT JOIN, so a BTN_LOC row is kept even when a code is null or has
            // no match; that table's columns are then all NULL.
            builder.append(" LEFT JOIN POS T0 ON T.'POS_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN FORM_FUNC T1 ON T.'FUNC_CODE'=T1.'_ID'");
            // BAS_D is matched on FUNC_CODE, the same column used for FORM_FUNC. A single
            // FUNC_CODE value therefore fills both relations whenever each table has a row with
            // that _ID.
            builder.append(" LEFT JOIN BAS_D T2 ON T.'FUNC_CODE'=T2.'_ID'");
            // The trailing space lets "WHERE ..." be appended without a separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BtnLoc loadCurrentDeep(Cursor cursor, boolean lock) {
        // The BtnLoc itself is read from index 0 through its 18 columns.
        BtnLoc entity = loadCurrent(cursor, 0, lock);
        // Starts the joined part at index 18, just past BTN_LOC's own columns.
        int offset = getAllColumns().length;

        // loadCurrentOther gives null when the joined key column is NULL, so an unmatched POS
        // leaves the relation unset.
        Pos pos = loadCurrentOther(daoSession.getPosDao(), cursor, offset);
         if(pos != null) {
            entity.setPos(pos);
        }
        // Advances past every POS column so the FormFunc read starts where the T1 columns begin.
        // For example, if Pos had 5 columns, FormFunc would start at 18 + 5 = 23.
        offset += daoSession.getPosDao().getAllColumns().length;

        FormFunc formFunc = loadCurrentOther(daoSession.getFormFuncDao(), cursor, offset);
         if(formFunc != null) {
            entity.setFormFunc(formFunc);
        }
        // Advances past the FormFunc columns so BasD is read from the T2 block, the last block in
        // the row.
        offset += daoSession.getFormFuncDao().getAllColumns().length;

        BasD basD = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
         if(basD != null) {
            entity.setBasD(basD);
        }

        return entity;    
    }

    public BtnLoc loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column; BTN_LOC has only _ID.
        assertSinglePk();
        // A null key short-circuits to null before any SQL is run.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality test for T's key column with a ? parameter, giving a WHERE clause
        // on T._ID that takes one argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key becomes its decimal text, so 7 matches only an _ID stored as "7".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No matching row yields null, not an exception.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // Reached when the cursor holds more than one row; getCount gives the real number
                // in the message.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no identity scope lock is held at this point.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path: no row, too many rows, or success.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BtnLoc objects. */
    public List<BtnLoc> loadAllDeepFromCursor(Cursor cursor) {
        // The count is read once and used both to size the list and to reserve identity scope
        // room.
        int count = cursor.getCount();
        List<BtnLoc> list = new ArrayList<BtnLoc>(count);
        
        // An empty cursor returns an empty list and never touches the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The lock is taken once for the whole loop rather than once per row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes lock false because the lock taken above already covers every row.
                    // This method does not close the cursor.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Placed in finally so a failure while reading any row still releases the scope.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<BtnLoc> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether loading succeeds or throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BtnLoc> queryDeep(String where, String... selectionArg) {
        // The where text is concatenated right after the cached SELECT. Column names in it must
        // use the T to T2 aliases, and each ? binds selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
