/*
 * Maps AppointmentServiceSalon entities to and from the APPOINTMENT_SERVICE_SALON SQLite table
 * through greenDAO's AbstractDao, keyed by the text _ID column. Writes go through bindValues and
 * reads through readEntity; both follow the column order declared in Properties and createTable,
 * so all three must change together. Entities read through this DAO receive the DaoSession in
 * attachEntity, which lets them resolve their own relations. A cached query lists the rows for one
 * IDX value. The "deep" methods join ITEM on ITEM_CODE so that each row's Item is filled in from
 * the same cursor pass.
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
 * DAO for table "APPOINTMENT_SERVICE_SALON".
*/
public class AppointmentServiceSalonDao extends AbstractDao<AppointmentServiceSalon, String> {

    public static final String TABLENAME = "APPOINTMENT_SERVICE_SALON";

    /**
     * Properties of entity AppointmentServiceSalon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 4 are the column positions: bindValues binds ordinal n at index
         * n+1, and readEntity reads it at offset+n; _id is the only primary-key property.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Idx = new Property(1, int.class, "Idx", false, "IDX");
        public final static Property Sno = new Property(2, int.class, "Sno", false, "SNO");
        public final static Property ItemCode = new Property(3, String.class, "ItemCode", false, "ITEM_CODE");
        /**
         * ServiceTime is a boxed Integer so it can carry SQL NULL, while Idx and Sno are int and
         * map to NOT NULL columns.
         */
        public final static Property ServiceTime = new Property(4, Integer.class, "ServiceTime", false, "SERVICE_TIME");
    };

    /**
     * Only the two-argument constructor sets this; the deep-loading methods dereference it to
     * reach ItemDao, so they need the DAO built that way.
     */
    private DaoSession daoSession;

    /**
     * Built lazily, once, under the DAO's lock and then reused; each call works on a per-thread
     * copy of it.
     */
    private Query<AppointmentServiceSalon> appointmentSalon_AppointmentServiceSalonsQuery;

    /**
     * Standard Dao constructor (uses DaoConfig).
     */
    public AppointmentServiceSalonDao(DaoConfig config) {
        super(config);
    }
    
    public AppointmentServiceSalonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creation is a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APPOINTMENT_SERVICE_SALON' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'IDX' INTEGER NOT NULL ," + // 1: Idx
                "'SNO' INTEGER NOT NULL ," + // 2: Sno
                "'ITEM_CODE' TEXT," + // 3: ItemCode
                "'SERVICE_TIME' INTEGER);"); // 4: ServiceTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APPOINTMENT_SERVICE_SALON'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AppointmentServiceSalon entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's values in slots 4 and 5 when the current ItemCode or ServiceTime is null; slots
        // left unbound are written as NULL.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.get_id());
        stmt.bindLong(2, entity.getIdx());
        stmt.bindLong(3, entity.getSno());
 
        String ItemCode = entity.getItemCode();
        // Skipping the bind for a null value leaves that column NULL.
        if (ItemCode != null) {
            stmt.bindString(4, ItemCode);
        }
 
        Integer ServiceTime = entity.getServiceTime();
        if (ServiceTime != null) {
            stmt.bindLong(5, ServiceTime);
        }
    }

    @Override
    protected void attachEntity(AppointmentServiceSalon entity) {
        super.attachEntity(entity);
        // The entity gets this DAO's session after the base class has registered it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work on joined cursors, where this table's columns need
        // not start at index 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppointmentServiceSalon readEntity(Cursor cursor, int offset) {
        // The isNull checks keep the nullable columns as Java null rather than whatever getString
        // or getInt returns for SQL NULL.
        AppointmentServiceSalon entity = new AppointmentServiceSalon( //
            cursor.getString(offset + 0), // _id
            cursor.getInt(offset + 1), // Idx
            cursor.getInt(offset + 2), // Sno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemCode
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // ServiceTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppointmentServiceSalon entity, int offset) {
        // Overwrites every field of an existing instance instead of allocating a new one.
        entity.set_id(cursor.getString(offset + 0));
        entity.setIdx(cursor.getInt(offset + 1));
        entity.setSno(cursor.getInt(offset + 2));
        entity.setItemCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServiceTime(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(AppointmentServiceSalon entity, long rowId) {
        // The key is the stored text _id, not the SQLite rowId, so the rowId argument is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AppointmentServiceSalon entity) {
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
    
    /** Internal query to resolve the "appointmentServiceSalons" to-many relationship of AppointmentSalon. */
    public List<AppointmentServiceSalon> _queryAppointmentSalon_AppointmentServiceSalons(int Idx) {
        synchronized (this) {
            if (appointmentSalon_AppointmentServiceSalonsQuery == null) {
                QueryBuilder<AppointmentServiceSalon> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter fills in the real IDX on every
                // call.
                queryBuilder.where(Properties.Idx.eq(null));
                queryBuilder.orderRaw("IDX ASC");
                appointmentSalon_AppointmentServiceSalonsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so concurrent callers setting
        // different IDX values do not overwrite one another.
        Query<AppointmentServiceSalon> query = appointmentSalon_AppointmentServiceSalonsQuery.forCurrentThread();
        query.setParameter(0, Idx);
        return query.list();
    }

    /**
     * Cached SELECT ... FROM ... LEFT JOIN prefix, built on first use; loadDeep and queryDeep
     * append their WHERE text to it.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first under alias T, followed by ITEM's under T0;
            // loadCurrentDeep relies on this order when it reads ITEM starting at
            // getAllColumns().length.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(" FROM APPOINTMENT_SERVICE_SALON T");
            // LEFT JOIN keeps rows whose ITEM_CODE is null or matches no ITEM row; their T0
            // columns come back as NULL.
            builder.append(" LEFT JOIN ITEM T0 ON T.'ITEM_CODE'=T0.'_ID'");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected AppointmentServiceSalon loadCurrentDeep(Cursor cursor, boolean lock) {
        AppointmentServiceSalon entity = loadCurrent(cursor, 0, lock);
        // With this table's five columns, the ITEM columns start at cursor index 5.
        int offset = getAllColumns().length;

        Item itemInfo = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setItemInfo(itemInfo);

        return entity;    
    }

    public AppointmentServiceSalon loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Appends an equality test with a placeholder for the primary-key column and binds
        // key.toString() to it.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returning false means no row and gives null; if the first row is not
            // also the last, there are several matches and their count is reported.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // The lock flag is true here because no identity-scope lock is held yet;
            // loadAllDeepFromCursor passes false because it already holds that lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new AppointmentServiceSalon objects. */
    public List<AppointmentServiceSalon> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front, and an empty cursor returns it empty.
        int count = cursor.getCount();
        List<AppointmentServiceSalon> list = new ArrayList<AppointmentServiceSalon>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, and room is reserved for count
            // entries; the finally block releases the lock even if reading a row throws.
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
     * The cursor is closed whether loading succeeds or throws.
     */
    protected List<AppointmentServiceSalon> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AppointmentServiceSalon> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the prefix's trailing space, so it must begin
        // with its own keyword and use the T and T0 aliases; selectionArg fills its placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
