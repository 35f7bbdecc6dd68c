/*
 * Holds typed references to the text views of the cashier_out_report_subview_b layout, so callers
 * can set report text without repeated findViewById calls. Either inflate overload builds the view
 * tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up
 * every required child by id and builds a binding only when all of them are found; otherwise it
 * throws, so no half-filled object ever exists. After construction the fields never change, so a
 * binding stays usable as long as its root view does.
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
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class CashierOutReportSubviewBBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, narrowed to LinearLayout; getRoot
   * returns it so callers can add it to a screen or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field points to a view inside rootView's tree, so setting its text changes what
   * the root shows; the fields are final and are not rebound if the layout is inflated again.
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
   * Every argument after the root has type TextView, so the compiler cannot catch two swapped
   * arguments; the order here must match the call at the end of bind, or one field would end up
   * pointing at another row's view.
   */
  private CashierOutReportSubviewBBinding(@NonNull LinearLayout rootView, @NonNull TextView cash,
      @NonNull TextView cashValue, @NonNull TextView cashin, @NonNull TextView cashinValue,
      @NonNull TextView cashout, @NonNull TextView cashoutValue, @NonNull TextView check,
      @NonNull TextView checkValue, @NonNull TextView creditcard, @NonNull TextView creditcardValue,
      @NonNull TextView debit, @NonNull TextView debitValue,
      @NonNull TextView houseaccountPaymentCard,
      @NonNull TextView houseaccountPaymentCardValue,
      @NonNull TextView houseaccountPaymentCash,
      @NonNull TextView houseaccountPaymentCashValue,
      @NonNull TextView houseaccountPaymentCheck,
      @NonNull TextView houseaccountPaymentCheckValue, @NonNull TextView otherActivity,
      @NonNull TextView otherActivityDetail, @NonNull TextView otherActivityValue,
      @NonNull TextView refundCard, @NonNull TextView refundCardValue,
      @NonNull TextView refundCash, @NonNull TextView refundCashValue, @NonNull TextView total,
      @NonNull TextView totalValue) {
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
   * Returns the object held since construction and never inflates again, so repeated calls give
   * the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout parameters from a container; use the
   * three-argument form when the root will sit inside a known parent.
   */
  @NonNull
  public static CashierOutReportSubviewBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root, which bind needs; passing true
    // would make the inflater return the parent instead. When a parent is given, it still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_b, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; attaching
    // here, after inflation, keeps the returned root the layout's own.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding these ids, whether it was inflated here
   * or by other code. The lookups run in a fixed order and stop at the first missing view. For
   * example, if cash is present but cash_value is absent, id still holds R.id.cash_value when the
   * block is left, and the exception names that resource.
   */
  @NonNull
  public static CashierOutReportSubviewBBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was missing.
    int id;
    // The labelled block lets one exception path serve every lookup: a full run returns from
    // inside the block, so only a failed lookup reaches the code after it.
    missingId: {
      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_value;
      TextView cashValue = ViewBindings.findChildViewById(rootView, id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.cashin;
      TextView cashin = ViewBindings.findChildViewById(rootView, id);
      if (cashin == null) {
        break missingId;
      }

      id = R.id.cashin_value;
      TextView cashinValue = ViewBindings.findChildViewById(rootView, id);
      if (cashinValue == null) {
        break missingId;
      }

      id = R.id.cashout;
      TextView cashout = ViewBindings.findChildViewById(rootView, id);
      if (cashout == null) {
        break missingId;
      }

      id = R.id.cashout_value;
      TextView cashoutValue = ViewBindings.findChildViewById(rootView, id);
      if (cashoutValue == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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

      id = R.id.debit_value;
      TextView debitValue = ViewBindings.findChildViewById(rootView, id);
      if (debitValue == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_card;
      TextView houseaccountPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountPaymentCard == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_card_value;
      TextView houseaccountPaymentCardValue = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountPaymentCardValue == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_cash;
      TextView houseaccountPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountPaymentCash == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_cash_value;
      TextView houseaccountPaymentCashValue = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountPaymentCashValue == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_check;
      TextView houseaccountPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountPaymentCheck == null) {
        break missingId;
      }

      id = R.id.houseaccount_payment_check_value;
      TextView houseaccountPaymentCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountPaymentCheckValue == null) {
        break missingId;
      }

      id = R.id.other_activity;
      TextView otherActivity = ViewBindings.findChildViewById(rootView, id);
      if (otherActivity == null) {
        break missingId;
      }

      id = R.id.other_activity_detail;
      TextView otherActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (otherActivityDetail == null) {
        break missingId;
      }

      id = R.id.other_activity_value;
      TextView otherActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (otherActivityValue == null) {
        break missingId;
      }

      id = R.id.refund_card;
      TextView refundCard = ViewBindings.findChildViewById(rootView, id);
      if (refundCard == null) {
        break missingId;
      }

      id = R.id.refund_card_value;
      TextView refundCardValue = ViewBindings.findChildViewById(rootView, id);
      if (refundCardValue == null) {
        break missingId;
      }

      id = R.id.refund_cash;
      TextView refundCash = ViewBindings.findChildViewById(rootView, id);
      if (refundCash == null) {
        break missingId;
      }

      id = R.id.refund_cash_value;
      TextView refundCashValue = ViewBindings.findChildViewById(rootView, id);
      if (refundCashValue == null) {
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

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here once every lookup has succeeded.
      return new CashierOutReportSubviewBBinding((LinearLayout) rootView, cash, cashValue, cashin,
          cashinValue, cashout, cashoutValue, check, checkValue, creditcard, creditcardValue, debit,
          debitValue, houseaccountPaymentCard, houseaccountPaymentCardValue, houseaccountPaymentCash,
          houseaccountPaymentCashValue, houseaccountPaymentCheck, houseaccountPaymentCheckValue,
          otherActivity, otherActivityDetail, otherActivityValue, refundCard, refundCardValue,
          refundCash, refundCashValue, total, totalValue);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the method's non-null return promise for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
