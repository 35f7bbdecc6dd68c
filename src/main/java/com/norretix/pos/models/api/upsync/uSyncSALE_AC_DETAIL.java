/*
 * Carries one detail record for JSON transfer through Gson: five key-like fields (STORE_CODE,
 * HDATE, SALENUM, POS_CODE, SNO) and thirty-six string slots DATA0 to DATA35, each bound to a
 * same-named JSON key. The slots can be filled in one step by setDataAll, which copies them from a
 * SaleACDetail. setDataAll leaves the key-like fields untouched, so they must be set through their
 * own setters, before or after. toString prints every field by reflection.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.dao.SaleACDetail;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Relies on the implicit no-argument constructor, which Gson uses before filling fields; DATA
 * slots absent from the JSON stay null and SNO stays 0.
 */
public class uSyncSALE_AC_DETAIL {

	@SerializedName("STORE_CODE")
	private String STORE_CODE;
	@SerializedName("HDATE")
	private String HDATE;
	@SerializedName("SALENUM")
	private String SALENUM;
	@SerializedName("POS_CODE")
	private String POS_CODE;
	/**
	 * SNO is a primitive int, unlike the String fields, so a default Gson instance always writes
	 * it, as 0 when never set, while null String fields are left out of the JSON.
	 */
	@SerializedName("SNO")
	private int SNO;
	/**
	 * DATA0 to DATA35 have no fixed meaning in this class; in setDataAll slot n here is always
	 * paired with getDatan on the source, so their content follows that source index for index.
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
	@SerializedName("DATA35")
	private String DATA35;

	
	public String getSTORE_CODE() {
		return STORE_CODE;
	}
	public void setSTORE_CODE(String sTORE_CODE) {
		STORE_CODE = sTORE_CODE;
	}
	public String getHDATE() {
		return HDATE;
	}
	public void setHDATE(String hDATE) {
		HDATE = hDATE;
	}
	public String getSALENUM() {
		return SALENUM;
	}
	public void setSALENUM(String sALENUM) {
		SALENUM = sALENUM;
	}
	public String getPOS_CODE() {
		return POS_CODE;
	}
	public void setPOS_CODE(String pOS_CODE) {
		POS_CODE = pOS_CODE;
	}
	public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	
	/**
	 * Each DATA getter and setter reads or writes only its own slot; the accessors for DATA10 to
	 * DATA22 are declared as getters first and then setters, and this order has no effect.
	 */
	public String getDATA0() {
		return DATA0;
	}
	public void setDATA0(String dATA0) {
		DATA0 = dATA0;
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
	public String getDATA11() {
		return DATA11;
	}
	public String getDATA12() {
		return DATA12;
	}
	public String getDATA13() {
		return DATA13;
	}
	public String getDATA14() {
		return DATA14;
	}
	public String getDATA15() {
		return DATA15;
	}
	public String getDATA16() {
		return DATA16;
	}
	public String getDATA17() {
		return DATA17;
	}
	public String getDATA18() {
		return DATA18;
	}
	public String getDATA19() {
		return DATA19;
	}
	public String getDATA20() {
		return DATA20;
	}
	public String getDATA21() {
		return DATA21;
	}
	public String getDATA22() {
		return DATA22;
	}
	public void setDATA10(String dATA10) {
		DATA10 = dATA10;
	}
	public void setDATA11(String dATA11) {
		DATA11 = dATA11;
	}
	public void setDATA12(String dATA12) {
		DATA12 = dATA12;
	}
	public void setDATA13(String dATA13) {
		DATA13 = dATA13;
	}
	public void setDATA14(String dATA14) {
		DATA14 = dATA14;
	}
	public void setDATA15(String dATA15) {
		DATA15 = dATA15;
	}
	public void setDATA16(String dATA16) {
		DATA16 = dATA16;
	}
	public void setDATA17(String dATA17) {
		DATA17 = dATA17;
	}
	public void setDATA18(String dATA18) {
		DATA18 = dATA18;
	}
	public void setDATA19(String dATA19) {
		DATA19 = dATA19;
	}
	public void setDATA20(String dATA20) {
		DATA20 = dATA20;
	}
	public void setDATA21(String dATA21) {
		DATA21 = dATA21;
	}
	public void setDATA22(String dATA22) {
		DATA22 = dATA22;
	}
	
	
	public String getDATA23() {
		return DATA23;
	}
	/**
	 * The parameter has the same name as the field and shadows it, so this. is required; without
	 * it the parameter would be assigned to itself and the field left unchanged. The same applies
	 * to the setters for DATA24 to DATA35.
	 */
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
	
	
	/**
	 * Copies all thirty-six DATA slots from insertdata index for index, calling getData0 to
	 * getData35 and the matching setter here. Every slot is overwritten, so a null returned by the
	 * source clears any earlier value, while STORE_CODE, HDATE, SALENUM, POS_CODE and SNO are not
	 * touched. A null insertdata throws NullPointerException at the first getter, before any slot
	 * has changed.
	 */
	public void setDataAll(SaleACDetail insertdata) {
		// For example, if insertdata returns "A" from getData0 and null from getData1, then DATA0
		// becomes "A" and DATA1 becomes null, even if DATA1 held a value before.
		this.setDATA0(insertdata.getData0());
		this.setDATA1(insertdata.getData1());
		this.setDATA2(insertdata.getData2());
		this.setDATA3(insertdata.getData3());
		this.setDATA4(insertdata.getData4());
		this.setDATA5(insertdata.getData5());
		this.setDATA6(insertdata.getData6());
		this.setDATA7(insertdata.getData7());
		this.setDATA8(insertdata.getData8());
		this.setDATA9(insertdata.getData9());
		this.setDATA10(insertdata.getData10());
		this.setDATA11(insertdata.getData11());
		this.setDATA12(insertdata.getData12());
		this.setDATA13(insertdata.getData13());
		this.setDATA14(insertdata.getData14());
		this.setDATA15(insertdata.getData15());
		this.setDATA16(insertdata.getData16());
		this.setDATA17(insertdata.getData17());
		this.setDATA18(insertdata.getData18());
		this.setDATA19(insertdata.getData19());
		this.setDATA20(insertdata.getData20());
		this.setDATA21(insertdata.getData21());
		this.setDATA22(insertdata.getData22());
		this.setDATA23(insertdata.getData23());
		this.setDATA24(insertdata.getData24());
		this.setDATA25(insertdata.getData25());
		this.setDATA26(insertdata.getData26());
		this.setDATA27(insertdata.getData27());
		this.setDATA28(insertdata.getData28());
		this.setDATA29(insertdata.getData29());
		this.setDATA30(insertdata.getData30());
		this.setDATA31(insertdata.getData31());
		this.setDATA32(insertdata.getData32());
		this.setDATA33(insertdata.getData33());
		this.setDATA34(insertdata.getData34());
		// DATA35 is the last slot copied; adding a slot means adding a field, its accessors and a
		// line here, since nothing loops over the slots.
		this.setDATA35(insertdata.getData35());
	}

	/**
	 * Lists all 41 fields by name, one per line with nulls as <null>, so even an empty detail
	 * prints every DATA slot.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}


}
