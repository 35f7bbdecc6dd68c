/*
 * Maps Lang objects to the LANG SQLite table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity's nine text fields into a statement, and readKey and both
 * readEntity methods read a cursor row back. The CREATE column order, the Property ordinals, the
 * 1-based bind indexes and the 0-based cursor offsets all follow one sequence, so adding or moving
 * a column means changing all four. Keys are the text _id values the entity carries, not SQLite
 * row ids.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LANG".
*/
public class LangDao extends AbstractDao<Lang, String> {

    /**
     * The SQL below spells 'LANG' out rather than using this constant, so a rename has to change
     * both.
     */
    public static final String TABLENAME = "LANG";

    /**
     * Properties of entity Lang.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. Each ordinal equals the column's cursor offset and
         * is one less than its bind index: Eng is ordinal 3, bind index 4, offset+3.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property LangCode = new Property(1, String.class, "LangCode", false, "LANG_CODE");
        public final static Property UserInput = new Property(2, String.class, "UserInput", false, "USER_INPUT");
        public final static Property Eng = new Property(3, String.class, "Eng", false, "ENG");
        public final static Property Kor = new Property(4, String.class, "Kor", false, "KOR");
        public final static Property Jpn = new Property(5, String.class, "Jpn", false, "JPN");
        public final static Property Chs = new Property(6, String.class, "Chs", false, "CHS");
        public final static Property Esp = new Property(7, String.class, "Esp", false, "ESP");
        public final static Property Ara = new Property(8, String.class, "Ara", false, "ARA");
    }


    public LangDao(DaoConfig config) {
        super(config);
    }
    
    public LangDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'LANG' (...) and
        // does nothing on a database that already has the table. With false, SQLite raises an
        // error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LANG' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'LANG_CODE' TEXT NOT NULL ," + // 1: LangCode
                "'USER_INPUT' TEXT," + // 2: UserInput
                "'ENG' TEXT," + // 3: Eng
                "'KOR' TEXT," + // 4: Kor
                "'JPN' TEXT," + // 5: Jpn
                "'CHS' TEXT," + // 6: Chs
                "'ESP' TEXT," + // 7: Esp
                "'ARA' TEXT);"); // 8: Ara
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LANG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Lang entity) {
        // greenDAO reuses its statements, so old values are cleared first. Any optional column
        // skipped below is then NULL and does not carry over the previous entity's value.
        stmt.clearBindings();
 
        // These two are bound without a null check, matching their NOT NULL columns. Android's
        // bindString rejects null, so _id and LangCode must be set before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getLangCode());
 
        String UserInput = entity.getUserInput();
        if (UserInput != null) {
            stmt.bindString(3, UserInput);
        }
 
        String Eng = entity.getEng();
        if (Eng != null) {
            stmt.bindString(4, Eng);
        }
 
        String Kor = entity.getKor();
        if (Kor != null) {
            stmt.bindString(5, Kor);
        }
 
        String Jpn = entity.getJpn();
        if (Jpn != null) {
            stmt.bindString(6, Jpn);
        }
 
        String Chs = entity.getChs();
        if (Chs != null) {
            stmt.bindString(7, Chs);
        }
 
        String Esp = entity.getEsp();
        if (Esp != null) {
            stmt.bindString(8, Esp);
        }
 
        String Ara = entity.getAra();
        if (Ara != null) {
            stmt.bindString(9, Ara);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text at offset 0, the same column readEntity reads as _id.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Lang readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row. Optional columns go
        // through isNull so that SQL NULL becomes a Java null.
        Lang entity = new Lang( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // LangCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserInput
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Eng
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Kor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Jpn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Chs
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Esp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Ara
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Lang entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setLangCode(cursor.getString(offset + 1));
        entity.setUserInput(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEng(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJpn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEsp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Lang entity, long rowId) {
        // The entity already holds its text key, so the row id from the insert is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Lang entity) {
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
