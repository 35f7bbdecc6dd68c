/*
 * Maps ItemPolicy entities to the SQLite table ITEM_POLICY for greenDAO's AbstractDao, which calls
 * bindValues on writes and readEntity or readKey on reads. Column positions are fixed: the
 * Properties ordinals, the createTable column order, the bind indices (ordinal plus one) and the
 * cursor offsets all follow the same 0 to 11 sequence. attachEntity hands each entity the
 * DaoSession, which its lazy Emp relations and its delete, update and refresh methods need. The
 * "deep" methods build one SELECT that left-joins EMP twice, once for the registering and once for
 * the modifying employee. They read the policy and both Emp rows from the same cursor row by
 * advancing a column offset.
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
 * DAO for table "ITEM_POLICY".
*/
public class ItemPolicyDao extends AbstractDao<ItemPolicy, String> {

    public static final String TABLENAME = "ITEM_POLICY";

    /**
     * Properties of entity ItemPolicy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor position that readEntity uses, and bindValues
         * binds it at ordinal plus one; the true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property CommissionType = new Property(2, String.class, "CommissionType", false, "COMMISSION_TYPE");
        public final static Property CommissionRate = new Property(3, Double.class, "CommissionRate", false, "COMMISSION_RATE");
        public final static Property CommissionAmount = new Property(4, Double.class, "CommissionAmount", false, "COMMISSION_AMOUNT");
        public final static Property CommissionMaxAmount = new Property(5, Double.class, "CommissionMaxAmount", false, "COMMISSION_MAX_AMOUNT");
        public final static Property ServiceTime = new Property(6, Integer.class, "ServiceTime", false, "SERVICE_TIME");
        public final static Property CycleDay = new Property(7, Integer.class, "CycleDay", false, "CYCLE_DAY");
        public final static Property RegDate = new Property(8, java.util.Date.class, "RegDate", false, "REG_DATE");
        public final static Property RegEmp = new Property(9, String.class, "RegEmp", false, "REG_EMP");
        public final static Property ModDate = new Property(10, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(11, String.class, "ModEmp", false, "MOD_EMP");
    }

    /**
     * Null when built with the one-argument constructor; attachEntity passes it on, and
     * getSelectDeep and loadCurrentDeep dereference it to reach the Emp DAO.
     */
    private DaoSession daoSession;


    public ItemPolicyDao(DaoConfig config) {
        super(config);
    }
    
    public ItemPolicyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Only _ID and ITEM_CODE are NOT NULL; dates are INTEGER columns holding epoch
        // milliseconds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_POLICY' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT NOT NULL ," + // 1: ItemCode
                "'COMMISSION_TYPE' TEXT," + // 2: CommissionType
                "'COMMISSION_RATE' REAL," + // 3: CommissionRate
                "'COMMISSION_AMOUNT' REAL," + // 4: CommissionAmount
                "'COMMISSION_MAX_AMOUNT' REAL," + // 5: CommissionMaxAmount
                "'SERVICE_TIME' INTEGER," + // 6: ServiceTime
                "'CYCLE_DAY' INTEGER," + // 7: CycleDay
                "'REG_DATE' INTEGER," + // 8: RegDate
                "'REG_EMP' TEXT," + // 9: RegEmp
                "'MOD_DATE' INTEGER," + // 10: ModDate
                "'MOD_EMP' TEXT);"); // 11: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_POLICY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ItemPolicy entity) {
        // Resets every parameter to NULL, so a null field skipped below stores NULL instead of a
        // value left over from the previously bound entity.
        stmt.clearBindings();
        // _id and ItemCode are bound without a null check; Android's bindString throws
        // IllegalArgumentException on a null value, so both must be set before a write.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getItemCode());
 
        String CommissionType = entity.getCommissionType();
        if (CommissionType != null) {
            stmt.bindString(3, CommissionType);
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
 
        Integer ServiceTime = entity.getServiceTime();
        if (ServiceTime != null) {
            stmt.bindLong(7, ServiceTime);
        }
 
        Integer CycleDay = entity.getCycleDay();
        if (CycleDay != null) {
            stmt.bindLong(8, CycleDay);
        }
 
        java.util.Date RegDate = entity.getRegDate();
        if (RegDate != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from the same
            // long.
            stmt.bindLong(9, RegDate.getTime());
        }
 
        String RegEmp = entity.getRegEmp();
        if (RegEmp != null) {
            stmt.bindString(10, RegEmp);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(11, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(12, ModEmp);
        }
    }

    @Override
    protected void attachEntity(ItemPolicy entity) {
        super.attachEntity(entity);
        // Gives the entity the session after the base class registers it, so its lazy relations
        // and active-entity methods work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, starting at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemPolicy readEntity(Cursor cursor, int offset) {
        // Columns 0 and 1 are read without an isNull check because the table forbids NULL there;
        // the others check first so a NULL stays null instead of becoming 0 or 0.0.
        ItemPolicy entity = new ItemPolicy( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CommissionType
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // CommissionRate
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // CommissionAmount
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // CommissionMaxAmount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ServiceTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // CycleDay
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // RegDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RegEmp
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // ModDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemPolicy entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same positions
        // and null handling as the constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.getString(offset + 1));
        entity.setCommissionType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommissionRate(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setCommissionAmount(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCommissionMaxAmount(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setServiceTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCycleDay(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRegDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setRegEmp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setModEmp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ItemPolicy entity, long rowId) {
        // The key is a String assigned before insert, so the SQLite rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemPolicy entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true keeps update and refresh available for this entity type.
        return true;
    }
    
    private String selectDeep;
    
    protected String getSelectDeep() {
        // Built once per DAO instance and cached, because the column lists do not change.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // T0 is the registering employee and T1 the modifying one; this column order must
            // match the offsets loadCurrentDeep reads in.
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM ITEM_POLICY T");
            builder.append(" LEFT JOIN EMP T0 ON T.'REG_EMP'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'MOD_EMP'=T1.'_ID'");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ItemPolicy loadCurrentDeep(Cursor cursor, boolean lock) {
        // The policy columns come first, at offset 0.
        ItemPolicy entity = loadCurrent(cursor, 0, lock);
        // The first Emp row starts right after the 12 policy columns, at offset 12; the second
        // starts one full Emp column count later.
        int offset = getAllColumns().length;

        Emp regEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setRegEmpInfo(regEmpInfo);
        offset += daoSession.getEmpDao().getAllColumns().length;

        Emp modEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        // With no matching EMP row the left join yields NULL columns for it, and the relation is
        // set from whatever loadCurrentOther returns for them.
        entity.setModEmpInfo(modEmpInfo);

        return entity;    
    }
    
    public ItemPolicy loadDeep(Long key) {
        // Requires the entity to have exactly one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text and compared with T._ID.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws, and the finally block closes the cursor
            // on both paths.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // true takes the identity-scope lock for this single row, since no outer lock is held.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ItemPolicy objects. */
    public List<ItemPolicy> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ItemPolicy> list = new ArrayList<ItemPolicy>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, with room reserved for count
            // entries.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // false because the batch lock taken above already covers each row.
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
    
    protected List<ItemPolicy> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor even when reading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ItemPolicy> queryDeep(String where, String... selectionArg) {
        // The where text is appended raw after the joined SELECT, so it must begin with a keyword
        // such as WHERE and qualify policy columns as T, and Emp columns as T0 or T1.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
