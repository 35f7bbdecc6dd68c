/*
 * Maps the views of the salon_appointment_month_dlg_fragment layout to typed final fields, using
 * the same flow as the day-view binding. An inflate overload inflates the layout and passes the
 * root to bind. bind checks each required ID in order and constructs the object only when all of
 * them resolve; otherwise it throws with the name of the first missing ID. Unlike the day-view
 * binding, this layout's duration controls are a RadioGroup holding three RadioButtons, and its
 * date navigation steps by month rather than by date.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class SalonAppointmentMonthDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextMonth;

  @NonNull
  public final Button btnPreMonth;

  @NonNull
  public final Button customerModeBtn;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * Here this is a RadioGroup, so the checked duration can be read or set through the group as
   * well as through rbDaily, rbMonth and rbWeek.
   */
  @NonNull
  public final RadioGroup durationRg;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final ImageView imgCashier;

  @NonNull
  public final LinearLayout includeFrm;

  @NonNull
  public final LinearLayout mainFrm;

  @NonNull
  public final TextView modInfo;

  @NonNull
  public final RadioButton rbDaily;

  /**
   * All three duration options are RadioButtons in this binding, so each one exposes its own
   * checked state.
   */
  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final Button saleModeBtn;

  @NonNull
  public final LinearLayout secondFrm;

  @NonNull
  public final Button summaryModeBtn;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final TextView tvCashierInTime;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * The private constructor is reached only through bind, after every view has been found. The
   * argument order must follow bind's return statement.
   */
  private SalonAppointmentMonthDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextMonth, @NonNull Button btnPreMonth, @NonNull Button customerModeBtn,
      @NonNull RelativeLayout dateLayout, @NonNull RadioGroup durationRg, @NonNull Button exitBtn,
      @NonNull Button homeBtn, @NonNull ImageView imgCashier, @NonNull LinearLayout includeFrm,
      @NonNull LinearLayout mainFrm, @NonNull TextView modInfo, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull Button saleModeBtn,
      @NonNull LinearLayout secondFrm, @NonNull Button summaryModeBtn, @NonNull LinearLayout topFrm,
      @NonNull TextView tvCashierInTime, @NonNull TextView tvCashierName, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPreMonth = btnPreMonth;
    this.customerModeBtn = customerModeBtn;
    this.dateLayout = dateLayout;
    this.durationRg = durationRg;
    this.exitBtn = exitBtn;
    this.homeBtn = homeBtn;
    this.imgCashier = imgCashier;
    this.includeFrm = includeFrm;
    this.mainFrm = mainFrm;
    this.modInfo = modInfo;
    this.rbDaily = rbDaily;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.saleModeBtn = saleModeBtn;
    this.secondFrm = secondFrm;
    this.summaryModeBtn = summaryModeBtn;
    this.topFrm = topFrm;
    this.tvCashierInTime = tvCashierInTime;
    this.tvCashierName = tvCashierName;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonAppointmentMonthDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is dereferenced for addView.
   * Inflation itself never attaches, so attachment happens only through that explicit call.
   */
  @NonNull
  public static SalonAppointmentMonthDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salon_appointment_month_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentMonthDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. The id variable keeps
    // the last ID tried, so the exception below always names the first ID that was not found.
    missingId: {
      // Lookups run in this fixed order, starting with btnNextMonth. If both btnNextMonth and
      // tvYear were missing, only btnNextMonth would appear in the message.
      id = R.id.btnNextMonth;
      Button btnNextMonth = rootView.findViewById(id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPreMonth;
      Button btnPreMonth = rootView.findViewById(id);
      if (btnPreMonth == null) {
        break missingId;
      }

      id = R.id.customerModeBtn;
      Button customerModeBtn = rootView.findViewById(id);
      if (customerModeBtn == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.durationRg;
      RadioGroup durationRg = rootView.findViewById(id);
      if (durationRg == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      Button homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.imgCashier;
      ImageView imgCashier = rootView.findViewById(id);
      if (imgCashier == null) {
        break missingId;
      }

      id = R.id.includeFrm;
      LinearLayout includeFrm = rootView.findViewById(id);
      if (includeFrm == null) {
        break missingId;
      }

      id = R.id.mainFrm;
      LinearLayout mainFrm = rootView.findViewById(id);
      if (mainFrm == null) {
        break missingId;
      }

      id = R.id.modInfo;
      TextView modInfo = rootView.findViewById(id);
      if (modInfo == null) {
        break missingId;
      }

      id = R.id.rbDaily;
      RadioButton rbDaily = rootView.findViewById(id);
      if (rbDaily == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.saleModeBtn;
      Button saleModeBtn = rootView.findViewById(id);
      if (saleModeBtn == null) {
        break missingId;
      }

      id = R.id.secondFrm;
      LinearLayout secondFrm = rootView.findViewById(id);
      if (secondFrm == null) {
        break missingId;
      }

      id = R.id.summaryModeBtn;
      Button summaryModeBtn = rootView.findViewById(id);
      if (summaryModeBtn == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.tvCashierInTime;
      TextView tvCashierInTime = rootView.findViewById(id);
      if (tvCashierInTime == null) {
        break missingId;
      }

      id = R.id.tvCashierName;
      TextView tvCashierName = rootView.findViewById(id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other class throws a
      // ClassCastException here after every lookup has succeeded.
      return new SalonAppointmentMonthDlgFragmentBinding((LinearLayout) rootView, btnNextMonth,
          btnPreMonth, customerModeBtn, dateLayout, durationRg, exitBtn, homeBtn, imgCashier,
          includeFrm, mainFrm, modInfo, rbDaily, rbMonth, rbWeek, saleModeBtn, secondFrm,
          summaryModeBtn, topFrm, tvCashierInTime, tvCashierName, tvDay, tvMonth, tvTitle, tvYear);
    }
    // This turns the failing numeric ID into its resource name, of the form package:id/entry. For
    // example, if rbWeek is missing, the message names rbWeek, because every lookup before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
