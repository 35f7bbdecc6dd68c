/*
 * Links one item code to one cup section; createId builds the _id from the two values, and
 * ItemCupDao stores the result in the ITEM_CUP table.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ItemCup {
	
	public ItemCup() {
	}

	public ItemCup(String _id) {
		this._id = _id;
	}

	public ItemCup(String _id, String ItemCode, String CupSection) {
		this._id = _id;
		this.ItemCode = ItemCode;
		this.CupSection = CupSection;
	}

	private String _id;
	
	private String ItemCode;
	
	private String CupSection;

	public String get_id() {
		return this._id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * Joins the two fields with an underscore, so ItemCode "A100" and CupSection "HOT" give
	 * "A100_HOT"; a null field shows up as the text "null", so set both first.
	 */
	public void createId() {
		String _id = this.getItemCode()+"_"+this.getCupSection();
		set_id(_id);
	}
	
	public String getItemCode() {
		return this.ItemCode;
	}

	public void setItemCode(String ItemCode) {
		this.ItemCode = ItemCode;
	}

	public String getCupSection() {
		return this.CupSection;
	}

	public void setCupSection(String CupSection) {
		this.CupSection = CupSection;
	}

	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
