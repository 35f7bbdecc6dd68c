/*
 * Binds the three TextViews of one cashier_out_report_subview_e_cashunit_row_v row under its
 * LinearLayout root, through the same inflate-then-bind path. bind checks the IDs unitAmount,
 * unitCount and unitName in that order and throws, naming the first one missing, before any
 * instance is created.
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

import com.norretix.pos.R;

/**
 * Each inflate call creates a new row, so callers that show several rows need one instance per
 * row.
 */
public final class CashierOutReportSubviewECashunitRowVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitAmount;

  @NonNull
  public final TextView unitCount;

  @NonNull
  public final TextView unitName;

  /**
   * The constructor is private and filled only by bind, with the three views in amount, count,
   * name order.
   */
  private CashierOutReportSubviewECashunitRowVBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitAmount, @NonNull TextView unitCount, @NonNull TextView unitName) {
    this.rootView = rootView;
    this.unitAmount = unitAmount;
    this.unitCount = unitCount;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierOutReportSubviewECashunitRowVBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewECashunitRowVBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added to it only after
    // inflation.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_e_cashunit_row_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewECashunitRowVBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.unitAmount;
      TextView unitAmount = rootView.findViewById(id);
      if (unitAmount == null) {
        break missingId;
      }

      id = R.id.unitCount;
      TextView unitCount = rootView.findViewById(id);
      if (unitCount == null) {
        break missingId;
      }

      id = R.id.unitName;
      TextView unitName = rootView.findViewById(id);
      if (unitName == null) {
        break missingId;
      }

      // This runs only when all three views were found. The cast requires the row root to be a
      // LinearLayout.
      return new CashierOutReportSubviewECashunitRowVBinding((LinearLayout) rootView, unitAmount,
          unitCount, unitName);
    }
    // getResourceName turns the failing ID into a name such as one ending in id/unitCount for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
