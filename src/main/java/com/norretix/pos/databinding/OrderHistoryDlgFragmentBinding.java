/*
 * Binds the order_history_dlg_fragment layout to typed view references, in the same way as the
 * combine binding. inflate builds the tree and passes it to bind, which resolves every required id
 * in a fixed order. bind returns an instance only when all of them exist and otherwise throws,
 * naming the first missing id. The views are exposed through final fields and the root through
 * getRoot.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Holds the root LinearLayout and seventeen required child views, set once by bind and never
 * changed afterwards.
 */
public final class OrderHistoryDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountExitBtn;

  /**
   * One of two separate lists, this one bound to lv_cOrderHistory. The class sets no adapter on
   * either list, so callers must supply that themselves.
   */
  @NonNull
  public final ListView lvCOrderHistory;

  @NonNull
  public final ListView lvOrderItems;

  @NonNull
  public final Button selectOrderBtn;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderHistoryTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNameLabel;

  @NonNull
  public final TextView tvQtyLabel;

  /**
   * Bound to tv_SubTotal, a different id from tv_subtotal_label used by tvSubtotalLabel. The tax
   * and total pairs follow the same value/label split, so take care not to swap them when editing.
   */
  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubtotalLabel;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxLabel;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Private, and reached only from bind once every view is known to be non-null.
   */
  private OrderHistoryDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button discountExitBtn, @NonNull ListView lvCOrderHistory,
      @NonNull ListView lvOrderItems, @NonNull Button selectOrderBtn,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerTitle, @NonNull TextView tvDate,
      @NonNull TextView tvOrderHistoryTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvProductNameLabel, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvSubTotal, @NonNull TextView tvSubtotalLabel, @NonNull TextView tvTax,
      @NonNull TextView tvTaxLabel, @NonNull TextView tvTotal, @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.discountExitBtn = discountExitBtn;
    this.lvCOrderHistory = lvCOrderHistory;
    this.lvOrderItems = lvOrderItems;
    this.selectOrderBtn = selectOrderBtn;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDate = tvDate;
    this.tvOrderHistoryTitle = tvOrderHistoryTitle;
    this.tvPrice = tvPrice;
    this.tvProductNameLabel = tvProductNameLabel;
    this.tvQtyLabel = tvQtyLabel;
    this.tvSubTotal = tvSubTotal;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.tvTax = tvTax;
    this.tvTaxLabel = tvTaxLabel;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static OrderHistoryDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as this layout's root, which bind needs
    // in order to cast it and search below it.
    View root = inflater.inflate(R.layout.order_history_dlg_fragment, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a throwing bind still leaves the view attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryDlgFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.discountExitBtn;
      Button discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
        break missingId;
      }

      id = R.id.lv_cOrderHistory;
      ListView lvCOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvCOrderHistory == null) {
        break missingId;
      }

      id = R.id.lv_OrderItems;
      ListView lvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderItems == null) {
        break missingId;
      }

      id = R.id.selectOrderBtn;
      Button selectOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectOrderBtn == null) {
        break missingId;
      }

      id = R.id.tv_CustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      TextView tvCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_history_title;
      TextView tvOrderHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name_label;
      TextView tvProductNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_qty_label;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      // The capitalised id tv_SubTotal must match the layout exactly. A lookup under tv_subtotal
      // would return null and end bind here.
      id = R.id.tv_SubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_label;
      TextView tvSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_Tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_label;
      TextView tvTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_Total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast throws ClassCastException for
      // a root of any other type.
      return new OrderHistoryDlgFragmentBinding((LinearLayout) rootView, discountExitBtn,
          lvCOrderHistory, lvOrderItems, selectOrderBtn, tvCustomerName, tvCustomerTitle, tvDate,
          tvOrderHistoryTitle, tvPrice, tvProductNameLabel, tvQtyLabel, tvSubTotal, tvSubtotalLabel,
          tvTax, tvTaxLabel, tvTotal, tvTotalLabel);
    }
    // id still holds the view that failed, so the message names it, for example
    // com.norretix.pos:id/tv_Tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
