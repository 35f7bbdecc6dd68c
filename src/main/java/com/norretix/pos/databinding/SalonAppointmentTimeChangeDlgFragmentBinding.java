/*
 * Exposes the views of a dialog layout for editing a time range: two buttons, start and end time
 * pickers, and a text view paired with each picker. Both inflate overloads end in bind, which
 * checks all six children in alphabetical id order and builds the binding only if every one is
 * found. The private constructor then fixes each reference for the life of the instance.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonAppointmentTimeChangeDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnExit;

  /**
   * tpEnd and tpStart are separate pickers, so reading a range means reading both; nothing here
   * keeps start before end.
   */
  @NonNull
  public final TimePicker tpEnd;

  @NonNull
  public final TimePicker tpStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private SalonAppointmentTimeChangeDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone, @NonNull Button btnExit, @NonNull TimePicker tpEnd,
      @NonNull TimePicker tpStart, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnExit = btnExit;
    this.tpEnd = tpEnd;
    this.tpStart = tpStart;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentTimeChangeDlgFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentTimeChangeDlgFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the flag check, so a null
    // parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.salon_appointment_time_change_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentTimeChangeDlgFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tpEnd;
      TimePicker tpEnd = ViewBindings.findChildViewById(rootView, id);
      if (tpEnd == null) {
        break missingId;
      }

      // If btnDone, btnExit and tpEnd are found but tpStart is not, id still holds R.id.tpStart at
      // the break, so the message names tpStart and the two text views are never looked up.
      id = R.id.tpStart;
      TimePicker tpStart = ViewBindings.findChildViewById(rootView, id);
      if (tpStart == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new SalonAppointmentTimeChangeDlgFragmentBinding((LinearLayout) rootView, btnDone,
          btnExit, tpEnd, tpStart, tvEnd, tvStart);
    }
    // getResourceName turns the integer id into its package-qualified resource name, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
