/*
 * Holds typed references to the two text views of one row layout, so code that fills the row reads
 * fields instead of searching the view tree. Both inflate overloads end in bind, which finds each
 * child by id before the private constructor runs, so an instance exists only when every view was
 * found.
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

public final class SalonAppointmentMonthItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cntTxt;

  @NonNull
  public final TextView employTxt;

  private SalonAppointmentMonthItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cntTxt, @NonNull TextView employTxt) {
    this.rootView = rootView;
    this.cntTxt = cntTxt;
    this.employTxt = employTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentMonthItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentMonthItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attaching happens
    // by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.salon_appointment_month_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentMonthItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the message names cntTxt, the
      // first one checked.
      id = R.id.cntTxt;
      TextView cntTxt = ViewBindings.findChildViewById(rootView, id);
      if (cntTxt == null) {
        break missingId;
      }

      id = R.id.employTxt;
      TextView employTxt = ViewBindings.findChildViewById(rootView, id);
      if (employTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SalonAppointmentMonthItemViewBinding((LinearLayout) rootView, cntTxt, employTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
