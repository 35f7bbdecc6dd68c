/*
 * Wraps the view tree inflated from R.layout.split_new_check_view and exposes each required child
 * as a typed final field. Both inflate overloads end in bind, which looks up every child by ID in
 * a fixed order and only then calls the private constructor, so no field is ever null. Missing IDs
 * make bind throw a NullPointerException naming the first one not found.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SplitNewCheckViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so the layout's root must be
   * one, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuGrpMvLeftBg;

  @NonNull
  public final LinearLayout menuGrpMvRightBg;

  @NonNull
  public final Button orderitemMvLeft;

  @NonNull
  public final Button orderitemMvRight;

  /**
   * Seven item slots, spOrderItem0 through spOrderItem6, each a LinearLayout bound to the ID
   * sp_orderItem_N with the same N.
   */
  @NonNull
  public final LinearLayout spOrderItem0;

  @NonNull
  public final LinearLayout spOrderItem1;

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
  public final TextView tvSplitNewTitle;

  @NonNull
  public final RelativeLayout tvSplitNewTitleBg;

  @NonNull
  public final TextView tvSplitX;

  /**
   * Private, and reached only from bind after all fourteen child lookups succeed.
   */
  private SplitNewCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuGrpMvLeftBg, @NonNull LinearLayout menuGrpMvRightBg,
      @NonNull Button orderitemMvLeft, @NonNull Button orderitemMvRight,
      @NonNull LinearLayout spOrderItem0, @NonNull LinearLayout spOrderItem1,
      @NonNull LinearLayout spOrderItem2, @NonNull LinearLayout spOrderItem3,
      @NonNull LinearLayout spOrderItem4, @NonNull LinearLayout spOrderItem5,
      @NonNull LinearLayout spOrderItem6, @NonNull TextView tvSplitNewTitle,
      @NonNull RelativeLayout tvSplitNewTitleBg, @NonNull TextView tvSplitX) {
    this.rootView = rootView;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.orderitemMvLeft = orderitemMvLeft;
    this.orderitemMvRight = orderitemMvRight;
    this.spOrderItem0 = spOrderItem0;
    this.spOrderItem1 = spOrderItem1;
    this.spOrderItem2 = spOrderItem2;
    this.spOrderItem3 = spOrderItem3;
    this.spOrderItem4 = spOrderItem4;
    this.spOrderItem5 = spOrderItem5;
    this.spOrderItem6 = spOrderItem6;
    this.tvSplitNewTitle = tvSplitNewTitle;
    this.tvSplitNewTitleBg = tvSplitNewTitleBg;
    this.tvSplitX = tvSplitX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitNewCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must not be null, because the view is attached through
   * parent.addView after inflation.
   */
  @NonNull
  public static SplitNewCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params fit that container; attaching is held
    // back so it happens in the explicit step below and only on request.
    View root = inflater.inflate(R.layout.split_new_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitNewCheckViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view, and the code after the block reports it. A view of the wrong class instead
    // throws a ClassCastException at its assignment.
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

      id = R.id.orderitemMvLeft;
      Button orderitemMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (orderitemMvLeft == null) {
        break missingId;
      }

      id = R.id.orderitemMvRight;
      Button orderitemMvRight = ViewBindings.findChildViewById(rootView, id);
      if (orderitemMvRight == null) {
        break missingId;
      }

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

      id = R.id.tv_split_new_title;
      TextView tvSplitNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitNewTitle == null) {
        break missingId;
      }

      // tv_split_new_title_bg is a RelativeLayout while its sibling tv_split_new_title is a
      // TextView; the declared type here must match the layout or the assignment fails.
      id = R.id.tv_split_new_title_bg;
      RelativeLayout tvSplitNewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitNewTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_split_x;
      TextView tvSplitX = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitX == null) {
        break missingId;
      }

      // Reached only when all fourteen references are non-null; the cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new SplitNewCheckViewBinding((LinearLayout) rootView, menuGrpMvLeftBg,
          menuGrpMvRightBg, orderitemMvLeft, orderitemMvRight, spOrderItem0, spOrderItem1,
          spOrderItem2, spOrderItem3, spOrderItem4, spOrderItem5, spOrderItem6, tvSplitNewTitle,
          tvSplitNewTitleBg, tvSplitX);
    }
    // For example, if orderitemMvRight is absent while the three views before it exist, id still
    // holds R.id.orderitemMvRight, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
