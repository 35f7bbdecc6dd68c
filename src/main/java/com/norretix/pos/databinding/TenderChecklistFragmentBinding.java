/*
 * Holds typed references to the views of the tender_checklist_fragment layout, so callers reach
 * them through fields instead of repeated lookups. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or hands an already inflated root straight
 * to bind. bind looks up each required view by ID under that root. If any is absent it stops and
 * throws, naming that view. Otherwise it passes every view to the private constructor, so an
 * instance exists only when all its fields are non-null. The root itself must be a LinearLayout,
 * and getRoot returns it.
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

import com.norretix.pos.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; re-inflating the layout needs a new binding.
 */
public final class TenderChecklistFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkItemnameTitle;

  @NonNull
  public final CheckBox checkMyorder;

  @NonNull
  public final Button checkOrderBtn;

  @NonNull
  public final ListView checkOrderitemListView;

  @NonNull
  public final TextView checkPriceTitle;

  @NonNull
  public final Button checkTenderBtn;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final LinearLayout checkTopbar;

  /**
   * The fourteen checkinfo fields map to IDs checkinfo_0 through checkinfo_13 and are each bound
   * on their own rather than as an array, so adding one means a new field, constructor parameter
   * and lookup in bind.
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
  public final RadioButton radioDinein;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioQuickserve;

  @NonNull
  public final RadioButton radioSearchall;

  @NonNull
  public final Button searchbychecknoBtn;

  @NonNull
  public final ToggleButton sortchcekno;

  @NonNull
  public final ToggleButton sorttablecode;

  @NonNull
  public final Button tenderCheckExitBtn;

  @NonNull
  public final LinearLayout tenderTitleFrm;

  /**
   * Private, so bind is the only way to build an instance. Arguments are matched by position, and
   * most of them share a type, such as the many LinearLayout parameters. Swapping two in the call
   * inside bind would still compile but would wire fields to the wrong views, so the order here
   * and in that call must stay in step.
   */
  private TenderChecklistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkItemnameTitle, @NonNull CheckBox checkMyorder,
      @NonNull Button checkOrderBtn, @NonNull ListView checkOrderitemListView,
      @NonNull TextView checkPriceTitle, @NonNull Button checkTenderBtn, @NonNull TextView checkTitle,
      @NonNull LinearLayout checkTopbar, @NonNull LinearLayout checkinfo0,
      @NonNull LinearLayout checkinfo1, @NonNull LinearLayout checkinfo10,
      @NonNull LinearLayout checkinfo11, @NonNull LinearLayout checkinfo12,
      @NonNull LinearLayout checkinfo13, @NonNull LinearLayout checkinfo2,
      @NonNull LinearLayout checkinfo3, @NonNull LinearLayout checkinfo4,
      @NonNull LinearLayout checkinfo5, @NonNull LinearLayout checkinfo6,
      @NonNull LinearLayout checkinfo7, @NonNull LinearLayout checkinfo8,
      @NonNull LinearLayout checkinfo9, @NonNull Button checkitemMvLeft,
      @NonNull Button checkitemMvRight, @NonNull TextView chekQtyTitle,
      @NonNull LinearLayout menuGrpMvLeftBg, @NonNull LinearLayout menuGrpMvRightBg,
      @NonNull RadioButton radioDinein, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioQuickserve, @NonNull RadioButton radioSearchall,
      @NonNull Button searchbychecknoBtn, @NonNull ToggleButton sortchcekno,
      @NonNull ToggleButton sorttablecode, @NonNull Button tenderCheckExitBtn,
      @NonNull LinearLayout tenderTitleFrm) {
    this.rootView = rootView;
    this.checkItemnameTitle = checkItemnameTitle;
    this.checkMyorder = checkMyorder;
    this.checkOrderBtn = checkOrderBtn;
    this.checkOrderitemListView = checkOrderitemListView;
    this.checkPriceTitle = checkPriceTitle;
    this.checkTenderBtn = checkTenderBtn;
    this.checkTitle = checkTitle;
    this.checkTopbar = checkTopbar;
    this.checkinfo0 = checkinfo0;
    this.checkinfo1 = checkinfo1;
    this.checkinfo10 = checkinfo10;
    this.checkinfo11 = checkinfo11;
    this.checkinfo12 = checkinfo12;
    this.checkinfo13 = checkinfo13;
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
    this.radioDinein = radioDinein;
    this.radioGroup = radioGroup;
    this.radioQuickserve = radioQuickserve;
    this.radioSearchall = radioSearchall;
    this.searchbychecknoBtn = searchbychecknoBtn;
    this.sortchcekno = sortchcekno;
    this.sorttablecode = sorttablecode;
    this.tenderCheckExitBtn = tenderCheckExitBtn;
    this.tenderTitleFrm = tenderTitleFrm;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater does not apply the
   * layout_ attributes declared on the root element, so the root gets no layout params until
   * something adds it to a container.
   */
  @NonNull
  public static TenderChecklistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderChecklistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while attach
    // is always false here. That way inflate returns the new root rather than the parent, and bind
    // receives the view it expects. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.tender_checklist_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout's IDs, for example a view inflated
   * elsewhere. findViewById searches rootView and its descendants, so each required ID must exist
   * somewhere inside that tree.
   */
  @NonNull
  public static TenderChecklistFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // A break out of this labeled block skips the return and lands on the throw after it, with id
    // still holding the ID whose lookup just failed.
    missingId: {
      // Lookups run in the order written, and the first absent view ends the search. For example,
      // if check_ItemnameTitle is found but check_myorder is not, id is R.id.check_myorder at the
      // break, and no later view is checked.
      id = R.id.check_ItemnameTitle;
      // The result type is inferred from the variable. If the view at this ID exists but is not a
      // TextView, a ClassCastException is thrown here instead of taking the missing-view path.
      TextView checkItemnameTitle = rootView.findViewById(id);
      if (checkItemnameTitle == null) {
        break missingId;
      }

      id = R.id.check_myorder;
      CheckBox checkMyorder = rootView.findViewById(id);
      if (checkMyorder == null) {
        break missingId;
      }

      id = R.id.checkOrderBtn;
      Button checkOrderBtn = rootView.findViewById(id);
      if (checkOrderBtn == null) {
        break missingId;
      }

      id = R.id.check_orderitem_ListView;
      ListView checkOrderitemListView = rootView.findViewById(id);
      if (checkOrderitemListView == null) {
        break missingId;
      }

      id = R.id.check_PriceTitle;
      TextView checkPriceTitle = rootView.findViewById(id);
      if (checkPriceTitle == null) {
        break missingId;
      }

      id = R.id.checkTenderBtn;
      Button checkTenderBtn = rootView.findViewById(id);
      if (checkTenderBtn == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView checkTitle = rootView.findViewById(id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.check_topbar;
      LinearLayout checkTopbar = rootView.findViewById(id);
      if (checkTopbar == null) {
        break missingId;
      }

      id = R.id.checkinfo_0;
      LinearLayout checkinfo0 = rootView.findViewById(id);
      if (checkinfo0 == null) {
        break missingId;
      }

      id = R.id.checkinfo_1;
      LinearLayout checkinfo1 = rootView.findViewById(id);
      if (checkinfo1 == null) {
        break missingId;
      }

      // checkinfo_10 through checkinfo_13 are looked up before checkinfo_2. So if both
      // checkinfo_13 and checkinfo_2 are absent, the error names checkinfo_13.
      id = R.id.checkinfo_10;
      LinearLayout checkinfo10 = rootView.findViewById(id);
      if (checkinfo10 == null) {
        break missingId;
      }

      id = R.id.checkinfo_11;
      LinearLayout checkinfo11 = rootView.findViewById(id);
      if (checkinfo11 == null) {
        break missingId;
      }

      id = R.id.checkinfo_12;
      LinearLayout checkinfo12 = rootView.findViewById(id);
      if (checkinfo12 == null) {
        break missingId;
      }

      id = R.id.checkinfo_13;
      LinearLayout checkinfo13 = rootView.findViewById(id);
      if (checkinfo13 == null) {
        break missingId;
      }

      id = R.id.checkinfo_2;
      LinearLayout checkinfo2 = rootView.findViewById(id);
      if (checkinfo2 == null) {
        break missingId;
      }

      id = R.id.checkinfo_3;
      LinearLayout checkinfo3 = rootView.findViewById(id);
      if (checkinfo3 == null) {
        break missingId;
      }

      id = R.id.checkinfo_4;
      LinearLayout checkinfo4 = rootView.findViewById(id);
      if (checkinfo4 == null) {
        break missingId;
      }

      id = R.id.checkinfo_5;
      LinearLayout checkinfo5 = rootView.findViewById(id);
      if (checkinfo5 == null) {
        break missingId;
      }

      id = R.id.checkinfo_6;
      LinearLayout checkinfo6 = rootView.findViewById(id);
      if (checkinfo6 == null) {
        break missingId;
      }

      id = R.id.checkinfo_7;
      LinearLayout checkinfo7 = rootView.findViewById(id);
      if (checkinfo7 == null) {
        break missingId;
      }

      id = R.id.checkinfo_8;
      LinearLayout checkinfo8 = rootView.findViewById(id);
      if (checkinfo8 == null) {
        break missingId;
      }

      id = R.id.checkinfo_9;
      LinearLayout checkinfo9 = rootView.findViewById(id);
      if (checkinfo9 == null) {
        break missingId;
      }

      id = R.id.checkitemMvLeft;
      Button checkitemMvLeft = rootView.findViewById(id);
      if (checkitemMvLeft == null) {
        break missingId;
      }

      id = R.id.checkitemMvRight;
      Button checkitemMvRight = rootView.findViewById(id);
      if (checkitemMvRight == null) {
        break missingId;
      }

      id = R.id.chek_QtyTitle;
      TextView chekQtyTitle = rootView.findViewById(id);
      if (chekQtyTitle == null) {
        break missingId;
      }

      id = R.id.menuGrpMvLeftBg;
      LinearLayout menuGrpMvLeftBg = rootView.findViewById(id);
      if (menuGrpMvLeftBg == null) {
        break missingId;
      }

      id = R.id.menuGrpMvRightBg;
      LinearLayout menuGrpMvRightBg = rootView.findViewById(id);
      if (menuGrpMvRightBg == null) {
        break missingId;
      }

      id = R.id.radio_dinein;
      RadioButton radioDinein = rootView.findViewById(id);
      if (radioDinein == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_quickserve;
      RadioButton radioQuickserve = rootView.findViewById(id);
      if (radioQuickserve == null) {
        break missingId;
      }

      id = R.id.radio_searchall;
      RadioButton radioSearchall = rootView.findViewById(id);
      if (radioSearchall == null) {
        break missingId;
      }

      id = R.id.searchbycheckno_btn;
      Button searchbychecknoBtn = rootView.findViewById(id);
      if (searchbychecknoBtn == null) {
        break missingId;
      }

      id = R.id.sortchcekno;
      ToggleButton sortchcekno = rootView.findViewById(id);
      if (sortchcekno == null) {
        break missingId;
      }

      id = R.id.sorttablecode;
      ToggleButton sorttablecode = rootView.findViewById(id);
      if (sorttablecode == null) {
        break missingId;
      }

      id = R.id.tender_check_exitBtn;
      Button tenderCheckExitBtn = rootView.findViewById(id);
      if (tenderCheckExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_TitleFrm;
      LinearLayout tenderTitleFrm = rootView.findViewById(id);
      if (tenderTitleFrm == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws a ClassCastException if the
      // root is not a LinearLayout, even though every child was found.
      return new TenderChecklistFragmentBinding((LinearLayout) rootView, checkItemnameTitle,
          checkMyorder, checkOrderBtn, checkOrderitemListView, checkPriceTitle, checkTenderBtn,
          checkTitle, checkTopbar, checkinfo0, checkinfo1, checkinfo10, checkinfo11, checkinfo12,
          checkinfo13, checkinfo2, checkinfo3, checkinfo4, checkinfo5, checkinfo6, checkinfo7,
          checkinfo8, checkinfo9, checkitemMvLeft, checkitemMvRight, chekQtyTitle, menuGrpMvLeftBg,
          menuGrpMvRightBg, radioDinein, radioGroup, radioQuickserve, radioSearchall,
          searchbychecknoBtn, sortchcekno, sorttablecode, tenderCheckExitBtn, tenderTitleFrm);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so a layout that lacks any bound
    // ID fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
