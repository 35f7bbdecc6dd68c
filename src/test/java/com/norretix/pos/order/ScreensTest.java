package com.norretix.pos.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.table.TableBaseFragment;
import com.norretix.pos.table.TableItemView;
import com.norretix.pos.table.reservation.ReservationSearchFragment;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 16: the table and order screens, run from the start, show what their code puts in them inside the window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScreensTest {

    /** Shown, with room, inside the 1280x800 window. */
    private static void assertOnScreen(String what, View v) {
        Rect r = new Rect();
        assertTrue(what + " not shown", v.isShown() && v.getGlobalVisibleRect(r));
        assertTrue(what + " at " + r, r.width() > 0 && r.height() > 0 && r.right <= 1280 && r.bottom <= 800);
    }

    private static void assertRowsOnScreen(String what, ViewGroup list) throws Exception {
        assertTrue(what + " has no rows", AppStart.runUntil(() -> list.isShown() && list.getChildCount() > 0, 5000));
        assertOnScreen(what, list);
        assertOnScreen(what + " row", list.getChildAt(0));
    }

    /**
     * Table floor with its tables, the order screen (menu, items, lines, modifier popup), after saving; the order lines
     * stay shown after the modifier popup, the item's manual panel, a dialog and a function button (issue 22), and a
     * Burger with three modifiers keeps its whole line inside the list.
     */
    @Test
    public void tableFloorAndOrderScreen() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                flow.dashboard("FL100");
                flow.password("1234");
                TableBaseFragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue(flow.visible(floor));
                View area = floor.getView().findViewById(R.id.roomAreaFrm);
                assertTrue("no tables", AppStart.runUntil(() -> OrderFlow.find(area, v -> v instanceof TableItemView) != null, 5000));
                AppStart.savePng(activity, "screen_table_floor.png");
                assertOnScreen("table", OrderFlow.find(area, v -> v instanceof TableItemView));

                OrderBaseFragment order = flow.openTable("T1");
                flow.orderItem(order, "Mains", "Burger");
                AppStart.savePng(activity, "screen_modifier_popup.png");
                assertOnScreen("modifier list", order.getView().findViewById(R.id.modifiermenuListView));
                flow.modifiers(order, "Rare", "Cheese", "Extra", "Bacon", "Extra");
                assertEquals(3, order.orderItemList.get(0).getModifiermenuOrderItemList().size());
                assertRowsOnScreen("order lines after the modifier popup", order.orderListView);
                // a scanner (keyboard wedge) types the code and Enter; the order screen sends the keys to its barcode field
                for (char c : "880000000002\n".toCharArray()) {
                    int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + c - '0';
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
                }
                OrderBaseFragment scanned = order;
                assertTrue("scanned item not ordered", AppStart.runUntil(() -> scanned.orderItemList.size() == 2, 5000));
                AppStart.savePng(activity, "screen_order.png");
                assertOnScreen("menu groups", order.getView().findViewById(R.id.viewMenuGrpLayout));
                assertOnScreen("item pager", order.getView().findViewById(R.id.viewMenuItemLayout));
                assertRowsOnScreen("order lines", order.orderListView);
                View burgerLine = order.orderListView.getChildAt(0);
                Rect shown = new Rect();
                assertTrue("the Burger's line is cut", burgerLine.getGlobalVisibleRect(shown) && shown.height() == burgerLine.getHeight());

                flow.tap(order.orderListView, "Burger");
                flow.click(order.getView().findViewById(R.id.orderItemManualTop));
                AppStart.savePng(activity, "screen_order_manual.png");
                flow.tap(order.getView(), v -> v.getId() == R.id.mlayoutBackBtn, "manual back");
                assertRowsOnScreen("order lines after the manual panel", order.orderListView);
                flow.tap(order.getView(), v -> v.getId() == R.id.osOrderDiscountBtn, "order discount");
                View discount = flow.dialog("DISCOUNT_TAG").getView();
                flow.tap(discount, "10%");
                flow.tap(discount, v -> v.getId() == R.id.numpad_ok_btn, "discount OK");
                assertRowsOnScreen("order lines after a dialog", order.orderListView);
                AppStart.savePng(activity, "screen_order_discount.png");

                flow.save(order);
                assertTrue(flow.visible(floor));
                AppStart.savePng(activity, "screen_table_floor_saved.png");
                order = flow.openTable("T1");
                assertRowsOnScreen("saved order lines", order.orderListView);
                AppStart.savePng(activity, "screen_order_saved.png");

                flow.function(order, "FL148");
                flow.password("1234");
                OrderBaseFragment held = order;
                assertTrue("not held", AppStart.runUntil(() -> held.orderItemList.isEmpty(), 5000));
                AppStart.savePng(activity, "screen_order_after_function.png");
                assertOnScreen("menu groups after a function", order.getView().findViewById(R.id.viewMenuGrpLayout));
                assertOnScreen("item pager after a function", order.getView().findViewById(R.id.viewMenuItemLayout));
                flow.orderItem(order, "Mains", "Fries");
                assertRowsOnScreen("order lines after a function", order.orderListView);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Combine (FL129) on T2 shows T1's check whole and, picked, the lines of both; split (FL128) then shows its new checks and keys whole inside the window. */
    @Test
    public void combineAndSplitScreens() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Mains", "Fries");
                flow.orderItem(order, "Drinks", "Cola");
                flow.save(order);
                order = flow.openTable("T2");
                flow.orderItem(order, "Mains", "Fries");
                flow.save(order);
                order = flow.openTable("T2");

                flow.function(order, "FL129"); // the store sets no security for combine: no password pad
                Fragment combine = FragmentHelper.getInstance().orderCombineFragment;
                assertTrue("combine screen not shown", flow.visible(combine));
                View t1 = flow.tap(combine.getView(), v -> v instanceof com.norretix.pos.orderlist.CheckItemView
                        && OrderFlow.find(v, x -> x instanceof android.widget.TextView
                        && ((android.widget.TextView) x).getText().toString().startsWith("T1")) != null, "T1's check");
                Rect whole = new Rect();
                for (int id : new int[] {R.id.check_table_name, R.id.check_balance}) {
                    TextView text = t1.findViewById(id); // its whole text inside it, and it whole inside the window
                    assertTrue("T1's check is cut", text.getGlobalVisibleRect(whole) && whole.height() == text.getHeight()
                            && text.getHeight() >= text.getLayout().getHeight() && whole.bottom <= 800);
                }
                assertRowsOnScreen("combined lines", combine.getView().findViewById(R.id.lv_combine_orderitem));
                AppStart.savePng(activity, "screen_combine.png");
                flow.tap(combine.getView(), v -> v.getId() == R.id.btnCombine, "combine");
                assertTrue("order screen not back", flow.visible(order));
                OrderBaseFragment combined = order;
                assertTrue("not combined", AppStart.runUntil(() -> combined.orderItemList.size() == 3, 5000));

                flow.function(order, "FL128");
                flow.password("1234");
                Fragment split = FragmentHelper.getInstance().ordersplitFragment;
                assertTrue("split screen not shown", flow.visible(split));
                flow.tap(split.getView(), v -> v.getId() == R.id.btnItemSplit, "item split");
                AppStart.savePng(activity, "screen_split.png");
                View newCheck = OrderFlow.find(split.getView(), v -> v instanceof com.norretix.pos.order.split.OrderSplitNewCheckView);
                for (View key : new View[] {split.getView().findViewById(R.id.btnOK), split.getView().findViewById(R.id.split_exitBtn),
                        newCheck.findViewById(R.id.tv_split_x), newCheck.findViewById(R.id.orderitemMvRight)}) {
                    assertTrue(key + " is cut", key.getGlobalVisibleRect(whole) && whole.height() == key.getHeight() && whole.bottom <= 800);
                }
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** A wait and a reservation made on the table floor are listed by the reservation search, each list with its row. */
    @Test
    public void reservationAndWaitLists() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                flow.dashboard("FL100");
                flow.password("1234");
                TableBaseFragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue(flow.visible(floor));
                View v = floor.getView();
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode");
                flow.tap(v, x -> x.getId() == R.id.waitBtn, "wait");
                ((EditText) v.findViewById(R.id.tableWaitView).findViewById(R.id.cName)).setText("Ann");
                ((EditText) v.findViewById(R.id.tableWaitView).findViewById(R.id.cPhone)).setText("5550100");
                AppStart.savePng(activity, "screen_wait_panel.png");
                flow.tap(v, x -> x.getId() == R.id.okWaitBtn, "wait OK");
                flow.tap(v, x -> x.getId() == R.id.reservationBtn, "reservation");
                ((EditText) v.findViewById(R.id.tableReservationView).findViewById(R.id.cName)).setText("Bob");
                ((EditText) v.findViewById(R.id.tableReservationView).findViewById(R.id.cPhone)).setText("5550101");
                flow.tap(v, x -> x.getId() == R.id.okReservationBtn, "reservation OK");
                flow.tap(v, x -> x.getId() == R.id.reservationsBtn, "reservations");

                ReservationSearchFragment search = FragmentHelper.getInstance().reservationSearchFragment;
                assertTrue(flow.visible(search));
                flow.tap(search.getView(), x -> x.getId() == R.id.searchBtn, "search");
                assertRowsOnScreen("reservation list", search.getView().findViewById(R.id.reservationsListView));
                AppStart.savePng(activity, "screen_reservation_list.png");
                flow.tap(search.getView(), x -> x.getId() == R.id.waitTab, "wait tab");
                flow.tap(search.getView(), x -> x.getId() == R.id.searchBtn, "search");
                assertRowsOnScreen("wait list", search.getView().findViewById(R.id.waitListView));
                AppStart.savePng(activity, "screen_wait_list.png");
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** A delivery order saved from the delivery screen shows as a row of the delivery list. */
    @Test
    public void deliveryList() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                flow.cashierIn("1234");
                flow.dashboard("FL220");
                flow.password("1234");
                Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
                assertTrue(flow.visible(delivery));
                flow.tap(delivery.getView(), v -> v.getId() == R.id.deliveryorderBtn, "delivery order");
                View pad = flow.dialog("AddressNumberDlgFragment").getView();
                for (char c : "5550199".toCharArray()) {
                    flow.tap(pad, v -> v.getId() == pad.getResources().getIdentifier("numpad_" + c + "_btn", "id", "com.norretix.pos"), "key " + c);
                }
                flow.tap(pad, v -> v.getId() == R.id.numpad_ok_btn, "number OK");
                Fragment address = FragmentHelper.getInstance().deliveryOrderAddressFragment;
                assertTrue(flow.visible(address));
                ((EditText) address.getView().findViewById(R.id.deliveryaddress)).setText("1 Elm St");
                flow.click(address.getView().findViewById(R.id.numpad_ok));
                OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue(flow.visible(order));
                flow.orderItem(order, "Mains", "Fries");
                flow.tap(order.getView(), v -> v.getId() == R.id.rcashBtn, "cash");
                assertTrue(flow.visible(delivery));
                assertRowsOnScreen("delivery list", delivery.getView().findViewById(R.id.deliveryListView));
                AppStart.savePng(activity, "screen_delivery_list.png");
            } finally {
                main.pause().stop().destroy();
            }
        }
    }
}
