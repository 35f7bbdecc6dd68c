/*
 * Binds the tree of R.layout.view_orderbase_manual_tab_view to a title TextView and the
 * RelativeLayout found under view_line. inflate builds the tree and forwards it to bind. bind
 * returns a binding only when both ids are found and the root is a RelativeLayout; otherwise it
 * throws.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewOrderbaseManualTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RelativeLayout viewLine;

  private ViewOrderbaseManualTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtTitle, @NonNull RelativeLayout viewLine) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderbaseManualTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseManualTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view, not parent, as the returned root; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.view_orderbase_manual_tab_view, parent, false);
    // A true flag with a null parent fails at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseManualTabViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // txt_title is checked before view_line, so when both are absent the error names txt_title.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      RelativeLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after both children were found.
      return new ViewOrderbaseManualTabViewBinding((RelativeLayout) rootView, txtTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
