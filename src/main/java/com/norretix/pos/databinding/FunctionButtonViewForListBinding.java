/*
 * Holds the list variant of the function button: a RelativeLayout root with only an icon, a Button
 * and a ToggleButton. It looks them up by the same btnIcon, funcBtn and funcToggleBtn ids as
 * FunctionButtonViewBinding, but has no title text or generic view. inflate defers to bind, which
 * either builds the binding or throws, naming the first absent id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FunctionButtonViewForListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final Button funcBtn;

  @NonNull
  public final ToggleButton funcToggleBtn;

  private FunctionButtonViewForListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnIcon, @NonNull Button funcBtn, @NonNull ToggleButton funcToggleBtn) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.funcBtn = funcBtn;
    this.funcToggleBtn = funcToggleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionButtonViewForListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionButtonViewForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates function_button_view_for_list without attaching, so the result is the inflated
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.function_button_view_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionButtonViewForListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.btnIcon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.funcBtn;
      Button funcBtn = ViewBindings.findChildViewById(rootView, id);
      if (funcBtn == null) {
        break missingId;
      }

      // Example: if funcToggleBtn is absent, the two earlier lookups succeed, id stays at
      // R.id.funcToggleBtn, and the error below names it.
      id = R.id.funcToggleBtn;
      ToggleButton funcToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (funcToggleBtn == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, and any other root type throws a ClassCastException.
      return new FunctionButtonViewForListBinding((RelativeLayout) rootView, btnIcon, funcBtn,
          funcToggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
