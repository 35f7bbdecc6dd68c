/*
 * Builds the JSON payload for one cashier bank record, its cash-unit counts and its per-payment
 * totals by copying fields from local database rows into the sync types. Each of the three mapping
 * methods fills one field on its own, so callers may run them in any order or skip any of them,
 * and a skipped field stays null. Every mapped record takes its store code from Configs at mapping
 * time, not from the source row. Unit counts and the unit total arrive as strings and are parsed
 * leniently to numbers, with zero as the default.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.Configs;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankDetailPaymnt;
import com.norretix.pos.dao.CashierBankUnit;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.math.NumberUtils;

public class CashierInOutData {

    /**
     * The SerializedName strings fix the JSON keys, so renaming these fields leaves the payload
     * unchanged, but editing the annotation strings changes it.
     */
    @SerializedName("Cashier_Bank")
    private uSyncCAHIER_BANK Cashier_Bank;

    @SerializedName("Cashier_Bank_UnitList")
    private List<uSyncCAHIER_BANK_UNIT> Cashier_Bank_UnitList;

    @SerializedName("Cashier_Bank_Detail_PaymntList")
    private List<uSyncCAHIER_BANK_DETAIL_PAYMNT> Cashier_Bank_Detail_PaymntList;

    /**
     * Replaces Cashier_Bank with a fresh copy of the given row; a null argument returns early and
     * keeps any earlier value instead of clearing it.
     */
    public void setCAHIER_BANKAfterMapping(CashierBank item){
        if(item==null){
            return;
        }
        Cashier_Bank = new uSyncCAHIER_BANK();
        // The store code comes from Configs rather than the row, so it reflects the configuration
        // at the moment this method runs.
        Cashier_Bank.setSTORE_CODE(Configs.getStoreCode());
        Cashier_Bank.setHDATE(item.getHdate());
        Cashier_Bank.setHNO(item.getHno());
        Cashier_Bank.setCASHDRAW_SECTION(item.getCashdrawSection());
        Cashier_Bank.setCLOSE_TYPE(item.getCloseType());
        Cashier_Bank.setPOS_CODE(item.getPosCode());
        Cashier_Bank.setCASHIER_TYPE(item.getCashierType());
        Cashier_Bank.setOPEN_DATE(item.getOpenDate());
        Cashier_Bank.setOPEN_CASH_TAMT(item.getOpenCashTamt());
        Cashier_Bank.setCLOSE_DATE(item.getCloseDate());
        Cashier_Bank.setCLOSE_CASH_TAMT(item.getCloseCashTamt());
        Cashier_Bank.setCASH_IN_TAMT(item.getCashInTamt());
        Cashier_Bank.setCASH_OUT_TAMT(item.getCashOutTamt());
        Cashier_Bank.setPOSCASH(item.getPoscash());
        Cashier_Bank.setDIFFCASH(item.getDiffcash());
        Cashier_Bank.setDIFFCASH_REASON(item.getDiffcashReason());
        Cashier_Bank.setSALES_CNT(item.getSaleCnt());
        Cashier_Bank.setSALES_TAMT(item.getSalesTamt());
        Cashier_Bank.setPERPRICE(item.getPerprice());
        Cashier_Bank.setDISCOUNT_TAMT(item.getDiscountTamt());
        Cashier_Bank.setTIP_TAMT(item.getTipTamp());
        Cashier_Bank.setCUSTOMERCNT(item.getCustomercnt());
        Cashier_Bank.setTRATE(item.getTrate());
        Cashier_Bank.setEMP_CODE(item.getEmpCode());
    }

    /**
     * Rebuilds the payment list from scratch on each call: null input keeps the old list, and an
     * empty input yields an empty, non-null list.
     */
    public void setBankDetailAfterMapping(List<CashierBankDetailPaymnt> detailItem){
        if(detailItem==null){
            return;
        }
        Cashier_Bank_Detail_PaymntList = new ArrayList<>();
        for(int i =0;i<detailItem.size();i++){
            CashierBankDetailPaymnt item = detailItem.get(i);
            // Null rows are dropped, so the result can be shorter than the input; three rows with
            // the middle one null give a two-element list.
            if(item == null){
                continue;
            }
            uSyncCAHIER_BANK_DETAIL_PAYMNT syncdetail = new uSyncCAHIER_BANK_DETAIL_PAYMNT();
            syncdetail.setSTORE_CODE(Configs.getStoreCode());
            syncdetail.setHDATE(item.getHdate());
            syncdetail.setHNO(item.getHno());
            syncdetail.setCASHDRAW_SECTION(item.getCashdrawSection());
            syncdetail.setPAYMENT_SECTION(item.getPaymentSection());
            syncdetail.setPAYMENT_CNT(item.getPaymentCnt());
            syncdetail.setPAYMENT_TAMT(item.getPaymentTamt());
            Cashier_Bank_Detail_PaymntList.add(syncdetail);
        }
    }

    /**
     * Follows the same rules as the payment list: null input keeps the previous list, and null
     * elements are skipped.
     */
    public void setBankUnitAfterMapping(List<CashierBankUnit> bankUnititem){
        if(bankUnititem==null){
            return;
        }
        Cashier_Bank_UnitList = new ArrayList<>();
        for(int i =0;i<bankUnititem.size();i++){
            CashierBankUnit item = bankUnititem.get(i);
            if(item == null){
                continue;
            }
            uSyncCAHIER_BANK_UNIT syncUnit = new uSyncCAHIER_BANK_UNIT();
            syncUnit.setSTORE_CODE(Configs.getStoreCode());
            syncUnit.setHDATE(item.getHdate());
            syncUnit.setHNO(item.getHno());
            syncUnit.setCASHDRAW_SECTION(item.getCashdrawSection());
            syncUnit.setCLOSE_TYPE(item.getCloseType());
            // The twenty unit counts are strings in the row and become Integers here; a null or
            // unparsable count becomes 0 instead of failing the whole record.
            syncUnit.setCASHUNIT0_QTY(getIntData(item.getCashunit0Qty()));
            syncUnit.setCASHUNIT1_QTY(getIntData(item.getCashunit1Qty()));
            syncUnit.setCASHUNIT2_QTY(getIntData(item.getCashunit2Qty()));
            syncUnit.setCASHUNIT3_QTY(getIntData(item.getCashunit3Qty()));
            syncUnit.setCASHUNIT4_QTY(getIntData(item.getCashunit4Qty()));
            syncUnit.setCASHUNIT5_QTY(getIntData(item.getCashunit5Qty()));
            syncUnit.setCASHUNIT6_QTY(getIntData(item.getCashunit6Qty()));
            syncUnit.setCASHUNIT7_QTY(getIntData(item.getCashunit7Qty()));
            syncUnit.setCASHUNIT8_QTY(getIntData(item.getCashunit8Qty()));
            syncUnit.setCASHUNIT9_QTY(getIntData(item.getCashunit9Qty()));
            syncUnit.setCASHUNIT10_QTY(getIntData(item.getCashunit10Qty()));
            syncUnit.setCASHUNIT11_QTY(getIntData(item.getCashunit11Qty()));
            syncUnit.setCASHUNIT12_QTY(getIntData(item.getCashunit12Qty()));
            syncUnit.setCASHUNIT13_QTY(getIntData(item.getCashunit13Qty()));
            syncUnit.setCASHUNIT14_QTY(getIntData(item.getCashunit14Qty()));
            syncUnit.setCASHUNIT15_QTY(getIntData(item.getCashunit15Qty()));
            syncUnit.setCASHUNIT16_QTY(getIntData(item.getCashunit16Qty()));
            syncUnit.setCASHUNIT17_QTY(getIntData(item.getCashunit17Qty()));
            syncUnit.setCASHUNIT18_QTY(getIntData(item.getCashunit18Qty()));
            syncUnit.setCASHUNIT19_QTY(getIntData(item.getCashunit19Qty()));
            // The total is parsed the same lenient way as a Double, so "12.50" gives 12.5 and
            // non-numeric text gives 0.0.
            syncUnit.setTAMT(getDoubleData(item.getTamt()));
            syncUnit.setUSERINPUT(item.getUserinput());
            Cashier_Bank_UnitList.add(syncUnit);
        }
    }

    /**
     * Delegates to NumberUtils.toInt with a default of 0, so "7" gives 7, while null, "7.5" or
     * "abc" all give 0 because only whole-number text parses; the boxed result is never null.
     */
    private Integer getIntData(String qty){
        return NumberUtils.toInt(qty,0);
    }

    private Double getDoubleData(String qty){
        return NumberUtils.toDouble(qty,0.0);
    }

    /**
     * Builds the text by reflection over the fields, one per line, so new fields show up without
     * editing this method.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
