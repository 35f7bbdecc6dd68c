/*
 * Holds typed references to the views of an order list layout: a RelativeLayout root, four title
 * TextViews, a LinearLayout frame and a RecyclerViewEx. Callers get an instance from either
 * inflate overload, which builds the view tree and hands it to bind. They can also call bind
 * directly on a tree that already exists. bind looks each child up by id in a fixed order and
 * either returns a binding with every field set or throws, so a returned instance never holds a
 * null field.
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
import com.norretix.pos.view.RecyclerViewEx;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. The private constructor means bind is the only way to create an instance.
 */
public final class ViewOrderbaseOrderListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderItemnameTitle;

  @NonNull
  public final RecyclerViewEx orderListView;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderQtyTitle;

  @NonNull
  public final LinearLayout orderTitleFrm;

  @NonNull
  public final TextView orderUnitPriceTitle;

  private ViewOrderbaseOrderListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderItemnameTitle, @NonNull RecyclerViewEx orderListView,
      @NonNull TextView orderPriceTitle, @NonNull TextView orderQtyTitle,
      @NonNull LinearLayout orderTitleFrm, @NonNull TextView orderUnitPriceTitle) {
    this.rootView = rootView;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderListView = orderListView;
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
  public static ViewOrderbaseOrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseOrderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is never asked to attach, so the root receives layout
    // params that match the parent's type while adding it is left to the next step. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_orderbase_order_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseOrderListViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.orderListView;
      RecyclerViewEx orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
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

      // The cast runs only after every child was found, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ViewOrderbaseOrderListViewBinding((RelativeLayout) rootView, orderItemnameTitle,
          orderListView, orderPriceTitle, orderQtyTitle, orderTitleFrm, orderUnitPriceTitle);
    }
    // id still holds the last id tried, which is the missing one. If orderListView is absent,
    // getResourceName returns the package:type/entry form, for example
    // com.norretix.pos:id/orderListView, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
