/*
 * Gives typed access to the child views of the setmenu_group_new_view layout: a grid, a set level
 * name, selected and selectable count texts, a divider text and a line view. Both inflate methods
 * end in bind. bind looks up each required child by id in a fixed order and builds the holder only
 * if all six are found; otherwise it throws, naming the first missing id. Fields are final and set
 * once by the private constructor.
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

public final class SetmenuGroupNewViewBinding implements ViewBinding {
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

  @NonNull
  public final View viewLine;

  /**
   * Private so every instance comes from bind, after each argument has been checked for null.
   */
  private SetmenuGroupNewViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentSelectedCount, @NonNull GridView gridSetMember,
      @NonNull TextView selectionDivider, @NonNull TextView setLevelName,
      @NonNull TextView totalSelectableCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.currentSelectedCount = currentSelectedCount;
    this.gridSetMember = gridSetMember;
    this.selectionDivider = selectionDivider;
    this.setLevelName = setLevelName;
    this.totalSelectableCount = totalSelectableCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetmenuGroupNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetmenuGroupNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater only uses parent for layout params; the
    // view is added by hand just below. Passing true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.setmenu_group_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetmenuGroupNewViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.currentSelectedCount;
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; binding any other root view throws
      // ClassCastException.
      return new SetmenuGroupNewViewBinding((LinearLayout) rootView, currentSelectedCount,
          gridSetMember, selectionDivider, setLevelName, totalSelectableCount, viewLine);
    }
    // Reached only by break, so id still holds the first absent view's id: if gridSetMember is
    // missing, the message names it whatever is missing after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
