/*
 * Gives typed access to the widgets of the delivery_save_dlgfragment layout: yes and no buttons,
 * an exit button, a message TextView, a title TextView and a title-bar LinearLayout inside an
 * outer LinearLayout. The inflate overloads create the root and hand it to bind. bind resolves
 * every child by id in a fixed order and either builds the instance or throws for the first id it
 * cannot find.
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

public final class DeliverySaveDlgfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button deliveryAddressExitBtn;

  /**
   * Looked up through R.id.delivery_save_tatle; the field name is the camelCase form of that id.
   */
  @NonNull
  public final LinearLayout deliverySaveTatle;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleName;

  /**
   * Called only from bind after all six lookups returned non-null views.
   */
  private DeliverySaveDlgfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull Button deliveryAddressExitBtn,
      @NonNull LinearLayout deliverySaveTatle, @NonNull TextView saveText,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.deliveryAddressExitBtn = deliveryAddressExitBtn;
    this.deliverySaveTatle = deliverySaveTatle;
    this.saveText = saveText;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against; the caller
   * supplies placement when adding it.
   */
  @NonNull
  public static DeliverySaveDlgfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached inside the inflater. Passing true for attachToParent adds it
   * afterwards, and parent must be non-null for that.
   */
  @NonNull
  public static DeliverySaveDlgfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_save_dlgfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with every id below beneath it. A null lookup breaks
   * out with id still set to that view's id.
   */
  @NonNull
  public static DeliverySaveDlgfragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if btnNo is found but both btnYes and saveText are absent,
      // the break happens here and the message names btnYes only.
      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.deliveryAddressExitBtn;
      Button deliveryAddressExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressExitBtn == null) {
        break missingId;
      }

      id = R.id.delivery_save_tatle;
      LinearLayout deliverySaveTatle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySaveTatle == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Three arguments are Buttons, so their order must match
      // the constructor, or yes and no would be swapped without any compile error.
      return new DeliverySaveDlgfragmentBinding((LinearLayout) rootView, btnNo, btnYes,
          deliveryAddressExitBtn, deliverySaveTatle, saveText, titleName);
    }
    // Turns the stored id into its resource name, so the exception reports the XML id of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
