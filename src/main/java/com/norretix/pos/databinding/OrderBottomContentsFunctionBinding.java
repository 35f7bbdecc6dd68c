/*
 * Wraps the inflated order_bottom_contents_function layout and holds typed references to its root
 * LinearLayout and seven required child views: three Buttons, two ToggleButtons, a FrameLayout and
 * a LinearLayout. inflate creates the views and passes them to bind, and bind can also be called
 * on a tree inflated elsewhere. bind resolves each child by id in a fixed order, then either
 * returns a fully populated instance or throws, so no field is left null.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderBottomContentsFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns the root to both
   * fields, so a change made through either one affects a single view.
   */
  @NonNull
  public final LinearLayout bottomContentLayout;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final Button creditBtn;

  @NonNull
  public final FrameLayout funcBtnsLayout;

  @NonNull
  public final ToggleButton kitchenBtn;

  @NonNull
  public final Button orderBtn;

  @NonNull
  public final LinearLayout orderOptionFrm;

  @NonNull
  public final ToggleButton receiptBtn;

  /**
   * Private, so instances come only from bind, which passes the root twice: once as rootView and
   * once as bottomContentLayout.
   */
  private OrderBottomContentsFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout, @NonNull Button cashBtn, @NonNull Button creditBtn,
      @NonNull FrameLayout funcBtnsLayout, @NonNull ToggleButton kitchenBtn,
      @NonNull Button orderBtn, @NonNull LinearLayout orderOptionFrm,
      @NonNull ToggleButton receiptBtn) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
    this.cashBtn = cashBtn;
    this.creditBtn = creditBtn;
    this.funcBtnsLayout = funcBtnsLayout;
    this.kitchenBtn = kitchenBtn;
    this.orderBtn = orderBtn;
    this.orderOptionFrm = orderOptionFrm;
    this.receiptBtn = receiptBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBottomContentsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBottomContentsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attachment is done by hand below so
    // that bind always receives the inflated root and not the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.order_bottom_contents_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBottomContentsFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view in this order.
    missingId: {
      // The root itself is the bottom content layout, so it needs no lookup; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout bottomContentLayout = (LinearLayout) rootView;

      id = R.id.cashBtn;
      Button cashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.creditBtn;
      Button creditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditBtn == null) {
        break missingId;
      }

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

      id = R.id.orderBtn;
      Button orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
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

      return new OrderBottomContentsFunctionBinding((LinearLayout) rootView, bottomContentLayout,
          cashBtn, creditBtn, funcBtnsLayout, kitchenBtn, orderBtn, orderOptionFrm, receiptBtn);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view,
    // for example one ending in receiptBtn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
