/*
 * Binds the views of the table_base_fragment layout to typed, final fields, so callers reach each
 * control without looking it up by id themselves. Every path to an instance ends in bind: inflate
 * first builds the view tree from the layout resource, while bind alone takes a tree that already
 * exists. bind resolves each field with findViewById and hands all of them to the private
 * constructor. A binding therefore exists only when every field is non-null, because bind throws
 * at the first id it can't find. The root must be a LinearLayout, and getRoot returns it
 * unchanged.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.table.TableReservationView_;

/**
 * Holds one public field for each view that bind looks up, plus the private root. No instance can
 * be made outside the static bind path, because the constructor is private.
 */
public final class TableBaseFragmentBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind. It is kept private and reached only through getRoot,
   * which returns it typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ToggleButton fields like this one keep a checked state between clicks, unlike the plain Button
   * fields cardBtn, cashBtn, exitBtn, tenderBtn and voidBtn. Changing a field's type also means
   * changing the local variable in bind, because findViewById takes its generic return type from
   * that variable.
   */
  @NonNull
  public final ToggleButton assignTableBtn;

  @NonNull
  public final ToggleButton boothBtn;

  @NonNull
  public final Button cardBtn;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final ToggleButton cashDrawerBtn;

  @NonNull
  public final ToggleButton changePaymentBtn;

  @NonNull
  public final ToggleButton clearTableBtn;

  /**
   * The four command layouts are all LinearLayouts, so code that reads or changes their
   * orientation or weights can rely on that type.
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
  public final ToggleButton infoModeBtn;

  @NonNull
  public final ToggleButton lastReceiptBtn;

  @NonNull
  public final ToggleButton linkTableBtn;

  @NonNull
  public final ToggleButton moveTableBtn;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final LinearLayout orderAreaFrm;

  @NonNull
  public final TextView orderItemnameTitle;

  /**
   * The only ListView in the binding. The binding sets no adapter and no listener on it; it only
   * keeps the reference.
   */
  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderQtyTitle;

  @NonNull
  public final TextView orderUnitPriceTitle;

  @NonNull
  public final ToggleButton recallModeBtn;

  @NonNull
  public final ToggleButton refundBtn;

  @NonNull
  public final ToggleButton refundTableBtn;

  @NonNull
  public final ToggleButton reprintBtn;

  @NonNull
  public final ToggleButton reservationBtn;

  /**
   * Declared as a FrameLayout, unlike roomFloorFrm and orderAreaFrm, which are LinearLayouts. The
   * shared suffix does not tell you the type.
   */
  @NonNull
  public final FrameLayout roomAreaFrm;

  @NonNull
  public final ToggleButton roomBtn;

  @NonNull
  public final LinearLayout roomFloorFrm;

  @NonNull
  public final ToggleButton servingTableBtn;

  @NonNull
  public final ToggleButton smokingBtn;

  /**
   * Shares its type with tableWaitView. The two are told apart only by their ids,
   * R.id.tableReservationView and R.id.tableWaitView, so swapping those ids in bind would silently
   * exchange the fields.
   */
  @NonNull
  public final TableReservationView_ tableReservationView;

  @NonNull
  public final TableReservationView_ tableWaitView;

  @NonNull
  public final Button tenderBtn;

  @NonNull
  public final ToggleButton tenderModeBtn;

  @NonNull
  public final ToggleButton totalGuestBtn;

  @NonNull
  public final Button voidBtn;

  @NonNull
  public final ToggleButton waitBtn;

  @NonNull
  public final ToggleButton windowsBtn;

  private TableBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton assignTableBtn, @NonNull ToggleButton boothBtn, @NonNull Button cardBtn,
      @NonNull Button cashBtn, @NonNull ToggleButton cashDrawerBtn,
      @NonNull ToggleButton changePaymentBtn, @NonNull ToggleButton clearTableBtn,
      @NonNull LinearLayout commandInfoLayout, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout commandTableLayout, @NonNull LinearLayout commandTenderLayout,
      @NonNull Button exitBtn, @NonNull ToggleButton infoModeBtn,
      @NonNull ToggleButton lastReceiptBtn, @NonNull ToggleButton linkTableBtn,
      @NonNull ToggleButton moveTableBtn, @NonNull TextView msgTxt,
      @NonNull LinearLayout orderAreaFrm, @NonNull TextView orderItemnameTitle,
      @NonNull ListView orderListView, @NonNull TextView orderPriceTitle,
      @NonNull TextView orderQtyTitle, @NonNull TextView orderUnitPriceTitle,
      @NonNull ToggleButton recallModeBtn, @NonNull ToggleButton refundBtn,
      @NonNull ToggleButton refundTableBtn, @NonNull ToggleButton reprintBtn,
      @NonNull ToggleButton reservationBtn, @NonNull FrameLayout roomAreaFrm,
      @NonNull ToggleButton roomBtn, @NonNull LinearLayout roomFloorFrm,
      @NonNull ToggleButton servingTableBtn, @NonNull ToggleButton smokingBtn,
      @NonNull TableReservationView_ tableReservationView,
      @NonNull TableReservationView_ tableWaitView, @NonNull Button tenderBtn,
      @NonNull ToggleButton tenderModeBtn, @NonNull ToggleButton totalGuestBtn,
      @NonNull Button voidBtn, @NonNull ToggleButton waitBtn, @NonNull ToggleButton windowsBtn) {
    this.rootView = rootView;
    this.assignTableBtn = assignTableBtn;
    this.boothBtn = boothBtn;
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
    this.infoModeBtn = infoModeBtn;
    this.lastReceiptBtn = lastReceiptBtn;
    this.linkTableBtn = linkTableBtn;
    this.moveTableBtn = moveTableBtn;
    this.msgTxt = msgTxt;
    this.orderAreaFrm = orderAreaFrm;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderListView = orderListView;
    this.orderPriceTitle = orderPriceTitle;
    this.orderQtyTitle = orderQtyTitle;
    this.orderUnitPriceTitle = orderUnitPriceTitle;
    this.recallModeBtn = recallModeBtn;
    this.refundBtn = refundBtn;
    this.refundTableBtn = refundTableBtn;
    this.reprintBtn = reprintBtn;
    this.reservationBtn = reservationBtn;
    this.roomAreaFrm = roomAreaFrm;
    this.roomBtn = roomBtn;
    this.roomFloorFrm = roomFloorFrm;
    this.servingTableBtn = servingTableBtn;
    this.smokingBtn = smokingBtn;
    this.tableReservationView = tableReservationView;
    this.tableWaitView = tableWaitView;
    this.tenderBtn = tenderBtn;
    this.tenderModeBtn = tenderModeBtn;
    this.totalGuestBtn = totalGuestBtn;
    this.voidBtn = voidBtn;
    this.waitBtn = waitBtn;
    this.windowsBtn = windowsBtn;
  }

  /**
   * For a binding made by inflate, this is the freshly inflated top view of table_base_fragment.
   * It has a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent are not turned
   * into LayoutParams. The caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static TableBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView is
   * called on null and throws a NullPointerException before bind runs.
   */
  @NonNull
  public static TableBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below has two effects. The inflater still
    // uses parent to build the root's LayoutParams, and the returned View is always the layout's
    // own root rather than the parent. bind needs that root, because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.table_base_fragment, parent, false);
    if (attachToParent) {
      // Runs before bind. If a lookup fails in bind, the new root is left attached to parent even
      // though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all the required ids, but the view itself must be a
   * LinearLayout, or the cast before the constructor throws ClassCastException. When any lookup
   * fails, nothing is stored and no binding is returned.
   */
  @NonNull
  public static TableBaseFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path below, with id still holding the id that failed. The return at the end of the
    // block is reached only when all lookups have succeeded.
    missingId: {
      // findViewById searches rootView itself and its descendants. The result is assigned to a
      // ToggleButton local, so a view of an unrelated class under this id throws
      // ClassCastException here instead of yielding null.
      id = R.id.assignTableBtn;
      ToggleButton assignTableBtn = rootView.findViewById(id);
      if (assignTableBtn == null) {
        // Example: if the layout had no assignTableBtn, id still holds R.id.assignTableBtn at this
        // point. The thrown message then names that resource, and none of the later lookups run.
        break missingId;
      }

      id = R.id.boothBtn;
      ToggleButton boothBtn = rootView.findViewById(id);
      if (boothBtn == null) {
        break missingId;
      }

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
      ToggleButton cashDrawerBtn = rootView.findViewById(id);
      if (cashDrawerBtn == null) {
        break missingId;
      }

      id = R.id.changePaymentBtn;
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

      id = R.id.infoModeBtn;
      ToggleButton infoModeBtn = rootView.findViewById(id);
      if (infoModeBtn == null) {
        break missingId;
      }

      id = R.id.lastReceiptBtn;
      ToggleButton lastReceiptBtn = rootView.findViewById(id);
      if (lastReceiptBtn == null) {
        break missingId;
      }

      id = R.id.linkTableBtn;
      ToggleButton linkTableBtn = rootView.findViewById(id);
      if (linkTableBtn == null) {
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

      id = R.id.orderAreaFrm;
      LinearLayout orderAreaFrm = rootView.findViewById(id);
      if (orderAreaFrm == null) {
        break missingId;
      }

      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = rootView.findViewById(id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderPriceTitle;
      TextView orderPriceTitle = rootView.findViewById(id);
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderQtyTitle;
      TextView orderQtyTitle = rootView.findViewById(id);
      if (orderQtyTitle == null) {
        break missingId;
      }

      id = R.id.orderUnitPriceTitle;
      TextView orderUnitPriceTitle = rootView.findViewById(id);
      if (orderUnitPriceTitle == null) {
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

      id = R.id.refundTableBtn;
      ToggleButton refundTableBtn = rootView.findViewById(id);
      if (refundTableBtn == null) {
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

      id = R.id.roomAreaFrm;
      FrameLayout roomAreaFrm = rootView.findViewById(id);
      if (roomAreaFrm == null) {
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

      // A custom view is looked up the same way as the built-in widgets. The view found must be a
      // TableReservationView_ or a subclass of it.
      id = R.id.tableReservationView;
      TableReservationView_ tableReservationView = rootView.findViewById(id);
      if (tableReservationView == null) {
        break missingId;
      }

      id = R.id.tableWaitView;
      TableReservationView_ tableWaitView = rootView.findViewById(id);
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

      id = R.id.windowsBtn;
      ToggleButton windowsBtn = rootView.findViewById(id);
      if (windowsBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as runs of ToggleButtons, so a swap would still compile and bind the wrong view
      // to a field.
      return new TableBaseFragmentBinding((LinearLayout) rootView, assignTableBtn, boothBtn,
          cardBtn, cashBtn, cashDrawerBtn, changePaymentBtn, clearTableBtn, commandInfoLayout,
          commandRecallLayout, commandTableLayout, commandTenderLayout, exitBtn, infoModeBtn,
          lastReceiptBtn, linkTableBtn, moveTableBtn, msgTxt, orderAreaFrm, orderItemnameTitle,
          orderListView, orderPriceTitle, orderQtyTitle, orderUnitPriceTitle, recallModeBtn,
          refundBtn, refundTableBtn, reprintBtn, reservationBtn, roomAreaFrm, roomBtn, roomFloorFrm,
          servingTableBtn, smokingBtn, tableReservationView, tableWaitView, tenderBtn,
          tenderModeBtn, totalGuestBtn, voidBtn, waitBtn, windowsBtn);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // The message therefore names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException. Neither inflate overload catches it, so it
    // reaches whichever caller asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
