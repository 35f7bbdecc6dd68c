/*
 * Binds the cashier_out_report_fragment_v layout to typed fields for its title, label and value
 * TextViews, two Buttons, a ScrollView and the LinearLayout inside it. Both inflate overloads
 * route into bind, which requires 13 views and additionally picks up two LinearLayouts that may be
 * null. The first missing required view aborts binding with a NullPointerException naming its
 * resource.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

/**
 * This binding accepts any View as its root and never casts it, so different layout variants may
 * use different top-level containers.
 */
public final class CashierOutReportFragmentVBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashierName;

  @NonNull
  public final TextView cashierNameValue;

  @NonNull
  public final TextView cashierOutReportTitle;

  @NonNull
  public final Button cashieroutOkBtn;

  @NonNull
  public final Button cashieroutReportExitBtn;

  @NonNull
  public final LinearLayout cashieroutScrollsubview;

  @NonNull
  public final ScrollView cashieroutScrollview;

  /**
   * This field and llayoutTitle are the only nullable ones. Code using either must check for null,
   * because bind stores whatever findViewById returns for them.
   */
  @Nullable
  public final LinearLayout llayoutBtnOk;

  @Nullable
  public final LinearLayout llayoutTitle;

  @NonNull
  public final TextView posIDnTray;

  @NonNull
  public final TextView posIDnTrayValue;

  @NonNull
  public final TextView signInTime;

  @NonNull
  public final TextView signInTimeValue;

  @NonNull
  public final TextView signOutTime;

  @NonNull
  public final TextView signOutTimeValue;

  /**
   * The two nullable layouts come right after the ScrollView in this parameter list. Many
   * neighbouring parameters share the TextView type, so a swapped argument in bind would compile
   * silently.
   */
  private CashierOutReportFragmentVBinding(@NonNull View rootView, @NonNull TextView cashierName,
      @NonNull TextView cashierNameValue, @NonNull TextView cashierOutReportTitle,
      @NonNull Button cashieroutOkBtn, @NonNull Button cashieroutReportExitBtn,
      @NonNull LinearLayout cashieroutScrollsubview, @NonNull ScrollView cashieroutScrollview,
      @Nullable LinearLayout llayoutBtnOk, @Nullable LinearLayout llayoutTitle,
      @NonNull TextView posIDnTray, @NonNull TextView posIDnTrayValue,
      @NonNull TextView signInTime, @NonNull TextView signInTimeValue,
      @NonNull TextView signOutTime, @NonNull TextView signOutTimeValue) {
    this.rootView = rootView;
    this.cashierName = cashierName;
    this.cashierNameValue = cashierNameValue;
    this.cashierOutReportTitle = cashierOutReportTitle;
    this.cashieroutOkBtn = cashieroutOkBtn;
    this.cashieroutReportExitBtn = cashieroutReportExitBtn;
    this.cashieroutScrollsubview = cashieroutScrollsubview;
    this.cashieroutScrollview = cashieroutScrollview;
    this.llayoutBtnOk = llayoutBtnOk;
    this.llayoutTitle = llayoutTitle;
    this.posIDnTray = posIDnTray;
    this.posIDnTrayValue = posIDnTrayValue;
    this.signInTime = signInTime;
    this.signInTimeValue = signInTimeValue;
    this.signOutTime = signOutTime;
    this.signOutTimeValue = signOutTimeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind unchanged.
    return rootView;
  }

  @NonNull
  public static CashierOutReportFragmentVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportFragmentVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cashier_out_report_fragment_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportFragmentVBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // A failed required lookup breaks out of this block with id still holding that view's id. For
    // example, if signInTime is absent but every required view before it was found, the message
    // names the signInTime resource.
    missingId: {
      id = R.id.cashierName;
      TextView cashierName = rootView.findViewById(id);
      if (cashierName == null) {
        break missingId;
      }

      id = R.id.cashierNameValue;
      TextView cashierNameValue = rootView.findViewById(id);
      if (cashierNameValue == null) {
        break missingId;
      }

      id = R.id.cashierOutReportTitle;
      TextView cashierOutReportTitle = rootView.findViewById(id);
      if (cashierOutReportTitle == null) {
        break missingId;
      }

      id = R.id.cashierout_ok_btn;
      Button cashieroutOkBtn = rootView.findViewById(id);
      if (cashieroutOkBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_report_exitBtn;
      Button cashieroutReportExitBtn = rootView.findViewById(id);
      if (cashieroutReportExitBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_scrollsubview;
      LinearLayout cashieroutScrollsubview = rootView.findViewById(id);
      if (cashieroutScrollsubview == null) {
        break missingId;
      }

      id = R.id.cashierout_scrollview;
      ScrollView cashieroutScrollview = rootView.findViewById(id);
      if (cashieroutScrollview == null) {
        break missingId;
      }

      // These two layouts are optional and may be absent from some layout variants.
      LinearLayout llayoutBtnOk = rootView.findViewById(R.id.llayout_btn_ok);

      LinearLayout llayoutTitle = rootView.findViewById(R.id.llayout_title);

      // id is reassigned only for required views. The optional lookups above leave it untouched
      // and cannot trigger a break, so a later failure still reports the right view.
      id = R.id.posIDnTray;
      TextView posIDnTray = rootView.findViewById(id);
      if (posIDnTray == null) {
        break missingId;
      }

      id = R.id.posIDnTrayValue;
      TextView posIDnTrayValue = rootView.findViewById(id);
      if (posIDnTrayValue == null) {
        break missingId;
      }

      id = R.id.signInTime;
      TextView signInTime = rootView.findViewById(id);
      if (signInTime == null) {
        break missingId;
      }

      id = R.id.signInTimeValue;
      TextView signInTimeValue = rootView.findViewById(id);
      if (signInTimeValue == null) {
        break missingId;
      }

      id = R.id.signOutTime;
      TextView signOutTime = rootView.findViewById(id);
      if (signOutTime == null) {
        break missingId;
      }

      id = R.id.signOutTimeValue;
      TextView signOutTimeValue = rootView.findViewById(id);
      if (signOutTimeValue == null) {
        break missingId;
      }

      // Reached only when all 13 required views were found. The optional layouts are passed on as
      // found, which may be null.
      return new CashierOutReportFragmentVBinding(rootView, cashierName, cashierNameValue,
          cashierOutReportTitle, cashieroutOkBtn, cashieroutReportExitBtn, cashieroutScrollsubview,
          cashieroutScrollview, llayoutBtnOk, llayoutTitle, posIDnTray, posIDnTrayValue, signInTime,
          signInTimeValue, signOutTime, signOutTimeValue);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
