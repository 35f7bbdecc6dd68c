/*
 * Maps CashierBankUnit entities to and from the CASHIER_BANK_UNIT SQLite table through greenDAO's
 * AbstractDao. The static Properties give the 28 columns by ordinal. createTable lays the columns
 * out in that same order, bindValues writes entity fields into statement slots at ordinal plus
 * one, and both readEntity methods read them back from cursor positions at offset plus ordinal, so
 * all four must change together. The key is the text _id column, which each entity carries itself
 * instead of getting it from SQLite. A cached, per-thread query loads the units that share a given
 * Hdate and Hno, for a CashierBank's to-many relation.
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
 * DAO for table "CASHIER_BANK_UNIT".
*/
public class CashierBankUnitDao extends AbstractDao<CashierBankUnit, String> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means editing
     * those SQL strings as well.
     */
    public static final String TABLENAME = "CASHIER_BANK_UNIT";

    /**
     * Properties of entity CashierBankUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name; _id is the only one flagged as primary key, and the ordinals are the positions
         * that bindValues and readEntity rely on.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property CashdrawSection = new Property(2, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property CloseType = new Property(3, String.class, "CloseType", false, "CLOSE_TYPE");
        public final static Property Hno = new Property(4, String.class, "Hno", false, "HNO");
        public final static Property Tamt = new Property(5, String.class, "Tamt", false, "TAMT");
        public final static Property Cashunit0Qty = new Property(6, String.class, "Cashunit0Qty", false, "CASHUNIT0_QTY");
        public final static Property Cashunit1Qty = new Property(7, String.class, "Cashunit1Qty", false, "CASHUNIT1_QTY");
        public final static Property Cashunit2Qty = new Property(8, String.class, "Cashunit2Qty", false, "CASHUNIT2_QTY");
        public final static Property Cashunit3Qty = new Property(9, String.class, "Cashunit3Qty", false, "CASHUNIT3_QTY");
        public final static Property Cashunit4Qty = new Property(10, String.class, "Cashunit4Qty", false, "CASHUNIT4_QTY");
        public final static Property Cashunit5Qty = new Property(11, String.class, "Cashunit5Qty", false, "CASHUNIT5_QTY");
        public final static Property Cashunit6Qty = new Property(12, String.class, "Cashunit6Qty", false, "CASHUNIT6_QTY");
        public final static Property Cashunit7Qty = new Property(13, String.class, "Cashunit7Qty", false, "CASHUNIT7_QTY");
        public final static Property Cashunit8Qty = new Property(14, String.class, "Cashunit8Qty", false, "CASHUNIT8_QTY");
        public final static Property Cashunit9Qty = new Property(15, String.class, "Cashunit9Qty", false, "CASHUNIT9_QTY");
        public final static Property Cashunit10Qty = new Property(16, String.class, "Cashunit10Qty", false, "CASHUNIT10_QTY");
        public final static Property Cashunit11Qty = new Property(17, String.class, "Cashunit11Qty", false, "CASHUNIT11_QTY");
        public final static Property Cashunit12Qty = new Property(18, String.class, "Cashunit12Qty", false, "CASHUNIT12_QTY");
        public final static Property Cashunit13Qty = new Property(19, String.class, "Cashunit13Qty", false, "CASHUNIT13_QTY");
        public final static Property Cashunit14Qty = new Property(20, String.class, "Cashunit14Qty", false, "CASHUNIT14_QTY");
        public final static Property Cashunit15Qty = new Property(21, String.class, "Cashunit15Qty", false, "CASHUNIT15_QTY");
        public final static Property Cashunit16Qty = new Property(22, String.class, "Cashunit16Qty", false, "CASHUNIT16_QTY");
        public final static Property Cashunit17Qty = new Property(23, String.class, "Cashunit17Qty", false, "CASHUNIT17_QTY");
        public final static Property Cashunit18Qty = new Property(24, String.class, "Cashunit18Qty", false, "CASHUNIT18_QTY");
        public final static Property Cashunit19Qty = new Property(25, String.class, "Cashunit19Qty", false, "CASHUNIT19_QTY");
        /**
         * Userinput is the only non-String property, matching the REAL column and the bindDouble
         * and getDouble calls at ordinal 26.
         */
        public final static Property Userinput = new Property(26, Double.class, "Userinput", false, "USERINPUT");
        public final static Property Sd = new Property(27, String.class, "Sd", false, "SD");
    };

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relation lookup and then reused, with only its parameters changing
     * between calls.
     */
    private Query<CashierBankUnit> cashierBank_CashierBankUnitsQuery;

    public CashierBankUnitDao(DaoConfig config) {
        super(config);
    }
    
    public CashierBankUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because reads and binds go by
        // position and not by name; _ID is TEXT PRIMARY KEY NOT NULL, while every other column may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CASHIER_BANK_UNIT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'CASHDRAW_SECTION' TEXT," + // 2: CashdrawSection
                "'CLOSE_TYPE' TEXT," + // 3: CloseType
                "'HNO' TEXT," + // 4: Hno
                "'TAMT' TEXT," + // 5: Tamt
                "'CASHUNIT0_QTY' TEXT," + // 6: Cashunit0Qty
                "'CASHUNIT1_QTY' TEXT," + // 7: Cashunit1Qty
                "'CASHUNIT2_QTY' TEXT," + // 8: Cashunit2Qty
                "'CASHUNIT3_QTY' TEXT," + // 9: Cashunit3Qty
                "'CASHUNIT4_QTY' TEXT," + // 10: Cashunit4Qty
                "'CASHUNIT5_QTY' TEXT," + // 11: Cashunit5Qty
                "'CASHUNIT6_QTY' TEXT," + // 12: Cashunit6Qty
                "'CASHUNIT7_QTY' TEXT," + // 13: Cashunit7Qty
                "'CASHUNIT8_QTY' TEXT," + // 14: Cashunit8Qty
                "'CASHUNIT9_QTY' TEXT," + // 15: Cashunit9Qty
                "'CASHUNIT10_QTY' TEXT," + // 16: Cashunit10Qty
                "'CASHUNIT11_QTY' TEXT," + // 17: Cashunit11Qty
                "'CASHUNIT12_QTY' TEXT," + // 18: Cashunit12Qty
                "'CASHUNIT13_QTY' TEXT," + // 19: Cashunit13Qty
                "'CASHUNIT14_QTY' TEXT," + // 20: Cashunit14Qty
                "'CASHUNIT15_QTY' TEXT," + // 21: Cashunit15Qty
                "'CASHUNIT16_QTY' TEXT," + // 22: Cashunit16Qty
                "'CASHUNIT17_QTY' TEXT," + // 23: Cashunit17Qty
                "'CASHUNIT18_QTY' TEXT," + // 24: Cashunit18Qty
                "'CASHUNIT19_QTY' TEXT," + // 25: Cashunit19Qty
                "'USERINPUT' REAL," + // 26: Userinput
                "'SD' TEXT);"); // 27: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CASHIER_BANK_UNIT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CashierBankUnit entity) {
        // The statement is reused across entities, so clearing first turns any slot skipped below
        // into NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Slots are 1-based, so ordinal 0 binds at 1. There is no null check here because the
        // column is NOT NULL, and Android's bindString throws IllegalArgumentException for a null
        // id.
        stmt.bindString(1, entity.get_id());
 
        // Each nullable field is bound only when it is non-null; skipping it leaves the slot NULL
        // after clearBindings, which readEntity later turns back into a Java null.
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        String CashdrawSection = entity.getCashdrawSection();
        if (CashdrawSection != null) {
            stmt.bindString(3, CashdrawSection);
        }
 
        String CloseType = entity.getCloseType();
        if (CloseType != null) {
            stmt.bindString(4, CloseType);
        }
 
        String Hno = entity.getHno();
        if (Hno != null) {
            stmt.bindString(5, Hno);
        }
 
        String Tamt = entity.getTamt();
        if (Tamt != null) {
            stmt.bindString(6, Tamt);
        }
 
        String Cashunit0Qty = entity.getCashunit0Qty();
        if (Cashunit0Qty != null) {
            stmt.bindString(7, Cashunit0Qty);
        }
 
        String Cashunit1Qty = entity.getCashunit1Qty();
        if (Cashunit1Qty != null) {
            stmt.bindString(8, Cashunit1Qty);
        }
 
        String Cashunit2Qty = entity.getCashunit2Qty();
        if (Cashunit2Qty != null) {
            stmt.bindString(9, Cashunit2Qty);
        }
 
        String Cashunit3Qty = entity.getCashunit3Qty();
        if (Cashunit3Qty != null) {
            stmt.bindString(10, Cashunit3Qty);
        }
 
        String Cashunit4Qty = entity.getCashunit4Qty();
        if (Cashunit4Qty != null) {
            stmt.bindString(11, Cashunit4Qty);
        }
 
        String Cashunit5Qty = entity.getCashunit5Qty();
        if (Cashunit5Qty != null) {
            stmt.bindString(12, Cashunit5Qty);
        }
 
        String Cashunit6Qty = entity.getCashunit6Qty();
        if (Cashunit6Qty != null) {
            stmt.bindString(13, Cashunit6Qty);
        }
 
        String Cashunit7Qty = entity.getCashunit7Qty();
        if (Cashunit7Qty != null) {
            stmt.bindString(14, Cashunit7Qty);
        }
 
        String Cashunit8Qty = entity.getCashunit8Qty();
        if (Cashunit8Qty != null) {
            stmt.bindString(15, Cashunit8Qty);
        }
 
        String Cashunit9Qty = entity.getCashunit9Qty();
        if (Cashunit9Qty != null) {
            stmt.bindString(16, Cashunit9Qty);
        }
 
        String Cashunit10Qty = entity.getCashunit10Qty();
        if (Cashunit10Qty != null) {
            stmt.bindString(17, Cashunit10Qty);
        }
 
        String Cashunit11Qty = entity.getCashunit11Qty();
        if (Cashunit11Qty != null) {
            stmt.bindString(18, Cashunit11Qty);
        }
 
        String Cashunit12Qty = entity.getCashunit12Qty();
        if (Cashunit12Qty != null) {
            stmt.bindString(19, Cashunit12Qty);
        }
 
        String Cashunit13Qty = entity.getCashunit13Qty();
        if (Cashunit13Qty != null) {
            stmt.bindString(20, Cashunit13Qty);
        }
 
        String Cashunit14Qty = entity.getCashunit14Qty();
        if (Cashunit14Qty != null) {
            stmt.bindString(21, Cashunit14Qty);
        }
 
        String Cashunit15Qty = entity.getCashunit15Qty();
        if (Cashunit15Qty != null) {
            stmt.bindString(22, Cashunit15Qty);
        }
 
        String Cashunit16Qty = entity.getCashunit16Qty();
        if (Cashunit16Qty != null) {
            stmt.bindString(23, Cashunit16Qty);
        }
 
        String Cashunit17Qty = entity.getCashunit17Qty();
        if (Cashunit17Qty != null) {
            stmt.bindString(24, Cashunit17Qty);
        }
 
        String Cashunit18Qty = entity.getCashunit18Qty();
        if (Cashunit18Qty != null) {
            stmt.bindString(25, Cashunit18Qty);
        }
 
        String Cashunit19Qty = entity.getCashunit19Qty();
        if (Cashunit19Qty != null) {
            stmt.bindString(26, Cashunit19Qty);
        }
 
        // Slot 27 is ordinal 26. Unboxing happens only after the null check, so a null Userinput
        // stores NULL and never throws NullPointerException.
        Double Userinput = entity.getUserinput();
        if (Userinput != null) {
            stmt.bindDouble(27, Userinput);
        }
 
        // Sd is the last column, ordinal 27 at slot 28; a new column would take ordinal 28 and
        // slot 29, and createTable, Properties and both readEntity methods would need the same
        // change.
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(28, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so offset 0 reads _ID directly; with a joined
        // cursor where this table's columns start at offset 5, it reads position 5.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CashierBankUnit readEntity(Cursor cursor, int offset) {
        // isNull is checked before each getter so that SQL NULL becomes a Java null; getDouble
        // alone would give 0.0 and getString could not tell NULL apart from text. _id skips the
        // check because the column is NOT NULL.
        CashierBankUnit entity = new CashierBankUnit( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CashdrawSection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CloseType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Hno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Tamt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Cashunit0Qty
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Cashunit1Qty
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Cashunit2Qty
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Cashunit3Qty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Cashunit4Qty
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Cashunit5Qty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Cashunit6Qty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Cashunit7Qty
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Cashunit8Qty
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Cashunit9Qty
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Cashunit10Qty
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Cashunit11Qty
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Cashunit12Qty
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Cashunit13Qty
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Cashunit14Qty
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Cashunit15Qty
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Cashunit16Qty
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Cashunit17Qty
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Cashunit18Qty
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Cashunit19Qty
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // Userinput
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // Sd
        );
        // The caller gets a new instance filled from one cursor row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CashierBankUnit entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing readEntity, so a refreshed entity matches a newly loaded one.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCashdrawSection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCloseType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTamt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCashunit0Qty(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCashunit1Qty(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCashunit2Qty(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCashunit3Qty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCashunit4Qty(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCashunit5Qty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCashunit6Qty(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCashunit7Qty(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCashunit8Qty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCashunit9Qty(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCashunit10Qty(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCashunit11Qty(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCashunit12Qty(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCashunit13Qty(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCashunit14Qty(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCashunit15Qty(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCashunit16Qty(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCashunit17Qty(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCashunit18Qty(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCashunit19Qty(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Without the isNull check, a NULL Userinput would come back as 0.0 and could not be told
        // apart from a stored zero.
        entity.setUserinput(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setSd(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CashierBankUnit entity, long rowId) {
        // rowId is ignored because the key is the text _ID column and not SQLite's row id, so the
        // entity's own id is returned as the key after insert.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CashierBankUnit entity) {
        // Returns null for a null entity instead of throwing, so callers can pass null safely.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets stored entities be changed and refreshed in place through the second
        // readEntity.
        return true;
    }
    
    /** Internal query to resolve the "CashierBankUnits" to-many relationship of CashierBank. */
    public List<CashierBankUnit> _queryCashierBank_CashierBankUnits(String Hdate, String Hno) {
        // The lock guards only the one-time build, so concurrent first calls do not race to create
        // and assign the shared query; later calls find it non-null and skip the build.
        synchronized (this) {
            if (cashierBank_CashierBankUnitsQuery == null) {
                QueryBuilder<CashierBankUnit> queryBuilder = queryBuilder();
                // The null values only stand as bind slots, filled at call time through
                // setParameter; parameter indexes follow the order of these where calls, so HDATE
                // is 0 and HNO is 1.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                cashierBank_CashierBankUnitsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance bound to the calling thread, so setting
        // parameters here does not disturb another thread using the same cached query.
        Query<CashierBankUnit> query = cashierBank_CashierBankUnitsQuery.forCurrentThread();
        // Index 0 matches the first where clause, on HDATE, and index 1 the second, on HNO;
        // swapping the where calls without swapping these indexes would filter on the wrong
        // columns.
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        // Runs the query and builds each row through readEntity.
        return query.list();
    }

}
