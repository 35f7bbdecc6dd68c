/*
 * Maps OrderKitchenmemo objects to and from rows of the ORDER_KITCHENMEMO table through greenDAO's
 * AbstractDao, keyed by the entity's text id. Writes go through bindValues and reads through
 * readEntity and readKey, and all of them rely on the column order fixed by Properties and
 * createTable. Two lookup methods return the memos for one order line or for one memo code; each
 * builds its query once, caches it in a field shared by all threads, and gives each call a
 * per-thread copy to fill in.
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
 * DAO for table ORDER_KITCHENMEMO.
 */
public class OrderKitchenmemoDao extends AbstractDao<OrderKitchenmemo, String> {

    /**
     * Table name shared by the SQL in createTable and dropTable, which spell it out again as
     * literals.
     */
    public static final String TABLENAME = "ORDER_KITCHENMEMO";

    /**
     * Properties of entity OrderKitchenmemo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: bindValues binds it at that position
         * plus one, and readEntity reads it at offset plus that position. The true flag marks _id
         * as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property Tno = new Property(6, int.class, "Tno", false, "TNO");
        public final static Property KitchenmemoGrpCode = new Property(7, String.class, "KitchenmemoGrpCode", false, "KITCHENMEMO_GRP_CODE");
        public final static Property KitchenmemoCode = new Property(8, String.class, "KitchenmemoCode", false, "KITCHENMEMO_CODE");
        public final static Property Note = new Property(9, String.class, "Note", false, "NOTE");
    }

    /**
     * Both queries stay null until first use, are then built once under the DAO's lock, and are
     * reused for the DAO's lifetime.
     */
    private Query<OrderKitchenmemo> orderItem_OrderKitchenmemosQuery;
    private Query<OrderKitchenmemo> kitchenmemo_OrderKitchenmemosQuery;

    public OrderKitchenmemoDao(DaoConfig config) {
        super(config);
    }
    
    public OrderKitchenmemoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true lets the call run against an existing table without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is NOT NULL, so each text field must be non-null when a row is written.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_KITCHENMEMO' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'TNO' INTEGER NOT NULL ," + // 6: Tno
                "'KITCHENMEMO_GRP_CODE' TEXT NOT NULL ," + // 7: KitchenmemoGrpCode
                "'KITCHENMEMO_CODE' TEXT NOT NULL ," + // 8: KitchenmemoCode
                "'NOTE' TEXT NOT NULL );"); // 9: Note
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_KITCHENMEMO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderKitchenmemo entity) {
        // Clears values left from the last use of the same compiled statement before new ones are
        // bound.
        stmt.clearBindings();
 
        // SQLiteStatement bind positions start at 1, one above the Property ordinals. Android's
        // bindString rejects null, so a null field stops the write before it reaches the database.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        // The int fields are widened to long because SQLite integers are bound as 64-bit values.
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
        stmt.bindLong(7, entity.getTno());
        stmt.bindString(8, entity.getKitchenmemoGrpCode());
        stmt.bindString(9, entity.getKitchenmemoCode());
        stmt.bindString(10, entity.getNote());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first selected column, which createTable declares as _ID.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderKitchenmemo readEntity(Cursor cursor, int offset) {
        // Builds a new object from ten consecutive columns starting at offset, which lets a joined
        // cursor hold this entity's columns after another table's. No null checks are needed
        // because every column is NOT NULL.
        OrderKitchenmemo entity = new OrderKitchenmemo( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.getInt(offset + 6), // Tno
            cursor.getString(offset + 7), // KitchenmemoGrpCode
            cursor.getString(offset + 8), // KitchenmemoCode
            cursor.getString(offset + 9) // Note
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderKitchenmemo entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor path
        // above.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setTno(cursor.getInt(offset + 6));
        entity.setKitchenmemoGrpCode(cursor.getString(offset + 7));
        entity.setKitchenmemoCode(cursor.getString(offset + 8));
        entity.setNote(cursor.getString(offset + 9));
    }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderKitchenmemo entity, long rowId) {
        // SQLite's rowId is ignored because the key is the text _id the caller set before
        // inserting, usually through createId.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderKitchenmemo entity) {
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
    
    /** Internal query to resolve the "orderKitchenmemos" to-many relationship of OrderItem. */
    public List<OrderKitchenmemo> _queryOrderItem_OrderKitchenmemos(String Hdate, String Hno, String PosCode, int Sno, int SetitemSno) {
        // The lock only covers building the shared query once; running it below uses a per-thread
        // copy and needs no lock.
        synchronized (this) {
            if (orderItem_OrderKitchenmemosQuery == null) {
                QueryBuilder<OrderKitchenmemo> queryBuilder = queryBuilder();
                // Each eq(null) is a placeholder; setParameter fills in the real values on every
                // call, in the order these where clauses appear.
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.where(Properties.Sno.eq(null));
                queryBuilder.where(Properties.SetitemSno.eq(null));
                // Every row returned matches the same five values, so this ordering does not
                // change the result order.
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC,SNO ASC,SETITEM_SNO ASC");
                orderItem_OrderKitchenmemosQuery = queryBuilder.build();
            }
        }
        // Gives this thread its own copy, so setting parameters cannot change a query another
        // thread is running.
        Query<OrderKitchenmemo> query = orderItem_OrderKitchenmemosQuery.forCurrentThread();
        // Parameter indices 0 to 4 follow the order of the where clauses: Hdate, Hno, PosCode,
        // Sno, SetitemSno.
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, PosCode);
        query.setParameter(3, Sno);
        query.setParameter(4, SetitemSno);
        // Runs the query and loads every match into a list, which is empty when nothing matches.
        return query.list();
    }

    /** Internal query to resolve the "orderKitchenmemos" to-many relationship of Kitchenmemo. */
    public List<OrderKitchenmemo> _queryKitchenmemo_OrderKitchenmemos(String KitchenmemoCode) {
        // Same lazy build-once pattern as the order-line lookup, filtering on one column only.
        synchronized (this) {
            if (kitchenmemo_OrderKitchenmemosQuery == null) {
                QueryBuilder<OrderKitchenmemo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.KitchenmemoCode.eq(null));
                queryBuilder.orderRaw("KITCHENMEMO_CODE ASC");
                kitchenmemo_OrderKitchenmemosQuery = queryBuilder.build();
            }
        }
        // A separate copy per thread, as in the order-line lookup, keeps parameter 0 from being
        // shared between callers.
        Query<OrderKitchenmemo> query = kitchenmemo_OrderKitchenmemosQuery.forCurrentThread();
        query.setParameter(0, KitchenmemoCode);
        return query.list();
    }

}
