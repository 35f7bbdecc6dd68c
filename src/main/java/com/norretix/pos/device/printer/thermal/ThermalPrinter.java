/*
 * Adapts the ESC/POS printer to the app's Printer interface. addPrintData turns a FontStyle into
 * alignment, size and weight commands, and startPrint sends the buffered data followed by a reset.
 * cutPaper and lineFeed advance the paper, and release disconnects. Every operation catches
 * exceptions and only logs them, so callers learn of failures only through the log.
 */
package com.norretix.pos.device.printer.thermal;

import android.content.Context;

import com.norretix.pos.device.printer.FontStyle;
import com.norretix.pos.device.printer.Printer;
import com.norretix.pos.device.printer.thermal.escpos.EscPosPrinter;
import com.norretix.pos.device.printer.thermal.escpos.EscPosPrinterCommands;
import com.norretix.pos.device.printer.thermal.escpos.connection.DeviceConnection;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosConnectionException;
import com.norretix.pos.util.LogHelper;

public class ThermalPrinter extends EscPosPrinter implements Printer {

    private static final String TAG = "ThermalPrinter";

    public ThermalPrinter(DeviceConnection deviceConnection) throws EscPosConnectionException {
        // The three numeric settings are fixed here, so every instance is configured the same way.
        super(deviceConnection, 203, 48f, 42);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void addPrintData(String data, FontStyle fontStyle) {

        // Each of these stays null unless a branch below sets it; only size and weight ever get a
        // value.
        byte[] textSize = null, textColor = null,
                textRevColor = null, textWeight = null,
                textUnderline = null, textDoubleStrike = null;
        try {

            // 0 = left, 1 = centre, 2 = right
            if (fontStyle.align == FontStyle.ALIGN_LEFT) {
                // Each alignment is applied through a new line carrying the align command, so
                // every call starts on its own line. An align value outside the three constants
                // adds no line.
                printer.newLine(EscPosPrinterCommands.TEXT_ALIGN_LEFT);
            } else if (fontStyle.align == FontStyle.ALIGN_CENTER) {
                printer.newLine(EscPosPrinterCommands.TEXT_ALIGN_CENTER);
            } else if (fontStyle.align == FontStyle.ALIGN_RIGHT) {
                printer.newLine(EscPosPrinterCommands.TEXT_ALIGN_RIGHT);
            }

            // Only the vertical size maps to a command, double height; any other fontSize leaves
            // textSize null.
            if (fontStyle.fontSize == FontStyle.FONT_SIZE_VERTICAL) {
                textSize = EscPosPrinterCommands.TEXT_SIZE_DOUBLE_HEIGHT;
            }

            // text type 1 = bold
            if (fontStyle.textType == FontStyle.TEXT_TYPE_BOLD) {
                textWeight = EscPosPrinterCommands.TEXT_WEIGHT_BOLD;
            }

            printer.printText(data, textSize, textColor, textRevColor, textWeight, textUnderline, textDoubleStrike);

        } catch (Exception e) {
            // On failure the method still returns normally and the caller is not told.
            LogHelper.exception(e);
        }
    }

    @Override
    public void startPrint() {
        try {
            // Sends what is already buffered, then sends again after the reset so the reset goes
            // out at once.
            printer.getPrinterConnection().send();
            printer.reset();
            printer.getPrinterConnection().send();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void cutPaper() {
        try {
            // Paper is fed before the cut, so the cut falls after the printed content.
            printer.feedPaper(500);
            printer.cutPaper();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void lineFeed(int size) {
        try {
            printer.feedPaper(size);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void release() {
        try {
            // Errors while disconnecting are only logged.
            printer.disconnect();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
}
