/*
 * Data holder for a modifier group, with Gson annotations that map upper-case JSON keys onto its
 * fields and a createId step that derives the primary key. It has no DAO session link, and
 * ModifierGrpDao reads and writes it through the getters, setters and six-argument constructor.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierGrp {

    /**
     * Gson uses these names in place of the Java field names when parsing or producing JSON.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("MODIFIER_GRP_CODE")
    private String ModifierGrpCode;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;
    @SerializedName("HIDE")
    private Boolean Hide;

    public ModifierGrp() {
    }

    public ModifierGrp(String _id) {
        this._id = _id;
    }

    public ModifierGrp(String _id, String ModifierGrpCode, String Name, Date ModDate, String ModEmp, Boolean Hide) {
        this._id = _id;
        this.ModifierGrpCode = ModifierGrpCode;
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

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String ModifierGrpCode) {
        this.ModifierGrpCode = ModifierGrpCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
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
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    public void createId()
    {
        // The id is just the group code, so two groups with the same code collide on the primary
        // key. A null code leaves _id null, and ModifierGrpDao binds _id without a null check.
        String _id = 
            getModifierGrpCode();
        set_id(_id);


    }

}
