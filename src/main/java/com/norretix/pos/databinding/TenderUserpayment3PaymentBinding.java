/*
 * Wraps the tender_userpayment3_payment layout and keeps a non-null reference to its LinearLayout
 * root and to each of nine ID'd children: a number pad, balance and received texts with their
 * labels, an underline view, a title, an exit button and a title frame. The two inflate overloads
 * differ only in how the root is attached, and both finish in bind. bind checks every child by ID,
 * then builds the instance or throws with the first missing view's resource name.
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

public final class TenderUserpayment3PaymentBinding implements ViewBinding {
  /**
   * getRoot hands this out. It is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is final and filled once by the constructor, so it points at the view found
   * during bind for the life of the binding.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderUserPayment3Balance;

  @NonNull
  public final TextView tenderUserPayment3BalanceLabel;

  @NonNull
  public final Button tenderUserPayment3ExitBtn;

  @NonNull
  public final TextView tenderUserPayment3Received;

  @NonNull
  public final TextView tenderUserPayment3ReceivedLabel;

  @NonNull
  public final View tenderUserPayment3ReceivedUnderline;

  @NonNull
  public final TextView tenderUserPayment3Title;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private TenderUserpayment3PaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderUserPayment3Balance,
      @NonNull TextView tenderUserPayment3BalanceLabel, @NonNull Button tenderUserPayment3ExitBtn,
      @NonNull TextView tenderUserPayment3Received, @NonNull TextView tenderUserPayment3ReceivedLabel,
      @NonNull View tenderUserPayment3ReceivedUnderline, @NonNull TextView tenderUserPayment3Title,
      @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderUserPayment3Balance = tenderUserPayment3Balance;
    this.tenderUserPayment3BalanceLabel = tenderUserPayment3BalanceLabel;
    this.tenderUserPayment3ExitBtn = tenderUserPayment3ExitBtn;
    this.tenderUserPayment3Received = tenderUserPayment3Received;
    this.tenderUserPayment3ReceivedLabel = tenderUserPayment3ReceivedLabel;
    this.tenderUserPayment3ReceivedUnderline = tenderUserPayment3ReceivedUnderline;
    this.tenderUserPayment3Title = tenderUserPayment3Title;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The returned root is detached, and its layout
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static TenderUserpayment3PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderUserpayment3PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here, so the parent only supplies layout params.
    // Attaching happens below, only when asked for.
    View root = inflater.inflate(R.layout.tender_userpayment3_payment, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderUserpayment3PaymentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run from numPadLayout down to titleFrm, and id is updated before each one. If, say,
    // the exit button and underline are both absent, the exit button's ID is reported, since it is
    // tried first.
    missingId: {
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_balance;
      TextView tenderUserPayment3Balance = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3Balance == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_balance_label;
      TextView tenderUserPayment3BalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3BalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_exitBtn;
      Button tenderUserPayment3ExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3ExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_received;
      TextView tenderUserPayment3Received = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3Received == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_received_label;
      TextView tenderUserPayment3ReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3ReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_received_underline;
      View tenderUserPayment3ReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3ReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_user_payment3_title;
      TextView tenderUserPayment3Title = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment3Title == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Runs only after every lookup found its view. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new TenderUserpayment3PaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderUserPayment3Balance, tenderUserPayment3BalanceLabel, tenderUserPayment3ExitBtn,
          tenderUserPayment3Received, tenderUserPayment3ReceivedLabel,
          tenderUserPayment3ReceivedUnderline, tenderUserPayment3Title, titleFrm);
    }
    // Converts the numeric ID of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
