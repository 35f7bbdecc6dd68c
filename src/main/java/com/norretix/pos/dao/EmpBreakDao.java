/*
 * Maps EmpBreak entities to rows of the EMP_BREAK SQLite table for greenDAO. Properties fixes each
 * field's column index and name, and createTable and dropTable manage the schema. bindValues
 * writes an entity into a prepared statement in that column order, and the readEntity methods
 * rebuild one from a cursor at the same offsets. Rows are keyed by the string _id that the entity
 * itself carries, so an insert never replaces it with a row id. A cached query loads the breaks
 * that share one Hdate and Hno pair, serving the empBreaks relation of EmpWork.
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
 * DAO for table "EMP_BREAK".
*/
public class EmpBreakDao extends AbstractDao<EmpBreak, String> {

    public static final String TABLENAME = "EMP_BREAK";

    /**
     * Properties of entity EmpBreak.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must stay in step with the column order in createTable, the bind index in
         * bindValues (ordinal plus one) and the cursor position in readEntity (offset plus
         * ordinal); changing one alone shifts every later column.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property Sno = new Property(3, int.class, "Sno", false, "SNO");
        /**
         * Dates are stored as INTEGER milliseconds from getTime and rebuilt with new Date(long).
         */
        public final static Property RBreakStart = new Property(4, java.util.Date.class, "RBreakStart", false, "RBREAK_START");
        public final static Property RBreakEnd = new Property(5, java.util.Date.class, "RBreakEnd", false, "RBREAK_END");
        public final static Property Totalbreaktime = new Property(6, Integer.class, "Totalbreaktime", false, "TOTALBREAKTIME");
        public final static Property StartMemo = new Property(7, String.class, "StartMemo", false, "START_MEMO");
        public final static Property EndMemo = new Property(8, String.class, "EndMemo", false, "END_MEMO");
        public final static Property Sd = new Property(9, String.class, "Sd", false, "SD");
    }

    /**
     * Null until the first call to _queryEmpWork_EmpBreaks builds it, then reused for every later
     * call.
     */
    private Query<EmpBreak> empWork_EmpBreaksQuery;

    public EmpBreakDao(DaoConfig config) {
        super(config);
    }
    
    public EmpBreakDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement can run against a database that already has the
        // table without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EMP_BREAK' (" +
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'SNO' INTEGER NOT NULL ," + // 3: Sno
                "'RBREAK_START' INTEGER," + // 4: RBreakStart
                "'RBREAK_END' INTEGER," + // 5: RBreakEnd
                "'TOTALBREAKTIME' INTEGER," + // 6: Totalbreaktime
                "'START_MEMO' TEXT," + // 7: StartMemo
                "'END_MEMO' TEXT," + // 8: EndMemo
                "'SD' TEXT);"); // 9: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP_BREAK'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EmpBreak entity) {
        // The statement is reused across entities and null fields are skipped, not bound, so
        // without this clear a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        // These four columns are NOT NULL and are bound without a null check, so the entity must
        // already hold _id, Hdate and Hno.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindLong(4, entity.getSno());
 
        java.util.Date RBreakStart = entity.getRBreakStart();
        if (RBreakStart != null) {
            // A break starting 90000 ms after the epoch is bound as 90000.
            stmt.bindLong(5, RBreakStart.getTime());
        }
 
        java.util.Date RBreakEnd = entity.getRBreakEnd();
        if (RBreakEnd != null) {
            stmt.bindLong(6, RBreakEnd.getTime());
        }
 
        Integer Totalbreaktime = entity.getTotalbreaktime();
        if (Totalbreaktime != null) {
            stmt.bindLong(7, Totalbreaktime);
        }
 
        String StartMemo = entity.getStartMemo();
        if (StartMemo != null) {
            stmt.bindString(8, StartMemo);
        }
 
        String EndMemo = entity.getEndMemo();
        if (EndMemo != null) {
            stmt.bindString(9, EndMemo);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(10, Sd);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the _ID text in the first column of this entity's block.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmpBreak readEntity(Cursor cursor, int offset) {
        // The offset lets this read an entity whose columns start partway through a wider row.
        // Each nullable column is tested with isNull first, so a NULL stays null instead of
        // becoming a zero date or a zero count.
        EmpBreak entity = new EmpBreak(
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getInt(offset + 3), // Sno
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // RBreakStart
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // RBreakEnd
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Totalbreaktime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StartMemo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EndMemo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmpBreak entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructor form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setSno(cursor.getInt(offset + 3));
        entity.setRBreakStart(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setRBreakEnd(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setTotalbreaktime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStartMemo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndMemo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EmpBreak entity, long rowId) {
        // The rowId is ignored because the key is the entity's own _id string, which is returned
        // unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EmpBreak entity) {
        // A null entity gives a null key instead of throwing.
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
    
    /** Internal query to resolve the "empBreaks" to-many relationship of EmpWork. */
    public List<EmpBreak> _queryEmpWork_EmpBreaks(String Hdate, String Hno) {
        // Locking on this DAO stops two threads from both building the cached query. The two null
        // placeholders become parameters 0 and 1, which are filled on each call.
        synchronized (this) {
            if (empWork_EmpBreaksQuery == null) {
                QueryBuilder<EmpBreak> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC");
                empWork_EmpBreaksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own copy, so setting parameters here does not
        // disturb another thread using the shared query. For example, the arguments "d" and "7"
        // return the rows whose HDATE is 'd' and HNO is '7'.
        Query<EmpBreak> query = empWork_EmpBreaksQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        return query.list();
    }

}
