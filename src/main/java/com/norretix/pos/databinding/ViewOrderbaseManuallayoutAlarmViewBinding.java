/*
 * Binds the tree of R.layout.view_orderbase_manuallayout_alarm_view to its img_percent ImageView
 * and txt_title TextView. Both inflate overloads end in bind, which is also the way in for a tree
 * that already exists. bind throws before any binding is built if either view is absent, so a
 * returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewOrderbaseManuallayoutAlarmViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPercent;

  @NonNull
  public final TextView txtTitle;

  private ViewOrderbaseManuallayoutAlarmViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPercent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPercent = imgPercent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderbaseManuallayoutAlarmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseManuallayoutAlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.view_orderbase_manuallayout_alarm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseManuallayoutAlarmViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.img_percent;
      // The generic lookup result is cast on assignment, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of reaching the null check.
      ImageView imgPercent = ViewBindings.findChildViewById(rootView, id);
      if (imgPercent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewOrderbaseManuallayoutAlarmViewBinding((RelativeLayout) rootView, imgPercent,
          txtTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if img_percent
    // exists but txt_title does not, the message names txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
