/*
 * Binds one appointment row of the salon summary to five text views: customer name, customer
 * phone, employee name, reservation time and services. inflate creates the row, with or without a
 * parent, and then calls bind. bind finds each view by id and returns an instance only when all
 * five exist; otherwise it throws, naming the missing id.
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

public final class SalonSummaryAppointmentListItemBinding implements ViewBinding {
  /**
   * Root of the row. It is exposed through getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvReservationTime;

  @NonNull
  public final TextView tvServices;

  /**
   * Private, so instances come only from bind with all five text views already checked non-null.
   */
  private SalonSummaryAppointmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvReservationTime,
      @NonNull TextView tvServices) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvEmployeeName = tvEmployeeName;
    this.tvReservationTime = tvReservationTime;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSummaryAppointmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSummaryAppointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching happens separately below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.salon_summary_appointment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSummaryAppointmentListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that it still names the failed view after a break. With
    // tvEmployeeName and tvServices both missing, the message names tvEmployeeName, because it is
    // searched first.
    missingId: {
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

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvReservationTime;
      TextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTime == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      // The cast holds only when the root view is a LinearLayout.
      return new SalonSummaryAppointmentListItemBinding((LinearLayout) rootView, tvCustomerName,
          tvCustomerPhone, tvEmployeeName, tvReservationTime, tvServices);
    }
    // Converts the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
