/*
 * Drives back-office work through the real dashboard under Robolectric, against a StubServer.
 * Results are read from the business layer, from on-screen views and from the bytes recorded on a
 * serial port. Each test calls start, which builds the server and the dashboard activity and
 * creates PrintPollingService, and then calls stop in a finally block, so the activity and server
 * close even when an assertion fails. The steps share helpers: tile clicks a dashboard function,
 * pin types into the password dialog, dialog waits for a fragment by its tag, and waitFor advances
 * the main looper until a condition holds. The @Before method clears recorded serial output and
 * saves one serial printer in preferences, so assertPrinted can read printed text back.
 */
package com.norretix.pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.Pos;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.cash.CashPayment;
import com.norretix.pos.print.EscPosText;
import com.norretix.pos.service.PrintPollingService;
import com.norretix.pos.setting.SettingDataManagementLayout;
import com.norretix.pos.setting.printer.model.SavedPrinter;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.util.LanguageUtil;

import android_serialport_api.SerialPort;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Back office from the dashboard as the app runs it: cashier-in, two cash sales through the order and cash
 * tender code, then reports, cashier-out with end of day, receipt management, tips, a setting, the password gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BackOfficeTest {
    /**
     * start creates server and main, and stop closes them. The cash-drawer test keeps the same
     * server open across two dashboards.
     */
    private StubServer server;
    private ActivityController<? extends Activity> main;
    /**
     * Every helper looks views up through activity, so it must be reassigned whenever main is
     * rebuilt.
     */
    Activity activity;
    private DefaultApp app;

    @Before
    public void printerOnSerialPort() {
        // Drops bytes recorded by earlier tests, so assertPrinted sees only this test's output.
        SerialPort.clearWritten();
        // Stores one SavedPrinter as JSON under savedPrinterList in MyPrefs. commit writes it
        // synchronously, before start launches the app that reads it.
        AppStart.app().getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE).edit().putString("savedPrinterList",
                new Gson().toJson(Arrays.asList(new SavedPrinter(1, 2, "Counter", 0, 2, 19200, null, null, null)))).commit();
    }

    void start() throws Exception {
        // The stub server is built from this device's uuid; toDashboard then starts the app
        // against that server.
        server = new StubServer(AppStart.deviceUuid() + "=01");
        main = AppStart.toDashboard(server);
        activity = main.get();
        // The DefaultApp_ instance gives the tests direct access to the business objects they
        // assert on.
        app = DefaultApp_.getInstance();
        // Creates PrintPollingService. Its polling runs on the main looper that waitFor idles,
        // which is how queued prints reach the serial port during a test.
        Robolectric.buildService(PrintPollingService.class).create();
    }

    void stop() {
        // Moves the activity through pause, stop and destroy before the server is closed.
        main.pause().stop().destroy();
        server.close();
    }

    // ---------- the jobs ----------

    @Test
    public void reports_showTheTwoSalesTotals_andPrint() throws Exception {
        start();
        try {
            cashierIn("1234");
            sell("I002", "I003");
            sell("I002");
            // The expected total is the sum of tamt over the sales of the current business date,
            // read back from storage rather than worked out from item prices.
            double tamt = 0;
            for (SaleH s : app.saleBL.getSaleHList(app.basBL.getHDATE())) tamt += s.getTamt();

            // FL174 opens the report page; pin passes the password gate first.
            tile("FL174");
            pin("1234");
            assertTrue("report page not shown", waitFor(() -> FragmentHelper.getInstance().reportBaseFragment.isVisible(), 5000));

            // Each report page is searched and its sum view read. reportPage then clears the
            // serial record and presses print, so the assertPrinted that follows checks only that
            // report.
            assertEquals(money(tamt), reportPage(R.id.salesDailyBtn, com.norretix.pos.report.impl.SalesDailyFragment.class, R.id.sumTxt1));
            assertPrinted(money(tamt));
            assertEquals(money(tamt), reportPage(R.id.salesMonthlytBtn, com.norretix.pos.report.impl.SalesMonthlyFragment.class, R.id.sumTxt1));
            assertPrinted(money(tamt));
            // The item and category summaries compare a fixed 8000.0 in their third sum view
            // rather than tamt. Their prints are checked for an item name and a category name.
            assertEquals(money(8000.0), reportPage(R.id.salesSummaryItemBtn, com.norretix.pos.report.impl.SalesSummaryItemFragment.class, R.id.sumTxt3));
            assertPrinted("Fries");
            assertEquals(money(8000.0), reportPage(R.id.salesSummaryCategoryBtn, com.norretix.pos.report.impl.SalesSummaryCategoryFragment.class, R.id.sumTxt3));
            assertPrinted("Beverage");
        } finally {
            stop();
        }
    }

    @Test
    public void cashierOut_countsCash_andClosesTheDay() throws Exception {
        start();
        try {
            cashierIn("1234");
            sell("I002", "I003");
            sell("I002");

            // FL105 opens the cashier-out page.
            tile("FL105");
            pin("1234");
            Fragment out = FragmentHelper.getInstance().cashierOutBaseFragment;
            assertTrue("cashier-out page not shown", waitFor(out::isVisible, 5000));
            View page = out.getView();
            // count the drawer: two 10,000 won notes, one tap each on the second denomination's label (CU 10000)
            page.findViewById(R.id.cashierout_label_btn2).performClick();
            page.findViewById(R.id.cashierout_label_btn2).performClick();
            assertEquals(money(20000.0), ((TextView) page.findViewById(R.id.cashierout_cash_total_value)).getText().toString());
            // or type the amount counted: 5,2,5,0,0 in won is 52,500, the counted total, labelled as a total
            page.findViewById(R.id.cashierout_userinput).performClick();
            // key clicks the views named cashierout_numpad_5_btn, cashierout_numpad_2_btn and so
            // on, one per digit.
            key(page, "cashierout_numpad_", "52500");
            assertEquals(money(52500.0), ((TextView) page.findViewById(R.id.cashierout_cash_total_value)).getText().toString());
            assertEquals("Total", ((TextView) page.findViewById(R.id.cashierout_cash_total)).getText().toString());
            assertEquals("Morgan Manager", ((TextView) page.findViewById(R.id.cashierout_action_label)).getText().toString()); // once
            ((ToggleButton) page.findViewById(R.id.cashierout_endofday_btn)).performClick();
            ((ToggleButton) page.findViewById(R.id.cashierout_settlement_btn)).performClick();
            // Both the end-of-day and settlement toggles are switched on before OK; the
            // CASHIER_OUT_REPORT1 dialog must appear next.
            page.findViewById(R.id.cashierout_ok_btn).performClick();

            DialogFragment report = dialog("CASHIER_OUT_REPORT1");
            report.getView().findViewById(R.id.cashierout_ok_btn).performClick();
            // A condition that never holds makes waitFor simply idle the looper for 500 ms, giving
            // the saving work time to run.
            waitFor(() -> false, 500);
            assertTrue("cashier still in", app.cashierBL.getCashierInList(Configs.getPosCode()).isEmpty());
            // Every sale of the business date must carry endcloseType "1" after end of day.
            for (SaleH s : app.saleBL.getSaleHList(app.basBL.getHDATE())) assertEquals("1", s.getEndcloseType());
            // Every payment line of each sale must have settleEnd set to TRUE, which follows from
            // the settlement toggle.
            for (SaleH s : app.saleBL.getSaleHList(app.basBL.getHDATE()))
                for (com.norretix.pos.dao.SaleAC ac : app.saleBL.getSaleACList(s.getHdate(), s.getSalenum()))
                    assertEquals("settlement not saved", Boolean.TRUE, ac.getSettleEnd());
            // confirm presses OK on the message dialog, and the counted 52,500 must then appear in
            // the printed text.
            confirm();
            assertPrinted("52,500");
        } finally {
            stop();
        }
    }

    @Test
    public void receipt_isFound_reprinted_andVoided() throws Exception {
        start();
        try {
            cashierIn("1234");
            sell("I002", "I003");
            // The second sale is returned by sell as the one with the greatest salenum; it is the
            // receipt searched for below.
            SaleH sale = sell("I002");

            // FL102 opens the receipt (recall) page.
            tile("FL102");
            pin("1234");
            Fragment receipts = FragmentHelper.getInstance().recallBaseFragment;
            assertTrue(waitFor(receipts::isVisible, 5000));
            View page = receipts.getView();
            page.findViewById(R.id.recall_search_btn).performClick();
            DialogFragment search = dialog("SEARCH_CHECK_BY_CHECKNO");
            ((TextView) search.getView().findViewById(R.id.searchCheckNO_checkNO)).setText(sale.getCheckLink()); // the check number (CHECK_LINK) the search reads
            search.getView().findViewById(R.id.numpad_ok_btn).performClick();
            AdapterView<?> list = page.findViewById(R.id.recall_salehlistview);
            // Exactly one row must be listed, so the check-link search matches only this sale.
            assertTrue("receipt not found", waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
            // performItemClick with a null view selects the row at position 0.
            list.performItemClick(null, 0, 0);

            page.findViewById(R.id.reprintBtn).performClick();
            assertPrinted(LanguageUtil.getInstance().get(5309)); // the copy is marked as a reprint (duplicate)

            page.findViewById(R.id.recall_void_btn).performClick();
            // The void counts as done when a sale links back to this one as its cancel, or when
            // this sale gains a cancel type. Exceptions thrown while the void is still saving
            // count as not yet done.
            assertTrue("not voided", waitFor(() -> {
                try {
                    return app.saleBL.getSaleHByCancelLink(sale.get_id()) != null
                            || app.saleBL.getSaleHById(sale.get_id()).getCancelType() != null;
                } catch (Exception e) {
                    return false;
                }
            }, 10000));
        } finally {
            stop();
        }
    }

    @Test
    public void tip_isAdjusted() throws Exception {
        start();
        try {
            cashierIn("1234");
            SaleH sale = sell("I002");

            // FL108 opens the tip adjustment page.
            tile("FL108");
            pin("1234");
            Fragment tips = FragmentHelper.getInstance().tipadjustmentBaseFragment;
            assertTrue(waitFor(tips::isVisible, 5000));
            View page = tips.getView();
            AdapterView<?> list = page.findViewById(R.id.lv_saleList);
            assertTrue("sale not listed", waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
            list.performItemClick(null, 0, 0);
            // The cash button opens the tip dialog tagged with TIP_MODE_CASH.
            page.findViewById(R.id.tipad_menu_cash_btn).performClick();

            DialogFragment tip = dialog(com.norretix.pos.tipadjustments.TipAdjustmentsDialog.TIP_MODE_CASH);
            View pad = tip.getView();
            key(pad, "numpad_", "500");
            pad.findViewById(R.id.numpad_ok_btn).performClick();
            confirm();
            assertTrue("tip not saved", waitFor(() -> {
                try {
                    // The tip is looked up by business date, sale number and the sno of the sale's
                    // first payment line; the lookup is null until the tip is saved.
                    return app.saleBL.getSaleTip(sale.getHdate(), sale.getSalenum(), sale.getSaleACs().get(0).getSno()) != null;
                } catch (Exception e) {
                    return false;
                }
            }, 5000));
            // The stored payamt must equal 500, within a tolerance of 0.001 because it is a
            // double.
            assertEquals(500, app.saleBL.getSaleTip(sale.getHdate(), sale.getSalenum(), sale.getSaleACs().get(0).getSno()).getPayamt(), 0.001);
            assertPrinted("500");
        } finally {
            stop();
        }
    }

    @Test
    public void cashDrawerSetting_isSaved_andReadBackOnTheNextStart() throws Exception {
        start();
        try {
            DialogFragment option = cashDrawerOption();
            // On a fresh start the cash-drawer option is unchecked.
            assertFalse(((ToggleButton) option.getView().findViewById(R.id.btnClickCash)).isChecked());
            option.getView().findViewById(R.id.btnClickCash).performClick();
            option.getView().findViewById(R.id.btnSave).performClick();
            // the page closes once the server took the change and the local row was updated
            assertTrue("not saved", waitFor(() -> !option.isAdded(), 10000));
        } finally {
            // Only the activity is torn down here. The server stays open, so the second dashboard
            // reads the same server data.
            main.pause().stop().destroy();
        }
        main = AppStart.toDashboard(server);
        activity = main.get();
        try {
            // The saved choice is the data2 of the CF/148 base row, now "1". The reopened option
            // must show as checked.
            assertEquals("1", app.basBL.getBasDByBasCode("CF", "148").getData2());
            assertTrue(((ToggleButton) cashDrawerOption().getView().findViewById(R.id.btnClickCash)).isChecked());
        } finally {
            stop();
        }
    }

    /** Data backup on storage where the backup folder can't be made (a file stands in its place): no success toast. */
    @Test
    public void dataBackup_thatCannotBeWritten_isNotReportedAsDone() throws Exception {
        start();
        try {
            // Storage permissions are granted, so the backup can only fail because of the blocked
            // folder.
            shadowOf(AppStart.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A plain file is created at the backup folder's path, so that directory cannot be
            // made. createNewFile returns true only when nothing already existed there.
            File folder = new File(Environment.getExternalStorageDirectory(), "uptab2/backup_db");
            folder.getParentFile().mkdirs();
            assertTrue(folder.createNewFile());
            // FL158 opens the settings page.
            tile("FL158");
            pin("1234");
            Fragment settings = FragmentHelper.getInstance().settingBaseFragment;
            assertTrue(waitFor(settings::isVisible, 5000));
            // the page's onItemSelected sets its spinner's selection again, which Robolectric's shadow calls back on
            // every call (endless; Android only on a change): one call at a time is let through, as BackOfficeScreensTest does
            AdapterView<?> files = SettingDataManagementLayout.getInstance(activity, null).findViewById(R.id.setting_selectbackupfile);
            AdapterView.OnItemSelectedListener own = files.getOnItemSelectedListener();
            files.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // in guards against re-entry: a call that arrives while own is still running is
                // dropped instead of recursing.
                boolean in;
                @Override public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                    if (!in) { in = true; own.onItemSelected(p, v, pos, id); in = false; }
                }
                @Override public void onNothingSelected(AdapterView<?> p) { }
            });
            settings.getView().findViewById(R.id.datamanagement_btn).performClick();
            // The toast count is taken just before the backup press, so only toasts caused by that
            // press can change it.
            int toasts = ShadowToast.shownToastCount();
            settings.getView().findViewById(R.id.dbBackupBtn).performClick();
            waitFor(() -> false, 300);
            assertEquals("a failed backup was reported as done", toasts, ShadowToast.shownToastCount());
        } finally {
            stop();
        }
    }

    @Test
    public void gate_refusesAWrongPassword_andAFunctionTheEmployeeMayNotUse() throws Exception {
        start();
        try {
            tile("FL174");
            // A wrong password keeps the report page hidden and shows message 5377. errorText
            // reads that message and dismisses the dialog.
            pin("9999");
            waitFor(() -> false, 300);
            assertFalse(FragmentHelper.getInstance().reportBaseFragment.isVisible());
            assertEquals(LanguageUtil.getInstance().get(5377), errorText());
            // Closes any dialogs still open before the next tile is tried.
            dismissAll();

            tile("FL158");
            pin("1111"); // 0002 (staff) may not open settings
            waitFor(() -> false, 300);
            assertFalse(FragmentHelper.getInstance().settingBaseFragment.isVisible());
            assertEquals(LanguageUtil.getInstance().get(6390), errorText());
        } finally {
            stop();
        }
    }

    /** A till set to log the checked-in cashier in (USE_CASHIER_AUTOLOGIN): the reports open without a password. */
    @Test
    public void gate_letsTheCheckedInCashierIn_whenTheTillLogsInByItself() throws Exception {
        start();
        try {
            cashierIn("1234");
            // Autologin is switched on in the stored Pos row through its DAO. This happens after
            // cashier-in, so a checked-in cashier exists.
            Pos pos = app.basBL.getPosById(Configs.getPosCode());
            pos.setUseCashierAutologin(true);
            app.basBL.daoSession.getPosDao().update(pos);

            tile("FL174");
            assertTrue("report page not shown", waitFor(() -> FragmentHelper.getInstance().reportBaseFragment.isVisible(), 5000));
            // No password dialog fragment may exist, so the gate was passed without a prompt.
            assertNull("password asked", activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG"));
        } finally {
            stop();
        }
    }

    // ---------- steps ----------

    private DialogFragment cashDrawerOption() throws Exception {
        // Opens settings with the manager pin, then store operations, then the first menu entry,
        // and returns the CashDrawOpen dialog.
        tile("FL158");
        pin("1234");
        Fragment settings = FragmentHelper.getInstance().settingBaseFragment;
        assertTrue(waitFor(settings::isVisible, 5000));
        settings.getView().findViewById(R.id.store_operations_btn).performClick();
        AdapterView<?> grid = activity.findViewById(R.id.gvMenu);
        // grid was read before the click and may be null, so the condition looks the view up
        // again; the lookup is repeated below for the view that is actually used.
        assertTrue(waitFor(() -> grid != null || activity.findViewById(R.id.gvMenu) != null, 3000));
        AdapterView<?> menu = activity.findViewById(R.id.gvMenu);
        menu.performItemClick(null, 0, 0);
        return dialog("CashDrawOpen");
    }

    /**
     * Opens FL104 with the given pin, accepts the popup unchanged, and waits until this POS has a
     * cashier-in row.
     */
    void cashierIn(String pin) throws Exception {
        tile("FL104");
        pin(pin);
        dialog("CASHIER_IN_POPUP_FRAGMENT").getView().findViewById(R.id.okbtn).performClick();
        assertTrue("cashier-in not saved", waitFor(() -> !app.cashierBL.getCashierInList(Configs.getPosCode()).isEmpty(), 5000));
        dismissAll();
    }

    /** One quick-service order of these items, paid in cash through the cash tender's own doPayment. */
    SaleH sell(String... itemCodes) throws Exception {
        // Sales are counted first, so completion is detected by the list for the business date
        // growing.
        int before = app.saleBL.getSaleHList(app.basBL.getHDATE()).size();
        OrderCheck order = app.orderBL.createNewOrderCheck(null, "BS102");
        for (String code : itemCodes) {
            com.norretix.pos.dao.Item item = app.itemBL.getItem(code);
            // Each item is added with a quantity of 1.0.
            item.setQty(1.0); // as the menu button does
            order.addOrderItem(item);
        }
        // Totals are computed before saving. The order is then read back by its header id, so the
        // payment works on the stored order.
        order.calcOrder();
        order = app.orderBL.saveOrder(order, false);
        OrderCheck toPay = app.orderBL.getOrderByOrderHId(order.getOrderH().get_id());
        // The intent stands in for a tender result: result "0000" and ex_amount set to the balance
        // rounded up to a whole unit, e.g. 5500.2 becomes 5501.
        Intent paid = new Intent().putExtra("result", "0000").putExtra("ex_amount", (int) Math.ceil(toPay.getBalance()))
                .putExtra("ex_serial_num", "");
        new CashPayment(activity, toPay).doPayment(paid);
        assertTrue("sale not finalized", waitFor(() -> {
            try {
                return app.saleBL.getSaleHList(app.basBL.getHDATE()).size() > before;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        dismissAll();
        List<SaleH> sales = app.saleBL.getSaleHList(app.basBL.getHDATE());
        // Picks the sale with the greatest salenum through its compareTo, rather than relying on
        // the order of the list.
        SaleH last = sales.get(0);
        for (SaleH s : sales) if (s.getSalenum().compareTo(last.getSalenum()) > 0) last = s;
        return last;
    }

    /**
     * Opens a report sub-page and waits until that fragment class sits in contentsLayout with a
     * view. It then searches, reads the sum after 200 ms of idling, and finally clears the serial
     * record and prints; the caller checks the printed text.
     */
    private String reportPage(int menuBtn, Class<?> page, int sumId) throws Exception {
        activity.findViewById(menuBtn).performClick();
        assertTrue("report page not shown: " + page.getSimpleName(), waitFor(() -> {
            Fragment f = activity.getFragmentManager().findFragmentById(R.id.contentsLayout);
            return page.isInstance(f) && f.getView() != null;
        }, 5000));
        View v = activity.getFragmentManager().findFragmentById(R.id.contentsLayout).getView();
        v.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> false, 200);
        String sum = ((TextView) v.findViewById(sumId)).getText().toString();
        // Clearing before the print press keeps earlier output out of the next assertPrinted.
        SerialPort.clearWritten();
        v.findViewById(R.id.printBtn).performClick();
        return sum;
    }

    /**
     * Fails with the function code when the dashboard has no tile for it, then idles briefly so
     * the click's dialog can appear.
     */
    void tile(String funcCode) throws Exception {
        View tile = AppStart.dashboardTile(funcCode);
        assertNotNull("no tile " + funcCode, tile);
        tile.performClick();
        waitFor(() -> false, 100);
    }

    void pin(String digits) throws Exception {
        // Digits are typed through the buttons named timeCard_numpad_<digit>_btn in the
        // PASSWORDDLG_TAG dialog.
        View pad = dialog("PASSWORDDLG_TAG").getView();
        key(pad, "timeCard_numpad_", digits);
        waitFor(() -> false, 200);
    }

    private void confirm() throws Exception {
        DialogFragment msg = dialog("MSG_DLG_TAG");
        msg.getView().findViewById(R.id.okBtn).performClick();
        waitFor(() -> false, 200);
    }

    /**
     * Reads the ERROR_DIALOG message, dismisses the dialog and idles, so the next step starts with
     * no error showing.
     */
    private String errorText() throws Exception {
        DialogFragment error = dialog("ERROR_DIALOG");
        String text = ((TextView) error.getView().findViewById(R.id.msgTxtView)).getText().toString();
        error.dismiss();
        waitFor(() -> false, 100);
        return text;
    }

    private void dismissAll() throws Exception {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // activity has saved its state.
            if (f instanceof DialogFragment && f.isAdded()) ((DialogFragment) f).dismissAllowingStateLoss();
        }
        waitFor(() -> false, 100);
    }

    private DialogFragment dialog(String tag) throws Exception {
        // The one-element array carries the found fragment out of the lambda, which can capture
        // only effectively final locals.
        Fragment[] found = new Fragment[1];
        // Waits up to 15 s until the tagged fragment is added and has a view, then casts it to
        // DialogFragment.
        assertTrue("no dialog " + tag, waitFor(() -> {
            found[0] = activity.getFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].isAdded() && found[0].getView() != null;
        }, 15000));
        return (DialogFragment) found[0];
    }

    private void assertPrinted(String text) throws Exception {
        // Decodes everything written to the serial port path into text and waits up to 8 s for it
        // to contain the given text. The record is then cleared, so the next check starts empty.
        assertTrue("not printed: " + text, waitFor(() -> EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH)).contains(text), 8000));
        SerialPort.clearWritten();
    }

    static String money(double v) {
        // Uses the current culture's format without a currency symbol, so expected values match
        // the text on screen; e.g. 52500.0 is expected to appear as 52,500.
        return LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(v);
    }

    /** Lets the main looper run its due and delayed work (the print queue polls every 500 ms) until the condition holds. */
    static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        // The loop runs at least once, even when ms is 0. Each round idles the looper for 100 ms
        // of simulated time, tests the condition, then sleeps 20 ms of real time. A time-out
        // returns false instead of failing, so callers that only want idling pass a condition that
        // is always false.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    private void key(View root, String idPrefix, String digits) throws Exception {
        for (char c : digits.toCharArray()) {
            // Builds each button's resource name from the prefix, the digit and "_btn".
            // getIdentifier returns 0 for an unknown name, which leaves no view to click.
            root.findViewById(activity.getResources().getIdentifier(idPrefix + c + "_btn", "id", activity.getPackageName())).performClick();
        }
        waitFor(() -> false, 100);
    }

    /** Cashier-in: 52,500 typed as the amount counted, its field tapped again, OK: the drawer opens with 52,500. */
    @Test
    public void cashierIn_keepsTheAmountTyped_whenItsFieldIsTappedAgain() throws Exception {
        start();
        try {
            tile("FL104");
            pin("1234");
            View in = dialog("CASHIER_IN_POPUP_FRAGMENT").getView();
            // 52500 is typed, then the user-input field is tapped again. The total must still read
            // 52,500, and the saved openCashTamt must be 52500.
            key(in, "numpad_", "52500");
            in.findViewById(R.id.cashierin_userinput).performClick();
            assertEquals(money(52500.0), ((TextView) in.findViewById(R.id.cashierin_total)).getText().toString());
            in.findViewById(R.id.okbtn).performClick();
            assertTrue("cashier-in not saved", waitFor(() -> app.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode()) != null, 5000));
            assertEquals(52500, app.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode()).getOpenCashTamt(), 0);
            dismissAll();
        } finally {
            stop();
        }
    }

    /**
     * Delivery info (the delivery screen's key, FL218) with no hot key address stored: a hot key is chosen, a name
     * typed shows on it, Delete clears it, and the page stays open.
     */
    @Test
    public void deliveryAddressHotKey_withNoneStored_takesANameAndDelete() throws Exception {
        start();
        try {
            cashierIn("1234");
            // FL220 opens the delivery page. The delivery-info button on it then opens the address
            // dialog.
            tile("FL220");
            pin("1234");
            Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
            assertTrue("delivery page not shown", waitFor(delivery::isVisible, 5000));
            assertNull(app.deliveryBL.getUserDeliveryAddressHotkey());
            delivery.getView().findViewById(R.id.delivery_inform_btn).performClick();
            waitFor(() -> false, 200);
            // The delivery-info button may or may not ask for a password, so the pin is typed only
            // when that dialog is showing.
            Fragment pw = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG");
            if (pw != null && pw.isAdded()) pin("1234");
            DialogFragment address = dialog("DeliveryAddressDlgFragment");
            View page = address.getView();
            // Choosing hot key 0 makes the typed text appear on it. Delete empties it, and the
            // address dialog must still be open afterwards.
            page.findViewById(R.id.hotbnt0).performClick();
            ((TextView) page.findViewById(R.id.addressTxt)).setText("Main St");
            assertEquals("Main St", ((TextView) page.findViewById(R.id.hotbnt0)).getText().toString());
            page.findViewById(R.id.btnDel).performClick();
            assertEquals("", ((TextView) page.findViewById(R.id.hotbnt0)).getText().toString());
            waitFor(() -> false, 200);
            assertTrue("address page closed", address.isAdded());
            dismissAll();
        } finally {
            stop();
        }
    }

    /**
     * Delivery info with no address chosen: a detail cell clicked shows the message, and text typed then is not put on
     * that detail cell, as nothing can store it there.
     */
    @Test
    public void deliveryAddressDetail_withNoAddressChosen_takesNoName() throws Exception {
        start();
        try {
            cashierIn("1234");
            tile("FL220");
            pin("1234");
            Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
            assertTrue("delivery page not shown", waitFor(delivery::isVisible, 5000));
            delivery.getView().findViewById(R.id.delivery_inform_btn).performClick();
            waitFor(() -> false, 200);
            Fragment pw = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG");
            if (pw != null && pw.isAdded()) pin("1234");
            View page = dialog("DeliveryAddressDlgFragment").getView();
            // Clicking a detail cell with no address chosen shows toast 7947. Text typed
            // afterwards must leave that cell empty.
            page.findViewById(R.id.addbntde0).performClick();
            assertEquals(LanguageUtil.getInstance().get(7947), ShadowToast.getTextOfLatestToast());
            ((TextView) page.findViewById(R.id.addressTxt)).setText("Gate 2");
            assertEquals("", ((TextView) page.findViewById(R.id.addbntde0)).getText().toString());
            dismissAll();
        } finally {
            stop();
        }
    }

    /**
     * Delivery info: an address is chosen and named on page 1, then the next address page is opened and text typed.
     * The chosen address was on page 1, so the text names nothing on page 2, and page 1 keeps its name.
     */
    @Test
    public void deliveryAddress_afterPageChange_typedTextNamesNoAddressOnTheNewPage() throws Exception {
        start();
        try {
            cashierIn("1234");
            tile("FL220");
            pin("1234");
            Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
            assertTrue("delivery page not shown", waitFor(delivery::isVisible, 5000));
            delivery.getView().findViewById(R.id.delivery_inform_btn).performClick();
            waitFor(() -> false, 200);
            Fragment pw = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG");
            if (pw != null && pw.isAdded()) pin("1234");
            View page = dialog("DeliveryAddressDlgFragment").getView();
            waitFor(() -> false, 200);
            // Trace: addbnt0 is named "Elm St" on page 1. After moving down a page, "Oak St"
            // leaves addbnt0 empty. Going up and down again, it is still empty, and back on page 1
            // it reads "Elm St" again.
            page.findViewById(R.id.addbnt0).performClick();
            ((TextView) page.findViewById(R.id.addressTxt)).setText("Elm St");
            page.findViewById(R.id.addressMyDownBtn).performClick();
            ((TextView) page.findViewById(R.id.addressTxt)).setText("Oak St");
            assertEquals("", ((TextView) page.findViewById(R.id.addbnt0)).getText().toString());
            page.findViewById(R.id.addressMyUpBtn).performClick();
            page.findViewById(R.id.addressMyDownBtn).performClick();
            assertEquals("", ((TextView) page.findViewById(R.id.addbnt0)).getText().toString());
            page.findViewById(R.id.addressMyUpBtn).performClick();
            assertEquals("Elm St", ((TextView) page.findViewById(R.id.addbnt0)).getText().toString());
            dismissAll();
        } finally {
            stop();
        }
    }
}
