/*
 * Holds direct references to the views of one inflated cashier_out_report_subview_gh layout under
 * its LinearLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * looks up nineteen TextViews by R.id in declaration order and then calls the private constructor.
 * At the first null lookup it breaks out and throws a NullPointerException with that id's resource
 * name. Nothing is shared between instances: each inflate call builds and binds its own tree.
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
 * A view binding class for the layout file {@code cashier_out_report_subview_gh.xml}.
 */
public final class CashierOutReportSubviewGhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A single view with no Amount or Count partner, unlike the four giftcard groups declared after
   * it.
   */
  @NonNull
  public final TextView giftcard;

  /**
   * activation, disposal, recharge and sales each bind a label, an Amount view and a Count view,
   * in that order in bind.
   */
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

  /**
   * result stands alone, while resultShort is paired with resultShortValue; all three are looked
   * up after the giftcard views.
   */
  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultShort;

  @NonNull
  public final TextView resultShortValue;

  /**
   * The same id constants title_amount, title_count and title_unit appear in
   * CashierOutReportSubviewEBinding; each binding finds them only under its own rootView.
   */
  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView titleUnit;

  /**
   * Private and called only from bind after all nineteen lookups returned non-null, so each
   * instance holds no null field.
   */
  private CashierOutReportSubviewGhBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftcard, @NonNull TextView giftcardActivation,
      @NonNull TextView giftcardActivationAmount, @NonNull TextView giftcardActivationCount,
      @NonNull TextView giftcardDisposal, @NonNull TextView giftcardDisposalAmount,
      @NonNull TextView giftcardDisposalCount, @NonNull TextView giftcardRecharge,
      @NonNull TextView giftcardRechargeAmount, @NonNull TextView giftcardRechargeCount,
      @NonNull TextView giftcardSales, @NonNull TextView giftcardSalesAmount,
      @NonNull TextView giftcardSalesCount, @NonNull TextView result,
      @NonNull TextView resultShort, @NonNull TextView resultShortValue,
      @NonNull TextView titleAmount, @NonNull TextView titleCount, @NonNull TextView titleUnit) {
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

  /**
   * Narrowed to LinearLayout so callers avoid a cast when using the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached root with no container layout params; the caller adds it to a parent
   * later.
   */
  @NonNull
  public static CashierOutReportSubviewGhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static CashierOutReportSubviewGhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; with true, inflate would return the
    // parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_gh, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the new layout while still placing it in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportSubviewGhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if R.id.giftcard_recharge_count and R.id.title_unit are both missing, the
    // recharge lookup comes first, so id holds R.id.giftcard_recharge_count at the break and
    // title_unit is never searched.
    missingId: {
      id = R.id.giftcard;
      TextView giftcard = ViewBindings.findChildViewById(rootView, id);
      if (giftcard == null) {
        break missingId;
      }

      id = R.id.giftcard_activation;
      TextView giftcardActivation = ViewBindings.findChildViewById(rootView, id);
      if (giftcardActivation == null) {
        break missingId;
      }

      id = R.id.giftcard_activation_amount;
      TextView giftcardActivationAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardActivationAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_activation_count;
      TextView giftcardActivationCount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardActivationCount == null) {
        break missingId;
      }

      id = R.id.giftcard_disposal;
      TextView giftcardDisposal = ViewBindings.findChildViewById(rootView, id);
      if (giftcardDisposal == null) {
        break missingId;
      }

      id = R.id.giftcard_disposal_amount;
      TextView giftcardDisposalAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardDisposalAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_disposal_count;
      TextView giftcardDisposalCount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardDisposalCount == null) {
        break missingId;
      }

      id = R.id.giftcard_recharge;
      TextView giftcardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (giftcardRecharge == null) {
        break missingId;
      }

      id = R.id.giftcard_recharge_amount;
      TextView giftcardRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardRechargeAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_recharge_count;
      TextView giftcardRechargeCount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardRechargeCount == null) {
        break missingId;
      }

      id = R.id.giftcard_sales;
      TextView giftcardSales = ViewBindings.findChildViewById(rootView, id);
      if (giftcardSales == null) {
        break missingId;
      }

      id = R.id.giftcard_sales_amount;
      TextView giftcardSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardSalesAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_sales_count;
      TextView giftcardSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardSalesCount == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_short;
      TextView resultShort = ViewBindings.findChildViewById(rootView, id);
      if (resultShort == null) {
        break missingId;
      }

      id = R.id.result_short_value;
      TextView resultShortValue = ViewBindings.findChildViewById(rootView, id);
      if (resultShortValue == null) {
        break missingId;
      }

      // The title views are checked last, so a missing title view is reported only when every
      // giftcard and result view was found.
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

      // The cast needs the root to be a LinearLayout; another root type throws ClassCastException
      // here, after all nineteen lookups succeeded.
      return new CashierOutReportSubviewGhBinding((LinearLayout) rootView, giftcard,
          giftcardActivation, giftcardActivationAmount, giftcardActivationCount, giftcardDisposal,
          giftcardDisposalAmount, giftcardDisposalCount, giftcardRecharge, giftcardRechargeAmount,
          giftcardRechargeCount, giftcardSales, giftcardSalesAmount, giftcardSalesCount, result,
          resultShort, resultShortValue, titleAmount, titleCount, titleUnit);
    }
    // getResourceName maps the id left by the failed lookup to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
