/*
 * Models one credit record and its audit stamps as a plain bean: seventeen private fields, each
 * with a getter and setter that store or return the reference unchanged, and a reflective
 * toString. No method checks or derives values, so relations among the three amounts, or between
 * STATE and EXPIREDATE, are not enforced here.
 */
package com.norretix.pos.models.api.upsync;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCREDIT {
    private String CREDIT_NO ;
    private String CREDIT_FIX ;
    private String STATE ;
    private String CREDIT_TYPE ;
    /**
     * The three amounts are boxed Double and start as null, so arithmetic on an unset one throws
     * NullPointerException on unboxing; nothing here keeps them in any ratio or sum.
     */
    private Double IS_AMT  ;
    private Double DC_AMT  ;
    private Double US_AMT  ;
    private String REASON ;
    /**
     * EXPIREDATE is held as free text, while the modification and registration stamps below are
     * Date objects, so the two kinds convert differently.
     */
    private String EXPIREDATE ;
    private String CUSTOMER_CODE ;
    private String CUSTOMERNAME ;
    private String CUSTOMERPHONE ;
    private String NOTE ;
    private String MOD_EMP;
    /**
     * Both Date fields are mutable and the accessors pass the same object in and out, so changing
     * a returned Date changes the record.
     */
    private Date MOD_DATE;
    private String REG_EMP;
    private Date REG_DATE;

    @Override
    public String toString() {
        // The reflective dump includes every field, the customer name and phone among them, so
        // anything that logs this string logs them too.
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

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getCREDIT_TYPE() {
        return CREDIT_TYPE;
    }

    public void setCREDIT_TYPE(String CREDIT_TYPE) {
        this.CREDIT_TYPE = CREDIT_TYPE;
    }

    public Double getIS_AMT() {
        return IS_AMT;
    }

    public void setIS_AMT(Double IS_AMT) {
        this.IS_AMT = IS_AMT;
    }

    public Double getDC_AMT() {
        return DC_AMT;
    }

    public void setDC_AMT(Double DC_AMT) {
        this.DC_AMT = DC_AMT;
    }

    public Double getUS_AMT() {
        return US_AMT;
    }

    public void setUS_AMT(Double US_AMT) {
        this.US_AMT = US_AMT;
    }

    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getEXPIREDATE() {
        return EXPIREDATE;
    }

    public void setEXPIREDATE(String EXPIREDATE) {
        this.EXPIREDATE = EXPIREDATE;
    }

    public String getCUSTOMER_CODE() {
        return CUSTOMER_CODE;
    }

    public void setCUSTOMER_CODE(String CUSTOMER_CODE) {
        this.CUSTOMER_CODE = CUSTOMER_CODE;
    }

    public String getCUSTOMERNAME() {
        return CUSTOMERNAME;
    }

    public void setCUSTOMERNAME(String CUSTOMERNAME) {
        this.CUSTOMERNAME = CUSTOMERNAME;
    }

    public String getCUSTOMERPHONE() {
        return CUSTOMERPHONE;
    }

    public void setCUSTOMERPHONE(String CUSTOMERPHONE) {
        this.CUSTOMERPHONE = CUSTOMERPHONE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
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

    public String getREG_EMP() {
        return REG_EMP;
    }

    public void setREG_EMP(String REG_EMP) {
        this.REG_EMP = REG_EMP;
    }

    public Date getREG_DATE() {
        return REG_DATE;
    }

    public void setREG_DATE(Date REG_DATE) {
        this.REG_DATE = REG_DATE;
    }
}
