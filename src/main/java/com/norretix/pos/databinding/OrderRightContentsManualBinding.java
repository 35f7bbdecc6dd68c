/*
 * Binds the views of the order_right_contents_manual layout to typed fields, so callers need no
 * findViewById calls. inflate builds the view tree from the layout and passes its root to bind.
 * bind looks up eleven required children by id in a fixed order, and either builds an instance
 * holding them or throws, naming the first id it could not find. Every field is final and set once
 * in the private constructor, so an instance always holds a full set of non-null views and no
 * other state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.order.manual.ManualHoldTimeLayout_;
import com.norretix.pos.order.manual.ManualItemDiscountLayout_;
import com.norretix.pos.order.manual.ManualKitchenMemoLayout_;
import com.norretix.pos.order.manual.ManualPriceChangeLayout_;

public final class OrderRightContentsManualBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to RelativeLayout; getRoot hands this same object
   * back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton holdTimeBtn;

  @NonNull
  public final ManualHoldTimeLayout_ holdTimeLayout;

  @NonNull
  public final ToggleButton itemDiscountBtn;

  @NonNull
  public final ManualItemDiscountLayout_ itemDiscountLayout;

  @NonNull
  public final LinearLayout itemFunctBtnLayout;

  @NonNull
  public final ToggleButton kitchenMemoBtn;

  @NonNull
  public final ManualKitchenMemoLayout_ kitchenMemoLayout;

  @NonNull
  public final Button mlayoutBackBtn;

  @NonNull
  public final LinearLayout mlayoutFuncLayout;

  @NonNull
  public final ToggleButton priceChangeBtn;

  @NonNull
  public final ManualPriceChangeLayout_ priceChangeLayout;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private OrderRightContentsManualBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton holdTimeBtn, @NonNull ManualHoldTimeLayout_ holdTimeLayout,
      @NonNull ToggleButton itemDiscountBtn,
      @NonNull ManualItemDiscountLayout_ itemDiscountLayout,
      @NonNull LinearLayout itemFunctBtnLayout, @NonNull ToggleButton kitchenMemoBtn,
      @NonNull ManualKitchenMemoLayout_ kitchenMemoLayout, @NonNull Button mlayoutBackBtn,
      @NonNull LinearLayout mlayoutFuncLayout, @NonNull ToggleButton priceChangeBtn,
      @NonNull ManualPriceChangeLayout_ priceChangeLayout) {
    this.rootView = rootView;
    this.holdTimeBtn = holdTimeBtn;
    this.holdTimeLayout = holdTimeLayout;
    this.itemDiscountBtn = itemDiscountBtn;
    this.itemDiscountLayout = itemDiscountLayout;
    this.itemFunctBtnLayout = itemFunctBtnLayout;
    this.kitchenMemoBtn = kitchenMemoBtn;
    this.kitchenMemoLayout = kitchenMemoLayout;
    this.mlayoutBackBtn = mlayoutBackBtn;
    this.mlayoutFuncLayout = mlayoutFuncLayout;
    this.priceChangeBtn = priceChangeBtn;
    this.priceChangeLayout = priceChangeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and its XML layout_ attributes get no
    // LayoutParams; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's LayoutParams are generated from it. Attaching stays
    // false because inflate would otherwise return the parent, not the layout root that bind must
    // receive.
    View root = inflater.inflate(R.layout.order_right_contents_manual, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsManualBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent view is reported: if both holdTimeBtn
      // and priceChangeLayout are missing, the message names holdTimeBtn.
      id = R.id.holdTimeBtn;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      ToggleButton holdTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (holdTimeBtn == null) {
        break missingId;
      }

      id = R.id.holdTimeLayout;
      ManualHoldTimeLayout_ holdTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdTimeLayout == null) {
        break missingId;
      }

      id = R.id.itemDiscountBtn;
      ToggleButton itemDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountBtn == null) {
        break missingId;
      }

      id = R.id.itemDiscountLayout;
      ManualItemDiscountLayout_ itemDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountLayout == null) {
        break missingId;
      }

      id = R.id.itemFunctBtnLayout;
      LinearLayout itemFunctBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFunctBtnLayout == null) {
        break missingId;
      }

      id = R.id.kitchenMemoBtn;
      ToggleButton kitchenMemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (kitchenMemoBtn == null) {
        break missingId;
      }

      id = R.id.kitchenMemoLayout;
      ManualKitchenMemoLayout_ kitchenMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitchenMemoLayout == null) {
        break missingId;
      }

      id = R.id.mlayoutBackBtn;
      Button mlayoutBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mlayoutBackBtn == null) {
        break missingId;
      }

      id = R.id.mlayoutFuncLayout;
      LinearLayout mlayoutFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (mlayoutFuncLayout == null) {
        break missingId;
      }

      id = R.id.priceChangeBtn;
      ToggleButton priceChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeBtn == null) {
        break missingId;
      }

      id = R.id.priceChangeLayout;
      ManualPriceChangeLayout_ priceChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child was found.
      return new OrderRightContentsManualBinding((RelativeLayout) rootView, holdTimeBtn,
          holdTimeLayout, itemDiscountBtn, itemDiscountLayout, itemFunctBtnLayout, kitchenMemoBtn,
          kitchenMemoLayout, mlayoutBackBtn, mlayoutFuncLayout, priceChangeBtn, priceChangeLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
