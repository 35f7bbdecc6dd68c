/*
 * Wraps an inflated order_right_contents_function layout and holds typed references to its
 * LinearLayout root and seven child views, so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind, and bind alone calls the private constructor. bind looks up
 * each child by id in a fixed order and either builds the binding or throws on the first id it
 * cannot find. Every reference is final, so a binding stays tied to the one view tree it was built
 * from.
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

import com.norretix.pos.R;

public final class OrderRightContentsFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking it
   * up by id.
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
   * Private, so every instance passes the lookups in bind before it exists.
   */
  private OrderRightContentsFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout, @NonNull Button cashBtn,
      @NonNull Button creditBtn, @NonNull FrameLayout funcBtnsLayout,
      @NonNull ToggleButton kitchenBtn, @NonNull Button orderBtn,
      @NonNull LinearLayout orderOptionFrm, @NonNull ToggleButton receiptBtn) {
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
  public static OrderRightContentsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.order_right_contents_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a lookup failure throws with the view already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and lands on the throw below, with id still holding
    // the lookup that failed.
    missingId: {
      // Throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      LinearLayout bottomContentLayout = (LinearLayout) rootView;

      id = R.id.cashBtn;
      Button cashBtn = rootView.findViewById(id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.creditBtn;
      Button creditBtn = rootView.findViewById(id);
      if (creditBtn == null) {
        break missingId;
      }

      id = R.id.funcBtnsLayout;
      FrameLayout funcBtnsLayout = rootView.findViewById(id);
      if (funcBtnsLayout == null) {
        break missingId;
      }

      id = R.id.kitchenBtn;
      ToggleButton kitchenBtn = rootView.findViewById(id);
      if (kitchenBtn == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      Button orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.orderOptionFrm;
      LinearLayout orderOptionFrm = rootView.findViewById(id);
      if (orderOptionFrm == null) {
        break missingId;
      }

      id = R.id.receiptBtn;
      ToggleButton receiptBtn = rootView.findViewById(id);
      if (receiptBtn == null) {
        break missingId;
      }

      return new OrderRightContentsFunctionBinding((LinearLayout) rootView, bottomContentLayout,
          cashBtn, creditBtn, funcBtnsLayout, kitchenBtn, orderBtn, orderOptionFrm, receiptBtn);
    }
    // Example: if receiptBtn is absent, id is R.id.receiptBtn at the break, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
