/*
 * Maps FlexgiftLog entities to rows of the FLEXGIFT_LOG SQLite table through greenDAO, keyed by a
 * text _id. Four places follow the same 0–19 sequence: the Properties ordinals, the column order
 * in createTable, the 1-based bind indices in bindValues, and the cursor offsets in both
 * readEntity methods. Adding or moving a column therefore means changing all four together.
 * Nullable fields are written as SQL NULL by leaving their slot unbound, and read back as null
 * through isNull checks, while _id and Flexgiftlogid are written and read unconditionally. Dates
 * are kept as epoch milliseconds in an INTEGER column.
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
* FlexgiftLogDao
* Flexgift交易LOG資料表
*/ 
public class FlexgiftLogDao extends AbstractDao<FlexgiftLog, String> {

    /**
     * Bare table name; createTable and dropTable spell the name out in quoted form instead of
     * reading this constant.
     */
    public static final String TABLENAME = "FLEXGIFT_LOG";

    /**
     * Properties of entity FlexgiftLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal is the column's cursor offset and one less than its bind index, and
         * _id is the only property flagged as key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        /**
         * Primitive int, so it can never be null; it backs the one NOT NULL column besides the
         * key.
         */
        public final static Property Flexgiftlogid = new Property(1, int.class, "Flexgiftlogid", false, "FLEXGIFTLOGID");
        public final static Property Refnum = new Property(2, String.class, "Refnum", false, "REFNUM");
        public final static Property Sno = new Property(3, Integer.class, "Sno", false, "SNO");
        public final static Property Lno = new Property(4, Integer.class, "Lno", false, "LNO");
        public final static Property Transtype = new Property(5, Integer.class, "Transtype", false, "TRANSTYPE");
        public final static Property Cardno1 = new Property(6, String.class, "Cardno1", false, "CARDNO1");
        public final static Property Cardno2 = new Property(7, String.class, "Cardno2", false, "CARDNO2");
        /**
         * Double properties map to REAL columns and Integer properties to INTEGER columns, both
         * nullable.
         */
        public final static Property Amount = new Property(8, Double.class, "Amount", false, "AMOUNT");
        public final static Property Point = new Property(9, Double.class, "Point", false, "POINT");
        public final static Property Result = new Property(10, Integer.class, "Result", false, "RESULT");
        public final static Property Appno = new Property(11, String.class, "Appno", false, "APPNO");
        public final static Property Message = new Property(12, String.class, "Message", false, "MESSAGE");
        /**
         * Typed as Date but stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property Transdate = new Property(13, Date.class, "Transdate", false, "TRANSDATE");
        public final static Property CancelSno = new Property(14, Integer.class, "CancelSno", false, "CANCEL_SNO");
        public final static Property Balanceamount = new Property(15, Double.class, "Balanceamount", false, "BALANCEAMOUNT");
        public final static Property Balancepoint = new Property(16, Double.class, "Balancepoint", false, "BALANCEPOINT");
        public final static Property Pointchanged = new Property(17, Double.class, "Pointchanged", false, "POINTCHANGED");
        public final static Property Flexgiftrefnumber = new Property(18, String.class, "Flexgiftrefnumber", false, "FLEXGIFTREFNUMBER");
        public final static Property Sd = new Property(19, String.class, "Sd", false, "SD");
    }


    /**
     * This DAO declares no relations, so it keeps no session of its own with either constructor.
     */
    public FlexgiftLogDao(DaoConfig config) {
        super(config);
    }
    
    public FlexgiftLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; only _ID and FLEXGIFTLOGID carry
        // NOT NULL, every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'FLEXGIFT_LOG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'FLEXGIFTLOGID' INTEGER NOT NULL ," + // 1: Flexgiftlogid
                "'REFNUM' TEXT," + // 2: Refnum
                "'SNO' INTEGER," + // 3: Sno
                "'LNO' INTEGER," + // 4: Lno
                "'TRANSTYPE' INTEGER," + // 5: Transtype
                "'CARDNO1' TEXT," + // 6: Cardno1
                "'CARDNO2' TEXT," + // 7: Cardno2
                "'AMOUNT' REAL," + // 8: Amount
                "'POINT' REAL," + // 9: Point
                "'RESULT' INTEGER," + // 10: Result
                "'APPNO' TEXT," + // 11: Appno
                "'MESSAGE' TEXT," + // 12: Message
                "'TRANSDATE' INTEGER," + // 13: Transdate
                "'CANCEL_SNO' INTEGER," + // 14: CancelSno
                "'BALANCEAMOUNT' REAL," + // 15: Balanceamount
                "'BALANCEPOINT' REAL," + // 16: Balancepoint
                "'POINTCHANGED' REAL," + // 17: Pointchanged
                "'FLEXGIFTREFNUMBER' TEXT," + // 18: Flexgiftrefnumber
                "'SD' TEXT);"); // 19: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there raises no SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FLEXGIFT_LOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FlexgiftLog entity) {
        // Clearing first resets every slot to NULL, so a slot skipped below for a null field is
        // written as NULL rather than keeping the value bound for the previous entity on this
        // reused statement.
        stmt.clearBindings();
 
        // The key is bound without a null check; Android's bindString rejects null, so get_id()
        // must be set before insert or update.
        stmt.bindString(1, entity.get_id());
        // Bind indices are 1-based, so ordinal 1 goes to slot 2; the int is widened to long.
        stmt.bindLong(2, entity.getFlexgiftlogid());
 
        // From here on each nullable field is bound only when present, always at index ordinal +
        // 1.
        String Refnum = entity.getRefnum();
        if (Refnum != null) {
            stmt.bindString(3, Refnum);
        }
 
        // Integer values are unboxed and widened to long for bindLong.
        Integer Sno = entity.getSno();
        if (Sno != null) {
            stmt.bindLong(4, Sno);
        }
 
        Integer Lno = entity.getLno();
        if (Lno != null) {
            stmt.bindLong(5, Lno);
        }
 
        Integer Transtype = entity.getTranstype();
        if (Transtype != null) {
            stmt.bindLong(6, Transtype);
        }
 
        String Cardno1 = entity.getCardno1();
        if (Cardno1 != null) {
            stmt.bindString(7, Cardno1);
        }
 
        String Cardno2 = entity.getCardno2();
        if (Cardno2 != null) {
            stmt.bindString(8, Cardno2);
        }
 
        // Double values are unboxed for bindDouble; a null amount stays NULL instead of becoming
        // 0.0.
        Double Amount = entity.getAmount();
        if (Amount != null) {
            stmt.bindDouble(9, Amount);
        }
 
        Double Point = entity.getPoint();
        if (Point != null) {
            stmt.bindDouble(10, Point);
        }
 
        Integer Result = entity.getResult();
        if (Result != null) {
            stmt.bindLong(11, Result);
        }
 
        String Appno = entity.getAppno();
        if (Appno != null) {
            stmt.bindString(12, Appno);
        }
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(13, Message);
        }
 
        Date Transdate = entity.getTransdate();
        if (Transdate != null) {
            // Written as getTime() milliseconds, e.g. a Date 1500 ms after the epoch is stored as
            // 1500 and readEntity rebuilds the same instant from it.
            stmt.bindLong(14, Transdate.getTime());
        }
 
        Integer CancelSno = entity.getCancelSno();
        if (CancelSno != null) {
            stmt.bindLong(15, CancelSno);
        }
 
        Double Balanceamount = entity.getBalanceamount();
        if (Balanceamount != null) {
            stmt.bindDouble(16, Balanceamount);
        }
 
        Double Balancepoint = entity.getBalancepoint();
        if (Balancepoint != null) {
            stmt.bindDouble(17, Balancepoint);
        }
 
        Double Pointchanged = entity.getPointchanged();
        if (Pointchanged != null) {
            stmt.bindDouble(18, Pointchanged);
        }
 
        String Flexgiftrefnumber = entity.getFlexgiftrefnumber();
        if (Flexgiftrefnumber != null) {
            stmt.bindString(19, Flexgiftrefnumber);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            // Index 20 is the last slot, matching SD at ordinal 19, the twentieth column.
            stmt.bindString(20, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset lets greenDAO read it when
        // this entity's columns start later in a wider row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FlexgiftLog readEntity(Cursor cursor, int offset) {
        // Builds a new entity reading column ordinal at offset + ordinal; each nullable column is
        // tested with isNull first because getInt, getDouble and getLong return primitives and
        // cannot yield null, so a missing value would otherwise come back as a number.
        FlexgiftLog entity = new FlexgiftLog( //
            cursor.getString(offset + 0), // _id
            cursor.getInt(offset + 1), // Flexgiftlogid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Refnum
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Sno
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Lno
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Transtype
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Cardno1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Cardno2
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // Amount
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Point
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Result
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Appno
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Message
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // Transdate
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // CancelSno
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // Balanceamount
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // Balancepoint
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // Pointchanged
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Flexgiftrefnumber
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FlexgiftLog entity, int offset) {
        // Refreshes an existing instance in place with the same offsets and null handling as the
        // constructing form, so the caller keeps the same object.
        entity.set_id(cursor.getString(offset + 0));
        // Read without isNull because the column is NOT NULL and the field is a primitive int.
        entity.setFlexgiftlogid(cursor.getInt(offset + 1));
        entity.setRefnum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSno(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLno(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTranstype(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCardno1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardno2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAmount(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setPoint(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setResult(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAppno(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL TRANSDATE clears the date; otherwise the stored milliseconds become a new Date.
        entity.setTransdate(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setCancelSno(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setBalanceamount(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setBalancepoint(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setPointchanged(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setFlexgiftrefnumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSd(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FlexgiftLog entity, long rowId) {
        // The key is a caller-supplied string, so the SQLite rowId is ignored and the entity's
        // existing _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FlexgiftLog entity) {
        // A null entity yields a null key instead of an exception.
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
    
}
