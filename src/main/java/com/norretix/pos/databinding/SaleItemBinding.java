/*
 * Wraps one inflated sale_item layout and holds final references to its nineteen named child
 * views: five LinearLayouts, one ImageView and thirteen TextViews. Its shape matches the
 * tender-check row binding, with orderReturnQty, seatPrice, seatQty and seatUnitPrice added and
 * noText absent. Either inflate overload produces the view tree and hands it to bind. bind
 * resolves every id in order and builds the binding only if none is missing; otherwise it throws
 * NullPointerException naming the first absent id.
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

public final class SaleItemBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and assigned once; bind's null checks make each non-null for
   * as long as the binding exists.
   */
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
  public final TextView orderReturnQty;

  @NonNull
  public final TextView orderUnitPrice;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final TextView seatName;

  @NonNull
  public final TextView seatPrice;

  @NonNull
  public final TextView seatQty;

  @NonNull
  public final TextView seatUnitPrice;

  @NonNull
  public final LinearLayout setItemLayout;

  /**
   * Private constructor; its parameter order must match the argument order in bind's return
   * statement, since many adjacent parameters share the TextView type and a swap would still
   * compile.
   */
  private SaleItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountName, @NonNull TextView discountPrice, @NonNull TextView discountQty,
      @NonNull TextView discountUnitPrice, @NonNull LinearLayout kitchenmemoLayout,
      @NonNull LinearLayout modifierItemLayout, @NonNull ImageView orderItemHold,
      @NonNull TextView orderItemname, @NonNull TextView orderPrice, @NonNull TextView orderQty,
      @NonNull TextView orderReturnQty, @NonNull TextView orderUnitPrice,
      @NonNull LinearLayout seatLayout, @NonNull TextView seatName, @NonNull TextView seatPrice,
      @NonNull TextView seatQty, @NonNull TextView seatUnitPrice,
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
    this.orderReturnQty = orderReturnQty;
    this.orderUnitPrice = orderUnitPrice;
    this.seatLayout = seatLayout;
    this.seatName = seatName;
    this.seatPrice = seatPrice;
    this.seatQty = seatQty;
    this.seatUnitPrice = seatUnitPrice;
    this.setItemLayout = setItemLayout;
  }

  /**
   * Returns the exact view passed to bind, so changes made through it show in the inflated row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached row with no parent to supply layout params.
   */
  @NonNull
  public static SaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent while still returning the row itself; the addView below does the attaching, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the row already added to parent.
    return bind(root);
  }

  /**
   * Performs nineteen lookups beneath rootView in a fixed order; the order decides which id is
   * reported when more than one is missing, since the search ends at the first null.
   */
  @NonNull
  public static SaleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw; id is set before each lookup
    // so it still names the failing view, e.g. R.id.seatQty if every lookup up to seatPrice
    // succeeded.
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

      id = R.id.orderReturnQty;
      TextView orderReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnQty == null) {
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

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      id = R.id.seatQty;
      TextView seatQty = ViewBindings.findChildViewById(rootView, id);
      if (seatQty == null) {
        break missingId;
      }

      id = R.id.seatUnitPrice;
      TextView seatUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatUnitPrice == null) {
        break missingId;
      }

      id = R.id.setItemLayout;
      LinearLayout setItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (setItemLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found; the cast makes a root that is not a
      // LinearLayout throw ClassCastException instead.
      return new SaleItemBinding((LinearLayout) rootView, discountLayout, discountName, discountPrice,
          discountQty, discountUnitPrice, kitchenmemoLayout, modifierItemLayout, orderItemHold,
          orderItemname, orderPrice, orderQty, orderReturnQty, orderUnitPrice, seatLayout, seatName,
          seatPrice, seatQty, seatUnitPrice, setItemLayout);
    }
    // Resolves the id to its package:type/entry name, so the message ends in something like
    // com.norretix.pos:id/seatQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
