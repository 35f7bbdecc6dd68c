/*
 * Maps SaleCharge objects to the SALE_CHARGE SQLite table through greenDAO's AbstractDao, keyed by
 * a text _id that the caller supplies. createTable and dropTable handle the schema, bindValues
 * fills a reused prepared statement for writes, and readKey and the two readEntity methods rebuild
 * entities from cursor rows. The CREATE TABLE text, the Properties ordinals, the 1-based bind
 * indexes and the cursor offsets share one fifteen-column order, so they must change together.
 * _querySaleH_SaleCharges adds a query, built once and then cached, that returns every charge
 * sharing a given Hdate, Salenum and PosCode.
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
 * DAO for table "SALE_CHARGE".
*/
public class SaleChargeDao extends AbstractDao<SaleCharge, String> {

    /**
     * createTable and dropTable repeat this name quoted in their SQL instead of reading this
     * constant.
     */
    public static final String TABLENAME = "SALE_CHARGE";

    /**
     * Properties of entity SaleCharge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 give both the column's position in the table and its cursor offset from
         * the entity's first column; only _id is flagged as primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * SNO is NOT NULL and read with getInt, so it is a primitive int.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property ChargeSection = new Property(5, String.class, "ChargeSection", false, "CHARGE_SECTION");
        public final static Property ChargeType = new Property(6, String.class, "ChargeType", false, "CHARGE_TYPE");
        /**
         * The money, rate and tax columns use Double so a SQL NULL comes back as a Java null.
         */
        public final static Property Amt = new Property(7, Double.class, "Amt", false, "AMT");
        public final static Property Rate = new Property(8, Double.class, "Rate", false, "RATE");
        public final static Property RateAmt = new Property(9, Double.class, "RateAmt", false, "RATE_AMT");
        public final static Property Tamt = new Property(10, Double.class, "Tamt", false, "TAMT");
        public final static Property Tax0 = new Property(11, Double.class, "Tax0", false, "TAX0");
        public final static Property Tax1 = new Property(12, Double.class, "Tax1", false, "TAX1");
        public final static Property Tax2 = new Property(13, Double.class, "Tax2", false, "TAX2");
        public final static Property Sd = new Property(14, String.class, "Sd", false, "SD");
    };

    /**
     * A compiled query template for _querySaleH_SaleCharges. It is null until the first call and
     * then shared by every thread, and each call takes a per-thread copy before binding
     * parameters.
     */
    private Query<SaleCharge> saleH_SaleChargesQuery;


    public SaleChargeDao(DaoConfig config) {
        super(config);
    }
    
    public SaleChargeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the first five columns are NOT NULL; every column from CHARGE_SECTION on accepts
        // NULL, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_CHARGE' (" +
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'CHARGE_SECTION' TEXT," + // 5: ChargeSection
                "'CHARGE_TYPE' TEXT," + // 6: ChargeType
                "'AMT' REAL," + // 7: Amt
                "'RATE' REAL," + // 8: Rate
                "'RATE_AMT' REAL," + // 9: RateAmt
                "'TAMT' REAL," + // 10: Tamt
                "'TAX0' REAL," + // 11: Tax0
                "'TAX1' REAL," + // 12: Tax1
                "'TAX2' REAL," + // 13: Tax2
                "'SD' TEXT);"); // 14: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_CHARGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleCharge entity) {
        // The statement is reused across entities, and clearing its bindings turns every slot
        // skipped below into NULL instead of a leftover value.
        stmt.clearBindings();
        // Bind index is the Property ordinal plus one, so Amt, ordinal 7, binds at 8. Android's
        // bindString rejects null, so the four NOT NULL text fields must be set before a write.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        // Sno is a primitive int, so it is always bound, widened to long.
        stmt.bindLong(5, entity.getSno());
 
        // Each nullable field is bound only when it is set; skipped slots stay NULL because of
        // clearBindings.
        String ChargeSection = entity.getChargeSection();
        if (ChargeSection != null) {
            stmt.bindString(6, ChargeSection);
        }
 
        String ChargeType = entity.getChargeType();
        if (ChargeType != null) {
            stmt.bindString(7, ChargeType);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(8, Amt);
        }
 
        Double Rate = entity.getRate();
        if (Rate != null) {
            stmt.bindDouble(9, Rate);
        }
 
        Double RateAmt = entity.getRateAmt();
        if (RateAmt != null) {
            stmt.bindDouble(10, RateAmt);
        }
 
        Double Tamt = entity.getTamt();
        if (Tamt != null) {
            stmt.bindDouble(11, Tamt);
        }
 
        Double Tax0 = entity.getTax0();
        if (Tax0 != null) {
            stmt.bindDouble(12, Tax0);
        }
 
        Double Tax1 = entity.getTax1();
        if (Tax1 != null) {
            stmt.bindDouble(13, Tax1);
        }
 
        Double Tax2 = entity.getTax2();
        if (Tax2 != null) {
            stmt.bindDouble(14, Tax2);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(15, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the entity block's first column, found at the offset itself.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleCharge readEntity(Cursor cursor, int offset) {
        // Cursor values are read in the constructor's argument order. The isNull checks keep a
        // NULL column as null rather than whatever getDouble or getString returns for it.
        SaleCharge entity = new SaleCharge( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ChargeSection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ChargeType
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // Amt
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // Rate
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // RateAmt
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // Tamt
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // Tax0
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Tax1
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // Tax2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleCharge entity, int offset) {
        // Writes every column into an existing instance, which lets a refresh update the same
        // object in place.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setChargeSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChargeType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmt(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setRate(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setRateAmt(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setTamt(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setTax0(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setTax1(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setTax2(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setSd(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleCharge entity, long rowId) {
        // The _id is chosen by the caller, so the SQLite rowId is ignored and the entity keeps its
        // own key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleCharge entity) {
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
    
    /** Internal query to resolve the "saleCharges" to-many relationship of SaleH. */
    public List<SaleCharge> _querySaleH_SaleCharges(String Hdate, String Salenum, String PosCode) {
        synchronized (this) {
            // Locking on the DAO ensures that only one thread builds and stores the template;
            // later calls find it set and skip building.
            if (saleH_SaleChargesQuery == null) {
                QueryBuilder<SaleCharge> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot. The slots are numbered 0, 1 and 2 in
                // the order of these where calls, and the setParameter calls below depend on that
                // order.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Salenum.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,SALENUM ASC,POS_CODE ASC");
                saleH_SaleChargesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting parameters here cannot
        // disturb a query that another thread is running.
        Query<SaleCharge> query = saleH_SaleChargesQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Salenum);
        query.setParameter(2, PosCode);
        // Returns every row whose HDATE, SALENUM and POS_CODE all equal the arguments, or an empty
        // list when none match.
        return query.list();
    }

}
