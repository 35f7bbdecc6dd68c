/*
 * Binds the views of the cashier_in_fragment_1 layout to typed, final fields so callers can reach
 * them without doing their own lookups. Either inflate variant inflates the layout and passes its
 * root to bind. bind finds each required child by ID and calls the private constructor only after
 * all of them are found. bind can also be called directly on a view tree inflated elsewhere. The
 * resulting object holds only references to views in that one tree and keeps no other state; if
 * any required ID is absent, no binding is built and bind throws instead.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

/**
 * Every public field is assigned once in the constructor and is non-null whenever an instance
 * exists, because bind refuses to construct the object unless each lookup returned a view.
 */
public final class CashierInFragment1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierTitle;

  @NonNull
  public final ImageView cashierinExitBtn;

  /**
   * The twelve ToggleButtons cashierinItem1 to cashierinItem12 are declared in the lexical order
   * of their names (1, 10, 11, 12, 2, ...), not numeric order, and the twelve label buttons below
   * follow the same pattern.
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
   * Each label button is found by its own ID, separately from the ToggleButton with the same
   * number; nothing in this class links the two.
   */
  @NonNull
  public final Button cashierinLabelBtn1;

  @NonNull
  public final Button cashierinLabelBtn10;

  @NonNull
  public final Button cashierinLabelBtn11;

  @NonNull
  public final Button cashierinLabelBtn12;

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

  @NonNull
  public final TextView cashierinTotal;

  @NonNull
  public final TextView cashierinTotalLabel;

  /**
   * The lookup result is cast to ToggleButton, so the element with ID cashierin_userinput must be
   * a ToggleButton or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ToggleButton cashierinUserinput;

  @NonNull
  public final TextView cashierinUserinputLabel;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View cashierinUserinputUnderline;

  /**
   * The element with ID numPadLayout must be this project view class or a subclass, because the
   * lookup result is cast to it.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final Button okbtn;

  @NonNull
  public final ImageView payinoutTitlebarIcon;

  @NonNull
  public final RadioButton rbStaff;

  @NonNull
  public final RadioButton rbStore;

  /**
   * The RadioGroup is bound as its own field next to rbStaff and rbStore, and bind checks all
   * three IDs independently.
   */
  @NonNull
  public final RadioGroup rgStaffBankerType;

  /**
   * Takes every view positionally, in the same order as the fields. Many arguments share a type,
   * so swapping two ToggleButtons or two Buttons would still compile but bind the wrong widgets.
   * That is why only bind calls this constructor, after matching each ID to its own parameter.
   */
  private CashierInFragment1Binding(@NonNull LinearLayout rootView, @NonNull TextView cashierTitle,
      @NonNull ImageView cashierinExitBtn, @NonNull ToggleButton cashierinItem1,
      @NonNull ToggleButton cashierinItem10, @NonNull ToggleButton cashierinItem11,
      @NonNull ToggleButton cashierinItem12, @NonNull ToggleButton cashierinItem2,
      @NonNull ToggleButton cashierinItem3, @NonNull ToggleButton cashierinItem4,
      @NonNull ToggleButton cashierinItem5, @NonNull ToggleButton cashierinItem6,
      @NonNull ToggleButton cashierinItem7, @NonNull ToggleButton cashierinItem8,
      @NonNull ToggleButton cashierinItem9, @NonNull Button cashierinLabelBtn1,
      @NonNull Button cashierinLabelBtn10, @NonNull Button cashierinLabelBtn11,
      @NonNull Button cashierinLabelBtn12, @NonNull Button cashierinLabelBtn2,
      @NonNull Button cashierinLabelBtn3, @NonNull Button cashierinLabelBtn4,
      @NonNull Button cashierinLabelBtn5, @NonNull Button cashierinLabelBtn6,
      @NonNull Button cashierinLabelBtn7, @NonNull Button cashierinLabelBtn8,
      @NonNull Button cashierinLabelBtn9, @NonNull TextView cashierinTotal,
      @NonNull TextView cashierinTotalLabel, @NonNull ToggleButton cashierinUserinput,
      @NonNull TextView cashierinUserinputLabel, @NonNull View cashierinUserinputUnderline,
      @NonNull NumPadLayout_ numPadLayout, @NonNull Button okbtn,
      @NonNull ImageView payinoutTitlebarIcon, @NonNull RadioButton rbStaff,
      @NonNull RadioButton rbStore, @NonNull RadioGroup rgStaffBankerType) {
    this.rootView = rootView;
    this.cashierTitle = cashierTitle;
    this.cashierinExitBtn = cashierinExitBtn;
    this.cashierinItem1 = cashierinItem1;
    this.cashierinItem10 = cashierinItem10;
    this.cashierinItem11 = cashierinItem11;
    this.cashierinItem12 = cashierinItem12;
    this.cashierinItem2 = cashierinItem2;
    this.cashierinItem3 = cashierinItem3;
    this.cashierinItem4 = cashierinItem4;
    this.cashierinItem5 = cashierinItem5;
    this.cashierinItem6 = cashierinItem6;
    this.cashierinItem7 = cashierinItem7;
    this.cashierinItem8 = cashierinItem8;
    this.cashierinItem9 = cashierinItem9;
    this.cashierinLabelBtn1 = cashierinLabelBtn1;
    this.cashierinLabelBtn10 = cashierinLabelBtn10;
    this.cashierinLabelBtn11 = cashierinLabelBtn11;
    this.cashierinLabelBtn12 = cashierinLabelBtn12;
    this.cashierinLabelBtn2 = cashierinLabelBtn2;
    this.cashierinLabelBtn3 = cashierinLabelBtn3;
    this.cashierinLabelBtn4 = cashierinLabelBtn4;
    this.cashierinLabelBtn5 = cashierinLabelBtn5;
    this.cashierinLabelBtn6 = cashierinLabelBtn6;
    this.cashierinLabelBtn7 = cashierinLabelBtn7;
    this.cashierinLabelBtn8 = cashierinLabelBtn8;
    this.cashierinLabelBtn9 = cashierinLabelBtn9;
    this.cashierinTotal = cashierinTotal;
    this.cashierinTotalLabel = cashierinTotalLabel;
    this.cashierinUserinput = cashierinUserinput;
    this.cashierinUserinputLabel = cashierinUserinputLabel;
    this.cashierinUserinputUnderline = cashierinUserinputUnderline;
    this.numPadLayout = numPadLayout;
    this.okbtn = okbtn;
    this.payinoutTitlebarIcon = payinoutTitlebarIcon;
    this.rbStaff = rbStaff;
    this.rbStore = rbStore;
    this.rgStaffBankerType = rgStaffBankerType;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached, and the layout attributes on its
   * root element are not turned into layout parameters until it is added to a container.
   */
  @NonNull
  public static CashierInFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierInFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done by hand afterwards because LayoutInflater returns the parent, not the new root, when it
    // attaches; bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.cashier_in_fragment_1, parent, false);
    // attachToParent requires a non-null parent; passing true with a null parent makes
    // parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every required ID, including one inflated earlier.
   * The view itself must be a LinearLayout; otherwise the cast at construction throws a
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static CashierInFragment1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and control breaks out of
    // this block, id still holds the ID that failed. The block ends in a return, so code after it
    // runs only on a failed lookup.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both
      // cashierin_item3 and okbtn were absent, the error would name only cashierin_item3, because
      // item3 is tried earlier.
      id = R.id.cashierTitle;
      // findChildViewById returns its result cast to the declared local type. An element with a
      // matching ID but an incompatible class therefore throws a ClassCastException here rather
      // than being reported as missing.
      TextView cashierTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashierTitle == null) {
        break missingId;
      }

      id = R.id.cashierin_exitBtn;
      ImageView cashierinExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierinExitBtn == null) {
        break missingId;
      }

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
      View cashierinUserinputUnderline = ViewBindings.findChildViewById(rootView, id);
      if (cashierinUserinputUnderline == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.okbtn;
      Button okbtn = ViewBindings.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = R.id.payinout_titlebar_icon;
      ImageView payinoutTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (payinoutTitlebarIcon == null) {
        break missingId;
      }

      id = R.id.rbStaff;
      RadioButton rbStaff = ViewBindings.findChildViewById(rootView, id);
      if (rbStaff == null) {
        break missingId;
      }

      id = R.id.rbStore;
      RadioButton rbStore = ViewBindings.findChildViewById(rootView, id);
      if (rbStore == null) {
        break missingId;
      }

      id = R.id.rgStaffBankerType;
      RadioGroup rgStaffBankerType = ViewBindings.findChildViewById(rootView, id);
      if (rgStaffBankerType == null) {
        break missingId;
      }

      // Reached only after all 37 lookups have returned views. The argument order here must stay
      // in step with the constructor's parameter list.
      return new CashierInFragment1Binding((LinearLayout) rootView, cashierTitle, cashierinExitBtn,
          cashierinItem1, cashierinItem10, cashierinItem11, cashierinItem12, cashierinItem2,
          cashierinItem3, cashierinItem4, cashierinItem5, cashierinItem6, cashierinItem7,
          cashierinItem8, cashierinItem9, cashierinLabelBtn1, cashierinLabelBtn10,
          cashierinLabelBtn11, cashierinLabelBtn12, cashierinLabelBtn2, cashierinLabelBtn3,
          cashierinLabelBtn4, cashierinLabelBtn5, cashierinLabelBtn6, cashierinLabelBtn7,
          cashierinLabelBtn8, cashierinLabelBtn9, cashierinTotal, cashierinTotalLabel,
          cashierinUserinput, cashierinUserinputLabel, cashierinUserinputUnderline, numPadLayout,
          okbtn, payinoutTitlebarIcon, rbStaff, rbStore, rgStaffBankerType);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so a missing
    // okbtn produces a message ending in id/okbtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
