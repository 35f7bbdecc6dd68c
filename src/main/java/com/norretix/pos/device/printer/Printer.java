/*
 * Printer backends are initialised, fed text with addPrintData, then sent with startPrint;
 * PrinterHelper forwards to one.
 */
package com.norretix.pos.device.printer;

import android.content.Context;

public interface Printer {
    void init(Context context);

    void addPrintData(String text, FontStyle fontStyle);

    void startPrint();

    void cutPaper();

    void lineFeed(int n);

    /**
     * Closes all associated resources and connections.
     */
    void release();
}
