/*
 * Gives typed, non-null access to the views of the cash payment layout: a checkbox and toggle
 * buttons, LinearLayout frames, a number pad, text fields for balance and received amounts, twelve
 * cash unit buttons, three smart key buttons and an exit control. Either inflate overload inflates
 * the layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each id in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. Once built, the instance
 * holds nothing but its final references, and getRoot returns the outer LinearLayout for the host
 * to display.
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
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

/**
 * Implementing ViewBinding lets generic code accept any binding and call getRoot. Each public
 * field is final and set once by the private constructor, so a binding never points at a different
 * view later.
 */
public final class CashPaymentFragmentBinding implements ViewBinding {
  /**
   * This is the outer element of the layout. bind casts the view it is given to LinearLayout, so
   * changing the type of the layout's top element makes bind fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cashType;

  @NonNull
  public final ToggleButton cashTypeBusinessBtn;

  @NonNull
  public final ToggleButton cashTypeCustomerBtn;

  @NonNull
  public final LinearLayout cashTypeLayout;

  @NonNull
  public final LinearLayout llcashType;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final ToggleButton simpleReceipt;

  @NonNull
  public final TextView tenderCashBalanceTxt;

  @NonNull
  public final TextView tenderCashBalanceTxtLabel;

  /**
   * Cash unit buttons run from 1 to 12, but the fields, constructor parameters and lookups all
   * list them as 10, 11, 12 and then 1 to 9. When wiring them, check the number in the name rather
   * than the position.
   */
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
   * The exit control is a RelativeLayout, not a Button, so click handling must be set on the
   * layout itself.
   */
  @NonNull
  public final RelativeLayout tenderCashExitBtn;

  @NonNull
  public final TextView tenderCashReceivedTxt;

  @NonNull
  public final TextView tenderCashReceivedTxtLabel;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View tenderCashReceivedUnderline;

  /**
   * Three smart key buttons, numbered 1 to 3 in their ids, are looked up after the received-amount
   * views.
   */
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

  private CashPaymentFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cashType,
      @NonNull ToggleButton cashTypeBusinessBtn, @NonNull ToggleButton cashTypeCustomerBtn,
      @NonNull LinearLayout cashTypeLayout, @NonNull LinearLayout llcashType,
      @NonNull NumPadLayout_ numPadLayout, @NonNull ToggleButton simpleReceipt,
      @NonNull TextView tenderCashBalanceTxt, @NonNull TextView tenderCashBalanceTxtLabel,
      @NonNull Button tenderCashCashunit10Btn, @NonNull Button tenderCashCashunit11Btn,
      @NonNull Button tenderCashCashunit12Btn, @NonNull Button tenderCashCashunit1Btn,
      @NonNull Button tenderCashCashunit2Btn, @NonNull Button tenderCashCashunit3Btn,
      @NonNull Button tenderCashCashunit4Btn, @NonNull Button tenderCashCashunit5Btn,
      @NonNull Button tenderCashCashunit6Btn, @NonNull Button tenderCashCashunit7Btn,
      @NonNull Button tenderCashCashunit8Btn, @NonNull Button tenderCashCashunit9Btn,
      @NonNull TextView tenderCashCashunitTitle, @NonNull RelativeLayout tenderCashExitBtn,
      @NonNull TextView tenderCashReceivedTxt, @NonNull TextView tenderCashReceivedTxtLabel,
      @NonNull View tenderCashReceivedUnderline, @NonNull Button tenderCashSkey1Btn,
      @NonNull Button tenderCashSkey2Btn, @NonNull Button tenderCashSkey3Btn,
      @NonNull TextView tenderCashSmartkeyTitle, @NonNull TextView tenderCashTitle,
      @NonNull LinearLayout titleFrm, @NonNull TextView txtCashType) {
    this.rootView = rootView;
    this.cashType = cashType;
    this.cashTypeBusinessBtn = cashTypeBusinessBtn;
    this.cashTypeCustomerBtn = cashTypeCustomerBtn;
    this.cashTypeLayout = cashTypeLayout;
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

  /**
   * Returns the same LinearLayout that bind received, which is also the view the inflate overloads
   * produced. A host should add this view, not any of the fields inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the outer element are
   * not resolved against a parent. Use the three-argument form when a container is known.
   */
  @NonNull
  public static CashPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a non-null parent, since the layout is
   * then added to it with addView.
   */
  @NonNull
  public static CashPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so that inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.cash_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere, as long as every id below is present under rootView. The
   * lookups search rootView's children and their descendants, so the root's own id is never
   * matched.
   */
  @NonNull
  public static CashPaymentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. The lookup's result is cast to the declared type on assignment, so a view of a
      // different class at this id throws ClassCastException instead of breaking out.
      id = R.id.cashType;
      CheckBox cashType = ViewBindings.findChildViewById(rootView, id);
      if (cashType == null) {
        break missingId;
      }

      id = R.id.cash_type_business_btn;
      ToggleButton cashTypeBusinessBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashTypeBusinessBtn == null) {
        break missingId;
      }

      id = R.id.cash_type_customer_btn;
      ToggleButton cashTypeCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashTypeCustomerBtn == null) {
        break missingId;
      }

      id = R.id.cash_type_layout;
      LinearLayout cashTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashTypeLayout == null) {
        break missingId;
      }

      id = R.id.llcashType;
      LinearLayout llcashType = ViewBindings.findChildViewById(rootView, id);
      if (llcashType == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      // Lookups continue in this fixed order, and when several ids are absent only the first in
      // the sequence is reported. For example, with both simpleReceipt and titleFrm missing, the
      // message names simpleReceipt.
      id = R.id.simpleReceipt;
      ToggleButton simpleReceipt = ViewBindings.findChildViewById(rootView, id);
      if (simpleReceipt == null) {
        break missingId;
      }

      id = R.id.tender_cash_balanceTxt;
      TextView tenderCashBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_balanceTxt_label;
      TextView tenderCashBalanceTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashBalanceTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_10_btn;
      Button tenderCashCashunit10Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit10Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_11_btn;
      Button tenderCashCashunit11Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit11Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_12_btn;
      Button tenderCashCashunit12Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit12Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_1_btn;
      Button tenderCashCashunit1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_2_btn;
      Button tenderCashCashunit2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_3_btn;
      Button tenderCashCashunit3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_4_btn;
      Button tenderCashCashunit4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit4Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_5_btn;
      Button tenderCashCashunit5Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit5Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_6_btn;
      Button tenderCashCashunit6Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit6Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_7_btn;
      Button tenderCashCashunit7Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit7Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_8_btn;
      Button tenderCashCashunit8Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit8Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_9_btn;
      Button tenderCashCashunit9Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit9Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_title;
      TextView tenderCashCashunitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunitTitle == null) {
        break missingId;
      }

      id = R.id.tender_cash_exitBtn;
      RelativeLayout tenderCashExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_receivedTxt;
      TextView tenderCashReceivedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashReceivedTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_receivedTxt_label;
      TextView tenderCashReceivedTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashReceivedTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_received_underline;
      View tenderCashReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_1_btn;
      Button tenderCashSkey1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSkey1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_2_btn;
      Button tenderCashSkey2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSkey2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_3_btn;
      Button tenderCashSkey3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSkey3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_smartkey_title;
      TextView tenderCashSmartkeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSmartkeyTitle == null) {
        break missingId;
      }

      id = R.id.tender_cash_title;
      TextView tenderCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashTitle == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty-three child views
      // were found.
      id = R.id.txtCashType;
      TextView txtCashType = ViewBindings.findChildViewById(rootView, id);
      if (txtCashType == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root. The arguments follow the constructor's
      // parameter order one for one.
      return new CashPaymentFragmentBinding((LinearLayout) rootView, cashType, cashTypeBusinessBtn,
          cashTypeCustomerBtn, cashTypeLayout, llcashType, numPadLayout, simpleReceipt,
          tenderCashBalanceTxt, tenderCashBalanceTxtLabel, tenderCashCashunit10Btn,
          tenderCashCashunit11Btn, tenderCashCashunit12Btn, tenderCashCashunit1Btn,
          tenderCashCashunit2Btn, tenderCashCashunit3Btn, tenderCashCashunit4Btn,
          tenderCashCashunit5Btn, tenderCashCashunit6Btn, tenderCashCashunit7Btn,
          tenderCashCashunit8Btn, tenderCashCashunit9Btn, tenderCashCashunitTitle, tenderCashExitBtn,
          tenderCashReceivedTxt, tenderCashReceivedTxtLabel, tenderCashReceivedUnderline,
          tenderCashSkey1Btn, tenderCashSkey2Btn, tenderCashSkey3Btn, tenderCashSmartkeyTitle,
          tenderCashTitle, titleFrm, txtCashType);
    }
    // Reached only via a break, with id naming the first missing view. For example, if
    // cash_type_layout is absent, the four lookups before it succeed, id stays
    // R.id.cash_type_layout, and getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with an absent
    // view. The inflate overloads pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
