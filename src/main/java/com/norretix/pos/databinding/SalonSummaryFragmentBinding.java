/*
 * Binds the views of the salon_summary_fragment layout to typed public fields, so callers can
 * reach them without their own findViewById calls. Each inflate overload inflates the layout and
 * hands the root to bind. bind looks up fifty-seven child ids in a fixed order and passes them
 * with the root to the private constructor only when every one resolves. A missing id stops the
 * lookups at once and raises an exception naming that id, so a binding object exists only with
 * every field filled. The root must be a LinearLayout, and getRoot returns that same view for the
 * caller to attach or show.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

/**
 * Instances hold references and nothing more. Every view field is final and set once by the
 * private constructor, so a re-inflated layout needs a new binding rather than an update to an old
 * one.
 */
public final class SalonSummaryFragmentBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ListView fields for appointment, check, CRM and employee are only found here. The
   * binding sets no adapter on them, so filling them is up to the caller.
   */
  @NonNull
  public final ListView appointmentListView;

  @NonNull
  public final Button appointmentModeBtn;

  /**
   * Like every view in this binding, the date buttons come with no listeners attached. The owning
   * screen wires their clicks after bind returns.
   */
  @NonNull
  public final Button btnNextDate;

  @NonNull
  public final Button btnPreDate;

  @NonNull
  public final ListView checkListView;

  @NonNull
  public final ListView crmListView;

  @NonNull
  public final Button customerModeBtn;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ListView employeeListView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final FrameLayout flAppointmentTitle;

  @NonNull
  public final FrameLayout flCRMTitle;

  @NonNull
  public final FrameLayout flCheckTitle;

  @NonNull
  public final FrameLayout flEmployeeTitle;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final ImageView imgCashier;

  /**
   * ivWeek1 through ivWeek7 and tvWeek1 through tvWeek7 are numbered separately from the named
   * layoutMon to layoutSun fields. The binding does not link a number to a weekday, so any such
   * mapping lives with the caller.
   */
  @NonNull
  public final ImageView ivWeek1;

  @NonNull
  public final ImageView ivWeek2;

  @NonNull
  public final ImageView ivWeek3;

  @NonNull
  public final ImageView ivWeek4;

  @NonNull
  public final ImageView ivWeek5;

  @NonNull
  public final ImageView ivWeek6;

  @NonNull
  public final ImageView ivWeek7;

  /**
   * Fields follow the ASCII order of their ids rather than any visual or calendar order. That is
   * why layoutFri comes first and layoutWed last among the weekday layouts.
   */
  @NonNull
  public final LinearLayout layoutFri;

  @NonNull
  public final LinearLayout layoutMon;

  @NonNull
  public final LinearLayout layoutSat;

  @NonNull
  public final LinearLayout layoutSun;

  @NonNull
  public final LinearLayout layoutThu;

  @NonNull
  public final LinearLayout layoutTue;

  @NonNull
  public final LinearLayout layoutWed;

  @NonNull
  public final LinearLayout llAppointmentFrameLine;

  @NonNull
  public final LinearLayout llCRMFrameLine;

  @NonNull
  public final LinearLayout llCheckFrameLine;

  @NonNull
  public final LinearLayout llEmployeeFrameLine;

  @NonNull
  public final LinearLayout mainFrm;

  @NonNull
  public final TextView modInfo;

  @NonNull
  public final Button saleModeBtn;

  @NonNull
  public final LinearLayout secondFrm;

  @NonNull
  public final Button summaryModeBtn;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final TextView tvAppointmentTitle;

  @NonNull
  public final TextView tvCRMTitle;

  /**
   * These TextViews are handed over empty of any binding-set text. Whatever they show is written
   * by the caller after bind.
   */
  @NonNull
  public final TextView tvCashierInTime;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmployeeTitle;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  @NonNull
  public final TextView tvYear;

  /**
   * The constructor is private, so bind is the only way to build a binding. It stores references
   * without checking them and relies on bind having already rejected nulls. The argument order
   * must match the call in bind exactly: many parameters share a type, so a swap would still
   * compile but point fields at the wrong views.
   */
  private SalonSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView appointmentListView, @NonNull Button appointmentModeBtn,
      @NonNull Button btnNextDate, @NonNull Button btnPreDate, @NonNull ListView checkListView,
      @NonNull ListView crmListView, @NonNull Button customerModeBtn,
      @NonNull RelativeLayout dateLayout, @NonNull ListView employeeListView,
      @NonNull Button exitBtn, @NonNull FrameLayout flAppointmentTitle,
      @NonNull FrameLayout flCRMTitle, @NonNull FrameLayout flCheckTitle,
      @NonNull FrameLayout flEmployeeTitle, @NonNull Button homeBtn, @NonNull ImageView imgCashier,
      @NonNull ImageView ivWeek1, @NonNull ImageView ivWeek2, @NonNull ImageView ivWeek3,
      @NonNull ImageView ivWeek4, @NonNull ImageView ivWeek5, @NonNull ImageView ivWeek6,
      @NonNull ImageView ivWeek7, @NonNull LinearLayout layoutFri, @NonNull LinearLayout layoutMon,
      @NonNull LinearLayout layoutSat, @NonNull LinearLayout layoutSun,
      @NonNull LinearLayout layoutThu, @NonNull LinearLayout layoutTue,
      @NonNull LinearLayout layoutWed, @NonNull LinearLayout llAppointmentFrameLine,
      @NonNull LinearLayout llCRMFrameLine, @NonNull LinearLayout llCheckFrameLine,
      @NonNull LinearLayout llEmployeeFrameLine, @NonNull LinearLayout mainFrm,
      @NonNull TextView modInfo, @NonNull Button saleModeBtn, @NonNull LinearLayout secondFrm,
      @NonNull Button summaryModeBtn, @NonNull LinearLayout topFrm,
      @NonNull TextView tvAppointmentTitle, @NonNull TextView tvCRMTitle,
      @NonNull TextView tvCashierInTime, @NonNull TextView tvCashierName,
      @NonNull TextView tvCheckTitle, @NonNull TextView tvDay, @NonNull TextView tvEmployeeTitle,
      @NonNull TextView tvMonth, @NonNull TextView tvSummaryTitle, @NonNull TextView tvWeek1,
      @NonNull TextView tvWeek2, @NonNull TextView tvWeek3, @NonNull TextView tvWeek4,
      @NonNull TextView tvWeek5, @NonNull TextView tvWeek6, @NonNull TextView tvWeek7,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.appointmentListView = appointmentListView;
    this.appointmentModeBtn = appointmentModeBtn;
    this.btnNextDate = btnNextDate;
    this.btnPreDate = btnPreDate;
    this.checkListView = checkListView;
    this.crmListView = crmListView;
    this.customerModeBtn = customerModeBtn;
    this.dateLayout = dateLayout;
    this.employeeListView = employeeListView;
    this.exitBtn = exitBtn;
    this.flAppointmentTitle = flAppointmentTitle;
    this.flCRMTitle = flCRMTitle;
    this.flCheckTitle = flCheckTitle;
    this.flEmployeeTitle = flEmployeeTitle;
    this.homeBtn = homeBtn;
    this.imgCashier = imgCashier;
    this.ivWeek1 = ivWeek1;
    this.ivWeek2 = ivWeek2;
    this.ivWeek3 = ivWeek3;
    this.ivWeek4 = ivWeek4;
    this.ivWeek5 = ivWeek5;
    this.ivWeek6 = ivWeek6;
    this.ivWeek7 = ivWeek7;
    this.layoutFri = layoutFri;
    this.layoutMon = layoutMon;
    this.layoutSat = layoutSat;
    this.layoutSun = layoutSun;
    this.layoutThu = layoutThu;
    this.layoutTue = layoutTue;
    this.layoutWed = layoutWed;
    this.llAppointmentFrameLine = llAppointmentFrameLine;
    this.llCRMFrameLine = llCRMFrameLine;
    this.llCheckFrameLine = llCheckFrameLine;
    this.llEmployeeFrameLine = llEmployeeFrameLine;
    this.mainFrm = mainFrm;
    this.modInfo = modInfo;
    this.saleModeBtn = saleModeBtn;
    this.secondFrm = secondFrm;
    this.summaryModeBtn = summaryModeBtn;
    this.topFrm = topFrm;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.tvCRMTitle = tvCRMTitle;
    this.tvCashierInTime = tvCashierInTime;
    this.tvCashierName = tvCashierName;
    this.tvCheckTitle = tvCheckTitle;
    this.tvDay = tvDay;
    this.tvEmployeeTitle = tvEmployeeTitle;
    this.tvMonth = tvMonth;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.tvYear = tvYear;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root without a cast. It is the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere. With no parent to build them
   * from, the root's own layout_ attributes are not turned into LayoutParams until some container
   * adds the view.
   */
  @NonNull
  public static SalonSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates salon_summary_fragment and returns a binding over it. When attachToParent is true,
   * the root is also added as the last child of parent, so parent must then be non-null.
   */
  @NonNull
  public static SalonSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent. It still returns the layout's own root rather than parent, and that root is
    // what bind needs as its argument.
    View root = inflater.inflate(R.layout.salon_summary_fragment, parent, false);
    // Attaching here, rather than through the inflater, keeps root pointing at the inflated view
    // instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs. So when an id is missing, the exception is
    // thrown after parent already holds the new view.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one a fragment received. It
   * searches rootView and its descendants for each id. It returns a binding only when every lookup
   * succeeds; otherwise it throws NullPointerException naming the first absent id. rootView must
   * itself be a LinearLayout.
   */
  @NonNull
  public static SalonSummaryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block ends in a return, so the statements after it run only when some lookup
    // breaks out. id is assigned before any break, which keeps it definitely assigned for the code
    // below the block.
    missingId: {
      // Ids are checked in ASCII order of their names, which puts uppercase before lowercase:
      // flCRMTitle is tried before flCheckTitle, and tvCRMTitle before tvCashierInTime. If both
      // tvDay and tvYear were absent, the message would name tvDay because it is checked first.
      id = R.id.appointmentListView;
      // findViewById infers its type from the declared variable. A view under this id that is of
      // another class raises ClassCastException rather than taking the null path.
      ListView appointmentListView = rootView.findViewById(id);
      if (appointmentListView == null) {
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

      id = R.id.checkListView;
      ListView checkListView = rootView.findViewById(id);
      if (checkListView == null) {
        break missingId;
      }

      id = R.id.crmListView;
      ListView crmListView = rootView.findViewById(id);
      if (crmListView == null) {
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

      id = R.id.employeeListView;
      ListView employeeListView = rootView.findViewById(id);
      if (employeeListView == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.flAppointmentTitle;
      FrameLayout flAppointmentTitle = rootView.findViewById(id);
      if (flAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.flCRMTitle;
      FrameLayout flCRMTitle = rootView.findViewById(id);
      if (flCRMTitle == null) {
        break missingId;
      }

      id = R.id.flCheckTitle;
      FrameLayout flCheckTitle = rootView.findViewById(id);
      if (flCheckTitle == null) {
        break missingId;
      }

      id = R.id.flEmployeeTitle;
      FrameLayout flEmployeeTitle = rootView.findViewById(id);
      if (flEmployeeTitle == null) {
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

      // The seven ivWeek ids are checked one by one in numeric order. If ivWeek3 is absent, the
      // chain stops there, so ivWeek4 onward and every later id are never looked up.
      id = R.id.ivWeek1;
      ImageView ivWeek1 = rootView.findViewById(id);
      if (ivWeek1 == null) {
        break missingId;
      }

      id = R.id.ivWeek2;
      ImageView ivWeek2 = rootView.findViewById(id);
      if (ivWeek2 == null) {
        break missingId;
      }

      id = R.id.ivWeek3;
      ImageView ivWeek3 = rootView.findViewById(id);
      if (ivWeek3 == null) {
        break missingId;
      }

      id = R.id.ivWeek4;
      ImageView ivWeek4 = rootView.findViewById(id);
      if (ivWeek4 == null) {
        break missingId;
      }

      id = R.id.ivWeek5;
      ImageView ivWeek5 = rootView.findViewById(id);
      if (ivWeek5 == null) {
        break missingId;
      }

      id = R.id.ivWeek6;
      ImageView ivWeek6 = rootView.findViewById(id);
      if (ivWeek6 == null) {
        break missingId;
      }

      id = R.id.ivWeek7;
      ImageView ivWeek7 = rootView.findViewById(id);
      if (ivWeek7 == null) {
        break missingId;
      }

      // Weekday layouts are checked in the order Fri, Mon, Sat, Sun, Thu, Tue, Wed. If several are
      // missing, this order decides which one the message names.
      id = R.id.layoutFri;
      LinearLayout layoutFri = rootView.findViewById(id);
      if (layoutFri == null) {
        break missingId;
      }

      id = R.id.layoutMon;
      LinearLayout layoutMon = rootView.findViewById(id);
      if (layoutMon == null) {
        break missingId;
      }

      id = R.id.layoutSat;
      LinearLayout layoutSat = rootView.findViewById(id);
      if (layoutSat == null) {
        break missingId;
      }

      id = R.id.layoutSun;
      LinearLayout layoutSun = rootView.findViewById(id);
      if (layoutSun == null) {
        break missingId;
      }

      id = R.id.layoutThu;
      LinearLayout layoutThu = rootView.findViewById(id);
      if (layoutThu == null) {
        break missingId;
      }

      id = R.id.layoutTue;
      LinearLayout layoutTue = rootView.findViewById(id);
      if (layoutTue == null) {
        break missingId;
      }

      id = R.id.layoutWed;
      LinearLayout layoutWed = rootView.findViewById(id);
      if (layoutWed == null) {
        break missingId;
      }

      id = R.id.llAppointmentFrameLine;
      LinearLayout llAppointmentFrameLine = rootView.findViewById(id);
      if (llAppointmentFrameLine == null) {
        break missingId;
      }

      id = R.id.llCRMFrameLine;
      LinearLayout llCRMFrameLine = rootView.findViewById(id);
      if (llCRMFrameLine == null) {
        break missingId;
      }

      id = R.id.llCheckFrameLine;
      LinearLayout llCheckFrameLine = rootView.findViewById(id);
      if (llCheckFrameLine == null) {
        break missingId;
      }

      id = R.id.llEmployeeFrameLine;
      LinearLayout llEmployeeFrameLine = rootView.findViewById(id);
      if (llEmployeeFrameLine == null) {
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

      id = R.id.tvAppointmentTitle;
      TextView tvAppointmentTitle = rootView.findViewById(id);
      if (tvAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.tvCRMTitle;
      TextView tvCRMTitle = rootView.findViewById(id);
      if (tvCRMTitle == null) {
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

      id = R.id.tvCheckTitle;
      TextView tvCheckTitle = rootView.findViewById(id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEmployeeTitle;
      TextView tvEmployeeTitle = rootView.findViewById(id);
      if (tvEmployeeTitle == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = rootView.findViewById(id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // The tvWeek ids come after tvSummaryTitle in the same ASCII ordering and are checked in
      // numeric order, like the ivWeek ones.
      id = R.id.tvWeek1;
      TextView tvWeek1 = rootView.findViewById(id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tvWeek2;
      TextView tvWeek2 = rootView.findViewById(id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tvWeek3;
      TextView tvWeek3 = rootView.findViewById(id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tvWeek4;
      TextView tvWeek4 = rootView.findViewById(id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tvWeek5;
      TextView tvWeek5 = rootView.findViewById(id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tvWeek6;
      TextView tvWeek6 = rootView.findViewById(id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tvWeek7;
      TextView tvWeek7 = rootView.findViewById(id);
      if (tvWeek7 == null) {
        break missingId;
      }

      // tvYear is the last id checked. Reaching the return below means all fifty-seven lookups
      // produced non-null views.
      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. So a root of another
      // type passes all the lookups and then throws ClassCastException here.
      return new SalonSummaryFragmentBinding((LinearLayout) rootView, appointmentListView,
          appointmentModeBtn, btnNextDate, btnPreDate, checkListView, crmListView,
          customerModeBtn, dateLayout, employeeListView, exitBtn, flAppointmentTitle, flCRMTitle,
          flCheckTitle, flEmployeeTitle, homeBtn, imgCashier, ivWeek1, ivWeek2, ivWeek3, ivWeek4,
          ivWeek5, ivWeek6, ivWeek7, layoutFri, layoutMon, layoutSat, layoutSun, layoutThu,
          layoutTue, layoutWed, llAppointmentFrameLine, llCRMFrameLine, llCheckFrameLine,
          llEmployeeFrameLine, mainFrm, modInfo, saleModeBtn, secondFrm, summaryModeBtn, topFrm,
          tvAppointmentTitle, tvCRMTitle, tvCashierInTime, tvCashierName, tvCheckTitle, tvDay,
          tvEmployeeTitle, tvMonth, tvSummaryTitle, tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5,
          tvWeek6, tvWeek7, tvYear);
    }
    // Turns the numeric id into its resource name in package:type/entry form. The message then
    // shows a readable id, such as one ending in id/tvDay, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks the absent required view. The message is the fixed prefix
    // followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
