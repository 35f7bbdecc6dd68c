/*
 * Binds the tender_point_payment layout, a LinearLayout screen with a number pad, search and exit
 * Buttons, value TextViews paired with label TextViews, and plain underline Views. The two inflate
 * overloads inflate the layout and pass the root to bind. bind fetches 22 children by id in a
 * fixed order and calls the private constructor only after all of them are found. Because bind
 * stops at the first missing id, an instance exists only when every field is non-null. An instance
 * keeps these references and no other state.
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

public final class TenderPointPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumPadLayout_ from com.norretix.pos.view. bind assigns the generic findChildViewById
   * result to this type, so a view of another class at R.id.numPadLayout fails with
   * ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderPoint;

  /**
   * Value TextViews come paired with a same-named ...Label TextView, and bind requires both of
   * each pair, so removing a label from the XML breaks binding even if nothing reads it.
   */
  @NonNull
  public final TextView tenderPointBalance;

  @NonNull
  public final TextView tenderPointBalanceLabel;

  /**
   * Neither this Button nor tenderPointExitBtn gets a listener here; this class only holds the
   * references.
   */
  @NonNull
  public final Button tenderPointBtnSearch;

  @NonNull
  public final TextView tenderPointCardno;

  @NonNull
  public final TextView tenderPointCardnoLabel;

  /**
   * Declared as a plain View, like the other two underline fields, so any view class at this id
   * satisfies bind, but callers get only View methods without a cast.
   */
  @NonNull
  public final View tenderPointCardnoUnderline;

  @NonNull
  public final TextView tenderPointContactphone;

  @NonNull
  public final TextView tenderPointContactphoneLabel;

  @NonNull
  public final Button tenderPointExitBtn;

  @NonNull
  public final TextView tenderPointLabel;

  @NonNull
  public final TextView tenderPointMembername;

  @NonNull
  public final TextView tenderPointMembernameLabel;

  @NonNull
  public final TextView tenderPointReceived;

  @NonNull
  public final TextView tenderPointReceivedLabel;

  @NonNull
  public final View tenderPointReceivedUnderline;

  @NonNull
  public final TextView tenderPointRemainingpoint;

  @NonNull
  public final TextView tenderPointRemainingpointLabel;

  @NonNull
  public final TextView tenderPointTitle;

  @NonNull
  public final View tenderPointUnderline;

  /**
   * A LinearLayout nested under the root, not the root itself. R.id.titleFrm is the same int that
   * TenderUserpayment1PaymentBinding looks up.
   */
  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private and reached only from bind; its 23 parameters must arrive in this order.
   */
  private TenderPointPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderPoint,
      @NonNull TextView tenderPointBalance, @NonNull TextView tenderPointBalanceLabel,
      @NonNull Button tenderPointBtnSearch, @NonNull TextView tenderPointCardno,
      @NonNull TextView tenderPointCardnoLabel, @NonNull View tenderPointCardnoUnderline,
      @NonNull TextView tenderPointContactphone, @NonNull TextView tenderPointContactphoneLabel,
      @NonNull Button tenderPointExitBtn, @NonNull TextView tenderPointLabel,
      @NonNull TextView tenderPointMembername, @NonNull TextView tenderPointMembernameLabel,
      @NonNull TextView tenderPointReceived, @NonNull TextView tenderPointReceivedLabel,
      @NonNull View tenderPointReceivedUnderline, @NonNull TextView tenderPointRemainingpoint,
      @NonNull TextView tenderPointRemainingpointLabel, @NonNull TextView tenderPointTitle,
      @NonNull View tenderPointUnderline, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderPoint = tenderPoint;
    this.tenderPointBalance = tenderPointBalance;
    this.tenderPointBalanceLabel = tenderPointBalanceLabel;
    this.tenderPointBtnSearch = tenderPointBtnSearch;
    this.tenderPointCardno = tenderPointCardno;
    this.tenderPointCardnoLabel = tenderPointCardnoLabel;
    this.tenderPointCardnoUnderline = tenderPointCardnoUnderline;
    this.tenderPointContactphone = tenderPointContactphone;
    this.tenderPointContactphoneLabel = tenderPointContactphoneLabel;
    this.tenderPointExitBtn = tenderPointExitBtn;
    this.tenderPointLabel = tenderPointLabel;
    this.tenderPointMembername = tenderPointMembername;
    this.tenderPointMembernameLabel = tenderPointMembernameLabel;
    this.tenderPointReceived = tenderPointReceived;
    this.tenderPointReceivedLabel = tenderPointReceivedLabel;
    this.tenderPointReceivedUnderline = tenderPointReceivedUnderline;
    this.tenderPointRemainingpoint = tenderPointRemainingpoint;
    this.tenderPointRemainingpointLabel = tenderPointRemainingpointLabel;
    this.tenderPointTitle = tenderPointTitle;
    this.tenderPointUnderline = tenderPointUnderline;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout params are not resolved against a container and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static TenderPointPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false makes inflate return the screen's own root for bind;
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.tender_point_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing all 22 ids. A wrong root type throws
   * ClassCastException at the cast below, and a missing child throws NullPointerException.
   */
  @NonNull
  public static TenderPointPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing id is reported. If
      // tender_point_cardno and tender_point_title were both absent, the sixth lookup breaks out
      // and the message names only tender_point_cardno. The title is reported only once
      // tender_point_cardno exists.
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_point;
      TextView tenderPoint = ViewBindings.findChildViewById(rootView, id);
      if (tenderPoint == null) {
        break missingId;
      }

      id = R.id.tender_point_balance;
      TextView tenderPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointBalance == null) {
        break missingId;
      }

      id = R.id.tender_point_balance_label;
      TextView tenderPointBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_btn_search;
      Button tenderPointBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointBtnSearch == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno;
      TextView tenderPointCardno = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointCardno == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno_label;
      TextView tenderPointCardnoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointCardnoLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno_underline;
      View tenderPointCardnoUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointCardnoUnderline == null) {
        break missingId;
      }

      id = R.id.tender_point_contactphone;
      TextView tenderPointContactphone = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointContactphone == null) {
        break missingId;
      }

      id = R.id.tender_point_contactphone_label;
      TextView tenderPointContactphoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointContactphoneLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_exitBtn;
      Button tenderPointExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_point_label;
      TextView tenderPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_membername;
      TextView tenderPointMembername = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointMembername == null) {
        break missingId;
      }

      id = R.id.tender_point_membername_label;
      TextView tenderPointMembernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointMembernameLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_received;
      TextView tenderPointReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointReceived == null) {
        break missingId;
      }

      id = R.id.tender_point_received_label;
      TextView tenderPointReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_received_underline;
      View tenderPointReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_point_remainingpoint;
      TextView tenderPointRemainingpoint = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointRemainingpoint == null) {
        break missingId;
      }

      id = R.id.tender_point_remainingpoint_label;
      TextView tenderPointRemainingpointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointRemainingpointLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_title;
      TextView tenderPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointTitle == null) {
        break missingId;
      }

      id = R.id.tender_point_underline;
      View tenderPointUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointUnderline == null) {
        break missingId;
      }

      // titleFrm is the last lookup, so a layout missing it passes all 21 earlier checks before
      // failing.
      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Most are TextViews, so swapping two of
      // them would compile and silently bind the wrong view to a field.
      return new TenderPointPaymentBinding((LinearLayout) rootView, numPadLayout, tenderPoint,
          tenderPointBalance, tenderPointBalanceLabel, tenderPointBtnSearch, tenderPointCardno,
          tenderPointCardnoLabel, tenderPointCardnoUnderline, tenderPointContactphone,
          tenderPointContactphoneLabel, tenderPointExitBtn, tenderPointLabel, tenderPointMembername,
          tenderPointMembernameLabel, tenderPointReceived, tenderPointReceivedLabel,
          tenderPointReceivedUnderline, tenderPointRemainingpoint, tenderPointRemainingpointLabel,
          tenderPointTitle, tenderPointUnderline, titleFrm);
    }
    // Reached only through a break, so id names exactly the lookup that failed; getResourceName
    // turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
