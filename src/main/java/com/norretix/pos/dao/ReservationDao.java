/*
 * Maps Reservation objects to and from the SQLite table RESERVATION, whose primary key is a text
 * _id supplied by the caller. The Properties ordinals, the column order in createTable, the bind
 * indexes in bindValues and the cursor offsets in both readEntity methods all describe the same 22
 * columns in the same order, so all four must change together. Dates are stored as INTEGER epoch
 * milliseconds and read back into new Date objects. When the DAO is built with a session,
 * attachEntity hands that session to every entity it attaches.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "RESERVATION".
*/
public class ReservationDao extends AbstractDao<Reservation, String> {

    /**
     * The SQL in createTable and dropTable spells the table name out instead of using this
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "RESERVATION";

    /**
     * Properties of entity Reservation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index in bindValues; for example, Adults has ordinal 10, bind index 11 and offset + 10.
         * Only _id is flagged as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property ReservationType = new Property(3, String.class, "ReservationType", false, "RESERVATION_TYPE");
        public final static Property State = new Property(4, String.class, "State", false, "STATE");
        public final static Property ReservationName = new Property(5, String.class, "ReservationName", false, "RESERVATION_NAME");
        /**
         * Declared as Date, but the column is INTEGER: the date is bound with getTime() and
         * rebuilt with new Date(long).
         */
        public final static Property ReservationDate = new Property(6, java.util.Date.class, "ReservationDate", false, "RESERVATION_DATE");
        public final static Property CustomerCode = new Property(7, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerName = new Property(8, String.class, "CustomerName", false, "CUSTOMER_NAME");
        public final static Property Callnum = new Property(9, String.class, "Callnum", false, "CALLNUM");
        /**
         * The boxed Integer type lets a missing count travel as SQL NULL instead of being stored
         * as 0.
         */
        public final static Property Adults = new Property(10, Integer.class, "Adults", false, "ADULTS");
        public final static Property Children = new Property(11, Integer.class, "Children", false, "CHILDREN");
        public final static Property Highchairs = new Property(12, Integer.class, "Highchairs", false, "HIGHCHAIRS");
        public final static Property Wheelchairs = new Property(13, Integer.class, "Wheelchairs", false, "WHEELCHAIRS");
        public final static Property SmokingFlag = new Property(14, Integer.class, "SmokingFlag", false, "SMOKING_FLAG");
        public final static Property WindowFlag = new Property(15, Integer.class, "WindowFlag", false, "WINDOW_FLAG");
        public final static Property BoothFlag = new Property(16, Integer.class, "BoothFlag", false, "BOOTH_FLAG");
        public final static Property PrivacyFlag = new Property(17, Integer.class, "PrivacyFlag", false, "PRIVACY_FLAG");
        public final static Property Memo = new Property(18, String.class, "Memo", false, "MEMO");
        public final static Property ModDate = new Property(19, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(20, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property WaitNo = new Property(21, String.class, "WaitNo", false, "WAIT_NO");
    };

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes that
     * null on to each entity.
     */
    private DaoSession daoSession;


    /**
     * Session-less form; entities attached through this instance receive a null session.
     */
    public ReservationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own copy of the session because attachEntity needs it after construction.
     */
    public ReservationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running the statement against an existing table is a no-op rather
        // than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HDATE and HNO are NOT NULL and _ID is the NOT NULL primary key, which matches bindValues
        // binding these three without null checks.
        db.execSQL("CREATE TABLE " + constraint + "'RESERVATION' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'RESERVATION_TYPE' TEXT," + // 3: ReservationType
                "'STATE' TEXT," + // 4: State
                "'RESERVATION_NAME' TEXT," + // 5: ReservationName
                "'RESERVATION_DATE' INTEGER," + // 6: ReservationDate
                "'CUSTOMER_CODE' TEXT," + // 7: CustomerCode
                "'CUSTOMER_NAME' TEXT," + // 8: CustomerName
                "'CALLNUM' TEXT," + // 9: Callnum
                "'ADULTS' INTEGER," + // 10: Adults
                "'CHILDREN' INTEGER," + // 11: Children
                "'HIGHCHAIRS' INTEGER," + // 12: Highchairs
                "'WHEELCHAIRS' INTEGER," + // 13: Wheelchairs
                "'SMOKING_FLAG' INTEGER," + // 14: SmokingFlag
                "'WINDOW_FLAG' INTEGER," + // 15: WindowFlag
                "'BOOTH_FLAG' INTEGER," + // 16: BoothFlag
                "'PRIVACY_FLAG' INTEGER," + // 17: PrivacyFlag
                "'MEMO' TEXT," + // 18: Memo
                "'MOD_DATE' INTEGER," + // 19: ModDate
                "'MOD_EMP' TEXT," + // 20: ModEmp
                "'WAIT_NO' TEXT);"); // 21: WaitNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESERVATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Reservation entity) {
        // Null fields below are skipped rather than bound, so clearing first resets every
        // parameter to NULL; without it, a reused statement would keep the previous entity's value
        // for any field that is now null.
        stmt.clearBindings();
 
        // The first three values are bound without a null check; Android's bindString throws
        // IllegalArgumentException on null, so _id, Hdate and Hno must be set before insert or
        // update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
 
        // When this value is null the parameter is left unbound, and after clearBindings that
        // writes NULL to the column.
        String ReservationType = entity.getReservationType();
        if (ReservationType != null) {
            stmt.bindString(4, ReservationType);
        }
 
        String State = entity.getState();
        if (State != null) {
            stmt.bindString(5, State);
        }
 
        String ReservationName = entity.getReservationName();
        if (ReservationName != null) {
            stmt.bindString(6, ReservationName);
        }
 
        java.util.Date ReservationDate = entity.getReservationDate();
        if (ReservationDate != null) {
            // Stores milliseconds since the epoch; a Date 1500 ms after the epoch is bound as
            // 1500.
            stmt.bindLong(7, ReservationDate.getTime());
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(8, CustomerCode);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(9, CustomerName);
        }
 
        String Callnum = entity.getCallnum();
        if (Callnum != null) {
            stmt.bindString(10, Callnum);
        }
 
        Integer Adults = entity.getAdults();
        if (Adults != null) {
            // The Integer is unboxed and widened to long because SQLiteStatement has no int
            // binder.
            stmt.bindLong(11, Adults);
        }
 
        Integer Children = entity.getChildren();
        if (Children != null) {
            stmt.bindLong(12, Children);
        }
 
        Integer Highchairs = entity.getHighchairs();
        if (Highchairs != null) {
            stmt.bindLong(13, Highchairs);
        }
 
        Integer Wheelchairs = entity.getWheelchairs();
        if (Wheelchairs != null) {
            stmt.bindLong(14, Wheelchairs);
        }
 
        Integer SmokingFlag = entity.getSmokingFlag();
        if (SmokingFlag != null) {
            stmt.bindLong(15, SmokingFlag);
        }
 
        Integer WindowFlag = entity.getWindowFlag();
        if (WindowFlag != null) {
            stmt.bindLong(16, WindowFlag);
        }
 
        Integer BoothFlag = entity.getBoothFlag();
        if (BoothFlag != null) {
            stmt.bindLong(17, BoothFlag);
        }
 
        Integer PrivacyFlag = entity.getPrivacyFlag();
        if (PrivacyFlag != null) {
            stmt.bindLong(18, PrivacyFlag);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(19, Memo);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(20, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(21, ModEmp);
        }
 
        String WaitNo = entity.getWaitNo();
        if (WaitNo != null) {
            stmt.bindString(22, WaitNo);
        }
    }

    /**
     * Runs the base attach first, then gives the entity the session so it can work through the
     * session.
     */
    @Override
    protected void attachEntity(Reservation entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column counted from offset, which is why every read here is
        // relative to offset rather than to column 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reservation readEntity(Cursor cursor, int offset) {
        // Only offsets 3 to 21 are checked with isNull, because getInt and getLong return 0 for
        // NULL. For example, a NULL ADULTS column becomes a null Adults rather than 0. The first
        // three columns are read directly, matching their NOT NULL constraints.
        Reservation entity = new Reservation( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ReservationType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // State
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ReservationName
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // ReservationDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CustomerCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CustomerName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Callnum
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Adults
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // Children
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Highchairs
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // Wheelchairs
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // SmokingFlag
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // WindowFlag
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // BoothFlag
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // PrivacyFlag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Memo
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // ModDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ModEmp
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // WaitNo
        );
        // The new instance is returned unattached; attaching it is left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reservation entity, int offset) {
        // In-place variant of the constructor path, used to overwrite an existing instance. Its
        // null handling and offsets must stay identical to the method above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setReservationType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReservationName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReservationDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCustomerCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCallnum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdults(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setChildren(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHighchairs(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setWheelchairs(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSmokingFlag(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setWindowFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setBoothFlag(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPrivacyFlag(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setMemo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModDate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setModEmp(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWaitNo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Reservation entity, long rowId) {
        // The SQLite rowId is ignored because the key is the text _id the entity already carries;
        // insert does not generate it.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Reservation entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to issue UPDATE statements for this table.
        return true;
    }

}
