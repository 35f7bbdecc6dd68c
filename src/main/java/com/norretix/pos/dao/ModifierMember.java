/*
 * Links one modifier entity to one modifier group by their codes. Gson maps JSON keys onto the
 * fields, ModifierMemberDao stores the objects, and createId builds the key from the pair.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierMember {

    /**
     * These JSON key names are what Gson matches when filling the fields.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("MODIFIER_ENTITY_CODE")
    private String ModifierEntityCode;
    @SerializedName("MODIFIER_GRP_CODE")
    private String ModifierGrpCode;

    public ModifierMember() {
    }

    public ModifierMember(String _id) {
        this._id = _id;
    }

    public ModifierMember(String _id, String ModifierEntityCode, String ModifierGrpCode) {
        this._id = _id;
        this.ModifierEntityCode = ModifierEntityCode;
        this.ModifierGrpCode = ModifierGrpCode;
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

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String ModifierGrpCode) {
        this.ModifierGrpCode = ModifierGrpCode;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    public void createId()
    {
        // Joins the group code and the entity code with an underscore, so group G1 and entity E2
        // give "G1_E2" and each pair has one key. A null code shows up as the text "null" through
        // string concatenation.
        String _id = 
            getModifierGrpCode() + "_" + getModifierEntityCode();
        set_id(_id);


    }

}
