/*
 * Binds the order_item layout to fifteen typed views under a LinearLayout root: nested
 * LinearLayouts named for discount, kitchen memo, modifier, seat and set-item sections, one
 * ImageView, and TextViews for names, quantities, unit prices and prices. inflate builds the tree
 * and hands its root to bind, which resolves every ID in a fixed order and either returns a
 * binding holding all the views or throws on the first absent one. Callers read or fill the public
 * fields and show the tree through getRoot.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountQty;

  @NonNull
  public final TextView discountUnitPrice;

  @NonNull
  public final LinearLayout kitchenmemoLayout;

  @NonNull
  public final LinearLayout modifierItemLayout;

  @NonNull
  public final ImageView orderItemHold;

  @NonNull
  public final TextView orderItemname;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderQty;

  @NonNull
  public final TextView orderUnitPrice;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final TextView seatName;

  @NonNull
  public final LinearLayout setItemLayout;

  /**
   * Private, so a binding is created only by bind once all fifteen lookups succeed; the views are
   * passed by position, and many share the TextView type, so swapping two of them would still
   * compile but wire the wrong fields.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountName, @NonNull TextView discountPrice,
      @NonNull TextView discountQty, @NonNull TextView discountUnitPrice,
      @NonNull LinearLayout kitchenmemoLayout, @NonNull LinearLayout modifierItemLayout,
      @NonNull ImageView orderItemHold, @NonNull TextView orderItemname,
      @NonNull TextView orderPrice, @NonNull TextView orderQty, @NonNull TextView orderUnitPrice,
      @NonNull LinearLayout seatLayout, @NonNull TextView seatName,
      @NonNull LinearLayout setItemLayout) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountName = discountName;
    this.discountPrice = discountPrice;
    this.discountQty = discountQty;
    this.discountUnitPrice = discountUnitPrice;
    this.kitchenmemoLayout = kitchenmemoLayout;
    this.modifierItemLayout = modifierItemLayout;
    this.orderItemHold = orderItemHold;
    this.orderItemname = orderItemname;
    this.orderPrice = orderPrice;
    this.orderQty = orderQty;
    this.orderUnitPrice = orderUnitPrice;
    this.seatLayout = seatLayout;
    this.seatName = seatName;
    this.setItemLayout = setItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, the tree every field was found under.
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout attributes are read
    // against it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // Lookups run in field order and stop at the first null; a layout lacking both seatName and
    // discountQty reports discountQty, because it is checked earlier.
    missingId: {
      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discountQty;
      TextView discountQty = ViewBindings.findChildViewById(rootView, id);
      if (discountQty == null) {
        break missingId;
      }

      id = R.id.discountUnitPrice;
      TextView discountUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitPrice == null) {
        break missingId;
      }

      id = R.id.kitchenmemoLayout;
      LinearLayout kitchenmemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitchenmemoLayout == null) {
        break missingId;
      }

      id = R.id.modifierItemLayout;
      LinearLayout modifierItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierItemLayout == null) {
        break missingId;
      }

      // The local's declared type sets the cast applied to the found view, so a view with this ID
      // that is not an ImageView throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.orderItemHold;
      ImageView orderItemHold = ViewBindings.findChildViewById(rootView, id);
      if (orderItemHold == null) {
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

      id = R.id.orderUnitPrice;
      TextView orderUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitPrice == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seatName;
      TextView seatName = ViewBindings.findChildViewById(rootView, id);
      if (seatName == null) {
        break missingId;
      }

      id = R.id.setItemLayout;
      LinearLayout setItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (setItemLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new OrderItemBinding((LinearLayout) rootView, discountLayout, discountName,
          discountPrice, discountQty, discountUnitPrice, kitchenmemoLayout, modifierItemLayout,
          orderItemHold, orderItemname, orderPrice, orderQty, orderUnitPrice, seatLayout, seatName,
          setItemLayout);
    }
    // Only a break reaches here; getResourceName turns the stored integer ID into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
