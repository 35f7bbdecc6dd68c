/*
 * Holds direct references to the views of one inflated cashier_out_report_subview_e layout, so
 * callers can set texts without searching the tree again. Control runs from either inflate
 * overload into bind. bind looks up fourteen child views by R.id in a fixed order and passes them
 * to the private constructor, or throws a NullPointerException naming the first id it could not
 * find. Every field is final and set once, and getRoot hands back the same LinearLayout that bind
 * was given.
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
 * A view binding class for the layout file {@code cashier_out_report_subview_e.xml}.
 */
public final class CashierOutReportSubviewEBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after it is cast to LinearLayout; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualAmountInRegister;

  @NonNull
  public final TextView actualAmountInRegisterValue;

  /**
   * The one child bound as a LinearLayout instead of a TextView; if the view under
   * R.id.cashUnitFrm is of another type, the assignment in bind throws ClassCastException rather
   * than reporting it as missing.
   */
  @NonNull
  public final LinearLayout cashUnitFrm;

  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView titleUnit;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCash;

  @NonNull
  public final TextView totalCashValue;

  @NonNull
  public final TextView totalChecks;

  @NonNull
  public final TextView totalChecksValue;

  @NonNull
  public final TextView totalCreditcard;

  @NonNull
  public final TextView totalCreditcardValue;

  @NonNull
  public final TextView totalValue;

  private CashierOutReportSubviewEBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualAmountInRegister, @NonNull TextView actualAmountInRegisterValue,
      @NonNull LinearLayout cashUnitFrm, @NonNull TextView titleAmount,
      @NonNull TextView titleCount, @NonNull TextView titleUnit, @NonNull TextView total,
      @NonNull TextView totalCash, @NonNull TextView totalCashValue,
      @NonNull TextView totalChecks, @NonNull TextView totalChecksValue,
      @NonNull TextView totalCreditcard, @NonNull TextView totalCreditcardValue,
      @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.actualAmountInRegister = actualAmountInRegister;
    this.actualAmountInRegisterValue = actualAmountInRegisterValue;
    this.cashUnitFrm = cashUnitFrm;
    this.titleAmount = titleAmount;
    this.titleCount = titleCount;
    this.titleUnit = titleUnit;
    this.total = total;
    this.totalCash = totalCash;
    this.totalCashValue = totalCashValue;
    this.totalChecks = totalChecks;
    this.totalChecksValue = totalChecksValue;
    this.totalCreditcard = totalCreditcard;
    this.totalCreditcardValue = totalCreditcardValue;
    this.totalValue = totalValue;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static CashierOutReportSubviewEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static CashierOutReportSubviewEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater.inflate would return the parent instead of
    // the layout's root, and bind needs that root. Passing the parent still lets its layout params
    // be generated for the root.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewEBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if both R.id.title_count and R.id.total_value are absent, the title_count
    // lookup fails first, so id holds R.id.title_count at the break and only that name reaches the
    // message.
    missingId: {
      id = R.id.actual_amount_in_register;
      TextView actualAmountInRegister = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountInRegister == null) {
        break missingId;
      }

      id = R.id.actual_amount_in_register_value;
      TextView actualAmountInRegisterValue = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountInRegisterValue == null) {
        break missingId;
      }

      id = R.id.cashUnitFrm;
      LinearLayout cashUnitFrm = ViewBindings.findChildViewById(rootView, id);
      if (cashUnitFrm == null) {
        break missingId;
      }

      id = R.id.title_amount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.title_count;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.title_unit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_cash;
      TextView totalCash = ViewBindings.findChildViewById(rootView, id);
      if (totalCash == null) {
        break missingId;
      }

      id = R.id.total_cash_value;
      TextView totalCashValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCashValue == null) {
        break missingId;
      }

      id = R.id.total_checks;
      TextView totalChecks = ViewBindings.findChildViewById(rootView, id);
      if (totalChecks == null) {
        break missingId;
      }

      id = R.id.total_checks_value;
      TextView totalChecksValue = ViewBindings.findChildViewById(rootView, id);
      if (totalChecksValue == null) {
        break missingId;
      }

      id = R.id.total_creditcard;
      TextView totalCreditcard = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditcard == null) {
        break missingId;
      }

      id = R.id.total_creditcard_value;
      TextView totalCreditcardValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditcardValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CashierOutReportSubviewEBinding((LinearLayout) rootView, actualAmountInRegister,
          actualAmountInRegisterValue, cashUnitFrm, titleAmount, titleCount, titleUnit, total,
          totalCash, totalCashValue, totalChecks, totalChecksValue, totalCreditcard,
          totalCreditcardValue, totalValue);
    }
    // id was assigned just before the failed lookup, so getResourceName turns that integer into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
