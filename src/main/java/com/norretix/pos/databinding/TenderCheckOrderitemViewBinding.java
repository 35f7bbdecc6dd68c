/*
 * Gives typed references to the three text views in one row of the tender_check_orderitem_view
 * layout, with a LinearLayout root. inflate builds the row and passes it to bind, which finds each
 * id in turn and throws a NullPointerException naming the first one that is missing, so every
 * binding it returns is complete.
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

public final class TenderCheckOrderitemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkOrderItemname;

  @NonNull
  public final TextView checkOrderPrice;

  @NonNull
  public final TextView checkOrderQty;

  /**
   * The three parameters are all TextView, so swapping two of them here or in bind would still
   * compile and would mix up name, price and quantity.
   */
  private TenderCheckOrderitemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkOrderItemname, @NonNull TextView checkOrderPrice,
      @NonNull TextView checkOrderQty) {
    this.rootView = rootView;
    this.checkOrderItemname = checkOrderItemname;
    this.checkOrderPrice = checkOrderPrice;
    this.checkOrderQty = checkOrderQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderCheckOrderitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderCheckOrderitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row itself, then adds it by
    // hand; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.tender_check_orderitem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order name, price, quantity, so when several are missing, the exception
   * names the first of these.
   */
  @NonNull
  public static TenderCheckOrderitemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.check_orderItemname;
      TextView checkOrderItemname = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderItemname == null) {
        break missingId;
      }

      id = R.id.check_orderPrice;
      TextView checkOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderPrice == null) {
        break missingId;
      }

      id = R.id.check_orderQty;
      TextView checkOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderQty == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout, even when
      // all three views were found.
      return new TenderCheckOrderitemViewBinding((LinearLayout) rootView, checkOrderItemname,
          checkOrderPrice, checkOrderQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
