/*
 * Builds the JSON payload for one refund record and its single detail record by copying fields
 * from local database rows into two sync objects. The two mapping methods are independent and each
 * sets only its own field, so either may be called alone or in any order. A field whose method was
 * never called, or was only given null, stays null. Both methods stamp the store code from Configs
 * instead of taking it from the source row.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.Configs;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleACRefundDataRequest {


    /**
     * This is an explicit no-argument constructor; both fields start null until the mapping
     * methods fill them.
     */
    public SaleACRefundDataRequest(){
    }

    @SerializedName("Sale_Ac_Refund")
    private uSyncSALE_AC_REFUND Sale_Ac_Refund;

    @SerializedName("Sale_Ac_Refund_Detail")
    private uSyncSALE_AC_REFUND_DETAIL Sale_Ac_Refund_Detail;


    /**
     * Each call replaces Sale_Ac_Refund with a new object; a null argument returns before that and
     * keeps whatever an earlier call stored.
     */
    public void setSaleACRefundAfterMapping(SaleAcRefund temp) {
        if(temp==null){
            return;
        }
        Sale_Ac_Refund = new uSyncSALE_AC_REFUND();
        Sale_Ac_Refund.setSTORE_CODE(Configs.getStoreCode());
        // The detail mapping copies HDATE, SALENUM, POS_CODE and SNO from its own row, and nothing
        // here checks that the two rows agree on them.
        Sale_Ac_Refund.setHDATE(temp.getHdate());
        Sale_Ac_Refund.setSALENUM(temp.getSalenum());
        Sale_Ac_Refund.setPOS_CODE(temp.getPosCode());
        Sale_Ac_Refund.setSNO(temp.getSno());
        Sale_Ac_Refund.setPAYMENT_POS_CODE(temp.getPaymentPosCode());
        Sale_Ac_Refund.setCASHDRAW_SECTION(temp.getCashdrawSection());
        Sale_Ac_Refund.setPAYMENT_SECTION(temp.getPaymentSection());
        Sale_Ac_Refund.setIDTYPE(temp.getIdtype());
        Sale_Ac_Refund.setIDSTR(temp.getIdstr());
        Sale_Ac_Refund.setAPP_TYPE(temp.getAppType());
        Sale_Ac_Refund.setAPP_NUM(temp.getAppNum());
        Sale_Ac_Refund.setAPP_DATE(temp.getAppDate());
        Sale_Ac_Refund.setPAYAMT(temp.getPayamt());
        Sale_Ac_Refund.setEXPDATE(temp.getExpdate());
        Sale_Ac_Refund.setINMM(temp.getInmm());
        Sale_Ac_Refund.setCARD_COMPANY_SECTION(temp.getCardCompanySection());
        Sale_Ac_Refund.setCARD_COMPANY_NAME(temp.getCardCompanyName());
        Sale_Ac_Refund.setCARD_COMPANY_NO(temp.getCardCompanyNo());
        Sale_Ac_Refund.setIN_CODE(temp.getInCode());
        Sale_Ac_Refund.setIN_NAME(temp.getInName());
        Sale_Ac_Refund.setCARDSWIP(temp.getCardswip());
        Sale_Ac_Refund.setPRETIP(temp.getPretip());
        Sale_Ac_Refund.setMOD_DATE(temp.getModDate());
        Sale_Ac_Refund.setMOD_EMP(temp.getModEmp());
    }

    /**
     * Follows the same replace-or-keep rule as the refund mapping; DATA0 through DATA22 are copied
     * one-to-one with no conversion, so their types must match between the row and the sync
     * object.
     */
    public void setSaleACRefundDetailAfterMapping(SaleAcRefundDetail temp) {
        if(temp==null){
            return;
        }
        Sale_Ac_Refund_Detail = new uSyncSALE_AC_REFUND_DETAIL();
        Sale_Ac_Refund_Detail.setSTORE_CODE(Configs.getStoreCode());
        Sale_Ac_Refund_Detail.setHDATE(temp.getHdate());
        Sale_Ac_Refund_Detail.setSALENUM(temp.getSalenum());
        Sale_Ac_Refund_Detail.setPOS_CODE(temp.getPosCode());
        Sale_Ac_Refund_Detail.setSNO(temp.getSno());
        Sale_Ac_Refund_Detail.setDATA0(temp.getData0());
        Sale_Ac_Refund_Detail.setDATA1(temp.getData1());
        Sale_Ac_Refund_Detail.setDATA2(temp.getData2());
        Sale_Ac_Refund_Detail.setDATA3(temp.getData3());
        Sale_Ac_Refund_Detail.setDATA4(temp.getData4());
        Sale_Ac_Refund_Detail.setDATA5(temp.getData5());
        Sale_Ac_Refund_Detail.setDATA6(temp.getData6());
        Sale_Ac_Refund_Detail.setDATA7(temp.getData7());
        Sale_Ac_Refund_Detail.setDATA8(temp.getData8());
        Sale_Ac_Refund_Detail.setDATA9(temp.getData9());
        Sale_Ac_Refund_Detail.setDATA10(temp.getData10());
        Sale_Ac_Refund_Detail.setDATA11(temp.getData11());
        Sale_Ac_Refund_Detail.setDATA12(temp.getData12());
        Sale_Ac_Refund_Detail.setDATA13(temp.getData13());
        Sale_Ac_Refund_Detail.setDATA14(temp.getData14());
        Sale_Ac_Refund_Detail.setDATA15(temp.getData15());
        Sale_Ac_Refund_Detail.setDATA16(temp.getData16());
        Sale_Ac_Refund_Detail.setDATA17(temp.getData17());
        Sale_Ac_Refund_Detail.setDATA18(temp.getData18());
        Sale_Ac_Refund_Detail.setDATA19(temp.getData19());
        Sale_Ac_Refund_Detail.setDATA20(temp.getData20());
        Sale_Ac_Refund_Detail.setDATA21(temp.getData21());
        Sale_Ac_Refund_Detail.setDATA22(temp.getData22());
    }

    /**
     * Produces reflection-based text of both fields, one per line.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
