/*
 * Builds the upload payload for one sale. It is a Gson-annotated container whose fields hold the
 * header, line items, modifiers, payments, payment details, points, tips, discounts, gift card
 * rows, commissions, packages, charges, customer info and delivery, each written under the JSON
 * key given by its @SerializedName. Callers fill it through the AfterMapping methods. Each of
 * those reads local DAO objects such as SaleH or SaleItem, copies their values field by field into
 * new uSync objects, and stamps the header and every list row with the store code from Configs.
 * The mapping methods share no state and may run in any order. A null source leaves its section
 * unchanged.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.Configs;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleAddpoint;
import com.norretix.pos.dao.SaleCharge;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleItemCommission;
import com.norretix.pos.dao.SaleItemPackage;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * All fields start null and change only through the setters and mapping methods below, so a
 * section that is never set stays null in the payload.
 */
public class SaleData {

    /**
     * The single header record, built by setSaleAfterMapping from a SaleH or assigned through
     * setSale_H.
     */
    @SerializedName("Sale_H")
    private uSyncSALE_H Sale_H;

    /**
     * Line item rows, one for each non-null SaleItem given to setSaleItemAfterMapping, in input
     * order.
     */
    @SerializedName("Sale_Items")
    private List<uSyncSALE_ITEM> Sale_Items;

    /**
     * Modifier rows, each keeping the HDATE, SALENUM, POS_CODE, SNO and SETITEM_SNO values of its
     * source.
     */
    @SerializedName("Sale_Modifiers")
    private List<uSyncSALE_MODIFIER> Sale_Modifiers;

    /**
     * Payment rows built from SaleAC objects by setSaleACAfterMapping.
     */
    @SerializedName("Sale_ACs")
    private List<uSyncSALE_AC> Sale_ACs;

    /**
     * Payment detail rows. Apart from the store code and key fields, their content is filled
     * through setDataAll.
     */
    @SerializedName("Sale_AC_Details")
    private List<uSyncSALE_AC_DETAIL> Sale_AC_Details;

    /**
     * No getter or setter exists for this field, so setSaleAddpointAfterMapping is the only code
     * in this class that fills it.
     */
    @SerializedName("Sale_Addpoints")
    private List<uSyncSALE_ADDPOINT> Sale_Addpoints;

    /**
     * Tip rows built from SaleTip objects.
     */
    @SerializedName("Sale_Tips")
    private List<uSyncSALE_TIP> Sale_Tips;

    /**
     * Discount rows, whose DISCOUNT_RATE is capped during mapping.
     */
    @SerializedName("Sale_Discounts")
    private List<uSyncSALE_DISCOUNT> Sale_Discounts;

    /**
     * Gift card rows built from SaleFlexgift objects, with STATUS turned into text.
     */
    @SerializedName("Sale_Flexgifts")
    private List<uSyncSALE_FLEXGIFT> Sale_Flexgifts;

    /**
     * Commission rows for items, copied from SaleItemCommission.
     */
    @SerializedName("Sale_Item_Commission")
    private List<uSyncSALE_ITEM_COMMISSION> Sale_Item_Commission;

    /**
     * Package rows, where null counts and status are replaced with -1.
     */
    @SerializedName("Sale_Item_Package")
    private List<uSyncSALE_ITEM_PACKAGE> Sale_Item_Package;

    /**
     * Charge rows with their rates, amounts and three tax values.
     */
    @SerializedName("Sale_Charge")
    private List<uSyncSALE_CHARGE> Sale_Charge;

    /**
     * A single customer object rather than a list, built from a CloudCustomerTemp.
     */
    @SerializedName("Sale_CustomerInfo")
    private CustomerInfo Sale_CustomerInfo;

    /**
     * A single delivery object built by setSaleDeliveryAfterMapping.
     */
    @SerializedName("Sale_Delivery")
    private uSyncSALE_DELIVERY Sale_Delivery;

    public uSyncSALE_H getSale_H() {
        // Getters return the field itself, so changing a returned list also changes the payload.
        return Sale_H;
    }

    public void setSale_H(uSyncSALE_H sale_H) {
        this.Sale_H = sale_H;
    }

    public List<uSyncSALE_ITEM> getSale_Items() {
        return Sale_Items;
    }

    public void setSale_Items(List<uSyncSALE_ITEM> sale_Items) {
        this.Sale_Items = sale_Items;
    }

    public List<uSyncSALE_MODIFIER> getSale_Modifiers() {
        return Sale_Modifiers;
    }

    public void setSale_Modifiers(List<uSyncSALE_MODIFIER> sale_Modifiers) {
        this.Sale_Modifiers = sale_Modifiers;
    }

    public List<uSyncSALE_AC> getSale_ACs() {
        return Sale_ACs;
    }

    public void setSale_ACs(List<uSyncSALE_AC> sale_ACs) {
        this.Sale_ACs = sale_ACs;
    }

    public List<uSyncSALE_AC_DETAIL> getSale_AC_Details() {
        return Sale_AC_Details;
    }

    public void setSale_AC_Details(List<uSyncSALE_AC_DETAIL> sale_AC_Details) {
        this.Sale_AC_Details = sale_AC_Details;
    }

    public List<uSyncSALE_TIP> getSale_Tips() {
        return Sale_Tips;
    }

    public void setSale_Tips(List<uSyncSALE_TIP> sale_Tips) {
        this.Sale_Tips = sale_Tips;
    }

    public List<uSyncSALE_DISCOUNT> getSale_Discounts() {
        return Sale_Discounts;
    }

    public void setSale_Discounts(List<uSyncSALE_DISCOUNT> sale_Discounts) {
        this.Sale_Discounts = sale_Discounts;
    }

    public List<uSyncSALE_FLEXGIFT> getSale_Flexgifts() {
        return Sale_Flexgifts;
    }

    public void setSale_Flexgifts(List<uSyncSALE_FLEXGIFT> sale_Flexgifts) {
        this.Sale_Flexgifts = sale_Flexgifts;
    }

    public List<uSyncSALE_ITEM_COMMISSION> getSale_Item_Commission() {
        return Sale_Item_Commission;
    }

    public void setSale_Item_Commission(List<uSyncSALE_ITEM_COMMISSION> sale_Item_Commission) {
        this.Sale_Item_Commission = sale_Item_Commission;
    }

    public List<uSyncSALE_ITEM_PACKAGE> getSale_Item_Package() {
        return Sale_Item_Package;
    }

    public void setSale_Item_Package(List<uSyncSALE_ITEM_PACKAGE> sale_Item_Package) {
        this.Sale_Item_Package = sale_Item_Package;
    }

    public List<uSyncSALE_CHARGE> getSale_Charge() {
        return Sale_Charge;
    }

    public void setSale_Charge(List<uSyncSALE_CHARGE> sale_Charge) {
        this.Sale_Charge = sale_Charge;
    }

    public CustomerInfo getSale_CustomerInfo() {
        return Sale_CustomerInfo;
    }

    public void setSale_CustomerInfo(CustomerInfo sale_CustomerInfo) {
        this.Sale_CustomerInfo = sale_CustomerInfo;
    }

    public uSyncSALE_DELIVERY getSale_Delivery() {
        return Sale_Delivery;
    }

    /**
     * This overload of setSale_H takes a delivery object and assigns Sale_Delivery, leaving Sale_H
     * untouched. The argument's type decides which field is set.
     */
    public void setSale_H(uSyncSALE_DELIVERY sale_Delivery) {
        this.Sale_Delivery = sale_Delivery;
    }

    /**
     * Builds a new header from saleH, copying totals, taxes, pre-tip and tip amounts, charges,
     * employees, cancel data, close type, dates and memo one to one.
     */
    public void setSaleAfterMapping(SaleH saleH) {
        // A null saleH returns at once, keeping whatever Sale_H already held rather than clearing
        // it.
        if (saleH == null) return;

        // A new object is created on each call, so calling twice replaces the header instead of
        // merging into it.
        this.Sale_H = new uSyncSALE_H();

        // The store code comes from the running configuration, not from saleH, so the header
        // carries this store's code whatever the source row holds.
        Sale_H.setSTORE_CODE(Configs.getStoreCode());
        Sale_H.setHDATE(saleH.getHdate());
        Sale_H.setSALENUM(saleH.getSalenum());
        Sale_H.setPOS_CODE(saleH.getPosCode());
        Sale_H.setCHECK_LINK(saleH.getCheckLink());
        Sale_H.setTAB_CODE(saleH.getTabCode());
        Sale_H.setBUSI_SECTION(saleH.getBusiSection());
        Sale_H.setCUSTOMER_CODE(saleH.getCustomerCode());
        Sale_H.setCUSTOMER_CARDNUM(saleH.getCustomerCardnum());
        Sale_H.setCUSTOMER_NAME(saleH.getCustomerName());
        Sale_H.setCUSTOMERCNT(saleH.getCustomercnt());
        Sale_H.setSPRICE(saleH.getSprice());
        Sale_H.setAMT(saleH.getAmt());
        Sale_H.setTAX0(saleH.getTax0());
        Sale_H.setTAX1(saleH.getTax1());
        Sale_H.setTAX2(saleH.getTax2());
        Sale_H.setDISCOUNT_TAMT(saleH.getDiscountTamt());
        Sale_H.setTAMT(saleH.getTamt());
        Sale_H.setNOTAX_FLAG(saleH.getNotaxFlag());
        Sale_H.setNOTAX_REASON(saleH.getNotaxReason());
        Sale_H.setTIP_TAMT(saleH.getTipTamt());
        Sale_H.setPRETIP(saleH.getPretip());
        Sale_H.setPRETIP_TAX0(saleH.getPretipTax0());
        Sale_H.setPRETIP_TAX1(saleH.getPretipTax1());
        Sale_H.setPRETIP_TAX2(saleH.getPretipTax2());
        Sale_H.setCHARGE_TAMT(saleH.getChargeTamt());
        Sale_H.setCHARGE_TAX(saleH.getChargeTax());
        Sale_H.setSERVING_EMP(saleH.getServingEmp());
        Sale_H.setORDER_EMP(saleH.getOrderEmp());
        Sale_H.setCANCEL_LINK(saleH.getCancelLink());
        Sale_H.setCANCEL_REASON(saleH.getCancelReason());
        Sale_H.setCANCEL_TYPE(saleH.getCancelType());
        Sale_H.setCANCEL_EMP(saleH.getCancelEmp());
        Sale_H.setENDCLOSE_TYPE(saleH.getEndcloseType());
        Sale_H.setREG_DATE(saleH.getRegDate());
        Sale_H.setMOD_DATE(saleH.getModDate());
        Sale_H.setMEMO(saleH.getMemo());
    }

    /**
     * Turns the item list into upload rows, keeping the input order.
     */
    public void setSaleItemAfterMapping(List<SaleItem> saleItem) {
        // A null list returns early and Sale_Items keeps its previous value. An empty list instead
        // produces an empty Sale_Items.
        if (saleItem == null) return;
        // The list is replaced, not appended to, so the last call decides the items sent.
        this.Sale_Items = new ArrayList<>();

        for(int i = 0; i < saleItem.size(); i++) {
            SaleItem item = saleItem.get(i);
            // Null entries are skipped, so the output can be shorter than the input. For example,
            // three items with one null give two rows.
            if (item == null)   continue;

            uSyncSALE_ITEM syncSaleItem = new uSyncSALE_ITEM();
            // Each row takes the configured store code. Every other value, including prices,
            // taxes, discount fields and cancel data, is copied unchanged.
            syncSaleItem.setSTORE_CODE(Configs.getStoreCode());
            syncSaleItem.setHDATE(item.getHdate());
            syncSaleItem.setSALENUM(item.getSalenum());
            syncSaleItem.setPOS_CODE(item.getPosCode());
            syncSaleItem.setSNO(item.getSno());
            syncSaleItem.setSETITEMCODE(item.getSetItemCode());
            syncSaleItem.setSETITEM_SNO(item.getSetitemSno());
            syncSaleItem.setITEM_POS_CODE(item.getItemPosCode());
            syncSaleItem.setITEM_CODE(item.getItemCode());
            syncSaleItem.setQTY(item.getQty());
            syncSaleItem.setPRICE(item.getPrice());
            syncSaleItem.setSETITEM_ADD_PRICE(item.getSetItemAddPrice());
            syncSaleItem.setMODIFIER_ADD_PRICE(item.getModifierAddPrice());
            syncSaleItem.setAMT(item.getAmt());
            syncSaleItem.setTAX0(item.getTax0());
            syncSaleItem.setTAX1(item.getTax1());
            syncSaleItem.setTAX2(item.getTax2());
            syncSaleItem.setDISCOUNT_SECTION(item.getDiscountSection());
            syncSaleItem.setDISCOUNT_TYPE(item.getDiscountType());
            syncSaleItem.setDISCOUNT_AMT(item.getDiscountAmt());
            syncSaleItem.setORDER_DISCOUNT(item.getOrderDiscount());
            syncSaleItem.setSPRICE(item.getSprice());
            syncSaleItem.setRAMT(item.getRamt());
            syncSaleItem.setCANCEL_SNO(item.getCancelSno());
            syncSaleItem.setCANCEL_REASON(item.getCancelReason());
            syncSaleItem.setCANCEL_EMP(item.getCancelEmp());
            syncSaleItem.setMOD_DATE(item.getModDate());
            syncSaleItem.setMOD_EMP(item.getModEmp());
            syncSaleItem.setOPEN_ITEM_NAME(item.getOpenItemName());
            Sale_Items.add(syncSaleItem);
        }
    }

    /**
     * Maps modifiers with the same rules as the item mapping: a null list returns early, null
     * entries are skipped, and the field gets a fresh list.
     */
    public void setSaleModifierAfterMapping(List<SaleModifier> saleModifier) {
        if (saleModifier == null) return;
        this.Sale_Modifiers = new ArrayList<>();

        for(int i = 0; i < saleModifier.size(); i++) {
            SaleModifier temp = saleModifier.get(i);
            if (temp == null)   continue;

            uSyncSALE_MODIFIER modif = new uSyncSALE_MODIFIER();
            // The store code is stamped as on the other rows. The sale keys and the SNO,
            // SETITEM_SNO and TNO numbers are carried over unchanged.
            modif.setSTORE_CODE(Configs.getStoreCode());
            modif.setHDATE(temp.getHdate());
            modif.setSALENUM(temp.getSalenum());
            modif.setPOS_CODE(temp.getPosCode());
            modif.setSNO(temp.getSno());
            modif.setSETITEM_SNO(temp.getSetitemSno());
            modif.setTNO(temp.getTno());
            modif.setNAME(temp.getName());
            modif.setMODIFIER_ENTITY_CODE(temp.getModifierEntityCode());
            modif.setMODIFIER_GRP_CODE(temp.getModifierGrpCode());
            modif.setADD_SECTION(temp.getAddSection());
            modif.setADD_PRICE(temp.getAddPrice());
            Sale_Modifiers.add(modif);
        }
    }

    /**
     * Maps payment rows. A null list leaves Sale_ACs as it was.
     */
    public void setSaleACAfterMapping(List<SaleAC> saleAcList) {
        if (saleAcList == null) return;
        this.Sale_ACs = new ArrayList<>();

        for(int i = 0; i < saleAcList.size(); i++) {
            SaleAC temp = saleAcList.get(i);
            // A null payment entry produces no row, so the output count equals the number of
            // non-null entries.
            if (temp == null)   continue;

            uSyncSALE_AC saleac = new uSyncSALE_AC();

            // Apart from the store code, every field, from card and approval data to pre-tip,
            // cancel and settle markers, is a direct copy of the source.
            saleac.setSTORE_CODE(Configs.getStoreCode());
            saleac.setHDATE(temp.getHdate());
            saleac.setSALENUM(temp.getSalenum());
            saleac.setPOS_CODE(temp.getPosCode());
            saleac.setSNO(temp.getSno());
            saleac.setPAYMENT_POS_CODE(temp.getPaymentPosCode());
            saleac.setCASHDRAW_SECTION(temp.getCashdrawSection());
            saleac.setPAYMENT_SECTION(temp.getPaymentSection());
            saleac.setIDTYPE(temp.getIdtype());
            saleac.setIDSTR(temp.getIdstr());
            saleac.setAPP_TYPE(temp.getAppType());
            saleac.setAPP_NUM(temp.getAppNum());
            saleac.setAPP_DATE(temp.getAppDate());
            saleac.setPAYAMT(temp.getPayamt());
            saleac.setEXPDATE(temp.getExpdate());
            saleac.setINMM(temp.getInmm());
            saleac.setCARD_COMPANY_SECTION(temp.getCardCompanySection());
            saleac.setCARD_COMPANY_NAME(temp.getCardCompanyName());
            saleac.setCARD_COMPANY_NO(temp.getCardCompanyNo());
            saleac.setIN_CODE(temp.getInCode());
            saleac.setIN_NAME(temp.getInName());
            saleac.setCARDSWIP(temp.getCardswip());
            saleac.setPRETIP(temp.getPretip());
            saleac.setCANCEL_SNO(temp.getCancelSno());
            saleac.setCANCEL_EMP(temp.getCancelEmp());
            saleac.setSETTLE_END(temp.getSettleEnd());
            saleac.setMOD_DATE(temp.getModDate());
            saleac.setMOD_EMP(temp.getModEmp());

            Sale_ACs.add(saleac);
        }
    }

    /**
     * Maps payment detail rows. Only the key fields are set by name here, and the rest is handed
     * to setDataAll.
     */
    public void setSaleACDetailAfterMapping(List<SaleACDetail> saleACDetail) {
        if (saleACDetail == null) return;
        this.Sale_AC_Details = new ArrayList<>();

        for(int i = 0; i < saleACDetail.size(); i++) {
            SaleACDetail temp = saleACDetail.get(i);
            if (temp == null)   continue;

            uSyncSALE_AC_DETAIL saleac = new uSyncSALE_AC_DETAIL();
            // The store code and the four key values are set before setDataAll, which then
            // receives the whole SaleACDetail source row.
            saleac.setSTORE_CODE(Configs.getStoreCode());
            saleac.setHDATE(temp.getHdate());
            saleac.setSALENUM(temp.getSalenum());
            saleac.setPOS_CODE(temp.getPosCode());
            saleac.setSNO(temp.getSno());
            saleac.setDataAll(temp);
            Sale_AC_Details.add(saleac);
        }
    }

    /**
     * Maps point rows. This is the only place Sale_Addpoints is assigned, so a null list leaves it
     * null.
     */
    public void setSaleAddpointAfterMapping(List<SaleAddpoint> saleAddpoint) {
        if (saleAddpoint == null) return;
        this.Sale_Addpoints = new ArrayList<>();

        for(int i = 0; i < saleAddpoint.size(); i++) {
            SaleAddpoint temp = saleAddpoint.get(i);
            if (temp == null)   continue;

            uSyncSALE_ADDPOINT addpoint = new uSyncSALE_ADDPOINT();
            addpoint.setSTORE_CODE(Configs.getStoreCode());
            addpoint.setHDATE(temp.getHdate());
            addpoint.setSALENUM(temp.getSalenum());
            addpoint.setPOS_CODE(temp.getPosCode());
            // Each row carries the sale keys, SNO and the ADDPOINT value from its source.
            addpoint.setSNO(temp.getSno());
            addpoint.setADDPOINT(temp.getAddpoint());
            Sale_Addpoints.add(addpoint);
        }
    }

    /**
     * Maps tip rows. A null list keeps the previous Sale_Tips, and null entries are skipped.
     */
    public void setSaleTipAfterMapping(List<SaleTip> saleTip) {
        if (saleTip == null) return;
        this.Sale_Tips = new ArrayList<>();

        for (int i = 0; i < saleTip.size(); i++) {
            SaleTip temp = saleTip.get(i);
            if (temp == null)   continue;

            uSyncSALE_TIP saletip = new uSyncSALE_TIP();

            // Besides the store code, each tip copies its payment section, approval type, tip
            // code, cash drawer section, amount, tip employee and modification data.
            saletip.setSTORE_CODE(Configs.getStoreCode());
            saletip.setHDATE(temp.getHdate());
            saletip.setSALENUM(temp.getSalenum());
            saletip.setPOS_CODE(temp.getPosCode());
            saletip.setSNO(temp.getSno());
            saletip.setPAYMENT_SECTION(temp.getPaymentSection());
            saletip.setAPP_TYPE(temp.getAppType());
            saletip.setTIP_POS_CODE(temp.getTipPosCode());
            saletip.setCASHDRAW_SECTION(temp.getCashdrawSection());
            saletip.setPAYAMT(temp.getPayamt());
            saletip.setTIP_EMP(temp.getTipEmp());
            saletip.setMOD_EMP(temp.getModEmp());
            saletip.setMOD_DATE(temp.getModDate());

            Sale_Tips.add(saletip);
        }
    }

    // Sale discount(할인)
    public void setSaleDiscountAfterMapping(List<SaleDiscount> discount) {
        // A null list returns early. Otherwise Sale_Discounts is rebuilt from the non-null entries
        // only.
        if (discount == null) return;
        this.Sale_Discounts = new ArrayList<>();

        for (int i = 0; i < discount.size(); i++) {
            SaleDiscount temp = discount.get(i);
            if (temp == null)   continue;

            uSyncSALE_DISCOUNT salediscount = new uSyncSALE_DISCOUNT();
            // The configured store code is set here as on every other list row.
            salediscount.setSTORE_CODE(Configs.getStoreCode());
            salediscount.setHDATE(temp.getHdate());
            salediscount.setSALENUM(temp.getSalenum());
            salediscount.setPOS_CODE(temp.getPosCode());
            salediscount.setSNO(temp.getSno());
            salediscount.setDISCOUNT_SECTION(temp.getDiscountSection());

            // Rates above 100 are sent as 99.99
            if (NumberConvertUtil.convertNullValue(temp.getDiscountRate()) <= 100) {
                // The check uses the value returned by NumberConvertUtil.convertNullValue, while
                // the stored value is the raw getDiscountRate result. A rate of exactly 100 passes
                // the check and is sent as 100.
                salediscount.setDISCOUNT_RATE(temp.getDiscountRate());
            } else {
                // Example: a rate of 150, or even 100.01, fails the check and is sent as 99.99.
                salediscount.setDISCOUNT_RATE(99.99);
            }

            // The amount is copied as is and is not recomputed from a capped rate, so a capped row
            // keeps its original AMT.
            salediscount.setAMT(temp.getAmt());
            Sale_Discounts.add(salediscount);
        }
    }

    /**
     * Maps commission rows. A null list returns early, null entries are skipped, and the field
     * gets a fresh list.
     */
    public void setSaleItemCommissionAfterMapping(List<SaleItemCommission> saleItemCommissionList) {
        if (saleItemCommissionList == null) return;
        this.Sale_Item_Commission = new ArrayList<>();

        for (int i = 0; i < saleItemCommissionList.size(); i++) {
            SaleItemCommission temp = saleItemCommissionList.get(i);
            if (temp == null)   continue;

            uSyncSALE_ITEM_COMMISSION saleitem_commission = new uSyncSALE_ITEM_COMMISSION();

            // Each row keeps the item keys SNO and SETITEM_SNO plus SEQ, and copies the employee,
            // commission type, rate, amount and charge amount unchanged.
            saleitem_commission.setSTORE_CODE(Configs.getStoreCode());
            saleitem_commission.setHDATE(temp.getHdate());
            saleitem_commission.setSALENUM(temp.getSalenum());
            saleitem_commission.setPOS_CODE(temp.getPosCode());
            saleitem_commission.setSNO(temp.getSno());
            saleitem_commission.setSETITEM_SNO(temp.getSetitemSno());
            saleitem_commission.setSEQ(temp.getSeq());
            saleitem_commission.setEMP_CODE(temp.getEmpCode());
            saleitem_commission.setCOMMISSION_TYPE(temp.getCommissionType());
            saleitem_commission.setCOMMISSION_RATE(temp.getCommissionRate());
            saleitem_commission.setCOMMISSION_AMOUNT(temp.getCommissionAmount());
            saleitem_commission.setCOMMISSION_CHARGE_AMOUNT(temp.getCommissionChargeAmount());

            Sale_Item_Commission.add(saleitem_commission);
        }
    }

    /**
     * Maps package rows. Count and status fields get a -1 substitute for null. All other fields
     * are plain copies.
     */
    public void setSaleItemPackageAfterMapping(List<SaleItemPackage> packageList) {
        if (packageList == null) return;
        this.Sale_Item_Package = new ArrayList<>();

        for (int i = 0; i < packageList.size(); i++) {
            SaleItemPackage temp = packageList.get(i);
            if (temp == null)   continue;

            uSyncSALE_ITEM_PACKAGE saleItemPackage = new uSyncSALE_ITEM_PACKAGE();

            // The store code comes from Configs, as on the other rows.
            saleItemPackage.setSTORE_CODE(Configs.getStoreCode());
            saleItemPackage.setHDATE(temp.getHdate());
            saleItemPackage.setSALENUM(temp.getSalenum());
            saleItemPackage.setPOS_CODE(temp.getPosCode());
            saleItemPackage.setSNO(temp.getSno());
            saleItemPackage.setSETITEM_SNO(temp.getSetitemSno());

            saleItemPackage.setPACKAGE_NO(temp.getPackageNo());
            // A null status is sent as -1 instead of null. For example, null becomes -1 while 2
            // stays 2. The value is read a second time only when it is non-null.
            saleItemPackage.setSTATUS(temp.getStatus() == null ? -1 : temp.getStatus());
            saleItemPackage.setITEM_CODE(temp.getItemCode());
            saleItemPackage.setITEM_NAME(temp.getItemName());
            // The three count fields use the same -1 substitute. A null total count becomes -1
            // while 0 stays 0, so a missing count and a zero count stay distinguishable.
            saleItemPackage.setTOTAL_COUNT(temp.getTotalCount() == null ? -1 : temp.getTotalCount());
            saleItemPackage.setUSE_COUNT(temp.getUseCount() == null ? -1 : temp.getUseCount());
            saleItemPackage.setBALANCE_COUNT(temp.getBalanceCount() == null ? -1 : temp.getBalanceCount());
            // Customer, expiry, note, issue date and SALEAC_SNO values are copied with no null
            // substitute, so they may be null.
            saleItemPackage.setCUSTOMER_CODE(temp.getCustomerCode());
            saleItemPackage.setCUSTOMER_NAME(temp.getCustomerName());
            saleItemPackage.setEXPIRE_DATE(temp.getExpireDate());
            saleItemPackage.setNOTE(temp.getNote());
            saleItemPackage.setISSUE_DATE(temp.getIssueDate());
            saleItemPackage.setSALEAC_SNO(temp.getSaleAcSno());

            Sale_Item_Package.add(saleItemPackage);
        }
    }

    /**
     * Maps charge rows. A null list keeps the previous Sale_Charge, and null entries are skipped.
     */
    public void setSaleChargeAfterMapping(List<SaleCharge> saleChargeList) {
        if (saleChargeList == null) return;
        this.Sale_Charge = new ArrayList<>();

        for (int i = 0; i < saleChargeList.size(); i++) {
            SaleCharge temp = saleChargeList.get(i);
            if (temp == null)   continue;

            uSyncSALE_CHARGE saleCharge = new uSyncSALE_CHARGE();

            // Besides the store code, each charge copies its section, type, rate, rate amount,
            // amount, total and the three tax values unchanged.
            saleCharge.setSTORE_CODE(Configs.getStoreCode());
            saleCharge.setHDATE(temp.getHdate());
            saleCharge.setSALENUM(temp.getSalenum());
            saleCharge.setPOS_CODE(temp.getPosCode());
            saleCharge.setSNO(temp.getSno());
            saleCharge.setCHARGE_SECTION(temp.getChargeSection());
            saleCharge.setCHARGE_TYPE(temp.getChargeType());
            saleCharge.setRATE(temp.getRate());
            saleCharge.setRATE_AMT(temp.getRateAmt());
            saleCharge.setAMT(temp.getAmt());
            saleCharge.setTAMT(temp.getTamt());
            saleCharge.setTAX0(temp.getTax0());
            saleCharge.setTAX1(temp.getTax1());
            saleCharge.setTAX2(temp.getTax2());

            Sale_Charge.add(saleCharge);
        }
    }

    /**
     * Builds a CustomerInfo from the cloud customer record. Unlike the row mappers, it sets no
     * store code.
     */
    public void setSaleCustomerInfoAfterMapping(CloudCustomerTemp customerTemp) {
        // A null record returns early, leaving any earlier Sale_CustomerInfo in place.
        if (customerTemp == null)   return;

        CustomerInfo customerInfo = new CustomerInfo();

        customerInfo.setCustomerCode(customerTemp.getCustomerCode());
        customerInfo.setFirstName(customerTemp.getFirstName());
        customerInfo.setLastName(customerTemp.getLastName());
        customerInfo.setCustomerName(customerTemp.getCustomerName());
        // Phone and mobile are read from getPhoneNum and getMobileNum. The other fields map across
        // under matching names.
        customerInfo.setPhone(customerTemp.getPhoneNum());
        customerInfo.setMobile(customerTemp.getMobileNum());
        customerInfo.setEmail(customerTemp.getEmail());
        customerInfo.setZipCode(customerTemp.getZipCode());
        customerInfo.setState(customerTemp.getState());
        customerInfo.setCity(customerTemp.getCity());
        customerInfo.setAddress(customerTemp.getAddress());
        customerInfo.setCardNo(customerTemp.getCardNo());
        customerInfo.setBirthday(customerTemp.getBirthday());
        customerInfo.setEmployeeName(customerTemp.getEmployeeName());
        customerInfo.setEmployeeCode(customerTemp.getEmployeeCode());
        customerInfo.setRecommendedName(customerTemp.getRecommendedName());
        customerInfo.setRecommendedCode(customerTemp.getRecommendedCode());
        customerInfo.setSex(customerTemp.getSex());
        customerInfo.setMemo(customerTemp.getMemo());

        // The field is assigned only after every value is copied, replacing any earlier customer
        // info.
        this.Sale_CustomerInfo = customerInfo;
    }

    /**
     * Copies the delivery record's keys, call number, address, employee, state and accept, finish
     * and modification times into one delivery object.
     */
    public void setSaleDeliveryAfterMapping(SaleDelivery saleDeliveryTemp) {
        // A null record returns early, so Sale_Delivery keeps its previous value.
        if (saleDeliveryTemp == null)   return;

        uSyncSALE_DELIVERY saledelivery = new uSyncSALE_DELIVERY();

        saledelivery.setHDATE(saleDeliveryTemp.getHdate());
        saledelivery.setSALENUM(saleDeliveryTemp.getSalenum());
        saledelivery.setPOS_CODE(saleDeliveryTemp.getPosCode());
        saledelivery.setCALLNUMBER(saleDeliveryTemp.getCallnumber());
        saledelivery.setDELIVERY_ADDRESS(saleDeliveryTemp.getDeliveryAddress());
        saledelivery.setDELIVERY_EMP(saleDeliveryTemp.getDeliveryEmp());
        saledelivery.setDELIVERY_STATE(saleDeliveryTemp.getDeliveryState());
        saledelivery.setMOD_DATE(saleDeliveryTemp.getModDate());
        saledelivery.setACCEPT_DATETIME(saleDeliveryTemp.getAcceptDatetime());
        saledelivery.setFINISH_DATETIME(saleDeliveryTemp.getFinishDatetime());

        // The field is assigned last, replacing any delivery set earlier through this method or
        // the delivery overload of setSale_H.
        this.Sale_Delivery = saledelivery;
    }

    /**
     * Maps gift card rows. A null list returns early, null entries are skipped, and Sale_Flexgifts
     * gets a fresh list.
     */
    public void setSaleFlexgiftAfterMapping(List<SaleFlexgift> flexgiftList) {
        if (flexgiftList == null)   return;
        this.Sale_Flexgifts = new ArrayList<>();

        for (int i = 0; i < flexgiftList.size(); i++) {
            SaleFlexgift temp = flexgiftList.get(i);
            if (temp == null)   continue;

            uSyncSALE_FLEXGIFT saleFlexgift = new uSyncSALE_FLEXGIFT();

            // The store code is stamped from Configs. Card number, balances, approval number,
            // extra data, point change, reference and access code are copied unchanged.
            saleFlexgift.setSTORE_CODE(Configs.getStoreCode());
            saleFlexgift.setHDATE(temp.getHdate());
            saleFlexgift.setSALENUM(temp.getSalenum());
            saleFlexgift.setPOS_CODE(temp.getPosCode());
            saleFlexgift.setSNO(temp.getSno());
            saleFlexgift.setSETITEM_SNO(temp.getSetitemSno());
            saleFlexgift.setCARDNUM(temp.getCardnum());
            saleFlexgift.setAMOUNT_VALANCE(temp.getAmountBalance());
            saleFlexgift.setAPPNO(temp.getAppno());
            saleFlexgift.setEXT_DATA(temp.getExtData());
            saleFlexgift.setPOINT_BALANCE(temp.getPointBalance());
            saleFlexgift.setCHANGE_POINT(temp.getChangePoint());
            saleFlexgift.setREF_NO(temp.getRefNo());
            saleFlexgift.setACCESS_CODE(temp.getAccessCode());
            // Status is sent as text through String.valueOf, while the other values keep their
            // source types.
            saleFlexgift.setSTATUS(String.valueOf(temp.getStatus()));

            Sale_Flexgifts.add(saleFlexgift);
        }
    }


    @Override
    public String toString() {
        // Reflection lists every field of this object on its own line, null sections included, so
        // the whole payload can be inspected as text.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
