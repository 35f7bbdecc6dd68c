/*
 * Binds the app_version_view layout: a LinearLayout root with a single TextView, tvAppver. inflate
 * builds the tree, and bind checks that the one child exists before wrapping it.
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

public final class AppVersionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppver;

  private AppVersionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppver) {
    this.rootView = rootView;
    this.tvAppver = tvAppver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVersionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVersionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.app_version_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVersionViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block has a single exit. If tvAppver is absent, id still holds its
    // ID for the error message below.
    missingId: {
      id = R.id.tvAppver;
      TextView tvAppver = ViewBindings.findChildViewById(rootView, id);
      if (tvAppver == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppVersionViewBinding((LinearLayout) rootView, tvAppver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
