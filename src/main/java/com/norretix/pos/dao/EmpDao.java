/*
 * Maps Emp entities to rows of the SQLite table EMP through greenDAO's AbstractDao, keyed by the
 * text column _ID. The Properties ordinals, the createTable column order, the 1-based indexes in
 * bindValues and the cursor offsets in both readEntity methods all follow one column order, so a
 * column added or moved must change all four together. Two cached parameterised queries return the
 * Emp rows matching a given group code or security code, as EmpGrp.getEmps uses to fill its list.
 * The deep methods build one SELECT that LEFT JOINs EMP_GRP, SECURITY and EMP_POLICY and split
 * each cursor row back into an Emp and its three related entities, read through the DaoSession
 * given to the constructor.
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
import java.util.List;

/** 
 * {@link AbstractDao} for {@link Emp}.
*/
public class EmpDao extends AbstractDao<Emp, String> {

    /**
     * Table name known to greenDAO; createTable, dropTable and getSelectDeep spell 'EMP' literally
     * instead of reading this constant, so a rename must touch all of them.
     */
    public static final String TABLENAME = "EMP";

    /**
     * Set only by the two-argument constructor; attachEntity hands it to each loaded Emp, and
     * getSelectDeep and loadCurrentDeep fetch the related DAOs from it, so the deep methods need a
     * DAO built with a session.
     */
    private DaoSession daoSession;

    /**
 * Properties of entity Emp.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */    
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true); its
         * values are strings, so keys are text chosen by the entity rather than SQLite rowids.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property EmpCode = new Property(1, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property EmpGrpCode = new Property(2, String.class, "EmpGrpCode", false, "EMP_GRP_CODE");
        public final static Property Name0 = new Property(3, String.class, "Name0", false, "NAME0");
        public final static Property Name1 = new Property(4, String.class, "Name1", false, "NAME1");
        public final static Property Name2 = new Property(5, String.class, "Name2", false, "NAME2");
        public final static Property CardNum = new Property(6, String.class, "CardNum", false, "CARD_NUM");
        public final static Property CardNum0 = new Property(7, String.class, "CardNum0", false, "CARD_NUM0");
        public final static Property CardNum1 = new Property(8, String.class, "CardNum1", false, "CARD_NUM1");
        public final static Property Address0 = new Property(9, String.class, "Address0", false, "ADDRESS0");
        public final static Property Address1 = new Property(10, String.class, "Address1", false, "ADDRESS1");
        public final static Property Address2 = new Property(11, String.class, "Address2", false, "ADDRESS2");
        public final static Property Address3 = new Property(12, String.class, "Address3", false, "ADDRESS3");
        public final static Property Address4 = new Property(13, String.class, "Address4", false, "ADDRESS4");
        public final static Property Address5 = new Property(14, String.class, "Address5", false, "ADDRESS5");
        public final static Property Address6 = new Property(15, String.class, "Address6", false, "ADDRESS6");
        public final static Property Address7 = new Property(16, String.class, "Address7", false, "ADDRESS7");
        public final static Property Password = new Property(17, String.class, "Password", false, "PASSWORD");
        public final static Property Memo = new Property(18, String.class, "Memo", false, "MEMO");
        /**
         * Boolean properties map to INTEGER columns holding 1 or 0, written by bindValues and read
         * back by readEntity.
         */
        public final static Property CashierFlag = new Property(19, Boolean.class, "CashierFlag", false, "CASHIER_FLAG");
        public final static Property StaffBankFlag = new Property(20, Boolean.class, "StaffBankFlag", false, "STAFF_BANK_FLAG");
        public final static Property Hide = new Property(21, Boolean.class, "Hide", false, "HIDE");
        public final static Property ModEmp = new Property(22, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * Stored as an INTEGER of milliseconds since the epoch, taken from Date.getTime.
         */
        public final static Property ModDate = new Property(23, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property SecurityGrpCode = new Property(24, String.class, "SecurityGrpCode", false, "SECURITY_GRP_CODE");
    };

    /**
     * Built on the first call of _queryEmpGrp_Emps while holding the DAO's lock and reused
     * afterwards; only the parameter value changes between calls.
     */
    private Query<Emp> empGrp_EmpsQuery;
    private Query<Emp> securityGrp_EmpsQuery;

    /**
     * Cached SELECT text from getSelectDeep; null until its first use.
     */
    private String selectDeep;

    /**
     * Leaves daoSession null, so attached entities receive a null session and the deep queries
     * cannot reach the joined DAOs.
     */
    public EmpDao(DaoConfig config) {
        super(config);
    }
    
    public EmpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'EMP' (...), so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _ID, EMP_CODE and EMP_GRP_CODE are NOT NULL; every other column may hold NULL,
        // which bindValues produces by skipping null fields.
        db.execSQL("CREATE TABLE " + constraint + "'EMP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'EMP_CODE' TEXT NOT NULL ," + // 1: EmpCode
                "'EMP_GRP_CODE' TEXT NOT NULL ," + // 2: EmpGrpCode
                "'NAME0' TEXT," + // 3: Name0
                "'NAME1' TEXT," + // 4: Name1
                "'NAME2' TEXT," + // 5: Name2
                "'CARD_NUM' TEXT," + // 6: CardNum
                "'CARD_NUM0' TEXT," + // 7: CardNum0
                "'CARD_NUM1' TEXT," + // 8: CardNum1
                "'ADDRESS0' TEXT," + // 9: Address0
                "'ADDRESS1' TEXT," + // 10: Address1
                "'ADDRESS2' TEXT," + // 11: Address2
                "'ADDRESS3' TEXT," + // 12: Address3
                "'ADDRESS4' TEXT," + // 13: Address4
                "'ADDRESS5' TEXT," + // 14: Address5
                "'ADDRESS6' TEXT," + // 15: Address6
                "'ADDRESS7' TEXT," + // 16: Address7
                "'PASSWORD' TEXT," + // 17: Password
                "'MEMO' TEXT," + // 18: Memo
                "'CASHIER_FLAG' INTEGER," + // 19: CashierFlag
                "'STAFF_BANK_FLAG' INTEGER," + // 20: StaffBankFlag
                "'HIDE' INTEGER," + // 21: Hide
                "'MOD_EMP' TEXT," + // 22: ModEmp
                "'MOD_DATE' INTEGER," + // 23: ModDate
                "'SECURITY_GRP_CODE' TEXT);"); // 24: SecurityGrpCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS 'EMP', which does not fail when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Emp entity) {
        // The statement is reused across inserts and updates, so the previous entity's bindings
        // are cleared; a field skipped below because it is null then stays NULL instead of keeping
        // the earlier row's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the property ordinal. These three are bound
        // unconditionally, and Android's bindString rejects null with IllegalArgumentException, so
        // _id, EmpCode and EmpGrpCode must be set before insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getEmpCode());
        stmt.bindString(3, entity.getEmpGrpCode());
 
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
 
        String CardNum = entity.getCardNum();
        if (CardNum != null) {
            stmt.bindString(7, CardNum);
        }
 
        String CardNum0 = entity.getCardNum0();
        if (CardNum0 != null) {
            stmt.bindString(8, CardNum0);
        }
 
        String CardNum1 = entity.getCardNum1();
        if (CardNum1 != null) {
            stmt.bindString(9, CardNum1);
        }
 
        String Address0 = entity.getAddress0();
        if (Address0 != null) {
            stmt.bindString(10, Address0);
        }
 
        String Address1 = entity.getAddress1();
        if (Address1 != null) {
            stmt.bindString(11, Address1);
        }
 
        String Address2 = entity.getAddress2();
        if (Address2 != null) {
            stmt.bindString(12, Address2);
        }
 
        String Address3 = entity.getAddress3();
        if (Address3 != null) {
            stmt.bindString(13, Address3);
        }
 
        String Address4 = entity.getAddress4();
        if (Address4 != null) {
            stmt.bindString(14, Address4);
        }
 
        String Address5 = entity.getAddress5();
        if (Address5 != null) {
            stmt.bindString(15, Address5);
        }
 
        String Address6 = entity.getAddress6();
        if (Address6 != null) {
            stmt.bindString(16, Address6);
        }
 
        String Address7 = entity.getAddress7();
        if (Address7 != null) {
            stmt.bindString(17, Address7);
        }
 
        // Worked case of the index rule: Password has ordinal 17, so it binds at index 18 here and
        // is read back from offset + 17.
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(18, Password);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(19, Memo);
        }
 
        Boolean CashierFlag = entity.getCashierFlag();
        if (CashierFlag != null) {
            // true binds 1 and false binds 0; a null flag leaves the column NULL, which readEntity
            // returns as null rather than false.
            stmt.bindLong(20, CashierFlag ? 1L: 0L);
        }
 
        Boolean StaffBankFlag = entity.getStaffBankFlag();
        if (StaffBankFlag != null) {
            stmt.bindLong(21, StaffBankFlag ? 1L: 0L);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            stmt.bindLong(22, Hide ? 1L: 0L);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(23, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds; readEntity rebuilds the Date from the same long value.
            stmt.bindLong(24, ModDate.getTime());
        }
 
        String SecurityGrpCode = entity.getSecurityGrpCode();
        if (SecurityGrpCode != null) {
            stmt.bindString(25, SecurityGrpCode);
        }
    }

    @Override
    protected void attachEntity(Emp entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its relation getters can load related rows; with the
        // one-argument constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 (_ID) counted from offset, which is nonzero when the Emp columns sit
        // after other columns in a joined result.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Emp readEntity(Cursor cursor, int offset) {
        // Columns 0 to 2 are read without an isNull check, matching their NOT NULL schema; the
        // remaining columns turn SQL NULL into Java null.
        Emp entity = new Emp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // EmpCode
            cursor.getString(offset + 2), // EmpGrpCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name0
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CardNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CardNum0
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CardNum1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Address0
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Address1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Address2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Address3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Address4
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Address5
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Address6
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Address7
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Password
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Memo
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // CashierFlag
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // StaffBankFlag
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // Hide
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ModEmp
            cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)), // ModDate
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // SecurityGrpCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Emp entity, int offset) {
        // Overwrites every field of an existing instance in place, column for column as the
        // constructor call above; a flag column reads true for any nonzero value, so a stored 2
        // also gives true.
        entity.set_id(cursor.getString(offset + 0));
        entity.setEmpCode(cursor.getString(offset + 1));
        entity.setEmpGrpCode(cursor.getString(offset + 2));
        entity.setName0(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCardNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardNum0(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardNum1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress0(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddress3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddress5(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddress6(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddress7(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPassword(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMemo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCashierFlag(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setStaffBankFlag(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setHide(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setModEmp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setModDate(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setSecurityGrpCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Emp entity, long rowId) {
        // The key is the text _id the entity already carries, so the SQLite rowId from the insert
        // is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Emp entity) {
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
        // Returning true lets greenDAO write changes to loaded entities back with update.
        return true;
    }
    
    /** Internal query to resolve the "emps" to-many relationship of EmpGrp. */
    public List<Emp> _queryEmpGrp_Emps(String EmpGrpCode) {
        // Holding the DAO's lock makes the lazy build happen once even when several threads call
        // this at the same time.
        synchronized (this) {
            if (empGrp_EmpsQuery == null) {
                QueryBuilder<Emp> queryBuilder = queryBuilder();
                // eq(null) only registers a placeholder for parameter 0; the real group code is
                // set on each call below.
                queryBuilder.where(Properties.EmpGrpCode.eq(null));
                queryBuilder.orderRaw("EMP_GRP_CODE ASC");
                empGrp_EmpsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter cannot interfere with other threads using the shared query.
        Query<Emp> query = empGrp_EmpsQuery.forCurrentThread();
        query.setParameter(0, EmpGrpCode);
        // Example: a group code of "A" lists every Emp whose EMP_GRP_CODE is "A"; a code with no
        // match gives an empty list.
        return query.list();
    }

    /** Internal query to resolve the "emps" to-many relationship of Security. */
    public List<Emp> _querySecurityGrp_Emps(String SecurityGrpCode) {
        // Same lazy build and per-thread use as _queryEmpGrp_Emps, filtering on SECURITY_GRP_CODE
        // instead.
        synchronized (this) {
            if (securityGrp_EmpsQuery == null) {
                QueryBuilder<Emp> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SecurityGrpCode.eq(null));
                queryBuilder.orderRaw("SECURITY_GRP_CODE ASC");
                securityGrp_EmpsQuery = queryBuilder.build();
            }
        }
        Query<Emp> query = securityGrp_EmpsQuery.forCurrentThread();
        query.setParameter(0, SecurityGrpCode);
        return query.list();
    }

    /** Returns the SQL SELECT statement for selecting all columns and joining other tables via LEFT JOIN (works for paged queries). */
    protected String getSelectDeep() {
        // Built once and cached; the joined column lists come from the related DAOs through
        // daoSession, so this needs a session.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This order fixes the cursor layout that loadCurrentDeep walks: Emp columns under
            // alias T first, then EMP_GRP as T0, SECURITY as T1 and EMP_POLICY as T2.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpGrpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getSecurityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getEmpPolicyDao().getAllColumns());
            builder.append(" FROM EMP T");
            // LEFT JOIN keeps an Emp row even when no group, security or policy row matches; the
            // unmatched side's columns come back NULL.
            builder.append(" LEFT JOIN EMP_GRP T0 ON T.'EMP_GRP_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN SECURITY T1 ON T.'SECURITY_GRP_CODE'=T1.'_ID'");
            // EMP_POLICY rows are matched on the Emp's EMP_CODE, not on its _ID.
            builder.append(" LEFT JOIN EMP_POLICY T2 ON T.'EMP_CODE'=T2.'_ID'");
            // The trailing space lets callers append a clause such as WHERE directly after the
            // table list.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Emp loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the Emp from the first 25 columns; the lock flag is passed on to greenDAO's
        // identity-scope handling.
        Emp entity = loadCurrent(cursor, 0, lock);
        // Related entities start after the Emp columns: getAllColumns has 25 entries, so the
        // EMP_GRP block begins at column 25 and each later block starts where the previous block's
        // column count ends.
        int offset = getAllColumns().length;

        EmpGrp empGrp = loadCurrentOther(daoSession.getEmpGrpDao(), cursor, offset);
         // When loadCurrentOther yields null, the Emp's group is left untouched rather than set to
         // null.
         if(empGrp != null) {
            entity.setEmpGrp(empGrp);
        }
        offset += daoSession.getEmpGrpDao().getAllColumns().length;

        Security security = loadCurrentOther(daoSession.getSecurityDao(), cursor, offset);
        // Unlike the group and the policy, the security result is passed to setSecurity even when
        // it is null.
        entity.setSecurity(security);
        offset += daoSession.getSecurityDao().getAllColumns().length;

        EmpPolicy empPolicy = loadCurrentOther(daoSession.getEmpPolicyDao(), cursor, offset);
        if(empPolicy != null) {
            entity.setEmpPolicy(empPolicy);
        }

        return entity;    
    }

    public Emp loadDeep(Long key) {
        // assertSinglePk refuses entities with more than one key column, since the WHERE built
        // below matches a single key value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Copies the cached SELECT so the appended WHERE does not alter it; the clause compares
        // T's primary-key column with a ? bound to the key.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text, so 42 becomes "42" and is compared with the
        // text _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result returns null, more than one row throws with the row count, and
            // exactly one row is loaded with the identity scope locked.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed on every path, including the null return and the thrown exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Emp objects. */
    public List<Emp> loadAllDeepFromCursor(Cursor cursor) {
        // The list and, below, the identity scope are presized to the row count.
        int count = cursor.getCount();
        List<Emp> list = new ArrayList<Emp>(count);
        
        // An empty cursor skips locking entirely and returns an empty list.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop, which is why each row loads with lock
            // false; the finally unlocks it even if a row fails.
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
        // The cursor stays open here; loadDeepAllAndCloseCursor is the variant that closes it.
        return list;
    }
    
    protected List<Emp> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closing happens in finally, so the cursor is released even when loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Emp> queryDeep(String where, String... selectionArg) {
        // The caller's text is appended right after the SELECT's trailing space, so it must be a
        // complete clause such as WHERE or ORDER BY and name Emp columns through alias T, for
        // example "WHERE T.'HIDE'=?" with one argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
