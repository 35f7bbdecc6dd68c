/*
 * Subclass that fills the fields DefaultApp leaves unassigned and routes both progressSpinner
 * overloads to the main thread. onCreate stores the instance and builds myPrefs, netManager and
 * aBatis, and only then calls DefaultApp.onCreate, so those fields are set before any of the
 * parent's startup code runs.
 */
package com.norretix.pos;

import android.content.Context;

import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.util.database.Abatis_;

import org.androidannotations.api.UiThreadExecutor;

public final class DefaultApp_
    extends DefaultApp
{

    /**
     * Separate from DefaultApp.instance; setForTesting changes only this field.
     */
    private static DefaultApp INSTANCE_;

    public static DefaultApp getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(DefaultApp application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        myPrefs = new MyPrefs_(this);
        netManager = NetManager_.getInstance_(this);
        aBatis = Abatis_.getInstance_(this, null);
    }

    @Override
    public void progressSpinner(final Context context, final Boolean isShow) {
        // Passed to UiThreadExecutor with zero delay so callers off the main thread can still
        // create, show and hide dialogs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DefaultApp_.super.progressSpinner(context, isShow);
            }

        }, 0L);
    }

    @Override
    public void progressSpinner(final Context context, final Boolean isShow, final long delayMillis) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DefaultApp_.super.progressSpinner(context, isShow, delayMillis);
            }

        }, 0L);
    }

}
