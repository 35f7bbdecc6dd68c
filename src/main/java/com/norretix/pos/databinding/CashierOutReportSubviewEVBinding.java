/*
 * Binds the views of the cashier_out_report_subview_e_v layout to typed final fields, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind can also be called on a root inflated elsewhere. It looks up
 * fourteen ids in a fixed order and passes the views to the private constructor. If a lookup finds
 * nothing, bind stops with a NullPointerException naming that id, so every instance holds all of
 * its views.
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
 * Instances come only from bind, because the constructor is private. The fields never change after
 * construction and keep references into the one view tree that was given to bind.
 */
public final class CashierOutReportSubviewEVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualAmountInRegister;

  @NonNull
  public final TextView actualAmountInRegisterValue;

  /**
   * This is the only field that is a LinearLayout rather than a TextView. The view with id
   * cashUnitFrm must therefore be a LinearLayout, or bind fails with a ClassCastException instead
   * of the missing-view error.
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

  private CashierOutReportSubviewEVBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierOutReportSubviewEVBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. The caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewEVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself and not
    // the parent; the addView call below does the attaching. parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_e_v, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewEVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which the error then names.
    int id;
    missingId: {
      // Ids are searched only under rootView. Ids that other layouts also use, such as
      // title_amount, therefore resolve to this layout's own views.
      id = R.id.actual_amount_in_register;
      TextView actualAmountInRegister = rootView.findViewById(id);
      if (actualAmountInRegister == null) {
        break missingId;
      }

      id = R.id.actual_amount_in_register_value;
      TextView actualAmountInRegisterValue = rootView.findViewById(id);
      if (actualAmountInRegisterValue == null) {
        break missingId;
      }

      id = R.id.cashUnitFrm;
      LinearLayout cashUnitFrm = rootView.findViewById(id);
      if (cashUnitFrm == null) {
        break missingId;
      }

      id = R.id.title_amount;
      TextView titleAmount = rootView.findViewById(id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.title_count;
      TextView titleCount = rootView.findViewById(id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.title_unit;
      TextView titleUnit = rootView.findViewById(id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_cash;
      TextView totalCash = rootView.findViewById(id);
      if (totalCash == null) {
        break missingId;
      }

      id = R.id.total_cash_value;
      TextView totalCashValue = rootView.findViewById(id);
      if (totalCashValue == null) {
        break missingId;
      }

      id = R.id.total_checks;
      TextView totalChecks = rootView.findViewById(id);
      if (totalChecks == null) {
        break missingId;
      }

      id = R.id.total_checks_value;
      TextView totalChecksValue = rootView.findViewById(id);
      if (totalChecksValue == null) {
        break missingId;
      }

      id = R.id.total_creditcard;
      TextView totalCreditcard = rootView.findViewById(id);
      if (totalCreditcard == null) {
        break missingId;
      }

      id = R.id.total_creditcard_value;
      TextView totalCreditcardValue = rootView.findViewById(id);
      if (totalCreditcardValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout. A root of any other
      // type fails here with a ClassCastException, after every child lookup has already passed.
      return new CashierOutReportSubviewEVBinding((LinearLayout) rootView, actualAmountInRegister,
          actualAmountInRegisterValue, cashUnitFrm, titleAmount, titleCount, titleUnit, total,
          totalCash, totalCashValue, totalChecks, totalChecksValue, totalCreditcard,
          totalCreditcardValue, totalValue);
    }
    // Example: in a layout without total_value, all thirteen earlier lookups succeed and id is
    // left at R.id.total_value. The message then ends with that resource's name in
    // package:id/total_value form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
