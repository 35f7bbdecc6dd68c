/*
 * Connects the easy_pay_payment_fragment layout to ten typed child views and its LinearLayout
 * root. inflate builds the tree and hands the root to bind, which looks each id up in the declared
 * order. If all ten are found, bind builds a holder whose fields never change. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class EasyPayPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installmentTitleText;

  @NonNull
  public final ToggleButton installmentToggleBtn;

  /**
   * The view under R.id.numPadLayout must be a NumPadLayout_ or a subclass of it, or bind fails
   * with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderBalance;

  @NonNull
  public final TextView tenderBalanceLabel;

  @NonNull
  public final ImageView tenderExitBtn;

  /**
   * Typed as a ToggleButton even though its neighbours tenderBalance and tenderReceivedLabel are
   * TextViews, so the layout must use a ToggleButton under this id.
   */
  @NonNull
  public final ToggleButton tenderReceived;

  @NonNull
  public final TextView tenderReceivedLabel;

  @NonNull
  public final TextView tenderTitle;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private, so bind is the only way to build an instance; the parameters follow the same order as
   * the lookups in bind.
   */
  private EasyPayPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installmentTitleText, @NonNull ToggleButton installmentToggleBtn,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderBalance,
      @NonNull TextView tenderBalanceLabel, @NonNull ImageView tenderExitBtn,
      @NonNull ToggleButton tenderReceived, @NonNull TextView tenderReceivedLabel,
      @NonNull TextView tenderTitle, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.installmentTitleText = installmentTitleText;
    this.installmentToggleBtn = installmentToggleBtn;
    this.numPadLayout = numPadLayout;
    this.tenderBalance = tenderBalance;
    this.tenderBalanceLabel = tenderBalanceLabel;
    this.tenderExitBtn = tenderExitBtn;
    this.tenderReceived = tenderReceived;
    this.tenderReceivedLabel = tenderReceivedLabel;
    this.tenderTitle = tenderTitle;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyPayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyPayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root rather than the
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.easy_pay_payment_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyPayPaymentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so later ids are not checked and only that one is
      // reported.
      id = R.id.installment_title_text;
      TextView installmentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitleText == null) {
        break missingId;
      }

      id = R.id.installment_toggle_btn;
      ToggleButton installmentToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (installmentToggleBtn == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_balance;
      TextView tenderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderBalance == null) {
        break missingId;
      }

      id = R.id.tender_balance_label;
      TextView tenderBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderBalanceLabel == null) {
        break missingId;
      }

      // The id mixes an underscore with camel case, which is why the field is tenderExitBtn while
      // the id is tender_exitBtn.
      id = R.id.tender_exitBtn;
      ImageView tenderExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_received;
      ToggleButton tenderReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderReceived == null) {
        break missingId;
      }

      id = R.id.tender_received_label;
      TextView tenderReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_title;
      TextView tenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderTitle == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; another root type
      // throws ClassCastException here.
      return new EasyPayPaymentFragmentBinding((LinearLayout) rootView, installmentTitleText,
          installmentToggleBtn, numPadLayout, tenderBalance, tenderBalanceLabel, tenderExitBtn,
          tenderReceived, tenderReceivedLabel, tenderTitle, titleFrm);
    }
    // Turns the last id that failed into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
