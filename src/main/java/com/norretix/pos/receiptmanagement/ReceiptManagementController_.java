/*
 * Subclass of the controller that keeps the given context and fills defaultApp from the shared
 * DefaultApp_. rebind swaps in a new context and repeats that fill.
 */
package com.norretix.pos.receiptmanagement;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

public final class ReceiptManagementController_ extends ReceiptManagementController {

  private Context context_;
  private Object rootFragment_;

  private ReceiptManagementController_(Context context) {
    context_ = context;
    init_();
  }

  private ReceiptManagementController_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  /**
   * Unlike the parent's getInstance, each call here returns a new object rather than the shared
   * one.
   */
  public static ReceiptManagementController_ getInstance_(Context context) {
    return new ReceiptManagementController_(context);
  }

  public static ReceiptManagementController_ getInstance_(Context context, Object rootFragment) {
    return new ReceiptManagementController_(context, rootFragment);
  }

  private void init_() {
    defaultApp = DefaultApp_.getInstance();
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
