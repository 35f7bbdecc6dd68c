/*
 * Maps EmpSchedule objects to EMP_SCHEDULE rows through greenDAO, keyed by a String _id that
 * EmpSchedule.createId can derive from EmpCode and Weektype. Properties ordinals, the createTable
 * column order, the bindValues indexes (ordinal plus one) and the readEntity offsets must stay in
 * step. Entities it loads or inserts receive the session through attachEntity, which lets them
 * fetch their breaks from EmpScheduleBreakDao. _queryEmp_EmSchedules lists every schedule with a
 * given EmpCode through one cached query.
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
 * DAO for table "EMP_SCHEDULE".
*/
public class EmpScheduleDao extends AbstractDao<EmpSchedule, String> {

    public static final String TABLENAME = "EMP_SCHEDULE";

    /**
     * Properties of entity EmpSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property EmpCode = new Property(1, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property Weektype = new Property(2, String.class, "Weektype", false, "WEEKTYPE");
        public final static Property StartTime = new Property(3, String.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, String.class, "EndTime", false, "END_TIME");
        public final static Property ModDate = new Property(5, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(6, String.class, "ModEmp", false, "MOD_EMP");
    };

    private DaoSession daoSession;

    /**
     * Lazily built query shared across threads; its single parameter is set per call on a
     * thread-local copy.
     */
    private Query<EmpSchedule> emp_EmSchedulesQuery;

    public EmpScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public EmpScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is stored only here. Entities loaded through a DAO made with the
        // one-argument constructor get a null session and cannot resolve their breaks.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EMP_SCHEDULE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'EMP_CODE' TEXT," + // 1: EmpCode
                "'WEEKTYPE' TEXT," + // 2: Weektype
                "'START_TIME' TEXT," + // 3: StartTime
                "'END_TIME' TEXT," + // 4: EndTime
                "'MOD_DATE' INTEGER," + // 5: ModDate
                "'MOD_EMP' TEXT);"); // 6: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP_SCHEDULE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmpSchedule entity) {
        // Clears all seven parameters to NULL first, so the null fields skipped below are written
        // as NULL rather than values from the previously bound entity.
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
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(4, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(5, EndTime);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // A ModDate of 1500 ms is bound as 1500 and read back as new Date(1500).
            stmt.bindLong(6, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(7, ModEmp);
        }
    }

    @Override
    protected void attachEntity(EmpSchedule entity) {
        super.attachEntity(entity);
        // Without an attached session, getEmpScheduleBreaks on a loaded entity throws
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset 0 is the _ID column, matching Properties._id.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmpSchedule readEntity(Cursor cursor, int offset) {
        // Reads seven columns starting at offset. Each nullable one is tested with isNull so SQL
        // NULL becomes Java null, and MOD_DATE becomes a Date from its millisecond value.
        EmpSchedule entity = new EmpSchedule( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // EmpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Weektype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // StartTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EndTime
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // ModDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmpSchedule entity, int offset) {
        // Updates the given instance in place, overwriting every field, with null where the column
        // is NULL.
        entity.set_id(cursor.getString(offset + 0));
        entity.setEmpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeektype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setModEmp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EmpSchedule entity, long rowId) {
        // The key is the entity's own _id, so the SQLite rowId from the insert is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EmpSchedule entity) {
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
    
    /** Internal query to resolve the "EmSchedules" to-many relationship of Emp. */
    public List<EmpSchedule> _queryEmp_EmSchedules(String EmpCode) {
        synchronized (this) {
            // Built once under the lock. eq(null) only reserves a placeholder, which setParameter
            // fills on each call.
            if (emp_EmSchedulesQuery == null) {
                QueryBuilder<EmpSchedule> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.EmpCode.eq(null));
                emp_EmSchedulesQuery = queryBuilder.build();
            }
        }
        Query<EmpSchedule> query = emp_EmSchedulesQuery.forCurrentThread();
        // Parameter 0 is the only condition, EmpCode. A null EmpCode matches no rows, since SQL
        // equality with NULL is never true.
        query.setParameter(0, EmpCode);
        return query.list();
    }

}
