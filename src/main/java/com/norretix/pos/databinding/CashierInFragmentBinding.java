/*
 * Maps each view of the cashier_in_fragment layout to a typed, non-null field, so callers can
 * reach the views without repeated lookups. Callers either use one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or call bind directly on a view tree they already
 * hold. bind looks up every required id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when all ids are found does it call the
 * private constructor, which stores the references. Once built, an instance only hands out these
 * references and holds no other state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * The class is final and its constructor is private, so an instance can only come from bind,
 * called directly or through inflate. Every field is final and is set once.
 */
public final class CashierInFragmentBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot. bind casts the view it receives to LinearLayout
   * before it is stored here, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierTitle;

  @NonNull
  public final Button cashierinExitBtn;

  /**
   * First of sixteen toggle buttons, cashierinItem1 to cashierinItem16. The fields are declared in
   * name order, so cashierinItem10 through cashierinItem16 come before cashierinItem2.
   */
  @NonNull
  public final ToggleButton cashierinItem1;

  @NonNull
  public final ToggleButton cashierinItem10;

  @NonNull
  public final ToggleButton cashierinItem11;

  @NonNull
  public final ToggleButton cashierinItem12;

  @NonNull
  public final ToggleButton cashierinItem13;

  @NonNull
  public final ToggleButton cashierinItem14;

  @NonNull
  public final ToggleButton cashierinItem15;

  @NonNull
  public final ToggleButton cashierinItem16;

  @NonNull
  public final ToggleButton cashierinItem2;

  @NonNull
  public final ToggleButton cashierinItem3;

  @NonNull
  public final ToggleButton cashierinItem4;

  @NonNull
  public final ToggleButton cashierinItem5;

  @NonNull
  public final ToggleButton cashierinItem6;

  @NonNull
  public final ToggleButton cashierinItem7;

  @NonNull
  public final ToggleButton cashierinItem8;

  @NonNull
  public final ToggleButton cashierinItem9;

  /**
   * cashierinLabel16 is a plain Button declared next to cashierinLabelBtn1 through
   * cashierinLabelBtn15. It is looked up under its own id, cashierin_label16, not under a
   * label_btn id.
   */
  @NonNull
  public final Button cashierinLabel16;

  @NonNull
  public final Button cashierinLabelBtn1;

  @NonNull
  public final Button cashierinLabelBtn10;

  @NonNull
  public final Button cashierinLabelBtn11;

  @NonNull
  public final Button cashierinLabelBtn12;

  @NonNull
  public final Button cashierinLabelBtn13;

  @NonNull
  public final Button cashierinLabelBtn14;

  @NonNull
  public final Button cashierinLabelBtn15;

  @NonNull
  public final Button cashierinLabelBtn2;

  @NonNull
  public final Button cashierinLabelBtn3;

  @NonNull
  public final Button cashierinLabelBtn4;

  @NonNull
  public final Button cashierinLabelBtn5;

  @NonNull
  public final Button cashierinLabelBtn6;

  @NonNull
  public final Button cashierinLabelBtn7;

  @NonNull
  public final Button cashierinLabelBtn8;

  @NonNull
  public final Button cashierinLabelBtn9;

  /**
   * Ten digit buttons, 0 to 9, are followed by the clear, close, del and ok buttons. Each is a
   * separate field rather than an array element, so code that handles them in a loop must list
   * them itself.
   */
  @NonNull
  public final Button cashierinNumpad0Btn;

  @NonNull
  public final Button cashierinNumpad1Btn;

  @NonNull
  public final Button cashierinNumpad2Btn;

  @NonNull
  public final Button cashierinNumpad3Btn;

  @NonNull
  public final Button cashierinNumpad4Btn;

  @NonNull
  public final Button cashierinNumpad5Btn;

  @NonNull
  public final Button cashierinNumpad6Btn;

  @NonNull
  public final Button cashierinNumpad7Btn;

  @NonNull
  public final Button cashierinNumpad8Btn;

  @NonNull
  public final Button cashierinNumpad9Btn;

  @NonNull
  public final Button cashierinNumpadClearBtn;

  @NonNull
  public final Button cashierinNumpadCloseBtn;

  @NonNull
  public final Button cashierinNumpadDelBtn;

  @NonNull
  public final Button cashierinNumpadOkBtn;

  @NonNull
  public final TextView cashierinTotal;

  @NonNull
  public final TextView cashierinTotalLabel;

  /**
   * This is declared as a ToggleButton, not a TextView or EditText, so callers work with it
   * through the ToggleButton API.
   */
  @NonNull
  public final ToggleButton cashierinUserinput;

  @NonNull
  public final TextView cashierinUserinputLabel;

  /**
   * Typed only as View, so this field exposes no subclass API; bind looks it up as a plain View
   * and applies no narrower type.
   */
  @NonNull
  public final View cashierinUserinputUnderline;

  /**
   * The only ImageView in the binding. Its id, payinout_titlebar_icon, has a payinout prefix
   * rather than cashierin, and bind finds it only under that exact name.
   */
  @NonNull
  public final ImageView payinoutTitlebarIcon;

  private CashierInFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView cashierTitle,
      @NonNull Button cashierinExitBtn, @NonNull ToggleButton cashierinItem1,
      @NonNull ToggleButton cashierinItem10, @NonNull ToggleButton cashierinItem11,
      @NonNull ToggleButton cashierinItem12, @NonNull ToggleButton cashierinItem13,
      @NonNull ToggleButton cashierinItem14, @NonNull ToggleButton cashierinItem15,
      @NonNull ToggleButton cashierinItem16, @NonNull ToggleButton cashierinItem2,
      @NonNull ToggleButton cashierinItem3, @NonNull ToggleButton cashierinItem4,
      @NonNull ToggleButton cashierinItem5, @NonNull ToggleButton cashierinItem6,
      @NonNull ToggleButton cashierinItem7, @NonNull ToggleButton cashierinItem8,
      @NonNull ToggleButton cashierinItem9, @NonNull Button cashierinLabel16,
      @NonNull Button cashierinLabelBtn1, @NonNull Button cashierinLabelBtn10,
      @NonNull Button cashierinLabelBtn11, @NonNull Button cashierinLabelBtn12,
      @NonNull Button cashierinLabelBtn13, @NonNull Button cashierinLabelBtn14,
      @NonNull Button cashierinLabelBtn15, @NonNull Button cashierinLabelBtn2,
      @NonNull Button cashierinLabelBtn3, @NonNull Button cashierinLabelBtn4,
      @NonNull Button cashierinLabelBtn5, @NonNull Button cashierinLabelBtn6,
      @NonNull Button cashierinLabelBtn7, @NonNull Button cashierinLabelBtn8,
      @NonNull Button cashierinLabelBtn9, @NonNull Button cashierinNumpad0Btn,
      @NonNull Button cashierinNumpad1Btn, @NonNull Button cashierinNumpad2Btn,
      @NonNull Button cashierinNumpad3Btn, @NonNull Button cashierinNumpad4Btn,
      @NonNull Button cashierinNumpad5Btn, @NonNull Button cashierinNumpad6Btn,
      @NonNull Button cashierinNumpad7Btn, @NonNull Button cashierinNumpad8Btn,
      @NonNull Button cashierinNumpad9Btn, @NonNull Button cashierinNumpadClearBtn,
      @NonNull Button cashierinNumpadCloseBtn, @NonNull Button cashierinNumpadDelBtn,
      @NonNull Button cashierinNumpadOkBtn, @NonNull TextView cashierinTotal,
      @NonNull TextView cashierinTotalLabel, @NonNull ToggleButton cashierinUserinput,
      @NonNull TextView cashierinUserinputLabel, @NonNull View cashierinUserinputUnderline,
      @NonNull ImageView payinoutTitlebarIcon) {
    this.rootView = rootView;
    this.cashierTitle = cashierTitle;
    this.cashierinExitBtn = cashierinExitBtn;
    this.cashierinItem1 = cashierinItem1;
    this.cashierinItem10 = cashierinItem10;
    this.cashierinItem11 = cashierinItem11;
    this.cashierinItem12 = cashierinItem12;
    this.cashierinItem13 = cashierinItem13;
    this.cashierinItem14 = cashierinItem14;
    this.cashierinItem15 = cashierinItem15;
    this.cashierinItem16 = cashierinItem16;
    this.cashierinItem2 = cashierinItem2;
    this.cashierinItem3 = cashierinItem3;
    this.cashierinItem4 = cashierinItem4;
    this.cashierinItem5 = cashierinItem5;
    this.cashierinItem6 = cashierinItem6;
    this.cashierinItem7 = cashierinItem7;
    this.cashierinItem8 = cashierinItem8;
    this.cashierinItem9 = cashierinItem9;
    this.cashierinLabel16 = cashierinLabel16;
    this.cashierinLabelBtn1 = cashierinLabelBtn1;
    this.cashierinLabelBtn10 = cashierinLabelBtn10;
    this.cashierinLabelBtn11 = cashierinLabelBtn11;
    this.cashierinLabelBtn12 = cashierinLabelBtn12;
    this.cashierinLabelBtn13 = cashierinLabelBtn13;
    this.cashierinLabelBtn14 = cashierinLabelBtn14;
    this.cashierinLabelBtn15 = cashierinLabelBtn15;
    this.cashierinLabelBtn2 = cashierinLabelBtn2;
    this.cashierinLabelBtn3 = cashierinLabelBtn3;
    this.cashierinLabelBtn4 = cashierinLabelBtn4;
    this.cashierinLabelBtn5 = cashierinLabelBtn5;
    this.cashierinLabelBtn6 = cashierinLabelBtn6;
    this.cashierinLabelBtn7 = cashierinLabelBtn7;
    this.cashierinLabelBtn8 = cashierinLabelBtn8;
    this.cashierinLabelBtn9 = cashierinLabelBtn9;
    this.cashierinNumpad0Btn = cashierinNumpad0Btn;
    this.cashierinNumpad1Btn = cashierinNumpad1Btn;
    this.cashierinNumpad2Btn = cashierinNumpad2Btn;
    this.cashierinNumpad3Btn = cashierinNumpad3Btn;
    this.cashierinNumpad4Btn = cashierinNumpad4Btn;
    this.cashierinNumpad5Btn = cashierinNumpad5Btn;
    this.cashierinNumpad6Btn = cashierinNumpad6Btn;
    this.cashierinNumpad7Btn = cashierinNumpad7Btn;
    this.cashierinNumpad8Btn = cashierinNumpad8Btn;
    this.cashierinNumpad9Btn = cashierinNumpad9Btn;
    this.cashierinNumpadClearBtn = cashierinNumpadClearBtn;
    this.cashierinNumpadCloseBtn = cashierinNumpadCloseBtn;
    this.cashierinNumpadDelBtn = cashierinNumpadDelBtn;
    this.cashierinNumpadOkBtn = cashierinNumpadOkBtn;
    this.cashierinTotal = cashierinTotal;
    this.cashierinTotalLabel = cashierinTotalLabel;
    this.cashierinUserinput = cashierinUserinput;
    this.cashierinUserinputLabel = cashierinUserinputLabel;
    this.cashierinUserinputUnderline = cashierinUserinputUnderline;
    this.payinoutTitlebarIcon = payinoutTitlebarIcon;
  }

  /**
   * Returns the same LinearLayout instance that bind received. The return type is narrowed from
   * View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater therefore builds no layout
   * parameters from a container for the root, and the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static CashierInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to turn the root's layout attributes into layout
   * parameters suited to that parent. attachToParent set to true needs a non-null parent, because
   * parent.addView is called on it directly and a null parent then throws NullPointerException.
   */
  @NonNull
  public static CashierInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.cashier_in_fragment, parent, false);
    // The root is added after inflation and before bind runs. If bind then throws for a missing
    // id, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that holds every required id beneath
   * it; nothing is inflated here. Lookups run in a fixed order, and the first missing id ends the
   * search, so a tree missing several views reports only the earliest one. For example, with
   * cashierin_item3 and cashierin_total both absent, the exception names cashierin_item3, and
   * cashierin_total is never checked.
   */
  @NonNull
  public static CashierInFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup. After a break it still
    // holds the id that was not found, so the error path can name it.
    int id;
    // The labeled block works as a forward jump. Each null result breaks out to the error path,
    // while the success path returns from inside the block, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.cashierTitle;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id and returns
      // null when none matches. The result is cast to the declared type at this assignment, so a
      // view of another type under this id fails with a ClassCastException rather than a null.
      TextView cashierTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashierTitle == null) {
        break missingId;
      }

      id = R.id.cashierin_exitBtn;
      Button cashierinExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinExitBtn == null) {
        break missingId;
      }

      // The sixteen item lookups follow the name order of the ids: item1, then item10 to item16,
      // then item2 to item9. This is also the order in which a missing item is reported.
      id = R.id.cashierin_item1;
      ToggleButton cashierinItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem1 == null) {
        break missingId;
      }

      id = R.id.cashierin_item10;
      ToggleButton cashierinItem10 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem10 == null) {
        break missingId;
      }

      id = R.id.cashierin_item11;
      ToggleButton cashierinItem11 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem11 == null) {
        break missingId;
      }

      id = R.id.cashierin_item12;
      ToggleButton cashierinItem12 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem12 == null) {
        break missingId;
      }

      id = R.id.cashierin_item13;
      ToggleButton cashierinItem13 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem13 == null) {
        break missingId;
      }

      id = R.id.cashierin_item14;
      ToggleButton cashierinItem14 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem14 == null) {
        break missingId;
      }

      id = R.id.cashierin_item15;
      ToggleButton cashierinItem15 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem15 == null) {
        break missingId;
      }

      id = R.id.cashierin_item16;
      ToggleButton cashierinItem16 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem16 == null) {
        break missingId;
      }

      id = R.id.cashierin_item2;
      ToggleButton cashierinItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem2 == null) {
        break missingId;
      }

      id = R.id.cashierin_item3;
      ToggleButton cashierinItem3 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem3 == null) {
        break missingId;
      }

      id = R.id.cashierin_item4;
      ToggleButton cashierinItem4 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem4 == null) {
        break missingId;
      }

      id = R.id.cashierin_item5;
      ToggleButton cashierinItem5 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem5 == null) {
        break missingId;
      }

      id = R.id.cashierin_item6;
      ToggleButton cashierinItem6 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem6 == null) {
        break missingId;
      }

      id = R.id.cashierin_item7;
      ToggleButton cashierinItem7 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem7 == null) {
        break missingId;
      }

      id = R.id.cashierin_item8;
      ToggleButton cashierinItem8 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem8 == null) {
        break missingId;
      }

      id = R.id.cashierin_item9;
      ToggleButton cashierinItem9 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinItem9 == null) {
        break missingId;
      }

      // cashierin_label16 is checked before the label_btn ids. The label_btn lookups below cover
      // only 1 to 15, again in name order: 1, 10 to 15, then 2 to 9.
      id = R.id.cashierin_label16;
      Button cashierinLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabel16 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn1;
      Button cashierinLabelBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn1 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn10;
      Button cashierinLabelBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn10 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn11;
      Button cashierinLabelBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn11 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn12;
      Button cashierinLabelBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn12 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn13;
      Button cashierinLabelBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn13 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn14;
      Button cashierinLabelBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn14 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn15;
      Button cashierinLabelBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn15 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn2;
      Button cashierinLabelBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn2 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn3;
      Button cashierinLabelBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn3 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn4;
      Button cashierinLabelBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn4 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn5;
      Button cashierinLabelBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn5 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn6;
      Button cashierinLabelBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn6 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn7;
      Button cashierinLabelBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn7 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn8;
      Button cashierinLabelBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn8 == null) {
        break missingId;
      }

      id = R.id.cashierin_label_btn9;
      Button cashierinLabelBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (cashierinLabelBtn9 == null) {
        break missingId;
      }

      // Digits are looked up 0 to 9, then clear, close, del and ok. Each one is required, so a
      // layout without, for example, the close button fails as a whole rather than yielding a
      // binding with a missing key.
      id = R.id.cashierin_numpad_0_btn;
      Button cashierinNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_1_btn;
      Button cashierinNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_2_btn;
      Button cashierinNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_3_btn;
      Button cashierinNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_4_btn;
      Button cashierinNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_5_btn;
      Button cashierinNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_6_btn;
      Button cashierinNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_7_btn;
      Button cashierinNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_8_btn;
      Button cashierinNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_9_btn;
      Button cashierinNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_clear_btn;
      Button cashierinNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_close_btn;
      Button cashierinNumpadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpadCloseBtn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_del_btn;
      Button cashierinNumpadDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpadDelBtn == null) {
        break missingId;
      }

      id = R.id.cashierin_numpad_ok_btn;
      Button cashierinNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinNumpadOkBtn == null) {
        break missingId;
      }

      id = R.id.cashierin_total;
      TextView cashierinTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashierinTotal == null) {
        break missingId;
      }

      id = R.id.cashierin_total_label;
      TextView cashierinTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashierinTotalLabel == null) {
        break missingId;
      }

      // The view under cashierin_userinput must be a ToggleButton, matching the field type, or the
      // assignment's cast fails.
      id = R.id.cashierin_userinput;
      ToggleButton cashierinUserinput = ViewBindings.findChildViewById(rootView, id);
      if (cashierinUserinput == null) {
        break missingId;
      }

      id = R.id.cashierin_userinput_label;
      TextView cashierinUserinputLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashierinUserinputLabel == null) {
        break missingId;
      }

      id = R.id.cashierin_userinput_underline;
      // Any view under this id passes the type check, since the target type is View itself.
      View cashierinUserinputUnderline = ViewBindings.findChildViewById(rootView, id);
      if (cashierinUserinputUnderline == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fifty-four views were found.
      id = R.id.payinout_titlebar_icon;
      ImageView payinoutTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (payinoutTitlebarIcon == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The cast of rootView happens here, after
      // all lookups, so a non-LinearLayout root with every id present fails with
      // ClassCastException rather than the missing-id error. The argument order must match the
      // constructor parameters one for one.
      return new CashierInFragmentBinding((LinearLayout) rootView, cashierTitle, cashierinExitBtn,
          cashierinItem1, cashierinItem10, cashierinItem11, cashierinItem12, cashierinItem13,
          cashierinItem14, cashierinItem15, cashierinItem16, cashierinItem2, cashierinItem3,
          cashierinItem4, cashierinItem5, cashierinItem6, cashierinItem7, cashierinItem8,
          cashierinItem9, cashierinLabel16, cashierinLabelBtn1, cashierinLabelBtn10,
          cashierinLabelBtn11, cashierinLabelBtn12, cashierinLabelBtn13, cashierinLabelBtn14,
          cashierinLabelBtn15, cashierinLabelBtn2, cashierinLabelBtn3, cashierinLabelBtn4,
          cashierinLabelBtn5, cashierinLabelBtn6, cashierinLabelBtn7, cashierinLabelBtn8,
          cashierinLabelBtn9, cashierinNumpad0Btn, cashierinNumpad1Btn, cashierinNumpad2Btn,
          cashierinNumpad3Btn, cashierinNumpad4Btn, cashierinNumpad5Btn, cashierinNumpad6Btn,
          cashierinNumpad7Btn, cashierinNumpad8Btn, cashierinNumpad9Btn, cashierinNumpadClearBtn,
          cashierinNumpadCloseBtn, cashierinNumpadDelBtn, cashierinNumpadOkBtn, cashierinTotal,
          cashierinTotalLabel, cashierinUserinput, cashierinUserinputLabel,
          cashierinUserinputUnderline, payinoutTitlebarIcon);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that catches a layout mismatch must
    // catch that type. It can tell the mismatch apart from other null failures only by this
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
