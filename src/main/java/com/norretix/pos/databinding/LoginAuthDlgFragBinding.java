/*
 * Binds the login_auth_dlg_frag layout. inflate creates the view tree and passes its root to bind,
 * which finds the confirm button, the close image, the two EditText fields and the title TextView
 * by ID. It fails fast if any of them is absent. The object only stores these references; reading
 * or writing their contents is left to the caller.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class LoginAuthDlgFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText editCompanyID;

  @NonNull
  public final EditText editServerIP;

  @NonNull
  public final TextView tvTitleLogin;

  private LoginAuthDlgFragBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView closeBtn, @NonNull EditText editCompanyID, @NonNull EditText editServerIP,
      @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.closeBtn = closeBtn;
    this.editCompanyID = editCompanyID;
    this.editServerIP = editServerIP;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAuthDlgFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthDlgFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_auth_dlg_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthDlgFragBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_confirm, close_btn, editCompanyID, editServerIP, tvTitleLogin.
    // Because id is set before each one, when both editCompanyID and editServerIP are missing the
    // exception names editCompanyID.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.editCompanyID;
      EditText editCompanyID = rootView.findViewById(id);
      if (editCompanyID == null) {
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

      // The root is cast only after all five IDs are confirmed, so a non-LinearLayout root fails
      // with ClassCastException only when every view exists.
      return new LoginAuthDlgFragBinding((LinearLayout) rootView, btnConfirm, closeBtn,
          editCompanyID, editServerIP, tvTitleLogin);
    }
    // The message carries the resource name rather than the raw integer, so the absent view is
    // identifiable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
