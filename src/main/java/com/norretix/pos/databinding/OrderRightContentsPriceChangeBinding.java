/*
 * Connects the price-change layout to typed fields. inflate builds the view tree from the layout
 * resource, can attach it to a parent, and passes the root to bind. bind looks up ten child views
 * by id in a fixed order and stops at the first one it cannot find. The binding is created only
 * when every lookup succeeds, so each public field holds a real view once a binding exists. If a
 * view is missing, bind throws a NullPointerException that names that view's resource.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class OrderRightContentsPriceChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lunitPriceLabel;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView orderItemnameTitle;

  @NonNull
  public final ListView orderListView;

  @NonNull
  public final LinearLayout orderTitleFrm;

  @NonNull
  public final TextView orderUnitPriceTitle;

  @NonNull
  public final LinearLayout pcOrderItemFrm;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceLabel;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewLine;

  private OrderRightContentsPriceChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lunitPriceLabel, @NonNull NumPadLayout_ numPadLayout,
      @NonNull TextView orderItemnameTitle, @NonNull ListView orderListView,
      @NonNull LinearLayout orderTitleFrm, @NonNull TextView orderUnitPriceTitle,
      @NonNull LinearLayout pcOrderItemFrm, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceLabel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.lunitPriceLabel = lunitPriceLabel;
    this.numPadLayout = numPadLayout;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderListView = orderListView;
    this.orderTitleFrm = orderTitleFrm;
    this.orderUnitPriceTitle = orderUnitPriceTitle;
    this.pcOrderItemFrm = pcOrderItemFrm;
    this.unitPrice = unitPrice;
    this.unitPriceLabel = unitPriceLabel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params without
    // adding the view. Adding is done below, so bind always receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.order_right_contents_price_change, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsPriceChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the id that failed. For
      // example, if orderListView is absent, the first three lookups succeed and id is left at
      // R.id.orderListView.
      id = R.id.lunitPrice_label;
      RelativeLayout lunitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lunitPriceLabel == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderTitleFrm;
      LinearLayout orderTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleFrm == null) {
        break missingId;
      }

      id = R.id.orderUnitPriceTitle;
      TextView orderUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.pcOrderItemFrm;
      LinearLayout pcOrderItemFrm = ViewBindings.findChildViewById(rootView, id);
      if (pcOrderItemFrm == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unitPrice_label;
      TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException, but only after all ten lookups have passed.
      return new OrderRightContentsPriceChangeBinding((RelativeLayout) rootView, lunitPriceLabel,
          numPadLayout, orderItemnameTitle, orderListView, orderTitleFrm, orderUnitPriceTitle,
          pcOrderItemFrm, unitPrice, unitPriceLabel, viewLine);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message for the example above ends in id/orderListView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
