/*
 * Holds direct references to the views of one inflated cashier_out_report_subview_f layout under
 * its LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up eighteen TextViews by R.id in declaration order and then calls the private constructor.
 * If a lookup returns null, it stops there and throws a NullPointerException carrying that id's
 * resource name. The fields are final and assigned once, so a binding always points at the views
 * of the tree it was built from.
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
 * A view binding class for the layout file {@code cashier_out_report_subview_f.xml}.
 */
public final class CashierOutReportSubviewFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from the layout ids by dropping underscores and capitalizing the next letter,
   * keeping the ids' spelling: balance_defference gives balanceDefference and
   * balance_diffrence_detail gives balanceDiffrenceDetail, so code referring to these views must
   * use exactly these names.
   */
  @NonNull
  public final TextView balanceDefference;

  @NonNull
  public final TextView balanceDefferenceFormula;

  @NonNull
  public final TextView balanceDefferenceValue;

  /**
   * The only view in the balance group without a Formula or Value counterpart; bind looks it up
   * right after balanceDefferenceValue.
   */
  @NonNull
  public final TextView balanceDiffrenceDetail;

  /**
   * cash, checks, creditcard and debit each contribute a label, a Formula view and a Value view,
   * bound in that order in bind.
   */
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
   * R.id.total is the same id constant used for total in CashierOutReportSubviewEBinding, but each
   * bind searches only under the rootView it is given, so which view this field gets depends only
   * on that tree.
   */
  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  /**
   * Private and called only from bind once all eighteen lookups succeeded, so no field of an
   * instance is null.
   */
  private CashierOutReportSubviewFBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the LinearLayout type, so callers get LinearLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root has no container layout params until a
   * caller adds it.
   */
  @NonNull
  public static CashierOutReportSubviewFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; with null, parent.addView throws
   * NullPointerException after the tree is inflated.
   */
  @NonNull
  public static CashierOutReportSubviewFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of the parent, which bind needs;
    // the parent argument still supplies layout params for that root.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewFBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, with both R.id.cash_difference_formula and R.id.debit_difference_value missing,
    // the cash lookup fails first, so id holds R.id.cash_difference_formula at the break and the
    // debit view is never searched.
    missingId: {
      id = R.id.balance_defference;
      TextView balanceDefference = ViewBindings.findChildViewById(rootView, id);
      if (balanceDefference == null) {
        break missingId;
      }

      id = R.id.balance_defference_formula;
      TextView balanceDefferenceFormula = ViewBindings.findChildViewById(rootView, id);
      if (balanceDefferenceFormula == null) {
        break missingId;
      }

      id = R.id.balance_defference_value;
      TextView balanceDefferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceDefferenceValue == null) {
        break missingId;
      }

      id = R.id.balance_diffrence_detail;
      TextView balanceDiffrenceDetail = ViewBindings.findChildViewById(rootView, id);
      if (balanceDiffrenceDetail == null) {
        break missingId;
      }

      id = R.id.cash_difference;
      TextView cashDifference = ViewBindings.findChildViewById(rootView, id);
      if (cashDifference == null) {
        break missingId;
      }

      id = R.id.cash_difference_formula;
      TextView cashDifferenceFormula = ViewBindings.findChildViewById(rootView, id);
      if (cashDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.cash_difference_value;
      TextView cashDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (cashDifferenceValue == null) {
        break missingId;
      }

      id = R.id.checks_difference;
      TextView checksDifference = ViewBindings.findChildViewById(rootView, id);
      if (checksDifference == null) {
        break missingId;
      }

      id = R.id.checks_difference_formula;
      TextView checksDifferenceFormula = ViewBindings.findChildViewById(rootView, id);
      if (checksDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.checks_difference_value;
      TextView checksDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (checksDifferenceValue == null) {
        break missingId;
      }

      id = R.id.creditcard_difference;
      TextView creditcardDifference = ViewBindings.findChildViewById(rootView, id);
      if (creditcardDifference == null) {
        break missingId;
      }

      id = R.id.creditcard_difference_formula;
      TextView creditcardDifferenceFormula = ViewBindings.findChildViewById(rootView, id);
      if (creditcardDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.creditcard_difference_value;
      TextView creditcardDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (creditcardDifferenceValue == null) {
        break missingId;
      }

      id = R.id.debit_difference;
      TextView debitDifference = ViewBindings.findChildViewById(rootView, id);
      if (debitDifference == null) {
        break missingId;
      }

      id = R.id.debit_difference_formula;
      TextView debitDifferenceFormula = ViewBindings.findChildViewById(rootView, id);
      if (debitDifferenceFormula == null) {
        break missingId;
      }

      id = R.id.debit_difference_value;
      TextView debitDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (debitDifferenceValue == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here, after all lookups passed.
      return new CashierOutReportSubviewFBinding((LinearLayout) rootView, balanceDefference,
          balanceDefferenceFormula, balanceDefferenceValue, balanceDiffrenceDetail, cashDifference,
          cashDifferenceFormula, cashDifferenceValue, checksDifference, checksDifferenceFormula,
          checksDifferenceValue, creditcardDifference, creditcardDifferenceFormula,
          creditcardDifferenceValue, debitDifference, debitDifferenceFormula, debitDifferenceValue,
          total, totalValue);
    }
    // id still holds the integer assigned just before the failed lookup; getResourceName turns it
    // into the full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
