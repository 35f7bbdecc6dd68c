/*
 * Holds typed references to the views of the salon_sales_coupon_item_view layout, a LinearLayout
 * root containing a cancel button, two nested LinearLayouts and eighteen TextViews, most in pairs
 * where one name carries a Txt suffix and one does not. inflate builds the view tree and hands it
 * to bind. bind resolves each id in turn and passes the twenty-one found views with the root into
 * the private constructor. The fields are public and final, so callers read them directly and
 * cannot swap a view after construction.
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

public final class SalonSalesCouponItemViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this exact view, the one handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemCancelBtn;

  /**
   * Typed as LinearLayout, so the lookup in bind throws ClassCastException if the layout puts a
   * view of another class under this id.
   */
  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableTxt;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerTxt;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvExpiredDateTxt;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvIssueDateTxt;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTxt;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingTxt;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedTxt;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTxt;

  private SalonSalesCouponItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemCancelBtn, @NonNull LinearLayout llRate, @NonNull LinearLayout llValue,
      @NonNull TextView tvAvailable, @NonNull TextView tvAvailableTxt,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerTxt,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvExpiredDateTxt,
      @NonNull TextView tvIssueDate, @NonNull TextView tvIssueDateTxt,
      @NonNull TextView tvItemName, @NonNull TextView tvNo, @NonNull TextView tvRate,
      @NonNull TextView tvRateTxt, @NonNull TextView tvRemaining, @NonNull TextView tvRemainingTxt,
      @NonNull TextView tvUsed, @NonNull TextView tvUsedTxt, @NonNull TextView tvValue,
      @NonNull TextView tvValueTxt) {
    this.rootView = rootView;
    this.itemCancelBtn = itemCancelBtn;
    this.llRate = llRate;
    this.llValue = llValue;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTxt = tvAvailableTxt;
    this.tvCustomer = tvCustomer;
    this.tvCustomerTxt = tvCustomerTxt;
    this.tvExpiredDate = tvExpiredDate;
    this.tvExpiredDateTxt = tvExpiredDateTxt;
    this.tvIssueDate = tvIssueDate;
    this.tvIssueDateTxt = tvIssueDateTxt;
    this.tvItemName = tvItemName;
    this.tvNo = tvNo;
    this.tvRate = tvRate;
    this.tvRateTxt = tvRateTxt;
    this.tvRemaining = tvRemaining;
    this.tvRemainingTxt = tvRemainingTxt;
    this.tvUsed = tvUsed;
    this.tvUsedTxt = tvUsedTxt;
    this.tvValue = tvValue;
    this.tvValueTxt = tvValueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSalesCouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no LayoutParams from a container, and nothing adds it to
    // a hierarchy; the caller must do that with getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSalesCouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated LinearLayout; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.salon_sales_coupon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSalesCouponItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If tvNo is the first view absent, the twelve lookups before it succeed, id is set to
    // R.id.tvNo, the check breaks out of the block, and the eight views after it are never
    // searched.
    missingId: {
      id = R.id.itemCancelBtn;
      // findChildViewById searches the views beneath rootView, not rootView itself; a root that is
      // not a ViewGroup makes this first lookup return null, so bind throws naming itemCancelBtn.
      Button itemCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelBtn == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvAvailableTxt;
      TextView tvAvailableTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTxt == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerTxt;
      TextView tvCustomerTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTxt == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvExpiredDateTxt;
      TextView tvExpiredDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDateTxt == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvIssueDateTxt;
      TextView tvIssueDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDateTxt == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Another binding class also looks up R.id.tvNo, but each searches only under its own root,
      // so the shared id does not mix views between layouts.
      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateTxt;
      TextView tvRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTxt == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvRemainingTxt;
      TextView tvRemainingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTxt == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tvUsedTxt;
      TextView tvUsedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTxt == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueTxt;
      TextView tvValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTxt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because most are TextViews,
      // swapping two would still compile and bind a label to the wrong field.
      return new SalonSalesCouponItemViewBinding((LinearLayout) rootView, itemCancelBtn, llRate,
          llValue, tvAvailable, tvAvailableTxt, tvCustomer, tvCustomerTxt, tvExpiredDate,
          tvExpiredDateTxt, tvIssueDate, tvIssueDateTxt, tvItemName, tvNo, tvRate, tvRateTxt,
          tvRemaining, tvRemainingTxt, tvUsed, tvUsedTxt, tvValue, tvValueTxt);
    }
    // For the tvNo case above the message reads "Missing required view with ID: " followed by the
    // full resource name ending in id/tvNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
