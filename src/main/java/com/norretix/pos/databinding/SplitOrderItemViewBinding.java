/*
 * Wraps the view tree inflated from R.layout.split_order_item_view and exposes its four required
 * children as typed final fields; both inflate overloads end in bind, which builds the binding
 * only when every ID is found and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SplitOrderItemViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderItemBg;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemPrice;

  @NonNull
  public final TextView orderItemQty;

  private SplitOrderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderItemBg, @NonNull TextView orderItemName,
      @NonNull TextView orderItemPrice, @NonNull TextView orderItemQty) {
    this.rootView = rootView;
    this.orderItemBg = orderItemBg;
    this.orderItemName = orderItemName;
    this.orderItemPrice = orderItemPrice;
    this.orderItemQty = orderItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static SplitOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitOrderItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order order_item_bg, order_item_name, order_item_price, order_item_qty,
    // and id is set before each one, so if both price and qty are missing the error names
    // order_item_price.
    missingId: {
      id = R.id.order_item_bg;
      LinearLayout orderItemBg = ViewBindings.findChildViewById(rootView, id);
      if (orderItemBg == null) {
        break missingId;
      }

      id = R.id.order_item_name;
      TextView orderItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderItemName == null) {
        break missingId;
      }

      id = R.id.order_item_price;
      TextView orderItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPrice == null) {
        break missingId;
      }

      id = R.id.order_item_qty;
      TextView orderItemQty = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQty == null) {
        break missingId;
      }

      return new SplitOrderItemViewBinding((LinearLayout) rootView, orderItemBg, orderItemName,
          orderItemPrice, orderItemQty);
    }
    // Reached only after a break; it converts the leftover numeric ID into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
