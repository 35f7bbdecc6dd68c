/*
 * Binds the view_common_viewpager2_view layout to its single ViewPager2 child, with the root cast
 * to RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * fails with a NullPointerException naming pager2's id if that child is absent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norretix.pos.R;

public final class ViewCommonViewpager2ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pager2;

  /**
   * Only bind calls this constructor, and only after the pager2 lookup has succeeded.
   */
  private ViewCommonViewpager2ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 pager2) {
    this.rootView = rootView;
    this.pager2 = pager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonViewpager2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonViewpager2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the inflated root. Attaching happens on
    // the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_common_viewpager2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonViewpager2ViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pager2;
      ViewPager2 pager2 = ViewBindings.findChildViewById(rootView, id);
      if (pager2 == null) {
        break missingId;
      }

      // A root element other than a RelativeLayout fails here with ClassCastException, even though
      // pager2 was found.
      return new ViewCommonViewpager2ViewBinding((RelativeLayout) rootView, pager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
