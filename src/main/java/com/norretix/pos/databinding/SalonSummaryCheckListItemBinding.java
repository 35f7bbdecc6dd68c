/*
 * Binds one check row of the salon summary to eight text views, named for amount, check-in time,
 * customer name and phone, elapsed time, employee name, services and split. Both inflate overloads
 * create the row and pass it to bind. Callers with an existing root can use bind directly. bind
 * checks every view by id in field order, and the private constructor runs only after all eight
 * are found. The first missing id is reported in the exception.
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

public final class SalonSummaryCheckListItemBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * The field name is used as written, because bind looks it up by the matching id tvCheckIntime.
   */
  @NonNull
  public final TextView tvCheckIntime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvElapsedTime;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSplit;

  /**
   * Parameters follow the same order as the lookups in bind. Being private means no instance
   * exists with a null child.
   */
  private SalonSummaryCheckListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCheckIntime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvElapsedTime,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvServices, @NonNull TextView tvSplit) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCheckIntime = tvCheckIntime;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvElapsedTime = tvElapsedTime;
    this.tvEmployeeName = tvEmployeeName;
    this.tvServices = tvServices;
    this.tvSplit = tvSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSummaryCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSummaryCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added to it when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.salon_summary_check_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSummaryCheckListItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being searched, so a break carries the failing id
    // out of the block. For example, if tvAmount is absent, the block breaks on the first lookup
    // and the other seven ids are never tried, so the message names tvAmount.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCheckIntime;
      TextView tvCheckIntime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIntime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      TextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new SalonSummaryCheckListItemBinding((LinearLayout) rootView, tvAmount, tvCheckIntime,
          tvCustomerName, tvCustomerPhone, tvElapsedTime, tvEmployeeName, tvServices, tvSplit);
    }
    // Reached only by a break. It resolves the numeric id to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
