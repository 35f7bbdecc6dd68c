package com.norretix.pos.device.printer.thermal.escpos.exceptions;

/**
 * Barcode elements generic exception
 *
 * Exception lors d'un probleme de barcode
 */
public class EscPosBarcodeException extends Exception {
    /**
     * Carries only a message; no underlying cause is chained.
     */
    public EscPosBarcodeException(String errorMessage) {
        super(errorMessage);
    }
}
