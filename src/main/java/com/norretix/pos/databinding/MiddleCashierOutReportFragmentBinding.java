/*
 * Binds the middle_cashier_out_report_fragment layout to twelve typed child references plus its
 * LinearLayout root. The children are a title, cashier name, POS/tray and sign-in time labels with
 * their value text views, an exit icon, a scroll view, a report subview of type
 * MiddleCashierOutReportPopupSubView_, a print button and the container named llayoutBtnOk.
 * inflate creates the tree detached, optionally adds it to a parent, then calls bind. bind
 * resolves all twelve IDs in declaration order and throws on the first missing one. Because the
 * object is only created after every lookup passes, each public field is final and non-null for
 * the life of the binding.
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
import com.norretix.pos.report.MiddleCashierOutReportPopupSubView_;

public final class MiddleCashierOutReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierName;

  @NonNull
  public final TextView cashierNameValue;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final LinearLayout llayoutBtnOk;

  /**
   * Holds the layout's subview under its concrete class, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final MiddleCashierOutReportPopupSubView_ middleCashierOutReportPopupSubView;

  @NonNull
  public final ScrollView middleCashieroutScrollview;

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
  public final TextView tvTitle;

  private MiddleCashierOutReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashierName, @NonNull TextView cashierNameValue, @NonNull ImageView exitBtn,
      @NonNull LinearLayout llayoutBtnOk,
      @NonNull MiddleCashierOutReportPopupSubView_ middleCashierOutReportPopupSubView,
      @NonNull ScrollView middleCashieroutScrollview, @NonNull TextView posIDnTray,
      @NonNull TextView posIDnTrayValue, @NonNull Button printBtn, @NonNull TextView signInTime,
      @NonNull TextView signInTimeValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cashierName = cashierName;
    this.cashierNameValue = cashierNameValue;
    this.exitBtn = exitBtn;
    this.llayoutBtnOk = llayoutBtnOk;
    this.middleCashierOutReportPopupSubView = middleCashierOutReportPopupSubView;
    this.middleCashieroutScrollview = middleCashieroutScrollview;
    this.posIDnTray = posIDnTray;
    this.posIDnTrayValue = posIDnTrayValue;
    this.printBtn = printBtn;
    this.signInTime = signInTime;
    this.signInTimeValue = signInTimeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind stored after casting the inflated root to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MiddleCashierOutReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the returned root is detached and uses the layout's own params only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleCashierOutReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation. Attaching is done separately
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.middle_cashier_out_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleCashierOutReportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twelve lookups sets id first and breaks out on null. After a break, id is the ID
    // of the first missing child, for example R.id.print_btn if everything before it was found.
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

      // findChildViewById casts to the declared type, so a view under this ID that is not a
      // MiddleCashierOutReportPopupSubView_ throws ClassCastException here rather than returning
      // null.
      id = R.id.middleCashierOutReportPopupSubView;
      MiddleCashierOutReportPopupSubView_ middleCashierOutReportPopupSubView = ViewBindings.findChildViewById(rootView, id);
      if (middleCashierOutReportPopupSubView == null) {
        break missingId;
      }

      id = R.id.middle_cashierout_scrollview;
      ScrollView middleCashieroutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (middleCashieroutScrollview == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve children exist. The root must be a LinearLayout or this cast
      // throws.
      return new MiddleCashierOutReportFragmentBinding((LinearLayout) rootView, cashierName,
          cashierNameValue, exitBtn, llayoutBtnOk, middleCashierOutReportPopupSubView,
          middleCashieroutScrollview, posIDnTray, posIDnTrayValue, printBtn, signInTime,
          signInTimeValue, tvTitle);
    }
    // Builds the error text from the resource name of the missing ID, in package:type/entry form,
    // so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
