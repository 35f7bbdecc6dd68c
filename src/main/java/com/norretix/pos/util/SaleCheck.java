/*
 * Holds one sale header with its item and payment lists and derives the amounts a payment screen
 * shows, each built on the one before. The chain runs from sale amount to subtotal after order
 * discount, then total with tax, total due with pre-tip and its tax, and finally the balance after
 * payments received. The no-argument constructor loads three tax-setting rows once, and
 * getSaleAmount reads one of them. setCurrentSaleItemList rebuilds the top-level item list with
 * set-menu children and modifiers, and setCurrentSaleACList refreshes payments from the header.
 * Amount getters read the header's fields at call time.
 */
package com.norretix.pos.util;

import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.models.sale.SetmenuSaleItem;
import com.norretix.pos.order.RetailOrderBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SaleCheck {
    private final String TAG = "SaleCheck";
    private String busiSection;
    private SaleH saleH;
    /**
     * Top-level items only, rebuilt by setCurrentSaleItemList; set-menu children live under their
     * parents.
     */
    private List<SaleItem> currSaleItems;
    /**
     * Added items are kept apart from currSaleItems; getTotalItemDiscount sums both lists.
     */
    private List<SaleItem> newSaleItems;
    /**
     * Payments summed by getTotalReceived; setCurrentSaleACList can replace this with the header's
     * list.
     */
    private List<SaleAC> newSaleACs;
    private List<SaleDiscount> saleDiscounts;

    private boolean isDuplicate = false;

    private BasBL _basBL;
    private Map<String, BasD> taxinfoMap;


    public SaleCheck() {
        try {
            this.saleH = new SaleH();
            this.currSaleItems = new ArrayList<SaleItem>();
            this.newSaleItems = new ArrayList<SaleItem>();
            this.newSaleACs = new ArrayList<SaleAC>();

            this._basBL = BasBL.getInstance();
            this.taxinfoMap = new HashMap<String, BasD>();

            // Each lookup result is stored under its id; if one lookup throws, the catch prints it
            // and the keys after it stay unset.
            taxinfoMap.put("CF101", _basBL.getBasDByBasId("CF101"));
            taxinfoMap.put("CF102", _basBL.getBasDByBasId("CF102"));
            taxinfoMap.put("CF103", _basBL.getBasDByBasId("CF103"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SaleCheck(SaleH saleH) {
        // Runs the default constructor first so the lists and tax map exist before the given
        // header replaces the empty one.
        this();

        this.saleH = saleH;
        this.busiSection = saleH.getBusiSection();
        this.saleDiscounts = saleH.getSaleDiscounts();
    }

    public SaleCheck(SaleH saleH, List<SaleItem> saleItems) {
        this();

        this.saleH = saleH;
        // The given header is changed in place, with one customer and the configured employee as
        // both order and serving employee. The business section comes from the retail order screen
        // rather than from the header.
        this.saleH.setCustomercnt(1);
        this.saleH.setOrderEmp(Configs.getEmpCode());
        this.saleH.setServingEmp(Configs.getEmpCode());
        this.busiSection = RetailOrderBaseFragment.getBusiSection();
    }

    /**
     * @desc 결제시 실시간으로 바뀌는 SaleAC를 새로 세팅한다.
     */
    public void setCurrentSaleACList() {
        newSaleACs = saleH.getSaleACs();
    }

    /**
     * @desc 결제시 실시간으로 바뀌는 SaleItem를 새로 세팅한다.
     */
    public void setCurrentSaleItemList() {
        // Header items are reset before reading, and currSaleItems is cleared, so repeated calls
        // rebuild the list rather than append to it.
        saleH.resetSaleItems();
        List<SaleItem> allCurrSaleItems = saleH.getSaleItems();
        SaleItem parentSaleItem = null;

        currSaleItems.clear();
        for (SaleItem item : allCurrSaleItems) {
            if (item.getSetitemSno() == 0)
                parentSaleItem = null;

            // A row with set item number 0 is top-level: its old child list is dropped, it is
            // added to currSaleItems and it becomes the parent of the rows after it. It is not
            // added as its own child because its set item code equals the parent's.
            if (item.getSetitemSno() == 0) {
                item.setSetmenuSaleItemList(null);
                currSaleItems.add(item);
                parentSaleItem = item;
            }

            // A later row becomes a child of the nearest top-level row above it when its set item
            // code is non-empty and differs from the parent's. For example, A (sno 0, code S)
            // followed by B (sno 1, code T) puts B under A, while a B with code S or an empty code
            // is attached nowhere. Rows must therefore follow their parent in list order.
            if (parentSaleItem != null && StringUtils.isEmpty(item.getSetItemCode()) == false && item.getSetItemCode().equals(parentSaleItem.getSetItemCode()) == false) {
                SetmenuSaleItem setmenuSaleItem = new SetmenuSaleItem();

                setmenuSaleItem.set_id(item.get_id());
                setmenuSaleItem.setHdate(item.getHdate());
                setmenuSaleItem.setSaleNum(item.getSalenum());
                setmenuSaleItem.setSno(item.getSno());
                setmenuSaleItem.setSetitemSno(item.getSetitemSno());
                setmenuSaleItem.setPosCode(item.getPosCode());
                setmenuSaleItem.setItemCode(item.getItemCode());
                setmenuSaleItem.setItemName(item.getSetitemName());
                setmenuSaleItem.setSetItemCode(item.getSetItemCode());
                setmenuSaleItem.setQty(item.getQty());
                setmenuSaleItem.setPrice(item.getPrice());
                setmenuSaleItem.setSetItemAddPrice(item.getSetItemAddPrice());
                setmenuSaleItem.setModifierAddPrice(item.getModifierAddPrice());
                setmenuSaleItem.setAmt(item.getAmt());
                setmenuSaleItem.setTax0(item.getTax0());
                setmenuSaleItem.setTax1(item.getTax1());
                setmenuSaleItem.setTax2(item.getTax2());
                setmenuSaleItem.setDiscountSection(item.getDiscountSection());
                setmenuSaleItem.setDiscountType(item.getDiscountType());
                setmenuSaleItem.setDiscountAmt(item.getDiscountAmt());
                setmenuSaleItem.setOrderDiscount(item.getOrderDiscount());
                setmenuSaleItem.setSprice(item.getSprice());
                setmenuSaleItem.setCancelSno(item.getCancelSno());
                setmenuSaleItem.setCancelReason(item.getCancelReason());
                setmenuSaleItem.setCancelEmp(item.getCancelEmp());

                parentSaleItem.addSetmenuSaleItem(setmenuSaleItem);
            }

            // Every row, parent or child, has its modifiers reset and copied into its modifier
            // list.
            item.resetSaleModifiers();
            item.setModifiermenuSaleItemList(item.getSaleModifiers());
        }
    }

    /**
     * @return 판매금액 (포함과세이면 부가세합계를 뺀 금액)
     */
    public Double getSaleAmount() {
        Double totalAmount = saleH.getSprice();

        BasD taxInfo = taxinfoMap.get("CF101");
        // A null data8 counts as "0". For example, sprice 110 with taxes summing to 10 gives 100
        // when the value is "2", and 110 for any other value.
        String taxSection = (taxInfo.getData8() == null) ? "0" : taxInfo.getData8();

        //과세여부가 포함과세이면 부가세합계를 뺀 판매금액을 리턴한다.
        if (taxSection.equals("2") == true) {
            MonetaryCalculator mc = new MonetaryCalculator(totalAmount);
            mc.subtract(getTotalTax());
            return mc.getValue();
        } else {
            return totalAmount;
        }
    }

    /**
     * @return 주문할인의 총금액
     */
    public Double getTotalDiscount() {
        Double total = saleH.getDiscountTamt();
        return (total == null) ? 0D : total;
    }

    /**
     * @return 건별 할인합계
     */
    public Double getTotalItemDiscount() {
        MonetaryCalculator total = new MonetaryCalculator();
        total.setValue(0D);

        List<SaleItem> saleItems = new ArrayList<SaleItem>();
        saleItems.addAll(currSaleItems);
        saleItems.addAll(newSaleItems);

        // Sums item discounts across current and new items, skipping nulls, then adds the header's
        // order discount. For example, items with 1.00 and 0.50 and an order discount of 2.00 give
        // 3.50.
        for (SaleItem item : saleItems) {
            if (item.getDiscountAmt() != null)
                total.add(item.getDiscountAmt());
        }

        Double orderDiscount = saleH.getDiscountTamt();
        if (orderDiscount != null) {
            total.add(orderDiscount);
        }


        return total.getValue();
    }

    /**
     * @return 건별 할증합계
     */
    public Double getTotalSurcharge() {
        Double total = saleH.getChargeTamt();
        return (total == null) ? 0D : total;
    }

    /**
     * @return 할증 세금합계
     */
    public Double getTotalSurchargeTax() {
        Double total = saleH.getChargeTax();
        return (total == null) ? 0D : total;
    }

    /**
     * @return 판매금액 - 주문할인
     */
    public Double getSubTotal() {
        MonetaryCalculator m1 = new MonetaryCalculator(getSaleAmount());
        // Continuing the getSaleAmount example, a sale amount of 100 minus an order discount of 5
        // gives 95, and getTotalAmount then adds the 10 tax for 105.
        m1.subtract(getTotalDiscount());


        return m1.getValue();
    }

    /**
     * @return 부과세 합계 (세금)
     */
    public Double getTotalTax() {
        MonetaryCalculator m1 = new MonetaryCalculator(0D);
        m1.add(saleH.getTax0());
        m1.add(saleH.getTax1());
        m1.add(saleH.getTax2());


        return m1.getValue();
    }

    /**
     * @return 서브 토탈 + 부과세
     */
    public Double getTotalAmount() {
        MonetaryCalculator m1 = new MonetaryCalculator(getSubTotal());
        m1.add(getTotalTax());

        // Logs the computed total beside the header's stored tamt; the computed value is the one
        // returned.
        Log.d("SaleCheck", "totalAmount : tamt === " + m1.getValue() + " : " + saleH.getTamt());
        return m1.getValue();
    }

    /**
     * @return 정산 Tip
     */
    public Double getPretip() throws Exception {
        Double value = saleH.getPretip();
        return (value == null) ? 0D : value;
    }


    /**
     * @return 정산 Tip 세금
     */
    public Double getPretipTax() throws Exception {
        MonetaryCalculator m1 = new MonetaryCalculator(saleH.getPretipTax0());
        m1.add(saleH.getPretipTax1());
        m1.add(saleH.getPretipTax2());

        return m1.getValue();
    }

    /**
     * @return 정산금액
     */
    public Double getTotalDue() throws Exception {
        MonetaryCalculator m1 = new MonetaryCalculator(getTotalAmount());
        m1.add(getPretip());
        // Pre-tip and its three taxes are added on top, and a null pre-tip counts as 0. For
        // example, a total of 105 with a pre-tip of 10 and no tip tax gives a due amount of 115.
        m1.add(getPretipTax());

        return m1.getValue();
    }

    /**
     * @return 받은 금액
     */
    public Double getTotalReceived() {
        MonetaryCalculator money = new MonetaryCalculator();

        try {
            // A null list throws inside the loop, and the catch then reports 0 received.
            for (SaleAC acItem : newSaleACs) {
                money.add(acItem.getPayamt());
            }
        } catch (Exception ex) {
            money.setValue(0D);
        }

        // A negative sum, such as refund payments totalling -20, is turned positive to 20.
        if (money.getValue() < 0D) {
            money = money.multiply(-1D);
        }

        return money.getValue();
    }

    /**
     * @return 받을금액 - 받은금액
     */
    public Double getBalance() throws Exception {

        // For example, a due amount of 115 less 100 received leaves 15; an overpayment gives a
        // negative balance.
        MonetaryCalculator money = new MonetaryCalculator(getTotalDue());
        money.subtract(getTotalReceived());

        return money.getValue();
    }

    public SaleH getSaleH() {
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }

    public List<SaleItem> getCurrentSaleItemList() {
        return currSaleItems;
    }

    public List<SaleItem> getNewSaleItemList() {
        return newSaleItems;
    }

    public void setNewSaleItem(List<SaleItem> newSaleItems) {
        this.newSaleItems = newSaleItems;
    }

    public List<SaleAC> getNewSaleACs() {
        // Created lazily so this never returns null, even after setNewSaleACs(null).
        if (newSaleACs == null) {
            newSaleACs = new ArrayList<SaleAC>();
        }
        return newSaleACs;
    }

    public void setNewSaleACs(List<SaleAC> newSaleACs) {
        this.newSaleACs = newSaleACs;
    }

    public void addNewSaleAC(SaleAC saleAC) {
        if (newSaleACs == null) {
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

    public boolean isDuplicate() {
        return isDuplicate;
    }

    /**
     * 해당 주문건이 선물카드 판매건인지 여부.
     */
    public boolean isGiftCardIssueSale() {
        SaleFlexgift flexGift = null;
        try {
            // Matches on the header's date, sale number and POS code; a lookup that throws counts
            // as not a gift card sale.
            flexGift = SaleBL.getInstance().getFlexGiftCardIssueSale(saleH.getHdate(), saleH.getSalenum(), saleH.getPosCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flexGift == null ? false : true;
    }

    public void setDuplicate(boolean duplicate) {
        this.isDuplicate = duplicate;
    }

    public void setCurrentSaleItemList(List<SaleItem> currentSaleItemList) {
        this.currSaleItems = currentSaleItemList;
    }

    public void setCurrentSaleACList(List<SaleAC> currentSaleACList) {
        // Sets the same field as the no-argument version, which takes the header's list instead.
        this.newSaleACs = currentSaleACList;
    }

    public SaleItem getSaleItem(String setitemCode) {
        return null;
    }
}
