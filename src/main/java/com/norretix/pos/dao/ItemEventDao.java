/*
 * Maps ItemEvent objects to and from rows of the ITEM_EVENT table for greenDAO's AbstractDao,
 * keyed by a caller-supplied String _id. The Properties ordinals, the column order in createTable,
 * the 1-based bind positions in bindValues and the cursor offsets in both readEntity methods all
 * follow the same 0–12 sequence. Writes go through bindValues and reads through readEntity, and
 * nullable fields become SQL NULL and back. This DAO does not override attachEntity, so loaded
 * ItemEvent objects are not handed the session.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "ITEM_EVENT".
*/
public class ItemEventDao extends AbstractDao<ItemEvent, String> {

    public static final String TABLENAME = "ITEM_EVENT";

    /**
     * Properties of entity ItemEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position: it is the cursor offset in readEntity, and it
         * plus one is the bind index in bindValues. true marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property BusiSection = new Property(2, String.class, "BusiSection", false, "BUSI_SECTION");
        /**
         * Hno is a primitive int, so it matches the NOT NULL HNO column and is never left unbound.
         */
        public final static Property Hno = new Property(3, int.class, "Hno", false, "HNO");
        public final static Property DayType = new Property(4, String.class, "DayType", false, "DAY_TYPE");
        public final static Property StartDate = new Property(5, String.class, "StartDate", false, "START_DATE");
        public final static Property EndDate = new Property(6, String.class, "EndDate", false, "END_DATE");
        public final static Property StartTime = new Property(7, String.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, String.class, "EndTime", false, "END_TIME");
        /**
         * Price is a boxed Double, so a missing price can stay null and be stored as SQL NULL in
         * the REAL column.
         */
        public final static Property Price = new Property(9, Double.class, "Price", false, "PRICE");
        public final static Property Memo = new Property(10, String.class, "Memo", false, "MEMO");
        public final static Property ModEmp = new Property(11, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * ModDate is held as a Date but stored in an INTEGER column as epoch milliseconds.
         */
        public final static Property ModDate = new Property(12, java.util.Date.class, "ModDate", false, "MOD_DATE");
    };

    private DaoSession daoSession;

    public ItemEventDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor passes the session to the base class and keeps it in the field.
     */
    public ItemEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS 'ITEM_EVENT'
        // (...", so it can run against a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because reads and writes
        // address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_EVENT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'BUSI_SECTION' TEXT," + // 2: BusiSection
                "'HNO' INTEGER NOT NULL ," + // 3: Hno
                "'DAY_TYPE' TEXT," + // 4: DayType
                "'START_DATE' TEXT," + // 5: StartDate
                "'END_DATE' TEXT," + // 6: EndDate
                "'START_TIME' TEXT," + // 7: StartTime
                "'END_TIME' TEXT," + // 8: EndTime
                "'PRICE' REAL," + // 9: Price
                "'MEMO' TEXT," + // 10: Memo
                "'MOD_EMP' TEXT," + // 11: ModEmp
                "'MOD_DATE' INTEGER);"); // 12: ModDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_EVENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemEvent entity) {
        // The compiled statement can be reused for many entities, so old bindings are cleared
        // first; otherwise a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
        // _id is bound without a null check because it is the NOT NULL primary key; bind index 1
        // is ordinal 0 plus one.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        String BusiSection = entity.getBusiSection();
        if (BusiSection != null) {
            stmt.bindString(3, BusiSection);
        }
        // Hno is always bound because the primitive getter cannot return null.
        stmt.bindLong(4, entity.getHno());
 
        String DayType = entity.getDayType();
        if (DayType != null) {
            stmt.bindString(5, DayType);
        }
 
        String StartDate = entity.getStartDate();
        if (StartDate != null) {
            stmt.bindString(6, StartDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(7, EndDate);
        }
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(8, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(9, EndTime);
        }
 
        Double Price = entity.getPrice();
        if (Price != null) {
            // The Double is unboxed here; this is safe only because of the null check above.
            stmt.bindDouble(10, Price);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(11, Memo);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(12, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // For example, a Date of 1000 ms after the epoch is stored as 1000 and read back by
            // new Date(1000).
            stmt.bindLong(13, ModDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, starting at offset, which lets the row begin
        // partway through a wider cursor.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemEvent readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so SQL NULL becomes a Java null
        // instead of a default such as 0 or 0.0.
        ItemEvent entity = new ItemEvent( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusiSection
            cursor.getInt(offset + 3), // Hno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DayType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StartDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // EndDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StartTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EndTime
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Price
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Memo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ModEmp
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)) // ModDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemEvent entity, int offset) {
        // Overwrites every field of an existing object in place, including setting fields to null,
        // so no value from its previous state survives a refresh.
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusiSection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHno(cursor.getInt(offset + 3));
        entity.setDayType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrice(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setMemo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModEmp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModDate(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemEvent entity, long rowId) {
        // The key is the entity's own String _id, so SQLite's rowId is not used and nothing is
        // assigned on insert.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemEvent entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class run update statements for this entity type.
        return true;
    }
    
}
