/*
 * Binds the order_combine_fragment layout, whose root is a LinearLayout, to 35 typed, non-null
 * references to its child views. These are buttons, toggle buttons, a check box, radio controls, a
 * list view, text views and fourteen numbered LinearLayout containers. inflate builds the view
 * tree and forwards its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up every child by id in one fixed order. It either builds an instance
 * through the private constructor or throws on the first id it cannot find, so a returned binding
 * never holds a null view.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole lifetime; binding a new view tree requires a new instance from bind.
 */
public final class OrderCombineFragmentBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCombine;

  @NonNull
  public final LinearLayout checkGrpMvLeftBg;

  @NonNull
  public final LinearLayout checkGrpMvRightBg;

  /**
   * Field names follow the resource ids with underscores removed and the next letter upper-cased,
   * e.g. R.id.check_myorder is bound to checkMyorder and R.id.tv_Title_Qty to tvTitleQty; ids
   * without underscores, such as R.id.sortchcekno, keep their spelling.
   */
  @NonNull
  public final CheckBox checkMyorder;

  @NonNull
  public final Button checkitemMvLeft;

  @NonNull
  public final Button checkitemMvRight;

  /**
   * The fourteen numbered containers are declared, passed and looked up in the string order of
   * their names (0, 1, 10, 11, 12, 13, then 2 through 9), not in numeric order. No array or list
   * of them exists here, so any loop over them has to build its own.
   */
  @NonNull
  public final LinearLayout combCheckinfo0;

  @NonNull
  public final LinearLayout combCheckinfo1;

  @NonNull
  public final LinearLayout combCheckinfo10;

  @NonNull
  public final LinearLayout combCheckinfo11;

  @NonNull
  public final LinearLayout combCheckinfo12;

  @NonNull
  public final LinearLayout combCheckinfo13;

  @NonNull
  public final LinearLayout combCheckinfo2;

  @NonNull
  public final LinearLayout combCheckinfo3;

  @NonNull
  public final LinearLayout combCheckinfo4;

  @NonNull
  public final LinearLayout combCheckinfo5;

  @NonNull
  public final LinearLayout combCheckinfo6;

  @NonNull
  public final LinearLayout combCheckinfo7;

  @NonNull
  public final LinearLayout combCheckinfo8;

  @NonNull
  public final LinearLayout combCheckinfo9;

  @NonNull
  public final Button combineExitBtn;

  @NonNull
  public final LinearLayout combineTopbar;

  @NonNull
  public final LinearLayout llTitleFrm;

  /**
   * bind only finds this ListView; it sets no adapter or listener on it or on any other view.
   */
  @NonNull
  public final ListView lvCombineOrderitem;

  /**
   * The three radio buttons and radioGroup are each found by id below the root, not inside
   * radioGroup, so bind does not check that the buttons sit in the group.
   */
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
  public final TextView tvCombineTitle;

  @NonNull
  public final TextView tvTitleItemName;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleQty;

  /**
   * Takes 36 views in the same order as the field declarations. Many share a type, so two
   * LinearLayout or Button arguments swapped in the call from bind would still compile and wire
   * the wrong views to the fields.
   */
  private OrderCombineFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCombine,
      @NonNull LinearLayout checkGrpMvLeftBg, @NonNull LinearLayout checkGrpMvRightBg,
      @NonNull CheckBox checkMyorder, @NonNull Button checkitemMvLeft,
      @NonNull Button checkitemMvRight, @NonNull LinearLayout combCheckinfo0,
      @NonNull LinearLayout combCheckinfo1, @NonNull LinearLayout combCheckinfo10,
      @NonNull LinearLayout combCheckinfo11, @NonNull LinearLayout combCheckinfo12,
      @NonNull LinearLayout combCheckinfo13, @NonNull LinearLayout combCheckinfo2,
      @NonNull LinearLayout combCheckinfo3, @NonNull LinearLayout combCheckinfo4,
      @NonNull LinearLayout combCheckinfo5, @NonNull LinearLayout combCheckinfo6,
      @NonNull LinearLayout combCheckinfo7, @NonNull LinearLayout combCheckinfo8,
      @NonNull LinearLayout combCheckinfo9, @NonNull Button combineExitBtn,
      @NonNull LinearLayout combineTopbar, @NonNull LinearLayout llTitleFrm,
      @NonNull ListView lvCombineOrderitem, @NonNull RadioButton radioDinein,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioQuickserve,
      @NonNull RadioButton radioSearchall, @NonNull Button searchbychecknoBtn,
      @NonNull ToggleButton sortchcekno, @NonNull ToggleButton sorttablecode,
      @NonNull TextView tvCombineTitle, @NonNull TextView tvTitleItemName,
      @NonNull TextView tvTitlePrice, @NonNull TextView tvTitleQty) {
    this.rootView = rootView;
    this.btnCombine = btnCombine;
    this.checkGrpMvLeftBg = checkGrpMvLeftBg;
    this.checkGrpMvRightBg = checkGrpMvRightBg;
    this.checkMyorder = checkMyorder;
    this.checkitemMvLeft = checkitemMvLeft;
    this.checkitemMvRight = checkitemMvRight;
    this.combCheckinfo0 = combCheckinfo0;
    this.combCheckinfo1 = combCheckinfo1;
    this.combCheckinfo10 = combCheckinfo10;
    this.combCheckinfo11 = combCheckinfo11;
    this.combCheckinfo12 = combCheckinfo12;
    this.combCheckinfo13 = combCheckinfo13;
    this.combCheckinfo2 = combCheckinfo2;
    this.combCheckinfo3 = combCheckinfo3;
    this.combCheckinfo4 = combCheckinfo4;
    this.combCheckinfo5 = combCheckinfo5;
    this.combCheckinfo6 = combCheckinfo6;
    this.combCheckinfo7 = combCheckinfo7;
    this.combCheckinfo8 = combCheckinfo8;
    this.combCheckinfo9 = combCheckinfo9;
    this.combineExitBtn = combineExitBtn;
    this.combineTopbar = combineTopbar;
    this.llTitleFrm = llTitleFrm;
    this.lvCombineOrderitem = lvCombineOrderitem;
    this.radioDinein = radioDinein;
    this.radioGroup = radioGroup;
    this.radioQuickserve = radioQuickserve;
    this.radioSearchall = radioSearchall;
    this.searchbychecknoBtn = searchbychecknoBtn;
    this.sortchcekno = sortchcekno;
    this.sorttablecode = sorttablecode;
    this.tvCombineTitle = tvCombineTitle;
    this.tvTitleItemName = tvTitleItemName;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleQty = tvTitleQty;
  }

  /**
   * Returns the same LinearLayout object that bind received as rootView, not a copy or a fresh
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container; the caller adds getRoot to a parent later if needed.
   */
  @NonNull
  public static OrderCombineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCombineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets the root take its layout
    // parameters from parent. It also keeps the return value the inflated root, because
    // LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.order_combine_fragment, parent, false);
    // Attachment happens here, before bind; with attachToParent true, a null parent throws
    // NullPointerException at addView before any child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 35 children below rootView with ViewBindings.findChildViewById and builds the
   * binding; rootView must be a LinearLayout containing every listed id, or the call throws.
   */
  @NonNull
  public static OrderCombineFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a separate failure branch per field with a single failure path
    // after the block; each break jumps to the code that reports the id last stored in id.
    missingId: {
      // Lookups run in the order of the constructor parameters, so the first absent view in that
      // order is the one reported; if btnCombine and tvTitleQty were both missing, the message
      // would name btnCombine.
      id = R.id.btnCombine;
      Button btnCombine = ViewBindings.findChildViewById(rootView, id);
      if (btnCombine == null) {
        break missingId;
      }

      id = R.id.checkGrpMvLeftBg;
      LinearLayout checkGrpMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (checkGrpMvLeftBg == null) {
        break missingId;
      }

      id = R.id.checkGrpMvRightBg;
      LinearLayout checkGrpMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (checkGrpMvRightBg == null) {
        break missingId;
      }

      id = R.id.check_myorder;
      CheckBox checkMyorder = ViewBindings.findChildViewById(rootView, id);
      if (checkMyorder == null) {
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

      // Here the numbered containers are checked 0, 1, 10, 11, 12, 13, then 2 to 9; with
      // comb_checkinfo_2 and comb_checkinfo_10 both absent, the error names comb_checkinfo_10.
      id = R.id.comb_checkinfo_0;
      LinearLayout combCheckinfo0 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo0 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_1;
      LinearLayout combCheckinfo1 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo1 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_10;
      LinearLayout combCheckinfo10 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo10 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_11;
      LinearLayout combCheckinfo11 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo11 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_12;
      LinearLayout combCheckinfo12 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo12 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_13;
      LinearLayout combCheckinfo13 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo13 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_2;
      LinearLayout combCheckinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo2 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_3;
      LinearLayout combCheckinfo3 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo3 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_4;
      LinearLayout combCheckinfo4 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo4 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_5;
      LinearLayout combCheckinfo5 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo5 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_6;
      LinearLayout combCheckinfo6 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo6 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_7;
      LinearLayout combCheckinfo7 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo7 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_8;
      LinearLayout combCheckinfo8 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo8 == null) {
        break missingId;
      }

      id = R.id.comb_checkinfo_9;
      LinearLayout combCheckinfo9 = ViewBindings.findChildViewById(rootView, id);
      if (combCheckinfo9 == null) {
        break missingId;
      }

      id = R.id.combine_exitBtn;
      Button combineExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (combineExitBtn == null) {
        break missingId;
      }

      id = R.id.combine_topbar;
      LinearLayout combineTopbar = ViewBindings.findChildViewById(rootView, id);
      if (combineTopbar == null) {
        break missingId;
      }

      id = R.id.ll_TitleFrm;
      LinearLayout llTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (llTitleFrm == null) {
        break missingId;
      }

      id = R.id.lv_combine_orderitem;
      ListView lvCombineOrderitem = ViewBindings.findChildViewById(rootView, id);
      if (lvCombineOrderitem == null) {
        break missingId;
      }

      id = R.id.radio_dinein;
      RadioButton radioDinein = ViewBindings.findChildViewById(rootView, id);
      if (radioDinein == null) {
        break missingId;
      }

      // radio_group is checked between radio_dinein and radio_quickserve, following the
      // alphabetical order of the names.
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
      Button searchbychecknoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchbychecknoBtn == null) {
        break missingId;
      }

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

      id = R.id.tv_combine_title;
      TextView tvCombineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title_ItemName;
      TextView tvTitleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemName == null) {
        break missingId;
      }

      id = R.id.tv_Title_Price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_Title_Qty;
      TextView tvTitleQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQty == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The root is cast to LinearLayout only here, so a
      // root of another ViewGroup type can pass every lookup and then fail with
      // ClassCastException.
      return new OrderCombineFragmentBinding((LinearLayout) rootView, btnCombine, checkGrpMvLeftBg,
          checkGrpMvRightBg, checkMyorder, checkitemMvLeft, checkitemMvRight, combCheckinfo0,
          combCheckinfo1, combCheckinfo10, combCheckinfo11, combCheckinfo12, combCheckinfo13,
          combCheckinfo2, combCheckinfo3, combCheckinfo4, combCheckinfo5, combCheckinfo6,
          combCheckinfo7, combCheckinfo8, combCheckinfo9, combineExitBtn, combineTopbar,
          llTitleFrm, lvCombineOrderitem, radioDinein, radioGroup, radioQuickserve,
          radioSearchall, searchbychecknoBtn, sortchcekno, sorttablecode, tvCombineTitle,
          tvTitleItemName, tvTitlePrice, tvTitleQty);
    }
    // Runs only after a break, so id holds the missing view's id; getResourceName returns the full
    // name in package:type/entry form, which identifies the view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block but fail at runtime on a layout that lacks any of the ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
