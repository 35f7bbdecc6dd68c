/*
 * Binds the salon_appointment_month_item_group_view layout, whose LinearLayout root is exposed
 * both through getRoot and as rootFrm. It also exposes a dateTxt TextView, a ListView named
 * monthItemListView and a totalCntTxt TextView. The inflate overloads create the tree and call
 * bind. bind checks each child in turn and throws right away on the first one missing, rather than
 * breaking out of a labeled block.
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

public final class SalonAppointmentMonthItemGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ListView monthItemListView;

  @NonNull
  public final LinearLayout rootFrm;

  @NonNull
  public final TextView totalCntTxt;

  private SalonAppointmentMonthItemGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTxt, @NonNull ListView monthItemListView,
      @NonNull LinearLayout rootFrm, @NonNull TextView totalCntTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.monthItemListView = monthItemListView;
    this.rootFrm = rootFrm;
    this.totalCntTxt = totalCntTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentMonthItemGroupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonAppointmentMonthItemGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view. When attachToParent is true, addView attaches it
    // afterward, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.salon_appointment_month_item_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentMonthItemGroupViewBinding bind(@NonNull View rootView) {
    // The same id variable is reused for every lookup, and each failed lookup builds its message
    // from the id just tried. The first missing child is therefore the one reported; for example,
    // a missing monthItemListView stops bind before totalCntTxt is searched.
    int id = R.id.dateTxt;
    TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
    if (dateTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.monthItemListView;
    // The ListView type is enforced by the cast inside findChildViewById. A view of another class
    // with this id throws ClassCastException instead of the missing-view error.
    ListView monthItemListView = ViewBindings.findChildViewById(rootView, id);
    if (monthItemListView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootFrm is the root itself, so it needs no lookup. A non-LinearLayout root fails this cast
    // after dateTxt and monthItemListView have already been found.
    LinearLayout rootFrm = (LinearLayout) rootView;

    id = R.id.totalCntTxt;
    TextView totalCntTxt = ViewBindings.findChildViewById(rootView, id);
    if (totalCntTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and rootFrm are the same LinearLayout object.
    return new SalonAppointmentMonthItemGroupViewBinding((LinearLayout) rootView, dateTxt,
        monthItemListView, rootFrm, totalCntTxt);
  }
}
