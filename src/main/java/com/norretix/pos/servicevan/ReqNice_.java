/*
 * Keeps one shared ReqNice per process, created on the first getInstance_ call. sendPacket is
 * moved onto a BackgroundExecutor thread, so callers return before the packet is sent, and any
 * failure goes to the default uncaught-exception handler.
 */
package com.norretix.pos.servicevan;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReqNice_
    extends ReqNice
{

    private Context context_;
    private Object rootFragment_;
    private static ReqNice_ instance_;

    private ReqNice_(Context context) {
        context_ = context;
    }

    private ReqNice_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ReqNice_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ReqNice_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Takes the app object from DefaultApp_.getInstance() instead of casting the stored context,
     * so no type check or warning happens here.
     */
    private void init_() {
        mAppInstance = DefaultApp_.getInstance();
    }

    /**
     * Returns immediately. The inherited sendPacket runs later on a worker thread, so its results
     * are not ready when this call returns.
     */
    @Override
    public void sendPacket() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReqNice_.super.sendPacket();
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

}
