/*
 * Gives typed access to the coupon and package search dialog layout: one exit button, two list
 * views and three title text views. Either inflate overload creates the layout and then passes it
 * to bind. Callers that already hold a root view can call bind directly. bind looks up each child
 * by id in a fixed order and builds the object only when all six are found. If one is missing, it
 * throws an exception that names the first id it could not find.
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

public final class SalonSalesCouponSearchListDlgFragmentBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final ListView lvSearchCoupon;

  @NonNull
  public final ListView lvSearchPackage;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has passed its null check.
   */
  private SalonSalesCouponSearchListDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button exitBtn, @NonNull ListView lvSearchCoupon, @NonNull ListView lvSearchPackage,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvPackageTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.lvSearchCoupon = lvSearchCoupon;
    this.lvSearchPackage = lvSearchPackage;
    this.tvCouponTitle = tvCouponTitle;
    this.tvPackageTitle = tvPackageTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSalesCouponSearchListDlgFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSalesCouponSearchListDlgFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the check below, and passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.salon_sales_coupon_search_list_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSalesCouponSearchListDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. The lookups run in field order, so if both tvCouponTitle and tvTitle are absent, the
    // error names tvCouponTitle.
    missingId: {
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.lvSearchCoupon;
      ListView lvSearchCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchCoupon == null) {
        break missingId;
      }

      id = R.id.lvSearchPackage;
      ListView lvSearchPackage = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchPackage == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new SalonSalesCouponSearchListDlgFragmentBinding((LinearLayout) rootView, exitBtn,
          lvSearchCoupon, lvSearchPackage, tvCouponTitle, tvPackageTitle, tvTitle);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
