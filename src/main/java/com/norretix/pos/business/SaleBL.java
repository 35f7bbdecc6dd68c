/*
 * Sale business layer over the DAO session: it builds unsaved sale headers, lines, payments and
 * child rows keyed by hdate, salenum, posCode and sno, queries them by date, number, link or
 * payment section, and writes them through per-table DAOs. Voids and refunds copy an original
 * SaleH with its lines and payments into a newly numbered sale with sign-flipped amounts,
 * re-keying child rows to that sale inside daoSession.callInTx. The void, refund, tip and
 * settlement paths set Sd to not-uploaded so the upload queries pick the rows up again.
 * getInstance(context, daoSession) must run before the no-argument getInstance, which otherwise
 * builds an instance with null DAOs.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CustomerCrm;
import com.norretix.pos.dao.CustomerHouseaccountLog;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Emp;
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
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends BaseBL, which supplies the daoSession field that the transactional methods below use for
 * callInTx and for attaching unsaved entities.
 */
public class SaleBL extends BaseBL {
    /**
     * Log tag; it is private and used only by doVoidForDataPatch, updateVoidSaleItem and
     * updateVoidSaleAC for debug output.
     */
    private final String TAG = "SaleBL";
    /**
     * Values of the Sd upload flag: "0" marks a row as waiting for upload and "1" as uploaded.
     * getSaleHnotUploadList also treats a null Sd as waiting, so a freshly created row counts as
     * not uploaded before anything sets the flag.
     */
    public static final String DB_SD_FLAG_NOT_UPLOAD      = "0";   //未上傳
    public static final String DB_SD_FLAG_UPLOAD_COMPLETE = "1";   //上傳完成

    /**
     * First sale number of each business date. getNewSaleH adds the count of that date's existing
     * headers, so a date with no headers gets "1000" and a date with three headers gets "1003".
     */
    protected final Integer START_HNO = 1000;

    /**
     * Per-table DAOs. Only the public constructor assigns them; an instance built by the private
     * constructor keeps all of them null.
     */
    private SaleHDao         _saleHDao;
    private SaleModifierDao  _saleModifierDao;
    private SaleDiscountDao  _saleDiscountDao;
    private SaleItemDao      _saleItemDao;
    private SaleACDao        _saleACDao;
    private SaleTipDao       _saleTipDao;
    private SaleACDetailDao  _saleACDetailDao;
    private SaleAcRefundDao  _saleAcRefundDao;
    private SaleAcRefundDetailDao  _saleAcRefundDetailDao;
    private SaleSignDao      _saleSignDao;

    private SaleItemCommissionDao _saleItemCommissionDao;

    private SaleItemPackageDao _saleItemPackageDao;

    private SaleChargeDao _saleChargeDao;
    private SaleAddpointDao _saleAddpointDao;

    private SaleFlexgiftDao _saleFlexGiftDao;

    //SubBL
    private BasBL      _basBL;
    /**
     * Helper business objects taken from their own singletons once, in the public constructor,
     * alongside _basBL above. _basBL gives the business date and BasD lookups, _customerBL the
     * house-account and CRM records, _itemBL the item master and _employeeBL the employee records.
     */
    private CustomerBL _customerBL;
    private ItemBL     _itemBL;
    private EmployeeBL _employeeBL;

    /**
     * Volatile so the double-checked locking in both getInstance methods hands other threads a
     * fully constructed object rather than a partly initialised one.
     */
    private static volatile SaleBL instance;

    /**
     * Reached only through the no-argument getInstance. It assigns no DAO or helper field, so any
     * method that touches a DAO on such an instance has nothing to call.
     */
    private SaleBL() {
    }

    /**
     * Caches one DAO per sale table from the session and fetches the helper singletons.
     * getInstance(context, daoSession) is the path that creates the shared instance this way.
     */
    public SaleBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        _saleHDao         = daoSession.getSaleHDao();
        _saleModifierDao  = daoSession.getSaleModifierDao();
        _saleDiscountDao  = daoSession.getSaleDiscountDao();
        _saleItemDao      = daoSession.getSaleItemDao();
        _saleACDao        = daoSession.getSaleACDao();
        _saleTipDao       = daoSession.getSaleTipDao();
        _saleACDetailDao  = daoSession.getSaleACDetailDao();
        _saleAcRefundDao  = daoSession.getSaleAcRefundDao();
        _saleAcRefundDetailDao  = daoSession.getSaleAcRefundDetailDao();
        _saleSignDao      = daoSession.getSaleSignDao();
        _saleItemCommissionDao = daoSession.getSaleItemCommissionDao();
        _saleItemPackageDao = daoSession.getSaleItemPackageDao();
        _saleChargeDao     = daoSession.getSaleChargeDao();
        _saleAddpointDao = daoSession.getSaleAddpointDao();
        _saleFlexGiftDao   = daoSession.getSaleFlexgiftDao();
        //SubBL 始值
        _basBL      = BasBL.getInstance();
        _customerBL = CustomerBL.getInstance();
        _itemBL     = ItemBL.getInstance();
        _employeeBL = EmployeeBL.getInstance();
    }

    /**
     * 取得 SingleTon 物件, 不需帶 context, daoSession 參數
     */
    public static SaleBL getInstance() {
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check under the lock stops two threads that both saw null from each constructing
        // one.
        if (instance == null) {
            synchronized (SaleBL.class) {
                if (instance == null) {
                    instance = new SaleBL();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call that finds no instance uses its arguments; every later call returns the
     * existing object and ignores context and daoSession, even if they differ.
     */
    public static SaleBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null) {
            synchronized (SaleBL.class) {
                if (instance == null) {
                    instance = new SaleBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    /**
     * 產生一筆新的訂單 SaleH, 尚未寫入資料庫
     */
    public SaleH getNewSaleH() throws Exception{
        // The business date comes from BasBL rather than the device clock, so numbering follows
        // the currently open business day.
        String hDate = _basBL.getHDATE();
        // Every header of that date is loaded only to be counted; count plus START_HNO becomes the
        // salenum, e.g. 12 headers give "1012". Nothing is inserted here, so two calls made before
        // either result is inserted return the same salenum.
        List<SaleH> entityList = _saleHDao.queryBuilder()
                .where(SaleHDao.Properties.Hdate.eq(hDate))
                .list();
        String saleNum;
        if(entityList != null){
            int temp = entityList.size() + START_HNO;
            saleNum = Integer.toString(temp);
        }
        else{
            saleNum = Integer.toString(START_HNO);
        }

        SaleH entity = new SaleH();

        entity.setHdate(hDate);
        entity.setSalenum(saleNum);
        entity.setPosCode(Configs.getPosCode());
        // createId follows the key setters, matching the factory methods below whose comments
        // state that id creation needs the key values already set.
        entity.createId();

        return entity;
    }

    /**
     * Same numbering rule as getNewSaleH() but against a caller-given business date instead of
     * BasBL's current one; e.g. a date with 5 headers yields "1005".
     */
    public SaleH getNewSaleH(String hdate) throws Exception{
        List<SaleH> entityList = _saleHDao.queryBuilder()
                .where(SaleHDao.Properties.Hdate.eq(hdate))
                .list();
        String saleNum;
        if(entityList != null){
            int temp = entityList.size() + START_HNO;
            saleNum = Integer.toString(temp);
        }
        else{
            saleNum = Integer.toString(START_HNO);
        }

        SaleH entity = new SaleH();

        entity.setHdate(hdate);
        entity.setSalenum(saleNum);
        entity.setPosCode(Configs.getPosCode());
        entity.createId();

        return entity;
    }

    /**
     * 取得上一筆交易帳單
     */
    public SaleCheck getLastSaleCheck() throws Exception{
        // Loads all headers sorted by ModDate, newest first, and keeps only the first one; with no
        // headers at all the method returns null instead of an empty check.
        List<SaleH> saleHList = _saleHDao.queryBuilder()
                .orderDesc(SaleHDao.Properties.ModDate)
                .list();

        SaleCheck saleCheck = null;

        if(saleHList.size() > 0){
            saleCheck = new SaleCheck(saleHList.get(0));//從Doa物件建立SaleCheck物件
            saleCheck.setCurrentSaleItemList();      //取得SaleH訂單明細列表
        }

        return saleCheck;
    }

    /**
     * 產生一筆小費資料
     */
    public SaleTip getNewSaleTip(SaleAC saleAc) throws Exception{
        // The tip copies its payment's hdate, salenum, posCode and sno, which is how getSaleTip
        // and updateSaleTip later pair a tip with its SaleAC. The entity is only built here, not
        // written.
        SaleTip entity = new SaleTip();

        entity.setHdate(saleAc.getHdate());
        entity.setSalenum(saleAc.getSalenum());
        entity.setPosCode(saleAc.getPosCode());
        entity.setSno(saleAc.getSno());
        entity.createId();

        return entity;
    }

    /**
     * 取得付款方式
     */
    public String getPaymentSection(String paymentSectionCode) throws Exception {
        // Resolves a payment-section code to the name on its BasD record. A null code skips the
        // lookup, and a code with no BasD record also yields null.
        String rValue = null;

        if(paymentSectionCode != null) {
            BasD entity = _basBL.getBasDByBasId(paymentSectionCode);
            if (entity != null) {
                rValue = entity.getName();
            }
        }

        return rValue;
    }

    /**
     *複製 SaleH 內容
     * @param source：被參考 SaleH
     * @param target：元件 SaleH
     * @throws Exception
     */
    public void copySaleHEntity(SaleH source, SaleH target) throws Exception{
        // Copies amount, tax, pretip and staff fields but not hdate, salenum, posCode or id, so
        // the target keeps its own key. Both date stamps are set to the current time instead of
        // being copied.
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
        target.setRegDate(new Date());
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

    /**發票作廢用新交易單拷貝(與退貨單格式相同)
     * @param source：被參考 SaleH
     * @param target：元件 SaleH
     * @throws Exception
     */
    public void copySaleHEntityForVoid(SaleH source, SaleH target) throws Exception{
        // Each amount is negated only when positive; zero or negative values become 0, as do nulls
        // wherever the expression checks for null. Example: amt 250 becomes -250, while a tax0 of
        // 0 stays 0.
        target.setAmt(source.getAmt() > 0 ? source.getAmt() * -1 : 0);
        target.setBusiSection(source.getBusiSection());
        // checkLink is copied but cancelLink is not, so a void header carries the original's
        // receipt link while its own cancelLink keeps whatever the target already held.
        target.setCheckLink(source.getCheckLink());
        target.setCancelType(source.getCancelType());
        target.setChargeTamt(source.getChargeTamt() != null && source.getChargeTamt() > 0 ? source.getChargeTamt() * -1 : 0);
        target.setChargeTax(source.getChargeTax() != null && source.getChargeTax() > 0 ? source.getChargeTax() * -1 : 0);
        // customercnt is negated without the positive-only guard used for amounts, so 3 guests
        // become -3 and -3 would become 3.
        target.setCustomercnt(source.getCustomercnt() * -1);
        target.setCustomerCode(source.getCustomerCode());
        target.setCustomerCardnum(source.getCustomerCardnum());
        target.setCustomerName(source.getCustomerName());
        target.setDiscountTamt(source.getDiscountTamt() != null && source.getDiscountTamt() > 0 ? source.getDiscountTamt() * -1 : 0);
        target.setEndcloseType(source.getEndcloseType());
        target.setRegDate(new Date());
        target.setModDate(new Date());
        target.setNotaxFlag(source.getNotaxFlag());
        target.setNotaxReason(source.getNotaxReason());
        target.setSprice(source.getSprice() != null && source.getSprice() > 0 ? source.getSprice() * -1 : 0);
        target.setOrderEmp(source.getOrderEmp());
        target.setPretip(source.getPretip() != null && source.getPretip() > 0 ? source.getPretip() * -1 : 0);
        target.setPretipTax0(source.getPretipTax0() != null && source.getPretipTax0()!= null && source.getPretipTax0() > 0 ? source.getPretipTax0() * -1 : 0);
        target.setPretipTax1(source.getPretipTax1() != null && source.getPretipTax1() > 0 ? source.getPretipTax1() * -1 : 0);
        target.setPretipTax2(source.getPretipTax2() != null && source.getPretipTax2() > 0 ? source.getPretipTax2() * -1 : 0);
        target.setServingEmp(source.getServingEmp());
        target.setTabCode(source.getTabCode());
        target.setTipTamt(source.getTipTamt() != null && source.getTipTamt() > 0 ? source.getTipTamt() * -1 : 0);
        target.setDebt(source.getDebt() != null && source.getDebt() > 0 ? source.getDebt() * -1 : 0);
        target.setDebtTax(source.getDebtTax() != null && source.getDebtTax() > 0 ? source.getDebtTax() * -1 : 0);
        target.setDebtDiscount(source.getDebtDiscount() != null && source.getDebtDiscount() > 0 ? source.getDebtDiscount() * -1 : 0);
        target.setTamt(source.getTamt() != null && source.getTamt() > 0 ? source.getTamt() * -1 : 0);
        target.setTax0(source.getTax0() != null && source.getTax0() > 0 ? source.getTax0() * -1 : 0);
        target.setTax1(source.getTax1() != null && source.getTax1() > 0 ? source.getTax1() * -1 : 0);
        target.setTax2(source.getTax2() != null && source.getTax2() > 0 ? source.getTax2() * -1  : 0);
        target.setStaffBankFlag(source.getStaffBankFlag());
        target.setMemo(source.getMemo());
        // doVoid sets the original's cancelEmp just before calling this copy, so the void header
        // records the same canceling employee.
        target.setCancelEmp(source.getCancelEmp());
    }

    /**部分退貨用新交易單拷貝(與退貨單格式相同)
     * @param source：被參考 SaleH
     * @param target：元件 SaleH
     * @throws Exception
     */
    public void copySaleHEntityForRefund(SaleH source, SaleH target) throws Exception{
        // Header totals are rebuilt from the lines instead of copied from the source header, so a
        // partial return yields partial totals.
        List<SaleItem> saleItemList = source.getSaleItems();
        Double itemAmt = 0d,
               itemSprice = 0d,
               itemTax0 = 0d,
               itemTax1 = 0d,
               itemTax2 = 0d,
               itemdiscountAmt = 0d,
               orderdiscountAmt = 0d;

        if (saleItemList != null && saleItemList.size() > 0) {
            for (SaleItem saleItem : saleItemList) {
                // Only lines carrying a negative returnQty contribute; a line with null or zero
                // returnQty adds nothing to any sum.
                if (saleItem.getReturnQty() != null && saleItem.getReturnQty() < 0) {
                    // When the whole quantity is returned, the line's stored amounts are summed as
                    // they are. Example: qty 2 with returnQty -2 adds the full amt, sprice, taxes
                    // and discounts.
                    if (saleItem.getQty() == Math.abs(saleItem.getReturnQty())) {
                        itemAmt += saleItem.getAmt();
                        itemSprice += saleItem.getSprice();
                        itemTax0 += saleItem.getTax0();
                        itemTax1 += saleItem.getTax1();
                        itemTax2 += saleItem.getTax2();
                        itemdiscountAmt += saleItem.getDiscountAmt();

                        // orderDiscount is the only line amount checked for null before being
                        // added.
                        if(saleItem.getOrderDiscount() != null) {
                            orderdiscountAmt += saleItem.getOrderDiscount();
                        }
                    }
                    else {
                        // Partial return: each amount is prorated as value / qty * |returnQty|
                        // through MonetaryCalculator. Example: qty 4, returnQty -1, amt 400, tax0
                        // 20 adds 100 to itemAmt and 5 to itemTax0.
                        itemAmt += new MonetaryCalculator(saleItem.getAmt()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                        itemSprice += new MonetaryCalculator(saleItem.getSprice()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                        itemTax0 += new MonetaryCalculator(saleItem.getTax0()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                        itemTax1 += new MonetaryCalculator(saleItem.getTax1()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                        itemTax2 += new MonetaryCalculator(saleItem.getTax2()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                        itemdiscountAmt += new MonetaryCalculator(saleItem.getDiscountAmt()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();

                        if(saleItem.getOrderDiscount() != null) {
                            orderdiscountAmt += new MonetaryCalculator(saleItem.getOrderDiscount()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                        }
                    }

                }
            }
        }

        // The summed line totals are positive and are negated here; a total of 0 (no returned
        // lines) stays 0.
        target.setAmt(itemAmt > 0 ? (itemAmt) * -1 : 0);
        target.setBusiSection(source.getBusiSection());
        target.setCheckLink(source.getCheckLink());
        target.setCancelType(source.getCancelType());
        // Charge, pretip, tip and debt amounts are not prorated: the whole original value is
        // negated even when only part of the sale is returned.
        target.setChargeTamt(source.getChargeTamt() != null && source.getChargeTamt() > 0 ? source.getChargeTamt() * -1 : 0);
        target.setChargeTax(source.getChargeTax() != null && source.getChargeTax() > 0 ? source.getChargeTax() * -1 : 0);
        target.setCustomercnt(NumberConvertUtil.convertNullValue(source.getCustomercnt()) * -1);
        target.setCustomerCode(source.getCustomerCode());
        target.setCustomerCardnum(source.getCustomerCardnum());
        target.setCustomerName(source.getCustomerName());
        // discountTamt holds only the prorated order-level discount; item discounts enter tamt
        // below instead.
        target.setDiscountTamt(orderdiscountAmt > 0 ? orderdiscountAmt * -1 : 0);
        target.setEndcloseType(source.getEndcloseType());
        target.setRegDate(new Date());
        target.setModDate(new Date());
        target.setNotaxFlag(source.getNotaxFlag());
        target.setNotaxReason(source.getNotaxReason());
        target.setSprice(itemSprice > 0 ? (itemSprice) * -1 : 0);
        target.setOrderEmp(source.getOrderEmp());
        target.setPretip(source.getPretip() != null && source.getPretip() > 0 ? source.getPretip() * -1 : 0);
        target.setPretipTax0(source.getPretipTax0() != null && source.getPretipTax0()!= null && source.getPretipTax0() > 0 ? source.getPretipTax0() * -1 : 0);
        target.setPretipTax1(source.getPretipTax1() != null && source.getPretipTax1() > 0 ? source.getPretipTax1() * -1 : 0);
        target.setPretipTax2(source.getPretipTax2() != null && source.getPretipTax2() > 0 ? source.getPretipTax2() * -1 : 0);
        target.setServingEmp(source.getServingEmp());
        target.setTabCode(source.getTabCode());
        target.setTipTamt(source.getTipTamt() != null && source.getTipTamt() > 0 ? source.getTipTamt() * -1 : 0);
        target.setDebt(source.getDebt() != null && source.getDebt() > 0 ? source.getDebt() * -1 : 0);
        target.setDebtTax(source.getDebtTax() != null && source.getDebtTax() > 0 ? source.getDebtTax() * -1 : 0);
        target.setDebtDiscount(source.getDebtDiscount() != null && source.getDebtDiscount() > 0 ? source.getDebtDiscount() * -1 : 0);
        // tamt = amt - item discount - order discount + tax0 + tax1 + tax2, negated when positive.
        // Example: amt 100, item discount 10, order discount 0 and tax 5 give 95, stored as -95.
        target.setTamt(itemAmt - itemdiscountAmt - orderdiscountAmt + itemTax0 + itemTax1 + itemTax2 > 0 ?(itemAmt - itemdiscountAmt - orderdiscountAmt + itemTax0 + itemTax1 + itemTax2) * -1 : 0);
        target.setTax0(itemTax0 > 0 ? itemTax0 * -1 : 0);
        target.setTax1(itemTax1 > 0 ? itemTax1 * -1 : 0);
        target.setTax2(itemTax2 > 0 ? itemTax2 * -1  : 0);
        target.setStaffBankFlag(source.getStaffBankFlag());
        target.setMemo(source.getMemo());
    }

    /**
     * 將 SaleH 的明細轉換成 OrderItem 清單
     */
    public List<OrderItem> convertSaleItemToOrderItemBySaleHId(String saleHId) throws Exception {
        //查詢SaleH物件
        SaleH saleH = _saleHDao.load(saleHId);
        // refresh and resetSaleItems drop cached header values and the cached line list, so
        // getSaleItems below reads the lines again from the database.
        saleH.refresh();
        saleH.resetSaleItems();

        // Holds the most recent top-level entry; set-menu child rows met later in the loop are
        // attached to it.
        OrderItem setitemOrderitemTop = null;
        List<OrderItem> orderItemList = new ArrayList<>();

        for (SaleItem saleItem : saleH.getSaleItems()) {
            OrderItem _orderItem = new OrderItem();
            _orderItem.setSno(saleItem.getSno());
            // setitemSno is copied from the line, so a row opens a new top-level entry only when
            // its setitemSno is 0.
            _orderItem.setSetitemSno(saleItem.getSetitemSno());
            _orderItem.setItemCode(saleItem.getItemCode());
            _orderItem.setSetitemcode(saleItem.getSetItemCode());
            _orderItem.setQty(saleItem.getQty());
            // The price comes from the Item master through getItem(), not from the price stored on
            // the sale line.
            _orderItem.setPrice(saleItem.getItem().getPrice());
            _orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            _orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            _orderItem.setItemName(saleItem.getItemName());
            _orderItem.setisOrderedItem(false);

            if (_orderItem.getSetitemSno() == 0) {
                setitemOrderitemTop = _orderItem;
                //設定空的套餐明細清單
                setitemOrderitemTop.setSetmenuOrderItemList(null);
                orderItemList.add(setitemOrderitemTop);
            }

            //有子項時, 將子項套餐加入父項該筆資料中
            if (setitemOrderitemTop != null && StringUtils.isEmpty(_orderItem.getSetitemcode()) == false && _orderItem.getSetitemcode().equals(setitemOrderitemTop.getSetitemcode()) == false) {
                SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
                setmenuOrderItem.setSno(_orderItem.getSno());
                setmenuOrderItem.setSetitemSno(_orderItem.getSetitemSno());
                setmenuOrderItem.setPosCode(_orderItem.getPosCode());
                setmenuOrderItem.setItemCode(_orderItem.getItemCode());
                setmenuOrderItem.setSetitemcode(_orderItem.getSetitemcode());
                setmenuOrderItem.setQty(_orderItem.getQty());
                setmenuOrderItem.setPrice(_orderItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(_orderItem.getSetitemAddPrice());
                setmenuOrderItem.setModifierAddPrice(_orderItem.getModifierAddPrice());
                setmenuOrderItem.setItemName(_orderItem.getSetitemName());
                setitemOrderitemTop.addSetmenuOrderItem(setmenuOrderItem);
            }

            //取得客製化資料
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for (SaleModifier saleModifier : saleModifierList) {
                OrderModifier _orderModifier = new OrderModifier();
                _orderModifier.setSno(saleModifier.getSno());
                _orderModifier.setSetitemSno(saleModifier.getSno());
                _orderModifier.setTno(saleModifier.getTno());
                _orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                _orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                _orderModifier.setName(saleModifier.getName());
                _orderModifier.setAddSection(saleModifier.getAddSection());
                _orderModifier.setAddPrice(saleModifier.getAddPrice());
                _orderItem.addModifiermenuOrderItem(_orderModifier);
            }
        }

        return orderItemList;
    }

    /**
     * Null-tolerant write wrappers for headers: a null entity is ignored instead of reaching the
     * DAO, and the call writes immediately without touching Sd.
     */
    public void insertSaleH(SaleH entity) throws Exception{
        if(entity != null){
            _saleHDao.insert(entity);
        }
    }

    public void updateSaleH(SaleH entity) throws Exception{
        if(entity != null){
            _saleHDao.update(entity);
        }
    }

    public void deleteSaleH(SaleH entity) throws Exception{
        if(entity != null){
            _saleHDao.delete(entity);
        }
    }

    /**
     * Loads by primary key; a null id returns null without querying.
     */
    public SaleH getSaleHById(String saleHId) throws Exception{
        SaleH rValue = null;

        if(saleHId != null) {
            rValue = _saleHDao.load(saleHId);
        }

        return rValue;
    }

    /**
     * 依照數入代號取得整筆訂單
     */
    public List<SaleH> getSaleHBycheckLink(String checkLink) throws Exception{
        // Substring match: checkLink is wrapped in % on both sides, so a short fragment can match
        // many headers. A null argument returns null rather than an empty list.
        List<SaleH> saleHList = null;

        if(checkLink != null) {
            String likeString = "%" + checkLink + "%";
            saleHList = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.CheckLink.like(likeString))
                    .list();
        }

        return saleHList;
    }

    /**
     * Same substring match on CHECK_LINK, sorted by CHECK_LINK ascending.
     */
    public List<SaleH> getSaleHBycheckLinkAsc(String checkLink) throws Exception{
        List<SaleH> saleHList = null;

        if(checkLink != null) {
            String likeString = "%" + checkLink + "%";
            saleHList = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.CheckLink.like(likeString))
                    .orderAsc(SaleHDao.Properties.CheckLink)
                    .list();
        }

        return saleHList;
    }

    /**
     * Same substring match on CHECK_LINK, sorted by CHECK_LINK descending.
     */
    public List<SaleH> getSaleHBycheckLinkDesc(String checkLink) throws Exception{
        List<SaleH> saleHList = null;

        if(checkLink != null) {
            String likeString = "%" + checkLink + "%";
            saleHList = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.CheckLink.like(likeString))
                    .orderDesc(SaleHDao.Properties.CheckLink)
                    .list();
        }

        return saleHList;
    }

    /**
     * 依照 日期+訂單編號 模糊查詢訂單
     * @param saleNum, 左邊日期+訂單編號
     */
    public List<SaleH> getSaleHBySaleNum(String saleNum) throws Exception{
        // HDATE||SALENUM concatenates date and number inside SQL, so the search text may span the
        // end of the date and the start of the number. The text is bound as a parameter, not
        // spliced into the SQL string.
        List<SaleH> rValue = null;

        //放有SQL LIKE 語法
        String likeString = "%" + saleNum + "%";
        //以日期+訂單編號查詢
        String whereCondition = "where HDATE||SALENUM like ?";
        //查詢整筆SaleH訂單
        rValue = _saleHDao.queryRaw(whereCondition, likeString);

        return rValue;
    }

    /**
     * unique() expects at most one header for this pair. Only salenum is null-checked, and posCode
     * is not part of the match, so headers from different terminals with the same date and number
     * would all match.
     */
    public SaleH getSaleH(String hdate, String salenum) throws Exception{
        SaleH rValue = null;

        if(salenum != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hdate)
                            , SaleHDao.Properties.Salenum.eq(salenum))
                    .unique();
        }

        return rValue;
    }

    /**
     * Matches on all three key parts; any null argument returns null without querying.
     */
    public SaleH getSaleH(String hdate, String salenum, String posCode) throws Exception{
        SaleH rValue = null;

        if(hdate != null && salenum != null && posCode != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hdate), SaleHDao.Properties.Salenum.eq(salenum), SaleHDao.Properties.PosCode.eq(posCode))
                    .unique();
        }

        return rValue;
    }

    /**
     * All headers of one business date, unsorted; a null date returns null.
     */
    public List<SaleH> salonGetSaleHByHDate(String hDate) throws Exception{
        List<SaleH> rValue = null;

        if(hDate != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hDate))
                    .list();
        }

        return rValue;
    }

    /**
     * doVoid and doRefund store the new sale's hdate + salenum in the original's cancelLink, so
     * passing that string finds the original header.
     */
    public SaleH getSaleHByCancelLink(String saleHID) throws Exception{
        SaleH rValue = null;

        if(saleHID != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.CancelLink.eq(saleHID))
                    .unique();
        }

        return rValue;
    }

    /**
     * All headers of one business date in database order; a null date returns null.
     */
    public List<SaleH> getSaleHList(String hDate) throws Exception{
        List<SaleH> rValue = null;

        if(hDate != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hDate))
                    .list();
        }

        return rValue;
    }

    /**
     * Headers of one date in creation order, by RegDate ascending.
     */
    public List<SaleH> getSaleHListAsc(String hDate) throws Exception{
        List<SaleH> rValue = null;

        if(hDate != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hDate))
                    .orderAsc(SaleHDao.Properties.RegDate)
                    .list();
        }

        return rValue;
    }


    /**
     * Headers of one date, newest RegDate first.
     */
    public List<SaleH> getSaleHListDesc(String hDate) throws Exception{
        List<SaleH> rValue = null;

        if(hDate != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hDate))
                    .orderDesc(SaleHDao.Properties.RegDate)
                    .list();
        }

        return rValue;
    }

    /**
     * Headers of one date sorted by receipt link, CHECK_LINK ascending.
     */
    public List<SaleH> getSaleHListReceiptAsc(String hDate) throws Exception{
        List<SaleH> rValue = null;

        if(hDate != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hDate))
                    .orderAsc(SaleHDao.Properties.CheckLink)
                    .list();
        }

        return rValue;
    }

    /**
     * Headers of one date sorted by receipt link, CHECK_LINK descending.
     */
    public List<SaleH> getSaleHListReceiptDesc(String hDate) throws Exception{
        List<SaleH> rValue = null;

        if(hDate != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hDate))
                    .orderDesc(SaleHDao.Properties.CheckLink)
                    .list();
        }

        return rValue;
    }

    /**
     * Headers whose Sd is "0" or null, oldest RegDate first, so uploads go out in creation order.
     */
    public List<SaleH> getSaleHnotUploadList() throws Exception{
        return  _saleHDao.queryBuilder()
                .whereOr(SaleHDao.Properties.Sd.eq(DB_SD_FLAG_NOT_UPLOAD),
                        SaleHDao.Properties.Sd.isNull())
                .orderAsc(SaleHDao.Properties.RegDate).list();
    }

    public List<SaleAcRefund> getSaleACRefundnotUploadList() throws Exception{

        // T is the refund table's alias in this raw query. A refund row is listed only once its
        // parent SaleH has Sd "1" and while its own Sd is null or "0", so refunds follow their
        // header's upload, ordered by the header's RegDate.
        List<SaleAcRefund> rValue = _saleAcRefundDao.queryRaw(" inner join SALE_H AS B ON T.HDATE = B.HDATE AND T.SALENUM = B.SALENUM"
                                                                       + " WHERE IFNULL(B.SD, '') = '" + DB_SD_FLAG_UPLOAD_COMPLETE + "'"
                                                                       + " AND IFNULL(T.SD, '0') = '0'"
                                                                       + " ORDER BY B.REG_DATE ASC ");

        return  rValue;
    }

    /**
     * Sets the flag and writes at once. isUpLoad is stored as given; the upload queries in this
     * class recognise "0", null and "1".
     */
    public void updateSdToSale(SaleH saleH, String isUpLoad) throws Exception{
        if(saleH != null){
            saleH.setSd(isUpLoad);
            _saleHDao.update(saleH);
        }
    }

    /**
     * Each non-null element gets its own DAO update; a null list returns at once and null elements
     * are skipped. The updateSdTo methods below follow the same pattern for the other child
     * tables.
     */
    public void updateSdToSaleItem(List<SaleItem> saleItemList, String isUpLoad) throws Exception{
        if(saleItemList == null) return;

        int size = saleItemList.size();
        for(int iNo = 0; iNo < size;iNo ++) {
            SaleItem item = saleItemList.get(iNo);
            if (item != null) {
                item.setSd(isUpLoad);
                _saleItemDao.update(item);
            }
        }
    }

    public void updateSdToSaleModifier(List<SaleModifier> saleModifierList, String isUpLoad) throws Exception{
        if(saleModifierList == null) return;

        int size = saleModifierList.size();
        for(int iNo = 0; iNo < size;iNo ++) {
            SaleModifier item = saleModifierList.get(iNo);
            if (item != null) {
                item.setSd(isUpLoad);
                _saleModifierDao.update(item);
            }
        }
    }

    /**
     * Payment rows get the same per-row flag update as the lines above.
     */
    public void updateSdToSaleAc(List<SaleAC> saleAcList, String isUpLoad) throws Exception{
        if(saleAcList == null) return;

        int size = saleAcList.size();
        for(int iNo = 0; iNo < size;iNo ++) {
            SaleAC item = saleAcList.get(iNo);
            if (item != null) {
                item.setSd(isUpLoad);
                _saleACDao.update(item);
            }
        }
    }

    /**
     * Payment detail rows; a null list is skipped the same way.
     */
    public void updateSdToSaleAcDetail(List<SaleACDetail> saleAcDetailList, String isUpLoad) throws Exception{
        if(saleAcDetailList != null) {
            int size = saleAcDetailList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleACDetail item = saleAcDetailList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleACDetailDao.update(item);
                }
            }
        }
    }

    /**
     * Single-row variant for a payment refund; a null row is ignored.
     */
    public void updateSdToSaleAcRefund(SaleAcRefund item, String isUpLoad) throws Exception{
        if (item != null){
            item.setSd(isUpLoad);
            _saleAcRefundDao.update(item);
        }
    }

    /**
     * Single-row variant for a payment refund detail; a null row is ignored.
     */
    public void updateSdToSaleAcRefundDetail(SaleAcRefundDetail item, String isUpLoad) throws Exception{
        if (item != null){
            item.setSd(isUpLoad);
            _saleAcRefundDetailDao.update(item);
        }
    }

    /**
     * Point-collection rows tied to payments; same per-row update.
     */
    public void updateSdToAddpoint(List<SaleAddpoint> saleAddPointList, String isUpLoad) throws Exception{
        if(saleAddPointList != null) {
            int size = saleAddPointList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleAddpoint item = saleAddPointList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleAddpointDao.update(item);
                }
            }
        }
    }

    /**
     * Tip rows; same per-row update.
     */
    public void updateSdToSaleTip(List<SaleTip> saleTipList, String isUpLoad) throws Exception{
        if(saleTipList != null) {
            int size = saleTipList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleTip item = saleTipList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleTipDao.update(item);
                }
            }
        }
    }

    /**
     * Order-level discount rows; same per-row update.
     */
    public void updateSdToSaleDiscount(List<SaleDiscount> saleDiscountList, String isUpLoad) throws Exception{
        if(saleDiscountList != null) {
            int size = saleDiscountList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleDiscount item = saleDiscountList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleDiscountDao.update(item);
                }
            }
        }
    }

    /**
     * Line commission rows; same per-row update.
     */
    public void updateSdToSaleItemCommission(List<SaleItemCommission> saleItemCommisionList, String isUpLoad) throws Exception{
        if(saleItemCommisionList != null) {
            int size = saleItemCommisionList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleItemCommission item = saleItemCommisionList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleItemCommissionDao.update(item);
                }
            }
        }
    }

    /**
     * Ordered by sno then seq, so commissions come grouped per sale line and sorted by seq within
     * a line.
     */
    public List<SaleItemCommission> getSaleItemCommisions(String Hdate, String saleNum) throws Exception{

        return _saleItemCommissionDao.queryBuilder()
                .where(SaleItemCommissionDao.Properties.Hdate.eq(Hdate),
                        SaleItemCommissionDao.Properties.Salenum.eq(saleNum))
                .orderAsc(SaleItemCommissionDao.Properties.Sno, SaleItemCommissionDao.Properties.Seq)
                .list();
    }

    /**
     * Package rows tied to sale lines; same per-row update.
     */
    public void updateSdToSaleItemPackage(List<SaleItemPackage> saleItemPackageList, String isUpLoad) throws Exception{
        if(saleItemPackageList != null) {
            int size = saleItemPackageList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleItemPackage item = saleItemPackageList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleItemPackageDao.update(item);
                }
            }
        }
    }

    /**
     * Charge rows; same per-row update.
     */
    public void updateSdToSaleCharge(List<SaleCharge> saleChargeList, String isUpLoad) throws Exception{
        if(saleChargeList != null) {
            int size = saleChargeList.size();
            for(int iNo = 0; iNo < size;iNo ++){
                SaleCharge item = saleChargeList.get(iNo);
                if (item != null){
                    item.setSd(isUpLoad);
                    _saleChargeDao.update(item);
                }
            }
        }
    }

    /**
     * Matches hdate, salenum and sno only; posCode is not part of the filter even though
     * getNewSaleTip copies it. A null date or number returns null.
     */
    public SaleTip getSaleTip(String hDate, String saleNum, int sno) throws Exception{
        SaleTip rValue = null;

        if(hDate != null && saleNum != null) {
            rValue = _saleTipDao.queryBuilder()
                    .where(SaleTipDao.Properties.Hdate.eq(hDate),
                            SaleTipDao.Properties.Salenum.eq(saleNum),
                            SaleTipDao.Properties.Sno.eq(sno))
                    .unique();
        }

        return rValue;
    }

    /**
     * 依照會員編號取得於店消費紀錄
     */
    public List<SaleH> getSaleHListbyCustomerCode(String customerCode) throws Exception{
        // A null customer code returns null instead of matching headers that have no customer.
        List<SaleH> rValue = null;

        if(customerCode != null) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.CustomerCode.eq(customerCode))
                    .list();
        }

        return rValue;
    }

    /**
     * 取得新的訂單明細資料物件
     */
    public SaleItem getNewSaleItem(String hDate, String saleNum, String posCode, Integer sno, Integer setItemSno) throws Exception{
        // Returns null when hdate or salenum is null, so callers chaining setters on the result
        // need both. A null setItemSno becomes 0, the value that marks a top-level line in the
        // conversion and refund loops here.
        SaleItem entity = null;

        //saleItem 建立 ID 時需要將 hDate, saleNum 參數帶入
        if(hDate != null && saleNum != null) {
            entity = new SaleItem();

            entity.setHdate(hDate);
            entity.setSalenum(saleNum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            if( setItemSno == null) {
                entity.setSetitemSno(0);
            }
            else{
                entity.setSetitemSno(setItemSno);
            }
            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * Null-tolerant line insert; the entity is written immediately.
     */
    public void insertSaleItem(SaleItem entity) throws Exception{
        if(entity != null){
            _saleItemDao.insert(entity);
        }
    }

    public void updateSaleItem(SaleItem entity) throws Exception{
        if(entity != null){
            _saleItemDao.update(entity);
        }
    }



    /**編輯與異動小費
     * @param saleAc 原始交易的ac資料來源, 也可能更新
     * @param tipAmt 新的小費值,
     * @param empCode 操作員編號
     * @return 是否成功
     * @throws Exception
     */
    public boolean updateSaleTip(final SaleAC saleAc, final Double tipAmt, final String empCode)throws Exception{
        // All writes run inside one callInTx. Any exception is logged and turned into false, so
        // the caller gets a boolean instead of an exception, and the transaction does not commit.
        try{
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // The payment row is saved first with Sd reset so it uploads again together
                    // with its tip.
                    saleAc.setSd(DB_SD_FLAG_NOT_UPLOAD);
                    updateSaleAC(saleAc);
                    // Holds the tip amount being replaced, 0 when no tip row exists, so the header
                    // total can move by the difference only.
                    Double oTip = 0d;
                    //取得現有小費(saletip)是否存在, 依 hdate, salenum, sno 查找
                    SaleTip oldTip = getSaleTip(saleAc.getHdate(), saleAc.getSalenum(), saleAc.getSno());
                    //有小費, 從小費資料表操作
                    if (oldTip != null) {
                        oTip = oldTip.getPayamt();
                        oldTip.setPaymentSection(saleAc.getSaleTipPaymentSection());
                        oldTip.setAppType(saleAc.getSaleTipAppType());
                        oldTip.setTipEmp(empCode);
                        oldTip.setModEmp(Configs.getEmpCode());
                        oldTip.setModDate(new Date());
                        oldTip.setPayamt(tipAmt);
                        oldTip.setSd(DB_SD_FLAG_NOT_UPLOAD);
                        oldTip.update();
                    } else {//無小費資料(saleTip), 直接新增
                        // A new tip takes the payment's key through getNewSaleTip, plus the
                        // payment's cash-drawer section.
                        SaleTip saleTip = getNewSaleTip(saleAc);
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
                    //將差額的小費, 更新到 sale_h 的小費合計上
                    SaleH saleH = saleAc.getSaleH();

                    // tipTamt moves by the difference: total 120, replaced tip 50 and new tip 80
                    // give 150. A null header total counts as 0.
                    Double oldTipAmt = saleH.getTipTamt() != null ? saleH.getTipTamt().doubleValue() : 0d;
                    saleH.setTipTamt(oldTipAmt - oTip + tipAmt);
                    saleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
                    saleH.update();

                    return null;
                }
            });

            return true;
        }catch (Exception ex){
            LogHelper.exception(ex);
            return false;
        }

    }

    /**
     * 作廢時將原明細資料複製到新明細
     */
    public void copySaleItemEntityForVoid(SaleItem source, SaleItem target) throws Exception{
        // Only qty and sprice change sign; amt, taxes, discounts and prices are copied with nulls
        // passed through NumberConvertUtil.convertNullValue. If either argument is null nothing is
        // copied.
        if(source != null && target != null) {
            target.setDiscountSection(source.getDiscountSection());
            target.setDiscountType(source.getDiscountType());
            target.setItem(source.getItem());
            target.setItemCode(source.getItemCode());
            target.setPosCode(source.getPosCode());
            target.setQty(changeNagative(source.getQty()));
            target.setSetItemCode(source.getSetItemCode());
            target.setSprice(changeNagative(source.getSprice()));

            //note: 交易明細沒下 null 驗證, 還是要判斷後再設值
            if(source.getCancelSno() != null) {
                target.setCancelSno(source.getCancelSno());
            }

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
     * 套餐作廢項目更新
     * @param source 原本明細檔資料
     * @param target 可能會存在的套餐明細檔資料
     * @throws Exception 拋出的 Exception
     */
    public void copySaleItemEntityForSetMenuItem(SetmenuSaleItem source, SaleItem target) throws Exception{
        // Every amount is sign-flipped through changeNagative, so a null source value stays null.
        // orderDiscount is left untouched on the target when the source has none, and cancel
        // number, reason and employee are copied over.
        if(source != null && target != null) {
            target.setAmt(changeNagative(source.getAmt()));
            target.setDiscountAmt(changeNagative(source.getDiscountAmt()));
            target.setDiscountSection(source.getDiscountSection());
            target.setDiscountType(source.getDiscountType());
            target.setItemCode(source.getItemCode());
            target.setModifierAddPrice(changeNagative(source.getModifierAddPrice()));

            if(source.getOrderDiscount() != null) {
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
            target.setCancelSno(source.getCancelSno());
            target.setCancelReason(source.getCancelReason());
            target.setCancelEmp(source.getCancelEmp());
        }
    }

    /**
     * 部分退貨單資料更新
     * @param source 原始交易資料
     * @param target 新的退貨資料
     */
    public void copySaleItemEntityForRefund(SaleItem source, SaleItem target) throws Exception{
        // Uses the same full-or-prorated split as copySaleHEntityForRefund. returnQty must be
        // non-null because Math.abs unboxes it; the refund loops call this only for top-level
        // lines that passed their negative-returnQty check.
        if(source != null && target != null) {
            Double itemAmt = 0d,
                    itemSprice = 0d,
                    itemTax0 = 0d,
                    itemTax1 = 0d,
                    itemTax2 = 0d,
                    itemDiscountAmt = 0d,
                    orderDiscount = 0d;

            if (source.getQty() == Math.abs(source.getReturnQty())) {
                itemAmt = source.getAmt();
                itemSprice = source.getSprice();
                // In the full-return branch taxes, item discount and order discount below zero are
                // clamped to 0; the prorated branch applies no such clamp.
                itemTax0 = source.getTax0() != null && source.getTax0() > 0 ? source.getTax0() : 0;
                itemTax1 = source.getTax1() != null && source.getTax1() > 0 ? source.getTax1() : 0;
                itemTax2 = source.getTax2() != null && source.getTax2() > 0 ? source.getTax2() : 0;
                itemDiscountAmt = source.getDiscountAmt() != null && source.getDiscountAmt() > 0 ? source.getDiscountAmt() : 0;

                if(source.getOrderDiscount() != null) {
                    orderDiscount = source.getOrderDiscount() != null && source.getOrderDiscount() > 0 ? source.getOrderDiscount() : 0;
                }
            } else {
                itemAmt = new MonetaryCalculator(source.getAmt()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();
                itemSprice = new MonetaryCalculator(source.getSprice()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();
                itemTax0 = new MonetaryCalculator(source.getTax0()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();
                itemTax1 = new MonetaryCalculator(source.getTax1()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();
                itemTax2 = new MonetaryCalculator(source.getTax2()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();
                itemDiscountAmt = new MonetaryCalculator(source.getDiscountAmt()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();

                if(source.getOrderDiscount() != null) {
                    orderDiscount = new MonetaryCalculator(source.getOrderDiscount()).divide(source.getQty()).multiply(Math.abs(source.getReturnQty())).getValue();
                }
            }

            target.setDiscountSection(source.getDiscountSection());
            target.setDiscountType(source.getDiscountType());
            target.setItem(source.getItem());
            target.setItemCode(source.getItemCode());
            target.setPosCode(source.getPosCode());
            // qty takes returnQty, which is already negative, while amt, taxes and discounts stay
            // positive and only sprice is negated. Example: qty 3, returnQty -1, sprice 300 gives
            // qty -1 and sprice -100.
            target.setQty(source.getReturnQty());
            target.setSetItemCode(source.getSetItemCode());
            target.setSprice(changeNagative(itemSprice));   //因為 itemSprice 原始為正數, 所以反轉!
            target.setAmt(NumberConvertUtil.convertNullValue(itemAmt));
            target.setDiscountAmt(NumberConvertUtil.convertNullValue(itemDiscountAmt));
            target.setModifierAddPrice(NumberConvertUtil.convertNullValue(source.getModifierAddPrice()));
            target.setOrderDiscount(NumberConvertUtil.convertNullValue(orderDiscount));
            target.setPrice(NumberConvertUtil.convertNullValue(source.getPrice()));
            // ramt is the positive prorated sprice less the prorated order discount, e.g. 100 - 10
            // = 90.
            target.setRamt(NumberConvertUtil.convertNullValue(itemSprice - orderDiscount));
            target.setSetItemAddPrice(NumberConvertUtil.convertNullValue(source.getSetItemAddPrice()));
            target.setTax0(NumberConvertUtil.convertNullValue(itemTax0));
            target.setTax1(NumberConvertUtil.convertNullValue(itemTax1));
            target.setTax2(NumberConvertUtil.convertNullValue(itemTax2));
            target.setModDate(new Date());
            target.setOpenItemName(source.getOpenItemName());
            target.setCouponNo(source.getCouponNo());
        }
    }

    /**
     * 將原值轉為負值
     */
    public Double changeNagative(Double amt){
        // Flips the sign rather than forcing a negative: 5 becomes -5, -5 becomes 5, and null
        // stays null.
        Double result = null;

        if (amt != null) {
            try {
                result = amt * -1;
            } catch (Exception ex) { }
        }

        return result;
    }

    /**
     * A field rather than a local so the anonymous Callables below can read a list assigned after
     * the method starts; each insertNewSaleItem method reassigns it before opening its
     * transaction.
     */
    List<SaleItem> oldSaleItemList;

    /**
     * 做交易作廢時把原始交易的SaleItem資料做處理之後新增至新交易中
     */
    public void insertNewSaleItemForVoid(final SaleH oldSaleH, final SaleH newSaleH, final String empCode) throws Exception{
        if(newSaleH != null && empCode != null) {
            // Lines are read from the database first; only when that query finds none does the
            // method fall back to the in-memory getSaleItems() list.
            oldSaleItemList = getSaleItemList(oldSaleH.getHdate(), oldSaleH.getSalenum());

            if(oldSaleItemList == null || oldSaleItemList.size() == 0){
                oldSaleItemList = oldSaleH.getSaleItems();
            }

            if(oldSaleItemList != null) {
                daoSession.callInTx(new Callable<String>() {
                    @Override
                    public String call() throws Exception {

                        for (SaleItem oldSaleItem : oldSaleItemList) {
                            // The void line reuses the original's sno and setitemSno;
                            // getVoidSaleItem relies on that pair to find it again.
                            SaleItem newSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());
                            newSaleItem.setCancelEmp(empCode);

                            copySaleItemEntityForVoid(oldSaleItem, newSaleItem);

                            // The original line is marked with the canceling employee and Sd "0"
                            // so the change uploads; it is written only when it has an _id.
                            oldSaleItem.setCancelEmp(empCode);
                            oldSaleItem.setSd(DB_SD_FLAG_NOT_UPLOAD);

                            // Child rows are re-keyed in place: the same objects get the new
                            // sale's hdate, salenum and posCode, a fresh id from createId, and are
                            // inserted as new rows, while the original's stored rows stay as they
                            // were.
                            if (oldSaleItem.getSaleFlexgiftInfo() != null) {
                                SaleFlexgift saleFlex = oldSaleItem.getSaleFlexgiftInfo();
                                saleFlex.setHdate(newSaleH.getHdate());
                                saleFlex.setSalenum(newSaleH.getSalenum());
                                saleFlex.setPosCode(newSaleH.getPosCode());
                                saleFlex.createId();
                                insertSaleFlexGift(saleFlex);
                            }
                            if (oldSaleItem.getSaleModifiers() != null) {
                                List<SaleModifier> modList = oldSaleItem.getSaleModifiers();
                                for (SaleModifier saleModifier : modList) {
                                    saleModifier.setHdate(newSaleH.getHdate());
                                    saleModifier.setSalenum(newSaleH.getSalenum());
                                    saleModifier.setPosCode(newSaleH.getPosCode());
                                    // On this path a modifier's add-price keeps its sign, with
                                    // null normalised; updateVoidSaleItem negates it instead.
                                    saleModifier.setAddPrice(NumberConvertUtil.convertNullValue(saleModifier.getAddPrice()));
                                    saleModifier.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                    saleModifier.createId();
                                    insertSaleModifier(saleModifier);
                                }
                            }
                            if (oldSaleItem.getSaleItemCommissions() != null) {
                                List<SaleItemCommission> commiList = oldSaleItem.getSaleItemCommissions();
                                for (SaleItemCommission commission : commiList) {
                                    commission.setHdate(newSaleH.getHdate());
                                    commission.setSalenum(newSaleH.getSalenum());
                                    commission.setPosCode(newSaleH.getPosCode());
                                    commission.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                    commission.createId();
                                    insertSaleItemCommission(commission);
                                }
                            }
                            if (oldSaleItem.getSaleItemPackageInfo() != null) {
                                SaleItemPackage itempackage = oldSaleItem.getSaleItemPackageInfo();
                                itempackage.setHdate(newSaleH.getHdate());
                                itempackage.setSalenum(newSaleH.getSalenum());
                                itempackage.setPosCode(newSaleH.getPosCode());
                                itempackage.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                itempackage.createId();
                                insertSaleItemPackage(itempackage);
                            }

                            if (oldSaleItem.get_id() != null) {
                                updateSaleItem(oldSaleItem);
                            }
                            // The void line is inserted after the original is updated, inside the
                            // same transaction as all child inserts.
                            insertSaleItem(newSaleItem);
                        }

                        return null;
                    }
                });
            }
        }
    }

    /**
     * 做退貨時把原始交易的SaleItem資料做處理之後新增至新交易中
     */
    public void insertNewSaleItemForRefund(final SaleH oldSaleH, final SaleH newSaleH, final String empCode) throws Exception{
        // Lines are loaded like insertNewSaleItemForVoid, but only returned lines and the set-menu
        // children that follow them are copied.
        if(newSaleH != null && empCode != null) {
            oldSaleItemList = getSaleItemList(oldSaleH.getHdate(), oldSaleH.getSalenum());

            if(oldSaleItemList == null || oldSaleItemList.size() == 0){
                oldSaleItemList = oldSaleH.getSaleItems();
            }

            if(oldSaleItemList != null) {
                daoSession.callInTx(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        // Tracks the salenum of the last copied line. It is reset at each
                        // top-level line (setitemSno 0), so children are only pulled along after
                        // their own parent was copied.
                        String beforeSaleNum = null;
                        for (SaleItem oldSaleItem : oldSaleItemList) {
                            if (oldSaleItem.getSetitemSno() == 0) {
                                beforeSaleNum = null;
                            }
                            // Example: A (setitemSno 0, returnQty -1), A1 (1), A2 (2), B (0, no
                            // return), B1 (1) copies A, A1 and A2; B resets the tracker and is
                            // skipped, so B1 is skipped too.
                            if ((oldSaleItem.getReturnQty() != null && oldSaleItem.getReturnQty() < 0)
                                    || (beforeSaleNum != null && beforeSaleNum.equals(oldSaleItem.getSalenum())
                                    && oldSaleItem.getSetitemSno() > 0)) {
                                SaleItem newSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());
                                newSaleItem.setCancelEmp(empCode);

                                // Children take the full void copy (qty and sprice negated in
                                // whole), while parents take the prorated refund copy.
                                if (oldSaleItem.getSetitemSno() > 0) {
                                    copySaleItemEntityForVoid(oldSaleItem, newSaleItem);
                                } else {
                                    copySaleItemEntityForRefund(oldSaleItem, newSaleItem);
                                }

                                oldSaleItem.setCancelEmp(empCode);
                                // newSaleItem was created with the original's sno, so cancelSno on
                                // the original stores that same number.
                                oldSaleItem.setCancelSno(newSaleItem.getSno());
                                oldSaleItem.setSd(DB_SD_FLAG_NOT_UPLOAD);

                                if (oldSaleItem.getSaleFlexgiftInfo() != null) {
                                    SaleFlexgift saleFlex = oldSaleItem.getSaleFlexgiftInfo();
                                    saleFlex.setHdate(newSaleH.getHdate());
                                    saleFlex.setSalenum(newSaleH.getSalenum());
                                    saleFlex.setPosCode(newSaleH.getPosCode());
                                    saleFlex.createId();
                                    insertSaleFlexGift(saleFlex);
                                }
                                if (oldSaleItem.getSaleModifiers() != null) {
                                    List<SaleModifier> modList = oldSaleItem.getSaleModifiers();
                                    for (SaleModifier saleModifier : modList) {
                                        saleModifier.setHdate(newSaleH.getHdate());
                                        saleModifier.setSalenum(newSaleH.getSalenum());
                                        saleModifier.setPosCode(newSaleH.getPosCode());
                                        saleModifier.setAddPrice(NumberConvertUtil.convertNullValue(saleModifier.getAddPrice()));
                                        saleModifier.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                        saleModifier.createId();
                                        insertSaleModifier(saleModifier);
                                    }
                                }
                                if (oldSaleItem.getSaleItemCommissions() != null) {
                                    List<SaleItemCommission> commiList = oldSaleItem.getSaleItemCommissions();
                                    for (SaleItemCommission commission : commiList) {
                                        commission.setHdate(newSaleH.getHdate());
                                        commission.setSalenum(newSaleH.getSalenum());
                                        commission.setPosCode(newSaleH.getPosCode());
                                        commission.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                        commission.createId();
                                        insertSaleItemCommission(commission);
                                    }
                                }
                                if (oldSaleItem.getSaleItemPackageInfo() != null) {
                                    SaleItemPackage itempackage = oldSaleItem.getSaleItemPackageInfo();
                                    itempackage.setHdate(newSaleH.getHdate());
                                    itempackage.setSalenum(newSaleH.getSalenum());
                                    itempackage.setPosCode(newSaleH.getPosCode());
                                    itempackage.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                    itempackage.createId();
                                    insertSaleItemPackage(itempackage);
                                }

                                if (oldSaleItem.get_id() != null) {
                                    updateSaleItem(oldSaleItem);
                                }
                                insertSaleItem(newSaleItem);

                                // Set only after a line is copied, so a skipped top-level line
                                // leaves the tracker null for its children.
                                beforeSaleNum = oldSaleItem.getSalenum();
                            }
                        }

                        return null;
                    }
                });
            }
        }
    }

    /**
     * 做退貨時把原始交易的SaleH的明細和套餐明細新增至新交易中
     * @param oldSaleH 原始交易
     * @param newSaleH 退貨交易
     * @param empCode 退貨操作人員
     * @param isRefundWithoutReceipt 是否是無小票退貨
     * @throws Exception 拋出的 Exception
     */
    public void insertNewSaleItemForRefundWithoutReceipt(final SaleH oldSaleH, final SaleH newSaleH, final String empCode, boolean isRefundWithoutReceipt) throws Exception{
        // Uses only the in-memory line list of oldSaleH; nothing is read from the database first.
        if(newSaleH != null && empCode != null) {
            oldSaleItemList = oldSaleH.getSaleItems();

            if(oldSaleItemList != null) {
                daoSession.callInTx(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        // There is no reset at top-level lines here, unlike
                        // insertNewSaleItemForRefund: once any line is copied, every later line
                        // with setitemSno > 0 and the same salenum qualifies too.
                        String beforeSaleNum = null;
                        for (SaleItem oldSaleItem : oldSaleItemList) {
                            if ((oldSaleItem.getReturnQty() != null && oldSaleItem.getReturnQty() < 0)
                                    || (beforeSaleNum != null && beforeSaleNum.equals(oldSaleItem.getSalenum())
                                    && oldSaleItem.getSetitemSno() > 0)) {
                                SaleItem newSaleItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());
                                newSaleItem.setCancelEmp(empCode);

                                if (oldSaleItem.getSetitemSno() > 0) {
                                    copySaleItemEntityForVoid(oldSaleItem, newSaleItem);
                                } else {
                                    copySaleItemEntityForRefund(oldSaleItem, newSaleItem);
                                }

                                // Only new rows are written on this path; the original lines are
                                // not updated and their modifiers, commissions, packages and gift
                                // rows are not copied.
                                insertSaleItem(newSaleItem);

                                // 新增套餐明細
                                if ((oldSaleItem.getSetmenuSaleItemList() != null) && (oldSaleItem.getSetmenuSaleItemList().size() > 0)) {
                                    for (SetmenuSaleItem oldSetmenuSaleItem : oldSaleItem.getSetmenuSaleItemList()) {
                                        SaleItem newSaleSetItem = getNewSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode(), oldSaleItem.getSno(), oldSetmenuSaleItem.getSetitemSno());
                                        newSaleItem.setCancelEmp(empCode);
                                        copySaleItemEntityForSetMenuItem(oldSetmenuSaleItem, newSaleSetItem);
                                        insertSaleItem(newSaleSetItem);
                                    }
                                }

                                beforeSaleNum = oldSaleItem.getSalenum();
                            }
                        }

                        return null;
                    }
                });
            }
        }
    }

    /**
     * Uses the header's relation instead of a query; a null header returns null.
     */
    public List<SaleItem> getSaleItemList(SaleH saleH) throws Exception{
        List<SaleItem> saleItemList = null;

        if(saleH != null){
            saleItemList = saleH.getSaleItems();
        }

        return  saleItemList;
    }

    /**
     * Query by business date and sale number, unsorted; posCode is not part of the filter. Either
     * argument null returns null.
     */
    public List<SaleItem> getSaleItemList(String hdate, String salenum) throws Exception{
        List<SaleItem> rValue = null;

        if(hdate != null && salenum != null) {
            //查詢訂單明細
            rValue = _saleItemDao.queryBuilder()
                    .where(SaleItemDao.Properties.Hdate.eq(hdate), SaleItemDao.Properties.Salenum.eq(salenum))
                    .list();
        }

        return rValue;
    }

    /**
     * All four key values are required and unique() expects at most one match; any null argument
     * returns null.
     */
    public SaleItem getVoidSaleItem(String hdate, String salenum, Integer sno, Integer setItemSno) throws Exception{
        SaleItem rValue = null;

        if(hdate != null && salenum != null && sno != null && setItemSno != null) {
            //查詢訂單明細
            rValue = _saleItemDao.queryBuilder()
                    .where(SaleItemDao.Properties.Hdate.eq(hdate),
                            SaleItemDao.Properties.Salenum.eq(salenum),
                            SaleItemDao.Properties.SetitemSno.eq(setItemSno),
                            SaleItemDao.Properties.Sno.eq(sno))
                    .unique();
        }

        return rValue;
    }

    /**
     * Finds the payment row by hdate, salenum and sno; any null argument returns null.
     */
    public SaleAC getVoidSaleAC(String hdate, String salenum, Integer sno) throws Exception{
        SaleAC rValue = null;

        if(hdate != null && salenum != null && sno != null) {
            //查詢收款資料
            rValue = _saleACDao.queryBuilder()
                    .where(SaleACDao.Properties.Hdate.eq(hdate),
                            SaleACDao.Properties.Salenum.eq(salenum),
                            SaleACDao.Properties.Sno.eq(sno))
                    .unique();
        }

        return rValue;
    }

    /**
     * Every line of a business date across all sales; a null date returns null.
     */
    public List<SaleItem> getSaleItemListByHDate(String hdate){
        List<SaleItem> rValue = null;

        if(hdate != null) {
            //查詢訂單明細
            rValue = _saleItemDao.queryBuilder()
                    .where(SaleItemDao.Properties.Hdate.eq(hdate))
                    .list();
        }

        return rValue;
    }

    /**
     * 產生一筆收款記錄(Sale_AC) 這裡名稱雖然是 New, 但不會實際寫入資料
     */
    public SaleAC getNewSaleAC(String hdate, String salenum, String posCode) throws Exception{
        // sno is the count of payments already stored for the sale, so 0, 1 or 2 existing rows
        // give 0, 1 or 2. The count is read at call time, so each new row must be inserted before
        // the next call or both get the same sno.
        SaleAC entity = null;

        if(hdate != null && salenum != null){
            int sno = 0;
            List<SaleAC> entityList = _saleACDao.queryBuilder()
                    .where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum))
                    .list();

            if(entityList != null && entityList.size() > 0){
                sno = entityList.size();
            }

            entity = new SaleAC();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            // The cash-drawer section comes from Configs, i.e. this terminal's setting, not from
            // the sale.
            entity.setCashdrawSection(Configs.getCashDrawSection());
            //建立 id
            entity.createId();
        }

        return entity;
    }



    /**
     * 產生一筆簽單記錄(Sale_Sign) 這裡名稱雖然是 New, 但不會實際寫入資料
     */
    public SaleSign getNewSaleSign(String saleACHdate, String saleACSalenum, String saleACPosCode, int saleACSno) throws Exception{
        // Keyed by the payment's four values so the signature row pairs with one SaleAC; it is
        // only built here, not written.
        SaleSign entity = new SaleSign();
        //設定 sale_ac id 所需的資料
        entity.setHdate(saleACHdate);
        entity.setSalenum(saleACSalenum);
        entity.setPosCode(saleACPosCode);
        entity.setSno(saleACSno);

        //建立 id
        entity.createId();

        return entity;
    }

    /**
     * 產生一筆集點記錄(Sale_Addpoint) 這裡名稱雖然是 New, 但不會實際寫入資料
     */
    public SaleAddpoint getNewSaleAddpoint(String saleACHdate, String saleACSalenum, String saleACPosCode, int saleACSno) throws Exception{
        // Built with the same four-value payment key as getNewSaleSign, so a point record pairs
        // with one SaleAC.
        SaleAddpoint entity = new SaleAddpoint();
        //設定 sale_ac id 所需的資料
        entity.setHdate(saleACHdate);
        entity.setSalenum(saleACSalenum);
        entity.setPosCode(saleACPosCode);
        entity.setSno(saleACSno);

        //建立 id
        entity.createId();

        return entity;
    }

    /**
     * Null-tolerant insert wrappers for the payment, detail, refund, point, tip, sign, gift,
     * modifier, commission, package, charge and discount tables. Each writes immediately and
     * leaves Sd as the caller set it.
     */
    public void insertSaleAC(SaleAC entity) throws Exception{
        if(entity != null){
            _saleACDao.insert(entity);
        }
    }

    public void insertSaleACDetail(SaleACDetail entity) throws Exception{
        if(entity != null){
            _saleACDetailDao.insert(entity);

        }
    }

    public void insertSaleAcRefund(SaleAcRefund entity) throws Exception{
        if(entity != null){
            _saleAcRefundDao.insert(entity);
        }
    }

    public void insertSaleAcRefundDetail(SaleAcRefundDetail entity) throws Exception{
        if(entity != null){
            _saleAcRefundDetailDao.insert(entity);

        }
    }

    public void insertSaleAddpoint(SaleAddpoint entity) throws Exception{
        if(entity != null){
            _saleAddpointDao.insert(entity);
        }
    }


    /**
     * Null-tolerant update wrapper for payment detail rows.
     */
    public void updateSaleACDetail(SaleACDetail entity) throws Exception{
        if(entity != null){
            _saleACDetailDao.update(entity);
        }
    }

    public void updateSaleAddpoint(SaleAddpoint entity) throws Exception{
        if(entity != null){
            _saleAddpointDao.update(entity);
        }
    }

    public void insertSaleTip(SaleTip entity) throws Exception{
        if(entity != null){
            _saleTipDao.insert(entity);
        }
    }

    public void insertSaleSign(SaleSign entity) throws Exception{
        if(entity != null){
            _saleSignDao.insert(entity);
        }
    }
    public void insertSaleFlexGift(SaleFlexgift entity) throws Exception{
        if(entity != null){
            _saleFlexGiftDao.insert(entity);
        }
    }

    public void insertSaleModifier(SaleModifier entity) throws Exception{
        if(entity != null){
            _saleModifierDao.insert(entity);
        }
    }

    public void insertSaleItemCommission(SaleItemCommission entity) throws Exception{
        if(entity != null){
            _saleItemCommissionDao.insert(entity);
        }
    }

    public void insertSaleItemPackage(SaleItemPackage entity) throws Exception{
        if(entity != null){
            _saleItemPackageDao.insert(entity);
        }
    }

    public void insertSaleCharge(SaleCharge entity) throws Exception{
        if(entity != null){
            _saleChargeDao.insert(entity);
        }
    }

    public void insertSaleDiscount(SaleDiscount entity) throws Exception{
        if(entity != null){
            _saleDiscountDao.insert(entity);
        }
    }

    /**
     * 更新付款方式
     */
    public void updateSaleAC(SaleAC entity) throws Exception{
        // Null-tolerant update wrapper for payment rows; the entity is written as it stands, Sd
        // included.
        if(entity != null){
            _saleACDao.update(entity);
        }
    }

    /**
     * Flips the sign of every payment of the sale in place in one transaction: 100 becomes -100,
     * and a second call brings it back to 100. refresh reloads the header before its payment list
     * is read.
     */
    public void updateSaleACForVoid(final SaleH saleH) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                saleH.refresh();
                List<SaleAC> entityList = saleH.getSaleACs();

                for(SaleAC entity : entityList){
                    entity.setPayamt(entity.getPayamt()*-1);

                    updateSaleAC(entity);
                }
                return null;
            }
        });
    }

    /**
     * Copies card and approval details with null strings turned into "" and negates payamt (500
     * becomes -500, null gives 0). sno is copied too, overwriting the sno the target was created
     * with.
     */
    public void copySaleACEntityForVoid(SaleAC source, SaleAC target) throws Exception{
        if(source != null && target != null) {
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
            target.setPayamt(source.getPayamt() != null ? source.getPayamt() * -1 : 0);   // 退貨看起來是設為負
            target.setPaymentSection(source.getPaymentSection() != null ? source.getPaymentSection() : "");
            target.setPosCode(source.getPosCode() != null ? source.getPosCode() : "");
            target.setSettleEnd(source.getSettleEnd() != null ? source.getSettleEnd() : false);

            // For sections PY100, PY101, PY114 and PY115 with appType "1", appType becomes "2" and
            // payamt is made positive again, so 500 stays 500. PY105 only sets appType to "4".
            // Both getters are non-null here because the lines above replaced null with "".
            if((target.getPaymentSection().equalsIgnoreCase("PY101") ||
                    target.getPaymentSection().equalsIgnoreCase("PY100") ||
                    target.getPaymentSection().equalsIgnoreCase("PY115") ||
                    target.getPaymentSection().equalsIgnoreCase("PY114")) &&
                    (target.getAppType().equalsIgnoreCase("1"))){

                target.setAppType("2");

                target.setPayamt(Math.abs(target.getPayamt()));
            }
            else if(target.getPaymentSection().equalsIgnoreCase("PY105")){
                target.setAppType("4");
            }
        }
    }

    /**發票作廢用新交易單拷貝(與退貨單格式相同)
     * @param source：被參考 SaleAC
     * @param target：元件 SaleAcRefund
     * @throws Exception
     */
    public void copySaleACEntityForVoid(SaleAC source, SaleAcRefund target) throws Exception{
        // Same field mapping and appType rules as the SaleAC overload, written into a SaleAcRefund
        // row.
        if(source != null && target != null) {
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
            target.setPayamt(source.getPayamt() != null ? source.getPayamt() * -1 : 0);   // 退貨看起來是設為負
            target.setPaymentSection(source.getPaymentSection() != null ? source.getPaymentSection() : "");
            target.setPosCode(source.getPosCode() != null ? source.getPosCode() : "");
            target.setSettleEnd(source.getSettleEnd() != null ? source.getSettleEnd() : false);

            if((target.getPaymentSection().equalsIgnoreCase("PY101") ||
                    target.getPaymentSection().equalsIgnoreCase("PY100") ||
                    target.getPaymentSection().equalsIgnoreCase("PY115") ||
                    target.getPaymentSection().equalsIgnoreCase("PY114")) &&
                    (target.getAppType().equalsIgnoreCase("1"))){

                target.setAppType("2");

                target.setPayamt(Math.abs(target.getPayamt()));
            }
            else if(target.getPaymentSection().equalsIgnoreCase("PY105")){
                target.setAppType("4");
            }
        }
    }

    public void insertNewSaleACForVoid(final SaleH oldSaleH, final SaleH newSaleH, final String empCode) throws Exception{
        if(oldSaleH != null && empCode != null) {
            // Payments are read from the database by the original's date and number; oldSaleH's
            // in-memory list is not used.
            final List<SaleAC> oldSaleACList = getSaleACList(oldSaleH.getHdate(), oldSaleH.getSalenum());

            if(oldSaleACList != null) {
                daoSession.callInTx(new Callable<String>() {
                    @Override
                    public String call() throws Exception {

                        for (SaleAC oldSaleAC : oldSaleACList) {
                            // A fresh payment is keyed to the void sale; its sno is counted from
                            // rows already stored there, which the previous iteration's insert has
                            // raised.
                            SaleAC newSaleAC = getNewSaleAC(newSaleH.getHdate(), newSaleH.getSalenum(), newSaleH.getPosCode());
                            newSaleAC.setModDate(new Date());

                            copySaleACEntityForVoid(oldSaleAC, newSaleAC);

                            oldSaleAC.setCancelEmp(empCode);
                            // After the copy newSaleAC holds the original's sno, so cancelSno on
                            // the original records that number, which getSaleACListWithoutCanceled
                            // and updateVoidSaleAC match on.
                            oldSaleAC.setCancelSno(newSaleAC.getSno());
                            oldSaleAC.setSd(DB_SD_FLAG_NOT_UPLOAD);

                            // Detail, point, tip and signature rows are re-keyed to the void sale
                            // and the new payment's sno, get a fresh id and are inserted as new
                            // rows; the original's stored rows are not removed.
                            if(oldSaleAC.getSaleACDetailInfo() != null){
                                SaleACDetail entityDetail = oldSaleAC.getSaleACDetailInfo();

                                entityDetail.setHdate(newSaleH.getHdate());
                                entityDetail.setSalenum(newSaleH.getSalenum());
                                entityDetail.setPosCode(newSaleH.getPosCode());
                                entityDetail.setSno(newSaleAC.getSno());
                                entityDetail.setSd(DB_SD_FLAG_NOT_UPLOAD);

                                entityDetail.createId();

                                insertSaleACDetail(entityDetail);
                            }

                            if(oldSaleAC.getSaleAddpointInfo() != null){
                                SaleAddpoint entityPoint = oldSaleAC.getSaleAddpointInfo();

                                entityPoint.setHdate(newSaleH.getHdate());
                                entityPoint.setSalenum(newSaleH.getSalenum());
                                entityPoint.setPosCode(newSaleH.getPosCode());
                                entityPoint.setSno(newSaleAC.getSno());
                                entityPoint.setSd(DB_SD_FLAG_NOT_UPLOAD);

                                entityPoint.createId();

                                insertSaleAddpoint(entityPoint);
                            }

                            if(oldSaleAC.getSaleTip() != null){
                                SaleTip saleTip = oldSaleAC.getSaleTip();
                                saleTip.setHdate(newSaleH.getHdate());
                                saleTip.setSalenum(newSaleH.getSalenum());
                                saleTip.setPosCode(newSaleH.getPosCode());
                                // A tip is negated only when positive; zero, negative or null
                                // become 0, e.g. 30 becomes -30.
                                saleTip.setPayamt(saleTip.getPayamt() != null && saleTip.getPayamt() > 0 ? saleTip.getPayamt() * -1 : 0);
                                saleTip.setSno(newSaleAC.getSno());
                                saleTip.setSd(DB_SD_FLAG_NOT_UPLOAD);

                                saleTip.createId();

                                insertSaleTip(saleTip);
                            }

                            if (oldSaleAC.getSaleSignInfo() != null) {
                                SaleSign saleSign = oldSaleAC.getSaleSignInfo();
                                saleSign.setHdate(newSaleH.getHdate());
                                saleSign.setSalenum(newSaleH.getSalenum());
                                saleSign.setPosCode(newSaleH.getPosCode());
                                saleSign.setSno(newSaleAC.getSno());
                                saleSign.setSd(DB_SD_FLAG_NOT_UPLOAD);

                                saleSign.createId();

                                insertSaleSign(saleSign);
                            }

                            // The original payment is saved with its cancel fields before the void
                            // copy is inserted, both inside this transaction.
                            updateSaleAC(oldSaleAC);
                            insertSaleAC(newSaleAC);
                        }

                        // A house-account log linked to the original sale's _id is mirrored with
                        // the opposite sign and linked to the void sale, e.g. 200 becomes -200. No
                        // log is written if the original has none or the customer lookup returns
                        // null.
                        CustomerHouseaccountLog oldHouseaccountLog = _customerBL.getCustomerHouseaccountLogBySaleLink(oldSaleH.get_id());

                        if(oldHouseaccountLog != null){
                            CustomerHouseaccountLog newHouseaccountLog = _customerBL.getNewHouseaccountEntity(newSaleH.getCustomerCode());

                            if(newHouseaccountLog != null){
                                newHouseaccountLog.setHouseamt(oldHouseaccountLog.getHouseamt() * -1);
                                newHouseaccountLog.setSaleLink(newSaleH.get_id());
                                _customerBL.insertCustomerHouseaccountLog(newHouseaccountLog);
                            }
                        }

                        return null;
                    }
                });
            }
        }
    }

    /**
     * Uses the header's relation instead of a query; a null header returns null.
     */
    public List<SaleAC> getSaleACList(SaleH saleH) throws Exception{
        List<SaleAC> saleACList = null;

        if(saleH != null){
            saleACList = saleH.getSaleACs();
        }

        return  saleACList;
    }

    /**
     * Returns the sale's payments with cancelSno null, minus any whose sno a cancelled row names.
     * Example: uncancelled sno 0, 1, 2 and a cancelled row with cancelSno 1 leave sno 0 and 2.
     */
    public List<SaleAC> getSaleACListWithoutCanceled(String hDate, String saleNum){
        List<SaleAC> saleACList = _saleACDao.queryBuilder()
                    .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum), SaleACDao.Properties.CancelSno.isNull())
                    .list();

        List<SaleAC> canceledList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum), SaleACDao.Properties.CancelSno.isNotNull())
                .list();

        if(canceledList != null && canceledList.size() > 0){
            for(int index1 = 0;index1 < canceledList.size();index1 ++){
                Integer sno = canceledList.get(index1).getCancelSno();

                //loop saleAC list to find record which have sno equals with the cancel sno
                for(int index2 = 0;index2 < saleACList.size();index2 ++){
                    if(saleACList.get(index2).getSno() == sno){
                        //found the sno record and remove it from the SaleAC list
                        saleACList.remove(index2);
                        // Stepping back after a removal makes the loop check the element that
                        // shifted into this slot.
                        index2 --;
                    }
                }
            }
        }

        return  saleACList;
    }

    /**
     * Same cancellation filtering as getSaleACListWithoutCanceled, but both queries are limited to
     * payment section PY100.
     */
    public List<SaleAC> getSaleACListForCashReceiptPublish(String hDate, String saleNum){
        List<SaleAC> saleACList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum),
                        SaleACDao.Properties.PaymentSection.eq("PY100"),
                        SaleACDao.Properties.CancelSno.isNull())
                .list();

        List<SaleAC> canceledList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum),
                        SaleACDao.Properties.PaymentSection.eq("PY100"),
                        SaleACDao.Properties.CancelSno.isNotNull())
                .list();

        if(canceledList != null && canceledList.size() > 0){
            for(int index1 = 0;index1 < canceledList.size();index1 ++){
                Integer sno = canceledList.get(index1).getCancelSno();

                //loop saleAC list to find record which have sno equals with the cancel sno
                for(int index2 = 0;index2 < saleACList.size();index2 ++){
                    if(saleACList.get(index2).getSno() == sno){
                        //found the sno record and remove it from the SaleAC list
                        saleACList.remove(index2);
                        index2 --;
                    }
                }
            }
        }

        return  saleACList;
    }

    /**
     * Same cancellation filtering as getSaleACListWithoutCanceled, followed by removal of every
     * PY105 row.
     */
    public List<SaleAC> getSaleACListWithoutCanceledNPoint(String hDate, String saleNum){
        List<SaleAC> saleACList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum), SaleACDao.Properties.CancelSno.isNull())   //未作廢
                .list();

        List<SaleAC> canceledList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum), SaleACDao.Properties.CancelSno.isNotNull())   //已作廢
                .list();

        if(canceledList != null && canceledList.size() > 0){
            for(int index1 = 0;index1 < canceledList.size();index1 ++){
                Integer sno = canceledList.get(index1).getCancelSno();

                //loop saleAC list to find record which have sno equals with the cancel sno
                for(int index2 = 0;index2 < saleACList.size();index2 ++){
                    if(saleACList.get(index2).getSno() == sno){
                        //found the sno record and remove it from the SaleAC list
                        saleACList.remove(index2);
                        index2 --;
                    }
                }
            }
        }

        //get rid of 集點
        for(int index3 = 0;index3 < saleACList.size();index3 ++){
            // The case-insensitive compare is called on the constant, so a null payment section
            // simply does not match.
            if("PY105".equalsIgnoreCase(saleACList.get(index3).getPaymentSection())){
                saleACList.remove(index3);
                index3 --;
            }
        }

        return  saleACList;
    }

    /**
     * Only rows that carry a cancelSno, i.e. originals that were cancelled.
     */
    public List<SaleAC> getSaleACListCanceled(String hdate, String salenum) throws Exception{
        List<SaleAC> canceledSaleACList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hdate), SaleACDao.Properties.Salenum.eq(salenum), SaleACDao.Properties.CancelSno.isNotNull())
                .list();

        return canceledSaleACList;
    }

    public List<SaleAC> getSaleACListForSettlement() throws Exception{
        // An uncancelled payment is excluded when a cancelled payment of the same sale, or of the
        // sale whose cancelLink names the payment's (void) sale, names its sno in cancelSno.
        List<SaleAC> canceledSaleACList = _saleACDao.queryBuilder().where(SaleACDao.Properties.CancelSno.isNotNull()).list();
        // Payments of every date are loaded, and each cancelled row costs one header lookup to
        // read its cancelLink.
        List<SaleAC> rValue = _saleACDao.queryBuilder().where(SaleACDao.Properties.CancelSno.isNull()).list();
        for(SaleAC canceled : canceledSaleACList){
            SaleH canceledSaleH = getSaleH(canceled.getHdate(), canceled.getSalenum(), canceled.getPosCode());
            String voidLink = canceledSaleH != null ? canceledSaleH.getCancelLink() : null;
            for(int index = 0; index < rValue.size(); index ++){
                SaleAC saleAC = rValue.get(index);
                // cancelSno is compared with equals, so an unboxed match is needed. The second
                // branch compares the cancelled sale's cancelLink with the candidate's hdate +
                // salenum, matching payments that sit on the void sale.
                if(canceled.getCancelSno().equals(saleAC.getSno())
                        && ((StringUtils.equals(canceled.getHdate(), saleAC.getHdate())
                        && StringUtils.equals(canceled.getSalenum(), saleAC.getSalenum())
                        && StringUtils.equals(canceled.getPosCode(), saleAC.getPosCode()))
                        || StringUtils.equals(voidLink, saleAC.getHdate() + saleAC.getSalenum()))){
                    rValue.remove(index);
                    index --;
                }
            }
        }
        return rValue;
    }

    /**
     * 取得含有尚未結帳 SaleAC 的 SaleH 之所有 SaleAC 物件
     */
    private List<SaleAC> getSaleACListForSettlement(CashierBank cashierbank) throws Exception{
        // The cashierbank argument is not part of the query. The raw SQL keeps headers whose
        // HDATE||SALENUM||POS_CODE appears among payments with SETTLE_END not 1, then returns
        // every payment of those headers, settled ones included.
        List<SaleAC> rValue = new ArrayList<>();
        List<SaleH> saleHList = new ArrayList<>();

        //產生未結帳過濾SQL
        String where = "WHERE HDATE||SALENUM||POS_CODE IN ( " +
                "SELECT HDATE||SALENUM||POS_CODE FROM SALE_AC B " +
                "WHERE IFNULL(B.SETTLE_END, 0) != 1 " +
                ");";
        //查詢 SalH 明細檔資料
        saleHList = _saleHDao.queryRaw(where
        );
        //一筆查詢SaleH資料中有多筆SaleAC
        for(SaleH saleH : saleHList){
            rValue.addAll(saleH.getSaleACs());
        }

        return rValue;
    }

    /**
     * 依照交易日期、單號及POS代號取得禮物卡資料
     */
    public SaleFlexgift getFlexGiftCardIssueSale(String hdate, String saleNum, String posCode) throws Exception {
        // Matches one gift-card row per sale key; unique() expects at most one.
        return _saleFlexGiftDao.queryBuilder()
                .where(SaleFlexgiftDao.Properties.Hdate.eq(hdate), SaleFlexgiftDao.Properties.Salenum.eq(saleNum), SaleFlexgiftDao.Properties.PosCode.eq(posCode))
                .unique();
    }

    /**
     * Payments of one sale read from the database, unsorted; a null date or number returns null.
     */
    public List<SaleAC> getSaleACList(String hDate, String saleNum)throws Exception{
        List<SaleAC> saleACList = null;

        if(hDate != null && saleNum != null){
            //查詢收款資料
            saleACList = _saleACDao.queryBuilder()
                    .where(SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Salenum.eq(saleNum))
                    .list();
        }

        return  saleACList;
    }

    /**
     * Refund payment rows of one sale; a null date or number returns null.
     */
    public List<SaleAcRefund> getSaleAcRefundList(String hDate, String saleNum)throws Exception{
        List<SaleAcRefund> saleAcRefundList = null;

        if(hDate != null && saleNum != null){
            //查詢收款資料
            saleAcRefundList = _saleAcRefundDao.queryBuilder()
                    .where(SaleAcRefundDao.Properties.Hdate.eq(hDate), SaleAcRefundDao.Properties.Salenum.eq(saleNum))
                    .list();
        }

        return  saleAcRefundList;
    }

    /**
     * Single refund row by all four key values; any null argument returns null.
     */
    public SaleAcRefund getSaleAcRefund(String hDate, String saleNum, String posCode, Integer sno)throws Exception{
        SaleAcRefund saleAcRefundList = null;

        if(hDate != null && saleNum != null && posCode != null && sno != null){
            //查詢收款資料
            saleAcRefundList = _saleAcRefundDao.queryBuilder()
                    .where(SaleAcRefundDao.Properties.Hdate.eq(hDate), SaleAcRefundDao.Properties.Salenum.eq(saleNum),
                            SaleAcRefundDao.Properties.PosCode.eq(posCode),
                            SaleAcRefundDao.Properties.Sno.eq(sno))
                    .unique();
        }

        return  saleAcRefundList;
    }

    /**
     * Limited to the current business date and to positive payamt, so negated void copies are left
     * out, while rows made positive again by copySaleACEntityForVoid's appType rule still pass.
     */
    public List<SaleAC> getSaleACListByPaymentSection(String paySection) throws Exception{
        String hDate = _basBL.getHDATE();

        //查詢收款資料
        List<SaleAC> saleACList = _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.PaymentSection.eq(paySection), SaleACDao.Properties.Hdate.eq(hDate), SaleACDao.Properties.Payamt.isNotNull(), SaleACDao.Properties.Payamt.gt(0))
                .list();

        return  saleACList;
    }

    /**
     * Returns null unless hdate, salenum and sno are all given; posCode may be null.
     */
    public SaleACDetail getNewSaleACDetail(String hdate, String salenum, String posCode, Integer sno) throws Exception{
        SaleACDetail entity = null;

        //SaleACDetail 建立 ID 時需要將 hDate, saleNum, sno 參數帶入
        if(hdate != null && salenum != null && sno != null) {
            entity = new SaleACDetail();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * Returns null unless hdate and salenum are given; no sno is part of a charge's key here.
     */
    public SaleCharge getNewSaleCharge(String hdate, String salenum, String posCode) throws Exception{
        SaleCharge entity = null;

        //SaleCharge 建立 ID 時需要將 hDate, saleNum 參數帶入
        if(hdate != null && salenum != null) {
            entity = new SaleCharge();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);

            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * Returns null unless hdate and salenum are given; no sno is part of a discount's key here.
     */
    public SaleDiscount getNewSaleDiscount(String hdate, String salenum, String posCode) throws Exception{
        SaleDiscount entity = null;

        //SaleDiscount 建立 ID 時需要將 hDate, saleNum 參數帶入
        if(hdate != null && salenum != null) {
            entity = new SaleDiscount();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);

            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * All of hdate, salenum, sno, setitemSno and tno must be non-null, otherwise null is returned;
     * posCode is not checked.
     */
    public SaleModifier getNewSaleModifier(String hdate, String salenum, String posCode, Integer sno, Integer setitemsno, Integer tno) throws Exception{
        SaleModifier entity = null;

        //SaleModifer 建立 ID 時需要將 hDate, saleNum, sno, setitem_sno, tno 參數帶入
        if(hdate != null && salenum != null && sno != null && setitemsno != null && tno != null) {
            entity = new SaleModifier();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            entity.setSetitemSno(setitemsno);
            entity.setTno(tno);

            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * All of hdate, salenum, sno, setitemSno and seq must be non-null, otherwise null is returned.
     */
    public SaleItemCommission getNewSaleItemCommission(String hdate, String salenum, String posCode, Integer sno, Integer setitemsno, Integer seq) throws Exception{
        SaleItemCommission entity = null;

        //SaleItemCommission 建立 ID 時需要將 hDate, saleNum, sno, setitem_sno, seq 參數帶入
        if(hdate != null && salenum != null && sno != null && setitemsno != null && seq != null) {
            entity = new SaleItemCommission();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            entity.setSetitemSno(setitemsno);
            entity.setSeq(seq);

            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * Keyed to a single sale line by sno and setitemSno; null when any of the four checked values
     * is missing.
     */
    public SaleItemPackage getNewSaleItemPackage(String hdate, String salenum, String posCode, Integer sno, Integer setitemsno) throws Exception{
        SaleItemPackage entity = null;

        //SaleItemPackage 建立 ID 時需要將 hDate, saleNum, sno, setitem_sno 參數帶入
        if(hdate != null && salenum != null && sno != null && setitemsno != null) {
            entity = new SaleItemPackage();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            entity.setSetitemSno(setitemsno);

            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * Keyed to a single sale line like getNewSaleItemPackage; null when any of the four checked
     * values is missing.
     */
    public SaleFlexgift getNewSaleFlexgift(String hdate, String salenum, String posCode, Integer sno, Integer setitemsno) throws Exception{
        SaleFlexgift entity = null;

        //SaleFlexgift 建立 ID 時需要將 hDate, saleNum, sno, setitem_sno 參數帶入
        if(hdate != null && salenum != null && sno != null && setitemsno != null) {
            entity = new SaleFlexgift();

            entity.setHdate(hdate);
            entity.setSalenum(salenum);
            entity.setPosCode(posCode);
            entity.setSno(sno);
            entity.setSetitemSno(setitemsno);

            //建立 id
            entity.createId();
        }

        return entity;
    }

    /**
     * 根據 SaleH 取得 SaleCheck
     * @param saleH 交易單檔資料庫物件
     */
    public SaleCheck getSaleCheckBySaleH(SaleH saleH) throws Exception{
        // A null header returns null; otherwise both the line list and the payment list are loaded
        // into the check.
        if(saleH == null) return null;
        SaleCheck saleCheck = new SaleCheck(saleH);

        saleCheck.setCurrentSaleItemList();
        saleCheck.setCurrentSaleACList();
        return saleCheck;
    }

    /**
     * 根據 SaleH 取得 SaleCheck
     * @param saleH 交易單檔資料庫物件
     */
    public SaleCheck getNewSaleCheckByNoSaleH(SaleH saleH, List<SaleItem> saleItemList) throws Exception{
        // Builds the check from the caller's line list without reading lines from the database,
        // and clears the payment list.
        SaleCheck saleCheck = new SaleCheck(saleH, saleItemList);
        saleCheck.setCurrentSaleItemList(saleItemList);
        saleCheck.setCurrentSaleACList(null);
        return saleCheck;
    }

    /**
     * 以商品代號及自訂金額產生暫時的 SaleCheck 物件
     * @param itemCode POS_ITEM.ITEM_CODE
     * @param amount 自訂 item 的單價/明細金額
     * @return SaleCheck 物件
     */
    public SaleCheck getSaleCheckByItemCodeAndAmount(String itemCode, Double amount) throws Exception{
        // Builds a one-line check for an item at a caller-given amount with no tax, discount or
        // add-price; nothing is written to the database. A null item code returns null.
        if(itemCode == null) return null;

        //先新建一個空的 saleH
        SaleH saleH = new SaleH();

        //補上必要的資料
        saleH.setTabCode(null);
        saleH.setCustomercnt(1);
        saleH.setOrderEmp(Configs.getEmpCode());
        saleH.setServingEmp(Configs.getEmpCode());
        saleH.setPosCode(Configs.getPosCode());

        // set List<SaleItem> 到 SaleH 中
        Item item = _itemBL.getItemByCode(itemCode);

        //  Set the item details.
        SaleItem saleItem = new SaleItem();
        
        String itemName = item.getName0();

        // hdate is "" and salenum "" on the line, and the header below uses "" and "1";
        // getSaleCheckByItemList instead numbers its header through getNewSaleH.
        saleItem.setHdate("");
        saleItem.setSalenum("");
        saleItem.setItemName(itemName);
        saleItem.setOpenItemName(item.getOpenPriceItemName());
        saleItem.setItemCode(item.getItemCode());
        saleItem.setQty(1d);
        saleItem.setPrice(amount);
        saleItem.setSprice(amount);
        saleItem.setAmt(amount);
        saleItem.setTax0(0d);  //no tax
        saleItem.setTax1(0d);
        saleItem.setTax2(0d);
        saleItem.setDiscountAmt(0d);  //no discount
        saleItem.setSno(0);
        saleItem.setSetitemSno(0);
        saleItem.setSetItemAddPrice(0d);   //no add price
        saleItem.setModifierAddPrice(0d);  //no modifier
        saleItem.setPosCode(Configs.getPosCode());
        // Attaching the session lets relation getters on these unsaved entities run queries.
        saleItem.__setDaoSession(daoSession);

        //  Initialize the list of sale items.
        ArrayList<SaleItem> itemList = new ArrayList<>();

        //  Associate this item with the new list of sale items.
        itemList.add(saleItem);

        saleH.setHdate("");
        saleH.setSalenum("1");
        saleH.setSaleItems(itemList);
        saleH.setSprice(amount);
        saleH.setAmt(amount);

        saleH.setTax0(0d);  //no tax
        saleH.setTax1(0d);
        saleH.setTax2(0d);
        saleH.setDiscountTamt(0d);  //no discount
        saleH.setTamt(0d);
        // cancelType "R" and business section "BS102" are the same values getSaleCheckByItemList
        // and doRefund use.
        saleH.setCancelType("R");
        saleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
        saleH.setRegDate(new Date());
        saleH.__setDaoSession(daoSession);

        Emp servingEmp = _employeeBL.getEmpByEmpCode(Configs.getEmpCode());
        saleH.setServingEmpInfo(servingEmp);

        //建立 SaleCheck 物件
        SaleCheck saleCheck = new SaleCheck();

        //放入 SaleH 物件
        saleCheck.setSaleH(saleH);
        saleCheck.setCurrentSaleItemList(itemList);
        saleCheck.addNewSaleAC(null);
        saleCheck.setBusiSection("BS102");

        return saleCheck;
    }

    /**
     * 依照 OrderItem 清單建立退貨用的 SaleCheck 物件
     * @param orderItemList List<OrderItem> 清單
     */
    public SaleCheck getSaleCheckByItemList(List<OrderItem> orderItemList) throws Exception{
        // A null or empty list returns null. Each order item becomes a line marked for a full
        // return, and header totals are summed from the order items.
        if (orderItemList == null || orderItemList.size() <= 0) {
            return null;
        }

        SaleCheck saleCheck = new SaleCheck();

        // The header gets the next number for the current business date but is not inserted, so a
        // second header numbered before this one is saved receives the same salenum.
        SaleH saleH = getNewSaleH();
        saleH.setBusiSection("BS102");
        saleH.setTabCode(null);
        saleH.setCustomercnt(1);
        saleH.setOrderEmp(Configs.getEmpCode());
        saleH.setServingEmp(Configs.getEmpCode());

        ArrayList<SaleItem> itemList = new ArrayList<SaleItem>();

        MonetaryCalculator sprice = new MonetaryCalculator(0d);
        MonetaryCalculator amt = new MonetaryCalculator(0d);
        MonetaryCalculator tax0 = new MonetaryCalculator(0d);
        MonetaryCalculator tax1 = new MonetaryCalculator(0d);
        MonetaryCalculator tax2 = new MonetaryCalculator(0d);
        MonetaryCalculator discountTamt = new MonetaryCalculator(0d);

        for (OrderItem orderItem : orderItemList) {
            SaleItem saleItem = new SaleItem();
            saleItem.setHdate(saleH.getHdate());
            saleItem.setSalenum(saleH.getSalenum());
            saleItem.setOpenItemName(orderItem.getOpenItemName());
            saleItem.setItemCode(orderItem.getItemCode());
            saleItem.setQty(orderItem.getQty());
            // returnQty is the negative of qty, so copySaleHEntityForRefund and
            // copySaleItemEntityForRefund take their full-return branch, e.g. qty 2 gives
            // returnQty -2.
            saleItem.setReturnQty(orderItem.getQty() * -1);  //退貨數量設為數量的負值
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

            //取得setmeunItems
            List<SetmenuOrderItem> setmenuOrderItemList = orderItem.getSetmenuOrderItemList();
            // Each order item must carry a set-menu list; its entries are attached to the sale
            // line as SetmenuSaleItems rather than as separate lines.
            for (SetmenuOrderItem setmenuOrderItem : setmenuOrderItemList) {
                SetmenuSaleItem setmenuSaleItem = new SetmenuSaleItem();

                setmenuSaleItem.setHdate(setmenuOrderItem.getHdate());
                setmenuSaleItem.setSno(setmenuOrderItem.getSno());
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

            saleItem.__setDaoSession(daoSession);

            // Running totals use MonetaryCalculator instead of raw double addition.
            sprice.add(orderItem.getSprice());
            amt.add(orderItem.getAmt());
            tax0.add(orderItem.getTax0());
            tax1.add(orderItem.getTax1());
            tax2.add(orderItem.getTax2());
            discountTamt.add(orderItem.getDiscountAmt());

            //  Associate this item with the new list of sale items.
            itemList.add(saleItem);
        }

        saleH.setSaleItems(itemList);
        saleH.setSprice(sprice.getValue());
        saleH.setAmt(amt.getValue());
        saleH.setTax0(tax0.getValue());
        saleH.setTax1(tax1.getValue());
        saleH.setTax2(tax2.getValue());
        saleH.setDiscountTamt(discountTamt.getValue());
        // tamt = summed amt - summed discount, with taxes not added. Example: lines of amt 100 and
        // 50 with discount 10 give 140.
        saleH.setTamt(amt.subtract(discountTamt.getValue()).getValue());   //原價 - 折價
        saleH.setCancelType("R");
        saleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
        saleH.setRegDate(new Date());
        saleH.__setDaoSession(daoSession);

        Emp servingEmp = _employeeBL.getEmpByEmpCode(Configs.getEmpCode());
        saleH.setServingEmpInfo(servingEmp);

        saleCheck.setSaleH(saleH);
        saleCheck.setCurrentSaleItemList(itemList);
        saleCheck.addNewSaleAC(null);
        saleCheck.setBusiSection("BS102");

        return saleCheck;
    }

    /**
     * 做交易作廢修改原始交易資料,並且新增 new SaleH, new saleAC 到 DB 資料中
     */
    public SaleH doVoid(final SaleH oldSaleH) throws Exception{
        // The void header is numbered before the transaction starts, using the current business
        // date.
        final SaleH newSaleH = getNewSaleH();

        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // cancelLink is the void sale's hdate + salenum. cancelType "V" is set before the
                // header copy, so the void header inherits "V" and getSaleHCountListBetweenDate
                // leaves out both headers of a void.
                oldSaleH.setCancelLink(newSaleH.getHdate() + newSaleH.getSalenum());
                oldSaleH.setCancelType("V");
                oldSaleH.setCancelEmp(Configs.getEmpCode());
                updateSaleH(oldSaleH);
                //建立作廢交易
                copySaleHEntityForVoid(oldSaleH, newSaleH);
                // The void header is inserted before its lines and payments, which are keyed to
                // its hdate and salenum.
                insertSaleH(newSaleH);

                insertNewSaleItemForVoid(oldSaleH, newSaleH, Configs.getEmpCode());
                insertNewSaleACForVoid(oldSaleH, newSaleH, Configs.getEmpCode());

                //將收費項目及折扣項目寫入交易單
                if (oldSaleH.getSaleCharges() != null) {
                    List<SaleCharge> chargeList = oldSaleH.getSaleCharges();
                    for (SaleCharge charge : chargeList) {
                        charge.setHdate(newSaleH.getHdate());
                        charge.setSalenum(newSaleH.getSalenum());
                        charge.setPosCode(newSaleH.getPosCode());
                        charge.setAmt(charge.getAmt() != null && charge.getAmt() > 0 ? charge.getAmt() * -1 : 0);
                        charge.setTamt(charge.getTamt() != null && charge.getTamt() > 0 ? charge.getTamt() * -1 : 0);
                        charge.setTax0(charge.getTax0() != null && charge.getTax0() > 0 ? charge.getTax0() * -1 : 0);
                        charge.setTax1(charge.getTax1() != null && charge.getTax1() > 0 ? charge.getTax1() * -1 : 0);
                        charge.setTax2(charge.getTax2() != null && charge.getTax2() > 0 ? charge.getTax2() * -1 : 0);
                        charge.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        charge.createId();

                        insertSaleCharge(charge);
                    }
                }

                if (oldSaleH.getSaleDiscounts() != null) {
                    List<SaleDiscount> discountList = oldSaleH.getSaleDiscounts();
                    for (SaleDiscount discount : discountList) {
                        discount.setHdate(newSaleH.getHdate());
                        discount.setSalenum(newSaleH.getSalenum());
                        discount.setPosCode(newSaleH.getPosCode());
                        discount.setAmt(discount.getAmt() != null && discount.getAmt() > 0 ? discount.getAmt() * -1 : 0);
                        discount.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        discount.createId();

                        insertSaleDiscount(discount);
                    }
                }

                //新增收銀資料CashDrawLog
                CashierBL.getInstance().addCashDrawLogBySaleH(newSaleH);

                // The original is saved a second time with Sd "0" so the cancel fields written
                // earlier in this transaction upload with it.
                oldSaleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
                oldSaleH.update();
                return null;
            }
        });


        return newSaleH;
    }

    public void doVoidForDataPatch() throws Exception{

        // Reprocesses every voided original: the existing void header is found from the original's
        // cancelLink and its header, lines, payments, charges and discounts are rewritten from the
        // original.
        List<SaleH> oldSaleHList = getSaleHListVoided();

        if(oldSaleHList == null) return;

        Log.d(TAG, "doVoidForDataPatch() Start !!! voidSaleHList size = " + oldSaleHList.size());

        for(final SaleH oldSaleH : oldSaleHList){
            if(oldSaleH.getCancelLink() == null) continue;
            if(!"V".equalsIgnoreCase(oldSaleH.getCancelType())) continue;

            String cancleLink = oldSaleH.getCancelLink();
            // cancelLink is split into an 8-character hdate and the rest as salenum; a
            // 12-character link gives 8 characters of date and a 4-digit number such as "1005".
            String hdate = cancleLink.substring(0, 8);
            String hno = cancleLink.substring(8, cancleLink.length());
            // If no void header matches, the header copy throws and the loop stops; headers
            // handled in earlier iterations keep their committed changes because each runs in its
            // own callInTx.
            final SaleH voidSaleH = getSaleH(hdate, hno);

            Log.d(TAG, "doVoidForDataPatch() voidSaleH hdate = " + hdate + " / hno = " + hno);

            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    copySaleHEntityForVoid(oldSaleH, voidSaleH);
                    voidSaleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
                    updateSaleH(voidSaleH);

                    // Lines, then payments, are rewritten onto the existing void rows instead of
                    // inserting new ones.
                    updateVoidSaleItem(oldSaleH, voidSaleH);
                    updateVoidSaleAC(oldSaleH, voidSaleH);

                    //將收費項目及折扣項目寫入交易單
                    if (oldSaleH.getSaleCharges() != null) {
                        List<SaleCharge> chargeList = oldSaleH.getSaleCharges();
                        for (SaleCharge charge : chargeList) {
                            charge.setHdate(voidSaleH.getHdate());
                            charge.setSalenum(voidSaleH.getSalenum());
                            charge.setPosCode(voidSaleH.getPosCode());
                            charge.setAmt(charge.getAmt() != null && charge.getAmt() > 0 ? charge.getAmt() * -1 : 0);
                            charge.setTamt(charge.getTamt() != null && charge.getTamt() > 0 ? charge.getTamt() * -1 : 0);
                            charge.setTax0(charge.getTax0() != null && charge.getTax0() > 0 ? charge.getTax0() * -1 : 0);
                            charge.setTax1(charge.getTax1() != null && charge.getTax1() > 0 ? charge.getTax1() * -1 : 0);
                            charge.setTax2(charge.getTax2() != null && charge.getTax2() > 0 ? charge.getTax2() * -1 : 0);
                            charge.setSd(DB_SD_FLAG_NOT_UPLOAD);
                            charge.createId();
                            insertSaleCharge(charge);
                        }
                    }

                    if (oldSaleH.getSaleDiscounts() != null) {
                        List<SaleDiscount> discountList = oldSaleH.getSaleDiscounts();
                        for (SaleDiscount discount : discountList) {
                            discount.setHdate(voidSaleH.getHdate());
                            discount.setSalenum(voidSaleH.getSalenum());
                            discount.setPosCode(voidSaleH.getPosCode());
                            discount.setAmt(discount.getAmt() != null && discount.getAmt() > 0 ? discount.getAmt() * -1 : 0);
                            discount.setSd(DB_SD_FLAG_NOT_UPLOAD);
                            discount.createId();
                            insertSaleDiscount(discount);
                        }
                    }
                    return null;
                }
            });
        }

        Log.d(TAG, "doVoidForDataPatch() finished !!!!!!!!!!!!!!!!!!!!!!");
    }

    public void updateVoidSaleItem(final SaleH oldSaleH, final SaleH newSaleH) throws Exception{
        if(newSaleH == null) return;

        // Lines are read from the database by the original's date and number; a null newSaleH
        // returns before any work.
        final List<SaleItem> oldSaleItemList = getSaleItemList(oldSaleH.getHdate(), oldSaleH.getSalenum());

        if(oldSaleItemList != null) {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    for (SaleItem oldSaleItem : oldSaleItemList) {
                        // The void line is found by the old line's sno and setitemSno, which the
                        // void line reuses. If no void line exists, voidSaleItem is null and the
                        // copy below throws, which rolls back this transaction.
                        SaleItem voidSaleItem = getVoidSaleItem(newSaleH.getHdate(), newSaleH.getSalenum(), oldSaleItem.getSno(), oldSaleItem.getSetitemSno());

                        copySaleItemEntityForVoid(oldSaleItem, voidSaleItem);

                        if (oldSaleItem.getSaleFlexgiftInfo() != null) {
                            SaleFlexgift saleFlex = oldSaleItem.getSaleFlexgiftInfo();
                            saleFlex.setHdate(newSaleH.getHdate());
                            saleFlex.setSalenum(newSaleH.getSalenum());
                            saleFlex.setPosCode(newSaleH.getPosCode());
                            saleFlex.createId();
                            insertSaleFlexGift(saleFlex);
                        }
                        if (oldSaleItem.getSaleModifiers() != null) {
                            List<SaleModifier> modList = oldSaleItem.getSaleModifiers();
                            for (SaleModifier saleModifier : modList) {
                                saleModifier.setHdate(newSaleH.getHdate());
                                saleModifier.setSalenum(newSaleH.getSalenum());
                                saleModifier.setPosCode(newSaleH.getPosCode());
                                // Unlike insertNewSaleItemForVoid, this path negates the modifier
                                // add-price; a null add-price stays null.
                                saleModifier.setAddPrice(changeNagative(saleModifier.getAddPrice()));
                                saleModifier.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                saleModifier.createId();
                                insertSaleModifier(saleModifier);
                            }
                        }
                        if (oldSaleItem.getSaleItemCommissions() != null) {
                            List<SaleItemCommission> commiList = oldSaleItem.getSaleItemCommissions();
                            for (SaleItemCommission commission : commiList) {
                                commission.setHdate(newSaleH.getHdate());
                                commission.setSalenum(newSaleH.getSalenum());
                                commission.setPosCode(newSaleH.getPosCode());
                                commission.setSd(DB_SD_FLAG_NOT_UPLOAD);
                                commission.createId();
                                insertSaleItemCommission(commission);
                            }
                        }
                        if (oldSaleItem.getSaleItemPackageInfo() != null) {
                            SaleItemPackage itempackage = oldSaleItem.getSaleItemPackageInfo();
                            itempackage.setHdate(newSaleH.getHdate());
                            itempackage.setSalenum(newSaleH.getSalenum());
                            itempackage.setPosCode(newSaleH.getPosCode());
                            itempackage.setSd(DB_SD_FLAG_NOT_UPLOAD);
                            itempackage.createId();
                            insertSaleItemPackage(itempackage);
                        }

                        // The existing void line is saved with Sd "0" after its child rows are
                        // inserted, so the rewritten line uploads again.
                        voidSaleItem.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        updateSaleItem(voidSaleItem);

                        Log.d(TAG, "updateSaleItem(voidSaleItem) voidSaleItem = " + voidSaleItem.get_id());
                    }

                    return null;
                }
            });
        }
    }

    public void updateVoidSaleAC(final SaleH oldSaleH, final SaleH voidSaleH) throws Exception{
        if(oldSaleH == null) return;

        // Payments are read from the database; a null original returns before any work.
        final List<SaleAC> oldSaleACList = getSaleACList(oldSaleH.getHdate(), oldSaleH.getSalenum());

        if(oldSaleACList != null) {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    for (SaleAC oldSaleAC : oldSaleACList) {
                        // The void payment is found through the original's cancelSno, which
                        // insertNewSaleACForVoid set to the void row's sno.
                        SaleAC voidSaleAC = getVoidSaleAC(voidSaleH.getHdate(), voidSaleH.getSalenum(), oldSaleAC.getCancelSno());

                        copySaleACEntityForVoid(oldSaleAC, voidSaleAC);

                        // The copy writes the original's sno onto the void row, so sno is set back
                        // to cancelSno before saving.
                        voidSaleAC.setSno(oldSaleAC.getCancelSno());

                        if (oldSaleAC.getSaleTip() != null) {
                            SaleTip saleTip = oldSaleAC.getSaleTip();
                            saleTip.setHdate(voidSaleH.getHdate());
                            saleTip.setSalenum(voidSaleH.getSalenum());
                            saleTip.setPosCode(voidSaleH.getPosCode());
                            // A tip is negated only when positive, then re-keyed to the void
                            // payment's sno and inserted as a new row.
                            saleTip.setPayamt(saleTip.getPayamt() != null && saleTip.getPayamt() > 0 ? saleTip.getPayamt() * -1 : 0);
                            saleTip.setSno(voidSaleAC.getSno());
                            saleTip.setSd(DB_SD_FLAG_NOT_UPLOAD);
                            saleTip.createId();
                            insertSaleTip(saleTip);
                        }

                        voidSaleAC.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        updateSaleAC(voidSaleAC);

                        Log.d(TAG, "updateSaleAC(voidSaleAC) voidSaleAC = " + voidSaleAC.get_id());
                    }

                    return null;
                }
            });
        }
    }

    /**
     * 做部分退貨交易
     * @param oldSaleH：　此單據為　Refund 交易之原始單據（非原始發票）
     * @param newSaleACList 新增的款項資料
     * @throws Exception 拋出 Exception
     */
    public void doRefund(final SaleH oldSaleH, final List<SaleAC> newSaleACList) throws Exception{
        //先將原始交易資料更新後存進 DB, 再寫入退貨及相關資料
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // If the original already links to a refund header, that header is reused and only
                // the new payments are added to it; the header and lines are not rebuilt.
                SaleH refundSaleH = null;
                if(oldSaleH.getCancelLink() != null){
                    refundSaleH = findSaleHByCancelLink(oldSaleH.getCancelLink());
                }

                if(refundSaleH == null){
                    // A new refund header is numbered for the current business date.
                    refundSaleH = getNewSaleH();
                    if(oldSaleH.get_id() != null) {
                        // Only a stored original (non-null _id) gets the link and cancelType "R";
                        // both are set before the copy, so the refund header inherits "R".
                        oldSaleH.setCancelLink(refundSaleH.getHdate() + refundSaleH.getSalenum());
                        oldSaleH.setCancelType("R");
                        updateSaleH(oldSaleH);
                    }
                    //做部分退貨交易
                    copySaleHEntityForRefund(oldSaleH, refundSaleH);
                    insertSaleH(refundSaleH);

                    // Copies the returned lines and the set-menu children that follow them,
                    // re-keying their child rows to the refund sale.
                    insertNewSaleItemForRefund(oldSaleH, refundSaleH, Configs.getEmpCode());

                    if(oldSaleH.get_id() != null)
                        oldSaleH.refresh();
                }

                // newSaleACList must be non-null. Each payment is re-keyed to the refund sale,
                // then createId runs, since the id is built after the key fields as in the
                // factories above.
                for (SaleAC entity : newSaleACList) {
                    entity.setHdate(refundSaleH.getHdate());
                    entity.setSalenum(refundSaleH.getSalenum());
                    entity.setPosCode(refundSaleH.getPosCode());
                    entity.setModDate(new Date());
                    entity.setModEmp(Configs.getEmpCode());

                    entity.createId();
                    insertSaleAC(entity);

                    // Detail and signature objects held only in memory on the payment are re-keyed
                    // and inserted here; the detail keeps the sno it was built with.
                    if(entity.getSaleACDetailNonDB() != null){
                        SaleACDetail entityDetail = entity.getSaleACDetailNonDB();

                        entityDetail.setHdate(refundSaleH.getHdate());
                        entityDetail.setSalenum(refundSaleH.getSalenum());
                        entityDetail.setPosCode(refundSaleH.getPosCode());
                        entityDetail.createId();

                        insertSaleACDetail(entityDetail);
                    }

                    if(entity.getSaleAddpointInfo() != null){
                        SaleAddpoint entityPoint = entity.getSaleAddpointInfo();

                        entityPoint.setHdate(refundSaleH.getHdate());
                        entityPoint.setSalenum(refundSaleH.getSalenum());
                        entityPoint.setPosCode(refundSaleH.getPosCode());
                        // Point rows take the payment's sno so they pair with it by the four-value
                        // key.
                        entityPoint.setSno(entity.getSno());
                        entityPoint.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        entityPoint.createId();

                        insertSaleAddpoint(entityPoint);
                    }

                    if(entity.getSaleSignNonDB() != null){
                        SaleSign entitySign = entity.getSaleSignNonDB();

                        entitySign.setHdate(refundSaleH.getHdate());
                        entitySign.setSalenum(refundSaleH.getSalenum());
                        entitySign.setPosCode(refundSaleH.getPosCode());
                        entitySign.setSno(entity.getSno());
                        entitySign.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        entitySign.createId();

                        insertSaleSign(entitySign);
                    }
                }

                //新增收銀資料CashDrawLog
                CashierBL.getInstance().addCashDrawLogBySaleH(refundSaleH);

                // A stored original is saved again with Sd "0" so its link and cancel type upload.
                if(oldSaleH.get_id() != null) {
                    oldSaleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
                    oldSaleH.update();
                }

                return null;
            }
        });
    }

    /**
     * 做無小票退貨交易
     * @param oldSaleH 原始交易資料
     * @param newSaleACList 新增的款項資料
     * @param isRefundWithoutReceipt isRefundWithoutReceipt 是否是無小票退貨
     * @throws Exception 拋出 Exception
     */
    public void doRefundWithoutReceipt(final SaleH oldSaleH, final List<SaleAC> newSaleACList, final boolean isRefundWithoutReceipt) throws Exception{
        //寫入退貨及相關資料
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Same flow as doRefund, but the original is never linked, marked or saved; only
                // the refund header, its lines and the new payments are written.
                SaleH refundSaleH = null;
                if(oldSaleH.getCancelLink() != null){
                    refundSaleH = findSaleHByCancelLink(oldSaleH.getCancelLink());
                }

                if(refundSaleH == null){
                    refundSaleH = getNewSaleH();

                    //做部分退貨交易
                    copySaleHEntityForRefund(oldSaleH, refundSaleH);
                    insertSaleH(refundSaleH);

                    // Lines come from oldSaleH's in-memory list and include set-menu entries as
                    // extra lines.
                    insertNewSaleItemForRefundWithoutReceipt(oldSaleH, refundSaleH, Configs.getEmpCode(), isRefundWithoutReceipt);

                    if(oldSaleH.get_id() != null) {
                        oldSaleH.refresh();
                    }
                }

                for (SaleAC entity : newSaleACList) {
                    entity.setHdate(refundSaleH.getHdate());
                    entity.setSalenum(refundSaleH.getSalenum());
                    entity.setPosCode(refundSaleH.getPosCode());
                    entity.setModDate(new Date());
                    entity.setModEmp(Configs.getEmpCode());

                    entity.createId();
                    insertSaleAC(entity);

                    if(entity.getSaleACDetailNonDB() != null){
                        SaleACDetail entityDetail = entity.getSaleACDetailNonDB();

                        entityDetail.setHdate(refundSaleH.getHdate());
                        entityDetail.setSalenum(refundSaleH.getSalenum());
                        entityDetail.setPosCode(refundSaleH.getPosCode());
                        entityDetail.createId();

                        insertSaleACDetail(entityDetail);
                    }

                    if(entity.getSaleAddpointInfo() != null){
                        SaleAddpoint entityPoint = entity.getSaleAddpointInfo();

                        entityPoint.setHdate(refundSaleH.getHdate());
                        entityPoint.setSalenum(refundSaleH.getSalenum());
                        entityPoint.setPosCode(refundSaleH.getPosCode());
                        entityPoint.setSno(entity.getSno());
                        entityPoint.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        entityPoint.createId();

                        insertSaleAddpoint(entityPoint);
                    }

                    if(entity.getSaleSignNonDB() != null){
                        SaleSign entitySign = entity.getSaleSignNonDB();

                        entitySign.setHdate(refundSaleH.getHdate());
                        entitySign.setSalenum(refundSaleH.getSalenum());
                        entitySign.setPosCode(refundSaleH.getPosCode());
                        entitySign.setSno(entity.getSno());
                        entitySign.setSd(DB_SD_FLAG_NOT_UPLOAD);

                        entitySign.createId();

                        insertSaleSign(entitySign);
                    }
                }

                //新增收銀資料CashDrawLog
                CashierBL.getInstance().addCashDrawLogBySaleH(refundSaleH);

                return null;
            }
        });
    }

    /**
     * Looks up by primary key _id, not by the cancelLink column; a null argument returns null.
     */
    public SaleH findSaleHByCancelLink(String saleHId) {
        if (saleHId != null) {
            return _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties._id.eq(saleHId))
                    .unique();
        } else {
            return null;
        }
    }

    /**
     * 付款取消時依照原本的 SaleAC 做反向的重新記錄
     * @param oldSaleAC 原本的收款資料
     * @param customerCode 會員編號
     * @throws Exception
     */

    public void doRefundPaymentCancel(final SaleAC oldSaleAC, final String customerCode) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {

                if(oldSaleAC != null){
                    // The reversal is added to the same sale as the original payment, with a new
                    // sno counted from that sale's stored payments.
                    SaleAC newSaleAC = getNewSaleAC(oldSaleAC.getHdate(), oldSaleAC.getSalenum(), oldSaleAC.getPosCode());

                    // The copy sets payamt to the negative of the original and copies the
                    // original's sno, subject to the appType rules in copySaleACEntityForVoid.
                    copySaleACEntityForVoid(oldSaleAC, newSaleAC);
                    newSaleAC.setCancelEmp(customerCode);
                    insertSaleAC(newSaleAC);
                }


                // A PY104 payment writes a house-account log for the customer with the original
                // payamt and links it to the original payment's id.
                if(oldSaleAC.getPaymentSection().equalsIgnoreCase("PY104")){
                    CustomerHouseaccountLog houseaccountLog = _customerBL.getNewHouseaccountEntity(customerCode);

                    if(houseaccountLog != null){
                        houseaccountLog.setHouseamt(oldSaleAC.getPayamt());
                        houseaccountLog.setSaleLink(oldSaleAC.get_id());
                        _customerBL.insertCustomerHouseaccountLog(houseaccountLog);
                    }
                }
                else if(oldSaleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                    CustomerCrm customerCrm = _customerBL.getCustomerCrmByCustomerCode(customerCode);

                    if(customerCrm != null){
                        Double currentPoint = customerCrm.getPoint();

                        // A PY105 payment lowers the customer's points by the original payamt,
                        // e.g. 500 points less 120 leaves 380.
                        currentPoint -= oldSaleAC.getPayamt();

                        customerCrm.setPoint(currentPoint);
                        _customerBL.updateCustomerCrm(customerCrm);
                    }
                }

                return null;
            }
        });
    }

    public boolean hasUnSettlementInAllACList() throws Exception{
        // Uses the no-argument settlement list, so cancelled payments and their voided
        // counterparts are left out.
        List<SaleAC> saleACList = getSaleACListForSettlement();

        boolean rValue = false;

        for(SaleAC saleAC : saleACList){
            if("PY101".equals(saleAC.getPaymentSection())){
                // True as soon as one PY101 payment has settleEnd null or false; any other section
                // is ignored.
                if(saleAC.getSettleEnd() == null || saleAC.getSettleEnd() == false){
                    rValue = true;
                    break;
                }
            }
        }

        return rValue;
    }

    public void updateSettleEnd(CashierBank cashierbank) throws Exception{
        // Every payment of a sale that still has an unsettled payment is marked settled, and both
        // it and its header are flagged for upload.
        List<SaleAC> saleACList = getSaleACListForSettlement(cashierbank);

        for(SaleAC saleAC : saleACList){
            saleAC.setSettleEnd(true);
            //將異動紀錄標記為未上傳
            saleAC.setSd(DB_SD_FLAG_NOT_UPLOAD);
            saleAC.update();
            //找出原始 Sale_h
            SaleH saleH =getSaleH(saleAC.getHdate(), saleAC.getSalenum());
            //將異動紀錄標記為未上傳
            saleH.setSd(DB_SD_FLAG_NOT_UPLOAD);
            saleH.update();
        }
    }

    /**
     * 取得本機DB所有作廢的SaleH交易資料
     */
    public List<SaleH> getSaleHListVoided(){
        // Headers with a cancelLink and cancelType "V", the fields doVoid writes on the original.
        return _saleHDao.queryBuilder()
                .where(SaleHDao.Properties.CancelLink.isNotNull(), SaleHDao.Properties.CancelType.eq("V"))
                .list();
    }

    public List<SaleH> getSaleHListHDate(String hdate){

        List<SaleH> rValue = null;

        // A null or empty date returns null instead of querying.
        if(hdate != null && hdate.length() > 0) {
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.Hdate.eq(hdate))
                    .list();
        }

        return rValue;
    }

    public List<SaleH> getSaleHListBetweenDate(Date openDate, Date closeDate){

        List<SaleH> rValue = null;

        // between includes both ends of the RegDate range; either date null returns null.
        if(openDate != null && closeDate != null){
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.RegDate.between(openDate, closeDate))
                    .list();
        }

        return rValue;
    }

    public long getSaleHCountListBetweenDate(Date openDate, Date closeDate){

        long rValue = 0;

        if(openDate != null && closeDate != null){
            // The where and whereOr conditions are combined with AND: headers in range whose
            // cancelType is null or "R", so both headers of a void are left out.
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.RegDate.between(openDate, closeDate))
                    .whereOr(SaleHDao.Properties.CancelType.isNull(), SaleHDao.Properties.CancelType.eq("R"))
                    .count();
        }

        return rValue;
    }

    public List<SaleH> getEmpSaleHListBetweenDate(Date openDate, Date closeDate, String empCode){

        List<SaleH> rValue = null;

        // Headers in range taken by one order employee; either date null returns null.
        if(openDate != null && closeDate != null){
            rValue = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.RegDate.between(openDate, closeDate), SaleHDao.Properties.OrderEmp.eq(empCode))
                    .list();
        }

        return rValue;
    }

    public List<SaleAC> getSaleACListBetweenDate(Date openDate, Date closeDate){

        List<SaleAC> rValue = null;

        // Collects the payments of every header registered in the range through each header's
        // relation.
        if(openDate != null && closeDate != null){
            List<SaleH> saleHList = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.RegDate.between(openDate, closeDate))
                    .list();
            rValue = new ArrayList<>();

            for(SaleH saleH : saleHList){
                rValue.addAll(saleH.getSaleACs());
            }
        }

        return rValue;
    }

    public List<SaleAC> getEmpSaleACListBetweenDate(Date openDate, Date closeDate, String empCode){

        List<SaleAC> rValue = null;

        // As getSaleACListBetweenDate, limited to headers with the given order employee.
        if(openDate != null && closeDate != null){
            List<SaleH> saleHList = _saleHDao.queryBuilder()
                    .where(SaleHDao.Properties.RegDate.between(openDate, closeDate), SaleHDao.Properties.OrderEmp.eq(empCode))
                    .list();
            rValue = new ArrayList<>();

            for(SaleH saleH : saleHList){
                rValue.addAll(saleH.getSaleACs());
            }
        }

        return rValue;

    }

    /**
     * 依照發票號碼模糊查詢整筆訂單, 以發票號碼排序
     * @param receiptNum 帳單發票號碼
     * @return List<SaleH> 列表
     */
    public List<SaleH> getSaleHListByLikeReceiptNumAsc(String receiptNum) throws Exception{
        // Substring search on CHECK_LINK with the text bound as a parameter, sorted by CHECK_LINK
        // ascending.
        List<SaleH> rValue = null;

        //放有SQL LIKE 語法
        String likeString = "%" + receiptNum + "%";
        //以發票號碼查詢
        String whereCondition = "where CHECK_LINK like ? order by CHECK_LINK asc";
        //查詢整筆SaleH訂單
        rValue = _saleHDao.queryRaw(whereCondition, likeString);

        return rValue;
    }
    /**
     * Same substring search on CHECK_LINK, sorted by CHECK_LINK descending.
     */
    public List<SaleH> getSaleHListByLikeReceiptNumDesc(String receiptNum) throws Exception{
        List<SaleH> rValue = null;

        //放有SQL LIKE 語法
        String likeString = "%" + receiptNum + "%";
        //以發票號碼查詢
        String whereCondition = "where CHECK_LINK like ? order by CHECK_LINK desc";
        //查詢整筆SaleH訂單
        rValue = _saleHDao.queryRaw(whereCondition, likeString);

        return rValue;
    }

    /**
     * 依照發票號碼模糊查詢訂單, 以建立日期排序
     * @param receiptNum 帳單發票號碼
     * @return List<SaleH> 列表
     */
    public List<SaleH> getSaleHListByAsc(String receiptNum) throws Exception{
        // Same substring search on CHECK_LINK, sorted by REG_DATE ascending.
        List<SaleH> rValue = null;

        //放有SQL LIKE 語法
        String likeString = "%" + receiptNum + "%";
        //以發票號碼查詢
        String whereCondition = "where CHECK_LINK like ? order by REG_DATE asc";
        //查詢整筆SaleH訂單
        rValue = _saleHDao.queryRaw(whereCondition, likeString);

        return rValue;
    }
    /**
     * Same substring search on CHECK_LINK, sorted by REG_DATE descending.
     */
    public List<SaleH> getSaleHListByDesc(String receiptNum) throws Exception{
        List<SaleH> rValue = null;

        //放有SQL LIKE 語法
        String likeString = "%" + receiptNum + "%";
        //以發票號碼查詢
        String whereCondition = "where CHECK_LINK like ? order by REG_DATE desc";
        //查詢整筆SaleH訂單
        rValue = _saleHDao.queryRaw(whereCondition, likeString);

        return rValue;
    }

    /**
     * Single payment by all four key values; unique() expects at most one match.
     */
    public SaleAC getSaleAC(String hDate, String saleNum, String posCode, int sno) {
        return _saleACDao.queryBuilder()
                .where(SaleACDao.Properties.Hdate.eq(hDate),
                        SaleACDao.Properties.Salenum.eq(saleNum),
                        SaleACDao.Properties.PosCode.eq(posCode),
                        SaleACDao.Properties.Sno.eq(sno))

                .unique();
    }

    /**
     * Writes the header whether or not a row with its key already exists, replacing that row when
     * it does.
     */
    public void insertOrReplace(SaleH saleH) {
        _saleHDao.insertOrReplace(saleH);
    }
}
