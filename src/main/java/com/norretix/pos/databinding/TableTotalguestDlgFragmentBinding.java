/*
 * Gives typed access to the four children of R.layout.table_totalguest_dlg_fragment (a button, a
 * NumPadLayout_ and two text views) plus its LinearLayout root. inflate loads the layout and
 * passes the result to bind, which finds each child by id and returns an instance only when all
 * four exist.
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
import com.norretix.pos.view.NumPadLayout_;

public final class TableTotalguestDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exitBtn;

  /**
   * Typed as NumPadLayout_, so the view under R.id.numPadLayout must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView totalGuestTitleTxt;

  @NonNull
  public final TextView totalGuestTxt;

  private TableTotalguestDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button exitBtn,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView totalGuestTitleTxt,
      @NonNull TextView totalGuestTxt) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.numPadLayout = numPadLayout;
    this.totalGuestTitleTxt = totalGuestTitleTxt;
    this.totalGuestTxt = totalGuestTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTotalguestDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTotalguestDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build the root's layout params from it; adding
    // happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.table_totalguest_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTotalguestDlgFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks go exitBtn, numPadLayout, totalGuestTitleTxt, totalGuestTxt; the first one missing is
    // the one named in the error, and the rest are not looked up.
    missingId: {
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.totalGuestTitleTxt;
      TextView totalGuestTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalGuestTitleTxt == null) {
        break missingId;
      }

      id = R.id.totalGuestTxt;
      TextView totalGuestTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalGuestTxt == null) {
        break missingId;
      }

      // Casts rootView, so a root of another view type throws ClassCastException even when all
      // four children are present.
      return new TableTotalguestDlgFragmentBinding((LinearLayout) rootView, exitBtn, numPadLayout,
          totalGuestTitleTxt, totalGuestTxt);
    }
    // Turns the failed id into its resource name, for example one ending in id/totalGuestTxt when
    // only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
