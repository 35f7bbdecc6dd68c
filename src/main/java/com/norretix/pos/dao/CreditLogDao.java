/*
 * Maps CreditLog entities to rows of the CREDIT_LOG table through greenDAO's AbstractDao, keyed by
 * the text column _ID. bindValues writes an entity into a statement by column position, and
 * readKey and both readEntity overloads rebuild entities from a cursor using the same column order
 * as Properties and createTable. The deep methods add a LEFT JOIN on EMP, so the employee row
 * whose _ID equals MOD_EMP is loaded into the same CreditLog in one query. The deep queries and
 * attachEntity use the DaoSession from the two-argument constructor; the one-argument constructor
 * leaves that field null.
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
 * DAO for table "CREDIT_LOG".
*/
public class CreditLogDao extends AbstractDao<CreditLog, String> {

    public static final String TABLENAME = "CREDIT_LOG";

    /**
     * Properties of entity CreditLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes the column position: the statement parameter is ordinal + 1 and the
         * cursor column is offset + ordinal, so Amt (ordinal 5) is bound at 6 and read at offset +
         * 5.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CreditNo = new Property(1, String.class, "CreditNo", false, "CREDIT_NO");
        public final static Property CreditFix = new Property(2, String.class, "CreditFix", false, "CREDIT_FIX");
        /**
         * Declared as primitive int, so it can never be null, which matches the NOT NULL SNO
         * column.
         */
        public final static Property Sno = new Property(3, int.class, "Sno", false, "SNO");
        public final static Property SaleType = new Property(4, String.class, "SaleType", false, "SALE_TYPE");
        public final static Property Amt = new Property(5, Double.class, "Amt", false, "AMT");
        public final static Property Ramt = new Property(6, Double.class, "Ramt", false, "RAMT");
        public final static Property SaleLink = new Property(7, String.class, "SaleLink", false, "SALE_LINK");
        public final static Property PreState = new Property(8, String.class, "PreState", false, "PRE_STATE");
        public final static Property ModEmp = new Property(9, String.class, "ModEmp", false, "MOD_EMP");
        /**
         * Stored in an INTEGER column as epoch milliseconds from Date.getTime().
         */
        public final static Property ModDate = new Property(10, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property SaleDSno = new Property(11, Integer.class, "SaleDSno", false, "SALE_DSNO");
        public final static Property Sd = new Property(12, String.class, "Sd", false, "SD");
    }

    /**
     * Filled only by the two-argument constructor; it supplies the EmpDao for the deep joins and
     * is handed to entities in attachEntity.
     */
    private DaoSession daoSession;


    public CreditLogDao(DaoConfig config) {
        super(config);
    }
    
    public CreditLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CREDIT_LOG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CREDIT_NO' TEXT NOT NULL ," + // 1: CreditNo
                "'CREDIT_FIX' TEXT NOT NULL ," + // 2: CreditFix
                "'SNO' INTEGER NOT NULL ," + // 3: Sno
                "'SALE_TYPE' TEXT," + // 4: SaleType
                "'AMT' REAL," + // 5: Amt
                "'RAMT' REAL," + // 6: Ramt
                "'SALE_LINK' TEXT," + // 7: SaleLink
                "'PRE_STATE' TEXT," + // 8: PreState
                "'MOD_EMP' TEXT," + // 9: ModEmp
                "'MOD_DATE' INTEGER," + // 10: ModDate
                "'SALE_DSNO' INTEGER," + // 11: SaleDSno
                "'SD' TEXT);"); // 12: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CREDIT_LOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CreditLog entity) {
        // Null optional fields are skipped rather than bound, so clearing first makes those
        // parameters NULL instead of keeping a value left from an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        // The first four columns are NOT NULL and are bound without a null check; Android's
        // bindString throws IllegalArgumentException for a null value.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getCreditNo());
        stmt.bindString(3, entity.getCreditFix());
        stmt.bindLong(4, entity.getSno());
 
        String SaleType = entity.getSaleType();
        if (SaleType != null) {
            stmt.bindString(5, SaleType);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(6, Amt);
        }
 
        Double Ramt = entity.getRamt();
        if (Ramt != null) {
            stmt.bindDouble(7, Ramt);
        }
 
        String SaleLink = entity.getSaleLink();
        if (SaleLink != null) {
            stmt.bindString(8, SaleLink);
        }
 
        String PreState = entity.getPreState();
        if (PreState != null) {
            stmt.bindString(9, PreState);
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(10, ModEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // A Date is stored as milliseconds, for example 1000 ms after the epoch is bound as
            // 1000.
            stmt.bindLong(11, ModDate.getTime());
        }
 
        Integer SaleDSno = entity.getSaleDSno();
        if (SaleDSno != null) {
            stmt.bindLong(12, SaleDSno);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(13, Sd);
        }
    }

    @Override
    protected void attachEntity(CreditLog entity) {
        super.attachEntity(entity);
        // Gives the loaded entity the session, so it can resolve its relations and run its own
        // update, delete and refresh.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, so offset + 0 is the _ID text.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CreditLog readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null instead of
        // 0, 0.0 or an epoch Date; the four NOT NULL columns are read directly.
        CreditLog entity = new CreditLog( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // CreditNo
            cursor.getString(offset + 2), // CreditFix
            cursor.getInt(offset + 3), // Sno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SaleType
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Amt
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // Ramt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SaleLink
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PreState
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ModEmp
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // ModDate
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // SaleDSno
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CreditLog entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCreditNo(cursor.getString(offset + 1));
        entity.setCreditFix(cursor.getString(offset + 2));
        entity.setSno(cursor.getInt(offset + 3));
        entity.setSaleType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmt(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setRamt(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setSaleLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPreState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModEmp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setSaleDSno(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CreditLog entity, long rowId) {
        // The key is the text _id that the caller supplied, so the SQLite rowid from the insert is
        // not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CreditLog entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets existing rows be updated through this DAO.
        return true;
    }
    
    private String selectDeep;
    
    protected String getSelectDeep() {
        // Built once and cached, and it ends with a space so that callers can append "WHERE ..."
        // directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM CREDIT_LOG T");
            // With a LEFT JOIN, a credit log whose MOD_EMP has no match in EMP is still returned,
            // and its EMP columns are all NULL.
            builder.append(" LEFT JOIN EMP T0 ON T.'MOD_EMP'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CreditLog loadCurrentDeep(Cursor cursor, boolean lock) {
        CreditLog entity = loadCurrent(cursor, 0, lock);
        // The EMP columns follow the 13 CREDIT_LOG columns, so the employee is read starting at
        // cursor column 13.
        int offset = getAllColumns().length;

        Emp modEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setModEmpInfo(modEmpInfo);

        return entity;    
    }

    public CreditLog loadDeep(Long key) {
        // The deep query binds one key value, so the entity must have a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text, for example 42 becomes "42", and it is
        // compared against the text _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row throws an exception; only a single match is
            // loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CreditLog objects. */
    public List<CreditLog> loadAllDeepFromCursor(Cursor cursor) {
        // The row count pre-sizes the list and reserves room in the identity scope before the
        // loop.
        int count = cursor.getCount();
        List<CreditLog> list = new ArrayList<CreditLog>(count);
        
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop, which is why each row is loaded with
            // lock set to false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock runs in finally, so an exception while reading a row does not leave
                // the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<CreditLog> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CreditLog> queryDeep(String where, String... selectionArg) {
        // The text of where follows the joined select directly, so columns must be qualified as T
        // (CREDIT_LOG) or T0 (EMP), and the selection arguments replace its "?" placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
