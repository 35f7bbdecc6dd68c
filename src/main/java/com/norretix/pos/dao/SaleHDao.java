/*
 * Maps SaleH objects to rows of the SQLite table SALE_H and back, using greenDAO's AbstractDao
 * with a String primary key. Column order is fixed by the ordinals in Properties. createTable,
 * bindValues (statement position = ordinal + 1) and both readEntity overloads (cursor offset +
 * ordinal) all depend on that order. Related rows are reached in two ways. Three lazily built,
 * cached queries list sales by tab code or employee code. A "deep" SELECT joins EMP twice and TAB
 * once, so a single cursor row fills the sale, its order employee, its serving employee and its
 * tab. The DaoSession given to the two-argument constructor is used by attachEntity and by every
 * deep-load method.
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
 * DAO for table "SALE_H".
*/
public class SaleHDao extends AbstractDao<SaleH, String> {

    /**
     * The same table name also appears as a literal in createTable, dropTable and getSelectDeep,
     * so all of them must change together.
     */
    public static final String TABLENAME = "SALE_H";

    /**
     * Properties of entity SaleH.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in getAllColumns. Adding a column anywhere but
         * after Sd would shift every bind position and cursor offset that follows it. Only _id has
         * the primary-key flag set.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property PosCode = new Property(2, String.class, "PosCode", false, "POS_CODE");
        public final static Property Salenum = new Property(3, String.class, "Salenum", false, "SALENUM");
        public final static Property CheckLink = new Property(4, String.class, "CheckLink", false, "CHECK_LINK");
        public final static Property TabCode = new Property(5, String.class, "TabCode", false, "TAB_CODE");
        public final static Property BusiSection = new Property(6, String.class, "BusiSection", false, "BUSI_SECTION");
        public final static Property CustomerCode = new Property(7, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerCardnum = new Property(8, String.class, "CustomerCardnum", false, "CUSTOMER_CARDNUM");
        public final static Property CustomerName = new Property(9, String.class, "CustomerName", false, "CUSTOMER_NAME");
        /**
         * Customercnt is the only Integer property. It is stored as INTEGER and read back with
         * getInt.
         */
        public final static Property Customercnt = new Property(10, Integer.class, "Customercnt", false, "CUSTOMERCNT");
        public final static Property Sprice = new Property(11, Double.class, "Sprice", false, "SPRICE");
        public final static Property Amt = new Property(12, Double.class, "Amt", false, "AMT");
        public final static Property Tax0 = new Property(13, Double.class, "Tax0", false, "TAX0");
        public final static Property Tax1 = new Property(14, Double.class, "Tax1", false, "TAX1");
        public final static Property Tax2 = new Property(15, Double.class, "Tax2", false, "TAX2");
        public final static Property DiscountTamt = new Property(16, Double.class, "DiscountTamt", false, "DISCOUNT_TAMT");
        public final static Property Tamt = new Property(17, Double.class, "Tamt", false, "TAMT");
        /**
         * Boolean properties such as this one and StaffBankFlag are stored in INTEGER columns as 1
         * or 0. A null value stays SQL NULL.
         */
        public final static Property NotaxFlag = new Property(18, Boolean.class, "NotaxFlag", false, "NOTAX_FLAG");
        public final static Property NotaxReason = new Property(19, String.class, "NotaxReason", false, "NOTAX_REASON");
        public final static Property TipTamt = new Property(20, Double.class, "TipTamt", false, "TIP_TAMT");
        public final static Property Pretip = new Property(21, Double.class, "Pretip", false, "PRETIP");
        public final static Property PretipTax0 = new Property(22, Double.class, "PretipTax0", false, "PRETIP_TAX0");
        public final static Property PretipTax1 = new Property(23, Double.class, "PretipTax1", false, "PRETIP_TAX1");
        public final static Property PretipTax2 = new Property(24, Double.class, "PretipTax2", false, "PRETIP_TAX2");
        public final static Property ChargeTamt = new Property(25, Double.class, "ChargeTamt", false, "CHARGE_TAMT");
        public final static Property ChargeTax = new Property(26, Double.class, "ChargeTax", false, "CHARGE_TAX");
        public final static Property ServingEmp = new Property(27, String.class, "ServingEmp", false, "SERVING_EMP");
        public final static Property OrderEmp = new Property(28, String.class, "OrderEmp", false, "ORDER_EMP");
        public final static Property CancelLink = new Property(29, String.class, "CancelLink", false, "CANCEL_LINK");
        public final static Property CancelReason = new Property(30, String.class, "CancelReason", false, "CANCEL_REASON");
        public final static Property CancelType = new Property(31, String.class, "CancelType", false, "CANCEL_TYPE");
        public final static Property CancelEmp = new Property(32, String.class, "CancelEmp", false, "CANCEL_EMP");
        public final static Property EndcloseType = new Property(33, String.class, "EndcloseType", false, "ENDCLOSE_TYPE");
        /**
         * RegDate and ModDate are stored in INTEGER columns as milliseconds from Date.getTime and
         * rebuilt with new Date(long).
         */
        public final static Property RegDate = new Property(34, java.util.Date.class, "RegDate", false, "REG_DATE");
        public final static Property ModDate = new Property(35, java.util.Date.class, "ModDate", false, "MOD_DATE");
        public final static Property Memo = new Property(36, String.class, "Memo", false, "MEMO");
        public final static Property Debt = new Property(37, Double.class, "Debt", false, "DEBT");
        public final static Property DebtTax = new Property(38, Double.class, "DebtTax", false, "DEBT_TAX");
        public final static Property DebtDiscount = new Property(39, Double.class, "DebtDiscount", false, "DEBT_DISCOUNT");
        public final static Property StaffBankFlag = new Property(40, Boolean.class, "StaffBankFlag", false, "STAFF_BANK_FLAG");
        public final static Property Sd = new Property(41, String.class, "Sd", false, "SD");
    };

    /**
     * The session is set only by the two-argument constructor. attachEntity and the deep-load
     * methods read it, and the deep methods call daoSession.getEmpDao() and getTabDao() on it.
     */
    private DaoSession daoSession;

    /**
     * These three cached query templates are built on first use inside the synchronized blocks
     * below. Each one then serves every key value through its single parameter.
     */
    private Query<SaleH> tab_SaleHsQuery;
    private Query<SaleH> emp_OrderEmpSaleHsQuery;
    private Query<SaleH> emp_ServingEmpSaleHsQuery;
    /**
     * The SQL prefix for deep loads is built once by getSelectDeep and reused by loadDeep and
     * queryDeep.
     */
    private String selectDeep;

    /**
     * This constructor leaves daoSession null, so the deep-load methods need the other
     * constructor.
     */
    public SaleHDao(DaoConfig config) {
        super(config);
    }
    
    public SaleHDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, "IF NOT EXISTS" is added, so running this on a database that
        // already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is the TEXT primary key, and the first four columns are NOT NULL. Dates and booleans
        // use INTEGER, and amounts use REAL, matching the bind and get calls below.
        db.execSQL("CREATE TABLE " + constraint + "'SALE_H' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'POS_CODE' TEXT NOT NULL ," + // 2: PosCode
                "'SALENUM' TEXT NOT NULL ," + // 3: Salenum
                "'CHECK_LINK' TEXT," + // 4: CheckLink
                "'TAB_CODE' TEXT," + // 5: TabCode
                "'BUSI_SECTION' TEXT," + // 6: BusiSection
                "'CUSTOMER_CODE' TEXT," + // 7: CustomerCode
                "'CUSTOMER_CARDNUM' TEXT," + // 8: CustomerCardnum
                "'CUSTOMER_NAME' TEXT," + // 9: CustomerName
                "'CUSTOMERCNT' INTEGER," + // 10: Customercnt
                "'SPRICE' REAL," + // 11: Sprice
                "'AMT' REAL," + // 12: Amt
                "'TAX0' REAL," + // 13: Tax0
                "'TAX1' REAL," + // 14: Tax1
                "'TAX2' REAL," + // 15: Tax2
                "'DISCOUNT_TAMT' REAL," + // 16: DiscountTamt
                "'TAMT' REAL," + // 17: Tamt
                "'NOTAX_FLAG' INTEGER," + // 18: NotaxFlag
                "'NOTAX_REASON' TEXT," + // 19: NotaxReason
                "'TIP_TAMT' REAL," + // 20: TipTamt
                "'PRETIP' REAL," + // 21: Pretip
                "'PRETIP_TAX0' REAL," + // 22: PretipTax0
                "'PRETIP_TAX1' REAL," + // 23: PretipTax1
                "'PRETIP_TAX2' REAL," + // 24: PretipTax2
                "'CHARGE_TAMT' REAL," + // 25: ChargeTamt
                "'CHARGE_TAX' REAL," + // 26: ChargeTax
                "'SERVING_EMP' TEXT," + // 27: ServingEmp
                "'ORDER_EMP' TEXT," + // 28: OrderEmp
                "'CANCEL_LINK' TEXT," + // 29: CancelLink
                "'CANCEL_REASON' TEXT," + // 30: CancelReason
                "'CANCEL_TYPE' TEXT," + // 31: CancelType
                "'CANCEL_EMP' TEXT," + // 32: CancelEmp
                "'ENDCLOSE_TYPE' TEXT," + // 33: EndcloseType
                "'REG_DATE' INTEGER," + // 34: RegDate
                "'MOD_DATE' INTEGER," + // 35: ModDate
                "'MEMO' TEXT," + // 36: Memo
                "'DEBT' REAL," + // 37: Debt
                "'DEBT_TAX' REAL," + // 38: DebtTax
                "'DEBT_DISCOUNT' REAL," + // 39: DebtDiscount
                "'STAFF_BANK_FLAG' INTEGER," + // 40: StaffBankFlag
                "'SD' TEXT);"); // 41: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SALE_H'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SaleH entity) {
        // The statement is reused across entities. Clearing first means any nullable field skipped
        // below binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // The four NOT NULL columns are bound without a null check. Android's bindString rejects
        // null, so these getters must return values before an insert or update.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getPosCode());
        stmt.bindString(4, entity.getSalenum());
 
        // From here on, each nullable field is bound only when non-null. A skipped field stays
        // NULL because of clearBindings.
        String CheckLink = entity.getCheckLink();
        if (CheckLink != null) {
            stmt.bindString(5, CheckLink);
        }
 
        String TabCode = entity.getTabCode();
        if (TabCode != null) {
            stmt.bindString(6, TabCode);
        }
 
        String BusiSection = entity.getBusiSection();
        if (BusiSection != null) {
            stmt.bindString(7, BusiSection);
        }
 
        String CustomerCode = entity.getCustomerCode();
        if (CustomerCode != null) {
            stmt.bindString(8, CustomerCode);
        }
 
        String CustomerCardnum = entity.getCustomerCardnum();
        if (CustomerCardnum != null) {
            stmt.bindString(9, CustomerCardnum);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(10, CustomerName);
        }
 
        Integer Customercnt = entity.getCustomercnt();
        if (Customercnt != null) {
            // The Integer is unboxed and widened to long for bindLong.
            stmt.bindLong(11, Customercnt);
        }
 
        Double Sprice = entity.getSprice();
        if (Sprice != null) {
            stmt.bindDouble(12, Sprice);
        }
 
        Double Amt = entity.getAmt();
        if (Amt != null) {
            stmt.bindDouble(13, Amt);
        }
 
        Double Tax0 = entity.getTax0();
        if (Tax0 != null) {
            stmt.bindDouble(14, Tax0);
        }
 
        Double Tax1 = entity.getTax1();
        if (Tax1 != null) {
            stmt.bindDouble(15, Tax1);
        }
 
        Double Tax2 = entity.getTax2();
        if (Tax2 != null) {
            stmt.bindDouble(16, Tax2);
        }
 
        Double DiscountTamt = entity.getDiscountTamt();
        if (DiscountTamt != null) {
            stmt.bindDouble(17, DiscountTamt);
        }
 
        Double Tamt = entity.getTamt();
        if (Tamt != null) {
            stmt.bindDouble(18, Tamt);
        }
 
        Boolean NotaxFlag = entity.getNotaxFlag();
        if (NotaxFlag != null) {
            // true binds 1 and false binds 0. readEntity reverses this with getShort != 0, so any
            // non-zero stored value reads back as true.
            stmt.bindLong(19, NotaxFlag ? 1l: 0l);
        }
 
        String NotaxReason = entity.getNotaxReason();
        if (NotaxReason != null) {
            stmt.bindString(20, NotaxReason);
        }
 
        Double TipTamt = entity.getTipTamt();
        if (TipTamt != null) {
            stmt.bindDouble(21, TipTamt);
        }
 
        Double Pretip = entity.getPretip();
        if (Pretip != null) {
            stmt.bindDouble(22, Pretip);
        }
 
        Double PretipTax0 = entity.getPretipTax0();
        if (PretipTax0 != null) {
            stmt.bindDouble(23, PretipTax0);
        }
 
        Double PretipTax1 = entity.getPretipTax1();
        if (PretipTax1 != null) {
            stmt.bindDouble(24, PretipTax1);
        }
 
        Double PretipTax2 = entity.getPretipTax2();
        if (PretipTax2 != null) {
            stmt.bindDouble(25, PretipTax2);
        }
 
        Double ChargeTamt = entity.getChargeTamt();
        if (ChargeTamt != null) {
            stmt.bindDouble(26, ChargeTamt);
        }
 
        Double ChargeTax = entity.getChargeTax();
        if (ChargeTax != null) {
            stmt.bindDouble(27, ChargeTax);
        }
 
        String ServingEmp = entity.getServingEmp();
        if (ServingEmp != null) {
            stmt.bindString(28, ServingEmp);
        }
 
        String OrderEmp = entity.getOrderEmp();
        if (OrderEmp != null) {
            stmt.bindString(29, OrderEmp);
        }
 
        String CancelLink = entity.getCancelLink();
        if (CancelLink != null) {
            stmt.bindString(30, CancelLink);
        }
 
        String CancelReason = entity.getCancelReason();
        if (CancelReason != null) {
            stmt.bindString(31, CancelReason);
        }
 
        String CancelType = entity.getCancelType();
        if (CancelType != null) {
            stmt.bindString(32, CancelType);
        }
 
        String CancelEmp = entity.getCancelEmp();
        if (CancelEmp != null) {
            stmt.bindString(33, CancelEmp);
        }
 
        String EndcloseType = entity.getEndcloseType();
        if (EndcloseType != null) {
            stmt.bindString(34, EndcloseType);
        }
 
        java.util.Date RegDate = entity.getRegDate();
        if (RegDate != null) {
            // The date is bound as epoch milliseconds. For example, a Date one second after the
            // epoch binds 1000.
            stmt.bindLong(35, RegDate.getTime());
        }
 
        java.util.Date ModDate = entity.getModDate();
        if (ModDate != null) {
            stmt.bindLong(36, ModDate.getTime());
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(37, Memo);
        }
 
        Double Debt = entity.getDebt();
        if (Debt != null) {
            stmt.bindDouble(38, Debt);
        }
 
        Double DebtTax = entity.getDebtTax();
        if (DebtTax != null) {
            stmt.bindDouble(39, DebtTax);
        }
 
        Double DebtDiscount = entity.getDebtDiscount();
        if (DebtDiscount != null) {
            stmt.bindDouble(40, DebtDiscount);
        }
 
        Boolean StaffBankFlag = entity.getStaffBankFlag();
        if (StaffBankFlag != null) {
            // This uses the same 1/0 encoding as NotaxFlag.
            stmt.bindLong(41, StaffBankFlag ? 1l: 0l);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            // Sd is the last column: ordinal 41 maps to position 42.
            stmt.bindString(42, Sd);
        }
    }

    @Override
    protected void attachEntity(SaleH entity) {
        // The base class attaches the entity first. Then the entity is given this DAO's session,
        // which is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row data that starts at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleH readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, and each reads cursor column offset + ordinal. A
        // non-zero offset lets a row be read from a joined cursor where this table's columns do
        // not start at 0. The first four columns are read without isNull checks, because the
        // schema makes them NOT NULL.
        SaleH entity = new SaleH( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // PosCode
            cursor.getString(offset + 3), // Salenum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CheckLink
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TabCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BusiSection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CustomerCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CustomerCardnum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CustomerName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Customercnt
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // Sprice
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Amt
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // Tax0
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // Tax1
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // Tax2
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // DiscountTamt
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // Tamt
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // NotaxFlag
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // NotaxReason
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // TipTamt
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // Pretip
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // PretipTax0
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // PretipTax1
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // PretipTax2
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // ChargeTamt
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // ChargeTax
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ServingEmp
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // OrderEmp
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // CancelLink
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // CancelReason
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // CancelType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // CancelEmp
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // EndcloseType
            cursor.isNull(offset + 34) ? null : new java.util.Date(cursor.getLong(offset + 34)), // RegDate
            cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)), // ModDate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // Memo
            cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37), // Debt
            cursor.isNull(offset + 38) ? null : cursor.getDouble(offset + 38), // DebtTax
            cursor.isNull(offset + 39) ? null : cursor.getDouble(offset + 39), // DebtDiscount
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // StaffBankFlag
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // Sd
        );
        // A new object is returned every time. Any identity-scope reuse happens in the base class
        // before this is called.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleH entity, int offset) {
        // This overload refills an existing entity in place using the same column mapping as the
        // constructor-based overload. Both must be changed together.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setPosCode(cursor.getString(offset + 2));
        entity.setSalenum(cursor.getString(offset + 3));
        entity.setCheckLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTabCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBusiSection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomerCardnum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomerName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustomercnt(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSprice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setAmt(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setTax0(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setTax1(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setTax2(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setDiscountTamt(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setTamt(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        // Any non-zero INTEGER becomes true, and NULL stays null.
        entity.setNotaxFlag(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setNotaxReason(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTipTamt(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setPretip(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setPretipTax0(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setPretipTax1(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setPretipTax2(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setChargeTamt(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setChargeTax(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setServingEmp(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOrderEmp(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCancelLink(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCancelReason(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCancelType(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCancelEmp(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setEndcloseType(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Stored epoch milliseconds are turned back into Date objects. For example, 1000 becomes
        // one second after the epoch.
        entity.setRegDate(cursor.isNull(offset + 34) ? null : new java.util.Date(cursor.getLong(offset + 34)));
        entity.setModDate(cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)));
        entity.setMemo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDebt(cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37));
        entity.setDebtTax(cursor.isNull(offset + 38) ? null : cursor.getDouble(offset + 38));
        entity.setDebtDiscount(cursor.isNull(offset + 39) ? null : cursor.getDouble(offset + 39));
        // Uses the same non-zero-is-true rule as NotaxFlag.
        entity.setStaffBankFlag(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setSd(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SaleH entity, long rowId) {
        // The key is the String id the entity already carries. SQLite's rowId is ignored, so an
        // insert never assigns or changes the key.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SaleH entity) {
        // A null entity yields a null key instead of an exception.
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
    
    /** Internal query to resolve the "tab_SaleHs" to-many relationship of Tab. */
    public List<SaleH> _queryTab_SaleHs(String TabCode) {
        // Locking on this lets only one thread build the cached query. Running the query happens
        // outside the lock.
        synchronized (this) {
            if (tab_SaleHsQuery == null) {
                QueryBuilder<SaleH> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot. The real tab code is supplied per call
                // through setParameter(0, ...), so one built query works for every code.
                queryBuilder.where(Properties.TabCode.eq(null));
                queryBuilder.orderRaw("TAB_CODE ASC");
                tab_SaleHsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query instance for the calling thread, so the parameter set
        // here does not affect other threads using the same template.
        Query<SaleH> query = tab_SaleHsQuery.forCurrentThread();
        query.setParameter(0, TabCode);
        return query.list();
    }

    /** Internal query to resolve the "emp_OrderEmpSaleHs" to-many relationship of Emp. */
    public List<SaleH> _queryEmp_OrderEmpSaleHs(String OrderEmp) {
        // Uses the same lazy build under the lock as the tab query, here filtering on ORDER_EMP.
        synchronized (this) {
            if (emp_OrderEmpSaleHsQuery == null) {
                QueryBuilder<SaleH> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderEmp.eq(null));
                queryBuilder.orderRaw("ORDER_EMP ASC");
                emp_OrderEmpSaleHsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy before the order-employee code is set as parameter 0.
        Query<SaleH> query = emp_OrderEmpSaleHsQuery.forCurrentThread();
        query.setParameter(0, OrderEmp);
        return query.list();
    }

    /** Internal query to resolve the "emp_ServingEmpSaleHs" to-many relationship of Emp. */
    public List<SaleH> _queryEmp_ServingEmpSaleHs(String ServingEmp) {
        // Uses the same lazy build under the lock, here filtering on SERVING_EMP.
        synchronized (this) {
            if (emp_ServingEmpSaleHsQuery == null) {
                QueryBuilder<SaleH> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ServingEmp.eq(null));
                queryBuilder.orderRaw("SERVING_EMP ASC");
                emp_ServingEmpSaleHsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy before the serving-employee code is set as parameter 0.
        Query<SaleH> query = emp_ServingEmpSaleHsQuery.forCurrentThread();
        query.setParameter(0, ServingEmp);
        return query.list();
    }

    /**
     * Builds the prefix once in a fixed order: all SALE_H columns as T, EMP columns as T0, EMP
     * columns again as T1, then TAB columns as T2. loadCurrentDeep reads the cursor in exactly
     * this order. The prefix ends with a space and has no WHERE, so callers append their own
     * clause.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getEmpDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getTabDao().getAllColumns());
            builder.append(" FROM SALE_H T");
            // LEFT JOIN keeps sales that have no matching employee or tab. The joined columns for
            // those rows come back NULL. EMP is joined twice under different aliases, so the order
            // and serving employees can differ.
            builder.append(" LEFT JOIN EMP T0 ON T.'ORDER_EMP'=T0.'_ID'");
            builder.append(" LEFT JOIN EMP T1 ON T.'SERVING_EMP'=T1.'_ID'");
            builder.append(" LEFT JOIN TAB T2 ON T.'TAB_CODE'=T2.'_ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SaleH loadCurrentDeep(Cursor cursor, boolean lock) {
        // The sale is read from offset 0. The lock flag is passed straight through: loadDeep
        // passes true, while loadAllDeepFromCursor passes false because it already holds the
        // identity-scope lock.
        SaleH entity = loadCurrent(cursor, 0, lock);
        // The offset moves forward by each table's column count in the select order. With 42 sale
        // columns and E EMP columns, the order employee starts at 42, the serving employee at 42 +
        // E, and the tab at 42 + 2E.
        int offset = getAllColumns().length;

        // The T0 columns fill the order-employee object.
        Emp orderEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setOrderEmpInfo(orderEmpInfo);
        offset += daoSession.getEmpDao().getAllColumns().length;

        // The T1 columns, from the second EMP join, fill the serving-employee object.
        Emp servingEmpInfo = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
        entity.setServingEmpInfo(servingEmpInfo);
        offset += daoSession.getEmpDao().getAllColumns().length;

        // The T2 columns fill the tab. No offset step follows, because TAB is the last joined
        // table.
        Tab tab = loadCurrentOther(daoSession.getTabDao(), cursor, offset);
        entity.setTab(tab);

        return entity;    
    }

    public SaleH loadDeep(Long key) {
        // The base class checks that the table has a single primary-key column. A null key then
        // returns null without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // The prefix gets a "WHERE" plus an equality test on T's primary-key column with one
        // placeholder.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is bound as its decimal string. For example, key 15 binds "15" and matches a row
        // whose _ID is the text "15".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null. More than one row throws, with the row count in the message.
            // Otherwise the single row is deep-loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    
    /** Reads all available rows from the given cursor and returns a list of new SaleH objects. */
    public List<SaleH> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the cursor's row count, and the same count is reserved in the
        // identity scope.
        int count = cursor.getCount();
        List<SaleH> list = new ArrayList<SaleH>(count);
        
        // For an empty cursor, moveToFirst is false, so an empty list is returned without touching
        // the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch instead of once per row. That
            // is why loadCurrentDeep is called with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, this closes the cursor when it finishes, whether it succeeds
     * or fails.
     */
    protected List<SaleH> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SaleH> queryDeep(String where, String... selectionArg) {
        // The where argument is appended directly after the prefix, so it must start with "WHERE"
        // (or another clause) itself. It should qualify columns with the T, T0, T1 or T2 aliases,
        // because the joined tables share names such as _ID. For example: queryDeep("WHERE
        // T.'TAB_CODE'=?", code).
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
