/*
 * Holds one add-point row for a sale: its composite text key, the sale's identifying fields and a
 * nullable point amount. createId rebuilds the key from Hdate, Salenum, PosCode and Sno, so those
 * fields must be set first, and toString dumps all fields for logging.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleAddpoint {

	/**
	 * Composite key in the form built by createId; a full constructor or setter can also set it
	 * directly without checking the format.
	 */
	private String _id;
	private String Hdate;
	private String Salenum;
	private String PosCode;
	/**
	 * Primitive int, so it reads 0 until set and cannot be null, unlike the boxed Addpoint.
	 */
	private int Sno;
	private Double Addpoint;
	private String Sd;

	public SaleAddpoint() {
	}

	public SaleAddpoint(String _id) {
		this._id = _id;
	}

	public SaleAddpoint(String _id, String Hdate,String Salenum,String PosCode,int Sno,Double Addpoint,String Sd){
		this._id = _id;
		this.Hdate = Hdate;
		this.Salenum = Salenum;
		this.PosCode = PosCode;
		this.Sno = Sno;
		this.Addpoint = Addpoint;
		this.Sd = Sd;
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

	public void setHdate(String Hdate) {
		this.Hdate = Hdate;
	}

	public String getSalenum() {
		return Salenum;
	}

	public void setSalenum(String Salenum) {
		this.Salenum = Salenum;
	}

	public String getPosCode() {
		return PosCode;
	}

	public void setPosCode(String PosCode) {
		this.PosCode = PosCode;
	}

	public int getSno() {
		return Sno;
	}

	public void setSno(int Sno) {
		this.Sno = Sno;
	}

	public Double getAddpoint() {
		return Addpoint;
	}

	public void setAddpoint(Double Addpoint) {
		this.Addpoint = Addpoint;
	}

	public String getSd() {
		return Sd;
	}
	public void setSd(String Sd) {
		this.Sd = Sd;
	}

	@Override
	public String toString() {
		// Uses reflection to print every field name and value, one per line.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
	
	/**
	 * 重新組裝 ID: hdate_salenum(4)_posCode_sno(5)
	 */
	public void createId(){
		// The patterns pad with leading zeros to a minimum width but keep longer numbers whole,
		// e.g. 12345 formatted with 0000 stays 12345.
		DecimalFormat dFormat4 = new DecimalFormat("0000");
		DecimalFormat dFormat5 = new DecimalFormat("00000");
		// Salenum must be numeric text, otherwise parseInt throws NumberFormatException; for Hdate
		// H, Salenum 12, PosCode P1 and Sno 7 the key becomes H_0012_P1_00007.
		String lo_Id = getHdate() + "_"+ dFormat4 .format(Integer.parseInt(getSalenum()))
				+ "_" + getPosCode() + "_" + dFormat5 .format(getSno());
		set_id(lo_Id);		
	}
}
