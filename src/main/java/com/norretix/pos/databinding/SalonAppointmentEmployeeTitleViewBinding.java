/*
 * Binds the salon_appointment_employee_title_view layout, exposing its LinearLayout root both
 * through getRoot and as llRoot, plus the TextView tvEmployeeName. The inflate overloads produce
 * the view tree and then call bind. bind only has to search for tvEmployeeName, because llRoot is
 * the root itself.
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

public final class SalonAppointmentEmployeeTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEmployeeName;

  private SalonAppointmentEmployeeTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEmployeeName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentEmployeeTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentEmployeeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. Attaching is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.salon_appointment_employee_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentEmployeeTitleViewBinding bind(@NonNull View rootView) {
    // llRoot is the root under another name, so it cannot be missing. A non-LinearLayout root
    // throws ClassCastException here, before tvEmployeeName is looked up.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id = R.id.tvEmployeeName;
    TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
    if (tvEmployeeName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llRoot are the same object, so changes made through either reference affect the
    // same view.
    return new SalonAppointmentEmployeeTitleViewBinding((LinearLayout) rootView, llRoot,
        tvEmployeeName);
  }
}
