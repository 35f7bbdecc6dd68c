/*
 * Binds the retail_order_right_contents_manual layout, a RelativeLayout holding ten required
 * children: three ToggleButtons, a back Button, two LinearLayouts and four views of the app's own
 * layout classes. Callers obtain an instance through inflate, which inflates and then delegates,
 * or through bind on an existing root. bind resolves the children one id at a time and fails on
 * the first one absent. The resulting object only holds references and does no work of its own.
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

import com.norretix.pos.R;
import com.norretix.pos.order.ManualFunctionsLayout_;
import com.norretix.pos.order.ManualItemDiscountLayout_;
import com.norretix.pos.order.manual.ManualPriceChangeLayout_;
import com.norretix.pos.salon.sales.coupon.SalonSalesCouponLayout_;

public final class RetailOrderRightContentsManualBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout after all children are found; a root of
   * another class fails with a ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById is generic, so its result is cast to the declared type on assignment in bind; a
   * view with this id but of another class raises ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final SalonSalesCouponLayout_ couponLayout;

  @NonNull
  public final ToggleButton functionBtn;

  @NonNull
  public final ManualFunctionsLayout_ functionsLayout;

  @NonNull
  public final ToggleButton itemDiscountBtn;

  @NonNull
  public final ManualItemDiscountLayout_ itemDiscountLayout;

  @NonNull
  public final LinearLayout itemFunctBtnLayout;

  @NonNull
  public final Button mlayoutBackBtn;

  @NonNull
  public final LinearLayout mlayoutFuncLayout;

  @NonNull
  public final ToggleButton priceChangeBtn;

  @NonNull
  public final ManualPriceChangeLayout_ priceChangeLayout;

  /**
   * Private, so every instance comes from bind with all ten children already found.
   */
  private RetailOrderRightContentsManualBinding(@NonNull RelativeLayout rootView,
      @NonNull SalonSalesCouponLayout_ couponLayout, @NonNull ToggleButton functionBtn,
      @NonNull ManualFunctionsLayout_ functionsLayout, @NonNull ToggleButton itemDiscountBtn,
      @NonNull ManualItemDiscountLayout_ itemDiscountLayout,
      @NonNull LinearLayout itemFunctBtnLayout, @NonNull Button mlayoutBackBtn,
      @NonNull LinearLayout mlayoutFuncLayout, @NonNull ToggleButton priceChangeBtn,
      @NonNull ManualPriceChangeLayout_ priceChangeLayout) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.functionBtn = functionBtn;
    this.functionsLayout = functionsLayout;
    this.itemDiscountBtn = itemDiscountBtn;
    this.itemDiscountLayout = itemDiscountLayout;
    this.itemFunctBtnLayout = itemFunctBtnLayout;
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
  public static RetailOrderRightContentsManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent is used for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailOrderRightContentsManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the inflated root, not the parent; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.retail_order_right_contents_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailOrderRightContentsManualBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the exact id that failed.
    int id;
    // Each null result breaks out here, jumping past the return to the exception; the checks run
    // in declaration order, so only the first absent id is reported.
    missingId: {
      id = R.id.couponLayout;
      SalonSalesCouponLayout_ couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.functionBtn;
      ToggleButton functionBtn = rootView.findViewById(id);
      if (functionBtn == null) {
        break missingId;
      }

      id = R.id.functionsLayout;
      ManualFunctionsLayout_ functionsLayout = rootView.findViewById(id);
      if (functionsLayout == null) {
        break missingId;
      }

      id = R.id.itemDiscountBtn;
      ToggleButton itemDiscountBtn = rootView.findViewById(id);
      if (itemDiscountBtn == null) {
        break missingId;
      }

      id = R.id.itemDiscountLayout;
      ManualItemDiscountLayout_ itemDiscountLayout = rootView.findViewById(id);
      if (itemDiscountLayout == null) {
        break missingId;
      }

      id = R.id.itemFunctBtnLayout;
      LinearLayout itemFunctBtnLayout = rootView.findViewById(id);
      if (itemFunctBtnLayout == null) {
        break missingId;
      }

      id = R.id.mlayoutBackBtn;
      Button mlayoutBackBtn = rootView.findViewById(id);
      if (mlayoutBackBtn == null) {
        break missingId;
      }

      id = R.id.mlayoutFuncLayout;
      LinearLayout mlayoutFuncLayout = rootView.findViewById(id);
      if (mlayoutFuncLayout == null) {
        break missingId;
      }

      id = R.id.priceChangeBtn;
      ToggleButton priceChangeBtn = rootView.findViewById(id);
      if (priceChangeBtn == null) {
        break missingId;
      }

      id = R.id.priceChangeLayout;
      ManualPriceChangeLayout_ priceChangeLayout = rootView.findViewById(id);
      if (priceChangeLayout == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null.
      return new RetailOrderRightContentsManualBinding((RelativeLayout) rootView, couponLayout,
          functionBtn, functionsLayout, itemDiscountBtn, itemDiscountLayout, itemFunctBtnLayout,
          mlayoutBackBtn, mlayoutFuncLayout, priceChangeBtn, priceChangeLayout);
    }
    // Converts the numeric id to its resource name, e.g. a missing R.id.priceChangeBtn gives a
    // name ending in id/priceChangeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
