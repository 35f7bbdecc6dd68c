/*
 * Maps EmpScheduleBreak objects to EMP_SCHEDULE_BREAK rows with greenDAO, keyed by the String _id.
 * Column position is the contract shared by Properties, createTable, bindValues (position plus
 * one) and both readEntity methods. Besides plain persistence, it serves
 * EmpSchedule.getEmpScheduleBreaks through a cached, parameterized query on EmpCode and Weektype.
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

import java.util.List;

/** 
 * DAO for table "EMP_SCHEDULE_BREAK".
*/
public class EmpScheduleBreakDao extends AbstractDao<EmpScheduleBreak, String> {

    public static final String TABLENAME = "EMP_SCHEDULE_BREAK";

    /**
     * Properties of entity EmpScheduleBreak.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property EmpCode = new Property(1, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property Weektype = new Property(2, String.class, "Weektype", false, "WEEKTYPE");
        public final static Property BreakSno = new Property(3, String.class, "BreakSno", false, "BREAK_SNO");
        public final static Property StartTime = new Property(4, String.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, String.class, "EndTime", false, "END_TIME");
        public final static Property ModDate = new Property(6, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(7, String.class, "ModEmp", false, "MOD_EMP");
    };

    private DaoSession daoSession;

    /**
     * Built once on first use and shared by all threads. Each call takes a thread-local copy
     * before setting its parameters.
     */
    private Query<EmpScheduleBreak> empSchedule_EmpScheduleBreaksQuery;

    public EmpScheduleBreakDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor stores the session that attachEntity passes to entities. With the
     * other constructor, loaded entities stay detached.
     */
    public EmpScheduleBreakDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EMP_SCHEDULE_BREAK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'EMP_CODE' TEXT," + // 1: EmpCode
                "'WEEKTYPE' TEXT," + // 2: Weektype
                "'BREAK_SNO' TEXT," + // 3: BreakSno
                "'START_TIME' TEXT," + // 4: StartTime
                "'END_TIME' TEXT," + // 5: EndTime
                "'MOD_DATE' INTEGER," + // 6: ModDate
                "'MOD_EMP' TEXT);"); // 7: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP_SCHEDULE_BREAK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmpScheduleBreak entity) {
        // Clearing first resets all eight parameters to NULL. Every null field skipped below is
        // then written as NULL, not a value left from the last bound entity.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(2, EmpCode);
        }
 
        String Weektype = entity.getWeektype();
        if (Weektype != null) {
            stmt.bindString(3, Weektype);
        }
 
        String BreakSno = entity.getBreakSno();
        if (BreakSno != null) {
            stmt.bindString(4, BreakSno);
        }
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(5, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(6, EndTime);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds and read back with new Date(long), so 1500 is stored
            // for a Date of 1500 ms.
            stmt.bindLong(7, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(8, ModEmp);
        }
    }

    @Override
    protected void attachEntity(EmpScheduleBreak entity) {
        super.attachEntity(entity);
        // Attaches the session so the entity's delete, update and refresh calls reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmpScheduleBreak readEntity(Cursor cursor, int offset) {
        // Column offset+i feeds constructor argument i. Nullable columns are tested with isNull so
        // SQL NULL becomes Java null, and ModDate is rebuilt from its millisecond value.
        EmpScheduleBreak entity = new EmpScheduleBreak( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // EmpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Weektype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BreakSno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // StartTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EndTime
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // ModDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmpScheduleBreak entity, int offset) {
        // Overwrites all eight fields of the given instance, setting a field to null where its
        // column is NULL.
        entity.set_id(cursor.getString(offset + 0));
        entity.setEmpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeektype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBreakSno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setModEmp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EmpScheduleBreak entity, long rowId) {
        // The String key is already on the entity, so the SQLite rowId is not needed.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EmpScheduleBreak entity) {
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
    
    /** Internal query to resolve the "EmpScheduleBreaks" to-many relationship of EmpSchedule. */
    public List<EmpScheduleBreak> _queryEmpSchedule_EmpScheduleBreaks(String EmpCode, String Weektype) {
        synchronized (this) {
            // The lock keeps two threads from building the query twice. The eq(null) values only
            // reserve placeholders, which setParameter fills on every call.
            if (empSchedule_EmpScheduleBreaksQuery == null) {
                QueryBuilder<EmpScheduleBreak> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.EmpCode.eq(null));
                queryBuilder.where(Properties.Weektype.eq(null));
                empSchedule_EmpScheduleBreaksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting parameters here
        // cannot alter another thread's query.
        Query<EmpScheduleBreak> query = empSchedule_EmpScheduleBreaksQuery.forCurrentThread();
        // Parameter indexes follow the order of the where calls: 0 is EmpCode and 1 is Weektype. A
        // null argument matches no rows, because an SQL equality with NULL is never true.
        query.setParameter(0, EmpCode);
        query.setParameter(1, Weektype);
        return query.list();
    }

}
