/*
 * Maps Customer objects to the CUSTOMER table through greenDAO and adds reads that join each
 * customer with its CUSTOMER_GRP and CUSTOMER_CRM rows. The plain path matches the other entity
 * DAOs: bindValues writes an entity by column position and readEntity reads it back. The deep path
 * builds one cached SELECT with three column blocks, T, T0 and T1, and loadCurrentDeep walks those
 * blocks in the same order, reading each one through its own DAO at a running offset. The deep
 * methods and attachEntity rely on the DaoSession passed to the two-argument constructor, which is
 * how the related DAOs are reached.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "CUSTOMER".
*/
public class CustomerDao extends AbstractDao<Customer, String> {

    public static final String TABLENAME = "CUSTOMER";

    /**
     * Properties of entity Customer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals mirror the column order in createTable. bindValues uses ordinal + 1 and the
         * readers use offset + ordinal, so Hide, at ordinal 21, is bound at index 22 and read at
         * offset + 21.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CustomerCode = new Property(1, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerGrpCode = new Property(2, String.class, "CustomerGrpCode", false, "CUSTOMER_GRP_CODE");
        public final static Property Name0 = new Property(3, String.class, "Name0", false, "NAME0");
        public final static Property Name1 = new Property(4, String.class, "Name1", false, "NAME1");
        public final static Property Name2 = new Property(5, String.class, "Name2", false, "NAME2");
        public final static Property Address0 = new Property(6, String.class, "Address0", false, "ADDRESS0");
        public final static Property Address1 = new Property(7, String.class, "Address1", false, "ADDRESS1");
        public final static Property Address2 = new Property(8, String.class, "Address2", false, "ADDRESS2");
        public final static Property Address3 = new Property(9, String.class, "Address3", false, "ADDRESS3");
        public final static Property Address4 = new Property(10, String.class, "Address4", false, "ADDRESS4");
        public final static Property Address5 = new Property(11, String.class, "Address5", false, "ADDRESS5");
        public final static Property Cardnum = new Property(12, String.class, "Cardnum", false, "CARDNUM");
        public final static Property SexType = new Property(13, String.class, "SexType", false, "SEX_TYPE");
        public final static Property Callnum0 = new Property(14, String.class, "Callnum0", false, "CALLNUM0");
        public final static Property Callnum1 = new Property(15, String.class, "Callnum1", false, "CALLNUM1");
        public final static Property Email = new Property(16, String.class, "Email", false, "EMAIL");
        public final static Property Image = new Property(17, String.class, "Image", false, "IMAGE");
        public final static Property Memo = new Property(18, String.class, "Memo", false, "MEMO");
        /**
         * ModDate is kept as epoch milliseconds in an INTEGER column.
         */
        public final static Property ModDate = new Property(19, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(20, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * Hide is kept as an INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property Hide = new Property(21, Boolean.class, "Hide", false, "HIDE");
    }

    /**
     * Only the two-argument constructor sets this; it stays null with the one-argument
     * constructor. attachEntity and every deep read depend on it.
     */
    private DaoSession daoSession;

    /**
     * Built once by _queryCustomerGrp_Customers and then reused; each call works on a per-thread
     * copy of it.
     */
    private Query<Customer> customerGrp_CustomersQuery;

    public CustomerDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CUSTOMER_GRP_CODE and CUSTOMER_CODE are the columns the deep SELECT joins to the _ID of
        // the group table and the CRM table.
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOMER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CUSTOMER_CODE' TEXT NOT NULL ," + // 1: CustomerCode
                "'CUSTOMER_GRP_CODE' TEXT," + // 2: CustomerGrpCode
                "'NAME0' TEXT," + // 3: Name0
                "'NAME1' TEXT," + // 4: Name1
                "'NAME2' TEXT," + // 5: Name2
                "'ADDRESS0' TEXT," + // 6: Address0
                "'ADDRESS1' TEXT," + // 7: Address1
                "'ADDRESS2' TEXT," + // 8: Address2
                "'ADDRESS3' TEXT," + // 9: Address3
                "'ADDRESS4' TEXT," + // 10: Address4
                "'ADDRESS5' TEXT," + // 11: Address5
                "'CARDNUM' TEXT," + // 12: Cardnum
                "'SEX_TYPE' TEXT," + // 13: SexType
                "'CALLNUM0' TEXT," + // 14: Callnum0
                "'CALLNUM1' TEXT," + // 15: Callnum1
                "'EMAIL' TEXT," + // 16: Email
                "'IMAGE' TEXT," + // 17: Image
                "'MEMO' TEXT," + // 18: Memo
                "'MOD_DATE' INTEGER," + // 19: ModDate
                "'MOD_EMP' TEXT," + // 20: ModEmp
                "'HIDE' INTEGER);"); // 21: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOMER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Customer entity) {
        // The statement is reused, so clearing it first makes every null field skipped below end
        // up as SQL NULL rather than the last entity's value.
        stmt.clearBindings();
        // bindString rejects null, so _id and CustomerCode must be set; both columns are also NOT
        // NULL.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCustomerCode());
 
        String CustomerGrpCode = entity.getCustomerGrpCode();
        if (CustomerGrpCode != null) {
            stmt.bindString(3, CustomerGrpCode);
        }
 
        String Name0 = entity.getName0();
        if (Name0 != null) {
            stmt.bindString(4, Name0);
        }
 
        String Name1 = entity.getName1();
        if (Name1 != null) {
            stmt.bindString(5, Name1);
        }
 
        String Name2 = entity.getName2();
        if (Name2 != null) {
            stmt.bindString(6, Name2);
        }
 
        String Address0 = entity.getAddress0();
        if (Address0 != null) {
            stmt.bindString(7, Address0);
        }
 
        String Address1 = entity.getAddress1();
        if (Address1 != null) {
            stmt.bindString(8, Address1);
        }
 
        String Address2 = entity.getAddress2();
        if (Address2 != null) {
            stmt.bindString(9, Address2);
        }
 
        String Address3 = entity.getAddress3();
        if (Address3 != null) {
            stmt.bindString(10, Address3);
        }
 
        String Address4 = entity.getAddress4();
        if (Address4 != null) {
            stmt.bindString(11, Address4);
        }
 
        String Address5 = entity.getAddress5();
        if (Address5 != null) {
            stmt.bindString(12, Address5);
        }
 
        String Cardnum = entity.getCardnum();
        if (Cardnum != null) {
            stmt.bindString(13, Cardnum);
        }
 
        String SexType = entity.getSexType();
        if (SexType != null) {
            stmt.bindString(14, SexType);
        }
 
        String Callnum0 = entity.getCallnum0();
        if (Callnum0 != null) {
            stmt.bindString(15, Callnum0);
        }
 
        String Callnum1 = entity.getCallnum1();
        if (Callnum1 != null) {
            stmt.bindString(16, Callnum1);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(17, Email);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(18, Image);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(19, Memo);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // ModDate goes in as milliseconds, so one second after the epoch is stored as 1000.
            stmt.bindLong(20, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(21, ModEmp);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // true is stored as 1 and false as 0. The readers treat any non-zero value as true.
            stmt.bindLong(22, Hide ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(Customer entity) {
        // After the base bookkeeping, each attached entity is handed this DAO's session. That
        // session is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a column block that does not start at position 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Customer readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns null instead of taking a getter's value. Hide is
        // read as a short, so 0 gives false and any other value gives true.
        Customer entity = new Customer( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CustomerCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CustomerGrpCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name0
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Address0
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Address1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Address2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Address3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Address4
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Address5
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Cardnum
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // SexType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Callnum0
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Callnum1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Email
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Image
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Memo
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // ModDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ModEmp
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Customer entity, int offset) {
        // Refreshes an existing object in place with the same positional mapping, setting absent
        // columns back to null.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCustomerCode(cursor.getString(offset + 1));
        entity.setCustomerGrpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName0(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress0(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress4(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCardnum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSexType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCallnum0(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCallnum1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEmail(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMemo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModDate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setModEmp(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHide(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Customer entity, long rowId) {
        // The key is the text _id supplied by the caller, so the SQLite row id returned by the
        // insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Customer entity) {
        // A null entity yields a null key.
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
    
    /** Internal query to resolve the "Customers" to-many relationship of CustomerGrp. */
    public List<Customer> _queryCustomerGrp_Customers(String CustomerGrpCode) {
        // Synchronizing on the DAO stops two threads from building the shared query at once. Only
        // the construction is guarded here.
        synchronized (this) {
            if (customerGrp_CustomersQuery == null) {
                QueryBuilder<Customer> queryBuilder = queryBuilder();
                // eq(null) only creates placeholder parameter 0, which setParameter fills in on
                // each call.
                queryBuilder.where(Properties.CustomerGrpCode.eq(null));
                queryBuilder.orderRaw("CUSTOMER_GRP_CODE ASC");
                customerGrp_CustomersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not change the value another thread is using.
        Query<Customer> query = customerGrp_CustomersQuery.forCurrentThread();
        query.setParameter(0, CustomerGrpCode);
        // Returns the customers whose CUSTOMER_GRP_CODE equals the given code, or an empty list
        // when none match.
        return query.list();
    }

    /**
     * Holds the deep SELECT text, built on first use and reused afterward.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column blocks go in the order T (customer), T0 (group), T1 (CRM). loadCurrentDeep
            // reads them at offsets in exactly this order, so any change here needs a matching
            // change there.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCustomerGrpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCustomerCrmDao().getAllColumns());
            builder.append(" FROM CUSTOMER T");
            // LEFT JOINs keep a customer whose group or CRM row is missing; the columns from the
            // missing table come back NULL.
            builder.append(" LEFT JOIN CUSTOMER_GRP T0 ON T.'CUSTOMER_GRP_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN CUSTOMER_CRM T1 ON T.'CUSTOMER_CODE'=T1.'_ID'");
            // The trailing space lets callers append a clause such as "WHERE ..." directly, as
            // loadDeep and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Customer loadCurrentDeep(Cursor cursor, boolean lock) {
        Customer entity = loadCurrent(cursor, 0, lock);
        // The customer block fills positions 0 to 21, so the group block starts at 22. The CRM
        // block starts after the group DAO's column count is added to that.
        int offset = getAllColumns().length;

        CustomerGrp customerGrp = loadCurrentOther(daoSession.getCustomerGrpDao(), cursor, offset);
        // The group is always assigned, even when the join found no group row.
        entity.setCustomerGrp(customerGrp);
        offset += daoSession.getCustomerGrpDao().getAllColumns().length;

        CustomerCrm customerCrmInfo = loadCurrentOther(daoSession.getCustomerCrmDao(), cursor, offset);
        // Unlike the group, the CRM object is assigned only when one was read. A missing CRM row
        // leaves whatever customerCrmInfo the entity already held.
        if (customerCrmInfo != null) {
            entity.setCustomerCrmInfo(customerCrmInfo);
        }

        return entity;    
    }

    /**
     * Loads one customer together with its group and CRM rows by primary key. A null key or no
     * matching row returns null.
     */
    public Customer loadDeep(Long key) {
        // Loading by a single key needs a single-column primary key, which CUSTOMER has in _ID.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument for the "?" placeholder in the WHERE clause.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read does not already hold the identity scope's
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally releases the cursor on every path, including the early null
            // return and the exception.
            cursor.close();
        }
    }
    
    /**
     * Reads all available rows from the given cursor and returns a list of new Customer objects.
     */
    public List<Customer> loadAllDeepFromCursor(Cursor cursor) {
        // count sizes both the list and the identity scope reservation before any row is read.
        int count = cursor.getCount();
        List<Customer> list = new ArrayList<Customer>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch, which is why each row is then loaded
            // with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable even if a row fails to load.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Takes ownership of the cursor and closes it after reading, even when reading fails.
     */
    protected List<Customer> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Customer> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the deep SELECT's trailing space, so it must start with
        // a keyword such as WHERE and qualify columns with T, T0 or T1. selectionArg fills its "?"
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
