/*
 * Wraps the message_dlg layout in typed, non-null references: the title icon and title text, the
 * message text, the inner content container, the exit icon, and the ok, neutral and cancel
 * buttons. Callers either use inflate, which builds the tree and hands it to bind, or call bind on
 * a tree inflated elsewhere. bind looks up all eight children in a fixed order and builds the
 * object only when every one is found, so no public field is ever null.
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

public final class MessageDlgBinding implements ViewBinding {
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
  public final Button neutralBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView titleNameView;

  private MessageDlgBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView exitBtn, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout llInnerContents, @NonNull TextView msgTxtView,
      @NonNull Button neutralBtn, @NonNull Button okBtn, @NonNull TextView titleNameView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.exitBtn = exitBtn;
    this.ivTitleIcon = ivTitleIcon;
    this.llInnerContents = llInnerContents;
    this.msgTxtView = msgTxtView;
    this.neutralBtn = neutralBtn;
    this.okBtn = okBtn;
    this.titleNameView = titleNameView;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root rather than
    // the parent. A given parent only supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.message_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDlgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A failed lookup breaks out with id still
    // holding that child's ID. For example, if cancelBtn is found but exitBtn is not, the
    // exception names exitBtn.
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

      id = R.id.neutral_btn;
      Button neutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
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

      // The root of the tree must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new MessageDlgBinding((LinearLayout) rootView, cancelBtn, exitBtn, ivTitleIcon,
          llInnerContents, msgTxtView, neutralBtn, okBtn, titleNameView);
    }
    // Converts the numeric ID into a readable package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
