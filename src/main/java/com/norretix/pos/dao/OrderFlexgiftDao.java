/*
 * Maps OrderFlexgift beans to the ORDER_FLEXGIFT SQLite table through greenDAO's AbstractDao,
 * keyed by the text _id. The Properties ordinals, the column order in createTable, the bind
 * indexes in bindValues (ordinal plus one) and the cursor offsets in both readEntity methods all
 * follow the same 0-to-14 order, so adding or moving a column means changing each of them
 * together. The key always comes from the entity itself, never from the SQLite row id.
 * _queryOrderH_OrderFlexgifts lists the rows sharing one Hdate, Hno and PosCode, reusing one
 * compiled query across calls.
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
 * DAO for table "ORDER_FLEXGIFT".
 */
public class OrderFlexgiftDao extends AbstractDao<OrderFlexgift, String> {

    public static final String TABLENAME = "ORDER_FLEXGIFT";

    /**
     * Properties of entity OrderFlexgift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Only _id is flagged as key, and each ordinal is the cursor offset that readEntity reads
         * that column from.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode  = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property Cardnum = new Property(6, String.class, "Cardnum", false, "CARDNUM");
        public final static Property AmountBalance = new Property(7, Double.class, "AmountBalance", false, "AMOUNT_BALANCE");
        public final static Property Appno = new Property(8, String.class, "Appno", false, "APPNO");
        public final static Property ExtData = new Property(9, String.class, "ExtData", false, "EXT_DATA");
        public final static Property PointBalance = new Property(10, Double.class, "PointBalance", false, "POINT_BALANCE");
        public final static Property ChangePoint = new Property(11, Double.class, "ChangePoint", false, "CHANGE_POINT");
        public final static Property RefNo = new Property(12, String.class, "RefNo", false, "REF_NO");
        public final static Property AccessCode = new Property(13, String.class, "AccessCode", false, "ACCESS_CODE");
        public final static Property Status = new Property(14, Integer.class, "Status", false, "STATUS");
    };

    /**
     * Built on first use and then shared; each call works on a per-thread copy of it.
     */
    private Query<OrderFlexgift> orderH_OrderFlexgiftsQuery;

    public OrderFlexgiftDao(DaoConfig config) {
        super(config);
    }
    
    public OrderFlexgiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so
        // repeated calls are harmless; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key and the five createId parts are NOT NULL; the other columns allow NULL,
        // matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_FLEXGIFT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'CARDNUM' TEXT," + // 6: Cardnum
                "'AMOUNT_BALANCE' REAL," + // 7: AmountBalance
                "'APPNO' TEXT," + // 8: Appno
                "'EXT_DATA' TEXT," + // 9: ExtData
                "'POINT_BALANCE' REAL," + // 10: PointBalance
                "'CHANGE_POINT' REAL," + // 11: ChangePoint
                "'REF_NO' TEXT," + // 12: RefNo
                "'ACCESS_CODE' TEXT," + // 13: AccessCode
                "'STATUS' INTEGER);"); // 14: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_FLEXGIFT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OrderFlexgift entity) {
        // Clears earlier bindings because the statement is reused across rows, so any parameter
        // left unbound below goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();
        // The first six are bound without null checks, and Android's bindString rejects null with
        // IllegalArgumentException, so _id, Hdate, Hno and PosCode must all be set before a write.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        // Nullable fields are bound only when present; skipping one leaves the NULL from
        // clearBindings.
        String Cardnum = entity.getCardnum();
        if (Cardnum != null) {
            stmt.bindString(7, Cardnum);
        }
 
        Double AmountBalance = entity.getAmountBalance();
        if (AmountBalance != null) {
            stmt.bindDouble(8, AmountBalance);
        }
 
        String Appno = entity.getAppno();
        if (Appno != null) {
            stmt.bindString(9, Appno);
        }
 
        String ExtData = entity.getExtData();
        if (ExtData != null) {
            stmt.bindString(10, ExtData);
        }
 
        Double PointBalance = entity.getPointBalance();
        if (PointBalance != null) {
            stmt.bindDouble(11, PointBalance);
        }
 
        Double ChangePoint = entity.getChangePoint();
        if (ChangePoint != null) {
            stmt.bindDouble(12, ChangePoint);
        }
 
        String RefNo = entity.getRefNo();
        if (RefNo != null) {
            stmt.bindString(13, RefNo);
        }
 
        String AccessCode = entity.getAccessCode();
        if (AccessCode != null) {
            stmt.bindString(14, AccessCode);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(15, Status);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row starting at offset, so the same code can read an entity
        // embedded in a wider joined cursor.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderFlexgift readEntity(Cursor cursor, int offset) {
        // Reads columns in constructor order. The isNull checks keep absent values null, since
        // getDouble or getInt on a NULL column would return 0.
        OrderFlexgift entity = new OrderFlexgift( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Cardnum
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // AmountBalance
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Appno
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ExtData
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // PointBalance
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // ChangePoint
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // RefNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // AccessCode
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // Status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderFlexgift entity, int offset) {
        // Refills an existing instance in place using the same offsets and null handling as the
        // constructing readEntity, so the two must change together.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setCardnum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmountBalance(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setAppno(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPointBalance(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setChangePoint(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setRefNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccessCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderFlexgift entity, long rowId) {
        // Returns the entity's own text key and ignores rowId, because the table key is _ID rather
        // than SQLite's rowid.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderFlexgift entity) {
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
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of OrderH. */
    public List<OrderFlexgift> _queryOrderH_OrderFlexgifts(String Hdate, String Hno, String posCode) {
        // Synchronizing on the DAO lets only one thread build and store the query. The three
        // eq(null) conditions are placeholders whose values are set on each call as parameters 0
        // to 2, in that order.
        synchronized (this) {
            if (orderH_OrderFlexgiftsQuery == null) {
                QueryBuilder<OrderFlexgift> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC");
                orderH_OrderFlexgiftsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting parameters here cannot
        // clash with another thread using the shared query at the same time.
        Query<OrderFlexgift> query = orderH_OrderFlexgiftsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, posCode);
        // Runs the query and loads every matching row at once, giving an empty list when none
        // match.
        return query.list();
    }

}
