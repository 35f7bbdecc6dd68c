/*
 * Binds a service detail list row with four text views: dateTxt, noTxt, noteTxt and summaryTxt.
 * bind looks them up in that alphabetical order and builds the binding only when all four exist. A
 * gap at any step throws with the name of that first missing id, so inflate and bind never return
 * a partial binding.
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

public final class SalonCustomerServiceDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final TextView noteTxt;

  @NonNull
  public final TextView summaryTxt;

  private SalonCustomerServiceDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTxt, @NonNull TextView noTxt, @NonNull TextView noteTxt,
      @NonNull TextView summaryTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.noTxt = noTxt;
    this.noteTxt = noteTxt;
    this.summaryTxt = summaryTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static SalonCustomerServiceDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonCustomerServiceDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false yields layout params for that container, while the
    // flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.salon_customer_service_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonCustomerServiceDetailListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.noTxt;
      TextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      // noTxt and noteTxt are distinct ids; if dateTxt and noTxt were found but noteTxt is absent,
      // id is R.id.noteTxt and summaryTxt is never checked.
      id = R.id.noteTxt;
      TextView noteTxt = ViewBindings.findChildViewById(rootView, id);
      if (noteTxt == null) {
        break missingId;
      }

      id = R.id.summaryTxt;
      TextView summaryTxt = ViewBindings.findChildViewById(rootView, id);
      if (summaryTxt == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new SalonCustomerServiceDetailListItemBinding((LinearLayout) rootView, dateTxt, noTxt,
          noteTxt, summaryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
