/*
 * Maps SaleFlexgift objects to the SALE_FLEXGIFT SQLite table through greenDAO's AbstractDao,
 * keyed by the entity's string _id. Properties, createTable, bindValues and both readEntity
 * methods share one column order, 0 to 14. bindValues writes column n at bind index n+1, and the
 * readers fetch column n at cursor position offset+n, so adding or reordering a column means
 * changing all of them together. The first six columns are NOT NULL and always written; the other
 * nine are optional and round-trip null as SQL NULL.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SALE_FLEXGIFT".
*/
public class SaleFlexgiftDao extends AbstractDao<SaleFlexgift, String> {

    /**
     * The same name is also written literally inside createTable and dropTable, so all three must
     * stay in step.
     */
    public static final String TABLENAME = "SALE_FLEXGIFT";

    /**
     * Properties of entity SaleFlexgift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only _id is marked as the key, and the ordinals must match the cursor and bind positions
         * used below.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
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


    public SaleFlexgiftDao(DaoConfig config) {
        super(config);
    }
    
    public SaleFlexgiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'SALE_FLEXGIFT'
        // (...), which does nothing when the table already exists. With false it fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_FLEXGIFT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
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
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_FLEXGIFT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SaleFlexgift entity) {
        // The statement is reused between entities. Clearing it first makes every skipped optional
        // column bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // These six values are bound without null checks because their columns are NOT NULL.
        // Android's bindString also rejects a null argument, so _id, Hdate, Salenum and PosCode
        // must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        // Each optional field is bound only when present. A null leaves its cleared slot as NULL.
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
            // The Integer unboxes to a long for bindLong, so a Status of 5 is stored as INTEGER 5.
            stmt.bindLong(15, Status);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first entity column, read as text at the given offset.
        return cursor.getString(offset + 0);
    }    

    @Override
    public SaleFlexgift readEntity(Cursor cursor, int offset) {
        // The six NOT NULL columns are read without checks. Each optional column goes through
        // isNull first, so an absent balance or Status becomes null rather than 0.0 or 0, while a
        // stored Status of 2 comes back as Integer 2.
        SaleFlexgift entity = new SaleFlexgift( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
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
     
    @Override
    public void readEntity(Cursor cursor, SaleFlexgift entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based reader above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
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
    
    @Override
    protected String updateKeyAfterInsert(SaleFlexgift entity, long rowId) {
        // The key is text, so SQLite's rowId is ignored and the entity keeps the _id it was
        // inserted with.
        return entity.get_id();
    }
    
    @Override
    public String getKey(SaleFlexgift entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh SaleFlexgift objects in place.
        return true;
    }
    
}
