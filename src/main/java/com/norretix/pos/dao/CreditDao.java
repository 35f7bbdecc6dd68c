/*
 * Maps Credit entities to the CREDIT SQLite table for greenDAO: it creates and drops the table,
 * binds an entity's nineteen fields to statement parameters, and rebuilds entities from cursor
 * rows in the same column order. Positions must stay aligned across the Properties ordinals, the
 * CREATE TABLE column list, the bind indexes (ordinal plus one) and the cursor offsets. Deep
 * loading adds two LEFT JOINs to the employee table, one through REG_EMP and one through MOD_EMP,
 * and attaches both employees to the Credit. That path needs the DaoSession passed to the
 * two-argument constructor.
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
import java.util.Date;
import java.util.List;

public class CreditDao extends AbstractDao<Credit, String> {

    public static final String TABLENAME = "CREDIT";

    /**
     * Properties of entity Credit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's index in a row read at offset 0 and one less than its bind
         * position. Only _id is flagged as the primary key, and QueryBuilder conditions use these
         * to name columns.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CreditNo = new Property(1, String.class, "CreditNo", false, "CREDIT_NO");
        public final static Property CreditFix = new Property(2, String.class, "CreditFix", false, "CREDIT_FIX");
        public final static Property State = new Property(3, String.class, "State", false, "STATE");
        public final static Property CreditType = new Property(4, String.class, "CreditType", false, "CREDIT_TYPE");
        public final static Property IsAmt = new Property(5, Double.class, "IsAmt", false, "IS_AMT");
        public final static Property DcAmt = new Property(6, Double.class, "DcAmt", false, "DC_AMT");
        public final static Property UsAmt = new Property(7, Double.class, "UsAmt", false, "US_AMT");
        public final static Property Reason = new Property(8, String.class, "Reason", false, "REASON");
        public final static Property Expiredate = new Property(9, Date.class, "Expiredate", false, "EXPIREDATE");
        public final static Property CustomerCode = new Property(10, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property Customername = new Property(11, String.class, "Customername", false, "CUSTOMERNAME");
        public final static Property Customerphone = new Property(12, String.class, "Customerphone", false, "CUSTOMERPHONE");
        public final static Property Note = new Property(13, String.class, "Note", false, "NOTE");
        public final static Property ModEmp = new Property(14, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property ModDate = new Property(15, Date.class, "ModDate", false, "MOD_DATE");
        public final static Property RegEmp = new Property(16, String.class, "RegEmp", false, "REG_EMP");
        public final static Property RegDate = new Property(17, Date.class, "RegDate", false, "REG_DATE");
        public final static Property Sd = new Property(18, String.class, "Sd", false, "SD");
    };

    /**
     * Set only by the two-argument constructor, so with the one-argument constructor it stays
     * null. attachEntity hands it to each entity, and the deep-select methods use it to reach the
     * employee DAO.
     */
    private DaoSession daoSession;


    public CreditDao(DaoConfig config) {
        super(config);
    }
    
    public CreditDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first three columns are NOT NULL, matching the unconditional binds and reads of
        // those columns below. Dates are INTEGER columns holding Date.getTime() milliseconds, and
        // amounts are REAL.
        db.execSQL("CREATE TABLE " + constraint + "'CREDIT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CREDIT_NO' TEXT NOT NULL ," + // 1: CreditNo
                "'CREDIT_FIX' TEXT NOT NULL ," + // 2: CreditFix
                "'STATE' TEXT," + // 3: State
                "'CREDIT_TYPE' TEXT," + // 4: CreditType
                "'IS_AMT' REAL," + // 5: IsAmt
                "'DC_AMT' REAL," + // 6: DcAmt
                "'US_AMT' REAL," + // 7: UsAmt
                "'REASON' TEXT," + // 8: Reason
                "'EXPIREDATE' INTEGER," + // 9: Expiredate
                "'CUSTOMER_CODE' TEXT," + // 10: CustomerCode
                "'CUSTOMERNAME' TEXT," + // 11: Customername
                "'CUSTOMERPHONE' TEXT," + // 12: Customerphone
                "'NOTE' TEXT," + // 13: Note
                "'MOD_EMP' TEXT," + // 14: ModEmp
                "'MOD_DATE' INTEGER," + // 15: ModDate
                "'REG_EMP' TEXT," + // 16: RegEmp
                "'REG_DATE' INTEGER," + // 17: RegDate
                "'SD' TEXT);"); // 18: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The IF EXISTS form avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CREDIT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Credit entity) {
        // The compiled statement can be reused across entities, so bindings are cleared first. Any
        // nullable field skipped below then goes in as SQL NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        // Id, CreditNo and CreditFix are bound with no null check, so they must be non-null;
        // Android's bindString rejects a null value with IllegalArgumentException.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCreditNo());
        stmt.bindString(3, entity.getCreditFix());
 
        // Each remaining field is bound only when non-null, at its property ordinal plus one; for
        // example State, ordinal 3, goes to parameter 4.
        String State = entity.getState();
        if (State != null) {
            stmt.bindString(4, State);
        }
 
        String CreditType = entity.getCreditType();
        if (CreditType != null) {
            stmt.bindString(5, CreditType);
        }
 
        Double IsAmt = entity.getIsAmt();
        if (IsAmt != null) {
            stmt.bindDouble(6, IsAmt);
        }
 
        Double DcAmt = entity.getDcAmt();
        if (DcAmt != null) {
            stmt.bindDouble(7, DcAmt);
        }
 
        Double UsAmt = entity.getUsAmt();
        if (UsAmt != null) {
            stmt.bindDouble(8, UsAmt);
        }
 
        String Reason = entity.getReason();
        if (Reason != null) {
            stmt.bindString(9, Reason);
        }
 
        Date Expiredate = entity.getExpiredate();
        if (Expiredate != null) {
            // Dates are stored as epoch milliseconds: a Date 1500 ms past the epoch is written as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(10, Expiredate.getTime());
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(11, CustomerCode);
        }
 
        String Customername = entity.getCustomername();
        if (Customername != null) {
            stmt.bindString(12, Customername);
        }
 
        String Customerphone = entity.getCustomerphone();
        if (Customerphone != null) {
            stmt.bindString(13, Customerphone);
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            stmt.bindString(14, Note);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(15, ModEmp);
        }
 
        Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(16, ModDate.getTime());
        }
 
        String RegEmp = entity.getRegEmp();
        if (RegEmp != null) {
            stmt.bindString(17, RegEmp);
        }
 
        Date RegDate = entity.getRegDate();
        if (RegDate != null) {
            stmt.bindLong(18, RegDate.getTime());
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(19, Sd);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Credit entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity and gives the Credit this DAO's
        // session. A DAO built without a session passes null here.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The primary key is the text column at the row's starting offset. The offset is nonzero
        // when this table's columns follow another table's columns in a joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Credit readEntity(Cursor cursor, int offset) {
        // Values are read by position, offset+0 through offset+18, in Properties order. Nullable
        // columns go through isNull, so SQL NULL becomes a Java null instead of whatever getDouble
        // or getLong would give for a NULL cell. The three NOT NULL columns are read directly.
        Credit entity = new Credit( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CreditNo
            cursor.getString(offset + 2), // CreditFix
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // State
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreditType
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // IsAmt
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // DcAmt
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // UsAmt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Reason
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // Expiredate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CustomerCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Customername
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Customerphone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Note
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ModEmp
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // ModDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegEmp
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // RegDate
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Credit entity, int offset) {
        // Refreshes an existing instance in place, keeping its object identity, with the same
        // column mapping as the constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCreditNo(cursor.getString(offset + 1));
        entity.setCreditFix(cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreditType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsAmt(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDcAmt(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setUsAmt(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setReason(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpiredate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setCustomerCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomername(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustomerphone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModEmp(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setRegEmp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRegDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setSd(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Credit entity, long rowId) {
        // The key is the text id assigned by the caller, so SQLite's rowId is ignored and the id
        // must be set before insert.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Credit entity) {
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
        // Returning true allows update and refresh for this entity type.
        return true;
    }
    
    /**
     * Caches the deep SELECT text, which is built once on first use.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // A deep row holds all CREDIT columns as T, then all EMP columns as T0 joined on REG_EMP,
        // then the EMP columns again as T1 joined on MOD_EMP; loadCurrentDeep reads offsets in
        // exactly this order. LEFT JOIN keeps credits that have no matching employee, and the
        // trailing space lets callers append a WHERE clause directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM CREDIT T");
            builder.append(" LEFT JOIN EMP T0 ON T.'REG_EMP'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'MOD_EMP'=T1.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Credit loadCurrentDeep(Cursor cursor, boolean lock) {
        // The Credit part starts at offset 0, and the caller's lock flag decides whether this call
        // locks the identity scope itself.
        Credit entity = loadCurrent(cursor, 0, lock);
        // Employee columns begin right after the credit columns. With 19 CREDIT columns and an EMP
        // table of n columns, the registering employee is read from offset 19 and the modifying
        // one from 19 + n.
        int offset = getAllColumns().length;

        // Whatever loadCurrentOther returns for these columns is stored as-is, including when the
        // LEFT JOIN found no EMP row.
        Emp regEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setRegEmpInfo(regEmp);
        offset += daoSession.getEmpDao().getAllColumns().length;

        Emp modEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setModEmpInfo(modEmp);

        return entity;    
    }

    public Credit loadDeep(Long key) {
        // Throws unless the entity has exactly one key column, and returns null for a null key
        // without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality test on T's key column with a ? placeholder, so exactly one
        // argument is bound.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string, the only selection argument.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row throws IllegalStateException with the
            // count, so a key must match at most one credit. The finally block closes the cursor
            // on every path, including the throw.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single-row load does not run inside a scope lock taken by
            // a caller.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Credit objects. */
    public List<Credit> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<Credit> list = new ArrayList<Credit>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and room is reserved for count
            // entries, which is why each row loads with lock false. The finally block unlocks it
            // even if a row fails to load.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Takes ownership of the cursor and closes it after reading, also when loading throws.
     */
    protected List<Credit> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Credit> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
