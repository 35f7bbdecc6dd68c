/*
 * Wraps one inflated sale_delivery_itme_list layout and keeps references to its five named child
 * views. Either inflate overload builds the tree and passes it to bind. bind resolves each id in
 * turn and throws NullPointerException naming the first one not found, so a binding exists only
 * when all five are present.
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

public final class SaleDeliveryItmeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is final and non-null once bind returns, because any null lookup aborts
   * construction.
   */
  @NonNull
  public final LinearLayout collectionTitleHearer;

  @NonNull
  public final TextView itemAmt;

  @NonNull
  public final TextView itemCnt;

  @NonNull
  public final TextView itmeName;

  @NonNull
  public final TextView orderDate;

  private SaleDeliveryItmeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionTitleHearer, @NonNull TextView itemAmt,
      @NonNull TextView itemCnt, @NonNull TextView itmeName, @NonNull TextView orderDate) {
    this.rootView = rootView;
    this.collectionTitleHearer = collectionTitleHearer;
    this.itemAmt = itemAmt;
    this.itemCnt = itemCnt;
    this.itmeName = itmeName;
    this.orderDate = orderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleDeliveryItmeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDeliveryItmeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself; parent, when given,
    // supplies only the root's layout params.
    View root = inflater.inflate(R.layout.sale_delivery_itme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDeliveryItmeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw, and id keeps the value that failed,
    // e.g. R.id.itemCnt if the first two lookups succeeded and the third did not.
    missingId: {
      id = R.id.collection_title_hearer;
      LinearLayout collectionTitleHearer = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleHearer == null) {
        break missingId;
      }

      id = R.id.itemAmt;
      TextView itemAmt = ViewBindings.findChildViewById(rootView, id);
      if (itemAmt == null) {
        break missingId;
      }

      id = R.id.itemCnt;
      TextView itemCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemCnt == null) {
        break missingId;
      }

      id = R.id.itmeName;
      TextView itmeName = ViewBindings.findChildViewById(rootView, id);
      if (itmeName == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws ClassCastException.
      return new SaleDeliveryItmeListBinding((LinearLayout) rootView, collectionTitleHearer,
          itemAmt, itemCnt, itmeName, orderDate);
    }
    // getResourceName gives the package:type/entry name, so the message reads like
    // com.norretix.pos:id/itmeName instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
