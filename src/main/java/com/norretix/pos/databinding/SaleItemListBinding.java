/*
 * Binds the sale_item_list layout to typed fields. inflate builds the view tree from that layout
 * resource and hands the root to bind. bind looks up four required children by id, then either
 * wraps them with the root in a new instance or throws, naming the first child it could not find.
 * The references are fixed at construction, so a binding stays tied to the one tree it was built
 * from.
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

public final class SaleItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionLinearLayout;

  @NonNull
  public final TextView itemAmt;

  @NonNull
  public final TextView itemCnt;

  @NonNull
  public final TextView itemlist;

  private SaleItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionLinearLayout, @NonNull TextView itemAmt,
      @NonNull TextView itemCnt, @NonNull TextView itemlist) {
    this.rootView = rootView;
    this.collectionLinearLayout = collectionLinearLayout;
    this.itemAmt = itemAmt;
    this.itemCnt = itemCnt;
    this.itemlist = itemlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container and is
    // placed wherever the caller chooses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens by hand just below. A
    // given parent still supplies layout params for the root. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.sale_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleItemListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.collectionLinearLayout;
      LinearLayout collectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinearLayout == null) {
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

      id = R.id.itemlist;
      TextView itemlist = ViewBindings.findChildViewById(rootView, id);
      if (itemlist == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type fails
      // with ClassCastException even when all four children were found.
      return new SaleItemListBinding((LinearLayout) rootView, collectionLinearLayout, itemAmt,
          itemCnt, itemlist);
    }
    // Example: with itemAmt and itemlist both absent, the message names itemAmt, because it is
    // checked before itemCnt and itemlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
