/*
 * Verifies that the printer list stored under savedPrinterList chooses where a print's bytes go.
 * One test walks the settings screens to save a serial thermal receipt printer. It then prints a
 * line through PrinterHelper and inspects the bytes the SerialPort test double collected for the
 * serial path. Two other tests write the list directly and check that a printer set to none, or an
 * empty list, yields no bytes. setUp initializes prefs and clears the collected bytes, so each
 * test sees only its own output.
 */
package com.norretix.pos.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import android_serialport_api.SerialPort;

import com.google.gson.Gson;
import com.norretix.pos.R;
import com.norretix.pos.device.printer.FontStyle;
import com.norretix.pos.device.printer.PrinterHelper;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.print.EscPosText;
import com.norretix.pos.print.PosSteps;
import com.norretix.pos.setting.printer.PrinterDetailFragment;
import com.norretix.pos.setting.printer.PrinterSettingFragment;
import com.norretix.pos.setting.printer.fragment.ThermalPrinterFragment;
import com.norretix.pos.setting.printer.model.SavedPrinter;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Printer setup: the saved printer list in prefs (savedPrinterList, as the printer setting pages write it)
 * decides where the next print goes. PrinterHelper.init is what PrintManager calls before every form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrinterSetupTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreferenceManager.init(context);
        // Drops bytes collected by earlier tests; without this, the zero-length assertions would
        // fail once any earlier test has printed.
        SerialPort.clearWritten();
    }

    private static void savePrinters(SavedPrinter... printers) {
        // Serializes the printers with Gson into one JSON string under the same key, replacing
        // whatever list the process-wide prefs still hold.
        PreferenceManager.setString("savedPrinterList", new Gson().toJson(Arrays.asList(printers)));
    }

    /**
     * Runs the whole print sequence on the shared PrinterHelper: init picks the printer for
     * printerKey from the saved list, then one bold centred line, five line feeds, the print, the
     * cut and release.
     */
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
    public void printerSavedOnTheSetupScreen_receivesTheNextReceipt_asEscPos() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            Activity activity = main.get();
            try {
                // the list a fresh install seeds (UpdatePatchManagement): receipt, order and kitchen printers, all "none".
                // Set here too: PreferenceManager is a process-wide object and keeps an earlier test's prefs.
                savePrinters(PosSteps.none(1), PosSteps.none(2), PosSteps.none(3));
                // dashboard → Settings (FL158, manager PIN) → Printer tab → receipt printer row
                PosSteps.tapFunction(activity, "FL158");
                PosSteps.enterPin(activity, "1234");
                AppStart.runUntil(() -> PosSteps.visible(FragmentHelper.getInstance().settingBaseFragment), 10000);
                PosSteps.click(FragmentHelper.getInstance().settingBaseFragment.getView().findViewById(R.id.printer_btn));
                PosSteps.click(fragment(activity, PrinterSettingFragment.class).getView().findViewById(R.id.receipt_printer_layout));

                // type: thermal (serial) at 19200 baud, then Save
                View detail = fragment(activity, PrinterDetailFragment.class).getView();
                ((Spinner) detail.findViewById(R.id.select_printer_spinner)).setSelection(1); // no AP100 here: None, Thermal, VAN
                // A false condition makes runUntil simply wait 300 ms, so the type selection can
                // add the thermal page before it is looked up.
                AppStart.runUntil(() -> false, 300);
                ((Spinner) fragment(activity, ThermalPrinterFragment.class).getView().findViewById(R.id.serial_speed_spinner)).setSelection(1);
                PosSteps.click(detail.findViewById(R.id.save_printer_btn));
                // Save must have set receiptPrinterUse before the page's checked state is
                // examined.
                assertTrue(PreferenceManager.getBoolean("receiptPrinterUse", false));
                // the saved choices stay checked on the page: a thermal printer on the serial port
                View thermal = fragment(activity, ThermalPrinterFragment.class).getView();
                assertTrue("Thermal not checked", ((CompoundButton) thermal.findViewById(R.id.thermal_type_radio_button)).isChecked());
                assertTrue("Serial not checked", ((CompoundButton) thermal.findViewById(R.id.connect_type_serial)).isChecked());

                // Printed while the activity is still alive; the text mixes Latin and Hangul, so
                // the check on the bytes covers non-ASCII text too.
                printOneLine(context, "receiptPrinter", "Demo Store 데모");
            } finally {
                main.pause().stop().destroy();
            }
        }
        // Read after teardown: the bytes written to the serial path during the print stay
        // collected in SerialPort until setUp clears them.
        byte[] sent = SerialPort.written(SerialConnection.SERIAL_PORT_PATH);
        assertTrue(EscPosText.text(sent).contains("Demo Store 데모"));
        // centred and bold, then the cut at the end
        assertTrue(indexOf(sent, new byte[]{0x1B, 0x61, 0x01}) >= 0);
        assertTrue(indexOf(sent, new byte[]{0x1B, 0x45, 0x01}) >= 0);
        // The last three bytes must be exactly the cut sequence, so nothing may be sent after
        // cutPaper.
        assertArrayEquals(new byte[]{0x1D, 0x56, 0x01}, Arrays.copyOfRange(sent, sent.length - 3, sent.length));
    }

    /**
     * Polls the fragment manager for up to 10000 ms for a fragment of that class that already has
     * a view. If several match, the last one in the list wins. Throws an AssertionError naming the
     * class when none shows.
     */
    private static Fragment fragment(Activity activity, Class<? extends Fragment> cls) throws InterruptedException {
        // A one-element array lets the lambda hand its result out, since captured locals must be
        // effectively final.
        Fragment[] found = new Fragment[1];
        AppStart.runUntil(() -> {
            for (Fragment f : activity.getFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }, 10000);
        if (found[0] == null) throw new AssertionError(cls.getSimpleName() + " not shown");
        return found[0];
    }

    @Test
    public void changingTheSavedPrinter_movesTheNextPrint() {
        // Only two entries are saved: one named None for the receipt print and one named Kitchen
        // carrying 9600.
        savePrinters(new SavedPrinter(1, 0, "None", 0, 0, null, null, null, null),
                new SavedPrinter(3, 2, "Kitchen", 0, 2, 9600, null, null, null));
        printOneLine(context, "receiptPrinter", "receipt line");
        // The receipt print must leave the serial port empty, so the kitchen bytes checked next
        // can only come from the second print.
        assertEquals("a receipt printer set to none prints nothing", 0, SerialPort.written(SerialConnection.SERIAL_PORT_PATH).length);

        printOneLine(context, "kitchenPrinter", "kitchen line");
        assertTrue(EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH)).contains("kitchen line"));
    }

    @Test
    public void noSavedPrinter_printsNothing() {
        // An empty JSON array, unlike the seeded list, holds no entry at all for orderPrinter.
        PreferenceManager.setString("savedPrinterList", "[]");
        printOneLine(context, "orderPrinter", "order line");
        assertEquals(0, SerialPort.written(SerialConnection.SERIAL_PORT_PATH).length);
    }

    /**
     * Naive search that returns the first index where part starts in data, or -1. The bound i +
     * part.length <= data.length keeps data[i + j] in range: with data of length 5 and part of
     * length 3, it tries i = 0, 1 and 2. An empty part returns 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            // continue outer moves to the next start index at the first mismatching byte.
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
