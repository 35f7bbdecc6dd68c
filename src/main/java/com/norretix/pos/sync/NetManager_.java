/*
 * Creates one process-wide NetManager on the first request and fills its defaultApp and commonUtil
 * fields before returning it. Every later getInstance_ call returns that same object, whatever
 * context it passes.
 */
package com.norretix.pos.sync;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated singleton; the first caller's context only supplies the application context.
 */
public final class NetManager_
    extends NetManager
{

    private Context context_;
    private Object rootFragment_;
    private static NetManager_ instance_;

    private NetManager_(Context context) {
        context_ = context;
    }

    private NetManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Storing the application context rather than the caller's means a short-lived activity passed
     * in is not retained by the static instance.
     */
    public static NetManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is cleared while init_ runs, so nothing built during injection
            // registers a view listener with a fragment that happens to be mid-creation. The
            // previous notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NetManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(context_);
    }

}
