/*
 * Wraps the views of the tender_card_payment_kor layout in one object, so callers reach them
 * through typed fields instead of separate lookups. Callers use inflate, which builds the view
 * tree from the layout and hands it to bind, or call bind directly on a tree they already hold.
 * bind looks up twenty-nine child views by resource id in a fixed order. It then either passes all
 * of them to the private constructor or throws for the first one that is absent. Once built, an
 * instance only holds references: it keeps no other state and does no work of its own.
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

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot. The constructor is private and both inflate overloads end in bind, so bind is the only
 * path to an instance, and every instance has all twenty-nine views set.
 */
public final class TenderCardPaymentKorBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type lets callers treat it as a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and set once in the constructor, so callers can read and change the
   * views' content directly but cannot replace a field with another view.
   */
  @NonNull
  public final TextView tenderCardKorBalance;

  @NonNull
  public final TextView tenderCardKorBalanceLabel;

  @NonNull
  public final TextView tenderCardKorCardno;

  @NonNull
  public final TextView tenderCardKorCardnoLabel;

  /**
   * Typed as plain View rather than a widget class, so any view class the layout uses for this id
   * binds without a cast error; the same holds for the received underline field.
   */
  @NonNull
  public final View tenderCardKorCardnoUnderline;

  @NonNull
  public final Button tenderCardKorExitBtn;

  @NonNull
  public final TextView tenderCardKorMonth;

  @NonNull
  public final TextView tenderCardKorMonthLabel;

  /**
   * The numpad buttons are 00 and 0 through 9 plus clear, close and ok. Each is assigned to a
   * Button, so the layout must declare these ids on Button or a subclass, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tenderCardKorNumpad00Btn;

  @NonNull
  public final Button tenderCardKorNumpad0Btn;

  @NonNull
  public final Button tenderCardKorNumpad1Btn;

  @NonNull
  public final Button tenderCardKorNumpad2Btn;

  @NonNull
  public final Button tenderCardKorNumpad3Btn;

  @NonNull
  public final Button tenderCardKorNumpad4Btn;

  @NonNull
  public final Button tenderCardKorNumpad5Btn;

  @NonNull
  public final Button tenderCardKorNumpad6Btn;

  @NonNull
  public final Button tenderCardKorNumpad7Btn;

  @NonNull
  public final Button tenderCardKorNumpad8Btn;

  @NonNull
  public final Button tenderCardKorNumpad9Btn;

  @NonNull
  public final Button tenderCardKorNumpadClearBtn;

  @NonNull
  public final Button tenderCardKorNumpadCloseBtn;

  @NonNull
  public final TextView tenderCardKorNumpadMsg;

  @NonNull
  public final Button tenderCardKorNumpadOkBtn;

  @NonNull
  public final TextView tenderCardKorReceived;

  @NonNull
  public final TextView tenderCardKorReceivedLabel;

  @NonNull
  public final View tenderCardKorReceivedUnderline;

  @NonNull
  public final TextView tenderCardKorResultLabel;

  @NonNull
  public final TextView tenderCardKorResultmsg;

  @NonNull
  public final TextView tenderCardKorTitle;

  private TenderCardPaymentKorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tenderCardKorBalance, @NonNull TextView tenderCardKorBalanceLabel,
      @NonNull TextView tenderCardKorCardno, @NonNull TextView tenderCardKorCardnoLabel,
      @NonNull View tenderCardKorCardnoUnderline, @NonNull Button tenderCardKorExitBtn,
      @NonNull TextView tenderCardKorMonth, @NonNull TextView tenderCardKorMonthLabel,
      @NonNull Button tenderCardKorNumpad00Btn, @NonNull Button tenderCardKorNumpad0Btn,
      @NonNull Button tenderCardKorNumpad1Btn, @NonNull Button tenderCardKorNumpad2Btn,
      @NonNull Button tenderCardKorNumpad3Btn, @NonNull Button tenderCardKorNumpad4Btn,
      @NonNull Button tenderCardKorNumpad5Btn, @NonNull Button tenderCardKorNumpad6Btn,
      @NonNull Button tenderCardKorNumpad7Btn, @NonNull Button tenderCardKorNumpad8Btn,
      @NonNull Button tenderCardKorNumpad9Btn, @NonNull Button tenderCardKorNumpadClearBtn,
      @NonNull Button tenderCardKorNumpadCloseBtn, @NonNull TextView tenderCardKorNumpadMsg,
      @NonNull Button tenderCardKorNumpadOkBtn, @NonNull TextView tenderCardKorReceived,
      @NonNull TextView tenderCardKorReceivedLabel, @NonNull View tenderCardKorReceivedUnderline,
      @NonNull TextView tenderCardKorResultLabel, @NonNull TextView tenderCardKorResultmsg,
      @NonNull TextView tenderCardKorTitle) {
    // Plain stores with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.tenderCardKorBalance = tenderCardKorBalance;
    this.tenderCardKorBalanceLabel = tenderCardKorBalanceLabel;
    this.tenderCardKorCardno = tenderCardKorCardno;
    this.tenderCardKorCardnoLabel = tenderCardKorCardnoLabel;
    this.tenderCardKorCardnoUnderline = tenderCardKorCardnoUnderline;
    this.tenderCardKorExitBtn = tenderCardKorExitBtn;
    this.tenderCardKorMonth = tenderCardKorMonth;
    this.tenderCardKorMonthLabel = tenderCardKorMonthLabel;
    this.tenderCardKorNumpad00Btn = tenderCardKorNumpad00Btn;
    this.tenderCardKorNumpad0Btn = tenderCardKorNumpad0Btn;
    this.tenderCardKorNumpad1Btn = tenderCardKorNumpad1Btn;
    this.tenderCardKorNumpad2Btn = tenderCardKorNumpad2Btn;
    this.tenderCardKorNumpad3Btn = tenderCardKorNumpad3Btn;
    this.tenderCardKorNumpad4Btn = tenderCardKorNumpad4Btn;
    this.tenderCardKorNumpad5Btn = tenderCardKorNumpad5Btn;
    this.tenderCardKorNumpad6Btn = tenderCardKorNumpad6Btn;
    this.tenderCardKorNumpad7Btn = tenderCardKorNumpad7Btn;
    this.tenderCardKorNumpad8Btn = tenderCardKorNumpad8Btn;
    this.tenderCardKorNumpad9Btn = tenderCardKorNumpad9Btn;
    this.tenderCardKorNumpadClearBtn = tenderCardKorNumpadClearBtn;
    this.tenderCardKorNumpadCloseBtn = tenderCardKorNumpadCloseBtn;
    this.tenderCardKorNumpadMsg = tenderCardKorNumpadMsg;
    this.tenderCardKorNumpadOkBtn = tenderCardKorNumpadOkBtn;
    this.tenderCardKorReceived = tenderCardKorReceived;
    this.tenderCardKorReceivedLabel = tenderCardKorReceivedLabel;
    this.tenderCardKorReceivedUnderline = tenderCardKorReceivedUnderline;
    this.tenderCardKorResultLabel = tenderCardKorResultLabel;
    this.tenderCardKorResultmsg = tenderCardKorResultmsg;
    this.tenderCardKorTitle = tenderCardKorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to the constructor; when inflate was not told to attach,
    // this is the view the caller must add to a container itself.
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static TenderCardPaymentKorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it; parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static TenderCardPaymentKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // for the root. With true, inflate would return parent instead of the layout's root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.tender_card_payment_kor, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params made during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself. An id placed on the root therefore does not satisfy a lookup, and a rootView
   * that is not a ViewGroup makes the first lookup return null.
   */
  @NonNull
  public static TenderCardPaymentKorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, with its id kept for the error.
    int id;
    // The block's only normal exit is the return at its end. Control falls past it only through a
    // break, so the exception code below runs only after a failed lookup.
    missingId: {
      // The lookup order decides which id is reported. If the layout lacked both month and title,
      // six lookups succeed, the seventh sets id to tender_card_kor_month and breaks, and title is
      // never looked up, so the message names only month.
      id = R.id.tender_card_kor_balance;
      TextView tenderCardKorBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorBalance == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_balance_label;
      TextView tenderCardKorBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_cardno;
      TextView tenderCardKorCardno = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorCardno == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_cardno_label;
      TextView tenderCardKorCardnoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorCardnoLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_cardno_underline;
      View tenderCardKorCardnoUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorCardnoUnderline == null) {
        break missingId;
      }

      // R.id field names follow the ids as written in the layout, which is why this one keeps
      // exitBtn while the others use underscores.
      id = R.id.tender_card_kor_exitBtn;
      Button tenderCardKorExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_month;
      TextView tenderCardKorMonth = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorMonth == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_month_label;
      TextView tenderCardKorMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorMonthLabel == null) {
        break missingId;
      }

      // Digit buttons are looked up 00 first, then 0 through 9, matching the order of the
      // constructor parameters.
      id = R.id.tender_card_kor_numpad_00_btn;
      Button tenderCardKorNumpad00Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad00Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_0_btn;
      Button tenderCardKorNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_1_btn;
      Button tenderCardKorNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_2_btn;
      Button tenderCardKorNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_3_btn;
      Button tenderCardKorNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_4_btn;
      Button tenderCardKorNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_5_btn;
      Button tenderCardKorNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_6_btn;
      Button tenderCardKorNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_7_btn;
      Button tenderCardKorNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_8_btn;
      Button tenderCardKorNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_9_btn;
      Button tenderCardKorNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_clear_btn;
      Button tenderCardKorNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_close_btn;
      Button tenderCardKorNumpadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpadCloseBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_msg;
      TextView tenderCardKorNumpadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpadMsg == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_numpad_ok_btn;
      Button tenderCardKorNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorNumpadOkBtn == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_received;
      TextView tenderCardKorReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorReceived == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_received_label;
      TextView tenderCardKorReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_received_underline;
      View tenderCardKorReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_result_label;
      TextView tenderCardKorResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorResultLabel == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_resultmsg;
      TextView tenderCardKorResultmsg = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorResultmsg == null) {
        break missingId;
      }

      id = R.id.tender_card_kor_title;
      TextView tenderCardKorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardKorTitle == null) {
        break missingId;
      }

      // The cast runs only after all twenty-nine lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException here rather than the missing-view error.
      return new TenderCardPaymentKorBinding((LinearLayout) rootView, tenderCardKorBalance,
          tenderCardKorBalanceLabel, tenderCardKorCardno, tenderCardKorCardnoLabel,
          tenderCardKorCardnoUnderline, tenderCardKorExitBtn, tenderCardKorMonth,
          tenderCardKorMonthLabel, tenderCardKorNumpad00Btn, tenderCardKorNumpad0Btn,
          tenderCardKorNumpad1Btn, tenderCardKorNumpad2Btn, tenderCardKorNumpad3Btn,
          tenderCardKorNumpad4Btn, tenderCardKorNumpad5Btn, tenderCardKorNumpad6Btn,
          tenderCardKorNumpad7Btn, tenderCardKorNumpad8Btn, tenderCardKorNumpad9Btn,
          tenderCardKorNumpadClearBtn, tenderCardKorNumpadCloseBtn, tenderCardKorNumpadMsg,
          tenderCardKorNumpadOkBtn, tenderCardKorReceived, tenderCardKorReceivedLabel,
          tenderCardKorReceivedUnderline, tenderCardKorResultLabel, tenderCardKorResultmsg,
          tenderCardKorTitle);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.norretix.pos:id/tender_card_kor_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a null
    // binding; concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
