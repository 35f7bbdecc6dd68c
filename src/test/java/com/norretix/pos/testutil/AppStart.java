/*
 * Starts the app under Robolectric as a device would and drives it through launcher, login and
 * dashboard for the start tests. The pref writers fill "MyPrefs" first, and toDashboard calls them
 * before launch(). launch() first runs freshProcess to clear the singletons an earlier test left
 * in static fields, then grants the manifest's permissions and builds the launcher from its launch
 * intent. runUntil pumps the main looper and sleeps between rounds so background threads can move;
 * nextStartedForResult and toDashboard build on it to catch the login intent, run the login and
 * hand its result back to the launcher.
 */
package com.norretix.pos.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norretix.pos.util.DeviceUuidFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and follows it through its steps (shared by the start tests). */
public final class AppStart {
    private AppStart() {
    }

    /**
     * The Robolectric Application of the running test; every helper here reaches prefs and the
     * package manager through it, and freshProcess compares against it.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device UUID the app sends as MacAddress (made and kept by the app's own DeviceUuidFactory). */
    public static String deviceUuid() {
        return new DeviceUuidFactory(app()).getDeviceUuid().toString();
    }

    /** The prefs a finished registration leaves (LoginController.savePosInfos), pointing at the server stand-in. */
    public static void registeredPrefs(StubServer server, String companyId, String storeCode, String posId) {
        // commit() writes synchronously and returns only after the values are stored, so a
        // launch() right after sees every key.
        SharedPreferences.Editor e = app().getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE).edit();
        e.putString("operationMODE", "OPER_MODE_COMMERCIAL");
        e.putString("posMODE", "PK100");
        e.putString("companyID", companyId);
        e.putString("storeCode", storeCode);
        e.putString("posID", posId);
        e.putString("serverUrl", server.url());
        e.putBoolean("isRegPosInfo", true);
        e.commit();
    }

    /** A first start: only the server address is known. */
    public static void firstRunPrefs(StubServer server) {
        // Only these two keys are written; any other key already in "MyPrefs" is left as it is.
        app().getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE).edit()
                .putString("serverUrl", server.url()).putBoolean("isRegPosInfo", false).commit();
    }

    /** The manifest's launcher, started through getLaunchIntentForPackage. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch() throws Exception {
        // Statics are cleared before the launcher's onCreate runs, so its start code builds its
        // singletons anew against this test's Application.
        freshProcess();
        // the permissions the manifest asks for, as a user granted them at the first start
        String[] asked = app().getPackageManager().getPackageInfo(app().getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app()).grantPermissions(asked);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the launcher's
        // start code on the main thread has run when this returns; work it posted or handed to
        // other threads is left to runUntil.
        return Robolectric.buildActivity(cls, launch).setup();
    }

    /** Runs the main looper (and lets background threads work) until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // Wall-clock deadline; a timeout of 0 or less skips the loop and leaves only the final
        // idle and check below.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, which Robolectric does not run by itself
            // while the test thread works.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Background threads are not driven by idle(), so each round gives them 20 ms; the
            // condition is thus checked at roughly 20 ms steps plus the time idle() takes.
            Thread.sleep(20);
        }
        // One last idle and check after the deadline, so a condition made true during the final
        // sleep still counts; false means the time ran out, which callers turn into an
        // AssertionError.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another one for a result and returns it. */
    public static ShadowActivity.IntentForResult nextStartedForResult(Activity activity, long timeoutMillis) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // One-element array because the lambda may only capture effectively final locals; it
        // carries the found intent out of runUntil.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        runUntil(() -> {
            // getNextStartedActivityForResult consumes the intent it returns, so each round looks
            // at the next one, and a dropped permission request is gone for good.
            found[0] = shadow.getNextStartedActivityForResult();
            // the system's permission prompt (the permissions are granted in launch()) is not one of the app's screens
            if (found[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(found[0].intent.getAction())) {
                found[0] = null;
            }
            return found[0] != null;
        }, timeoutMillis);
        // null when nothing but permission requests was started before the timeout.
        return found[0];
    }

    /**
     * The whole start of a registered device as the app runs it: launcher, login (download of the demo store), then
     * DefaultActivity.onActivityResult(200000) until the dashboard shows. Returns the launcher's controller.
     */
    public static ActivityController<? extends Activity> toDashboard(StubServer server) throws Exception {
        // Fixed company, store and POS ids; the launcher must then start the login with request
        // code 200000, or the check below fails.
        registeredPrefs(server, "DEMO01", "S001", "01");
        ActivityController<? extends Activity> main = launch();
        ShadowActivity.IntentForResult login = nextStartedForResult(main.get(), 30000);
        if (login == null || login.requestCode != 200000) {
            throw new AssertionError("login not started" + (login == null ? "" : ": " + login.requestCode + " " + login.intent));
        }
        // Robolectric does not start the activity that startActivityForResult names, so the login
        // is built here from the same intent and gets the same extras.
        ActivityController<? extends Activity> loginCtl = Robolectric.buildActivity(
                Class.forName(login.intent.getComponent().getClassName()).asSubclass(Activity.class), login.intent).setup();
        // The login downloads from the server and gets up to 180 s; isFinishing() turns true once
        // it has called finish(), after which its result code and data can be read from its
        // shadow.
        if (!runUntil(() -> loginCtl.get().isFinishing(), 180000)) {
            throw new AssertionError("login did not finish");
        }
        ShadowActivity done = shadowOf(loginCtl.get());
        // Hands the login's result code and data to the launcher's onActivityResult; the request
        // code is found through the login intent it was started with.
        shadowOf(main.get()).receiveResult(login.intent, done.getResultCode(), done.getResultIntent());
        if (!runUntil(() -> {
            // The dashboard counts as shown only once FragmentHelper's field holds it, it is
            // visible and its view has been inflated.
            android.app.Fragment d = com.norretix.pos.fragment.FragmentHelper.getInstance().dashboardFragment;
            return d != null && d.isVisible() && d.getView() != null;
        }, 30000)) {
            throw new AssertionError("dashboard not shown");
        }
        return main;
    }

    /**
     * Robolectric keeps the app's classes (and so their statics) from one test to the next: a new start must not find
     * the singletons (BLs, FragmentHelper, dialogs) of the previous test's app and database, as a new process would not.
     * Nulls every static, non-final field of the app's classes that holds the class's own instance (only in classes
     * already initialised), and empties the print service's static queue.
     */
    public static void freshProcess() throws Exception {
        // the last test's background tasks (a payment finalizes, then prints a second later) end first, or they
        // make half-built singletons (no-argument getInstance) that the new start's initBL would keep
        java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) org.androidannotations.api.BackgroundExecutor.DEFAULT_EXECUTOR;
        // The cast expects the default executor to be a ThreadPoolExecutor; when it is still busy
        // after 30 s the false result is ignored and the clearing goes on.
        runUntil(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty(), 30000);
        // Unsafe is reached by reflection; its shouldBeInitialized is true for a class whose
        // static initialiser has not run yet, and such classes are skipped because reading their
        // fields would run that initialiser and could build the very singletons being cleared.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        java.lang.reflect.Method uninitialised = unsafe.getClass().getMethod("shouldBeInitialized", Class.class);
        // Relative to the working directory: the compiled main classes; nested classes are found
        // too, as their files carry the $ name that Class.forName accepts.
        Path root = Paths.get("target/classes");
        ClassLoader loader = AppStart.class.getClassLoader();
        try (Stream<Path> files = Files.walk(root.resolve("com/norretix/pos"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // For example target/classes/com/norretix/pos/fragment/FragmentHelper.class gives
                // com.norretix.pos.fragment.FragmentHelper.
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> c;
                try {
                    // initialize=false loads without running static initialisers; a class that
                    // fails to load or link is skipped.
                    c = Class.forName(name, false, loader);
                } catch (Throwable e) {
                    continue;
                }
                if ((Boolean) uninitialised.invoke(unsafe, c)) {
                    continue;
                }
                for (Field field : c.getDeclaredFields()) {
                    int m = field.getModifiers();
                    // Only a static, non-final field whose type is the class itself, the shape a
                    // getInstance() singleton uses, is cleared; final fields and statics of any
                    // other type keep their values.
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && field.getType() == c) {
                        field.setAccessible(true);
                        // The Application class may keep itself in such a field, and that object
                        // is this test's app, so it is kept.
                        if (field.get(null) != app()) { // this test's Application stays
                            field.set(null, null);
                        }
                    }
                }
            }
        }
        // the jobs the last start queued and never printed go with its process (emptied, not dropped: the last
        // start's print service may still poll it)
        if (com.norretix.pos.service.PrintPollingService.mPrintQueue != null) {
            com.norretix.pos.service.PrintPollingService.mPrintQueue.clear();
        }
    }

    /** The dashboard's tile for a function code (the BtnLoc it was built from), or null. */
    public static com.norretix.pos.dashboard.DashboardBtnItemView dashboardTile(String funcCode) throws Exception {
        // A tile is matched by the private btnLoc field, read by reflection, and its function
        // code.
        Field btnLoc = com.norretix.pos.dashboard.DashboardBtnItemView.class.getDeclaredField("btnLoc");
        btnLoc.setAccessible(true);
        // Breadth-first walk from the dashboard's root view, so with two tiles of one code the
        // shallower one is returned; the dashboard must have a view, since ArrayDeque rejects a
        // null element with NullPointerException.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(com.norretix.pos.fragment.FragmentHelper.getInstance().dashboardFragment.getView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof com.norretix.pos.dashboard.DashboardBtnItemView
                    && funcCode.equals(((com.norretix.pos.dao.BtnLoc) btnLoc.get(v)).getFuncCode())) {
                return (com.norretix.pos.dashboard.DashboardBtnItemView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file (native graphics). */
    public static File savePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view measures 0, so a 1280 by 800 bitmap is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1280;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; a name with folders in it works because mkdirs
        // creates them.
        File out = new File("target", name);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
