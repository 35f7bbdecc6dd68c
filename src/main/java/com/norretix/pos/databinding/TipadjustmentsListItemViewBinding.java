/*
 * Binds the text views and background layout of one tip adjustments list row to typed fields, in
 * the same way as the base fragment binding. Rows come from inflate or from bind on a row that is
 * already inflated. Each path ends in bind, which checks all eleven child ids in order and throws
 * NullPointerException naming the first one missing.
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

/**
 * Instances hold one non-null reference per required row view, since only bind calls the private
 * constructor and does so only after all lookups succeed.
 */
public final class TipadjustmentsListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipadBaseAmt;

  /**
   * Looked up as a LinearLayout, so a view of another type under this id throws ClassCastException
   * in bind instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout tipadBgLayout;

  @NonNull
  public final TextView tipadDateTime;

  @NonNull
  public final TextView tipadGratuity;

  @NonNull
  public final TextView tipadGratuityEmp;

  @NonNull
  public final TextView tipadNo;

  @NonNull
  public final TextView tipadPaymentType;

  @NonNull
  public final TextView tipadPreGratuity;

  @NonNull
  public final TextView tipadReceiptNum;

  @NonNull
  public final TextView tipadTotal;

  @NonNull
  public final TextView tipadTrout;

  private TipadjustmentsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipadBaseAmt, @NonNull LinearLayout tipadBgLayout,
      @NonNull TextView tipadDateTime, @NonNull TextView tipadGratuity,
      @NonNull TextView tipadGratuityEmp, @NonNull TextView tipadNo,
      @NonNull TextView tipadPaymentType, @NonNull TextView tipadPreGratuity,
      @NonNull TextView tipadReceiptNum, @NonNull TextView tipadTotal,
      @NonNull TextView tipadTrout) {
    this.rootView = rootView;
    this.tipadBaseAmt = tipadBaseAmt;
    this.tipadBgLayout = tipadBgLayout;
    this.tipadDateTime = tipadDateTime;
    this.tipadGratuity = tipadGratuity;
    this.tipadGratuityEmp = tipadGratuityEmp;
    this.tipadNo = tipadNo;
    this.tipadPaymentType = tipadPaymentType;
    this.tipadPreGratuity = tipadPreGratuity;
    this.tipadReceiptNum = tipadReceiptNum;
    this.tipadTotal = tipadTotal;
    this.tipadTrout = tipadTrout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipadjustmentsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached anywhere and the inflater builds no layout
    // params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipadjustmentsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root itself, which bind needs;
    // attaching, if asked, is done by addView on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tipadjustments_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipadjustmentsListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any null lookup breaks out to the throw below, skipping the remaining ids.
    missingId: {
      id = R.id.tipad_base_amt;
      TextView tipadBaseAmt = ViewBindings.findChildViewById(rootView, id);
      if (tipadBaseAmt == null) {
        break missingId;
      }

      id = R.id.tipad_bg_layout;
      LinearLayout tipadBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipadBgLayout == null) {
        break missingId;
      }

      id = R.id.tipad_date_time;
      TextView tipadDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tipadDateTime == null) {
        break missingId;
      }

      id = R.id.tipad_gratuity;
      TextView tipadGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tipadGratuity == null) {
        break missingId;
      }

      id = R.id.tipad_gratuity_emp;
      TextView tipadGratuityEmp = ViewBindings.findChildViewById(rootView, id);
      if (tipadGratuityEmp == null) {
        break missingId;
      }

      id = R.id.tipad_no;
      TextView tipadNo = ViewBindings.findChildViewById(rootView, id);
      if (tipadNo == null) {
        break missingId;
      }

      id = R.id.tipad_payment_type;
      TextView tipadPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tipadPaymentType == null) {
        break missingId;
      }

      id = R.id.tipad_pre_gratuity;
      TextView tipadPreGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tipadPreGratuity == null) {
        break missingId;
      }

      id = R.id.tipad_receipt_num;
      TextView tipadReceiptNum = ViewBindings.findChildViewById(rootView, id);
      if (tipadReceiptNum == null) {
        break missingId;
      }

      id = R.id.tipad_total;
      TextView tipadTotal = ViewBindings.findChildViewById(rootView, id);
      if (tipadTotal == null) {
        break missingId;
      }

      id = R.id.tipad_trout;
      TextView tipadTrout = ViewBindings.findChildViewById(rootView, id);
      if (tipadTrout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new TipadjustmentsListItemViewBinding((LinearLayout) rootView, tipadBaseAmt,
          tipadBgLayout, tipadDateTime, tipadGratuity, tipadGratuityEmp, tipadNo, tipadPaymentType,
          tipadPreGratuity, tipadReceiptNum, tipadTotal, tipadTrout);
    }
    // Turns the failing integer id into its resource name for the exception message; for example,
    // the name ends in id/tipad_total when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
