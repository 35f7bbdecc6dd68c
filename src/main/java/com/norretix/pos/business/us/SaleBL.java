/*
 * Keeps the sale records of the point of sale in a local greenDAO store: sale headers, item lines,
 * payments and the rows attached to each, plus their sd upload flag. The getNew factories only set
 * key fields (business date, sale number, POS code, line sno) and call createId; the insert and
 * update helpers then write rows one by one. doVoid and doRefund leave the original amounts as
 * they are and add a second header whose amounts are negated. Lines and payments are copied into
 * it with flipped signs, child rows are re-keyed to it, and the two headers are linked through
 * cancelLink and cancelSno. Multi-step writes run inside daoSession.callInTx and set sd "0" on
 * changed rows, so the not-uploaded queries return them again; settlement helpers read payments
 * across all sales and mark them settled.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CustomerCrm;
import com.norretix.pos.dao.CustomerHouseaccountLog;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDao;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleAcRefundDetailDao;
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
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.dao.SaleTipDao;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.models.sale.SetmenuSaleItem;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.SaleCheck;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

/**
 * Meant to be used as one shared instance: the DAOs come from the DaoSession given to the
 * two-argument getInstance or constructor, and the other BL objects come from their own
 * getInstance calls.
 */
public class SaleBL extends BaseBL {
	private final String TAG = "SaleBL";
	/**
	 * volatile, so the double-checked locking in both getInstance methods publishes a fully built
	 * instance to other threads.
	 */
	private volatile static SaleBL singleton;

	/**
	 * One DAO per sale table. All are taken from the same DaoSession in the constructor, so they
	 * share that session's transactions.
	 */
	private SaleHDao _saleHDao;
	private SaleModifierDao _saleModifierDao;
	private SaleDiscountDao _saleDiscountDao;
	private SaleItemDao _saleItemDao;
	private SaleACDao _saleACDao;
	private SaleTipDao _saleTipDao;
	private SaleACDetailDao _saleACDetailDao;
	private SaleAcRefundDao _saleAcRefundDao;
	private SaleAcRefundDetailDao _saleAcRefundDetailDao;
	private SaleSignDao _saleSignDao;
	private SaleItemCommissionDao _saleItemCommissionDao;
	private SaleItemPackageDao _saleItemPackageDao;
	private SaleChargeDao _saleChargeDao;
	private SaleAddpointDao _saleAddpointDao;
	private SaleFlexgiftDao _saleFlexGiftDao;
	/**
	 * Collaborators fetched once in the constructor; they must already be obtainable when this
	 * object is built.
	 */
	private BasBL _basBL;
	private CustomerBL _customerBL;
	private ItemBL _itemBL;
	private EmployeeBL _employeeBL;

	/**
	 * Builds an instance with no DAOs; only the constructor that takes a DaoSession fills the
	 * fields above.
	 */
	private SaleBL(){}
	/**
	 * Returns the shared instance and creates it with the no-argument constructor if none exists
	 * yet, so whichever getInstance runs first decides which constructor built the singleton.
	 */
	public static SaleBL getInstance(){
		if(singleton==null){
			synchronized (SaleBL.class) {
				if(singleton==null){
					singleton = new SaleBL();
				}
			}
		}
		return singleton;
	}
	
	/**
	 * Builds the shared instance from context and dao only on the first call. Later calls return
	 * the existing instance and ignore both arguments.
	 */
	public static SaleBL getInstance(Context context, DaoSession dao){
		if(singleton==null){
			synchronized (SaleBL.class) {
				if(singleton==null){
					singleton = new SaleBL(context, dao);
				}
			}
		}
		return singleton;
	}

	/**
	 * Reads every sale DAO from the session, so the session must be open. The BL collaborators are
	 * looked up afterwards, once the DAOs are in place.
	 */
	public SaleBL(Context context, DaoSession dao) {
		super(context, dao);
		this._saleHDao = dao.getSaleHDao();
		this._saleModifierDao = dao.getSaleModifierDao();
		this._saleDiscountDao = dao.getSaleDiscountDao();
		this._saleItemDao = dao.getSaleItemDao();
		this._saleACDao = dao.getSaleACDao();
		this._saleTipDao = dao.getSaleTipDao();
		this._saleACDetailDao = dao.getSaleACDetailDao();
		this._saleAcRefundDao = dao.getSaleAcRefundDao();
		this._saleAcRefundDetailDao = dao.getSaleAcRefundDetailDao();
		this._saleSignDao = dao.getSaleSignDao();
		this._saleItemCommissionDao = dao.getSaleItemCommissionDao();
		this._saleItemPackageDao = dao.getSaleItemPackageDao();
		this._saleChargeDao = dao.getSaleChargeDao();
		this._saleAddpointDao = dao.getSaleAddpointDao();
		this._saleFlexGiftDao = dao.getSaleFlexgiftDao();
				
		_basBL = BasBL.getInstance();
		_customerBL = CustomerBL.getInstance();
		_itemBL = ItemBL.getInstance();
		_employeeBL = EmployeeBL.getInstance();
	}

	
	/**
	 * Values of the sd column. Rows with "0", or with no value, are returned by the not-uploaded
	 * queries; "1" marks a row as sent.
	 */
	public static final String DB_SD_FLAG_NOT_UPLOAD = "0";
	public static final String DB_SD_FLAG_UPLOAD_COMPLETE = "1";

	/**
	 * Base of the per-day sale number: the first sale of a business date gets 1000, the next 1001,
	 * and so on.
	 */
	protected final Integer START_HNO = 1000;
		
	/**
	 * GET
	 */
	public SaleH getNewSaleH() throws Exception {
		// Numbers the new sale by counting the headers already stored for the current business
		// date: with five headers on that date the salenum is "1005". The header is built and
		// given an id but not inserted, so two calls made before an insert return the same number.
		String hdate = _basBL.getHDATE();
		
		// Void and refund headers also come from getNewSaleH, so they are counted here and take
		// numbers from the same daily sequence.
		List<SaleH> listSaleH = _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).list();;
		String salenum = "";
		if (listSaleH != null)
			salenum = Integer.toString(START_HNO + listSaleH.size());
		else
			salenum = Integer.toString(START_HNO);
		// Every factory in this class sets the key fields first and calls createId last.
		SaleH saleH = new SaleH();
		saleH.setHdate(hdate);
		saleH.setSalenum(salenum);
		saleH.setPosCode(Configs.getPosCode());
		saleH.createId();
		return saleH;
	}
	
	/**
	 * GET
	 */
	public SaleH getNewSaleH(String hdate) throws Exception {
		
		// Same numbering as getNewSaleH() but for a business date the caller supplies. A date with
		// no headers yet yields "1000".
		List<SaleH> listSaleH = _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).list();;
		String salenum = "";
		if (listSaleH != null)
			salenum = Integer.toString(START_HNO + listSaleH.size());
		else
			salenum = Integer.toString(START_HNO);
		SaleH saleH = new SaleH();
		saleH.setHdate(hdate);
		saleH.setSalenum(salenum);
		saleH.setPosCode(Configs.getPosCode());
		saleH.createId();
		return saleH;
	}
	
	/**
	 * GET
	 *  - 마지막 주문을 가져온다.
	 */
	public SaleCheck getLastSaleCheck() throws Exception {
		// Loads every header ordered by modification date, newest first, and wraps the first one.
		// Returns null when the table is empty.
		List<SaleH> list = _saleHDao.queryBuilder().orderDesc(SaleHDao.Properties.ModDate).list();
		if(list.size() > 0) {
			SaleCheck check = new SaleCheck(list.get(0));
			// Only the item lines are loaded into the check here; getSaleCheckBySaleH also loads
			// the payments.
			check.setCurrentSaleItemList();
			return check;
		}
		else {
			return null;
		}
	}
	
	/**
	 * GET (ADD)
	 */
	public SaleTip getNewSaleTip(SaleAC saleAC) throws Exception {
		// The tip copies the payment's date, sale number, POS code and sno, so getSaleTip can find
		// it again by date, sale number and sno.
		SaleTip saleTip = new SaleTip();
		saleTip.setHdate(saleAC.getHdate());
		saleTip.setSalenum(saleAC.getSalenum());
		saleTip.setPosCode(saleAC.getPosCode());
		saleTip.setSno(saleAC.getSno());
		saleTip.createId();
		return saleTip;
	}

	
	public String getPaymentSection(String paymentSectionCode) throws Exception {
		// Maps a payment section code to its display name through the BasD table. A null code, or
		// a code with no BasD row, gives null.
		if(paymentSectionCode != null){
			BasD basD = _basBL.getBasDByBasId(paymentSectionCode);
			if(basD != null) {
				return basD.getName();
			}
		}
		return null;
	}
	
	/**
	 * SaleH 1Row 복제
	 */
	public void copySaleHEntity(SaleH source, SaleH target) throws Exception{
		// Copies amounts, codes and people but not hdate, salenum, POS code or id, so the target
		// keeps its own key. cancelLink is copied as it is.
		target.setAmt(source.getAmt());   
		target.setBusiSection(source.getBusiSection());
		target.setCancelLink(source.getCancelLink());
		target.setCancelType(source.getCancelType());
		target.setChargeTamt(source.getChargeTamt());
		target.setChargeTax(source.getChargeTax());
		target.setCustomercnt(source.getCustomercnt());
		target.setCustomerCode(source.getCustomerCode());
		target.setDiscountTamt(source.getDiscountTamt());
		target.setEndcloseType(source.getEndcloseType());
		// Both dates are set to now, so the copy sorts as a new sale in the lists ordered by
		// REG_DATE.
		target.setRegDate(new Date()); // REG_DATE
		target.setModDate(new Date());
		target.setNotaxFlag(source.getNotaxFlag());
		target.setNotaxReason(source.getNotaxReason());
		target.setOrderEmp(source.getOrderEmp());
		target.setPretip(source.getPretip());
		target.setPretipTax0(source.getPretipTax0());
		target.setPretipTax1(source.getPretipTax1());
		target.setPretipTax2(source.getPretipTax2());
		target.setServingEmp(source.getServingEmp());
		target.setTabCode(source.getTabCode());
		target.setTamt(source.getTamt());
		target.setTax0(source.getTax0());
		target.setTax1(source.getTax1());
		target.setTax2(source.getTax2());
	}

	/**
	 * SaleH 1Row 복제 (Void)
	 */
	public void copySaleHEntityForVoid(SaleH source, SaleH target) throws Exception{
		// Each amount becomes its negative when it is above zero and 0 otherwise: tax0 2.50 gives
		// -2.50, while 0, a negative value or null gives 0. customercnt is negated whatever its
		// sign, so 2 becomes -2.
		target.setAmt(source.getAmt() > 0 ? source.getAmt() * -1 : 0d);   
		target.setBusiSection(source.getBusiSection());
		// checkLink is copied here, while copySaleHEntity copies cancelLink instead.
		target.setCheckLink(source.getCheckLink());
		target.setCancelType(source.getCancelType());
		// Amounts that are null on the source become 0 on the target, not null.
		target.setChargeTamt(source.getChargeTamt() !=  null && source.getChargeTamt() > 0 ? source.getChargeTamt() * -1 : 0d);
		target.setChargeTax(source.getChargeTax() !=  null && source.getChargeTax() > 0 ? source.getChargeTax() * -1 : 0d);
		target.setCustomercnt(source.getCustomercnt() * -1);
		target.setCustomerCode(source.getCustomerCode());
		target.setCustomerCardnum(source.getCustomerCardnum());
		target.setCustomerName(source.getCustomerName());
		target.setDiscountTamt(source.getDiscountTamt() !=  null && source.getDiscountTamt() > 0 ? source.getDiscountTamt() * -1 : 0d);
		target.setEndcloseType(source.getEndcloseType());
		target.setRegDate(new Date()); // REG_DATE
		target.setModDate(new Date());
		target.setNotaxFlag(source.getNotaxFlag());
		target.setNotaxReason(source.getNotaxReason());
		target.setSprice(source.getSprice() != null && source.getSprice() > 0 ? source.getSprice() * -1 : 0d);
		target.setOrderEmp(source.getOrderEmp());
		target.setPretip(source.getPretip() != null && source.getPretip() > 0 ? source.getPretip() * -1 : 0d);
		target.setPretipTax0(source.getPretipTax0() != null && source.getPretipTax0() != null && source.getPretipTax0() > 0 ? source.getPretipTax0() * -1 : 0d);
		target.setPretipTax1(source.getPretipTax1() != null && source.getPretipTax1() > 0 ? source.getPretipTax1() * -1 : 0d);
		target.setPretipTax2(source.getPretipTax2() != null && source.getPretipTax2() > 0 ? source.getPretipTax2() * -1 : 0d);
		target.setServingEmp(source.getServingEmp());
		target.setTabCode(source.getTabCode());
		target.setTipTamt(source.getTipTamt() != null && source.getTipTamt() > 0 ? source.getTipTamt() * -1 : 0d);
		target.setDebt(source.getDebt() != null && source.getDebt() > 0 ? source.getDebt() * -1 : 0d);
		target.setDebtTax(source.getDebtTax() != null && source.getDebtTax() > 0 ? source.getDebtTax() * -1 : 0d);
		target.setDebtDiscount(source.getDebtDiscount() != null && source.getDebtDiscount() > 0 ? source.getDebtDiscount() * -1 : 0d);
		target.setTamt(source.getTamt() != null && source.getTamt() > 0 ? source.getTamt() * -1 : 0d);
		target.setTax0(source.getTax0() != null && source.getTax0() > 0 ? source.getTax0() * -1 : 0d);
		target.setTax1(source.getTax1() != null && source.getTax1() > 0 ? source.getTax1() * -1 : 0d);
		target.setTax2(source.getTax2() != null && source.getTax2() > 0 ? source.getTax2() * -1 : 0d);
		target.setStaffBankFlag(source.getStaffBankFlag());
		// Memo and cancelEmp are carried over; copySaleHEntity copies neither.
		target.setMemo(source.getMemo());
		target.setCancelEmp(source.getCancelEmp());
	}

	/**
	 * SaleH 1Row 복제 (Refund)
	 */
	public void copySaleHEntityForRefund(SaleH source, SaleH target) throws Exception{
		
		// Totals only the lines marked as returned (returnQty below zero); other lines add nothing
		// to the refund header.
		List<SaleItem> saleItemList = source.getSaleItems();
		
		Double amt = 0d;
		Double sprice = 0d;
		Double tax0 = 0d;
		Double tax1 = 0d;
		Double tax2 = 0d;
		Double discountTamt = 0d;
		// Order discount is optional per line and is summed only where it is present.
		Double orderDiscountAmt = 0d;
		
		if(saleItemList != null && saleItemList.size() > 0) {
			for(SaleItem saleItem : saleItemList) {
				// Lines without a returnQty, or with returnQty zero or above, are skipped.
				if(saleItem.getReturnQty() != null && saleItem.getReturnQty() < 0) {
					// Compares qty with the returned count regardless of sign: qty 3 with
					// returnQty -3 is a full return and adds the stored values unchanged.
					if(saleItem.getQty() == Math.abs(saleItem.getReturnQty())) {
						amt = amt + saleItem.getAmt();
						sprice = sprice + saleItem.getSprice();
						tax0 = tax0 + saleItem.getTax0();
						tax1 = tax1 + saleItem.getTax1();
						tax2 = tax2 + saleItem.getTax2();
						discountTamt = discountTamt + saleItem.getDiscountAmt();
						if (saleItem.getOrderDiscount() != null) {
							orderDiscountAmt = orderDiscountAmt + saleItem.getOrderDiscount();
						}
					}
					else {
						// Partial return: each value is prorated as value / qty * |returnQty|
						// using MonetaryCalculator. For amt 30.00 on qty 3 with returnQty -1 the
						// line adds 10.00.
						amt = amt + new MonetaryCalculator(saleItem.getAmt()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						sprice = sprice + new MonetaryCalculator(saleItem.getSprice()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						tax0 = tax0 + new MonetaryCalculator(saleItem.getTax0()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						tax1 = tax1 + new MonetaryCalculator(saleItem.getTax1()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						tax2 = tax2 + new MonetaryCalculator(saleItem.getTax2()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						discountTamt = discountTamt + new MonetaryCalculator(saleItem.getDiscountAmt()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						if (saleItem.getOrderDiscount() != null) {
							orderDiscountAmt = orderDiscountAmt + new MonetaryCalculator(saleItem.getOrderDiscount()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
						}
					}
				}
			}
		}

		// Summed totals are stored negated; a total of zero stays 0.
		target.setAmt(amt > 0 ? amt * -1 : 0d);
		target.setBusiSection(source.getBusiSection());
		target.setCheckLink(source.getCheckLink());
		target.setCancelType(source.getCancelType());
		// Charge, pretip, tip and debt amounts come from the whole source header, not prorated by
		// the returned lines, and are negated when positive.
		target.setChargeTamt(source.getChargeTamt() !=  null && source.getChargeTamt() > 0 ? source.getChargeTamt() * -1 : 0d);
		target.setChargeTax(source.getChargeTax() !=  null && source.getChargeTax() > 0 ? source.getChargeTax() * -1 : 0d);
		// convertNullValue guards a missing customer count before it is negated.
		target.setCustomercnt(NumberConvertUtil.convertNullValue(source.getCustomercnt()) * -1);
		target.setCustomerCode(source.getCustomerCode());
		target.setCustomerCardnum(source.getCustomerCardnum());
		target.setCustomerName(source.getCustomerName());
		// The header discount holds only the prorated order discounts. The per-line discounts
		// summed into discountTamt are used only in the tamt formula below.
		target.setDiscountTamt(orderDiscountAmt > 0 ? orderDiscountAmt * -1 : 0d);
		target.setEndcloseType(source.getEndcloseType());
		target.setRegDate(new Date()); // REG_DATE
		target.setModDate(new Date());
		target.setNotaxFlag(source.getNotaxFlag());
		target.setNotaxReason(source.getNotaxReason());
		target.setSprice(sprice > 0 ? sprice * -1 : 0d);
		target.setOrderEmp(source.getOrderEmp());
		target.setPretip(source.getPretip() != null && source.getPretip() > 0 ? source.getPretip() * -1 : 0d);
		target.setPretipTax0(source.getPretipTax0() != null && source.getPretipTax0() != null && source.getPretipTax0() > 0 ? source.getPretipTax0() * -1 : 0d);
		target.setPretipTax1(source.getPretipTax1() != null && source.getPretipTax1() > 0 ? source.getPretipTax1() * -1 : 0d);
		target.setPretipTax2(source.getPretipTax2() != null && source.getPretipTax2() > 0 ? source.getPretipTax2() * -1 : 0d);
		target.setServingEmp(source.getServingEmp());
		target.setTabCode(source.getTabCode());
		target.setTipTamt(source.getTipTamt() != null && source.getTipTamt() > 0 ? source.getTipTamt() * -1 : 0d);
		target.setDebt(source.getDebt() != null && source.getDebt() > 0 ? source.getDebt() * -1 : 0d);
		target.setDebtTax(source.getDebtTax() != null && source.getDebtTax() > 0 ? source.getDebtTax() * -1 : 0d);
		target.setDebtDiscount(source.getDebtDiscount() != null && source.getDebtDiscount() > 0 ? source.getDebtDiscount() * -1 : 0d);
		// tamt = amt - line discounts - order discounts + the three taxes, negated when positive.
		// Example: amt 10.00, line discount 1.00, order discount 0 and tax0 0.80 give 9.80, stored
		// as -9.80.
		target.setTamt((amt - discountTamt - orderDiscountAmt + tax0 + tax1 + tax2) > 0 ? (amt - discountTamt - orderDiscountAmt + tax0 + tax1 + tax2) * -1 : 0d);
		target.setTax0(tax0 > 0 ? tax0 * -1 : 0d);
		target.setTax1(tax1 > 0 ? tax1 * -1 : 0d);
		target.setTax2(tax2 > 0 ? tax2 * -1 : 0d);
		target.setStaffBankFlag(source.getStaffBankFlag());
		target.setMemo(source.getMemo());
	}
	
	/**
	 * SaleItemToOrderItem (add plus)
	 */
	public List<OrderItem> convertSaleItemToOrderItemBySaleHId(String saleH_Id) throws Exception {
		// Loads the header by id. refresh and resetSaleItems make the item lines load again from
		// the database instead of coming from a cached list.
		SaleH saleH = _saleHDao.load(saleH_Id);
		saleH.refresh();
		saleH.resetSaleItems();
		// The last top-level line seen; set-menu lines that follow it are nested under it.
		OrderItem orderItemMain = null;
		List<OrderItem> listOrderItem = new ArrayList<OrderItem>();
		List<SaleItem> listSaleItem = saleH.getSaleItems();
		for (SaleItem saleItem : listSaleItem) {
			OrderItem orderItem = new OrderItem();
			orderItem.setSno(saleItem.getSno());
			// setitemSno is filled from the line's setitemSno. So the main-item test below passes
			// for every line whose setitemSno is 0.
			orderItem.setSetitemSno(saleItem.getSetitemSno());
			orderItem.setItemCode(saleItem.getItemCode());
			orderItem.setSetitemcode(saleItem.getSetItemCode());
			orderItem.setQty(saleItem.getQty());
			// The unit price comes from the item master's current price, not from the price stored
			// on the sale line.
			orderItem.setPrice(saleItem.getItem().getPrice());
			orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
			orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
			orderItem.setItemName(saleItem.getItemName());
			orderItem.setisOrderedItem(false);
			// A line with setitemSno 0 becomes a top-level entry of the result and the parent of
			// the lines that follow it.
			if (orderItem.getSetitemSno() ==  0) {
				//Setitem이 아닐때 즉, 일반 아이템일때 
				orderItem.setSetmenuOrderItemList(null);
				listOrderItem.add(orderItem);
				orderItemMain = orderItem;
			}
			// A line whose set item code differs from the current parent's code is copied as a
			// SetmenuOrderItem under that parent. A parent is not nested into itself, because its
			// own code equals orderItemMain's code. Lines before the first top-level line have no
			// parent and are not nested.
			if (orderItemMain != null && !StringUtils.isEmpty(orderItem.getSetitemcode()) && !orderItem.getSetitemcode().equals(orderItemMain.getSetitemcode()) ) {
				//Setitem을 orderItem의 setmenuOrderItemList에 set한다.
				SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
				setmenuOrderItem.setSno(orderItem.getSno());
				setmenuOrderItem.setSetitemSno(orderItem.getSetitemSno());
				setmenuOrderItem.setPosCode(orderItem.getPosCode());
				setmenuOrderItem.setItemCode(orderItem.getItemCode());
				setmenuOrderItem.setSetitemcode(orderItem.getSetitemcode());
				setmenuOrderItem.setQty(orderItem.getQty());
				setmenuOrderItem.setPrice(orderItem.getPrice());
				setmenuOrderItem.setSetitemAddPrice(orderItem.getSetitemAddPrice());
				setmenuOrderItem.setModifierAddPrice(orderItem.getModifierAddPrice());
				setmenuOrderItem.setItemName(orderItem.getSetitemName());
				orderItemMain.addSetmenuOrderItem(setmenuOrderItem);
			}
			// Modifiers keep their tno, group and entity codes. They are attached to the OrderItem
			// of the current line, whether or not that line was added to the result as a top-level
			// entry.
			for (SaleModifier modifierItem : saleItem.getSaleModifiers()) {
				OrderModifier orderModifier = new OrderModifier();
				orderModifier.setSno(modifierItem.getSno());
				orderModifier.setSetitemSno(modifierItem.getSno());
				orderModifier.setTno(modifierItem.getTno());
				orderModifier.setModifierGrpCode(modifierItem.getModifierGrpCode());
				orderModifier.setModifierEntityCode(modifierItem.getModifierEntityCode());
				orderModifier.setName(modifierItem.getName());
				orderModifier.setAddSection(modifierItem.getAddSection());
				orderModifier.setAddPrice(modifierItem.getAddPrice());
				orderItem.addModifiermenuOrderItem(orderModifier);
			}
		}
		// Only top-level lines are in the result; nested lines appear only inside their parent's
		// set-menu list.
		return listOrderItem;
	}

	
	/**
	 * The insert, update and delete helpers for a header each ignore a null argument and write
	 * exactly one row.
	 */
	public void insertSaleH(SaleH saleH) throws Exception{
		if(saleH != null){
			_saleHDao.insert(saleH);
		}
	}

	public void updateSaleH(SaleH saleH) throws Exception{
		if(saleH != null){
			_saleHDao.update(saleH);
		}
	}

	public void deleteSaleH(SaleH saleH) throws Exception{
		if(saleH != null){
			_saleHDao.delete(saleH);
		}
	}

	/**
	 * Looks up by primary key. A null id gives null without a query.
	 */
	public SaleH getSaleHById(String id) throws Exception{
		SaleH result = null;
		if(id != null){
			result = _saleHDao.load(id);
		}
		return result;
	}
	
	/**
	 * Matches headers whose checkLink contains the text anywhere (LIKE with % on both sides), so
	 * "12" also matches "1203". A null argument gives null.
	 */
	public List<SaleH> getSaleHBycheckLink(String checkLink) throws Exception{
		if(checkLink != null){
			String checkLinkValue = "%" + checkLink + "%";
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.CheckLink.like(checkLinkValue)).list();
		}
		return null;
	}
	
	/**
	 * Same substring match, ordered by checkLink ascending as text.
	 */
	public List<SaleH> getSaleHBycheckLinkAsc(String checkLink) throws Exception{
		if(checkLink != null){
			String checkLinkValue = "%" + checkLink + "%";
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.CheckLink.like(checkLinkValue)).orderAsc(SaleHDao.Properties.CheckLink).list();
		}
		return null;
	}
	/**
	 * Same substring match, ordered by checkLink descending.
	 */
	public List<SaleH> getSaleHBycheckLinkDesc(String checkLink) throws Exception{
		if(checkLink != null){
			String checkLinkValue = "%" + checkLink + "%";
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.CheckLink.like(checkLinkValue)).orderDesc(SaleHDao.Properties.CheckLink).list();
		}
		return null;
	}
	
	/**
	 * Matches the text against HDATE and SALENUM joined into one string, so a hit can fall in the
	 * date part, the number part or across the join. The pattern is passed as a bound parameter.
	 */
	public List<SaleH> getSaleHBySaleNum(String receiptNo) throws Exception {
		String strSaleNum = "%" + receiptNo + "%";
		String where = "where ";
		where = where + "HDATE||SALENUM like ?";
		
		return _saleHDao.queryRaw(where, strSaleNum);
	}
		
	/**
	 * unique() expects at most one header for a date and sale number; no match gives null. A null
	 * salenum skips the query, but a null hdate does not.
	 */
	public SaleH getSaleH(String hdate, String salenum) throws Exception {
		SaleH result = null;
		if(salenum != null){
			result = _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate), SaleHDao.Properties.Salenum.eq(salenum)).unique();
		}
		return result;
	}
	
	public List<SaleH> salonGetSaleHByHDate(String hdate) throws Exception {
		if(hdate != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).list();
		}
		return null;
	}
	
	/**
	 * Finds the header whose cancelLink column equals the value exactly; unique() expects at most
	 * one.
	 */
	public SaleH getSaleHByCancelLink(String cancelLink) throws Exception{
		SaleH result = null;
		if(cancelLink != null){
			result = _saleHDao.queryBuilder().where(SaleHDao.Properties.CancelLink.eq(cancelLink)).unique();
		}
		return result;
	}

	// HDATE
	public List<SaleH> getSaleHList(String hdate) throws Exception {
		// All headers of one business date in database order; a null date gives null.
		if(hdate != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).list();
		}
		return null;
	}

	/**
	 * Ordered by registration time, oldest first; getSaleHListDesc gives the reverse.
	 */
	public List<SaleH> getSaleHListAsc(String hdate) throws Exception {
		if(hdate != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).orderAsc(SaleHDao.Properties.RegDate).list();
		}
		return null;
	}

	public List<SaleH> getSaleHListDesc(String hdate) throws Exception {
		if(hdate != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).orderDesc(SaleHDao.Properties.RegDate).list();
		}
		return null;
	}

	/**
	 * Ordered by checkLink as text, so the order is by string, not by number.
	 */
	public List<SaleH> getSaleHListReceiptAsc(String hdate) throws Exception {
		if(hdate != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).orderAsc(SaleHDao.Properties.CheckLink).list();
		}
		return null;
	}

	public List<SaleH> getSaleHListReceiptDesc(String hdate) throws Exception {
		if(hdate != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(hdate)).orderDesc(SaleHDao.Properties.CheckLink).list();
		}
		return null;
	}

	// SD = '0'
	/**
	 * SaleH
	 */
	public List<SaleH> getSaleHnotUploadList() throws Exception {
		// Headers not yet sent: sd "0" or null. They are ordered by registration time, oldest
		// first, so uploads follow the order in which the sales were made.
		return _saleHDao.queryBuilder().whereOr(SaleHDao.Properties.Sd.eq(DB_SD_FLAG_NOT_UPLOAD), SaleHDao.Properties.Sd.isNull()).orderAsc(SaleHDao.Properties.RegDate).list();
	}
	/**
	 * SaleACRefund
	 */
	public List<SaleAcRefund> getSaleACRefundnotUploadList() throws Exception {
		// greenDAO's queryRaw places the DAO's own table under alias T, so this joins each refund
		// payment to its header. Only refunds whose header is already marked sent ("1") and whose
		// own sd is "0" or null are returned, so a refund is returned only once its header has
		// been sent.
		String strWhr =  " inner join SALE_H AS B ON T.HDATE = B.HDATE AND T.SALENUM = B.SALENUM ";
		strWhr += " WHERE IFNULL(B.SD, '') = '" + DB_SD_FLAG_UPLOAD_COMPLETE + "' ";
		strWhr += " AND IFNULL(T.SD, '0') = '" + DB_SD_FLAG_NOT_UPLOAD + "'";
		strWhr += " ORDER BY B.REG_DATE ASC ";
		List<SaleAcRefund> lists = _saleAcRefundDao.queryRaw(strWhr);
		return lists;
	}
	
	// UPDATE SD
	public void updateSdToSale(SaleH saleH, String sd) throws Exception {
		// Sets the flag on the entity and writes the whole row back; null is ignored.
		if(saleH != null){
			saleH.setSd(sd);
			_saleHDao.update(saleH);
		}
	}
	
	/**
	 * The list helpers below set the flag on each non-null element and write one update per row. A
	 * null list does nothing, and null elements are skipped.
	 */
	public void updateSdToSaleItem(List<SaleItem> saleItemList, String sd) throws Exception {
		if(saleItemList != null){
			int max = saleItemList.size();
			for(int i=0; i < max; i++){
				SaleItem saleItem = saleItemList.get(i);
				if(saleItem != null){
					saleItem.setSd(sd);
					_saleItemDao.update(saleItem);
				}
			}
		}
	}
	
	public void updateSdToSaleModifier(List<SaleModifier> saleModifierList, String sd) throws Exception {
		if(saleModifierList != null){
			int max = saleModifierList.size();
			for(int i=0; i < max; i++){
				SaleModifier saleModifier = saleModifierList.get(i);
				if(saleModifier != null){
					saleModifier.setSd(sd);
					_saleModifierDao.update(saleModifier);
				}
			}
		}
	}

	public void updateSdToSaleAc(List<SaleAC> saleAcList, String sd) throws Exception {
		if(saleAcList != null){
			int max = saleAcList.size();
			for(int i=0; i < max; i++){
				SaleAC saleAc = saleAcList.get(i);
				if(saleAc != null){
					saleAc.setSd(sd);
					_saleACDao.update(saleAc);
				}
			}
		}
	}
	
	public void updateSdToSaleAcDetail(List<SaleACDetail> saleAcDetailList, String sd) throws Exception {
		if(saleAcDetailList != null){
			int max = saleAcDetailList.size();
			for(int i=0; i < max; i++){
				SaleACDetail saleAcDetail = saleAcDetailList.get(i);
				if(saleAcDetail != null){
					saleAcDetail.setSd(sd);
					_saleACDetailDao.update(saleAcDetail);
				}
			}
		}
	}

	/**
	 * Single-row form of the flag update for a refund payment.
	 */
	public void updateSdToSaleAcRefund(SaleAcRefund saleAcRefund, String sd) throws Exception {
		if(saleAcRefund != null){
			saleAcRefund.setSd(sd);
			_saleAcRefundDao.update(saleAcRefund);
		}
	}

	public void updateSdToSaleAcRefundDetail(SaleAcRefundDetail saleAcRefundDetail, String sd) throws Exception {
		if(saleAcRefundDetail != null){
			saleAcRefundDetail.setSd(sd);
			_saleAcRefundDetailDao.update(saleAcRefundDetail);
		}
	}

	public void updateSdToAddpoint(List<SaleAddpoint> saleAddpointList, String sd) throws Exception {
		if(saleAddpointList != null){
			int max = saleAddpointList.size();
			for(int i=0; i < max; i++){
				SaleAddpoint saleAddpoint = saleAddpointList.get(i);
				if(saleAddpoint != null){
					saleAddpoint.setSd(sd);
					_saleAddpointDao.update(saleAddpoint);
				}
			}
		}
	}

	public void updateSdToSaleTip(List<SaleTip> saleTipList, String sd) throws Exception {
		if(saleTipList != null){
			int max = saleTipList.size();
			for(int i=0; i < max; i++){
				SaleTip saleTip = saleTipList.get(i);
				if(saleTip != null){
					saleTip.setSd(sd);
					_saleTipDao.update(saleTip);
				}
			}
		}
	}

	public void updateSdToSaleDiscount(List<SaleDiscount> saleDiscountList, String sd) throws Exception {
		if(saleDiscountList != null){
			int max = saleDiscountList.size();
			for(int i=0; i < max; i++){
				SaleDiscount saleDiscount = saleDiscountList.get(i);
				if(saleDiscount != null){
					saleDiscount.setSd(sd);
					_saleDiscountDao.update(saleDiscount);
				}
			}
		}
	}

	public void updateSdToSaleItemCommission(List<SaleItemCommission> saleItemCommissionList, String sd) throws Exception {
		if(saleItemCommissionList != null){
			int max = saleItemCommissionList.size();
			for(int i=0; i < max; i++){
				SaleItemCommission saleItemCommission = saleItemCommissionList.get(i);
				if(saleItemCommission != null){
					saleItemCommission.setSd(sd);
					_saleItemCommissionDao.update(saleItemCommission);
				}
			}
		}
	}

	/**
	 * Commissions of one sale, ordered by line sno and then by seq within the line.
	 */
	public List<SaleItemCommission> getSaleItemCommisions(String hdate, String salenum) throws Exception {
		return _saleItemCommissionDao.queryBuilder().where(SaleItemCommissionDao.Properties.Hdate.eq(hdate), SaleItemCommissionDao.Properties.Salenum.eq(salenum)).orderAsc(SaleItemCommissionDao.Properties.Sno, SaleItemCommissionDao.Properties.Seq).list();
	}

	public void updateSdToSaleItemPackage(List<SaleItemPackage> saleItemPackageList, String sd) throws Exception {
		if(saleItemPackageList != null){
			int max = saleItemPackageList.size();
			for(int i=0; i < max; i++){
				SaleItemPackage saleItemPackage = saleItemPackageList.get(i);
				if(saleItemPackage != null){
					saleItemPackage.setSd(sd);
					_saleItemPackageDao.update(saleItemPackage);
				}
			}
		}
	}

	public void updateSdToSaleCharge(List<SaleCharge> saleChargeList, String sd) throws Exception {
		if(saleChargeList != null){
			int max = saleChargeList.size();
			for(int i=0; i < max; i++){
				SaleCharge saleCharge = saleChargeList.get(i);
				if(saleCharge != null){
					saleCharge.setSd(sd);
					_saleChargeDao.update(saleCharge);
				}
			}
		}
	}

	/**
	 * Finds the tip of one payment by date, sale number and sno; POS code is not part of the
	 * match. unique() expects at most one row.
	 */
	public SaleTip getSaleTip(String hdate, String salenum, int sno) throws Exception {
		SaleTip result = null;
		if(hdate != null && salenum != null){
			result = _saleTipDao.queryBuilder().where(SaleTipDao.Properties.Hdate.eq(hdate), SaleTipDao.Properties.Salenum.eq(salenum), SaleTipDao.Properties.Sno.eq(sno)).unique();
		}
		return result;
	}

	
	/**
	 * All headers of one customer code; a null code gives null.
	 */
	public List<SaleH> getSaleHListbyCustomerCode(String customerCode)throws Exception{
		if(customerCode != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties.CustomerCode.eq(customerCode)).list();
		}
		return null;
	}
	
	/**
	 * 빈 SaleItem 만들기
	 */
	public SaleItem getNewSaleItem(String hdate, String salenum, String posCode, Integer sno, Integer setitemSno) throws Exception {
		
		// Returns null unless hdate and salenum are both given. A null setitemSno is stored as 0,
		// which the order conversion and refund code treat as a top-level line.
		if(hdate != null && salenum != null){
			SaleItem newSaleItem = new SaleItem();
			newSaleItem.setHdate(hdate);
			newSaleItem.setSalenum(salenum);
			newSaleItem.setPosCode(posCode);
			newSaleItem.setSno(sno);
			if(setitemSno == null)
				newSaleItem.setSetitemSno(0);
			else
				newSaleItem.setSetitemSno(setitemSno);
			newSaleItem.createId();
			
			return newSaleItem;
		}
		
		return null;
	}

	/**
	 * INSERT SaleItem
	 */
	public void insertSaleItem(SaleItem saleItem) throws Exception{
		if(saleItem != null){
			_saleItemDao.insert(saleItem);
		}
	}

	/**
	 * UPDATE SaleItem
	 */
	public void updateSaleItem(SaleItem saleItem) throws Exception{
		if(saleItem != null){
			_saleItemDao.update(saleItem);
		}
	}
	
	/**
	 * 
	 * SaleTip UPDATE 하기
	 */
	public boolean updateSaleTip(final SaleAC saleAc, final Double tipAmt, final String empCode) throws Exception {
		// Returns false instead of throwing when anything inside the transaction fails; callInTx
		// then rolls back every write made inside it.
		boolean result = true;
		
		try {
			// Payment, tip and header are changed in one transaction, so either all three are
			// written or none is.
			daoSession.callInTx(new Callable<String>() {
				
				@Override
				public String call() throws Exception {
					// SaleAC UPDATE
					saleAc.setSd("0");
					// The payment is written with sd "0" so it is returned by the not-uploaded
					// queries together with its changed tip fields.
					updateSaleAC(saleAc);
					
					// The previous tip of this payment, kept so the header total can swap the old
					// amount for the new one.
					double oldTipAmt = 0d;
					
					// SaleTip GET
					SaleTip saleTip = getSaleTip(saleAc.getHdate(), saleAc.getSalenum(), saleAc.getSno());
					// An existing tip row is overwritten in place; otherwise a new row keyed like
					// the payment is inserted.
					if(saleTip != null) {
						oldTipAmt = saleTip.getPayamt();

						// UPDATE
						saleTip.setPaymentSection(saleAc.getSaleTipPaymentSection());
						saleTip.setAppType(saleAc.getSaleTipAppType());
						saleTip.setTipEmp(empCode);
						saleTip.setModEmp(Configs.getEmpCode());
						saleTip.setModDate(new Date());
						saleTip.setPayamt(tipAmt);
						saleTip.setSd("0");
						saleTip.update();
				
					}else {
						saleTip = getNewSaleTip(saleAc);
						
						// INSERT
						saleTip.setPaymentSection(saleAc.getSaleTipPaymentSection());
						saleTip.setAppType(saleAc.getSaleTipAppType());
						saleTip.setPosCode(saleAc.getPosCode());
						saleTip.setCashdrawSection(saleAc.getCashdrawSection());
						saleTip.setTipEmp(empCode);
						saleTip.setModEmp(Configs.getEmpCode());
						saleTip.setModDate(new Date());
						saleTip.setPayamt(tipAmt);
						_saleTipDao.insert(saleTip);
					}

					// SALE_H TIP 셋팅
					SaleH saleH = saleAc.getSaleH();
					
					// Header tip total = current total - old tip + new tip, so editing a tip does
					// not count it twice. Example: total 5.00, old tip 2.00 and new tip 3.00 give
					// 6.00; with no earlier tip, old is 0 and the total grows by the new tip.
					double currTipTamt = saleH.getTipTamt() != null ? saleH.getTipTamt() : 0d;
					saleH.setTipTamt(currTipTamt - oldTipAmt + tipAmt);
					saleH.setSd("0");
					
					// UPDATE
					saleH.update();
					
					return null;
				}
			});

		}catch(Exception e){
			// The error is printed and reported as false; the caller receives no exception.
			e.printStackTrace();
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Copy used for reversal lines. qty and sprice are negated, and a null stays null; amt, taxes,
	 * discounts, prices and ramt keep their sign and pass through convertNullValue. The target's
	 * own key and the cancelEmp set by the caller are left untouched.
	 */
	public void copySaleItemEntityForVoid(SaleItem source, SaleItem target) throws Exception {
		if(source != null && target != null) {
			target.setDiscountSection(source.getDiscountSection());
			target.setDiscountType(source.getDiscountType());
			target.setItem(source.getItem());
			target.setItemCode(source.getItemCode());
			target.setPosCode(source.getPosCode());
			target.setQty(changeNagative(source.getQty()));
			target.setSetItemCode(source.getSetItemCode());
			target.setSprice(changeNagative(source.getSprice()));
			// cancelSno is copied only when the source has one, so a value already on the target
			// is not cleared.
			if(source.getCancelSno() != null) {
				target.setCancelSno(source.getCancelSno());
			}
			
			// Amounts are passed through convertNullValue instead of being copied as raw values.
			target.setAmt(NumberConvertUtil.convertNullValue(source.getAmt()));
			target.setModifierAddPrice(NumberConvertUtil.convertNullValue(source.getModifierAddPrice()));
			target.setDiscountAmt(NumberConvertUtil.convertNullValue(source.getDiscountAmt()));
			target.setOrderDiscount(NumberConvertUtil.convertNullValue(source.getOrderDiscount()));
			target.setPrice(NumberConvertUtil.convertNullValue(source.getPrice()));
			target.setRamt(NumberConvertUtil.convertNullValue(source.getRamt()));
			target.setSetItemAddPrice(NumberConvertUtil.convertNullValue(source.getSetItemAddPrice()));
			target.setTax0(NumberConvertUtil.convertNullValue(source.getTax0()));
			target.setTax1(NumberConvertUtil.convertNullValue(source.getTax1()));
			target.setTax2(NumberConvertUtil.convertNullValue(source.getTax2()));
			
			target.setModDate(new Date());
			
			target.setOpenItemName(source.getOpenItemName());
			target.setCouponNo(source.getCouponNo());
		}
	}
	
	/**
	 * Turns a set-menu part carried on a line into a reversal line. Every quantity and amount is
	 * negated through changeNagative, so nulls stay null; orderDiscount is written only when
	 * present.
	 */
	public void copySaleItemEntityForSetMenuItem(SetmenuSaleItem source, SaleItem target) throws Exception {
		if(source != null && target != null) {
			target.setAmt(changeNagative(source.getAmt()));
			target.setDiscountAmt(changeNagative(source.getDiscountAmt()));
			target.setDiscountSection(source.getDiscountSection());
			target.setDiscountType(source.getDiscountType());
			target.setItemCode(source.getItemCode());
			target.setModifierAddPrice(changeNagative(source.getModifierAddPrice()));
			if (source.getOrderDiscount() != null) {
				target.setOrderDiscount(changeNagative(source.getOrderDiscount()));
			}
			target.setPrice(changeNagative(source.getPrice()));
			target.setQty(changeNagative(source.getQty()));
			target.setSetItemAddPrice(changeNagative(source.getSetItemAddPrice()));
			target.setSetItemCode(source.getSetItemCode());
			target.setSprice(changeNagative(source.getSprice()));
			target.setTax0(changeNagative(source.getTax0()));
			target.setTax1(changeNagative(source.getTax1()));
			target.setTax2(changeNagative(source.getTax2()));

			target.setModDate(new Date());
			target.setItemName(source.getItemName());
			// Cancel number, reason and employee come from the part itself.
			target.setCancelSno(source.getCancelSno());
			target.setCancelReason(source.getCancelReason());
			target.setCancelEmp(source.getCancelEmp());
		}
	}
	
	/**
	 * Builds the refund line for a returned source line. returnQty must be non-null, because its
	 * absolute value is compared with qty.
	 */
	public void copySaleItemEntityForRefund(SaleItem source, SaleItem target) throws Exception {
		if(source != null && target != null) {

			Double amt = 0d;
			Double sprice = 0d;
			Double tax0 = 0d;
			Double tax1 = 0d;
			Double tax2 = 0d;
			Double discountAmt = 0d;
			Double orderDiscountAmt = 0d;
			
			// Full return: the stored values are used, with taxes and discounts that are null,
			// zero or below zero set to 0.
			if(source.getQty() == Math.abs(source.getReturnQty())) {
				amt = source.getAmt();
				sprice = source.getSprice();
				tax0 = source.getTax0() != null && source.getTax0() > 0 ? source.getTax0() : 0d;
				tax1 = source.getTax1() != null && source.getTax1() > 0 ? source.getTax1() : 0d;
				tax2 = source.getTax2() != null && source.getTax2() > 0 ? source.getTax2() : 0d;
				discountAmt = source.getDiscountAmt() != null && source.getDiscountAmt() > 0 ? source.getDiscountAmt() : 0d;
				if(source.getOrderDiscount() != null) {
					orderDiscountAmt = source.getOrderDiscount() != null && source.getOrderDiscount() > 0 ? source.getOrderDiscount() : 0d;
				}
			}
			else {
				// Partial return: each value is prorated as value / qty * |returnQty|. For sprice
				// 12.00, qty 3 and returnQty -2 the refund sprice is 8.00.
				amt = new MonetaryCalculator(source.getAmt()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				sprice = new MonetaryCalculator(source.getSprice()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				tax0 = new MonetaryCalculator(source.getTax0()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				tax1 = new MonetaryCalculator(source.getTax1()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				tax2 = new MonetaryCalculator(source.getTax2()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				discountAmt = new MonetaryCalculator(source.getDiscountAmt()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				if(source.getOrderDiscount() != null) {
					orderDiscountAmt = new MonetaryCalculator(source.getOrderDiscount()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();;
				}
			}
			
			target.setDiscountSection(source.getDiscountSection());
			target.setDiscountType(source.getDiscountType());
			target.setItem(source.getItem());
			target.setItemCode(source.getItemCode());
			target.setPosCode(source.getPosCode());
			// returnQty is already negative, so it is stored unchanged as the refund quantity.
			target.setQty(source.getReturnQty());
			target.setSetItemCode(source.getSetItemCode());
			// Only sprice is negated; amt, taxes and discounts stay positive on the refund line.
			target.setSprice(changeNagative(sprice));
			
			target.setAmt(NumberConvertUtil.convertNullValue(amt));
			target.setDiscountAmt(NumberConvertUtil.convertNullValue(discountAmt));
			target.setModifierAddPrice(NumberConvertUtil.convertNullValue(source.getModifierAddPrice()));
			target.setOrderDiscount(NumberConvertUtil.convertNullValue(orderDiscountAmt)); 
			target.setPrice(NumberConvertUtil.convertNullValue(source.getPrice())); 
			// ramt = prorated sprice minus prorated order discount, computed from the positive
			// values: sprice 8.00 with an order discount of 1.00 gives 7.00.
			target.setRamt(NumberConvertUtil.convertNullValue(sprice - orderDiscountAmt)); 
			target.setSetItemAddPrice(NumberConvertUtil.convertNullValue(source.getSetItemAddPrice())); 
			target.setTax0(NumberConvertUtil.convertNullValue(tax0)); 
			target.setTax1(NumberConvertUtil.convertNullValue(tax1)); 
			target.setTax2(NumberConvertUtil.convertNullValue(tax2)); 
			
			target.setModDate(new Date());
			
			target.setOpenItemName(source.getOpenItemName());
			target.setCouponNo(source.getCouponNo());
		}
	}

	/**
	 * Returns value times -1, or null for null. A zero input gives -0.0.
	 */
	public Double changeNagative(Double value) {
		Double result = null;
		
		if(value != null) {
			try {
				result = value * -1;
			}catch(Exception e) {;}
		}

		return result;
	}

	/**
	 * Shared between each insertNewSaleItem method and the Callable it passes to callInTx: the
	 * method sets the field just before opening the transaction and the Callable loops over it.
	 * Each call overwrites it.
	 */
	List<SaleItem> oldSaleItemList;
	
	/**
	 * insert New SaleItem-(void)
	 */
	public void insertNewSaleItemForVoid(final SaleH saleH, final SaleH newSaleH, final String cancelEmp) throws Exception {
		
		// Does nothing unless the new header and the cancelling employee are both given.
		if(newSaleH != null && cancelEmp != null) {
			// Lines are read from the database by date and sale number. When that finds none, the
			// header's own in-memory list is used instead.
			oldSaleItemList = getSaleItemList(saleH.getHdate(), saleH.getSalenum());
			if(oldSaleItemList == null || oldSaleItemList.size() == 0) {
				// sno 값이 없는 경우
				oldSaleItemList = saleH.getSaleItems();
			}
			
			if(oldSaleItemList != null) {
				daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
						
						// Each old line yields one reversal line under the new header with the
						// same sno and setitemSno, so old and new lines can be paired by those two
						// numbers.
						for(SaleItem oldSaleItem : oldSaleItemList) {
							SaleItem insertSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());
							insertSaleItem.setCancelEmp(cancelEmp);
							copySaleItemEntityForVoid(oldSaleItem, insertSaleItem);
							// The old line keeps its amounts; it only gets the cancelling employee
							// and sd "0", so it is returned by the not-uploaded queries again.
							oldSaleItem.setCancelEmp(cancelEmp);
							
							oldSaleItem.setSd("0");
							
							// Child rows are moved by reusing the loaded entity: its key fields
							// are set to the new header, createId is called, and it is inserted as
							// another row. After this the entity object carries the new header's
							// key in memory.
							if(oldSaleItem.getSaleFlexgiftInfo() != null) {
								SaleFlexgift newSaleGift = oldSaleItem.getSaleFlexgiftInfo();
								newSaleGift.setHdate(newSaleH.getHdate());
								newSaleGift.setSalenum(newSaleH.getSalenum());
								newSaleGift.setPosCode(newSaleH.getPosCode());
								newSaleGift.createId();
								insertSaleFlexGift(newSaleGift);
							}
							
							// Modifier
							if(oldSaleItem.getSaleModifiers() != null) {
								List<SaleModifier> listSaleModifier = oldSaleItem.getSaleModifiers();
								for(SaleModifier saleModifier : listSaleModifier) {
									saleModifier.setHdate(newSaleH.getHdate());
									saleModifier.setSalenum(newSaleH.getSalenum());
									saleModifier.setPosCode(newSaleH.getPosCode());
									// In a void, modifier prices keep their sign; only null is
									// handled, through convertNullValue.
									saleModifier.setAddPrice(NumberConvertUtil.convertNullValue(saleModifier.getAddPrice()));
									saleModifier.setSd("0");
									saleModifier.createId();
									insertSaleModifier(saleModifier);
								}
							}
							
							// SaleItemCommission
							if(oldSaleItem.getSaleItemCommissions() != null) {
								List<SaleItemCommission> listSaleItemCommission = oldSaleItem.getSaleItemCommissions();
								for(SaleItemCommission saleItemCommission : listSaleItemCommission) {
									saleItemCommission.setHdate(newSaleH.getHdate());
									saleItemCommission.setSalenum(newSaleH.getSalenum());
									saleItemCommission.setPosCode(newSaleH.getPosCode());
									saleItemCommission.setSd("0");
									saleItemCommission.createId();
									insertSaleItemCommission(saleItemCommission);
								}
							}
							
							// SaleItemPackage
							if(oldSaleItem.getSaleItemPackageInfo() != null) {
								SaleItemPackage saleItemPackage = oldSaleItem.getSaleItemPackageInfo();
								saleItemPackage.setHdate(newSaleH.getHdate());
								saleItemPackage.setSalenum(newSaleH.getSalenum());
								saleItemPackage.setPosCode(newSaleH.getPosCode());
								saleItemPackage.setSd("0");
								saleItemPackage.createId();
								insertSaleItemPackage(saleItemPackage);
							}
							
							// UPDATE 기존데이타
							if(oldSaleItem.get_id() != null) {
								updateSaleItem(oldSaleItem);
							}
							// INSERT 신규데이타
							insertSaleItem(insertSaleItem);
						}
						
						return null;
					}
				});
			}
			
		}
	}

	/**
	 * insert New SaleItem-(Refund)
	 */
	public void insertNewSaleItemForRefund(final SaleH saleH, final SaleH newSaleH, final String cancelEmp) throws Exception {
		
		if(newSaleH != null && cancelEmp != null) {
			// Same line lookup as the void, with the same fallback to the header's in-memory list.
			oldSaleItemList = getSaleItemList(saleH.getHdate(), saleH.getSalenum());
			if(oldSaleItemList == null || oldSaleItemList.size() == 0) {
				// sno 값이 없는 경우
				oldSaleItemList = saleH.getSaleItems();
			}
			
			if(oldSaleItemList != null) {
				daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
						// Sale number of the last copied line. While it is set, the set-menu parts
						// that follow in the same sale are copied along with it.
						String tmpSaleNum = null;

						for(SaleItem oldSaleItem : oldSaleItemList) {
							// && binds tighter than ||. A line is copied when it is returned
							// (returnQty below zero), or when it is a set-menu part (setitemSno
							// above 0) after a copied line of the same sale. Example: A returned,
							// A1 part, B not returned, B1 part gives copies of A and A1 only,
							// because B clears tmpSaleNum.
							if(oldSaleItem.getReturnQty() != null && oldSaleItem.getReturnQty() < 0 || 
							 (tmpSaleNum != null && tmpSaleNum.equals(oldSaleItem.getSalenum()) && oldSaleItem.getSetitemSno() > 0)) {
								SaleItem insertSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());
								insertSaleItem.setCancelEmp(cancelEmp);
								// Set-menu parts are reversed in full with the void rules;
								// returned top-level lines get the prorated refund rules.
								if (oldSaleItem.getSetitemSno() > 0) {
									copySaleItemEntityForVoid(oldSaleItem, insertSaleItem);
								} else {
									copySaleItemEntityForRefund(oldSaleItem, insertSaleItem);
								}
								oldSaleItem.setCancelEmp(cancelEmp);
								// The old line points to its refund line through cancelSno. Both
								// lines share the same sno, so this stores the line's own sno.
								oldSaleItem.setCancelSno(insertSaleItem.getSno());
								
								oldSaleItem.setSd("0");
								
								if(oldSaleItem.getSaleFlexgiftInfo() != null) {
									SaleFlexgift newSaleGift = oldSaleItem.getSaleFlexgiftInfo();
									newSaleGift.setHdate(newSaleH.getHdate());
									newSaleGift.setSalenum(newSaleH.getSalenum());
									newSaleGift.setPosCode(newSaleH.getPosCode());
									newSaleGift.createId();
									insertSaleFlexGift(newSaleGift);
								}
								
								// Modifier
								if(oldSaleItem.getSaleModifiers() != null) {
									List<SaleModifier> listSaleModifier = oldSaleItem.getSaleModifiers();
									for(SaleModifier saleModifier : listSaleModifier) {
										saleModifier.setHdate(newSaleH.getHdate());
										saleModifier.setSalenum(newSaleH.getSalenum());
										saleModifier.setPosCode(newSaleH.getPosCode());
										saleModifier.setAddPrice(NumberConvertUtil.convertNullValue(saleModifier.getAddPrice()));
										saleModifier.setSd("0");
										saleModifier.createId();
										insertSaleModifier(saleModifier);
									}
								}
								
								// SaleItemCommission
								if(oldSaleItem.getSaleItemCommissions() != null) {
									List<SaleItemCommission> listSaleItemCommission = oldSaleItem.getSaleItemCommissions();
									for(SaleItemCommission saleItemCommission : listSaleItemCommission) {
										saleItemCommission.setHdate(newSaleH.getHdate());
										saleItemCommission.setSalenum(newSaleH.getSalenum());
										saleItemCommission.setPosCode(newSaleH.getPosCode());
										saleItemCommission.setSd("0");
										saleItemCommission.createId();
										insertSaleItemCommission(saleItemCommission);
									}
								}
								
								// SaleItemPackage
								if(oldSaleItem.getSaleItemPackageInfo() != null) {
									SaleItemPackage saleItemPackage = oldSaleItem.getSaleItemPackageInfo();
									saleItemPackage.setHdate(newSaleH.getHdate());
									saleItemPackage.setSalenum(newSaleH.getSalenum());
									saleItemPackage.setPosCode(newSaleH.getPosCode());
									saleItemPackage.setSd("0");
									saleItemPackage.createId();
									insertSaleItemPackage(saleItemPackage);
								}
								
								// UPDATE 기존데이타
								if(oldSaleItem.get_id() != null) {
									updateSaleItem(oldSaleItem);
								}
								// INSERT 신규데이타
								insertSaleItem(insertSaleItem);
								// Remembers the sale number so the set-menu parts after this line
								// are copied with it.
								tmpSaleNum = oldSaleItem.getSalenum();
							} else if (oldSaleItem.getSetitemSno() == null || oldSaleItem.getSetitemSno() == 0) {
								// A main item that is not returned ends the run of set-menu parts.
								tmpSaleNum = null;
							}
						}
						return null;
					}
				});
			}
		}
	}

	/**
	 * Like the receipt refund, but it works only from the header's in-memory lines. It updates no
	 * old line and moves no child rows, and set-menu parts carried in getSetmenuSaleItemList are
	 * inserted as lines of their own.
	 */
	public void insertNewSaleItemForRefundWithoutReceipt(final SaleH saleH, final SaleH newSaleH, final String cancelEmp, final boolean isFlag) throws Exception {
		if(newSaleH != null && cancelEmp != null) {
			// Takes the header's in-memory lines without querying the database.
			oldSaleItemList = saleH.getSaleItems();
			if(oldSaleItemList != null) {
				daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
						String tmpSaleNum = null;

						for(SaleItem oldSaleItem : oldSaleItemList) {
							// Same selection rule as insertNewSaleItemForRefund, but tmpSaleNum is
							// not cleared in this loop. After the first copied line, every later
							// part line of the same sale with setitemSno above 0 is copied too.
							if(oldSaleItem.getReturnQty() != null && oldSaleItem.getReturnQty() < 0 || 
							 (tmpSaleNum != null && tmpSaleNum.equals(oldSaleItem.getSalenum()) && oldSaleItem.getSetitemSno() > 0)) {
								SaleItem insertSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());
								insertSaleItem.setCancelEmp(cancelEmp);
								if (oldSaleItem.getSetitemSno() > 0) {
									copySaleItemEntityForVoid(oldSaleItem, insertSaleItem);
								} else {
									copySaleItemEntityForRefund(oldSaleItem, insertSaleItem);
								}
								// The top-level line is inserted before its parts.
								insertSaleItem(insertSaleItem);
								
								if(oldSaleItem.getSetmenuSaleItemList() != null && oldSaleItem.getSetmenuSaleItemList().size() > 0) {
									// 세트메뉴 항목 INSERT
									for(SetmenuSaleItem setmenuSaleItem : oldSaleItem.getSetmenuSaleItemList()) {
										// Each part gets the parent line's sno and its own
										// setitemSno, and all its amounts negated.
										SaleItem setMenuSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), setmenuSaleItem.getSetitemSno());
										insertSaleItem.setCancelEmp(cancelEmp);
										copySaleItemEntityForSetMenuItem(setmenuSaleItem, setMenuSaleItem);
										insertSaleItem(setMenuSaleItem);
									}
								}

								tmpSaleNum = oldSaleItem.getSalenum();
							}
						}
						return null;
					}
				});
			}
			
		}
	}
	
	/**
	 * SLEECT LIST<SaleItem>
	 */
	public List<SaleItem> getSaleItemList(SaleH saleH) throws Exception {
		// Lines through the header's relation; a null header gives null.
		if(saleH != null){
			return saleH.getSaleItems();
		}
		return null;
	}

	/**
	 * SLEECT LIST<SaleItem>
	 */
	public List<SaleItem> getSaleItemList(String hdate, String salenum) throws Exception {
		// Queries the lines of one sale afresh by date and sale number; null if either key is
		// missing.
		if(hdate != null && salenum != null){
			return _saleItemDao.queryBuilder().where(SaleItemDao.Properties.Hdate.eq(hdate), SaleItemDao.Properties.Salenum.eq(salenum)).list();
		}

		return null;
	}
	
	/**
	 * SLEECT Void SaleItem
	 */
	public SaleItem getVoidSaleItem(String hdate, String salenum, Integer sno, Integer setitemSno) throws Exception {
		// Returns null unless all four keys are given; unique() expects a single line for one sno
		// and setitemSno.
		SaleItem result = null;
		if(hdate != null && salenum != null && sno != null && setitemSno != null){
			result = _saleItemDao.queryBuilder().where(SaleItemDao.Properties.Hdate.eq(hdate), SaleItemDao.Properties.Salenum.eq(salenum),
											   SaleItemDao.Properties.SetitemSno.eq(setitemSno), SaleItemDao.Properties.Sno.eq(sno)).unique();
		}
		return result;
	}

	/**
	 * SLEECT Void SaleAC
	 */
	public SaleAC getVoidSaleAC(String hdate, String salenum, Integer sno) throws Exception {
		// The payment with the given sno in one sale; POS code is not part of the match.
		SaleAC result = null;
		if(hdate != null && salenum != null && sno != null){
			result = _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum),
											         SaleACDao.Properties.Sno.eq(sno)).unique();
		}
		return result;
	}
	
	// HDATE
	public List<SaleItem> getSaleItemListByHDate(String hdate){
		// All lines of a business date, across every sale.
		if(hdate != null){
			return _saleItemDao.queryBuilder().where(SaleItemDao.Properties.Hdate.eq(hdate)).list();
		}

		return null;
	}

	/**
	 * getNewSaleAC
	 */
	public SaleAC getNewSaleAC(String hdate, String salenum, String posCode) throws Exception {
		// The next payment sno is the count of payments already stored for the sale: none gives 0,
		// three give 3. The row is not inserted, so it must be inserted before the next call, or
		// both rows get the same sno.
		SaleAC result = null;
		if(hdate != null && salenum != null){
			
			List<SaleAC> listSaleAc = _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum)).list();
			
			int sno = 0;
			if(listSaleAc != null && listSaleAc.size() > 0)
				sno = listSaleAc.size();
			
			result = new SaleAC();
			result.setHdate(hdate);
			result.setSalenum(salenum);
			result.setPosCode(posCode);
			result.setSno(sno);
			result.setCashdrawSection(Configs.getCashDrawSection());
			result.createId();
		}
		return result;
		
	}

	/**
	 * getNewSaleSign
	 */
	public SaleSign getNewSaleSign(String hdate, String salenum, String posCode, int sno) throws Exception {
		// No null checks: the keys are stored as given and the row is not inserted.
		SaleSign result = null;
		result = new SaleSign();
		result.setHdate(hdate);
		result.setSalenum(salenum);
		result.setPosCode(posCode);
		result.setSno(sno);
		result.createId();
		return result;
	}

	/**
	 * getNewSaleAddpoint
	 */
	public SaleAddpoint getNewSaleAddpoint(String hdate, String salenum, String posCode, int sno) throws Exception {
		// Added-point row keyed like the sign row above; not inserted.
		SaleAddpoint result = null;
		result = new SaleAddpoint();
		result.setHdate(hdate);
		result.setSalenum(salenum);
		result.setPosCode(posCode);
		result.setSno(sno);
		result.createId();
		return result;
	}

	// INSERT
	public void insertSaleAC(SaleAC saleAc) throws Exception{
		// The insert helpers below each write one row and ignore null. They neither set sd nor
		// create ids, so the caller sets keys and calls createId first.
		if(saleAc != null){
			_saleACDao.insert(saleAc);
		}
	}

	// INSERT
	public void insertSaleACDetail(SaleACDetail saleAcDetail) throws Exception{
		if(saleAcDetail != null){
			_saleACDetailDao.insert(saleAcDetail);
		}
	}

	// INSERT
	public void insertSaleAcRefund(SaleAcRefund saleAcRefund) throws Exception{
		if(saleAcRefund != null){
			_saleAcRefundDao.insert(saleAcRefund);
		}
	}

	// INSERT
	public void insertSaleAcRefundDetail(SaleAcRefundDetail saleAcRefundDetail) throws Exception{
		if(saleAcRefundDetail != null){
			_saleAcRefundDetailDao.insert(saleAcRefundDetail);
		}
	}

	// INSERT
	public void insertSaleAddpoint(SaleAddpoint saleAddpoint) throws Exception{
		if(saleAddpoint != null){
			_saleAddpointDao.insert(saleAddpoint);
		}
	}

	// UPDATE
	public void updateSaleACDetail(SaleACDetail saleAcDetail) throws Exception{
		// The update helpers write the whole row back; null is ignored.
		if(saleAcDetail != null){
			_saleACDetailDao.update(saleAcDetail);
		}
	}

	// UPDATE
	public void updateSaleAddpoint(SaleAddpoint saleAddpoint) throws Exception{
		if(saleAddpoint != null){
			_saleAddpointDao.update(saleAddpoint);
		}
	}

	// INSERT
	public void insertSaleTip(SaleTip saleTip) throws Exception{
		if(saleTip != null){
			_saleTipDao.insert(saleTip);
		}
	}

	// INSERT
	public void insertSaleSign(SaleSign saleSign) throws Exception{
		if(saleSign != null){
			_saleSignDao.insert(saleSign);
		}
	}
	
	public void insertSaleFlexGift(SaleFlexgift saleFlexgift) throws Exception{
		if(saleFlexgift != null){
			_saleFlexGiftDao.insert(saleFlexgift);
		}
	}

	// INSERT
	public void insertSaleModifier(SaleModifier saleModifier) throws Exception{
		if(saleModifier != null){
			_saleModifierDao.insert(saleModifier);
		}
	}

	// INSERT
	public void insertSaleItemCommission(SaleItemCommission saleItemCommission) throws Exception{
		if(saleItemCommission != null){
			_saleItemCommissionDao.insert(saleItemCommission);
		}
	}

	// INSERT
	public void insertSaleItemPackage(SaleItemPackage saleItemPackage) throws Exception{
		if(saleItemPackage != null){
			_saleItemPackageDao.insert(saleItemPackage);
		}
	}

	// INSERT
	public void insertSaleCharge(SaleCharge saleCharge) throws Exception{
		if(saleCharge != null){
			_saleChargeDao.insert(saleCharge);
		}
	}

	// INSERT
	public void insertSaleDiscount(SaleDiscount saleDiscount) throws Exception{
		if(saleDiscount != null){
			_saleDiscountDao.insert(saleDiscount);
		}
	}
	
	// UPDATE
	public void updateSaleAC(SaleAC saleAc) throws Exception{
		if(saleAc != null){
			_saleACDao.update(saleAc);
		}
	}
	
	/**
	 * Negates payamt of every payment of the header in place inside one transaction: 20.00 becomes
	 * -20.00, and a second call would turn it back.
	 */
	public void updateSaleACForVoid(final SaleH oldSaleH) throws Exception {

			daoSession.callInTx(new Callable<String>() {
				
				@Override
				public String call() throws Exception {
					// refresh reloads the header's own columns from the database before its
					// payments are read.
					oldSaleH.refresh();
					List<SaleAC> saleAcList = oldSaleH.getSaleACs();
					for(SaleAC saleAC : saleAcList) {
						saleAC.setPayamt(saleAC.getPayamt() * -1);
						updateSaleAC(saleAC);
					}
					return null;
				}
			});
	}

	/**
	 * Copies a payment into a reversal row. Text fields turn null into "", inmm null into 0 and
	 * settleEnd null into false; payamt is negated, and null gives 0. The target's sno is set from
	 * the source, replacing any sno it already had.
	 */
	public void copySaleACEntityForVoid(SaleAC source, SaleAC target) throws Exception{
		if(source != null && target != null){
			
			target.setSno(source.getSno());
			target.setAppDate(source.getAppDate() != null ? source.getAppDate() : "");
			target.setAppNum(source.getAppNum() != null ? source.getAppNum() : "");
			target.setAppType(source.getAppType() != null ? source.getAppType() : "");
			target.setCardCompanyName(source.getCardCompanyName() != null ? source.getCardCompanyName() : "");
			target.setCardCompanyNo(source.getCardCompanyNo() != null ? source.getCardCompanyNo() : "");
			target.setCardCompanySection(source.getCardCompanySection() != null ? source.getCardCompanySection() : "");
			target.setCardname(source.getCardname() != null ? source.getCardname() : "");
			target.setCardswip(source.getCardswip() != null ? source.getCardswip() : "");
			target.setCashdrawSection(source.getCashdrawSection() != null ? source.getCashdrawSection() : "");
			target.setExpdate(source.getExpdate() != null ? source.getExpdate() : "");
			target.setInmm(source.getInmm() != null ? source.getInmm() : 0);
			target.setIdstr(source.getIdstr() != null ? source.getIdstr() : "");
			target.setIdtype(source.getIdtype() != null ? source.getIdtype() : "");
			target.setPayamt(source.getPayamt() != null ? source.getPayamt() * -1 : 0);
			target.setPaymentSection(source.getPaymentSection() != null ? source.getPaymentSection() : "");
			target.setPosCode(source.getPosCode() != null ? source.getPosCode() : "");
			target.setSettleEnd(source.getSettleEnd()!=null?source.getSettleEnd():false);
			
			// For sections PY101, PY100, PY115 and PY114 with appType "1", the row gets appType
			// "2" and a positive amount again, so 15.00 stays 15.00 instead of -15.00; other app
			// types keep the negative amount. PY105 only sets appType "4". Section matching
			// ignores case.
			if(target.getPaymentSection().equalsIgnoreCase("PY101") ||
			   target.getPaymentSection().equalsIgnoreCase("PY100") ||
			   target.getPaymentSection().equalsIgnoreCase("PY115") ||
			   target.getPaymentSection().equalsIgnoreCase("PY114")) {//카드계
				// appType was already turned from null into "", so an unset appType never matches
				// "1".
				if(target.getAppType().equalsIgnoreCase("1")) {
					target.setAppType("2");//paySale->voidSale로
					target.setPayamt(Math.abs(target.getPayamt()));
				}
			}else if(target.getPaymentSection().equalsIgnoreCase("PY105")){
				target.setAppType("4");//Point
			}
		}
	}

	
	
	/**
	 * Same mapping as the SaleAC overload, written into a refund payment row.
	 */
	public void copySaleACEntityForVoid(SaleAC source, SaleAcRefund target) throws Exception{
		if(source != null && target != null){
			
			target.setSno(source.getSno());
			target.setAppDate(source.getAppDate() != null ? source.getAppDate() : "");
			target.setAppNum(source.getAppNum() != null ? source.getAppNum() : "");
			target.setAppType(source.getAppType() != null ? source.getAppType() : "");
			target.setCardCompanyName(source.getCardCompanyName() != null ? source.getCardCompanyName() : "");
			target.setCardCompanyNo(source.getCardCompanyNo() != null ? source.getCardCompanyNo() : "");
			target.setCardCompanySection(source.getCardCompanySection() != null ? source.getCardCompanySection() : "");
			target.setCardname(source.getCardname() != null ? source.getCardname() : "");
			target.setCardswip(source.getCardswip() != null ? source.getCardswip() : "");
			target.setCashdrawSection(source.getCashdrawSection() != null ? source.getCashdrawSection() : "");
			target.setExpdate(source.getExpdate() != null ? source.getExpdate() : "");
			target.setInmm(source.getInmm() != null ? source.getInmm() : 0);
			target.setIdstr(source.getIdstr() != null ? source.getIdstr() : "");
			target.setIdtype(source.getIdtype() != null ? source.getIdtype() : "");
			target.setPayamt(source.getPayamt() != null ? source.getPayamt() * -1 : 0);
			target.setPaymentSection(source.getPaymentSection() != null ? source.getPaymentSection() : "");
			target.setPosCode(source.getPosCode() != null ? source.getPosCode() : "");
			target.setSettleEnd(source.getSettleEnd()!=null?source.getSettleEnd():false);
			
			if(target.getPaymentSection().equalsIgnoreCase("PY101") ||
			   target.getPaymentSection().equalsIgnoreCase("PY100") ||
			   target.getPaymentSection().equalsIgnoreCase("PY115") ||
			   target.getPaymentSection().equalsIgnoreCase("PY114")) {//카드계
				if(target.getAppType().equalsIgnoreCase("1")) {
					target.setAppType("2");//paySale->voidSale로
					target.setPayamt(Math.abs(target.getPayamt()));
				}
			}else if(target.getPaymentSection().equalsIgnoreCase("PY105")){
				target.setAppType("4");//Point
			}
		}
	}

	/**
	 * newSaleH must be non-null as well; it is read for every copied payment and for the house
	 * account entry.
	 */
	public void insertNewSaleACForVoid(final SaleH oldSaleH, final SaleH newSaleH, final String cancelEmp) throws Exception {
		if(oldSaleH != null && cancelEmp != null) {
			
			// Old payments are read from the database by date and sale number.
			final List<SaleAC> oldSaleACList = getSaleACList(oldSaleH.getHdate(), oldSaleH.getSalenum());
			if(oldSaleACList != null){
				daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {

						for(SaleAC oldSaleAC : oldSaleACList) {
							// COPY
							SaleAC insertSaleAc = getNewSaleAC(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
							insertSaleAc.setModDate(new Date());
							// getNewSaleAC gives a sno counted under the new header, but this copy
							// replaces it with the old payment's sno. So each reversal carries the
							// same sno as the payment it reverses, and the old row's cancelSno
							// below equals that sno.
							copySaleACEntityForVoid(oldSaleAC, insertSaleAc);
							oldSaleAC.setCancelEmp(cancelEmp);
							oldSaleAC.setCancelSno(insertSaleAc.getSno());
							oldSaleAC.setSd("0");
							
							// The detail, added-point, tip and signature rows of the old payment
							// are re-keyed to the new header and the reversal's sno, get new ids,
							// and are inserted as further rows.
							if(oldSaleAC.getSaleACDetailInfo() != null) {
								SaleACDetail newACDetail = oldSaleAC.getSaleACDetailInfo();
								// ID 재생성
								newACDetail.setHdate(newSaleH.getHdate());
								newACDetail.setSalenum(newSaleH.getSalenum());
								newACDetail.setPosCode(newSaleH.getPosCode());
								newACDetail.setSno(insertSaleAc.getSno());
								newACDetail.setSd("0");
								newACDetail.createId();
								insertSaleACDetail(newACDetail);
							}
							
							if(oldSaleAC.getSaleAddpointInfo() != null) {
								SaleAddpoint saleAddpoint = oldSaleAC.getSaleAddpointInfo();
								saleAddpoint.setHdate(newSaleH.getHdate());
								saleAddpoint.setSalenum(newSaleH.getSalenum());
								saleAddpoint.setPosCode(newSaleH.getPosCode());
								saleAddpoint.setSno(insertSaleAc.getSno());
								saleAddpoint.setSd("0");
								saleAddpoint.createId();
								insertSaleAddpoint(saleAddpoint);
							}
							
							if(oldSaleAC.getSaleTip() != null) {
								SaleTip saleTip = oldSaleAC.getSaleTip();
								saleTip.setHdate(newSaleH.getHdate());
								saleTip.setSalenum(newSaleH.getSalenum());
								saleTip.setPosCode(newSaleH.getPosCode());
								
								// 음수 변환
								Double tipAmt = saleTip.getPayamt();
								// The tip copy is negative when the tip was positive, and 0
								// otherwise.
								if(tipAmt != null && saleTip.getPayamt() > 0) {
									tipAmt = tipAmt * -1;
								}else {
									tipAmt = 0d;
								}
								saleTip.setPayamt(tipAmt);
								saleTip.setSno(insertSaleAc.getSno());
								saleTip.setSd("0");
								saleTip.createId();
								insertSaleTip(saleTip);
								
							}
							
							if(oldSaleAC.getSaleSignInfo() != null) {
								SaleSign saleSign = oldSaleAC.getSaleSignInfo();
								saleSign.setHdate(newSaleH.getHdate());
								saleSign.setSalenum(newSaleH.getSalenum());
								saleSign.setPosCode(newSaleH.getPosCode());
								saleSign.setSno(insertSaleAc.getSno());
								saleSign.setSd("0");
								saleSign.createId();
								insertSaleSign(saleSign);
							}
							
							// UPDATE 기존데이타
							updateSaleAC(oldSaleAC);
							// INSERT 신규데이타
							insertSaleAC(insertSaleAc);
						}
						
						// CustomerHouseaccountLog
						
						CustomerHouseaccountLog oldHouseaccountLog = _customerBL.getCustomerHouseaccountLogBySaleLink(oldSaleH.get_id());
						// When the old sale has a house account entry, an opposite entry for the
						// new header's customer is added: 50.00 becomes -50.00, linked to the new
						// header's id.
						if(oldHouseaccountLog != null) {
							CustomerHouseaccountLog customerHouseaccountLog = _customerBL.getNewHouseaccountEntity(newSaleH.getCustomerCode());
							if(customerHouseaccountLog != null) {
								customerHouseaccountLog.setHouseamt(oldHouseaccountLog.getHouseamt() * -1);
								customerHouseaccountLog.setSaleLink(newSaleH.get_id());
								_customerBL.insertCustomerHouseaccountLog(customerHouseaccountLog);
							}
						}
						
						return null;
					}
				});
			}
			
		}
	}
	
	
	/**
	 * SHELECT LIST<SaleAC>
	 */
	public List<SaleAC> getSaleACList(SaleH saleH) throws Exception {
		// Payments through the header's relation; a null header gives null.
		if(saleH != null){
			return saleH.getSaleACs();
		}
		return null;
	}
	
	public List<SaleAC> getSaleACListWithoutCanceled (String hdate, String salenum) {
		// Keeps the payments of the sale that have no cancelSno, then drops any whose sno equals
		// the cancelSno of a payment that has one. Example: sno 0 and 1 without cancelSno and sno
		// 2 with cancelSno 0 leave only sno 1.
		List<SaleAC> list = _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum), SaleACDao.Properties.CancelSno.isNull()).list();
		List<SaleAC> canceledList = _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum), SaleACDao.Properties.CancelSno.isNotNull()).list();
		if(canceledList != null && canceledList.size() > 0) {
			for(int i=0; i < canceledList.size(); i++) {
				Integer canceledSno = canceledList.get(i).getCancelSno();
				
				for(int j=0; j < list.size(); j++) {
					// j-- after remove keeps the loop from skipping the element that shifts into
					// index j.
					if(list.get(j).getSno() == canceledSno.intValue()) {
						list.remove(j);
						j--;
					}
				}
			}
		}
		
		return list;
	}
	
	
	
	/**
	 * SHELECT LIST<SaleAC>
	 *  - 취소된 결제와 포인트(PY105) 결제를 제외한 SaleAc LIST를 가져온다.
	 */
	public List<SaleAC> getSaleACListWithoutCanceledNPoint (String hdate, String salenum) {
		// Same filtering as getSaleACListWithoutCanceled; PY105 payments are then removed as well,
		// matched case-insensitively.
		List<SaleAC> list = _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum), SaleACDao.Properties.CancelSno.isNull()).list();
		List<SaleAC> canceledList = _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum), SaleACDao.Properties.CancelSno.isNotNull()).list();
		if(canceledList != null && canceledList.size() > 0) {
			for(int i=0; i < canceledList.size(); i++) {
				Integer canceledSno = canceledList.get(i).getCancelSno();
				
				for(int j=0; j < list.size(); j++) {
					if(list.get(j).getSno() == canceledSno.intValue()) {
						list.remove(j);
						j--;
					}
				}
			}
		}
		
		// Point 항목 삭제.
		for(int k=0; k < list.size(); k++) {
			SaleAC saleAc = list.get(k);
			
			// The constant is compared first, so a payment with a null section does not throw and
			// is kept.
			if("PY105".equalsIgnoreCase(saleAc.getPaymentSection())) {
				list.remove(k);
				k--;
			}
		}
		
		return list;
	}

	
	/**
	 * Payments of the sale that carry a cancelSno.
	 */
	public List<SaleAC> getSaleACListCanceled(String hdate, String salenum) throws Exception {
		return  _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum), SaleACDao.Properties.CancelSno.isNotNull()).list();
	}
	
	
	/**
	 * Looks across all sales. A payment is excluded when its sno equals the cancelSno of a payment
	 * in the same sale, or in the sale whose cancelLink names the payment's sale.
	 */
	public List<SaleAC> getSaleACListForSettlement() throws Exception{
		// CancelSno 있는 List
		List<SaleAC> listSaleAc1 = _saleACDao.queryBuilder().where(SaleACDao.Properties.CancelSno.isNotNull()).list();

		// Keys are hdate + salenum + "|" + sno. After doVoid, original sale O has a payment with
		// cancelSno 0 and O's cancelLink names the new sale N, so the key N|0 hides the reversal
		// payment in N. The original itself is excluded because it has a cancelSno.
		Set<String> canceledKeys = new HashSet<String>();
		for(SaleAC saleAc : listSaleAc1) {
			canceledKeys.add(saleAc.getHdate() + saleAc.getSalenum() + "|" + saleAc.getCancelSno());
			// One header lookup per canceled payment, to read its cancelLink.
			SaleH canceledSaleH = getSaleH(saleAc.getHdate(), saleAc.getSalenum());
			if(canceledSaleH != null && canceledSaleH.getCancelLink() != null) {
				canceledKeys.add(canceledSaleH.getCancelLink() + "|" + saleAc.getCancelSno());
			}
		}
		
		List<SaleAC> listSaleAc2 = new ArrayList<SaleAC>();
		// Only payments without a cancelSno are candidates, and those whose key is in the set are
		// left out.
		for(SaleAC saleAc : _saleACDao.queryBuilder().where(SaleACDao.Properties.CancelSno.isNull()).list()) {
			if(!canceledKeys.contains(saleAc.getHdate() + saleAc.getSalenum() + "|" + saleAc.getSno())) {
				listSaleAc2.add(saleAc);
			}
		}
		return listSaleAc2;
	}
	
	/**
	 * Settlement 용 결제내역: SETTLE_END != 1 인 SALE_AC 가 있는 SaleH 의 전체 SALE_AC List
	 */
	private List<SaleAC> getSaleACListForSettlement(CashierBank bank) throws Exception{
		// 전체 결제내역
		List<SaleAC> allACList = new ArrayList<SaleAC>();
		// Raw query: headers whose date, number and POS code match a payment with SETTLE_END not 1
		// (null counts as 0). All payments of those headers are returned, including ones already
		// settled, with one relation load per header.
		List<SaleH> saleHList = (List)_saleHDao.queryRaw("WHERE HDATE||SALENUM||POS_CODE IN ( SELECT HDATE||SALENUM||POS_CODE FROM SALE_AC B WHERE IFNULL(B.SETTLE_END, 0) != 1 );");
		for(SaleH h : saleHList) {
			allACList.addAll(h.getSaleACs());
		}
		return allACList;
	}
	

	
	public SaleFlexgift getFlexGiftCardIssueSale(String hdate, String saleNum, String posCode) throws Exception{
		// unique() expects at most one gift row per date, sale number and POS code.
		SaleFlexgift result = _saleFlexGiftDao.queryBuilder().where(SaleFlexgiftDao.Properties.Hdate.eq(hdate), SaleFlexgiftDao.Properties.Salenum.eq(saleNum), SaleFlexgiftDao.Properties.PosCode.eq(posCode)).unique();
		return result;
	}
	
	/**
	 * SLEECT LIST<SaleAC>
	 */
	public List<SaleAC> getSaleACList(String hdate, String salenum) throws Exception {
		if(hdate != null && salenum != null){
			return _saleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum)).list();
		}
		return null;
	}

	/**
	 * SLEECT LIST<SaleAcRefund>
	 */
	public List<SaleAcRefund> getSaleAcRefundList(String hdate, String salenum) throws Exception {
		// Refund payments of one sale; null if either key is missing.
		if(hdate != null && salenum != null){
			return _saleAcRefundDao.queryBuilder().where(SaleAcRefundDao.Properties.Hdate.eq(hdate), SaleAcRefundDao.Properties.Salenum.eq(salenum)).list();
		}
		return null;
	}

	/**
	 * SLEECT SaleAcRefund
	 */
	public SaleAcRefund getSaleAcRefund(String hdate, String salenum, String posCode, Integer sno) throws Exception {
		SaleAcRefund result = null;
		// All four keys are required; unique() expects at most one row.
		if(hdate != null && salenum != null && posCode != null && sno != null){
			result = _saleAcRefundDao.queryBuilder().where(SaleAcRefundDao.Properties.Hdate.eq(hdate), SaleAcRefundDao.Properties.Salenum.eq(salenum), SaleAcRefundDao.Properties.PosCode.eq(posCode), SaleAcRefundDao.Properties.Sno.eq(sno)).unique();
		}
		return result;
	}
	
	public List<SaleAC> getSaleACListByPaymentSection(String paymentSection) throws Exception {
		// Payments of the current business date in the given section with an amount above zero;
		// negative reversals and zero amounts are left out.
		String hdate = _basBL.getHDATE();
		// PUT TODAYS ONLY
		return _saleACDao.queryBuilder().where(SaleACDao.Properties.PaymentSection.eq(paymentSection), SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Payamt.isNotNull(), SaleACDao.Properties.Payamt.gt(0)).list();
	}
	
	/**
	 * 빈 SaleACDetail 만들기
	 */
	public SaleACDetail getNewSaleACDetail(String hdate, String salenum, String posCode, Integer sno) throws Exception {
		// The factories from here down set only key fields and call createId. They return null
		// when a required key is missing, and none of them inserts.
		if(hdate != null && salenum != null && sno != null){
			SaleACDetail newSaleACDetail = new SaleACDetail();
			newSaleACDetail.setHdate(hdate);
			newSaleACDetail.setSalenum(salenum);
			newSaleACDetail.setPosCode(posCode);
			newSaleACDetail.setSno(sno);
			newSaleACDetail.createId();

			return newSaleACDetail;
		}
		return null;
	}
	
	/**
	 * 기본값 넣어와서 SaleCharge 생성
	 */
	public SaleCharge getNewSaleCharge(String hdate, String salenum, String posCode) throws Exception {
		if(hdate != null && salenum != null){
			SaleCharge saleCharge = new SaleCharge();
			saleCharge.setHdate(hdate);
			saleCharge.setSalenum(salenum);
			saleCharge.setPosCode(posCode);
			saleCharge.createId();
			
			return saleCharge;
		}
		return null;
	}

	/**
	 * 기본값 넣어와서 SaleDiscount 생성
	 */
	public SaleDiscount getNewSaleDiscount(String hdate, String salenum, String posCode) throws Exception {
		if(hdate != null && salenum != null){
			SaleDiscount saleDiscount = new SaleDiscount();
			saleDiscount.setHdate(hdate);
			saleDiscount.setSalenum(salenum);
			saleDiscount.setPosCode(posCode);
			saleDiscount.createId();
			
			return saleDiscount;
		}
		return null;
	}

	/**
	 * 기본값 넣어와서 SaleModifier 생성
	 */
	public SaleModifier getNewSaleModifier(String hdate, String salenum, String posCode, Integer sno, Integer setitemSno, Integer tno) throws Exception {
		// Every key, including tno, must be non-null; otherwise null is returned.
		if(hdate != null && salenum != null && sno != null && setitemSno != null && tno != null){
			SaleModifier saleModifier = new SaleModifier();
			saleModifier.setHdate(hdate);
			saleModifier.setSalenum(salenum);
			saleModifier.setPosCode(posCode);
			saleModifier.setSno(sno);
			saleModifier.setSetitemSno(setitemSno);
			saleModifier.setTno(tno);
			saleModifier.createId();
			
			return saleModifier;
		}
		return null;
	}
	
	/**
	 * 기본값 넣어와서 SaleItemCommission 생성
	 */
	public SaleItemCommission getNewSaleItemCommission(String hdate, String salenum, String posCode, Integer sno, Integer setitemSno, Integer seq) throws Exception {
		if(hdate != null && salenum != null && sno != null && setitemSno != null && seq != null){
			SaleItemCommission saleItemCommission = new SaleItemCommission();
			saleItemCommission.setHdate(hdate);
			saleItemCommission.setSalenum(salenum);
			saleItemCommission.setPosCode(posCode);
			saleItemCommission.setSno(sno);
			saleItemCommission.setSetitemSno(setitemSno);
			saleItemCommission.setSeq(seq);
			saleItemCommission.createId();
			
			return saleItemCommission;
		}
		return null;
	}
	
	/**
	 * 기본값 넣어와서 SaleItemPackage 생성
	 */
	public SaleItemPackage getNewSaleItemPackage(String hdate, String salenum, String posCode, Integer sno, Integer setitemSno) throws Exception{
		if(hdate != null && salenum != null && sno != null && setitemSno != null) {
			SaleItemPackage saleItemPackage = new SaleItemPackage();
			saleItemPackage.setHdate(hdate);
			saleItemPackage.setSalenum(salenum);
			saleItemPackage.setPosCode(posCode);
			saleItemPackage.setSno(sno);
			saleItemPackage.setSetitemSno(setitemSno);
			saleItemPackage.createId();
			
			return saleItemPackage;
		}
		return null;
		
	}
	
	/**
	 * 기본값 넣어와서 SaleFlexgift 생성
	 */
	public SaleFlexgift getNewSaleFlexgift(String hdate, String salenum, String posCode, Integer sno, Integer setitemSno) throws Exception {
		if(hdate != null && salenum != null && sno != null && setitemSno != null) {
			SaleFlexgift saleFlexgift = new SaleFlexgift();
			saleFlexgift.setHdate(hdate);
			saleFlexgift.setSalenum(salenum);
			saleFlexgift.setPosCode(posCode);
			saleFlexgift.setSno(sno);
			saleFlexgift.setSetitemSno(setitemSno);
			saleFlexgift.createId();
			
			return saleFlexgift;
		}
		return null;
	}
	
	/**
	 * Wraps a stored header with both its lines and its payments loaded; a null header gives null.
	 */
	public SaleCheck getSaleCheckBySaleH(SaleH paramSaleH) throws Exception {
		if(paramSaleH != null) {
			SaleCheck check = new SaleCheck(paramSaleH);
			check.setCurrentSaleItemList();
			check.setCurrentSaleACList();
			
			return check;
		}
		
		return null;
	}

	/**
	 * Builds a check from a header and a line list supplied by the caller, with no payments set.
	 */
	public SaleCheck getNewSaleCheckByNoSaleH(SaleH paramSaleH, List<SaleItem> paramList) throws Exception {
		SaleCheck check = new SaleCheck(paramSaleH, paramList);
		check.setCurrentSaleItemList(paramList);
		check.setCurrentSaleACList(null);
		return check;
	}
	
	/**
	 * Builds an unsaved check that sells one item at the given amount: blank business date,
	 * salenum "1", qty 1, and price, sprice and amt all equal to the amount, with no tax or
	 * discount, tamt 0 and cancelType "R".
	 */
	public SaleCheck getSaleCheckByItemCodeAndAmount(String itemCode, Double sprice) throws Exception{
		if(itemCode != null){
			
			// No table code and one customer; order and serving employee are both the employee
			// from Configs.
			SaleH saleH = new SaleH();
			saleH.setTabCode(null);
			saleH.setCustomercnt(1);
			saleH.setOrderEmp(Configs.getEmpCode());
			saleH.setServingEmp(Configs.getEmpCode());
			saleH.setPosCode(Configs.getPosCode());
			
			// The item master supplies the name and the open-price name of the line.
			Item item = _itemBL.getItemByCode(itemCode);
			SaleItem saleItem = new SaleItem();
			String itemName  = item.getName0();
			
			saleItem.setHdate("");
			saleItem.setSalenum("");
			saleItem.setItemName(itemName);
			saleItem.setOpenItemName(item.getOpenPriceItemName());
			saleItem.setItemCode(item.getItemCode());
			saleItem.setQty(1d);
			saleItem.setPrice(sprice);
			saleItem.setSprice(sprice);
			saleItem.setAmt(sprice);
			saleItem.setTax0(0d);
			saleItem.setTax1(0d);
			saleItem.setTax2(0d);
			saleItem.setDiscountAmt(0d);
			saleItem.setSno(0);
			saleItem.setSetitemSno(0);
			saleItem.setSetItemAddPrice(0d);
			saleItem.setModifierAddPrice(0d);
			saleItem.setPosCode(Configs.getPosCode());
			// Attaching the DaoSession lets the unsaved entities resolve their lazy relations,
			// such as the item of a line.
			saleItem.__setDaoSession(daoSession);
			
			List<SaleItem> saleItemList = new ArrayList<SaleItem>();
			saleItemList.add(saleItem);
			
			saleH.setHdate("");
			saleH.setSalenum("1");
			saleH.setSaleItems(saleItemList);
			saleH.setSprice(sprice);
			saleH.setAmt(sprice);
			saleH.setTax0(0d);
			saleH.setTax1(0d);
			saleH.setTax2(0d);
			saleH.setDiscountTamt(0d);
			saleH.setTamt(0d);
			saleH.setCancelType("R");
			saleH.setSd("0");
			saleH.setRegDate(new Date());
			saleH.__setDaoSession(daoSession);
			// The serving employee entity is looked up by the employee code from Configs.
			saleH.setServingEmpInfo(_employeeBL.getEmpByEmpCode(Configs.getEmpCode()));
			
			SaleCheck check = new SaleCheck();
			check.setSaleH(saleH);
			check.setCurrentSaleItemList(saleItemList);
			// Adds one empty payment to be filled in and sets business section BS102.
			check.addNewSaleAC(null);
			check.setBusiSection("BS102");
			return check;
		}
		
		return null;
	}

	/**
	 * Turns order items into an unsaved refund check; a null or empty list gives null.
	 */
	public SaleCheck getSaleCheckByItemList(List<OrderItem> listOrderItem) throws Exception {
		
		if (listOrderItem != null && listOrderItem.size() > 0) {
			SaleCheck check = new SaleCheck();
			Double sumSprice = 0d;
			Double sumAmt = 0d;
			Double sumTax0 = 0d;
			Double sumTax1 = 0d;
			Double sumTax2 = 0d;
			Double sumDiscountAmt = 0d;
			
			MonetaryCalculator sumSpriceCalculator = new MonetaryCalculator(0d);
			MonetaryCalculator sumAmtCalculator = new MonetaryCalculator(0d);
			MonetaryCalculator sumTax0Calculator = new MonetaryCalculator(0d);
			MonetaryCalculator sumTax1Calculator = new MonetaryCalculator(0d);
			MonetaryCalculator sumTax2Calculator = new MonetaryCalculator(0d);
			MonetaryCalculator sumDiscountAmtCalculator = new MonetaryCalculator(0d);

			// getNewSaleH supplies the next sale number for the current business date, but the
			// header is not inserted here.
			SaleH saleH = getNewSaleH();
			saleH.setBusiSection("BS102");
			saleH.setTabCode(null);
			saleH.setCustomercnt(1);
			saleH.setOrderEmp(Configs.getEmpCode());
			saleH.setServingEmp(Configs.getEmpCode());

			List<SaleItem> saleItemList = new ArrayList<SaleItem>();
			for (OrderItem orderItem : listOrderItem) {
				SaleItem saleItem = new SaleItem();
				saleItem.setHdate(saleH.getHdate());
				saleItem.setSalenum(saleH.getSalenum());
				saleItem.setOpenItemName(orderItem.getOpenItemName());
				saleItem.setItemCode(orderItem.getItemCode());
				saleItem.setQty(orderItem.getQty());
				// returnQty is set to the negated qty, so every line counts as fully returned in
				// the refund copy methods: qty 2 gives returnQty -2.
				saleItem.setReturnQty(orderItem.getQty() * -1);
				saleItem.setPrice(orderItem.getPrice());
				saleItem.setSprice(orderItem.getSprice());
				saleItem.setAmt(orderItem.getAmt());
				saleItem.setRamt(orderItem.getRamt());
				saleItem.setTax0(orderItem.getTax0());
				saleItem.setTax1(orderItem.getTax1());
				saleItem.setTax2(orderItem.getTax2());
				saleItem.setDiscountAmt(orderItem.getDiscountAmt());
				saleItem.setSno(orderItem.getSno());
				saleItem.setSetitemSno(orderItem.getSetitemSno());
				saleItem.setSetItemAddPrice(orderItem.getSetitemAddPrice());
				saleItem.setModifierAddPrice(orderItem.getModifierAddPrice());
				saleItem.setPosCode(Configs.getPosCode());
				
				// Each set-menu part of the order item is carried on the sale line, where
				// insertNewSaleItemForRefundWithoutReceipt later inserts it as a line of its own.
				for (SetmenuOrderItem setmenuOrderItem : orderItem.getSetmenuOrderItemList()) {
					SetmenuSaleItem setmenuSaleItem = new SetmenuSaleItem();
					setmenuSaleItem.setHdate(setmenuOrderItem.getHdate());
					setmenuSaleItem.setSno(setmenuSaleItem.getSno());
					setmenuSaleItem.setSetitemSno(setmenuOrderItem.getSetitemSno());
					setmenuSaleItem.setPosCode(setmenuOrderItem.getPosCode());
					setmenuSaleItem.setItemCode(setmenuOrderItem.getItemCode());
					setmenuSaleItem.setItemName(setmenuOrderItem.getItemName());
					setmenuSaleItem.setSetItemCode(setmenuOrderItem.getSetitemcode());
					setmenuSaleItem.setQty(setmenuOrderItem.getQty());
					setmenuSaleItem.setPrice(setmenuOrderItem.getPrice());
					setmenuSaleItem.setSetItemAddPrice(setmenuOrderItem.getSetitemAddPrice());
					setmenuSaleItem.setModifierAddPrice(setmenuOrderItem.getModifierAddPrice());
					setmenuSaleItem.setAmt(setmenuOrderItem.getAmt());
					setmenuSaleItem.setTax0(setmenuOrderItem.getTax0());
					setmenuSaleItem.setTax1(setmenuOrderItem.getTax1());
					setmenuSaleItem.setTax2(setmenuOrderItem.getTax2());
					setmenuSaleItem.setDiscountSection(setmenuOrderItem.getDiscountSection());
					setmenuSaleItem.setDiscountType(setmenuOrderItem.getDiscountType());
					setmenuSaleItem.setDiscountAmt(setmenuOrderItem.getDiscountAmt());
					setmenuSaleItem.setOrderDiscount(setmenuOrderItem.getOrderDiscount()); 
					setmenuSaleItem.setCancelSno(setmenuOrderItem.getCancelSno());
					setmenuSaleItem.setCancelReason(setmenuOrderItem.getCancelReason());
					setmenuSaleItem.setCancelEmp(setmenuOrderItem.getCancelEmp());
					
					saleItem.addSetmenuSaleItem(setmenuSaleItem);
				}
				// Attaching the session lets the unsaved line resolve relations such as its item.
				saleItem.__setDaoSession(daoSession);

				// Totals are summed with MonetaryCalculator instead of plain double addition.
				sumSpriceCalculator.add(orderItem.getSprice());
				sumAmtCalculator.add(orderItem.getAmt());
				sumTax0Calculator.add(orderItem.getTax0());
				sumTax1Calculator.add(orderItem.getTax1());
				sumTax2Calculator.add(orderItem.getTax2());
				sumDiscountAmtCalculator.add(orderItem.getDiscountAmt());

				saleItemList.add(saleItem);
			}

			sumSprice = sumSpriceCalculator.getValue();
			sumAmt = sumAmtCalculator.getValue();
			sumTax0 = sumTax0Calculator.getValue();
			sumTax1 = sumTax1Calculator.getValue();
			sumTax2 = sumTax2Calculator.getValue();
			sumDiscountAmt = sumDiscountAmtCalculator.getValue();

			saleH.setSaleItems(saleItemList);

			saleH.setSprice(sumSprice);
			saleH.setAmt(sumAmt);
			saleH.setTax0(sumTax0);
			saleH.setTax1(sumTax1);
			saleH.setTax2(sumTax2);
			saleH.setDiscountTamt(sumDiscountAmt);

			// tamt = amt - discount, with no tax added: amounts 10.00 and 5.00 with a total
			// discount of 1.00 give 14.00.
			Double totalTAmt = new MonetaryCalculator(sumAmt).subtract(sumDiscountAmt).getValue();
			
			saleH.setTamt(totalTAmt);
			saleH.setCancelType("R");
			saleH.setSd("0");
			saleH.setRegDate(new Date());
	
			saleH.__setDaoSession(daoSession);
			saleH.setServingEmpInfo(_employeeBL.getEmpByEmpCode(Configs.getEmpCode()));
			check.setSaleH(saleH);
			check.setCurrentSaleItemList(saleItemList);
			check.addNewSaleAC(null);
			check.setBusiSection("BS102");
			return check;
		}
		return null;
	}

	/**
	 * Reverses a whole sale and returns the new header. Its number is taken before the
	 * transaction; inside it, the old header is linked and marked, the negated copy is inserted,
	 * then lines, payments, charges and discounts are reversed and a cash drawer log is written.
	 * The nested callInTx calls run within this transaction, so a failure anywhere rolls back all
	 * of it.
	 */
	public SaleH doVoid(final SaleH oldSaleH) throws Exception{
		final SaleH newSaleH = getNewSaleH();
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {

				// H
				oldSaleH.setCancelLink(newSaleH.getHdate() + newSaleH.getSalenum());
				// cancelLink is the new header's hdate followed by its salenum; doVoidForDataPatch
				// splits it back after the eighth character.
				oldSaleH.setCancelType("V");
				oldSaleH.setCancelEmp(Configs.getEmpCode());
				// Written before the copy; copySaleHEntityForVoid does not copy cancelLink, so the
				// new header has none.
				updateSaleH(oldSaleH);

				// The new header keeps the date, number and POS code it got from getNewSaleH; only
				// amounts and people are copied in.
				copySaleHEntityForVoid(oldSaleH, newSaleH);
				insertSaleH(newSaleH);
				// Lines are reversed before payments; each opens its own nested transaction.
				insertNewSaleItemForVoid(oldSaleH, newSaleH, Configs.getEmpCode());
				insertNewSaleACForVoid(oldSaleH, newSaleH, Configs.getEmpCode());
				
				// SaleCharge
				if(oldSaleH.getSaleCharges() != null && oldSaleH.getSaleCharges().size() > 0) {
					// Charges and discounts are re-keyed to the new header with amounts negated
					// when positive and 0 otherwise, then inserted as new rows after createId.
					for(SaleCharge saleCharge : oldSaleH.getSaleCharges()) {
						
						saleCharge.setHdate(newSaleH.getHdate());
						saleCharge.setSalenum(newSaleH.getSalenum());
						saleCharge.setPosCode(newSaleH.getPosCode());
						saleCharge.setAmt(saleCharge.getAmt() != null && saleCharge.getAmt() > 0 ? saleCharge.getAmt() * -1 : 0d);
						saleCharge.setTamt(saleCharge.getTamt() != null && saleCharge.getTamt() > 0 ? saleCharge.getTamt() * -1 : 0d);
						saleCharge.setTax0(saleCharge.getTax0() != null && saleCharge.getTax0() > 0 ? saleCharge.getTax0() * -1 : 0d);
						saleCharge.setTax1(saleCharge.getTax1() != null && saleCharge.getTax1() > 0 ? saleCharge.getTax1() * -1 : 0d);
						saleCharge.setTax2(saleCharge.getTax2() != null && saleCharge.getTax2() > 0 ? saleCharge.getTax2() * -1 : 0d);
						saleCharge.setSd("0");
						saleCharge.createId();
						insertSaleCharge(saleCharge);
						
					}
				}
					
				// SaleDiscount
				if(oldSaleH.getSaleDiscounts() != null && oldSaleH.getSaleDiscounts().size() > 0) {
					for(SaleDiscount saleDiscount : oldSaleH.getSaleDiscounts()) {
						
						saleDiscount.setHdate(newSaleH.getHdate());
						saleDiscount.setSalenum(newSaleH.getSalenum());
						saleDiscount.setPosCode(newSaleH.getPosCode());
						saleDiscount.setAmt(saleDiscount.getAmt() != null && saleDiscount.getAmt() > 0 ? saleDiscount.getAmt() * -1 : 0d);
						saleDiscount.setSd("0");
						saleDiscount.createId();
						insertSaleDiscount(saleDiscount);
						
					}
				}	

				// Runs after the new header and its payments are stored.
				CashierBL.getInstance().addCashDrawLogBySaleH(newSaleH);
				// 원 SALE_H 도 SD 값을 "0"으로 처리한다
				oldSaleH.setSd("0");
				// update() on the entity writes the old header again, now with sd "0".
				oldSaleH.update();
				
				return null;
			}
		});

		return newSaleH;
	}
	
	/**
	 *  신규 데이타 패치로 데이타 수정
	 */
	public void doVoidForDataPatch() throws Exception{
		
		// Rewrites the negated copies for every voided header. The void header is found from
		// cancelLink, its row, lines and payments are overwritten from the original, and charges
		// and discounts are inserted under it. Each header runs in its own transaction, so a
		// failure leaves the headers handled before it already committed.
		List<SaleH> voidSaleHList = getSaleHListVoided();
		if(voidSaleHList != null) {
			Log.d(TAG, "doVoidForDataPatch() Start !!! voidSaleHList size = " + voidSaleHList.size());
			for(final SaleH oldSaleH : voidSaleHList) {
				
				if(oldSaleH.getCancelLink() != null && "V".equalsIgnoreCase(oldSaleH.getCancelType())) {

					String cancelLink = oldSaleH.getCancelLink();
					// Takes the first eight characters of cancelLink as hdate; a link shorter than
					// eight characters throws StringIndexOutOfBoundsException.
					String hdate = cancelLink.substring(0, 8);
					String salenum = cancelLink.substring(8, cancelLink.length());
					
					// The void header must already exist; it is rewritten here, not created.
					final SaleH voidSaleH = getSaleH(hdate, salenum);
					Log.d(TAG, "doVoidForDataPatch() voidSaleH hdate = " + hdate + " / hno = " + salenum);
					
					daoSession.callInTx(new Callable<String>() {
						@Override
						public String call() throws Exception {
	
							// H
							copySaleHEntityForVoid(oldSaleH, voidSaleH);
							// The void header keeps its own key; only its amounts and people are
							// rewritten and it is flagged for upload.
							voidSaleH.setSd("0");
							updateSaleH(voidSaleH);
							
							updateVoidSaleItem(oldSaleH, voidSaleH);
							
							updateVoidSaleAC(oldSaleH, voidSaleH);
							
							// SaleCharge
							if(oldSaleH.getSaleCharges() != null && oldSaleH.getSaleCharges().size() > 0) {
								// Charges and discounts are inserted under the void header with
								// new ids and negated amounts, as in doVoid.
								for(SaleCharge saleCharge : oldSaleH.getSaleCharges()) {
									
									saleCharge.setHdate(voidSaleH.getHdate());
									saleCharge.setSalenum(voidSaleH.getSalenum());
									saleCharge.setPosCode(voidSaleH.getPosCode());
									saleCharge.setAmt(saleCharge.getAmt() != null && saleCharge.getAmt() > 0 ? saleCharge.getAmt() * -1 : 0d);
									saleCharge.setTamt(saleCharge.getTamt() != null && saleCharge.getTamt() > 0 ? saleCharge.getTamt() * -1 : 0d);
									saleCharge.setTax0(saleCharge.getTax0() != null && saleCharge.getTax0() > 0 ? saleCharge.getTax0() * -1 : 0d);
									saleCharge.setTax1(saleCharge.getTax1() != null && saleCharge.getTax1() > 0 ? saleCharge.getTax1() * -1 : 0d);
									saleCharge.setTax2(saleCharge.getTax2() != null && saleCharge.getTax2() > 0 ? saleCharge.getTax2() * -1 : 0d);
									saleCharge.setSd("0");
									saleCharge.createId();
									insertSaleCharge(saleCharge);
									
								}
							}
								
							// SaleDiscount
							if(oldSaleH.getSaleDiscounts() != null && oldSaleH.getSaleDiscounts().size() > 0) {
								for(SaleDiscount saleDiscount : oldSaleH.getSaleDiscounts()) {
									
									saleDiscount.setHdate(voidSaleH.getHdate());
									saleDiscount.setSalenum(voidSaleH.getSalenum());
									saleDiscount.setPosCode(voidSaleH.getPosCode());
									saleDiscount.setAmt(saleDiscount.getAmt() != null && saleDiscount.getAmt() > 0 ? saleDiscount.getAmt() * -1 : 0d);
									saleDiscount.setSd("0");
									saleDiscount.createId();
									insertSaleDiscount(saleDiscount);
									
								}
							}	
							
							return null;
						}
					});
				}
			}
			
			Log.d(TAG, "doVoidForDataPatch() finished !!!!!!!!!!!!!!!!!!!!!!");
		}
	}
	
	/**
	 *  신규 데이타 패치로 데이타 수정
	 */
	public void updateVoidSaleItem(final SaleH oldSaleH, final SaleH voidSaleH) throws Exception {
		// Pairs each original line with the existing void line of the same sno and setitemSno and
		// overwrites it. The line's child rows are inserted again under the void header; here,
		// unlike in insertNewSaleItemForVoid, modifier prices are negated.
		if(voidSaleH != null) {
			
			final List<SaleItem> oldSaleItemList = getSaleItemList(oldSaleH.getHdate(), oldSaleH.getSalenum());
			if(oldSaleItemList != null){
				
				daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
	
						// getVoidSaleItem must find exactly one void line for each original line,
						// because the copy writes into it.
						for(SaleItem oldSaleItem : oldSaleItemList) {
							// 구 VoidSaleItem 가져오기
							SaleItem voidSaleItem = getVoidSaleItem(voidSaleH.getHdate(), voidSaleH.getSalenum(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());

							// 신규 값 업데이트
							copySaleItemEntityForVoid(oldSaleItem, voidSaleItem);
							
							if(oldSaleItem.getSaleFlexgiftInfo() != null) {
								SaleFlexgift newSaleGift = oldSaleItem.getSaleFlexgiftInfo();
								newSaleGift.setHdate(voidSaleH.getHdate());
								newSaleGift.setSalenum(voidSaleH.getSalenum());
								newSaleGift.setPosCode(voidSaleH.getPosCode());
								newSaleGift.createId();
								insertSaleFlexGift(newSaleGift);
							}
							
							if(oldSaleItem.getSaleModifiers() != null) {
								List<SaleModifier> listSaleModifier = oldSaleItem.getSaleModifiers();
								for(SaleModifier saleModifier : listSaleModifier) {
									saleModifier.setHdate(voidSaleH.getHdate());
									saleModifier.setSalenum(voidSaleH.getSalenum());
									saleModifier.setPosCode(voidSaleH.getPosCode());
									// Modifier prices are negated here; a null price stays null.
									saleModifier.setAddPrice(changeNagative(saleModifier.getAddPrice()));
									saleModifier.setSd("0");
									saleModifier.createId();
									insertSaleModifier(saleModifier);
								}
							}
							
							// SaleItemCommission
							if(oldSaleItem.getSaleItemCommissions() != null) {
								List<SaleItemCommission> listSaleItemCommission = oldSaleItem.getSaleItemCommissions();
								for(SaleItemCommission saleItemCommission : listSaleItemCommission) {
									saleItemCommission.setHdate(voidSaleH.getHdate());
									saleItemCommission.setSalenum(voidSaleH.getSalenum());
									saleItemCommission.setPosCode(voidSaleH.getPosCode());
									saleItemCommission.setSd("0");
									saleItemCommission.createId();
									insertSaleItemCommission(saleItemCommission);
								}
							}
							
							// SaleItemPackage
							if(oldSaleItem.getSaleItemPackageInfo() != null) {
								SaleItemPackage saleItemPackage = oldSaleItem.getSaleItemPackageInfo();
								saleItemPackage.setHdate(voidSaleH.getHdate());
								saleItemPackage.setSalenum(voidSaleH.getSalenum());
								saleItemPackage.setPosCode(voidSaleH.getPosCode());
								saleItemPackage.setSd("0");
								saleItemPackage.createId();
								insertSaleItemPackage(saleItemPackage);
							}
							
							voidSaleItem.setSd("0");
							updateSaleItem(voidSaleItem);
							Log.d(TAG, "updateSaleItem(voidSaleItem) voidSaleItem = " + voidSaleItem.get_id());	
						}
						
						return null;
					}
				});
			}
		}
	}
	
	/**
	 *  신규 데이타 패치로 데이타 수정
	 */
	public void updateVoidSaleAC(final SaleH oldSaleH, final SaleH voidSaleH) throws Exception {
		// Pairs each original payment with the void payment whose sno equals the original's
		// cancelSno, rewrites it, and inserts its tip again with a negated amount.
		if(oldSaleH != null) {
			
			final List<SaleAC> oldSaleACList = getSaleACList(oldSaleH.getHdate(), oldSaleH.getSalenum());
			if(oldSaleACList != null){
				
				daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
	
						// The void payment is looked up by the original's cancelSno.
						for(SaleAC oldSaleAC : oldSaleACList) {
							// 구 VoidSaleAC 가져오기
							SaleAC voidSaleAC = getVoidSaleAC(voidSaleH.getHdate(), voidSaleH.getSalenum(), oldSaleAC.getCancelSno());
							
							// 신규 값 업데이트
							copySaleACEntityForVoid(oldSaleAC, voidSaleAC);
							// copySaleACEntityForVoid set sno from the original; this puts back
							// the void row's own sno, which is the original's cancelSno.
							voidSaleAC.setSno(oldSaleAC.getCancelSno());

							// SaleTip
							if(oldSaleAC.getSaleTip() != null) {
								SaleTip saleTip = oldSaleAC.getSaleTip();
								saleTip.setHdate(voidSaleH.getHdate());
								saleTip.setSalenum(voidSaleH.getSalenum());
								saleTip.setPosCode(voidSaleH.getPosCode());
								
								// 음수 변환
								Double tipAmt = saleTip.getPayamt();
								if(tipAmt != null && saleTip.getPayamt() > 0) {
									tipAmt = tipAmt * -1;
								}else {
									tipAmt = 0d;
								}
								saleTip.setPayamt(tipAmt);
								saleTip.setSno(voidSaleAC.getSno());
								saleTip.setSd("0");
								saleTip.createId();
								insertSaleTip(saleTip);
								
							}
							
							voidSaleAC.setSd("0");
							updateSaleAC(voidSaleAC);
							Log.d(TAG, "updateSaleAC(voidSaleAC) voidSaleAC = " + voidSaleAC.get_id());
						}

						return null;
					}
				});
			}
		}
	}

	/**
	 * Refunds part or all of a sale with the given new payments. A refund header is created only
	 * when findSaleHByCancelLink finds no header whose _id equals the old header's cancelLink;
	 * otherwise the payments are added to the header it found. Payments keep the sno they arrive
	 * with.
	 */
	public void doRefund(final SaleH oldSaleH, final List<SaleAC> newSaleACList) throws Exception{
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				SaleH newSaleH = findSaleHByCancelLink(oldSaleH.getCancelLink());

				if(newSaleH == null){
						
					// H
					newSaleH = getNewSaleH();
					// An old header without an _id is not stored, so it is neither linked nor
					// updated.
					if(oldSaleH.get_id() != null) {
						oldSaleH.setCancelLink(newSaleH.getHdate() + newSaleH.getSalenum());
						oldSaleH.setCancelType("R");
						updateSaleH(oldSaleH);
					}

					// The header copy and the line insert read each old line's returnQty, so lines
					// must be marked as returned before this method is called.
					copySaleHEntityForRefund(oldSaleH, newSaleH);
					insertSaleH(newSaleH);
					// SALE_ITEM
					insertNewSaleItemForRefund(oldSaleH, newSaleH, Configs.getEmpCode());

					if(oldSaleH.get_id() != null) {
						// Reloads the old header's columns after its lines were updated inside the
						// transaction.
						oldSaleH.refresh();
					}
					
				}

				// Each new payment is moved under the refund header, stamped with the current
				// employee and time, and given a new id before it is inserted. Its detail,
				// added-point and signature rows follow it.
				for(SaleAC saleAC : newSaleACList) {
					saleAC.setHdate(newSaleH.getHdate());
					saleAC.setSalenum(newSaleH.getSalenum());
					saleAC.setPosCode(newSaleH.getPosCode());
					saleAC.setModDate(new Date());
					saleAC.setModEmp(Configs.getEmpCode());
					saleAC.createId();
					insertSaleAC(saleAC);

					// The detail row's sno is not set here, unlike the added-point and signature
					// rows, so it keeps the sno it was built with.
					if(saleAC.getSaleACDetailNonDB() != null) {
						SaleACDetail saleACDetail = saleAC.getSaleACDetailNonDB();
						saleACDetail.setHdate(newSaleH.getHdate());
						saleACDetail.setSalenum(newSaleH.getSalenum());
						saleACDetail.setPosCode(newSaleH.getPosCode());
						saleACDetail.createId();
						insertSaleACDetail(saleACDetail);
					}
					
					if(saleAC.getSaleAddpointInfo() != null) {
						SaleAddpoint addPointSaleAc = saleAC.getSaleAddpointInfo();
						addPointSaleAc.setHdate(newSaleH.getHdate());
						addPointSaleAc.setSalenum(newSaleH.getSalenum());
						addPointSaleAc.setPosCode(newSaleH.getPosCode());
						addPointSaleAc.setSno(saleAC.getSno());
						addPointSaleAc.setSd("0");
						addPointSaleAc.createId();
						insertSaleAddpoint(addPointSaleAc);
					}
					
					if(saleAC.getSaleSignNonDB() != null) {
						SaleSign saleSignInfo = saleAC.getSaleSignNonDB();
						saleSignInfo.setHdate(newSaleH.getHdate());
						saleSignInfo.setSalenum(newSaleH.getSalenum());
						saleSignInfo.setPosCode(newSaleH.getPosCode());
						saleSignInfo.setSno(saleAC.getSno());
						saleSignInfo.setSd("0");
						saleSignInfo.createId();
						insertSaleSign(saleSignInfo);
					}

				}

				// Logged against the refund header, whether it was just created or found by the
				// lookup.
				CashierBL.getInstance().addCashDrawLogBySaleH(newSaleH);
				
				// 원 SALE_H 도 SD 값을 "0"으로 처리한다
				if(oldSaleH.get_id() != null) {
					oldSaleH.setSd("0");
					oldSaleH.update();
				}

				return null;
			}
		});

	}
	
	/**
	 * Same flow as doRefund for a sale that may not be stored: the old header is never linked,
	 * updated or flagged, and the refund lines come from its in-memory list.
	 */
	public void doRefundWithoutReceipt(final SaleH oldSaleH, final List<SaleAC> newSaleACList, final boolean isFlag) throws Exception{
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				SaleH newSaleH = findSaleHByCancelLink(oldSaleH.getCancelLink());
				if(newSaleH == null){
					newSaleH = getNewSaleH();
					copySaleHEntityForRefund(oldSaleH, newSaleH);
					insertSaleH(newSaleH);
					// SALE_ITEM
					insertNewSaleItemForRefundWithoutReceipt(oldSaleH, newSaleH, Configs.getEmpCode(), isFlag);
					
					if(oldSaleH.get_id() != null) {
							oldSaleH.refresh();
					}
				}

				for(SaleAC saleAC : newSaleACList) {
					saleAC.setHdate(newSaleH.getHdate());
					saleAC.setSalenum(newSaleH.getSalenum());
					saleAC.setPosCode(newSaleH.getPosCode());
					saleAC.setModDate(new Date());
					saleAC.setModEmp(Configs.getEmpCode());
					saleAC.createId();
					insertSaleAC(saleAC);

					if(saleAC.getSaleACDetailNonDB() != null) {
						SaleACDetail saleACDetail = saleAC.getSaleACDetailNonDB();
						saleACDetail.setHdate(newSaleH.getHdate());
						saleACDetail.setSalenum(newSaleH.getSalenum());
						saleACDetail.setPosCode(newSaleH.getPosCode());
						saleACDetail.createId();
						insertSaleACDetail(saleACDetail);
					}
					
					if(saleAC.getSaleAddpointInfo() != null) {
						SaleAddpoint addPointSaleAc = saleAC.getSaleAddpointInfo();
						addPointSaleAc.setHdate(newSaleH.getHdate());
						addPointSaleAc.setSalenum(newSaleH.getSalenum());
						addPointSaleAc.setPosCode(newSaleH.getPosCode());
						addPointSaleAc.setSno(saleAC.getSno());
						addPointSaleAc.setSd("0");
						addPointSaleAc.createId();
						insertSaleAddpoint(addPointSaleAc);
					}
					
					if(saleAC.getSaleSignNonDB() != null) {
						SaleSign saleSignInfo = saleAC.getSaleSignNonDB();
						saleSignInfo.setHdate(newSaleH.getHdate());
						saleSignInfo.setSalenum(newSaleH.getSalenum());
						saleSignInfo.setPosCode(newSaleH.getPosCode());
						saleSignInfo.setSno(saleAC.getSno());
						saleSignInfo.setSd("0");
						saleSignInfo.createId();
						insertSaleSign(saleSignInfo);
					}
					
				}

			
				CashierBL.getInstance().addCashDrawLogBySaleH(newSaleH);
				
				return null;
			}
		});

	}
	
	 /**
	  * Compares the value with the header's primary key _id, not with the cancelLink column; null
	  * gives null.
	  */
	 public SaleH findSaleHByCancelLink(String cancelLink){
		if(cancelLink != null){
			return _saleHDao.queryBuilder().where(SaleHDao.Properties._id.eq(cancelLink)).unique();
		}
		return null;
	}
	

	/**
	 * Cancels one payment within its own sale. A reversal row is added; then for PY104 a house
	 * account entry is written, and for PY105 the customer's point balance is lowered by the paid
	 * amount.
	 */
	public void doRefundPaymentCancel(final SaleAC oldSaleAC, final String customerCode) throws Exception {
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				if(oldSaleAC != null){
					// getNewSaleAC gives the next sno, but copySaleACEntityForVoid then sets sno
					// back to the old payment's, so the reversal row shares the old payment's sno.
					SaleAC newSaleAC = getNewSaleAC(oldSaleAC.getHdate(), oldSaleAC.getSalenum(), oldSaleAC.getPosCode());
					copySaleACEntityForVoid(oldSaleAC, newSaleAC);
					newSaleAC.setCancelEmp(customerCode);
					
					insertSaleAC(newSaleAC);
				}
				
				// The house account entry takes the old payment's amount unchanged and is linked
				// to the old payment's id.
				if(oldSaleAC.getPaymentSection().equalsIgnoreCase("PY104")){
					CustomerHouseaccountLog customerHouseaccountLog = _customerBL.getNewHouseaccountEntity(customerCode);
					if(customerHouseaccountLog != null){ 
						customerHouseaccountLog.setHouseamt(oldSaleAC.getPayamt());
						customerHouseaccountLog.setSaleLink(oldSaleAC.get_id());
						_customerBL.insertCustomerHouseaccountLog(customerHouseaccountLog);
					}
				}else if(oldSaleAC.getPaymentSection().equalsIgnoreCase("PY105")){
					CustomerCrm customerCrm = _customerBL.getCustomerCrmByCustomerCode(customerCode);
					if(customerCrm != null){
						// Point balance minus the paid amount: 100 points with payamt 30 leave 70.
						customerCrm.setPoint(customerCrm.getPoint() - oldSaleAC.getPayamt());
						_customerBL.updateCustomerCrm(customerCrm);
					}
				}
				
				return null;
			}
		});
		
	}

	/**
	 * Scans the settlement list for a PY101 payment whose settleEnd is not true, with null counted
	 * as not settled, and stops at the first one found.
	 */
	public boolean hasUnSettlementInAllACList() throws Exception {
		
		boolean isUnSettlementFound = false;
		List<SaleAC> saleACList = getSaleACListForSettlement();
		for(SaleAC ac : saleACList) {
			// PY101 결제건이면서 Settle Flag 가 설정되지 않은 값이 있는지 검사함
			if("PY101".equals (ac.getPaymentSection())){
				if( !(ac.getSettleEnd() != null && ac.getSettleEnd()) ){
					isUnSettlementFound = true;
					break;
				}
			}
		}
		return isUnSettlementFound;
	}
	
	/**
	 * Marks every payment in the list as settled and flagged for upload, then flags its header; a
	 * header with three payments is written three times.
	 */
	public void updateSettleEnd(CashierBank cashierBank) throws Exception{
		List<SaleAC> saleACList = getSaleACListForSettlement(cashierBank);
		for(SaleAC ac : saleACList) {
			ac.setSettleEnd(true);
			ac.setSd("0");
			ac.update();
			
			// Header lookup by date and number for each payment.
			SaleH saleH = getSaleH(ac.getHdate(), ac.getSalenum());
			saleH.setSd("0");
			saleH.update();
		}
	}

	public List<SaleH> getSaleHListVoided() {
		// Headers with a cancelLink and cancelType V. Void headers made by doVoid get no
		// cancelLink, so only the voided originals are returned.
		return _saleHDao.queryBuilder().where(SaleHDao.Properties.CancelLink.isNotNull(), SaleHDao.Properties.CancelType.eq("V"))
				.list();
	}
	public List<SaleH> getSaleHListHDate(String standardDate){
		// A null or empty date gives null.
		if(standardDate!=null && standardDate.length()>0){
			return _saleHDao.queryBuilder()
					.where(SaleHDao.Properties.Hdate.eq(standardDate))
					.list();
		}else{
			return null;
		}
	}
	/**
	 * between includes both ends of the range, as SQL BETWEEN does.
	 */
	public List<SaleH> getSaleHListBetweenDate(Date startDate, Date endDate){
		if(startDate!=null && endDate!=null){
			return _saleHDao.queryBuilder()
					.where(SaleHDao.Properties.RegDate.between(startDate, endDate))
					.list();
		}else{
			return null;
		}
		
	}
	
	/**
	 * Counts headers in the range whose cancelType is null or "R". where and whereOr are combined
	 * with AND, so headers with type V are not counted.
	 */
	public long getSaleHCountListBetweenDate(Date startDate, Date endDate){
		if(startDate!=null && endDate!=null){
			return _saleHDao.queryBuilder()
					.where(SaleHDao.Properties.RegDate.between(startDate, endDate))
					.whereOr(SaleHDao.Properties.CancelType.isNull(), SaleHDao.Properties.CancelType.eq("R"))
					.count();
		}else{
			return 0;
		}
		
		
	}
	
	/**
	 * Same range, filtered also by order employee.
	 */
	public List<SaleH> getEmpSaleHListBetweenDate(Date startDate, Date endDate, String emp){
		if(startDate!=null && endDate!=null){
			return _saleHDao.queryBuilder()
					.where(SaleHDao.Properties.RegDate.between(startDate, endDate),
							SaleHDao.Properties.OrderEmp.eq(emp))
					.list();
		}else{
			return null;
		}
		
	}
	
	/**
	 * Loads the headers registered in the range and collects their payments through each header's
	 * relation, one load per header.
	 */
	public List<SaleAC> getSaleACListBetweenDate(Date startDate, Date endDate){
		if(startDate!=null && endDate!=null){
			List<SaleH> saleList = _saleHDao.queryBuilder()
					.where(SaleHDao.Properties.RegDate.between(startDate, endDate))
					.list();
			List<SaleAC> returnList = new ArrayList<SaleAC>();
			for(SaleH s:saleList){
				returnList.addAll(s.getSaleACs());
			}
			return returnList;
		}else{
			return null;
		}
	}
	
	public List<SaleAC> getEmpSaleACListBetweenDate(Date startDate, Date endDate, String emp){
		if(startDate!=null && endDate!=null){
			List<SaleH> saleList = _saleHDao.queryBuilder()
					.where(SaleHDao.Properties.RegDate.between(startDate, endDate),
						SaleHDao.Properties.OrderEmp.eq(emp))
					.list();
			List<SaleAC> returnList = new ArrayList<SaleAC>();
			for(SaleH s:saleList){
				returnList.addAll(s.getSaleACs());
			}
			return returnList;
		}else{
			return null;
		}
	}

	/**
 	 * 영수증 검색(asc) getSaleHListByLikeReceiptNum
 	 */
	public List<SaleH> getSaleHListByLikeReceiptNumAsc(String receiptNum) throws Exception {
		// Receipt search by substring of CHECK_LINK. The % wildcards are added around the text,
		// which is bound as one parameter rather than built into the SQL. Ordered by CHECK_LINK as
		// text.
		String where = "where ";
		where = where + "CHECK_LINK like ? ";
		where = where + "order by CHECK_LINK asc";

		return _saleHDao.queryRaw(where, "%" + receiptNum + "%");
	}

	/**
 	 * 영수증 검색(desc) getSaleHListByLikeReceiptNum
 	 */
	public List<SaleH> getSaleHListByLikeReceiptNumDesc(String receiptNum) throws Exception {
		String where = "where ";
		where = where + "CHECK_LINK like ? ";
		where = where + "order by CHECK_LINK desc";
		
		return _saleHDao.queryRaw(where, "%" + receiptNum + "%");
	}

	/**
 	 * getSaleHListByAsc
 	 */
	public List<SaleH> getSaleHListByAsc(String receiptNum) throws Exception {
		// Same substring match, ordered by registration time; getSaleHListByDesc gives the reverse
		// order.
		String where = "where ";
		where = where + "CHECK_LINK like ? ";
		where = where + "order by REG_DATE asc";

		return _saleHDao.queryRaw(where, "%" + receiptNum + "%");
	}

	/**
	 * getSaleHListByDesc
	 */
	public List<SaleH> getSaleHListByDesc(String receiptNum) throws Exception {
		String where = "where ";
		where = where + "CHECK_LINK like ? ";
		where = where + "order by REG_DATE desc";

		return _saleHDao.queryRaw(where, "%" + receiptNum + "%");
	}
}
