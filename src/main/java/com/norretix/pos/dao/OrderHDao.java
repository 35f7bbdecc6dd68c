/*
 * Maps OrderH entities to the ORDER_H SQLite table for the greenDAO base class. The base class
 * calls bindValues to write an entity into an insert or update statement, and readEntity and
 * readKey to rebuild entities from cursor rows; column positions are fixed by the Properties
 * ordinals. Four lazily built, cached queries fetch the orders that share a tab code, an Hdate and
 * Hno pair, an ordering employee or a serving employee. The deep loading methods share one cached
 * SELECT that left joins TAB and EMP twice, and read each row by walking column offsets in that
 * same join order. The relation and deep methods need the session passed to the second
 * constructor.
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
import java.util.List;

/** 
 * DAO for table "ORDER_H".
*/
public class OrderHDao extends AbstractDao<OrderH, String> {

    public static final String TABLENAME = "ORDER_H";

    /**
     * Properties of entity OrderH.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: it is the cursor offset used in
         * readEntity and one less than the 1-based bind index in bindValues, so inserting or
         * reordering a column means changing all three places together. Only _id is flagged as the
         * primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property TabCode = new Property(4, String.class, "TabCode", false, "TAB_CODE");
        public final static Property BusiSection = new Property(5, String.class, "BusiSection", false, "BUSI_SECTION");
        public final static Property CustomerCode = new Property(6, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerCardnum = new Property(7, String.class, "CustomerCardnum", false, "CUSTOMER_CARDNUM");
        public final static Property CustomerName = new Property(8, String.class, "CustomerName", false, "CUSTOMER_NAME");
        /**
         * Customercnt is the only Integer property; it is bound with bindLong and read back with
         * getInt.
         */
        public final static Property Customercnt = new Property(9, Integer.class, "Customercnt", false, "CUSTOMERCNT");
        public final static Property Sprice = new Property(10, Double.class, "Sprice", false, "SPRICE");
        public final static Property Amt = new Property(11, Double.class, "Amt", false, "AMT");
        public final static Property Tax0 = new Property(12, Double.class, "Tax0", false, "TAX0");
        public final static Property Tax1 = new Property(13, Double.class, "Tax1", false, "TAX1");
        public final static Property Tax2 = new Property(14, Double.class, "Tax2", false, "TAX2");
        public final static Property DiscountTamt = new Property(15, Double.class, "DiscountTamt", false, "DISCOUNT_TAMT");
        public final static Property Tamt = new Property(16, Double.class, "Tamt", false, "TAMT");
        /**
         * The Boolean properties (NotaxFlag, HoldFlag, StaffBankFlag) live in INTEGER columns as 1
         * or 0; see bindValues and readEntity for the conversion.
         */
        public final static Property NotaxFlag = new Property(17, Boolean.class, "NotaxFlag", false, "NOTAX_FLAG");
        public final static Property NotaxReason = new Property(18, String.class, "NotaxReason", false, "NOTAX_REASON");
        public final static Property Pretip = new Property(19, Double.class, "Pretip", false, "PRETIP");
        public final static Property PretipTax0 = new Property(20, Double.class, "PretipTax0", false, "PRETIP_TAX0");
        public final static Property PretipTax1 = new Property(21, Double.class, "PretipTax1", false, "PRETIP_TAX1");
        public final static Property PretipTax2 = new Property(22, Double.class, "PretipTax2", false, "PRETIP_TAX2");
        public final static Property ChargeTamt = new Property(23, Double.class, "ChargeTamt", false, "CHARGE_TAMT");
        public final static Property ChargeTax = new Property(24, Double.class, "ChargeTax", false, "CHARGE_TAX");
        public final static Property HoldFlag = new Property(25, Boolean.class, "HoldFlag", false, "HOLD_FLAG");
        public final static Property ServingEmp = new Property(26, String.class, "ServingEmp", false, "SERVING_EMP");
        public final static Property OrderEmp = new Property(27, String.class, "OrderEmp", false, "ORDER_EMP");
        /**
         * Date properties are stored as INTEGER milliseconds since the epoch, taken from
         * Date.getTime and rebuilt with new Date(long).
         */
        public final static Property RegDate = new Property(28, java.util.Date.class, "RegDate", false, "REG_DATE");
        public final static Property ModDate = new Property(29, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property Memo = new Property(30, String.class, "Memo", false, "MEMO");
        public final static Property Debt = new Property(31, Double.class, "Debt", false, "DEBT");
        public final static Property DebtTax = new Property(32, Double.class, "DebtTax", false, "DEBT_TAX");
        public final static Property DebtDiscount = new Property(33, Double.class, "DebtDiscount", false, "DEBT_DISCOUNT");
        public final static Property StaffBankFlag = new Property(34, Boolean.class, "StaffBankFlag", false, "STAFF_BANK_FLAG");
    };

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * dereference it, so a DAO made with the one-argument constructor must not reach those
     * methods.
     */
    private DaoSession daoSession;

    /**
     * Each relation query is built once on first use under the DAO's monitor and then reused;
     * callers get a per-thread copy through forCurrentThread before setting parameters.
     */
    private Query<OrderH> tab_OrderHsQuery;
    private Query<OrderH> hdateMaster_OrderHsQuery;
    private Query<OrderH> emp_OrderEmpOrderHsQuery;
    private Query<OrderH> emp_ServingEmpOrderHsQuery;

    public OrderHDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session, besides handing it to the base class, for
     * attachEntity and the deep joins.
     */
    public OrderHDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because bindValues binds by
        // position (ordinal plus one) and readEntity reads by offset plus ordinal. The first four
        // columns are NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_H' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'TAB_CODE' TEXT," + // 4: TabCode
                "'BUSI_SECTION' TEXT," + // 5: BusiSection
                "'CUSTOMER_CODE' TEXT," + // 6: CustomerCode
                "'CUSTOMER_CARDNUM' TEXT," + // 7: CustomerCardnum
                "'CUSTOMER_NAME' TEXT," + // 8: CustomerName
                "'CUSTOMERCNT' INTEGER," + // 9: Customercnt
                "'SPRICE' REAL," + // 10: Sprice
                "'AMT' REAL," + // 11: Amt
                "'TAX0' REAL," + // 12: Tax0
                "'TAX1' REAL," + // 13: Tax1
                "'TAX2' REAL," + // 14: Tax2
                "'DISCOUNT_TAMT' REAL," + // 15: DiscountTamt
                "'TAMT' REAL," + // 16: Tamt
                "'NOTAX_FLAG' INTEGER," + // 17: NotaxFlag
                "'NOTAX_REASON' TEXT," + // 18: NotaxReason
                "'PRETIP' REAL," + // 19: Pretip
                "'PRETIP_TAX0' REAL," + // 20: PretipTax0
                "'PRETIP_TAX1' REAL," + // 21: PretipTax1
                "'PRETIP_TAX2' REAL," + // 22: PretipTax2
                "'CHARGE_TAMT' REAL," + // 23: ChargeTamt
                "'CHARGE_TAX' REAL," + // 24: ChargeTax
                "'HOLD_FLAG' INTEGER," + // 25: HoldFlag
                "'SERVING_EMP' TEXT," + // 26: ServingEmp
                "'ORDER_EMP' TEXT," + // 27: OrderEmp
                "'REG_DATE' INTEGER," + // 28: RegDate
                "'MOD_DATE' INTEGER," + // 29: ModDate
                "'MEMO' TEXT," + // 30: Memo
                "'DEBT' REAL," + // 31: Debt
                "'DEBT_TAX' REAL," + // 32: DebtTax
                "'DEBT_DISCOUNT' REAL," + // 33: DebtDiscount
                "'STAFF_BANK_FLAG' INTEGER);"); // 34: StaffBankFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_H'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderH entity) {
        // Clearing first matters because the statement is reused: nullable fields that are null
        // are simply not bound, and without the clear they would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // The four NOT NULL columns are bound without a null check; Android's bindString rejects a
        // null argument with IllegalArgumentException, so an entity missing _id, Hdate, Hno or
        // PosCode fails here before reaching SQLite.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
 
        // From here every field follows one pattern: read the getter once, and bind only when
        // non-null, leaving the cleared slot as NULL. The bind index is the Property ordinal plus
        // one, e.g. TabCode has ordinal 4 and binds at 5.
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(5, TabCode);
        }
 
        String BusiSection = entity.getBusiSection();
        if (BusiSection != null) {
            stmt.bindString(6, BusiSection);
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(7, CustomerCode);
        }
 
        String CustomerCardnum = entity.getCustomerCardnum();
        if (CustomerCardnum != null) {
            stmt.bindString(8, CustomerCardnum);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(9, CustomerName);
        }
 
        Integer Customercnt = entity.getCustomercnt();
        if (Customercnt != null) {
            stmt.bindLong(10, Customercnt);
        }
 
        Double Sprice = entity.getSprice();
        if (Sprice != null) {
            stmt.bindDouble(11, Sprice);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(12, Amt);
        }
 
        Double Tax0 = entity.getTax0();
        if (Tax0 != null) {
            stmt.bindDouble(13, Tax0);
        }
 
        Double Tax1 = entity.getTax1();
        if (Tax1 != null) {
            stmt.bindDouble(14, Tax1);
        }
 
        Double Tax2 = entity.getTax2();
        if (Tax2 != null) {
            stmt.bindDouble(15, Tax2);
        }
 
        Double DiscountTamt = entity.getDiscountTamt();
        if (DiscountTamt != null) {
            stmt.bindDouble(16, DiscountTamt);
        }
 
        Double Tamt = entity.getTamt();
        if (Tamt != null) {
            stmt.bindDouble(17, Tamt);
        }
 
        Boolean NotaxFlag = entity.getNotaxFlag();
        if (NotaxFlag != null) {
            // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(18, NotaxFlag ? 1L: 0L);
        }
 
        String NotaxReason = entity.getNotaxReason();
        if (NotaxReason != null) {
            stmt.bindString(19, NotaxReason);
        }
 
        Double Pretip = entity.getPretip();
        if (Pretip != null) {
            stmt.bindDouble(20, Pretip);
        }
 
        Double PretipTax0 = entity.getPretipTax0();
        if (PretipTax0 != null) {
            stmt.bindDouble(21, PretipTax0);
        }
 
        Double PretipTax1 = entity.getPretipTax1();
        if (PretipTax1 != null) {
            stmt.bindDouble(22, PretipTax1);
        }
 
        Double PretipTax2 = entity.getPretipTax2();
        if (PretipTax2 != null) {
            stmt.bindDouble(23, PretipTax2);
        }
 
        Double ChargeTamt = entity.getChargeTamt();
        if (ChargeTamt != null) {
            stmt.bindDouble(24, ChargeTamt);
        }
 
        Double ChargeTax = entity.getChargeTax();
        if (ChargeTax != null) {
            stmt.bindDouble(25, ChargeTax);
        }
 
        Boolean HoldFlag = entity.getHoldFlag();
        if (HoldFlag != null) {
            stmt.bindLong(26, HoldFlag ? 1L: 0L);
        }
 
        String ServingEmp = entity.getServingEmp();
        if (ServingEmp != null) {
            stmt.bindString(27, ServingEmp);
        }
 
        String OrderEmp = entity.getOrderEmp();
        if (OrderEmp != null) {
            stmt.bindString(28, OrderEmp);
        }
 
        java.util.Date RegDate = entity.getRegDate();
        if (RegDate != null) {
            // Stored as epoch milliseconds, e.g. a Date 1000 ms past the epoch is written as the
            // integer 1000.
            stmt.bindLong(29, RegDate.getTime());
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(30, ModDate.getTime());
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(31, Memo);
        }
 
        Double Debt = entity.getDebt();
        if (Debt != null) {
            stmt.bindDouble(32, Debt);
        }
 
        Double DebtTax = entity.getDebtTax();
        if (DebtTax != null) {
            stmt.bindDouble(33, DebtTax);
        }
 
        Double DebtDiscount = entity.getDebtDiscount();
        if (DebtDiscount != null) {
            stmt.bindDouble(34, DebtDiscount);
        }
 
        Boolean StaffBankFlag = entity.getStaffBankFlag();
        if (StaffBankFlag != null) {
            stmt.bindLong(35, StaffBankFlag ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(OrderH entity) {
        // The base class registers the entity first; the session is then handed to the entity so
        // it can reach the other DAOs for its relations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text primary key in the first column of the row segment that starts at
        // offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderH readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain select and
        // non-zero when the row also holds joined columns. The first four columns are read
        // directly because the schema forbids NULL there; the rest check isNull first, so SQL NULL
        // becomes a Java null rather than 0, 0.0 or false.
        OrderH entity = new OrderH( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TabCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BusiSection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CustomerCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CustomerCardnum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CustomerName
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Customercnt
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // Sprice
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // Amt
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Tax0
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // Tax1
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // Tax2
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // DiscountTamt
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // Tamt
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // NotaxFlag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // NotaxReason
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // Pretip
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // PretipTax0
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // PretipTax1
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // PretipTax2
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // ChargeTamt
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // ChargeTax
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // HoldFlag
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ServingEmp
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // OrderEmp
            cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)), // RegDate
            cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)), // ModDate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // Memo
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // Debt
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // DebtTax
            cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // DebtDiscount
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0 // StaffBankFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderH entity, int offset) {
        // Same mapping as the constructor-based readEntity, but it overwrites the fields of an
        // existing entity in place, so a refreshed entity keeps its identity while every field,
        // nullable ones included, takes the row's value.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setTabCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBusiSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerCardnum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomercnt(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSprice(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setAmt(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setTax0(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setTax1(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setTax2(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setDiscountTamt(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setTamt(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        // Read as a short and compared with zero, so 1 becomes true, 0 becomes false and NULL
        // stays null.
        entity.setNotaxFlag(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setNotaxReason(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPretip(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setPretipTax0(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setPretipTax1(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setPretipTax2(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setChargeTamt(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setChargeTax(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setHoldFlag(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setServingEmp(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOrderEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRegDate(cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)));
        entity.setModDate(cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)));
        entity.setMemo(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDebt(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setDebtTax(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setDebtDiscount(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setStaffBankFlag(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderH entity, long rowId) {
        // The primary key is the text _id supplied by the caller, not the SQLite rowId, so the
        // entity's own key is returned and rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderH entity) {
        // A null entity yields a null key rather than an exception.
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
    
    /** Internal query to resolve the "tab_OrderHs" to-many relationship of Tab. */
    public List<OrderH> _queryTab_OrderHs(String TabCode) {
        // Synchronizing on the DAO keeps two threads from building the query at once; the eq(null)
        // condition only creates a parameter slot, index 0, which setParameter fills on each call.
        synchronized (this) {
            if (tab_OrderHsQuery == null) {
                QueryBuilder<OrderH> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TabCode.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC");
                tab_OrderHsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting the parameter here does
        // not disturb another thread using the same cached query. Results come sorted by HDATE,
        // then HNO.
        Query<OrderH> query = tab_OrderHsQuery.forCurrentThread();
        query.setParameter(0, TabCode);
        return query.list();
    }

    /** Internal query to resolve the "hdateMaster_OrderHs" to-many relationship of HdateMaster. */
    public List<OrderH> _queryHdateMaster_OrderHs(String Hdate, String Hno) {
        synchronized (this) {
            if (hdateMaster_OrderHsQuery == null) {
                QueryBuilder<OrderH> queryBuilder = queryBuilder();
                // Parameter indexes follow the order of the where calls: Hdate is 0 and Hno is 1,
                // matching the two setParameter calls below. Swapping these lines would swap the
                // meaning of the arguments.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC");
                hdateMaster_OrderHsQuery = queryBuilder.build();
            }
        }
        Query<OrderH> query = hdateMaster_OrderHsQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        return query.list();
    }

    /** Internal query to resolve the "emp_OrderEmpOrderHs" to-many relationship of Emp. */
    public List<OrderH> _queryEmp_OrderEmpOrderHs(String OrderEmp) {
        synchronized (this) {
            if (emp_OrderEmpOrderHsQuery == null) {
                QueryBuilder<OrderH> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderEmp.eq(null));
                queryBuilder.orderRaw("ORDER_EMP ASC");
                emp_OrderEmpOrderHsQuery = queryBuilder.build();
            }
        }
        Query<OrderH> query = emp_OrderEmpOrderHsQuery.forCurrentThread();
        query.setParameter(0, OrderEmp);
        return query.list();
    }

    /** Internal query to resolve the "emp_ServingEmpOrderHs" to-many relationship of Emp. */
    public List<OrderH> _queryEmp_ServingEmpOrderHs(String ServingEmp) {
        synchronized (this) {
            if (emp_ServingEmpOrderHsQuery == null) {
                QueryBuilder<OrderH> queryBuilder = queryBuilder();
                // Same lazy pattern as the other relation queries, filtered on SERVING_EMP instead
                // of ORDER_EMP.
                queryBuilder.where(Properties.ServingEmp.eq(null));
                queryBuilder.orderRaw("SERVING_EMP ASC");
                emp_ServingEmpOrderHsQuery = queryBuilder.build();
            }
        }
        Query<OrderH> query = emp_ServingEmpOrderHsQuery.forCurrentThread();
        query.setParameter(0, ServingEmp);
        return query.list();
    }

    /**
     * Cached SQL prefix for deep loads, built on first use by getSelectDeep and then reused for
     * the lifetime of the DAO.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column lists are appended in the order ORDER_H (alias T), TAB (T0), EMP for
            // ORDER_EMP (T1), EMP for SERVING_EMP (T2). loadCurrentDeep reads the row by walking
            // offsets in this same order, so both must change together.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTabDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM ORDER_H T");
            // LEFT JOINs keep orders whose TAB_CODE, ORDER_EMP or SERVING_EMP is null or matches
            // no row; the joined columns then come back NULL.
            builder.append(" LEFT JOIN TAB T0 ON T.'TAB_CODE'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'ORDER_EMP'=T1.'_ID'");
            builder.append(" LEFT JOIN EMP T2 ON T.'SERVING_EMP'=T2.'_ID'");
            // The trailing space lets callers append WHERE or another clause straight onto the
            // prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OrderH loadCurrentDeep(Cursor cursor, boolean lock) {
        // The order itself fills columns 0 to n-1, where n is its column count (35 in the schema
        // above), so the tab's columns start at offset 35. With a tab of t columns, the ordering
        // employee starts at 35 + t and the serving employee at 35 + t + e, where e is the Emp
        // column count.
        OrderH entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // loadCurrentOther reads the related entity from its own offset within the same row.
        Tab tab = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
        entity.setTab(tab);
        offset += daoSession.getTabDao().getAllColumns().length;

        Emp emp_OrderEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setOrderEmpInfo(emp_OrderEmp);
        offset += daoSession.getEmpDao().getAllColumns().length;

        // No further offset update follows because this is the last joined block.
        Emp emp_ServingEmp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setServingEmpInfo(emp_ServingEmp);

        return entity;    
    }

    public OrderH loadDeep(Long key) {
        // The deep lookup matches on a single primary key column, which assertSinglePk checks
        // before any SQL is built.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for each primary key column under alias T,
        // so the key value is bound rather than concatenated into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string form, e.g. 42 becomes "42", and compared against
        // the text _ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; a second row means the key matched more than once, which is
            // reported with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity scope lock,
            // unlike the loop in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderH objects. */
    public List<OrderH> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor skips both the loop and the
        // locking and returns an empty list.
        int count = cursor.getCount();
        List<OrderH> list = new ArrayList<OrderH>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch and room is reserved for
                // count entries, so each row is loaded with lock false. unlock sits in finally so
                // an exception while reading does not leave the scope locked.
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
        // This method leaves the cursor open; loadDeepAllAndCloseCursor is the variant that closes
        // it.
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor and closes the cursor whether loading succeeds or throws.
     */
    protected List<OrderH> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderH> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the deep SELECT's trailing space, so it must be a complete
        // clause, such as a WHERE using the T, T0, T1 and T2 aliases. Its ? placeholders are
        // filled from selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
