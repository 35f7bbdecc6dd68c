/*
 * Maps OrderCharge entities to the ORDER_CHARGE table for greenDAO, keyed by the text _id that
 * OrderCharge.createId builds. The schema methods create and drop the table, bindValues writes an
 * entity into a prepared statement, and the readEntity pair builds new entities or refills
 * existing ones from cursor rows. The Properties ordinals, the CREATE TABLE column order, the
 * 0-based cursor offsets and the 1-based bind indexes must stay aligned. _queryOrderH_OrderCharges
 * looks up all charges for one order header with a query that is compiled once and then shared by
 * every thread that calls it.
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
 * DAO for table "ORDER_CHARGE".
*/
public class OrderChargeDao extends AbstractDao<OrderCharge, String> {

    public static final String TABLENAME = "ORDER_CHARGE";

    /**
     * Properties of entity OrderCharge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Ordinals 0 to 12 must match the table's column positions and the cursor offsets in
         * readEntity.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property ChargeSection = new Property(5, String.class, "ChargeSection", false, "CHARGE_SECTION");
        public final static Property Rate = new Property(6, Double.class, "Rate", false, "RATE");
        public final static Property RateAmt = new Property(7, Double.class, "RateAmt", false, "RATE_AMT");
        public final static Property Amt = new Property(8, Double.class, "Amt", false, "AMT");
        public final static Property Tax0 = new Property(9, Double.class, "Tax0", false, "TAX0");
        public final static Property Tax1 = new Property(10, Double.class, "Tax1", false, "TAX1");
        public final static Property Tax2 = new Property(11, Double.class, "Tax2", false, "TAX2");
        public final static Property Tamt = new Property(12, Double.class, "Tamt", false, "TAMT");
    };

    /**
     * Holds the compiled query that _queryOrderH_OrderCharges creates lazily under this DAO's
     * lock. After that it is shared, and each thread works on its own copy obtained through
     * forCurrentThread.
     */
    private Query<OrderCharge> orderH_OrderChargesQuery;

    public OrderChargeDao(DaoConfig config) {
        super(config);
    }
    
    public OrderChargeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key and the four header columns are NOT NULL. The charge section, rates,
        // amounts and taxes all accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_CHARGE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'CHARGE_SECTION' TEXT," + // 5: ChargeSection
                "'RATE' REAL," + // 6: Rate
                "'RATE_AMT' REAL," + // 7: RateAmt
                "'AMT' REAL," + // 8: Amt
                "'TAX0' REAL," + // 9: Tax0
                "'TAX1' REAL," + // 10: Tax1
                "'TAX2' REAL," + // 11: Tax2
                "'TAMT' REAL);"); // 12: Tamt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_CHARGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderCharge entity) {
        // Clearing first means each optional column left unbound below is NULL, rather than
        // keeping a value bound for a previous entity when the statement is reused.
        stmt.clearBindings();
 
        // Bind index equals the Property ordinal plus one. bindString rejects null, so _id, Hdate,
        // Hno and PosCode must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
        // The eight optional values all follow one pattern: each is bound only when non-null and
        // is otherwise left NULL by the earlier clearBindings.
        String ChargeSection = entity.getChargeSection();
        if (ChargeSection != null) {
            stmt.bindString(6, ChargeSection);
        }
 
        Double Rate = entity.getRate();
        if (Rate != null) {
            stmt.bindDouble(7, Rate);
        }
 
        Double RateAmt = entity.getRateAmt();
        if (RateAmt != null) {
            stmt.bindDouble(8, RateAmt);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(9, Amt);
        }
 
        Double Tax0 = entity.getTax0();
        if (Tax0 != null) {
            stmt.bindDouble(10, Tax0);
        }
 
        Double Tax1 = entity.getTax1();
        if (Tax1 != null) {
            stmt.bindDouble(11, Tax1);
        }
 
        Double Tax2 = entity.getTax2();
        if (Tax2 != null) {
            stmt.bindDouble(12, Tax2);
        }
 
        Double Tamt = entity.getTamt();
        if (Tamt != null) {
            stmt.bindDouble(13, Tamt);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's block, which starts at offset
        // when other columns come before it.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderCharge readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before it is read, so a NULL column gives a
        // null field rather than a number or empty text.
        OrderCharge entity = new OrderCharge( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ChargeSection
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // Rate
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // RateAmt
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // Amt
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Tax0
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // Tax1
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // Tax2
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12) // Tamt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderCharge entity, int offset) {
        // Refills an existing instance in place with the same offsets as the constructor path, so
        // an entity already held by callers picks up the stored values, including nulls.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setChargeSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRate(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setRateAmt(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setAmt(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setTax0(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setTax1(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setTax2(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setTamt(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderCharge entity, long rowId) {
        // The key is the text _id already on the entity, so the SQLite rowId from the insert is
        // not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderCharge entity) {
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
        // Returning true tells greenDAO that this entity type can be refilled in place through the
        // three-argument readEntity.
        return true;
    }
    
    /** Internal query for the charges of an OrderH, matched by Hdate, Hno and PosCode. */
    public List<OrderCharge> _queryOrderH_OrderCharges(String Hdate, String Hno, String PosCode) {
        // The lock ensures the query is built only once, even when several threads make their
        // first call at the same time. Later calls find the field already set and skip the
        // builder.
        synchronized (this) {
            if (orderH_OrderChargesQuery == null) {
                QueryBuilder<OrderCharge> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder. Parameters 0, 1 and 2 follow the order
                // of these three where clauses and are replaced with real values on each call
                // below.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                // Raw ordering is written with the column names, not the Property names.
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC");
                orderH_OrderChargesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so the parameters set
        // here do not disturb another thread that is using the same cached query.
        Query<OrderCharge> query = orderH_OrderChargesQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, PosCode);
        // Returns every row matching all three header values, or an empty list when the header has
        // no charges.
        return query.list();
    }

}
