/*
 * Wraps the row_select_posid layout, whose root is itself a RadioButton, so bind needs no child
 * lookup and only checks and casts the view it is given.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class RowSelectPosidBinding implements ViewBinding {
  /**
   * The same object as radioButtonDummy; both refer to the root RadioButton.
   */
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButtonDummy;

  private RowSelectPosidBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButtonDummy) {
    this.rootView = rootView;
    this.radioButtonDummy = radioButtonDummy;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectPosidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectPosidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_select_posid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectPosidBinding bind(@NonNull View rootView) {
    // Needed because the cast below would pass null through silently, letting null reach fields
    // declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RadioButton.
    RadioButton radioButtonDummy = (RadioButton) rootView;

    return new RowSelectPosidBinding((RadioButton) rootView, radioButtonDummy);
  }
}
