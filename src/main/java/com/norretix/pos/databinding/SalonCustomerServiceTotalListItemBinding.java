/*
 * Binds a service total list row with a count text view, a colour view and a name text view under
 * a LinearLayout root. bind checks cntTxt, colorView and nameTxt in that order, and only a full
 * set reaches the private constructor, so any instance holds three non-null views.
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

public final class SalonCustomerServiceTotalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cntTxt;

  /**
   * Typed as plain View, so the layout may use any view class for it, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView nameTxt;

  private SalonCustomerServiceTotalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cntTxt, @NonNull View colorView, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.cntTxt = cntTxt;
    this.colorView = colorView;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonCustomerServiceTotalListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonCustomerServiceTotalListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below runs just when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.salon_customer_service_total_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonCustomerServiceTotalListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.cntTxt;
      TextView cntTxt = ViewBindings.findChildViewById(rootView, id);
      if (cntTxt == null) {
        break missingId;
      }

      // Any view matches View, so this lookup needs no type check; only absence stops binding, and
      // the message then names colorView.
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      return new SalonCustomerServiceTotalListItemBinding((LinearLayout) rootView, cntTxt,
          colorView, nameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
