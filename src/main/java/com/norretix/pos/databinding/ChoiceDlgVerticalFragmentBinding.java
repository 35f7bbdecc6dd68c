/*
 * Holds typed references to the views of the choice_dlg_vertical_fragment layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind. bind looks up five required IDs in
 * order and throws at the first one that is absent; otherwise it builds the instance through the
 * private constructor. Unlike ChoiceDlgFragmentBinding, it binds no title view and types cancelBtn
 * as a Button.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ChoiceDlgVerticalFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Button here, while the horizontal choice dialog binding uses an ImageView for the same ID.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout choiceAreaFrm;

  @NonNull
  public final LinearLayout choiceDlgFrm;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final Button selectBtn;

  private ChoiceDlgVerticalFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelBtn, @NonNull LinearLayout choiceAreaFrm,
      @NonNull LinearLayout choiceDlgFrm, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull Button selectBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.choiceAreaFrm = choiceAreaFrm;
    this.choiceDlgFrm = choiceDlgFrm;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDlgVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDlgVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; a true attachToParent then calls addView on
    // it, so the parent must not be null.
    View root = inflater.inflate(R.layout.choice_dlg_vertical_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDlgVerticalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break carries the failing ID out. For example,
    // if choiceDlgFrm is missing, the lookups stop after two successes and the message names
    // R.id.choiceDlgFrm.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five views were found; the root must be a FrameLayout for the cast
      // to succeed.
      return new ChoiceDlgVerticalFragmentBinding((FrameLayout) rootView, cancelBtn, choiceAreaFrm,
          choiceDlgFrm, horizontalScrollView1, selectBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException that carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
