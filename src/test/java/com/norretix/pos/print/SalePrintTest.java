/*
 * Drives one sale end to end through the screens and reads the serial printer's bytes back as
 * text. The stub server and dashboard come from AppStart, the printer list and cashier from
 * PosSteps, and the printed text from SerialPort's recorded writes, decoded by EscPosText. The
 * written bytes are cleared before each part, so the kitchen check and the receipt check each see
 * only their own print.
 */
package com.norretix.pos.print;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import android_serialport_api.SerialPort;

import com.norretix.pos.R;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Printing: a dine-in order saved from the table's order screen prints its kitchen ticket, and its cash payment prints
 * the customer receipt, both on the serial thermal printer the printer setup saved (SerialPort stand-in keeps the bytes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalePrintTest {

    @Test
    public void tableOrderPrintsKitchenTicket_andCashPaymentPrintsReceipt() throws Exception {
        // The stub server is closed by try-with-resources, after the inner finally has torn the
        // activity down.
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            Activity activity = main.get();
            try {
                // The print service runs before any printer is saved; runPrintService only needs
                // the dashboard to have started it.
                PosSteps.runPrintService();
                // Receipt (1) and kitchen (3) go to the serial thermal printer; order (2) has
                // none.
                PosSteps.savePrinters(PosSteps.serialThermal(1), PosSteps.none(2), PosSteps.serialThermal(3));
                PosSteps.cashierIn("0001");
                SerialPort.clearWritten();

                // table T1: a Cola, Fries (kitchen printer K1) with quantity +1, then Order (save)
                PosSteps.tapFunction(activity, "FL100");
                PosSteps.enterPin(activity, "1234");
                PosSteps.openTable(activity, "T1");
                PosSteps.orderItem("Cola", "Drinks");
                PosSteps.orderItem("Fries", "Mains");
                // The plus key acts on the line added last, Fries, so its quantity becomes 2.
                PosSteps.tapOrderScreen(R.id.addQtyTop);
                PosSteps.tapOrderScreen(R.id.rorderBtn);
                String kitchen = printed(text -> text.contains("Fries"));
                // (?s) lets .* span newlines, so the 2 and Fries only need to appear together
                // somewhere in the ticket.
                assertTrue(kitchen, kitchen.matches("(?s).*2\\s+Fries.*"));
                assertFalse("Cola has no kitchen printer", kitchen.contains("Cola"));

                // back on the floor: reopen T1 and pay cash with a 10,000 won note (8,000 + 10% VAT = 8,800)
                SerialPort.clearWritten();
                PosSteps.openTable(activity, "T1");
                PosSteps.tapOrderScreen(R.id.rcashBtn);
                View cash = PosSteps.dialog(activity, "CashPaymentFragment");
                // Expected sums: Fries 2 = 6,000, plus Cola 2,000 = 8,000; 10% VAT adds 800, for a
                // total of 8,800. The 10,000 note leaves 1,200 change, which the receipt checks
                // below read back.
                PosSteps.click(cash.findViewWithTag("10000")); // the cash-unit key of the CU row 10000
                PosSteps.click(cash.findViewById(R.id.numpad_ok_btn));
                String receipt = printed(text -> text.contains("Change"));
                assertTrue(receipt, receipt.contains("Demo Bistro"));
                assertTrue(receipt, receipt.matches("(?s).*Fries\\s+2\\s+6,000.*"));
                assertTrue(receipt, receipt.matches("(?s).*Cola\\s+1\\s+2,000.*"));
                assertTrue(receipt, receipt.matches("(?s).*TOTAL\\s+8,800.*"));
                assertTrue(receipt, receipt.matches("(?s).*Change\\s+1,200.*"));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Waits for the print queue (one job every 500 ms) until the printer has text that passes the check. */
    private static String printed(java.util.function.Predicate<String> done) throws InterruptedException {
        String[] text = {""};
        // Each poll decodes every byte written to the port so far, not only the new ones, so the
        // check sees the whole print. The last text is returned even when the check never passed,
        // so the assertion message shows what was printed.
        AppStart.runUntil(() -> done.test(text[0] = EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH))), 20000);
        System.out.println("---- printed ----\n" + text[0]);
        return text[0];
    }
}
