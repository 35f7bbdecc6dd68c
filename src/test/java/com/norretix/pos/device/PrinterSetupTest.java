package com.norretix.pos.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import android_serialport_api.SerialPort;

import com.google.gson.Gson;
import com.norretix.pos.device.printer.FontStyle;
import com.norretix.pos.device.printer.PrinterHelper;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.print.EscPosText;
import com.norretix.pos.setting.printer.model.SavedPrinter;
import com.norretix.pos.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Printer setup (job 22): the saved printer list in prefs (savedPrinterList, as the printer setting pages write it)
 * decides where the next print goes. PrinterHelper.init is what PrintManager calls before every form.
 */
// The manifest's DefaultApp_ doesn't compile yet (core); these classes need no application state.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreferenceManager.init(context);
        SerialPort.clearWritten();
    }

    private static void savePrinters(SavedPrinter... printers) {
        PreferenceManager.setString("savedPrinterList", new Gson().toJson(Arrays.asList(printers)));
    }

    private static void printOneLine(Context context, String printerKey, String text) {
        PrinterHelper helper = PrinterHelper.getInstance();
        helper.init(context, printerKey);
        helper.addPrintData(text, new FontStyle(FontStyle.ALIGN_CENTER, FontStyle.TEXT_TYPE_BOLD, FontStyle.FONT_SIZE, 0));
        helper.lineFeed(5);
        helper.startPrint();
        helper.cutPaper();
        helper.release();
    }

    @Test
    public void savedSerialThermalPrinter_receivesTheNextReceipt_asEscPos() {
        savePrinters(new SavedPrinter(1, 2, "Counter", 0, 2, 19200, null, null, null),
                new SavedPrinter(2, 0, "None", 0, 0, null, null, null, null),
                new SavedPrinter(3, 0, "None", 0, 0, null, null, null, null));

        printOneLine(context, "receiptPrinter", "Demo Store 데모");

        byte[] sent = SerialPort.written(SerialConnection.SERIAL_PORT_PATH);
        assertTrue(EscPosText.text(sent).contains("Demo Store 데모"));
        // centred and bold, then the cut at the end
        assertTrue(indexOf(sent, new byte[]{0x1B, 0x61, 0x01}) >= 0);
        assertTrue(indexOf(sent, new byte[]{0x1B, 0x45, 0x01}) >= 0);
        assertArrayEquals(new byte[]{0x1D, 0x56, 0x01}, Arrays.copyOfRange(sent, sent.length - 3, sent.length));
    }

    @Test
    public void changingTheSavedPrinter_movesTheNextPrint() {
        savePrinters(new SavedPrinter(1, 0, "None", 0, 0, null, null, null, null),
                new SavedPrinter(3, 2, "Kitchen", 0, 2, 9600, null, null, null));
        printOneLine(context, "receiptPrinter", "receipt line");
        assertEquals("a receipt printer set to none prints nothing", 0, SerialPort.written(SerialConnection.SERIAL_PORT_PATH).length);

        printOneLine(context, "kitchenPrinter", "kitchen line");
        assertTrue(EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH)).contains("kitchen line"));
    }

    @Test
    public void noSavedPrinter_printsNothing() {
        PreferenceManager.setString("savedPrinterList", "[]");
        printOneLine(context, "orderPrinter", "order line");
        assertEquals(0, SerialPort.written(SerialConnection.SERIAL_PORT_PATH).length);
    }

    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
