/*
 * Singleton wrapper around PrintService that injects its context and moves printExecute onto a
 * background thread.
 */
package com.norretix.pos.print;

import android.content.Context;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrintService_
    extends PrintService
{

    private static PrintService_ instance_;
    private Context context_;
    private Object rootFragment_;

    private PrintService_(Context context) {
        context_ = context;
    }

    private PrintService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the instance once with the application context. The view-change notifier is cleared
     * while it is built and restored afterwards.
     */
    public static PrintService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PrintService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
    }

    @Override
    public void printExecute(final DefaultApp mApp, final String printerType, final byte[] outByte) {
        // The task has an empty id, zero delay and an empty serial. Any Throwable from the real
        // print goes to the default uncaught-exception handler instead of being swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PrintService_.super.printExecute(mApp, printerType, outByte);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
