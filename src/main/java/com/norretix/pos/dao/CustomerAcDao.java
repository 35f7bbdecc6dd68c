/*
 * Maps CustomerAc entities to rows of the SQLite table CUSTOMER_AC through greenDAO's AbstractDao,
 * keyed by the string _id column. Column order is one shared contract: createTable declares the
 * columns in Properties ordinal order, bindValues binds each at ordinal + 1, and both readEntity
 * methods read each at offset + ordinal, so the three must change together. Deep loading builds
 * one cached SELECT that LEFT JOINs CUSTOMER on CUSTOMER_CODE = customer _ID, reads the CustomerAc
 * columns first and the Customer columns after them, and attaches the Customer to each entity. The
 * per-customer relationship query is built once, shared under a lock and copied per thread before
 * use.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO for table "CUSTOMER_AC".
*/
public class CustomerAcDao extends AbstractDao<CustomerAc, String> {

    /**
     * The SQL in createTable, dropTable and getSelectDeep spells the table name out again, so
     * renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "CUSTOMER_AC";

    /**
     * Properties of entity CustomerAc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is the column index in cursors and one less
         * than the statement bind index; true marks _id as the single primary key, and its String
         * type matches the DAO's String key type.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property Sno = new Property(3, int.class, "Sno", false, "SNO");
        public final static Property CustomerCode = new Property(4, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property PosCode = new Property(5, String.class, "PosCode", false, "POS_CODE");
        public final static Property CashdrawSection = new Property(6, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property PaymenuSection = new Property(7, String.class, "PaymenuSection", false, "PAYMENU_SECTION");
        public final static Property Idtype = new Property(8, String.class, "Idtype", false, "IDTYPE");
        public final static Property Idstr = new Property(9, String.class, "Idstr", false, "IDSTR");
        public final static Property AppType = new Property(10, String.class, "AppType", false, "APP_TYPE");
        public final static Property AppNum = new Property(11, String.class, "AppNum", false, "APP_NUM");
        public final static Property AppDate = new Property(12, String.class, "AppDate", false, "APP_DATE");
        public final static Property Payamt = new Property(13, Double.class, "Payamt", false, "PAYAMT");
        public final static Property Expdate = new Property(14, String.class, "Expdate", false, "EXPDATE");
        public final static Property Inmm = new Property(15, Integer.class, "Inmm", false, "INMM");
        public final static Property Cardname = new Property(16, String.class, "Cardname", false, "CARDNAME");
        public final static Property CardCompanySection = new Property(17, String.class, "CardCompanySection", false, "CARD_COMPANY_SECTION");
        public final static Property CardCompanyName = new Property(18, String.class, "CardCompanyName", false, "CARD_COMPANY_NAME");
        public final static Property CardCompanyNo = new Property(19, String.class, "CardCompanyNo", false, "CARD_COMPANY_NO");
        public final static Property InCode = new Property(20, String.class, "InCode", false, "IN_CODE");
        public final static Property InName = new Property(21, String.class, "InName", false, "IN_NAME");
        public final static Property SettleEnd = new Property(22, String.class, "SettleEnd", false, "SETTLE_END");
        public final static Property CancelSno = new Property(23, Integer.class, "CancelSno", false, "CANCEL_SNO");
        /**
         * Stored as an INTEGER of milliseconds: bindValues writes getTime() and readEntity
         * rebuilds it with new Date(long).
         */
        public final static Property ModDate = new Property(24, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(25, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property Sd = new Property(26, String.class, "Sd", false, "SD");
    }

    /**
     * Only the two-argument constructor sets this; attachEntity hands it to entities, and
     * getSelectDeep and loadCurrentDeep call getCustomerDao() on it, so deep loading needs a DAO
     * built with a session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relationship lookup and then reused; the synchronized block in
     * _queryCustomer_CustomerAcs guards its creation.
     */
    private Query<CustomerAc> customer_CustomerAcsQuery;

    public CustomerAcDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerAcDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table already exists, so it can
        // run on every database open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five NOT NULL columns here are exactly the ones bindValues binds without a null
        // check; the rest are nullable and bound only when the entity holds a value.
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOMER_AC' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'SNO' INTEGER NOT NULL ," + // 3: Sno
                "'CUSTOMER_CODE' TEXT NOT NULL ," + // 4: CustomerCode
                "'POS_CODE' TEXT," + // 5: PosCode
                "'CASHDRAW_SECTION' TEXT," + // 6: CashdrawSection
                "'PAYMENU_SECTION' TEXT," + // 7: PaymenuSection
                "'IDTYPE' TEXT," + // 8: Idtype
                "'IDSTR' TEXT," + // 9: Idstr
                "'APP_TYPE' TEXT," + // 10: AppType
                "'APP_NUM' TEXT," + // 11: AppNum
                "'APP_DATE' TEXT," + // 12: AppDate
                "'PAYAMT' REAL," + // 13: Payamt
                "'EXPDATE' TEXT," + // 14: Expdate
                "'INMM' INTEGER," + // 15: Inmm
                "'CARDNAME' TEXT," + // 16: Cardname
                "'CARD_COMPANY_SECTION' TEXT," + // 17: CardCompanySection
                "'CARD_COMPANY_NAME' TEXT," + // 18: CardCompanyName
                "'CARD_COMPANY_NO' TEXT," + // 19: CardCompanyNo
                "'IN_CODE' TEXT," + // 20: InCode
                "'IN_NAME' TEXT," + // 21: InName
                "'SETTLE_END' TEXT," + // 22: SettleEnd
                "'CANCEL_SNO' INTEGER," + // 23: CancelSno
                "'MOD_DATE' INTEGER," + // 24: ModDate
                "'MOD_EMP' TEXT," + // 25: ModEmp
                "'SD' TEXT);"); // 26: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOMER_AC'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CustomerAc entity) {
        // The statement is reused between entities and null fields below are skipped, so clearing
        // is what turns them into NULL; without it, after an entity with PosCode "X", a next
        // entity whose PosCode is null would still be written with "X".
        stmt.clearBindings();
 
        // These five values are bound unconditionally; Android's bindString rejects a null
        // argument, so the entity must hold non-null values for them, matching the NOT NULL
        // columns.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        // Sno is a primitive int (ordinal 3 uses int.class), so it never needs a null check and is
        // widened to long for binding.
        stmt.bindLong(4, entity.getSno());
        stmt.bindString(5, entity.getCustomerCode());
 
        // From here on, each nullable field is bound only when present, at ordinal + 1; PosCode
        // has ordinal 5, so it goes to index 6.
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(6, PosCode);
        }
 
        String CashdrawSection = entity.getCashdrawSection();
        if (CashdrawSection != null) {
            stmt.bindString(7, CashdrawSection);
        }
 
        String PaymenuSection = entity.getPaymenuSection();
        if (PaymenuSection != null) {
            stmt.bindString(8, PaymenuSection);
        }
 
        String Idtype = entity.getIdtype();
        if (Idtype != null) {
            stmt.bindString(9, Idtype);
        }
 
        String Idstr = entity.getIdstr();
        if (Idstr != null) {
            stmt.bindString(10, Idstr);
        }
 
        String AppType = entity.getAppType();
        if (AppType != null) {
            stmt.bindString(11, AppType);
        }
 
        String AppNum = entity.getAppNum();
        if (AppNum != null) {
            stmt.bindString(12, AppNum);
        }
 
        String AppDate = entity.getAppDate();
        if (AppDate != null) {
            stmt.bindString(13, AppDate);
        }
 
        Double Payamt = entity.getPayamt();
        if (Payamt != null) {
            // The Double is unboxed only after the null check, so a missing amount stays NULL
            // instead of failing.
            stmt.bindDouble(14, Payamt);
        }
 
        String Expdate = entity.getExpdate();
        if (Expdate != null) {
            stmt.bindString(15, Expdate);
        }
 
        Integer Inmm = entity.getInmm();
        if (Inmm != null) {
            stmt.bindLong(16, Inmm);
        }
 
        String Cardname = entity.getCardname();
        if (Cardname != null) {
            stmt.bindString(17, Cardname);
        }
 
        String CardCompanySection = entity.getCardCompanySection();
        if (CardCompanySection != null) {
            stmt.bindString(18, CardCompanySection);
        }
 
        String CardCompanyName = entity.getCardCompanyName();
        if (CardCompanyName != null) {
            stmt.bindString(19, CardCompanyName);
        }
 
        String CardCompanyNo = entity.getCardCompanyNo();
        if (CardCompanyNo != null) {
            stmt.bindString(20, CardCompanyNo);
        }
 
        String InCode = entity.getInCode();
        if (InCode != null) {
            stmt.bindString(21, InCode);
        }
 
        String InName = entity.getInName();
        if (InName != null) {
            stmt.bindString(22, InName);
        }
 
        String SettleEnd = entity.getSettleEnd();
        if (SettleEnd != null) {
            stmt.bindString(23, SettleEnd);
        }
 
        Integer CancelSno = entity.getCancelSno();
        if (CancelSno != null) {
            stmt.bindLong(24, CancelSno);
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            // Stored as epoch milliseconds, the same form readEntity turns back into a Date.
            stmt.bindLong(25, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(26, ModEmp);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(27, Sd);
        }
    }

    @Override
	protected void attachEntity(CustomerAc entity) {
        super.attachEntity(entity);
        // The base class registers the entity first; then the entity gets this DAO's session,
        // which is null when the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 read as text; offset lets the same call read a row whose CustomerAc
        // columns do not start at index 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomerAc readEntity(Cursor cursor, int offset) {
        // The first five columns are read directly because they are NOT NULL; each nullable column
        // is checked with isNull first, so a NULL arrives as null rather than as 0, 0.0 or a Date
        // at epoch zero.
        CustomerAc entity = new CustomerAc( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getInt(offset + 3), // Sno
            cursor.getString(offset + 4), // CustomerCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PosCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CashdrawSection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PaymenuSection
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Idtype
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Idstr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AppType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AppNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // AppDate
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // Payamt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Expdate
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // Inmm
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Cardname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CardCompanySection
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CardCompanyName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // CardCompanyNo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // InCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // InName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // SettleEnd
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CancelSno
            cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)), // ModDate
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ModEmp
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerAc entity, int offset) {
        // Fills an existing instance, such as one being refreshed, using the same column-to-field
        // mapping as the constructor call above, so both must change together.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setSno(cursor.getInt(offset + 3));
        entity.setCustomerCode(cursor.getString(offset + 4));
        entity.setPosCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCashdrawSection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaymenuSection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdtype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdstr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPayamt(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setExpdate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setInmm(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCardname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCardCompanySection(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCardCompanyName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCardCompanyNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setInName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSettleEnd(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCancelSno(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setModDate(cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)));
        entity.setModEmp(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSd(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CustomerAc entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId from the insert is not used.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CustomerAc entity) {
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
        return true;
    }
    
    /** Internal query to resolve the "customerAcs" to-many relationship of Customer. */
    public List<CustomerAc> _queryCustomer_CustomerAcs(String CustomerCode) {
        // The lock makes sure only one thread builds the shared query; forCurrentThread then
        // returns a copy for the calling thread, so setting its parameter does not affect other
        // threads.
        synchronized (this) {
            if (customer_CustomerAcsQuery == null) {
                QueryBuilder<CustomerAc> queryBuilder = queryBuilder();
                // eq(null) only reserves the WHERE placeholder as parameter 0; the real customer
                // code is supplied later through setParameter(0, ...).
                queryBuilder.where(Properties.CustomerCode.eq(null));
                queryBuilder.orderRaw("CUSTOMER_CODE ASC");
                customer_CustomerAcsQuery = queryBuilder.build();
            }
        }
        Query<CustomerAc> query = customer_CustomerAcsQuery.forCurrentThread();
        // For example, a call with "C001" lists every CUSTOMER_AC row whose CUSTOMER_CODE is
        // "C001", and an unknown code gives an empty list.
        query.setParameter(0, CustomerCode);
        return query.list();
    }

    /**
     * Cached SELECT ... FROM ... JOIN prefix for every deep query, built on the first call to
     * getSelectDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The CustomerAc columns (alias T) come first and the Customer columns (alias T0)
            // after them; loadCurrentDeep relies on this order when it starts reading the Customer
            // at getAllColumns().length.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCustomerDao().getAllColumns());
            builder.append(" FROM CUSTOMER_AC T");
            // LEFT JOIN keeps CUSTOMER_AC rows that have no matching customer; their T0 columns
            // come back NULL.
            builder.append(" LEFT JOIN CUSTOMER T0 ON T.'CUSTOMER_CODE'=T0.'_ID'");
            // The trailing space lets callers append a clause directly, as loadDeep does with
            // "WHERE " and queryDeep does with its where argument.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CustomerAc loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the CustomerAc from the first 27 columns (indexes 0–26) and registers it in the
        // identity scope, locking it if lock is true.
        CustomerAc entity = loadCurrent(cursor, 0, lock);
        // With 27 CustomerAc columns, offset is 27, so the Customer is read from index 27 onward.
        int offset = getAllColumns().length;

        Customer Customer = loadCurrentOther(daoSession.getCustomerDao(), cursor, offset);
         // The check leaves the entity's customer unset when no Customer came back from the joined
         // columns.
         if(Customer != null) {
            entity.setCustomer(Customer);
        }

        return entity;    
    }

    /**
     * The Long key is converted to text and compared with _ID; for example, key 42 is bound as
     * "42".
     */
    public CustomerAc loadDeep(Long key) {
        // Makes sure the entity has exactly one primary-key column before building "WHERE
        // T._ID=?".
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
            // An empty result returns null; more than one row throws, with the row count in the
            // message.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not hold the identity-scope lock itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CustomerAc objects. */
    public List<CustomerAc> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count, which avoids growing it while reading.
        int count = cursor.getCount();
        List<CustomerAc> list = new ArrayList<CustomerAc>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, with room reserved for count
            // entries, so each row is loaded with lock false.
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
                    // Unlocking in finally releases the scope even if reading a row throws.
                    identityScope.unlock();
                }
            }
        }
        // A cursor with no rows gives an empty list; this method does not close the cursor.
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, this closes the cursor whether the read succeeds or throws.
     */
    protected List<CustomerAc> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

  /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CustomerAc> queryDeep(String where, String... selectionArg) {
        // where is appended right after the deep SELECT, so it must start with a clause keyword
        // such as "WHERE", and columns should carry the T or T0 alias; selectionArg fills its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
