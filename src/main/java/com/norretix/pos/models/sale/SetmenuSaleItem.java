/*
 * A mutable record of one item sold as part of a set menu, together with the modifiers attached to
 * it. Most fields are boxed and stay null until set, while Sno and SetitemSno are primitive ints.
 * toString dumps every field by reflection, one per line.
 */
package com.norretix.pos.models.sale;

import com.norretix.pos.dao.SaleModifier;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SetmenuSaleItem {
	private String _id;
	private String Hdate;
	private String SaleNum;
	/**
	 * Sno and SetitemSno are primitive, so they read 0 until set and an unset value cannot be told
	 * from 0. CancelSno below is boxed and reads null instead.
	 */
	private int Sno;
	private int SetitemSno;
	private String PosCode;
	private String ItemCode;
	private String ItemName;
	private String SetItemCode;
	/**
	 * Qty, Price, SetItemAddPrice, ModifierAddPrice and Amt are stored independently. No method
	 * here computes Amt from the others, so all of them must be kept consistent by the caller.
	 */
	private Double Qty;
	private Double Price;
	private Double SetItemAddPrice;
	private Double ModifierAddPrice;
	private Double Amt;
	private Double Tax0;
	private Double Tax1;
	private Double Tax2;
	private String DiscountSection;
	private String DiscountType;
	private Double DiscountAmt;
	private Double OrderDiscount;
	private Double Sprice;
	/**
	 * The three cancel fields are null by default and are not checked together. Any of them can be
	 * set without the others.
	 */
	private Integer CancelSno;
	private String CancelReason;
	private String CancelEmp;
	/**
	 * Sd is a Boolean that is null until set. Code that writes if (item.getSd()) throws
	 * NullPointerException on an unset item.
	 */
	private Boolean Sd;
	private List<SaleModifier> saleModifiers;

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
		Hdate = hdate;
	}
	public String getSaleNum() {
		return SaleNum;
	}
	public void setSaleNum(String saleNum) {
		SaleNum = saleNum;
	}
	public int getSno() {
		return Sno;
	}
	public void setSno(int sno) {
		Sno = sno;
	}
	public int getSetitemSno() {
		return SetitemSno;
	}
	public void setSetitemSno(int setitemSno) {
		SetitemSno = setitemSno;
	}
	public String getPosCode() {
		return PosCode;
	}
	public void setPosCode(String posCode) {
		PosCode = posCode;
	}
	public String getItemCode() {
		return ItemCode;
	}
	public void setItemCode(String itemCode) {
		ItemCode = itemCode;
	}
	public String getSetItemCode() {
		return SetItemCode;
	}
	public void setSetItemCode(String setItemCode) {
		SetItemCode = setItemCode;
	}
	public Double getQty() {
		return Qty;
	}
	public void setQty(Double qty) {
		Qty = qty;
	}
	public Double getPrice() {
		return Price;
	}
	public void setPrice(Double price) {
		Price = price;
	}
	public Double getSetItemAddPrice() {
		return SetItemAddPrice;
	}
	public void setSetItemAddPrice(Double setItemAddPrice) {
		SetItemAddPrice = setItemAddPrice;
	}
	public Double getModifierAddPrice() {
		return ModifierAddPrice;
	}
	public void setModifierAddPrice(Double modifierAddPrice) {
		ModifierAddPrice = modifierAddPrice;
	}
	public Double getAmt() {
		return Amt;
	}
	public void setAmt(Double amt) {
		Amt = amt;
	}
	public Double getTax0() {
		return Tax0;
	}
	public void setTax0(Double tax0) {
		Tax0 = tax0;
	}
	public Double getTax1() {
		return Tax1;
	}
	public void setTax1(Double tax1) {
		Tax1 = tax1;
	}
	public Double getTax2() {
		return Tax2;
	}
	public void setTax2(Double tax2) {
		Tax2 = tax2;
	}
	public String getDiscountSection() {
		return DiscountSection;
	}
	public void setDiscountSection(String discountSection) {
		DiscountSection = discountSection;
	}
	public String getDiscountType() {
		return DiscountType;
	}
	public void setDiscountType(String discountType) {
		DiscountType = discountType;
	}
	public Double getDiscountAmt() {
		return DiscountAmt;
	}
	public void setDiscountAmt(Double discountAmt) {
		DiscountAmt = discountAmt;
	}
	public Double getOrderDiscount() {
		return OrderDiscount;
	}
	public void setOrderDiscount(Double orderDiscount) {
		OrderDiscount = orderDiscount;
	}
	public Double getSprice() {
		return Sprice;
	}
	public void setSprice(Double sprice) {
		Sprice = sprice;
	}
	public Integer getCancelSno() {
		return CancelSno;
	}
	public void setCancelSno(Integer cancelSno) {
		CancelSno = cancelSno;
	}
	public String getCancelReason() {
		return CancelReason;
	}
	public void setCancelReason(String cancelReason) {
		CancelReason = cancelReason;
	}
	public String getCancelEmp() {
		return CancelEmp;
	}
	public void setCancelEmp(String cancelEmp) {
		CancelEmp = cancelEmp;
	}
	public Boolean getSd() {
		return Sd;
	}
	public void setSd(Boolean sd) {
		Sd = sd;
	}

	@Override
	public String toString() {
		// Uses reflection to list every declared field, private ones included, each on its own
		// line. saleModifiers is printed through the list's own toString, so each modifier appears
		// as its own toString renders it.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public List<SaleModifier> getSaleModifiers() {
		return saleModifiers;
	}
	/**
	 * Keeps the caller's list reference rather than a copy. Later changes to that list show up
	 * through getSaleModifiers, which returns the same list object.
	 */
	public void setSaleModifiers(List<SaleModifier> saleModifiers) {
		this.saleModifiers = saleModifiers;
	}
}
