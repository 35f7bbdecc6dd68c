/*
 * Binds the order_hold_orderitem_listview layout, exposing four text views (amount, menu, no and
 * qty) under a LinearLayout root. inflate builds the view tree without attaching it, adds it to
 * the parent only on request, and hands the root to bind. bind resolves the four ids one after
 * another and either returns a fully filled binding or throws with the name of the first id it
 * could not find.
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

public final class OrderHoldOrderitemListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderHoldItemAmount;

  @NonNull
  public final TextView orderHoldItemMenu;

  @NonNull
  public final TextView orderHoldItemNo;

  @NonNull
  public final TextView orderHoldItemQty;

  /**
   * Private, so instances come only from bind, which passes four non-null views found under the
   * same root.
   */
  private OrderHoldOrderitemListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderHoldItemAmount, @NonNull TextView orderHoldItemMenu,
      @NonNull TextView orderHoldItemNo, @NonNull TextView orderHoldItemQty) {
    this.rootView = rootView;
    this.orderHoldItemAmount = orderHoldItemAmount;
    this.orderHoldItemMenu = orderHoldItemMenu;
    this.orderHoldItemNo = orderHoldItemNo;
    this.orderHoldItemQty = orderHoldItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHoldOrderitemListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHoldOrderitemListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_hold_orderitem_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHoldOrderitemListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      // The ids are checked in the order amount, menu, no, qty; if both menu and qty are missing,
      // the search stops at order_hold_item_menu, so each failed call reports only the first gap.
      id = R.id.order_hold_item_amount;
      TextView orderHoldItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldItemAmount == null) {
        break missingId;
      }

      id = R.id.order_hold_item_menu;
      TextView orderHoldItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldItemMenu == null) {
        break missingId;
      }

      id = R.id.order_hold_item_no;
      TextView orderHoldItemNo = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldItemNo == null) {
        break missingId;
      }

      id = R.id.order_hold_item_qty;
      TextView orderHoldItemQty = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldItemQty == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout passes all four
      // lookups and then throws ClassCastException here.
      return new OrderHoldOrderitemListviewBinding((LinearLayout) rootView, orderHoldItemAmount,
          orderHoldItemMenu, orderHoldItemNo, orderHoldItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
