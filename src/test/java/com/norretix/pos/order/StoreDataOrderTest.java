/*
 * Robolectric tests that start the app against a StubServer and check how the demo store's data
 * drives ordering. They cover language texts, order and item discounts, kitchen memos, urgent SQL
 * with item pictures, and dialog texts. Each test hands its steps as a Job to fromStart. fromStart
 * builds the server, drives the app to the dashboard and passes the Job an OrderFlow bound to the
 * main activity. It tears the activity down before the server closes. The language test scans the
 * source tree before any server starts, because that scan needs no app.
 */
package com.norretix.pos.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.menu.MenuItemView;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.util.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The demo store's rows each job reads, from the start with the demo store downloaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StoreDataOrderTest {

    /**
     * Steps of one test; it gets the server as well as the activity controller so it can read what
     * the app uploaded.
     */
    interface Job {
        void run(OrderFlow flow, ActivityController<? extends Activity> main, StubServer server) throws Exception;
    }

    /**
     * Try-with-resources closes the server only after the inner finally has ended the activity, so
     * the app never outlives its server within a test.
     */
    private static void fromStart(Job job) throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                job.run(new OrderFlow(main.get()), main, server);
            } finally {
                // The lifecycle is ended even when the job throws, so a failed assertion still
                // leaves no live activity for the next test.
                main.pause().stop().destroy();
            }
        }
    }

    /** The forms in which src/main/java names a language code (LanguageUtil.get, LangItem, titleCode, menu enums). */
    private static final Pattern[] READS = {
            Pattern.compile("LanguageUtil\\s*\\.\\s*getInstance\\(\\)\\s*\\.\\s*get\\(\\s*(\\d{3,})"),
            Pattern.compile("\\bLangItem\\((?:[^,()]|\\((?:[^()]|\\([^()]*\\))*\\))*,\\s*(\\d{3,})"),
            Pattern.compile("\\b(?:titleCode|setLangCode)\\(\\s*\"?(\\d{3,})"),
            Pattern.compile("(?m)^\\s*[A-Z_]+\\(\\s*(\\d{3,})\\s*,\\s*R\\.drawable")};

    @Test
    public void everyLanguageCodeTheCodeReadsHasAText() throws Exception {
        // The TreeSet merges codes read in many places and keeps them sorted, so any missing codes
        // are reported in ascending order.
        TreeSet<Integer> codes = new TreeSet<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Casting the method reference to Iterable lets a plain for-each walk the stream, so
            // the IOException from readString can propagate; a forEach lambda could not throw it.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().matches(".*\\.(java|kt)$"))::iterator) {
                String s = Files.readString(f);
                for (Pattern p : READS) {
                    for (Matcher m = p.matcher(s); m.find(); ) {
                        // Group 1 of every pattern is the run of at least three digits.
                        codes.add(Integer.parseInt(m.group(1)));
                    }
                }
            }
        }
        // Guards against a scan that finds almost nothing, for example when the patterns stop
        // matching, which would otherwise let the check below pass with no codes.
        assertTrue(codes.size() > 500);
        // Texts are looked up only after the start, because LanguageUtil gets them from the store
        // data the app downloads.
        fromStart((flow, main, server) -> {
            List<Integer> blank = new ArrayList<>();
            for (int c : codes) {
                String t = LanguageUtil.getInstance().get(c);
                // A null, empty or whitespace-only text counts as missing.
                if (t == null || t.trim().isEmpty()) {
                    blank.add(c);
                }
            }
            // Comparing the list's string form puts the failing codes into the failure message.
            assertEquals("codes without a text", "[]", blank.toString());
        });
    }

    /** With CF/109 "0" the tax is taken on the amount after the order discount (10% off Fries and Cola). */
    @Test
    public void orderDiscountLowersTheTaxAsTheTaxOptionSays() throws Exception {
        fromStart((flow, main, server) -> {
            OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
            flow.orderItem(order, "Mains", "Fries");
            flow.orderItem(order, "Drinks", "Cola");
            flow.tap(order.getView(), v -> v.getId() == R.id.osOrderDiscountBtn, "order discount");
            View dlg = flow.dialog("DISCOUNT_TAG").getView();
            flow.tap(dlg, "10%");
            flow.tap(dlg, v -> v.getId() == R.id.numpad_ok_btn, "discount OK");
            // Read after the OK tap, so h holds the totals the discount produced.
            OrderH h = order.orderCheck.getOrderH();
            double discount = order.orderCheck.getOrderDiscount();
            assertTrue("no order discount", discount > 0);
            // The expected tax is calcTax on the taxable amount less the order discount; with a
            // taxable 10.00 and a discount of 1.00, tax0 must equal calcTax on 9.00, within 0.001.
            assertEquals(order.orderCheck.calcTax("CF101", h.getTax0Amt() - discount, false), h.getTax0(), 0.001);
            // Confirms the discount changed the tax at all: tax on the undiscounted amount must be
            // strictly greater.
            assertTrue(h.getTax0() < order.orderCheck.calcTax("CF101", h.getTax0Amt(), false));
        });
    }

    /** Kitchen memo (FL146) on the fries' line: the memo button "No onion" (KG01/KM001) goes on the item. */
    @Test
    public void kitchenMemoAddedToAnItem() throws Exception {
        fromStart((flow, main, server) -> {
            OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
            flow.orderItem(order, "Mains", "Fries");
            flow.function(order, "FL146");
            flow.tap(order.manualLayout, "No onion");
            // Index 0 is the fries, the only line ordered.
            OrderItem fries = order.orderItemList.get(0);
            assertEquals(1, fries.getOrderKitchenmemoList().size());
            assertEquals("KM001", fries.getOrderKitchenmemoList().get(0).getKitchenmemoCode());
        });
    }

    /** The item discount tab of the panel FL131 opens offers the store's units and takes 10% off the cola; then service (FL181, unit DT999) makes it free and marks it for the kitchen (memo KG999/KM998). */
    @Test
    public void itemAndServiceDiscountApplied() throws Exception {
        fromStart((flow, main, server) -> {
            OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
            flow.orderItem(order, "Drinks", "Cola");
            flow.function(order, "FL131");
            flow.tap(order.manualLayout, "Discount");
            flow.tap(order.manualLayout, "10%");
            OrderItem cola = order.orderItemList.get(0);
            assertEquals("DT101", cola.getDiscountSection());
            // Ten percent of the line amount; an amount of 5.00 must give a discount of 0.50.
            assertEquals(cola.getAmt() * 0.1, cola.getDiscountAmt(), 0.001);

            // Leaves the discount tab before FL181 is run.
            flow.tap(order.manualLayout, v -> v.getId() == R.id.mlayoutBackBtn, "back");
            flow.function(order, "FL181");
            // The same OrderItem object is checked again, so service must rewrite the existing
            // line rather than add a new one.
            assertEquals("DT999", cola.getDiscountSection());
            assertEquals(0.0, cola.getSprice(), 0.001);
            assertEquals("KM998", cola.getOrderKitchenmemoList().get(0).getKitchenmemoCode()); // the kitchen ticket says Service
        });
    }

    /** The start runs the store's urgent SQL (its result goes back to the server) and fetches the burger's picture, which its menu button shows. */
    @Test
    public void startRunsTheUrgentSqlAndTheBurgerShowsItsPicture() throws Exception {
        fromStart((flow, main, server) -> {
            // The upload body is both the failure message and the text matched; (?s) lets .* run
            // across its line breaks.
            assertTrue(server.get("/stub/uploads/posexecquery"), server.get("/stub/uploads/posexecquery")
                    .matches("(?s).*\"IDX\": 1, \"SuccessType\": 0.*"));
            OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
            flow.tap(order.menuLayout, "Mains");
            // The button is found by item code rather than by label.
            View burger = OrderFlow.find(order.menuLayout, v -> v instanceof MenuItemView && "I001".equals(((MenuItemView) v).getItem().getItemCode()));
            assertNotNull(burger);
            Drawable picture = ((MenuItemView) burger).getItemImage().getDrawable();
            assertTrue("no picture on the burger: " + picture, picture instanceof BitmapDrawable);
            // Checks one pixel against a fixed ARGB value, so any bitmap that differs there fails,
            // not only a missing one.
            assertEquals(0xFF8B5A2B, ((BitmapDrawable) picture).getBitmap().getPixel(1, 1));
        });
    }

    /**
     * Every id must name a TextView under root, or the cast fails; the message gives the resource
     * entry name and the text.
     */
    private static void assertTexts(View root, int... ids) {
        for (int id : ids) {
            CharSequence t = ((TextView) root.findViewById(id)).getText();
            // A text that contains "null" fails as well, which catches a null joined into a
            // string.
            assertFalse(root.getResources().getResourceEntryName(id) + " '" + t + "'",
                    t == null || t.toString().trim().isEmpty() || t.toString().contains("null"));
        }
    }

    /** Cash Drawer with nobody cashiered in, Restart, exit (back) and order history on an order without a customer: each dialog shows its title, message and buttons. */
    @Test
    public void dialogsShowTheirTexts() throws Exception {
        fromStart((flow, main, server) -> {
            // With nobody cashiered in, FL112 shows the error dialog rather than the drawer.
            flow.dashboard("FL112");
            View err = flow.dialog("ERROR_DIALOG").getView();
            assertTexts(err, R.id.titleNameView, R.id.msgTxtView, R.id.okBtn);
            // Each dialog is closed before the next is opened, so the tag lookups find the right
            // one.
            flow.click(err.findViewById(R.id.okBtn));

            flow.dashboard("FL179");
            // The restart dialog is taken as the latest shown dialog rather than by tag, so its
            // views are read through its window's decor view.
            android.app.Dialog restart = ShadowDialog.getLatestDialog();
            assertTexts(restart.getWindow().getDecorView(), R.id.titleNameView, R.id.msgTxtView, R.id.okBtn, R.id.cancelBtn);
            flow.click(restart.findViewById(R.id.cancelBtn));

            // Back on the main activity asks for the exit dialog; cancel keeps the app running for
            // the order step.
            main.get().onBackPressed();
            View exit = flow.dialog("MSG_EXIT_DLG_TAG").getView();
            assertTexts(exit, R.id.titleNameView, R.id.msgTxtView, R.id.okBtn, R.id.cancelBtn);
            flow.click(exit.findViewById(R.id.cancelBtn));

            OrderBaseFragment order = flow.openTableFromDashboard("T1", "1234");
            flow.function(order, "FL144");
            // The order has no customer, so FL144 shows the dialog tagged "customerNeed".
            assertTexts(flow.dialog("customerNeed").getView(), R.id.titleNameView, R.id.msgTxtView, R.id.okBtn);
        });
    }
}
