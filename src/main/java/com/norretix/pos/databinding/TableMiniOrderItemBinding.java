/*
 * Gives typed access to the four text views of one table_mini_order_item row inside its
 * LinearLayout root. The inflate methods create the row and pass it to bind. bind looks up the
 * item name, price, quantity and unit price views in that order and throws a NullPointerException
 * naming the first id it does not find. A binding therefore exists only when all four were found.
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

public final class TableMiniOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderItemname;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderQty;

  @NonNull
  public final TextView orderUnitPrice;

  private TableMiniOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderItemname, @NonNull TextView orderPrice, @NonNull TextView orderQty,
      @NonNull TextView orderUnitPrice) {
    this.rootView = rootView;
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
  public static TableMiniOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMiniOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind needs; the parent,
    // when given, still supplies layout params. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.table_mini_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableMiniOrderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.orderItemname;
      // Searches only rootView's descendants, so these ids must sit below the root, not on it.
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

      id = R.id.orderUnitPrice;
      TextView orderUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitPrice == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A missing child is therefore reported before a
      // root that is not a LinearLayout raises ClassCastException.
      return new TableMiniOrderItemBinding((LinearLayout) rootView, orderItemname, orderPrice,
          orderQty, orderUnitPrice);
    }
    // Example: with orderItemname and orderPrice found but orderQty absent, id still holds
    // R.id.orderQty and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
