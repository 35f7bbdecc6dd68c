/*
 * Gives a screen built from order_holdlist_fragment typed access to thirty-nine required child
 * views: buttons, a CheckBox, a ListView, text views and LinearLayouts, including seventeen
 * numbered checkItem layouts. inflate creates the view tree, and bind looks up every child by id
 * in a fixed sequence, stopping at the first one that is absent and throwing with that id's
 * resource name. Only a fully resolved tree produces an instance, so every public field can be
 * read without null checks for the life of the binding. The class stores references only;
 * listeners, adapters and text are set by its users.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderHoldlistFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Each Bg field is its own LinearLayout found by its own id, separate from the matching Button,
   * so changing one view in code does not change the other.
   */
  @NonNull
  public final Button btnMoveDown;

  @NonNull
  public final LinearLayout btnMoveDownBg;

  @NonNull
  public final Button btnMoveUp;

  @NonNull
  public final LinearLayout btnMoveUpBg;

  /**
   * Declared as CheckBox despite the btn prefix, so it carries a checked state, unlike the plain
   * Button fields.
   */
  @NonNull
  public final CheckBox btnMyOrder;

  /**
   * A LinearLayout rather than a Button, so any click listener is set on the layout view itself.
   */
  @NonNull
  public final LinearLayout btnOrderHoldExit;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView btnTxt;

  /**
   * The seventeen checkItem layouts, numbered 0 to 16, are separate fields with no array or list
   * behind them; code that selects one by number must map the index to the field itself.
   */
  @NonNull
  public final LinearLayout checkItem0;

  @NonNull
  public final LinearLayout checkItem1;

  /**
   * Fields are declared in name order, so checkItem10 to checkItem16 sit between checkItem1 and
   * checkItem2 here, in the constructor and in bind's lookups.
   */
  @NonNull
  public final LinearLayout checkItem10;

  @NonNull
  public final LinearLayout checkItem11;

  @NonNull
  public final LinearLayout checkItem12;

  @NonNull
  public final LinearLayout checkItem13;

  @NonNull
  public final LinearLayout checkItem14;

  @NonNull
  public final LinearLayout checkItem15;

  @NonNull
  public final LinearLayout checkItem16;

  @NonNull
  public final LinearLayout checkItem2;

  @NonNull
  public final LinearLayout checkItem3;

  @NonNull
  public final LinearLayout checkItem4;

  @NonNull
  public final LinearLayout checkItem5;

  @NonNull
  public final LinearLayout checkItem6;

  @NonNull
  public final LinearLayout checkItem7;

  @NonNull
  public final LinearLayout checkItem8;

  @NonNull
  public final LinearLayout checkItem9;

  @NonNull
  public final Button checkitemMvLeft;

  @NonNull
  public final Button checkitemMvRight;

  /**
   * The only ListView here; the binding sets no adapter, so rows appear only after a caller
   * provides one.
   */
  @NonNull
  public final ListView listviewOrderHold;

  @NonNull
  public final LinearLayout llmyOrder;

  @NonNull
  public final LinearLayout menuGrpMvLeftBg;

  @NonNull
  public final LinearLayout menuGrpMvRightBg;

  @NonNull
  public final TextView noTitleText;

  @NonNull
  public final LinearLayout orderHoldListTitleFrm;

  @NonNull
  public final TextView orderHoldTitle;

  @NonNull
  public final LinearLayout orderHoldTitleTab;

  @NonNull
  public final TextView tvTitleOrderItemAmount;

  @NonNull
  public final TextView tvTitleOrderItemMenu;

  @NonNull
  public final TextView tvTitleOrderItemQty;

  /**
   * Private, with forty positional parameters in field order. Twenty-five of them are
   * LinearLayout, so two swapped arguments in the call from bind would still compile and bind the
   * wrong views.
   */
  private OrderHoldlistFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMoveDown, @NonNull LinearLayout btnMoveDownBg, @NonNull Button btnMoveUp,
      @NonNull LinearLayout btnMoveUpBg, @NonNull CheckBox btnMyOrder,
      @NonNull LinearLayout btnOrderHoldExit, @NonNull Button btnSelect, @NonNull TextView btnTxt,
      @NonNull LinearLayout checkItem0, @NonNull LinearLayout checkItem1,
      @NonNull LinearLayout checkItem10, @NonNull LinearLayout checkItem11,
      @NonNull LinearLayout checkItem12, @NonNull LinearLayout checkItem13,
      @NonNull LinearLayout checkItem14, @NonNull LinearLayout checkItem15,
      @NonNull LinearLayout checkItem16, @NonNull LinearLayout checkItem2,
      @NonNull LinearLayout checkItem3, @NonNull LinearLayout checkItem4,
      @NonNull LinearLayout checkItem5, @NonNull LinearLayout checkItem6,
      @NonNull LinearLayout checkItem7, @NonNull LinearLayout checkItem8,
      @NonNull LinearLayout checkItem9, @NonNull Button checkitemMvLeft,
      @NonNull Button checkitemMvRight, @NonNull ListView listviewOrderHold,
      @NonNull LinearLayout llmyOrder, @NonNull LinearLayout menuGrpMvLeftBg,
      @NonNull LinearLayout menuGrpMvRightBg, @NonNull TextView noTitleText,
      @NonNull LinearLayout orderHoldListTitleFrm, @NonNull TextView orderHoldTitle,
      @NonNull LinearLayout orderHoldTitleTab, @NonNull TextView tvTitleOrderItemAmount,
      @NonNull TextView tvTitleOrderItemMenu, @NonNull TextView tvTitleOrderItemQty) {
    // Each argument is stored as given; the fields are final, so references cannot be reassigned,
    // though the views themselves stay mutable.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMoveDown = btnMoveDown;
    this.btnMoveDownBg = btnMoveDownBg;
    this.btnMoveUp = btnMoveUp;
    this.btnMoveUpBg = btnMoveUpBg;
    this.btnMyOrder = btnMyOrder;
    this.btnOrderHoldExit = btnOrderHoldExit;
    this.btnSelect = btnSelect;
    this.btnTxt = btnTxt;
    this.checkItem0 = checkItem0;
    this.checkItem1 = checkItem1;
    this.checkItem10 = checkItem10;
    this.checkItem11 = checkItem11;
    this.checkItem12 = checkItem12;
    this.checkItem13 = checkItem13;
    this.checkItem14 = checkItem14;
    this.checkItem15 = checkItem15;
    this.checkItem16 = checkItem16;
    this.checkItem2 = checkItem2;
    this.checkItem3 = checkItem3;
    this.checkItem4 = checkItem4;
    this.checkItem5 = checkItem5;
    this.checkItem6 = checkItem6;
    this.checkItem7 = checkItem7;
    this.checkItem8 = checkItem8;
    this.checkItem9 = checkItem9;
    this.checkitemMvLeft = checkitemMvLeft;
    this.checkitemMvRight = checkitemMvRight;
    this.listviewOrderHold = listviewOrderHold;
    this.llmyOrder = llmyOrder;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.noTitleText = noTitleText;
    this.orderHoldListTitleFrm = orderHoldListTitleFrm;
    this.orderHoldTitle = orderHoldTitle;
    this.orderHoldTitleTab = orderHoldTitleTab;
    this.tvTitleOrderItemAmount = tvTitleOrderItemAmount;
    this.tvTitleOrderItemMenu = tvTitleOrderItemMenu;
    this.tvTitleOrderItemQty = tvTitleOrderItemQty;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use the root as a layout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static OrderHoldlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHoldlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. With true it
    // would return parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.order_holdlist_fragment, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-nine children before building anything, so a caller never receives a
   * partly filled binding; the cost is one id search per field on each call.
   */
  @NonNull
  public static OrderHoldlistFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      // Lookups follow field order, starting with btnCancel and ending with tvTitle_OrderItemQty.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMoveDown;
      Button btnMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDown == null) {
        break missingId;
      }

      id = R.id.btnMoveDownBg;
      LinearLayout btnMoveDownBg = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDownBg == null) {
        break missingId;
      }

      id = R.id.btnMoveUp;
      Button btnMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveUp == null) {
        break missingId;
      }

      id = R.id.btnMoveUpBg;
      LinearLayout btnMoveUpBg = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveUpBg == null) {
        break missingId;
      }

      id = R.id.btnMyOrder;
      CheckBox btnMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrder == null) {
        break missingId;
      }

      id = R.id.btnOrderHoldExit;
      LinearLayout btnOrderHoldExit = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderHoldExit == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnTxt;
      TextView btnTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnTxt == null) {
        break missingId;
      }

      // The resource ids keep their underscores (checkItem_0) while the fields drop them
      // (checkItem0), so each id and field pair must stay matched by hand.
      id = R.id.checkItem_0;
      LinearLayout checkItem0 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem0 == null) {
        break missingId;
      }

      id = R.id.checkItem_1;
      LinearLayout checkItem1 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem1 == null) {
        break missingId;
      }

      // Because checkItem_10 is looked up before checkItem_2, a layout lacking both reports
      // checkItem_10.
      id = R.id.checkItem_10;
      LinearLayout checkItem10 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem10 == null) {
        break missingId;
      }

      id = R.id.checkItem_11;
      LinearLayout checkItem11 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem11 == null) {
        break missingId;
      }

      id = R.id.checkItem_12;
      LinearLayout checkItem12 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem12 == null) {
        break missingId;
      }

      id = R.id.checkItem_13;
      LinearLayout checkItem13 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem13 == null) {
        break missingId;
      }

      id = R.id.checkItem_14;
      LinearLayout checkItem14 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem14 == null) {
        break missingId;
      }

      id = R.id.checkItem_15;
      LinearLayout checkItem15 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem15 == null) {
        break missingId;
      }

      id = R.id.checkItem_16;
      LinearLayout checkItem16 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem16 == null) {
        break missingId;
      }

      id = R.id.checkItem_2;
      LinearLayout checkItem2 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem2 == null) {
        break missingId;
      }

      id = R.id.checkItem_3;
      LinearLayout checkItem3 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem3 == null) {
        break missingId;
      }

      id = R.id.checkItem_4;
      LinearLayout checkItem4 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem4 == null) {
        break missingId;
      }

      id = R.id.checkItem_5;
      LinearLayout checkItem5 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem5 == null) {
        break missingId;
      }

      id = R.id.checkItem_6;
      LinearLayout checkItem6 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem6 == null) {
        break missingId;
      }

      id = R.id.checkItem_7;
      LinearLayout checkItem7 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem7 == null) {
        break missingId;
      }

      id = R.id.checkItem_8;
      LinearLayout checkItem8 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem8 == null) {
        break missingId;
      }

      id = R.id.checkItem_9;
      LinearLayout checkItem9 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem9 == null) {
        break missingId;
      }

      id = R.id.checkitemMvLeft;
      Button checkitemMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkitemMvLeft == null) {
        break missingId;
      }

      id = R.id.checkitemMvRight;
      Button checkitemMvRight = ViewBindings.findChildViewById(rootView, id);
      if (checkitemMvRight == null) {
        break missingId;
      }

      // A missing list is handled like any other child: bind throws rather than returning a
      // binding with a null ListView.
      id = R.id.listviewOrderHold;
      ListView listviewOrderHold = ViewBindings.findChildViewById(rootView, id);
      if (listviewOrderHold == null) {
        break missingId;
      }

      id = R.id.llmyOrder;
      LinearLayout llmyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llmyOrder == null) {
        break missingId;
      }

      id = R.id.menuGrpMvLeftBg;
      LinearLayout menuGrpMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvLeftBg == null) {
        break missingId;
      }

      id = R.id.menuGrpMvRightBg;
      LinearLayout menuGrpMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvRightBg == null) {
        break missingId;
      }

      id = R.id.no_title_text;
      TextView noTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noTitleText == null) {
        break missingId;
      }

      id = R.id.orderHoldListTitleFrm;
      LinearLayout orderHoldListTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldListTitleFrm == null) {
        break missingId;
      }

      id = R.id.orderHoldTitle;
      TextView orderHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldTitle == null) {
        break missingId;
      }

      id = R.id.orderHoldTitleTab;
      LinearLayout orderHoldTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (orderHoldTitleTab == null) {
        break missingId;
      }

      id = R.id.tvTitle_OrderItemAmount;
      TextView tvTitleOrderItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderItemAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle_OrderItemMenu;
      TextView tvTitleOrderItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderItemMenu == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all thirty-nine children
      // were found.
      id = R.id.tvTitle_OrderItemQty;
      TextView tvTitleOrderItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderItemQty == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root that is not a LinearLayout passes every
      // lookup and then throws ClassCastException.
      return new OrderHoldlistFragmentBinding((LinearLayout) rootView, btnCancel, btnMoveDown,
          btnMoveDownBg, btnMoveUp, btnMoveUpBg, btnMyOrder, btnOrderHoldExit, btnSelect, btnTxt,
          checkItem0, checkItem1, checkItem10, checkItem11, checkItem12, checkItem13, checkItem14,
          checkItem15, checkItem16, checkItem2, checkItem3, checkItem4, checkItem5, checkItem6,
          checkItem7, checkItem8, checkItem9, checkitemMvLeft, checkitemMvRight, listviewOrderHold,
          llmyOrder, menuGrpMvLeftBg, menuGrpMvRightBg, noTitleText, orderHoldListTitleFrm,
          orderHoldTitle, orderHoldTitleTab, tvTitleOrderItemAmount, tvTitleOrderItemMenu,
          tvTitleOrderItemQty);
    }
    // getResourceName returns the full package:type/entry form, so when the first lookup fails the
    // message ends in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
