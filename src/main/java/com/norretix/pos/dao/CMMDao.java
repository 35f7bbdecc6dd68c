/*
 * Maps CMM entities to and from the SQLite table CMM for greenDAO. createTable and dropTable
 * manage the schema. bindValues copies an entity's nine fields into a statement, and the two
 * readEntity methods copy a cursor row back, starting at a caller-given column offset. The key is
 * the caller-supplied text _ID, not a generated row id, so getKey, readKey and
 * updateKeyAfterInsert all return that string. Column order is shared by Properties, createTable,
 * bindValues and the readers, so they must change together.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CMM".
*/
public class CMMDao extends AbstractDao<CMM, String> {

    public static final String TABLENAME = "CMM";

    /**
     * Properties of entity CMM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Ordinals 0 to 8 match the column order in createTable and the cursor offsets used
         * below.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CustomerCode = new Property(1, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property Yyyymm = new Property(2, String.class, "Yyyymm", false, "YYYYMM");
        public final static Property Cmm13 = new Property(3, Double.class, "Cmm13", false, "CMM13");
        public final static Property Cmm23 = new Property(4, Double.class, "Cmm23", false, "CMM23");
        public final static Property Cmm15 = new Property(5, Double.class, "Cmm15", false, "CMM15");
        public final static Property Cmm25 = new Property(6, Double.class, "Cmm25", false, "CMM25");
        public final static Property CardNo = new Property(7, String.class, "CardNo", false, "CARD_NO");
        public final static Property Sd = new Property(8, String.class, "Sd", false, "SD");
    };


    public CMMDao(DaoConfig config) {
        super(config);
    }
    
    public CMMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS 'CMM', so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CMM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CUSTOMER_CODE' TEXT NOT NULL ," + // 1: CustomerCode
                "'YYYYMM' TEXT NOT NULL ," + // 2: Yyyymm
                "'CMM13' REAL," + // 3: Cmm13
                "'CMM23' REAL," + // 4: Cmm23
                "'CMM15' REAL," + // 5: Cmm15
                "'CMM25' REAL," + // 6: Cmm25
                "'CARD_NO' TEXT," + // 7: CardNo
                "'SD' TEXT);"); // 8: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CMM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CMM entity) {
        // The statement is reused between entities. A null optional field is skipped rather than
        // bound, so without this clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // These three columns are NOT NULL and are bound without a check. Android's bindString
        // rejects null, so _id, CustomerCode and Yyyymm must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCustomerCode());
        stmt.bindString(3, entity.getYyyymm());
 
        // Statement parameters are 1-based, so column ordinal 3 binds at index 4.
        Double Cmm13 = entity.getCmm13();
        if (Cmm13 != null) {
            stmt.bindDouble(4, Cmm13);
        }
 
        Double Cmm23 = entity.getCmm23();
        if (Cmm23 != null) {
            stmt.bindDouble(5, Cmm23);
        }
 
        Double Cmm15 = entity.getCmm15();
        if (Cmm15 != null) {
            stmt.bindDouble(6, Cmm15);
        }
 
        Double Cmm25 = entity.getCmm25();
        if (Cmm25 != null) {
            stmt.bindDouble(7, Cmm25);
        }
 
        String CardNo = entity.getCardNo();
        if (CardNo != null) {
            stmt.bindString(8, CardNo);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(9, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. It is non-zero when other
        // columns precede them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CMM readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so SQL NULL becomes Java null. Android
        // leaves the getters' result on NULL implementation-defined.
        CMM entity = new CMM( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CustomerCode
            cursor.getString(offset + 2), // Yyyymm
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // Cmm13
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // Cmm23
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Cmm15
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // Cmm25
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CardNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CMM entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets and null handling
        // as the constructor form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCustomerCode(cursor.getString(offset + 1));
        entity.setYyyymm(cursor.getString(offset + 2));
        entity.setCmm13(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setCmm23(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCmm15(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCmm25(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setCardNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CMM entity, long rowId) {
        // rowId is ignored because the key is the text _ID the caller already set.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CMM entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable for the base class, which allows in-place
        // reads and updates.
        return true;
    }
    
}
