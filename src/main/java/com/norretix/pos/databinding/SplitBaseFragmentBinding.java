/*
 * Wraps the view tree inflated from R.layout.split_base_fragment and exposes each required child,
 * found by ID, as a typed final field. Callers either inflate the layout through one of the
 * inflate overloads or hand an already inflated view to bind. Both paths end in bind, which looks
 * up every child in a fixed order and only then calls the private constructor. Because the
 * constructor is reached only after every lookup succeeds, a SplitBaseFragmentBinding never holds
 * a null view reference. A layout that lacks any expected ID makes bind throw a
 * NullPointerException naming that ID instead of returning a partial binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.CustomViewPager;

public final class SplitBaseFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out through getRoot; bind casts the supplied
   * view to FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnItemSplit;

  @NonNull
  public final Button btnMoveLeft;

  @NonNull
  public final Button btnMoveRight;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnUndoChanges;

  @NonNull
  public final Button checkitemMvLeft;

  @NonNull
  public final Button checkitemMvRight;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout menuGrpMvLeftBg;

  @NonNull
  public final LinearLayout menuGrpMvRightBg;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView recallMenubtnLabel;

  @NonNull
  public final TextView recallTitle;

  @NonNull
  public final LinearLayout recallTitlebar;

  /**
   * spOrderItem0 through spOrderItem12 are thirteen separate LinearLayout fields, not an array;
   * each one maps to the ID sp_orderItem_N with the same N.
   */
  @NonNull
  public final LinearLayout spOrderItem0;

  @NonNull
  public final LinearLayout spOrderItem1;

  @NonNull
  public final LinearLayout spOrderItem10;

  @NonNull
  public final LinearLayout spOrderItem11;

  @NonNull
  public final LinearLayout spOrderItem12;

  @NonNull
  public final LinearLayout spOrderItem2;

  @NonNull
  public final LinearLayout spOrderItem3;

  @NonNull
  public final LinearLayout spOrderItem4;

  @NonNull
  public final LinearLayout spOrderItem5;

  @NonNull
  public final LinearLayout spOrderItem6;

  @NonNull
  public final LinearLayout spOrderItem7;

  @NonNull
  public final LinearLayout spOrderItem8;

  @NonNull
  public final LinearLayout spOrderItem9;

  @NonNull
  public final LinearLayout splitExitBtn;

  @NonNull
  public final TextView tvSplitCheckNo;

  @NonNull
  public final TextView tvSplitOrderCnt;

  /**
   * Typed as the app's own CustomViewPager, so the view with ID vpNewCheckPageList in the layout
   * must be that class or a subclass of it.
   */
  @NonNull
  public final CustomViewPager vpNewCheckPageList;

  /**
   * Private, so instances come only from bind; it stores the references as given without checking
   * them and relies on bind to pass only non-null views.
   */
  private SplitBaseFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnItemSplit, @NonNull Button btnMoveLeft, @NonNull Button btnMoveRight,
      @NonNull Button btnOK, @NonNull Button btnUndoChanges, @NonNull Button checkitemMvLeft,
      @NonNull Button checkitemMvRight, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout menuGrpMvLeftBg, @NonNull LinearLayout menuGrpMvRightBg,
      @NonNull RelativeLayout progressLayout, @NonNull TextView recallMenubtnLabel,
      @NonNull TextView recallTitle, @NonNull LinearLayout recallTitlebar,
      @NonNull LinearLayout spOrderItem0, @NonNull LinearLayout spOrderItem1,
      @NonNull LinearLayout spOrderItem10, @NonNull LinearLayout spOrderItem11,
      @NonNull LinearLayout spOrderItem12, @NonNull LinearLayout spOrderItem2,
      @NonNull LinearLayout spOrderItem3, @NonNull LinearLayout spOrderItem4,
      @NonNull LinearLayout spOrderItem5, @NonNull LinearLayout spOrderItem6,
      @NonNull LinearLayout spOrderItem7, @NonNull LinearLayout spOrderItem8,
      @NonNull LinearLayout spOrderItem9, @NonNull LinearLayout splitExitBtn,
      @NonNull TextView tvSplitCheckNo, @NonNull TextView tvSplitOrderCnt,
      @NonNull CustomViewPager vpNewCheckPageList) {
    // The fields are final, so a binding always points at the views of the one hierarchy it was
    // built from, and inflating again yields a new binding.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnItemSplit = btnItemSplit;
    this.btnMoveLeft = btnMoveLeft;
    this.btnMoveRight = btnMoveRight;
    this.btnOK = btnOK;
    this.btnUndoChanges = btnUndoChanges;
    this.checkitemMvLeft = checkitemMvLeft;
    this.checkitemMvRight = checkitemMvRight;
    this.commandRecallLayout = commandRecallLayout;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.progressLayout = progressLayout;
    this.recallMenubtnLabel = recallMenubtnLabel;
    this.recallTitle = recallTitle;
    this.recallTitlebar = recallTitlebar;
    this.spOrderItem0 = spOrderItem0;
    this.spOrderItem1 = spOrderItem1;
    this.spOrderItem10 = spOrderItem10;
    this.spOrderItem11 = spOrderItem11;
    this.spOrderItem12 = spOrderItem12;
    this.spOrderItem2 = spOrderItem2;
    this.spOrderItem3 = spOrderItem3;
    this.spOrderItem4 = spOrderItem4;
    this.spOrderItem5 = spOrderItem5;
    this.spOrderItem6 = spOrderItem6;
    this.spOrderItem7 = spOrderItem7;
    this.spOrderItem8 = spOrderItem8;
    this.spOrderItem9 = spOrderItem9;
    this.splitExitBtn = splitExitBtn;
    this.tvSplitCheckNo = tvSplitCheckNo;
    this.tvSplitOrderCnt = tvSplitOrderCnt;
    this.vpNewCheckPageList = vpNewCheckPageList;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast in bind, so callers
   * can use FrameLayout methods on the root without a cast of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the layout is built with no parent, so its root
   * gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static SplitBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the attach step calls
   * parent.addView; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static SplitBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated for that container, but passes false
    // for attaching, so that adding the view happens separately below and only when asked.
    View root = inflater.inflate(R.layout.split_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a view that already holds the split_base_fragment hierarchy, searching
   * the descendants of rootView for each ID.
   */
  @NonNull
  public static SplitBaseFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for failures: each lookup first stores its ID in id and
    // then breaks out on null, so after the block id holds the ID of the first view not found. A
    // view that is found but has the wrong class fails differently, with a ClassCastException at
    // its assignment.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnItemSplit;
      Button btnItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemSplit == null) {
        break missingId;
      }

      id = R.id.btnMoveLeft;
      Button btnMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveLeft == null) {
        break missingId;
      }

      id = R.id.btnMoveRight;
      Button btnMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveRight == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnUndoChanges;
      Button btnUndoChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoChanges == null) {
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

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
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

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recall_menubtn_label;
      TextView recallMenubtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (recallMenubtnLabel == null) {
        break missingId;
      }

      id = R.id.recall_title;
      TextView recallTitle = ViewBindings.findChildViewById(rootView, id);
      if (recallTitle == null) {
        break missingId;
      }

      id = R.id.recall_titlebar;
      LinearLayout recallTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (recallTitlebar == null) {
        break missingId;
      }

      // IDs are checked in the order written, which puts sp_orderItem_10 to sp_orderItem_12 before
      // sp_orderItem_2; if both sp_orderItem_2 and sp_orderItem_10 are missing, the error names
      // sp_orderItem_10.
      id = R.id.sp_orderItem_0;
      LinearLayout spOrderItem0 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem0 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_1;
      LinearLayout spOrderItem1 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem1 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_10;
      LinearLayout spOrderItem10 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem10 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_11;
      LinearLayout spOrderItem11 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem11 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_12;
      LinearLayout spOrderItem12 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem12 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_2;
      LinearLayout spOrderItem2 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem2 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_3;
      LinearLayout spOrderItem3 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem3 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_4;
      LinearLayout spOrderItem4 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem4 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_5;
      LinearLayout spOrderItem5 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem5 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_6;
      LinearLayout spOrderItem6 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem6 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_7;
      LinearLayout spOrderItem7 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem7 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_8;
      LinearLayout spOrderItem8 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem8 == null) {
        break missingId;
      }

      id = R.id.sp_orderItem_9;
      LinearLayout spOrderItem9 = ViewBindings.findChildViewById(rootView, id);
      if (spOrderItem9 == null) {
        break missingId;
      }

      id = R.id.split_exitBtn;
      LinearLayout splitExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (splitExitBtn == null) {
        break missingId;
      }

      id = R.id.tv_split_check_no;
      TextView tvSplitCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitCheckNo == null) {
        break missingId;
      }

      id = R.id.tv_split_order_cnt;
      TextView tvSplitOrderCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitOrderCnt == null) {
        break missingId;
      }

      id = R.id.vpNewCheckPageList;
      CustomViewPager vpNewCheckPageList = ViewBindings.findChildViewById(rootView, id);
      if (vpNewCheckPageList == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast means a root that is not a
      // FrameLayout fails here with a ClassCastException, after all children were found.
      return new SplitBaseFragmentBinding((FrameLayout) rootView, btnAdd, btnItemSplit, btnMoveLeft,
          btnMoveRight, btnOK, btnUndoChanges, checkitemMvLeft, checkitemMvRight,
          commandRecallLayout, menuGrpMvLeftBg, menuGrpMvRightBg, progressLayout, recallMenubtnLabel,
          recallTitle, recallTitlebar, spOrderItem0, spOrderItem1, spOrderItem10, spOrderItem11,
          spOrderItem12, spOrderItem2, spOrderItem3, spOrderItem4, spOrderItem5, spOrderItem6,
          spOrderItem7, spOrderItem8, spOrderItem9, splitExitBtn, tvSplitCheckNo, tvSplitOrderCnt,
          vpNewCheckPageList);
    }
    // Turns the numeric ID left by the block into its resource name so the message is readable.
    // For example, with btnItemSplit absent, the block breaks with id set to R.id.btnItemSplit,
    // and that entry's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers need no try block; a layout missing a required
    // view fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
