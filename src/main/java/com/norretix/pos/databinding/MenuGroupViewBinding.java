/*
 * Binds the menu_group_view layout, a RelativeLayout root holding the ToggleButton menuGrpBtn and
 * the LinearLayout menuGrpBtnBg. Both inflate overloads go through bind, which resolves the two
 * children in that order and hands them to the private constructor, so every instance holds
 * non-null references to all three views. If either child is absent, bind throws
 * NullPointerException naming the first missing ID.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class MenuGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton menuGrpBtn;

  @NonNull
  public final LinearLayout menuGrpBtnBg;

  private MenuGroupViewBinding(@NonNull RelativeLayout rootView, @NonNull ToggleButton menuGrpBtn,
      @NonNull LinearLayout menuGrpBtnBg) {
    this.rootView = rootView;
    this.menuGrpBtn = menuGrpBtn;
    this.menuGrpBtnBg = menuGrpBtnBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false gives the root layout params that suit
   * parent. addView runs only on request, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MenuGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.menuGrpBtn;
      ToggleButton menuGrpBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpBtn == null) {
        break missingId;
      }

      id = R.id.menuGrpBtnBg;
      LinearLayout menuGrpBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (menuGrpBtnBg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MenuGroupViewBinding((RelativeLayout) rootView, menuGrpBtn, menuGrpBtnBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
