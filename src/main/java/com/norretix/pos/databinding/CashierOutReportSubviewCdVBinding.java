/*
 * Turns the cashier_out_report_subview_cd_v layout into one object that holds its root
 * LinearLayout and 27 TextViews as final fields. The inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on its own for a tree that already exists. bind
 * resolves each ID in declaration order inside a labeled block. A null result ends the search and
 * raises a NullPointerException naming that resource, so a returned instance always has every
 * field set.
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
 * This holds references only. Reading or writing the text of these views is left to the caller,
 * through the public fields.
 */
public final class CashierOutReportSubviewCdVBinding implements ViewBinding {
  /**
   * This is the root passed to bind. It is kept so that getRoot can hand back the whole subview
   * for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView is looked up by the ID whose snake_case form matches the field name, such
   * as beginning_balance_value for beginningBalanceValue.
   */
  @NonNull
  public final TextView beginningBalance;

  @NonNull
  public final TextView beginningBalanceValue;

  @NonNull
  public final TextView cash;

  /**
   * The *Formula fields come from their own IDs, such as cash_formula. They are looked up between
   * the label ID and the value ID of the same group.
   */
  @NonNull
  public final TextView cashFormula;

  @NonNull
  public final TextView cashValue;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView checkFormula;

  @NonNull
  public final TextView checkValue;

  @NonNull
  public final TextView creditcard;

  @NonNull
  public final TextView creditcardFormula;

  @NonNull
  public final TextView creditcardValue;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView debitFormula;

  @NonNull
  public final TextView debitValue;

  /**
   * estimate_balance_detail stands alone with no value or formula partner, and it is looked up
   * just before the estimated_amount_in_register group.
   */
  @NonNull
  public final TextView estimateBalanceDetail;

  @NonNull
  public final TextView estimatedAmountInRegister;

  @NonNull
  public final TextView estimatedAmountInRegisterFormula;

  @NonNull
  public final TextView estimatedAmountInRegisterValue;

  /**
   * giftcard has no value partner of its own. The three giftcard sub-pairs after it each have one.
   */
  @NonNull
  public final TextView giftcard;

  @NonNull
  public final TextView giftcardCash;

  @NonNull
  public final TextView giftcardCashValue;

  @NonNull
  public final TextView giftcardCheck;

  @NonNull
  public final TextView giftcardCheckValue;

  @NonNull
  public final TextView giftcardCreditcard;

  @NonNull
  public final TextView giftcardCreditcardValue;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  /**
   * The constructor is private and reached only from bind. All 27 parameters are TextViews, so the
   * order of the call in bind must stay aligned with this list, because the compiler cannot catch
   * a swap.
   */
  private CashierOutReportSubviewCdVBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beginningBalance, @NonNull TextView beginningBalanceValue,
      @NonNull TextView cash, @NonNull TextView cashFormula, @NonNull TextView cashValue,
      @NonNull TextView check, @NonNull TextView checkFormula, @NonNull TextView checkValue,
      @NonNull TextView creditcard, @NonNull TextView creditcardFormula,
      @NonNull TextView creditcardValue, @NonNull TextView debit, @NonNull TextView debitFormula,
      @NonNull TextView debitValue, @NonNull TextView estimateBalanceDetail,
      @NonNull TextView estimatedAmountInRegister,
      @NonNull TextView estimatedAmountInRegisterFormula,
      @NonNull TextView estimatedAmountInRegisterValue, @NonNull TextView giftcard,
      @NonNull TextView giftcardCash, @NonNull TextView giftcardCashValue,
      @NonNull TextView giftcardCheck, @NonNull TextView giftcardCheckValue,
      @NonNull TextView giftcardCreditcard, @NonNull TextView giftcardCreditcardValue,
      @NonNull TextView total, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.beginningBalance = beginningBalance;
    this.beginningBalanceValue = beginningBalanceValue;
    this.cash = cash;
    this.cashFormula = cashFormula;
    this.cashValue = cashValue;
    this.check = check;
    this.checkFormula = checkFormula;
    this.checkValue = checkValue;
    this.creditcard = creditcard;
    this.creditcardFormula = creditcardFormula;
    this.creditcardValue = creditcardValue;
    this.debit = debit;
    this.debitFormula = debitFormula;
    this.debitValue = debitValue;
    this.estimateBalanceDetail = estimateBalanceDetail;
    this.estimatedAmountInRegister = estimatedAmountInRegister;
    this.estimatedAmountInRegisterFormula = estimatedAmountInRegisterFormula;
    this.estimatedAmountInRegisterValue = estimatedAmountInRegisterValue;
    this.giftcard = giftcard;
    this.giftcardCash = giftcardCash;
    this.giftcardCashValue = giftcardCashValue;
    this.giftcardCheck = giftcardCheck;
    this.giftcardCheckValue = giftcardCheckValue;
    this.giftcardCreditcard = giftcardCreditcard;
    this.giftcardCreditcardValue = giftcardCreditcardValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  /**
   * This returns the LinearLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and no attachment. The returned root carries no parent layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static CashierOutReportSubviewCdVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CashierOutReportSubviewCdVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while the false flag makes inflate
    // return the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_cd_v, parent, false);
    // The view is attached only after inflation, so bind always searches the subview's own tree
    // and never the parent's other children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of this layout and a LinearLayout. Otherwise the final cast
   * throws a ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static CashierOutReportSubviewCdVBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on failure it holds the ID that just returned null.
    int id;
    // A break from any null check skips the return at the end of the block and falls through to
    // the throw. The throw therefore runs only when some lookup failed.
    missingId: {
      id = R.id.beginning_balance;
      TextView beginningBalance = rootView.findViewById(id);
      // findViewById yields null when the ID is absent from this tree, which is the only failure
      // this method checks for.
      if (beginningBalance == null) {
        break missingId;
      }

      id = R.id.beginning_balance_value;
      TextView beginningBalanceValue = rootView.findViewById(id);
      if (beginningBalanceValue == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = rootView.findViewById(id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_formula;
      TextView cashFormula = rootView.findViewById(id);
      if (cashFormula == null) {
        break missingId;
      }

      id = R.id.cash_value;
      TextView cashValue = rootView.findViewById(id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_formula;
      TextView checkFormula = rootView.findViewById(id);
      if (checkFormula == null) {
        break missingId;
      }

      id = R.id.check_value;
      TextView checkValue = rootView.findViewById(id);
      if (checkValue == null) {
        break missingId;
      }

      id = R.id.creditcard;
      TextView creditcard = rootView.findViewById(id);
      if (creditcard == null) {
        break missingId;
      }

      id = R.id.creditcard_formula;
      TextView creditcardFormula = rootView.findViewById(id);
      if (creditcardFormula == null) {
        break missingId;
      }

      id = R.id.creditcard_value;
      TextView creditcardValue = rootView.findViewById(id);
      if (creditcardValue == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = rootView.findViewById(id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.debit_formula;
      TextView debitFormula = rootView.findViewById(id);
      if (debitFormula == null) {
        break missingId;
      }

      id = R.id.debit_value;
      TextView debitValue = rootView.findViewById(id);
      if (debitValue == null) {
        break missingId;
      }

      // If several IDs are missing, only the first in this order is reported. For example, a
      // layout lacking both estimate_balance_detail and total reports estimate_balance_detail.
      id = R.id.estimate_balance_detail;
      TextView estimateBalanceDetail = rootView.findViewById(id);
      if (estimateBalanceDetail == null) {
        break missingId;
      }

      id = R.id.estimated_amount_in_register;
      TextView estimatedAmountInRegister = rootView.findViewById(id);
      if (estimatedAmountInRegister == null) {
        break missingId;
      }

      id = R.id.estimated_amount_in_register_formula;
      TextView estimatedAmountInRegisterFormula = rootView.findViewById(id);
      if (estimatedAmountInRegisterFormula == null) {
        break missingId;
      }

      id = R.id.estimated_amount_in_register_value;
      TextView estimatedAmountInRegisterValue = rootView.findViewById(id);
      if (estimatedAmountInRegisterValue == null) {
        break missingId;
      }

      // The giftcard lookups run label first and then each sub-pair in cash, check, creditcard
      // order.
      id = R.id.giftcard;
      TextView giftcard = rootView.findViewById(id);
      if (giftcard == null) {
        break missingId;
      }

      id = R.id.giftcard_cash;
      TextView giftcardCash = rootView.findViewById(id);
      if (giftcardCash == null) {
        break missingId;
      }

      id = R.id.giftcard_cash_value;
      TextView giftcardCashValue = rootView.findViewById(id);
      if (giftcardCashValue == null) {
        break missingId;
      }

      id = R.id.giftcard_check;
      TextView giftcardCheck = rootView.findViewById(id);
      if (giftcardCheck == null) {
        break missingId;
      }

      id = R.id.giftcard_check_value;
      TextView giftcardCheckValue = rootView.findViewById(id);
      if (giftcardCheckValue == null) {
        break missingId;
      }

      id = R.id.giftcard_creditcard;
      TextView giftcardCreditcard = rootView.findViewById(id);
      if (giftcardCreditcard == null) {
        break missingId;
      }

      id = R.id.giftcard_creditcard_value;
      TextView giftcardCreditcardValue = rootView.findViewById(id);
      if (giftcardCreditcardValue == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // total_value is the last check. Passing it means all 27 views exist.
      id = R.id.total_value;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // This is reached only after all 27 lookups are non-null. The unchecked cast makes a
      // non-LinearLayout root fail here.
      return new CashierOutReportSubviewCdVBinding((LinearLayout) rootView, beginningBalance,
          beginningBalanceValue, cash, cashFormula, cashValue, check, checkFormula, checkValue,
          creditcard, creditcardFormula, creditcardValue, debit, debitFormula, debitValue,
          estimateBalanceDetail, estimatedAmountInRegister, estimatedAmountInRegisterFormula,
          estimatedAmountInRegisterValue, giftcard, giftcardCash, giftcardCashValue, giftcardCheck,
          giftcardCheckValue, giftcardCreditcard, giftcardCreditcardValue, total, totalValue);
    }
    // getResourceName turns the integer ID into its package:type/entry form. A missing
    // cash_formula, for instance, yields a message ending in id/cash_formula.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that does not match this class fail at bind time. Returning a
    // partly filled object would defer the failure to some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
