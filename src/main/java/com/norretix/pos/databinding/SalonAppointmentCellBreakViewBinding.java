/*
 * Binds the salon_appointment_cell_break_view layout, whose RelativeLayout root is exposed both
 * through getRoot and as rootLayout, together with one TextView, titleTxt. The inflate overloads
 * build the view tree and hand it to bind. bind needs only the single child lookup, because
 * rootLayout is the root itself.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonAppointmentCellBreakViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTxt;

  private SalonAppointmentCellBreakViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentCellBreakViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentCellBreakViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, the addView call below does
    // so and needs a non-null parent.
    View root = inflater.inflate(R.layout.salon_appointment_cell_break_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentCellBreakViewBinding bind(@NonNull View rootView) {
    // rootLayout is the root view under a second name, so it needs no lookup and cannot be
    // missing. If the root is not a RelativeLayout, this cast throws ClassCastException before
    // titleTxt is searched.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id = R.id.titleTxt;
    TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
    // titleTxt is the only child that can be missing, so its id is the only one that can appear in
    // this message.
    if (titleTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SalonAppointmentCellBreakViewBinding((RelativeLayout) rootView, rootLayout,
        titleTxt);
  }
}
