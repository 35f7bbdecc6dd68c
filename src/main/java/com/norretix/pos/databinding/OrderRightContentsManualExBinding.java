/*
 * Wraps the order_right_contents_manual_ex layout in typed fields, so code can reach its views
 * without repeated lookups. inflate creates the tree and delegates to bind. bind resolves twelve
 * required ids one after another, breaking out at the first miss and throwing with that id's
 * resource name. Only when all twelve resolve does it call the private constructor, so a returned
 * binding never holds a null view. Four of the fields are OrderBaseManualTabView instances and one
 * is a plain TextView, each fixed by the type of the local it is assigned to.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.order.manual.ManualHoldTimeLayout_;
import com.norretix.pos.order.manual.ManualItemDiscountLayout_;
import com.norretix.pos.order.manual.ManualKitchenMemoLayout_;
import com.norretix.pos.order.manual.ManualPriceChangeLayout_;
import com.norretix.pos.order.view.OrderBaseManualTabView;

public final class OrderRightContentsManualExBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the received view to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ManualHoldTimeLayout_ holdTimeLayout;

  @NonNull
  public final ManualItemDiscountLayout_ itemDiscountLayout;

  @NonNull
  public final LinearLayout itemFunctBtnLayout;

  @NonNull
  public final ManualKitchenMemoLayout_ kitchenMemoLayout;

  @NonNull
  public final RelativeLayout mlayoutBackBtn;

  @NonNull
  public final LinearLayout mlayoutFuncLayout;

  @NonNull
  public final ManualPriceChangeLayout_ priceChangeLayout;

  @NonNull
  public final TextView txtLayoutBackBtn;

  @NonNull
  public final OrderBaseManualTabView viewHoldTimeBtn;

  @NonNull
  public final OrderBaseManualTabView viewItemDiscountBtn;

  @NonNull
  public final OrderBaseManualTabView viewKitchenMemoBtn;

  @NonNull
  public final OrderBaseManualTabView viewPriceChangeBtn;

  private OrderRightContentsManualExBinding(@NonNull RelativeLayout rootView,
      @NonNull ManualHoldTimeLayout_ holdTimeLayout,
      @NonNull ManualItemDiscountLayout_ itemDiscountLayout,
      @NonNull LinearLayout itemFunctBtnLayout,
      @NonNull ManualKitchenMemoLayout_ kitchenMemoLayout, @NonNull RelativeLayout mlayoutBackBtn,
      @NonNull LinearLayout mlayoutFuncLayout, @NonNull ManualPriceChangeLayout_ priceChangeLayout,
      @NonNull TextView txtLayoutBackBtn, @NonNull OrderBaseManualTabView viewHoldTimeBtn,
      @NonNull OrderBaseManualTabView viewItemDiscountBtn,
      @NonNull OrderBaseManualTabView viewKitchenMemoBtn,
      @NonNull OrderBaseManualTabView viewPriceChangeBtn) {
    this.rootView = rootView;
    this.holdTimeLayout = holdTimeLayout;
    this.itemDiscountLayout = itemDiscountLayout;
    this.itemFunctBtnLayout = itemFunctBtnLayout;
    this.kitchenMemoLayout = kitchenMemoLayout;
    this.mlayoutBackBtn = mlayoutBackBtn;
    this.mlayoutFuncLayout = mlayoutFuncLayout;
    this.priceChangeLayout = priceChangeLayout;
    this.txtLayoutBackBtn = txtLayoutBackBtn;
    this.viewHoldTimeBtn = viewHoldTimeBtn;
    this.viewItemDiscountBtn = viewItemDiscountBtn;
    this.viewKitchenMemoBtn = viewKitchenMemoBtn;
    this.viewPriceChangeBtn = viewPriceChangeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsManualExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root has no parent and no parent-derived LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsManualExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself; adding it to parent
    // afterwards gives the same placement while keeping the value bind expects.
    View root = inflater.inflate(R.layout.order_right_contents_manual_ex, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsManualExBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so after any break the variable holds exactly
      // the id that failed.
      id = R.id.holdTimeLayout;
      // findChildViewById is generic, so the result is cast to the local's declared type; a view
      // with this id but another class throws ClassCastException here rather than breaking out.
      ManualHoldTimeLayout_ holdTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdTimeLayout == null) {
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

      id = R.id.kitchenMemoLayout;
      ManualKitchenMemoLayout_ kitchenMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitchenMemoLayout == null) {
        break missingId;
      }

      id = R.id.mlayoutBackBtn;
      RelativeLayout mlayoutBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mlayoutBackBtn == null) {
        break missingId;
      }

      id = R.id.mlayoutFuncLayout;
      LinearLayout mlayoutFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (mlayoutFuncLayout == null) {
        break missingId;
      }

      id = R.id.priceChangeLayout;
      ManualPriceChangeLayout_ priceChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeLayout == null) {
        break missingId;
      }

      // The resource id is txt_layoutBackBtn while the field is txtLayoutBackBtn; the name in the
      // error message follows the resource id.
      id = R.id.txt_layoutBackBtn;
      TextView txtLayoutBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutBackBtn == null) {
        break missingId;
      }

      // The four tab views are looked up like any other child; a missing one stops the sequence
      // just as a missing layout does.
      id = R.id.viewHoldTimeBtn;
      OrderBaseManualTabView viewHoldTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewHoldTimeBtn == null) {
        break missingId;
      }

      id = R.id.viewItemDiscountBtn;
      OrderBaseManualTabView viewItemDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDiscountBtn == null) {
        break missingId;
      }

      id = R.id.viewKitchenMemoBtn;
      OrderBaseManualTabView viewKitchenMemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewKitchenMemoBtn == null) {
        break missingId;
      }

      id = R.id.viewPriceChangeBtn;
      OrderBaseManualTabView viewPriceChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceChangeBtn == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new OrderRightContentsManualExBinding((RelativeLayout) rootView, holdTimeLayout,
          itemDiscountLayout, itemFunctBtnLayout, kitchenMemoLayout, mlayoutBackBtn,
          mlayoutFuncLayout, priceChangeLayout, txtLayoutBackBtn, viewHoldTimeBtn,
          viewItemDiscountBtn, viewKitchenMemoBtn, viewPriceChangeBtn);
    }
    // Runs only after a break. It resolves the failed id to a readable resource name, e.g. one
    // ending in layout id viewKitchenMemoBtn if that was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
