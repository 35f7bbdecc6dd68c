/*
 * Maps order item package rows between SQLite table ORDER_ITEM_PACKAGE and OrderItemPackage
 * objects for the greenDAO base class. On writes, bindValues turns an entity into statement
 * arguments and leaves null fields unbound. On reads, the two readEntity overloads turn a cursor
 * row back into fields, reading from a caller-supplied column offset. Three things must stay in
 * the same order: the column list in createTable, the ordinals in Properties, and the bind and
 * read indexes. Every entity that is attached gets the DaoSession, so its own active methods can
 * reach this DAO.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "ORDER_ITEM_PACKAGE".
*/
public class OrderItemPackageDao extends AbstractDao<OrderItemPackage, String> {

    /**
     * Table name that the SQL built below also uses; if it changes, the quoted names in
     * createTable and dropTable must change with it.
     */
    public static final String TABLENAME = "ORDER_ITEM_PACKAGE";

    /**
     * Properties of entity OrderItemPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which the cursor offsets below rely
         * on. The true flag marks _id as the primary key, and the last argument is the SQL column
         * name.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno and SetitemSno are primitive ints, so they can never hold null. Their columns are
         * NOT NULL, and the code binds and reads them without any null check.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property PackageNo = new Property(6, String.class, "PackageNo", false, "PACKAGE_NO");
        public final static Property Status = new Property(7, Integer.class, "Status", false, "STATUS");
        public final static Property ItemCode = new Property(8, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property ItemName = new Property(9, String.class, "ItemName", false, "ITEM_NAME");
        public final static Property TotalCount = new Property(10, Integer.class, "TotalCount", false, "TOTAL_COUNT");
        public final static Property UseCount = new Property(11, Integer.class, "UseCount", false, "USE_COUNT");
        public final static Property BalanceCount = new Property(12, Integer.class, "BalanceCount", false, "BALANCE_COUNT");
        public final static Property CustomerCode = new Property(13, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerName = new Property(14, String.class, "CustomerName", false, "CUSTOMER_NAME");
        /**
         * Dates go into an INTEGER column as epoch milliseconds, using Date.getTime on write and
         * new Date(long) on read.
         */
        public final static Property ExpireDate = new Property(15, java.util.Date.class, "ExpireDate", false, "EXPIRE_DATE");
        public final static Property Note = new Property(16, String.class, "Note", false, "NOTE");
        public final static Property IssueDate = new Property(17, java.util.Date.class, "IssueDate", false, "ISSUE_DATE");
        public final static Property OrderAcSno = new Property(18, Integer.class, "OrderAcSno", false, "ORDER_AC_SNO");
    };

    /**
     * Stays null when the single-argument constructor is used. In that case attachEntity hands
     * null to each entity, and the entity's active calls will then see no DAO.
     */
    private DaoSession daoSession;

    public OrderItemPackageDao(DaoConfig config) {
        super(config);
    }
    
    public OrderItemPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The optional IF NOT EXISTS lets a caller run creation on a database that already has the
        // table without getting an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order, 0 to 18. bindValues uses ordinal plus one because
        // SQLite bind indexes start at 1, while cursor reads use offset plus ordinal.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_ITEM_PACKAGE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'HNO' TEXT," + // 2: Hno
                "'POS_CODE' TEXT," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'PACKAGE_NO' TEXT," + // 6: PackageNo
                "'STATUS' INTEGER," + // 7: Status
                "'ITEM_CODE' TEXT," + // 8: ItemCode
                "'ITEM_NAME' TEXT," + // 9: ItemName
                "'TOTAL_COUNT' INTEGER," + // 10: TotalCount
                "'USE_COUNT' INTEGER," + // 11: UseCount
                "'BALANCE_COUNT' INTEGER," + // 12: BalanceCount
                "'CUSTOMER_CODE' TEXT," + // 13: CustomerCode
                "'CUSTOMER_NAME' TEXT," + // 14: CustomerName
                "'EXPIRE_DATE' INTEGER," + // 15: ExpireDate
                "'NOTE' TEXT," + // 16: Note
                "'ISSUE_DATE' INTEGER," + // 17: IssueDate
                "'ORDER_AC_SNO' INTEGER);"); // 18: OrderAcSno
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_ITEM_PACKAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderItemPackage entity) {
        // The same compiled statement is reused across entities. Clearing it first makes sure a
        // skipped null field ends up as SQL NULL and not as the value left from the previous
        // entity.
        stmt.clearBindings();
        // The key is bound with no null check, so every entity must already carry a non-null _id
        // before it is inserted or updated.
        stmt.bindString(1, entity.get_id());
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        String Hno = entity.getHno();
        if (Hno != null) {
            stmt.bindString(3, Hno);
        }
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(4, PosCode);
        }
        // Primitive fields are always bound. An entity whose Sno was never set stores 0.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        String PackageNo = entity.getPackageNo();
        if (PackageNo != null) {
            stmt.bindString(7, PackageNo);
        }
 
        // Boxed Integer fields such as Status are bound only when they are non-null. This keeps an
        // unset count apart from a count of 0.
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(8, Status);
        }
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(9, ItemCode);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(10, ItemName);
        }
 
        Integer TotalCount = entity.getTotalCount();
        if (TotalCount != null) {
            stmt.bindLong(11, TotalCount);
        }
 
        Integer UseCount = entity.getUseCount();
        if (UseCount != null) {
            stmt.bindLong(12, UseCount);
        }
 
        Integer BalanceCount = entity.getBalanceCount();
        if (BalanceCount != null) {
            stmt.bindLong(13, BalanceCount);
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(14, CustomerCode);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(15, CustomerName);
        }
 
        java.util.Date ExpireDate = entity.getExpireDate();
        if (ExpireDate != null) {
            // For example, an expiry Date whose getTime is 86400000 is stored as the integer
            // 86400000, and reading it back rebuilds the same instant.
            stmt.bindLong(16, ExpireDate.getTime());
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            stmt.bindString(17, Note);
        }
 
        java.util.Date IssueDate = entity.getIssueDate();
        if (IssueDate != null) {
            stmt.bindLong(18, IssueDate.getTime());
        }
 
        Integer OrderAcSno = entity.getOrderAcSno();
        if (OrderAcSno != null) {
            // Bind index 19 is the last of the 19 columns and matches ORDER_AC_SNO at ordinal 18.
            stmt.bindLong(19, OrderAcSno);
        }
    }

    @Override
    protected void attachEntity(OrderItemPackage entity) {
        super.attachEntity(entity);
        // Runs after the base attach so that the entity can reach its DAO through the session.
        // Without this step, an entity loaded here would be detached.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text column at the row's starting offset. A nonzero offset lets the same
        // reader work on joined rows where this table's columns come later.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderItemPackage readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the full constructor. Each nullable column is checked with
        // isNull first, so a NULL becomes Java null and not a default 0 or empty value.
        OrderItemPackage entity = new OrderItemPackage( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Hno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PackageNo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ItemCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ItemName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // TotalCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // UseCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // BalanceCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CustomerCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CustomerName
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // ExpireDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Note
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // IssueDate
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // OrderAcSno
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderItemPackage entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same null rules
        // as the constructor path. This lets a refresh reuse an object that is already held.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setPackageNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setItemCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUseCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setBalanceCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCustomerCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomerName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExpireDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIssueDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setOrderAcSno(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderItemPackage entity, long rowId) {
        // The text key is supplied by the application, so the SQLite rowId is ignored and the
        // entity keeps its own _id.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderItemPackage entity) {
        // A null entity gives back a null key and does not throw.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates for this entity.
        return true;
    }
    
}
