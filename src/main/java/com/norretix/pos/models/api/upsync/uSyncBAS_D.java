/*
 * Holds one flat record of strings: a code, a sequence value, a name, twenty numbered text slots,
 * a nullable HIDE flag and a language code. The same JSON object also carries a primitive success
 * flag and two exception text fields. Gson reads and writes the public fields directly through
 * @SerializedName keys that match the field names one for one. The getters and setters are a
 * second route to the same fields, and neither route checks or converts values. toString dumps
 * every field by reflection.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncBAS_D {
    /**
     * Each key is spelled exactly like its field. Renaming only the field leaves the JSON key
     * unchanged, while editing the annotation changes the wire name for both reading and writing.
     */
    @SerializedName("BAS_CODE")
    public String BAS_CODE;
    @SerializedName("BAS_SNO")
    public String BAS_SNO;
    @SerializedName("NAME")
    public String NAME;
    /**
     * All twenty DATA slots are plain Strings with no typing or validation. Numeric or date
     * content stays as text, and a key absent from the JSON leaves its slot null.
     */
    @SerializedName("DATA1")
    public String DATA1;
    @SerializedName("DATA2")
    public String DATA2;
    @SerializedName("DATA3")
    public String DATA3;
    @SerializedName("DATA4")
    public String DATA4;
    @SerializedName("DATA5")
    public String DATA5;
    @SerializedName("DATA6")
    public String DATA6;
    @SerializedName("DATA7")
    public String DATA7;
    @SerializedName("DATA8")
    public String DATA8;
    @SerializedName("DATA9")
    public String DATA9;
    @SerializedName("DATA10")
    public String DATA10;
    @SerializedName("DATA11")
    public String DATA11;
    @SerializedName("DATA12")
    public String DATA12;
    @SerializedName("DATA13")
    public String DATA13;
    @SerializedName("DATA14")
    public String DATA14;
    @SerializedName("DATA15")
    public String DATA15;
    @SerializedName("DATA16")
    public String DATA16;
    @SerializedName("DATA17")
    public String DATA17;
    @SerializedName("DATA18")
    public String DATA18;
    @SerializedName("DATA19")
    public String DATA19;
    @SerializedName("DATA20")
    public String DATA20;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the JSON omits the key or
     * sends null.
     */
    @SerializedName("HIDE")
    public Boolean HIDE;
    @SerializedName("LANG_CODE")
    public String LANG_CODE;

    /**
     * Primitive boolean, unlike HIDE. When the key is missing or null, Gson leaves the default
     * false, so a reply without the flag reads as false rather than null.
     */
    @SerializedName("ISSUCCESS")
    public boolean ISSUCCESS;
    @SerializedName("EXCEPTIONMESSAGE")
    public String EXCEPTIONMESSAGE;
    /**
     * The key is EXCEPTIONITRACE with the extra I, matching the field. JSON that spells it any
     * other way leaves this field null.
     */
    @SerializedName("EXCEPTIONITRACE")
    public String EXCEPTIONITRACE;

    public String getBAS_CODE() {
        return BAS_CODE;
    }

    /**
     * Setters store the argument unchanged, including null. The parameter differs from the field
     * only in its first letter's case, which is why the assignment needs no this prefix.
     */
    public void setBAS_CODE(String bAS_CODE) {
        BAS_CODE = bAS_CODE;
    }

    public String getBAS_SNO() {
        return BAS_SNO;
    }

    public void setBAS_SNO(String bAS_SNO) {
        BAS_SNO = bAS_SNO;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String nAME) {
        NAME = nAME;
    }

    public String getDATA1() {
        return DATA1;
    }

    public void setDATA1(String dATA1) {
        DATA1 = dATA1;
    }

    public String getDATA2() {
        return DATA2;
    }

    public void setDATA2(String dATA2) {
        DATA2 = dATA2;
    }

    public String getDATA3() {
        return DATA3;
    }

    public void setDATA3(String dATA3) {
        DATA3 = dATA3;
    }

    public String getDATA4() {
        return DATA4;
    }

    public void setDATA4(String dATA4) {
        DATA4 = dATA4;
    }

    public String getDATA5() {
        return DATA5;
    }

    public void setDATA5(String dATA5) {
        DATA5 = dATA5;
    }

    public String getDATA6() {
        return DATA6;
    }

    public void setDATA6(String dATA6) {
        DATA6 = dATA6;
    }

    public String getDATA7() {
        return DATA7;
    }

    public void setDATA7(String dATA7) {
        DATA7 = dATA7;
    }

    public String getDATA8() {
        return DATA8;
    }

    public void setDATA8(String dATA8) {
        DATA8 = dATA8;
    }

    public String getDATA9() {
        return DATA9;
    }

    public void setDATA9(String dATA9) {
        DATA9 = dATA9;
    }

    public String getDATA10() {
        return DATA10;
    }

    public void setDATA10(String dATA10) {
        DATA10 = dATA10;
    }

    public String getDATA11() {
        return DATA11;
    }

    public void setDATA11(String dATA11) {
        DATA11 = dATA11;
    }

    public String getDATA12() {
        return DATA12;
    }

    public void setDATA12(String dATA12) {
        DATA12 = dATA12;
    }

    public String getDATA13() {
        return DATA13;
    }

    public void setDATA13(String dATA13) {
        DATA13 = dATA13;
    }

    public String getDATA14() {
        return DATA14;
    }

    public void setDATA14(String dATA14) {
        DATA14 = dATA14;
    }

    public String getDATA15() {
        return DATA15;
    }

    public void setDATA15(String dATA15) {
        DATA15 = dATA15;
    }

    public String getDATA16() {
        return DATA16;
    }

    public void setDATA16(String dATA16) {
        DATA16 = dATA16;
    }

    public String getDATA17() {
        return DATA17;
    }

    public void setDATA17(String dATA17) {
        DATA17 = dATA17;
    }

    public String getDATA18() {
        return DATA18;
    }

    public void setDATA18(String dATA18) {
        DATA18 = dATA18;
    }

    public String getDATA19() {
        return DATA19;
    }

    public void setDATA19(String dATA19) {
        DATA19 = dATA19;
    }

    public String getDATA20() {
        return DATA20;
    }

    public void setDATA20(String dATA20) {
        DATA20 = dATA20;
    }

    /**
     * Returns the boxed value as is. A caller that unboxes it into a boolean gets a
     * NullPointerException when HIDE is null.
     */
    public Boolean getHIDE() {
        return HIDE;
    }

    public void setHIDE(Boolean hIDE) {
        HIDE = hIDE;
    }

    public String getLANG_CODE() {
        return LANG_CODE;
    }

    public void setLANG_CODE(String lANG_CODE) {
        LANG_CODE = lANG_CODE;
    }

    /**
     * Uses the JavaBeans is prefix because the field is a primitive boolean, and it can never
     * return null.
     */
    public boolean isISSUCCESS() {
        return ISSUCCESS;
    }

    public void setISSUCCESS(boolean iSSUCCESS) {
        ISSUCCESS = iSSUCCESS;
    }

    public String getEXCEPTIONMESSAGE() {
        return EXCEPTIONMESSAGE;
    }

    public void setEXCEPTIONMESSAGE(String eXCEPTIONMESSAGE) {
        EXCEPTIONMESSAGE = eXCEPTIONMESSAGE;
    }

    public String getEXCEPTIONITRACE() {
        return EXCEPTIONITRACE;
    }

    public void setEXCEPTIONITRACE(String eXCEPTIONITRACE) {
        EXCEPTIONITRACE = eXCEPTIONITRACE;
    }

    @Override
    public String toString() {
        // reflectionToString walks the fields by reflection, so added fields appear without
        // changes here. MULTI_LINE_STYLE prints the class name and then each name=value pair on
        // its own line, with null fields shown as <null>.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
