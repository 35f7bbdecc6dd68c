/*
 * Maps a saved printer's numeric type to a backend: 1 gives AP100Printer, 2 ThermalPrinter, 3
 * VANPrinter, and any other value null.
 */
package com.norretix.pos.device.printer;

import android.util.Log;

import com.norretix.pos.device.printer.ap100.AP100Printer;
import com.norretix.pos.device.printer.thermal.ThermalPrinter;
import com.norretix.pos.device.printer.thermal.escpos.connection.DeviceConnection;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.device.printer.vanprinter.VANPrinter;
import com.norretix.pos.setting.printer.model.SavedPrinter;
import com.norretix.pos.util.LogHelper;

public class PrinterFactory {

    private static final String TAG = "PrinterFactory";

    public PrinterFactory() {}

    public static Printer factory(SavedPrinter savedPrinter) {
        int type = savedPrinter.getPrinterType();
        Log.d(TAG, "factory: type = " + type);
        switch (type) {
            case 1:
                return new AP100Printer();
            case 2:
                // Only connect type 2 creates a SerialConnection at the saved speed; any other
                // connect type hands null to ThermalPrinter.
                DeviceConnection deviceConnection = null;
                // connect type 2: serial
                if (savedPrinter.getConnectType() == 2) {
                    deviceConnection = new SerialConnection(savedPrinter.getSerialSpeed());
                }
                try {
                    return new ThermalPrinter(deviceConnection);
                } catch (Exception e) {
                    LogHelper.exception(e);
                    return null;
                }
            case 3:
                return new VANPrinter();
            default:
                return null;
        }
    }
}
