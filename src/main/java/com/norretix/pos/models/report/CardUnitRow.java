/*
 * Holds one report row of three text values: a company name, a card count and a card amount, with
 * the count and amount kept as strings rather than numbers.
 */
package com.norretix.pos.models.report;

public class CardUnitRow {
    private String companyName = "";
    private String cardcount = "";
    private String cardamount = "";

    public CardUnitRow(){}

    /**
     * Stores the arguments as given, including null, which replaces the empty-string defaults the
     * fields start with.
     */
    public CardUnitRow(String _companyName, String _cardcount, String _cardamount){
        companyName = _companyName;
        cardcount = _cardcount;
        cardamount = _cardamount;
    }

    /**
     * Turns each null field back into an empty string and leaves set fields alone, so it must run
     * after any constructor or setter call that may have passed null.
     */
    public void nullCheck(){
        if (companyName == null){
            companyName = "";
        }
        if (cardcount == null){
            cardcount = "";
        }
        if (cardamount == null){
            cardamount = "";
        }
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCardcount() {
        return cardcount;
    }

    public void setCardcount(String cardcount) {
        this.cardcount = cardcount;
    }

    public String getCardamount() {
        return cardamount;
    }

    public void setCardamount(String cardamount) {
        this.cardamount = cardamount;
    }
}
