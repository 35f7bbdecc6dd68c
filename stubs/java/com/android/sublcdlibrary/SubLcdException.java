// Stand-in for com.android.sublcdlibrary.SubLcdException (the Kozen D1 sub-LCD SDK, a vendor library not published):
// a failure to talk to the customer display.
package com.android.sublcdlibrary;

public class SubLcdException extends Exception {
    public SubLcdException(String message) {
        super(message);
    }
}
