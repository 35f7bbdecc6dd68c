/*
 * Binds one tender_payment_item layout, with a LinearLayout root, to its Button with id
 * tenderPaymentItemDelBtn and its two TextViews. Each inflate call produces a new layout and a new
 * binding, and bind also works on an existing item view. A binding is created only if all three
 * children are found.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TenderPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tenderPaymentItemDelBtn;

  @NonNull
  public final TextView tenderPaymentItemPayment;

  @NonNull
  public final TextView tenderPaymentItemType;

  private TenderPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button tenderPaymentItemDelBtn, @NonNull TextView tenderPaymentItemPayment,
      @NonNull TextView tenderPaymentItemType) {
    this.rootView = rootView;
    this.tenderPaymentItemDelBtn = tenderPaymentItemDelBtn;
    this.tenderPaymentItemPayment = tenderPaymentItemPayment;
    this.tenderPaymentItemType = tenderPaymentItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the addView below, so the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.tender_payment_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderPaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it identifies the first of the three
    // views that is missing.
    missingId: {
      id = R.id.tenderPaymentItemDelBtn;
      Button tenderPaymentItemDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentItemDelBtn == null) {
        break missingId;
      }

      id = R.id.tenderPaymentItemPayment;
      TextView tenderPaymentItemPayment = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentItemPayment == null) {
        break missingId;
      }

      id = R.id.tenderPaymentItemType;
      TextView tenderPaymentItemType = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentItemType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new TenderPaymentItemBinding((LinearLayout) rootView, tenderPaymentItemDelBtn,
          tenderPaymentItemPayment, tenderPaymentItemType);
    }
    // For example, a layout without tenderPaymentItemType passes the first two lookups and then
    // fails here with a message ending in id/tenderPaymentItemType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
