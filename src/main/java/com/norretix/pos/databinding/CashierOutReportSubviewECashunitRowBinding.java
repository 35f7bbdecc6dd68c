/*
 * Holds references to the three TextViews of one inflated
 * cashier_out_report_subview_e_cashunit_row layout. inflate builds a fresh tree and hands its root
 * to bind, which finds each view by R.id. bind then calls the private constructor or throws a
 * NullPointerException naming the first missing id. Each inflate call yields a separate binding
 * with its own views.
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

/**
 * A view binding class for the layout file {@code cashier_out_report_subview_e_cashunit_row.xml}.
 */
public final class CashierOutReportSubviewECashunitRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitAmount;

  @NonNull
  public final TextView unitCount;

  @NonNull
  public final TextView unitName;

  private CashierOutReportSubviewECashunitRowBinding(@NonNull LinearLayout rootView,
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
  public static CashierOutReportSubviewECashunitRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewECashunitRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row's own view rather than the parent; attaching is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_e_cashunit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewECashunitRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If unitAmount is found but unitCount is not, id equals R.id.unitCount at the break, so the
    // exception names unitCount even when unitName is also absent.
    missingId: {
      id = R.id.unitAmount;
      TextView unitAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitAmount == null) {
        break missingId;
      }

      id = R.id.unitCount;
      TextView unitCount = ViewBindings.findChildViewById(rootView, id);
      if (unitCount == null) {
        break missingId;
      }

      id = R.id.unitName;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CashierOutReportSubviewECashunitRowBinding((LinearLayout) rootView, unitAmount,
          unitCount, unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
