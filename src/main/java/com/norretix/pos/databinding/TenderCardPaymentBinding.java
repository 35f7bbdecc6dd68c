/*
 * Binds the card payment layout to one typed field per required view, so a caller can read and set
 * those views without its own id lookups. Entry is through inflate, which inflates
 * R.layout.tender_card_payment, attaches it only on request and passes it to bind, or through bind
 * called on a view that already exists. bind checks each id in a fixed order, stops at the first
 * one that is missing and throws with its resource name; otherwise it passes every view to the
 * private constructor. Each field is final and set once, and getRoot returns the outer
 * LinearLayout.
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
 * An instance exists only once every lookup in bind has succeeded, so none of its public fields is
 * ever null.
 */
public final class TenderCardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the project class NumPadLayout_ rather than a framework widget, so the view at this
   * id in the layout must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderCardBalance;

  @NonNull
  public final TextView tenderCardBalanceLabel;

  /**
   * Several inputs here are held as ToggleButton, so each carries a checked state alongside its
   * text.
   */
  @NonNull
  public final ToggleButton tenderCardCardissuer;

  @NonNull
  public final TextView tenderCardCardissuerLabel;

  @NonNull
  public final ToggleButton tenderCardCardno;

  @NonNull
  public final TextView tenderCardCardnoLabel;

  /**
   * Typed as plain View, so any view class placed at this id satisfies the lookup; only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View tenderCardCardnoUnderline;

  @NonNull
  public final ToggleButton tenderCardCvc;

  @NonNull
  public final TextView tenderCardCvcLabel;

  @NonNull
  public final Button tenderCardExitBtn;

  @NonNull
  public final ToggleButton tenderCardExpiredate;

  @NonNull
  public final TextView tenderCardExpiredateLabel;

  @NonNull
  public final ToggleButton tenderCardMember;

  @NonNull
  public final TextView tenderCardMemberLabel;

  @NonNull
  public final ToggleButton tenderCardReceived;

  @NonNull
  public final TextView tenderCardReceivedLabel;

  @NonNull
  public final View tenderCardReceivedUnderline;

  @NonNull
  public final ToggleButton tenderCardStreet;

  @NonNull
  public final TextView tenderCardStreetLabel;

  @NonNull
  public final TextView tenderCardTitle;

  @NonNull
  public final ToggleButton tenderCardZip;

  @NonNull
  public final TextView tenderCardZipLabel;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Parameters are positional and several share a type, such as the eleven TextViews and eight
   * ToggleButtons, so an argument out of order in bind would compile and silently bind the wrong
   * view. Keep field, parameter and lookup order in step when editing.
   */
  private TenderCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderCardBalance,
      @NonNull TextView tenderCardBalanceLabel, @NonNull ToggleButton tenderCardCardissuer,
      @NonNull TextView tenderCardCardissuerLabel, @NonNull ToggleButton tenderCardCardno,
      @NonNull TextView tenderCardCardnoLabel, @NonNull View tenderCardCardnoUnderline,
      @NonNull ToggleButton tenderCardCvc, @NonNull TextView tenderCardCvcLabel,
      @NonNull Button tenderCardExitBtn, @NonNull ToggleButton tenderCardExpiredate,
      @NonNull TextView tenderCardExpiredateLabel, @NonNull ToggleButton tenderCardMember,
      @NonNull TextView tenderCardMemberLabel, @NonNull ToggleButton tenderCardReceived,
      @NonNull TextView tenderCardReceivedLabel, @NonNull View tenderCardReceivedUnderline,
      @NonNull ToggleButton tenderCardStreet, @NonNull TextView tenderCardStreetLabel,
      @NonNull TextView tenderCardTitle, @NonNull ToggleButton tenderCardZip,
      @NonNull TextView tenderCardZipLabel, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderCardBalance = tenderCardBalance;
    this.tenderCardBalanceLabel = tenderCardBalanceLabel;
    this.tenderCardCardissuer = tenderCardCardissuer;
    this.tenderCardCardissuerLabel = tenderCardCardissuerLabel;
    this.tenderCardCardno = tenderCardCardno;
    this.tenderCardCardnoLabel = tenderCardCardnoLabel;
    this.tenderCardCardnoUnderline = tenderCardCardnoUnderline;
    this.tenderCardCvc = tenderCardCvc;
    this.tenderCardCvcLabel = tenderCardCvcLabel;
    this.tenderCardExitBtn = tenderCardExitBtn;
    this.tenderCardExpiredate = tenderCardExpiredate;
    this.tenderCardExpiredateLabel = tenderCardExpiredateLabel;
    this.tenderCardMember = tenderCardMember;
    this.tenderCardMemberLabel = tenderCardMemberLabel;
    this.tenderCardReceived = tenderCardReceived;
    this.tenderCardReceivedLabel = tenderCardReceivedLabel;
    this.tenderCardReceivedUnderline = tenderCardReceivedUnderline;
    this.tenderCardStreet = tenderCardStreet;
    this.tenderCardStreetLabel = tenderCardStreetLabel;
    this.tenderCardTitle = tenderCardTitle;
    this.tenderCardZip = tenderCardZip;
    this.tenderCardZipLabel = tenderCardZipLabel;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the view bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static TenderCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to add the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because passing true makes LayoutInflater return
    // the parent, which bind would then search in place of the inflated layout. The parent is
    // still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.tender_card_payment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry every id below. The id variable is overwritten before
   * each lookup, so at the throw it names the lookup that failed; if only tender_card_cvc were
   * absent, the eight lookups before it would pass and the message would name tender_card_cvc.
   */
  @NonNull
  public static TenderCardPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Normal completion of this block returns the binding from inside it; control reaches the code
    // after the block only through a break, that is, after a failed lookup.
    missingId: {
      id = R.id.numPadLayout;
      // Returns null when no descendant of rootView has the id, and that null is what sends
      // control to the throw.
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

      id = R.id.tender_card_cardissuer;
      ToggleButton tenderCardCardissuer = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCardissuer == null) {
        break missingId;
      }

      id = R.id.tender_card_cardissuer_label;
      TextView tenderCardCardissuerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCardissuerLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_cardno;
      ToggleButton tenderCardCardno = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCardno == null) {
        break missingId;
      }

      id = R.id.tender_card_cardno_label;
      TextView tenderCardCardnoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCardnoLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_cardno_underline;
      // Looked up like the other views; this underline and the one for the received field are the
      // only entries typed as plain View.
      View tenderCardCardnoUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCardnoUnderline == null) {
        break missingId;
      }

      id = R.id.tender_card_cvc;
      ToggleButton tenderCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCvc == null) {
        break missingId;
      }

      id = R.id.tender_card_cvc_label;
      TextView tenderCardCvcLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCvcLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_exitBtn;
      Button tenderCardExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_expiredate;
      ToggleButton tenderCardExpiredate = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardExpiredate == null) {
        break missingId;
      }

      id = R.id.tender_card_expiredate_label;
      TextView tenderCardExpiredateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardExpiredateLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_member;
      ToggleButton tenderCardMember = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardMember == null) {
        break missingId;
      }

      id = R.id.tender_card_member_label;
      TextView tenderCardMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardMemberLabel == null) {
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

      id = R.id.tender_card_received_underline;
      View tenderCardReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_card_street;
      ToggleButton tenderCardStreet = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardStreet == null) {
        break missingId;
      }

      id = R.id.tender_card_street_label;
      TextView tenderCardStreetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardStreetLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_title;
      TextView tenderCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardTitle == null) {
        break missingId;
      }

      id = R.id.tender_card_zip;
      ToggleButton tenderCardZip = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardZip == null) {
        break missingId;
      }

      id = R.id.tender_card_zip_label;
      TextView tenderCardZipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardZipLabel == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the top element of the
      // layout is some other type, even when every child was found.
      return new TenderCardPaymentBinding((LinearLayout) rootView, numPadLayout, tenderCardBalance,
          tenderCardBalanceLabel, tenderCardCardissuer, tenderCardCardissuerLabel, tenderCardCardno,
          tenderCardCardnoLabel, tenderCardCardnoUnderline, tenderCardCvc, tenderCardCvcLabel,
          tenderCardExitBtn, tenderCardExpiredate, tenderCardExpiredateLabel, tenderCardMember,
          tenderCardMemberLabel, tenderCardReceived, tenderCardReceivedLabel,
          tenderCardReceivedUnderline, tenderCardStreet, tenderCardStreetLabel, tenderCardTitle,
          tenderCardZip, tenderCardZipLabel, titleFrm);
    }
    // Converts the failing id into its package:type/entry name, so the error points at a named
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind non-null in its result, and only the first missing id is reported
    // even if later ones are also gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
