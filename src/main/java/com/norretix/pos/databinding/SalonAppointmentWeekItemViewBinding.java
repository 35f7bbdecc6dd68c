/*
 * Binds a row layout with two text views, employTxt and timeTxt, in a LinearLayout root. bind
 * looks up employTxt first and timeTxt second, and only when both exist does it call the private
 * constructor, so inflate and bind either return a complete binding or throw.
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

public final class SalonAppointmentWeekItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employTxt;

  @NonNull
  public final TextView timeTxt;

  private SalonAppointmentWeekItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.employTxt = employTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentWeekItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentWeekItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs just when attachToParent is true,
    // so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.salon_appointment_week_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentWeekItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.employTxt;
      TextView employTxt = ViewBindings.findChildViewById(rootView, id);
      if (employTxt == null) {
        break missingId;
      }

      // Reached only if employTxt was found; if this lookup fails, id is R.id.timeTxt and the
      // message names timeTxt.
      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      return new SalonAppointmentWeekItemViewBinding((LinearLayout) rootView, employTxt, timeTxt);
    }
    // With both views absent, the message names employTxt alone, since the first failed lookup
    // ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
