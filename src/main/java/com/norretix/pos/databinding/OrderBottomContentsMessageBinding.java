/*
 * Wraps the inflated order_bottom_contents_message layout, whose only bound view is its root
 * LinearLayout. inflate creates the view and passes it to bind, which wraps it without any child
 * lookups.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class OrderBottomContentsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContentLayout;

  private OrderBottomContentsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBottomContentsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBottomContentsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_bottom_contents_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBottomContentsMessageBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to resolve, so the root is cast once and stored as both rootView and
    // bottomContentLayout; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout bottomContentLayout = (LinearLayout) rootView;

    return new OrderBottomContentsMessageBinding((LinearLayout) rootView, bottomContentLayout);
  }
}
