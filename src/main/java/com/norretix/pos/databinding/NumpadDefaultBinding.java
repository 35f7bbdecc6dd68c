/*
 * Binds the numeric keypad layout. inflate builds it and bind resolves eighteen required children
 * under the root: two images, a message row with its text, and fourteen buttons for the digits 0
 * to 9, double zero, backspace, clear and OK. bind checks them one at a time and stops at the
 * first absent id, throwing a NullPointerException that names it. Otherwise the private
 * constructor stores each view in a public final field, and the binding itself registers no
 * listeners.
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
 * Only bind creates instances, so every field is non-null once an instance exists.
 */
public final class NumpadDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgBs and imgOk are separate views from numpadBsBtn and numpadOkBtn. bind requires all four,
   * so a layout that drops either image fails to bind.
   */
  @NonNull
  public final ImageView imgBs;

  @NonNull
  public final ImageView imgOk;

  /**
   * msgLayout is the container and msgTxt is a TextView that bind looks up on its own; both must
   * exist.
   */
  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView msgTxt;

  /**
   * numpad00Btn sorts before numpad0Btn and is looked up first, so a layout lacking both reports
   * numpad_00_btn.
   */
  @NonNull
  public final Button numpad00Btn;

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
   * Arguments must arrive in exactly this order. Many parameters share the Button type, so
   * swapping two of them would still compile yet store the wrong view in a field.
   */
  private NumpadDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBs,
      @NonNull ImageView imgOk, @NonNull LinearLayout msgLayout, @NonNull TextView msgTxt,
      @NonNull Button numpad00Btn, @NonNull Button numpad0Btn, @NonNull Button numpad1Btn,
      @NonNull Button numpad2Btn, @NonNull Button numpad3Btn, @NonNull Button numpad4Btn,
      @NonNull Button numpad5Btn, @NonNull Button numpad6Btn, @NonNull Button numpad7Btn,
      @NonNull Button numpad8Btn, @NonNull Button numpad9Btn, @NonNull Button numpadBsBtn,
      @NonNull Button numpadClearBtn, @NonNull Button numpadOkBtn) {
    this.rootView = rootView;
    this.imgBs = imgBs;
    this.imgOk = imgOk;
    this.msgLayout = msgLayout;
    this.msgTxt = msgTxt;
    this.numpad00Btn = numpad00Btn;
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

  @NonNull
  public static NumpadDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent and no attachment, so the returned root
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpadDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is used only to build the root's
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.numpad_default, parent, false);
    if (attachToParent) {
      // This needs a non-null parent: with attachToParent true and parent null, it throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpadDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the failing id behind
    // for the message. Lookups never continue past the first failure.
    missingId: {
      id = R.id.img_bs;
      // findChildViewById returns null when no view with that id exists under the root. Its
      // generic return type lets the result be assigned straight to ImageView, so a view with the
      // right id but another class throws ClassCastException here.
      ImageView imgBs = ViewBindings.findChildViewById(rootView, id);
      if (imgBs == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msgTxt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.numpad_00_btn;
      Button numpad00Btn = ViewBindings.findChildViewById(rootView, id);
      if (numpad00Btn == null) {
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

      id = R.id.numpad_ok_btn;
      Button numpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (numpadOkBtn == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups found a view. The root itself must be a
      // LinearLayout or the cast fails.
      return new NumpadDefaultBinding((LinearLayout) rootView, imgBs, imgOk, msgLayout, msgTxt,
          numpad00Btn, numpad0Btn, numpad1Btn, numpad2Btn, numpad3Btn, numpad4Btn, numpad5Btn,
          numpad6Btn, numpad7Btn, numpad8Btn, numpad9Btn, numpadBsBtn, numpadClearBtn,
          numpadOkBtn);
    }
    // For example, a layout without the OK button gives "Missing required view with ID:
    // com.norretix.pos:id/numpad_ok_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
