/*
 * Wraps the view tree of the table_base_fragment2 layout in one object with a typed, non-null
 * field for each required child view. Either inflate overload builds the tree from that layout and
 * hands its root to bind. bind looks up all 40 child ids under the root. If every lookup succeeds
 * it builds the holder through the private constructor; otherwise it throws a NullPointerException
 * naming the first id that was not found. Callers get an instance only from inflate or bind, then
 * read views through the public fields or getRoot.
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

import com.norretix.pos.R;
import com.norretix.pos.table.TableOrderView_;
import com.norretix.pos.table.TableReservationView_;
import com.norretix.pos.table.TableWaitView_;

/**
 * The holder keeps no state beyond the views it was built with. All fields are final and set once
 * by the constructor, so a binding always refers to one inflated tree; a new tree needs a new bind
 * call.
 */
public final class TableBaseFragment2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it is given. A layout whose top element is
   * some other view passes every lookup and then fails with a ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cardBtn;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final Button cashDrawerBtn;

  /**
   * ToggleButton fields carry a checked state, unlike plain Button fields such as cardBtn. The
   * binding only hands out the widgets and never reads or sets that state.
   */
  @NonNull
  public final ToggleButton changePaymentBtn;

  @NonNull
  public final ToggleButton clearTableBtn;

  /**
   * Container views are exposed next to the buttons, so callers can show, hide or fill whole
   * groups of controls rather than single widgets.
   */
  @NonNull
  public final LinearLayout commandInfoLayout;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout commandTableLayout;

  @NonNull
  public final LinearLayout commandTenderLayout;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final ToggleButton infoModeBtn;

  @NonNull
  public final Button lastReceiptBtn;

  @NonNull
  public final ToggleButton linkTableBtn;

  @NonNull
  public final TextView modeTitleTxt;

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
   * These three fields use view classes from the table package rather than framework widgets. The
   * layout must declare exactly these types under these ids, or the assignment in bind fails with
   * a ClassCastException.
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

  private TableBaseFragment2Binding(@NonNull LinearLayout rootView, @NonNull Button cardBtn,
      @NonNull Button cashBtn, @NonNull Button cashDrawerBtn,
      @NonNull ToggleButton changePaymentBtn, @NonNull ToggleButton clearTableBtn,
      @NonNull LinearLayout commandInfoLayout, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout commandTableLayout, @NonNull LinearLayout commandTenderLayout,
      @NonNull Button exitBtn, @NonNull Button homeBtn, @NonNull ToggleButton infoModeBtn,
      @NonNull Button lastReceiptBtn, @NonNull ToggleButton linkTableBtn,
      @NonNull TextView modeTitleTxt, @NonNull ToggleButton moveTableBtn, @NonNull TextView msgTxt,
      @NonNull TextView nTabInfo, @NonNull ToggleButton recallModeBtn,
      @NonNull ToggleButton refundBtn, @NonNull ToggleButton reprintBtn,
      @NonNull ToggleButton reservationBtn, @NonNull Button reservationsBtn,
      @NonNull FrameLayout roomAreaFrm, @NonNull LinearLayout roomBgFrm,
      @NonNull ToggleButton roomBtn, @NonNull LinearLayout roomFloorFrm,
      @NonNull ToggleButton servingTableBtn, @NonNull ToggleButton smokingBtn,
      @NonNull TableOrderView_ tableOrderView, @NonNull TableReservationView_ tableReservationView,
      @NonNull TableWaitView_ tableWaitView, @NonNull Button tenderBtn,
      @NonNull ToggleButton tenderModeBtn, @NonNull TextView timeTxt, @NonNull LinearLayout topFrm,
      @NonNull ToggleButton totalGuestBtn, @NonNull Button voidBtn, @NonNull ToggleButton waitBtn,
      @NonNull ToggleButton windowsBtn) {
    // Plain field assignments with no validation, since bind has already done it.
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
    this.modeTitleTxt = modeTitleTxt;
    this.moveTableBtn = moveTableBtn;
    this.msgTxt = msgTxt;
    this.nTabInfo = nTabInfo;
    this.recallModeBtn = recallModeBtn;
    this.refundBtn = refundBtn;
    this.reprintBtn = reprintBtn;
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
   * Returns the same view that was passed to bind, which for inflate is the top of the newly
   * inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflater then has no parent to build layout params from,
   * so the root's own layout_ attributes are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static TableBaseFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView. When it is false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static TableBaseFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false and adds the view by hand below. With attach true,
    // LayoutInflater.inflate would return the parent rather than the new root, and bind would then
    // search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.table_base_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned holder refers to views already in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere from this layout. findViewById searches the
   * given view and all of its descendants, so the ids only have to be unique inside this tree.
   */
  @NonNull
  public static TableBaseFragment2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block gives one exit for every failed lookup. Success leaves through the return
    // at its end, so the code after the block runs only after a break.
    missingId: {
      // Lookups run in alphabetical order of the field names and stop at the first miss. For
      // example, if cardBtn is found but cashBtn is not, the break happens with id equal to
      // R.id.cashBtn, and the error names cashBtn even if later views are also absent.
      id = R.id.cardBtn;
      Button cardBtn = rootView.findViewById(id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.cashBtn;
      Button cashBtn = rootView.findViewById(id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.cashDrawerBtn;
      Button cashDrawerBtn = rootView.findViewById(id);
      if (cashDrawerBtn == null) {
        break missingId;
      }

      id = R.id.changePaymentBtn;
      // The generic findViewById infers ToggleButton from the variable type. A view with this id
      // that is not a ToggleButton throws a ClassCastException here, not the missing-view
      // exception below.
      ToggleButton changePaymentBtn = rootView.findViewById(id);
      if (changePaymentBtn == null) {
        break missingId;
      }

      id = R.id.clearTableBtn;
      ToggleButton clearTableBtn = rootView.findViewById(id);
      if (clearTableBtn == null) {
        break missingId;
      }

      id = R.id.commandInfoLayout;
      LinearLayout commandInfoLayout = rootView.findViewById(id);
      if (commandInfoLayout == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = rootView.findViewById(id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.commandTableLayout;
      LinearLayout commandTableLayout = rootView.findViewById(id);
      if (commandTableLayout == null) {
        break missingId;
      }

      id = R.id.commandTenderLayout;
      LinearLayout commandTenderLayout = rootView.findViewById(id);
      if (commandTenderLayout == null) {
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

      id = R.id.infoModeBtn;
      ToggleButton infoModeBtn = rootView.findViewById(id);
      if (infoModeBtn == null) {
        break missingId;
      }

      id = R.id.lastReceiptBtn;
      Button lastReceiptBtn = rootView.findViewById(id);
      if (lastReceiptBtn == null) {
        break missingId;
      }

      id = R.id.linkTableBtn;
      ToggleButton linkTableBtn = rootView.findViewById(id);
      if (linkTableBtn == null) {
        break missingId;
      }

      id = R.id.modeTitleTxt;
      TextView modeTitleTxt = rootView.findViewById(id);
      if (modeTitleTxt == null) {
        break missingId;
      }

      id = R.id.moveTableBtn;
      ToggleButton moveTableBtn = rootView.findViewById(id);
      if (moveTableBtn == null) {
        break missingId;
      }

      id = R.id.msgTxt;
      TextView msgTxt = rootView.findViewById(id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.nTabInfo;
      TextView nTabInfo = rootView.findViewById(id);
      if (nTabInfo == null) {
        break missingId;
      }

      id = R.id.recallModeBtn;
      ToggleButton recallModeBtn = rootView.findViewById(id);
      if (recallModeBtn == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      ToggleButton refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.reprintBtn;
      ToggleButton reprintBtn = rootView.findViewById(id);
      if (reprintBtn == null) {
        break missingId;
      }

      id = R.id.reservationBtn;
      ToggleButton reservationBtn = rootView.findViewById(id);
      if (reservationBtn == null) {
        break missingId;
      }

      id = R.id.reservationsBtn;
      Button reservationsBtn = rootView.findViewById(id);
      if (reservationsBtn == null) {
        break missingId;
      }

      id = R.id.roomAreaFrm;
      FrameLayout roomAreaFrm = rootView.findViewById(id);
      if (roomAreaFrm == null) {
        break missingId;
      }

      id = R.id.roomBgFrm;
      LinearLayout roomBgFrm = rootView.findViewById(id);
      if (roomBgFrm == null) {
        break missingId;
      }

      id = R.id.roomBtn;
      ToggleButton roomBtn = rootView.findViewById(id);
      if (roomBtn == null) {
        break missingId;
      }

      id = R.id.roomFloorFrm;
      LinearLayout roomFloorFrm = rootView.findViewById(id);
      if (roomFloorFrm == null) {
        break missingId;
      }

      id = R.id.servingTableBtn;
      ToggleButton servingTableBtn = rootView.findViewById(id);
      if (servingTableBtn == null) {
        break missingId;
      }

      id = R.id.smokingBtn;
      ToggleButton smokingBtn = rootView.findViewById(id);
      if (smokingBtn == null) {
        break missingId;
      }

      id = R.id.tableOrderView;
      // Same rule for the custom table views: a view found under this id must be an instance of
      // TableOrderView_.
      TableOrderView_ tableOrderView = rootView.findViewById(id);
      if (tableOrderView == null) {
        break missingId;
      }

      id = R.id.tableReservationView;
      TableReservationView_ tableReservationView = rootView.findViewById(id);
      if (tableReservationView == null) {
        break missingId;
      }

      id = R.id.tableWaitView;
      TableWaitView_ tableWaitView = rootView.findViewById(id);
      if (tableWaitView == null) {
        break missingId;
      }

      id = R.id.tenderBtn;
      Button tenderBtn = rootView.findViewById(id);
      if (tenderBtn == null) {
        break missingId;
      }

      id = R.id.tenderModeBtn;
      ToggleButton tenderModeBtn = rootView.findViewById(id);
      if (tenderModeBtn == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.totalGuestBtn;
      ToggleButton totalGuestBtn = rootView.findViewById(id);
      if (totalGuestBtn == null) {
        break missingId;
      }

      id = R.id.voidBtn;
      Button voidBtn = rootView.findViewById(id);
      if (voidBtn == null) {
        break missingId;
      }

      id = R.id.waitBtn;
      ToggleButton waitBtn = rootView.findViewById(id);
      if (waitBtn == null) {
        break missingId;
      }

      // Last of the 40 lookups; reaching the return means every required id resolved to a non-null
      // view.
      id = R.id.windowsBtn;
      ToggleButton windowsBtn = rootView.findViewById(id);
      if (windowsBtn == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A missing child therefore reports
      // its id first, even when the root type is also wrong.
      return new TableBaseFragment2Binding((LinearLayout) rootView, cardBtn, cashBtn, cashDrawerBtn,
          changePaymentBtn, clearTableBtn, commandInfoLayout, commandRecallLayout,
          commandTableLayout, commandTenderLayout, exitBtn, homeBtn, infoModeBtn, lastReceiptBtn,
          linkTableBtn, modeTitleTxt, moveTableBtn, msgTxt, nTabInfo, recallModeBtn, refundBtn,
          reprintBtn, reservationBtn, reservationsBtn, roomAreaFrm, roomBgFrm, roomBtn, roomFloorFrm,
          servingTableBtn, smokingBtn, tableOrderView, tableReservationView, tableWaitView, tenderBtn,
          tenderModeBtn, timeTxt, topFrm, totalGuestBtn, voidBtn, waitBtn, windowsBtn);
    }
    // getResourceName turns the failing id into its full resource name, of the form
    // package:id/entry, which makes the message readable without a table of numeric ids. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as a NullPointerException with a message that names the view, rather than returning
    // null or a partly filled holder. Callers never see a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
