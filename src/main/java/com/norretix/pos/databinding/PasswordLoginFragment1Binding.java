/*
 * Inflates the password_login_fragment_1 layout, or takes one already inflated, and collects its
 * 20 required child views into public final fields. These are a LinearLayout, four numbered
 * password TextViews, a description TextView, ten digit Buttons, clear, close and OK Buttons, and
 * a title TextView. Both inflate overloads hand the view to bind, which checks each ID in turn and
 * then either builds the holder or throws a NullPointerException with the resource name of the
 * first ID not found. The root must be a LinearLayout, the type bind casts to and getRoot returns.
 * The class sets no text and no listeners; it only hands the views to its caller.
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

public final class PasswordLoginFragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtonsFrm;

  /**
   * Four separate TextViews numbered 1 to 4 in their IDs. This class only holds them, so code that
   * fills them in order must address each field.
   */
  @NonNull
  public final TextView password1Textview;

  @NonNull
  public final TextView password2Textview;

  @NonNull
  public final TextView password3Textview;

  @NonNull
  public final TextView password4Textview;

  @NonNull
  public final TextView passwordInputDescriptionText;

  /**
   * The ten digit buttons are separate fields rather than an array, so code that treats them alike
   * must name all ten. Their IDs run from timeCard_numpad_0_btn to timeCard_numpad_9_btn.
   */
  @NonNull
  public final Button timeCardNumpad0Btn;

  @NonNull
  public final Button timeCardNumpad1Btn;

  @NonNull
  public final Button timeCardNumpad2Btn;

  @NonNull
  public final Button timeCardNumpad3Btn;

  @NonNull
  public final Button timeCardNumpad4Btn;

  @NonNull
  public final Button timeCardNumpad5Btn;

  @NonNull
  public final Button timeCardNumpad6Btn;

  @NonNull
  public final Button timeCardNumpad7Btn;

  @NonNull
  public final Button timeCardNumpad8Btn;

  @NonNull
  public final Button timeCardNumpad9Btn;

  /**
   * Clear, close and OK are bound after the digits and before the title, which decides which of
   * them an error message names when several are missing.
   */
  @NonNull
  public final Button timeCardNumpadClearBtn;

  @NonNull
  public final Button timeCardNumpadCloseBtn;

  @NonNull
  public final Button timeCardNumpadOkBtn;

  @NonNull
  public final TextView tvTitleLogin;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no argument reaching here is
   * null.
   */
  private PasswordLoginFragment1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtonsFrm, @NonNull TextView password1Textview,
      @NonNull TextView password2Textview, @NonNull TextView password3Textview,
      @NonNull TextView password4Textview, @NonNull TextView passwordInputDescriptionText,
      @NonNull Button timeCardNumpad0Btn, @NonNull Button timeCardNumpad1Btn,
      @NonNull Button timeCardNumpad2Btn, @NonNull Button timeCardNumpad3Btn,
      @NonNull Button timeCardNumpad4Btn, @NonNull Button timeCardNumpad5Btn,
      @NonNull Button timeCardNumpad6Btn, @NonNull Button timeCardNumpad7Btn,
      @NonNull Button timeCardNumpad8Btn, @NonNull Button timeCardNumpad9Btn,
      @NonNull Button timeCardNumpadClearBtn, @NonNull Button timeCardNumpadCloseBtn,
      @NonNull Button timeCardNumpadOkBtn, @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.llButtonsFrm = llButtonsFrm;
    this.password1Textview = password1Textview;
    this.password2Textview = password2Textview;
    this.password3Textview = password3Textview;
    this.password4Textview = password4Textview;
    this.passwordInputDescriptionText = passwordInputDescriptionText;
    this.timeCardNumpad0Btn = timeCardNumpad0Btn;
    this.timeCardNumpad1Btn = timeCardNumpad1Btn;
    this.timeCardNumpad2Btn = timeCardNumpad2Btn;
    this.timeCardNumpad3Btn = timeCardNumpad3Btn;
    this.timeCardNumpad4Btn = timeCardNumpad4Btn;
    this.timeCardNumpad5Btn = timeCardNumpad5Btn;
    this.timeCardNumpad6Btn = timeCardNumpad6Btn;
    this.timeCardNumpad7Btn = timeCardNumpad7Btn;
    this.timeCardNumpad8Btn = timeCardNumpad8Btn;
    this.timeCardNumpad9Btn = timeCardNumpad9Btn;
    this.timeCardNumpadClearBtn = timeCardNumpadClearBtn;
    this.timeCardNumpadCloseBtn = timeCardNumpadCloseBtn;
    this.timeCardNumpadOkBtn = timeCardNumpadOkBtn;
    this.tvTitleLogin = tvTitleLogin;
  }

  /**
   * Returns the LinearLayout itself, so callers can add it to a container or use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no LayoutParams from its layout attributes. A later
   * addView without params falls back to that parent's defaults.
   */
  @NonNull
  public static PasswordLoginFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordLoginFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater returns parent, not the new
    // root that bind must search and cast.
    View root = inflater.inflate(R.layout.password_login_fragment_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child among the root's descendants, not the root itself, so it works on any
   * LinearLayout holding all 20 IDs, whether or not it came from inflate.
   */
  @NonNull
  public static PasswordLoginFragment1Binding bind(@NonNull View rootView) {
    // Updated just before each lookup, so when the block is left by break it holds the ID that
    // failed.
    int id;
    // Lookups run in a fixed order and stop at the first null. If password_3_textview and
    // timeCard_numpad_ok_btn are both missing, only password_3_textview is reported.
    missingId: {
      id = R.id.llButtonsFrm;
      LinearLayout llButtonsFrm = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsFrm == null) {
        break missingId;
      }

      // Resource entries use underscores, such as password_1_textview, and map to camel-case
      // fields like password1Textview; error messages show the entry form.
      id = R.id.password_1_textview;
      TextView password1Textview = ViewBindings.findChildViewById(rootView, id);
      if (password1Textview == null) {
        break missingId;
      }

      id = R.id.password_2_textview;
      TextView password2Textview = ViewBindings.findChildViewById(rootView, id);
      if (password2Textview == null) {
        break missingId;
      }

      id = R.id.password_3_textview;
      TextView password3Textview = ViewBindings.findChildViewById(rootView, id);
      if (password3Textview == null) {
        break missingId;
      }

      id = R.id.password_4_textview;
      TextView password4Textview = ViewBindings.findChildViewById(rootView, id);
      if (password4Textview == null) {
        break missingId;
      }

      id = R.id.password_input_description_text;
      TextView passwordInputDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputDescriptionText == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_0_btn;
      // The generic lookup is cast at this assignment, so a non-Button view with this ID throws
      // ClassCastException rather than the missing-view error.
      Button timeCardNumpad0Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad0Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_1_btn;
      Button timeCardNumpad1Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad1Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_2_btn;
      Button timeCardNumpad2Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad2Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_3_btn;
      Button timeCardNumpad3Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad3Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_4_btn;
      Button timeCardNumpad4Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad4Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_5_btn;
      Button timeCardNumpad5Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad5Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_6_btn;
      Button timeCardNumpad6Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad6Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_7_btn;
      Button timeCardNumpad7Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad7Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_8_btn;
      Button timeCardNumpad8Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad8Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_9_btn;
      Button timeCardNumpad9Btn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpad9Btn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_clear_btn;
      Button timeCardNumpadClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpadClearBtn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_close_btn;
      Button timeCardNumpadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpadCloseBtn == null) {
        break missingId;
      }

      id = R.id.timeCard_numpad_ok_btn;
      Button timeCardNumpadOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNumpadOkBtn == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here even
      // after all children were found.
      return new PasswordLoginFragment1Binding((LinearLayout) rootView, llButtonsFrm,
          password1Textview, password2Textview, password3Textview, password4Textview,
          passwordInputDescriptionText, timeCardNumpad0Btn, timeCardNumpad1Btn, timeCardNumpad2Btn,
          timeCardNumpad3Btn, timeCardNumpad4Btn, timeCardNumpad5Btn, timeCardNumpad6Btn,
          timeCardNumpad7Btn, timeCardNumpad8Btn, timeCardNumpad9Btn, timeCardNumpadClearBtn,
          timeCardNumpadCloseBtn, timeCardNumpadOkBtn, tvTitleLogin);
    }
    // Yields the full resource name, for example "com.norretix.pos:id/tvTitleLogin", rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so bind never returns null, which matches its @NonNull
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
