/*
 * Maps SaleAC objects to and from the SALE_AC SQLite table through greenDAO's AbstractDao, keyed
 * by the text column _ID. Four things must agree on one column order: the Properties ordinals, the
 * column list in createTable, the 1-based bind indices in bindValues and the offset-relative
 * cursor indices in both readEntity methods. The relation helpers build their filtered queries
 * once, then run a per-thread copy with fresh parameters. Deep loading builds one SELECT that LEFT
 * JOINs seven other tables, and loadCurrentDeep reads each row block by block in the order that
 * SELECT listed the columns. Attaching entities and deep loading both read daoSession, so they
 * need the two-argument constructor.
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
 * DAO for table "SALE_AC".
*/
public class SaleACDao extends AbstractDao<SaleAC, String> {

    /**
     * Table name used by the SQL below; createTable, dropTable and getSelectDeep write the literal
     * again, so a rename has to change every copy.
     */
    public static final String TABLENAME = "SALE_AC";

    /**
     * Properties of entity SaleAC.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is the column's position in
         * createTable and its index relative to the cursor offset in readEntity. bindValues binds
         * at ordinal + 1 because SQLiteStatement bind indices start at 1. The true flag marks _id
         * as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno is a primitive int, like the NOT NULL SNO column, while later numeric columns use
         * boxed types so they can hold null.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property CashdrawSection = new Property(5, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property PaymentSection = new Property(6, String.class, "PaymentSection", false, "PAYMENT_SECTION");
        public final static Property Idtype = new Property(7, String.class, "Idtype", false, "IDTYPE");
        public final static Property Idstr = new Property(8, String.class, "Idstr", false, "IDSTR");
        public final static Property AppType = new Property(9, String.class, "AppType", false, "APP_TYPE");
        public final static Property AppNum = new Property(10, String.class, "AppNum", false, "APP_NUM");
        public final static Property AppDate = new Property(11, String.class, "AppDate", false, "APP_DATE");
        /**
         * Worked example of the index rule: Payamt has ordinal 12, so bindValues binds it at index
         * 13 and readEntity reads it at offset + 12.
         */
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
         * Stored as INTEGER 1 or 0: bindValues writes 1L for true, and the read methods turn any
         * non-zero value back into true.
         */
        public final static Property SettleEnd = new Property(25, Boolean.class, "SettleEnd", false, "SETTLE_END");
        /**
         * Stored as an INTEGER of epoch milliseconds from Date.getTime() and read back with new
         * Date(long), so the value keeps millisecond precision.
         */
        public final static Property ModDate = new Property(26, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(27, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property PaymentPosCode = new Property(28, String.class, "PaymentPosCode", false, "PAYMENT_POS_CODE");
        public final static Property Sd = new Property(29, String.class, "Sd", false, "SD");
    };

    /**
     * Null when the one-argument constructor was used; attachEntity, getSelectDeep and
     * loadCurrentDeep use it without a null check.
     */
    private DaoSession daoSession;

    /**
     * Cached relation queries, each built once by its _query method under synchronized(this) and
     * then reused through forCurrentThread.
     */
    private Query<SaleAC> emp_CancelEmpSaleAcsQuery;
    private Query<SaleAC> pos_SaleACsQuery;
    private Query<SaleAC> saleH_SaleACsQuery;

    /**
     * Cached deep SELECT text, built on first use by getSelectDeep from the column lists of this
     * DAO and the joined DAOs.
     */
    private String selectDeep;


    /**
     * Leaves daoSession unset, so only the plain single-table paths work with a DAO built this
     * way.
     */
    public SaleACDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can hand it to entities and deep loading can reach the
     * other DAOs.
     */
    public SaleACDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing. Only the first five columns are NOT
        // NULL, matching the fields bindValues binds without a null check.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_AC' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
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
                "'SETTLE_END' INTEGER," + // 25: SettleEnd
                "'MOD_DATE' INTEGER," + // 26: ModDate
                "'MOD_EMP' TEXT," + // 27: ModEmp
                "'PAYMENT_POS_CODE' TEXT," + // 28: PaymentPosCode
                "'SD' TEXT);"); // 29: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_AC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleAC entity) {
        // The statement is reused across entities and null fields below are skipped rather than
        // bound, so clearing first makes every skipped parameter NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
        // The first five values are bound unconditionally. bindString rejects null, so _id, Hdate,
        // Salenum and PosCode must be set before insert or update, in line with their NOT NULL
        // columns.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        // bindLong receives Sno widened to long. The INTEGER column keeps the value, and
        // readEntity narrows it back with getInt.
        stmt.bindLong(5, entity.getSno());
 
        // From here on, each nullable field is bound only when present; a null leaves the
        // parameter cleared, which writes SQL NULL.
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
 
        // A Boolean has no direct bind call, so it is stored as 1 or 0. For example, true binds 1L
        // at index 26 for ordinal 25.
        Boolean SettleEnd = entity.getSettleEnd();
        if (SettleEnd != null) {
            stmt.bindLong(26, SettleEnd ? 1L: 0L);
        }
 
        // Dates are stored as milliseconds since the epoch. For example, a Date of 1000 ms binds
        // the long 1000 at index 27.
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(27, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(28, ModEmp);
        }
 
        String PaymentPosCode = entity.getPaymentPosCode();
        if (PaymentPosCode != null) {
            stmt.bindString(29, PaymentPosCode);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(30, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleAC entity) {
        super.attachEntity(entity);
        // Runs after the superclass has attached the entity, and stores this DAO's session on the
        // entity through __setDaoSession.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text _id at column 0 of this entity's block, which starts at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleAC readEntity(Cursor cursor, int offset) {
        // Builds a new SaleAC from the 30 columns starting at offset. The non-zero offset lets the
        // same reader work when SaleAC's columns are not first in the row. Nullable columns are
        // checked with isNull first because getDouble, getInt and getLong would otherwise turn SQL
        // NULL into 0.
        SaleAC entity = new SaleAC( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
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
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // SettleEnd
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // ModDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ModEmp
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // PaymentPosCode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // Sd
        );
        // The entity is returned unattached; attaching and identity-scope handling are done by the
        // AbstractDao code that calls this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleAC entity, int offset) {
        // Refreshes an existing instance in place, with the same column-to-field mapping and null
        // handling as the constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        // Sno is read without an isNull check because its column is NOT NULL.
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
        // getShort(...) != 0 gives true for 1, false for 0, and null only when the column is SQL
        // NULL.
        entity.setSettleEnd(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        // Rebuilds the Date from the stored milliseconds, mirroring bindValues.
        entity.setModDate(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setModEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPaymentPosCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSd(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleAC entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId returned by the insert is not
        // used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleAC entity) {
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
        // Returning true tells AbstractDao that SaleAC instances may be updated in place, which
        // the three-argument readEntity relies on.
        return true;
    }
    
    /** Internal query to resolve the SaleAC to-many relationship of SaleH. */
    public List<SaleAC> _querySaleH_SaleACs(String Hdate, String Salenum, String PosCode) {
        // The lock only guards building and caching the shared query. Each call then runs its own
        // thread-bound copy outside the lock.
        synchronized (this) {
            if (saleH_SaleACsQuery == null) {
                QueryBuilder<SaleAC> queryBuilder = queryBuilder();
                // The null passed to eq is only a placeholder. Parameters are numbered in the
                // order the where calls are made, so index 0 is Hdate, 1 is Salenum and 2 is
                // PosCode, as set below.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Salenum.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,SALENUM ASC,POS_CODE ASC");
                saleH_SaleACsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting parameters here
        // cannot change another thread's query.
        Query<SaleAC> query = saleH_SaleACsQuery.forCurrentThread();
        // For example, the call ("a", "b", "c") lists the rows whose HDATE is a, SALENUM is b and
        // POS_CODE is c.
        query.setParameter(0, Hdate);
        query.setParameter(1, Salenum);
        query.setParameter(2, PosCode);
        return query.list();
    }

    /** Internal query to resolve the "cancelEmpSaleAcs" to-many relationship of Emp. */
    public List<SaleAC> _queryEmp_CancelEmpSaleAcs(String CancelEmp) {
        // Same lazy build-once pattern as _querySaleH_SaleACs, with a single CANCEL_EMP parameter
        // at index 0.
        synchronized (this) {
            if (emp_CancelEmpSaleAcsQuery == null) {
                QueryBuilder<SaleAC> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CancelEmp.eq(null));
                queryBuilder.orderRaw("CANCEL_EMP ASC");
                emp_CancelEmpSaleAcsQuery = queryBuilder.build();
            }
        }
        Query<SaleAC> query = emp_CancelEmpSaleAcsQuery.forCurrentThread();
        // Parameter 0 replaces the null placeholder given to CancelEmp.eq above.
        query.setParameter(0, CancelEmp);
        return query.list();
    }

    /** Internal query to resolve the "saleACs" to-many relationship of Pos. */
    public List<SaleAC> _queryPos_SaleACs(String PosCode) {
        // Same pattern with a single POS_CODE parameter. The rows come from POS_CODE alone, not
        // from PAYMENT_POS_CODE.
        synchronized (this) {
            if (pos_SaleACsQuery == null) {
                QueryBuilder<SaleAC> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_SaleACsQuery = queryBuilder.build();
            }
        }
        // Each call gets this thread's copy of the cached query before setting POS_CODE.
        Query<SaleAC> query = pos_SaleACsQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

    protected String getSelectDeep() {
        // The string is built once and reused, and it depends only on the column lists of this DAO
        // and the joined DAOs.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Alias T is SALE_AC and T0 through T6 are the joined tables. The columns are appended
            // in the same order loadCurrentDeep advances its offset, so reordering any block here
            // requires the same change there.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getSaleACDetailDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getSaleSignDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getSaleAddpointDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getBasDDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getSaleTipDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getSaleAcRefundDao().getAllColumns());
            // Each LEFT JOIN keeps a SALE_AC row that has no match, in which case that table's
            // columns are all NULL in the result row.
            builder.append(" FROM SALE_AC T");
            // EMP joins through CANCEL_EMP, and BAS_D below joins through PAYMENT_SECTION. The
            // other five tables join on the same _ID as the SALE_AC row.
            builder.append(" LEFT JOIN EMP T0 ON T.'CANCEL_EMP'=T0.'_ID'");
            builder.append(" LEFT JOIN SALE_ACDETAIL T1 ON T.'_ID'=T1.'_ID'");
            builder.append(" LEFT JOIN SALE_SIGN T2 ON T.'_ID'=T2.'_ID'");
            builder.append(" LEFT JOIN SALE_ADDPOINT T3 ON T.'_ID'=T3.'_ID'");
            builder.append(" LEFT JOIN BAS_D T4 ON T.'PAYMENT_SECTION'=T4.'_ID'");
            builder.append(" LEFT JOIN SALE_TIP T5 ON T.'_ID'=T5.'_ID'");
            builder.append(" LEFT JOIN SALE_AC_REFUND T6 ON T.'_ID'=T6.'_ID'");
            // The trailing space lets loadDeep append "WHERE " and lets queryDeep append a
            // caller's clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleAC loadCurrentDeep(Cursor cursor, boolean lock) {
        // SaleAC's own columns come first in the deep SELECT, so it is read at offset 0 through
        // loadCurrent. The lock flag is passed on to that call.
        SaleAC entity = loadCurrent(cursor, 0, lock);
        // Each related block starts where the previous one ended. For example, SaleAC has 30
        // columns, so the Emp block starts at 30 and the next block starts at 30 plus Emp's column
        // count.
        int offset = getAllColumns().length;

        // The result is assigned even when it is null, as for an unmatched LEFT JOIN row, so an
        // entity without a matching EMP row ends up with a null cancelEmpInfo.
        Emp cancelEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setCancelEmpInfo(cancelEmpInfo);
        // The offset must advance by the full column count even when nothing was loaded, or every
        // later block would be read from the wrong columns.
        offset += daoSession.getEmpDao().getAllColumns().length;

        SaleACDetail saleACDetailInfo = loadCurrentOther(daoSession.getSaleACDetailDao(), cursor, offset);
         // The five _ID-joined relations are set only when a row was found, so a null result
         // leaves the entity's current value unchanged.
         if(saleACDetailInfo != null) {
            entity.setSaleACDetailInfo(saleACDetailInfo);
        }
        offset += daoSession.getSaleACDetailDao().getAllColumns().length;

        SaleSign saleSignInfo = loadCurrentOther(daoSession.getSaleSignDao(), cursor, offset);
         if(saleSignInfo != null) {
            entity.setSaleSignInfo(saleSignInfo);
        }
        offset += daoSession.getSaleSignDao().getAllColumns().length;

        SaleAddpoint saleAddpointInfo = loadCurrentOther(daoSession.getSaleAddpointDao(), cursor, offset);
         if(saleAddpointInfo != null) {
            entity.setSaleAddpointInfo(saleAddpointInfo);
        }
        offset += daoSession.getSaleAddpointDao().getAllColumns().length;

        // Like cancelEmpInfo, paymentSectionInfo is set unconditionally, so a missing BAS_D match
        // stores null.
        BasD paymentSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
        entity.setPaymentSectionInfo(paymentSectionInfo);
        offset += daoSession.getBasDDao().getAllColumns().length;

        SaleTip saleTip = loadCurrentOther(daoSession.getSaleTipDao(), cursor, offset);
         if(saleTip != null) {
            entity.setSaleTip(saleTip);
        }
        offset += daoSession.getSaleTipDao().getAllColumns().length;

        // SaleAcRefund is the last block in the SELECT, so the offset is not advanced after it.
        SaleAcRefund saleAcRefundInfo = loadCurrentOther(daoSession.getSaleAcRefundDao(), cursor, offset);
         if(saleAcRefundInfo != null) {
            entity.setSaleAcRefundInfo(saleAcRefundInfo);
        }

        return entity;    
    }

    public SaleAC loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key condition on alias T with one bind placeholder, which the key
        // string below fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed to rawQuery as its toString() text, compared against the text _ID
        // column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returning false means no row matched, and the method then returns null.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this call reads a single row and does not hold the
            // identity-scope lock itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SaleAC objects. */
    public List<SaleAC> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor skips the loop and the lock
        // and returns an empty list.
        int count = cursor.getCount();
        List<SaleAC> list = new ArrayList<SaleAC>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and room is reserved for count
            // entries, instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because the scope lock, if there is one, is already held by
                    // this loop; unlock in finally releases it even if a row fails to load.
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
     * Closes the cursor whether or not loading succeeds, so callers of queryDeep never have to
     * close it.
     */
    protected List<SaleAC> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleAC> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the cached SELECT and its trailing space, so it
        // has to start with WHERE (or another clause) and name columns through the T aliases, for
        // example "WHERE T.'POS_CODE'=?" with one argument. Only the question-mark values are
        // bound by rawQuery; the where text itself is spliced into the SQL.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
