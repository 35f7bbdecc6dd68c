/*
 * Maps the SaleACDetail entity to the SQLite table SALE_ACDETAIL through greenDAO's AbstractDao,
 * keyed by a caller-supplied text _id rather than a generated row id. createTable and dropTable
 * manage the schema. bindValues writes an entity into a prepared statement, and the two readEntity
 * methods rebuild or refresh an entity from a cursor row. readKey, getKey and updateKeyAfterInsert
 * all resolve the key from that same _id column. Column order is a shared contract: Property
 * ordinals, the CREATE TABLE column list, the 1-based bind positions (ordinal + 1) and the cursor
 * offsets (offset + ordinal) must all stay aligned, or values land in the wrong fields.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "SALE_ACDETAIL".
*/
public class SaleACDetailDao extends AbstractDao<SaleACDetail, String> {

    /**
     * The CREATE and DROP statements below spell the table name out as a literal instead of using
     * this constant, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "SALE_ACDETAIL";

    /**
     * Properties of entity SaleACDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which must equal the column's position in
         * the CREATE TABLE list and its cursor offset. The bind position is always one higher. The
         * true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno is declared with int.class and its column is INTEGER NOT NULL, so it is the only
         * field bound without a null check and read without an isNull test.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        /**
         * Data0 to Data35 take ordinals 5 to 40, so DataN has ordinal N + 5 and bind position N +
         * 6; for example, Data20 is ordinal 25, bound at position 26 and read at offset + 25.
         */
        public final static Property Data0 = new Property(5, String.class, "Data0", false, "DATA0");
        public final static Property Data1 = new Property(6, String.class, "Data1", false, "DATA1");
        public final static Property Data2 = new Property(7, String.class, "Data2", false, "DATA2");
        public final static Property Data3 = new Property(8, String.class, "Data3", false, "DATA3");
        public final static Property Data4 = new Property(9, String.class, "Data4", false, "DATA4");
        public final static Property Data5 = new Property(10, String.class, "Data5", false, "DATA5");
        public final static Property Data6 = new Property(11, String.class, "Data6", false, "DATA6");
        public final static Property Data7 = new Property(12, String.class, "Data7", false, "DATA7");
        public final static Property Data8 = new Property(13, String.class, "Data8", false, "DATA8");
        public final static Property Data9 = new Property(14, String.class, "Data9", false, "DATA9");
        public final static Property Data10 = new Property(15, String.class, "Data10", false, "DATA10");
        public final static Property Data11 = new Property(16, String.class, "Data11", false, "DATA11");
        public final static Property Data12 = new Property(17, String.class, "Data12", false, "DATA12");
        public final static Property Data13 = new Property(18, String.class, "Data13", false, "DATA13");
        public final static Property Data14 = new Property(19, String.class, "Data14", false, "DATA14");
        public final static Property Data15 = new Property(20, String.class, "Data15", false, "DATA15");
        public final static Property Data16 = new Property(21, String.class, "Data16", false, "DATA16");
        public final static Property Data17 = new Property(22, String.class, "Data17", false, "DATA17");
        public final static Property Data18 = new Property(23, String.class, "Data18", false, "DATA18");
        public final static Property Data19 = new Property(24, String.class, "Data19", false, "DATA19");
        public final static Property Data20 = new Property(25, String.class, "Data20", false, "DATA20");
        public final static Property Data21 = new Property(26, String.class, "Data21", false, "DATA21");
        public final static Property Data22 = new Property(27, String.class, "Data22", false, "DATA22");
        public final static Property Data23 = new Property(28, String.class, "Data23", false, "DATA23");
        public final static Property Data24 = new Property(29, String.class, "Data24", false, "DATA24");
        public final static Property Data25 = new Property(30, String.class, "Data25", false, "DATA25");
        public final static Property Data26 = new Property(31, String.class, "Data26", false, "DATA26");
        public final static Property Data27 = new Property(32, String.class, "Data27", false, "DATA27");
        public final static Property Data28 = new Property(33, String.class, "Data28", false, "DATA28");
        public final static Property Data29 = new Property(34, String.class, "Data29", false, "DATA29");
        public final static Property Data30 = new Property(35, String.class, "Data30", false, "DATA30");
        public final static Property Data31 = new Property(36, String.class, "Data31", false, "DATA31");
        public final static Property Data32 = new Property(37, String.class, "Data32", false, "DATA32");
        public final static Property Data33 = new Property(38, String.class, "Data33", false, "DATA33");
        public final static Property Data34 = new Property(39, String.class, "Data34", false, "DATA34");
        public final static Property Data35 = new Property(40, String.class, "Data35", false, "DATA35");
        /**
         * Sd is the last column, at ordinal 41 and bind position 42. A new column placed after it
         * needs a matching Property, a CREATE TABLE entry, a bindValues position and a cursor read
         * in both readEntity methods.
         */
        public final static Property Sd = new Property(41, String.class, "Sd", false, "SD");
    };

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public SaleACDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session so that attachEntity can pass it to every entity this
     * DAO attaches.
     */
    public SaleACDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'SALE_ACDETAIL'
        // (...), a no-op when the table exists. With false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _ID and SNO are NOT NULL; every other column accepts NULL, which is why bindValues
        // may leave their positions unbound. _ID is a TEXT primary key, so it is unique but is not
        // the SQLite rowid, and a second row with the same _id violates the constraint.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_ACDETAIL' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT," + // 1: Hdate
                "'SALENUM' TEXT," + // 2: Salenum
                "'POS_CODE' TEXT," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'DATA0' TEXT," + // 5: Data0
                "'DATA1' TEXT," + // 6: Data1
                "'DATA2' TEXT," + // 7: Data2
                "'DATA3' TEXT," + // 8: Data3
                "'DATA4' TEXT," + // 9: Data4
                "'DATA5' TEXT," + // 10: Data5
                "'DATA6' TEXT," + // 11: Data6
                "'DATA7' TEXT," + // 12: Data7
                "'DATA8' TEXT," + // 13: Data8
                "'DATA9' TEXT," + // 14: Data9
                "'DATA10' TEXT," + // 15: Data10
                "'DATA11' TEXT," + // 16: Data11
                "'DATA12' TEXT," + // 17: Data12
                "'DATA13' TEXT," + // 18: Data13
                "'DATA14' TEXT," + // 19: Data14
                "'DATA15' TEXT," + // 20: Data15
                "'DATA16' TEXT," + // 21: Data16
                "'DATA17' TEXT," + // 22: Data17
                "'DATA18' TEXT," + // 23: Data18
                "'DATA19' TEXT," + // 24: Data19
                "'DATA20' TEXT," + // 25: Data20
                "'DATA21' TEXT," + // 26: Data21
                "'DATA22' TEXT," + // 27: Data22
                "'DATA23' TEXT," + // 28: Data23
                "'DATA24' TEXT," + // 29: Data24
                "'DATA25' TEXT," + // 30: Data25
                "'DATA26' TEXT," + // 31: Data26
                "'DATA27' TEXT," + // 32: Data27
                "'DATA28' TEXT," + // 33: Data28
                "'DATA29' TEXT," + // 34: Data29
                "'DATA30' TEXT," + // 35: Data30
                "'DATA31' TEXT," + // 36: Data31
                "'DATA32' TEXT," + // 37: Data32
                "'DATA33' TEXT," + // 38: Data33
                "'DATA34' TEXT," + // 39: Data34
                "'DATA35' TEXT," + // 40: Data35
                "'SD' TEXT);"); // 41: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table does not exist; with true,
        // the drop is skipped silently in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_ACDETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleACDetail entity) {
        // Clearing is required because nullable fields are bound only when non-null. Without it, a
        // reused statement would keep the previous entity's value at any position this entity
        // leaves empty, instead of writing NULL.
        stmt.clearBindings();
        // The key is bound without a null check, and Android's bindString rejects null with an
        // IllegalArgumentException, so every entity must carry a non-null _id before it is
        // written.
        stmt.bindString(1, entity.get_id());
 
        // The pattern repeats for each nullable text field: a null getter result leaves position 2
        // unbound, which after clearBindings stores NULL in HDATE.
        String Hdate = entity.getHdate();
        if (Hdate != null) {
            stmt.bindString(2, Hdate);
        }
 
        // Salenum goes to position 3, one above its ordinal 2.
        String Salenum = entity.getSalenum();
        if (Salenum != null) {
            stmt.bindString(3, Salenum);
        }
 
        // PosCode goes to position 4, matching the POS_CODE column at ordinal 3.
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(4, PosCode);
        }
        // The primitive int is widened to long for bindLong. Because it can never be null, the NOT
        // NULL constraint on SNO is always met.
        stmt.bindLong(5, entity.getSno());
 
        // The Data block starts here at position 6 and runs without gaps to Data35 at position 41.
        // A skipped or repeated number would shift a value into a neighbouring column.
        String Data0 = entity.getData0();
        if (Data0 != null) {
            stmt.bindString(6, Data0);
        }
 
        String Data1 = entity.getData1();
        if (Data1 != null) {
            stmt.bindString(7, Data1);
        }
 
        String Data2 = entity.getData2();
        if (Data2 != null) {
            stmt.bindString(8, Data2);
        }
 
        String Data3 = entity.getData3();
        if (Data3 != null) {
            stmt.bindString(9, Data3);
        }
 
        String Data4 = entity.getData4();
        if (Data4 != null) {
            stmt.bindString(10, Data4);
        }
 
        String Data5 = entity.getData5();
        if (Data5 != null) {
            stmt.bindString(11, Data5);
        }
 
        String Data6 = entity.getData6();
        if (Data6 != null) {
            stmt.bindString(12, Data6);
        }
 
        String Data7 = entity.getData7();
        if (Data7 != null) {
            stmt.bindString(13, Data7);
        }
 
        String Data8 = entity.getData8();
        if (Data8 != null) {
            stmt.bindString(14, Data8);
        }
 
        String Data9 = entity.getData9();
        if (Data9 != null) {
            stmt.bindString(15, Data9);
        }
 
        // Data10 binds at 16, confirming the N + 6 rule for the two-digit names as well.
        String Data10 = entity.getData10();
        if (Data10 != null) {
            stmt.bindString(16, Data10);
        }
 
        String Data11 = entity.getData11();
        if (Data11 != null) {
            stmt.bindString(17, Data11);
        }
 
        String Data12 = entity.getData12();
        if (Data12 != null) {
            stmt.bindString(18, Data12);
        }
 
        String Data13 = entity.getData13();
        if (Data13 != null) {
            stmt.bindString(19, Data13);
        }
 
        String Data14 = entity.getData14();
        if (Data14 != null) {
            stmt.bindString(20, Data14);
        }
 
        String Data15 = entity.getData15();
        if (Data15 != null) {
            stmt.bindString(21, Data15);
        }
 
        String Data16 = entity.getData16();
        if (Data16 != null) {
            stmt.bindString(22, Data16);
        }
 
        String Data17 = entity.getData17();
        if (Data17 != null) {
            stmt.bindString(23, Data17);
        }
 
        String Data18 = entity.getData18();
        if (Data18 != null) {
            stmt.bindString(24, Data18);
        }
 
        String Data19 = entity.getData19();
        if (Data19 != null) {
            stmt.bindString(25, Data19);
        }
 
        // Data20 binds at position 26, matching ordinal 25 and the DATA20 column.
        String Data20 = entity.getData20();
        if (Data20 != null) {
            stmt.bindString(26, Data20);
        }
 
        String Data21 = entity.getData21();
        if (Data21 != null) {
            stmt.bindString(27, Data21);
        }
 
        String Data22 = entity.getData22();
        if (Data22 != null) {
            stmt.bindString(28, Data22);
        }
 
        String Data23 = entity.getData23();
        if (Data23 != null) {
            stmt.bindString(29, Data23);
        }
 
        String Data24 = entity.getData24();
        if (Data24 != null) {
            stmt.bindString(30, Data24);
        }
 
        String Data25 = entity.getData25();
        if (Data25 != null) {
            stmt.bindString(31, Data25);
        }
 
        String Data26 = entity.getData26();
        if (Data26 != null) {
            stmt.bindString(32, Data26);
        }
 
        String Data27 = entity.getData27();
        if (Data27 != null) {
            stmt.bindString(33, Data27);
        }
 
        String Data28 = entity.getData28();
        if (Data28 != null) {
            stmt.bindString(34, Data28);
        }
 
        String Data29 = entity.getData29();
        if (Data29 != null) {
            stmt.bindString(35, Data29);
        }
 
        // Data30 binds at position 36, matching ordinal 35 and the DATA30 column.
        String Data30 = entity.getData30();
        if (Data30 != null) {
            stmt.bindString(36, Data30);
        }
 
        String Data31 = entity.getData31();
        if (Data31 != null) {
            stmt.bindString(37, Data31);
        }
 
        String Data32 = entity.getData32();
        if (Data32 != null) {
            stmt.bindString(38, Data32);
        }
 
        String Data33 = entity.getData33();
        if (Data33 != null) {
            stmt.bindString(39, Data33);
        }
 
        String Data34 = entity.getData34();
        if (Data34 != null) {
            stmt.bindString(40, Data34);
        }
 
        // Data35 at position 41 is the last Data field, filling ordinal 40.
        String Data35 = entity.getData35();
        if (Data35 != null) {
            stmt.bindString(41, Data35);
        }
 
        // Sd closes the statement at position 42, the highest parameter index, which equals the 42
        // columns declared.
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(42, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleACDetail entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 0, so it is read at offset itself. The offset lets the entity's
        // columns start partway through a row; with offset 10, the key is cursor column 10.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleACDetail readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the SaleACDetail constructor's parameter order
        // exactly. Nullable text columns go through isNull so SQL NULL becomes Java null. _id and
        // Sno are read directly because their columns are NOT NULL. With offset 3, for instance,
        // Data0 comes from cursor column 8 and Sd from column 44.
        SaleACDetail entity = new SaleACDetail( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Hdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Salenum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Data0
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Data1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Data2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Data3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Data4
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Data5
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Data6
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Data7
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Data8
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Data9
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Data10
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Data11
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Data12
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Data13
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Data14
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Data15
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Data16
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Data17
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Data18
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Data19
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Data20
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Data21
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Data22
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // Data23
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // Data24
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // Data25
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Data26
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // Data27
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // Data28
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // Data29
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // Data30
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // Data31
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // Data32
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // Data33
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // Data34
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // Data35
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // Sd
        );
        // The result is a new instance, not yet attached to any session.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleACDetail entity, int offset) {
        // The key field is rewritten as well, so the entity takes whatever _id the row holds.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSalenum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Sno is set with getInt and no null test, relying on the NOT NULL column.
        entity.setSno(cursor.getInt(offset + 4));
        entity.setData0(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setData5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setData6(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setData7(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setData8(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setData9(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setData10(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setData11(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setData12(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setData13(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setData14(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setData15(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setData16(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData17(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setData18(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setData19(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setData20(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setData21(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setData22(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setData23(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setData24(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setData25(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setData26(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setData27(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setData28(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setData29(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setData30(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setData31(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setData32(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setData33(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setData34(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setData35(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Sd at offset + 41 is the last column read; the row must supply at least offset + 42
        // columns.
        entity.setSd(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleACDetail entity, long rowId) {
        // The rowId SQLite assigns on insert is ignored, because the key is the text _id the
        // caller supplied. The entity's existing _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleACDetail entity) {
        // A null entity yields a null key instead of throwing; otherwise the key is simply the
        // entity's _id, the same value bound at position 1.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this table may be updated as well
        // as inserted and deleted.
        return true;
    }
    
}
