/*
 * Binds the tender_userpayment1_payment layout, a LinearLayout screen with a number pad, an exit
 * Button, balance and received-amount TextViews each beside a label, an underline View, a title
 * TextView and a nested title LinearLayout. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up 9 children by id in order and calls the private constructor only
 * when all of them exist. It shares the R.id.numPadLayout and R.id.titleFrm ids with
 * TenderPointPaymentBinding.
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

public final class TenderUserpayment1PaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a NumPadLayout_ at R.id.numPadLayout; a view of another class there throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderUserPayment1Balance;

  @NonNull
  public final TextView tenderUserPayment1BalanceLabel;

  @NonNull
  public final Button tenderUserPayment1ExitBtn;

  @NonNull
  public final TextView tenderUserPayment1Received;

  @NonNull
  public final TextView tenderUserPayment1ReceivedLabel;

  /**
   * A plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View tenderUserPayment1ReceivedUnderline;

  @NonNull
  public final TextView tenderUserPayment1Title;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private TenderUserpayment1PaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderUserPayment1Balance,
      @NonNull TextView tenderUserPayment1BalanceLabel, @NonNull Button tenderUserPayment1ExitBtn,
      @NonNull TextView tenderUserPayment1Received, @NonNull TextView tenderUserPayment1ReceivedLabel,
      @NonNull View tenderUserPayment1ReceivedUnderline, @NonNull TextView tenderUserPayment1Title,
      @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderUserPayment1Balance = tenderUserPayment1Balance;
    this.tenderUserPayment1BalanceLabel = tenderUserPayment1BalanceLabel;
    this.tenderUserPayment1ExitBtn = tenderUserPayment1ExitBtn;
    this.tenderUserPayment1Received = tenderUserPayment1Received;
    this.tenderUserPayment1ReceivedLabel = tenderUserPayment1ReceivedLabel;
    this.tenderUserPayment1ReceivedUnderline = tenderUserPayment1ReceivedUnderline;
    this.tenderUserPayment1Title = tenderUserPayment1Title;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderUserpayment1PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the inflated root layout params from that container, while attach false
   * keeps the root as inflate's return value; addView then attaches it only when attachToParent is
   * true.
   */
  @NonNull
  public static TenderUserpayment1PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tender_userpayment1_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all 9 ids. Otherwise this throws ClassCastException,
   * or a NullPointerException naming the first absent id in lookup order; if both
   * tender_user_payment1_balance and the title were missing, it names
   * tender_user_payment1_balance.
   */
  @NonNull
  public static TenderUserpayment1PaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_balance;
      TextView tenderUserPayment1Balance = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1Balance == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_balance_label;
      TextView tenderUserPayment1BalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1BalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_exitBtn;
      Button tenderUserPayment1ExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1ExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_received;
      TextView tenderUserPayment1Received = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1Received == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_received_label;
      TextView tenderUserPayment1ReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1ReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_received_underline;
      View tenderUserPayment1ReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1ReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_user_payment1_title;
      TextView tenderUserPayment1Title = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment1Title == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order, since adjacent TextView arguments
      // would still compile if swapped.
      return new TenderUserpayment1PaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderUserPayment1Balance, tenderUserPayment1BalanceLabel, tenderUserPayment1ExitBtn,
          tenderUserPayment1Received, tenderUserPayment1ReceivedLabel,
          tenderUserPayment1ReceivedUnderline, tenderUserPayment1Title, titleFrm);
    }
    // id here is always the last one assigned before the break; getResourceName gives its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
