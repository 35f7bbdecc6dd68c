/*
 * Maps Account objects to rows of the ACCOUNT table through greenDAO, keyed by the text column
 * _ID. bindValues writes an entity into a statement, and the two readEntity methods build or
 * refill one from a cursor; all three use the same column positions 0 to 11 that createTable
 * declares. The deep-load methods extend this with a LEFT JOIN to LANG: getSelectDeep builds and
 * caches the joined SELECT, and loadCurrentDeep splits each joined row into an Account and its
 * Lang. loadDeep, loadAllDeepFromCursor and queryDeep all feed rows through loadCurrentDeep.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "ACCOUNT".
*/
public class AccountDao extends AbstractDao<Account, String> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each first argument is the column's position, and it must match the order in createTable
         * and the cursor offsets used in readEntity.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property AccountCode = new Property(1, String.class, "AccountCode", false, "ACCOUNT_CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property UseType = new Property(3, String.class, "UseType", false, "USE_TYPE");
        public final static Property MastcodeType = new Property(4, String.class, "MastcodeType", false, "MASTCODE_TYPE");
        public final static Property LangCode = new Property(5, String.class, "LangCode", false, "LANG_CODE");
        public final static Property Expense = new Property(6, Boolean.class, "Expense", false, "EXPENSE");
        public final static Property Rema = new Property(7, String.class, "Rema", false, "REMA");
        public final static Property Remb = new Property(8, String.class, "Remb", false, "REMB");
        public final static Property Remc = new Property(9, String.class, "Remc", false, "REMC");
        public final static Property Remd = new Property(10, String.class, "Remd", false, "REMD");
        public final static Property Reme = new Property(11, String.class, "Reme", false, "REME");
    };

    /**
     * Stays null when the one-argument constructor is used. attachEntity passes it on, and the
     * deep-load methods call getLangDao on it.
     */
    private DaoSession daoSession;

    public AccountDao(DaoConfig config) {
        super(config);
    }
    
    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement succeeds and changes nothing if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ACCOUNT' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ACCOUNT_CODE' TEXT," + // 1: AccountCode
                "'NAME' TEXT," + // 2: Name
                "'USE_TYPE' TEXT," + // 3: UseType
                "'MASTCODE_TYPE' TEXT," + // 4: MastcodeType
                "'LANG_CODE' TEXT," + // 5: LangCode
                "'EXPENSE' INTEGER," + // 6: Expense
                "'REMA' TEXT," + // 7: Rema
                "'REMB' TEXT," + // 8: Remb
                "'REMC' TEXT," + // 9: Remc
                "'REMD' TEXT," + // 10: Remd
                "'REME' TEXT);"); // 11: Reme
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACCOUNT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Account entity) {
        // The statement can be reused across entities, so clearing first makes every field skipped
        // below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bound without a null check because _ID is the NOT NULL primary key; an Account needs an
        // id before it is inserted or updated.
        stmt.bindString(1, entity.get_id());
 
        String AccountCode = entity.getAccountCode();
        if (AccountCode != null) {
            stmt.bindString(2, AccountCode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String UseType = entity.getUseType();
        if (UseType != null) {
            stmt.bindString(4, UseType);
        }
 
        String MastcodeType = entity.getMastcodeType();
        if (MastcodeType != null) {
            stmt.bindString(5, MastcodeType);
        }
 
        String LangCode = entity.getLangCode();
        if (LangCode != null) {
            stmt.bindString(6, LangCode);
        }
 
        Boolean Expense = entity.getExpense();
        if (Expense != null) {
            // Stored as 1 or 0 in the INTEGER column; readEntity maps any non-zero value back to
            // true.
            stmt.bindLong(7, Expense ? 1l: 0l);
        }
 
        String Rema = entity.getRema();
        if (Rema != null) {
            stmt.bindString(8, Rema);
        }
 
        String Remb = entity.getRemb();
        if (Remb != null) {
            stmt.bindString(9, Remb);
        }
 
        String Remc = entity.getRemc();
        if (Remc != null) {
            stmt.bindString(10, Remc);
        }
 
        String Remd = entity.getRemd();
        if (Remd != null) {
            stmt.bindString(11, Remd);
        }
 
        String Reme = entity.getReme();
        if (Reme != null) {
            stmt.bindString(12, Reme);
        }
    }

    @Override
    protected void attachEntity(Account entity) {
        super.attachEntity(entity);
        // Gives the loaded or inserted entity the session, so its own relation and active-entity
        // calls can reach the DAOs.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Builds a new Account from the cursor starting at column offset. Every column except _id
        // is checked with isNull first, so a NULL column becomes a null field rather than an empty
        // string or false.
        Account entity = new Account( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AccountCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UseType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MastcodeType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LangCode
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // Expense
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Rema
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Remb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Remc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // Reme
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Refills an existing Account in place, using the same column positions and null handling
        // as the constructor form above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setAccountCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMastcodeType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLangCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpense(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setRema(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReme(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Account entity, long rowId) {
        // The key is the text _id already held by the entity, so the SQLite rowId passed in plays
        // no part.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Account entity) {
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
        return true;
    }
    
    /**
     * Built once on first use by getSelectDeep and reused after that.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Account columns come first under alias T and Lang columns follow under T0.
            // loadCurrentDeep relies on this order to find where the Lang part starts.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLangDao().getAllColumns());
            builder.append(" FROM ACCOUNT T");
            // A LEFT JOIN keeps accounts whose LANG_CODE matches no LANG row; such rows carry NULL
            // in every T0 column.
            builder.append(" LEFT JOIN LANG T0 ON T.'LANG_CODE'=T0.'_ID'");
            // The trailing space lets callers append "WHERE ..." or any other clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Account loadCurrentDeep(Cursor cursor, boolean lock) {
        Account entity = loadCurrent(cursor, 0, lock);
        // The Lang columns start right after the Account columns. For example, with the 12 Account
        // columns here, Lang reading begins at cursor index 12.
        int offset = getAllColumns().length;

        // When the join found no LANG row, nothing usable comes back, and the check below leaves
        // the Account's lang unset.
        Lang lang = loadCurrentOther(daoSession.getLangDao(), cursor, offset);
         if(lang != null) {
            entity.setLang(lang);
        }

        return entity;    
    }

    /**
     * The Long key is turned into its decimal text, for example 42L becomes "42", and compared
     * against the text _ID column.
     */
    public Account loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key equality with a ? placeholder, which keyArray fills below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, more than one row throws, and exactly one row is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because this single load does not already hold the identity
            // scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Account objects. */
    public List<Account> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the row count up front; an empty cursor returns an empty list without
        // touching the identity scope.
        int count = cursor.getCount();
        List<Account> list = new ArrayList<Account>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries. The per-row loads below therefore pass lock as false, and the finally block
            // always unlocks, even when a row fails.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether reading succeeds or throws, so callers that pass a fresh cursor
     * need not close it themselves.
     */
    protected List<Account> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Account> queryDeep(String where, String... selectionArg) {
        // The where text is appended unchanged after the joined SELECT and its trailing space, so
        // it must begin with its own keyword such as WHERE. Each ? in it is bound in order from
        // selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
