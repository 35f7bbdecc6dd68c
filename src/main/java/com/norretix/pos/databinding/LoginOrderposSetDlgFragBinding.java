/*
 * Binds the login_orderpos_set_dlg_frag layout, exposing its confirm button, one EditText and a
 * title TextView. Either inflate overload inflates the layout and delegates to bind. bind resolves
 * the three IDs under the root and builds the object only when all are present; otherwise it
 * throws, naming the missing one.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class LoginOrderposSetDlgFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editServerIP;

  @NonNull
  public final TextView tvTitleLogin;

  /**
   * Private, so every instance has passed bind's null checks and its three public fields are
   * non-null.
   */
  private LoginOrderposSetDlgFragBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText editServerIP, @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editServerIP = editServerIP;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOrderposSetDlgFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOrderposSetDlgFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_orderpos_set_dlg_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOrderposSetDlgFragBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break carries it to the error message. For example, if
    // btn_confirm exists but editServerIP does not, the block stops at the second lookup and
    // tvTitleLogin is never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.editServerIP;
      EditText editServerIP = rootView.findViewById(id);
      if (editServerIP == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = rootView.findViewById(id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      return new LoginOrderposSetDlgFragBinding((LinearLayout) rootView, btnConfirm, editServerIP,
          tvTitleLogin);
    }
    // Converts the numeric ID to a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
