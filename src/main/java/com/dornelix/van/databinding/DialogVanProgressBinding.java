/*
 * Binds the VAN progress dialog layout to typed fields: a Button for cancelling, two TextViews for
 * content and count, and an ImageView, all under a ConstraintLayout root. inflate creates the
 * layout and hands its root to bind. bind resolves each child by id and throws on the first one
 * that is absent.
 */
package com.dornelix.van.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelix.van.R;

public final class DialogVanProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView icCardProgress;

  private DialogVanProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView contentText, @NonNull TextView countText,
      @NonNull ImageView icCardProgress) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentText = contentText;
    this.countText = countText;
    this.icCardProgress = icCardProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually, so bind always receives the layout root.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_van_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVanProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id still
    // holds the failing id for the message below.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.ic_card_progress;
      ImageView icCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (icCardProgress == null) {
        break missingId;
      }

      // Succeeds only when all four children exist and the root is a ConstraintLayout; otherwise
      // the cast throws.
      return new DialogVanProgressBinding((ConstraintLayout) rootView, cancelBtn, contentText,
          countText, icCardProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
