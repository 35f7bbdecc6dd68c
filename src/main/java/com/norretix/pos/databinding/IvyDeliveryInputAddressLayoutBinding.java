/*
 * Gives typed access to the thirteen required views of the ivy_delivery_input_address_layout
 * layout: two FrameLayouts, four Buttons and seven LinearLayouts, all under a LinearLayout root.
 * inflate produces the view tree and passes its root to bind, which looks each view up by id in a
 * fixed order and builds the binding only when every lookup succeeds. The menuGrp and menuItem
 * sets share one shape: a layout, an Mv frame, and a left and a right button, each button with its
 * own Bg layout. bind checks the menuGrp set first, then menuItem, then menuLayout.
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

public final class IvyDeliveryInputAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout menuGrpLayout;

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
   * Private, so bind is the only caller; it stores what bind found without checking again, which
   * is why bind must reject every null first.
   */
  private IvyDeliveryInputAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout menuGrpLayout, @NonNull LinearLayout menuGrpMvFrm,
      @NonNull Button menuGrpMvLeft, @NonNull LinearLayout menuGrpMvLeftBg,
      @NonNull Button menuGrpMvRight, @NonNull LinearLayout menuGrpMvRightBg,
      @NonNull FrameLayout menuItemLayout, @NonNull LinearLayout menuItemMvFrm,
      @NonNull Button menuItemMvLeft, @NonNull LinearLayout menuItemMvLeftBg,
      @NonNull Button menuItemMvRight, @NonNull LinearLayout menuItemMvRightBg,
      @NonNull LinearLayout menuLayout) {
    this.rootView = rootView;
    this.menuGrpLayout = menuGrpLayout;
    this.menuGrpMvFrm = menuGrpMvFrm;
    this.menuGrpMvLeft = menuGrpMvLeft;
    this.menuGrpMvLeftBg = menuGrpMvLeftBg;
    this.menuGrpMvRight = menuGrpMvRight;
    this.menuGrpMvRightBg = menuGrpMvRightBg;
    this.menuItemLayout = menuItemLayout;
    this.menuItemMvFrm = menuItemMvFrm;
    this.menuItemMvLeft = menuItemMvLeft;
    this.menuItemMvLeftBg = menuItemMvLeftBg;
    this.menuItemMvRight = menuItemMvRight;
    this.menuItemMvRightBg = menuItemMvRightBg;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvyDeliveryInputAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvyDeliveryInputAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating with false returns the layout's root instead of
    // parent, so bind always gets the view it needs.
    View root = inflater.inflate(R.layout.ivy_delivery_input_address_layout, parent, false);
    if (attachToParent) {
      // parent is used here without a check, so callers passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvyDeliveryInputAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the id that failed.
      id = R.id.menuGrpLayout;
      FrameLayout menuGrpLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpLayout == null) {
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

      // menuLayout comes last; if it and menuGrpLayout were both missing, the error names
      // menuGrpLayout, the first failure in this order.
      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that holds every view but is not a
      // LinearLayout fails at this cast with ClassCastException.
      return new IvyDeliveryInputAddressLayoutBinding((LinearLayout) rootView, menuGrpLayout,
          menuGrpMvFrm, menuGrpMvLeft, menuGrpMvLeftBg, menuGrpMvRight, menuGrpMvRightBg,
          menuItemLayout, menuItemMvFrm, menuItemMvLeft, menuItemMvLeftBg, menuItemMvRight,
          menuItemMvRightBg, menuLayout);
    }
    // For a missing menuItemMvLeft the message reads Missing required view with ID: followed by a
    // name in the form package:id/menuItemMvLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
