/*
 * Gives typed access to the widgets of the delivery_state_save_dlg_fragment layout: two buttons,
 * an exit button, two TextViews and a title-bar LinearLayout under an outer LinearLayout. The
 * inflate overloads hand the new root to bind. bind looks up every child by id and builds the
 * instance, or throws naming the first id it could not find.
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

public final class DeliveryStateSaveDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo1;

  @NonNull
  public final Button btnYes1;

  @NonNull
  public final Button deliverySaveExitBtn;

  @NonNull
  public final TextView deliveryState;

  /**
   * Looked up through R.id.delivery_state_save_title, whose snake_case spelling differs from this
   * field's name.
   */
  @NonNull
  public final LinearLayout deliveryStateSaveTitle;

  @NonNull
  public final TextView selectName;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null.
   */
  private DeliveryStateSaveDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo1, @NonNull Button btnYes1, @NonNull Button deliverySaveExitBtn,
      @NonNull TextView deliveryState, @NonNull LinearLayout deliveryStateSaveTitle,
      @NonNull TextView selectName) {
    this.rootView = rootView;
    this.btnNo1 = btnNo1;
    this.btnYes1 = btnYes1;
    this.deliverySaveExitBtn = deliverySaveExitBtn;
    this.deliveryState = deliveryState;
    this.deliveryStateSaveTitle = deliveryStateSaveTitle;
    this.selectName = selectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the returned root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static DeliveryStateSaveDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflater call; the root is added afterwards only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DeliveryStateSaveDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_state_save_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all six ids beneath it. id is set before each lookup so
   * that the error after the block can name the absent view.
   */
  @NonNull
  public static DeliveryStateSaveDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNo1;
      Button btnNo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNo1 == null) {
        break missingId;
      }

      id = R.id.btnYes1;
      Button btnYes1 = ViewBindings.findChildViewById(rootView, id);
      if (btnYes1 == null) {
        break missingId;
      }

      id = R.id.deliverySaveExitBtn;
      Button deliverySaveExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliverySaveExitBtn == null) {
        break missingId;
      }

      // Only the first miss is reported: if deliveryState and selectName are both absent, the
      // break happens here with id equal to R.id.deliveryState.
      id = R.id.deliveryState;
      TextView deliveryState = ViewBindings.findChildViewById(rootView, id);
      if (deliveryState == null) {
        break missingId;
      }

      id = R.id.delivery_state_save_title;
      LinearLayout deliveryStateSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStateSaveTitle == null) {
        break missingId;
      }

      id = R.id.selectName;
      TextView selectName = ViewBindings.findChildViewById(rootView, id);
      if (selectName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout. btnNo1 and
      // btnYes1 share a type, so their order must match the constructor's.
      return new DeliveryStateSaveDlgFragmentBinding((LinearLayout) rootView, btnNo1, btnYes1,
          deliverySaveExitBtn, deliveryState, deliveryStateSaveTitle, selectName);
    }
    // Reached only through a break; the resource name in the message is the XML id of the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
