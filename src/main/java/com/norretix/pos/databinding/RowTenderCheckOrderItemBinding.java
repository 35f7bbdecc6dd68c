/*
 * Wraps one inflated row_tender_check_order_item layout and holds direct references to its sixteen
 * named child views, so callers can fill them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves every required id in a fixed order and
 * passes the results to the private constructor. A missing id stops the lookup at once and raises
 * NullPointerException naming that id, so an instance only exists when every view was found. The
 * root view itself must be a LinearLayout, because bind casts it to that type.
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

public final class RowTenderCheckOrderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child references are final and set once in the constructor; since bind rejects any
   * null lookup, each is non-null for the life of the binding.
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
  public final TextView noText;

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
   * Private, so bind is the only way to build an instance; the arguments arrive in the order bind
   * resolved them and are stored without further checks.
   */
  private RowTenderCheckOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountName,
      @NonNull TextView discountPrice, @NonNull TextView discountQty,
      @NonNull TextView discountUnitPrice, @NonNull LinearLayout kitchenmemoLayout,
      @NonNull LinearLayout modifierItemLayout, @NonNull TextView noText,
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
    this.noText = noText;
    this.orderItemHold = orderItemHold;
    this.orderItemname = orderItemname;
    this.orderPrice = orderPrice;
    this.orderQty = orderQty;
    this.orderUnitPrice = orderUnitPrice;
    this.seatLayout = seatLayout;
    this.seatName = seatName;
    this.setItemLayout = setItemLayout;
  }

  /**
   * Returns the same view that was passed to bind, the top of the bound tree; callers place it in
   * a container unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must attach it.
   */
  @NonNull
  public static RowTenderCheckOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTenderCheckOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row itself rather than parent;
    // parent, if given, only supplies layout params for the root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.row_tender_check_order_item, parent, false);
    // When attachToParent is true the row is appended as the last child of parent, so parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required id up beneath rootView in declaration order; the first lookup that returns
   * null ends the search, so when several views are absent only the earliest in this order is
   * reported.
   */
  @NonNull
  public static RowTenderCheckOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below;
    // id is assigned before each lookup so that after the jump it still holds the id that failed.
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

      id = R.id.noText;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast requires rootView itself to be a
      // LinearLayout, and any other root type throws ClassCastException here even though every
      // child was found.
      return new RowTenderCheckOrderItemBinding((LinearLayout) rootView, discountLayout,
          discountName, discountPrice, discountQty, discountUnitPrice, kitchenmemoLayout,
          modifierItemLayout, noText, orderItemHold, orderItemname, orderPrice, orderQty,
          orderUnitPrice, seatLayout, seatName, setItemLayout);
    }
    // Turns the failed id into its full resource name in package:type/entry form, e.g.
    // com.norretix.pos:id/discountLayout when the discountLayout lookup failed, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
