/*
 * Holds typed references to the views of the change_qty_dlg_fragment layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind checks seven IDs in turn,
 * stores the views in final fields through the private constructor, and throws with the resource
 * name of the first ID it cannot find. Each call produces a new instance.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class ChangeQtyDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout rather than a Button, so callers get layout methods, not Button
   * methods, through this field.
   */
  @NonNull
  public final RelativeLayout changeQtyExitBtn;

  @NonNull
  public final LinearLayout customerNumberFrm;

  @NonNull
  public final TextView newQtyTextView;

  /**
   * Project view type NumPadLayout_; the view found under this ID is assigned to this type.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView qtyTextView;

  @NonNull
  public final ImageView titleIconImg;

  @NonNull
  public final TextView titleTextView;

  private ChangeQtyDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changeQtyExitBtn, @NonNull LinearLayout customerNumberFrm,
      @NonNull TextView newQtyTextView, @NonNull NumPadLayout_ numPadLayout,
      @NonNull TextView qtyTextView, @NonNull ImageView titleIconImg,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.changeQtyExitBtn = changeQtyExitBtn;
    this.customerNumberFrm = customerNumberFrm;
    this.newQtyTextView = newQtyTextView;
    this.numPadLayout = numPadLayout;
    this.qtyTextView = qtyTextView;
    this.titleIconImg = titleIconImg;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeQtyDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeQtyDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, the next line
    // attaches the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.change_qty_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeQtyDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. For example, if the first three views are
    // found but numPadLayout is missing, the break leaves id equal to R.id.numPadLayout and the
    // exception names it.
    missingId: {
      id = R.id.changeQtyExitBtn;
      RelativeLayout changeQtyExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyExitBtn == null) {
        break missingId;
      }

      id = R.id.customerNumberFrm;
      LinearLayout customerNumberFrm = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberFrm == null) {
        break missingId;
      }

      id = R.id.newQtyTextView;
      TextView newQtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (newQtyTextView == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.qtyTextView;
      TextView qtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (qtyTextView == null) {
        break missingId;
      }

      id = R.id.titleIconImg;
      ImageView titleIconImg = ViewBindings.findChildViewById(rootView, id);
      if (titleIconImg == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout root has a different type.
      return new ChangeQtyDlgFragmentBinding((LinearLayout) rootView, changeQtyExitBtn,
          customerNumberFrm, newQtyTextView, numPadLayout, qtyTextView, titleIconImg, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name of the
    // absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
