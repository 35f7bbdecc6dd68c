/*
 * Binds the modifier-group layout to typed fields. The inflate overloads either build that layout
 * or attach it to a parent, and both end in bind, which looks up seven required child views by id
 * and passes them with the root to the private constructor. A missing child stops bind with a
 * NullPointerException naming the first id not found, so any instance that exists holds non-null
 * views. The fields are public and final, so callers read the views directly and the binding keeps
 * no other state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Instances come only from bind because the constructor is private, and each one wraps exactly one
 * view tree.
 */
public final class ModifiermenuGroupViewBinding implements ViewBinding {
  /**
   * This root is what getRoot returns. bind casts the root to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentSelectedCount;

  @NonNull
  public final GridView gridModifierEntity;

  @NonNull
  public final TextView maxSelectableCount;

  @NonNull
  public final TextView minSelectableCount;

  @NonNull
  public final TextView selectionDivider1;

  @NonNull
  public final TextView selectionDivider2;

  @NonNull
  public final TextView setLevelName;

  private ModifiermenuGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentSelectedCount, @NonNull GridView gridModifierEntity,
      @NonNull TextView maxSelectableCount, @NonNull TextView minSelectableCount,
      @NonNull TextView selectionDivider1, @NonNull TextView selectionDivider2,
      @NonNull TextView setLevelName) {
    this.rootView = rootView;
    this.currentSelectedCount = currentSelectedCount;
    this.gridModifierEntity = gridModifierEntity;
    this.maxSelectableCount = maxSelectableCount;
    this.minSelectableCount = minSelectableCount;
    this.selectionDivider1 = selectionDivider1;
    this.selectionDivider2 = selectionDivider2;
    this.setLevelName = setLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifiermenuGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifiermenuGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies the root's layout
    // params and the explicit addView does the attaching. If attachToParent is true and parent is
    // null, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.modifiermenu_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifiermenuGroupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed. Views are checked in field order, so only the first missing one
    // is reported.
    missingId: {
      id = R.id.currentSelectedCount;
      TextView currentSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectedCount == null) {
        break missingId;
      }

      id = R.id.gridModifierEntity;
      GridView gridModifierEntity = ViewBindings.findChildViewById(rootView, id);
      if (gridModifierEntity == null) {
        break missingId;
      }

      id = R.id.maxSelectableCount;
      TextView maxSelectableCount = ViewBindings.findChildViewById(rootView, id);
      if (maxSelectableCount == null) {
        break missingId;
      }

      id = R.id.minSelectableCount;
      TextView minSelectableCount = ViewBindings.findChildViewById(rootView, id);
      if (minSelectableCount == null) {
        break missingId;
      }

      id = R.id.selectionDivider1;
      TextView selectionDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (selectionDivider1 == null) {
        break missingId;
      }

      id = R.id.selectionDivider2;
      TextView selectionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (selectionDivider2 == null) {
        break missingId;
      }

      id = R.id.setLevelName;
      TextView setLevelName = ViewBindings.findChildViewById(rootView, id);
      if (setLevelName == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The cast assumes the layout's top element is a
      // LinearLayout.
      return new ModifiermenuGroupViewBinding((LinearLayout) rootView, currentSelectedCount,
          gridModifierEntity, maxSelectableCount, minSelectableCount, selectionDivider1,
          selectionDivider2, setLevelName);
    }
    // Reached only through a break. A missing title gives "Missing required view with ID:
    // com.norretix.pos:id/setLevelName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
