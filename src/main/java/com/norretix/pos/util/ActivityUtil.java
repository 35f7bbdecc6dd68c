/*
 * Activity helpers shared across the app: logging the screen name, hiding the status and
 * navigation bars with whichever API the running Android version offers, and ending or restarting
 * the app process. restartApp starts the launcher intent before calling killMyProcess, so the new
 * task is requested before the current process dies.
 */
package com.norretix.pos.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * 액티비티 공통 처리: 화면 이름 로그, 시스템 UI 숨김, 앱 종료와 재시작.
 */
public class ActivityUtil {

    private static final String TAG = "ActivityUtil";

    private static ActivityUtil instance = null;

    /**
     * Lazily created and synchronized, so concurrent first calls get the same instance.
     */
    public static synchronized ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void printActivityName(String name) {
        Log.i(TAG, "### Screen : " + name);
    }

    /**
     * 상태바와 내비게이션바를 숨긴다 (몰입 모드).
     */
    public void hideSystemUI(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // From API 30 WindowInsetsController replaces the system UI flags; with swipe behaviour
        // the bars show briefly and hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = decorView.getWindowInsetsController();
            // The controller can be null, for example before the decor view is attached; then
            // nothing is hidden.
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // IMMERSIVE_STICKY keeps the bars hidden after a swipe reveals them; the LAYOUT flags
            // lay content out as if the bars were absent so it does not jump.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 앱의 모든 액티비티를 닫고 프로세스를 종료한다.
     */
    public static void killMyProcess(Activity activity) {
        Log.w(TAG, "killMyProcess");
        if (activity != null) {
            // finishAffinity closes this task's activities first; killProcess then ends the
            // process even when activity is null.
            activity.finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 런처 인텐트로 앱을 새 태스크에서 다시 시작하고 현재 프로세스를 종료한다.
     */
    public static void restartApp(Activity activity) {
        Log.w(TAG, "restartApp");
        // Unlike killMyProcess, activity must not be null here; a null launch intent means the app
        // is killed without a restart.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK starts the launcher activity as the root of a fresh task,
            // discarding the old back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        killMyProcess(activity);
    }
}
