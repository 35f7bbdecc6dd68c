/*
 * Binds the views of the salon_function_button_view layout, a RelativeLayout root holding an
 * ImageView and a ToggleButton, to typed final fields. Both inflate overloads end in bind, which
 * looks up each child by id and only then calls the private constructor, so an instance never
 * holds a null view.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonFunctionButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final ToggleButton funcToggleBtn;

  private SalonFunctionButtonViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnIcon, @NonNull ToggleButton funcToggleBtn) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.funcToggleBtn = funcToggleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonFunctionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonFunctionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.salon_function_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonFunctionButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the first view
    // not found, which the code after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.btnIcon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.funcToggleBtn;
      ToggleButton funcToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (funcToggleBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new SalonFunctionButtonViewBinding((RelativeLayout) rootView, btnIcon,
          funcToggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
