/*
 * Turns the cashier_out_report_subview_b_v layout into one object that holds its root LinearLayout
 * and 27 TextViews as final fields, so callers reach each view directly instead of looking it up
 * again. Both inflate overloads end in bind, and bind is also the entry point for a view tree that
 * already exists. bind looks up each required ID in a fixed order inside a labeled block. The
 * first lookup that comes back null leaves the block, and bind throws with that ID's resource
 * name. Only a complete set of views reaches the private constructor, so no instance has a null
 * field.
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
 * Each instance is only a set of references into one view tree. It holds no other state and never
 * looks views up again, so it stays valid only while that tree is the one on screen.
 */
public final class CashierOutReportSubviewBVBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and it is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public TextView field below is filled once by bind from the ID whose snake_case name
   * matches the field name, for example cash_value for cashValue.
   */
  @NonNull
  public final TextView cash;

  @NonNull
  public final TextView cashValue;

  @NonNull
  public final TextView cashin;

  @NonNull
  public final TextView cashinValue;

  @NonNull
  public final TextView cashout;

  @NonNull
  public final TextView cashoutValue;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView checkValue;

  @NonNull
  public final TextView creditcard;

  @NonNull
  public final TextView creditcardValue;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView debitValue;

  /**
   * The three house-account pairs follow the same lookup rule as the other fields. They are
   * checked in card, cash, check order, which decides which ID is reported if more than one is
   * absent.
   */
  @NonNull
  public final TextView houseaccountPaymentCard;

  @NonNull
  public final TextView houseaccountPaymentCardValue;

  @NonNull
  public final TextView houseaccountPaymentCash;

  @NonNull
  public final TextView houseaccountPaymentCashValue;

  @NonNull
  public final TextView houseaccountPaymentCheck;

  @NonNull
  public final TextView houseaccountPaymentCheckValue;

  @NonNull
  public final TextView otherActivity;

  @NonNull
  public final TextView otherActivityDetail;

  @NonNull
  public final TextView otherActivityValue;

  @NonNull
  public final TextView refundCard;

  @NonNull
  public final TextView refundCardValue;

  @NonNull
  public final TextView refundCash;

  @NonNull
  public final TextView refundCashValue;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its argument order
   * must match the call at the end of bind field for field; because every argument is a TextView,
   * a swapped pair would still compile but would fill the wrong field.
   */
  private CashierOutReportSubviewBVBinding(@NonNull LinearLayout rootView, @NonNull TextView cash,
      @NonNull TextView cashValue, @NonNull TextView cashin, @NonNull TextView cashinValue,
      @NonNull TextView cashout, @NonNull TextView cashoutValue, @NonNull TextView check,
      @NonNull TextView checkValue, @NonNull TextView creditcard, @NonNull TextView creditcardValue,
      @NonNull TextView debit, @NonNull TextView debitValue,
      @NonNull TextView houseaccountPaymentCard,
      @NonNull TextView houseaccountPaymentCardValue, @NonNull TextView houseaccountPaymentCash,
      @NonNull TextView houseaccountPaymentCashValue, @NonNull TextView houseaccountPaymentCheck,
      @NonNull TextView houseaccountPaymentCheckValue, @NonNull TextView otherActivity,
      @NonNull TextView otherActivityDetail, @NonNull TextView otherActivityValue,
      @NonNull TextView refundCard, @NonNull TextView refundCardValue, @NonNull TextView refundCash,
      @NonNull TextView refundCashValue, @NonNull TextView total, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.cash = cash;
    this.cashValue = cashValue;
    this.cashin = cashin;
    this.cashinValue = cashinValue;
    this.cashout = cashout;
    this.cashoutValue = cashoutValue;
    this.check = check;
    this.checkValue = checkValue;
    this.creditcard = creditcard;
    this.creditcardValue = creditcardValue;
    this.debit = debit;
    this.debitValue = debitValue;
    this.houseaccountPaymentCard = houseaccountPaymentCard;
    this.houseaccountPaymentCardValue = houseaccountPaymentCardValue;
    this.houseaccountPaymentCash = houseaccountPaymentCash;
    this.houseaccountPaymentCashValue = houseaccountPaymentCashValue;
    this.houseaccountPaymentCheck = houseaccountPaymentCheck;
    this.houseaccountPaymentCheckValue = houseaccountPaymentCheckValue;
    this.otherActivity = otherActivity;
    this.otherActivityDetail = otherActivityDetail;
    this.otherActivityValue = otherActivityValue;
    this.refundCard = refundCard;
    this.refundCardValue = refundCardValue;
    this.refundCash = refundCash;
    this.refundCashValue = refundCashValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  /**
   * This satisfies the ViewBinding contract, so code written against the interface can add or show
   * the layout without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This gives the view no parent, so the layout is inflated without parent layout params. Callers
   * must add getRoot() to a container themselves if it is to appear.
   */
  @NonNull
  public static CashierOutReportSubviewBVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static CashierOutReportSubviewBVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root. The false
    // flag holds attachment back so that the root View itself comes back and can be handed to
    // bind.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_b_v, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater attach. It
    // also keeps root pointing at the layout's own LinearLayout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Any other type fails at the cast in the
   * return statement with a ClassCastException, even when every ID is found.
   */
  @NonNull
  public static CashierOutReportSubviewBVBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. After a break it therefore names the first
    // view that is missing.
    int id;
    // Each null check breaks out of this block, which jumps past the success return straight to
    // the throw below. That is why the throw can only run when some lookup failed.
    missingId: {
      id = R.id.cash;
      TextView cash = rootView.findViewById(id);
      // findViewById returns null when no view in the tree carries the ID, so a layout edit that
      // removes or renames an ID ends up here.
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_value;
      TextView cashValue = rootView.findViewById(id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.cashin;
      TextView cashin = rootView.findViewById(id);
      if (cashin == null) {
        break missingId;
      }

      id = R.id.cashin_value;
      TextView cashinValue = rootView.findViewById(id);
      if (cashinValue == null) {
        break missingId;
      }

      id = R.id.cashout;
      TextView cashout = rootView.findViewById(id);
      if (cashout == null) {
        break missingId;
      }

      id = R.id.cashout_value;
      TextView cashoutValue = rootView.findViewById(id);
      if (cashoutValue == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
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

      id = R.id.debit_value;
      TextView debitValue = rootView.findViewById(id);
      if (debitValue == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_card;
      TextView houseaccountPaymentCard = rootView.findViewById(id);
      if (houseaccountPaymentCard == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_card_value;
      TextView houseaccountPaymentCardValue = rootView.findViewById(id);
      if (houseaccountPaymentCardValue == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_cash;
      TextView houseaccountPaymentCash = rootView.findViewById(id);
      if (houseaccountPaymentCash == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_cash_value;
      TextView houseaccountPaymentCashValue = rootView.findViewById(id);
      if (houseaccountPaymentCashValue == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_check;
      TextView houseaccountPaymentCheck = rootView.findViewById(id);
      if (houseaccountPaymentCheck == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_check_value;
      TextView houseaccountPaymentCheckValue = rootView.findViewById(id);
      if (houseaccountPaymentCheckValue == null) {
        break missingId;
      }

      // other_activity_detail is looked up between the label and value IDs. Reordering these
      // lookups changes only which ID is reported when several are missing, not the result on
      // success.
      id = R.id.other_activity;
      TextView otherActivity = rootView.findViewById(id);
      if (otherActivity == null) {
        break missingId;
      }

      id = R.id.other_activity_detail;
      TextView otherActivityDetail = rootView.findViewById(id);
      if (otherActivityDetail == null) {
        break missingId;
      }

      id = R.id.other_activity_value;
      TextView otherActivityValue = rootView.findViewById(id);
      if (otherActivityValue == null) {
        break missingId;
      }

      id = R.id.refund_card;
      TextView refundCard = rootView.findViewById(id);
      if (refundCard == null) {
        break missingId;
      }

      id = R.id.refund_card_value;
      TextView refundCardValue = rootView.findViewById(id);
      if (refundCardValue == null) {
        break missingId;
      }

      id = R.id.refund_cash;
      TextView refundCash = rootView.findViewById(id);
      if (refundCash == null) {
        break missingId;
      }

      id = R.id.refund_cash_value;
      TextView refundCashValue = rootView.findViewById(id);
      if (refundCashValue == null) {
        break missingId;
      }

      // The total pair is checked last. In a layout that lacks every ID, cash is the one that gets
      // reported, because it is looked up first.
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

      // This is reached only after all 27 lookups succeed. The unchecked cast relies on the
      // layout's root being a LinearLayout.
      return new CashierOutReportSubviewBVBinding((LinearLayout) rootView, cash, cashValue, cashin,
          cashinValue, cashout, cashoutValue, check, checkValue, creditcard, creditcardValue, debit,
          debitValue, houseaccountPaymentCard, houseaccountPaymentCardValue,
          houseaccountPaymentCash, houseaccountPaymentCashValue, houseaccountPaymentCheck,
          houseaccountPaymentCheckValue, otherActivity, otherActivityDetail, otherActivityValue,
          refundCard, refundCardValue, refundCash, refundCashValue, total, totalValue);
    }
    // getResourceName returns the full package:type/entry name. For example, a layout missing
    // cash_value but holding cash produces a message ending in id/cash_value.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, so a broken layout fails at
    // bind time rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
