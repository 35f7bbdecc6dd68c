/*
 * Drives the POS app end to end under Robolectric: each test starts it against a StubServer,
 * reaches the dashboard, and works the tender, points, pay-in and receipt-management screens by
 * clicking real views, then checks the rows the app's business classes stored. Card payments go
 * out as activity-for-result intents; agentAnswers runs the agent's CallPopup activity on each
 * intent and feeds its result back to the main activity. Waiting is done by polling with
 * AppStart.runUntil, and awaitWithPassword also answers any password dialog on the way. Tests run
 * in name order because the app's singletons and stored data carry over from one test to the next.
 */
package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dornelix.van.VANHelper;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.cashier.CashierInPopupFragmentController;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dashboard.DashboardBtnItemView;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.complex.ComplexBaseFragment;
import com.norretix.pos.order.view.FunctionView;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.view.NumPadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kr.co.kicc.easycarda.CallPopup;

/**
 * Payments from an order on the tender screen (ComplexBaseFragment) as the app runs it, paid
 * through the app's own payment classes; the card goes through the configured VAN provider (KICC, set by the demo
 * store's CF/116 and VN rows) to its agent stand-in (kr.co.kicc.easycarda.CallPopup).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app's singletons outlive a test in this JVM: cash payments run before the card void
public class TenderPaymentTest {
    /**
     * Barcode scanned twice by orderOnTenderScreen; tests that need the total read it from the
     * order's balance rather than assuming a price.
     */
    private static final String FRIES = "880000000002";

    /**
     * Created in startToDashboard for each test and closed in stop.
     */
    private StubServer server;
    /**
     * Controller of the started main activity, torn down in stop; null when the start threw, which
     * stop checks.
     */
    private ActivityController<? extends Activity> main;
    /**
     * The started activity, used by the helpers to find fragments by tag and to read the intents
     * it started through its shadow.
     */
    Activity activity;

    @Before
    public void startToDashboard() throws Exception {
        // A device starts the process once; here each test starts the app again in the same JVM, so the tender
        // screen's singleton views made for an earlier test's activity are forgotten first.
        forgetInstances(com.norretix.pos.order.complex.LeftcontentsOrderitemInfo.class,
                com.norretix.pos.order.complex.LeftcontentsOrderpaymentInfo.class);
        // Cleared so that the wait at the end of this method cannot pass on the value left by the
        // previous test's start.
        Configs.setVanAgentInfo(null); // set again by this start's DefaultActivity.initVan
        // The UUID suffix is passed as it stands; the server is handed to AppStart.toDashboard to
        // serve this start.
        server = new StubServer(AppStart.deviceUuid() + "=01");
        main = AppStart.toDashboard(server);
        activity = main.get();
        // the KICC agent app is installed on the device
        PackageInfo agent = new PackageInfo();
        // Same package name that agentAnswers expects on the component of each intent the provider
        // starts.
        agent.packageName = "kr.co.kicc.easycarda";
        agent.versionName = "1.0.0";
        shadowOf(activity.getPackageManager()).installPackage(agent);
        // DefaultActivity.initVan (background thread) configures the provider from the downloaded store
        assertTrue("VAN not configured", AppStart.runUntil(() -> VANHelper.getInstance().isExist()
                && Configs.getVanAgentInfo() != null, 30000));
    }

    @After
    public void stop() {
        if (main != null) { // else the start failed, and its failure is the one reported
            main.pause().stop().destroy();
        }
        // Closed after the activity teardown so the app no longer has a live screen calling it.
        server.close();
    }

    @Test
    public void checkPaidPartCashPartCardIsFinalizedWithBothPayments() throws Exception {
        ComplexBaseFragment tender = orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        // Balance before any payment, the base for each later amount.
        double due = check.getBalance();

        // Example: with 7000 due, the balance drops to 2000 after 5000 cash.
        payCash(tender, "5000");
        assertEquals(due - 5000, tender.getOrderCheck().getBalance(), 0.001);

        tender.getView().findViewById(R.id.creditBtn).performClick();
        NumPadLayout pad = numPadOf(await("CardPaymentFragment"));
        // Confirmed without typing; the check below that the card row equals due - 5000 shows the
        // pad confirms the remaining balance by default.
        pad.findViewById(R.id.numpad_ok_btn).performClick();
        agentAnswers();

        // Returns once the order has been finalized into a sale linked to it.
        SaleH sale = awaitSale(check);
        List<SaleAC> payments = DefaultApp_.getInstance().saleBL.getSaleACList(sale);
        assertEquals(2, payments.size());
        // The two payment rows come back in no assumed order, so the cash row is picked by its
        // PY100 section and the card row is the other one.
        SaleAC cash = payments.get(0).getPaymentSection().equals("PY100") ? payments.get(0) : payments.get(1);
        SaleAC card = payments.get(0) == cash ? payments.get(1) : payments.get(0);
        assertEquals(5000, cash.getPayamt(), 0.001);
        assertEquals("PY101", card.getPaymentSection());
        assertEquals(due - 5000, card.getPayamt(), 0.001);
        // The approval comes back as app type "1" with an approval number of exactly 8 characters.
        assertEquals("1", card.getAppType());
        assertTrue(card.getAppNum().length() == 8);
    }

    @Test
    public void voidOfTheCardPaymentGoesThroughTheProvider() throws Exception {
        ComplexBaseFragment tender = orderOnTenderScreen();
        double due = tender.getOrderCheck().getBalance();

        tender.getView().findViewById(R.id.creditBtn).performClick();
        NumPadLayout pad = numPadOf(await("CardPaymentFragment"));
        // Only part of the balance is charged, so the void can then be checked to bring back the
        // full amount owed.
        type(pad, "3000");
        pad.findViewById(R.id.numpad_ok_btn).performClick();
        agentAnswers();
        // Polling is needed because the card result is handled after agentAnswers returns.
        assertTrue("card not recorded", awaitWithPassword(() -> orderPayments(tender).size() == 1));
        OrderAC card = orderPayments(tender).get(0);
        assertEquals("PY101", card.getPaymentSection());
        assertEquals(3000, card.getPayamt(), 0.001);
        assertEquals(due - 3000, tender.getOrderCheck().getBalance(), 0.001);

        // the payment list's delete key on the card row asks the provider to cancel the approval
        ListView list = tender.getView().findViewById(R.id.tenderPaymentListView);
        // A fresh row view is built from the adapter, so its delete button carries the click
        // handler bound for row 0, the only payment.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tenderPaymentItemDelBtn).performClick();
        NumPadLayout voidPad = numPadOf(await("CardVoidPaymentFragment"));
        voidPad.findViewById(R.id.numpad_ok_btn).performClick();
        // The void also starts the agent; its intent is returned so the extras sent for the cancel
        // can be checked.
        android.content.Intent cancel = agentAnswers();
        assertEquals("D4", cancel.getStringExtra("TRAN_TYPE"));
        // The cancel carries the approval number stored on the card row.
        assertEquals(card.getAppNum(), cancel.getStringExtra("APPROVAL_NUM"));

        // the approval and its reversal (cancelSno) leave the order's payment list; the order owes the whole amount again
        assertTrue("void not recorded", awaitWithPassword(() -> orderPayments(tender).isEmpty()));
        // The reversal is looked up at the sequence number after the card's, e.g. card sno 1 means
        // reversal sno 2, so it must be stored right after the approval.
        OrderAC reversal = DefaultApp_.getInstance().orderACBL.getOrderAC(card.getHdate(), card.getHno(), card.getPosCode(), card.getSno() + 1);
        // The reversal points back at the row it cancels.
        assertEquals(Integer.valueOf(card.getSno()), reversal.getCancelSno());
        assertEquals("2", reversal.getAppType());
        assertEquals(-3000, reversal.getPayamt(), 0.001);
        // The order is fetched by the id hdate_hno_posCode built from the card row's keys, so its
        // balance is read from storage, not from the screen.
        assertEquals(due, DefaultApp_.getInstance().orderBL.getOrderByOrderHId(card.getHdate() + "_" + card.getHno() + "_"
                + card.getPosCode()).getBalance(), 0.001);
    }

    @Test
    public void pointsAreRedeemedThroughTheServer() throws Exception {
        ComplexBaseFragment tender = orderOnTenderScreen();
        attachCustomer(tender, "Jane"); // point card 7000000001, 1,500 points at the server
        // The remaining points text is compared as shown, with grouping.
        Fragment dialog = openPointPayment(tender, "1,500");
        NumPadLayout pad = numPadOf(dialog);
        type(pad, "1000");
        pad.findViewById(R.id.numpad_ok_btn).performClick();

        assertTrue("points not recorded", awaitWithPassword(() -> orderPayments(tender).size() == 1));
        OrderAC points = orderPayments(tender).get(0);
        assertEquals("PY105", points.getPaymentSection());
        assertEquals(1000, points.getPayamt(), 0.001);
        assertEquals("7000000001", points.getIdstr());
        assertTrue(points.getAppNum() != null && !points.getAppNum().isEmpty());
        // Spaces are stripped so the check does not depend on how the server formats its JSON;
        // 1500 minus the 1000 redeemed leaves 500.0.
        assertTrue(server.get("stub/state").replace(" ", "").contains("\"CardNo\":\"7000000001\",\"Status\":1,\"PointBalance\":500.0"));
    }

    @Test
    public void pointAmountEmptyOrAboveTheCardBalanceIsRefused() throws Exception {
        ComplexBaseFragment tender = orderOnTenderScreen();
        attachCustomer(tender, "John"); // point card 7000000002, no points
        // The dialog opens only after the lookup shows 0 remaining points.
        Fragment dialog = openPointPayment(tender, "0");
        NumPadLayout pad = numPadOf(dialog);

        // Toast count taken before the click so only the toast from this attempt is counted.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        pad.findViewById(R.id.numpad_ok_btn).performClick(); // nothing entered
        // A condition that never holds just runs the looper for 200 ms.
        AppStart.runUntil(() -> false, 200);
        // An empty entry is refused with exactly one toast.
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());

        type(pad, "1000");
        pad.findViewById(R.id.numpad_ok_btn).performClick(); // more than the card holds
        // Above the card's balance the refusal is an OK message dialog instead of a toast.
        await("showMessageOkDialog");

        // Both refusals leave the dialog open, store no payment and leave the server's balance at
        // 0.0.
        assertTrue(dialog.isAdded());
        assertTrue(orderPayments(tender).isEmpty());
        assertTrue(server.get("stub/state").replace(" ", "").contains("\"CardNo\":\"7000000002\",\"Status\":1,\"PointBalance\":0.0"));
    }

    @Test
    public void korCashDialogPaysTheReceivedAmountShownWithGrouping() throws Exception {
        // the Korean cash dialog opened for the order as its controller (tender/dialog/kr/TenderCashPaymentController) does
        ComplexBaseFragment tender = orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        List<Object> paid = new ArrayList<>();
        // The dialog is set up by hand here, with the callback and order check given before show.
        com.norretix.pos.tender.dialog.kr.TenderCashPayment cash = com.norretix.pos.tender.dialog.kr.TenderCashPayment.getInstance(activity);
        // Collects each payAmt the dialog hands back, so the test can count the calls.
        cash.setCallback(params -> paid.add(params.get("payAmt")));
        cash.setOrderCheck(check);
        cash.show(activity.getFragmentManager(), "CASH_PAYMENT_TAG");
        View view = await("CASH_PAYMENT_TAG").getView();
        // Expected text is the balance formatted without a currency symbol; since
        // orderOnTenderScreen ensures a balance above 5000, grouping must add a comma.
        String shown = com.norretix.pos.util.LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(check.getBalance());
        assertTrue(shown.contains(","));
        assertEquals(shown, ((android.widget.TextView) view.findViewById(R.id.tender_cash_kor_balanceTxt)).getText().toString());
        assertEquals(shown, ((android.widget.TextView) view.findViewById(R.id.tender_cash_kor_receivedTxt)).getText().toString());

        // OK without typing pays the received amount, which starts at the balance.
        view.findViewById(R.id.tender_cash_kor_numpad_ok_btn).performClick();
        assertEquals(1, paid.size());
        assertEquals(check.getBalance(), (Double) paid.get(0), 0.001);
    }

    @Test
    public void payInRecordsAnAccountMovement() throws Exception {
        // An employee code is set before the cashier-in check, the same as in orderOnTenderScreen.
        Configs.setEmpCode("0001");
        // A cashier-in from an earlier test in this JVM may still be listed, so one is recorded
        // only when none exists.
        if (DefaultApp_.getInstance().cashierBL.getCashierInList(Configs.getPosCode()).isEmpty()) {
            cashierIn();
        }
        // Count before, so exactly one new movement can be asserted.
        int before = DefaultApp_.getInstance().cashierBL.getCashDrawLogAllList().size();
        // Opens the pay in/out dialog, which is awaited by its tag.
        clickDashboard("FL106");
        View pay = await("PAYINOUT_TAG").getView();
        // Account group 7000 is chosen first, then account 7001 inside it.
        find(pay, com.norretix.pos.cashinout.AccountGrpView.class,
                v -> v.getAccountGrp() != null && "7000".equals(v.getAccountGrp().getAccountCode())).performClick();
        find(pay, com.norretix.pos.cashinout.AccountView.class,
                v -> v.getAccount() != null && "7001".equals(v.getAccount().getAccountCode())).performClick();
        // Pressing 5 is enough to get a positive amount; the exact value is read back from the
        // screen.
        pay.findViewById(R.id.paydlg_numpad_5_btn).performClick();
        // Grouping commas are removed before parsing, e.g. "1,005" becomes 1005.0.
        double shown = Double.parseDouble(((android.widget.TextView) pay.findViewById(R.id.txtAmount)).getText().toString().replace(",", ""));
        assertTrue(shown > 0);
        pay.findViewById(R.id.paydlg_numpad_ok_btn).performClick();

        List<com.norretix.pos.dao.CashdrawLog> logs = DefaultApp_.getInstance().cashierBL.getCashDrawLogAllList();
        assertEquals(before + 1, logs.size());
        com.norretix.pos.dao.CashdrawLog in = logs.get(logs.size() - 1);
        assertEquals("7001", in.getAccountCode());
        // The stored movement has input type "1" and the amount that was shown.
        assertEquals("1", in.getInputType());
        assertEquals(shown, in.getAmt(), 0.001);
    }

    @Test
    public void saleIsRefundedFromReceiptManagement() throws Exception {
        ComplexBaseFragment tender = orderOnTenderScreen();
        OrderCheck check = tender.getOrderCheck();
        double total = check.getBalance();
        payCash(tender, "5000");
        tender.getView().findViewById(R.id.creditBtn).performClick();
        // Confirmed without typing, so the card pays the rest after the 5000 cash.
        numPadOf(await("CardPaymentFragment")).findViewById(R.id.numpad_ok_btn).performClick();
        agentAnswers();
        SaleH sale = awaitSale(check);
        // Its result is not asserted; it only gives the app up to 10 seconds to finish and leave
        // the tender screen.
        AppStart.runUntil(() -> !tender.isVisible(), 10000); // the app prints a second later, then shows the order screen

        // back on the dashboard (the order screen's exit), the receipt management key, the sale, its refund key
        FragmentHelper.getInstance().showDashboardFragment(true);
        // Opens receipt management, whose fragment is taken below and then awaited.
        clickDashboard("FL102");
        com.norretix.pos.receiptmanagement.ReceiptManagementFragment receipts = FragmentHelper.getInstance().getRecallBaseFragment();
        assertTrue("receipt management not shown", awaitWithPassword(() -> visible(receipts)));
        ListView sales = receipts.getView().findViewById(R.id.recall_salehlistview);
        // -1 means not found; the loop condition stops at the first row with the sale's number.
        int row = -1;
        for (int i = 0; i < sales.getAdapter().getCount() && row < 0; i++) {
            if (sale.getSalenum().equals(((com.norretix.pos.receiptmanagement.SaleHListItemInfo) sales.getAdapter().getItem(i)).getSaleH().getSalenum())) {
                row = i;
            }
        }
        assertTrue("sale not listed", row >= 0);
        // A null view is passed; only the position selects the sale.
        sales.performItemClick(null, row, 0);
        receipts.getView().findViewById(R.id.recall_refund_btn).performClick();
        com.norretix.pos.tender.TenderBaseFragmentWithSaleData refund = FragmentHelper.getInstance().getTenderBaseFragmentWithSaleData();
        assertTrue("refund screen not shown", awaitWithPassword(() -> visible(refund)));

        // every line returned (the refund screen's "void all"), then its cash key pays the sale back
        refund.getView().findViewById(R.id.btnVoidAll).performClick();
        // The cash refund key is found by its tag, not by an id.
        find(refund.getView(), android.widget.ToggleButton.class, v -> "refund_cash".equals(v.getTag())).performClick();
        NumPadLayout pad = numPadOf(await("CASH_PAYMENT_REFUND_TAG"));
        // Confirmed without typing, so the refund pays back the amount the screen offers; the
        // refund row is then checked to be -total.
        pad.findViewById(R.id.numpad_ok_btn).performClick();

        // the sale is marked refunded and linked to a new refund sale that pays the total back in cash
        SaleH[] refunded = new SaleH[1];
        // Read errors while the refund is still being written count as not yet done.
        assertTrue("refund not recorded", AppStart.runUntil(() -> {
            try {
                refunded[0] = DefaultApp_.getInstance().saleBL.getSaleH(sale.getHdate(), sale.getSalenum());
            } catch (Exception e) {
                return false;
            }
            // Cancel type "R" marks the original sale as refunded.
            return refunded[0] != null && "R".equals(refunded[0].getCancelType());
        }, 20000));
        SaleH refundSale = null;
        for (SaleH h : DefaultApp_.getInstance().saleBL.getSaleHList(sale.getHdate())) {
            // cancelLink is the refund sale's hdate followed by its salenum; the loop does not
            // break, so a later match would replace an earlier one.
            if ((h.getHdate() + h.getSalenum()).equals(refunded[0].getCancelLink())) {
                refundSale = h;
            }
        }
        assertNotNull("no refund sale", refundSale);
        List<SaleAC> paidBack = DefaultApp_.getInstance().saleBL.getSaleACList(refundSale);
        assertEquals(1, paidBack.size());
        assertEquals("PY100", paidBack.get(0).getPaymentSection());
        // The full total comes back as a single negative cash row, even though the sale was paid
        // part cash, part card.
        assertEquals(-total, paidBack.get(0).getPayamt(), 0.001);
    }

    // ----- the way into an order on the tender screen -----

    /** Cashier in, a take-out order from the dashboard, two fries scanned, then the order screen's tender key. */
    ComplexBaseFragment orderOnTenderScreen() throws Exception {
        // The cashier-in below is recorded only when this POS has none.
        Configs.setEmpCode("0001");
        if (DefaultApp_.getInstance().cashierBL.getCashierInList(Configs.getPosCode()).isEmpty()) {
            cashierIn();
        }
        // Opens the order screen; the wait answers a password dialog if one is asked for.
        clickDashboard("FL101");
        assertTrue("order screen not shown", awaitWithPassword(() -> visible(FragmentHelper.getInstance().orderBaseFragment)));
        FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode(FRIES);
        FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode(FRIES);
        // Gives the scans time to update the order before the tender key is looked up.
        AppStart.runUntil(() -> false, 200);

        // The tender key is found by its FL103 function code, not by position.
        FunctionView tenderKey = find(FragmentHelper.getInstance().orderBaseFragment.getView(), FunctionView.class,
                v -> v.getBtnLoc() != null && "FL103".equals(v.getBtnLoc().getFuncCode()));
        assertNotNull("no tender key on the order screen", tenderKey);
        // The click goes to the inner funcBtn, which holds the handler.
        tenderKey.findViewById(R.id.funcBtn).performClick();
        // The fragment is taken right after the click and then polled until it is visible with its
        // check loaded.
        ComplexBaseFragment tender = FragmentHelper.getInstance().getComplexBaseFragment();
        assertTrue("tender screen not shown", awaitWithPassword(() -> visible(tender) && tender.getOrderCheck() != null));
        // Precondition for the tests that pay 5000 cash or 3000 by card and still leave an amount
        // due.
        assertTrue(tender.getOrderCheck().getBalance() > 5000);
        return tender;
    }

    /** The cashier-in the dashboard's FL104 records (CashierInPopupFragmentController, drawer CB0 of this POS). */
    private void cashierIn() {
        // The cashier-in needs the drawer section set for this POS first.
        FragmentHelper.getInstance().setCashdrawSection(DefaultApp_.getInstance().basBL.getCashDrawCode(Configs.getPosCode()));
        // what the cashier-in popup hands back: the amount entered, then the count of each of the 12 cash units
        List<String> counted = new ArrayList<>(java.util.Collections.nCopies(13, "0"));
        // Index 0 is the amount entered; indexes 1 to 12 stay "0".
        counted.set(0, "100");
        // Same amount passed as a number, with "C".
        CashierInPopupFragmentController.getInstance(activity).insertCashinData(counted, 100.0, "C");
    }

    /** The tender screen's customer key: search the server's customers by name and select the first. */
    void attachCustomer(ComplexBaseFragment tender, String name) throws Exception {
        tender.getView().findViewById(R.id.customer_info_layout).performClick();
        Fragment search = await("CustomerSearchDlgFragment");
        ((android.widget.TextView) search.getView().findViewById(R.id.searchEt)).setText(name);
        search.getView().findViewById(R.id.searchBtn).performClick();
        ListView found = search.getView().findViewById(R.id.listviewCustomer);
        // The search answers later, so the list is polled for up to 10 seconds.
        assertTrue("no customer found", AppStart.runUntil(() -> found.getAdapter().getCount() > 0, 10000));
        // Selects the first row; callers rely on the name matching the customer they expect.
        found.performItemClick(null, 0, 0);
        search.getView().findViewById(R.id.selectBtn).performClick();
        // The dialog leaving the fragment manager shows the selection was accepted.
        assertTrue("customer not attached", AppStart.runUntil(() -> !search.isAdded(), 10000));
    }

    /** The tender screen's point key, once the card of the attached customer is looked up at the server. */
    private Fragment openPointPayment(ComplexBaseFragment tender, String points) throws Exception {
        tender.getView().findViewById(R.id.pointBtn).performClick();
        Fragment dialog = await("IvyPointPaymentFragment");
        android.widget.TextView remaining = dialog.getView().findViewById(R.id.tender_point_remainingpoint);
        // The dialog can show before the server lookup ends, so the remaining points text is
        // polled until it matches, e.g. "1,500".
        assertTrue("card not looked up", AppStart.runUntil(() -> points.equals(remaining.getText().toString()), 10000));
        return dialog;
    }

    private void payCash(ComplexBaseFragment tender, String digits) throws Exception {
        // Counting from the current size lets this be called after earlier payments.
        int before = orderPayments(tender).size();
        tender.getView().findViewById(R.id.cashBtn).performClick();
        NumPadLayout pad = numPadOf(await("CashPaymentFragment"));
        type(pad, digits);
        pad.findViewById(R.id.numpad_ok_btn).performClick();
        // Waits for a new stored payment row, not just for the dialog to close.
        assertTrue("cash not recorded", awaitWithPassword(() -> orderPayments(tender).size() > before));
    }

    private static void type(NumPadLayout pad, String digits) {
        for (char c : digits.toCharArray()) {
            // Converts a digit character to its value, e.g. '3' to 3; callers pass digits only.
            pad.invokeNumPadViewByNumber(c - '0');
        }
    }

    private static List<OrderAC> orderPayments(ComplexBaseFragment tender) {
        try {
            OrderCheck c = tender.getOrderCheck();
            // Read from storage for the order's hdate and hno, so it shows what the app saved.
            return DefaultApp_.getInstance().orderBL.getOrderACList(c.getOrderH().getHdate(), c.getOrderH().getHno());
        } catch (Exception e) {
            // Any failure, e.g. before the check is loaded, reads as no payments, which polling
            // callers treat as not yet.
            return new ArrayList<>();
        }
    }

    /** The provider started its agent for a result (REQUEST_VAN): the agent stand-in answers, DefaultActivity gets the result. */
    android.content.Intent agentAnswers() throws Exception {
        // One-slot array so the polling lambda can hand out what it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppStart.runUntil(() -> {
            // Each call takes the next started intent; ones with another request code are dropped.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.requestCode == VANHelper.REQUEST_VAN) {
                started[0] = next;
            }
            return started[0] != null;
        }, 10000);
        ShadowActivity.IntentForResult request = started[0];
        // Null here means no VAN request within 10 seconds.
        assertNotNull("the provider did not start its agent", request);
        assertEquals("kr.co.kicc.easycarda", request.intent.getComponent().getPackageName());
        // The agent's activity is set up with the exact request intent, and its own code sets the
        // result it returns.
        ActivityController<CallPopup> agent = Robolectric.buildActivity(CallPopup.class, request.intent).setup();
        ShadowActivity answered = shadowOf(agent.get());
        // Hands that result to the main activity as if the agent had returned.
        shadowOf(activity).receiveResult(request.intent, answered.getResultCode(), answered.getResultIntent());
        // Runs the looper for 300 ms so the result is handled before the caller goes on.
        AppStart.runUntil(() -> false, 300);
        return request.intent;
    }

    SaleH awaitSale(OrderCheck check) throws Exception {
        SaleH[] found = new SaleH[1];
        assertTrue("sale not finalized", AppStart.runUntil(() -> {
            try {
                // A sale's check link is the order's hdate followed by its hno.
                String link = check.getOrderH().getHdate().concat(check.getOrderH().getHno());
                // The first linked sale is taken; an empty list keeps polling.
                for (SaleH h : DefaultApp_.getInstance().saleBL.getSaleHBycheckLink(link)) {
                    found[0] = h;
                    return true;
                }
            } catch (Exception ignored) {
            }
            return false;
        }, 20000));
        return found[0];
    }

    // ----- small UI helpers -----

    void clickDashboard(String funcCode) {
        // Buttons are matched by the function code read through reflection, since a button's
        // position is not used.
        DashboardBtnItemView btn = find(FragmentHelper.getInstance().dashboardFragment.getView(), DashboardBtnItemView.class,
                v -> funcCode.equals(funcCodeOf(v)));
        assertNotNull("no dashboard button " + funcCode, btn);
        btn.performClick();
    }

    private static void forgetInstances(Class<?>... classes) throws ReflectiveOperationException {
        for (Class<?> c : classes) {
            // Every class given must declare a static field named instance, or the start fails
            // with a ReflectiveOperationException.
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // Static field, so a null target is passed.
            f.set(null, null);
        }
    }

    /** The function code a dashboard button was built from (its package-private btnLoc). */
    private static String funcCodeOf(DashboardBtnItemView v) {
        try {
            java.lang.reflect.Field f = DashboardBtnItemView.class.getDeclaredField("btnLoc");
            f.setAccessible(true);
            return ((com.norretix.pos.dao.BtnLoc) f.get(v)).getFuncCode();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test rather than leaving the button unmatched.
            throw new AssertionError(e);
        }
    }

    Fragment await(String tag) throws Exception {
        Fragment[] f = new Fragment[1];
        // Up to 20 seconds; the tag alone is not enough, the view must exist and the fragment be
        // added.
        assertTrue(tag + " not shown", awaitWithPassword(() -> {
            f[0] = activity.getFragmentManager().findFragmentByTag(tag);
            return f[0] != null && f[0].getView() != null && f[0].isAdded();
        }));
        return f[0];
    }

    /** Waits for the condition; a password dialog asked on the way is answered with the manager's PIN. */
    boolean awaitWithPassword(BooleanSupplier condition) throws Exception {
        return AppStart.runUntil(() -> {
            Fragment pw = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG");
            // Answered only once the dialog's view exists, since the keys are found in it.
            if (pw instanceof DialogFragment && pw.isAdded() && pw.getView() != null) {
                View root = pw.getView();
                // Keys 1, 2, 3, 4 are pressed in that order on every poll while the dialog is
                // showing.
                for (int id : new int[]{R.id.timeCard_numpad_1_btn, R.id.timeCard_numpad_2_btn,
                        R.id.timeCard_numpad_3_btn, R.id.timeCard_numpad_4_btn}) {
                    root.findViewById(id).performClick();
                }
            }
            // The condition is checked on the same poll, after any password keys are pressed.
            return condition.getAsBoolean();
        }, 20000);
    }

    static NumPadLayout numPadOf(Fragment f) {
        // First NumPadLayout found depth-first; each numpad dialog used here is taken to hold one.
        return find(f.getView(), NumPadLayout.class, v -> true);
    }

    private static boolean visible(Fragment f) {
        // A fragment not yet created counts as not visible, so polls may start before it exists.
        return f != null && f.isVisible() && f.getView() != null;
    }

    interface Match<T> {
        /**
         * Own single-method test interface, used by find to pick the view.
         */
        boolean test(T v);
    }

    private static <T extends View> T find(View v, Class<T> cls, Match<T> match) {
        // The root itself is checked first, so a matching root is returned before its children.
        if (cls.isInstance(v) && match.test(cls.cast(v))) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first, in child order; the first match in any branch ends the search.
                T t = find(g.getChildAt(i), cls, match);
                if (t != null) {
                    return t;
                }
            }
        }
        // Null when nothing matches; several callers assert non-null before use.
        return null;
    }
}
