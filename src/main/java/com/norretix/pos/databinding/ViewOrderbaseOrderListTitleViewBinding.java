/*
 * Binds the tree of R.layout.view_orderbase_order_list_title_view to four title TextViews and the
 * LinearLayout orderTitleFrm. inflate builds the tree and hands it to bind; bind can also wrap a
 * tree the caller already has. bind checks the five ids in a fixed order and returns a binding
 * only when all are found and the root is a RelativeLayout. Otherwise it throws, naming the first
 * id missing.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewOrderbaseOrderListTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderItemnameTitle;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderQtyTitle;

  /**
   * The only LinearLayout in this binding. If the view with this id has another type, bind fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout orderTitleFrm;

  @NonNull
  public final TextView orderUnitPriceTitle;

  /**
   * Parameter order mirrors the lookup order in bind; four of them are TextViews, so a swap would
   * compile and silently mislabel fields.
   */
  private ViewOrderbaseOrderListTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderItemnameTitle, @NonNull TextView orderPriceTitle,
      @NonNull TextView orderQtyTitle, @NonNull LinearLayout orderTitleFrm,
      @NonNull TextView orderUnitPriceTitle) {
    this.rootView = rootView;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderPriceTitle = orderPriceTitle;
    this.orderQtyTitle = orderQtyTitle;
    this.orderTitleFrm = orderTitleFrm;
    this.orderUnitPriceTitle = orderUnitPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderbaseOrderListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseOrderListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated view; with true, LayoutInflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.view_orderbase_order_list_title_view, parent, false);
    // parent must be non-null when this is true, and it gains the new view even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseOrderListTitleViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // The ids are checked in this order: item name, price, quantity, frame, unit price. For
      // example, if orderQtyTitle and orderUnitPriceTitle are both absent, only orderQtyTitle is
      // reported.
      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.orderPriceTitle;
      TextView orderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderQtyTitle;
      TextView orderQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderQtyTitle == null) {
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

      return new ViewOrderbaseOrderListTitleViewBinding((RelativeLayout) rootView,
          orderItemnameTitle, orderPriceTitle, orderQtyTitle, orderTitleFrm, orderUnitPriceTitle);
    }
    // id holds the last id looked up, which is the one that came back null, so getResourceName
    // names exactly the view that stopped the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
