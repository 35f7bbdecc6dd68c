/*
 * Wraps the store-selection dialog layout and gives typed access to its root, confirm button,
 * title text and store list. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing view to bind. Both paths end in bind, which looks up each child by
 * id and builds the object through the private constructor, so every field has already passed a
 * null check.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentSelectStoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView selectStoreTitleText;

  @NonNull
  public final RecyclerView storeRecyclerview;

  /**
   * Private, so bind is the only place that creates an instance; the constructor only stores the
   * references and checks nothing itself.
   */
  private FragmentSelectStoreDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button confirmButton, @NonNull TextView selectStoreTitleText,
      @NonNull RecyclerView storeRecyclerview) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.selectStoreTitleText = selectStoreTitleText;
    this.storeRecyclerview = storeRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters, while
    // attaching is done by hand below so the returned view is the inflated root and not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_store_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStoreDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.select_store_title_text;
      TextView selectStoreTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreTitleText == null) {
        break missingId;
      }

      id = R.id.store_recyclerview;
      RecyclerView storeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storeRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new FragmentSelectStoreDialogBinding((LinearLayoutCompat) rootView, confirmButton,
          selectStoreTitleText, storeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
