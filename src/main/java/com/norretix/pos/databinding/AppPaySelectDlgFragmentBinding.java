/*
 * Binds the app_pay_select_dlg_fragment layout. A LinearLayout root holds six LinearLayout
 * children named btnHD, btnKM, btnLD, btnNH, btnSH and btnSS, plus an exit Button and a title
 * TextView. inflate creates the tree, attaches it to a parent if asked, and hands it to bind. bind
 * resolves all eight children by ID in declaration order before any binding object exists.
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

public final class AppPaySelectDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not Button, so callers get container views and cannot use
   * Button-specific methods on them.
   */
  @NonNull
  public final LinearLayout btnHD;

  @NonNull
  public final LinearLayout btnKM;

  @NonNull
  public final LinearLayout btnLD;

  @NonNull
  public final LinearLayout btnNH;

  @NonNull
  public final LinearLayout btnSH;

  @NonNull
  public final LinearLayout btnSS;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView titleNameView;

  /**
   * Private; bind is the only caller, and it passes only references already checked non-null.
   */
  private AppPaySelectDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHD, @NonNull LinearLayout btnKM, @NonNull LinearLayout btnLD,
      @NonNull LinearLayout btnNH, @NonNull LinearLayout btnSH, @NonNull LinearLayout btnSS,
      @NonNull Button exitBtn, @NonNull TextView titleNameView) {
    this.rootView = rootView;
    this.btnHD = btnHD;
    this.btnKM = btnKM;
    this.btnLD = btnLD;
    this.btnNH = btnNH;
    this.btnSH = btnSH;
    this.btnSS = btnSS;
    this.exitBtn = exitBtn;
    this.titleNameView = titleNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPaySelectDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPaySelectDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_pay_select_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPaySelectDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first failure ends the block. For example, if btnSH is
    // absent, btnHD through btnNH are found, id is left at R.id.btnSH, and btnSS, exitBtn and
    // titleNameView are never searched.
    missingId: {
      id = R.id.btnHD;
      LinearLayout btnHD = ViewBindings.findChildViewById(rootView, id);
      if (btnHD == null) {
        break missingId;
      }

      id = R.id.btnKM;
      LinearLayout btnKM = ViewBindings.findChildViewById(rootView, id);
      if (btnKM == null) {
        break missingId;
      }

      id = R.id.btnLD;
      LinearLayout btnLD = ViewBindings.findChildViewById(rootView, id);
      if (btnLD == null) {
        break missingId;
      }

      id = R.id.btnNH;
      LinearLayout btnNH = ViewBindings.findChildViewById(rootView, id);
      if (btnNH == null) {
        break missingId;
      }

      id = R.id.btnSH;
      LinearLayout btnSH = ViewBindings.findChildViewById(rootView, id);
      if (btnSH == null) {
        break missingId;
      }

      id = R.id.btnSS;
      LinearLayout btnSS = ViewBindings.findChildViewById(rootView, id);
      if (btnSS == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.titleNameView;
      TextView titleNameView = ViewBindings.findChildViewById(rootView, id);
      if (titleNameView == null) {
        break missingId;
      }

      // Casting the root means the layout's top-level view must be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new AppPaySelectDlgFragmentBinding((LinearLayout) rootView, btnHD, btnKM, btnLD, btnNH,
          btnSH, btnSS, exitBtn, titleNameView);
    }
    // Reports only the first absent view, using the full resource name held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
