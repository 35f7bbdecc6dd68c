/*
 * Holds typed references to the views of the choice_slip_item layout, whose root is a
 * LinearLayout. It contains column title texts, a ListView, a CheckBox and a total text. inflate
 * creates the tree and hands it to bind. bind verifies eight IDs in sequence, throwing at the
 * first one it cannot find, and the private constructor stores the views in final fields. Each
 * inflate or bind returns a separate instance, so several items can be bound at once without
 * sharing state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ChoiceSlipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderItemnameTitle;

  /**
   * A ListView nested inside this layout; the binding only exposes it and sets no adapter.
   */
  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderQtyTitle;

  @NonNull
  public final LinearLayout orderTitleFrm;

  @NonNull
  public final TextView orderUnitPriceTitle;

  /**
   * CheckBox exposed for callers to read or change its checked state; the binding attaches no
   * listener to it.
   */
  @NonNull
  public final CheckBox slipCheck;

  @NonNull
  public final TextView totalDue;

  private ChoiceSlipItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderItemnameTitle, @NonNull ListView orderListView,
      @NonNull TextView orderPriceTitle, @NonNull TextView orderQtyTitle,
      @NonNull LinearLayout orderTitleFrm, @NonNull TextView orderUnitPriceTitle,
      @NonNull CheckBox slipCheck, @NonNull TextView totalDue) {
    this.rootView = rootView;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderListView = orderListView;
    this.orderPriceTitle = orderPriceTitle;
    this.orderQtyTitle = orderQtyTitle;
    this.orderTitleFrm = orderTitleFrm;
    this.orderUnitPriceTitle = orderUnitPriceTitle;
    this.slipCheck = slipCheck;
    this.totalDue = totalDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceSlipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceSlipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens next when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.choice_slip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceSlipItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so leaving the block early keeps the missing ID. For
    // example, if the first six views are found but slipCheck is absent, the exception names
    // R.id.slipCheck and totalDue is never searched.
    missingId: {
      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderPriceTitle;
      TextView orderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderQtyTitle;
      TextView orderQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderQtyTitle == null) {
        break missingId;
      }

      id = R.id.orderTitleFrm;
      LinearLayout orderTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleFrm == null) {
        break missingId;
      }

      id = R.id.orderUnitPriceTitle;
      TextView orderUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.slipCheck;
      CheckBox slipCheck = ViewBindings.findChildViewById(rootView, id);
      if (slipCheck == null) {
        break missingId;
      }

      id = R.id.totalDue;
      TextView totalDue = ViewBindings.findChildViewById(rootView, id);
      if (totalDue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the item's root to be a
      // LinearLayout.
      return new ChoiceSlipItemBinding((LinearLayout) rootView, orderItemnameTitle, orderListView,
          orderPriceTitle, orderQtyTitle, orderTitleFrm, orderUnitPriceTitle, slipCheck, totalDue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException that carries its resource name, which
    // getResourceName resolves from the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
