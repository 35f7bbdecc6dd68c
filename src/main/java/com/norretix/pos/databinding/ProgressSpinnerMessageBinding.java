/*
 * Binds the progress_spinner_message layout's ProgressBar and message TextView, plus its
 * LinearLayout root, into final fields. inflate creates the tree and calls bind. bind finds both
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ProgressSpinnerMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvMsg;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ProgressSpinnerMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSpinnerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSpinnerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the layout root comes back. The parent only shapes its layout params,
    // and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_spinner_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSpinnerMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // progressBar1 is looked up first, so if both ids are absent the error names progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups, so a root of another class
      // throws ClassCastException here.
      return new ProgressSpinnerMessageBinding((LinearLayout) rootView, progressBar1, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
