/*
 * Gives typed access to the four text views of the item_price_change_search_item_view layout,
 * named for a category, a product, a unit price and a changed price. inflate creates that layout
 * and hands it to bind, or bind is called on a root that is already inflated. An instance is
 * returned only when all four views exist under that root.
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

public final class ItemPriceChangeSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView changePrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private constructor; instances come only from bind, which passes views it has already checked.
   */
  private ItemPriceChangeSearchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView changePrice, @NonNull TextView productName,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.changePrice = changePrice;
    this.productName = productName;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceChangeSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceChangeSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only provides layout parameters, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_price_change_search_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceChangeSearchItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run categoryName, changePrice, productName, unitPrice; if changePrice is the first
    // one absent, id ends at R.id.changePrice, and productName and unitPrice are never looked up.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.changePrice;
      TextView changePrice = ViewBindings.findChildViewById(rootView, id);
      if (changePrice == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      return new ItemPriceChangeSearchItemViewBinding((LinearLayout) rootView, categoryName,
          changePrice, productName, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
