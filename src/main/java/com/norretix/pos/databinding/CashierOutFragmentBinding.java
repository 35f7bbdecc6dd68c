/*
 * Wraps the view tree of layout R.layout.cashier_out_fragment in an object whose final fields
 * point straight at its child views, so callers skip repeated id lookups and casts. The two
 * inflate methods build the tree from the layout and then hand its root to bind. bind can also be
 * called alone on a tree that is already inflated. bind looks up every required child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find. After construction nothing
 * changes, so one instance can be read from anywhere that holds it.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Implements ViewBinding, whose getRoot returns the LinearLayout given to bind. Instances come
 * only from inflate or bind, because the constructor is private. The class holds references to
 * views that stay inside their own hierarchy; holding an instance keeps all of them reachable, so
 * a caller should drop it when the view tree is discarded.
 */
public final class CashierOutFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the View it receives to LinearLayout, so
   * the layout's top element must be a LinearLayout, or binding fails with a ClassCastException
   * after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashieroutActionLabel;

  @NonNull
  public final TextView cashieroutCardTotal;

  @NonNull
  public final TextView cashieroutCardTotalValue;

  /**
   * Typed as ListView so callers can set adapters and listeners on it without a cast. The same
   * holds for the other two ListView fields, cashieroutChecklist and cashieroutHouseaccountlist.
   */
  @NonNull
  public final ListView cashieroutCardlist;

  @NonNull
  public final TextView cashieroutCardlistTitle;

  @NonNull
  public final TextView cashieroutCashQty;

  @NonNull
  public final TextView cashieroutCashTotal;

  @NonNull
  public final TextView cashieroutCashTotalValue;

  @NonNull
  public final TextView cashieroutCashlistTitle;

  @NonNull
  public final TextView cashieroutCheckTotal;

  @NonNull
  public final TextView cashieroutCheckTotalValue;

  @NonNull
  public final ListView cashieroutChecklist;

  @NonNull
  public final TextView cashieroutChecklistTitle;

  /**
   * Declared as ToggleButton, so its checked state can be read and set directly. The lookup in
   * bind fails with a ClassCastException if the view with this id is not a ToggleButton.
   */
  @NonNull
  public final ToggleButton cashieroutEndofdayBtn;

  /**
   * Declared as Button. In bind, a view of any Button subclass, ToggleButton included, satisfies
   * this field's type.
   */
  @NonNull
  public final Button cashieroutExitBtn;

  @NonNull
  public final TextView cashieroutHouseaccountTotal;

  @NonNull
  public final TextView cashieroutHouseaccountTotalValue;

  @NonNull
  public final ListView cashieroutHouseaccountlist;

  @NonNull
  public final TextView cashieroutHouseaccountlistTitle;

  /**
   * The twelve cashieroutItem fields are declared in text order of their names: 1, 10, 11, 12,
   * then 2 through 9. Code that maps them to positions must go by the number in the name, not by
   * declaration or constructor order.
   */
  @NonNull
  public final ToggleButton cashieroutItem1;

  @NonNull
  public final ToggleButton cashieroutItem10;

  @NonNull
  public final ToggleButton cashieroutItem11;

  @NonNull
  public final ToggleButton cashieroutItem12;

  @NonNull
  public final ToggleButton cashieroutItem2;

  @NonNull
  public final ToggleButton cashieroutItem3;

  @NonNull
  public final ToggleButton cashieroutItem4;

  @NonNull
  public final ToggleButton cashieroutItem5;

  @NonNull
  public final ToggleButton cashieroutItem6;

  @NonNull
  public final ToggleButton cashieroutItem7;

  @NonNull
  public final ToggleButton cashieroutItem8;

  @NonNull
  public final ToggleButton cashieroutItem9;

  /**
   * The twelve cashieroutLabelBtn fields follow the same text order as the item fields: 1, 10, 11,
   * 12, 2 through 9. Nothing in this class links a label button to the item with the same number;
   * any pairing is up to callers.
   */
  @NonNull
  public final Button cashieroutLabelBtn1;

  @NonNull
  public final Button cashieroutLabelBtn10;

  @NonNull
  public final Button cashieroutLabelBtn11;

  @NonNull
  public final Button cashieroutLabelBtn12;

  @NonNull
  public final Button cashieroutLabelBtn2;

  @NonNull
  public final Button cashieroutLabelBtn3;

  @NonNull
  public final Button cashieroutLabelBtn4;

  @NonNull
  public final Button cashieroutLabelBtn5;

  @NonNull
  public final Button cashieroutLabelBtn6;

  @NonNull
  public final Button cashieroutLabelBtn7;

  @NonNull
  public final Button cashieroutLabelBtn8;

  @NonNull
  public final Button cashieroutLabelBtn9;

  /**
   * The numpad fields cover digits 0 to 9 plus clear and enter, each a plain Button. This class
   * attaches no listeners, so what a press does is set entirely by the code that holds the
   * binding.
   */
  @NonNull
  public final Button cashieroutNumpad0Btn;

  @NonNull
  public final Button cashieroutNumpad1Btn;

  @NonNull
  public final Button cashieroutNumpad2Btn;

  @NonNull
  public final Button cashieroutNumpad3Btn;

  @NonNull
  public final Button cashieroutNumpad4Btn;

  @NonNull
  public final Button cashieroutNumpad5Btn;

  @NonNull
  public final Button cashieroutNumpad6Btn;

  @NonNull
  public final Button cashieroutNumpad7Btn;

  @NonNull
  public final Button cashieroutNumpad8Btn;

  @NonNull
  public final Button cashieroutNumpad9Btn;

  @NonNull
  public final Button cashieroutNumpadClearBtn;

  @NonNull
  public final Button cashieroutNumpadEnterBtn;

  @NonNull
  public final Button cashieroutOkBtn;

  @NonNull
  public final ToggleButton cashieroutSettlementBtn;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout cashieroutTitleFrm;

  /**
   * Declared as ToggleButton, not as a text-entry widget, so its text is changed through setText
   * and it also carries a checked state.
   */
  @NonNull
  public final ToggleButton cashieroutUserinput;

  @NonNull
  public final TextView cashieroutUserinputLabel;

  /**
   * Declared as plain View, so any view class under this id passes the lookup. Callers get only
   * the View API without a cast.
   */
  @NonNull
  public final View cashieroutUserinputUnderline;

  @NonNull
  public final TextView openCashDrawerTitle;

  /**
   * The only ImageView field. Its id carries the payinout prefix rather than cashierout, and bind
   * looks it up under that exact id.
   */
  @NonNull
  public final ImageView payinoutTitlebarIcon;

  /**
   * The order of the arguments must match the order used at the call in bind. Many neighbouring
   * parameters share a type, such as the twelve ToggleButtons or the TextView pairs, so swapping
   * two of them still compiles and silently binds a field to the wrong view.
   */
  private CashierOutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashieroutActionLabel, @NonNull TextView cashieroutCardTotal,
      @NonNull TextView cashieroutCardTotalValue, @NonNull ListView cashieroutCardlist,
      @NonNull TextView cashieroutCardlistTitle, @NonNull TextView cashieroutCashQty,
      @NonNull TextView cashieroutCashTotal, @NonNull TextView cashieroutCashTotalValue,
      @NonNull TextView cashieroutCashlistTitle, @NonNull TextView cashieroutCheckTotal,
      @NonNull TextView cashieroutCheckTotalValue, @NonNull ListView cashieroutChecklist,
      @NonNull TextView cashieroutChecklistTitle, @NonNull ToggleButton cashieroutEndofdayBtn,
      @NonNull Button cashieroutExitBtn, @NonNull TextView cashieroutHouseaccountTotal,
      @NonNull TextView cashieroutHouseaccountTotalValue,
      @NonNull ListView cashieroutHouseaccountlist,
      @NonNull TextView cashieroutHouseaccountlistTitle, @NonNull ToggleButton cashieroutItem1,
      @NonNull ToggleButton cashieroutItem10, @NonNull ToggleButton cashieroutItem11,
      @NonNull ToggleButton cashieroutItem12, @NonNull ToggleButton cashieroutItem2,
      @NonNull ToggleButton cashieroutItem3, @NonNull ToggleButton cashieroutItem4,
      @NonNull ToggleButton cashieroutItem5, @NonNull ToggleButton cashieroutItem6,
      @NonNull ToggleButton cashieroutItem7, @NonNull ToggleButton cashieroutItem8,
      @NonNull ToggleButton cashieroutItem9, @NonNull Button cashieroutLabelBtn1,
      @NonNull Button cashieroutLabelBtn10, @NonNull Button cashieroutLabelBtn11,
      @NonNull Button cashieroutLabelBtn12, @NonNull Button cashieroutLabelBtn2,
      @NonNull Button cashieroutLabelBtn3, @NonNull Button cashieroutLabelBtn4,
      @NonNull Button cashieroutLabelBtn5, @NonNull Button cashieroutLabelBtn6,
      @NonNull Button cashieroutLabelBtn7, @NonNull Button cashieroutLabelBtn8,
      @NonNull Button cashieroutLabelBtn9, @NonNull Button cashieroutNumpad0Btn,
      @NonNull Button cashieroutNumpad1Btn, @NonNull Button cashieroutNumpad2Btn,
      @NonNull Button cashieroutNumpad3Btn, @NonNull Button cashieroutNumpad4Btn,
      @NonNull Button cashieroutNumpad5Btn, @NonNull Button cashieroutNumpad6Btn,
      @NonNull Button cashieroutNumpad7Btn, @NonNull Button cashieroutNumpad8Btn,
      @NonNull Button cashieroutNumpad9Btn, @NonNull Button cashieroutNumpadClearBtn,
      @NonNull Button cashieroutNumpadEnterBtn, @NonNull Button cashieroutOkBtn,
      @NonNull ToggleButton cashieroutSettlementBtn, @NonNull LinearLayout cashieroutTitleFrm,
      @NonNull ToggleButton cashieroutUserinput, @NonNull TextView cashieroutUserinputLabel,
      @NonNull View cashieroutUserinputUnderline, @NonNull TextView openCashDrawerTitle,
      @NonNull ImageView payinoutTitlebarIcon) {
    // Each assignment stores the reference passed in, so a field and the view in the hierarchy are
    // the same object; changes made through a field show on screen.
    this.rootView = rootView;
    this.cashieroutActionLabel = cashieroutActionLabel;
    this.cashieroutCardTotal = cashieroutCardTotal;
    this.cashieroutCardTotalValue = cashieroutCardTotalValue;
    this.cashieroutCardlist = cashieroutCardlist;
    this.cashieroutCardlistTitle = cashieroutCardlistTitle;
    this.cashieroutCashQty = cashieroutCashQty;
    this.cashieroutCashTotal = cashieroutCashTotal;
    this.cashieroutCashTotalValue = cashieroutCashTotalValue;
    this.cashieroutCashlistTitle = cashieroutCashlistTitle;
    this.cashieroutCheckTotal = cashieroutCheckTotal;
    this.cashieroutCheckTotalValue = cashieroutCheckTotalValue;
    this.cashieroutChecklist = cashieroutChecklist;
    this.cashieroutChecklistTitle = cashieroutChecklistTitle;
    this.cashieroutEndofdayBtn = cashieroutEndofdayBtn;
    this.cashieroutExitBtn = cashieroutExitBtn;
    this.cashieroutHouseaccountTotal = cashieroutHouseaccountTotal;
    this.cashieroutHouseaccountTotalValue = cashieroutHouseaccountTotalValue;
    this.cashieroutHouseaccountlist = cashieroutHouseaccountlist;
    this.cashieroutHouseaccountlistTitle = cashieroutHouseaccountlistTitle;
    this.cashieroutItem1 = cashieroutItem1;
    this.cashieroutItem10 = cashieroutItem10;
    this.cashieroutItem11 = cashieroutItem11;
    this.cashieroutItem12 = cashieroutItem12;
    this.cashieroutItem2 = cashieroutItem2;
    this.cashieroutItem3 = cashieroutItem3;
    this.cashieroutItem4 = cashieroutItem4;
    this.cashieroutItem5 = cashieroutItem5;
    this.cashieroutItem6 = cashieroutItem6;
    this.cashieroutItem7 = cashieroutItem7;
    this.cashieroutItem8 = cashieroutItem8;
    this.cashieroutItem9 = cashieroutItem9;
    this.cashieroutLabelBtn1 = cashieroutLabelBtn1;
    this.cashieroutLabelBtn10 = cashieroutLabelBtn10;
    this.cashieroutLabelBtn11 = cashieroutLabelBtn11;
    this.cashieroutLabelBtn12 = cashieroutLabelBtn12;
    this.cashieroutLabelBtn2 = cashieroutLabelBtn2;
    this.cashieroutLabelBtn3 = cashieroutLabelBtn3;
    this.cashieroutLabelBtn4 = cashieroutLabelBtn4;
    this.cashieroutLabelBtn5 = cashieroutLabelBtn5;
    this.cashieroutLabelBtn6 = cashieroutLabelBtn6;
    this.cashieroutLabelBtn7 = cashieroutLabelBtn7;
    this.cashieroutLabelBtn8 = cashieroutLabelBtn8;
    this.cashieroutLabelBtn9 = cashieroutLabelBtn9;
    this.cashieroutNumpad0Btn = cashieroutNumpad0Btn;
    this.cashieroutNumpad1Btn = cashieroutNumpad1Btn;
    this.cashieroutNumpad2Btn = cashieroutNumpad2Btn;
    this.cashieroutNumpad3Btn = cashieroutNumpad3Btn;
    this.cashieroutNumpad4Btn = cashieroutNumpad4Btn;
    this.cashieroutNumpad5Btn = cashieroutNumpad5Btn;
    this.cashieroutNumpad6Btn = cashieroutNumpad6Btn;
    this.cashieroutNumpad7Btn = cashieroutNumpad7Btn;
    this.cashieroutNumpad8Btn = cashieroutNumpad8Btn;
    this.cashieroutNumpad9Btn = cashieroutNumpad9Btn;
    this.cashieroutNumpadClearBtn = cashieroutNumpadClearBtn;
    this.cashieroutNumpadEnterBtn = cashieroutNumpadEnterBtn;
    this.cashieroutOkBtn = cashieroutOkBtn;
    this.cashieroutSettlementBtn = cashieroutSettlementBtn;
    this.cashieroutTitleFrm = cashieroutTitleFrm;
    this.cashieroutUserinput = cashieroutUserinput;
    this.cashieroutUserinputLabel = cashieroutUserinputLabel;
    this.cashieroutUserinputUnderline = cashieroutUserinputUnderline;
    this.openCashDrawerTitle = openCashDrawerTitle;
    this.payinoutTitlebarIcon = payinoutTitlebarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind received, whether or not it has
    // been attached to a parent.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout_ attributes on the layout's top element are not applied
   * until the caller adds the view to a container.
   */
  @NonNull
  public static CashierOutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The null parent is safe here because
    // the addView branch is skipped when attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build LayoutParams for the root from its layout_
   * attributes. attachToParent decides only whether the root is then added to that parent.
   */
  @NonNull
  public static CashierOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested. With true, LayoutInflater
    // returns the parent instead of the new root, and bind would then search and cast the parent
    // rather than the inflated layout.
    View root = inflater.inflate(R.layout.cashier_out_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true. With a null parent, the addView
    // call throws a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the root has already been added
    // to the parent when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Can be used on a root that was inflated elsewhere, such as a fragment's existing view, as long
   * as it is this layout's LinearLayout. ViewBindings.findChildViewById searches the children
   * under rootView for each id. Lookups run in field order, so when several views are missing,
   * only the first one in that order is reported. For example, if both cashierout_card_total and
   * cashierout_ok_btn are absent, the message names cashierout_card_total.
   */
  @NonNull
  public static CashierOutFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The labelled block has exactly two exits: the return at its end when every view was found,
    // or a break that falls through to the throw below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      // That is why id is declared outside the block and not per lookup.
      id = R.id.cashierout_action_label;
      // findChildViewById returns a generic type that is cast to the declared local type on
      // assignment. A view that exists but has an incompatible class fails here with
      // ClassCastException, not with the missing-view error.
      TextView cashieroutActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutActionLabel == null) {
        break missingId;
      }

      id = R.id.cashierout_card_total;
      TextView cashieroutCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCardTotal == null) {
        break missingId;
      }

      id = R.id.cashierout_card_total_value;
      TextView cashieroutCardTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCardTotalValue == null) {
        break missingId;
      }

      id = R.id.cashierout_cardlist;
      // A ListView lookup. Like every other check in this block, it tests only for null, so the
      // list's contents and adapter are not examined here.
      ListView cashieroutCardlist = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCardlist == null) {
        break missingId;
      }

      id = R.id.cashierout_cardlist_title;
      TextView cashieroutCardlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCardlistTitle == null) {
        break missingId;
      }

      id = R.id.cashierout_cash_qty;
      TextView cashieroutCashQty = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCashQty == null) {
        break missingId;
      }

      id = R.id.cashierout_cash_total;
      TextView cashieroutCashTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCashTotal == null) {
        break missingId;
      }

      id = R.id.cashierout_cash_total_value;
      TextView cashieroutCashTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCashTotalValue == null) {
        break missingId;
      }

      id = R.id.cashierout_cashlist_title;
      TextView cashieroutCashlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCashlistTitle == null) {
        break missingId;
      }

      id = R.id.cashierout_check_total;
      TextView cashieroutCheckTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCheckTotal == null) {
        break missingId;
      }

      id = R.id.cashierout_check_total_value;
      TextView cashieroutCheckTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutCheckTotalValue == null) {
        break missingId;
      }

      id = R.id.cashierout_checklist;
      ListView cashieroutChecklist = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutChecklist == null) {
        break missingId;
      }

      id = R.id.cashierout_checklist_title;
      TextView cashieroutChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutChecklistTitle == null) {
        break missingId;
      }

      id = R.id.cashierout_endofday_btn;
      // The first ToggleButton lookup. If a plain Button had this id, the assignment would throw
      // ClassCastException, because a Button is not a ToggleButton.
      ToggleButton cashieroutEndofdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutEndofdayBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_exitBtn;
      // A Button lookup. A ToggleButton under this id would pass, since ToggleButton is a subclass
      // of Button, but the reverse would not.
      Button cashieroutExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutExitBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_houseaccount_total;
      TextView cashieroutHouseaccountTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutHouseaccountTotal == null) {
        break missingId;
      }

      id = R.id.cashierout_houseaccount_total_value;
      TextView cashieroutHouseaccountTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutHouseaccountTotalValue == null) {
        break missingId;
      }

      id = R.id.cashierout_houseaccountlist;
      ListView cashieroutHouseaccountlist = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutHouseaccountlist == null) {
        break missingId;
      }

      id = R.id.cashierout_houseaccountlist_title;
      TextView cashieroutHouseaccountlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutHouseaccountlistTitle == null) {
        break missingId;
      }

      // The item lookups follow text order: item1, item10, item11, item12, then item2 onward. If
      // item2 and item10 are both absent, the error names cashierout_item10.
      id = R.id.cashierout_item1;
      ToggleButton cashieroutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem1 == null) {
        break missingId;
      }

      id = R.id.cashierout_item10;
      ToggleButton cashieroutItem10 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem10 == null) {
        break missingId;
      }

      id = R.id.cashierout_item11;
      ToggleButton cashieroutItem11 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem11 == null) {
        break missingId;
      }

      id = R.id.cashierout_item12;
      ToggleButton cashieroutItem12 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem12 == null) {
        break missingId;
      }

      id = R.id.cashierout_item2;
      ToggleButton cashieroutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem2 == null) {
        break missingId;
      }

      id = R.id.cashierout_item3;
      ToggleButton cashieroutItem3 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem3 == null) {
        break missingId;
      }

      id = R.id.cashierout_item4;
      ToggleButton cashieroutItem4 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem4 == null) {
        break missingId;
      }

      id = R.id.cashierout_item5;
      ToggleButton cashieroutItem5 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem5 == null) {
        break missingId;
      }

      id = R.id.cashierout_item6;
      ToggleButton cashieroutItem6 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem6 == null) {
        break missingId;
      }

      id = R.id.cashierout_item7;
      ToggleButton cashieroutItem7 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem7 == null) {
        break missingId;
      }

      id = R.id.cashierout_item8;
      ToggleButton cashieroutItem8 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem8 == null) {
        break missingId;
      }

      id = R.id.cashierout_item9;
      ToggleButton cashieroutItem9 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItem9 == null) {
        break missingId;
      }

      // The label button lookups use the same text order as the items. The first missing one in
      // that order decides the error message.
      id = R.id.cashierout_label_btn1;
      Button cashieroutLabelBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn1 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn10;
      Button cashieroutLabelBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn10 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn11;
      Button cashieroutLabelBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn11 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn12;
      Button cashieroutLabelBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn12 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn2;
      Button cashieroutLabelBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn2 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn3;
      Button cashieroutLabelBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn3 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn4;
      Button cashieroutLabelBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn4 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn5;
      Button cashieroutLabelBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn5 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn6;
      Button cashieroutLabelBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn6 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn7;
      Button cashieroutLabelBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn7 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn8;
      Button cashieroutLabelBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn8 == null) {
        break missingId;
      }

      id = R.id.cashierout_label_btn9;
      Button cashieroutLabelBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutLabelBtn9 == null) {
        break missingId;
      }

      // The numpad lookups run 0 through 9, then clear and enter. Unlike the item and label
      // groups, these ids contain single digits, so text order and numeric order match.
      id = R.id.cashierout_numpad_0_btn;
      Button cashieroutNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_1_btn;
      Button cashieroutNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_2_btn;
      Button cashieroutNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_3_btn;
      Button cashieroutNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_4_btn;
      Button cashieroutNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_5_btn;
      Button cashieroutNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_6_btn;
      Button cashieroutNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_7_btn;
      Button cashieroutNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_8_btn;
      Button cashieroutNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_9_btn;
      Button cashieroutNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_clear_btn;
      Button cashieroutNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_numpad_enter_btn;
      Button cashieroutNumpadEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutNumpadEnterBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_ok_btn;
      Button cashieroutOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutOkBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_settlement_btn;
      ToggleButton cashieroutSettlementBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutSettlementBtn == null) {
        break missingId;
      }

      id = R.id.cashierout_title_frm;
      // This lookup requires a LinearLayout; a view of another layout class under this id ends
      // binding with ClassCastException.
      LinearLayout cashieroutTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutTitleFrm == null) {
        break missingId;
      }

      id = R.id.cashierout_userinput;
      ToggleButton cashieroutUserinput = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutUserinput == null) {
        break missingId;
      }

      id = R.id.cashierout_userinput_label;
      TextView cashieroutUserinputLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutUserinputLabel == null) {
        break missingId;
      }

      id = R.id.cashierout_userinput_underline;
      // The declared type is View, so this lookup can only fail by returning null, never by a
      // class mismatch.
      View cashieroutUserinputUnderline = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutUserinputUnderline == null) {
        break missingId;
      }

      id = R.id.open_cash_drawer_title;
      TextView openCashDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (openCashDrawerTitle == null) {
        break missingId;
      }

      id = R.id.payinout_titlebar_icon;
      // The last lookup. Once it passes, every local in the block is non-null and the constructor
      // can be called.
      ImageView payinoutTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (payinoutTitlebarIcon == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups have passed. If the root is not a
      // LinearLayout, every child check succeeds first and then ClassCastException is thrown
      // instead of the missing-view error.
      return new CashierOutFragmentBinding((LinearLayout) rootView, cashieroutActionLabel,
          cashieroutCardTotal, cashieroutCardTotalValue, cashieroutCardlist, cashieroutCardlistTitle,
          cashieroutCashQty, cashieroutCashTotal, cashieroutCashTotalValue, cashieroutCashlistTitle,
          cashieroutCheckTotal, cashieroutCheckTotalValue, cashieroutChecklist,
          cashieroutChecklistTitle, cashieroutEndofdayBtn, cashieroutExitBtn,
          cashieroutHouseaccountTotal, cashieroutHouseaccountTotalValue, cashieroutHouseaccountlist,
          cashieroutHouseaccountlistTitle, cashieroutItem1, cashieroutItem10, cashieroutItem11,
          cashieroutItem12, cashieroutItem2, cashieroutItem3, cashieroutItem4, cashieroutItem5,
          cashieroutItem6, cashieroutItem7, cashieroutItem8, cashieroutItem9, cashieroutLabelBtn1,
          cashieroutLabelBtn10, cashieroutLabelBtn11, cashieroutLabelBtn12, cashieroutLabelBtn2,
          cashieroutLabelBtn3, cashieroutLabelBtn4, cashieroutLabelBtn5, cashieroutLabelBtn6,
          cashieroutLabelBtn7, cashieroutLabelBtn8, cashieroutLabelBtn9, cashieroutNumpad0Btn,
          cashieroutNumpad1Btn, cashieroutNumpad2Btn, cashieroutNumpad3Btn, cashieroutNumpad4Btn,
          cashieroutNumpad5Btn, cashieroutNumpad6Btn, cashieroutNumpad7Btn, cashieroutNumpad8Btn,
          cashieroutNumpad9Btn, cashieroutNumpadClearBtn, cashieroutNumpadEnterBtn,
          cashieroutOkBtn, cashieroutSettlementBtn, cashieroutTitleFrm, cashieroutUserinput,
          cashieroutUserinputLabel, cashieroutUserinputUnderline, openCashDrawerTitle,
          payinoutTitlebarIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:id/entry, for example com.norretix.pos:id/cashierout_ok_btn. The exception is a
    // NullPointerException, so callers catching the missing-view case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
