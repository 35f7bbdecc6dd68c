/*
 * Maps CloudCustomerTemp objects to and from rows of the CLOUD_CUSTOMER_TEMP SQLite table for the
 * greenDAO AbstractDao base class. Four places follow one column layout: the Properties ordinals,
 * the column order in createTable, the 1-based bind slots in bindValues and the cursor offsets in
 * both readEntity methods. Ordinal n is column n and bind slot n + 1, so adding or moving a column
 * means changing all four together. Absent nullable fields become SQL NULL, dates are stored as
 * epoch milliseconds and the Boolean as 0 or 1. After an insert, the base class hands the new row
 * id back through updateKeyAfterInsert.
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
 * DAO for table "CLOUD_CUSTOMER_TEMP".
*/
public class CloudCustomerTempDao extends AbstractDao<CloudCustomerTemp, Long> {

    /**
     * Table name used by the rest of the layer. createTable and dropTable repeat it as a literal
     * instead of reading this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "CLOUD_CUSTOMER_TEMP";

    /**
     * Properties of entity CloudCustomerTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property, and its column is named _id. Its Java type
         * is primitive long, so an entity always carries an id and cannot mark it as absent with
         * null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Each Property pairs an ordinal, which must equal the column's position in the table and
         * in the cursor, with the Java field name and the SQL column name used when building
         * queries.
         */
        public final static Property LinkCode = new Property(1, String.class, "LinkCode", false, "LINK_CODE");
        public final static Property LinkType = new Property(2, String.class, "LinkType", false, "LINK_TYPE");
        public final static Property CustomerCode = new Property(3, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property FirstName = new Property(4, String.class, "FirstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(5, String.class, "LastName", false, "LAST_NAME");
        public final static Property CustomerName = new Property(6, String.class, "CustomerName", false, "CUSTOMER_NAME");
        public final static Property PhoneNum = new Property(7, String.class, "PhoneNum", false, "PHONE_NUM");
        public final static Property MobileNum = new Property(8, String.class, "MobileNum", false, "MOBILE_NUM");
        public final static Property Email = new Property(9, String.class, "Email", false, "EMAIL");
        public final static Property ZipCode = new Property(10, String.class, "ZipCode", false, "ZIP_CODE");
        public final static Property State = new Property(11, String.class, "State", false, "STATE");
        public final static Property City = new Property(12, String.class, "City", false, "CITY");
        public final static Property Address = new Property(13, String.class, "Address", false, "ADDRESS");
        public final static Property CardNo = new Property(14, String.class, "CardNo", false, "CARD_NO");
        public final static Property Birthday = new Property(15, String.class, "Birthday", false, "BIRTHDAY");
        public final static Property EmployeeName = new Property(16, String.class, "EmployeeName", false, "EMPLOYEE_NAME");
        public final static Property EmployeeCode = new Property(17, String.class, "EmployeeCode", false, "EMPLOYEE_CODE");
        public final static Property RecommendedName = new Property(18, String.class, "RecommendedName", false, "RECOMMENDED_NAME");
        public final static Property RecommendedCode = new Property(19, String.class, "RecommendedCode", false, "RECOMMENDED_CODE");
        /**
         * Point and SalesAmount are boxed Double so that a missing value can round-trip as SQL
         * NULL instead of becoming 0.0.
         */
        public final static Property Point = new Property(20, Double.class, "Point", false, "POINT");
        /**
         * Declared as Date but stored in an INTEGER column that holds milliseconds since the
         * epoch.
         */
        public final static Property LastVisit = new Property(21, Date.class, "LastVisit", false, "LAST_VISIT");
        public final static Property VisitCount = new Property(22, Integer.class, "VisitCount", false, "VISIT_COUNT");
        public final static Property LastServiceName = new Property(23, String.class, "LastServiceName", false, "LAST_SERVICE_NAME");
        public final static Property Sex = new Property(24, String.class, "Sex", false, "SEX");
        public final static Property SalesAmount = new Property(25, Double.class, "SalesAmount", false, "SALES_AMOUNT");
        public final static Property Memo = new Property(26, String.class, "Memo", false, "MEMO");
        public final static Property RegEmpCode = new Property(27, String.class, "RegEmpCode", false, "REG_EMP_CODE");
        /**
         * Boxed Boolean stored in an INTEGER column as 1 or 0, with null meaning no value.
         */
        public final static Property Hide = new Property(28, Boolean.class, "Hide", false, "HIDE");
    };


    public CloudCustomerTempDao(DaoConfig config) {
        super(config);
    }
    
    public CloudCustomerTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions that bindValues and readEntity index.
        // LINK_CODE, LINK_TYPE and CUSTOMER_NAME are the only NOT NULL text columns, and _id uses
        // AUTOINCREMENT, so SQLite does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'CLOUD_CUSTOMER_TEMP' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "'LINK_CODE' TEXT NOT NULL ," + // 1: LinkCode
                "'LINK_TYPE' TEXT NOT NULL ," + // 2: LinkType
                "'CUSTOMER_CODE' TEXT," + // 3: CustomerCode
                "'FIRST_NAME' TEXT," + // 4: FirstName
                "'LAST_NAME' TEXT," + // 5: LastName
                "'CUSTOMER_NAME' TEXT NOT NULL ," + // 6: CustomerName
                "'PHONE_NUM' TEXT," + // 7: PhoneNum
                "'MOBILE_NUM' TEXT," + // 8: MobileNum
                "'EMAIL' TEXT," + // 9: Email
                "'ZIP_CODE' TEXT," + // 10: ZipCode
                "'STATE' TEXT," + // 11: State
                "'CITY' TEXT," + // 12: City
                "'ADDRESS' TEXT," + // 13: Address
                "'CARD_NO' TEXT," + // 14: CardNo
                "'BIRTHDAY' TEXT," + // 15: Birthday
                "'EMPLOYEE_NAME' TEXT," + // 16: EmployeeName
                "'EMPLOYEE_CODE' TEXT," + // 17: EmployeeCode
                "'RECOMMENDED_NAME' TEXT," + // 18: RecommendedName
                "'RECOMMENDED_CODE' TEXT," + // 19: RecommendedCode
                "'POINT' REAL," + // 20: Point
                "'LAST_VISIT' INTEGER," + // 21: LastVisit
                "'VISIT_COUNT' INTEGER," + // 22: VisitCount
                "'LAST_SERVICE_NAME' TEXT," + // 23: LastServiceName
                "'SEX' TEXT," + // 24: Sex
                "'SALES_AMOUNT' REAL," + // 25: SalesAmount
                "'MEMO' TEXT," + // 26: Memo
                "'REG_EMP_CODE' TEXT," + // 27: RegEmpCode
                "'HIDE' INTEGER);"); // 28: Hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS, which is harmless when the table is
        // already gone; with false, SQLite raises an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD_CUSTOMER_TEMP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CloudCustomerTemp entity) {
        // The statement is reused across entities, so old values must be cleared first. Any slot
        // left unbound below then writes SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
        // Slot numbers are the property ordinal plus one because SQLite parameters are 1-based:
        // ordinal 0 (id) goes to slot 1 and ordinal 28 (Hide) to slot 29. The id is bound
        // unconditionally because getId returns a primitive long.
        stmt.bindLong(1, entity.getId());
        // LinkCode, LinkType and CustomerName (slot 7) are bound without a null check, matching
        // their NOT NULL columns. An entity must therefore have all three set before it is
        // written.
        stmt.bindString(2, entity.getLinkCode());
        stmt.bindString(3, entity.getLinkType());
 
        String CustomerCode = entity.getCustomerCode();
        // Every nullable field follows this pattern: bind only when non-null, otherwise leave the
        // cleared slot alone so the column stores NULL.
        if (CustomerCode != null) {
            stmt.bindString(4, CustomerCode);
        }
 
        String FirstName = entity.getFirstName();
        if (FirstName != null) {
            stmt.bindString(5, FirstName);
        }
 
        String LastName = entity.getLastName();
        if (LastName != null) {
            stmt.bindString(6, LastName);
        }
        stmt.bindString(7, entity.getCustomerName());
 
        String PhoneNum = entity.getPhoneNum();
        if (PhoneNum != null) {
            stmt.bindString(8, PhoneNum);
        }
 
        String MobileNum = entity.getMobileNum();
        if (MobileNum != null) {
            stmt.bindString(9, MobileNum);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(10, Email);
        }
 
        String ZipCode = entity.getZipCode();
        if (ZipCode != null) {
            stmt.bindString(11, ZipCode);
        }
 
        String State = entity.getState();
        if (State != null) {
            stmt.bindString(12, State);
        }
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(13, City);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }
 
        String CardNo = entity.getCardNo();
        if (CardNo != null) {
            stmt.bindString(15, CardNo);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(16, Birthday);
        }
 
        String EmployeeName = entity.getEmployeeName();
        if (EmployeeName != null) {
            stmt.bindString(17, EmployeeName);
        }
 
        String EmployeeCode = entity.getEmployeeCode();
        if (EmployeeCode != null) {
            stmt.bindString(18, EmployeeCode);
        }
 
        String RecommendedName = entity.getRecommendedName();
        if (RecommendedName != null) {
            stmt.bindString(19, RecommendedName);
        }
 
        String RecommendedCode = entity.getRecommendedCode();
        if (RecommendedCode != null) {
            stmt.bindString(20, RecommendedCode);
        }
 
        // The value is unboxed to double for bindDouble only after the null check, so a null Point
        // never reaches unboxing.
        Double Point = entity.getPoint();
        if (Point != null) {
            stmt.bindDouble(21, Point);
        }
 
        Date LastVisit = entity.getLastVisit();
        if (LastVisit != null) {
            // Stored as epoch milliseconds. For example, a Date whose getTime is 86400000 is
            // written as that long and read back by readEntity as an equal Date.
            stmt.bindLong(22, LastVisit.getTime());
        }
 
        Integer VisitCount = entity.getVisitCount();
        if (VisitCount != null) {
            // The Integer widens to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(23, VisitCount);
        }
 
        String LastServiceName = entity.getLastServiceName();
        if (LastServiceName != null) {
            stmt.bindString(24, LastServiceName);
        }
 
        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(25, Sex);
        }
 
        Double SalesAmount = entity.getSalesAmount();
        if (SalesAmount != null) {
            stmt.bindDouble(26, SalesAmount);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(27, Memo);
        }
 
        String RegEmpCode = entity.getRegEmpCode();
        if (RegEmpCode != null) {
            stmt.bindString(28, RegEmpCode);
        }
 
        Boolean Hide = entity.getHide();
        if (Hide != null) {
            // true is written as 1 and false as 0; a NULL column means no value.
            stmt.bindLong(29, Hide ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the row, so it sits at offset + 0
        // whatever offset the caller passes.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CloudCustomerTemp readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, with offset shifting every column index: with offset
        // 3, LinkCode is read from cursor column 4. Nullable columns are checked with isNull first
        // because getDouble, getLong and getInt return primitives. Hide goes through getShort, so
        // any non-zero value, such as 1 or 2, becomes true.
        CloudCustomerTemp entity = new CloudCustomerTemp( //
            cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // LinkCode
            cursor.getString(offset + 2), // LinkType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CustomerCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FirstName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LastName
            cursor.getString(offset + 6), // CustomerName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PhoneNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MobileNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ZipCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // State
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // City
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CardNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Birthday
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // EmployeeName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // EmployeeCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RecommendedName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RecommendedCode
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // Point
            cursor.isNull(offset + 21) ? null : new Date(cursor.getLong(offset + 21)), // LastVisit
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // VisitCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // LastServiceName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Sex
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // SalesAmount
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Memo
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // RegEmpCode
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0 // Hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CloudCustomerTemp entity, int offset) {
        // Fills an existing instance in place, using the same column mapping and null handling as
        // the overload that constructs a new entity, so both must change together when a column is
        // added.
        entity.setId(cursor.getLong(offset + 0));
        entity.setLinkCode(cursor.getString(offset + 1));
        entity.setLinkType(cursor.getString(offset + 2));
        entity.setCustomerCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerName(cursor.getString(offset + 6));
        entity.setPhoneNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobileNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZipCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCardNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBirthday(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEmployeeName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEmployeeCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRecommendedName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRecommendedCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPoint(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        // A stored 0 becomes new Date(0), which is distinct from a NULL column; only NULL yields a
        // null LastVisit.
        entity.setLastVisit(cursor.isNull(offset + 21) ? null : new Date(cursor.getLong(offset + 21)));
        entity.setVisitCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setLastServiceName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSex(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSalesAmount(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setMemo(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRegEmpCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Mirrors the Hide encoding in bindValues: only a NULL column gives null, and any non-zero
        // value gives true.
        entity.setHide(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CloudCustomerTemp entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so after an insert the object
        // carries the same key as its row. That key, boxed to Long, is also the return value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CloudCustomerTemp entity) {
        // A null entity yields a null key rather than an exception. For a non-null entity the
        // primitive id is boxed, so the key is never null in that branch.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO; the values written come from bindValues.
        return true;
    }
    
}
