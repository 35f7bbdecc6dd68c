/*
 * Supplies one shared PrintDataBind instance. It is built lazily on the first getInstance_ call
 * from the application context and receives its preferences and app object in init_ before it is
 * returned; later calls return that same instance whatever context they pass.
 */
package com.norretix.pos.print;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final  class PrintDataBind_ extends PrintDataBind {
  private Context context_;
  private Object rootFragment_;
  private static PrintDataBind_ instance_;

  private PrintDataBind_(Context context) {
    context_ = context;
  }

  private PrintDataBind_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static PrintDataBind_ getInstance_(Context context) {
    if (instance_ == null) {
      // The active view-change notifier is detached while the bean is built and restored
      // afterwards, so the bean's setup runs without any enclosing notifier.
      OnViewChangedNotifier previousNotifier_  = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new PrintDataBind_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
    myPrefs = new MyPrefs_(context_);
    defaultApp = DefaultApp_.getInstance();
  }
}
