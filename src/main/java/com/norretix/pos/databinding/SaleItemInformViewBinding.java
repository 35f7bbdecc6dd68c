/*
 * Wraps one inflated sale_item_inform_view layout and keeps final references to its five named
 * child views, one LinearLayout and four TextViews. The inflate overloads pass the built tree to
 * bind. bind looks each id up in order and throws NullPointerException with the first missing id's
 * resource name, so a binding always holds non-null views.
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

public final class SaleItemInformViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionLinearLayout;

  @NonNull
  public final TextView deliveryInform;

  @NonNull
  public final TextView reNum;

  @NonNull
  public final TextView saleAmt;

  @NonNull
  public final TextView saleDate;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private SaleItemInformViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionLinearLayout, @NonNull TextView deliveryInform,
      @NonNull TextView reNum, @NonNull TextView saleAmt, @NonNull TextView saleDate) {
    this.rootView = rootView;
    this.collectionLinearLayout = collectionLinearLayout;
    this.deliveryInform = deliveryInform;
    this.reNum = reNum;
    this.saleAmt = saleAmt;
    this.saleDate = saleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleItemInformViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleItemInformViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row itself; parent only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.sale_item_inform_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleItemInformViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw with id still set to the failing value, e.g. R.id.reNum
    // when collectionLinearLayout and deliveryInform were found.
    missingId: {
      id = R.id.collectionLinearLayout;
      LinearLayout collectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryInform;
      TextView deliveryInform = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInform == null) {
        break missingId;
      }

      id = R.id.reNum;
      TextView reNum = ViewBindings.findChildViewById(rootView, id);
      if (reNum == null) {
        break missingId;
      }

      id = R.id.saleAmt;
      TextView saleAmt = ViewBindings.findChildViewById(rootView, id);
      if (saleAmt == null) {
        break missingId;
      }

      id = R.id.saleDate;
      TextView saleDate = ViewBindings.findChildViewById(rootView, id);
      if (saleDate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new SaleItemInformViewBinding((LinearLayout) rootView, collectionLinearLayout,
          deliveryInform, reNum, saleAmt, saleDate);
    }
    // The message names the id as package:type/entry, e.g. com.norretix.pos:id/saleDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
