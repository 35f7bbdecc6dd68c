/*
 * Attaches SignServiceInitech to an Android Context and reschedules two of its calls. Only a
 * DefaultApp context is copied into the inherited mAppInstance, both at construction and on
 * rebind. checkSigning runs the superclass code on the UI thread 2000 ms after it is called, and
 * sendMessage hands the superclass write to the BackgroundExecutor, so callers never block on
 * either.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class SignServiceInitech_
    extends SignServiceInitech
{

    private Context context_;
    private Object rootFragment_;

    private SignServiceInitech_(Context context) {
        context_ = context;
        init_();
    }

    private SignServiceInitech_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns a fresh instance on every call.
     */
    public static SignServiceInitech_ getInstance_(Context context) {
        return new SignServiceInitech_(context);
    }

    public static SignServiceInitech_ getInstance_(Context context, Object rootFragment) {
        return new SignServiceInitech_(context, rootFragment);
    }

    /**
     * With a null context the instanceof test fails and getClass throws NullPointerException; a
     * non-DefaultApp context only logs a warning and keeps any earlier mAppInstance.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("SignServiceInitech_", ("Due to Context class "+ context_.getClass().getSimpleName()+", the @RootContext DefaultApp won't be populated"));
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void checkSigning(final int signCount) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignServiceInitech_.super.checkSigning(signCount);
            }
        }, 2000L);
    }

    @Override
    public void sendMessage(final byte[] buffer) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SignServiceInitech_.super.sendMessage(buffer);
                } catch (Throwable e) {
                    // Failures in the deferred send are passed to the default uncaught exception
                    // handler instead of the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
