/*
 * Binds the views of the tip adjustments base fragment layout to typed, final fields so callers
 * can use them without their own lookups and casts. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child id in a fixed order and builds the binding
 * only when every lookup succeeds. The first missing id ends the search with a
 * NullPointerException that names it. After that, getRoot hands back the LinearLayout root for the
 * host to display, and the fields stay fixed for the binding's life.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete binding type.
 */
public final class TipadjustmentsBaseFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object given to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned only in the private constructor. Only bind calls
   * that constructor, after confirming each lookup found a view, so none of these fields is null
   * on a constructed binding.
   */
  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final ListView lvSaleList;

  @NonNull
  public final ToggleButton tipadAlltypeBtn;

  @NonNull
  public final Button tipadCalendarBtn;

  @NonNull
  public final ToggleButton tipadCashBtn;

  @NonNull
  public final ToggleButton tipadCreditBtn;

  @NonNull
  public final Button tipadExitBtn;

  @NonNull
  public final TextView tipadListtitleBaseAmount;

  @NonNull
  public final TextView tipadListtitleDateTime;

  @NonNull
  public final TextView tipadListtitleGratuity;

  @NonNull
  public final TextView tipadListtitleGratuityEmp;

  @NonNull
  public final TextView tipadListtitleNo;

  @NonNull
  public final TextView tipadListtitlePaymentType;

  @NonNull
  public final TextView tipadListtitlePreGratuity;

  @NonNull
  public final TextView tipadListtitleReceiptNumber;

  @NonNull
  public final TextView tipadListtitleTotal;

  @NonNull
  public final TextView tipadListtitleTrout;

  @NonNull
  public final LinearLayout tipadLlArea;

  @NonNull
  public final Button tipadMenuCardBtn;

  @NonNull
  public final Button tipadMenuCashBtn;

  @NonNull
  public final Button tipadMenuOfflineccBtn;

  @NonNull
  public final TextView tipadMenubtnLabelBasic;

  @NonNull
  public final Button tipadMyorderBtn;

  @NonNull
  public final ToggleButton tipadOfflineccBtn;

  @NonNull
  public final Button tipadSearchByEmpBtn;

  @NonNull
  public final Button tipadSearchByReceiptNoBtn;

  @NonNull
  public final TextView tipadSearchDate;

  @NonNull
  public final ToggleButton tipadTipappliedBtn;

  @NonNull
  public final TextView tipadTitle;

  @NonNull
  public final LinearLayout tipadTopFrm;

  /**
   * Only stores the already checked views and does no lookups or checks itself; being private, it
   * cannot be reached with missing views from outside bind.
   */
  private TipadjustmentsBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commandRecallLayout, @NonNull ListView lvSaleList,
      @NonNull ToggleButton tipadAlltypeBtn, @NonNull Button tipadCalendarBtn,
      @NonNull ToggleButton tipadCashBtn, @NonNull ToggleButton tipadCreditBtn,
      @NonNull Button tipadExitBtn, @NonNull TextView tipadListtitleBaseAmount,
      @NonNull TextView tipadListtitleDateTime, @NonNull TextView tipadListtitleGratuity,
      @NonNull TextView tipadListtitleGratuityEmp, @NonNull TextView tipadListtitleNo,
      @NonNull TextView tipadListtitlePaymentType, @NonNull TextView tipadListtitlePreGratuity,
      @NonNull TextView tipadListtitleReceiptNumber, @NonNull TextView tipadListtitleTotal,
      @NonNull TextView tipadListtitleTrout, @NonNull LinearLayout tipadLlArea,
      @NonNull Button tipadMenuCardBtn, @NonNull Button tipadMenuCashBtn,
      @NonNull Button tipadMenuOfflineccBtn, @NonNull TextView tipadMenubtnLabelBasic,
      @NonNull Button tipadMyorderBtn, @NonNull ToggleButton tipadOfflineccBtn,
      @NonNull Button tipadSearchByEmpBtn, @NonNull Button tipadSearchByReceiptNoBtn,
      @NonNull TextView tipadSearchDate, @NonNull ToggleButton tipadTipappliedBtn,
      @NonNull TextView tipadTitle, @NonNull LinearLayout tipadTopFrm) {
    this.rootView = rootView;
    this.commandRecallLayout = commandRecallLayout;
    this.lvSaleList = lvSaleList;
    this.tipadAlltypeBtn = tipadAlltypeBtn;
    this.tipadCalendarBtn = tipadCalendarBtn;
    this.tipadCashBtn = tipadCashBtn;
    this.tipadCreditBtn = tipadCreditBtn;
    this.tipadExitBtn = tipadExitBtn;
    this.tipadListtitleBaseAmount = tipadListtitleBaseAmount;
    this.tipadListtitleDateTime = tipadListtitleDateTime;
    this.tipadListtitleGratuity = tipadListtitleGratuity;
    this.tipadListtitleGratuityEmp = tipadListtitleGratuityEmp;
    this.tipadListtitleNo = tipadListtitleNo;
    this.tipadListtitlePaymentType = tipadListtitlePaymentType;
    this.tipadListtitlePreGratuity = tipadListtitlePreGratuity;
    this.tipadListtitleReceiptNumber = tipadListtitleReceiptNumber;
    this.tipadListtitleTotal = tipadListtitleTotal;
    this.tipadListtitleTrout = tipadListtitleTrout;
    this.tipadLlArea = tipadLlArea;
    this.tipadMenuCardBtn = tipadMenuCardBtn;
    this.tipadMenuCashBtn = tipadMenuCashBtn;
    this.tipadMenuOfflineccBtn = tipadMenuOfflineccBtn;
    this.tipadMenubtnLabelBasic = tipadMenubtnLabelBasic;
    this.tipadMyorderBtn = tipadMyorderBtn;
    this.tipadOfflineccBtn = tipadOfflineccBtn;
    this.tipadSearchByEmpBtn = tipadSearchByEmpBtn;
    this.tipadSearchByReceiptNoBtn = tipadSearchByReceiptNoBtn;
    this.tipadSearchDate = tipadSearchDate;
    this.tipadTipappliedBtn = tipadTipappliedBtn;
    this.tipadTitle = tipadTitle;
    this.tipadTopFrm = tipadTopFrm;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a host adds to or returns
   * as its hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and the inflater builds no layout
   * params for it from a container; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static TipadjustmentsBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; when attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static TipadjustmentsBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the next step, and it makes inflate return the
    // layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.tipadjustments_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root whose views already exist; the root must itself be a LinearLayout, otherwise
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static TipadjustmentsBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks to the single throw after the block instead of repeating it, and
    // lookups after the failing one are skipped; only a pass where every lookup succeeds reaches
    // the return inside.
    missingId: {
      // id is assigned before each lookup so that, if the lookup fails, the error path reads the
      // right id.
      id = R.id.commandRecallLayout;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view of another type with this id throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.lv_saleList;
      ListView lvSaleList = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleList == null) {
        break missingId;
      }

      id = R.id.tipad_alltype_btn;
      ToggleButton tipadAlltypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadAlltypeBtn == null) {
        break missingId;
      }

      id = R.id.tipad_calendar_btn;
      Button tipadCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadCalendarBtn == null) {
        break missingId;
      }

      // Example: with tipad_cash_btn absent from the layout, this lookup returns null, the block
      // is left with id set to R.id.tipad_cash_btn, the lookups from tipad_credit_btn onward never
      // run, and the message ends with that id's resource name.
      id = R.id.tipad_cash_btn;
      ToggleButton tipadCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadCashBtn == null) {
        break missingId;
      }

      id = R.id.tipad_credit_btn;
      ToggleButton tipadCreditBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadCreditBtn == null) {
        break missingId;
      }

      id = R.id.tipad_exit_btn;
      Button tipadExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadExitBtn == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_base_amount;
      TextView tipadListtitleBaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleBaseAmount == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_date_time;
      TextView tipadListtitleDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleDateTime == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_gratuity;
      TextView tipadListtitleGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleGratuity == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_gratuity_emp;
      TextView tipadListtitleGratuityEmp = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleGratuityEmp == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_no;
      TextView tipadListtitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleNo == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_payment_type;
      TextView tipadListtitlePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitlePaymentType == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_pre_gratuity;
      TextView tipadListtitlePreGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitlePreGratuity == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_receipt_number;
      TextView tipadListtitleReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleReceiptNumber == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_total;
      TextView tipadListtitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleTotal == null) {
        break missingId;
      }

      id = R.id.tipad_listtitle_trout;
      TextView tipadListtitleTrout = ViewBindings.findChildViewById(rootView, id);
      if (tipadListtitleTrout == null) {
        break missingId;
      }

      id = R.id.tipad_ll_area;
      LinearLayout tipadLlArea = ViewBindings.findChildViewById(rootView, id);
      if (tipadLlArea == null) {
        break missingId;
      }

      id = R.id.tipad_menu_card_btn;
      Button tipadMenuCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadMenuCardBtn == null) {
        break missingId;
      }

      id = R.id.tipad_menu_cash_btn;
      Button tipadMenuCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadMenuCashBtn == null) {
        break missingId;
      }

      id = R.id.tipad_menu_offlinecc_btn;
      Button tipadMenuOfflineccBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadMenuOfflineccBtn == null) {
        break missingId;
      }

      id = R.id.tipad_menubtn_label_basic;
      TextView tipadMenubtnLabelBasic = ViewBindings.findChildViewById(rootView, id);
      if (tipadMenubtnLabelBasic == null) {
        break missingId;
      }

      id = R.id.tipad_myorder_btn;
      Button tipadMyorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadMyorderBtn == null) {
        break missingId;
      }

      id = R.id.tipad_offlinecc_btn;
      ToggleButton tipadOfflineccBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadOfflineccBtn == null) {
        break missingId;
      }

      id = R.id.tipad_search_by_emp_btn;
      Button tipadSearchByEmpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadSearchByEmpBtn == null) {
        break missingId;
      }

      id = R.id.tipad_search_by_receipt_no_btn;
      Button tipadSearchByReceiptNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadSearchByReceiptNoBtn == null) {
        break missingId;
      }

      id = R.id.tipad_search_date;
      TextView tipadSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (tipadSearchDate == null) {
        break missingId;
      }

      id = R.id.tipad_tipapplied_btn;
      ToggleButton tipadTipappliedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipadTipappliedBtn == null) {
        break missingId;
      }

      id = R.id.tipad_title;
      TextView tipadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipadTitle == null) {
        break missingId;
      }

      // Last required view; getting past this check means every view the constructor needs is
      // non-null.
      id = R.id.tipad_topFrm;
      LinearLayout tipadTopFrm = ViewBindings.findChildViewById(rootView, id);
      if (tipadTopFrm == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child lookup, so a
      // root of another type is reported only once all children were found.
      return new TipadjustmentsBaseFragmentBinding((LinearLayout) rootView, commandRecallLayout,
          lvSaleList, tipadAlltypeBtn, tipadCalendarBtn, tipadCashBtn, tipadCreditBtn, tipadExitBtn,
          tipadListtitleBaseAmount, tipadListtitleDateTime, tipadListtitleGratuity,
          tipadListtitleGratuityEmp, tipadListtitleNo, tipadListtitlePaymentType,
          tipadListtitlePreGratuity, tipadListtitleReceiptNumber, tipadListtitleTotal,
          tipadListtitleTrout, tipadLlArea, tipadMenuCardBtn, tipadMenuCashBtn, tipadMenuOfflineccBtn,
          tipadMenubtnLabelBasic, tipadMyorderBtn, tipadOfflineccBtn, tipadSearchByEmpBtn,
          tipadSearchByReceiptNoBtn, tipadSearchDate, tipadTipappliedBtn, tipadTitle, tipadTopFrm);
    }
    // getResourceName gives the full package:type/entry name, for example ending in
    // id/tipad_cash_btn, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced; code that wants to handle
    // a missing layout view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
