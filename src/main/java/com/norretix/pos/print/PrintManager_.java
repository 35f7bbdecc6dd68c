/*
 * Supplies one shared PrintManager instance, created on the first getInstance_ call from the
 * application context. Before it is returned, init_ wires its collaborators: preferences, the USB
 * system service, the app object, the CommonUtil singleton and the PrintDataBind singleton, which
 * is created here if nothing built it earlier. The application context is also kept in _context,
 * and later calls return this instance whatever context they pass.
 */
package com.norretix.pos.print;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final  class PrintManager_ extends PrintManager {
  private Context context_;
  private Object rootFragment_;
  private static PrintManager_ instance_;

  private PrintManager_(Context context) {
    context_ = context;
  }

  private PrintManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static PrintManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // As in PrintDataBind_, the notifier is detached during construction and restored
      // afterwards.
      OnViewChangedNotifier previousNotifier_  = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new PrintManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
    myPrefs = new MyPrefs_(context_);
    usbManager = ((UsbManager) context_.getSystemService(Context.USB_SERVICE));
    defaultApp = DefaultApp_.getInstance();
    commonUtil = CommonUtil_.getInstance_(context_);
    printDataBind = PrintDataBind_.getInstance_(context_);
    _context = context_;
  }
}
