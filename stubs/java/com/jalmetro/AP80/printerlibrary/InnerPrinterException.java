// Stand-in for the AP80/Kozen printer SDK's InnerPrinterException (vendor SDK, renamed to com.jalmetro.AP80 in this
// project, not published): thrown when the built-in printer service can't be bound.
package com.jalmetro.AP80.printerlibrary;

public class InnerPrinterException extends Exception {
    public InnerPrinterException(String message) {
        super(message);
    }
}
