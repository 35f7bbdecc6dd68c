/*
 * Binds the order_right_contents_modifiermenu layout, a LinearLayout root holding two buttons and
 * two ListViews. inflate creates the tree and passes its root to bind. bind checks four ids in
 * order and throws on the first missing one. OrderRightContentsMenuBinding.bind also calls bind
 * directly with the view it finds under id modifierMenuLayout, so that view must meet the same
 * rules.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderRightContentsModifiermenuBinding implements ViewBinding {
  /**
   * Root of the layout; when reached through OrderRightContentsMenuBinding, this is the view found
   * there under id modifierMenuLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelModifierMenuBtn;

  @NonNull
  public final ListView modifierAddpriceListView;

  @NonNull
  public final ListView modifiermenuListView;

  @NonNull
  public final Button okModifierMenuBtn;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private OrderRightContentsModifiermenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelModifierMenuBtn, @NonNull ListView modifierAddpriceListView,
      @NonNull ListView modifiermenuListView, @NonNull Button okModifierMenuBtn) {
    this.rootView = rootView;
    this.cancelModifierMenuBtn = cancelModifierMenuBtn;
    this.modifierAddpriceListView = modifierAddpriceListView;
    this.modifiermenuListView = modifiermenuListView;
    this.okModifierMenuBtn = okModifierMenuBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsModifiermenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsModifiermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the addView below attaches it
    // only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.order_right_contents_modifiermenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsModifiermenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The four lookups run in this order, so if both buttons are missing, the message names
      // cancelModifierMenuBtn.
      id = R.id.cancelModifierMenuBtn;
      Button cancelModifierMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelModifierMenuBtn == null) {
        break missingId;
      }

      id = R.id.modifierAddpriceListView;
      ListView modifierAddpriceListView = ViewBindings.findChildViewById(rootView, id);
      if (modifierAddpriceListView == null) {
        break missingId;
      }

      id = R.id.modifiermenuListView;
      ListView modifiermenuListView = ViewBindings.findChildViewById(rootView, id);
      if (modifiermenuListView == null) {
        break missingId;
      }

      id = R.id.okModifierMenuBtn;
      Button okModifierMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (okModifierMenuBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout. From
      // OrderRightContentsMenuBinding.bind, that exception reaches its caller directly.
      return new OrderRightContentsModifiermenuBinding((LinearLayout) rootView, cancelModifierMenuBtn,
          modifierAddpriceListView, modifiermenuListView, okModifierMenuBtn);
    }
    // Reached only after a break; the message gives the full resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
