/*
 * Binds the order_input_customer layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds an EditText, an ImageView and two Buttons beneath it and either
 * returns a binding holding them or throws. The fields are final and set once in the constructor,
 * so a binding keeps referring to the views of the one tree it was built from.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderInputCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCoustomerInfo;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final Button inputClearBtn;

  @NonNull
  public final Button inputOKBtn;

  private OrderInputCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCoustomerInfo, @NonNull ImageView exitBtn,
      @NonNull Button inputClearBtn, @NonNull Button inputOKBtn) {
    this.rootView = rootView;
    this.etCoustomerInfo = etCoustomerInfo;
    this.exitBtn = exitBtn;
    this.inputClearBtn = inputClearBtn;
    this.inputOKBtn = inputOKBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInputCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInputCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_input_customer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInputCustomerBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the missing view:
    // if exitBtn is absent, id is R.id.exitBtn and the two buttons after it are never searched.
    missingId: {
      id = R.id.etCoustomerInfo;
      EditText etCoustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (etCoustomerInfo == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.inputClearBtn;
      Button inputClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputClearBtn == null) {
        break missingId;
      }

      id = R.id.inputOKBtn;
      Button inputOKBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputOKBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new OrderInputCustomerBinding((LinearLayout) rootView, etCoustomerInfo, exitBtn,
          inputClearBtn, inputOKBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
