/*
 * Binds the views of the cashier_out_report_fragment layout to typed fields, so callers reach them
 * without doing their own ID lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. bind looks up
 * thirteen views by ID under the root. It then either builds an instance holding all of them or
 * throws, naming the first ID it could not find. Every field is final, so a binding always
 * reflects the tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class CashierOutReportFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private CashierOutReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashierName, @NonNull TextView cashierNameValue,
      @NonNull TextView cashierOutReportTitle, @NonNull Button cashieroutOkBtn,
      @NonNull Button cashieroutReportExitBtn, @NonNull LinearLayout cashieroutScrollsubview,
      @NonNull ScrollView cashieroutScrollview, @NonNull TextView posIDnTray,
      @NonNull TextView posIDnTrayValue, @NonNull TextView signInTime,
      @NonNull TextView signInTimeValue, @NonNull TextView signOutTime,
      @NonNull TextView signOutTimeValue) {
    this.rootView = rootView;
    this.cashierName = cashierName;
    this.cashierNameValue = cashierNameValue;
    this.cashierOutReportTitle = cashierOutReportTitle;
    this.cashieroutOkBtn = cashieroutOkBtn;
    this.cashieroutReportExitBtn = cashieroutReportExitBtn;
    this.cashieroutScrollsubview = cashieroutScrollsubview;
    this.cashieroutScrollview = cashieroutScrollview;
    this.posIDnTray = posIDnTray;
    this.posIDnTrayValue = posIDnTrayValue;
    this.signInTime = signInTime;
    this.signInTimeValue = signInTimeValue;
    this.signOutTime = signOutTime;
    this.signOutTimeValue = signOutTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must place it.
   */
  @NonNull
  public static CashierOutReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // adding the view. Attaching is done separately below so that bind always gets the layout's
    // own root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.cashier_out_report_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared missing-view error on the first absent ID.
    int id;
    missingId: {
      id = R.id.cashierName;
      // findChildViewById searches the views below rootView, and the generic result is cast to the
      // declared type on assignment. A view with this ID but of another class therefore fails here
      // with ClassCastException.
      TextView cashierName = ViewBindings.findChildViewById(rootView, id);
      if (cashierName == null) {
        break missingId;
      }

      id = R.id.cashierNameValue;
      TextView cashierNameValue = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameValue == null) {
        break missingId;
      }

      id = R.id.cashierOutReportTitle;
      TextView cashierOutReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashierOutReportTitle == null) {
        break missingId;
      }

      id = R.id.cashierout_ok_btn;
      Button cashieroutOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutOkBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_report_exitBtn;
      Button cashieroutReportExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutReportExitBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_scrollsubview;
      LinearLayout cashieroutScrollsubview = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutScrollsubview == null) {
        break missingId;
      }

      id = R.id.cashierout_scrollview;
      ScrollView cashieroutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutScrollview == null) {
        break missingId;
      }

      id = R.id.posIDnTray;
      TextView posIDnTray = ViewBindings.findChildViewById(rootView, id);
      if (posIDnTray == null) {
        break missingId;
      }

      id = R.id.posIDnTrayValue;
      TextView posIDnTrayValue = ViewBindings.findChildViewById(rootView, id);
      if (posIDnTrayValue == null) {
        break missingId;
      }

      id = R.id.signInTime;
      TextView signInTime = ViewBindings.findChildViewById(rootView, id);
      if (signInTime == null) {
        break missingId;
      }

      id = R.id.signInTimeValue;
      TextView signInTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (signInTimeValue == null) {
        break missingId;
      }

      id = R.id.signOutTime;
      TextView signOutTime = ViewBindings.findChildViewById(rootView, id);
      if (signOutTime == null) {
        break missingId;
      }

      id = R.id.signOutTimeValue;
      TextView signOutTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (signOutTimeValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree's root is not a LinearLayout, even when
      // every child lookup succeeded.
      return new CashierOutReportFragmentBinding((LinearLayout) rootView, cashierName,
          cashierNameValue, cashierOutReportTitle, cashieroutOkBtn, cashieroutReportExitBtn,
          cashieroutScrollsubview, cashieroutScrollview, posIDnTray, posIDnTrayValue, signInTime,
          signInTimeValue, signOutTime, signOutTimeValue);
    }
    // id still holds the ID of the lookup that failed, so the message names that exact view, for
    // example "Missing required view with ID: com.norretix.pos:id/signOutTimeValue".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException. If both signInTime and signOutTimeValue are
    // absent, only signInTime is named, because its lookup runs first and the block exits there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
