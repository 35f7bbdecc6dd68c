/*
 * Drives the order screens end to end. Each test starts a StubServer, reaches the dashboard with
 * AppStart.toDashboard, then uses OrderFlow to tap buttons, enter passwords and pick rows as a
 * user would. Results are checked on the fragments FragmentHelper holds, on OrderBaseFragment
 * fields such as orderItemList, and on what the business classes read back from the database.
 * Screen changes and saves can land after a tap returns, so those checks poll through
 * AppStart.runUntil with a limit in milliseconds and use its boolean result. Every test pauses,
 * stops and destroys the activity in finally, before the server closes.
 */
package com.norretix.pos.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.ModifierGrp;
import com.norretix.pos.dao.ModifieritmEntity;
import com.norretix.pos.dao.ModifieritmGrp;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The order jobs, each started from the dashboard with the demo store downloaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderTest {

    /**
     * Reduces order lines to their item codes in list order, so an order can be compared with
     * List.of. For example, a burger then a lunch set gives I001, I005; an empty list gives an
     * empty list.
     */
    private static List<String> codes(List<OrderItem> items) {
        List<String> codes = new ArrayList<>();
        for (OrderItem i : items) {
            codes.add(i.getItemCode());
        }
        return codes;
    }

    /** A table is opened, a burger with modifiers and a lunch set are ordered and saved; reopened, the order shows again. */
    @Test
    public void tableOrderWithModifierAndSetIsSavedAndShownAgain() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                assertEquals("T1", order.tableName.getText().toString());

                flow.orderItem(order, "Mains", "Burger");
                flow.modifiers(order, "Rare");
                flow.orderItem(order, "Sets", "Lunch set");
                // Three members are picked, and the reopened set line must hold exactly three.
                flow.setMembers(order, "Burger", "Fries", "Cola");
                // Modifiers and set members add no top-level lines: only the burger and the set
                // appear.
                assertEquals(List.of("I001", "I005"), codes(order.orderItemList));

                flow.save(order);
                // After saving, flow.visible must report the table floor fragment as shown.
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));

                // Reopened from the floor, the screen is rebuilt from the stored order, so
                // orderHId must be set and the lines come from the database.
                order = flow.openTable("T1");
                assertNotNull(order.orderHId);
                List<OrderItem> shown = order.orderItemList;
                assertEquals(List.of("I001", "I005"), codes(shown));
                List<String> mods = new ArrayList<>();
                for (OrderModifier m : shown.get(0).getModifiermenuOrderItemList()) {
                    mods.add(m.getName());
                }
                assertTrue(mods.toString(), mods.contains("Rare"));
                assertEquals(3, shown.get(1).getSetmenuOrderItemList().size());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Saved on T1, the order is moved to the empty T2; there the split screen puts each item on its own check. */
    @Test
    public void orderMovedToAnotherTableAndSplitIntoTwoChecks() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.orderItem(order, "Drinks", "Cola");
                flow.save(order);
                Fragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue("table floor not back", flow.visible(floor));

                // In move mode, the first table tapped is the source and the second the target;
                // the confirmation dialog then carries out the move.
                flow.click(floor.getView().findViewById(R.id.moveTableBtn));
                flow.tapTable("T1");
                flow.tapTable("T2");
                flow.confirmMessageDialog();
                // 0101 and 0102 are the values this test checks for T1 and T2: T1 must have no
                // order left and T2 exactly one.
                assertTrue(app.tableBL.getOrderHListByCondition("0101").isEmpty());
                assertEquals(1, app.tableBL.getOrderHListByCondition("0102").size());

                order = flow.openTable("T2");
                assertEquals(List.of("I002", "I003"), codes(order.orderItemList));
                // FL128 with the password opens the split screen, as the visibility check next
                // confirms.
                flow.function(order, "FL128");
                flow.password("1234");
                Fragment split = FragmentHelper.getInstance().ordersplitFragment;
                assertTrue("split screen not shown", flow.visible(split));
                // Item split then OK puts the two items on separate checks, so T2 ends with two
                // order headers.
                flow.tap(split.getView(), v -> v.getId() == R.id.btnItemSplit, "item split");
                flow.tap(split.getView(), v -> v.getId() == R.id.btnOK, "split OK");
                assertTrue("order screen not back", flow.visible(order));
                // Polled for up to 5000 ms; a query that throws counts as not yet done.
                assertTrue("not two checks on T2", AppStart.runUntil(() -> {
                    try {
                        return app.tableBL.getOrderHListByCondition("0102").size() == 2;
                    } catch (Exception e) {
                        return false;
                    }
                }, 5000));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Move on a table with two checks: Select with no check chosen, then a tap on another table moves nothing and the floor goes on. */
    @Test
    public void moveWithNoCheckChosenMovesNothing() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.orderItem(order, "Drinks", "Cola");
                flow.save(order);
                Fragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue("table floor not back", flow.visible(floor));
                // The same split as in the previous test is used only to leave T1 holding two
                // checks for the move below.
                order = flow.openTable("T1");
                flow.function(order, "FL128");
                flow.password("1234");
                Fragment split = FragmentHelper.getInstance().ordersplitFragment;
                assertTrue("split screen not shown", flow.visible(split));
                flow.tap(split.getView(), v -> v.getId() == R.id.btnItemSplit, "item split");
                flow.tap(split.getView(), v -> v.getId() == R.id.btnOK, "split OK");
                assertTrue("order screen not back", flow.visible(order));
                assertTrue("not two checks on T1", AppStart.runUntil(() -> {
                    try {
                        return app.tableBL.getOrderHListByCondition("0101").size() == 2;
                    } catch (Exception e) {
                        return false;
                    }
                }, 5000));
                flow.save(order);
                assertTrue("table floor not back", flow.visible(floor));

                // Move on T1, which now holds two checks, opens the choice dialog instead of
                // moving at once.
                flow.click(floor.getView().findViewById(R.id.moveTableBtn));
                flow.tapTable("T1");
                View choice = flow.dialog("choiceDlgFragment").getView();
                // Select is tapped with no check picked, then the dialog is closed, so no source
                // check is chosen when T2 is tapped.
                flow.tap(choice, v -> v.getId() == R.id.selectBtn, "select");
                flow.tap(choice, v -> v.getId() == R.id.cancelBtn, "close");
                flow.tapTable("T2");
                // Both checks must still be on T1 and none on T2, and the floor fragment must
                // still be visible.
                assertEquals(2, app.tableBL.getOrderHListByCondition("0101").size());
                assertTrue(app.tableBL.getOrderHListByCondition("0102").isEmpty());
                assertTrue(floor.isVisible());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** A reservation row is picked, a search for checked-in ones lists none; check-in then does nothing and the reservation stays booked. */
    @Test
    public void checkInAfterASearchThatListsNoneChangesNothing() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                // FL100 with the password opens the table floor without a table chosen.
                flow.dashboard("FL100");
                flow.password("1234");
                Fragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue("table floor not shown", flow.visible(floor));
                View v = floor.getView();
                // Info mode is switched on first; the reservation button then opens the
                // reservation panel inside the floor's view.
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode");
                flow.tap(v, x -> x.getId() == R.id.reservationBtn, "reservation");
                View panel = v.findViewById(R.id.tableReservationView);
                ((EditText) panel.findViewById(R.id.cName)).setText("Liam Chen");
                ((EditText) panel.findViewById(R.id.cPhone)).setText("5550222333");
                // This is the only reservation, so the first search must list exactly one row.
                flow.tap(v, x -> x.getId() == R.id.okReservationBtn, "reservation OK");
                flow.tap(v, x -> x.getId() == R.id.reservationsBtn, "reservations");

                Fragment search = FragmentHelper.getInstance().reservationSearchFragment;
                assertTrue("reservation search not shown", flow.visible(search));
                View s = search.getView();
                flow.tap(s, x -> x.getId() == R.id.searchBtn, "search");
                android.widget.ListView list = s.findViewById(R.id.reservationsListView);
                assertTrue("reservation not listed", AppStart.runUntil(() -> list.getCount() == 1, 5000));
                // Row 0 is picked; performItemClick with a null view is enough to reach the list's
                // item click listener.
                list.performItemClick(null, 0, list.getItemIdAtPosition(0));
                s.findViewById(R.id.stateR2).performClick(); // checked in
                flow.tap(s, x -> x.getId() == R.id.searchBtn, "search");
                // With the checked-in filter the search lists nothing, so the picked row is gone
                // from the list.
                assertEquals(0, list.getCount());
                flow.tap(s, x -> x.getId() == R.id.checkinBtn, "check-in");
                // The reservation is still found with state 0, and none has state 8, the state the
                // wait-tab test shows after a check-in.
                assertEquals(1, app.tableBL.getReservationList(null, null, "0", null).size());
                assertTrue(app.tableBL.getReservationList(null, null, "8", null).isEmpty());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** After a reservation for two adults the form opens again with no adult count shown, as none will be sent. */
    @Test
    public void reservationFormOpensAgainWithoutTheLastCounts() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                flow.dashboard("FL100");
                flow.password("1234");
                Fragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue("table floor not shown", flow.visible(floor));
                View v = floor.getView();
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode");
                flow.tap(v, x -> x.getId() == R.id.reservationBtn, "reservation");
                View panel = v.findViewById(R.id.tableReservationView);
                ((EditText) panel.findViewById(R.id.cName)).setText("Liam Chen");
                ((EditText) panel.findViewById(R.id.cPhone)).setText("5550222333");
                // Two taps on adult plus raise the count to 2, which is saved with the reservation
                // as the next assertion checks.
                flow.tap(panel, x -> x.getId() == R.id.adultPlusBtn, "adult +");
                flow.tap(panel, x -> x.getId() == R.id.adultPlusBtn, "adult +");
                flow.tap(v, x -> x.getId() == R.id.okReservationBtn, "reservation OK");
                // The int cast unboxes getAdults, so the comparison is between two plain numbers,
                // 2 and 2.
                assertEquals(2, (int) app.tableBL.getReservationList(null, null, "0", null).get(0).getAdults());

                // Reopening the form must show on the adult button the text LanguageUtil gives for
                // 1296, not the previous count.
                flow.tap(v, x -> x.getId() == R.id.reservationBtn, "reservation");
                assertEquals(com.norretix.pos.util.LanguageUtil.getInstance().get(1296),
                        ((android.widget.Button) panel.findViewById(R.id.adultBtn)).getText().toString());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Hold (FL148) keeps the order and clears the screen; hold again on the empty screen lists it, and Select brings it back. */
    @Test
    public void orderHeldAndRecalled() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                // Hold is used while the screen holds one unsaved line, the fries, and the
                // password confirms it.
                flow.function(order, "FL148");
                flow.password("1234");
                // The same fragment object is watched; its lines must empty within 5000 ms.
                assertTrue("screen not cleared", AppStart.runUntil(() -> order.orderItemList.isEmpty(), 5000));

                flow.function(order, "FL148");
                flow.password("1234");
                // flow.dialog finds the hold list by its fragment tag ORDER_HOLD_LIST_DIALOG.
                View list = flow.dialog("ORDER_HOLD_LIST_DIALOG").getView();
                // Only a CheckItemView that holds an OrderH is tapped, which skips rows without a
                // check.
                flow.tap(list, v -> v instanceof com.norretix.pos.orderlist.CheckItemView
                        && ((com.norretix.pos.orderlist.CheckItemView) v).getOrderH() != null, "held check");
                flow.tap(list, v -> v.getId() == R.id.btnSelect, "select");
                // The recalled order must show exactly the fries, I002, on the same fragment, and
                // it must carry an order header id.
                assertTrue("held order not recalled", AppStart.runUntil(() -> codes(order.orderItemList).equals(List.of("I002")), 5000));
                assertNotNull(order.orderHId);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Cashier in, delivery (FL220) → new order with the caller's number and address → item → cash: the delivery order is saved; reopened, a cancelled void all keeps it. */
    @Test
    public void deliveryOrderIsSaved() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                flow.cashierIn("1234");
                flow.dashboard("FL220");
                flow.password("1234");
                Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
                assertTrue("delivery screen not shown", flow.visible(delivery));
                flow.tap(delivery.getView(), v -> v.getId() == R.id.deliveryorderBtn, "delivery order");
                View pad = flow.dialog("AddressNumberDlgFragment").getView();
                // Each digit of 5550199 has its own button, looked up by resource name; for
                // example, '5' looks up numpad_5_btn in package com.norretix.pos.
                for (char c : "5550199".toCharArray()) {
                    flow.tap(pad, v -> v.getId() == pad.getResources().getIdentifier("numpad_" + c + "_btn", "id", "com.norretix.pos"), "key " + c);
                }
                flow.tap(pad, v -> v.getId() == R.id.numpad_ok_btn, "number OK");
                Fragment address = FragmentHelper.getInstance().deliveryOrderAddressFragment;
                assertTrue("address screen not shown", flow.visible(address));
                ((EditText) address.getView().findViewById(R.id.deliveryaddress)).setText("1 Elm St");
                // OK on the address screen must lead on to the order screen, which the next check
                // waits for.
                flow.click(address.getView().findViewById(R.id.numpad_ok));

                OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue("order screen not shown", flow.visible(order));
                flow.orderItem(order, "Mains", "Fries");
                // Cash is tapped right after one item; the saved delivery order is then polled for
                // up to 10000 ms.
                flow.tap(order.getView(), v -> v.getId() == R.id.rcashBtn, "cash");
                List<OrderDelivery> saved = new ArrayList<>();
                assertTrue("no delivery order saved", AppStart.runUntil(() -> {
                    try {
                        // The list is cleared each round, so only the latest read remains when the
                        // poll ends.
                        saved.clear();
                        saved.addAll(app.deliveryBL.getOrderDelivery());
                        return !saved.isEmpty();
                    } catch (Exception e) {
                        return false;
                    }
                }, 10000));
                assertEquals("5550199", saved.get(0).getCallnumber());
                // Trimmed before comparing, so spaces around the stored address don't fail the
                // check.
                assertEquals("1 Elm St", saved.get(0).getDeliveryAddress().trim());
                // The delivery row's _id is passed as the order header id, so the order's current
                // items load from it.
                assertEquals(List.of("I002"), codes(app.orderBL.getOrderByOrderHId(saved.get(0).get_id()).getCurrentOrderItemList()));
                assertTrue("delivery list not back", flow.visible(delivery));
                android.widget.ListView deliveries = delivery.getView().findViewById(R.id.deliveryListView);
                assertTrue("delivery list does not show it", AppStart.runUntil(() -> deliveries.getAdapter().getCount() == 1, 5000));

                // reopened for a change, void all is cancelled in its confirmation: the stored items stay
                flow.tap(deliveries, v -> v.getId() == R.id.linearLayoutBtn, "delivery row");
                flow.click(delivery.getView().findViewById(R.id.deliverymodifyBtn));
                flow.password("1234");
                OrderBaseFragment reopened = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue("order screen not shown", flow.visible(reopened));
                // Void all asks for confirmation in conFirmDlg; cancel is tapped there.
                flow.click(reopened.getView().findViewById(R.id.voidAllTop));
                flow.tap(flow.dialog("conFirmDlg").getView(), v -> v.getId() == R.id.cancelBtn, "cancel");
                // The items are read from the database again, so only a change that reached
                // storage would alter the result.
                assertEquals(List.of("I002"), codes(app.orderBL.getOrderByOrderHId(saved.get(0).get_id()).getCurrentOrderItemList()));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** The customer panel on the order screen searches the server's customers; the one picked is set on the order. */
    @Test
    public void customerFoundThroughServerIsSetOnOrder() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.tap(order.getView(), v -> v.getId() == R.id.customerTop, "customer");
                View search = flow.dialog("CustomerSearchDlgFragment").getView();
                ((EditText) search.findViewById(R.id.searchEt)).setText("jane");
                // The search for "jane" fills listviewCustomer, whose row count is polled below
                // for up to 10000 ms.
                flow.tap(search, v -> v.getId() == R.id.searchBtn, "search");
                // The placeholder layout leaves the result list no height, so the row is picked through the list itself.
                android.widget.ListView found = search.findViewById(R.id.listviewCustomer);
                assertTrue("no customer found", AppStart.runUntil(() -> found.getCount() > 0, 10000));
                int row = -1;
                // Scans every row and keeps the last index whose name is Jane Doe, or -1 when none
                // matches.
                for (int i = 0; i < found.getCount(); i++) {
                    if ("Jane Doe".equals(((com.norretix.pos.models.api.CustomerSimple) found.getItemAtPosition(i)).getCustomerName())) {
                        row = i;
                    }
                }
                assertTrue("Jane Doe not in " + found.getCount() + " rows", row >= 0);
                // The row is marked through the list itself; Select then applies it to the open
                // order.
                found.performItemClick(null, row, found.getItemIdAtPosition(row));
                flow.tap(search, v -> v.getId() == R.id.selectBtn, "select");
                // The customer code C000001 must reach the header of the live order check.
                assertTrue("customer not set", AppStart.runUntil(() -> "C000001".equals(order.orderCheck.getOrderH().getCustomerCode()), 10000));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** A quantity of 0 on the quantity pad takes the line off; the order button then refuses the empty order and nothing is saved. */
    @Test
    public void zeroQuantityAndEmptyOrderAreRefused() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                // Tapping the Fries line selects it, so the quantity button acts on it.
                flow.tap(order.orderListView, "Fries");
                flow.tap(order.getView(), v -> v.getId() == R.id.qtyChangeTop, "quantity");
                View pad = flow.dialog("CHANGE_QTY_TAG").getView();
                // Only a Button whose text is 0 is tapped, so other views showing 0 are not hit.
                flow.tap(pad, v -> v instanceof android.widget.Button && OrderFlow.text("0").test(v), "key 0");
                // The OK key is found by its tag "ok".
                flow.tap(pad, v -> "ok".equals(v.getTag()), "quantity OK");
                // Quantity 0 must remove the line instead of keeping a line with zero quantity.
                assertTrue("zero line kept", AppStart.runUntil(() -> order.orderItemList.isEmpty(), 5000));

                flow.save(order);
                // runUntil must return false here: the floor must not appear within 2000 ms, which
                // means the save was refused.
                assertFalse("empty order sent", AppStart.runUntil(() -> FragmentHelper.getInstance().tableBaseFragment.isVisible(), 2000));
                assertTrue(order.isVisible());
                // Nothing was stored for T1.
                assertTrue(app.tableBL.getOrderHListByCondition("0101").isEmpty());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Fries and a cola with 1,000 off its line; minus on the cola, whose discount no longer fits, and OK: the totals shown are the fries' alone again. */
    @Test
    public void subtractDroppingALineDiscountShowsTheNewTotals() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                // The totals text is captured with only the fries ordered, for comparison once the
                // cola is gone.
                String friesTotal = order.osTotalAmount.getText().toString();
                String friesDiscount = order.osDiscount.getText().toString();
                flow.orderItem(order, "Drinks", "Cola");
                // Position 1 is the cola, the second line.
                order.orderListView.performItemClick(null, 1, 1);
                flow.click(order.getView().findViewById(R.id.orderItemManualTop));
                flow.tap(order.manualLayout, v -> v.getId() == R.id.lineDiscountBtn, "line discount");
                // The 1,000 off choice is matched by its label text in the manual layout.
                flow.tap(order.manualLayout, "1,000 off");
                flow.tap(order.getView(), v -> v.getId() == R.id.mlayoutBackBtn, "manual back");
                // The cola line must carry exactly 1000 off, compared with a delta of 0.
                assertEquals(1000, order.orderItemList.get(1).getDiscountAmt(), 0.0);
                // With the cola and its discount, the total text must differ from the fries-only
                // text.
                assertFalse(friesTotal.equals(order.osTotalAmount.getText().toString()));

                order.orderListView.performItemClick(null, 1, 1);
                // Subtract on the cola, quantity 1, removes the line; the alert that follows is
                // closed with its OK button.
                flow.click(order.getView().findViewById(R.id.subtractQtyTop));
                flow.tap(flow.dialog("EXCEED_LIMIT_ALERT_DLG").getView(), v -> v.getId() == R.id.okBtn, "OK");
                assertEquals(List.of("I002"), codes(order.orderItemList));
                // Both totals must equal the fries-only texts exactly, so nothing of the cola or
                // its discount remains in them.
                assertEquals(friesTotal, order.osTotalAmount.getText().toString());
                assertEquals(friesDiscount, order.osDiscount.getText().toString());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** A long press on the burger's menu button shows its picture and orders nothing. */
    @Test
    public void longPressOnAMenuItemShowsItsPictureWithoutOrderingIt() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.tap(order.menuLayout, "Mains");
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the pager's delayed rebuild
                View[] burger = new View[1];
                // The burger's button is searched for repeatedly because the page may not be built
                // yet; the view found is kept in burger[0] for the touch events.
                assertTrue("no burger", AppStart.runUntil(() -> (burger[0] = OrderFlow.find(order.menuLayout, v -> v instanceof com.norretix.pos.order.menu.MenuItemView
                        && "I001".equals(((com.norretix.pos.order.menu.MenuItemView) v).getItem().getItemCode()))) != null, 5000));
                // Both events share this down time, which ties them into one gesture.
                long down = android.os.SystemClock.uptimeMillis();
                burger[0].dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
                // Up to 40 rounds of 250 ms, 10 seconds of simulated time in all, stopping as soon
                // as a fragment tagged Dialog exists.
                for (int k = 0; k < 40 && main.get().getFragmentManager().findFragmentByTag("Dialog") == null; k++) { // held until the picture shows
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
                }
                // The release comes only after the picture shows, so the gesture is a long press
                // and not a tap.
                burger[0].dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
                flow.dialog("Dialog");
                // The condition never holds, so this only lets the app run for 500 ms, giving any
                // order caused by the release time to land before the check.
                AppStart.runUntil(() -> false, 500);
                assertTrue("the long press ordered " + codes(order.orderItemList), order.orderItemList.isEmpty());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /**
     * Reservation search: a waiting party picked on the wait tab and checked in is the one checked in (the reservation
     * listed before the tab switch stays booked); back on the reservation tab, the reservation picked and deleted is
     * gone from the lists, not checked in.
     */
    @Test
    public void checkInOnTheWaitTabAndDeleteActOnTheRowPicked() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                OrderFlow flow = new OrderFlow(main.get());
                DefaultApp app = DefaultApp_.getInstance();
                flow.dashboard("FL100");
                flow.password("1234");
                Fragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue("table floor not shown", flow.visible(floor));
                View v = floor.getView();
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode");
                // Ann joins the wait list first, then a reservation is made for Liam Chen, so each
                // tab has exactly one entry to list.
                flow.tap(v, x -> x.getId() == R.id.waitBtn, "wait");
                ((EditText) v.findViewById(R.id.tableWaitView).findViewById(R.id.cName)).setText("Ann");
                ((EditText) v.findViewById(R.id.tableWaitView).findViewById(R.id.cPhone)).setText("5550100");
                flow.tap(v, x -> x.getId() == R.id.okWaitBtn, "wait OK");
                flow.tap(v, x -> x.getId() == R.id.reservationBtn, "reservation");
                View panel = v.findViewById(R.id.tableReservationView);
                ((EditText) panel.findViewById(R.id.cName)).setText("Liam Chen");
                ((EditText) panel.findViewById(R.id.cPhone)).setText("5550222333");
                flow.tap(v, x -> x.getId() == R.id.okReservationBtn, "reservation OK");
                flow.tap(v, x -> x.getId() == R.id.reservationsBtn, "reservations");

                Fragment search = FragmentHelper.getInstance().reservationSearchFragment;
                assertTrue("reservation search not shown", flow.visible(search));
                View s = search.getView();
                flow.tap(s, x -> x.getId() == R.id.searchBtn, "search");
                android.widget.ListView list = s.findViewById(R.id.reservationsListView);
                assertTrue("reservation not listed", AppStart.runUntil(() -> list.getCount() == 1, 5000));
                flow.tap(s, x -> x.getId() == R.id.waitTab, "wait tab");
                flow.tap(s, x -> x.getId() == R.id.searchBtn, "search");
                android.widget.ListView waiting = s.findViewById(R.id.waitListView);
                assertTrue("waiting party not listed", AppStart.runUntil(() -> waiting.getCount() == 1, 5000));
                // The waiting party is picked on the wait tab, after the reservation was listed on
                // the other tab.
                waiting.performItemClick(null, 0, waiting.getItemIdAtPosition(0));
                flow.tap(s, x -> x.getId() == R.id.checkinBtn, "check-in");
                // The waiting party must now have state 8, while the reservation is still listed
                // with state 0.
                assertEquals("8", app.tableBL.getWaitList(null).get(0).getState());
                assertEquals(1, app.tableBL.getReservationList(null, null, "0", null).size());

                flow.tap(s, x -> x.getId() == R.id.reservationTab, "reservation tab");
                flow.tap(s, x -> x.getId() == R.id.searchBtn, "search");
                assertTrue("reservation not listed", AppStart.runUntil(() -> list.getCount() == 1, 5000));
                // After switching back and searching again, the reservation is the row picked for
                // deletion.
                list.performItemClick(null, 0, list.getItemIdAtPosition(0));
                flow.tap(s, x -> x.getId() == R.id.deleteBtn, "delete");
                // It must be missing from both state 0 and state 8 lists: deleted, not checked in.
                assertTrue(app.tableBL.getReservationList(null, null, "0", null).isEmpty());
                assertTrue(app.tableBL.getReservationList(null, null, "8", null).isEmpty());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** The burger gets six more modifier groups, the last one required; with Rare picked, OK refuses while that group is out of sight. */
    @Test
    public void modifierOkRefusesARequiredGroupOutOfSight() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                DaoSession dao = DefaultApp_.getInstance().getDaoSession();
                // Adds six groups to the burger I001, with codes 04 to 09, each holding seven
                // entities 001 to 007. The last ModifieritmGrp argument is 1 only for 09, the
                // group the test treats as required.
                for (int g = 4; g <= 9; g++) {
                    String code = "0" + g;
                    dao.getModifierGrpDao().insert(new ModifierGrp(code, code, "Group " + g, null, null, false));
                    dao.getModifieritmGrpDao().insert(new ModifieritmGrp("I001_" + code, "I001", code, 7, g == 9 ? 1 : 0));
                    for (int e = 1; e <= 7; e++) {
                        // Entity ids join item, group and entity codes; for example, I001_04_001.
                        dao.getModifieritmEntityDao().insert(new ModifieritmEntity("I001_" + code + "_00" + e, "I001", code, "00" + e));
                    }
                }
                OrderFlow flow = new OrderFlow(main.get());
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Burger");
                android.widget.ListView groups = order.menuLayout.findViewById(R.id.modifiermenuListView);
                // 8 rows means the burger already had two groups before these six. A last visible
                // position below 7 means row 7, the required group, is off screen.
                assertTrue("last group in sight", AppStart.runUntil(() -> groups.getCount() == 8 && groups.getLastVisiblePosition() < 7, 5000));
                flow.modifiers(order, "Rare");
                // The modifier layout staying VISIBLE after OK shows that OK was refused.
                assertEquals("OK took the burger without the required group", View.VISIBLE, order.menuLayout.modifierMenuLayout.getVisibility());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }
}
