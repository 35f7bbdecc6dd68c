/*
 * Binds the login_select_posid_dlg_frag layout, whose required views are a confirm button, an exit
 * image, a RadioGroup and a title TextView. inflate creates the tree and delegates to bind. bind
 * checks each ID under the root in order and constructs the binding only after all four resolve.
 * Any RadioButtons inside the group are not bound by this class.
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

public final class LoginSelectPosidDlgFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final RadioGroup posidRadioGroup;

  @NonNull
  public final TextView tvTitleLogin;

  private LoginSelectPosidDlgFragBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView exitBtn, @NonNull RadioGroup posidRadioGroup,
      @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.exitBtn = exitBtn;
    this.posidRadioGroup = posidRadioGroup;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectPosidDlgFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectPosidDlgFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_select_posid_dlg_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectPosidDlgFragBinding bind(@NonNull View rootView) {
    int id;
    // btn_confirm and tvTitleLogin are the same IDs the other login dialog bindings look up. Each
    // binding searches only under its own root, so the shared IDs do not clash.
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

      id = R.id.posid_radioGroup;
      RadioGroup posidRadioGroup = rootView.findViewById(id);
      if (posidRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = rootView.findViewById(id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      // All four views are known to exist before the root is cast, so a root of another type shows
      // up as ClassCastException, not as a missing-ID error.
      return new LoginSelectPosidDlgFragBinding((LinearLayout) rootView, btnConfirm, exitBtn,
          posidRadioGroup, tvTitleLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
