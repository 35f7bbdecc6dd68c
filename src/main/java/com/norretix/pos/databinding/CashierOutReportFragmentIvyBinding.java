/*
 * Binds the views of the cashier_out_report_fragment_ivy layout to typed fields, in the same way
 * as CashierOutReportFragmentBinding, but for fifteen required views. These include an ImageView
 * at exitBtn, a print button, a LinearLayout at llayout_btn_ok and a CashierOutReportPopupSubView_
 * instance. Both inflate overloads funnel into bind, which looks each ID up under the root in a
 * fixed order. It then either constructs the binding or throws, naming the first ID not found.
 * Fields are final and set once by the private constructor, so a binding keeps the views of the
 * tree it was created from.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.report.dialog.CashierOutReportPopupSubView_;

public final class CashierOutReportFragmentIvyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierName;

  @NonNull
  public final TextView cashierNameValue;

  /**
   * Typed as the custom class, so bind succeeds only if the layout places that class or a subclass
   * at this ID. Any other view type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CashierOutReportPopupSubView_ cashierOutReportPopupSubView;

  @NonNull
  public final Button cashieroutOkBtn;

  @NonNull
  public final ScrollView cashieroutScrollview;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final LinearLayout llayoutBtnOk;

  @NonNull
  public final TextView posIDnTray;

  @NonNull
  public final TextView posIDnTrayValue;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView signInTime;

  @NonNull
  public final TextView signInTimeValue;

  @NonNull
  public final TextView signOutTime;

  @NonNull
  public final TextView signOutTimeValue;

  @NonNull
  public final TextView tvTitle;

  private CashierOutReportFragmentIvyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashierName, @NonNull TextView cashierNameValue,
      @NonNull CashierOutReportPopupSubView_ cashierOutReportPopupSubView,
      @NonNull Button cashieroutOkBtn, @NonNull ScrollView cashieroutScrollview,
      @NonNull ImageView exitBtn, @NonNull LinearLayout llayoutBtnOk, @NonNull TextView posIDnTray,
      @NonNull TextView posIDnTrayValue, @NonNull Button printBtn, @NonNull TextView signInTime,
      @NonNull TextView signInTimeValue, @NonNull TextView signOutTime,
      @NonNull TextView signOutTimeValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cashierName = cashierName;
    this.cashierNameValue = cashierNameValue;
    this.cashierOutReportPopupSubView = cashierOutReportPopupSubView;
    this.cashieroutOkBtn = cashieroutOkBtn;
    this.cashieroutScrollview = cashieroutScrollview;
    this.exitBtn = exitBtn;
    this.llayoutBtnOk = llayoutBtnOk;
    this.posIDnTray = posIDnTray;
    this.posIDnTrayValue = posIDnTrayValue;
    this.printBtn = printBtn;
    this.signInTime = signInTime;
    this.signInTimeValue = signInTimeValue;
    this.signOutTime = signOutTime;
    this.signOutTimeValue = signOutTimeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the returned root has no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CashierOutReportFragmentIvyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportFragmentIvyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can build layout parameters from it without
    // attaching. With true, inflate would return parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.cashier_out_report_fragment_ivy, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutReportFragmentIvyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared missing-view error on the first absent ID.
    int id;
    missingId: {
      id = R.id.cashierName;
      TextView cashierName = ViewBindings.findChildViewById(rootView, id);
      if (cashierName == null) {
        break missingId;
      }

      id = R.id.cashierNameValue;
      TextView cashierNameValue = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameValue == null) {
        break missingId;
      }

      id = R.id.cashierOutReportPopupSubView;
      // The generic lookup is cast to CashierOutReportPopupSubView_ on assignment. A plain view
      // with this ID fails with ClassCastException rather than taking the missing-view path.
      CashierOutReportPopupSubView_ cashierOutReportPopupSubView = ViewBindings.findChildViewById(rootView, id);
      if (cashierOutReportPopupSubView == null) {
        break missingId;
      }

      id = R.id.cashierout_ok_btn;
      Button cashieroutOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutOkBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_scrollview;
      ScrollView cashieroutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutScrollview == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.llayout_btn_ok;
      LinearLayout llayoutBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBtnOk == null) {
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

      id = R.id.print_btn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast can still throw
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new CashierOutReportFragmentIvyBinding((LinearLayout) rootView, cashierName,
          cashierNameValue, cashierOutReportPopupSubView, cashieroutOkBtn, cashieroutScrollview,
          exitBtn, llayoutBtnOk, posIDnTray, posIDnTrayValue, printBtn, signInTime, signInTimeValue,
          signOutTime, signOutTimeValue, tvTitle);
    }
    // Turns the numeric ID of the failed lookup back into its package:type/name form, such as
    // com.norretix.pos:id/print_btn, so the message points at a layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported. If print_btn and tvTitle are both missing, the
    // message names print_btn, since the checks stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
