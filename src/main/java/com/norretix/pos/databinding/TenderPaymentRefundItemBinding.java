/*
 * Wraps the tender_payment_refund_item layout, a LinearLayout row with a delete Button and two
 * TextViews, in typed fields. Both inflate overloads inflate the row and hand it to bind, which
 * finds each child by id and is the only caller of the private constructor. bind also wraps rows
 * that were inflated elsewhere.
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

public final class TenderPaymentRefundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tenderPaymentItemDelBtn;

  @NonNull
  public final TextView tenderPaymentItemPayment;

  @NonNull
  public final TextView tenderPaymentItemType;

  private TenderPaymentRefundItemBinding(@NonNull LinearLayout rootView,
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
  public static TenderPaymentRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderPaymentRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the row layout params for that container, while attach
    // false keeps the row itself as the return value; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.tender_payment_refund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, or NullPointerException naming
   * the first of the three ids, in lookup order, that is missing.
   */
  @NonNull
  public static TenderPaymentRefundItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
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

      return new TenderPaymentRefundItemBinding((LinearLayout) rootView, tenderPaymentItemDelBtn,
          tenderPaymentItemPayment, tenderPaymentItemType);
    }
    // getResourceName turns the int into a package:id/entry name, so the message shows a name
    // ending in id/tenderPaymentItemType rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
