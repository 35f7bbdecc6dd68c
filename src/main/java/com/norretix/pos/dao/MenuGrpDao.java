/*
 * Maps MenuGrp entities to the MENU_GRP SQLite table for greenDAO. createTable and dropTable
 * manage the schema, bindValues turns an entity into statement parameters, and readKey and both
 * readEntity methods turn a cursor row back into an entity. Each column keeps one position
 * throughout: Property ordinal and cursor offset n, bind index n+1, and the same place in the
 * CREATE statement and in MenuGrp's full constructor. Integer and Boolean values go to INTEGER
 * columns, Double to REAL, and Date to INTEGER milliseconds. attachEntity passes the session to
 * each entity so that its relation getters and delete, update and refresh work.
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
 * DAO for table "MENU_GRP".
*/
public class MenuGrpDao extends AbstractDao<MenuGrp, String> {

    /**
     * The SQL below spells 'MENU_GRP' out rather than using this constant, so a rename has to
     * change both.
     */
    public static final String TABLENAME = "MENU_GRP";

    /**
     * Properties of entity MenuGrp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key. For example, FontSize has ordinal 10, is
         * bound at index 11 and is read at offset+10.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property MenuGrpCode = new Property(1, String.class, "MenuGrpCode", false, "MENU_GRP_CODE");
        public final static Property Name0 = new Property(2, String.class, "Name0", false, "NAME0");
        public final static Property Name1 = new Property(3, String.class, "Name1", false, "NAME1");
        public final static Property Locx = new Property(4, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(5, Integer.class, "Locy", false, "LOCY");
        public final static Property Locz = new Property(6, Integer.class, "Locz", false, "LOCZ");
        public final static Property Image = new Property(7, String.class, "Image", false, "IMAGE");
        public final static Property Color = new Property(8, String.class, "Color", false, "COLOR");
        public final static Property FontName = new Property(9, String.class, "FontName", false, "FONT_NAME");
        public final static Property FontSize = new Property(10, Double.class, "FontSize", false, "FONT_SIZE");
        public final static Property FontType = new Property(11, String.class, "FontType", false, "FONT_TYPE");
        public final static Property FontColor = new Property(12, String.class, "FontColor", false, "FONT_COLOR");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property DefaultchkFlag = new Property(13, Boolean.class, "DefaultchkFlag", false, "DEFAULTCHK_FLAG");
        /**
         * Stored as a long of epoch milliseconds in the INTEGER column MOD_DATE.
         */
        public final static Property ModDate = new Property(14, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(15, String.class, "ModEmp", false, "MOD_EMP");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * so attachEntity leaves entities without a session and their relation getters throw.
     */
    private DaoSession daoSession;


    public MenuGrpDao(DaoConfig config) {
        super(config);
    }
    
    public MenuGrpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MENU_GRP_CODE is NOT NULL like the key because bindValues binds it unconditionally.
        // LOCX, LOCY, LOCZ, DEFAULTCHK_FLAG and MOD_DATE are INTEGER, and FONT_SIZE is REAL.
        db.execSQL("CREATE TABLE " + constraint + "'MENU_GRP' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'MENU_GRP_CODE' TEXT NOT NULL ," + // 1: MenuGrpCode
                "'NAME0' TEXT," + // 2: Name0
                "'NAME1' TEXT," + // 3: Name1
                "'LOCX' INTEGER," + // 4: Locx
                "'LOCY' INTEGER," + // 5: Locy
                "'LOCZ' INTEGER," + // 6: Locz
                "'IMAGE' TEXT," + // 7: Image
                "'COLOR' TEXT," + // 8: Color
                "'FONT_NAME' TEXT," + // 9: FontName
                "'FONT_SIZE' REAL," + // 10: FontSize
                "'FONT_TYPE' TEXT," + // 11: FontType
                "'FONT_COLOR' TEXT," + // 12: FontColor
                "'DEFAULTCHK_FLAG' INTEGER," + // 13: DefaultchkFlag
                "'MOD_DATE' INTEGER," + // 14: ModDate
                "'MOD_EMP' TEXT);"); // 15: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MENU_GRP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MenuGrp entity) {
        // greenDAO reuses its statements, so old values are cleared first. Every optional field
        // skipped below then stays NULL and does not keep the previous entity's value.
        stmt.clearBindings();
 
        // Bound without null checks to match the NOT NULL columns. Android's bindString rejects
        // null, so _id (see MenuGrp.createId) and MenuGrpCode must be set first.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getMenuGrpCode());
 
        String Name0 = entity.getName0();
        if (Name0 != null) {
            stmt.bindString(3, Name0);
        }
 
        String Name1 = entity.getName1();
        if (Name1 != null) {
            stmt.bindString(4, Name1);
        }
 
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            // The Integer widens to long for bindLong. A Locx of 3 is stored as 3 and comes back
            // through getInt at offset+4.
            stmt.bindLong(5, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(6, Locy);
        }
 
        Integer Locz = entity.getLocz();
        if (Locz != null) {
            stmt.bindLong(7, Locz);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(8, Image);
        }
 
        String Color = entity.getColor();
        if (Color != null) {
            stmt.bindString(9, Color);
        }
 
        String FontName = entity.getFontName();
        if (FontName != null) {
            stmt.bindString(10, FontName);
        }
 
        Double FontSize = entity.getFontSize();
        if (FontSize != null) {
            stmt.bindDouble(11, FontSize);
        }
 
        String FontType = entity.getFontType();
        if (FontType != null) {
            stmt.bindString(12, FontType);
        }
 
        String FontColor = entity.getFontColor();
        if (FontColor != null) {
            stmt.bindString(13, FontColor);
        }
 
        Boolean DefaultchkFlag = entity.getDefaultchkFlag();
        if (DefaultchkFlag != null) {
            // true is stored as 1L and false as 0L. readEntity reads it back with getShort != 0,
            // so any non-zero value becomes true.
            stmt.bindLong(14, DefaultchkFlag ? 1L: 0L);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // getTime gives milliseconds since the epoch, so a Date 1500 ms after the epoch stores
            // 1500. readEntity rebuilds it with new Date(long).
            stmt.bindLong(15, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(16, ModEmp);
        }
    }

    @Override
    protected void attachEntity(MenuGrp entity) {
        // After the base attach, hands the entity this DAO's session, and through it a MenuGrpDao
        // for delete, update, refresh and the lazy relation lists.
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
    public MenuGrp readEntity(Cursor cursor, int offset) {
        // Arguments follow MenuGrp's full constructor order. A NULL column gives null, so unset
        // Integer, Double, Boolean and Date fields stay null instead of becoming 0, 0.0, false or
        // the epoch.
        MenuGrp entity = new MenuGrp( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // MenuGrpCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name0
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name1
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Locx
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Locy
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Locz
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Image
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Color
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // FontName
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // FontSize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FontType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FontColor
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // DefaultchkFlag
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // ModDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuGrp entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets and
        // conversions as the constructor form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setMenuGrpCode(cursor.getString(offset + 1));
        entity.setName0(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocx(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocy(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLocz(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFontName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFontSize(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setFontType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFontColor(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDefaultchkFlag(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setModDate(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setModEmp(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MenuGrp entity, long rowId) {
        // The entity already holds its text key, so the row id from the insert is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MenuGrp entity) {
        // A null entity gives a null key instead of throwing.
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
