package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Field names come from the SerializedName annotations, so JSON keys are upper-case column names
 * except _id.
 */
public class Posunit {

    /**
     * The id is not set from JSON alone; createId builds it from PosCode and Unittype.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("POS_CODE")
    private String PosCode;
    @SerializedName("UNITTYPE")
    private String Unittype;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("MODEL")
    private String Model;
    @SerializedName("PORT")
    private String Port;
    @SerializedName("PORTINFO")
    private String Portinfo;
    @SerializedName("STR1")
    private String Str1;
    @SerializedName("STR2")
    private String Str2;
    @SerializedName("STR3")
    private String Str3;
    @SerializedName("STR4")
    private String Str4;
    @SerializedName("STR5")
    private String Str5;
    @SerializedName("STR6")
    private String Str6;
    @SerializedName("BAS_CODE")
    private String BasCode;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Posunit() {
    }

    /**
     * Only the id is set; every other field stays null until set.
     */
    public Posunit(String _id) {
        super();
        this._id = _id;
    }

    /**
     * Arguments are assigned in the order written, so two String arguments swapped at a call site
     * still compile but land in the wrong fields.
     */
    public Posunit(String _id, String PosCode, String Unittype, String Name, String Model, String Port, String Portinfo, String Str1, String Str2, String Str3, String Str4, String Str5, String Str6, String BasCode) {
        super();
        this._id = _id;
        this.PosCode = PosCode;
        this.Unittype = Unittype;
        this.Name = Name;
        this.Model = Model;
        this.Port = Port;
        this.Portinfo = Portinfo;
        this.Str1 = Str1;
        this.Str2 = Str2;
        this.Str3 = Str3;
        this.Str4 = Str4;
        this.Str5 = Str5;
        this.Str6 = Str6;
        this.BasCode = BasCode;
    }

    /**
     * 
     * @return The _id
     */
    public String get_id() {
        return _id;
    }

    /**
     * 
     * @param _id The _id
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * 
     * @return The PosCode
     */
    public String getPosCode() {
        return PosCode;
    }

    /**
     * 
     * @param PosCode The POS_CODE
     */
    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    /**
     * 
     * @return The Unittype
     */
    public String getUnittype() {
        return Unittype;
    }

    /**
     * 
     * @param Unittype The UNITTYPE
     */
    public void setUnittype(String Unittype) {
        this.Unittype = Unittype;
    }

    /**
     * 
     * @return The Name
     */
    public String getName() {
        return Name;
    }

    /**
     * 
     * @param Name The NAME
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * 
     * @return The Model
     */
    public String getModel() {
        return Model;
    }

    /**
     * 
     * @param Model The MODEL
     */
    public void setModel(String Model) {
        this.Model = Model;
    }

    /**
     * 
     * @return The Port
     */
    public String getPort() {
        return Port;
    }

    /**
     * 
     * @param Port The PORT
     */
    public void setPort(String Port) {
        this.Port = Port;
    }

    /**
     * 
     * @return The Portinfo
     */
    public String getPortinfo() {
        return Portinfo;
    }

    /**
     * 
     * @param Portinfo The PORTINFO
     */
    public void setPortinfo(String Portinfo) {
        this.Portinfo = Portinfo;
    }

    /**
     * 
     * @return The Str1
     */
    public String getStr1() {
        return Str1;
    }

    /**
     * 
     * @param Str1 The STR1
     */
    public void setStr1(String Str1) {
        this.Str1 = Str1;
    }

    /**
     * 
     * @return The Str2
     */
    public String getStr2() {
        return Str2;
    }

    /**
     * 
     * @param Str2 The STR2
     */
    public void setStr2(String Str2) {
        this.Str2 = Str2;
    }

    /**
     * 
     * @return The Str3
     */
    public String getStr3() {
        return Str3;
    }

    /**
     * 
     * @param Str3 The STR3
     */
    public void setStr3(String Str3) {
        this.Str3 = Str3;
    }

    /**
     * 
     * @return The Str4
     */
    public String getStr4() {
        return Str4;
    }

    /**
     * 
     * @param Str4 The STR4
     */
    public void setStr4(String Str4) {
        this.Str4 = Str4;
    }

    /**
     * 
     * @return The Str5
     */
    public String getStr5() {
        return Str5;
    }

    /**
     * 
     * @param Str5 The STR5
     */
    public void setStr5(String Str5) {
        this.Str5 = Str5;
    }

    /**
     * 
     * @return The Str6
     */
    public String getStr6() {
        return Str6;
    }

    /**
     * 
     * @param Str6 The STR6
     */
    public void setStr6(String Str6) {
        this.Str6 = Str6;
    }

    /**
     * 
     * @return The BasCode
     */
    public String getBasCode() {
        return BasCode;
    }

    /**
     * 
     * @param BasCode The BAS_CODE
     */
    public void setBasCode(String BasCode) {
        this.BasCode = BasCode;
    }
    
    @Override
    public String toString() {
        // The output is built by reflection, so every field, new ones included, appears without
        // this method changing.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    
    /**
     *  Create Id from the POS code and the unit type
     */
    public void createId(){
    	// Joining with an underscore gives, for example, PosCode "P01" and Unittype "PRN" the id
    	// "P01_PRN". A null part appears as the text "null", and an underscore inside PosCode can
    	// make two different pairs give the same id.
    	String id = getPosCode() +"_"+ getUnittype();
    	set_id(id);
    }

}
