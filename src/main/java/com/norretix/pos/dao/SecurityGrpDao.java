/*
 * Maps SecurityGrp entities to the SECURITY_GRP table through greenDAO's AbstractDao, keyed by the
 * text _id. bindValues and the two readEntity overloads share one column order, the one declared
 * in Properties and createTable. attachEntity hands the shared DaoSession to each loaded entity so
 * its delete, update and refresh calls work. SecurityDetailDao relies on this DAO's column list to
 * read group columns out of its joined query.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "SECURITY_GRP".
*/
public class SecurityGrpDao extends AbstractDao<SecurityGrp, String> {

    public static final String TABLENAME = "SECURITY_GRP";

    /**
     * Properties of entity SecurityGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is a column position, used for binding (ordinal plus one) and for reading
         * (offset plus ordinal).
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property SecurityGrpCode = new Property(1, String.class, "SecurityGrpCode", false, "SECURITY_GRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        /**
         * Kept in an INTEGER column as epoch milliseconds.
         */
        public final static Property ModDate = new Property(3, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(4, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Null when the single-argument constructor is used; attached entities then get a null session
     * and cannot run their active operations.
     */
    private DaoSession daoSession;

    public SecurityGrpDao(DaoConfig config) {
        super(config);
    }
    
    public SecurityGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true makes the statement a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SECURITY_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'SECURITY_GRP_CODE' TEXT," + // 1: SecurityGrpCode
                "'NAME' TEXT," + // 2: Name
                "'MOD_DATE' INTEGER," + // 3: ModDate
                "'MOD_EMP' TEXT);"); // 4: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SECURITY_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SecurityGrp entity) {
        stmt.clearBindings();
        // _id is always bound. The column is NOT NULL and bindString rejects null, so createId or
        // set_id must run before insert.
        stmt.bindString(1, entity.get_id());
 
        // Null values stay unbound and so are stored as SQL NULL after clearBindings.
        String SecurityGrpCode = entity.getSecurityGrpCode();
        if (SecurityGrpCode != null) {
            stmt.bindString(2, SecurityGrpCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(4, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(5, ModEmp);
        }
    }

    @Override
    protected void attachEntity(SecurityGrp entity) {
        super.attachEntity(entity);
        // Without this step, a loaded group's delete, update and refresh would throw as detached.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reading relative to offset lets SecurityDetailDao take this key from the middle of its
        // joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SecurityGrp readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so NULL comes back as Java null; ModDate is rebuilt
        // from its millisecond value.
        SecurityGrp entity = new SecurityGrp( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SecurityGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // ModDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SecurityGrp entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructing
        // overload.
        entity.set_id(cursor.getString(offset + 0));
        entity.setSecurityGrpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setModEmp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SecurityGrp entity, long rowId) {
        // The key is the caller-set text id, so the SQLite rowid is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SecurityGrp entity) {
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
        return true;
    }
    
}
