/*
 * Keeps one shared ReqDranodex per process, created from the application context on the first
 * getInstance_ call. No request methods are overridden, so every request runs synchronously on the
 * caller's thread.
 */
package com.norretix.pos.servicevan;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass of ReqDranodex. It overrides no request methods, so calls run on the caller's
 * thread.
 */
public final class ReqDranodex_
    extends ReqDranodex
{

    private Context context_;
    private Object rootFragment_;
    private static ReqDranodex_ instance_;

    private ReqDranodex_(Context context) {
        context_ = context;
    }

    private ReqDranodex_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Lazily creates the single instance. Any later context argument is ignored, and the view
     * notifier is swapped out only during construction.
     */
    public static ReqDranodex_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ReqDranodex_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fills mAppInstance only when the application context is a DefaultApp. Otherwise it logs a
     * warning and leaves the field unchanged.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("ReqDranodex_", ("Due to Context class "+ context_ .getClass().getSimpleName())+", the @RootContext DefaultApp won't be populated");
        }
    }

}
