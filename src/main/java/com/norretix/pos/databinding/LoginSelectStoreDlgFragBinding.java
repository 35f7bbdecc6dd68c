/*
 * Binds the login_select_store_dlg_frag layout: a confirm button, an exit image, a RadioGroup
 * under storeid_radioGroup and a title TextView. Calling inflate produces the tree and passes it
 * to bind. bind resolves the four IDs in declaration order and throws on the first one absent. The
 * group's children are not bound here, so callers reach them through storeidRadioGroup.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class LoginSelectStoreDlgFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final RadioGroup storeidRadioGroup;

  @NonNull
  public final TextView tvTitleLogin;

  private LoginSelectStoreDlgFragBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView exitBtn, @NonNull RadioGroup storeidRadioGroup,
      @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.exitBtn = exitBtn;
    this.storeidRadioGroup = storeidRadioGroup;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectStoreDlgFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectStoreDlgFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but not attached, so inflate returns the layout root.
    // Attaching is done by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_select_store_dlg_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectStoreDlgFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      // A RadioGroup is required here. If the ID exists but names another view type, the
      // assignment throws ClassCastException instead of reaching the null check.
      id = R.id.storeid_radioGroup;
      RadioGroup storeidRadioGroup = rootView.findViewById(id);
      if (storeidRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = rootView.findViewById(id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      return new LoginSelectStoreDlgFragBinding((LinearLayout) rootView, btnConfirm, exitBtn,
          storeidRadioGroup, tvTitleLogin);
    }
    // Only runs after a break, when id still holds the lookup that returned null. The name is
    // resolved from the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
