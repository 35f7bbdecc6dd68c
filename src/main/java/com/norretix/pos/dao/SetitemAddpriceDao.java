/*
 * Maps SetitemAddprice entities to the SETITEM_ADDPRICE SQLite table through greenDAO. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes in bindValues and
 * the 0-based cursor offsets in readEntity all describe the same six columns in the same order, so
 * a column change must be made in all four places. Rows are keyed by a caller-supplied text _id
 * rather than by SQLite's rowid. The DAO also serves SetitemMember's to-many lookup of add-price
 * rows by the three-part member key, through one compiled query cached per DAO.
 */
package com.norretix.pos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "SETITEM_ADDPRICE".
*/
public class SetitemAddpriceDao extends AbstractDao<SetitemAddprice, String> {

    public static final String TABLENAME = "SETITEM_ADDPRICE";

    /**
     * Properties of entity SetitemAddprice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and each ordinal equals the column's position in the table
         * and the cursor offset used when reading it.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property ItemCode = new Property(1, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property Setlevel = new Property(2, Integer.class, "Setlevel", false, "SETLEVEL");
        public final static Property SubitemCode = new Property(3, String.class, "SubitemCode", false, "SUBITEM_CODE");
        public final static Property BusiSection = new Property(4, String.class, "BusiSection", false, "BUSI_SECTION");
        public final static Property AddPrice = new Property(5, Double.class, "AddPrice", false, "ADD_PRICE");
    };

    /**
     * Kept so attachEntity can hand the session to each loaded or inserted entity; it stays null
     * with the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use under the DAO's lock and then shared; each thread gets its own copy
     * through forCurrentThread.
     */
    private Query<SetitemAddprice> setitemMember_SetitemAddpricesQuery;

    public SetitemAddpriceDao(DaoConfig config) {
        super(config);
    }
    
    public SetitemAddpriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SETITEM_ADDPRICE' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ITEM_CODE' TEXT," + // 1: ItemCode
                "'SETLEVEL' INTEGER," + // 2: Setlevel
                "'SUBITEM_CODE' TEXT," + // 3: SubitemCode
                "'BUSI_SECTION' TEXT," + // 4: BusiSection
                "'ADD_PRICE' REAL);"); // 5: AddPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SETITEM_ADDPRICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SetitemAddprice entity) {
        // The statement is reused for every row, so old bindings are cleared first; a field left
        // unbound below because it is null is then written as SQL NULL rather than as the previous
        // row's value.
        stmt.clearBindings();
        // The key is bound unconditionally, and Android's bindString rejects null, so _id must be
        // set before insert.
        stmt.bindString(1, entity.get_id());
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(2, ItemCode);
        }
 
        Integer Setlevel = entity.getSetlevel();
        if (Setlevel != null) {
            // The Integer is unboxed and widened to long for SQLite's INTEGER storage.
            stmt.bindLong(3, Setlevel);
        }
 
        String SubitemCode = entity.getSubitemCode();
        if (SubitemCode != null) {
            stmt.bindString(4, SubitemCode);
        }
 
        String BusiSection = entity.getBusiSection();
        if (BusiSection != null) {
            stmt.bindString(5, BusiSection);
        }
 
        Double AddPrice = entity.getAddPrice();
        if (AddPrice != null) {
            stmt.bindDouble(6, AddPrice);
        }
    }

    @Override
    protected void attachEntity(SetitemAddprice entity) {
        super.attachEntity(entity);
        // Gives the entity its session so it can resolve relations and run its own update and
        // delete.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SetitemAddprice readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because getInt and getDouble would
        // turn NULL into 0 instead of null.
        SetitemAddprice entity = new SetitemAddprice( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Setlevel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SubitemCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BusiSection
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // AddPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SetitemAddprice entity, int offset) {
        // Fills an existing instance in place, as refresh does, with the same null handling as the
        // constructing variant.
        entity.set_id(cursor.getString(offset + 0));
        entity.setItemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSetlevel(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSubitemCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiSection(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddPrice(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SetitemAddprice entity, long rowId) {
        // The text key is assigned by the caller, so the SQLite rowid is ignored and the entity's
        // own _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SetitemAddprice entity) {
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
    
    /** Internal query to resolve the "SetitemAddprices" to-many relationship of SetitemMember. */
    public List<SetitemAddprice> _querySetitemMember_SetitemAddprices(String ItemCode, Integer Setlevel, String SubitemCode) {
        // Only the one-time build of the shared query is locked; parameters are set on the
        // thread-local copy outside the lock.
        synchronized (this) {
            if (setitemMember_SetitemAddpricesQuery == null) {
                QueryBuilder<SetitemAddprice> queryBuilder = queryBuilder();
                // Each eq(null) is a placeholder whose position (0, 1, 2) is the index
                // setParameter fills below, so the where order must match the setParameter order.
                queryBuilder.where(Properties.ItemCode.eq(null));
                queryBuilder.where(Properties.Setlevel.eq(null));
                queryBuilder.where(Properties.SubitemCode.eq(null));
                setitemMember_SetitemAddpricesQuery = queryBuilder.build();
            }
        }
        Query<SetitemAddprice> query = setitemMember_SetitemAddpricesQuery.forCurrentThread();
        // Example: ItemCode S01, Setlevel 2, SubitemCode X9 returns every add-price row whose
        // three columns equal those values; a null argument matches no row, since SQL = NULL is
        // never true.
        query.setParameter(0, ItemCode);
        query.setParameter(1, Setlevel);
        query.setParameter(2, SubitemCode);
        return query.list();
    }

}
