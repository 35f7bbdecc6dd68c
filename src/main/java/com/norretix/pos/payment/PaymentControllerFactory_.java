/*
 * Holds one shared factory for the process, built lazily on first request. The instance keeps the
 * application context and gets its DefaultApp field filled once by init_, right after
 * construction.
 */
package com.norretix.pos.payment;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentControllerFactory_ extends PaymentControllerFactory {
    private Context context_;
    private Object rootFragment_;

    private PaymentControllerFactory_(Context context) {
        context_ = context;
    }

    private PaymentControllerFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Only the first call builds the instance. Later calls return that same instance and ignore
     * the context they pass, and the stored context is context.getApplicationContext() rather than
     * the given one.
     */
    public static PaymentControllerFactory_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is cleared while the factory is built and initialised, then the
            // caller's previous notifier is put back. Building the factory therefore leaves
            // whatever notifier was active unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PaymentControllerFactory_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Cached instance shared by every getInstance_ caller.
     */
    private static PaymentControllerFactory_ instance_;

    private void init_() {
        defaultApp = DefaultApp_.getInstance();
    }

}
