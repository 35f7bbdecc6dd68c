/*
 * Binds the salon_sales_coupon_search_item_view layout, a LinearLayout root with two TextViews, to
 * typed fields. Both inflate overloads end in bind, which looks up tvName and then tvNo and builds
 * an instance only when both exist.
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

public final class SalonSalesCouponSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  private SalonSalesCouponSearchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSalesCouponSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSalesCouponSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added to parent by hand,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.salon_sales_coupon_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSalesCouponSearchItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If tvName is found but tvNo is not, id stays R.id.tvNo after the break, and the exception
    // message ends in id/tvNo.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new SalonSalesCouponSearchItemViewBinding((LinearLayout) rootView, tvName, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
