package com.norretix.pos.device.printer.thermal.escpos.exceptions;

/**
 * Parse printer text exception
 *
 * Exception lors de l'alyse du texte d'impression
 */
public class EscPosParserException extends Exception {
    /**
     * Carries only a message; no underlying cause is chained.
     */
    public EscPosParserException(String errorMessage) {
        super(errorMessage);
    }
}
