/*
 * Holds one modifier-entity record as a plain bean whose fields Gson fills from the JSON keys
 * named in the SerializedName annotations, for example MODIFIER_ENTITY_CODE into
 * ModifierEntityCode. The key _id is either supplied directly or copied from the code by createId.
 * toString dumps every field by reflection.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierEntity {

    /**
     * JSON uses "_id" for this field as well; the other fields map from upper-case, column-style
     * keys.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("MODIFIER_ENTITY_CODE")
    private String ModifierEntityCode;
    @SerializedName("INVITEM_CODE")
    private String InvitemCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("MOD_DATE")
    private java.util.Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;
    /**
     * A boxed Boolean, so a JSON record without HIDE leaves it null rather than false.
     */
    @SerializedName("HIDE")
    private Boolean Hide;

    public ModifierEntity() {
    }

    public ModifierEntity(String _id) {
        this._id = _id;
    }

    public ModifierEntity(String _id, String ModifierEntityCode, String InvitemCode, String Name, java.util.Date ModDate, String ModEmp, Boolean Hide) {
        this._id = _id;
        this.ModifierEntityCode = ModifierEntityCode;
        this.InvitemCode = InvitemCode;
        this.Name = Name;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.Hide = Hide;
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

    public String getInvitemCode() {
        return InvitemCode;
    }

    public void setInvitemCode(String InvitemCode) {
        this.InvitemCode = InvitemCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    @Override
    public String toString() {
        // Reflection lists every declared field, so new fields appear here without further
        // changes.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Makes the key equal to the modifier entity code, so call it after the code is set; a null
     * code gives a null key.
     */
    public void createId() {
    	String _id = this.getModifierEntityCode();
    	this.set_id(_id);
    }
}
