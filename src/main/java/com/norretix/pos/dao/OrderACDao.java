/*
 * Maps OrderAC objects to the ORDER_AC table through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues writes an entity into a reused insert/update statement,
 * and the readEntity overloads read a row back; all three use the column order fixed by the
 * Properties ordinals. Two relation queries filter by order-header key or by PosCode and are built
 * once, then reused per thread. Deep loading builds one SELECT that joins EMP twice plus
 * ORDER_ACDETAIL, ORDER_SIGN and ORDER_ADDPOINT, and loadCurrentDeep walks the row's columns in
 * that exact join order, so the two must change together.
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
import java.util.Date;
import java.util.List;

/**
 * DAO for table "ORDER_AC".
*/
public class OrderACDao extends AbstractDao<OrderAC, String> {

    /**
     * Must match the literal 'ORDER_AC' written into createTable, dropTable and getSelectDeep,
     * which do not use this constant.
     */
    public static final String TABLENAME = "ORDER_AC";

    /**
     * Properties of entity OrderAC.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is the column's position: bindValues binds it at statement index n+1 and
         * readEntity reads it at cursor offset+n. The true flag marks _id, a String, as the single
         * primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Integer.TYPE makes Sno a primitive int, matching its NOT NULL column, so bindValues
         * binds it with no null check; nullable numeric columns such as Inmm use Integer.class
         * instead.
         */
        public final static Property Sno = new Property(4, Integer.TYPE, "Sno", false, "SNO");
        public final static Property CashdrawSection = new Property(5, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property PaymentSection = new Property(6, String.class, "PaymentSection", false, "PAYMENT_SECTION");
        public final static Property Idtype = new Property(7, String.class, "Idtype", false, "IDTYPE");
        public final static Property Idstr = new Property(8, String.class, "Idstr", false, "IDSTR");
        public final static Property AppType = new Property(9, String.class, "AppType", false, "APP_TYPE");
        public final static Property AppNum = new Property(10, String.class, "AppNum", false, "APP_NUM");
        public final static Property AppDate = new Property(11, String.class, "AppDate", false, "APP_DATE");
        public final static Property Payamt = new Property(12, Double.class, "Payamt", false, "PAYAMT");
        public final static Property Expdate = new Property(13, String.class, "Expdate", false, "EXPDATE");
        public final static Property Inmm = new Property(14, Integer.class, "Inmm", false, "INMM");
        public final static Property Cardname = new Property(15, String.class, "Cardname", false, "CARDNAME");
        public final static Property CardCompanySection = new Property(16, String.class, "CardCompanySection", false, "CARD_COMPANY_SECTION");
        public final static Property CardCompanyName = new Property(17, String.class, "CardCompanyName", false, "CARD_COMPANY_NAME");
        public final static Property CardCompanyNo = new Property(18, String.class, "CardCompanyNo", false, "CARD_COMPANY_NO");
        public final static Property InCode = new Property(19, String.class, "InCode", false, "IN_CODE");
        public final static Property InName = new Property(20, String.class, "InName", false, "IN_NAME");
        public final static Property Cardswip = new Property(21, String.class, "Cardswip", false, "CARDSWIP");
        public final static Property Pretip = new Property(22, Double.class, "Pretip", false, "PRETIP");
        public final static Property CancelSno = new Property(23, Integer.class, "CancelSno", false, "CANCEL_SNO");
        public final static Property CancelEmp = new Property(24, String.class, "CancelEmp", false, "CANCEL_EMP");
        /**
         * Stored in an INTEGER column as epoch milliseconds; bindValues writes getTime() and the
         * readers rebuild it with new Date(long).
         */
        public final static Property ModDate = new Property(25, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(26, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property PaymentPosCode = new Property(27, String.class, "PaymentPosCode", false, "PAYMENT_POS_CODE");
    };

    /**
     * Stays null when the single-argument constructor is used; attachEntity and every deep-loading
     * method read sibling DAOs through it.
     */
    private DaoSession daoSession;

    /**
     * Built lazily inside synchronized(this) on first use, then shared; callers get a per-thread
     * copy through forCurrentThread before setting parameters.
     */
    private Query<OrderAC> orderH_OrderACsQuery;
    private Query<OrderAC> pos_OrderACsQuery;
    /**
     * Cached SQL prefix from getSelectDeep, built once per DAO instance and ending in a space so a
     * WHERE clause can be appended directly.
     */
    private String selectDeep;

    public OrderACDao(DaoConfig config) {
        super(config);
    }
    
    public OrderACDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running createTable against a database that already has the table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the first five columns are NOT NULL; bindValues binds exactly those five without
        // null checks, and readEntity reads exactly those five without isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_AC' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'CASHDRAW_SECTION' TEXT," + // 5: CashdrawSection
                "'PAYMENT_SECTION' TEXT," + // 6: PaymentSection
                "'IDTYPE' TEXT," + // 7: Idtype
                "'IDSTR' TEXT," + // 8: Idstr
                "'APP_TYPE' TEXT," + // 9: AppType
                "'APP_NUM' TEXT," + // 10: AppNum
                "'APP_DATE' TEXT," + // 11: AppDate
                "'PAYAMT' REAL," + // 12: Payamt
                "'EXPDATE' TEXT," + // 13: Expdate
                "'INMM' INTEGER," + // 14: Inmm
                "'CARDNAME' TEXT," + // 15: Cardname
                "'CARD_COMPANY_SECTION' TEXT," + // 16: CardCompanySection
                "'CARD_COMPANY_NAME' TEXT," + // 17: CardCompanyName
                "'CARD_COMPANY_NO' TEXT," + // 18: CardCompanyNo
                "'IN_CODE' TEXT," + // 19: InCode
                "'IN_NAME' TEXT," + // 20: InName
                "'CARDSWIP' TEXT," + // 21: Cardswip
                "'PRETIP' REAL," + // 22: Pretip
                "'CANCEL_SNO' INTEGER," + // 23: CancelSno
                "'CANCEL_EMP' TEXT," + // 24: CancelEmp
                "'MOD_DATE' INTEGER," + // 25: ModDate
                "'MOD_EMP' TEXT," + // 26: ModEmp
                "'PAYMENT_POS_CODE' TEXT);"); // 27: PaymentPosCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_AC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderAC entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so clearing first resets every index to NULL; without it a previous entity's value would
        // stay at an index whose field is now null.
        stmt.clearBindings();
 
        // Indices are 1-based: _id (ordinal 0) goes to index 1 and PaymentPosCode (ordinal 27) to
        // index 28. These four strings have no null check, so each must be set before saving,
        // since Android's bindString rejects null.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
        // Each nullable field is bound only when present; otherwise its index keeps the NULL left
        // by clearBindings.
        String CashdrawSection = entity.getCashdrawSection();
        if (CashdrawSection != null) {
            stmt.bindString(6, CashdrawSection);
        }
 
        String PaymentSection = entity.getPaymentSection();
        if (PaymentSection != null) {
            stmt.bindString(7, PaymentSection);
        }
 
        String Idtype = entity.getIdtype();
        if (Idtype != null) {
            stmt.bindString(8, Idtype);
        }
 
        String Idstr = entity.getIdstr();
        if (Idstr != null) {
            stmt.bindString(9, Idstr);
        }
 
        String AppType = entity.getAppType();
        if (AppType != null) {
            stmt.bindString(10, AppType);
        }
 
        String AppNum = entity.getAppNum();
        if (AppNum != null) {
            stmt.bindString(11, AppNum);
        }
 
        String AppDate = entity.getAppDate();
        if (AppDate != null) {
            stmt.bindString(12, AppDate);
        }
 
        Double Payamt = entity.getPayamt();
        if (Payamt != null) {
            stmt.bindDouble(13, Payamt);
        }
 
        String Expdate = entity.getExpdate();
        if (Expdate != null) {
            stmt.bindString(14, Expdate);
        }
 
        Integer Inmm = entity.getInmm();
        if (Inmm != null) {
            stmt.bindLong(15, Inmm);
        }
 
        String Cardname = entity.getCardname();
        if (Cardname != null) {
            stmt.bindString(16, Cardname);
        }
 
        String CardCompanySection = entity.getCardCompanySection();
        if (CardCompanySection != null) {
            stmt.bindString(17, CardCompanySection);
        }
 
        String CardCompanyName = entity.getCardCompanyName();
        if (CardCompanyName != null) {
            stmt.bindString(18, CardCompanyName);
        }
 
        String CardCompanyNo = entity.getCardCompanyNo();
        if (CardCompanyNo != null) {
            stmt.bindString(19, CardCompanyNo);
        }
 
        String InCode = entity.getInCode();
        if (InCode != null) {
            stmt.bindString(20, InCode);
        }
 
        String InName = entity.getInName();
        if (InName != null) {
            stmt.bindString(21, InName);
        }
 
        String Cardswip = entity.getCardswip();
        if (Cardswip != null) {
            stmt.bindString(22, Cardswip);
        }
 
        Double Pretip = entity.getPretip();
        if (Pretip != null) {
            stmt.bindDouble(23, Pretip);
        }
 
        Integer CancelSno = entity.getCancelSno();
        if (CancelSno != null) {
            stmt.bindLong(24, CancelSno);
        }
 
        String CancelEmp = entity.getCancelEmp();
        if (CancelEmp != null) {
            stmt.bindString(25, CancelEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // A date is stored as its millisecond value, e.g. a Date of 1000 ms after the epoch is
            // written as 1000.
            stmt.bindLong(26, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(27, ModEmp);
        }
 
        String PaymentPosCode = entity.getPaymentPosCode();
        if (PaymentPosCode != null) {
            stmt.bindString(28, PaymentPosCode);
        }
    }

    @Override
    protected void attachEntity(OrderAC entity) {
        // Besides the base class's attach step, gives the entity the session this DAO was built
        // with, which is null after the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the TEXT _ID column at the start of the entity's block, read as a String.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderAC readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the same reader works for a row that starts
        // mid-cursor, as in loadCurrentDeep where OrderAC is at offset 0. Nullable columns are
        // tested with isNull first so a missing value becomes null rather than whatever getInt or
        // getDouble yield for NULL.
        OrderAC entity = new OrderAC( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CashdrawSection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PaymentSection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Idtype
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Idstr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AppType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AppNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AppDate
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Payamt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Expdate
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // Inmm
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Cardname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CardCompanySection
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CardCompanyName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CardCompanyNo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // InCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // InName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Cardswip
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // Pretip
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CancelSno
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CancelEmp
            cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)), // ModDate
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ModEmp
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // PaymentPosCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderAC entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order and with the
        // same null handling as the constructing overload.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setCashdrawSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaymentSection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdtype(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdstr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPayamt(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setExpdate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInmm(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCardname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCardCompanySection(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCardCompanyName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCardCompanyNo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCardswip(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPretip(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setCancelSno(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCancelEmp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setModDate(cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)));
        entity.setModEmp(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPaymentPosCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderAC entity, long rowId) {
        // The key is the caller-supplied _id string, so the SQLite rowId from the insert is not
        // used; the entity's own _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderAC entity) {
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
    
    /** Internal query for the OrderACs of an OrderH. */
    public List<OrderAC> _queryOrderH_OrderACs(String Hdate, String Hno, String PosCode) {
        // The eq(null) calls only reserve parameter slots 0, 1 and 2 in where() order, which the
        // setParameter calls below fill with Hdate, Hno and PosCode. The lock ensures only one
        // thread builds and stores the shared query.
        synchronized (this) {
            if (orderH_OrderACsQuery == null) {
                QueryBuilder<OrderAC> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC");
                orderH_OrderACsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so parameters set here do not
        // affect another thread using the same cached query.
        Query<OrderAC> query = orderH_OrderACsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, PosCode);
        return query.list();
    }

    /** Internal query for the OrderACs of a Pos. */
    public List<OrderAC> _queryPos_OrderACs(String PosCode) {
        // Same lazy build as the OrderH query, with the single slot 0 filled by PosCode.
        synchronized (this) {
            if (pos_OrderACsQuery == null) {
                QueryBuilder<OrderAC> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_OrderACsQuery = queryBuilder.build();
            }
        }
        Query<OrderAC> query = pos_OrderACsQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

    /**
     * Column groups are emitted in the order T (ORDER_AC), T0, T1, T2, T3, T4, and loadCurrentDeep
     * consumes them in that order by column counts. Reordering the joins here without changing
     * loadCurrentDeep would read columns into the wrong entities.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // EMP is joined twice under different aliases: T0 resolves CANCEL_EMP and T1 resolves
            // MOD_EMP.
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getOrderACDetailDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getOrderSignDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getOrderAddpointDao().getAllColumns());
            builder.append(" FROM ORDER_AC T");
            builder.append(" LEFT JOIN EMP T0 ON T.'CANCEL_EMP'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'MOD_EMP'=T1.'_ID'");
            // Detail, sign and addpoint rows are matched on the same _ID value as the ORDER_AC
            // row, so each is looked up by the shared key rather than by a foreign-key column.
            builder.append(" LEFT JOIN ORDER_ACDETAIL T2 ON T.'_ID'=T2.'_ID'");
            builder.append(" LEFT JOIN ORDER_SIGN T3 ON T.'_ID'=T3.'_ID'");
            builder.append(" LEFT JOIN ORDER_ADDPOINT T4 ON T.'_ID'=T4.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OrderAC loadCurrentDeep(Cursor cursor, boolean lock) {
        // The OrderAC block starts at column 0; each following block starts after the previous
        // one's column count. For example, ORDER_AC has 28 columns, so the cancel Emp starts at 28
        // and the mod Emp at 28 plus EMP's column count.
        OrderAC entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // The Emp setters are called even when the left join found no match and the value is null;
        // the three lookups below are set only when non-null, leaving any value already on the
        // entity in place.
        Emp cancelEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setCancelEmpInfo(cancelEmp);
        offset += daoSession.getEmpDao().getAllColumns().length;

        Emp modEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setModEmpInfo(modEmp);
        offset += daoSession.getEmpDao().getAllColumns().length;

        OrderACDetail orderACDetail = loadCurrentOther(daoSession.getOrderACDetailDao(), cursor, offset);
        if(orderACDetail != null) {
            entity.setOrderACDetailInfo(orderACDetail);
        }
        // Offset advances whether or not a row matched, because the joined table's columns are
        // present in every result row.
        offset += daoSession.getOrderACDetailDao().getAllColumns().length;

        OrderSign orderSign = loadCurrentOther(daoSession.getOrderSignDao(), cursor, offset);
        if(orderSign != null) {
            entity.setOrderSignInfo(orderSign);
        }
        offset += daoSession.getOrderSignDao().getAllColumns().length;

        OrderAddpoint orderAddpoint = loadCurrentOther(daoSession.getOrderAddpointDao(), cursor, offset);
        if(orderAddpoint != null) {
            entity.setOrderAddpointInfo(orderAddpoint);
        }

        return entity;    
    }
    
    public OrderAC loadDeep(Long key) {
        // The deep WHERE clause below compares every primary-key column to the single key
        // argument, so more than one key column is rejected first.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is passed as its decimal string and compared against the TEXT _ID column,
        // e.g. key 42 matches only the _id "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null; if the joins produce more than one row for the key, the method
            // throws IllegalStateException with the row count instead of picking one.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this is a single-row load; the batch reader below takes
            // the identity-scope lock once itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderAC objects. */
    public List<OrderAC> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and, when an identity scope exists, reserves room for that
        // many entries.
        int count = cursor.getCount();
        List<OrderAC> list = new ArrayList<OrderAC>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and each row is loaded with
            // lock false; the finally block unlocks it even if a row fails to load. An empty
            // cursor skips this and returns an empty list.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, this method owns the cursor and closes it after reading,
     * including when reading throws.
     */
    protected List<OrderAC> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderAC> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the deep SELECT, so it must start with its own
        // keyword and refer to columns through the aliases T and T0 to T4. For example,
        // queryDeep("WHERE T.'POS_CODE'=?", "01") returns the joined rows for PosCode "01", with
        // each ? filled from selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
