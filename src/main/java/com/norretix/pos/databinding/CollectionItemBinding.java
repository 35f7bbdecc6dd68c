/*
 * Wraps an inflated collection_item layout, exposing four text views and an inner LinearLayout as
 * typed fields. Either inflate overload inflates unattached and passes the root to bind. bind
 * finds each of the five children in turn and builds the binding only when all of them exist. The
 * first one missing ends binding with a NullPointerException naming its resource.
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

public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Declared as a TextView, so the view with this ID must be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView collectionBtn1;

  @NonNull
  public final LinearLayout collectionLinearLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView numberText;

  private CollectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView collectionBtn1, @NonNull LinearLayout collectionLinearLayout,
      @NonNull TextView dateText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.collectionBtn1 = collectionBtn1;
    this.collectionLinearLayout = collectionLinearLayout;
    this.dateText = dateText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so after a break id names the view that was missing. For
    // example, if dateText is absent, addressText, collectionBtn1 and collectionLinearLayout were
    // found, and numberText is never searched.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.collectionBtn1;
      TextView collectionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn1 == null) {
        break missingId;
      }

      id = R.id.collectionLinearLayout;
      LinearLayout collectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new CollectionItemBinding((LinearLayout) rootView, addressText, collectionBtn1,
          collectionLinearLayout, dateText, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
