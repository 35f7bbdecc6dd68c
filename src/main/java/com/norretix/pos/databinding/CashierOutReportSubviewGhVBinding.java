/*
 * Binds the nineteen TextViews of the cashier_out_report_subview_gh_v layout to public final
 * fields and keeps the layout's LinearLayout root for getRoot. Inflation comes first: an inflate
 * overload builds the tree. bind then checks each id under the root and only afterwards constructs
 * the object through the private constructor. Any id the layout lacks stops bind at that id with a
 * NullPointerException carrying the resource name, so callers never see null fields. The giftcard
 * activation, disposal, recharge and sales rows each bind a label, an amount and a count view.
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
 * findViewById runs once per field inside bind, so reading these fields later costs no further
 * search of the view tree. The fields are final, so the binding does not follow views that are
 * added or replaced after bind.
 */
public final class CashierOutReportSubviewGhVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftcard;

  @NonNull
  public final TextView giftcardActivation;

  @NonNull
  public final TextView giftcardActivationAmount;

  @NonNull
  public final TextView giftcardActivationCount;

  @NonNull
  public final TextView giftcardDisposal;

  @NonNull
  public final TextView giftcardDisposalAmount;

  @NonNull
  public final TextView giftcardDisposalCount;

  @NonNull
  public final TextView giftcardRecharge;

  @NonNull
  public final TextView giftcardRechargeAmount;

  @NonNull
  public final TextView giftcardRechargeCount;

  @NonNull
  public final TextView giftcardSales;

  @NonNull
  public final TextView giftcardSalesAmount;

  @NonNull
  public final TextView giftcardSalesCount;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultShort;

  @NonNull
  public final TextView resultShortValue;

  /**
   * titleAmount, titleCount and titleUnit use the same ids that CashierOutReportSubviewEVBinding
   * looks up. Because lookups are confined to this root, each binding holds the views of its own
   * layout.
   */
  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView titleUnit;

  /**
   * Receives views only from bind, which has already checked each one for null, so the constructor
   * stores them without checks.
   */
  private CashierOutReportSubviewGhVBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftcard, @NonNull TextView giftcardActivation,
      @NonNull TextView giftcardActivationAmount, @NonNull TextView giftcardActivationCount,
      @NonNull TextView giftcardDisposal, @NonNull TextView giftcardDisposalAmount,
      @NonNull TextView giftcardDisposalCount, @NonNull TextView giftcardRecharge,
      @NonNull TextView giftcardRechargeAmount, @NonNull TextView giftcardRechargeCount,
      @NonNull TextView giftcardSales, @NonNull TextView giftcardSalesAmount,
      @NonNull TextView giftcardSalesCount, @NonNull TextView result,
      @NonNull TextView resultShort, @NonNull TextView resultShortValue,
      @NonNull TextView titleAmount, @NonNull TextView titleCount,
      @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.giftcard = giftcard;
    this.giftcardActivation = giftcardActivation;
    this.giftcardActivationAmount = giftcardActivationAmount;
    this.giftcardActivationCount = giftcardActivationCount;
    this.giftcardDisposal = giftcardDisposal;
    this.giftcardDisposalAmount = giftcardDisposalAmount;
    this.giftcardDisposalCount = giftcardDisposalCount;
    this.giftcardRecharge = giftcardRecharge;
    this.giftcardRechargeAmount = giftcardRechargeAmount;
    this.giftcardRechargeCount = giftcardRechargeCount;
    this.giftcardSales = giftcardSales;
    this.giftcardSalesAmount = giftcardSalesAmount;
    this.giftcardSalesCount = giftcardSalesCount;
    this.result = result;
    this.resultShort = resultShort;
    this.resultShortValue = resultShortValue;
    this.titleAmount = titleAmount;
    this.titleCount = titleCount;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierOutReportSubviewGhVBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and a false attach flag. The result is detached, and the root's layout_
    // attributes are ignored because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewGhVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument here is the literal false. A true value would make the inflater
    // return parent, which bind would then cast to LinearLayout and search for ids, so attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_gh_v, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches parent.addView and throws there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewGhVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which the error then names.
    int id;
    missingId: {
      // Lookups follow the field order, starting with giftcard. If several ids are missing, only
      // the first one in this order is reported.
      id = R.id.giftcard;
      TextView giftcard = rootView.findViewById(id);
      if (giftcard == null) {
        break missingId;
      }

      id = R.id.giftcard_activation;
      TextView giftcardActivation = rootView.findViewById(id);
      if (giftcardActivation == null) {
        break missingId;
      }

      id = R.id.giftcard_activation_amount;
      TextView giftcardActivationAmount = rootView.findViewById(id);
      if (giftcardActivationAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_activation_count;
      TextView giftcardActivationCount = rootView.findViewById(id);
      if (giftcardActivationCount == null) {
        break missingId;
      }

      id = R.id.giftcard_disposal;
      TextView giftcardDisposal = rootView.findViewById(id);
      if (giftcardDisposal == null) {
        break missingId;
      }

      id = R.id.giftcard_disposal_amount;
      TextView giftcardDisposalAmount = rootView.findViewById(id);
      if (giftcardDisposalAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_disposal_count;
      TextView giftcardDisposalCount = rootView.findViewById(id);
      if (giftcardDisposalCount == null) {
        break missingId;
      }

      id = R.id.giftcard_recharge;
      TextView giftcardRecharge = rootView.findViewById(id);
      if (giftcardRecharge == null) {
        break missingId;
      }

      id = R.id.giftcard_recharge_amount;
      TextView giftcardRechargeAmount = rootView.findViewById(id);
      if (giftcardRechargeAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_recharge_count;
      TextView giftcardRechargeCount = rootView.findViewById(id);
      if (giftcardRechargeCount == null) {
        break missingId;
      }

      id = R.id.giftcard_sales;
      TextView giftcardSales = rootView.findViewById(id);
      if (giftcardSales == null) {
        break missingId;
      }

      id = R.id.giftcard_sales_amount;
      TextView giftcardSalesAmount = rootView.findViewById(id);
      if (giftcardSalesAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_sales_count;
      TextView giftcardSalesCount = rootView.findViewById(id);
      if (giftcardSalesCount == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_short;
      TextView resultShort = rootView.findViewById(id);
      if (resultShort == null) {
        break missingId;
      }

      id = R.id.result_short_value;
      TextView resultShortValue = rootView.findViewById(id);
      if (resultShortValue == null) {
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

      // Example: a layout holding all nineteen ids under a LinearLayout root reaches this line.
      // The same layout with any other root type would pass every lookup and then throw
      // ClassCastException at this cast.
      return new CashierOutReportSubviewGhVBinding((LinearLayout) rootView, giftcard,
          giftcardActivation, giftcardActivationAmount, giftcardActivationCount, giftcardDisposal,
          giftcardDisposalAmount, giftcardDisposalCount, giftcardRecharge, giftcardRechargeAmount,
          giftcardRechargeCount, giftcardSales, giftcardSalesAmount, giftcardSalesCount, result,
          resultShort, resultShortValue, titleAmount, titleCount, titleUnit);
    }
    // id now holds the id that failed. For example, it is R.id.title_unit when only the last
    // lookup failed after eighteen successes, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
