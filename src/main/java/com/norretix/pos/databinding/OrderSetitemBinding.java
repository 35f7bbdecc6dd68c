/*
 * Connects the order set-item row to typed fields: a LinearLayout root holding a modifier
 * container and four TextViews for name, price, quantity and unit price. inflate creates the view
 * tree, can attach it to a parent, and passes the root to bind. bind looks up the five views in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class OrderSetitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout container, distinct from the root, found by its own id.
   */
  @NonNull
  public final LinearLayout modifierItemLayout;

  @NonNull
  public final TextView orderItemname;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderQty;

  @NonNull
  public final TextView orderUnitPrice;

  /**
   * Private, so a binding is only created by bind once all five views exist.
   */
  private OrderSetitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modifierItemLayout, @NonNull TextView orderItemname,
      @NonNull TextView orderPrice, @NonNull TextView orderQty, @NonNull TextView orderUnitPrice) {
    this.rootView = rootView;
    this.modifierItemLayout = modifierItemLayout;
    this.orderItemname = orderItemname;
    this.orderPrice = orderPrice;
    this.orderQty = orderQty;
    this.orderUnitPrice = orderUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSetitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSetitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row's root. The flag below
    // decides separately whether to add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.order_setitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSetitemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The modifier container is checked first. If it is missing, no other lookup runs and its id
      // is the one reported.
      id = R.id.modifierItemLayout;
      LinearLayout modifierItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierItemLayout == null) {
        break missingId;
      }

      id = R.id.orderItemname;
      TextView orderItemname = ViewBindings.findChildViewById(rootView, id);
      if (orderItemname == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderQty;
      TextView orderQty = ViewBindings.findChildViewById(rootView, id);
      if (orderQty == null) {
        break missingId;
      }

      // The last lookup. If only orderUnitPrice is absent, four lookups succeed and the break
      // leaves id at R.id.orderUnitPrice.
      id = R.id.orderUnitPrice;
      TextView orderUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new OrderSetitemBinding((LinearLayout) rootView, modifierItemLayout, orderItemname,
          orderPrice, orderQty, orderUnitPrice);
    }
    // Reached only by a break. It converts the failing id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
