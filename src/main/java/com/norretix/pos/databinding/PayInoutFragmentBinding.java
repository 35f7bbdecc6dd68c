/*
 * Binds the views of the pay_inout_fragment layout to typed fields so screen code can reach each
 * view without repeated id lookups. The two inflate methods build the layout and pass its root to
 * bind. bind looks up sixty child views by id in a fixed order and hands them to the private
 * constructor. The constructor stores them in final fields, and getRoot returns the outer
 * LinearLayout for placing on screen. If a lookup finds nothing, bind stops at that view and
 * throws a NullPointerException that names the resource, so a binding it returns holds a non-null
 * reference in every child field.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.cashinout.AccountGrpView;
import com.norretix.pos.cashinout.AccountView;

/**
 * Holds the views of one inflated pay_inout_fragment layout. Nothing here attaches listeners or
 * sets text, so the screen that owns the binding must wire the buttons and fill the labels. The
 * views belong to whatever hierarchy the root is attached to, and this object only references
 * them.
 */
public final class PayInoutFragmentBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout. It is the same object passed to bind, cast to LinearLayout.
   * It is private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by id menuGrpMvLeftBg. Like every field below, it is assigned once in the
   * constructor and cannot be reassigned, so a rebuilt layout needs a new binding.
   */
  @NonNull
  public final LinearLayout menuGrpMvLeftBg;

  @NonNull
  public final LinearLayout menuGrpMvRightBg;

  /**
   * Title label found by id payDlgTitle. Its containing frame is bound separately as
   * payDlgTitleFrm.
   */
  @NonNull
  public final TextView payDlgTitle;

  @NonNull
  public final LinearLayout payDlgTitleFrm;

  @NonNull
  public final Button paydlgDelBtn;

  /**
   * Bound as an ImageView, not a Button, under id paydlg_exitBtn. Generic View calls such as
   * setOnClickListener work on it, but Button-only APIs do not.
   */
  @NonNull
  public final ImageView paydlgExitBtn;

  /**
   * The numpad buttons are bound one field each: 00, 0 through 9, clear and ok, thirteen in all.
   * Their ids use underscores, as in paydlg_numpad_00_btn, while the field names are camelCase.
   */
  @NonNull
  public final Button paydlgNumpad00Btn;

  @NonNull
  public final Button paydlgNumpad0Btn;

  @NonNull
  public final Button paydlgNumpad1Btn;

  @NonNull
  public final Button paydlgNumpad2Btn;

  @NonNull
  public final Button paydlgNumpad3Btn;

  @NonNull
  public final Button paydlgNumpad4Btn;

  @NonNull
  public final Button paydlgNumpad5Btn;

  @NonNull
  public final Button paydlgNumpad6Btn;

  @NonNull
  public final Button paydlgNumpad7Btn;

  @NonNull
  public final Button paydlgNumpad8Btn;

  @NonNull
  public final Button paydlgNumpad9Btn;

  @NonNull
  public final Button paydlgNumpadClearBtn;

  @NonNull
  public final Button paydlgNumpadOkBtn;

  /**
   * Eighteen AccountView fields, payitem01 to payitem18, map to ids payitem_01 to payitem_18. bind
   * fills them in numeric order, so payitem_01 is checked before payitem_18.
   */
  @NonNull
  public final AccountView payitem01;

  @NonNull
  public final AccountView payitem02;

  @NonNull
  public final AccountView payitem03;

  @NonNull
  public final AccountView payitem04;

  @NonNull
  public final AccountView payitem05;

  @NonNull
  public final AccountView payitem06;

  @NonNull
  public final AccountView payitem07;

  @NonNull
  public final AccountView payitem08;

  @NonNull
  public final AccountView payitem09;

  @NonNull
  public final AccountView payitem10;

  @NonNull
  public final AccountView payitem11;

  @NonNull
  public final AccountView payitem12;

  @NonNull
  public final AccountView payitem13;

  @NonNull
  public final AccountView payitem14;

  @NonNull
  public final AccountView payitem15;

  @NonNull
  public final AccountView payitem16;

  @NonNull
  public final AccountView payitem17;

  @NonNull
  public final AccountView payitem18;

  /**
   * Nine AccountGrpView fields, payitemGrp01 to payitemGrp09, map to ids payitemGrp_01 to
   * payitemGrp_09. They are looked up after all eighteen AccountView items.
   */
  @NonNull
  public final AccountGrpView payitemGrp01;

  @NonNull
  public final AccountGrpView payitemGrp02;

  @NonNull
  public final AccountGrpView payitemGrp03;

  @NonNull
  public final AccountGrpView payitemGrp04;

  @NonNull
  public final AccountGrpView payitemGrp05;

  @NonNull
  public final AccountGrpView payitemGrp06;

  @NonNull
  public final AccountGrpView payitemGrp07;

  @NonNull
  public final AccountGrpView payitemGrp08;

  @NonNull
  public final AccountGrpView payitemGrp09;

  /**
   * Layout found by id payitemGrpLayout. It is bound apart from the nine group views it sits
   * beside in the field list.
   */
  @NonNull
  public final LinearLayout payitemGrpLayout;

  @NonNull
  public final Button payitemGrpMvLeft;

  @NonNull
  public final Button payitemGrpMvRight;

  @NonNull
  public final Button payitemMvLeft;

  @NonNull
  public final LinearLayout payitemMvLeftBg;

  @NonNull
  public final Button payitemMvRight;

  @NonNull
  public final LinearLayout payitemMvRightBg;

  /**
   * Label found by id sumTxt1. Like the other TextView fields, it starts with whatever text the
   * layout XML gives it until the owning screen changes it.
   */
  @NonNull
  public final TextView sumTxt1;

  @NonNull
  public final TextView tvAmountTxt;

  @NonNull
  public final TextView tvMemoTxt;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAccountNameTitle;

  @NonNull
  public final TextView txtAmount;

  /**
   * txtMemo is the only EditText among the bound views, so it is the one field here typed for
   * editable text. txtAmount is bound as a plain TextView.
   */
  @NonNull
  public final EditText txtMemo;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument has
   * passed its null check. Many parameters share a type, such as the thirteen numpad Buttons or
   * the eighteen AccountViews. Swapping two of them here or in the call in bind would still
   * compile but would bind the wrong views.
   */
  private PayInoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuGrpMvLeftBg, @NonNull LinearLayout menuGrpMvRightBg,
      @NonNull TextView payDlgTitle, @NonNull LinearLayout payDlgTitleFrm,
      @NonNull Button paydlgDelBtn, @NonNull ImageView paydlgExitBtn,
      @NonNull Button paydlgNumpad00Btn, @NonNull Button paydlgNumpad0Btn,
      @NonNull Button paydlgNumpad1Btn, @NonNull Button paydlgNumpad2Btn,
      @NonNull Button paydlgNumpad3Btn, @NonNull Button paydlgNumpad4Btn,
      @NonNull Button paydlgNumpad5Btn, @NonNull Button paydlgNumpad6Btn,
      @NonNull Button paydlgNumpad7Btn, @NonNull Button paydlgNumpad8Btn,
      @NonNull Button paydlgNumpad9Btn, @NonNull Button paydlgNumpadClearBtn,
      @NonNull Button paydlgNumpadOkBtn, @NonNull AccountView payitem01,
      @NonNull AccountView payitem02, @NonNull AccountView payitem03,
      @NonNull AccountView payitem04, @NonNull AccountView payitem05,
      @NonNull AccountView payitem06, @NonNull AccountView payitem07,
      @NonNull AccountView payitem08, @NonNull AccountView payitem09,
      @NonNull AccountView payitem10, @NonNull AccountView payitem11,
      @NonNull AccountView payitem12, @NonNull AccountView payitem13,
      @NonNull AccountView payitem14, @NonNull AccountView payitem15,
      @NonNull AccountView payitem16, @NonNull AccountView payitem17,
      @NonNull AccountView payitem18, @NonNull AccountGrpView payitemGrp01,
      @NonNull AccountGrpView payitemGrp02, @NonNull AccountGrpView payitemGrp03,
      @NonNull AccountGrpView payitemGrp04, @NonNull AccountGrpView payitemGrp05,
      @NonNull AccountGrpView payitemGrp06, @NonNull AccountGrpView payitemGrp07,
      @NonNull AccountGrpView payitemGrp08, @NonNull AccountGrpView payitemGrp09,
      @NonNull LinearLayout payitemGrpLayout, @NonNull Button payitemGrpMvLeft,
      @NonNull Button payitemGrpMvRight, @NonNull Button payitemMvLeft,
      @NonNull LinearLayout payitemMvLeftBg, @NonNull Button payitemMvRight,
      @NonNull LinearLayout payitemMvRightBg, @NonNull TextView sumTxt1,
      @NonNull TextView tvAmountTxt, @NonNull TextView tvMemoTxt, @NonNull TextView txtAccountName,
      @NonNull TextView txtAccountNameTitle, @NonNull TextView txtAmount, @NonNull EditText txtMemo) {
    // Each assignment copies a reference only. The views are not cloned, and changes made through
    // a field show up in the live hierarchy.
    this.rootView = rootView;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.payDlgTitle = payDlgTitle;
    this.payDlgTitleFrm = payDlgTitleFrm;
    this.paydlgDelBtn = paydlgDelBtn;
    this.paydlgExitBtn = paydlgExitBtn;
    this.paydlgNumpad00Btn = paydlgNumpad00Btn;
    this.paydlgNumpad0Btn = paydlgNumpad0Btn;
    this.paydlgNumpad1Btn = paydlgNumpad1Btn;
    this.paydlgNumpad2Btn = paydlgNumpad2Btn;
    this.paydlgNumpad3Btn = paydlgNumpad3Btn;
    this.paydlgNumpad4Btn = paydlgNumpad4Btn;
    this.paydlgNumpad5Btn = paydlgNumpad5Btn;
    this.paydlgNumpad6Btn = paydlgNumpad6Btn;
    this.paydlgNumpad7Btn = paydlgNumpad7Btn;
    this.paydlgNumpad8Btn = paydlgNumpad8Btn;
    this.paydlgNumpad9Btn = paydlgNumpad9Btn;
    this.paydlgNumpadClearBtn = paydlgNumpadClearBtn;
    this.paydlgNumpadOkBtn = paydlgNumpadOkBtn;
    this.payitem01 = payitem01;
    this.payitem02 = payitem02;
    this.payitem03 = payitem03;
    this.payitem04 = payitem04;
    this.payitem05 = payitem05;
    this.payitem06 = payitem06;
    this.payitem07 = payitem07;
    this.payitem08 = payitem08;
    this.payitem09 = payitem09;
    this.payitem10 = payitem10;
    this.payitem11 = payitem11;
    this.payitem12 = payitem12;
    this.payitem13 = payitem13;
    this.payitem14 = payitem14;
    this.payitem15 = payitem15;
    this.payitem16 = payitem16;
    this.payitem17 = payitem17;
    this.payitem18 = payitem18;
    this.payitemGrp01 = payitemGrp01;
    this.payitemGrp02 = payitemGrp02;
    this.payitemGrp03 = payitemGrp03;
    this.payitemGrp04 = payitemGrp04;
    this.payitemGrp05 = payitemGrp05;
    this.payitemGrp06 = payitemGrp06;
    this.payitemGrp07 = payitemGrp07;
    this.payitemGrp08 = payitemGrp08;
    this.payitemGrp09 = payitemGrp09;
    this.payitemGrpLayout = payitemGrpLayout;
    this.payitemGrpMvLeft = payitemGrpMvLeft;
    this.payitemGrpMvRight = payitemGrpMvRight;
    this.payitemMvLeft = payitemMvLeft;
    this.payitemMvLeftBg = payitemMvLeftBg;
    this.payitemMvRight = payitemMvRight;
    this.payitemMvRightBg = payitemMvRightBg;
    this.sumTxt1 = sumTxt1;
    this.tvAmountTxt = tvAmountTxt;
    this.tvMemoTxt = tvMemoTxt;
    this.txtAccountName = txtAccountName;
    this.txtAccountNameTitle = txtAccountNameTitle;
    this.txtAmount = txtAmount;
    this.txtMemo = txtMemo;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must add the returned root to a container
   * itself. With a null parent, LayoutInflater has no parent to build LayoutParams from, so it
   * ignores the layout_ attributes on the layout's root element.
   */
  @NonNull
  public static PayInoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes produce matching LayoutParams.
   * Attaching is decided separately by attachToParent.
   */
  @NonNull
  public static PayInoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. When attaching,
    // LayoutInflater returns the parent rather than the new root, and bind must receive the layout
    // root to cast it and search its children.
    View root = inflater.inflate(R.layout.pay_inout_fragment, parent, false);
    // Adds the root by hand only after inflating without attaching. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, after an attaching call has already added root
    // to parent.
    return bind(root);
  }

  /**
   * Takes a view inflated from pay_inout_fragment. The ViewBindings library searches rootView's
   * descendants for each id. Each result is assigned to a typed local, so a view with the right id
   * but the wrong class fails with a ClassCastException rather than the missing-view error.
   * rootView itself must be a LinearLayout for the cast at the end to succeed.
   */
  @NonNull
  public static PayInoutFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The label missingId and the String local declared after the block are in separate Java
    // namespaces, so both names compile. Because id is updated before each lookup, the first
    // missing view in this order is the one reported. For example, if both payitem_05 and txtMemo
    // are absent, the error names payitem_05 and txtMemo is never searched.
    missingId: {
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

      id = R.id.payDlgTitle;
      TextView payDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (payDlgTitle == null) {
        break missingId;
      }

      id = R.id.payDlgTitleFrm;
      LinearLayout payDlgTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (payDlgTitleFrm == null) {
        break missingId;
      }

      id = R.id.paydlgDelBtn;
      Button paydlgDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgDelBtn == null) {
        break missingId;
      }

      // The resource id here is paydlg_exitBtn, which mixes underscores and camel case, while the
      // field is paydlgExitBtn.
      id = R.id.paydlg_exitBtn;
      ImageView paydlgExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgExitBtn == null) {
        break missingId;
      }

      // The numpad lookups run 00, 0, then 1 through 9, then clear and ok. That is the order in
      // which a missing button would be reported.
      id = R.id.paydlg_numpad_00_btn;
      Button paydlgNumpad00Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad00Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_0_btn;
      Button paydlgNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_1_btn;
      Button paydlgNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_2_btn;
      Button paydlgNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_3_btn;
      Button paydlgNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_4_btn;
      Button paydlgNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_5_btn;
      Button paydlgNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_6_btn;
      Button paydlgNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_7_btn;
      Button paydlgNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_8_btn;
      Button paydlgNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_9_btn;
      Button paydlgNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_clear_btn;
      Button paydlgNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.paydlg_numpad_ok_btn;
      Button paydlgNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (paydlgNumpadOkBtn == null) {
        break missingId;
      }

      // Each payitem lookup returns an AccountView from the cashinout package. A plain view
      // carrying a payitem id would fail at this typed assignment.
      id = R.id.payitem_01;
      AccountView payitem01 = ViewBindings.findChildViewById(rootView, id);
      if (payitem01 == null) {
        break missingId;
      }

      id = R.id.payitem_02;
      AccountView payitem02 = ViewBindings.findChildViewById(rootView, id);
      if (payitem02 == null) {
        break missingId;
      }

      id = R.id.payitem_03;
      AccountView payitem03 = ViewBindings.findChildViewById(rootView, id);
      if (payitem03 == null) {
        break missingId;
      }

      id = R.id.payitem_04;
      AccountView payitem04 = ViewBindings.findChildViewById(rootView, id);
      if (payitem04 == null) {
        break missingId;
      }

      id = R.id.payitem_05;
      AccountView payitem05 = ViewBindings.findChildViewById(rootView, id);
      if (payitem05 == null) {
        break missingId;
      }

      id = R.id.payitem_06;
      AccountView payitem06 = ViewBindings.findChildViewById(rootView, id);
      if (payitem06 == null) {
        break missingId;
      }

      id = R.id.payitem_07;
      AccountView payitem07 = ViewBindings.findChildViewById(rootView, id);
      if (payitem07 == null) {
        break missingId;
      }

      id = R.id.payitem_08;
      AccountView payitem08 = ViewBindings.findChildViewById(rootView, id);
      if (payitem08 == null) {
        break missingId;
      }

      id = R.id.payitem_09;
      AccountView payitem09 = ViewBindings.findChildViewById(rootView, id);
      if (payitem09 == null) {
        break missingId;
      }

      id = R.id.payitem_10;
      AccountView payitem10 = ViewBindings.findChildViewById(rootView, id);
      if (payitem10 == null) {
        break missingId;
      }

      id = R.id.payitem_11;
      AccountView payitem11 = ViewBindings.findChildViewById(rootView, id);
      if (payitem11 == null) {
        break missingId;
      }

      id = R.id.payitem_12;
      AccountView payitem12 = ViewBindings.findChildViewById(rootView, id);
      if (payitem12 == null) {
        break missingId;
      }

      id = R.id.payitem_13;
      AccountView payitem13 = ViewBindings.findChildViewById(rootView, id);
      if (payitem13 == null) {
        break missingId;
      }

      id = R.id.payitem_14;
      AccountView payitem14 = ViewBindings.findChildViewById(rootView, id);
      if (payitem14 == null) {
        break missingId;
      }

      id = R.id.payitem_15;
      AccountView payitem15 = ViewBindings.findChildViewById(rootView, id);
      if (payitem15 == null) {
        break missingId;
      }

      id = R.id.payitem_16;
      AccountView payitem16 = ViewBindings.findChildViewById(rootView, id);
      if (payitem16 == null) {
        break missingId;
      }

      id = R.id.payitem_17;
      AccountView payitem17 = ViewBindings.findChildViewById(rootView, id);
      if (payitem17 == null) {
        break missingId;
      }

      id = R.id.payitem_18;
      AccountView payitem18 = ViewBindings.findChildViewById(rootView, id);
      if (payitem18 == null) {
        break missingId;
      }

      // The nine group views are checked after all eighteen AccountView items, so a layout missing
      // both kinds reports the AccountView first.
      id = R.id.payitemGrp_01;
      AccountGrpView payitemGrp01 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp01 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_02;
      AccountGrpView payitemGrp02 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp02 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_03;
      AccountGrpView payitemGrp03 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp03 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_04;
      AccountGrpView payitemGrp04 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp04 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_05;
      AccountGrpView payitemGrp05 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp05 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_06;
      AccountGrpView payitemGrp06 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp06 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_07;
      AccountGrpView payitemGrp07 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp07 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_08;
      AccountGrpView payitemGrp08 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp08 == null) {
        break missingId;
      }

      id = R.id.payitemGrp_09;
      AccountGrpView payitemGrp09 = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrp09 == null) {
        break missingId;
      }

      // The remaining lookups cover the group layout, the move buttons and their background
      // containers, and then the text views. The ids follow the field names exactly, without
      // underscores.
      id = R.id.payitemGrpLayout;
      LinearLayout payitemGrpLayout = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrpLayout == null) {
        break missingId;
      }

      id = R.id.payitemGrpMvLeft;
      Button payitemGrpMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrpMvLeft == null) {
        break missingId;
      }

      id = R.id.payitemGrpMvRight;
      Button payitemGrpMvRight = ViewBindings.findChildViewById(rootView, id);
      if (payitemGrpMvRight == null) {
        break missingId;
      }

      id = R.id.payitemMvLeft;
      Button payitemMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (payitemMvLeft == null) {
        break missingId;
      }

      id = R.id.payitemMvLeftBg;
      LinearLayout payitemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (payitemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.payitemMvRight;
      Button payitemMvRight = ViewBindings.findChildViewById(rootView, id);
      if (payitemMvRight == null) {
        break missingId;
      }

      id = R.id.payitemMvRightBg;
      LinearLayout payitemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (payitemMvRightBg == null) {
        break missingId;
      }

      id = R.id.sumTxt1;
      TextView sumTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt1 == null) {
        break missingId;
      }

      id = R.id.tvAmountTxt;
      TextView tvAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTxt == null) {
        break missingId;
      }

      id = R.id.tvMemoTxt;
      TextView tvMemoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoTxt == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAccountNameTitle;
      TextView txtAccountNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNameTitle == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // The last of the sixty lookups. Reaching the constructor call below means every id resolved
      // to a non-null view.
      id = R.id.txtMemo;
      EditText txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has succeeded. A root that is
      // not a LinearLayout therefore fails here with a ClassCastException, even though all sixty
      // children were found.
      return new PayInoutFragmentBinding((LinearLayout) rootView, menuGrpMvLeftBg,
          menuGrpMvRightBg, payDlgTitle, payDlgTitleFrm, paydlgDelBtn, paydlgExitBtn,
          paydlgNumpad00Btn, paydlgNumpad0Btn, paydlgNumpad1Btn, paydlgNumpad2Btn,
          paydlgNumpad3Btn, paydlgNumpad4Btn, paydlgNumpad5Btn, paydlgNumpad6Btn,
          paydlgNumpad7Btn, paydlgNumpad8Btn, paydlgNumpad9Btn, paydlgNumpadClearBtn,
          paydlgNumpadOkBtn, payitem01, payitem02, payitem03, payitem04, payitem05, payitem06,
          payitem07, payitem08, payitem09, payitem10, payitem11, payitem12, payitem13, payitem14,
          payitem15, payitem16, payitem17, payitem18, payitemGrp01, payitemGrp02, payitemGrp03,
          payitemGrp04, payitemGrp05, payitemGrp06, payitemGrp07, payitemGrp08, payitemGrp09,
          payitemGrpLayout, payitemGrpMvLeft, payitemGrpMvRight, payitemMvLeft, payitemMvLeftBg,
          payitemMvRight, payitemMvRightBg, sumTxt1, tvAmountTxt, tvMemoTxt, txtAccountName,
          txtAccountNameTitle, txtAmount, txtMemo);
    }
    // Reached only through a break, with id still holding the resource that was not found.
    // getResourceName gives the full package:type/entry form, so the message shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so a caller
    // never has to null-check the result of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
