/*
 * Gives typed, non-null references to the views of the tender_cash_payment_kor layout, so callers
 * do not look up ids one by one. Callers get an instance either through inflate, which builds the
 * view tree and passes its root to bind, or by calling bind on a tree that is already inflated.
 * bind looks up each required id in a fixed order and stops with a NullPointerException at the
 * first id it cannot find, so a binding that is returned has every field set. All fields are final
 * and point into the tree that getRoot returns, so each reference stays tied to that one tree.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Implementing ViewBinding lets code that handles bindings in general reach the root view through
 * getRoot without knowing this layout's fields.
 */
public final class TenderCashPaymentKorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it receives,
   * so a layout whose root is not a LinearLayout passes every lookup and then fails at that cast
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tenderCashKorBalanceTxt;

  @NonNull
  public final TextView tenderCashKorBalanceTxtLabel;

  @NonNull
  public final Button tenderCashKorCheckSearch;

  @NonNull
  public final Button tenderCashKorExitBtn;

  /**
   * The binding only stores both spinners and never sets an adapter or a selection, so any entries
   * come from the layout or from the caller.
   */
  @NonNull
  public final Spinner tenderCashKorKorCustomerTypeSpinner;

  @NonNull
  public final Spinner tenderCashKorKorReceiptTypeSpinner;

  @NonNull
  public final TextView tenderCashKorKorResultmsg;

  /**
   * The numpad keys (00, 0 to 9, clear, close and ok) are separate Button references; the binding
   * attaches no listeners, so the caller must wire every key it wants to respond to.
   */
  @NonNull
  public final Button tenderCashKorNumpad00Btn;

  @NonNull
  public final Button tenderCashKorNumpad0Btn;

  @NonNull
  public final Button tenderCashKorNumpad1Btn;

  @NonNull
  public final Button tenderCashKorNumpad2Btn;

  @NonNull
  public final Button tenderCashKorNumpad3Btn;

  @NonNull
  public final Button tenderCashKorNumpad4Btn;

  @NonNull
  public final Button tenderCashKorNumpad5Btn;

  @NonNull
  public final Button tenderCashKorNumpad6Btn;

  @NonNull
  public final Button tenderCashKorNumpad7Btn;

  @NonNull
  public final Button tenderCashKorNumpad8Btn;

  @NonNull
  public final Button tenderCashKorNumpad9Btn;

  @NonNull
  public final Button tenderCashKorNumpadClearBtn;

  @NonNull
  public final Button tenderCashKorNumpadCloseBtn;

  @NonNull
  public final TextView tenderCashKorNumpadMsg;

  @NonNull
  public final Button tenderCashKorNumpadOkBtn;

  @NonNull
  public final TextView tenderCashKorReceiptIdstr;

  @NonNull
  public final TextView tenderCashKorReceiptLabel;

  @NonNull
  public final TextView tenderCashKorReceiptTypeLabel;

  /**
   * Both underline fields are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View tenderCashKorReceiptUnderline;

  @NonNull
  public final TextView tenderCashKorReceivedTxt;

  @NonNull
  public final TextView tenderCashKorReceivedTxtLabel;

  @NonNull
  public final View tenderCashKorReceivedUnderline;

  @NonNull
  public final TextView tenderCashKorResultLabel;

  @NonNull
  public final TextView tenderCashKorTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share the type TextView or Button, so if the argument order here and at the
   * call in bind drifted apart, the code would still compile and the fields would silently point
   * at the wrong views.
   */
  private TenderCashPaymentKorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tenderCashKorBalanceTxt, @NonNull TextView tenderCashKorBalanceTxtLabel,
      @NonNull Button tenderCashKorCheckSearch, @NonNull Button tenderCashKorExitBtn,
      @NonNull Spinner tenderCashKorKorCustomerTypeSpinner,
      @NonNull Spinner tenderCashKorKorReceiptTypeSpinner,
      @NonNull TextView tenderCashKorKorResultmsg, @NonNull Button tenderCashKorNumpad00Btn,
      @NonNull Button tenderCashKorNumpad0Btn, @NonNull Button tenderCashKorNumpad1Btn,
      @NonNull Button tenderCashKorNumpad2Btn, @NonNull Button tenderCashKorNumpad3Btn,
      @NonNull Button tenderCashKorNumpad4Btn, @NonNull Button tenderCashKorNumpad5Btn,
      @NonNull Button tenderCashKorNumpad6Btn, @NonNull Button tenderCashKorNumpad7Btn,
      @NonNull Button tenderCashKorNumpad8Btn, @NonNull Button tenderCashKorNumpad9Btn,
      @NonNull Button tenderCashKorNumpadClearBtn, @NonNull Button tenderCashKorNumpadCloseBtn,
      @NonNull TextView tenderCashKorNumpadMsg, @NonNull Button tenderCashKorNumpadOkBtn,
      @NonNull TextView tenderCashKorReceiptIdstr, @NonNull TextView tenderCashKorReceiptLabel,
      @NonNull TextView tenderCashKorReceiptTypeLabel,
      @NonNull View tenderCashKorReceiptUnderline, @NonNull TextView tenderCashKorReceivedTxt,
      @NonNull TextView tenderCashKorReceivedTxtLabel,
      @NonNull View tenderCashKorReceivedUnderline, @NonNull TextView tenderCashKorResultLabel,
      @NonNull TextView tenderCashKorTitle) {
    this.rootView = rootView;
    this.tenderCashKorBalanceTxt = tenderCashKorBalanceTxt;
    this.tenderCashKorBalanceTxtLabel = tenderCashKorBalanceTxtLabel;
    this.tenderCashKorCheckSearch = tenderCashKorCheckSearch;
    this.tenderCashKorExitBtn = tenderCashKorExitBtn;
    this.tenderCashKorKorCustomerTypeSpinner = tenderCashKorKorCustomerTypeSpinner;
    this.tenderCashKorKorReceiptTypeSpinner = tenderCashKorKorReceiptTypeSpinner;
    this.tenderCashKorKorResultmsg = tenderCashKorKorResultmsg;
    this.tenderCashKorNumpad00Btn = tenderCashKorNumpad00Btn;
    this.tenderCashKorNumpad0Btn = tenderCashKorNumpad0Btn;
    this.tenderCashKorNumpad1Btn = tenderCashKorNumpad1Btn;
    this.tenderCashKorNumpad2Btn = tenderCashKorNumpad2Btn;
    this.tenderCashKorNumpad3Btn = tenderCashKorNumpad3Btn;
    this.tenderCashKorNumpad4Btn = tenderCashKorNumpad4Btn;
    this.tenderCashKorNumpad5Btn = tenderCashKorNumpad5Btn;
    this.tenderCashKorNumpad6Btn = tenderCashKorNumpad6Btn;
    this.tenderCashKorNumpad7Btn = tenderCashKorNumpad7Btn;
    this.tenderCashKorNumpad8Btn = tenderCashKorNumpad8Btn;
    this.tenderCashKorNumpad9Btn = tenderCashKorNumpad9Btn;
    this.tenderCashKorNumpadClearBtn = tenderCashKorNumpadClearBtn;
    this.tenderCashKorNumpadCloseBtn = tenderCashKorNumpadCloseBtn;
    this.tenderCashKorNumpadMsg = tenderCashKorNumpadMsg;
    this.tenderCashKorNumpadOkBtn = tenderCashKorNumpadOkBtn;
    this.tenderCashKorReceiptIdstr = tenderCashKorReceiptIdstr;
    this.tenderCashKorReceiptLabel = tenderCashKorReceiptLabel;
    this.tenderCashKorReceiptTypeLabel = tenderCashKorReceiptTypeLabel;
    this.tenderCashKorReceiptUnderline = tenderCashKorReceiptUnderline;
    this.tenderCashKorReceivedTxt = tenderCashKorReceivedTxt;
    this.tenderCashKorReceivedTxtLabel = tenderCashKorReceivedTxtLabel;
    this.tenderCashKorReceivedUnderline = tenderCashKorReceivedUnderline;
    this.tenderCashKorResultLabel = tenderCashKorResultLabel;
    this.tenderCashKorTitle = tenderCashKorTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout root gets no layout params built from a parent.
   * Whoever later adds getRoot() to a container has to supply suitable params.
   */
  @NonNull
  public static TenderCashPaymentKorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; with a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TenderCashPaymentKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always passes
    // false for attaching. If the inflater attached the view itself, it would return parent
    // instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.tender_cash_payment_kor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Returns a binding only if every required id is found under rootView. For example, if
   * tender_cash_kor_check_search is absent, the first two lookups succeed, the third sets id and
   * breaks, and the exception message ends with that id's full resource name in package:type/entry
   * form.
   */
  @NonNull
  public static TenderCashPaymentKorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The block can end normally only through its return, so reaching the code after it means a
    // break happened and id holds the id that was not found.
    missingId: {
      // The order of the lookups decides which id is reported when several are missing: only the
      // first one in this sequence is named.
      id = R.id.tender_cash_kor_balanceTxt;
      TextView tenderCashKorBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_balanceTxt_label;
      TextView tenderCashKorBalanceTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorBalanceTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_check_search;
      Button tenderCashKorCheckSearch = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorCheckSearch == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_exitBtn;
      Button tenderCashKorExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_kor_customer_type_spinner;
      Spinner tenderCashKorKorCustomerTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorKorCustomerTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_kor_receipt_type_spinner;
      Spinner tenderCashKorKorReceiptTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorKorReceiptTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_kor_resultmsg;
      TextView tenderCashKorKorResultmsg = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorKorResultmsg == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_00_btn;
      Button tenderCashKorNumpad00Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad00Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_0_btn;
      Button tenderCashKorNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_1_btn;
      Button tenderCashKorNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_2_btn;
      Button tenderCashKorNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_3_btn;
      Button tenderCashKorNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_4_btn;
      Button tenderCashKorNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_5_btn;
      Button tenderCashKorNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_6_btn;
      Button tenderCashKorNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_7_btn;
      Button tenderCashKorNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_8_btn;
      Button tenderCashKorNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_9_btn;
      Button tenderCashKorNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_clear_btn;
      Button tenderCashKorNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_close_btn;
      Button tenderCashKorNumpadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpadCloseBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_msg;
      TextView tenderCashKorNumpadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpadMsg == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_numpad_ok_btn;
      Button tenderCashKorNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorNumpadOkBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_receipt_idstr;
      TextView tenderCashKorReceiptIdstr = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceiptIdstr == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_receipt_label;
      TextView tenderCashKorReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceiptLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_receipt_type_label;
      TextView tenderCashKorReceiptTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceiptTypeLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_receipt_underline;
      View tenderCashKorReceiptUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceiptUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_receivedTxt;
      TextView tenderCashKorReceivedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceivedTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_receivedTxt_label;
      TextView tenderCashKorReceivedTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceivedTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_received_underline;
      View tenderCashKorReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_result_label;
      TextView tenderCashKorResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorResultLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_title;
      TextView tenderCashKorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorTitle == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters. The cast to LinearLayout
      // happens only after all lookups have succeeded.
      return new TenderCashPaymentKorBinding((LinearLayout) rootView, tenderCashKorBalanceTxt,
          tenderCashKorBalanceTxtLabel, tenderCashKorCheckSearch, tenderCashKorExitBtn,
          tenderCashKorKorCustomerTypeSpinner, tenderCashKorKorReceiptTypeSpinner,
          tenderCashKorKorResultmsg, tenderCashKorNumpad00Btn, tenderCashKorNumpad0Btn,
          tenderCashKorNumpad1Btn, tenderCashKorNumpad2Btn, tenderCashKorNumpad3Btn,
          tenderCashKorNumpad4Btn, tenderCashKorNumpad5Btn, tenderCashKorNumpad6Btn,
          tenderCashKorNumpad7Btn, tenderCashKorNumpad8Btn, tenderCashKorNumpad9Btn,
          tenderCashKorNumpadClearBtn, tenderCashKorNumpadCloseBtn, tenderCashKorNumpadMsg,
          tenderCashKorNumpadOkBtn, tenderCashKorReceiptIdstr, tenderCashKorReceiptLabel,
          tenderCashKorReceiptTypeLabel, tenderCashKorReceiptUnderline, tenderCashKorReceivedTxt,
          tenderCashKorReceivedTxtLabel, tenderCashKorReceivedUnderline, tenderCashKorResultLabel,
          tenderCashKorTitle);
    }
    // Turns the numeric id back into its resource name so the message points to the entry that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what allows bind and both inflate methods to
    // declare a non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
