/*
 * Holds a modifier record tied to a sale line, identified by a string _id that createId derives
 * from the date, sale number, POS code and three sequence numbers. Because the _id is computed
 * from those fields, createId must run after they are set and again whenever any of them changes.
 * clone copies every field except _id, so a copy has a null _id until createId is called on it.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleModifier {
    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    private int Sno;
    private int SetitemSno;
    private int Tno;
    private String Name;
    private String ModifierGrpCode;
    private String ModifierEntityCode;
    private String AddSection;
    private Double AddPrice;
    private String Sd;

    public SaleModifier() {
	}
	
	public SaleModifier(String _id){
		this._id = _id;
	}
	
	public SaleModifier(String _id, String hdate, String salenum, String posCode,
			int sno, int setitemSno, int tno, String name,
			String modifierGrpCode, String modifierEntityCode,
			String addSection, Double addPrice, String sd) {
		this._id = _id;
		Hdate = hdate;
		Salenum = salenum;
		PosCode = posCode;
		Sno = sno;
		SetitemSno = setitemSno;
		Tno = tno;
		Name = name;
		ModifierGrpCode = modifierGrpCode;
		ModifierEntityCode = modifierEntityCode;
		AddSection = addSection;
		AddPrice = addPrice;
		Sd = sd;
	}
	

    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String hdate) {
        this.Hdate = hdate;
    }

    public String getSalenum() {
        return Salenum;
    }

    public void setSalenum(String salenum) {
        this.Salenum = salenum;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String posCode) {
        this.PosCode = posCode;
    }
    
    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        this.Sno = sno;
    }

    public int getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(int setitemSno) {
        this.SetitemSno = setitemSno;
    }

    public int getTno() {
        return Tno;
    }

    public void setTno(int tno) {
        this.Tno = tno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String modifierGrpCode) {
        this.ModifierGrpCode = modifierGrpCode;
    }

    public String getModifierEntityCode() {
        return ModifierEntityCode;
    }

    public void setModifierEntityCode(String modifierEntityCode) {
        this.ModifierEntityCode = modifierEntityCode;
    }

    public String getAddSection() {
        return AddSection;
    }

    public void setAddSection(String addSection) {
        this.AddSection = addSection;
    }

    public Double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(Double addPrice) {
        this.AddPrice = addPrice;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String sd) {
        this.Sd = sd;
    }
    
    /**
     * Builds the copy through setters rather than Object.clone, so Cloneable is not needed. The
     * _id is left out so that the copy, often after a change such as a new Tno, can get its own
     * key from createId.
     */
    @Override
    public SaleModifier clone() {
    	SaleModifier saleModifier = new SaleModifier();
    	saleModifier.setHdate(Hdate);
    	saleModifier.setSalenum(Salenum);
    	saleModifier.setPosCode(PosCode);
    	saleModifier.setSno(Sno);
    	saleModifier.setSetitemSno(SetitemSno);
    	saleModifier.setTno(Tno);
    	saleModifier.setName(Name);
    	saleModifier.setModifierGrpCode(ModifierGrpCode);
    	saleModifier.setModifierEntityCode(ModifierEntityCode);
    	saleModifier.setAddSection(AddSection);
    	saleModifier.setAddPrice(AddPrice);
    	saleModifier.setSd(Sd);
    	return saleModifier;
    }
    
    @Override
	public String toString() {
		// Reflection lists every field, _id included, one per line.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
    
    /**
     * The patterns set only a minimum width: 12345 formatted with "0000" stays "12345" and is not
     * truncated.
     */
    public void createId() {
    	DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");
        // Salenum is parsed with Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException and no id is set. For example, Hdate "H1", Salenum "12", PosCode
        // "P1", Sno 3, SetitemSno 0 and Tno 7 give "H1_0012_P1_00003_00000_00007".
        String _id = getHdate() + "_" + dFormat4.format(Integer.parseInt(getSalenum())) + "_" + getPosCode() + "_" +
    			dFormat5.format(getSno()) + "_" + dFormat5.format(getSetitemSno()) + "_" + dFormat5.format(getTno());
        set_id(_id);
    }
}
