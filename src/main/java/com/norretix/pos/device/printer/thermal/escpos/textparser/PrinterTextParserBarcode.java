/*
 * Turns one barcode tag from the printer's markup into a printable element. The constructor reads
 * the alignment, the height, width and text-position attributes and the barcode type, then builds
 * the matching Barcode subclass from the trimmed tag content. print applies the stored alignment
 * and then sends the barcode through the printer commands. length reports a whole printer line, so
 * layout code treats the barcode as filling its line.
 */
package com.norretix.pos.device.printer.thermal.escpos.textparser;

import com.norretix.pos.device.printer.thermal.escpos.EscPosPrinter;
import com.norretix.pos.device.printer.thermal.escpos.EscPosPrinterCommands;
import com.norretix.pos.device.printer.thermal.escpos.barcode.Barcode;
import com.norretix.pos.device.printer.thermal.escpos.barcode.Barcode128;
import com.norretix.pos.device.printer.thermal.escpos.barcode.Barcode39;
import com.norretix.pos.device.printer.thermal.escpos.barcode.BarcodeEAN13;
import com.norretix.pos.device.printer.thermal.escpos.barcode.BarcodeEAN8;
import com.norretix.pos.device.printer.thermal.escpos.barcode.BarcodeUPCA;
import com.norretix.pos.device.printer.thermal.escpos.barcode.BarcodeUPCE;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosBarcodeException;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosEncodingException;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosParserException;

import java.util.Hashtable;

/**
 * Printer text parser barcode
 *
 * Moyen de parcourir le text saisi au format xml de l'imprimante
 * Imprim les codes barres
 */
public class PrinterTextParserBarcode implements IPrinterTextParserElement {
    /**
     * Set to the printer's characters per line, not to the size of the barcode data.
     */
    private int length;
    private Barcode barcode;
    /**
     * ESC/POS alignment bytes: "C" gives centre, "R" gives right, and any other value keeps left.
     */
    private byte[] align;

    public PrinterTextParserBarcode(PrinterTextParserColumn printerTextParserColumn, String textAlign, Hashtable<String, String> barcodeAttributes, String content) throws EscPosParserException, EscPosBarcodeException {
        // The printer is reached through the column, its line and the parser, and is handed to
        // every barcode constructor.
        EscPosPrinter printer = printerTextParserColumn.getLine().getTextParser().getPrinter();

        // Whitespace around the tag content is removed before the barcode class receives it.
        String code = content.trim();

        // Alignement
        align=EscPosPrinterCommands.TEXT_ALIGN_LEFT;
        // A null textAlign would throw NullPointerException here, because a String switch needs a
        // non-null value.
        switch(textAlign){
            case "C":
                align=EscPosPrinterCommands.TEXT_ALIGN_CENTER;
                break;
            case "R":
                align=EscPosPrinterCommands.TEXT_ALIGN_RIGHT;
                break;
        }

        // Length: a full line of characters
        length = printer.getPrinterNbrCharactersPerLine();

        // Extraxt Barcode
        // Height
        float height = 10f;
        if (barcodeAttributes.containsKey("height")) {
            String heightAttribute = barcodeAttributes.get("height");
            if (heightAttribute == null)
                throw new EscPosParserException("Invalid barcode attribute: height");

            try {
                // For example, height='15.5' gives 15.5, while a non-numeric value such as 'abc'
                // raises EscPosParserException instead of NumberFormatException.
                height = Float.parseFloat(heightAttribute);
            } catch (NumberFormatException e) {
                throw new EscPosParserException("Invalid barcode height value");
            }
        }

        // Width
        float width = 0f;
        // Without this attribute the width stays 0 and is passed to the barcode class unchanged.
        if (barcodeAttributes.containsKey("width")) {
            String widthAttribute = barcodeAttributes.get("width");
            if (widthAttribute == null)
                throw new EscPosParserException("Invalid barcode attribute: width");

            try {
                width = Float.parseFloat(widthAttribute);
            } catch (NumberFormatException e) {
                throw new EscPosParserException("Invalid barcode width value");
            }
        }

        // Position: 0 = no text, 1 = above, 2 = under
        int position = 2;
        // Only "none" (0) and "above" (1) change the placement; any other value, such as "below",
        // falls back to 2, under.
        if (barcodeAttributes.containsKey("text")) {
            String positionAttribute = barcodeAttributes.get("text");
            if (positionAttribute == null)
                throw new EscPosParserException("Invalid barcode attribute: text");

            switch (positionAttribute) {
                case "none":
                    position = 0;
                    break;

                case "above":
                    position = 1;
                    break;

                default:
                    position = 2;
                    break;
            }
        }

        // Barcode type
        String barcodeType = "ean13";
        // Without a type attribute the barcode is built as EAN-13.
        if (barcodeAttributes.containsKey("type")) {
            barcodeType = barcodeAttributes.get("type");
            if (barcodeType == null)
                throw new EscPosParserException("Invalid barcode attribute : type");
        }

        // Matching is case-sensitive, so "EAN13" reaches the default branch and fails. The barcode
        // constructors may throw EscPosBarcodeException for content they reject, and this
        // constructor passes it on.
        switch (barcodeType) {
            case "39":
                barcode = new Barcode39(printer, code, width, height, position);
                break;

            case "128":
                barcode = new Barcode128(printer, code, width, height, position);
                break;

            case "ean8":
                barcode = new BarcodeEAN8(printer, code, width, height, position);
                break;

            case "upca":
                barcode = new BarcodeUPCA(printer, code, width, height, position);
                break;

            case "upce":
                barcode = new BarcodeUPCE(printer, code, width, height, position);
                break;

            case "ean13":
                barcode = new BarcodeEAN13(printer, code, width, height, position);
                break;

            default:
                throw new EscPosParserException("Invalid barcode attribute : type");
        }
    }

    @Override
    public PrinterTextParserBarcode print(EscPosPrinterCommands printerSocket) {
        // setAlign returns the commands object, so the alignment is in place before the barcode
        // bytes are sent.
        printerSocket.setAlign(align).printBarcode(barcode);
        // Returns itself to satisfy the interface, and declares none of the interface's checked
        // exceptions.
        return this;
    }

    @Override
    public int length() throws EscPosEncodingException {
        return length;
    }
}
