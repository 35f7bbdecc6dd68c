package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Links an item code to a printer code; createId below sets the id from the item and printer codes.
 */
public class ItemPrinter {

    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("PRINTER_CODE")
    private String PrinterCode;

    public ItemPrinter() {
    }

    public ItemPrinter(String _id) {
        this._id = _id;
    }

    public ItemPrinter(String _id, String ItemCode, String PrinterCode) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.PrinterCode = PrinterCode;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getPrinterCode() {
        return PrinterCode;
    }

    public void setPrinterCode(String PrinterCode) {
        this.PrinterCode = PrinterCode;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** Uses the item code and the printer code as the id. */
    public void createId() {

        // With both codes in the id, an item linked to two printers keeps one row per printer.
        String _id = this.getItemCode() + "_" + this.getPrinterCode();
        set_id(_id);
    }
}
