/*
 * Binds the salon_appointment_month_item_group_none_view layout: a LinearLayout root and one
 * TextView, dateTxt. Both inflate overloads build the view tree and finish in bind, which resolves
 * dateTxt by id or throws a NullPointerException naming it.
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

public final class SalonAppointmentMonthItemGroupNoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTxt;

  private SalonAppointmentMonthItemGroupNoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentMonthItemGroupNoneViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentMonthItemGroupNoneViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent, which may be null, only for layout params. The
    // explicit addView below performs attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.salon_appointment_month_item_group_none_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentMonthItemGroupNoneViewBinding bind(@NonNull View rootView) {
    int id = R.id.dateTxt;
    TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
    // dateTxt is the only required child, so a missing view always produces a message naming
    // dateTxt.
    if (dateTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed; any other type throws
    // ClassCastException.
    return new SalonAppointmentMonthItemGroupNoneViewBinding((LinearLayout) rootView, dateTxt);
  }
}
