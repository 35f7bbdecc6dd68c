/*
 * Binds the order_right_contents_function_2_1 layout to typed views: a FrameLayout, two
 * ToggleButtons, a LinearLayout and a PaymentBtnGroupLayout, plus the root LinearLayout exposed
 * again as bottomContentLayout. inflate creates the tree and passes its root to bind, which
 * resolves five IDs in order and returns a binding or throws on the first missing one.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.order.view.PaymentBtnGroupLayout;

public final class OrderRightContentsFunction21Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout bottomContentLayout;

  @NonNull
  public final FrameLayout funcBtnsLayout;

  @NonNull
  public final ToggleButton kitchenBtn;

  @NonNull
  public final LinearLayout orderOptionFrm;

  @NonNull
  public final ToggleButton receiptBtn;

  @NonNull
  public final PaymentBtnGroupLayout viewOrderBtnView;

  private OrderRightContentsFunction21Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout, @NonNull FrameLayout funcBtnsLayout,
      @NonNull ToggleButton kitchenBtn, @NonNull LinearLayout orderOptionFrm,
      @NonNull ToggleButton receiptBtn, @NonNull PaymentBtnGroupLayout viewOrderBtnView) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
    this.funcBtnsLayout = funcBtnsLayout;
    this.kitchenBtn = kitchenBtn;
    this.orderOptionFrm = orderOptionFrm;
    this.receiptBtn = receiptBtn;
    this.viewOrderBtnView = viewOrderBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsFunction21Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsFunction21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_right_contents_function_2_1, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException; bind runs
    // afterwards, so a missing view throws with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsFunction21Binding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // The root is taken as bottomContentLayout without any lookup, so it cannot be missing; a
      // root that is not a LinearLayout throws ClassCastException here, before any ID is checked.
      LinearLayout bottomContentLayout = (LinearLayout) rootView;

      id = R.id.funcBtnsLayout;
      FrameLayout funcBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcBtnsLayout == null) {
        break missingId;
      }

      id = R.id.kitchenBtn;
      ToggleButton kitchenBtn = ViewBindings.findChildViewById(rootView, id);
      if (kitchenBtn == null) {
        break missingId;
      }

      id = R.id.orderOptionFrm;
      LinearLayout orderOptionFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionFrm == null) {
        break missingId;
      }

      id = R.id.receiptBtn;
      ToggleButton receiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiptBtn == null) {
        break missingId;
      }

      id = R.id.viewOrderBtnView;
      // The local's type sets the cast, so the view under this ID must be a PaymentBtnGroupLayout
      // or ClassCastException is thrown.
      PaymentBtnGroupLayout viewOrderBtnView = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderBtnView == null) {
        break missingId;
      }

      return new OrderRightContentsFunction21Binding((LinearLayout) rootView, bottomContentLayout,
          funcBtnsLayout, kitchenBtn, orderOptionFrm, receiptBtn, viewOrderBtnView);
    }
    // Only a break reaches here: if receiptBtn is absent, funcBtnsLayout, kitchenBtn and
    // orderOptionFrm were already found, id is R.id.receiptBtn, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
