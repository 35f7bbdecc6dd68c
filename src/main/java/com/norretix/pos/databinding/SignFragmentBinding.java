/*
 * Binds the sign_fragment layout. Two Buttons and a title TextView are found by id, while
 * signViewGroup is the LinearLayout root itself. inflate creates the tree and hands it to bind,
 * which throws a NullPointerException naming the first absent id.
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

public final class SignFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signCancel;

  @NonNull
  public final Button signOk;

  @NonNull
  public final LinearLayout signViewGroup;

  @NonNull
  public final TextView title;

  /**
   * bind passes the same object as rootView and signViewGroup, so getRoot() and signViewGroup
   * refer to one view.
   */
  private SignFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button signCancel,
      @NonNull Button signOk, @NonNull LinearLayout signViewGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.signCancel = signCancel;
    this.signOk = signOk;
    this.signViewGroup = signViewGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.signCancel;
      Button signCancel = ViewBindings.findChildViewById(rootView, id);
      if (signCancel == null) {
        break missingId;
      }

      id = R.id.signOk;
      Button signOk = ViewBindings.findChildViewById(rootView, id);
      if (signOk == null) {
        break missingId;
      }

      // signViewGroup is the root itself, so it is taken by cast with no lookup or null check. A
      // root that is not a LinearLayout throws ClassCastException here, before title is checked.
      LinearLayout signViewGroup = (LinearLayout) rootView;

      // title is looked up after signCancel and signOk, so the error names title only when both
      // buttons are present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SignFragmentBinding((LinearLayout) rootView, signCancel, signOk, signViewGroup,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
