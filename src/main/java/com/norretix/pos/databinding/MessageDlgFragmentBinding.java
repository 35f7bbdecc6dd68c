/*
 * Binds the message_dlg_fragment layout, which has the same parts as the plain message dialog
 * layout except for the neutral button. It holds seven typed child references plus the
 * LinearLayout root. inflate creates the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind either returns a fully populated binding or throws on the first
 * absent child.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class MessageDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final LinearLayout llInnerContents;

  @NonNull
  public final TextView msgTxtView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView titleNameView;

  private MessageDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView exitBtn, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout llInnerContents, @NonNull TextView msgTxtView, @NonNull Button okBtn,
      @NonNull TextView titleNameView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.exitBtn = exitBtn;
    this.ivTitleIcon = ivTitleIcon;
    this.llInnerContents = llInnerContents;
    this.msgTxtView = msgTxtView;
    this.okBtn = okBtn;
    this.titleNameView = titleNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching, if requested, happens
    // afterwards through addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.message_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancelBtn, exitBtn, ivTitleIcon, ll_inner_contents, msgTxtView, okBtn,
    // titleNameView. On a miss, id keeps the last ID tried, so the message names the first absent
    // view in that order.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.ll_inner_contents;
      LinearLayout llInnerContents = ViewBindings.findChildViewById(rootView, id);
      if (llInnerContents == null) {
        break missingId;
      }

      id = R.id.msgTxtView;
      TextView msgTxtView = ViewBindings.findChildViewById(rootView, id);
      if (msgTxtView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleNameView;
      TextView titleNameView = ViewBindings.findChildViewById(rootView, id);
      if (titleNameView == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root must be a LinearLayout or
      // the cast throws.
      return new MessageDlgFragmentBinding((LinearLayout) rootView, cancelBtn, exitBtn, ivTitleIcon,
          llInnerContents, msgTxtView, okBtn, titleNameView);
    }
    // The thrown message carries the resource name of the missing ID instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
