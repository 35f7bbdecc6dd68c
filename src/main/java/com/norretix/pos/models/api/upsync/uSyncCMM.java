/*
 * Carries one customer-and-month row of six string fields, with plain getters and setters and a
 * reflective toString; it keeps no state beyond its fields and does no parsing or checks.
 */
package com.norretix.pos.models.api.upsync;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCMM {

    private String CUSTOMER_CODE;
    private String YYYYMM;
    private String CMM13;
    private String CMM23;
    private String CMM15;
    private String CMM25;


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public String getCUSTOMER_CODE() {
        return CUSTOMER_CODE;
    }

    public void setCUSTOMER_CODE(String CUSTOMER_CODE) {
        this.CUSTOMER_CODE = CUSTOMER_CODE;
    }

    public String getYYYYMM() {
        return YYYYMM;
    }

    public void setYYYYMM(String YYYYMM) {
        this.YYYYMM = YYYYMM;
    }

    public String getCMM13() {
        return CMM13;
    }

    public void setCMM13(String CMM13) {
        this.CMM13 = CMM13;
    }

    public String getCMM23() {
        return CMM23;
    }

    public void setCMM23(String CMM23) {
        this.CMM23 = CMM23;
    }

    public String getCMM15() {
        return CMM15;
    }

    public void setCMM15(String CMM15) {
        this.CMM15 = CMM15;
    }

    public String getCMM25() {
        return CMM25;
    }

    public void setCMM25(String CMM25) {
        this.CMM25 = CMM25;
    }
}
