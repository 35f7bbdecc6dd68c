/*
 * Drives the receipt sales-history report from the dashboard, using a BackOfficeTest instance as a
 * library of steps. It calls printerOnSerialPort and start itself because JUnit runs that class's
 * @Before only when BackOfficeTest is the class under test. It rings up two cash sales, opens the
 * report page through the tile and PIN, runs its search and checks the totals and rows against the
 * stored SaleH records. stop sits in finally so the activity and stub server are torn down even
 * when an assertion fails.
 */
package com.norretix.pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.report.impl.SalesHistoryReceiptFragment;
import com.norretix.pos.report.impl.SalesHistoryReceiptListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Slips in the back-office reports, from the dashboard with BackOfficeTest's steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BackOfficeSlipsTest {
    /**
     * Created with new, so its fields such as activity are only set once start runs.
     */
    private final BackOfficeTest steps = new BackOfficeTest();

    /**
     * The receipt history page's totals are those of the two sales (count, tax, total) beside the labels that name them,
     * and each sale's row is drawn.
     */
    @Test
    public void receiptHistoryTotalsMatchTheTwoSales_andItsRowsAreDrawn() throws Exception {
        steps.printerOnSerialPort();
        steps.start();
        try {
            steps.cashierIn("1234");
            // sell returns the sale with the highest sale number, so first and second follow the
            // order they were rung up in; the row check below relies on that.
            SaleH first = steps.sell("I002", "I003");
            SaleH second = steps.sell("I002");

            steps.tile("FL174");
            steps.pin("1234");
            assertTrue("report page not shown", BackOfficeTest.waitFor(() -> FragmentHelper.getInstance().reportBaseFragment.isVisible(), 5000));
            steps.activity.findViewById(R.id.salesHistoryReceiptBtn).performClick();
            assertTrue("receipt history not shown", BackOfficeTest.waitFor(() -> steps.activity.getFragmentManager()
                    .findFragmentById(R.id.contentsLayout) instanceof SalesHistoryReceiptFragment, 5000));
            View page = steps.activity.getFragmentManager().findFragmentById(R.id.contentsLayout).getView();
            page.findViewById(R.id.searchBtn).performClick();
            // The condition is always false, so this only lets the main looper run its queued work
            // after the search click before the page is read.
            BackOfficeTest.waitFor(() -> false, 200);

            // each header names what stands under it (the serving employee, the payment method) or beside it (the count)
            assertEquals("Server", text(page, R.id.header9));
            assertEquals("Payment", text(page, R.id.header11));
            assertEquals("Count", text(page, R.id.header12));
            // The receipt count is shown through the same money formatting as the amounts, so two
            // sales read as money(2).
            assertEquals(BackOfficeTest.money(2), text(page, R.id.sumTxt1));
            assertEquals(BackOfficeTest.money(tax(first) + tax(second)), text(page, R.id.sumTxt2));
            assertEquals(BackOfficeTest.money(first.getTamt() + second.getTamt()), text(page, R.id.sumTxt3));
            ListView rows = page.findViewById(R.id.listView);
            assertEquals(2, rows.getAdapter().getCount());
            for (int i = 0; i < 2; i++) {
                // Asks the adapter for a fresh row view, with no view to recycle, and casts it to
                // the row class so its first text field, the sale number, can be read.
                SalesHistoryReceiptListView row = (SalesHistoryReceiptListView) rows.getAdapter().getView(i, null, rows);
                assertEquals(i == 0 ? first.getSalenum() : second.getSalenum(), row.txt1.getText().toString());
            }
        } finally {
            steps.stop();
        }
    }

    /**
     * A sale's tax is the sum of its three tax fields, which is what sumTxt2 totals over both
     * sales.
     */
    private static double tax(SaleH s) {
        return s.getTax0() + s.getTax1() + s.getTax2();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
