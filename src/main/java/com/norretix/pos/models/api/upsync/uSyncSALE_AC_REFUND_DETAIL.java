/*
 * Holds one record for Gson JSON exchange: the same five leading keys as the other classes shown
 * here, STORE_CODE, HDATE, SALENUM, POS_CODE and SNO, followed by 36 generic String slots DATA0
 * through DATA35. Each field has a getter and setter that only store or return it, with no
 * validation or conversion. Because every slot is a String, any number or date placed in one is
 * carried as text, and its meaning rests with whoever fills or reads it. toString lists all 41
 * fields.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Gson instantiates it through the implicit no-argument constructor; declaring a constructor with
 * parameters and no no-arg one changes how Gson builds it.
 */
public class uSyncSALE_AC_REFUND_DETAIL {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;

    @SerializedName("HDATE")
    private String HDATE;

    @SerializedName("SALENUM")
    private String SALENUM;

    @SerializedName("POS_CODE")
    private String POS_CODE;

    /**
     * Primitive int, so JSON without SNO leaves it at 0 and output always includes it, while the
     * String fields stay null when absent and are left out of output under Gson's default
     * settings.
     */
    @SerializedName("SNO")
    private int SNO;

    /**
     * Gson's String handling also accepts a bare JSON number here: an input of 1500 is stored as
     * the text "1500" and written back as the quoted string "1500", not as a number.
     */
    @SerializedName("DATA0")
    private String DATA0;

    @SerializedName("DATA1")
    private String DATA1;

    @SerializedName("DATA2")
    private String DATA2;

    @SerializedName("DATA3")
    private String DATA3;

    @SerializedName("DATA4")
    private String DATA4;

    @SerializedName("DATA5")
    private String DATA5;

    @SerializedName("DATA6")
    private String DATA6;

    @SerializedName("DATA7")
    private String DATA7;

    @SerializedName("DATA8")
    private String DATA8;

    @SerializedName("DATA9")
    private String DATA9;

    /**
     * Gson matches keys exactly and case-sensitively, so an input key spelled data10 or DATA_10
     * fills nothing and leaves this field null.
     */
    @SerializedName("DATA10")
    private String DATA10;

    @SerializedName("DATA11")
    private String DATA11;

    @SerializedName("DATA12")
    private String DATA12;

    @SerializedName("DATA13")
    private String DATA13;

    @SerializedName("DATA14")
    private String DATA14;

    @SerializedName("DATA15")
    private String DATA15;

    @SerializedName("DATA16")
    private String DATA16;

    @SerializedName("DATA17")
    private String DATA17;

    @SerializedName("DATA18")
    private String DATA18;

    @SerializedName("DATA19")
    private String DATA19;

    @SerializedName("DATA20")
    private String DATA20;

    @SerializedName("DATA21")
    private String DATA21;

    @SerializedName("DATA22")
    private String DATA22;

    /**
     * All DATAn slots have the same type and no fixed meaning in this class, so nothing here stops
     * two producers from putting different content in the same slot.
     */
    @SerializedName("DATA23")
    private String DATA23;

    @SerializedName("DATA24")
    private String DATA24;

    @SerializedName("DATA25")
    private String DATA25;

    @SerializedName("DATA26")
    private String DATA26;

    @SerializedName("DATA27")
    private String DATA27;

    @SerializedName("DATA28")
    private String DATA28;

    @SerializedName("DATA29")
    private String DATA29;

    @SerializedName("DATA30")
    private String DATA30;

    @SerializedName("DATA31")
    private String DATA31;

    @SerializedName("DATA32")
    private String DATA32;

    @SerializedName("DATA33")
    private String DATA33;

    @SerializedName("DATA34")
    private String DATA34;

    /**
     * DATA35 is the last slot; an extra key such as DATA36 in incoming JSON matches no field and
     * Gson skips it silently, so adding a slot needs a new field, annotation and accessor pair.
     */
    @SerializedName("DATA35")
    private String DATA35;

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getHDATE() {
        return HDATE;
    }

    public void setHDATE(String HDATE) {
        this.HDATE = HDATE;
    }

    public String getSALENUM() {
        return SALENUM;
    }

    public void setSALENUM(String SALENUM) {
        this.SALENUM = SALENUM;
    }

    public String getPOS_CODE() {
        return POS_CODE;
    }

    public void setPOS_CODE(String POS_CODE) {
        this.POS_CODE = POS_CODE;
    }

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    /**
     * The accessors follow field order; each getter returns the stored reference and each setter
     * overwrites it, with no check of length, content or null.
     */
    public String getDATA0() {
        return DATA0;
    }

    public void setDATA0(String DATA0) {
        this.DATA0 = DATA0;
    }

    public String getDATA1() {
        return DATA1;
    }

    public void setDATA1(String DATA1) {
        this.DATA1 = DATA1;
    }

    public String getDATA2() {
        return DATA2;
    }

    public void setDATA2(String DATA2) {
        this.DATA2 = DATA2;
    }

    public String getDATA3() {
        return DATA3;
    }

    public void setDATA3(String DATA3) {
        this.DATA3 = DATA3;
    }

    public String getDATA4() {
        return DATA4;
    }

    public void setDATA4(String DATA4) {
        this.DATA4 = DATA4;
    }

    public String getDATA5() {
        return DATA5;
    }

    public void setDATA5(String DATA5) {
        this.DATA5 = DATA5;
    }

    public String getDATA6() {
        return DATA6;
    }

    public void setDATA6(String DATA6) {
        this.DATA6 = DATA6;
    }

    public String getDATA7() {
        return DATA7;
    }

    public void setDATA7(String DATA7) {
        this.DATA7 = DATA7;
    }

    public String getDATA8() {
        return DATA8;
    }

    public void setDATA8(String DATA8) {
        this.DATA8 = DATA8;
    }

    public String getDATA9() {
        return DATA9;
    }

    public void setDATA9(String DATA9) {
        this.DATA9 = DATA9;
    }

    public String getDATA10() {
        return DATA10;
    }

    public void setDATA10(String DATA10) {
        this.DATA10 = DATA10;
    }

    public String getDATA11() {
        return DATA11;
    }

    public void setDATA11(String DATA11) {
        this.DATA11 = DATA11;
    }

    public String getDATA12() {
        return DATA12;
    }

    public void setDATA12(String DATA12) {
        this.DATA12 = DATA12;
    }

    public String getDATA13() {
        return DATA13;
    }

    public void setDATA13(String DATA13) {
        this.DATA13 = DATA13;
    }

    public String getDATA14() {
        return DATA14;
    }

    public void setDATA14(String DATA14) {
        this.DATA14 = DATA14;
    }

    public String getDATA15() {
        return DATA15;
    }

    public void setDATA15(String DATA15) {
        this.DATA15 = DATA15;
    }

    public String getDATA16() {
        return DATA16;
    }

    public void setDATA16(String DATA16) {
        this.DATA16 = DATA16;
    }

    public String getDATA17() {
        return DATA17;
    }

    public void setDATA17(String DATA17) {
        this.DATA17 = DATA17;
    }

    public String getDATA18() {
        return DATA18;
    }

    public void setDATA18(String DATA18) {
        this.DATA18 = DATA18;
    }

    public String getDATA19() {
        return DATA19;
    }

    public void setDATA19(String DATA19) {
        this.DATA19 = DATA19;
    }

    public String getDATA20() {
        return DATA20;
    }

    public void setDATA20(String DATA20) {
        this.DATA20 = DATA20;
    }

    public String getDATA21() {
        return DATA21;
    }

    public void setDATA21(String DATA21) {
        this.DATA21 = DATA21;
    }

    public String getDATA22() {
        return DATA22;
    }

    public void setDATA22(String DATA22) {
        this.DATA22 = DATA22;
    }

    public String getDATA23() {
        return DATA23;
    }

    public void setDATA23(String DATA23) {
        this.DATA23 = DATA23;
    }

    public String getDATA24() {
        return DATA24;
    }

    public void setDATA24(String DATA24) {
        this.DATA24 = DATA24;
    }

    public String getDATA25() {
        return DATA25;
    }

    public void setDATA25(String DATA25) {
        this.DATA25 = DATA25;
    }

    public String getDATA26() {
        return DATA26;
    }

    public void setDATA26(String DATA26) {
        this.DATA26 = DATA26;
    }

    public String getDATA27() {
        return DATA27;
    }

    public void setDATA27(String DATA27) {
        this.DATA27 = DATA27;
    }

    public String getDATA28() {
        return DATA28;
    }

    public void setDATA28(String DATA28) {
        this.DATA28 = DATA28;
    }

    public String getDATA29() {
        return DATA29;
    }

    public void setDATA29(String DATA29) {
        this.DATA29 = DATA29;
    }

    public String getDATA30() {
        return DATA30;
    }

    public void setDATA30(String DATA30) {
        this.DATA30 = DATA30;
    }

    public String getDATA31() {
        return DATA31;
    }

    public void setDATA31(String DATA31) {
        this.DATA31 = DATA31;
    }

    public String getDATA32() {
        return DATA32;
    }

    public void setDATA32(String DATA32) {
        this.DATA32 = DATA32;
    }

    public String getDATA33() {
        return DATA33;
    }

    public void setDATA33(String DATA33) {
        this.DATA33 = DATA33;
    }

    public String getDATA34() {
        return DATA34;
    }

    public void setDATA34(String DATA34) {
        this.DATA34 = DATA34;
    }

    public String getDATA35() {
        return DATA35;
    }

    public void setDATA35(String DATA35) {
        this.DATA35 = DATA35;
    }

    @Override
    public String toString() {
        // Prints the class name, identity hash and one name=value line for each of the 41 fields
        // via reflection, with empty slots shown as <null>.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
