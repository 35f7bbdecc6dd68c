/*
 * Maps rows of the SQLite table POSUNIT to Posunit objects and back for the greenDAO base class.
 * All 14 columns are text, and _id is the primary key, chosen by the application. bindValues
 * writes entity fields to statement slots, and readEntity reads them back from a cursor at a given
 * column offset. _queryPos_PosUnits builds a single query filtered on POS_CODE the first time it
 * is called, then reuses it to list the units for one PosCode.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "POSUNIT".
*/
public class PosunitDao extends AbstractDao<Posunit, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "POSUNIT";

    /**
     * Properties of entity Posunit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 13 set the column order shared by createTable, bindValues (which uses
         * ordinal plus one) and the cursor reads (which use offset plus ordinal).
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property PosCode = new Property(1, String.class, "PosCode", false, "POS_CODE");
        public final static Property Unittype = new Property(2, String.class, "Unittype", false, "UNITTYPE");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property Model = new Property(4, String.class, "Model", false, "MODEL");
        public final static Property Port = new Property(5, String.class, "Port", false, "PORT");
        public final static Property Portinfo = new Property(6, String.class, "Portinfo", false, "PORTINFO");
        /**
         * Str1 to Str6 are plain nullable text columns. They are bound and read like every other
         * string column.
         */
        public final static Property Str1 = new Property(7, String.class, "Str1", false, "STR1");
        public final static Property Str2 = new Property(8, String.class, "Str2", false, "STR2");
        public final static Property Str3 = new Property(9, String.class, "Str3", false, "STR3");
        public final static Property Str4 = new Property(10, String.class, "Str4", false, "STR4");
        public final static Property Str5 = new Property(11, String.class, "Str5", false, "STR5");
        public final static Property Str6 = new Property(12, String.class, "Str6", false, "STR6");
        public final static Property BasCode = new Property(13, String.class, "BasCode", false, "BAS_CODE");
    };

    /**
     * Kept from the session constructor. This DAO does not override attachEntity, so it never
     * passes the session on to Posunit instances.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relationship lookup and then reused. It is guarded by this
     * object's monitor in _queryPos_PosUnits.
     */
    private Query<Posunit> pos_PosUnitsQuery;

    /**
     * Without a session the DAO still works for basic reads and writes, because none of its shown
     * methods use daoSession.
     */
    public PosunitDao(DaoConfig config) {
        super(config);
    }
    
    public PosunitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is the only NOT NULL column. All other columns accept NULL, which matches how
        // bindValues skips null fields.
        db.execSQL("CREATE TABLE " + constraint + "'POSUNIT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'POS_CODE' TEXT," + // 1: PosCode
                "'UNITTYPE' TEXT," + // 2: Unittype
                "'NAME' TEXT," + // 3: Name
                "'MODEL' TEXT," + // 4: Model
                "'PORT' TEXT," + // 5: Port
                "'PORTINFO' TEXT," + // 6: Portinfo
                "'STR1' TEXT," + // 7: Str1
                "'STR2' TEXT," + // 8: Str2
                "'STR3' TEXT," + // 9: Str3
                "'STR4' TEXT," + // 10: Str4
                "'STR5' TEXT," + // 11: Str5
                "'STR6' TEXT," + // 12: Str6
                "'BAS_CODE' TEXT);"); // 13: BasCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POSUNIT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Posunit entity) {
        // Clears the values left by the previous entity on this reused statement, so that a
        // skipped null field is stored as NULL.
        stmt.clearBindings();
        // The key is bound without a null check, so _id must be set before the entity is inserted
        // or updated.
        stmt.bindString(1, entity.get_id());
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(2, PosCode);
        }
 
        String Unittype = entity.getUnittype();
        if (Unittype != null) {
            stmt.bindString(3, Unittype);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Model = entity.getModel();
        if (Model != null) {
            stmt.bindString(5, Model);
        }
 
        String Port = entity.getPort();
        if (Port != null) {
            stmt.bindString(6, Port);
        }
 
        String Portinfo = entity.getPortinfo();
        if (Portinfo != null) {
            stmt.bindString(7, Portinfo);
        }
 
        String Str1 = entity.getStr1();
        if (Str1 != null) {
            stmt.bindString(8, Str1);
        }
 
        String Str2 = entity.getStr2();
        if (Str2 != null) {
            stmt.bindString(9, Str2);
        }
 
        String Str3 = entity.getStr3();
        if (Str3 != null) {
            stmt.bindString(10, Str3);
        }
 
        String Str4 = entity.getStr4();
        if (Str4 != null) {
            stmt.bindString(11, Str4);
        }
 
        String Str5 = entity.getStr5();
        if (Str5 != null) {
            stmt.bindString(12, Str5);
        }
 
        String Str6 = entity.getStr6();
        if (Str6 != null) {
            stmt.bindString(13, Str6);
        }
 
        String BasCode = entity.getBasCode();
        if (BasCode != null) {
            // Index 14 is the last slot and matches BAS_CODE at ordinal 13.
            stmt.bindString(14, BasCode);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the row's starting offset, which lets this reader work inside
        // joined result sets.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Posunit readEntity(Cursor cursor, int offset) {
        // Every column after the key is checked with isNull, so a NULL becomes Java null. The
        // constructor arguments follow the ordinal order exactly.
        Posunit entity = new Posunit( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PosCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Unittype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Port
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Portinfo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Str1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Str2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Str3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Str4
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Str5
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Str6
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // BasCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Posunit entity, int offset) {
        // Refills an existing instance from the row with the same mapping as the constructor path.
        entity.set_id(cursor.getString(offset + 0));
        entity.setPosCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnittype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPortinfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStr1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStr2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStr3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStr4(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStr5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStr6(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBasCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Posunit entity, long rowId) {
        // The key is the application's text _id, so the SQLite rowId is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Posunit entity) {
        // A null entity gives a null key and does not throw.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to issue UPDATE statements for Posunit.
        return true;
    }
    
    /** Internal query to resolve the "PosUnits" to-many relationship of Pos. */
    public List<Posunit> _queryPos_PosUnits(String PosCode) {
        // Only the lazy creation is synchronized, so that two threads cannot both build the shared
        // query. Running the query happens outside the lock.
        synchronized (this) {
            if (pos_PosUnitsQuery == null) {
                QueryBuilder<Posunit> queryBuilder = queryBuilder();
                // Here eq(null) only reserves a placeholder, and its value is set on each call
                // through setParameter.
                queryBuilder.where(Properties.PosCode.eq(null));
                pos_PosUnitsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance tied to the calling thread. Setting its parameter
        // therefore does not change what other threads see on the shared query.
        Query<Posunit> query = pos_PosUnitsQuery.forCurrentThread();
        // Index 0 is the first and only where condition, POS_CODE.
        query.setParameter(0, PosCode);
        return query.list();
    }

}
