/*
 * Wraps SignServiceKsnet so it receives a DefaultApp and runs its checkSigning and sendMessage
 * asynchronously. Construction goes through getInstance_, whose private constructors store the
 * context and call init_ before the object is returned; rebind can replace the context later.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

/**
 * Final, with only private constructors, so every instance comes from one of the getInstance_
 * methods.
 */
public final class SignServiceKsnet_
    extends SignServiceKsnet
{

    private Context context_;
    private Object rootFragment_;

    private SignServiceKsnet_(Context context) {
        context_ = context;
        init_();
    }

    private SignServiceKsnet_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SignServiceKsnet_ getInstance_(Context context) {
        return new SignServiceKsnet_(context);
    }

    public static SignServiceKsnet_ getInstance_(Context context, Object rootFragment) {
        return new SignServiceKsnet_(context, rootFragment);
    }

    /**
     * mAppInstance is written only when the context is a DefaultApp; otherwise a warning is logged
     * and the field is left as it was.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("SignServiceKsnet_", "Due to Context class " + context_.getClass().getSimpleName() +", the @RootContext DefaultApp won't be populated");
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void checkSigning(final int signCount) {
        // Because of the 2000L delay, a call made now reaches the parent check about two seconds
        // later, on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignServiceKsnet_.super.checkSigning(signCount);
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
                    SignServiceKsnet_.super.sendMessage(buffer);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
