/*
 * Maps AppointmentSalon entities to and from the APPOINTMENT_SALON SQLite table through greenDAO's
 * AbstractDao, keyed by the text _ID column. createTable and dropTable manage the schema.
 * bindValues writes an entity into statement slots 1 to 20, and both readEntity overloads read the
 * same fields back at cursor offsets 0 to 19, so the bind indexes, cursor offsets and Properties
 * ordinals must stay aligned. The deep-load methods run one SELECT that left-joins EMP three
 * times. They read the three employee blocks that follow the appointment columns in the same row.
 * Deep loading and attachEntity rely on the DaoSession passed to the two-argument constructor.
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
import java.util.Date;
import java.util.List;

public class AppointmentSalonDao extends AbstractDao<AppointmentSalon, String> {

    public static final String TABLENAME = "APPOINTMENT_SALON";

    /**
     * Set only by the two-argument constructor and read by attachEntity and every deep-load
     * method, so with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on the first getSelectDeep call and reused after that; it ends in a
     * space so a WHERE clause can be appended directly.
     */
    private String selectDeep;

    public AppointmentSalonDao(DaoConfig config) {
        super(config);
    }

    public AppointmentSalonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true the statement gets IF NOT EXISTS, so running it against an existing
     * table does nothing instead of raising an SQL error.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _ID, IDX and SERVICE_TIME are NOT NULL, which matches the three values bindValues
        // binds unconditionally; every other column may hold NULL.
        db.execSQL(
                "CREATE TABLE " + constraint + "'APPOINTMENT_SALON' ('_ID' TEXT PRIMARY KEY NOT NULL ,"
                        + "'IDX' INTEGER NOT NULL ,"
                        + "'CUSTOMER_CODE' TEXT,"
                        + "'CUSTOMER_CARD_NUM' TEXT,"
                        + "'NAME0' TEXT,"
                        + "'NAME1' TEXT,"
                        + "'NAME2' TEXT,"
                        + "'CALLNUM' TEXT,"
                        + "'EMP_CODE' TEXT,"
                        + "'SERVICE_TIME' INTEGER NOT NULL ,"
                        + "'RESERVATION_DATE' TEXT,"
                        + "'RESERVATION_TIME' TEXT,"
                        + "'LINK_IDX' INTEGER,"
                        + "'REPEAT_IDX' INTEGER,"
                        + "'MEMO' TEXT,"
                        + "'REG_DATE' INTEGER,"
                        + "'REG_EMP' TEXT,"
                        + "'MOD_DATE' INTEGER,"
                        + "'MOD_EMP' TEXT,"
                        + "'CARD_NO' TEXT);");
    }

    /**
     * With ifExists true a missing table is ignored instead of raising an SQL error.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APPOINTMENT_SALON'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppointmentSalon entity) {
        // The compiled statement is reused across entities, and null fields below are skipped
        // rather than bound. Without this reset, a null field would silently reuse the previous
        // entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // Bound without a null check; Android's bindString rejects null, so the entity needs an id
        // before it is inserted or updated.
        stmt.bindString(1, entity.get_id());
        stmt.bindLong(2, entity.getIdx());
 
        String CustomerCode = entity.getCustomerCode();
        // Pattern for every nullable field: bind only when non-null, so an unbound slot after
        // clearBindings is written as NULL.
        if (CustomerCode != null) {
            stmt.bindString(3, CustomerCode);
        }
 
        String CustomerCardNum = entity.getCustomerCardNum();
        if (CustomerCardNum != null) {
            stmt.bindString(4, CustomerCardNum);
        }
 
        String Name0 = entity.getName0();
        if (Name0 != null) {
            stmt.bindString(5, Name0);
        }
 
        String Name1 = entity.getName1();
        if (Name1 != null) {
            stmt.bindString(6, Name1);
        }
 
        String Name2 = entity.getName2();
        if (Name2 != null) {
            stmt.bindString(7, Name2);
        }
 
        String Callnum = entity.getCallnum();
        if (Callnum != null) {
            stmt.bindString(8, Callnum);
        }
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(9, EmpCode);
        }
        // ServiceTime is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(10, entity.getServiceTime());
 
        String ReservationDate = entity.getReservationDate();
        if (ReservationDate != null) {
            stmt.bindString(11, ReservationDate);
        }
 
        String ReservationTime = entity.getReservationTime();
        if (ReservationTime != null) {
            stmt.bindString(12, ReservationTime);
        }
 
        // Boxed Integer, so null stays NULL instead of becoming 0.
        Integer LinkIdx = entity.getLinkIdx();
        if (LinkIdx != null) {
            stmt.bindLong(13, LinkIdx);
        }
 
        Integer RepeatIdx = entity.getRepeatIdx();
        if (RepeatIdx != null) {
            stmt.bindLong(14, RepeatIdx);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(15, Memo);
        }
 
        // Dates are stored as epoch milliseconds; for example, a Date 1000 ms after the epoch is
        // stored as 1000.
        java.util.Date RegDate = entity.getRegDate();
        if (RegDate != null) {
            stmt.bindLong(16, RegDate.getTime());
        }
 
        String RegEmp = entity.getRegEmp();
        if (RegEmp != null) {
            stmt.bindString(17, RegEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(18, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(19, ModEmp);
        }
 
        String CardNo = entity.getCardNo();
        if (CardNo != null) {
            stmt.bindString(20, CardNo);
        }
    }

    /**
     * After the base class attaches the entity, the entity also receives this DAO's session.
     */
    @Override
    protected void attachEntity(AppointmentSalon entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the text in the first column of the entity's block, which starts at offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    @Override
    public AppointmentSalon readEntity(Cursor cursor, int offset) {
        // offset lets the reader start at the entity's block inside a wider row. Nullable columns
        // are checked with isNull so that NULL becomes null rather than 0 or a default. Date
        // columns are rebuilt from their stored millisecond values.
        AppointmentSalon entity = new AppointmentSalon( //
            cursor.getString(offset + 0), // _id
            cursor.getInt(offset + 1), // Idx
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CustomerCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CustomerCardNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name0
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Name2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Callnum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EmpCode
            cursor.getInt(offset + 9), // ServiceTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ReservationDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ReservationTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // LinkIdx
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // RepeatIdx
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Memo
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // RegDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegEmp
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // ModDate
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ModEmp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // CardNo
        );
        return entity;
    }
     
    /**
     * Fills an existing instance in place using the same offsets as the reader above. Every field
     * is assigned, including null, so no value from the previous state survives.
     */
    @Override
    public void readEntity(Cursor cursor, AppointmentSalon entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setIdx(cursor.getInt(offset + 1));
        entity.setCustomerCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerCardNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName0(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCallnum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmpCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setServiceTime(cursor.getInt(offset + 9));
        entity.setReservationDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReservationTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLinkIdx(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRepeatIdx(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setMemo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRegDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setRegEmp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setModEmp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCardNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * The key is the caller-supplied text id, so the SQLite rowId of the insert is not used.
     */
    @Override
    protected String updateKeyAfterInsert(AppointmentSalon entity, long rowId) {
        return entity.get_id();
    }
    
    @Override
    public String getKey(AppointmentSalon entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity AppointmentSalon.
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and the bind index minus one. The true flag marks
         * _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Idx = new Property(1, int.class, "Idx", false, "IDX");
        public final static Property CustomerCode = new Property(2, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerCardNum = new Property(3, String.class, "CustomerCardNum", false, "CUSTOMER_CARD_NUM");
        public final static Property Name0 = new Property(4, String.class, "Name0", false, "NAME0");
        public final static Property Name1 = new Property(5, String.class, "Name1", false, "NAME1");
        public final static Property Name2 = new Property(6, String.class, "Name2", false, "NAME2");
        public final static Property Callnum = new Property(7, String.class, "Callnum", false, "CALLNUM");
        public final static Property EmpCode = new Property(8, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property ServiceTime = new Property(9, int.class, "ServiceTime", false, "SERVICE_TIME");
        public final static Property ReservationDate = new Property(10, String.class, "ReservationDate", false, "RESERVATION_DATE");
        public final static Property ReservationTime = new Property(11, String.class, "ReservationTime", false, "RESERVATION_TIME");
        public final static Property LinkIdx = new Property(12, Integer.class, "LinkIdx", false, "LINK_IDX");
        public final static Property RepeatIdx = new Property(13, Integer.class, "RepeatIdx", false, "REPEAT_IDX");
        public final static Property Memo = new Property(14, String.class, "Memo", false, "MEMO");
        public final static Property RegDate = new Property(15, java.util.Date.class, "RegDate", false, "REG_DATE");
        public final static Property RegEmp = new Property(16, String.class, "RegEmp", false, "REG_EMP");
        public final static Property ModDate = new Property(17, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(18, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property CardNo = new Property(19, String.class, "CardNo", false, "CARD_NO");
    }


    /**
     * Column order is the appointment columns as T, then three full EMP column sets as T0, T1 and
     * T2. That order must match the order in which loadCurrentDeep reads the blocks.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM APPOINTMENT_SALON T");

            // LEFT JOIN keeps an appointment even when EMP_CODE, REG_EMP or MOD_EMP is null or
            // matches no EMP row; that block's columns then come back as NULL.
            builder.append(" LEFT JOIN EMP T0 ON T.'EMP_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'REG_EMP'=T1.'_ID'");
            builder.append(" LEFT JOIN EMP T2 ON T.'MOD_EMP'=T2.'_ID'");

            // Trailing space so that callers can append "WHERE ..." without their own separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /** Reads the entity from Cursor, including its first level joins. Does NOT read any connected (2nd level) entities. */
    protected AppointmentSalon loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offsets worked through: the appointment block has 20 columns, so the EMP_CODE employee
        // starts at 20. If EMP has n columns, the REG_EMP employee starts at 20+n and the MOD_EMP
        // employee at 20+2n.
        AppointmentSalon entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Emp empInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setEmpInfo(empInfo);
        offset += daoSession.getEmpDao().getAllColumns().length;

        Emp regEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setRegEmpInfo(regEmpInfo);
        offset += daoSession.getEmpDao().getAllColumns().length;

        Emp modEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setModEmpInfo(modEmpInfo);

        return entity;    
    }

    /**
     * The key arrives as a Long, but it is bound as its decimal text against the text _ID; for
     * example, key 42 matches only an _ID of "42". A null key returns null without running a
     * query.
     */
    public AppointmentSalon loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        // Adds a placeholder comparison on the primary-key column of alias T, filled by keyArray
        // below.
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. Checking isLast after moveToFirst detects a second row and throws
            // with the actual count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Loaded with lock true because no caller holds the identity-scope lock here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new AppointmentSalon objects. */
    public List<AppointmentSalon> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor returns an empty list
        // without touching the identity scope, and this method does not close the cursor.
        int count = cursor.getCount();
        List<AppointmentSalon> list = new ArrayList<AppointmentSalon>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop and room is reserved for count
                // entries, so each row is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock happens even if reading a row throws, so the scope is not left
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Same as loadAllDeepFromCursor, but it also closes the cursor on every path.
     */
    protected List<AppointmentSalon> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AppointmentSalon> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the deep SELECT, so it must begin with WHERE (or
        // another clause) and refer to the T, T0, T1 and T2 aliases, for example "WHERE
        // T.'RESERVATION_DATE'=?". Values go in through selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
