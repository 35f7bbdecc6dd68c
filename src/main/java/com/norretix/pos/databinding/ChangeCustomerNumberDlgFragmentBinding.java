/*
 * Holds typed references to the views of the change_customer_number_dlg_fragment layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID and stops at the first one that is absent, throwing an
 * exception that names it; otherwise the private constructor stores every view in a final field.
 * Callers then reach the widgets through those fields and the root through getRoot. Nothing is
 * cached between calls, so each inflate or bind returns a new instance over the tree it was given.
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

public final class ChangeCustomerNumberDlgFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerNumber;

  @NonNull
  public final LinearLayout customerNumberFrm;

  @NonNull
  public final Button discountExitBtn;

  /**
   * Declared as a plain View, unlike the other keypad keys, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View seatNumpad00Btn;

  @NonNull
  public final Button seatNumpad0Btn;

  @NonNull
  public final Button seatNumpad1Btn;

  @NonNull
  public final Button seatNumpad2Btn;

  @NonNull
  public final Button seatNumpad3Btn;

  @NonNull
  public final Button seatNumpad4Btn;

  @NonNull
  public final Button seatNumpad5Btn;

  @NonNull
  public final Button seatNumpad6Btn;

  @NonNull
  public final Button seatNumpad7Btn;

  @NonNull
  public final Button seatNumpad8Btn;

  @NonNull
  public final Button seatNumpad9Btn;

  @NonNull
  public final Button seatNumpadClearBtn;

  @NonNull
  public final Button seatNumpadCloseBtn;

  @NonNull
  public final Button seatNumpadOkBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ChangeCustomerNumberDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerNumber, @NonNull LinearLayout customerNumberFrm,
      @NonNull Button discountExitBtn, @NonNull View seatNumpad00Btn,
      @NonNull Button seatNumpad0Btn, @NonNull Button seatNumpad1Btn,
      @NonNull Button seatNumpad2Btn, @NonNull Button seatNumpad3Btn,
      @NonNull Button seatNumpad4Btn, @NonNull Button seatNumpad5Btn,
      @NonNull Button seatNumpad6Btn, @NonNull Button seatNumpad7Btn,
      @NonNull Button seatNumpad8Btn, @NonNull Button seatNumpad9Btn,
      @NonNull Button seatNumpadClearBtn, @NonNull Button seatNumpadCloseBtn,
      @NonNull Button seatNumpadOkBtn) {
    this.rootView = rootView;
    this.customerNumber = customerNumber;
    this.customerNumberFrm = customerNumberFrm;
    this.discountExitBtn = discountExitBtn;
    this.seatNumpad00Btn = seatNumpad00Btn;
    this.seatNumpad0Btn = seatNumpad0Btn;
    this.seatNumpad1Btn = seatNumpad1Btn;
    this.seatNumpad2Btn = seatNumpad2Btn;
    this.seatNumpad3Btn = seatNumpad3Btn;
    this.seatNumpad4Btn = seatNumpad4Btn;
    this.seatNumpad5Btn = seatNumpad5Btn;
    this.seatNumpad6Btn = seatNumpad6Btn;
    this.seatNumpad7Btn = seatNumpad7Btn;
    this.seatNumpad8Btn = seatNumpad8Btn;
    this.seatNumpad9Btn = seatNumpad9Btn;
    this.seatNumpadClearBtn = seatNumpadClearBtn;
    this.seatNumpadCloseBtn = seatNumpadCloseBtn;
    this.seatNumpadOkBtn = seatNumpadOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCustomerNumberDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCustomerNumberDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that the inflater uses parent only to build layout parameters;
    // attaching happens on the next line when requested. A true attachToParent requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.change_customer_number_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCustomerNumberDlgFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below. For example, if customerNumber and customerNumberFrm are found but discountExitBtn is
    // not, the block exits with id equal to R.id.discountExitBtn and the message names that
    // resource.
    missingId: {
      id = R.id.customerNumber;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches, which sends control to the exception.
      TextView customerNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.customerNumberFrm;
      LinearLayout customerNumberFrm = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberFrm == null) {
        break missingId;
      }

      id = R.id.discountExitBtn;
      Button discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_00_btn;
      // Fetched as a View, so any view type carrying this ID satisfies the check.
      View seatNumpad00Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad00Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_0_btn;
      Button seatNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_1_btn;
      Button seatNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_2_btn;
      Button seatNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_3_btn;
      Button seatNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_4_btn;
      Button seatNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_5_btn;
      Button seatNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_6_btn;
      Button seatNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_7_btn;
      Button seatNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_8_btn;
      Button seatNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_9_btn;
      Button seatNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_clear_btn;
      Button seatNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_close_btn;
      Button seatNumpadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpadCloseBtn == null) {
        break missingId;
      }

      id = R.id.seat_numpad_ok_btn;
      Button seatNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (seatNumpadOkBtn == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ChangeCustomerNumberDlgFragmentBinding((LinearLayout) rootView, customerNumber,
          customerNumberFrm, discountExitBtn, seatNumpad00Btn, seatNumpad0Btn, seatNumpad1Btn,
          seatNumpad2Btn, seatNumpad3Btn, seatNumpad4Btn, seatNumpad5Btn, seatNumpad6Btn,
          seatNumpad7Btn, seatNumpad8Btn, seatNumpad9Btn, seatNumpadClearBtn, seatNumpadCloseBtn,
          seatNumpadOkBtn);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
