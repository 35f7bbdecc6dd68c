/*
 * Gives typed access to the 28 required views of the ivy_input_payment_amount_fragment layout
 * under a LinearLayout root. These include twelve numbered cashunit buttons, three numbered skey
 * buttons, received and balance text views with their labels, a ToggleButton, a NumPadLayout_ and
 * several title and frame views. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up each view by id in a fixed order. bind returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it missed, so a
 * caller holding a binding never sees a null field. No listeners or values are set here; the
 * public final fields are all a caller gets.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class IvyInputPaymentAmountFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root to that class only after every
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llcashType;

  /**
   * Declared as NumPadLayout_, so the view under R.id.numPadLayout must be of that class or a
   * subclass, or the lookup in bind throws ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  /**
   * As a ToggleButton it carries a checked state, read with isChecked and set with setChecked,
   * besides its text.
   */
  @NonNull
  public final ToggleButton simpleReceipt;

  @NonNull
  public final TextView tenderCashBalanceTxt;

  @NonNull
  public final TextView tenderCashBalanceTxtLabel;

  /**
   * First of twelve cashunit buttons numbered 1 to 12; fields, constructor arguments and checks
   * all run 10, 11, 12, then 1 to 9, which is the order of their names as text rather than as
   * numbers.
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
   * Typed RelativeLayout despite the Btn in its name, so callers get View and ViewGroup methods on
   * it, not Button ones; a click listener still works because setOnClickListener comes from View.
   */
  @NonNull
  public final RelativeLayout tenderCashExitBtn;

  @NonNull
  public final TextView tenderCashReceivedTxt;

  @NonNull
  public final TextView tenderCashReceivedTxtLabel;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View tenderCashReceivedUnderline;

  /**
   * Three skey buttons numbered 1 to 3; with single digits their text order and numeric order
   * agree.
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
  public final TextView title;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Takes the root and the 28 views in field order; the argument list in bind must keep that same
   * order, since many neighbours share the type Button or TextView and a swap would still compile
   * but store the wrong view.
   */
  private IvyInputPaymentAmountFragmentBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView title, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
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
    this.title = title;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvyInputPaymentAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the layout_ attributes
    // on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvyInputPaymentAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it; with false it returns
    // the layout's root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.ivy_input_payment_amount_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is used here unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvyInputPaymentAmountFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id naming exactly the view
      // that failed.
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

      id = R.id.simpleReceipt;
      ToggleButton simpleReceipt = ViewBindings.findChildViewById(rootView, id);
      if (simpleReceipt == null) {
        break missingId;
      }

      // Ids mix underscores and camel case, as in tender_cash_balanceTxt, while the fields are
      // plain camel case; the layout file must use the id form shown here.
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

      // If both tender_cash_cashunit_1_btn and tender_cash_cashunit_10_btn are missing, the
      // exception names the 10 button, because it is checked first.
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

      // Found as a RelativeLayout; a Button under this id would not match that class and throws
      // ClassCastException.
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

      // Any view class is accepted here, so only a missing id can fail this step.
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

      // The lookup searches only beneath rootView, so a view with this id elsewhere in the window
      // does not count.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; a root that holds every view but is not a
      // LinearLayout fails at this cast with ClassCastException.
      return new IvyInputPaymentAmountFragmentBinding((LinearLayout) rootView, llcashType,
          numPadLayout, simpleReceipt, tenderCashBalanceTxt, tenderCashBalanceTxtLabel,
          tenderCashCashunit10Btn, tenderCashCashunit11Btn, tenderCashCashunit12Btn,
          tenderCashCashunit1Btn, tenderCashCashunit2Btn, tenderCashCashunit3Btn,
          tenderCashCashunit4Btn, tenderCashCashunit5Btn, tenderCashCashunit6Btn,
          tenderCashCashunit7Btn, tenderCashCashunit8Btn, tenderCashCashunit9Btn,
          tenderCashCashunitTitle, tenderCashExitBtn, tenderCashReceivedTxt,
          tenderCashReceivedTxtLabel, tenderCashReceivedUnderline, tenderCashSkey1Btn,
          tenderCashSkey2Btn, tenderCashSkey3Btn, tenderCashSmartkeyTitle, title, titleFrm);
    }
    // A layout lacking tender_cash_skey_2_btn, for instance, gives a message ending in a name of
    // the form package:id/tender_cash_skey_2_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
