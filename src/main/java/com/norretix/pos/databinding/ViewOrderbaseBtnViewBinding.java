/*
 * Holds typed references into the view tree of R.layout.view_orderbase_btn_view: six TextViews
 * (addQty, subtractQty, qtyChange, voidAll, voidLineItem, orderItemManual), each paired with a
 * RelativeLayout of the same stem plus "Top". Both inflate overloads build the tree and pass it to
 * bind, which can also wrap a tree the caller already has. bind looks up every id once, in a fixed
 * order. It either returns a binding whose fields are all non-null or throws, naming the first id
 * it could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewOrderbaseBtnViewBinding implements ViewBinding {
  /**
   * bind only produces a binding when the root it is given can be cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView and its "Top" RelativeLayout are looked up separately, so either one being
   * absent makes the whole bind fail.
   */
  @NonNull
  public final TextView addQty;

  @NonNull
  public final RelativeLayout addQtyTop;

  @NonNull
  public final TextView orderItemManual;

  @NonNull
  public final RelativeLayout orderItemManualTop;

  @NonNull
  public final TextView qtyChange;

  @NonNull
  public final RelativeLayout qtyChangeTop;

  @NonNull
  public final TextView subtractQty;

  @NonNull
  public final RelativeLayout subtractQtyTop;

  @NonNull
  public final TextView voidAll;

  @NonNull
  public final RelativeLayout voidAllTop;

  @NonNull
  public final TextView voidLineItem;

  @NonNull
  public final RelativeLayout voidLineItemTop;

  /**
   * Private, so every binding comes from bind, which has already checked each argument for null.
   */
  private ViewOrderbaseBtnViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addQty,
      @NonNull RelativeLayout addQtyTop, @NonNull TextView orderItemManual,
      @NonNull RelativeLayout orderItemManualTop, @NonNull TextView qtyChange,
      @NonNull RelativeLayout qtyChangeTop, @NonNull TextView subtractQty,
      @NonNull RelativeLayout subtractQtyTop, @NonNull TextView voidAll,
      @NonNull RelativeLayout voidAllTop, @NonNull TextView voidLineItem,
      @NonNull RelativeLayout voidLineItemTop) {
    this.rootView = rootView;
    this.addQty = addQty;
    this.addQtyTop = addQtyTop;
    this.orderItemManual = orderItemManual;
    this.orderItemManualTop = orderItemManualTop;
    this.qtyChange = qtyChange;
    this.qtyChangeTop = qtyChangeTop;
    this.subtractQty = subtractQty;
    this.subtractQtyTop = subtractQtyTop;
    this.voidAll = voidAll;
    this.voidAllTop = voidAllTop;
    this.voidLineItem = voidLineItem;
    this.voidLineItemTop = voidLineItemTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderbaseBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the inflated view, and bind needs the inflated view; parent is still passed so the
    // root's layout params are built from it.
    View root = inflater.inflate(R.layout.view_orderbase_btn_view, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the new view is still attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseBtnViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.addQty;
      TextView addQty = ViewBindings.findChildViewById(rootView, id);
      if (addQty == null) {
        break missingId;
      }

      id = R.id.addQtyTop;
      RelativeLayout addQtyTop = ViewBindings.findChildViewById(rootView, id);
      if (addQtyTop == null) {
        break missingId;
      }

      id = R.id.orderItemManual;
      TextView orderItemManual = ViewBindings.findChildViewById(rootView, id);
      if (orderItemManual == null) {
        break missingId;
      }

      id = R.id.orderItemManualTop;
      RelativeLayout orderItemManualTop = ViewBindings.findChildViewById(rootView, id);
      if (orderItemManualTop == null) {
        break missingId;
      }

      id = R.id.qtyChange;
      TextView qtyChange = ViewBindings.findChildViewById(rootView, id);
      if (qtyChange == null) {
        break missingId;
      }

      id = R.id.qtyChangeTop;
      RelativeLayout qtyChangeTop = ViewBindings.findChildViewById(rootView, id);
      if (qtyChangeTop == null) {
        break missingId;
      }

      id = R.id.subtractQty;
      TextView subtractQty = ViewBindings.findChildViewById(rootView, id);
      if (subtractQty == null) {
        break missingId;
      }

      id = R.id.subtractQtyTop;
      RelativeLayout subtractQtyTop = ViewBindings.findChildViewById(rootView, id);
      if (subtractQtyTop == null) {
        break missingId;
      }

      id = R.id.voidAll;
      TextView voidAll = ViewBindings.findChildViewById(rootView, id);
      if (voidAll == null) {
        break missingId;
      }

      id = R.id.voidAllTop;
      RelativeLayout voidAllTop = ViewBindings.findChildViewById(rootView, id);
      if (voidAllTop == null) {
        break missingId;
      }

      id = R.id.voidLineItem;
      TextView voidLineItem = ViewBindings.findChildViewById(rootView, id);
      if (voidLineItem == null) {
        break missingId;
      }

      id = R.id.voidLineItemTop;
      RelativeLayout voidLineItemTop = ViewBindings.findChildViewById(rootView, id);
      if (voidLineItemTop == null) {
        break missingId;
      }

      return new ViewOrderbaseBtnViewBinding((RelativeLayout) rootView, addQty, addQtyTop,
          orderItemManual, orderItemManualTop, qtyChange, qtyChangeTop, subtractQty, subtractQtyTop,
          voidAll, voidAllTop, voidLineItem, voidLineItemTop);
    }
    // getResourceName gives the full "package:type/entry" form. For example, the name ends in
    // ":id/voidAll" when voidAll is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
