package com.norretix.pos.device.printer.thermal.escpos.exceptions;

/**
 * Connection printer exception
 *
 * Exception de connexion avec l'imprimante
 */
public class EscPosConnectionException extends Exception {
    /**
     * Carries only a message; no underlying cause is chained.
     */
    public EscPosConnectionException(String errorMessage) {
        super(errorMessage);
    }
}
