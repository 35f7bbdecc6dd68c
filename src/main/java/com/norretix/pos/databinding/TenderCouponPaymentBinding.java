/*
 * Binds the views of the coupon tender layout so the coupon payment screen can reach them through
 * typed fields instead of repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind, which looks up each required child by id in a fixed order and then hands all of
 * them to the private constructor in one step. Any binding that is returned therefore holds a
 * non-null reference for each field. A missing view stops binding at once with a
 * NullPointerException that names the resource id it could not find. Each instance is immutable,
 * and its views belong to the single view tree rooted at getRoot().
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and bind checks every view before building one.
 */
public final class TenderCouponPaymentBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the root to that type, so getRoot() can give
   * callers the concrete layout type without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so callers can read it at any time
   * and get the same view object for as long as this binding lives.
   */
  @NonNull
  public final Button tenderCouponAcceptBtn;

  @NonNull
  public final TextView tenderCouponBalance;

  /**
   * Declared as ToggleButton, so the view in the layout with this id must be a ToggleButton, or
   * the assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final ToggleButton tenderCouponCardno;

  @NonNull
  public final Button tenderCouponExitBtn;

  @NonNull
  public final ToggleButton tenderCouponExpiredate;

  /**
   * The numpad covers eleven digit keys (00, then 0 through 9), followed by clear, close and ok
   * buttons, and each one is bound separately by its own id.
   */
  @NonNull
  public final Button tenderCouponNumpad00Btn;

  @NonNull
  public final Button tenderCouponNumpad0Btn;

  @NonNull
  public final Button tenderCouponNumpad1Btn;

  @NonNull
  public final Button tenderCouponNumpad2Btn;

  @NonNull
  public final Button tenderCouponNumpad3Btn;

  @NonNull
  public final Button tenderCouponNumpad4Btn;

  @NonNull
  public final Button tenderCouponNumpad5Btn;

  @NonNull
  public final Button tenderCouponNumpad6Btn;

  @NonNull
  public final Button tenderCouponNumpad7Btn;

  @NonNull
  public final Button tenderCouponNumpad8Btn;

  @NonNull
  public final Button tenderCouponNumpad9Btn;

  @NonNull
  public final Button tenderCouponNumpadClearBtn;

  @NonNull
  public final Button tenderCouponNumpadCloseBtn;

  @NonNull
  public final Button tenderCouponNumpadOkBtn;

  @NonNull
  public final ToggleButton tenderCouponRemainingbalance;

  private TenderCouponPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button tenderCouponAcceptBtn, @NonNull TextView tenderCouponBalance,
      @NonNull ToggleButton tenderCouponCardno, @NonNull Button tenderCouponExitBtn,
      @NonNull ToggleButton tenderCouponExpiredate, @NonNull Button tenderCouponNumpad00Btn,
      @NonNull Button tenderCouponNumpad0Btn, @NonNull Button tenderCouponNumpad1Btn,
      @NonNull Button tenderCouponNumpad2Btn, @NonNull Button tenderCouponNumpad3Btn,
      @NonNull Button tenderCouponNumpad4Btn, @NonNull Button tenderCouponNumpad5Btn,
      @NonNull Button tenderCouponNumpad6Btn, @NonNull Button tenderCouponNumpad7Btn,
      @NonNull Button tenderCouponNumpad8Btn, @NonNull Button tenderCouponNumpad9Btn,
      @NonNull Button tenderCouponNumpadClearBtn, @NonNull Button tenderCouponNumpadCloseBtn,
      @NonNull Button tenderCouponNumpadOkBtn, @NonNull ToggleButton tenderCouponRemainingbalance) {
    this.rootView = rootView;
    this.tenderCouponAcceptBtn = tenderCouponAcceptBtn;
    this.tenderCouponBalance = tenderCouponBalance;
    this.tenderCouponCardno = tenderCouponCardno;
    this.tenderCouponExitBtn = tenderCouponExitBtn;
    this.tenderCouponExpiredate = tenderCouponExpiredate;
    this.tenderCouponNumpad00Btn = tenderCouponNumpad00Btn;
    this.tenderCouponNumpad0Btn = tenderCouponNumpad0Btn;
    this.tenderCouponNumpad1Btn = tenderCouponNumpad1Btn;
    this.tenderCouponNumpad2Btn = tenderCouponNumpad2Btn;
    this.tenderCouponNumpad3Btn = tenderCouponNumpad3Btn;
    this.tenderCouponNumpad4Btn = tenderCouponNumpad4Btn;
    this.tenderCouponNumpad5Btn = tenderCouponNumpad5Btn;
    this.tenderCouponNumpad6Btn = tenderCouponNumpad6Btn;
    this.tenderCouponNumpad7Btn = tenderCouponNumpad7Btn;
    this.tenderCouponNumpad8Btn = tenderCouponNumpad8Btn;
    this.tenderCouponNumpad9Btn = tenderCouponNumpad9Btn;
    this.tenderCouponNumpadClearBtn = tenderCouponNumpadClearBtn;
    this.tenderCouponNumpadCloseBtn = tenderCouponNumpadCloseBtn;
    this.tenderCouponNumpadOkBtn = tenderCouponNumpadOkBtn;
    this.tenderCouponRemainingbalance = tenderCouponRemainingbalance;
  }

  /**
   * Gives back the same LinearLayout that bind received; this is the view a caller attaches to the
   * screen or a dialog.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderCouponPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderCouponPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent only for resolving layout parameters, so
    // the returned root is the layout's own top view and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.tender_coupon_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderCouponPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    // Lookups run in declaration order, so if several views are missing, only the first one in
    // this order is reported. For example, if both cardno and exitBtn are absent, the error names
    // tender_coupon_cardno.
    missingId: {
      id = R.id.tender_coupon_accept_btn;
      // findChildViewById searches below rootView, and its generic return is cast to the declared
      // local type when assigned.
      Button tenderCouponAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponAcceptBtn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_balance;
      TextView tenderCouponBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponBalance == null) {
        break missingId;
      }

      id = R.id.tender_coupon_cardno;
      ToggleButton tenderCouponCardno = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponCardno == null) {
        break missingId;
      }

      id = R.id.tender_coupon_exitBtn;
      Button tenderCouponExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_expiredate;
      ToggleButton tenderCouponExpiredate = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponExpiredate == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_00_btn;
      Button tenderCouponNumpad00Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad00Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_0_btn;
      Button tenderCouponNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_1_btn;
      Button tenderCouponNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_2_btn;
      Button tenderCouponNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_3_btn;
      Button tenderCouponNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_4_btn;
      Button tenderCouponNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_5_btn;
      Button tenderCouponNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_6_btn;
      Button tenderCouponNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_7_btn;
      Button tenderCouponNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_8_btn;
      Button tenderCouponNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_9_btn;
      Button tenderCouponNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_clear_btn;
      Button tenderCouponNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_close_btn;
      Button tenderCouponNumpadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpadCloseBtn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_numpad_ok_btn;
      Button tenderCouponNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponNumpadOkBtn == null) {
        break missingId;
      }

      id = R.id.tender_coupon_remainingbalance;
      ToggleButton tenderCouponRemainingbalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderCouponRemainingbalance == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the root view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new TenderCouponPaymentBinding((LinearLayout) rootView, tenderCouponAcceptBtn,
          tenderCouponBalance, tenderCouponCardno, tenderCouponExitBtn, tenderCouponExpiredate,
          tenderCouponNumpad00Btn, tenderCouponNumpad0Btn, tenderCouponNumpad1Btn,
          tenderCouponNumpad2Btn, tenderCouponNumpad3Btn, tenderCouponNumpad4Btn,
          tenderCouponNumpad5Btn, tenderCouponNumpad6Btn, tenderCouponNumpad7Btn,
          tenderCouponNumpad8Btn, tenderCouponNumpad9Btn, tenderCouponNumpadClearBtn,
          tenderCouponNumpadCloseBtn, tenderCouponNumpadOkBtn, tenderCouponRemainingbalance);
    }
    // Here id still holds the value that failed, so getResourceName turns it into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
