/*
 * Binds the widgets of the salon_appointment_week_dlg_fragment layout to typed final fields,
 * following the same inflate-then-bind path as the appointment registration binding. Both inflate
 * overloads end in bind, which looks up twenty child views in a fixed order. The binding is built
 * only when all of them are present; otherwise a NullPointerException names the first id that is
 * missing. The root, cast to LinearLayout, is returned by getRoot.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class SalonAppointmentWeekDlgFragmentBinding implements ViewBinding {
  /**
   * Layout root kept private and exposed only through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextWeek;

  @NonNull
  public final Button btnPreWeek;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final LinearLayout includeFrm;

  @NonNull
  public final LinearLayout mainFrm;

  @NonNull
  public final LinearLayout secondFrm;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind after all twenty lookups succeeded; it stores
   * references and does nothing else.
   */
  private SalonAppointmentWeekDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextWeek, @NonNull Button btnPreWeek, @NonNull RelativeLayout dateLayout,
      @NonNull Button exitBtn, @NonNull Button homeBtn, @NonNull LinearLayout includeFrm,
      @NonNull LinearLayout mainFrm, @NonNull LinearLayout secondFrm,
      @NonNull LinearLayout topFrm, @NonNull TextView tvDay, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvMonth, @NonNull TextView tvSat,
      @NonNull TextView tvSun, @NonNull TextView tvThu, @NonNull TextView tvTitle,
      @NonNull TextView tvTue, @NonNull TextView tvWed, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnNextWeek = btnNextWeek;
    this.btnPreWeek = btnPreWeek;
    this.dateLayout = dateLayout;
    this.exitBtn = exitBtn;
    this.homeBtn = homeBtn;
    this.includeFrm = includeFrm;
    this.mainFrm = mainFrm;
    this.secondFrm = secondFrm;
    this.topFrm = topFrm;
    this.tvDay = tvDay;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvMonth = tvMonth;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTitle = tvTitle;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root carries no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static SalonAppointmentWeekDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; the returned binding's root is the inflated layout root
   * whether or not it was attached.
   */
  @NonNull
  public static SalonAppointmentWeekDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root rather than parent,
    // while parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.salon_appointment_week_dlg_fragment, parent, false);
    // Manual attach step; it requires parent to be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of an already inflated root or throws, so callers never see a
   * binding with a null field.
   */
  @NonNull
  public static SalonAppointmentWeekDlgFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the exception below can name the
    // view that was missing.
    int id;
    // Any break jumps past the return straight to the exception after the block; success leaves
    // through the return.
    missingId: {
      id = R.id.btnNextWeek;
      Button btnNextWeek = rootView.findViewById(id);
      if (btnNextWeek == null) {
        break missingId;
      }

      id = R.id.btnPreWeek;
      Button btnPreWeek = rootView.findViewById(id);
      if (btnPreWeek == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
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

      id = R.id.secondFrm;
      LinearLayout secondFrm = rootView.findViewById(id);
      if (secondFrm == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, not in weekday order, so Friday is
      // checked before Monday and the reported missing id follows that order.
      id = R.id.tvFri;
      TextView tvFri = rootView.findViewById(id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tvMon;
      TextView tvMon = rootView.findViewById(id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = rootView.findViewById(id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvSun;
      TextView tvSun = rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tvThu;
      TextView tvThu = rootView.findViewById(id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTue;
      TextView tvTue = rootView.findViewById(id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tvWed;
      TextView tvWed = rootView.findViewById(id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all twenty views were found; the cast requires the layout's top-level
      // element to be a LinearLayout, or it throws ClassCastException.
      return new SalonAppointmentWeekDlgFragmentBinding((LinearLayout) rootView, btnNextWeek,
          btnPreWeek, dateLayout, exitBtn, homeBtn, includeFrm, mainFrm, secondFrm, topFrm, tvDay,
          tvFri, tvMon, tvMonth, tvSat, tvSun, tvThu, tvTitle, tvTue, tvWed, tvYear);
    }
    // Example: if btnPreWeek were missing, only btnNextWeek has been found, id still holds
    // R.id.btnPreWeek, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means views later in the lookup order are never searched, so at most one
    // missing id is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
