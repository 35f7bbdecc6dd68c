/*
 * Maps SaleTip entities to the SALE_TIP SQLite table for greenDAO's AbstractDao, which calls
 * bindValues to write a row and readKey/readEntity to read one back by column position. Property
 * ordinals, createTable column order, bind indices and cursor offsets must stay in step across all
 * 14 columns. ModDate is kept as an INTEGER of epoch milliseconds and turned back into a Date on
 * read. The deep-load methods join BAS_D twice and EMP twice in one SELECT and read the four
 * related objects from successive column offsets, so the join order in getSelectDeep and the
 * offset arithmetic in loadCurrentDeep depend on each other.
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
import java.util.List;

/** 
 * DAO for table "SALE_TIP".
*/
public class SaleTipDao extends AbstractDao<SaleTip, String> {

    /**
     * Must match the quoted table name in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "SALE_TIP";

    /**
     * Properties of entity SaleTip.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity; _id alone is the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno is a primitive int on a NOT NULL column, the only field bound and read without a
         * null check besides _id.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property PaymentSection = new Property(5, String.class, "PaymentSection", false, "PAYMENT_SECTION");
        public final static Property AppType = new Property(6, String.class, "AppType", false, "APP_TYPE");
        public final static Property CashdrawSection = new Property(7, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        /**
         * Boxed Double, so the REAL column may be NULL and reads back as null.
         */
        public final static Property Payamt = new Property(8, Double.class, "Payamt", false, "PAYAMT");
        public final static Property TipEmp = new Property(9, String.class, "TipEmp", false, "TIP_EMP");
        public final static Property ModEmp = new Property(10, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * A Date property stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property ModDate = new Property(11, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property TipPosCode = new Property(12, String.class, "TipPosCode", false, "TIP_POS_CODE");
        public final static Property Sd = new Property(13, String.class, "Sd", false, "SD");
    };

    /**
     * Set only by the two-argument constructor; attachEntity and the deep-load methods read it, so
     * those paths need a session.
     */
    private DaoSession daoSession;

    public SaleTipDao(DaoConfig config) {
        super(config);
    }
    
    public SaleTipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS 'SALE_TIP' (..., which leaves
        // an existing table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_TIP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'SALENUM' TEXT," + // 2: Salenum
                "'POS_CODE' TEXT," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'PAYMENT_SECTION' TEXT," + // 5: PaymentSection
                "'APP_TYPE' TEXT," + // 6: AppType
                "'CASHDRAW_SECTION' TEXT," + // 7: CashdrawSection
                "'PAYAMT' REAL," + // 8: Payamt
                "'TIP_EMP' TEXT," + // 9: TipEmp
                "'MOD_EMP' TEXT," + // 10: ModEmp
                "'MOD_DATE' INTEGER," + // 11: ModDate
                "'TIP_POS_CODE' TEXT," + // 12: TipPosCode
                "'SD' TEXT);"); // 13: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_TIP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleTip entity) {
        // The statement is reused between entities and null fields are skipped below, so clearing
        // first makes them NULL instead of keeping earlier values.
        stmt.clearBindings();
        // Bound without a null check; the _ID column is NOT NULL.
        stmt.bindString(1, entity.get_id());
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        String Salenum = entity.getSalenum();
        if (Salenum != null) {
            stmt.bindString(3, Salenum);
        }
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(4, PosCode);
        }
        // Bind index is ordinal plus one because SQLite counts parameters from 1: Sno, ordinal 4,
        // binds at 5.
        stmt.bindLong(5, entity.getSno());
 
        String PaymentSection = entity.getPaymentSection();
        if (PaymentSection != null) {
            stmt.bindString(6, PaymentSection);
        }
 
        String AppType = entity.getAppType();
        if (AppType != null) {
            stmt.bindString(7, AppType);
        }
 
        String CashdrawSection = entity.getCashdrawSection();
        if (CashdrawSection != null) {
            stmt.bindString(8, CashdrawSection);
        }
 
        Double Payamt = entity.getPayamt();
        if (Payamt != null) {
            stmt.bindDouble(9, Payamt);
        }
 
        String TipEmp = entity.getTipEmp();
        if (TipEmp != null) {
            stmt.bindString(10, TipEmp);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(11, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stores the Date as epoch milliseconds; a Date 1500 ms after the epoch is saved as
            // 1500 and read back by new Date(1500).
            stmt.bindLong(12, ModDate.getTime());
        }
 
        String TipPosCode = entity.getTipPosCode();
        if (TipPosCode != null) {
            stmt.bindString(13, TipPosCode);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(14, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleTip entity) {
        // The base call registers the entity in the identity scope; the session then lets the
        // entity reach related BasD and Emp objects through other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row, 0 for plain queries.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleTip readEntity(Cursor cursor, int offset) {
        // isNull is checked before each nullable read because getDouble and getLong return 0 on
        // NULL, which would turn a missing Payamt into 0.0 or a missing ModDate into the epoch.
        SaleTip entity = new SaleTip( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Salenum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PaymentSection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AppType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CashdrawSection
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // Payamt
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TipEmp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ModEmp
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // ModDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TipPosCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleTip entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor form above; both
        // must change together.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSalenum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setPaymentSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCashdrawSection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPayamt(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setTipEmp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModEmp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Rebuilds the Date from the stored milliseconds, or null when the column is NULL.
        entity.setModDate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setTipPosCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSd(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleTip entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleTip entity) {
        // A null entity gives a null key.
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
    
    /**
     * Text of the four-way joined SELECT, built on first use and reused.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table is aliased T; its columns come first, so they sit at offsets 0 to 13.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // BAS_D appears twice, as T0 and T1, so its column list is appended once per alias in
            // join order.
            SqlUtils.appendColumns(builder, "T0", daoSession.getBasDDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBasDDao().getAllColumns());
            builder.append(',');
            // EMP likewise appears twice, as T2 and T3; T0 to T3 all share _ID, so WHERE text
            // given to queryDeep should prefix columns with T.
            SqlUtils.appendColumns(builder, "T2", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM SALE_TIP T");
            // Each LEFT JOIN keeps tips whose reference column is null or unmatched; that alias's
            // columns are then all NULL.
            builder.append(" LEFT JOIN BAS_D T0 ON T.'PAYMENT_SECTION'=T0.'_ID'");
            builder.append(" LEFT JOIN BAS_D T1 ON T.'CASHDRAW_SECTION'=T1.'_ID'");
            builder.append(" LEFT JOIN EMP T2 ON T.'TIP_EMP'=T2.'_ID'");
            builder.append(" LEFT JOIN EMP T3 ON T.'MOD_EMP'=T3.'_ID'");
            // The trailing space lets callers append a WHERE or other clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleTip loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads SaleTip from offset 0; lock says whether the base class locks the identity scope
        // for this row.
        SaleTip entity = loadCurrent(cursor, 0, lock);
        // Related columns start after SaleTip's 14; with b BasD columns and e Emp columns, the
        // four blocks start at 14, 14+b, 14+2b and 14+2b+e.
        int offset = getAllColumns().length;

        BasD paymentSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
         if(paymentSectionInfo != null) {
            entity.setPaymentSectionInfo(paymentSectionInfo);
        }
        // Advancing by the full BasD width keeps the next block aligned even when the previous
        // join found nothing.
        offset += daoSession.getBasDDao().getAllColumns().length;

        // Second BasD block, from the T1 join on CASHDRAW_SECTION.
        BasD cashdrawSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
         if(cashdrawSectionInfo != null) {
            entity.setCashdrawSectionInfo(cashdrawSectionInfo);
        }
        // Moves past the second BasD block to the first Emp block.
        offset += daoSession.getBasDDao().getAllColumns().length;

        // Emp joined on TIP_EMP; null when no EMP row matched.
        Emp tipEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
         if(tipEmpInfo != null) {
            entity.setTipEmpInfo(tipEmpInfo);
        }
        offset += daoSession.getEmpDao().getAllColumns().length;

        // Last block, the EMP row joined on MOD_EMP; no offset advance is needed after it.
        Emp modEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
         if(modEmpInfo != null) {
            entity.setModEmpInfo(modEmpInfo);
        }

        return entity;    
    }

    public SaleTip loadDeep(Long key) {
        // Requires exactly one primary-key column, as only one value is bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T.'_ID'=?, filled below with key.toString().
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null; more than one row throws, reporting the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not run inside loadAllDeepFromCursor's
            // scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SaleTip objects. */
    public List<SaleTip> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and the identity-scope reservation up front.
        int count = cursor.getCount();
        List<SaleTip> list = new ArrayList<SaleTip>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock covers the whole loop, which is why rows are loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable if a row fails to load.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<SaleTip> loadDeepAllAndCloseCursor(Cursor cursor) {
        // loadAllDeepFromCursor leaves the cursor open; this wrapper always closes it.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleTip> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the joined SELECT, so it must include its own keyword,
        // e.g. WHERE T.'SALENUM'=?, with selectionArg supplying each ? in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
