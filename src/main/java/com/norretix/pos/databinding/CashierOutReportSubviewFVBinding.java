/*
 * Binds the eighteen TextViews of the cashier_out_report_subview_f_v layout, whose root is a
 * LinearLayout, to public final fields. inflate turns the layout into a view tree and passes its
 * root to bind. bind finds each required id under that root in declaration order and calls the
 * private constructor only when all eighteen are present. The first absent id ends the search and
 * is reported by name through a NullPointerException, so no partly filled binding is ever
 * returned.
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
 * Holds no state beyond the root and the views found under it. Each call to bind or inflate
 * creates a separate instance, and bindings of separate inflations hold separate views.
 */
public final class CashierOutReportSubviewFVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The balance, cash, checks, creditcard and debit rows each take three views, in the order
   * label, formula, value, and bind checks them in that same order. Balance has a fourth view,
   * balanceDiffrenceDetail.
   */
  @NonNull
  public final TextView balanceDefference;

  @NonNull
  public final TextView balanceDefferenceFormula;

  @NonNull
  public final TextView balanceDefferenceValue;

  @NonNull
  public final TextView balanceDiffrenceDetail;

  @NonNull
  public final TextView cashDifference;

  @NonNull
  public final TextView cashDifferenceFormula;

  @NonNull
  public final TextView cashDifferenceValue;

  @NonNull
  public final TextView checksDifference;

  @NonNull
  public final TextView checksDifferenceFormula;

  @NonNull
  public final TextView checksDifferenceValue;

  @NonNull
  public final TextView creditcardDifference;

  @NonNull
  public final TextView creditcardDifferenceFormula;

  @NonNull
  public final TextView creditcardDifferenceValue;

  @NonNull
  public final TextView debitDifference;

  @NonNull
  public final TextView debitDifferenceFormula;

  @NonNull
  public final TextView debitDifferenceValue;

  /**
   * total and totalValue use ids that the EV binding also looks up. Because bind searches only
   * inside the root it is given, these fields point at this layout's views.
   */
  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  private CashierOutReportSubviewFVBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceDefference, @NonNull TextView balanceDefferenceFormula,
      @NonNull TextView balanceDefferenceValue, @NonNull TextView balanceDiffrenceDetail,
      @NonNull TextView cashDifference, @NonNull TextView cashDifferenceFormula,
      @NonNull TextView cashDifferenceValue, @NonNull TextView checksDifference,
      @NonNull TextView checksDifferenceFormula, @NonNull TextView checksDifferenceValue,
      @NonNull TextView creditcardDifference, @NonNull TextView creditcardDifferenceFormula,
      @NonNull TextView creditcardDifferenceValue, @NonNull TextView debitDifference,
      @NonNull TextView debitDifferenceFormula, @NonNull TextView debitDifferenceValue,
      @NonNull TextView total, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.balanceDefference = balanceDefference;
    this.balanceDefferenceFormula = balanceDefferenceFormula;
    this.balanceDefferenceValue = balanceDefferenceValue;
    this.balanceDiffrenceDetail = balanceDiffrenceDetail;
    this.cashDifference = cashDifference;
    this.cashDifferenceFormula = cashDifferenceFormula;
    this.cashDifferenceValue = cashDifferenceValue;
    this.checksDifference = checksDifference;
    this.checksDifferenceFormula = checksDifferenceFormula;
    this.checksDifferenceValue = checksDifferenceValue;
    this.creditcardDifference = creditcardDifference;
    this.creditcardDifferenceFormula = creditcardDifferenceFormula;
    this.creditcardDifferenceValue = creditcardDifferenceValue;
    this.debitDifference = debitDifference;
    this.debitDifferenceFormula = debitDifferenceFormula;
    this.debitDifferenceValue = debitDifferenceValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind. For the inflate overloads this is the
    // newly inflated layout root, not the parent.
    return rootView;
  }

  @NonNull
  public static CashierOutReportSubviewFVBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: nothing is attached, and the caller must add
    // the returned root to a view hierarchy before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewFVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false has two effects. The inflater applies the
    // root's layout_ attributes against that parent type, yet it returns the layout root, which
    // bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_f_v, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewFVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which the error then names.
    int id;
    missingId: {
      // Example: if balance_defference_value is absent, the first two lookups succeed. The third
      // leaves id set to R.id.balance_defference_value and breaks, and the remaining fifteen ids
      // are never looked up, so only that one name appears in the error.
      id = R.id.balance_defference;
      TextView balanceDefference = rootView.findViewById(id);
      if (balanceDefference == null) {
        break missingId;
      }

      id = R.id.balance_defference_formula;
      TextView balanceDefferenceFormula = rootView.findViewById(id);
      if (balanceDefferenceFormula == null) {
        break missingId;
      }

      id = R.id.balance_defference_value;
      TextView balanceDefferenceValue = rootView.findViewById(id);
      if (balanceDefferenceValue == null) {
        break missingId;
      }

      id = R.id.balance_diffrence_detail;
      TextView balanceDiffrenceDetail = rootView.findViewById(id);
      if (balanceDiffrenceDetail == null) {
        break missingId;
      }

      id = R.id.cash_difference;
      TextView cashDifference = rootView.findViewById(id);
      if (cashDifference == null) {
        break missingId;
      }

      id = R.id.cash_difference_formula;
      TextView cashDifferenceFormula = rootView.findViewById(id);
      if (cashDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.cash_difference_value;
      TextView cashDifferenceValue = rootView.findViewById(id);
      if (cashDifferenceValue == null) {
        break missingId;
      }

      id = R.id.checks_difference;
      TextView checksDifference = rootView.findViewById(id);
      if (checksDifference == null) {
        break missingId;
      }

      id = R.id.checks_difference_formula;
      TextView checksDifferenceFormula = rootView.findViewById(id);
      if (checksDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.checks_difference_value;
      TextView checksDifferenceValue = rootView.findViewById(id);
      if (checksDifferenceValue == null) {
        break missingId;
      }

      id = R.id.creditcard_difference;
      TextView creditcardDifference = rootView.findViewById(id);
      if (creditcardDifference == null) {
        break missingId;
      }

      id = R.id.creditcard_difference_formula;
      TextView creditcardDifferenceFormula = rootView.findViewById(id);
      if (creditcardDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.creditcard_difference_value;
      TextView creditcardDifferenceValue = rootView.findViewById(id);
      if (creditcardDifferenceValue == null) {
        break missingId;
      }

      id = R.id.debit_difference;
      TextView debitDifference = rootView.findViewById(id);
      if (debitDifference == null) {
        break missingId;
      }

      id = R.id.debit_difference_formula;
      TextView debitDifferenceFormula = rootView.findViewById(id);
      if (debitDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.debit_difference_value;
      TextView debitDifferenceValue = rootView.findViewById(id);
      if (debitDifferenceValue == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CashierOutReportSubviewFVBinding((LinearLayout) rootView, balanceDefference,
          balanceDefferenceFormula, balanceDefferenceValue, balanceDiffrenceDetail, cashDifference,
          cashDifferenceFormula, cashDifferenceValue, checksDifference, checksDifferenceFormula,
          checksDifferenceValue, creditcardDifference, creditcardDifferenceFormula,
          creditcardDifferenceValue, debitDifference, debitDifferenceFormula, debitDifferenceValue,
          total, totalValue);
    }
    // getResourceName returns the full package:type/entry form, so the message names the missing
    // id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
