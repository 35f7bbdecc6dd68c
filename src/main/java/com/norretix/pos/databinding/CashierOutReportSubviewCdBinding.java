/*
 * Gives typed access to the text views of the cashier_out_report_subview_cd layout, which holds
 * label, formula and value views for several report rows. The inflate methods create the tree from
 * that layout and pass it to bind, and bind may also be called directly on a tree built elsewhere.
 * bind finds each required view by id in a fixed order and builds the binding only if none is
 * missing; otherwise it throws, naming the first absent id. Once built, the binding only holds
 * references, and its final fields are never reassigned.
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
 * Created only through bind, since the constructor is private, so no instance exists with a
 * missing view.
 */
public final class CashierOutReportSubviewCdBinding implements ViewBinding {
  /**
   * Kept as the LinearLayout that bind received and handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field refers to a view within rootView, so writing text to it updates the
   * displayed root; a layout inflated again needs a new binding.
   */
  @NonNull
  public final TextView beginningBalance;

  @NonNull
  public final TextView beginningBalanceValue;

  @NonNull
  public final TextView cash;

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

  @NonNull
  public final TextView estimateBalanceDetail;

  @NonNull
  public final TextView estimatedAmountInRegister;

  @NonNull
  public final TextView estimatedAmountInRegisterFormula;

  @NonNull
  public final TextView estimatedAmountInRegisterValue;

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
   * All parameters after the root are TextViews, so a misordered argument still compiles; this
   * order must stay in step with the call at the end of bind, or a field would point at the wrong
   * view.
   */
  private CashierOutReportSubviewCdBinding(@NonNull LinearLayout rootView,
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
   * Returns the stored root rather than inflating anew, so each call yields the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is inflated without a container's layout parameters and
   * is not attached anywhere.
   */
  @NonNull
  public static CashierOutReportSubviewCdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root, not the parent, while still
    // taking layout parameters from the parent when one is given.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_cd, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the attach, a failing lookup leaves the root already added to parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing every id below. If a lookup fails, for example if
   * giftcard is found but giftcard_cash is not, id is left at R.id.giftcard_cash and that resource
   * name goes into the exception message. Each failure exits at the first missing view, so the
   * message names only one id even when several are absent.
   */
  @NonNull
  public static CashierOutReportSubviewCdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was missing.
    int id;
    // A successful pass returns from inside this block, so only a failed lookup falls through to
    // the exception code after it.
    missingId: {
      id = R.id.beginning_balance;
      TextView beginningBalance = ViewBindings.findChildViewById(rootView, id);
      if (beginningBalance == null) {
        break missingId;
      }

      id = R.id.beginning_balance_value;
      TextView beginningBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (beginningBalanceValue == null) {
        break missingId;
      }

      // Ids such as cash, check, total and their value views are also looked up by the binding for
      // cashier_out_report_subview_b; each lookup searches only below the rootView given here, so
      // the two layouts do not interfere.
      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_formula;
      TextView cashFormula = ViewBindings.findChildViewById(rootView, id);
      if (cashFormula == null) {
        break missingId;
      }

      id = R.id.cash_value;
      TextView cashValue = ViewBindings.findChildViewById(rootView, id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_formula;
      TextView checkFormula = ViewBindings.findChildViewById(rootView, id);
      if (checkFormula == null) {
        break missingId;
      }

      id = R.id.check_value;
      TextView checkValue = ViewBindings.findChildViewById(rootView, id);
      if (checkValue == null) {
        break missingId;
      }

      id = R.id.creditcard;
      TextView creditcard = ViewBindings.findChildViewById(rootView, id);
      if (creditcard == null) {
        break missingId;
      }

      id = R.id.creditcard_formula;
      TextView creditcardFormula = ViewBindings.findChildViewById(rootView, id);
      if (creditcardFormula == null) {
        break missingId;
      }

      id = R.id.creditcard_value;
      TextView creditcardValue = ViewBindings.findChildViewById(rootView, id);
      if (creditcardValue == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.debit_formula;
      TextView debitFormula = ViewBindings.findChildViewById(rootView, id);
      if (debitFormula == null) {
        break missingId;
      }

      id = R.id.debit_value;
      TextView debitValue = ViewBindings.findChildViewById(rootView, id);
      if (debitValue == null) {
        break missingId;
      }

      id = R.id.estimate_balance_detail;
      TextView estimateBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (estimateBalanceDetail == null) {
        break missingId;
      }

      id = R.id.estimated_amount_in_register;
      TextView estimatedAmountInRegister = ViewBindings.findChildViewById(rootView, id);
      if (estimatedAmountInRegister == null) {
        break missingId;
      }

      id = R.id.estimated_amount_in_register_formula;
      TextView estimatedAmountInRegisterFormula = ViewBindings.findChildViewById(rootView, id);
      if (estimatedAmountInRegisterFormula == null) {
        break missingId;
      }

      id = R.id.estimated_amount_in_register_value;
      TextView estimatedAmountInRegisterValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedAmountInRegisterValue == null) {
        break missingId;
      }

      id = R.id.giftcard;
      TextView giftcard = ViewBindings.findChildViewById(rootView, id);
      if (giftcard == null) {
        break missingId;
      }

      id = R.id.giftcard_cash;
      TextView giftcardCash = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCash == null) {
        break missingId;
      }

      id = R.id.giftcard_cash_value;
      TextView giftcardCashValue = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCashValue == null) {
        break missingId;
      }

      id = R.id.giftcard_check;
      TextView giftcardCheck = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCheck == null) {
        break missingId;
      }

      id = R.id.giftcard_check_value;
      TextView giftcardCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCheckValue == null) {
        break missingId;
      }

      id = R.id.giftcard_creditcard;
      TextView giftcardCreditcard = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCreditcard == null) {
        break missingId;
      }

      id = R.id.giftcard_creditcard_value;
      TextView giftcardCreditcardValue = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCreditcardValue == null) {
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

      // Casting the root to LinearLayout happens only after every lookup has succeeded; a root of
      // another type throws ClassCastException at this point.
      return new CashierOutReportSubviewCdBinding((LinearLayout) rootView, beginningBalance,
          beginningBalanceValue, cash, cashFormula, cashValue, check, checkFormula, checkValue,
          creditcard, creditcardFormula, creditcardValue, debit, debitFormula, debitValue,
          estimateBalanceDetail, estimatedAmountInRegister, estimatedAmountInRegisterFormula,
          estimatedAmountInRegisterValue, giftcard, giftcardCash, giftcardCashValue, giftcardCheck,
          giftcardCheckValue, giftcardCreditcard, giftcardCreditcardValue, total, totalValue);
    }
    // Converts the numeric id of the missing view into its package:type/entry resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return type
    // holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
