/*
 * Wraps an inflated choice_slip_item_list layout, exposing its four text views as typed fields.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child before the private constructor runs, so a returned binding never holds a null
 * view. A missing child instead raises an exception naming its resource.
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

public final class ChoiceSlipItemListBinding implements ViewBinding {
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

  private ChoiceSlipItemListBinding(@NonNull LinearLayout rootView,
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
  public static ChoiceSlipItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceSlipItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, which is what bind
    // needs. The parent only supplies layout params, and the view is added below if requested.
    View root = inflater.inflate(R.layout.choice_slip_item_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceSlipItemListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID and skips
    // the later lookups. For example, if orderQty is absent, orderUnitPrice is never searched and
    // the message names orderQty.
    missingId: {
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

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ChoiceSlipItemListBinding((LinearLayout) rootView, orderItemname, orderPrice,
          orderQty, orderUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
