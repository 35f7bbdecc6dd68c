/*
 * Holds typed references to the views of the choice_dlg_fragment layout, whose root is a
 * FrameLayout. inflate creates the tree and hands it to bind. bind checks six IDs in order,
 * throwing at the first absent one, and the private constructor keeps the found views in final
 * fields. Each call yields a new instance bound to the tree it receives.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ChoiceDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * In this layout the cancel control is an ImageView, whereas ChoiceDlgVerticalFragmentBinding
   * types the same ID as a Button.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout choiceAreaFrm;

  @NonNull
  public final LinearLayout choiceDlgFrm;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final TextView tvTitle;

  private ChoiceDlgFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull LinearLayout choiceAreaFrm, @NonNull LinearLayout choiceDlgFrm,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull Button selectBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.choiceAreaFrm = choiceAreaFrm;
    this.choiceDlgFrm = choiceDlgFrm;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.selectBtn = selectBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.choice_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the ID of the first missing view. For
    // example, if every view except tvTitle is found, the exception names R.id.tvTitle.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choiceAreaFrm;
      LinearLayout choiceAreaFrm = ViewBindings.findChildViewById(rootView, id);
      if (choiceAreaFrm == null) {
        break missingId;
      }

      id = R.id.choiceDlgFrm;
      LinearLayout choiceDlgFrm = ViewBindings.findChildViewById(rootView, id);
      if (choiceDlgFrm == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new ChoiceDlgFragmentBinding((FrameLayout) rootView, cancelBtn, choiceAreaFrm,
          choiceDlgFrm, horizontalScrollView1, selectBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that includes the resource name of the
    // absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
