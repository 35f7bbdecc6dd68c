/*
 * Holds typed references to the sixteen named child views of the weight_item_dlg_fragment layout,
 * so callers can reach them without looking each one up. Either inflate overload ends in bind.
 * bind finds every required child by id and stops at the first absent one with a
 * NullPointerException that names that resource. Otherwise it passes all sixteen views and the
 * root to the private constructor. The root must be a LinearLayout, since bind casts it to one.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class WeightItemDlgFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and never replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addQty;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final TextView llTareInfo1;

  @NonNull
  public final TextView llTareInfo2;

  @NonNull
  public final TextView llTareInfo3;

  @NonNull
  public final TextView llTareInfo4;

  @NonNull
  public final TextView llTareInfo5;

  @NonNull
  public final LinearLayout menuGrpMvFrm;

  @NonNull
  public final Button menuGrpMvLeft;

  @NonNull
  public final LinearLayout menuGrpMvLeftBg;

  @NonNull
  public final Button menuGrpMvRight;

  @NonNull
  public final LinearLayout menuGrpMvRightBg;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final Button subtractQty;

  @NonNull
  public final TextView tvNowWeight;

  @NonNull
  public final TextView tvNowWeightTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field receives
   * a non-null view exactly once.
   */
  private WeightItemDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addQty,
      @NonNull Button btnExit, @NonNull TextView llTareInfo1, @NonNull TextView llTareInfo2,
      @NonNull TextView llTareInfo3, @NonNull TextView llTareInfo4, @NonNull TextView llTareInfo5,
      @NonNull LinearLayout menuGrpMvFrm, @NonNull Button menuGrpMvLeft,
      @NonNull LinearLayout menuGrpMvLeftBg, @NonNull Button menuGrpMvRight,
      @NonNull LinearLayout menuGrpMvRightBg, @NonNull NumPadLayout_ numPadLayout,
      @NonNull Button subtractQty, @NonNull TextView tvNowWeight,
      @NonNull TextView tvNowWeightTitle) {
    this.rootView = rootView;
    this.addQty = addQty;
    this.btnExit = btnExit;
    this.llTareInfo1 = llTareInfo1;
    this.llTareInfo2 = llTareInfo2;
    this.llTareInfo3 = llTareInfo3;
    this.llTareInfo4 = llTareInfo4;
    this.llTareInfo5 = llTareInfo5;
    this.menuGrpMvFrm = menuGrpMvFrm;
    this.menuGrpMvLeft = menuGrpMvLeft;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRight = menuGrpMvRight;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.numPadLayout = numPadLayout;
    this.subtractQty = subtractQty;
    this.tvNowWeight = tvNowWeight;
    this.tvNowWeightTitle = tvNowWeightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightItemDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightItemDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent, when given, only supplies layout
    // parameters. Attaching is done by hand afterwards so that the returned root is the layout
    // itself and not the parent, which is the view bind needs. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.weight_item_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is this layout's LinearLayout root and
   * holds all sixteen ids.
   */
  @NonNull
  public static WeightItemDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found, and the code after the block reports it. Lookups run in a fixed order and only
    // the first absent view is reported. For example, with both llTareInfo3 and tvNowWeight
    // missing, the message names llTareInfo3.
    missingId: {
      id = R.id.addQty;
      Button addQty = ViewBindings.findChildViewById(rootView, id);
      if (addQty == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.llTareInfo1;
      TextView llTareInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llTareInfo1 == null) {
        break missingId;
      }

      id = R.id.llTareInfo2;
      TextView llTareInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llTareInfo2 == null) {
        break missingId;
      }

      id = R.id.llTareInfo3;
      TextView llTareInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llTareInfo3 == null) {
        break missingId;
      }

      id = R.id.llTareInfo4;
      TextView llTareInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (llTareInfo4 == null) {
        break missingId;
      }

      id = R.id.llTareInfo5;
      TextView llTareInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (llTareInfo5 == null) {
        break missingId;
      }

      id = R.id.menuGrpMvFrm;
      LinearLayout menuGrpMvFrm = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvFrm == null) {
        break missingId;
      }

      id = R.id.menuGrpMvLeft;
      Button menuGrpMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvLeft == null) {
        break missingId;
      }

      id = R.id.menuGrpMvLeftBg;
      LinearLayout menuGrpMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvLeftBg == null) {
        break missingId;
      }

      id = R.id.menuGrpMvRight;
      Button menuGrpMvRight = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvRight == null) {
        break missingId;
      }

      id = R.id.menuGrpMvRightBg;
      LinearLayout menuGrpMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpMvRightBg == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.subtractQty;
      Button subtractQty = ViewBindings.findChildViewById(rootView, id);
      if (subtractQty == null) {
        break missingId;
      }

      id = R.id.tvNowWeight;
      TextView tvNowWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNowWeight == null) {
        break missingId;
      }

      id = R.id.tvNowWeightTitle;
      TextView tvNowWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNowWeightTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new WeightItemDlgFragmentBinding((LinearLayout) rootView, addQty, btnExit, llTareInfo1,
          llTareInfo2, llTareInfo3, llTareInfo4, llTareInfo5, menuGrpMvFrm, menuGrpMvLeft,
          menuGrpMvLeftBg, menuGrpMvRight, menuGrpMvRightBg, numPadLayout, subtractQty, tvNowWeight,
          tvNowWeightTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
