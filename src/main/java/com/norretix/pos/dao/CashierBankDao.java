/*
 * Persists CashierBank objects, one per row of CASHIER_BANK. Each row holds a text _ID key plus
 * text codes, two dates stored as epoch milliseconds, integer counts and real amounts, all
 * nullable except the key. bindValues and readEntity convert each field by its column position,
 * turning Java null into SQL NULL and back, and Date into a long and back. Two cached per-thread
 * queries return the rows for one EMP_CODE or one POS_CODE. The deep methods LEFT JOIN POS, BAS_D
 * and EMP in one SELECT and cut each row into blocks by column counts, in the order that SELECT
 * lists them.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "CASHIER_BANK".
*/
public class CashierBankDao extends AbstractDao<CashierBank, String> {

    public static final String TABLENAME = "CASHIER_BANK";

    /**
     * Properties of entity CashierBank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 24 are shared by CREATE TABLE, the cursor index relative to the read
         * offset, and the bind index minus one. For example, EmpCode has ordinal 13, so it is read
         * at offset + 13 and bound at parameter 14.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property CashdrawSection = new Property(3, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property CloseType = new Property(4, String.class, "CloseType", false, "CLOSE_TYPE");
        public final static Property PosCode = new Property(5, String.class, "PosCode", false, "POS_CODE");
        public final static Property CashierType = new Property(6, String.class, "CashierType", false, "CASHIER_TYPE");
        /**
         * Date properties are kept as INTEGER millisecond values; bindValues and readEntity do the
         * conversion in both directions.
         */
        public final static Property OpenDate = new Property(7, java.util.Date.class, "OpenDate", false, "OPEN_DATE");
        public final static Property CloseDate = new Property(8, java.util.Date.class, "CloseDate", false, "CLOSE_DATE");
        public final static Property DiffcashReason = new Property(9, String.class, "DiffcashReason", false, "DIFFCASH_REASON");
        /**
         * Integer properties map to INTEGER columns, and a null value means NULL.
         */
        public final static Property SaleCnt = new Property(10, Integer.class, "SaleCnt", false, "SALE_CNT");
        public final static Property Customercnt = new Property(11, Integer.class, "Customercnt", false, "CUSTOMERCNT");
        /**
         * Double properties map to REAL columns, from this one through TipTamp.
         */
        public final static Property Trate = new Property(12, Double.class, "Trate", false, "TRATE");
        public final static Property EmpCode = new Property(13, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property OpenCashTamt = new Property(14, Double.class, "OpenCashTamt", false, "OPEN_CASH_TAMT");
        public final static Property CloseCashTamt = new Property(15, Double.class, "CloseCashTamt", false, "CLOSE_CASH_TAMT");
        public final static Property Poscash = new Property(16, Double.class, "Poscash", false, "POSCASH");
        public final static Property Diffcash = new Property(17, Double.class, "Diffcash", false, "DIFFCASH");
        public final static Property CashInTamt = new Property(18, Double.class, "CashInTamt", false, "CASH_IN_TAMT");
        public final static Property CashOutTamt = new Property(19, Double.class, "CashOutTamt", false, "CASH_OUT_TAMT");
        public final static Property SalesTamt = new Property(20, Double.class, "SalesTamt", false, "SALES_TAMT");
        public final static Property Perprice = new Property(21, Double.class, "Perprice", false, "PERPRICE");
        public final static Property DiscountTamt = new Property(22, Double.class, "DiscountTamt", false, "DISCOUNT_TAMT");
        public final static Property TipTamp = new Property(23, Double.class, "TipTamp", false, "TIP_TAMP");
        public final static Property Sd = new Property(24, String.class, "Sd", false, "SD");
    };

    /**
     * Assigned only by the two-argument constructor. The deep methods use it to reach the Pos,
     * BasD and Emp DAOs, and attachEntity passes it to the entity.
     */
    private DaoSession daoSession;

    /**
     * Built the first time _queryEmp_CashierBanks runs and reused after that. Access is guarded by
     * synchronizing on this DAO.
     */
    private Query<CashierBank> emp_CashierBanksQuery;
    /**
     * The same build-once query, used by _queryPos_CashierBanks.
     */
    private Query<CashierBank> pos_CashierBanksQuery;

    public CashierBankDao(DaoConfig config) {
        super(config);
    }
    
    public CashierBankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, an existing CASHIER_BANK table is left as it is instead of making the
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CASHIER_BANK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'HNO' TEXT," + // 2: Hno
                "'CASHDRAW_SECTION' TEXT," + // 3: CashdrawSection
                "'CLOSE_TYPE' TEXT," + // 4: CloseType
                "'POS_CODE' TEXT," + // 5: PosCode
                "'CASHIER_TYPE' TEXT," + // 6: CashierType
                "'OPEN_DATE' INTEGER," + // 7: OpenDate
                "'CLOSE_DATE' INTEGER," + // 8: CloseDate
                "'DIFFCASH_REASON' TEXT," + // 9: DiffcashReason
                "'SALE_CNT' INTEGER," + // 10: SaleCnt
                "'CUSTOMERCNT' INTEGER," + // 11: Customercnt
                "'TRATE' REAL," + // 12: Trate
                "'EMP_CODE' TEXT," + // 13: EmpCode
                "'OPEN_CASH_TAMT' REAL," + // 14: OpenCashTamt
                "'CLOSE_CASH_TAMT' REAL," + // 15: CloseCashTamt
                "'POSCASH' REAL," + // 16: Poscash
                "'DIFFCASH' REAL," + // 17: Diffcash
                "'CASH_IN_TAMT' REAL," + // 18: CashInTamt
                "'CASH_OUT_TAMT' REAL," + // 19: CashOutTamt
                "'SALES_TAMT' REAL," + // 20: SalesTamt
                "'PERPRICE' REAL," + // 21: Perprice
                "'DISCOUNT_TAMT' REAL," + // 22: DiscountTamt
                "'TIP_TAMP' REAL," + // 23: TipTamp
                "'SD' TEXT);"); // 24: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With true, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CASHIER_BANK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CashierBank entity) {
        // Clearing first makes every parameter skipped below, because its field is null, bind as
        // SQL NULL. Without it, a value could be left from an earlier use of the statement.
        stmt.clearBindings();
        // Bound without a null check to match the NOT NULL primary key; _id must be set before the
        // entity is written.
        stmt.bindString(1, entity.get_id());
 
        // Each nullable field is bound only when set. A null Hdate leaves parameter 2 cleared, so
        // HDATE becomes NULL.
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        String Hno = entity.getHno();
        if (Hno != null) {
            stmt.bindString(3, Hno);
        }
 
        String CashdrawSection = entity.getCashdrawSection();
        if (CashdrawSection != null) {
            stmt.bindString(4, CashdrawSection);
        }
 
        String CloseType = entity.getCloseType();
        if (CloseType != null) {
            stmt.bindString(5, CloseType);
        }
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(6, PosCode);
        }
 
        String CashierType = entity.getCashierType();
        if (CashierType != null) {
            stmt.bindString(7, CashierType);
        }
 
        // The date is stored as getTime(), its milliseconds since the epoch. For example, a Date
        // with getTime() of 1000 binds 1000 to parameter 8.
        java.util.Date OpenDate = entity.getOpenDate();
        if (OpenDate != null) {
            stmt.bindLong(8, OpenDate.getTime());
        }
 
        java.util.Date CloseDate = entity.getCloseDate();
        if (CloseDate != null) {
            stmt.bindLong(9, CloseDate.getTime());
        }
 
        String DiffcashReason = entity.getDiffcashReason();
        if (DiffcashReason != null) {
            stmt.bindString(10, DiffcashReason);
        }
 
        // The Integer is unboxed and widened to long for bindLong. A null SaleCnt leaves parameter
        // 11 as NULL.
        Integer SaleCnt = entity.getSaleCnt();
        if (SaleCnt != null) {
            stmt.bindLong(11, SaleCnt);
        }
 
        Integer Customercnt = entity.getCustomercnt();
        if (Customercnt != null) {
            stmt.bindLong(12, Customercnt);
        }
 
        // Amounts and rates are bound as doubles into REAL columns. A null Trate leaves parameter
        // 13 as NULL.
        Double Trate = entity.getTrate();
        if (Trate != null) {
            stmt.bindDouble(13, Trate);
        }
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(14, EmpCode);
        }
 
        Double OpenCashTamt = entity.getOpenCashTamt();
        if (OpenCashTamt != null) {
            stmt.bindDouble(15, OpenCashTamt);
        }
 
        Double CloseCashTamt = entity.getCloseCashTamt();
        if (CloseCashTamt != null) {
            stmt.bindDouble(16, CloseCashTamt);
        }
 
        Double Poscash = entity.getPoscash();
        if (Poscash != null) {
            stmt.bindDouble(17, Poscash);
        }
 
        Double Diffcash = entity.getDiffcash();
        if (Diffcash != null) {
            stmt.bindDouble(18, Diffcash);
        }
 
        Double CashInTamt = entity.getCashInTamt();
        if (CashInTamt != null) {
            stmt.bindDouble(19, CashInTamt);
        }
 
        Double CashOutTamt = entity.getCashOutTamt();
        if (CashOutTamt != null) {
            stmt.bindDouble(20, CashOutTamt);
        }
 
        Double SalesTamt = entity.getSalesTamt();
        if (SalesTamt != null) {
            stmt.bindDouble(21, SalesTamt);
        }
 
        Double Perprice = entity.getPerprice();
        if (Perprice != null) {
            stmt.bindDouble(22, Perprice);
        }
 
        Double DiscountTamt = entity.getDiscountTamt();
        if (DiscountTamt != null) {
            stmt.bindDouble(23, DiscountTamt);
        }
 
        Double TipTamp = entity.getTipTamp();
        if (TipTamp != null) {
            stmt.bindDouble(24, TipTamp);
        }
 
        // Sd has ordinal 24 and binds at 25, the last parameter of this statement.
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(25, Sd);
        }
    }

    @Override
    protected void attachEntity(CashierBank entity) {
        // The base class attaches first, and then the entity receives the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CashierBank readEntity(Cursor cursor, int offset) {
        // Every nullable column goes through isNull before it is read, so NULL becomes Java null
        // rather than 0 or an empty value. The date columns are rebuilt with new Date(getLong), so
        // a stored 1000 comes back as a Date with getTime() 1000.
        CashierBank entity = new CashierBank( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Hno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CashdrawSection
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CloseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PosCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CashierType
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // OpenDate
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // CloseDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // DiffcashReason
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // SaleCnt
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // Customercnt
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Trate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // EmpCode
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // OpenCashTamt
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // CloseCashTamt
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // Poscash
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // Diffcash
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // CashInTamt
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // CashOutTamt
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // SalesTamt
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // Perprice
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // DiscountTamt
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // TipTamp
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CashierBank entity, int offset) {
        // Overwrites every field of an existing entity with the current row; a NULL column resets
        // the field to null instead of keeping its old value.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCashdrawSection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCloseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCashierType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL date column clears the field; otherwise a new Date is built from the stored
        // milliseconds.
        entity.setOpenDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setCloseDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setDiffcashReason(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSaleCnt(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCustomercnt(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTrate(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setEmpCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOpenCashTamt(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setCloseCashTamt(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setPoscash(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setDiffcash(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setCashInTamt(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setCashOutTamt(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setSalesTamt(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setPerprice(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setDiscountTamt(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setTipTamp(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setSd(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CashierBank entity, long rowId) {
        // The key is the entity's own text _id, so the rowId from the insert plays no part.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CashierBank entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports that CashierBank objects can be updated in place, through the setters the
        // three-argument readEntity uses.
        return true;
    }
    
    /** Internal query to resolve the "CashierBanks" to-many relationship of Emp. */
    public List<CashierBank> _queryEmp_CashierBanks(String EmpCode) {
        // Synchronizing on the DAO makes the first concurrent callers share one built query
        // instead of each building their own.
        synchronized (this) {
            if (emp_CashierBanksQuery == null) {
                QueryBuilder<CashierBank> queryBuilder = queryBuilder();
                // The eq condition becomes parameter 0 of the built query, and each call sets it
                // to its own EmpCode below.
                queryBuilder.where(Properties.EmpCode.eq(null));
                emp_CashierBanksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not affect a query running on another thread.
        Query<CashierBank> query = emp_CashierBanksQuery.forCurrentThread();
        query.setParameter(0, EmpCode);
        return query.list();
    }

    /** Internal query to resolve the "CashierBanks" to-many relationship of Pos. */
    public List<CashierBank> _queryPos_CashierBanks(String PosCode) {
        synchronized (this) {
            if (pos_CashierBanksQuery == null) {
                QueryBuilder<CashierBank> queryBuilder = queryBuilder();
                // Built the same way as the Emp query, with PosCode as parameter 0.
                queryBuilder.where(Properties.PosCode.eq(null));
                pos_CashierBanksQuery = queryBuilder.build();
            }
        }
        // Uses a per-thread instance, as above, before the parameter is set.
        Query<CashierBank> query = pos_CashierBanksQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

    /**
     * Caches the deep SELECT text after its first build.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Own columns come first under T, then POS under T0, BAS_D under T1 and EMP under T2.
            // loadCurrentDeep reads the row blocks in this same order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPosDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBasDDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM CASHIER_BANK T");
            // LEFT JOINs keep every CASHIER_BANK row. A null or unmatched POS_CODE,
            // CASHDRAW_SECTION or EMP_CODE only leaves that table's columns NULL.
            builder.append(" LEFT JOIN POS T0 ON T.'POS_CODE'=T0.'_ID'");
            // BAS_D is matched through CASHDRAW_SECTION; loadCurrentDeep stores this result as
            // cashdrawSectionInfo.
            builder.append(" LEFT JOIN BAS_D T1 ON T.'CASHDRAW_SECTION'=T1.'_ID'");
            builder.append(" LEFT JOIN EMP T2 ON T.'EMP_CODE'=T2.'_ID'");
            // The trailing space lets a "WHERE ..." clause follow directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CashierBank loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the CashierBank from index 0 through its 25 own columns.
        CashierBank entity = loadCurrent(cursor, 0, lock);
        // The joined part starts at index 25, just past CASHIER_BANK's own columns.
        int offset = getAllColumns().length;

        // loadCurrentOther returns null when the joined key column is NULL, so an unmatched POS
        // leaves the pos relation unset.
        Pos pos = loadCurrentOther(daoSession.getPosDao(), cursor, offset);
         if(pos != null) {
            entity.setPos(pos);
        }
        // Skips all POS columns so the BasD read starts at the T1 block. For example, if Pos had 6
        // columns, BasD would start at 25 + 6 = 31.
        offset += daoSession.getPosDao().getAllColumns().length;

        BasD cashdrawSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
         if(cashdrawSectionInfo != null) {
            entity.setCashdrawSectionInfo(cashdrawSectionInfo);
        }
        // Skips the BAS_D columns so the Emp read starts at the T2 block, the last block in the
        // row.
        offset += daoSession.getBasDDao().getAllColumns().length;

        Emp emp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
         if(emp != null) {
            entity.setEmp(emp);
        }

        return entity;    
    }

    public CashierBank loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column; CASHIER_BANK has only _ID.
        assertSinglePk();
        // A null key returns null before any query is built or run.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the equality test on T's key column with one ? parameter, so exactly one argument
        // follows.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is bound as its decimal text. For example, 15 matches only a row whose _ID is
        // the text "15".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // An empty result means no row has that key, so the method returns null.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // Reached only when the first row is not also the last, meaning more than one row
                // came back for one key.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no identity scope lock is held during this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, so the cursor is closed whether the load returns null, throws or
            // succeeds.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CashierBank objects. */
    public List<CashierBank> loadAllDeepFromCursor(Cursor cursor) {
        // The count both sizes the list and tells the identity scope how many entries are coming.
        int count = cursor.getCount();
        List<CashierBank> list = new ArrayList<CashierBank>(count);
        
        // When the cursor has no rows, the result is an empty list and the identity scope is never
        // locked.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once around the whole loop rather than once per row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes lock false because the loop already holds the scope lock. The cursor
                    // stays open; closing it is the caller's job.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failure on any row from leaving the identity scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<CashierBank> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Wraps loadAllDeepFromCursor so that this path always closes the cursor, even on an
            // exception.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CashierBank> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the cached SELECT. It should begin with a clause such
        // as "WHERE" and refer to columns through the T to T2 aliases, and its ? marks bind to
        // selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
