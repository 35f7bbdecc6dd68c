/*
 * Holds one additional-price record for a modifier entity and a section, filled from JSON by Gson
 * through the SerializedName keys and stored by ModifierEntityAddpriceDao. Its key joins the two
 * codes through createId, so records with the same code and section get the same key.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "MODIFIER_ENTITY_ADDPRICE".
 */
public class ModifierEntityAddprice {

    @SerializedName("_id")
    private String _id;
    @SerializedName("MODIFIER_ENTITY_CODE")
    private String ModifierEntityCode;
    @SerializedName("ADD_SECTION")
    private String AddSection;
    /**
     * The boxed Double fields stay null when JSON omits them, and the DAO then stores SQL NULL.
     */
    @SerializedName("IV_CONVERT")
    private Double IvConvert;
    @SerializedName("ADD_PRICE")
    private Double AddPrice;

    public ModifierEntityAddprice() {
    }

    public ModifierEntityAddprice(String _id) {
        this._id = _id;
    }

    public ModifierEntityAddprice(String _id, String ModifierEntityCode, String AddSection, Double IvConvert, Double AddPrice) {
        this._id = _id;
        this.ModifierEntityCode = ModifierEntityCode;
        this.AddSection = AddSection;
        this.IvConvert = IvConvert;
        this.AddPrice = AddPrice;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getModifierEntityCode() {
        return ModifierEntityCode;
    }

    public void setModifierEntityCode(String ModifierEntityCode) {
        this.ModifierEntityCode = ModifierEntityCode;
    }

    public String getAddSection() {
        return AddSection;
    }

    public void setAddSection(String AddSection) {
        this.AddSection = AddSection;
    }

    public Double getIvConvert() {
        return IvConvert;
    }

    public void setIvConvert(Double IvConvert) {
        this.IvConvert = IvConvert;
    }

    public Double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(Double AddPrice) {
        this.AddPrice = AddPrice;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
    	// Joins code and section with an underscore, so code "M1" and section "A" give "M1_A";
    	// string concatenation turns a null part into the text "null", so set both first.
    	String _id = this.getModifierEntityCode() + "_" + this.getAddSection();
    	this.set_id(_id);
    }
}
