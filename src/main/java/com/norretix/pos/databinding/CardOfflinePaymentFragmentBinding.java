/*
 * Binds the views of the card_offline_payment_fragment layout to typed final fields, so callers
 * reach them without repeated id lookups. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and pass the new root to bind. A caller can also call bind
 * directly on a view tree that is already inflated. bind looks up each required child in a fixed
 * order. It either builds the object with every reference found, or throws an exception naming the
 * first id it could not find. Once built, the instance only holds these fixed references.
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

/**
 * Holds one reference per required view of the layout, all set once in the private constructor. A
 * reference never changes after bind returns, and every field is non-null, because bind will not
 * construct the object while any lookup came back null.
 */
public final class CardOfflinePaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Cards 10, 11 and 12 are declared before 1 to 9, matching the order in which bind checks them.
   * The order has no effect on behaviour except which missing id bind reports first.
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

  /**
   * Typed as plain View, so any widget class may carry this id in the layout without failing the
   * typed assignment in bind.
   */
  @NonNull
  public final View tenderOfflineccReceivedUnderline;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private, so instances come only from bind, which passes only views it actually found. The
   * constructor itself performs no checks and just stores the references.
   */
  private CardOfflinePaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull ToggleButton simpleReceipt,
      @NonNull TextView tenderOffliceccTitle, @NonNull TextView tenderOfflineccBalance,
      @NonNull TextView tenderOfflineccBalanceLabel,
      @NonNull ToggleButton tenderOfflineccCard10Btn,
      @NonNull ToggleButton tenderOfflineccCard11Btn,
      @NonNull ToggleButton tenderOfflineccCard12Btn, @NonNull ToggleButton tenderOfflineccCard1Btn,
      @NonNull ToggleButton tenderOfflineccCard2Btn, @NonNull ToggleButton tenderOfflineccCard3Btn,
      @NonNull ToggleButton tenderOfflineccCard4Btn, @NonNull ToggleButton tenderOfflineccCard5Btn,
      @NonNull ToggleButton tenderOfflineccCard6Btn, @NonNull ToggleButton tenderOfflineccCard7Btn,
      @NonNull ToggleButton tenderOfflineccCard8Btn, @NonNull ToggleButton tenderOfflineccCard9Btn,
      @NonNull ImageView tenderOfflineccExitBtn, @NonNull TextView tenderOfflineccReceived,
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
  public static CardOfflinePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without parent layout parameters and is left
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOfflinePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. When
    // LayoutInflater attaches, it returns the parent instead of the new view, while bind needs the
    // layout's own root. Passing parent still lets the root's layout parameters be built for that
    // parent.
    View root = inflater.inflate(R.layout.card_offline_payment_fragment, parent, false);
    // Attaches by hand after inflation. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so a layout lacking one of the ids fails here at
    // inflation rather than later on a field access.
    return bind(root);
  }

  @NonNull
  public static CardOfflinePaymentFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so control reaches the code
    // after the block only on failure. For example, if both tender_offlinecc_card_1_btn and
    // tender_offlinecc_exitBtn are absent, the break after card_1 fires first and only that id is
    // reported.
    missingId: {
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.simpleReceipt;
      ToggleButton simpleReceipt = ViewBindings.findChildViewById(rootView, id);
      if (simpleReceipt == null) {
        break missingId;
      }

      id = R.id.tender_offlicecc_title;
      TextView tenderOffliceccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderOffliceccTitle == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_balance;
      TextView tenderOfflineccBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccBalance == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_balance_label;
      TextView tenderOfflineccBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccBalanceLabel == null) {
        break missingId;
      }

      // Cards 10 to 12 are checked before 1 to 9, so a missing card_10 is reported ahead of a
      // missing card_1.
      id = R.id.tender_offlinecc_card_10_btn;
      ToggleButton tenderOfflineccCard10Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard10Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_11_btn;
      ToggleButton tenderOfflineccCard11Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard11Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_12_btn;
      ToggleButton tenderOfflineccCard12Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard12Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_1_btn;
      ToggleButton tenderOfflineccCard1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard1Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_2_btn;
      ToggleButton tenderOfflineccCard2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard2Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_3_btn;
      ToggleButton tenderOfflineccCard3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard3Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_4_btn;
      ToggleButton tenderOfflineccCard4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard4Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_5_btn;
      ToggleButton tenderOfflineccCard5Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard5Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_6_btn;
      ToggleButton tenderOfflineccCard6Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard6Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_7_btn;
      ToggleButton tenderOfflineccCard7Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard7Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_8_btn;
      ToggleButton tenderOfflineccCard8Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard8Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_card_9_btn;
      ToggleButton tenderOfflineccCard9Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccCard9Btn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_exitBtn;
      ImageView tenderOfflineccExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_received;
      TextView tenderOfflineccReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccReceived == null) {
        break missingId;
      }

      id = R.id.tender_offlinecc_received_label;
      TextView tenderOfflineccReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccReceivedLabel == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any type with this id passes.
      id = R.id.tender_offlinecc_received_underline;
      View tenderOfflineccReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderOfflineccReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root itself to
      // be a LinearLayout and throws ClassCastException otherwise, even though all the children
      // were found.
      return new CardOfflinePaymentFragmentBinding((LinearLayout) rootView, numPadLayout,
          simpleReceipt, tenderOffliceccTitle, tenderOfflineccBalance, tenderOfflineccBalanceLabel,
          tenderOfflineccCard10Btn, tenderOfflineccCard11Btn, tenderOfflineccCard12Btn,
          tenderOfflineccCard1Btn, tenderOfflineccCard2Btn, tenderOfflineccCard3Btn,
          tenderOfflineccCard4Btn, tenderOfflineccCard5Btn, tenderOfflineccCard6Btn,
          tenderOfflineccCard7Btn, tenderOfflineccCard8Btn, tenderOfflineccCard9Btn,
          tenderOfflineccExitBtn, tenderOfflineccReceived, tenderOfflineccReceivedLabel,
          tenderOfflineccReceivedUnderline, titleFrm);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a bare number. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the name of the first missing view, so no partially bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
