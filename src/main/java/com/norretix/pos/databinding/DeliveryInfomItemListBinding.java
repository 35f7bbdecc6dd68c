/*
 * Binds the delivery_infom_item_list layout: a LinearLayout root holding collectionLinearLayout
 * and two text views, deliveryAddress and deliveryDate. inflate builds the tree and hands the root
 * to bind. bind finds the three children in that order and throws an exception naming the first
 * one that is absent.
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

public final class DeliveryInfomItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionLinearLayout;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryDate;

  private DeliveryInfomItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionLinearLayout, @NonNull TextView deliveryAddress,
      @NonNull TextView deliveryDate) {
    this.rootView = rootView;
    this.collectionLinearLayout = collectionLinearLayout;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDate = deliveryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfomItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfomItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, the root gets layout params built from it but stays detached unless
    // attachToParent is true. In that case the addView below needs the parent to be non-null.
    View root = inflater.inflate(R.layout.delivery_infom_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfomItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id on the lookup that failed. For example, if deliveryAddress is absent,
    // id stays R.id.deliveryAddress, deliveryDate is never searched, and the exception names
    // deliveryAddress.
    missingId: {
      id = R.id.collectionLinearLayout;
      LinearLayout collectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new DeliveryInfomItemListBinding((LinearLayout) rootView, collectionLinearLayout,
          deliveryAddress, deliveryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
