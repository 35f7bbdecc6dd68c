/*
 * Binds the tipadjustments_popup layout to typed fields so callers can reach its views without
 * doing their own lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up 24 child views by id in a fixed order and stops at the first one that is
 * missing, throwing with that view's resource name. Only bind calls the private constructor, and
 * only after every lookup succeeded, so every field of a returned instance is set and final. The
 * root itself is not looked up: bind casts it to LinearLayout, and getRoot returns it with that
 * type.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class TipadjustmentsPopupBinding implements ViewBinding {
  /**
   * Held privately; callers get it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  /**
   * Typed only as View, so bind accepts any view class for this id, and callers get no
   * widget-specific methods through it.
   */
  @NonNull
  public final View tenderCardCardnoUnderline;

  @NonNull
  public final View tenderCardReceivedUnderline;

  @NonNull
  public final Button tipAdjustExitBtn;

  @NonNull
  public final ImageView tipAdjustIcon;

  @NonNull
  public final TextView tipAdjustTitle;

  @NonNull
  public final LinearLayout tipAdjusttitleFrm;

  @NonNull
  public final Button tipBtnSelectEmployee;

  @NonNull
  public final TextView tipDateTime;

  @NonNull
  public final TextView tipDateTimeLabel;

  @NonNull
  public final TextView tipGratuityBalance;

  @NonNull
  public final TextView tipGratuityLabel;

  @NonNull
  public final TextView tipOldGratuity;

  @NonNull
  public final TextView tipOldGratuityLabel;

  @NonNull
  public final TextView tipPreGrqtuity;

  @NonNull
  public final TextView tipPreGrqtuityLabel;

  @NonNull
  public final TextView tipReceiptNo;

  @NonNull
  public final TextView tipReceiptNoLabel;

  @NonNull
  public final TextView tipServer;

  @NonNull
  public final TextView tipServerLabel;

  @NonNull
  public final TextView tipTotalCharge;

  @NonNull
  public final TextView tipTotalChargeLabel;

  @NonNull
  public final TextView tipTroutd;

  @NonNull
  public final TextView tipTroutdLabel;

  /**
   * The parameter order here is the order in which bind passes its locals. Many neighbouring
   * parameters share the TextView type, so swapping two of them would still compile but would bind
   * each field to the other's view.
   */
  private TipadjustmentsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull View tenderCardCardnoUnderline,
      @NonNull View tenderCardReceivedUnderline, @NonNull Button tipAdjustExitBtn,
      @NonNull ImageView tipAdjustIcon, @NonNull TextView tipAdjustTitle,
      @NonNull LinearLayout tipAdjusttitleFrm, @NonNull Button tipBtnSelectEmployee,
      @NonNull TextView tipDateTime, @NonNull TextView tipDateTimeLabel,
      @NonNull TextView tipGratuityBalance, @NonNull TextView tipGratuityLabel,
      @NonNull TextView tipOldGratuity, @NonNull TextView tipOldGratuityLabel,
      @NonNull TextView tipPreGrqtuity, @NonNull TextView tipPreGrqtuityLabel,
      @NonNull TextView tipReceiptNo, @NonNull TextView tipReceiptNoLabel,
      @NonNull TextView tipServer, @NonNull TextView tipServerLabel,
      @NonNull TextView tipTotalCharge, @NonNull TextView tipTotalChargeLabel,
      @NonNull TextView tipTroutd, @NonNull TextView tipTroutdLabel) {
    // There are no null checks here because bind only reaches the constructor after each lookup
    // has returned non-null.
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderCardCardnoUnderline = tenderCardCardnoUnderline;
    this.tenderCardReceivedUnderline = tenderCardReceivedUnderline;
    this.tipAdjustExitBtn = tipAdjustExitBtn;
    this.tipAdjustIcon = tipAdjustIcon;
    this.tipAdjustTitle = tipAdjustTitle;
    this.tipAdjusttitleFrm = tipAdjusttitleFrm;
    this.tipBtnSelectEmployee = tipBtnSelectEmployee;
    this.tipDateTime = tipDateTime;
    this.tipDateTimeLabel = tipDateTimeLabel;
    this.tipGratuityBalance = tipGratuityBalance;
    this.tipGratuityLabel = tipGratuityLabel;
    this.tipOldGratuity = tipOldGratuity;
    this.tipOldGratuityLabel = tipOldGratuityLabel;
    this.tipPreGrqtuity = tipPreGrqtuity;
    this.tipPreGrqtuityLabel = tipPreGrqtuityLabel;
    this.tipReceiptNo = tipReceiptNo;
    this.tipReceiptNoLabel = tipReceiptNoLabel;
    this.tipServer = tipServer;
    this.tipServerLabel = tipServerLabel;
    this.tipTotalCharge = tipTotalCharge;
    this.tipTotalChargeLabel = tipTotalChargeLabel;
    this.tipTroutd = tipTroutd;
    this.tipTroutdLabel = tipTroutdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipadjustmentsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the layout's root element are dropped and the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipadjustmentsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the inflated root, and bind needs the root. The
    // parent is still passed so that it generates the root's LayoutParams from its layout_
    // attributes.
    View root = inflater.inflate(R.layout.tipadjustments_popup, parent, false);
    // Attaching is done by hand after inflation, and addView is called on parent directly, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy comes from this layout, including one inflated elsewhere.
   * The lookups search below rootView, and rootView must itself be a LinearLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static TipadjustmentsPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view, because
      // a break leaves id at the value for the failed lookup.
      id = R.id.numPadLayout;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of being reported as missing.
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      // For these two plain View lookups only the id matters, so any widget class passes.
      id = R.id.tender_card_cardno_underline;
      View tenderCardCardnoUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardCardnoUnderline == null) {
        break missingId;
      }

      id = R.id.tender_card_received_underline;
      View tenderCardReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCardReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tip_adjust_exitBtn;
      Button tipAdjustExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipAdjustExitBtn == null) {
        break missingId;
      }

      id = R.id.tip_adjust_icon;
      ImageView tipAdjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipAdjustIcon == null) {
        break missingId;
      }

      id = R.id.tip_adjust_title;
      TextView tipAdjustTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipAdjustTitle == null) {
        break missingId;
      }

      id = R.id.tip_adjusttitleFrm;
      LinearLayout tipAdjusttitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (tipAdjusttitleFrm == null) {
        break missingId;
      }

      id = R.id.tip_btn_select_employee;
      Button tipBtnSelectEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tipBtnSelectEmployee == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in that order
      // is named. For example, if tip_date_time and tip_server are both absent, the message names
      // tip_date_time.
      id = R.id.tip_date_time;
      TextView tipDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tipDateTime == null) {
        break missingId;
      }

      id = R.id.tip_date_time_label;
      TextView tipDateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipDateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tip_gratuity_balance;
      TextView tipGratuityBalance = ViewBindings.findChildViewById(rootView, id);
      if (tipGratuityBalance == null) {
        break missingId;
      }

      id = R.id.tip_gratuity_label;
      TextView tipGratuityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipGratuityLabel == null) {
        break missingId;
      }

      id = R.id.tip_old_gratuity;
      TextView tipOldGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tipOldGratuity == null) {
        break missingId;
      }

      id = R.id.tip_old_gratuity_label;
      TextView tipOldGratuityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipOldGratuityLabel == null) {
        break missingId;
      }

      id = R.id.tip_pre_grqtuity;
      TextView tipPreGrqtuity = ViewBindings.findChildViewById(rootView, id);
      if (tipPreGrqtuity == null) {
        break missingId;
      }

      id = R.id.tip_pre_grqtuity_label;
      TextView tipPreGrqtuityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipPreGrqtuityLabel == null) {
        break missingId;
      }

      id = R.id.tip_receipt_no;
      TextView tipReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tipReceiptNo == null) {
        break missingId;
      }

      id = R.id.tip_receipt_no_label;
      TextView tipReceiptNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipReceiptNoLabel == null) {
        break missingId;
      }

      id = R.id.tip_server;
      TextView tipServer = ViewBindings.findChildViewById(rootView, id);
      if (tipServer == null) {
        break missingId;
      }

      id = R.id.tip_server_label;
      TextView tipServerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipServerLabel == null) {
        break missingId;
      }

      id = R.id.tip_total_charge;
      TextView tipTotalCharge = ViewBindings.findChildViewById(rootView, id);
      if (tipTotalCharge == null) {
        break missingId;
      }

      id = R.id.tip_total_charge_label;
      TextView tipTotalChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipTotalChargeLabel == null) {
        break missingId;
      }

      id = R.id.tip_troutd;
      TextView tipTroutd = ViewBindings.findChildViewById(rootView, id);
      if (tipTroutd == null) {
        break missingId;
      }

      id = R.id.tip_troutd_label;
      TextView tipTroutdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipTroutdLabel == null) {
        break missingId;
      }

      return new TipadjustmentsPopupBinding((LinearLayout) rootView, numPadLayout,
          tenderCardCardnoUnderline, tenderCardReceivedUnderline, tipAdjustExitBtn, tipAdjustIcon,
          tipAdjustTitle, tipAdjusttitleFrm, tipBtnSelectEmployee, tipDateTime, tipDateTimeLabel,
          tipGratuityBalance, tipGratuityLabel, tipOldGratuity, tipOldGratuityLabel, tipPreGrqtuity,
          tipPreGrqtuityLabel, tipReceiptNo, tipReceiptNoLabel, tipServer, tipServerLabel,
          tipTotalCharge, tipTotalChargeLabel, tipTroutd, tipTroutdLabel);
    }
    // This runs only after a break, so id holds the failed lookup's id. getResourceName turns it
    // into the full resource name, and itself throws Resources.NotFoundException if the id is not
    // found in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it; the
    // message ends with the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
