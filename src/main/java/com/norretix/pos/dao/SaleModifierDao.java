/*
 * Maps SaleModifier objects to rows of the SQLite table SALE_MODIFIER through greenDAO's
 * AbstractDao, keyed by the caller-set text column _ID. The ordinals in Properties, the column
 * order in createTable, the bind slots in bindValues and the cursor offsets in both readEntity
 * overloads all follow one 0–12 order, so changing a column means changing all of them together.
 * Writes go from the entity through bindValues into a statement, and reads go from a cursor
 * through readEntity. _querySaleItem_SaleModifiers returns the modifiers of one sale item,
 * matching five columns with a query that is built once and then cached.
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
 * DAO for table "SALE_MODIFIER".
*/
public class SaleModifierDao extends AbstractDao<SaleModifier, String> {

    public static final String TABLENAME = "SALE_MODIFIER";

    /**
     * Properties of entity SaleModifier.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals this column's cursor offset in readEntity and is one less than its
         * bind slot in bindValues; the true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno, SetitemSno and Tno use primitive int, so they can never hold null, which matches
         * their NOT NULL INTEGER columns.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property Tno = new Property(6, int.class, "Tno", false, "TNO");
        public final static Property Name = new Property(7, String.class, "Name", false, "NAME");
        public final static Property ModifierGrpCode = new Property(8, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property ModifierEntityCode = new Property(9, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");
        public final static Property AddSection = new Property(10, String.class, "AddSection", false, "ADD_SECTION");
        /**
         * Boxed Double lets a NULL ADD_PRICE stay null instead of turning into 0.0.
         */
        public final static Property AddPrice = new Property(11, Double.class, "AddPrice", false, "ADD_PRICE");
        public final static Property Sd = new Property(12, String.class, "Sd", false, "SD");
    }

    /**
     * Stays null until the first call of _querySaleItem_SaleModifiers, then is reused by every
     * later call; it is only assigned inside synchronized(this).
     */
    private Query<SaleModifier> saleItem_SaleModifiersQuery;

    public SaleModifierDao(DaoConfig config) {
        super(config);
    }
    
    public SaleModifierDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns here are exactly the ones bindValues binds without a null check and
        // readEntity reads without isNull. The nullable ones (NAME, MODIFIER_GRP_CODE,
        // ADD_SECTION, ADD_PRICE, SD) are guarded on both sides.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_MODIFIER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'TNO' INTEGER NOT NULL ," + // 6: Tno
                "'NAME' TEXT," + // 7: Name
                "'MODIFIER_GRP_CODE' TEXT," + // 8: ModifierGrpCode
                "'MODIFIER_ENTITY_CODE' TEXT NOT NULL ," + // 9: ModifierEntityCode
                "'ADD_SECTION' TEXT," + // 10: AddSection
                "'ADD_PRICE' REAL," + // 11: AddPrice
                "'SD' TEXT);"); // 12: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL throws SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_MODIFIER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleModifier entity) {
        // The statement is reused across entities, so clearing it first makes every skipped
        // nullable slot bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // SQLite bind slots are 1-based, so ordinal n goes to slot n+1. For example,
        // ModifierEntityCode (ordinal 9) binds at slot 10.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
        stmt.bindLong(7, entity.getTno());
 
        // If Name is null, slot 8 stays cleared and the row gets NULL.
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(8, Name);
        }
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        if (ModifierGrpCode != null) {
            stmt.bindString(9, ModifierGrpCode);
        }
        // Android's bindString rejects null with IllegalArgumentException, so this field and the
        // first four strings must be set before insert.
        stmt.bindString(10, entity.getModifierEntityCode());
 
        String AddSection = entity.getAddSection();
        if (AddSection != null) {
            stmt.bindString(11, AddSection);
        }
 
        Double AddPrice = entity.getAddPrice();
        if (AddPrice != null) {
            stmt.bindDouble(12, AddPrice);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(13, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a cursor can carry
        // other columns before them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleModifier readEntity(Cursor cursor, int offset) {
        // The isNull checks on nullable columns make a NULL read back as null rather than a
        // default such as 0.0 for ADD_PRICE.
        SaleModifier entity = new SaleModifier( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.getInt(offset + 6), // Tno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ModifierGrpCode
            cursor.getString(offset + 9), // ModifierEntityCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AddSection
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // AddPrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleModifier entity, int offset) {
        // Fills an existing instance in place from the same offsets as the constructor path, so
        // the two overloads must stay in step.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setTno(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModifierGrpCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModifierEntityCode(cursor.getString(offset + 9));
        entity.setAddSection(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddPrice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setSd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleModifier entity, long rowId) {
        // The key is the text _id set before insert, not SQLite's rowId, so the rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleModifier entity) {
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
        // Returning true lets the DAO update existing rows and refill instances through the
        // in-place readEntity.
        return true;
    }
    
    /** Internal query to resolve the "saleModifiers" to-many relationship of SaleItem. */
    public List<SaleModifier> _querySaleItem_SaleModifiers(String Hdate, String Salenum, String PosCode, int Sno, int SetitemSno) {
        // The lock covers only the lazy build, so concurrent first calls create the query exactly
        // once. Setting parameters happens outside the lock on a per-thread copy.
        synchronized (this) {
            if (saleItem_SaleModifiersQuery == null) {
                // Placeholder conditions; the actual values are set as parameters on each call
                QueryBuilder<SaleModifier> queryBuilder = queryBuilder();
                // Each eq(null) adds a placeholder parameter, in where-call order 0 to 4, and
                // setParameter below fills those same indexes.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Salenum.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.where(Properties.Sno.eq(null));
                queryBuilder.where(Properties.SetitemSno.eq(null));
                queryBuilder.orderRaw("HDATE ASC,SALENUM ASC,POS_CODE ASC,SNO ASC,SETITEM_SNO ASC");
                saleItem_SaleModifiersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance owned by the calling thread, so two threads
        // setting parameters at once cannot mix their values.
        Query<SaleModifier> query = saleItem_SaleModifiersQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Salenum);
        query.setParameter(2, PosCode);
        query.setParameter(3, Sno);
        query.setParameter(4, SetitemSno);
        // For example, the arguments ("H", "12", "P1", 3, 0) return the rows with HDATE 'H',
        // SALENUM '12', POS_CODE 'P1', SNO 3 and SETITEM_SNO 0, or an empty list if there are
        // none.
        return query.list();
    }

}
