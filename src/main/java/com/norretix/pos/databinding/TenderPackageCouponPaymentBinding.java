/*
 * Binds the tender_package_coupon_payment layout, rooted at a LinearLayout, to typed references
 * for its exit and search buttons, keypad and two underline views. It also binds TextViews for the
 * coupon number, balance, item name, remaining count and received amount, each paired with a Txt
 * companion, plus a title. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also be called directly on a view inflated elsewhere. bind resolves all sixteen
 * children before constructing the object, so a built instance never holds a null reference and
 * keeps no other state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

/**
 * All public fields are final and set once by the private constructor, which only bind calls.
 */
public final class TenderPackageCouponPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Buttons are the first lookups in bind, so a missing exit button is reported ahead of
   * every other missing view.
   */
  @NonNull
  public final Button btnTenderPackageCouponExit;

  @NonNull
  public final Button btnTenderPackageCouponSearch;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  /**
   * Both underline fields are plain Views; bind only checks that they exist.
   */
  @NonNull
  public final View tenderPackageCouponNumberUnderline;

  @NonNull
  public final View tenderPackageCouponReceivedUnderline;

  @NonNull
  public final TextView tvPackageCouponNumber;

  /**
   * Each Txt field is looked up right after its partner, so if both of a pair are missing, the one
   * without Txt is named in the error.
   */
  @NonNull
  public final TextView tvPackageCouponNumberTxt;

  @NonNull
  public final TextView tvTenderBalance;

  @NonNull
  public final TextView tvTenderBalanceTxt;

  @NonNull
  public final TextView tvTenderPackageCouponItemName;

  @NonNull
  public final TextView tvTenderPackageCouponItemNameTxt;

  @NonNull
  public final TextView tvTenderPackageCouponRemainingCount;

  @NonNull
  public final TextView tvTenderPackageCouponRemainingCountTxt;

  @NonNull
  public final TextView tvTenderPackageCouponTitle;

  @NonNull
  public final TextView tvTenderReceived;

  @NonNull
  public final TextView tvTenderReceivedTxt;

  /**
   * Only stores the references; no null checks here, because bind has already done them.
   */
  private TenderPackageCouponPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTenderPackageCouponExit, @NonNull Button btnTenderPackageCouponSearch,
      @NonNull NumPadLayout_ numPadLayout, @NonNull View tenderPackageCouponNumberUnderline,
      @NonNull View tenderPackageCouponReceivedUnderline, @NonNull TextView tvPackageCouponNumber,
      @NonNull TextView tvPackageCouponNumberTxt, @NonNull TextView tvTenderBalance,
      @NonNull TextView tvTenderBalanceTxt, @NonNull TextView tvTenderPackageCouponItemName,
      @NonNull TextView tvTenderPackageCouponItemNameTxt,
      @NonNull TextView tvTenderPackageCouponRemainingCount,
      @NonNull TextView tvTenderPackageCouponRemainingCountTxt,
      @NonNull TextView tvTenderPackageCouponTitle, @NonNull TextView tvTenderReceived,
      @NonNull TextView tvTenderReceivedTxt) {
    this.rootView = rootView;
    this.btnTenderPackageCouponExit = btnTenderPackageCouponExit;
    this.btnTenderPackageCouponSearch = btnTenderPackageCouponSearch;
    this.numPadLayout = numPadLayout;
    this.tenderPackageCouponNumberUnderline = tenderPackageCouponNumberUnderline;
    this.tenderPackageCouponReceivedUnderline = tenderPackageCouponReceivedUnderline;
    this.tvPackageCouponNumber = tvPackageCouponNumber;
    this.tvPackageCouponNumberTxt = tvPackageCouponNumberTxt;
    this.tvTenderBalance = tvTenderBalance;
    this.tvTenderBalanceTxt = tvTenderBalanceTxt;
    this.tvTenderPackageCouponItemName = tvTenderPackageCouponItemName;
    this.tvTenderPackageCouponItemNameTxt = tvTenderPackageCouponItemNameTxt;
    this.tvTenderPackageCouponRemainingCount = tvTenderPackageCouponRemainingCount;
    this.tvTenderPackageCouponRemainingCountTxt = tvTenderPackageCouponRemainingCountTxt;
    this.tvTenderPackageCouponTitle = tvTenderPackageCouponTitle;
    this.tvTenderReceived = tvTenderReceived;
    this.tvTenderReceivedTxt = tvTenderReceivedTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderPackageCouponPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated with no container to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderPackageCouponPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and bind gets
    // that view rather than the parent. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.tender_package_coupon_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderPackageCouponPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break is the only way to reach the error path; every lookup sets id
    // before checking, so id names the view that was not found.
    missingId: {
      id = R.id.btnTenderPackageCouponExit;
      Button btnTenderPackageCouponExit = ViewBindings.findChildViewById(rootView, id);
      if (btnTenderPackageCouponExit == null) {
        break missingId;
      }

      id = R.id.btnTenderPackageCouponSearch;
      Button btnTenderPackageCouponSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTenderPackageCouponSearch == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tenderPackageCouponNumberUnderline;
      View tenderPackageCouponNumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPackageCouponNumberUnderline == null) {
        break missingId;
      }

      id = R.id.tenderPackageCouponReceivedUnderline;
      View tenderPackageCouponReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPackageCouponReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tvPackageCouponNumber;
      TextView tvPackageCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCouponNumber == null) {
        break missingId;
      }

      id = R.id.tvPackageCouponNumberTxt;
      TextView tvPackageCouponNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCouponNumberTxt == null) {
        break missingId;
      }

      // If tvTenderBalance and tvTenderReceived are both missing, bind stops at this eighth
      // lookup, and the message names only tvTenderBalance.
      id = R.id.tvTenderBalance;
      TextView tvTenderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderBalance == null) {
        break missingId;
      }

      id = R.id.tvTenderBalanceTxt;
      TextView tvTenderBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tvTenderPackageCouponItemName;
      TextView tvTenderPackageCouponItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderPackageCouponItemName == null) {
        break missingId;
      }

      id = R.id.tvTenderPackageCouponItemNameTxt;
      TextView tvTenderPackageCouponItemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderPackageCouponItemNameTxt == null) {
        break missingId;
      }

      id = R.id.tvTenderPackageCouponRemainingCount;
      TextView tvTenderPackageCouponRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderPackageCouponRemainingCount == null) {
        break missingId;
      }

      id = R.id.tvTenderPackageCouponRemainingCountTxt;
      TextView tvTenderPackageCouponRemainingCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderPackageCouponRemainingCountTxt == null) {
        break missingId;
      }

      id = R.id.tvTenderPackageCouponTitle;
      TextView tvTenderPackageCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderPackageCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvTenderReceived;
      TextView tvTenderReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderReceived == null) {
        break missingId;
      }

      id = R.id.tvTenderReceivedTxt;
      TextView tvTenderReceivedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderReceivedTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all sixteen lookups pass; any other root
      // type throws ClassCastException.
      return new TenderPackageCouponPaymentBinding((LinearLayout) rootView,
          btnTenderPackageCouponExit, btnTenderPackageCouponSearch, numPadLayout,
          tenderPackageCouponNumberUnderline, tenderPackageCouponReceivedUnderline,
          tvPackageCouponNumber, tvPackageCouponNumberTxt, tvTenderBalance, tvTenderBalanceTxt,
          tvTenderPackageCouponItemName, tvTenderPackageCouponItemNameTxt,
          tvTenderPackageCouponRemainingCount, tvTenderPackageCouponRemainingCountTxt,
          tvTenderPackageCouponTitle, tvTenderReceived, tvTenderReceivedTxt);
    }
    // Resolves the failing id to its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a full instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
