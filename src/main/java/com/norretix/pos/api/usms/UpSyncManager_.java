/*
 * AndroidAnnotations-style singleton subclass that fills UpSyncManager's injected fields.
 * getInstance_ creates one instance bound to the application context and sets prefs, app and util
 * references in init_; later calls return that instance whatever context they pass.
 */
package com.norretix.pos.api.usms;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpSyncManager_
    extends UpSyncManager
{

    private Context context_;
    private Object rootFragment_;
    private static UpSyncManager_ instance_;

    private UpSyncManager_(Context context) {
        context_ = context;
    }

    private UpSyncManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static UpSyncManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is cleared during construction and restored afterward, so building
            // the bean doesn't attach it to a view.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UpSyncManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        myPrefs = new MyPrefs_(context_);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(context_);
    }

}
