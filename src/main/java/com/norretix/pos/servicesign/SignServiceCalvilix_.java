/*
 * Sets the inherited mAppInstance field from a DefaultApp context and defers the parent's
 * checkSigning and sendMessage to other threads. Instances come only from getInstance_, which
 * stores the context and runs init_; rebind repeats that step. Both overridden methods return to
 * the caller before the parent logic runs.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

/**
 * Subclass of SignServiceCalvilix that sets the DefaultApp field from the supplied context and runs
 * checkSigning and sendMessage on other threads.
 */
public final class SignServiceCalvilix_
    extends SignServiceCalvilix
{

    private Context context_;
    private Object rootFragment_;

    private SignServiceCalvilix_(Context context) {
        context_ = context;
        init_();
    }

    private SignServiceCalvilix_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SignServiceCalvilix_ getInstance_(Context context) {
        return new SignServiceCalvilix_(context);
    }

    public static SignServiceCalvilix_ getInstance_(Context context, Object rootFragment) {
        return new SignServiceCalvilix_(context, rootFragment);
    }

    /**
     * A context that is not a DefaultApp leaves mAppInstance unchanged and only logs a warning; a
     * null context throws NullPointerException when the warning reads its class.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("SignServiceCalvilix_", "Due to Context class " + context_.getClass().getSimpleName() +", the @RootContext DefaultApp won't be populated");
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void checkSigning(final int signCount) {
        // Posts the parent check to the main thread to run 2000 ms after this call, using the
        // signCount value captured here.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignServiceCalvilix_.super.checkSigning(signCount);
            }
        }
        , 2000L);
    }

    @Override
    public void sendMessage(final byte[] buffer) {
        // The task has a delay of 0, so the parent send starts on a background thread without
        // waiting; the array is passed by reference, so changes the caller makes to it before the
        // task runs are sent too.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SignServiceCalvilix_.super.sendMessage(buffer);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
