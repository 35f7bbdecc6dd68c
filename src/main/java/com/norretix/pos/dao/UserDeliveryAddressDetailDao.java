/*
 * Maps UserDeliveryAddressDetail entities to rows of the USER_DELIVERY_ADDRESS_DETAIL SQLite table
 * through greenDAO's AbstractDao. The Properties ordinals, the column order in createTable, the
 * statement bind indexes and the cursor offsets all describe the same seven-column layout.
 * bindValues writes an entity into an insert or update statement, and the readEntity overloads and
 * readKey rebuild it from a cursor. The primary key is the text _id, which the entity supplies
 * instead of SQLite generating it. A lazily built, cached query returns every detail row sharing
 * one AddressGrp value.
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

public class UserDeliveryAddressDetailDao extends AbstractDao<UserDeliveryAddressDetail, String> {

    public static final String TABLENAME = "USER_DELIVERY_ADDRESS_DETAIL";

    /**
     * Properties of entity UserDeliveryAddressDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 to 6) is the column's position: bind index is ordinal + 1 and cursor
         * column is offset + ordinal, so reordering here means changing createTable, bindValues
         * and both readEntity methods too.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property AddressGrp = new Property(1, String.class, "AddressGrp", false, "ADDRESS_GRP");
        public final static Property Sno = new Property(2, String.class, "Sno", false, "SNO");
        public final static Property Locx = new Property(3, Integer.class, "Locx", false, "LOCX");
        public final static Property Locy = new Property(4, Integer.class, "Locy", false, "LOCY");
        public final static Property Locz = new Property(5, Integer.class, "Locz", false, "LOCZ");
        public final static Property Name = new Property(6, String.class, "Name", false, "NAME");
    }

    /**
     * Built on the first relationship lookup and then reused; each call works on a per-thread copy
     * obtained from it.
     */
    private Query<UserDeliveryAddressDetail> userDeliveryAddress_UserDeliveryAddressDetailsQuery;

    public UserDeliveryAddressDetailDao(DaoConfig config) {
        super(config);
    }

    public UserDeliveryAddressDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table is a no-op
        // instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_DELIVERY_ADDRESS_DETAIL' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'ADDRESS_GRP' TEXT NOT NULL ," + // 1: AddressGrp
                "'SNO' TEXT NOT NULL ," + // 2: Sno
                "'LOCX' INTEGER," + // 3: Locx
                "'LOCY' INTEGER," + // 4: Locy
                "'LOCZ' INTEGER," + // 5: Locz
                "'NAME' TEXT);"); // 6: Name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_DELIVERY_ADDRESS_DETAIL'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserDeliveryAddressDetail entity) {
        // Statements are reused, so earlier values are cleared first; a nullable field skipped
        // below is then written as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // The key, AddressGrp and Sno are bound without a null check because their columns are NOT
        // NULL; bindString does not accept a null value.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getAddressGrp());
        stmt.bindString(3, entity.getSno());
 
        // Each nullable Integer is bound only when present and widened to long; when absent the
        // parameter stays unbound, which SQLite stores as NULL.
        Integer Locx = entity.getLocx();
        if (Locx != null) {
            stmt.bindLong(4, Locx);
        }
 
        Integer Locy = entity.getLocy();
        if (Locy != null) {
            stmt.bindLong(5, Locy);
        }
 
        Integer Locz = entity.getLocz();
        if (Locz != null) {
            stmt.bindLong(6, Locz);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(7, Name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read at offset
        // + 0 even when other tables' columns come first in a joined row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDeliveryAddressDetail readEntity(Cursor cursor, int offset) {
        // The three NOT NULL columns are read directly; the others check isNull first because
        // getInt returns 0 for NULL, which would turn a missing coordinate into 0.
        UserDeliveryAddressDetail entity = new UserDeliveryAddressDetail( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // AddressGrp
            cursor.getString(offset + 2), // Sno
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Locx
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Locy
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Locz
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDeliveryAddressDetail entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field including
        // the key, with the same null handling as the constructing overload.
        entity.set_id(cursor.getString(offset + 0));
        entity.setAddressGrp(cursor.getString(offset + 1));
        entity.setSno(cursor.getString(offset + 2));
        entity.setLocx(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLocy(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocz(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(UserDeliveryAddressDetail entity, long rowId) {
        // The SQLite rowId is ignored: the key is the text _id already set on the entity before
        // insert.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserDeliveryAddressDetail entity) {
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
        // Returning true lets AbstractDao run update statements for this entity type, matched by
        // _id.
        return true;
    }
    
    /** Internal query to resolve the "UserDeliveryAddressDetails" to-many relationship of UserDeliveryAddress. */
    public List<UserDeliveryAddressDetail> _queryUserDeliveryAddress_UserDeliveryAddressDetails(String AddressGrp) {
        // The lock covers only the lazy creation, so two threads calling at once cannot build and
        // assign two separate queries.
        synchronized (this) {
            if (userDeliveryAddress_UserDeliveryAddressDetailsQuery == null) {
                QueryBuilder<UserDeliveryAddressDetail> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; the real AddressGrp is set on each call below.
                queryBuilder.where(Properties.AddressGrp.eq(null));
                queryBuilder.orderRaw("ADDRESS_GRP ASC");
                userDeliveryAddress_UserDeliveryAddressDetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot change another thread's concurrent lookup; for AddressGrp "A1" the result is
        // every row whose ADDRESS_GRP is "A1".
        Query<UserDeliveryAddressDetail> query = userDeliveryAddress_UserDeliveryAddressDetailsQuery.forCurrentThread();
        query.setParameter(0, AddressGrp);
        return query.list();
    }

}
