/*
 * Maps SaleItemCommission entities to the SALE_ITEM_COMMISSION SQLite table for greenDAO's
 * AbstractDao, which calls bindValues when writing and readKey/readEntity when reading rows by
 * column position. The Properties ordinals, the createTable column order, the bind indices
 * (ordinal plus one) and the cursor offsets must stay in step, so adding a column means changing
 * all four. A cached query finds the commissions that share five column values, for a to-many
 * relation. The deep-load methods build one SELECT with a LEFT JOIN to EMP, so each row also fills
 * the entity's Emp from the EMP columns that follow this table's 13.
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
 * DAO for table "SALE_ITEM_COMMISSION".
*/
public class SaleItemCommissionDao extends AbstractDao<SaleItemCommission, String> {

    /**
     * Must match the quoted table name used in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "SALE_ITEM_COMMISSION";

    /**
     * Properties of entity SaleItemCommission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity; only _id is flagged as primary key, matching the TEXT PRIMARY KEY column.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno, SetitemSno and Seq are primitive ints, matching NOT NULL INTEGER columns, so they
         * are bound and read without null checks.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property Seq = new Property(6, int.class, "Seq", false, "SEQ");
        public final static Property EmpCode = new Property(7, String.class, "EmpCode", false, "EMP_CODE");
        public final static Property CommissionType = new Property(8, String.class, "CommissionType", false, "COMMISSION_TYPE");
        /**
         * Boxed Double, so these REAL columns may hold NULL and map back to null.
         */
        public final static Property CommissionRate = new Property(9, Double.class, "CommissionRate", false, "COMMISSION_RATE");
        public final static Property CommissionAmount = new Property(10, Double.class, "CommissionAmount", false, "COMMISSION_AMOUNT");
        public final static Property CommissionChargeAmount = new Property(11, Double.class, "CommissionChargeAmount", false, "COMMISSION_CHARGE_AMOUNT");
        public final static Property Sd = new Property(12, String.class, "Sd", false, "SD");
    };

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * all read it, so those paths need a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then reused; its creation is guarded by the synchronized block
     * in _querySaleItem_SaleItemCommissions.
     */
    private Query<SaleItemCommission> saleItem_SaleItemCommissionsQuery;

    public SaleItemCommissionDao(DaoConfig config) {
        super(config);
    }
    
    public SaleItemCommissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the statement reads CREATE TABLE IF NOT EXISTS 'SALE_ITEM_COMMISSION' (..., so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SALE_ITEM_COMMISSION' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'SALENUM' TEXT," + // 2: Salenum
                "'POS_CODE' TEXT," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'SEQ' INTEGER NOT NULL ," + // 6: Seq
                "'EMP_CODE' TEXT," + // 7: EmpCode
                "'COMMISSION_TYPE' TEXT," + // 8: CommissionType
                "'COMMISSION_RATE' REAL," + // 9: CommissionRate
                "'COMMISSION_AMOUNT' REAL," + // 10: CommissionAmount
                "'COMMISSION_CHARGE_AMOUNT' REAL," + // 11: CommissionChargeAmount
                "'SD' TEXT);"); // 12: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With true an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_ITEM_COMMISSION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleItemCommission entity) {
        // The statement is reused across entities and null fields below are skipped rather than
        // bound, so clearing first is what makes them NULL instead of keeping the previous
        // entity's values.
        stmt.clearBindings();
        // The key is bound without a null check; its column is declared NOT NULL.
        stmt.bindString(1, entity.get_id());
 
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        String Salenum = entity.getSalenum();
        if (Salenum != null) {
            stmt.bindString(3, Salenum);
        }
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(4, PosCode);
        }
        // SQLite parameters count from 1, so each bind index is the property ordinal plus one:
        // Sno, ordinal 4, binds at 5.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
        stmt.bindLong(7, entity.getSeq());
 
        String EmpCode = entity.getEmpCode();
        if (EmpCode != null) {
            stmt.bindString(8, EmpCode);
        }
 
        String CommissionType = entity.getCommissionType();
        if (CommissionType != null) {
            stmt.bindString(9, CommissionType);
        }
 
        // Boxed values are bound only when non-null, otherwise the parameter stays NULL from
        // clearBindings.
        Double CommissionRate = entity.getCommissionRate();
        if (CommissionRate != null) {
            stmt.bindDouble(10, CommissionRate);
        }
 
        Double CommissionAmount = entity.getCommissionAmount();
        if (CommissionAmount != null) {
            stmt.bindDouble(11, CommissionAmount);
        }
 
        Double CommissionChargeAmount = entity.getCommissionChargeAmount();
        if (CommissionChargeAmount != null) {
            stmt.bindDouble(12, CommissionChargeAmount);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(13, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleItemCommission entity) {
        // The base call registers the entity with the identity scope; handing it the session
        // afterwards lets the entity resolve relations such as its Emp through the session's other
        // DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row: 0 for plain queries, later for
        // joined reads.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleItemCommission readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, since getDouble on a NULL gives 0.0
        // rather than null; the NOT NULL int columns are read directly.
        SaleItemCommission entity = new SaleItemCommission( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Salenum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.getInt(offset + 6), // Seq
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EmpCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CommissionType
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // CommissionRate
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // CommissionAmount
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // CommissionChargeAmount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleItemCommission entity, int offset) {
        // Fills an existing instance in place using the same offsets as the constructor form
        // above, so the two must be changed together.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSalenum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setSeq(cursor.getInt(offset + 6));
        entity.setEmpCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommissionType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommissionRate(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setCommissionAmount(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setCommissionChargeAmount(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setSd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleItemCommission entity, long rowId) {
        // The key is the entity's own text _id, so the SQLite rowId from the insert is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleItemCommission entity) {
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
        return true;
    }
    
    /** Internal query to resolve the "SaleItemCommissions" to-many relationship of SaleItem. */
    public List<SaleItemCommission> _querySaleItem_SaleItemCommissions(String Hdate, String Salenum, String PosCode, int Sno, int SetitemSno) {
        // Only creating the shared query is synchronized; after that every caller works on its own
        // per-thread copy.
        synchronized (this) {
            if (saleItem_SaleItemCommissionsQuery == null) {
                QueryBuilder<SaleItemCommission> queryBuilder = queryBuilder();
                // eq(null) only creates the placeholders: the five conditions become parameters 0
                // to 4 in this order, which the setParameter calls below must follow.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Salenum.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.where(Properties.Sno.eq(null));
                queryBuilder.where(Properties.SetitemSno.eq(null));
                saleItem_SaleItemCommissionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting parameters here cannot
        // disturb a concurrent call on another thread.
        Query<SaleItemCommission> query = saleItem_SaleItemCommissionsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Salenum);
        query.setParameter(2, PosCode);
        // The int values are boxed and set the same way as the strings.
        query.setParameter(3, Sno);
        query.setParameter(4, SetitemSno);
        // Returns every row matching all five values, or an empty list when none match.
        return query.list();
    }

    /**
     * Text of the joined SELECT, built on first use and reused.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table is aliased T and EMP is T0; both have an _ID column, so WHERE text passed
            // to queryDeep should qualify columns with T.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM SALE_ITEM_COMMISSION T");
            // A LEFT JOIN keeps commissions whose EMP_CODE is null or matches no EMP row; their
            // EMP columns come back NULL.
            builder.append(" LEFT JOIN EMP T0 ON T.'EMP_CODE'=T0.'_ID'");
            // The trailing space lets callers append WHERE or other clauses directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleItemCommission loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns come first, so it reads at offset 0; lock tells the base class
        // whether to lock the identity scope for this row.
        SaleItemCommission entity = loadCurrent(cursor, 0, lock);
        // EMP columns begin right after this table's 13 columns, at offset 13.
        int offset = getAllColumns().length;

        // When the join found no EMP row this is null and the entity's Emp is left unset.
        Emp emp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
         if(emp != null) {
            entity.setEmp(emp);
        }

        return entity;    
    }

    public SaleItemCommission loadDeep(Long key) {
        // Requires exactly one primary-key column, since the WHERE built below binds a single
        // value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T.'_ID'=? from the key columns; key.toString() below fills the placeholder.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; a second row means the key was not unique, and the exception
            // reports the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load is not inside the scope lock taken by
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SaleItemCommission objects. */
    public List<SaleItemCommission> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and the identity-scope reservation up front.
        int count = cursor.getCount();
        List<SaleItemCommission> list = new ArrayList<SaleItemCommission>(count);
        
        // An empty cursor skips locking entirely and returns an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop, so each row is loaded with lock
                // false rather than locking per row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable if loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<SaleItemCommission> loadDeepAllAndCloseCursor(Cursor cursor) {
        // loadAllDeepFromCursor leaves the cursor open; this wrapper closes it even when loading
        // fails.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleItemCommission> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the joined SELECT, so it must carry its own keyword,
        // for example WHERE T.'SALENUM'=? with selectionArg holding the value for each ? in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
