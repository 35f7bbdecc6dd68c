/*
 * Wraps the tender_userpayment2_payment layout and holds a direct, non-null reference to each of
 * its nine ID'd child views plus the LinearLayout root. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or call bind on a view that is
 * already inflated. bind resolves every child by ID before the constructor runs, so a built
 * instance never holds a null field. If a child is absent, construction fails with the resource
 * name of the first missing ID.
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

public final class TenderUserpayment2PaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers reach each child directly through these public final fields, which are set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderUserPayment2Balance;

  @NonNull
  public final TextView tenderUserPayment2BalanceLabel;

  @NonNull
  public final Button tenderUserPayment2ExitBtn;

  @NonNull
  public final TextView tenderUserPayment2Received;

  @NonNull
  public final TextView tenderUserPayment2ReceivedLabel;

  @NonNull
  public final View tenderUserPayment2ReceivedUnderline;

  @NonNull
  public final TextView tenderUserPayment2Title;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * The constructor is private, so the only way to build an instance is through bind, which has
   * already checked every argument for null.
   */
  private TenderUserpayment2PaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderUserPayment2Balance,
      @NonNull TextView tenderUserPayment2BalanceLabel, @NonNull Button tenderUserPayment2ExitBtn,
      @NonNull TextView tenderUserPayment2Received, @NonNull TextView tenderUserPayment2ReceivedLabel,
      @NonNull View tenderUserPayment2ReceivedUnderline, @NonNull TextView tenderUserPayment2Title,
      @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderUserPayment2Balance = tenderUserPayment2Balance;
    this.tenderUserPayment2BalanceLabel = tenderUserPayment2BalanceLabel;
    this.tenderUserPayment2ExitBtn = tenderUserPayment2ExitBtn;
    this.tenderUserPayment2Received = tenderUserPayment2Received;
    this.tenderUserPayment2ReceivedLabel = tenderUserPayment2ReceivedLabel;
    this.tenderUserPayment2ReceivedUnderline = tenderUserPayment2ReceivedUnderline;
    this.tenderUserPayment2Title = tenderUserPayment2Title;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to resolve against and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static TenderUserpayment2PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderUserpayment2PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so that inflation can build the root's layout
    // params from the parent, while the actual attach is left to the next step.
    View root = inflater.inflate(R.layout.tender_userpayment2_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderUserpayment2PaymentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // IDs are tried in a fixed order and id always holds the last one tried, so the report names
    // the first absent view. For example, if both the balance and title views are missing, the
    // balance ID is reported.
    missingId: {
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_balance;
      TextView tenderUserPayment2Balance = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2Balance == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_balance_label;
      TextView tenderUserPayment2BalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2BalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_exitBtn;
      Button tenderUserPayment2ExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2ExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_received;
      TextView tenderUserPayment2Received = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2Received == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_received_label;
      TextView tenderUserPayment2ReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2ReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_received_underline;
      View tenderUserPayment2ReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2ReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_user_payment2_title;
      TextView tenderUserPayment2Title = ViewBindings.findChildViewById(rootView, id);
      if (tenderUserPayment2Title == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the passed root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new TenderUserpayment2PaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderUserPayment2Balance, tenderUserPayment2BalanceLabel, tenderUserPayment2ExitBtn,
          tenderUserPayment2Received, tenderUserPayment2ReceivedLabel,
          tenderUserPayment2ReceivedUnderline, tenderUserPayment2Title, titleFrm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
