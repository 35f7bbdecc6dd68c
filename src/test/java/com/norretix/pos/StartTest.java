/*
 * Runs one cold start of the app end to end under Robolectric in a 1280x800 landscape
 * configuration. Preferences of a registered device are written first and the main activity is
 * launched. The login activity it starts for a result is captured, built by hand and run until it
 * finishes, and its result is handed back so the main activity brings up the dashboard fragment.
 * The test then checks the store panel, the notice and its dialog, and writes two PNG snapshots
 * along the way. AppStart.runUntil polls each asynchronous step under its own limit.
 */
package com.norretix.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.pos.dashboard.DashboardBtnItemView;
import com.norretix.pos.fragment.FragmentHelper;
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

import java.io.File;

/** A registered device starts, logs in, downloads the demo store and shows the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartTest {

    @Test
    public void registeredDeviceStartsToDashboard() throws Exception {
        // The inner finally destroys the activity before this try-with-resources closes the
        // server, so the app never runs against a closed server.
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            // Must run before launch, because the start path reads these preferences to treat the
            // device as already registered.
            AppStart.registeredPrefs(server, "DEMO01", "S001", "01");

            ActivityController<? extends Activity> main = AppStart.launch();
            Activity activity = main.get();
            try {
                // clock check, then the login screen for result 200000
                ShadowActivity.IntentForResult login = AppStart.nextStartedForResult(activity, 30000);
                assertNotNull("login not started", login);
                assertEquals(Constants.ACTIVITY_LOGIN, login.requestCode);
                // Checking both the request code and the target class keeps some other for-result
                // start from passing.
                assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

                // registered-device check, version check, urgent patch, master-data download, images
                ActivityController<LoginActivity> loginCtl = Robolectric.buildActivity(LoginActivity.class, login.intent).setup();
                // Robolectric does not start the captured intent by itself, so the login activity
                // is built from it and set up above. This is the longest limit because the login
                // only finishes after the download steps named above.
                assertTrue("login did not finish", AppStart.runUntil(() -> loginCtl.get().isFinishing(), 180000));
                // The result code must be the one the main activity's onActivityResult acts on,
                // because it is handed back unchanged below.
                assertEquals(200000, shadowOf(loginCtl.get()).getResultCode());
                // More than two characters rules out an empty "[]" or "{}" reply, so rows were
                // actually served.
                assertTrue("no data downloaded", server.get("stub/counts").length() > 2);

                // back in DefaultActivity.onActivityResult(200000) -> loadDataAndFragments -> dashboard
                shadowOf(activity).receiveResult(login.intent, 200000, shadowOf(loginCtl.get()).getResultIntent());
                // The dashboard counts only once the FragmentHelper singleton holds the fragment,
                // it is visible and its view has been inflated.
                assertTrue("dashboard not shown", AppStart.runUntil(() -> {
                    Fragment dashboard = FragmentHelper.getInstance().dashboardFragment;
                    return dashboard != null && dashboard.isVisible() && dashboard.getView() != null;
                }, 30000));

                View dashboardView = FragmentHelper.getInstance().dashboardFragment.getView();
                TextView storeName = dashboardView.findViewById(R.id.storeName);
                assertEquals("Demo Bistro", storeName.getText().toString());
                assertTrue("no function buttons", countButtons(dashboardView) > 0);

                // the store info panel's values, the exit key a key inside the window with its word
                assertEquals("POS 1", ((TextView) dashboardView.findViewById(R.id.posName)).getText().toString());
                // The clock text must be a four-digit year, two-digit month and day, then hours
                // and minutes, with no seconds.
                assertTrue(((TextView) dashboardView.findViewById(R.id.timeTxt)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
                // The version line must carry the company and store codes written into the
                // preferences before launch.
                assertTrue(((TextView) dashboardView.findViewById(R.id.version_info_text)).getText().toString().contains("DEMO01 / S001"));
                for (int id : new int[] {R.id.storeName, R.id.posName, R.id.timeTxt, R.id.version_info_text, R.id.exitBtn}) {
                    inWindow(dashboardView.findViewById(id));
                }
                // The exit key is a ViewGroup whose first child is the TextView holding its word.
                TextView exitWord = (TextView) ((ViewGroup) dashboardView.findViewById(R.id.exitBtn)).getChildAt(0);
                assertEquals("Exit", exitWord.getText().toString());
                inWindow(exitWord);

                // the demo store's notice rotates in under its label; a touch opens it
                TextView noticeTitle = dashboardView.findViewById(R.id.noticeTitle);
                assertTrue("no notice", AppStart.runUntil(() -> "Welcome".equals(noticeTitle.getText().toString()), 10000));
                assertEquals("Notice (1)", ((TextView) dashboardView.findViewById(R.id.noticeTxt)).getText().toString());
                inWindow(noticeTitle);
                File png = AppStart.savePng(activity, "dashboard.png");
                assertTrue(png.length() > 0);
                dashboardView.findViewById(R.id.llNoticeLayout).performClick();
                View notice = com.norretix.pos.print.PosSteps.dialog(activity, "NoticeDlgFragment");
                TextView contents = notice.findViewById(R.id.tv_notice_contents);
                assertEquals("Demo store notice: today's special is the lunch set.", contents.getText().toString());
                // the notice's section and writer, looked up in the store's rows (BAS_D NT/100, the employee MOD_EMP names)
                assertEquals("[ Store news ]", ((TextView) notice.findViewById(R.id.tv_notice_type)).getText().toString());
                // Only the end is compared, because the writer text carries a prefix before the
                // name.
                assertTrue(((TextView) notice.findViewById(R.id.tv_notice_writer)).getText().toString().endsWith("Morgan Manager"));
                for (int id : new int[] {R.id.tv_notice_main_title, R.id.tv_notice_title, R.id.tv_notice_ending_date, R.id.bt_notice_exit}) {
                    inWindow(notice.findViewById(id));
                }
                // The dialog draws in its own window, which the decor view does not include, so
                // the snapshot is composed by hand: the activity first, then the dim, then the
                // dialog on top.
                android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(1280, 800, android.graphics.Bitmap.Config.ARGB_8888);
                android.graphics.Canvas canvas = new android.graphics.Canvas(shot);
                activity.getWindow().getDecorView().draw(canvas);
                canvas.drawColor(0x80000000); // the dim behind a dialog
                // Centres the dialog; a notice 600 pixels wide, for example, starts at (1280 -
                // 600) / 2 = 340.
                canvas.translate((1280 - notice.getWidth()) / 2f, (800 - notice.getHeight()) / 2f);
                notice.draw(canvas);
                try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/dashboard_notice.png")) {
                    shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
                notice.findViewById(R.id.bt_notice_exit).performClick(); // the close key under its word closes it
                assertTrue("notice not closed", AppStart.runUntil(() -> !notice.isShown(), 3000));
            } finally {
                // Runs even when an assertion fails, taking the activity through its lifecycle
                // before the server closes.
                main.pause().stop().destroy();
            }
        }
    }

    /** Shown, with a size, inside its 1280x800 window. */
    private static void inWindow(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        // The resource entry name makes failure messages readable; a view without an id, such as
        // the exit key's word, falls back to toString.
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        // isShown is false if this view or any ancestor is not visible, and a zero width or height
        // means the view has no laid-out size.
        assertTrue(name + " not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // getGlobalVisibleRect returns false when the view is wholly clipped, and a visible
        // rectangle as large as the view means no part is cut off. The root size check keeps the
        // window itself within 1280x800.
        assertTrue(name + " outside the window: " + r, v.getGlobalVisibleRect(r) && r.width() == v.getWidth()
                && r.height() == v.getHeight() && v.getRootView().getWidth() <= 1280 && v.getRootView().getHeight() <= 800);
    }

    /**
     * Counts depth first and stops at a DashboardBtnItemView, so views inside a button are not
     * counted again. For example, a group holding two buttons and a label gives 2, and a plain
     * view gives 0.
     */
    private static int countButtons(View view) {
        if (view instanceof DashboardBtnItemView) {
            return 1;
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                n += countButtons(g.getChildAt(i));
            }
        }
        return n;
    }
}
