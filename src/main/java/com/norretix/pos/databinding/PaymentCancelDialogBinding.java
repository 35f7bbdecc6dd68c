/*
 * Inflates the payment_cancel_dialog layout, or takes one already inflated, and holds its
 * LinearLayout root plus three required children: a ListView, a title TextView and an ImageView.
 * bind looks them up in that order and then either builds the holder or throws a
 * NullPointerException naming the first missing ID.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class PaymentCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView saleacListview;

  @NonNull
  public final TextView tenderVoidTitle;

  /**
   * Typed as ImageView, so a view with this ID of any other class fails the cast in bind.
   */
  @NonNull
  public final ImageView voidExitBtn;

  private PaymentCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView saleacListview, @NonNull TextView tenderVoidTitle,
      @NonNull ImageView voidExitBtn) {
    this.rootView = rootView;
    this.saleacListview = saleacListview;
    this.tenderVoidTitle = tenderVoidTitle;
    this.voidExitBtn = voidExitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since LayoutInflater would then return parent instead of
    // the root that bind casts.
    View root = inflater.inflate(R.layout.payment_cancel_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // If both saleac_listview and void_exitBtn are absent, the break happens at the first of them,
    // so only saleac_listview is named.
    missingId: {
      id = R.id.saleac_listview;
      ListView saleacListview = ViewBindings.findChildViewById(rootView, id);
      if (saleacListview == null) {
        break missingId;
      }

      id = R.id.tender_void_title;
      TextView tenderVoidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderVoidTitle == null) {
        break missingId;
      }

      id = R.id.void_exitBtn;
      ImageView voidExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (voidExitBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new PaymentCancelDialogBinding((LinearLayout) rootView, saleacListview, tenderVoidTitle,
          voidExitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
