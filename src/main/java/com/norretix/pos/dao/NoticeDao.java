/*
 * Maps Notice objects to rows of the NOTICE SQLite table for greenDAO. It creates and drops the
 * table, binds an entity's nine fields into a prepared statement and rebuilds entities from cursor
 * rows. Every method addresses columns by position, so four orders must stay identical: Properties
 * (0 to 8), the CREATE TABLE text, bindValues (index plus one) and readEntity (offset plus index).
 * The key is the text _id that Notice supplies, not a SQLite row id. attachEntity hands the
 * session to each loaded or inserted entity, so its own delete, update and refresh calls reach
 * this DAO.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/** 
 * DAO for table "NOTICE".
*/
public class NoticeDao extends AbstractDao<Notice, String> {

    /**
     * The same name is written out in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "NOTICE";

    /**
     * Properties of entity Notice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index. The boolean marks _id as the primary key, and
         * the last argument is the SQL column name used in queries.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property NoticeCode = new Property(1, String.class, "NoticeCode", false, "NOTICE_CODE");
        public final static Property NoticeSection = new Property(2, String.class, "NoticeSection", false, "NOTICE_SECTION");
        public final static Property Title = new Property(3, String.class, "Title", false, "TITLE");
        public final static Property Note = new Property(4, String.class, "Note", false, "NOTE");
        public final static Property Startdate = new Property(5, java.util.Date.class, "Startdate", false, "STARTDATE");
        public final static Property Enddate = new Property(6, java.util.Date.class, "Enddate", false, "ENDDATE");
        public final static Property ModDate = new Property(7, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(8, String.class, "ModEmp", false, "MOD_EMP");
    };

    /**
     * Null when the one-argument constructor is used. Attached entities then get a null session,
     * and their active methods throw.
     */
    private DaoSession daoSession;

    public NoticeDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'NOTICE' (...), so
        // it can run on every start without failing on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The date columns are INTEGER because bindValues stores Date.getTime() milliseconds
        // there. The text columns hold the strings as given.
        db.execSQL("CREATE TABLE " + constraint + "'NOTICE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'NOTICE_CODE' TEXT," + // 1: NoticeCode
                "'NOTICE_SECTION' TEXT," + // 2: NoticeSection
                "'TITLE' TEXT," + // 3: Title
                "'NOTE' TEXT," + // 4: Note
                "'STARTDATE' INTEGER," + // 5: Startdate
                "'ENDDATE' INTEGER," + // 6: Enddate
                "'MOD_DATE' INTEGER," + // 7: ModDate
                "'MOD_EMP' TEXT);"); // 8: ModEmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS 'NOTICE', which does not fail when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Notice entity) {
        // The statement is reused between entities and a null field is simply not bound. Clearing
        // first makes such a field NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bound unconditionally, and SQLiteStatement.bindString rejects null, so an entity without
        // _id fails here.
        stmt.bindString(1, entity.get_id());
 
        String NoticeCode = entity.getNoticeCode();
        if (NoticeCode != null) {
            stmt.bindString(2, NoticeCode);
        }
 
        String NoticeSection = entity.getNoticeSection();
        if (NoticeSection != null) {
            stmt.bindString(3, NoticeSection);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(4, Title);
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            stmt.bindString(5, Note);
        }
 
        java.util.Date Startdate = entity.getStartdate();
        if (Startdate != null) {
            // Stored as milliseconds since the epoch. readEntity wraps the same long back into a
            // Date, so the value round-trips unchanged.
            stmt.bindLong(6, Startdate.getTime());
        }
 
        java.util.Date Enddate = entity.getEnddate();
        if (Enddate != null) {
            stmt.bindLong(7, Enddate.getTime());
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(8, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(9, ModEmp);
        }
    }

    @Override
    protected void attachEntity(Notice entity) {
        // The base class registers the entity first. The session is set afterwards so the entity's
        // active methods can resolve this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 0 is _id. The offset lets the same code read a cursor whose Notice columns start
        // further along, as in a join.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so a NULL stays null instead of being
        // read through getString or getLong.
        Notice entity = new Notice( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NoticeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NoticeSection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Note
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // Startdate
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // Enddate
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // ModDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // ModEmp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Overwrites every field of an existing instance in place. This is the path the framework
        // uses to refresh an entity, which isEntityUpdateable allows.
        entity.set_id(cursor.getString(offset + 0));
        entity.setNoticeCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticeSection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNote(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartdate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setEnddate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setModDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setModEmp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Notice entity, long rowId) {
        // The SQLite rowId is ignored: the key is the text _id the caller supplied, and inserting
        // does not change it.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Notice entity) {
        // A null entity has no key, so null is returned instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the framework refresh loaded instances in place through the
        // three-argument readEntity.
        return true;
    }
    
}
