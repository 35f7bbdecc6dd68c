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

/** Job 1: a registered device starts, logs in, downloads the demo store and shows the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartTest {

    @Test
    public void registeredDeviceStartsToDashboard() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            AppStart.registeredPrefs(server, "DEMO01", "S001", "01");

            ActivityController<? extends Activity> main = AppStart.launch();
            Activity activity = main.get();
            try {
                // clock check, then the login screen for result 200000
                ShadowActivity.IntentForResult login = AppStart.nextStartedForResult(activity, 30000);
                assertNotNull("login not started", login);
                assertEquals(200000, login.requestCode);
                assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

                // registered-device check, version check, urgent patch, master-data download, images
                ActivityController<LoginActivity> loginCtl = Robolectric.buildActivity(LoginActivity.class, login.intent).setup();
                assertTrue("login did not finish", AppStart.runUntil(() -> loginCtl.get().isFinishing(), 180000));
                assertEquals(200000, shadowOf(loginCtl.get()).getResultCode());
                assertTrue("no data downloaded", server.get("stub/counts").length() > 2);

                // back in DefaultActivity.onActivityResult(200000) -> loadDataAndFragments -> dashboard
                shadowOf(activity).receiveResult(login.intent, 200000, shadowOf(loginCtl.get()).getResultIntent());
                assertTrue("dashboard not shown", AppStart.runUntil(() -> {
                    Fragment dashboard = FragmentHelper.getInstance().dashboardFragment;
                    return dashboard != null && dashboard.isVisible() && dashboard.getView() != null;
                }, 30000));

                View dashboardView = FragmentHelper.getInstance().dashboardFragment.getView();
                TextView storeName = dashboardView.findViewById(R.id.storeName);
                assertEquals("Demo Bistro", storeName.getText().toString());
                assertTrue("no function buttons", countButtons(dashboardView) > 0);

                File png = AppStart.savePng(activity, "dashboard.png");
                assertTrue(png.length() > 0);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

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
