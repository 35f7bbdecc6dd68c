/*
 * Holds one DELIVERY_CALLNUMBER_ADDRESS row with a text key, a required Sno and optional
 * DeliveryAddress, ModDate and Sd text. DeliveryCallnumberAddressDao maps it to and from the
 * table, and DeliveryAddressLink loads it by _id.
 */
package com.norretix.pos.dao;

public class DeliveryCallnumberAddress {
    private String _id;
    private String Sno;
    private String DeliveryAddress;
    private String ModDate;
    private String Sd;

    public DeliveryCallnumberAddress() {
    }

    public DeliveryCallnumberAddress(String _id) {
        this._id = _id;
    }

    /**
     * Argument order follows the table's column order, which
     * DeliveryCallnumberAddressDao.readEntity relies on when it passes cursor columns 0 to 4.
     */
    public DeliveryCallnumberAddress(String _id, String Sno, String DeliveryAddress, String ModDate, String Sd) {
        this._id = _id;
        this.Sno = Sno;
        this.DeliveryAddress = DeliveryAddress;
        this.ModDate = ModDate;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String Sno) {
        this.Sno = Sno;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String DeliveryAddress) {
        this.DeliveryAddress = DeliveryAddress;
    }

    public String getModDate() {
        return ModDate;
    }

    public void setModDate(String ModDate) {
        this.ModDate = ModDate;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

}
