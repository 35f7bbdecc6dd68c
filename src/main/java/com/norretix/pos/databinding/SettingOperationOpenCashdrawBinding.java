/*
 * Holds typed references to the views of the setting_operation_open_cashdraw layout, so callers
 * read fields instead of repeating id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each required child by id and passes them all to the
 * private constructor, and it also works on a tree inflated elsewhere. After construction the
 * object only returns the views it stored.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingOperationOpenCashdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton btnAfterCashTender;

  @NonNull
  public final ToggleButton btnClickCash;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llCustomerTitle;

  @NonNull
  public final ImageView menuSearchExitBtn;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is null.
   */
  private SettingOperationOpenCashdrawBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton btnAfterCashTender, @NonNull ToggleButton btnClickCash,
      @NonNull Button btnSave, @NonNull LinearLayout llCustomerTitle,
      @NonNull ImageView menuSearchExitBtn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAfterCashTender = btnAfterCashTender;
    this.btnClickCash = btnClickCash;
    this.btnSave = btnSave;
    this.llCustomerTitle = llCustomerTitle;
    this.menuSearchExitBtn = menuSearchExitBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOperationOpenCashdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and the caller must
    // add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOperationOpenCashdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are made for it, and attaching is left to
    // addView below. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_operation_open_cashdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOperationOpenCashdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. If both btnAfterCashTender
      // and txtTitle are absent, only btnAfterCashTender's id is reported.
      id = R.id.btnAfterCashTender;
      ToggleButton btnAfterCashTender = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterCashTender == null) {
        break missingId;
      }

      id = R.id.btnClickCash;
      ToggleButton btnClickCash = ViewBindings.findChildViewById(rootView, id);
      if (btnClickCash == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
        break missingId;
      }

      id = R.id.menuSearchExitBtn;
      ImageView menuSearchExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchExitBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SettingOperationOpenCashdrawBinding((LinearLayout) rootView, btnAfterCashTender,
          btnClickCash, btnSave, llCustomerTitle, menuSearchExitBtn, txtTitle);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
