/*
 * Gives typed access to the views of the retail order right contents menu layout, including two
 * nested layouts that are each wrapped in their own binding class. inflate builds the view tree
 * and passes its root to bind, which can also be called on a view already inflated from that
 * layout. bind looks up each view by id, turns the two nested roots into their bindings, and
 * passes everything to the private constructor. If it cannot find a view, it throws instead,
 * naming the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RetailOrderRightContentsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout menuGrpLayout;

  @NonNull
  public final FrameLayout menuItemLayout;

  @NonNull
  public final LinearLayout menuItemMvFrm;

  @NonNull
  public final Button menuItemMvLeft;

  @NonNull
  public final LinearLayout menuItemMvLeftBg;

  @NonNull
  public final Button menuItemMvRight;

  @NonNull
  public final LinearLayout menuItemMvRightBg;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Holds the nested layout's binding object, not the view found under this id; the same applies
   * to setMenuLayout below.
   */
  @NonNull
  public final OrderRightContentsModifiermenuBinding modifierMenuLayout;

  @NonNull
  public final OrderRightContentsSetmenuBinding setMenuLayout;

  /**
   * Arguments are positional, and several neighbours share a type, such as menuItemMvLeft and
   * menuItemMvRight. A swapped pair in the call from bind would compile and store the wrong view.
   */
  private RetailOrderRightContentsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout menuGrpLayout, @NonNull FrameLayout menuItemLayout,
      @NonNull LinearLayout menuItemMvFrm, @NonNull Button menuItemMvLeft,
      @NonNull LinearLayout menuItemMvLeftBg, @NonNull Button menuItemMvRight,
      @NonNull LinearLayout menuItemMvRightBg, @NonNull LinearLayout menuLayout,
      @NonNull OrderRightContentsModifiermenuBinding modifierMenuLayout,
      @NonNull OrderRightContentsSetmenuBinding setMenuLayout) {
    this.rootView = rootView;
    this.menuGrpLayout = menuGrpLayout;
    this.menuItemLayout = menuItemLayout;
    this.menuItemMvFrm = menuItemMvFrm;
    this.menuItemMvLeft = menuItemMvLeft;
    this.menuItemMvLeftBg = menuItemMvLeftBg;
    this.menuItemMvRight = menuItemMvRight;
    this.menuItemMvRightBg = menuItemMvRightBg;
    this.menuLayout = menuLayout;
    this.modifierMenuLayout = modifierMenuLayout;
    this.setMenuLayout = setMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the outer view's layout_width and layout_height from the layout are dropped.
   */
  @NonNull
  public static RetailOrderRightContentsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build fitting layout params. attachToRoot stays false so
   * bind gets the layout's own root, and addView attaches it afterwards. attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static RetailOrderRightContentsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retail_order_right_contents_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the children of rootView, not rootView itself, and stop at the first absent
   * view. Example: with menuItemLayout and menuLayout both missing, only menuItemLayout is
   * reported, since it is checked second.
   */
  @NonNull
  public static RetailOrderRightContentsMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.menuGrpLayout;
      FrameLayout menuGrpLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpLayout == null) {
        break missingId;
      }

      id = R.id.menuItemLayout;
      FrameLayout menuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLayout == null) {
        break missingId;
      }

      id = R.id.menuItemMvFrm;
      LinearLayout menuItemMvFrm = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvFrm == null) {
        break missingId;
      }

      id = R.id.menuItemMvLeft;
      Button menuItemMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvLeft == null) {
        break missingId;
      }

      id = R.id.menuItemMvLeftBg;
      LinearLayout menuItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.menuItemMvRight;
      Button menuItemMvRight = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvRight == null) {
        break missingId;
      }

      id = R.id.menuItemMvRightBg;
      LinearLayout menuItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.modifierMenuLayout;
      // Taken as a plain View because only its presence is checked here. It is then passed whole
      // to the nested binding's bind, and only that result is kept.
      View modifierMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierMenuLayout == null) {
        break missingId;
      }
      // This runs before setMenuLayout is looked up, so if this call throws, the set menu view is
      // never checked.
      OrderRightContentsModifiermenuBinding binding_modifierMenuLayout = OrderRightContentsModifiermenuBinding.bind(modifierMenuLayout);

      id = R.id.setMenuLayout;
      View setMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMenuLayout == null) {
        break missingId;
      }
      OrderRightContentsSetmenuBinding binding_setMenuLayout = OrderRightContentsSetmenuBinding.bind(setMenuLayout);

      // Needs rootView to be a LinearLayout; any other type throws ClassCastException here, after
      // every lookup has passed.
      return new RetailOrderRightContentsMenuBinding((LinearLayout) rootView, menuGrpLayout,
          menuItemLayout, menuItemMvFrm, menuItemMvLeft, menuItemMvLeftBg, menuItemMvRight,
          menuItemMvRightBg, menuLayout, binding_modifierMenuLayout, binding_setMenuLayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
