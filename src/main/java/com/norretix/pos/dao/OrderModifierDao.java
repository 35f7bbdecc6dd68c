/*
 * Maps OrderModifier objects to the ORDER_MODIFIER SQLite table through greenDAO's AbstractDao,
 * keyed by the text _ID column. The ordinals in Properties fix a column order that createTable,
 * bindValues and both readEntity methods share, with each bind index one higher than its ordinal.
 * Each attached entity receives the DaoSession so it can run its own delete, update and refresh
 * and resolve its BasD link. Beyond the plain mapping it keeps a cached query for the modifiers of
 * one order item and offers deep loads that join BAS_D on ADD_SECTION, so the related BasD arrives
 * with the modifier in one query.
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
 * DAO for table "ORDER_MODIFIER".
*/
public class OrderModifierDao extends AbstractDao<OrderModifier, String> {

    public static final String TABLENAME = "ORDER_MODIFIER";

    /**
     * Properties of entity OrderModifier.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 must match the column positions in createTable and the cursor offsets
         * in readEntity; ordinal 0 is the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Hdate = new Property(1, String.class, "Hdate", false, "HDATE");
        public final static Property Hno = new Property(2, String.class, "Hno", false, "HNO");
        public final static Property PosCode = new Property(3, String.class, "PosCode", false, "POS_CODE");
        public final static Property Sno = new Property(4, int.class, "Sno", false, "SNO");
        public final static Property SetitemSno = new Property(5, int.class, "SetitemSno", false, "SETITEM_SNO");
        public final static Property Tno = new Property(6, int.class, "Tno", false, "TNO");
        public final static Property Name = new Property(7, String.class, "Name", false, "NAME");
        public final static Property ModifierGrpCode = new Property(8, String.class, "ModifierGrpCode", false, "MODIFIER_GRP_CODE");
        public final static Property ModifierEntityCode = new Property(9, String.class, "ModifierEntityCode", false, "MODIFIER_ENTITY_CODE");

        public final static Property AddSection = new Property(10, String.class, "AddSection", false, "ADD_SECTION");
        public final static Property AddPrice = new Property(11, Double.class, "AddPrice", false, "ADD_PRICE");
    }

    /**
     * Set only by the two-argument constructor and handed to each attached entity and to the
     * deep-load code; with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * Template query built once by _queryOrderItem_OrderModifiers and then shared; each thread
     * works on its own copy through forCurrentThread.
     */
    private Query<OrderModifier> orderItem_OrderModifiersQuery;


    public OrderModifierDao(DaoConfig config) {
        super(config);
    }
    
    public OrderModifierDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Hdate, Hno, PosCode, Sno, SetitemSno, Tno and MODIFIER_ENTITY_CODE are NOT NULL, which
        // is why bindValues binds them without checks; Name, ModifierGrpCode, AddSection and
        // AddPrice may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_MODIFIER' (" + //
                "'_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "'HDATE' TEXT NOT NULL ," + // 1: Hdate
                "'HNO' TEXT NOT NULL ," + // 2: Hno
                "'POS_CODE' TEXT NOT NULL ," + // 3: PosCode
                "'SNO' INTEGER NOT NULL ," + // 4: Sno
                "'SETITEM_SNO' INTEGER NOT NULL ," + // 5: SetitemSno
                "'TNO' INTEGER NOT NULL ," + // 6: Tno
                "'NAME' TEXT," + // 7: Name
                "'MODIFIER_GRP_CODE' TEXT," + // 8: ModifierGrpCode
                "'MODIFIER_ENTITY_CODE' TEXT NOT NULL ," + // 9: ModifierEntityCode
                "'ADD_SECTION' TEXT," + // 10: AddSection
                "'ADD_PRICE' REAL);"); // 11: AddPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_MODIFIER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderModifier entity) {
        // The statement is reused, so clearing first makes each skipped nullable value below go in
        // as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
        // Index is ordinal plus one: _id has ordinal 0 and is bound at 1.
        stmt.bindString(1, entity.get_id());
        stmt.bindString(2, entity.getHdate());
        stmt.bindString(3, entity.getHno());
        stmt.bindString(4, entity.getPosCode());
        stmt.bindLong(5, entity.getSno());
        stmt.bindLong(6, entity.getSetitemSno());
        stmt.bindLong(7, entity.getTno());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(8, Name);
        }
 
        String ModifierGrpCode = entity.getModifierGrpCode();
        if (ModifierGrpCode != null) {
            stmt.bindString(9, ModifierGrpCode);
        }
        // Bound without a null check because the column is NOT NULL.
        stmt.bindString(10, entity.getModifierEntityCode());

        String AddSection = entity.getAddSection();
        if (AddSection != null) {
            stmt.bindString(11, AddSection);
        }
 
        Double AddPrice = entity.getAddPrice();
        if (AddPrice != null) {
            stmt.bindDouble(12, AddPrice);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(OrderModifier entity) {
        super.attachEntity(entity);
        // Passes the session, null if this DAO was made without one, so the entity sets its own
        // DAO reference for the active-entity methods.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderModifier readEntity(Cursor cursor, int offset) {
        // The offset lets this reader work on joined rows; NOT NULL columns are read directly,
        // while nullable ones are tested with isNull first so a NULL REAL becomes null instead of
        // 0.0.
        OrderModifier entity = new OrderModifier( //
            cursor.getString(offset + 0), // _id
            cursor.getString(offset + 1), // Hdate
            cursor.getString(offset + 2), // Hno
            cursor.getString(offset + 3), // PosCode
            cursor.getInt(offset + 4), // Sno
            cursor.getInt(offset + 5), // SetitemSno
            cursor.getInt(offset + 6), // Tno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ModifierGrpCode
            cursor.getString(offset + 9), // ModifierEntityCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AddSection
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11) // AddPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderModifier entity, int offset) {
        // Fills an existing instance in place, as refresh needs, in the same column order as the
        // constructor-based reader.
        entity.set_id(cursor.getString(offset + 0));
        entity.setHdate(cursor.getString(offset + 1));
        entity.setHno(cursor.getString(offset + 2));
        entity.setPosCode(cursor.getString(offset + 3));
        entity.setSno(cursor.getInt(offset + 4));
        entity.setSetitemSno(cursor.getInt(offset + 5));
        entity.setTno(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModifierGrpCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModifierEntityCode(cursor.getString(offset + 9));
        entity.setAddSection(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddPrice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrderModifier entity, long rowId) {
        // SQLite's row id is ignored because the key is the entity's own text _id, which must
        // already be set.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderModifier entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows update and refresh, the latter reusing the in-place readEntity.
        return true;
    }
    
    /** Internal query to resolve the "orderModifiers" to-many relationship of OrderItem. */
    public List<OrderModifier> _queryOrderItem_OrderModifiers(String Hdate, String Hno, String PosCode, int Sno, int SetitemSno) {
        // Builds the template once under the DAO lock; each eq(null) is a placeholder that
        // setParameter fills below in the order of the where calls: 0 Hdate, 1 Hno, 2 PosCode, 3
        // Sno, 4 SetitemSno.
        synchronized (this) {
            if (orderItem_OrderModifiersQuery == null) {
                QueryBuilder<OrderModifier> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Hdate.eq(null));
                queryBuilder.where(Properties.Hno.eq(null));
                queryBuilder.where(Properties.PosCode.eq(null));
                queryBuilder.where(Properties.Sno.eq(null));
                queryBuilder.where(Properties.SetitemSno.eq(null));
                queryBuilder.orderRaw("HDATE ASC,HNO ASC,POS_CODE ASC,SNO ASC,SETITEM_SNO ASC");
                orderItem_OrderModifiersQuery = queryBuilder.build();
            }
        }
        // Per-thread copy, so the parameters set here don't clash with calls on other threads.
        Query<OrderModifier> query = orderItem_OrderModifiersQuery.forCurrentThread();
        query.setParameter(0, Hdate);
        query.setParameter(1, Hno);
        query.setParameter(2, PosCode);
        query.setParameter(3, Sno);
        query.setParameter(4, SetitemSno);
        return query.list();
    }

    /**
     * Cached text of the joined SELECT, built on first use.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Own columns come first under alias T and BasD columns follow under T0;
            // loadCurrentDeep relies on this layout to find where BasD starts.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getBasDDao().getAllColumns());
            builder.append(" FROM ORDER_MODIFIER T");
            // LEFT JOIN keeps modifiers whose ADD_SECTION is NULL or matches no BAS_D row.
            builder.append(" LEFT JOIN BAS_D T0 ON T.'ADD_SECTION'=T0.'_ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OrderModifier loadCurrentDeep(Cursor cursor, boolean lock) {
        OrderModifier entity = loadCurrent(cursor, 0, lock);
        // With 12 OrderModifier columns, the BasD columns start at cursor index 12.
        int offset = getAllColumns().length;

        BasD addSectionInfo = loadCurrentOther(daoSession.getBasDDao(), cursor, offset);
        // Also overwrites AddSection with the joined BasD id and marks it resolved, so a later
        // getAddSectionInfo needs no query.
        entity.setAddSectionInfo(addSectionInfo);

        return entity;    
    }

    public OrderModifier loadDeep(Long key) {
        // Requires a single primary key column; the key is then passed in string form as the
        // selection argument.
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
            // No row returns null and more than one throws IllegalStateException with the row
            // count; the finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderModifier objects. */ 
    public List<OrderModifier> loadAllDeepFromCursor(Cursor cursor) {
        // Leaves the cursor open; loadDeepAllAndCloseCursor is the variant that closes it. An
        // empty cursor gives an empty list without touching the identity scope.
        int count = cursor.getCount();
        List<OrderModifier> list = new ArrayList<OrderModifier>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for every row,
            // which is why each row is then loaded with lock false; unlock runs even when loading
            // throws.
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
    
    protected List<OrderModifier> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderModifier> queryDeep(String where, String... selectionArg) {
        // The where text follows the SELECT and its trailing space directly, so it must start with
        // its own WHERE and may use the aliases T and T0; selectionArg fills its ? placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
