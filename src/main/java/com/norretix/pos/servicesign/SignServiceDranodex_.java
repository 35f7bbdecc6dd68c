/*
 * Gives SignServiceDranodex its application object and moves two of its operations off the
 * caller's thread. A static getInstance_ stores the context and calls init_, which copies a
 * DefaultApp into mAppInstance; rebind swaps the context and repeats this. checkSigning reaches
 * the parent after a two-second delay on the UI thread, and sendMessage reaches it on a background
 * thread.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

/**
 * Subclass of SignServiceDranodex that sets the DefaultApp field from the supplied context and runs
 * checkSigning and sendMessage on other threads.
 */
public final class SignServiceDranodex_
    extends SignServiceDranodex
{

    private Context context_;
    private Object rootFragment_;

    private SignServiceDranodex_(Context context) {
        context_ = context;
        init_();
    }

    private SignServiceDranodex_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SignServiceDranodex_ getInstance_(Context context) {
        return new SignServiceDranodex_(context);
    }

    public static SignServiceDranodex_ getInstance_(Context context, Object rootFragment) {
        return new SignServiceDranodex_(context, rootFragment);
    }

    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("SignServiceDranodex_", "Due to Context class " + context_.getClass().getSimpleName() +", the @RootContext DefaultApp won't be populated");
        }
    }

    /**
     * Rebinding to a context that is not a DefaultApp keeps the earlier mAppInstance, so the field
     * may still refer to the previously bound application.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void checkSigning(final int signCount) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignServiceDranodex_.super.checkSigning(signCount);
            }
        }
        , 2000L);
    }

    @Override
    public void sendMessage(final byte[] buffer) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SignServiceDranodex_.super.sendMessage(buffer);
                } catch (Throwable e) {
                    // Any Throwable from the parent send is passed to the default uncaught
                    // exception handler, so the failure is not lost inside the background task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
