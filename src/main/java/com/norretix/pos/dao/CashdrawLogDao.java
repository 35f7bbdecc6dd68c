/*
 * Maps CashdrawLog entities to and from the CASHDRAW_LOG table for greenDAO. The schema has
 * seventeen columns: six NOT NULL text columns, including the text primary key _ID, and eleven
 * nullable ones. bindValues writes an entity into a reused statement by 1-based index, and the
 * readEntity pair rebuilds or refreshes an entity from a cursor at a given offset. ModDate travels
 * as epoch milliseconds. Two lazily built, cached queries return the logs matching one AccountCode
 * or one PosCode, with a per-thread copy used for each call. Properties, createTable, bindValues
 * and the readers share one column order and must change together.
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

import java.util.Date;
import java.util.List;

/**
 * DAO for table "CASHDRAW_LOG".
*/
public class CashdrawLogDao extends AbstractDao<CashdrawLog, String> {

    public static final String TABLENAME = "CASHDRAW_LOG";

    /**
     * Properties of entity CashdrawLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals here are the cursor offsets used by readKey and both readEntity methods,
         * and one less than the bind indexes in bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property CashdrawSection = new Property(3, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property AccountCode = new Property(4, String.class, "AccountCode", false, "ACCOUNT_CODE");
        public final static Property PosCode = new Property(5, String.class, "PosCode", false, "POS_CODE");
        public final static Property InputType = new Property(6, String.class, "InputType", false, "INPUT_TYPE");
        public final static Property Amt = new Property(7, Double.class, "Amt", false, "AMT");
        public final static Property Rema = new Property(8, String.class, "Rema", false, "REMA");
        public final static Property Remb = new Property(9, String.class, "Remb", false, "REMB");
        public final static Property Remc = new Property(10, String.class, "Remc", false, "REMC");
        public final static Property Mastcode = new Property(11, String.class, "Mastcode", false, "MASTCODE");
        public final static Property ModEmp = new Property(12, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * This Property is typed Date, while the column is INTEGER. The conversion to and from
         * milliseconds happens in bindValues and readEntity.
         */
        public final static Property ModDate = new Property(13, Date.class, "ModDate", false, "MOD_DATE");
        public final static Property SaleLink = new Property(14, String.class, "SaleLink", false, "SALE_LINK");
        public final static Property BankLink = new Property(15, String.class, "BankLink", false, "BANK_LINK");
        public final static Property Sd = new Property(16, String.class, "Sd", false, "SD");
    };

    /**
     * Each query is built once per DAO instance on first use and then reused. Access is guarded by
     * synchronizing on this DAO.
     */
    private Query<CashdrawLog> account_CashdrawLogsQuery;
    private Query<CashdrawLog> pos_CashdrawLogsQuery;

    public CashdrawLogDao(DaoConfig config) {
        super(config);
    }
    
    public CashdrawLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement is skipped when the table already exists instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CASHDRAW_LOG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'CASHDRAW_SECTION' TEXT NOT NULL ," + // 3: CashdrawSection
                "'ACCOUNT_CODE' TEXT NOT NULL ," + // 4: AccountCode
                "'POS_CODE' TEXT NOT NULL ," + // 5: PosCode
                "'INPUT_TYPE' TEXT," + // 6: InputType
                "'AMT' REAL," + // 7: Amt
                "'REMA' TEXT," + // 8: Rema
                "'REMB' TEXT," + // 9: Remb
                "'REMC' TEXT," + // 10: Remc
                "'MASTCODE' TEXT," + // 11: Mastcode
                "'MOD_EMP' TEXT," + // 12: ModEmp
                "'MOD_DATE' INTEGER," + // 13: ModDate
                "'SALE_LINK' TEXT," + // 14: SaleLink
                "'BANK_LINK' TEXT," + // 15: BankLink
                "'SD' TEXT);"); // 16: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CASHDRAW_LOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CashdrawLog entity) {
        // Clearing is needed because null optional fields are skipped below. Otherwise they would
        // inherit the previous entity's bound values instead of becoming NULL.
        stmt.clearBindings();
 
        // Indexes 1 to 6 are the NOT NULL columns and are bound unconditionally. Android's
        // bindString rejects null, so all six getters must return a value, including _id from
        // createId.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getCashdrawSection());
        stmt.bindString(5, entity.getAccountCode());
        stmt.bindString(6, entity.getPosCode());
 
        // Each optional field from index 7 onward is bound only when non-null, so an absent value
        // is stored as SQL NULL.
        String InputType = entity.getInputType();
        if (InputType != null) {
            stmt.bindString(7, InputType);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(8, Amt);
        }
 
        String Rema = entity.getRema();
        if (Rema != null) {
            stmt.bindString(9, Rema);
        }
 
        String Remb = entity.getRemb();
        if (Remb != null) {
            stmt.bindString(10, Remb);
        }
 
        String Remc = entity.getRemc();
        if (Remc != null) {
            stmt.bindString(11, Remc);
        }
 
        String Mastcode = entity.getMastcode();
        if (Mastcode != null) {
            stmt.bindString(12, Mastcode);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(13, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // getTime gives milliseconds since the epoch: for example, a Date one second after the
            // epoch binds 1000.
            stmt.bindLong(14, ModDate.getTime());
        }
 
        String SaleLink = entity.getSaleLink();
        if (SaleLink != null) {
            stmt.bindString(15, SaleLink);
        }
 
        String BankLink = entity.getBankLink();
        if (BankLink != null) {
            stmt.bindString(16, BankLink);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(17, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the entity's first column, at the given offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CashdrawLog readEntity(Cursor cursor, int offset) {
        // The six required columns are read directly. Each nullable column is tested with isNull
        // so SQL NULL becomes Java null. ModDate is rebuilt from the stored milliseconds, so 1000
        // becomes a Date one second after the epoch.
        CashdrawLog entity = new CashdrawLog( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // CashdrawSection
            cursor.getString(offset + 4), // AccountCode
            cursor.getString(offset + 5), // PosCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // InputType
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // Amt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Rema
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Remb
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Mastcode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ModEmp
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // ModDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // SaleLink
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // BankLink
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CashdrawLog entity, int offset) {
        // Refreshes an existing instance in place, with the same offsets and null rules as the
        // constructor form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setCashdrawSection(cursor.getString(offset + 3));
        entity.setAccountCode(cursor.getString(offset + 4));
        entity.setPosCode(cursor.getString(offset + 5));
        entity.setInputType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmt(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setRema(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemb(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMastcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModEmp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setModDate(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setSaleLink(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBankLink(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSd(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CashdrawLog entity, long rowId) {
        // rowId is not used, because the key is the text _id already on the entity.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CashdrawLog entity) {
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
        // Returning true marks entities as mutable for the base class, so in-place refresh and
        // updates apply.
        return true;
    }
    
    /** Internal query listing the logs with the given account code. */
    public List<CashdrawLog> _queryAccount_CashdrawLogs(String AccountCode) {
        // Synchronizing makes concurrent first callers build the shared query only once.
        synchronized (this) {
            if (account_CashdrawLogsQuery == null) {
                QueryBuilder<CashdrawLog> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder, which setParameter fills with
                // the requested code on each call.
                queryBuilder.where(Properties.AccountCode.eq(null));
                queryBuilder.orderRaw("ACCOUNT_CODE ASC");
                account_CashdrawLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread. Setting its parameter
        // therefore does not disturb other threads using the cached query.
        Query<CashdrawLog> query = account_CashdrawLogsQuery.forCurrentThread();
        query.setParameter(0, AccountCode);
        // Runs the query and returns every matching log. An unmatched code yields an empty list.
        return query.list();
    }

    /** Internal query listing the logs with the given POS code. */
    public List<CashdrawLog> _queryPos_CashdrawLogs(String PosCode) {
        // Same lazy build and per-thread parameter pattern as the account query, filtered on
        // POS_CODE instead.
        synchronized (this) {
            if (pos_CashdrawLogsQuery == null) {
                QueryBuilder<CashdrawLog> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_CashdrawLogsQuery = queryBuilder.build();
            }
        }
        Query<CashdrawLog> query = pos_CashdrawLogsQuery.forCurrentThread();
        query.setParameter(0, PosCode);
        return query.list();
    }

}
