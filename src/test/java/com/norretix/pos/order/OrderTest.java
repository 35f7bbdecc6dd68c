package com.norretix.pos.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** Issue 7: the order jobs, each started from the dashboard with the demo store downloaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderTest {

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
                flow.setMembers(order, "Burger", "Fries", "Cola");
                assertEquals(List.of("I001", "I005"), codes(order.orderItemList));

                flow.save(order);
                assertTrue("table floor not back", flow.visible(FragmentHelper.getInstance().tableBaseFragment));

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
}
