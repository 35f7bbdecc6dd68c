/*
 * Moves a held order into the sale tables in one database transaction. It reads the order header
 * with its items, charges, discounts and payments, builds a matching sale row for each through
 * SaleBL factory methods, and inserts them. It then writes a cash drawer log and deletes the order
 * header, the child rows that were copied, and the order's lock and kitchen memos. When no order
 * of the same day remains on the table, the table's in-use record is removed as well. The class is
 * a lazily built singleton that holds DAOs from one DaoSession plus CustomerBL, SaleBL and
 * CashierBL, and the new sale header leaves the transaction through a shared instance field.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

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
 * Holds one DAO per order table and per sale table, all taken from the DaoSession in the
 * two-argument constructor; OrderFinalize is the only business method and uses them inside a
 * single transaction.
 */
public class OrderFinalizerBL extends BaseBL {
	/**
	 * Volatile so the double-checked locking in both getInstance overloads hands other threads a
	 * fully constructed object.
	 */
	private static volatile OrderFinalizerBL instance = null;

	/**
	 * Helpers resolved with the same context and session: _customerBL relinks the cloud customer
	 * temp record, _saleBL creates the keyed sale rows, and _cashierBL writes the cash drawer log
	 * for the new header.
	 */
	private CustomerBL _customerBL;
	private SaleBL _saleBL;
	private CashierBL _cashierBL;


	/**
	 * Log tag for the SUCCESS/FAILED lines written after each row copy.
	 */
	private final String TAG = "OrderFinalizerBL";

	/**
	 * Source tables, read and then cleared by OrderFinalize.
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
	private OrderLockDao _orderLockDao;
	private OrderKitchenmemoDao _orderKitchenMemoDao;

	/**
	 * Destination tables that the order rows are copied into; _tabProcDao holds the table-use
	 * records removed once a table has no orders left.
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
    private TabProcDao _tabProcDao;//桌位使用中

	/**
	 * Result slot for OrderFinalize. It is set inside the transaction callback, which itself
	 * returns null, and read after callInTx returns. It is cleared at the start of each
	 * transaction, so a call that finds no order returns null rather than an earlier sale. Every
	 * caller of the singleton shares it.
	 */
	SaleH newSaleH;

	/**
	 * Leaves every DAO and helper field null; it is reached only through the no-argument
	 * getInstance.
	 */
	private OrderFinalizerBL() {
		super();
	}

	/**
	 * Resolves every DAO once from the given session and obtains the CustomerBL, SaleBL and
	 * CashierBL singletons built on the same context and session, so the work in OrderFinalize
	 * goes through this one DaoSession.
	 */
	private OrderFinalizerBL(Context context, DaoSession daoSession) {
		super(context, daoSession);

		_orderHDao 					= daoSession.getOrderHDao();
		_orderItemDao 					= daoSession.getOrderItemDao();
		_orderACDao 					= daoSession.getOrderACDao();
		_orderACDetailDao 				= daoSession.getOrderACDetailDao();
		_orderSignDao 					= daoSession.getOrderSignDao();
		_orderAddpointDao 				= daoSession.getOrderAddpointDao();
		_ordercancelItemDao 			= daoSession.getOrdercancelItemDao();
		_orderChargeDao 				= daoSession.getOrderChargeDao();
		_orderDiscountDao 				= daoSession.getOrderDiscountDao();
		_orderModifierDao 				= daoSession.getOrderModifierDao();
		_orderItemCommissionDao 		= daoSession.getOrderItemCommissionDao();
		_orderItemPackageDao 			= daoSession.getOrderItemPackageDao();
		_orderFlexgiftDao 				= daoSession.getOrderFlexgiftDao();
		_orderLockDao				 	= daoSession.getOrderLockDao();
		_orderKitchenMemoDao		 	= daoSession.getOrderKitchenmemoDao();

		_saleACDao				 		= daoSession.getSaleACDao();
		_saleACDetailDao			 	= daoSession.getSaleACDetailDao();
		_saleSignDao					= daoSession.getSaleSignDao();
		_saleAddpointDao				= daoSession.getSaleAddpointDao();
		_saleChargeDao					= daoSession.getSaleChargeDao();
		_saleDiscountDao				= daoSession.getSaleDiscountDao();
		_saleHDao						= daoSession.getSaleHDao();
		_saleItemDao					= daoSession.getSaleItemDao();
		_saleModifierDao				= daoSession.getSaleModifierDao();
		_saleItemCommissionDao			= daoSession.getSaleItemCommissionDao();
		_saleItemPackageDao				= daoSession.getSaleItemPackageDao();
		_saleFlexgiftDao				= daoSession.getSaleFlexgiftDao();
        _tabProcDao						= daoSession.getTabProcDao();

		_customerBL			= CustomerBL.getInstance(context, daoSession);
		_saleBL				= SaleBL.getInstance(context, daoSession);
		_cashierBL			= CashierBL.getInstance(context, daoSession);

	}

	/**
	 * Returns the existing instance, or builds one with the no-argument constructor if none
	 * exists; whichever getInstance overload runs first fixes how the singleton is built.
	 */
	public static OrderFinalizerBL getInstance() {
		if (instance == null) {
			synchronized (OrderFinalizerBL.class) {
				if (instance == null) {
					instance = new OrderFinalizerBL();
				}
			}
		}

		return instance;
	}

	/**
	 * Builds the instance from context and daoSession only on the first call. Once an instance
	 * exists the arguments are ignored, so a later session never replaces the DAOs already held.
	 */
	public static OrderFinalizerBL getInstance(Context context, DaoSession daoSession) {
		if (instance == null) {
			synchronized (OrderFinalizerBL.class) {
				if(instance == null) {
					instance = new OrderFinalizerBL(context, daoSession);
				}
			}
		}

		return instance;
	}

	/**
	 * 暂存单转正式单
	 *
	 * @param hdate				: 营业日
	 * @param hno				: 销售单号-原订单编号
	 * @param posCode			: 收银机号*订单产生的
     * @return the new SaleH
     * @throws Exception
     */
	public SaleH OrderFinalize(final String hdate, final String hno, final String posCode, final boolean autoClearTabProc, final boolean customFinalize) throws Exception {

		// Key used for both the OrderH and OrderLock ids: for hdate "H1", hno "0007" and posCode
		// "P2" it is "H1_0007_P2". Kitchen memos are matched on the three columns separately
		// instead.
		final String orderHId = hdate + "_" + hno + "_" + posCode;

		// greenDAO's callInTx runs the callback inside one database transaction and rolls it back
		// if the callback throws. The sale inserts and order deletions made through this session's
		// DAOs therefore commit together or not at all when an exception escapes.
		daoSession.callInTx(new Callable<String>() {
			public String call() throws Exception {

				//region ========== Get All OrderData by ID ==========

				Double openBalanceAmt = 0d;

				// OrderLock
				OrderLock orderLock = _orderLockDao.queryBuilder().where(OrderLockDao.Properties._id.eq(orderHId)).unique();

				// OrderKitchenMemo
				List<OrderKitchenmemo> orderKitchenMemoList = _orderKitchenMemoDao.queryBuilder()
						.where(
								OrderKitchenmemoDao.Properties.Hdate.eq(hdate),
								OrderKitchenmemoDao.Properties.Hno.eq(hno),
								OrderKitchenmemoDao.Properties.PosCode.eq(posCode)
						).list();

				// OrderH
				OrderH orderH = _orderHDao.queryBuilder().where(OrderHDao.Properties._id.eq(orderHId)).unique();

				// Cleared before the lookup, so a missing order or a failed header creation leaves
				// null for the caller.
				newSaleH = null;
				// With customFinalize false the header comes from getNewSaleH(); otherwise it
				// comes from getNewSaleH(hdate), which receives the order's business day. Either
				// may return null, in which case nothing is inserted.
				if(orderH != null) {
					// 將訂單寫進SALE_H
					newSaleH = customFinalize == false ? _saleBL.getNewSaleH() : _saleBL.getNewSaleH(hdate);
					if(newSaleH != null) {
						// CheckLink joins hdate and hno with no separator and without posCode; for
						// example, "H1" and "0007" give "H10007".
						newSaleH.setCheckLink(orderH.getHdate().concat(orderH.getHno()));
						newSaleH.setTabCode(orderH.getTabCode());
						newSaleH.setBusiSection(orderH.getBusiSection());
						newSaleH.setCustomerCode(orderH.getCustomerCode());
						newSaleH.setCustomerName(orderH.getCustomerName());
						newSaleH.setCustomerCardnum(orderH.getCustomerCardnum());//熟客編號
						newSaleH.setCustomercnt(orderH.getCustomercnt());

						newSaleH.setSprice(orderH.getSprice());
						newSaleH.setAmt(orderH.getAmt());
						newSaleH.setTax0(orderH.getTax0());
						newSaleH.setTax1(orderH.getTax1());
						newSaleH.setTax2(orderH.getTax2());
						newSaleH.setDiscountTamt(orderH.getDiscountTamt());
						newSaleH.setTamt(orderH.getTamt());     //應收
						newSaleH.setNotaxFlag(orderH.getNotaxFlag());
						newSaleH.setNotaxReason(orderH.getNotaxReason());

						// TipTamt takes the order's pretip, the same value that is also stored in
						// Pretip.
						newSaleH.setTipTamt(orderH.getPretip());                    //買單小費部分*已含稅
						newSaleH.setPretip(orderH.getPretip());                     //*//==新增的欄位
						newSaleH.setPretipTax0(orderH.getPretipTax0());             //=*/新增的欄位
						newSaleH.setPretipTax1(orderH.getPretipTax1());             //=*/新增的欄位
						newSaleH.setPretipTax2(orderH.getPretipTax2());             //=*/新增的欄位
						newSaleH.setChargeTamt(orderH.getChargeTamt());             //附加商品金額*已含稅
						newSaleH.setChargeTax(orderH.getChargeTax());               //附加商品稅額

						newSaleH.setServingEmp(orderH.getServingEmp());   //服務人員
						newSaleH.setOrderEmp(orderH.getOrderEmp());     //點菜人員
						// RegDate and ModDate both take the order's last modification time; the
						// order's own creation time is not read.
						newSaleH.setRegDate(orderH.getModDate());           //給定單建立日期
						newSaleH.setModDate(orderH.getModDate());           //給訂單最後修改日期
						newSaleH.setMemo(orderH.getMemo());                         //備註
						newSaleH.setDebt(orderH.getDebt());                         //掛帳金額
						newSaleH.setDebtTax(orderH.getDebtTax());                   //掛帳應收稅
						newSaleH.setDebtDiscount(orderH.getDebtDiscount());         //掛帳應折扣

						newSaleH.setStaffBankFlag(orderH.getStaffBankFlag()); //是否為銀行員積點

						// The header is inserted first; every child row created below takes its
						// hdate, salenum and posCode.
						_saleHDao.insert(newSaleH);
						orderH.getCustomerCode();
						Log.d(TAG, "================= Add new SaleH : SUCCESS");
					} else {
						Log.d(TAG, "================= Add new SaleH : FAILED");
					}
				}
				// Covers both a missing order and a null from getNewSaleH: the callback ends
				// without copying or deleting anything, and OrderFinalize returns null.
				if (newSaleH == null) {
					return null;
				}

                // *****************************************************************************
                // 多媒體瀏覽:修改OrderCustomerTemp由暫存轉訂單
                CloudCustomerTemp orderCustomerTemp = _customerBL.getCloudCustomerTempByLinkCode(orderH.get_id().replace("_", ""), "0");
                // The temp record is looked up by the order id with underscores removed and link
                // type "0", then relinked to the sale id with underscores removed and link type
                // "1". For example, order id "H1_0007_P2" is searched as "H10007P2". With no match
                // the step is skipped.
                if (orderCustomerTemp != null) {
                    orderCustomerTemp.setLinkCode(newSaleH.get_id().replace("_", ""));
                    orderCustomerTemp.setLinkType("1");
                    _customerBL.updateCloudCustomerTemp(orderCustomerTemp);
                }
                // *****************************************************************************

                // OrderItem + Item's other record
                List<OrderItem> orderItemList = orderH.getOrderItems();
                // These lists collect only the order rows whose sale copy was inserted. The delete
                // step removes exactly these, so rows that could not be copied stay in the order
                // tables.
                List<OrderModifier> orderModifierList = new ArrayList<>();
                List<OrderItemCommission> orderItemCommissionList = new ArrayList<>();
                List<OrderItemPackage> orderItemPackageList = new ArrayList<>();
                List<OrderFlexgift> orderFlexgiftList = new ArrayList<>();
                List<OrderItem> finalizedItemList = new ArrayList<>();
                for (OrderItem orderItem : orderItemList) {

					// The item key takes hdate, salenum and posCode from the new header and sno
					// and setitemSno from the order item, so sale item numbering matches the
					// order's.
					SaleItem newSaleItem = _saleBL.getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), orderItem.getSno(), orderItem.getSetitemSno());
					if(newSaleItem != null) {
						// Overwrites the posCode given to getNewSaleItem with the item's own. The
						// child rows below read newSaleItem.getPosCode() after this line, so they
						// carry the item's posCode rather than the header's.
						newSaleItem.setPosCode(orderItem.getPosCode());
						newSaleItem.setItemCode(orderItem.getItemCode());
						newSaleItem.setSetItemCode(orderItem.getSetitemcode());
						newSaleItem.setTabCode(orderItem.getTabCode());                     //桌號
						newSaleItem.setQty(orderItem.getQty());                             //數量
						newSaleItem.setPrice(orderItem.getPrice());                         //售價
						newSaleItem.setSetItemAddPrice(orderItem.getSetitemAddPrice());     //組合價差
						newSaleItem.setModifierAddPrice(orderItem.getModifierAddPrice());   //修飾商品價差
						newSaleItem.setAmt(orderItem.getAmt());                             //金額
						newSaleItem.setTax0(orderItem.getTax0());                           //稅0(無稅)
						newSaleItem.setTax1(orderItem.getTax1());                           //稅0%(免稅)
						newSaleItem.setTax2(orderItem.getTax2());                           //稅金*原金額
						newSaleItem.setDiscountSection(orderItem.getDiscountSection());     //折扣類別
						newSaleItem.setDiscountType(orderItem.getDiscountType());           //折扣方式
						newSaleItem.setDiscountAmt(orderItem.getDiscountAmt());             //金額或折扣率
						newSaleItem.setOrderDiscount(orderItem.getOrderDiscount());         //是否參與整單折扣
						newSaleItem.setSprice(orderItem.getSprice());                       //合計金額*實際售價(已含稅)
						newSaleItem.setRamt(orderItem.getRamt());                           //應收*徵稅金額
						newSaleItem.setCancelSno(orderItem.getCancelSno());                 //作廢註記
						newSaleItem.setCancelReason(orderItem.getCancelReason());           //作廢原因
						newSaleItem.setCancelEmp(orderItem.getCancelEmp());                 //退單留存*作廢人員
						// Each sale item is stamped with the current time, unlike the header,
						// whose ModDate is copied from the order.
						newSaleItem.setModDate(new Date());           //最後修改日期
						newSaleItem.setModEmp(orderItem.getModEmp());                       //最後修改人員
						newSaleItem.setOpenItemName(orderItem.getOpenItemName());           //開放式商品名稱

						_saleItemDao.insert(newSaleItem);
						// Added only after a successful insert, so a null from getNewSaleItem
						// keeps the order item out of the delete list.
						finalizedItemList.add(orderItem);
						Log.d(TAG, "================= Add new SaleItem : SUCCESS");

						// OrderModifier
						List<OrderModifier> orderModifiers = orderItem.getOrderModifiers();
						// Children are copied only when the item itself was created. If
						// getNewSaleItem returned null, the item's modifiers, commissions, package
						// and flexgift are neither copied nor deleted.
						for (OrderModifier orderModifier : orderModifiers) {

							// The modifier key is the sale item's full key plus the order
							// modifier's tno.
							SaleModifier newSaleModifier = _saleBL.getNewSaleModifier(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno(), orderModifier.getTno());
							if(newSaleModifier != null) {
								newSaleModifier.setName(orderModifier.getName());
								newSaleModifier.setModifierGrpCode(orderModifier.getModifierGrpCode());
								newSaleModifier.setModifierEntityCode(orderModifier.getModifierEntityCode());
								newSaleModifier.setAddSection(orderModifier.getAddSection());
								newSaleModifier.setAddPrice(orderModifier.getAddPrice());

								_saleModifierDao.insert(newSaleModifier);
								Log.d(TAG, "================= Add new SaleModifier : SUCCESS");
								orderModifierList.add(orderModifier);
							} else {
								Log.d(TAG, "================= Add new SaleModifier : FAILED");
							}
						}

						// OrderItemCommission
						List<OrderItemCommission> orderItemCommissions = orderItem.getOrderItemCommissions();
						for (OrderItemCommission orderItemCommission : orderItemCommissions) {
							// The commission key is the sale item's full key plus the order
							// commission's seq.
							SaleItemCommission newSaleItemCommission = _saleBL.getNewSaleItemCommission(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno(), orderItemCommission.getSeq());
							if(newSaleItemCommission != null) {
								newSaleItemCommission.setEmpCode(orderItemCommission.getEmpCode());
								newSaleItemCommission.setCommissionType(orderItemCommission.getCommissionType());
								newSaleItemCommission.setCommissionRate(orderItemCommission.getCommissionRate());
								newSaleItemCommission.setCommissionAmount(orderItemCommission.getCommissionAmount());
								newSaleItemCommission.setCommissionChargeAmount(orderItemCommission.getCommissionChargeAmount());

								_saleItemCommissionDao.insert(newSaleItemCommission);
								Log.d(TAG, "================= Add new SaleItemCommission : SUCCESS");
								orderItemCommissionList.add(orderItemCommission);
							} else {
								Log.d(TAG, "================= Add new SaleItemCommission : FAILED");
							}
						}

						// OrderItemPackage
						OrderItemPackage orderItemPackage = orderItem.getOrderItemPackageInfo();
						// There is at most one package record per item. A null from
						// getNewSaleItemPackage skips it without a log line, and the order package
						// is then not deleted.
						if (orderItemPackage != null) {
							SaleItemPackage newSaleItemPackage = _saleBL.getNewSaleItemPackage(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno());
							if (newSaleItemPackage != null) {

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
								// The order's OrderAcSno is stored as SaleAcSno. Because each
								// SaleAC below copies its sno from its OrderAC, the number still
								// points at the matching payment row.
								newSaleItemPackage.setSaleAcSno(orderItemPackage.getOrderAcSno());

								_saleItemPackageDao.insert(newSaleItemPackage);
								Log.d(TAG, "================= Add new SaleItemPackage : SUCCESS");
								orderItemPackageList.add(orderItemPackage);
							}
						}

						// OrderFlexgift
						OrderFlexgift orderFlexgift = orderItem.getOrderFlexgiftInfo();
						// Follows the same pattern as the package: one optional flexgift per item,
						// keyed by the sale item, copied only when a sale row is created.
						if(orderFlexgift != null) {
							SaleFlexgift newSaleFlexgift = _saleBL.getNewSaleFlexgift(newSaleItem.getHdate(), newSaleItem.getSalenum(), newSaleItem.getPosCode(), newSaleItem.getSno(), newSaleItem.getSetitemSno());
							if(newSaleFlexgift != null) {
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
								orderFlexgiftList.add(orderFlexgift);
							}
						}
					} else {
						Log.d(TAG, "================= Add new SaleDiscount : FAILED");
					}

				}

				// OrderCharge
				List<OrderCharge> orderChargeList = orderH.getOrderCharges();
				// Charges are created from the header key alone. Each one copies amount, section,
				// rate and tax fields, and only inserted charges are queued for deletion.
				List<OrderCharge> finalizedChargeList = new ArrayList<>();
				for (OrderCharge orderCharge : orderChargeList) {
					SaleCharge newSaleCharge = _saleBL.getNewSaleCharge(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
					if(newSaleCharge != null) {
						newSaleCharge.setAmt(orderCharge.getAmt());
						newSaleCharge.setChargeSection(orderCharge.getChargeSection());
						newSaleCharge.setRate(orderCharge.getRate());
						newSaleCharge.setRateAmt(orderCharge.getRateAmt());
						newSaleCharge.setTamt(orderCharge.getTamt());
						newSaleCharge.setTax0(orderCharge.getTax0());
						newSaleCharge.setTax1(orderCharge.getTax1());
						newSaleCharge.setTax2(orderCharge.getTax2());

						_saleChargeDao.insert(newSaleCharge);
						finalizedChargeList.add(orderCharge);
						Log.d(TAG, "================= Add new SaleCharge : SUCCESS");
					} else {
						Log.d(TAG, "================= Add new SaleCharge : FAILED");
					}
				}

				// OrderDiscount
				List<OrderDiscount> orderDiscountList = orderH.getOrderDiscounts();
				List<OrderDiscount> finalizedDiscountList = new ArrayList<>();
				for (OrderDiscount orderDiscount : orderDiscountList) {
					SaleDiscount newSaleDiscount = _saleBL.getNewSaleDiscount(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
					if(newSaleDiscount != null) {
						// The discount keeps the order discount's sno rather than whatever
						// getNewSaleDiscount assigned.
						newSaleDiscount.setSno(orderDiscount.getSno());
						newSaleDiscount.setAmt(orderDiscount.getAmt());
						newSaleDiscount.setDiscountSection(orderDiscount.getDiscountSection());
						newSaleDiscount.setDiscountRate(orderDiscount.getDiscountRate());

						_saleDiscountDao.insert(newSaleDiscount);
						finalizedDiscountList.add(orderDiscount);
						Log.d(TAG, "================= Add new SaleDiscount : SUCCESS");
					} else {
						Log.d(TAG, "================= Add new SaleDiscount : FAILED");
					}
				}


				// 部分取消付款*將父子aclink資料整合
				orderH.resetOrderACs();

				// OrderAC
				List<OrderAC> orderACList = orderH.getOrderACs();
				// greenDAO's reset clears the cached to-many list, so getOrderACs above reloads
				// the payments from the database before they are copied.
				List<OrderACDetail> orderACDetailList = new ArrayList<>();
				List<OrderAddpoint> orderAddpointList = new ArrayList<>();
				List<OrderSign> orderSignList = new ArrayList<>();
				List<OrderAC> finalizedACList = new ArrayList<>();
				// Each payment is copied field by field. A payment whose SaleAC cannot be created
				// also skips its detail, sign and addpoint, and none of them are deleted.
				for (OrderAC orderAC : orderACList) {

					SaleAC newSaleAC = _saleBL.getNewSaleAC(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
					if(newSaleAC != null) {
						// The sno is copied so that SaleACDetail, SaleSign and SaleAddpoint, keyed
						// by this sno below, line up with the order's payment numbering and with
						// SaleItemPackage.SaleAcSno.
						newSaleAC.setSno(orderAC.getSno());
						newSaleAC.setCashdrawSection(orderAC.getCashdrawSection());
						newSaleAC.setPaymentSection(orderAC.getPaymentSection());           //付款類別
						newSaleAC.setIdtype(orderAC.getIdtype());                            //證件類別
						newSaleAC.setIdstr(orderAC.getIdstr());                              //證件號碼
						newSaleAC.setAppType(orderAC.getAppType());                          //1-刷卡,2-員工付款,3-退貨退款,4-停車ic卡
						newSaleAC.setAppNum(orderAC.getAppNum());                              //核准號碼
						newSaleAC.setAppDate(orderAC.getAppDate());                              //收款日期
						// For app type "2" a negative payamt is made positive, so -150.0 becomes
						// 150.0 and 150.0 stays 150.0. Every other app type is copied as is,
						// including negative amounts.
						if("2".equals(orderAC.getAppType())) {      //2-員工付款
							if(orderAC.getPayamt()<0) {             //處理負負得正
								newSaleAC.setPayamt(orderAC.getPayamt()*-1);
							} else {
								newSaleAC.setPayamt(orderAC.getPayamt());
							}
						} else {
							newSaleAC.setPayamt(orderAC.getPayamt());                        //付款金額
						}
						newSaleAC.setExpdate(orderAC.getExpdate());                              //有效日期
						newSaleAC.setInmm(orderAC.getInmm());                                //分期期數
						newSaleAC.setCardname(orderAC.getCardname());                        //持卡人姓名
						newSaleAC.setCardCompanySection(orderAC.getCardCompanySection());    //信用卡別
						newSaleAC.setCardCompanyName(orderAC.getCardCompanyName());          //信用卡別名稱
						newSaleAC.setCardCompanyNo(orderAC.getCardCompanyNo());              //信用卡號
						newSaleAC.setInCode(orderAC.getInCode());                            //聯絡人工號/優良*帳冊別
						newSaleAC.setInName(orderAC.getInName());                            //聯絡人姓名
						newSaleAC.setCardswip(orderAC.getCardswip());                        //刷卡序號
						newSaleAC.setPretip(orderAC.getPretip());                            //刷卡預留之小費
						newSaleAC.setCancelSno(orderAC.getCancelSno());                      //作廢註記
						newSaleAC.setCancelEmp(orderAC.getCancelEmp());                      //作廢人員
						newSaleAC.setModDate(orderAC.getModDate());                          //最後修改日期
						newSaleAC.setModEmp(orderAC.getModEmp());                            //最後修改人員
						// Called last, once sno and the other fields are in place, right before
						// the insert.
						newSaleAC.createId();                                   //手動許建立類別 - 為不必要欄位

						_saleACDao.insert(newSaleAC);
						finalizedACList.add(orderAC);
						Log.d(TAG, "================= Add new SaleAC : SUCCESS");

						// OrderACDetail
						OrderACDetail orderACDetail = orderAC.getOrderACDetailInfo();
						if(orderACDetail != null) {
							// Detail, sign and addpoint are each optional, with at most one per
							// payment. Each is keyed by the sale payment's hdate, salenum, posCode
							// and sno.
							SaleACDetail newSaleACDetail = _saleBL.getNewSaleACDetail(newSaleAC.getHdate(), newSaleAC.getSalenum(), newSaleAC.getPosCode(), newSaleAC.getSno());
							if(newSaleACDetail != null) {
								// setDataAll receives the whole order detail object instead of
								// field-by-field copies.
								newSaleACDetail.setDataAll(orderACDetail);

								_saleACDetailDao.insert(newSaleACDetail);
								Log.d(TAG, "================= Add new SaleACDetail : SUCCESS");
								orderACDetailList.add(orderACDetail);
							} else {
								Log.d(TAG, "================= Add new SaleACDetail : FAILED");
							}
						}

						// OrderSign
						OrderSign orderSign = orderAC.getOrderSignInfo();
						if(orderSign != null) {
							SaleSign newSaleSign = _saleBL.getNewSaleSign(newSaleAC.getHdate(), newSaleAC.getSalenum(), newSaleAC.getPosCode(), newSaleAC.getSno());
							if(newSaleSign != null) {
								newSaleSign.setSign(orderSign.getSign());
								newSaleSign.setSignImage(orderSign.getSignImage());

								_saleSignDao.insert(newSaleSign);
								Log.d(TAG, "================= Add new SaleSign : SUCCESS");
								orderSignList.add(orderSign);
							} else {
								Log.d(TAG, "================= Add new SaleSign : FAILED");
							}
						}

						// OrderAddpoint
						OrderAddpoint orderAddpoint = orderAC.getOrderAddpointInfo();
						if(orderAddpoint != null) {
							SaleAddpoint newSaleAddpoint = _saleBL.getNewSaleAddpoint(newSaleAC.getHdate(), newSaleAC.getSalenum(), newSaleAC.getPosCode(), newSaleAC.getSno());
							if(newSaleAddpoint != null) {
								newSaleAddpoint.setAddpoint(orderAddpoint.getAddpoint());

								_saleAddpointDao.insert(newSaleAddpoint);
								Log.d(TAG, "================= Add new SaleAddpoint : SUCCESS");
								orderAddpointList.add(orderAddpoint);
							} else {
								Log.d(TAG, "================= Add new SaleAddpoint : FAILED");
							}
						}
					} else {
						Log.d(TAG, "================= Add new SaleAC : FAILED");
					}

				}

				// Runs after every payment is inserted, inside the same transaction, and is handed
				// the new header.
				_cashierBL.addCashDrawLogBySaleH(newSaleH);

				// Start : Delete OrderData
				if (orderH != null) {
					// The order header is deleted whenever this point is reached, even if some of
					// its children failed to copy.
					_orderHDao.delete(orderH);
				}
				// Only finalizedItemList is deleted, so items whose sale copy failed remain.
				if (orderItemList != null) {
					_orderItemDao.deleteInTx(finalizedItemList);
				}
				_orderModifierDao.deleteInTx(orderModifierList);
				_orderItemCommissionDao.deleteInTx(orderItemCommissionList);
				_orderItemPackageDao.deleteInTx(orderItemPackageList);
				_orderFlexgiftDao.deleteInTx(orderFlexgiftList);

				if (orderACList != null) {
					_orderACDao.deleteInTx(finalizedACList);
				}
				_orderACDetailDao.deleteInTx(orderACDetailList);
				_orderSignDao.deleteInTx(orderSignList);
				_orderAddpointDao.deleteInTx(orderAddpointList);

				if (orderChargeList != null) {
					_orderChargeDao.deleteInTx(finalizedChargeList);
				}
				// Kitchen memos and the lock are deleted in full, as queried at the start, with
				// nothing copied to the sale tables.
				if (orderKitchenMemoList != null) {
					_orderKitchenMemoDao.deleteInTx(orderKitchenMemoList);
				}
				if (orderLock != null) {
					_orderLockDao.delete(orderLock);
				}
                // Discounts are the last order rows removed; every deletion here shares the outer
                // transaction.
                if (orderDiscountList != null) {
                    _orderDiscountDao.deleteInTx(finalizedDiscountList);
                }
                // End : Delete OrderData


                // Start : Delete TableUse
                String tabCode = orderH.getTabCode();
                // Table release runs after the order rows are deleted, within the same
                // transaction. An empty or null tabCode skips it.
                if(!StringUtils.isEmpty(tabCode)) {
                    TableBL tableBL = TableBL.getInstance();
                    List<OrderH> orderHList = tableBL.getOrderHListByCondition(tabCode, hdate);   //找到這桌所有訂單

                    // The table's TabProc row is removed only when the lookup for this table and
                    // hdate returns null or an empty list; any remaining order keeps the table
                    // marked in use.
                    if (orderHList != null && orderHList.size() > 0) {
                        // 此桌還有其它訂單，不移除使用中狀態
                    } else {
                        // 此桌已經都完結，移除使用中狀態
                        TabProc tabProc = _tabProcDao.queryBuilder().where(TabProcDao.Properties.TabCode.eq(tabCode)).unique();
                        // The TabProc row is matched on tabCode alone, not on hdate.
                        if (tabProc != null) {
                            _tabProcDao.delete(tabProc);
                        }
                    }
                }

				// The callback's own return value is always null; the result travels through
				// newSaleH.
				return null;
			}
		});

		// Read after callInTx has returned. If the callback throws, the exception propagates out
		// of OrderFinalize and this line is not reached.
		return newSaleH;
	}

}
