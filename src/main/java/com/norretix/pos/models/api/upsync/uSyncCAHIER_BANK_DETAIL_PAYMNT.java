/*
 * Carries the four key strings that uSyncCAHIER_BANK also holds, plus a PAYMENT_SECTION string, an
 * Integer count and a Double amount. Gson maps all of them to JSON keys of the same name, and
 * plain accessors read and write them.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCAHIER_BANK_DETAIL_PAYMNT {

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String sTORE_CODE) {
        STORE_CODE = sTORE_CODE;
    }

    public String getHDATE() {
        return HDATE;
    }

    public void setHDATE(String hDATE) {
        HDATE = hDATE;
    }

    public String getHNO() {
        return HNO;
    }

    public void setHNO(String hNO) {
        HNO = hNO;
    }

    public String getCASHDRAW_SECTION() {
        return CASHDRAW_SECTION;
    }

    public void setCASHDRAW_SECTION(String cASHDRAW_SECTION) {
        CASHDRAW_SECTION = cASHDRAW_SECTION;
    }

    public String getPAYMENT_SECTION() {
        return PAYMENT_SECTION;
    }

    public void setPAYMENT_SECTION(String pAYMENT_SECTION) {
        PAYMENT_SECTION = pAYMENT_SECTION;
    }

    /**
     * PAYMENT_CNT and PAYMENT_TAMT are boxed, so they are null rather than zero when the JSON
     * lacks them. Unboxing such a value throws NullPointerException.
     */
    public Integer getPAYMENT_CNT() {
        return PAYMENT_CNT;
    }

    public void setPAYMENT_CNT(Integer pAYMENT_CNT) {
        PAYMENT_CNT = pAYMENT_CNT;
    }

    public Double getPAYMENT_TAMT() {
        return PAYMENT_TAMT;
    }

    public void setPAYMENT_TAMT(Double pAYMENT_TAMT) {
        PAYMENT_TAMT = pAYMENT_TAMT;
    }


    @SerializedName("STORE_CODE") public String STORE_CODE;
    @SerializedName("HDATE") public String HDATE;
    @SerializedName("HNO") public String HNO;
    @SerializedName("CASHDRAW_SECTION") public String CASHDRAW_SECTION;
    @SerializedName("PAYMENT_SECTION") public String PAYMENT_SECTION;
    @SerializedName("PAYMENT_CNT") public Integer PAYMENT_CNT;
    @SerializedName("PAYMENT_TAMT") public Double PAYMENT_TAMT;

    @Override
    public String toString() {
        // Prints every field by reflection on separate lines, showing null as <null>.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
