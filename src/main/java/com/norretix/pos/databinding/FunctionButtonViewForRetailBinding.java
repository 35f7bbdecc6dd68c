/*
 * Inflates or wraps the function_button_view_for_retail layout and hands back typed references to
 * its RelativeLayout root and three children: an ImageView, a Button and a ToggleButton. Both
 * inflate overloads funnel into bind, which looks each child up by id in a fixed order and either
 * builds the holder or throws naming the first id it could not find, so a caller that gets an
 * instance can use every field without null checks.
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

public final class FunctionButtonViewForRetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final Button funcBtn;

  @NonNull
  public final ToggleButton funcToggleBtn;

  private FunctionButtonViewForRetailBinding(@NonNull RelativeLayout rootView,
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
  public static FunctionButtonViewForRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionButtonViewForRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root and only uses parent for its layout params; a true attachToParent needs a non-null
    // parent, since addView is called on it next.
    View root = inflater.inflate(R.layout.function_button_view_for_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionButtonViewForRetailBinding bind(@NonNull View rootView) {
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

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException even after all three children were found.
      return new FunctionButtonViewForRetailBinding((RelativeLayout) rootView, btnIcon, funcBtn,
          funcToggleBtn);
    }
    // id still holds the failed lookup: with no funcToggleBtn in the layout, the first two checks
    // pass and the message ends in id/funcToggleBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
