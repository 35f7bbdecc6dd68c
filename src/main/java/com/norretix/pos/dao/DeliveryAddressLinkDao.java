/*
 * Maps DeliveryAddressLink entities to the DELIVERY_ADDRESS_LINK table through greenDAO's
 * AbstractDao, and can load each link with two related entities. The CALL_NUMBER column refers to
 * a DeliveryCallnumber and SNO to a DeliveryCallnumberAddress. Single-table access uses the
 * bindValues and readEntity pair, keyed by the text _id. The deep queries share one cached SELECT
 * that LEFT JOINs both related tables. loadCurrentDeep then walks the joined row block by block,
 * advancing the column offset past each table in the same order the SELECT lists them.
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
 * DAO for table "DELIVERY_ADDRESS_LINK".
*/
public class DeliveryAddressLinkDao extends AbstractDao<DeliveryAddressLink, String> {

    public static final String TABLENAME = "DELIVERY_ADDRESS_LINK";

    /**
     * Properties of entity DeliveryAddressLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset in readEntity and one less than the bind index in
         * bindValues.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property CallNumber = new Property(1, String.class, "CallNumber", false, "CALL_NUMBER");
        public final static Property Sno = new Property(2, String.class, "Sno", false, "SNO");
        public final static Property Sd = new Property(3, String.class, "Sd", false, "SD");
    };

    /**
     * Used for attaching entities and for reaching the two related DAOs in the deep queries.
     */
    private DaoSession daoSession;

    public DeliveryAddressLinkDao(DaoConfig config) {
        super(config);
    }
    
    public DeliveryAddressLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT; their order must match the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "'DELIVERY_ADDRESS_LINK' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'CALL_NUMBER' TEXT," + // 1: CallNumber
                "'SNO' TEXT," + // 2: Sno
                "'SD' TEXT);"); // 3: Sd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DELIVERY_ADDRESS_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DeliveryAddressLink entity) {
        // Clearing first makes a null field bind as NULL rather than keep the last entity's value.
        stmt.clearBindings();
        // _id is bound without a null check, so it must be set before saving.
        stmt.bindString(1, entity.get_id());
 
        String CallNumber = entity.getCallNumber();
        if (CallNumber != null) {
            stmt.bindString(2, CallNumber);
        }
 
        String Sno = entity.getSno();
        if (Sno != null) {
            stmt.bindString(3, Sno);
        }
 
        String Sd = entity.getSd();
        if (Sd != null) {
            stmt.bindString(4, Sd);
        }
    }

    @Override
    protected void attachEntity(DeliveryAddressLink entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeliveryAddressLink readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields; _id is read directly since it is NOT NULL.
        DeliveryAddressLink entity = new DeliveryAddressLink( //
            cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CallNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Sno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Sd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliveryAddressLink entity, int offset) {
        // Overwrites every field of the given instance, with null for NULL columns.
        entity.set_id(cursor.getString(offset + 0));
        entity.setCallNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DeliveryAddressLink entity, long rowId) {
        // The key is the caller's text _id, so the insert's rowId is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeliveryAddressLink entity) {
        // A null entity yields a null key.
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
     * Caches the joined SELECT after its first build; the column lists it depends on are fixed.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column blocks appear in the order T, T0, T1, which loadCurrentDeep has to follow
            // exactly.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDeliveryCallnumberDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getDeliveryCallnumberAddressDao().getAllColumns());
            builder.append(" FROM DELIVERY_ADDRESS_LINK T");
            // Both joins are LEFT JOINs, so a link whose CALL_NUMBER or SNO matches nothing is
            // still returned, with that block NULL.
            builder.append(" LEFT JOIN DELIVERY_CALLNUMBER T0 ON T.'CALL_NUMBER'=T0.'_ID'");
            builder.append(" LEFT JOIN DELIVERY_CALLNUMBER_ADDRESS T1 ON T.'SNO'=T1.'_ID'");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DeliveryAddressLink loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's 4 columns occupy offsets 0 to 3, so the call-number block starts at 4.
        DeliveryAddressLink entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        DeliveryCallnumber deliveryCallnumber = loadCurrentOther(daoSession.getDeliveryCallnumberDao(), cursor, offset);
         // A relation is set only when a related entity was loaded; otherwise the existing value
         // is left as it is.
         if(deliveryCallnumber != null) {
            entity.setDeliveryCallnumber(deliveryCallnumber);
        }
        // Skipping the call-number block moves the offset to 4 plus that DAO's column count, which
        // is where the address block begins.
        offset += daoSession.getDeliveryCallnumberDao().getAllColumns().length;

        DeliveryCallnumberAddress deliveryCallnumberAddress = loadCurrentOther(daoSession.getDeliveryCallnumberAddressDao(), cursor, offset);
         if(deliveryCallnumberAddress != null) {
            entity.setDeliveryCallnumberAddress(deliveryCallnumberAddress);
        }

        return entity;    
    }

    public DeliveryAddressLink loadDeep(Long key) {
        // Needs exactly one primary-key column for the WHERE built below.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes in as text via toString and fills the single ? placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null, and a second row throws with the row count.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because nothing holds the identity-scope lock for this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DeliveryAddressLink objects. */
    public List<DeliveryAddressLink> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<DeliveryAddressLink> list = new ArrayList<DeliveryAddressLink>(count);
        
        // An empty cursor returns the empty, presized list and skips locking.
        if (cursor.moveToFirst()) {
            // A single lock covers the whole batch, with room reserved for count entries.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because the batch lock is already held.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock runs even if a row fails to load.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<DeliveryAddressLink> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // The cursor is closed after reading, so the caller must not reuse it.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DeliveryAddressLink> queryDeep(String where, String... selectionArg) {
        // where follows the cached SELECT verbatim, so it should start with a clause such as
        // "WHERE T.SD=?"; selectionArg values fill its placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
