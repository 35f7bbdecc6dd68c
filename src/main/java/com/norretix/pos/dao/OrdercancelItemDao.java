/*
 * Maps OrdercancelItem to and from the SQLite table ORDERCANCEL_ITEM through greenDAO's
 * AbstractDao, keyed by the entity's String _id. Properties fixes each field's ordinal and column
 * name. createTable lays the columns out in that same order, bindValues writes them at statement
 * position ordinal plus one, and both readEntity overloads read them at cursor offset plus
 * ordinal, so all four must change together. Nullable columns are bound only when non-null and
 * read back as null through isNull checks. Dates are stored as epoch milliseconds in INTEGER
 * columns. One lazily built, shared query lists items by PosCode.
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
 * DAO for table "ORDERCANCEL_ITEM".
*/
public class OrdercancelItemDao extends AbstractDao<OrdercancelItem, String> {

    /**
     * createTable and dropTable spell the table name out in their SQL rather than using this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "ORDERCANCEL_ITEM";

    /**
     * Properties of entity OrdercancelItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * this property has the flag set, and each ordinal equals the column's position in
         * createTable and in readEntity.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * int.class marks a primitive, NOT NULL column; readEntity reads it with getInt and no
         * isNull check.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property ItemCode = new Property(6, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Setitemcode = new Property(7, String.class, "Setitemcode", false, "SETITEMCODE");
        public final static Property Qty = new Property(8, Double.class, "Qty", false, "QTY");
        public final static Property Price = new Property(9, Double.class, "Price", false, "PRICE");
        public final static Property SetitemAddPrice = new Property(10, Double.class, "SetitemAddPrice", false, "SETITEM_ADD_PRICE");
        public final static Property ModifierAddPrice = new Property(11, Double.class, "ModifierAddPrice", false, "MODIFIER_ADD_PRICE");
        public final static Property Amt = new Property(12, Double.class, "Amt", false, "AMT");
        public final static Property DiscountSection = new Property(13, String.class, "DiscountSection", false, "DISCOUNT_SECTION");
        public final static Property DiscountAmt = new Property(14, Double.class, "DiscountAmt", false, "DISCOUNT_AMT");
        public final static Property Sprice = new Property(15, Double.class, "Sprice", false, "SPRICE");
        public final static Property CancelReason = new Property(16, String.class, "CancelReason", false, "CANCEL_REASON");
        public final static Property CancelEmp = new Property(17, String.class, "CancelEmp", false, "CANCEL_EMP");
        /**
         * Date properties map to INTEGER columns holding Date.getTime() milliseconds.
         */
        public final static Property CancelDate = new Property(18, Date.class, "CancelDate", false, "CANCEL_DATE");
        public final static Property OrderDate = new Property(19, Date.class, "OrderDate", false, "ORDER_DATE");
    };

    /**
     * Built once on first use and then shared by every caller; access during construction is
     * guarded by synchronized(this).
     */
    private Query<OrdercancelItem> pos_OrdercancelItemsQuery;

    public OrdercancelItemDao(DaoConfig config) {
        super(config);
    }
    
    public OrdercancelItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls at startup are no-ops instead of SQL errors from
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first six columns are NOT NULL, matching the six values bindValues binds
        // unconditionally; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDERCANCEL_ITEM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'ITEM_CODE' TEXT," + // 6: ItemCode
                "'SETITEMCODE' TEXT," + // 7: Setitemcode
                "'QTY' REAL," + // 8: Qty
                "'PRICE' REAL," + // 9: Price
                "'SETITEM_ADD_PRICE' REAL," + // 10: SetitemAddPrice
                "'MODIFIER_ADD_PRICE' REAL," + // 11: ModifierAddPrice
                "'AMT' REAL," + // 12: Amt
                "'DISCOUNT_SECTION' TEXT," + // 13: DiscountSection
                "'DISCOUNT_AMT' REAL," + // 14: DiscountAmt
                "'SPRICE' REAL," + // 15: Sprice
                "'CANCEL_REASON' TEXT," + // 16: CancelReason
                "'CANCEL_EMP' TEXT," + // 17: CancelEmp
                "'CANCEL_DATE' INTEGER," + // 18: CancelDate
                "'ORDER_DATE' INTEGER);"); // 19: OrderDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping an absent table does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDERCANCEL_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrdercancelItem entity) {
        // Statements are reused across entities, so clearing first resets every parameter to NULL;
        // without it, a null field would keep the previous entity's bound value.
        stmt.clearBindings();
 
        // Positions are 1-based, one more than the property ordinal. Android's bindString rejects
        // null with IllegalArgumentException, so _id, Hdate, Hno and PosCode must be set before
        // insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        // The int is widened to long; SQLite stores it as INTEGER.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        String ItemCode = entity.getItemCode();
        // Skipping the bind leaves position 7 as NULL after clearBindings, which readEntity turns
        // back into null; the later optional fields follow the same pattern.
        if (ItemCode != null) {
            stmt.bindString(7, ItemCode);
        }
 
        String Setitemcode = entity.getSetitemcode();
        if (Setitemcode != null) {
            stmt.bindString(8, Setitemcode);
        }
 
        Double Qty = entity.getQty();
        if (Qty != null) {
            stmt.bindDouble(9, Qty);
        }
 
        Double Price = entity.getPrice();
        if (Price != null) {
            stmt.bindDouble(10, Price);
        }
 
        Double SetitemAddPrice = entity.getSetitemAddPrice();
        if (SetitemAddPrice != null) {
            stmt.bindDouble(11, SetitemAddPrice);
        }
 
        Double ModifierAddPrice = entity.getModifierAddPrice();
        if (ModifierAddPrice != null) {
            stmt.bindDouble(12, ModifierAddPrice);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(13, Amt);
        }
 
        String DiscountSection = entity.getDiscountSection();
        if (DiscountSection != null) {
            stmt.bindString(14, DiscountSection);
        }
 
        Double DiscountAmt = entity.getDiscountAmt();
        if (DiscountAmt != null) {
            stmt.bindDouble(15, DiscountAmt);
        }
 
        Double Sprice = entity.getSprice();
        if (Sprice != null) {
            stmt.bindDouble(16, Sprice);
        }
 
        String CancelReason = entity.getCancelReason();
        if (CancelReason != null) {
            stmt.bindString(17, CancelReason);
        }
 
        String CancelEmp = entity.getCancelEmp();
        if (CancelEmp != null) {
            stmt.bindString(18, CancelEmp);
        }
 
        Date CancelDate = entity.getCancelDate();
        if (CancelDate != null) {
            // Stores milliseconds since the epoch; readEntity rebuilds the Date with new
            // Date(long), so sub-millisecond detail is not kept.
            stmt.bindLong(19, CancelDate.getTime());
        }
 
        Date OrderDate = entity.getOrderDate();
        if (OrderDate != null) {
            stmt.bindLong(20, OrderDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets the entity's columns start partway
        // into a wider cursor.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrdercancelItem readEntity(Cursor cursor, int offset) {
        // Builds a new instance through the 20-argument constructor in column order; the six NOT
        // NULL columns are read directly, and the rest go through isNull so missing numbers become
        // null rather than 0 or 0.0.
        OrdercancelItem entity = new OrdercancelItem( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Setitemcode
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // Qty
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Price
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // SetitemAddPrice
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // ModifierAddPrice
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Amt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DiscountSection
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // DiscountAmt
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // Sprice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CancelReason
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CancelEmp
            cursor.isNull(offset + 18) ? null : new Date(cursor.getLong(offset + 18)), // CancelDate
            cursor.isNull(offset + 19) ? null : new Date(cursor.getLong(offset + 19)) // OrderDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrdercancelItem entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based overload, so the two must be kept identical.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setItemCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSetitemcode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQty(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setPrice(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setSetitemAddPrice(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setModifierAddPrice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setAmt(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setDiscountSection(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDiscountAmt(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setSprice(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setCancelReason(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCancelEmp(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCancelDate(cursor.isNull(offset + 18) ? null : new Date(cursor.getLong(offset + 18)));
        entity.setOrderDate(cursor.isNull(offset + 19) ? null : new Date(cursor.getLong(offset + 19)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrdercancelItem entity, long rowId) {
        // The key is the caller-supplied _id, not SQLite's rowid, so rowId is ignored and the
        // entity's own key is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrdercancelItem entity) {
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
        // Returning true lets greenDAO update and refresh rows of this entity by key.
        return true;
    }
    
    /** Internal query returning the items with the given PosCode, ordered by POS_CODE. */
    public List<OrdercancelItem> _queryPos_OrdercancelItems(String PosCode) {
        // Synchronising on the DAO ensures only one thread builds and stores the shared query.
        synchronized (this) {
            if (pos_OrdercancelItemsQuery == null) {
                QueryBuilder<OrdercancelItem> queryBuilder = queryBuilder();
                // eq(null) only reserves the where parameter at index 0; each call supplies the
                // real PosCode with setParameter.
                queryBuilder.where(Properties.PosCode.eq(null));
                // Raw SQL fragment, so the column name must match Properties.PosCode's column by
                // hand.
                queryBuilder.orderRaw("POS_CODE ASC");
                pos_OrdercancelItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting its
        // parameter does not race with other threads using the shared query.
        Query<OrdercancelItem> query = pos_OrdercancelItemsQuery.forCurrentThread();
        // Index 0 is the single where parameter reserved by eq(null).
        query.setParameter(0, PosCode);
        // Loads every matching row into memory at once and returns an empty list when none match.
        return query.list();
    }

}
