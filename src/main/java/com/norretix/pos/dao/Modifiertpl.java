/*
 * Plain Gson-mapped record for a modifier template: each field is filled from the JSON key named
 * in its @SerializedName, and createId copies TplCode into _id.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/** 定义修饰类集合*/
public class Modifiertpl {

    @SerializedName("_id")
    private String _id;
    @SerializedName("TPL_CODE")
    private String TplCode;
    @SerializedName("MAXVALUE")
    private Integer Maxvalue;
    @SerializedName("MINVALUE")
    private Integer Minvalue;
    @SerializedName("NAME")
    private String Name;

    /**
     * Gson uses a no-argument constructor when one is present, then sets the fields directly.
     */
    public Modifiertpl() {
    }

    public Modifiertpl(String _id) {
        this._id = _id;
    }

    public Modifiertpl(String _id, String TplCode, Integer Maxvalue, Integer Minvalue, String Name) {
        this._id = _id;
        this.TplCode = TplCode;
        this.Maxvalue = Maxvalue;
        this.Minvalue = Minvalue;
        this.Name = Name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTplCode() {
        return TplCode;
    }

    public void setTplCode(String TplCode) {
        this.TplCode = TplCode;
    }

    public Integer getMaxvalue() {
        return Maxvalue;
    }

    public void setMaxvalue(Integer Maxvalue) {
        this.Maxvalue = Maxvalue;
    }

    public Integer getMinvalue() {
        return Minvalue;
    }

    public void setMinvalue(Integer Minvalue) {
        this.Minvalue = Minvalue;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public String toString() {
        // Prints every field on its own line through reflection.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId(){
        // The id is exactly the template code, e.g. TPL_CODE "T1" gives _id "T1"; a null code
        // leaves _id null.
        String _id = getTplCode();
        set_id(_id);
    };


}
