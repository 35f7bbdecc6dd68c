/*
 * Binds the salon_appointment_dlg_search_result_item layout: a LinearLayout root and a single
 * TextView, tvResult. The inflate overloads build the view tree and pass it to bind, which
 * performs one lookup and throws if tvResult is missing.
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

public final class SalonAppointmentDlgSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResult;

  private SalonAppointmentDlgSearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentDlgSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentDlgSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached. A true attachToParent then adds it through
    // parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.salon_appointment_dlg_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentDlgSearchResultItemBinding bind(@NonNull View rootView) {
    int id = R.id.tvResult;
    TextView tvResult = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the exception message can only ever name tvResult.
    if (tvResult == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type fails this cast with
    // ClassCastException.
    return new SalonAppointmentDlgSearchResultItemBinding((LinearLayout) rootView, tvResult);
  }
}
