/*
 * Gives typed access to the four required views of the ivy_delivery_input_address_fragment layout
 * (addressContentLayout, exitBtn, tableName and topFrm) under a LinearLayout root. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks each view up by id and
 * returns a binding only when all four are found; otherwise it throws a NullPointerException
 * naming the first id it missed. The constructor is private, so every binding comes from bind and
 * none of its fields is null.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class IvyDeliveryInputAddressFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressContentLayout;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final LinearLayout topFrm;

  private IvyDeliveryInputAddressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContentLayout, @NonNull Button exitBtn,
      @NonNull TextView tableName, @NonNull LinearLayout topFrm) {
    this.rootView = rootView;
    this.addressContentLayout = addressContentLayout;
    this.exitBtn = exitBtn;
    this.tableName = tableName;
    this.topFrm = topFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvyDeliveryInputAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvyDeliveryInputAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the layout's own root, which is what bind expects; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.ivy_delivery_input_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvyDeliveryInputAddressFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.addressContentLayout;
      LinearLayout addressContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressContentLayout == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = ViewBindings.findChildViewById(rootView, id);
      if (topFrm == null) {
        break missingId;
      }

      return new IvyDeliveryInputAddressFragmentBinding((LinearLayout) rootView,
          addressContentLayout, exitBtn, tableName, topFrm);
    }
    // getResourceName gives a name in the form package:id/exitBtn, so the message points at the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
