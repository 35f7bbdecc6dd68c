/*
 * A plain holder with getters and setters for three text values; it does no formatting or parsing,
 * so callers must turn counts and amounts into strings before setting them.
 */
package com.norretix.pos.models.report;

/**
 * Holds one cash row of the report (denomination or item/category name, count, amount) as display
 * text; all three fields start as empty strings so a row built with the no-argument constructor
 * never holds null.
 */
public class CashUnitRow {
    private String unitName = "";
    private String count = "";
    private String amount = "";

    public CashUnitRow(){}

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCount() {
        return count;
    }

    /**
     * Setters accept null, so the never-null start only holds until a caller passes one.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
