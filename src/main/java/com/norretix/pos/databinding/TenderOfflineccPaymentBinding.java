/*
 * Wraps the tender_offlinecc_payment layout, whose root must be a LinearLayout, in an object
 * holding typed references to its children: keypad, title, balance and received text views, eight
 * card toggle buttons, an exit button, an underline and a title frame. Callers either use one of
 * the two inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which finds every child by id and builds the object only when all of them are present. A built
 * instance keeps these fixed references and no other state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every public field is final and never null once built, because bind calls the constructor only
 * after each lookup has returned a view.
 */
public final class TenderOfflineccPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderOffliceccTitle;

  @NonNull
  public final TextView tenderOfflineccBalance;

  @NonNull
  public final TextView tenderOfflineccBalanceLabel;

  /**
   * bind looks up the eight card ToggleButtons in order from card 1 to card 8, so when several are
   * missing the lowest-numbered one is reported.
   */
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
  public final Button tenderOfflineccExitBtn;

  @NonNull
  public final TextView tenderOfflineccReceived;

  @NonNull
  public final TextView tenderOfflineccReceivedLabel;

  /**
   * Typed as plain View because bind only needs the view to exist; widget-specific methods need a
   * cast.
   */
  @NonNull
  public final View tenderOfflineccReceivedUnderline;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores the references.
   */
  private TenderOfflineccPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderOffliceccTitle,
      @NonNull TextView tenderOfflineccBalance, @NonNull TextView tenderOfflineccBalanceLabel,
      @NonNull ToggleButton tenderOfflineccCard1Btn, @NonNull ToggleButton tenderOfflineccCard2Btn,
      @NonNull ToggleButton tenderOfflineccCard3Btn, @NonNull ToggleButton tenderOfflineccCard4Btn,
      @NonNull ToggleButton tenderOfflineccCard5Btn, @NonNull ToggleButton tenderOfflineccCard6Btn,
      @NonNull ToggleButton tenderOfflineccCard7Btn, @NonNull ToggleButton tenderOfflineccCard8Btn,
      @NonNull Button tenderOfflineccExitBtn, @NonNull TextView tenderOfflineccReceived,
      @NonNull TextView tenderOfflineccReceivedLabel,
      @NonNull View tenderOfflineccReceivedUnderline, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderOffliceccTitle = tenderOffliceccTitle;
    this.tenderOfflineccBalance = tenderOfflineccBalance;
    this.tenderOfflineccBalanceLabel = tenderOfflineccBalanceLabel;
    this.tenderOfflineccCard1Btn = tenderOfflineccCard1Btn;
    this.tenderOfflineccCard2Btn = tenderOfflineccCard2Btn;
    this.tenderOfflineccCard3Btn = tenderOfflineccCard3Btn;
    this.tenderOfflineccCard4Btn = tenderOfflineccCard4Btn;
    this.tenderOfflineccCard5Btn = tenderOfflineccCard5Btn;
    this.tenderOfflineccCard6Btn = tenderOfflineccCard6Btn;
    this.tenderOfflineccCard7Btn = tenderOfflineccCard7Btn;
    this.tenderOfflineccCard8Btn = tenderOfflineccCard8Btn;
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
  public static TenderOfflineccPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderOfflineccPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment
    // stays false here. If inflate attached the view itself, it would return the parent instead of
    // the layout root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.tender_offlinecc_payment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderOfflineccPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside this labeled block, so the lines after it run only
    // after a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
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

      // For example, if the layout lacks tender_offlinecc_card_3_btn, the first six lookups
      // succeed and id is left at R.id.tender_offlinecc_card_3_btn when the null check breaks. The
      // exception message then ends with id/tender_offlinecc_card_3_btn.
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

      id = R.id.tender_offlinecc_exitBtn;
      Button tenderOfflineccExitBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after all lookups succeed; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new TenderOfflineccPaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderOffliceccTitle, tenderOfflineccBalance, tenderOfflineccBalanceLabel,
          tenderOfflineccCard1Btn, tenderOfflineccCard2Btn, tenderOfflineccCard3Btn,
          tenderOfflineccCard4Btn, tenderOfflineccCard5Btn, tenderOfflineccCard6Btn,
          tenderOfflineccCard7Btn, tenderOfflineccCard8Btn, tenderOfflineccExitBtn,
          tenderOfflineccReceived, tenderOfflineccReceivedLabel, tenderOfflineccReceivedUnderline,
          titleFrm);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
