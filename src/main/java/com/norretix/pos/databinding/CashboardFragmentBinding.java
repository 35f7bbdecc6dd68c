/*
 * Holds direct references to the views of the cashboard_fragment layout, so callers reach them
 * through fields instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind. bind
 * looks up each of the 29 required views by id in a fixed order. Only when all are found does it
 * call the private constructor, so every public field of a returned instance is non-null. A single
 * missing view aborts binding with a NullPointerException that names that view's resource.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.customcontrol.AutoResizeTextView;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and
 * assigned once, so a binding stays tied to the one view tree it was built from.
 */
public final class CashboardFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied root to LinearLayout, so the layout's top
   * element must be a LinearLayout for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and cashboardReceived are the only non-Button children bound. If the layout
   * declared a different view type under either id, the typed findViewById assignment in bind
   * would fail with a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView cashboardBalance;

  @NonNull
  public final Button cashboardCashunit001Btn;

  @NonNull
  public final Button cashboardCashunit005Btn;

  @NonNull
  public final Button cashboardCashunit010Btn;

  @NonNull
  public final Button cashboardCashunit025Btn;

  @NonNull
  public final Button cashboardCashunit100Btn;

  @NonNull
  public final Button cashboardCashunit10Btn;

  @NonNull
  public final Button cashboardCashunit1Btn;

  @NonNull
  public final Button cashboardCashunit20Btn;

  @NonNull
  public final Button cashboardCashunit50Btn;

  @NonNull
  public final Button cashboardCashunit5Btn;

  @NonNull
  public final Button cashboardNumpad00Btn;

  @NonNull
  public final Button cashboardNumpad0Btn;

  @NonNull
  public final Button cashboardNumpad1Btn;

  @NonNull
  public final Button cashboardNumpad2Btn;

  @NonNull
  public final Button cashboardNumpad3Btn;

  @NonNull
  public final Button cashboardNumpad4Btn;

  @NonNull
  public final Button cashboardNumpad5Btn;

  @NonNull
  public final Button cashboardNumpad6Btn;

  @NonNull
  public final Button cashboardNumpad7Btn;

  @NonNull
  public final Button cashboardNumpad8Btn;

  @NonNull
  public final Button cashboardNumpad9Btn;

  @NonNull
  public final Button cashboardNumpadClsBtn;

  @NonNull
  public final Button cashboardNumpadOkBtn;

  @NonNull
  public final AutoResizeTextView cashboardReceived;

  @NonNull
  public final Button cashboardSkey100Btn;

  @NonNull
  public final Button cashboardSkey20Btn;

  @NonNull
  public final Button cashboardSkey50Btn;

  @NonNull
  public final Button cashboardSkeyBalanceValueBtn;

  /**
   * The arguments must arrive in exactly this order. Most neighbouring parameters share the Button
   * type, so a swapped pair in bind would still compile and would silently bind the wrong button
   * to a field.
   */
  private CashboardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeTextView cashboardBalance, @NonNull Button cashboardCashunit001Btn,
      @NonNull Button cashboardCashunit005Btn, @NonNull Button cashboardCashunit010Btn,
      @NonNull Button cashboardCashunit025Btn, @NonNull Button cashboardCashunit100Btn,
      @NonNull Button cashboardCashunit10Btn, @NonNull Button cashboardCashunit1Btn,
      @NonNull Button cashboardCashunit20Btn, @NonNull Button cashboardCashunit50Btn,
      @NonNull Button cashboardCashunit5Btn, @NonNull Button cashboardNumpad00Btn,
      @NonNull Button cashboardNumpad0Btn, @NonNull Button cashboardNumpad1Btn,
      @NonNull Button cashboardNumpad2Btn, @NonNull Button cashboardNumpad3Btn,
      @NonNull Button cashboardNumpad4Btn, @NonNull Button cashboardNumpad5Btn,
      @NonNull Button cashboardNumpad6Btn, @NonNull Button cashboardNumpad7Btn,
      @NonNull Button cashboardNumpad8Btn, @NonNull Button cashboardNumpad9Btn,
      @NonNull Button cashboardNumpadClsBtn, @NonNull Button cashboardNumpadOkBtn,
      @NonNull AutoResizeTextView cashboardReceived, @NonNull Button cashboardSkey100Btn,
      @NonNull Button cashboardSkey20Btn, @NonNull Button cashboardSkey50Btn,
      @NonNull Button cashboardSkeyBalanceValueBtn) {
    // No checks happen here, because bind has already rejected every null before calling the
    // constructor.
    this.rootView = rootView;
    this.cashboardBalance = cashboardBalance;
    this.cashboardCashunit001Btn = cashboardCashunit001Btn;
    this.cashboardCashunit005Btn = cashboardCashunit005Btn;
    this.cashboardCashunit010Btn = cashboardCashunit010Btn;
    this.cashboardCashunit025Btn = cashboardCashunit025Btn;
    this.cashboardCashunit100Btn = cashboardCashunit100Btn;
    this.cashboardCashunit10Btn = cashboardCashunit10Btn;
    this.cashboardCashunit1Btn = cashboardCashunit1Btn;
    this.cashboardCashunit20Btn = cashboardCashunit20Btn;
    this.cashboardCashunit50Btn = cashboardCashunit50Btn;
    this.cashboardCashunit5Btn = cashboardCashunit5Btn;
    this.cashboardNumpad00Btn = cashboardNumpad00Btn;
    this.cashboardNumpad0Btn = cashboardNumpad0Btn;
    this.cashboardNumpad1Btn = cashboardNumpad1Btn;
    this.cashboardNumpad2Btn = cashboardNumpad2Btn;
    this.cashboardNumpad3Btn = cashboardNumpad3Btn;
    this.cashboardNumpad4Btn = cashboardNumpad4Btn;
    this.cashboardNumpad5Btn = cashboardNumpad5Btn;
    this.cashboardNumpad6Btn = cashboardNumpad6Btn;
    this.cashboardNumpad7Btn = cashboardNumpad7Btn;
    this.cashboardNumpad8Btn = cashboardNumpad8Btn;
    this.cashboardNumpad9Btn = cashboardNumpad9Btn;
    this.cashboardNumpadClsBtn = cashboardNumpadClsBtn;
    this.cashboardNumpadOkBtn = cashboardNumpadOkBtn;
    this.cashboardReceived = cashboardReceived;
    this.cashboardSkey100Btn = cashboardSkey100Btn;
    this.cashboardSkey20Btn = cashboardSkey20Btn;
    this.cashboardSkey50Btn = cashboardSkey50Btn;
    this.cashboardSkeyBalanceValueBtn = cashboardSkeyBalanceValueBtn;
  }

  /**
   * Returns the same view that was passed to bind. The LinearLayout return type lets callers use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent-derived layout params and is not attached, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached with
   * parent.addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static CashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching is requested. The parent, if given,
    // only supplies layout params at this point. LayoutInflater would return the parent rather
    // than the inflated root if attaching were done here, so the explicit addView below keeps the
    // layout's own root flowing into bind.
    View root = inflater.inflate(R.layout.cashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout. A different root type fails with a
   * ClassCastException at the constructor call, but only after all 29 lookups succeed.
   */
  @NonNull
  public static CashboardFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below, while id keeps the value of the lookup that failed. For example,
    // if the balance view, the ten cashunit buttons and the 00 and 0 keys are present but
    // cashboard_numpad_1_btn is absent, id stays at R.id.cashboard_numpad_1_btn and the exception
    // names that resource.
    missingId: {
      // Each step sets id before its lookup, so the shared variable is already correct at the
      // moment of a break. Reversing the two lines would report the previous view's id.
      id = R.id.cashboard_balance;
      AutoResizeTextView cashboardBalance = rootView.findViewById(id);
      if (cashboardBalance == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_001_btn;
      Button cashboardCashunit001Btn = rootView.findViewById(id);
      if (cashboardCashunit001Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_005_btn;
      Button cashboardCashunit005Btn = rootView.findViewById(id);
      if (cashboardCashunit005Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_010_btn;
      Button cashboardCashunit010Btn = rootView.findViewById(id);
      if (cashboardCashunit010Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_025_btn;
      Button cashboardCashunit025Btn = rootView.findViewById(id);
      if (cashboardCashunit025Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_100_btn;
      Button cashboardCashunit100Btn = rootView.findViewById(id);
      if (cashboardCashunit100Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_10_btn;
      Button cashboardCashunit10Btn = rootView.findViewById(id);
      if (cashboardCashunit10Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_1_btn;
      Button cashboardCashunit1Btn = rootView.findViewById(id);
      if (cashboardCashunit1Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_20_btn;
      Button cashboardCashunit20Btn = rootView.findViewById(id);
      if (cashboardCashunit20Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_50_btn;
      Button cashboardCashunit50Btn = rootView.findViewById(id);
      if (cashboardCashunit50Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_cashunit_5_btn;
      Button cashboardCashunit5Btn = rootView.findViewById(id);
      if (cashboardCashunit5Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_00_btn;
      Button cashboardNumpad00Btn = rootView.findViewById(id);
      if (cashboardNumpad00Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_0_btn;
      Button cashboardNumpad0Btn = rootView.findViewById(id);
      if (cashboardNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_1_btn;
      Button cashboardNumpad1Btn = rootView.findViewById(id);
      if (cashboardNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_2_btn;
      Button cashboardNumpad2Btn = rootView.findViewById(id);
      if (cashboardNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_3_btn;
      Button cashboardNumpad3Btn = rootView.findViewById(id);
      if (cashboardNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_4_btn;
      Button cashboardNumpad4Btn = rootView.findViewById(id);
      if (cashboardNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_5_btn;
      Button cashboardNumpad5Btn = rootView.findViewById(id);
      if (cashboardNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_6_btn;
      Button cashboardNumpad6Btn = rootView.findViewById(id);
      if (cashboardNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_7_btn;
      Button cashboardNumpad7Btn = rootView.findViewById(id);
      if (cashboardNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_8_btn;
      Button cashboardNumpad8Btn = rootView.findViewById(id);
      if (cashboardNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_9_btn;
      Button cashboardNumpad9Btn = rootView.findViewById(id);
      if (cashboardNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_cls_btn;
      Button cashboardNumpadClsBtn = rootView.findViewById(id);
      if (cashboardNumpadClsBtn == null) {
        break missingId;
      }

      id = R.id.cashboard_numpad_ok_btn;
      Button cashboardNumpadOkBtn = rootView.findViewById(id);
      if (cashboardNumpadOkBtn == null) {
        break missingId;
      }

      // When several views are missing, only the first one in this lookup sequence is reported, so
      // the order of these blocks decides which id appears in the message.
      id = R.id.cashboard_received;
      AutoResizeTextView cashboardReceived = rootView.findViewById(id);
      if (cashboardReceived == null) {
        break missingId;
      }

      id = R.id.cashboard_skey_100_btn;
      Button cashboardSkey100Btn = rootView.findViewById(id);
      if (cashboardSkey100Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_skey_20_btn;
      Button cashboardSkey20Btn = rootView.findViewById(id);
      if (cashboardSkey20Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_skey_50_btn;
      Button cashboardSkey50Btn = rootView.findViewById(id);
      if (cashboardSkey50Btn == null) {
        break missingId;
      }

      id = R.id.cashboard_skey_balance_value_btn;
      Button cashboardSkeyBalanceValueBtn = rootView.findViewById(id);
      if (cashboardSkeyBalanceValueBtn == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast runs after the lookups, so a
      // wrong root type shows up as a cast failure rather than as a missing view.
      return new CashboardFragmentBinding((LinearLayout) rootView, cashboardBalance,
          cashboardCashunit001Btn, cashboardCashunit005Btn, cashboardCashunit010Btn,
          cashboardCashunit025Btn, cashboardCashunit100Btn, cashboardCashunit10Btn,
          cashboardCashunit1Btn, cashboardCashunit20Btn, cashboardCashunit50Btn,
          cashboardCashunit5Btn, cashboardNumpad00Btn, cashboardNumpad0Btn, cashboardNumpad1Btn,
          cashboardNumpad2Btn, cashboardNumpad3Btn, cashboardNumpad4Btn, cashboardNumpad5Btn,
          cashboardNumpad6Btn, cashboardNumpad7Btn, cashboardNumpad8Btn, cashboardNumpad9Btn,
          cashboardNumpadClsBtn, cashboardNumpadOkBtn, cashboardReceived, cashboardSkey100Btn,
          cashboardSkey20Btn, cashboardSkey50Btn, cashboardSkeyBalanceValueBtn);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the non-null contract of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
