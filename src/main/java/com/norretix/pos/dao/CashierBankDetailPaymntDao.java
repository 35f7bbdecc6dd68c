/*
 * Stores CashierBankDetailPaymnt objects in an SQLite table through the greenDAO base class, which
 * calls the hooks here to bind fields into insert and update statements and to build objects back
 * from cursor rows. Three places share one column order and must stay in step: the Property
 * ordinals, the CREATE TABLE column list and the bind indices, where each bind index is the
 * ordinal plus one. Rows are keyed by a caller-supplied text _id. One cached query loads all rows
 * for a given Hdate and Hno pair.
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
 * DAO for table "CASHIER_BANK_DETAIL_PAYMNT".
*/
public class CashierBankDetailPaymntDao extends AbstractDao<CashierBankDetailPaymnt, String> {

    public static final String TABLENAME = "CASHIER_BANK_DETAIL_PAYMNT";

    /**
     * Properties of entity CashierBankDetailPaymnt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property lists its ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal is the column's position within a row read by readEntity.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property CashdrawSection = new Property(3, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property PaymentSection = new Property(4, String.class, "PaymentSection", false, "PAYMENT_SECTION");
        public final static Property PaymentCnt = new Property(5, Integer.class, "PaymentCnt", false, "PAYMENT_CNT");
        public final static Property PaymentTamt = new Property(6, Double.class, "PaymentTamt", false, "PAYMENT_TAMT");
        public final static Property Sd = new Property(7, String.class, "Sd", false, "SD");
    };

    /**
     * Built on the first call to _queryCashierBank_CashierBankDetailPaymnts and reused by every
     * later call; it is guarded by synchronizing on this DAO.
     */
    private Query<CashierBankDetailPaymnt> cashierBank_CashierBankDetailPaymntsQuery;

    public CashierBankDetailPaymntDao(DaoConfig config) {
        super(config);
    }
    
    public CashierBankDetailPaymntDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run on a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five text columns are NOT NULL, while PAYMENT_CNT, PAYMENT_TAMT and SD accept NULL,
        // so only those three are null-checked when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "'CASHIER_BANK_DETAIL_PAYMNT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'CASHDRAW_SECTION' TEXT NOT NULL ," + // 3: CashdrawSection
                "'PAYMENT_SECTION' TEXT NOT NULL ," + // 4: PaymentSection
                "'PAYMENT_CNT' INTEGER," + // 5: PaymentCnt
                "'PAYMENT_TAMT' REAL," + // 6: PaymentTamt
                "'SD' TEXT);"); // 7: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CASHIER_BANK_DETAIL_PAYMNT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CashierBankDetailPaymnt entity) {
        // The statement is reused across entities, so clearing it first makes any nullable slot
        // left unbound below hold NULL rather than the previous entity's value.
        stmt.clearBindings();
        // bindString rejects null, so _id, Hdate, Hno, CashdrawSection and PaymentSection must all
        // be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getCashdrawSection());
        stmt.bindString(5, entity.getPaymentSection());
 
        Integer PaymentCnt = entity.getPaymentCnt();
        // A null count leaves slot 6 unbound, so the column is stored as NULL.
        if (PaymentCnt != null) {
            stmt.bindLong(6, PaymentCnt);
        }
 
        Double PaymentTamt = entity.getPaymentTamt();
        if (PaymentTamt != null) {
            stmt.bindDouble(7, PaymentTamt);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(8, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+0, the same position readEntity uses for _id.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CashierBankDetailPaymnt readEntity(Cursor cursor, int offset) {
        // Positions are relative to offset so the row can sit inside a wider cursor; with offset
        // 3, _id comes from column 3 and Sd from column 10.
        CashierBankDetailPaymnt entity = new CashierBankDetailPaymnt( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // CashdrawSection
            cursor.getString(offset + 4), // PaymentSection
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // PaymentCnt
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // PaymentTamt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CashierBankDetailPaymnt entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setCashdrawSection(cursor.getString(offset + 3));
        entity.setPaymentSection(cursor.getString(offset + 4));
        // isNull is checked first because getInt and getDouble return 0 for NULL, which would turn
        // a missing count or amount into zero.
        entity.setPaymentCnt(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPaymentTamt(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setSd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CashierBankDetailPaymnt entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId from the insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CashierBankDetailPaymnt entity) {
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
    
    /** Internal query to resolve the "cashierBankDetailPaymnts" to-many relationship of CashierBank. */
    public List<CashierBankDetailPaymnt> _queryCashierBank_CashierBankDetailPaymnts(String Hdate, String Hno) {
        // Synchronizing makes sure that two threads calling at the same moment build the shared
        // query only once.
        synchronized (this) {
            if (cashierBank_CashierBankDetailPaymntsQuery == null) {
                QueryBuilder<CashierBankDetailPaymnt> queryBuilder = queryBuilder();
                // These nulls are placeholders; parameter 0 (Hdate) and parameter 1 (Hno) are
                // replaced on each call below.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC");
                cashierBank_CashierBankDetailPaymntsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so the parameters set next do
        // not disturb the same query running on another thread.
        Query<CashierBankDetailPaymnt> query = cashierBank_CashierBankDetailPaymntsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        return query.list();
    }

}
