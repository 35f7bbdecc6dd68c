/*
 * Holds one history line for a credit record, with an SNO sequence number, amounts, a previous
 * state and a modification stamp. It is a bean of private fields with pass-through accessors and a
 * reflective toString.
 */
package com.norretix.pos.models.api.upsync;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCREDIT_LOG {

    private String CREDIT_NO;
    private String CREDIT_FIX;
    /**
     * SNO is a primitive int, so it can never be null and defaults to 0 when unset or missing from
     * the JSON; a 0 therefore cannot be told apart from an unset value.
     */
    private int SNO;
    private String SALE_TYPE;
    /**
     * AMT and RAMT are boxed Double, and no link between them is enforced here.
     */
    private Double AMT;
    private Double RAMT;
    private String SALE_LINK;
    private String PRE_STATE;
    private String MOD_EMP;
    private Date MOD_DATE;
    /**
     * SALE_D_SNO, unlike SNO, is a boxed Integer, so it can be null, and passing a null into an
     * int context throws NullPointerException on unboxing.
     */
    private Integer SALE_D_SNO;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public String getCREDIT_NO() {
        return CREDIT_NO;
    }

    public void setCREDIT_NO(String CREDIT_NO) {
        this.CREDIT_NO = CREDIT_NO;
    }

    public String getCREDIT_FIX() {
        return CREDIT_FIX;
    }

    public void setCREDIT_FIX(String CREDIT_FIX) {
        this.CREDIT_FIX = CREDIT_FIX;
    }

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    public String getSALE_TYPE() {
        return SALE_TYPE;
    }

    public void setSALE_TYPE(String SALE_TYPE) {
        this.SALE_TYPE = SALE_TYPE;
    }

    public Double getAMT() {
        return AMT;
    }

    public void setAMT(Double AMT) {
        this.AMT = AMT;
    }

    public Double getRAMT() {
        return RAMT;
    }

    public void setRAMT(Double RAMT) {
        this.RAMT = RAMT;
    }

    public String getSALE_LINK() {
        return SALE_LINK;
    }

    public void setSALE_LINK(String SALE_LINK) {
        this.SALE_LINK = SALE_LINK;
    }

    public String getPRE_STATE() {
        return PRE_STATE;
    }

    public void setPRE_STATE(String PRE_STATE) {
        this.PRE_STATE = PRE_STATE;
    }

    public String getMOD_EMP() {
        return MOD_EMP;
    }

    public void setMOD_EMP(String MOD_EMP) {
        this.MOD_EMP = MOD_EMP;
    }

    public Date getMOD_DATE() {
        return MOD_DATE;
    }

    public void setMOD_DATE(Date MOD_DATE) {
        this.MOD_DATE = MOD_DATE;
    }

    public Integer getSALE_D_SNO() {
        return SALE_D_SNO;
    }

    public void setSALE_D_SNO(Integer SALE_D_SNO) {
        this.SALE_D_SNO = SALE_D_SNO;
    }
}
