/*
 * Wires the collaborators of BackgroundServiceManager when the service is created and turns an
 * intent carrying the "getServiceAction" action into a call to getServiceAction. IntentBuilder_
 * builds such intents for callers. The subclass also overrides uploadSyncData so that each upload
 * round runs on BackgroundExecutor rather than on the thread of the Handler that posted it.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.content.Intent;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.api.usms.UpSyncManager_;
import com.norretix.pos.print.PrintDataBind_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class BackgroundServiceManager_
    extends BackgroundServiceManager
{

    public final static String ACTION_GET_SERVICE_ACTION = "getServiceAction";

    @Override
    public void onCreate() {
        // Fields must be assigned before super.onCreate() and before any intent is handled,
        // because the parent's loops read them.
        init_();
        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // A null intent is ignored; any action other than ACTION_GET_SERVICE_ACTION also falls
        // through and does nothing.
        if (intent == null) {
            return ;
        }
        final String action = intent.getAction();
        if (ACTION_GET_SERVICE_ACTION .equals(action)) {
            super.getServiceAction();
            return ;
        }
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    private void init_() {
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(this);
        printDataBind = PrintDataBind_.getInstance_(this);
        upSyncMgr = UpSyncManager_.getInstance_(this);
        // Called last, so the singletons above are already assigned when the Timer and Handler are
        // created.
        init();
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, BackgroundServiceManager_.class);
        }

        public IntentBuilder_ getServiceAction() {
            action(ACTION_GET_SERVICE_ACTION);
            return this;
        }

    }

    @Override
    public void uploadSyncData() {
        // Moves the inherited upload round onto a background task, and any Throwable is passed to
        // the thread's default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BackgroundServiceManager_.super.uploadSyncData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
