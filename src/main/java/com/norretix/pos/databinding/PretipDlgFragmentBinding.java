/*
 * Binds the fourteen child views of the pretip_dlg_fragment layout, plus its LinearLayout root,
 * into typed final fields. inflate builds the view tree and hands its root to bind. Callers that
 * already have a root call bind directly. bind searches for each id in turn and builds the object
 * only after all fourteen are found. Otherwise it throws a NullPointerException naming the first
 * absent id, so a returned binding never has a null field.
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

public final class PretipDlgFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountExitBtn;

  @NonNull
  public final TextView inputValue;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  /**
   * This toggle and tipPercentBtn are separate ToggleButton fields. Nothing in this class links
   * their checked states.
   */
  @NonNull
  public final ToggleButton tipCashBtn;

  @NonNull
  public final LinearLayout tipFrm;

  @NonNull
  public final ToggleButton tipPercentBtn;

  @NonNull
  public final TextView tipPrice;

  @NonNull
  public final LinearLayout tipTaxFrm;

  @NonNull
  public final TextView tipTaxPrice;

  @NonNull
  public final LinearLayout tipTypeFrm;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalAmountFrm;

  @NonNull
  public final TextView totalCharge;

  @NonNull
  public final LinearLayout totalChargeFrm;

  /**
   * Private, so every instance comes from bind with views that were already checked for null.
   */
  private PretipDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button discountExitBtn, @NonNull TextView inputValue,
      @NonNull NumPadLayout_ numPadLayout, @NonNull ToggleButton tipCashBtn,
      @NonNull LinearLayout tipFrm, @NonNull ToggleButton tipPercentBtn,
      @NonNull TextView tipPrice, @NonNull LinearLayout tipTaxFrm, @NonNull TextView tipTaxPrice,
      @NonNull LinearLayout tipTypeFrm, @NonNull TextView totalAmount,
      @NonNull LinearLayout totalAmountFrm, @NonNull TextView totalCharge,
      @NonNull LinearLayout totalChargeFrm) {
    this.rootView = rootView;
    this.discountExitBtn = discountExitBtn;
    this.inputValue = inputValue;
    this.numPadLayout = numPadLayout;
    this.tipCashBtn = tipCashBtn;
    this.tipFrm = tipFrm;
    this.tipPercentBtn = tipPercentBtn;
    this.tipPrice = tipPrice;
    this.tipTaxFrm = tipTaxFrm;
    this.tipTaxPrice = tipTaxPrice;
    this.tipTypeFrm = tipTypeFrm;
    this.totalAmount = totalAmount;
    this.totalAmountFrm = totalAmountFrm;
    this.totalCharge = totalCharge;
    this.totalChargeFrm = totalChargeFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PretipDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PretipDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the inflater returns the layout root. The parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pretip_dlg_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PretipDlgFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed check leaves the missing id in place for
      // the message below.
      id = R.id.discountExitBtn;
      // The generic lookup result is cast to Button. A view of another class under this id throws
      // ClassCastException here.
      Button discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
        break missingId;
      }

      id = R.id.inputValue;
      TextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tipCashBtn;
      ToggleButton tipCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipCashBtn == null) {
        break missingId;
      }

      id = R.id.tipFrm;
      LinearLayout tipFrm = ViewBindings.findChildViewById(rootView, id);
      if (tipFrm == null) {
        break missingId;
      }

      id = R.id.tipPercentBtn;
      ToggleButton tipPercentBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentBtn == null) {
        break missingId;
      }

      id = R.id.tipPrice;
      TextView tipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipPrice == null) {
        break missingId;
      }

      id = R.id.tipTaxFrm;
      LinearLayout tipTaxFrm = ViewBindings.findChildViewById(rootView, id);
      if (tipTaxFrm == null) {
        break missingId;
      }

      id = R.id.tipTaxPrice;
      TextView tipTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipTaxPrice == null) {
        break missingId;
      }

      id = R.id.tipTypeFrm;
      LinearLayout tipTypeFrm = ViewBindings.findChildViewById(rootView, id);
      if (tipTypeFrm == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmountFrm;
      LinearLayout totalAmountFrm = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountFrm == null) {
        break missingId;
      }

      id = R.id.totalCharge;
      TextView totalCharge = ViewBindings.findChildViewById(rootView, id);
      if (totalCharge == null) {
        break missingId;
      }

      id = R.id.totalChargeFrm;
      LinearLayout totalChargeFrm = ViewBindings.findChildViewById(rootView, id);
      if (totalChargeFrm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type
      // therefore gives ClassCastException rather than the missing-view error.
      return new PretipDlgFragmentBinding((LinearLayout) rootView, discountExitBtn, inputValue,
          numPadLayout, tipCashBtn, tipFrm, tipPercentBtn, tipPrice, tipTaxFrm, tipTaxPrice,
          tipTypeFrm, totalAmount, totalAmountFrm, totalCharge, totalChargeFrm);
    }
    // Only the first absent id in lookup order is reported. If tipFrm and totalCharge are both
    // missing, the message names tipFrm, with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
