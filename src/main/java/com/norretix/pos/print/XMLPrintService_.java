/*
 * Singleton wrapper around XMLPrintService that fills its dependency fields once, at first use,
 * from the application context.
 */
package com.norretix.pos.print;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class XMLPrintService_
    extends XMLPrintService
{

    private static XMLPrintService_ instance_;
    private Context context_;
    private Object rootFragment_;

    private XMLPrintService_(Context context) {
        context_ = context;
    }

    private XMLPrintService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static XMLPrintService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new XMLPrintService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Supplies the preferences wrapper, the system USB manager, the app singleton, the shared
     * CommonUtil instance and the context. This runs before any XMLPrintService method can use
     * them.
     */
    private void init_() {
        myPrefs = new MyPrefs_(context_);
        usbManager = ((UsbManager) context_.getSystemService(Context.USB_SERVICE));
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(context_);
        _context = context_;
    }

}
