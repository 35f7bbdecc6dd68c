/*
 * Test helpers that act as a user. They save the printer list to preferences, hand the print
 * service the app started to Robolectric, and tap views found by walking the view tree. Every tap
 * goes through click, which performs the click and then lets the app run for 100 ms. Lookups go
 * through await or dialog, which poll through AppStart.runUntil for up to 10 seconds before
 * failing with AssertionError. Screens are reached through FragmentHelper's singleton fragments,
 * so steps must follow the order the app shows them: tile, PIN, table, menu, tender.
 */
package com.norretix.pos.print;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norretix.pos.Configs;
import com.norretix.pos.R;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.menu.MenuItemView;
import com.norretix.pos.setting.printer.model.SavedPrinter;
import com.norretix.pos.service.PrintPollingService;
import com.norretix.pos.table.TableItemView;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.util.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** A user's way through the screens for the print and device tests: dashboard tiles, PIN pad, table, menu, tender. */
public final class PosSteps {
    private PosSteps() {
    }

    /** The printer list as the printer setup pages save it: receipt (1), order (2), kitchen (3). */
    public static void savePrinters(SavedPrinter... printers) {
        // Stored as JSON under the key savedPrinterList, replacing any list saved earlier.
        PreferenceManager.setString("savedPrinterList", new Gson().toJson(Arrays.asList(printers)));
    }

    public static SavedPrinter serialThermal(int printerId) {
        // Only the printer id varies; the other constructor values are fixed and the same for
        // every call.
        return new SavedPrinter(printerId, 2, "", 0, 2, 19200, null, null, null);
    }

    public static SavedPrinter none(int printerId) {
        return new SavedPrinter(printerId, 0, "", 0, 0, null, null, null, null);
    }

    /**
     * Robolectric records startService without running the service: this plays the system's part for the print
     * queue the dashboard started (DefaultActivity starts service/PrintPollingService once the data is loaded).
     */
    public static ServiceController<PrintPollingService> runPrintService() {
        Intent started;
        // getNextStartedService removes each intent it returns, so services started before the
        // print service are passed over and consumed.
        while ((started = Shadows.shadowOf(AppStart.app()).getNextStartedService()) != null) {
            if (PrintPollingService.class.getName().equals(started.getComponent().getClassName())) {
                // Creates the service from the app's own intent and delivers one start command,
                // with flags 0 and start id 1.
                return Robolectric.buildService(PrintPollingService.class, started).create().startCommand(0, 1);
            }
        }
        throw new AssertionError("the app did not start the print service");
    }

    /** Taps the dashboard tile of a function code (FL100 tables, FL104 cashier in, FL158 settings, ...). */
    public static void tapFunction(Activity activity, String funcCode) throws Exception {
        // The tile is found by function code through AppStart.dashboardTile and then tapped like
        // any other view.
        click(AppStart.dashboardTile(funcCode));
    }

    /** Types a PIN on the password dialog the security check shows (the fourth digit submits it). */
    public static void enterPin(Activity activity, String pin) throws Exception {
        // The digits are looked up inside the dialog's window each time, so the pad must stay open
        // until the last digit.
        View pad = dialog(activity, "PASSWORDDLG_TAG");
        for (char digit : pin.toCharArray()) {
            // A key counts when it is a Button tagged numpad whose text is the digit; a digit with
            // no such key fails the step.
            click(find(pad, v -> v instanceof Button && "numpad".equals(v.getTag())
                    && String.valueOf(digit).equals(((Button) v).getText().toString())));
        }
    }

    /**
     * A cashier already in on this POS (sales need one): what the cashier-in screen's OK records, through
     * CashierBL.CashierInProcess, with nothing counted, on the demo store's drawer CB101.
     */
    public static void cashierIn(String empCode) throws Exception {
        Configs.setEmpCode(empCode);
        // Thirteen entries, all "0": the count list handed to CashierInProcess alongside the other
        // zero amounts.
        List<String> units = new ArrayList<>(Collections.nCopies(13, "0"));
        CashierBL.getInstance().CashierInProcess("CB101", units, "0",
                0.0, "", "", Configs.getPosCode(), CashierBL.CASHIER_TYPE_CASHIER);
    }

    /** Taps a table on the floor (table mode) and waits for its order screen. */
    public static void openTable(Activity activity, String tableName) throws Exception {
        // If the floor is still not visible after 10 seconds, the await below fails with its own
        // message.
        AppStart.runUntil(() -> visible(FragmentHelper.getInstance().tableBaseFragment), 10000);
        // The table's name is read reflectively: the field tab of TableItemView, then that
        // object's public getName.
        click(await(FragmentHelper.getInstance().tableBaseFragment.getView(), v -> v instanceof TableItemView
                && tableName.equals(call(field(v, "tab"), "getName"))));
        if (!AppStart.runUntil(() -> visible(FragmentHelper.getInstance().orderBaseFragment), 10000)) {
            throw new AssertionError("order screen not shown for table " + tableName);
        }
    }

    /** Taps a menu button on the order screen, first its menu group tab when it is on another page. */
    public static void orderItem(String itemName, String menuGroupName) throws Exception {
        View order = FragmentHelper.getInstance().orderBaseFragment.getView();
        if (menuGroupName != null) {
            // The group tab is a TextView with id txt_title whose text is the group name; tapping
            // it first brings that group's buttons onto the order screen.
            click(await(order, v -> v.getId() == R.id.txt_title && v instanceof TextView
                    && menuGroupName.equals(((TextView) v).getText().toString())));
        }
        // Menu buttons are matched by their item's getName0; a button with no item is passed over.
        click(await(order, v -> v instanceof MenuItemView && ((MenuItemView) v).getItem() != null
                && itemName.equals(((MenuItemView) v).getItem().getName0())));
    }

    /** A button of the order screen (R.id.rorderBtn, R.id.rcashBtn, R.id.addQtyTop, ...). */
    public static void tapOrderScreen(int id) throws Exception {
        click(FragmentHelper.getInstance().orderBaseFragment.getView().findViewById(id));
    }

    /** On the cash tender dialog (order screen's Cash): taps a quick key, 1 = the balance, 2 and 3 = the next bills. */
    public static void payCashWithQuickKey(Activity activity, int key) throws Exception {
        int[] keys = {R.id.tender_cash_skey_1_btn, R.id.tender_cash_skey_2_btn, R.id.tender_cash_skey_3_btn};
        // Key 1 maps to index 0; a key outside 1 to 3 throws ArrayIndexOutOfBoundsException.
        click(dialog(activity, "CashPaymentFragment").findViewById(keys[key - 1]));
    }

    public static View dialog(Activity activity, String tag) throws Exception {
        Fragment[] found = new Fragment[1];
        // Polls until the fragment is both added under the tag and has a view, for up to 10
        // seconds.
        AppStart.runUntil(() -> {
            found[0] = activity.getFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].getView() != null;
        }, 10000);
        if (found[0] == null) throw new AssertionError("dialog " + tag + " not shown; " + debugFragments(activity));
        // For a DialogFragment with a dialog, the dialog window's decor view is returned, so
        // findViewById covers the whole dialog; any other fragment gives its own view.
        return found[0] instanceof DialogFragment && ((DialogFragment) found[0]).getDialog() != null
                ? ((DialogFragment) found[0]).getDialog().getWindow().getDecorView() : found[0].getView();
    }

    static String debugFragments(Activity activity) {
        StringBuilder sb = new StringBuilder();
        // Each entry reads tag=ClassName followed by true or false for visibility, separated by
        // spaces.
        for (Fragment f : activity.getFragmentManager().getFragments()) sb.append(f.getTag()).append('=').append(f.getClass().getSimpleName()).append(f.isVisible()).append(' ');
        return sb.toString();
    }

    public static boolean visible(Fragment f) {
        return f != null && f.isVisible() && f.getView() != null;
    }

    public static void click(View v) throws InterruptedException {
        if (v == null) throw new AssertionError("nothing to tap");
        v.performClick();
        // The condition never holds, so the looper runs the full 100 ms and the tap's effects land
        // before the next step.
        AppStart.runUntil(() -> false, 100);
    }

    /** Waits (letting the looper and loaders run) until a view under root passes the check. */
    public static View await(View root, Predicate<View> p) throws InterruptedException {
        View[] found = new View[1];
        // The assignment inside the condition only drives the wait; find runs once more, so a view
        // still missing after 10 seconds fails with AssertionError.
        AppStart.runUntil(() -> (found[0] = findOrNull(root, p)) != null, 10000);
        return find(root, p);
    }

    public static View find(View root, Predicate<View> p) {
        View v = findOrNull(root, p);
        if (v == null) throw new AssertionError("view not found under " + root);
        return v;
    }

    /**
     * Depth-first: the root before its children, children in order, and the first match wins. A
     * null root gives null.
     */
    public static View findOrNull(View root, Predicate<View> p) {
        if (root == null) return null;
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findOrNull(g.getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Object field(Object o, String name) {
        // Walks up the superclasses, so a field declared in a parent class is found too; the
        // lookup fails only when no class in the chain has it.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name);
    }

    private static Object call(Object o, String method) {
        try {
            // getMethod finds public methods only, inherited ones included; a null target gives
            // null, which equals no table name.
            return o == null ? null : o.getClass().getMethod(method).invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
