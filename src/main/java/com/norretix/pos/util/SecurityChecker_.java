/*
 * Lazily builds one shared SecurityChecker bound to the application context and fills in its
 * injected fields: preferences, the DefaultApp instance and CommonUtil. getInstance_ creates it on
 * the first call and returns that same instance on every later call.
 */
package com.norretix.pos.util;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SecurityChecker_ extends SecurityChecker {

    private Context context_;
    private Object rootFragment_;
    private static SecurityChecker_ instance_;

    private SecurityChecker_(Context context) {
        context_ = context;
    }

    private SecurityChecker_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SecurityChecker_ getInstance_(Context context) {
        if (instance_ == null) {
            // init_ runs with no OnViewChangedNotifier active, and the previous notifier is put
            // back afterwards.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept here. The parent's context field used for
            // dialogs is separate and must still be set through setContext with an Activity.
            instance_ = new SecurityChecker_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {

        myPrefs = new MyPrefs_(context_);

        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(context_);

    }

}
