/*
 * Maps rows of the TAB_GRP table to TabGrp objects for greenDAO in the same pattern as the Tab
 * DAO, but without deep loading. createTable and dropTable manage the schema, bindValues writes
 * the ten fields into a prepared statement, and the two readEntity forms read them back at a
 * cursor offset. The key is the text _ID column, which the entity supplies; TabGrp.createId copies
 * the group code into it. The Tab DAO's deep SELECT joins TAB.TAB_GRP_CODE to this table's _ID and
 * reads its ten columns right after Tab's, so the column order here fixes those offsets.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "TAB_GRP".
*/
public class TabGrpDao extends AbstractDao<TabGrp, String> {

    /**
     * The Tab DAO's deep SELECT joins this same table as alias T0.
     */
    public static final String TABLENAME = "TAB_GRP";

    /**
     * Properties of entity TabGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give column positions: bindValues uses ordinal plus one, readEntity uses
         * offset plus ordinal.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property TabGrpCode = new Property(1, String.class, "TabGrpCode", false, "TAB_GRP_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Locx = new Property(3, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(4, Integer.class, "Locy", false, "LOCY");
        /**
         * Column order differs from TAB, where Hide comes before Image; here Image comes first, so
         * the two DAOs' indexes are not interchangeable.
         */
        public final static Property Locz = new Property(5, Integer.class, "Locz", false, "LOCZ");
        public final static Property Image = new Property(6, String.class, "Image", false, "IMAGE");
        public final static Property Hide = new Property(7, Boolean.class, "Hide", false, "HIDE");
        public final static Property ModDate = new Property(8, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(9, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Null with the single-argument constructor; attached TabGrp objects then get a null session,
     * so their relation getters and their delete, update and refresh calls throw DaoException.
     */
    private DaoSession daoSession;


    public TabGrpDao(DaoConfig config) {
        super(config);
    }
    
    public TabGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAB_GRP_CODE is NOT NULL next to the key; IF NOT EXISTS is added only when ifNotExists
        // is true.
        db.execSQL("CREATE TABLE " + constraint + "'TAB_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'TAB_GRP_CODE' TEXT NOT NULL ," + // 1: TabGrpCode
                "'NAME' TEXT," + // 2: Name
                "'LOCX' INTEGER," + // 3: Locx
                "'LOCY' INTEGER," + // 4: Locy
                "'LOCZ' INTEGER," + // 5: Locz
                "'IMAGE' TEXT," + // 6: Image
                "'HIDE' INTEGER," + // 7: Hide
                "'MOD_DATE' INTEGER," + // 8: ModDate
                "'MOD_EMP' TEXT);"); // 9: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAB_GRP'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TabGrp entity) {
        // Clears earlier bindings so that a null field below stays SQL NULL instead of reusing the
        // previous entity's value.
        stmt.clearBindings();
        stmt.bindString(1, entity.get_id());
        // _id and TabGrpCode are bound without a null check, so both must be set before insert;
        // createId fills _id from TabGrpCode.
        stmt.bindString(2, entity.getTabGrpCode());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            stmt.bindLong(4, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(5, Locy);
        }
 
        Integer Locz = entity.getLocz();
        if (Locz != null) {
            stmt.bindLong(6, Locz);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(7, Image);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // Hide is written as 1 or 0, and reading treats any nonzero value as true.
            stmt.bindLong(8, Hide ? 1l: 0l);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // ModDate is stored as epoch milliseconds.
            stmt.bindLong(9, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(10, ModEmp);
        }
    }

    @Override
    protected void attachEntity(TabGrp entity) {
        super.attachEntity(entity);
        // Hands the session to the entity, which resolves its Tab and Pos lists and its delete,
        // update and refresh calls through it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column, read as text.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabGrp readEntity(Cursor cursor, int offset) {
        // Reads at offset plus ordinal, so it also works inside a joined row, such as offset 12 in
        // the Tab deep SELECT; only the two NOT NULL columns skip the isNull check.
        TabGrp entity = new TabGrp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // TabGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Locx
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Locy
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Locz
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Image
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // Hide
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // ModDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabGrp entity, int offset) {
        entity.set_id(cursor.getString(offset + 0));
        entity.setTabGrpCode(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocx(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLocy(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocz(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setModDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setModEmp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TabGrp entity, long rowId) {
        // Returns the entity's own text key and ignores the SQLite row id.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TabGrp entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to refresh existing TabGrp objects in place through the
        // three-argument readEntity.
        return true;
    }
    
}
