/*
 * Maps EmpGrp objects to rows of the EMP_GRP table and back, as a greenDAO AbstractDao keyed by a
 * String _id. Columns are addressed only by position, so the Properties ordinals, the createTable
 * column order, the bindValues indexes (ordinal plus one) and the readEntity offsets must all stay
 * in step. Deep loading adds a LEFT JOIN to SECURITY. getSelectDeep builds and caches that SQL,
 * loadDeep and queryDeep append the WHERE part, and loadCurrentDeep splits each joined row into an
 * EmpGrp and a Security.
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
 * DAO for table "EMP_GRP".
*/
public class EmpGrpDao extends AbstractDao<EmpGrp, String> {

    public static final String TABLENAME = "EMP_GRP";

    /**
     * Properties of entity EmpGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property EmpGrpCode = new Property(1, String.class, "EmpGrpCode", false, "EMP_GRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Hide = new Property(3, Boolean.class, "Hide", false, "HIDE");
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property SecuirtyGrpCode = new Property(6, String.class, "SecuirtyGrpCode", false, "SECUIRTY_GRP_CODE");
    };

    /**
     * Stays null when the one-argument constructor is used. attachEntity then hands null to loaded
     * entities, and the deep queries fail because they call daoSession.getSecurityDao().
     */
    private DaoSession daoSession;

    public EmpGrpDao(DaoConfig config) {
        super(config);
    }
    
    public EmpGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EMP_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'EMP_GRP_CODE' TEXT," + // 1: EmpGrpCode
                "'NAME' TEXT," + // 2: Name
                "'HIDE' INTEGER," + // 3: Hide
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT," + // 5: ModEmp
                "'SECUIRTY_GRP_CODE' TEXT);"); // 6: SecuirtyGrpCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMP_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmpGrp entity) {
        // The statement is reused across entities, and clearing resets every parameter to NULL.
        // Each null field skipped below is therefore written as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
 
        String EmpGrpCode = entity.getEmpGrpCode();
        if (EmpGrpCode != null) {
            stmt.bindString(2, EmpGrpCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // Booleans are stored as INTEGER 1 or 0, and readEntity turns any non-zero value back
            // into true.
            stmt.bindLong(4, Hide ? 1l: 0l);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Dates are stored as epoch milliseconds, so a ModDate of 1500 ms is bound as 1500 and
            // rebuilt by new Date(1500) in readEntity.
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
 
        String SecuirtyGrpCode = entity.getSecuirtyGrpCode();
        if (SecuirtyGrpCode != null) {
            stmt.bindString(7, SecuirtyGrpCode);
        }
    }

    @Override
    protected void attachEntity(EmpGrp entity) {
        super.attachEntity(entity);
        // Gives the loaded or inserted entity this session, which its relation and active-entity
        // calls depend on.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmpGrp readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 7 consecutive columns starting at offset. Every column but _id
        // is tested with isNull, so SQL NULL becomes a Java null instead of 0 or false.
        EmpGrp entity = new EmpGrp( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // EmpGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // Hide
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ModEmp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // SecuirtyGrpCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmpGrp entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setEmpGrpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSecuirtyGrpCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EmpGrp entity, long rowId) {
        // The key is the entity's own String _id, so the SQLite rowId from the insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EmpGrp entity) {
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
    
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // EMP_GRP columns (alias T) come first and SECURITY columns (alias T0) follow them;
            // loadCurrentDeep relies on this layout to find where Security starts.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSecurityDao().getAllColumns());
            builder.append(" FROM EMP_GRP T");
            // A LEFT JOIN keeps groups whose SECUIRTY_GRP_CODE is null or unmatched. Those rows
            // carry NULLs in every T0 column.
            builder.append(" LEFT JOIN SECURITY T0 ON T.'SECUIRTY_GRP_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: the EmpGrp from offset 0 and the Security from the block after it. The
     * lock flag is passed to loadCurrent; loadAllDeepFromCursor passes false because it already
     * holds the identity-scope lock for its whole loop.
     */
    protected EmpGrp loadCurrentDeep(Cursor cursor, boolean lock) {
        EmpGrp entity = loadCurrent(cursor, 0, lock);
        // With 7 EMP_GRP columns, the Security columns begin at offset 7.
        int offset = getAllColumns().length;

        Security security = loadCurrentOther(daoSession.getSecurityDao(), cursor, offset);
         // A null result leaves the entity's security relation as it was rather than clearing it.
         if(security != null) {
            entity.setSecurity(security);
        }

        return entity;    
    }

    /**
     * Returns one EmpGrp with its Security, or null when the key is null or no row matches. The
     * key is bound as its toString text to a ? placeholder on T's primary-key column.
     */
    public EmpGrp loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally covers the null return and the exception as well.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new EmpGrp objects. */
    public List<EmpGrp> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<EmpGrp> list = new ArrayList<EmpGrp>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once and sized for count entries for the whole loop,
            // not per row. An empty cursor skips the lock and yields an empty list, and this
            // method never closes the cursor.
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
    
    protected List<EmpGrp> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<EmpGrp> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the trailing space of the deep SELECT. It must
        // therefore start with its own keyword such as "WHERE", name columns through the aliases T
        // or T0, and have its ? placeholders filled by selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
