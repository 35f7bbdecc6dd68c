/*
 * Binds the delivery_information_item_view layout: a LinearLayout root holding
 * collectionLinearLayout and the text view deliveryaddressinfo. inflate builds the tree and passes
 * its root to bind. bind looks up the two children in order and throws an exception naming the
 * first missing id.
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

public final class DeliveryInformationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionLinearLayout;

  @NonNull
  public final TextView deliveryaddressinfo;

  private DeliveryInformationItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionLinearLayout, @NonNull TextView deliveryaddressinfo) {
    this.rootView = rootView;
    this.collectionLinearLayout = collectionLinearLayout;
    this.deliveryaddressinfo = deliveryaddressinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInformationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInformationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout. The parent only
    // supplies layout params, and attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.delivery_information_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInformationItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If collectionLinearLayout is missing, the break leaves id on it, so deliveryaddressinfo is
    // never searched and only the first id appears in the message.
    missingId: {
      id = R.id.collectionLinearLayout;
      LinearLayout collectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryaddressinfo;
      TextView deliveryaddressinfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryaddressinfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order.
      return new DeliveryInformationItemViewBinding((LinearLayout) rootView, collectionLinearLayout,
          deliveryaddressinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
