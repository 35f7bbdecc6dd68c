/*
 * Gives typed access to the table_base_fragment1 layout: its root LinearLayout plus buttons,
 * toggle buttons, text views, container layouts and custom table views, each held in a public
 * final field. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind, and both paths end in bind, which looks each view up by id in a fixed
 * order. bind either returns a binding with every field non-null or throws a NullPointerException
 * naming the first missing id, so no partly filled binding is ever created.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.table.TableOrderView_;
import com.norretix.pos.table.TableReservationView_;
import com.norretix.pos.table.TableWaitView_;

/**
 * Instances can only be made through bind, since the constructor is private; after that the held
 * references never change, so a binding stays tied to the one view tree it was built from.
 */
public final class TableBaseFragment1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as LinearLayout rather than plain
   * View, so callers can use LinearLayout methods on it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cardBtn;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final Button cashDrawerBtn;

  @NonNull
  public final ToggleButton changePaymentBtn;

  @NonNull
  public final ToggleButton clearTableBtn;

  @NonNull
  public final LinearLayout commandInfoLayout;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout commandTableLayout;

  @NonNull
  public final LinearLayout commandTenderLayout;

  /**
   * Typed as LinearLayout despite its name, so the layout must declare this id on a LinearLayout
   * or a subclass of it, and code using it cannot call Button-only methods on it.
   */
  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final ToggleButton infoModeBtn;

  @NonNull
  public final Button lastReceiptBtn;

  @NonNull
  public final ToggleButton linkTableBtn;

  @NonNull
  public final Button middleCashierOutBtn;

  @NonNull
  public final ToggleButton moveTableBtn;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final TextView nTabInfo;

  @NonNull
  public final ToggleButton recallModeBtn;

  @NonNull
  public final ToggleButton refundBtn;

  @NonNull
  public final ToggleButton reprintBtn;

  @NonNull
  public final ToggleButton reprintKitchenBtn;

  @NonNull
  public final ToggleButton reservationBtn;

  @NonNull
  public final Button reservationsBtn;

  @NonNull
  public final FrameLayout roomAreaFrm;

  @NonNull
  public final LinearLayout roomBgFrm;

  @NonNull
  public final ToggleButton roomBtn;

  @NonNull
  public final LinearLayout roomFloorFrm;

  @NonNull
  public final ToggleButton servingTableBtn;

  @NonNull
  public final ToggleButton smokingBtn;

  /**
   * The three table views below use the custom types from the table package, so bind only succeeds
   * when the layout declares these ids on those types or their subclasses.
   */
  @NonNull
  public final TableOrderView_ tableOrderView;

  @NonNull
  public final TableReservationView_ tableReservationView;

  @NonNull
  public final TableWaitView_ tableWaitView;

  @NonNull
  public final Button tenderBtn;

  @NonNull
  public final ToggleButton tenderModeBtn;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final ToggleButton totalGuestBtn;

  @NonNull
  public final Button voidBtn;

  @NonNull
  public final ToggleButton waitBtn;

  @NonNull
  public final ToggleButton windowsBtn;

  /**
   * Stores the views exactly as bind found them; it checks nothing itself and relies on bind
   * having verified that each one is non-null before calling it.
   */
  private TableBaseFragment1Binding(@NonNull LinearLayout rootView, @NonNull Button cardBtn,
      @NonNull Button cashBtn, @NonNull Button cashDrawerBtn,
      @NonNull ToggleButton changePaymentBtn, @NonNull ToggleButton clearTableBtn,
      @NonNull LinearLayout commandInfoLayout, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout commandTableLayout, @NonNull LinearLayout commandTenderLayout,
      @NonNull LinearLayout exitBtn, @NonNull Button homeBtn, @NonNull ToggleButton infoModeBtn,
      @NonNull Button lastReceiptBtn, @NonNull ToggleButton linkTableBtn,
      @NonNull Button middleCashierOutBtn, @NonNull ToggleButton moveTableBtn,
      @NonNull TextView msgTxt, @NonNull TextView nTabInfo, @NonNull ToggleButton recallModeBtn,
      @NonNull ToggleButton refundBtn, @NonNull ToggleButton reprintBtn,
      @NonNull ToggleButton reprintKitchenBtn, @NonNull ToggleButton reservationBtn,
      @NonNull Button reservationsBtn, @NonNull FrameLayout roomAreaFrm,
      @NonNull LinearLayout roomBgFrm, @NonNull ToggleButton roomBtn,
      @NonNull LinearLayout roomFloorFrm, @NonNull ToggleButton servingTableBtn,
      @NonNull ToggleButton smokingBtn, @NonNull TableOrderView_ tableOrderView,
      @NonNull TableReservationView_ tableReservationView, @NonNull TableWaitView_ tableWaitView,
      @NonNull Button tenderBtn, @NonNull ToggleButton tenderModeBtn, @NonNull TextView timeTxt,
      @NonNull LinearLayout topFrm, @NonNull ToggleButton totalGuestBtn, @NonNull Button voidBtn,
      @NonNull ToggleButton waitBtn, @NonNull ToggleButton windowsBtn) {
    this.rootView = rootView;
    this.cardBtn = cardBtn;
    this.cashBtn = cashBtn;
    this.cashDrawerBtn = cashDrawerBtn;
    this.changePaymentBtn = changePaymentBtn;
    this.clearTableBtn = clearTableBtn;
    this.commandInfoLayout = commandInfoLayout;
    this.commandRecallLayout = commandRecallLayout;
    this.commandTableLayout = commandTableLayout;
    this.commandTenderLayout = commandTenderLayout;
    this.exitBtn = exitBtn;
    this.homeBtn = homeBtn;
    this.infoModeBtn = infoModeBtn;
    this.lastReceiptBtn = lastReceiptBtn;
    this.linkTableBtn = linkTableBtn;
    this.middleCashierOutBtn = middleCashierOutBtn;
    this.moveTableBtn = moveTableBtn;
    this.msgTxt = msgTxt;
    this.nTabInfo = nTabInfo;
    this.recallModeBtn = recallModeBtn;
    this.refundBtn = refundBtn;
    this.reprintBtn = reprintBtn;
    this.reprintKitchenBtn = reprintKitchenBtn;
    this.reservationBtn = reservationBtn;
    this.reservationsBtn = reservationsBtn;
    this.roomAreaFrm = roomAreaFrm;
    this.roomBgFrm = roomBgFrm;
    this.roomBtn = roomBtn;
    this.roomFloorFrm = roomFloorFrm;
    this.servingTableBtn = servingTableBtn;
    this.smokingBtn = smokingBtn;
    this.tableOrderView = tableOrderView;
    this.tableReservationView = tableReservationView;
    this.tableWaitView = tableWaitView;
    this.tenderBtn = tenderBtn;
    this.tenderModeBtn = tenderModeBtn;
    this.timeTxt = timeTxt;
    this.topFrm = topFrm;
    this.totalGuestBtn = totalGuestBtn;
    this.voidBtn = voidBtn;
    this.waitBtn = waitBtn;
    this.windowsBtn = windowsBtn;
  }

  /**
   * Returns the same root instance on every call: the view that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static TableBaseFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the returned binding's getRoot is the newly
   * inflated view, whether or not it was attached.
   */
  @NonNull
  public static TableBaseFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind needs that root, and the parent is still passed so the inflater can generate
    // matching layout params.
    View root = inflater.inflate(R.layout.table_base_fragment1, parent, false);
    // Attaching happens only after inflation, so a true flag with a null parent fails here with a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that already exists, such as one inflated elsewhere; the lookups search
   * rootView's children, so the ids must belong to views inside it.
   */
  @NonNull
  public static TableBaseFragment1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the code after this block, with id still set to
    // the failing lookup, so the only way out without an exception is through the constructor
    // call.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing, the
      // one reported is the earliest in that order: with cashBtn and windowsBtn both absent, the
      // message names cashBtn and windowsBtn is never searched.
      id = R.id.cardBtn;
      Button cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.cashBtn;
      Button cashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.cashDrawerBtn;
      Button cashDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerBtn == null) {
        break missingId;
      }

      id = R.id.changePaymentBtn;
      ToggleButton changePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentBtn == null) {
        break missingId;
      }

      id = R.id.clearTableBtn;
      ToggleButton clearTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearTableBtn == null) {
        break missingId;
      }

      id = R.id.commandInfoLayout;
      LinearLayout commandInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandInfoLayout == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.commandTableLayout;
      LinearLayout commandTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandTableLayout == null) {
        break missingId;
      }

      id = R.id.commandTenderLayout;
      LinearLayout commandTenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandTenderLayout == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      // findChildViewById infers its return type from the variable, so a view with this id that is
      // not a LinearLayout raises a ClassCastException here instead of the missing-view error.
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      Button homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.infoModeBtn;
      ToggleButton infoModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoModeBtn == null) {
        break missingId;
      }

      id = R.id.lastReceiptBtn;
      Button lastReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastReceiptBtn == null) {
        break missingId;
      }

      id = R.id.linkTableBtn;
      ToggleButton linkTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkTableBtn == null) {
        break missingId;
      }

      id = R.id.middleCashierOutBtn;
      Button middleCashierOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (middleCashierOutBtn == null) {
        break missingId;
      }

      id = R.id.moveTableBtn;
      ToggleButton moveTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveTableBtn == null) {
        break missingId;
      }

      id = R.id.msgTxt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.nTabInfo;
      TextView nTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (nTabInfo == null) {
        break missingId;
      }

      id = R.id.recallModeBtn;
      ToggleButton recallModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallModeBtn == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      ToggleButton refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.reprintBtn;
      ToggleButton reprintBtn = ViewBindings.findChildViewById(rootView, id);
      if (reprintBtn == null) {
        break missingId;
      }

      id = R.id.reprintKitchenBtn;
      ToggleButton reprintKitchenBtn = ViewBindings.findChildViewById(rootView, id);
      if (reprintKitchenBtn == null) {
        break missingId;
      }

      id = R.id.reservationBtn;
      ToggleButton reservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (reservationBtn == null) {
        break missingId;
      }

      id = R.id.reservationsBtn;
      Button reservationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (reservationsBtn == null) {
        break missingId;
      }

      id = R.id.roomAreaFrm;
      FrameLayout roomAreaFrm = ViewBindings.findChildViewById(rootView, id);
      if (roomAreaFrm == null) {
        break missingId;
      }

      id = R.id.roomBgFrm;
      LinearLayout roomBgFrm = ViewBindings.findChildViewById(rootView, id);
      if (roomBgFrm == null) {
        break missingId;
      }

      id = R.id.roomBtn;
      ToggleButton roomBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomBtn == null) {
        break missingId;
      }

      id = R.id.roomFloorFrm;
      LinearLayout roomFloorFrm = ViewBindings.findChildViewById(rootView, id);
      if (roomFloorFrm == null) {
        break missingId;
      }

      id = R.id.servingTableBtn;
      ToggleButton servingTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (servingTableBtn == null) {
        break missingId;
      }

      id = R.id.smokingBtn;
      ToggleButton smokingBtn = ViewBindings.findChildViewById(rootView, id);
      if (smokingBtn == null) {
        break missingId;
      }

      id = R.id.tableOrderView;
      // The same inferred cast applies to the custom table view types; a plain View or another
      // class under this id fails the cast rather than returning null.
      TableOrderView_ tableOrderView = ViewBindings.findChildViewById(rootView, id);
      if (tableOrderView == null) {
        break missingId;
      }

      id = R.id.tableReservationView;
      TableReservationView_ tableReservationView = ViewBindings.findChildViewById(rootView, id);
      if (tableReservationView == null) {
        break missingId;
      }

      id = R.id.tableWaitView;
      TableWaitView_ tableWaitView = ViewBindings.findChildViewById(rootView, id);
      if (tableWaitView == null) {
        break missingId;
      }

      id = R.id.tenderBtn;
      Button tenderBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderBtn == null) {
        break missingId;
      }

      id = R.id.tenderModeBtn;
      ToggleButton tenderModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderModeBtn == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = ViewBindings.findChildViewById(rootView, id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.totalGuestBtn;
      ToggleButton totalGuestBtn = ViewBindings.findChildViewById(rootView, id);
      if (totalGuestBtn == null) {
        break missingId;
      }

      id = R.id.voidBtn;
      Button voidBtn = ViewBindings.findChildViewById(rootView, id);
      if (voidBtn == null) {
        break missingId;
      }

      id = R.id.waitBtn;
      ToggleButton waitBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitBtn == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds are all views known to be present.
      id = R.id.windowsBtn;
      ToggleButton windowsBtn = ViewBindings.findChildViewById(rootView, id);
      if (windowsBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a root of
      // another type still goes through the full set of lookups before failing.
      return new TableBaseFragment1Binding((LinearLayout) rootView, cardBtn, cashBtn, cashDrawerBtn,
          changePaymentBtn, clearTableBtn, commandInfoLayout, commandRecallLayout,
          commandTableLayout, commandTenderLayout, exitBtn, homeBtn, infoModeBtn, lastReceiptBtn,
          linkTableBtn, middleCashierOutBtn, moveTableBtn, msgTxt, nTabInfo, recallModeBtn,
          refundBtn, reprintBtn, reprintKitchenBtn, reservationBtn, reservationsBtn, roomAreaFrm,
          roomBgFrm, roomBtn, roomFloorFrm, servingTableBtn, smokingBtn, tableOrderView,
          tableReservationView, tableWaitView, tenderBtn, tenderModeBtn, timeTxt, topFrm,
          totalGuestBtn, voidBtn, waitBtn, windowsBtn);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example com.norretix.pos:id/cashBtn, which keeps the message readable; it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with missing
    // views and need not null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
