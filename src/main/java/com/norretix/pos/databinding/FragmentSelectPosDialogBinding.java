/*
 * Wraps the fragment_select_pos_dialog layout, exposing a title TextView, a RecyclerView for the
 * list, a confirm Button and a close ImageView as typed fields. inflate inflates the layout and
 * passes its top view to bind, or bind is called on an existing view. bind looks up the four ids
 * in turn and throws a NullPointerException naming the first one missing, so a returned binding
 * has every field set.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentSelectPosDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayoutCompat to fill this field, so the layout's top
   * view must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView posRecyclerview;

  @NonNull
  public final TextView selectPosTitleText;

  private FragmentSelectPosDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeButton, @NonNull Button confirmButton,
      @NonNull RecyclerView posRecyclerview, @NonNull TextView selectPosTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.posRecyclerview = posRecyclerview;
    this.selectPosTitleText = selectPosTitleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's top view. The parent only supplies
    // layout parameters, and any attaching asked for happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_select_pos_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPosDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break keeps the id of the view that was not found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pos_recyclerview;
      RecyclerView posRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (posRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_pos_title_text;
      TextView selectPosTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectPosTitleText == null) {
        break missingId;
      }

      return new FragmentSelectPosDialogBinding((LinearLayoutCompat) rootView, closeButton,
          confirmButton, posRecyclerview, selectPosTitleText);
    }
    // The resource name makes the exception readable, for example a name ending in
    // pos_recyclerview rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
