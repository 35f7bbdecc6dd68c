// Stand-in for com.android.sublcdlibrary.SubLcdCommon (the Kozen D1 sub-LCD SDK, a vendor library not published; the
// checked-in BaseSubLcd implements it): sends one framed command to the customer display.
package com.android.sublcdlibrary;

public interface SubLcdCommon {
    void doSendDataToSubLcd(byte cmd, byte[] data) throws SubLcdException;
}
