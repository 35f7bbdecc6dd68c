package com.norretix.pos.device.printer.thermal.escpos.textparser;

import com.norretix.pos.device.printer.thermal.escpos.EscPosPrinterCommands;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosConnectionException;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosEncodingException;

/**
 * Printer text parser element
 *
 * Element a imprimer dans le texte de configuration de l'imprimante
 */
public interface IPrinterTextParserElement {
    /**
     * Returns an element so calls can chain; the barcode element returns itself.
     */
    IPrinterTextParserElement print(EscPosPrinterCommands printerCommands) throws EscPosEncodingException, EscPosConnectionException;
    /**
     * Width in characters that this element takes on its line.
     */
    int length() throws EscPosEncodingException;
}
