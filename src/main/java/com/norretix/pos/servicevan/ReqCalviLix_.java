/*
 * Keeps one ReqCalviLix_ per process. It is built on the first getInstance_ call with the
 * application context, and mAppInstance is set before the instance is handed out.
 */
package com.norretix.pos.servicevan;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass of ReqCalviLix, made once for the application context; mAppInstance is the DefaultApp.
 */
public final class ReqCalviLix_
    extends ReqCalviLix
{

    private Context context_;
    private static ReqCalviLix_ instance_;

    private ReqCalviLix_(Context context) {
        context_ = context;
    }

    public static ReqCalviLix_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is current while the instance is built, so nothing made during init_
            // registers for view-change callbacks; the previous notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the singleton never holds on to the
            // caller's activity.
            instance_ = new ReqCalviLix_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mAppInstance = DefaultApp_.getInstance();
    }

}
