/*
 * Wraps the fragment_auth_dialog layout, which holds a title, a company-id EditText, a confirm
 * Button and a close ImageView, as typed fields. Callers use inflate, which inflates the layout
 * and passes its top view to bind, or call bind on a view they already have. bind looks up the
 * four ids in turn and throws a NullPointerException naming the first one absent, so a binding it
 * returns has no null field.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentAuthDialogBinding implements ViewBinding {
  /**
   * The layout's top view, cast in bind. Any top view other than a LinearLayoutCompat fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText companyIdEdit;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView loginTitleText;

  private FragmentAuthDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeButton, @NonNull EditText companyIdEdit,
      @NonNull Button confirmButton, @NonNull TextView loginTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.companyIdEdit = companyIdEdit;
    this.confirmButton = confirmButton;
    this.loginTitleText = loginTitleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's top view; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_auth_dialog, parent, false);
    // With a null parent, this branch throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets a break leave the block with the id of the first
    // missing view.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.company_id_edit;
      EditText companyIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyIdEdit == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.login_title_text;
      TextView loginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleText == null) {
        break missingId;
      }

      return new FragmentAuthDialogBinding((LinearLayoutCompat) rootView, closeButton,
          companyIdEdit, confirmButton, loginTitleText);
    }
    // getResourceName turns the integer id into a readable name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
