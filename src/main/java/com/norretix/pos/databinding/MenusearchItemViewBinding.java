/*
 * Binds the menusearch_item_view layout, a LinearLayout root with three TextViews: categoryName,
 * productName and unitPrice. Both inflate overloads pass the new tree to bind, which finds the
 * three views in that order and constructs the binding only when all are present. Holding the
 * binding gives direct access to each text view without another lookup. The first missing ID ends
 * bind with a NullPointerException that names it.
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

public final class MenusearchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView unitPrice;

  /**
   * Only bind calls this constructor, after all three lookups succeed. It keeps the views exactly
   * as found.
   */
  private MenusearchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView productName, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.productName = productName;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenusearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; the root joins parent through addView,
   * and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MenusearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menusearch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenusearchItemViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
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

      // The cast demands a LinearLayout root; a different root type throws ClassCastException at
      // this point.
      return new MenusearchItemViewBinding((LinearLayout) rootView, categoryName, productName,
          unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
