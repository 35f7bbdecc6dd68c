/*
 * Gives typed access to the child views of the setmenu_group_view layout: a grid, a set level
 * name, selected and selectable count texts and a divider text. It follows the same
 * inflate-then-bind path as SetmenuGroupNewViewBinding but needs only these five children and no
 * line view. bind fails fast with the id of the first child it cannot find.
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

public final class SetmenuGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentSelectedCount;

  @NonNull
  public final GridView gridSetMember;

  @NonNull
  public final TextView selectionDivider;

  @NonNull
  public final TextView setLevelName;

  @NonNull
  public final TextView totalSelectableCount;

  /**
   * Only bind calls this, after checking each view is present.
   */
  private SetmenuGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentSelectedCount, @NonNull GridView gridSetMember,
      @NonNull TextView selectionDivider, @NonNull TextView setLevelName,
      @NonNull TextView totalSelectableCount) {
    this.rootView = rootView;
    this.currentSelectedCount = currentSelectedCount;
    this.gridSetMember = gridSetMember;
    this.selectionDivider = selectionDivider;
    this.setLevelName = setLevelName;
    this.totalSelectableCount = totalSelectableCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetmenuGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetmenuGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false and the view is added manually below; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setmenu_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetmenuGroupViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.currentSelectedCount;
      // The assignment casts the found view to TextView, so a view of another class under this id
      // throws ClassCastException rather than counting as missing.
      TextView currentSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectedCount == null) {
        break missingId;
      }

      id = R.id.gridSetMember;
      GridView gridSetMember = ViewBindings.findChildViewById(rootView, id);
      if (gridSetMember == null) {
        break missingId;
      }

      id = R.id.selectionDivider;
      TextView selectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectionDivider == null) {
        break missingId;
      }

      id = R.id.setLevelName;
      TextView setLevelName = ViewBindings.findChildViewById(rootView, id);
      if (setLevelName == null) {
        break missingId;
      }

      id = R.id.totalSelectableCount;
      TextView totalSelectableCount = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectableCount == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new SetmenuGroupViewBinding((LinearLayout) rootView, currentSelectedCount,
          gridSetMember, selectionDivider, setLevelName, totalSelectableCount);
    }
    // id is left at the first lookup that returned null, e.g. R.id.selectionDivider if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
