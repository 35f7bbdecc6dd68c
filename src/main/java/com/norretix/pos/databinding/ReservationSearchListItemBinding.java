/*
 * Binds the six TextViews of the reservation_search_list_item layout to fields: inflate inflates
 * the layout and calls bind, and bind looks each view up by id, then either builds the binding
 * with a LinearLayout root or throws a NullPointerException naming the first missing id.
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

public final class ReservationSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView timeTxt;

  /**
   * Reached only from bind, after each view has been checked for null.
   */
  private ReservationSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTxt, @NonNull TextView nameTxt, @NonNull TextView noTxt,
      @NonNull TextView phoneTxt, @NonNull TextView statusTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.nameTxt = nameTxt;
    this.noTxt = noTxt;
    this.phoneTxt = phoneTxt;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params suited to it, while attaching is left to the
    // next step; attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.reservation_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationSearchListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Checks run from dateTxt to timeTxt in field order, so a row layout missing both noTxt and
    // phoneTxt reports noTxt.
    missingId: {
      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.noTxt;
      TextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type passes the lookups and then fails
      // this cast.
      return new ReservationSearchListItemBinding((LinearLayout) rootView, dateTxt, nameTxt, noTxt,
          phoneTxt, statusTxt, timeTxt);
    }
    // The name comes back in package:type/entry form, such as com.norretix.pos:id/dateTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
