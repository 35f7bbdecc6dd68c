/*
 * Checks that paying a take-out order in cash, and not merely opening the cash payment screen,
 * writes to the drawer's sysfs node. The test logs a cashier in, opens the take-out order behind a
 * PIN and orders Fries. It then opens the cash screen and asserts nothing has been written yet.
 * Finally it pays with quick key 1 and waits for the write that the shadow records.
 */
package com.norretix.pos.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norretix.pos.R;
import com.norretix.pos.print.PosSteps;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cash drawer: a cash payment opens the drawer. On the device CashBox writes "1" to the Kozen sysfs node;
 * the host has no such node, so a Robolectric shadow of CashBox's own write(path, value) records what reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = CashDrawerTest.SysfsNode.class)
public class CashDrawerTest {

    /** Stands for the sysfs node: keeps each write CashBox makes instead of opening the file. */
    @Implements(CashBox.class)
    public static class SysfsNode {
        /**
         * A synchronized list, so a write from any thread is seen by the polling in runUntil. It
         * is static and never cleared, so it keeps writes across every test of this class in the
         * same run.
         */
        static final List<String> WRITES = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected void write(String path, int value) {
            // Stored as "path=value", the exact form the final assertEquals compares against.
            WRITES.add(path + "=" + value);
        }
    }

    @Test
    public void cashPaymentOpensTheDrawer() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            Activity activity = main.get();
            try {
                PosSteps.cashierIn("0001");
                // take-out order (FL101): Fries, Cash, the exact balance
                PosSteps.tapFunction(activity, "FL101");
                PosSteps.enterPin(activity, "1234");
                AppStart.runUntil(() -> PosSteps.visible(com.norretix.pos.fragment.FragmentHelper.getInstance().orderBaseFragment), 10000);
                PosSteps.orderItem("Fries", null);
                PosSteps.tapOrderScreen(R.id.rcashBtn);
                // Opening the cash screen must leave the drawer shut; only the payment below may
                // open it.
                assertTrue("drawer opened before the payment: " + SysfsNode.WRITES, SysfsNode.WRITES.isEmpty());

                PosSteps.payCashWithQuickKey(activity, 1);
                // runUntil polls for up to 10000 ms, since the drawer write can come after
                // payCashWithQuickKey returns.
                assertTrue("drawer not opened", AppStart.runUntil(() -> !SysfsNode.WRITES.isEmpty(), 10000));
                assertEquals("/sys/class/cashbox_class/xc_cashbox_open=1", SysfsNode.WRITES.get(0));
            } finally {
                // Tears the activity down even when an assertion fails, before the
                // try-with-resources closes the server.
                main.pause().stop().destroy();
            }
        }
    }
}
