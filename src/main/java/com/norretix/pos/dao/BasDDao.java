/*
 * Maps BasD objects to rows of the BAS_D table through greenDAO, keyed by the text column _ID.
 * bindValues writes an entity into a statement, and the two readEntity methods build or refill one
 * from a cursor; all three follow the 28-column order that createTable declares. _queryBasH_BasDs
 * loads the BasD rows belonging to one BasH by matching that parent's id against BAS_CODE. It
 * builds its query once and hands each thread its own copy.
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
 * DAO for table "BAS_D".
*/
public class BasDDao extends AbstractDao<BasD, String> {

    public static final String TABLENAME = "BAS_D";

    /**
     * Properties of entity BasD.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each first argument is the column's position, and it must match the order in createTable
         * and the cursor offsets in readEntity.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property BasCode = new Property(1, String.class, "BasCode", false, "BAS_CODE");
        public final static Property BasSno = new Property(2, String.class, "BasSno", false, "BAS_SNO");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property Data1 = new Property(4, String.class, "Data1", false, "DATA1");
        public final static Property Data2 = new Property(5, String.class, "Data2", false, "DATA2");
        public final static Property Data3 = new Property(6, String.class, "Data3", false, "DATA3");
        public final static Property Data4 = new Property(7, String.class, "Data4", false, "DATA4");
        public final static Property Data5 = new Property(8, String.class, "Data5", false, "DATA5");
        public final static Property Data6 = new Property(9, String.class, "Data6", false, "DATA6");
        public final static Property Data7 = new Property(10, String.class, "Data7", false, "DATA7");
        public final static Property Data8 = new Property(11, String.class, "Data8", false, "DATA8");
        public final static Property Data9 = new Property(12, String.class, "Data9", false, "DATA9");
        public final static Property Data10 = new Property(13, String.class, "Data10", false, "DATA10");
        public final static Property Data11 = new Property(14, String.class, "Data11", false, "DATA11");
        public final static Property Data12 = new Property(15, String.class, "Data12", false, "DATA12");
        public final static Property Data13 = new Property(16, String.class, "Data13", false, "DATA13");
        public final static Property Data14 = new Property(17, String.class, "Data14", false, "DATA14");
        public final static Property Data15 = new Property(18, String.class, "Data15", false, "DATA15");
        public final static Property Data16 = new Property(19, String.class, "Data16", false, "DATA16");
        public final static Property Data17 = new Property(20, String.class, "Data17", false, "DATA17");
        public final static Property Data18 = new Property(21, String.class, "Data18", false, "DATA18");
        public final static Property Data19 = new Property(22, String.class, "Data19", false, "DATA19");
        public final static Property Data20 = new Property(23, String.class, "Data20", false, "DATA20");
        public final static Property Hide = new Property(24, Boolean.class, "Hide", false, "HIDE");
        public final static Property LangCode = new Property(25, String.class, "LangCode", false, "LANG_CODE");
        public final static Property ModDate = new Property(26, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(27, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Stays null with the one-argument constructor, so attachEntity then hands entities a null
     * session and they stay detached.
     */
    private DaoSession daoSession;

    /**
     * Built once on the first _queryBasH_BasDs call and then reused for every parent id.
     */
    private Query<BasD> basH_BasDsQuery;

    public BasDDao(DaoConfig config) {
        super(config);
    }
    
    public BasDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement succeeds and changes nothing if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BAS_D' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'BAS_CODE' TEXT NOT NULL ," + // 1: BasCode
                "'BAS_SNO' TEXT NOT NULL ," + // 2: BasSno
                "'NAME' TEXT," + // 3: Name
                "'DATA1' TEXT," + // 4: Data1
                "'DATA2' TEXT," + // 5: Data2
                "'DATA3' TEXT," + // 6: Data3
                "'DATA4' TEXT," + // 7: Data4
                "'DATA5' TEXT," + // 8: Data5
                "'DATA6' TEXT," + // 9: Data6
                "'DATA7' TEXT," + // 10: Data7
                "'DATA8' TEXT," + // 11: Data8
                "'DATA9' TEXT," + // 12: Data9
                "'DATA10' TEXT," + // 13: Data10
                "'DATA11' TEXT," + // 14: Data11
                "'DATA12' TEXT," + // 15: Data12
                "'DATA13' TEXT," + // 16: Data13
                "'DATA14' TEXT," + // 17: Data14
                "'DATA15' TEXT," + // 18: Data15
                "'DATA16' TEXT," + // 19: Data16
                "'DATA17' TEXT," + // 20: Data17
                "'DATA18' TEXT," + // 21: Data18
                "'DATA19' TEXT," + // 22: Data19
                "'DATA20' TEXT," + // 23: Data20
                "'HIDE' INTEGER," + // 24: Hide
                "'LANG_CODE' TEXT," + // 25: LangCode
                "'MOD_DATE' INTEGER," + // 26: ModDate
                "'MOD_EMP' TEXT);"); // 27: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BAS_D'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BasD entity) {
        // The statement can be reused across entities, so clearing first makes every field skipped
        // below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // _id, BasCode and BasSno are bound without null checks because all three columns are NOT
        // NULL. An entity needs them set, with _id usually from createId, before it is written.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getBasCode());
        stmt.bindString(3, entity.getBasSno());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Data1 = entity.getData1();
        if (Data1 != null) {
            stmt.bindString(5, Data1);
        }
 
        String Data2 = entity.getData2();
        if (Data2 != null) {
            stmt.bindString(6, Data2);
        }
 
        String Data3 = entity.getData3();
        if (Data3 != null) {
            stmt.bindString(7, Data3);
        }
 
        String Data4 = entity.getData4();
        if (Data4 != null) {
            stmt.bindString(8, Data4);
        }
 
        String Data5 = entity.getData5();
        if (Data5 != null) {
            stmt.bindString(9, Data5);
        }
 
        String Data6 = entity.getData6();
        if (Data6 != null) {
            stmt.bindString(10, Data6);
        }
 
        String Data7 = entity.getData7();
        if (Data7 != null) {
            stmt.bindString(11, Data7);
        }
 
        String Data8 = entity.getData8();
        if (Data8 != null) {
            stmt.bindString(12, Data8);
        }
 
        String Data9 = entity.getData9();
        if (Data9 != null) {
            stmt.bindString(13, Data9);
        }
 
        String Data10 = entity.getData10();
        if (Data10 != null) {
            stmt.bindString(14, Data10);
        }
 
        String Data11 = entity.getData11();
        if (Data11 != null) {
            stmt.bindString(15, Data11);
        }
 
        String Data12 = entity.getData12();
        if (Data12 != null) {
            stmt.bindString(16, Data12);
        }
 
        String Data13 = entity.getData13();
        if (Data13 != null) {
            stmt.bindString(17, Data13);
        }
 
        String Data14 = entity.getData14();
        if (Data14 != null) {
            stmt.bindString(18, Data14);
        }
 
        String Data15 = entity.getData15();
        if (Data15 != null) {
            stmt.bindString(19, Data15);
        }
 
        String Data16 = entity.getData16();
        if (Data16 != null) {
            stmt.bindString(20, Data16);
        }
 
        String Data17 = entity.getData17();
        if (Data17 != null) {
            stmt.bindString(21, Data17);
        }
 
        String Data18 = entity.getData18();
        if (Data18 != null) {
            stmt.bindString(22, Data18);
        }
 
        String Data19 = entity.getData19();
        if (Data19 != null) {
            stmt.bindString(23, Data19);
        }
 
        String Data20 = entity.getData20();
        if (Data20 != null) {
            stmt.bindString(24, Data20);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // Stored as 1 or 0 in the INTEGER column; readEntity maps any non-zero value back to
            // true.
            stmt.bindLong(25, Hide ? 1l: 0l);
        }
 
        String LangCode = entity.getLangCode();
        if (LangCode != null) {
            stmt.bindString(26, LangCode);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as milliseconds since the epoch, for example a Date 1500 ms after the epoch
            // is stored as 1500.
            stmt.bindLong(27, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(28, ModEmp);
        }
    }

    @Override
    protected void attachEntity(BasD entity) {
        super.attachEntity(entity);
        // Gives the loaded or inserted entity the session, so its delete, update and refresh calls
        // have a DAO to use.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasD readEntity(Cursor cursor, int offset) {
        // Builds a new BasD from the cursor starting at column offset. Columns 0 to 2 are read
        // directly because the schema forbids NULL in them; every other column is checked with
        // isNull so a NULL becomes a null field.
        BasD entity = new BasD( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // BasCode
            cursor.getString(offset + 2), // BasSno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Data1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Data2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Data3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Data4
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Data5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Data6
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Data7
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Data8
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Data9
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Data10
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Data11
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Data12
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Data13
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Data14
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Data15
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Data16
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Data17
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Data18
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Data19
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Data20
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // Hide
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // LangCode
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // ModDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasD entity, int offset) {
        // Refills an existing BasD in place with the same positions and null handling as the
        // constructor form above; refresh uses this kind of in-place reload.
        entity.set_id(cursor.getString(offset + 0));
        entity.setBasCode(cursor.getString(offset + 1));
        entity.setBasSno(cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData6(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setData7(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setData8(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setData9(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setData10(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setData11(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setData12(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setData13(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setData14(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setData15(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setData16(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setData17(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setData18(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData19(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setData20(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHide(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setLangCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setModDate(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setModEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(BasD entity, long rowId) {
        // The key is the text _id the entity already holds, for example "CF120", so the SQLite
        // rowId passed in plays no part.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BasD entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update and refresh act on existing BasD rows.
        return true;
    }
    
    /** Internal query to resolve the "BasDs" to-many relationship of BasH. */
    public List<BasD> _queryBasH_BasDs(String _id) {
        // Synchronizing on the DAO means two threads making the first call build only one shared
        // query.
        synchronized (this) {
            if (basH_BasDsQuery == null) {
                QueryBuilder<BasD> queryBuilder = queryBuilder();
                // The null value is only a placeholder for the single parameter; setParameter
                // below fills it for each call.
                queryBuilder.where(Properties.BasCode.eq(null));
                basH_BasDsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting the parameter here
        // cannot change a query another thread is running.
        Query<BasD> query = basH_BasDsQuery.forCurrentThread();
        // The parent BasH's _id is compared with BAS_CODE. For example, passing "CF" returns every
        // BasD row whose BAS_CODE is "CF".
        query.setParameter(0, _id);
        // Runs the query and returns all matching rows as a list, which is empty when none match.
        return query.list();
    }

}
