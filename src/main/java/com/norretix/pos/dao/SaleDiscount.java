/*
 * Holds one discount line of a sale: the sale's Hdate, Salenum and PosCode, a line number Sno, and
 * the discount's section, rate, amount, coupon number and Sd flag. createId derives the _id text
 * key from the three sale fields, so those must be set before it is called. toString lists every
 * field by reflection.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleDiscount {

	private String _id;// 主键索引 (销售日期_4位销售单号_PosCode)

	// 销售表主键
	private String Hdate;
	private String Salenum;
	private String PosCode;

	// 销售折扣项目
	private int Sno;// 序号
	// 折扣区分
	private String DiscountSection;
	// 折扣率
	private Double DiscountRate;
	// 折扣金额
	private Double Amt;
	// 折价劵号码
	private String CouponNo;
	// 1:上传此资料
	private String Sd;

	public SaleDiscount() {
	}

	public SaleDiscount(String _id) {
		this._id = _id;
	}

	public SaleDiscount(String _id, String Hdate, String Salenum,
			String PosCode, int Sno, String DiscountSection,
			Double DiscountRate, Double Amt, String CouponNo, String Sd) {
		this._id = _id;
		this.Hdate = Hdate;
		this.Salenum = Salenum;
		this.PosCode = PosCode;
		this.Sno = Sno;
		this.DiscountSection = DiscountSection;
		this.DiscountRate = DiscountRate;
		this.Amt = Amt;
		this.CouponNo = CouponNo;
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

	public String getDiscountSection() {
		return DiscountSection;
	}

	public void setDiscountSection(String DiscountSection) {
		this.DiscountSection = DiscountSection;
	}

	public Double getDiscountRate() {
		return DiscountRate;
	}

	public void setDiscountRate(Double DiscountRate) {
		this.DiscountRate = DiscountRate;
	}

	public Double getAmt() {
		return Amt;
	}

	public void setAmt(Double Amt) {
		this.Amt = Amt;
	}

	public String getCouponNo() {
		return CouponNo;
	}

	public void setCouponNo(String CouponNo) {
		this.CouponNo = CouponNo;
	}

	public String getSd() {
		return Sd;
	}

	public void setSd(String Sd) {
		this.Sd = Sd;
	}

	@Override
	public String toString() {
		// The reflective output prints each field on its own line, including nulls, which suits
		// logging a whole record.
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	public void createId() {
		// 销售日期_4位销售单号_PosCode
		DecimalFormat dFormat = new DecimalFormat("0000");
		// Integer.parseInt throws NumberFormatException when Salenum is null or not a whole
		// number, and _id is then left unchanged.
		String _id = this.getHdate()
				+ "_"
				+ dFormat.format(Integer.parseInt(this.getSalenum()))
				+ "_"+this.getPosCode();
		this.set_id(_id);
	}

}
