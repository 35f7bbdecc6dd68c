/*
 * Binds the order_right_contents_menu layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and hands the root to bind, which resolves twelve ids in order. Two of
 * these, modifierMenuLayout and setMenuLayout, are found as plain Views and passed to their own
 * binding classes' bind, so those fields hold child bindings, not views. A miss among the direct
 * lookups throws with the missing id's name. A failure inside a child binding's bind leaves this
 * method directly, with that child's own exception.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.RecyclerViewEx;
import com.norretix.pos.view.ViewPager2Ex;

public final class OrderRightContentsMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout by bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountUnitMvLeft;

  @NonNull
  public final LinearLayout discountUnitMvLeftBg;

  @NonNull
  public final Button discountUnitMvRight;

  @NonNull
  public final LinearLayout discountUnitMvRightBg;

  @NonNull
  public final LinearLayout lDiscountUnitMv;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * A child binding rather than a view: its buttons and lists are reached through its fields, and
   * its root through its getRoot().
   */
  @NonNull
  public final OrderRightContentsModifiermenuBinding modifierMenuLayout;

  @NonNull
  public final RelativeLayout rlayoutMenu;

  @NonNull
  public final RelativeLayout rlayoutPager;

  /**
   * Also a child binding, built from the view with id setMenuLayout by
   * OrderRightContentsSetmenuBinding.bind.
   */
  @NonNull
  public final OrderRightContentsSetmenuBinding setMenuLayout;

  @NonNull
  public final RecyclerViewEx viewMenuGrpLayout;

  @NonNull
  public final ViewPager2Ex viewMenuItemLayout;

  /**
   * Only bind calls this, after every lookup and both child bindings have succeeded, so no field
   * is null.
   */
  private OrderRightContentsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button discountUnitMvLeft, @NonNull LinearLayout discountUnitMvLeftBg,
      @NonNull Button discountUnitMvRight, @NonNull LinearLayout discountUnitMvRightBg,
      @NonNull LinearLayout lDiscountUnitMv, @NonNull LinearLayout menuLayout,
      @NonNull OrderRightContentsModifiermenuBinding modifierMenuLayout,
      @NonNull RelativeLayout rlayoutMenu, @NonNull RelativeLayout rlayoutPager,
      @NonNull OrderRightContentsSetmenuBinding setMenuLayout,
      @NonNull RecyclerViewEx viewMenuGrpLayout, @NonNull ViewPager2Ex viewMenuItemLayout) {
    this.rootView = rootView;
    this.discountUnitMvLeft = discountUnitMvLeft;
    this.discountUnitMvLeftBg = discountUnitMvLeftBg;
    this.discountUnitMvRight = discountUnitMvRight;
    this.discountUnitMvRightBg = discountUnitMvRightBg;
    this.lDiscountUnitMv = lDiscountUnitMv;
    this.menuLayout = menuLayout;
    this.modifierMenuLayout = modifierMenuLayout;
    this.rlayoutMenu = rlayoutMenu;
    this.rlayoutPager = rlayoutPager;
    this.setMenuLayout = setMenuLayout;
    this.viewMenuGrpLayout = viewMenuGrpLayout;
    this.viewMenuItemLayout = viewMenuItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent-derived LayoutParams until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; the optional addView
    // below then attaches that same root.
    View root = inflater.inflate(R.layout.order_right_contents_menu, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView; the lookups run in this order, so the
      // earliest missing id is the one reported.
      id = R.id.discountUnitMvLeft;
      Button discountUnitMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvLeft == null) {
        break missingId;
      }

      id = R.id.discountUnitMvLeftBg;
      LinearLayout discountUnitMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvLeftBg == null) {
        break missingId;
      }

      id = R.id.discountUnitMvRight;
      Button discountUnitMvRight = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvRight == null) {
        break missingId;
      }

      id = R.id.discountUnitMvRightBg;
      LinearLayout discountUnitMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvRightBg == null) {
        break missingId;
      }

      id = R.id.lDiscountUnitMv;
      LinearLayout lDiscountUnitMv = ViewBindings.findChildViewById(rootView, id);
      if (lDiscountUnitMv == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.modifierMenuLayout;
      // Kept as a plain View because it is only handed to the child binding's bind, which does its
      // own lookups and its own LinearLayout cast.
      View modifierMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierMenuLayout == null) {
        break missingId;
      }
      // If this view lacks one of the four views that bind requires, or is not a LinearLayout, the
      // exception propagates from here. The outer id and the lookups below are skipped, so an
      // inner miss is reported ahead of, e.g., a missing viewMenuItemLayout.
      OrderRightContentsModifiermenuBinding binding_modifierMenuLayout = OrderRightContentsModifiermenuBinding.bind(modifierMenuLayout);

      // Resource ids rlayout_menu and rlayout_pager carry underscores, while the fields drop them;
      // the error message uses the resource form.
      id = R.id.rlayout_menu;
      RelativeLayout rlayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutMenu == null) {
        break missingId;
      }

      id = R.id.rlayout_pager;
      RelativeLayout rlayoutPager = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutPager == null) {
        break missingId;
      }

      id = R.id.setMenuLayout;
      View setMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMenuLayout == null) {
        break missingId;
      }
      // Any exception from this bind ends this method directly, bypassing the missingId block.
      OrderRightContentsSetmenuBinding binding_setMenuLayout = OrderRightContentsSetmenuBinding.bind(setMenuLayout);

      id = R.id.viewMenuGrpLayout;
      RecyclerViewEx viewMenuGrpLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuGrpLayout == null) {
        break missingId;
      }

      id = R.id.viewMenuItemLayout;
      ViewPager2Ex viewMenuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuItemLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here after
      // all lookups have passed.
      return new OrderRightContentsMenuBinding((LinearLayout) rootView, discountUnitMvLeft,
          discountUnitMvLeftBg, discountUnitMvRight, discountUnitMvRightBg, lDiscountUnitMv,
          menuLayout, binding_modifierMenuLayout, rlayoutMenu, rlayoutPager, binding_setMenuLayout,
          viewMenuGrpLayout, viewMenuItemLayout);
    }
    // Reached only through a break from a direct lookup, never from a failure inside a child
    // binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
