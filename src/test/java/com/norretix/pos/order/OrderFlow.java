/*
 * Helpers that drive the app's screens under Robolectric by finding shown views and clicking them
 * the way a touch would. Almost every step goes through tap, which polls AppStart.runUntil until
 * find locates a matching shown view. tap then calls click, which hands the click to the nearest
 * clickable ancestor or list row and waits 300 ms for the app to react. The higher-level steps
 * (dashboard, password, openTable, orderItem, modifiers, save) chain these and must be called in
 * screen order. A step fails with an AssertionError, usually with a view dump, when its screen
 * does not show within the timeout.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.dashboard.DashboardBtnItemView;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.table.TableItemView;
import com.norretix.pos.testutil.AppStart;

import java.util.function.Predicate;

/**
 * Drives the order screens as a user does, from the dashboard: dashboard button, password pad, table floor, menu
 * buttons, modifier and set popups, the order button. Shared by the order, payment and printing tests.
 */
public final class OrderFlow {
    public final Activity activity;

    public OrderFlow(Activity activity) {
        this.activity = activity;
        // Adds a console appender to log4j's root logger, so messages the app logs through log4j
        // reach the test output.
        org.apache.log4j.BasicConfigurator.configure(); // the app's LogHelper.exception writes through log4j
    }

    /**
     * Depth-first, pre-order search that returns the first match. A view whose isShown is false is
     * skipped together with its whole subtree, so nothing under a hidden parent can match. A null
     * root returns null.
     */
    public static View find(View root, Predicate<View> p) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), p);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view tree under root (class, id, text, shown), for a failure message. */
    public static String dump(View v, String indent) {
        if (v == null) {
            return indent + "null\n";
        }
        String id = "";
        try {
            // Ids that are not resource entries make getResourceEntryName throw; the catch then
            // shows the numeric id instead.
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception ignored) {
            id = String.valueOf(v.getId());
        }
        StringBuilder b = new StringBuilder(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
                .append(v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                .append(v.isShown() ? "" : " (hidden)").append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append('\n');
        // Children are listed only when the group's own visibility is VISIBLE, which keeps hidden
        // subtrees out of the dump.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                b.append(dump(g.getChildAt(i), indent + "  "));
            }
        }
        return b.toString();
    }

    public static Predicate<View> text(String text) {
        // Exact, case-sensitive match; contentEquals compares the characters of any CharSequence,
        // so a styled text still matches a plain String.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** Waits until a shown view under root matches, then clicks it as a touch would reach it. */
    public View tap(View root, Predicate<View> p, String what) throws Exception {
        // The array carries the found view out of the lambda; runUntil re-runs find on each poll,
        // up to 10000 ms.
        View[] found = new View[1];
        if (!AppStart.runUntil(() -> (found[0] = find(root, p)) != null, 10000)) {
            // The message includes the dump of root, so a maintainer can see what was on screen
            // instead.
            throw new AssertionError("not shown: " + what + "\n" + dump(root, ""));
        }
        click(found[0]);
        return found[0];
    }

    /**
     * Matches by exact text and reuses the text as the label in the failure message.
     */
    public View tap(View root, String text) throws Exception {
        return tap(root, text(text), text);
    }

    /** Like tap, but first scrolls the popup's lists (as a finger would) until the text shows. */
    public View tapInLists(View root, String text) throws Exception {
        View lv;
        // At most four scrolls; stops earlier once the text is shown or no list has rows left
        // below its visible ones.
        for (int k = 0; find(root, text(text)) == null && k < 4; k++) {
            // Picks the first shown ListView with more than one row whose last row is not yet
            // visible.
            lv = find(root, v -> v instanceof android.widget.ListView && ((android.widget.ListView) v).getCount() > 1
                    && ((android.widget.ListView) v).getLastVisiblePosition() < ((android.widget.ListView) v).getCount() - 1);
            if (lv == null) {
                break;
            }
            android.widget.ListView list = (android.widget.ListView) lv;
            // Selecting the row just past the last visible one brings it into view: with rows 0 to
            // 5 shown out of 10, it selects 6. Then it waits 200 ms for layout.
            list.setSelection(list.getLastVisiblePosition() + 1);
            AppStart.runUntil(() -> false, 200);
        }
        // tap still waits up to 10000 ms and fails with a dump if scrolling never revealed the
        // text.
        return tap(root, text);
    }

    /** A click goes to the first view up the tree with a click listener, or to the list row it sits in. */
    public void click(View v) throws Exception {
        View child = v;
        // Walks up from v. A view with a click listener gets performClick. A view whose parent is
        // an AdapterView gets an item click at its row position instead. The listener check comes
        // first, so a clickable view inside a row wins over the row.
        while (child != null) {
            if (child.hasOnClickListeners()) {
                child.performClick();
                break;
            }
            ViewParent parent = child.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                break;
            }
            // A parent that is not a View ends the walk with child null, which leads to the
            // AssertionError below.
            child = parent instanceof View ? (View) parent : null;
        }
        if (child == null) {
            throw new AssertionError("nothing takes a click on " + v);
        }
        // Waits 300 ms after every click so posted work and fragment transactions run before the
        // next step.
        AppStart.runUntil(() -> false, 300);
    }

    public View root() {
        return activity.getWindow().getDecorView();
    }

    /** The dashboard tile with that function code. */
    public void dashboard(String funcCode) throws Exception {
        DashboardBtnItemView tile = AppStart.dashboardTile(funcCode);
        // Matches by identity, so the tile must be the very view AppStart returns from the current
        // dashboard.
        tap(FragmentHelper.getInstance().dashboardFragment.getView(), v -> v == tile, "dashboard " + funcCode);
    }

    /** Types a PIN on the password pad the security check shows. */
    public void password(String pin) throws Exception {
        Fragment[] dlg = new Fragment[1];
        // Waits up to 10000 ms for the fragment under PASSWORDDLG_TAG to be resumed and have a
        // view before any key is pressed.
        if (!AppStart.runUntil(() -> (dlg[0] = activity.getFragmentManager().findFragmentByTag("PASSWORDDLG_TAG")) != null
                && dlg[0].isResumed() && dlg[0].getView() != null, 10000)) {
            throw new AssertionError("no password pad");
        }
        for (char c : pin.toCharArray()) {
            // Each character is pressed as the key whose label is exactly that character, in
            // order.
            tap(dlg[0].getView(), String.valueOf(c));
        }
    }

    public boolean visible(Fragment f) throws Exception {
        // Allows 15000 ms and returns false rather than throwing, so callers choose their own
        // failure message.
        return AppStart.runUntil(() -> f.isVisible() && f.getView() != null, 15000);
    }

    /** Dashboard → table floor (password) → the table → the order screen for it. */
    public OrderBaseFragment openTableFromDashboard(String table, String pin) throws Exception {
        dashboard("FL100");
        password(pin);
        if (!visible(FragmentHelper.getInstance().tableBaseFragment)) {
            throw new AssertionError("table floor not shown");
        }
        return openTable(table);
    }

    /** On the table floor: taps the table and waits for the order screen. */
    public OrderBaseFragment openTable(String table) throws Exception {
        tapTable(table);
        // Read after the tap; visible then waits for it, and the extra 500 ms gives the order
        // screen time to settle before items are ordered.
        OrderBaseFragment order = FragmentHelper.getInstance().orderBaseFragment;
        if (!visible(order)) {
            throw new AssertionError("order screen not shown for " + table);
        }
        AppStart.runUntil(() -> false, 500);
        return order;
    }

    public void tapTable(String table) throws Exception {
        View floor = FragmentHelper.getInstance().tableBaseFragment.getView();
        // Matches the table tile that has a shown view with exactly that text anywhere in its
        // subtree.
        tap(floor, v -> v instanceof TableItemView && find(v, text(table)) != null, "table " + table);
    }

    /** Picks a menu group and presses an item's button on the order screen's menu. */
    public void orderItem(OrderBaseFragment order, String group, String item) throws Exception {
        // The group label is tapped first, because find only reaches item buttons that are shown.
        tap(order.menuLayout, group);
        // The item is matched by getName0 of the view's item, not by its displayed text.
        tap(order.menuLayout, v -> v instanceof com.norretix.pos.order.menu.MenuItemView
                && item.equals(((com.norretix.pos.order.menu.MenuItemView) v).getItem().getName0()), "menu item " + item);
    }

    /** In the modifier popup: presses each choice (entity, then its price when one is listed), then OK. */
    public void modifiers(OrderBaseFragment order, String... choices) throws Exception {
        for (String c : choices) {
            // Choices are pressed in the order given, each scrolled into view first when needed.
            tapInLists(order.menuLayout, c);
        }
        tap(order.menuLayout, v -> v.getId() == R.id.okModifierMenuBtn, "modifier OK");
    }

    /** In the set popup: presses each member, then OK. */
    public void setMembers(OrderBaseFragment order, String... members) throws Exception {
        for (String m : members) {
            tapInLists(order.menuLayout, m);
        }
        tap(order.menuLayout, v -> v.getId() == R.id.okSetmenuBtn, "set OK");
    }

    /** Waits for the dialog fragment shown under that tag. */
    public android.app.DialogFragment dialog(String tag) throws Exception {
        Fragment[] dlg = new Fragment[1];
        if (!AppStart.runUntil(() -> (dlg[0] = activity.getFragmentManager().findFragmentByTag(tag)) != null
                && dlg[0].isResumed() && dlg[0].getView() != null, 10000)) {
            throw new AssertionError("no dialog " + tag);
        }
        return (android.app.DialogFragment) dlg[0];
    }

    /** Presses OK on the app's MessageDialog (a plain Dialog) that shows last. */
    public void confirmMessageDialog() throws Exception {
        android.app.Dialog[] d = new android.app.Dialog[1];
        // getLatestDialog gives the most recently shown dialog; it must be a MessageDialog that is
        // still showing, so an older dialog behind it is never pressed.
        if (!AppStart.runUntil(() -> (d[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) instanceof com.norretix.pos.common.MessageDialog
                && d[0].isShowing(), 10000)) {
            throw new AssertionError("no message dialog");
        }
        click(d[0].findViewById(R.id.okBtn));
    }

    /** Presses the order screen's function button with that code (FunctionView from the FO button rows). */
    public void function(OrderBaseFragment order, String funcCode) throws Exception {
        View[] fv = new View[1];
        // Finds the FunctionView in funcBtnsLayout whose button location carries the code. It then
        // clicks the first view inside it that has a click listener, since the listener may sit on
        // a child. If no view has a listener, click gets null and fails with its AssertionError.
        if (!AppStart.runUntil(() -> (fv[0] = find(order.funcBtnsLayout, v -> v instanceof com.norretix.pos.order.view.FunctionView
                && funcCode.equals(((com.norretix.pos.order.view.FunctionView) v).getBtnLoc().getFuncCode()))) != null, 10000)) {
            throw new AssertionError("no function button " + funcCode + "\n" + dump(order.funcBtnsLayout, ""));
        }
        click(find(fv[0], View::hasOnClickListeners));
    }

    /** Dashboard cashier-in (FL104): password, then OK on the cash-count popup. */
    public void cashierIn(String pin) throws Exception {
        dashboard("FL104");
        password(pin);
        // No amount is entered; OK is pressed on the popup as it opens.
        click(dialog("CASHIER_IN_POPUP_FRAGMENT").getView().findViewById(R.id.okbtn));
    }

    /** The order button: saves the order (dine-in goes back to the table floor). */
    public void save(OrderBaseFragment order) throws Exception {
        // Searches the whole order screen rather than menuLayout, so the order button is found
        // wherever it sits on the screen.
        tap(order.getView(), v -> v.getId() == R.id.rorderBtn, "order button");
    }
}
