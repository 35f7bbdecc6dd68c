/*
 * Maps SaleAcRefund objects to rows of the SALE_AC_REFUND table through the greenDAO AbstractDao
 * base class, keyed by the text column _ID. createTable and dropTable manage the schema.
 * bindValues writes an entity's thirty fields into a statement by parameter position, and the
 * readEntity methods read them back from a cursor starting at a column offset, so the CREATE
 * column order, bind indexes, cursor offsets and Properties ordinals must stay in step. The
 * deep-load methods add a LEFT JOIN to SALE_AC_REFUND_DETAIL and attach the matching detail
 * object, which needs the session from the two-argument constructor.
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
 * DAO for table "SALE_AC_REFUND".
*/
public class SaleAcRefundDao extends AbstractDao<SaleAcRefund, String> {

    /**
     * Table name used by the greenDAO configuration; createTable, dropTable and the deep select
     * write the same name out literally, so a rename must touch all of them.
     */
    public static final String TABLENAME = "SALE_AC_REFUND";

    /**
     * Set only by the two-argument constructor and stays null otherwise; getSelectDeep and
     * loadCurrentDeep call methods on it, so deep loading needs a DAO built with a session.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so entities attached by this DAO get a null session and the
     * deep-query methods cannot be used.
     */
    public SaleAcRefundDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that entities can be handed it in attachEntity and the detail DAO can
     * be reached for joined reads.
     */
    public SaleAcRefundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first five columns are NOT NULL and the remaining twenty-five may be NULL; the
        // trailing numbers are the zero-based column positions that readEntity offsets and
        // Properties ordinals use, while bindValues uses the same position plus one.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_AC_REFUND' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'SALENUM' TEXT NOT NULL ," + // 2: Salenum
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'CASHDRAW_SECTION' TEXT," + // 5: CashdrawSection
                "'PAYMENT_SECTION' TEXT," + // 6: PaymentSection
                "'IDTYPE' TEXT," + // 7: Idtype
                "'IDSTR' TEXT," + // 8: Idstr
                "'APP_TYPE' TEXT," + // 9: AppType
                "'APP_NUM' TEXT," + // 10: AppNum
                "'APP_DATE' TEXT," + // 11: AppDate
                "'PAYAMT' REAL," + // 12: Payamt
                "'EXPDATE' TEXT," + // 13: Expdate
                "'INMM' INTEGER," + // 14: Inmm
                "'CARDNAME' TEXT," + // 15: Cardname
                "'CARD_COMPANY_SECTION' TEXT," + // 16: CardCompanySection
                "'CARD_COMPANY_NAME' TEXT," + // 17: CardCompanyName
                "'CARD_COMPANY_NO' TEXT," + // 18: CardCompanyNo
                "'IN_CODE' TEXT," + // 19: InCode
                "'IN_NAME' TEXT," + // 20: InName
                "'CARDSWIP' TEXT," + // 21: Cardswip
                "'PRETIP' REAL," + // 22: Pretip
                "'CANCEL_SNO' INTEGER," + // 23: CancelSno
                "'CANCEL_EMP' TEXT," + // 24: CancelEmp
                "'SETTLE_END' INTEGER," + // 25: SettleEnd
                "'MOD_DATE' INTEGER," + // 26: ModDate
                "'MOD_EMP' TEXT," + // 27: ModEmp
                "'PAYMENT_POS_CODE' TEXT," + // 28: PaymentPosCode
                "'SD' TEXT);"); // 29: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_AC_REFUND'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SaleAcRefund entity) {
        // Clears parameters left from the last entity bound to this reused statement, since the
        // null checks below skip binding, and a skipped parameter must read as NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
        // The key and the next three text fields are bound without a null check; Android's
        // bindString throws IllegalArgumentException on null, so _id, Hdate, Salenum and PosCode
        // must be set before insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getSalenum());
        stmt.bindString(4, entity.getPosCode());
        // Sno is a primitive int, so it is always bound and defaults to 0 if never set.
        stmt.bindLong(5, entity.getSno());
 
        // Each nullable field follows the same pattern: bind only when non-null, otherwise the
        // cleared parameter stays NULL in the column.
        String CashdrawSection = entity.getCashdrawSection();
        if (CashdrawSection != null) {
            stmt.bindString(6, CashdrawSection);
        }
 
        String PaymentSection = entity.getPaymentSection();
        if (PaymentSection != null) {
            stmt.bindString(7, PaymentSection);
        }
 
        String Idtype = entity.getIdtype();
        if (Idtype != null) {
            stmt.bindString(8, Idtype);
        }
 
        String Idstr = entity.getIdstr();
        if (Idstr != null) {
            stmt.bindString(9, Idstr);
        }
 
        String AppType = entity.getAppType();
        if (AppType != null) {
            stmt.bindString(10, AppType);
        }
 
        String AppNum = entity.getAppNum();
        if (AppNum != null) {
            stmt.bindString(11, AppNum);
        }
 
        String AppDate = entity.getAppDate();
        if (AppDate != null) {
            stmt.bindString(12, AppDate);
        }
 
        // Payamt is a boxed Double, so a null amount is stored as SQL NULL rather than as 0.0.
        Double Payamt = entity.getPayamt();
        if (Payamt != null) {
            stmt.bindDouble(13, Payamt);
        }
 
        String Expdate = entity.getExpdate();
        if (Expdate != null) {
            stmt.bindString(14, Expdate);
        }
 
        Integer Inmm = entity.getInmm();
        if (Inmm != null) {
            stmt.bindLong(15, Inmm);
        }
 
        String Cardname = entity.getCardname();
        if (Cardname != null) {
            stmt.bindString(16, Cardname);
        }
 
        String CardCompanySection = entity.getCardCompanySection();
        if (CardCompanySection != null) {
            stmt.bindString(17, CardCompanySection);
        }
 
        String CardCompanyName = entity.getCardCompanyName();
        if (CardCompanyName != null) {
            stmt.bindString(18, CardCompanyName);
        }
 
        String CardCompanyNo = entity.getCardCompanyNo();
        if (CardCompanyNo != null) {
            stmt.bindString(19, CardCompanyNo);
        }
 
        String InCode = entity.getInCode();
        if (InCode != null) {
            stmt.bindString(20, InCode);
        }
 
        String InName = entity.getInName();
        if (InName != null) {
            stmt.bindString(21, InName);
        }
 
        String Cardswip = entity.getCardswip();
        if (Cardswip != null) {
            stmt.bindString(22, Cardswip);
        }
 
        Double Pretip = entity.getPretip();
        if (Pretip != null) {
            stmt.bindDouble(23, Pretip);
        }
 
        Integer CancelSno = entity.getCancelSno();
        if (CancelSno != null) {
            stmt.bindLong(24, CancelSno);
        }
 
        String CancelEmp = entity.getCancelEmp();
        if (CancelEmp != null) {
            stmt.bindString(25, CancelEmp);
        }
 
        // The boolean is stored as an INTEGER, true as 1 and false as 0; readEntity reverses this
        // with a nonzero test.
        Boolean SettleEnd = entity.getSettleEnd();
        if (SettleEnd != null) {
            stmt.bindLong(26, SettleEnd ? 1L: 0L);
        }
 
        // The date is stored as its epoch milliseconds from getTime; readEntity rebuilds it with
        // new Date(long), so the time survives to the millisecond.
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(27, ModDate.getTime());
        }
 
        String ModEmp = entity.getModEmp();
        if (ModEmp != null) {
            stmt.bindString(28, ModEmp);
        }
 
        String PaymentPosCode = entity.getPaymentPosCode();
        if (PaymentPosCode != null) {
            stmt.bindString(29, PaymentPosCode);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            // Parameter 30 is the last one and corresponds to column position 29, the SD column.
            stmt.bindString(30, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleAcRefund entity) {
        // After the base class registers the entity, this hands it the DAO's session, which is
        // null when the single-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's block, read at offset rather
        // than at 0 so it also works inside a joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleAcRefund readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the same code serves a plain row (offset 0) and
        // the detail part of a joined row; nullable columns are tested with isNull first, because
        // getInt and getDouble would otherwise turn NULL into 0.
        SaleAcRefund entity = new SaleAcRefund( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Salenum
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CashdrawSection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PaymentSection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Idtype
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Idstr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AppType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AppNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AppDate
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Payamt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Expdate
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // Inmm
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Cardname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CardCompanySection
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CardCompanyName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CardCompanyNo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // InCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // InName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Cardswip
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // Pretip
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CancelSno
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CancelEmp
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // SettleEnd
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // ModDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ModEmp
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // PaymentPosCode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleAcRefund entity, int offset) {
        // Overwrites every field of an existing object, including setting nullable fields back to
        // null when their columns are NULL, so no earlier value survives a refresh.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setSalenum(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setCashdrawSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaymentSection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdtype(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdstr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPayamt(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setExpdate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInmm(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCardname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCardCompanySection(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCardCompanyName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCardCompanyNo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCardswip(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPretip(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setCancelSno(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCancelEmp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Any nonzero stored value reads as true, only 0 reads as false, and NULL stays null.
        entity.setSettleEnd(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setModDate(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setModEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPaymentPosCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSd(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleAcRefund entity, long rowId) {
        // The key is the text _id supplied by the caller, not an SQLite rowid, so the rowId from
        // the insert is ignored and the entity's own _id is returned.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleAcRefund entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against this table's rows, not only
        // inserts and deletes.
        return true;
    }
    
    /**
     * Cached text of the joined SELECT, built once on first use by getSelectDeep.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // The select lists every SALE_AC_REFUND column under alias T first and then every detail
        // column under T0; loadCurrentDeep depends on this order to find where the detail columns
        // start.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSaleAcRefundDetailDao().getAllColumns());
            builder.append(" FROM SALE_AC_REFUND T");
            // A LEFT JOIN keeps refunds that have no detail row; for those, all T0 columns come
            // back NULL.
            builder.append(" LEFT JOIN SALE_AC_REFUND_DETAIL T0 ON T.'_ID'=T0.'_ID'");
            // The trailing space lets callers append a WHERE clause directly to the cached text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleAcRefund loadCurrentDeep(Cursor cursor, boolean lock) {
        // The refund itself is read from column 0 of the joined row.
        SaleAcRefund entity = loadCurrent(cursor, 0, lock);
        // The detail columns begin right after the thirty refund columns, so the offset is 30 for
        // the current schema.
        int offset = getAllColumns().length;

        // Reads the detail entity from the T0 block of the same cursor row through the detail DAO.
        SaleAcRefundDetail saleAcRefundDetailInfo = loadCurrentOther(daoSession.getSaleAcRefundDetailDao(), cursor, offset);
         // When no detail object comes back, the relation on the refund is left as it was rather
         // than set to null.
         if(saleAcRefundDetailInfo != null) {
            entity.setSaleAcRefundDetailInfo(saleAcRefundDetailInfo);
        }

        return entity;    
    }


    /** Reads a row as a SaleAcRefund entity by _id, including all resolvable 1-to-1 relations. */
    public SaleAcRefund loadDeep(Long key) {
        // Fails unless the entity has exactly one primary-key column, because the WHERE clause
        // below compares a single key value.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for the _ID key column under alias T.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument to fill the single placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row, for example when two detail rows share the
            // refund's _ID, throws IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because this single read is not already inside an identity-scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed here on every path, including the null return and the
            // exception.
            cursor.close();
        }
    }
    
    
    /** Reads all available rows from the given cursor as a list of SaleAcRefund. */    
    public List<SaleAcRefund> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the cursor's row count up front, and an empty cursor returns an
        // empty list.
        int count = cursor.getCount();
        List<SaleAcRefund> list = new ArrayList<SaleAcRefund>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope, when present, is locked once for the whole loop and given room
            // for all rows, instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes lock as false because the scope lock is already held by this loop.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so a failure while reading a row does not leave the identity
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after reading, so callers must not use it afterwards.
     */
    protected List<SaleAcRefund> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleAcRefund> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly to the cached joined select, so it must start with a
        // keyword such as WHERE and name columns with the T or T0 aliases, for example
        // queryDeep("WHERE T.SALENUM=?", "12").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Properties of entity SaleAcRefund.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument matches the column position used in readEntity, and only
         * _id is marked as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Salenum = new Property(2, String.class, "Salenum", false, "SALENUM");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property CashdrawSection = new Property(5, String.class, "CashdrawSection", false, "CASHDRAW_SECTION");
        public final static Property PaymentSection = new Property(6, String.class, "PaymentSection", false, "PAYMENT_SECTION");
        public final static Property Idtype = new Property(7, String.class, "Idtype", false, "IDTYPE");
        public final static Property Idstr = new Property(8, String.class, "Idstr", false, "IDSTR");
        public final static Property AppType = new Property(9, String.class, "AppType", false, "APP_TYPE");
        public final static Property AppNum = new Property(10, String.class, "AppNum", false, "APP_NUM");
        public final static Property AppDate = new Property(11, String.class, "AppDate", false, "APP_DATE");
        public final static Property Payamt = new Property(12, Double.class, "Payamt", false, "PAYAMT");
        public final static Property Expdate = new Property(13, String.class, "Expdate", false, "EXPDATE");
        public final static Property Inmm = new Property(14, Integer.class, "Inmm", false, "INMM");
        public final static Property Cardname = new Property(15, String.class, "Cardname", false, "CARDNAME");
        public final static Property CardCompanySection = new Property(16, String.class, "CardCompanySection", false, "CARD_COMPANY_SECTION");
        public final static Property CardCompanyName = new Property(17, String.class, "CardCompanyName", false, "CARD_COMPANY_NAME");
        public final static Property CardCompanyNo = new Property(18, String.class, "CardCompanyNo", false, "CARD_COMPANY_NO");
        public final static Property InCode = new Property(19, String.class, "InCode", false, "IN_CODE");
        public final static Property InName = new Property(20, String.class, "InName", false, "IN_NAME");
        public final static Property Cardswip = new Property(21, String.class, "Cardswip", false, "CARDSWIP");
        public final static Property Pretip = new Property(22, Double.class, "Pretip", false, "PRETIP");
        public final static Property CancelSno = new Property(23, Integer.class, "CancelSno", false, "CANCEL_SNO");
        public final static Property CancelEmp = new Property(24, String.class, "CancelEmp", false, "CANCEL_EMP");
        public final static Property SettleEnd = new Property(25, Boolean.class, "SettleEnd", false, "SETTLE_END");
        public final static Property ModDate = new Property(26, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property ModEmp = new Property(27, String.class, "ModEmp", false, "MOD_EMP");
        public final static Property PaymentPosCode = new Property(28, String.class, "PaymentPosCode", false, "PAYMENT_POS_CODE");
        public final static Property Sd = new Property(29, String.class, "Sd", false, "SD");
    }

}
