/*
 * Binds the dashboard_btn_item layout: a CardView root holding an ImageView, a RelativeLayout, a
 * TextView and a plain View under not_support_view. bind fetches the three named children, reuses
 * the root itself as container, fetches not_support_view last, and builds the instance only if
 * nothing is missing.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class DashboardBtnItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView btnName;

  /**
   * Same object as the root returned by getRoot, not a separate child; bind fills it from rootView
   * without any lookup.
   */
  @NonNull
  public final CardView container;

  /**
   * Declared as a plain View, so any view class placed under not_support_view in the layout
   * satisfies bind.
   */
  @NonNull
  public final View notSupportView;

  private DashboardBtnItemBinding(@NonNull CardView rootView, @NonNull ImageView btnImage,
      @NonNull RelativeLayout btnLayout, @NonNull TextView btnName, @NonNull CardView container,
      @NonNull View notSupportView) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnLayout = btnLayout;
    this.btnName = btnName;
    this.container = container;
    this.notSupportView = notSupportView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBtnItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnImage;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnName;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      // container is taken straight from rootView, so it can never be missing. The cast runs
      // before the not_support_view lookup, so a root that is not a CardView throws
      // ClassCastException here even if not_support_view is also absent.
      CardView container = (CardView) rootView;

      // The snake_case resource id maps to the camelCase field notSupportView; a missing view
      // reports a resource name ending in id/not_support_view.
      id = R.id.not_support_view;
      View notSupportView = ViewBindings.findChildViewById(rootView, id);
      if (notSupportView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, so both fields refer to the same
      // CardView.
      return new DashboardBtnItemBinding((CardView) rootView, btnImage, btnLayout, btnName,
          container, notSupportView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
