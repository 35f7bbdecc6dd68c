/*
 * Binds a layout whose only exposed view is its LinearLayout root. No child is looked up, so bind
 * fails only on a null or non-LinearLayout root.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class SalonAppointmentMonthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootFrm;

  private SalonAppointmentMonthViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootFrm) {
    this.rootView = rootView;
    this.rootFrm = rootFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salon_appointment_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentMonthViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, and casting null succeeds, so without this
    // check a binding would be built holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootFrm is the root itself, so rootFrm and getRoot() return the same object.
    LinearLayout rootFrm = (LinearLayout) rootView;

    return new SalonAppointmentMonthViewBinding((LinearLayout) rootView, rootFrm);
  }
}
