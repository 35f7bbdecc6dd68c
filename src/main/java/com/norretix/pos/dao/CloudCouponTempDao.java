/*
 * Maps CloudCouponTemp entities to and from the CLOUD_COUPON_TEMP SQLite table for greenDAO's
 * AbstractDao, keyed by a caller-supplied text _id. createTable and dropTable manage the schema.
 * bindValues copies an entity's fields into a reusable insert or update statement. The two
 * readEntity methods turn a cursor row back into an entity, converting dates to and from epoch
 * milliseconds and booleans to and from 0 or 1. Each field's column position is the same in
 * Properties, the CREATE TABLE statement, the bind indexes minus one and the cursor offsets, so
 * all four must change together.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "CLOUD_COUPON_TEMP".
*/
public class CloudCouponTempDao extends AbstractDao<CloudCouponTemp, String> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL; renaming
     * it means editing those strings too.
     */
    public static final String TABLENAME = "CLOUD_COUPON_TEMP";

    /**
     * Properties of entity CloudCouponTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset used in readEntity and
         * is one less than the bind index used in bindValues; true marks _id as the primary key,
         * and the last argument is the SQL column name.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CouponNo = new Property(1, String.class, "CouponNo", false, "COUPON_NO");
        public final static Property Status = new Property(2, Integer.class, "Status", false, "STATUS");
        public final static Property Type = new Property(3, Integer.class, "Type", false, "TYPE");
        /**
         * The three Date properties are stored in INTEGER columns as milliseconds since the epoch,
         * not as text.
         */
        public final static Property StartDate = new Property(4, java.util.Date.class, "StartDate", false, "START_DATE");
        public final static Property EndDate = new Property(5, java.util.Date.class, "EndDate", false, "END_DATE");
        public final static Property IssueDate = new Property(6, java.util.Date.class, "IssueDate", false, "ISSUE_DATE");
        public final static Property TotalCount = new Property(7, Integer.class, "TotalCount", false, "TOTAL_COUNT");
        public final static Property UseCount = new Property(8, Integer.class, "UseCount", false, "USE_COUNT");
        public final static Property Balance = new Property(9, Integer.class, "Balance", false, "BALANCE");
        public final static Property CustomerCode = new Property(10, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerName = new Property(11, String.class, "CustomerName", false, "CUSTOMER_NAME");
        /**
         * Stored in an INTEGER column as 1 for true and 0 for false; a null Boolean stays SQL
         * NULL.
         */
        public final static Property IsDuplicate = new Property(12, Boolean.class, "IsDuplicate", false, "IS_DUPLICATE");
        public final static Property DiscountCode = new Property(13, String.class, "DiscountCode", false, "DISCOUNT_CODE");
        public final static Property DiscountType = new Property(14, Integer.class, "DiscountType", false, "DISCOUNT_TYPE");
        public final static Property DiscountValue = new Property(15, Double.class, "DiscountValue", false, "DISCOUNT_VALUE");
        public final static Property TargetStore = new Property(16, Integer.class, "TargetStore", false, "TARGET_STORE");
        public final static Property TargetItem = new Property(17, Integer.class, "TargetItem", false, "TARGET_ITEM");
        public final static Property Note = new Property(18, String.class, "Note", false, "NOTE");
    };

    /**
     * Set only by the two-argument constructor and handed to every entity the base class attaches.
     */
    private DaoSession daoSession;

    public CloudCouponTempDao(DaoConfig config) {
        super(config);
    }
    
    public CloudCouponTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes each field's position, and it has to match the Property
        // ordinals and the offsets read in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'CLOUD_COUPON_TEMP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'COUPON_NO' TEXT," + // 1: CouponNo
                "'STATUS' INTEGER," + // 2: Status
                "'TYPE' INTEGER," + // 3: Type
                "'START_DATE' INTEGER," + // 4: StartDate
                "'END_DATE' INTEGER," + // 5: EndDate
                "'ISSUE_DATE' INTEGER," + // 6: IssueDate
                "'TOTAL_COUNT' INTEGER," + // 7: TotalCount
                "'USE_COUNT' INTEGER," + // 8: UseCount
                "'BALANCE' INTEGER," + // 9: Balance
                "'CUSTOMER_CODE' TEXT," + // 10: CustomerCode
                "'CUSTOMER_NAME' TEXT," + // 11: CustomerName
                "'IS_DUPLICATE' INTEGER," + // 12: IsDuplicate
                "'DISCOUNT_CODE' TEXT," + // 13: DiscountCode
                "'DISCOUNT_TYPE' INTEGER," + // 14: DiscountType
                "'DISCOUNT_VALUE' REAL," + // 15: DiscountValue
                "'TARGET_STORE' INTEGER," + // 16: TargetStore
                "'TARGET_ITEM' INTEGER," + // 17: TargetItem
                "'NOTE' TEXT);"); // 18: Note
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD_COUPON_TEMP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CloudCouponTemp entity) {
        // The statement is reused between entities, so clearing first matters: a null field then
        // stays unbound and is written as NULL, rather than keeping the value bound for the
        // previous entity.
        stmt.clearBindings();
        // _id is bound with no null check, unlike every other field, so an entity needs its id set
        // before it is inserted or updated.
        stmt.bindString(1, entity.get_id());
 
        String CouponNo = entity.getCouponNo();
        if (CouponNo != null) {
            stmt.bindString(2, CouponNo);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(3, Status);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(4, Type);
        }
 
        java.util.Date StartDate = entity.getStartDate();
        if (StartDate != null) {
            // Only the millisecond value is stored, so readEntity rebuilds an equal Date with new
            // Date(long) but keeps no time zone.
            stmt.bindLong(5, StartDate.getTime());
        }
 
        java.util.Date EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindLong(6, EndDate.getTime());
        }
 
        java.util.Date IssueDate = entity.getIssueDate();
        if (IssueDate != null) {
            stmt.bindLong(7, IssueDate.getTime());
        }
 
        Integer TotalCount = entity.getTotalCount();
        if (TotalCount != null) {
            stmt.bindLong(8, TotalCount);
        }
 
        Integer UseCount = entity.getUseCount();
        if (UseCount != null) {
            stmt.bindLong(9, UseCount);
        }
 
        Integer Balance = entity.getBalance();
        if (Balance != null) {
            stmt.bindLong(10, Balance);
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(11, CustomerCode);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(12, CustomerName);
        }
 
        Boolean IsDuplicate = entity.getIsDuplicate();
        if (IsDuplicate != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(13, IsDuplicate ? 1l: 0l);
        }
 
        String DiscountCode = entity.getDiscountCode();
        if (DiscountCode != null) {
            stmt.bindString(14, DiscountCode);
        }
 
        Integer DiscountType = entity.getDiscountType();
        if (DiscountType != null) {
            stmt.bindLong(15, DiscountType);
        }
 
        Double DiscountValue = entity.getDiscountValue();
        if (DiscountValue != null) {
            // DiscountValue is the only floating-point field and goes through bindDouble into the
            // REAL column.
            stmt.bindDouble(16, DiscountValue);
        }
 
        Integer TargetStore = entity.getTargetStore();
        if (TargetStore != null) {
            stmt.bindLong(17, TargetStore);
        }
 
        Integer TargetItem = entity.getTargetItem();
        if (TargetItem != null) {
            stmt.bindLong(18, TargetItem);
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            // Bind indexes are one-based. Note has ordinal 18, so it binds at 19 and is read back
            // at cursor offset + 18.
            stmt.bindString(19, Note);
        }
    }

    @Override
    protected void attachEntity(CloudCouponTemp entity) {
        super.attachEntity(entity);
        // The base class registers the entity first, then the entity receives the session; this is
        // null when the DAO was built with the single-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this table's block, which starts at offset; offset is nonzero
        // when these columns sit after another table's in a joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CloudCouponTemp readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before it is read, because the typed getters
        // would otherwise turn NULL into 0 or an empty value; _id is read directly since the
        // schema declares it NOT NULL.
        CloudCouponTemp entity = new CloudCouponTemp( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CouponNo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Status
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Type
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // StartDate
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // EndDate
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // IssueDate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // TotalCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // UseCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Balance
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CustomerCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CustomerName
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // IsDuplicate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DiscountCode
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // DiscountType
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // DiscountValue
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // TargetStore
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // TargetItem
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // Note
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CloudCouponTemp entity, int offset) {
        // Refreshes an existing instance in place by overwriting every field, so columns that are
        // NULL in the row set the matching field to null.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCouponNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStartDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setEndDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setIssueDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTotalCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUseCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBalance(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCustomerCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomerName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Uses the same nonzero-means-true rule as the constructor form above.
        entity.setIsDuplicate(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setDiscountCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDiscountType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setDiscountValue(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setTargetStore(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTargetItem(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setNote(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CloudCouponTemp entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId returned by the insert is
        // ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CloudCouponTemp entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that loaded instances may be updated in place; the
        // three-argument readEntity is what performs that update.
        return true;
    }
    
}
