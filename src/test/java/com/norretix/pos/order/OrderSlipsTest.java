/*
 * Robolectric tests that drive the POS app from its dashboard against a stub server and tap
 * through table, split, hold, discount, void, history and delivery screens with an OrderFlow
 * helper. Each test checks two things: the records saved, read back through the app's business
 * objects, and the ESC/POS text written to the serial printer port. Every test opens a StubServer
 * in try-with-resources, gets the dashboard's activity controller, and tears the activity down in
 * finally, so a failed assertion still leaves the next test a fresh start. Printing tests first
 * call startWithPrinters, which runs the services the dashboard queued, saves the printer setup
 * and clears the recorded serial output, so a later printed() call sees only the slips of that
 * test's own steps. Waits go through AppStart.runUntil, which polls a condition up to a time
 * limit.
 */
package com.norretix.pos.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.device.printer.thermal.escpos.connection.serial.SerialConnection;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.print.EscPosText;
import com.norretix.pos.print.PosSteps;
import com.norretix.pos.service.PrintPollingService;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.util.BackgroundServiceManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Order, table and delivery jobs whose slips gave wrong results, each run from the dashboard of the demo store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderSlipsTest {

    /**
     * Maps each order line to its item code in list order, so assertions compare the exact
     * sequence; duplicates are kept, so two lines of one item give two entries, and an empty list
     * gives an empty list.
     */
    private static List<String> codes(List<OrderItem> items) {
        List<String> codes = new ArrayList<>();
        for (OrderItem i : items) {
            codes.add(i.getItemCode());
        }
        return codes;
    }

    /** The services the dashboard started (print queue, background hold print/upload), run as the system runs them. */
    private static void runStartedServices() {
        // Each call to getNextStartedService takes the next queued start intent off the shadow's
        // list, so the loop drains them all and a second call to this method starts nothing twice.
        Intent started;
        while ((started = shadowOf(AppStart.app()).getNextStartedService()) != null) {
            // Matched by the intent component's class name; intents for any other service are
            // taken off the queue and dropped without running.
            String cls = started.getComponent().getClassName();
            if (PrintPollingService.class.getName().equals(cls)) {
                // buildService with the queued intent, then create and startCommand(0, 1), gives
                // the service its onCreate and one onStartCommand with flags 0 and start id 1, the
                // same calls the system would make.
                Robolectric.buildService(PrintPollingService.class, started).create().startCommand(0, 1);
            } else if (BackgroundServiceManager_.class.getName().equals(cls)) {
                // Same create-then-start sequence for the background service class named in the
                // intent, so the hold print and upload work it does begins here.
                Robolectric.buildService(BackgroundServiceManager_.class, started).create().startCommand(0, 1);
            }
        }
    }

    /** Cashier in, the serial printers as receipt, none and kitchen printer, then the table floor. */
    private static OrderFlow startWithPrinters(Activity activity) throws Exception {
        // Services are run before anything is ordered, so in these tests a print service is
        // already consuming the queue when tickets are saved; the queued-before test deliberately
        // reverses this order.
        runStartedServices();
        // Three printer slots; by the method's comment slot 1 is the receipt and slot 3 the
        // kitchen printer, and printed() reads only SERIAL_PORT_PATH, so receipts and kitchen
        // tickets are read from one combined text.
        PosSteps.savePrinters(PosSteps.serialThermal(1), PosSteps.none(2), PosSteps.serialThermal(3));
        OrderFlow flow = new OrderFlow(activity);
        flow.cashierIn("1234");
        // Drops whatever sign-in or setup wrote to the port, so the first printed() call starts
        // from an empty text.
        SerialPort.clearWritten();
        return flow;
    }

    /** Waits for the print queue until the printed text passes the check. */
    private static String printed(Predicate<String> done, long millis) throws InterruptedException {
        // One-element array so the lambda can store the last decoded text, since a lambda may only
        // capture effectively final locals.
        String[] text = {""};
        // Each poll re-decodes all bytes written since the last clearWritten, so the predicate
        // sees the cumulative text; runUntil's result is ignored, so on timeout the method still
        // returns what was printed and the caller's assertion shows it.
        AppStart.runUntil(() -> done.test(text[0] = EscPosText.text(SerialPort.written(SerialConnection.SERIAL_PORT_PATH))), millis);
        // Echoed to standard output so a failing run shows the slip text in the test log.
        System.out.println("---- printed ----\n" + text[0]);
        return text[0];
    }

    /** Take out: Fries, then New check (FL134): the Fries are saved on the old check and a blank check opens. */
    @Test
    public void newCheckSavesTheItemsAndOpensABlankCheck() throws Exception {
        // The server is built from the device UUID and closed when this block ends, after the
        // finally below has destroyed the activity.
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            // The controller is kept so finally can take the activity through pause, stop and
            // destroy.
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                // The app singleton whose DAO session and business objects are read to check what
                // was saved.
                DefaultApp app = DefaultApp_.getInstance();
                flow.cashierIn("1234");
                // Dashboard function keys are followed by a password prompt before the order
                // screen appears; the fragment is then read from FragmentHelper's shared
                // reference.
                flow.dashboard("FL101");
                flow.password("1234");
                OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue("order screen not shown", flow.visible(order));
                flow.orderItem(order, "Mains", "Fries");
                flow.function(order, "FL134");
                // The blank check shows as an empty orderItemList; it is polled for up to 5 s
                // rather than read at once, so a save finishing after the click still passes.
                assertTrue("no blank check", AppStart.runUntil(() -> order.orderItemList.isEmpty(), 5000));
                List<OrderH> saved = app.getDaoSession().getOrderHDao().loadAll();
                // Exactly one header in the database: the blank check must not have been stored as
                // a second one.
                assertEquals(1, saved.size());
                // The saved check's current lines must be just the Fries line, item code I002.
                assertEquals(List.of("I002"), codes(app.orderBL.getOrderByOrderHId(saved.get(0).get_id()).getCurrentOrderItemList()));
            } finally {
                // Teardown in finally, so even a failed assertion destroys the activity before the
                // stub server closes.
                main.pause().stop().destroy();
            }
        }
    }

    /** T1's Fries saved before the system has run the print service the dashboard started: the ticket prints once it runs. */
    @Test
    public void ticketQueuedBeforeThePrintServiceRunsIsPrinted() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                // Printers are saved but, unlike startWithPrinters, no queued service has run yet,
                // so the save below queues the ticket with no print service running.
                PosSteps.savePrinters(PosSteps.serialThermal(1), PosSteps.none(2), PosSteps.serialThermal(3));
                OrderFlow flow = new OrderFlow(main.get());
                flow.cashierIn("1234");
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.save(order);
                // Only now do the dashboard's queued services start; the ticket already waiting in
                // the queue must still be picked up.
                runStartedServices();
                // Up to 20 s for the print service to poll and write the kitchen ticket.
                String kitchen = printed(t -> t.contains("Fries"), 20000);
                assertTrue("kitchen ticket lost:\n" + kitchen, kitchen.contains("Fries"));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Rush (FL138) on a table order: the check is flagged and its kitchen ticket says Rush Order. */
    @Test
    public void rushOrderIsFlaggedAndPrintedAsRush() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = startWithPrinters(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.function(order, "FL138");
                // Checked before the save, so the rush flag must be set by the function key itself
                // and not by saving.
                assertTrue("not flagged as rush", order.orderCheck.isRushOrder());
                flow.save(order);
                String kitchen = printed(t -> t.contains("Fries"), 20000);
                // The wait ended on the Fries line, so this reads the same kitchen ticket for its
                // Rush Order heading.
                assertTrue(kitchen, kitchen.contains("Rush Order"));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** T4 holds Burger, Cola x3 and Fries; the item split makes three checks and each keeps its own item. */
    @Test
    public void itemSplitIntoThreeChecksKeepsEachChecksItems() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                OrderBaseFragment order = flow.openTableFromDashboard("T4", "1234");
                flow.orderItem(order, "Mains", "Burger");
                // Rare is a modifier on the Burger, not a line of its own, so the split later sees
                // three item lines.
                flow.modifiers(order, "Rare");
                flow.orderItem(order, "Mains", "Fries");
                flow.orderItem(order, "Drinks", "Cola");
                // Two presses of addQtyTop after Cola was ordered raise its quantity from 1 to 3,
                // which is the 3.0 checked on the Cola check below.
                flow.click(order.getView().findViewById(R.id.addQtyTop));
                flow.click(order.getView().findViewById(R.id.addQtyTop));
                flow.save(order);
                // Saving returns to the table floor; T4 is reopened from there so the split works
                // on the stored check.
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));

                order = flow.openTable("T4");
                // The split function asks for the password before its screen opens.
                flow.function(order, "FL128");
                flow.password("1234");
                android.app.Fragment split = FragmentHelper.getInstance().ordersplitFragment;
                assertTrue("split screen not shown", flow.visible(split));
                flow.tap(split.getView(), v -> v.getId() == R.id.btnItemSplit, "item split");
                flow.tap(split.getView(), v -> v.getId() == R.id.btnOK, "split OK");
                assertTrue("order screen not back", flow.visible(order));
                List<OrderH> checks = new ArrayList<>();
                // Polls the header list for the condition until it has exactly three checks; an
                // exception from the lookup counts as not yet rather than failing the test.
                assertTrue("not three checks on T4", AppStart.runUntil(() -> {
                    try {
                        // Cleared on every pass, so after the wait the list holds only the last
                        // read.
                        checks.clear();
                        checks.addAll(app.tableBL.getOrderHListByCondition("0104"));
                        return checks.size() == 3;
                    } catch (Exception e) {
                        return false;
                    }
                }, 5000));
                // A set of per-check code lists ignores the order the headers come back in; since
                // a set would merge equal lists, equality with three distinct one-item lists also
                // proves no item was duplicated or lost.
                Set<List<String>> items = new HashSet<>();
                for (OrderH h : checks) {
                    OrderCheck check = app.orderBL.getOrderByOrderHId(h.get_id());
                    items.add(codes(check.getCurrentOrderItemList()));
                    // Only the Cola check, item code I003, is checked for quantity 3.0; the other
                    // two lines keep quantity 1.
                    if (codes(check.getCurrentOrderItemList()).equals(List.of("I003"))) {
                        assertEquals(3.0, check.getCurrentOrderItemList().get(0).getQty(), 0.0);
                    }
                }
                assertEquals(Set.of(List.of("I001"), List.of("I003"), List.of("I002")), items);
                // After the split, the order screen must show one of the resulting checks, not an
                // empty one.
                assertFalse("order screen shows an empty check", order.orderItemList.isEmpty());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /**
     * Fries held for one minute: the Order ticket leaves them out; on T2, where the held Fries are the only kitchen item
     * (Cola has no kitchen printer), Order prints no ticket; the background hold print prints each once, when its minute is up.
     */
    @Test
    public void heldItemPrintsOnceWhenItsTimeIsUp() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = startWithPrinters(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Burger");
                flow.modifiers(order, "Rare");
                flow.orderItem(order, "Mains", "Fries");
                // The Burger was ordered first and its Rare modifier is not a line, so Fries sits
                // at index 1, as the next assertion reads it.
                holdOneMinute(flow, order, "Fries");
                assertTrue("no hold time on Fries", order.orderItemList.get(1).getHoldtime() != null);
                flow.save(order);

                // Waits for the Burger line, then checks that the same ticket text leaves the held
                // Fries out.
                String atOrder = printed(t -> t.contains("Burger"), 20000);
                assertFalse("held Fries printed at Order:\n" + atOrder, atOrder.contains("Fries"));

                // Cleared so T2's Order is judged on its own output only.
                SerialPort.clearWritten();
                order = flow.openTable("T2");
                flow.orderItem(order, "Drinks", "Cola");
                flow.orderItem(order, "Mains", "Fries");
                holdOneMinute(flow, order, "Fries");
                flow.save(order);
                // The predicate stops early as soon as anything is printed; an empty string after
                // 5 s means Order printed nothing for a check whose only kitchen item is held.
                assertEquals("a ticket at Order for held Fries only", "", printed(t -> !t.isEmpty(), 5000));

                // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
                // every occurrence even at the text's end: "a Fries b Fries" gives 3 pieces, so 2.
                // The 90 s limit covers the one-minute hold plus the service's polling.
                String all = printed(t -> t.split("Fries", -1).length - 1 == 2, 90000);
                // Two Fries in total: one held line from T1 and one from T2, with nothing printed
                // for either before its minute was up.
                assertEquals(all, 2, all.split("Fries", -1).length - 1);
                AppStart.runUntil(() -> false, 4000); // another tick of the 3-second hold print
                // An always-false predicate with 0 ms just reads the current text without waiting
                // for anything new.
                all = printed(t -> false, 0);
                // Still two after another tick, so each held item is printed by the background
                // hold print only once.
                assertEquals("held Fries printed again:\n" + all, 2, all.split("Fries", -1).length - 1);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Burger with Cheese and Bacon (both "Extra", paid): both modifiers are kept and both prices are in the amount. */
    @Test
    public void twoPaidModifiersAreKeptWithBothPrices() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Burger");
                // The Burger's modifier menu is open; Rare is picked first, then each paid
                // modifier followed by its Extra option.
                flow.tapInLists(order.menuLayout, "Rare");
                for (String choice : new String[] {"Cheese", "Extra", "Bacon", "Extra"}) {
                    // the group's grid shows one row of choices: scrolled as a finger would
                    View grid = OrderFlow.find(order.menuLayout, v -> v instanceof GridView
                            && ((GridView) v).getLastVisiblePosition() < ((GridView) v).getCount() - 1);
                    // Scrolls one position at a time, starting at 1, until the choice's text is
                    // found or the grid's positions run out.
                    for (int i = 1; grid != null && OrderFlow.find(order.menuLayout, OrderFlow.text(choice)) == null
                            && i < ((GridView) grid).getCount(); i++) {
                        ((GridView) grid).setSelection(i);
                        // Idles 200 ms after each scroll so the grid lays out its new row before
                        // the next search.
                        AppStart.runUntil(() -> false, 200);
                    }
                    flow.tapInLists(order.menuLayout, choice);
                }
                flow.tap(order.menuLayout, v -> v.getId() == R.id.okModifierMenuBtn, "modifier OK");
                OrderItem burger = order.orderItemList.get(0);
                List<String> mods = new ArrayList<>();
                for (OrderModifier m : burger.getModifiermenuOrderItemList()) {
                    mods.add(m.getName());
                }
                // containsAll ignores order and any extra names, so only the presence of all three
                // modifiers is checked.
                assertTrue(mods.toString(), mods.containsAll(List.of("Rare", "Cheese", "Bacon")));
                assertEquals(2500, burger.getModifierAddPrice(), 0.0); // Cheese 1,000 + Bacon 1,500 won
                assertEquals(10500, burger.getAmt(), 0.0); // with the Burger's 8,000
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** The server of a table order changed to Sam Server, then Order: the order is saved with that server and its kitchen ticket names him. */
    @Test
    public void orderSavedAndPrintedAfterServerChange() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = startWithPrinters(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.tap(order.getView(), v -> v.getId() == R.id.serverTglBtn, "server");
                // The employee picker is found by its dialog tag; a name is tapped, then the
                // select key confirms it.
                View pick = flow.dialog("SELECT_EMPLOYEE_TAG").getView();
                flow.tap(pick, "Sam Server");
                flow.tap(pick, v -> v.getId() == R.id.selectEmployeeBtn, "select");
                flow.save(order);
                String kitchen = printed(t -> t.contains("Fries"), 20000);
                // (?s) lets .* span lines of the multi-line slip, and \s+ accepts any spacing
                // between the Server label and the name.
                assertTrue(kitchen, kitchen.matches("(?s).*Server\\s+Sam Server.*"));
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));
                // Read back from the database by the table's condition string: one header, with
                // the serving employee code stored by the pick.
                List<OrderH> saved = app.tableBL.getOrderHListByCondition("0101");
                assertEquals(1, saved.size());
                // 0003 is the same code the delivery test expects after the same pick on its list.
                assertEquals("0003", saved.get(0).getServingEmp());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** On the delivery list: a new delivery order for that caller (number pad, address), Fries, then cash (back to the list). */
    private static void deliveryOrderPaidInCash(OrderFlow flow, String number) throws Exception {
        Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
        assertTrue("delivery list not shown", flow.visible(delivery));
        // A new delivery order starts with the number pad dialog for the caller's number.
        flow.tap(delivery.getView(), v -> v.getId() == R.id.deliveryorderBtn, "delivery order");
        View pad = flow.dialog("AddressNumberDlgFragment").getView();
        for (char c : number.toCharArray()) {
            // Each digit's key is resolved by resource name numpad_<digit>_btn in the app package;
            // getIdentifier returns 0 for a name it doesn't know, so the number must hold only
            // digits.
            flow.tap(pad, v -> v.getId() == pad.getResources().getIdentifier("numpad_" + c + "_btn", "id", "com.norretix.pos"), "key " + c);
        }
        flow.tap(pad, v -> v.getId() == R.id.numpad_ok_btn, "number OK");
        Fragment address = FragmentHelper.getInstance().deliveryOrderAddressFragment;
        assertTrue("address screen not shown", flow.visible(address));
        ((EditText) address.getView().findViewById(R.id.deliveryaddress)).setText("1 Elm St");
        flow.click(address.getView().findViewById(R.id.numpad_ok));
        OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
        assertTrue("order screen not shown", flow.visible(order));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the keys come back a second after a payment
        View cash = order.getView().findViewById(R.id.rcashBtn);
        // On the second order of a run these keys and the menu must be usable again; these are the
        // checks that test relies on.
        assertTrue("cash key greyed", cash.isEnabled());
        assertTrue("exit key greyed", order.getView().findViewById(R.id.exitBtn).isEnabled());
        assertFalse("menu covered", order.menuLayout.findViewById(R.id.rlayout_menu).isShown());
        flow.orderItem(order, "Mains", "Fries");
        // The file name includes the number, so two calls in one test write two screenshots.
        AppStart.savePng(flow.activity, "delivery_order_" + number + ".png");
        // One click on cash is expected to settle the order and return to the list, with no cash
        // dialog as in the table tests.
        flow.click(cash);
        assertTrue("delivery list not back", flow.visible(delivery));
    }

    /**
     * Polls the delivery list up to 10 s until exactly count rows exist; an exception counts as
     * not yet, and the list from the last poll is returned, so callers index into it freely.
     */
    private static List<OrderDelivery> deliveries(DefaultApp app, int count) throws Exception {
        List<OrderDelivery> saved = new ArrayList<>();
        assertTrue("not " + count + " delivery orders saved", AppStart.runUntil(() -> {
            try {
                saved.clear();
                saved.addAll(app.deliveryBL.getOrderDelivery());
                return saved.size() == count;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        return saved;
    }

    /** Delivery (FL220): two delivery orders in a row, each paid in cash; the second one's screen has its keys and menu back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondDeliveryOrderPaidInCashFromAnEnabledScreen() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                flow.cashierIn("1234");
                flow.dashboard("FL220");
                flow.password("1234");
                deliveryOrderPaidInCash(flow, "5550199");
                deliveryOrderPaidInCash(flow, "5550142");
                List<OrderDelivery> saved = deliveries(DefaultApp_.getInstance(), 2);
                // Compared as a set because the order the deliveries come back in is not assumed.
                assertEquals(Set.of("5550199", "5550142"), Set.of(saved.get(0).getCallnumber(), saved.get(1).getCallnumber()));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** A delivery order taken by Morgan Manager, its receipt printed from the delivery list with Sam Server's PIN: the receipt names Morgan, the order keeps him; its server changed on the list to Sam Server, the next receipt and the reopened order name Sam; Exit there is refused and leaves the keys usable. */
    @Test
    public void deliveryReceiptNamesTheOrdersServerAndLeavesTheOrder() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = startWithPrinters(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                // After startWithPrinters the dashboard's delivery function, then the password,
                // opens the delivery list.
                flow.dashboard("FL220");
                flow.password("1234");
                deliveryOrderPaidInCash(flow, "5550199");
                // The id of the order header behind the delivery, kept to reload the order after
                // each step.
                String id = deliveries(app, 1).get(0).getOrderH().get_id();
                printed(t -> t.contains("Change"), 20000); // the sale's receipt, its last slip
                // Cleared so the next wait reads only the reprinted receipt.
                SerialPort.clearWritten();

                View list = FragmentHelper.getInstance().deliveryBaseFragment.getView();
                // A row must be selected before its receipt key acts on it.
                flow.tap(list, v -> v.getId() == R.id.linearLayoutBtn, "delivery row");
                flow.tap(list, v -> v.getId() == R.id.deliveryReceiptBtn, "receipt");
                PosSteps.enterPin(main.get(), "2222"); // by its keys: the pad shows the digits typed
                String receipt = printed(t -> t.contains("Change"), 20000);
                // The PIN entered belongs to a different employee than the one who took the order;
                // the receipt must still name the order's server.
                assertTrue(receipt, receipt.matches("(?s).*Server\\s+Morgan Manager.*"));
                // Printing the receipt must not change the stored serving employee, code 0001.
                assertEquals("0001", app.orderBL.getOrderByOrderHId(id).getOrderH().getServingEmp());

                // the row's server key: Sam Server, kept on the order as on the delivery
                flow.tap(list, v -> v.getId() == R.id.deliveryEmpBtn, "server");
                View pick = flow.dialog("SELECT_EMPLOYEE_TAG").getView();
                flow.tap(pick, "Sam Server");
                flow.tap(pick, v -> v.getId() == R.id.selectEmployeeBtn, "select");
                // Cleared so the second receipt is read on its own.
                SerialPort.clearWritten();
                flow.tap(list, v -> v.getId() == R.id.linearLayoutBtn, "delivery row");
                flow.tap(list, v -> v.getId() == R.id.deliveryReceiptBtn, "receipt");
                PosSteps.enterPin(main.get(), "2222");
                receipt = printed(t -> t.contains("Change"), 20000);
                // After the change on the list, the reprinted receipt names the newly picked
                // server.
                assertTrue(receipt, receipt.matches("(?s).*Server\\s+Sam Server.*"));
                flow.tap(list, v -> v.getId() == R.id.linearLayoutBtn, "delivery row");
                // Modify reopens the delivery order on the order screen after the password.
                flow.tap(list, v -> v.getId() == R.id.deliverymodifyBtn, "modify");
                flow.password("1234");
                OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue("order not reopened", flow.visible(order));
                // The change made on the list reached the order header too, as code 0003.
                assertEquals("0003", order.orderCheck.getOrderH().getServingEmp());
                flow.click(order.getView().findViewById(R.id.exitBtn)); // a modified delivery order can't be left: a message, and the keys back
                // The refusal message is dismissed with its OK; the exit key must then still be
                // enabled.
                flow.tap(flow.dialog("conFirmDlg").getView(), v -> v.getId() == R.id.okBtn, "message OK");
                assertTrue("exit key greyed", order.getView().findViewById(R.id.exitBtn).isEnabled());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Jane Doe paid a Fries on T1; on T2 with Jane Doe, order history (FL144): the dialog shows her name, the sale and its line (quantity 1) each under or beside its label, whole in the window; Select puts the Fries on the screen with their tax and Order saves them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderHistorySelectShowsThePastLinesAndOrderSavesThem() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                flow.cashierIn("1234");
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                // The customer is set on T1 before ordering, so the sale paid below is recorded
                // under that customer for the history lookup.
                janeDoe(flow, order);
                flow.orderItem(order, "Mains", "Fries");
                flow.tap(order.getView(), v -> v.getId() == R.id.rcashBtn, "cash");
                View cash = flow.dialog("CashPaymentFragment").getView();
                // Cash is paid by the tender key tagged "10000", then OK; the table floor
                // returning shows the payment settled the check.
                flow.click(cash.findViewWithTag("10000"));
                flow.click(cash.findViewById(R.id.numpad_ok_btn));
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));

                OrderBaseFragment t2 = flow.openTable("T2");
                janeDoe(flow, t2);
                // On T2, with the same customer set, the history function opens the dialog with
                // that customer's past sales.
                flow.function(t2, "FL144");
                View history = flow.dialog("OrderHistoryDlgFragment").getView();
                ListView sales = history.findViewById(R.id.lv_cOrderHistory);
                // Exactly one past sale must be listed; the loader may fill the list after the
                // dialog appears, hence the poll.
                assertTrue("no past sale", AppStart.runUntil(() -> sales.getCount() == 1, 5000));
                // A click with a null view selects the first sale and loads its lines into the
                // second list.
                sales.performItemClick(null, 0, sales.getItemIdAtPosition(0));
                ListView lines = history.findViewById(R.id.lv_OrderItems);
                // getChildCount counts laid-out rows, so this also waits for the line list to be
                // drawn before views are measured.
                assertTrue("no lines", AppStart.runUntil(() -> lines.getChildCount() == 1, 5000));
                ScreensTest.savePng(main.get(), flow.dialog("OrderHistoryDlgFragment").getDialog(), "screen_order_history.png");
                View line = lines.getChildAt(0);
                assertEquals("1", ((TextView) line.findViewById(R.id.tv_qty)).getText().toString());
                // Layout checks: each value sits under its column label or beside its title, as
                // the test's doc comment describes.
                ScreensTest.under(history.findViewById(R.id.tv_product_name_label), line.findViewById(R.id.tv_productName));
                ScreensTest.under(history.findViewById(R.id.tv_qty_label), line.findViewById(R.id.tv_qty));
                ScreensTest.beside(history.findViewById(R.id.tv_customer_title), history.findViewById(R.id.tv_CustomerName));
                ScreensTest.beside(history.findViewById(R.id.tv_subtotal_label), history.findViewById(R.id.tv_SubTotal));
                ScreensTest.beside(history.findViewById(R.id.tv_tax_label), history.findViewById(R.id.tv_Tax));
                ScreensTest.beside(history.findViewById(R.id.tv_total_label), history.findViewById(R.id.tv_Total));
                View sale = sales.getChildAt(0);
                // Date, price, title and both buttons must each be shown whole inside the dialog
                // window.
                for (View v : new View[] {sale.findViewById(R.id.tv_date), sale.findViewById(R.id.tv_price), history.findViewById(R.id.tv_date),
                        history.findViewById(R.id.tv_price), history.findViewById(R.id.tv_order_history_title),
                        history.findViewById(R.id.discountExitBtn), history.findViewById(R.id.selectOrderBtn)}) {
                    ScreensTest.shownWhole(v);
                }
                assertEquals("Jane Doe", ((TextView) history.findViewById(R.id.tv_CustomerName)).getText().toString());
                // The total in the dialog must equal the price shown on the sale's row.
                assertEquals(((TextView) sale.findViewById(R.id.tv_price)).getText().toString(), ((TextView) history.findViewById(R.id.tv_Total)).getText().toString());
                flow.tap(history, v -> v.getId() == R.id.selectOrderBtn, "select");
                // Select copies the past line onto T2's screen: the Fries item code, with a tax of
                // 300 both on the line and on the check.
                assertEquals(List.of("I002"), codes(t2.orderItemList));
                assertEquals("Fries' tax", 300, t2.orderItemList.get(0).getTax0(), 0.0);
                assertEquals("check's tax", 300, t2.orderCheck.getOrderH().getTax0(), 0.0);
                AppStart.savePng(main.get(), "order_history_selected.png");
                flow.save(t2);
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));
                // Saving T2 stores one check whose only line is the Fries, read back by the
                // table's condition string.
                List<OrderH> saved = app.tableBL.getOrderHListByCondition("0102");
                assertEquals(1, saved.size());
                assertEquals(List.of("I002"), codes(app.orderBL.getOrderByOrderHId(saved.get(0).get_id()).getCurrentOrderItemList()));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** The customer panel: search "jane", pick Jane Doe. */
    private static void janeDoe(OrderFlow flow, OrderBaseFragment order) throws Exception {
        // The customer key opens the search dialog, found by its tag.
        flow.tap(order.getView(), v -> v.getId() == R.id.customerTop, "customer");
        View search = flow.dialog("CustomerSearchDlgFragment").getView();
        ((EditText) search.findViewById(R.id.searchEt)).setText("jane");
        flow.tap(search, v -> v.getId() == R.id.searchBtn, "search");
        ListView found = search.findViewById(R.id.listviewCustomer);
        // Waits up to 10 s for search results, since the list fills after the search key is
        // handled.
        assertTrue("no customer found", AppStart.runUntil(() -> found.getCount() > 0, 10000));
        // Every row whose name matches is clicked; the adapter's items are cast to CustomerSimple
        // to read the name.
        for (int i = 0; i < found.getCount(); i++) {
            if ("Jane Doe".equals(((CustomerSimple) found.getItemAtPosition(i)).getCustomerName())) {
                found.performItemClick(null, i, found.getItemIdAtPosition(i));
            }
        }
        flow.tap(search, v -> v.getId() == R.id.selectBtn, "select");
        // The customer is confirmed only once the check's header carries customer code C000001.
        assertTrue("customer not set", AppStart.runUntil(() -> "C000001".equals(order.orderCheck.getOrderH().getCustomerCode()), 10000));
    }

    /** Picks the line (through the list, as a tap on its row does), then the manual panel's hold time tab: 1 minute, OK, back. */
    private static void holdOneMinute(OrderFlow flow, OrderBaseFragment order, String line) throws Exception {
        // Every line with the given name is clicked, with its position as the id, so with two such
        // lines the later one ends up clicked last.
        for (int i = 0; i < order.orderItemList.size(); i++) {
            if (line.equals(order.orderItemList.get(i).getItemName())) {
                order.orderListView.performItemClick(null, i, i);
            }
        }
        // The manual panel acts on the selected line, so the click above must come first.
        flow.click(order.getView().findViewById(R.id.orderItemManualTop));
        flow.tap(order.getView(), v -> v.getId() == R.id.viewHoldTimeBtn, "hold time tab");
        View pad = order.getView().findViewById(R.id.holdTimeLayout).findViewById(R.id.numPadLayout); // the price change panel has one too
        // Key 1 then OK sets the selected line's hold time to one minute.
        flow.tap(pad, v -> v.getId() == R.id.numpad_1_btn, "key 1");
        flow.tap(pad, v -> v.getId() == R.id.numpad_ok_btn, "hold OK");
        flow.tap(order.getView(), v -> v.getId() == R.id.mlayoutBackBtn, "manual back");
        // The manual panel's Back must bring the menu layout back, or the next orderItem call
        // would have no menu to tap.
        assertTrue("menu not back after the manual panel's Back", order.menuLayout.isShown());
    }

    /** Fries saved on T1, T1 reopened: order discount key, 10%, OK puts the discount on the check, and cash pays it into the sale. */
    @Test
    public void orderDiscountOnASavedOrder() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                flow.cashierIn("1234");
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.save(order);
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));
                // T1 is reopened so the discount is applied to an already saved check, not a new
                // one.
                order = flow.openTable("T1");
                flow.click(order.getView().findViewById(R.id.osOrderDiscountBtn));
                View dlg = flow.dialog("DISCOUNT_TAG").getView();
                // The 10% choice, then the dialog's OK, puts the discount on the check.
                flow.tap(dlg, "10%");
                flow.tap(dlg, v -> v.getId() == R.id.numpad_ok_btn, "discount OK");
                flow.tap(order.getView(), v -> v.getId() == R.id.rcashBtn, "cash");
                View cash = flow.dialog("CashPaymentFragment").getView();
                flow.click(cash.findViewWithTag("10000"));
                flow.click(cash.findViewById(R.id.numpad_ok_btn));
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));
                DefaultApp app = DefaultApp_.getInstance();
                // Sales are read for the business date from getHDATE; the cash payment must have
                // produced exactly one sale.
                assertEquals(1, app.saleBL.getSaleHList(app.basBL.getHDATE()).size());
                SaleH sale = app.saleBL.getSaleHList(app.basBL.getHDATE()).get(0);
                assertEquals(1, sale.getSaleDiscounts().size());
                // The sale carries one discount of 300, which at 10% means a check total of 3,000
                // before the discount.
                assertEquals(300, sale.getSaleDiscounts().get(0).getAmt(), 0.0);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** T1's only item, Fries, held and saved; on the tender screen 1,000 cash paid and voided; then void all prints no empty void ticket. */
    @Test
    public void voidAllOfAHeldOnlyOrderPrintsNoEmptyTicket() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = startWithPrinters(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                holdOneMinute(flow, order, "Fries");
                flow.save(order);
                order = flow.openTable("T1");
                // The function opens the tender screen after the password; the fragment is then
                // read from FragmentHelper.
                flow.function(order, "FL103");
                flow.password("1234");
                Fragment tender = FragmentHelper.getInstance().getComplexBaseFragment();
                assertTrue("tender screen not shown", flow.visible(tender));
                flow.click(tender.getView().findViewById(R.id.cashBtn));
                View cash = flow.dialog("CashPaymentFragment").getView();
                // Keys 1, 0, 0, 0 then OK enter a 1,000 cash payment on the tender screen's cash
                // dialog.
                for (int key : new int[] {R.id.numpad_1_btn, R.id.numpad_0_btn, R.id.numpad_0_btn, R.id.numpad_0_btn, R.id.numpad_ok_btn}) {
                    flow.click(cash.findViewById(key));
                }
                // The payment is voided again, leaving the check unpaid before the tender screen
                // is exited.
                flow.tap(tender.getView(), v -> v.getId() == R.id.tenderPaymentItemDelBtn, "payment void");
                flow.click(tender.getView().findViewById(R.id.tender_exit_btn));
                assertTrue("order screen not back", flow.visible(order));
                flow.click(order.getView().findViewById(R.id.voidAllTop));
                // Void all is confirmed with the OK of the dialog tagged voidAll.
                flow.tap(flow.dialog("voidAll").getView(), v -> v.getId() == R.id.okBtn, "void all OK");
                // The wait ends early only if a Void all slip appears, which fails the test, so a
                // passing run always takes the full 20 s.
                String printed = printed(t -> t.contains("Void all"), 20000);
                assertFalse("empty void ticket:\n" + printed, printed.contains("Void all"));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Fries with 1,000 off a unit saved on T1; reopened, the line voided: the void line takes the 1,000 off back too, so nothing is left to pay. */
    @Test
    public void voidOfADiscountedLineLeavesNothingToPay() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                // Selects the only line so the manual panel's item discount applies to it.
                order.orderListView.performItemClick(null, 0, 0);
                flow.click(order.getView().findViewById(R.id.orderItemManualTop));
                flow.tap(order.manualLayout, v -> v.getId() == R.id.itemDiscountBtn, "item discount");
                // The 1,000 off choice takes 1,000 off a unit of the selected Fries.
                flow.tap(order.manualLayout, "1,000 off");
                flow.tap(order.getView(), v -> v.getId() == R.id.mlayoutBackBtn, "manual back");
                flow.save(order);
                order = flow.openTable("T1");
                // After reopening, the saved Fries line is again at position 0 and is selected
                // before the void key.
                order.orderListView.performItemClick(null, 0, 0);
                flow.click(order.getView().findViewById(R.id.voidLineItemTop));
                // Voiding adds a second, void line rather than removing the original, so the list
                // grows from 1 to 2.
                assertEquals(2, order.orderItemList.size());
                // The void line carries a discount of -1000, cancelling the original line's 1,000
                // off.
                assertEquals(-1000, order.orderItemList.get(1).getDiscountAmt(), 0.0);
                // Original and void lines now cancel in both price and discount, so the check
                // total is 0.
                assertEquals(0, order.orderCheck.getTotalAmount(), 0.0);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }
}
