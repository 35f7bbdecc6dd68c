/*
 * Runs the point-of-sale app under Robolectric from its start screen against a StubServer, on a
 * landscape 1280x800 dp mdpi screen drawn with native graphics. Through OrderFlow taps it walks
 * the table floor, order, combine and split, reservation, delivery, dialog, menu search and
 * employee search screens. After each step the tests check what the app put on screen: views are
 * shown inside the window (assertOnScreen), their text is not cut (assertWhole, shownWhole), and
 * cells line up with headers or labels (under, beside, textLeft). Many steps also save the drawn
 * window as a PNG under target/. Each test opens its own server and activity controller and
 * destroys the activity in a finally block before the server is closed. The DrawerNode shadow,
 * listed in one test's Config, takes the cash drawer's writes so that test can see the drawer was
 * driven.
 */
package com.norretix.pos.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The table and order screens, run from the start, show what their code puts in them inside the window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScreensTest {

    /** Shown, with room, inside the 1280x800 window. */
    private static void assertOnScreen(String what, View v) {
        // Filled with the part of v that is visible, in window coordinates; getGlobalVisibleRect
        // returns false when none of it is visible.
        Rect r = new Rect();
        // isShown needs v and every ancestor to be VISIBLE and attached, so a view inside a hidden
        // panel fails here even if it has a size.
        assertTrue(what + " not shown", v.isShown() && v.getGlobalVisibleRect(r));
        // With the mdpi qualifier one dp is one pixel, so the 1280x800 dp window is 1280x800 px
        // and these bounds are the window's right and bottom edges; a zero-size rect fails too.
        assertTrue(what + " at " + r, r.width() > 0 && r.height() > 0 && r.right <= 1280 && r.bottom <= 800);
    }

    /**
     * Only the first row is checked, so later rows may still run past the list's bottom without
     * failing this.
     */
    private static void assertRowsOnScreen(String what, ViewGroup list) throws Exception {
        // Polls for up to 5000 ms, since rows may appear only after later layout passes; without
        // the wait getChildAt(0) below could be null.
        assertTrue(what + " has no rows", AppStart.runUntil(() -> list.isShown() && list.getChildCount() > 0, 5000));
        assertOnScreen(what, list);
        assertOnScreen(what + " row", list.getChildAt(0));
    }

    /**
     * Table floor with its tables, the order screen (menu, items, lines, modifier popup), after saving; the order lines
     * stay shown after the modifier popup, the item's manual panel, a dialog and a function button, and a
     * Burger with three modifiers keeps its whole line inside the list.
     */
    @Test
    public void tableFloorAndOrderScreen() throws Exception {
        // Try-with-resources closes the stub server only after the inner finally has destroyed the
        // activity, so the app is torn down before its server goes away.
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                // FL100 on the dashboard, answered by the password pad on the next call, leads to
                // the table floor, as the assertion below checks.
                flow.dashboard("FL100");
                flow.password("1234");
                TableBaseFragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue(flow.visible(floor));
                View area = floor.getView().findViewById(R.id.roomAreaFrm);
                // Waits up to 5000 ms for any TableItemView under the room area before a table can
                // be checked.
                assertTrue("no tables", AppStart.runUntil(() -> OrderFlow.find(area, v -> v instanceof TableItemView) != null, 5000));
                AppStart.savePng(activity, "screen_table_floor.png");
                // Only the first table found in the view tree is checked, not every table.
                assertOnScreen("table", OrderFlow.find(area, v -> v instanceof TableItemView));

                // openTable returns T1's order screen fragment; later steps read its orderItemList
                // and orderListView fields directly.
                OrderBaseFragment order = flow.openTable("T1");
                flow.orderItem(order, "Mains", "Burger");
                AppStart.savePng(activity, "screen_modifier_popup.png");
                assertOnScreen("modifier list", order.getView().findViewById(R.id.modifiermenuListView));
                // Five taps by name leave three modifiers on the first line, the Burger, as
                // asserted next.
                flow.modifiers(order, "Rare", "Cheese", "Extra", "Bacon", "Extra");
                assertEquals(3, order.orderItemList.get(0).getModifiermenuOrderItemList().size());
                // The order lines must be shown again once the modifier step is done.
                assertRowsOnScreen("order lines after the modifier popup", order.orderListView);
                // a scanner (keyboard wedge) types the code and Enter; the order screen sends the keys to its barcode field
                for (char c : "880000000002\n".toCharArray()) {
                    // KEYCODE_0 through KEYCODE_9 are consecutive, so a digit maps by offset: '8'
                    // gives KEYCODE_0 + 8, which is KEYCODE_8, and '\n' becomes Enter. The string
                    // holds only digits and a newline.
                    int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + c - '0';
                    // Each character is sent as a down and an up through the activity, not to a
                    // view, so the order screen decides where the keys go.
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
                }
                // The lambda below needs an effectively final variable, and order is reassigned
                // later in the test, so it gets a final copy.
                OrderBaseFragment scanned = order;
                // The scanned code must add a second line after the Burger within 5000 ms.
                assertTrue("scanned item not ordered", AppStart.runUntil(() -> scanned.orderItemList.size() == 2, 5000));
                AppStart.savePng(activity, "screen_order.png");
                assertOnScreen("menu groups", order.getView().findViewById(R.id.viewMenuGrpLayout));
                assertOnScreen("item pager", order.getView().findViewById(R.id.viewMenuItemLayout));
                assertRowsOnScreen("order lines", order.orderListView);
                // Row 0 is the Burger's line, which carries its three modifiers.
                View burgerLine = order.orderListView.getChildAt(0);
                Rect shown = new Rect();
                // The visible part must be as tall as the row itself; a row clipped by the list's
                // bottom would give a shorter rect.
                assertTrue("the Burger's line is cut", burgerLine.getGlobalVisibleRect(shown) && shown.height() == burgerLine.getHeight());

                // Selects the Burger line before the item's manual panel is opened on it.
                flow.tap(order.orderListView, "Burger");
                flow.click(order.getView().findViewById(R.id.orderItemManualTop));
                AppStart.savePng(activity, "screen_order_manual.png");
                // The manual back key must bring the order lines back, as checked next.
                flow.tap(order.getView(), v -> v.getId() == R.id.mlayoutBackBtn, "manual back");
                assertRowsOnScreen("order lines after the manual panel", order.orderListView);
                flow.tap(order.getView(), v -> v.getId() == R.id.osOrderDiscountBtn, "order discount");
                // flow.dialog finds the discount dialog by its fragment tag; the pad is then given
                // the "10%" key and confirmed with OK.
                View discount = flow.dialog("DISCOUNT_TAG").getView();
                flow.tap(discount, "10%");
                flow.tap(discount, v -> v.getId() == R.id.numpad_ok_btn, "discount OK");
                assertRowsOnScreen("order lines after a dialog", order.orderListView);
                AppStart.savePng(activity, "screen_order_discount.png");

                // After saving, the table floor must be showing again.
                flow.save(order);
                assertTrue(flow.visible(floor));
                AppStart.savePng(activity, "screen_table_floor_saved.png");
                // Reopening T1 reads the saved order back; its rows must be on screen as before
                // saving.
                order = flow.openTable("T1");
                assertRowsOnScreen("saved order lines", order.orderListView);
                AppStart.savePng(activity, "screen_order_saved.png");

                // FL148 behind the password must empty orderItemList within 5000 ms; afterwards
                // the menu groups and item pager must still be usable for a new item.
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
                // Pause, stop and destroy walk the activity down its lifecycle in order; being in
                // finally, this runs even after a failed assertion.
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
                // Goes from the dashboard to T1's order screen, password included, in one call.
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                // T1 gets two lines, Fries and Cola, and T2 below gets one, Fries; both are saved
                // and T2 is reopened to combine T1 into it.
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
                // tap returns the view it tapped; the predicate picks the CheckItemView holding a
                // TextView whose text starts with "T1".
                View t1 = flow.tap(combine.getView(), v -> v instanceof com.norretix.pos.orderlist.CheckItemView
                        && OrderFlow.find(v, x -> x instanceof android.widget.TextView
                        && ((android.widget.TextView) x).getText().toString().startsWith("T1")) != null, "T1's check");
                Rect whole = new Rect();
                for (int id : new int[] {R.id.check_table_name, R.id.check_balance}) {
                    TextView text = t1.findViewById(id); // its whole text inside it, and it whole inside the window
                    // Three checks per field: the visible rect is the view's full height, the view
                    // is at least as tall as its laid-out text, and it ends within the 800 px
                    // window.
                    assertTrue("T1's check is cut", text.getGlobalVisibleRect(whole) && whole.height() == text.getHeight()
                            && text.getHeight() >= text.getLayout().getHeight() && whole.bottom <= 800);
                }
                // Once T1's check is picked, the combine list must show lines.
                assertRowsOnScreen("combined lines", combine.getView().findViewById(R.id.lv_combine_orderitem));
                AppStart.savePng(activity, "screen_combine.png");
                flow.tap(combine.getView(), v -> v.getId() == R.id.btnCombine, "combine");
                assertTrue("order screen not back", flow.visible(order));
                OrderBaseFragment combined = order;
                // Two lines from T1 plus one on T2 gives 3 lines once combined.
                assertTrue("not combined", AppStart.runUntil(() -> combined.orderItemList.size() == 3, 5000));

                // FL128 behind the password opens the split screen, asserted visible next.
                flow.function(order, "FL128");
                flow.password("1234");
                Fragment split = FragmentHelper.getInstance().ordersplitFragment;
                assertTrue("split screen not shown", flow.visible(split));
                // Item split must create a new check view, looked up next.
                flow.tap(split.getView(), v -> v.getId() == R.id.btnItemSplit, "item split");
                AppStart.savePng(activity, "screen_split.png");
                // find returns the first OrderSplitNewCheckView in the tree; its two keys are
                // checked along with the screen's OK and exit keys.
                View newCheck = OrderFlow.find(split.getView(), v -> v instanceof com.norretix.pos.order.split.OrderSplitNewCheckView);
                for (View key : new View[] {split.getView().findViewById(R.id.btnOK), split.getView().findViewById(R.id.split_exitBtn),
                        newCheck.findViewById(R.id.tv_split_x), newCheck.findViewById(R.id.orderitemMvRight)}) {
                    // Each key must be unclipped vertically and end within the 800 px window; the
                    // failure message names the key by its toString.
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
                // v is the floor's root, searched for every panel and key below.
                View v = floor.getView();
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode");
                // In info mode the wait key opens the wait panel; its name and phone fields are
                // filled directly rather than typed.
                flow.tap(v, x -> x.getId() == R.id.waitBtn, "wait");
                ((EditText) v.findViewById(R.id.tableWaitView).findViewById(R.id.cName)).setText("Ann");
                ((EditText) v.findViewById(R.id.tableWaitView).findViewById(R.id.cPhone)).setText("5550100");
                AppStart.savePng(activity, "screen_wait_panel.png");
                // Confirms the wait, then opens the reservation panel, filled the same way.
                flow.tap(v, x -> x.getId() == R.id.okWaitBtn, "wait OK");
                flow.tap(v, x -> x.getId() == R.id.reservationBtn, "reservation");
                View panel = v.findViewById(R.id.tableReservationView);
                ((EditText) panel.findViewById(R.id.cName)).setText("Liam Chen");
                ((EditText) panel.findViewById(R.id.cPhone)).setText("5550222333");
                // the panels' 300 ms slides (wait out, reservation in) end: Robolectric draws no frames that would end them
                v.findViewById(R.id.tableWaitView).clearAnimation();
                panel.clearAnimation();
                AppStart.savePng(activity, "screen_reservation_panel.png");
                // The filled name and phone must fit whole in their fields.
                assertWhole("reservation name", panel.findViewById(R.id.cName));
                assertWhole("reservation phone", panel.findViewById(R.id.cPhone));
                flow.tap(v, x -> x.getId() == R.id.okReservationBtn, "reservation OK");
                // The reservations key opens the reservation search fragment asserted next.
                flow.tap(v, x -> x.getId() == R.id.reservationsBtn, "reservations");

                ReservationSearchFragment search = FragmentHelper.getInstance().reservationSearchFragment;
                assertTrue(flow.visible(search));
                flow.tap(search.getView(), x -> x.getId() == R.id.searchBtn, "search");
                ViewGroup reservations = search.getView().findViewById(R.id.reservationsListView);
                // The search key fills the reservation list; its first row must be on screen.
                assertRowsOnScreen("reservation list", reservations);
                AppStart.savePng(activity, "screen_reservation_list.png");
                // each value under its header: a row's columns start where the headers do
                View row = (View) reservations.getChildAt(0).findViewById(R.id.dateTxt).getParent();
                // Pairs of header id and cell id in column order; headers come from the search
                // screen, cells from row 0.
                int[][] columns = {{R.id.statusTv, R.id.statusTxt}, {R.id.dateTv, R.id.dateTxt}, {R.id.timeTv, R.id.timeTxt},
                        {R.id.nameTv, R.id.nameTxt}, {R.id.phoneTv, R.id.phoneTxt}, {R.id.noTv, R.id.noTxt}};
                for (int[] c : columns) {
                    View header = search.getView().findViewById(c[0]);
                    View cell = row.findViewById(c[1]);
                    // A header is measured against its own parent and a cell against the row.
                    // Example: a header holder at x 200 with 8 px left padding gives 208, so the
                    // cell's holder must also give 208.
                    assertEquals(header.getResources().getResourceEntryName(c[1]) + " under its header",
                            textLeft(header, (View) header.getParent()), textLeft(cell, row));
                    // The cell's text must not be ellipsized or overflow the cell.
                    assertWhole(header.getResources().getResourceEntryName(c[1]), cell);
                }
                // Switches to the wait tab and searches again; the wait list must then show a row.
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
                // Cashiers in with the password before FL220 and the password pad open the
                // delivery screen.
                flow.cashierIn("1234");
                flow.dashboard("FL220");
                flow.password("1234");
                Fragment delivery = FragmentHelper.getInstance().deliveryBaseFragment;
                assertTrue(flow.visible(delivery));
                flow.tap(delivery.getView(), v -> v.getId() == R.id.deliveryorderBtn, "delivery order");
                // The delivery order key opens a number pad dialog, found by its tag.
                View pad = flow.dialog("AddressNumberDlgFragment").getView();
                for (char c : "5550199".toCharArray()) {
                    // Each digit key is found by building its resource name: '5' gives
                    // numpad_5_btn, resolved in the app package, and ids are compared rather than
                    // texts.
                    flow.tap(pad, v -> v.getId() == pad.getResources().getIdentifier("numpad_" + c + "_btn", "id", "com.norretix.pos"), "key " + c);
                }
                // OK on the number pad leads to the address screen asserted next.
                flow.tap(pad, v -> v.getId() == R.id.numpad_ok_btn, "number OK");
                Fragment address = FragmentHelper.getInstance().deliveryOrderAddressFragment;
                assertTrue(flow.visible(address));
                // the address pad's keys type their digit (Del takes the last back); the field holds no layout word
                EditText field = address.getView().findViewById(R.id.deliveryaddress);
                // Ids are built as "modfiy_numpad_num" plus the suffix; keys 1 and 2 type "12",
                // then _BS removes the last digit, leaving "1".
                for (String k : new String[] {"1", "2", "_BS"}) {
                    flow.click(address.getView().findViewById(address.getResources().getIdentifier("modfiy_numpad_num" + k, "id", "com.norretix.pos")));
                }
                assertEquals("1", field.getText().toString());
                // getHint returns null when no hint was set, so any hint text in the empty field
                // fails here.
                assertNull("a word in the empty address field", field.getHint());
                // The street words are appended straight into the field rather than through the
                // pad.
                field.append(" Elm St");
                AppStart.savePng(activity, "screen_delivery_address.png");
                assertOnScreen("address OK key", address.getView().findViewById(R.id.numpad_ok));
                assertOnScreen("last hotkey", address.getView().findViewById(R.id.hotbnt11));
                // OK on the address moves on to the order screen asserted next.
                flow.click(address.getView().findViewById(R.id.numpad_ok));
                OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue(flow.visible(order));
                flow.orderItem(order, "Mains", "Fries");
                // Paying cash must return to the delivery screen, where the saved order is listed.
                flow.tap(order.getView(), v -> v.getId() == R.id.rcashBtn, "cash");
                assertTrue(flow.visible(delivery));
                ViewGroup deliveries = delivery.getView().findViewById(R.id.deliveryListView);
                assertRowsOnScreen("delivery list", deliveries);
                AppStart.savePng(activity, "screen_delivery_list.png");
                // Each of these keys in the first delivery row must show its text whole; the
                // failure names them by resource entry name.
                for (int id : new int[] {R.id.deilveryBtn1, R.id.deliveryCashBtn, R.id.collectionBtn, R.id.deliveryEmpBtn}) {
                    assertWhole(activity.getResources().getResourceEntryName(id), deliveries.getChildAt(0).findViewById(id));
                }
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Where a column's text starts on screen: the view, or its holder in the row, and that one's left padding. */
    private static int textLeft(View v, View row) {
        // Climbs from v to its ancestor that is a direct child of row; v must lie inside row for
        // the walk to stop.
        while (v.getParent() != row) {
            v = (View) v.getParent();
        }
        int[] xy = new int[2];
        // The holder's left edge on screen plus its left padding is where its content begins: a
        // holder at x 300 with 12 px padding gives 312.
        v.getLocationOnScreen(xy);
        return xy[0] + v.getPaddingLeft();
    }

    /** The text shows whole in its view: every line within its width (none scrolled off or ellipsized), all lines within its height. */
    private static void assertWhole(String what, View v) {
        // The cast fails for a view that is not a TextView, so only text views can be checked.
        TextView t = (TextView) v;
        // getLayout is null before the text has been laid out; whole then stays false and the loop
        // is skipped.
        Layout l = t.getLayout();
        // Total padding includes compound drawables, so room is the width left for text: a 200 px
        // view with 10 px on each side leaves 180 px.
        int room = t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight();
        // All lines together must fit the inner height, so a wrapped line pushed below the bottom
        // fails.
        boolean whole = l != null && l.getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom();
        for (int i = 0; l != null && i < l.getLineCount(); i++) {
            // A line counts as cut if it is wider than the room or has any ellipsized characters,
            // even when its width fits.
            whole &= l.getLineWidth(i) <= room && l.getEllipsisCount(i) == 0;
        }
        assertTrue(what + " cut: \"" + t.getText() + "\"", whole);
    }

    /**
     * The error (Cash Drawer with nobody cashiered in), restart (FL179) and exit (back on the dashboard) dialogs: title on
     * top, the message, the keys at the bottom; the error dialog, given no cancel by its code, shows OK alone.
     */
    @Test
    public void messageDialogs() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                flow.dashboard("FL112");
                // The error dialog's fragment is found by tag and its Dialog used for drawing and
                // checks.
                Dialog error = flow.dialog("ERROR_DIALOG").getDialog();
                savePng(activity, error, "screen_error_dialog.png");
                // false: the error dialog must show no cancel key.
                assertDialog(error.getWindow().getDecorView(), false);
                flow.click(error.findViewById(R.id.okBtn));

                flow.dashboard("FL179");
                // The restart dialog is taken as the latest dialog Robolectric has seen, not
                // looked up by tag.
                Dialog restart = ShadowDialog.getLatestDialog();
                savePng(activity, restart, "screen_restart_dialog.png");
                assertDialog(restart.getWindow().getDecorView(), true);
                flow.click(restart.findViewById(R.id.cancelBtn));

                // Back on the dashboard opens the exit dialog, found by its tag.
                activity.onBackPressed();
                Dialog exit = flow.dialog("MSG_EXIT_DLG_TAG").getDialog();
                savePng(activity, exit, "screen_exit_dialog.png");
                assertDialog(exit.getWindow().getDecorView(), true);
                flow.click(exit.findViewById(R.id.cancelBtn));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** Title above the message above the keys, each text whole; the neutral key, which the code names only where it shows it, hidden. */
    private static void assertDialog(View d, boolean cancel) {
        // Looked up in the dialog's decor view; title, message and OK must all exist there.
        View title = d.findViewById(R.id.titleNameView);
        View msg = d.findViewById(R.id.msgTxtView);
        View ok = d.findViewById(R.id.okBtn);
        // Compares top edges on screen, so the title must be above the message and the message
        // above OK.
        assertTrue("title, message, keys from the top", top(title) < top(msg) && top(msg) < top(ok));
        for (View v : new View[] {title, msg, ok}) {
            // Each view is named by its resource entry name in failure messages.
            assertOnScreen(v.getResources().getResourceEntryName(v.getId()), v);
            assertWhole(v.getResources().getResourceEntryName(v.getId()), v);
        }
        View cancelBtn = d.findViewById(R.id.cancelBtn);
        // The cancel key's visibility must match the caller's expectation: hidden for a dialog
        // that shows OK alone.
        assertEquals("cancel key shown", cancel, cancelBtn.isShown());
        if (cancel) {
            // A shown cancel must share OK's top edge, putting both keys on one row.
            assertEquals("cancel beside OK", top(ok), top(cancelBtn));
            assertWhole("cancelBtn", cancelBtn);
        }
        View neutral = d.findViewById(R.id.neutral_btn);
        // The neutral key may be absent from the layout (null) or present but hidden; either
        // passes.
        assertTrue("a key without its word", neutral == null || !neutral.isShown());
    }

    /**
     * Top edge in screen coordinates, the second value from getLocationOnScreen.
     */
    private static int top(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy[1];
    }

    /** The window with the dialog drawn over it, centred as Android places it. */
    static void savePng(Activity activity, Dialog dialog, String name) throws Exception {
        // Waits out 200 ms with a condition that never holds before the dialog is drawn.
        AppStart.runUntil(() -> false, 200);
        // A bitmap of the window's pixel size, 1280x800.
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity's window is drawn first, so the dialog is painted over it.
        activity.getWindow().getDecorView().draw(canvas);
        View d = dialog.getWindow().getDecorView();
        // Centres the dialog: a 600x400 decor view is shifted by (1280-600)/2 = 340 and
        // (800-400)/2 = 200; float division keeps odd sizes at half pixels.
        canvas.translate((1280 - d.getWidth()) / 2f, (800 - d.getHeight()) / 2f);
        d.draw(canvas);
        // Written under target/ relative to the working directory, replacing any file of that
        // name.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * From the start: the table floor's waiting panel (plain words on its keys, no hints in its fields); the manual panel
     * of an order line, each tab with a word on every key, each label beside its value and each value under its header,
     * whole and inside the window (a hold time preset key puts its minutes on the line); the customer search, its
     * customers under their headers and a word on each key.
     */
    @Test
    public void waitPanelManualPanelAndCustomerSearch() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                flow.dashboard("FL100");
                flow.password("1234");
                TableBaseFragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue(flow.visible(floor));
                flow.tap(floor.getView(), x -> x.getId() == R.id.infoModeBtn, "info mode");
                flow.tap(floor.getView(), x -> x.getId() == R.id.waitBtn, "wait");
                View wait = floor.getView().findViewById(R.id.tableWaitView);
                // Ends the panel's slide so it is drawn and measured in its final place.
                wait.clearAnimation();
                AppStart.savePng(activity, "screen_wait_keys.png");
                assertNull("a hint in the name", ((EditText) wait.findViewById(R.id.cName)).getHint());
                assertNull("a hint in the phone", ((EditText) wait.findViewById(R.id.cPhone)).getHint());
                // The key words are compared exactly: "Cancel" and "OK".
                assertEquals("Cancel", ((TextView) wait.findViewById(R.id.cancelWaitBtn)).getText().toString());
                assertEquals("OK", ((TextView) wait.findViewById(R.id.okWaitBtn)).getText().toString());
                // Closes the wait panel and leaves info mode before T1's order screen is opened.
                flow.tap(wait, x -> x.getId() == R.id.cancelWaitBtn, "wait cancel");
                flow.tap(floor.getView(), x -> x.getId() == R.id.infoModeBtn, "info mode off");

                OrderBaseFragment order = flow.openTable("T1");
                flow.orderItem(order, "Mains", "Burger");
                flow.modifiers(order, "Rare");
                flow.tap(order.orderListView, "Burger");
                flow.click(order.getView().findViewById(R.id.orderItemManualTop));
                // manualLayout is the panel the manual key opened; every tab below is searched
                // inside it.
                View manual = order.manualLayout;
                AppStart.savePng(activity, "screen_manual_discount.png");
                // Each of the four tab keys is cast to its tab view so its title text can be
                // checked whole.
                for (int id : new int[] {R.id.viewItemDiscountBtn, R.id.viewPriceChangeBtn, R.id.viewHoldTimeBtn, R.id.viewKitchenMemoBtn}) {
                    shownWhole(((com.norretix.pos.order.view.OrderBaseManualTabView) manual.findViewById(id)).getTextViewTitle());
                }
                // The discount tab's back key, unit display and arrows, item and line discount
                // keys and first unit key must each be shown whole.
                for (int id : new int[] {R.id.txt_layoutBackBtn, R.id.discountUnit, R.id.discountUnitMvLeft, R.id.discountUnitMvRight,
                        R.id.itemDiscountBtn, R.id.lineDiscountBtn, R.id.dUnit1}) {
                    shownWhole(manual.findViewById(id));
                }
                // The "10%" key is found by its text, not by an id.
                shownWhole(OrderFlow.find(manual, OrderFlow.text("10%")));

                flow.tap(manual, x -> x.getId() == R.id.viewPriceChangeBtn, "price change tab");
                // The price change tab has its own orderListView inside priceChangeLayout,
                // separate from the order screen's list.
                View prices = manual.findViewById(R.id.priceChangeLayout);
                ViewGroup lines = prices.findViewById(R.id.orderListView);
                assertRowsOnScreen("price change lines", lines);
                flow.tap(lines, "Burger"); // the line's price goes to the pad's field
                AppStart.savePng(activity, "screen_manual_price.png");
                // Row 0's item name and unit price cells must each start at its title's left edge
                // and be as wide.
                under(prices.findViewById(R.id.orderItemnameTitle), lines.getChildAt(0).findViewById(R.id.orderItemname));
                under(prices.findViewById(R.id.orderUnitPriceTitle), lines.getChildAt(0).findViewById(R.id.orderUnitPrice));
                // The unit price label and its value field must sit on one line.
                beside(prices.findViewById(R.id.unitPrice_label), prices.findViewById(R.id.unitPrice));
                assertOnScreen("price pad OK", prices.findViewById(R.id.numpad_ok_btn));

                flow.tap(manual, x -> x.getId() == R.id.viewHoldTimeBtn, "hold time tab");
                View hold = manual.findViewById(R.id.holdTimeLayout);
                // Before a preset is tapped, the item name and current time must read beside their
                // labels.
                beside(hold.findViewById(R.id.hold_item_name_label), hold.findViewById(R.id.hold_item_name));
                beside(hold.findViewById(R.id.hold_current_time_label), hold.findViewById(R.id.hold_current_time));
                shownWhole(hold.findViewById(R.id.min_60_btn));
                // The preset key is found by its text "15".
                flow.tap(hold, OrderFlow.text("15"), "15 minutes");
                AppStart.savePng(activity, "screen_manual_hold.png");
                // Here the minute number is passed as the label and its label view as the value,
                // so the word must sit at the number's right.
                beside(hold.findViewById(R.id.hold_minute), hold.findViewById(R.id.hold_minute_label));
                flow.tap(hold.findViewById(R.id.numPadLayout), x -> x.getId() == R.id.numpad_ok_btn, "hold OK");
                // OK on the hold pad must set a hold time on the first order line; null means the
                // preset never reached it.
                assertTrue("no hold time from the 15 key", order.orderItemList.get(0).getHoldtime() != null);
                // The resulting hold time then shows beside its label.
                beside(hold.findViewById(R.id.hold_time_label), hold.findViewById(R.id.hold_time));

                flow.tap(manual, x -> x.getId() == R.id.viewKitchenMemoBtn, "kitchen memo tab");
                AppStart.savePng(activity, "screen_manual_memo.png");
                // The memo key is found by its text; tap returns it for the whole-text check.
                shownWhole(flow.tap(manual, "No onion"));
                flow.tap(manual, x -> x.getId() == R.id.mlayoutBackBtn, "manual back");

                flow.tap(order.getView(), x -> x.getId() == R.id.customerTop, "customer");
                // The customer search dialog is found by tag; the search text is put straight into
                // its field.
                android.app.DialogFragment search = flow.dialog("CustomerSearchDlgFragment");
                View dlg = search.getView();
                ((EditText) dlg.findViewById(R.id.searchEt)).setText("jane");
                flow.tap(dlg, x -> x.getId() == R.id.searchBtn, "search");
                ViewGroup found = dlg.findViewById(R.id.listviewCustomer);
                // The search must list at least one customer.
                assertRowsOnScreen("customers found", found);
                savePng(activity, search.getDialog(), "screen_customer_search.png");
                View row = found.getChildAt(0);
                // Header id paired with row cell id; each header must be whole and its cell placed
                // under it.
                int[][] columns = {{R.id.memberNameTv, R.id.customerName}, {R.id.cardNumberTv, R.id.cardNum},
                        {R.id.mobileTv, R.id.mobileNum}, {R.id.emailTv, R.id.email}};
                for (int[] c : columns) {
                    shownWhole(dlg.findViewById(c[0]));
                    under(dlg.findViewById(c[0]), row.findViewById(c[1]));
                }
                // The title and the words of the register, select and edit keys must all show
                // whole.
                for (int id : new int[] {R.id.customerSearchTitleTv, R.id.registerBtnText, R.id.selectBtnText, R.id.editBtnText}) {
                    shownWhole(dlg.findViewById(id));
                }
                for (int id : new int[] {R.id.searchBtn, R.id.exitBtn}) { // a word over the key's middle
                    Rect key = new Rect();
                    dlg.findViewById(id).getGlobalVisibleRect(key);
                    // Looks for any non-empty, visible TextView whose visible rect holds the key's
                    // centre; the key itself can match if it is such a TextView.
                    View word = OrderFlow.find(dlg, x -> x instanceof TextView && ((TextView) x).length() > 0 && x.getGlobalVisibleRect(new Rect())
                            && covers(x, key.centerX(), key.centerY()));
                    assertTrue(dlg.getResources().getResourceEntryName(id) + " has no word", word != null);
                    // The word found must fit whole in its view.
                    shownWhole(word);
                }
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** The employee search: a search that fails after one that found employees leaves the list with no rows. */
    @Test
    public void empSearchFailureEmptiesTheList() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                java.util.Calendar today = java.util.Calendar.getInstance();
                // Calendar numbers Sunday 1 through Saturday 7, so the minus one gives 0 to 6; a
                // Wednesday gives "3".
                String weektype = String.valueOf(today.get(java.util.Calendar.DAY_OF_WEEK) - 1); // Morgan Manager works today
                ((com.norretix.pos.DefaultApp) activity.getApplication()).getDaoSession().getEmpScheduleDao()
                        .insert(new com.norretix.pos.dao.EmpSchedule("0001_" + weektype, "0001", weektype, "0900", "1800", null, null));
                // The view is built on its own, outside any screen, and its search handler is
                // called directly.
                EmpSearchView view = EmpSearchView_.build(activity);
                view.setDate(today);
                view.onClickBtnSearch();
                // The search with today's date must count exactly one employee.
                assertEquals("employees working today", 1, view.lvSearch.getCount());
                view.setDate(null); // the lookup throws
                view.onClickBtnSearch();
                // The failing search must leave zero rows, not the one from the search before.
                assertEquals("rows the list still counts", 0, view.lvSearch.getCount());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /**
     * True only when v has a visible part containing the point; Rect.contains includes the left
     * and top edges and excludes the right and bottom.
     */
    private static boolean covers(View v, int x, int y) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && r.contains(x, y);
    }

    static void shownWhole(View v) {
        // App resource ids have 0x7f in their top byte, so those views are named by their id's
        // entry name and the rest by their text. View.NO_ID is -1, and -1 >>> 24 is 0xff, so a
        // view without an id is named by its text and must then be a TextView.
        String name = v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : String.valueOf(((TextView) v).getText());
        assertOnScreen(name, v);
        assertWhole(name, v);
    }

    /** The cell starts where its header does and is as wide, and shows whole. */
    static void under(View header, View cell) {
        // Screen positions of header and cell, compared by x, width and y.
        int[] h = new int[2];
        int[] c = new int[2];
        header.getLocationOnScreen(h);
        cell.getLocationOnScreen(c);
        String name = cell.getResources().getResourceEntryName(cell.getId());
        // Left edge and width must match exactly and the cell's top lie strictly below the
        // header's: header at x 120, 240 wide, y 300 and cell at x 120, 240 wide, y 340 passes.
        assertTrue(name + " at " + c[0] + " wide " + cell.getWidth() + " not under its header at " + h[0] + " wide " + header.getWidth(),
                h[0] == c[0] && header.getWidth() == cell.getWidth() && c[1] > h[1]);
        // The cell must then be on screen with its text whole.
        shownWhole(cell);
    }

    /** The label and its value on one line, the value at the label's right, both whole. */
    static void beside(View label, View value) {
        // Both views are checked whole and on screen before their places are compared.
        shownWhole(label);
        shownWhole(value);
        int[] l = new int[2];
        int[] v = new int[2];
        label.getLocationOnScreen(l);
        value.getLocationOnScreen(v);
        // Vertical centres, with heights halved by integer division, may differ by at most 2 px: a
        // label at y 100, 40 high (centre 120) and a value at y 104, 30 high (centre 119) differ
        // by 1. The value's left must be at or past the label's right edge.
        assertTrue(value.getResources().getResourceEntryName(value.getId()) + " not beside its label",
                Math.abs(l[1] + label.getHeight() / 2 - v[1] - value.getHeight() / 2) <= 2 && v[0] >= l[0] + label.getWidth());
    }

    /** The cash drawer's sysfs node, which the host lacks: keeps CashBox's writes. */
    @org.robolectric.annotation.Implements(com.norretix.pos.device.CashBox.class)
    public static class DrawerNode {
        /**
         * Static and shared by every shadow instance; CopyOnWriteArrayList lets the polling lambda
         * read writes made on another thread. Nothing here clears it, so entries from earlier runs
         * in the same JVM stay.
         */
        static final java.util.List<String> WRITES = new java.util.concurrent.CopyOnWriteArrayList<>();

        /**
         * Robolectric runs this in place of CashBox's write with the same signature, only in tests
         * whose Config lists this shadow.
         */
        @org.robolectric.annotation.Implementation
        protected void write(String path, int value) {
            // Records each write as "path=value"; the test later checks only that the list is not
            // empty.
            WRITES.add(path + "=" + value);
        }
    }

    /**
     * From the start: the set popup (each group's name beside its counts over its members side by side) and the set's line;
     * a held line's mark; then, with orders on T1 and T2, the table floor's keys: recall and info rows with a word on each
     * key, tender mode's order panel (total beside its label, lines under their headers), total guests, serving, clear,
     * cash drawer, link and unlink (the linked tables read each other's names), move onto an occupied table (T2 then
     * holds two checks), the table's check choice, a merge into a chosen check, a move of one of two checks (its
     * table-action slip names the table it left), and Home back to the dashboard.
     */
    @Test
    @Config(shadows = ScreensTest.DrawerNode.class)
    public void tableFloorKeysSetMenuAndHeldLine() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                // Opens T1 from the dashboard with the password; ordering the set then opens the
                // set popup.
                OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
                flow.orderItem(order, "Sets", "Lunch set");
                // setmenuListView holds one row per set group.
                ViewGroup groups = order.getView().findViewById(R.id.setmenuListView);
                assertRowsOnScreen("set groups", groups);
                AppStart.savePng(activity, "screen_set_menu.png");
                View group = groups.getChildAt(0);
                // Group name, selected count and total count must read left to right on one line,
                // checked as two pairs.
                beside(group.findViewById(R.id.setLevelName), group.findViewById(R.id.currentSelectedCount));
                beside(group.findViewById(R.id.currentSelectedCount), group.findViewById(R.id.totalSelectableCount));
                ViewGroup members = groups.getChildAt(2).findViewById(R.id.gridSetMember); // Drink: Cola, Coffee
                // At least two members, with the first two at the same top edge.
                assertTrue("members not side by side", members.getChildCount() > 1 && top(members.getChildAt(0)) == top(members.getChildAt(1)));
                // The first member's toggle must show its text whole.
                shownWhole(members.getChildAt(0).findViewById(R.id.setitemMemberTglBtn));
                shownWhole(order.getView().findViewById(R.id.okSetmenuBtn));
                // setMembers picks Burger, Fries and Cola, giving the set line three set items.
                flow.setMembers(order, "Burger", "Fries", "Cola");
                assertEquals(3, order.orderItemList.get(0).getSetmenuOrderItemList().size());
                assertRowsOnScreen("the set's line", order.orderListView);
                // Fries becomes row 1 of the order list, clicked next to select it.
                flow.orderItem(order, "Mains", "Fries");
                flow.click(order.orderListView.getChildAt(1)); // the Fries line
                flow.click(order.getView().findViewById(R.id.orderItemManualTop));
                flow.tap(order.manualLayout, x -> x.getId() == R.id.viewHoldTimeBtn, "hold time tab");
                View hold = order.manualLayout.findViewById(R.id.holdTimeLayout);
                flow.tap(hold, OrderFlow.text("15"), "15 minutes");
                // OK on the hold pad after the 15-minute preset puts a hold on the Fries line.
                flow.tap(hold.findViewById(R.id.numPadLayout), x -> x.getId() == R.id.numpad_ok_btn, "hold OK");
                flow.tap(order.manualLayout, x -> x.getId() == R.id.mlayoutBackBtn, "manual back");
                AppStart.savePng(activity, "screen_order_set_and_held.png");
                // The hold mark is found by id anywhere in the order list.
                View held = OrderFlow.find(order.orderListView, x -> x.getId() == R.id.orderItemHold);
                assertOnScreen("hold mark", held);
                // Robolectric's shadow remembers the resource a drawable was created from, which
                // must be the hold icon.
                assertEquals(R.drawable.icon_order_item_hold, shadowOf(((android.widget.ImageView) held).getDrawable()).getCreatedFromResId());
                flow.save(order);
                // T2 gets a Cola so two tables hold saved orders.
                order = flow.openTable("T2");
                flow.orderItem(order, "Drinks", "Cola");
                flow.save(order);

                TableBaseFragment floor = FragmentHelper.getInstance().tableBaseFragment;
                assertTrue(flow.visible(floor));
                View v = floor.getView();
                flow.tap(v, x -> x.getId() == R.id.recallModeBtn, "recall mode");
                AppStart.savePng(activity, "screen_table_recall.png");
                // The keys shown in recall mode must each show whole.
                for (int id : new int[] {R.id.reprintBtn, R.id.reprintKitchenBtn, R.id.lastReceiptBtn, R.id.changePaymentBtn, R.id.voidBtn, R.id.refundBtn}) {
                    shownWhole(v.findViewById(id));
                }
                flow.tap(v, x -> x.getId() == R.id.tenderModeBtn, "tender mode");
                // In tender mode tapping T1 opens the table order panel.
                flow.tapTable("T1");
                View panel = v.findViewById(R.id.tableOrderView);
                ViewGroup lines = panel.findViewById(R.id.orderListView);
                assertRowsOnScreen("tender mode lines", lines);
                AppStart.savePng(activity, "screen_table_tender.png");
                // The panel's table name and total label are compared exactly.
                assertEquals("T1", ((TextView) panel.findViewById(R.id.orderTableName)).getText().toString());
                assertEquals("Total", ((TextView) panel.findViewById(R.id.orderTotalDueTxt)).getText().toString());
                beside(panel.findViewById(R.id.orderTotalDueTxt), panel.findViewById(R.id.orderTotalDue));
                under(panel.findViewById(R.id.orderItemnameTitle), lines.getChildAt(0).findViewById(R.id.orderItemname));
                shownWhole(panel.findViewById(R.id.orderExitBtn));
                // The panel's exit key closes it before info mode is switched on.
                flow.click(panel.findViewById(R.id.orderExitBtn));
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode");
                flow.tap(v, x -> x.getId() == R.id.totalGuestBtn, "total guests");
                // The total guest dialog is found by its FragmentHelper tag.
                android.app.DialogFragment guests = flow.dialog(FragmentHelper.TABLE_TOTALGUEST_DLG_FRAGMENT);
                savePng(activity, guests.getDialog(), "screen_table_total_guests.png");
                shownWhole(guests.getView().findViewById(R.id.totalGuestTitleTxt));
                shownWhole(guests.getView().findViewById(R.id.exitBtn));
                // The "4" key then OK must leave the guest key's text ending in 4.
                flow.tap(guests.getView(), "4");
                flow.tap(guests.getView(), x -> x.getId() == R.id.numpad_ok_btn, "guests OK");
                AppStart.savePng(activity, "screen_table_info.png");
                shownWhole(v.findViewById(R.id.totalGuestBtn));
                assertTrue(((TextView) v.findViewById(R.id.totalGuestBtn)).getText().toString().endsWith("4"));
                flow.tap(v, x -> x.getId() == R.id.infoModeBtn, "info mode off");

                // Serving mode, then T1, must show a confirm dialog with cancel and OK.
                flow.tap(v, x -> x.getId() == R.id.servingTableBtn, "serving");
                flow.tapTable("T1");
                Dialog dlg = ShadowDialog.getLatestDialog();
                savePng(activity, dlg, "screen_table_serving.png");
                assertDialog(dlg.getWindow().getDecorView(), true);
                flow.click(dlg.findViewById(R.id.okBtn));
                // The app instance is used to read table state back from the database.
                com.norretix.pos.DefaultApp app = com.norretix.pos.DefaultApp_.getInstance();
                // After OK, T1's table "0101" must be in the serving-complete state; casting both
                // to long selects assertEquals(long, long).
                assertEquals((long) com.norretix.pos.dao.TabProc.SERVING_COMPLETE_STATE, (long) app.tableBL.getTabByTabCode("0101").getTabProc().getProcType());
                flow.tap(v, x -> x.getId() == R.id.clearTableBtn, "clear table");
                flow.tapTable("T1");
                dlg = ShadowDialog.getLatestDialog();
                savePng(activity, dlg, "screen_table_clear.png"); // only a paid table clears
                // false: this dialog shows OK alone.
                assertDialog(dlg.getWindow().getDecorView(), false);
                flow.click(dlg.findViewById(R.id.okBtn));
                // Leaves clear mode before the drawer key is tried.
                flow.tap(v, x -> x.getId() == R.id.clearTableBtn, "clear table off");
                flow.tap(v, x -> x.getId() == R.id.cashDrawerBtn, "cash drawer");
                // The drawer key must cause a CashBox write, caught by DrawerNode, within 5000 ms.
                assertTrue("drawer not opened", AppStart.runUntil(() -> !DrawerNode.WRITES.isEmpty(), 5000));

                flow.tap(v, x -> x.getId() == R.id.linkTableBtn, "link table");
                // Link mode with table "0103" tapped by its tag must ask to confirm with cancel
                // and OK.
                tapTab(flow, v, "0103");
                dlg = ShadowDialog.getLatestDialog();
                savePng(activity, dlg, "screen_table_link.png");
                assertDialog(dlg.getWindow().getDecorView(), true);
                flow.click(dlg.findViewById(R.id.okBtn));
                // After "0104" is tapped and link mode left, the floor must label it "T4 (T3)".
                tapTab(flow, v, "0104");
                flow.tap(v, x -> x.getId() == R.id.linkTableBtn, "link table off");
                assertTrue("T4 not linked under T3", AppStart.runUntil(() -> OrderFlow.find(v, OrderFlow.text("T4 (T3)")) != null, 5000));
                AppStart.savePng(activity, "screen_table_linked.png");
                flow.tap(v, x -> x.getId() == R.id.linkTableBtn, "link table");
                tapTab(flow, v, "0103");
                // Tapping "0103" twice, the second time as the main table, must ask to unlink.
                tapTab(flow, v, "0103"); // the main table again: unlink
                dlg = ShadowDialog.getLatestDialog();
                assertDialog(dlg.getWindow().getDecorView(), true);
                flow.click(dlg.findViewById(R.id.okBtn));
                // Waits until a view matching the text "T4" is found again.
                assertTrue("T4 still linked", AppStart.runUntil(() -> OrderFlow.find(v, OrderFlow.text("T4")) != null, 5000));

                flow.tap(v, x -> x.getId() == R.id.moveTableBtn, "move table");
                // Moving T1 onto T2, which already holds an order, shows a dialog with cancel,
                // neutral and OK keys.
                flow.tapTable("T1");
                flow.tapTable("T2");
                dlg = ShadowDialog.getLatestDialog();
                savePng(activity, dlg, "screen_table_move_merge.png");
                for (int id : new int[] {R.id.cancelBtn, R.id.neutral_btn, R.id.okBtn}) {
                    shownWhole(dlg.findViewById(id));
                }
                flow.click(dlg.findViewById(R.id.neutral_btn)); // move: T2 holds both checks
                // tabOrders is polled until T2, "0102", holds 2 checks.
                assertTrue(AppStart.runUntil(() -> tabOrders(app, "0102") == 2, 5000));
                com.norretix.pos.dao.TabProc t2 = app.tableBL.getTabByTabCode("0102").getTabProc();
                t2.refresh(); // served T1 onto unserved T2: T2 stays order-complete
                assertEquals((long) com.norretix.pos.dao.TabProc.ORDER_COMPLETE_STATE, (long) t2.getProcType());
                // Waits out 500 ms with a never-true condition before the floor is drawn.
                AppStart.runUntil(() -> false, 500);
                AppStart.savePng(activity, "screen_table_two_checks.png");

                // Tapping a table with two checks opens the check choice dialog.
                flow.tapTable("T2");
                android.app.DialogFragment choice = flow.dialog(FragmentHelper.CHOICE_DLG_FRAGMENT);
                savePng(activity, choice.getDialog(), "screen_table_check_choice.png");
                ViewGroup slips = choice.getView().findViewById(R.id.choiceAreaFrm);
                // One slip per check: exactly two.
                assertEquals(2, slips.getChildCount());
                for (int i = 0; i < 2; i++) {
                    View slip = slips.getChildAt(i);
                    ViewGroup slipLines = slip.findViewById(R.id.orderListView);
                    assertRowsOnScreen("check lines", slipLines);
                    // Each slip's check mark must sit beside its total due, and its item names
                    // under their title.
                    beside(slip.findViewById(R.id.slipCheck), slip.findViewById(R.id.totalDue));
                    under(slip.findViewById(R.id.orderItemnameTitle), slipLines.getChildAt(0).findViewById(R.id.orderItemname));
                }
                for (int id : new int[] {R.id.tvTitle, R.id.selectBtn}) {
                    shownWhole(choice.getView().findViewById(id));
                }
                // Picks the second slip and remembers its order header id; the order screen must
                // then hold that check.
                slips.getChildAt(1).findViewById(R.id.slipCheck).performClick();
                String picked = ((com.norretix.pos.table.ChoiceSlipItemView) slips.getChildAt(1)).getOrderH().get_id();
                flow.click(choice.getView().findViewById(R.id.selectBtn));
                assertTrue(flow.visible(order));
                assertEquals(picked, order.orderHId);
                flow.save(order);
                // T3 gets an order so its check can be moved onto T2.
                order = flow.openTable("T3");
                flow.orderItem(order, "Drinks", "Cola");
                flow.save(order);

                assertTrue(flow.visible(floor)); // T3's check onto one of T2's two: the merge choice
                flow.tap(v, x -> x.getId() == R.id.moveTableBtn, "move table");
                flow.tapTable("T3");
                flow.tapTable("T2");
                // Moving onto a table with two checks shows an AlertDialog; the cast gives access
                // to its three buttons.
                android.app.AlertDialog merge = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
                savePng(activity, merge, "screen_table_merge_choose.png");
                for (int b : new int[] {android.app.AlertDialog.BUTTON_POSITIVE, android.app.AlertDialog.BUTTON_NEUTRAL, android.app.AlertDialog.BUTTON_NEGATIVE}) {
                    shownWhole(merge.getButton(b));
                }
                // The neutral key leads to the check choice, where slip 1 is picked as the check
                // to merge into.
                flow.click(merge.getButton(android.app.AlertDialog.BUTTON_NEUTRAL));
                choice = flow.dialog(FragmentHelper.CHOICE_DLG_FRAGMENT);
                ((ViewGroup) choice.getView().findViewById(R.id.choiceAreaFrm)).getChildAt(1).findViewById(R.id.slipCheck).performClick();
                flow.click(choice.getView().findViewById(R.id.selectBtn));
                // Afterwards T3 has no check and T2 still has two, so T3's order joined one of
                // them.
                assertTrue(AppStart.runUntil(() -> tabOrders(app, "0103") == 0 && tabOrders(app, "0102") == 2, 5000));

                flow.tap(v, x -> x.getId() == R.id.moveTableBtn, "move table");
                flow.tapTable("T2");
                // Moving from T2, which has two checks, first asks which one; slip 0 is picked and
                // moved to T1 after a confirm.
                choice = flow.dialog(FragmentHelper.CHOICE_DLG_FRAGMENT);
                savePng(activity, choice.getDialog(), "screen_table_move_choice.png");
                ((ViewGroup) choice.getView().findViewById(R.id.choiceAreaFrm)).getChildAt(0).findViewById(R.id.slipCheck).performClick();
                flow.click(choice.getView().findViewById(R.id.selectBtn));
                flow.tapTable("T1");
                flow.confirmMessageDialog();
                // T1 and T2 must then hold one check each.
                assertTrue(AppStart.runUntil(() -> tabOrders(app, "0101") == 1 && tabOrders(app, "0102") == 1, 5000));
                com.norretix.pos.service.PrintPollingData slip = null;
                // Scans the print queue and keeps the last entry whose formName is "tableAction";
                // a later match overwrites an earlier one.
                for (com.norretix.pos.service.PrintPollingData p : com.norretix.pos.service.PrintPollingService.mPrintQueue) {
                    slip = "tableAction".equals(p.formName) ? p : slip;
                }
                // That slip's bind data must name T2 as the table left and T1 as the target.
                assertEquals("T2", slip.bindData.get("@sourceTable"));
                assertEquals("T1", slip.bindData.get("@targetTable"));
                // Home must bring the dashboard back.
                flow.tap(v, x -> x.getId() == R.id.homeBtn, "home");
                assertTrue("dashboard not back", flow.visible(FragmentHelper.getInstance().dashboardFragment));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    private static void tapTab(OrderFlow flow, View floor, String tabCode) throws Exception {
        // Tables are matched by their tag, which holds the tab code such as "0103", rather than by
        // their shown name.
        flow.tap(floor, x -> x instanceof TableItemView && tabCode.equals(x.getTag()), "table " + tabCode);
    }

    private static int tabOrders(com.norretix.pos.DefaultApp app, String tabCode) {
        try {
            // Returns -1 when the lookup throws, so a polled condition comparing to 0, 1 or 2
            // stays false and runUntil keeps waiting instead of failing on the exception.
            return app.tableBL.getOrderHListByCondition(tabCode).size();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Take out, Menu Search (FL133): the dialog's keys whole inside the window, its category list with its groups; "Fr"
     * finds the Fries under the result headers; picked and confirmed, they are on the order.
     */
    @Test
    public void menuSearchFindsAndOrdersAnItem() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                OrderFlow flow = new OrderFlow(activity);
                // Cashiers in, then FL101 and the password open the order screen asserted next.
                flow.cashierIn("1234");
                flow.dashboard("FL101");
                flow.password("1234");
                OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
                assertTrue("order screen not shown", flow.visible(order));
                // FL133 opens the menu search dialog, found by its tag.
                flow.function(order, "FL133");
                android.app.DialogFragment search = flow.dialog("MENU_SEARCH_TAG");
                View v = search.getView();
                flow.click(v.findViewById(R.id.searchByCategoryBtn)); // the category list, hidden by name, shows its groups
                assertRowsOnScreen("categories", v.findViewById(R.id.menuCategoryListView));
                // Back to name search; "Fr" goes straight into the name field before searching.
                flow.click(v.findViewById(R.id.searchByNameNBarcodeBtn));
                ((EditText) v.findViewById(R.id.menuNameTxt)).setText("Fr");
                flow.click(v.findViewById(R.id.searchBtn));
                ViewGroup results = v.findViewById(R.id.menuListView);
                assertRowsOnScreen("results", results);
                savePng(activity, search.getDialog(), "screen_menu_search.png");
                View row = results.getChildAt(0);
                // The first result must be named exactly "Fries".
                assertEquals("Fries", ((TextView) row.findViewById(R.id.productName)).getText().toString());
                // Category, product name and unit price cells of the first result must each sit
                // under its label.
                under(v.findViewById(R.id.category_name_label), row.findViewById(R.id.categoryName));
                under(v.findViewById(R.id.product_name_label), row.findViewById(R.id.productName));
                under(v.findViewById(R.id.unit_price_label), row.findViewById(R.id.unitPrice));
                for (int id : new int[] {R.id.menuSearchTitle, R.id.searchBtn, R.id.searchByNameNBarcodeBtn, R.id.searchByCategoryBtn,
                        R.id.menuSearchMvUp, R.id.menuSearchMvDown, R.id.selectMenuBtn}) {
                    shownWhole(v.findViewById(id));
                }
                // Clicking the row then the select key must put the item on the order.
                flow.click(row);
                flow.click(v.findViewById(R.id.selectMenuBtn));
                // Waits up to 5000 ms for exactly one order line, with item code "I002".
                assertTrue("Fries not ordered", AppStart.runUntil(() -> order.orderItemList.size() == 1
                        && "I002".equals(order.orderItemList.get(0).getItemCode()), 5000));
            } finally {
                main.pause().stop().destroy();
            }
        }
    }
}
