/*
 * Binds the salon_wheelview_fragment layout's cancel and done buttons and its wheel view to final
 * fields behind a LinearLayout root. Both inflate overloads end in bind. bind checks cancelBtn,
 * doneBtn and wheelView in that order and builds the binding only when all three resolve;
 * otherwise it throws an exception naming the first missing id.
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

import com.norretix.pos.R;
import com.norretix.pos.salon.wheelview.WheelView;

/**
 * Binds salon_wheelview_fragment, whose wheelView must inflate as
 * com.norretix.pos.salon.wheelview.WheelView for the typed lookup to succeed.
 */
public final class SalonWheelviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final WheelView wheelView;

  /**
   * Reachable only from bind, so every argument has already been checked non-null.
   */
  private SalonWheelviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button doneBtn, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonWheelviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached. Its layout_ attributes get no LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonWheelviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salon_wheelview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonWheelviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of
      // another type throws ClassCastException here.
      return new SalonWheelviewFragmentBinding((LinearLayout) rootView, cancelBtn, doneBtn,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
