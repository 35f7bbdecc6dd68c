/*
 * Gives typed access to the views of the setting_app_setting layout: a language label and spinner,
 * a download button and text, title and value texts for the van name and terminal, and two section
 * texts. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or from bind on a root they already hold. bind checks all ten children in a fixed order.
 * It either returns a holder with final references to them or throws, naming the first one it
 * could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appSettingText;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final Spinner settingSpinnerLanguage;

  @NonNull
  public final Button vanAgentDownloadBtn;

  @NonNull
  public final TextView vanAgentDownloadText;

  @NonNull
  public final TextView vanNameText;

  @NonNull
  public final TextView vanNameTitleText;

  @NonNull
  public final TextView vanSettingText;

  @NonNull
  public final TextView vanTerminalText;

  @NonNull
  public final TextView vanTerminalTitleText;

  /**
   * Private and reached only from bind, which guarantees no argument is null.
   */
  private SettingAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appSettingText, @NonNull TextView labelLanguage,
      @NonNull Spinner settingSpinnerLanguage, @NonNull Button vanAgentDownloadBtn,
      @NonNull TextView vanAgentDownloadText, @NonNull TextView vanNameText,
      @NonNull TextView vanNameTitleText, @NonNull TextView vanSettingText,
      @NonNull TextView vanTerminalText, @NonNull TextView vanTerminalTitleText) {
    this.rootView = rootView;
    this.appSettingText = appSettingText;
    this.labelLanguage = labelLanguage;
    this.settingSpinnerLanguage = settingSpinnerLanguage;
    this.vanAgentDownloadBtn = vanAgentDownloadBtn;
    this.vanAgentDownloadText = vanAgentDownloadText;
    this.vanNameText = vanNameText;
    this.vanNameTitleText = vanNameTitleText;
    this.vanSettingText = vanSettingText;
    this.vanTerminalText = vanTerminalText;
    this.vanTerminalTitleText = vanTerminalTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the layout params from parent while letting
    // this method decide on attaching; attachToParent true with parent null throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.setting_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAppSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.app_setting_text;
      TextView appSettingText = ViewBindings.findChildViewById(rootView, id);
      if (appSettingText == null) {
        break missingId;
      }

      id = R.id.label_language;
      TextView labelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.setting_spinner_language;
      // The generic lookup is cast to Spinner by this assignment; a view of another class with
      // this id throws ClassCastException.
      Spinner settingSpinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingSpinnerLanguage == null) {
        break missingId;
      }

      id = R.id.van_agent_download_btn;
      // Likewise requires a Button, or a subclass of it, at this id.
      Button vanAgentDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (vanAgentDownloadBtn == null) {
        break missingId;
      }

      id = R.id.van_agent_download_text;
      TextView vanAgentDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (vanAgentDownloadText == null) {
        break missingId;
      }

      id = R.id.van_name_text;
      TextView vanNameText = ViewBindings.findChildViewById(rootView, id);
      if (vanNameText == null) {
        break missingId;
      }

      id = R.id.van_name_title_text;
      TextView vanNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vanNameTitleText == null) {
        break missingId;
      }

      id = R.id.van_setting_text;
      TextView vanSettingText = ViewBindings.findChildViewById(rootView, id);
      if (vanSettingText == null) {
        break missingId;
      }

      id = R.id.van_terminal_text;
      TextView vanTerminalText = ViewBindings.findChildViewById(rootView, id);
      if (vanTerminalText == null) {
        break missingId;
      }

      id = R.id.van_terminal_title_text;
      TextView vanTerminalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vanTerminalTitleText == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the cast needs the root itself to be a
      // LinearLayout.
      return new SettingAppSettingBinding((LinearLayout) rootView, appSettingText, labelLanguage,
          settingSpinnerLanguage, vanAgentDownloadBtn, vanAgentDownloadText, vanNameText,
          vanNameTitleText, vanSettingText, vanTerminalText, vanTerminalTitleText);
    }
    // id holds the id tried last before the break, so for a layout lacking both van_name_text and
    // van_terminal_text the message names van_name_text, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
