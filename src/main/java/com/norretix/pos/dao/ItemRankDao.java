/*
 * Maps ItemRank rows to and from SQLite; each row holds an item code, a required integer Sno, a
 * modifier and a modification date. The DAO also adds deep loading that joins each rank to its
 * ITEM row. getSelectDeep builds one cached SELECT over both tables, and loadCurrentDeep splits
 * each joined cursor row into the rank and its item. loadDeep, loadAllDeepFromCursor and queryDeep
 * run that SELECT and return ranks with setItemInfo already filled. The key is the rank's own text
 * _id, and Properties, createTable, bindValues and readEntity all share one column order.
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
 * DAO for table "ITEM_RANK".
*/
public class ItemRankDao extends AbstractDao<ItemRank, String> {

    public static final String TABLENAME = "ITEM_RANK";

    /**
     * Properties of entity ItemRank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        /**
         * Sno is declared int and its column NOT NULL, so it has no null case anywhere in this
         * DAO.
         */
        public final static Property Sno = new Property(2, int.class, "Sno", false, "SNO");
        public final static Property ModEmp = new Property(3, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
    };

    private DaoSession daoSession;

    public ItemRankDao(DaoConfig config) {
        super(config);
    }
    
    public ItemRankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_RANK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'SNO' INTEGER NOT NULL ," + // 2: Sno
                "'MOD_EMP' TEXT," + // 3: ModEmp
                "'MOD_DATE' INTEGER);"); // 4: ModDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_RANK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemRank entity) {
        // Clearing first keeps a null ItemCode, ModEmp or ModDate as SQL NULL rather than a value
        // left from the previous row.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
        // Always bound, with no null check, because the column is NOT NULL; a Sno of 0 is stored
        // as 0, not NULL.
        stmt.bindLong(3, entity.getSno());
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(4, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(5, ModDate.getTime());
        }
    }

    @Override
    protected void attachEntity(ItemRank entity) {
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
    public ItemRank readEntity(Cursor cursor, int offset) {
        // Sno is read with getInt and no isNull check, matching its NOT NULL column.
        ItemRank entity = new ItemRank( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.getInt(offset + 2), // Sno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ModEmp
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // ModDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemRank entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSno(cursor.getInt(offset + 2));
        entity.setModEmp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemRank entity, long rowId) {
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemRank entity) {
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
    
    /**
     * Built once by getSelectDeep and then reused, since the column lists it is made from are
     * fixed.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // This table's columns come first under alias T, then all ITEM columns under T0, and
            // loadCurrentDeep relies on that order. The LEFT JOIN keeps ranks whose ITEM_CODE
            // matches no item, with the T0 columns NULL. The trailing space lets a WHERE clause be
            // appended directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(" FROM ITEM_RANK T");
            builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * lock is true for a single load, so loadCurrent takes the identity scope lock itself. It is
     * false when loadAllDeepFromCursor already holds that lock.
     */
    protected ItemRank loadCurrentDeep(Cursor cursor, boolean lock) {
        ItemRank entity = loadCurrent(cursor, 0, lock);
        // ITEM columns start right after this table's five, so offset is 5 here.
        int offset = getAllColumns().length;

        // When no item joined, loadCurrentOther gives null and itemInfo is left unset.
        Item itemInfo = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
         if(itemInfo != null) {
            entity.setItemInfo(itemInfo);
        }

        return entity;    
    }

    public ItemRank loadDeep(Long key) {
        // Throws unless the table has exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds a condition on T._ID with a ? placeholder, which keyArray fills below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is passed as its decimal text, so key 42 is compared as "42" against the
        // text _ID column.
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
            // Closed in finally, so the cursor is released on the no-row return, on the exception
            // and on success.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ItemRank objects. */
    public List<ItemRank> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list and the identity scope reservation before any row is read.
        int count = cursor.getCount();
        List<ItemRank> list = new ArrayList<ItemRank>(count);
        
        // An empty cursor skips the whole block and returns an empty list without touching the
        // identity scope.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch, so each row loads with lock false. The
            // finally block releases the lock even if a row fails.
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
     * Closes the cursor even when reading fails, so callers must not use it afterwards.
     */
    protected List<ItemRank> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ItemRank> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the SELECT's trailing space, so it must carry its own
        // WHERE keyword, or be empty to return every row. It can use T or T0 to name a table's
        // columns, and selectionArg fills its ? marks in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
