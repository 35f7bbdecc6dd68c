/*
 * Stores a per-item price entry for a given section and sequence number (Hno), valid between start
 * and end dates and times that are kept as plain strings. createId builds the _id from the item
 * code, section and a zero-padded Hno.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ItemEvent {
	
	public ItemEvent() {
	}

	public ItemEvent(String _id) {
		this._id = _id;
	}

	public ItemEvent(String _id, String ItemCode, String BusiSection, int Hno, String DayType,
			String StartDate, String EndDate, String StartTime, String EndTime, Double Price,
			String Memo, String ModEmp, Date ModDate) {
		this._id = _id;
		this.ItemCode = ItemCode;
		this.BusiSection = BusiSection;
		this.Hno = Hno;
		this.DayType = DayType;
		this.StartDate = StartDate;
		this.EndDate = EndDate;
		this.StartTime = StartTime;
		this.EndTime = EndTime;
		this.Price = Price;
		this.Memo = Memo;
		this.ModEmp = ModEmp;
		this.ModDate = ModDate;
	}

	private String _id;
	
	private String ItemCode;
	
	private String BusiSection;
	
	/**
	 * Declared as a primitive int, so an entry whose Hno was never set has 0, which createId
	 * formats as "00000".
	 */
	private int Hno;
	
	private String DayType;
	
	private String StartDate;
	
	private String EndDate;
	
	private String StartTime;
	
	private String EndTime;
	
	private Double Price;
	
	private String Memo;
	
	private String ModEmp;
	
	private Date ModDate;

	public String get_id() {
		return this._id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * The DecimalFormat pads Hno to at least five digits, so ItemCode "A100", BusiSection "S1" and
	 * Hno 7 give "A100_S1_00007"; padding keeps ids of the same item and section in numeric order
	 * when sorted as text up to 99999.
	 */
	public void createId() {
		DecimalFormat dFormat = new DecimalFormat("00000");
		
		// Values above five digits are not cut off (123456 gives "123456") and negatives keep
		// their sign (-3 gives "-00003"); a null ItemCode or BusiSection appears as "null".
		String _id = this.getItemCode()+"_"+this.getBusiSection()+"_"+dFormat.format(this.getHno());
		set_id(_id);
	}
	
	public String getItemCode() {
		return this.ItemCode;
	}

	public void setItemCode(String ItemCode) {
		this.ItemCode = ItemCode;
	}

	public String getBusiSection() {
		return this.BusiSection;
	}

	public void setBusiSection(String BusiSection) {
		this.BusiSection = BusiSection;
	}

	public int getHno() {
		return this.Hno;
	}

	public void setHno(int Hno) {
		this.Hno = Hno;
	}

	public String getDayType() {
		return this.DayType;
	}

	public void setDayType(String DayType) {
		this.DayType = DayType;
	}

	public String getStartDate() {
		return this.StartDate;
	}

	public void setStartDate(String StartDate) {
		this.StartDate = StartDate;
	}

	public String getEndDate() {
		return this.EndDate;
	}

	public void setEndDate(String EndDate) {
		this.EndDate = EndDate;
	}

	public String getStartTime() {
		return this.StartTime;
	}

	public void setStartTime(String StartTime) {
		this.StartTime = StartTime;
	}

	public String getEndTime() {
		return this.EndTime;
	}

	public void setEndTime(String EndTime) {
		this.EndTime = EndTime;
	}

	public Double getPrice() {
		return this.Price;
	}

	public void setPrice(Double Price) {
		this.Price = Price;
	}

	public String getMemo() {
		return this.Memo;
	}

	public void setMemo(String Memo) {
		this.Memo = Memo;
	}

	public String getModEmp() {
		return this.ModEmp;
	}

	public void setModEmp(String ModEmp) {
		this.ModEmp = ModEmp;
	}

	public Date getModDate() {
		return this.ModDate;
	}

	public void setModDate(Date ModDate) {
		this.ModDate = ModDate;
	}

	/**
	 * Lists every field, one per line, through reflection.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
