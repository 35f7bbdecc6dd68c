/*
 * Connects the tender_checklist_fragment2 layout to typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up 43 descendants by id
 * and, only when every one is found, passes them with the root to the private constructor. Because
 * the constructor is private and bind checks each lookup for null before reaching it, every public
 * field of a returned instance refers to a view that is present in the tree. A layout that lacks
 * one of these ids makes bind throw instead of producing a partly filled object. Callers reach
 * views through the public final fields and reach the root through getRoot.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TenderChecklistFragment2Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. bind casts
   * whatever root it receives to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field takes its name from its view id, with underscores dropped and the following
   * letter raised. For example, check_ItemnameTitle becomes checkItemnameTitle and
   * tender_check_exitBtn becomes tenderCheckExitBtn, so the id behind a field can be found by
   * reversing this.
   */
  @NonNull
  public final TextView checkItemnameTitle;

  @NonNull
  public final CheckBox checkMyorder;

  @NonNull
  public final LinearLayout checkOrderBtn;

  @NonNull
  public final TextView checkOrderBtnText;

  @NonNull
  public final ListView checkOrderitemListView;

  @NonNull
  public final TextView checkPriceTitle;

  @NonNull
  public final LinearLayout checkTenderBtn;

  @NonNull
  public final TextView checkTenderBtnText;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final LinearLayout checkTopbar;

  /**
   * checkinfo0 through checkinfo14 are fifteen separate fields, one for each id from checkinfo_0
   * to checkinfo_14. They are declared in the string order of those ids, so checkinfo10 to
   * checkinfo14 sit between checkinfo1 and checkinfo2.
   */
  @NonNull
  public final LinearLayout checkinfo0;

  @NonNull
  public final LinearLayout checkinfo1;

  @NonNull
  public final LinearLayout checkinfo10;

  @NonNull
  public final LinearLayout checkinfo11;

  @NonNull
  public final LinearLayout checkinfo12;

  @NonNull
  public final LinearLayout checkinfo13;

  @NonNull
  public final LinearLayout checkinfo14;

  @NonNull
  public final LinearLayout checkinfo2;

  @NonNull
  public final LinearLayout checkinfo3;

  @NonNull
  public final LinearLayout checkinfo4;

  @NonNull
  public final LinearLayout checkinfo5;

  @NonNull
  public final LinearLayout checkinfo6;

  @NonNull
  public final LinearLayout checkinfo7;

  @NonNull
  public final LinearLayout checkinfo8;

  @NonNull
  public final LinearLayout checkinfo9;

  @NonNull
  public final Button checkitemMvLeft;

  @NonNull
  public final Button checkitemMvRight;

  @NonNull
  public final TextView chekQtyTitle;

  @NonNull
  public final LinearLayout menuGrpMvLeftBg;

  @NonNull
  public final LinearLayout menuGrpMvRightBg;

  @NonNull
  public final TextView noTitleText;

  @NonNull
  public final LinearLayout orderCancelBtn;

  @NonNull
  public final TextView orderCancelBtnText;

  @NonNull
  public final RadioButton radioDinein;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioQuickserve;

  @NonNull
  public final RadioButton radioSearchall;

  @NonNull
  public final LinearLayout searchbychecknoBtn;

  @NonNull
  public final TextView searchbychecknoBtnText;

  @NonNull
  public final ToggleButton sortchcekno;

  @NonNull
  public final ToggleButton sorttablecode;

  @NonNull
  public final LinearLayout tenderCheckExitBtn;

  @NonNull
  public final LinearLayout tenderTitleFrm;

  /**
   * Called only from bind, after every argument has been checked for null, and stores each
   * reference unchanged. Many parameters share a type, such as the seventeen LinearLayout ones
   * after the root. Swapping two of them in the call in bind, for example checkinfo10 and
   * checkinfo2, would still compile but would point each field at the other's view. The argument
   * order in bind must therefore match this parameter order position by position.
   */
  private TenderChecklistFragment2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView checkItemnameTitle, @NonNull CheckBox checkMyorder,
      @NonNull LinearLayout checkOrderBtn, @NonNull TextView checkOrderBtnText,
      @NonNull ListView checkOrderitemListView, @NonNull TextView checkPriceTitle,
      @NonNull LinearLayout checkTenderBtn, @NonNull TextView checkTenderBtnText,
      @NonNull TextView checkTitle, @NonNull LinearLayout checkTopbar,
      @NonNull LinearLayout checkinfo0, @NonNull LinearLayout checkinfo1,
      @NonNull LinearLayout checkinfo10, @NonNull LinearLayout checkinfo11,
      @NonNull LinearLayout checkinfo12, @NonNull LinearLayout checkinfo13,
      @NonNull LinearLayout checkinfo14, @NonNull LinearLayout checkinfo2,
      @NonNull LinearLayout checkinfo3, @NonNull LinearLayout checkinfo4,
      @NonNull LinearLayout checkinfo5, @NonNull LinearLayout checkinfo6,
      @NonNull LinearLayout checkinfo7, @NonNull LinearLayout checkinfo8,
      @NonNull LinearLayout checkinfo9, @NonNull Button checkitemMvLeft,
      @NonNull Button checkitemMvRight, @NonNull TextView chekQtyTitle,
      @NonNull LinearLayout menuGrpMvLeftBg, @NonNull LinearLayout menuGrpMvRightBg,
      @NonNull TextView noTitleText, @NonNull LinearLayout orderCancelBtn,
      @NonNull TextView orderCancelBtnText, @NonNull RadioButton radioDinein,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioQuickserve,
      @NonNull RadioButton radioSearchall, @NonNull LinearLayout searchbychecknoBtn,
      @NonNull TextView searchbychecknoBtnText, @NonNull ToggleButton sortchcekno,
      @NonNull ToggleButton sorttablecode, @NonNull LinearLayout tenderCheckExitBtn,
      @NonNull LinearLayout tenderTitleFrm) {
    this.rootView = rootView;
    this.checkItemnameTitle = checkItemnameTitle;
    this.checkMyorder = checkMyorder;
    this.checkOrderBtn = checkOrderBtn;
    this.checkOrderBtnText = checkOrderBtnText;
    this.checkOrderitemListView = checkOrderitemListView;
    this.checkPriceTitle = checkPriceTitle;
    this.checkTenderBtn = checkTenderBtn;
    this.checkTenderBtnText = checkTenderBtnText;
    this.checkTitle = checkTitle;
    this.checkTopbar = checkTopbar;
    this.checkinfo0 = checkinfo0;
    this.checkinfo1 = checkinfo1;
    this.checkinfo10 = checkinfo10;
    this.checkinfo11 = checkinfo11;
    this.checkinfo12 = checkinfo12;
    this.checkinfo13 = checkinfo13;
    this.checkinfo14 = checkinfo14;
    this.checkinfo2 = checkinfo2;
    this.checkinfo3 = checkinfo3;
    this.checkinfo4 = checkinfo4;
    this.checkinfo5 = checkinfo5;
    this.checkinfo6 = checkinfo6;
    this.checkinfo7 = checkinfo7;
    this.checkinfo8 = checkinfo8;
    this.checkinfo9 = checkinfo9;
    this.checkitemMvLeft = checkitemMvLeft;
    this.checkitemMvRight = checkitemMvRight;
    this.chekQtyTitle = chekQtyTitle;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.noTitleText = noTitleText;
    this.orderCancelBtn = orderCancelBtn;
    this.orderCancelBtnText = orderCancelBtnText;
    this.radioDinein = radioDinein;
    this.radioGroup = radioGroup;
    this.radioQuickserve = radioQuickserve;
    this.radioSearchall = radioSearchall;
    this.searchbychecknoBtn = searchbychecknoBtn;
    this.searchbychecknoBtnText = searchbychecknoBtnText;
    this.sortchcekno = sortchcekno;
    this.sorttablecode = sorttablecode;
    this.tenderCheckExitBtn = tenderCheckExitBtn;
    this.tenderTitleFrm = tenderTitleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind. On the inflate paths, this is the
    // root built from the layout resource.
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, the inflater has no parent from which to create
   * layout params, so the root's XML width and height attributes are not turned into LayoutParams.
   */
  @NonNull
  public static TenderChecklistFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false. When the inflater attaches,
   * it returns the parent instead of the layout's root. Passing parent still lets the root's
   * LayoutParams be built from its XML attributes, and the root is then added by hand.
   */
  @NonNull
  public static TenderChecklistFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tender_checklist_fragment2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added. If an id is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Takes any view whose tree holds this layout's ids and does not inflate anything itself. Each
   * lookup result is typed by the variable it is assigned to. A view with the right id but a
   * different class therefore fails with ClassCastException, not with the missing-view exception
   * below.
   */
  @NonNull
  public static TenderChecklistFragment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block stands in for a chain of nested ifs. Each failed lookup breaks out with id
    // still holding the id just tried, and the only normal way out is the return at the end of the
    // block.
    missingId: {
      // Lookups run in the string order of the id names, and the first failure stops the rest. If
      // check_title and radio_group are both absent, only check_title is reported.
      id = R.id.check_ItemnameTitle;
      TextView checkItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkItemnameTitle == null) {
        break missingId;
      }

      id = R.id.check_myorder;
      CheckBox checkMyorder = ViewBindings.findChildViewById(rootView, id);
      if (checkMyorder == null) {
        break missingId;
      }

      id = R.id.checkOrderBtn;
      LinearLayout checkOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderBtn == null) {
        break missingId;
      }

      id = R.id.checkOrderBtnText;
      TextView checkOrderBtnText = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderBtnText == null) {
        break missingId;
      }

      id = R.id.check_orderitem_ListView;
      ListView checkOrderitemListView = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderitemListView == null) {
        break missingId;
      }

      id = R.id.check_PriceTitle;
      TextView checkPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceTitle == null) {
        break missingId;
      }

      id = R.id.checkTenderBtn;
      LinearLayout checkTenderBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkTenderBtn == null) {
        break missingId;
      }

      id = R.id.checkTenderBtnText;
      TextView checkTenderBtnText = ViewBindings.findChildViewById(rootView, id);
      if (checkTenderBtnText == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.check_topbar;
      LinearLayout checkTopbar = ViewBindings.findChildViewById(rootView, id);
      if (checkTopbar == null) {
        break missingId;
      }

      id = R.id.checkinfo_0;
      LinearLayout checkinfo0 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo0 == null) {
        break missingId;
      }

      id = R.id.checkinfo_1;
      LinearLayout checkinfo1 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo1 == null) {
        break missingId;
      }

      // checkinfo_10 to checkinfo_14 are tried here, before checkinfo_2, because of the string
      // order. If checkinfo_2 and checkinfo_12 are both absent, the message names checkinfo_12.
      id = R.id.checkinfo_10;
      LinearLayout checkinfo10 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo10 == null) {
        break missingId;
      }

      id = R.id.checkinfo_11;
      LinearLayout checkinfo11 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo11 == null) {
        break missingId;
      }

      id = R.id.checkinfo_12;
      LinearLayout checkinfo12 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo12 == null) {
        break missingId;
      }

      id = R.id.checkinfo_13;
      LinearLayout checkinfo13 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo13 == null) {
        break missingId;
      }

      id = R.id.checkinfo_14;
      LinearLayout checkinfo14 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo14 == null) {
        break missingId;
      }

      id = R.id.checkinfo_2;
      LinearLayout checkinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo2 == null) {
        break missingId;
      }

      id = R.id.checkinfo_3;
      LinearLayout checkinfo3 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo3 == null) {
        break missingId;
      }

      id = R.id.checkinfo_4;
      LinearLayout checkinfo4 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo4 == null) {
        break missingId;
      }

      id = R.id.checkinfo_5;
      LinearLayout checkinfo5 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo5 == null) {
        break missingId;
      }

      id = R.id.checkinfo_6;
      LinearLayout checkinfo6 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo6 == null) {
        break missingId;
      }

      id = R.id.checkinfo_7;
      LinearLayout checkinfo7 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo7 == null) {
        break missingId;
      }

      id = R.id.checkinfo_8;
      LinearLayout checkinfo8 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo8 == null) {
        break missingId;
      }

      id = R.id.checkinfo_9;
      LinearLayout checkinfo9 = ViewBindings.findChildViewById(rootView, id);
      if (checkinfo9 == null) {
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

      id = R.id.chek_QtyTitle;
      TextView chekQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chekQtyTitle == null) {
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

      id = R.id.order_cancel_btn;
      LinearLayout orderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtn == null) {
        break missingId;
      }

      id = R.id.order_cancel_btn_text;
      TextView orderCancelBtnText = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtnText == null) {
        break missingId;
      }

      id = R.id.radio_dinein;
      RadioButton radioDinein = ViewBindings.findChildViewById(rootView, id);
      if (radioDinein == null) {
        break missingId;
      }

      // radio_group is looked up as its own descendant of the root. Nothing here checks whether
      // the three radio buttons sit inside it.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_quickserve;
      RadioButton radioQuickserve = ViewBindings.findChildViewById(rootView, id);
      if (radioQuickserve == null) {
        break missingId;
      }

      id = R.id.radio_searchall;
      RadioButton radioSearchall = ViewBindings.findChildViewById(rootView, id);
      if (radioSearchall == null) {
        break missingId;
      }

      id = R.id.searchbycheckno_btn;
      LinearLayout searchbychecknoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchbychecknoBtn == null) {
        break missingId;
      }

      id = R.id.searchbycheckno_btn_text;
      TextView searchbychecknoBtnText = ViewBindings.findChildViewById(rootView, id);
      if (searchbychecknoBtnText == null) {
        break missingId;
      }

      // Both toggle buttons are required like every other view. A layout variant that leaves
      // either one out cannot be bound by this class.
      id = R.id.sortchcekno;
      ToggleButton sortchcekno = ViewBindings.findChildViewById(rootView, id);
      if (sortchcekno == null) {
        break missingId;
      }

      id = R.id.sorttablecode;
      ToggleButton sorttablecode = ViewBindings.findChildViewById(rootView, id);
      if (sorttablecode == null) {
        break missingId;
      }

      id = R.id.tender_check_exitBtn;
      LinearLayout tenderCheckExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCheckExitBtn == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all 43 views were found.
      id = R.id.tender_TitleFrm;
      LinearLayout tenderTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderTitleFrm == null) {
        break missingId;
      }

      // The cast to LinearLayout is made only here, after every lookup has succeeded. A root of
      // another type therefore throws ClassCastException at this point rather than at the start of
      // bind.
      return new TenderChecklistFragment2Binding((LinearLayout) rootView, checkItemnameTitle,
          checkMyorder, checkOrderBtn, checkOrderBtnText, checkOrderitemListView, checkPriceTitle,
          checkTenderBtn, checkTenderBtnText, checkTitle, checkTopbar, checkinfo0, checkinfo1,
          checkinfo10, checkinfo11, checkinfo12, checkinfo13, checkinfo14, checkinfo2, checkinfo3,
          checkinfo4, checkinfo5, checkinfo6, checkinfo7, checkinfo8, checkinfo9, checkitemMvLeft,
          checkitemMvRight, chekQtyTitle, menuGrpMvLeftBg, menuGrpMvRightBg, noTitleText,
          orderCancelBtn, orderCancelBtnText, radioDinein, radioGroup, radioQuickserve,
          radioSearchall, searchbychecknoBtn, searchbychecknoBtnText, sortchcekno, sorttablecode,
          tenderCheckExitBtn, tenderTitleFrm);
    }
    // Reached only through break missingId. getResourceName yields the full package:type/entry
    // name, for example "com.norretix.pos:id/check_title" when check_title is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Code that catches that type around
    // bind or inflate also catches a layout without a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
