/*
 * Holds typed references to the views of the tender_offlinecc_payment_ivy layout: a number pad,
 * twelve card toggle buttons, balance and received text, an exit image and a title frame. The
 * inflate overloads inflate that layout and pass its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind resolves every ID under the root and throws, naming the first
 * one it cannot find. An instance is created only once all twenty-two child views are found, and
 * the root must be a LinearLayout, which getRoot returns.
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

import com.norretix.pos.R;
import com.norretix.pos.util.NumPadLayout_;

public final class TenderOfflineccPaymentIvyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's NumPadLayout_ view class, so the view at this ID must be that class or
   * a subclass of it for bind to succeed.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final ToggleButton simpleReceipt;

  @NonNull
  public final TextView tenderOffliceccTitle;

  @NonNull
  public final TextView tenderOfflineccBalance;

  @NonNull
  public final TextView tenderOfflineccBalanceLabel;

  /**
   * Twelve card toggles map to IDs tender_offlinecc_card_1_btn through
   * tender_offlinecc_card_12_btn, each as a separate field rather than an array. Adding one takes
   * a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final ToggleButton tenderOfflineccCard10Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard11Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard12Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard1Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard2Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard3Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard4Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard5Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard6Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard7Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard8Btn;

  @NonNull
  public final ToggleButton tenderOfflineccCard9Btn;

  @NonNull
  public final ImageView tenderOfflineccExitBtn;

  @NonNull
  public final TextView tenderOfflineccReceived;

  @NonNull
  public final TextView tenderOfflineccReceivedLabel;

  @NonNull
  public final View tenderOfflineccReceivedUnderline;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private, so bind is the only way to build an instance. The thirteen ToggleButton parameters,
   * like the five TextView ones, are matched by position alone, so two swapped card arguments
   * would compile but bind each field to the other's view.
   */
  private TenderOfflineccPaymentIvyBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull ToggleButton simpleReceipt,
      @NonNull TextView tenderOffliceccTitle, @NonNull TextView tenderOfflineccBalance,
      @NonNull TextView tenderOfflineccBalanceLabel,
      @NonNull ToggleButton tenderOfflineccCard10Btn,
      @NonNull ToggleButton tenderOfflineccCard11Btn,
      @NonNull ToggleButton tenderOfflineccCard12Btn,
      @NonNull ToggleButton tenderOfflineccCard1Btn, @NonNull ToggleButton tenderOfflineccCard2Btn,
      @NonNull ToggleButton tenderOfflineccCard3Btn, @NonNull ToggleButton tenderOfflineccCard4Btn,
      @NonNull ToggleButton tenderOfflineccCard5Btn, @NonNull ToggleButton tenderOfflineccCard6Btn,
      @NonNull ToggleButton tenderOfflineccCard7Btn, @NonNull ToggleButton tenderOfflineccCard8Btn,
      @NonNull ToggleButton tenderOfflineccCard9Btn, @NonNull ImageView tenderOfflineccExitBtn,
      @NonNull TextView tenderOfflineccReceived,
      @NonNull TextView tenderOfflineccReceivedLabel,
      @NonNull View tenderOfflineccReceivedUnderline, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.simpleReceipt = simpleReceipt;
    this.tenderOffliceccTitle = tenderOffliceccTitle;
    this.tenderOfflineccBalance = tenderOfflineccBalance;
    this.tenderOfflineccBalanceLabel = tenderOfflineccBalanceLabel;
    this.tenderOfflineccCard10Btn = tenderOfflineccCard10Btn;
    this.tenderOfflineccCard11Btn = tenderOfflineccCard11Btn;
    this.tenderOfflineccCard12Btn = tenderOfflineccCard12Btn;
    this.tenderOfflineccCard1Btn = tenderOfflineccCard1Btn;
    this.tenderOfflineccCard2Btn = tenderOfflineccCard2Btn;
    this.tenderOfflineccCard3Btn = tenderOfflineccCard3Btn;
    this.tenderOfflineccCard4Btn = tenderOfflineccCard4Btn;
    this.tenderOfflineccCard5Btn = tenderOfflineccCard5Btn;
    this.tenderOfflineccCard6Btn = tenderOfflineccCard6Btn;
    this.tenderOfflineccCard7Btn = tenderOfflineccCard7Btn;
    this.tenderOfflineccCard8Btn = tenderOfflineccCard8Btn;
    this.tenderOfflineccCard9Btn = tenderOfflineccCard9Btn;
    this.tenderOfflineccExitBtn = tenderOfflineccExitBtn;
    this.tenderOfflineccReceived = tenderOfflineccReceived;
    this.tenderOfflineccReceivedLabel = tenderOfflineccReceivedLabel;
    this.tenderOfflineccReceivedUnderline = tenderOfflineccReceivedUnderline;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderOfflineccPaymentIvyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes of the root element are not applied and
    // the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderOfflineccPaymentIvyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach is always false, so the inflater returns
    // the new root rather than the parent. bind therefore gets the layout's own root, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.tender_offlinecc_payment_ivy, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each ID with findViewById, which searches rootView and all its descendants. A view at
   * any depth satisfies a lookup, as long as its ID matches.
   */
  @NonNull
  public static TenderOfflineccPaymentIvyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order written, and the first absent view ends the search. If
      // numPadLayout is absent, the error names it no matter how many other views are also
      // missing.
      id = R.id.numPadLayout;
      // If a view exists at this ID but is not a NumPadLayout_, the inferred cast throws a
      // ClassCastException rather than taking the missing-view path.
      NumPadLayout_ numPadLayout = rootView.findViewById(id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.simpleReceipt;
      ToggleButton simpleReceipt = rootView.findViewById(id);
      if (simpleReceipt == null) {
        break missingId;
      }

      id = R.id.tender_offlicecc_title;
      TextView tenderOffliceccTitle = rootView.findViewById(id);
      if (tenderOffliceccTitle == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_balance;
      TextView tenderOfflineccBalance = rootView.findViewById(id);
      if (tenderOfflineccBalance == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_balance_label;
      TextView tenderOfflineccBalanceLabel = rootView.findViewById(id);
      if (tenderOfflineccBalanceLabel == null) {
        break missingId;
      }

      // Cards 10 to 12 are looked up before card 1. So if both card_12 and card_3 are absent, the
      // error names tender_offlinecc_card_12_btn.
      id = R.id.tender_offlinecc_card_10_btn;
      ToggleButton tenderOfflineccCard10Btn = rootView.findViewById(id);
      if (tenderOfflineccCard10Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_11_btn;
      ToggleButton tenderOfflineccCard11Btn = rootView.findViewById(id);
      if (tenderOfflineccCard11Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_12_btn;
      ToggleButton tenderOfflineccCard12Btn = rootView.findViewById(id);
      if (tenderOfflineccCard12Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_1_btn;
      ToggleButton tenderOfflineccCard1Btn = rootView.findViewById(id);
      if (tenderOfflineccCard1Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_2_btn;
      ToggleButton tenderOfflineccCard2Btn = rootView.findViewById(id);
      if (tenderOfflineccCard2Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_3_btn;
      ToggleButton tenderOfflineccCard3Btn = rootView.findViewById(id);
      if (tenderOfflineccCard3Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_4_btn;
      ToggleButton tenderOfflineccCard4Btn = rootView.findViewById(id);
      if (tenderOfflineccCard4Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_5_btn;
      ToggleButton tenderOfflineccCard5Btn = rootView.findViewById(id);
      if (tenderOfflineccCard5Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_6_btn;
      ToggleButton tenderOfflineccCard6Btn = rootView.findViewById(id);
      if (tenderOfflineccCard6Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_7_btn;
      ToggleButton tenderOfflineccCard7Btn = rootView.findViewById(id);
      if (tenderOfflineccCard7Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_8_btn;
      ToggleButton tenderOfflineccCard8Btn = rootView.findViewById(id);
      if (tenderOfflineccCard8Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_9_btn;
      ToggleButton tenderOfflineccCard9Btn = rootView.findViewById(id);
      if (tenderOfflineccCard9Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_exitBtn;
      ImageView tenderOfflineccExitBtn = rootView.findViewById(id);
      if (tenderOfflineccExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_received;
      TextView tenderOfflineccReceived = rootView.findViewById(id);
      if (tenderOfflineccReceived == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_received_label;
      TextView tenderOfflineccReceivedLabel = rootView.findViewById(id);
      if (tenderOfflineccReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_received_underline;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup; only its
      // absence fails.
      View tenderOfflineccReceivedUnderline = rootView.findViewById(id);
      if (tenderOfflineccReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = rootView.findViewById(id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. A root that is not a LinearLayout still
      // throws a ClassCastException here.
      return new TenderOfflineccPaymentIvyBinding((LinearLayout) rootView, numPadLayout,
          simpleReceipt, tenderOffliceccTitle, tenderOfflineccBalance, tenderOfflineccBalanceLabel,
          tenderOfflineccCard10Btn, tenderOfflineccCard11Btn, tenderOfflineccCard12Btn,
          tenderOfflineccCard1Btn, tenderOfflineccCard2Btn, tenderOfflineccCard3Btn,
          tenderOfflineccCard4Btn, tenderOfflineccCard5Btn, tenderOfflineccCard6Btn,
          tenderOfflineccCard7Btn, tenderOfflineccCard8Btn, tenderOfflineccCard9Btn,
          tenderOfflineccExitBtn, tenderOfflineccReceived, tenderOfflineccReceivedLabel,
          tenderOfflineccReceivedUnderline, titleFrm);
    }
    // id still holds the ID whose lookup triggered the break, and getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception and never in a null return, so a layout without
    // any of these IDs cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
