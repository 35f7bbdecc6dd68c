/*
 * Lazily builds one process-wide CommonUtil bound to the application context. The first call fills
 * its myPrefs and defaultApp fields; later calls return the same object whatever context they
 * pass.
 */
package com.norretix.pos.util;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonUtil_
    extends CommonUtil
{

    private Context context_;
    private Object rootFragment_;
    private static CommonUtil_ instance_;

    private CommonUtil_(Context context) {
        context_ = context;
    }

    private CommonUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CommonUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is replaced with null while the instance is built
            // and restored afterwards, so the new object's setup is not registered with any
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the singleton does
            // not keep a service or activity context alive.
            instance_ = new CommonUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        myPrefs = new MyPrefs_(context_);
        defaultApp = DefaultApp_.getInstance();
    }

}
