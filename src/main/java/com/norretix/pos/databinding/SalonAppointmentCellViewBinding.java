/*
 * Binds the salon_appointment_cell_view layout, whose root is a RelativeLayout. It exposes a
 * LinearLayout cFrm, a plain View colorView, the TextViews nameTxt, phoneTxt and serviceTxt, and
 * rootLayout, which is the root itself. The inflate overloads produce the view tree and pass it to
 * bind. bind looks up the five children in order inside a labeled block and throws on the first
 * one missing, so every returned instance has all fields filled.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonAppointmentCellViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cFrm;

  @NonNull
  public final View colorView;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView serviceTxt;

  private SalonAppointmentCellViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cFrm, @NonNull View colorView, @NonNull TextView nameTxt,
      @NonNull TextView phoneTxt, @NonNull RelativeLayout rootLayout,
      @NonNull TextView serviceTxt) {
    this.rootView = rootView;
    this.cFrm = cFrm;
    this.colorView = colorView;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.rootLayout = rootLayout;
    this.serviceTxt = serviceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with a possibly null parent used only for layout params. A
    // true attachToParent then calls addView on parent, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.salon_appointment_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentCellViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the first child
    // that was not found. For example, if nameTxt is absent, the message names nameTxt and
    // phoneTxt and serviceTxt are not searched.
    missingId: {
      id = R.id.cFrm;
      LinearLayout cFrm = ViewBindings.findChildViewById(rootView, id);
      if (cFrm == null) {
        break missingId;
      }

      id = R.id.colorView;
      // colorView is typed as View, so any view class with this id is accepted and only its
      // absence can fail the bind.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      // rootLayout is just the root cast to RelativeLayout. It sits in the lookup sequence but can
      // never trigger the break, though a root of another type throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.serviceTxt;
      TextView serviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceTxt == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both rootView and rootLayout end up
      // referring to the same object.
      return new SalonAppointmentCellViewBinding((RelativeLayout) rootView, cFrm, colorView,
          nameTxt, phoneTxt, rootLayout, serviceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
