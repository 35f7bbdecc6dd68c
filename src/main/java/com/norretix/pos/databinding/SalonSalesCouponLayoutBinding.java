/*
 * Binds the salon_sales_coupon_layout tree to public final fields: a LinearLayout root with three
 * buttons, an EditText, two nested LinearLayouts, a ListView and a TextView. inflate creates the
 * tree and passes it to bind. bind resolves all eight child views by id in a fixed order and
 * throws on the first one it cannot find. As a result a constructed binding never holds a null
 * view, and getRoot returns the same root that bind received.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonSalesCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button customerCouponSearchBtn;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final LinearLayout llCardNo;

  @NonNull
  public final LinearLayout llUsedCoupon;

  /**
   * Only the ListView itself is resolved here; rows it shows later are not part of the tree bind
   * searches and get no fields in this class.
   */
  @NonNull
  public final ListView lvUsedCoupon;

  @NonNull
  public final Button swipBtn;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all eight
   * lookups returned non-null views.
   */
  private SalonSalesCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button customerCouponSearchBtn, @NonNull EditText etCardNo,
      @NonNull LinearLayout llCardNo, @NonNull LinearLayout llUsedCoupon,
      @NonNull ListView lvUsedCoupon, @NonNull Button swipBtn, @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customerCouponSearchBtn = customerCouponSearchBtn;
    this.etCardNo = etCardNo;
    this.llCardNo = llCardNo;
    this.llUsedCoupon = llUsedCoupon;
    this.lvUsedCoupon = lvUsedCoupon;
    this.swipBtn = swipBtn;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSalesCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no LayoutParams from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSalesCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always gets the inflated LinearLayout
    // rather than the parent; a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.salon_sales_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSalesCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the first view not found;
    // if etCardNo is absent, btnBack and customerCouponSearchBtn are found, id becomes
    // R.id.etCardNo, and the five later views are not looked up.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.customerCouponSearchBtn;
      Button customerCouponSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerCouponSearchBtn == null) {
        break missingId;
      }

      id = R.id.etCardNo;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.llCardNo;
      LinearLayout llCardNo = ViewBindings.findChildViewById(rootView, id);
      if (llCardNo == null) {
        break missingId;
      }

      id = R.id.llUsedCoupon;
      LinearLayout llUsedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llUsedCoupon == null) {
        break missingId;
      }

      id = R.id.lvUsedCoupon;
      // The generic result is assigned to ListView, so a different view class under this id throws
      // ClassCastException here instead of taking the break.
      ListView lvUsedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lvUsedCoupon == null) {
        break missingId;
      }

      id = R.id.swipBtn;
      Button swipBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipBtn == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other class throws
      // ClassCastException even though every child was found.
      return new SalonSalesCouponLayoutBinding((LinearLayout) rootView, btnBack,
          customerCouponSearchBtn, etCardNo, llCardNo, llUsedCoupon, lvUsedCoupon, swipBtn,
          tvCouponTitle);
    }
    // getResourceName gives the full package:type/entry name, so the etCardNo case produces a
    // message ending in id/etCardNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
