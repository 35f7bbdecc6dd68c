/*
 * Walks the back-office and tender screens in a 1280x800 landscape window from a stubbed server
 * start, tapping through them with PosSteps and measuring the laid-out views with native graphics.
 * The layout checks (onScreen, rows, under, sameRow, beside, whole, word) never throw: each
 * appends a message to faults, and each test asserts that list empty only at its end, so one run
 * reports every fault together. picture and draw paint the activity and its shown dialogs into a
 * bitmap saved under target/. Each test sets the activity field before any helper runs, and the
 * helpers rely on it for resources and fragment lookups.
 */
package com.norretix.pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.view.FunctionView;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.print.EscPosText;
import com.norretix.pos.print.PosSteps;
import com.norretix.pos.report.impl.SalesAcquireNameListView_;
import com.norretix.pos.report.impl.SalesCashReceiptListView_;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.view.NumPadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tender and back-office screens in the 1280x800 window, from the start through the app's own keys: each
 * page's keys and the lists it fills lie inside the window with a size and show their rows; saved as target/bo_*.png.
 * List values lie under their own headers, report labels beside their values, one report menu choice checked.
 * Every sales report page after a take-out and a delivery sale, its headers naming their columns, two pages' prints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackOfficeScreensTest {
    /**
     * The running test's activity; id, password, the dialog lookups and the pictures all read it.
     */
    private Activity activity;
    /**
     * Gathered faults, reported in one assertion; JUnit builds a new instance per test method, so
     * each test starts with an empty list.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void tenderAndBackOfficeScreensFitTheWindowWithTheirRows() throws Exception {
        // Not in try-with-resources: the finally closes it after the activity is destroyed.
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> main = AppStart.toDashboard(server);
        activity = main.get();
        try {
            // FL104 opens the cashier-in popup, found by its tag after any PIN has been entered.
            View cashierIn = dialogPage("FL104", "CASHIER_IN_POPUP_FRAGMENT");
            picture("bo_cashier_in.png");
            onScreen(cashierIn, R.id.okbtn, R.id.cashierin_item1, R.id.cashierin_total);
            // OK records the cashier-in that the sales below need.
            PosSteps.click(cashierIn.findViewById(R.id.okbtn));
            dismissDialogs();
            // a take-out order of two fries on the tender screen, part paid in cash
            open("FL101");
            // The same barcode is scanned twice, adding the same item twice to the take-out order.
            FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
            FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
            // The tender key is found as the FunctionView whose button location carries FL103, and
            // the tap goes to its inner funcBtn view.
            PosSteps.click(PosSteps.find(FragmentHelper.getInstance().orderBaseFragment.getView(), v -> v instanceof FunctionView
                    && ((FunctionView) v).getBtnLoc() != null && "FL103".equals(((FunctionView) v).getBtnLoc().getFuncCode()))
                    .findViewById(R.id.funcBtn));
            password();
            View tender = FragmentHelper.getInstance().getComplexBaseFragment().getView();
            // Pays 500 of the balance, so the check stays open and appears on the check list.
            payCash(tender, "500", "bo_tender_cash.png");
            picture("bo_tender.png");
            onScreen(tender, R.id.cashBtn, R.id.creditBtn, R.id.pointBtn, R.id.easy_pay_btn, R.id.tender_exit_btn,
                    R.id.tender_balance, R.id.tender_total_received, R.id.customer_info_layout);
            // The tender payment list must show at least the 500 cash row.
            rows(tender, R.id.tenderPaymentListView);
            // the open check on the check list, then back to its tender screen
            View checks = page("FL103", "bo_checks.png", FragmentHelper.getInstance().tenderCheckListFragment,
                    R.id.checkinfo_0, R.id.checkinfo_14, R.id.checkTenderBtn, R.id.radio_group);
            // Taps the first child of the first check cell to select that check, which fills its
            // item list.
            PosSteps.click(((ViewGroup) checks.findViewById(R.id.checkinfo_0)).getChildAt(0));
            rows(checks, R.id.check_orderitem_ListView);
            PosSteps.click(checks.findViewById(R.id.checkTenderBtn));
            password();
            assertTrue("tender screen not shown", AppStart.runUntil(() -> PosSteps.visible(FragmentHelper.getInstance().getComplexBaseFragment()), 5000));
            // Fetched again because the tender fragment is shown anew from the check list; the
            // earlier view reference is not reused.
            tender = FragmentHelper.getInstance().getComplexBaseFragment().getView();
            PosSteps.click(tender.findViewById(R.id.cashBtn));
            // Quick key 1 pays exactly the remaining balance, which closes the sale.
            PosSteps.payCashWithQuickKey(activity, 1); // the rest: the balance key
            password();
            // The sale counts as finalized once the sale header list for the business date
            // (basBL.getHDATE) is not empty. An exception while reading counts as not yet; the
            // wait lasts up to 20 seconds.
            assertTrue("sale not finalized", AppStart.runUntil(() -> {
                try {
                    return !DefaultApp_.getInstance().saleBL.getSaleHList(DefaultApp_.getInstance().basBL.getHDATE()).isEmpty();
                } catch (Exception e) {
                    return false;
                }
            }, 20000));
            dismissDialogs();

            View receipts = page("FL102", null, FragmentHelper.getInstance().recallBaseFragment, R.id.recall_salehlistview,
                    R.id.reprintBtn, R.id.recall_refund_btn);
            ((AdapterView<?>) receipts.findViewById(R.id.recall_salehlistview)).performItemClick(null, 0, 0);
            rows(receipts, R.id.recall_saleitemlistview);
            rows(receipts, R.id.recall_saleaclistview);
            picture("bo_receipts.png");
            // Each under call pairs a header, the list beneath it and the cell id inside that
            // list's first row.
            under(receipts, R.id.recall_listheader_receiptnumber, R.id.recall_salehlistview, R.id.recall_orderhlist_receiptnumber);
            under(receipts, R.id.recall_listheader_productname, R.id.recall_saleitemlistview, R.id.recall_orderitemlist_productname);
            under(receipts, R.id.recall_listheader_itemdiscount, R.id.recall_saleitemlistview, R.id.recall_orderitemlist_itemdiscount);
            under(receipts, R.id.recall_listheader_paymentmethod, R.id.recall_saleaclistview, R.id.recall_orderaclist_paymentmethod);
            under(receipts, R.id.recall_listheader_paymentamount, R.id.recall_saleaclistview, R.id.recall_orderaclist_paymentamount);
            onScreen(receipts, R.id.calendar_btn); // the date search's calendar key: its own placeholder, holding its word
            // Two drawables from the same resource share a constant state, so a different one
            // means the key shows art other than the calendar icon.
            if (((android.widget.ImageView) receipts.findViewById(R.id.calendar_btn)).getDrawable().getConstantState()
                    != activity.getDrawable(R.drawable.icon_calendar).getConstantState()) {
                faults.add("the calendar key shows no word");
            }
            if (!"Refund".equals(((TextView) receipts.findViewById(R.id.recall_refund_btn)).getText().toString())) {
                faults.add("refund key reads " + ((TextView) receipts.findViewById(R.id.recall_refund_btn)).getText());
            }
            PosSteps.click(receipts.findViewById(R.id.recall_refund_btn));
            password();
            // The refund screen is the tender fragment that carries sale data; it is fetched
            // before the wait, so the wait tests that same instance.
            Fragment refund = FragmentHelper.getInstance().getTenderBaseFragmentWithSaleData();
            assertTrue("refund screen not shown", AppStart.runUntil(() -> PosSteps.visible(refund), 5000));
            picture("bo_refund.png");
            onScreen(refund.getView(), R.id.tender_exit_btn, R.id.btnVoidAll, R.id.tender_totalDue_btn, R.id.etBarcode);
            rows(refund.getView(), R.id.tender_ListView);
            under(refund.getView(), R.id.tender_ItemnameTitle, R.id.tender_ListView, R.id.orderItemname);
            under(refund.getView(), R.id.tender_PriceTitle, R.id.tender_ListView, R.id.orderPrice);
            // the middle cashier-out report from the table floor's key
            PosSteps.click(page("FL100", null, FragmentHelper.getInstance().tableBaseFragment).findViewById(R.id.middleCashierOutBtn));
            View middle = PosSteps.dialog(activity, "MiddleCashierOutFragment");
            picture("bo_middle_cashier_out.png");
            onScreen(middle, R.id.print_btn, R.id.bTypeCash, R.id.bTypeCustomerCount, R.id.cTotalCustomerCount);
            // Each pair is a label and its amount, which must share a row with the amount to the
            // right.
            sameRow(middle, R.id.aOrderAmountTxt, R.id.aOrderAmount);
            sameRow(middle, R.id.bTypeCashTxt, R.id.bTypeCash);
            sameRow(middle, R.id.cNetSalesTxt, R.id.cNetSales);
            dismissDialogs();
            // a delivery sale: a delivery order of fries paid in cash, then marked delivered (its state key on the delivery list)
            page("FL220", null, FragmentHelper.getInstance().deliveryBaseFragment);
            PosSteps.click(FragmentHelper.getInstance().deliveryBaseFragment.getView().findViewById(R.id.deliveryorderBtn));
            View number = PosSteps.dialog(activity, "AddressNumberDlgFragment");
            // Types 5550199 on the phone number pad; id() builds each key's id from the digit,
            // such as numpad_5_btn.
            for (char c : "5550199".toCharArray()) PosSteps.click(number.findViewById(id("numpad_" + c + "_btn")));
            PosSteps.click(number.findViewById(R.id.numpad_ok_btn));
            // After OK, the address page is read from FragmentHelper, and the address is set
            // directly rather than typed.
            View address = FragmentHelper.getInstance().deliveryOrderAddressFragment.getView();
            ((android.widget.EditText) address.findViewById(R.id.deliveryaddress)).setText("1 Elm St");
            PosSteps.click(address.findViewById(R.id.numpad_ok));
            FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
            // Cash pays the delivery order, which then shows on the delivery list.
            PosSteps.tapOrderScreen(R.id.rcashBtn);
            // The first delivery row's state key, deilveryBtn1; the await polls until the list has
            // drawn it.
            PosSteps.click(PosSteps.await(FragmentHelper.getInstance().deliveryBaseFragment.getView(), v -> v.getId() == R.id.deilveryBtn1));
            View state = PosSteps.dialog(activity, "DeliveryStateDlgFragment");
            PosSteps.click(state.findViewById(R.id.deliveryComplete));
            PosSteps.click(state.findViewById(R.id.saveBtn));
            // every page of the report menu, from the history page it opens with: its picture (target/bo_report_<choice>.png),
            // a word on its keys, its menu choice the only one checked, its headers naming what stands under them: the first
            // row's cells under their headers (headerN over txtN; the delivery page's three lists by name), each footer label
            // beside its sum (the headers after the columns beside sumTxt1, 2, ...). The two sales have no cash receipt and
            // no card payment: those pages are measured with an empty row of their own.
            String history = "Receipt No.|Guests|Order amount|Item discount|Order discount|Tax|Tip|Total|Server|Date/Time|Payment|Count|Tax|Total";
            String daily = "Date|Total|Cash|Cash receipt|Card|Other|Discount|Amount";
            String[] heads = {history, "Date|Receipt No.|Approval No.|ID No.|Amount|Time|Approval",
                    "No.|Category|Qty|Amount|Count|Total qty|Total amount", "No.|Item|Qty|Amount|Count|Total qty|Total amount",
                    "Date|Card company|Count|Amount|Amount", daily, daily, history,
                    "No.|Receipt No.|Phone|Address|Approval|Payment type|Discount|Amount|Total count|Amount|Item name|Qty|Sales price|Order date|Payment type|Amount",
                    "Cashier|Date|POS|Sign in|Sign out|Opening cash|Sales count|Sales|Cash counted|Difference|Opening cash|Sales|Cash counted|Difference"};
            // Short names for the delivery page's three lists: sales, items and payments.
            int s = R.id.totalDeliverySaleListView, i = R.id.itemListViwe, t = R.id.paymentTypeListView;
            // Triples of header, list and cell: sNo lies over sNumber in the sales list. A 0 in
            // the list slot, as for totalCnt with sumTxt2, means a footer label beside its sum
            // instead.
            int[] delivery = {R.id.sNo, s, R.id.sNumber, R.id.receiptNo, s, R.id.number, R.id.phoneNumber, s, R.id.phoneNumber,
                    R.id.address, s, R.id.addr, R.id.approval, s, R.id.Salekind, R.id.paymentSection, s, R.id.payment,
                    R.id.discountAmt, s, R.id.discount, R.id.totalAmt, s, R.id.amt, R.id.totalCnt, 0, R.id.sumTxt2,
                    R.id.totalAmount, 0, R.id.sumTxt3, R.id.itmeName, i, R.id.itmeName, R.id.itemCnt, i, R.id.itemCnt,
                    R.id.salesAmt, i, R.id.itemAmt, R.id.orderDate, i, R.id.orderDate, R.id.paymentType, t, R.id.payment,
                    R.id.paymentAmt, t, R.id.paymentAmt};
            // Replaces the saved list with one printer, the receipt printer on the serial port.
            PosSteps.savePrinters(PosSteps.serialThermal(1)); // the receipt printer on the serial port, for the pages' Print keys
            // Needs the dashboard's start of the print service still queued; runPrintService fails
            // otherwise.
            PosSteps.runPrintService();
            // the delivery sale's receipt, queued before the print service ran, prints first
            AppStart.runUntil(() -> com.norretix.pos.service.PrintPollingService.mPrintQueue.isEmpty(), 15000);
            View reports = page("FL174", null, FragmentHelper.getInstance().reportBaseFragment);
            ViewGroup menu = reports.findViewById(R.id.salesMenuGroup);
            // One pass per report menu choice; heads[m] must describe the page of the m-th child
            // of salesMenuGroup.
            for (int m = 0; m < heads.length; m++) {
                PosSteps.click(menu.getChildAt(m));
                // The report page is whatever fragment sits in contentsLayout after the choice is
                // tapped.
                View p = activity.getFragmentManager().findFragmentById(R.id.contentsLayout).getView();
                PosSteps.click(p.findViewById(R.id.searchBtn));
                // The choice's id entry name names this page's picture and its faults.
                String name = activity.getResources().getResourceEntryName(menu.getChildAt(m).getId());
                word(p, R.id.sDateBtn, R.id.eDateBtn, R.id.searchBtn, R.id.exitBtn);
                // Only the keys the page has are checked; an id the page lacks gives null and is
                // skipped.
                for (int key : new int[]{R.id.printBtn, R.id.detailBtn, R.id.totallistUp, R.id.totallistDown, R.id.itmelistUp, R.id.itemlistDown,
                        R.id.paymentlistUp, R.id.paymentlistDown}) if (p.findViewById(key) != null) word(p, key);
                word(reports, menu.getChildAt(m).getId(), R.id.reportTitleImg);
                for (int c = 0; c < menu.getChildCount(); c++) {
                    // Each choice must be checked exactly when it is the current one, so two
                    // checked choices, or none, each add a fault.
                    if (((CompoundButton) menu.getChildAt(c)).isChecked() != (c == m)) faults.add(name + " page: menu choice " + c + " checked");
                }
                // A flat list of triples; a middle value of 0 marks a footer label with its sum.
                List<Integer> cells = new ArrayList<>(); // header, its list (0: a footer label), its cell or sum
                ListView list = p.findViewById(R.id.listView);
                if (list == null) {
                    // The delivery page has no listView. Its sales list is checked, and its first
                    // row is tapped with the row view itself.
                    rows(p, s);
                    ((ListView) p.findViewById(s)).performItemClick(((ListView) p.findViewById(s)).getChildAt(0), 0, 0); // its items and payments
                    for (int d : delivery) cells.add(d);
                } else {
                    // An empty list gets a footer row built from the page's own row layout: the
                    // cash receipt row for the second choice, the SalesAcquireNameListView_ row
                    // otherwise. This gives a first row whose cells can be measured under the
                    // headers.
                    if (list.getCount() == 0) list.addFooterView(m == 1 ? SalesCashReceiptListView_.build(activity) : SalesAcquireNameListView_.build(activity));
                    int n = 1;
                    // Adds one triple per column while the first row holds txtN. The loop stops at
                    // the first N with no such id resource (id gives 0) or no such cell, or when
                    // the list shows no rows. Example: with txt1 to txt5 present, n ends at 6.
                    for (; rows(p, R.id.listView) && id("txt" + n) != 0 && list.getChildAt(0).findViewById(id("txt" + n)) != null; n++) Collections.addAll(cells, id("header" + n), R.id.listView, id("txt" + n));
                    // Footer sums pair with the headers after the columns: with n ending at 6,
                    // sumTxt1 goes with header6 and sumTxt2 with header7.
                    for (int k = 1; id("sumTxt" + k) != 0 && p.findViewById(id("sumTxt" + k)) != null; k++) Collections.addAll(cells, id("header" + (n - 1 + k)), 0, id("sumTxt" + k));
                }
                picture("bo_report_" + name + ".png");
                StringBuilder texts = new StringBuilder();
                // Steps three at a time. A column is measured only when its list shows rows, but
                // its header text is always collected.
                for (int c = 0; c < cells.size(); c += 3) {
                    if (cells.get(c + 1) == 0) sameRow(p, cells.get(c), cells.get(c + 2));
                    else if (rows(p, cells.get(c + 1))) under(p, cells.get(c), cells.get(c + 1), cells.get(c + 2));
                    texts.append(c == 0 ? "" : "|").append(((TextView) p.findViewById(cells.get(c))).getText());
                }
                // contentEquals compares the string with the builder's current contents; the fault
                // message shows the headers the page actually has.
                if (!heads[m].contentEquals(texts)) faults.add(name + " headers: " + texts);
                // The category page and the delivery page, choices 2 and 8, are printed and read
                // back from the serial port after earlier bytes are cleared.
                if (m == 2 || m == 8) { // its print: the report's name (by category: the code's own), a row under the form's column titles
                    SerialPort.clearWritten();
                    PosSteps.click(p.findViewById(R.id.printBtn));
                    String[] printed = {""};
                    // Pattern.quote keeps the title's parentheses literal, and the counted spaces
                    // fix each column's position. The category row sums three fries, two take-out
                    // and one delivery, at 3,000 each: 9,000. The delivery row is a 13-digit check
                    // number and the delivery sale's 3,000 plus 10% tax: 3,300.
                    String form = "(?s)\\s*" + java.util.regex.Pattern.quote(m == 2 ? "매출집계(품목 그룹 분류)" : ((TextView) menu.getChildAt(m)).getText().toString())
                            + "\n.*" + (m == 2 ? "Category {19}Qty {6}Amount\n─+\nFood {25}3 {7}9,000"
                            : "Check No\\. {7}Payment {13}Amount\n─+\n\\d{13} {3}현금 {17}3,300") + "\n.*";
                    // Polls up to 15 seconds for the whole print to match; on timeout the fault
                    // carries the decoded text.
                    if (!AppStart.runUntil(() -> (printed[0] = EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH))).matches(form), 15000)) faults.add(name + " printed:\n" + printed[0]);
                }
                // On the history page, the first row's txt11, under the Payment header, must read
                // Cash for the cash sale.
                if (m == 0 && !"Cash".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.txt11)).getText())) faults.add("the cash sale's payment method: "
                        + ((TextView) list.getChildAt(0).findViewById(R.id.txt11)).getText());
            }
            // The cashier-out page is checked for its two keys and two of its value views.
            View out = page("FL105", "bo_cashier_out.png", FragmentHelper.getInstance().cashierOutBaseFragment,
                    R.id.cashierout_ok_btn, R.id.cashierout_endofday_btn, R.id.cashierout_cash_total_value, R.id.cashierout_item12);
            PosSteps.click(out.findViewById(R.id.cashierout_ok_btn));
            // OK opens the report dialog under the tag CASHIER_OUT_REPORT1.
            View report = PosSteps.dialog(activity, "CASHIER_OUT_REPORT1");
            picture("bo_cashier_out_report.png");
            onScreen(report, R.id.cashierout_scrollview, R.id.cashierout_ok_btn);
            sameRow(report, R.id.totalAmountTxt, R.id.totalAmount);
            sameRow(report, R.id.typeTotalTxt, R.id.typeTotal);
            sameRow(report, R.id.cashInOutTotalAmountTxt, R.id.cashInOutTotalAmount);
            sameRow(report, R.id.cardSalesTxt, R.id.cardSalesAmount);
            ((ScrollView) report.findViewById(R.id.cashierout_scrollview)).fullScroll(View.FOCUS_DOWN);
            picture("bo_cashier_out_report_end.png");
            dismissDialogs();
            View tips = page("FL108", "bo_tips.png", FragmentHelper.getInstance().tipadjustmentBaseFragment, R.id.lv_saleList);
            ((AdapterView<?>) tips.findViewById(R.id.lv_saleList)).performItemClick(null, 0, 0);
            PosSteps.click(tips.findViewById(R.id.tipad_menu_cash_btn));
            // The tip dialog's tag is TipAdjustmentsDialog's cash mode constant.
            View tip = PosSteps.dialog(activity, com.norretix.pos.tipadjustments.TipAdjustmentsDialog.TIP_MODE_CASH);
            picture("bo_tip.png");
            onScreen(tip, R.id.numPadLayout, R.id.tip_gratuity_balance, R.id.tip_btn_select_employee);
            dismissDialogs();
            View pay = dialogPage("FL106", "PAYINOUT_TAG");
            picture("bo_pay_in.png");
            onScreen(pay, R.id.txtAmount, R.id.paydlg_numpad_ok_btn);
            dismissDialogs();
            View drawer = dialogPage("FL112", "OpenCashDrawer_TAG");
            picture("bo_cash_drawer.png");
            onScreen(drawer, R.id.etInputReason, R.id.drawerBtnOK, R.id.drawerBtnClear);
            onScreen(drawer, R.id.gv_memoSection);
            dismissDialogs();
            View settings = page("FL158", "bo_settings.png", FragmentHelper.getInstance().settingBaseFragment,
                    R.id.store_operations_btn);
            PosSteps.click(settings.findViewById(R.id.store_operations_btn));
            picture("bo_settings_operations.png");
            rows(settings, R.id.gvMenu);
            ((AdapterView<?>) settings.findViewById(R.id.gvMenu)).performItemClick(null, 0, 0);
            onScreen(PosSteps.dialog(activity, "CashDrawOpen"), R.id.btnClickCash, R.id.btnAfterCashTender, R.id.btnSave);
            picture("bo_settings_cash_drawer.png");
            dismissDialogs();
            PosSteps.click(settings.findViewById(R.id.printer_btn));
            PosSteps.click(settings.findViewById(R.id.receipt_printer_layout));
            ((Spinner) settings.findViewById(R.id.select_printer_spinner)).setSelection(1); // Thermal
            AppStart.runUntil(() -> false, 300);
            PosSteps.click(settings.findViewById(R.id.save_printer_btn));
            picture("bo_settings_printer.png");
            onScreen(settings, R.id.receipt_printer_layout, R.id.kitchen_printer_layout, R.id.select_printer_spinner, R.id.save_printer_btn);
            // All faults of the walk are reported together, one per line.
            assertTrue(String.join("\n", faults), faults.isEmpty());
        } finally {
            // Runs even after a failed assertion, so neither the activity nor the stub server
            // outlives the test.
            main.pause().stop().destroy();
            server.close();
        }
    }

    /**
     * Looks an id up by name in the app package; it returns 0 when no such id resource exists,
     * which the report loop uses as its stop.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The tender screen's cash key, the amount typed on its pad (a picture of the pad), then its OK. */
    private void payCash(View tender, String digits, String png) throws Exception {
        PosSteps.click(tender.findViewById(R.id.cashBtn));
        View cash = PosSteps.dialog(activity, "CashPaymentFragment");
        NumPadLayout pad = (NumPadLayout) PosSteps.find(cash, v -> v instanceof NumPadLayout);
        // c - '0' turns each character into its digit, so "500" presses 5, 0, 0.
        for (char c : digits.toCharArray()) pad.invokeNumPadViewByNumber(c - '0');
        if (png != null) {
            picture(png);
            onScreen(cash, R.id.numpad_ok_btn, R.id.tender_cash_skey_1_btn, R.id.tender_cash_cashunit_1_btn);
        }
        PosSteps.click(cash.findViewById(R.id.numpad_ok_btn));
        // Any PIN the payment asks for is entered before returning.
        password();
    }

    /** A dashboard tile, then the manager's PIN when the function asks for it. */
    private void open(String funcCode) throws Exception {
        // Shows the dashboard first, so the tile can be tapped from whatever page is current.
        FragmentHelper.getInstance().showDashboardFragment(true);
        PosSteps.tapFunction(activity, funcCode);
        password();
    }

    private void password() throws Exception {
        // Waits 300 ms for a PIN dialog to appear, enters the manager PIN only if one was added,
        // then lets the next screen come up; when no PIN is asked it just waits.
        AppStart.runUntil(() -> false, 300);
        Fragment pw = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG");
        if (pw != null && pw.isAdded()) PosSteps.enterPin(activity, "1234");
        AppStart.runUntil(() -> false, 300);
    }

    private View page(String funcCode, String png, Fragment page, int... ids) throws Exception {
        open(funcCode);
        assertTrue(funcCode + " page not shown", AppStart.runUntil(() -> PosSteps.visible(page), 5000));
        if (png != null) picture(png);
        for (int id : ids) {
            // List ids are checked for rows, all other ids for being on screen.
            if (page.getView().findViewById(id) instanceof AdapterView) rows(page.getView(), id);
            else onScreen(page.getView(), id);
        }
        return page.getView();
    }

    private View dialogPage(String funcCode, String tag) throws Exception {
        open(funcCode);
        return PosSteps.dialog(activity, tag);
    }

    /** Each view is shown, has a size and lies inside its window, which lies inside the 1280x800 screen. */
    private void onScreen(View root, int... ids) {
        View window = root.getRootView();
        // The window's size is checked once per call, before its views.
        if (window.getWidth() > 1280 || window.getHeight() > 800) {
            faults.add("window larger than the screen: " + window.getWidth() + "x" + window.getHeight());
        }
        for (int id : ids) {
            View v = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            Rect r = new Rect();
            // A missing, hidden or zero-sized view is reported as not shown, and no visible-rect
            // check follows for it.
            if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " not shown");
            } else if (!v.getGlobalVisibleRect(r) || r.width() != v.getWidth() || r.height() != v.getHeight()) {
                faults.add(name + " outside the window: " + r);
            }
        }
    }

    /** The list is on screen and shows at least one row. */
    private boolean rows(View root, int id) throws InterruptedException {
        onScreen(root, id);
        AdapterView<?> list = root.findViewById(id);
        // Allows up to 3 seconds for the adapter to lay out a row; the result lets callers skip
        // checks that need a first row.
        if (!AppStart.runUntil(() -> list.getChildCount() > 0, 3000)) {
            faults.add(root.getResources().getResourceEntryName(id) + " shows no rows");
            return false;
        }
        return true;
    }

    /** The first row's cell lies under the list's header: same left edge and width. */
    private void under(View root, int header, int list, int cell) {
        View h = root.findViewById(header);
        // Reads the list's first child, so the list must already show a row; callers check rows
        // first.
        View c = ((ListView) root.findViewById(list)).getChildAt(0).findViewById(cell);
        int[] hp = new int[2];
        int[] cp = new int[2];
        h.getLocationInWindow(hp);
        c.getLocationInWindow(cp);
        // Left edges and widths may differ by up to 2 pixels.
        if (Math.abs(hp[0] - cp[0]) > 2 || Math.abs(h.getWidth() - c.getWidth()) > 2) {
            faults.add(root.getResources().getResourceEntryName(cell) + " at x " + cp[0] + " width " + c.getWidth() + " not under "
                    + root.getResources().getResourceEntryName(header) + " at x " + hp[0] + " width " + h.getWidth());
        }
    }

    /** A label and its value are shown on one line, the value to the right of the label. */
    private void sameRow(View root, int label, int value) {
        View l = root.findViewById(label);
        View v = root.findViewById(value);
        int[] lp = new int[2];
        int[] vp = new int[2];
        l.getLocationInWindow(lp);
        v.getLocationInWindow(vp);
        // Compares vertical centres: a label at y 100 of height 40 and a value at y 105 of height
        // 30 both centre at 120 and pass. The value must also start to the right of the label.
        if (!l.isShown() || !v.isShown() || Math.abs(lp[1] + l.getHeight() / 2 - vp[1] - v.getHeight() / 2) > 2 || vp[0] <= lp[0]) {
            faults.add(root.getResources().getResourceEntryName(value) + " not beside " + root.getResources().getResourceEntryName(label));
        }
    }

    private void dismissDialogs() throws InterruptedException {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // Every added dialog is closed, not only the top one; dismissAllowingStateLoss works
            // even after the state has been saved.
            if (f instanceof DialogFragment && f.isAdded()) ((DialogFragment) f).dismissAllowingStateLoss();
        }
        AppStart.runUntil(() -> false, 200);
    }

    /**
     * The window with its open dialogs drawn over it, centred as Android places them. Drawn twice: a state change
     * animation of a radio button or check box starts on the first software draw, and the clock runs on to its end
     * before the second (the picture would show its first frame: a checked choice unchecked and the reverse).
     */
    private void picture(String name) throws Exception {
        // Settles for 200 ms first, so the last tap's layout is in place.
        AppStart.runUntil(() -> false, 200);
        draw();
        // Advances the main looper's clock 500 ms, so animations begun by the first draw reach
        // their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap draw() {
        // The bitmap size is fixed at the 1280x800 screen the qualifiers set.
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.getWindow().getDecorView().draw(canvas);
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // Only dialogs still showing are drawn, in fragment order, so later ones land over
            // earlier ones.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View d = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                canvas.save();
                // Centred: a 600x400 dialog is drawn from (340, 200).
                canvas.translate((1280 - d.getWidth()) / 2f, (800 - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }

    /**
     * The customer register form, the tender screen's pad dialogs, the cash-drawer popup and the ASP and
     * Cloud Shop pages from the start: each label whole beside its field, a word on every key (the pad's DEL and OK
     * pictures, each close key), the easy pay title, the WebView with the page's room; saved as target/bo_*.png.
     */
    @Test
    public void dialogsAndWebPagesShowAWordOnEveryKey() throws Exception {
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> main = AppStart.toDashboard(server);
        activity = main.get();
        // Registered with the shadow package manager, so the app finds the agent installed.
        android.content.pm.PackageInfo agent = new android.content.pm.PackageInfo(); // the store's VAN agent (KICC), which the card and easy pay keys ask for
        agent.packageName = "kr.co.kicc.easycarda";
        agent.versionName = "1.0.0";
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).installPackage(agent);
        // The cashier is recorded directly, not through the cashier-in screen.
        PosSteps.cashierIn("0001");
        try {
            open("FL101");
            // The customer key opens the search dialog, whose register key opens the form.
            PosSteps.click(FragmentHelper.getInstance().orderBaseFragment.getView().findViewById(R.id.customerTop));
            PosSteps.click(PosSteps.dialog(activity, "CustomerSearchDlgFragment").findViewById(R.id.registerBtn));
            View register = PosSteps.dialog(activity, "CustomerRegisterDlgFragment");
            picture("bo_customer_register.png");
            int[] form = {R.id.groupTxt, R.id.group, R.id.cardNumTxt, R.id.cardNum, R.id.lNameTxt, R.id.lName,
                    R.id.mNameTxt, R.id.mName, R.id.fNameTxt, R.id.fName, R.id.nickNameTxt, R.id.nickName, R.id.sexTxt, R.id.sexRg,
                    R.id.birthdayTxt, R.id.birthday, R.id.anniversaryTxt, R.id.anniversary, R.id.tvAaddress, R.id.etAddress,
                    R.id.tvCity, R.id.etCity, R.id.tvState, R.id.etState, R.id.tvZipCode, R.id.etZipcode,
                    R.id.phoneNumberTxt, R.id.phoneNumber, R.id.mobileTxt, R.id.mobile, R.id.emailTxt, R.id.email,
                    R.id.jobTitleTxt, R.id.jobTitle, R.id.employeeTxt, R.id.employee, R.id.memoTxt, R.id.memo,
                    R.id.totalPointTxt, R.id.totalPoint, R.id.redeemPointTxt, R.id.redeemPoint, R.id.remainPointTxt, R.id.remainPoint};
            // The form array holds a label then its field, so each step of two checks one pair.
            for (int i = 0; i < form.length; i += 2) beside(register, form[i], form[i + 1]);
            word(register, R.id.birthdayBtn, R.id.anniversaryBtn, R.id.clearBtn, R.id.okBtn, R.id.exitBtn);
            dismissDialogs();

            FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
            PosSteps.click(PosSteps.find(FragmentHelper.getInstance().orderBaseFragment.getView(), v -> v instanceof FunctionView
                    && ((FunctionView) v).getBtnLoc() != null && "FL103".equals(((FunctionView) v).getBtnLoc().getFuncCode()))
                    .findViewById(R.id.funcBtn));
            password();
            View tender = FragmentHelper.getInstance().getComplexBaseFragment().getView();
            // The cash dialog is not pictured; only its pad is checked.
            View cash = tenderDialog(tender, R.id.cashBtn, "CashPaymentFragment", null);
            padPictures(cash);
            View card = tenderDialog(tender, R.id.creditBtn, "CardPaymentFragment", "bo_tender_card.png");
            word(card, R.id.tender_card_exitBtn);
            View manual = tenderDialog(tender, R.id.creditOfflineBtn, "CardOfflinePaymentFragment", "bo_tender_card_manual.png");
            word(manual, R.id.tender_offlinecc_exitBtn);
            padPictures(manual);
            View easy = tenderDialog(tender, R.id.easy_pay_btn, "EasyPayPaymentFragment", "bo_tender_easy_pay.png");
            word(easy, R.id.tender_exitBtn, R.id.tender_title);
            View point = tenderDialog(tender, R.id.pointBtn, "IvyPointPaymentFragment", "bo_tender_point.png");
            word(point, R.id.tender_point_exitBtn, R.id.tender_point_btn_search);
            whole(point.findViewById(R.id.msgTxt));
            padPictures(point);
            Rect pad = new Rect();
            Rect ok = new Rect();
            point.findViewById(R.id.numPadLayout).getGlobalVisibleRect(pad);
            point.findViewById(R.id.numpad_ok_btn).getGlobalVisibleRect(ok);
            // The OK key must end within 20 pixels of the pad's bottom, so the keys fill the pad's
            // height: with a pad ending at 700, OK must end below 680.
            assertTrue("the point pad's keys end at " + ok.bottom + " in " + pad, ok.bottom > pad.bottom - 20);
            PosSteps.click(point.findViewById(R.id.tender_point_exitBtn)); // the close key under its word still closes
            // The fragment must be gone within 3 seconds of the tap.
            assertTrue("point dialog not closed", AppStart.runUntil(() -> activity.getFragmentManager().findFragmentByTag("IvyPointPaymentFragment") == null, 3000));

            word(dialogPage("FL112", "OpenCashDrawer_TAG"), R.id.exitBtn);
            dismissDialogs();
            // Each web page opens from its tile and must lead back to the dashboard before the
            // next one opens.
            webPage("FL159", FragmentHelper.getInstance().aspBaseFragment, R.id.wvASP, "bo_asp.png");
            webPage("FL388", FragmentHelper.getInstance().cloudShopFragment, R.id.webview, "bo_cloud_shop.png");
            assertTrue(String.join("\n", faults), faults.isEmpty());
        } finally {
            main.pause().stop().destroy();
            server.close();
        }
    }

    /** A payment key of the tender screen and the dialog it opens (its picture when named); the last one closed first. */
    private View tenderDialog(View tender, int key, String tag, String png) throws Exception {
        // The previous payment dialog is closed first, since only one is shown at a time.
        dismissDialogs();
        // Waits up to 3 seconds for the key to be enabled. If it stays off, the tap still happens
        // and the dialog lookup fails.
        AppStart.runUntil(() -> tender.findViewById(key).isEnabled(), 3000);
        PosSteps.click(tender.findViewById(key));
        password();
        View dialog = PosSteps.dialog(activity, tag);
        if (png != null) picture(png);
        onScreen(dialog, R.id.numPadLayout);
        // Every payment pad must show a word on its 0 and clear keys.
        word(dialog, R.id.numpad_0_btn, R.id.numpad_clear_btn);
        return dialog;
    }

    /** The pad's DEL and OK keys show their pictures (setCLSType(true)), each its own placeholder holding its word. */
    private void padPictures(View dialog) {
        onScreen(dialog, R.id.img_bs, R.id.img_ok);
        // The same constant state means the same drawable resource.
        if (((android.widget.ImageView) dialog.findViewById(R.id.img_bs)).getDrawable().getConstantState() != activity.getDrawable(R.drawable.numpad_del).getConstantState()
                || ((android.widget.ImageView) dialog.findViewById(R.id.img_ok)).getDrawable().getConstantState() != activity.getDrawable(R.drawable.numpad_ok).getConstantState()) {
            faults.add("the pad's DEL and OK pictures are not their placeholders");
        }
    }

    /** A dashboard tile's web page: its WebView has the page below the title bar, its exit key a word and leads back. */
    private void webPage(String funcCode, Fragment page, int webView, String png) throws Exception {
        open(funcCode);
        assertTrue(funcCode + " page not shown", AppStart.runUntil(() -> PosSteps.visible(page), 5000));
        picture(png);
        // Robolectric lays no WebView out: its room is the height its parent measured for it
        View web = page.getView().findViewById(webView);
        // A hidden WebView counts as having no room at all.
        int room = web.isShown() ? web.getMeasuredHeight() : 0;
        // The WebView must take all but 80 pixels of the page: on a page 720 high, at least 640.
        if (room < page.getView().getHeight() - 80) faults.add(funcCode + " WebView has " + room + " of " + page.getView().getHeight());
        word(page.getView(), R.id.onClickTenderExitBtn);
        PosSteps.click(page.getView().findViewById(R.id.onClickTenderExitBtn));
        assertTrue(funcCode + " exit key did not lead back", AppStart.runUntil(() -> PosSteps.visible(FragmentHelper.getInstance().dashboardFragment), 3000));
    }

    /** The label is shown whole, on the field's row, at its left. */
    private void beside(View root, int label, int field) {
        onScreen(root, label, field);
        android.widget.TextView l = root.findViewById(label);
        Rect lr = new Rect();
        Rect fr = new Rect();
        l.getGlobalVisibleRect(lr);
        root.findViewById(field).getGlobalVisibleRect(fr);
        whole(l);
        // The label must end at or before the field's left edge, and its vertical centre must fall
        // between the field's top and bottom.
        if (lr.right > fr.left || lr.centerY() < fr.top || lr.centerY() > fr.bottom) {
            faults.add(root.getResources().getResourceEntryName(label) + " " + lr + " not beside its field " + fr);
        }
    }

    /** The text is one line within its view's width: no cut word. */
    private void whole(android.widget.TextView t) {
        // A fault when the text is empty, wraps, or measures wider than the inner width. A
        // 100-pixel text in a 120-pixel view with 15 padding on each side (90 inside) fails.
        if (t.getText().length() == 0 || t.getLineCount() > 1 || t.getPaint().measureText(t.getText().toString())
                > t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight()) {
            faults.add(t.getResources().getResourceEntryName(t.getId()) + " not whole: \"" + t.getText() + "\"");
        }
    }

    /** Each key shows a word: its own text, or a shown label over its middle. */
    private void word(View root, int... ids) {
        onScreen(root, ids);
        for (int id : ids) {
            Rect key = new Rect();
            root.findViewById(id).getGlobalVisibleRect(key);
            // Searched from the window's root, so a label laid over the key from another parent
            // counts; a key that is itself a TextView with text passes on its own.
            if (PosSteps.findOrNull(root.getRootView(), v -> v instanceof android.widget.TextView && v.isShown()
                    && ((android.widget.TextView) v).getText().length() > 0 && over(v, key)) == null) {
                faults.add(root.getResources().getResourceEntryName(id) + " has no word");
            }
        }
    }

    private static boolean over(View v, Rect key) {
        Rect r = new Rect();
        // False when the view has no visible part; otherwise the key's centre must lie inside the
        // view's visible rect.
        return v.getGlobalVisibleRect(r) && r.contains(key.centerX(), key.centerY());
    }

    /**
     * The delivery address page from the start (the delivery screen's Delivery info key, FL218; the settings page lists
     * no entry for it), an address cell chosen: every cell and key inside the window, a word on each key, the text being
     * edited beside its label;
     * saved as target/bo_delivery_address.png. (The check, gift card, house account and package coupon dialogs and the
     * VAN config dialog have no key in the demo store: the tender screen's keys are cash, card, card (manual), app card,
     * easy pay and point, and its VAN is KICC.)
     */
    @Test
    public void deliveryAddressPageFitsTheWindowWithAWordOnEveryKey() throws Exception {
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> main = AppStart.toDashboard(server);
        activity = main.get();
        PosSteps.cashierIn("0001");
        try {
            // The delivery page must show its info key before it is tapped.
            page("FL220", null, FragmentHelper.getInstance().deliveryBaseFragment, R.id.delivery_inform_btn);
            PosSteps.click(FragmentHelper.getInstance().deliveryBaseFragment.getView().findViewById(R.id.delivery_inform_btn));
            password();
            View address = PosSteps.dialog(activity, "DeliveryAddressDlgFragment");
            PosSteps.click(address.findViewById(R.id.addbnt0));
            picture("bo_delivery_address.png");
            String[] cells = {"addbnt", "addbntde", "hotbnt"}; // the address (2x5), detail (3x5) and hot key (3x4) grids
            // Cell counts per grid: 2x5 = 10, 3x5 = 15 and 3x4 = 12.
            int[] counts = {10, 15, 12};
            for (int c = 0; c < cells.length; c++) {
                // Ids are built from prefix and index, addbnt0 to addbnt9 and so on through each
                // grid.
                for (int i = 0; i < counts[c]; i++) onScreen(address, address.getResources().getIdentifier(cells[c] + i, "id", activity.getPackageName()));
            }
            onScreen(address, R.id.deliveryinform, R.id.addressName1, R.id.addressName2, R.id.addressNum, R.id.addressDetailNum);
            word(address, R.id.deliveryAddressExitBtn, R.id.addressMyUpBtn, R.id.addressMyDownBtn, R.id.addressDetailMyupBtn,
                    R.id.addressDetailMyDownBtn, R.id.btnDel, R.id.btnSave);
            beside(address, R.id.textName, R.id.addressTxt);
            // Layout faults are asserted before the save, so they fail the test even if saving
            // works.
            assertTrue(String.join("\n", faults), faults.isEmpty());
            // the store's first address, typed into the chosen cell and saved
            ((android.widget.EditText) address.findViewById(R.id.addressTxt)).setText("Elm St");
            // The chosen cell shows the text as soon as it is set, before any save.
            assertEquals("Elm St", ((TextView) address.findViewById(R.id.addbnt0)).getText().toString());
            PosSteps.click(address.findViewById(R.id.btnSave));
            // The save question is tagged deliverySaveDlgFragmen; its yes key commits the address.
            PosSteps.click(PosSteps.dialog(activity, "deliverySaveDlgFragmen").findViewById(R.id.btnYes));
            // The first stored address, read back from the delivery business layer, must carry the
            // new name.
            assertEquals("Elm St", DefaultApp_.getInstance().deliveryBL.getUserDeliveryAddressAll().get(0).getName());
        } finally {
            main.pause().stop().destroy();
            server.close();
        }
    }

    /**
     * The settings pages not pictured above, from the dashboard's Settings tile: the scanner page, data management
     * (backup and restore), and the store operations page's tiles: the remote program (its download dialog) and the
     * log send dialog; each key with its word; saved as target/bo_settings_*.png.
     */
    @Test
    public void settingsPagesShowAWordOnEveryKey() throws Exception {
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> main = AppStart.toDashboard(server);
        activity = main.get();
        try {
            View settings = page("FL158", null, FragmentHelper.getInstance().settingBaseFragment, R.id.scanner_btn);
            PosSteps.click(settings.findViewById(R.id.scanner_btn));
            picture("bo_settings_scanner.png");
            onScreen(settings, R.id.label_receiptprinter, R.id.setting_receiptprinter_use);
            // the page's onItemSelected sets its spinner's selection again: Android calls back only on a change, Robolectric's
            // shadow on every call (endless); the test lets one call through at a time
            Spinner files = com.norretix.pos.setting.SettingDataManagementLayout.getInstance(activity, null).findViewById(R.id.setting_selectbackupfile);
            AdapterView.OnItemSelectedListener own = files.getOnItemSelectedListener();
            files.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // in is true while the page's own callback runs, so a selection it sets again from
                // inside is dropped instead of recursing.
                boolean in;
                @Override public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                    if (!in) { in = true; own.onItemSelected(p, v, pos, id); in = false; }
                }
                @Override public void onNothingSelected(AdapterView<?> p) { }
            });
            PosSteps.click(settings.findViewById(R.id.datamanagement_btn));
            picture("bo_settings_data.png");
            word(settings, R.id.dbBackupBtn, R.id.dbRestoreBtn, R.id.setting_dbbackup_title, R.id.setting_dbbackup);
            onScreen(settings, R.id.setting_selectbackupfile);
            PosSteps.click(settings.findViewById(R.id.store_operations_btn));
            AdapterView<?> tiles = settings.findViewById(R.id.gvMenu);
            rows(settings, R.id.gvMenu);
            for (int i = 0; i < tiles.getChildCount(); i++) { // each tile its picture (the code's, not covered) over its word
                onScreen(tiles.getChildAt(i), R.id.ivMenu);
                whole(tiles.getChildAt(i).findViewById(R.id.tvMenuName));
                // A tile whose image view holds a drawable is recorded as covered.
                if (((android.widget.ImageView) tiles.getChildAt(i).findViewById(R.id.ivMenu)).getDrawable() != null) faults.add("tile " + i + "'s picture covered");
            }
            // Positions are tile indexes in the grid; no view is passed.
            tiles.performItemClick(null, 1, 1); // Remote program: not installed, its download
            shotOfLatestDialog("bo_settings_remote.png");
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            tiles.performItemClick(null, 2, 2); // the log send question
            shotOfLatestDialog("bo_settings_send_log.png");
            android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            // button1 and button2 are the alert dialog's positive and negative buttons.
            word(ask.getWindow().getDecorView(), android.R.id.button1, android.R.id.button2);
            // The negative button declines the question and closes it.
            ask.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
            assertTrue(String.join("\n", faults), faults.isEmpty());
        } finally {
            main.pause().stop().destroy();
            server.close();
        }
    }

    /** The window, dimmed, with the latest framework dialog (not a DialogFragment) centred over it. */
    private void shotOfLatestDialog(String name) throws Exception {
        AppStart.runUntil(() -> false, 300);
        Bitmap bitmap = draw();
        // ShadowDialog.getLatestDialog finds a dialog that no DialogFragment holds, which draw
        // cannot reach.
        View d = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Canvas canvas = new Canvas(bitmap);
        // 0x80000000 is black at half alpha, painted over the whole window before the dialog.
        canvas.drawColor(0x80000000); // the dim behind a dialog
        canvas.translate((1280 - d.getWidth()) / 2f, (800 - d.getHeight()) / 2f);
        d.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Close keys that showed only placeholder art, from the start: the Pay in dialog's, the menu search dialog's (the
     * take-out order's Menu Search key) and the card void dialog's (the tender screen's Void key on a card payment):
     * each shows its word and a tap on its middle, through the word, still closes its dialog; saved as
     * target/bo_close_*.png.
     */
    @Test
    public void closeKeysShowTheirWordAndStillClose() throws Exception {
        // Cleared first, so the wait below can pass only after this start has set it again.
        com.norretix.pos.Configs.setVanAgentInfo(null); // set again by this start's DefaultActivity.initVan
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> main = AppStart.toDashboard(server);
        activity = main.get();
        android.content.pm.PackageInfo agent = new android.content.pm.PackageInfo(); // the store's VAN agent (KICC)
        agent.packageName = "kr.co.kicc.easycarda";
        agent.versionName = "1.0.0";
        shadowOf(activity.getPackageManager()).installPackage(agent);
        // Waits up to 30 seconds for both the VAN helper and the stored agent info.
        assertTrue("VAN not configured", AppStart.runUntil(() -> com.dornelix.van.VANHelper.getInstance().isExist()
                && com.norretix.pos.Configs.getVanAgentInfo() != null, 30000));
        PosSteps.cashierIn("0001");
        try {
            String[] tags = {"PAYINOUT_TAG", "MENU_SEARCH_TAG", "CardVoidPaymentFragment"};
            int[] keys = {R.id.paydlg_exitBtn, R.id.menuSearchExitBtn, R.id.tender_card_exitBtn};
            // One pass per close key, in order: the pay-in dialog, the menu search dialog and the
            // card void dialog.
            for (int d = 0; d < tags.length; d++) {
                String func = d == 1 ? "FL133" : "FL103";
                if (d == 0) open("FL106");
                if (d > 0) { // the take-out order screen's function key: Menu Search (FL133), then Tender (FL103)
                    // Only the second pass opens the take-out order; the third stays on it after
                    // the menu search dialog closed and adds one more item.
                    if (d == 1) open("FL101");
                    FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
                    PosSteps.click(PosSteps.find(FragmentHelper.getInstance().orderBaseFragment.getView(), v -> v instanceof FunctionView
                            && ((FunctionView) v).getBtnLoc() != null && func.equals(((FunctionView) v).getBtnLoc().getFuncCode()))
                            .findViewById(R.id.funcBtn));
                    password();
                }
                if (d == 2) { // 1,000 of it by card (the agent answers), then that payment's Void key
                    View tender = FragmentHelper.getInstance().getComplexBaseFragment().getView();
                    PosSteps.click(tender.findViewById(R.id.creditBtn));
                    NumPadLayout pad = (NumPadLayout) PosSteps.find(PosSteps.dialog(activity, "CardPaymentFragment"), v -> v instanceof NumPadLayout);
                    for (char c : "1000".toCharArray()) pad.invokeNumPadViewByNumber(c - '0');
                    PosSteps.click(pad.findViewById(R.id.numpad_ok_btn));
                    password();
                    // The card request the app sent to the agent is taken from the
                    // started-for-result queue, waiting up to 10 seconds.
                    org.robolectric.shadows.ShadowActivity.IntentForResult request = AppStart.nextStartedForResult(activity, 10000);
                    // The agent's CallPopup activity runs on that same intent, and its result is
                    // handed back to the POS activity as the agent's answer.
                    org.robolectric.shadows.ShadowActivity answered = shadowOf(org.robolectric.Robolectric.buildActivity(kr.co.kicc.easycarda.CallPopup.class, request.intent).setup().get());
                    shadowOf(activity).receiveResult(request.intent, answered.getResultCode(), answered.getResultIntent());
                    password();
                    // The payment row's delete key appears once the card payment is listed;
                    // tapping it opens the card void dialog.
                    PosSteps.click(PosSteps.await(tender.findViewById(R.id.tenderPaymentListView), v -> v.getId() == R.id.tenderPaymentItemDelBtn));
                    password();
                }
                View dialog = PosSteps.dialog(activity, tags[d]);
                picture("bo_close_" + tags[d] + ".png");
                word(dialog, keys[d]);
                Rect key = new Rect(); // a finger on the key's middle, where its word lies
                dialog.findViewById(keys[d]).getGlobalVisibleRect(key);
                long t = android.os.SystemClock.uptimeMillis();
                // Down and up at the same point, 80 ms apart, dispatched from the root, so the hit
                // lands on whatever view lies at the key's middle, the word's label included.
                dialog.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, key.centerX(), key.centerY(), 0));
                dialog.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, key.centerX(), key.centerY(), 0));
                String tag = tags[d];
                // The tag is copied to a local so the lambda can capture it.
                if (!AppStart.runUntil(() -> activity.getFragmentManager().findFragmentByTag(tag) == null, 3000)) faults.add(tag + " not closed by its close key");
            }
            assertTrue(String.join("\n", faults), faults.isEmpty());
        } finally {
            main.pause().stop().destroy();
            server.close();
        }
    }
}
