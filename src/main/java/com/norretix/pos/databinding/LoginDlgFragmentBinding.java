/*
 * Wraps an inflated login_dlg_fragment layout, whose root must be a LinearLayout, and keeps a
 * direct reference to its exitBtn Button. Both inflate overloads end in bind, which searches for
 * the button once, so callers read exitBtn instead of walking the view tree again; if the button
 * is absent, bind throws NullPointerException naming the ID's resource.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class LoginDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exitBtn;

  private LoginDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button exitBtn) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached, so its layout params still come from parent. It is
   * then added by hand only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LoginDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDlgFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      return new LoginDlgFragmentBinding((LinearLayout) rootView, exitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
