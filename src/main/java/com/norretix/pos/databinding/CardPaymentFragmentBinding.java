/*
 * Binds the views of the card_payment_fragment layout to ten typed fields plus the root. Instances
 * are reached through the inflate overloads or through bind on an existing view tree. bind checks
 * the ids in a fixed order and builds the object only when all are found; otherwise it throws with
 * the name of the first one missing. The instance holds fixed references and no other state.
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

public final class CardPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installmentTitleText;

  @NonNull
  public final ToggleButton installmentToggleBtn;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderCardBalance;

  @NonNull
  public final TextView tenderCardBalanceLabel;

  @NonNull
  public final ImageView tenderCardExitBtn;

  /**
   * A ToggleButton here rather than a TextView, so the view with this id must be a ToggleButton or
   * a subclass of one. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToggleButton tenderCardReceived;

  @NonNull
  public final TextView tenderCardReceivedLabel;

  @NonNull
  public final TextView tenderCardTitle;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private CardPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installmentTitleText, @NonNull ToggleButton installmentToggleBtn,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderCardBalance,
      @NonNull TextView tenderCardBalanceLabel, @NonNull ImageView tenderCardExitBtn,
      @NonNull ToggleButton tenderCardReceived, @NonNull TextView tenderCardReceivedLabel,
      @NonNull TextView tenderCardTitle, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.installmentTitleText = installmentTitleText;
    this.installmentToggleBtn = installmentToggleBtn;
    this.numPadLayout = numPadLayout;
    this.tenderCardBalance = tenderCardBalance;
    this.tenderCardBalanceLabel = tenderCardBalanceLabel;
    this.tenderCardExitBtn = tenderCardExitBtn;
    this.tenderCardReceived = tenderCardReceived;
    this.tenderCardReceivedLabel = tenderCardReceivedLabel;
    this.tenderCardTitle = tenderCardTitle;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind needs.
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.card_payment_fragment, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break.
    int id;
    // Lookups run top to bottom and the first null breaks out, so only the earliest missing id in
    // this order is reported. For example, a missing installment_title_text hides a missing
    // titleFrm.
    missingId: {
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

      id = R.id.tender_card_balance;
      TextView tenderCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardBalance == null) {
        break missingId;
      }

      id = R.id.tender_card_balance_label;
      TextView tenderCardBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_exitBtn;
      ImageView tenderCardExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_received;
      ToggleButton tenderCardReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardReceived == null) {
        break missingId;
      }

      id = R.id.tender_card_received_label;
      TextView tenderCardReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_title;
      TextView tenderCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardTitle == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root itself must be a LinearLayout or the
      // cast throws ClassCastException.
      return new CardPaymentFragmentBinding((LinearLayout) rootView, installmentTitleText,
          installmentToggleBtn, numPadLayout, tenderCardBalance, tenderCardBalanceLabel,
          tenderCardExitBtn, tenderCardReceived, tenderCardReceivedLabel, tenderCardTitle,
          titleFrm);
    }
    // Builds the error from the full resource name of the missing id, so the exception names the
    // view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
