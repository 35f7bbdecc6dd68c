/*
 * Holds one coupon target entry, a key/value pair identified by a coupon number and a sequence
 * number, and createId builds its text key from those two.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CloudCouponTargetItemTemp {

    private String _id; //CouponNo_Sno
    private String CouponNo;
    /**
     * A primitive int, so it defaults to 0 when unset and cannot be null.
     */
    private int Sno;
    private String Key;
    private String Value;

    public CloudCouponTargetItemTemp() {
    }

    public CloudCouponTargetItemTemp(String _id) {
        this._id = _id;
    }

    public CloudCouponTargetItemTemp(String _id, String CouponNo, int Sno, String Key, String Value) {
        this._id = _id;
        this.CouponNo = CouponNo;
        this.Sno = Sno;
        this.Key = Key;
        this.Value = Value;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Must run after CouponNo and Sno are set, and it overwrites any existing _id.
     */
    public void createId() {
        DecimalFormat dFormat = new DecimalFormat("00000");
        // Sno is zero-padded to at least five digits: CouponNo "C1" with Sno 7 gives "C1_00007",
        // while Sno 123456 keeps all six digits as "C1_123456".
        String cashunitId = getCouponNo() + "_" + dFormat.format(getSno());

        set_id(cashunitId);
    }

}
