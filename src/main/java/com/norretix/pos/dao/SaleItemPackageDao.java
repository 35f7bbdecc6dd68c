/*
 * Maps SaleItemPackage objects to rows of the SALE_ITEM_PACKAGE SQLite table through greenDAO's
 * AbstractDao, keyed by the string _id. The column order set in Properties is shared by
 * createTable, bindValues and both readEntity methods: a field's bind index is its ordinal plus
 * one, and its cursor column is offset plus its ordinal. Dates are stored as millisecond integers,
 * and a null field in a nullable column becomes SQL NULL. The deep methods run one LEFT JOIN
 * against ITEM, read the package columns and then the Item columns that follow them in the same
 * row, and set the Item on the entity. They need the constructor that takes a DaoSession, because
 * the join reads the Item DAO from daoSession.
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
import java.util.Date;
import java.util.List;

/**
 * DAO for table "SALE_ITEM_PACKAGE".
*/
public class SaleItemPackageDao extends AbstractDao<SaleItemPackage, String> {

    /**
     * Must match the table name written literally in createTable, dropTable and the deep SELECT.
     */
    public static final String TABLENAME = "SALE_ITEM_PACKAGE";

    /**
     * Properties of entity SaleItemPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which fixes the bind index (ordinal plus one)
         * and the cursor column (offset plus ordinal) used below. The true flag marks _id as the
         * only primary key column.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        /**
         * Sno and SetitemSno use primitive int, so they can never be null, matching their NOT NULL
         * columns; every nullable column uses a boxed type.
         */
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property PackageNo = new Property(6, String.class, "PackageNo", false, "PACKAGE_NO");
        public final static Property Status = new Property(7, Integer.class, "Status", false, "STATUS");
        public final static Property ItemCode = new Property(8, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property ItemName = new Property(9, String.class, "ItemName", false, "ITEM_NAME");
        public final static Property TotalCount = new Property(10, Integer.class, "TotalCount", false, "TOTAL_COUNT");
        public final static Property UseCount = new Property(11, Integer.class, "UseCount", false, "USE_COUNT");
        public final static Property BalanceCount = new Property(12, Integer.class, "BalanceCount", false, "BALANCE_COUNT");
        public final static Property CustomerCode = new Property(13, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerName = new Property(14, String.class, "CustomerName", false, "CUSTOMER_NAME");
        /**
         * Date properties are stored in INTEGER columns as epoch milliseconds.
         */
        public final static Property ExpireDate = new Property(15, Date.class, "ExpireDate", false, "EXPIRE_DATE");
        public final static Property Note = new Property(16, String.class, "Note", false, "NOTE");
        public final static Property IssueDate = new Property(17, Date.class, "IssueDate", false, "ISSUE_DATE");
        public final static Property SaleAcSno = new Property(18, Integer.class, "SaleAcSno", false, "SALE_AC_SNO");
        public final static Property Sd = new Property(19, String.class, "Sd", false, "SD");
    };

    /**
     * Stays null when the one-argument constructor is used; attachEntity and every deep method
     * read it.
     */
    private DaoSession daoSession;

    /**
     * Cached SQL prefix that getSelectDeep builds on its first call and reuses afterwards.
     */
    private String selectDeep;

    public SaleItemPackageDao(DaoConfig config) {
        super(config);
    }
    
    public SaleItemPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the first six columns are NOT NULL, and these are the ones bindValues binds without
        // a null check.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_ITEM_PACKAGE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'PACKAGE_NO' TEXT," + // 6: PackageNo
                "'STATUS' INTEGER," + // 7: Status
                "'ITEM_CODE' TEXT," + // 8: ItemCode
                "'ITEM_NAME' TEXT," + // 9: ItemName
                "'TOTAL_COUNT' INTEGER," + // 10: TotalCount
                "'USE_COUNT' INTEGER," + // 11: UseCount
                "'BALANCE_COUNT' INTEGER," + // 12: BalanceCount
                "'CUSTOMER_CODE' TEXT," + // 13: CustomerCode
                "'CUSTOMER_NAME' TEXT," + // 14: CustomerName
                "'EXPIRE_DATE' INTEGER," + // 15: ExpireDate
                "'NOTE' TEXT," + // 16: Note
                "'ISSUE_DATE' INTEGER," + // 17: IssueDate
                "'SALE_AC_SNO' INTEGER," + // 18: SaleAcSno
                "'SD' TEXT);"); // 19: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_ITEM_PACKAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleItemPackage entity) {
        // A null field skips its bind, so clearing first makes that slot NULL rather than leaving
        // the value of an earlier entity on a reused statement.
        stmt.clearBindings();
 
        // These six are bound unconditionally; Android's bindString throws
        // IllegalArgumentException on null, so these getters must return values.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        // The int values widen to long for bindLong.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
 
        // Each nullable field is bound only when present; otherwise its slot stays cleared, which
        // SQLite stores as NULL.
        String PackageNo = entity.getPackageNo();
        if (PackageNo != null) {
            stmt.bindString(7, PackageNo);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(8, Status);
        }
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(9, ItemCode);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(10, ItemName);
        }
 
        Integer TotalCount = entity.getTotalCount();
        if (TotalCount != null) {
            stmt.bindLong(11, TotalCount);
        }
 
        Integer UseCount = entity.getUseCount();
        if (UseCount != null) {
            stmt.bindLong(12, UseCount);
        }
 
        Integer BalanceCount = entity.getBalanceCount();
        if (BalanceCount != null) {
            stmt.bindLong(13, BalanceCount);
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(14, CustomerCode);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(15, CustomerName);
        }
 
        java.util.Date ExpireDate = entity.getExpireDate();
        if (ExpireDate != null) {
            // getTime stores the date as epoch milliseconds; readEntity reverses this with new
            // Date(getLong).
            stmt.bindLong(16, ExpireDate.getTime());
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            stmt.bindString(17, Note);
        }
 
        java.util.Date IssueDate = entity.getIssueDate();
        if (IssueDate != null) {
            stmt.bindLong(18, IssueDate.getTime());
        }
 
        Integer SaleAcSno = entity.getSaleAcSno();
        if (SaleAcSno != null) {
            stmt.bindLong(19, SaleAcSno);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(20, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleItemPackage entity) {
        // After the base class attaches the entity, the entity also receives this DAO's session,
        // which is null with the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // _id has ordinal 0, so the key sits at the first column of this entity's block.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleItemPackage readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onwards, so the same code serves both plain rows (offset 0)
        // and the package block of a joined row. Columns 0 to 5 are read without a null check and
        // rely on their NOT NULL constraints; all others become null when the column is NULL.
        SaleItemPackage entity = new SaleItemPackage( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PackageNo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ItemCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ItemName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // TotalCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // UseCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // BalanceCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CustomerCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CustomerName
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // ExpireDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Note
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // IssueDate
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // SaleAcSno
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleItemPackage entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column mapping as
        // the constructor-based readEntity.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setPackageNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setItemCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUseCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setBalanceCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCustomerCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomerName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExpireDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIssueDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setSaleAcSno(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setSd(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleItemPackage entity, long rowId) {
        // The key is a client-supplied string, so the SQLite rowId is ignored and the entity's own
        // _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleItemPackage entity) {
        // A null entity yields a null key instead of a NullPointerException.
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
     * Produces, for example, "SELECT T.'_ID',…,T0.'_ID',… FROM SALE_ITEM_PACKAGE T LEFT JOIN ITEM
     * T0 ON T.'ITEM_CODE'=T0.'_ID' ". The package columns come first, which loadCurrentDeep
     * depends on. The LEFT JOIN keeps packages whose ITEM_CODE is null or matches no ITEM row. The
     * trailing space lets a WHERE clause be appended directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(" FROM SALE_ITEM_PACKAGE T");
            builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * The package block takes columns 0 to 19, so getAllColumns().length gives 20, the index where
     * the ITEM columns begin.
     */
    protected SaleItemPackage loadCurrentDeep(Cursor cursor, boolean lock) {
        SaleItemPackage entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Item itemInfo = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setItemInfo(itemInfo);

        return entity;    
    }
    
    /**
     * assertSinglePk ensures there is exactly one key column, so appendColumnsEqValue adds a
     * single "T.'_ID'=?" condition. A null key returns null without running a query. The Long key
     * is bound through toString, so 42L matches only an _id of "42".
     */
    public SaleItemPackage loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows give null, and more than one row gives IllegalStateException. The finally
            // block closes the cursor on every path.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SaleItemPackage objects. */
    public List<SaleItemPackage> loadAllDeepFromCursor(Cursor cursor) {
        // Locks the identity scope once for the whole loop and reserves room for count entries,
        // which is why each row is loaded with lock false. The finally block unlocks even if a row
        // throws. An empty cursor returns an empty list without touching the scope. The cursor is
        // left open for the caller.
        int count = cursor.getCount();
        List<SaleItemPackage> list = new ArrayList<SaleItemPackage>(count);
        
        if (cursor.moveToFirst()) {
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
     * Same as loadAllDeepFromCursor, but this method takes ownership of the cursor and always
     * closes it.
     */
    protected List<SaleItemPackage> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleItemPackage> queryDeep(String where, String... selectionArg) {
        // where is appended right after the prefix's trailing space, so it must begin with a
        // clause such as "WHERE …". It may refer to the T and T0 aliases, and selectionArg fills
        // its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
