/*
 * Connects one item row of the second display to typed fields: a LinearLayout root holding name,
 * price and quantity TextViews. inflate creates the row, can attach it to a parent, and passes the
 * root to bind. bind looks up the three views in that order and builds the binding only if all are
 * found. A missing view ends bind with a NullPointerException naming the first absent id.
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

public final class OrderSecondDisplayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView qtyText;

  /**
   * Private, so rows are bound only through bind, after every lookup has succeeded.
   */
  private OrderSecondDisplayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNameText, @NonNull TextView priceText, @NonNull TextView qtyText) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.priceText = priceText;
    this.qtyText = qtyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSecondDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSecondDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is left to the flag below, so
    // the inflater's return value is always the row itself.
    View root = inflater.inflate(R.layout.order_second_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSecondDisplayItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run name, then price, then quantity. If price and quantity are both missing, only
      // price_text is reported, because the first failure breaks out.
      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.qty_text;
      TextView qtyText = ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new OrderSecondDisplayItemBinding((LinearLayout) rootView, itemNameText, priceText,
          qtyText);
    }
    // Converts the id left by the break into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
