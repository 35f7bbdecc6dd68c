/*
 * Binds the order_item_for_retail layout to twenty-five typed views under a LinearLayout root.
 * Besides discount, kitchen memo, modifier, seat, set-item, hold and order name, quantity and
 * price views, it holds an ItemNameLayout, an orderItemBarcode text, seat price, quantity and
 * unit-price texts, and a transdiscount group of one LinearLayout and four TextViews. inflate
 * creates the tree from that layout and passes the root to bind, which resolves every ID in one
 * fixed order and returns a binding only when none is missing, otherwise throwing with the first
 * gap's name.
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

public final class OrderItemForRetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalized like its resource ID, R.id.ItemNameLayout; bind looks up that ID directly, so
   * renaming the field alone does not change which view it finds.
   */
  @NonNull
  public final LinearLayout ItemNameLayout;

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

  /**
   * Checked in bind after modifierItemLayout and before orderItemHold; if it is absent, the error
   * names it and no later lookup runs.
   */
  @NonNull
  public final TextView orderItemBarcode;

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
  public final TextView seatPrice;

  @NonNull
  public final TextView seatQty;

  @NonNull
  public final TextView seatUnitPrice;

  @NonNull
  public final LinearLayout setItemLayout;

  /**
   * Start of the transdiscount group, whose five views are the last checked in bind; a layout
   * missing only these still fails, after twenty earlier lookups have succeeded.
   */
  @NonNull
  public final LinearLayout transdiscountLayout;

  @NonNull
  public final TextView transdiscountName;

  @NonNull
  public final TextView transdiscountPrice;

  @NonNull
  public final TextView transdiscountQty;

  @NonNull
  public final TextView transdiscountUnitPrice;

  /**
   * Private, so instances come only from bind; the twenty-six parameters are positional and many
   * share the TextView type, so reordering them would compile yet wire the wrong views.
   */
  private OrderItemForRetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ItemNameLayout, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountName, @NonNull TextView discountPrice,
      @NonNull TextView discountQty, @NonNull TextView discountUnitPrice,
      @NonNull LinearLayout kitchenmemoLayout, @NonNull LinearLayout modifierItemLayout,
      @NonNull TextView orderItemBarcode, @NonNull ImageView orderItemHold,
      @NonNull TextView orderItemname, @NonNull TextView orderPrice, @NonNull TextView orderQty,
      @NonNull TextView orderUnitPrice, @NonNull LinearLayout seatLayout,
      @NonNull TextView seatName, @NonNull TextView seatPrice, @NonNull TextView seatQty,
      @NonNull TextView seatUnitPrice, @NonNull LinearLayout setItemLayout,
      @NonNull LinearLayout transdiscountLayout, @NonNull TextView transdiscountName,
      @NonNull TextView transdiscountPrice, @NonNull TextView transdiscountQty,
      @NonNull TextView transdiscountUnitPrice) {
    this.rootView = rootView;
    this.ItemNameLayout = ItemNameLayout;
    this.discountLayout = discountLayout;
    this.discountName = discountName;
    this.discountPrice = discountPrice;
    this.discountQty = discountQty;
    this.discountUnitPrice = discountUnitPrice;
    this.kitchenmemoLayout = kitchenmemoLayout;
    this.modifierItemLayout = modifierItemLayout;
    this.orderItemBarcode = orderItemBarcode;
    this.orderItemHold = orderItemHold;
    this.orderItemname = orderItemname;
    this.orderPrice = orderPrice;
    this.orderQty = orderQty;
    this.orderUnitPrice = orderUnitPrice;
    this.seatLayout = seatLayout;
    this.seatName = seatName;
    this.seatPrice = seatPrice;
    this.seatQty = seatQty;
    this.seatUnitPrice = seatUnitPrice;
    this.setItemLayout = setItemLayout;
    this.transdiscountLayout = transdiscountLayout;
    this.transdiscountName = transdiscountName;
    this.transdiscountPrice = transdiscountPrice;
    this.transdiscountQty = transdiscountQty;
    this.transdiscountUnitPrice = transdiscountUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, the same tree every field was found under.
    return rootView;
  }

  @NonNull
  public static OrderItemForRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemForRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout parameters; attaching
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.order_item_for_retail, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root remains added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderItemForRetailBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // Twenty-five lookups run in field order, and the first null ends the block with id naming it;
    // if seatPrice is missing, the sixteen views before it are found, id is R.id.seatPrice, and
    // seatQty onward are never searched.
    missingId: {
      id = R.id.ItemNameLayout;
      LinearLayout ItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ItemNameLayout == null) {
        break missingId;
      }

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

      id = R.id.orderItemBarcode;
      TextView orderItemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (orderItemBarcode == null) {
        break missingId;
      }

      // The declared ImageView type sets the cast applied to the found view, so a view of another
      // type under this ID throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.transdiscountLayout;
      LinearLayout transdiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (transdiscountLayout == null) {
        break missingId;
      }

      id = R.id.transdiscountName;
      TextView transdiscountName = ViewBindings.findChildViewById(rootView, id);
      if (transdiscountName == null) {
        break missingId;
      }

      id = R.id.transdiscountPrice;
      TextView transdiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (transdiscountPrice == null) {
        break missingId;
      }

      id = R.id.transdiscountQty;
      TextView transdiscountQty = ViewBindings.findChildViewById(rootView, id);
      if (transdiscountQty == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-five views exist.
      id = R.id.transdiscountUnitPrice;
      TextView transdiscountUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (transdiscountUnitPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the root itself is
      // never looked up by ID, so it cannot be reported missing.
      return new OrderItemForRetailBinding((LinearLayout) rootView, ItemNameLayout, discountLayout,
          discountName, discountPrice, discountQty, discountUnitPrice, kitchenmemoLayout,
          modifierItemLayout, orderItemBarcode, orderItemHold, orderItemname, orderPrice, orderQty,
          orderUnitPrice, seatLayout, seatName, seatPrice, seatQty, seatUnitPrice, setItemLayout,
          transdiscountLayout, transdiscountName, transdiscountPrice, transdiscountQty,
          transdiscountUnitPrice);
    }
    // Reached only by a break; getResourceName gives the package:id/entry form of the stored ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
