/*
 * Binds the views of the card_void_payment_fragment layout to eight typed fields plus the root.
 * Instances come from the inflate overloads or from bind on an existing view tree. bind checks
 * each id in order and throws with the first missing one's name rather than build a partial
 * object. References are fixed once construction finishes.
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

public final class CardVoidPaymentFragmentBinding implements ViewBinding {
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
  public final ImageView tenderCardExitBtn;

  @NonNull
  public final TextView tenderCardReceivedLabel;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Looked up last in bind, so if titleText and any earlier id are both missing, the earlier one
   * is reported.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private CardVoidPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installmentTitleText, @NonNull ToggleButton installmentToggleBtn,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderCardBalance,
      @NonNull ImageView tenderCardExitBtn, @NonNull TextView tenderCardReceivedLabel,
      @NonNull LinearLayout titleFrm, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.installmentTitleText = installmentTitleText;
    this.installmentToggleBtn = installmentToggleBtn;
    this.numPadLayout = numPadLayout;
    this.tenderCardBalance = tenderCardBalance;
    this.tenderCardExitBtn = tenderCardExitBtn;
    this.tenderCardReceivedLabel = tenderCardReceivedLabel;
    this.titleFrm = titleFrm;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVoidPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVoidPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the new root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.card_void_payment_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVoidPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id whose lookup came back
    // null.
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

      id = R.id.tender_card_exitBtn;
      ImageView tenderCardExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_received_label;
      TextView tenderCardReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardReceivedLabel == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root itself must be a LinearLayout or
      // the cast throws ClassCastException.
      return new CardVoidPaymentFragmentBinding((LinearLayout) rootView, installmentTitleText,
          installmentToggleBtn, numPadLayout, tenderCardBalance, tenderCardExitBtn,
          tenderCardReceivedLabel, titleFrm, titleText);
    }
    // Resolves the id to its full resource name for the message, so the caller sees which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
