/*
 * Wraps a function button layout with a RelativeLayout root that holds an icon, a plain Button, a
 * ToggleButton, a generic view and a title text. Both inflate overloads end in bind. bind resolves
 * the five children in turn and throws, naming the first absent id, if one is missing; otherwise
 * the private constructor stores them.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FunctionButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final Button funcBtn;

  @NonNull
  public final ToggleButton funcToggleBtn;

  /**
   * Declared as a plain View, so any widget type with the not_support_fun_btn id satisfies the
   * lookup, and callers get only View methods on it.
   */
  @NonNull
  public final View notSupportFunBtn;

  @NonNull
  public final TextView tvTitle;

  private FunctionButtonViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnIcon,
      @NonNull Button funcBtn, @NonNull ToggleButton funcToggleBtn,
      @NonNull View notSupportFunBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.funcBtn = funcBtn;
    this.funcToggleBtn = funcToggleBtn;
    this.notSupportFunBtn = notSupportFunBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so the view handed to bind is the inflated root, not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.function_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionButtonViewBinding bind(@NonNull View rootView) {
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

      id = R.id.funcToggleBtn;
      ToggleButton funcToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (funcToggleBtn == null) {
        break missingId;
      }

      // Example: a layout lacking not_support_fun_btn passes the first three lookups and leaves id
      // at that resource, so the tv_title lookup never runs and the error names
      // not_support_fun_btn.
      id = R.id.not_support_fun_btn;
      View notSupportFunBtn = ViewBindings.findChildViewById(rootView, id);
      if (notSupportFunBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; reaching it means all five children were found.
      return new FunctionButtonViewBinding((RelativeLayout) rootView, btnIcon, funcBtn,
          funcToggleBtn, notSupportFunBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
