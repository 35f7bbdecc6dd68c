/*
 * Robolectric tests that pay orders on the tender screen and check the sale rows that are saved.
 * They also check the text printed to a serial thermal printer and the bitmap sent to the customer
 * display. One TenderPaymentTest instance supplies the steps. @Before drives it to the dashboard,
 * @After stops it, and each test orders onto the tender screen and pays. Printed text is read back
 * from SerialPort.written and decoded with EscPosText. The sale is taken from saleBL once
 * steps.awaitSale returns it.
 */
package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sublcdlibrary.SubLcdHelper;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.device.second.SecondDisplay;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.complex.ComplexBaseFragment;
import com.norretix.pos.print.EscPosText;
import com.norretix.pos.print.PosSteps;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.tipadjustments.TipAdjustmentsDialog;
import com.norretix.pos.util.LanguageUtil;

import android_serialport_api.SerialPort;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

/** Slips in the payment and device jobs, each from the dashboard through the tender screen's steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the customer display's picture is drawn
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // as TenderPaymentTest: the app's singletons outlive a test in this JVM
public class PaymentSlipsTest {
    /**
     * Used only as a helper whose instance holds the activity between start, test and stop; its
     * own tests are not run from here.
     */
    private final TenderPaymentTest steps = new TenderPaymentTest();

    @Before
    public void start() throws Exception {
        steps.startToDashboard();
    }

    @After
    public void stop() {
        steps.stop();
    }

    /** The App Card key starts the payment app for a result; its approval (amount echoed) is recorded and ends the sale. */
    @Test
    public void appCardApprovalIsRecordedAsAPayment() throws Exception {
        ComplexBaseFragment tender = steps.orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        tender.getView().findViewById(R.id.appCardBtn).performClick();
        // A one-element array lets the polling lambda hand out the intent it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // ShadowActivity's getNextStartedActivityForResult removes the intent it returns, so each
        // poll looks at the next recorded start.
        assertTrue("payment app not started", steps.awaitWithPassword(
                () -> (started[0] = shadowOf(steps.activity).getNextStartedActivityForResult()) != null));
        // The request code the app must start the payment app with.
        assertEquals(100001, started[0].requestCode);
        // The amount is read from the request and echoed in the result, so the approval matches
        // what was asked; it is 0 if the extra is absent.
        int amount = started[0].intent.getIntExtra("ex_amount", 0);
        // Derived from nanoTime so each run records a different approval number, which is then
        // matched against the saved row.
        String approval = String.valueOf(10000000 + System.nanoTime() % 90000000);
        shadowOf(steps.activity).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().putExtra("result", "0000")
                .putExtra("ex_amount", amount).putExtra("ex_approve_num", approval).putExtra("ex_card_name", "APP"));

        // Waits for the sale of this check and lists its payment rows; a single card approval must
        // give exactly one.
        List<SaleAC> paid = DefaultApp_.getInstance().saleBL.getSaleACList(steps.awaitSale(check));
        assertEquals(1, paid.size());
        assertEquals("PY114", paid.get(0).getPaymentSection());
        assertEquals(amount, paid.get(0).getPayamt(), 0.001);
        assertEquals(approval, paid.get(0).getAppNum());
    }

    /** An App Card approval that saves a membership stamp but uses no coupon (no coupon-use amount) still ends the sale. */
    @Test
    public void stampedAppCardApprovalWithoutCouponStillEndsTheSale() throws Exception {
        ComplexBaseFragment tender = steps.orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        tender.getView().findViewById(R.id.appCardBtn).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue("payment app not started", steps.awaitWithPassword(
                () -> (started[0] = shadowOf(steps.activity).getNextStartedActivityForResult()) != null));
        int amount = started[0].intent.getIntExtra("ex_amount", 0);
        // Stamp extras arrive but no coupon-use amount, the case this test guards.
        shadowOf(steps.activity).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().putExtra("result", "0000")
                .putExtra("ex_amount", amount).putExtra("ex_approve_num", "20240105").putExtra("ex_card_name", "APP")
                .putExtra("ex_membership_result", "success").putExtra("ex_save_stamp", "1").putExtra("ex_stamp_price", "500")
                .putExtra("ex_coupon_price", "5000").putExtra("ex_current_count", "3").putExtra("ex_complete_count", "10"));

        List<SaleAC> paid = DefaultApp_.getInstance().saleBL.getSaleACList(steps.awaitSale(check));
        assertEquals(1, paid.size());
        assertEquals("PY114", paid.get(0).getPaymentSection());
        assertEquals(amount, paid.get(0).getPayamt(), 0.001);
    }

    /**
     * A card sale's tip of 2,750 won typed on the pad (card key of the tip adjustment page) is saved as a card tip,
     * printed on its own line, and the dialog closes; the server's name shows once, the list's Trans. No. and the
     * dialog's receipt number whole.
     */
    @Test
    public void cardTipIsSavedPrintedAndTheDialogCloses() throws Exception {
        // One serial thermal printer is saved and the print service started before the order, so
        // all receipts end up in the captured serial output.
        PosSteps.savePrinters(PosSteps.serialThermal(1));
        PosSteps.runPrintService();
        ComplexBaseFragment tender = steps.orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        // Comparing the whole label proves the server's name appears exactly once.
        assertEquals("Morgan Manager", ((TextView) tender.getView().findViewById(R.id.tender_servername)).getText().toString());
        tender.getView().findViewById(R.id.creditBtn).performClick();
        TenderPaymentTest.numPadOf(steps.await("CardPaymentFragment")).findViewById(R.id.numpad_ok_btn).performClick();
        steps.agentAnswers();
        SaleH sale = steps.awaitSale(check);
        // Receipt number built as the check link's first eight characters, an underscore, then the
        // rest: "ABCDEFGH123" gives "ABCDEFGH_123". A link shorter than eight characters makes
        // substring throw.
        String receiptNo = sale.getCheckLink().substring(0, 8) + "_" + sale.getCheckLink().substring(8);

        FragmentHelper.getInstance().showDashboardFragment(true);
        steps.clickDashboard("FL108");
        Fragment tips = FragmentHelper.getInstance().tipadjustmentBaseFragment;
        assertTrue("tip page not shown", steps.awaitWithPassword(() -> PosSteps.visible(tips)));
        ListView sales = tips.getView().findViewById(R.id.lv_saleList);
        // Polls for up to 5000 ms until the list holds exactly this one sale.
        assertTrue("sale not listed", AppStart.runUntil(() -> sales.getAdapter() != null && sales.getAdapter().getCount() == 1, 5000));
        // The row is built straight from the adapter with no recycled view, so its texts are read
        // without a layout pass.
        View row = sales.getAdapter().getView(0, null, sales);
        assertEquals(receiptNo, ((TextView) row.findViewById(R.id.tipad_receipt_num)).getText().toString());
        assertEquals(sale.getSaleACs().get(0).getAppNum(), ((TextView) row.findViewById(R.id.tipad_trout)).getText().toString());
        // Selects row 0; the card key then opens the tip dialog for that sale.
        sales.performItemClick(null, 0, 0);
        tips.getView().findViewById(R.id.tipad_menu_card_btn).performClick();
        Fragment tip = steps.await(TipAdjustmentsDialog.TIP_MODE_CARD);
        assertEquals(receiptNo, ((TextView) tip.getView().findViewById(R.id.tip_receipt_no)).getText().toString());
        for (char c : "2750".toCharArray()) {
            // Each digit presses its numpad_<digit>_btn, looked up by name, so "2750" enters
            // 2,750.
            PosSteps.click(tip.getView().findViewById(steps.activity.getResources().getIdentifier("numpad_" + c + "_btn", "id", steps.activity.getPackageName())));
        }
        // the sale's own receipts print in the background, queued before the tip's: out first, so only the tip's follows
        AppStart.runUntil(() -> EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH)).contains("Merchant copy"), 30000);
        SerialPort.clearWritten();
        PosSteps.click(tip.getView().findViewById(R.id.numpad_ok_btn));
        PosSteps.click(PosSteps.dialog(steps.activity, "MSG_DLG_TAG").findViewById(R.id.okBtn)); // print it: yes

        // The tip is found by sale date, sale number and the card payment's sno.
        SaleTip saved = DefaultApp_.getInstance().saleBL.getSaleTip(sale.getHdate(), sale.getSalenum(), sale.getSaleACs().get(0).getSno());
        assertNotNull("tip not saved", saved);
        assertEquals(2750, saved.getPayamt(), 0.001);
        assertEquals("PY101", saved.getPaymentSection());
        assertEquals("1", saved.getAppType());
        assertFalse("tip dialog still open", tip.isAdded());
        // The tip must appear on its own line: the label, a colon, any number of spaces, then
        // 2,750.
        assertTrue("tip not printed", AppStart.runUntil(() -> EscPosText.lines(SerialPort.written(SerialConnection.SERIAL_PORT_PATH))
                .stream().anyMatch(l -> l.trim().matches("Tip \\(Credit Card\\) : +2,750")), 10000));
    }

    /**
     * On the Kozen D1 the customer display shows the order: the picture sent has one row of ink for the two amounts and
     * the total above the list, and one row for each order line (counted in the picture turned back upright).
     */
    @Test
    public void customerDisplayShowsTheOrderLinesAndTheTotal() throws Exception {
        // Sets the manufacturer and model the app checks before it drives the customer display.
        ShadowBuild.setManufacturer("KOZEN");
        ShadowBuild.setModel("D1");
        int lines = steps.orderOnTenderScreen().getOrderCheck().getAllOrderItemList().size();
        Bitmap[] shown = new Bitmap[1];
        // Polls the last bitmap sent until it has one run of ink for the totals plus one per order
        // line, for up to 10 seconds.
        AppStart.runUntil(() -> {
            List<Bitmap> sent = SubLcdHelper.sentBitmaps();
            shown[0] = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            return shown[0] != null && textRows(shown[0]) == 1 + lines;
        }, 10000);
        // Stopped before the assertions, so a failure does not leave its timer running.
        SecondDisplay.getInstance().stopSecondDisplay(); // its timer would outlive this test's app
        assertNotNull("nothing sent to the display", shown[0]);
        // Counted again so the assertion reports the final picture even when the poll timed out.
        int rows = textRows(shown[0]);
        assertEquals("rows of ink", 1 + lines, rows);
    }

    /** Runs of pixel rows with ink in the upright picture (the display's picture is turned 90 degrees). */
    private static int textRows(Bitmap turned) {
        // Columns are scanned from the right edge leftward; in the turned picture each column is
        // one pixel row of the upright picture.
        int runs = 0;
        boolean inRun = false;
        for (int x = turned.getWidth() - 1; x >= 0; x--) {
            boolean ink = false;
            for (int y = 0; y < turned.getHeight() && !ink; y++) {
                int p = turned.getPixel(x, y);
                // A column has ink when any pixel in it is more than half opaque and has red below
                // 200.
                ink = Color.alpha(p) > 128 && Color.red(p) < 200;
            }
            // Counts rises from no ink to ink: columns read as 0,1,1,0,1 give two runs.
            if (ink && !inRun) {
                runs++;
            }
            inRun = ink;
        }
        return runs;
    }

    /**
     * Paid with more cash than owed, the receipt shows the cash handed over as tendered and the change; the store's
     * phone once (the header's address block carries it).
     */
    @Test
    public void receiptShowsTheCashHandedOverAsTendered() throws Exception {
        PosSteps.savePrinters(PosSteps.serialThermal(1));
        PosSteps.runPrintService();
        ComplexBaseFragment tender = steps.orderOnTenderScreen();
        // The balance is read before paying so the expected change can be worked out.
        double due = tender.getOrderCheck().getBalance();
        // Clears earlier output so only this sale's receipt is searched.
        SerialPort.clearWritten();
        tender.getView().findViewById(R.id.cashBtn).performClick();
        View cash = PosSteps.dialog(steps.activity, "CashPaymentFragment");
        PosSteps.click(cash.findViewWithTag("10000")); // the 10,000 won note
        PosSteps.click(cash.findViewById(R.id.numpad_ok_btn));

        String[] text = {""};
        AppStart.runUntil(() -> (text[0] = EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH))).contains("Change"), 20000);
        // The change is formatted the way the receipt prints it; a due of 8,500 gives 10000 − 8500
        // = 1500, printed in the culture's number format.
        String change = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(10000 - due);
        assertTrue(text[0], text[0].matches("(?s).*Tendered\\s+10,000\\s.*"));
        assertTrue(text[0], text[0].matches("(?s).*Change\\s+" + change + "\\s.*"));
        // split with limit -1 keeps trailing empty pieces, so pieces minus one is the exact count
        // of occurrences even at the text's end.
        assertEquals(text[0], 1, text[0].split("555-0100", -1).length - 1); // the store's phone (CF/100 DATA6) once
    }

    /**
     * A customer picked with the tender screen's customer key is named on the screen's label (the left panel below it
     * shares the id for the refund screen, so the label is looked up in the top bar's customer box) and kept on the
     * sale with the customer's card number and name (the customer row linked to the sale keeps the name too).
     */
    @Test
    public void customerOnTheTenderScreenIsNamedAndKeptOnTheSale() throws Exception {
        ComplexBaseFragment tender = steps.orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        steps.attachCustomer(tender, "Jane"); // Jane Doe, point card 7000000001
        // The label is looked up inside customer_info_layout because another panel uses the same
        // id.
        TextView name = tender.getView().findViewById(R.id.customer_info_layout).findViewById(R.id.tender_orderpayment_info_customer_name);
        assertEquals("Jane Doe", name.getText().toString());

        tender.getView().findViewById(R.id.cashBtn).performClick();
        steps.await("CashPaymentFragment");
        // Quick key 1 pays the balance.
        PosSteps.payCashWithQuickKey(steps.activity, 1); // the balance
        SaleH sale = steps.awaitSale(check);
        // Waits for the screen to close so the sale's customer fields are final before they are
        // read.
        AppStart.runUntil(() -> !tender.isVisible(), 10000); // the points accrue at the server, then the screen closes
        assertEquals("C000001", sale.getCustomerCode());
        assertEquals("7000000001", sale.getCustomerCardnum());
        assertEquals("Jane Doe", sale.getCustomerName()); // the order history dialog names the customer from it
        // The linked customer row is found by the sale's id with its underscores removed, together
        // with "1".
        assertEquals("Jane Doe", DefaultApp_.getInstance().customerBL.getCloudCustomerTempByLinkCode(sale.get_id().replace("_", ""), "1").getCustomerName());
    }
}
