/*
 * Builds a greenDAO session over one SQLiteDatabase that holds a DAO for each entity class it
 * lists. The constructor works in three ordered passes. First it copies each DaoConfig from the
 * supplied map and gives the copy an identity scope of the requested type. Then it builds each DAO
 * from its copy, with this session as owner, and finally registers each DAO under its entity class
 * so the inherited session-wide methods can find it. The config copies stay in fields because they
 * own the identity scopes that clear() empties, and the getters hand out the DAOs built here.
 */
package com.norretix.pos.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Extends AbstractDaoSession, which keeps the database passed to super and a map from entity class
 * to DAO. Its generic methods, such as insert, update, delete, load and queryBuilder, take an
 * entity or an entity class and forward to the DAO found in that map, throwing DaoException when
 * the class was never registered. An entity whose DAO is built and exposed by a getter but left
 * out of the registerDao calls therefore works through its DAO directly yet fails through those
 * session-level calls.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Config fields are this session's own copies, not the objects held in the constructor's map.
     * Each holds the identity scope that its DAO also reads, so it is kept in a field for clear()
     * to reach. They are final and set once in the constructor, so a config and its DAO stay
     * paired for the whole life of the session.
     */
    private final DaoConfig tabDaoConfig;
    private final DaoConfig itemDaoConfig;
    private final DaoConfig accountDaoConfig;
    private final DaoConfig modifierEntityAddpriceDaoConfig;
    private final DaoConfig cloudCouponTargetItemTempDaoConfig;
    private final DaoConfig cashierBankDetailPaymntDaoConfig;
    private final DaoConfig appointmentServiceSalonDaoConfig;
    private final DaoConfig customerHouseaccountLogDaoConfig;
    private final DaoConfig orderKitchenmemoDaoConfig;
    private final DaoConfig orderItemCommissionDaoConfig;
    private final DaoConfig orderItemPackageDaoConfig;
    private final DaoConfig tabGrpDaoConfig;
    private final DaoConfig tabInfoDaoConfig;
    private final DaoConfig tabLinkDaoConfig;
    private final DaoConfig tabLockDaoConfig;
    private final DaoConfig tabProcDaoConfig;
    private final DaoConfig hdateMasterDaoConfig;
    private final DaoConfig orderLockDaoConfig;
    private final DaoConfig orderHDaoConfig;
    private final DaoConfig orderItemDaoConfig;
    private final DaoConfig basHDaoConfig;
    private final DaoConfig basDDaoConfig;
    private final DaoConfig langDaoConfig;
    private final DaoConfig saleHDaoConfig;
    private final DaoConfig cMMDaoConfig;
    private final DaoConfig orderFlexgiftDaoConfig;
    private final DaoConfig orderModifierDaoConfig;
    private final DaoConfig orderChargeDaoConfig;
    private final DaoConfig orderDiscountDaoConfig;
    private final DaoConfig orderACDaoConfig;
    private final DaoConfig orderACDetailDaoConfig;
    private final DaoConfig orderSignDaoConfig;
    private final DaoConfig orderAddpointDaoConfig;
    private final DaoConfig saleItemDaoConfig;
    private final DaoConfig saleFlexgiftDaoConfig;
    private final DaoConfig saleModifierDaoConfig;
    private final DaoConfig saleChargeDaoConfig;
    private final DaoConfig saleDiscountDaoConfig;
    private final DaoConfig saleACDaoConfig;
    private final DaoConfig saleACDetailDaoConfig;
    private final DaoConfig saleAcRefundDaoConfig;
    private final DaoConfig saleSignDaoConfig;
    private final DaoConfig saleAddpointDaoConfig;
    private final DaoConfig saleTipDaoConfig;
    private final DaoConfig ordercancelItemDaoConfig;
    private final DaoConfig saleItemCommissionDaoConfig;
    private final DaoConfig saleItemPackageDaoConfig;
    private final DaoConfig saleAcRefundDetailDaoConfig;
    private final DaoConfig itemMarketpriceDaoConfig;
    private final DaoConfig setitemAddpriceDaoConfig;
    private final DaoConfig modifierEntityDaoConfig;
    private final DaoConfig modifierMemberDaoConfig;
    private final DaoConfig modifieritmGrpDaoConfig;
    private final DaoConfig modifieritmEntityDaoConfig;
    private final DaoConfig modifieritmAddpriceDaoConfig;
    private final DaoConfig modifiertplGrpDaoConfig;
    private final DaoConfig modifiertplEntityDaoConfig;
    private final DaoConfig modifiertplAddpriceDaoConfig;
    private final DaoConfig cloudCouponTempDaoConfig;
    private final DaoConfig empScheduleBreakDaoConfig;
    private final DaoConfig kitchenmemoGrpDaoConfig;
    private final DaoConfig securityDetailDaoConfig;
    private final DaoConfig cashierBankUnitDaoConfig;
    private final DaoConfig cashdrawOpenLogDaoConfig;
    private final DaoConfig reservationTabDaoConfig;
    private final DaoConfig appointmentSalonDaoConfig;
    private final DaoConfig cloudCustomerTempDaoConfig;
    private final DaoConfig customerPointLogDaoConfig;
    private final DaoConfig userDeliveryAddressDaoConfig;
    private final DaoConfig deliveryAddressLinkDaoConfig;
    private final DaoConfig deliveryCallnumberDaoConfig;
    private final DaoConfig creditDaoConfig;
    private final DaoConfig creditLogDaoConfig;
    private final DaoConfig flexgiftLogDaoConfig;
    private final DaoConfig itemGrpDaoConfig;
    private final DaoConfig itemRankDaoConfig;
    private final DaoConfig itemEventDaoConfig;
    private final DaoConfig itemCupDaoConfig;
    private final DaoConfig itemPrinterDaoConfig;
    private final DaoConfig itemPolicyDaoConfig;
    private final DaoConfig setitemDaoConfig;
    private final DaoConfig setitemMemberDaoConfig;
    private final DaoConfig modifierGrpDaoConfig;
    private final DaoConfig modifieritmDaoConfig;
    private final DaoConfig modifiertplDaoConfig;
    private final DaoConfig empDaoConfig;
    private final DaoConfig posDaoConfig;
    private final DaoConfig empGrpDaoConfig;
    private final DaoConfig empWorkDaoConfig;
    private final DaoConfig empBreakDaoConfig;
    private final DaoConfig empPolicyDaoConfig;
    private final DaoConfig empScheduleDaoConfig;
    private final DaoConfig posunitDaoConfig;
    private final DaoConfig kitchenmemoDaoConfig;
    private final DaoConfig securityDaoConfig;
    private final DaoConfig securityGrpDaoConfig;
    private final DaoConfig cashierBankDaoConfig;
    private final DaoConfig cashdrawLogDaoConfig;
    private final DaoConfig reservationDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig customerGrpDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig customerCrmDaoConfig;
    private final DaoConfig customerAcDaoConfig;
    private final DaoConfig menuGrpDaoConfig;
    private final DaoConfig menuGrpUseDaoConfig;
    private final DaoConfig menuItemDaoConfig;
    private final DaoConfig formGrpDaoConfig;
    private final DaoConfig formFuncDaoConfig;
    private final DaoConfig btnLocDaoConfig;
    private final DaoConfig orderDeliveryDaoConfig;
    private final DaoConfig saleDeliveryDaoConfig;
    private final DaoConfig userDeliveryAddressDetailDaoConfig;
    /**
     * Last config field. A new entity needs a matching field here, a clone-and-scope block, a DAO
     * field, a construction line, a registerDao line, a clear() line and a getter. Leaving out the
     * clear() line or the registration still compiles but changes behaviour, as described at those
     * steps.
     */
    private final DaoConfig deliveryCallnumberAddressDaoConfig;

    /**
     * DAO fields, one per config above, each built from the config of the same name. Because these
     * fields are final and assigned only in the constructor, a getter and a session-level call for
     * the same entity class reach the same DAO instance and therefore the same cache.
     */
    private final TabDao tabDao;
    private final ItemDao itemDao;
    private final AccountDao accountDao;
    private final ModifierEntityAddpriceDao modifierEntityAddpriceDao;
    private final CloudCouponTargetItemTempDao cloudCouponTargetItemTempDao;
    private final CashierBankDetailPaymntDao cashierBankDetailPaymntDao;
    private final AppointmentServiceSalonDao appointmentServiceSalonDao;
    private final CustomerHouseaccountLogDao customerHouseaccountLogDao;
    private final OrderKitchenmemoDao orderKitchenmemoDao;
    private final OrderItemCommissionDao orderItemCommissionDao;
    private final OrderItemPackageDao orderItemPackageDao;
    private final TabGrpDao tabGrpDao;
    private final TabInfoDao tabInfoDao;
    private final TabLinkDao tabLinkDao;
    private final TabLockDao tabLockDao;
    private final TabProcDao tabProcDao;
    private final HdateMasterDao hdateMasterDao;
    private final OrderLockDao orderLockDao;
    private final OrderHDao orderHDao;
    private final OrderItemDao orderItemDao;
    private final BasHDao basHDao;
    private final BasDDao basDDao;
    private final LangDao langDao;
    private final SaleHDao saleHDao;
    private final CMMDao cMMDao;
    private final OrderFlexgiftDao orderFlexgiftDao;
    private final OrderModifierDao orderModifierDao;
    private final OrderChargeDao orderChargeDao;
    private final OrderDiscountDao orderDiscountDao;
    private final OrderACDao orderACDao;
    private final OrderACDetailDao orderACDetailDao;
    private final OrderSignDao orderSignDao;
    private final OrderAddpointDao orderAddpointDao;
    private final SaleItemDao saleItemDao;
    private final SaleFlexgiftDao saleFlexgiftDao;
    private final SaleModifierDao saleModifierDao;
    private final SaleChargeDao saleChargeDao;
    private final SaleDiscountDao saleDiscountDao;
    private final SaleACDao saleACDao;
    private final SaleACDetailDao saleACDetailDao;
    private final SaleAcRefundDao saleAcRefundDao;
    private final SaleSignDao saleSignDao;
    private final SaleAddpointDao saleAddpointDao;
    private final SaleTipDao saleTipDao;
    private final OrdercancelItemDao ordercancelItemDao;
    private final SaleItemCommissionDao saleItemCommissionDao;
    private final SaleItemPackageDao saleItemPackageDao;
    private final SaleAcRefundDetailDao saleAcRefundDetailDao;
    private final ItemMarketpriceDao itemMarketpriceDao;
    private final SetitemAddpriceDao setitemAddpriceDao;
    private final ModifierEntityDao modifierEntityDao;
    private final ModifierMemberDao modifierMemberDao;
    private final ModifieritmGrpDao modifieritmGrpDao;
    private final ModifieritmEntityDao modifieritmEntityDao;
    private final ModifieritmAddpriceDao modifieritmAddpriceDao;
    private final ModifiertplGrpDao modifiertplGrpDao;
    private final ModifiertplEntityDao modifiertplEntityDao;
    private final ModifiertplAddpriceDao modifiertplAddpriceDao;
    private final CloudCouponTempDao cloudCouponTempDao;
    private final EmpScheduleBreakDao empScheduleBreakDao;
    private final KitchenmemoGrpDao kitchenmemoGrpDao;
    private final SecurityDetailDao securityDetailDao;
    private final CashierBankUnitDao cashierBankUnitDao;
    private final CashdrawOpenLogDao cashdrawOpenLogDao;
    private final ReservationTabDao reservationTabDao;
    private final AppointmentSalonDao appointmentSalonDao;
    private final CloudCustomerTempDao cloudCustomerTempDao;
    private final CustomerPointLogDao customerPointLogDao;
    private final UserDeliveryAddressDao userDeliveryAddressDao;
    private final DeliveryAddressLinkDao deliveryAddressLinkDao;
    private final DeliveryCallnumberDao deliveryCallnumberDao;
    private final CreditDao creditDao;
    private final CreditLogDao creditLogDao;
    private final FlexgiftLogDao flexgiftLogDao;
    private final ItemGrpDao itemGrpDao;
    private final ItemRankDao itemRankDao;
    private final ItemEventDao itemEventDao;
    private final ItemCupDao itemCupDao;
    private final ItemPrinterDao itemPrinterDao;
    private final ItemPolicyDao itemPolicyDao;
    private final SetitemDao setitemDao;
    private final SetitemMemberDao setitemMemberDao;
    private final ModifierGrpDao modifierGrpDao;
    private final ModifieritmDao modifieritmDao;
    private final ModifiertplDao modifiertplDao;
    private final EmpDao empDao;
    private final PosDao posDao;
    private final EmpGrpDao empGrpDao;
    private final EmpWorkDao empWorkDao;
    private final EmpBreakDao empBreakDao;
    private final EmpPolicyDao empPolicyDao;
    private final EmpScheduleDao empScheduleDao;
    private final PosunitDao posunitDao;
    private final KitchenmemoDao kitchenmemoDao;
    private final SecurityDao securityDao;
    private final SecurityGrpDao securityGrpDao;
    private final CashierBankDao cashierBankDao;
    private final CashdrawLogDao cashdrawLogDao;
    private final ReservationDao reservationDao;
    private final NoticeDao noticeDao;
    private final CustomerGrpDao customerGrpDao;
    private final CustomerDao customerDao;
    private final CustomerCrmDao customerCrmDao;
    private final CustomerAcDao customerAcDao;
    private final MenuGrpDao menuGrpDao;
    private final MenuGrpUseDao menuGrpUseDao;
    private final MenuItemDao menuItemDao;
    private final FormGrpDao formGrpDao;
    private final FormFuncDao formFuncDao;
    private final BtnLocDao btnLocDao;
    private final OrderDeliveryDao orderDeliveryDao;
    private final SaleDeliveryDao saleDeliveryDao;
    private final UserDeliveryAddressDetailDao userDeliveryAddressDetailDao;
    private final DeliveryCallnumberAddressDao deliveryCallnumberAddressDao;

    /**
     * Requires daoConfigMap to contain an entry for every DAO class looked up below. Map.get
     * returns null for a missing class, and the following clone() call then throws
     * NullPointerException before any DAO is built. The map itself is only read, never changed,
     * since every entry is cloned before use. The same type is applied to all configs, so one
     * session either gives every DAO a scope (Session) or gives none of them one (None).
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Must come first, as Java requires. The base class stores db and creates the empty
        // entity-to-DAO map that the registerDao calls at the end fill. Each DAO built later reads
        // its database from its own config, not from this argument.
        super(db);

        // Cloning before initIdentityScope gives this session a config that only it mutates, so
        // the scope created next is not written into the shared map entry. Another session built
        // from the same map then gets a separate scope and separate cached objects. For example,
        // loading key 3 through TabDao in two sessions yields two distinct Tab instances.
        tabDaoConfig = daoConfigMap.get(TabDao.class).clone();
        // With IdentityScopeType.Session this creates an empty scope keyed by primary key, using a
        // long-keyed variant when the key is numeric. With IdentityScopeType.None it leaves the
        // config without a scope. The scope must exist before the DAO is constructed, because the
        // DAO picks it up from the config in its constructor and does not look again later.
        tabDaoConfig.initIdentityScope(type);

        // Each block below follows the same clone-then-scope pattern and does not depend on any
        // other block, so their relative order is free. What matters is only that all of them run
        // before the DAO constructions and registrations further down.
        itemDaoConfig = daoConfigMap.get(ItemDao.class).clone();
        itemDaoConfig.initIdentityScope(type);

        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        modifierEntityAddpriceDaoConfig = daoConfigMap.get(ModifierEntityAddpriceDao.class).clone();
        modifierEntityAddpriceDaoConfig.initIdentityScope(type);

        cloudCouponTargetItemTempDaoConfig = daoConfigMap.get(CloudCouponTargetItemTempDao.class).clone();
        cloudCouponTargetItemTempDaoConfig.initIdentityScope(type);

        cashierBankDetailPaymntDaoConfig = daoConfigMap.get(CashierBankDetailPaymntDao.class).clone();
        cashierBankDetailPaymntDaoConfig.initIdentityScope(type);

        appointmentServiceSalonDaoConfig = daoConfigMap.get(AppointmentServiceSalonDao.class).clone();
        appointmentServiceSalonDaoConfig.initIdentityScope(type);

        customerHouseaccountLogDaoConfig = daoConfigMap.get(CustomerHouseaccountLogDao.class).clone();
        customerHouseaccountLogDaoConfig.initIdentityScope(type);

        orderKitchenmemoDaoConfig = daoConfigMap.get(OrderKitchenmemoDao.class).clone();
        orderKitchenmemoDaoConfig.initIdentityScope(type);

        orderItemCommissionDaoConfig = daoConfigMap.get(OrderItemCommissionDao.class).clone();
        orderItemCommissionDaoConfig.initIdentityScope(type);

        orderItemPackageDaoConfig = daoConfigMap.get(OrderItemPackageDao.class).clone();
        orderItemPackageDaoConfig.initIdentityScope(type);

        tabGrpDaoConfig = daoConfigMap.get(TabGrpDao.class).clone();
        tabGrpDaoConfig.initIdentityScope(type);

        tabInfoDaoConfig = daoConfigMap.get(TabInfoDao.class).clone();
        tabInfoDaoConfig.initIdentityScope(type);

        tabLinkDaoConfig = daoConfigMap.get(TabLinkDao.class).clone();
        tabLinkDaoConfig.initIdentityScope(type);

        tabLockDaoConfig = daoConfigMap.get(TabLockDao.class).clone();
        tabLockDaoConfig.initIdentityScope(type);

        tabProcDaoConfig = daoConfigMap.get(TabProcDao.class).clone();
        tabProcDaoConfig.initIdentityScope(type);

        hdateMasterDaoConfig = daoConfigMap.get(HdateMasterDao.class).clone();
        hdateMasterDaoConfig.initIdentityScope(type);

        orderLockDaoConfig = daoConfigMap.get(OrderLockDao.class).clone();
        orderLockDaoConfig.initIdentityScope(type);

        // Worked case: with type Session, two calls to orderHDao.load(7) return the same OrderH
        // object, because the second call finds key 7 in the scope created here and never reads
        // the row again. With type None, each call builds a new object from the database.
        orderHDaoConfig = daoConfigMap.get(OrderHDao.class).clone();
        orderHDaoConfig.initIdentityScope(type);

        orderItemDaoConfig = daoConfigMap.get(OrderItemDao.class).clone();
        orderItemDaoConfig.initIdentityScope(type);

        basHDaoConfig = daoConfigMap.get(BasHDao.class).clone();
        basHDaoConfig.initIdentityScope(type);

        basDDaoConfig = daoConfigMap.get(BasDDao.class).clone();
        basDDaoConfig.initIdentityScope(type);

        langDaoConfig = daoConfigMap.get(LangDao.class).clone();
        langDaoConfig.initIdentityScope(type);

        saleHDaoConfig = daoConfigMap.get(SaleHDao.class).clone();
        saleHDaoConfig.initIdentityScope(type);

        cMMDaoConfig = daoConfigMap.get(CMMDao.class).clone();
        cMMDaoConfig.initIdentityScope(type);

        orderFlexgiftDaoConfig = daoConfigMap.get(OrderFlexgiftDao.class).clone();
        orderFlexgiftDaoConfig.initIdentityScope(type);

        orderModifierDaoConfig = daoConfigMap.get(OrderModifierDao.class).clone();
        orderModifierDaoConfig.initIdentityScope(type);

        orderChargeDaoConfig = daoConfigMap.get(OrderChargeDao.class).clone();
        orderChargeDaoConfig.initIdentityScope(type);

        orderDiscountDaoConfig = daoConfigMap.get(OrderDiscountDao.class).clone();
        orderDiscountDaoConfig.initIdentityScope(type);

        orderACDaoConfig = daoConfigMap.get(OrderACDao.class).clone();
        orderACDaoConfig.initIdentityScope(type);

        orderACDetailDaoConfig = daoConfigMap.get(OrderACDetailDao.class).clone();
        orderACDetailDaoConfig.initIdentityScope(type);

        orderSignDaoConfig = daoConfigMap.get(OrderSignDao.class).clone();
        orderSignDaoConfig.initIdentityScope(type);

        orderAddpointDaoConfig = daoConfigMap.get(OrderAddpointDao.class).clone();
        orderAddpointDaoConfig.initIdentityScope(type);

        saleItemDaoConfig = daoConfigMap.get(SaleItemDao.class).clone();
        saleItemDaoConfig.initIdentityScope(type);

        saleFlexgiftDaoConfig = daoConfigMap.get(SaleFlexgiftDao.class).clone();
        saleFlexgiftDaoConfig.initIdentityScope(type);

        saleModifierDaoConfig = daoConfigMap.get(SaleModifierDao.class).clone();
        saleModifierDaoConfig.initIdentityScope(type);

        saleChargeDaoConfig = daoConfigMap.get(SaleChargeDao.class).clone();
        saleChargeDaoConfig.initIdentityScope(type);

        saleDiscountDaoConfig = daoConfigMap.get(SaleDiscountDao.class).clone();
        saleDiscountDaoConfig.initIdentityScope(type);

        saleACDaoConfig = daoConfigMap.get(SaleACDao.class).clone();
        saleACDaoConfig.initIdentityScope(type);

        saleACDetailDaoConfig = daoConfigMap.get(SaleACDetailDao.class).clone();
        saleACDetailDaoConfig.initIdentityScope(type);

        saleAcRefundDaoConfig = daoConfigMap.get(SaleAcRefundDao.class).clone();
        saleAcRefundDaoConfig.initIdentityScope(type);

        saleSignDaoConfig = daoConfigMap.get(SaleSignDao.class).clone();
        saleSignDaoConfig.initIdentityScope(type);

        saleAddpointDaoConfig = daoConfigMap.get(SaleAddpointDao.class).clone();
        saleAddpointDaoConfig.initIdentityScope(type);

        saleTipDaoConfig = daoConfigMap.get(SaleTipDao.class).clone();
        saleTipDaoConfig.initIdentityScope(type);

        ordercancelItemDaoConfig = daoConfigMap.get(OrdercancelItemDao.class).clone();
        ordercancelItemDaoConfig.initIdentityScope(type);

        saleItemCommissionDaoConfig = daoConfigMap.get(SaleItemCommissionDao.class).clone();
        saleItemCommissionDaoConfig.initIdentityScope(type);

        saleItemPackageDaoConfig = daoConfigMap.get(SaleItemPackageDao.class).clone();
        saleItemPackageDaoConfig.initIdentityScope(type);

        saleAcRefundDetailDaoConfig = daoConfigMap.get(SaleAcRefundDetailDao.class).clone();
        saleAcRefundDetailDaoConfig.initIdentityScope(type);

        itemMarketpriceDaoConfig = daoConfigMap.get(ItemMarketpriceDao.class).clone();
        itemMarketpriceDaoConfig.initIdentityScope(type);

        setitemAddpriceDaoConfig = daoConfigMap.get(SetitemAddpriceDao.class).clone();
        setitemAddpriceDaoConfig.initIdentityScope(type);

        modifierEntityDaoConfig = daoConfigMap.get(ModifierEntityDao.class).clone();
        modifierEntityDaoConfig.initIdentityScope(type);

        modifierMemberDaoConfig = daoConfigMap.get(ModifierMemberDao.class).clone();
        modifierMemberDaoConfig.initIdentityScope(type);

        modifieritmGrpDaoConfig = daoConfigMap.get(ModifieritmGrpDao.class).clone();
        modifieritmGrpDaoConfig.initIdentityScope(type);

        modifieritmEntityDaoConfig = daoConfigMap.get(ModifieritmEntityDao.class).clone();
        modifieritmEntityDaoConfig.initIdentityScope(type);

        modifieritmAddpriceDaoConfig = daoConfigMap.get(ModifieritmAddpriceDao.class).clone();
        modifieritmAddpriceDaoConfig.initIdentityScope(type);

        modifiertplGrpDaoConfig = daoConfigMap.get(ModifiertplGrpDao.class).clone();
        modifiertplGrpDaoConfig.initIdentityScope(type);

        modifiertplEntityDaoConfig = daoConfigMap.get(ModifiertplEntityDao.class).clone();
        modifiertplEntityDaoConfig.initIdentityScope(type);

        modifiertplAddpriceDaoConfig = daoConfigMap.get(ModifiertplAddpriceDao.class).clone();
        modifiertplAddpriceDaoConfig.initIdentityScope(type);

        cloudCouponTempDaoConfig = daoConfigMap.get(CloudCouponTempDao.class).clone();
        cloudCouponTempDaoConfig.initIdentityScope(type);

        empScheduleBreakDaoConfig = daoConfigMap.get(EmpScheduleBreakDao.class).clone();
        empScheduleBreakDaoConfig.initIdentityScope(type);

        kitchenmemoGrpDaoConfig = daoConfigMap.get(KitchenmemoGrpDao.class).clone();
        kitchenmemoGrpDaoConfig.initIdentityScope(type);

        securityDetailDaoConfig = daoConfigMap.get(SecurityDetailDao.class).clone();
        securityDetailDaoConfig.initIdentityScope(type);

        cashierBankUnitDaoConfig = daoConfigMap.get(CashierBankUnitDao.class).clone();
        cashierBankUnitDaoConfig.initIdentityScope(type);

        cashdrawOpenLogDaoConfig = daoConfigMap.get(CashdrawOpenLogDao.class).clone();
        cashdrawOpenLogDaoConfig.initIdentityScope(type);

        reservationTabDaoConfig = daoConfigMap.get(ReservationTabDao.class).clone();
        reservationTabDaoConfig.initIdentityScope(type);

        appointmentSalonDaoConfig = daoConfigMap.get(AppointmentSalonDao.class).clone();
        appointmentSalonDaoConfig.initIdentityScope(type);

        cloudCustomerTempDaoConfig = daoConfigMap.get(CloudCustomerTempDao.class).clone();
        cloudCustomerTempDaoConfig.initIdentityScope(type);

        customerPointLogDaoConfig = daoConfigMap.get(CustomerPointLogDao.class).clone();
        customerPointLogDaoConfig.initIdentityScope(type);

        userDeliveryAddressDaoConfig = daoConfigMap.get(UserDeliveryAddressDao.class).clone();
        userDeliveryAddressDaoConfig.initIdentityScope(type);

        deliveryAddressLinkDaoConfig = daoConfigMap.get(DeliveryAddressLinkDao.class).clone();
        deliveryAddressLinkDaoConfig.initIdentityScope(type);

        deliveryCallnumberDaoConfig = daoConfigMap.get(DeliveryCallnumberDao.class).clone();
        deliveryCallnumberDaoConfig.initIdentityScope(type);

        creditDaoConfig = daoConfigMap.get(CreditDao.class).clone();
        creditDaoConfig.initIdentityScope(type);

        creditLogDaoConfig = daoConfigMap.get(CreditLogDao.class).clone();
        creditLogDaoConfig.initIdentityScope(type);

        flexgiftLogDaoConfig = daoConfigMap.get(FlexgiftLogDao.class).clone();
        flexgiftLogDaoConfig.initIdentityScope(type);

        itemGrpDaoConfig = daoConfigMap.get(ItemGrpDao.class).clone();
        itemGrpDaoConfig.initIdentityScope(type);

        itemRankDaoConfig = daoConfigMap.get(ItemRankDao.class).clone();
        itemRankDaoConfig.initIdentityScope(type);

        itemEventDaoConfig = daoConfigMap.get(ItemEventDao.class).clone();
        itemEventDaoConfig.initIdentityScope(type);

        itemCupDaoConfig = daoConfigMap.get(ItemCupDao.class).clone();
        itemCupDaoConfig.initIdentityScope(type);

        itemPrinterDaoConfig = daoConfigMap.get(ItemPrinterDao.class).clone();
        itemPrinterDaoConfig.initIdentityScope(type);

        itemPolicyDaoConfig = daoConfigMap.get(ItemPolicyDao.class).clone();
        itemPolicyDaoConfig.initIdentityScope(type);

        setitemDaoConfig = daoConfigMap.get(SetitemDao.class).clone();
        setitemDaoConfig.initIdentityScope(type);

        setitemMemberDaoConfig = daoConfigMap.get(SetitemMemberDao.class).clone();
        setitemMemberDaoConfig.initIdentityScope(type);

        modifierGrpDaoConfig = daoConfigMap.get(ModifierGrpDao.class).clone();
        modifierGrpDaoConfig.initIdentityScope(type);

        modifieritmDaoConfig = daoConfigMap.get(ModifieritmDao.class).clone();
        modifieritmDaoConfig.initIdentityScope(type);

        modifiertplDaoConfig = daoConfigMap.get(ModifiertplDao.class).clone();
        modifiertplDaoConfig.initIdentityScope(type);

        // If any lookup in this pass fails, for example because the map has no EmpDao entry, the
        // exception leaves the constructor. No partly built session is returned to the caller, and
        // the DAOs whose configs were already cloned are never constructed.
        empDaoConfig = daoConfigMap.get(EmpDao.class).clone();
        empDaoConfig.initIdentityScope(type);

        posDaoConfig = daoConfigMap.get(PosDao.class).clone();
        posDaoConfig.initIdentityScope(type);

        empGrpDaoConfig = daoConfigMap.get(EmpGrpDao.class).clone();
        empGrpDaoConfig.initIdentityScope(type);

        empWorkDaoConfig = daoConfigMap.get(EmpWorkDao.class).clone();
        empWorkDaoConfig.initIdentityScope(type);

        empBreakDaoConfig = daoConfigMap.get(EmpBreakDao.class).clone();
        empBreakDaoConfig.initIdentityScope(type);

        empPolicyDaoConfig = daoConfigMap.get(EmpPolicyDao.class).clone();
        empPolicyDaoConfig.initIdentityScope(type);

        empScheduleDaoConfig = daoConfigMap.get(EmpScheduleDao.class).clone();
        empScheduleDaoConfig.initIdentityScope(type);

        posunitDaoConfig = daoConfigMap.get(PosunitDao.class).clone();
        posunitDaoConfig.initIdentityScope(type);

        kitchenmemoDaoConfig = daoConfigMap.get(KitchenmemoDao.class).clone();
        kitchenmemoDaoConfig.initIdentityScope(type);

        securityDaoConfig = daoConfigMap.get(SecurityDao.class).clone();
        securityDaoConfig.initIdentityScope(type);

        securityGrpDaoConfig = daoConfigMap.get(SecurityGrpDao.class).clone();
        securityGrpDaoConfig.initIdentityScope(type);

        cashierBankDaoConfig = daoConfigMap.get(CashierBankDao.class).clone();
        cashierBankDaoConfig.initIdentityScope(type);

        cashdrawLogDaoConfig = daoConfigMap.get(CashdrawLogDao.class).clone();
        cashdrawLogDaoConfig.initIdentityScope(type);

        reservationDaoConfig = daoConfigMap.get(ReservationDao.class).clone();
        reservationDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        customerGrpDaoConfig = daoConfigMap.get(CustomerGrpDao.class).clone();
        customerGrpDaoConfig.initIdentityScope(type);

        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);

        customerCrmDaoConfig = daoConfigMap.get(CustomerCrmDao.class).clone();
        customerCrmDaoConfig.initIdentityScope(type);

        customerAcDaoConfig = daoConfigMap.get(CustomerAcDao.class).clone();
        customerAcDaoConfig.initIdentityScope(type);

        menuGrpDaoConfig = daoConfigMap.get(MenuGrpDao.class).clone();
        menuGrpDaoConfig.initIdentityScope(type);

        menuGrpUseDaoConfig = daoConfigMap.get(MenuGrpUseDao.class).clone();
        menuGrpUseDaoConfig.initIdentityScope(type);

        menuItemDaoConfig = daoConfigMap.get(MenuItemDao.class).clone();
        menuItemDaoConfig.initIdentityScope(type);

        formGrpDaoConfig = daoConfigMap.get(FormGrpDao.class).clone();
        formGrpDaoConfig.initIdentityScope(type);

        formFuncDaoConfig = daoConfigMap.get(FormFuncDao.class).clone();
        formFuncDaoConfig.initIdentityScope(type);

        btnLocDaoConfig = daoConfigMap.get(BtnLocDao.class).clone();
        btnLocDaoConfig.initIdentityScope(type);

        orderDeliveryDaoConfig = daoConfigMap.get(OrderDeliveryDao.class).clone();
        orderDeliveryDaoConfig.initIdentityScope(type);

        saleDeliveryDaoConfig = daoConfigMap.get(SaleDeliveryDao.class).clone();
        saleDeliveryDaoConfig.initIdentityScope(type);

        userDeliveryAddressDetailDaoConfig = daoConfigMap.get(UserDeliveryAddressDetailDao.class).clone();
        userDeliveryAddressDetailDaoConfig.initIdentityScope(type);

        // Last clone-and-scope block. From here on every config field is set and scoped, which the
        // DAO constructions below rely on.
        deliveryCallnumberAddressDaoConfig = daoConfigMap.get(DeliveryCallnumberAddressDao.class).clone();
        deliveryCallnumberAddressDaoConfig.initIdentityScope(type);

        // Each DAO receives its own scoped config and this session. A DAO takes its database,
        // table statements and identity scope from the config, so passing another entity's config
        // would point it at that entity's table layout. Because this is passed while the
        // constructor is still running, a DAO constructor would see the later DAO fields still
        // null, so these constructors must not call the getters below.
        tabDao = new TabDao(tabDaoConfig, this);
        itemDao = new ItemDao(itemDaoConfig, this);
        accountDao = new AccountDao(accountDaoConfig, this);
        modifierEntityAddpriceDao = new ModifierEntityAddpriceDao(modifierEntityAddpriceDaoConfig, this);
        cloudCouponTargetItemTempDao = new CloudCouponTargetItemTempDao(cloudCouponTargetItemTempDaoConfig, this);
        cashierBankDetailPaymntDao = new CashierBankDetailPaymntDao(cashierBankDetailPaymntDaoConfig, this);
        appointmentServiceSalonDao = new AppointmentServiceSalonDao(appointmentServiceSalonDaoConfig, this);
        customerHouseaccountLogDao = new CustomerHouseaccountLogDao(customerHouseaccountLogDaoConfig, this);
        orderKitchenmemoDao = new OrderKitchenmemoDao(orderKitchenmemoDaoConfig, this);
        orderItemCommissionDao = new OrderItemCommissionDao(orderItemCommissionDaoConfig, this);
        orderItemPackageDao = new OrderItemPackageDao(orderItemPackageDaoConfig, this);
        tabGrpDao = new TabGrpDao(tabGrpDaoConfig, this);
        tabInfoDao = new TabInfoDao(tabInfoDaoConfig, this);
        tabLinkDao = new TabLinkDao(tabLinkDaoConfig, this);
        tabLockDao = new TabLockDao(tabLockDaoConfig, this);
        tabProcDao = new TabProcDao(tabProcDaoConfig, this);
        hdateMasterDao = new HdateMasterDao(hdateMasterDaoConfig, this);
        orderLockDao = new OrderLockDao(orderLockDaoConfig, this);
        // Even with type Session, orderHDao and orderItemDao do not share a cache. Each was given
        // the scope of its own config, so clearing or filling one leaves the other untouched.
        orderHDao = new OrderHDao(orderHDaoConfig, this);
        orderItemDao = new OrderItemDao(orderItemDaoConfig, this);
        basHDao = new BasHDao(basHDaoConfig, this);
        basDDao = new BasDDao(basDDaoConfig, this);
        langDao = new LangDao(langDaoConfig, this);
        saleHDao = new SaleHDao(saleHDaoConfig, this);
        cMMDao = new CMMDao(cMMDaoConfig, this);
        orderFlexgiftDao = new OrderFlexgiftDao(orderFlexgiftDaoConfig, this);
        orderModifierDao = new OrderModifierDao(orderModifierDaoConfig, this);
        orderChargeDao = new OrderChargeDao(orderChargeDaoConfig, this);
        orderDiscountDao = new OrderDiscountDao(orderDiscountDaoConfig, this);
        orderACDao = new OrderACDao(orderACDaoConfig, this);
        orderACDetailDao = new OrderACDetailDao(orderACDetailDaoConfig, this);
        orderSignDao = new OrderSignDao(orderSignDaoConfig, this);
        orderAddpointDao = new OrderAddpointDao(orderAddpointDaoConfig, this);
        saleItemDao = new SaleItemDao(saleItemDaoConfig, this);
        saleFlexgiftDao = new SaleFlexgiftDao(saleFlexgiftDaoConfig, this);
        saleModifierDao = new SaleModifierDao(saleModifierDaoConfig, this);
        saleChargeDao = new SaleChargeDao(saleChargeDaoConfig, this);
        saleDiscountDao = new SaleDiscountDao(saleDiscountDaoConfig, this);
        saleACDao = new SaleACDao(saleACDaoConfig, this);
        saleACDetailDao = new SaleACDetailDao(saleACDetailDaoConfig, this);
        saleAcRefundDao = new SaleAcRefundDao(saleAcRefundDaoConfig, this);
        saleSignDao = new SaleSignDao(saleSignDaoConfig, this);
        saleAddpointDao = new SaleAddpointDao(saleAddpointDaoConfig, this);
        saleTipDao = new SaleTipDao(saleTipDaoConfig, this);
        ordercancelItemDao = new OrdercancelItemDao(ordercancelItemDaoConfig, this);
        saleItemCommissionDao = new SaleItemCommissionDao(saleItemCommissionDaoConfig, this);
        saleItemPackageDao = new SaleItemPackageDao(saleItemPackageDaoConfig, this);
        saleAcRefundDetailDao = new SaleAcRefundDetailDao(saleAcRefundDetailDaoConfig, this);
        itemMarketpriceDao = new ItemMarketpriceDao(itemMarketpriceDaoConfig, this);
        setitemAddpriceDao = new SetitemAddpriceDao(setitemAddpriceDaoConfig, this);
        modifierEntityDao = new ModifierEntityDao(modifierEntityDaoConfig, this);
        modifierMemberDao = new ModifierMemberDao(modifierMemberDaoConfig, this);
        modifieritmGrpDao = new ModifieritmGrpDao(modifieritmGrpDaoConfig, this);
        modifieritmEntityDao = new ModifieritmEntityDao(modifieritmEntityDaoConfig, this);
        modifieritmAddpriceDao = new ModifieritmAddpriceDao(modifieritmAddpriceDaoConfig, this);
        modifiertplGrpDao = new ModifiertplGrpDao(modifiertplGrpDaoConfig, this);
        modifiertplEntityDao = new ModifiertplEntityDao(modifiertplEntityDaoConfig, this);
        modifiertplAddpriceDao = new ModifiertplAddpriceDao(modifiertplAddpriceDaoConfig, this);
        cloudCouponTempDao = new CloudCouponTempDao(cloudCouponTempDaoConfig, this);
        empScheduleBreakDao = new EmpScheduleBreakDao(empScheduleBreakDaoConfig, this);
        kitchenmemoGrpDao = new KitchenmemoGrpDao(kitchenmemoGrpDaoConfig, this);
        securityDetailDao = new SecurityDetailDao(securityDetailDaoConfig, this);
        cashierBankUnitDao = new CashierBankUnitDao(cashierBankUnitDaoConfig, this);
        cashdrawOpenLogDao = new CashdrawOpenLogDao(cashdrawOpenLogDaoConfig, this);
        reservationTabDao = new ReservationTabDao(reservationTabDaoConfig, this);
        appointmentSalonDao = new AppointmentSalonDao(appointmentSalonDaoConfig, this);
        cloudCustomerTempDao = new CloudCustomerTempDao(cloudCustomerTempDaoConfig, this);
        customerPointLogDao = new CustomerPointLogDao(customerPointLogDaoConfig, this);
        userDeliveryAddressDao = new UserDeliveryAddressDao(userDeliveryAddressDaoConfig, this);
        deliveryAddressLinkDao = new DeliveryAddressLinkDao(deliveryAddressLinkDaoConfig, this);
        deliveryCallnumberDao = new DeliveryCallnumberDao(deliveryCallnumberDaoConfig, this);
        creditDao = new CreditDao(creditDaoConfig, this);
        creditLogDao = new CreditLogDao(creditLogDaoConfig, this);
        flexgiftLogDao = new FlexgiftLogDao(flexgiftLogDaoConfig, this);
        itemGrpDao = new ItemGrpDao(itemGrpDaoConfig, this);
        itemRankDao = new ItemRankDao(itemRankDaoConfig, this);
        itemEventDao = new ItemEventDao(itemEventDaoConfig, this);
        itemCupDao = new ItemCupDao(itemCupDaoConfig, this);
        itemPrinterDao = new ItemPrinterDao(itemPrinterDaoConfig, this);
        itemPolicyDao = new ItemPolicyDao(itemPolicyDaoConfig, this);
        setitemDao = new SetitemDao(setitemDaoConfig, this);
        setitemMemberDao = new SetitemMemberDao(setitemMemberDaoConfig, this);
        modifierGrpDao = new ModifierGrpDao(modifierGrpDaoConfig, this);
        modifieritmDao = new ModifieritmDao(modifieritmDaoConfig, this);
        modifiertplDao = new ModifiertplDao(modifiertplDaoConfig, this);
        empDao = new EmpDao(empDaoConfig, this);
        posDao = new PosDao(posDaoConfig, this);
        empGrpDao = new EmpGrpDao(empGrpDaoConfig, this);
        empWorkDao = new EmpWorkDao(empWorkDaoConfig, this);
        empBreakDao = new EmpBreakDao(empBreakDaoConfig, this);
        empPolicyDao = new EmpPolicyDao(empPolicyDaoConfig, this);
        empScheduleDao = new EmpScheduleDao(empScheduleDaoConfig, this);
        posunitDao = new PosunitDao(posunitDaoConfig, this);
        kitchenmemoDao = new KitchenmemoDao(kitchenmemoDaoConfig, this);
        securityDao = new SecurityDao(securityDaoConfig, this);
        securityGrpDao = new SecurityGrpDao(securityGrpDaoConfig, this);
        cashierBankDao = new CashierBankDao(cashierBankDaoConfig, this);
        cashdrawLogDao = new CashdrawLogDao(cashdrawLogDaoConfig, this);
        reservationDao = new ReservationDao(reservationDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        customerGrpDao = new CustomerGrpDao(customerGrpDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        customerCrmDao = new CustomerCrmDao(customerCrmDaoConfig, this);
        customerAcDao = new CustomerAcDao(customerAcDaoConfig, this);
        menuGrpDao = new MenuGrpDao(menuGrpDaoConfig, this);
        menuGrpUseDao = new MenuGrpUseDao(menuGrpUseDaoConfig, this);
        menuItemDao = new MenuItemDao(menuItemDaoConfig, this);
        formGrpDao = new FormGrpDao(formGrpDaoConfig, this);
        formFuncDao = new FormFuncDao(formFuncDaoConfig, this);
        btnLocDao = new BtnLocDao(btnLocDaoConfig, this);
        orderDeliveryDao = new OrderDeliveryDao(orderDeliveryDaoConfig, this);
        saleDeliveryDao = new SaleDeliveryDao(saleDeliveryDaoConfig, this);
        userDeliveryAddressDetailDao = new UserDeliveryAddressDetailDao(userDeliveryAddressDetailDaoConfig, this);
        // After this line all DAO fields are assigned, which the registrations below need.
        // Registering earlier would store null under the entity class, and a later session-level
        // call for that class would then find no DAO and throw DaoException.
        deliveryCallnumberAddressDao = new DeliveryCallnumberAddressDao(deliveryCallnumberAddressDaoConfig, this);

        // registerDao maps an entity class to its DAO in the base session's map, which is what
        // lets session-wide calls such as insert(tab) or load(Tab.class, key) reach tabDao.
        // Registering the same class twice replaces the earlier DAO in that map, so the later call
        // wins.
        registerDao(Tab.class, tabDao);
        // registerDao is generic over the entity type, so pairing a class with a DAO for a
        // different entity, such as Item.class with tabDao, fails to compile rather than failing
        // at run time.
        registerDao(Item.class, itemDao);
        registerDao(Account.class, accountDao);
        registerDao(ModifierEntityAddprice.class, modifierEntityAddpriceDao);
        registerDao(CloudCouponTargetItemTemp.class, cloudCouponTargetItemTempDao);
        registerDao(CashierBankDetailPaymnt.class, cashierBankDetailPaymntDao);
        registerDao(AppointmentServiceSalon.class, appointmentServiceSalonDao);
        registerDao(CustomerHouseaccountLog.class, customerHouseaccountLogDao);
        registerDao(OrderKitchenmemo.class, orderKitchenmemoDao);
        registerDao(OrderItemCommission.class, orderItemCommissionDao);
        registerDao(OrderItemPackage.class, orderItemPackageDao);
        registerDao(TabGrp.class, tabGrpDao);
        registerDao(TabInfo.class, tabInfoDao);
        registerDao(TabLink.class, tabLinkDao);
        registerDao(TabLock.class, tabLockDao);
        registerDao(TabProc.class, tabProcDao);
        registerDao(HdateMaster.class, hdateMasterDao);
        registerDao(OrderLock.class, orderLockDao);
        registerDao(OrderH.class, orderHDao);
        registerDao(OrderItem.class, orderItemDao);
        registerDao(BasH.class, basHDao);
        registerDao(BasD.class, basDDao);
        registerDao(Lang.class, langDao);
        registerDao(SaleH.class, saleHDao);
        registerDao(CMM.class, cMMDao);
        registerDao(OrderFlexgift.class, orderFlexgiftDao);
        registerDao(OrderModifier.class, orderModifierDao);
        registerDao(OrderCharge.class, orderChargeDao);
        registerDao(OrderDiscount.class, orderDiscountDao);
        registerDao(OrderAC.class, orderACDao);
        registerDao(OrderACDetail.class, orderACDetailDao);
        registerDao(OrderSign.class, orderSignDao);
        registerDao(OrderAddpoint.class, orderAddpointDao);
        registerDao(SaleItem.class, saleItemDao);
        registerDao(SaleFlexgift.class, saleFlexgiftDao);
        registerDao(SaleModifier.class, saleModifierDao);
        registerDao(SaleCharge.class, saleChargeDao);
        registerDao(SaleDiscount.class, saleDiscountDao);
        registerDao(SaleAC.class, saleACDao);
        registerDao(SaleACDetail.class, saleACDetailDao);
        registerDao(SaleAcRefund.class, saleAcRefundDao);
        registerDao(SaleSign.class, saleSignDao);
        registerDao(SaleAddpoint.class, saleAddpointDao);
        registerDao(SaleTip.class, saleTipDao);
        registerDao(OrdercancelItem.class, ordercancelItemDao);
        registerDao(SaleItemCommission.class, saleItemCommissionDao);
        registerDao(SaleItemPackage.class, saleItemPackageDao);
        registerDao(SaleAcRefundDetail.class, saleAcRefundDetailDao);
        registerDao(ItemMarketprice.class, itemMarketpriceDao);
        registerDao(SetitemAddprice.class, setitemAddpriceDao);
        registerDao(ModifierEntity.class, modifierEntityDao);
        registerDao(ModifierMember.class, modifierMemberDao);
        registerDao(ModifieritmGrp.class, modifieritmGrpDao);
        registerDao(ModifieritmEntity.class, modifieritmEntityDao);
        registerDao(ModifieritmAddprice.class, modifieritmAddpriceDao);
        registerDao(ModifiertplGrp.class, modifiertplGrpDao);
        registerDao(ModifiertplEntity.class, modifiertplEntityDao);
        registerDao(ModifiertplAddprice.class, modifiertplAddpriceDao);
        registerDao(CloudCouponTemp.class, cloudCouponTempDao);
        registerDao(EmpScheduleBreak.class, empScheduleBreakDao);
        registerDao(KitchenmemoGrp.class, kitchenmemoGrpDao);
        registerDao(SecurityDetail.class, securityDetailDao);
        registerDao(CashierBankUnit.class, cashierBankUnitDao);
        registerDao(CashdrawOpenLog.class, cashdrawOpenLogDao);
        registerDao(ReservationTab.class, reservationTabDao);
        registerDao(AppointmentSalon.class, appointmentSalonDao);
        registerDao(CloudCustomerTemp.class, cloudCustomerTempDao);
        registerDao(CustomerPointLog.class, customerPointLogDao);
        registerDao(UserDeliveryAddress.class, userDeliveryAddressDao);
        registerDao(DeliveryAddressLink.class, deliveryAddressLinkDao);
        registerDao(DeliveryCallnumber.class, deliveryCallnumberDao);
        registerDao(Credit.class, creditDao);
        registerDao(CreditLog.class, creditLogDao);
        registerDao(FlexgiftLog.class, flexgiftLogDao);
        // Lookups in the base map are by class, so the order of these registrations has no effect
        // on which DAO a session-level call reaches.
        registerDao(ItemGrp.class, itemGrpDao);
        registerDao(ItemRank.class, itemRankDao);
        registerDao(ItemEvent.class, itemEventDao);
        registerDao(ItemCup.class, itemCupDao);
        registerDao(ItemPrinter.class, itemPrinterDao);
        registerDao(ItemPolicy.class, itemPolicyDao);
        registerDao(Setitem.class, setitemDao);
        registerDao(SetitemMember.class, setitemMemberDao);
        registerDao(ModifierGrp.class, modifierGrpDao);
        registerDao(Modifieritm.class, modifieritmDao);
        registerDao(Modifiertpl.class, modifiertplDao);
        registerDao(Emp.class, empDao);
        registerDao(Pos.class, posDao);
        registerDao(EmpGrp.class, empGrpDao);
        registerDao(EmpWork.class, empWorkDao);
        registerDao(EmpBreak.class, empBreakDao);
        registerDao(EmpPolicy.class, empPolicyDao);
        registerDao(EmpSchedule.class, empScheduleDao);
        registerDao(Posunit.class, posunitDao);
        registerDao(Kitchenmemo.class, kitchenmemoDao);
        registerDao(Security.class, securityDao);
        registerDao(SecurityGrp.class, securityGrpDao);
        registerDao(CashierBank.class, cashierBankDao);
        registerDao(CashdrawLog.class, cashdrawLogDao);
        registerDao(Reservation.class, reservationDao);
        registerDao(Notice.class, noticeDao);
        registerDao(CustomerGrp.class, customerGrpDao);
        registerDao(Customer.class, customerDao);
        registerDao(CustomerCrm.class, customerCrmDao);
        registerDao(CustomerAc.class, customerAcDao);
        registerDao(MenuGrp.class, menuGrpDao);
        registerDao(MenuGrpUse.class, menuGrpUseDao);
        registerDao(MenuItem.class, menuItemDao);
        registerDao(FormGrp.class, formGrpDao);
        registerDao(FormFunc.class, formFuncDao);
        registerDao(BtnLoc.class, btnLocDao);
        registerDao(OrderDelivery.class, orderDeliveryDao);
        registerDao(SaleDelivery.class, saleDeliveryDao);
        registerDao(UserDeliveryAddressDetail.class, userDeliveryAddressDetailDao);
        // Last registration. Every DAO built above has its class mapped once this line runs, so
        // session-level calls for any of these entity types find their DAO.
        registerDao(DeliveryCallnumberAddress.class, deliveryCallnumberAddressDao);
    }
    
    /**
     * Empties every identity scope this session created, so objects loaded before the call stop
     * being the ones returned for their keys. Rows in the database are untouched, and no DAO or
     * config is replaced. For example, with type Session, empDao.load(5) called twice returns one
     * Emp instance. After clear(), the next load(5) reads the row again and returns a new
     * instance, while callers still hold the old object, which later loads no longer return.
     */
    public void clear() {
        // Each line reaches the scope through the config copy kept in a field, the same object the
        // DAO captured at construction, so clearing it clears what the DAO consults. The calls are
        // independent and their order does not matter. A config added to the constructor but not
        // listed here would keep its cached objects across clear().
        tabDaoConfig.getIdentityScope().clear();
        itemDaoConfig.getIdentityScope().clear();
        accountDaoConfig.getIdentityScope().clear();
        modifierEntityAddpriceDaoConfig.getIdentityScope().clear();
        cloudCouponTargetItemTempDaoConfig.getIdentityScope().clear();
        cashierBankDetailPaymntDaoConfig.getIdentityScope().clear();
        appointmentServiceSalonDaoConfig.getIdentityScope().clear();
        customerHouseaccountLogDaoConfig.getIdentityScope().clear();
        orderKitchenmemoDaoConfig.getIdentityScope().clear();
        orderItemCommissionDaoConfig.getIdentityScope().clear();
        orderItemPackageDaoConfig.getIdentityScope().clear();
        tabGrpDaoConfig.getIdentityScope().clear();
        tabInfoDaoConfig.getIdentityScope().clear();
        tabLinkDaoConfig.getIdentityScope().clear();
        tabLockDaoConfig.getIdentityScope().clear();
        tabProcDaoConfig.getIdentityScope().clear();
        hdateMasterDaoConfig.getIdentityScope().clear();
        orderLockDaoConfig.getIdentityScope().clear();
        // Writes made directly through the database, such as raw SQL, bypass the scopes. An OrderH
        // cached before such a write keeps its old field values on later loads and queries until
        // this line empties its scope.
        orderHDaoConfig.getIdentityScope().clear();
        orderItemDaoConfig.getIdentityScope().clear();
        basHDaoConfig.getIdentityScope().clear();
        basDDaoConfig.getIdentityScope().clear();
        langDaoConfig.getIdentityScope().clear();
        saleHDaoConfig.getIdentityScope().clear();
        cMMDaoConfig.getIdentityScope().clear();
        orderFlexgiftDaoConfig.getIdentityScope().clear();
        orderModifierDaoConfig.getIdentityScope().clear();
        orderChargeDaoConfig.getIdentityScope().clear();
        orderDiscountDaoConfig.getIdentityScope().clear();
        orderACDaoConfig.getIdentityScope().clear();
        orderACDetailDaoConfig.getIdentityScope().clear();
        orderSignDaoConfig.getIdentityScope().clear();
        orderAddpointDaoConfig.getIdentityScope().clear();
        saleItemDaoConfig.getIdentityScope().clear();
        saleFlexgiftDaoConfig.getIdentityScope().clear();
        saleModifierDaoConfig.getIdentityScope().clear();
        saleChargeDaoConfig.getIdentityScope().clear();
        saleDiscountDaoConfig.getIdentityScope().clear();
        saleACDaoConfig.getIdentityScope().clear();
        saleACDetailDaoConfig.getIdentityScope().clear();
        saleAcRefundDaoConfig.getIdentityScope().clear();
        saleSignDaoConfig.getIdentityScope().clear();
        saleAddpointDaoConfig.getIdentityScope().clear();
        saleTipDaoConfig.getIdentityScope().clear();
        ordercancelItemDaoConfig.getIdentityScope().clear();
        saleItemCommissionDaoConfig.getIdentityScope().clear();
        saleItemPackageDaoConfig.getIdentityScope().clear();
        saleAcRefundDetailDaoConfig.getIdentityScope().clear();
        itemMarketpriceDaoConfig.getIdentityScope().clear();
        setitemAddpriceDaoConfig.getIdentityScope().clear();
        modifierEntityDaoConfig.getIdentityScope().clear();
        modifierMemberDaoConfig.getIdentityScope().clear();
        modifieritmGrpDaoConfig.getIdentityScope().clear();
        modifieritmEntityDaoConfig.getIdentityScope().clear();
        modifieritmAddpriceDaoConfig.getIdentityScope().clear();
        modifiertplGrpDaoConfig.getIdentityScope().clear();
        modifiertplEntityDaoConfig.getIdentityScope().clear();
        modifiertplAddpriceDaoConfig.getIdentityScope().clear();
        cloudCouponTempDaoConfig.getIdentityScope().clear();
        empScheduleBreakDaoConfig.getIdentityScope().clear();
        kitchenmemoGrpDaoConfig.getIdentityScope().clear();
        securityDetailDaoConfig.getIdentityScope().clear();
        cashierBankUnitDaoConfig.getIdentityScope().clear();
        cashdrawOpenLogDaoConfig.getIdentityScope().clear();
        reservationTabDaoConfig.getIdentityScope().clear();
        appointmentSalonDaoConfig.getIdentityScope().clear();
        cloudCustomerTempDaoConfig.getIdentityScope().clear();
        customerPointLogDaoConfig.getIdentityScope().clear();
        userDeliveryAddressDaoConfig.getIdentityScope().clear();
        deliveryAddressLinkDaoConfig.getIdentityScope().clear();
        deliveryCallnumberDaoConfig.getIdentityScope().clear();
        creditDaoConfig.getIdentityScope().clear();
        creditLogDaoConfig.getIdentityScope().clear();
        flexgiftLogDaoConfig.getIdentityScope().clear();
        itemGrpDaoConfig.getIdentityScope().clear();
        itemRankDaoConfig.getIdentityScope().clear();
        itemEventDaoConfig.getIdentityScope().clear();
        itemCupDaoConfig.getIdentityScope().clear();
        itemPrinterDaoConfig.getIdentityScope().clear();
        itemPolicyDaoConfig.getIdentityScope().clear();
        setitemDaoConfig.getIdentityScope().clear();
        setitemMemberDaoConfig.getIdentityScope().clear();
        modifierGrpDaoConfig.getIdentityScope().clear();
        modifieritmDaoConfig.getIdentityScope().clear();
        modifiertplDaoConfig.getIdentityScope().clear();
        empDaoConfig.getIdentityScope().clear();
        posDaoConfig.getIdentityScope().clear();
        empGrpDaoConfig.getIdentityScope().clear();
        empWorkDaoConfig.getIdentityScope().clear();
        empBreakDaoConfig.getIdentityScope().clear();
        empPolicyDaoConfig.getIdentityScope().clear();
        empScheduleDaoConfig.getIdentityScope().clear();
        posunitDaoConfig.getIdentityScope().clear();
        kitchenmemoDaoConfig.getIdentityScope().clear();
        securityDaoConfig.getIdentityScope().clear();
        securityGrpDaoConfig.getIdentityScope().clear();
        cashierBankDaoConfig.getIdentityScope().clear();
        cashdrawLogDaoConfig.getIdentityScope().clear();
        reservationDaoConfig.getIdentityScope().clear();
        noticeDaoConfig.getIdentityScope().clear();
        customerGrpDaoConfig.getIdentityScope().clear();
        customerDaoConfig.getIdentityScope().clear();
        customerCrmDaoConfig.getIdentityScope().clear();
        customerAcDaoConfig.getIdentityScope().clear();
        menuGrpDaoConfig.getIdentityScope().clear();
        menuGrpUseDaoConfig.getIdentityScope().clear();
        menuItemDaoConfig.getIdentityScope().clear();
        formGrpDaoConfig.getIdentityScope().clear();
        formFuncDaoConfig.getIdentityScope().clear();
        btnLocDaoConfig.getIdentityScope().clear();
        orderDeliveryDaoConfig.getIdentityScope().clear();
        saleDeliveryDaoConfig.getIdentityScope().clear();
        userDeliveryAddressDetailDaoConfig.getIdentityScope().clear();
        // After the last call every scope is empty. Clearing an already empty scope changes
        // nothing, so calling clear() again in a row has no further effect.
        deliveryCallnumberAddressDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor. It is the same instance on every call for the life
     * of the session, so all callers share its identity scope.
     */
    public TabDao getTabDao() {
        return tabDao;
    }

    public ItemDao getItemDao() {
        return itemDao;
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public ModifierEntityAddpriceDao getModifierEntityAddpriceDao() {
        return modifierEntityAddpriceDao;
    }

    public CloudCouponTargetItemTempDao getCloudCouponTargetItemTempDao() {
        return cloudCouponTargetItemTempDao;
    }

    public CashierBankDetailPaymntDao getCashierBankDetailPaymntDao() {
        return cashierBankDetailPaymntDao;
    }

    public AppointmentServiceSalonDao getAppointmentServiceSalonDao() {
        return appointmentServiceSalonDao;
    }

    public CustomerHouseaccountLogDao getCustomerHouseaccountLogDao() {
        return customerHouseaccountLogDao;
    }

    public OrderKitchenmemoDao getOrderKitchenmemoDao() {
        return orderKitchenmemoDao;
    }

    public OrderItemCommissionDao getOrderItemCommissionDao() {
        return orderItemCommissionDao;
    }

    public OrderItemPackageDao getOrderItemPackageDao() {
        return orderItemPackageDao;
    }

    public TabGrpDao getTabGrpDao() {
        return tabGrpDao;
    }

    public TabInfoDao getTabInfoDao() {
        return tabInfoDao;
    }

    public TabLinkDao getTabLinkDao() {
        return tabLinkDao;
    }

    public TabLockDao getTabLockDao() {
        return tabLockDao;
    }

    public TabProcDao getTabProcDao() {
        return tabProcDao;
    }

    public HdateMasterDao getHdateMasterDao() {
        return hdateMasterDao;
    }

    public OrderLockDao getOrderLockDao() {
        return orderLockDao;
    }

    /**
     * A DAO obtained here is bound to this session's scope. A DAO from another DaoSession over the
     * same tables keeps its own cache, so an OrderH changed through that other session is not seen
     * here until clear() or a refresh of the entity.
     */
    public OrderHDao getOrderHDao() {
        return orderHDao;
    }

    public OrderItemDao getOrderItemDao() {
        return orderItemDao;
    }

    public BasHDao getBasHDao() {
        return basHDao;
    }

    public BasDDao getBasDDao() {
        return basDDao;
    }

    public LangDao getLangDao() {
        return langDao;
    }

    public SaleHDao getSaleHDao() {
        return saleHDao;
    }

    public CMMDao getCMMDao() {
        return cMMDao;
    }

    public OrderFlexgiftDao getOrderFlexgiftDao() {
        return orderFlexgiftDao;
    }

    public OrderModifierDao getOrderModifierDao() {
        return orderModifierDao;
    }

    public OrderChargeDao getOrderChargeDao() {
        return orderChargeDao;
    }

    public OrderDiscountDao getOrderDiscountDao() {
        return orderDiscountDao;
    }

    public OrderACDao getOrderACDao() {
        return orderACDao;
    }

    public OrderACDetailDao getOrderACDetailDao() {
        return orderACDetailDao;
    }

    public OrderSignDao getOrderSignDao() {
        return orderSignDao;
    }

    public OrderAddpointDao getOrderAddpointDao() {
        return orderAddpointDao;
    }

    /**
     * getSaleItemDao().insert(item) and the inherited session insert(item) reach the same DAO,
     * since the constructor registered this field under SaleItem.class.
     */
    public SaleItemDao getSaleItemDao() {
        return saleItemDao;
    }

    public SaleFlexgiftDao getSaleFlexgiftDao() {
        return saleFlexgiftDao;
    }

    public SaleModifierDao getSaleModifierDao() {
        return saleModifierDao;
    }

    public SaleChargeDao getSaleChargeDao() {
        return saleChargeDao;
    }

    public SaleDiscountDao getSaleDiscountDao() {
        return saleDiscountDao;
    }

    public SaleACDao getSaleACDao() {
        return saleACDao;
    }

    public SaleACDetailDao getSaleACDetailDao() {
        return saleACDetailDao;
    }

    public SaleAcRefundDao getSaleAcRefundDao() {
        return saleAcRefundDao;
    }

    public SaleSignDao getSaleSignDao() {
        return saleSignDao;
    }

    public SaleAddpointDao getSaleAddpointDao() {
        return saleAddpointDao;
    }

    public SaleTipDao getSaleTipDao() {
        return saleTipDao;
    }

    public OrdercancelItemDao getOrdercancelItemDao() {
        return ordercancelItemDao;
    }

    public SaleItemCommissionDao getSaleItemCommissionDao() {
        return saleItemCommissionDao;
    }

    public SaleItemPackageDao getSaleItemPackageDao() {
        return saleItemPackageDao;
    }

    public SaleAcRefundDetailDao getSaleAcRefundDetailDao() {
        return saleAcRefundDetailDao;
    }

    public ItemMarketpriceDao getItemMarketpriceDao() {
        return itemMarketpriceDao;
    }

    public SetitemAddpriceDao getSetitemAddpriceDao() {
        return setitemAddpriceDao;
    }

    public ModifierEntityDao getModifierEntityDao() {
        return modifierEntityDao;
    }

    public ModifierMemberDao getModifierMemberDao() {
        return modifierMemberDao;
    }

    public ModifieritmGrpDao getModifieritmGrpDao() {
        return modifieritmGrpDao;
    }

    public ModifieritmEntityDao getModifieritmEntityDao() {
        return modifieritmEntityDao;
    }

    public ModifieritmAddpriceDao getModifieritmAddpriceDao() {
        return modifieritmAddpriceDao;
    }

    public ModifiertplGrpDao getModifiertplGrpDao() {
        return modifiertplGrpDao;
    }

    public ModifiertplEntityDao getModifiertplEntityDao() {
        return modifiertplEntityDao;
    }

    public ModifiertplAddpriceDao getModifiertplAddpriceDao() {
        return modifiertplAddpriceDao;
    }

    public CloudCouponTempDao getCloudCouponTempDao() {
        return cloudCouponTempDao;
    }

    public EmpScheduleBreakDao getEmpScheduleBreakDao() {
        return empScheduleBreakDao;
    }

    public KitchenmemoGrpDao getKitchenmemoGrpDao() {
        return kitchenmemoGrpDao;
    }

    public SecurityDetailDao getSecurityDetailDao() {
        return securityDetailDao;
    }

    public CashierBankUnitDao getCashierBankUnitDao() {
        return cashierBankUnitDao;
    }

    public CashdrawOpenLogDao getCashdrawOpenLogDao() {
        return cashdrawOpenLogDao;
    }

    public ReservationTabDao getReservationTabDao() {
        return reservationTabDao;
    }

    public AppointmentSalonDao getAppointmentSalonDao() {
        return appointmentSalonDao;
    }

    public CloudCustomerTempDao getCloudCustomerTempDao() {
        return cloudCustomerTempDao;
    }

    public CustomerPointLogDao getCustomerPointLogDao() {
        return customerPointLogDao;
    }

    public UserDeliveryAddressDao getUserDeliveryAddressDao() {
        return userDeliveryAddressDao;
    }

    public DeliveryAddressLinkDao getDeliveryAddressLinkDao() {
        return deliveryAddressLinkDao;
    }

    public DeliveryCallnumberDao getDeliveryCallnumberDao() {
        return deliveryCallnumberDao;
    }

    /**
     * Never returns null once the constructor has finished, since the field is final and assigned
     * unconditionally. If the CreditDao config was missing from the map, the constructor threw
     * instead of producing a session.
     */
    public CreditDao getCreditDao() {
        return creditDao;
    }

    public CreditLogDao getCreditLogDao() {
        return creditLogDao;
    }

    public FlexgiftLogDao getFlexgiftLogDao() {
        return flexgiftLogDao;
    }

    public ItemGrpDao getItemGrpDao() {
        return itemGrpDao;
    }

    public ItemRankDao getItemRankDao() {
        return itemRankDao;
    }

    public ItemEventDao getItemEventDao() {
        return itemEventDao;
    }

    public ItemCupDao getItemCupDao() {
        return itemCupDao;
    }

    public ItemPrinterDao getItemPrinterDao() {
        return itemPrinterDao;
    }

    public ItemPolicyDao getItemPolicyDao() {
        return itemPolicyDao;
    }

    public SetitemDao getSetitemDao() {
        return setitemDao;
    }

    public SetitemMemberDao getSetitemMemberDao() {
        return setitemMemberDao;
    }

    public ModifierGrpDao getModifierGrpDao() {
        return modifierGrpDao;
    }

    public ModifieritmDao getModifieritmDao() {
        return modifieritmDao;
    }

    public ModifiertplDao getModifiertplDao() {
        return modifiertplDao;
    }

    /**
     * After clear(), this still returns the same EmpDao, because clear() drops only the objects
     * cached in its scope. Callers may therefore keep DAO references across clear().
     */
    public EmpDao getEmpDao() {
        return empDao;
    }

    public PosDao getPosDao() {
        return posDao;
    }

    public EmpGrpDao getEmpGrpDao() {
        return empGrpDao;
    }

    public EmpWorkDao getEmpWorkDao() {
        return empWorkDao;
    }

    public EmpBreakDao getEmpBreakDao() {
        return empBreakDao;
    }

    public EmpPolicyDao getEmpPolicyDao() {
        return empPolicyDao;
    }

    public EmpScheduleDao getEmpScheduleDao() {
        return empScheduleDao;
    }

    public PosunitDao getPosunitDao() {
        return posunitDao;
    }

    public KitchenmemoDao getKitchenmemoDao() {
        return kitchenmemoDao;
    }

    public SecurityDao getSecurityDao() {
        return securityDao;
    }

    public SecurityGrpDao getSecurityGrpDao() {
        return securityGrpDao;
    }

    public CashierBankDao getCashierBankDao() {
        return cashierBankDao;
    }

    public CashdrawLogDao getCashdrawLogDao() {
        return cashdrawLogDao;
    }

    public ReservationDao getReservationDao() {
        return reservationDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public CustomerGrpDao getCustomerGrpDao() {
        return customerGrpDao;
    }

    /**
     * The inherited queryBuilder(Customer.class) on the session and
     * getCustomerDao().queryBuilder() start from the same DAO, so their results use the same scope
     * when type is Session.
     */
    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public CustomerCrmDao getCustomerCrmDao() {
        return customerCrmDao;
    }

    public CustomerAcDao getCustomerAcDao() {
        return customerAcDao;
    }

    public MenuGrpDao getMenuGrpDao() {
        return menuGrpDao;
    }

    public MenuGrpUseDao getMenuGrpUseDao() {
        return menuGrpUseDao;
    }

    public MenuItemDao getMenuItemDao() {
        return menuItemDao;
    }

    public FormGrpDao getFormGrpDao() {
        return formGrpDao;
    }

    public FormFuncDao getFormFuncDao() {
        return formFuncDao;
    }

    public BtnLocDao getBtnLocDao() {
        return btnLocDao;
    }

    public OrderDeliveryDao getOrderDeliveryDao() {
        return orderDeliveryDao;
    }

    public SaleDeliveryDao getSaleDeliveryDao() {
        return saleDeliveryDao;
    }

    public UserDeliveryAddressDetailDao getUserDeliveryAddressDetailDao() {
        return userDeliveryAddressDetailDao;
    }

    /**
     * Last getter. Adding an entity means adding a getter like this one as well as a config field,
     * a config copy, a DAO field, a construction, a registration and a clear() line. Otherwise the
     * new DAO is either unreachable by name or left out of the session-wide lookup and reset.
     */
    public DeliveryCallnumberAddressDao getDeliveryCallnumberAddressDao() {
        return deliveryCallnumberAddressDao;
    }

}
