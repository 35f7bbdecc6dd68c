/*
 * Maps SaleSign objects to rows of the SQLite table SALE_SIGN through greenDAO's AbstractDao,
 * keyed by the text column _ID that the caller sets. The Properties ordinals 0–7, the createTable
 * columns, the bindValues slots 1–8 and the readEntity offsets all share one order, so a column
 * change has to be made in all four places. Writes pass through bindValues and reads through the
 * two readEntity overloads. Unlike SaleModifierDao, it holds no cached query or other state of its
 * own.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SALE_SIGN".
*/
public class SaleSignDao extends AbstractDao<SaleSign, String> {

    public static final String TABLENAME = "SALE_SIGN";

    /**
     * Properties of entity SaleSign.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property Sign = new Property(5, String.class, "Sign", false, "SIGN");
        /**
         * The byte array maps to the BLOB column SIGN_IMAGE and is written and read back as raw
         * bytes.
         */
        public final static Property SignImage = new Property(6, byte[].class, "SignImage", false, "SIGN_IMAGE");
        public final static Property Sd = new Property(7, String.class, "Sd", false, "SD");
    }



    public SaleSignDao(DaoConfig config) {
        super(config);
    }
    
    public SaleSignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is instead of causing an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SIGN, SIGN_IMAGE and SD are nullable and guarded on both bind and read; the other
        // columns are NOT NULL and are handled without checks.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_SIGN' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SIGN' TEXT," + // 5: Sign
                "'SIGN_IMAGE' BLOB," + // 6: SignImage
                "'SD' TEXT);"); // 7: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL throws SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_SIGN'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleSign entity) {
        // Clearing first makes any skipped nullable slot bind as NULL instead of keeping the
        // previous entity's value on the reused statement.
        stmt.clearBindings();
 
        // bindString rejects null, so _id, for example from createId, and the other three key
        // strings must be set before insert.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
 
        String Sign = entity.getSign();
        if (Sign != null) {
            stmt.bindString(6, Sign);
        }
 
        byte[] SignImage = entity.getSignImage();
        if (SignImage != null) {
            // A non-null but empty array is stored as a zero-length blob, which is distinct from
            // NULL.
            stmt.bindBlob(7, SignImage);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(8, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start within the cursor row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleSign readEntity(Cursor cursor, int offset) {
        // isNull keeps a NULL SIGN_IMAGE as null rather than reading an empty blob.
        SaleSign entity = new SaleSign( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Sign
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // SignImage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleSign entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor path, so
        // the two readEntity overloads must change together.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSignImage(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setSd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleSign entity, long rowId) {
        // The key is the caller-set _id, so SQLite's rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleSign entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows and refill instances in place.
        return true;
    }
    
}
