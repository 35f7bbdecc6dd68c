/*
 * Declares the full set of greenDAO data-access classes for the point-of-sale SQLite database and
 * ties their table setup to Android's SQLiteOpenHelper lifecycle. The two static methods walk the
 * same list of DAOs to create or drop every table. The nested helpers call those methods when the
 * platform reports a brand-new database file or a stored version below SCHEMA_VERSION. An instance
 * takes an already open SQLiteDatabase and registers each DAO class against it, and newSession
 * later hands the collected configurations to a DaoSession. SCHEMA_VERSION is the one value the
 * helpers and the master share, so changing it affects both database opening and the master's
 * setup.
 */
package com.norretix.pos.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper, which compares it with the version stored in the database
     * file, and to the AbstractDaoMaster base. Raising it, say from 5 to 6, makes Android call
     * onUpgrade on the next open of any database stored at version 5, and with DevOpenHelper that
     * drops every table and its rows. Lowering it below a stored version reaches
     * SQLiteOpenHelper's onDowngrade, which nothing here overrides, and the platform default
     * throws.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The ifNotExists flag is forwarded unchanged to each DAO's createTable, and tables are
        // made one at a time in the listed order with no transaction opened here. When reached
        // from onCreate, the platform already wraps the work in a transaction, so a failure
        // partway leaves no tables; a direct call gets no such rollback. This list, the drop list
        // below and the registrations in the constructor must be kept in step, or a table ends up
        // missing, left behind, or without a configuration for sessions.
        TabDao.createTable(db, ifNotExists);
        ItemDao.createTable(db, ifNotExists);
        AccountDao.createTable(db, ifNotExists);
        ModifierEntityAddpriceDao.createTable(db, ifNotExists);
        CloudCouponTargetItemTempDao.createTable(db, ifNotExists);
        CashierBankDetailPaymntDao.createTable(db, ifNotExists);
        AppointmentServiceSalonDao.createTable(db, ifNotExists);
        CustomerHouseaccountLogDao.createTable(db, ifNotExists);
        OrderKitchenmemoDao.createTable(db, ifNotExists);
        OrderItemCommissionDao.createTable(db, ifNotExists);
        OrderItemPackageDao.createTable(db, ifNotExists);
        TabGrpDao.createTable(db, ifNotExists);
        TabInfoDao.createTable(db, ifNotExists);
        TabLinkDao.createTable(db, ifNotExists);
        TabLockDao.createTable(db, ifNotExists);
        TabProcDao.createTable(db, ifNotExists);
        HdateMasterDao.createTable(db, ifNotExists);
        OrderLockDao.createTable(db, ifNotExists);
        OrderHDao.createTable(db, ifNotExists);
        OrderItemDao.createTable(db, ifNotExists);
        BasHDao.createTable(db, ifNotExists);
        BasDDao.createTable(db, ifNotExists);
        LangDao.createTable(db, ifNotExists);
        SaleHDao.createTable(db, ifNotExists);
        CMMDao.createTable(db, ifNotExists);
        OrderFlexgiftDao.createTable(db, ifNotExists);
        OrderModifierDao.createTable(db, ifNotExists);
        OrderChargeDao.createTable(db, ifNotExists);
        OrderDiscountDao.createTable(db, ifNotExists);
        OrderACDao.createTable(db, ifNotExists);
        OrderACDetailDao.createTable(db, ifNotExists);
        OrderSignDao.createTable(db, ifNotExists);
        OrderAddpointDao.createTable(db, ifNotExists);
        SaleItemDao.createTable(db, ifNotExists);
        SaleFlexgiftDao.createTable(db, ifNotExists);
        SaleModifierDao.createTable(db, ifNotExists);
        SaleChargeDao.createTable(db, ifNotExists);
        SaleDiscountDao.createTable(db, ifNotExists);
        SaleACDao.createTable(db, ifNotExists);
        SaleACDetailDao.createTable(db, ifNotExists);
        SaleAcRefundDao.createTable(db, ifNotExists);
        SaleSignDao.createTable(db, ifNotExists);
        SaleAddpointDao.createTable(db, ifNotExists);
        SaleTipDao.createTable(db, ifNotExists);
        OrdercancelItemDao.createTable(db, ifNotExists);
        SaleItemCommissionDao.createTable(db, ifNotExists);
        SaleItemPackageDao.createTable(db, ifNotExists);
        SaleAcRefundDetailDao.createTable(db, ifNotExists);
        ItemMarketpriceDao.createTable(db, ifNotExists);
        SetitemAddpriceDao.createTable(db, ifNotExists);
        ModifierEntityDao.createTable(db, ifNotExists);
        ModifierMemberDao.createTable(db, ifNotExists);
        ModifieritmGrpDao.createTable(db, ifNotExists);
        ModifieritmEntityDao.createTable(db, ifNotExists);
        ModifieritmAddpriceDao.createTable(db, ifNotExists);
        ModifiertplGrpDao.createTable(db, ifNotExists);
        ModifiertplEntityDao.createTable(db, ifNotExists);
        ModifiertplAddpriceDao.createTable(db, ifNotExists);
        CloudCouponTempDao.createTable(db, ifNotExists);
        EmpScheduleBreakDao.createTable(db, ifNotExists);
        KitchenmemoGrpDao.createTable(db, ifNotExists);
        SecurityDetailDao.createTable(db, ifNotExists);
        CashierBankUnitDao.createTable(db, ifNotExists);
        CashdrawOpenLogDao.createTable(db, ifNotExists);
        ReservationTabDao.createTable(db, ifNotExists);
        AppointmentSalonDao.createTable(db, ifNotExists);
        CloudCustomerTempDao.createTable(db, ifNotExists);
        CustomerPointLogDao.createTable(db, ifNotExists);
        UserDeliveryAddressDao.createTable(db, ifNotExists);
        DeliveryAddressLinkDao.createTable(db, ifNotExists);
        DeliveryCallnumberDao.createTable(db, ifNotExists);
        CreditDao.createTable(db, ifNotExists);
        CreditLogDao.createTable(db, ifNotExists);
        FlexgiftLogDao.createTable(db, ifNotExists);
        ItemGrpDao.createTable(db, ifNotExists);
        ItemRankDao.createTable(db, ifNotExists);
        ItemEventDao.createTable(db, ifNotExists);
        ItemCupDao.createTable(db, ifNotExists);
        ItemPrinterDao.createTable(db, ifNotExists);
        ItemPolicyDao.createTable(db, ifNotExists);
        SetitemDao.createTable(db, ifNotExists);
        SetitemMemberDao.createTable(db, ifNotExists);
        ModifierGrpDao.createTable(db, ifNotExists);
        ModifieritmDao.createTable(db, ifNotExists);
        ModifiertplDao.createTable(db, ifNotExists);
        EmpDao.createTable(db, ifNotExists);
        PosDao.createTable(db, ifNotExists);
        EmpGrpDao.createTable(db, ifNotExists);
        EmpWorkDao.createTable(db, ifNotExists);
        EmpBreakDao.createTable(db, ifNotExists);
        EmpPolicyDao.createTable(db, ifNotExists);
        EmpScheduleDao.createTable(db, ifNotExists);
        PosunitDao.createTable(db, ifNotExists);
        KitchenmemoDao.createTable(db, ifNotExists);
        SecurityDao.createTable(db, ifNotExists);
        SecurityGrpDao.createTable(db, ifNotExists);
        CashierBankDao.createTable(db, ifNotExists);
        CashdrawLogDao.createTable(db, ifNotExists);
        ReservationDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        CustomerGrpDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        CustomerCrmDao.createTable(db, ifNotExists);
        CustomerAcDao.createTable(db, ifNotExists);
        MenuGrpDao.createTable(db, ifNotExists);
        MenuGrpUseDao.createTable(db, ifNotExists);
        MenuItemDao.createTable(db, ifNotExists);
        FormGrpDao.createTable(db, ifNotExists);
        FormFuncDao.createTable(db, ifNotExists);
        BtnLocDao.createTable(db, ifNotExists);
        OrderDeliveryDao.createTable(db, ifNotExists);
        SaleDeliveryDao.createTable(db, ifNotExists);
        UserDeliveryAddressDetailDao.createTable(db, ifNotExists);
        DeliveryCallnumberAddressDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Walks the DAOs in the same order as createAllTables and forwards ifExists to each DAO's
        // dropTable. DevOpenHelper passes true, asking each DAO to tolerate an absent table, such
        // as one that a version-4 file never had, so the sweep and the recreation after it still
        // run.
        TabDao.dropTable(db, ifExists);
        ItemDao.dropTable(db, ifExists);
        AccountDao.dropTable(db, ifExists);
        ModifierEntityAddpriceDao.dropTable(db, ifExists);
        CloudCouponTargetItemTempDao.dropTable(db, ifExists);
        CashierBankDetailPaymntDao.dropTable(db, ifExists);
        AppointmentServiceSalonDao.dropTable(db, ifExists);
        CustomerHouseaccountLogDao.dropTable(db, ifExists);
        OrderKitchenmemoDao.dropTable(db, ifExists);
        OrderItemCommissionDao.dropTable(db, ifExists);
        OrderItemPackageDao.dropTable(db, ifExists);
        TabGrpDao.dropTable(db, ifExists);
        TabInfoDao.dropTable(db, ifExists);
        TabLinkDao.dropTable(db, ifExists);
        TabLockDao.dropTable(db, ifExists);
        TabProcDao.dropTable(db, ifExists);
        HdateMasterDao.dropTable(db, ifExists);
        OrderLockDao.dropTable(db, ifExists);
        OrderHDao.dropTable(db, ifExists);
        OrderItemDao.dropTable(db, ifExists);
        BasHDao.dropTable(db, ifExists);
        BasDDao.dropTable(db, ifExists);
        LangDao.dropTable(db, ifExists);
        SaleHDao.dropTable(db, ifExists);
        CMMDao.dropTable(db, ifExists);
        OrderFlexgiftDao.dropTable(db, ifExists);
        OrderModifierDao.dropTable(db, ifExists);
        OrderChargeDao.dropTable(db, ifExists);
        OrderDiscountDao.dropTable(db, ifExists);
        OrderACDao.dropTable(db, ifExists);
        OrderACDetailDao.dropTable(db, ifExists);
        OrderSignDao.dropTable(db, ifExists);
        OrderAddpointDao.dropTable(db, ifExists);
        SaleItemDao.dropTable(db, ifExists);
        SaleFlexgiftDao.dropTable(db, ifExists);
        SaleModifierDao.dropTable(db, ifExists);
        SaleChargeDao.dropTable(db, ifExists);
        SaleDiscountDao.dropTable(db, ifExists);
        SaleACDao.dropTable(db, ifExists);
        SaleACDetailDao.dropTable(db, ifExists);
        SaleAcRefundDao.dropTable(db, ifExists);
        SaleSignDao.dropTable(db, ifExists);
        SaleAddpointDao.dropTable(db, ifExists);
        SaleTipDao.dropTable(db, ifExists);
        OrdercancelItemDao.dropTable(db, ifExists);
        SaleItemCommissionDao.dropTable(db, ifExists);
        SaleItemPackageDao.dropTable(db, ifExists);
        SaleAcRefundDetailDao.dropTable(db, ifExists);
        ItemMarketpriceDao.dropTable(db, ifExists);
        SetitemAddpriceDao.dropTable(db, ifExists);
        ModifierEntityDao.dropTable(db, ifExists);
        ModifierMemberDao.dropTable(db, ifExists);
        ModifieritmGrpDao.dropTable(db, ifExists);
        ModifieritmEntityDao.dropTable(db, ifExists);
        ModifieritmAddpriceDao.dropTable(db, ifExists);
        ModifiertplGrpDao.dropTable(db, ifExists);
        ModifiertplEntityDao.dropTable(db, ifExists);
        ModifiertplAddpriceDao.dropTable(db, ifExists);
        CloudCouponTempDao.dropTable(db, ifExists);
        EmpScheduleBreakDao.dropTable(db, ifExists);
        KitchenmemoGrpDao.dropTable(db, ifExists);
        SecurityDetailDao.dropTable(db, ifExists);
        CashierBankUnitDao.dropTable(db, ifExists);
        CashdrawOpenLogDao.dropTable(db, ifExists);
        ReservationTabDao.dropTable(db, ifExists);
        AppointmentSalonDao.dropTable(db, ifExists);
        CloudCustomerTempDao.dropTable(db, ifExists);
        CustomerPointLogDao.dropTable(db, ifExists);
        UserDeliveryAddressDao.dropTable(db, ifExists);
        DeliveryAddressLinkDao.dropTable(db, ifExists);
        DeliveryCallnumberDao.dropTable(db, ifExists);
        CreditDao.dropTable(db, ifExists);
        CreditLogDao.dropTable(db, ifExists);
        FlexgiftLogDao.dropTable(db, ifExists);
        ItemGrpDao.dropTable(db, ifExists);
        ItemRankDao.dropTable(db, ifExists);
        ItemEventDao.dropTable(db, ifExists);
        ItemCupDao.dropTable(db, ifExists);
        ItemPrinterDao.dropTable(db, ifExists);
        ItemPolicyDao.dropTable(db, ifExists);
        SetitemDao.dropTable(db, ifExists);
        SetitemMemberDao.dropTable(db, ifExists);
        ModifierGrpDao.dropTable(db, ifExists);
        ModifieritmDao.dropTable(db, ifExists);
        ModifiertplDao.dropTable(db, ifExists);
        EmpDao.dropTable(db, ifExists);
        PosDao.dropTable(db, ifExists);
        EmpGrpDao.dropTable(db, ifExists);
        EmpWorkDao.dropTable(db, ifExists);
        EmpBreakDao.dropTable(db, ifExists);
        EmpPolicyDao.dropTable(db, ifExists);
        EmpScheduleDao.dropTable(db, ifExists);
        PosunitDao.dropTable(db, ifExists);
        KitchenmemoDao.dropTable(db, ifExists);
        SecurityDao.dropTable(db, ifExists);
        SecurityGrpDao.dropTable(db, ifExists);
        CashierBankDao.dropTable(db, ifExists);
        CashdrawLogDao.dropTable(db, ifExists);
        ReservationDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        CustomerGrpDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        CustomerCrmDao.dropTable(db, ifExists);
        CustomerAcDao.dropTable(db, ifExists);
        MenuGrpDao.dropTable(db, ifExists);
        MenuGrpUseDao.dropTable(db, ifExists);
        MenuItemDao.dropTable(db, ifExists);
        FormGrpDao.dropTable(db, ifExists);
        FormFuncDao.dropTable(db, ifExists);
        BtnLocDao.dropTable(db, ifExists);
        OrderDeliveryDao.dropTable(db, ifExists);
        SaleDeliveryDao.dropTable(db, ifExists);
        UserDeliveryAddressDetailDao.dropTable(db, ifExists);
        DeliveryCallnumberAddressDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because SQLiteOpenHelper leaves onUpgrade abstract; this class handles only a
     * brand-new file through onCreate, and a subclass must decide what happens to an existing
     * database at an older SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // The version argument is fixed to SCHEMA_VERSION, so callers choose only the file
            // name and cursor factory. SQLiteOpenHelper treats a null name as an in-memory
            // database, which goes through onCreate whenever it is opened.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this only when the stored version is 0, meaning the file is
            // new. It runs the call inside a transaction and records SCHEMA_VERSION as the stored
            // version afterwards.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false asks each DAO for a plain create, matching a version-0 database that is
            // expected to hold none of these tables.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds no state of its own; the name and factory go straight to OpenHelper, which fixes
         * the version to SCHEMA_VERSION.
         */
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Reached when the stored version is lower than SCHEMA_VERSION; for a file at version
            // 4 this logs an upgrade from 4 to 5 and discards every row of every listed table.
            // oldVersion and newVersion are only logged, so a gap of one version or of several is
            // handled the same way.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop has to run before the create so that the recreated tables take the current
            // layout instead of keeping the old one. Passing true lets the sweep continue past
            // tables the old file never contained.
            dropAllTables(db, true);
            // Reuses OpenHelper.onCreate, so the recreation with its false flag follows the same
            // path as a fresh install. It runs inside the platform's upgrade transaction, after
            // which SQLiteOpenHelper stores newVersion.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps db and the version and holds the daoConfigMap that the
        // registerDaoClass calls below fill. Registration only builds per-DAO configuration and
        // creates no tables, so the database is expected to be open and already set up, for
        // example through one of the helpers above.
        super(db, SCHEMA_VERSION);
        // Each call adds one DAO class's configuration to daoConfigMap, keyed by that class. A DAO
        // left out here can still have its table created and dropped by the static lists, but
        // sessions opened later receive no configuration for it.
        registerDaoClass(TabDao.class);
        registerDaoClass(ItemDao.class);
        registerDaoClass(AccountDao.class);
        registerDaoClass(ModifierEntityAddpriceDao.class);
        registerDaoClass(CloudCouponTargetItemTempDao.class);
        registerDaoClass(CashierBankDetailPaymntDao.class);
        registerDaoClass(AppointmentServiceSalonDao.class);
        registerDaoClass(CustomerHouseaccountLogDao.class);
        registerDaoClass(OrderKitchenmemoDao.class);
        registerDaoClass(OrderItemCommissionDao.class);
        registerDaoClass(OrderItemPackageDao.class);
        registerDaoClass(TabGrpDao.class);
        registerDaoClass(TabInfoDao.class);
        registerDaoClass(TabLinkDao.class);
        registerDaoClass(TabLockDao.class);
        registerDaoClass(TabProcDao.class);
        registerDaoClass(HdateMasterDao.class);
        registerDaoClass(OrderLockDao.class);
        registerDaoClass(OrderHDao.class);
        registerDaoClass(OrderItemDao.class);
        registerDaoClass(BasHDao.class);
        registerDaoClass(BasDDao.class);
        registerDaoClass(LangDao.class);
        registerDaoClass(SaleHDao.class);
        registerDaoClass(CMMDao.class);
        registerDaoClass(OrderFlexgiftDao.class);
        registerDaoClass(OrderModifierDao.class);
        registerDaoClass(OrderChargeDao.class);
        registerDaoClass(OrderDiscountDao.class);
        registerDaoClass(OrderACDao.class);
        registerDaoClass(OrderACDetailDao.class);
        registerDaoClass(OrderSignDao.class);
        registerDaoClass(OrderAddpointDao.class);
        registerDaoClass(SaleItemDao.class);
        registerDaoClass(SaleFlexgiftDao.class);
        registerDaoClass(SaleModifierDao.class);
        registerDaoClass(SaleChargeDao.class);
        registerDaoClass(SaleDiscountDao.class);
        registerDaoClass(SaleACDao.class);
        registerDaoClass(SaleACDetailDao.class);
        registerDaoClass(SaleAcRefundDao.class);
        registerDaoClass(SaleSignDao.class);
        registerDaoClass(SaleAddpointDao.class);
        registerDaoClass(SaleTipDao.class);
        registerDaoClass(OrdercancelItemDao.class);
        registerDaoClass(SaleItemCommissionDao.class);
        registerDaoClass(SaleItemPackageDao.class);
        registerDaoClass(SaleAcRefundDetailDao.class);
        registerDaoClass(ItemMarketpriceDao.class);
        registerDaoClass(SetitemAddpriceDao.class);
        registerDaoClass(ModifierEntityDao.class);
        registerDaoClass(ModifierMemberDao.class);
        registerDaoClass(ModifieritmGrpDao.class);
        registerDaoClass(ModifieritmEntityDao.class);
        registerDaoClass(ModifieritmAddpriceDao.class);
        registerDaoClass(ModifiertplGrpDao.class);
        registerDaoClass(ModifiertplEntityDao.class);
        registerDaoClass(ModifiertplAddpriceDao.class);
        registerDaoClass(CloudCouponTempDao.class);
        registerDaoClass(EmpScheduleBreakDao.class);
        registerDaoClass(KitchenmemoGrpDao.class);
        registerDaoClass(SecurityDetailDao.class);
        registerDaoClass(CashierBankUnitDao.class);
        registerDaoClass(CashdrawOpenLogDao.class);
        registerDaoClass(ReservationTabDao.class);
        registerDaoClass(AppointmentSalonDao.class);
        registerDaoClass(CloudCustomerTempDao.class);
        registerDaoClass(CustomerPointLogDao.class);
        registerDaoClass(UserDeliveryAddressDao.class);
        registerDaoClass(DeliveryAddressLinkDao.class);
        registerDaoClass(DeliveryCallnumberDao.class);
        registerDaoClass(CreditDao.class);
        registerDaoClass(CreditLogDao.class);
        registerDaoClass(FlexgiftLogDao.class);
        registerDaoClass(ItemGrpDao.class);
        registerDaoClass(ItemRankDao.class);
        registerDaoClass(ItemEventDao.class);
        registerDaoClass(ItemCupDao.class);
        registerDaoClass(ItemPrinterDao.class);
        registerDaoClass(ItemPolicyDao.class);
        registerDaoClass(SetitemDao.class);
        registerDaoClass(SetitemMemberDao.class);
        registerDaoClass(ModifierGrpDao.class);
        registerDaoClass(ModifieritmDao.class);
        registerDaoClass(ModifiertplDao.class);
        registerDaoClass(EmpDao.class);
        registerDaoClass(PosDao.class);
        registerDaoClass(EmpGrpDao.class);
        registerDaoClass(EmpWorkDao.class);
        registerDaoClass(EmpBreakDao.class);
        registerDaoClass(EmpPolicyDao.class);
        registerDaoClass(EmpScheduleDao.class);
        registerDaoClass(PosunitDao.class);
        registerDaoClass(KitchenmemoDao.class);
        registerDaoClass(SecurityDao.class);
        registerDaoClass(SecurityGrpDao.class);
        registerDaoClass(CashierBankDao.class);
        registerDaoClass(CashdrawLogDao.class);
        registerDaoClass(ReservationDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(CustomerGrpDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(CustomerCrmDao.class);
        registerDaoClass(CustomerAcDao.class);
        registerDaoClass(MenuGrpDao.class);
        registerDaoClass(MenuGrpUseDao.class);
        registerDaoClass(MenuItemDao.class);
        registerDaoClass(FormGrpDao.class);
        registerDaoClass(FormFuncDao.class);
        registerDaoClass(BtnLocDao.class);
        registerDaoClass(OrderDeliveryDao.class);
        registerDaoClass(SaleDeliveryDao.class);
        registerDaoClass(UserDeliveryAddressDetailDao.class);
        registerDaoClass(DeliveryCallnumberAddressDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Each call builds a new DaoSession over the same db and the shared configuration map.
        // Session scope means entities loaded through that session are cached by key, so reading
        // the same row twice returns the same object. Separate sessions keep separate caches, so
        // two sessions can hold different objects for one row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Works like newSession() but lets the caller pick the identity scope.
        // IdentityScopeType.None, for example, turns off the per-session entity cache, so each
        // load yields a fresh object.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
