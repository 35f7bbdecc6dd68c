/*
 * Binds a layout holding an employee text view and seven list views, one per weekday field, under
 * a LinearLayout root. Fields, constructor parameters and lookups all follow alphabetical id order
 * (weekFri, weekMon, weekSat, weekSun, weekThe, weekTue, weekWed) rather than weekday order, so
 * code that walks the days must name each field. bind checks all eight children and throws on the
 * first one missing; only a full set reaches the private constructor.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonAppointmentWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final ListView weekFri;

  @NonNull
  public final ListView weekMon;

  @NonNull
  public final ListView weekSat;

  @NonNull
  public final ListView weekSun;

  @NonNull
  public final ListView weekThe;

  @NonNull
  public final ListView weekTue;

  @NonNull
  public final ListView weekWed;

  /**
   * Parameter order is alphabetical by id, so passing lists positionally in weekday order would
   * assign them to the wrong fields.
   */
  private SalonAppointmentWeekViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmployee, @NonNull ListView weekFri, @NonNull ListView weekMon,
      @NonNull ListView weekSat, @NonNull ListView weekSun, @NonNull ListView weekThe,
      @NonNull ListView weekTue, @NonNull ListView weekWed) {
    this.rootView = rootView;
    this.tvEmployee = tvEmployee;
    this.weekFri = weekFri;
    this.weekMon = weekMon;
    this.weekSat = weekSat;
    this.weekSun = weekSun;
    this.weekThe = weekThe;
    this.weekTue = weekTue;
    this.weekWed = weekWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment depends on the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.salon_appointment_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentWeekViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tvEmployee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      // The lists are checked in alphabetical order after tvEmployee; if weekMon and weekWed are
      // both missing, the message names weekMon because it is checked first.
      id = R.id.weekFri;
      ListView weekFri = ViewBindings.findChildViewById(rootView, id);
      if (weekFri == null) {
        break missingId;
      }

      id = R.id.weekMon;
      ListView weekMon = ViewBindings.findChildViewById(rootView, id);
      if (weekMon == null) {
        break missingId;
      }

      id = R.id.weekSat;
      ListView weekSat = ViewBindings.findChildViewById(rootView, id);
      if (weekSat == null) {
        break missingId;
      }

      id = R.id.weekSun;
      ListView weekSun = ViewBindings.findChildViewById(rootView, id);
      if (weekSun == null) {
        break missingId;
      }

      // weekThe is looked up by its own id between weekSun and weekTue, matching its place in the
      // constructor.
      id = R.id.weekThe;
      ListView weekThe = ViewBindings.findChildViewById(rootView, id);
      if (weekThe == null) {
        break missingId;
      }

      id = R.id.weekTue;
      ListView weekTue = ViewBindings.findChildViewById(rootView, id);
      if (weekTue == null) {
        break missingId;
      }

      id = R.id.weekWed;
      ListView weekWed = ViewBindings.findChildViewById(rootView, id);
      if (weekWed == null) {
        break missingId;
      }

      // Argument order here matches the constructor's alphabetical parameters one for one; a
      // non-LinearLayout root fails the cast.
      return new SalonAppointmentWeekViewBinding((LinearLayout) rootView, tvEmployee, weekFri,
          weekMon, weekSat, weekSun, weekThe, weekTue, weekWed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
