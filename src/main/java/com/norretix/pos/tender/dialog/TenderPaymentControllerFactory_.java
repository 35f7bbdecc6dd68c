/*
 * AndroidAnnotations subclass of the factory, built lazily. getInstance_ creates one shared
 * instance from the application context on the first call and then returns that same object. init_
 * fills defaultApp from DefaultApp_.
 */
package com.norretix.pos.tender.dialog;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderPaymentControllerFactory_
    extends TenderPaymentControllerFactory
{

    private Context context;
    private Object rootFragment;
    private static TenderPaymentControllerFactory_ instance_;

    private TenderPaymentControllerFactory_(Context context) {
        this.context = context;
    }

    private TenderPaymentControllerFactory_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * Later calls ignore the context argument. The instance keeps the application context rather
     * than the caller's.
     */
    public static TenderPaymentControllerFactory_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is swapped out while the object is built and put
            // back afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TenderPaymentControllerFactory_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        defaultApp = DefaultApp_.getInstance();
    }

}
