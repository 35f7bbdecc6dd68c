/*
 * Holds one record of string fields that Gson fills from the JSON keys named in @SerializedName.
 * Fre, Ger, Por, Rus, Thi and Vie have no accessors or constructor parameters here, so they are
 * set only through Gson or other reflection, and they show up in toString. createId copies
 * LangCode into _id.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Lang {

    @SerializedName("FRE")
    private String Fre;
    @SerializedName("GER")
    private String Ger;
    @SerializedName("POR")
    private String Por;
    @SerializedName("RUS")
    private String Rus;
    @SerializedName("THI")
    private String Thi;
    @SerializedName("VIE")
    private String Vie;
    @SerializedName("_id")
    private String _id;
    @SerializedName("LANG_CODE")
    private String LangCode;
    @SerializedName("USER_INPUT")
    private String UserInput;
    @SerializedName("ENG")
    private String Eng;
    @SerializedName("KOR")
    private String Kor;
    @SerializedName("JPN")
    private String Jpn;
    @SerializedName("CHS")
    private String Chs;
    @SerializedName("ESP")
    private String Esp;
    @SerializedName("ARA")
    private String Ara;

    public Lang() {
    }

    public Lang(String _id) {
        this._id = _id;
    }

    /**
     * The six fields declared first are not parameters here and stay null after this constructor.
     */
    public Lang(String _id, String LangCode, String UserInput, String Eng, String Kor, String Jpn, String Chs, String Esp, String Ara) {
        this._id = _id;
        this.LangCode = LangCode;
        this.UserInput = UserInput;
        this.Eng = Eng;
        this.Kor = Kor;
        this.Jpn = Jpn;
        this.Chs = Chs;
        this.Esp = Esp;
        this.Ara = Ara;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String LangCode) {
        this.LangCode = LangCode;
    }

    public String getUserInput() {
        return UserInput;
    }

    public void setUserInput(String UserInput) {
        this.UserInput = UserInput;
    }

    public String getEng() {
        return Eng;
    }

    public void setEng(String Eng) {
        this.Eng = Eng;
    }

    public String getKor() {
        return Kor;
    }

    public void setKor(String Kor) {
        this.Kor = Kor;
    }

    public String getJpn() {
        return Jpn;
    }

    public void setJpn(String Jpn) {
        this.Jpn = Jpn;
    }

    public String getChs() {
        return Chs;
    }

    public void setChs(String Chs) {
        this.Chs = Chs;
    }

    public String getEsp() {
        return Esp;
    }

    public void setEsp(String Esp) {
        this.Esp = Esp;
    }

    public String getAra() {
        return Ara;
    }

    public void setAra(String Ara) {
        this.Ara = Ara;
    }

    // KEEP METHODS - put your custom methods here
    public String toString() {
        // Prints every field by reflection, one per line, including the fields that have no
        // getters.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId(){
        // The id simply equals the code, so a null LangCode gives a null _id.
        String _id = this.getLangCode();
        this.set_id(_id);
    }
    // KEEP METHODS END

}
