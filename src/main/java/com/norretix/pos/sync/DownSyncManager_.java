/*
 * Turns DownSyncManager into a single application-wide instance with its preferences, app and
 * utility dependencies filled in, and moves each overridden operation to a fitting thread.
 * getInstance_ builds the instance on its first call with the application context and runs init_
 * once; later calls return the same object. Progress and popup methods are posted to the UI
 * thread. urgentDataPatch and downSyncDataInTx run their superclass bodies on a background
 * executor and pass their callbacks through unchanged.
 */
package com.norretix.pos.sync;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.common.ICallback;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownSyncManager_
    extends DownSyncManager
{

    /**
     * Holds the application context, so the long-lived singleton keeps no activity.
     */
    private Context context_;
    /**
     * Set only by the two-argument constructor; getInstance_ uses the one-argument one.
     */
    private Object rootFragment_;
    private static DownSyncManager_ instance_;

    private DownSyncManager_(Context context) {
        context_ = context;
    }

    private DownSyncManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static DownSyncManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier during construction so this non-view object registers no
            // view listener; the previous notifier is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DownSyncManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Filled before getInstance_ returns, so callers never see the dependencies unset.
        myPrefs = new MyPrefs_(context_);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(context_);
    }

    @Override
    public void progressDownload(final int progress, final String targetTbl) {
        // Posts to the UI thread with zero delay; the final parameters let the runnable capture
        // them.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownSyncManager_.super.progressDownload(progress, targetTbl);
            }

        }
        , 0L);
    }

    @Override
    public void progressHide() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownSyncManager_.super.progressHide();
            }

        }
        , 0L);
    }

    @Override
    public void showPopupSyncFailMsg(final ICallback<String> callback) {
        // The callback is passed unchanged to the superclass popup on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownSyncManager_.super.showPopupSyncFailMsg(callback);
            }

        }
        , 0L);
    }

    @Override
    public void showPopupUrgentPatchMsg(final ICallback<String> callback) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownSyncManager_.super.showPopupUrgentPatchMsg(callback);
            }

        }
        , 0L);
    }

    @Override
    public void urgentDataPatch(final ICallback<String> callback) {
        // Runs the patch off the UI thread; any Throwable goes to the default uncaught-exception
        // handler instead of being swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    DownSyncManager_.super.urgentDataPatch(callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void downSyncDataInTx(final ICallback<String> callback) {
        // Same background pattern; the method returns at once, before the sync itself has run.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    DownSyncManager_.super.downSyncDataInTx(callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
