package com.norretix.pos.device.printer.thermal.escpos.exceptions;

/**
 * Encoding printer exception
 *
 * Exception d'encodage pour l'impression
 */
public class EscPosEncodingException extends Exception {
    /**
     * Carries only a message; no underlying cause is chained.
     */
    public EscPosEncodingException(String errorMessage) {
        super(errorMessage);
    }
}
