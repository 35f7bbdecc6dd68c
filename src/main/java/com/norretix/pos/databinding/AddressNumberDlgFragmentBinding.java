/*
 * Typed holder for the address-number dialog layout: a title bar with image and exit button, two
 * text fields, and a keypad of digits 0 to 9 plus 010, Bs, clear and OK keys. inflate inflates
 * address_number_dlg_fragment and hands the root to bind. bind finds each of the nineteen required
 * children by id in a fixed order. It either returns a holder with every field non-null or throws,
 * naming the first id it could not find.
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

/**
 * Fields never change after construction, and only bind calls the private constructor.
 */
public final class AddressNumberDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressNum;

  @NonNull
  public final ImageView addressNumberImage;

  @NonNull
  public final LinearLayout addressNumberTitlebar;

  @NonNull
  public final Button deliveryAddressExitBtn;

  @NonNull
  public final TextView numberName;

  /**
   * A key separate from numpad0Btn, bound to its own id numpad_010_btn.
   */
  @NonNull
  public final Button numpad010Btn;

  @NonNull
  public final Button numpad0Btn;

  @NonNull
  public final Button numpad1Btn;

  @NonNull
  public final Button numpad2Btn;

  @NonNull
  public final Button numpad3Btn;

  @NonNull
  public final Button numpad4Btn;

  @NonNull
  public final Button numpad5Btn;

  @NonNull
  public final Button numpad6Btn;

  @NonNull
  public final Button numpad7Btn;

  @NonNull
  public final Button numpad8Btn;

  @NonNull
  public final Button numpad9Btn;

  @NonNull
  public final Button numpadBsBtn;

  @NonNull
  public final Button numpadClearBtn;

  @NonNull
  public final Button numpadOkBtn;

  /**
   * Takes the root followed by the nineteen children in the order bind finds them. Arguments are
   * positional, so swapping two Button arguments would still compile but bind the wrong keys.
   */
  private AddressNumberDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressNum, @NonNull ImageView addressNumberImage,
      @NonNull LinearLayout addressNumberTitlebar, @NonNull Button deliveryAddressExitBtn,
      @NonNull TextView numberName, @NonNull Button numpad010Btn, @NonNull Button numpad0Btn,
      @NonNull Button numpad1Btn, @NonNull Button numpad2Btn, @NonNull Button numpad3Btn,
      @NonNull Button numpad4Btn, @NonNull Button numpad5Btn, @NonNull Button numpad6Btn,
      @NonNull Button numpad7Btn, @NonNull Button numpad8Btn, @NonNull Button numpad9Btn,
      @NonNull Button numpadBsBtn, @NonNull Button numpadClearBtn, @NonNull Button numpadOkBtn) {
    this.rootView = rootView;
    this.addressNum = addressNum;
    this.addressNumberImage = addressNumberImage;
    this.addressNumberTitlebar = addressNumberTitlebar;
    this.deliveryAddressExitBtn = deliveryAddressExitBtn;
    this.numberName = numberName;
    this.numpad010Btn = numpad010Btn;
    this.numpad0Btn = numpad0Btn;
    this.numpad1Btn = numpad1Btn;
    this.numpad2Btn = numpad2Btn;
    this.numpad3Btn = numpad3Btn;
    this.numpad4Btn = numpad4Btn;
    this.numpad5Btn = numpad5Btn;
    this.numpad6Btn = numpad6Btn;
    this.numpad7Btn = numpad7Btn;
    this.numpad8Btn = numpad8Btn;
    this.numpad9Btn = numpad9Btn;
    this.numpadBsBtn = numpadBsBtn;
    this.numpadClearBtn = numpadClearBtn;
    this.numpadOkBtn = numpadOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static AddressNumberDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressNumberDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching is done by hand below, and addView throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.address_number_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressNumberDlgFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id under test; after a break it identifies the missing view for the error
    // message.
    int id;
    // The first null lookup breaks out, skipping the constructor call and landing on the throw.
    // Example: if numpad_5_btn is missing, every lookup before it succeeds and id is left at
    // R.id.numpad_5_btn, so the message names it. The 6 to 9, Bs, clear and OK keys are never
    // looked up.
    missingId: {
      id = R.id.addressNum;
      TextView addressNum = ViewBindings.findChildViewById(rootView, id);
      if (addressNum == null) {
        break missingId;
      }

      id = R.id.addressNumberImage;
      ImageView addressNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberImage == null) {
        break missingId;
      }

      id = R.id.address_Number_titlebar;
      LinearLayout addressNumberTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberTitlebar == null) {
        break missingId;
      }

      id = R.id.deliveryAddressExitBtn;
      Button deliveryAddressExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressExitBtn == null) {
        break missingId;
      }

      id = R.id.numberName;
      TextView numberName = ViewBindings.findChildViewById(rootView, id);
      if (numberName == null) {
        break missingId;
      }

      id = R.id.numpad_010_btn;
      Button numpad010Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad010Btn == null) {
        break missingId;
      }

      id = R.id.numpad_0_btn;
      Button numpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad0Btn == null) {
        break missingId;
      }

      id = R.id.numpad_1_btn;
      Button numpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad1Btn == null) {
        break missingId;
      }

      id = R.id.numpad_2_btn;
      Button numpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad2Btn == null) {
        break missingId;
      }

      id = R.id.numpad_3_btn;
      Button numpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad3Btn == null) {
        break missingId;
      }

      id = R.id.numpad_4_btn;
      Button numpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad4Btn == null) {
        break missingId;
      }

      id = R.id.numpad_5_btn;
      Button numpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad5Btn == null) {
        break missingId;
      }

      id = R.id.numpad_6_btn;
      Button numpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad6Btn == null) {
        break missingId;
      }

      id = R.id.numpad_7_btn;
      Button numpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad7Btn == null) {
        break missingId;
      }

      id = R.id.numpad_8_btn;
      Button numpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad8Btn == null) {
        break missingId;
      }

      id = R.id.numpad_9_btn;
      Button numpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad9Btn == null) {
        break missingId;
      }

      id = R.id.numpad_bs_btn;
      Button numpadBsBtn = ViewBindings.findChildViewById(rootView, id);
      if (numpadBsBtn == null) {
        break missingId;
      }

      id = R.id.numpad_clear_btn;
      Button numpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (numpadClearBtn == null) {
        break missingId;
      }

      // Last required view; control reaches the return below only once this one is found too.
      id = R.id.numpad_ok_btn;
      Button numpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (numpadOkBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AddressNumberDlgFragmentBinding((LinearLayout) rootView, addressNum,
          addressNumberImage, addressNumberTitlebar, deliveryAddressExitBtn, numberName,
          numpad010Btn, numpad0Btn, numpad1Btn, numpad2Btn, numpad3Btn, numpad4Btn, numpad5Btn,
          numpad6Btn, numpad7Btn, numpad8Btn, numpad9Btn, numpadBsBtn, numpadClearBtn,
          numpadOkBtn);
    }
    // Reached only through a break; getResourceName turns the id left in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
