/*
 * Maps EmpPolicy to the EMP_POLICY SQLite table for greenDAO's AbstractDao, which calls bindValues
 * to write a row, readEntity and readKey to read one, and attachEntity to hand each loaded entity
 * the session. Column order is fixed by the Properties ordinals 0 to 12. createTable, bindValues
 * (1-based indexes 1 to 13) and readEntity (cursor offset plus 0 to 12) all follow that order, so
 * a new column must go into all three at the same position. The deep methods build one SELECT that
 * left-joins EMP twice, once for REG_EMP and once for MOD_EMP, and fill both Emp references from
 * the same cursor row. The key is a caller-set text _id, not a SQLite rowid.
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
 * DAO for table "EMP_POLICY".
*/
public class EmpPolicyDao extends AbstractDao<EmpPolicy, String> {

    public static final String TABLENAME = "EMP_POLICY";

    /**
     * Properties of entity EmpPolicy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column position that bindValues and readEntity rely on. Only _id is
         * flagged as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property EmpCode = new Property(1, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property CommissionFlag = new Property(2, Boolean.class, "CommissionFlag", false, "COMMISSION_FLAG");
        public final static Property CommissionRate = new Property(3, Double.class, "CommissionRate", false, "COMMISSION_RATE");
        public final static Property CommissionAmount = new Property(4, Double.class, "CommissionAmount", false, "COMMISSION_AMOUNT");
        public final static Property CommissionMaxAmount = new Property(5, Double.class, "CommissionMaxAmount", false, "COMMISSION_MAX_AMOUNT");
        public final static Property CardChargeFlag = new Property(6, Boolean.class, "CardChargeFlag", false, "CARD_CHARGE_FLAG");
        public final static Property UchargeId = new Property(7, String.class, "UchargeId", false, "UCHARGE_ID");
        public final static Property UchargePwd = new Property(8, String.class, "UchargePwd", false, "UCHARGE_PWD");
        public final static Property RegDate = new Property(9, java.util.Date.class, "RegDate", false, "REG_DATE");
        public final static Property RegEmp = new Property(10, String.class, "RegEmp", false, "REG_EMP");
        public final static Property ModDate = new Property(11, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(12, String.class, "ModEmp", false, "MOD_EMP");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attachEntity hands entities a null session, and the deep methods fail when they dereference
     * it.
     */
    private DaoSession daoSession;


    public EmpPolicyDao(DaoConfig config) {
        super(config);
    }
    
    public EmpPolicyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left alone instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans and dates are stored as INTEGER. Only _ID and EMP_CODE are NOT NULL, matching
        // the two unguarded binds in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "'EMP_POLICY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'EMP_CODE' TEXT NOT NULL ," + // 1: EmpCode
                "'COMMISSION_FLAG' INTEGER," + // 2: CommissionFlag
                "'COMMISSION_RATE' REAL," + // 3: CommissionRate
                "'COMMISSION_AMOUNT' REAL," + // 4: CommissionAmount
                "'COMMISSION_MAX_AMOUNT' REAL," + // 5: CommissionMaxAmount
                "'CARD_CHARGE_FLAG' INTEGER," + // 6: CardChargeFlag
                "'UCHARGE_ID' TEXT," + // 7: UchargeId
                "'UCHARGE_PWD' TEXT," + // 8: UchargePwd
                "'REG_DATE' INTEGER," + // 9: RegDate
                "'REG_EMP' TEXT," + // 10: RegEmp
                "'MOD_DATE' INTEGER," + // 11: ModDate
                "'MOD_EMP' TEXT);"); // 12: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP_POLICY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmpPolicy entity) {
        // Clears the previous entity's values, because null fields below are simply not bound.
        // Without this, a reused statement could write a stale value into a column that should be
        // NULL.
        stmt.clearBindings();
 
        // Both columns are NOT NULL, so these two are bound without a null check.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getEmpCode());
 
        Boolean CommissionFlag = entity.getCommissionFlag();
        if (CommissionFlag != null) {
            // True is bound as 1 and false as 0. A null flag skips the bind and leaves the column
            // NULL.
            stmt.bindLong(3, CommissionFlag ? 1L: 0L);
        }
 
        Double CommissionRate = entity.getCommissionRate();
        if (CommissionRate != null) {
            stmt.bindDouble(4, CommissionRate);
        }
 
        Double CommissionAmount = entity.getCommissionAmount();
        if (CommissionAmount != null) {
            stmt.bindDouble(5, CommissionAmount);
        }
 
        Double CommissionMaxAmount = entity.getCommissionMaxAmount();
        if (CommissionMaxAmount != null) {
            stmt.bindDouble(6, CommissionMaxAmount);
        }
 
        Boolean CardChargeFlag = entity.getCardChargeFlag();
        if (CardChargeFlag != null) {
            stmt.bindLong(7, CardChargeFlag ? 1L: 0L);
        }
 
        String UchargeId = entity.getUchargeId();
        if (UchargeId != null) {
            stmt.bindString(8, UchargeId);
        }
 
        String UchargePwd = entity.getUchargePwd();
        if (UchargePwd != null) {
            stmt.bindString(9, UchargePwd);
        }
 
        java.util.Date RegDate = entity.getRegDate();
        if (RegDate != null) {
            // The date is bound as milliseconds since the epoch. readEntity turns the long back
            // into a Date.
            stmt.bindLong(10, RegDate.getTime());
        }
 
        String RegEmp = entity.getRegEmp();
        if (RegEmp != null) {
            stmt.bindString(11, RegEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(12, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(13, ModEmp);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(EmpPolicy entity) {
        // The base class registers the entity first, then the session is injected so lazy loads
        // and update calls work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The text primary key sits in the first column of this entity's block, at the offset
        // itself.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmpPolicy readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns sit anywhere in a wider row, as loadCurrentDeep
        // uses for the joined Emp columns. Booleans come back as getShort != 0, so a stored 1 or
        // any other non-zero value yields true.
        EmpPolicy entity = new EmpPolicy( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // EmpCode
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // CommissionFlag
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // CommissionRate
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // CommissionAmount
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // CommissionMaxAmount
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // CardChargeFlag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UchargeId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UchargePwd
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // RegDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RegEmp
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // ModDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmpPolicy entity, int offset) {
        // Refreshes an existing object in place, using the same offsets and null handling as the
        // constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setEmpCode(cursor.getString(offset + 1));
        entity.setCommissionFlag(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCommissionRate(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setCommissionAmount(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCommissionMaxAmount(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCardChargeFlag(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setUchargeId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUchargePwd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setRegEmp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModDate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setModEmp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EmpPolicy entity, long rowId) {
        // The key is the text _id already on the entity, so the SQLite rowid is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EmpPolicy entity) {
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
        // Returning true lets the base class run update on these entities.
        return true;
    }
    
    // KEEP METHODS - put your custom methods here

    private String selectDeep;

    /**
     * Built on first use and then cached. Column blocks come in the order T (EmpPolicy), T0 (the
     * REG_EMP Emp) and T1 (the MOD_EMP Emp), and loadCurrentDeep's offsets depend on that order.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM EMP_POLICY T");
            // LEFT JOIN keeps policy rows whose REG_EMP is null or has no Emp match. The T0
            // columns are then NULL.
            builder.append(" LEFT JOIN EMP T0 ON T.'REG_EMP'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'MOD_EMP'=T1.'_ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected EmpPolicy loadCurrentDeep(Cursor cursor, boolean lock) {
        // The policy is read from column 0. Its block is as wide as getAllColumns, which is 13
        // columns.
        EmpPolicy entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // The REG_EMP Emp begins right after the policy columns. The MOD_EMP Emp begins after
        // those plus one Emp block: with n Emp columns, at 13 + n.
        Emp regEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        // setRegEmpInfo also rewrites RegEmp from whatever loadCurrentOther returns, so a null
        // result clears RegEmp on the loaded entity.
        entity.setRegEmpInfo(regEmpInfo);
        offset += daoSession.getEmpDao().getAllColumns().length;

        Emp modEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setModEmpInfo(modEmpInfo);

        return entity;    
    }
     
    public EmpPolicy loadDeep(Long key) {
        // The base check that the entity has a single primary-key column runs before any SQL is
        // built.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a placeholder for the key.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is sent as its decimal string to match against the text _ID. For example,
        // 42 is sent as "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row gives IllegalStateException. The single row
            // is loaded with locking on.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception path.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new EmpPolicy objects. */
    public List<EmpPolicy> loadAllDeepFromCursor(Cursor cursor) {
        // The list is pre-sized to the row count. An empty cursor returns an empty list without
        // touching the identity scope.
        int count = cursor.getCount();
        List<EmpPolicy> list = new ArrayList<EmpPolicy>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop, so each row is loaded with lock
                // false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocks even if a row fails to load, so the scope is not left locked.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<EmpPolicy> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // This variant owns the cursor and always closes it.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<EmpPolicy> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the cached SELECT, so it must begin with WHERE
        // (or another clause) and use the T, T0 and T1 aliases. For example, queryDeep("WHERE
        // T.'EMP_CODE'=?", code) fills the placeholder from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    // KEEP METHODS END

}
