/*
 * Maps the views of the salon_appointment_fragment layout to typed final fields so that callers
 * can reach each one without looking it up by ID. Either inflate overload builds the view tree and
 * hands its root to bind, and bind is also the entry point for a tree that has already been
 * inflated. bind looks up each required ID in a fixed order and only calls the private constructor
 * once every lookup has returned a view. If any ID is missing, it throws instead of returning a
 * partly filled binding. Once built, an instance holds references that are never reassigned.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

/**
 * Each instance belongs to one inflated tree. The public fields and getRoot all point into that
 * same tree, so changing a view through a field changes what the root shows.
 */
public final class SalonAppointmentFragmentBinding implements ViewBinding {
  /**
   * This is private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout anchorFrm;

  @NonNull
  public final Button appointmentModeBtn;

  @NonNull
  public final Button btnNextDate;

  @NonNull
  public final Button btnPreDate;

  @NonNull
  public final Button customerModeBtn;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * This is typed as a plain LinearLayout here, while the month dialog binding types its
   * durationRg as a RadioGroup. Code that uses both bindings cannot share RadioGroup calls on this
   * field.
   */
  @NonNull
  public final LinearLayout durationRg;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final HorizontalScrollView hScrollFrm;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final ImageView imgCashier;

  @NonNull
  public final RelativeLayout includeRootFrm;

  @NonNull
  public final LinearLayout llEmployeeTitle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout mainFrm;

  @NonNull
  public final TextView modInfo;

  @NonNull
  public final RadioButton rbDaily;

  /**
   * rbMonth and rbWeek are typed as Button, not RadioButton like rbDaily, so they expose no
   * checked state through this binding. Click handling is the only selection signal they offer.
   */
  @NonNull
  public final Button rbMonth;

  @NonNull
  public final Button rbWeek;

  @NonNull
  public final Button saleModeBtn;

  @NonNull
  public final RelativeLayout schdualFrm;

  @NonNull
  public final LinearLayout secondFrm;

  @NonNull
  public final ListView serviceTotalListView;

  @NonNull
  public final Button summaryModeBtn;

  @NonNull
  public final HorizontalScrollView titleFrm;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final TextView tvCashierInTime;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvCustomerTxt;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesignerName;

  @NonNull
  public final TextView tvDesignerTxt;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPhoneTxt;

  @NonNull
  public final TextView tvServiceTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ScrollView vScrollFrm;

  /**
   * This is private, so instances come only from bind, which has already confirmed that every
   * argument is non-null. The parameter order must match the argument order in bind's return
   * statement exactly.
   */
  private SalonAppointmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout anchorFrm, @NonNull Button appointmentModeBtn,
      @NonNull Button btnNextDate, @NonNull Button btnPreDate, @NonNull Button customerModeBtn,
      @NonNull RelativeLayout dateLayout, @NonNull LinearLayout durationRg,
      @NonNull Button exitBtn, @NonNull HorizontalScrollView hScrollFrm, @NonNull Button homeBtn,
      @NonNull ImageView imgCashier, @NonNull RelativeLayout includeRootFrm,
      @NonNull LinearLayout llEmployeeTitle, @NonNull LinearLayout llTime,
      @NonNull LinearLayout mainFrm, @NonNull TextView modInfo, @NonNull RadioButton rbDaily,
      @NonNull Button rbMonth, @NonNull Button rbWeek, @NonNull Button saleModeBtn,
      @NonNull RelativeLayout schdualFrm, @NonNull LinearLayout secondFrm,
      @NonNull ListView serviceTotalListView, @NonNull Button summaryModeBtn,
      @NonNull HorizontalScrollView titleFrm, @NonNull LinearLayout topFrm,
      @NonNull TextView tvCashierInTime, @NonNull TextView tvCashierName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvCustomerTxt, @NonNull TextView tvDay, @NonNull TextView tvDesignerName,
      @NonNull TextView tvDesignerTxt, @NonNull TextView tvMonth, @NonNull TextView tvPhoneTxt,
      @NonNull TextView tvServiceTxt, @NonNull TextView tvTitle, @NonNull TextView tvYear,
      @NonNull ScrollView vScrollFrm) {
    this.rootView = rootView;
    this.anchorFrm = anchorFrm;
    this.appointmentModeBtn = appointmentModeBtn;
    this.btnNextDate = btnNextDate;
    this.btnPreDate = btnPreDate;
    this.customerModeBtn = customerModeBtn;
    this.dateLayout = dateLayout;
    this.durationRg = durationRg;
    this.exitBtn = exitBtn;
    this.hScrollFrm = hScrollFrm;
    this.homeBtn = homeBtn;
    this.imgCashier = imgCashier;
    this.includeRootFrm = includeRootFrm;
    this.llEmployeeTitle = llEmployeeTitle;
    this.llTime = llTime;
    this.mainFrm = mainFrm;
    this.modInfo = modInfo;
    this.rbDaily = rbDaily;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.saleModeBtn = saleModeBtn;
    this.schdualFrm = schdualFrm;
    this.secondFrm = secondFrm;
    this.serviceTotalListView = serviceTotalListView;
    this.summaryModeBtn = summaryModeBtn;
    this.titleFrm = titleFrm;
    this.topFrm = topFrm;
    this.tvCashierInTime = tvCashierInTime;
    this.tvCashierName = tvCashierName;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvCustomerTxt = tvCustomerTxt;
    this.tvDay = tvDay;
    this.tvDesignerName = tvDesignerName;
    this.tvDesignerTxt = tvDesignerTxt;
    this.tvMonth = tvMonth;
    this.tvPhoneTxt = tvPhoneTxt;
    this.tvServiceTxt = tvServiceTxt;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.vScrollFrm = vScrollFrm;
  }

  /**
   * This returns the tree's root for a host to attach or return as its content view. Repeated
   * calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and no attachment. The root therefore gets no layout parameters
   * from a container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SalonAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly;
   * a null parent with true fails with a NullPointerException. A parent with false is allowed and
   * only affects layout parameters.
   */
  @NonNull
  public static SalonAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that suit
    // the parent without adding the view. Attachment is then decided explicitly on the next lines,
    // and the returned root is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.salon_appointment_fragment, parent, false);
    // The view is added before bind runs. If bind then throws for a missing ID, the root stays
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonAppointmentFragmentBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before its lookup. After a break, id therefore still holds the ID
    // that just failed, which is the one reported after the block.
    int id;
    // The labeled block acts as a single exit for every failed lookup: break skips the constructor
    // call and falls through to the exception code below the block. Lookups run top to bottom, so
    // when several IDs are missing, only the first in this order is reported.
    missingId: {
      id = R.id.anchorFrm;
      // findViewById searches the whole subtree under rootView, including rootView itself. The
      // generic return type is cast on assignment, so an ID that belongs to a view of another
      // class fails with a ClassCastException rather than with the null check below.
      FrameLayout anchorFrm = rootView.findViewById(id);
      if (anchorFrm == null) {
        break missingId;
      }

      id = R.id.appointmentModeBtn;
      Button appointmentModeBtn = rootView.findViewById(id);
      if (appointmentModeBtn == null) {
        break missingId;
      }

      id = R.id.btnNextDate;
      Button btnNextDate = rootView.findViewById(id);
      if (btnNextDate == null) {
        break missingId;
      }

      id = R.id.btnPreDate;
      Button btnPreDate = rootView.findViewById(id);
      if (btnPreDate == null) {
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
      LinearLayout durationRg = rootView.findViewById(id);
      if (durationRg == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.hScrollFrm;
      HorizontalScrollView hScrollFrm = rootView.findViewById(id);
      if (hScrollFrm == null) {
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

      id = R.id.includeRootFrm;
      RelativeLayout includeRootFrm = rootView.findViewById(id);
      if (includeRootFrm == null) {
        break missingId;
      }

      id = R.id.llEmployeeTitle;
      LinearLayout llEmployeeTitle = rootView.findViewById(id);
      if (llEmployeeTitle == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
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
      Button rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      Button rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.saleModeBtn;
      Button saleModeBtn = rootView.findViewById(id);
      if (saleModeBtn == null) {
        break missingId;
      }

      id = R.id.schdualFrm;
      RelativeLayout schdualFrm = rootView.findViewById(id);
      if (schdualFrm == null) {
        break missingId;
      }

      id = R.id.secondFrm;
      LinearLayout secondFrm = rootView.findViewById(id);
      if (secondFrm == null) {
        break missingId;
      }

      id = R.id.serviceTotalListView;
      ListView serviceTotalListView = rootView.findViewById(id);
      if (serviceTotalListView == null) {
        break missingId;
      }

      id = R.id.summaryModeBtn;
      Button summaryModeBtn = rootView.findViewById(id);
      if (summaryModeBtn == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      HorizontalScrollView titleFrm = rootView.findViewById(id);
      if (titleFrm == null) {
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

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvCustomerTxt;
      TextView tvCustomerTxt = rootView.findViewById(id);
      if (tvCustomerTxt == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDesignerName;
      TextView tvDesignerName = rootView.findViewById(id);
      if (tvDesignerName == null) {
        break missingId;
      }

      id = R.id.tvDesignerTxt;
      TextView tvDesignerTxt = rootView.findViewById(id);
      if (tvDesignerTxt == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPhoneTxt;
      TextView tvPhoneTxt = rootView.findViewById(id);
      if (tvPhoneTxt == null) {
        break missingId;
      }

      id = R.id.tvServiceTxt;
      TextView tvServiceTxt = rootView.findViewById(id);
      if (tvServiceTxt == null) {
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

      id = R.id.vScrollFrm;
      ScrollView vScrollFrm = rootView.findViewById(id);
      if (vScrollFrm == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a LinearLayout,
      // even when every child ID was found.
      return new SalonAppointmentFragmentBinding((LinearLayout) rootView, anchorFrm,
          appointmentModeBtn, btnNextDate, btnPreDate, customerModeBtn, dateLayout, durationRg,
          exitBtn, hScrollFrm, homeBtn, imgCashier, includeRootFrm, llEmployeeTitle, llTime,
          mainFrm, modInfo, rbDaily, rbMonth, rbWeek, saleModeBtn, schdualFrm, secondFrm,
          serviceTotalListView, summaryModeBtn, titleFrm, topFrm, tvCashierInTime, tvCashierName,
          tvCustomerName, tvCustomerPhone, tvCustomerTxt, tvDay, tvDesignerName, tvDesignerTxt,
          tvMonth, tvPhoneTxt, tvServiceTxt, tvTitle, tvYear, vScrollFrm);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if tvCustomerTxt is
    // absent, every earlier lookup succeeds, id holds R.id.tvCustomerTxt, and the message ends in
    // a name of the form package:id/tvCustomerTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not an inflation-specific exception, so callers that catch
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
