/*
 * Drives first-run registration end to end under Robolectric against a local StubServer. The main
 * activity starts login for a result; the test builds that login activity itself and walks the
 * company id, store and POS dialogs by clicking their views. Helpers poll for fragments and rows
 * through AppStart.runUntil, check dialog geometry against the 1280x800 screen the class config
 * sets, and save each dialog as a PNG under target/.
 */
package com.norretix.pos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.pos.login.LoginActivity;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** First-run device registration runs to the licence check, which the server refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

    /**
     * First run: company id, store list, store (pictures of the company id and store dialogs: each view inside the window,
     * from the top title, field or list, Confirm; the close key's word); the server knows this device as POS 01, whose licence check is refused,
     * so the app offers the POS list; the chosen POS is refused too and the app shows the refusal and stays in login.
     */
    @Test
    public void firstRunRegistrationStopsAtLicenceRefusal() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            AppStart.firstRunPrefs(server);

            ActivityController<? extends Activity> main = AppStart.launch();
            try {
                // Robolectric only records an activity started for a result. The test waits up to
                // 30 s for that record and then builds LoginActivity from its intent.
                ShadowActivity.IntentForResult login = AppStart.nextStartedForResult(main.get(), 30000);
                assertNotNull("login not started", login);
                ActivityController<LoginActivity> loginCtl = Robolectric.buildActivity(LoginActivity.class, login.intent).setup();
                LoginActivity loginActivity = loginCtl.get();

                Fragment auth = waitForFragment(loginActivity, "AuthDialog");
                ((TextView) auth.getView().findViewById(R.id.company_id_edit)).setText("DEMO01");
                // The id is typed before the picture, so the saved PNG shows it.
                savePng(loginActivity, ((android.app.DialogFragment) auth).getDialog(), "registration_auth_dialog.png");
                View v = auth.getView();
                inWindow(v, R.id.login_title_text, R.id.close_button, R.id.company_id_edit, R.id.confirm_button);
                assertTrue("company id dialog: title and close key, the id, Confirm from the top",
                        top(v.findViewById(R.id.close_button)) < top(v.findViewById(R.id.company_id_edit))
                                && top(v.findViewById(R.id.company_id_edit)) < top(v.findViewById(R.id.confirm_button)));
                // Passes when some shown text lies over the close key's centre; the message states
                // what a failure means.
                assertTrue("close key has no word", wordOver(v, v.findViewById(R.id.close_button)));
                // Confirm sends the company id to the server, and the store dialog is then awaited
                // by its tag.
                auth.getView().findViewById(R.id.confirm_button).performClick();

                Fragment store = waitForFragment(loginActivity, "StoreIdDialog");
                // A store is chosen before the picture, so the saved PNG shows the selection.
                clickFirstRow(store.getView().findViewById(R.id.store_recyclerview));
                savePng(loginActivity, ((android.app.DialogFragment) store).getDialog(), "registration_store_dialog.png");
                v = store.getView();
                inWindow(v, R.id.select_store_title_text, R.id.store_recyclerview, R.id.confirm_button);
                assertTrue("store dialog: title, list, Confirm from the top",
                        top(v.findViewById(R.id.select_store_title_text)) < top(v.findViewById(R.id.store_recyclerview))
                                && top(v.findViewById(R.id.store_recyclerview)) < top(v.findViewById(R.id.confirm_button)));
                store.getView().findViewById(R.id.confirm_button).performClick();

                // Awaited the same way as the earlier dialogs. Its first row is the POS chosen and
                // confirmed below.
                Fragment pos = waitForFragment(loginActivity, "PosIdDialog");
                clickFirstRow(pos.getView().findViewById(R.id.pos_recyclerview));
                View title = pos.getView().findViewById(R.id.select_pos_title_text);
                View confirm = pos.getView().findViewById(R.id.confirm_button);
                savePng(loginActivity, ((android.app.DialogFragment) pos).getDialog(), "registration_pos_dialog.png");
                assertTrue("POS dialog: title, list, Confirm from the top",
                        top(title) < top(pos.getView().findViewById(R.id.pos_recyclerview)) && top(pos.getView().findViewById(R.id.pos_recyclerview)) < top(confirm));
                pos.getView().findViewById(R.id.confirm_button).performClick();

                // Polls up to 30 s for the latest toast to start with "Licence refused". Any other
                // toast keeps it waiting.
                assertTrue("no licence answer", AppStart.runUntil(
                        () -> ShadowToast.getTextOfLatestToast() != null
                                && ShadowToast.getTextOfLatestToast().startsWith("Licence refused"), 30000));
                // An absent key reads as false, so this fails only if the app stored true.
                assertFalse("registered without a licence",
                        loginActivity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE).getBoolean("isRegPosInfo", false));
                // The POS dialog still being attached, and login not finishing, show that the app
                // stayed on registration.
                assertTrue(pos.isAdded());
                assertFalse("login went on without a licence", loginActivity.isFinishing());
            } finally {
                // Runs even when an assertion fails, so the main activity is destroyed before the
                // server closes.
                main.pause().stop().destroy();
            }
        }
    }

    private static Fragment waitForFragment(Activity activity, String tag) throws InterruptedException {
        // A one-element array lets the lambda hand the fragment out, since captured locals must be
        // effectively final.
        Fragment[] found = new Fragment[1];
        assertTrue(tag + " not shown", AppStart.runUntil(() -> {
            found[0] = activity.getFragmentManager().findFragmentByTag(tag);
            // getView is null until the fragment's view is created, so a fragment that is found
            // but not yet built keeps the wait going.
            return found[0] != null && found[0].getView() != null;
        }, 30000));
        return found[0];
    }

    private static void clickFirstRow(View list) throws InterruptedException {
        ViewGroup group = (ViewGroup) list;
        // Without a measure and layout pass the list creates no row views, so it is given a fixed
        // 800x600 area first.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        // Rows may arrive later from the server, so the row count is polled for up to 10 s.
        assertTrue("empty list", AppStart.runUntil(() -> group.getChildCount() > 0, 10000));
        group.getChildAt(0).performClick();
    }

    /** Each view is shown with a size, whole inside its dialog window, which fits the 1280x800 screen. */
    private static void inWindow(View root, int... ids) {
        View window = root.getRootView();
        // getRootView is the dialog window's decor, so its size is the window's size.
        assertTrue("dialog larger than the screen", window.getWidth() <= 1280 && window.getHeight() <= 800);
        for (int id : ids) {
            View v = root.findViewById(id);
            android.graphics.Rect r = new android.graphics.Rect();
            // getGlobalVisibleRect returns false for a fully hidden view, and a visible rect
            // smaller than the view means it is clipped. Both cases fail.
            assertTrue(root.getResources().getResourceEntryName(id) + " not whole in the window", v.isShown() && v.getWidth() > 0
                    && v.getHeight() > 0 && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight());
        }
    }

    /** A shown text (the key's own or a label laid over it) covers the key's middle. */
    private static boolean wordOver(View v, View key) {
        if (v instanceof ViewGroup) {
            // Searches depth-first: a group passes when any descendant does, and groups themselves
            // are never tested as text.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (wordOver(((ViewGroup) v).getChildAt(i), key)) return true;
            return false;
        }
        android.graphics.Rect k = new android.graphics.Rect();
        android.graphics.Rect r = new android.graphics.Rect();
        key.getGlobalVisibleRect(k);
        return v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(r)
                && r.contains(k.centerX(), k.centerY());
    }

    private static int top(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy[1];
    }

    /** The login window with the dialog drawn over it, centred as Android places it. */
    private static void savePng(Activity activity, android.app.Dialog dialog, String name) throws Exception {
        // The condition is never true, so this only runs the looper for 300 ms to let pending
        // layout and drawing settle.
        AppStart.runUntil(() -> false, 300);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.getWindow().getDecorView().draw(canvas);
        View d = dialog.getWindow().getDecorView();
        // Centres the dialog: a 600x400 dialog is drawn from (340, 200).
        canvas.translate((1280 - d.getWidth()) / 2f, (800 - d.getHeight()) / 2f);
        d.draw(canvas);
        // The path is relative to the working directory, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
