/*
 * Wraps the easy_pay_void_payment_fragment layout so callers reach its title bar, installment
 * toggle, tender labels, exit image and number pad through typed fields instead of repeated id
 * lookups. Callers get an instance from one of the inflate methods, which inflate the layout and
 * pass its top view to bind, or they call bind directly on a view they already hold. bind looks up
 * each of the eight child views by id in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find, so a returned binding always has every field set.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class EasyPayVoidPaymentFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns. bind casts the view it receives to
   * LinearLayout, so a layout whose top view is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installmentTitleText;

  @NonNull
  public final ToggleButton installmentToggleBtn;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderBalance;

  @NonNull
  public final ImageView tenderExitBtn;

  @NonNull
  public final TextView tenderReceivedLabel;

  @NonNull
  public final LinearLayout titleFrm;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private EasyPayVoidPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installmentTitleText, @NonNull ToggleButton installmentToggleBtn,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderBalance,
      @NonNull ImageView tenderExitBtn, @NonNull TextView tenderReceivedLabel,
      @NonNull LinearLayout titleFrm, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.installmentTitleText = installmentTitleText;
    this.installmentToggleBtn = installmentToggleBtn;
    this.numPadLayout = numPadLayout;
    this.tenderBalance = tenderBalance;
    this.tenderExitBtn = tenderExitBtn;
    this.tenderReceivedLabel = tenderReceivedLabel;
    this.titleFrm = titleFrm;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyPayVoidPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyPayVoidPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for the root. With false,
    // the inflater returns the layout's own top view rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.easy_pay_void_payment_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; if attachToParent is true while parent is null, this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyPayVoidPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so leaving this block early keeps the id of the
    // first missing view for the message below. For example, if tender_balance is absent, the
    // first three lookups succeed and the block is left with id equal to R.id.tender_balance.
    missingId: {
      id = R.id.installment_title_text;
      TextView installmentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitleText == null) {
        break missingId;
      }

      id = R.id.installment_toggle_btn;
      ToggleButton installmentToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (installmentToggleBtn == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_balance;
      TextView tenderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderBalance == null) {
        break missingId;
      }

      id = R.id.tender_exitBtn;
      ImageView tenderExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_received_label;
      TextView tenderReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderReceivedLabel == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new EasyPayVoidPaymentFragmentBinding((LinearLayout) rootView, installmentTitleText,
          installmentToggleBtn, numPadLayout, tenderBalance, tenderExitBtn, tenderReceivedLabel,
          titleFrm, titleText);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
