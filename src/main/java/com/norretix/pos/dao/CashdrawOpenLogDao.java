/*
 * Maps CashdrawOpenLog entities to the CASHDRAW_OPEN_LOG SQLite table through greenDAO.
 * createTable and dropTable manage the schema. bindValues writes an entity into an insert or
 * update statement by column position, and the two readEntity methods rebuild entities from a
 * cursor using the same positions. The key is the text _id column, so nothing is taken from the
 * SQLite row id. _queryPos_CashdrawOpenLogs serves the Pos relation with one compiled query that
 * is cached in a field and shared by all callers.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/** 
 * DAO for table "CASHDRAW_OPEN_LOG".
*/
public class CashdrawOpenLogDao extends AbstractDao<CashdrawOpenLog, String> {

    public static final String TABLENAME = "CASHDRAW_OPEN_LOG";

    /**
     * Properties of entity CashdrawOpenLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position: the bind index is the ordinal plus one, and
         * the cursor column is the offset plus the ordinal. Adding or reordering a property must
         * keep createTable, bindValues and both readEntity methods in step.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Memo = new Property(4, String.class, "Memo", false, "MEMO");
        public final static Property MemoSection = new Property(5, String.class, "MemoSection", false, "MEMO_SECTION");
        /**
         * Stored as an INTEGER of epoch milliseconds, written from Date.getTime() and read back
         * with new Date(long).
         */
        public final static Property ModDate = new Property(6, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(7, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property Sd = new Property(8, String.class, "Sd", false, "SD");
    }

    /**
     * Built lazily on the first relation lookup and reused after that; the null check and the
     * build run under this DAO's monitor.
     */
    private Query<CashdrawOpenLog> pos_CashdrawOpenLogsQuery;

    public CashdrawOpenLogDao(DaoConfig config) {
        super(config);
    }
    
    public CashdrawOpenLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first four columns are NOT NULL, which matches the unconditional binds in
        // bindValues; the remaining columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CASHDRAW_OPEN_LOG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'MEMO' TEXT," + // 4: Memo
                "'MEMO_SECTION' TEXT," + // 5: MemoSection
                "'MOD_DATE' INTEGER," + // 6: ModDate
                "'MOD_EMP' TEXT," + // 7: ModEmp
                "'SD' TEXT);"); // 8: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CASHDRAW_OPEN_LOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CashdrawOpenLog entity) {
        // Clearing first matters because statements are reused: an optional field skipped below
        // must end up NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // These four values are bound without a null check, and Android's bindString rejects null
        // with IllegalArgumentException, so _id, Hdate, Hno and PosCode must be set before an
        // insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(5, Memo);
        }
 
        String MemoSection = entity.getMemoSection();
        if (MemoSection != null) {
            stmt.bindString(6, MemoSection);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(7, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(8, ModEmp);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(9, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 0 from the offset holds _id, the primary key.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CashdrawOpenLog readEntity(Cursor cursor, int offset) {
        // Required columns are read directly. Each optional column checks isNull first, so a NULL
        // becomes a null field rather than an empty string or a zero date.
        CashdrawOpenLog entity = new CashdrawOpenLog( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Memo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MemoSection
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // ModDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ModEmp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CashdrawOpenLog entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same null handling as
        // the overload that constructs a new entity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setMemo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMemoSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setModEmp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CashdrawOpenLog entity, long rowId) {
        // Returns the entity's own _id because the key is a text column; the SQLite row id is
        // ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CashdrawOpenLog entity) {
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
    
    /** Internal query to resolve the "pos_cashdrawOpenLogs" to-many relationship of Pos. */
    public List<CashdrawOpenLog> _queryPos_CashdrawOpenLogs(String PosCode) {
        synchronized (this) {
            // Compiles the query once with a placeholder value for PosCode; the real value is set
            // on each call below.
            if (pos_CashdrawOpenLogsQuery == null) {
                QueryBuilder<CashdrawOpenLog> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_CashdrawOpenLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameter 0 here
        // does not disturb another thread using the shared compiled query.
        Query<CashdrawOpenLog> query = pos_CashdrawOpenLogsQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

}
