/*
 * Binds one employee row of the salon summary to two image views (ivClock, ivService) and two text
 * views (tvName, tvReservationCnt). Both inflate overloads funnel into bind, which finds each
 * child by id and builds the instance only when all four are present. Otherwise it throws, naming
 * the first absent id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonSummaryEmployeeListItemBinding implements ViewBinding {
  /**
   * Root of the row. getRoot hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReservationCnt;

  /**
   * Private, so an instance always comes from bind with every child confirmed non-null.
   */
  private SalonSummaryEmployeeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClock, @NonNull ImageView ivService, @NonNull TextView tvName,
      @NonNull TextView tvReservationCnt) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivService = ivService;
    this.tvName = tvName;
    this.tvReservationCnt = tvReservationCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSummaryEmployeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSummaryEmployeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is decided below, and attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.salon_summary_employee_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSummaryEmployeeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that after a break it still holds the missing id.
    // The two images are checked before the text views, so if both ivService and tvName are
    // absent, ivService is reported.
    missingId: {
      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReservationCnt;
      TextView tvReservationCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCnt == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout.
      return new SalonSummaryEmployeeListItemBinding((LinearLayout) rootView, ivClock, ivService,
          tvName, tvReservationCnt);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
