/*
 * Ties SignServiceKicc to an Android Context and moves its serial writes onto the
 * BackgroundExecutor. init_ stores a DefaultApp context in mAppInstance, which startThread later
 * hands to the reader, and rebind repeats that for a new context. Only sendMessage is overridden,
 * so the init, ACK and sign-request frames built by the superclass are all written off the
 * caller's thread.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;

public final class SignServiceKicc_
    extends SignServiceKicc
{

    private Context context_;
    private Object rootFragment_;

    private SignServiceKicc_(Context context) {
        context_ = context;
        init_();
    }

    private SignServiceKicc_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * A new instance per call; the reader thread and serial port set on one instance do not carry
     * over to another.
     */
    public static SignServiceKicc_ getInstance_(Context context) {
        return new SignServiceKicc_(context);
    }

    public static SignServiceKicc_ getInstance_(Context context, Object rootFragment) {
        return new SignServiceKicc_(context, rootFragment);
    }

    /**
     * A null context throws NullPointerException at getClass; other non-DefaultApp contexts keep
     * the earlier mAppInstance.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("SignServiceKicc_", ("Due to Context class "+ context_.getClass().getSimpleName()+", the @RootContext DefaultApp won't be populated"));
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void sendMessage(final byte[] buffer) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SignServiceKicc_.super.sendMessage(buffer);
                } catch (Throwable e) {
                    // A Throwable from the deferred write, such as a NullPointerException when no
                    // serial port was set, goes to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
