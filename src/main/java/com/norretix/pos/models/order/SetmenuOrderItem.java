/*
 * Holds one set-menu line of an order: codes and sequence numbers, item codes and a set level,
 * quantity and price parts, three tax amounts, discount fields, hold and cancel details, a
 * modification stamp, a display name and a list of OrderModifier entries. Every accessor only
 * reads or writes its field. No totals are computed here, so Amt, Tamt and the tax fields hold
 * whatever the caller stored. toString uses the single-line SIMPLE_STYLE, unlike the multi-line
 * style of the other models.
 */
package com.norretix.pos.models.order;

import com.norretix.pos.dao.OrderModifier;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SetmenuOrderItem {
    private String       _id;
    private String       Hdate;
    private String       Hno;
    /**
     * Sno and Setlevel are primitive ints that default to 0. SetitemSno and CancelSno are boxed
     * Integers that stay null until set, so null marks an unset value only for those two.
     */
    private int          Sno;
    private Integer      SetitemSno;
    private String       PosCode;
    private String       ItemCode;
    private String       Setitemcode;
    private int          Setlevel;
    /**
     * Qty and the price, amount, tax and discount fields are boxed Doubles with no defaults, so
     * any of them may be null. Unlike OrderItemDiscount, DiscountAmt here does not start at 0.0.
     */
    private Double       Qty;
    private Double       Price;
    private Double       SetitemAddPrice;
    private Double       ModifierAddPrice;
    private Double       Amt;
    private Double       Tax0;
    private Double       Tax1;
    private Double       Tax2;
    private String       DiscountSection;
    private String       DiscountType;
    private Double       DiscountAmt;
    private Double       OrderDiscount;
    private Double       Tamt;
    /**
     * Holdtime and ModDate are mutable java.util.Date objects stored and returned as given, so
     * changing a returned Date also changes this item.
     */
    private Date         Holdtime;
    private Integer      CancelSno;
    private String       CancelReason;
    private String       CancelEmp;
    private Date         ModDate;
    private String       ModEmp;
    private String       ItemName;
    /**
     * orderModifiers is not initialized, so getOrderModifiers returns null until setOrderModifiers
     * is called. After that, the getter hands back the caller's own list rather than a copy.
     */
    private List<OrderModifier> orderModifiers;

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

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public Integer getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(Integer SetitemSno) {
        this.SetitemSno = SetitemSno;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getSetitemcode() {
        return Setitemcode;
    }

    public void setSetitemcode(String Setitemcode) {
        this.Setitemcode = Setitemcode;
    }

    public Double getQty() {
        return Qty;
    }

    public void setQty(Double Qty) {
        this.Qty = Qty;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public Double getSetitemAddPrice() {
        return SetitemAddPrice;
    }

    public void setSetitemAddPrice(Double SetitemAddPrice) {
        this.SetitemAddPrice = SetitemAddPrice;
    }

    public Double getModifierAddPrice() {
        return ModifierAddPrice;
    }

    public void setModifierAddPrice(Double ModifierAddPrice) {
        this.ModifierAddPrice = ModifierAddPrice;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    public Double getTax0() {
        return Tax0;
    }

    public void setTax0(Double Tax0) {
        this.Tax0 = Tax0;
    }

    public Double getTax1() {
        return Tax1;
    }

    public void setTax1(Double Tax1) {
        this.Tax1 = Tax1;
    }

    public Double getTax2() {
        return Tax2;
    }

    public void setTax2(Double Tax2) {
        this.Tax2 = Tax2;
    }

    public String getDiscountSection() {
        return DiscountSection;
    }

    public void setDiscountSection(String DiscountSection) {
        this.DiscountSection = DiscountSection;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String DiscountType) {
        this.DiscountType = DiscountType;
    }

    public Double getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(Double DiscountAmt) {
        this.DiscountAmt = DiscountAmt;
    }

    public Double getOrderDiscount() {
        return OrderDiscount;
    }

    public void setOrderDiscount(Double OrderDiscount) {
        this.OrderDiscount = OrderDiscount;
    }

    public Double getTamt() {
        return Tamt;
    }

    public void setTamt(Double Tamt) {
        this.Tamt = Tamt;
    }

    public Date getHoldtime() {
        return Holdtime;
    }

    public void setHoldtime(Date Holdtime) {
        this.Holdtime = Holdtime;
    }

    public Integer getCancelSno() {
        return CancelSno;
    }

    public void setCancelSno(Integer CancelSno) {
        this.CancelSno = CancelSno;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    public String getCancelEmp() {
        return CancelEmp;
    }

    public void setCancelEmp(String CancelEmp) {
        this.CancelEmp = CancelEmp;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public List<OrderModifier> getOrderModifiers() {
        return orderModifiers;
    }

    public void setOrderModifiers(List<OrderModifier> orderModifiers) {
        this.orderModifiers = orderModifiers;
    }

    public int getSetlevel() {
        return Setlevel;
    }

    public void setSetlevel(int setlevel) {
        Setlevel = setlevel;
    }

    @Override
    public String toString() {
        // SIMPLE_STYLE writes all field values on one line without field names, so the output is
        // read by position. Values of orderModifiers appear through the list's own toString.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SIMPLE_STYLE);
    }
}
