/*
 * Maps Setitem entities to the SETITEM table through greenDAO, converting each row to and from a
 * Setitem keyed by a caller-supplied text _id. The column order is shared by Properties,
 * createTable, bindValues and both readEntity methods, so they change together. ModDate is kept as
 * epoch milliseconds in an INTEGER column and rebuilt as a Date on read. Unlike the other DAOs
 * here it defines no relation query or joined load, only plain single-table persistence plus
 * attaching the session to each entity it manages.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "SETITEM".
*/
public class SetitemDao extends AbstractDao<Setitem, String> {

    public static final String TABLENAME = "SETITEM";

    /**
     * Properties of entity Setitem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Setlevel = new Property(2, Integer.class, "Setlevel", false, "SETLEVEL");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        /**
         * Declared as Date but stored in the INTEGER column MOD_DATE as milliseconds since the
         * epoch.
         */
        public final static Property ModDate = new Property(4, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(5, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Passed to every attached Setitem; null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    public SetitemDao(DaoConfig config) {
        super(config);
    }
    
    public SetitemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the ordinals used by Properties and the cursor offsets used in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'SETITEM' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'SETLEVEL' INTEGER," + // 2: Setlevel
                "'NAME' TEXT," + // 3: Name
                "'MOD_DATE' INTEGER," + // 4: ModDate
                "'MOD_EMP' TEXT);"); // 5: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SETITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Setitem entity) {
        // Clears the reused statement so null fields skipped below become SQL NULL instead of the
        // last row's values.
        stmt.clearBindings();
        // Bound without a null check: _id is the NOT NULL primary key and must be set before
        // insert.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        Integer Setlevel = entity.getSetlevel();
        if (Setlevel != null) {
            // Unboxed and widened to long for INTEGER storage.
            stmt.bindLong(3, Setlevel);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Example: a Date 1000 ms past the epoch is stored as 1000 and read back as new
            // Date(1000).
            stmt.bindLong(5, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(6, ModEmp);
        }
    }

    @Override
    protected void attachEntity(Setitem entity) {
        super.attachEntity(entity);
        // Without the session the entity cannot resolve relations or run its own update and
        // delete.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Setitem readEntity(Cursor cursor, int offset) {
        Setitem entity = new Setitem( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Setlevel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // ModDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Setitem entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSetlevel(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setModEmp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Setitem entity, long rowId) {
        // The rowid from insert is ignored because the key is the text _id the caller set.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Setitem entity) {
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
