/*
 * Persists CustomerHouseaccountLog entities in the CUSTOMER_HOUSEACCOUNT_LOG table through
 * greenDAO's AbstractDao, and can load each log row together with the Customer it refers to. The
 * plain mapping is the same as in the other DAOs: bindValues writes fields by ordinal, and
 * readEntity reads them back with null checks. The deep-query methods add a cached SELECT that
 * LEFT JOINs CUSTOMER on CUSTOMER_CODE. loadCurrentDeep then splits each joined row into the log
 * entity and the customer by column offset. loadDeep, loadAllDeepFromCursor and queryDeep all go
 * through that one SELECT and that one splitting step.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "CUSTOMER_HOUSEACCOUNT_LOG".
*/
public class CustomerHouseaccountLogDao extends AbstractDao<CustomerHouseaccountLog, String> {

    public static final String TABLENAME = "CUSTOMER_HOUSEACCOUNT_LOG";

    /**
     * Properties of entity CustomerHouseaccountLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give each column's position: cursor offset in readEntity, and bind index minus
         * one in bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CustomerCode = new Property(1, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        /**
         * Hdate is kept as plain TEXT; no date conversion happens in this DAO.
         */
        public final static Property Hdate = new Property(2, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(3, String.class, "Hno", false, "HNO");
        public final static Property SaleLink = new Property(4, String.class, "SaleLink", false, "SALE_LINK");
        public final static Property Houseamt = new Property(5, Double.class, "Houseamt", false, "HOUSEAMT");
        public final static Property Sd = new Property(6, String.class, "Sd", false, "SD");
    };

    /**
     * Besides being handed to attached entities, the session is how the deep queries reach the
     * Customer DAO for its column list and row loading.
     */
    private DaoSession daoSession;

    public CustomerHouseaccountLogDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerHouseaccountLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals; HOUSEAMT is the only non-text column.
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOMER_HOUSEACCOUNT_LOG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CUSTOMER_CODE' TEXT," + // 1: CustomerCode
                "'HDATE' TEXT," + // 2: Hdate
                "'HNO' TEXT," + // 3: Hno
                "'SALE_LINK' TEXT," + // 4: SaleLink
                "'HOUSEAMT' REAL," + // 5: Houseamt
                "'SD' TEXT);"); // 6: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOMER_HOUSEACCOUNT_LOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CustomerHouseaccountLog entity) {
        // Clearing first means a null field stays unbound, and so NULL, instead of keeping the
        // previous entity's value in the reused statement.
        stmt.clearBindings();
        // _id has no null check, so every entity must carry an id before it is saved.
        stmt.bindString(1, entity.get_id());
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(2, CustomerCode);
        }
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(3, Hdate);
        }
 
        String Hno = entity.getHno();
        if (Hno != null) {
            stmt.bindString(4, Hno);
        }
 
        String SaleLink = entity.getSaleLink();
        if (SaleLink != null) {
            stmt.bindString(5, SaleLink);
        }
 
        Double Houseamt = entity.getHouseamt();
        if (Houseamt != null) {
            stmt.bindDouble(6, Houseamt);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(7, Sd);
        }
    }

    @Override
    protected void attachEntity(CustomerHouseaccountLog entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomerHouseaccountLog readEntity(Cursor cursor, int offset) {
        // Null columns become null fields; _id is read directly because it is declared NOT NULL.
        CustomerHouseaccountLog entity = new CustomerHouseaccountLog( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CustomerCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Hdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Hno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SaleLink
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Houseamt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerHouseaccountLog entity, int offset) {
        // Overwrites every field of the given instance, including setting fields to null for NULL
        // columns.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCustomerCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHdate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaleLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHouseamt(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setSd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CustomerHouseaccountLog entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CustomerHouseaccountLog entity) {
        // A null entity gives a null key.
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
    
    /**
     * Holds the joined SELECT text once it has been built; it never changes after that, because
     * both column lists are fixed.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // The SQL is built lazily on first use, which needs daoSession to be non-null by then.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first under alias T, so the customer columns start right
            // after them; loadCurrentDeep depends on this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCustomerDao().getAllColumns());
            builder.append(" FROM CUSTOMER_HOUSEACCOUNT_LOG T");
            // A LEFT JOIN keeps log rows whose CUSTOMER_CODE matches no customer, with the T0
            // columns all NULL.
            builder.append(" LEFT JOIN CUSTOMER T0 ON T.'CUSTOMER_CODE'=T0.'_ID'");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CustomerHouseaccountLog loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the log entity from columns starting at 0, taking the identity-scope lock only if
        // lock is true.
        CustomerHouseaccountLog entity = loadCurrent(cursor, 0, lock);
        // The customer block starts after this table's 7 columns, so the offset here is 7.
        int offset = getAllColumns().length;

        // When no customer is loaded from the joined columns, the relation is left untouched.
        Customer customer = loadCurrentOther(daoSession.getCustomerDao(), cursor, offset);
         if(customer != null) {
            entity.setCustomer(customer);
        }

        return entity;    
    }

    public CustomerHouseaccountLog loadDeep(Long key) {
        // Requires the entity to have exactly one primary-key column before a WHERE on it is
        // built.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for each primary-key column under alias T.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text through toString and bound to that placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row gives null.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one matching row is treated as an error, and the message reports the
                // actual count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this is a single load with no lock held by the caller.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CustomerHouseaccountLog objects. */
    public List<CustomerHouseaccountLog> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list up front; an empty cursor returns an empty list and never takes
        // the lock.
        int count = cursor.getCount();
        List<CustomerHouseaccountLog> list = new ArrayList<CustomerHouseaccountLog>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and room is reserved for count
            // entries, instead of locking row by row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because the batch lock above is already held.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even if loading a row throws, so the scope is not left locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after reading whether or not loading succeeds; callers must not use the
     * cursor afterwards.
     */
    protected List<CustomerHouseaccountLog> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CustomerHouseaccountLog> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the cached SELECT, so it should begin with a clause
        // such as "WHERE T.HNO=?"; columns named in it may need the T or T0 alias, and
        // selectionArg fills its placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
