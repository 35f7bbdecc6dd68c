/*
 * Holds typed references to the views of the tender_check_payment layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind can also be called directly on a view that is already inflated. bind
 * looks up every required child id in a fixed order and gives all of them to the private
 * constructor, so an instance only ever exists with all of its views present. Apart from that, the
 * object just stores the references; getRoot returns the top-level LinearLayout for the caller to
 * place on screen.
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

public final class TenderCheckPaymentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; unlike the public fields it is
   * reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final ToggleButton tenderCheckAccountnumber;

  @NonNull
  public final TextView tenderCheckAccountnumberLabel;

  @NonNull
  public final View tenderCheckAccountnumberUnderline;

  @NonNull
  public final TextView tenderCheckBalance;

  @NonNull
  public final TextView tenderCheckBalanceLabel;

  @NonNull
  public final ToggleButton tenderCheckBankroutingnumber;

  @NonNull
  public final TextView tenderCheckBankroutingnumberLabel;

  @NonNull
  public final View tenderCheckBankroutingnumberUnderline;

  @NonNull
  public final Button tenderCheckExitBtn;

  @NonNull
  public final ToggleButton tenderCheckReceived;

  @NonNull
  public final TextView tenderCheckReceivedLabel;

  @NonNull
  public final View tenderCheckReceivedUnderline;

  @NonNull
  public final TextView tenderCheckTitle;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private TenderCheckPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull ToggleButton tenderCheckAccountnumber,
      @NonNull TextView tenderCheckAccountnumberLabel,
      @NonNull View tenderCheckAccountnumberUnderline, @NonNull TextView tenderCheckBalance,
      @NonNull TextView tenderCheckBalanceLabel, @NonNull ToggleButton tenderCheckBankroutingnumber,
      @NonNull TextView tenderCheckBankroutingnumberLabel,
      @NonNull View tenderCheckBankroutingnumberUnderline, @NonNull Button tenderCheckExitBtn,
      @NonNull ToggleButton tenderCheckReceived, @NonNull TextView tenderCheckReceivedLabel,
      @NonNull View tenderCheckReceivedUnderline, @NonNull TextView tenderCheckTitle,
      @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderCheckAccountnumber = tenderCheckAccountnumber;
    this.tenderCheckAccountnumberLabel = tenderCheckAccountnumberLabel;
    this.tenderCheckAccountnumberUnderline = tenderCheckAccountnumberUnderline;
    this.tenderCheckBalance = tenderCheckBalance;
    this.tenderCheckBalanceLabel = tenderCheckBalanceLabel;
    this.tenderCheckBankroutingnumber = tenderCheckBankroutingnumber;
    this.tenderCheckBankroutingnumberLabel = tenderCheckBankroutingnumberLabel;
    this.tenderCheckBankroutingnumberUnderline = tenderCheckBankroutingnumberUnderline;
    this.tenderCheckExitBtn = tenderCheckExitBtn;
    this.tenderCheckReceived = tenderCheckReceived;
    this.tenderCheckReceivedLabel = tenderCheckReceivedLabel;
    this.tenderCheckReceivedUnderline = tenderCheckReceivedUnderline;
    this.tenderCheckTitle = tenderCheckTitle;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own layout attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static TenderCheckPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderCheckPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create layout parameters
    // that suit parent but still return the layout's own root. Attaching is done separately below,
    // so bind always receives that root and not parent.
    View root = inflater.inflate(R.layout.tender_check_payment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderCheckPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that fails breaks out to the error path after it, and only a full
    // pass reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding exactly the id that
      // was not found. For example, if numPadLayout resolves but tender_check_accountnumber does
      // not, id stays R.id.tender_check_accountnumber and no later lookups run.
      id = R.id.numPadLayout;
      // The result is cast to the type of the receiving variable, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_check_accountnumber;
      ToggleButton tenderCheckAccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckAccountnumber == null) {
        break missingId;
      }

      id = R.id.tender_check_accountnumber_label;
      TextView tenderCheckAccountnumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckAccountnumberLabel == null) {
        break missingId;
      }

      id = R.id.tender_check_accountnumber_underline;
      View tenderCheckAccountnumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckAccountnumberUnderline == null) {
        break missingId;
      }

      id = R.id.tender_check_balance;
      TextView tenderCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckBalance == null) {
        break missingId;
      }

      id = R.id.tender_check_balance_label;
      TextView tenderCheckBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_check_bankroutingnumber;
      ToggleButton tenderCheckBankroutingnumber = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckBankroutingnumber == null) {
        break missingId;
      }

      id = R.id.tender_check_bankroutingnumber_label;
      TextView tenderCheckBankroutingnumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckBankroutingnumberLabel == null) {
        break missingId;
      }

      id = R.id.tender_check_bankroutingnumber_underline;
      View tenderCheckBankroutingnumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckBankroutingnumberUnderline == null) {
        break missingId;
      }

      id = R.id.tender_check_exitBtn;
      Button tenderCheckExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_check_received;
      ToggleButton tenderCheckReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckReceived == null) {
        break missingId;
      }

      id = R.id.tender_check_received_label;
      TextView tenderCheckReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_check_received_underline;
      View tenderCheckReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_check_title;
      TextView tenderCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckTitle == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast additionally requires
      // the view handed to bind to be a LinearLayout.
      return new TenderCheckPaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderCheckAccountnumber, tenderCheckAccountnumberLabel, tenderCheckAccountnumberUnderline,
          tenderCheckBalance, tenderCheckBalanceLabel, tenderCheckBankroutingnumber,
          tenderCheckBankroutingnumberLabel, tenderCheckBankroutingnumberUnderline,
          tenderCheckExitBtn, tenderCheckReceived, tenderCheckReceivedLabel,
          tenderCheckReceivedUnderline, tenderCheckTitle, titleFrm);
    }
    // Reached only through a break, with id still naming the first view that was missing;
    // getResourceName turns that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception, so callers never get a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
