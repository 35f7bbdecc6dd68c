/*
 * Binds the views of the ivy_cash_payment_fragment layout to typed fields. The inflate overloads
 * build that tree and always end in bind. bind finds thirty child views by id in a fixed order
 * and, when every one exists, hands them with the root to the private constructor. The first id
 * that is not found stops the search and becomes a NullPointerException carrying that id's
 * resource name, so no partly filled binding is ever returned. Callers then read the views through
 * getRoot and the public final fields, which never change after construction.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.util.NumPadLayout_;

/**
 * Each field is filled once from bind, so a binding stays tied to the single view tree it was made
 * from; inflating again gives a new binding with new views.
 */
public final class IvyCashPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cashType;

  @NonNull
  public final LinearLayout llcashType;

  /**
   * Declared as NumPadLayout_, so the layout must put that class or a subclass under
   * R.id.numPadLayout for bind to succeed.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final ToggleButton simpleReceipt;

  @NonNull
  public final TextView tenderCashBalanceTxt;

  @NonNull
  public final TextView tenderCashBalanceTxtLabel;

  @NonNull
  public final Button tenderCashCashunit10Btn;

  @NonNull
  public final Button tenderCashCashunit11Btn;

  @NonNull
  public final Button tenderCashCashunit12Btn;

  @NonNull
  public final Button tenderCashCashunit1Btn;

  @NonNull
  public final Button tenderCashCashunit2Btn;

  @NonNull
  public final Button tenderCashCashunit3Btn;

  @NonNull
  public final Button tenderCashCashunit4Btn;

  @NonNull
  public final Button tenderCashCashunit5Btn;

  @NonNull
  public final Button tenderCashCashunit6Btn;

  @NonNull
  public final Button tenderCashCashunit7Btn;

  @NonNull
  public final Button tenderCashCashunit8Btn;

  @NonNull
  public final Button tenderCashCashunit9Btn;

  @NonNull
  public final TextView tenderCashCashunitTitle;

  /**
   * Typed RelativeLayout rather than Button, so the view under tender_cash_exitBtn must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout tenderCashExitBtn;

  @NonNull
  public final TextView tenderCashReceivedTxt;

  @NonNull
  public final TextView tenderCashReceivedTxtLabel;

  /**
   * Held as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View tenderCashReceivedUnderline;

  @NonNull
  public final Button tenderCashSkey1Btn;

  @NonNull
  public final Button tenderCashSkey2Btn;

  @NonNull
  public final Button tenderCashSkey3Btn;

  @NonNull
  public final TextView tenderCashSmartkeyTitle;

  @NonNull
  public final TextView tenderCashTitle;

  @NonNull
  public final LinearLayout titleFrm;

  @NonNull
  public final TextView txtCashType;

  /**
   * Takes thirty-one arguments by position in exactly the order bind passes them; fifteen are
   * Buttons and eight are TextViews, so a swapped pair would compile and silently bind the wrong
   * view to a field.
   */
  private IvyCashPaymentFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cashType,
      @NonNull LinearLayout llcashType, @NonNull NumPadLayout_ numPadLayout,
      @NonNull ToggleButton simpleReceipt, @NonNull TextView tenderCashBalanceTxt,
      @NonNull TextView tenderCashBalanceTxtLabel, @NonNull Button tenderCashCashunit10Btn,
      @NonNull Button tenderCashCashunit11Btn, @NonNull Button tenderCashCashunit12Btn,
      @NonNull Button tenderCashCashunit1Btn, @NonNull Button tenderCashCashunit2Btn,
      @NonNull Button tenderCashCashunit3Btn, @NonNull Button tenderCashCashunit4Btn,
      @NonNull Button tenderCashCashunit5Btn, @NonNull Button tenderCashCashunit6Btn,
      @NonNull Button tenderCashCashunit7Btn, @NonNull Button tenderCashCashunit8Btn,
      @NonNull Button tenderCashCashunit9Btn, @NonNull TextView tenderCashCashunitTitle,
      @NonNull RelativeLayout tenderCashExitBtn, @NonNull TextView tenderCashReceivedTxt,
      @NonNull TextView tenderCashReceivedTxtLabel, @NonNull View tenderCashReceivedUnderline,
      @NonNull Button tenderCashSkey1Btn, @NonNull Button tenderCashSkey2Btn,
      @NonNull Button tenderCashSkey3Btn, @NonNull TextView tenderCashSmartkeyTitle,
      @NonNull TextView tenderCashTitle, @NonNull LinearLayout titleFrm,
      @NonNull TextView txtCashType) {
    this.rootView = rootView;
    this.cashType = cashType;
    this.llcashType = llcashType;
    this.numPadLayout = numPadLayout;
    this.simpleReceipt = simpleReceipt;
    this.tenderCashBalanceTxt = tenderCashBalanceTxt;
    this.tenderCashBalanceTxtLabel = tenderCashBalanceTxtLabel;
    this.tenderCashCashunit10Btn = tenderCashCashunit10Btn;
    this.tenderCashCashunit11Btn = tenderCashCashunit11Btn;
    this.tenderCashCashunit12Btn = tenderCashCashunit12Btn;
    this.tenderCashCashunit1Btn = tenderCashCashunit1Btn;
    this.tenderCashCashunit2Btn = tenderCashCashunit2Btn;
    this.tenderCashCashunit3Btn = tenderCashCashunit3Btn;
    this.tenderCashCashunit4Btn = tenderCashCashunit4Btn;
    this.tenderCashCashunit5Btn = tenderCashCashunit5Btn;
    this.tenderCashCashunit6Btn = tenderCashCashunit6Btn;
    this.tenderCashCashunit7Btn = tenderCashCashunit7Btn;
    this.tenderCashCashunit8Btn = tenderCashCashunit8Btn;
    this.tenderCashCashunit9Btn = tenderCashCashunit9Btn;
    this.tenderCashCashunitTitle = tenderCashCashunitTitle;
    this.tenderCashExitBtn = tenderCashExitBtn;
    this.tenderCashReceivedTxt = tenderCashReceivedTxt;
    this.tenderCashReceivedTxtLabel = tenderCashReceivedTxtLabel;
    this.tenderCashReceivedUnderline = tenderCashReceivedUnderline;
    this.tenderCashSkey1Btn = tenderCashSkey1Btn;
    this.tenderCashSkey2Btn = tenderCashSkey2Btn;
    this.tenderCashSkey3Btn = tenderCashSkey3Btn;
    this.tenderCashSmartkeyTitle = tenderCashSmartkeyTitle;
    this.tenderCashTitle = tenderCashTitle;
    this.titleFrm = titleFrm;
    this.txtCashType = txtCashType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, typed LinearLayout because bind cast it to that
    // class.
    return rootView;
  }

  @NonNull
  public static IvyCashPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvyCashPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters are generated for the root; attachment is
    // deferred to addView, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.ivy_cash_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static IvyCashPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Successful lookups fall through to the return inside this block; any break skips it, leaving
    // id set to the lookup that failed.
    missingId: {
      id = R.id.cashType;
      // findViewById searches the root and its descendants and the result is cast to the declared
      // type, so a view of the wrong class under this id throws ClassCastException rather than the
      // missing-view error.
      CheckBox cashType = rootView.findViewById(id);
      if (cashType == null) {
        break missingId;
      }

      id = R.id.llcashType;
      LinearLayout llcashType = rootView.findViewById(id);
      if (llcashType == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = rootView.findViewById(id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.simpleReceipt;
      ToggleButton simpleReceipt = rootView.findViewById(id);
      if (simpleReceipt == null) {
        break missingId;
      }

      // From here on the resource ids use underscores while the fields use camel case, so a
      // failure message names tender_cash_balanceTxt, not tenderCashBalanceTxt.
      id = R.id.tender_cash_balanceTxt;
      TextView tenderCashBalanceTxt = rootView.findViewById(id);
      if (tenderCashBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_balanceTxt_label;
      TextView tenderCashBalanceTxtLabel = rootView.findViewById(id);
      if (tenderCashBalanceTxtLabel == null) {
        break missingId;
      }

      // Lookups run 10, 11, 12 and only then 1 to 9; if both the 1 and 10 buttons were missing,
      // the message would name tender_cash_cashunit_10_btn because it is checked first.
      id = R.id.tender_cash_cashunit_10_btn;
      Button tenderCashCashunit10Btn = rootView.findViewById(id);
      if (tenderCashCashunit10Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_11_btn;
      Button tenderCashCashunit11Btn = rootView.findViewById(id);
      if (tenderCashCashunit11Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_12_btn;
      Button tenderCashCashunit12Btn = rootView.findViewById(id);
      if (tenderCashCashunit12Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_1_btn;
      Button tenderCashCashunit1Btn = rootView.findViewById(id);
      if (tenderCashCashunit1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_2_btn;
      Button tenderCashCashunit2Btn = rootView.findViewById(id);
      if (tenderCashCashunit2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_3_btn;
      Button tenderCashCashunit3Btn = rootView.findViewById(id);
      if (tenderCashCashunit3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_4_btn;
      Button tenderCashCashunit4Btn = rootView.findViewById(id);
      if (tenderCashCashunit4Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_5_btn;
      Button tenderCashCashunit5Btn = rootView.findViewById(id);
      if (tenderCashCashunit5Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_6_btn;
      Button tenderCashCashunit6Btn = rootView.findViewById(id);
      if (tenderCashCashunit6Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_7_btn;
      Button tenderCashCashunit7Btn = rootView.findViewById(id);
      if (tenderCashCashunit7Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_8_btn;
      Button tenderCashCashunit8Btn = rootView.findViewById(id);
      if (tenderCashCashunit8Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_9_btn;
      Button tenderCashCashunit9Btn = rootView.findViewById(id);
      if (tenderCashCashunit9Btn == null) {
        break missingId;
      }

      // Looked up after all twelve cash-unit buttons, so while any of those is missing this title
      // is never checked.
      id = R.id.tender_cash_cashunit_title;
      TextView tenderCashCashunitTitle = rootView.findViewById(id);
      if (tenderCashCashunitTitle == null) {
        break missingId;
      }

      id = R.id.tender_cash_exitBtn;
      RelativeLayout tenderCashExitBtn = rootView.findViewById(id);
      if (tenderCashExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_receivedTxt;
      TextView tenderCashReceivedTxt = rootView.findViewById(id);
      if (tenderCashReceivedTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_receivedTxt_label;
      TextView tenderCashReceivedTxtLabel = rootView.findViewById(id);
      if (tenderCashReceivedTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_received_underline;
      View tenderCashReceivedUnderline = rootView.findViewById(id);
      if (tenderCashReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_1_btn;
      Button tenderCashSkey1Btn = rootView.findViewById(id);
      if (tenderCashSkey1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_2_btn;
      Button tenderCashSkey2Btn = rootView.findViewById(id);
      if (tenderCashSkey2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_3_btn;
      Button tenderCashSkey3Btn = rootView.findViewById(id);
      if (tenderCashSkey3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_smartkey_title;
      TextView tenderCashSmartkeyTitle = rootView.findViewById(id);
      if (tenderCashSmartkeyTitle == null) {
        break missingId;
      }

      id = R.id.tender_cash_title;
      TextView tenderCashTitle = rootView.findViewById(id);
      if (tenderCashTitle == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = rootView.findViewById(id);
      if (titleFrm == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty ids were found.
      id = R.id.txtCashType;
      TextView txtCashType = rootView.findViewById(id);
      if (txtCashType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root element is another class throws
      // ClassCastException here even after every child was found.
      return new IvyCashPaymentFragmentBinding((LinearLayout) rootView, cashType, llcashType,
          numPadLayout, simpleReceipt, tenderCashBalanceTxt, tenderCashBalanceTxtLabel,
          tenderCashCashunit10Btn, tenderCashCashunit11Btn, tenderCashCashunit12Btn,
          tenderCashCashunit1Btn, tenderCashCashunit2Btn, tenderCashCashunit3Btn,
          tenderCashCashunit4Btn, tenderCashCashunit5Btn, tenderCashCashunit6Btn,
          tenderCashCashunit7Btn, tenderCashCashunit8Btn, tenderCashCashunit9Btn,
          tenderCashCashunitTitle, tenderCashExitBtn, tenderCashReceivedTxt,
          tenderCashReceivedTxtLabel, tenderCashReceivedUnderline, tenderCashSkey1Btn,
          tenderCashSkey2Btn, tenderCashSkey3Btn, tenderCashSmartkeyTitle, tenderCashTitle, titleFrm,
          txtCashType);
    }
    // getResourceName turns the failing id into package:id/entry form; for example, a missing
    // simpleReceipt after the first three lookups succeed gives a message ending in
    // id/simpleReceipt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
