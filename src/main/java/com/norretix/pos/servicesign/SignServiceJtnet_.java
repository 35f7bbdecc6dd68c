/*
 * Gives SignServiceJtnet a Context and runs two of its operations off the calling stack. init_
 * sets the inherited mAppInstance only for a DefaultApp context; rebind swaps the context and runs
 * init_ again. checkSigning is delayed 2000 ms and then executed on the UI thread, while
 * sendMessage runs the superclass write on the BackgroundExecutor with no delay.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class SignServiceJtnet_
    extends SignServiceJtnet
{

    private Context context_;
    private Object rootFragment_;

    private SignServiceJtnet_(Context context) {
        context_ = context;
        init_();
    }

    private SignServiceJtnet_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Builds a new instance each time; callers that need one shared service must hold on to it.
     */
    public static SignServiceJtnet_ getInstance_(Context context) {
        return new SignServiceJtnet_(context);
    }

    public static SignServiceJtnet_ getInstance_(Context context, Object rootFragment) {
        return new SignServiceJtnet_(context, rootFragment);
    }

    /**
     * A null context throws NullPointerException at getClass; other non-DefaultApp contexts log a
     * warning and leave mAppInstance as it was.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("SignServiceJtnet_", ("Due to Context class "+ context_.getClass().getSimpleName()+", the @RootContext DefaultApp won't be populated"));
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
                SignServiceJtnet_.super.checkSigning(signCount);
            }
        }, 2000L);
    }

    @Override
    public void sendMessage(final byte[] buffer) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SignServiceJtnet_.super.sendMessage(buffer);
                } catch (Throwable e) {
                    // Errors thrown by the background write reach the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
