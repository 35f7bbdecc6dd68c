/*
 * Holds one sale header together with its already-ordered item list, new item list and payment
 * list, and derives the check's money figures mostly from amounts stored on the header. The totals
 * build on each other: getSaleAmount, then getSubTotal, getTotalAmount, getTotalDue and
 * getBalance, with each step calling the one before it. setCurrentSaleItemList rebuilds the
 * current item list from the header and groups set-menu component rows under their top-level row.
 * The constructor fills a tax lookup map from BasBL, which getSaleAmount later reads, and it logs
 * any exception there instead of throwing it.
 */
package com.norretix.pos.order;

import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.models.sale.SetmenuSaleItem;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SaleCheck  {

    private final String TAG = "SaleCheck";
    private SaleH saleH;
    private List<SaleItem> currSaleItems;	//  기존 주문항목(출력된 주문항목)
    private List<SaleItem> newSaleItems;	//	신규주문할 주문항목(출력되지 않은 주문항목)
    /**
     * Payment list that getTotalReceived sums; setCurrentSaleACList and the setters replace it
     * outright, so payments added earlier through addNewSaleAC are dropped.
     */
    private List<SaleAC> newSaleACs;		// 신규지불항목
    private String busiSection;
    private List<SaleDiscount> saleDiscounts;

    private BasBL _basBL;
    /**
     * Keyed by basId; getSaleAmount reads only the "CF101" entry, using its data8 value as the tax
     * type.
     */
    private Map<String, BasD> taxinfoMap;

    public SaleCheck() {

        // Any exception is logged and swallowed, so a failed lookup leaves the fields after it as
        // they were when the exception happened.
        try {
            this.saleH = new SaleH();
            this.currSaleItems = new ArrayList<SaleItem>();
            this.newSaleItems = new ArrayList<SaleItem>();
            this.newSaleACs = new ArrayList<SaleAC>();
            this._basBL = BasBL.getInstance();
            taxinfoMap = new HashMap<String, BasD>();
            taxinfoMap.put("CF101", _basBL.getBasDByBasId("CF101"));
            taxinfoMap.put("CF102", _basBL.getBasDByBasId("CF102"));
            taxinfoMap.put("CF103", _basBL.getBasDByBasId("CF103"));
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * busiSection and saleDiscounts are copied from this header only here; a later setSaleH does
     * not refresh them.
     */
    public SaleCheck(SaleH saleH) {
        this();
        this.saleH = saleH;
        busiSection = saleH.getBusiSection();
        saleDiscounts = saleH.getSaleDiscounts();

    }

    /**
     * Overwrites the header's customer count with 1 and sets both order and serving employee to
     * the current Configs employee code.
     */
    public SaleCheck(SaleH saleH, List<SaleItem> saleItemList) {
        this();
        this.saleH = saleH;
        this.saleH.setCustomercnt(1);			// 고객수 1명으로 설정
        this.saleH.setOrderEmp(Configs.getEmpCode());		// 주문원 설정
        this.saleH.setServingEmp(Configs.getEmpCode());		// 서빙원 설정

    }

    public SaleItem getSaleItem(String _id) {

        return null;
    }

    public void setCurrentSaleACList() {
        this.newSaleACs = saleH.getSaleACs();
    }

    public void setCurrentSaleItemList() {
        // The header's item list is reset before it is read, and currSaleItems is cleared, so the
        // rebuild starts from what the header now returns.
        saleH.resetSaleItems();
        List<SaleItem> _saleItemList = saleH.getSaleItems();
        this.currSaleItems.clear();

        // Tracks the latest row with setitemSno 0; rows seen before any such row have no top and
        // are never grouped.
        SaleItem setitemSaleItemTop = null;

        for(SaleItem _saleItem : _saleItemList) {
            // A row with setitemSno 0 starts a new group: it becomes the top, its child list is
            // cleared and it is added to currSaleItems. Other rows are never added to
            // currSaleItems directly.
            if (_saleItem.getSetitemSno() == 0) {
                setitemSaleItemTop = null;
            }
            if (_saleItem.getSetitemSno() == 0) {
                setitemSaleItemTop = _saleItem;
                setitemSaleItemTop.setSetmenuSaleItemList(null);
                currSaleItems.add(setitemSaleItemTop);
            }
            // A row becomes a child only if a top exists and the row has a set item code that
            // differs from the top's. For example, top A (setitemSno 0) followed by B (setitemSno
            // 1, code "X") copies B into A's set-menu list. A top whose own code is set never
            // matches itself, because the codes are equal.
            if (setitemSaleItemTop != null && !StringUtils.isEmpty(_saleItem.getSetItemCode()) && !_saleItem.getSetItemCode().equals(setitemSaleItemTop.getSetItemCode())) {
                SetmenuSaleItem setmenuSaleItem = new SetmenuSaleItem();
                setmenuSaleItem.set_id(_saleItem.get_id());
                setmenuSaleItem.setHdate(_saleItem.getHdate());
                setmenuSaleItem.setSaleNum(_saleItem.getSalenum());
                setmenuSaleItem.setSno(_saleItem.getSno());
                setmenuSaleItem.setSetitemSno(_saleItem.getSetitemSno());
                setmenuSaleItem.setPosCode(_saleItem.getPosCode());
                setmenuSaleItem.setItemCode(_saleItem.getItemCode());
                setmenuSaleItem.setItemName(_saleItem.getSetitemName());
                setmenuSaleItem.setSetItemCode(_saleItem.getSetItemCode());
                setmenuSaleItem.setQty(_saleItem.getQty());
                setmenuSaleItem.setPrice(_saleItem.getPrice());
                setmenuSaleItem.setSetItemAddPrice(_saleItem.getSetItemAddPrice());
                setmenuSaleItem.setModifierAddPrice(_saleItem.getModifierAddPrice());
                setmenuSaleItem.setAmt(_saleItem.getAmt());
                setmenuSaleItem.setTax0(_saleItem.getTax0());
                setmenuSaleItem.setTax1(_saleItem.getTax1());
                setmenuSaleItem.setTax2(_saleItem.getTax2());
                setmenuSaleItem.setDiscountSection(_saleItem.getDiscountSection());
                setmenuSaleItem.setDiscountType(_saleItem.getDiscountType());
                setmenuSaleItem.setDiscountAmt(_saleItem.getDiscountAmt());
                setmenuSaleItem.setOrderDiscount(_saleItem.getOrderDiscount());
                setmenuSaleItem.setSprice(_saleItem.getSprice());
                setmenuSaleItem.setCancelSno(_saleItem.getCancelSno());
                setmenuSaleItem.setCancelReason(_saleItem.getCancelReason());
                setmenuSaleItem.setCancelEmp(_saleItem.getCancelEmp());

                setitemSaleItemTop.addSetmenuSaleItem(setmenuSaleItem);
            }
            // Modifiers are reloaded and attached to every row read, child rows included.
            _saleItem.resetSaleModifiers();
            List<SaleModifier> saleModifierList = _saleItem.getSaleModifiers();
            _saleItem.setModifiermenuSaleItemList(saleModifierList);
        }
    }

    public Double getSaleAmount() {

        // For example, sprice 110 with taxes of 10 returns 100 when the tax type is "2"; any other
        // type returns 110 unchanged.
        Double sprice = saleH.getSprice();
        // 세금 유형이 "2"이면 판매금액에서 세금을 뺀다
        BasD taxInfo1 = taxinfoMap.get("CF101");
        String taxType1 = "";
        // A null data8 counts as type "0", so nothing is subtracted.
        if( taxInfo1.getData8() == null) taxType1 = "0";
        else taxType1 = taxInfo1.getData8();
        if( taxType1.equals("2") ){
            sprice = new MonetaryCalculator(sprice).subtract(getTotalTax()).getValue();
        }

        return sprice;
    }

    public Double getTotalDiscount() {

        // Only the header-level discount is used; per-item discounts are counted in
        // getTotalItemDiscount.
        Double discountTamt = saleH.getDiscountTamt();
        return (discountTamt == null) ? 0d : discountTamt;
    }



    /**
     * 아이템별 할인을 모두 합한다.
     * @return
     */
    public Double getTotalItemDiscount() {

        // Adds every non-null item discountAmt from the current and new lists, then the header
        // discount. For example, items of 2 and 3 plus a header discount of 5 give 10.
        Double discTamt = 0d;
        MonetaryCalculator disCalc = new MonetaryCalculator();
        disCalc.setValue(discTamt);
        // 1. all sale items add
        List<SaleItem> allOrderItemList = getAllOrderItemList();
        for(SaleItem orderItem : allOrderItemList) {
            if (orderItem.getDiscountAmt() != null) {
                disCalc.add(orderItem.getDiscountAmt());
            }
        }
        // 2. tran discount add
        Double discountTamt = saleH.getDiscountTamt();
        if (discountTamt != null) disCalc.add(discountTamt);

        return disCalc.getValue();
    }

    public List<SaleItem> getAllOrderItemList() {
        // A new list is built on each call, current items first and then new ones; the item
        // objects themselves are shared, not copied.
        List<SaleItem> allOrderItemList = new ArrayList<SaleItem>();
        allOrderItemList.addAll(this.currSaleItems);
        allOrderItemList.addAll(this.newSaleItems);

        return allOrderItemList;
    }

    public Double getTotalSurcharge() {

        Double chargeTamt = saleH.getChargeTamt();

        return (chargeTamt == null) ? 0d : chargeTamt;
    }

    public Double getTotalSurchargeTax() {

        Double chargeTax = saleH.getChargeTax();
        return (chargeTax == null) ? 0d : chargeTax;
    }

    public Double getSubTotal() {

        // Sale amount minus the header discount only; for example, 100 − 10 = 90.
        Double subTotal = new MonetaryCalculator(getSaleAmount()).subtract(getTotalDiscount()).getValue();
        return subTotal;
    }

    public Double getTotalTax() {

        MonetaryCalculator totalTax = new MonetaryCalculator(0d);
        totalTax.add(saleH.getTax0());
        totalTax.add(saleH.getTax1());
        totalTax.add(saleH.getTax2());

        return totalTax.getValue();
    }

    /**
     * Subtotal plus the three header taxes. For example, subtotal 90 with taxes of 9 gives 99; the
     * log line prints this beside the stored tamt for comparison.
     */
    public Double getTotalAmount() {

        Double totalAmount = new MonetaryCalculator(getSubTotal()).add(getTotalTax()).getValue();
        Log.d(TAG,"totalAmount : tamt === "+totalAmount+" : "+saleH.getTamt());

        return totalAmount;
    }

    public Double getPretip() throws Exception {

        Double preTip = saleH.getPretip();

        return (preTip == null) ? 0d : preTip;

    }

    /**
     * pretip에 대한 세금(세 개의 세금을 합산)
     * @return
     * @throws Exception
     */
    public Double getPretipTax() throws Exception {

        Double pretipTax = new MonetaryCalculator(saleH.getPretipTax0()).add(saleH.getPretipTax1()).add(saleH.getPretipTax2()).getValue();

        return pretipTax;
    }

    public Double getTotalDue() throws Exception {

        // Total amount plus pretip and pretip tax. For example, 99 + 10 + 1 = 110.
        Double totalDue = new MonetaryCalculator(getTotalAmount()).add(getPretip()).add(getPretipTax()).getValue();
        return totalDue;
    }

    public Double getTotalReceived() {

        MonetaryCalculator totalReceived = new MonetaryCalculator();

        // Any exception while summing, such as a null newSaleACs list, resets the total to 0.
        try {
            for (SaleAC _saleAC : newSaleACs){
                totalReceived.add(_saleAC.getPayamt());
            }
        } catch (Exception e) {
            totalReceived.setValue(0d);
        }

        // A negative sum is returned as its absolute value. For example, payments summing to −30
        // give 30, so refunds still count as received.
        return (totalReceived.getValue() < 0) ? totalReceived.multiply(-1d).getValue() : totalReceived.getValue();
    }

    public Double getBalance() throws Exception {

        // Total due minus received. For example, 110 − 50 leaves a balance of 60, and overpaying
        // makes it negative.
        return new MonetaryCalculator(getTotalDue()).subtract(getTotalReceived()).getValue();
    }

    public SaleH getSaleH() {
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }

    //########################################################
    //########### List
    //########################################################
    //  기존 주문 항목 셋업, set up already ordered item list
    public List<SaleItem> getCurrentSaleItemList() {
        return currSaleItems;
    }

    public List<SaleItem> getNewSaleItemList() {
        return newSaleItems;
    }

    /**
     * Replaces the list reference, so getAllOrderItemList uses the caller's list from then on.
     */
    public void setNewSaleItem(List<SaleItem> newSaleItem) {
        this.newSaleItems = newSaleItem;
    }

    public List<SaleAC> getNewSaleACs() {
        // Created here on demand, so callers always get a non-null list they can add to.
        if (newSaleACs == null){
            newSaleACs = new ArrayList<SaleAC>();
        }
        return newSaleACs;
    }
    public void setNewSaleACs( List<SaleAC> newsaleACs) {
        this.newSaleACs = newsaleACs;
    }
    public void addNewSaleAC(SaleAC saleAC) {
        if (newSaleACs == null){
            newSaleACs = new ArrayList<SaleAC>();
        }
        newSaleACs.add(saleAC);
    }

    public String getBusiSection() {
        return busiSection;
    }

    public void setBusiSection(String busiSection) {
        this.busiSection = busiSection;
    }

    /**
     * Only stored and returned by this class; nothing here reads it.
     */
    private boolean isDuplicate = false;
    public boolean isDuplicate() {
        return isDuplicate;
    }
    public boolean isGiftCardIssueSale(){
        boolean result = false;
        SaleFlexgift flexGift = null;
        try {
            // Looks up a gift card issue record by the header's hdate, salenum and posCode; a
            // thrown exception is logged and gives false.
            flexGift = SaleBL.getInstance().getFlexGiftCardIssueSale(saleH.getHdate(),saleH.getSalenum(),saleH.getPosCode());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        if( flexGift != null ) result = true;
        return result;
    }
    public void setDuplicate(boolean isDuplicate) {
        this.isDuplicate = isDuplicate;
    }

    public void setCurrentSaleItemList(List<SaleItem> currentSaleItemList) {
        this.currSaleItems = currentSaleItemList;
    }

    /**
     * Writes the same payment field as setNewSaleACs.
     */
    public void setCurrentSaleACList(List<SaleAC> saleACList) {
        this.newSaleACs = saleACList;
    }

}
