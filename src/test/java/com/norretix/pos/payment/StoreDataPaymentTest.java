/*
 * Drives the point-of-sale app under Robolectric from its dashboard through jobs set by the store
 * data: cash with and without a cash receipt, easy pay plus an installment card, an offline card,
 * opening the drawer with a reason, points added on a card sale, and pay in and pay out. Each test
 * starts a fresh dashboard against a StubServer, installs the card agent package, waits for the
 * VAN provider to be configured, and signs the cashier in. Payment tests run orderOnTenderScreen,
 * then payDialog and type for each tender, then agentAnswers whenever the provider launches its
 * agent. awaitSale then returns the closed sale, whose payment rows are read in the order they
 * were taken. Waits go through until, which answers any password prompt with 1234 and idles the
 * main looper between polls.
 */
package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornelix.van.VANHelper;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.complex.ComplexBaseFragment;
import com.norretix.pos.order.view.FunctionView;
import com.norretix.pos.print.PosSteps;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import kr.co.kicc.easycarda.CallPopup;

/**
 * The payment and device jobs the demo store's data carries (a culture in won, FL160 and the card companies
 * CP, the drawer reasons CM, the point ratios of CF/130, the pay-out accounts), each run from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StoreDataPaymentTest {
    /**
     * Stub back end the app downloads its store data from; serverState reads its point-card state,
     * and stop closes it after each test.
     */
    private StubServer server;
    /**
     * Controller of the dashboard activity, kept so stop can take it down through pause, stop and
     * destroy; it stays null when AppStart.toDashboard fails.
     */
    private ActivityController<? extends Activity> main;
    private Activity activity;
    /**
     * Application singleton whose saleBL and cashierBL are queried directly to check what the UI
     * stored.
     */
    private DefaultApp app;

    @Before
    public void start() throws Exception {
        Configs.setVanAgentInfo(null); // set again by this start's DefaultActivity.initVan
        server = new StubServer(AppStart.deviceUuid() + "=01");
        main = AppStart.toDashboard(server);
        activity = main.get();
        app = DefaultApp_.getInstance();
        PackageInfo agent = new PackageInfo(); // the KICC agent app is installed
        agent.packageName = "kr.co.kicc.easycarda";
        agent.versionName = "1.0.0";
        shadowOf(activity.getPackageManager()).installPackage(agent);
        // Waits up to 30 s for both the provider and the agent info; because the agent info was
        // cleared above, a value left over from an earlier test in the same JVM cannot satisfy
        // this wait.
        assertTrue("VAN not configured", AppStart.runUntil(() -> VANHelper.getInstance().isExist() && Configs.getVanAgentInfo() != null, 30000));
        // Signs the cashier in as 0001 so sales and drawer functions are open;
        // payInAndPayOutStoreTheAmountsTyped counts the drawer log rows this adds as its baseline.
        PosSteps.cashierIn("0001");
    }

    @After
    public void stop() {
        if (main != null) { // else the start failed, and its failure is the one reported
            main.pause().stop().destroy();
        }
        server.close();
    }

    @Test
    public void cashReceiptAndCashCloseTheSaleWithTheAmountsTyped() throws Exception {
        OrderCheck check = orderOnTenderScreen().getOrderCheck(); // 2 fries: 6,000 + 10% VAT
        // First cash tender: the cash-receipt toggle is set before the amount, so the 3,000 goes
        // to the agent for approval and agentAnswers must follow.
        View cash = payDialog(R.id.cashBtn, "CashPaymentFragment");
        PosSteps.click(cash.findViewById(R.id.cashType)); // with a cash receipt
        type(cash, "3000");
        agentAnswers();
        // Second cash tender without the toggle needs no agent; 3,000 + 3,600 equals the 6,600
        // due, so the sale closes.
        cash = payDialog(R.id.cashBtn, "CashPaymentFragment");
        type(cash, "3600");

        // Rows come in tender order: the receipt-approved 3,000 first with app type 1, then the
        // plain 3,600 with app type 3.
        List<SaleAC> paid = app.saleBL.getSaleACList(awaitSale(check));
        assertEquals(2, paid.size());
        assertEquals("1", paid.get(0).getAppType()); // approved by the agent as a cash receipt
        assertEquals(3000, paid.get(0).getPayamt(), 0);
        assertEquals("3", paid.get(1).getAppType());
        assertEquals(3600, paid.get(1).getPayamt(), 0);
    }

    @Test
    public void easyPayAndCardCloseTheSale() throws Exception {
        OrderCheck check = orderOnTenderScreen().getOrderCheck();
        // 2,000 by easy pay goes to the agent first, leaving 4,600 of the 6,600 for the card.
        type(payDialog(R.id.easy_pay_btn, "EasyPayPaymentFragment"), "2000");
        agentAnswers();
        View card = payDialog(R.id.creditBtn, "CardPaymentFragment"); // the rest, in 3 months
        // The toggle puts the pad on installment months and 3 is entered there; after the steps
        // below, the empty type only presses OK, so the card takes the remaining 4,600 over 3
        // months, as the last asserts check.
        PosSteps.click(card.findViewById(R.id.installment_toggle_btn));
        ((com.norretix.pos.view.NumPadLayout) PosSteps.find(card, v -> v instanceof com.norretix.pos.view.NumPadLayout)).invokeNumPadViewByNumber(3);
        PosSteps.click(card.findViewById(R.id.tender_card_received)); // away and back to the months
        PosSteps.click(card.findViewById(R.id.installment_toggle_btn));
        type(card, "");
        agentAnswers();

        List<SaleAC> paid = app.saleBL.getSaleACList(awaitSale(check));
        assertEquals(2, paid.size());
        assertEquals("PY115", paid.get(0).getPaymentSection()); // easy pay
        assertEquals(2000, paid.get(0).getPayamt(), 0);
        assertEquals("PY101", paid.get(1).getPaymentSection());
        assertEquals(4600, paid.get(1).getPayamt(), 0);
        assertEquals(3, (int) paid.get(1).getInmm());
    }

    @Test
    public void offlineCardPaymentClosesTheSale() throws Exception {
        OrderCheck check = orderOnTenderScreen().getOrderCheck();
        View offline = payDialog(R.id.creditOfflineBtn, "CardOfflinePaymentFragment");
        // Picks a card company button by its label from the dialog's list; no agentAnswers follows
        // here, yet the sale still closes with one 6,600 card row.
        PosSteps.click(PosSteps.find(offline, v -> v instanceof Button && "BC Card".equals(((Button) v).getText().toString())));
        PosSteps.click(offline.findViewById(R.id.numpad_ok_btn)); // the balance

        List<SaleAC> paid = app.saleBL.getSaleACList(awaitSale(check));
        assertEquals(1, paid.size());
        assertEquals("PY101", paid.get(0).getPaymentSection());
        assertEquals(6600, paid.get(0).getPayamt(), 0);
    }

    @Test
    public void drawerOpensWithAReason() throws Exception {
        // FL112 asks for the PIN first, and the drawer dialog appears only after enterPin.
        PosSteps.tapFunction(activity, "FL112");
        PosSteps.enterPin(activity, "1234");
        View drawer = PosSteps.dialog(activity, "OpenCashDrawer_TAG");
        android.widget.GridView reasons = drawer.findViewById(R.id.gv_memoSection);
        // The reasons load after the dialog shows, so the grid is polled for up to 5 s before an
        // item is clicked.
        assertTrue("no reasons", AppStart.runUntil(() -> reasons.getAdapter().getCount() > 0, 5000));
        reasons.performItemClick(null, 1, 1); // "Cash count"
        PosSteps.click(drawer.findViewById(R.id.drawerBtnOK));

        // The open is logged with the chosen reason's code, CM102 for the item at position 1.
        List<com.norretix.pos.dao.CashdrawOpenLog> opened = app.cashierBL.getCashDrawOpenLogAllList();
        assertEquals(1, opened.size());
        assertEquals("CM102", opened.get(0).getMemoSection());
    }

    @Test
    public void cardSaleAddsPointsToTheCustomersCard() throws Exception {
        ComplexBaseFragment tender = orderOnTenderScreen();
        tender.getView().findViewById(R.id.customer_info_layout).performClick(); // Jane, card 7000000001, 1,500 points
        View search = PosSteps.dialog(activity, "CustomerSearchDlgFragment");
        ((TextView) search.findViewById(R.id.searchEt)).setText("Jane");
        PosSteps.click(search.findViewById(R.id.searchBtn));
        android.widget.ListView found = search.findViewById(R.id.listviewCustomer);
        // Search results arrive from the server asynchronously, so the list is polled for up to 10
        // s.
        assertTrue("no customer found", AppStart.runUntil(() -> found.getAdapter().getCount() > 0, 10000));
        found.performItemClick(null, 0, 0);
        PosSteps.click(search.findViewById(R.id.selectBtn));
        // An empty amount only presses OK, so the card pays the whole 6,600 balance through the
        // agent.
        type(payDialog(R.id.creditBtn, "CardPaymentFragment"), "");
        agentAnswers();

        // Points are added at the server after the sale closes: 1,500 + 132 gives the 1632.0 that
        // serverState is polled for.
        awaitSale(tender.getOrderCheck());
        // 2% of the 6,600 paid by card (CF/130 DATA7)
        assertTrue("no points added", until(() -> serverState().contains("\"CardNo\":\"7000000001\",\"Status\":1,\"PointBalance\":1632.0")));
    }

    @Test
    public void payInAndPayOutStoreTheAmountsTyped() throws Exception {
        int before = app.cashierBL.getCashDrawLogAllList().size(); // the cashier-in's
        // Pay in: group 7000, account 7001, 375 typed, stored as a positive amount.
        payInOut("FL106", 7000, "7001", "375");
        payInOut("FL107", 3100, "3101", "12000"); // pay out: Purchases, Groceries

        List<CashdrawLog> logs = app.cashierBL.getCashDrawLogAllList();
        // The new rows follow the baseline in order; the pay out is stored with input type 2 and
        // its amount negated, so 12,000 becomes -12,000.
        assertEquals(before + 2, logs.size());
        assertEquals(375, logs.get(before).getAmt(), 0);
        assertEquals("2", logs.get(before + 1).getInputType());
        assertEquals("3101", logs.get(before + 1).getAccountCode());
        assertEquals(-12000, logs.get(before + 1).getAmt(), 0);
    }

    // ----- steps -----

    /** A take-out order of two fries (FL101), then the order screen's tender key (FL103). */
    private ComplexBaseFragment orderOnTenderScreen() throws Exception {
        // FL101 opens the order screen; the wait also answers any password prompt on the way.
        PosSteps.tapFunction(activity, "FL101");
        assertTrue(until(() -> PosSteps.visible(FragmentHelper.getInstance().orderBaseFragment)));
        // The same barcode scanned twice gives two fries, which the assert below expects to total
        // 6,600 due.
        FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
        FragmentHelper.getInstance().orderBaseFragment.addOrderItemByBarcode("880000000002");
        // Walks the order screen's view tree for the function view built from FL103, then clicks
        // its inner button.
        PosSteps.click(PosSteps.find(FragmentHelper.getInstance().orderBaseFragment.getView(), v -> v instanceof FunctionView
                && ((FunctionView) v).getBtnLoc() != null && "FL103".equals(((FunctionView) v).getBtnLoc().getFuncCode())).findViewById(R.id.funcBtn));
        ComplexBaseFragment tender = FragmentHelper.getInstance().getComplexBaseFragment();
        // The tender fragment is fetched before it shows, so the wait checks both that it is
        // visible and that its order check is loaded.
        assertTrue("tender screen not shown", until(() -> PosSteps.visible(tender) && tender.getOrderCheck() != null));
        assertEquals(6600, tender.getOrderCheck().getBalance(), 0);
        return tender;
    }

    private View payDialog(int key, String tag) throws Exception {
        PosSteps.click(FragmentHelper.getInstance().getComplexBaseFragment().getView().findViewById(key));
        // One-element array so the lambda can hand the found fragment back; a fragment counts only
        // once it is added and has a view.
        Fragment[] f = new Fragment[1];
        assertTrue(tag + " not shown", until(() -> (f[0] = activity.getFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null && f[0].isAdded()));
        return f[0].getView();
    }

    /** Types the digits on the dialog's number pad, then its OK. */
    private static void type(View dialog, String digits) throws Exception {
        // Each digit character maps to its pad key by subtracting '0'; an empty string sends no
        // digits and only OK, which the tests use to pay the remaining balance.
        com.norretix.pos.view.NumPadLayout pad = (com.norretix.pos.view.NumPadLayout) PosSteps.find(dialog, v -> v instanceof com.norretix.pos.view.NumPadLayout);
        for (char c : digits.toCharArray()) {
            pad.invokeNumPadViewByNumber(c - '0');
        }
        PosSteps.click(pad.findViewById(R.id.numpad_ok_btn));
    }

    /** The provider started the KICC agent for a result: its stand-in answers from the request. */
    private void agentAnswers() throws Exception {
        // Waits up to 10 s for the activity the provider started for a result.
        ShadowActivity.IntentForResult request = AppStart.nextStartedForResult(activity, 10000);
        assertNotNull("the provider did not start its agent", request);
        // Runs the agent activity with the request intent, takes the result code and intent it
        // set, and delivers them to the dashboard activity.
        ShadowActivity answered = shadowOf(Robolectric.buildActivity(CallPopup.class, request.intent).setup().get());
        shadowOf(activity).receiveResult(request.intent, answered.getResultCode(), answered.getResultIntent());
        // Polling a condition that is never true just lets 300 ms of app work run, so the result
        // is handled before the next step.
        AppStart.runUntil(() -> false, 300);
    }

    private SaleH awaitSale(OrderCheck check) throws Exception {
        // A sale is linked to its order by the order's date followed by its number, the key
        // getSaleHBycheckLink looks up.
        String link = check.getOrderH().getHdate() + check.getOrderH().getHno();
        assertTrue("sale not closed", until(() -> {
            try {
                // A failed lookup counts as not closed yet, so polling continues until the time
                // limit.
                return !app.saleBL.getSaleHBycheckLink(link).isEmpty();
            } catch (Exception e) {
                return false;
            }
        }));
        return app.saleBL.getSaleHBycheckLink(link).get(0);
    }

    /** The dashboard's pay in (FL106) or pay out (FL107): a group, an account, the amount on the pad, OK. */
    private void payInOut(String funcCode, int group, String account, String digits) throws Exception {
        PosSteps.tapFunction(activity, funcCode);
        PosSteps.enterPin(activity, "1234");
        View pay = PosSteps.dialog(activity, "PAYINOUT_TAG");
        // The group view is matched on its account code as text, and it must be clicked before its
        // account views can be found.
        PosSteps.click(PosSteps.await(pay, v -> v instanceof com.norretix.pos.cashinout.AccountGrpView
                && ((com.norretix.pos.cashinout.AccountGrpView) v).getAccountGrp() != null
                && String.valueOf(group).equals(((com.norretix.pos.cashinout.AccountGrpView) v).getAccountGrp().getAccountCode())));
        PosSteps.click(PosSteps.await(pay, v -> v instanceof com.norretix.pos.cashinout.AccountView
                && ((com.norretix.pos.cashinout.AccountView) v).getAccount() != null
                && account.equals(((com.norretix.pos.cashinout.AccountView) v).getAccount().getAccountCode())));
        // Each digit is pressed through the key whose id name is built from it, for example 3
        // gives paydlg_numpad_3_btn.
        for (char c : digits.toCharArray()) {
            PosSteps.click(pay.findViewById(activity.getResources().getIdentifier("paydlg_numpad_" + c + "_btn", "id", activity.getPackageName())));
        }
        PosSteps.click(pay.findViewById(R.id.paydlg_numpad_ok_btn));
    }

    private String serverState() {
        try {
            // Spaces are removed so the contains checks match the JSON whatever its spacing; any
            // failure gives an empty string, which matches nothing, so a polling caller simply
            // tries again.
            return server.get("stub/state").replace(" ", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Waits for the condition; a password asked on the way is answered with the manager's PIN. */
    private boolean until(BooleanSupplier condition) throws Exception {
        return AppStart.runUntil(() -> {
            // Checked on every poll, because a PIN prompt can appear at any step; its keys 1, 2, 3
            // and 4 are clicked in order.
            Fragment pw = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG");
            if (pw != null && pw.isAdded() && pw.getView() != null) {
                for (int id : new int[]{R.id.timeCard_numpad_1_btn, R.id.timeCard_numpad_2_btn, R.id.timeCard_numpad_3_btn, R.id.timeCard_numpad_4_btn}) {
                    pw.getView().findViewById(id).performClick();
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // delayed posts too
            return condition.getAsBoolean();
        }, 20000);
    }
}
