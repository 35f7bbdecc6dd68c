/*
 * Binds the recall_saleitemlist_item layout, a LinearLayout row holding discount, product name,
 * quantity and sales price text views, to typed fields. Both inflate overloads hand the newly
 * inflated view to bind. bind looks each child up by id in a fixed order and constructs the
 * binding only when all four are present. Otherwise it throws with the resource name of the first
 * missing id. getRoot returns the row itself for the caller to place in a parent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RecallSaleitemlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recallOrderitemlistItemdiscount;

  @NonNull
  public final TextView recallOrderitemlistProductname;

  @NonNull
  public final TextView recallOrderitemlistQty;

  @NonNull
  public final TextView recallOrderitemlistSalesprice;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private RecallSaleitemlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recallOrderitemlistItemdiscount,
      @NonNull TextView recallOrderitemlistProductname, @NonNull TextView recallOrderitemlistQty,
      @NonNull TextView recallOrderitemlistSalesprice) {
    this.rootView = rootView;
    this.recallOrderitemlistItemdiscount = recallOrderitemlistItemdiscount;
    this.recallOrderitemlistProductname = recallOrderitemlistProductname;
    this.recallOrderitemlistQty = recallOrderitemlistQty;
    this.recallOrderitemlistSalesprice = recallOrderitemlistSalesprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallSaleitemlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallSaleitemlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but parent still gives the root its layout
    // parameters. addView below attaches it when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.recall_saleitemlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallSaleitemlistItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order discount, name, quantity, price. The first null breaks out with id
    // set to that view's id. So if quantity and price are both absent, the message names only
    // recall_orderitemlist_qty.
    missingId: {
      id = R.id.recall_orderitemlist_itemdiscount;
      TextView recallOrderitemlistItemdiscount = ViewBindings.findChildViewById(rootView, id);
      if (recallOrderitemlistItemdiscount == null) {
        break missingId;
      }

      id = R.id.recall_orderitemlist_productname;
      TextView recallOrderitemlistProductname = ViewBindings.findChildViewById(rootView, id);
      if (recallOrderitemlistProductname == null) {
        break missingId;
      }

      id = R.id.recall_orderitemlist_qty;
      TextView recallOrderitemlistQty = ViewBindings.findChildViewById(rootView, id);
      if (recallOrderitemlistQty == null) {
        break missingId;
      }

      id = R.id.recall_orderitemlist_salesprice;
      TextView recallOrderitemlistSalesprice = ViewBindings.findChildViewById(rootView, id);
      if (recallOrderitemlistSalesprice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, as the getRoot type promises.
      return new RecallSaleitemlistItemBinding((LinearLayout) rootView,
          recallOrderitemlistItemdiscount, recallOrderitemlistProductname, recallOrderitemlistQty,
          recallOrderitemlistSalesprice);
    }
    // getResourceName turns the int id into its full resource name for the message, so the failure
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
