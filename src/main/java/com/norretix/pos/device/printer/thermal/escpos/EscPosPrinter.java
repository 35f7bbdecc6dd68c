/*
 * Connects once at construction and keeps the characters-per-line count that callers use to lay
 * out receipt text; printerDpi and printerWidthMM are accepted but not stored.
 */
package com.norretix.pos.device.printer.thermal.escpos;

import com.norretix.pos.device.printer.thermal.escpos.connection.DeviceConnection;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosConnectionException;

/**
 * An ESC/POS printer; opens its connection when built. Resolution and paper width are given by
 * the caller but the text path needs only the characters per line.
 */
public class EscPosPrinter {
    /**
     * Protected so subclasses can send commands through it.
     */
    protected EscPosPrinterCommands printer;
    private final int printerNbrCharactersPerLine;

    /**
     * With no connection there is no printer: the commands field stays null.
     */
    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        // connect() runs inside the constructor, so a port that cannot be opened throws
        // EscPosConnectionException and no printer object is created.
        this.printer = printerConnection != null ? new EscPosPrinterCommands(printerConnection).connect() : null;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
    }

    public int getPrinterNbrCharactersPerLine() {
        return this.printerNbrCharactersPerLine;
    }
}
