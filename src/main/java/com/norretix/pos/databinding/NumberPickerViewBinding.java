/*
 * Binds the number_picker_view layout, holding its NumberPicker and the cancel and OK buttons.
 * inflate builds the tree and calls bind, which resolves cancelBtn, numberPicker and okBtn in that
 * order. If any is absent, bind throws and names the first missing ID. The picker's range and
 * value are not touched here.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class NumberPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final Button okBtn;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private NumberPickerViewBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull NumberPicker numberPicker, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.numberPicker = numberPicker;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. A true attachToParent then adds it
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.number_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // If cancelBtn and okBtn are both missing, the block stops at the first lookup, so the error
    // names only cancelBtn.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all three lookups, so a root of another type
      // throws ClassCastException only once every ID has resolved.
      return new NumberPickerViewBinding((LinearLayout) rootView, cancelBtn, numberPicker, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
