/*
 * Holds an item code with maximum and minimum integer values, and createId copies the item code
 * into _id. It carries no Gson annotations and no DAO session link.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Modifieritm {

    private String _id;
    private String ItemCode;
    /**
     * Both bounds are boxed Integers, so either one is null until it is set.
     */
    private Integer Maxvalue;
    private Integer Minvalue;

    public Modifieritm() {
    }

    public Modifieritm(String _id) {
        this._id = _id;
    }

    public Modifieritm(String _id, String ItemCode, Integer Maxvalue, Integer Minvalue) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.Maxvalue = Maxvalue;
        this.Minvalue = Minvalue;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    public void createId()
    {
        // The id is the item code itself, so there is one record per item code, and a null code
        // leaves _id null.
        String _id = 
            getItemCode();
        set_id(_id);


    }

}
