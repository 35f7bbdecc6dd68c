/*
 * Maps FormFunc entities to the FORM_FUNC table, whose four text columns are all NOT NULL, and
 * adds deep loading that fetches each FormFunc with its FormGrp in one LEFT JOIN. When built with
 * a DaoSession, attachEntity hands that session to each loaded entity so its lazy relation getters
 * and its delete, update and refresh calls can reach a DAO. getSelectDeep supplies the shared
 * SELECT prefix; queryDeep and loadDeep append a WHERE clause, then loadAllDeepFromCursor or
 * loadCurrentDeep split each row into the FormFunc columns and the FormGrp columns that follow
 * them. _queryFormGrp_FormFuncs lists the FormFuncs whose FORM_TYPE equals a given group key.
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
* FormFuncDao
* FormFunc table
*/ 
public class FormFuncDao extends AbstractDao<FormFunc, String> {

    public static final String TABLENAME = "FORM_FUNC";

    /**
     * Properties of entity FormFunc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property FormType = new Property(1, String.class, "FormType", false, "FORM_TYPE");
        public final static Property FuncCode = new Property(2, String.class, "FuncCode", false, "FUNC_CODE");
        public final static Property BusiSection = new Property(3, String.class, "BusiSection", false, "BUSI_SECTION");
    }

    /**
     * Stays null with the one-argument constructor; attachEntity and all deep-loading methods use
     * it, so those need the two-argument form.
     */
    private DaoSession daoSession;

    /**
     * Cached SELECT … LEFT JOIN prefix, built on first use by getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public FormFuncDao(DaoConfig config) {
        super(config);
    }
    
    public FormFuncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FORM_FUNC' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'FORM_TYPE' TEXT NOT NULL ," + // 1: FormType
                "'FUNC_CODE' TEXT NOT NULL ," + // 2: FuncCode
                "'BUSI_SECTION' TEXT NOT NULL );"); // 3: BusiSection
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FORM_FUNC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FormFunc entity) {
        // All four fields are bound with bindString and no null check; they back NOT NULL columns
        // and bindString rejects null, so FormType, FuncCode, BusiSection and _id (which createId
        // derives from the other three) must be set before saving.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getFormType());
        stmt.bindString(3, entity.getFuncCode());
        stmt.bindString(4, entity.getBusiSection());
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(FormFunc entity) {
        // After the base class registers the entity, the session is passed on so the entity can
        // resolve its relations and reach its own DAO.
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
    public FormFunc readEntity(Cursor cursor, int offset) {
        // No isNull checks are needed because every column is NOT NULL.
        FormFunc entity = new FormFunc( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // FormType
            cursor.getString(offset + 2), // FuncCode
            cursor.getString(offset + 3) // BusiSection
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FormFunc entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setFormType(cursor.getString(offset + 1));
        entity.setFuncCode(cursor.getString(offset + 2));
        entity.setBusiSection(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FormFunc entity, long rowId) {
        // _id is a string such as the FormType_FuncCode_BusiSection value createId builds, so the
        // SQLite rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FormFunc entity) {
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
    
    /** Internal query to resolve the "formFuncs" to-many relationship of FormGrp. */
    public List<FormFunc> _queryFormGrp_FormFuncs(String FormType) {
        // The query is built once under the DAO's lock; eq(null) only reserves parameter 0, which
        // every call then fills in.
        synchronized (this) {
            if (formGrp_FormFuncsQuery == null) {
                QueryBuilder<FormFunc> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FormType.eq(null));
                queryBuilder.orderRaw("FORM_TYPE ASC");
                formGrp_FormFuncsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb a concurrent caller.
        Query<FormFunc> query = formGrp_FormFuncsQuery.forCurrentThread();
        query.setParameter(0, FormType);
        return query.list();
    }

    /**
     * Lazily created and shared across calls, guarded by synchronized(this) in the method above.
     */
    private Query<FormFunc> formGrp_FormFuncsQuery;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Yields SELECT with T's columns, then T0's FORM_GRP columns, FROM FORM_FUNC T LEFT
            // JOIN FORM_GRP T0 on FORM_TYPE = _ID; the LEFT JOIN keeps FormFuncs without a
            // matching group, and the trailing space lets a WHERE clause be appended directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFormGrpDao().getAllColumns());
            builder.append(" FROM FORM_FUNC T");
            builder.append(" LEFT JOIN FORM_GRP T0 ON T.'FORM_TYPE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected FormFunc loadCurrentDeep(Cursor cursor, boolean lock) {
        // FormFunc columns come first in the row, so the entity is read from offset 0 through the
        // identity scope.
        FormFunc entity = loadCurrent(cursor, 0, lock);
        // FormGrp columns start right after FormFunc's own; with four FormFunc columns the group
        // is read from cursor index 4 onward.
        int offset = getAllColumns().length;

        FormGrp formGrp = loadCurrentOther(daoSession.getFormGrpDao(), cursor, offset);
         // When no group object comes back for this row, none is set, and getFormGrp later loads
         // it by FormType on demand.
         if(formGrp != null) {
            // setFormGrp also copies the group's _id into FormType and marks it resolved, so
            // getFormGrp returns this object without another query.
            entity.setFormGrp(formGrp);
        }

        return entity;    
    }

    public FormFunc loadDeep(Long key) {
        // Deep loading by key requires a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Appends a WHERE that compares T's key column to one ? placeholder.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is passed as its decimal string, e.g. 42 becomes "42", for that
        // placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row for a key raises IllegalStateException carrying
            // the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read is not already inside an identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new FormFunc objects. */
    public List<FormFunc> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<FormFunc> list = new ArrayList<FormFunc>(count);
        
        // An empty cursor skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and pre-sized to the row
            // count, which is why each row below is loaded with lock false.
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
        // The cursor is left open here; loadDeepAllAndCloseCursor is the variant that closes it.
        return list;
    }
    
    protected List<FormFunc> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FormFunc> queryDeep(String where, String... selectionArg) {
        // where is appended right after the JOIN prefix, so it must start with its own keyword
        // such as WHERE and can use the T. and T0. aliases to tell the tables' columns apart;
        // selectionArg values fill its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
