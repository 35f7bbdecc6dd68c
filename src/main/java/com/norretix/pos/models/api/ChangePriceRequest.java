/*
 * Carries a store code, item code, price and employee code, with JSON keys in upper case with
 * underscores, through plain getters and setters.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class ChangePriceRequest {

    @SerializedName("STORE_CODE")
    private String STORE_CODE;
    @SerializedName("ITEM_CODE")
    private String ITEM_CODE;
    /**
     * A primitive double, so an unset price is 0.0 and is still written to the JSON instead of
     * being left out.
     */
    @SerializedName("PRICE")
    private double PRICE;
    @SerializedName("EMPLOYEE_CODE")
    private String EMPLOYEE_CODE;

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field.
     */
    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getITEM_CODE() {
        return ITEM_CODE;
    }

    public void setITEM_CODE(String ITEM_CODE) {
        this.ITEM_CODE = ITEM_CODE;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public String getEMPLOYEE_CODE() {
        return EMPLOYEE_CODE;
    }

    public void setEMPLOYEE_CODE(String EMPLOYEE_CODE) {
        this.EMPLOYEE_CODE = EMPLOYEE_CODE;
    }
}
