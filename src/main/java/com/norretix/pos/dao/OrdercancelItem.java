/*
 * Holds one cancelled order line as a plain data object. Each field carries a @SerializedName
 * equal to its own name, so Gson reads and writes JSON keys exactly as the fields are spelled, and
 * the two timestamps are java.util.Date values. Getters and setters only store and return values
 * with no checks, so the boxed Double and reference fields stay null until set, while Sno and
 * SetitemSno default to 0. createId derives the string key from Hdate, Hno, PosCode and the two
 * sequence numbers, so those must be filled in before it is called. The DAO uses that key as the
 * table's primary key.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrdercancelItem {
    /**
     * String primary key, null until a constructor, set_id or createId fills it; the DAO binds it
     * unconditionally as non-null text, so it must be set before the entity is persisted.
     */
    @SerializedName("_id") private String _id;
    @SerializedName("Hdate") private String Hdate;     //(10:YYYYMMDD)
    @SerializedName("Hno") private String Hno;         // (7:點線系統流水號) 唯一
    @SerializedName("PosCode") private String PosCode; //(3:POS機)
    /**
     * Primitive int, so it is 0 rather than null when never set; createId pads it to five digits.
     */
    @SerializedName("Sno") private int Sno;            // 序號
    @SerializedName("SetitemSno") private int SetitemSno; //相對點單序號
    @SerializedName("ItemCode") private String ItemCode;
    @SerializedName("Setitemcode") private String Setitemcode; //(3)套餐項(物料)號碼
    /**
     * Boxed Double so that an absent value stays distinct from 0 and maps to SQL NULL in the DAO;
     * unboxing a null here in arithmetic would throw NullPointerException.
     */
    @SerializedName("Qty") private Double Qty; //數量
    @SerializedName("Price") private Double Price;
    @SerializedName("SetitemAddPrice") private Double SetitemAddPrice;  //加價購
    @SerializedName("ModifierAddPrice") private Double ModifierAddPrice; //加點客製化
    @SerializedName("Amt") private Double Amt;
    @SerializedName("DiscountSection") private String DiscountSection;  //折扣區分
    @SerializedName("DiscountAmt") private Double DiscountAmt;
    @SerializedName("Sprice") private Double Sprice;
    @SerializedName("CancelReason") private String CancelReason; // (10), 作廢原因名稱, 由bcc_pos_cuscode, 畫面名稱SO1000003, csKey=POS015
    @SerializedName("CancelEmp") private String CancelEmp; //(8) , 作廢人員, 由bcc_pos_emp,畫面名稱中文姓名
    @SerializedName("CancelDate") private Date CancelDate; // (DateTime) 資料庫異動時間(在client端新增後, 由後台更新同步回client端, 此時在計算檢查請款時, 這個若有值... 就表示該筆點單無效, 要去bcc_pos_ordercancel_item去找明細)
    @SerializedName("OrderDate") private Date OrderDate; //(dateTime) 原點單日期時間
    
    /**
     * Leaves every reference field null and both sequence numbers 0; Gson uses a no-argument
     * constructor when one exists, so deserialised objects start from this state.
     */
    public OrdercancelItem(){
        
    }
    
    public OrdercancelItem(String _id){
        this._id = _id;
    }

    /**
     * Parameter order matches the DAO's column indices 0 to 19, and readEntity passes cursor
     * values positionally, so reordering or inserting parameters silently shifts values between
     * fields.
     */
    public OrdercancelItem(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, String ItemCode, String Setitemcode, Double Qty, Double Price, Double SetitemAddPrice, Double ModifierAddPrice, Double Amt, String DiscountSection, Double DiscountAmt, Double Sprice, String CancelReason, String CancelEmp, Date CancelDate, Date OrderDate) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.ItemCode = ItemCode;
        this.Setitemcode = Setitemcode;
        this.Qty = Qty;
        this.Price = Price;
        this.SetitemAddPrice = SetitemAddPrice;
        this.ModifierAddPrice = ModifierAddPrice;
        this.Amt = Amt;
        this.DiscountSection = DiscountSection;
        this.DiscountAmt = DiscountAmt;
        this.Sprice = Sprice;
        this.CancelReason = CancelReason;
        this.CancelEmp = CancelEmp;
        this.CancelDate = CancelDate;
        this.OrderDate = OrderDate;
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

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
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

    public int getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(int SetitemSno) {
        this.SetitemSno = SetitemSno;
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

    public String getDiscountSection() {
        return DiscountSection;
    }

    public void setDiscountSection(String DiscountSection) {
        this.DiscountSection = DiscountSection;
    }

    public Double getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(Double DiscountAmt) {
        this.DiscountAmt = DiscountAmt;
    }

    public Double getSprice() {
        return Sprice;
    }

    public void setSprice(Double Sprice) {
        this.Sprice = Sprice;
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

    public Date getCancelDate() {
        return CancelDate;
    }

    public void setCancelDate(Date CancelDate) {
        this.CancelDate = CancelDate;
    }

    public Date getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(Date OrderDate) {
        this.OrderDate = OrderDate;
    }
    
    @Override
    public String toString() {
        // Reflection lists every field, including nulls, one per line, so output grows with each
        // field added.
        return (ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE));
    }
    
    // Builds the id as Hdate_Hno_PosCode_Sno_SetitemSno, with both sequence numbers zero-padded to 5 digits
    public void createId(){
        // The pattern pads to at least five digits without truncating, e.g. 7 gives "00007" and
        // 123456 stays "123456".
        DecimalFormat dFormat = new DecimalFormat("00000");
        // String concatenation turns a null Hdate, Hno or PosCode into the text "null" instead of
        // failing, e.g. Hdate "D", Hno "H1", PosCode "P1", Sno 7, SetitemSno 12 gives
        // "D_H1_P1_00007_00012".
        String _id = getHdate()+"_"+ getHno()+"_"+getPosCode()+"_"+ dFormat.format(getSno())+"_"+
                dFormat.format(getSetitemSno());
        // Overwrites any earlier _id; calling this after the row was stored changes the key, so
        // the DAO would then address a different row.
        set_id(_id);
    } 
}
