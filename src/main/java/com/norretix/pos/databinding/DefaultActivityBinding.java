/*
 * Gives typed access to the default_activity layout: its root FrameLayout and one child frame,
 * contentsFrame. inflate builds the tree and passes the root to bind. bind looks up contentsFrame
 * and throws an exception naming that id if it is absent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class DefaultActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentsFrame;

  @NonNull
  public final FrameLayout testLayout;

  private DefaultActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentsFrame, @NonNull FrameLayout testLayout) {
    this.rootView = rootView;
    this.contentsFrame = contentsFrame;
    this.testLayout = testLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so root is always the layout's own FrameLayout that
    // bind casts, never the parent.
    View root = inflater.inflate(R.layout.default_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentsFrame;
      FrameLayout contentsFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentsFrame == null) {
        break missingId;
      }

      // testLayout is not looked up; it is the root view itself. It can never be missing and is
      // the same object that getRoot() returns, so changing one changes the other.
      FrameLayout testLayout = (FrameLayout) rootView;

      return new DefaultActivityBinding((FrameLayout) rootView, contentsFrame, testLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
