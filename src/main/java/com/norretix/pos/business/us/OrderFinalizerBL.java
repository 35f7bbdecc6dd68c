/*
 * Turns an open order into a finished sale. The order is an OrderH row with its items, modifiers,
 * commissions, packages, gift records, charges, discounts and payments; each becomes a matching
 * Sale row, and the order rows that were copied are then removed. OrderFinalize does the whole
 * move in one database transaction: SaleBL builds the sale header and derives each child row's key
 * from the new header or sale item. The code records which order rows were copied, and afterwards
 * deletes only those, plus the order header, its kitchen memos and its lock. It also relinks a
 * pending cloud customer record and writes a cash drawer log through CashierBL. It frees the
 * table's TabProc row once that table has no open orders left. The class is a lazily built
 * singleton, and the new sale header is handed back through the shared field newSaleH.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDao;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderACDetailDao;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderAddpointDao;
import com.norretix.pos.dao.OrderCharge;
import com.norretix.pos.dao.OrderChargeDao;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderDiscountDao;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderFlexgiftDao;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderItemCommissionDao;
import com.norretix.pos.dao.OrderItemDao;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.OrderItemPackageDao;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderKitchenmemoDao;
import com.norretix.pos.dao.OrderLock;
import com.norretix.pos.dao.OrderLockDao;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.OrderModifierDao;
import com.norretix.pos.dao.OrderSign;
import com.norretix.pos.dao.OrderSignDao;
import com.norretix.pos.dao.OrdercancelItemDao;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;
import com.norretix.pos.dao.SaleAddpoint;
import com.norretix.pos.dao.SaleAddpointDao;
import com.norretix.pos.dao.SaleCharge;
import com.norretix.pos.dao.SaleChargeDao;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleDiscountDao;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleFlexgiftDao;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleHDao;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleItemCommission;
import com.norretix.pos.dao.SaleItemCommissionDao;
import com.norretix.pos.dao.SaleItemDao;
import com.norretix.pos.dao.SaleItemPackage;
import com.norretix.pos.dao.SaleItemPackageDao;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.dao.SaleModifierDao;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.dao.SaleSignDao;
import com.norretix.pos.dao.TabProc;
import com.norretix.pos.dao.TabProcDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

/**
 * Holds one DAO per order table and per sale table, all taken from the same DaoSession, so the
 * reads, inserts and deletes in OrderFinalize share the transaction opened on that session.
 */
public class OrderFinalizerBL extends BaseBL {
    private final String TAG = "OrderFinalizerBL";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance;
     * whichever getInstance overload runs first decides how the instance is built, and every later
     * call returns that same instance.
     */
    private static volatile OrderFinalizerBL singleton;

    /**
     * Source tables: an order row is deleted from these only after its sale copy was inserted,
     * except the header, memos and lock, which are deleted whole.
     */
    private OrderHDao _orderHDao;
    private OrderItemDao _orderItemDao;
    private OrderACDao _orderACDao;
    private OrderACDetailDao _orderACDetailDao;
    private OrderSignDao _orderSignDao;
    private OrderAddpointDao _orderAddpointDao;
    private OrdercancelItemDao _ordercancelItemDao;
    private OrderChargeDao _orderChargeDao;
    private OrderDiscountDao _orderDiscountDao;
    private OrderModifierDao _orderModifierDao;
    private OrderItemCommissionDao _orderItemCommissionDao;
    private OrderItemPackageDao _orderItemPackageDao;
    private OrderFlexgiftDao _orderFlexgiftDao;

    /**
     * Lock and kitchen memo rows have no sale counterpart; OrderFinalize reads them first and only
     * deletes them.
     */
    private OrderLockDao _orderLockDao;
    private OrderKitchenmemoDao _orderKitchenMemoDao;

    /**
     * Target tables; each new row comes from a SaleBL factory method and is filled from its order
     * counterpart before insert.
     */
    private SaleACDao _saleACDao;
    private SaleACDetailDao _saleACDetailDao;
    private SaleSignDao _saleSignDao;
    private SaleAddpointDao _saleAddpointDao;
    private SaleChargeDao _saleChargeDao;
    private SaleDiscountDao _saleDiscountDao;
    private SaleHDao _saleHDao;
    private SaleItemDao _saleItemDao;
    private SaleModifierDao _saleModifierDao;
    private SaleItemCommissionDao _saleItemCommissionDao;
    private SaleItemPackageDao _saleItemPackageDao;
    private SaleFlexgiftDao _saleFlexgiftDao;

    /**
     * Table occupancy rows, looked up by table code, removed when a finished order leaves its
     * table with no open orders.
     */
    private TabProcDao _tabProcDao;

    /**
     * Collaborators fetched through their own getInstance with the same context and session:
     * CustomerBL for the cloud customer link, SaleBL for new sale rows and their keys, CashierBL
     * for the cash drawer log.
     */
    private CustomerBL _customerBL;
    private SaleBL _saleBL;
    private CashierBL _cashierBL;

    /**
     * Builds an instance without a session, so none of the DAO or collaborator fields are set;
     * only the no-argument getInstance reaches it.
     */
    private OrderFinalizerBL(){
        super();
    }
    /**
     * Caches every DAO from the given session once, so all later work by this singleton runs
     * against that session.
     */
    private OrderFinalizerBL(Context context, DaoSession daoSession){
        super(context, daoSession);

        this._orderHDao = daoSession.getOrderHDao();
        this._orderItemDao = daoSession.getOrderItemDao();
        this._orderACDao = daoSession.getOrderACDao();
        this._orderACDetailDao = daoSession.getOrderACDetailDao();
        this._orderSignDao = daoSession.getOrderSignDao();
        this._orderAddpointDao = daoSession.getOrderAddpointDao();
        this._ordercancelItemDao = daoSession.getOrdercancelItemDao();
        this._orderChargeDao = daoSession.getOrderChargeDao();
        this._orderDiscountDao = daoSession.getOrderDiscountDao();
        this._orderModifierDao = daoSession.getOrderModifierDao();
        this._orderItemCommissionDao = daoSession.getOrderItemCommissionDao();
        this._orderItemPackageDao = daoSession.getOrderItemPackageDao();
        this._orderFlexgiftDao = daoSession.getOrderFlexgiftDao();

        this._orderLockDao = daoSession.getOrderLockDao();
        this._orderKitchenMemoDao = daoSession.getOrderKitchenmemoDao();

        this._saleACDao = daoSession.getSaleACDao();
        this._saleACDetailDao = daoSession.getSaleACDetailDao();
        this._saleSignDao = daoSession.getSaleSignDao();
        this._saleAddpointDao = daoSession.getSaleAddpointDao();
        this._saleChargeDao = daoSession.getSaleChargeDao();
        this._saleDiscountDao = daoSession.getSaleDiscountDao();
        this._saleHDao = daoSession.getSaleHDao();
        this._saleItemDao = daoSession.getSaleItemDao();
        this._saleModifierDao = daoSession.getSaleModifierDao();
        this._saleItemCommissionDao = daoSession.getSaleItemCommissionDao();
        this._saleItemPackageDao = daoSession.getSaleItemPackageDao();
        this._saleFlexgiftDao = daoSession.getSaleFlexgiftDao();

        this._tabProcDao = daoSession.getTabProcDao();

        this._customerBL = CustomerBL.getInstance(context, daoSession);
        this._saleBL = SaleBL.getInstance(context, daoSession);
        this._cashierBL = CashierBL.getInstance(context, daoSession);
    }

    /**
     * The unlocked null test skips the lock once the singleton exists, and the test inside the
     * lock stops two threads that both saw null from each building one. If this overload runs
     * first, the singleton has no session, and later calls that pass a context and session still
     * get this instance.
     */
    public static OrderFinalizerBL getInstance(){
        if(singleton == null){
            synchronized (OrderFinalizerBL.class){
                if(singleton == null){
                    singleton = new OrderFinalizerBL();
                }
            }
        }

        return singleton;
    }
    /**
     * Same locking as the no-argument overload; context and daoSession matter only on the call
     * that builds the singleton and are ignored on every later call.
     */
    public static OrderFinalizerBL getInstance(Context context, DaoSession daoSession){
        if(singleton == null){
            synchronized (OrderFinalizerBL.class){
                if(singleton == null){
                    singleton = new OrderFinalizerBL(context, daoSession);
                }
            }
        }

        return singleton;
    }

    /**
     * Moves the order keyed by orderHdate, orderHno and orderPosCode into a new sale and returns
     * the new SaleH. It returns null when no order header has that id or SaleBL gives no sale
     * header. With isTodayBusi the sale header is requested with orderHdate, otherwise with no
     * date. An exception inside the transaction ends it without success, so greenDAO rolls back
     * every insert and delete made so far and the exception reaches the caller.
     */
    public SaleH OrderFinalize(final String orderHdate, final String orderHno, final String orderPosCode, final boolean isTipPay, final boolean isTodayBusi) throws Exception {
        // Order header and lock share this id, the three parts joined by underscores; date D,
        // number 0042 and POS P1 give D_0042_P1.
        final String orderHId = orderHdate + "_" + orderHno + "_" + orderPosCode;
        // Everything below runs in one transaction; the callable's own result is always null, and
        // the sale header leaves through the newSaleH field instead.
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Double orderHTotalAmt = 0.0;

                // Cleared first so a header set by an earlier call is never returned when this
                // order is missing.
                newSaleH = null;

                // Lock, memos and header are all read before anything changes; the memos are
                // matched on the three key parts separately rather than on the joined id.
                OrderLock orderLock = _orderLockDao.queryBuilder().where(OrderLockDao.Properties._id.eq(orderHId)).unique();
                List<OrderKitchenmemo> orderKitchenMemos = _orderKitchenMemoDao.queryBuilder().where(OrderKitchenmemoDao.Properties.Hdate.eq(orderHdate), OrderKitchenmemoDao.Properties.Hno.eq(orderHno), OrderKitchenmemoDao.Properties.PosCode.eq(orderPosCode)).list();
                OrderH orderH = _orderHDao.queryBuilder().where(OrderHDao.Properties._id.eq(orderHId)).unique();

                if(orderH != null){
                    if(isTodayBusi){
                        newSaleH = _saleBL.getNewSaleH(orderHdate);
                    }else{
                        newSaleH = _saleBL.getNewSaleH();
                    }

                    if(newSaleH != null){
                        // CheckLink keeps the order's date and number joined with no separator, so
                        // D and 0042 give D0042; the sale's own date, number and POS come from
                        // getNewSaleH.
                        newSaleH.setCheckLink(orderH.getHdate().concat(orderH.getHno()));
                        newSaleH.setTabCode(orderH.getTabCode());
                        newSaleH.setBusiSection(orderH.getBusiSection());
                        newSaleH.setCustomerCode(orderH.getCustomerCode());
                        newSaleH.setCustomerName(orderH.getCustomerName());
                        newSaleH.setCustomerCardnum(orderH.getCustomerCardnum());
                        newSaleH.setCustomercnt(orderH.getCustomercnt());
                        newSaleH.setSprice(orderH.getSprice());
                        newSaleH.setAmt(orderH.getAmt());
                        newSaleH.setTax0(orderH.getTax0());
                        newSaleH.setTax1(orderH.getTax1());
                        newSaleH.setTax2(orderH.getTax2());
                        newSaleH.setDiscountTamt(orderH.getDiscountTamt());
                        newSaleH.setTamt(orderH.getTamt());
                        newSaleH.setNotaxFlag(orderH.getNotaxFlag());
                        newSaleH.setNotaxReason(orderH.getNotaxReason());
                        // The sale's tip total starts as the order's pretip; pretip itself and its
                        // three tax parts are copied unchanged.
                        newSaleH.setTipTamt(orderH.getPretip());
                        newSaleH.setPretip(orderH.getPretip());
                        newSaleH.setPretipTax0(orderH.getPretipTax0());
                        newSaleH.setPretipTax1(orderH.getPretipTax1());
                        newSaleH.setPretipTax2(orderH.getPretipTax2());
                        newSaleH.setChargeTamt(orderH.getChargeTamt());
                        newSaleH.setChargeTax(orderH.getChargeTax());
                        newSaleH.setServingEmp(orderH.getServingEmp());
                        newSaleH.setOrderEmp(orderH.getOrderEmp());
                        // Both registration and modification dates take the order's last
                        // modification time, not the time of finalizing.
                        newSaleH.setRegDate(orderH.getModDate());
                        newSaleH.setModDate(orderH.getModDate());
                        newSaleH.setMemo(orderH.getMemo());

                        newSaleH.setDebt(orderH.getDebt());
                        newSaleH.setDebtTax(orderH.getDebtTax());
                        newSaleH.setDebtDiscount(orderH.getDebtDiscount());
                        newSaleH.setStaffBankFlag(orderH.getStaffBankFlag());

                        // The header is inserted before any child; every item, charge, discount
                        // and payment row below takes its hdate, salenum and posCode from it.
                        _saleHDao.insert(newSaleH);
                        String customerCode = orderH.getCustomerCode();

                        Log.d(TAG, "================= Add new SaleH : SUCCESS");
                    }else{
                        Log.d(TAG, "================= Add new SaleH : FAILED");
                    }
                }

                // When either is missing, nothing is copied or deleted; the transaction then ends
                // normally and OrderFinalize returns null.
                if(orderH == null || newSaleH == null){
                    return null;
                }

                // A pending cloud customer record is found by the order id with underscores
                // removed (D_0042_P1 is looked up as D0042P1) and type "0". It is then relinked to
                // the sale id stripped the same way, with type "1".
                CloudCustomerTemp cct = _customerBL.getCloudCustomerTempByLinkCode(orderH.get_id().replace("_", ""), "0");
                if(cct != null){
                    cct.setLinkCode(newSaleH.get_id().replace("_", ""));
                    cct.setLinkType("1");
                    _customerBL.updateCloudCustomerTemp(cct);
                }

                // region OrderItem
                List<OrderItem> orderItems = orderH.getOrderItems();
                // These lists collect only the order rows whose sale copy was inserted; they drive
                // the deletes at the end, so anything not copied stays in the order tables.
                List<OrderModifier> orderModifiers = new ArrayList<>();
                List<OrderItemCommission> orderItemCommissions = new ArrayList<>();
                List<OrderItemPackage> orderItemPackages = new ArrayList<>();
                List<OrderFlexgift> orderFlexgifts = new ArrayList<>();
                List<OrderItem> copiedOrderItems = new ArrayList<>();
                SaleItem newSaleItem;
                for(OrderItem orderItem : orderItems){
                    // Each sale item is keyed by the new sale header plus the order item's sno and
                    // setitem sno, so item numbering and set-item grouping carry over unchanged.
                    newSaleItem = _saleBL.getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), orderItem.getSno(), orderItem.getSetitemSno());
                    if(newSaleItem != null){
                        // The order item's POS code replaces the one the key was built with from
                        // the sale header.
                        newSaleItem.setPosCode(orderItem.getPosCode());
                        newSaleItem.setItemCode(orderItem.getItemCode());
                        newSaleItem.setSetItemCode(orderItem.getSetitemcode());
                        newSaleItem.setTabCode(orderItem.getTabCode());
                        newSaleItem.setQty(orderItem.getQty());
                        newSaleItem.setPrice(orderItem.getPrice());
                        newSaleItem.setSetItemAddPrice(orderItem.getSetitemAddPrice());
                        newSaleItem.setModifierAddPrice(orderItem.getModifierAddPrice());
                        newSaleItem.setAmt(orderItem.getAmt());
                        newSaleItem.setTax0(orderItem.getTax0());
                        newSaleItem.setTax1(orderItem.getTax1());
                        newSaleItem.setTax2(orderItem.getTax2());
                        newSaleItem.setDiscountSection(orderItem.getDiscountSection());
                        newSaleItem.setDiscountType(orderItem.getDiscountType());
                        newSaleItem.setDiscountAmt(orderItem.getDiscountAmt());
                        newSaleItem.setOrderDiscount(orderItem.getOrderDiscount());
                        newSaleItem.setSprice(orderItem.getSprice());
                        newSaleItem.setRamt(orderItem.getRamt());
                        newSaleItem.setCancelSno(orderItem.getCancelSno());
                        newSaleItem.setCancelReason(orderItem.getCancelReason());
                        newSaleItem.setCancelEmp(orderItem.getCancelEmp());
                        // Modification time here is the moment of finalizing, unlike the header,
                        // which keeps the order's time.
                        newSaleItem.setModDate(new Date());
                        newSaleItem.setModEmp(orderItem.getModEmp());
                        newSaleItem.setOpenItemName(orderItem.getOpenItemName());

                        _saleItemDao.insert(newSaleItem);
                        // Recorded only after insert. An item SaleBL cannot create is skipped, and
                        // so are its modifiers, commissions, package and gift record, so all of
                        // them remain as order rows.
                        copiedOrderItems.add(orderItem);

                        Log.d(TAG, "================= Add new SaleItem : SUCCESS");

                        List<OrderModifier> tmpModifiers = orderItem.getOrderModifiers();
                        SaleModifier newSaleModifier;
                        for(OrderModifier orderModifier : tmpModifiers){
                            // Child rows take their keys from the new sale item, its sno and
                            // setitem sno included, plus the order row's own tno here or seq for
                            // commissions.
                            newSaleModifier = _saleBL.getNewSaleModifier(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno(), orderModifier.getTno());
                            if(newSaleModifier != null){
                                newSaleModifier.setName(orderModifier.getName());
                                newSaleModifier.setModifierGrpCode(orderModifier.getModifierGrpCode());
                                newSaleModifier.setModifierEntityCode(orderModifier.getModifierEntityCode());
                                newSaleModifier.setAddSection(orderModifier.getAddSection());
                                newSaleModifier.setAddPrice(orderModifier.getAddPrice());

                                _saleModifierDao.insert(newSaleModifier);
                                Log.d(TAG, "================= Add new SaleModifier : SUCCESS");
                                // Each modifier is queued for deletion only once its sale copy is
                                // inserted; a failed one stays in the order tables.
                                orderModifiers.add(orderModifier);
                            }else{
                                Log.d(TAG, "================= Add new SaleModifier : FAILED");
                            }
                        }
                        List<OrderItemCommission> tmpItemCommissions = orderItem.getOrderItemCommissions();
                        SaleItemCommission newSaleItemCommission;
                        for(OrderItemCommission orderItemCommission : tmpItemCommissions){
                            newSaleItemCommission = _saleBL.getNewSaleItemCommission(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno(), orderItemCommission.getSeq());
                            if(newSaleItemCommission != null){
                                newSaleItemCommission.setEmpCode(orderItemCommission.getEmpCode());
                                newSaleItemCommission.setCommissionType(orderItemCommission.getCommissionType());
                                newSaleItemCommission.setCommissionRate(orderItemCommission.getCommissionRate());
                                newSaleItemCommission.setCommissionAmount(orderItemCommission.getCommissionAmount());
                                newSaleItemCommission.setCommissionChargeAmount(orderItemCommission.getCommissionChargeAmount());

                                _saleItemCommissionDao.insert(newSaleItemCommission);
                                Log.d(TAG, "================= Add new SaleItemCommission : SUCCESS");
                                orderItemCommissions.add(orderItemCommission);
                            }else{
                                Log.d(TAG, "================= Add new SaleItemCommission : FAILED");
                            }
                        }
                        // Only the single package record and single gift record returned for the
                        // item are copied, and only when present; a failed copy is neither logged
                        // nor deleted.
                        OrderItemPackage orderItemPackage = orderItem.getOrderItemPackageInfo();
                        if(orderItemPackage != null){
                            SaleItemPackage newSaleItemPackage = _saleBL.getNewSaleItemPackage(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno());
                            if(newSaleItemPackage != null){
                                newSaleItemPackage.setPackageNo(orderItemPackage.getPackageNo());
                                newSaleItemPackage.setStatus(orderItemPackage.getStatus());
                                newSaleItemPackage.setItemCode(orderItemPackage.getItemCode());
                                newSaleItemPackage.setItemName(orderItemPackage.getItemName());
                                newSaleItemPackage.setTotalCount(orderItemPackage.getTotalCount());
                                newSaleItemPackage.setUseCount(orderItemPackage.getUseCount());
                                newSaleItemPackage.setBalanceCount(orderItemPackage.getBalanceCount());
                                newSaleItemPackage.setCustomerCode(orderItemPackage.getCustomerCode());
                                newSaleItemPackage.setCustomerName(orderItemPackage.getCustomerName());
                                newSaleItemPackage.setExpireDate(orderItemPackage.getExpireDate());
                                newSaleItemPackage.setNote(orderItemPackage.getNote());
                                newSaleItemPackage.setIssueDate(orderItemPackage.getIssueDate());
                                // The package's order payment sno is stored as its sale payment
                                // sno; the sale payments below keep the order payments' sno
                                // values, so this reference still points at the same payment.
                                newSaleItemPackage.setSaleAcSno(orderItemPackage.getOrderAcSno());

                                _saleItemPackageDao.insert(newSaleItemPackage);
                                Log.d(TAG, "================= Add new SaleItemPackage : SUCCESS");
                                orderItemPackages.add(orderItemPackage);
                            }
                        }
                        OrderFlexgift orderFlexgift = orderItem.getOrderFlexgiftInfo();
                        if(orderFlexgift != null){
                            SaleFlexgift newSaleFlexgift = _saleBL.getNewSaleFlexgift(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno());
                            if(newSaleFlexgift != null){
                                newSaleFlexgift.setCardnum(orderFlexgift.getCardnum());
                                newSaleFlexgift.setAmountBalance(orderFlexgift.getAmountBalance());
                                newSaleFlexgift.setAppno(orderFlexgift.getAppno());
                                newSaleFlexgift.setExtData(orderFlexgift.getExtData());
                                newSaleFlexgift.setPointBalance(orderFlexgift.getPointBalance());
                                newSaleFlexgift.setChangePoint(orderFlexgift.getChangePoint());
                                newSaleFlexgift.setRefNo(orderFlexgift.getRefNo());
                                newSaleFlexgift.setAccessCode(orderFlexgift.getAccessCode());
                                newSaleFlexgift.setStatus(orderFlexgift.getStatus());

                                _saleFlexgiftDao.insert(newSaleFlexgift);
                                Log.d(TAG, "================= Add new OrderFlexgift : SUCCESS");
                                orderFlexgifts.add(orderFlexgift);
                            }
                        }

                    }else{
                        Log.d(TAG, "================= Add new SaleDiscount : FAILED");
                    }
                }
                // Charges and discounts belong to the header, so their new rows are keyed by the
                // sale header alone; a charge keeps whatever sequence SaleBL gives it.
                List<OrderCharge> orderCharges = orderH.getOrderCharges();
                List<OrderCharge> copiedOrderCharges = new ArrayList<>();
                for(OrderCharge orderCharge : orderCharges){
                    SaleCharge newSaleCharge = _saleBL.getNewSaleCharge(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
                    if(newSaleCharge != null){
                        newSaleCharge.setAmt(orderCharge.getAmt());
                        newSaleCharge.setChargeSection(orderCharge.getChargeSection());
                        newSaleCharge.setRate(orderCharge.getRate());
                        newSaleCharge.setRateAmt(orderCharge.getRateAmt());
                        newSaleCharge.setTamt(orderCharge.getTamt());
                        newSaleCharge.setTax0(orderCharge.getTax0());
                        newSaleCharge.setTax1(orderCharge.getTax1());
                        newSaleCharge.setTax2(orderCharge.getTax2());

                        _saleChargeDao.insert(newSaleCharge);
                        copiedOrderCharges.add(orderCharge);
                        Log.d(TAG, "================= Add new SaleCharge : SUCCESS");
                    }else{
                        Log.d(TAG, "================= Add new SaleCharge : FAILED");
                    }
                }
                List<OrderDiscount> orderDiscounts = orderH.getOrderDiscounts();
                List<OrderDiscount> copiedOrderDiscounts = new ArrayList<>();
                for(OrderDiscount orderDiscount : orderDiscounts){
                    SaleDiscount newSaleDiscount = _saleBL.getNewSaleDiscount(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
                    if(newSaleDiscount != null){
                        // Unlike charges, each discount overwrites the SaleBL sequence with the
                        // order discount's own sno.
                        newSaleDiscount.setSno(orderDiscount.getSno());
                        newSaleDiscount.setAmt(orderDiscount.getAmt());
                        newSaleDiscount.setDiscountSection(orderDiscount.getDiscountSection());
                        newSaleDiscount.setDiscountRate(orderDiscount.getDiscountRate());

                        _saleDiscountDao.insert(newSaleDiscount);
                        copiedOrderDiscounts.add(orderDiscount);
                        Log.d(TAG, "================= Add new SaleDiscount : SUCCESS");
                    }else{
                        Log.d(TAG, "================= Add new SaleDiscount : FAILED");
                    }
                }
                // endregion

                // region OrderAC
                orderH.resetOrderACs();
                // Read right after resetOrderACs, which drops the header's cached payment list, so
                // this list is loaded again from the database inside the transaction.
                List<OrderAC> orderACs = orderH.getOrderACs();
                List<OrderACDetail> orderACDetails = new ArrayList<>();
                List<OrderAddpoint> orderAddpoints = new ArrayList<>();
                List<OrderSign> orderSigns = new ArrayList<>();
                List<OrderAC> copiedOrderACs = new ArrayList<>();
                for(OrderAC orderAC : orderACs){
                    SaleAC newSaleAC = _saleBL.getNewSaleAC(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
                    if(newSaleAC != null){
                        // Each payment keeps its order sno, so the detail, sign and add-point rows
                        // below, keyed by the sale payment's sno, line up with the same payment.
                        newSaleAC.setSno(orderAC.getSno());
                        newSaleAC.setCashdrawSection(orderAC.getCashdrawSection());
                        newSaleAC.setPaymentSection(orderAC.getPaymentSection());
                        newSaleAC.setIdtype(orderAC.getIdtype());
                        newSaleAC.setIdstr(orderAC.getIdstr());
                        newSaleAC.setAppType(orderAC.getAppType());
                        newSaleAC.setAppNum(orderAC.getAppNum());
                        newSaleAC.setAppDate(orderAC.getAppDate());

                        // For app type "2" the stored amount is made non-negative: a payamt of
                        // -12.5 becomes 12.5 and 8.0 stays 8.0; every other type keeps its sign.
                        if("2".equals(orderAC.getAppType())) {
                            if(orderAC.getPayamt() < 0){
                                newSaleAC.setPayamt(orderAC.getPayamt() * -1);
                            }else{
                                newSaleAC.setPayamt(orderAC.getPayamt());
                            }
                        }else{
                            newSaleAC.setPayamt(orderAC.getPayamt());
                        }

                        newSaleAC.setExpdate(orderAC.getExpdate());
                        newSaleAC.setInmm(orderAC.getInmm());
                        newSaleAC.setCardname(orderAC.getCardname());
                        newSaleAC.setCardCompanySection(orderAC.getCardCompanySection());
                        newSaleAC.setCardCompanyName(orderAC.getCardCompanyName());
                        newSaleAC.setCardCompanyNo(orderAC.getCardCompanyNo());
                        newSaleAC.setInCode(orderAC.getInCode());
                        newSaleAC.setInName(orderAC.getInName());
                        newSaleAC.setCardswip(orderAC.getCardswip());
                        newSaleAC.setPretip(orderAC.getPretip());
                        newSaleAC.setCancelSno(orderAC.getCancelSno());
                        newSaleAC.setCancelEmp(orderAC.getCancelEmp());
                        newSaleAC.setModDate(orderAC.getModDate());
                        newSaleAC.setModEmp(orderAC.getModEmp());
                        // createId runs after sno and every copied field are set and just before
                        // insert.
                        newSaleAC.createId();
                        _saleACDao.insert(newSaleAC);
                        copiedOrderACs.add(orderAC);
                        Log.d(TAG, "================= Add new SaleAC : SUCCESS");

                        OrderACDetail orderACDetail = orderAC.getOrderACDetailInfo();
                        if(orderACDetail != null){
                            // setDataAll copies the detail in one call; the new row's key comes
                            // from the sale payment, not from the order detail.
                            SaleACDetail newSaleACDetail = _saleBL.getNewSaleACDetail(newSaleAC.getHdate(), newSaleAC.getSalenum(), newSaleAC.getPosCode(), newSaleAC.getSno());
                            if(newSaleACDetail != null){
                                newSaleACDetail.setDataAll(orderACDetail);

                                _saleACDetailDao.insert(newSaleACDetail);
                                Log.d(TAG, "================= Add new SaleACDetail : SUCCESS");
                                orderACDetails.add(orderACDetail);
                            }else{
                                Log.d(TAG, "================= Add new SaleACDetail : FAILED");
                            }
                        }
                        // Sign and add-point records follow the same rule as the detail: copied
                        // only when present, keyed by the sale payment, queued for deletion only
                        // after insert.
                        OrderSign orderSign = orderAC.getOrderSignInfo();
                        if(orderSign != null){
                            SaleSign newSaleSign = _saleBL.getNewSaleSign(newSaleAC.getHdate(), newSaleAC.getSalenum(), newSaleAC.getPosCode(), newSaleAC.getSno());
                            if(newSaleSign != null){
                                newSaleSign.setSign(orderSign.getSign());
                                newSaleSign.setSignImage(orderSign.getSignImage());

                                _saleSignDao.insert(newSaleSign);
                                Log.d(TAG, "================= Add new SaleSign : SUCCESS");
                                orderSigns.add(orderSign);
                            }else{
                                Log.d(TAG, "================= Add new SaleSign : FAILED");
                            }
                        }
                        OrderAddpoint orderAddpoint = orderAC.getOrderAddpointInfo();
                        if(orderAddpoint != null){
                            SaleAddpoint newSaleAddpoint = _saleBL.getNewSaleAddpoint(newSaleAC.getHdate(), newSaleAC.getSalenum(), newSaleAC.getPosCode(), newSaleAC.getSno());
                            if(newSaleAddpoint != null){
                                newSaleAddpoint.setAddpoint(orderAddpoint.getAddpoint());

                                _saleAddpointDao.insert(newSaleAddpoint);
                                Log.d(TAG, "================= Add new SaleAddpoint : SUCCESS");
                                orderAddpoints.add(orderAddpoint);
                            }else{
                                Log.d(TAG, "================= Add new SaleAddpoint : FAILED");
                            }
                        }
                    }else{
                        Log.d(TAG, "================= Add new SaleAC : FAILED");
                    }
                }
                // endregion

                _cashierBL.addCashDrawLogBySaleH(newSaleH);

                // The cash drawer log above is written from the finished header before any order
                // row is deleted. This null test always passes, since a missing header returned
                // earlier.
                if(orderH != null){
                    _orderHDao.delete(orderH);
                }
                if(orderItems != null){
                    // Only the items whose sale row was created are deleted.
                    _orderItemDao.deleteInTx(copiedOrderItems);
                }

                // Child deletes use the lists filled while copying, so each removes exactly the
                // rows that got a sale copy; an empty list deletes nothing.
                _orderModifierDao.deleteInTx(orderModifiers);
                _orderItemCommissionDao.deleteInTx(orderItemCommissions);
                _orderItemPackageDao.deleteInTx(orderItemPackages);
                _orderFlexgiftDao.deleteInTx(orderFlexgifts);

                if(orderACs != null){
                    _orderACDao.deleteInTx(copiedOrderACs);
                }

                _orderACDetailDao.deleteInTx(orderACDetails);
                _orderSignDao.deleteInTx(orderSigns);
                _orderAddpointDao.deleteInTx(orderAddpoints);
                if(orderCharges != null){
                    _orderChargeDao.deleteInTx(copiedOrderCharges);
                }
                // Kitchen memos and the lock are removed whole, even when some of the order's rows
                // failed to copy and were left behind.
                if(orderKitchenMemos != null){
                    _orderKitchenMemoDao.deleteInTx(orderKitchenMemos);
                }
                if(orderLock != null){
                    _orderLockDao.delete(orderLock);
                }

                if(orderDiscounts != null){
                    _orderDiscountDao.deleteInTx(copiedOrderDiscounts);
                }

                // The table code is read from the header object still held in memory, after its
                // row was deleted above.
                String orderTabCode = orderH.getTabCode();

                if(!StringUtils.isEmpty(orderTabCode)){
                    // This lookup of other orders on the same table and date runs after this
                    // order's header was deleted in the same transaction.
                    List<OrderH> tableOrders = TableBL.getInstance().getOrderHListByCondition(orderTabCode, orderHdate);

                    // the table stays occupied while it still has open orders
                    if (tableOrders != null && tableOrders.size() > 0) {
                        return null;
                    }

                    // With no open orders left, the table's occupancy row is removed if one
                    // exists; a missing row is simply skipped.
                    TabProc orderSitDownTable = _tabProcDao.queryBuilder().where(TabProcDao.Properties.TabCode.eq(orderTabCode)).unique();
                    if(orderSitDownTable != null){
                        _tabProcDao.delete(orderSitDownTable);
                    }
                }



                // Both exits end the transaction normally; the caller reads the result from
                // newSaleH.
                return null;
            }
        });

        // Holds the header set inside the transaction, or null if the order was not found or no
        // header was made.
        return newSaleH;
    }

    /**
     * Shared by every call on the singleton: cleared and set inside each transaction, then read by
     * OrderFinalize right after it.
     */
    SaleH newSaleH;
}
